// Stand-in for cocos2d-android, which no registry serves here: it renders nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector director = new CCDirector();

	private final List<CCScene> scenes = new ArrayList<>();
	private Activity activity;
	private Handler handler;

	// Ticks every 1/60 s while a scene runs
	private final Runnable tick = new Runnable() {
		public void run() {
			if (scenes.isEmpty())
				return;
			handler.postDelayed(this, 1000 / 60);
			update(getRunningScene(), 1 / 60f);
		}
	};

	public static CCDirector sharedDirector() {
		return director;
	}

	public void attachInView(CCGLSurfaceView view) {
		activity = (Activity) view.getContext();
		handler = new Handler(Looper.getMainLooper());
	}

	public Activity getActivity() {
		return activity;
	}

	public CGSize winSize() {
		DisplayMetrics m = activity.getResources().getDisplayMetrics();
		return CGSize.make(m.widthPixels, m.heightPixels);
	}

	public void runWithScene(CCScene scene) {
		// Any running scene is replaced here, while cocos2d-android asserts that none is running.
		scenes.clear();
		scenes.add(scene);
		handler.removeCallbacks(tick);
		handler.postDelayed(tick, 1000 / 60);
	}

	// The scene below runs again; popping the last one ends the director
	public void popScene() {
		scenes.remove(scenes.size() - 1);
	}

	public CCScene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	private void update(CCNode node, float dt) {
		if (node.updateScheduled)
			node.update(dt);
		for (CCNode child : new ArrayList<>(node.getChildren()))
			update(child, dt);
	}
}
