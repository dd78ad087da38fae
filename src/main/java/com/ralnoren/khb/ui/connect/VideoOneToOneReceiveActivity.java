/*
 * Shows the incoming side of a one-to-one video call and answers the invitation. onCreate sets
 * window flags to wake and show over the lock screen, reads the RecvConfInviteBean, shows the
 * caller's nickname, and starts a one-second Timer. onStart asks ContactPresenter for the contact
 * list, and the success callback loads the caller's avatar. The user's choice, or a 45-second
 * timeout, sends a response code through KhbAgentManager and closes the screen. The response codes
 * are 1 for accept, 2 for refuse and 4 for timeout.
 */
package com.ralnoren.khb.ui.connect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenronix.khb.entries.Conf;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.presenter.ContactPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.contact.GetPrivateAndDepartmentListView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频一对一接收
 */

public class VideoOneToOneReceiveActivity extends BaseActivity implements GetPrivateAndDepartmentListView {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    private RecvConfInviteBean mUserBean;
    private ContactPresenter mGetPrivateAndDepartmentListPersenter;
    private Timer timer;
    private int timeCount = 0;

    /**
     * The Handler is created on the main thread with the activity, so the timeout work runs on the
     * UI thread even though the Timer thread posts the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                // On timeout the invitation is answered with code 4 before the screen closes.
                KhbAgentManager.getInstance().resposeConfInviter(mUserBean.getConfId(), mUserBean.getUserId(), 4);
                ToastUtils.showShort(mContext, getString(R.string.connect_out_time));
                AppManager.getAppManager().finishActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_one_to_one_receive);
        ButterKnife.bind(this);
        // These flags keep the screen on, show the activity above the lock screen, turn the
        // display on, and dismiss a non-secure keyguard, so an incoming call is visible on a
        // locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        mUserBean = (RecvConfInviteBean) getIntent().getSerializableExtra("userBean");
        mGetPrivateAndDepartmentListPersenter = new ContactPresenter(this);
        tvHeader.setText(mUserBean.getNickName());

        timeCount = 0;

        timer = new Timer();
        // The first tick fires after 1 s, so tick 45 arrives about 45 s later. The timer then
        // cancels itself, so message 200 is sent once.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeCount++;
                if (timeCount == 45) {
                    timeHandler.sendEmptyMessage(200);
                    timer.cancel();
                }
            }
        }, 1000, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The contact list is requested on every onStart, so returning to the screen fetches it
        // again and may reload the avatar.
        mGetPrivateAndDepartmentListPersenter.getPrivateAndDepartmentList(SpUtils.getToken(mContext));
    }

    /**
     * Back is swallowed, so the call must be accepted, refused or left to time out.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.iv_voice, R.id.iv_change, R.id.iv_cancel, R.id.iv_receive})
    public void onViewClicked(View view) {
        UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
        switch (view.getId()) {
            // The voice icon has a case but does nothing.
            case R.id.iv_voice:
                break;
            case R.id.iv_cancel:
                // Refusing sends code 2 and stops the timer before closing, so the timeout cannot
                // also answer the same invitation.
                KhbAgentManager.getInstance().resposeConfInviter(mUserBean.getConfId(), mUserBean.getUserId(), 2);
                timer.cancel();
                ToastUtils.showShort(mContext, getString(R.string.conversation_end));
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_receive:
                // Accepting always sends code 1 first. What follows depends on whether the device
                // is already in a conference.
                KhbAgentManager.getInstance().resposeConfInviter(mUserBean.getConfId(), mUserBean.getUserId(), 1);
                if (KhbAgentManager.getInstance().isInConf()) {
                    Conf conf = KhbAgentManager.getInstance().getInConfInfo();
                    // When already in a conference, it only exits when the invitation is for a
                    // different conference id; it does not enter the invited one here.
                    if (mUserBean.getConfId() != conf.getId()) {
                        KhbAgentManager.getInstance().exitConf(mUserBean);
                    }
                } else {
                    // The int password becomes a string by concatenation, so 0 becomes "0" and
                    // 1234 becomes "1234".
                    KhbAgentManager.getInstance().enterConf(mContext, userInfo.getNickname(), mUserBean.getConfId(), "" + mUserBean.getConfPassword());
                    timer.cancel();
                }
                // Every accept path closes this screen.
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 亮屏
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // When a new intent arrives with the screen off, a wake lock with ACQUIRE_CAUSES_WAKEUP is
        // acquired and released at once. This only turns the display on and does not hold it.
        if (!powerManager.isScreenOn()) {
            @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock mWakelock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            mWakelock.acquire();
            mWakelock.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
        }
    }

    @Override
    public void onGetPrivateAndDepartmentListSuccess(List<UserBean> userBeans) {
        if (null != userBeans) {
            for (UserBean bean : userBeans) {
                // Compares the contact uid with the inviter id as text. For example, userId 1234
                // matches uid "1234"; a null userId becomes "null". Every matching entry triggers
                // an avatar load.
                if (bean.getUid().equals(mUserBean.getUserId() + "")) {
                    Glide.with(mContext)
                            .load(PictrueUtils.getImageUrl(bean.getFace()))
                            .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(30))))
                            .into(ivHeader);
                }
            }
        } else {
            // A null list shows a data-error toast, and the avatar stays as laid out.
            ToastUtils.showShort(mContext, getString(R.string.date_error));
        }
    }

    @Override
    public void onError(String error) {

    }
}
