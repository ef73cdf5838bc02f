package com.selsavik.puertovenecia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places its children left to right, each row as tall as its tallest child, and starts a new row
 * when the next child does not fit in the width left.
 */
public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int modo = MeasureSpec.getMode(widthMeasureSpec);
		int limite = modo == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

		int x = 0, altoFila = 0, alto = 0, ancho = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View hijo = getChildAt(i);
			if (hijo.getVisibility() == GONE) continue;
			measureChild(hijo, widthMeasureSpec, heightMeasureSpec);
			int w = hijo.getMeasuredWidth(), h = hijo.getMeasuredHeight();
			// Nueva fila si no cabe, salvo que la fila esté vacía
			if (x > 0 && x + w > limite) {
				alto += altoFila;
				x = 0;
				altoFila = 0;
			}
			x += w;
			altoFila = Math.max(altoFila, h);
			ancho = Math.max(ancho, x);
		}
		alto += altoFila;

		setMeasuredDimension(
				resolveSize(ancho + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(alto + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Same walk as onMeasure, over the width actually given.
		int limite = r - l - getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), altoFila = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View hijo = getChildAt(i);
			if (hijo.getVisibility() == GONE) continue;
			int w = hijo.getMeasuredWidth(), h = hijo.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > limite) {
				y += altoFila;
				x = getPaddingLeft();
				altoFila = 0;
			}
			hijo.layout(x, y, x + w, y + h);
			x += w;
			altoFila = Math.max(altoFila, h);
		}
	}
}
