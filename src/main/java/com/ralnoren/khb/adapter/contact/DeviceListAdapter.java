/*
 * Shows H323DeviceBean entries in a RecyclerView through CommonAdapter, which supplies dateList
 * and layoutInflater to the two onCommon overrides. Each row displays the device name. A bean
 * flagged first also shows a top header with the fixed h323_device title. No click listeners are
 * set here.
 */
package com.ralnoren.khb.adapter.contact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.CommonAdapter;
import com.ralnoren.khb.bean.contact.H323DeviceBean;

import java.util.List;

/**
 * DeviceListAdapter
 * H323设备
 */
public class DeviceListAdapter extends CommonAdapter<H323DeviceBean> {
    public DeviceListAdapter(Context mContext, List<H323DeviceBean> list) {
        super(mContext, list);
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_device_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            H323DeviceBean deviceBean = dateList.get(position);
            itemViewHolder.tvTitle.setText(deviceBean.getDevice_name());
            // Both branches set visibility because rows are recycled. Without the GONE branch, a
            // reused row would keep the header of an earlier first bean.
            if (deviceBean.isFirst()) {
                itemViewHolder.llTop.setVisibility(View.VISIBLE);
                itemViewHolder.tvTopTitle.setText(R.string.h323_device);
            } else {
                itemViewHolder.llTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through DeviceListAdapter$ItemViewHolder_ViewBinding.
     * They must stay non-private and keep the ids that binding looks up.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top_title)
        TextView tvTopTitle;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
