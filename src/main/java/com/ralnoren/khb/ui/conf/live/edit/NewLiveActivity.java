/*
 * Screen for creating a new live session or editing an existing one, with the mode chosen by the
 * "flag" intent extra ("create" or "edit"). Both modes keep form state in fields (start time
 * string, duration hours and minutes, repeat option index, banner settings and detail text), which
 * pickers and child activities update through onViewClicked and onActivityResult. The header's
 * right button reads those fields plus the text boxes and toggles into a string map and passes it
 * to a LivePresenter, whose results come back through the CreateLiveView, EditLiveView and
 * GetLiveDetailsView callbacks. In edit mode the existing session is fetched first, and
 * refreshView copies it into the form.
 */
package com.ralnoren.khb.ui.conf.live.edit;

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
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.live.LiveDetailsBean;
import com.ralnoren.khb.presenter.LivePresenter;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.AgainActivity;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.ChangeDetailsActivity;
import com.ralnoren.khb.ui.conf.conf.edit.normal.set.banner.ConfBannerActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.CommonUtils;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.live.CreateLiveView;
import com.ralnoren.khb.view.live.EditLiveView;
import com.ralnoren.khb.view.live.GetLiveDetailsView;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Dialog.MProgressDialog;
import com.ralnoren.khb.widget.Item.ChooseNormalItemView;
import com.ralnoren.khb.widget.Item.NormalItemView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.OptionsPickerView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements all three view callbacks, so each LivePresenter built with this activity reports
 * create, edit, detail-fetch and error results back here on the same instance.
 */
public class NewLiveActivity extends BaseActivity implements CreateLiveView, EditLiveView, GetLiveDetailsView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_conf_time)
    TextView tvConfTime;
    @BindView(R.id.ll_time_long)
    RelativeLayout llTimeLong;
    @BindView(R.id.tv_item_again)
    TextView tvItemAgain;
    @BindView(R.id.rl_item_again)
    RelativeLayout rlItemAgain;
    @BindView(R.id.et_main_password)
    EditText etMainPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cniv_host_video)
    ChooseNormalItemView cnivHostVideo;
    @BindView(R.id.cniv_member_video)
    ChooseNormalItemView cnivMemberVideo;
    @BindView(R.id.cniv_before_host)
    ChooseNormalItemView cnivBeforeHost;
    @BindView(R.id.cniv_user_only)
    ChooseNormalItemView cnivUserOnly;
    @BindView(R.id.cniv_public_live)
    ChooseNormalItemView cnivPublicLive;
    @BindView(R.id.cniv_live_conf)
    ChooseNormalItemView cnivLiveConf;
    @BindView(R.id.ni_item_banner)
    NormalItemView niItemBanner;
    @BindView(R.id.ni_live_details)
    NormalItemView niLiveDetails;

    // Presenter 创建直播
    private LivePresenter mCreateLivePresenter;
    // Presenter 修改直播
    private LivePresenter mUpdateLivePresenter;
    // Presenter 获取直播详情
    private LivePresenter mGetLiveDetailsPresenter;

    /**
     * Loading dialog that is only built in edit mode while details are fetched, so it stays null
     * in create mode and every dismiss is guarded.
     */
    private MProgressDialog mProgressDialog;

    /**
     * Start time in the string format produced by TextUtils.getStringTime; the submit handlers
     * parse it back with normalParseTime, so both must agree on the format.
     */
    private String mCurrentLiveStartTime;

    /**
     * Duration of the session, added to the start time to get the stop time; the default is 1 hour
     * 30 minutes until the duration picker or refreshView replaces it.
     */
    private int mLiveHour = 1;
    private int mLiveMinute = 30;

    /**
     * Rebuilt on each tap of the duration row, so it is not reused between openings.
     */
    private OptionsPickerView pvTimeLongOptions;
    /**
     * Index into mTimes, sent as the "repeat" value and passed to and from AgainActivity; it must
     * stay in the range 0 to 4.
     */
    private int mTimesOption = 0;
    /**
     * Labels for the five repeat options, filled in onCreate from string resources in the same
     * order as the repeat index.
     */
    private String[] mTimes = new String[5];

    // 设置标题信息参数
    private String mTitleSize = "32";
    /**
     * Banner settings are sent with every create or edit request and are handed to
     * ConfBannerActivity as the starting values for its form.
     */
    private String mTitleBg = "#ffffffff";
    private String mTitleColor = "#ff2d8cff";
    private String mTitleContent = null;

    /**
     * Starts empty so the "detail" entry is never null unless a child activity or the fetched
     * details set it to null.
     */
    private String mDetailMsg = "";

    // 修改会议
    private String mLiveId;

    /**
     * Request codes that let onActivityResult tell which child screen returned.
     */
    private static final int REQUEST_AGAIN = 1;
    private static final int REQUEST_BANNER = 2;
    private static final int REQUEST_MSG = 3;

    /**
     * Binds views, builds one presenter per request type, fills the repeat labels, then sets up
     * create or edit mode; the bind must happen before either init method, because both touch
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_live);
        ButterKnife.bind(this);
        // 初始化Presenter
        mCreateLivePresenter = new LivePresenter(this);
        // Separate presenter instances share this activity as their view, so each request is
        // independent even though results come back to the same callbacks.
        mUpdateLivePresenter = new LivePresenter(this);
        mGetLiveDetailsPresenter = new LivePresenter(this);

        mTimes[0] = getString(R.string.never_);
        mTimes[1] = getString(R.string.every_day);
        mTimes[2] = getString(R.string.every_week);
        mTimes[3] = getString(R.string.every_double_week);
        mTimes[4] = getString(R.string.every_month);

        // Default banner text, used unless the edit details or the banner screen supply one.
        mTitleContent = getString(R.string.khb);


        // Only "create" and "edit" have a case; any other value leaves the header without
        // listeners and the form without default values.
        String flag = getIntent().getStringExtra("flag");
        switch (flag) {
            case "create":
                initCreateView();
                break;
            case "edit":
                initEditView();
                break;
        }
    }

    /**
     * Sets up edit mode: fills the form with defaults, wires the header to send an edit request,
     * then starts fetching the session so refreshView can overwrite those defaults.
     */
    private void initEditView() {

        // 接收会议id
        mLiveId = getIntent().getStringExtra("liveId");

        // Keeps the soft keyboard hidden when the screen opens, even though the name field could
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 设置Header标题
        headerView.setLeftText(getString(R.string.back_))
                .setHeader(getString(R.string.edit_live))
                .setRightText(getString(R.string.change_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    // Builds the same field map as the create path, but sends it with mLiveId as
                    // an edit request.
                    @Override
                    public void onRightClick() {
                        // 获取用户输入的会议名称
                        String inputName = etInputContent.getText().toString().trim();
                        // Parses the stored start string back into a Calendar, so whatever the
                        // time picker or refreshView last stored is what gets sent.
                        Calendar startTimeCalendar = TextUtils.normalParseTime(mCurrentLiveStartTime);
                        // 获取当前时间的Calendar
                        Calendar endTimeCalendar = Calendar.getInstance();
                        // 设置其时间为传入的开始时间
                        endTimeCalendar.setTime(startTimeCalendar.getTime());
                        // Calendar.add carries overflow into larger fields, so a 23:00 start with
                        // 1 hour 30 minutes gives a stop time of 00:30 on the next day.
                        endTimeCalendar.add(Calendar.HOUR_OF_DAY, mLiveHour);
                        endTimeCalendar.add(Calendar.MINUTE, mLiveMinute);

                        String startTimeStr = TextUtils.getStringTime(startTimeCalendar);

                        String endTimeStr = TextUtils.getStringTime(endTimeCalendar);

                        // Both passwords are trimmed, so text made only of spaces counts as empty.
                        String mainPassword = etMainPassword.getText().toString().trim();
                        String normalPassword = etPassword.getText().toString().trim();

                        Map<String, String> register = new HashMap<>();

                        // An empty name falls back to the user's nickname plus the suffix string,
                        // which is the same text shown as the field's hint.
                        register.put("name", TextUtils.isEmpty(inputName) ? SpUtils.getUserInfo(mContext)
                                .getNickname() + getString(R.string.live_home_for) : inputName);
                        register.put("start_time", startTimeStr);
                        register.put("stop_time", endTimeStr);
                        // An empty main password is sent as "abcd", matching the hint set on the
                        // field, while an empty normal password is sent as an empty string.
                        register.put("main_password", TextUtils.isEmpty(mainPassword) ? "abcd" : mainPassword);
                        register.put("normal_password", normalPassword);
                        register.put("repeat", mTimesOption + "");
                        register.put("detail", mDetailMsg);
                        register.put("banner_content", mTitleContent);
                        register.put("banner_color", mTitleColor);
                        register.put("banner_size", mTitleSize);
                        register.put("banner_background", mTitleBg);
                        // Each toggle is sent as "1" when checked and "0" otherwise; refreshView
                        // reads the same "1" convention back.
                        register.put("host_video", cnivHostVideo.getmTbtn().isChecked() ? "1" : "0");
                        register.put("before_host", cnivBeforeHost.getmTbtn().isChecked() ? "1" : "0");
                        register.put("member_video", cnivMemberVideo.getmTbtn().isChecked() ? "1" : "0");
                        register.put("user_only", cnivUserOnly.getmTbtn().isChecked() ? "1" : "0");
                        register.put("open_live", cnivPublicLive.getmTbtn().isChecked() ? "1" : "0");
                        // The member limit is a fixed value and is not taken from any field on
                        // this screen.
                        register.put("max_member", "10");

                        mUpdateLivePresenter.editLive(SpUtils.getToken(mContext), mLiveId, register);
                    }
                });

        // 设置默认时间
        Calendar now = Calendar.getInstance();
        // Default start is the current moment, so an unchanged form submits "now" as the start
        // time.
        mCurrentLiveStartTime = TextUtils.getStringTime(now);
        tvTime.setText(TextUtils.getLongTime(now));
        // 设置默认会议
        etInputContent.setHint(SpUtils.getUserInfo(mContext).getNickname() + getString(R.string.live_home_for));
        etMainPassword.setHint("abcd");

        // The progress dialog is dismissed in onGetLiveDetailsSuccess or in onError.
        mGetLiveDetailsPresenter.getLiveDetails(SpUtils.getToken(mContext), mLiveId);
        // 显示加载Dialog
        mProgressDialog = new MProgressDialog.Builder(mContext).build();
        // The dialog is shown after the request is started; it is only closed by the success or
        // error callback.
        mProgressDialog.show();
    }

    /**
     * Copies a fetched session into the form and the backing fields, so a later submit resends the
     * loaded values unless the user changes them.
     */
    private void refreshView(LiveDetailsBean data) {
        // 设置默认会议
        etInputContent.setText(data.getName());

        // The server's start string is stored as is, so it must be in the format normalParseTime
        // accepts, or the submit handler cannot parse it.
        mCurrentLiveStartTime = data.getStart_time();

        Calendar now = TextUtils.normalParseTime(mCurrentLiveStartTime);
        tvTime.setText(TextUtils.getLongTime(now));

        // The code treats the result as a duration in hours, splitting it into whole hours and
        // minutes below.
        double timeLong = TextUtils.compareTime(data.getStart_time(), data.getStop_time());

        // The raw double is shown, for example "1.5" followed by the hour label.
        tvConfTime.setText(timeLong + getString(R.string.hour_));

        mLiveHour = (int) timeLong;
        // The fraction becomes minutes: for 1.5 hours, mLiveHour is 1 and (1.5 % 1) * 60 gives
        // mLiveMinute 30; the int cast drops any leftover fraction of a minute.
        mLiveMinute = (int) ((timeLong % 1) * 60);

        // The repeat value from the server indexes mTimes directly, so it must lie between 0 and
        // 4.
        tvItemAgain.setText(mTimes[data.getRepeat()]);

        // Toggles follow below: "1" checks a toggle, and any other value, including null, unchecks
        // it.
        etMainPassword.setText(data.getMain_password());
        etPassword.setText(data.getNormal_password());
        mDetailMsg = data.getDetail();

        if ("1".equals(data.getHost_video())) {
            cnivHostVideo.getmTbtn().setChecked(true);
        } else {
            cnivHostVideo.getmTbtn().setChecked(false);
        }
        if ("1".equals(data.getMember_video())) {
            cnivMemberVideo.getmTbtn().setChecked(true);
        } else {
            cnivMemberVideo.getmTbtn().setChecked(false);
        }
        if ("1".equals(data.getBefore_host())) {
            cnivBeforeHost.getmTbtn().setChecked(true);
        } else {
            cnivBeforeHost.getmTbtn().setChecked(false);
        }
        if ("1".equals(data.getUser_only())) {
            cnivUserOnly.getmTbtn().setChecked(true);
        } else {
            cnivUserOnly.getmTbtn().setChecked(false);
        }
        if ("1".equals(data.getOpen_live())) {
            cnivPublicLive.getmTbtn().setChecked(true);
        } else {
            cnivPublicLive.getmTbtn().setChecked(false);
        }

        // Keeps the stored repeat index in step with the label set above, so the repeat screen
        // opens on the same option.
        mTimesOption = data.getRepeat();

        // Banner fields are only overwritten when the server sends a value, so missing ones keep
        // the defaults set in the field declarations and onCreate.
        if (data.getBanner_size() != null) {
            mTitleSize = data.getBanner_size();
        }
        if (data.getBanner_background() != null) {
            mTitleBg = data.getBanner_background();
        }
        if (data.getBanner_color() != null) {
            mTitleColor = data.getBanner_color();
        }
        if (data.getBanner_content() != null) {
            mTitleContent = data.getBanner_content();
        }
    }

    /**
     * 初始化创建视图
     */
    private void initCreateView() {
        // Sets up create mode: a header whose right button sends a create request, plus the same
        // default time, name hint and password hint used in edit mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 设置Header标题
        headerView.setLeftText(getString(R.string.back_))
                .setHeader(getString(R.string.new_live))
                .setRightText(getString(R.string.complete_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // 获取用户输入的会议名称
                        String inputName = etInputContent.getText().toString().trim();
                        // Same map construction as the edit handler; any change to the sent keys
                        // has to be made in both places.
                        Calendar startTimeCalendar = TextUtils.normalParseTime(mCurrentLiveStartTime);
                        // 获取当前时间的Calendar
                        Calendar endTimeCalendar = Calendar.getInstance();
                        // 设置其时间为传入的开始时间
                        endTimeCalendar.setTime(startTimeCalendar.getTime());
                        endTimeCalendar.add(Calendar.HOUR_OF_DAY, mLiveHour);
                        endTimeCalendar.add(Calendar.MINUTE, mLiveMinute);

                        String startTimeStr = TextUtils.getStringTime(startTimeCalendar);

                        String endTimeStr = TextUtils.getStringTime(endTimeCalendar);

                        String mainPassword = etMainPassword.getText().toString().trim();
                        String normalPassword = etPassword.getText().toString().trim();

                        Map<String, String> register = new HashMap<>();

                        register.put("name", TextUtils.isEmpty(inputName) ? SpUtils.getUserInfo(mContext)
                                .getNickname() + getString(R.string.live_home_for) : inputName);
                        register.put("start_time", startTimeStr);
                        register.put("stop_time", endTimeStr);
                        register.put("main_password", TextUtils.isEmpty(mainPassword) ? "abcd" : mainPassword);
                        register.put("normal_password", normalPassword);
                        register.put("repeat", mTimesOption + "");
                        register.put("detail", mDetailMsg);
                        register.put("banner_content", mTitleContent);
                        register.put("banner_color", mTitleColor);
                        register.put("banner_size", mTitleSize);
                        register.put("banner_background", mTitleBg);
                        register.put("host_video", cnivHostVideo.getmTbtn().isChecked() ? "1" : "0");
                        register.put("before_host", cnivBeforeHost.getmTbtn().isChecked() ? "1" : "0");
                        register.put("member_video", cnivMemberVideo.getmTbtn().isChecked() ? "1" : "0");
                        register.put("user_only", cnivUserOnly.getmTbtn().isChecked() ? "1" : "0");
                        register.put("open_live", cnivPublicLive.getmTbtn().isChecked() ? "1" : "0");
                        register.put("max_member", "10");

                        // No loading dialog is shown here, so the success callback just closes the
                        // screen and the error callback shows a message.
                        mCreateLivePresenter.createLive(SpUtils.getToken(mContext), register);
                    }
                });

        // 设置默认时间
        Calendar now = Calendar.getInstance();
        // Both the stored string and the displayed long form come from the same Calendar, so they
        // cannot drift apart at start-up.
        mCurrentLiveStartTime = TextUtils.getStringTime(now);
        tvTime.setText(TextUtils.getLongTime(now));
        // 设置默认会议
        etInputContent.setHint(SpUtils.getUserInfo(mContext).getNickname() + getString(R.string.live_home_for));
        etMainPassword.setHint("abcd");
    }

    /**
     * Routes row taps: the start time and duration open in-place pickers, while repeat, banner and
     * details open child activities whose results arrive in onActivityResult.
     */
    @OnClick({R.id.rl_start_time, R.id.ll_time_long, R.id.rl_item_again, R.id.ni_item_banner, R.id.ni_live_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                timeSelector();
                break;
            case R.id.ll_time_long:
                popupTimeLong();
                break;
            case R.id.rl_item_again:
                // Passes the current repeat index so the repeat screen can mark it; the chosen
                // index returns under the same "option" key.
                Intent again = new Intent(this, AgainActivity.class);
                again.putExtra("option", mTimesOption);
                startActivityForResult(again, REQUEST_AGAIN);
                break;
            case R.id.ni_item_banner:
                // The four banner values go out under the same extra names that onActivityResult
                // reads back.
                Intent banner = new Intent(this, ConfBannerActivity.class);
                banner.putExtra("mTitleSize", mTitleSize);
                banner.putExtra("mTitleBg", mTitleBg);
                banner.putExtra("mTitleColor", mTitleColor);
                banner.putExtra("mTitleContent", mTitleContent);
                startActivityForResult(banner, REQUEST_BANNER);
                break;
            case R.id.ni_live_details:
                // The "live" flag and the current detail text are passed on; the edited text comes
                // back under "msg".
                Intent details = new Intent(mContext, ChangeDetailsActivity.class);
                details.putExtra("flag", "live");
                details.putExtra("msg", mDetailMsg);
                startActivityForResult(details, REQUEST_MSG);
                break;
        }
    }

    /**
     * The result code is not checked: any returned Intent is applied, and a null Intent, for
     * example after a plain back press, leaves the state untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case REQUEST_AGAIN:
                    // A missing "option" extra falls back to 0, the first repeat label.
                    mTimesOption = data.getIntExtra("option", 0);
                    tvItemAgain.setText(mTimes[mTimesOption]);
                    break;
                case REQUEST_BANNER:

                    // All four banner fields are replaced together by whatever the banner screen
                    // returns.
                    mTitleSize = data.getStringExtra("mTitleSize");
                    mTitleBg = data.getStringExtra("mTitleBg");
                    mTitleColor = data.getStringExtra("mTitleColor");
                    mTitleContent = data.getStringExtra("mTitleContent");

                    break;
                case REQUEST_MSG:
                    // The returned text becomes the "detail" value for the next submit; the
                    // details row itself is not updated here.
                    mDetailMsg = data.getStringExtra("msg");
                    LogUtils.e(data.getStringExtra("msg"));
                    break;
            }
        }
    }

    /**
     * 时间选择器
     */
    private void timeSelector() {
        // The picker opens on the current moment and allows choices from now up to one year ahead.
        Calendar startTimeCalendar = Calendar.getInstance();
        //设置时间的最小值
        Calendar mStartDate = Calendar.getInstance();
        mStartDate.setTime(new Date());
        //设置时间的最大值
        Calendar mEndDate = Calendar.getInstance();
        mEndDate.setTime(new Date());
        // The upper bound is exactly one year after the moment the picker is opened.
        mEndDate.add(Calendar.YEAR, 1);

        // The picker shows year, month, day, hour and minute columns, with no seconds column, as
        // set by the boolean type array.
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // 获取当前时间
                Date currentDate = new Date();
                // A chosen time that is not strictly later than now is rejected with a toast, and
                // the stored start time stays as it was.
                if (date.getTime() <= currentDate.getTime()) {
                    ToastUtils.showShort(mContext, getString(R.string.choose_time_must_big_than_current));
                    return;
                }

                Calendar end = Calendar.getInstance();
                // 赋值给Calendar
                end.setTime(date);
                // The picked Date is turned into the stored string, then parsed again for display,
                // so the label shows exactly what will be submitted.
                String endTime = TextUtils.getStringTime(end);
                mCurrentLiveStartTime = endTime;
                tvTime.setText(TextUtils.getLongTime(TextUtils.normalParseTime(endTime)));

                LogUtils.e(endTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.cancel_))//取消按钮文字
                .setSubmitText(getString(R.string.certain_))//确认按钮文字
                .setContentSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))//滚轮文字大小
                .setTitleSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))//标题文字大小
                .setSubCalSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_small_size)))//左右时间文字大小
                .setTitleText(getString(R.string.start_time))//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.largeTextColor))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.mainColor))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.mainColor))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.pickerview_bg_topbar))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.backgroundColorNormal))//滚轮背景颜色
                .setDate(startTimeCalendar)// 默认选中当前时间
                .setRangDate(mStartDate, mEndDate)//起始终止年月日设定
                .setLabel(getString(R.string.year_), getString(R.string.month_), getString(R.string.day_), getString(R.string.hour_), getString(R.string.minutes_), "")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }

    /**
     * Opens a two-column picker of hours 0 to 23 and minutes in 15-minute steps, storing the
     * choice as mLiveHour and mLiveMinute.
     */
    private void popupTimeLong() {
        List<String> hoursList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hoursList.add(i + getString(R.string.hour_));
        }
        List<String> minutesList = new ArrayList<>();
        // Yields five entries, 0, 15, 30, 45 and 60, so the last one adds a full hour.
        for (int i = 0; i < 65; i += 15) {
            minutesList.add(i + getString(R.string.minutes_));
        }

        // 创建一个OptionPickerView
        pvTimeLongOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picker indexes map straight to values: the hour index is the hour count, and the
                // minute index times 15 is the minute count.
                mLiveHour = options1;
                mLiveMinute = options2 * 15;
                // Shown as decimal hours: index 2 in the minute column gives 30 minutes, so 2
                // hours shows as 2 + 0.5 = "2.5" followed by the hour label.
                tvConfTime.setText(options1 + (mLiveMinute / 60.0) + getString(R.string.hour_));
            }
        })
                .setTitleText(getString(R.string.conf_time_long))
                .setContentTextSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))//设置滚轮文字大小
                .setTitleSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_large_size)))//标题文字大小
                .setSubCalSize(CommonUtils.px2sp(mContext, getResources().getDimensionPixelSize(R.dimen.text_small_size)))//左右时间文字大小
                .isDialog(false)
                .build();

        // The third column is passed as null, so only the hours and minutes columns appear.
        pvTimeLongOptions.setNPicker(hoursList, minutesList, null);
        pvTimeLongOptions.show();
    }

    /**
     * Closing on success returns the user to the previous screen; no result Intent is set for it.
     */
    @Override
    public void onCreateLiveSuccess(BaseBean data) {
        ToastUtils.showShort(mContext, getString(R.string.create_live_success));
        // 完成创建操作, 销毁当前Activity
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onEditLiveSuccess(LiveDetailsBean data) {
        ToastUtils.showShort(mContext, getString(R.string.change_live_success));
        // 完成修改操作, 销毁当前Activity
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Closes the loading dialog before filling the form; the null check covers the case where no
     * dialog was built.
     */
    @Override
    public void onGetLiveDetailsSuccess(LiveDetailsBean data) {
        // 取消当前Dialog
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        refreshView(data);
    }

    @Override
    public void onError(String msg) {
        // Errors from all three requests land here, so the dialog may be null in create mode and
        // is only dismissed when it exists.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // The screen stays open after an error, so the user can retry with the same form contents.
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
