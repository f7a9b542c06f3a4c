/*
 * Click handler that saves the selected album. It collects the photo URLs of album photos whose
 * album id matches the selected album and publishes them through AppState. It copies the matching
 * pictures, matched by mid, into new PhotoItems and then starts the activity's DownloadTask, with
 * the download dialog closed before and after.
 */
package com.welnoza.Activity;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.core.model.PhotoItem;
import app.core.util.AppState;

 class SaveAlbumListener implements View.OnClickListener {
    
             final Ownalbum_activity activity;

	SaveAlbumListener(Ownalbum_activity activity) {
		
		this.activity = activity;
	}


	@Override
	public void onClick(View arg0) {
		activity.downloadDialog.dismiss();
		// New lists on each click, so nothing from an earlier selection carries over.
		activity.photoUrls = new ArrayList<String>();
		activity.picItems = new ArrayList<PhotoItem>();
		for(int i=0;i<activity.albumPhotos.size();i++){
			
			// selectedIndex must be a valid index into albums, or get throws before anything is
			// saved.
			if(activity.albumPhotos.get(i).getAlbumId().equals(activity.albums.get(activity.selectedIndex).getId())){
				activity.photoUrls.add(activity.albumPhotos.get(i).getPhoto());
				
			}
		}
		// Photos of other albums are passed over; a toast tells only of an album without photos.
		if(activity.photoUrls.isEmpty()){
			// The method carries on after the toast, so an empty list is still published and the
			// task still runs.
			Toast.makeText(activity, "opps!!", Toast.LENGTH_SHORT).show();
		}
		
		// AppState holds this same list object, not a copy.
		AppState.photoUrls =activity.photoUrls;
		
		for(int i=0;i<activity.pictures.size();i++){
			
			if(activity.pictures.get(i).getMid().equals(activity.albums.get(activity.selectedIndex).getId())){
				// Each match becomes a new PhotoItem with id, both photos, type and mid copied
				// over.
				PhotoItem item = new PhotoItem();
				item.setId(activity.pictures.get(i).getId());
				item.setPhoto1(activity.pictures.get(i).getPhoto1());
				item.setPhoto2(activity.pictures.get(i).getPhoto2());
				item.setType(activity.pictures.get(i).getType());
				item.setMid(activity.pictures.get(i).getMid());
				activity.picItems.add(item);
			}
		}
		
		// The task records the key in savelist once all is saved.
		activity.new DownloadTask().execute(new String[]{""});
		
		
		activity.downloadDialog.dismiss();
	}

}
