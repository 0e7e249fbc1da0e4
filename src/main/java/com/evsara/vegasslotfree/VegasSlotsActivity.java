/*
 * Starts the game by setting a GL view as the content, handing it to the shared director and
 * running a scene whose only layer is a new CoinsView store. actuallyBuyProduct asks billing for
 * the SKU and flags that layer as buying only when the answer is paid. It needs buyCoinLayer to be
 * set before any purchase.
 */
package com.evsara.vegasslotfree;

import android.app.Activity;
import android.os.Bundle;

import com.android.billing.PlayBilling;
import com.evsara.vegasslotfree.Layers.CoinsView;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The game's activity: shows the director's view and runs the coin store.
 * The IAP code for CoinsView lives here.
 */
public class VegasSlotsActivity extends Activity {

	// Set by CoinsView when it is built
	public	CoinsView	buyCoinLayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView	glView	=	new CCGLSurfaceView(this);
		setContentView(glView);
		CCDirector.sharedDirector().attachInView(glView);

		CCScene	scene	=	CCScene.node();
		scene.addChild(new CoinsView(), 0);
		CCDirector.sharedDirector().runWithScene(scene);
	}

	// Buys the SKU; once paid, the store closes on its next frame
	public void actuallyBuyProduct(String sku) {
		// An unpaid answer leaves isBuying as it was, so the store stays open.
		if (PlayBilling.purchase(sku))
			buyCoinLayer.isBuying	=	true;
	}
}
