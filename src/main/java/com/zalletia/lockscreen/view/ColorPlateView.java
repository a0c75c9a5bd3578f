/*
 * A two-tab color picker whose isCheckShadow flag decides whether a grid click sets the text color
 * or the shadow color. Each click stores an index into AppColorContact.COLOR_PLATE_COLOR and
 * reports it to the listener, and the seek bar reports the shadow radius. The extra-colors dialog
 * lists the entries that follow the first NORMAL_COLOR_PLATE_COLOR_LEN colors and maps its
 * positions back onto the full array. The host should set the listener and the starting indices
 * and radius before the user interacts, because without a listener grid clicks do not update the
 * stored indices.
 */
package com.zalletia.lockscreen.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.ColorPlateAdapter;
import com.zalletia.lockscreen.adapter.MoreColorPlateAdapter;
import com.zalletia.lockscreen.app.AppColorContact;

public class ColorPlateView extends FrameLayout {
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_fluorescence)
    TextView mTvFluorescence;
    @BindView(R.id.gv_color)
    FullyExpandedGridView mGvColor;
    @BindView(R.id.iv_more_color)
    ImageView mIvMoreColor;
    @BindView(R.id.plate_seek_bar)
    SeekBar mPlateSeekBar;
    @BindView(R.id.ll_plate_tab)
    LinearLayout mLlPlateTab;


    /**
     * Receives every selection; while null, grid and dialog picks leave the stored indices
     * unchanged.
     */
    private ColorPlateListener colorPlateListener;
    /** 是否选中荧光 */
    private boolean isCheckShadow = false;
    /**
     * Index into the full color array for the text color; values at or above
     * NORMAL_COLOR_PLATE_COLOR_LEN come from the extra-colors dialog.
     */
    private int mSelectIndex;
    private int mShadowIndex;
    /**
     * Kept as a float, but the seek bar holds an int, so the value is truncated when it is shown.
     */
    private float mShadowRadius;

    public ColorPlateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ColorPlateView(Context context) {
        this(context, null);
    }

    public ColorPlateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_color_plate_view, this, true);
        ButterKnife.bind(this, view);
        setUpViewComponent();
    }

    public LinearLayout getLlPlateTab() {
        return mLlPlateTab;
    }

    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
    }

    public void setShadowIndex(int shadowIndex) {
        mShadowIndex = shadowIndex;
    }

    public void setShadowRadius(float shadowRadius) {
        mShadowRadius = shadowRadius;
        if (mPlateSeekBar != null) {
            // setProgress fires onProgressChanged when the value changes, which overwrites the
            // radius and notifies the listener. For example, 4.7 sets progress 4 and the radius
            // becomes 4.0, unless the progress was already 4, in which case 4.7 is kept.
            mPlateSeekBar.setProgress((int) mShadowRadius);
        }
    }

    /**
     * Only switches the tab UI; unlike the tab clicks, it sends nothing to the listener.
     */
    public void setShadow(boolean isShadow) {
        isCheckShadow = isShadow;
        updateColorPlate();
    }

    private void setUpViewComponent() {

        mPlateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic progress changes are reported the same way
                // as drags.
                mShadowRadius = progress;

                if (colorPlateListener != null) {
                    colorPlateListener.updateShadowRadius(mShadowRadius);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ColorPlateAdapter adapter = new ColorPlateAdapter(getContext());
        // A transparent selector hides the grid's default press highlight.
        mGvColor.setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mGvColor.setAdapter(adapter);

        mGvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the end of the color array are ignored.
                if (position < AppColorContact.COLOR_PLATE_COLOR.length) {
                    if (isCheckShadow) {
                        if (colorPlateListener != null) {
                            mShadowIndex = position;
                            colorPlateListener.updateShadowColor(position);
                        }
                    } else {
                        if (colorPlateListener != null) {
                            mSelectIndex = position;
                            colorPlateListener.updateColor(position);
                        }
                    }
                }
            }
        });
    }

    public void setColorPlateListener(ColorPlateListener colorPlateListener) {
        this.colorPlateListener = colorPlateListener;
    }

    @OnClick(R.id.tv_color)
    void onCheckColor() {
        // Switching to the color tab resends the stored text color so the host reapplies it.
        isCheckShadow = false;
        updateColorPlate();

        if (colorPlateListener != null) {
            colorPlateListener.updateColor(mSelectIndex);
        }
    }

    /**
     * 更新取色板UI
     */
    private void updateColorPlate() {
        if (isCheckShadow) {
            mTvFluorescence.setBackgroundResource(R.drawable.ic_color_plate_text_right);
            mTvColor.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
            mTvFluorescence.setTextColor(getContext().getResources().getColor(R.color.white));
            mTvColor.setTextColor(getContext().getResources().getColor(R.color.head_text_elect_text_color_1));
            mIvMoreColor.setVisibility(View.GONE);
            mPlateSeekBar.setVisibility(View.VISIBLE);
        } else {
            mTvColor.setBackgroundResource(R.drawable.ic_color_plate_text_left);
            mTvFluorescence.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
            mTvColor.setTextColor(getContext().getResources().getColor(R.color.white));
            mTvFluorescence.setTextColor(getContext().getResources().getColor(R.color.head_text_elect_text_color_1));
            mIvMoreColor.setVisibility(View.VISIBLE);
            mPlateSeekBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_fluorescence)
    void onCheckFluorescence() {
        isCheckShadow = true;
        updateColorPlate();
        if (colorPlateListener != null) {
            // Entering the shadow tab resends both the stored shadow color and the radius.
            colorPlateListener.updateShadowColor(mShadowIndex);
            colorPlateListener.updateShadowRadius(mShadowRadius);
        }
    }

    @OnClick(R.id.iv_more_color)
    void onMoreColor() {
        showMoreColorBox();
    }

    /**
     * 打开更多颜色框
     */
    private void showMoreColorBox() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(R.string.title_more_color);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_more_color, null,false);
        GridView gridView = view.findViewById(R.id.grid_view);
        TextView textView = view.findViewById(R.id.tv_select_color);
        final MoreColorPlateAdapter adapter = new MoreColorPlateAdapter(getContext());
        gridView.setAdapter(adapter);
        dialog.setView(view);

        // Only an extra color has a dialog position; for example, with a length of 10, index 12
        // highlights dialog item 2.
        if (mSelectIndex >= AppColorContact.NORMAL_COLOR_PLATE_COLOR_LEN) {
            adapter.setIndex(mSelectIndex - AppColorContact.NORMAL_COLOR_PLATE_COLOR_LEN);
        }

        // The preview starts from the current text color, so mSelectIndex must be inside the
        // array.
        textView.setBackgroundColor(getContext().getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mSelectIndex]));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.setIndex(position);
                // Dialog positions are offset by the normal-color count to reach the full array.
                textView.setBackgroundColor(getContext().getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position + AppColorContact.NORMAL_COLOR_PLATE_COLOR_LEN]));
            }
        });

        dialog.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (colorPlateListener != null) {
                    // Converts back, for example dialog item 2 with a length of 10 gives 12;
                    // Cancel leaves mSelectIndex as it was.
                    mSelectIndex = adapter.getIndex() + AppColorContact.NORMAL_COLOR_PLATE_COLOR_LEN;
                    colorPlateListener.updateColor(mSelectIndex);
                }
            }
        });

        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.create().show();
    }
}
