/*
 * Lists department users in a RecyclerView built on CommonAdapter, with two row kinds: user rows
 * and action rows for beans whose uid is "-1" or "-2". getItemViewType returns TYPE_ADD for those
 * uids, and onCreateViewHolder inflates the action layout for it. Every other type goes to the
 * base class, and onCommonCreateViewHolder supplies the user layout. onCommonBindViewHolder then
 * fills an avatar image or two-letter badge, the name, a creator tag and an optional section
 * header. For an action row it sets a title and a click handler that forwards the uid.
 */
package com.ralnoren.khb.adapter.contact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.ralnoren.khb.adapter.base.CommonAdapter;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.ui.connect.GlideRoundTransform;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.TextUtils;

import java.util.List;

public class UserListAdapter extends CommonAdapter<UserBean> {

    /**
     * onCreateViewHolder checks for this value before deferring to the base class, so it must not
     * equal a view type the base class uses.
     */
    private final static int TYPE_ADD = -1;

    public UserListAdapter(Context context, List<UserBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ADD) {
            view = layoutInflater.inflate(R.layout.bottom_department_user_list, parent, false);
            return new AddViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_department_user_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            UserBean userBean = dateList.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // 优先显示nickname 为空则显示username
            String nickname = userBean.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                nickname = userBean.getUsername();
            }
            // A face equal to "default.png" counts as having no picture, so the row falls back to
            // the text badge just as it does for an empty face.
            if (!TextUtils.isEmpty(userBean.getFace()) && !"default.png".equals(userBean.getFace())) {
                itemViewHolder.ivHeader.setVisibility(View.VISIBLE);
                itemViewHolder.tvHeader.setVisibility(View.GONE);
                // The face value is turned into a URL by PictrueUtils.getImageUrl and loaded with
                // GlideRoundTransform applied. The text badge is hidden so that only one avatar
                // form shows.
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new GlideRoundTransform());
                Glide.with(context)
                        .load(PictrueUtils.getImageUrl(userBean.getFace()))
                        .apply(requestOptions)
                        .into(itemViewHolder.ivHeader);
            } else {
                itemViewHolder.ivHeader.setVisibility(View.GONE);
                itemViewHolder.tvHeader.setVisibility(View.VISIBLE);
                // The badge shows the last two characters of the chosen name, e.g. "abcde" gives
                // "de"; shorter names are shown whole.
                if (nickname.length() >= 2) {
                    itemViewHolder.tvHeader.setText(nickname.substring(nickname.length() - 2, nickname.length()));
                } else {
                    itemViewHolder.tvHeader.setText(nickname);
                }
                itemViewHolder.tvHeader.setTextColor(context.getResources().getColor(R.color.white));
                itemViewHolder.tvHeader.setBackground(PictrueUtils.getBgDrawable(context));

            }
            itemViewHolder.tvTitle.setText(nickname);

            // The creator tag appears only when the role equals the localized owner_ string. A
            // null or any other role sets empty text, so a recycled row does not keep the tag.
            if (userBean.getRole() != null && context.getString(R.string.owner_).equals(userBean.getRole())){
                itemViewHolder.tvRole.setText(R.string.creater_);
            } else {
                itemViewHolder.tvRole.setText("");
            }

            // Only rows flagged first show the header strip with getHeaderName; the others hide
            // it.
            if (userBean.isFirst()) {
                itemViewHolder.llHeader.setVisibility(View.VISIBLE);
                itemViewHolder.tvHeaderContent.setText(userBean.getHeaderName());
            } else {
                itemViewHolder.llHeader.setVisibility(View.GONE);
            }
        } else if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.tv_title.setText(dateList.get(position).getNickname());
            // At click time the bean is read again from dateList at the bound position, and its
            // uid "-1" or "-2" is passed to onItemClickListener. Any other uid does nothing.
            addViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserBean userBean = dateList.get(position);
                    switch (userBean.getUid()) {
                        case "-1":
                            onItemClickListener.onClick(position, "-1");
                            break;
                        case "-2":
                            onItemClickListener.onClick(position, "-2");
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A header view, when set, takes position 0, so the data index is one less.
        int index = headerView != null ? position - 1 : position;
        // The bounds check keeps the header position (index -1) and positions past the data from
        // being looked up; those get the base class's type.
        if (index >= 0 && index < dateList.size()) {
            UserBean userBean = dateList.get(index);
            if ("-1".equals(userBean.getUid()) || "-2".equals(userBean.getUid())) {
                return TYPE_ADD;
            }
        }
        return super.getItemViewType(position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_header)
        TextView tvHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_role)
        TextView tvRole;
        @BindView(R.id.tv_header_content)
        TextView tvHeaderContent;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Action row for the "-1" and "-2" uids; its title comes from the bean's nickname.
     */
    static class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
