/*
 * Fetches server lists, picture lists and a version check from the backend with RxJava 1. Each
 * public method starts one request and passes the result to the callback given for it in the
 * constructor. Every request subscribes on the IO scheduler and delivers on the Android main
 * thread, so callbacks can update views directly. For bean responses, a network or parse failure
 * and a bean whose isSuccess() is false both end in the callback's onError: the first carries the
 * exception text and the second the bean's status, so only successful beans reach onNext. The
 * Subscription returned by each subscribe call is not kept, so this class offers no way to cancel
 * a request once started.
 */
package com.ralnoren.khb.model;

import com.ralnoren.khb.api.ApiManager;
import com.ralnoren.khb.bean.common.PictureList;
import com.ralnoren.khb.bean.common.ServerListBean;
import com.ralnoren.khb.presenter.CommonInterfaceList;
import com.ralnoren.khb.presenter.CommonPresenter;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonModel {

    /**
     * One callback per request type, each set once by the constructor. Any of them may be null;
     * that request then still runs, but its result is dropped and only the stack trace of a
     * failure is printed.
     */
    private CommonPresenter.GetServerListInterface mGetServerListInterface;
    private CommonInterfaceList.GetConfPictureListInterface getConfPictureListInterface;
    private CommonInterfaceList.GetFindViewListInterface getFindViewListInterface;
    private CommonInterfaceList.GetFindPictureListInterface getFindPictureListInterface;
    private CommonPresenter.GetSeedingServerListInterface getSeedingServerListInterface;
    private CommonPresenter.GetVideoServeristInterface getVideoServeristInterface;
    private CommonInterfaceList.IGetCheckVersion iGetCheckVersion;

    /**
     * Callbacks arrive in field order. A presenter that needs only some requests can pass null for
     * the rest, because every use below checks for null first.
     */
    public CommonModel(CommonPresenter.GetServerListInterface getServerListInterface,
                       CommonInterfaceList.GetConfPictureListInterface getConfPictureListInterface,
                       CommonInterfaceList.GetFindViewListInterface getFindViewListInterface,
                       CommonInterfaceList.GetFindPictureListInterface getFindPictureListInterface,
                       CommonPresenter.GetSeedingServerListInterface getSeedingServerListInterface,
                       CommonPresenter.GetVideoServeristInterface getVideoServeristInterface,
                       CommonInterfaceList.IGetCheckVersion iGetCheckVersion

    ) {
        this.mGetServerListInterface = getServerListInterface;
        this.getConfPictureListInterface = getConfPictureListInterface;
        this.getFindViewListInterface = getFindViewListInterface;
        this.getFindPictureListInterface = getFindPictureListInterface;
        this.getSeedingServerListInterface = getSeedingServerListInterface;
        this.getVideoServeristInterface = getVideoServeristInterface;
        this.iGetCheckVersion = iGetCheckVersion;
    }

    /**
     * The token goes straight to ApiManager's server-list call. subscribeOn moves the request onto
     * an IO thread and observeOn brings the callbacks back to the main thread; without them, both
     * the request and the callback would run on the calling thread.
     */
    public void getServerList(String authToken) {
        ApiManager.getInstance().getServerList(authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServerListBean>() {
                    // Completion is not forwarded, so the callback learns of an outcome only
                    // through onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.toString() gives the exception's class name, then a colon and its
                        // message when there is one. The callback therefore gets text suited to
                        // showing or logging, not a code to branch on.
                        if (mGetServerListInterface != null)
                            mGetServerListInterface.onError(e.toString());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ServerListBean regUserBean) {
                        // A response that parsed but reports failure is turned into onError with
                        // its status string. The callback therefore handles transport and server
                        // failures in one place and never sees an unsuccessful bean in onNext.
                        if (mGetServerListInterface != null) {
                            if (regUserBean.isSuccess()) {
                                mGetServerListInterface.onNext(regUserBean);
                            } else {
                                mGetServerListInterface.onError(regUserBean.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as getServerList against the seeding endpoint. It reports to its own callback, so
     * both lists can load at the same time without their results mixing.
     */
    public void getSeedingServerList(String authToken) {
        ApiManager.getInstance().getSeedingServerList(authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServerListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getSeedingServerListInterface != null)
                            getSeedingServerListInterface.onError(e.toString());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ServerListBean regUserBean) {
                        if (getSeedingServerListInterface != null) {
                            if (regUserBean.isSuccess()) {
                                getSeedingServerListInterface.onNext(regUserBean);
                            } else {
                                getSeedingServerListInterface.onError(regUserBean.getStatus());
                            }
                        }
                    }
                });
    }


    /**
     * Unlike the other server lists, this one sends no token.
     */
    public void getVideoServerList() {
        ApiManager.getInstance().getVideoServerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServerListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getLocalizedMessage() is used here instead of toString(); it returns
                        // null when the exception was built without a message, so the callback can
                        // receive null.
                        if (getVideoServeristInterface != null)
                            getVideoServeristInterface.onError(e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ServerListBean serverListBean) {
                        if (getVideoServeristInterface != null) {
                            if (serverListBean.isSuccess()) {
                                getVideoServeristInterface.onNext(serverListBean);
                            } else {
                                getVideoServeristInterface.onError(serverListBean.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Reaches the endpoint through ApiManager.getApiService() rather than getInstance(). The three
     * picture-list methods share the PictureList bean and the same success/status split, and
     * differ only in endpoint and callback.
     */
    public void getConfPictureList(String authToken) {
        ApiManager.getApiService().getConfPictureList(authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PictureList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getConfPictureListInterface != null)
                            getConfPictureListInterface.onError(e.toString());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PictureList pictureList) {
                        if (getConfPictureListInterface != null) {
                            if (pictureList.isSuccess()) {
                                getConfPictureListInterface.onNext(pictureList);
                            } else {
                                getConfPictureListInterface.onError(pictureList.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Same pattern as getConfPictureList, with its own endpoint and callback.
     */
    public void getFindViewList(String authToken) {
        ApiManager.getApiService().getFindViewList(authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PictureList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getFindViewListInterface != null)
                            getFindViewListInterface.onError(e.toString());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PictureList pictureList) {
                        if (getFindViewListInterface != null) {
                            if (pictureList.isSuccess()) {
                                getFindViewListInterface.onNext(pictureList);
                            } else {
                                getFindViewListInterface.onError(pictureList.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Same pattern as getConfPictureList, with its own endpoint and callback.
     */
    public void getFindPictureList(String authToken) {
        ApiManager.getApiService().getFindPictureList(authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PictureList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getFindPictureListInterface != null)
                            getFindPictureListInterface.onError(e.toString());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PictureList pictureList) {
                        if (getFindPictureListInterface != null) {
                            if (pictureList.isSuccess()) {
                                getFindPictureListInterface.onNext(pictureList);
                            } else {
                                getFindPictureListInterface.onError(pictureList.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Sends the version code and hands back the raw OkHttp ResponseBody without any success check.
     * Parsing the body and deciding what it means is left to the callback, which, as the reader,
     * is also the one expected to close the body.
     */
    public void getCheckVersion(String versionCode) {
        ApiManager.getApiService().getCheckVersion(versionCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can be null for exceptions built without a message.
                        if (iGetCheckVersion != null)
                            iGetCheckVersion.onError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body is passed on unread; it can be consumed only once, so a single
                        // reader must take it.
                        if (iGetCheckVersion != null)
                            iGetCheckVersion.onNext(responseBody);
                    }
                });
    }
}
