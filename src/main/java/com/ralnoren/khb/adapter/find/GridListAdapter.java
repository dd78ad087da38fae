package com.ralnoren.khb.adapter.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralnoren.khb.R;
import com.ralnoren.khb.adapter.base.BaseAdapter;
import com.ralnoren.khb.adapter.base.BaseOnClickListener;
import com.ralnoren.khb.bean.common.PictureList;
import com.ralnoren.khb.utils.PictrueUtils;

import java.util.List;

/**
 * 发现页图片网格；addHeader 的 View 占第0个位置，其后每格一张图片
 */
public class GridListAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Context mContext;
    private List<PictureList.PictureBean> pictureBeanList;
    private View headerView;

    public GridListAdapter(Context context, List<PictureList.PictureBean> list) {
        mContext = context;
        pictureBeanList = list;
    }

    /**
     * 设置头部View（只支持一个，位于第0个位置）
     */
    public void addHeader(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        }
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_grid_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // With a header, grid position 1 shows list item 0.
            final int dataPosition = headerView == null ? position : position - 1;
            final PictureList.PictureBean bean = pictureBeanList.get(dataPosition);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Glide.with(mContext)
                    .load(PictrueUtils.getImageUrl(bean.getImg()))
                    .into(itemViewHolder.ivPicture);
            itemViewHolder.ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (baseOnClickListener != null) {
                        baseOnClickListener.onClick(dataPosition, bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return headerView == null ? pictureBeanList.size() : pictureBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (headerView != null && position == 0) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public void setOnClickListener(BaseOnClickListener baseOnClickListener) {
        this.baseOnClickListener = baseOnClickListener;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View view) {
            super(view);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;

        ItemViewHolder(View view) {
            super(view);
            ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
        }
    }
}
