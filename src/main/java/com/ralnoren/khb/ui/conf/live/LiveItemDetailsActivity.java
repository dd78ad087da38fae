/*
 * Shows one live session's fields and offers join, share, edit and delete actions for it. The
 * session arrives as a Parcelable under "item" from the list screen and is read once in initView.
 * Two presenters report back to this activity: LivePresenter for deletion and CommonPresenter for
 * the video server list. Sharing takes two steps: the share button only requests the server list,
 * and the success callback builds the address and then opens the share sheet. Deletion likewise
 * waits for confirmation in an action sheet before calling the presenter.
 */
package com.ralnoren.khb.ui.conf.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.ServerBean;
import com.ralnoren.khb.bean.common.ServerListBean;
import com.ralnoren.khb.bean.live.LiveBean;
import com.ralnoren.khb.presenter.CommonPresenter;
import com.ralnoren.khb.presenter.LivePresenter;
import com.ralnoren.khb.ui.conf.live.edit.NewLiveActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.OneShareUtils;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.common.GetVideoServeristView;
import com.ralnoren.khb.view.live.DeleteLiveView;
import com.ralnoren.khb.widget.AlertView.AlertView;
import com.ralnoren.khb.widget.Common.HeaderView;
import com.ralnoren.khb.widget.Item.NormalItemView;

public class LiveItemDetailsActivity extends BaseActivity implements DeleteLiveView, GetVideoServeristView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ni_time)
    NormalItemView niTime;
    @BindView(R.id.ni_title)
    NormalItemView niTitle;
    @BindView(R.id.ni_id)
    NormalItemView niId;
    @BindView(R.id.ni_time_long)
    NormalItemView niTimeLong;
    @BindView(R.id.ni_live_info)
    NormalItemView niLiveInfo;
    /**
     * Set in initView and read by every later action; it stays null if the activity was started
     * without an "item" extra.
     */
    private LiveBean mLiveBean;
    private LivePresenter mDeleteLivePresenter;
    private CommonPresenter mGetVideoServerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_item_details);
        ButterKnife.bind(this);
        mDeleteLivePresenter = new LivePresenter(this);
        mGetVideoServerPresenter = new CommonPresenter(this);
        // initView must run after ButterKnife.bind, since it writes into the bound item views.
        initView();
        initHeader();
    }

    private void initView() {
        // Requires the "item" extra; without it the next lines throw NullPointerException.
        mLiveBean = getIntent().getParcelableExtra("item");
        niTime.setTvSubName(mLiveBean.getStart_time());
        niTitle.setTvSubName(mLiveBean.getName());
        niId.setTvSubName(mLiveBean.getCid());
        // The duration row is compareTime's result for the start and stop times, with the hour
        // suffix string appended.
        niTimeLong.setTvSubName(TextUtils.compareTime(mLiveBean.getStart_time(), mLiveBean.getStop_time()) + getString(R.string.hour_));
        niLiveInfo.setTvSubName(mLiveBean.getDetail());
    }

    private void initHeader() {
        headerView.setLeftText(getString(R.string.back_))
                .setHeader(getString(R.string.msg_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // Opens the editor with flag "edit" and this session's cid as liveId, then
                        // calls finishActivity so this details screen is not left behind the
                        // editor.
                        Intent intent = new Intent(mContext, NewLiveActivity.class);
                        intent.putExtra("flag", "edit");
                        intent.putExtra("liveId", mLiveBean.getCid());
                        startActivity(intent);
                        AppManager.getAppManager().finishActivity();
                    }
                });
        LogUtils.e(SpUtils.getUserInfo(mContext).getIs_owner() + "-----------");
        // The right header button gets its edit label only when the stored user's is_owner is
        // exactly 1; the click listener is attached either way.
        if (SpUtils.getUserInfo(mContext).getIs_owner() == 1) {
            headerView.setRightText(getString(R.string.edit_));
        }
    }


    @OnClick({R.id.btn_start, R.id.btn_share, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // Same join path as the list row; the cid must parse as a long.
                KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(mLiveBean.getCid()), mLiveBean.getNormal_password());
                break;
            case R.id.btn_share:
                // Does not share yet: the server address is needed first, and
                // onGetVideoServeristSuccess continues the flow.
                mGetVideoServerPresenter.getVideoServerist();
                break;
            case R.id.btn_delete:
                popupDelete();
                break;
        }
    }

    /**
     * Action sheet for sending the join address; liveUrl is built by onGetVideoServeristSuccess
     * and captured by the item listener.
     */
    private void popupSendJoin(String liveUrl) {
        new AlertView.Builder().setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(getString(R.string.send_short_msg), getString(R.string.email), getString(R.string.share_we_chat),getString(R.string.copy_to_copy))
                .setOnItemClickListener((Object o, int position) -> {
                    // Positions follow the order of the setDestructive labels: 0 text message, 1
                    // email, 2 WeChat, 3 copy.
                    switch (position) {
                        case 0:
                            OneShareUtils.shareBySMS(mContext, mLiveBean, liveUrl);
                            break;
                        case 1:
                            OneShareUtils.shareByEmail(mContext, mLiveBean, liveUrl);
                            break;
                        case 2:
                            OneShareUtils.shareByWeChat(mContext, mLiveBean, liveUrl);
                            break;
                        case 3:
                            // The copy option calls shareByPainter and then always reports success
                            // with a toast.
                            OneShareUtils.shareByPainter(mContext,mLiveBean,liveUrl);
                            ToastUtils.showShort(mContext,getString(R.string.copy_success));
                            break;
                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }

    /**
     * 邀请微信好友
     */
    private void showWeChat(String text, String liveUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.setImagePath(PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(mContext, R.drawable.icon_share_1), "icon_share1.png"));
        oks.setTitleUrl(liveUrl);
        oks.setText(text);
        oks.setTitle(text);
        oks.setUrl(liveUrl);
        oks.setPlatform(Wechat.NAME);
        oks.show(mContext);
    }

    private void popupDelete() {
        new AlertView.Builder().setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(getString(R.string.delete_live))
                .setOnItemClickListener((Object o, int position) -> {
                    // The sheet has a single destructive item, so only position 0 issues the
                    // delete, sending the token and the cid.
                    switch (position) {
                        case 0:
                            mDeleteLivePresenter.deleteLive(SpUtils.getToken(mContext), mLiveBean.getCid());
                            break;
                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }

    /**
     * Serves both DeleteLiveView and GetVideoServeristView, so a failed delete and a failed server
     * lookup show the same error toast.
     */
    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }

    @Override
    public void onDeleteLiveSuccess(BaseBean baseBean) {
        // Finishes after a successful delete so the user does not stay on a screen for a session
        // that no longer exists.
        ToastUtils.showShort(mContext, getString(R.string.delete_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onGetVideoServeristSuccess(ServerListBean serverListBean) {
        // Only the first server is used; the list must hold at least one entry, or get(0) throws
        // IndexOutOfBoundsException.
        ServerBean serverBean = serverListBean.getList().get(0);
        String addressIp = serverBean.getServerUrl();
        String portIp = serverBean.getPort();

        // The port is appended only when TextUtils.isEmpty reports it non-empty: server url srv
        // with port 80 gives srv:80, and without a port the url is used alone.
        String liveUrl = addressIp;
        if (!TextUtils.isEmpty(portIp))
            liveUrl = liveUrl + ":" + portIp;
        popupSendJoin(liveUrl);
    }
}
