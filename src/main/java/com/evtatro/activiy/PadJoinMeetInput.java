/*
 * Shows a full-screen keypad for typing a meeting number and joining that meeting. ButterKnife
 * binding fills the view fields and sends every key's click to onClickView. onClickView edits the
 * text in tvnum and keeps it grouped with dashes through spiltestr. initLayout sizes the keypad
 * from the screen dimensions held by the application object, and initFocus sets key backgrounds,
 * focus colours and focusability. A delayed message then moves focus to the 1 key, and joining
 * strips the dashes and hands the number to the conference agent.
 */
package com.evtatro.activiy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.KHBApplication;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;

public class PadJoinMeetInput extends BaseActivity {


    /**
     * Digit keys. onClickView appends the digit its case names for each one's bound id, so a
     * field, its id in the binding and its case in the switch must stay paired.
     */
    TextView tv0;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    /**
     * tvhuitui deletes the last digit, tvconfirm clears the entry and tvJoin submits it, as the
     * matching cases in onClickView show.
     */
    TextView tvhuitui;
    TextView tvconfirm;
    TextView tvJoin;
    /**
     * Holds the dash-grouped number being typed. This is the only entry state the keypad keeps, so
     * every edit re-reads it.
     */
    TextView tvnum;
    LinearLayout ll1;
    LinearLayout ll2;
    TextView tvBack;
    /**
     * Clicking rlClose finishes the activity, and its focus changes recolour tvBack rather than
     * rlClose itself.
     */
    RelativeLayout rlClose;

    /**
     * Runs on the Looper of the thread that creates the activity and never checks the message
     * code, so any message it receives moves focus to the 1 key.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.v("companyactivity99", "请求焦点");

            tv1.requestFocus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Comes after the window feature and fullscreen flags, because Android rejects
        // requestWindowFeature once content has been set.
        setContentView(R.layout.activity_file_list);
        // Fills every view field through PadJoinMeetInput_ViewBinding. It must come before
        // initLayout and initFocus, which dereference those fields.
        ButterKnife.bind(this);
        initLayout();
        // The message is handled 500 ms later, after initFocus below has made the keys focusable,
        // so the focus request on tv1 can succeed.
        mHandler.sendEmptyMessageDelayed(10, 500);
        initFocus();

    }

    /**
     * Gives every key the same bordered background and makes the keys, tvJoin and rlClose
     * focusable, so keyboard or D-pad navigation can reach them.
     */
    private void initFocus() {
        tv0.setBackground(getResources().getDrawable(R.drawable.chat_time_border));
        tv1.setBackground(getResources().getDrawable(R.drawable.chat_time_border));
        tv2.setBackground(getResources().getDrawable(R.drawable.chat_time_border));
        tv3.setBackground(getResources().getDrawable(R.drawable.chat_time_border));
        tv4.setBackground(getResources().getDrawable(R.drawable.chat_time_border));
        tv5.setBackground(getResources().getDrawable(R.drawable.chat_time_border));
        tv6.setBackground(getResources().getDrawable(R.drawable.chat_time_border));
        tv7.setBackground(getResources().getDrawable(R.drawable.chat_time_border));
        tv8.setBackground(getResources().getDrawable(R.drawable.chat_time_border));
        tv9.setBackground(getResources().getDrawable(R.drawable.chat_time_border));
        tvhuitui.setBackground(getResources().getDrawable(R.drawable.chat_time_border));
        tvconfirm.setBackground(getResources().getDrawable(R.drawable.chat_time_border));

        // While focused, tvJoin shows the empty-icon background with the disabled text colour. On
        // losing focus it switches back to the selector background and the pressed colour.
        tvJoin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvJoin.setBackground(getResources().getDrawable(R.drawable.navigation_empty_icon));
                    tvJoin.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                } else {
                    tvJoin.setTextColor(getResources().getColor(R.color.btnPressedColor));
                    tvJoin.setBackground(getResources().getDrawable(R.drawable.text_white_blue_selector));
                }
            }
        });
        rlClose.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvBack.setTextColor(getResources().getColor(R.color.color_5a5a5a));
                } else {
                    tvBack.setTextColor(getResources().getColor(R.color.btnPressedColor));
                }
            }
        });

        tv0.setFocusable(true);
        tv1.setFocusable(true);
        tv2.setFocusable(true);
        tv3.setFocusable(true);
        tv4.setFocusable(true);
        tv5.setFocusable(true);
        tv6.setFocusable(true);
        tv7.setFocusable(true);
        tv8.setFocusable(true);
        tv9.setFocusable(true);
        tvhuitui.setFocusable(true);
        tvconfirm.setFocusable(true);
        tvJoin.setFocusable(true);
        rlClose.setFocusable(true);


    }

    /**
     * Sizes the panels and keys in pixels with integer division, so each result truncates. With
     * width 1400 and height 700, tvnum and ll2 are 280 wide, and ll1 is 560 wide with a 560 left
     * margin and a 100 top margin. ll2 sits 50 below, and each key is an 80 by 80 square with 20
     * px gaps.
     */
    private void initLayout() {
        int width = KHBApplication.getApp().width;
        int height = KHBApplication.getApp().height;


        // tvnum and ll1 get RelativeLayout params and the rest get LinearLayout params. The params
        // type must match the parent holding the view.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvnum.setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams layoutParamsError = new RelativeLayout.LayoutParams(2 * width / 5, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParamsError.leftMargin = 2 * width / 5;
        layoutParamsError.topMargin = height / 7;
        ll1.setLayoutParams(layoutParamsError);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = height / 14;
        ll2.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The join button's top gap comes from the width, not the height, and equals one key side:
        // 80 px when the width is 1400.
        layoutParams2.topMargin = 2 * width / 35;
        tvJoin.setLayoutParams(layoutParams2);


        // tv1, tv4, tv7 and tvhuitui get no left margin while the other keys get width/70. Every
        // key except tv1, tv2 and tv3 also gets a top margin of width/70.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        tv1.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        layoutParams4.leftMargin = width / 70;
        tv2.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        layoutParams5.leftMargin = width / 70;
        tv3.setLayoutParams(layoutParams5);

        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        layoutParams6.topMargin = width / 70;
        tv4.setLayoutParams(layoutParams6);


        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        layoutParams7.leftMargin = width / 70;
        layoutParams7.topMargin = width / 70;
        tv5.setLayoutParams(layoutParams7);

        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        layoutParams8.leftMargin = width / 70;
        layoutParams8.topMargin = width / 70;
        tv6.setLayoutParams(layoutParams8);


        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        layoutParams9.topMargin = width / 70;
        tv7.setLayoutParams(layoutParams9);


        LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        layoutParams14.leftMargin = width / 70;
        layoutParams14.topMargin = width / 70;
        tv8.setLayoutParams(layoutParams14);

        LinearLayout.LayoutParams layoutParams15 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        layoutParams15.leftMargin = width / 70;
        layoutParams15.topMargin = width / 70;
        tv9.setLayoutParams(layoutParams15);


        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        layoutParams10.topMargin = width / 70;
        tvhuitui.setLayoutParams(layoutParams10);


        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        layoutParams11.leftMargin = width / 70;
        layoutParams11.topMargin = width / 70;
        tv0.setLayoutParams(layoutParams11);

        LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(2 * width / 35, 2 * width / 35);
        layoutParams12.leftMargin = width / 70;
        layoutParams12.topMargin = width / 70;
        tvconfirm.setLayoutParams(layoutParams12);


    }

    /**
     * Dispatches on the clicked view's id, so each case label must equal the id bound for that
     * view in PadJoinMeetInput_ViewBinding. Each digit case strips the dashes, appends one digit
     * and regroups: "123-45" plus 6 becomes "123456", which becomes "123-456". No length limit is
     * applied.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.map_view:
                finish();
                break;
            case R.id.relative_yaw:
                tvnum.setText(spiltestr(tvnum.getText().toString().replace("-", "") + "0"));
                break;
            case R.id.remark:
                tvnum.setText(spiltestr(tvnum.getText().toString().replace("-", "") + "1"));
                break;
            case R.id.remote_fanzhuan:
                tvnum.setText(spiltestr(tvnum.getText().toString().replace("-", "") + "2"));

                break;
            case R.id.rg:
                tvnum.setText(spiltestr(tvnum.getText().toString().replace("-", "") + "3"));

                break;
            case R.id.rg_choose_county:
                tvnum.setText(spiltestr(tvnum.getText().toString().replace("-", "") + "4"));

                break;
            case R.id.rightArrow:
                tvnum.setText(spiltestr(tvnum.getText().toString().replace("-", "") + "5"));

                break;
            case butterknife.R.id.right_icon:
                tvnum.setText(spiltestr(tvnum.getText().toString().replace("-", "") + "6"));
                break;
            case R.id.right_name:
                tvnum.setText(spiltestr(tvnum.getText().toString().replace("-", "") + "7"));

                break;
            case R.id.right_user_icon_view:
                tvnum.setText(spiltestr(tvnum.getText().toString().replace("-", "") + "8"));

                break;
            case R.id.rlContent:
                tvnum.setText(spiltestr(tvnum.getText().toString().replace("-", "") + "9"));
                break;
            // Clears the whole entry.
            case R.id.rl_find:
                tvnum.setText("");
                break;
            case R.id.rl_record2:
                // length() counts the dashes too, but it is zero only for an empty entry, and the
                // guard keeps substring from getting an end index of -1. For example, "123-4"
                // becomes "1234", then "123", which spiltestr returns unchanged.
                if (tvnum.length() > 0) {
                    tvnum.setText(spiltestr(tvnum.getText().toString().replace("-", "").substring(0, tvnum.getText().toString().replace("-", "").length() - 1)));
                }
                break;
            // Passes the dash-free digits as the meeting number, together with the stored user's
            // nickname and no password. An empty entry is not a meeting number.
            case R.id.rl_start_time:
                // Long.parseLong also throws NumberFormatException when the digits exceed
                // Long.MAX_VALUE, so an overlong entry shows the same toast.
                try {
                    KhbAgentManager.getInstance().enterConf(this, SpUtils.getUserInfo(mContext).getNickname(), Long.parseLong(tvnum.getText().toString().replace("-", "")), "");
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(mContext, getString(R.string.cant_vaild_conf_number));
                }
        }
    }


    /**
     * Groups a dash-free digit string as three, then three, then the rest: "12" stays "12",
     * "12345" becomes "123-45" and "1234567890" becomes "123-456-7890". The input must hold no
     * dashes, which every caller strips first, or the split points land on the wrong characters.
     */
    private String spiltestr(String keystr) {
        if (keystr.length() <= 3) {
            return keystr;
        } else if (keystr.length() > 3 && keystr.length() <= 6) {

            return keystr.substring(0, 3) + "-" + keystr.substring(3, keystr.length());

        } else if (keystr.length() > 6) {
            return keystr.substring(0, 3) + "-" + keystr.substring(3, 6) + "-" + keystr.substring(6, keystr.length());
        }
        return keystr;
    }
}
