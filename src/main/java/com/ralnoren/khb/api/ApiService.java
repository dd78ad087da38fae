/*
 * Declares the HTTP endpoints the app calls on its backend: sign-in and registration, contacts and
 * favourites, conferences, enterprise groups, departments, live streams, carousel images, server
 * address lists, plan orders and payment. Retrofit turns each annotated method into a request.
 * Each method returns an RxJava 1 Observable that parses the response into a bean, so the request
 * runs only when something subscribes. The interface keeps no state. Calls that send a User-Token
 * header receive the token as an argument, so callers must hold it themselves and pass it on every
 * such call.
 */
package com.ralnoren.khb.api;

import com.ralnoren.khb.base.BaseBean;
import com.ralnoren.khb.bean.common.CidBean;
import com.ralnoren.khb.bean.common.CloudVersionBean;
import com.ralnoren.khb.bean.common.ConfBean;
import com.ralnoren.khb.bean.common.ConfListBean;
import com.ralnoren.khb.bean.common.DefaultConfConfigBean;
import com.ralnoren.khb.bean.common.ImageBean;
import com.ralnoren.khb.bean.common.ListBean;
import com.ralnoren.khb.bean.common.LoginDataBean;
import com.ralnoren.khb.bean.common.PictureList;
import com.ralnoren.khb.bean.common.ServerListBean;
import com.ralnoren.khb.bean.common.TokenBean;
import com.ralnoren.khb.bean.common.UserInfoBean;
import com.ralnoren.khb.bean.contact.DepartmentCreateBean;
import com.ralnoren.khb.bean.contact.H323DeviceBean;
import com.ralnoren.khb.bean.contact.ItemListBean;
import com.ralnoren.khb.bean.contact.ListUserBean;
import com.ralnoren.khb.bean.contact.LocalContactListBean;
import com.ralnoren.khb.bean.contact.TitleListBean;
import com.ralnoren.khb.bean.group.ConfGroupListBean;
import com.ralnoren.khb.bean.group.ConfGroupListUserBean;
import com.ralnoren.khb.bean.live.LiveDetailsBean;
import com.ralnoren.khb.bean.live.LiveListBean;
import com.ralnoren.khb.bean.pay.BasePlanListDetail;
import com.ralnoren.khb.bean.pay.PlanOrderDetail;
import com.ralnoren.khb.bean.pay.PrePayInfo;
import com.ralnoren.khb.bean.pay.VipPayBackInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

public interface ApiService {
    //用户 登录
    @FormUrlEncoded
    @POST("/api/account/login2/static/")
    Observable<LoginDataBean> login(@Field("kind") int kind, @Field("email") String email, @Field("mobile") String mobile,
                                    @Field("password") String password);

    //用户 登录
    @FormUrlEncoded
    @POST("/api/account/login2/static/")
    Observable<TokenBean> loginByValidation(@Field("kind") int kind, @Field("email") String email, @Field("mobile") String mobile,
                                            @Field("password") String password);

    //用户 手机号是否可用
    @FormUrlEncoded
    @POST("/api/account/available/mobile/")
    Observable<TokenBean> availableMobile(@Field("mobile") String mobile);

    //用户 确认手机号
    @FormUrlEncoded
    @POST("/api/account/confirm/mobile/")
    Observable<TokenBean> confirmMobile(@Field("mobile") String mobile, @Field("validation") String validation);

    //用户 注册
    @FormUrlEncoded
    @POST("/api/account/register/")
    Observable<BaseBean> register(@Field("kind") int kind, @Field("email") String email, @Field("mobile") String mobile,
                                  @Field("password") String password,
                                  @Field("validation") String validation, @Field("source") int source);

    //用户 发送验证码
    @FormUrlEncoded
    @POST("/api/account/validate/mobile/")
    Observable<BaseBean> sendValidate(@Field("mobile") String mobile);

    //用户 找回密码
    @FormUrlEncoded
    @POST("/api/account/recover/")
    Observable<BaseBean> recoverPassword(@Field("kind") int kind, @Field("email") String email,
                                         @Field("mobile") String mobile, @Field("password") String password,
                                         @Field("validation") String validation);

    //用户 绑定邮箱
    @FormUrlEncoded
    @POST("/api/account/security/email/")
    Observable<BaseBean> setEmail(@Header("User-Token") String token, @Field("email") String email);

    //用户 设置密码
    @FormUrlEncoded
    @POST("/api/account/security/password/")
    Observable<BaseBean> setPassword(@Header("User-Token") String token, @Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    //本人 获取用户信息
    @GET("/api/account/self/")
    Observable<UserInfoBean> getUserInfo(@Header("User-Token") String token);


    //通讯录列表
    @GET("/api/contractor/list/")
    Observable<ListUserBean> getContactList(@Header("User-Token") String token, @Query("start") int start,
                                            @Query("limit") int limit);

    //本地通讯录
    @GET("api/addressbook/list/")
    Observable<LocalContactListBean> getLocalContact(@Header("User-Token") String token);

    //更新本地通讯录
    @FormUrlEncoded
    @POST("api/addressbook/update/")
    Observable<BaseBean> updateLocalContact(@Header("User-Token") String token, @Field("arr") String contacts);

    //个人账号和部门，部门列表，带用户
    @GET("/api/contractor/all/")
    Observable<ListUserBean> getPrivateAndDepartmentList(@Header("User-Token") String token);

    //收藏员工
    @GET("/api/contractor/concern/list/")
    Observable<ItemListBean> getContractorConcernList(@Header("User-Token") String token, @Query("start") int start,
                                                      @Query("limit") int limit);

    //删除收藏
    @FormUrlEncoded
    @POST("/api/contractor/concern/remove/")
    Observable<BaseBean> removeContractorConcern(@Header("User-Token") String token, @Field("kind") int kind, @Field("mobile") String mobile);

    //添加收藏
    @FormUrlEncoded
    @POST("/api/contractor/concern/add/")
    Observable<BaseBean> addContractorConcern(@Header("User-Token") String token, @Field("kind") int kind, @Field("mobile") String mobile);

    //收藏企业
    @GET("/api/group/concern/list/")
    Observable<ItemListBean> getGroupConcernList(@Header("User-Token") String token, @Query("start") int start,
                                                 @Query("limit") int limit);

    //删除收藏企业
    @POST("/api/group/{gid}/concern/remove/")
    Observable<BaseBean> removeGroupConcern(@Header("User-Token") String token, @Path("gid") String gid);

    //添加收藏企业
    @POST("/api/group/{gid}/concern/add/")
    Observable<BaseBean> addGroupConcern(@Header("User-Token") String token, @Path("gid") String gid);

    //用户 更新用户信息
    @FormUrlEncoded
    @POST("/api/account/update/")
    Observable<BaseBean> setUserInfo(@Header("User-Token") String token, @Field("nickname") String nickname, @Field("qq") String qq,
                                     @Field("address") String address,
                                     @Field("website") String website, @Field("position") String position, @Field("conf_members") String confMembers);

    /**
     * Form-encoded POST to the contractor add path. Unlike the concern calls, kind arrives here as
     * a String, but both reach the body as the same text, so passing "1" here sends what passing 1
     * to addContractorConcern sends. Any of mobile, email or uid left null is dropped from the
     * body rather than sent blank, so a caller can send only the fields it has. An empty string is
     * still sent, as a field with no value.
     */
    @FormUrlEncoded
    @POST("/api/contractor/add/")
    Observable<BaseBean> addContact(@Header("User-Token") String token, @Field("kind") String kind,
                                    @Field("mobile") String mobile,
                                    @Field("email") String email, @Field("uid") String uid);

    /**
     * Takes the same token, kind, mobile, email and uid arguments in the same order as addContact
     * and differs only in its path, so the same values can be handed to either call. The same null
     * rule applies: a null field is left out of the form body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("/api/contractor/delete/")
    Observable<BaseBean> deleteContact(@Header("User-Token") String token, @Field("kind") String kind,
                                       @Field("mobile") String mobile,
                                       @Field("email") String email, @Field("uid") String uid);

    //获取会议列表
    @GET("/api/conf/{local}/")
    Observable<ConfListBean> getConfList(@Header("User-Token") String token, @Path("local") String local,
                                         @Query("start") int start,
                                         @Query("limit") int limit, @Query("status") int status);

    // 创建会议
    @FormUrlEncoded
    @POST("/api/conf/create/")
    Observable<CidBean> createConfInfo(@Header("User-Token") String token, @Field("name") String name, @Field("start_time") String startTime,
                                       @Field("stop_time") String stopTime, @Field("normal_password") String normalPassword,
                                       @Field("main_password") String mainPassword,
                                       @Field("host_video") String hostVideo,
                                       @Field("member_video") String memberVideo,
                                       @Field("before_host") String beforeHost,
                                       @Field("user_only") String userOnly,
                                       @Field("public_conf") String publicConf,
                                       @Field("live_conf") String liveConf,
                                       @Field("banner_content") String bannerContent,
                                       @Field("banner_color") String bannerColor,
                                       @Field("banner_size") String bannerSize,
                                       @Field("banner_background") String bannerBackground,
                                       @Field("repeat") int repeat, @Field("max_member") int maxMember, @Field("clear_password") int clearPassword, @Field("detail") String detail);

    //编辑会议
    @FormUrlEncoded
    @POST("/api/conf/{cid}/edit/")
    Observable<BaseBean> editConfInfo(@Header("User-Token") String token, @Path("cid") String cid, @Field("name") String name, @Field("start_time") String startTime,
                                      @Field("stop_time") String stopTime, @Field("normal_password") String normalPassword,
                                      @Field("main_password") String mainPassword,
                                      @Field("host_video") String hostVideo,
                                      @Field("member_video") String memberVideo,
                                      @Field("before_host") String beforeHost,
                                      @Field("user_only") String userOnly,
                                      @Field("public_conf") String publicConf,
                                      @Field("live_conf") String liveConf,
                                      @Field("banner_content") String bannerContent,
                                      @Field("banner_color") String bannerColor,
                                      @Field("banner_size") String bannerSize,
                                      @Field("banner_background") String bannerBackground,
                                      @Field("repeat") int repeat, @Field("clear_password") int clearPassword, @Field("detail") String detail);

    // 删除会议
    @DELETE("/api/conf/{cid}/delete/")
    Observable<BaseBean> deleteConf(@Header("User-Token") String token, @Path("cid") String cid);

    //个人会议室信息
    @GET("api/account/conf/info/")
    Observable<ConfBean> getSelfConfInfo(@Header("User-Token") String token);

    //编辑个人会议室
    @FormUrlEncoded
    @POST("api/account/conf/edit/")
    Observable<ConfBean> editSelfConfInfo(@Header("User-Token") String token, @Field("name") String name,
                                          @Field("normal_password") String normalPassword, @Field("main_password") String mainPassword, @Field("host_video") String hostVideo, @Field("member_video") String memberVideo, @Field("before_host") String beforeHost, @Field("user_only") String userOnly, @Field("public_conf") String publicConf,
                                          @Field("live_conf") String liveConf, @Field("clear_password") int clearPassword);

    //会议详情
    @GET("/api/conf/{cid}/detail/")
    Observable<ConfBean> getConfInfo(@Header("User-Token") String token, @Path("cid") String cid);

    //获取企业群列表
    @GET("/api/group/list/")
    Observable<ConfGroupListBean> getConfGroupList(@Header("User-Token") String token, @Query("start") int start,
                                                   @Query("limit") int limit);

    //获取加入的企业群列表
    @GET("/api/group/joint/")
    Observable<ConfGroupListBean> getConfGroupListJoined(@Header("User-Token") String token, @Query("start") int start,
                                                         @Query("limit") int limit, @Query("kind") int kind);

    //获取未加入的企业群列表
    @GET("/api/group/available/")
    Observable<ConfGroupListBean> getConfGroupListUnjoined(@Header("User-Token") String token, @Query("start") int start,
                                                           @Query("limit") int limit);

    //创建企业群
    @FormUrlEncoded
    @POST("/api/group/create/")
    Observable<BaseBean> createConfgroup(@Header("User-Token") String token, @Field("name") String name,
                                         @Field("kind") String kind,
                                         @Field("members") String members);

    /**
     * The group id is a long in this call and the group member calls that follow, whereas
     * removeGroupConcern and addGroupConcern take it as a String. Retrofit writes either into the
     * path as text, so a gid of 42 yields /api/group/42/member/list/. Because this gid is a
     * primitive, it can never be null, so the null-path failure cannot arise for these long-typed
     * calls.
     */
    @GET("/api/group/{gid}/member/list/")
    Observable<ConfGroupListUserBean> getConfGroupUserList(@Header("User-Token") String token, @Path("gid") long gid);

    /**
     * DELETE carrying only the token header and the gid path segment, with no request body and no
     * form fields. The response is read as a BaseBean like the other acknowledgement-style calls,
     * so the caller learns the outcome only from that bean when the Observable emits.
     */
    @DELETE("/api/group/{gid}/delete/")
    Observable<BaseBean> deleteConfgroup(@Header("User-Token") String token, @Path("gid") long gid);

    @POST("/api/group/{gid}/member/join/")
    Observable<BaseBean> joinConfgroup(@Header("User-Token") String token, @Path("gid") long gid);

    /**
     * adds is a single form field, so whatever set of members is being added has to be packed into
     * one string by the caller before this call. Form encoding then percent-encodes characters
     * such as commas inside the body; a comma, for example, becomes %2C. A null adds leaves the
     * field out entirely.
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/member/append/")
    Observable<BaseBean> appendFromConfgroup(@Header("User-Token") String token, @Path("gid") long gid,
                                             @Field("adds") String adds);

    /**
     * Sends the gid in the path together with a uid form field, so besides the token the request
     * names a member by uid. A null uid drops the field, leaving a form body with no fields.
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/member/quit/")
    Observable<BaseBean> quitConfgroup(@Header("User-Token") String token, @Path("gid") long gid,
                                       @Field("uid") String uid);

    /**
     * Mirrors appendFromConfgroup: the members to remove travel in one dels string that the caller
     * must build, with the same gid handling. An addition and a removal for one group therefore
     * differ only in the path suffix and in the field name, adds versus dels.
     */
    @FormUrlEncoded
    @POST("/api/group/{gid}/member/remove/")
    Observable<BaseBean> removeFromConfgroup(@Header("User-Token") String token, @Path("gid") long gid,
                                             @Field("dels") String dels);

    //编辑企业群
    @FormUrlEncoded
    @POST("/api/group/{gid}/edit/")
    Observable<BaseBean> editConfgroup(@Header("User-Token") String token, @Path("gid") long gid,
                                       @Field("name") String name);

    //获取部门列表
    @GET("/api/department/list/")
    Observable<TitleListBean> getDepartmentList(@Header("User-Token") String token, @Query("start") int start,
                                                @Query("limit") int limit, @Query("detail") int detail);

    //创建部门
    @FormUrlEncoded
    @POST("/api/department/create/")
    Observable<DepartmentCreateBean> createDepartment(@Header("User-Token") String token, @Field("name") String name);


    //根据部门获取用户列表
    @GET("/api/user/list/")
    Observable<ListUserBean> getDepartmentAllUser(@Header("User-Token") String token);

    //通过手机号添加用户
    @FormUrlEncoded
    @POST("/api/user/create/")
    Observable<BaseBean> addMember(@Header("User-Token") String token, @Field("kind") int kind, @Field("nickname") String nickname,
                                   @Field("mobile") String mobile, @Field("password") String password);

    //上传图片
    @Multipart
    @POST("/api/account/face/edit/")
    Observable<ImageBean> upLoadImgs(@Header("User-Token") String token, @Part MultipartBody.Part file);

    //会议室设置之默认会议室设置
    @GET("/api/account/conf/option/get/")
    Observable<DefaultConfConfigBean> getDefaultConfConfig(@Header("User-Token") String token);

    /**
     * The path has no leading slash, so it is resolved relative to the base URL rather than from
     * the host root. This form POST carries a single type field sent as text, and the reply is
     * parsed into a PlanOrderDetail. A null type leaves the form body with no field at all.
     */
    @FormUrlEncoded
    @POST("api/planning/confirmOrder/detail/")
    Observable<PlanOrderDetail> getPlanningOrderDetail(@Header("User-Token") String token, @Field("type") String type);

    /**
     * Also resolved relative to the base URL. This GET sends nothing but the token header, so the
     * BasePlanListDetail it returns can vary only with the server side and with the token
     * supplied.
     */
    @GET("api/planning/list/detail/")
    Observable<BasePlanListDetail> getPlanningListDetail(@Header("User-Token") String token);

    //会议室设置之保存默认会议室设置
    @FormUrlEncoded
    @POST("/api/account/conf/option/edit/")
    Observable<BaseBean> editDefaultConfConfig(@Header("User-Token") String token, @Field("audio_auto_link") String audioAutoLink,
                                               @Field("auto_silence") String autoSilence, @Field("auto_camera_on") String autoCameraOn,
                                               @Field("show_conf_duration") String showConfDuration, @Field("beauty_camera") String beautyCamera);

    /**
     * The update description (update.ini) in the update folder of the server setting's host.
     * Streaming hands the body over unbuffered, which means the subscriber must read and close the
     * ResponseBody or the connection is never released.
     */
    @GET("/update/update.ini")
    @Streaming
    Observable<ResponseBody> getCheckVersion(@Header("User-Token") String TOKEN);

    //修改企业名称
    @FormUrlEncoded
    @POST("/api/account/update/company_name/")
    Observable<BaseBean> updateCompanyName(@Header("User-Token") String TOKEN, @Field("company_name") String companyName);

    //服务器列表
    @GET("/api/address/list/")
    Observable<ServerListBean> getServerList(@Header("User-Token") String token);

    //视频服务器列表
    @GET("/api/address/video/")
    Observable<ServerListBean> getVideoServerList();

    //seeding 服务器列表
    @GET("/api/address/seeding/")
    Observable<ServerListBean> getSeddingServerList(@Header("User-Token") String token);

    //用户登出
    @POST("/api/account/logout2/")
    Observable<BaseBean> logout(@Header("User-Token") String token);

    //云端版本和功能开关
    @GET("/api/cloud/version/")
    Observable<CloudVersionBean> cloudVersion();

    //获取H323设备列表
    @GET("api/device/list/")
    Observable<ListBean<H323DeviceBean>> getH323DeviceList(@Header("User-Token") String token);

    //添加H323设备
    @FormUrlEncoded
    @POST("api/device/add/")
    Observable<BaseBean> addH323Device(@Header("User-Token") String token, @Field("device_name") String deviceName,
                                       @Field("ip") String ip);

    //首页轮播图列表
    @GET("api/carousel/\u9996\u9875/carousel/list/")
    Observable<PictureList> getConfPictureList(@Header("User-Token") String token);

    //发现页轮播图列表
    @GET("api/carousel/discover/carousel/list/")
    Observable<PictureList> getFindPictureList(@Header("User-Token") String token);

    //发现列表图片
    @GET("api/carousel/DiscoverList/carousel/list/")
    Observable<PictureList> getFindViewList(@Header("User-Token") String token);

    //获取直播列表
    @GET("/api/live/{local}/")
    Observable<LiveListBean> getLiveList(@Header("User-Token") String token, @Path("local") String local,
                                         @Query("start") int start,
                                         @Query("limit") int limit, @Query("status") int status);

    //直播详情
    @GET("api/live/{liveId}/detail/")
    Observable<LiveDetailsBean> getLiveDetails(@Header("User-Token") String token, @Path("liveId") String liveId);

    //编辑直播
    @FormUrlEncoded
    @POST("api/live/{liveId}/edit/")
    Observable<LiveDetailsBean> editLive(@Header("User-Token") String token, @Path("liveId") String liveId,
                                         @FieldMap Map<String, String> params);

    //创建直播
    @FormUrlEncoded
    @POST("api/live/create/")
    Observable<BaseBean> createLive(@Header("User-Token") String token, @FieldMap Map<String, String> params);

    //删除直播
    @DELETE("api/live/{liveId}/delete/")
    Observable<BaseBean> deleteLive(@Header("User-Token") String token, @Path("liveId") String liveId);

    //直播列表（testlist）
    @GET("api/live/testlist/")
    Observable<LiveListBean> gettestLiveList(@Header("User-Token") String token);

    //所有直播列表
    @GET("api/live/alllist/")
    Observable<LiveListBean> getAllLiveList(@Header("User-Token") String token);

    //需要支付时,调用此接口获取支付宝参数
    @FormUrlEncoded
    @POST("api/alipay/CeratePay/")
    Observable<PrePayInfo> getAlipayInfo(@Header("User-Token") String token, @Field("body") String buyDetail,
                                         @Field("detail") String buyDetail2, @Field("total_fee") int payFee, @Field("product_id") int productId);

    //需要支付时,调用此接口获取微信参数
    @FormUrlEncoded
    @POST("api/wechatpay/cientCeratePay/")
    Observable<PrePayInfo> getWeChatPayInfo(@Header("User-Token") String token, @Field("body") String buyDetail,
                                            @Field("detail") String buyDetail2, @Field("total_fee") int payFee, @Field("product_id") int productId);

    //获取支付结果信息
    @GET("api/wechatpay/GetPayInfo/")
    Observable<VipPayBackInfo> getPayBackInfo(@Header("User-Token") String token);

}
