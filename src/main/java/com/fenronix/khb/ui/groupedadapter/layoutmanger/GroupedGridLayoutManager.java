package com.fenronix.khb.ui.groupedadapter.layoutmanger;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.fenronix.khb.ui.groupedadapter.adapter.GroupedRecyclerViewAdapter;

/**
 * GroupedGridLayoutManager is a gridLayoutManager for grouping data according to groups. Items that are not
 * children (header, footer or anything else) span the whole spanCount; the span of a child item is given by
 * getChildSpanSize.
 */
public class GroupedGridLayoutManager extends GridLayoutManager {

    private GroupedRecyclerViewAdapter mAdapter;

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter mAdapter) {
        super(context, spanCount);
        this.mAdapter = mAdapter;
        setSpanSizeLookup();
    }

    private void setSpanSizeLookup(){
        // set the spanSize of GridLayoutManager is the spanCount. If item of child, you can set size by
        // method getChildSpanSize.
        super.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                int spanCount = getSpanCount();
                // With a null adapter every position spans the full row, so the grid degrades to a
                // single column.
                if (mAdapter != null && mAdapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_CHILD){
                    //child
                    int groupPosition = mAdapter.getGroupPositionForPosition(position);
                    // Takes the group position found above plus the adapter position to get the
                    // index inside that group.
                    int childPosition = mAdapter.getChildPositionForPosition(groupPosition, position);
                    // The returned span should stay between 1 and spanCount; GridLayoutManager
                    // cannot fit a larger span in one row.
                    return getChildSpanSize(groupPosition,childPosition);
                }

                //other
                return spanCount;
            }

        });
    }

    /**
     * get span size of child, the method is called by getSpanSize
     * please Override this method to get your spanSize
     * @param groupPosition position of the group
     * @param childPosition position of the child inside the group
     * @return span size of the child item
     */
    public int getChildSpanSize(int groupPosition,int childPosition){
        return 1;
    }

    /**
     * Please use {@link GroupedGridLayoutManager#getChildSpanSize(int, int)} to set item size
     * if the method is called, the given lookup is ignored
     * @param spanSizeLookup ignored
     */
    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
    }
}
