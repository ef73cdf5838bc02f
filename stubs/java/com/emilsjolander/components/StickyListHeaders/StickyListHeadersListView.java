// Stand-in for Emil Sjölander's StickyListHeaders StickyListHeadersListView: a ListView whose
// rows show their section's header above the first row of each section, and which draws the
// header of the top row's section pinned at the top while scrolling. Positions (clicks,
// getItemAtPosition) are those of the adapter given to setAdapter.
package com.emilsjolander.components.StickyListHeaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

public class StickyListHeadersListView extends ListView {

	private StickyListHeadersAdapter mAdapter;
	/** The pinned header: drawn in dispatchDraw, never attached. */
	private View mHeader;

	public StickyListHeadersListView(Context context) {
		super(context);
	}

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(StickyListHeadersAdapter adapter) {
		mAdapter = adapter;
		mHeader = null;
		super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int first = getFirstVisiblePosition();
		if (mAdapter == null || getChildCount() == 0 || first >= mAdapter.getCount())
			return;

		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		mHeader = mAdapter.getHeaderView(first, mHeader, this);
		// A TextView reused after layout needs layout params to take new text.
		if (mHeader.getLayoutParams() == null)
			mHeader.setLayoutParams(generateDefaultLayoutParams());
		mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mHeader.layout(0, 0, width, mHeader.getMeasuredHeight());

		// The next section's first row pushes the pinned header up as it reaches it.
		int top = getPaddingTop();
		long headerId = mAdapter.getHeaderId(first);
		for (int i = 1; i < getChildCount() && first + i < mAdapter.getCount(); i++) {
			if (mAdapter.getHeaderId(first + i) != headerId) {
				top = Math.min(top, getChildAt(i).getTop() - mHeader.getHeight());
				break;
			}
		}

		canvas.save();
		canvas.translate(getPaddingLeft(), top);
		mHeader.draw(canvas);
		canvas.restore();
	}

	/** A list row: the section's header when the row starts a section, then the item. */
	private static class Fila extends LinearLayout {
		View header;
		View item;

		Fila(Context context) {
			super(context);
			setOrientation(LinearLayout.VERTICAL);
		}
	}

	/** One row a position of the wrapped adapter, each holding the item and, if due, its header. */
	private class WrapperAdapter extends BaseAdapter {
		private final StickyListHeadersAdapter mDelegate;

		WrapperAdapter(StickyListHeadersAdapter delegate) {
			mDelegate = delegate;
			delegate.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		@Override
		public int getCount() {
			return mDelegate.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mDelegate.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mDelegate.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return mDelegate.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return mDelegate.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return mDelegate.getViewTypeCount();
		}

		@Override
		public boolean isEnabled(int position) {
			return mDelegate.isEnabled(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Fila fila = convertView == null ? new Fila(getContext()) : (Fila) convertView;
			fila.removeAllViews();
			if (position == 0 || mDelegate.getHeaderId(position) != mDelegate.getHeaderId(position - 1)) {
				fila.header = mDelegate.getHeaderView(position, fila.header, parent);
				fila.addView(fila.header);
			}
			fila.item = mDelegate.getView(position, fila.item, parent);
			fila.addView(fila.item);
			return fila;
		}
	}
}
