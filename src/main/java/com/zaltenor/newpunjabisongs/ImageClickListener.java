/*
 * Handles taps on FirstView's thumbnail. When owner.interstitialAd.a() returns true, it calls b()
 * and stays on the screen; otherwise it opens TabsActivity and finishes the FirstView.
 */
package com.zaltenor.newpunjabisongs;

import android.content.Intent;
import android.view.View;

class ImageClickListener implements View.OnClickListener{
	final FirstView owner;
	 
	ImageClickListener(FirstView activity) {
		owner = activity;	       
	}

	@Override
	public void onClick(View v) {
		if(owner.interstitialAd.a()){
    		owner.interstitialAd.b();
    	}
    	else {
    		Intent theIntent = new Intent(owner, TabsActivity.class);
    		owner.startActivity(theIntent);
        	owner.finish();
		}
		
	}
}
