// Stand-in for cocos2d-android, which no registry serves here: it renders nothing.
package org.cocos2d.menus;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	Object target;
	String selector;

	// A tap: the target's public method named by the selector, with this item as the sender
	public void activate() {
		try {
			// There is no enabled check here, while cocos2d's activate does nothing for a disabled
			// item.
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
