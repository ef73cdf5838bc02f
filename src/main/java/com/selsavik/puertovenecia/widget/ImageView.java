package com.selsavik.puertovenecia.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own ImageView, used for the banner pages; it behaves as android.widget.ImageView.
 */
public class ImageView extends android.widget.ImageView {

	public ImageView(Context context) {
		super(context);
	}

	public ImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
