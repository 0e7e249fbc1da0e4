// Stand-in for cocos2d-android, which no registry serves here: it renders nothing.
package org.cocos2d.layers;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
	// Nothing is drawn: only the size is kept
	public static CCColorLayer node(ccColor4B color, float width, float height) {
		CCColorLayer l = new CCColorLayer();
		l.setContentSize(CGSize.make(width, height));
		return l;
	}
}
