/*
 * Connects one user-info screen to UserInfoModel. The constructor sorts the single view it is
 * given into up to four typed slots, based on which view interfaces that view implements, and then
 * hands the model four callback objects. The public request methods only forward their arguments
 * to the model. Each result comes back later through the matching callback, which checks for a
 * status of "ok" and either passes the bean to its view or reports the status as an error. A
 * callback whose view slot stayed null drops the result, so a screen receives only the result
 * kinds whose interfaces it implements.
 */
package com.ralnoren.khb.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.ImageBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.model.UserInfoModel;
import com.ralnoren.khb.view.conf.GetConfInfoView;
import com.ralnoren.khb.view.userinfo.BaseUserInfoView;
import com.ralnoren.khb.view.userinfo.SetUserInfoView;
import com.ralnoren.khb.view.userinfo.UpdateCompanyNameView;
import com.ralnoren.khb.view.userinfo.UploadImageView;
import com.ralnoren.khb.view.userinfo.UserInfoView;

import java.util.List;

public class UserInfoPresenter {

    /**
     * Built once in the constructor with all four callback objects below, so every request goes
     * out and comes back through this one model.
     */
    private final UserInfoModel userInfoModel;
    SetUserInfoView setUserInfoView;
    UploadImageView uploadImageView;
    UpdateCompanyNameView updateCompanyNameView;
    GetConfInfoView getConfInfoView;
    private Context mContext;
    UserInfoView userInfoView;
    /**
     * Receives user-info results. A bean with status "ok" goes to getUserInfoSuccess, and any
     * other status is passed on as the error text: a status of "fail" becomes onError("fail").
     * Nothing happens when the screen is not a UserInfoView.
     */
    private UserInfoInterface userInfoInterface = new UserInfoInterface() {
        @Override
        public void onError(String errorMsg) {
            if (userInfoView != null) {
                userInfoView.onError(errorMsg);
            }
        }

        // Completion needs no handling, because success and failure are already decided in onNext
        // and onError.
        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(UserInfoBean userInfoBean) {
            if (userInfoView != null) {
                if ("ok".equals(userInfoBean.getStatus())) {
                    userInfoView.getUserInfoSuccess(userInfoBean);
                } else {
                    userInfoView.onError(userInfoBean.getStatus());
                }
            }
        }
    };
    /**
     * Applies the same status check to saves from setUserInfo. On success the view gets an empty
     * string, not the bean.
     */
    SetUserInfoInterface setUserInfoInterface = new SetUserInfoInterface() {
        @Override
        public void onError(String errorMsg) {
            if (setUserInfoView != null) {
                setUserInfoView.onError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(BaseBean mBaseBean) {
            if (setUserInfoView != null) {
                if ("ok".equals(mBaseBean.getStatus())) {
                    setUserInfoView.onSetUserInfoSuccess("");
                } else {
                    setUserInfoView.onError(mBaseBean.getStatus());
                }
            }
        }
    };
    /**
     * Handles upload results. On "ok" the whole ImageBean is passed on, so the view can read its
     * fields.
     */
    UpLoadImageInterface upLoadImageInterface = new UpLoadImageInterface() {
        @Override
        public void onError(String errorMsg) {
            if (uploadImageView != null) {
                uploadImageView.onError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(ImageBean mImageBean) {
            if (uploadImageView != null) {
                if ("ok".equals(mImageBean.getStatus())) {
                    uploadImageView.onUploadImageSuccess(mImageBean);
                } else {
                    uploadImageView.onError(mImageBean.getStatus());
                }
            }
        }
    };
    /**
     * Handles company-name updates. The onNext parameter is a BaseBean despite its name, and on
     * "ok" that bean goes to UpdateCompanyNameSuccess.
     */
    private UpdateCompanyNameInterface updateCompanyNameInterface = new UpdateCompanyNameInterface() {
        @Override
        public void onError(String errorMsg) {
            if (updateCompanyNameView != null) {
                updateCompanyNameView.onError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(BaseBean userInfoBean) {
            if (updateCompanyNameView != null) {
                if ("ok".equals(userInfoBean.getStatus())) {
                    updateCompanyNameView.UpdateCompanyNameSuccess(userInfoBean);
                } else {
                    updateCompanyNameView.onError(userInfoBean.getStatus());
                }
            }
        }
    };

    /**
     * The checks are separate ifs, not else-ifs. A view that implements both UserInfoView and
     * UploadImageView fills both slots and receives both result kinds, while slots for interfaces
     * it lacks stay null.
     */
    public UserInfoPresenter(Context context, BaseUserInfoView BaseUserInfoView) {

        if (BaseUserInfoView instanceof UserInfoView) {
            this.userInfoView = (UserInfoView) BaseUserInfoView;
        }

        if (BaseUserInfoView instanceof SetUserInfoView) {
            this.setUserInfoView = (SetUserInfoView) BaseUserInfoView;
        }

        if (BaseUserInfoView instanceof UploadImageView) {
            this.uploadImageView = (UploadImageView) BaseUserInfoView;
        }

        if (BaseUserInfoView instanceof UpdateCompanyNameView) {
            this.updateCompanyNameView = (UpdateCompanyNameView) BaseUserInfoView;
        }
        // The callbacks are field initializers, so they already exist at this point. They read the
        // view fields only when a result arrives, never at construction.
        userInfoModel = new UserInfoModel(userInfoInterface, setUserInfoInterface, upLoadImageInterface, updateCompanyNameInterface);
        mContext = context;
    }

    public void getUserInfo(String token) {
        userInfoModel.getUserInfo(token);
    }

    public void setUserInfo(String userToken, String nickname, String headurl, String officer, String company, String operatorId, String email) {
        userInfoModel.setUserInfo(userToken, nickname, headurl, officer, company, operatorId, email);
    }

    public void updateCompanyName(String userToken, String companyName) {
        userInfoModel.updateCompanyName(userToken, companyName);
    }

    /**
     * Sends the same model request as getUserInfo, so its result arrives through userInfoInterface
     * and reaches getUserInfoSuccess or onError.
     */
    public void getPrivateConf(String userToken) {
        userInfoModel.getUserInfo(userToken);
    }

    /**
     * The result arrives through upLoadImageInterface and only reaches a view that implements
     * UploadImageView.
     */
    public void upLoadImage(String userToken, List<Bitmap> imageList) {
        userInfoModel.upLoadImage(userToken, imageList);
    }


    /**
     * Each of these interfaces fixes CommonInterface to one bean type. SetUserInfoInterface and
     * UpdateCompanyNameInterface both carry BaseBean but are separate types, and the model
     * constructor takes them in that order.
     */
    public interface UserInfoInterface extends CommonInterface<UserInfoBean> {
    }

    public interface SetUserInfoInterface extends CommonInterface<BaseBean> {
    }

    public interface UpLoadImageInterface extends CommonInterface<ImageBean> {
    }

    public interface UpdateCompanyNameInterface extends CommonInterface<BaseBean> {
    }
}
