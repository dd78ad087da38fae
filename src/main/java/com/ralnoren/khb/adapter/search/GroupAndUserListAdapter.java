/*
 * Lists search results that mix groups and users in one RecyclerView. getItemViewType turns each
 * SearchBean's type into 0 for a group or 1 for a user. onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills it from the group or user carried by that bean. An item
 * flagged as first shows a section header above itself, so the list order decides where the group
 * and contact sections begin. Taps on any row hand the whole SearchBean to the OnclickListenter,
 * which is read at tap time and may be null.
 */
package com.ralnoren.khb.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khb.R;
import com.ralnoren.khb.bean.common.SearchBean;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.group.GroupBean;
import com.ralnoren.khb.utils.PictrueUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @desciption 会议组中的会议组和联系人适配器
 */

public class GroupAndUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, and positions index straight into it with no header offset.
     */
    private List<SearchBean> searchBeen;
    private OnclickListenter onclickListenter;

    public GroupAndUserListAdapter(Context context, List<SearchBean> searchBeen) {
        this.mContext = context;
        this.searchBeen = searchBeen;
    }

    public void setOnclickListenter(OnclickListenter onclickListenter) {
        this.onclickListenter = onclickListenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_contact_expandable_user_item, parent, false);
        View groupView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_contact_expandable_group_item, parent, false);
        // Type 0 wraps the group layout and type 1 the user layout, and these codes must match
        // getItemViewType.
        switch (viewType) {
            case 0:
                return new GroupViewHolder(groupView);

            case 1:
                return new UserViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchBean searchBean = searchBeen.get(position);
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            // The group holder sets no avatar text or image, only the tvHeader background and the
            // title.
            final GroupBean groupBean = searchBean.getGroupBean();

            groupViewHolder.tvHeader.setBackground(PictrueUtils.getBgDrawable(mContext));

            groupViewHolder.tvTitle.setText(groupBean.getName());

            // Only the first group shows the talk_group section title. Other groups hide llHeader,
            // which also resets recycled holders that showed it.
            if (groupBean.isFirst()) {
                groupViewHolder.tvTitleName.setText(R.string.talk_group);
                groupViewHolder.llHeader.setVisibility(View.VISIBLE);
            } else {
                groupViewHolder.llHeader.setVisibility(View.GONE);
            }

            groupViewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onclickListenter != null) {
                        onclickListenter.onClick(searchBean);
                    }
                }
            });
        } else if (holder instanceof UserViewHolder) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            UserBean userBean = searchBean.getUserBean();

            String nickname = userBean.getNickname();
            // The text avatar takes the last two characters, so "Bob Li" gives "Li", and shorter
            // nicknames appear in full. Text and background are set even when the picture will
            // hide this view.
            if (nickname.length() >= 2) {
                userViewHolder.tvHeader.setText(nickname.substring(nickname.length() - 2, nickname.length()));
            } else {
                userViewHolder.tvHeader.setText(nickname);
            }
            userViewHolder.tvHeader.setTextColor(mContext.getResources().getColor(R.color.white));
            userViewHolder.tvHeader.setBackground(PictrueUtils.getBgDrawable(mContext));

            // A null face or "default.png" shows the text avatar. Any other value loads the URL
            // from PictrueUtils through Glide, with icon_header as the placeholder while it loads.
            if (userBean.getFace() != null) {
                if (userBean.getFace().equals("default.png")) {
                    userViewHolder.civHeader.setVisibility(View.GONE);
                    userViewHolder.tvHeader.setVisibility(View.VISIBLE);
                } else {
                    userViewHolder.civHeader.setVisibility(View.VISIBLE);
                    userViewHolder.tvHeader.setVisibility(View.GONE);
                    Glide.with(mContext).load(PictrueUtils.getImageUrl(userBean.getFace())).apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(userViewHolder.civHeader);
                }
            } else {
                userViewHolder.civHeader.setVisibility(View.GONE);
                userViewHolder.tvHeader.setVisibility(View.VISIBLE);
            }

            userViewHolder.tvTitle.setText(userBean.getNickname());

            // The first user marks the start of the contacts section and shows its title from
            // contract_.
            if (userBean.isFirst()) {
                userViewHolder.tvTitleName.setText(R.string.contract_);
                userViewHolder.llHeader.setVisibility(View.VISIBLE);
            } else {
                userViewHolder.llHeader.setVisibility(View.GONE);
            }

            // Row taps pass the SearchBean itself, not the position, so the listener gets the bean
            // bound to this row.
            userViewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onclickListenter != null) {
                        onclickListenter.onClick(searchBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return searchBeen.size();
    }

    @Override
    public int getItemViewType(int position) {
        // GROUP maps to 0 and USER to 1, and any other type value falls through to 0 and is shown
        // as a group.
        SearchBean.TYPE type = searchBeen.get(position).getType();
        switch (type) {
            case GROUP:
                return 0;
            case USER:
                return 1;

        }
        return 0;
    }

    /**
     * Group and user holders bind the same six ids, so both layouts must define all of them.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_header)
        CircleImageView civHeader;
        @BindView(R.id.tv_header)
        TextView tvHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_header)
        CircleImageView civHeader;
        @BindView(R.id.tv_header)
        TextView tvHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;

        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Callback for row taps, which receives the tapped SearchBean.
     */
    public interface OnclickListenter {
        void onClick(SearchBean searchBean);
    }
}
