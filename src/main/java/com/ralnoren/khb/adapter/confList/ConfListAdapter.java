/*
 * Drives the conference list screen: a RecyclerView with an action header on top, one row per
 * conference in the middle and a caller-supplied footer at the bottom. getItemCount and
 * getItemViewType use the hasHead and hasRoot flags, both on at start, to place the header and
 * footer around the ConfBean list. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills conference rows and wires the header buttons. Clicks are not acted on
 * here; they are passed to the two listener interfaces the caller sets.
 */
package com.ralnoren.khb.adapter.confList;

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

import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.EmptyViewHolder;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.widget.Common.ImageTextView;

import java.util.Calendar;
import java.util.List;

public class ConfListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; once the header offset is removed, item positions map straight to indexes
     * in this list.
     */
    private List<ConfBean> confBeanlist;

    private Context mContext;
    /**
     * View type codes; any other value falls back to the shared empty placeholder holder.
     */
    private final static int HEADER_TYPE = 0;
    private final static int CONTENT_TYPE = 1;
    private final static int ROOT_TYPE = 2;
    private View rootView;
    private LayoutInflater layoutInflater;

    public ConfListAdapter(List<ConfBean> confBeanlist, Context mContext) {
        this.confBeanlist = confBeanlist;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Must be set before rows can be tapped, because row clicks call it directly.
     */
    private OnItemContentClickListener onItemClickListener;
    /**
     * Receives header button clicks; it may stay null, in which case those taps do nothing.
     */
    private OnHeaderItemClickListener onHeaderItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            View view = layoutInflater.inflate(R.layout.item_recycler_view_header, parent, false);
            return new HeaderViewHoler(view);
        } else if (viewType == CONTENT_TYPE) {
            View view = layoutInflater.inflate(R.layout.item_recycler_view, parent, false);
            return new ConfViewHoler(view);
        } else if (viewType == ROOT_TYPE) {
            // The footer reuses the single view passed to addRootView rather than inflating a new
            // one.
            return new RootViewHolder(rootView);
        } else {
            // Unknown view types get the item_empty placeholder, wrapped in the package's
            // EmptyViewHolder.
            View view = layoutInflater.inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int pos = position;
        // Binding dispatches on the holder's class rather than on the view type; footer and
        // placeholder holders need no binding.
        if (holder instanceof ConfViewHoler) {
            // Turns the adapter position into a list index: with the header on, row 1 shows
            // confBeanlist[0].
            if (hasHead)
                pos = position - 1;

            // Captured as finals so the click handlers report the index and bean from this bind.
            final int finalPos = pos;
            final ConfBean confBean = confBeanlist.get(pos);
            final ConfViewHoler holer = (ConfViewHoler) holder;
            // The start time is parsed once into a Calendar to format the time column; the raw
            // string is reused below for the today check and the section title.
            Calendar calendar = TextUtils.normalParseTime(confBean.getStart_time());
            holer.confTime.setText(TextUtils.getNormalTime(calendar));
            holer.confName.setText(confBean.getName());
            holer.confId.setText(TextUtils.addFlag(confBean.getCid()));
            // Status 1 shows the start button only when the start time is today, otherwise the
            // flag icon; 2 and 5 always show the start button. Other statuses hide both.
            switch (confBean.getConf_status()) {
                case 1:
                    holer.confStart.setVisibility(View.GONE);
                    holer.ivFlag.setVisibility(View.VISIBLE);
                    if (TextUtils.isToDay(confBean.getStart_time())) {//设置今天可以开始
                        holer.confStart.setVisibility(View.VISIBLE);
                        holer.ivFlag.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    holer.confStart.setVisibility(View.VISIBLE);
                    holer.ivFlag.setVisibility(View.GONE);
                    break;
                case 5:
                    holer.confStart.setVisibility(View.VISIBLE);
                    holer.ivFlag.setVisibility(View.GONE);
                    break;
                default:
                    holer.confStart.setVisibility(View.GONE);
                    holer.ivFlag.setVisibility(View.GONE);
                    break;
            }
            // isFirst marks the first bean of a group, which gets a section title: status 1 shows
            // its start time formatted by parseTime, 2 the in-progress text, 5 the
            // periodic-meeting text, and any other status an empty title.
            if (confBean.isFirst()) {
                holer.llTitleName.setVisibility(View.VISIBLE);
                switch (confBean.getConf_status()) {
                    case 1:
                        holer.tvTitleName.setText(TextUtils.parseTime(confBean.getStart_time()));
                        break;
                    case 2:
                        holer.tvTitleName.setText(R.string.in_progress);
                        break;
                    case 5:
                        holer.tvTitleName.setText(R.string.periodic_meeting);
                        break;
                    default:
                        holer.tvTitleName.setText("");
                        break;
                }

            } else {
                // The title is hidden explicitly because a recycled holder may still show a title
                // from an earlier bean.
                holer.llTitleName.setVisibility(View.GONE);
            }
            // The start button and the row body share one callback, told apart by the two flags:
            // (true, false) for start and (false, true) for the body.
            holer.confStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(finalPos, confBean, true, false);
                }
            });
            holer.llItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(finalPos, confBean, false, true);
                }
            });

        } else if (holder instanceof HeaderViewHoler) {
            // Header listeners are reattached on each bind, and each one forwards to the header
            // callback only when a listener is set.
            HeaderViewHoler holer = (HeaderViewHoler) holder;
            holer.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onEditConf();
                    }
                }
            });
            holer.tvSendJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onSendJoin();
                    }
                }
            });
            holer.tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onStartConf();
                    }
                }
            });
            // The four shortcut tiles share onListClick, passing 0 to 3 in the order listed on
            // that method.
            holer.itvJoinConf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onListClick(0);
                    }
                }
            });
            holer.itvCreateConf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onListClick(1);
                    }
                }
            });
            holer.itvNewLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onListClick(2);
                    }
                }
            });
            holer.itvDepartmentBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onListClick(3);
                    }
                }
            });
            //点击了加入会议
            holer.llSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onSupportConf();
                    }
                }
            });
            holer.tvControllerStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onControllerStart();
                    }
                }
            });
            // The header shows the self_conf value from the user info that SpUtils returns,
            // formatted with TextUtils.addFlag.
            String s = TextUtils.addFlag(SpUtils.getUserInfo(mContext).getSelf_conf());

            holer.tvConfId.setText(s);
        }

    }

    /**
     * Whether row 0 is the action header; it is on by default and changed through isHasHead.
     */
    private boolean hasHead = true;

    /**
     * Supplies the footer view and turns the footer row on.
     */
    public void addRootView(View view) {
        this.hasRoot = true;
        this.rootView = view;
    }

    /**
     * Whether the last row is the footer; it is on by default and only addRootView changes it.
     */
    private boolean hasRoot = true;

    @Override
    public int getItemViewType(int position) {
        // The footer is found as the last counted row, so this must agree with getItemCount; for
        // example, 3 beans with both flags on give 5 rows, with the header at 0 and the footer at
        // 4.
        if (hasHead && hasRoot) {
            if (position == 0) {
                return HEADER_TYPE;
            } else if (position == getItemCount() - 1) {
                return ROOT_TYPE;
            } else {
                return CONTENT_TYPE;
            }
        } else if (hasHead) {
            if (position == 0) {
                return HEADER_TYPE;
            } else {
                return CONTENT_TYPE;
            }
        } else if (hasRoot) {
            if (position == getItemCount() - 1) {
                return ROOT_TYPE;
            } else {
                return CONTENT_TYPE;
            }
        } else {
            return CONTENT_TYPE;
        }
    }

    /**
     * Changes the header flag only; call notifyDataSetChanged afterwards so that the counts and
     * types are recomputed.
     */
    public void isHasHead(boolean hasHead) {
        this.hasHead = hasHead;
    }

    @Override
    public int getItemCount() {
        // Both flags on add two rows; with hasRoot off the count is the list size alone; the
        // remaining case, header off and footer on, adds one row.
        if (hasHead && hasRoot) {
            return confBeanlist.size() + 2;
        } else if (!hasRoot && !hasRoot) {
            return confBeanlist.size();
        } else {
            return confBeanlist.size() + 1;
        }
    }

    /**
     * Holder for a conference row; ButterKnife fills its fields from item_recycler_view.
     */
    static class ConfViewHoler extends RecyclerView.ViewHolder {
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

        ConfViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the action header; ButterKnife fills its ten views from
     * item_recycler_view_header.
     */
    static class HeaderViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_conf_id)
        TextView tvConfId;
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.tv_send_join)
        TextView tvSendJoin;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.itv_join_conf)
        ImageTextView itvJoinConf;
        @BindView(R.id.itv_create_conf)
        ImageTextView itvCreateConf;
        @BindView(R.id.itv_new_live)
        ImageTextView itvNewLive;
        @BindView(R.id.itv_department_book)
        ImageTextView itvDepartmentBook;
        @BindView(R.id.ll_support)
        LinearLayout llSupport;//点击了加入会议
        @BindView(R.id.tv_controller_start)
        TextView tvControllerStart;//点击了监控开机


        HeaderViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Plain holder that wraps the footer view as it is.
     */
    static class RootViewHolder extends RecyclerView.ViewHolder {

        RootViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemContentClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnHeaderItemClickListener(OnHeaderItemClickListener onHeaderItemClickListener) {
        this.onHeaderItemClickListener = onHeaderItemClickListener;
    }

    /**
     * item is the list index after the header offset, and exactly one of the two flags is true on
     * each click.
     */
    public interface OnItemContentClickListener {
        void onItemClick(int item, ConfBean confBean, boolean isStartConf, boolean isItemContent);
    }


    /**
     * Callbacks for the header's buttons, each fired only when a listener is set.
     */
    public interface OnHeaderItemClickListener {
        void onEditConf();

        void onSendJoin();

        void onStartConf();

        void onSupportConf();//点击了加入会议

        void onControllerStart();//点击了监控开机

        void onListClick(int position);//0:加入会议，1：新建会议，2：直播，3：部门通讯录

    }
}
