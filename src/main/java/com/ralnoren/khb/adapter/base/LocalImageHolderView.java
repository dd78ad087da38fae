package com.ralnoren.khb.adapter.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.ralnoren.khb.bean.common.PictureList;
import com.ralnoren.khb.utils.PictrueUtils;

/**
 * 轮播图的一页：一张铺满的图片
 */
public class LocalImageHolderView implements Holder<PictureList.PictureBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, PictureList.PictureBean data) {
        Glide.with(context).load(PictrueUtils.getImageUrl(data.getImg())).into(imageView);
    }
}
