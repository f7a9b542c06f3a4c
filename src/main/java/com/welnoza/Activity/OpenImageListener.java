/*
 * Click handler that opens Ownimgopen for the app key and an album id. Offline, the id comes from
 * the stored uid list. Online, it comes from the pictures already loaded, and a toast replaces the
 * launch when there are none.
 */
package com.welnoza.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.StringTokenizer;

 class OpenImageListener implements View.OnClickListener {

	final Ownalbum_activity activity;

	OpenImageListener(Ownalbum_activity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		
		// Offline, the list stored on the device stands in for the loaded pictures.
		if(!activity.isOnline()){
			
		
		
			ArrayList<String> albumUid = activity.loadList("uidlist");
			// Only the first entry containing the key is used, and with no match nothing opens.
			loop:for(int i=0;i<albumUid.size();i++)
			{
				
				if(albumUid.get(i).contains(activity.appKey))
				{
					// entries are stored as "uid-albumId"
					StringTokenizer st=new StringTokenizer(albumUid.get(i),"-");
					st.nextToken();
					String albumid=st.nextToken();
					Intent intent = new Intent(activity,Ownimgopen.class);
					intent.putExtra("uid", activity.appKey);
					intent.putExtra("id", albumid);
					activity.viewHelper.launch(intent);
					break loop;
				}
			}
		}else{
		// The online branch never reads the stored list.
		if(activity.pictures.size()==0)
		{
			Toast.makeText(activity, "NO IMAGE AVAILABLE", Toast.LENGTH_SHORT).show();
		}else{
			Intent intent = new Intent(activity,Ownimgopen.class);
			intent.putExtra("uid", activity.appKey);
			// Online, the album id of the loaded pictures is sent.
			intent.putExtra("id", activity.pictureAlbumId);
			activity.viewHelper.launch(intent);
			
			
		}
		
		}
	}

}
