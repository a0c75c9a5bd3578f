/*
 * Draws a 3-by-3 grid of point images and lets one touch gesture pick points in the order the
 * finger crosses them. Picked points are joined with lines, and on release their indices go to the
 * listener as a digit string. Line width, alpha, colour and image choice come from stored
 * preferences at construction; the setters change them later and redraw. A listener that calls
 * markError inside onComplete keeps the pattern shown in red until the posted clear runs;
 * otherwise the pattern is cleared right after the callback. In line-setting mode the sample
 * pattern takes the place of an empty selection.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.utils.FileHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.utils.Utils;

import java.util.ArrayList;

/**
 * 描述：九宫格解锁视图，点按0..8排列，滑过的点依次选中，抬起时把选中点的序号拼成字符串回调
 */
public class LocusPassWordView extends View {

    /**
     * 设置线条时显示的示例图案
     */
    private static final int[] SAMPLE_PASSWORD = new int[]{0, 1, 2, 4, 6, 7, 8};

    /**
     * Picked indices in pick order; selectPoint checks contains, so no index repeats.
     */
    private final ArrayList<Integer> mSelected = new ArrayList<>();
    /**
     * Point centres indexed 0..8 row by row, so index 4 is the middle; set in onSizeChanged and
     * zero until then.
     */
    private final float[] mCenterX = new float[9];
    private final float[] mCenterY = new float[9];
    /**
     * Used both as the drawn half-size of each point image and as the touch hit radius.
     */
    private float mRadius;
    private float mMoveX;
    private float mMoveY;
    private boolean isMoving;
    private boolean isError;
    private boolean isTouchEnable = true;
    private boolean isLineSetView;

    private Bitmap mNormalImage;
    private Bitmap mFocusImage;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mLineWidth;
    private int mLineAlpha;
    private int mLineColor;

    private OnCompleteListener mCompleteListener;

    /**
     * Posted by markError. markError, clearPassword and ACTION_DOWN all remove it first, so an old
     * post cannot wipe a newer pattern.
     */
    private final Runnable mClearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPassword();
        }
    };

    public LocusPassWordView(Context context) {
        this(context, null);
    }

    public LocusPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        mLineWidth = helper.getInt(AppSpContact.PASSWORD_LINE_WIDTH, 8);
        mLineAlpha = helper.getInt(AppSpContact.PASSWORD_LINE_ALPHA, 255);
        // The stored value is an index into the colour plate (default 13), resolved to a colour
        // here; setLineColor takes the colour itself.
        mLineColor = getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[helper.getInt(AppSpContact.PASSWORD_LINE_COLOR, 13)]);
        setTextImage(helper.getBoolean(AppSpContact.IS_PASSWORD_MSG, false));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 为true时点用文字图片，否则用图片
     */
    public void setTextImage(boolean isTextImage) {
        if (isTextImage) {
            mNormalImage = loadImage(AppContact.LOCK_NORMAL_TEXT_IMAGE_PATH, R.drawable.ic_img_text_default_left_image);
            mFocusImage = loadImage(AppContact.LOCK_FOCUS_TEXT_IMAGE_PATH, R.drawable.ic_img_text_default_right_image);
        } else {
            mNormalImage = loadImage(AppContact.LOCK_NORMAL_IMAGE_PATH, R.drawable.ic_img_default);
            mFocusImage = loadImage(AppContact.LOCK_FOCUS_IMAGE_PATH, R.drawable.ic_img_default);
        }
        invalidate();
    }

    /**
     * 文件存在时读取文件，否则使用默认图片
     */
    private Bitmap loadImage(String path, int defaultResId) {
        Bitmap bitmap = null;
        if (FileHelper.checkFileExist(path)) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        // decodeFile returns null for an unreadable file, so this also falls back to the drawable
        // when the file exists but cannot be decoded.
        return bitmap != null ? bitmap : BitmapFactory.decodeResource(getResources(), defaultResId);
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        mCompleteListener = onCompleteListener;
    }

    public void setLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setLineAlpha(int lineAlpha) {
        mLineAlpha = lineAlpha;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
        invalidate();
    }

    /**
     * 触摸不再选点
     */
    public void disableTouch() {
        isTouchEnable = false;
    }

    /**
     * 为true时显示示例图案，用来预览线的样式
     */
    public void setLineSetView(boolean lineSetView) {
        isLineSetView = lineSetView;
        clearPassword();
    }

    /**
     * 图案显示为错误，time毫秒后清除
     */
    public void markError(long time) {
        isError = true;
        removeCallbacks(mClearRunnable);
        postDelayed(mClearRunnable, time);
        invalidate();
    }

    private void clearPassword() {
        removeCallbacks(mClearRunnable);
        isError = false;
        mSelected.clear();
        if (isLineSetView) {
            for (int index : SAMPLE_PASSWORD) mSelected.add(index);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid is a square on the shorter side, centred along the longer one: for w=900 and
        // h=1200, cell is 300, centre 4 lands at (450, 600) and the radius is 100.
        float cell = Math.min(w, h) / 3f;
        for (int i = 0; i < 9; i++) {
            mCenterX[i] = (w - cell * 3) / 2 + cell * (i % 3) + cell / 2;
            mCenterY[i] = (h - cell * 3) / 2 + cell * (i / 3) + cell / 2;
        }
        mRadius = cell / 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mLinePaint.setColor(isError ? Color.RED : mLineColor);
        // setColor also replaces the alpha, so alpha must be set after it.
        mLinePaint.setAlpha(mLineAlpha);
        // mLineWidth is in dp and is converted to pixels at every draw.
        mLinePaint.setStrokeWidth(Utils.dip2px(getContext(), mLineWidth));
        // Lines are drawn before the images so the point images cover the line ends.
        for (int i = 1; i < mSelected.size(); i++) {
            int from = mSelected.get(i - 1);
            int to = mSelected.get(i);
            canvas.drawLine(mCenterX[from], mCenterY[from], mCenterX[to], mCenterY[to], mLinePaint);
        }
        // While the finger is down, a line trails from the last picked point to the finger.
        if (isMoving && !mSelected.isEmpty()) {
            int last = mSelected.get(mSelected.size() - 1);
            canvas.drawLine(mCenterX[last], mCenterY[last], mMoveX, mMoveY, mLinePaint);
        }
        for (int i = 0; i < 9; i++) {
            mRect.set(mCenterX[i] - mRadius, mCenterY[i] - mRadius, mCenterX[i] + mRadius, mCenterY[i] + mRadius);
            canvas.drawBitmap(mSelected.contains(i) ? mFocusImage : mNormalImage, null, mRect, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnable) {
            // Returning false leaves the gesture unconsumed, so the view gets no further events of
            // it.
            return false;
        }
        // Stored before the switch so selectPoint and the trailing line use the latest position.
        mMoveX = event.getX();
        mMoveY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture drops any earlier pattern, whether an error or the sample, and
                // cancels a pending clear.
                mSelected.clear();
                removeCallbacks(mClearRunnable);
                isError = false;
                isMoving = true;
                selectPoint();
                break;
            case MotionEvent.ACTION_MOVE:
                selectPoint();
                break;
            case MotionEvent.ACTION_UP:
                isMoving = false;
                if (mSelected.isEmpty()) {
                    clearPassword();
                    break;
                }
                StringBuilder password = new StringBuilder();
                // Indices are joined with no separator: picking 0, 4, 8 gives "048".
                for (int index : mSelected) password.append(index);
                if (mCompleteListener != null) mCompleteListener.onComplete(password.toString());
                // markError在回调中调用时保留错误图案，否则立即清除
                if (!isError) clearPassword();
                break;
            // Other actions, such as ACTION_CANCEL, end the gesture without calling the listener.
            default:
                isMoving = false;
                clearPassword();
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 手指落在未选中的点上时选中它
     */
    private void selectPoint() {
        for (int i = 0; i < 9; i++) {
            float dx = mMoveX - mCenterX[i];
            float dy = mMoveY - mCenterY[i];
            // Compares squared distances to avoid a square root; a point already picked is ignored
            // when the finger passes over it again.
            if (dx * dx + dy * dy <= mRadius * mRadius && !mSelected.contains(i)) {
                mSelected.add(i);
            }
        }
    }

    public interface OnCompleteListener {
        void onComplete(String password);
    }
}
