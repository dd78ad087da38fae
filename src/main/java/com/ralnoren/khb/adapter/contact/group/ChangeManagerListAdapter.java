/*
 * Shows a list of users as rows, one per UserBean in the list given to the constructor. Each row
 * has an avatar, a nickname and a click handler. Every position uses the same item layout and
 * ItemViewHolder. onBindViewHolder chooses between a loaded picture and a text avatar for each
 * row. Taps on the row content go to the listener set through setOnClickListener. The adapter
 * holds the caller's list reference, so changes to that list appear once the RecyclerView is told
 * to refresh.
 */
package com.ralnoren.khb.adapter.contact.group;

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
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.ui.connect.GlideRoundTransform;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.TextUtils;

import java.util.List;

public class ChangeManagerListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<UserBean> userBeanList;
    private Context mContext;

    private final static int TYPE_HEADER = 0;
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_EMPTY = 2;
    /**
     * Null until setOnClickListener is called; taps before then are ignored by the null check in
     * the row listener.
     */
    private BaseOnClickListener onItemClickListener;

    public ChangeManagerListAdapter(Context mContext, List<UserBean> userBeanList) {
        this.userBeanList = userBeanList;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void setOnClickListener(BaseOnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every position gets the same user item layout.
        View view = layoutInflater.inflate(R.layout.item_contact_user_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The adapter position is used directly as the list index, because getItemCount counts
            // no extra header rows.
            final UserBean userBean = userBeanList.get(position);
            String nickname = userBean.getNickname();
            // A face that is non-empty and not "default.png" counts as a real picture: the image
            // shows and the text avatar hides, and otherwise the reverse. Both branches set both
            // visibilities because a recycled holder keeps the previous row's state.
            if (!TextUtils.isEmpty(userBean.getFace()) && !userBean.getFace().equals("default.png")) {
                itemHolder.civHeader.setVisibility(View.VISIBLE);
                itemHolder.tvHeader.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions()
                        .transform(new GlideRoundTransform());
                Glide.with(mContext)
                        .load(PictrueUtils.getImageUrl(userBean.getFace()))
                        .apply(options)
                        .into(itemHolder.civHeader);
            } else {
                itemHolder.civHeader.setVisibility(View.GONE);
                itemHolder.tvHeader.setVisibility(View.VISIBLE);
                // The text avatar shows the last two characters of the nickname, so "abcde" gives
                // "de". A nickname shorter than two characters is shown whole, and an empty one
                // shows nothing.
                if (nickname.length() >= 2) {
                    itemHolder.tvHeader.setText(nickname.substring(nickname.length() - 2, nickname.length()));
                } else {
                    itemHolder.tvHeader.setText(nickname);
                }
                itemHolder.tvHeader.setTextColor(mContext.getResources().getColor(R.color.white));
                itemHolder.tvHeader.setBackground(PictrueUtils.getBgDrawable(mContext));
            }
            itemHolder.tvTitle.setText(userBean.getNickname());
            // A new listener replaces the old one on every bind. It reports the position and bean
            // captured at bind time.
            itemHolder.llItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position, userBean);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return userBeanList.size();
    }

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

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
