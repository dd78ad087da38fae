/*
 * Reads and updates user profile data through four asynchronous requests and relays each outcome
 * to a UserInfoPresenter callback on the Android main thread. Three requests go through
 * ApiManager.getInstance() and the company-name update through ApiManager.getApiService(). The
 * image upload first compresses a bitmap on the calling thread and wraps the resulting file as a
 * multipart part before its request starts. Callbacks are used without null checks, so each must
 * be set before its request method is called.
 */
package com.ralnoren.khb.model;

import android.graphics.Bitmap;

import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.ImageBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.presenter.UserInfoPresenter;
import com.ralnoren.khb.utils.PictrueUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoModel {

    UserInfoPresenter.UserInfoInterface userInfoInterface;

    UserInfoPresenter.SetUserInfoInterface setUserInfoInterface;

    UserInfoPresenter.UpLoadImageInterface upLoadImageInterface;

    UserInfoPresenter.UpdateCompanyNameInterface updateCompanyNameInterface;

    public UserInfoModel(UserInfoPresenter.UserInfoInterface userInfoInterface, UserInfoPresenter.SetUserInfoInterface setUserInfoInterface,
                         UserInfoPresenter.UpLoadImageInterface upLoadImageInterface, UserInfoPresenter.UpdateCompanyNameInterface updateCompanyNameInterface) {
        this.userInfoInterface = userInfoInterface;
        this.setUserInfoInterface = setUserInfoInterface;
        this.upLoadImageInterface = upLoadImageInterface;
        this.updateCompanyNameInterface = updateCompanyNameInterface;
    }

    public void getUserInfo(String token) {
        ApiManager
                .getInstance()
                .getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onCompleted() {
                        userInfoInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Joins the message, the localized message, the Throwable's own toString
                        // and its cause with "--". Example: an IOException("timeout") without a
                        // cause gives "timeout--timeout--java.io.IOException: timeout--null".
                        // fillInStackTrace also resets the stack trace to this point, which is why
                        // printStackTrace runs first.
                        userInfoInterface.onError(e.getMessage() + "--" + e.getLocalizedMessage() + "--" + e.fillInStackTrace() + "--" + e.getCause());
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        userInfoInterface.onNext(userInfoBean);
                    }
                });
    }

    /**
     * Sends all six profile fields in one request, token first and the rest in the order shown;
     * the BaseBean reply is relayed unread.
     */
    public void setUserInfo(String token, String rmName, String rmMail, String rmCpName, String rmJob, String rmPhone, String rmAvatar) {
        ApiManager
                .getInstance()
                .setUserInfo(token, rmName, rmMail, rmCpName, rmJob, rmPhone, rmAvatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        setUserInfoInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        setUserInfoInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        setUserInfoInterface.onNext(baseBean);
                    }
                });
    }

    public void updateCompanyName(String token, String cpName) {
        ApiManager
                .getApiService()
                .updateCompanyName(token, cpName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        updateCompanyNameInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateCompanyNameInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        updateCompanyNameInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Only images.get(0) is uploaded: an empty list throws IndexOutOfBoundsException before any
     * request starts, and any further bitmaps are ignored.
     */
    public void upLoadImage(String token, List<Bitmap> images) {
        // Runs on the caller's thread, because subscribeOn affects only the request below; called
        // from the main thread, the compression happens there.
        String path = PictrueUtils.zipImage(images.get(0));
        // The part is named "face" and uses the returned path both as the file name sent and as
        // the file read for the body.
        MultipartBody.Part body = MultipartBody.Part.createFormData("face", path, RequestBody.create(MediaType.parse("multipart/form-data"), new File(path)));
        ApiManager
                .getInstance()
                .upLoadImgs(token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImageBean>() {
                    @Override
                    public void onCompleted() {
                        upLoadImageInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        upLoadImageInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ImageBean imageBean) {
                        upLoadImageInterface.onNext(imageBean);
                    }
                });
    }
}
