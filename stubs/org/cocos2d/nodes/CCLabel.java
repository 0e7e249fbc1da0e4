// Stand-in for cocos2d-android, which no registry serves here: it renders nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	private String string;

	/**
	 * Font and size are ignored, while cocos2d renders the text with them.
	 */
	public static CCLabel makeLabel(String text, String font, float size) {
		CCLabel l = new CCLabel();
		l.string = text;
		return l;
	}

	public String getString() {
		return string;
	}

	// Nothing is drawn, so the colour is not kept
	public void setColor(ccColor3B color) {}
}
