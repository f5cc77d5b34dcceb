/*
 * Dialog button handler that finishes the FirstView it was built with, whatever button index is
 * passed in.
 */
package com.zaltenor.newpunjabisongs;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener{
	final FirstView owner;
	 
    ExitDialogListener(FirstView activity) {
        owner = activity;	       
    }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.finish();
	}
}
