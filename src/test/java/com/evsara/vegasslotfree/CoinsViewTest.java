/*
 * Robolectric tests that start the activity and inspect the node tree the stub cocos2d classes
 * build, covering the store's layout, its Close button, and paid versus unpaid purchases. Taps go
 * through CCMenuItem.activate, and frames run when the main looper idles. The shared director and
 * the static flags CoinsView.g_fFromGame and PlayBilling.paid outlive a single test, so paid is
 * reset in a finally block.
 */
package com.evsara.vegasslotfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;

import android.os.Looper;

import com.android.billing.PlayBilling;
import com.evsara.vegasslotfree.Layers.CoinsView;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CoinsViewTest {
	static final CCDirector director = CCDirector.sharedDirector();

	static VegasSlotsActivity start() {
		return Robolectric.buildActivity(VegasSlotsActivity.class).setup().get();
	}

	static CCNode menu(VegasSlotsActivity activity) {
		// The CCMenu is the second child of the layer's first child, which is the view that
		// startOpensTheStore checks.
		return activity.buyCoinLayer.getChildren().get(0).getChildren().get(1);
	}

	static void idle(int ms) {
		// The director ticks every 16 ms because 1000 / 60 is integer division, so idle(17) runs
		// at least one frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// The node of the given kind at (x, y) in the store's view
	static CCNode at(List<CCNode> views, Class<?> kind, float x, float y) {
		for (CCNode n : views)
			if (kind.isInstance(n) && Math.abs(n.getPosition().x - x) < 0.01f && Math.abs(n.getPosition().y - y) < 0.01f)
				return n;
		throw new AssertionError(kind.getSimpleName() + " missing at " + x + ", " + y);
	}

	static String label(List<CCNode> views, float x, float y) {
		return ((CCLabel) at(views, CCLabel.class, x, y)).getString();
	}

	@Test
	public void startOpensTheStore() {
		VegasSlotsActivity activity = start();
		CCNode layer = director.getRunningScene().getChildren().get(0);
		assertSame(activity.buyCoinLayer, layer);
		List<CCNode> views = layer.getChildren().get(0).getChildren();
		CGSize win = director.winSize();
		assertTrue(views.get(0) instanceof CCSprite);
		assertEquals("STORE", label(views, win.width * 0.5f, win.height * 0.9f));

		List<CCNode> items = ((CCMenu) views.get(1)).getChildren();
		int[] tags = {1000, 3200, 8000, 20000, 80000, 200000};
		String[] prices = {"0.99", "1.99", "2.99", "9.99", "19.99", "29.99"};
		for (int i = 0; i < 6; i++) {
			CCNode b = items.get(i);
			float x = b.getPosition().x, y = b.getPosition().y;
			assertEquals(tags[i], b.getTag());
			// The buttons form a 3 by 2 grid in which i % 3 picks the column, so i = 4 sits at
			// half the width and 0.35 of the height.
			assertEquals(win.width * new float[] {0.2f, 0.5f, 0.8f}[i % 3], x, 0.01f);
			assertEquals(win.height * (i < 3 ? 0.7f : 0.35f), y, 0.01f);
			// Around each button there is a sprite 50 above, then labels 10 above, 20 below and 60
			// below.
			at(views, CCSprite.class, x, y + 50);
			assertEquals("Bag of", label(views, x, y + 10));
			// %,d groups thousands, so 80000 reads 80,000 Coins in an English locale.
			assertEquals(String.format("%,d Coins", tags[i]), label(views, x, y - 20));
			assertEquals(prices[i], label(views, x, y - 60));
		}
		assertEquals("Close", ((CCLabel) items.get(6).getChildren().get(0)).getString());
		assertFalse(ShadowLog.getLogsForTag("StartAppBridge").isEmpty());
	}

	@Test
	public void closeLeavesTheStoreOnce() {
		CoinsView.g_fFromGame = true;
		VegasSlotsActivity activity = start();
		((CCMenuItem) menu(activity).getChildren().get(6)).activate();
		// After Close no scene runs and g_fFromGame is false.
		assertNull(director.getRunningScene());
		assertFalse(CoinsView.g_fFromGame);

		CCScene next = CCScene.node();
		director.runWithScene(next);
		// A second close must leave the newly run scene running.
		activity.buyCoinLayer.actionClose(null);
		assertSame(next, director.getRunningScene());
	}

	@Test
	public void buyingClosesTheStoreOnlyWhenPaid() {
		VegasSlotsActivity activity = start();
		CCScene store = director.getRunningScene();
		((CCMenuItem) menu(activity).getChildByTag(1000)).activate();
		assertEquals("com.missionsmob.slots30.coin1000", SessionManager.skuToBePurchased);
		assertTrue(ShadowLog.getLogsForTag("PlayBilling").get(0).msg.endsWith(" com.missionsmob.slots30.coin1000"));
		idle(100);
		assertSame(store, director.getRunningScene());

		PlayBilling.paid = true;
		try {
			((CCMenuItem) menu(activity).getChildByTag(200000)).activate();
			assertTrue(ShadowLog.getLogsForTag("PlayBilling").get(1).msg.endsWith(" com.missionsmob.slots30.coin200k"));
			// Once the purchase is paid, isBuying closes the store on the next 16 ms tick.
			idle(17);
			assertNull(director.getRunningScene());
			idle(100);
			// With no scene left, the tick stops rescheduling itself and the store stays closed.
			assertNull(director.getRunningScene());
		} finally {
			PlayBilling.paid = false;
		}
	}
}
