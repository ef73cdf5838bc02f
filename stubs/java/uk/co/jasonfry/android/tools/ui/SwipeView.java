// Stand-in for Jason Fry's android tools SwipeView: a HorizontalScrollView whose pages, each as
// wide as the view, sit in one horizontal LinearLayout; a drag or fling ends on the next or
// previous page (one page a swipe) and the change goes to the listener and the PageControl.
package uk.co.jasonfry.android.tools.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SwipeView extends HorizontalScrollView {

	public interface OnPageChangedListener {
		void onPageChanged(int oldPage, int newPage);
	}

	private LinearLayout mChildContainer;
	private OnPageChangedListener mOnPageChangedListener;
	private PageControl mPageControl;
	private int mCurrentPage = 0;
	private int mTouchSlop;
	private float mDownX;

	public SwipeView(Context context) {
		super(context);
		init(context);
	}

	public SwipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setHorizontalScrollBarEnabled(false);
		mChildContainer = new LinearLayout(context);
		mChildContainer.setOrientation(LinearLayout.HORIZONTAL);
		// The one direct child; pages go into it through addView(View).
		super.addView(mChildContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Adds a page at the end. */
	@Override
	public void addView(View page) {
		mChildContainer.addView(page, new LinearLayout.LayoutParams(getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
		if (mPageControl != null)
			mPageControl.setPageCount(getPageCount());
	}

	public LinearLayout getChildContainer() {
		return mChildContainer;
	}

	public int getPageCount() {
		return mChildContainer.getChildCount();
	}

	public void setOnPageChangedListener(OnPageChangedListener listener) {
		mOnPageChangedListener = listener;
	}

	public void setPageControl(PageControl pageControl) {
		mPageControl = pageControl;
		pageControl.setPageCount(getPageCount());
		pageControl.setCurrentPage(mCurrentPage);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Pages added before the first layout had no width yet: each page is as wide as the view.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		for (int i = 0; i < mChildContainer.getChildCount(); i++)
			mChildContainer.getChildAt(i).getLayoutParams().width = width;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Every gesture's down passes here, whether the pages or this view handle it.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
			mDownX = ev.getX();
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN)
			mDownX = ev.getX();
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)
			return super.onTouchEvent(ev);

		// Ends the scroll view's drag without its fling, then snaps to a page.
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();

		// A finger moved left past the touch slop goes to the next page, right to the previous.
		float dx = mDownX - ev.getX();
		int page = mCurrentPage;
		if (action == MotionEvent.ACTION_UP && dx > mTouchSlop)
			page++;
		else if (action == MotionEvent.ACTION_UP && dx < -mTouchSlop)
			page--;
		scrollToPage(page);
		return true;
	}

	private void scrollToPage(int page) {
		page = Math.max(0, Math.min(page, getPageCount() - 1));
		smoothScrollTo(page * getWidth(), 0);
		if (page != mCurrentPage) {
			int oldPage = mCurrentPage;
			mCurrentPage = page;
			if (mPageControl != null)
				mPageControl.setCurrentPage(page);
			if (mOnPageChangedListener != null)
				mOnPageChangedListener.onPageChanged(oldPage, page);
		}
	}
}
