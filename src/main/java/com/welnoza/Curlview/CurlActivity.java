/*
 * Full-screen page-curl viewer over the images in AppState.imagePaths, with music. onCreate picks
 * the music source, sets up the CurlView and starts a PageLoader thread. BitmapPageProvider
 * decodes every image up front and reports progress, then shows the view and, in slideshow mode,
 * starts the timer and music. Each page carries two images, front and mirrored back. A size
 * observer switches between one and two pages. The lifecycle methods pause, resume and release the
 * player and cancel the timer.
 */
package com.welnoza.Curlview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;

import com.welnoza.R;
import app.core.util.AppState;

public class CurlActivity extends Activity{

	String mediaPath;
	MediaPlayer player;
	CurlView curlView;
	ProgressBar progressBar;
	
	/**
	 * Stays null unless slideshow mode, which is why each cancel is guarded.
	 */
	CountDownTimer slideshowTimer = null;
	
	@Override
	public void onBackPressed() {
		player.stop();
		super.onBackPressed();
		if(slideshowTimer != null)
			slideshowTimer.cancel();
		
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_album);
		
		mediaPath = AppState.audioPath;
		 
		// Picks between the bundled raw resource and the Uri held in mediaPath.
		if(mediaPath ==""){
			player = MediaPlayer.create(this, R.raw.demo);
		}else{
		
         player = MediaPlayer.create(this, Uri.parse(mediaPath));
		}

		curlView = (CurlView)findViewById(R.id.curl);
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		  progressBar.setProgress(0);
		 progressBar.setVisibility(View.VISIBLE);
		 
		 // The no-argument Handler binds to the looper of the thread running onCreate, the main
		 // thread.
		 Handler handler = new Handler();
		
		curlView.setSizeChangedObserver(new SizeChangedHandler());
		
		curlView.setCurrentIndex(0);
		
		curlView.setBackgroundColor(0xFF000000);

		
		
		// One five-second span per two images, plus one. With 7 images: (7/2 + 1) * 5000 = (3 + 1)
		// * 5000 = 20000 ms.
		int timeToCount = ((AppState.imagePaths.size()/2) + 1) * 5000;
		
		if(AppState.slideshow){
		slideshowTimer = new SlideshowTimer(this, timeToCount, 5000L) ;
		}
		// Started once the timer exists, since BitmapPageProvider may start it at once.
		 Thread th = new Thread(new PageLoader(this, handler));
		    th.start();
	}
	
	/**
	 * Landscape shows two pages, with top and bottom margins fitted to the first image. Portrait
	 * shows one page with 0.1 margins on each side.
	 */
	private class SizeChangedHandler implements CurlView.SizeChangedObserver {
		@Override
		public void onSizeChanged(int w, int h) {
			if (w > h) {
				curlView.setViewMode(2);
				DisplayMetrics displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				int width = displayMetrics.widthPixels;
				int height = displayMetrics.heightPixels;
				// Decoded at full size only to read its dimensions, so imagePaths must not be
				// empty here.
				Bitmap btmp = BitmapFactory.decodeFile(AppState.imagePaths.get(0));
				
				// two pages side by side
				int imgWidthtemp = btmp.getWidth() * 2;
				int imgHeighttemp = btmp.getHeight();

				float screenPercentagetemp0, screenPercentagetemp1;
				
				// When the screen is wider than the pair of images, both ratios are image over
				// screen. Otherwise they are screen over image.
				if(width > imgWidthtemp) {
					screenPercentagetemp0 = ((Float.valueOf(imgWidthtemp) * 100) / Float.valueOf(width));
					
					screenPercentagetemp1 = ((Float.valueOf(imgHeighttemp) * 100) / Float.valueOf(height));
					
				} else {
					
					screenPercentagetemp0 = ((Float.valueOf(width) * 100) / Float.valueOf(imgWidthtemp));

					
					screenPercentagetemp1 = ((Float.valueOf(height) * 100) / Float.valueOf(imgHeighttemp));
				}
				
				
				
				
				float scaledPercentagetemp0,scaledPercentagetemp1;
				
				
				if(screenPercentagetemp0 > screenPercentagetemp1) {
					scaledPercentagetemp0 = Float.valueOf(screenPercentagetemp1) * 100;
					scaledPercentagetemp1 = screenPercentagetemp0;
				} else {
					scaledPercentagetemp0 = Float.valueOf(screenPercentagetemp0) * 100;
					scaledPercentagetemp1 = screenPercentagetemp1;
				}
				
				// Screen 1920x1080, image 800x600: pair 1600 wide, ratios 83.33 and 55.56, scaled
				// 5555.6 and 83.33. The margin is (100 - 66.67) / 200 ≈ 0.167.
				float pageMargintemp = (100 - ((scaledPercentagetemp0 / scaledPercentagetemp1))) / 200;
				
				// Only top and bottom get a margin, while left and right stay zero.
				curlView.setMargins(0, pageMargintemp, 0, pageMargintemp);
			} else {
				curlView.setViewMode(1);
				curlView.setMargins(0.1f, 0.1f, 0.1f, 0.1f);
			}
		}

		
	}
	
	/**
	 * Holds one decoded drawable per image, and each curl page takes two consecutive images.
	 */
	class BitmapPageProvider implements CurlView.PageProvider {

		int pageCount = 0;
		private Drawable[] drawables;
		
		/**
		 * pages must not exceed imagePaths.size(), or get throws while decoding.
		 */
		public BitmapPageProvider(int pages) {
			
			pageCount = pages;
			drawables = new Drawable[pageCount];
			
			BitmapFactory.Options options= new BitmapFactory.Options();
			options.inDither=true;
			// Subsampling and the two-byte RGB_565 format shrink each bitmap, since every image
			// stays in memory together.
			options.inSampleSize=3;
			options.inPreferredConfig=Bitmap.Config.RGB_565;
			
			for (int i=0;i<pageCount;i++)
			{
				
				Bitmap btmp = BitmapFactory.decodeFile(AppState.imagePaths.get(i), options );
				drawables[i] = new BitmapDrawable(getResources(),btmp);
				Runtime.getRuntime().gc();
				
				// With 4 images, progress reads 25, 50, 75, 100.
				int j= Integer.valueOf((i+1)*100/pageCount);
                progressBar.setProgress(j);
				System.gc();
			}
			
			
			curlView.setVisibility(View.VISIBLE);
			// In slideshow mode, timer and music wait until every image is decoded.
			if(AppState.slideshow){
			slideshowTimer.start();	
			player.start();
			}
		}

		
		/**
		 * Centres drawable index on a white page. An image taller than the page is scaled to page
		 * height with its aspect kept. A 400x300 image on a 500x200 page becomes 266x200, with a
		 * left edge at 117. Width is never limited.
		 */
		private Bitmap createPageBitmap(int width, int height, int index) {
		
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(0xFFFFFFFF);
			Canvas canvas = new Canvas(bitmap);
			
			Drawable d = drawables[index];

			int margin = 0;
			int border = 0;
			// With margin and border both zero, the rect starts as the whole page.
			Rect r = new Rect(margin, margin, width - margin, height - margin);
			
			int imageWidth = d.getIntrinsicWidth();
			int imageHeight = d.getIntrinsicHeight();
			
			if(imageHeight > r.height() - 2 * border) {
				imageHeight = r.height() - 2 * border;
				imageWidth = d.getIntrinsicWidth() * imageHeight / d.getIntrinsicHeight();
			}
			
			r.left += ((r.width() - imageWidth) / 2) - border;
			r.right = r.left + imageWidth + 2 * border;
			r.top += ((r.height() - imageHeight) / 2) - border;
			r.bottom = r.top + imageHeight + 2 * border;
			
			Paint p = new Paint();
			p.setColor(0xFFC0C0C0);
			// The grey rect lies under the image and, with zero border, matches its bounds
			// exactly.
			canvas.drawRect(r, p);
			r.left += border;
			r.right -= border;
			r.top += border;
			r.bottom -= border;
			
			d.setBounds(r);
			d.draw(canvas);

			return bitmap;
		}
		
		@Override
		public int getPageCount() {
			// An odd image count leaves the last image on no page: 7 images give 3 pages.
			return (pageCount / 2);
		}
		
		@Override
		public void fillPage(CurlPage p, int pageWidth, int pageHeight, int index) {
			
			// Page 2 uses images 4 and 5.
			int idx = index * 2;
			
			if (idx < pageCount) {
				Bitmap front = createPageBitmap(pageWidth, pageHeight, idx);
				Bitmap back = createPageBitmap(pageWidth, pageHeight, idx + 1);
				
				// the back side is mirrored so it reads correctly once the page is turned
				Matrix matrix = new Matrix();
				matrix.preScale(-1.0f, 1.0f);
				
				back = Bitmap.createBitmap(back, 0, 0, back.getWidth(), back
						.getHeight(), matrix, true);
				
				p.setTexture(front, 1);
				p.setTexture(back, 2);
			}
		}
	}
	
	// Music that onPause stopped, for onResume to start again
	boolean musicPaused;
	
	@Override
	public void onPause() {
		super.onPause();
		// Read before pause, since a paused player no longer reports playing.
		musicPaused = player.isPlaying();
		player.pause();
	
		curlView.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		curlView.onResume();
		if(musicPaused){
		player.start();}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving by any way stops the slideshow and frees the music.
		if(slideshowTimer != null)
			slideshowTimer.cancel();
		player.release();
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// The current page index becomes the object retained across a configuration change.
		return curlView.getCurrentIndex();
	}

	

}
