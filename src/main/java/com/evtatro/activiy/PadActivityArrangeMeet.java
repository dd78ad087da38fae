/*
 * Collects the settings for scheduling a conference and sends them through ConfPresenter. It
 * creates a new conference when the intent carries no "meet" ConfBean and edits that conference
 * otherwise. onCreate requests the conference details in edit mode, fills defaults through
 * initdata and sets up D-pad focus handling; onGetConfInfoSuccess then writes the returned values
 * into the same fields. Clicks change shared state: the start time string, the duration in
 * mConfHour and mConfMinute, the repeat option in currentOption and the visibility of paired
 * icons. arrangeMeet reads all of these to build the request, and either success callback shows a
 * message and finishes the activity.
 */
package com.evtatro.activiy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.KHBApplication;
import com.ralnoren.khb.presenter.ConfPresenter;
import com.ralnoren.khb.bean.common.CidBean;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.utils.CommonUtils;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.conf.CreateConfView;
import com.ralnoren.khb.view.conf.EditConfView;
import com.ralnoren.khb.view.conf.GetConfInfoView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.OptionsPickerView;
import com.ralnoren.khb.widget.TimeOrOptionSelector.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 预约会议界面
 */
public class PadActivityArrangeMeet extends Activity implements EditConfView, CreateConfView , GetConfInfoView {
    EditText nameEdit;
    TextView startTimeText;
    TextView durationText;
    TextView repeatText;
    EditText normalPasswordEdit;
    EditText mainPasswordEdit;
    EditText detailEdit;
    RelativeLayout rlClose;
    ImageView flagNone;
    ImageView flagDaily;
    ImageView flagWeekly;
    ImageView flagSpecial;
    ImageView flagMonthly;
    LinearLayout llZhou;
    ImageView nameIconClosed,nameIconOpen;
    ImageView normalIconClosed,normalIconOpen;
    ImageView mainIconClosed,mainIconOpen;
    LinearLayout llGaoji;
    ImageView imgDown;
    ScrollView llParent;
    /**
     * Rebuilt on every popupTimeLong call and shown only from there.
     */
    private OptionsPickerView pvTimeLongOptions;

    /**
     * Repeat option 0 to 4, set only by setFlag. It indexes mTimes and is sent as the repeat value
     * by arrangeMeet; it stays 0 until a flag is chosen.
     */
    private int currentOption;
    private String mode;

    /**
     * Start time as text. initdata writes it as yyyy-MM-dd HH:mm:ss, textSelector and
     * onGetConfInfoSuccess replace it, and arrangeMeet parses it back with
     * TextUtils.normalParseTime, treating empty as no date chosen.
     */
    private String mCurrentConfStartTime = "";
    /**
     * Duration that arrangeMeet adds to the start to get the end. The default of 1 hour 30 minutes
     * must match the text initdata puts in durationText.
     */
    private int mConfHour = 1;
    private int mConfMinute = 30;
    private int mFlag = 0;
    /**
     * Labels for the five repeat options, in the order of currentOption 0 to 4. They are filled in
     * onCreate before initLayout and initdata run.
     */
    String[] mTimes = null;
    /**
     * True while the is_check_box panel is shown; toggled by the isOpenMic click.
     */
    private boolean switchGaoJi;
    /**
     * Also the source of the cid and of every edit field that the form has no control for.
     */
    private ConfBean mCurrentBean;//编辑会议时不为空
    /**
     * Each A and B pair of icons acts as one switch. arrangeMeet reads only faceIconClosedA,
     * sending "0" while it is visible and "1" otherwise.
     */
    ImageView faceIconClosedA,faceIconOpenA;
    ImageView faceIconClosedB,faceIconOpenB;

    /**
     * Toggled by the filled and fill_horizontal clicks; arrangeMeet reads neither pair.
     */
    ImageView docIconClosed,docIconOpen;
    ImageView docIconClosedB,docIconOpenB;

    /**
     * Toggled by the fl_left_action and flPressSpeakGroup clicks; arrangeMeet reads neither pair.
     */
    ImageView pwdIconClosed,pwdIconOpen;
    ImageView pwdIconClosedB,pwdIconOpenB;

    /**
     * arrangeMeet reads only lockIconClosed, sending "0" while it is visible and "1" otherwise.
     * flag_1 shows it and flag_3 hides it.
     */
    ImageView lockIconClosed,lockIconOpen;
    ImageView lockIconClosedB,lockIconOpenB;
    TextView tvCancel,  tvConfirm;
    /**
     * Separate presenters handle loading, creating and editing, and all of them report back to
     * this activity through its view interfaces.
     */
    private ConfPresenter mGetConfConfPresenter;

    private ConfPresenter createConfPresenter;
    private ConfPresenter editConfPresenter;

    /**
     * Picks which create call arrangeMeet makes and which title the duration picker shows.
     */
    private boolean isModes;
    private Context mContext;
    private ArrayList<String> confdoc = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.fragment_add_contact);
        // A null extra puts the screen in create mode for its whole life.
        mCurrentBean = getIntent().getParcelableExtra("meet");

        mContext=PadActivityArrangeMeet.this;
        mGetConfConfPresenter = new ConfPresenter(this);
        // Only an existing conference is loaded; its details arrive in onGetConfInfoSuccess.
        if(mCurrentBean !=null)
            mGetConfConfPresenter.getConfInfo(SpUtils.getToken(mContext),mCurrentBean.getCid());

        editConfPresenter=new ConfPresenter(this);
        createConfPresenter=new ConfPresenter(this);
        ButterKnife.bind(this);
        // The order here must match setFlag, which maps each option to an index into this array.
        mTimes = new String[]{getString(2131689998),getString(2131689743),getString(2131689746),getString(2131689744),getString(2131689745)};
        // initLayout sizes the form and initdata writes the create-mode defaults, which
        // onGetConfInfoSuccess overwrites for an edit.
        initLayout();
        initdata();

        tvCancel.setBackground(getResources().getDrawable(R.drawable.my_wallet_icon));
        tvConfirm.setBackground(getResources().getDrawable(R.drawable.my_wallet_icon));
        // Switches the text colour as the button gains or loses focus, so D-pad navigation shows
        // which button is selected.
        tvCancel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    tvCancel.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                }else {
                    tvCancel.setTextColor(getResources().getColor(R.color.btnPressedColor));
                }
            }
        });
        tvConfirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    tvConfirm.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                }else {
                    tvConfirm.setTextColor(getResources().getColor(R.color.btnPressedColor));
                }
            }
        });
        // The key code is checked regardless of action, so both the press and the release of
        // DPAD_DOWN are consumed and focus cannot move down from either button. Other keys pass
        // through.
        tvCancel.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN){
                    return true;
                }
                return false;
            }
        });
        tvConfirm.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN){
                    return true;
                }
                return false;
            }
        });
        // Focus starts on the cancel button for D-pad navigation.
        tvCancel.requestFocus();
    }
    private void initLayout() {
        // The scroll view takes half of the app's stored width at full height; for example, a
        // width of 1920 gives 960.
        int width= KHBApplication.getApp().width;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width/2,LinearLayout.LayoutParams.MATCH_PARENT);
        llParent.setLayoutParams(params);
        // Up on the name field moves focus back to the cancel button. Only the press is consumed;
        // the release returns false like every other key.
        nameEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.v("onkey99",event.getKeyCode()+"***"+event.getAction());
                if (event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP&&event.getAction()==KeyEvent.ACTION_DOWN){
                    tvCancel.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }
    private void initFoucs() {
    }

    /**
     * Bound to the listed ids by ButterKnife.bind, and also called directly by
     * onGetConfInfoSuccess to replay a switch. Each case therefore depends only on the id of the
     * view it receives.
     */
    @OnClick({R.id.iv_remove,R.id.remote_fanzhuan,R.id.file_icon_iv,R.id.flPressSpeakGroup,R.id.fl_left_action,R.id.flag_3,R.id.filled,R.id.fill_horizontal,R.id.remark,R.id.iv_refresh,R.id.rg,R.id.isOpenMic,R.id.et_password,R.id.face_viewPager,R.id.rl_bottom,R.id.rl_find
        ,R.id.et_password_2,R.id.iv_receive,R.id.iv_qq,R.id.iv_pmgx,R.id.map_view,R.id.flag_1,R.id.et_password_1,R.id.et_old})
    public void onClickView(final View view) {
        int id = view.getId();
        switch (id) {
            // Both of these ids close the screen without sending anything.
            case R.id.map_view:
                finish();
                break;
            case R.id.rl_bottom:
                finish();
                break;
            // Opens the date and time picker; its callback updates mCurrentConfStartTime.
            case R.id.remark:
                textSelector();
                break;
            // Shows the repeat list; each option case below hides it again before calling setFlag.
            case R.id.rg:
                llZhou.setVisibility(View.VISIBLE);
                break;

            // Toggles the is_check_box panel and the arrow background together, with switchGaoJi
            // tracking which state is shown.
            case R.id.isOpenMic:
                if (!switchGaoJi) {
                    switchGaoJi = true;
                    findViewById(R.id.is_check_box).setVisibility(View.VISIBLE);
                    imgDown.setBackground(getResources().getDrawable(R.drawable.blue_radius_2));
                } else {
                    switchGaoJi = false;
                    imgDown.setBackground(getResources().getDrawable(R.drawable.blue_line_white_radius2));
                    findViewById(R.id.is_check_box).setVisibility(View.GONE);
                }
                break;
            // Option clicks pass a 1-based index: iv_pmgx 1, iv_qq 2, iv_receive 3, iv_refresh 4
            // and iv_remove 5. These give currentOption 0 to 4.
            case R.id.iv_refresh:
                llZhou.setVisibility(View.GONE);
                setFlag(4);
                break;
            case R.id.iv_receive:
                llZhou.setVisibility(View.GONE);
                setFlag(3);
                break;
            case R.id.iv_qq:
                llZhou.setVisibility(View.GONE);
                setFlag(2);
                break;
            case R.id.iv_pmgx:
                llZhou.setVisibility(View.GONE);
                setFlag(1);
                break;
            case R.id.iv_remove:
                llZhou.setVisibility(View.GONE);
                setFlag(5);
                break;
            case R.id.remote_fanzhuan:
                popupTimeLong();
                break;
            // In each pair of cases, one id shows the closed first icon and the open second icon,
            // and the other id does the reverse. Either way, exactly one icon of each pair ends up
            // visible.
            case R.id.face_viewPager:
                faceIconOpenA.setVisibility(View.GONE);
                faceIconClosedA.setVisibility(View.VISIBLE);
                faceIconClosedB.setVisibility(View.GONE);
                faceIconOpenB.setVisibility(View.VISIBLE);
                break;
            // This case hides faceIconClosedA, so arrangeMeet sends "1" for the video switch;
            // face_viewPager leads to "0".
            case R.id.file_icon_iv:
                faceIconOpenA.setVisibility(View.VISIBLE);
                faceIconClosedB.setVisibility(View.VISIBLE);
                faceIconClosedA.setVisibility(View.GONE);
                faceIconOpenB.setVisibility(View.GONE);
                break;
            case R.id.fill_horizontal:
                docIconOpen.setVisibility(View.GONE);
                docIconClosed.setVisibility(View.VISIBLE);
                docIconClosedB.setVisibility(View.GONE);
                docIconOpenB.setVisibility(View.VISIBLE);
                break;
            case R.id.filled:
                docIconOpen.setVisibility(View.VISIBLE);
                docIconClosedB.setVisibility(View.VISIBLE);
                docIconClosed.setVisibility(View.GONE);
                docIconOpenB.setVisibility(View.GONE);
                break;
            case R.id.flPressSpeakGroup:
                pwdIconOpen.setVisibility(View.GONE);
                pwdIconClosed.setVisibility(View.VISIBLE);
                pwdIconClosedB.setVisibility(View.GONE);
                pwdIconOpenB.setVisibility(View.VISIBLE);
                break;
            case R.id.fl_left_action:
                pwdIconOpen.setVisibility(View.VISIBLE);
                pwdIconClosedB.setVisibility(View.VISIBLE);
                pwdIconClosed.setVisibility(View.GONE);
                pwdIconOpenB.setVisibility(View.GONE);
                break;
            // flag_1 makes arrangeMeet send "0" for the lock switch, and flag_3 makes it send "1".
            case R.id.flag_1:
                lockIconOpen.setVisibility(View.GONE);
                lockIconClosed.setVisibility(View.VISIBLE);
                lockIconClosedB.setVisibility(View.GONE);
                lockIconOpenB.setVisibility(View.VISIBLE);
                break;
            case R.id.flag_3:
                lockIconOpen.setVisibility(View.VISIBLE);
                lockIconClosedB.setVisibility(View.VISIBLE);
                lockIconClosed.setVisibility(View.GONE);
                lockIconOpenB.setVisibility(View.GONE);
                break;
            // These four cases only swap the icons beside the name and password fields, and
            // nothing else reads those icons. et_password_1 hides all of them except mainIconOpen.
            case R.id.et_old:{
                nameIconClosed.setVisibility(View.VISIBLE);
                nameIconOpen.setVisibility(View.GONE);
                normalIconClosed.setVisibility(View.GONE);
                normalIconOpen.setVisibility(View.VISIBLE);
                mainIconClosed.setVisibility(View.GONE);
                mainIconOpen.setVisibility(View.VISIBLE);
                break;}
            case R.id.et_password:{
                nameIconClosed.setVisibility(View.GONE);
                nameIconOpen.setVisibility(View.VISIBLE);
                normalIconClosed.setVisibility(View.VISIBLE);
                normalIconOpen.setVisibility(View.GONE);
                mainIconClosed.setVisibility(View.GONE);
                mainIconOpen.setVisibility(View.VISIBLE);
                break;}
            case R.id.et_password_1:{
                nameIconClosed.setVisibility(View.GONE);
                nameIconOpen.setVisibility(View.GONE);
                normalIconClosed.setVisibility(View.GONE);
                normalIconOpen.setVisibility(View.GONE);
                mainIconClosed.setVisibility(View.GONE);
                mainIconOpen.setVisibility(View.VISIBLE);
                break;}
            case R.id.et_password_2:{
                nameIconClosed.setVisibility(View.GONE);
                nameIconOpen.setVisibility(View.VISIBLE);
                normalIconClosed.setVisibility(View.GONE);
                normalIconOpen.setVisibility(View.VISIBLE);
                mainIconClosed.setVisibility(View.VISIBLE);
                mainIconOpen.setVisibility(View.GONE);
                break;}
            // Submits the form. arrangeMeet stops early with a message if the start time is
            // missing or cannot be parsed.
            case R.id.rl_find:
                arrangeMeet();
                break;
        }
    }

    /**
     * Index 1 to 5 sets currentOption to the index minus 1 and shows only the matching flag icon;
     * for example, 3 gives option 2 and flagWeekly. Any other index changes neither and only
     * rewrites repeatText with the current option's label.
     */
    private void setFlag(int index) {
        if (index == 1) {
            currentOption = 0;
            flagNone.setVisibility(View.VISIBLE);
            flagDaily.setVisibility(View.GONE);
            flagWeekly.setVisibility(View.GONE);
            flagSpecial.setVisibility(View.GONE);
            flagMonthly.setVisibility(View.GONE);
        } else if (index == 2) {
            currentOption = 1;

            flagNone.setVisibility(View.GONE);
            flagDaily.setVisibility(View.VISIBLE);
            flagWeekly.setVisibility(View.GONE);
            flagSpecial.setVisibility(View.GONE);
            flagMonthly.setVisibility(View.GONE);
        } else if (index == 3) {
            currentOption = 2;
            flagNone.setVisibility(View.GONE);
            flagDaily.setVisibility(View.GONE);
            flagWeekly.setVisibility(View.VISIBLE);
            flagSpecial.setVisibility(View.GONE);
            flagMonthly.setVisibility(View.GONE);
        } else if (index == 4) {
            currentOption = 3;
            flagNone.setVisibility(View.GONE);
            flagDaily.setVisibility(View.GONE);
            flagWeekly.setVisibility(View.GONE);
            flagSpecial.setVisibility(View.VISIBLE);
            flagMonthly.setVisibility(View.GONE);
        } else if (index == 5) {
            currentOption = 4;

            flagNone.setVisibility(View.GONE);
            flagDaily.setVisibility(View.GONE);
            flagWeekly.setVisibility(View.GONE);
            flagSpecial.setVisibility(View.GONE);
            flagMonthly.setVisibility(View.VISIBLE);
        }
        repeatText.setText(mTimes[currentOption]);
    }

    private void initdata() {
        // The default name is the saved nickname plus a fixed suffix.
        nameEdit.setText(SpUtils.getUserInfo(this).getNickname()+"的会议");
        // The default start is exactly one day from now, to the second; for example, at 09:15:20
        // it becomes 09:15:20 tomorrow.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendar.add(Calendar.DATE, 1);
        String time = sdf.format(calendar.getTime());
        mCurrentConfStartTime = time;
        startTimeText.setText(TextUtils.getLongTime(TextUtils.normalParseTime(time)));
        // Matches the mConfHour and mConfMinute defaults of 1 and 30.
        durationText.setText("1小时30分钟");
    }
    /**
     * Checks the start time and works out the end. It then maps the switches and repeat option to
     * values and hands everything to the create or edit presenter. Success comes back through
     * onCreateConfSuccess or onEditConfSuccess.
     */
    private void arrangeMeet() {
        String confName = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mCurrentConfStartTime)) {
            ToastUtils.showShort(mContext, "请选择日期");
            return;
        }

        // The string may fail to parse, which is reported the same way as an empty one.
        Calendar calendar = TextUtils.normalParseTime(mCurrentConfStartTime);
        if (calendar == null || calendar.getTime() == null) {
            ToastUtils.showShort(mContext, "请选择日期");
            return;
        }

        // The start is formatted before the duration is added, because the same Calendar is then
        // moved to the end. Calendar rolls over, so 23:00 plus 1 hour 30 gives 00:30 on the next
        // day.
        String startTime = TextUtils.getStringTime(calendar);
        calendar.add(Calendar.HOUR_OF_DAY, mConfHour);
        calendar.add(Calendar.MINUTE, mConfMinute);
        String endTime = TextUtils.getStringTime(calendar);
        LogUtils.e(startTime + "---" + endTime);
        // Sent as entered, even when empty.
        String normalPassword =normalPasswordEdit.getText().toString().trim();//参会
        String mainPassword = "abcd";//主持
        String token = SpUtils.getToken(this);
        int repeat = 0;

        // Converts the selected option into the repeat index of the main version (0 never, 1
        // daily, 2 weekly, 3 fortnightly, 4 monthly); an out-of-range option sends never.
        switch (currentOption) {
            case 0:
                repeat = 0;
                break;
            case 1:
                repeat = 1;
                break;
            case 2:
                repeat = 2;
                break;
            case 3:
                repeat = 3;
                break;
            case 4:
                repeat=4;
                break;
        }
        if (mCurrentBean == null) {
            String nameValue = TextUtils.isEmpty(confName) ? SpUtils.getUserInfo(mContext).getNickname() + getString(2131689641) : confName;
            // isModes selects createclass, which takes its second password from mainPasswordEdit;
            // create instead takes it from the normal password and edit from mainPasswordEdit when
            // filled, else the normal password; both use the fixed default when those are empty.
            // The main version's create takes the video switch as member video and the lock switch
            // as user only; host video, entering before the host, public and live keep the main
            // version's defaults. The password and document switches and the documents have no
            // field there.
            if (isModes) {
                // Switch values are read from icon visibility, so they reflect the last click or
                // the replay in onGetConfInfoSuccess.
                createConfPresenter.createConfInfo(token , nameValue, startTime, endTime, normalPassword
                        , TextUtils.isEmpty(mainPasswordEdit.getText().toString().trim())?mainPassword:mainPasswordEdit.getText().toString().trim(), "1", faceIconClosedA.getVisibility()==View.VISIBLE?"0":"1",
                        "1", lockIconClosed.getVisibility()==View.VISIBLE?"0":"1", "0", "0", "", "", "", "", repeat, detailEdit.getText().toString());
            } else {
                createConfPresenter.createConfInfo(token , nameValue, startTime, endTime, normalPassword
                        , TextUtils.isEmpty(normalPassword)?mainPassword:normalPassword, "1", faceIconClosedA.getVisibility()==View.VISIBLE?"0":"1",
                        "1", lockIconClosed.getVisibility()==View.VISIBLE?"0":"1", "0", "0", "", "", "", "", repeat, detailEdit.getText().toString());
            }
        } else {
            // In edit mode, a blank name falls back first to the field's hint. If the hint is
            // blank too, it falls back to the nickname default on the next line.
            if (TextUtils.isEmpty(confName))
                confName = nameEdit.getHint().toString().trim();
            String nameValue = TextUtils.isEmpty(confName) ? SpUtils.getUserInfo(mContext).getNickname() + getString(2131689641) : confName;
            // The fields the tablet has no switch for keep the conference's own values.
            editConfPresenter.editConfInfo(token , mCurrentBean.getCid(), nameValue, startTime, endTime, normalPassword
                    , !TextUtils.isEmpty(mainPasswordEdit.getText().toString().trim())?mainPasswordEdit.getText().toString().trim():TextUtils.isEmpty(normalPassword)?mainPassword:normalPassword, mCurrentBean.getHost_video(),
                    faceIconClosedA.getVisibility()==View.VISIBLE?"0":"1", mCurrentBean.getBefore_host(),
                    lockIconClosed.getVisibility()==View.VISIBLE?"0":"1", mCurrentBean.getPublic_conf(), mCurrentBean.getLive_conf(),
                    mCurrentBean.getBanner_content(), mCurrentBean.getBanner_color(), mCurrentBean.getBanner_size(), mCurrentBean.getBanner_background(),
                    repeat, detailEdit.getText().toString());
        }
    }


    /**
     * Opens a picker limited to the range from now to one year ahead, showing year to minute
     * without seconds and starting at the current time.
     */
    private void textSelector() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        endDate.add(Calendar.YEAR, 1);
        TimePickerView pvTime = new TimePickerView.Builder(this, (date, v) -> {
            // A choice that is not strictly after now, including the same instant, shows a message
            // and leaves the start time unchanged.
            if (date.getTime() <= new Date().getTime()) {//判断选中的日期是否是之前的时间
                ToastUtils.showShort(mContext,getString(2131689618));
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Stored through TextUtils.getStringTime, the formatter arrangeMeet also uses for the
            // request, and displayed in the same getLongTime form as initdata.
            String time = TextUtils.getStringTime(calendar);
            mCurrentConfStartTime = time;
            startTimeText.setText(TextUtils.getLongTime(TextUtils.normalParseTime(time)));
            LogUtils.e(time);
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(2131689581))
                .setSubmitText(getString(2131689591))
                .setContentSize(CommonUtils.px2sp(this,getResources().getDimensionPixelSize(R.dimen.jdpay_padding_middle)))
                .setTitleSize(CommonUtils.px2sp(this,getResources().getDimensionPixelSize(R.dimen.jdpay_padding_middle)))
                .setSubCalSize(CommonUtils.px2sp(this,getResources().getDimensionPixelSize(R.dimen.jdpay_titlebar_width_avage)))
                .setTitleText(getString(2131690441))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.design_fab_shadow_end_color))
                .setSubmitColor(getResources().getColor(R.color.design_fab_stroke_end_outer_color))
                .setCancelColor(getResources().getColor(R.color.design_fab_stroke_end_outer_color))
                .setTitleBgColor(getResources().getColor(R.color.item_split_color))
                .setBgColor(getResources().getColor(R.color.agreement_content_color))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel(getString(2131690566), getString(2131689952), getString(2131689701), getString(2131689832), getString(2131689936), "")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * Builds a two-column duration picker each time it opens. The choice is stored in mConfHour
     * and mConfMinute for arrangeMeet.
     */
    private void popupTimeLong() {
        List<String> hourList = new ArrayList<>();
        // 24 hour entries, 0 to 23, so options1 equals the hour count.
        for (int i = 0; i < 24; i++) {
            hourList.add(i+"小时");
        }
        List<String> minuteList = new ArrayList<>();
        // A bound of 65 with a step of 15 yields five entries: 0, 15, 30, 45 and 60. So options2
        // runs 0 to 4 and the minutes are options2 times 15; for example, options 1 and 4 give 1
        // hour and 60 minutes, which arrangeMeet adds as two hours.
        for (int i = 0; i < 60 + 5; i = i + 15) {
            minuteList.add(i+"分钟");
        }
        pvTimeLongOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // A zero duration is not stored in mConfHour and mConfMinute; the text is left
            // unchanged and a message is shown.
            if (options1 == 0 && options2 == 0) {
                ToastUtils.showShort(mContext,getString(2131690214));
                return;
            }
            mConfHour = options1;
            mConfMinute = options2 * 15;

            // Zero parts are left out of the text: options 0 and 2 show 30分钟, and options 2 and 0
            // show 2小时.
            if (options1 == 0) {
                durationText.setText(options2 * 15 + "分钟");
            } else if (options2 == 0) {
                durationText.setText(options1 + "小时");
            } else {
                durationText.setText(options1 + "小时" + options2 * 15 + "分钟");
            }
        })
                .setTitleText(isModes?getString(2131689679):getString(2131689650))
                .setContentTextSize(CommonUtils.px2sp(this,getResources().getDimensionPixelSize(R.dimen.jdpay_padding_middle)))
                .setTitleSize(CommonUtils.px2sp(this,getResources().getDimensionPixelSize(R.dimen.jdpay_padding_middle)))
                .setSubCalSize(CommonUtils.px2sp(this,getResources().getDimensionPixelSize(R.dimen.jdpay_padding_large)))
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The third list is null, so options3 in the callback goes unused.
        pvTimeLongOptions.setNPicker(hourList, minuteList, null);
        pvTimeLongOptions.show();
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Shows a message and closes the screen without setting a result; onEditConfSuccess does the
     * same after an edit.
     */
    @Override
    public void onCreateConfSuccess(CidBean bean) {
        ToastUtils.showShort(mContext,getString(2131689681));
        finish();
    }

    @Override
    public void onEditConfSuccess(String bean) {
        ToastUtils.showShort(mContext,getString(2131689598));
        finish();
    }

    /**
     * Fills the form from the server details, with the start, duration, repeat, video and lock
     * that arrangeMeet sends, so that a save changes only what the user changed; an unmatched
     * repeat code keeps the previous option.
     */
    @Override
    public void onGetConfInfoSuccess(ConfBean bean) {
        // A null bean leaves the initdata defaults in place.
        if(bean!=null){
            nameEdit.setText(bean.getName());
            mCurrentConfStartTime = bean.getStart_time();
            // Shown as the raw server string, unlike initdata and textSelector, which format
            // through TextUtils.getLongTime.
            startTimeText.setText(bean.getStart_time());
            // compareTime is treated as hours. Rounding to whole minutes keeps 1.4999 at 90
            // minutes instead of 89, and 1.5 gives 90 minutes, that is 1 hour and 30.
            double compareTime = TextUtils.compareTime(bean.getStart_time(),bean.getStop_time());
            durationText.setText(TextUtils.getHM(compareTime));
            long minutes = Math.round(compareTime * 60);
            mConfHour = (int) (minutes / 60);
            mConfMinute = (int) (minutes % 60);
            // Repeat codes 0 to 4 from the server become setFlag's 1 to 5.
            setFlag(bean.getRepeat() + 1);
            // Replays the matching click so that the icon state, which arrangeMeet reads, follows
            // the server value: "0" selects face_viewPager and anything else selects file_icon_iv.
            onClickView(findViewById("0".equals(bean.getMember_video()) ? R.id.face_viewPager : R.id.file_icon_iv));
            // Same for the lock: "0" selects flag_1 and anything else selects flag_3.
            onClickView(findViewById("0".equals(bean.getUser_only()) ? R.id.flag_1 : R.id.flag_3));
            normalPasswordEdit.setText(bean.getNormal_password());
            detailEdit.setText(bean.getDetail());
            // Filling this field means a later save sends this main password, because the edit
            // call prefers mainPasswordEdit whenever it is not empty.
            mainPasswordEdit.setText(bean.getMain_password());
        }
    }
}
