/*
 * Shows a 500 by 500 pixel popup holding two groups of ColorView swatches inflated from one
 * layout: four circles that pick a stroke size and twelve squares that pick a color. Each group
 * keeps a single selection by clearing every swatch in it before marking the clicked one. The
 * chosen size and color live in fields that both groups share, so each click reports the latest
 * pair to the listener, with the size index for a size click and -1 for a color click.
 */
package com.fenronix.khb.ui.widget.ColorPanle;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.fenronix.khb.R;

public class ColorWindow extends PopupWindow {
    private Context mContext;
    private View mRootView;
    /**
     * Optional; clicks still update the selection and the stored choice when it is null.
     */
    private onItemClickListener mListener;
    /**
     * Starts equal to color[4], so a size click before any color click reports that entry.
     */
    private int mSelectColor = 0xFFFF1A1A;//默认选择默认颜色
    /**
     * Starts equal to sizes[0], so a color click before any size click reports 3.
     */
    private int mSelectSize = 3;//默认选择默认尺寸

    public interface onItemClickListener {
        void onItemClick(int color, int size, int index);
    }

    public void setmListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }


    private int[] sizeViewIdArr = new int[]{
            R.id.view_size_1, R.id.view_size_2, R.id.view_size_3, R.id.view_size_4,
    };
    /**
     * Parallel to sizeViewIdArr: the swatch at index i selects sizes[i].
     */
    private int[] sizes = new int[]{3, 6, 10, 15};
    private int[] colorViewIdArr = new int[]{
            R.id.view_color_1, R.id.view_color_2, R.id.view_color_3, R.id.view_color_4,
            R.id.view_color_5, R.id.view_color_6, R.id.view_color_7, R.id.view_color_8,
            R.id.view_color_9, R.id.view_color_10, R.id.view_color_11, R.id.view_color_12,
    };
    /**
     * Parallel to colorViewIdArr; both hold twelve entries, which initView relies on when it
     * indexes both with the same i.
     */
    private int[] color = new int[]{
            0xFFFFFFFF, 0xFFA9A9A9, 0xFF383D49, 0xFF000000,
            0xFFFF1A1A, 0xFFFF6600, 0xFFFFD800, 0xFFB8E30A,
            0xFF0AE3E0, 0xFF0A70E3, 0xFFA30AE3, 0xFFED5E54
    };

    private ColorView[] sizeViews = new ColorView[sizeViewIdArr.length];
    private ColorView[] colorViews = new ColorView[colorViewIdArr.length];

    public ColorWindow(Context context) {
        super(context);
        this.mContext = context;
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(R.layout.color_window, null);

        setWidth(500);
        setHeight(500);
        // A background drawable together with outside touchability lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(mRootView);

        initView();

    }

    private void initView() {
        for (int i = 0; i < sizeViewIdArr.length; i++) {
            // The inflated layout must contain a ColorView under each of these ids for the cast
            // and the calls that follow.
            sizeViews[i] = (ColorView) mRootView.findViewById(sizeViewIdArr[i]);
            sizeViews[i].setShape(ColorView.RING);
            // Rate 8 - i makes later swatches bigger: with width 100 the radii are 12, 14, 16 and
            // 20.
            sizeViews[i].setRate(8 - i);
            // Copied to a final local so each listener keeps its own index.
            final int selectedIndex = i;
            sizeViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ColorView c = (ColorView) v;
                    for (ColorView colorView : sizeViews) {
                        colorView.setSelect(false);
                    }
                    mSelectSize = sizes[selectedIndex];
                    c.setSelect(true);
                    if (mListener != null) {
                        mListener.onItemClick(mSelectColor, mSelectSize, selectedIndex);
                    }
                }
            });
        }
        for (int i = 0; i < colorViewIdArr.length; i++) {
            colorViews[i] = (ColorView) mRootView.findViewById(colorViewIdArr[i]);
            colorViews[i].setShape(ColorView.RECT);
            colorViews[i].setColor(color[i]);
            final int selectedIndex = i;
            colorViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ColorView c = (ColorView) v;
                    for (ColorView colorView : colorViews) {
                        colorView.setSelect(false);
                    }
                    c.setSelect(true);
                    mSelectColor = color[selectedIndex];
                    if (mListener != null) {
                        // The index -1 tells the listener that this click changed the color, not
                        // the size.
                        mListener.onItemClick(mSelectColor, mSelectSize, -1);
                    }
                }
            });
        }
    }
}
