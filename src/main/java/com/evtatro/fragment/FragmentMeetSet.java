/*
 * Lets the user pick one of four bitrate caps and one of four video resolutions from two radio
 * groups, and flip a text toggle tied to a stored setting. initLayout first checks the buttons
 * that match the current shared state in TestUtils and MeetingDataHelper. It then attaches
 * listeners that write each new choice back, and finally labels the toggle from SpUtils. It needs
 * the views already bound, which onCreateView ensures by binding before calling it.
 */
package com.evtatro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenronix.khbuilib.event.MeetingDataHelper;
import com.fenronix.media.utils.TestUtils;
import com.fenronix.media.utils.VideoUtils;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.base.KHBApplication;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;

/**
 * Settings screen that ties two radio groups and one toggle text to shared state: the bitrate
 * flags in TestUtils, the video config in MeetingDataHelper, and the SpUtils encode setting.
 */
public class FragmentMeetSet extends BaseFragment {


    /**
     * Works as a toggle button: its label text, not a separate field, holds the on/off state that
     * the click handler reads back.
     */
    @BindView(R.id.rl_play)
    TextView tvHard;
    /**
     * Bitrate group; its buttons radioButton1 to radioButton4 map in order to the All, 1000000,
     * 250000 and 100000 flags in TestUtils.
     */
    @BindView(R.id.mMSOtherTranslateLayout)
    RadioGroup radioall;
    @BindView(R.id.mMSMyselfTranslateLayout)
    RadioButton radioButton1;
    @BindView(R.id.mMSMyselfTranslateSwitch)
    RadioButton radioButton2;
    @BindView(R.id.mMSOtherSrcLayout)
    RadioButton radioButton3;
    @BindView(R.id.mMSOtherSrcTextSwitch)
    RadioButton radioButton4;
    /**
     * Resolution group; radio_resolationButton1 to 4 map in order to the R1080, R720, R540 and
     * R360 video configs.
     */
    @BindView(R.id.mMSSelectSubtitleShowWay)
    RadioGroup radio_resolationall;
    @BindView(R.id.mMSOtherTranslateTextSwitch)
    RadioButton radio_resolationButton1;
    @BindView(R.id.mMSSaveShorthandSwitch)
    RadioButton radio_resolationButton2;
    @BindView(R.id.mMSSelectSelfLanguage)
    RadioButton radio_resolationButton3;
    @BindView(R.id.mMSSelectSelfTranslateLanguage)
    RadioButton radio_resolationButton4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_member, container, false);
        // Binding must come before initLayout, which dereferences every bound field; with the
        // order swapped the first field access would throw NullPointerException.
        ButterKnife.bind(this, view);
        initLayout();
        return view;
    }

    /**
     * Restores check marks before registering any listener, so the setChecked calls made here fire
     * no listener and do not rewrite the stored settings.
     */
    private void initLayout() {
        // The four flags are tested independently; if more than one were true the RadioGroup would
        // keep only the last one checked, e.g. All and 250000 both true shows radioButton3. If
        // none is true, no button is checked.
        if (TestUtils.INSTANCE.getMaxBitrate_All()) {
            radioButton1.setChecked(true);
        }
        if (TestUtils.INSTANCE.getMaxBitrate_1000000()) {
            radioButton2.setChecked(true);
        }
        if (TestUtils.INSTANCE.getMaxBitrate_250000()) {
            radioButton3.setChecked(true);
        }
        if (TestUtils.INSTANCE.getMaxBitrate_100000()) {
            radioButton4.setChecked(true);
        }

        // The current config is compared against each preset of the shared VideoUtils instance; a
        // config matching none of the four leaves the group with no button checked.
        if (MeetingDataHelper.INSTANCE.getMeetingSetEvent().getVideoConfig() == VideoUtils.Companion_2.getInstance().getR1080()) {
            radio_resolationButton1.setChecked(true);
        }
        if (MeetingDataHelper.INSTANCE.getMeetingSetEvent().getVideoConfig() == VideoUtils.Companion_2.getInstance().getR720()) {
            radio_resolationButton2.setChecked(true);
        }
        if (MeetingDataHelper.INSTANCE.getMeetingSetEvent().getVideoConfig() == VideoUtils.Companion_2.getInstance().getR540()) {
            radio_resolationButton3.setChecked(true);
        }
        if (MeetingDataHelper.INSTANCE.getMeetingSetEvent().getVideoConfig() == VideoUtils.Companion_2.getInstance().getR360()) {
            radio_resolationButton4.setChecked(true);
        }

        // Only the four known ids change the config; any other id, such as the -1 a RadioGroup
        // reports when its check is cleared, falls through every branch and is ignored.
        radio_resolationall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mMSOtherTranslateTextSwitch) {  //1080
                    MeetingDataHelper.INSTANCE.getMeetingSetEvent().setVideoConfig(VideoUtils.Companion_2.getInstance().getR1080());
                } else if (checkedId == R.id.mMSSaveShorthandSwitch) {  //720
                    MeetingDataHelper.INSTANCE.getMeetingSetEvent().setVideoConfig(VideoUtils.Companion_2.getInstance().getR720());
                } else if (checkedId == R.id.mMSSelectSelfLanguage) {  //540
                    MeetingDataHelper.INSTANCE.getMeetingSetEvent().setVideoConfig(VideoUtils.Companion_2.getInstance().getR540());
                } else if (checkedId == R.id.mMSSelectSelfTranslateLanguage) {  //360
                    MeetingDataHelper.INSTANCE.getMeetingSetEvent().setVideoConfig(VideoUtils.Companion_2.getInstance().getR360());
                }
            }
        });

        radioall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets exactly one flag true and the other three false, keeping the
                // flags mutually exclusive so initLayout can restore a single choice. The uncapped
                // All choice stores the encode setting as false and every capped choice stores it
                // true; for example, picking mMSOtherSrcLayout sets the 250000 flag and stores
                // true.
                if (checkedId == R.id.mMSMyselfTranslateLayout) {
                    SpUtils.setEnCodeSetting(mContext, false);
                    TestUtils.INSTANCE.setMaxBitrate_100000(false);
                    TestUtils.INSTANCE.setMaxBitrate_250000(false);
                    TestUtils.INSTANCE.setMaxBitrate_1000000(false);
                    TestUtils.INSTANCE.setMaxBitrate_All(true);
                } else if (checkedId == R.id.mMSMyselfTranslateSwitch) {
                    SpUtils.setEnCodeSetting(mContext, true);
                    TestUtils.INSTANCE.setMaxBitrate_100000(false);
                    TestUtils.INSTANCE.setMaxBitrate_250000(false);
                    TestUtils.INSTANCE.setMaxBitrate_1000000(true);
                    TestUtils.INSTANCE.setMaxBitrate_All(false);
                } else if (checkedId == R.id.mMSOtherSrcLayout) {
                    SpUtils.setEnCodeSetting(mContext, true);
                    TestUtils.INSTANCE.setMaxBitrate_100000(false);
                    TestUtils.INSTANCE.setMaxBitrate_250000(true);
                    TestUtils.INSTANCE.setMaxBitrate_1000000(false);
                    TestUtils.INSTANCE.setMaxBitrate_All(false);
                } else if (checkedId == R.id.mMSOtherSrcTextSwitch) {
                    SpUtils.setEnCodeSetting(mContext, true);
                    TestUtils.INSTANCE.setMaxBitrate_100000(true);
                    TestUtils.INSTANCE.setMaxBitrate_250000(false);
                    TestUtils.INSTANCE.setMaxBitrate_1000000(false);
                    TestUtils.INSTANCE.setMaxBitrate_All(false);
                }


            }
        });

        int witdth = KHBApplication.getApp().width;
        LinearLayout.LayoutParams parLarams = new LinearLayout.LayoutParams(witdth / 4, 50);
        // The label shows 关闭 when the stored setting is true and 开启 when it is false; the click
        // handler depends on exactly this pairing.
        if (SpUtils.getBianMaSetting(mContext)) {
            tvHard.setText("关闭");
        } else {
            tvHard.setText("开启");
        }
        tvHard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is read from the displayed text rather than from SpUtils: seeing 关闭 means
                // the setting was true, so it is stored as false and the label flips to 开启, and
                // the reverse otherwise.
                if (tvHard.getText().toString().equals("关闭")) {
                    tvHard.setText("开启");
                    SpUtils.setBianMaSetting(mContext, false);
                } else {
                    tvHard.setText("关闭");
                    SpUtils.setBianMaSetting(mContext, true);

                }
                // Shown after every click in either direction; this handler does nothing with the
                // new value beyond storing it and changing the label.
                ToastUtils.showErrorStatus(mContext, "重新启动后起效");

            }
        });
    }
}
