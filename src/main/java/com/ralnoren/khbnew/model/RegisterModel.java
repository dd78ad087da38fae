/*
 * Wraps ApiManager's account, ad, version and feedback requests in RxJava subscriptions. Each
 * request runs on the io scheduler, and its result is delivered on the Android main thread to one
 * of the presenter callback interfaces held in the fields. The callbacks are assigned once in the
 * constructor, and each public method starts its own request, so the methods can be called in any
 * order and their requests may overlap. Most handlers turn a reply whose isSuccess() is false into
 * onError carrying the server message, and a transport failure becomes onError carrying the
 * exception's toString(). The single-argument cloudversion also changes the shared API base URL
 * when it fails.
 */
package com.ralnoren.khbnew.model;

import com.ralnoren.khbnew.api.ApiManager;
import com.ralnoren.khbnew.base.BaseBean;
import com.ralnoren.khbnew.base.KHBApplication;
import com.ralnoren.khbnew.bean.AdsBean;
import com.ralnoren.khbnew.bean.CaptchaLoginBean;
import com.ralnoren.khbnew.bean.CloudVersionBean;
import com.ralnoren.khbnew.bean.LoginUserBean;
import com.ralnoren.khbnew.bean.ThirdLoginBean;
import com.ralnoren.khbnew.presenter.RegisterPresenter;
import com.ralnoren.khbnew.utils.NetUtil;
import com.ralnoren.khbnew.utils.SpUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.khbuse.CommonDataUrl;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterModel {
    /**
     * These are the callback targets for request results. One field can serve several requests:
     * register reports to availableMobile, and autologin, login and captchaloginRegister all
     * report to loginInterface.
     */
    RegisterPresenter.AvailableMobileInterface availableMobile;
    RegisterPresenter.ResetPsdInterface resetPsdInterface;
    RegisterPresenter.SendValidateInterface sendValidateInterface;
    RegisterPresenter.LoginInterface loginInterface;
    RegisterPresenter.AdsInterface adsInterface;

    RegisterPresenter.LoginThirdInterface loginThirdInterface;
    RegisterPresenter.CloudversionInterface cloudversionInterface;
    RegisterPresenter.CaptchaLoginInterface captchaLoginInterface;
    RegisterPresenter.LogoutInterface logoutInterface;
    RegisterPresenter.FeedBackInterface feedBackInterface;



    /**
     * Stores one callback for each request family. None of them is checked for null, so a null
     * callback only fails, with a NullPointerException on the main thread, when a request that
     * uses it delivers a result.
     */
    public RegisterModel(RegisterPresenter.AvailableMobileInterface availableMobile, RegisterPresenter.ResetPsdInterface resetPsdInterface, RegisterPresenter.SendValidateInterface sendValidateInterface,
                         RegisterPresenter.LoginInterface loginInterface,
                         RegisterPresenter.AdsInterface adsInterface,
                         RegisterPresenter.LoginThirdInterface loginThirdInterface,
                         RegisterPresenter.CloudversionInterface cloudversionInterface,
                         RegisterPresenter.CaptchaLoginInterface captchaLoginInterface,
                         RegisterPresenter.LogoutInterface logoutInterface,
                         RegisterPresenter.FeedBackInterface feedBackInterface) {
        this.availableMobile = availableMobile;
        this.resetPsdInterface = resetPsdInterface;
        this.sendValidateInterface = sendValidateInterface;
        this.loginInterface = loginInterface;
        this.adsInterface = adsInterface;
        this.loginThirdInterface = loginThirdInterface;
        this.cloudversionInterface = cloudversionInterface;
        this.captchaLoginInterface = captchaLoginInterface;
        this.logoutInterface = logoutInterface;
        this.feedBackInterface = feedBackInterface;
    }

    /**
     * Posts the sign-up fields to ApiManager.register and reports to availableMobile rather than a
     * register-specific callback, so AvailableMobileInterface receives the LoginUserBean of the
     * new account.
     */
    public void register(String mobile, String password, String validateCode, String name, String region, String type) {
        // The returned Subscription is not stored, so no method of this class can unsubscribe a
        // request once it has started; every method below follows this same pattern.
        ApiManager.getInstance().register(mobile, password, validateCode, name, region, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {
                availableMobile.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // e.toString() puts the exception class name before its message, so this text
                // looks different from the plain server message passed when a bean fails.
                availableMobile.onError(e.toString());
            }

            @Override
            public void onNext(LoginUserBean bean) {
                // A reply that parses but has isSuccess() false still arrives as a normal
                // emission. It is reported as onError with getMsg(), and if the stream then
                // completes, onCompleted follows, so the presenter can see onError and then
                // onCompleted for the same request.
                if (bean.isSuccess()) {
                    availableMobile.onNext(bean);
                } else {
                    availableMobile.onError(bean.getMsg());
                }
            }
        });
    }

    /**
     * Sends both password fields and the code as given; no comparison of newPassword with
     * confirmPassword is made here.
     */
    public void resetpwd(String mobile, String newPassword, String confirmPassword, String validateCode, String type) {
        ApiManager.getInstance().resetpwd(mobile, newPassword, confirmPassword, validateCode, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                resetPsdInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resetPsdInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean bean) {
                if (bean.isSuccess()) {
                    resetPsdInterface.onNext(bean);
                } else {
                    resetPsdInterface.onError(bean.getMsg());
                }
            }
        });
    }

    /**
     * Requests a validation code for mobile. type and role are passed to ApiManager unchanged, and
     * the outcome goes to sendValidateInterface.
     */
    public void send(String mobile, String type, String role) {
        ApiManager.getInstance().send(mobile, type, role).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                sendValidateInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                sendValidateInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean bean) {
                if (bean.isSuccess()) {
                    sendValidateInterface.onNext(bean);
                } else {
                    sendValidateInterface.onError(bean.getMsg());
                }
            }
        });
    }

    /**
     * Shares loginInterface with login and captchaloginRegister, so the callback alone does not
     * show which of these requests produced a given LoginUserBean or error.
     */
    public void autologin(String userId, String sign) {
        ApiManager.getInstance().autologin(userId, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {
                loginInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                loginInterface.onError(e.toString());
            }

            @Override
            public void onNext(LoginUserBean bean) {
                if (bean.isSuccess()) {
                    loginInterface.onNext(bean);
                } else {
                    loginInterface.onError(bean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches ads for os_type and applies the same success and failure split to AdsBean, reporting
     * to adsInterface.
     */
    public void AdsIndex(String os_type) {
        ApiManager.getInstance().AdsIndex(os_type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AdsBean>() {
            @Override
            public void onCompleted() {
                adsInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                adsInterface.onError(e.toString());
            }

            @Override
            public void onNext(AdsBean bean) {
                if (bean.isSuccess()) {
                    adsInterface.onNext(bean);
                } else {
                    adsInterface.onError(bean.getMsg());
                }
            }
        });
    }

    /**
     * Password login by name. A success or failure is routed to the same loginInterface used by
     * autologin.
     */
    public void login(String name, String password, String type) {
        ApiManager.getInstance().login(name, password, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {
                loginInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                loginInterface.onError(e.toString());
            }

            @Override
            public void onNext(LoginUserBean bean) {
                if (bean.isSuccess()) {
                    loginInterface.onNext(bean);
                } else {
                    loginInterface.onError(bean.getMsg());
                }
            }
        });
    }


    /**
     * Adds a package code chosen from the running process name before calling
     * ApiManager.loginThird, so the third-party credentials are sent together with that code.
     */
    public void loginThird(String sns, String sns_access_token, String sns_name, String sns_head, String sns_type){
        // This is the default code when the process name matches none of the four names checked
        // below. The checks are separate ifs rather than else-if, but because the names differ, at
        // most one can match. For example, a process with the second checked name leaves pkg_code
        // as "3".
        String pkg_code="1";
       // processName is read from TUIKit's application context for each check, whereas
       // cloudversion compares getPackageName() from KHBApplication instead.
       if("com.ralnoren.khb".equals(TUIKit.getAppContext().getApplicationInfo().processName))
       {
           pkg_code="2";
       }
       if("com.ralnoren.skb".equals(TUIKit.getAppContext().getApplicationInfo().processName))
       {
           pkg_code="3";
       }
       if("com.ralnoren.khbvymeet".equals(TUIKit.getAppContext().getApplicationInfo().processName))
       {
           pkg_code="4";
       }
       if("com.ralnoren.umefit".equals(TUIKit.getAppContext().getApplicationInfo().processName))
       {
           pkg_code="5";
       }

        ApiManager.getInstance().loginThird(sns,sns_access_token,sns_name,sns_head,sns_type,pkg_code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ThirdLoginBean>() {
            @Override
            public void onCompleted() {
                loginThirdInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                loginThirdInterface.onError(e.toString());
            }

            @Override
            public void onNext(ThirdLoginBean bean) {
                if (bean.isSuccess()) {
                    loginThirdInterface.onNext(bean);
                } else {
                    loginThirdInterface.onError(bean.getMsg());
                }
            }
        });
    }

    /**
     * Makes the same request and reports to the same callback as cloudversion(String), but on
     * error it only notifies the presenter and leaves the base URL as it is.
     */
    public void cloudversion(String os_type, int intd){

        ApiManager.getInstance().cloudversion(os_type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CloudVersionBean>() {
            @Override
            public void onCompleted() {
                cloudversionInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                cloudversionInterface.onError(e.toString());
            }
            @Override
            public void onNext(CloudVersionBean bean) {
                if (bean.isSuccess()) {
                    cloudversionInterface.onNext(bean);
                } else {
                    cloudversionInterface.onError(bean.getMsg());
                }
            }
        });
    }

    /**
     * Reports the version result like the overload above. In addition, a failure while NetUtil
     * reports a network switches the API base URL: ApiManager is reinitialised, CommonDataUrl is
     * updated and the new value is passed to SpUtils.
     */
    public void cloudversion(String os_type){
        ApiManager.getInstance().cloudversion(os_type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CloudVersionBean>() {
            @Override
            public void onCompleted() {
                cloudversionInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // The presenter is notified first, while the old base URL is still active, so any
                // retry it starts synchronously inside onError is still sent to the old server.
                cloudversionInterface.onError(e.toString());
                // With no network the base URL stays unchanged, and packages matching none of the
                // three names below also keep their base URL after the callback.
                if(NetUtil.getNetStatus(KHBApplication.getApp()))
                {
                    // 有网络的情况之下 切换实际的url，最多切换3次
                    if(KHBApplication.getApp().getPackageName().equals("com.ralnoren.khb"))
                    {
                        // The switch counter is stored in CommonDataUrl, not in this class. Once
                        // it reaches 3, this handler returns before touching the URL. For example,
                        // with the counter at 2 one more switch sets it to 3, and the next failure
                        // stops at this check.
                        int urlnum = CommonDataUrl.getSeturl();
                        if(urlnum>=3){
                            return;
                        }
                        // Each branch for this package calls ApiManager.initApi, then
                        // CommonDataUrl.setMainUrl, then raises the counter by one, so the three
                        // values move together.
                        if(CommonDataUrl.getMainUrl().equals("https://www.conference-main.example"))
                        {
                            ApiManager.initApi("https://www.conference-main.example");
                            CommonDataUrl.setMainUrl("https://www.conference-main.example");
                            CommonDataUrl.setSeturl(urlnum+1);
                        }else if(CommonDataUrl.getMainUrl().equals("https://www.conference-main.example"))
                        {

                            ApiManager.initApi("https://www.conference-main.example");
                            CommonDataUrl.setMainUrl("https://www.conference-main.example");
                            CommonDataUrl.setSeturl(urlnum+1);
                        }else {
                            ApiManager.initApi("https://www.conference-main.example");
                            CommonDataUrl.setMainUrl("https://www.conference-main.example");
                            CommonDataUrl.setSeturl(urlnum+1);
                        }
                        // Persists whatever base URL CommonDataUrl now holds, after the in-memory
                        // switch has been made.
                        SpUtils.saveMainUrl(KHBApplication.getApp(), CommonDataUrl.getMainUrl());
                    }else if(KHBApplication.getApp().getPackageName().equals("com.ralnoren.khbvymeet"))
                    {
                        // This package has no switch counter. Each failure with a network toggles
                        // the base: the alternate address goes to the primary, and anything else
                        // goes to the alternate, so repeated failures keep flipping it with no
                        // limit.
                        if(CommonDataUrl.getMainUrl().equals("https://meet-alt.example/"))
                        {
                            ApiManager.initApi("https://www.meet-primary.example");
                            CommonDataUrl.setMainUrl("https://www.meet-primary.example");
                        }else {
                            ApiManager.initApi("https://meet-alt.example/");
                            CommonDataUrl.setMainUrl("https://meet-alt.example/");
                        }
                        SpUtils.saveMainUrl(KHBApplication.getApp(), CommonDataUrl.getMainUrl());
                    }else if (KHBApplication.getApp().getPackageName().equals("com.ralnoren.khbhyb")) {
                        if(CommonDataUrl.getMainUrl().equals("https://talks-service.example/"))
                        {
                            ApiManager.initApi("https://talks-service.example/");
                            CommonDataUrl.setMainUrl("https://talks-service.example/");
                        }else {
                            ApiManager.initApi("https://talks-service.example/");
                            CommonDataUrl.setMainUrl("https://talks-service.example/");
                        }
                        SpUtils.saveMainUrl(KHBApplication.getApp(), CommonDataUrl.getMainUrl());
                    }
                }
            }
            @Override
            public void onNext(CloudVersionBean bean) {
                if (bean.isSuccess()) {
                    cloudversionInterface.onNext(bean);
                } else {
                    cloudversionInterface.onError(bean.getMsg());
                }
            }
        });
    }

    /**
     * Registers with a captcha and reports through loginInterface with a LoginUserBean, whereas
     * captchalogin sends the same arguments but reports to captchaLoginInterface with a
     * CaptchaLoginBean.
     */
    public void captchaloginRegister(String phoneNum, String code, String areaCode, String nickname, String password,
                             String deviceId, String version, String channelId){
        ApiManager.getInstance().captchaloginRegister(phoneNum,code,areaCode,nickname,password,deviceId,version,channelId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {
                loginInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                loginInterface.onError(e.toString());
            }

            @Override
            public void onNext(LoginUserBean bean) {
                if (bean.isSuccess()) {
                    loginInterface.onNext(bean);
                } else {
                    loginInterface.onError(bean.getMsg());
                }
            }
        });
    }

    /**
     * The arguments are passed in the same order as captchaloginRegister, including nickname and
     * password, and the result goes to captchaLoginInterface.
     */
    public void captchalogin(String phoneNum, String code, String areaCode, String nickname, String password,
                             String deviceId, String version, String channelId){
        ApiManager.getInstance().captchalogin(phoneNum,code,areaCode,nickname,password,deviceId,version,channelId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CaptchaLoginBean>() {
            @Override
            public void onCompleted() {
                captchaLoginInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                captchaLoginInterface.onError(e.toString());
            }

            @Override
            public void onNext(CaptchaLoginBean bean) {
                if (bean.isSuccess()) {
                    captchaLoginInterface.onNext(bean);
                } else {
                    captchaLoginInterface.onError(bean.getMsg());
                }
            }
        });
    }

    /**
     * Unlike most methods here, onNext forwards every BaseBean without checking isSuccess, so a
     * failure reported by the server arrives as onNext and the presenter must inspect the bean
     * itself.
     */
    public void logout(String token){
        ApiManager.getInstance().logout(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                logoutInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                logoutInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean bean) {
                logoutInterface.onNext(bean);
            }
        });
    }

    /**
     * As with logout, every reply, successful or not, goes to feedBackInterface.onNext; only
     * transport failures reach onError.
     */
    public void feedback(String feed, String feedback_type){
        ApiManager.getInstance().feedback(feed,feedback_type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                feedBackInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                feedBackInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean bean) {
                feedBackInterface.onNext(bean);
            }
        });
    }




}
