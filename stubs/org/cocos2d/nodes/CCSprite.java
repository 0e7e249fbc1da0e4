// Stand-in for cocos2d-android, which no registry serves here: it renders nothing.
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	// Opens the image from the app's assets; its size is the sprite's content size
	public static CCSprite sprite(String file) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			throw new IllegalArgumentException("No image " + file, e);
		}
		CCSprite s = new CCSprite();
		s.setContentSize(CGSize.make(o.outWidth, o.outHeight));
		return s;
	}
}
