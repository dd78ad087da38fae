/*
 * Lists ConfBean entries in a RecyclerView, or a single empty-state row with the not_old_conf
 * message when the list has no items. getItemCount records emptiness in isEmpty, and
 * getItemViewType reads that flag, so view types follow the most recent count call. A bean marked
 * first gets a date header labelled today, tomorrow or a year-month-day string, computed against
 * the current time. A row tap is passed to the OnClickListener set through setOnClickListener.
 */
package com.ralnoren.khb.adapter.confList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.EmptyViewHolder;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.utils.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * OldConfListAdapter
 * 历史会议列表
 */
public class OldConfListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The initializer is overwritten by the constructor, which keeps the caller's list itself, not
     * a copy.
     */
    private List<ConfBean> confBeanlist = new ArrayList<>();
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_EMPTY = 2;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Written only by getItemCount and read only by getItemViewType. A type is therefore correct
     * only after getItemCount has run for the current list.
     */
    private boolean isEmpty;
    public OnClickListener onClickListener;

    public OldConfListAdapter(List<ConfBean> confBeans, Context mContext) {
        this.confBeanlist = confBeans;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType produces only these two types; any other viewType falls through to null.
        switch (viewType) {
            case TYPE_NORMAL:
                view = layoutInflater.inflate(R.layout.item_recycler_view, parent, false);
                return new ConfViewHoler(view);
            case TYPE_EMPTY:
                view = layoutInflater.inflate(R.layout.item_empty, parent, false);
                return new EmptyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ConfViewHoler) {
            final ConfBean confBean = confBeanlist.get(position);
            ConfViewHoler confHolder = (ConfViewHoler) holder;
            // Calendar.MONTH is zero-based, which is why the header adds 1 to month.
            Calendar calendar = TextUtils.normalParseTime(confBean.getStart_time());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            Calendar currentTime = TextUtils.getCurrentTime();
            int currentYear = currentTime.get(Calendar.YEAR);
            int currentMonth = currentTime.get(Calendar.MONTH);
            int currentDay = currentTime.get(Calendar.DAY_OF_MONTH);
            // The header is hidden first and shown again only for first beans, so a recycled row
            // never keeps a stale header.
            confHolder.llTitleName.setVisibility(View.GONE);
            if (confBean.isFirst()) {
                confHolder.llTitleName.setVisibility(View.VISIBLE);
                // Fields are compared one by one with today. A start on the 14th when today is the
                // 14th gives today_. If today is the 13th, currentDay == day - 1 gives tomorrow. A
                // start on the 1st seen on the last day of the previous month has a different
                // month, so it gets the year-month-day string.
                if (currentYear == year && currentMonth == month && currentDay == (day)) {
                    confHolder.tv_title_name.setText(R.string.today_);
                } else if (currentYear == year && currentMonth == month && currentDay == (day - 1)) {
                    confHolder.tv_title_name.setText(R.string.tomorrow);
                } else {
                    confHolder.tv_title_name.setText(String.format(mContext.getString(R.string.year_month_day),
                            year, month + 1, day));
                }
            }

            confHolder.confTime.setText(TextUtils.getNormalTime(calendar));
            confHolder.confName.setText(confBean.getName());
            confHolder.confId.setText(TextUtils.addFlag(confBean.getCid()));
            // confStart is always hidden in this list, so no listener is attached to it.
            confHolder.confStart.setVisibility(View.GONE);
            confHolder.itemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onclick(confBean, position);
                    }
                }
            });

        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.tvNotify.setText(R.string.not_old_conf);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the empty-state row can appear. For example, 0
        // beans gives count 1 and TYPE_EMPTY; 3 beans gives count 3 and TYPE_NORMAL.
        if (confBeanlist.size() == 0) {
            isEmpty = true;
            return 1;
        }
        isEmpty = false;
        return confBeanlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    /**
     * Looks up the same ids as LiveItemViewHolder, but with findViewById instead of ButterKnife.
     * Any view missing from the layout leaves its field null.
     */
    private static class ConfViewHoler extends RecyclerView.ViewHolder {
        TextView tv_title_name;
        TextView confTime;
        TextView confName;
        TextView confId;
        TextView confStart;
        LinearLayout itemContent;
        LinearLayout llTitleName;

        public ConfViewHoler(View itemView) {
            super(itemView);
            tv_title_name = (TextView) itemView.findViewById(R.id.tv_title_name);
            confTime = (TextView) itemView.findViewById(R.id.conf_time);
            confName = (TextView) itemView.findViewById(R.id.conf_name);
            confId = (TextView) itemView.findViewById(R.id.conf_id);
            confStart = (TextView) itemView.findViewById(R.id.conf_start);
            itemContent = (LinearLayout) itemView.findViewById(R.id.ll_item_content);
            llTitleName = (LinearLayout) itemView.findViewById(R.id.ll_title_name);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the tapped bean and the position captured when the row was bound.
     */
    public interface OnClickListener {
        void onclick(ConfBean bean, int position);
    }

}
