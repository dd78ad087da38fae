/*
 * Lists users for multi-selection, optionally with a search bar row first. Each user row has a
 * checkbox, a text avatar and an optional first-letter section header. When isSearchBarAble is
 * true, position 0 is the search row, which opens SearchBarActivity, and each user row sits one
 * position after its index in userBeanList. getItemCount, getItemViewType and onBindViewHolder all
 * apply that same one-row offset. A row's checkbox starts from the bean's status, and tapping an
 * enabled row flips it and reports the new state through OnItemClickListener.
 */
package com.ralnoren.khb.adapter.contact.group;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoren.khb.R;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.ui.contact.common.SearchBarActivity;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactUserListFlagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SEARCH = 0;
    private static final int TYPE_NORMAL = 1;
    private List<UserBean> userBeanList = new ArrayList<>();//数据集合
    private Context mContext;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to true. setSearchBarAble does not refresh the view, so a change takes effect at
     * the next count and bind.
     */
    private boolean isSearchBarAble = true;

    public ContactUserListFlagAdapter(Context mContext, List<UserBean> userBeanList) {
        this.userBeanList = userBeanList;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<UserBean> list) {
        this.userBeanList = list;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_SEARCH) {
            view = layoutInflater.inflate(R.layout.item_search_view, parent, false);
            return new SearchViewHolder(view);
        } else {
            view = layoutInflater.inflate(R.layout.item_choose_contact_user_list, parent, false);
            return new UserListViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Turns the adapter position into a list index. With the search bar on, adapter position 3
        // binds userBeanList index 2. The search row's position becomes -1, but that branch never
        // uses it as an index.
        if (isSearchBarAble) {
            position--;
        }
        //searchView  单独处理
        if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder) holder).frame_contact.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SearchBarActivity.class);
                    // SearchBarActivity receives the extra "flag" with the value "AllUser".
                    intent.putExtra("flag", "AllUser");
                    mContext.startActivity(intent);
                }
            });
            //普通的情况下
        } else if (holder instanceof UserListViewHolder) {
            UserListViewHolder listViewHolder = (UserListViewHolder) holder;
            // Copied into a final local because the click listener below must capture it, and
            // position was reassigned above.
            final int pos = position;
            UserBean bean = userBeanList.get(position);
            String nickname = bean.getNickname();
            LogUtils.e(bean.getNickname() + "------");
            // The avatar text is the last two characters of the nickname, so "abcd" shows "cd". A
            // shorter nickname is shown whole.
            if (nickname.length() >= 2) {
                listViewHolder.tv_header_image.setText(nickname.substring(nickname.length() - 2, nickname.length()));
            } else {
                listViewHolder.tv_header_image.setText(nickname);
            }
            listViewHolder.tv_header_image.setBackground(PictrueUtils.getBgDrawable(mContext));

            listViewHolder.tv_header_text.setText(nickname);
            // Beans marked isFirst show a section header above the row, labelled with
            // TextUtils.getFirstSpell of the nickname. Other rows hide it, which also clears
            // headers left on recycled views.
            if (bean.isFirst()) {
                //首字母分类
                listViewHolder.ll_top.setVisibility(View.VISIBLE);
                listViewHolder.tv_top.setText(TextUtils.getFirstSpell(nickname));
            } else {
                listViewHolder.ll_top.setVisibility(View.GONE);
            }


            // NORMAL gives an unchecked, enabled box; BRIGHT a checked, enabled box; and DARK a
            // checked, disabled box that row taps cannot change. A status matching none of these
            // leaves the checkbox as the recycled view last had it.
            if (UserBean.UserStatus.NORMAL.equals(bean.getStatus())) {
                listViewHolder.iv_left_flag.setChecked(false);
                listViewHolder.iv_left_flag.setEnabled(true);

            } else if (UserBean.UserStatus.BRIGHT.equals(bean.getStatus())) {
                listViewHolder.iv_left_flag.setChecked(true);
                listViewHolder.iv_left_flag.setEnabled(true);
            } else if (UserBean.UserStatus.DARK.equals(bean.getStatus())) {
                listViewHolder.iv_left_flag.setChecked(true);
                listViewHolder.iv_left_flag.setEnabled(false);
            }


            listViewHolder.ll_item_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the checkbox view is toggled, and the listener gets the new checked
                    // state as flag. The bean's status is not changed here, so a later bind resets
                    // the box from getStatus unless the listener updates the bean.
                    if (listViewHolder.iv_left_flag.isEnabled()) {
                        if (listViewHolder.iv_left_flag.isChecked()) {
                            listViewHolder.iv_left_flag.setChecked(false);
                            if (onItemClickListener != null) {
                                onItemClickListener.onClick(pos, userBeanList.get(pos), false);
                            }
                        } else {
                            listViewHolder.iv_left_flag.setChecked(true);
                            if (onItemClickListener != null) {
                                onItemClickListener.onClick(pos, userBeanList.get(pos), true);
                            }
                        }
                    }
                }
            });

        }
    }

    //搜索栏占一个位置
    @Override
    public int getItemCount() {
        // The search bar takes one extra position ahead of the users.
        if (isSearchBarAble) {
            return userBeanList.size() + 1;
        }
        return userBeanList.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the search row only while the bar is enabled; otherwise every position is
        // a user row.
        if (position == 0) {
            if (isSearchBarAble)
                return TYPE_SEARCH;
        }
        return TYPE_NORMAL;
    }

    public void setSearchBarAble(boolean isSearchBarAble) {
        this.isSearchBarAble = isSearchBarAble;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 含有搜索的item
     */
    private static class SearchViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frame_contact;

        public SearchViewHolder(View view) {
            super(view);
            frame_contact = (FrameLayout) view.findViewById(R.id.frame_layout);
        }
    }


    /**
     * 正常的item
     */
    private static class UserListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_header_image;//头像框
        TextView tv_header_text;//头像框-文字
        LinearLayout ll_item_content;//整个item
        CheckBox iv_left_flag;//是否选中
        ImageView iv_right_flag;

        LinearLayout ll_top;//置顶，展示首字母
        TextView tv_top;//首字母


        public UserListViewHolder(View view) {
            super(view);
            iv_left_flag = (CheckBox) view.findViewById(R.id.iv_left_flag);
            tv_header_image = (TextView) view.findViewById(R.id.tv_header_image);
            tv_header_text = (TextView) view.findViewById(R.id.tv_header_text);
            iv_right_flag = (ImageView) view.findViewById(R.id.iv_right_flag);
            ll_item_content = (LinearLayout) view.findViewById(R.id.ll_item_content);
            ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
            tv_top = (TextView) view.findViewById(R.id.tv_top);

        }
    }

    /**
     * flag is true when the tap checked the row and false when it unchecked it. position is the
     * list index, with the search row already excluded.
     */
    public interface OnItemClickListener {
        void onClick(int position, UserBean userBean, boolean flag);
    }

}
