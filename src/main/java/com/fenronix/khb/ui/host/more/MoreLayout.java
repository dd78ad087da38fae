/*
 * Shows a bottom dialog of extra meeting functions, with one panel for the chair and another for
 * other participants. show() registers the dialog on the EventBus and picks the panel from
 * Holder's chair state, and dismiss() unregisters it. While it is registered, incoming NormalMsg
 * events refresh the labels and the panel. Chair switches and the video mode and resolution
 * choices are sent through InstructManager, while live type and live resolution are stored through
 * SPUtil. The password dialog and each sheet dialog are built on first use and then reused, so
 * their item labels are fixed when first built.
 */
package com.fenronix.khb.ui.host.more;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.ConditionManager;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.host.sip.SipActivity;
import com.fenronix.khb.ui.widget.SwitchView;
import com.fenronix.khb.ui.widget.dialog.PwdDialog;
import com.fenronix.khb.ui.widget.dialog.SheetDialog;
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog;
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL;
import com.fenronix.khb.utils.T;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外层dialog 所有更多功能内容布局
 */

public class MoreLayout extends BottomBaseDialog<MoreLayout> implements View.OnClickListener, SwitchView.OnStateChangedListener {


    private SwitchView mConfLockSwbBtn;//会议锁定开关
    private SwitchView mGraphSyncSwbBtn;//课件内容同步开关
    /**
     * Speaking-lock switch; like the two switches above, it is filled from ConfDesc by
     * updateConfSetting and changed through onToggle or a click on its row.
     */
    private SwitchView mSpeakLockBtn;
    /**
     * Exactly one of these two panels is visible after onChairUpdate: the master panel for the
     * chair and the ordinary panel for everyone else.
     */
    private View mMasterLayout, mOrdinaryLayout;
    /**
     * Assigned only in onCreateView; every later method reads conference and chair state through
     * it.
     */
    private Holder mHolder;
    private SheetDialog mRateDialog;
    /**
     * mVideoModeMTv is the video-mode label in the chair panel and mVideoModeShow the one in the
     * ordinary panel; updateVideoModeView writes whichever one it is passed.
     */
    private TextView mVideoModeMTv, mVideoModeShow;
    private SheetDialog mVideoModeDialog;
    private LinearLayout mCallSip;
    private TextView mRateModeTv, mGraphModeTv;
    private SheetDialog mGraphModeDialog;
    private LinearLayout mGraphModeLy;
    private LinearLayout mManualRateLy, mVideoModeMLy;
    private TextView mVideoRateTv;
    private FrameLayout mConfLockLy, mSpeakLockLy, mGraphSyncLy;
    /**
     * Built on first use in showPwdDialog and reused afterwards.
     */
    private PwdDialog mPwdDialog;
    private View mLLSettingLiveType;
    private TextView mTVSettingLiveTypeText;
    private View mLLSettingLiveResolution;
    private TextView mTVSettingLiveResolutionText;
    /**
     * Built on first use; the item arrays come from AppDataUtils at that moment.
     */
    private SheetDialog mLiveTypeDialog;
    private SheetDialog mLiveResolutionDialog;

    public MoreLayout(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Holder is read as a shared instance, so conference state seen here is the same as
        // elsewhere in the app.
        mHolder = Holder.getInstance();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_more_khb, null);
        // Width and height are passed to the base dialog as fractions, here half and nine tenths.
        widthScale(0.5f);
        heightScale(0.9f);
        mMasterLayout = view.findViewById(R.id.master_ly);
        mOrdinaryLayout = view.findViewById(R.id.id_ordinary_ly);
        FrameLayout applyMaster = (FrameLayout) view.findViewById(R.id.apply_master_ly);
        applyMaster.setOnClickListener(this);
        mVideoModeShow = (TextView) view.findViewById(R.id.id_video_mode_show);
        mGraphModeTv = (TextView) view.findViewById(R.id.id_graph_mode);
        mGraphModeLy = (LinearLayout) view.findViewById(R.id.id_graph_mode_ly);
        mManualRateLy = (LinearLayout) view.findViewById(R.id.id_manual_rate_ly);
        mManualRateLy.setOnClickListener(this);
        mVideoRateTv = (TextView) view.findViewById(R.id.id_tv_rate);
        mRateModeTv = (TextView) view.findViewById(R.id.id_rate_mode);
        mConfLockSwbBtn = (SwitchView) view.findViewById(R.id.id_lock);
        mConfLockSwbBtn.setOnStateChangedListener(this);
        mConfLockLy = (FrameLayout) view.findViewById(R.id.id_lock_ly);
        mConfLockLy.setOnClickListener(this);
        mSpeakLockLy = (FrameLayout) view.findViewById(R.id.id_speak_lock_ly);
        mSpeakLockLy.setOnClickListener(this);
        mSpeakLockBtn = (SwitchView) view.findViewById(R.id.id_speak_lock);
        mSpeakLockBtn.setOnStateChangedListener(this);
        mGraphSyncLy = (FrameLayout) view.findViewById(R.id.id_graph_sync_ly);
        mGraphSyncLy.setOnClickListener(this);
        mGraphSyncSwbBtn = (SwitchView) view.findViewById(R.id.id_graph_sync_swb);
        mGraphSyncSwbBtn.setOnStateChangedListener(this);
        mVideoModeMTv = (TextView) view.findViewById(R.id.video_mode_m_tv);
        mVideoModeMLy = (LinearLayout) view.findViewById(R.id.video_mode_m_ly);
        mVideoModeMLy.setOnClickListener(this);
        view.findViewById(R.id.id_close).setOnClickListener(this);

        mLLSettingLiveType = view.findViewById(R.id.ll_setting_live_type);
        mTVSettingLiveTypeText = (TextView) view.findViewById(R.id.tv_setting_type_text);
        mLLSettingLiveResolution = view.findViewById(R.id.ll_setting_live_resolution);
        mTVSettingLiveResolutionText = (TextView) view.findViewById(R.id.tv_setting_live_resolution_text);
        mLLSettingLiveType.setOnClickListener(this);
        mLLSettingLiveResolution.setOnClickListener(this);


        // The labels start from the stored preference values, so a choice made in an earlier
        // session shows up before any sheet is opened.
        int livetype =  SPUtil.getLiveType(getContext().getApplicationContext());
        int livelesultion = SPUtil.getLiveResolution(getContext().getApplicationContext());
        // Concatenating with "" turns whatever the helper returns into a String for setText.
        mTVSettingLiveTypeText.setText(""+AppDataUtils.getLiveTypeTextFromType(livetype));
        mTVSettingLiveResolutionText.setText(""+AppDataUtils.getResolutionTextFromType(livelesultion));
        mCallSip = (LinearLayout) view.findViewById(R.id.id_call_sip);
        mCallSip.setOnClickListener(this);
        // Returning true consumes any touch that reaches the root view itself, so taps on empty
        // parts of the panel stop here and go no further.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return view;
    }
    /**
     * 显示等同弹窗
     */
    private void showPwdDialog() {
        // The confirm listener is attached only once, when the dialog is first built; each
        // confirmed password goes straight to InstructManager.applyChair.
        if (mPwdDialog == null) {
            mPwdDialog = new PwdDialog(getContext());
            mPwdDialog.setListner(new PwdDialog.onPassWordConfirm() {
                @Override
                public void onConfirm(String pwd) {
                    //请求会议等同控制权限
                    InstructManager.applyChair(pwd);
                }
            });
        }
        // Dismissing first also unregisters from the EventBus, so this dialog gets no chair-change
        // messages while the password dialog is showing.
        dismiss();
        mPwdDialog.show();
    }


    @Override
    public void show() {
        // The dialog is registered only once it is shown, and onChairUpdate runs afterwards so the
        // panel matches the current chair state each time it opens.
        super.show();
        EventBus.getDefault().register(this);
        onChairUpdate();
    }

    private void onChairUpdate() {
        // The courseware label is refreshed for both roles, before the role decides which panel is
        // shown.
        updateGraphView();
        //如果是等同才显示该布局
        if (mHolder.selfIsChair()) {
            mMasterLayout.setVisibility(View.VISIBLE);
            mOrdinaryLayout.setVisibility(View.GONE);
            // Only the chair path loads the switches from ConfDesc; the ordinary panel just gets
            // its video-mode text.
            updateVideoModeView(mVideoModeMTv);
            updateConfSetting();
        } else {
            updateVideoModeView(mVideoModeShow);
            mOrdinaryLayout.setVisibility(View.VISIBLE);
            mMasterLayout.setVisibility(View.GONE);

        }
    }

    private void updateConfSetting() {
        // The switches mirror ConfDesc as it is at show time or when the chair changes; later
        // changes arrive only through the user's own toggles.
        ConfDesc confDesc = mHolder.getConf().getConfDesc();
        mConfLockSwbBtn.setOpened(confDesc.isLockConf());
        mSpeakLockBtn.setOpened(confDesc.isLockSpeak());
        mGraphSyncSwbBtn.setOpened(confDesc.isSyncGraph());
    }

    /**
     * 课件同步模式
     */
    private void updateGraphView() {
        // There are three outcomes: sync while sharing shows the sharer text, sync otherwise shows
        // the presenter text, and no sync shows free mode.
        boolean sync = mHolder.getConf().getConfDesc().isSyncGraph();
        if (sync) {
            if (mHolder.isSharing()) mGraphModeTv.setText(getContext().getString(R.string.share_man_sync));
            else {
                mGraphModeTv.setText(getContext().getString(R.string.presenter_sync));
            }
        } else {
            mGraphModeTv.setText(getContext().getString(R.string.free_mode));
        }
    }

    @Override
    public void setUiBeforeShow() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalMsg(NormalMsg msg) {
        // Only three message types are handled and any other is ignored. The two presenter-change
        // types both show a toast and re-run onChairUpdate, so the panel switches at once.
        switch (msg.getMsgType()) {
            case 16385:
                T.showShort(getContext(),getContext().getString(R.string.you_lose_presenter));
                onChairUpdate();
                break;
            case 8193:
                T.showShort(getContext(),getContext().getString(R.string.you_become_presenter));
                onChairUpdate();
                //同步自己的课件到全场
                InstructManager.setGraphAndVideoSync();
                break;
            // Only the ordinary panel's label is refreshed for this type; the chair label keeps
            // its text until onChairUpdate runs again.
            case 12290:
                updateVideoModeView(mVideoModeShow);
                break;
        }
    }


    private void updateVideoModeView(TextView trgetView) {
        // SYNC text depends on sharing in the same way as updateGraphView; a value not listed
        // below leaves the label unchanged.
        VideoModeEnum vme = mHolder.getConf().getConfDesc().getVideoMode();
        switch (vme) {
            case SYNC:
                if (mHolder.isSharing())
                    trgetView.setText(getContext().getString(R.string.share_man_sync));
                else
                    trgetView.setText(getContext().getString(R.string.presenter_sync));
                break;
            case BROADCAST:
                trgetView.setText(R.string.accept_presenter_broadcast);
                break;
            case FREE:
                trgetView.setText(getContext().getString(R.string.free_see));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A click on a switch's row flips that switch from its current state, and then goes
        // through the same setter that onToggle uses.
        int id = v.getId();
        if (id == R.id.apply_master_ly) {
            //申请等同
            applyMaster();
        } else if (id == R.id.id_graph_mode_ly) {
            //课件模式点击不作处理
        } else if (id == R.id.id_lock_ly) {
            //会议锁定
            setLockConf(mConfLockSwbBtn, !mConfLockSwbBtn.isOpened());
        } else if (id == R.id.id_speak_lock_ly) {
            //发言锁定
            setSpeakLock(mSpeakLockBtn, !mSpeakLockBtn.isOpened());
        } else if (id == R.id.id_graph_sync_ly) {
            //课件同步开关
            setGraphSync(mGraphSyncSwbBtn, !mGraphSyncSwbBtn.isOpened());
        } else if (id == R.id.id_close) {
            //空格关闭
            dismiss();
        } else if (id == R.id.id_manual_rate_ly) {
            //手动选择比特率
            selectRate();
        } else if (id == R.id.video_mode_m_ly) {
            //选择视频模式
            selectVideoMode();
        } else if (id == R.id.id_call_sip) {
            //开启sip拨打电话
            openSipActivity();
        } else if (id == R.id.ll_setting_live_type) {
            showLiveTypeDialog();
        } else if (id == R.id.ll_setting_live_resolution) {
            showLiveResolutionDialog();
        }
    }

    private void showLiveResolutionDialog() {
        if (mLiveResolutionDialog == null) {
            // Items are shown in array order, and the chosen 0-based position is stored as is:
            // picking the first entry stores 0.
            final String[] rateStr = AppDataUtils.getResolutionTextFromTypeArray();
            mLiveResolutionDialog = new SheetDialog(context,rateStr, null);
            mLiveResolutionDialog.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    mTVSettingLiveResolutionText.setText(rateStr[position]);
                    SPUtil.setLiveResolution(getContext().getApplicationContext(),position);
                    mLiveResolutionDialog.dismiss();
                }
            });
            mLiveResolutionDialog.title(getContext().getString(R.string.live_resolution));
        }
        float scale = 0.5f;
        // The sheet uses 85 percent of the width in portrait and half of it otherwise.
        if (mHolder.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            scale = 0.85f;
        }
        mLiveResolutionDialog.isTitleShow(true).widthScale(scale).show();
    }

    private void showLiveTypeDialog() {
        if (mLiveTypeDialog == null) {
            final String[] rateStr = AppDataUtils.getLiveTypeTextFromTypeArray();
            mLiveTypeDialog = new SheetDialog(context,rateStr, null);
            mLiveTypeDialog.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    mTVSettingLiveTypeText.setText(rateStr[position]);
                    // Live type is stored one higher than its list position, unlike resolution:
                    // picking the first entry stores 1, the third stores 3.
                    SPUtil.setLiveType(getContext().getApplicationContext(),position+1);
                    mLiveTypeDialog.dismiss();
                }
            });
            mLiveTypeDialog.title(getContext().getString(R.string.video_live_mode));
        }
        float scale = 0.5f;
        if (mHolder.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            scale = 0.85f;
        }
        mLiveTypeDialog.isTitleShow(true).widthScale(scale).show();
    }

    private void applyMaster() {
        showPwdDialog();
    }

    @Override
    public void onToggle(SwitchView view, boolean on) {
        // The switch's new state is used as given, so both this path and onClick end in the same
        // setters.
        int id = view.getId();
        if (id == R.id.id_lock) {
            setLockConf(view, on);
        } else if (id == R.id.id_speak_lock) {
            setSpeakLock(view, on);
        } else if (id == R.id.id_graph_sync_swb) {
            setGraphSync(view, on);
        }
    }

    /**
     * 锁定会议
     *
     * @param lock
     */
    private void setLockConf(SwitchView view, boolean lock) {
        // The switch is set before the instruction is sent, and nothing here waits for a reply or
        // restores the old state.
        view.setOpened(lock);
        InstructManager.lockConf(lock);
    }

    /**
     * 锁定屏幕共享
     *
     * @param view
     * @param lock
     */
    private void setLockShare(SwitchView view, boolean lock) {
        // Follows the same pattern as the other lock setters, sending the share lock through
        // InstructManager.shareLock.
        view.setOpened(lock);
        InstructManager.shareLock(lock);
    }

    /**
     * 锁定发言
     *
     * @param speak
     */
    private void setSpeakLock(SwitchView view, boolean speak) {
        view.setOpened(speak);
        InstructManager.speakLock(speak);
    }

    /**
     * 同步课件
     *
     * @param sync
     */
    private void setGraphSync(SwitchView view, boolean sync) {
        // If the chair may not control now, a toast is shown and nothing is changed or sent; the
        // switch's state is not set by this method.
        if (!ConditionManager.canCompereWield()) {
            T.showShort(getContext(),getContext().getString(R.string.following_share_man));
            return;
        }
        view.setOpened(sync);
        InstructManager.graphSync(sync);
    }

    private void openSipActivity() {
        Intent intent = new Intent(context, SipActivity.class);
        Bundle bundle = new Bundle();
        // The chair flag is read when the button is clicked and passed as the "self_is_chair"
        // extra.
        bundle.putBoolean("self_is_chair", mHolder.selfIsChair());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void selectVideoMode() {
        // The same permission check as setGraphSync runs before the sheet is built or shown.
        if (!ConditionManager.canCompereWield()) {
            T.showShort(getContext(), getContext().getString(R.string.following_share_man));
            return;
        }
        if (mVideoModeDialog == null) {
            final String[] rateStr = {getContext().getString(R.string.presenter_sync), getContext().getString(R.string.accept_presenter_broadcast), getContext().getString(R.string.free_see)};
            mVideoModeDialog = new SheetDialog(context, rateStr, null);
            mVideoModeDialog.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // The chair label takes the picked item text at once, before
                    // InstructManager.setVideoMode is sent.
                    mVideoModeDialog.dismiss();
                    mVideoModeMTv.setText(rateStr[position]);
                    VideoModeEnum vme;
                    // Positions follow the order of rateStr above: 0 is SYNC, 1 is BROADCAST, 2 is
                    // FREE, and any other position also falls back to FREE.
                    switch (position) {
                        case 0:
                            vme = VideoModeEnum.SYNC;
                            break;
                        case 1:
                            vme = VideoModeEnum.BROADCAST;
                            break;
                        case 2:
                            vme = VideoModeEnum.FREE;
                            break;
                        default:
                            vme = VideoModeEnum.FREE;
                    }
                    InstructManager.setVideoMode(vme);
                }
            });
        }
        // Both branches are written out, but the result is the same as in the other sheets: 0.85
        // in portrait, 0.5 otherwise.
        float scale = 0.5f;
        if (mHolder.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            scale = 0.85f;
        } else {
            scale = 0.5f;
        }
        mVideoModeDialog.isTitleShow(false).widthScale(scale).show();
    }

    private void selectRate() {
        if (mRateDialog == null) {
            final String[] rateStr = {getContext().getString(R.string.auto), "90P", "180P", "360P", "540P", "720P"};
            mRateDialog = new SheetDialog(context,rateStr, null);
            mRateDialog.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Auto is flagged on the conference, and the label becomes the auto text
                    // followed by " :180P". A fixed choice clears the flag and shows only its own
                    // text, for example "540P" at position 4.
                    if (position == 0) {
                        //切换为自动
                        Holder.getInstance().getConf().setAutoResolution(true);
                        mVideoRateTv.setText(rateStr[position] + " :" + "180P");
                    } else {
                        Holder.getInstance().getConf().setAutoResolution(false);
                        mVideoRateTv.setText(rateStr[position]);
                    }
                    mRateDialog.dismiss();
                    int physicalLayer;
                    // The layers are the indices of InstructManager.setEncodeResolution: a fixed
                    // resolution sends its list position minus one (90P 0, 180P 1, 360P 2, 540P 3,
                    // 720P 4), auto sends the 180P it shows. Reordering rateStr changes the layer sent.
                    if (position == 0) {
                        physicalLayer = 1;
                    } else {
                        physicalLayer = position - 1;
                    }
                    InstructManager.setEncodeResolution(physicalLayer);
                }
            });
            mRateDialog.title(getContext().getString(R.string.video_resolution));
        }
        float scale = 0.5f;
        if (mHolder.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            scale = 0.85f;
        }
        mRateDialog.isTitleShow(true).widthScale(scale).show();
    }


    /**
     * Choosing here only changes the courseware label's text; nothing is stored or sent.
     */
    private void selectGraph() {
        if (mGraphModeDialog == null) {
            final String[] rateStr = {getContext().getString(R.string.gallery), getContext().getString(R.string.lecture_mode)};
            mGraphModeDialog = new SheetDialog(context,rateStr, null);
            mGraphModeDialog.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    mGraphModeTv.setText(rateStr[position]);
                    mGraphModeDialog.dismiss();
                }
            });
        }
        mGraphModeDialog.isTitleShow(false).show();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering after super.dismiss stops NormalMsg delivery until the next show registers
        // the dialog again.
        EventBus.getDefault().unregister(this);
    }
}
