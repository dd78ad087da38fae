/*
 * Sends stream open and close requests and sync signals for the lecture views, always scoped to
 * the current conference id taken from the holder. A stream request takes one of three routes: the
 * local camera with an empty device id and no player, the mixer API when the client's ue type is
 * 2, or the regular video agent. Sync methods turn client and device ids or view wrappers into
 * InstructManager calls. addLocalViewCallback ties the local preview flag to the lifetime of a
 * surface.
 */
package com.fenronix.khb.ui.operator;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.core.VideoPlayer;
import com.fenronix.jni.VideoRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.VideoAgent;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.ui.wrap.RenderViewWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * description:Khb用来对视频的一些常用操作
 */
public class VdOperator {

    private static final String TAG = "VdOperator";
    private VideoAgent mVideoAgent;
    private Holder     mHolder;

    public VdOperator(VideoAgent videoAgent, Holder holder) {
        mVideoAgent = videoAgent;
        mHolder = holder;
    }
     public void openStream(long clientId, String vdId, VideoPlayer videoPlayer,boolean isLocalVideo) {
         //判断是否是本地视频
         if (isLocalVideo) {
             // For local video the vdId and videoPlayer arguments are ignored; an empty id and a
             // null player are passed instead.
             mVideoAgent.openVideoDevice(mHolder.getConf().getId(), clientId, "", null);
         } else {
             //判断是否是混合器
             Client client = Holder.getInstance().getClient(clientId);
             // An unknown client (null) is treated as a regular endpoint, not as a mixer.
             if (client != null && client.getUeType() == 2) {
                 //是混合器
                 VideoRequest.getInstance().openVideoMixer(clientId, vdId,videoPlayer,false, 1);
             } else {
                 //是普通的UE
                 mVideoAgent.openVideoDevice(mHolder.getConf().getId(), clientId, vdId, videoPlayer);
             }
         }
     }

     /**
      * 1，关闭本地视频
      * 2，关闭远端视频
     * */
     public void closeStream(long clientId , String vdId, VideoPlayer videoPlayer,boolean isLocalVideo) {
        if(isLocalVideo){
            mVideoAgent.closeVideoDevice(mHolder.getConf().getId(), clientId, "", null);
        }else {
            //判断是否是混合器
            Client client = Holder.getInstance().getClient(clientId);
            if (client != null && client.getUeType() == 2) {
                //是混合器
                VideoRequest.getInstance().closeVideoMixer(clientId, vdId, videoPlayer);
            } else {
                //是普通的UE
                mVideoAgent.closeVideoDevice(mHolder.getConf().getId(), clientId, vdId, videoPlayer);
            }
        }
     }

     /**
      * Preview is switched on when the surface is created and off when it is destroyed, so it
      * tracks whether a drawable surface exists.
      */
     public void addLocalViewCallback(SurfaceView surfaceView){
         surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
             @Override
             public void surfaceCreated(SurfaceHolder holder) {
                 LocaSurfaceView.getInstance().setbPreview(true);
             }

             @Override
             public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                 Log.e(TAG, "surfaceChanged: width:" +width + " height:" + height );
             }

             @Override
             public void surfaceDestroyed(SurfaceHolder holder) {
                 LocaSurfaceView.getInstance().setbPreview(false);
             }
         });
     }

     /**
      * 1,打开视频
      * 2,关闭视频
      * 3,移动视频
      */
     public void syncOpenVideo(long clientId, String vdId, int pos){
         InstructManager.syncOpenVideo(mHolder.getConf().getId(), clientId, vdId, pos);
     }

     /**
      * Each wrapper's device id, client id and current position are copied in list order, and the
      * result is sent through syncOpenVdList; an empty list still makes the call with an empty
      * payload.
      */
     public void syncMoveVdList(List<RenderViewWrapper> list){
         List<SyncVdModel> mlist = new ArrayList<>();
         for(int i = 0 ; i < list.size() ; i++){
             RenderViewWrapper wrapper = list.get(i);
             mlist.add(new SyncVdModel(wrapper.getVdId(),wrapper.getClientId(),wrapper.getPos()));
         }
         InstructManager.syncOpenVdList(mHolder.getConf().getId(),mlist);
     }

     public void syncCloseVideo(long clientId,String vdId){
         InstructManager.syncCloseVideo(mHolder.getConf().getId(),clientId,vdId);
     }
}
