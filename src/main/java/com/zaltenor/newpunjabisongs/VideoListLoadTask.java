/*
 * Fetches one page of videos for MainActivity. VideoSearchClient runs on a worker thread with the
 * activity's list type, and on the main thread the first returned page's videos are appended to
 * the activity's list and its next page token is stored. A null nextPageToken marks the first
 * load, which alone gets a blocking progress dialog and an error dialog; later loads report
 * failure with a toast.
 */
package com.zaltenor.newpunjabisongs;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zaltenor.newpunjabisongs.b.VideoPage;
import com.zaltenor.newpunjabisongs.e.VideoSearchClient;

import java.util.ArrayList;

class VideoListLoadTask extends AsyncTask<String, ArrayList<VideoPage>, ArrayList<VideoPage>> {
    final MainActivity mainActivity;
    private ProgressDialog progressDialog;
    /**
     * Created in fetchVideos and read in onVideosLoaded, carrying errorMessage from the worker
     * thread to the main thread.
     */
    private VideoSearchClient fetcher;

    VideoListLoadTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        progressDialog = new ProgressDialog(mainActivity);
    }

    protected ArrayList<VideoPage> fetchVideos(String... params) {
        fetcher = new VideoSearchClient();
        fetcher.setType(mainActivity.listType);
        // Only params[0], the request URL, is used.
        return fetcher.fetchPages(params[0]);
    }

    @Override
    protected void onPreExecute() {
        if (mainActivity.nextPageToken == null) {
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    protected void onVideosLoaded(ArrayList<VideoPage> result) {
        if (mainActivity.nextPageToken == null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Reset to false on both the success and the error path.
        mainActivity.loadingMore = false;

        if (fetcher.errorMessage != null) {
            // A page is already listed, so only show a toast.
            if (mainActivity.nextPageToken != null) {
                Toast.makeText(mainActivity.getApplicationContext(), "Internet problem, unable to load more videos..", Toast.LENGTH_SHORT).show();
            } else {
                mainActivity.showErrorDialog(fetcher.errorMessage, mainActivity);
            }
        } else {

            // Only the first VideoPage is read; its token feeds the next MainLoadMoreListener
            // request and makes later loads skip the dialog.
            mainActivity.nextPageToken = result.get(0).getNextPageToken();
            mainActivity.videos.addAll(result.get(0).getVideos());
            mainActivity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected ArrayList<VideoPage> doInBackground(String... params) {
        return fetchVideos(params);
    }

    @Override
    protected void onPostExecute(ArrayList<VideoPage> result) {
        onVideosLoaded(result);
    }
}
