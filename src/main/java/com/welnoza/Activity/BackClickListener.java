/*
 * Click handler that passes every click on to the activity's back-button handling.
 */
package com.welnoza.Activity;

import android.view.View;

 class BackClickListener implements View.OnClickListener {
   
             final Ownalbum_activity activity;


	BackClickListener(Ownalbum_activity activity) {
		
		this.activity = activity;
	}


	@Override
	public void onClick(View arg0) {
		
	   activity.onBackPressed();

	}
 }
