/*
 * Click handler that only closes the activity's download dialog.
 */
package com.welnoza.Activity;

import android.view.View;

 class DismissDialogListener implements View.OnClickListener {

	final Ownalbum_activity activity;
	 
	 DismissDialogListener(Ownalbum_activity activity){
		 this.activity = activity;
	 }
	 
	@Override
	public void onClick(View arg0) {
		
		 activity.downloadDialog.dismiss();
	}

}
