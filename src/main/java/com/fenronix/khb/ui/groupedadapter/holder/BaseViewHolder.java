package com.fenronix.khb.ui.groupedadapter.holder;

import android.view.View;

import com.fenronix.khb.ui.adapter.base.ViewHolder;

/**
 * 分组列表的通用 ViewHolder，按 id 缓存子控件（缓存与 setText 等来自 ViewHolder）
 */
public class BaseViewHolder extends ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T get(int viewId) {
        return getView(viewId);
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        get(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置背景图片资源，0 表示去掉背景
     */
    public BaseViewHolder setBackgroundDrable(int viewId, int drawableRes) {
        View view = get(viewId);
        view.setBackground(drawableRes == 0 ? null : view.getContext().getResources().getDrawable(drawableRes));
        return this;
    }
}
