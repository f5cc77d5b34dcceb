/*
 * List adapter over VideoItem videos. Each row is inflated once and reused through a RowViewHolder
 * tag. It shows the video's title and a thumbnail built from ApiConstants.thumbnailBaseUrl and the
 * video id, loaded by the shared ImageLoader, with VideoImageListener handling progress and
 * failure display.
 */
package com.zaltenor.newpunjabisongs.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zaltenor.newpunjabisongs.R;
import com.zaltenor.newpunjabisongs.b.RowViewHolder;
import com.zaltenor.newpunjabisongs.b.VideoItem;
import com.zaltenor.newpunjabisongs.d.ApiConstants;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {

	private ArrayList videos;
	private LayoutInflater inflater;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public VideoAdapter(Context context,
			ArrayList videos) {
		this.videos = videos;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        // Calls init on the process-wide ImageLoader singleton, as CategoryAdapter also does.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // Memory caching only; images are not cached on disk.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
	}

	public int getCount() {
		return videos.size();
	}

	public Object getItem(int position) {
		// Returns the position as an Integer rather than the video.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Every row is enabled and clickable.
	 */
	public boolean isEnabled(int position) {
		return true;
	}

	public View getView(int position, View convertView,
			ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.video_item_row, null);
			// configure view holder
			RowViewHolder viewHolder = new RowViewHolder();
			viewHolder.titleView = rowView.findViewById(R.id.videoTitle);
			viewHolder.thumbnailView = rowView.findViewById(R.id.videoThumb);
			viewHolder.progressBar = rowView.findViewById(R.id.videoProgress);
			rowView.setTag(viewHolder);
		}

		// fill data
		RowViewHolder holder = (RowViewHolder) rowView.getTag();
		// Raw list: an element that is not a VideoItem throws ClassCastException here.
		VideoItem video = (VideoItem) videos.get(position);
		holder.titleView.setText(video.getTitle());
        // Video id abc123 yields thumbnailBaseUrl followed by abc123/hqdefault.jpg. Unlike
        // CategoryAdapter, the image view is not cleared first, so a reused row keeps its previous
        // picture until the load replaces it.
        imageLoader.displayImage(ApiConstants.thumbnailBaseUrl + video.getVideoId() + "/hqdefault.jpg", holder.thumbnailView, displayOptions, new VideoImageListener(this, holder), new VideoProgressListener(this));
		return rowView;
	}

}
