/*
 * Shows LiveBean entries in a RecyclerView through CommonAdapter, which supplies dateList and
 * layoutInflater to the two onCommon overrides. Each row shows the bean's name, its cid passed
 * through TextUtils.addFlag, and its formatted start time. live_status decides whether the start
 * button confStart or the flag icon is visible. Beans marked first also show a section header.
 * Taps on the row and on confStart go to the OnItemClickListener given to setOnItemClickListener.
 */
package com.ralnoren.khb.adapter.confList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.CommonAdapter;
import com.ralnoren.khb.bean.live.LiveBean;
import com.ralnoren.khb.utils.TextUtils;

import java.util.List;

/**
 *直播列表adapter
 */
public class LiveListAdapter extends CommonAdapter<LiveBean> {
    /**
     * May stay null. Both click handlers check it before calling, so taps do nothing until
     * setOnItemClickListener has been called.
     */
    public OnItemClickListener onItemClickListener;

    public LiveListAdapter(Context mContext, List<LiveBean> list) {
        super(mContext, list);
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. OldConfListAdapter
        // inflates the same item_recycler_view layout.
        View view = layoutInflater.inflate(R.layout.item_recycler_view, parent, false);
        return new LiveItemViewHolder(view);
    }

    /**
     * Views are recycled, so every branch that shows a view must be paired with one that hides it;
     * a status outside 1, 2 and 5 hides both confStart and ivFlag.
     */
    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LiveItemViewHolder) {
            LiveItemViewHolder liveHolder = (LiveItemViewHolder) holder;
            // liveBean and position are final so the listeners created below can capture them.
            // Each bind installs new listeners, so a recycled row reports the bean it was last
            // bound to.
            final LiveBean liveBean = dateList.get(position);
            liveHolder.confName.setText(liveBean.getName());
            liveHolder.confId.setText(TextUtils.addFlag(liveBean.getCid()));
            liveHolder.confTime.setText(TextUtils.getNormalTime(TextUtils.normalParseTime(liveBean.getStart_time())));
            int live_status = liveBean.getLive_status();
            switch (live_status) {
                case 1:
                    liveHolder.confStart.setVisibility(View.GONE);
                    liveHolder.ivFlag.setVisibility(View.VISIBLE);
                    // Status 1 shows the flag icon unless the start time falls today. In that case
                    // it switches to the start button, the same as statuses 2 and 5.
                    if (TextUtils.isToDay(liveBean.getStart_time())) {
                        liveHolder.confStart.setVisibility(View.VISIBLE);
                        liveHolder.ivFlag.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                case 5:
                    liveHolder.confStart.setVisibility(View.VISIBLE);
                    liveHolder.ivFlag.setVisibility(View.GONE);
                    break;
                default:
                    liveHolder.confStart.setVisibility(View.GONE);
                    liveHolder.ivFlag.setVisibility(View.GONE);
                    break;
            }
            // Header text for a first bean: status 1 shows the parsed start time, 2 and 5 show
            // fixed strings, and any other status sets empty text so a recycled header never keeps
            // old text.
            if (liveBean.isFirst()) {
                liveHolder.llTitleName.setVisibility(View.VISIBLE);
                live_status = liveBean.getLive_status();
                switch (live_status) {
                    case 1:
                        liveHolder.tvTitleName.setText(TextUtils.parseTime(liveBean.getStart_time()));
                        break;
                    case 2:
                        liveHolder.tvTitleName.setText(R.string.live_broadcast);
                        break;
                    case 5:
                        liveHolder.tvTitleName.setText(R.string.direct_seeding);
                        break;
                    default:
                        liveHolder.tvTitleName.setText("");
                        break;
                }
            } else {
                liveHolder.llTitleName.setVisibility(View.GONE);
            }

            // Both listeners are set on every bind. A confStart hidden with GONE still carries its
            // listener but cannot receive taps while hidden.
            liveHolder.llItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(liveBean, position);
                    }
                }
            });

            liveHolder.confStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onStart(liveBean, position);
                    }
                }
            });
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onClick is for a tap anywhere on the row content, onStart only for the confStart view. Both
     * receive the bean and the position it was bound at.
     */
    public interface OnItemClickListener {
        void onClick(LiveBean liveBean, int position);

        void onStart(LiveBean liveBean, int position);
    }

    /**
     * Fields stay non-private and non-final because LiveListAdapter$LiveItemViewHolder_ViewBinding
     * assigns them directly when ButterKnife.bind runs in the constructor.
     */
    static class LiveItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.ll_title_name)
        LinearLayout llTitleName;
        @BindView(R.id.conf_time)
        TextView confTime;
        @BindView(R.id.conf_name)
        TextView confName;
        @BindView(R.id.conf_id)
        TextView confId;
        @BindView(R.id.conf_start)
        TextView confStart;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;

        LiveItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
