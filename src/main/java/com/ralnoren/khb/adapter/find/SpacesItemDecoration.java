/*
 * Gives each RecyclerView item spacing on the sides a subclass picks: half the configured width on
 * the left and right, and the full width on the top and bottom.
 */
package com.ralnoren.khb.adapter.find;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 功能的描述：RecycleView的分割线的画
 */


public abstract class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int lineWidth;//分割线宽度

    public SpacesItemDecoration(int lineWidth){
        this.lineWidth = lineWidth;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //item索引
        int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The array is read as left, top, right, bottom, so it needs at least four entries. With
        // lineWidth 10 and {true,false,true,true} the offsets are 5, 0, 5, 10.
        boolean[] bounds = getItemSidesIsHaveOffsets(index);
        //left 左上右下
        outRect.set(bounds[0] ? lineWidth / 2 : 0, bounds[1] ? lineWidth : 0, bounds[2] ? lineWidth / 2 : 0, bounds[3] ? lineWidth : 0);
    }
    public abstract boolean[] getItemSidesIsHaveOffsets(int i);
}
