/*
 * Builds and shows the action sheets for a tapped video device in the client list, then carries
 * out the chosen action. showItemOption stores the device and its client in fields and picks one
 * of three sheets. The first is for the local user's own device. The second is for a chair looking
 * at another client. The third is for anyone else looking at another client. Each SheetDialog is
 * built once and reused: before every show its row labels and colors are refreshed from Holder
 * state, and its click listener reads the client and vd fields when a row is tapped. Actions go
 * out through InstructManager or the VideoController, and OperateListener.update asks the owner to
 * redraw.
 */
package com.fenronix.khb.ui.host.clientList;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.ConditionManager;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.base.VideoController;
import com.fenronix.khb.ui.widget.dialog.NormalDialog;
import com.fenronix.khb.ui.widget.dialog.SheetDialog;
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL;
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL;
import com.fenronix.khb.utils.T;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;

class ClientItemOperator {

    /**
     * ARGB colors passed to upDateText to mark a sheet row as usable or greyed out; the actions
     * behind the rows check their own conditions separately.
     */
    private static final int ABLE_COLOR = 0xff44a2ff;
    private static final int UNABLE_COLOR = 0xff808080;
    private Context mContext;
    private OperateListener mOperateListener;
    private Holder mHolder;
    private VideoController mVideoController;
    /**
     * Client and device from the most recent showItemOption call; the reused sheets' listeners act
     * on whatever these hold at click time, not on the values when the sheet was built.
     */
    public Client client;
    private VideoDevice vd;

    interface OperateListener{
        void update(boolean isClose);
    }

    private NormalDialog mTipsDialog;

    /**
     * The controller is needed for opening and closing video; openOrCloseVd returns without doing
     * anything while this is unset.
     */
    void setUserControlListener(VideoController listener){
        this.mVideoController = listener;
    }

    private SheetDialog mOtherNormalSheet;

    private SheetDialog mChairOtherSheet;

    private SheetDialog mSelfVdSheet;

    ClientItemOperator(Context context, OperateListener listener) {
        this.mContext = context;
        this.mOperateListener = listener;
        mHolder = Holder.getInstance();
    }

    void showItemOption(VideoDevice vd) {
        // A null device is ignored, so a client with no default device opens no sheet.
        if(vd ==null){
            return;
        }
        // The client is looked up by the device's client id, and both fields are set before any
        // sheet is shown because every sheet listener reads them.
        long clientId = vd.getClientId();
        client = mHolder.getClient(clientId);
        this.vd = vd;
        // Routing: own device gets the self sheet whatever the role; another client's device gets
        // the chair sheet only when the local user is chair.
        if(mHolder.isSelf(clientId)){
            showSelfSheet();

        }else{
            if(mHolder.selfIsChair()){
                onSelfChairShowOther();
            }else{
                // A non-chair cannot touch another client's video in BROADCAST or SYNC mode;
                // vdIsRemoteControl shows the tip and the sheet is skipped.
                if(vdIsRemoteControl())return;
                selfNormalShowOther();
            }
        }

    }

    /**
     * A single row that toggles the other client's video; position 0 is the only handled row.
     */
    private void selfNormalShowOther() {
        if(mOtherNormalSheet==null){
            String[] ss = {mContext.getString(R.string.open_video)};
            mOtherNormalSheet = new SheetDialog(mContext,ss,null);
            mOtherNormalSheet.widthScale(0.5f);
            mOtherNormalSheet.heightScale(0.0f);

            mOtherNormalSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mOtherNormalSheet.dismiss();
                    switch (position){
                        case 0:
                            openOrCloseVd();
                            break;
                    }
                }
            });
        }


        // The sheet is created before this check, but a disabled camera only gets a toast and the
        // sheet is not shown.
        if(vd.isDisable()){ //摄像头被禁用。
            T.showShort(mContext,mContext.getString(R.string.camera_disable));
            return;
        }

        // The one row offers the opposite of the current state, e.g. an opened device shows
        // close_video.
        if(vd.isOpened()){
            mOtherNormalSheet.updateText(mContext.getString(R.string.close_video),0);
        }else{
            mOtherNormalSheet.updateText(mContext.getString(R.string.open_video),0);
        }


        //显示
        mOtherNormalSheet.isTitleShow(false).show();

    }

    /**
     * Row positions follow the order of ss: 0 share, 1 speak, 2 video, 3 live, 4 broadcast, 5 hand
     * over chair, 6 remove client.
     */
    private void onSelfChairShowOther() {

         // When ConditionManager does not allow the chair to act, only a tip is shown and no sheet
         // appears.
         if(!ConditionManager.canCompereWield()) {
           T.showShort(mContext,mContext.getString(R.string.following_share_man));
           return;
         }

        if(mChairOtherSheet==null){
            String[] ss = {mContext.getString(R.string.allow_share), mContext.getString(R.string.allow_speak),
                    mContext.getString(R.string.open_video),mContext.getString(R.string.select_video_live),mContext.getString(R.string.select_video_broadcast), mContext.getString(R.string.enable_to_presenter), mContext.getString(R.string.remove)};
            mChairOtherSheet = new SheetDialog(mContext,ss,null);
            mChairOtherSheet.widthScale(0.5f);
            mChairOtherSheet.heightScale(0.8f);

            mChairOtherSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mChairOtherSheet.dismiss();
                    // The chair role is checked again on click because it can be lost while the
                    // sheet is open.
                    if(!mHolder.selfIsChair()){
                        T.showShort(mContext,mContext.getString(R.string.you_lose_presenter));
                        return;
                    }
                    switch (position){
                        case 0:
                            // Share and speak rows toggle: a client already sharing, or with
                            // OPENED sound, is sent NORMAL to withdraw the permission; otherwise
                            // GRANTED is sent.
                            if(mHolder.isSharing(client.getId())){
                                InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_CONTROL, PermissionStatusEnum.NORMAL);
                            }else{
                                InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_CONTROL, PermissionStatusEnum.GRANTED);
                            }
                            break;
                        case 1:
                            if(client.getSoundState() == SoundStateEnum.OPENED){
                                InstructManager.grantPermission(client.getId(),PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.NORMAL);
                            }else{
                                InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.GRANTED);
                            }

                            break;
                        case 2:
                            openOrCloseVd();
                            break;
                        case 3:
                            startOrCancelLive(vd);
                            break;
                        case 4:
                            broadOrCancelVideo(vd);
                            break;
                        case 5:
                            // Hands the chair permission to this client, after which the local
                            // user's own selfIsChair checks decide what the sheets allow.
                            InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_CHAIR,PermissionStatusEnum.GRANTED);
                            break;
                        case 6:
                            InstructManager.kickClient(client.getId());
                            break;
                        default:
                            break;
                    }

                }
            });
        }


        //更新相关数据。
        if(mHolder.isSharing(client.getId())){ //是否在共享中..
            mChairOtherSheet.updateText(mContext.getString(R.string.stop_share),0);
        }else{
            mChairOtherSheet.updateText(mContext.getString(R.string.allow_share),0);
        }

        if(client.getSoundState() == SoundStateEnum.OPENED){ //取消用户的发言权限。
            mChairOtherSheet.updateText(mContext.getString(R.string.stop_speak),1);
        }else{
            mChairOtherSheet.updateText(mContext.getString(R.string.allow_speak),1);
        }

        // Row 3 offers close_live when this device is the one currently live, otherwise the option
        // to make it live.
        if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
            mChairOtherSheet.updateText(mContext.getString(R.string.close_live),3);
        }else{
            mChairOtherSheet.updateText(mContext.getString(R.string.select_video_to_live),3);
        }


        // These label and color blocks run in order and later writes win. Row 2's label ends up
        // following vd.isOpened() alone. Row 3 is enabled only when the device is opened. Row 4 is
        // enabled only when it is opened and the conference video mode is BROADCAST. Example: a
        // disabled but opened device in a non-broadcast mode ends with row 2 reading close_video,
        // row 3 in ABLE_COLOR and row 4 in UNABLE_COLOR.
        if(vd.isDisable()){
            mChairOtherSheet.upDateText(UNABLE_COLOR,2);
            mChairOtherSheet.updateText(mContext.getString(R.string.open_video),2);
            mChairOtherSheet.upDateText(UNABLE_COLOR,3);
            mChairOtherSheet.upDateText(UNABLE_COLOR,4);
        }else{
            mChairOtherSheet.upDateText(ABLE_COLOR,2);
            mChairOtherSheet.upDateText(ABLE_COLOR,3);
            mChairOtherSheet.upDateText(ABLE_COLOR,4);
            //是否可以发视频。
            if(vd.isOpened()){
                mChairOtherSheet.updateText(mContext.getString(R.string.close_video),2);
            }else{
                mChairOtherSheet.updateText(mContext.getString(R.string.open_video),2);
            }
        }

        if(vd.isOpened()){
            mChairOtherSheet.updateText(mContext.getString(R.string.close_video),2);
            mChairOtherSheet.upDateText(ABLE_COLOR,3);
            mChairOtherSheet.upDateText(ABLE_COLOR,4);
        }else{
            mChairOtherSheet.updateText(mContext.getString(R.string.open_video),2);
            mChairOtherSheet.upDateText(UNABLE_COLOR,3);
            mChairOtherSheet.upDateText(UNABLE_COLOR,4);
        }

        //广播取消或者设置广播设备。
        if(vd.isBroadCast()){
            mChairOtherSheet.updateText(mContext.getString(R.string.close_this_broadcast),4);
        }else{
            mChairOtherSheet.updateText(mContext.getString(R.string.select_video_broadcast),4);
        }

        if(vd.isOpened() && Holder.getInstance().getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST){
            mChairOtherSheet.upDateText(ABLE_COLOR,4);
        }else{
            mChairOtherSheet.upDateText(UNABLE_COLOR,4);
        }

        //显示
        mChairOtherSheet.isTitleShow(false).show();
    }

    /**
     * Three cases. If this device is live, live is stopped. If another device is live, a
     * confirmation dialog appears that only stops the current live, so the user must pick this
     * device again afterwards. If nothing is live, the device must be opened before live starts.
     */
    private void startOrCancelLive(VideoDevice vd) {
         if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
             InstructManager.stopLiveVd();
         }else{
             if(Holder.getInstance().isCurrentLiving()){
                 showLiveTipDialog();
             }else{
                 if(!vd.isOpened()){
                     T.showShort(mContext,mContext.getString(R.string.please_open_video));
                     return;
                 }
                 // The saved live resolution type is converted into a pair whose two values go to
                 // liveVd together with the client, conference and device ids.
                 Pair<Integer,Integer> pair = AppDataUtils.getResolutionFromType(SPUtil.getLiveResolution(mContext.getApplicationContext()));
                 InstructManager.liveVd(mContext,vd.getClientId(), Holder.getInstance().getConf().getId(),vd.getId(),pair.first,pair.second);
             }
         }
    }

    /**
     * Built once and reused. The first button listener only closes the dialog; the second also
     * stops the current live.
     */
    private void showLiveTipDialog() {
          if(mTipsDialog == null){
              mTipsDialog = new NormalDialog(mContext);
              mTipsDialog.content(mContext.getString(R.string.is_stop_current_live))
                      .style(1)
                      .titleTextSize(20f)
                      .title(mContext.getString(R.string.tip))
            ;
              mTipsDialog.widthScale(0.5f);
              mTipsDialog.heightScale(0.5f);
              mTipsDialog.setOnBtnClickL(new OnBtnClickL() {
                  @Override
                  public void onBtnClick() {
                      mTipsDialog.dismiss();
                  }
              }, new OnBtnClickL() {
                  @Override
                  public void onBtnClick() {
                      mTipsDialog.dismiss();
                      InstructManager.stopLiveVd();
                  }
              });
              mTipsDialog.titleTextColor(mContext.getResources().getColor(R.color.dialog_title_color));
              mTipsDialog.btnTextColor(mContext.getResources().getColor(R.color.dialog_left_btn_color),mContext.getResources().getColor(R.color.dialog_right_btn_color));
          }
        mTipsDialog.show();
    }

    /**
     * Only an enabled, opened device in BROADCAST video mode is toggled; an opened device in any
     * other mode returns without a message.
     */
    private void broadOrCancelVideo(VideoDevice vd) {
         if(vd.isDisable()){
             T.showShort(mContext,mContext.getString(R.string.video_device_disable));
             return;
         }

         if(vd.isOpened()){ //处于开启状态。。
             if(Holder.getInstance().getConf().getConfDesc().getVideoMode() != VideoModeEnum.BROADCAST)return;

             if(vd.isBroadCast()){
                 mVideoController.cancelCastVideo(vd.getClientId(),vd.getId());
                 // The local broadcast flag is flipped right after the controller call so the next
                 // sheet label matches at once.
                 vd.setBroadCast(false);
             }else{
                 mVideoController.broadCastVideo(vd.getClientId(),vd.getId());
                 vd.setBroadCast(true);
             }

         }else{
             T.showShort(mContext,mContext.getString(R.string.please_open_video));
         }
    }

    /**
     * Three rows: 0 toggles the user's own speaking, 1 toggles own video, 2 starts or stops live
     * for this device.
     */
    private void showSelfSheet() {

        if(mSelfVdSheet == null){
            String[] ss = {mContext.getString(R.string.keep_slience), mContext.getString(R.string.open_video),mContext.getString(R.string.select_video_live)};
            mSelfVdSheet = new SheetDialog(mContext,ss,null);
            mSelfVdSheet.widthScale(0.5f);
            mSelfVdSheet.heightScale(0.0f);

            mSelfVdSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSelfVdSheet.dismiss();
                    switch (position){
                        case 0:
                            // Speaking is toggled locally as well as sent. OPENED leads to muting,
                            // releasing the speak permission and setting NORMAL; any other state
                            // leads to unmuting, applying for the permission and setting OPENED.
                            // update(false) redraws the sound icon.
                            if(client.getSoundState() == SoundStateEnum.OPENED){
                                client.setMute(true);
                                InstructManager.releasePermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
                                client.setSoundState(SoundStateEnum.NORMAL);
                            }else{
                                client.setMute(false);
                                InstructManager.applyPermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
                                client.setSoundState(SoundStateEnum.OPENED);
                            }
                            mOperateListener.update(false);
                            break;
                        case 1:
                            // A non-chair cannot switch their own video in BROADCAST or SYNC mode;
                            // the chair always can.
                            if(!mHolder.selfIsChair() && vdIsRemoteControl())return;
                            openOrCloseVd();
                            break;
                        case 2:
                            // Only the chair can start or stop live, which is why row 2 is greyed
                            // out for everyone else.
                            if(!mHolder.selfIsChair()){
                                T.showShort(mContext,R.string.only_presenter_can_live_video);
                                return;
                            }
                            startOrCancelLive(vd);
                            break;
                    }
                }
            });
        }

        // A NORMAL sound state offers relieve_slience; any other state offers keep_slience.
        if(client.getSoundState() == SoundStateEnum.NORMAL){
            mSelfVdSheet.updateText(mContext.getString(R.string.relieve_slience),0);
        }else{
            mSelfVdSheet.updateText(mContext.getString(R.string.keep_slience),0);
        }

        if(vd.isOpened()){
            mSelfVdSheet.updateText(mContext.getString(R.string.close_video),1);
        }else{
            mSelfVdSheet.updateText(mContext.getString(R.string.open_video),1);
        }

        if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
            mSelfVdSheet.updateText(mContext.getString(R.string.close_live),2);
        }else{
            mSelfVdSheet.updateText(mContext.getString(R.string.select_video_live),2);
        }

        if(mHolder.selfIsChair()){
            mSelfVdSheet.upDateText(ABLE_COLOR,2);
        }else{
            mSelfVdSheet.upDateText(UNABLE_COLOR,2);
        }
        //显示
        mSelfVdSheet.isTitleShow(false).show();

    }

    /**
     * A disabled device only gets a toast. Otherwise an opened device is closed and any other is
     * opened through the controller, then update(true) asks the owner to refresh the list.
     */
    private void openOrCloseVd() {
        if(mVideoController == null) return;
        if(vd.isDisable()){
            T.showShort(mContext,mContext.getString(R.string.user_camera_disable));
            return;
        }

        if(vd.isOpened()){
            mVideoController.manualCloseVd(vd.getClientId(),vd.getId());
        }else{
            mVideoController.manualOpenVd(vd.getClientId(),vd.getId());
        }
        mOperateListener.update(true);
    }

    /**
     * Returns true, after showing a mode-specific tip, when the conference video mode is BROADCAST
     * or SYNC; every other mode returns false with no message. Callers use true to block manual
     * video control.
     */
    private boolean vdIsRemoteControl(){
        VideoModeEnum mode = mHolder.getConf().getConfDesc().getVideoMode();
        switch (mode){
            case BROADCAST:
                T.showShort(mContext,mContext.getString(R.string.broadCast_operator_vd_tips));
                return true;
            case SYNC:
                T.showShort(mContext,mContext.getString(R.string.sync_operator_video_tips));
                return true;
        }
        return false;
    }

}
