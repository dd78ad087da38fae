/*
 * Adds the bottom meeting menu on top of the lecture pager. initView builds a SharePresenter and a
 * MenuDelegate that calls back into this activity through KhbMenuController, and each callback
 * updates the shared Holder state, sends an InstructManager command or opens a popup. The user
 * list and settings popups are built on first use, and the speech recognizer exists only when
 * translation is switched on.
 */
package com.fenronix.khb.ui.host;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.ui.host.clientList.UserLayout;
import com.fenronix.khb.ui.host.more.MoreLayout;
import com.fenronix.khb.ui.host.share.SharePresenter;
import com.fenronix.khb.ui.widget.MultiLanguageDialogFragment;
import com.fenronix.khb.utils.DensityUtil;
import com.fenronix.translate.IflyRecogn;
import com.fenronix.xview.utils.AppDataUtils;

public abstract class BaseKhbActivity extends AbsKhbActivity implements KhbMenuController,View.OnClickListener {

    public MenuDelegate mMenuDelegate;
    private MoreLayout mMoreLayout;
    private UserLayout mUserLayout;
    private Point mScreenSize;
    private View mRootView;

    private SharePresenter mSharePresenter;

    private View mMenuView;
    private IflyRecogn mIflyRecon;


    @Override
    protected void initView() {
        super.initView();
        mSharePresenter = new SharePresenter();
        mMenuView = findViewById(R.id.menu_view);
        mMenuDelegate = new MenuDelegate(this,mMenuView);
        mMenuDelegate.setSharePresenter(mSharePresenter);
        mRootView = findViewById(R.id.contain_view);

        // Kept for the user list popup, which is sized to the screen width.
        mScreenSize = DensityUtil.getScreenSize(this);

        mMenuDelegate.setTitle(Holder.getInstance().getConf().getId());

        mMenuView.setOnClickListener(this);

        // The recognizer is created only in translation mode, so onDestroy checks it for null.
        if(AppDataUtils.SWICH_TRANSLATE) {
            mIflyRecon = IflyRecogn.get(this);
            mIflyRecon.init();
        }
    }

    //退出
    @Override
    public void showExitConfirm() {
        showExitConfConfirm();
    }

    //显示用户列表
    @Override
    public void openUserLayout() {
        // Lazy creation needs initView (screen size, root view) and initData (mVideoController) to
        // have run first.
        if(mUserLayout == null){
            initUserLayout();
        }
        mUserLayout.showAtLocation(mRootView, Gravity.BOTTOM,0,0);
    }

    private void initUserLayout() {
        mUserLayout = new UserLayout(this,mScreenSize.x);
        mUserLayout.setVideoController(mVideoController);
    }



    //显示更多控件
    @Override
    public void showMoreLayout() {
        if (mMoreLayout == null) {
            mMoreLayout = new MoreLayout(this);
        }


        mMoreLayout.show();
    }


    //切换摄像头
    @Override
    public void switchCamera() {
        super.switchCamera();
    }



    //是否禁用摄像头
    @Override
    public void changeCameraEnable() {
        Holder holder = Holder.getInstance();
        long userId = holder.getSelf().getId();
        VideoDevice vd = holder.findVd(userId,holder.getSelf().getDefaultVdId());
        if (vd == null) return;

        // The local holds the negation of the current disabled flag, and that becomes the new
        // disabled flag. For example, a camera that is not disabled gives true: the device is
        // marked disabled, the button switches to its enable video label, and the local video is
        // closed.
        boolean enable = !vd.isDisable();

        InstructManager.setCameraEnable(vd.getId(), enable);
        vd.setDisable(enable);
        mMenuDelegate.setVideoEnableBtn(enable);
        if (enable)
            mVideoController.manualCloseVd(userId,vd.getId());

    }

    @Override
    public void setMuteMicrophone(boolean mute) {
        // Also stores the new state in the delegate, so its next speak tap sends the opposite
        // value.
        mMenuDelegate.updateMicroPhoneBtn(mute);

        Holder holder = Holder.getInstance();
        if(mute){
            //关闭麦克风
            holder.getSelf().setSoundState(SoundStateEnum.NORMAL);
            holder.getSelf().setMute(true);
        }else {
            //打开麦克风
            holder.getSelf().setSoundState(SoundStateEnum.OPENED);
            holder.getSelf().setMute(false);
        }

        // In translation mode the mute state is only recorded locally and no InstructManager
        // command is sent.
        if(!AppDataUtils.SWICH_TRANSLATE){
            InstructManager.setMuteMicrophone(mute);
        }
    }


    @Override
    public void showMultiLanguageDialog(){
        MultiLanguageDialogFragment dialog = new MultiLanguageDialogFragment();
        dialog.show(getSupportFragmentManager() , BaseKhbActivity.class.toString());
    }

    //关闭多语字幕菜单
    public void closeMultilingualSubtitleMenu(){

    }

    @Override
    public void onClick(View v) {
        // Tapping the menu container itself hides the menu; showMenu makes it visible again.
        if(v.getId() == R.id.menu_view){
            mMenuView.setVisibility(View.GONE);
            closeMultilingualSubtitleMenu();
        }
    }

    public void showMenu(){
        mMenuView.setVisibility(View.VISIBLE);

    }

    /**
     * A CLOSE_RED share button is treated as this user sharing, so the share is stopped before
     * leaving.
     */
    @Override
    public void stopShareOnExitIfSelfSharing(){
        //正在共享
        if(mSharePresenter != null && mSharePresenter.getShareBtnType() == SharePresenter.ShareBtnType.CLOSE_RED){
            InstructManager.stopShare();
        }
    }

    @Override
    protected void onDestroy() {

        // The popup is dismissed and the recognizer released before super.onDestroy runs.
        if(mUserLayout != null && mUserLayout.isShowing()){

            mUserLayout.dismiss();
        }

        if(mIflyRecon != null) {
            mIflyRecon.destory();
        }


        super.onDestroy();
    }





}
