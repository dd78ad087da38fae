/*
 * Shows a centered, transparent, undimmed dialog where the user picks the recognition language
 * (stored as 0 or 1), the meeting sound mode (stored as 0 or 1), whether multilingual subtitles
 * are on, and the subtitle text size. onCreateView inflates the layout and fills every control
 * from SPUtil preferences and Holder.subtitleTextSize. onStart sizes the window and only then
 * attaches the listeners, so restoring stored state does not fire them. A language change swaps
 * which recognizer runs and saves the choice, while the subtitle switch and the size slider report
 * through InnerMsgManager messages.
 */
package com.fenronix.khb.ui.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.translate.IflyRecogn;
import com.fenronix.translate.microsoft.ISpeechHelper;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;

/**
 * @Desc 多语同传
 */

public class MultiLanguageDialogFragment extends DialogFragment {

    public static final String MULTI_LANGUAGE_UPDATE_UID = "multi_language_update_uid";
    public static final String MULTI_LANGUAGE_UPDATE_LANGUAGES = "multi_language_update_languages";
    /**
     * Bundle key that swichMultilingual uses to send the switch state with message 20502.
     */
    public static final String MULTI_LANGUAGES_SUBTITLE_SWITCH = "multi_languages_subtitle_switch";
    private RadioGroup mRGSelectTheLanguages;
    private RadioGroup mRGTheMeetingSounds;
    private RadioButton mLanguagesChinese;
    private RadioButton mLanguagesEnglish;
    private RadioButton mSoundSOLO;
    private RadioButton mSoundMachine;
    private SwitchCompat mSwichMultilingual;
    /**
     * Size slider whose progress is read from, and written back to, Holder.subtitleTextSize.
     */
    public SeekBar mSeekBar;
    public TextView mSeekValTv;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background means only what the inflated layout draws is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = inflater.inflate(R.layout.dialog_multi_language, container);
        root.findViewById(R.id.tv_multi_language_cancel).setOnClickListener(v -> {
            dismiss();
        });
        mRGSelectTheLanguages = root.findViewById(R.id.rg_select_the_languages);
        mRGTheMeetingSounds = root.findViewById(R.id.rg_the_meeting_sounds);
        mSwichMultilingual = root.findViewById(R.id.sc_multilingual_subtitle);
        mSeekBar = (SeekBar) root.findViewById(R.id.id_seek_bar);
        mLanguagesChinese = root.findViewById(R.id.rb_select_the_languages_c);
        mLanguagesEnglish = root.findViewById(R.id.rb_select_the_languages_e);
        mSoundSOLO = root.findViewById(R.id.rb_the_meeting_sounds_solo);
        mSoundMachine = root.findViewById(R.id.rb_the_meeting_sounds_machine);
        mSeekValTv = (TextView) root.findViewById(R.id.seek_val);
        // Appending "" turns the int into text; passing the int itself to setText would look it up
        // as a string resource id.
        mSeekValTv.setText(Holder.subtitleTextSize+"");
        // The seek listener is not attached yet, so seeding the progress here does not rewrite
        // Holder or send message 20513.
        mSeekBar.setProgress(Holder.subtitleTextSize);
        // Runs before onStart attaches the group and switch listeners, so the check and setChecked
        // calls below only restore the UI and trigger no side effects.
        initViewStus();
        return root;
    }
    private void initViewStus() {
        //多语同传语音 0 为中文, 1为英文
        XviewLog.ai("initViewStus");
        // The stored value is read again for the else branch; any value other than 0 or 1 leaves
        // the group with no button checked.
        if (SPUtil.getMultiLanguages(getContext().getApplicationContext()) == 0) {
            mRGSelectTheLanguages.check(R.id.rb_select_the_languages_c);
        } else if (SPUtil.getMultiLanguages(getContext().getApplicationContext()) == 1) {
            mRGSelectTheLanguages.check(R.id.rb_select_the_languages_e);
        }
        // Same rule for the sound preference: 0 checks solo, 1 checks machine, anything else
        // checks nothing.
        if (SPUtil.getMultiLanguageSound(getContext().getApplicationContext()) == 0) {
            mRGTheMeetingSounds.check(R.id.rb_the_meeting_sounds_solo);
        } else if (SPUtil.getMultiLanguageSound(getContext().getApplicationContext()) == 1) {
            mRGTheMeetingSounds.check(R.id.rb_the_meeting_sounds_machine);
        }
        // Reads the same preference that SubtitleManager.switchSubtitle writes, so the switch
        // shows the current open or closed state of the subtitle panel.
        boolean b = SPUtil.getMultiLanguageSubtitleSwitch(getContext().getApplicationContext());
        mSwichMultilingual.setChecked(b);
    }
    //多语同传换开关
    private void swichMultilingual(boolean checked) {
        XviewLog.ai("多语字幕 = " + checked);
        Bundle bundle = new Bundle();
        bundle.putBoolean(MULTI_LANGUAGES_SUBTITLE_SWITCH, checked);
        // The switch state is not saved here; the dialog only sends message 20502 with the bundle.
        InnerMsgManager.sendMessage(20502, bundle, false);
    }
    //选择语音 solo, 同传
    private void selectTheMeetingSounds(int checkedId) {
        // This only saves the choice, 0 for solo and 1 for machine; nothing else changes right
        // away.
        if (checkedId == R.id.rb_the_meeting_sounds_solo) {
            SPUtil.setMultiLanguageSound(getContext().getApplicationContext(), 0);
        }
        else if (checkedId == R.id.rb_the_meeting_sounds_machine) {
            SPUtil.setMultiLanguageSound(getContext().getApplicationContext(), 1);
        }
    }
    //选择语音语言
    private void selectTheLanguages(int checkedId) {
        if (checkedId == R.id.rb_select_the_languages_c) {
            // When SWICH_TRANSLATE is false, the radio button still moves but nothing is stopped,
            // started or saved, so the dialog shows the old stored language the next time it
            // opens.
            if (AppDataUtils.SWICH_TRANSLATE) {
                // The other speech helper is stopped before the Ifly recognizer starts, and only
                // then is index 0 saved.
                ISpeechHelper.getInstance().stop();
                IflyRecogn.get(getContext()).start();

                SPUtil.setMultiLanguages(getContext().getApplicationContext(), 0);
                AppDataUtils.multiLanguageIndexToStr(0);
            }
        }
        else if (checkedId == R.id.rb_select_the_languages_e) {
            if (AppDataUtils.SWICH_TRANSLATE) {
                // The English path mirrors the Chinese one: stop Ifly, start ISpeechHelper, then
                // save index 1.
                IflyRecogn.get(getContext()).stop();
                ISpeechHelper.getInstance().start();

                SPUtil.setMultiLanguages(getContext().getApplicationContext(), 1);
                AppDataUtils.multiLanguageIndexToStr(1);
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // Centers the dialog on the screen.
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm1 = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm1);
            // The width is 45% of the display width, for example (int)(1920 * 0.45) = 864 px; the
            // height wraps the content.
            dialog.getWindow().setLayout((int)(dm1.widthPixels * 0.45), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dimAmount of 0 leaves the activity behind the dialog fully bright.
        params.dimAmount = 0;
        window.setAttributes(params);

        // Listeners are attached here, after initViewStus, so restoring the stored state never
        // restarts a recognizer or sends a message.
        mRGSelectTheLanguages.setOnCheckedChangeListener((group, checkedId) -> selectTheLanguages(checkedId));
        mRGTheMeetingSounds.setOnCheckedChangeListener((group, checkedId) -> selectTheMeetingSounds(checkedId));
        mSwichMultilingual.setOnCheckedChangeListener((buttonView, isChecked) -> swichMultilingual(isChecked));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs on every progress change, including programmatic ones, and updates the
                // shared Holder size and the label at once.
                time = progress;
                Holder.subtitleTextSize = progress;
                mSeekValTv.setText(time+"");
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sent once, when the finger lifts, rather than on every step of the drag.
                InnerMsgManager.sendMessage(20513);
            }
        });
    }
    /**
     * Starts at 3 but is only read after onProgressChanged has overwritten it.
     */
    private int time= 3;
    @Override
    public void onDetach() {
        super.onDetach();
    }
}
