/*
 * Finds attached USB devices that expose a video-class interface and lists them in a RecyclerView
 * through SheXiangTouListAdapter. tv1 and tv2 are shown when the list has entries; when it is
 * empty, tv1 gets a fixed message and tv2 is hidden. The lists field is the shared model: the USB
 * scan and the built-in camera enumeration both append to it, the adapter receives it by
 * reference, and renames change its entries in place. The fragment is also the adapter's click
 * listener, so a tap starts an image-capture activity and a long press opens a rename dialog whose
 * confirm button updates the entry at that position.
 */
package com.evtatro.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseFragment;
import com.evtatro.adapter.SheXiangTouListAdapter;
import com.evtatro.bean.DeviceBean;
import com.evtatro.dialog.IosAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FragmentSheXiangTou extends BaseFragment implements SheXiangTouListAdapter.OnItemClick {


    /**
     * Filled by the generated view binding during ButterKnife.bind, so these views are null before
     * onCreateView binds them and after unbind.
     */
    RecyclerView mListConf2;
    private SheXiangTouListAdapter adapter;

    TextView tv1;
    TextView tv2;
    /**
     * Neither scan clears this list before appending, so each call adds its devices after any
     * entries already present; adapter positions index straight into it.
     */
    List<DeviceBean> lists=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_find, container, false);
        // Binding has to come before the scan, because the scan sets the adapter on mListConf2 and
        // changes tv1 and tv2.
        ButterKnife.bind(this, view);
        getCameraStringList();
        return view;
    }
    /**
     * 获取可用摄像头的列表
     * Get a list of available camera devices
     * @return 返回可用摄像头设备的名称列表
     * Return to the available camera device name list
     */
    private List<String> getCameraStringList() {
        List<String> stringList = new ArrayList<>();
        UsbManager usbManager = (UsbManager) getActivity().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        if (null != deviceList) {
            Iterator<UsbDevice> usbDeviceIterator = deviceList.values().iterator();
            while (usbDeviceIterator.hasNext()) {
                UsbDevice usbDevice = usbDeviceIterator.next();
                boolean isUvcDevice = isUsbCameraDevice(usbDevice);
                if (isUvcDevice) {
                    stringList.add(usbDevice.getProductName());
                    lists.add(new DeviceBean(usbDevice.getProductName(),0));
                }
            }
        }
        // A fresh adapter and layout manager are set on every call, each adapter wrapping the same
        // lists object.
        adapter = new SheXiangTouListAdapter(getActivity(), lists,this);
        mListConf2.setLayoutManager(new LinearLayoutManager(mContext));
        mListConf2.setAdapter(adapter);
        // The check uses the whole list, so entries left by an earlier call keep both labels
        // visible even when this scan finds no camera.
        if(lists.size()>0){
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
        }else{
            tv1.setText("没有检测到摄像头");
            tv2.setVisibility(View.GONE);
        }

        return stringList;
    }

    /**
     * Walks the device's interfaces in order and stops at the first checked interface whose class
     * is 14; no interfaces, or none passing both checks, gives false. Example: product Cam with
     * interfaces named Audio (class 1) and unnamed (class 14) gives true, since the first is
     * skipped by name and the second matches.
     */
    private boolean isUsbCameraDevice(UsbDevice usbDevice) {
        Log.i("FragmentSheXiangTou", "isUsbCameraDevice  usbDevice " + usbDevice.getProductName()
                + usbDevice.getDeviceClass() + ", subclass = "
                + usbDevice.getDeviceSubclass());
        boolean isUsbCameraDevice = false;
        if (null == usbDevice) {
            return isUsbCameraDevice;
        }
        int interfaceCount = usbDevice.getInterfaceCount();
        for (int iIndex = 0; iIndex < interfaceCount; iIndex++) {
            UsbInterface usbInterface = usbDevice.getInterface(iIndex);
            // Interfaces whose non-null name differs from the product name, or from a missing
            // product name, are skipped; an interface without a name is not checked.
            if (null != usbInterface.getName()
                    && !usbInterface.getName()
                    .equals(usbDevice.getProductName())) {
                continue;
            }
            if (usbInterface.getInterfaceClass() == 14) { //USB Video Class
                isUsbCameraDevice = true;
                break;
            }
        }
        Log.i("FragmentSheXiangTou", "onReceive usbDevice = " + usbDevice.getProductName() + "isCamera = " + isUsbCameraDevice);

        return isUsbCameraDevice;
    }
    /**
     * getChildAt(0) is the first attached row view, which after scrolling need not be adapter
     * position 0; nothing is focused when no rows are attached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if(mListConf2.getChildCount()>0) {
            mListConf2.getChildAt(0).requestFocus();
        }
    }

    /**
     * 把本机摄像头加入列表，不打开摄像头。
     * @return 始终返回null
     */
    private Camera openFrontFacingCameraGingerbread() {


        Camera cam = null;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = 0;

        cameraCount = Camera.getNumberOfCameras();

        for ( int camIdx = 0; camIdx < cameraCount; camIdx++ ) {
            Camera.getCameraInfo( camIdx, cameraInfo );
            // Index 0 gets 1 as the flag argument and every later index gets 0, so two cameras
            // append an entry for index 0 with flag 1, then one for index 1 with flag 0, each
            // named by the prefix plus its index.
            if (camIdx==0){
                lists.add(new DeviceBean("设备"+camIdx,1,camIdx));
            }else {
                lists.add(new DeviceBean("设备" + camIdx, 0, camIdx));
            }
            adapter = new SheXiangTouListAdapter(getActivity(), lists,this);
            mListConf2.setLayoutManager(new LinearLayoutManager(mContext));
            mListConf2.setAdapter(adapter);
        }
        if(lists.size()>0){
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
        }else{
            tv1.setText("没有检测到摄像头");
            tv2.setVisibility(View.GONE);
        }
        return cam;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only logs the camera count and the CameraInfo of indices 0 and 1 under the cameramm tag;
     * nothing is stored.
     */
    private void initCamera(){
        Log.v("cameramm","num=="+Camera.getNumberOfCameras());



        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        Log.v("cameramm","info=="+info.toString());

        Camera.CameraInfo info1 = new Camera.CameraInfo();
        Camera.getCameraInfo(1, info1);
        Log.v("cameramm","info1=="+info1.toString());

    }

    @Override
    public void onItemClick(int position) {
        // The position is ignored, so every row opens the same capture intent, started from the
        // host activity with request code 1.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        getActivity().startActivityForResult(intent,
                1);
    }

    @Override
    public void onLongClick(int pos) {
        try {
            // The dialog is kept in a field so the positive button's listener can hand it to
            // updateDeviceName, which reads the typed text from it.
            dialog = new IosAlertDialog(getActivity())
                    .builder()
                    .setEdit(true)
                    .setEditHint("请输入新名字")
                    .setTitle("设备名").setNegativeButton("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The rename runs from the positive button; the negative one only
                            // closes the dialog.
                            updateDeviceName(pos,dialog);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();
    }
    IosAlertDialog dialog = null;
    private void updateDeviceName(int index,IosAlertDialog dialog){
        // index is the position passed to onLongClick; the typed text, even if empty, replaces
        // that entry's name, and the whole list is redrawn.
        lists.get(index).setName(dialog.getEditText().getText().toString());
        adapter.notifyDataSetChanged();
    }
}
