/*
 * Binds each ConfBean into a conference row that shows its formatted start time and name. The row
 * is styled one of three ways, and tapping its iv_screen_shot view calls enterConf. When the
 * application's ISTouch flag is set, every row gets the plain colours, plus a focus listener on
 * iv_screen_shot that switches the row background. Otherwise only the row at layout position 0
 * gets the highlighted colours and background. Two child views also get side margins of one
 * fiftieth of the application width. The tap handler checks the network before calling
 * KhbAgentManager with the user's nickname, the cid and the password.
 */
package com.evtatro.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.KHBApplication;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.NetWorkUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;

public class SimpleConfListAdapter extends BaseQuickAdapter<ConfBean, BaseViewHolder> {
    private FragmentActivity fragmentActivity;

    public SimpleConfListAdapter(int layoutResId, FragmentActivity fragmentActivity) {
        super(layoutResId);
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfBean item) {

        int width = KHBApplication.getApp().width;
        // start_time is parsed into a Calendar and formatted back by TextUtils for display.
        helper.setText(R.id.btn_dialog_recollect, TextUtils.getNormalTime(TextUtils.normalParseTime(item.getStart_time())));
        helper.setText(R.id.btn_contact, item.getName());
        // ISTouch is read on every bind, so a change to it shows only as rows are rebound.
        if (KHBApplication.getApp().ISTouch) {
            ((TextView) helper.itemView.findViewById(R.id.btn_dialog_recollect)).setTextColor(fragmentActivity.getResources().getColor(org.litepal.R.color.button_material_dark));
            ((TextView) helper.itemView.findViewById(R.id.btn_contact)).setTextColor(fragmentActivity.getResources().getColor(R.color.jdpay_combination_promotion));
            ((TextView) helper.itemView.findViewById(R.id.btn_delete_conf)).setTextColor(fragmentActivity.getResources().getColor(R.color.btnCancelColor));
            helper.itemView.setBackground(fragmentActivity.getResources().getDrawable(org.litepal.R.color.material_grey_50));
            // Focus on the iv_screen_shot child, not on the row itself, drives the row background:
            // btn_negative while it is focused, material_grey_50 otherwise.
            helper.itemView.findViewById(R.id.iv_screen_shot).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (hasFocus) {

                        helper.itemView.setBackground(mContext.getResources().getDrawable(R.color.btn_negative));

                    } else {
                        helper.itemView.setBackground(mContext.getResources().getDrawable(org.litepal.R.color.material_grey_50));
                    }
                }
            });
            helper.itemView.findViewById(R.id.btn_delete_conf).setBackground(fragmentActivity.getResources().getDrawable(org.litepal.R.color.material_grey_50));
        } else {
            // Position is checked at bind time, so only the first row gets the highlight. Both
            // branches set every colour and background, so a recycled holder that was once first
            // does not keep its highlight.
            if (helper.getLayoutPosition() == 0) {
                ((TextView) helper.itemView.findViewById(R.id.btn_dialog_recollect)).setTextColor(fragmentActivity.getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                ((TextView) helper.itemView.findViewById(R.id.btn_contact)).setTextColor(fragmentActivity.getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                ((TextView) helper.itemView.findViewById(R.id.btn_delete_conf)).setTextColor(fragmentActivity.getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                helper.itemView.setBackground(fragmentActivity.getResources().getDrawable(R.color.btn_negative));

                helper.itemView.findViewById(R.id.btn_delete_conf).setBackground(fragmentActivity.getResources().getDrawable(R.drawable.bg_000_radius));

            } else {
                ((TextView) helper.itemView.findViewById(R.id.btn_dialog_recollect)).setTextColor(fragmentActivity.getResources().getColor(org.litepal.R.color.button_material_dark));
                ((TextView) helper.itemView.findViewById(R.id.btn_contact)).setTextColor(fragmentActivity.getResources().getColor(R.color.jdpay_combination_promotion));
                ((TextView) helper.itemView.findViewById(R.id.btn_delete_conf)).setTextColor(fragmentActivity.getResources().getColor(R.color.btnCancelColor));
                helper.itemView.setBackground(fragmentActivity.getResources().getDrawable(org.litepal.R.color.material_grey_50));
                helper.itemView.findViewById(R.id.btn_delete_conf).setBackground(fragmentActivity.getResources().getDrawable(org.litepal.R.color.material_grey_50));
            }
        }


        // New params are built on each bind with MATCH_PARENT width and WRAP_CONTENT height, and
        // they replace the params these views had before.
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Integer division: a width of 1080 gives a margin of 21, and any width under 50 gives 0.
        final int py = width / 50;
        pp.leftMargin = py;

        helper.itemView.findViewById(R.id.img_shangchuan).setLayoutParams(pp);
        LinearLayout.LayoutParams pp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right margin on btn_delete_conf mirrors the left margin on img_shangchuan.
        pp1.rightMargin = py;

        helper.itemView.findViewById(R.id.btn_delete_conf).setLayoutParams(pp1);


        // The listener is set on each bind, so it captures the item bound to this holder now.
        helper.itemView.findViewById(R.id.iv_screen_shot).setOnClickListener(v -> {


            // Without a connection it shows a toast and does not try to start; otherwise the
            // user's nickname from saved preferences is passed with the conference cid and password.
            if (NetWorkUtils.isConnect(mContext)) {
                // Long.parseLong throws NumberFormatException if the cid is not a plain decimal
                // number.
                KhbAgentManager.getInstance().enterConf(fragmentActivity, SpUtils.getUserInfo(mContext).getNickname(), Long.parseLong(item.getCid()), item.getNormal_password());
            } else {
                ToastUtils.showShort(mContext, mContext.getString(2131689610));
            }

        });

    }
}
