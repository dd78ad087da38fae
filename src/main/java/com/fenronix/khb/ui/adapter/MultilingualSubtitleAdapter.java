package com.fenronix.khb.ui.adapter;

import android.content.Context;

import com.fenronix.khb.R;
import com.fenronix.khb.model.MultilingualSubtitle;
import com.fenronix.khb.ui.adapter.base.ViewHolder;

import java.util.List;

/**
 * 全屏多语同传字幕列表适配器：每项显示原文与译文
 */
public class MultilingualSubtitleAdapter extends CommonAdapter<MultilingualSubtitle> {

    public MultilingualSubtitleAdapter(Context context, int layoutId, List<MultilingualSubtitle> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MultilingualSubtitle item, int position) {
        // SubtitleManager may add a null entry when an update carries no subtitle.
        holder.setText(R.id.mtv_single_line_subtitle_chinese, item == null ? "" : item.getOriginalContent());
        holder.setText(R.id.mtv_single_line_subtitle_english, item == null ? "" : item.getTranslationContent());
    }
}
