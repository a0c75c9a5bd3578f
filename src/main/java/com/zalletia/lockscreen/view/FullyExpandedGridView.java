package com.zalletia.lockscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 描述：显示全部行的 GridView。Measured with an unbounded height, so it is as tall as all its rows and
 * never scrolls by itself (used inside scrolling layouts, e.g. ColorPlateView).
 */
public class FullyExpandedGridView extends GridView {

    public FullyExpandedGridView(Context context) {
        super(context);
    }

    public FullyExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The two top bits of a MeasureSpec hold the mode, so the largest size is MAX_VALUE >> 2.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
