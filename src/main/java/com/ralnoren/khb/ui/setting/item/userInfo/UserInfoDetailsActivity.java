/*
 * Shows the avatar, nickname, personal meeting number and department name from the locally stored
 * user info. From here the user can change the avatar, open the name, department and password
 * screens, or log out. Fields are redrawn in onResume, so edits saved by the child screens show on
 * return. A new avatar comes from the camera, written to a file in external storage, or from the
 * gallery. onActivityResult decodes it to a Bitmap and uploads it through a UserInfoPresenter,
 * whose success callback stores the new face value and redraws. Logout calls a RegisterPresenter,
 * clears local state and opens LoginActivity.
 */
package com.ralnoren.khb.ui.setting.item.userInfo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.bean.common.ImageBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.presenter.RegisterPresenter;
import com.ralnoren.khb.presenter.UserInfoPresenter;
import com.ralnoren.khb.ui.login.LoginActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.utils.TextUtils;
import com.ralnoren.khb.utils.ToastUtils;
import com.ralnoren.khb.view.regitser.LogoutRegisterView;
import com.ralnoren.khb.view.userinfo.UploadImageView;
import com.ralnoren.khb.widget.AlertView.AlertView;
import com.ralnoren.khb.widget.Common.HeaderView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置个人信息
 */
public class UserInfoDetailsActivity extends BaseActivity implements LogoutRegisterView, UploadImageView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.activity_setting_user_info)
    LinearLayout activitySettingUserInfo;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_conf_id)
    TextView tvConfId;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    /**
     * File the camera writes into. It is set by takePhoto and read by onActivityResult for request
     * code 1, so it must keep its value until the camera returns.
     */
    private File output;
    private static final int TYPE_USER_INFO = 1; // 头像
    private static final int TYPE_CONF_ID = 2; // 个人会议号
    private static final int TYPE_CONF_NAME = 3; // 会议主题
    private static final int TYPE_CHANGE_PASSWORD = 4; // 修改密码
    /**
     * Handles avatar uploads; its results come back through onUploadImageSuccess and onError.
     */
    private UserInfoPresenter upLoadImagePersenter;
    /**
     * Used only for the logout request; its success callback is onLoginCallBackRegisterSuccess.
     */
    private RegisterPresenter loginCallBackRegisterPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_user_info);
        ButterKnife.bind(this);
        upLoadImagePersenter = new UserInfoPresenter(mContext, this);
        loginCallBackRegisterPresenter = new RegisterPresenter(mContext, this);
        initHeaderView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        upLoadImagePersenter = null;
    }


    /**
     * 初始化头部信息
     */
    private void initHeaderView() {
        headerView.setHeader(getString(R.string.my_info))
                .setLeftText(getString(R.string.back_))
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

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing here rather than in onCreate picks up values that the child screens saved to
        // the same store before they finished.
        refreshView();
        LogUtils.e("onResume");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request codes match those passed to startActivityForResult: 1 from takePhoto, 2 from
        // choosePhoto. Other codes and results other than RESULT_OK are ignored.
        switch (requestCode) {
            case 1:    //拍照返回的
                if (resultCode == RESULT_OK) {
                    try {
                        List<Bitmap> bitmapList = new ArrayList<>();
                        // The camera hands back no image data; the photo is read from the output
                        // file prepared before launch. Any exception, such as a missing file, or a
                        // photo too large for memory shows a toast and uploads nothing.
                        try (InputStream in = getContentResolver().openInputStream(Uri.fromFile(output))) {
                            bitmapList.add(BitmapFactory.decodeStream(in));
                        }
                        upLoadImagePersenter.upLoadImage(SpUtils.getToken(mContext), bitmapList);
                    } catch (Exception | OutOfMemoryError e) {
                        Toast.makeText(this, R.string.application_crash, 0).show();
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    try {
                        List<Bitmap> bitmapList = new ArrayList<>();
                        // The gallery returns the picked image as a Uri in the result intent,
                        // opened through the content resolver.
                        Uri selectedImage = intent.getData();
                        Bitmap bitmap;
                        try (InputStream in = getContentResolver().openInputStream(selectedImage)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        bitmapList.add(bitmap);
                        upLoadImagePersenter.upLoadImage(SpUtils.getToken(mContext), bitmapList);
                        // Logs true when the stream could not be decoded into a bitmap.
                        LogUtils.e("get：" + (bitmap == null));
                    } catch (Exception | OutOfMemoryError e) {
                        e.printStackTrace();
                        Toast.makeText(this, getString(R.string.application_crash) + e.getMessage(), 0).show();
                    }
                }
                break;
        }
    }

    /**
     * Prepares an empty file in a folder under external storage named by the photograph string,
     * then launches the camera app to write the picture there, with request code 1.
     */
    void takePhoto() {
        File outDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.photograph));
        if (!outDir.exists()) {
            outDir.mkdir();
        }
        // Names the file with the current time in milliseconds, so each shot gets a new name. A
        // file already at that path is deleted first.
        output = new File(outDir, System.currentTimeMillis() + ".jpg");
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            // A failure to create the file is only printed; the camera is still launched.
            e.printStackTrace();
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.ralnoren.khb.fileprovider", output));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        }
        startActivityForResult(intent, 1);
    }

    /**
     * Opens any app that can pick an image; its result arrives with request code 2.
     */
    void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    @OnClick({R.id.ll_header_user_info, R.id.ll_name_user_info,
            R.id.ll_company_name, R.id.ll_password_user_info,
            R.id.btn_finish})
    public void onViewClicked(View view) {
        Intent intent;
        // The avatar row opens a choice sheet. The name, department and password rows open their
        // own screens, and the finish button asks to confirm logout.
        switch (view.getId()) {
            case R.id.ll_header_user_info:
                popupSendJoin();
                break;
            case R.id.ll_name_user_info:
                intent = new Intent(mContext, UserInfoNameActivity.class);
                // 跳个人信息之前默认将姓名传过去修改
                String nickName = SpUtils.getUserInfo(mContext).getNickname();
                // The name goes along only when one is stored, so an empty nickname sends no
                // "name" extra.
                if (!TextUtils.isEmpty(nickName)) {
                    intent.putExtra("name", nickName);
                }
                startActivity(intent);
                break;
            case R.id.ll_company_name:
                startActivity(new Intent(mContext, UserInfoCompanyNameActivity.class));
                break;
            case R.id.ll_password_user_info:
                intent = new Intent(mContext, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_finish:
                popupLogout();
                break;
        }
    }

    /**
     * Action sheet with one destructive item at position 0; only that position starts logout.
     */
    private void popupLogout() {
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(getString(R.string.logout_))
                .setOnItemClickListener((o, position) -> {
                    switch (position) {
                        case 0:// 退出登陆
                            applicationLoginOut();
                            break;
                    }
                }).build().show();
    }

    /**
     * 退出登录
     */
    private void applicationLoginOut() {
        // The server logout is sent with the token before the token is cleared locally. A
        // successful reply only shows a toast.
        loginCallBackRegisterPresenter.logout(SpUtils.getToken(mContext));
        SpUtils.clearToken(mContext);
        SpUtils.saveLocalContact(mContext, "");
        KhbAgentManager.getInstance().logout();
        startActivity(new Intent(mContext, LoginActivity.class));
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * 选择更改头像方式
     */
    private void popupSendJoin() {
        // Two items: position 0 takes a photo, position 1 picks from the album.
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(getString(R.string.photograph), getString(R.string.choose_from_album))
                .setOnItemClickListener((o, position) -> {
                    switch (position) {
                        case 0:
                            // From API 23 the camera permission is granted at run time. If it is
                            // missing it is requested with code 11, and onRequestPermissionsResult
                            // starts the camera once it is granted. Older versions grant it at
                            // install, so takePhoto runs directly and any exception becomes a
                            // toast.
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    //申请CAMERA权限
                                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
                                } else {
                                    takePhoto();
                                }
                            } else {
                                try {
                                    takePhoto();
                                } catch (Exception e) {
                                    ToastUtils.showShort(mContext, getString(R.string.open_camera_error));
                                }
                            }
                            break;
                        case 1:// 从相册选择
                            choosePhoto();
                            break;
                    }
                }).build().setCancelable(true).show();
    }

    /**
     * Acts only on code 11. An empty grant array, as from a cancelled request, counts as a denial
     * and shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11) {    //调用系统相机申请拍照权限回调
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(this, R.string.need_photo_permission, 0).show();
            }
            return;
        }
    }

    /**
     * 刷新个人信息
     */
    private void refreshView() {
        // Each view is updated only when its stored value is non-empty, so an empty value leaves
        // the view showing whatever it already had.
        UserInfoBean userInfoBean = SpUtils.getUserInfo(mContext);
        if (!TextUtils.isEmpty(userInfoBean.getFace())) {
            // Glide shows icon_header until the image from PictrueUtils.getImageUrl has loaded.
            Glide.with(mContext)
                    .load(PictrueUtils.getImageUrl(userInfoBean.getFace()))
                    .apply(RequestOptions
                            .placeholderOf(R.mipmap.icon_header))
                    .into(ivHeader);
        }

        if (!TextUtils.isEmpty(userInfoBean.getNickname())) {
            tvName.setText(userInfoBean.getNickname());
        }

        if (!TextUtils.isEmpty(userInfoBean.getSelf_conf())) {
            tvConfId.setText(userInfoBean.getSelf_conf());
        }

        if (!TextUtils.isEmpty(userInfoBean.getCompany_name())) {
            tvCompanyName.setText(userInfoBean.getCompany_name());
        }

    }


    @Override
    public void onLoginCallBackRegisterSuccess(String result) {
        ToastUtils.showShort(mContext, getString(R.string.logout_success));
    }

    /**
     * Saves the returned face value locally and redraws, so the new avatar shows at once.
     */
    @Override
    public void onUploadImageSuccess(ImageBean imageBean) {
        SpUtils.saveUserInfo(mContext, "face", imageBean.getFace());
        refreshView();
    }

    /**
     * One method serves both callback interfaces; errors are only logged, not shown.
     */
    @Override
    public void onError(String error) {
        LogUtils.e(error);
    }

}
