// Stand-in for cocos2d-android, which no registry serves here: it renders nothing.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItem... items) {
		CCMenu m = new CCMenu();
		for (CCMenuItem item : items)
			m.addChild(item, 0);
		return m;
	}
}
