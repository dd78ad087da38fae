/*
 * The concrete end of the conference callback chain. Its constructor stores the agent in the
 * inherited mConfAgent, which the invite and kick handlers dispatch through. A successful
 * conference entry initializes the conference in Holder, and a failed one reports its result to
 * the agent on the UI thread. Ending a conference reports 0, resets the local video and nickname,
 * then launches KhbActivity.
 */
package com.fenronix.callbackimp.confimpl;

import android.content.Context;
import android.content.Intent;

import com.fenronix.handler.Run;
import com.fenronix.handler.runable.Action;
import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.ConfAgent;
import com.fenronix.khb.ui.host.KhbActivity;
import com.fenronix.khb.utils.KhbLog;

/**
 * 描述 ：会中用户的信息回调
 */

public class ConfCallbackImpl extends ConfInfoCallback {

    /**
     * Kept in a field; the UI-thread action posted later uses a copy of the result this call stored.
     */
    private int joinResult;

    public ConfCallbackImpl(ConfAgent mConfAgent) {
        this.mConfAgent = mConfAgent;
    }

    @Override
    @Deprecated
    public void OnGetConfList(String s) {

    }


    @Override
    public synchronized void onEnterConf(long confId, long time, String confDesc, int joinResult) {

        KhbLog.e("onEnterConf confId =" + confId + " confDesc =" + confDesc + " joinResult =" + joinResult + " time=" + time);

        this.joinResult = joinResult;

        // Zero means the join succeeded. Any other value, for example 3, is posted to the agent
        // and initConf is skipped.
        if (this.joinResult == 0) {
            KhbLog.e("conf start init conf");
            initConf(confId);
        } else {
            final int result = this.joinResult;
            Run.onUiAsync(new Action() {
                @Override
                public void call() {
                    mConfAgent.dispatchEnterConfMsg(result);
                }
            });
        }


    }

    @Override
    public void onConfEnd(long confId) {
        // The agent is notified asynchronously, so initSelfVd and the activity start below may run
        // before that dispatch does.
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                mConfAgent.dispatchEnterConfMsg(0);
            }
        });
        initSelfVd();
        startConfActivity();

    }


    private void initConf(long confId) {
        Holder.getInstance().initConf(confId);
    }

    private void initSelfVd() {
        Holder.getInstance().initSelfVd();
        if (mConfAgent != null) {
            // An empty confNickName means no name is pending. Otherwise the name is applied to the
            // self entry once and then cleared, so a later conference end does not apply it again.
            if (!"".equals(mConfAgent.confNickName)) {
                Holder.getInstance().getSelf().setNickName(mConfAgent.confNickName);
                mConfAgent.confNickName = "";
            }
        }
    }


    private void startConfActivity() {
        Context context = Holder.getInstance().getContext();
        Intent intent = new Intent(context, KhbActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the Holder context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }


}
