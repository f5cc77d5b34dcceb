package com.zaltenor.newpunjabisongs.b;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of one grid or list row, kept in the row's tag.
 */
public class RowViewHolder {
    public ImageView thumbnailView;
    /**
     * Set to gone once the row's thumbnail is settled, which MainActivityTest checks for a failed
     * image.
     */
    public ProgressBar progressBar;
    public TextView titleView;
}
