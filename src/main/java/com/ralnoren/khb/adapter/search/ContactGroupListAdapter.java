/*
 * Lists groups in a RecyclerView, optionally preceded by a search row, and shows a single
 * empty-message row instead when there are no groups and the search row is enabled. getItemCount
 * decides whether the list is empty and stores it in isEmpty, which getItemViewType then reads, so
 * the chosen type depends on the latest count call. onCreateViewHolder maps each type to a layout
 * and holder, and onBindViewHolder shifts the adapter position down by one to index groupBeanList
 * when the search row is on. Taps on a group row go to an optional listener; a tap on the search
 * row opens SearchBarActivity.
 */
package com.ralnoren.khb.adapter.search;

import android.content.Context;
import android.content.Intent;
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
import com.ralnoren.khb.bean.group.GroupBean;
import com.ralnoren.khb.ui.contact.common.SearchBarActivity;
import com.ralnoren.khb.utils.PictrueUtils;

import java.util.List;

public class ContactGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final int TYPE_SEARCH = 0;//搜索类型
    private static final int TYPE_NORMAL = 1;//常规的类型
    private static final int TYPE_EMPTY = 2;//空数据类型
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list itself is kept, and its size is read on each count.
     */
    private List<GroupBean> groupBeanList;
    /**
     * When true, adapter position 0 is the search row and every group sits one position later.
     */
    private boolean isSearchBarAble = true;//是否含有搜索条
    private OnItemClickListener onItemClickListener;

    public ContactGroupListAdapter(Context context, List<GroupBean> itemList){
        groupBeanList = itemList;
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_SEARCH:
                view = layoutInflater.inflate(R.layout.item_search_view, parent, false);
                return new SearchViewHolder(view);
            case TYPE_NORMAL:
                view = layoutInflater.inflate(R.layout.item_contact_group_list, parent, false);
                return new ConfGroupViewHolder(view);
            case TYPE_EMPTY:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false);
                return new EmptyViewHolder(view);
            default:
                // getItemViewType returns only the three type constants, so it never leads here.
                return null;
        }
    }
    /**
     * Set by getItemCount; true only when there are no groups and the search row is enabled.
     */
    private boolean isEmpty;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if(isSearchBarAble){
            // Turns the adapter position into a list index: with the search row on, position 3 is
            // group 2. For the search row or the empty row this gives -1, which their branches
            // never use.
            i = i - 1;
        }
        if (holder instanceof ConfGroupViewHolder) {
            ConfGroupViewHolder confHolder = (ConfGroupViewHolder) holder;
            GroupBean bean = groupBeanList.get(i);
            confHolder.ivHeader.setBackground(PictrueUtils.getBgDrawable(mContext));
            confHolder.tvTitle.setText(bean.getName());
            // Only a bean flagged as first shows the top header block; the else branch hides it
            // again because a recycled holder may still show it.
            if(bean.isFirst()){
                confHolder.llTop.setVisibility(View.VISIBLE);
            }else{
                confHolder.llTop.setVisibility(View.GONE);
            }
            // The listener gets the list index, not the adapter position, together with the bean
            // read from the list at click time.
            int pos = i;
            confHolder.llItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(pos,groupBeanList.get(pos));
                    }
                }
            });
        }else if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder) holder).frame_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,SearchBarActivity.class);
                    intent.putExtra("flag","joinGroup");
                    mContext.startActivity(intent);
                }
            });
        }else if (holder instanceof  EmptyViewHolder){
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder)holder;
            emptyViewHolder.tvNotify.setText(R.string.no_talk_list);
        }
    }
    @Override
    public int getItemCount() {
        // With the search row on and no groups the count is 1, and that row is the empty message,
        // not the search row; with the search row off an empty list gives 0 rows and no message.
        if(groupBeanList.size() == 0 && isSearchBarAble){
            isEmpty = true;
            return 1;
        }else{
            isEmpty = false;
        }
        if(isSearchBarAble){
            // One extra row for the search bar: 4 groups give 5 rows.
            return groupBeanList.size()+1;
        }else{
            return groupBeanList.size();
        }
    }
    @Override
    public int getItemViewType(int i) {
        // Uses isEmpty from the latest getItemCount call.
        if(isEmpty){
            return TYPE_EMPTY;
        }else{
            // The search row exists only at position 0 and only while the bar is enabled.
            if(i == 0 && isSearchBarAble){
                return TYPE_SEARCH;
            }else{
                return TYPE_NORMAL;
            }
        }
    }

    static class ConfGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;
        @BindView(R.id.tv_top_title)
        TextView tvTopTitle;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        ConfGroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
    private static class SearchViewHolder extends RecyclerView.ViewHolder {
        LinearLayout frame_layout;
        public SearchViewHolder(View view) {
            super(view);
            // Looked up by id in the constructor rather than bound by annotation; the cast
            // requires the frame_layout view to be a LinearLayout.
            frame_layout = (LinearLayout)view.findViewById(R.id.frame_layout);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Changing this moves every group by one position and changes the count, so rows shown before
     * the adapter is notified use the old layout.
     */
    public void setSearchBarAble(boolean searchBarAble) {
        isSearchBarAble = searchBarAble;
    }
    public interface OnItemClickListener {
        void onItemClick(int position, GroupBean groupBean);
    }
}
