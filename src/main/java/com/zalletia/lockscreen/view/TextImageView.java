/*
 * Draws one line of text centered in the view, with an optional drop shadow, using a single shared
 * Paint. The setters store the message, colors, size and shadow radius, and most of them call
 * invalidate so that onDraw repaints. onLayout caches the view size that onDraw centers against.
 * Each onDraw reapplies color, size and shadow to the paint before it measures the text bounds and
 * places the baseline.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class TextImageView extends View{

    /**
     * Cached in onLayout and zero until the first layout pass, so a draw before layout centers
     * against a 0 by 0 area.
     */
    private int mViewWidth;
    private int mViewHeight;

    private String message = "";
    private int mTextColor = 0xffcb50d0;
    private int mTextShadowColor = 0xffcb50d0;
    private float mTextShadowRadius = 5.0f;
    private int mTextSize = 100;
    private boolean isShadow = false;

    /**
     * The background rect and the text share this paint, so onDraw has to restore the text color
     * after drawing the rect.
     */
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);


    public void setMessage(String message) {
        this.message = message;
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        invalidate();
    }

    public void setTextShadowColor(int textShadowColor) {
        mTextShadowColor = textShadowColor;
        invalidate();
    }

    public void setTextShadowRadius(float textShadowRadius) {
        mTextShadowRadius = textShadowRadius;
        invalidate();
    }

    /**
     * Read only in onDraw, so the change shows on the next redraw.
     */
    public void setShadow(boolean isShadow) {
        this.isShadow = isShadow;
    }

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mViewWidth = getWidth();
        mViewHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is painted with a fully transparent color.
        mTextPaint.setColor(Color.TRANSPARENT);
        canvas.drawRect(0, 0, mViewWidth, mViewHeight, mTextPaint);
        // Restores the text color because the rect just left this paint transparent.
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        if (isShadow) {
            mTextPaint.setShadowLayer(mTextShadowRadius, 3.0f, 3.0f, mTextShadowColor);
        } else {
            mTextPaint.clearShadowLayer();
        }
        Rect rect = new Rect();
        // message must not be null, since its length is taken here. An empty string gives an empty
        // bounds rect, which puts the text origin at the view midpoint.
        mTextPaint.getTextBounds(message, 0, message.length(), rect);
        float messageWidth = rect.width();
        float messageHeight = rect.height();
        // Example: a width of 300 and a text width of 180 give x = 60. A height of 200 and a text
        // height of 70 give a baseline of y = 100 + 35 = 135. mViewHeight/2 uses integer division,
        // so an odd height of 201 gives 100.
        float x = (mViewWidth-messageWidth)/2;
        float y = (mViewHeight/2+messageHeight/2);
        canvas.drawText(message, x, y, mTextPaint);
    }
}
