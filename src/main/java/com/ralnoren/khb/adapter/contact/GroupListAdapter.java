package com.ralnoren.khb.adapter.contact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.BaseAdapter;
import com.ralnoren.khb.adapter.base.BaseOnClickListener;
import com.ralnoren.khb.bean.group.GroupBean;
import com.ralnoren.khb.utils.PictrueUtils;

import java.util.List;

/**
 * GroupListAdapter
 * 讨论组列表：第0行为加入讨论组入口，其后每行一个讨论组（position - 1）
 */
public class GroupListAdapter extends BaseAdapter {

    private static final int TYPE_JOIN = 0;
    private static final int TYPE_GROUP = 1;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<GroupBean> groupBeanList;

    public GroupListAdapter(Context context, List<GroupBean> list) {
        mContext = context;
        groupBeanList = list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_JOIN) {
            return new JoinViewHolder(layoutInflater.inflate(R.layout.bottom_department_user_list, parent, false));
        }
        return new GroupViewHolder(layoutInflater.inflate(R.layout.item_contact_group_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GroupBean groupBean;
        if (holder instanceof JoinViewHolder) {
            ((JoinViewHolder) holder).tvTitle.setText(R.string.join_talk_group);
            groupBean = null;
        } else {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupBean = groupBeanList.get(position - 1);
            groupViewHolder.ivHeader.setBackground(PictrueUtils.getBgDrawable(mContext));
            groupViewHolder.tvTitle.setText(groupBean.getName());
            // 只有第一个讨论组显示分组标题
            groupViewHolder.llTop.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (baseOnClickListener != null) {
                    baseOnClickListener.onClick(position, groupBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_JOIN : TYPE_GROUP;
    }

    @Override
    public void setOnClickListener(BaseOnClickListener baseOnClickListener) {
        this.baseOnClickListener = baseOnClickListener;
    }

    static class JoinViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        JoinViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        TextView tvTitle;
        LinearLayout llTop;

        GroupViewHolder(View view) {
            super(view);
            ivHeader = (ImageView) view.findViewById(R.id.iv_header);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            llTop = (LinearLayout) view.findViewById(R.id.ll_top);
        }
    }
}
