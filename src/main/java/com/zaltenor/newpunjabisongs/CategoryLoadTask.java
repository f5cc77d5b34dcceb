/*
 * Loads the category grid for TabsActivity. A non-cancelable progress dialog is shown, the
 * activity's feed is posted over HTTP on a worker thread, and the XML reply is parsed into
 * VideoItem objects appended to the activity's categories list. Back on the main thread the dialog
 * is dismissed and either an error dialog is shown or the adapter is refreshed. errorMessage
 * carries the outcome between threads, and an empty string means success.
 */
package com.zaltenor.newpunjabisongs;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zaltenor.newpunjabisongs.b.VideoItem;
import com.zaltenor.newpunjabisongs.d.ListFormatter;
import com.zaltenor.newpunjabisongs.e.SearchResultFormatter;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class CategoryLoadTask extends AsyncTask<String, Void, String> {
    private String xmlResponse, errorMessage = "";
    final TabsActivity tabsActivity;
    private final ProgressDialog progressDialog;
    private SearchResultFormatter httpFetcher = new SearchResultFormatter();

    public CategoryLoadTask(TabsActivity tabsActivity) {
        this.tabsActivity = tabsActivity;
        progressDialog = new ProgressDialog(tabsActivity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog.setTitle(tabsActivity.getResources().getString(R.string.app_name));
        progressDialog.setMessage("Loading.....");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void parseCategories() {
        ListFormatter xmlParser = new ListFormatter();

        Document doc = xmlParser.parseDocument(xmlResponse);
        // A reply containing an Exception element is treated as a server error: its text becomes
        // the message and no categories are read.
        NodeList error = doc.getElementsByTagName("Exception");
        if (error.getLength() > 0) {
            errorMessage = error.item(0).getTextContent();
        } else {
            errorMessage = "";
        }
        if (errorMessage.equals("")) {
            NodeList resultsList = doc.getElementsByTagName("category");
            int total_results = resultsList.getLength();

            for (int i = 0; i < total_results; i++) {
                Element e = (Element) resultsList.item(i);
                VideoItem category = new VideoItem();
                // Only categories whose isActive text is exactly 1 are added; with three entries
                // marked 1, 0, 1, two items are appended.
                String active = xmlParser.getTagValue(e, "isActive");
                category.setViewCount(active);

                if (category.getViewCount().equalsIgnoreCase("1")) {
                    // VideoItem fields are reused for category data: item_ID goes in thumbnailUrl,
                    // category_content in videoId, name in publishedAt, keyword in channelTitle,
                    // image in duration, playlist_code in likeCount.
                    category.setThumbnailUrl(xmlParser.getTagValue(e, "item_ID"));
                    category.setVideoId(xmlParser.getTagValue(e, "category_content"));
                    category.setPublishedAt(xmlParser.getTagValue(e, "name"));
                    category.setChannelTitle(xmlParser.getTagValue(e, "keyword"));
                    category.setDuration(xmlParser.getTagValue(e, "image"));
                    category.setLikeCount(xmlParser.getTagValue(e, "playlist_code"));
                    String isPlaylist = xmlParser.getTagValue(e, "isPlaylist");
                    // Flag stored as text: 1 becomes "true", while 0, an empty value or anything
                    // else becomes "false"; the same rule maps isRedirect into title.
                    if (isPlaylist.equals("1")) {
                        category.setCommentCount("true");
                    } else {
                        category.setCommentCount("false");
                    }
                    category.setUploader(xmlParser.getTagValue(e, "sortOrder"));
                    String isRedirect = xmlParser.getTagValue(e, "isRedirect");
                    if (isRedirect.equals("1")) {
                        category.setTitle("true");
                    } else {
                        category.setTitle("false");
                    }

                    category.setDescription(xmlParser.getTagValue(e, "redirection_package"));
                    // Appended from the worker thread; the adapter hears of new items only in
                    // onCategoriesLoaded.
                    tabsActivity.categories.add(category);
                }
            }
        }
    }

    protected String loadCategories(String... params) {
        try {
            // The address and body come from the activity's feedUrl and requestParams, not from
            // params.
            xmlResponse = httpFetcher.post(tabsActivity.feedUrl, tabsActivity.requestParams);
            parseCategories();
        } catch (IOException e) {
            // Only post can throw IOException here, so on a network failure nothing is parsed and
            // this fixed message is shown.
            errorMessage = "Error: Internet connection problem.";
        }
        return null;
    }

    @Override
    protected String doInBackground(String... params) {
        return loadCategories(params);
    }

    @Override
    protected void onPostExecute(String v) {
        onCategoriesLoaded(v);
    }

    protected void onCategoriesLoaded(String v) {
        super.onPostExecute(v);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A non-empty message, from the server or the network, shows the activity's error dialog;
        // otherwise the grid is redrawn from the filled list.
        if (!errorMessage.equalsIgnoreCase("")) {
            tabsActivity.showErrorDialog(errorMessage);
        } else {
            tabsActivity.adapter.notifyDataSetChanged();
        }
    }
}
