// Stand-in for cocos2d-android, which no registry serves here: it renders nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;

public class CCMenuItemLabel extends CCMenuItem {
	// Holds its text as a label child
	public static CCMenuItemLabel item(String text, Object target, String selector) {
		CCMenuItemLabel i = new CCMenuItemLabel();
		i.addChild(CCLabel.makeLabel(text, "Helvetica", 20), 0);
		i.target = target;
		i.selector = selector;
		return i;
	}
}
