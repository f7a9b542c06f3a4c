/*
 * Click handler that starts the page-curl viewer as a slideshow. It sets the slideshow flag, then
 * finds the first stored uid entry containing the app key. It uses the text after the first dash
 * as the album id, loads that album's files, launches CurlActivity and closes the animation
 * dialog.
 */
package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;

import com.welnoza.Curlview.CurlActivity;
import app.core.util.AppState;

import java.util.ArrayList;
import java.util.StringTokenizer;

 class StartCurlSlideshowListener implements View.OnClickListener {
     
             final Ownalbum_activity activity;


	StartCurlSlideshowListener(Ownalbum_activity activity) {
		this.activity = activity;
	}


	

	@Override
	   
		public void onClick(View arg0) {
			Intent intent = new Intent(activity,CurlActivity.class);
			// Set before the lookup, so it stays true even when no entry matches and nothing
			// launches.
			AppState.slideshow = true;
		   ArrayList<String> albumUid = activity.loadList("uidlist");
			
			loop:for(int i=0;i<albumUid.size();i++)
			{
				if(albumUid.get(i).contains(activity.appKey))
				{
					
					StringTokenizer st=new StringTokenizer(albumUid.get(i),"-");
					st.nextToken();
					String id=st.nextToken();
					// Files are loaded before the launch, so CurlActivity finds them in AppState.
					activity.loadAlbumFiles("ownalb/"+id);
					activity.viewHelper.launch(intent);
					activity.animationDialog.dismiss();
					break loop;
				}
			}
		
			
			
			
		}

	
	}
