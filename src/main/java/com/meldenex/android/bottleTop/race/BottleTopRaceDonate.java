/*
 * Shows a scrolling screen of donation, share and quit buttons, built in code rather than from a
 * layout, and turns a donation click into an in-app purchase request. onCreate builds the views,
 * creates the billing service and registers a purchase observer with ResponseHandler. onStart and
 * onStop register and unregister that observer, and onDestroy unbinds the billing service and ends
 * the analytics session. The inner observer receives billing results and records purchase-request
 * and purchase-state outcomes as analytics events. All four buttons send their clicks to onClick,
 * which picks an action by view id.
 */
package com.meldenex.android.bottleTop.race;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.meldenex.android.bottleTop.utils.Ads;
import com.meldenex.android.bottleTop.utils.Sharing;

public class BottleTopRaceDonate extends Activity implements View.OnClickListener {
	
	// Game vars
    int playerNumber = 1; // 1 or 2, to distinguish between player 1 and 2 (not used)
    int lapsToWin = 1; // Number of laps to reach in order to win the game, never changes
	int circuit = 0; // Contains circuit to play
    TextView laps = null; // Text containing number of laps to finish game
    TextView circuitNumber = null; // TextView containing circuit to play
    ImageView circuitImage = null; // ImageView containing image of circuit currently selected
    // Billing service
    private Handler mHandler;
    private PurchaseObserver mBottleTopPurchaseObserver;
    /**
     * Created in onCreate and unbound in onDestroy; donate sends every purchase request through
     * it.
     */
    private BillingService mBillingService;
	// Analytics
    GoogleAnalyticsTracker tracker;

	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
		// Start tracking
	    tracker = GoogleAnalyticsTracker.getInstance();
	    // Start the tracker in manual dispatch mode...
	    tracker.startNewSession("UA-XXXXXXXX-X", this);		    
	    
	    // A ScrollView takes only one direct child, so every widget below goes into the single
	    // vertical LinearLayout, and the whole list scrolls when it does not fit the screen.
	    ScrollView scroll = new ScrollView(getApplicationContext());
	    setContentView(scroll);
	    LinearLayout layout = new LinearLayout(getApplicationContext());
	    layout.setOrientation(LinearLayout.VERTICAL);
	    scroll.addView(layout);
	    
	    // Title
	    TextView title = new TextView(getApplicationContext());
	    title.setText(R.string.app_name);
	    title.setGravity(Gravity.CENTER_HORIZONTAL);
	    title.setTextSize(25.0f);
	    layout.addView(title);
	    
	    Button donate01 = new Button(getApplicationContext());
	    donate01.setText(R.string.donate1);
	    // The string resource id doubles as the view id. onClick switches on these same R.string
	    // constants, so a button given a different id here stops responding.
	    donate01.setId(R.string.donate1);
	    donate01.setOnClickListener(this);
	    layout.addView(donate01);
	    
	    Button donate05 = new Button(getApplicationContext());
	    donate05.setText(R.string.donate5);
	    donate05.setId(R.string.donate5);
	    donate05.setOnClickListener(this);
	    layout.addView(donate05);
	    
	    // Spacing
	    TextView spacing = new TextView(getApplicationContext());
	    // An empty TextView leaves a gap between the donation buttons and the share and quit
	    // buttons.
	    layout.addView(spacing);
	    
	    Button share = new Button(getApplicationContext());
	    share.setText(R.string.share);
	    share.setId(R.string.share);
	    share.setOnClickListener(this);
	    layout.addView(share);
	    
	    Button quit = new Button(getApplicationContext());
	    quit.setText(R.string.quit);
	    quit.setId(R.string.quit);
	    quit.setOnClickListener(this);
	    layout.addView(quit);
	    
	    // Register to the Market billing service
	    mHandler = new Handler();
	    // The Handler is created on the UI thread just above, so it is tied to that thread's
	    // looper. The observer gets it together with this activity.
	    mBottleTopPurchaseObserver = new BottleTopRacePurchaseObserver(mHandler);
	    mBillingService = new BillingService();
	    mBillingService.setContext(this);
        // The observer is registered here and again in onStart, which also runs after onCreate
        // when the activity first starts. onStop removes it while the screen is hidden.
        ResponseHandler.register(mBottleTopPurchaseObserver);
        
        // Track page view
        tracker.trackPageView("/donate");
        // In manual dispatch mode queued hits go out only when dispatch is called, so each
        // tracking call in this class is followed by dispatch.
        tracker.dispatch();
        
		// The ad view is added last, so it sits below the quit button.
		AdView ad = Ads.getAdView(this);
		layout.addView(ad);
		Ads.loadAd(ad);
	}

    @Override
    protected void onStart() {
        super.onStart();
        ResponseHandler.register(mBottleTopPurchaseObserver);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        ResponseHandler.unregister(mBottleTopPurchaseObserver);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBillingService.unbind();
        
        // Stop the analytics tracking
        tracker.stopSession();
    }
    
    /**
	 * Manage button clicks.
	 */
	@Override
	public void onClick(View view) {
		// Ids not listed fall through with no action. Only the four buttons built in onCreate use
		// this listener.
		switch(view.getId()) {
		
		case R.string.quit:
			quit();
			break;
		case R.string.share:
			Sharing.share(this);
			break;
		case R.string.donate1:
			donate(1);
			break;
		case R.string.donate5:
			donate(5);
			break;
		}
	}
    
	/**
	 * Done, back to calling activity.
	 */
	protected void quit() {	    
	    Intent result = getIntent();
        // When this activity is embedded in a parent, the result is set on the parent so that it
        // reaches the caller through it. Otherwise the result is set here. In both cases the
        // intent that started this activity is returned unchanged as the result data.
        if (getParent() == null) {
            setResult(Activity.RESULT_OK, result);
        } else {
            getParent().setResult(Activity.RESULT_OK, result);
        }
        finish();
	}
	
    /***********
     * Donation
     ***********/
	/**
	 * Donate through Google Market service.
	 */
	protected void donate(int amount) {
		tracker.trackEvent("click", "donate", "amount", amount);
    	tracker.dispatch();
		
        // The product id is built from the amount: donate(5) requests "donate5". onClick passes
        // only 1 or 5, so only "donate1" and "donate5" are ever requested. The second argument is
        // null.
        mBillingService.requestPurchase("donate" + amount, null);
	}
	
    /**
     * Handles billing callbacks for this activity and reaches its tracker, resources and
     * preferences through the enclosing instance.
     */
    private class BottleTopRacePurchaseObserver extends PurchaseObserver {
        public BottleTopRacePurchaseObserver(Handler handler) {
            super(BottleTopRaceDonate.this, handler);
        }

        @Override
        public void onBillingSupported(boolean supported) {
        }

        @Override
        public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
                int quantity, long purchaseTime, String developerPayload) {
            // Only a completed purchase shows the thanks toast and records the confirmed event.
            // Other states add no event but still reach dispatch.
            if (purchaseState == Consts.PurchaseState.PURCHASED) {
            	String text = getResources().getText(R.string.thanks_donating).toString();
            	Log.d("BottleTopRace", text);
    			Toast.makeText(getApplicationContext(), R.string.thanks_donating, Toast.LENGTH_LONG).show();
            	
    			tracker.trackEvent("purchase", "confirmed", "confirmed", 1);
            }
        	tracker.dispatch();
        }

        @Override
        public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
                Consts.ResponseCode responseCode) {
            // Each response code maps to exactly one event: RESULT_OK to sent, a user cancel to
            // canceled, and every other code to failed.
            if (responseCode == Consts.ResponseCode.RESULT_OK) {
            	tracker.trackEvent("purchase", "sent", "sent", 1);
            } else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
            	tracker.trackEvent("purchase", "canceled", "canceled", 1);
            } else {
            	tracker.trackEvent("purchase", "failed", "failed", 1);
            }
        	tracker.dispatch();
        }

        @Override
        public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
                Consts.ResponseCode responseCode) {
            // Only a successful restore writes the flag, into preferences private to this
            // activity. commit writes synchronously and its return value is ignored. This callback
            // does no tracking.
            if (responseCode == Consts.ResponseCode.RESULT_OK) {
                SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("db_initialized", true);
                edit.commit();
            }
        }
    }

}
