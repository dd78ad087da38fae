/*
 * Abstract RecyclerView adapter base that holds one shared click callback field and makes each
 * subclass supply its setter.
 */
package com.ralnoren.khb.adapter.base;

import android.support.v7.widget.RecyclerView;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected BaseOnClickListener baseOnClickListener;

    /**
     * 设置点击事件
     * @param baseOnClickListener 点击回调
     */
    public abstract void setOnClickListener(BaseOnClickListener baseOnClickListener);

}
