/*
 * Forwards clicks on the action bar share button to FirstView.shareApp, which opens a share
 * chooser.
 */
package com.zaltenor.newpunjabisongs;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final FirstView owner;

	ShareClickListener(FirstView activity) {
		owner = activity;
	}

	@Override
	public void onClick(View view) {
		owner.shareApp();
	}
}
