/*
 * Offers three audio output choices in a list and, when one is tapped, switches AudioManager
 * between speakerphone, neither route, and Bluetooth SCO. A test button toggles playback of an
 * asset sound through mediaPlayer, using its own label to tell playing from stopped. A seek bar
 * writes its progress as the music stream volume. onCreateView binds the views, then runs setup in
 * this order: players, layout and listeners, players again, list data; onDestroyView releases both
 * players.
 */
package com.evtatro.fragment;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseFragment;
import com.ralnoren.khb.base.KHBApplication;
import com.evtatro.adapter.YangShengQIAdapter;
import com.evtatro.bean.DeviceBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FragmentYangShengQi extends BaseFragment implements YangShengQIAdapter.OnItemClick {
    /**
     * Defaults only; initPlayWork replaces maxVolume, curVolume and stepVolume using the music
     * stream's maximum.
     */
    private int maxVolume = 100;
    private int curVolume = 20;
    private int stepVolume = 0;
    private MediaPlayer mediaPlayer = null;
    private AudioManager audioMgr = null;
    private AssetManager assetMgr = null;
    SeekBar seekBar;

    private MediaPlayer player;
    RecyclerView mListConf2;
    private YangShengQIAdapter adapter;

    TextView tvCheck;
    private final String musicName = "hehe.mp3";
    private Handler handler = new Handler();
    private AudioManager audioManager;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_conf, container, false);
        // Binding must come first because initLayout and initData use seekBar, tvCheck and
        // mListConf2.
        ButterKnife.bind(this, view);
        player = new MediaPlayer();
        // Called twice; the second call replaces mediaPlayer and audioMgr, releasing the earlier
        // player first.
        initPlayWork();
        initLayout();

        initPlayWork();

        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Nulling the field after release makes a later stopMediaplayer call do nothing instead of
        // touching a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroyView();
    }

    private void initData() {
        List<DeviceBean> list = new ArrayList<>();
        // Row order matters: positions 0, 1 and 2 select the three branches of onItemClick, and
        // only the first row starts with 1 as its flag.
        list.add(new DeviceBean("本身扬声器", 1));

        list.add(new DeviceBean("耳机", 0));
        list.add(new DeviceBean("蓝牙", 0));
        adapter = new YangShengQIAdapter(getActivity(), list, this);
        mListConf2.setLayoutManager(new LinearLayoutManager(mContext));
        mListConf2.setAdapter(adapter);
    }

    private void initLayout() {
        int width = ((KHBApplication) KHBApplication.getApp()).width;
        // The seek bar takes a quarter of the app's stored width and a height of 50 pixels; a
        // width of 1920 gives 480.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 4, 50);

        seekBar.setLayoutParams(layoutParams);
        tvCheck.setFocusable(true);
        // The background and text color switch between two drawable and color pairs as focus
        // enters or leaves the button.
        tvCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvCheck.setBackground(getResources().getDrawable(R.drawable.navigation_empty_icon));
                    tvCheck.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                } else {
                    tvCheck.setBackground(getResources().getDrawable(R.drawable.text_white_blue_selector));
                    tvCheck.setTextColor(getResources().getColor(R.color.btnPressedColor));
                }
            }
        });

        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // AudioManager.getDevices needs API 23, so older systems skip this; the loop only logs
        // each output's name, id and type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] aDeviceInfo = audioManager
                    .getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (int i = 0; i < aDeviceInfo.length; i++) {
                String deviceName = aDeviceInfo[i].getProductName()
                        .toString();
                //当使用 API>=M 时,使用AudioDeviceInfo
                String deviceId = aDeviceInfo[i].getId() + "***"
                        + aDeviceInfo[i].getType() + "*****";
                Log.v("mm222",deviceName+"***"+deviceId);
            }
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value is applied as the stream volume index without scaling, for
                // user and programmatic changes alike.
                curVolume = progress;
                adjustVolume();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initPlayWork() {
        // Integer division: a stream maximum of 15 gives a starting volume and step of 2.
        audioMgr = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // 获得最大音量
        maxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 初始化音量大小
        curVolume = maxVolume / 6;
        // 每次调整的音量大小
        stepVolume = maxVolume / 6;

        // The previous player is released before it is replaced, which matters because
        // onCreateView calls this twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        assetMgr = getActivity().getAssets();
    }

    private void prepareAndPlay() {
        // reset returns the player to its idle state, so setDataSource is allowed even after an
        // earlier playback. prepare is synchronous and blocks the calling thread until the file is
        // ready. Only IOException is caught.
        try {
            // 得到指定音频文件的AssetFileDescriptor
            AssetFileDescriptor fileDescriptor = assetMgr.openFd(musicName);
            // 重置
            mediaPlayer.reset();
            // 设置要播放的文件
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            // 准备
            mediaPlayer.prepare();
            // 开始
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调整音量大小
     */
    private void adjustVolume() {
        // FLAG_PLAY_SOUND asks the system to play its feedback sound along with the change.
        audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume,
                AudioManager.FLAG_PLAY_SOUND);
    }

    public void onClickView(View view) {
        // The state lives in tvCheck's text. If it equals the check-devices string, the label
        // switches and playback starts; otherwise the label is restored and playback stops. Other
        // view ids do nothing.
        switch (view.getId()) {
            case R.id.rl_confdoc:
                if (tvCheck.getText().toString().equals(getActivity().getString(R.string.activity_update_cheak_devices))) {
                    tvCheck.setText("停止检测");
                    prepareAndPlay();
                } else {
                    tvCheck.setText(getActivity().getString(R.string.activity_update_cheak_devices));
                    mediaPlayer.stop();
                }
                break;
        }
    }

    public void stopMediaplayer() {
        // Puts the button back to its idle label and stops playback; once onDestroyView has nulled
        // mediaPlayer, this does nothing.
        if (mediaPlayer != null) {
            tvCheck.setText(getActivity().getString(R.string.activity_update_cheak_devices));
            mediaPlayer.stop();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions outside 0 to 2 change nothing; position 1 turns both speakerphone and SCO off.
        if(position==0){
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(true);
        }else if(position==1){
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(false);
        }else if(position==2){
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // SCO is started first, then switched on, in communication mode.
            audioManager.setSpeakerphoneOn(false);
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        }
    }

    @Override
    public void onLongClick(int pos) {

    }
}
