/*
 * Declares the Retrofit service contract for the app's backend: each abstract method binds one
 * HTTP verb and relative path to a call whose JSON reply is decoded into BaseNordelinResponse,
 * either raw or carrying a typed payload. Retrofit builds the implementation at run time from the
 * annotations. Path segments come from @Path arguments, optional filters from boxed @Query or
 * @Field arguments (omitted when null), and structured requests from @Body beans or multipart
 * parts. Every method returns an RxJava 1 Observable or Single, so no request is sent until a
 * caller subscribes, and each subscription sends it again. Many endpoints come in parallel
 * variants that share request and response types: the caller's own account, a subordinate named by
 * subordinateUid in the path, or a fixed bizType=forBoss query written into the annotation.
 */
package com.nordelin.tjhx.api;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.MusicBean;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.AdBalanceBean;
import com.nordelin.tjhx.bean.callback.AdCostRecordBean;
import com.nordelin.tjhx.bean.callback.AdCostSummaryBean;
import com.nordelin.tjhx.bean.callback.AdCostWorkBean;
import com.nordelin.tjhx.bean.callback.AdOrderBean;
import com.nordelin.tjhx.bean.callback.AdPicBean;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskRecvBean;
import com.nordelin.tjhx.bean.callback.NordelinLoginBean;
import com.nordelin.tjhx.bean.callback.BankAccountBean;
import com.nordelin.tjhx.bean.callback.BgmTagBean;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.CatBean;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.bean.callback.ClickPriceBean;
import com.nordelin.tjhx.bean.callback.CommissionPlanBean;
import com.nordelin.tjhx.bean.callback.CommissionPlanInvolvedBean;
import com.nordelin.tjhx.bean.callback.ContractCustomerBean;
import com.nordelin.tjhx.bean.callback.ContractPaymentRecordBean;
import com.nordelin.tjhx.bean.callback.ContractTemplateBean;
import com.nordelin.tjhx.bean.callback.ConversationBean;
import com.nordelin.tjhx.bean.callback.DataPlanDetailBean;
import com.nordelin.tjhx.bean.callback.DataPlanDetailBean2;
import com.nordelin.tjhx.bean.callback.DesignQuoteBean;
import com.nordelin.tjhx.bean.callback.DiscountDetailBean;
import com.nordelin.tjhx.bean.callback.DistributeDataBean;
import com.nordelin.tjhx.bean.callback.ExchangeCouponBean;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.bean.callback.FootmarkBean;
import com.nordelin.tjhx.bean.callback.FreightTemplateBean;
import com.nordelin.tjhx.bean.callback.GetAdsBean;
import com.nordelin.tjhx.bean.callback.GetBgmsBean;
import com.nordelin.tjhx.bean.callback.GetCommentsBean;
import com.nordelin.tjhx.bean.callback.GetCommissionProtocolBean;
import com.nordelin.tjhx.bean.callback.HeatmapDataBean;
import com.nordelin.tjhx.bean.callback.IncomeCumulationBean;
import com.nordelin.tjhx.bean.callback.IncomeRecEnterpriseProjectBean;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsPromotionBean;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsSaleBean;
import com.nordelin.tjhx.bean.callback.IncomeRecMerchantPromotionBean;
import com.nordelin.tjhx.bean.callback.IncomeRecordBean;
import com.nordelin.tjhx.bean.callback.IncomeStatisticBean;
import com.nordelin.tjhx.bean.callback.InstructionDetailBean;
import com.nordelin.tjhx.bean.callback.JoinAgreementBean;
import com.nordelin.tjhx.bean.callback.ListFolderBean;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.bean.callback.MapOverlayBean;
import com.nordelin.tjhx.bean.callback.MapSearchBean;
import com.nordelin.tjhx.bean.callback.MarketMainQuoteBean;
import com.nordelin.tjhx.bean.callback.MerchandiseBean;
import com.nordelin.tjhx.bean.callback.MerchandiseCatalogOptionBean;
import com.nordelin.tjhx.bean.callback.MerchandiseDetailBean;
import com.nordelin.tjhx.bean.callback.MerchandiseEditBean;
import com.nordelin.tjhx.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjhx.bean.callback.MerchandiseStatsBean;
import com.nordelin.tjhx.bean.callback.ModelOrderBean;
import com.nordelin.tjhx.bean.callback.OrderAssistantBean;
import com.nordelin.tjhx.bean.callback.OrderDetailAssignedBean;
import com.nordelin.tjhx.bean.callback.OrderDetailReleasedBean;
import com.nordelin.tjhx.bean.callback.OrderDetailUnassignedBean;
import com.nordelin.tjhx.bean.callback.OrderPayDetailBean;
import com.nordelin.tjhx.bean.callback.OrderStateBean;
import com.nordelin.tjhx.bean.callback.OrderWorkBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.PhotographicEquipmentBean;
import com.nordelin.tjhx.bean.callback.PicUrlBean;
import com.nordelin.tjhx.bean.callback.PlanProductBean;
import com.nordelin.tjhx.bean.callback.PlanUserBean;
import com.nordelin.tjhx.bean.callback.PostSubordinateShootDemandBean;
import com.nordelin.tjhx.bean.callback.ProjectBean;
import com.nordelin.tjhx.bean.callback.ProjectDefaultSettingBean;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjhx.bean.callback.ProjectMarketBean;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;
import com.nordelin.tjhx.bean.callback.PromotionWorkBean;
import com.nordelin.tjhx.bean.callback.QuotationBean;
import com.nordelin.tjhx.bean.callback.ReceiverContractBean;
import com.nordelin.tjhx.bean.callback.RechargePackageBean;
import com.nordelin.tjhx.bean.callback.RentingDetailBean;
import com.nordelin.tjhx.bean.callback.RetainedParamBean;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;
import com.nordelin.tjhx.bean.callback.SearchSuggestionBean;
import com.nordelin.tjhx.bean.callback.SecondHandDetailBean;
import com.nordelin.tjhx.bean.callback.SenderContractBean;
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;
import com.nordelin.tjhx.bean.callback.ShootingVersionBean;
import com.nordelin.tjhx.bean.callback.SpaceCoverBean;
import com.nordelin.tjhx.bean.callback.SpaceInstructionBean;
import com.nordelin.tjhx.bean.callback.SpaceInstructionCategoryBean;
import com.nordelin.tjhx.bean.callback.StaffBean;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;
import com.nordelin.tjhx.bean.callback.SubjectSearchBean;
import com.nordelin.tjhx.bean.callback.SubjectSearchOverviewBean;
import com.nordelin.tjhx.bean.callback.SubordinateSpaceSettingBean;
import com.nordelin.tjhx.bean.callback.TakerBean;
import com.nordelin.tjhx.bean.callback.TeamAuthAppBean;
import com.nordelin.tjhx.bean.callback.TeamMemberBean;
import com.nordelin.tjhx.bean.callback.TeamVrOrderBean;
import com.nordelin.tjhx.bean.callback.TeamWorkAuditBean;
import com.nordelin.tjhx.bean.callback.TeamWorkAuditDetailBean;
import com.nordelin.tjhx.bean.callback.TopBgmBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.TujingxiuBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.bean.callback.UnreadStatBean;
import com.nordelin.tjhx.bean.callback.UpdateInfoBean;
import com.nordelin.tjhx.bean.callback.UploadFileBean;
import com.nordelin.tjhx.bean.callback.WalletBalanceBean;
import com.nordelin.tjhx.bean.callback.WithdrawalRecordBean;
import com.nordelin.tjhx.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjhx.bean.callback.WorkExpressBean;
import com.nordelin.tjhx.bean.callback.WorksAuthorizerBean;
import com.nordelin.tjhx.bean.callback.WorksPromotionContentBean;
import com.nordelin.tjhx.bean.callback.WorksPromotionVideoBean;
import com.nordelin.tjhx.bean.callback.WxAddGoodsBean;
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;
import com.nordelin.tjhx.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjhx.bean.callback.WxCategorySearchBean;
import com.nordelin.tjhx.bean.callback.WxGoodsOrderBean;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.bean.callback.WxSkuGetListBean;
import com.nordelin.tjhx.bean.callback.WxSpuGetListBean;
import com.nordelin.tjhx.bean.callback.WxStoreBean;
import com.nordelin.tjhx.bean.callback.WxUpdateSpuBean;
import com.nordelin.tjhx.bean.callback.WxUserInfoBean;
import com.nordelin.tjhx.bean.request.EmptyReqData;
import com.nordelin.tjhx.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjhx.bean.request.NewSpaceFolderReqData;
import com.nordelin.tjhx.bean.request.UploadSpaceFileReqData;
import com.nordelin.tjhx.bean.request.WxAddGoodsReqData;
import com.nordelin.tjhx.bean.request.WxCategoryGetListReqData;
import com.nordelin.tjhx.bean.request.WxDeleteSkuReqData;
import com.nordelin.tjhx.bean.request.WxDeleteSpuReqData;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;
import com.nordelin.tjhx.bean.request.WxListOrDelistSpuReqData;
import com.nordelin.tjhx.bean.request.WxSkuGetListReqData;
import com.nordelin.tjhx.bean.request.WxSpuGetListReqData;
import com.nordelin.tjhx.bean.request.WxUpdateSpuReqData;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.model.entity.ConsumptionRecordBean;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjhx.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjhx.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjhx.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjhx.mvp.model.entity.PushBean;
import com.nordelin.tjhx.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjhx.mvp.model.entity.UrlBean;
import com.nordelin.tjhx.mvp.model.entity.wxstore.AddressInfo;
import com.nordelin.tjhx.mvp.model.entity.wxstore.DeliveryInfo;
import com.nordelin.tjhx.mvp.model.entity.wxstore.SKU;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.Single;

/**
 * Retrofit.create supplies the only implementation. None of the paths below starts with a slash,
 * so each one is resolved under the base URL's path instead of replacing it. Retrofit insists that
 * the base URL end in a slash. The two String constants are the only state the interface holds.
 */
public interface NordelinApi {

    String NORDELIN_TOKEN_HEADER = "Nordelin-Auth-Token";
    /**
     * A second header name, distinct from NORDELIN_TOKEN_HEADER. A value sent under one name does
     * not set the other.
     */
    String SLICE_TOKEN_HEADER = "x-auth-token";

    /**
     * All three arguments are primitives, so each one is always in the URL, and rand is passed
     * through unchanged. Example: rand=42, pageNum=1, pageSize=20 gives
     * rand/bgm?rand=42&pageNum=1&pageSize=20 under the base URL, and the reply is one page of
     * BackgroundMusicEntity.
     */
    @GET("rand/bgm")
    Observable<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>> getRecommendedBgms(@Query("rand") long rand, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取登录token
     */
    @GET("open/token")
    Observable<BaseNordelinResponse<NordelinLoginBean>> nordelinLogin(@Query("phone") String phone, @Query("superiorPhone") String superiorPhone, @Query("fullName") String fullName);

    /**
     * A POST with no arguments. Because the verb requires a body, Retrofit sends an empty one, and
     * the raw wrapper in the reply carries no typed payload.
     */
    @POST("c/logoff")
    Observable<BaseNordelinResponse> nordelinLogoff();

    /**
     * A PATCH that carries every change in the URL query rather than in a body. Null Strings and a
     * null gender are left out of the URL, so only the fields being changed need values. Example:
     * updatePersonalInfo("abc", null, null, null, null) produces c/my/info?name=abc and nothing
     * else.
     */
    @PATCH("c/my/info")
    Observable<BaseNordelinResponse> updatePersonalInfo(@Query("name") String name, @Query("gender") Integer gender, @Query("birthday") String birthday, @Query("profile") String profile, @Query("city") String city);

    /**
     * 获取个人基本信息
     */
    @GET("c/my/overview")
    Observable<BaseNordelinResponse<PersonalOverviewBean>> getMineOverview();

    /**
     * 获取个人信息
     */
    @GET("c/profile")
    Observable<BaseNordelinResponse<ProfileBean>> getProfile();

    /**
     * 发送消息
     */
    @FormUrlEncoded
    @POST("im/c/commitMessage")
    Single<BaseNordelinResponse> commitImMessage(@Field("targetType") String targetType, @Field("targetId") String targetId, @Field("fromAppKey") String fromAppKey, @Field("fromPkgName") String fromPkgName, @Field("msgType") String msgType, @Field("msgBody") String msgBody);

    /**
     * 获取消息列表
     */
    @GET("im/c/conversations")
    Observable<BaseNordelinResponse<Pagelist<ConversationBean>>> getConversations(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 登记对话信息
     */
    @POST("im/c/session")
    Observable<BaseNordelinResponse> registerConversation(@Query("toPhone") String toPhone);

    /**
     * 删除消息会话
     */
    @DELETE("im/c/session/{targetPhone}")
    Observable<BaseNordelinResponse> deleteImSession(@Path("targetPhone") String targetPhone);

    /**
     * 修改个人密码
     */
    //params :[oldPassword,newPassword,confirmPassword]
    @FormUrlEncoded
    @POST("c/password")
    Observable<BaseNordelinResponse> changePassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword, @Field("confirmPassword") String confirmPassword);

    /**
     * 获取标签列表
     */
    @GET("open/categories")
    Observable<BaseNordelinResponse<List<CategoryEntity>>> getCategories();

    /**
     * 根据id获取关联广告
     */
    @GET("open/category/{id}/ads")
    Observable<BaseNordelinResponse<GetAdsBean>> getCategoryAds(@Path("id") long id);

    /**
     * Retrofit URL-encodes the tag as a path segment, so text with spaces or non-ASCII characters
     * still forms a valid path. Unlike getCategoryAds, the lookup key is the tag text, not a
     * numeric id, but the reply type GetAdsBean is the same.
     */
    @GET("open/tag/{tag}/ads")
    Observable<BaseNordelinResponse<GetAdsBean>> getTagAds(@Path("tag") String tag);

    /**
     * 获取标签下的所有tag
     */
    @GET("open/category/{id}/tags")
    Observable<BaseNordelinResponse<List<String>>> getTagsByCategory(@Path("id") String id);

    /**
     * 获取最火的词列表
     */
    @GET("open/top/{topNum}/words")
    Observable<BaseNordelinResponse<List<String>>> getHottestSearchWords(@Path("topNum") long topNum);

    /**
     * 获取最火的标签列表
     */
    @GET("open/top/{topNum}/tags")
    Observable<BaseNordelinResponse<List<String>>> getTopTags(@Path("topNum") long topNum);

    /**
     * 获取最热BGM
     */
    @GET("top/bgm")
    Observable<BaseNordelinResponse<Map<String, List<TopBgmBean>>>> getTopBgms(@Query("top") String top);

    /**
     * 获取BGM标签
     */
    @GET("bgm/tags")
    Observable<BaseNordelinResponse<List<BgmTagBean>>> getBgmTags();

    /**
     * Returns a Single, so the subscriber receives exactly one value or one error. An HTTP error
     * status reaches it through onError, not as an empty result.
     */
    @GET("open/c/tjmyApp")
    Single<BaseNordelinResponse<UpdateInfoBean>> getUpdateInfo();

    /**
     * The URL names no user and takes no arguments, so the reply depends only on the identity that
     * travels with the request outside these declarations.
     */
    @GET("c/adWallet")
    Observable<BaseNordelinResponse<AdBalanceBean>> getAdBalance();

    /**
     * 获取分布数据
     */
    @GET("open/search/distributeData")
    Observable<BaseNordelinResponse<List<DistributeDataBean>>> getDistributeData();

    /**
     * 获取热点图数据
     */
    @GET("open/search/heatmapData")
    Observable<BaseNordelinResponse<List<HeatmapDataBean>>> getHeatmapData(@Query("scale") double scale);

    /**
     * 获取地图图层选项
     */
    @GET("open/aMap/layerOptionsList")
    Observable<BaseNordelinResponse<List<MapOverlayBean>>> getMapOverlays(@Query("uploaderUid") Long uploaderUid, @Query("bizTypes") String bizTypes);

    /**
     * A null q is dropped from the URL, while pageNum and pageSize are primitives and always sent.
     * The elements are FollowBean, the same type returned by getFans and getFollows.
     */
    @GET("open/search/users")
    Observable<BaseNordelinResponse<Pagelist<FollowBean>>> searchUsers(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取搜索结果网址列表
     * QUERY ->
     * keyword   　　　　　　　　　　　 	(选填)	关键词
     * adcode   　　　　　　　　　　　 	(选填)	区划编码
     * remoteLngLat     　　　　 	(选填)	中心点经度,非必填，若为空则不会保存热点
     * categoryId	 	(选填)	标签分类ID
     * tags	      　　　　　　　(选填)	标签，多个用逗号分割
     * sortName   　　　　　　　　　　(选填)	正向排序字段名（完整）
     * pageNum	 　　　　　 	(必传)	页索引(从1开始)
     * pageSize	  　　　	  	(必传)	页数据量
     */
    @GET("open/search/items")
    Observable<BaseNordelinResponse<SearchProjectsBean>> searchProject(@Query("keyword") String keyword, @Query("adCode") String adCode, @Query("remoteLngLat") String remoteLngLat, @Query("categoryId") Integer categoryId, @Query("tags") String tags, @Query("sortName") String sortName, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Map overload of the typed searchProject on the same path. Each entry becomes one query
     * parameter, so keys must be spelled as in the typed form, for example "adCode" and "pageNum".
     * Retrofit throws IllegalArgumentException for a null key or value, so an absent filter must
     * be left out of the map, not set to null. Example: {keyword=park, pageNum=1, pageSize=10}
     * yields keyword=park, pageNum=1 and pageSize=10 in the map's iteration order.
     */
    @GET("open/search/items")
    Observable<BaseNordelinResponse<SearchProjectsBean>> searchProject(@QueryMap HashMap<String, String> options);

    /**
     * 获取首页mix中的各子类标签
     */
    @GET("open/index/mixCategories")
    Observable<BaseNordelinResponse<List<CategoryEntity>>> getMixedCategories();


    /**
     * 获取推荐列表
     * QUERY ->
     * q  	                (选填)	作品名称/内容匹配
     * remoteLngLat   	 　　(选填)	中心点经度,非必填，若为空则不会保存热点
     * radius       　　　　　(选填)	半径(单位:米)
     * categoryId	 　	    (选填)	标签分类ID
     * tags	 　　　　　       (选填)	标签(多个用逗号分割)
     * order               (选填)	附加条件(钱多:recommendedPrice;面积：area)
     * pageNum	　　　　　　　　(必传)	页索引(从1开始)
     * pageSize 　　　 	    (必传)	页数据量
     */
    @GET("c/recommendedList")
    Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getMyRecommendedList(@Query("q") String q, @Query("remoteLngLat") String remoteLngLat, @Query("radius") Double radius, @Query("categoryId") Integer categoryId, @Query("tags") String tags, @Query("order") String order, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Map form of getMyRecommendedList. Keys such as "remoteLngLat", "radius" and "order" must
     * match the typed overload. Values are Strings, so a radius of 500 metres goes in as "500".
     */
    @GET("c/recommendedList")
    Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getMyRecommendedList(@QueryMap HashMap<String, String> options);

    /**
     * Same filters as getMyRecommendedList, but under the open/ prefix with the referrer's uid as
     * a path segment. Boxed radius and categoryId are dropped when null; refererUid, pageNum and
     * pageSize are primitives and always present.
     */
    @GET("open/c/{refererUid}/recommendedList")
    Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getRecommendedList(@Path("refererUid") long refererUid, @Query("remoteLngLat") String remoteLngLat, @Query("radius") Double radius, @Query("categoryId") Integer categoryId, @Query("tags") String tags, @Query("order") String order, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * refererUid is a String here, so the caller formats the id before Retrofit encodes it into
     * the path. The remaining filters come from the map, and a null key or value in it makes
     * Retrofit throw before anything is sent.
     */
    @GET("open/c/{refererUid}/recommendedList")
    Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getRecommendedList(@Path("refererUid") String refererUid, @QueryMap HashMap<String, String> options);

    /**
     * The footmark id is a primitive long in the path, so every call names one concrete footmark.
     * The single FootmarkBean returned is the same type that getFootmarks returns as list
     * elements.
     */
    @GET("c/footmark/{footmarkId}/detail")
    Observable<BaseNordelinResponse<FootmarkBean>> getFootmarkDetail(@Path("footmarkId") long footmarkId);

    /**
     * A DELETE with no body. The reply is the untyped wrapper, so it says nothing about the
     * footmarks that remain; a caller must fetch them again.
     */
    @DELETE("c/footmark/{footmarkId}")
    Observable<BaseNordelinResponse> deleteFootmark(@Path("footmarkId") long footmarkId);

    /**
     * 获取足迹列表
     */
    @GET("c/footmarks")
    Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getFootmarks(@Query("q") String q,
                                                                        @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取我的收藏列表
     */
    @GET("c/like/works")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getLikedProjects(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 指定用户收藏的模型
     */
    @GET("open/c/{uid}/like/works")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getPersonalLikedProjects(@Path("uid") long uid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 搜索附近相关的作品
     * QUERY ->
     * keyword   　　　　　　　　　　　 (选填)	关键词
     * radius	 　　　　　       (必传)  半径(单位:米)
     * adcode                       (选填)
     * remoteLngLat     　　　　 		(必传)	中心点经度
     * categoryId	 　	             (选填)	标签分类ID
     * tags	      　　　　　         (选填)	标签(多个用逗号分割)
     * order                 　　　　(选填)    附加条件(钱多:recommendedPrice;面积：area)
     * pageNum	 　　　　　	         (必传)	页索引(从1开始)
     * pageSize	  　　　	  	         (必传)	页数据量
     */
    @GET("open/near/search/items")
    Observable<BaseNordelinResponse<SearchProjectsBean>> searchNearProject(@Query("ownerUid") Long ownerUid, @Query("keyword") String keyword, @Query("radius") Double radius, @Query("adCode") String adCode, @Query("remoteLngLat") String remoteLngLat, @Query("categoryId") Integer categoryId, @Query("tags") String tags, @Query("order") String order, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Map form of searchNearProject. The typed form documents radius and remoteLngLat as required,
     * and nothing here checks that, so the map has to carry both keys itself, for example
     * "radius"="1000".
     */
    @GET("open/near/search/items")
    Observable<BaseNordelinResponse<SearchProjectsBean>> searchNearProject(@QueryMap HashMap<String, String> options);

    /**
     * 精品推荐：
     * QUERY ->
     * keyword   　　　　　　　　　　　 	(选填)	关键词
     * remoteLngLat     　　　　 	(选填)	中心点经度,非必填，若为空则不会保存热点
     * randSeed	 　　　　 (必传)	随机种子，加载全部时采用相同的值便于确定查询的数据一致
     * pageNum	 　　　　　 	(必传)	页索引(从1开始)
     * pageSize	  　　　	  	(必传)	页数据量
     */
    @GET("open/search/recommends")
    Observable<BaseNordelinResponse<Pagelist<ProjectShowBean>>> searchRecommendsProject(@Query("keyword") String keyword, @Query("remoteLngLat") String remoteLngLat, @Query("randSeed") long randSeed, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Map form of searchRecommendsProject. randSeed goes in as a String entry. Reusing the same
     * seed on every page, for example "randSeed"="12345" for pageNum 1 and 2, is what keeps the
     * pages consistent.
     */
    @GET("open/search/recommends")
    Observable<BaseNordelinResponse<Pagelist<ProjectShowBean>>> searchRecommendsProject(@QueryMap HashMap<String, String> options);

    /**
     * status is a nullable Boolean: null drops the parameter, while true or false is written as
     * the text "true" or "false". The three message getters that follow use the same four
     * arguments and differ only in path and in the extras type inside PushBean.
     */
    @GET("c/bePushed/notifications")
    Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasNotification>>>> getNotificationMsgs(@Query("status") Boolean status, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same parameter rules as getNotificationMsgs. Entries are decoded as PushBean<ExtrasLiked>,
     * so the extras type must match what this path returns.
     */
    @GET("c/beLiked/messages")
    Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasLiked>>>> getLikedMsgs(@Query("status") Boolean status, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same shape as the liked-messages getter, decoded with ExtrasCommented as the PushBean extras
     * type.
     */
    @GET("c/beCommented/messages")
    Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasCommented>>>> getCommentedMsgs(@Query("status") Boolean status, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same shape again, with ExtrasFollowed extras. A null keyword is left out of the URL.
     */
    @GET("c/beFollowed/messages")
    Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasFollowed>>>> getFollowedMsgs(@Query("status") Boolean status, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * A POST with no ids and an empty body, so the request cannot single out one notification; it
     * addresses this path as a whole.
     */
    @POST("c/read/systemNotification")
    Observable<BaseNordelinResponse> registerNotificationReadedStatus();

    /**
     * bizTypes is one String, so several types must be joined into it by the caller. A null value
     * is dropped from the URL, and the POST body stays empty.
     */
    @POST("c/read/appMessage")
    Observable<BaseNordelinResponse> registerReadedStatus(@Query("bizTypes") String bizTypes);

    /**
     * A GET with no arguments. Each subscription sends a new request, so fresh counts after the
     * read-marking POSTs above need a new subscription, not a replay of an old stream.
     */
    @GET("c/unread/stat")
    Observable<BaseNordelinResponse<UnreadStatBean>> getUnreadStat();


    /**
     * 获取用户作品(默认作品列表)
     * QUERY ->
     * keyword   　　　　　　　　　　　 (选填)	关键词
     * pageNum	 　　　　　 	        (必传)	页索引(从1开始)
     * pageSize	  　　　	  	        (必传)	页数据量
     */
    @GET("c/my/worksList")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getMyProjects(@Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Map form of getMyProjects. Entries such as "keyword", "pageNum" and "pageSize" become query
     * parameters. A null value must be left out rather than stored, or Retrofit throws.
     */
    @GET("c/my/worksList")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getMyProjects(@QueryMap HashMap<String, String> options);

    /**
     * 获取指定用户作品(默认作品列表)
     * QUERY ->
     * keyword   　　　　　　　　　　　 (选填)	关键词
     * pageNum	 　　　　　 	        (必传)	页索引(从1开始)
     * pageSize	  　　　	  	        (必传)	页数据量
     */
    @GET("open/c/{ownerOrRefererUid}/defaultWorksList")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getPersonalProjects(@Path("ownerOrRefererUid") long ownerOrRefererUid, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * String-path, map-driven variant of getPersonalProjects. The uid is inserted exactly as
     * formatted, and all query options, including paging, must be in the map.
     */
    @GET("open/c/{ownerOrRefererUid}/defaultWorksList")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getPersonalProjects(@Path("ownerOrRefererUid") String ownerOrRefererUid, @QueryMap HashMap<String, String> options);

    /*
     * 上传bgm文件
     */
    @Multipart
    @POST("bgm/file")
    Observable<BaseNordelinResponse<MusicBean>> uploadMyMusic(@Part MultipartBody.Part file, @Query("tags") String tags);

    /**
     * 获取我的背景音乐列表
     */
    @GET("bgm/list")
    Observable<BaseNordelinResponse<Pagelist<MusicBean>>> getMyMusics(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取所有的背景音乐列表
     */
    @GET("bgms")
    Observable<BaseNordelinResponse<GetBgmsBean>> getBgms(@Query("bgmSongName") String bgmSongName, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 点赞
     */
    @POST("client/{fromUid}/model/{modelUid}/plusLike ")
    Observable<BaseNordelinResponse> plusLikeProject(@Path("fromUid") long fromUid, @Path("modelUid") long modelUid);


    /**
     * 取消点赞
     */
    @DELETE("client/{fromUid}/model/{modelUid}/minusLike")
    Observable<BaseNordelinResponse> minusLikeProject(@Path("fromUid") long fromUid, @Path("modelUid") long modelUid);

    /**
     * 获取模型详情
     */
    @GET("open/model/{modelUid}/detail")
    Observable<BaseNordelinResponse<ProjectDetailBean>> getProjectDetail(@Path("modelUid") long modelUid);

    /**
     * 编辑模型时获取模型信息
     */
    @GET("model/{uid}/edit/info")
    Observable<BaseNordelinResponse<ProjectEditInfoBean>> getProjectEditInfo(@Path("uid") long uid);

    /**
     * 新建项目
     */
    @POST("modelvo")
    Observable<BaseNordelinResponse<ProjectBean>> createProject(@Body ProjectBean project);

    /**
     * 编辑项目基本信息
     */
    @PATCH("model/{uid}/attr")
    Observable<BaseNordelinResponse> updateModelAttr(@Path("uid") long uid,
                                                   @Query("name") String name, @Query("poiName") String poiName,
                                                   @Query("address") String address, @Query("adCode") String adCode,
                                                   @Query("longitude") Double longitude, @Query("latitude") Double latitude,
                                                   @Query("desc") String desc, @Query("contact") String contact,
                                                   @Query("note") String note, @Query("monitoringPassword") String monitoringPassword);

    /**
     * 根据模型id建立模型与bgm的关联关系
     */
    @POST("model/{modelUid}/bgm/{bgmUid}/correlation")
    Observable<BaseNordelinResponse> correlateModelBgm(@Path("modelUid") long modelUid, @Path("bgmUid") long bgmUid);

    /**
     * 更新bgm信息
     */
    @POST("bgm/{uid}/update")
    Observable<BaseNordelinResponse> updateMusicInfo(@Path("uid") long uid, @Query("bgmSongName") String bgmSongName, @Query("tags") String tags);

    /**
     * bgm文件删除
     */
    @DELETE("bgm/{uid}/logical")
    Observable<BaseNordelinResponse> deleteMyMusic(@Path("uid") long uid);

    /**
     * 设置项目是否上下线
     */
    @PATCH("model/{uid}/onLined")
    Observable<BaseNordelinResponse> setProjectOnlineStatus(@Path("uid") long uid, @Query("onLined") boolean onLined);

    /**
     * 获取作品的对外显示状态.
     */
    @GET("model/{worksUid}/express")
    Observable<BaseNordelinResponse<WorkExpressBean>> getWorkExpressInfo(@Path("worksUid") long worksUid);

    /**
     * 设置作品的对外展示方式
     */
    @FormUrlEncoded
    @PUT("model/{worksUid}/express/attr")
    Observable<BaseNordelinResponse> saveWorkExpressInfo(@Path("worksUid") long worksUid, @Field("expressType") int expressType);

    /**
     * Form POST. appId, originId and path go into the url-encoded body, and a null String among
     * them is left out of the body instead of being sent empty. The method below posts the same
     * three fields without a worksUid.
     */
    @FormUrlEncoded
    @POST("c/works/{worksUid}/wxStoreEdit")
    Observable<BaseNordelinResponse> saveWorkExpressWxStoreInfo(@Path("worksUid") long worksUid, @Field("appId") String appId, @Field("originId") String originId, @Field("path") String path);

    /**
     * Same three fields as the works-scoped form above, sent at account level. getWxStoreInfo
     * reads from this same path with GET.
     */
    @FormUrlEncoded
    @POST("c/wxStoreEdit")
    Observable<BaseNordelinResponse> saveWxStoreInfo(@Field("appId") String appId, @Field("originId") String originId, @Field("path") String path);

    /**
     * 获取微信小程序店铺信息
     */
    @GET("c/wxStoreEdit")
    Observable<BaseNordelinResponse<WxStoreBean>> getWxStoreInfo();

    /**
     * 获取指定用户的主页作品
     */
    @GET("open/c/{uid}/mainWorksObj")
    Observable<BaseNordelinResponse<ProjectShowBean>> getUserMainWork(@Path("uid") long uid);

    /**
     * 获取指定用户的推广渠道
     */
    @GET("open/c/{uid}/promotion/channels")
    Observable<BaseNordelinResponse<List<PromotionChannelBean>>> getUserPromotionChannels(@Path("uid") long uid);

    /**
     * Unfollow and follow are two separate POST paths rather than one toggle. Both send an empty
     * body, and toUid in the path is the only input.
     */
    @POST("c/unFollow/{toUid}")
    Observable<BaseNordelinResponse> unFollowTo(@Path("toUid") long toUid);

    /**
     * Counterpart of unFollowTo. Repeated calls for one toUid each send a new request; nothing in
     * this declaration removes duplicates.
     */
    @POST("c/follow/{toUid}")
    Observable<BaseNordelinResponse> followTo(@Path("toUid") long toUid);

    /**
     * Apart from the Strings, every field is primitive, so rentalPrice, area and the three room
     * counts are always posted, zero included; roomNum 0 becomes roomNum=0. Floats are written
     * with Float.toString, so 3500f is posted as 3500.0.
     */
    @FormUrlEncoded
    @POST("model/{worksUid}/rentingDetail")
    Observable<BaseNordelinResponse> setRentingDetail(@Path("worksUid") long worksUid, @Field("rentalPrice") float rentalPrice, @Field("area") float area, @Field("rentalMode") String rentalMode, @Field("roomNum") int roomNum, @Field("hallNum") int hallNum, @Field("bathroomNum") int bathroomNum, @Field("orientation") String orientation, @Field("renovation") String renovation);

    /**
     * DELETE on the same rentingDetail path that setRentingDetail posts to. It sends no body, and
     * the works uid in the path is the only input.
     */
    @DELETE("model/{worksUid}/rentingDetail")
    Observable<BaseNordelinResponse> deleteRentingDetail(@Path("worksUid") long worksUid);

    /**
     * floor and propertyAge are boxed Integers, so null leaves them out of the body, while prices,
     * area and room counts are primitives and always posted. Example: floor=null, propertyAge=5
     * posts propertyAge=5 and no floor field.
     */
    @FormUrlEncoded
    @POST("model/{worksUid}/secondHandDetail")
    Observable<BaseNordelinResponse> setSecondHandDetail(@Path("worksUid") long worksUid, @Field("totalPrice") float totalPrice, @Field("area") float area, @Field("roomNum") int roomNum, @Field("hallNum") int hallNum, @Field("bathroomNum") int bathroomNum, @Field("orientation") String orientation, @Field("renovation") String renovation, @Field("floor") Integer floor, @Field("propertyRight") String propertyRight, @Field("propertyType") String propertyType, @Field("propertyAge") Integer propertyAge);

    /**
     * DELETE counterpart of setSecondHandDetail on the same path, with no body.
     */
    @DELETE("model/{worksUid}/secondHandDetail")
    Observable<BaseNordelinResponse> deleteSecondHandDetail(@Path("worksUid") long worksUid);

    /**
     * 下架作品
     */
    @DELETE("model/{uid}/market")
    Observable<BaseNordelinResponse> offShelfMarket(@Path("uid") long uid);


    /**
     * 上架作品
     */
    @POST("model/{uid}/market")
    Observable<BaseNordelinResponse> onShelfMarket(@Path("uid") long uid, @Query("priceInMarket") Double priceInMarket);


    /**
     * 获取条目创建人的设备信息
     */
    @GET("owner/{phoneNumber}/photographicEquipment")
    Observable<BaseNordelinResponse<PhotographicEquipmentBean>> getPhotographicEquipment(@Path("phoneNumber") String phoneNumber);

    /**
     * 获取作品默认设置
     */
    @GET("guest/model/{uid}/settings")
    Observable<BaseNordelinResponse<ProjectDefaultSettingBean>> getProjectDefaultSettings(@Path("uid") long uid);

    /**
     * Multipart POST of one caller-built part. The annotation gives no part name, so the name and
     * filename set on the MultipartBody.Part are the ones sent. The two uploads below differ only
     * in the last path segment.
     */
    @Multipart
    @POST("model/{worksUid}/apartment_logo")
    Observable<BaseNordelinResponse> uploadPlan(@Path("worksUid") long worksUid, @Part MultipartBody.Part file);

    /**
     * Same single-part upload as uploadPlan, sent to the business_logo segment.
     */
    @Multipart
    @POST("model/{worksUid}/business_logo")
    Observable<BaseNordelinResponse> uploadLogo(@Path("worksUid") long worksUid, @Part MultipartBody.Part file);

    /**
     * Same single-part upload, sent to the express_logo segment.
     */
    @Multipart
    @POST("model/{worksUid}/express_logo")
    Observable<BaseNordelinResponse> uploadCityExpress(@Path("worksUid") long worksUid, @Part MultipartBody.Part file);

    /**
     * The object key travels in the query of a DELETE. Retrofit encodes it as one query value, so
     * characters such as & or = in the key cannot split it into extra parameters.
     */
    @DELETE("model/{worksUid}/oss")
    Observable<BaseNordelinResponse> deleteWorkOssObject(@Path("worksUid") long worksUid, @Query("ossObjectKey") String ossObjectKey);

    /**
     * Five nullable Booleans, and only the non-null ones appear in the URL, so one changed flag
     * can be reported alone. Example: hasLogo=true with the rest null gives
     * model/{worksUid}/oss/attr?hasLogo=true.
     */
    @PATCH("model/{worksUid}/oss/attr")
    Observable<BaseNordelinResponse> registerWorkOssAttr(@Path("worksUid") long worksUid, @Query("hasBgm") Boolean hasBgm, @Query("hasCover") Boolean hasCover, @Query("hasLogo") Boolean hasLogo, @Query("hasApartment") Boolean hasApartment, @Query("hasExpress") Boolean hasExpress);

    /**
     * A POST with an empty body; the uid path segment is the whole request.
     */
    @POST("model/{uid}/verify")
    Observable<BaseNordelinResponse> verifyProject(@Path("uid") long uid);

    /**
     * The Java parameter is named uid, but it binds to the {worksUid} placeholder. Retrofit
     * matches by the annotation value, so the different names do not matter.
     */
    @POST("model/{worksUid}/copy")
    Observable<BaseNordelinResponse> copyModel(@Path("worksUid") long uid);

    /**
     * Both recipient values ride in the query of a body-less POST. A null phoneNumber or fullName
     * is dropped from the URL, and uid is always in the path.
     */
    @POST("model/{uid}/distribute")
    Observable<BaseNordelinResponse> distributeModel(@Path("uid") long uid, @Query("phoneNumber") String phoneNumber, @Query("fullName") String fullName);

    /**
     * sellingPrice is a primitive double written with Double.toString, so 100 is sent as 100.0 and
     * 99.5 as 99.5. phoneOrCode takes either identifier in a single parameter, and a null remark
     * is omitted.
     */
    @POST("model/{uid}/sellTo")
    Observable<BaseNordelinResponse> sellProject(@Path("uid") long uid, @Query("phoneOrCode") String phoneOrCode, @Query("sellingPrice") double sellingPrice, @Query("remark") String remark);

    /**
     * 作品置为主页作品
     */
    @POST("model/{uid}/markAsMain")
    Observable<BaseNordelinResponse> markAsMainWork(@Path("uid") long uid);

    /**
     * 取消主页作品
     */
    @DELETE("model/{uid}/markAsMain")
    Observable<BaseNordelinResponse> deleteMainWorkMark(@Path("uid") long uid);

    /**
     * 获取我的主页作品
     */
    @GET("c/my/mainWorksObj")
    Observable<BaseNordelinResponse<ProjectShowBean>> getMyMainWork();

    /**
     * 获取模型标签
     */
    @GET("model/{worksUid}/tags")
    Observable<BaseNordelinResponse<List<String>>> getModelTags(@Path("worksUid") long worksUid);

    /**
     * 获取模型标签
     */
    @GET("model/{worksUid}/tags?bizType=forBoss")
    Observable<BaseNordelinResponse<List<String>>> getModelTagsForBoss(@Path("worksUid") long worksUid);

    /**
     * 修改模型标签
     */
    @PUT("v2/model/{uid}/tags")
    Observable<BaseNordelinResponse> saveTags(@Path("uid") long uid, @Query("args") String args);

    /**
     * 修改模型标签
     */
    @PUT("v2/model/{uid}/tags?bizType=forBoss")
    Observable<BaseNordelinResponse> saveTagsForBoss(@Path("uid") long uid, @Query("args") String args);

    /**
     * 设置默认设置
     */
    @FormUrlEncoded
    @PATCH("model/{uid}/settings/attr")
    Observable<BaseNordelinResponse> setProjectDefaultSettings(@Path("uid") long uid, @Field("autoMoveEnabled") boolean autoMoveEnabled, @Field("autoRotateEnabled") boolean autoRotateEnabled, @Field("gyEnabled") boolean gyEnabled, @Field("thumbEnabled") boolean thumbEnabled, @Field("moved") boolean moved);

    /**
     * 手动设置封面中预览图的容量
     */
    @PATCH("model/{uid}/cover/attr")
    Observable<BaseNordelinResponse> setProjectCoverAttr(@Path("uid") long uid, @Query("w") long w, @Query("h") long h);


    /**
     * 上墙
     */
    @PATCH("model/{uid}/attr")
    Observable<BaseNordelinResponse> setOpenInOfficial(@Path("uid") long uid, @Query("openInOfficial") boolean openInOfficial);

    /**
     * The id is a String here rather than a long, so it is placed in the goods/{id} segment as the
     * caller formatted it, after Retrofit's path encoding.
     */
    @POST("goods/{id}/reject")
    Observable<BaseNordelinResponse> rejectReceiving(@Path("id") String id);

    // 历史
    @GET("c/{uid}/recvRecords")
    Observable<BaseNordelinResponse<Pagelist<ReceivingProjectBean>>> getReceiveRecords(@Path("uid") long uid, @Query("keyword") String keyword, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("minPrice") Double minPrice, @Query("maxPrice") String maxPrice, @Query("status") Integer status, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Varargs become a repeated query parameter. Example: addStaffs("a", "b") sends
     * merchant/staff?phones=a&phones=b, and a call with no phones sends no phones parameter at
     * all.
     */
    @POST("merchant/staff")
    Observable<BaseNordelinResponse> addStaffs(@Query("phones") String... phones);

    /**
     * DELETE counterpart on the same path with the same repeated phones parameter. No request body
     * is sent.
     */
    @DELETE("merchant/staff")
    Observable<BaseNordelinResponse> deleteStaffs(@Query("phones") String... phones);

    /**
     * Paged list. A null q is dropped from the URL, while pageNum and pageSize are always present.
     */
    @GET("merchant/staffList")
    Observable<BaseNordelinResponse<Pagelist<StaffBean>>> getStaffs(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Returns one StaffBean rather than a Pagelist, keyed by the phone in the query.
     */
    @GET("merchant/searchStaff")
    Observable<BaseNordelinResponse<StaffBean>> searchStaff(@Query("phone") String phone);

    /**
     * 获取样片列表
     */
    @GET("open/{uid}/template")
    Observable<BaseNordelinResponse<Pagelist<TujingxiuBean>>> getTujingxiuList(@Path("uid") long uid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取CDN消费记录
     */
    @GET("client/{clientUid}/models/cdnConsumptionRecordsSummaries")
    Observable<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>> getCdnConsumptionRecords(@Path("clientUid") long clientUid, @Query("initialRecord") String initialRecord, @Query("endRecord") String endRecord, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same argument shape as getCdnConsumptionRecords. initialRecord and endRecord are Strings
     * passed through unparsed, so their format is up to the caller, and a null one is dropped.
     */
    @GET("client/{clientUid}/models/ossConsumptionRecordsSummaries")
    Observable<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>> getOssConsumptionRecords(@Path("clientUid") long clientUid, @Query("initialRecord") String initialRecord, @Query("endRecord") String endRecord, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*
     * 设置封面视频
     */

    @FormUrlEncoded
    @PUT("c/model/{worksUid}/coverVideo")
    Observable<BaseNordelinResponse> setProjectCoverVideo(@Path("worksUid") long worksUid, @Field("coverVideoUrl") String coverVideoUrl);

    /**
     * 新增文件夹
     */
    @POST("disk/folder/save")
    Observable<BaseNordelinResponse> createDiskFolder(@Body NewSpaceFolderReqData folder);

    /**
     * 获取文件夹内容
     */
    @GET("disk/folder/list")
    Observable<BaseNordelinResponse<ListFolderBean>> getDiskFolderFiles(@Query("folderId") Long folderId);

    /**
     * 获取指定用户的文件夹内容
     */
    @GET("disk/folder/list/{userUid}")
    Observable<BaseNordelinResponse<ListFolderBean>> getDiskFolderFiles(@Path("userUid") long userUid, @Query("folderId") Long folderId);

    /**
     * 空间存储---保存文件
     */
    @POST("disk/file/save")
    Observable<BaseNordelinResponse> saveDiskFile(@Body UploadSpaceFileReqData file);

    /**
     * 批量删除文件夹和文件
     */

    @DELETE("disk/folder/deleteRootDir")
    Observable<BaseNordelinResponse> deleteFoldersAndFiles(@Query("folderIds")Long folderIds[], @Query("fileIds")Long fileIds[]);

    /**
     * 设置文件经纬度
     */

    @PUT("disk/file/lnglat/{id}")
    Single<BaseNordelinResponse> diskFileLngLat(@Path("id") long id, @Query("lng") String lng, @Query("lat") String lat);

    /**
     * A POST with an empty body; the model uid in the path is the only input.
     */
    @POST("model/{modelUid}/activateSolver")
    Observable<BaseNordelinResponse> activateSolver(@Path("modelUid") long modelUid);

    /**
     * fee is a primitive double posted as a form field, so 0 is sent as fee=0.0 rather than left
     * out. The trade state of a recharge order is read separately through adRechargeOrderQuery,
     * which takes the order id.
     */
    @FormUrlEncoded
    @POST("c/adRecharge/appPayNow")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> adRecharge(@Field("fee") double fee);

    /**
     * Reads TradeStateBean for a recharge order named by a long id in the path. Each subscription
     * sends one GET, so polling means subscribing again.
     */
    @GET("c/adRechargeOrder/{orderId}/appUnifiedOrderQuery")
    Observable<BaseNordelinResponse<TradeStateBean>> adRechargeOrderQuery(@Path("orderId") long orderId);

    /**
     * Same query shape as adRechargeOrderQuery, under the adPromotionOrder prefix. It matches the
     * orders created by createAndPayForAdOrder and payForAdOrder only if the caller passes their
     * order id.
     */
    @GET("c/adPromotionOrder/{orderId}/appUnifiedOrderQuery")
    Observable<BaseNordelinResponse<TradeStateBean>> adUnifiedOrderQuery(@Path("orderId") long orderId);

    /**
     * The whole DesignQuoteBean is serialized as the request body by the converter Retrofit was
     * built with. editDesignQuote sends the same bean type with an id in the path.
     */
    @POST("c/designQuote")
    Observable<BaseNordelinResponse> addDesignQuote(@Body DesignQuoteBean designQuote);

    @Multipart
    @POST("c/footmark")
    Observable<BaseNordelinResponse> addFootmark(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    /**
     * Scoped to a subordinate and with no file: worksUid is sent as a text part, so the caller
     * wraps the id in a RequestBody first.
     */
    @Multipart
    @POST("c/subordinate/{subordinateUid}/footmark")
    Observable<BaseNordelinResponse> addFootmarkByWorksUid(@Path("subordinateUid") long subordinateUid, @Part("worksUid") RequestBody worksUid);

    /**
     * Overload on c/footmark without the subordinate segment. Java picks between the two by their
     * argument lists, so passing a long first selects the subordinate variant above.
     */
    @Multipart
    @POST("c/footmark")
    Observable<BaseNordelinResponse> addFootmarkByWorksUid(@Part("worksUid") RequestBody worksUid);

    /**
     * Posts a WxAddGoodsReqData body for the caller's own account. The subordinate and forBoss
     * variants below send the same body type and receive the same WxAddGoodsBean.
     */
    @POST("c/product/spu/add")
    Observable<BaseNordelinResponse<WxAddGoodsBean>> addGoodsToWx(@Body WxAddGoodsReqData reqData);

    /**
     * subordinateUid is inserted before the shared product/spu/add suffix, and the body is
     * serialized exactly as in addGoodsToWx.
     */
    @POST("c/subordinate/{subordinateUid}/product/spu/add")
    Observable<BaseNordelinResponse<WxAddGoodsBean>> addGoodsToWxCustomer(@Path("subordinateUid") long subordinateUid, @Body WxAddGoodsReqData reqData);

    @POST("c/product/spu/add?bizType=forBoss")
    Observable<BaseNordelinResponse<WxAddGoodsBean>> addGoodsToWxForBoss(@Body WxAddGoodsReqData reqData);

    /**
     * Eleven form fields. The numeric ones are primitives and always posted, so a limitedQuantity
     * of 0 is sent as 0. picUrls is a single String, so several URLs must be combined by the
     * caller. saveMerchandise repeats this field list with a commodityId in the path.
     */
    @FormUrlEncoded
    @POST("c/commodity")
    Observable<BaseNordelinResponse> addMerchandise(@Field("catalogId") long catalogId, @Field("picUrls") String picUrls, @Field("title") String title, @Field("detail") String detail, @Field("originalPrice") double originalPrice, @Field("discountedPrice") double discountedPrice, @Field("stockQuantity") int stockQuantity, @Field("limitedQuantity") int limitedQuantity, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("notes") String notes);

    /**
     * name is the only field. A null name is dropped, which leaves an empty form body. The created
     * MainQuoteBean is returned as the payload.
     */
    @FormUrlEncoded
    @POST("c/mainQuote")
    Observable<BaseNordelinResponse<MainQuoteBean>> addMyMainQuote(@Field("name") String name);

    /**
     * The QuotationBean is the entire request body. editMyQuotation sends the same type with a
     * quoteManagementId in the path.
     */
    @POST("c/quoteManagement")
    Observable<BaseNordelinResponse> addMyQuotation(@Body QuotationBean quotation);

    /**
     * unitPrice is a primitive double and always posted, so 12.5 is written as unitPrice=12.5.
     * name, unit and processDescription are dropped when null.
     */
    @FormUrlEncoded
    @POST("c/mainQuote/{mainQuoteId}/subQuote")
    Observable<BaseNordelinResponse<SubQuoteBean>> addMySubQuote(@Path("mainQuoteId") long mainQuoteId, @Field("name") String name, @Field("unitPrice") double unitPrice, @Field("unit") String unit, @Field("processDescription") String processDescription);

    /**
     * worksUids is one String field, so several works uids are combined into it by the caller. The
     * id in the path names the allocated demand that completeAddOrderWorks later posts to.
     */
    @FormUrlEncoded
    @POST("c/allocatedShootDemand/{id}/overlayAddWorksList")
    Observable<BaseNordelinResponse> addOrderWorks(@Path("id") long id, @Field("worksUids") String worksUids);

    /**
     * The SKU entity is serialized directly as the body. The forBoss variant below differs only by
     * its fixed query.
     */
    @POST("c/product/sku/add")
    Observable<BaseNordelinResponse> addSku(@Body SKU sku);

    /**
     * Same SKU body as addSku, with bizType=forBoss fixed in the URL.
     */
    @POST("c/product/sku/add?bizType=forBoss")
    Observable<BaseNordelinResponse> addSkuForBoss(@Body SKU sku);

    /**
     * Both ids are primitives in the query of a POST with an empty body. removeWorksAuthorizer
     * sends the same pair of ids to a different path.
     */
    @POST("c/authorizeWorks")
    Observable<BaseNordelinResponse> addWorksAuthorizer(@Query("worksUid") long worksUid, @Query("authorizerUid") long authorizerUid);

    @FormUrlEncoded
    @POST("c/delivery/addressInfo")
    Observable<BaseNordelinResponse> addWxAddressInfo(@Field("user_name") String userName, @Field("tel_number") String telNumber, @Field("province_name") String provinceName, @Field("city_name") String cityName, @Field("county_name") String countyName, @Field("national_code") String nationalCode, @Field("postal_code") String postalCode, @Field("detail_info") String detailInfo);

    /**
     * Same eight fields as addWxAddressInfo, with bizType=forBoss kept in the URL query and the
     * fields in the form body.
     */
    @FormUrlEncoded
    @POST("c/delivery/addressInfo?bizType=forBoss")
    Observable<BaseNordelinResponse> addWxAddressInfoForBoss(@Field("user_name") String userName, @Field("tel_number") String telNumber, @Field("province_name") String provinceName, @Field("city_name") String cityName, @Field("county_name") String countyName, @Field("national_code") String nationalCode, @Field("postal_code") String postalCode, @Field("detail_info") String detailInfo);

    /**
     * jsonExtras is posted as one url-encoded form field, so any JSON inside it travels as text
     * and not as a JSON request body.
     */
    @FormUrlEncoded
    @POST("c/applyIdentity/{identityId}")
    Observable<BaseNordelinResponse> applyIdentity(@Path("identityId") long identityId, @Field("jsonExtras") String jsonExtras);

    /**
     * Both ids are primitive form fields and always posted. The demand is named in the body, not
     * in the path.
     */
    @FormUrlEncoded
    @POST("c/allocateSubordinateShootDemand")
    Observable<BaseNordelinResponse> assignTeamVrOrder(@Field("demandId") long demandId, @Field("takerUid") long takerUid);

    /**
     * A PUT with two path ids and a form-encoded state. A null state is omitted, which leaves an
     * empty form body.
     */
    @FormUrlEncoded
    @PUT("c/subordinate/{subordinateUid}/underReviewWorks/{worksUid}/worksLogosState")
    Observable<BaseNordelinResponse> auditWorkLogosState(@Path("subordinateUid") long subordinateUid, @Path("worksUid") long worksUid, @Field("state") String state);

    /**
     * Both ids travel in the query of an empty-body POST. unauthorizeStaffSpecificOne sends the
     * same pair with DELETE to the same path.
     */
    @POST("c/authorizeStaffSpecificOne")
    Observable<BaseNordelinResponse> authorizeStaffSpecificOne(@Query("staffUid") long staffUid, @Query("permId") long permId);

    /**
     * Three primitive ids in the query. unauthorizeWorksItem sends the same three with DELETE on
     * the same path.
     */
    @POST("c/authorizeWorksSpecificOne")
    Observable<BaseNordelinResponse> authorizeWorksItem(@Query("worksUid") long worksUid, @Query("authorizerUid") long authorizerUid, @Query("authorizeItemId") long authorizeItemId);

    /**
     * productIds is one String that the caller combines. listingTime and delistingTime are
     * Strings, and a null one is dropped from the body. The customer and forBoss variants below
     * post the same four fields.
     */
    @FormUrlEncoded
    @POST("c/ministore/bindingWorksSpuList")
    Observable<BaseNordelinResponse> bindingWorksSpuList(@Field("worksUid") long worksUid, @Field("productIds") String productIds, @Field("listingTime") String listingTime, @Field("delistingTime") String delistingTime);

    /**
     * Same four form fields as bindingWorksSpuList, with the subordinate named in the path.
     */
    @FormUrlEncoded
    @POST("c/subordinate/{subordinateUid}/ministore/bindingWorksSpuList")
    Observable<BaseNordelinResponse> bindingWorksSpuListCustomer(@Path("subordinateUid") long subordinateUid, @Field("worksUid") long worksUid, @Field("productIds") String productIds, @Field("listingTime") String listingTime, @Field("delistingTime") String delistingTime);

    /**
     * Same four fields, with bizType=forBoss fixed in the URL query.
     */
    @FormUrlEncoded
    @POST("c/ministore/bindingWorksSpuList?bizType=forBoss")
    Observable<BaseNordelinResponse> bindingWorksSpuListForBoss(@Field("worksUid") long worksUid, @Field("productIds") String productIds, @Field("listingTime") String listingTime, @Field("delistingTime") String delistingTime);

    /**
     * The action query decides which state change is requested, so one method covers more than one
     * transition. A null action is dropped from the URL.
     */
    @POST("c/allocatedShootDemand/{demandId}/status")
    Observable<BaseNordelinResponse> cancelAssignedShootingOrder(@Path("demandId") long demandId, @Query("action") String action);

    /**
     * A POST with an empty body, keyed only by signingId. rejectContract and signContract use
     * sibling paths under the same prefix.
     */
    @POST("c/productionContract/{signingId}/cancel")
    Observable<BaseNordelinResponse> cancelContract(@Path("signingId") long signingId);

    /**
     * As with the allocated-demand variant, the action String picks between cancelling and
     * rejecting, and the body stays empty.
     */
    @POST("c/shootDemand/{id}/status")
    Observable<BaseNordelinResponse> cancelOrRejectShootingOrder(@Path("id") long id, @Query("action") String action);

    /**
     * radius is the only boxed number, so it alone may be null and then omitted. positionId,
     * charge, limit, longitude and latitude are primitives and always posted; a limit of 0 is sent
     * as limit=0.
     */
    @FormUrlEncoded
    @POST("c/adPositionPromotionTask")
    Observable<BaseNordelinResponse> commitAdPositionPromotionTask(@Field("positionId") long positionId, @Field("name") String name, @Field("charge") double charge, @Field("limit") int limit, @Field("address") String address, @Field("poiName") String poiName, @Field("longitude") double longitude, @Field("latitude") double latitude, @Field("radius") Double radius, @Field("expireTime") String expireTime);

    /**
     * Four String form fields; any of them left null is omitted from the body.
     */
    @FormUrlEncoded
    @POST("c/agentShootDemand")
    Observable<BaseNordelinResponse> commitHouseShootingDemand(@Field("customerName") String customerName, @Field("customerContact") String customerContact, @Field("demandAddress") String demandAddress, @Field("demandDesc") String demandDesc);

    /**
     * takerUid goes into the URL query while every other value is in the form body, and a null
     * takerUid leaves the query out. longitude and latitude are boxed, so a demand without
     * coordinates omits both.
     */
    @FormUrlEncoded
    @POST("c/shootDemand")
    Observable<BaseNordelinResponse> commitShootingDemand(@Query("takerUid") Long takerUid, @Field("customerName") String customerName, @Field("customerContact") String customerContact, @Field("demandAddress") String demandAddress, @Field("demandDesc") String demandDesc, @Field("shootVersionId") String shootVersionId, @Field("longitude") Double longitude, @Field("latitude") Double latitude, @Field("poiName") String poiName, @Field("adCode") String adCode, @Field("expectArea") String expectArea, @Field("expectSiteNum") String expectSiteNum, @Field("expectDiscount") String expectDiscount);

    /**
     * Same form fields as commitShootingDemand, plus a primitive subordinateUid that is posted in
     * the body rather than the path. It returns a typed PostSubordinateShootDemandBean.
     */
    @FormUrlEncoded
    @POST("c/subordinateShootDemand")
    Observable<BaseNordelinResponse<PostSubordinateShootDemandBean>> commitSubordinateShootingDemand(@Field("subordinateUid") long subordinateUid, @Field("customerName") String customerName, @Field("customerContact") String customerContact, @Field("demandAddress") String demandAddress, @Field("demandDesc") String demandDesc, @Field("shootVersionId") String shootVersionId, @Field("longitude") Double longitude, @Field("latitude") Double latitude, @Field("poiName") String poiName, @Field("adCode") String adCode, @Field("expectArea") String expectArea, @Field("expectSiteNum") String expectSiteNum, @Field("expectDiscount") String expectDiscount);

    /**
     * Field names come from the map keys. Retrofit throws IllegalArgumentException for a null key
     * or value, and an empty map posts an empty form body.
     */
    @FormUrlEncoded
    @POST("c/commitWithdrawalBank")
    Observable<BaseNordelinResponse> commitWithdrawalBank(@FieldMap Map<String, String> fields);

    /**
     * Same map rules as commitWithdrawalBank, posted to the Wx withdrawal path.
     */
    @FormUrlEncoded
    @POST("c/commitWithdrawalWx")
    Observable<BaseNordelinResponse> commitWithdrawalWx(@FieldMap Map<String, String> fields);

    /**
     * An empty-body POST under the same allocatedShootDemand/{id} prefix that addOrderWorks uses.
     */
    @POST("c/allocatedShootDemand/{id}/completed")
    Observable<BaseNordelinResponse> completeAddOrderWorks(@Path("id") long id);

    /**
     * Trade-state query for a production contract order. Same pattern as the other
     * appUnifiedOrderQuery GETs, with a long order id in the path.
     */
    @GET("c/productionContractOrder/{orderId}/appUnifiedOrderQuery")
    Observable<BaseNordelinResponse<TradeStateBean>> contractUnifiedOrderQuery(@Path("orderId") long orderId);

    /**
     * longitude and latitude are boxed, so a category without coordinates omits both. tags and
     * positionNames are single Strings that the caller combines.
     */
    @FormUrlEncoded
    @POST("c/adCategory")
    Observable<BaseNordelinResponse> createAdCategory(@Field("name") String name, @Field("intro") String intro, @Field("adCode") String adCode, @Field("address") String address, @Field("poiName") String poiName, @Field("longitude") Double longitude, @Field("latitude") Double latitude, @Field("tags") String tags, @Field("positionNames") String positionNames);

    @Multipart
    @POST("c/adCategory/{categoryId}/ad")
    Observable<BaseNordelinResponse> createAdPic(@Path("categoryId") long categoryId, @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    /**
     * charge is a primitive double and always posted. The created AdPositionBean is returned as
     * the payload.
     */
    @FormUrlEncoded
    @POST("c/adCategory/{categoryId}/position")
    Observable<BaseNordelinResponse<AdPositionBean>> createAdPosition(@Path("categoryId") long categoryId, @Field("name") String name, @Field("intro") String intro, @Field("charge") double charge);

    /**
     * weeks is a primitive int and always sent. positionIds and startDate are Strings. The reply
     * is a UnifiedOrderBeanV2, the same type the other appPayNow calls return.
     */
    @FormUrlEncoded
    @POST("c/works/{worksUid}/adPromotion/appPayNow")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> createAndPayForAdOrder(@Path("worksUid") long worksUid, @Field("positionIds") String positionIds, @Field("startDate") String startDate, @Field("weeks") int weeks);

    /**
     * A file part plus a map of text parts, posted to c/worksObj. A null map key or value makes
     * Retrofit throw.
     */
    @Multipart
    @POST("c/worksObj")
    Observable<BaseNordelinResponse> createCoverWork(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    /**
     * The ModelOrderBean is the whole body. The path has a hyphen and no c/ prefix, unlike most
     * account paths here.
     */
    @POST("model-order/add")
    Observable<BaseNordelinResponse> createModelOrder(@Body ModelOrderBean modelOrder);

    /**
     * months and fee are primitives, so both are always posted. Example: months=3, fee=30 gives
     * months=3&fee=30.0 in the form body.
     */
    @FormUrlEncoded
    @POST("c/flowRecharge/appPayNow")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> dataPlanRecharge(@Field("months") int months, @Field("fee") double fee);

    /**
     * Same two fields and the same reply type as dataPlanRecharge, sent to the offline-payment
     * path.
     */
    @FormUrlEncoded
    @POST("c/flowRecharge/commitOfflinePay")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> dataPlanRechargeOffline(@Field("months") int months, @Field("fee") double fee);

    /**
     * Trade-state query for a flow recharge order, keyed by a long order id.
     */
    @GET("c/flowRechargeOrder/{orderId}/appUnifiedOrderQuery")
    Observable<BaseNordelinResponse<TradeStateBean>> dataPlanRechargeOrderQuery(@Path("orderId") long orderId);

    /**
     * adIds is a single String in the path, so several ids travel in one segment, in whatever form
     * the caller joined them.
     */
    @DELETE("c/adCategory/{categoryId}/ads/{adIds}")
    Observable<BaseNordelinResponse> deleteAdPic(@Path("categoryId") long categoryId, @Path("adIds") String adIds);

    /**
     * Like deleteAdPic: the category id is a long and the position ids share one String segment.
     */
    @DELETE("c/adCategory/{categoryId}/positions/{positionIds}")
    Observable<BaseNordelinResponse> deleteAdPosition(@Path("categoryId") long categoryId, @Path("positionIds") String positionIds);

    /**
     * Unlike most deletions here, the reply is typed, carrying a CommissionPlanBean payload.
     */
    @DELETE("c/commissionPlan/{planId}")
    Observable<BaseNordelinResponse<CommissionPlanBean>> deleteCommissionPlan(@Path("planId") long planId);

    /**
     * Several commodity ids share one path segment as a String. onlineMerchandises and
     * offlineMerchandises take the same segment form.
     */
    @DELETE("c/commodity/{commodityIds}/delete")
    Observable<BaseNordelinResponse> deleteMerchandises(@Path("commodityIds") String commodityIds);

    /**
     * DELETE keyed by the main quote id. deleteMySubQuote needs both this id and a sub-quote id.
     */
    @DELETE("c/mainQuote/{mainQuoteId}/clean")
    Observable<BaseNordelinResponse> deleteMyMainQuote(@Path("mainQuoteId") long mainQuoteId);

    /**
     * DELETE keyed by a quote management id, with the /delete suffix in the path.
     */
    @DELETE("c/quoteManagement/{quoteManagementId}/delete")
    Observable<BaseNordelinResponse> deleteMyQuotation(@Path("quoteManagementId") long quoteManagementId);

    /**
     * Both ids are primitive path segments, so a sub-quote is always addressed under its main
     * quote.
     */
    @DELETE("c/mainQuote/{mainQuoteId}/subQuote/{subQuoteId}/clean")
    Observable<BaseNordelinResponse> deleteMySubQuote(@Path("mainQuoteId") long mainQuoteId, @Path("subQuoteId") long subQuoteId);

    /**
     * DELETE of one order-assistant picture by id, with no body.
     */
    @DELETE("c/orderAssistant/{id}")
    Observable<BaseNordelinResponse> deleteOrderAssistantPic(@Path("id") long id);

    /**
     * 删除项目
     */
    @DELETE("model/{uid}")
    Observable<BaseNordelinResponse> deleteProject(@Path("uid") long uid);

    /**
     * Deletion is a POST with a WxDeleteSkuReqData body rather than an HTTP DELETE, so the ids
     * travel in the body.
     */
    @POST("c/product/sku/del")
    Observable<BaseNordelinResponse> deleteSku(@Body WxDeleteSkuReqData reqData);

    /**
     * Same body as deleteSku, with bizType=forBoss fixed in the URL.
     */
    @POST("c/product/sku/del?bizType=forBoss")
    Observable<BaseNordelinResponse> deleteSkuForBoss(@Body WxDeleteSkuReqData reqData);

    /**
     * POST with a WxDeleteSpuReqData body; as with SKU deletion, no DELETE verb is used.
     */
    @POST("c/product/spu/del")
    Observable<BaseNordelinResponse> deleteSpu(@Body WxDeleteSpuReqData reqData);

    /**
     * Same body as deleteSpu, forBoss scope.
     */
    @POST("c/product/spu/del?bizType=forBoss")
    Observable<BaseNordelinResponse> deleteSpuForBoss(@Body WxDeleteSpuReqData reqData);

    /**
     * The address id is a primitive long in the path, and the DELETE carries no body.
     */
    @DELETE("c/delivery/addressInfo/{address_info_id}")
    Observable<BaseNordelinResponse> deleteWxAddressInfo(@Path("address_info_id") long addressInfoId);

    /**
     * The static ?bizType=forBoss follows the substituted path segment unchanged.
     */
    @DELETE("c/delivery/addressInfo/{address_info_id}?bizType=forBoss")
    Observable<BaseNordelinResponse> deleteWxAddressInfoForBoss(@Path("address_info_id") long addressInfoId);

    /**
     * Delisting and listing post the same WxListOrDelistSpuReqData type and differ only by path.
     */
    @POST("c/product/spu/delisting")
    Observable<BaseNordelinResponse> delistingSpu(@Body WxListOrDelistSpuReqData reqData);

    /**
     * Same body as delistingSpu, forBoss scope.
     */
    @POST("c/product/spu/delisting?bizType=forBoss")
    Observable<BaseNordelinResponse> delistingSpuForBoss(@Body WxListOrDelistSpuReqData reqData);

    /**
     * An empty-body POST. enableAuthorize is the matching call on the sibling path.
     */
    @POST("c/works/{worksUid}/disableAuthorize")
    Observable<BaseNordelinResponse> disableAuthorize(@Path("worksUid") long worksUid);

    /**
     * A PATCH with every value in the query. Boxed effective, open, longitude and latitude drop
     * out when null, so a partial edit sends only the changed attributes.
     */
    @PATCH("c/adCategory/{categoryId}/attr")
    Observable<BaseNordelinResponse> editAdCategory(@Path("categoryId") long categoryId, @Query("name") String name, @Query("intro") String intro, @Query("adCode") String adCode, @Query("address") String address, @Query("poiName") String poiName, @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("effective") Boolean effective, @Query("open") Boolean open, @Query("tags") String tags);

    /**
     * Single-part upload for a category picture. The PicUrlBean in the reply carries the result.
     */
    @Multipart
    @POST("c/adCategory/{categoryId}/pic")
    Observable<BaseNordelinResponse<PicUrlBean>> editAdCategoryPic(@Path("categoryId") long categoryId, @Part MultipartBody.Part file);

    /**
     * Same upload form as editAdCategoryPic, addressed by both category id and ad id.
     */
    @Multipart
    @POST("c/adCategory/{categoryId}/ad/{adId}/pic")
    Observable<BaseNordelinResponse<PicUrlBean>> editAdPic(@Path("categoryId") long categoryId, @Path("adId") long adId, @Part MultipartBody.Part file);

    /**
     * rank and effective are primitives and always sent, so effective=false is posted explicitly
     * rather than omitted.
     */
    @FormUrlEncoded
    @PUT("c/adCategory/{categoryId}/ad/{adId}/attr")
    Observable<BaseNordelinResponse> editAdPicAttr(@Path("categoryId") long categoryId, @Path("adId") long adId, @Field("rank") int rank, @Field("adName") String adName, @Field("adDesc") String adDesc, @Field("adLinkUrl") String adLinkUrl, @Field("effective") boolean effective);

    /**
     * charge and effective are primitives and always posted. The updated AdPositionBean comes back
     * as the payload.
     */
    @FormUrlEncoded
    @PUT("c/adCategory/{categoryId}/position/{positionId}/attr")
    Observable<BaseNordelinResponse<AdPositionBean>> editAdPosition(@Path("categoryId") long categoryId, @Path("positionId") long positionId, @Field("name") String name, @Field("charge") double charge, @Field("effective") boolean effective);

    /**
     * Same five form fields as newCommissionPlan, with the plan id in the path. productIds and
     * userUids are single Strings that the caller combines.
     */
    @FormUrlEncoded
    @PUT("c/commissionPlan/{planId}/edit")
    Observable<BaseNordelinResponse> editCommissionPlan(@Path("planId") long planId, @Field("name") String name, @Field("rate") double rate, @Field("bizType") String bizType, @Field("productIds") String productIds, @Field("userUids") String userUids);

    /**
     * PUT with the id in the path and the full DesignQuoteBean as the body. The body type matches
     * addDesignQuote.
     */
    @PUT("c/designQuote/{designQuoteId}/edit")
    Observable<BaseNordelinResponse> editDesignQuote(@Path("designQuoteId") long designQuoteId, @Body DesignQuoteBean designQuote);

    /**
     * Form PUT of the name alone, returning the updated MainQuoteBean.
     */
    @FormUrlEncoded
    @PUT("c/mainQuote/{mainQuoteId}/edit")
    Observable<BaseNordelinResponse<MainQuoteBean>> editMyMainQuote(@Path("mainQuoteId") long mainQuoteId, @Field("name") String name);

    /**
     * The QuotationBean body replaces the quote named in the path. The body type matches
     * addMyQuotation.
     */
    @PUT("c/quoteManagement/{quoteManagementId}/edit")
    Observable<BaseNordelinResponse> editMyQuotation(@Path("quoteManagementId") long quoteManagementId, @Body QuotationBean quotation);

    /**
     * Same fields as addMySubQuote, plus both ids in the path. The primitive unitPrice is always
     * posted.
     */
    @FormUrlEncoded
    @PUT("c/mainQuote/{mainQuoteId}/subQuote/{subQuoteId}/edit")
    Observable<BaseNordelinResponse<SubQuoteBean>> editMySubQuote(@Path("mainQuoteId") long mainQuoteId, @Path("subQuoteId") long subQuoteId, @Field("name") String name, @Field("unitPrice") double unitPrice, @Field("unit") String unit, @Field("processDescription") String processDescription);

    /**
     * showContact is a primitive boolean and always in the query, while a null contact is dropped;
     * the PATCH body is empty.
     */
    @PATCH("c/workspace/settings")
    Observable<BaseNordelinResponse> editWorkspaceSettings(@Query("showContact") boolean showContact, @Query("contact") String contact);

    /**
     * An empty-body POST, the counterpart of disableAuthorize.
     */
    @POST("c/works/{worksUid}/enableAuthorize")
    Observable<BaseNordelinResponse> enableAuthorize(@Path("worksUid") long worksUid);

    /**
     * evaluationStarRating is a primitive int and always posted. Nothing here checks its range, so
     * a value of 0 or 10 is sent as given.
     */
    @FormUrlEncoded
    @POST("c/shootDemand/{id}/evaluate")
    Observable<BaseNordelinResponse> evaluateShootingOrder(@Path("id") long id, @Field("evaluationStarRating") int evaluationStarRating, @Field("evaluationContent") String evaluationContent);

    /**
     * The code is posted as a form field. The path has no c/ prefix.
     */
    @FormUrlEncoded
    @POST("adExchangeCode/commit")
    Observable<BaseNordelinResponse> exchangeAdCoupon(@Field("code") String code);

    /**
     * Here the coupon code is a path segment, not a field, so Retrofit encodes it into the URL.
     */
    @POST("c/commercialSpace/discountCoupon/{code}/writeOff")
    Observable<BaseNordelinResponse> exchangeCommercialSpaceCoupon(@Path("code") String code);

    /**
     * A PUT with the uid in the path and the code in the query, with no body. The payload is
     * ExchangeCouponBean.
     */
    @PUT("exchange/{uid}/put")
    Observable<BaseNordelinResponse<ExchangeCouponBean>> exchangeCoupon(@Path("uid") long uid, @Query("code") String code);

    /**
     * Two primitive path ids plus the code as a form field. A null code leaves the body empty.
     */
    @FormUrlEncoded
    @POST("c/subordinate/{subordinateUid}/shootDemand/{demandId}/discountCoupon")
    Observable<BaseNordelinResponse> exchangeSubordinateDiscountCoupon(@Path("subordinateUid") long subordinateUid, @Path("demandId") long demandId, @Field("code") String code);

    /**
     * Snake_case form fields. The three ids and address_info_id are primitives and always posted,
     * while delivery_id and waybill_id are dropped when null.
     */
    @FormUrlEncoded
    @POST("c/ministore/expressDelivery")
    Observable<BaseNordelinResponse> expressDeliveryWxGoods(@Field("order_id") long orderId, @Field("product_id") long productId, @Field("sku_id") long skuId, @Field("delivery_id") String deliveryId, @Field("waybill_id") String waybillId, @Field("address_info_id") long addressInfoId);

    /**
     * Same six fields as expressDeliveryWxGoods, forBoss scope.
     */
    @FormUrlEncoded
    @POST("c/ministore/expressDelivery?bizType=forBoss")
    Observable<BaseNordelinResponse> expressDeliveryWxGoodsForBoss(@Field("order_id") long orderId, @Field("product_id") long productId, @Field("sku_id") long skuId, @Field("delivery_id") String deliveryId, @Field("waybill_id") String waybillId, @Field("address_info_id") long addressInfoId);

    /**
     * rate is a primitive double posted as text, for example 0.8 as rate=0.8. The payload is the
     * generated DiscountCouponBean.
     */
    @FormUrlEncoded
    @POST("c/shootDiscountCoupon/generate")
    Observable<BaseNordelinResponse<DiscountCouponBean>> generateShootDiscountCoupon(@Field("rate") double rate);

    /**
     * Public path (open/). radius, longitude and latitude are boxed, so a search without a
     * location omits all three.
     */
    @GET("open/adCategories")
    Observable<BaseNordelinResponse<Pagelist<AdCategoryBean>>> getAdCategories(@Query("q") String q, @Query("radius") Double radius, @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * A no-argument GET returning the summary bean.
     */
    @GET("c/adClick/accumulatedFeeSummary")
    Observable<BaseNordelinResponse<AdCostSummaryBean>> getAdCostSummary();

    /**
     * clickDate is a String passed through unchanged, and a null one is dropped along with a null
     * q.
     */
    @GET("c/adClick/worksAccumulatedFeeList")
    Observable<BaseNordelinResponse<Pagelist<AdCostWorkBean>>> getAdCostWorkList(@Query("q") String q, @Query("clickDate") String clickDate, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Returns a plain List rather than a Pagelist, bounded by the two time Strings. A null
     * positionId leaves out the position filter.
     */
    @GET("c/adClick/worksPerHourAccumulatedFeeList")
    Observable<BaseNordelinResponse<List<AdCostRecordBean>>> getAdCostWorkRecord(@Query("worksUid") long worksUid, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("positionId") Long positionId);

    /**
     * Paged list of ad promotion orders; null q is omitted.
     */
    @GET("c/adPromotionOrders")
    Observable<BaseNordelinResponse<Pagelist<AdOrderBean>>> getAdOrders(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paged ads within one category named in the path.
     */
    @GET("c/adCategory/{categoryId}/ads")
    Observable<BaseNordelinResponse<Pagelist<AdPicBean>>> getAdPics(@Path("categoryId") long categoryId, @Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Location is optional: longitude and latitude are boxed and left out when null, and recvId
     * always selects the record.
     */
    @GET("c/recvAdPositionPromotionTask/{recvId}/detail")
    Observable<BaseNordelinResponse<AdPromotionTaskBean>> getAdPromotionTaskDetail(@Path("recvId") long recvId, @Query("longitude") Double longitude, @Query("latitude") Double latitude);

    /**
     * The income getters that follow share this form: optional start and end time Strings plus
     * required paging, with the element type varying by path.
     */
    @GET("c/my/scanTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getAdPromotionTaskIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same location and paging arguments as getAdCategories, returning AdPromotionTaskBean
     * entries.
     */
    @GET("c/adPositionPromotionTasks")
    Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getAdPromotionTasks(@Query("q") String q, @Query("radius") Double radius, @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same time-range and paging shape as the other revenue getters.
     */
    @GET("c/adTotalRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getAdTotalIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same arguments as getAdPromotionTasks, sent to the path for available tasks.
     */
    @GET("c/availableAdPositionPromotionTasks")
    Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getAvailableAdPromotionTasks(@Query("q") String q, @Query("radius") Double radius, @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paged overload keyed by a demand id in the path. It returns an Observable, unlike the Single
     * overload below.
     */
    @GET("c/subordinateShootDemand/{demandId}/availableTakers")
    Observable<BaseNordelinResponse<Pagelist<TakerBean>>> getAvailableTakers(@Path("demandId") long demandId, @Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Overload with only q, on a different path. It returns a Single holding a plain List, not a
     * Pagelist.
     */
    @GET("c/shootDemand/availableTakers")
    Single<BaseNordelinResponse<List<TakerBean>>> getAvailableTakers(@Query("q") String q);

    /**
     * A no-argument GET. updateBankAccountInfo writes to this same path with PUT.
     */
    @GET("c/bankAccount")
    Observable<BaseNordelinResponse<BankAccountBean>> getBankAccountInfo();

    /**
     * A Single over a public path. randSeed is a primitive and always sent, so reusing one seed
     * across pages keeps paging aligned, as the recommends search also relies on.
     */
    @GET("open/bgm/{bgmUid}/connectWorksList")
    Single<BaseNordelinResponse<Pagelist<ProjectShowBean>>> getBgmConnectedWorks(@Path("bgmUid") long bgmUid, @Query("randSeed") long randSeed, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * tag is a required String in practice: if null it is omitted, and the request is then
     * unfiltered by tag.
     */
    @GET("bgms/tag")
    Observable<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>> getBgmsByTag(@Query("tag") String tag, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * A no-argument GET returning the same WithdrawalStatisticBean type as getWithdrawalStatistic,
     * from a different path.
     */
    @GET("c/my/statisticalSummary/soonCanWithdrawal")
    Observable<BaseNordelinResponse<WithdrawalStatisticBean>> getCanWithdrawalSoonStatistic();

    /**
     * Public path. All arguments are primitives, so modelUid and paging are always sent.
     */
    @GET("open/model/{modelUid}/detail/comments")
    Observable<BaseNordelinResponse<GetCommentsBean>> getComments(@Path("modelUid") long modelUid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The coupon code is a path segment, the same placement that exchangeCommercialSpaceCoupon
     * uses.
     */
    @GET("c/commercialSpace/discountCoupon/{code}/detail")
    Observable<BaseNordelinResponse<DiscountCouponBean>> getCommercialSpaceCouponDetail(@Path("code") String code);

    /**
     * The plan id is in the path, returning CommissionPlanBean.
     */
    @GET("c/commissionPlan/{planId}/detail")
    Observable<BaseNordelinResponse<CommissionPlanBean>> getCommissionPlan(@Path("planId") long planId);

    /**
     * Same id placement as getCommissionPlan, on the participating-plan path, returning
     * CommissionPlanInvolvedBean.
     */
    @GET("c/participatingCommissionPlan/{planId}/detail")
    Observable<BaseNordelinResponse<CommissionPlanInvolvedBean>> getCommissionPlanInvolved(@Path("planId") long planId);

    /**
     * Returns a plain List of categories filtered by q. Its ids are the kind passed as catIds to
     * getCommissionPlanProducts.
     */
    @GET("c/commissionPlan/productList/lastCats")
    Observable<BaseNordelinResponse<List<CatBean>>> getCommissionPlanProductCats(@Query("q") String q);

    /**
     * catIds is a List, so Retrofit repeats the parameter once per element. Example: [3, 7] gives
     * catIds=3&catIds=7, and a null list sends none.
     */
    @GET("c/commissionPlan/productList")
    Observable<BaseNordelinResponse<List<PlanProductBean>>> getCommissionPlanProducts(@Query("q") String q, @Query("catIds") List<Long> catIds);

    /**
     * Paged user list. searchCommissionPlanUsers returns an unpaged List for the same element
     * type.
     */
    @GET("c/commissionPlan/userList")
    Observable<BaseNordelinResponse<Pagelist<PlanUserBean>>> getCommissionPlanUsers(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paged plans owned by the caller's account. The involved variant below returns a different
     * element type.
     */
    @GET("c/commissionPlans")
    Observable<BaseNordelinResponse<Pagelist<CommissionPlanBean>>> getCommissionPlans(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paged list with CommissionPlanInvolvedBean elements.
     */
    @GET("c/participatingCommissionPlans")
    Observable<BaseNordelinResponse<Pagelist<CommissionPlanInvolvedBean>>> getCommissionPlansInvolved(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * A no-argument GET. uploadCommissionProtocol posts to this same path.
     */
    @GET("c/ministore/commissionProtocol")
    Observable<BaseNordelinResponse<GetCommissionProtocolBean>> getCommissionProtocol();

    /**
     * Subordinate-scoped read of the protocol; the uid is in the path.
     */
    @GET("c/subordinate/{subordinateUid}/ministore/commissionProtocol")
    Observable<BaseNordelinResponse<GetCommissionProtocolBean>> getCommissionProtocolCustomer(@Path("subordinateUid") long subordinateUid);

    /**
     * forBoss read of the protocol, with no arguments besides the fixed query.
     */
    @GET("c/ministore/commissionProtocol?bizType=forBoss")
    Observable<BaseNordelinResponse<GetCommissionProtocolBean>> getCommissionProtocolForBoss();

    /**
     * Paged customer list. searchContractCustomers returns an unpaged List of the same type.
     */
    @GET("c/productionContract/customers")
    Observable<BaseNordelinResponse<Pagelist<ContractCustomerBean>>> getContractCustomers(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Both ids are primitive query values. The UrlBean payload carries the composed image
     * location.
     */
    @GET("c/contractCompoundedImage")
    Observable<BaseNordelinResponse<UrlBean>> getContractImage(@Query("quoteManagementId") long quoteManagementId, @Query("templateId") long templateId);

    /**
     * Plain List of payment records for one signing id.
     */
    @GET("c/productionContract/{signingId}/paymentRecordList")
    Observable<BaseNordelinResponse<List<ContractPaymentRecordBean>>> getContractPaymentRecords(@Path("signingId") long signingId);

    /**
     * Public path. A null q is dropped, and the reply is a plain List.
     */
    @GET("open/contractTemplates")
    Observable<BaseNordelinResponse<List<ContractTemplateBean>>> getContractTemplates(@Query("q") String q);

    /**
     * A no-argument GET returning DataPlanDetailBean. A separate path returns DataPlanDetailBean2.
     */
    @GET("c/flowRecharge/detail")
    Observable<BaseNordelinResponse<DataPlanDetailBean>> getDataPlanDetail();

    /**
     * A no-argument GET on the leasing-data path, with a payload type distinct from
     * getDataPlanDetail.
     */
    @GET("c/commercialSpace/leasingData")
    Observable<BaseNordelinResponse<DataPlanDetailBean2>> getDataPlanDetail2();

    /**
     * A no-argument GET returning the account's DesignQuoteBean, the same type addDesignQuote and
     * editDesignQuote send.
     */
    @GET("c/designQuote")
    Observable<BaseNordelinResponse<DesignQuoteBean>> getDesignQuote();

    /**
     * A no-argument GET. saveDiscountDetail writes to this same path with PUT.
     */
    @GET("c/discountDetail")
    Observable<BaseNordelinResponse<DiscountDetailBean>> getDiscountDetail();

    /**
     * Time-range and paging revenue query with IncomeRecEnterpriseProjectBean elements.
     */
    @GET("c/enterpriseProjectRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecEnterpriseProjectBean>>> getEnterpriseProjectIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paged FollowBean list. A null q is omitted.
     */
    @GET("c/fans")
    Observable<BaseNordelinResponse<Pagelist<FollowBean>>> getFans(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paged ShootingOrderBean list. The unfinished, unassigned and requirement lists use the same
     * element type.
     */
    @GET("c/completedShootDemands")
    Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getFinishedShootingOrders(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paged team members. getSecondSubordinates adds a superiorCode filter.
     */
    @GET("c/firstSubordinates")
    Observable<BaseNordelinResponse<Pagelist<TeamMemberBean>>> getFirstSubordinates(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same revenue query shape, on the flow promotion path.
     */
    @GET("c/flowTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getFlowPromotionIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paged FollowBean list, same shape as getFans.
     */
    @GET("c/follows")
    Observable<BaseNordelinResponse<Pagelist<FollowBean>>> getFollows(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * A read issued as a POST with a FreightTemplateGetListReqData body. The reply is a plain
     * List.
     */
    @POST("product/delivery/get_freight_template")
    Observable<BaseNordelinResponse<List<FreightTemplateBean>>> getFreightTemplates(@Body FreightTemplateGetListReqData reqData);

    /**
     * The payload is a bare String. appId and path are dropped from the URL when null.
     */
    @GET("c/product/{productId}/poster")
    Observable<BaseNordelinResponse<String>> getGoodsPoster(@Path("productId") long productId, @Query("appId") String appId, @Query("path") String path);

    /**
     * Goods promotion revenues, with the same element type as the pre-revenue and union variants.
     */
    @GET("c/ministore/consumerTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getGoodsPromotionIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same arguments and element type as getGoodsPromotionIncomes, on the pre-revenue path.
     */
    @GET("c/ministore/consumerTgPreRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getGoodsPromotionPreIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Goods sale revenues with IncomeRecGoodsSaleBean elements.
     */
    @GET("c/ministore/productSaleRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>> getGoodsSaleIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Pre-revenue counterpart of getGoodsSaleIncomes with the same arguments.
     */
    @GET("c/ministore/productSalePreRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>> getGoodsSalePreIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * A no-argument GET returning cumulative income.
     */
    @GET("c/my/cumulativeSummary")
    Observable<BaseNordelinResponse<IncomeCumulationBean>> getIncomeCumulation();

    /**
     * tradeDate is sent under the snake_case key trade_date. A null date is omitted from the URL.
     */
    @GET("c/my/statisticalSummary")
    Observable<BaseNordelinResponse<IncomeStatisticBean>> getIncomeStatistic(@Query("trade_date") String tradeDate);

    /**
     * bizType selects the agreement. saveJoinAgreement posts a file with the same bizType to this
     * path.
     */
    @GET("c/checkInProtocol")
    Observable<BaseNordelinResponse<JoinAgreementBean>> getJoinAgreement(@Query("bizType") String bizType);

    /**
     * Public path keyed by the owner uid. getMyMainQuotes reads the caller's own quotes without a
     * uid.
     */
    @GET("open/c/{ownerUid}/mainQuotes")
    Observable<BaseNordelinResponse<List<MainQuoteBean>>> getMainQuotes(@Path("ownerUid") long ownerUid, @Query("q") String q);

    /**
     * Public path returning MarketMainQuoteBean entries filtered by q.
     */
    @GET("open/c/marketQuotes")
    Observable<BaseNordelinResponse<List<MarketMainQuoteBean>>> getMarketMainQuotes(@Query("q") String q);

    /**
     * Catalog options, whose ids are the kind passed as catalogId to addMerchandise and
     * saveMerchandise.
     */
    @GET("commodity/catalogs")
    Observable<BaseNordelinResponse<List<MerchandiseCatalogOptionBean>>> getMerchandiseCatalogOptions(@Query("q") String q);

    /**
     * Detail view of one commodity. getMerchandiseEditInfo returns a separate editing bean for the
     * same id.
     */
    @GET("c/commodity/{commodityId}/detail")
    Observable<BaseNordelinResponse<MerchandiseDetailBean>> getMerchandiseDetail(@Path("commodityId") long commodityId);

    /**
     * Edit-form data for the commodity, with a payload type distinct from the detail view.
     */
    @GET("c/commodity/{commodityId}/edit/info")
    Observable<BaseNordelinResponse<MerchandiseEditBean>> getMerchandiseEditInfo(@Path("commodityId") long commodityId);

    /**
     * One order under the c/ prefix. The merchant/ variant returns the same bean type.
     */
    @GET("c/commodityOrder/{orderId}/detail")
    Observable<BaseNordelinResponse<MerchandiseOrderBean>> getMerchandiseOrderDetail(@Path("orderId") long orderId);

    /**
     * orderStates is a single String, so several states are combined by the caller. startTime and
     * endTime are dropped when null.
     */
    @GET("c/commodityOrders")
    Observable<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>> getMerchandiseOrders(@Query("q") String q, @Query("orderStates") String orderStates, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * A no-argument GET returning aggregate merchandise stats.
     */
    @GET("c/commodityStat")
    Observable<BaseNordelinResponse<MerchandiseStatsBean>> getMerchandiseStats();

    /**
     * The three merchandise lists that start here take the same arguments and return
     * MerchandiseBean pages; only the path differs.
     */
    @GET("c/inWarehouseCommodities")
    Observable<BaseNordelinResponse<Pagelist<MerchandiseBean>>> getMerchandisesInWarehouse(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same shape as the warehouse list, on the selling path.
     */
    @GET("c/sellingCommodities")
    Observable<BaseNordelinResponse<Pagelist<MerchandiseBean>>> getMerchandisesOnOffer(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same shape, on the sold-out path.
     */
    @GET("c/soldOutCommodities")
    Observable<BaseNordelinResponse<Pagelist<MerchandiseBean>>> getMerchandisesSoldOut(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Merchant-side detail with the same MerchandiseOrderBean as getMerchandiseOrderDetail.
     */
    @GET("merchant/commodityOrder/{orderId}/detail")
    Observable<BaseNordelinResponse<MerchandiseOrderBean>> getMerchantMerchandiseOrderDetail(@Path("orderId") long orderId);

    /**
     * Merchant-side list with the same filters as getMerchandiseOrders.
     */
    @GET("merchant/commodityOrders")
    Observable<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>> getMerchantMerchandiseOrders(@Query("q") String q, @Query("orderStates") String orderStates, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Merchant promotion revenues with the usual time-range and paging arguments.
     */
    @GET("c/ministore/businessmanTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecMerchantPromotionBean>>> getMerchantPromotionIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Pre-revenue counterpart with the same arguments and element type.
     */
    @GET("c/ministore/businessmanTgPreRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecMerchantPromotionBean>>> getMerchantPromotionPreIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Middle sale revenues, with the IncomeRecordBean elements shared by several revenue getters
     * here.
     */
    @GET("c/my/middleSaleRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getMiddleSaleIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Plain List of positions for one work. saveModelAdPositions writes to this same path.
     */
    @GET("c/works/{worksUid}/positions")
    Observable<BaseNordelinResponse<List<AdPositionBean>>> getModelAdPositions(@Path("worksUid") long worksUid);

    /**
     * Paged categories owned by the caller, unlike the public getAdCategories.
     */
    @GET("c/adCategories")
    Observable<BaseNordelinResponse<Pagelist<AdCategoryBean>>> getMyAdCategories(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The path begins with app/, unlike the other account paths. It returns a plain List of
     * positions for one category.
     */
    @GET("app/c/adCategory/{categoryId}/positions")
    Observable<BaseNordelinResponse<List<AdPositionBean>>> getMyAdPositions(@Path("categoryId") long categoryId);

    /**
     * Plain List filtered by q, with no owner uid in the URL.
     */
    @GET("c/mainQuotes")
    Observable<BaseNordelinResponse<List<MainQuoteBean>>> getMyMainQuotes(@Query("q") String q);

    /**
     * Paged QuotationBean list.
     */
    @GET("c/quoteManagementList")
    Observable<BaseNordelinResponse<Pagelist<QuotationBean>>> getMyQuotations(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Works already added to an allocated demand. q narrows the list and is dropped when null.
     */
    @GET("c/allocatedShootDemand/{id}/addedWorksList")
    Observable<BaseNordelinResponse<List<OrderWorkBean>>> getOrderAddedWorks(@Path("id") long id, @Query("q") String q);

    /**
     * A no-argument GET of the order-assistant edit data.
     */
    @GET("c/orderAssistant/edit/info")
    Observable<BaseNordelinResponse<OrderAssistantBean>> getOrderAssistantInfo();

    /**
     * Works that can still be added to the allocated demand, with no filter argument.
     */
    @GET("c/allocatedShootDemand/{id}/availableWorksList")
    Observable<BaseNordelinResponse<List<OrderWorkBean>>> getOrderAvailableWorks(@Path("id") long id);

    /**
     * Detail of an allocated (assigned) demand.
     */
    @GET("c/allocatedShootDemand/{id}/detail")
    Observable<BaseNordelinResponse<OrderDetailAssignedBean>> getOrderDetailAssigned(@Path("id") long id);

    /**
     * Detail of a released demand under c/shootDemand.
     */
    @GET("c/shootDemand/{id}/detail")
    Observable<BaseNordelinResponse<OrderDetailReleasedBean>> getOrderDetailReleased(@Path("id") long id);

    /**
     * Detail of an unassigned demand.
     */
    @GET("c/unassignedShootDemand/{demandId}/detail")
    Observable<BaseNordelinResponse<OrderDetailUnassignedBean>> getOrderDetailUnassigned(@Path("demandId") long demandId);

    /**
     * Payment detail for a demand. The id is the same one the shootDemand appUnifiedOrder call
     * takes.
     */
    @GET("c/shootDemand/{id}/payDetail")
    Observable<BaseNordelinResponse<OrderPayDetailBean>> getOrderPayDetail(@Path("id") long id);

    /**
     * Polls by out_trade_no carried in the query of a body-less POST. It returns OrderStateBean,
     * not TradeStateBean.
     */
    @POST("wxOrder/polling")
    Observable<BaseNordelinResponse<OrderStateBean>> getOrderStatus(@Query("out_trade_no") String outTradeNo);

    /**
     * Works attached to a released demand. A null q is omitted.
     */
    @GET("c/shootDemand/{id}/worksList")
    Observable<BaseNordelinResponse<List<OrderWorkBean>>> getOrderWorks(@Path("id") long id, @Query("q") String q);

    /**
     * Public overview for any uid. getMineOverview reads the caller's own overview.
     */
    @GET("open/c/{uid}/overview")
    Observable<BaseNordelinResponse<PersonalOverviewBean>> getPersonalOverview(@Path("uid") long uid);

    /**
     * Revenue getter on the fcRevenues path with IncomeRecordBean elements.
     */
    @GET("c/fcRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getProjectIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Project promotion revenues with the same shape.
     */
    @GET("c/projectTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getProjectPromotionIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The caller's own channels. getUserPromotionChannels reads them for a given uid.
     */
    @GET("c/promotion/channels")
    Observable<BaseNordelinResponse<List<PromotionChannelBean>>> getPromotionChannels();

    /**
     * Public detail keyed by a long id. The reply uses the same InstructionDetailBean as
     * getSpaceInstruction.
     */
    @GET("open/eventPromotion/{id}/view")
    Observable<BaseNordelinResponse<InstructionDetailBean>> getPromotionInstruction(@Path("id") long id);

    /**
     * Public, no arguments, returning a plain List of SpaceInstructionBean.
     */
    @GET("open/eventPromotions")
    Observable<BaseNordelinResponse<List<SpaceInstructionBean>>> getPromotionInstructions();

    /**
     * phone is an optional query filter, dropped when null, alongside q and paging.
     */
    @GET("c/promoteWorksList")
    Observable<BaseNordelinResponse<Pagelist<PromotionWorkBean>>> getPromotionWorks(@Query("phone") String phone, @Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Receipt sale revenues with the usual revenue arguments.
     */
    @GET("c/my/receiptSaleRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getReceiptSaleIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Contracts received by the caller. getSentContracts lists those sent.
     */
    @GET("c/productionContract/recvList")
    Observable<BaseNordelinResponse<Pagelist<ReceiverContractBean>>> getReceivedContracts(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The path has no c/ prefix; it is a no-argument GET returning a List of packages.
     */
    @GET("setMeals")
    Observable<BaseNordelinResponse<List<RechargePackageBean>>> getRechargePackages();

    /**
     * Public list of workspace pictures. selectWorkspaceCover takes one of their ids.
     */
    @GET("open/workspace/pics")
    Observable<BaseNordelinResponse<List<SpaceCoverBean>>> getRecommendedSpacePics();

    /**
     * Same location and paging arguments as the other task lists, on the received-task path.
     */
    @GET("c/recvAdPositionPromotionTasks")
    Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getRecvAdPromotionTasks(@Query("q") String q, @Query("radius") Double radius, @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Reads the renting detail that setRentingDetail posts to the same path.
     */
    @GET("model/{worksUid}/rentingDetail")
    Observable<BaseNordelinResponse<RentingDetailBean>> getRentingDetail(@Path("worksUid") long worksUid);

    /**
     * A no-argument GET returning a plain List.
     */
    @GET("c/retainedParamList")
    Observable<BaseNordelinResponse<List<RetainedParamBean>>> getRetainedParamList();

    /**
     * 获取搜索联想词
     */
    @GET("open/suggest/words")
    Observable<BaseNordelinResponse<List<SearchSuggestionBean>>> getSearchSuggestions(@Query("key") String key);

    /**
     * Reads the detail that setSecondHandDetail posts to the same path.
     */
    @GET("model/{worksUid}/secondHandDetail")
    Observable<BaseNordelinResponse<SecondHandDetailBean>> getSecondHandDetail(@Path("worksUid") long worksUid);

    /**
     * superiorCode narrows to one first-level member's team, and a null value is omitted.
     */
    @GET("c/secondSubordinates")
    Observable<BaseNordelinResponse<Pagelist<TeamMemberBean>>> getSecondSubordinates(@Query("q") String q, @Query("superiorCode") String superiorCode, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Contracts sent by the caller, with the same arguments as getReceivedContracts.
     */
    @GET("c/productionContract/sendList")
    Observable<BaseNordelinResponse<Pagelist<SenderContractBean>>> getSentContracts(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paged shooting demands, with the ShootingOrderBean elements used by the other demand lists.
     */
    @GET("c/shootDemands")
    Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getShootingRequirements(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Plain List of versions, whose ids are the kind sent as shootVersionId when a demand is
     * committed.
     */
    @GET("c/shootVersions")
    Observable<BaseNordelinResponse<List<ShootingVersionBean>>> getShootingVersions(@Query("q") String q);

    /**
     * Public detail of one space explanation.
     */
    @GET("open/spaceExplain/explain/{id}/view")
    Observable<BaseNordelinResponse<InstructionDetailBean>> getSpaceInstruction(@Path("id") long id);

    /**
     * No-argument list of categories, whose sub-category ids are the kind that
     * getSpaceInstructions takes.
     */
    @GET("c/articleCategories")
    Observable<BaseNordelinResponse<List<SpaceInstructionCategoryBean>>> getSpaceInstructionCategories();

    /**
     * subCategoryId is a primitive long and always sent.
     */
    @GET("open/spaceExplain/explains")
    Observable<BaseNordelinResponse<Pagelist<SpaceInstructionBean>>> getSpaceInstructions(@Query("subCategoryId") long subCategoryId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //渠道枚举
    @GET("open/channel/search/statOverview")
    Observable<BaseNordelinResponse<SubjectSearchOverviewBean>> getSubjectSearchOverview(@Query("remoteLngLat") String remoteLngLat, @Query("radius") Double radius, @Query("categoryId") Integer categoryId, @Query("isVR") Boolean isVR, @Query("tags") String tags);

    /**
     * Plain List of authorisation applications for one subordinate. passAuthApplication and
     * rejectAuthApplication take their ids.
     */
    @GET("c/subordinate/{subordinateUid}/authApplies")
    Observable<BaseNordelinResponse<List<TeamAuthAppBean>>> getSubordinateAuthApps(@Path("subordinateUid") long subordinateUid);

    /**
     * allocated is a nullable Boolean: null drops the filter, while true or false restricts the
     * list. subordinateUid travels in the query here, not the path.
     */
    @GET("c/subordinateShootDemands")
    Observable<BaseNordelinResponse<Pagelist<TeamVrOrderBean>>> getSubordinateShootingDemands(@Query("subordinateUid") long subordinateUid, @Query("allocated") Boolean allocated, @Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Reads the setting that saveSubordinateSpaceSetting writes with PUT to this path.
     */
    @GET("c/subordinate/{subordinateUid}/spaceSetting")
    Observable<BaseNordelinResponse<SubordinateSpaceSettingBean>> getSubordinateSpaceSetting(@Path("subordinateUid") long subordinateUid);

    /**
     * Detail of one work under audit. auditWorkLogosState targets the same pair of ids.
     */
    @GET("c/subordinate/{subordinateUid}/underReviewWorks/{worksUid}/worksLogos")
    Observable<BaseNordelinResponse<TeamWorkAuditDetailBean>> getSubordinateWorkAuditDetail(@Path("subordinateUid") long subordinateUid, @Path("worksUid") long worksUid);

    /**
     * Plain List of works under audit for one subordinate.
     */
    @GET("c/subordinate/{subordinateUid}/underReviewWorksList")
    Observable<BaseNordelinResponse<List<TeamWorkAuditBean>>> getSubordinateWorkAudits(@Path("subordinateUid") long subordinateUid);

    /**
     * Paged list of unassigned demands.
     */
    @GET("c/unassignedShootDemands")
    Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getUnassignedShootingOrders(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paged list of uncompleted demands.
     */
    @GET("c/uncompletedShootDemands")
    Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getUnfinishedShootingOrders(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Union variant of the goods promotion revenues, with the same arguments and element type.
     */
    @GET("c/ministore/union/consumerTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getUnionGoodsPromotionIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Pre-revenue counterpart of the union query.
     */
    @GET("c/ministore/union/consumerTgPreRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getUnionGoodsPromotionPreIncomes(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The path begins with client/ and takes the uid explicitly, unlike the c/ account paths.
     */
    @GET("client/{uid}/balance/stat")
    Observable<BaseNordelinResponse<WalletBalanceBean>> getWalletBalance(@Path("uid") long uid);

    /**
     * tradeType goes in the query of a body-less POST, and the payload is UnifiedOrderBean, not
     * V2.
     */
    @POST("model/{uid}/native/unifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatMarketUnifiedOrder(@Path("uid") long uid, @Query("trade_type") String tradeType);

    /**
     * Creates the payment order for a commodity order. Its trade state is read with
     * merchandiseUnifiedOrderQuery.
     */
    @POST("c/commodityOrder/{orderId}/appUnifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> getWechatMerchandiseUnifiedOrder(@Path("orderId") long orderId);

    /**
     * Payment order for a demand. Its state is read with shootingUnifiedOrderQuery on the same id.
     */
    @POST("c/shootDemand/{id}/appUnifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> getWechatShootingUnifiedOrder(@Path("id") long id);

    /**
     * The id is a String path segment. openid and tradeType go into the query and are dropped when
     * null.
     */
    @POST("targetRecord/{id}/native/unifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatTargetUnifiedOrder(@Path("id") String id, @Query("trade_type") String tradeType, @Query("openid") String openid);

    /**
     * clientUid is a primitive long and always sent. openid is dropped from the URL when null.
     */
    @POST("product/{uid}/native/unifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatUnifiedOrder(@Path("uid") long uid, @Query("clientUid") long clientUid, @Query("trade_type") String tradeType, @Query("openid") String openid);

    /**
     * states is an array, so each element becomes its own states parameter. Example: {"a", "b"}
     * gives states=a&states=b, and a null array sends none.
     */
    @GET("c/withdrawalList")
    Observable<BaseNordelinResponse<Pagelist<WithdrawalRecordBean>>> getWithdrawalRecords(@Query("states") String[] states, @Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * A no-argument GET; getCanWithdrawalSoonStatistic returns the same type.
     */
    @GET("c/my/statisticalSummary/canWithdrawal")
    Observable<BaseNordelinResponse<WithdrawalStatisticBean>> getWithdrawalStatistic();

    /**
     * Reads the price that saveWorkClickPrice writes with PUT to this path.
     */
    @GET("c/works/{worksUid}/click")
    Observable<BaseNordelinResponse<ClickPriceBean>> getWorkClickPrice(@Path("worksUid") long worksUid);

    /**
     * Plain List of authorizers already on a work. searchWorksAuthorizers looks up candidates.
     */
    @GET("c/works/{worksUid}/alreadyAuthorizers")
    Observable<BaseNordelinResponse<List<WorksAuthorizerBean>>> getWorksAuthorizers(@Path("worksUid") long worksUid, @Query("q") String q);

    /**
     * Declared with ArrayList rather than List, so the decoded payload has that concrete type.
     */
    @GET("c/works/{worksUid}/bindingProducts")
    Observable<BaseNordelinResponse<ArrayList<BindingProductBean>>> getWorksBindingProducts(@Path("worksUid") long worksUid);

    /**
     * Subordinate-scoped variant with the same ArrayList payload.
     */
    @GET("c/subordinate/{subordinateUid}/works/{worksUid}/bindingProducts")
    Observable<BaseNordelinResponse<ArrayList<BindingProductBean>>> getWorksBindingProductsCustomer(@Path("subordinateUid") long subordinateUid, @Path("worksUid") long worksUid);

    /**
     * forBoss variant with the same ArrayList payload.
     */
    @GET("c/works/{worksUid}/bindingProducts?bizType=forBoss")
    Observable<BaseNordelinResponse<ArrayList<BindingProductBean>>> getWorksBindingProductsForBoss(@Path("worksUid") long worksUid);

    /**
     * Plain List of CategoryBean for one work.
     */
    @GET("c/works/{worksUid}/categories")
    Observable<BaseNordelinResponse<List<CategoryBean>>> getWorksCategories(@Path("worksUid") long worksUid);

    /**
     * forBoss variant of getWorksCategories.
     */
    @GET("c/works/{worksUid}/categories?bizType=forBoss")
    Observable<BaseNordelinResponse<List<CategoryBean>>> getWorksCategoriesForBoss(@Path("worksUid") long worksUid);

    /**
     * Promotion content for one work as a single bean.
     */
    @GET("c/works/{worksUid}/spreadContent")
    Observable<BaseNordelinResponse<WorksPromotionContentBean>> getWorksPromotionContent(@Path("worksUid") long worksUid);

    /**
     * Like getGoodsPoster, the payload is a bare String. appId and path are dropped when null.
     */
    @GET("c/works/{worksUid}/poster")
    Observable<BaseNordelinResponse<String>> getWorksPromotionPoster(@Path("worksUid") long worksUid, @Query("appId") String appId, @Query("path") String path);

    /**
     * appId is optional and omitted when null.
     */
    @GET("c/works/{worksUid}/spreadUrlContent")
    Observable<BaseNordelinResponse<WorksPromotionVideoBean>> getWorksPromotionVideo(@Path("worksUid") long worksUid, @Query("appId") String appId);

    /**
     * Plain List of addresses. addWxAddressInfo and deleteWxAddressInfo manage them.
     */
    @GET("c/delivery/addressInfoList")
    Observable<BaseNordelinResponse<List<AddressInfo>>> getWxAddressInfoList(@Query("q") String q);

    /**
     * forBoss variant, with q appended after the fixed bizType query.
     */
    @GET("c/delivery/addressInfoList?bizType=forBoss")
    Observable<BaseNordelinResponse<List<AddressInfo>>> getWxAddressInfoListForBoss(@Query("q") String q);

    /**
     * status and needEditSpu are primitive ints, so both are always in the URL. needEditSpu is
     * sent under need_edit_spu.
     */
    @GET("v2/c/ministore/availableSpuList")
    Observable<BaseNordelinResponse<List<BindingProductBean>>> getWxAvailableGoods(@Query("status") int status, @Query("need_edit_spu") int needEditSpu);

    /**
     * Subordinate-scoped variant with the same two primitive query values.
     */
    @GET("v2/c/subordinate/{subordinateUid}/ministore/availableSpuList")
    Observable<BaseNordelinResponse<List<BindingProductBean>>> getWxAvailableGoodsCustomer(@Path("subordinateUid") long subordinateUid, @Query("status") int status, @Query("need_edit_spu") int needEditSpu);

    /**
     * forBoss variant with the same two required ints.
     */
    @GET("v2/c/ministore/availableSpuList?bizType=forBoss")
    Observable<BaseNordelinResponse<List<BindingProductBean>>> getWxAvailableGoodsForBoss(@Query("status") int status, @Query("need_edit_spu") int needEditSpu);

    /**
     * Works that can be bound to goods. A null q is omitted.
     */
    @GET("c/ministore/availableWorksList")
    Observable<BaseNordelinResponse<List<WxAddWorkBean>>> getWxAvailableWorks(@Query("q") String q);

    /**
     * Subordinate-scoped variant of getWxAvailableWorks.
     */
    @GET("c/subordinate/{subordinateUid}/ministore/availableWorksList")
    Observable<BaseNordelinResponse<List<WxAddWorkBean>>> getWxAvailableWorksCustomer(@Path("subordinateUid") long subordinateUid, @Query("q") String q);

    /**
     * forBoss variant of getWxAvailableWorks.
     */
    @GET("c/ministore/availableWorksList?bizType=forBoss")
    Observable<BaseNordelinResponse<List<WxAddWorkBean>>> getWxAvailableWorksForBoss(@Query("q") String q);

    /**
     * A read sent as a POST with a WxCategoryGetListReqData body. The v2 path below takes the same
     * body and reply types.
     */
    @POST("product/category/get")
    Observable<BaseNordelinResponse<List<WxCategoryGetListBean>>> getWxCategories(@Body WxCategoryGetListReqData reqData);

    /**
     * Same body and reply as getWxCategories, under the v2 path.
     */
    @POST("v2/product/category/get")
    Observable<BaseNordelinResponse<List<WxCategoryGetListBean>>> getWxCategoriesV2(@Body WxCategoryGetListReqData reqData);

    /**
     * Takes an EmptyReqData body even though no filter is sent, so the POST still carries a
     * serialized body.
     */
    @POST("product/delivery/get_company_list")
    Observable<BaseNordelinResponse<List<DeliveryInfo>>> getWxDeliveryCompanyList(@Body EmptyReqData reqData);

    /**
     * The three filters are Strings sent as status, start_create_time and end_create_time; any
     * null is omitted.
     */
    @GET("v2/c/ministore/availableOrderList")
    Observable<BaseNordelinResponse<List<WxGoodsOrderBean>>> getWxGoodsOrders(@Query("status") String status, @Query("start_create_time") String startCreateTime, @Query("end_create_time") String endCreateTime);

    /**
     * forBoss variant of getWxGoodsOrders.
     */
    @GET("v2/c/ministore/availableOrderList?bizType=forBoss")
    Observable<BaseNordelinResponse<List<WxGoodsOrderBean>>> getWxGoodsOrdersForBoss(@Query("status") String status, @Query("start_create_time") String startCreateTime, @Query("end_create_time") String endCreateTime);

    /**
     * appId and path are form fields. The payload is WxMiniProgramCodeBean.
     */
    @FormUrlEncoded
    @POST("wxaapp/createwxaqrcode")
    Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(@Field("appId") String appId, @Field("path") String path);

    /**
     * A read sent as a POST with a WxSkuGetListReqData body.
     */
    @POST("c/product/sku/get_list")
    Observable<BaseNordelinResponse<List<WxSkuGetListBean>>> getWxSkuList(@Body WxSkuGetListReqData reqData);

    /**
     * forBoss variant of getWxSkuList.
     */
    @POST("c/product/sku/get_list?bizType=forBoss")
    Observable<BaseNordelinResponse<List<WxSkuGetListBean>>> getWxSkuListForBoss(@Body WxSkuGetListReqData reqData);

    /**
     * v2 path, with WxSpuGetListReqData as the body.
     */
    @POST("v2/c/product/spu/get_list")
    Observable<BaseNordelinResponse<List<WxSpuGetListBean>>> getWxSpuList(@Body WxSpuGetListReqData reqData);

    /**
     * forBoss variant of getWxSpuList.
     */
    @POST("v2/c/product/spu/get_list?bizType=forBoss")
    Observable<BaseNordelinResponse<List<WxSpuGetListBean>>> getWxSpuListForBoss(@Body WxSpuGetListReqData reqData);

    /**
     * A no-argument GET returning WxUserInfoBean.
     */
    @GET("c/wx/user/info")
    Observable<BaseNordelinResponse<WxUserInfoBean>> getWxUserInfo();

    /**
     * An empty-body POST keyed by the demand id.
     */
    @POST("c/grabShootDemand/{demandId}/grab")
    Observable<BaseNordelinResponse> grabShootingOrder(@Path("demandId") long demandId);

    /**
     * Same body type as delistingSpu, sent to the listing path.
     */
    @POST("c/product/spu/listing")
    Observable<BaseNordelinResponse> listingSpu(@Body WxListOrDelistSpuReqData reqData);

    /**
     * forBoss variant of listingSpu.
     */
    @POST("c/product/spu/listing?bizType=forBoss")
    Observable<BaseNordelinResponse> listingSpuForBoss(@Body WxListOrDelistSpuReqData reqData);

    /**
     * Public path with no paging arguments. categoryId is boxed and dropped when null, as is every
     * null String filter.
     */
    @GET("open/map/search")
    Observable<BaseNordelinResponse<Pagelist<MapSearchBean>>> mapSearch(@Query("keyword") String keyword, @Query("adCode") String adCode, @Query("category") String category, @Query("categoryId") Integer categoryId, @Query("tags") String tags, @Query("sortName") String sortName, @Query("order") String order);

    /**
     * Trade state for a commodity order, keyed by a long id.
     */
    @GET("c/commodityOrder/{orderId}/appUnifiedOrderQuery")
    Observable<BaseNordelinResponse<TradeStateBean>> merchandiseUnifiedOrderQuery(@Path("orderId") long orderId);

    /**
     * 取消评论点赞
     */
    @DELETE("comment/{id}/minusLike")
    Observable<BaseNordelinResponse> minusLike(@Path("id") long id);

    /**
     * Same five form fields as editCommissionPlan but with no plan id. rate is a primitive double
     * and always posted.
     */
    @FormUrlEncoded
    @POST("c/commissionPlan")
    Observable<BaseNordelinResponse> newCommissionPlan(@Field("name") String name, @Field("rate") double rate, @Field("bizType") String bizType, @Field("productIds") String productIds, @Field("userUids") String userUids);

    /**
     * A PATCH with no body arguments, so Retrofit sends an empty body. onlineMerchandises uses the
     * same id segment.
     */
    @PATCH("c/commodity/{commodityIds}/offline")
    Observable<BaseNordelinResponse> offlineMerchandises(@Path("commodityIds") String commodityIds);

    /**
     * An empty-body POST on a demand. getOrderPayDetail reads the same id.
     */
    @POST("c/shootDemand/{id}/commitOfflinePay")
    Observable<BaseNordelinResponse> offlinePayForShooting(@Path("id") long id);

    /**
     * effective is a primitive boolean and always posted, so one method both enables and disables.
     */
    @FormUrlEncoded
    @PUT("c/adCategory/{categoryId}/ad/{adId}/online")
    Observable<BaseNordelinResponse> onOffLineAdPic(@Path("categoryId") long categoryId, @Path("adId") long adId, @Field("effective") boolean effective);

    /**
     * Counterpart of offlineMerchandises on the online path.
     */
    @PATCH("c/commodity/{commodityIds}/online")
    Observable<BaseNordelinResponse> onlineMerchandises(@Path("commodityIds") String commodityIds);

    /**
     * An empty-body POST. rejectAuthApplication is its counterpart.
     */
    @POST("c/passAuthApply/{applyId}")
    Observable<BaseNordelinResponse> passAuthApplication(@Path("applyId") long applyId);

    /**
     * tradeFee is a String, not a double, so the caller fixes its decimal format, for example
     * "12.50". Both fields drop out when null.
     */
    @FormUrlEncoded
    @POST("c/productionContract/{signingId}/appPayNow")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> payContract(@Path("signingId") long signingId, @Field("tradeFee") String tradeFee, @Field("tradeMessage") String tradeMessage);

    /**
     * Payment for an existing ad order, unlike createAndPayForAdOrder, which creates one first.
     */
    @POST("c/adPromotionOrder/{orderId}/appUnifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> payForAdOrder(@Path("orderId") long orderId);

    /**
     * An empty-body POST on a commodity order.
     */
    @POST("c/commodityOrder/{orderId}/picked")
    Observable<BaseNordelinResponse> pickMerchandiseOrder(@Path("orderId") long orderId);

    /**
     * Same fields as createAndPayForAdOrder, but the path does not pay, and the reply is untyped.
     */
    @FormUrlEncoded
    @POST("c/promoteWorks/{worksUid}/appOrderNow")
    Observable<BaseNordelinResponse> placeAdOrderAgency(@Path("worksUid") long worksUid, @Field("positionIds") String positionIds, @Field("startDate") String startDate, @Field("weeks") int weeks);

    /**
     * 评论点赞
     */
    @POST("comment/{id}/plusLike")
    Observable<BaseNordelinResponse> plusLike(@Path("id") long id);

    /**
     * openid and unionid are form fields and dropped when null. The task id in the path is always
     * required.
     */
    @FormUrlEncoded
    @POST("c/availableAdPositionPromotionTask/{taskId}/recv")
    Observable<BaseNordelinResponse<AdPromotionTaskRecvBean>> recvAdPromotionTask(@Path("taskId") long taskId, @Field("openid") String openid, @Field("unionid") String unionid);

    /**
     * An empty-body POST on a commodity order.
     */
    @POST("c/commodityOrder/{orderId}/recv")
    Observable<BaseNordelinResponse> recvMerchandiseOrder(@Path("orderId") long orderId);

    /**
     * Counterpart of passAuthApplication.
     */
    @POST("c/rejectAuthApply/{applyId}")
    Observable<BaseNordelinResponse> rejectAuthApplication(@Path("applyId") long applyId);

    /**
     * Sibling of cancelContract and signContract under productionContract/{signingId}.
     */
    @POST("c/productionContract/{signingId}/reject")
    Observable<BaseNordelinResponse> rejectContract(@Path("signingId") long signingId);

    @FormUrlEncoded
    @POST("c/ministore/remark")
    Observable<BaseNordelinResponse> remarkWxGoods(@Field("order_id") long orderId, @Field("product_id") long productId, @Field("sku_id") long skuId, @Query("remark") String remark);

    /**
     * forBoss variant. remark again goes in the query, after the fixed bizType.
     */
    @FormUrlEncoded
    @POST("c/ministore/remark?bizType=forBoss")
    Observable<BaseNordelinResponse> remarkWxGoodsForBoss(@Field("order_id") long orderId, @Field("product_id") long productId, @Field("sku_id") long skuId, @Query("remark") String remark);

    /**
     * Counterpart of addWorksAuthorizer: same two primitive query ids, different path.
     */
    @POST("c/unauthorizeWorks")
    Observable<BaseNordelinResponse> removeWorksAuthorizer(@Query("worksUid") long worksUid, @Query("authorizerUid") long authorizerUid);

    /**
     * A Single keyed by a String demand id, unlike the long ids used by the other shootDemand
     * calls.
     */
    @POST("c/shootDemand/{demandId}/reorder")
    Single<BaseNordelinResponse> reorderShootingDemand(@Path("demandId") String demandId);

    /**
     * positionId is a boxed Long and dropped from the body when null, while worksUid is always
     * posted.
     */
    @FormUrlEncoded
    @POST("open/adClickWorks")
    Observable<BaseNordelinResponse> reportAdClickWorks(@Field("positionId") Long positionId, @Field("worksUid") long worksUid);

    /**
     * A PUT whose only form field is discountDesc; getDiscountDetail reads the same path.
     */
    @FormUrlEncoded
    @PUT("c/discountDetail")
    Observable<BaseNordelinResponse> saveDiscountDetail(@Field("discountDesc") String discountDesc);

    /**
     * Multipart with a file part and a text part named bizType. The caller must wrap bizType in a
     * RequestBody.
     */
    @Multipart
    @POST("c/checkInProtocol")
    Observable<BaseNordelinResponse> saveJoinAgreement(@Part MultipartBody.Part file, @Part("bizType") RequestBody bizType);

    /**
     * Same fields as addMerchandise, plus the id in the path; all numeric fields are always
     * posted.
     */
    @FormUrlEncoded
    @PUT("c/commodity/{commodityId}/edit")
    Observable<BaseNordelinResponse> saveMerchandise(@Path("commodityId") long commodityId, @Field("catalogId") long catalogId, @Field("picUrls") String picUrls, @Field("title") String title, @Field("detail") String detail, @Field("originalPrice") double originalPrice, @Field("discountedPrice") double discountedPrice, @Field("stockQuantity") int stockQuantity, @Field("limitedQuantity") int limitedQuantity, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("notes") String notes);

    /**
     * positionIds is one String field. getModelAdPositions reads the same path.
     */
    @FormUrlEncoded
    @POST("c/works/{worksUid}/positions")
    Observable<BaseNordelinResponse> saveModelAdPositions(@Path("worksUid") long worksUid, @Field("positionIds") String positionIds);

    /**
     * The note is a form field in a PUT, dropped when null.
     */
    @FormUrlEncoded
    @PUT("c/subordinate/{subordinateUid}/note")
    Observable<BaseNordelinResponse> saveSubordinateNotes(@Path("subordinateUid") long subordinateUid, @Field("note") String note);

    /**
     * All three values are Strings, so numeric area and price are formatted by the caller.
     */
    @FormUrlEncoded
    @PUT("c/subordinate/{subordinateUid}/spaceSetting")
    Observable<BaseNordelinResponse> saveSubordinateSpaceSetting(@Path("subordinateUid") long subordinateUid, @Field("storeTotalArea") String storeTotalArea, @Field("spaceRentalPrice") String spaceRentalPrice, @Field("couponCode") String couponCode);

    /**
     * Same args query as saveTags, under the promoteWorks path.
     */
    @PUT("c/promoteWorks/{worksUid}/tags")
    Observable<BaseNordelinResponse> saveTagsAgency(@Path("worksUid") long worksUid, @Query("args") String args);

    /**
     * clickPrice is a primitive double and always posted. getWorkClickPrice reads it back.
     */
    @FormUrlEncoded
    @PUT("c/works/{worksUid}/click")
    Observable<BaseNordelinResponse> saveWorkClickPrice(@Path("worksUid") long worksUid, @Field("clickPrice") double clickPrice);

    /**
     * Unpaged search returning a List of PlanUserBean.
     */
    @GET("c/commissionPlan/searchUserList")
    Observable<BaseNordelinResponse<List<PlanUserBean>>> searchCommissionPlanUsers(@Query("q") String q);

    /**
     * Unpaged counterpart of getContractCustomers.
     */
    @GET("c/productionContract/searchCustomers")
    Observable<BaseNordelinResponse<List<ContractCustomerBean>>> searchContractCustomers(@Query("q") String q);

    /**
     * Public nearby search. radius and categoryId are boxed and dropped when null.
     */
    @GET("open/lookAround/search/items")
    Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchLookAroundItems(@Query("q") String q, @Query("remoteLngLat") String remoteLngLat, @Query("radius") Double radius, @Query("categoryId") Integer categoryId, @Query("tags") String tags, @Query("order") String order, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Map overload on the same path. Null keys or values in the map make Retrofit throw.
     */
    @GET("open/lookAround/search/items")
    Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchLookAroundItems(@QueryMap HashMap<String, String> options);

    /**
     * Public market search. Every filter is a String and omitted when null.
     */
    @GET("open/market/items")
    Observable<BaseNordelinResponse<Pagelist<ProjectMarketBean>>> searchMarketProject(@Query("keyword") String keyword, @Query("category") String category, @Query("tags") String tags, @Query("sortName") String sortName, @Query("order") String order, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Range and option filters are single Strings, so multiple choices are combined by the caller.
     * A null radius drops the radius filter.
     */
    @GET("open/renting/search/items")
    Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchRentingHouses(@Query("remoteLngLat") String remoteLngLat, @Query("radius") Double radius, @Query("rentalPriceRanges") String rentalPriceRanges, @Query("roomNumDescs") String roomNumDescs, @Query("modes") String modes, @Query("tags") String tags, @Query("orientations") String orientations, @Query("renovations") String renovations, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same pattern as searchRentingHouses, with more range filters and an order parameter.
     */
    @GET("open/secondHand/search/items")
    Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchSecondHandHouses(@Query("remoteLngLat") String remoteLngLat, @Query("radius") Double radius, @Query("totalPriceRanges") String totalPriceRanges, @Query("areaRanges") String areaRanges, @Query("ageRanges") String ageRanges, @Query("floorRanges") String floorRanges, @Query("roomNumDescs") String roomNumDescs, @Query("tags") String tags, @Query("orientations") String orientations, @Query("renovations") String renovations, @Query("order") String order, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //渠道搜索
    @GET("open/channel/search/items")
    Observable<BaseNordelinResponse<Pagelist<SubjectSearchBean>>> searchSubjectProjects(@Query("remoteLngLat") String remoteLngLat, @Query("radius") Double radius, @Query("categoryId") Integer categoryId, @Query("isVR") Boolean isVR, @Query("tags") String tags, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Candidate lookup for a work. addWorksAuthorizer then takes a chosen uid.
     */
    @GET("c/works/{worksUid}/searchAuthorizers")
    Observable<BaseNordelinResponse<List<WorksAuthorizerBean>>> searchWorksAuthorizers(@Path("worksUid") long worksUid, @Query("q") String q);

    @POST("v2/product/category/get_search")
    Observable<BaseNordelinResponse<List<WxCategorySearchBean>>> searchWxCategories(@Query("q") String q);

    /**
     * A PUT with no body argument, so Retrofit sends an empty body. The chosen cover comes back as
     * SpaceCoverBean.
     */
    @PUT("c/workspace/pic/{id}")
    Observable<BaseNordelinResponse<SpaceCoverBean>> selectWorkspaceCover(@Path("id") long id);

    /**
     * Three primitive snake_case ids, all always posted.
     */
    @FormUrlEncoded
    @POST("c/ministore/selfDelivery")
    Observable<BaseNordelinResponse> selfDeliveryWxGoods(@Field("order_id") long orderId, @Field("product_id") long productId, @Field("sku_id") long skuId);

    /**
     * forBoss variant of selfDeliveryWxGoods.
     */
    @FormUrlEncoded
    @POST("c/ministore/selfDelivery?bizType=forBoss")
    Observable<BaseNordelinResponse> selfDeliveryWxGoodsForBoss(@Field("order_id") long orderId, @Field("product_id") long productId, @Field("sku_id") long skuId);

    /**
     * Every value is in the query of a body-less POST. The three ids are primitives, and signedUrl
     * is dropped when null.
     */
    @POST("c/productionContract")
    Observable<BaseNordelinResponse> sendContract(@Query("quoteManagementId") long quoteManagementId, @Query("templateId") long templateId, @Query("signedUrl") String signedUrl, @Query("customerUid") long customerUid);

    /**
     * Merchant-side, empty-body POST on a commodity order.
     */
    @POST("merchant/commodityOrder/{orderId}/sent")
    Observable<BaseNordelinResponse> sendMerchandiseOrder(@Path("orderId") long orderId);

    /**
     * Shares the model/{uid}/attr PATCH path with updateModelAttr and setOpenInOfficial, sending
     * only the mapOnline key.
     */
    @PATCH("model/{uid}/attr")
    Observable<BaseNordelinResponse> setMapOnline(@Path("uid") long uid, @Query("mapOnline") boolean mapOnline);

    /**
     * Trade state for a demand payment, keyed by the demand id rather than a separate order id.
     */
    @GET("c/shootDemand/{id}/appUnifiedOrderQuery")
    Observable<BaseNordelinResponse<TradeStateBean>> shootingUnifiedOrderQuery(@Path("id") long id);

    /**
     * Sibling of cancelContract and rejectContract.
     */
    @POST("c/productionContract/{signingId}/sign")
    Observable<BaseNordelinResponse> signContract(@Path("signingId") long signingId);

    /**
     * 置顶作品
     */
    @PATCH("model/{uid}/top")
    Observable<BaseNordelinResponse> stickUpProject(@Path("uid") long uid, @Query("topEnabled") boolean topEnabled);

    /**
     * fromUid and targetUid are path segments and content is a form field. The created CommentBean
     * is returned.
     */
    @FormUrlEncoded
    @POST("client/{fromUid}/model/{targetUid}/parentComment")
    Observable<BaseNordelinResponse<CommentBean>> submitParentComment(@Path("fromUid") long fromUid, @Path("targetUid") long targetUid, @Field("content") String content);

    /**
     * pid, toUid and toId are primitives and always posted, so a reply must name its parent
     * comment and target.
     */
    @FormUrlEncoded
    @POST("client/{fromUid}/model/{targetUid}/subComment")
    Observable<BaseNordelinResponse<SubCommentBean>> submitSubComment(@Path("fromUid") long fromUid, @Path("targetUid") long targetUid, @Field("pid") long pid, @Field("toUid") long toUid, @Field("content") String content, @Field("toId") long toId);

    /**
     * DELETE with the same query pair as authorizeStaffSpecificOne.
     */
    @DELETE("c/authorizeStaffSpecificOne")
    Observable<BaseNordelinResponse> unauthorizeStaffSpecificOne(@Query("staffUid") long staffUid, @Query("permId") long permId);

    /**
     * DELETE with the same three query ids as authorizeWorksItem.
     */
    @DELETE("c/authorizeWorksSpecificOne")
    Observable<BaseNordelinResponse> unauthorizeWorksItem(@Query("worksUid") long worksUid, @Query("authorizerUid") long authorizerUid, @Query("authorizeItemId") long authorizeItemId);

    /**
     * Six String form fields, each omitted when null. getBankAccountInfo reads the same path.
     */
    @FormUrlEncoded
    @PUT("c/bankAccount")
    Observable<BaseNordelinResponse> updateBankAccountInfo(@Field("agentArea") String agentArea, @Field("realName") String realName, @Field("realPhone") String realPhone, @Field("idCard") String idCard, @Field("icbcBank") String icbcBank, @Field("icbcCard") String icbcCard);

    /**
     * The SKU entity is the whole body, the same type used by addSku.
     */
    @POST("c/product/sku/update")
    Observable<BaseNordelinResponse> updateSku(@Body SKU sku);

    /**
     * forBoss variant of updateSku.
     */
    @POST("c/product/sku/update?bizType=forBoss")
    Observable<BaseNordelinResponse> updateSkuForBoss(@Body SKU sku);

    /**
     * The WxUpdateSpuReqData body returns WxUpdateSpuBean.
     */
    @POST("c/product/spu/update")
    Observable<BaseNordelinResponse<WxUpdateSpuBean>> updateSpu(@Body WxUpdateSpuReqData reqData);

    /**
     * forBoss variant of updateSpu.
     */
    @POST("c/product/spu/update?bizType=forBoss")
    Observable<BaseNordelinResponse<WxUpdateSpuBean>> updateSpuForBoss(@Body WxUpdateSpuReqData reqData);

    /**
     * product_id is a primitive long and always posted. The remark is dropped when null.
     */
    @FormUrlEncoded
    @POST("c/product/spu/update_remark")
    Observable<BaseNordelinResponse> updateSpuNotes(@Field("product_id") long productId, @Field("product_remark") String productRemark);

    /**
     * forBoss variant of updateSpuNotes.
     */
    @FormUrlEncoded
    @POST("c/product/spu/update_remark?bizType=forBoss")
    Observable<BaseNordelinResponse> updateSpuNotesForBoss(@Field("product_id") long productId, @Field("product_remark") String productRemark);

    /**
     * Single-part upload. The UploadFileBean payload reports the stored file.
     */
    @Multipart
    @POST("c/uploadBusinessCard")
    Observable<BaseNordelinResponse<UploadFileBean>> uploadBusinessCard(@Part MultipartBody.Part file);

    /**
     * Same upload form as uploadBusinessCard, on a different path.
     */
    @Multipart
    @POST("c/uploadBusinessLicense")
    Observable<BaseNordelinResponse<UploadFileBean>> uploadBusinessLicense(@Part MultipartBody.Part file);

    /**
     * spuCommissionRate is a primitive double and always posted. The form fields go to the same
     * path that getCommissionProtocol reads.
     */
    @FormUrlEncoded
    @POST("c/ministore/commissionProtocol")
    Observable<BaseNordelinResponse> uploadCommissionProtocol(@Field("picUrl") String picUrl, @Field("spuCommissionRate") double spuCommissionRate);

    /**
     * Subordinate-scoped variant of uploadCommissionProtocol with the same fields.
     */
    @FormUrlEncoded
    @POST("c/subordinate/{subordinateUid}/ministore/commissionProtocol")
    Observable<BaseNordelinResponse> uploadCommissionProtocolCustomer(@Path("subordinateUid") long subordinateUid, @Field("picUrl") String picUrl, @Field("spuCommissionRate") double spuCommissionRate);

    /**
     * Single-part upload for a detail picture, returning UploadFileBean.
     */
    @Multipart
    @POST("c/uploadCommodityDetailPic")
    Observable<BaseNordelinResponse<UploadFileBean>> uploadMerchandiseDetailPic(@Part MultipartBody.Part file);

    /**
     * Single-part upload for a main picture, returning UploadFileBean.
     */
    @Multipart
    @POST("c/uploadCommodityPic")
    Observable<BaseNordelinResponse<UploadFileBean>> uploadMerchandisePic(@Part MultipartBody.Part file);

    /**
     * Single-part upload. deleteOrderAssistantPic removes pictures by id.
     */
    @Multipart
    @POST("c/orderAssistant/pic")
    Observable<BaseNordelinResponse> uploadOrderAssistantPic(@Part MultipartBody.Part file);

    /**
     * The image is sent as a WxImgUploadReqData body, not multipart.
     */
    @POST("product/img/upload")
    Observable<BaseNordelinResponse<WxImgUploadBean>> uploadToWxImg(@Body WxImgUploadReqData reqData);

    /**
     * Multipart upload of a custom cover. The reply type matches selectWorkspaceCover.
     */
    @Multipart
    @POST("c/workspace/pic/file")
    Observable<BaseNordelinResponse<SpaceCoverBean>> uploadWorkspaceCover(@Part MultipartBody.Part file);

    /**
     * The coupon code is a form field applied to the demand in the path.
     */
    @FormUrlEncoded
    @POST("c/shootDemand/{id}/discountCoupon")
    Observable<BaseNordelinResponse> useOrderDiscountCoupon(@Path("id") long id, @Field("code") String code);

    /**
     * Three primitive ids plus verify_code, which is dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("c/ministore/writeOffSku")
    Observable<BaseNordelinResponse> writeOffSku(@Field("order_id") long orderId, @Field("product_id") long productId, @Field("sku_id") long skuId, @Field("verify_code") String verifyCode);
}
