/*
 * Holder for the item_empty placeholder layout; it exposes that layout's tv_empty_notify text view
 * for callers to set.
 */
package com.ralnoren.khb.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnoren.khb.R;

/**
 * item_empty 空视图
 */

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public TextView tvNotify;
    public EmptyViewHolder(View itemView) {
        super(itemView);
        tvNotify = (TextView)itemView.findViewById(R.id.tv_empty_notify);
    }
}
