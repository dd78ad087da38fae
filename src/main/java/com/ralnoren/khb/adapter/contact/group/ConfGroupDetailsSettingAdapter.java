/*
 * Shows group members followed by an "add" tile and, for managers, a "delete" tile. getItemCount
 * adds one or two trailing positions past the member list, and getItemViewType maps those
 * positions to TYPE_ADD and TYPE_DELECT. onCreateViewHolder then inflates a matching holder and
 * onBindViewHolder fills it. Member, add and delete taps go to the OnItemClickListener set by
 * setOnItemClickListener. setIsManager does not notify the RecyclerView, so the view must be
 * refreshed after it for the tile count to change.
 */
package com.ralnoren.khb.adapter.contact.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khb.R;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.PictrueUtils;

import java.util.List;

/**
 * 展示群成员的adapter
 */
public class ConfGroupDetailsSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;
    private List<UserBean> userBeanList;
    private Context mContext;

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to differ from one another.
     */
    private static final int TYPE_ADD = 0X002;
    private static final int TYPE_DELECT = 0X003;
    private static final int TYPE_NORMAL = 0X001;

    /*是否是删除状态*/
    private boolean isDeleteStatus = false;
    /*是否是创建自己*/
    private boolean isManager = false;

    public ConfGroupDetailsSettingAdapter(Context context, List<UserBean> userBeanList) {
        this.userBeanList = userBeanList;
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // TYPE_ADD and TYPE_DELECT inflate the same layout and differ only in the icon, label and
        // callback that onBindViewHolder sets.
        switch (viewType) {
            case TYPE_NORMAL://普通的展示用户头像 和名称
                view = layoutInflater.inflate(R.layout.item_conf_group_details_normal, parent, false);
                return new NormalViewHolder(view);

            case TYPE_ADD://加号
                view = layoutInflater.inflate(R.layout.item_conf_group_details_add, parent, false);
                return new AddViewHolder(view);

            case TYPE_DELECT://减号
                view = layoutInflater.inflate(R.layout.item_conf_group_details_add, parent, false);
                return new DelectViewHolder(view);
            default:
                return null;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.iv.setImageResource(R.drawable.icon_conf_group_setting_add);
            addViewHolder.tv.setText(R.string.add_);
            addViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The add and delete callbacks carry no position or bean, because those
                        // tiles stand for actions, not members.
                        onItemClickListener.onItemAdd();
                    }
                }
            });
        } else if (holder instanceof DelectViewHolder) {
            DelectViewHolder delectViewHolder = (DelectViewHolder) holder;
            delectViewHolder.iv.setImageResource(R.drawable.icon_conf_group_setting_delete);
            delectViewHolder.tv.setText(R.string.delete_);
            delectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemDelect();
                    }
                }
            });


        } else if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            // Member positions run from 0 to size - 1, below the trailing tiles, so position
            // indexes userBeanList directly.
            UserBean bean = userBeanList.get(position);
            // A null face or "default.png" shows a text avatar with a background from
            // PictrueUtils.getHeaderBgDrawable. Any other value loads the picture with Glide,
            // which shows R.mipmap.icon_header until the image arrives.
            if (bean.getFace() == null || "default.png".equals(bean.getFace())) {
                normalViewHolder.iv.setVisibility(View.GONE);
                normalViewHolder.tvHeader.setVisibility(View.VISIBLE);
                // Takes the first character of the nickname; an empty nickname shows no text.
                normalViewHolder.tvHeader.setText(bean.getNickname().isEmpty() ? "" : bean.getNickname().substring(0, 1));
                normalViewHolder.tvHeader.setBackground(PictrueUtils.getHeaderBgDrawable(mContext));
            } else {
                normalViewHolder.iv.setVisibility(View.VISIBLE);
                normalViewHolder.tvHeader.setVisibility(View.GONE);
                Glide.with(mContext).load(PictrueUtils.getImageUrl(bean.getFace())).apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(normalViewHolder.iv);
            }
            normalViewHolder.tv.setText(userBeanList.get(position).getNickname());
            normalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The bean is read from the list at click time, not captured at bind time,
                        // so the listener gets whatever sits at that index when tapped.
                        onItemClickListener.onItemClick(position, userBeanList.get(position));
                    }
                }
            });
        }
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    private int itemCount;

    @Override
    public int getItemCount() {
        // As manager with more than one member, the count is size + 2 (members, add, delete);
        // otherwise it is size + 1 (members, add). For example, a manager with 4 members gets 6
        // items, with add at 4 and delete at 5. A manager in a one-member group gets 2 items and
        // no delete tile.
        if (userBeanList.size() != 1 && isManager) {
            itemCount = userBeanList.size() + 2;
        } else {
            itemCount = userBeanList.size() + 1;
        }
        // Logs on every call, and RecyclerView calls this often during layout.
        LogUtils.e(isManager + "===" + itemCount);
        return itemCount;
    }

    /*通过最后的位置来判断*/
    @Override
    public int getItemViewType(int position) {
        // Position size is the add tile and size + 1 the delete tile. getItemCount only reaches
        // size + 1 when the delete tile should show, so other positions are members.
        if (position == userBeanList.size()) {
            return TYPE_ADD;
        } else if (position == userBeanList.size() + 1) {
            return TYPE_DELECT;
        } else {
            return TYPE_NORMAL;
        }
    }


    /**
     * Unlike the other adapter, it looks its views up by id without ButterKnife. The ids
     * civ_header, tv_name and tv_header must exist in item_conf_group_details_normal.
     */
    private static class NormalViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;
        private TextView tvHeader;

        public NormalViewHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.civ_header);
            tv = (TextView) view.findViewById(R.id.tv_name);
            tvHeader = (TextView) view.findViewById(R.id.tv_header);
        }
    }


    /**
     * Both this holder and DelectViewHolder read iv_item and tv_item, which must be present in the
     * shared item_conf_group_details_add layout.
     */
    private static class AddViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;

        public AddViewHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.iv_item);
            tv = (TextView) view.findViewById(R.id.tv_item);
        }
    }

    private static class DelectViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;

        public DelectViewHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.iv_item);
            tv = (TextView) view.findViewById(R.id.tv_item);
        }
    }

    /**
     * Member taps bring the position and bean; add and delete taps bring nothing.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, UserBean userBean);

        void onItemAdd();

        void onItemDelect();

        void onClickDelete(int position, UserBean userBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
