/*
 * Shows local contacts in a RecyclerView, one row per LocalContactBean, or a single empty-state
 * row when the list holds nothing. getItemCount and getItemViewType both test the list size, so an
 * empty list yields one TYPE_EMPTY position that becomes an EmptyViewHolder. onBindViewHolder
 * fills each contact row with a two-character text avatar, name, mobile, optional section header
 * and an action button whose label depends on mFlag and the bean's registration and friend state.
 * Taps are forwarded to the listener set through setOnClickListener.
 */
package com.ralnoren.khb.adapter.contact;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.ralnoren.khb.bean.contact.LocalContactBean;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.TextUtils;

import java.util.List;

public class LocalContactListAdapter extends BaseAdapter {

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;

    private Context mContext;
    private List<LocalContactBean> localContactBeanList;
    /**
     * Selects the action button's wording: "self", "company" or "sms". Any other value matches no
     * case, so the button keeps the text and style from the layout or from the row's previous
     * binding.
     */
    private String mFlag;
    /**
     * May stay null; both click handlers check it first, so taps are ignored until
     * setOnClickListener is called.
     */
    public BaseOnClickListener onClickListener;

    public LocalContactListAdapter(Context mContext, List<LocalContactBean> localContactBeanList, String mFlag) {
        this.mContext = mContext;
        this.localContactBeanList = localContactBeanList;
        this.mFlag = mFlag;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_local_contact_list, viewGroup, false);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, viewGroup, false);
        // View types other than TYPE_EMPTY fall through to a contact row as well.
        switch (viewType) {
            case TYPE_EMPTY:
                return new EmptyViewHolder(emptyView);
            case TYPE_ITEM:
                return new ItemViewHolder(view);
            default:
                return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            final LocalContactBean localContactBean = localContactBeanList.get(i);
            String nickname = localContactBean.getNickname();
            // The avatar text is the last two characters of the nickname, e.g. "abcd" gives "cd";
            // a nickname of one character is shown whole.
            if (nickname.length() >= 2) {
                itemViewHolder.tvHeader.setText(nickname.substring(nickname.length() - 2, nickname.length()));
            } else {
                itemViewHolder.tvHeader.setText(nickname);
            }
            itemViewHolder.tvHeader.setTextColor(mContext.getResources().getColor(R.color.white));
            itemViewHolder.tvHeader.setBackground(PictrueUtils.getBgDrawable(mContext));

            itemViewHolder.tvTitle.setText(localContactBean.getNickname());
            itemViewHolder.tvMobile.setText(localContactBean.getMobile());
            // The action button reports the adapter position i with the bean. A tap on the row
            // body below reports -1 instead, so the listener can tell the two apart.
            itemViewHolder.tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(i, localContactBean);
                    }
                }
            });
            itemViewHolder.llItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(-1, localContactBean);
                    }
                }
            });

            // Only beans flagged first show the header strip with getFirstSpell of the nickname.
            // Every other row hides it, which also resets a recycled row that last showed a
            // header.
            if (localContactBean.getFirst()) {
                itemViewHolder.llTop.setVisibility(View.VISIBLE);
                itemViewHolder.tvTop.setText(TextUtils.getFirstSpell(localContactBean.getNickname()));
            } else {
                itemViewHolder.llTop.setVisibility(View.GONE);
            }

            Drawable white_circle_back_selector = mContext.getResources().getDrawable(R.drawable.btn_white_circle_back_selector);
            // In "self" mode an unregistered contact gets invite, a registered non-friend gets
            // add, and a friend gets a grey added label. "company" offers add to unregistered
            // contacts and shows registered otherwise, and "sms" always offers send. Each branch
            // sets or clears text, colour and background, so a recycled row keeps no earlier
            // style.
            switch (mFlag) {
                case "self":
                    if (localContactBean.getIs_user() == 0) { //未注册
                        itemViewHolder.tvStart.setText(R.string.invite_);
                        itemViewHolder.tvStart.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                        itemViewHolder.tvStart.setBackground(white_circle_back_selector);
                    } else if (localContactBean.getIs_friend() == 0) {
                        itemViewHolder.tvStart.setText(R.string.add_);
                        itemViewHolder.tvStart.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                        itemViewHolder.tvStart.setBackground(white_circle_back_selector);
                    } else {
                        itemViewHolder.tvStart.setText(R.string.added_);
                        itemViewHolder.tvStart.setTextColor(mContext.getResources().getColor(R.color.smallTextColor));
                        itemViewHolder.tvStart.setBackground(null);
                    }
                    break;
                case "company":
                    if (localContactBean.getIs_user() == 0) { //未注册
                        itemViewHolder.tvStart.setText(R.string.add_);
                        itemViewHolder.tvStart.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                        itemViewHolder.tvStart.setBackground(white_circle_back_selector);
                    } else {
                        itemViewHolder.tvStart.setText(R.string.registered_);
                        itemViewHolder.tvStart.setTextColor(mContext.getResources().getColor(R.color.smallTextColor));
                        itemViewHolder.tvStart.setBackground(null);
                    }
                    break;
                case "sms":
                    itemViewHolder.tvStart.setText(R.string.send_);
                    itemViewHolder.tvStart.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                    itemViewHolder.tvStart.setBackground(white_circle_back_selector);

                    break;

            }

        } else if (viewHolder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) viewHolder).tvEmptyNotify.setText(R.string.no_contract);
        }
    }

    @Override
    public void setOnClickListener(BaseOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the empty-state row has a position;
        // getItemViewType applies the same size test to mark it TYPE_EMPTY.
        if (localContactBeanList.size() == 0) {
            return 1;
        } else {
            return localContactBeanList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (localContactBeanList.size() == 0) {
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.tv_header)
        TextView tvHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empty-state row: onBindViewHolder sets only the notice text, and ivHeader keeps whatever the
     * layout gives it.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_empty_notify)
        TextView tvEmptyNotify;

        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
