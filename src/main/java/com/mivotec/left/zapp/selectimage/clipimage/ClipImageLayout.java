/*
 * Overlays a dimmed shade with a bordered square window on a full-size CENTER_CROP ImageView, and
 * crops the image to that window. frame() alone gives the window's geometry to both dispatchDraw
 * and clip(), so what is shown and what is cut match.
 */
package com.mivotec.left.zapp.selectimage.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows an image under a square frame (20 dp in from the sides, centred); clip() returns the part
 * of the image inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {

    private final ImageView mImage;
    private final int mPadding;
    private final Paint mShade = new Paint();
    private final Paint mBorder = new Paint();

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 20 dp in pixels, e.g. 60 px at density 3.
        mPadding = (int) (20 * getResources().getDisplayMetrics().density);
        mShade.setColor(0x99000000);
        mBorder.setColor(Color.WHITE);
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setStrokeWidth(2);
    }

    public ImageView getImage() {
        return mImage;
    }

    private Rect frame() {
        // The side is the width less both paddings, capped by the height. For example, 1080x1600
        // with 60 px padding gives min(960, 1600) = 960, left (1080-960)/2 = 60 and top
        // (1600-960)/2 = 320.
        int size = Math.min(getWidth() - 2 * mPadding, getHeight());
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    public Bitmap clip() {
        // Only the ImageView is drawn here, so the shade and border stay out of the result. It
        // needs a laid-out view, as a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mImage.draw(new Canvas(whole));
        Rect frame = frame();
        return Bitmap.createBitmap(whole, frame.left, frame.top, frame.width(), frame.height());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the shade and border land on top of the image; the four
        // rects cover above, below, left and right of the window without overlapping.
        super.dispatchDraw(canvas);
        Rect frame = frame();
        canvas.drawRect(0, 0, getWidth(), frame.top, mShade);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mShade);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mShade);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mShade);
        canvas.drawRect(frame, mBorder);
    }
}
