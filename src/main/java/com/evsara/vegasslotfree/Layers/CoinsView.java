/*
 * Builds a cocos2d store layer that shows six coin packs in a three-by-two grid, each with its
 * icon, count and gold price, plus a Close button, over a transparent full-screen color layer. The
 * constructor registers this layer on the hosting activity as buyCoinLayer before building the UI.
 * Tapping a pack reads the button's tag, which equals its coin count, and on the Android UI thread
 * asks the activity to buy the matching product id, then records that id in SessionManager. Once a
 * purchase is started, a per-frame update watches the public isBuying flag and closes the store
 * through actionClose when the flag reads true.
 */
package com.evsara.vegasslotfree.Layers;

import android.os.Bundle;
import android.os.Message;

import com.social.Startapp.StartAppBridge;
import com.evsara.vegasslotfree.SessionManager;
import com.evsara.vegasslotfree.VegasSlotsActivity;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Class that displays all available coins the player can purchase
 * The underlying IAP code is in {VegasSlotsActivity}
 */
public class CoinsView extends CCLayer{

	/**
	 * Static, so it is shared by every store instance; within this class it is only ever cleared,
	 * by actionClose.
	 */
	public	static	boolean	g_fFromGame			=	false;
	
	/**
	 * Guards actionClose so popScene runs at most once per instance, even if the Close button and
	 * the update loop both trigger it.
	 */
	private	boolean			isClosed			= false;

	CCColorLayer			mainView;
	CGSize					winSize;
	/**
	 * Polled by update on every frame after purchaseCoins schedules updates; purchaseCoins resets
	 * it to false, and when it reads true the layer closes.
	 */
	public boolean isBuying;

    /**
     * Unlike the other per-pack labels, the six price labels are kept in fields; each starts with
     * a fixed price string and is colored gold in creatMainView.
     */
    CCLabel cost1000;
    CCLabel cost3200;
    CCLabel cost8000;
    CCLabel cost20000;
    CCLabel cost80000;
    CCLabel cost200000;

	public CoinsView() {	
		// The cast assumes the director's activity is a VegasSlotsActivity; any other activity
		// throws ClassCastException before the UI is built.
		VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
		activity.buyCoinLayer = this;
		creatUI();
		StartAppBridge.showMoreApps();
    }
	
	void creatUI() {
		creatMainView();
	}

	void creatMainView() {
		// The window size is read once, and every position below is a fraction of it; on a 960x640
		// window the first pack sits at (192, 448).
		winSize	=	CCDirector.sharedDirector().winSize();
        		// Alpha is 0, so this layer is fully transparent and only groups the children at
        		// full-screen size.
        		mainView	=	CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);

        CCSprite spBack = CCSprite.sprite("feature_overlay@2x.png");
        spBack.setPosition(winSize.width/2.0f, winSize.height/2.0f);
        mainView.addChild(spBack, 0);
		// Button height, used to place the icon and labels on each button
		CCSprite	spTemp	=	CCSprite.sprite("buycoins@2x.png");
		// Offsets are fractions of the button height: icon +0.25, "Bag of" +0.05, count -0.1 and
		// price -0.3; with a 200-pixel button the icon sits 50 above the button center and the
		// price 60 below.
		float		fHeight	=	spTemp.getContentSize().height;
		
		
		ccColor3B gold =	new ccColor3B(255, 215, 0);
		
		{
			// The caption is placed at 90% of the screen height, above both rows of packs.
			CCLabel	lblCaption	=	CCLabel.makeLabel("STORE", "Helvetica", 30);
			lblCaption.setPosition(winSize.width * 0.5f, winSize.height * 0.9f);
			mainView.addChild(lblCaption, 2);
		}
		
		// Create Items for Buy Product
		// 1st item
		CCMenuItemImage items1 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png",  this, "purchaseCoins");
		items1.setPosition(winSize.width * 0.2f, winSize.height * 0.7f);
		// The tag equals the pack's coin count, and purchaseCoins maps this exact value to a
		// product id, so changing a tag here means changing that mapping too.
		items1.setTag(1000);
		{
			// icon
			spTemp	=	CCSprite.sprite("coins_1_icon@2x.png");
			// Decorations are added to mainView rather than to the button, using the button
			// position as screen coordinates; this matches only because the menu is placed at the
			// origin.
			spTemp.setPosition(CGPoint.ccpAdd(items1.getPosition(), CGPoint.ccp(0,fHeight*0.25f)));
			mainView.addChild(spTemp, 2);
			
			CCLabel	lblCoin1	=	CCLabel.makeLabel("Bag of", "Helvetica", 20);
			lblCoin1.setPosition(CGPoint.ccpAdd(items1.getPosition(), CGPoint.ccp(0,fHeight*0.05f)));
			mainView.addChild(lblCoin1, 3);
			
			CCLabel	lblCoinCnt1	=	CCLabel.makeLabel("1,000 Coins", "Helvetica", 20);
			lblCoinCnt1.setPosition(CGPoint.ccpAdd(items1.getPosition(), CGPoint.ccp(0,-fHeight*0.1f)));
			mainView.addChild(lblCoinCnt1, 3);
			
			// price
			cost1000	=	CCLabel.makeLabel("0.99", "Helvetica", 20);
			cost1000.setPosition(CGPoint.ccpAdd(items1.getPosition(), CGPoint.ccp(0,-fHeight*0.3f)));
			mainView.addChild(cost1000, 3);
			cost1000.setColor(gold);
		}
		
		// 2nd item
		CCMenuItemImage items2 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png",  this, "purchaseCoins");
		// Columns are at 0.2, 0.5 and 0.8 of the width; the top row is at 0.7 of the height.
		items2.setPosition(winSize.width * 0.5f, winSize.height * 0.7f);
		items2.setTag(3200);
		{
			// icon
			spTemp	=	CCSprite.sprite("coins_2_icon@2x.png");
			spTemp.setPosition(CGPoint.ccpAdd(items2.getPosition(), CGPoint.ccp(0,fHeight*0.25f)));
			mainView.addChild(spTemp, 2);
			
			CCLabel	lblCoin1	=	CCLabel.makeLabel("Bag of", "Helvetica", 20);
			lblCoin1.setPosition(CGPoint.ccpAdd(items2.getPosition(), CGPoint.ccp(0,fHeight*0.05f)));
			mainView.addChild(lblCoin1, 3);
			
			CCLabel	lblCoinCnt1	=	CCLabel.makeLabel("3,200 Coins", "Helvetica", 20);
			lblCoinCnt1.setPosition(CGPoint.ccpAdd(items2.getPosition(), CGPoint.ccp(0,-fHeight*0.1f)));
			mainView.addChild(lblCoinCnt1, 3);
			
			cost3200	=	CCLabel.makeLabel("1.99", "Helvetica", 20);
			cost3200.setPosition(CGPoint.ccpAdd(items2.getPosition(), CGPoint.ccp(0,-fHeight*0.3f)));
			mainView.addChild(cost3200, 3);
			cost3200.setColor(gold);
		}

		// 3rd item
		CCMenuItemImage items3 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		items3.setPosition(winSize.width * 0.8f, winSize.height * 0.7f);
		items3.setTag(8000);

		{
			// icon
			spTemp	=	CCSprite.sprite("coins_3_icon@2x.png");
			spTemp.setPosition(CGPoint.ccpAdd(items3.getPosition(), CGPoint.ccp(0,fHeight*0.25f)));
			mainView.addChild(spTemp, 2);
			
			CCLabel	lblCoin1	=	CCLabel.makeLabel("Bag of", "Helvetica", 20);
			lblCoin1.setPosition(CGPoint.ccpAdd(items3.getPosition(), CGPoint.ccp(0,fHeight*0.05f)));
			mainView.addChild(lblCoin1, 3);
			
			CCLabel	lblCoinCnt1	=	CCLabel.makeLabel("8,000 Coins", "Helvetica", 20);
			lblCoinCnt1.setPosition(CGPoint.ccpAdd(items3.getPosition(), CGPoint.ccp(0,-fHeight*0.1f)));
			mainView.addChild(lblCoinCnt1, 3);
			
			cost8000	=	CCLabel.makeLabel("2.99", "Helvetica", 20);
			cost8000.setPosition(CGPoint.ccpAdd(items3.getPosition(), CGPoint.ccp(0,-fHeight*0.3f)));
			mainView.addChild(cost8000, 3);
			cost8000.setColor(gold);
		}

		// 4th item
		CCMenuItemImage items4 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png",  this, "purchaseCoins");
		// The second row starts here, at 0.35 of the screen height, reusing the same three
		// columns.
		items4.setPosition(winSize.width * 0.2f, winSize.height * 0.35f);
		items4.setTag(20000);

		{
			// icon
			spTemp	=	CCSprite.sprite("coins_4_icon@2x.png");
			spTemp.setPosition(CGPoint.ccpAdd(items4.getPosition(), CGPoint.ccp(0,fHeight*0.25f)));
			mainView.addChild(spTemp, 2);
			
			CCLabel	lblCoin1	=	CCLabel.makeLabel("Bag of", "Helvetica", 20);
			lblCoin1.setPosition(CGPoint.ccpAdd(items4.getPosition(), CGPoint.ccp(0,fHeight*0.05f)));
			mainView.addChild(lblCoin1, 3);
			
			CCLabel	lblCoinCnt1	=	CCLabel.makeLabel("20,000 Coins", "Helvetica", 20);
			lblCoinCnt1.setPosition(CGPoint.ccpAdd(items4.getPosition(), CGPoint.ccp(0,-fHeight*0.1f)));
			mainView.addChild(lblCoinCnt1, 3);
			
			cost20000	=	CCLabel.makeLabel("9.99", "Helvetica", 20);
			cost20000.setPosition(CGPoint.ccpAdd(items4.getPosition(), CGPoint.ccp(0,-fHeight*0.3f)));
			mainView.addChild(cost20000, 3);
			cost20000.setColor(gold);
		}

		// 5th item
		CCMenuItemImage items5 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png",  this, "purchaseCoins");
		items5.setPosition(winSize.width * 0.5f, winSize.height * 0.35f);
		items5.setTag(80000);

		{
			// icon
			spTemp	=	CCSprite.sprite("coins_5_icon@2x.png");
			spTemp.setPosition(CGPoint.ccpAdd(items5.getPosition(), CGPoint.ccp(0,fHeight*0.25f)));
			mainView.addChild(spTemp, 2);
			
			CCLabel	lblCoin1	=	CCLabel.makeLabel("Bag of", "Helvetica", 20);
			lblCoin1.setPosition(CGPoint.ccpAdd(items5.getPosition(), CGPoint.ccp(0,fHeight*0.05f)));
			mainView.addChild(lblCoin1, 3);
			
			CCLabel	lblCoinCnt1	=	CCLabel.makeLabel("80,000 Coins", "Helvetica", 20);
			lblCoinCnt1.setPosition(CGPoint.ccpAdd(items5.getPosition(), CGPoint.ccp(0,-fHeight*0.1f)));
			mainView.addChild(lblCoinCnt1, 3);
			
			cost80000	=	CCLabel.makeLabel("19.99", "Helvetica", 20);
			cost80000.setPosition(CGPoint.ccpAdd(items5.getPosition(), CGPoint.ccp(0,-fHeight*0.3f)));
			mainView.addChild(cost80000, 3);
			cost80000.setColor(gold);
		}

		// 6th item
		CCMenuItemImage items6 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png",  this, "purchaseCoins");
		items6.setPosition(winSize.width * 0.8f, winSize.height * 0.35f);
		items6.setTag(200000);

		{
			// icon
			spTemp	=	CCSprite.sprite("coins_6_icon@2x.png");
			spTemp.setPosition(CGPoint.ccpAdd(items6.getPosition(), CGPoint.ccp(0,fHeight*0.25f)));
			mainView.addChild(spTemp, 2);
			
			CCLabel	lblCoin1	=	CCLabel.makeLabel("Bag of", "Helvetica", 20);
			lblCoin1.setPosition(CGPoint.ccpAdd(items6.getPosition(), CGPoint.ccp(0,fHeight*0.05f)));
			mainView.addChild(lblCoin1, 3);
			
			CCLabel	lblCoinCnt1	=	CCLabel.makeLabel("200,000 Coins", "Helvetica", 20);
			lblCoinCnt1.setPosition(CGPoint.ccpAdd(items6.getPosition(), CGPoint.ccp(0,-fHeight*0.1f)));
			mainView.addChild(lblCoinCnt1, 3);
			
			cost200000	=	CCLabel.makeLabel("29.99", "Helvetica", 20);
			cost200000.setPosition(CGPoint.ccpAdd(items6.getPosition(), CGPoint.ccp(0,-fHeight*0.3f)));
			mainView.addChild(cost200000, 3);
			cost200000.setColor(gold);
		}
		
		// Tapping the label calls actionClose with the item as sender, which that method ignores.
		CCMenuItemLabel btnClose = CCMenuItemLabel.item("Close", this, "actionClose");
		btnClose.setPosition(winSize.width * 0.5f, winSize.height * 0.1f);
		
		// All six packs and Close share one menu at z 1, above the background sprite at 0 and
		// below the icons and labels at 2 and 3, so the text is drawn over the buttons.
		CCMenu	menu	=	CCMenu.menu(items1, items2, items3, items4, items5, items6, btnClose);
		// Keeping the menu at the origin makes item positions equal screen positions, which the
		// icon and label placement above relies on.
		menu.setPosition(0.0f, 0.0f);
		mainView.addChild(menu, 1);
		
		
		mainView.setPosition(0.0f, 0.0f);
		this.addChild(mainView, 0);
	}

	void creatLoadingView() {}

	void creatConnectView() {
				
	}

    // Call Activity to buy product
	public void purchaseCoins(final Object sender) {
		final VegasSlotsActivity	activity	=	(VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
		Message	msg = new Message();
		Bundle	b	=	new Bundle();			
		// The flag is cleared before scheduleUpdate, so a stale true value cannot close the store
		// on the first frame after this purchase starts.
		isBuying	=	false;
		scheduleUpdate();
		
		// The sender must be a CCMenuItem; its tag selects the pack.
		final CCMenuItem button = (CCMenuItem) sender;
		b.putInt("BUYCOIN_KIND", button.getTag()); 
		msg.setData(b);
		
		// The purchase runs on the activity's UI thread; in each branch the activity buy call
		// comes before SessionManager records the product id.
		activity.runOnUiThread( new Runnable() {
	        public void run() {
	        	int buttonTagValue = button.getTag();
	        	// Tags map one-to-one to product ids, for example 20000 to the id ending in
	        	// coin20k; any tag not listed here does nothing.
	        	if (buttonTagValue == 1000) {
	        		activity.actuallyBuyProduct("com.missionsmob.slots30.coin1000");
	        		SessionManager.setSKUToBePurchased("com.missionsmob.slots30.coin1000");
	        	} else if (buttonTagValue == 3200) {
		        	activity.actuallyBuyProduct("com.missionsmob.slots30.coin3200");
		        	SessionManager.setSKUToBePurchased("com.missionsmob.slots30.coin3200");
	        	} else if (buttonTagValue == 8000) {
		        	activity.actuallyBuyProduct("com.missionsmob.slots30.coin8000");
		        	SessionManager.setSKUToBePurchased("com.missionsmob.slots30.coin8000");
	        	} else if (buttonTagValue == 20000) {
		        	activity.actuallyBuyProduct("com.missionsmob.slots30.coin20k");
		        	SessionManager.setSKUToBePurchased("com.missionsmob.slots30.coin20k");
	        	} else if (buttonTagValue == 80000) {
		        	activity.actuallyBuyProduct("com.missionsmob.slots30.coin80k");
		        	SessionManager.setSKUToBePurchased("com.missionsmob.slots30.coin80k");
	        	} else if (buttonTagValue == 200000) {
		        	activity.actuallyBuyProduct("com.missionsmob.slots30.coin200k");
		        	SessionManager.setSKUToBePurchased("com.missionsmob.slots30.coin200k");
	        	}
	        }
	    });
	}
	
	/**
	 * The sender is never read, which lets update pass null.
	 */
	public void actionClose(Object sender) {
		if (!isClosed) {
			isClosed = true;
			// Popping the scene returns to whatever scene pushed the store.
			CCDirector.sharedDirector().popScene();
			// The flag ends up false after any close, whichever value it had before.
			if (g_fFromGame)
				g_fFromGame = false;
				}
	}
	
	/**
	 * Runs every frame once purchaseCoins has called scheduleUpdate; dt is unused, and once
	 * closing has started isClosed makes further calls to actionClose do nothing.
	 */
	public void update(float dt) {
		if(isBuying == true) {
			actionClose(null);
		}
		
	}
}
