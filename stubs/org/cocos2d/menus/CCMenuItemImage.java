// Stand-in for cocos2d-android, which no registry serves here: it renders nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {
	// Takes its size from the normal image
	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		CCMenuItemImage i = new CCMenuItemImage();
		// The selected image is never loaded, though cocos2d's item shows it when pressed.
		i.setContentSize(CCSprite.sprite(normal).getContentSize());
		i.target = target;
		i.selector = selector;
		return i;
	}
}
