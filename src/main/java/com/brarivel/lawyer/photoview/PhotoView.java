package com.brarivel.lawyer.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that zooms with a two-finger pinch, from 1x up to 4x around the fingers. While zoomed
 * it draws through a matrix; back at 1x, or with a new drawable, it returns to its own scale type.
 * A gesture that used two fingers is not delivered as a click.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mDetector;
    /** The scale type in use before zooming; null while not zoomed. */
    private ScaleType mFitType;
    private float mScale = 1f;
    private boolean mMultiTouch;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (mFitType == null) {
                    mFitType = getScaleType();
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                float factor = Math.max(1f / mScale, Math.min(MAX_SCALE / mScale, detector.getScaleFactor()));
                mScale *= factor;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (mScale <= 1.001f) {
                    resetZoom();
                } else {
                    setImageMatrix(mMatrix);
                }
                return true;
            }
        });
    }

    private void resetZoom() {
        if (mFitType != null) {
            setScaleType(mFitType);
            mFitType = null;
        }
        mScale = 1f;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from the super constructor, before mMatrix exists.
        if (mMatrix != null) {
            resetZoom();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mMultiTouch = false;
        }
        mDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1) {
            mMultiTouch = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mMultiTouch) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.onTouchEvent(event);
        return true;
    }
}
