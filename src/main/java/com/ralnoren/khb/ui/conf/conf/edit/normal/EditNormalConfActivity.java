/*
 * Shows one form for either creating a new meeting or editing an existing one, with the mode taken
 * from the "flag" extra of the starting Intent. In edit mode the meeting is fetched through a
 * presenter and onGetConfInfoSuccess fills the form through refreshView; in create mode the form
 * starts from the current time and the field defaults. Pickers and three child activities update
 * the shared fields for start time, duration, repeat option, banner style and detail text. The
 * header's right button reads those fields and the form widgets and sends them through the create
 * or the edit presenter. A success callback closes the screen, and onError dismisses any progress
 * dialog and shows the message.
 */
package com.ralnoren.khb.ui.conf.conf.edit.normal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.CidBean;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.presenter.ConfPresenter;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.AgainActivity;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.ChangeDetailsActivity;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner.ConfBannerActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.CommonUtils;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.conf.CreateConfView;
import com.ralnoren.khb.view.conf.EditConfView;
import com.ralnoren.khb.view.conf.GetConfInfoView;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Dialog.MProgressDialog;
import com.ralnoren.khb.widget.Item.ChooseNormalItemView;
import com.ralnoren.khb.widget.Item.NormalItemView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.OptionsPickerView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 编辑普通会议信息
 */
public class EditNormalConfActivity extends BaseActivity implements EditConfView, CreateConfView, GetConfInfoView {


    /**
     * Request codes let onActivityResult tell which child activity returned: the repeat chooser,
     * the banner editor or the detail text editor.
     */
    private static final int REQUEST_AGAIN = 1;
    private static final int REQUEST_BANNER = 2;
    private static final int REQUEST_MSG = 3;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_input_content)
    EditText etInputContent;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_long)
    RelativeLayout llTimeLong;
    @BindView(R.id.tv_conf_time)
    TextView tvConfTime;
    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.ni_item_banner)
    NormalItemView niItemBanner;
    @BindView(R.id.tv_item_again)
    TextView tvItemAgain;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.et_main_password)
    EditText etMainPassword;
    @BindView(R.id.cniv_host_video)
    ChooseNormalItemView cnivHostVideo;
    @BindView(R.id.cniv_member_video)
    ChooseNormalItemView cnivMemberVideo;
    @BindView(R.id.cniv_before_host)
    ChooseNormalItemView cnivBeforeHost;
    @BindView(R.id.cniv_user_only)
    ChooseNormalItemView cnivUserOnly;
    @BindView(R.id.cniv_live_conf)
    ChooseNormalItemView cnivLiveConf;
    @BindView(R.id.cniv_public_conf)
    ChooseNormalItemView cnivPublicConf;
    @BindView(R.id.rl_item_again)
    RelativeLayout rlItemAgain;

    /**
     * 0 means create and 1 means edit; an unrecognised flag leaves it at 0, so the right header
     * button would send a create request.
     */
    private int mFlag = 0;
    /**
     * The labels are filled in onCreate in the order never, daily, weekly, every two weeks,
     * monthly; the repeat option value is used directly as an index into this array.
     */
    String[] mTimes = null;

    /**
     * The repeat option index, 0 by default, is sent as the repeat value and also passed to
     * AgainActivity as its current choice.
     */
    private int mTimesOption = 0;

    /**
     * Each presenter gets this activity as its view, so its success callback and onError land
     * here; a separate instance is kept for each of the three request kinds.
     */
    private ConfPresenter editConfPresenter;
    private ConfPresenter createConfPresenter;
    private ConfPresenter mGetConfInfoPresenter;

    /**
     * The meeting length is added to the start time when the request is built; the defaults give 1
     * h 30 min.
     */
    private int mConfHour = 1;
    private int mConfMinute = 30;
    /**
     * Banner defaults are sent with every create or edit request unless ConfBannerActivity or the
     * loaded meeting replaces them.
     */
    private String mTitleSize = "32";
    private String mTitleBg = "#ffffffff";
    private String mTitleColor = "#ff2d8cff";
    private String mTitleContent = null;
    private MProgressDialog mProgressDialog;
    /**
     * The start time is kept as the string produced by TextUtils.getStringTime, so it can be
     * parsed back with normalParseTime when the request is built.
     */
    private String mCurrentConfStartTime = "";
    /**
     * The meeting id is set only in edit mode and is used for both the info fetch and the edit
     * request.
     */
    private String mCurrentCid;
    private String mDetailMsg;
    private OptionsPickerView pvTimeLongOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_conf_fragment);
        ButterKnife.bind(this);

        // The order of these labels must match the repeat option numbers returned by AgainActivity
        // and by ConfBean.getRepeat.
        mTimes = new String[]{getString(R.string.never_), getString(R.string.every_day),
                getString(R.string.every_week), getString(R.string.every_double_week),
                getString(R.string.every_month)};
        mTitleContent = getString(R.string.khb);
        //防止键盘自动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // All three presenters are created before initView, because edit mode calls
        // mGetConfInfoPresenter straight away.
        editConfPresenter = new ConfPresenter(this);
        createConfPresenter = new ConfPresenter(this);
        mGetConfInfoPresenter = new ConfPresenter(this);

        initView();
    }

    private void initView() {

        String flag = getIntent().getStringExtra("flag");
        // The Intent must carry "flag"; the header title, the right button text and the way the
        // form is filled all depend on it.
        switch (flag) {
            case "create":

                mFlag = 0;
                initHeaderView(getString(R.string.manage_conf), getString(R.string.back_), getString(R.string.complete_));
                initCreateView();
                break;
            case "details":

                mFlag = 1;
                initHeaderView(getString(R.string.edit_conf), getString(R.string.back_), getString(R.string.save_));
                initEditView();
                break;
            default:
                break;
        }


    }

    private void initEditView() {

        // The fetch is asynchronous: the dialog shown below stays up until onGetConfInfoSuccess or
        // onError dismisses it.
        mCurrentCid = getIntent().getStringExtra("cid");
        mGetConfInfoPresenter.getConfInfo(SpUtils.getToken(mContext), mCurrentCid);

        mProgressDialog = new MProgressDialog.Builder(mContext).build();
        mProgressDialog.show();
    }

    private void initCreateView() {
        //默认信息
        Calendar calendar = Calendar.getInstance();
        // The default start time is the moment the screen opens, kept both as the stored string
        // and as the displayed text.
        mCurrentConfStartTime = TextUtils.getStringTime(calendar);
        tvTime.setText(TextUtils.getLongTime(calendar));
        // The hint matches the name that is sent when the field is left empty, and "abcd" matches
        // the main password fallback in onRightClick.
        etInputContent.setHint(SpUtils.getUserInfo(mContext).getNickname() + getString(R.string.conf_home_for));
        etMainPassword.setHint("abcd");
    }

    private void initHeaderView(String title, String leftBtnText, String rightBtnText) {
        headerView.setHeader(title)
                .setLeftText(leftBtnText)
                .setRightText(rightBtnText).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                //返回
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {
                //完成

                String confName = etInputContent.getText().toString().trim();
                // Names longer than 32 characters are refused with a toast and nothing is sent;
                // exactly 32 is accepted.
                if (confName.length() > 32) {
                    ToastUtils.showShort(mContext, getString(R.string.conf_name_min_32));
                    return;
                }

                //获取开始时间和结束时间
                Calendar start = TextUtils.normalParseTime(mCurrentConfStartTime);
                // The end time is derived by adding the duration to the parsed start time, e.g. a
                // 10:00 start with mConfHour 1 and mConfMinute 30 gives 11:30.
                String startTime = TextUtils.getStringTime(start);
                start.add(Calendar.HOUR_OF_DAY, mConfHour);
                start.add(Calendar.MINUTE, mConfMinute);
                String endTime = TextUtils.getStringTime(start);
                LogUtils.e(startTime + "---" + endTime);

                String password = etPassword.getText().toString().trim();
                // Both branches send the same values in the same order; only the edit branch adds
                // mCurrentCid. Each switch is sent as "1" when checked and "0" otherwise, which is
                // the same encoding refreshView reads back.
                if (mFlag == 0) {
                    //创建
                    createConfPresenter.createConfInfo(
                            SpUtils.getToken(mContext),
                            TextUtils.isEmpty(confName) ? SpUtils.getUserInfo(mContext).getNickname() + getString(R.string.conf_home_for) : confName,
                            startTime,
                            endTime,
                            password,
                            TextUtils.isEmpty(etMainPassword.getText().toString().trim()) ? "abcd" : etMainPassword.getText().toString().trim(),
                            (cnivHostVideo.getmTbtn().isChecked()) ? "1" : "0",
                            (cnivMemberVideo.getmTbtn().isChecked()) ? "1" : "0",
                            (cnivBeforeHost.getmTbtn().isChecked()) ? "1" : "0",
                            (cnivUserOnly.getmTbtn().isChecked()) ? "1" : "0",
                            (cnivPublicConf.getmTbtn().isChecked()) ? "1" : "0",
                            (cnivLiveConf.getmTbtn().isChecked()) ? "1" : "0",
                            mTitleContent,
                            mTitleColor,
                            mTitleSize,
                            mTitleBg,
                            mTimesOption,
                            mDetailMsg);
                } else {
                    //编辑
                    editConfPresenter.editConfInfo(
                            SpUtils.getToken(mContext),
                            mCurrentCid,
                            TextUtils.isEmpty(confName) ? SpUtils.getUserInfo(mContext).getNickname() + getString(R.string.conf_home_for) : confName,
                            startTime,
                            endTime,
                            password,
                            TextUtils.isEmpty(etMainPassword.getText().toString().trim()) ? "abcd" : etMainPassword.getText().toString().trim(),
                            (cnivHostVideo.getmTbtn().isChecked()) ? "1" : "0",
                            (cnivMemberVideo.getmTbtn().isChecked()) ? "1" : "0",
                            (cnivBeforeHost.getmTbtn().isChecked()) ? "1" : "0",
                            (cnivUserOnly.getmTbtn().isChecked()) ? "1" : "0",
                            (cnivPublicConf.getmTbtn().isChecked()) ? "1" : "0",
                            (cnivLiveConf.getmTbtn().isChecked()) ? "1" : "0",
                            mTitleContent,
                            mTitleColor,
                            mTitleSize,
                            mTitleBg,
                            mTimesOption,
                            mDetailMsg);
                }

            }
        });
    }

    /**
     * Each row opens either a picker or a child activity; child results come back through
     * onActivityResult.
     */
    @OnClick({R.id.rl_start_time, R.id.ll_time_long, R.id.rl_item_again, R.id.ni_item_banner, R.id.ni_conf_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_start_time:
                textSelector();
                break;
            case R.id.ll_time_long:
                popupTimeLong();
                break;
            // The current detail text is passed in so ChangeDetailsActivity can show it; its
            // answer returns under REQUEST_MSG.
            case R.id.ni_conf_details:
                Intent intent3 = new Intent(mContext, ChangeDetailsActivity.class);
                intent3.putExtra("msg", mDetailMsg);
                intent3.putExtra("flag", "conf");
                startActivityForResult(intent3, REQUEST_MSG);
                break;
            case R.id.ni_item_banner:
                // The four current banner values are passed in and, under REQUEST_BANNER, replaced
                // as a group by what comes back.
                Intent intent2 = new Intent(EditNormalConfActivity.this, ConfBannerActivity.class);
                intent2.putExtra("mTitleSize", mTitleSize);
                intent2.putExtra("mTitleBg", mTitleBg);
                intent2.putExtra("mTitleColor", mTitleColor);
                intent2.putExtra("mTitleContent", mTitleContent);
                startActivityForResult(intent2, REQUEST_BANNER);
                break;
            case R.id.rl_item_again:
                Intent intent = new Intent(EditNormalConfActivity.this, AgainActivity.class);
                intent.putExtra("option", mTimesOption);
                startActivityForResult(intent, REQUEST_AGAIN);
                break;
            default:
                break;
        }
    }

    //选择开始时间
    private void textSelector() {


        // The picker opens on the current moment and lets the user choose from now until one year
        // ahead.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Date date = new Date();
        startDate.setTime(date);

        Calendar endDate = Calendar.getInstance();
        date = new Date();
        endDate.setTime(date);
        endDate.add(Calendar.YEAR, 1);

        // The selection is checked against the time at confirmation, so a minute that has passed
        // while the picker was open is refused and the previous start time is kept.
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.getTime() <= new Date().getTime()) {

                    ToastUtils.showShort(mContext, getString(R.string.choose_time_must_big_than_current));
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The start time is stored as a string and the label is set from that string
                // parsed back, so what is shown always matches what will be sent.
                String startTime = TextUtils.getStringTime(calendar);
                mCurrentConfStartTime = startTime;
                tvTime.setText(TextUtils.getLongTime(TextUtils.normalParseTime(startTime)));
                LogUtils.e(startTime);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.certain_))
                .setContentSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))
                .setTitleSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))
                .setSubCalSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_small_size)))
                .setTitleText(getString(R.string.start_time))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.largeTextColor))
                .setSubmitColor(getResources().getColor(R.color.mainColor))
                .setCancelColor(getResources().getColor(R.color.mainColor))
                .setTitleBgColor(getResources().getColor(R.color.pickerview_bg_topbar))
                .setBgColor(getResources().getColor(R.color.backgroundColorNormal))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setLabel(getString(R.string.year_), getString(R.string.month_), getString(R.string.day_), getString(R.string.hour_), getString(R.string.minutes_), "")
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)// 是否显示为对话框样式
                .build().show();
    }

    private void popupTimeLong() {


        List<String> optionsItems1 = new ArrayList<>();
        // The hour column lists 0 to 23, so an option index equals its hour.
        for (int i = 0; i < 24; i++) {

            optionsItems1.add(i + getString(R.string.hour_));
        }
        List<String> optionsItems2 = new ArrayList<>();
        // The minute column has five entries, 0, 15, 30, 45 and 60, so an index times 15 gives the
        // minutes.
        for (int i = 0; i < 65; i += 15) {

            optionsItems2.add(i + getString(R.string.minutes_));
        }


        pvTimeLongOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // For example, options 1 and 2 give mConfHour 1 and mConfMinute 30, and the label
                // reads 1 + 30/60.0 = 1.5 followed by the hour text; 60 minutes shows as a whole
                // extra hour, such as 2.0.
                mConfHour = options1;
                mConfMinute = option2 * 15;
                tvConfTime.setText(options1 + (option2 * 15) / 60.0 + getString(R.string.hour_));

            }
        }).setTitleText(getString(R.string.conf_time_long))
                .setContentTextSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))
                .setTitleSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))
                .setSubCalSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_small_size)))
                .isDialog(false)
                .build();

        // Passing null for the third list leaves only the hour and minute columns.
        pvTimeLongOptions.setNPicker(optionsItems1, optionsItems2, null);
        pvTimeLongOptions.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // A result without an Intent leaves all state unchanged; when an Intent is present its
        // extras are applied whatever the resultCode is.
        if (intent != null) {

            switch (requestCode) {
                case REQUEST_AGAIN:


                    // The option defaults to 0 ("never") if the extra is missing, and the label is
                    // updated to match the new choice.
                    mTimesOption = intent.getIntExtra("option", 0);
                    tvItemAgain.setText(mTimes[mTimesOption]);
                    break;
                case REQUEST_BANNER:
                    mTitleSize = intent.getStringExtra("mTitleSize");
                    mTitleBg = intent.getStringExtra("mTitleBg");
                    mTitleColor = intent.getStringExtra("mTitleColor");
                    mTitleContent = intent.getStringExtra("mTitleContent");
                    break;
                case REQUEST_MSG:
                    mDetailMsg = intent.getStringExtra("msg");
                    LogUtils.e(intent.getStringExtra("msg"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 会议信息原始数据
     *
     * @param bean
     */
    private void refreshView(ConfBean bean) {

        // The loaded meeting fills both the widgets and the fields that onRightClick sends, so
        // saving without changes sends back the loaded values.
        etInputContent.setText(bean.getName());
        String startTime = bean.getStart_time();
        tvTime.setText(TextUtils.getLongTime(TextUtils.normalParseTime(startTime)));
        // The value from compareTime is treated as hours; it feeds the duration label and, below,
        // the hour and minute fields.
        double time = TextUtils.compareTime(startTime, bean.getStop_time());
        tvConfTime.setText(String.format(getString(R.string.s_hour), time + ""));

        tvItemAgain.setText(mTimes[bean.getRepeat()]);
        // The stored name and passwords are set as real text, so they are sent back unchanged
        // unless the user edits them.
        etMainPassword.setText(bean.getMain_password());
        etPassword.setText(bean.getNormal_password());

        //详情 备注
        mDetailMsg = bean.getDetail();

        //开关
        String hv = bean.getHost_video();
        // Only "1" turns a switch on; any other value, null included, leaves it off.
        if ("1".equals(hv)) {
            cnivHostVideo.getmTbtn().setChecked(true);
        } else {
            cnivHostVideo.getmTbtn().setChecked(false);
        }
        String mv = bean.getMember_video();
        if ("1".equals(mv)) {
            cnivMemberVideo.getmTbtn().setChecked(true);
        } else {
            cnivMemberVideo.getmTbtn().setChecked(false);
        }
        String bh = bean.getBefore_host();
        if ("1".equals(bh)) {
            cnivBeforeHost.getmTbtn().setChecked(true);
        } else {
            cnivBeforeHost.getmTbtn().setChecked(false);
        }
        String uo = bean.getUser_only();
        if ("1".equals(uo)) {
            cnivUserOnly.getmTbtn().setChecked(true);
        } else {
            cnivUserOnly.getmTbtn().setChecked(false);
        }
        String lc = bean.getLive_conf();
        if ("1".equals(lc)) {
            cnivLiveConf.getmTbtn().setChecked(true);
        } else {
            cnivLiveConf.getmTbtn().setChecked(false);
        }
        String pc = bean.getPublic_conf();
        if ("1".equals(pc)) {
            cnivPublicConf.getmTbtn().setChecked(true);
        } else {
            cnivPublicConf.getmTbtn().setChecked(false);
        }

        //更新当前时间戳
        mCurrentConfStartTime = bean.getStart_time();
        mConfHour = (int) time;
        // The fraction of an hour becomes minutes, e.g. 2.25 gives mConfHour 2 and mConfMinute 15.
        mConfMinute = (int) (((time % 1) / 1.0f) * 60);
        mTimesOption = bean.getRepeat();
        // Each banner value replaces the default only when the meeting has one, so missing values
        // keep the field initializers.
        if (bean.getBanner_size() != null) {

            mTitleSize = bean.getBanner_size();
        }
        if (bean.getBanner_background() != null) {
            mTitleBg = bean.getBanner_background();
        }
        if (bean.getBanner_color() != null) {

            mTitleColor = bean.getBanner_color();
        }
        if (bean.getBanner_content() != null) {

            mTitleContent = bean.getBanner_content();
        }
    }

    @Override
    public void onEditConfSuccess(String b) {
        // Both success callbacks show a toast and then close the screen through AppManager.
        ToastUtils.showShort(mContext, getString(R.string.change_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onCreateConfSuccess(CidBean b) {

        ToastUtils.showShort(mContext, getString(R.string.create_conf_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onGetConfInfoSuccess(ConfBean b) {

        // The dialog exists only in edit mode, so the null check covers create mode, where onError
        // can also be called.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        refreshView(b);
    }

    @Override
    public void onError(String resultMsg) {

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Create, edit and fetch failures all end here and keep the form open so the user can
        // retry.
        ToastUtils.showErrorStatus(mContext, resultMsg);
    }
}
