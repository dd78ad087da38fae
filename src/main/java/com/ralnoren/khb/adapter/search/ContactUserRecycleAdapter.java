/*
 * Feeds a RecyclerView with a fixed header row followed by one row per UserBean. getItemViewType
 * marks position 0 as the header and every other position as a user row. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder maps an adapter position back to a list index
 * by subtracting one. Clicks from the header and from user rows all go to the single
 * BaseOnClickListener, which each handler reads at tap time, so it may be set after binding.
 */
package com.ralnoren.khb.adapter.search;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.BaseAdapter;
import com.ralnoren.khb.adapter.base.BaseOnClickListener;
import com.ralnoren.khb.adapter.base.EmptyViewHolder;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.ui.connect.GlideRoundTransform;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.TextUtils;

import java.util.List;

/**
 * @description 联系人列表适配器
 */
public class ContactUserRecycleAdapter extends BaseAdapter {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder, where each code selects
     * one layout and holder class.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_EMPTY = 2;
    private Context mContext;
    private List<UserBean> userBeanList;
    private LayoutInflater layoutInflater;
    private BaseOnClickListener onItemClickListener;


    /**
     * @param mContext     为了得到适配器所依赖的布局文件
     */
    public ContactUserRecycleAdapter(Context mContext, List<UserBean> userBeanList) {
        this.userBeanList = userBeanList;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = layoutInflater.inflate(R.layout.header_out_contact_layout, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_NORMAL) {
            View view = layoutInflater.inflate(R.layout.item_contact_user_list, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            View view = layoutInflater.inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // the first row is the header, so list items are shifted by one
        final int realPosition = position - 1;
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            headerViewHolder.llSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Header taps report position 0 with code 1 for the search row and code 2
                        // for the contact row, so the listener tells them apart by the second
                        // argument.
                        onItemClickListener.onClick(0, 1);
                    }
                }
            });
            headerViewHolder.llContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(0, 2);
                    }
                }
            });

        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // With three users, adapter positions 1 to 3 read list indices 0 to 2.
            final UserBean userBean = userBeanList.get(realPosition);
            String nickname = userBean.getNickname();
            // A missing face, or the name "default.png", means no picture is available, so a text
            // avatar is shown in its place.
            if (TextUtils.isEmpty(userBean.getFace()) || userBean.getFace().equals("default.png")) {
                // Both visibilities are set in each branch because holders are recycled and may
                // still show the other avatar from an earlier row.
                itemViewHolder.civHeader.setVisibility(View.GONE);
                itemViewHolder.tvHeader.setVisibility(View.VISIBLE);

                // The text avatar shows the last two characters of the nickname, so "Alice" gives
                // "ce", and shorter names are shown whole. getNickname must return non-null here,
                // because length() is called on it.
                if (nickname.length() >= 2) {
                    itemViewHolder.tvHeader.setText(nickname.substring(nickname.length() - 2, nickname.length()));
                } else {
                    itemViewHolder.tvHeader.setText(nickname);
                }
                itemViewHolder.tvHeader.setTextColor(mContext.getResources().getColor(R.color.white));
                itemViewHolder.tvHeader.setBackground(PictrueUtils.getBgDrawable(mContext));
            } else {
                itemViewHolder.civHeader.setVisibility(View.VISIBLE);
                itemViewHolder.tvHeader.setVisibility(View.GONE);
                // Otherwise Glide loads the URL that PictrueUtils builds from the face value, with
                // a GlideRoundTransform applied.
                RequestOptions options = new RequestOptions().transform(new GlideRoundTransform());
                Glide.with(mContext).load(PictrueUtils.getImageUrl(userBean.getFace())).apply(options).into(itemViewHolder.civHeader);
            }
            itemViewHolder.tvTitle.setText(userBean.getNickname());

            itemViewHolder.llItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The position reported is the adapter position, one higher than the index
                        // of userBean in the list.
                        onItemClickListener.onClick(position, userBean);
                    }

                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.tvNotify.setText(R.string.no_talk_list);
        }

    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header, so an empty list still yields 1 and shows only
        // the header.
        return userBeanList.size() + 1;
    }

    @Override
    public void setOnClickListener(BaseOnClickListener onItemClickListener) {
        // A null listener turns every click handler in this adapter into a no-op, since each one
        // checks for null.
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and every later position is treated as a user row.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Holds one user row's views, which ButterKnife fills in the constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_header)
        ImageView civHeader;
        @BindView(R.id.tv_header)
        TextView tvHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the two tappable rows of the header, filled by ButterKnife on construction.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_search)
        LinearLayout llSearch;
        @BindView(R.id.ll_contact)
        LinearLayout llContact;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
