/*
 * Handles FirstView's play button the same way as the thumbnail listener: if
 * owner.interstitialAd.a() returns true it calls b(); otherwise it starts TabsActivity and
 * finishes the FirstView.
 */
package com.zaltenor.newpunjabisongs;

import android.content.Intent;
import android.view.View;

class PlayButtonClickListener implements View.OnClickListener{
	 final FirstView owner;
	 
	 PlayButtonClickListener(FirstView activity) {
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
