/*
 * Sends the user from a FirstView to TabsActivity: its c() override starts TabsActivity, then
 * finishes the FirstView it was given.
 */
package com.zaltenor.newpunjabisongs;

import android.content.Intent;

class AdClosedListener extends com.google.android.gms.ads.a_2{
	final FirstView owner;
	 
    AdClosedListener(FirstView activity) {
        owner = activity;	       
    }
	
	@Override
	public void c() {   		
		Intent theIntent = new Intent(owner, TabsActivity.class);
		owner.startActivity(theIntent);
    	owner.finish();
		
	}
}
