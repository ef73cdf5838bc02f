package com.selsavik.puertovenecia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * A sidebar (first child) lying under the content (second child). Opening slides the content to
 * the right by the sidebar's width to show it, closing slides it back; the listener hears each
 * move once it ends. While open, a touch on the content goes to the listener first.
 */
public class AnimationLayout extends ViewGroup {

	public interface Listener {
		void onSidebarOpened();
		void onSidebarClosed();
		/** True consumes the touch, so the content does not get it. */
		boolean onContentTouchedWhenOpening();
	}

	private static final int DURACION = 250;
	/** Part of the width the sidebar takes. */
	private static final float ANCHO_SIDEBAR = 0.75f;

	private View mSidebar;
	private View mContent;
	private Listener mListener;
	private boolean mOpened = false;
	private boolean mMoving = false;
	/** Set while the rest of a gesture consumed by the listener is swallowed. */
	private boolean mConsumiendo = false;

	public AnimationLayout(Context context) {
		super(context);
	}

	public AnimationLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mSidebar = getChildAt(0);
		mContent = getChildAt(1);
		// Hidden while closed, so it neither shows through the content nor takes its touches.
		mSidebar.setVisibility(View.INVISIBLE);
	}

	public void setListener(Listener listener) {
		mListener = listener;
	}

	public void toggleSidebar() {
		if (mOpened) {
			closeSidebar();
		} else {
			openSidebar();
		}
	}

	private void openSidebar() {
		if (!mOpened && !mMoving) {
			mSidebar.setVisibility(View.VISIBLE);
			mover(true);
		}
	}

	public void closeSidebar() {
		if (mOpened && !mMoving) {
			mover(false);
		}
	}

	private void mover(final boolean abrir) {
		final int desplazamiento = abrir ? mSidebar.getWidth() : -mSidebar.getWidth();
		Animation a = new TranslateAnimation(0, desplazamiento, 0, 0);
		a.setDuration(DURACION);
		a.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				mMoving = false;
				mOpened = abrir;
				// The content is moved for real where the animation left it; onLayout keeps it
				// there from mOpened.
				mContent.clearAnimation();
				mContent.offsetLeftAndRight(desplazamiento);
				requestLayout();
				if (abrir) {
					if (mListener != null) mListener.onSidebarOpened();
				} else {
					mSidebar.setVisibility(View.INVISIBLE);
					if (mListener != null) mListener.onSidebarClosed();
				}
			}
		});
		mMoving = true;
		mContent.startAnimation(a);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int ancho = MeasureSpec.getSize(widthMeasureSpec);
		int alto = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(ancho, alto);
		mSidebar.measure(MeasureSpec.makeMeasureSpec((int) (ancho * ANCHO_SIDEBAR), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(alto, MeasureSpec.EXACTLY));
		mContent.measure(MeasureSpec.makeMeasureSpec(ancho, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(alto, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int alto = b - t;
		mSidebar.layout(0, 0, mSidebar.getMeasuredWidth(), alto);
		int x = mOpened ? mSidebar.getMeasuredWidth() : 0;
		mContent.layout(x, 0, x + mContent.getMeasuredWidth(), alto);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only a touch that starts on the content while the sidebar is open.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && mOpened && !mMoving && mListener != null
				&& ev.getX() >= mContent.getLeft()) {
			mConsumiendo = mListener.onContentTouchedWhenOpening();
			return mConsumiendo;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean consumido = mConsumiendo;
		int accion = ev.getAction();
		if (accion == MotionEvent.ACTION_UP || accion == MotionEvent.ACTION_CANCEL) {
			mConsumiendo = false;
		}
		return consumido;
	}
}
