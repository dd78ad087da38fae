/*
 * Binds each ConfBean into a row of a BaseQuickAdapter list. convert fills three text views from
 * the bean's repeat value, name and cid. It then attaches a focus listener that swaps text colours
 * and an icon background, and a click listener that passes the row's layout position to the
 * onItemClick callback given at construction. That callback is called on every click, so it must
 * not be null.
 */
package com.evtatro.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.KHBApplication;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.utils.TextUtils;

import java.util.Calendar;

public class MeetListItemAdapter extends BaseQuickAdapter<ConfBean, BaseViewHolder> {
    private FragmentActivity fragmentActivity;
    /**
     * Click receiver, set only in the constructor and never replaced.
     */
    private MeetListItemAdapter.onItemClick mOnItemClick;

    public MeetListItemAdapter(int layoutResId, FragmentActivity fragmentActivity, MeetListItemAdapter.onItemClick onItemClick) {
        super(layoutResId);
        this.mOnItemClick = onItemClick;
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfBean item) {
        int width = KHBApplication.getApp().width;

        Calendar normalParseTime = TextUtils.normalParseTime(item.getStart_time());
        // The repeat value is shown as its index (0 never, 1 daily, 2 weekly, 3 fortnightly, 4 monthly).
        helper.setText(R.id.btn_dialog_return, String.valueOf(item.getRepeat()));
        helper.setText(R.id.btn_contact, item.getName());
        // The cid goes through TextUtils.addFlag before display rather than being shown raw.
        helper.setText(R.id.btn_chongzhi, TextUtils.addFlag(item.getCid()));

        // Listeners are set again on every bind because a recycled holder keeps the listener from
        // its previous item, and each new one replaces the old.
        helper.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both branches set the same three views, one set of values for focused and one
                // for unfocused, so a recycled row never keeps a colour or icon from another
                // state.
                if (hasFocus) {
                    helper.setTextColor(R.id.btn_contact, mContext.getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                    helper.setTextColor(R.id.btn_chongzhi, mContext.getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                    helper.itemView.findViewById(R.id.img_shangchuan).setBackground(mContext.getResources().getDrawable(R.drawable.navigation_empty_icon));
                } else {
                    helper.setTextColor(R.id.btn_contact, mContext.getResources().getColor(R.color.btnPressedColor));
                    helper.setTextColor(R.id.btn_chongzhi, mContext.getResources().getColor(R.color.btnPressedColor));
                    helper.itemView.findViewById(R.id.img_shangchuan).setBackground(mContext.getResources().getDrawable(R.drawable.text_white_blue_selector));
                }
            }
        });
        // getLayoutPosition is read when the click happens, not at bind time, so the index follows
        // the row's current place in the list.
        helper.itemView.setOnClickListener(view -> {
            mOnItemClick.onItemClick(helper.getLayoutPosition());
        });

    }

    public interface onItemClick {
        void onItemClick(int pos);
    }
}
