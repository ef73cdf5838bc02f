// Stand-in for Jason Fry's android tools PageControl: a row of dots, one a page, the current
// page's dot white and the others grey.
package uk.co.jasonfry.android.tools.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Rebuilds one 8dp oval dot per page on setPageCount, then colours the dot at the stored current
 * index white and the rest grey.
 */
public class PageControl extends LinearLayout {

	private static final int COLOR_CURRENT = Color.WHITE;
	private static final int COLOR_OTHER = Color.GRAY;

	private int mCurrentPage = 0;

	public PageControl(Context context) {
		super(context);
	}

	public PageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int pageCount) {
		removeAllViews();
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < pageCount; i++) {
			View dot = new View(getContext());
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			dot.setBackground(shape);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, size / 2, size / 2, size / 2);
			addView(dot, params);
		}
		setCurrentPage(mCurrentPage);
	}

	public void setCurrentPage(int currentPage) {
		mCurrentPage = currentPage;
		for (int i = 0; i < getChildCount(); i++)
			((GradientDrawable) getChildAt(i).getBackground()).setColor(i == currentPage ? COLOR_CURRENT : COLOR_OTHER);
	}
}
