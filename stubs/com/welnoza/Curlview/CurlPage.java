/*
 * Stand-in for the page-curl renderer's page, which is not rebuilt here: it only keeps the
 * textures that the page provider gives it, side 1 the front and side 2 the back.
 */
package com.welnoza.Curlview;

import android.graphics.Bitmap;

public class CurlPage {
	Bitmap front;
	Bitmap back;

	public void setTexture(Bitmap texture, int side) {
		if (side == 1) {
			front = texture;
		} else {
			back = texture;
		}
	}
}
