/*
 * Shows the app version and handles the about-screen rows: feedback, SMS recommendation, a web
 * page and the update check. A version check goes through CommonPresenter; its response body is
 * written to update.ini, parsed for the androidapk name and version, compared with the local
 * versionCode and shown in a confirm dialog. Confirming binds DownloadService with the download
 * URL, shows a progress dialog fed by the service's progress callback and deletes any old APK.
 * apkname is shared between these steps, so checkVersion must run before initUpdateApk.
 * isBindService tracks the binding so it is released only once.
 */
package com.ralnoren.khb.ui.setting.item.about;

import android.app.ProgressDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.base.DownloadService;
import com.ralnoren.khb.presenter.CommonPresenter;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.CommonUtils;
import com.ralnoren.khb.utils.IniReaderHasSection;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.common.GetCheckVersionView;
import com.ralnoren.khb.widget.AlertView.AlertView;
import com.ralnoren.khb.widget.Common.HeaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class AboutActivity extends BaseActivity implements GetCheckVersionView {

    @BindView(R.id.ll_send_call_back)
    LinearLayout llSendCallBack;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_see_from)
    LinearLayout llSeeFrom;
    private CommonPresenter checkVersionPresenter;
    /**
     * Set by checkVersion and read by initUpdateApk to build the download URL.
     */
    private String apkname;
    private ProgressDialog progressDialog;
    /**
     * Stays null until onServiceConnected runs, so every use checks it first.
     */
    private DownloadService.DownloadBinder binder;
    private int versionName;
    /**
     * True while conn is bound. Cleared wherever unbindService is called, so the connection is
     * never unbound twice.
     */
    private boolean isBindService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);
        ButterKnife.bind(this);
        initHeaderView();
        tvVersion.setText(CommonUtils.getVersionName(mContext));
        checkVersionPresenter = new CommonPresenter(this);
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.about)).setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
    }

    @OnClick({R.id.ll_send_call_back, R.id.ll_recommend, R.id.ll_score, R.id.ll_see_from, R.id.ll_check_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each case matches a row id bound as a click target in the binding class.
            case R.id.ll_send_call_back:
                //发送回执
                Intent intent = new Intent(mContext, AboutCallBackActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_recommend:
                //推荐
                popupSendRecommend();
                break;
            case R.id.ll_see_from:
                //了解更多
                Intent intent1 = new Intent();
                // Opens the fixed web address in any app that handles ACTION_VIEW for it.
                // startActivity throws ActivityNotFoundException if no app does.
                intent1.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://www.company.example");
                intent1.setData(content_url);
                startActivity(intent1);
                break;
            case R.id.ll_check_version:
                //检测更新
                checkVersionPresenter.getiGetCheckVersion(SpUtils.getToken(mContext));
                break;
            default:
                break;
        }
    }

    /**
     * Only position 0, the destructive item, acts. It opens an SMS with an empty recipient and a
     * fixed recommendation text.
     */
    private void popupSendRecommend() {
        //弹出选择栏
        new AlertView.Builder().setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(getString(R.string.send_short_msg))
                .setOnItemClickListener((o, position) -> {
                    switch (position) {
                        case 0:
                            CommonUtils.sendSms(mContext, "", getString(R.string.long_text_7));
                            break;
                        default:
                            break;
                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }

    //获取到版本更新的内容
    @Override
    public void onSuccess(ResponseBody body) {
        //先把文件写入本地存储
        File file = writeResponseBodyToDisk(body);
        // writeResponseBodyToDisk returns null on any I/O failure, so the dialog is only built
        // from a file written to the end.
        if (file == null) {
            ToastUtils.showShort(mContext, "更新文件下载失败");
            return;
        }
        //生成alertview
        new AlertView.Builder().setContext(mContext)
                .setTitle("检测更新")
                .setMessage(checkVersion(file))
                .setDestructive("确定")
                .setCancelText(getString(R.string.cancel_))
                .setOnItemClickListener((o, position) -> {
                    // Position 0 is the destructive confirm item and starts the download; any
                    // other position closes the dialog without downloading.
                    switch (position) {
                        case 0:
                            //确定更新apk文件
                            initUpdateApk();
                            break;
                        default:
                            break;
                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(mContext, error);
    }

    //解析升级文件的内容
    public String checkVersion(File file) {
        try {
            IniReaderHasSection reader = new IniReaderHasSection(file);
            apkname = reader.getValue("androidapk", "name");
            String version = reader.getValue("androidapk", "version");

            //当前的版本号
            int locationVersion = getVersionName();
            if (Integer.parseInt(version) <= locationVersion)
                return "最新版本apk名字：" + apkname + "\n" +
                        "最新版本apk版本号：" + version + "\n" +
                        "本地apk版本号：" + getVersionName() + "\n"
                        + "已经是最新版本";
            else {
                return "最新版本apk名字：" + apkname + "\n" +
                        "最新版本apk版本号：" + version + "\n" +
                        "本地apk版本号：" + getVersionName();
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return "解析升级文件失败 : " + e.getMessage();
        }
    }

    //当用户点击确定的时候；开启服务，去进行后台更新请求；
    private void initUpdateApk() {
        // Binding is asynchronous: the dialog below shows before binder is set, so progress and
        // cancel depend on onServiceConnected running later.
        bindService(CommonData.mainUrl + "/update/" + apkname);
        LogUtils.e("initUpdateApk " + " start ");
        //在这里去做进度显示；
        progressDialog = new ProgressDialog(this);
        //设置显示为条形
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //设置最大值为100；
        progressDialog.setMax(100);
        //设置初始化进度为0
        progressDialog.setProgress(0);
        // Cancelling the dialog stops the download only if the service has already connected;
        // before that, cancelling just closes the dialog.
        progressDialog.setOnCancelListener(dialog -> {
            if (binder != null) {
                binder.cancleDownLoad();
                ToastUtils.showShort(mContext, "取消下载");
            }
        });
        progressDialog.show();
        //进行容器的存储地方下；进行删除；
        removeOldApk();
    }

    /**
     * On connect, keeps the binder and registers a progress listener on the service. That listener
     * drives progressDialog for the rest of the download.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.e("service onServiceConnected");
            binder = (DownloadService.DownloadBinder) service;
            DownloadService downloadService = binder.getService();
            //接口回调，下载进度
            downloadService.setOnProgressListener(new DownloadService.OnProgressListener() {
                @Override
                public void onProgress(float fraction) {
                    LogUtils.e("下载的进度" + fraction);
                    // Scales the fraction to the dialog's 0 to 100 range, so 0.37 becomes 37; the
                    // int cast truncates.
                    progressDialog.setProgress((int) (fraction * 100));
                    //判断下载是否完成
                    if (fraction == 2.0F && isBindService) {
                        unbindService(conn);
                        isBindService = false;
                        if (progressDialog != null) {
                            progressDialog.hide();
                        }
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Passes the URL as the download_url extra. BIND_AUTO_CREATE starts the service if needed, and
     * the returned flag records whether binding began.
     */
    public void bindService(String url) {
        Intent intent = new Intent(AboutActivity.this, DownloadService.class);
        intent.putExtra("download_url", url);
        isBindService = bindService(intent, conn, Service.BIND_AUTO_CREATE);//绑定服务
    }


    /**
     * Deletes only an existing regular file at the path kept in SpUtils; a missing file or a
     * directory is left alone.
     */
    private void removeOldApk() {
        //判断是否有老的APK；进行移除；
        File apk = new File(SpUtils.getApkUrl(mContext));
        LogUtils.e("老APK的存储路径 =" + SpUtils.getApkUrl(mContext));
        if (apk != null && apk.exists() && apk.isFile()) {
            //进行删除操作
            apk.delete();
            LogUtils.e("存储器内存在老APK，进行删除操作");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //停止下载；
        if (progressDialog != null && progressDialog.isShowing()) {
            if (binder != null) {
                binder.cancleDownLoad();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds only if the progress callback has not already done so.
        if (isBindService) {
            unbindService(conn);
            isBindService = false;
        }
        super.onDestroy();
    }

    /**
     * Returns the installed package's versionCode, the integer that checkVersion compares against.
     */
    private int getVersionName() {
        // 用来管理手机的APK
        PackageManager pm = AboutActivity.this.getPackageManager();
        PackageInfo info = null;
        try {
            // 这里的第一个参数是包名，第二个参数是一些附加的标志位
            info = pm.getPackageInfo(AboutActivity.this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.e("获取本地版本号失败");
        }
        return info.versionCode;
    }

    //存储文件
    private File writeResponseBodyToDisk(ResponseBody body) {
        try {
            File futureStudioIconFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "update.ini");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the size is unknown; it is used only in the log line.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    LogUtils.d("file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return futureStudioIconFile;
            } catch (IOException e) {
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }
}
