/*
 * Lists the videos of one category picked in TabsActivity. The launch intent decides between a
 * playlist request and a keyword search, VideoListLoadTask runs on the built URL, and scrolling
 * near the end requests the next page with nextPageToken. Tapping a row records selectedIndex and
 * then either calls b() on the current interstitial or opens VideoActivity with that item's video
 * id. When AdConfig enables ads, each onResume rebuilds the banner and a fresh InterstitialLoader
 * wired to MainAdListener.
 */
package com.zaltenor.newpunjabisongs;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;
import com.zaltenor.newpunjabisongs.a.VideoAdapter;
import com.zaltenor.newpunjabisongs.b.VideoItem;
import com.zaltenor.newpunjabisongs.d.AdConfig;
import com.zaltenor.newpunjabisongs.d.ApiConstants;

import java.util.ArrayList;

public class MainActivity extends Activity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener { 
	
	private Intent launchIntent;
	
	String requestUrl;
	/**
	 * Raw list of VideoItem. The adapter is built on this same list object, and playVideo casts
	 * its entries back to VideoItem.
	 */
	ArrayList videos;
	VideoAdapter adapter;
	VideoListLoadTask loader;
	/**
	 * Page size sent as maxResults in every request URL built here.
	 */
	private String maxResults = "30";	
	/**
	 * Read by onScroll: a null or empty value means no further page is requested for the playlist
	 * or keyword list.
	 */
	String nextPageToken;
	private LinearLayout adsLayout;
	
	String listType;
	private String keyword;
	private String playlistCode;
	private String isPlaylist;
	
	/**
	 * Set true when onScroll builds a page request. While it is true, onScroll builds no further
	 * requests.
	 */
	boolean loadingMore = false;
	private String searchKeyword = "";
	private AdConfig adConfig;
	private AdView bannerAd;
	/**
	 * Holds -1 until a row is tapped. playVideo indexes videos with it, so it must hold a valid
	 * position first.
	 */
	public int selectedIndex = -1;
	/**
	 * Stays null until onResume runs with ads enabled, which is why showAdThenPlay checks for
	 * null.
	 */
	private InterstitialLoader interstitial = null;
	private String continuationToken;
	private TextView contentText;
	private String categoryContent = "";
	
	final void shareApp() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "New Punjabi Songs https://play.google.com/store/apps/details?id=com.zaltenor.newpunjabisongs");
		startActivity(Intent.createChooser(sendIntent,"Share This App"));
	}
	
    /**
     * Precondition: selectedIndex is a valid index into videos. The videoId extra is the one
     * VideoActivity loads.
     */
    public void playVideo(){
    	Intent videoIntent = new Intent(this, VideoActivity.class);
    	videoIntent.putExtra("videoId", ((VideoItem) videos.get(selectedIndex)).getVideoId());
		startActivity(videoIntent);
	}
    
	/**
	 * The dialog cannot be cancelled, so the user must pick Retry (MainLoadMoreListener) or cancel
	 * (MainExitListener).
	 */
	public void showErrorDialog(String message, Activity activity){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message)
 		       .setTitle(R.string.app_name)
		       .setCancelable(false)
 		       .setNegativeButton(android.R.string.cancel, new MainExitListener(this))
 		       .setPositiveButton("Retry", new MainLoadMoreListener(this))		       
 		       .setCancelable(false);
		
 		AlertDialog dialog = builder.create();
		dialog.show();		
	}
	
    /**
     * With ads disabled there is no interstitial (onResume creates it only when ads are enabled),
     * so the video plays at once.
     */
    public void showAdThenPlay(){
    	if(interstitial != null && interstitial.interstitialAd.a()){
    		interstitial.interstitialAd.b();
    	}
    	else {
    		this.playVideo();
		}
    }
	
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionBar)));
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		
		LayoutInflater mInflater = LayoutInflater.from(this);
				
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar, null);
		ImageButton imageButton = mCustomView.findViewById(R.id.shareit);
		
		imageButton.setOnClickListener(new MainClickListener(this));
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayShowCustomEnabled(true);
		
		launchIntent = getIntent();
		
		// TabsActivity.openCategory supplies both extras. IsPlayList must be present, because
		// equalsIgnoreCase is called on it directly.
		isPlaylist = launchIntent.getStringExtra("IsPlayList");
		categoryContent = launchIntent.getStringExtra("category_content");
		
		// Any case of "true", such as "True", picks playlistItems by playlist id. Every other
		// value runs a keyword search.
		if(isPlaylist.equalsIgnoreCase("true")){			
			playlistCode = launchIntent.getStringExtra("PlayListCode");
			
			requestUrl = ApiConstants.baseUrl + "playlistItems?part=snippet&playlistId=" + playlistCode + "&key=" + ApiConstants.apiKey
					+ "&maxResults=" + maxResults;
			
			// listType tells onScroll which endpoint to page.
			listType = "playlist";
		}
		else {
			listType = "search";
			keyword = launchIntent.getStringExtra("Keyword");
			// Spaces become '+' for the query string, so "new songs" becomes "new+songs". No other
			// character is encoded.
			keyword = keyword.replaceAll(" ", "+");
			
			requestUrl = ApiConstants.baseUrl + "search?part=snippet&q=" + keyword + "&key=" + ApiConstants.apiKey
					+ "&maxResults=" + maxResults;
		}
		
		videos = new ArrayList();
		ExpandableHeightListView videosLV = findViewById(R.id.videoLV);
		contentText = findViewById(R.id.txtcontent);
		contentText.setText(categoryContent);
		adapter = new VideoAdapter(this, videos);
		videosLV.setAdapter(adapter);      
		videosLV.setExpanded(true);
		videosLV.setOnScrollListener(this);
		videosLV.setOnItemClickListener(this);		
		
		// Starts the first page request with the URL chosen above.
		loader = new VideoListLoadTask(this);
		loader.execute(requestUrl);
		
		// Created after the first request starts. onResume, which runs after onCreate, reads it.
		adConfig = new AdConfig(this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}
	
	@Override
	public void onDestroy() {
	    if (bannerAd != null) {
	       bannerAd.c();
	    }
	    super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Stored in the field because playVideo takes no argument and reads selectedIndex.
		selectedIndex = position;
		this.showAdThenPlay();
		
	}
	
	@Override
	public void onScroll(AbsListView v, int firstVisible, int visibleCount, int total) {
		
		// onScroll fires on every scroll frame, so the loadingMore check keeps one position from
		// starting several requests.
		if (!loadingMore) {
			// When continuationToken is set, this branch only rebuilds requestUrl from
			// searchKeyword and sets loadingMore; it starts no task.
			if (continuationToken != null) {
				if (firstVisible >= total - 2) {
					requestUrl = ApiConstants.baseUrl + "search?part=snippet&q=" + searchKeyword.replaceAll(" ", "+") + "&key=" + ApiConstants.apiKey
							+ "&maxResults=" + maxResults + "&pageToken=" + continuationToken;
					loadingMore = true;
				}
			} else if (nextPageToken != null && !nextPageToken.equals("") && firstVisible >= total - 2) {
				if (listType.equalsIgnoreCase("playlist")) {					
					// The next page repeats the first request with pageToken added, so the
					// playlist or keyword and the page size stay the same.
					requestUrl = ApiConstants.baseUrl + "playlistItems?part=snippet&playlistId=" + playlistCode + "&key=" + ApiConstants.apiKey
							+ "&maxResults=" + maxResults + "&pageToken=" + nextPageToken;
				}
				else {
					requestUrl = ApiConstants.baseUrl + "search?part=snippet&q=" + keyword + "&key=" + ApiConstants.apiKey + "&maxResults="
							+ maxResults + "&pageToken=" + nextPageToken;
				}

				// A new task object is made for each page, as in onCreate.
				loader = new VideoListLoadTask(this);
				loader.execute(requestUrl);
				loadingMore = true;
			}
		}
		
	}
	
	@Override
	public void onScrollStateChanged(AbsListView v, int scrollState) { }	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		case android.R.id.home:
			// Finishing returns to the activity below. TabsActivity does not finish itself when it
			// opens this list.
			this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
    /**
     * Field initializers run at construction, before onCreate, so this listener exists when
     * onResume attaches it to each new interstitial.
     */
    public com.google.android.gms.ads.a_2 adListener = new MainAdListener(this);
	
	
	@Override
	protected void onPause() {
	    super.onPause();
	}
	

	/**
	 * onResume makes a new banner each time, in place of the one made on the previous resume.
	 */
	@Override
		protected void onResume() {
		super.onResume();
		
		if(adConfig.isAdsEnabled()){
			adsLayout = this.findViewById(R.id.adsLayout);
			// The previous banner gets c() and is taken out of adsLayout before the new one is
			// added, so adsLayout holds at most one banner.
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
			
			// The field is replaced on every resume, so showAdThenPlay always tests the newest
			// interstitial.
			interstitial = new InterstitialLoader(this, AppConfig.adUnitIdSecondary);
			interstitial.interstitialAd.a(adListener);
			interstitial.loadAd();
		}		
	}
}
