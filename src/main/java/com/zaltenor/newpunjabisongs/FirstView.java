/*
 * Entry screen that shows a one-time disclaimer, puts a share button in a custom action bar,
 * prepares an interstitial and a banner, and checks connectivity. The image and play button
 * listeners read the package-visible interstitialAd field, and they and AdClosedListener can start
 * TabsActivity and finish this screen, which is why TabsActivity's back handling starts a new
 * FirstView. Without a connection, a dialog offers only close, which finishes the screen. While
 * RatingKey is false, the back key drives a RatingAttempt counter that shows a rate dialog on
 * alternate presses.
 */
package com.zaltenor.newpunjabisongs;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;
import com.zaltenor.newpunjabisongs.d.AppUtils;

public class FirstView extends Activity{

	/**
	 * Package-visible so ImageClickListener and PlayButtonClickListener can test it with a() and
	 * call b(). They read it at click time, so they see the object assigned last in onCreate.
	 */
	com.google.android.gms.ads.j interstitialAd; 
	private AdView bannerAd;
	private AlertDialog.Builder dialogBuilder;
	private String configUrl;
	/**
	 * Read once in onCreate from RatingKey in the default preferences, with false when the key is
	 * absent. While it is false, back presses update RatingAttempt.
	 */
	private Boolean ratingEnabled;
	ImageView thumbnailView;
	ImageView playButton;
	
	/**
	 * Builds a plain-text ACTION_SEND carrying the store link and wraps it in a chooser, so the
	 * user picks the target app each time.
	 */
	final void shareApp() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "New Punjabi Songs https://play.google.com/store/apps/details?id=com.zaltenor.newpunjabisongs");
		startActivity(Intent.createChooser(sendIntent,"Share This App"));
	}

	public void showNetworkError(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("New Punjabi Songs");
        
        builder.setMessage("Error: Internet connection problem.");
        builder.setNegativeButton("close", new ExitDialogListener(this));
       
       AlertDialog alert = builder.create();
       alert.show();       
	}
	
	 /**
	  * A null active network counts as offline. Besides returning the answer, it shows the
	  * close-only error dialog when offline, so each call has a visible side effect.
	  */
	 public boolean isNetworkAvailable() {
	       ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
	       NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	       boolean isConnected = activeNetwork != null &&  activeNetwork.isConnected();
	       
	       if (isConnected) {
	    	    Log.d ("Network", "Connected");
	    	    return true;
	    	} else {
	    		showNetworkError();
	    	    Log.d ("Network", "Not Connected");
	    	    return false;
	    	}
	 }
	 
	 public void showDisclaimer(){
		 // isFirstRun defaults to true, so the disclaimer shows until the flag is written as
		 // false. That write follows show() at once and does not wait for OK.
		 if(getSharedPreferences("PREFERENCE", MODE_PRIVATE)
		            .getBoolean("isFirstRun", true)){
		            // Code to run once
					 
					 new AlertDialog.Builder(this)
				    .setTitle("Disclaimer:-")
				    .setIcon(android.R.drawable.ic_dialog_alert)
				    .setMessage("The content provided in New Punjabi Songs application is available free on public domain. We do not host any content. We are just providing the way to stream and all content is the copyright of their respective owner.")
				    .setNeutralButton("OK", null)
				    .show();
					 
		            // apply() persists the flag in the background, so the next launch reads false
		            // and skips the dialog.
		            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
		        }
	 }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.firstview);	
		showDisclaimer();
		
		dialogBuilder = new AlertDialog.Builder(this);
		configUrl = AppConfig.xmlServiceUrl + "?format=xml&appId=22";
		// A stored 0 counts as unset and is seeded with 2, so the first back press while RatingKey
		// is false reaches the >= 2 branch.
		if(AppUtils.loadPreference(this, "RatingAttempt") == 0){
			AppUtils.savePreference(this, 2, "RatingAttempt");
		}	
		
		ratingEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("RatingKey", false);
		
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		
		LayoutInflater mInflater = LayoutInflater.from(this);

		View mCustomView = mInflater.inflate(R.layout.custom_actionbar, null);
		ImageButton imageButton = mCustomView.findViewById(R.id.shareit);
		imageButton.setOnClickListener(new ShareClickListener(this));
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayShowCustomEnabled(true);
		
		playButton=this.findViewById(R.id.btnview);
		interstitialAd = new com.google.android.gms.ads.j(FirstView.this);
		interstitialAd.a("YOUR_AD_UNIT_ID");				
		playButton.setOnClickListener(new PlayButtonClickListener(this));
		
		thumbnailView = findViewById(R.id.imageView);  
		// This second object replaces the one made just above. The a(String) call, the
		// AdClosedListener and the request below all go to this second object.
		interstitialAd = new com.google.android.gms.ads.j(FirstView.this);
		interstitialAd.a("YOUR_AD_UNIT_ID");
		
		thumbnailView.setOnClickListener(new ImageClickListener(this));
		
		interstitialAd.a (new AdClosedListener(this));   
		
		bannerAd = findViewById(R.id.adView);
		// One request built by f_2 is passed to both the banner and the interstitial.
		com.google.android.gms.ads.d_2 adRequest = new f_2().a();
		bannerAd.a(adRequest);
		interstitialAd.a(adRequest);
		
		// Called for its side effect: when offline, it shows the error dialog whose close button
		// finishes this screen.
		isNetworkAvailable();
	
	}

	@Override
	public void onDestroy() {
	    if (bannerAd != null) {
	       bannerAd.c();
	    }
	    super.onDestroy();
	}
	
	
	/**
	 * Returning false for back lets the system handle it normally; every other key gets the default
	 * handling.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnCode = true;
		
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			
			if(!ratingEnabled) {
				// Example: after seeding with 2, the first back press shows the rate dialog and
				// stores 1. The second press stores 2, and the third shows the dialog again.
				if(AppUtils.loadPreference(this, "RatingAttempt") >= 2){
					AppUtils.showRateDialog(FirstView.this);
					AppUtils.savePreference(this, 1, "RatingAttempt");
				} else {
					int ratingAttempt = AppUtils.loadPreference(this, "RatingAttempt");
					// In this branch the stored value is below 2, so the ternary always yields 2.
					// For example, 1 becomes 2.
					int ratingAttemptCount = ratingAttempt > 1 ? ratingAttempt - 1: 2;
					AppUtils.savePreference(this, ratingAttemptCount, "RatingAttempt");
				}
			}
			
			returnCode = false;
	    }
		
		// For back, returnCode is false, so the && short-circuits and super.onKeyDown is never
		// called. Other keys return whatever super returns.
		return returnCode && super.onKeyDown(keyCode, event);
	}
	
}
