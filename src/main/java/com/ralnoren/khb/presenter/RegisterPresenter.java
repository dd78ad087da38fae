/*
 * Drives registration, login and account screens through RegisterModel. Each public method
 * forwards its arguments to the model, and nine callbacks turn the model's replies into view
 * calls. Every callback's onNext reads the bean's status and calls the view's success method only
 * when the status equals "ok"; otherwise it passes the status text to onError. Views are matched
 * in the constructor against nine interfaces, and interfaces the view lacks are skipped. Login is
 * the one call with its own UI state: it shows a progress dialog that its callback closes on error
 * or completion.
 */
package com.ralnoren.khb.presenter;

import android.content.Context;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.CloudVersionBean;
import com.ralnoren.khb.bean.common.LoginDataBean;
import com.ralnoren.khb.bean.common.TokenBean;
import com.ralnoren.khb.model.RegisterModel;
import com.ralnoren.khb.view.regitser.AvailableMobileRegisterView;
import com.ralnoren.khb.view.regitser.BaseRegisterView;
import com.ralnoren.khb.view.regitser.CloudVeisionCallBackRegisterView;
import com.ralnoren.khb.view.regitser.ConfirmMobileRegisterView;
import com.ralnoren.khb.view.regitser.LoginCallBackRegisterView;
import com.ralnoren.khb.view.regitser.LogoutRegisterView;
import com.ralnoren.khb.view.regitser.RecoverPasswordCallBackRegisterView;
import com.ralnoren.khb.view.regitser.RegisterCallBackView;
import com.ralnoren.khb.view.regitser.SendValidateRegisterView;
import com.ralnoren.khb.view.regitser.SetPasswordView;
import com.ralnoren.khb.widget.Dialog.MProgressDialog;

public class RegisterPresenter {

    /**
     * Built in the constructor with all nine callbacks, in the order RegisterModel's constructor
     * expects them.
     */
    RegisterModel registerModel;
    AvailableMobileRegisterView availableMobileView;
    SendValidateRegisterView sendValidateView;
    ConfirmMobileRegisterView confirmMobileView;
    RegisterCallBackView registerCallBackView;
    LoginCallBackRegisterView loginCallBackView;
    BaseRegisterView baseRegisterView;
    RecoverPasswordCallBackRegisterView recoverPasswordCallBackView;
    LogoutRegisterView logoutRegisterView;
    SetPasswordView setPasswordView;
    CloudVeisionCallBackRegisterView cloudVeisionCallBackView;
    /**
     * Read only by login, to build the progress dialog.
     */
    private Context mContext;
    /**
     * Holds at most one dialog at a time. login dismisses the previous one before creating
     * another, and loginInterface dismisses it on error or completion.
     */
    private MProgressDialog mProgressDialog;

    /**
     * The tests are independent, so a view implementing, say, both SendValidateRegisterView and
     * ConfirmMobileRegisterView receives results from both sendValidate and confirmMobile.
     */
    public RegisterPresenter(Context context, BaseRegisterView view) {
        baseRegisterView = view;
        if (view instanceof AvailableMobileRegisterView) {
            availableMobileView = (AvailableMobileRegisterView) view;
        }
        if (view instanceof SendValidateRegisterView) {
            sendValidateView = (SendValidateRegisterView) view;
        }
        if (view instanceof ConfirmMobileRegisterView) {
            confirmMobileView = (ConfirmMobileRegisterView) view;
        }
        if (view instanceof RegisterCallBackView) {
            registerCallBackView = (RegisterCallBackView) view;
        }
        if (view instanceof LoginCallBackRegisterView) {
            loginCallBackView = (LoginCallBackRegisterView) view;
        }
        if (view instanceof RecoverPasswordCallBackRegisterView) {
            recoverPasswordCallBackView = (RecoverPasswordCallBackRegisterView) view;
        }
        if (view instanceof LogoutRegisterView) {
            logoutRegisterView = (LogoutRegisterView) view;
        }
        if (view instanceof SetPasswordView) {
            setPasswordView = (SetPasswordView) view;
        }
        if (view instanceof CloudVeisionCallBackRegisterView) {
            cloudVeisionCallBackView = (CloudVeisionCallBackRegisterView) view;
        }
        // The callback fields are instance initializers, which Java runs before this constructor
        // body, so all nine are non-null when handed to the model.
        registerModel = new RegisterModel(availableMobile, sendValidateInterface, confirmMobileInterface, registerInterface, loginInterface, recoverPasswordInterface, logoutInterface, setPasswordInterface, cloudversionInterface);

        // Assigned after the model is built. Nothing before this line reads it, but login depends
        // on it being set.
        mContext = context;
    }

    public void availableMobile(String mobile) {
        registerModel.availableMobile(mobile);
    }

    public void sendValidate(String mobile) {
        registerModel.sendValidate(mobile);
    }

    public void confirmMobile(String mobile, String validate) {
        registerModel.confirmMobile(mobile, validate);
    }

    public void register(int type, String name, String mobile, String password, String register_token) {
        registerModel.register(type, name, mobile, password, register_token);
    }

    /**
     * Any dialog left from an earlier login is dismissed first, so repeated calls do not stack
     * dialogs. The new one stays up until loginInterface receives onError or onCompleted.
     */
    public void login(int type, String name, String pwd, String lagid) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new MProgressDialog.Builder(mContext).build();
        mProgressDialog.show();
        registerModel.login(type, name, pwd, lagid);
    }

    public void recoverPassword(int type, String name, String pwd, String lagid, String validate) {
        registerModel.recoverPassword(type, name, pwd, lagid, validate);
    }

    public void logout(String token) {
        registerModel.logout(token);
    }

    public void setPassword(String password, String rpeapt_assword, String token) {
        registerModel.setPassword(password, rpeapt_assword, token);
    }

    public void cloudversion() {
        registerModel.cloudversion();
    }

    AvailableMobileInterface availableMobile = new AvailableMobileInterface() {
        @Override
        public void onError(String message) {
            if (availableMobileView != null) {
                availableMobileView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            // The cast assumes the model delivers a TokenBean here. It runs before the view check,
            // so it happens even when no view is attached.
            TokenBean bean = (TokenBean) baseBean;
            if (availableMobileView != null) {
                // Only "ok" counts as success. Because "ok".equals is null-safe, a null status
                // falls to the else branch and onError receives null instead of throwing.
                if ("ok".equals(bean.getStatus())) {
                    // On success the view gets only the available value read from the TokenBean,
                    // not the whole bean.
                    availableMobileView.onAvailableMobileSuccess(bean.getAvailable());
                } else {
                    availableMobileView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    SendValidateInterface sendValidateInterface = new SendValidateInterface() {
        @Override
        public void onError(String message) {
            if (sendValidateView != null) {
                sendValidateView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (sendValidateView != null) {
                // There is no payload on success, so the view only learns that sending worked. Any
                // other status, for example a server error text, is passed on unchanged as the
                // error message.
                if ("ok".equals(baseBean.getStatus())) {
                    sendValidateView.onSendSuccess();
                } else {
                    sendValidateView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    ConfirmMobileInterface confirmMobileInterface = new ConfirmMobileInterface() {

        @Override
        public void onError(String message) {
            if (confirmMobileView != null) {
                confirmMobileView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            // This uses the same TokenBean cast as availableMobile. On success the view is handed
            // the token from the response rather than the bean.
            TokenBean bean = (TokenBean) baseBean;
            if (confirmMobileView != null) {
                if ("ok".equals(bean.getStatus())) {
                    confirmMobileView.onFinish(bean.getToken());
                } else {
                    confirmMobileView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    RegisterInterface registerInterface = new RegisterInterface() {
        @Override
        public void onError(String message) {
            if (registerCallBackView != null) {
                registerCallBackView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (registerCallBackView != null) {
                // As elsewhere in this class, any status other than "ok" is reported through
                // onError with the status string as the message.
                if ("ok".equals(baseBean.getStatus())) {
                    registerCallBackView.onSuccess();
                } else {
                    registerCallBackView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * This is the only callback that touches mProgressDialog. onNext leaves the dialog up and
     * relies on onError or onCompleted to close it, so if neither arrives the dialog stays
     * visible.
     */
    LoginInterface loginInterface = new LoginInterface() {
        @Override
        public void onError(String message) {
            // Dismissed before the view hears the error, so the view's error handling runs with
            // the dialog already gone.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }

            if (loginCallBackView != null) {
                loginCallBackView.onError(message);
            }
        }

        // The null check allows completion to arrive even if login was never called on this
        // presenter.
        @Override
        public void onCompleted() {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }

        // The bean type is LoginDataBean, so no cast is needed, and on success the whole bean goes
        // to the view.
        @Override
        public void onNext(LoginDataBean loginDataBean) {
            if (loginCallBackView != null) {
                if ("ok".equals(loginDataBean.getStatus())) {
                    loginCallBackView.onSuccess(loginDataBean);
                } else {
                    loginCallBackView.onError(loginDataBean.getStatus());
                }
            }
        }
    };

    RecoverPasswordInterface recoverPasswordInterface = new RecoverPasswordInterface() {
        @Override
        public void onError(String message) {
            if (recoverPasswordCallBackView != null) {
                recoverPasswordCallBackView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (recoverPasswordCallBackView != null) {
                // On success the view is told only that recovery worked. No data from the bean is
                // passed along.
                if ("ok".equals(baseBean.getStatus())) {
                    recoverPasswordCallBackView.onSuccess();
                } else {
                    recoverPasswordCallBackView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    LogoutInterface logoutInterface = new LogoutInterface() {
        @Override
        public void onError(String message) {
            if (logoutRegisterView != null) {
                logoutRegisterView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (logoutRegisterView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    logoutRegisterView.onLoginCallBackRegisterSuccess("");
                } else {
                    logoutRegisterView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    SetPasswordInterface setPasswordInterface = new SetPasswordInterface() {
        @Override
        public void onError(String message) {
            if (setPasswordView != null) {
                setPasswordView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            // Same status rule as the other callbacks: "ok" calls onSuccess with no arguments, and
            // anything else becomes the onError message.
            if (setPasswordView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    setPasswordView.onSuccess();
                } else {
                    setPasswordView.onError(baseBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    CloudversionInterface cloudversionInterface = new CloudversionInterface() {
        @Override
        public void onError(String message) {
            if (cloudVeisionCallBackView != null) {
                cloudVeisionCallBackView.onError(message);
            }
        }

        // Typed as CloudVersionBean, so the full bean reaches the view on success without a cast.
        @Override
        public void onNext(CloudVersionBean cloudVersionBean) {
            if (cloudVeisionCallBackView != null) {
                if ("ok".equals(cloudVersionBean.getStatus())) {
                    cloudVeisionCallBackView.onSuccess(cloudVersionBean);
                } else {
                    cloudVeisionCallBackView.onError(cloudVersionBean.getStatus());
                }
            }
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Each nested interface fixes the bean type that onNext receives from CommonInterface. The
     * model is built with one instance of each.
     */
    public interface AvailableMobileInterface extends CommonInterface<BaseBean> {
    }

    public interface SendValidateInterface extends CommonInterface<BaseBean> {

    }

    public interface ConfirmMobileInterface extends CommonInterface<BaseBean> {
    }

    public interface RegisterInterface extends CommonInterface<BaseBean> {
    }

    /**
     * LoginInterface and CloudversionInterface carry their own bean types, which is why their
     * onNext needs no cast. The BaseBean-typed ones cast where they need subclass fields, as
     * availableMobile and confirmMobile do.
     */
    public interface LoginInterface extends CommonInterface<LoginDataBean> {
    }

    public interface RecoverPasswordInterface extends CommonInterface<BaseBean> {
    }

    public interface LogoutInterface extends CommonInterface<BaseBean> {
    }

    public interface SetPasswordInterface extends CommonInterface<BaseBean> {
    }

    public interface CloudversionInterface extends CommonInterface<CloudVersionBean> {
    }

}
