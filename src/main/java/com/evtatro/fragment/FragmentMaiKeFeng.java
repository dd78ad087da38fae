/*
 * Builds a microphone-check screen that plays live microphone input straight back through the
 * speaker and lists the available audio input devices. onCreateView binds the views, then sets up
 * layout and focus styling, then creates the recorder and player, then fills the device list;
 * later steps depend on the fields set by earlier ones. A tap on the check button toggles a shared
 * isRecording flag. Setting it starts a RecordPlayThread that copies buffers from the recorder to
 * the player; clearing it, or destroying the fragment, ends that loop. A seek bar sets the
 * player's volume when the user lets go of it.
 */
package com.evtatro.fragment;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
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
import com.ralnoren.khb.utils.ToastUtils;
import com.evtatro.adapter.SheXiangTouListAdapter;
import com.evtatro.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class FragmentMaiKeFeng extends BaseFragment implements SheXiangTouListAdapter.OnItemClick {
    SeekBar skbVolume;
    boolean isRecording = false;
    /**
     * 44100 Hz, stereo, 16-bit PCM: each frame is 2 channels × 2 bytes = 4 bytes, and the same
     * format is used for both recording and playback.
     */
    static final int frequency = 44100;
    static final int channelConfiguration = AudioFormat.CHANNEL_IN_STEREO;
    static final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Minimum buffer sizes in bytes that the platform reports for this format; the recorder reads
     * at most recBufSize bytes per loop pass.
     */
    int recBufSize, playBufSize;
    /**
     * Created in initAudio and released in onDestroy, so they exist for the whole life of the
     * view.
     */
    AudioRecord audioRecord;
    AudioTrack audioTrack;

    RecyclerView mListConf2;
    TextView tvCheck;
    TextView tvList;
    private SheXiangTouListAdapter adapter;
    private Handler handler = new Handler();
    private AudioManager audioManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View formLayout = inflater.inflate(R.layout.fragment_add_input, container, false);
        // Binding has to come first, because the init methods below dereference the bound views.
        ButterKnife.bind(this, formLayout);
        initLayout();
        initAudio();
        initData();
        return formLayout;
    }

    private void initAudio() {
        // Buffers are sized from the platform minimum for the chosen rate, channel mask and
        // encoding rather than a fixed length.
        recBufSize = AudioRecord.getMinBufferSize(frequency, channelConfiguration, audioEncoding);
        playBufSize = AudioTrack.getMinBufferSize(frequency, channelConfiguration, audioEncoding);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequency, channelConfiguration, audioEncoding, recBufSize);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, frequency, channelConfiguration, audioEncoding, playBufSize, AudioTrack.MODE_STREAM);
        // Setting the bar to 70 of 100 and the track volume to 0.7 on both channels keeps the bar
        // and the real volume in step from the start.
        skbVolume.setMax(100);
        skbVolume.setProgress(70);
        audioTrack.setStereoVolume(0.7f, 0.7f);
    }

    private void initData() {
        List<DeviceBean> data = new ArrayList<>();
        // Uses the hosting activity's audio service, so this must run while the fragment is
        // attached.
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo[] audioDeviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        for (int i = 0; i < audioDeviceInfos.length; i++) {
            if (audioDeviceInfos[i].getProductName() != null) {
                // Inputs whose product name contains this fixed substring are left out of the
                // list.
                if (!audioDeviceInfos[i].getProductName().toString().contains("Hi3798MV200")) {
                    data.add(new DeviceBean((String) audioDeviceInfos[i].getProductName(), 0));
                }
            } else {
                // An input that reports no product name is still listed, under a fixed label.
                data.add(new DeviceBean("麦克风", 0));
            }
        }

        // The list's caption is shown only when at least one input survived the filter.
        if (data.size() > 0) {
            tvList.setVisibility(View.VISIBLE);

        } else {
            tvList.setVisibility(View.GONE);
        }
        // The fragment is passed as the click callback, so item taps arrive in onItemClick.
        adapter = new SheXiangTouListAdapter(getActivity(), data, this);
        mListConf2.setLayoutManager(new LinearLayoutManager(mContext));
        mListConf2.setAdapter(adapter);
    }

    private void initLayout() {
        int width = KHBApplication.getApp().width;
        // The bar is a quarter of the app width and 50 px high. For example, 1920 / 2 / 2 = 480,
        // and the integer division truncates 1366 to 341.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 2 / 2, 50);
        tvCheck.setFocusable(true);
        tvCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Swaps background and text colour with focus, so the focused button stands out
                // when navigating without touch.
                if (hasFocus) {
                    tvCheck.setBackground(getResources().getDrawable(R.drawable.navigation_empty_icon));
                    tvCheck.setTextColor(getResources().getColor(R.color.mtrl_btn_text_color_disabled));
                } else {
                    tvCheck.setBackground(getResources().getDrawable(R.drawable.text_white_blue_selector));
                    tvCheck.setTextColor(getResources().getColor(R.color.btnPressedColor));

                }
            }
        });
        skbVolume.setLayoutParams(params);
        skbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The values are read as floats so the division is fractional: progress 35 of max
                // 100 gives 0.35 on each channel, where integer division would give 0.
                float maxJndex = seekBar.getMax();
                float curIndex = seekBar.getProgress();
                // playback volume as a fraction of the bar
                float volume = curIndex / maxJndex;
                audioTrack.setStereoVolume(volume, volume);
            }
        });
    }

    /**
     * Only the check button is handled. The first tap starts a loopback thread and relabels the
     * button; the next tap relabels it back and clears the flag the thread polls.
     */
    public void onClickView(View view) {
        if (view.getId() == R.id.rl_confdoc) {
            if (!isRecording) {
                isRecording = true;
                // A new thread is started on every activation, and it runs until isRecording
                // becomes false.
                new RecordPlayThread().start();
                tvCheck.setText("停止检测");
            } else {
                tvCheck.setText("检测设备");
                // Stopping only clears the flag; the thread notices on its next pass, then stops
                // the track and the recorder itself.
                isRecording = false;

            }
        }
    }

    // plays the microphone input straight back until recording is switched off
    class RecordPlayThread extends Thread {
        public void run() {
            try {
                // One buffer holds the largest chunk a single read is asked for.
                byte[] buffer = new byte[recBufSize];
                audioRecord.startRecording();
                audioTrack.play();
                while (isRecording) {
                    // Blocks until data arrives and returns the number of bytes actually read,
                    // which can be fewer than recBufSize.
                    int bufferReadResult = audioRecord.read(buffer, 0,
                            recBufSize);

                    // Only the bytes read are passed on. For example, 2048 read into a 4096-byte
                    // buffer sends 2048 bytes to the track, not stale data.
                    byte[] tmpBuf = new byte[bufferReadResult];
                    System.arraycopy(buffer, 0, tmpBuf, 0, bufferReadResult);
                    Log.v("throwable", "我在说话");
                    audioTrack.write(tmpBuf, 0, tmpBuf.length);
                }
                // The record and track are stopped after the loop, on this thread; onDestroy
                // releases them.
                audioTrack.stop();
                audioRecord.stop();
            } catch (Throwable t) {
                // Any failure, including one from starting or stopping the audio objects, ends the
                // thread after being logged.
                Log.v("throwable", t.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag ends a running loopback thread when the fragment is destroyed; the
        // record and track made with the view are released.
        isRecording = false;
        audioRecord.release();
        audioTrack.release();
        Log.v("fragmentmaikefeng", "88");
    }

    @Override
    public void onItemClick(int pos) {
        // Taps on a listed input only show a message; the active input device is never changed.
        ToastUtils.showShort(getActivity(), "无法切换设备");
    }

    @Override
    public void onLongClick(int pos) {

    }
}
