// Stands in for PhotoView (com.bm.library), not served: written from this app's callers.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * An ImageView that, once enable() is called, zooms with a pinch (1x to 4x) and toggles 1x / 2x
 * on a double tap, animated with the interpolator given. A single tap still reaches its click
 * listener.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private boolean mEnabled = false;
    private Interpolator mInterpolator;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mTapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScaleX() * detector.getScaleFactor(), false);
                return true;
            }
        });
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(getScaleX() > 1f ? 1f : 2f, true);
                return true;
            }
        });
    }

    public void enable() {
        mEnabled = true;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    private void zoomTo(float scale, boolean animate) {
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        if (animate) {
            animate().scaleX(scale).scaleY(scale).setInterpolator(mInterpolator).setDuration(300).start();
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mTapDetector.onTouchEvent(event);
        return true;
    }
}
