/*
 * ApiManager keeps one shared Retrofit-generated ApiService and exposes it through a lazily
 * created singleton. Building the instance calls initApi. initApi builds an OkHttp client with
 * request logging and a 5-second connect timeout, then a Retrofit instance that reads
 * CommonData.mainUrl, converts JSON with Gson and returns RxJava Observables. Each public method
 * hands its arguments to the matching ApiService method and returns that Observable, so the caller
 * has to subscribe before anything is sent. register, editConfInfo, createConfInfo and
 * getDepartmentList also add fixed or derived arguments before forwarding.
 */
package com.ralnoren.khb.api;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.bean.common.CidBean;
import com.ralnoren.khb.bean.common.CloudVersionBean;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.bean.common.ConfListBean;
import com.ralnoren.khb.bean.common.DefaultConfConfigBean;
import com.ralnoren.khb.bean.common.ImageBean;
import com.ralnoren.khb.bean.common.LoginDataBean;
import com.ralnoren.khb.bean.common.ServerListBean;
import com.ralnoren.khb.bean.common.TokenBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.bean.contact.DepartmentCreateBean;
import com.ralnoren.khb.bean.contact.ItemListBean;
import com.ralnoren.khb.bean.contact.ListUserBean;
import com.ralnoren.khb.bean.contact.TitleListBean;
import com.ralnoren.khb.bean.group.ConfGroupListBean;
import com.ralnoren.khb.bean.group.ConfGroupListUserBean;
import com.ralnoren.khb.utils.LogUtils;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class ApiManager {

    /**
     * Static and shared by every caller and by getApiService. It stays null until initApi has run
     * and is replaced each time initApi runs again.
     */
    private static ApiService apiService;
    private static ApiManager apiManager;

    /**
     * Private, so instances come only from getInstance. Creating the instance always rebuilds
     * apiService.
     */
    private ApiManager() {
        initApi();
    }

    /**
     * The instance is built on the first call only. Later calls return the same object without
     * calling initApi again, so a later change to CommonData.mainUrl has no effect until initApi
     * is called directly.
     */
    public static ApiManager getInstance() {
        if (apiManager == null) {
            apiManager = new ApiManager();
        }
        return apiManager;
    }

    /**
     * Returns null if neither getInstance nor initApi has run yet. Callers that skip getInstance
     * must call initApi first.
     */
    public static ApiService getApiService() {
        return apiService;
    }

    /**
     * Public and static, so it can be called without the singleton to rebuild the client. The base
     * URL is read only here, when Retrofit is built, so a new mainUrl applies only after another
     * call.
     */
    public static void initApi() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only when Android's Log.isLoggable reports
        // DEBUG for the tag "ApiManager". Otherwise the interceptor logs nothing.
        loggingInterceptor.setLevel(Log.isLoggable("ApiManager", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        // Only the connect timeout is set (5000 ms). Read and write timeouts keep OkHttp's
        // defaults. Failed connections are retried by OkHttp itself before the Observable reports
        // an error.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor).retryOnConnectionFailure(true)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
        // Retrofit.Builder rejects a base URL with a path that does not end in "/".
        // RxJavaCallAdapterFactory lets ApiService methods return rx.Observable, and Gson maps the
        // response bodies onto the bean classes.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CommonData.mainUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        LogUtils.e("mainUrl : " + CommonData.mainUrl);
        // retrofit.create returns a proxy in which each ApiService method, as described by its
        // annotations, becomes an HTTP call when its Observable is subscribed.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Like most methods below, this is a plain pass-through. The returned Observable is cold, so
     * no request is made until it is subscribed, and each new subscription sends the request
     * again.
     */
    public Observable<TokenBean> availableMobile(String phoneNum) {
        return apiService.availableMobile(phoneNum);
    }

    public Observable<BaseBean> sendValidate(String phoneNum) {
        return apiService.sendValidate(phoneNum);
    }

    public Observable<TokenBean> confirmMobile(String phoneNum, String validateCode) {
        return apiService.confirmMobile(phoneNum, validateCode);
    }

    /**
     * The caller cannot set the last ApiService.register argument: it is always the constant 2,
     * appended after name.
     */
    public Observable<BaseBean> register(int login_type, String telNum, String password, String token, String name) {
        return apiService.register(login_type, telNum, password, token, name, 2);
    }

    public Observable<LoginDataBean> login(int login_type, String telNum, String password, String deviceNum) {
        return apiService.login(login_type, telNum, password, deviceNum);
    }

    /**
     * Same arguments as login, with a code in place of the password. It returns a TokenBean rather
     * than the LoginDataBean that login returns.
     */
    public Observable<TokenBean> loginByValidation(int login_type, String telNum, String authCode, String deviceNum) {
        return apiService.loginByValidation(login_type, telNum, authCode, deviceNum);
    }

    public Observable<BaseBean> logout(String session) {
        return apiService.logout(session);
    }

    public Observable<CloudVersionBean> cloudVersion() {
        return apiService.cloudVersion();
    }

    public Observable<BaseBean> recoverPassword(int login_type, String telNum, String password, String authcode, String token) {
        return apiService.recoverPassword(login_type, telNum, password, authcode, token);
    }

    public Observable<BaseBean> setPassword(String session, String oldPasswd, String newPasswd) {
        return apiService.setPassword(session, oldPasswd, newPasswd);
    }

    public Observable<BaseBean> setUserInfo(String session, String login_email, String sign, String name, String telNum, String company, String position) {
        return apiService.setUserInfo(session, login_email, sign, name, telNum, company, position);
    }

    public Observable<UserInfoBean> getUserInfo(String session) {
        return apiService.getUserInfo(session);
    }

    /**
     * The multipart part is forwarded unchanged next to the part string. Building the
     * MultipartBody.Part is up to the caller.
     */
    public Observable<ImageBean> upLoadImgs(String part, MultipartBody.Part partBody) {
        return apiService.upLoadImgs(part, partBody);
    }

    public Observable<ConfBean> getConfInfo(String session, String id) {
        return apiService.getConfInfo(session, id);
    }

    /**
     * page, pageSize and type are passed unchecked, so their ranges and paging rules come from the
     * server.
     */
    public Observable<ConfListBean> getConfList(String session, String key_word, int page, int pageSize, int type) {
        return apiService.getConfList(session, key_word, page, pageSize, type);
    }

    public Observable<BaseBean> deleteConf(String session, String confId) {
        return apiService.deleteConf(session, confId);
    }

    public Observable<BaseBean> editConfInfo(String token, String role_id, String did, String begin_date, String end_date, String cid, String subject, String conf_mute_on_entry, String auto_record, String remode_control_disabled, String content, String location, String videoQuality, String serverId, String vnpId, String isHost, String password, int confType, String description) {
        // 1 when cid is empty, otherwise 0
        boolean isClasses = "".equals(cid);
        // "".equals(cid) is false for a null cid, so null sends 0 like any non-empty value. For
        // example, cid "" gives 1, while cid "42" or null gives 0.
        int isClassQuizMode = 0;
        if (isClasses) {
            isClassQuizMode = 1;
        }
        // The derived flag goes in after confType and before description, which is not the order
        // of this method's own parameters.
        return apiService.editConfInfo(token, role_id, did, begin_date, end_date, cid, subject, conf_mute_on_entry, auto_record, remode_control_disabled, content, location, videoQuality, serverId, vnpId, isHost, password, confType, isClassQuizMode,description);
    }

    public Observable<CidBean> createConfInfo(String token, String did, String begin_date, String end_date, String confName, String password, String conf_mute_on_entry, String auto_record, String remode_control_disabled, String content, String location, String videoQuality, String serverId, String confThree, String vnpId, String isHost, int confType, String description) {
        // 1 when confName is empty, otherwise 0
        boolean isClasses = "".equals(confName);
        // As in editConfInfo, "".equals(confName) means a null confName sends 0, and only an
        // exactly empty name sends 1.
        int isClassQuizMode = 0;
        if (isClasses) {
            isClassQuizMode = 1;
        }
           // role_id is always 10 here, whereas editConfInfo takes role_id from its caller as a
           // String.
           int role_id = 10;
        // role_id and isClassQuizMode go in between confType and description, so the argument
        // order differs from this method's parameter list.
        return apiService.createConfInfo(token, did, begin_date, end_date, confName, password, conf_mute_on_entry, auto_record, remode_control_disabled, content, location, videoQuality, serverId, confThree, vnpId, isHost, confType, role_id, isClassQuizMode,description);
    }

    public Observable<BaseBean> editDefaultConfConfig(String token, String login_quality, String login_content, String login_video_disabled, String login_wachat_enabled, String password) {
        return apiService.editDefaultConfConfig(token, login_quality, login_content, login_video_disabled, login_wachat_enabled, password);
    }

    public Observable<DefaultConfConfigBean> getDefaultConfConfig(String token) {
        return apiService.getDefaultConfConfig(token);
    }

    /**
     * 添加联系人
     * @param token
     * @param contactId
     * @param contractorIds
     * @return
     */
    public Observable<BaseBean> addContact(String token, String contactId, String contractorIds, String name, String conf_id) {
        // contractorIds is a single String forwarded as given. Joining several ids into it is up
        // to the caller.
        return apiService.addContact(token, contactId, contractorIds, name, conf_id);
    }

    /**
     * 删除联系人
     * @param token
     * @param contactId : 群ID
     * @param contractorIds :联系人ID
     * @return
     */
    public Observable<BaseBean> deleteContact(String token, String contactId,  String contractorIds, String conf_id, String conf_token) {
        // Unlike addContact, this also passes conf_token along with conf_id.
        return apiService.deleteContact(token, contactId, contractorIds, conf_id, conf_token);
    }

    /**
     * 获取个人联系人列表
     *
     * @param token
     * @param page
     * @param pageSize
     * @return
     */
    public Observable<ListUserBean> getContactList(String token, int page, int pageSize) {
        return apiService.getContactList(token, page, pageSize);
    }

    /**
     * 获取联系人群组列表
     * @param token
     * @param page
     * @param pageSize
     * @return
     */
    public Observable<ConfGroupListBean> getConfGroupList(String token, int page, int pageSize) {
        return apiService.getConfGroupList(token, page, pageSize);
    }

    /**
     * Takes the same paging arguments as getConfGroupList but calls a separate endpoint for
     * unjoined groups.
     */
    public Observable<ConfGroupListBean> getConfGroupListUnjoined(String token, int page, int pageSize) {
        return apiService.getConfGroupListUnjoined(token, page, pageSize);
    }

    public Observable<ConfGroupListBean> getConfGroupListJoined(String token, int page, int pageSize, int type) {
        // Only the joined-group query takes the extra type argument.
        return apiService.getConfGroupListJoined(token, page, pageSize, type);
    }

    public Observable<ConfGroupListUserBean> getConfGroupUserList(String token, long confGroupId) {
        // The group id is a long here and in the quit, join, remove, append, delete and edit calls
        // below. The concern methods take contactId as a String.
        return apiService.getConfGroupUserList(token, confGroupId);
    }

    /**
     * 退出联系人群组
     * @param token
     * @param contactId
     * @param userId
     * @return
     */
    public Observable<BaseBean> quitConfgroup(String token, long contactId, String userId) {
        return apiService.quitConfgroup(token, contactId, userId);
    }

    /**
     * 加群
     * @param token
     * @param contactId
     * @return
     */
    public Observable<BaseBean> joinConfgroup(String token, long contactId) {
        return apiService.joinConfgroup(token, contactId);
    }

    /**
     * 踢出联系人群组
     * @param token
     * @param contactId
     * @param userId
     * @return
     */
    public Observable<BaseBean> removeFromConfgroup(String token, long contactId, String userId) {
        return apiService.removeFromConfgroup(token, contactId, userId);
    }

    /**
     * 加入联系人群组
     * @param token
     * @param contactId
     * @param userId
     * @return
     */
    public Observable<BaseBean> appendFromConfgroup(String token, long contactId, String userId) {
        return apiService.appendFromConfgroup(token, contactId, userId);
    }
    /**
     * 解散群组
     * @param token
     * @param contactId : 群ID
     * @return
     */
    public Observable<BaseBean> deleteConfgroup(String token, long contactId) {
        return apiService.deleteConfgroup(token, contactId);
    }

    /**
     * 创建联系人群组
     * @param token
     * @param contactName
     * @return
     */
    public Observable<BaseBean> createConfgroup(String token, String contactName,String invited_user_ids,String type) {
        // type is a String and invited_user_ids is a single String, both forwarded unchanged.
        return apiService.createConfgroup(token, contactName, invited_user_ids,type);
    }

    /**
     * 编辑联系人群组
     * @param token
     * @param contactId
     * @param name
     * @return
     */
    public Observable<BaseBean> editConfgroup(String token, long contactId, String name) {
        return apiService.editConfgroup(token, contactId, name);
    }

    /**
     * 获取企业全部联系人
     * @param token
     * @return
     */
    public Observable<ListUserBean> getDepartmentAllUser(String token) {
        return apiService.getDepartmentAllUser(token);
    }
    /**
     * 创建部门
     *
     * @param token
     * @param departmentName
     * @return
     */
    public Observable<DepartmentCreateBean> createDepartment(String token, String departmentName) {
        return apiService.createDepartment(token, departmentName);
    }
    /**
     * 获取部门联系人层级列表
     *
     * @param token
     * @return
     */
    public Observable<TitleListBean> getDepartmentList(String token, int page, int pageSize) {
        // page and pageSize come from the caller. The fourth ApiService argument is always 1.
        return apiService.getDepartmentList(token, page,pageSize,1);
    }


    /**
     * 获取个人部门联系人层级列表
     *
     * @param token
     * @return
     */
    public Observable<ListUserBean> getPrivateAndDepartmentList(String token) {
        return apiService.getPrivateAndDepartmentList(token);
    }

    /**
     * 添加用户为企业内部重点关注联系人
     *
     * @param token
     */
    public Observable<BaseBean> addContractorConcern(String token, int status, String unionId) {
        // status and unionId are forwarded unchanged. removeContractorConcern has the same
        // signature and differs only in the endpoint it calls.
        return apiService.addContractorConcern(token, status, unionId);
    }
    /**
     * 移除用户重点关注联系人
     *
     * @param token
     */
    public Observable<BaseBean> removeContractorConcern(String token, int status, String unionId) {
        return apiService.removeContractorConcern(token, status, unionId);
    }

    /**
     * 获取重点关注联系人列表接口
     *
     * @param token
     */
    public Observable<ItemListBean> getContractorConcernList(String token, int page, int pageSize) {
        return apiService.getContractorConcernList(token, page, pageSize);
    }


    /**
     * 添加联系人群组为企业内部重点关注联系人群组
     * @param token
     * @param contactId
     * @return
     */
    public Observable<BaseBean> addGroupConcern(String token, String contactId) {
        // contactId is a String here, unlike the long group ids used by the group membership
        // methods.
        return apiService.addGroupConcern(token,  contactId);
    }
    /**
     * 移除重点关注联系人群组
     *
     * @param token
     */
    public Observable<BaseBean> removeGroupConcern(String token, String contactId) {
        return apiService.removeGroupConcern(token,  contactId);
    }

    /**
     * 获取重点关注联系人群组列表接口
     *
     * @param token
     */
    public Observable<ItemListBean> getGroupConcernList(String token, int page, int pageSize) {
        return apiService.getGroupConcernList(token, page, pageSize);
    }

    public Observable<ServerListBean> getServerList(String token) {
        return apiService.getServerList(token);
    }

    public Observable<ServerListBean> getSeedingServerList(String token) {
        // Delegates to ApiService.getSeddingServerList, so the two names differ and both must
        // change together.
        return apiService.getSeddingServerList(token);
    }

    /**
     * The only server-list call without a token argument.
     */
    public Observable<ServerListBean> getVideoServerList() {
        return apiService.getVideoServerList();
    }
}
