/*
 * Category grid reached from FirstView. CategoryLoadTask runs on feedUrl, and categories backs a
 * CategoryAdapter in a GridView. A tap stores selectedIndex, then either calls b() on the current
 * interstitial or runs openCategory, which opens a store listing or opens MainActivity with extras
 * taken from the VideoItem. When AdConfig enables ads, onCreate also sets up push registration and
 * a broadcast receiver, and each onResume rebuilds the banner and an interstitial wired to
 * TabsAdListener. Back starts a new FirstView.
 */
package com.zaltenor.newpunjabisongs;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gcm.b;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;
import com.zaltenor.newpunjabisongs.a.CategoryAdapter;
import com.zaltenor.newpunjabisongs.b.VideoItem;
import com.zaltenor.newpunjabisongs.d.AdConfig;
import com.zaltenor.newpunjabisongs.d.AppUtils;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class TabsActivity extends FragmentActivity implements AdapterView.OnItemClickListener {
	
	private CategoryLoadTask fetchTask;
	/**
	 * Raw list of VideoItem shared by the adapter and openCategory. Several VideoItem getters
	 * carry category fields, as mapped in openCategory.
	 */
	ArrayList categories;
	String feedUrl;
	CategoryAdapter adapter;
	private GridView categoriesGV;
	private AlertDialog.Builder dialogBuilder;
	private Boolean ratingEnabled;
	private ArrayList extraItems;
	
	/**
	 * Holds a single PackageName pair with this app's package name.
	 */
	ArrayList requestParams;
	AsyncTask<Void, Void, Void> registrationTask;
	private LinearLayout adsLayout;
	private AdView bannerAd;
	private AdConfig adConfig;
	private InterstitialLoader interstitial = null;
	boolean firstLoad = true;
	/**
	 * Holds -1 until a tile is tapped. openCategory indexes categories with it.
	 */
	public int selectedIndex = -1;
	
	/**
	 * Reuses the single dialogBuilder. Each call overwrites the title, message, icon and both
	 * buttons, and show() creates a new dialog from the builder.
	 */
	void showErrorDialog(String message){
		dialogBuilder.setTitle(getResources().getString(R.string.app_name));
		dialogBuilder.setMessage(message);
 		dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
 		dialogBuilder.setPositiveButton("Retry", new TabsRetryListener(this));
 		dialogBuilder.setNegativeButton("Cancel", new TabsExitListener(this));
 		dialogBuilder.show();
	}
	
	final void shareApp() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "New Punjabi Songs https://play.google.com/store/apps/details?id=com.zaltenor.newpunjabisongs");
		startActivity(Intent.createChooser(sendIntent,"Share This App"));
	}
	
	/**
	 * Makes a new task on each call, so it can be called again to reload.
	 */
	final void loadCategories() {		
		fetchTask = new CategoryLoadTask(this);
		fetchTask.execute(feedUrl);
	}
	
	
    public void openCategory(){
    	// A title of "true", in any case, marks the entry as a store link. Its description goes to
    	// AppUtils.openStoreListing and no list opens.
    	if(((VideoItem) categories.get(selectedIndex)).getTitle().equalsIgnoreCase("true")){
			AppUtils.openStoreListing(((VideoItem) categories.get(selectedIndex)).getDescription(), this);
		}
		else {
			// Otherwise the getters map to MainActivity's extras: channel title to Keyword, like
			// count to PlayListCode, comment count to IsPlayList, and video id to
			// category_content.
			Intent listIntent = new Intent(this, MainActivity.class);
			listIntent.putExtra("Keyword", ((VideoItem) categories.get(selectedIndex)).getChannelTitle());
			listIntent.putExtra("PlayListCode", ((VideoItem) categories.get(selectedIndex)).getLikeCount());
			listIntent.putExtra("IsPlayList", ((VideoItem) categories.get(selectedIndex)).getCommentCount());
			listIntent.putExtra("category_content", ((VideoItem) categories.get(selectedIndex)).getVideoId());
		
			startActivity(listIntent);
		}
    }
	
    public void showAdThenOpen(){
    	// With ads disabled there is no interstitial (onResume creates it only under the same
    	// check), so the category opens at once.
    	if(interstitial != null && interstitial.interstitialAd.a()){
    		interstitial.interstitialAd.b();
    	}
    	else {
    		this.openCategory();
		}
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_activity);
		
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		
		LayoutInflater mInflater = LayoutInflater.from(this);

		View mCustomView = mInflater.inflate(R.layout.custom_actionbar, null);
		ImageButton imageButton = mCustomView.findViewById(R.id.shareit);		
		imageButton.setOnClickListener(new TabsClickListener(this));
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayShowCustomEnabled(true);	
		
		dialogBuilder = new AlertDialog.Builder(this);
		
		// Same feed URL that FirstView builds.
		feedUrl = AppConfig.xmlServiceUrl + "?format=xml&appId=22";
		// A stored 0 counts as unset and is seeded with 5 here; FirstView seeds 2 under the same
		// test.
		if(AppUtils.loadPreference(this, "RatingAttempt") == 0){
			AppUtils.savePreference(this, 5, "RatingAttempt");
		}
		
		ratingEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("RatingKey", false);
		
		categories = new ArrayList();
		extraItems = new ArrayList();
		categoriesGV = this.findViewById(R.id.thumbGV);
		categoriesGV.setOnItemClickListener(this);	
		adapter = new CategoryAdapter(categories, this);
		categoriesGV.setAdapter(adapter);
		

		requestParams = new ArrayList(1);
		requestParams.add(new BasicNameValuePair("PackageName", this.getPackageName()));
		
		// The adapter and grid exist before the task starts.
		loadCategories();

		// Created after loadCategories. The ads check below, onResume and onDestroy all rely on it
		// being set here.
		adConfig = new AdConfig(this);
		
		if(adConfig.isAdsEnabled()){
			b.a(this);
			b.b(this);

			registerReceiver(messageReceiver, new IntentFilter("com.zaltenor.newpunjabisongs.pushnotification.DISPLAY_MESSAGE"));

			final String regId = b.e(this);

			// An empty id from b.e leads to b.a with the sender id array. A non-empty id runs
			// CacheClearTask only when b.h returns false.
			if (regId.equals("")) {
				b.a(this, new String[]{"YOUR_GCM_SENDER_ID"});
			} else {
				if (!b.h(this)) {
					registrationTask = new CacheClearTask(this, this, regId);
					// The three nulls fill the Void varargs of the AsyncTask.
					registrationTask.execute(null, null, null);
				}
			}
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed and does nothing.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}	
	
	@Override
	public void onBackPressed() {
	    // FirstView finished itself on the way here, so back starts a new FirstView and finishes
	    // this screen instead of leaving the task.
	    Intent startMain = new Intent(this, FirstView.class);
	    startActivity(startMain);
	    finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Each resume puts a new banner in place of the last one.
		if(adConfig.isAdsEnabled()){						
			adsLayout = this.findViewById(R.id.adsLayout);
			// The old banner gets c() and leaves adsLayout before its replacement is added.
			if (bannerAd != null) {
				bannerAd.c();
				adsLayout.removeView(bannerAd);
			}
	        	        
	        bannerAd = new AdView(this);
			bannerAd.setAdUnitId(AppConfig.adUnitIdPrimary);
			bannerAd.setAdSize(com.google.android.gms.ads.g.g);
			adsLayout.addView(bannerAd);
			com.google.android.gms.ads.d_2 request = new f_2().a();
			
			bannerAd.a(request);			
			
			bannerAd.a(request);
			
			// Replaced on every resume, so showAdThenOpen tests the newest interstitial.
			interstitial = new InterstitialLoader(this, AppConfig.adUnitIdSecondary);
			interstitial.interstitialAd.a(adListener);
			interstitial.loadAd();
			
		}     	
	}

	@Override
	public void onDestroy() {
	    if (bannerAd != null) {
	       bannerAd.c();
	    }
	    if (adConfig.isAdsEnabled()) {
	       unregisterReceiver(messageReceiver);
	    }
	    super.onDestroy();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Stored in the field because openCategory takes no argument.
		selectedIndex = position;
		this.showAdThenOpen();
	}
	
	private final Handler handler = new Handler();
	
	/**
	 * Registered in onCreate only when ads are enabled, and unregistered in onDestroy under the same
	 * check.
	 */
	private final BroadcastReceiver messageReceiver = new DataRefreshReceiver(this);
	
    /**
     * Created with the activity, before onCreate, so onResume can attach it to every new
     * interstitial.
     */
    public com.google.android.gms.ads.a_2 adListener = new TabsAdListener(this);


}
