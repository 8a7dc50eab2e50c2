/*
 * Keeps one self-reposting Runnable as the only auto-play timer. restartAutoPlay clears it and,
 * when auto play is on and the view is attached, schedules it again; setAutoPlay, attaching and
 * the end of a touch all call it, while a touch start or detaching only clears it. Page changes
 * reach the indicator and the outer listener through the single callback registered in the
 * constructor, so the indicator follows both swipes and auto turns.
 */
package com.brarivel.lawyer.widget.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Image carousel: a full-size ViewPager2 with an optional IndicatorView on top. With auto play on,
 * it turns to the next page every 3 s while attached and not touched; the turn takes the pager
 * scroll duration, and the last page returns to the first.
 */
public class Banner extends RelativeLayout {

    /**
     * Milliseconds between turns, and also the wait before the first turn after each restart.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager2 mPager;
    /**
     * Set on the pager once; addPageTransformer adds to it, so transformers accumulate and none
     * replaces another.
     */
    private final CompositePageTransformer mTransformers = new CompositePageTransformer();
    private IndicatorView mIndicator;
    private ViewPager2.OnPageChangeCallback mOuterListener;
    private boolean mAutoPlay;
    private long mScrollDuration = 500;

    private final Runnable mAutoTurn = new Runnable() {
        @Override
        public void run() {
            turnToNextPage();
            // Reposted even when the turn did nothing, such as with one page, so the timer keeps
            // running until removeCallbacks.
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        mPager.setPageTransformer(mTransformers);
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOuterListener != null) {
                    mOuterListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is updated before the outer listener hears of the page.
                updateIndicator();
                if (mOuterListener != null) {
                    mOuterListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOuterListener != null) {
                    mOuterListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isAutoPlay() {
        return mAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        // Turning it on while detached schedules nothing yet; onAttachedToWindow starts it.
        restartAutoPlay();
    }

    public int getOrientation() {
        return mPager.getOrientation();
    }

    public void setOrientation(int orientation) {
        mPager.setOrientation(orientation);
    }

    public void setPagerScrollDuration(long duration) {
        // Used by later fake drags only; the jump from the last page to the first is
        // setCurrentItem's own smooth scroll.
        mScrollDuration = duration;
    }

    public void addPageTransformer(ViewPager2.PageTransformer transformer) {
        mTransformers.addTransformer(transformer);
    }

    public void setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        mOuterListener = listener;
    }

    public void setIndicator(IndicatorView indicator) {
        // The old indicator is removed first so two indicators do not stack.
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        addView(indicator, indicator.getParams());
        updateIndicator();
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mPager.setAdapter(adapter);
        // Only notifyDataSetChanged refreshes the dots; item-range notifications leave them as
        // they are.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateIndicator();
            }
        });
        updateIndicator();
    }

    private int getPageCount() {
        RecyclerView.Adapter<?> adapter = mPager.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void updateIndicator() {
        if (mIndicator != null) {
            mIndicator.setPages(getPageCount(), mPager.getCurrentItem());
        }
    }

    private void restartAutoPlay() {
        // Removing first keeps at most one pending turn, however often this is called.
        removeCallbacks(mAutoTurn);
        if (mAutoPlay && isAttachedToWindow()) {
            postDelayed(mAutoTurn, AUTO_PLAY_INTERVAL);
        }
    }

    /**
     * A fake drag across one page, so the turn takes mScrollDuration; ViewPager2's own smooth
     * scroll has no settable duration.
     */
    private void turnToNextPage() {
        int count = getPageCount();
        if (count < 2 || mPager.isFakeDragging()) {
            return;
        }
        if (mPager.getCurrentItem() >= count - 1) {
            mPager.setCurrentItem(0, true);
            return;
        }
        boolean horizontal = mPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
        int distance = horizontal ? mPager.getWidth() : mPager.getHeight();
        // Width or height is 0 before layout, and beginFakeDrag returns false when a drag cannot
        // start; both cases skip this turn.
        if (distance == 0 || !mPager.beginFakeDrag()) {
            return;
        }
        // An array so the listener can keep the previous animated value.
        float[] dragged = {0};
        ValueAnimator animator = ValueAnimator.ofFloat(0, distance);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The delta is negative, which moves toward the next page: with a width of 1080 the
            // steps add up to -1080, exactly one page over mScrollDuration.
            mPager.fakeDragBy(dragged[0] - value);
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ends the drag so the pager settles on the page it has been moved to.
                mPager.endFakeDrag();
            }
        });
        animator.setDuration(mScrollDuration).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A touch on any child, the indicator included, pauses auto play; lifting or cancelling it
        // restarts the full 3 s wait.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoTurn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before detaching so no turn runs on a detached view.
        removeCallbacks(mAutoTurn);
        super.onDetachedFromWindow();
    }
}
