/*
 * Declares the app's HTTP calls as Retrofit method signatures and adds a nested Builder that turns
 * the interface into working proxies, each bound to one base host. A caller picks a Builder getter
 * and invokes an endpoint method on the proxy it returns. Retrofit then joins the method's
 * relative path to that proxy's base URL and, for form methods, sends the parameter map as the
 * request body. An Observable result sends nothing until something subscribes to it. Most replies
 * are unwrapped into BaseModel with a per-endpoint payload type, while the three training calls
 * use TrainBaseModel, and which host a method reaches depends only on the getter that built the
 * proxy.
 */
package cn.melrovel.teacherapp.network;

import cn.melrovel.teacherapp.model.AlbumInfoBean;
import cn.melrovel.teacherapp.model.AlbumListBean;
import cn.melrovel.teacherapp.model.AlbumlnPreTipBean;
import cn.melrovel.teacherapp.model.AssistantBean;
import cn.melrovel.teacherapp.model.AssistantExceptionBean;
import cn.melrovel.teacherapp.model.ClassAndStuListSimpleBean;
import cn.melrovel.teacherapp.model.ClassReportBean;
import cn.melrovel.teacherapp.model.ContancStulistBean;
import cn.melrovel.teacherapp.model.DeleteNoticeBean;
import cn.melrovel.teacherapp.model.DomainBean;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.model.EvaluationDetailBean;
import cn.melrovel.teacherapp.model.EvaluationIDBean;
import cn.melrovel.teacherapp.model.EvaluationLastLevelBean;
import cn.melrovel.teacherapp.model.EvaluationRecommendBean;
import cn.melrovel.teacherapp.model.EvaluationReportBean;
import cn.melrovel.teacherapp.model.EvaluationScoreBean;
import cn.melrovel.teacherapp.model.EvaluationStuListBean;
import cn.melrovel.teacherapp.model.FilterRecordListBean;
import cn.melrovel.teacherapp.model.LoginInfoBean;
import cn.melrovel.teacherapp.model.NoticeDetailBean;
import cn.melrovel.teacherapp.model.NoticeParentBean;
import cn.melrovel.teacherapp.model.OssInfoBean;
import cn.melrovel.teacherapp.model.PUserBean;
import cn.melrovel.teacherapp.model.PUserInfoBean;
import cn.melrovel.teacherapp.model.ParentLikeListBean;
import cn.melrovel.teacherapp.model.PhotoSingleDetailBean;
import cn.melrovel.teacherapp.model.SelectParentBean;
import cn.melrovel.teacherapp.model.SendNoticeBean;
import cn.melrovel.teacherapp.model.StuManageUncheckNumBean;
import cn.melrovel.teacherapp.model.StudentBean;
import cn.melrovel.teacherapp.model.StudentInfoBean;
import cn.melrovel.teacherapp.model.StudentListBean;
import cn.melrovel.teacherapp.model.StudentRecordBean;
import cn.melrovel.teacherapp.model.StudentReportBean;
import cn.melrovel.teacherapp.model.SubBean;
import cn.melrovel.teacherapp.model.TemplateBean;
import cn.melrovel.teacherapp.model.UnknownAlbumBean;
import cn.melrovel.teacherapp.model.UnrecognizedAlbumBean;
import cn.melrovel.teacherapp.model.UserInfoBean;
import cn.melrovel.teacherapp.module.enroll.model.ActiveResultBean;
import cn.melrovel.teacherapp.module.enroll.model.AssembleDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.AssembleListBean;
import cn.melrovel.teacherapp.module.enroll.model.AssembleShelfBean;
import cn.melrovel.teacherapp.module.enroll.model.BargainDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.BargainListBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBargainActionDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollGroupBuyActionDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollPosterCreateBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollTemplateDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.HomePageBean;
import cn.melrovel.teacherapp.module.enroll.model.ListBean;
import cn.melrovel.teacherapp.module.enroll.model.PosterBean;
import cn.melrovel.teacherapp.module.enroll.model.PosterDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.PosterTemplateBean;
import cn.melrovel.teacherapp.module.enroll.model.TemplateListBean;
import cn.melrovel.teacherapp.module.main.model.UpdateInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAAnswerDetailBean;
import cn.melrovel.teacherapp.module.qa.model.QAAnswerListBean;
import cn.melrovel.teacherapp.module.qa.model.QAGlobalAutoSearchListBean;
import cn.melrovel.teacherapp.module.qa.model.QAHomeTopInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionListBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteHistoryPerStuBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteHistorySummaryByClassListBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteMyClassListBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteRecordListPerDayBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteTodayAbnormalAtteListBean;
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveListBean;
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveMyClassListBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageClassAndStuListBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageGradeClassListBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageStudentInfoBean;
import cn.melrovel.teacherapp.module.teach.model.TeachAnswerLikeBean;
import cn.melrovel.teacherapp.module.teach.model.TeachAnswerListBean;
import cn.melrovel.teacherapp.module.teach.model.TeachFileListBean;
import cn.melrovel.teacherapp.module.teach.model.TeachJudgeIsLikedBean;
import cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean;
import cn.melrovel.teacherapp.module.teach.model.TeachQuestionListBean;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectDetailBean;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectListBean;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectListUnderASpecialBean;
import cn.melrovel.teacherapp.module.train.model.TrainCourseInfoBean;
import cn.melrovel.teacherapp.module.train.model.TrainCourseTypeBean;
import cn.melrovel.teacherapp.module.train.model.TrainPlanInfoBean;

import com.common.module.retrofit.BaseModel;
import com.common.module.retrofit.HttpFactory;
import com.common.module.retrofit.TrainBaseModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface Api {
    /**************************************************
     *                      通用接口
     * @Streaming:会优化文件下载的性能
     ***************************************************/
    @GET
    Observable<BaseModel> get(@Url String url);//get请求

    @GET
    Call<ResponseBody> downloadOfficeFile(@Url String url);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    @POST
    Observable<BaseModel<String>> post(@Url String url);//post请求

    @POST
    Observable<BaseModel<String>> post(@Url String url, @Body RequestBody body);

    /**
     * Each getter passes HttpFactory's shared instance the interface and a fixed base URL.
     * Relative paths in the annotations below are resolved against that URL. Retrofit rejects a
     * base URL that does not end in a slash, so any host edited here must keep its trailing slash.
     * Some getters repeat a host, so they differ only in name.
     */
    class Builder {
        /**
         * The page length is kept here beside the factories. No method takes a page argument of
         * its own, so callers put paging values into each field map themselves.
         */
        public static final int PAGE_SIZE = 20;

        /**
         * The general-purpose proxy. Its host is the same one used by getParentListService and
         * getBasicInfoService, so any of the three reaches the same endpoints.
         */
        public static Api getService() {
            return HttpFactory.getInstance().create(Api.class, "https://parentapi.school.example/");
        }

        /**
         * Proxy for the login host. The call site, not this interface, decides which endpoints go
         * through it.
         */
        public static Api getLoginService() {
            return HttpFactory.getInstance().create(Api.class, "https://userapi.school.example/");
        }

        /**
         * Shares its host with getToolService, so the two proxies are interchangeable.
         */
        public static Api getPhotoToolService() {
            return HttpFactory.getInstance().create(Api.class, "https://toolapi.school.example/");
        }

        /**
         * The only getter bound to this host. Endpoints meant for it fail with a not-found or
         * similar error if they are called through another proxy.
         */
        public static Api getStudentListService() {
            return HttpFactory.getInstance().create(Api.class, "https://gardenapi.school.example/");
        }

        public static Api getParentListService() {
            return HttpFactory.getInstance().create(Api.class, "https://parentapi.school.example/");
        }

        /**
         * Same host as getPhotoToolService.
         */
        public static Api getToolService() {
            return HttpFactory.getInstance().create(Api.class, "https://toolapi.school.example/");
        }

        /**
         * Proxy for the teaching-content host, also the only getter bound to its host.
         */
        public static Api getTeachService() {
            return HttpFactory.getInstance().create(Api.class, "https://techapi.school.example/");
        }

        /**
         * The training host answers in a different envelope. The TrainBaseModel-typed methods at
         * the end of the interface are the ones written for it, and parsing them through another
         * proxy's host would not match.
         */
        public static Api getTrainService() {
            return HttpFactory.getInstance().create(Api.class, "https://web.chinahrt.com/");
        }

        /**
         * Same host as getService.
         */
        public static Api getBasicInfoService() {
            return HttpFactory.getInstance().create(Api.class, "https://parentapi.school.example/");
        }
    }

    @FormUrlEncoded
    @POST("tuser/login/byPassword")
    Observable<BaseModel<LoginInfoBean>> loginByPassword(@FieldMap Map<String, Object> params);

    /**
     * Parses into the same LoginInfoBean as the password login, registerOrLogin and
     * checkSecurityCode. One handler can therefore store the result of any of these login routes.
     */
    @FormUrlEncoded
    @POST("tuser/login/byMobile")
    Observable<BaseModel<LoginInfoBean>> loginByCode(@FieldMap Map<String, Object> params);

    /**
     * The payload is a bare Integer rather than a bean.
     */
    @FormUrlEncoded
    @POST("sms/send")
    Observable<BaseModel<Integer>> getSecurityCode(@FieldMap Map<String, Object> params);

    /**
     * A String-valued map, so callers must convert numbers themselves before putting them in.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<BaseModel<Empty>> logout(@FieldMap Map<String, String> params);

    /**
     * Fetches the signed-in teacher's details, parsed into PUserInfoBean.
     */
    @FormUrlEncoded
    @POST("tuser/getTuserInfo")
    Observable<BaseModel<PUserInfoBean>> getTuserInfo(@FieldMap Map<String, Object> params);

    /**
     * Suggestions for the global search box. The full searches follow.
     */
    @FormUrlEncoded
    @POST("search/getOptionList")
    Observable<BaseModel<QAGlobalAutoSearchListBean>> globalAutoSearch(@FieldMap Map<String, String> params);

    /**
     * Parses into the same QAQuestionListBean as the question-list calls further down, so search
     * hits and ordinary lists share one bean shape.
     */
    @FormUrlEncoded
    @POST("search/searchQuestion")
    Observable<BaseModel<QAQuestionListBean>> searchQA(@FieldMap Map<String, String> params);

    /**
     * Teach search results reuse the bean of getSubjectListUnderASpecial.
     */
    @FormUrlEncoded
    @POST("search/searchTeach")
    Observable<BaseModel<TeachSubjectListUnderASpecialBean>> searchTeach(@FieldMap Map<String, String> params);

    /**
     * The kaquestion group: listing, answer detail, like state, liking, answering, auto-search and
     * publishing.
     */
    @FormUrlEncoded
    @POST("kaquestion/list")
    Observable<BaseModel<TeachQuestionListBean>> getQuestionList(@FieldMap Map<String, String> params);

    /**
     * The detail path returns the answer list for a question, not a single answer.
     */
    @FormUrlEncoded
    @POST("kaquestion/detail")
    Observable<BaseModel<TeachAnswerListBean>> getAnswerList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("kaquestion/judeIsLiked")
    Observable<BaseModel<TeachJudgeIsLikedBean>> judgeIsLiked(@FieldMap Map<String, String> params);

    /**
     * Returns a TeachAnswerLikeBean rather than Empty, so the caller gets the updated like data
     * back without a second request.
     */
    @FormUrlEncoded
    @POST("kaquestion/saveAnswerLike")
    Observable<BaseModel<TeachAnswerLikeBean>> saveAnswerLike(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("kaquestion/saveAnswer")
    Observable<BaseModel<Empty>> saveAnswer(@FieldMap Map<String, String> params);

    /**
     * The only kaquestion call whose payload is a bare List rather than a wrapper bean.
     */
    @FormUrlEncoded
    @POST("kaquestion/search")
    Observable<BaseModel<List<TeachQuestionInfoBean>>> questionAutoSearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("kaquestion/save")
    Observable<BaseModel<Empty>> publishQuestion(@FieldMap Map<String, String> params);

    /**
     * The path carries a version segment, as several others do. It is part of the path string and
     * is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("kafile/v1.0/list")
    Observable<BaseModel<TeachFileListBean>> getFileList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("katechsubject/list")
    Observable<BaseModel<TeachSubjectListBean>> getRecommendSubjectList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("katechsubject/detail")
    Observable<BaseModel<TeachSubjectDetailBean>> getSubjectDetail(@FieldMap Map<String, String> params);

    /**
     * Shares its path with getSubjectListUnderASpecial. The same reply is parsed into SubBean here
     * and into TeachSubjectListUnderASpecialBean there, so a change to the server reply affects
     * both.
     */
    @FormUrlEncoded
    @POST("kapagemodule/v1.0/listRecommendSubjectByPageModuleId")
    Observable<BaseModel<SubBean>> getSubjectList(@FieldMap Map<String, String> params);

    /**
     * Same path as getSubjectList, with a different target bean.
     */
    @FormUrlEncoded
    @POST("kapagemodule/v1.0/listRecommendSubjectByPageModuleId")
    Observable<BaseModel<TeachSubjectListUnderASpecialBean>> getSubjectListUnderASpecial(@FieldMap Map<String, String> params);

    @POST("kapagemodule/v1.0/list")
    Observable<BaseModel<cn.melrovel.teacherapp.model.HomePageBean>> getPageModel();

    /**
     * The qa group below serves the question-and-answer module: home summary, lists, details,
     * collect, like, the user's own lists and asking.
     */
    @FormUrlEncoded
    @POST("qa/getHomeList")
    Observable<BaseModel<QAHomeTopInfoBean>> getQAHomeTopInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qa/getQuestionList")
    Observable<BaseModel<QAQuestionListBean>> qaGetQuestionList(@FieldMap Map<String, String> params);

    /**
     * Category lists come back in the same QAQuestionListBean as the plain list.
     */
    @FormUrlEncoded
    @POST("qa/getSpecialList")
    Observable<BaseModel<QAQuestionListBean>> qaGetQuestionListByCategory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qa/getQuestionInfo")
    Observable<BaseModel<QAQuestionInfoBean>> getQuestionInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qa/getAnswerInfo")
    Observable<BaseModel<QAAnswerDetailBean>> getQAAnswerInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qa/getAnswerList")
    Observable<BaseModel<QAAnswerListBean>> getQAAnswerList(@FieldMap Map<String, String> params);

    /**
     * collect and cancelCollect form a pair, and so do qaLike and cancelLike. Each returns Empty,
     * so the caller updates its own state on success.
     */
    @FormUrlEncoded
    @POST("qa/collect")
    Observable<BaseModel<Empty>> collect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qa/uncollect")
    Observable<BaseModel<Empty>> cancelCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qa/like")
    Observable<BaseModel<Empty>> qaLike(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qa/unlike")
    Observable<BaseModel<Empty>> cancelLike(@FieldMap Map<String, String> params);

    /**
     * The user's own questions and the user's collection both parse into QAQuestionListBean.
     */
    @FormUrlEncoded
    @POST("qa/getSelfQuestionList")
    Observable<BaseModel<QAQuestionListBean>> getMyAskList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qa/getSelfCollectionList")
    Observable<BaseModel<QAQuestionListBean>> getMyCollectQAList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("qa/question")
    Observable<BaseModel<Empty>> qaPublishQuestion(@FieldMap Map<String, String> params);

    /**
     * Sends a message to mobile numbers given in the map. The payload is typed Object, so it is
     * not parsed into any bean.
     */
    @FormUrlEncoded
    @POST("notice/sendMsgByMobiles")
    Observable<BaseModel<Object>> SendMessage(@FieldMap Map<String, Object> params);

    @POST("noticetemplate/list")
    Observable<BaseModel<List<TemplateBean>>> getTemplate();

    /**
     * Picks the parents who can receive a notice. The choice is then sent through sendNotice.
     */
    @FormUrlEncoded
    @POST("notice/listSelectNoticeScope")
    Observable<BaseModel<SelectParentBean>> selectParents(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("notice/builtNotice")
    Observable<BaseModel<SendNoticeBean>> sendNotice(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("notice/listNotice")
    Observable<BaseModel<NoticeParentBean>> getNoticeList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("notice/getNoticeDetail")
    Observable<BaseModel<NoticeDetailBean>> getNoticeDetail(@FieldMap Map<String, Object> params);

    /**
     * The notice calls below all take Object-valued maps.
     */
    @FormUrlEncoded
    @POST("notice/deleteNotice")
    Observable<BaseModel<DeleteNoticeBean>> deleteNotice(@FieldMap Map<String, Object> params);


    /**
     * Uses the enroll module's HomePageBean from the imports, not the model package one named in
     * full above.
     */
    @FormUrlEncoded
    @POST("enrol/getActivityList")
    Observable<BaseModel<HomePageBean>> getHomePageListData(@FieldMap Map<String, Object> params);

    /**
     * No-argument POST that returns the enroll template list directly as a List.
     */
    @POST("enrolactivitydemo/list")
    Observable<BaseModel<List<TemplateListBean>>> getTemplateListData();

    @FormUrlEncoded
    @POST("enrolactivitydemo/detail")
    Observable<BaseModel<EnrollTemplateDetailBean>> getTemplateDetail(@FieldMap Map<String, Object> params);

    /**
     * Reports a share of a bargain activity and returns a bare Integer.
     */
    @FormUrlEncoded
    @POST("enrol/bargain/forward")
    Observable<BaseModel<Integer>> bagainStatistics(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrol/bargain/getActivityInfo")
    Observable<BaseModel<EnrollBargainActionDetailBean>> getBargainActionDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrol/bargain/getStuList")
    Observable<BaseModel<BargainListBean>> getBargainListData(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrol/bargain/getStuInfo")
    Observable<BaseModel<BargainDetailBean>> getBargainDetailData(@FieldMap Map<String, Object> params);

    /**
     * The group-buy calls: user list, activity detail, user detail, save, status change, share
     * count and delete.
     */
    @FormUrlEncoded
    @POST("enrolgroupactivity/listActivityUserDatas")
    Observable<BaseModel<AssembleListBean>> getAssembleListData(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrolgroupactivity/detailByOri")
    Observable<BaseModel<EnrollGroupBuyActionDetailBean>> getGroupBuyActionDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrolgroupactivity/getActivityUserDatasDetail")
    Observable<BaseModel<AssembleDetailBean>> getAssembleDetailData(@FieldMap Map<String, Object> params);

    /**
     * A single saveOrUpdate path serves both create and edit for group buys. Bargain activities
     * instead use separate add and edit paths, though all three return ActiveResultBean.
     */
    @FormUrlEncoded
    @POST("enrolgroupactivity/saveOrUpdate")
    Observable<BaseModel<ActiveResultBean>> createOrEditGroupBuyActive(@FieldMap Map<String, Object> params);

    /**
     * Status change, share count and delete all parse into AssembleShelfBean, so one result
     * handler can serve the three.
     */
    @FormUrlEncoded
    @POST("enrolgroupactivity/updateActivityStatusById")
    Observable<BaseModel<AssembleShelfBean>> assembleUpperShelf(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrolgroupactivity/updateGroupActivityForwardNum")
    Observable<BaseModel<AssembleShelfBean>> assembleStatistics(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrolgroupactivity/delActivityById")
    Observable<BaseModel<AssembleShelfBean>> assembleDelete(@FieldMap Map<String, Object> params);

    /**
     * Bargain online, offline and delete each return a bare Integer payload rather than a bean.
     */
    @FormUrlEncoded
    @POST("enrol/bargain/onlineActivity")
    Observable<BaseModel<Integer>> bargainUpperShelf(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrol/bargain/offlineActivity")
    Observable<BaseModel<Integer>> bargainLowerShelf(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrol/bargain/deleteActivity")
    Observable<BaseModel<Integer>> bargainDelete(@FieldMap Map<String, Object> params);

    /**
     * Creation and editing hit different paths but share ActiveResultBean with the group-buy save.
     */
    @FormUrlEncoded
    @POST("enrol/bargain/addActivity")
    Observable<BaseModel<ActiveResultBean>> createBargainActive(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrol/bargain/editActivity")
    Observable<BaseModel<ActiveResultBean>> editBargainActive(@FieldMap Map<String, Object> params);

    /**
     * Registers or logs in through one call and yields the same LoginInfoBean as the other login
     * routes.
     */
    @FormUrlEncoded
    @POST("tuser/registerOrlogin")
    Observable<BaseModel<LoginInfoBean>> registerOrLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tuser/findpwd")
    Observable<BaseModel<String>> findPassword(@FieldMap Map<String, Object> params);

    /**
     * Checking a code also yields LoginInfoBean, so a successful check can double as a login.
     */
    @FormUrlEncoded
    @POST("sms/vercode")
    Observable<BaseModel<LoginInfoBean>> checkSecurityCode(@FieldMap Map<String, Object> params);

    /**
     * Records the signed-in device. The reply carries no data.
     */
    @FormUrlEncoded
    @POST("tlogindeviceinfo/save")
    Observable<BaseModel<Empty>> saveUserDeviceInfo(@FieldMap Map<String, Object> params);

    /**
     * Retrofit keeps the full nested generic type from the signature, so the converter gets
     * ListBean of a List of PosterBean intact.
     */
    @FormUrlEncoded
    @POST("enrol/poster/getPosterList")
    Observable<BaseModel<ListBean<List<PosterBean>>>> getPosterList(@FieldMap Map<String, Object> params);

    /**
     * The template list uses the same nested wrapper with PosterTemplateBean elements.
     */
    @FormUrlEncoded
    @POST("enrol/poster/getDemoList")
    Observable<BaseModel<ListBean<List<PosterTemplateBean>>>> getPosterDemoList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrol/poster/add")
    Observable<BaseModel<EnrollPosterCreateBean>> createPoster(@FieldMap Map<String, Object> params);

    /**
     * A poster and a poster template detail both parse into PosterDetailBean, so one detail screen
     * can show either.
     */
    @FormUrlEncoded
    @POST("enrol/poster/getPosterInfo")
    Observable<BaseModel<PosterDetailBean>> getPosterDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("enrol/poster/getDemoInfo")
    Observable<BaseModel<PosterDetailBean>> getPosterTemplateDetail(@FieldMap Map<String, Object> params);

    /**
     * The raw BaseModel gives the payload no declared type, so only the envelope fields are typed.
     */
    @FormUrlEncoded
    @POST("enrol/poster/delete")
    Observable<BaseModel> delPoster(@FieldMap Map<String, Object> params);


    /**
     * Profile update, feedback, update check and upload key below all take String-valued maps.
     */
    @FormUrlEncoded
    @POST("tuser/updateUserInfo")
    Observable<BaseModel<Empty>> updateUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/feedback/add")
    Observable<BaseModel<Empty>> addSuggest(@FieldMap Map<String, String> params);

    /**
     * Parses into UpdateInfoBean from the main module.
     */
    @FormUrlEncoded
    @POST("personal/newApp")
    Observable<BaseModel<UpdateInfoBean>> getUpdateInfo(@FieldMap Map<String, String> params);

    /**
     * Fetches upload credentials into OssInfoBean before files are uploaded.
     */
    @FormUrlEncoded
    @POST("oss/getsts")
    Observable<BaseModel<OssInfoBean>> getOssKey(@FieldMap Map<String, String> params);
/****************************************************
 *                    学业测评单元
 ***************************************************/

    @POST("score/getDicDomainList")
    Observable<BaseModel<DomainBean>> getDicDomainList();

    /**
     * Shares its path with getStuListInEvaluation. One reply is parsed into EvaluationStuListBean
     * here and into ClassAndStuListSimpleBean there.
     */
    @POST("score/getStuList")
    Observable<BaseModel<EvaluationStuListBean>> getStuListAdd();

    /**
     * Same path as getStuListAdd, with a lighter target bean.
     */
    @POST("score/getStuList")
    Observable<BaseModel<ClassAndStuListSimpleBean>> getStuListInEvaluation();

    /**
     * The score calls below all take Object-valued maps.
     */
    @FormUrlEncoded
    @POST("score/getStuLastLevel")
    Observable<BaseModel<EvaluationLastLevelBean>> getStuLastLevel(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("score/saveStuRecord")
    Observable<BaseModel<StudentRecordBean>> saveStuRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("score/getClassReport")
    Observable<BaseModel<ClassReportBean>> getClassReport(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("score/getStuRecommend")
    Observable<BaseModel<EvaluationRecommendBean>> getStuRecommend(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("score/getStuReport")
    Observable<BaseModel<StudentReportBean>> getStuReport(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("score/getStuScoreInfo")
    Observable<BaseModel<EvaluationDetailBean>> getStuScoreInfo(@FieldMap Map<String, Object> params);

    /**
     * Adding a score returns an EvaluationIDBean. Deleting and modifying return untyped Object
     * payloads.
     */
    @FormUrlEncoded
    @POST("score/addStuScore")
    Observable<BaseModel<EvaluationIDBean>> addStuScore(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("score/deleteStuScore")
    Observable<BaseModel<Object>> deleteStuScore(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("score/modifyStuScore")
    Observable<BaseModel<Object>> modifyStuScore(@FieldMap Map<String, Object> params);

    /**
     * No-argument POST. The teacher is not passed in any field here.
     */
    @POST("campusStudent/getStuListByTeacherId")
    Observable<BaseModel<StudentListBean>> getStudentList();

    /**
     * The version segment in this path is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("contacts/v1.2/getStuInfo")
    Observable<BaseModel<StudentInfoBean>> getStuInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("contacts/search")
    Observable<BaseModel<StudentBean>> getSearchList(@FieldMap Map<String, Object> params);

    /**
     * Another no-argument list request, parsed into ContancStulistBean.
     */
    @POST("contacts/getStuList")
    Observable<BaseModel<ContancStulistBean>> getContanctsStulist();

    @FormUrlEncoded
    @POST("campusStudent/savaTeacherRecord")
    Observable<BaseModel<Object>> sendPhotoToParent(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tuser/getRelationInfo")
    Observable<BaseModel<UserInfoBean>> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * The unversioned and versioned upload paths are separate methods with identical signatures.
     * Callers choose the path by choosing the method.
     */
    @FormUrlEncoded
    @POST("tool/uploadPicList")
    Observable<BaseModel<Object>> uploadPicList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tool/v1.2/uploadPicList")
    Observable<BaseModel<Object>> uploadVTwoPicList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tool/getAlbumList")
    Observable<BaseModel<AlbumListBean>> getAlbumList(@FieldMap Map<String, Object> params);

    /**
     * An Integer-valued map, so every field here must be numeric.
     */
    @FormUrlEncoded
    @POST("tool/getAlbumInfo")
    Observable<BaseModel<AlbumInfoBean>> getAlbumInfo(@FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST("tool/deletePic")
    Observable<BaseModel<Object>> deletePic(@FieldMap Map<String, Object> params);


    /**
     * Versioned pre-check before photos are added to an album.
     */
    @FormUrlEncoded
    @POST("tool/v1.2/pretreatment")
    Observable<BaseModel<AlbumlnPreTipBean>> getAlbumTip(@FieldMap Map<String, Object> params);

    /**
     * No-argument POST for unrecognised faces. It is distinct from getUnknownPicList, which takes
     * fields and a different bean.
     */
    @POST("tool/getUnknownFaceList")
    Observable<BaseModel<UnrecognizedAlbumBean>> getUnrecognizedAlbum();

    @FormUrlEncoded
    @POST("tool/v1.2/getUnknownPicList")
    Observable<BaseModel<UnknownAlbumBean>> getUnknownPicList(@FieldMap Map<String, Object> params);

    /**
     * The binding, unbinding and deletion calls here return untyped Object payloads, so callers
     * act only on the envelope.
     */
    @FormUrlEncoded
    @POST("tool/bindingUserPic")
    Observable<BaseModel<Object>> bindingUserPic(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tool/v1.2/bindingPicList2User")
    Observable<BaseModel<Object>> bindingPicList2User(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tool/v1.2/deletePicList")
    Observable<BaseModel<Object>> deletePicList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tool/bindingUserAlbum")
    Observable<BaseModel<Object>> bindingUserAlbum(@FieldMap Map<String, Object> params);

    /**
     * Like getAlbumInfo, this takes an Integer-valued map.
     */
    @FormUrlEncoded
    @POST("tool/unbindingUserAlbum")
    Observable<BaseModel<Object>> unbindingUserAlbum(@FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST("tool/unbindingAlbumPic")
    Observable<BaseModel<Object>> unbindingAlbumPic(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tool/getPicInfo")
    Observable<BaseModel<PhotoSingleDetailBean>> getPicInfo(@FieldMap Map<String, Object> params);

    /**
     * Writes a domain setting through the tool path and returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("tool/setDomain")
    Observable<BaseModel<Object>> setDomain(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tool/v1.2/share2User")
    Observable<BaseModel<Object>> share2User(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("tool/leaveMsg")
    Observable<BaseModel<Object>> leaveMsg(@FieldMap Map<String, Object> params);


    /**
     * Parent praise list, with String-valued fields.
     */
    @FormUrlEncoded
    @POST("parent/getPraise")
    Observable<BaseModel<ParentLikeListBean>> getParentLikeList(@FieldMap Map<String, String> params);

    /**
     * Looks up a parent user by id into PUserBean.
     */
    @FormUrlEncoded
    @POST("puser/getUserInfoByUserId")
    Observable<BaseModel<PUserBean>> getUserInfoByUserId(@FieldMap Map<String, Object> params);

    /**
     * The leaveattendance calls below use String-valued maps, up to the assistant calls.
     */
    @FormUrlEncoded
    @POST("leaveattendance/getStudentNumWithNoCheck")
    Observable<BaseModel<StuManageUncheckNumBean>> getStudentNumWithNoCheck(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("leaveattendance/listExceptionAttendanceToday")
    Observable<BaseModel<StuManageAtteTodayAbnormalAtteListBean>> getTodayAbnormalAtteList(@FieldMap Map<String, String> params);

    /**
     * Shares its path with getMyClassListInLeave. The same reply is parsed into attendance and
     * leave beans respectively.
     */
    @FormUrlEncoded
    @POST("leaveattendance/listMyClass")
    Observable<BaseModel<StuManageAtteMyClassListBean>> getMyClassList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("leaveattendance/listStudents")
    Observable<BaseModel<StuManageAtteRecordListPerDayBean>> getAllStuAtteRecordPerDay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("leaveattendance//listStudentAttendance")
    Observable<BaseModel<StuManageAtteHistorySummaryByClassListBean>> getAtteSummayPerMonthByClass(@FieldMap Map<String, String> params);

    /**
     * History for one student, set apart from the class summary.
     */
    @FormUrlEncoded
    @POST("leaveattendance/studentAttendanceDetail")
    Observable<BaseModel<StuManageAtteHistoryPerStuBean>> getStuHistoryAttePerMonth(@FieldMap Map<String, String> params);

    /**
     * Same path as getMyClassList, parsed into the leave module's bean.
     */
    @FormUrlEncoded
    @POST("leaveattendance/listMyClass")
    Observable<BaseModel<StuManageLeaveMyClassListBean>> getMyClassListInLeave(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("leaveattendance/listStudentLeaves")
    Observable<BaseModel<StuManageLeaveListBean>> getLeaveList(@FieldMap Map<String, String> params);

    /**
     * The teacher's handling of an attendance record. The reply is Empty.
     */
    @FormUrlEncoded
    @POST("leaveattendance/teacherDealAttendance")
    Observable<BaseModel<Empty>> teacherDealAttendance(@FieldMap Map<String, String> params);

    /**
     * The stuManage group: grade and class list, student detail, full list, approval, add and
     * edit.
     */
    @FormUrlEncoded
    @POST("stuManage/getGradeClassList")
    Observable<BaseModel<StuManageGradeClassListBean>> getGradeClassList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("stuManage/getStuInfo")
    Observable<BaseModel<StuManageStudentInfoBean>> getStuDetail(@FieldMap Map<String, String> params);

    @POST("stuManage/getStuList")
    Observable<BaseModel<StuManageClassAndStuListBean>> getStuList();

    @FormUrlEncoded
    @POST("stuManage/approve")
    Observable<BaseModel<Empty>> approveEnterGarden(@FieldMap Map<String, String> params);

    /**
     * Add and edit take Object-valued maps, unlike the other stuManage calls.
     */
    @FormUrlEncoded
    @POST("stuManage/addStuInfo")
    Observable<BaseModel<Empty>> addStuInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("stuManage/editStuInfo")
    Observable<BaseModel<Empty>> editStuInfo(@FieldMap Map<String, Object> params);

    /**
     * The assistant calls return AssistantExceptionBean and AssistantBean, with Object-valued
     * maps.
     */
    @FormUrlEncoded
    @POST("leaveattendance/fatchAssistantDownDatas")
    Observable<BaseModel<AssistantExceptionBean>> getExceptionDatas(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("leaveattendance/fatchAssistantUpDatas")
    Observable<BaseModel<AssistantBean>> getAssistantUpDatas(@FieldMap Map<String, Object> params);

    /**
     * Returns an untyped Object payload.
     */
    @FormUrlEncoded
    @POST("campusStudent/mqByTeacher")
    Observable<BaseModel<Object>> mqByTeacher(@FieldMap Map<String, Object> params);

    /**
     * Shares its path with getScoreList. This one takes an Object-valued map and parses into
     * EvaluationScoreBean.
     */
    @FormUrlEncoded
    @POST("score/getScoreList")
    Observable<BaseModel<EvaluationScoreBean>> geClassScoreList(@FieldMap Map<String, Object> params);

    /**
     * Same path, but with a String-valued map and FilterRecordListBean.
     */
    @FormUrlEncoded
    @POST("score/getScoreList")
    Observable<BaseModel<FilterRecordListBean>> getScoreList(@FieldMap Map<String, String> params);

    /**
     * Produces a shareable report bean for a student.
     */
    @FormUrlEncoded
    @POST("score/shareStuReport")
    Observable<BaseModel<EvaluationReportBean>> shareStuReport(@FieldMap Map<String, Object> params);


    /**
     * TrainBaseModel replaces BaseModel for the training host's envelope, and the payload is a
     * bare List.
     */
    @FormUrlEncoded
    @POST("trainplan/apply_study")
    Observable<TrainBaseModel<List<TrainPlanInfoBean>>> getPlanList(@FieldMap Map<String, String> param);


    /**
     * Course types of a training plan, also in the TrainBaseModel envelope.
     */
    @FormUrlEncoded
    @POST("course/get_trainplan_course_type")
    Observable<TrainBaseModel<List<TrainCourseTypeBean>>> getCourseTypeList(@FieldMap Map<String, String> param);

    /**
     * Courses of one type, parsed into TrainCourseInfoBean elements.
     */
    @FormUrlEncoded
    @POST("trainplan/selected_courses")
    Observable<TrainBaseModel<List<TrainCourseInfoBean>>> getCourseListByType(@FieldMap Map<String, String> param);

}
