/*
 * Stand-in for the page-curl renderer, which is not rebuilt here: a plain view that shows the
 * current page's front texture flat, with no curl. A touch on the right half turns to the next
 * page, on the left half back to the one before.
 */
package com.welnoza.Curlview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CurlView extends View {

	public interface PageProvider {
		int getPageCount();

		void fillPage(CurlPage page, int width, int height, int index);
	}

	public interface SizeChangedObserver {
		void onSizeChanged(int width, int height);
	}

	private PageProvider pageProvider;
	private SizeChangedObserver sizeChangedObserver;
	private int currentIndex;
	private int viewMode = 1;
	private final RectF margins = new RectF();

	public CurlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageProvider(PageProvider pageProvider) {
		this.pageProvider = pageProvider;
		invalidate();
	}

	public void setSizeChangedObserver(SizeChangedObserver observer) {
		sizeChangedObserver = observer;
	}

	public void setCurrentIndex(int index) {
		int last = pageProvider == null ? 0 : pageProvider.getPageCount() - 1;
		currentIndex = Math.max(0, Math.min(index, last));
		invalidate();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setViewMode(int viewMode) {
		this.viewMode = viewMode;
	}

	public void setMargins(float left, float top, float right, float bottom) {
		margins.set(left, top, right, bottom);
	}

	/**
	 * Both lifecycle calls do nothing in this stub, which is a plain View; the curl renderer is a
	 * GLSurfaceView, whose onPause and onResume stop and restart its render thread.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (sizeChangedObserver != null) {
			sizeChangedObserver.onSizeChanged(w, h);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			setCurrentIndex(currentIndex + (event.getX() > getWidth() / 2f ? 1 : -1));
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pageProvider == null || currentIndex >= pageProvider.getPageCount()) {
			return;
		}
		// In two-page mode the page takes the right half, as an open book's right-hand page
		float left = viewMode == 2 ? getWidth() / 2f : 0;
		float width = getWidth() - left;
		RectF rect = new RectF(left + width * margins.left, getHeight() * margins.top,
				getWidth() - width * margins.right, getHeight() * (1 - margins.bottom));
		if (rect.width() < 1 || rect.height() < 1) {
			return;
		}
		CurlPage page = new CurlPage();
		pageProvider.fillPage(page, (int) rect.width(), (int) rect.height(), currentIndex);
		canvas.drawBitmap(page.front, null, rect, null);
	}
}
