/*
 * Stand-in for BaseQuickAdapter of BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no
 * registry serves here in that form. One row layout filled by convert for each item, and a
 * load-more footer: when the footer comes into view the listener is asked for the next page, until
 * loadMoreComplete (ready for another) or loadMoreEnd (no more pages).
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the load-more footer; rows are type 0. */
    public static final int LOADING_VIEW = 0x00000222;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LoadMoreView mLoadMoreView;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoading;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** Shows this list from the top; a load-more footer is ready to ask for the next page again. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLoading = false;
        if (mLoadMoreView != null) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
    }

    /** The page asked for has arrived; the footer may ask for the next one. */
    public void loadMoreComplete() {
        setFooterStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /** There are no more pages; the footer says so and asks no more. */
    public void loadMoreEnd() {
        setFooterStatus(LoadMoreView.STATUS_END);
    }

    private void setFooterStatus(int status) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(status);
        notifyItemChanged(mData.size());
    }

    private int getLoadMoreViewCount() {
        return mRequestLoadMoreListener == null || mLoadMoreView == null || mData.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? LOADING_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        int layout = viewType == LOADING_VIEW ? mLoadMoreView.getLayoutId() : mLayoutResId;
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        // The callers' holder type is BaseViewHolder itself.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != LOADING_VIEW) {
            convert(holder, mData.get(position));
            return;
        }
        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT && !mLoading) {
            mLoading = true;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
            // Asked after this layout pass, not while the list binds its rows.
            mRecyclerView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
        }
        mLoadMoreView.convert(holder);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
