/*
 * Builds a URL-encoded form body from the pairs in list order, posts it over HttpURLConnection and
 * returns the whole reply as UTF-8 text. VideoSearchClient also uses read for its JSON answers.
 */
package com.zaltenor.newpunjabisongs.e;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Posts form parameters to the web service and returns the answer's body.
 */
public class SearchResultFormatter {

    public String post(String url, List<NameValuePair> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (NameValuePair param : params) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Names and values are encoded separately, so a value "a b&c" goes out as a+b%26c and
            // cannot split the form.
            form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        // For a status of 400 or more, getInputStream throws an IOException, which reaches the
        // caller.
        return read(connection.getInputStream());
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        // Decoding only after all bytes are collected keeps a multi-byte character intact when it
        // is split across two 4096-byte reads.
        return body.toString("UTF-8");
    }
}
