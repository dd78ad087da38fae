/*
 * Shows the outgoing side of a one-to-one video call. onCreate reads the callee UserBean and the
 * InviteJoinConf from the intent, sends the invite at once, and shows the callee's avatar and
 * nickname. A Timer ticks every second; after 40 ticks it hands a message to a main-thread Handler
 * that shows a "no answer" toast. The cancel button sends a CancelJoinConf for the same callee and
 * closes the screen. onDestroy stops the timer.
 */
package com.ralnoren.khb.ui.connect;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.fenronix.khb.model.CancelJoinConf;
import com.fenronix.khb.model.ConfInviter;
import com.fenronix.khb.model.InviteJoinConf;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.UserBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频一对一呼叫
 */

public class VideoOneToOneCallActivity extends BaseActivity {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_header)
    TextView tvHeader;

    private UserBean mUserBean;
    private Timer timer;
    private int timeCount;
    private UserInfoBean userInfo;
    private InviteJoinConf invite;

    /**
     * The Handler is created with the activity on the main thread, so the toast it shows runs
     * there even though the message comes from the Timer thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                ToastUtils.showShort(mContext, getString(R.string.user_not_exit_please_call));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_one_to_one_call);
        ButterKnife.bind(this);
        mUserBean = (UserBean) getIntent().getSerializableExtra("userBean");
        invite = (InviteJoinConf) getIntent().getSerializableExtra("invite");
        // The invitation goes out as soon as the screen opens. If the "invite" extra is absent,
        // null is passed to the agent.
        KhbAgentManager.getInstance().getKhbAgent().inviteJoinConf(invite);

        Glide.with(mContext)
                .load(PictrueUtils.getImageUrl(mUserBean.getFace()))
                .apply(new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(30))))
                .into(ivHeader);
        tvHeader.setText(mUserBean.getNickname());

        userInfo = SpUtils.getUserInfo(mContext);

        timeCount = 0;

        timer = new Timer();
        // The first tick fires after 1 s and then every second, so tick 40 arrives about 40 s
        // after opening. The timer cancels itself right after posting message 100, so the toast is
        // shown once.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeCount++;
                if (timeCount == 40) {
                    timeHandler.sendEmptyMessage(100);
                    timer.cancel();
                }
            }
        }, 1000, 1000);
    }

    /**
     * Back is swallowed, so the cancel button is the only way the user can leave this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.iv_change, R.id.iv_cancel})
    public void onViewClicked(View view) {
        // Only iv_cancel has a case; a click on iv_change matches nothing and has no effect.
        switch (view.getId()) {
            case R.id.iv_cancel:
                ToastUtils.showShort(mContext, getString(R.string.cancel_conversation));
                CancelJoinConf cancelJoinConf = new CancelJoinConf();
                // The conference id comes from the stored user's self_conf string. Long.parseLong
                // throws NumberFormatException if that string is null or not numeric.
                cancelJoinConf.setnConfID(Long.parseLong(SpUtils.getUserInfo(mContext).getSelf_conf()));
                List<ConfInviter> list = new ArrayList<>();
                // The cancel lists exactly one inviter: the callee from the intent, with its uid
                // parsed to a long.
                list.add(new ConfInviter(Long.parseLong(mUserBean.getUid()), mUserBean.getNickname()));
                cancelJoinConf.setInviters(list);
                KhbAgentManager.getInstance().cancelInvite(cancelJoinConf);
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timer.cancel may be called again after the timer already cancelled itself; repeat calls
        // have no effect.
        if (timer != null) {
            timer.cancel();
        }
    }
}
