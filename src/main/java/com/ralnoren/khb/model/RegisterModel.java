/*
 * Forwards nine account requests (mobile availability, code sending, code confirmation,
 * registration, login, password recovery, logout, password setting and a cloud version query)
 * through ApiManager.getInstance(). Each public method subscribes once, runs its request on the IO
 * scheduler and relays onNext, onError and onCompleted unchanged to its own RegisterPresenter
 * callback on the main thread. No reply is inspected here; deciding success or failure from a body
 * is left to the callbacks. The callbacks are called without null checks, so each must be non-null
 * before its method runs, or the handler throws a NullPointerException when the first event
 * arrives.
 */
package com.ralnoren.khb.model;

import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.CloudVersionBean;
import com.ralnoren.khb.bean.common.LoginDataBean;
import com.ralnoren.khb.bean.common.TokenBean;
import com.ralnoren.khb.presenter.RegisterPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps one callback per request type, and every event of a request goes only to that request's
 * callback.
 */
public class RegisterModel {

    /**
     * Callback for availableMobile; it receives the TokenBean and then onCompleted, or only
     * onError.
     */
    RegisterPresenter.AvailableMobileInterface availableMobile;

    RegisterPresenter.SendValidateInterface sendValidateInterface;

    RegisterPresenter.ConfirmMobileInterface confirmMobileInterface;

    RegisterPresenter.RegisterInterface registerInterface;

    RegisterPresenter.LoginInterface loginInterface;

    RegisterPresenter.RecoverPasswordInterface recoverPasswordInterface;

    RegisterPresenter.LogoutInterface logoutInterface;

    RegisterPresenter.SetPasswordInterface setPasswordInterface;

    RegisterPresenter.CloudversionInterface cloudversionInterface;

    /**
     * Every argument is stored as given; null is accepted here but makes the matching request
     * method fail when its first event arrives.
     */
    public RegisterModel(RegisterPresenter.AvailableMobileInterface availableMobile, RegisterPresenter.SendValidateInterface sendValidateInterface,
                         RegisterPresenter.ConfirmMobileInterface confirmMobileInterface, RegisterPresenter.RegisterInterface registerInterface, RegisterPresenter.LoginInterface loginInterface,
                         RegisterPresenter.RecoverPasswordInterface recoverPasswordInterface, RegisterPresenter.LogoutInterface logoutInterface,
                         RegisterPresenter.SetPasswordInterface setPasswordInterface, RegisterPresenter.CloudversionInterface cloudversionInterface) {
        this.availableMobile = availableMobile;
        this.sendValidateInterface = sendValidateInterface;
        this.confirmMobileInterface = confirmMobileInterface;
        this.registerInterface = registerInterface;
        this.loginInterface = loginInterface;
        this.recoverPasswordInterface = recoverPasswordInterface;
        this.logoutInterface = logoutInterface;
        this.setPasswordInterface = setPasswordInterface;
        this.cloudversionInterface = cloudversionInterface;
    }

    /**
     * Asks the server about phoneNum; the answer comes back as a TokenBean, not a boolean, and is
     * passed on unread.
     */
    public void availableMobile(String phoneNum) {
        ApiManager
                .getInstance()
                .availableMobile(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenBean>() {
                    // Completion is forwarded here: on success the callback sees onNext then
                    // onCompleted, and on failure it sees only onError, never both.
                    @Override
                    public void onCompleted() {
                        availableMobile.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only e.toString() is passed on, so callers get text such as
                        // "java.io.IOException: timeout" rather than the Throwable itself, and no
                        // stack trace is printed.
                        availableMobile.onError(e.toString());
                    }

                    @Override
                    public void onNext(TokenBean tokenBean) {
                        availableMobile.onNext(tokenBean);
                    }
                });
    }

    /**
     * Asks the server to send a code to phoneNum; the BaseBean reply is passed on unread.
     */
    public void sendValidate(String phoneNum) {
        ApiManager
                .getInstance()
                .sendValidate(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        sendValidateInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendValidateInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        sendValidateInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Sends the phone number and the code together in the order ApiManager.confirmMobile takes
     * them.
     */
    public void confirmMobile(String phoneNum, String code) {
        ApiManager
                .getInstance()
                .confirmMobile(phoneNum, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenBean>() {
                    @Override
                    public void onCompleted() {
                        confirmMobileInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        confirmMobileInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(TokenBean tokenBean) {
                        confirmMobileInterface.onNext(tokenBean);
                    }
                });
    }

    /**
     * Here id is an int, while setPassword takes id as a String, so callers must pass the matching
     * type. All five values are sent in the order shown.
     */
    public void register(int id, String token, String name, String password, String mobile) {
        ApiManager
                .getInstance()
                .register(id, token, name, password, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        registerInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        registerInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        registerInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * The type is sent as given. The LoginDataBean reply is relayed whole, so keeping any session
     * data from it is up to the callback.
     */
    public void login(int type, String token, String name, String password) {
        ApiManager
                .getInstance()
                .login(type, token, name, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginDataBean>() {
                    @Override
                    public void onCompleted() {
                        loginInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(LoginDataBean loginDataBean) {
                        loginInterface.onNext(loginDataBean);
                    }
                });
    }

    /**
     * Both password and repassword are sent and are not compared here, so any match check has to
     * happen in the caller or on the server.
     */
    public void recoverPassword(int id, String token, String mobile, String password, String repassword) {
        ApiManager
                .getInstance()
                .recoverPassword(id, token, mobile, password, repassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        recoverPasswordInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        recoverPasswordInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        recoverPasswordInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Only the token is sent and nothing local is cleared here, so callers must reset their own
     * session state after onNext or onCompleted.
     */
    public void logout(String token) {
        ApiManager
                .getInstance()
                .logout(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        logoutInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        logoutInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        logoutInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * Here id is a String, unlike register and recoverPassword, which take an int.
     */
    public void setPassword(String id, String token, String password) {
        ApiManager
                .getInstance()
                .setPassword(id, token, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        setPasswordInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        setPasswordInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        setPasswordInterface.onNext(baseBean);
                    }
                });
    }

    /**
     * 云端版本和功能开关
     */
    public void cloudversion() {
        // Takes no arguments; the CloudVersionBean reply is relayed as is, on the main thread,
        // like every other reply in this class.
        ApiManager
                .getInstance()
                .cloudVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CloudVersionBean>() {
                    @Override
                    public void onCompleted() {
                        cloudversionInterface.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        cloudversionInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(CloudVersionBean cloudVersionBean) {
                        cloudversionInterface.onNext(cloudVersionBean);
                    }
                });
    }
}
