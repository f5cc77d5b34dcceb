package com.zaltenor.newpunjabisongs.c;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.b;
import com.zaltenor.newpunjabisongs.AppConfig;
import com.zaltenor.newpunjabisongs.d.ListFormatter;
import com.zaltenor.newpunjabisongs.e.SearchResultFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Tells the app's web service about a push registration id, and marks the id as known there.
 */
public class GcmRegistrar {

    public static void register(Context context, String regId) {
        if (send(context, regId, "register")) {
            // The id is marked only after a reply with no Exception element; a failed send leaves
            // the mark as it was.
            b.a(context, true);
        }
    }

    public static void unregister(Context context, String regId) {
        if (send(context, regId, "unregister")) {
            b.a(context, false);
        }
    }

    /**
     * Posts the id and the package name; true when the service answers without an Exception.
     */
    private static boolean send(Context context, String regId, String action) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("PackageName", context.getPackageName()));
        params.add(new BasicNameValuePair("regId", regId));
        try {
            // Both actions post to the same address and differ only in the action parameter.
            String reply = new SearchResultFormatter().post(AppConfig.xmlServiceUrl + "?format=xml&appId=22&action=" + action, params);
            return new ListFormatter().parseDocument(reply).getElementsByTagName("Exception").getLength() == 0;
        } catch (IOException e) {
            // Only an IOException lands here. It is logged, and false leaves the mark unchanged.
            Log.e("GcmRegistrar", action + " failed: " + e);
            return false;
        }
    }
}
