/*
 * Click handler that opens the album animation dialog. Online, it shows a toast and stops if no
 * album photos are loaded, and otherwise sets the dialog's title first. Offline, it opens the
 * dialog without setting the title.
 */
package com.welnoza.Activity;

import android.view.View;
import android.widget.Toast;

 class AlbumMenuListener implements View.OnClickListener {

	final Ownalbum_activity activity;
	
	AlbumMenuListener(Ownalbum_activity activity){
		this.activity = activity;
	}
	  
	@Override
	public void onClick(View arg0) {
		
		activity.loadList("uidlist");
		if(activity.isOnline()){
		if(activity.albumPhotos.size() ==0)
		{
			Toast.makeText(activity, "NO ALBUM AVAILABLE", Toast.LENGTH_SHORT).show();
			return;
		}else{
			
	    activity.animationText.setText(activity.albumTitle);
		}
		}
		
		 activity.animationDialog.show();
	}

}
