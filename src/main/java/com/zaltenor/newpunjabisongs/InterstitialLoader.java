/*
 * Wraps one j object: the constructor builds it for the given context and passes the ad unit id to
 * a(String), and loadAd passes it a new request from f_2. Callers attach their own listener to
 * interstitialAd.
 */
package com.zaltenor.newpunjabisongs;

import android.content.Context;

import com.google.android.gms.ads.f_2;

public class InterstitialLoader {

	public com.google.android.gms.ads.a_2 adListener = new FirstAdListener(this);
	private Context context;
	public com.google.android.gms.ads.j interstitialAd;
	
	public InterstitialLoader (Context contextGiven, String adUnitId){
		context = contextGiven;
		
		interstitialAd = new com.google.android.gms.ads.j(context);
		interstitialAd.a(adUnitId);
	}
	
	public void loadAd(){
		interstitialAd.a(new f_2().a());
	}
}
