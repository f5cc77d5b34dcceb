/*
 * Stand-in (stubs/) for the ads service, which is not rebuilt here: nothing is fetched or shown
 * from a network; a requested ad counts as loaded a moment later.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Banner: a grey strip that reads "Ad" once a request has loaded; c() destroys it. */
public class AdView extends TextView {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g size) {
    }

    public void a(d_2 request) {
        // The ad counts as loaded at once here; real banners load asynchronously.
        setText("Ad");
    }

    public void c() {
        setText("");
    }
}
