// Stand-in for cocos2d-android, which no registry serves here: it renders nothing.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.View;

// The view the activity shows; the director keeps its activity
public class CCGLSurfaceView extends View {
	/**
	 * This is a plain View, while cocos2d's CCGLSurfaceView is a GLSurfaceView.
	 */
	public CCGLSurfaceView(Context context) {
		super(context);
	}
}
