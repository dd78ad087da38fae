/*
 * Shows three live-list rows from one item layout and reports a tap on a row's content area to an
 * optional listener. Binding does not fill any text or images; it only attaches the click handler.
 * The listener is stored by setOnClickListener and read at click time, so it may be set before or
 * after rows are bound.
 */
package com.ralnoren.khb.adapter.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.BaseAdapter;
import com.ralnoren.khb.adapter.base.BaseOnClickListener;

public class FindLiveListAdapter  extends BaseAdapter {

    private Context mContext;
    /**
     * Overwritten by each newly inflated row, so it refers only to the last row created.
     */
    private View mRoot;
    private BaseOnClickListener baseOnClickListener;
    public FindLiveListAdapter(Context context){
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attach lets the RecyclerView add the row itself, while parent still
        // supplies the layout params.
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.item_find_live_list_layout,parent,false);
        return new ItemViewHolder(mRoot);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder){
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // A new handler replaces the old one each time a recycled holder is rebound, so the
            // index reported is the position given at the latest bind.
            viewHolder.llItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (baseOnClickListener != null){
                        // The second argument is always an empty string.
                        baseOnClickListener.onClick(position,"");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so every one of the three rows uses the same
        // layout.
        return 3;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_conf_name)
        TextView tvConfName;
        @BindView(R.id.tv_conf_time)
        TextView tvConfTime;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.conf_start)
        TextView confStart;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;

        ItemViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view; they stay null until this call returns.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setOnClickListener(BaseOnClickListener baseOnClickListener) {
        this.baseOnClickListener = baseOnClickListener;
    }
}
