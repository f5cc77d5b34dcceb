package com.zaltenor.newpunjabisongs.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.h;
import com.zaltenor.newpunjabisongs.R;
import com.zaltenor.newpunjabisongs.b.RowViewHolder;
import com.zaltenor.newpunjabisongs.b.VideoItem;
import com.zaltenor.newpunjabisongs.d.ApiConstants;

import java.util.ArrayList;

/**
 * List adapter for videos; thumbnails come from the video id.
 */
public class VideoAdapter extends BaseAdapter {

	private ArrayList videos;
	private LayoutInflater inflater;

	private g_2 imageLoader;
	private d_2 displayOptions;

	public VideoAdapter(Context context,
			ArrayList videos) {
		this.videos = videos;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = g_2.a();
        imageLoader.a(h.a(context));
        displayOptions = new f_2().a().b();
	}

	public int getCount() {
		return videos.size();
	}

	/**
	 * Returns the position, not the video object.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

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
			viewHolder.titleView = (TextView) rowView.findViewById(R.id.videoTitle);
			viewHolder.thumbnailView = (ImageView) rowView.findViewById(R.id.videoThumb);
			viewHolder.progressBar = (ProgressBar) rowView.findViewById(R.id.videoProgress);
			rowView.setTag(viewHolder);
		}

		// fill data
		RowViewHolder holder = (RowViewHolder) rowView.getTag();
		VideoItem tempVideoEntry = (VideoItem) videos.get(position);
		holder.titleView.setText(tempVideoEntry.getTitle());
        // Thumbnail URL is the base plus video id plus "/hqdefault.jpg"; e.g. id "abc" gives base
        // + "abc/hqdefault.jpg".
        imageLoader.a(ApiConstants.thumbnailBaseUrl + tempVideoEntry.getVideoId() + "/hqdefault.jpg", holder.thumbnailView, displayOptions, new VideoImageListener(this, holder), new VideoProgressListener(this));
		return rowView;
	}

}
