/*
 * Stand-in for com.meg7.widget.SvgImageView (the "CustomShapeImageView" library). No registry
 * serves that library, so this file takes its place. Written from EditImageFragment's use: an
 * ImageView whose picture is cut to the shape drawn by an SVG raw resource. The shape is rendered
 * with androidsvg (com.caverock:androidsvg:1.4); only its coverage (alpha) counts, not its colour.
 * Without a shape the view draws like a plain ImageView.
 */
package com.meg7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class SvgImageView extends ImageView {

    private SVG mSvg;

    /**
     * Composites the picture's layer onto the shape, keeping the picture only where the shape is.
     */
    private final Paint mSrcInPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SvgImageView(Context context) {
        this(context, null);
    }

    public SvgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSrcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * Loads the shape from res/raw. A file that does not parse leaves the picture uncut.
     */
    public void setSvgRawResourceId(int svgRawResourceId) {
        try {
            mSvg = SVG.getFromResource(getContext(), svgRawResourceId);
            // The file's own width and height would fix the shape at that size; 100% fits it to the view.
            mSvg.setDocumentWidth("100%");
            mSvg.setDocumentHeight("100%");
        } catch (SVGParseException e) {
            e.printStackTrace();
            mSvg = null;
        }
        invalidate();
    }

    /**
     * A cut picture leaves see-through corners, so the view is not opaque once it has a shape;
     * the drawing cache then keeps its alpha channel instead of painting the corners black.
     */
    @Override
    public boolean isOpaque() {
        return mSvg == null && super.isOpaque();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSvg == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        // The shape goes into an offscreen layer, scaled into the view (aspect kept, centred).
        int shapeLayer = canvas.saveLayer(bounds, null);
        mSvg.renderToCanvas(canvas, bounds);
        // The picture is drawn in a second layer that lands on the shape with SRC_IN.
        int pictureLayer = canvas.saveLayer(bounds, mSrcInPaint);
        super.onDraw(canvas);
        canvas.restoreToCount(pictureLayer);
        canvas.restoreToCount(shapeLayer);
    }
}
