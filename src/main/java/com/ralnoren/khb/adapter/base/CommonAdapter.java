/*
 * Reusable RecyclerView adapter over a data list that adds an optional header row at the top, an
 * optional footer (root) row at the bottom, and a placeholder row when the list is empty or null.
 * getItemCount and getItemViewType decide how the rows are laid out. onCreateViewHolder builds the
 * fixed rows itself and hands data rows to the subclass. onBindViewHolder shifts the position past
 * the header, attaches the item click callback and then delegates to the subclass. The header,
 * root and empty views are read on every count and type query, so they take effect on the next
 * refresh.
 */
package com.ralnoren.khb.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnoren.khb.R;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; onCommonCreateViewHolder receives every type other than the three fixed
     * ones.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_ROOT = 3;
    protected Context context;
    protected OnItemClickListener onItemClickListener;
    /**
     * Backing list, held by reference; a null list is treated like an empty one.
     */
    protected List<T> dateList;
    protected LayoutInflater layoutInflater;
    protected View headerView;
    protected View emptyView;
    protected View rootView;

    public CommonAdapter(Context context, List<T> dateList) {
        this.context = context;
        this.dateList = dateList;
        layoutInflater = LayoutInflater.from(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY:
                // The placeholder is inflated from item_empty here unless a view was given to
                // addEmptyView.
                return new EmptyViewHolder(emptyView != null ? emptyView
                        : LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false));

            case TYPE_HEADER:
                return new HeaderViewHolder(headerView);
            case TYPE_ROOT:
                return new RootViewHolder(rootView);
            default:
                return onCommonCreateViewHolder(parent, viewType);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int dataPosition;
        // With a header, row 1 is data index 0, so every row is shifted back by one, and the
        // header row itself becomes -1.
        if (headerView != null)
            dataPosition = position - 1;
        else
            dataPosition = position;
        if (getItemViewType(position) == TYPE_ITEM) {
            // The handler captures the index from this bind, so a row rebound at a new position
            // gets a fresh listener with the new index.
            final int finalChangePosition = dataPosition;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(finalChangePosition, dateList.get(finalChangePosition));
                    }
                }
            });
        }
        // This is called for every row type, so subclasses must check the holder type; with a
        // header set, the header row arrives here as -1.
        onCommonBindViewHolder(holder, dataPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void addHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void addRootView(View rootView) {
        this.rootView = rootView;
    }

    public void addEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public int getItemViewType(int position) {
        if (dateList != null) {
            // An empty list counts only one row, so when both views are set that row is the
            // header; the placeholder appears only when neither view is set.
            if (dateList.size() == 0) {

                if (headerView == null && rootView == null)
                    return TYPE_EMPTY;
                else if (headerView == null)
                    return TYPE_ROOT;
                else if (rootView == null)
                    return TYPE_HEADER;
                else if (position == 0)
                    return TYPE_HEADER;
                else return TYPE_ROOT;
            }

            if (headerView == null && rootView == null)
                return TYPE_ITEM;
            else if (headerView == null) {
                // Without a header, the footer sits right after the last item, at index size.
                if (position == dateList.size())
                    return TYPE_ROOT;
                else
                    return TYPE_ITEM;
            } else if (rootView == null) {
                if (position == 0)
                    return TYPE_HEADER;
                else
                    return TYPE_ITEM;
            } else {
                if (position == 0)
                    return TYPE_HEADER;
                else if (position == dateList.size() + 1)
                    return TYPE_ROOT;
                else return TYPE_ITEM;
            }
        } else
            return TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        if (dateList != null) {
            // An empty or null list still yields one row, which holds the header, the footer or
            // the placeholder as chosen by getItemViewType.
            if (dateList.size() == 0) {
                return 1;
            }
            if (headerView == null && rootView == null)
                return dateList.size();
            else if (headerView != null && rootView != null)
                return dateList.size() + 2;
            else
                return dateList.size() + 1;
        } else
            return 1;
    }

    protected abstract RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position);


    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected static class RootViewHolder extends RecyclerView.ViewHolder {
        RootViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, Object bean);
    }
}
