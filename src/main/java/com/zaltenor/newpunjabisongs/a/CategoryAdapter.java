/*
 * Grid adapter over a list of VideoItem categories. Each cell is inflated once and reused through
 * a RowViewHolder tag. It shows the item's publishedAt text and an image that the shared
 * ImageLoader fetches from AppConfig.imageBaseUrl plus the item's duration field. A new
 * CategoryImageListener for each request toggles the cell's progress bar while the image loads.
 */
package com.zaltenor.newpunjabisongs.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaltenor.newpunjabisongs.AppConfig;
import com.zaltenor.newpunjabisongs.R;
import com.zaltenor.newpunjabisongs.b.RowViewHolder;
import com.zaltenor.newpunjabisongs.b.VideoItem;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    private ArrayList items;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private LayoutInflater inflater;
    private String currentImageUrl;

    public CategoryAdapter(ArrayList gridItems, Activity activity) {
        items = gridItems;
        imageLoader = ImageLoader.getInstance();
        // Each new adapter calls init on the process-wide ImageLoader singleton with the library's
        // default configuration.
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
        // Images are cached in memory and on disk, scaled exactly to the view and decoded as
        // RGB_565, two bytes per pixel instead of four.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).displayer(new FadeInBitmapDisplayer(800))
                .displayer(new RoundedBitmapDisplayer(20)).build();
        inflater = activity.getLayoutInflater();

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the VideoItem; callers must index the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int pos, View inView, ViewGroup parent) {
        if (inView == null) {
            inView = inflater.inflate(R.layout.grid_item, null);
            RowViewHolder holder = new RowViewHolder();
            holder.thumbnailView = inView.findViewById(R.id.categoryThumb);
            holder.progressBar = inView.findViewById(R.id.progressBar1);
            holder.titleView = inView.findViewById(R.id.categoryName);
            inView.setTag(holder);
        }

        RowViewHolder holder = (RowViewHolder) inView.getTag();
        // The list is raw, so an element that is not a VideoItem fails here with a
        // ClassCastException.
        VideoItem category = (VideoItem) items.get(pos);
        holder.titleView.setText(category.getPublishedAt());
        // Clears a recycled cell's old picture so it does not show another category's image while
        // the new one loads.
        holder.thumbnailView.setImageResource(R.drawable.transparent);
        // Rewritten on every call, so it holds only the last requested address; an image value
        // photo.png gives imageBaseUrl followed by photo.png.
        currentImageUrl = AppConfig.imageBaseUrl + category.getDuration();
        imageLoader.displayImage(currentImageUrl, holder.thumbnailView, displayOptions,
                new CategoryImageListener(this, holder), new CategoryProgressListener(this));

        return inView;
    }
}
