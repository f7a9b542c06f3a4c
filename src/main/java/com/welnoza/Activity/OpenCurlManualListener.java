/*
 * Click handler that opens the page-curl viewer for manual paging. It finds the first stored uid
 * entry containing the app key and takes the text after its first dash as the album id. It then
 * loads that album's files, launches CurlActivity and closes the animation dialog.
 */
package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;

import com.welnoza.Curlview.CurlActivity;
import app.core.util.AppState;

import java.util.ArrayList;
import java.util.StringTokenizer;

 class OpenCurlManualListener implements View.OnClickListener {
	 
 final Ownalbum_activity activity;
 
 OpenCurlManualListener(Ownalbum_activity activity) {
	 this.activity = activity;
}
 
       

	@Override
			public void onClick(View v) {

				
			   ArrayList<String> albumUid = activity.loadList("uidlist");
				
				// If no entry contains the key, nothing is loaded or launched.
				loop:for(int i=0;i<albumUid.size();i++)
				{
					if(albumUid.get(i).contains(activity.appKey))
					{
						
						StringTokenizer st=new StringTokenizer(albumUid.get(i),"-");
						st.nextToken();
						// For an entry "k-12-x" this gives "12", and the rest is ignored.
						String id=st.nextToken();
						Intent intent = new Intent(activity,CurlActivity.class);
						// Cleared so that CurlActivity neither creates nor starts its slideshow
						// timer and music.
						AppState.slideshow = false;
						activity.loadAlbumFiles("ownalb/"+id);
						activity.viewHelper.launch(intent);
						
						activity.animationDialog.dismiss();
						break loop;
						
					}
				}
				
			}
 
 }
