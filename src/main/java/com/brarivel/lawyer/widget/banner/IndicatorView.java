/*
 * The setters only store values and do not redraw. setPages is what triggers a new measure and
 * draw, so settings made before Banner's next setPages call show up then. onMeasure and onDraw use
 * the same dotWidth and the same gap, the unselected diameter, so the drawn row fills the measured
 * width.
 */
package com.brarivel.lawyer.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Row of page dots for Banner. Radii are in dp; a ratio is a dot's width over its height, so 1 is
 * round and 3 a pill. Style 0 draws every dot round whatever the ratios; other styles use them.
 * Banner places it with getParams (bottom centre unless changed) and tells it the page count and
 * the current page.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private float mRadius = 3, mRatio = 1, mSelectedRadius = 3, mSelectedRatio = 1;
    /**
     * mStyle starts at 0, so dots are round until another style is set.
     */
    private int mStyle, mColor = Color.GRAY, mSelectorColor = Color.WHITE, mCount, mCurrent;
    private RelativeLayout.LayoutParams mParams;

    public IndicatorView(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    }

    public void setIndicatorRatio(float ratio) {
        mRatio = ratio;
    }

    public void setIndicatorRadius(float radius) {
        mRadius = radius;
    }

    public void setIndicatorSelectedRatio(float ratio) {
        mSelectedRatio = ratio;
    }

    public void setIndicatorSelectedRadius(float radius) {
        mSelectedRadius = radius;
    }

    public void setIndicatorStyle(int style) {
        mStyle = style;
    }

    public void setIndicatorColor(int color) {
        mColor = color;
    }

    public void setIndicatorSelectorColor(int color) {
        mSelectorColor = color;
    }

    public RelativeLayout.LayoutParams getParams() {
        return mParams;
    }

    public void setParams(RelativeLayout.LayoutParams params) {
        mParams = params;
        // Banner.setIndicator adds the view with getParams, so params set before that call take
        // effect there.
        setLayoutParams(params);
    }

    void setPages(int count, int current) {
        mCount = count;
        mCurrent = current;
        // The width changes with the count and with which dot is selected, hence a new layout and
        // not only a redraw.
        requestLayout();
        invalidate();
    }

    private float dotWidth(boolean selected) {
        float radius = selected ? mSelectedRadius : mRadius;
        // At density 2, radius 3 dp and ratio 3 with a non-zero style, the dot is 2 × 3 × 2 × 3 =
        // 36 px wide; with style 0 it is 12 px.
        return 2 * radius * mDensity * (mStyle == 0 ? 1 : selected ? mSelectedRatio : mRatio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < mCount; i++) {
            // Three round dots of 3 dp at density 2 measure 3 × 12 + 2 × 12 = 60 px.
            width += dotWidth(i == mCurrent) + (i > 0 ? 2 * mRadius * mDensity : 0);
        }
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(2 * Math.max(mRadius, mSelectedRadius) * mDensity));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        for (int i = 0; i < mCount; i++) {
            boolean selected = i == mCurrent;
            float radius = (selected ? mSelectedRadius : mRadius) * mDensity;
            // Each dot is centred vertically, so dots of different radii line up on the middle.
            float top = getHeight() / 2f - radius;
            mRect.set(x, top, x + dotWidth(selected), top + 2 * radius);
            mPaint.setColor(selected ? mSelectorColor : mColor);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            x = mRect.right + 2 * mRadius * mDensity;
        }
    }
}
