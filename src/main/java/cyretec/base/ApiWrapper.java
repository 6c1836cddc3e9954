/*
 * Turns each server endpoint the app uses into a one-line static call. Every request method asks
 * the ApiManage singleton for its service object and calls the matching endpoint method with the
 * caller's arguments. It then hands that result and the caller's Context to the manager's
 * doHttpRequest and returns what comes back. The endpoint method runs inside the wrapper, so the
 * arguments are taken at the moment the wrapper is called. Two helpers work on the failure side:
 * getErrorCode and getErrorMsg turn a Throwable into a numeric code and a short message string.
 * The MODE constants are shared values that no method in this class reads.
 */
package cyretec.base;

import android.content.Context;
import android.text.TextUtils;

import com.pojo.BaseRequestBody;
import com.pojo.NullModel;
import com.pojo.attendanc.AllCompanyByStaffBean;
import com.pojo.attendanc.ClockInRecordBean;
import com.pojo.attendanc.NumberSecondsBean;
import com.pojo.clock.ClockCalendarBean;
import com.pojo.digitalhall.AllTaskListBean;
import com.pojo.digitalhall.CompanyBuyingEnterConfirmInfo;
import com.pojo.digitalhall.EquipmentListBean;
import com.pojo.digitalhall.ProjectListBean;
import com.pojo.digitalhall.SoftOutfitListBean;
import com.pojo.digitalhall.TaskInfo;
import com.pojo.digitalhall.TaskListBean;
import com.pojo.documents.DocumentsListBean;
import com.pojo.documents.FileDetailBean;
import com.pojo.documents.FileDownloadBean;
import com.pojo.feedBack.ComplaintFeedBackDetailModel;
import com.pojo.feedBack.ComplaintFeedBackModel;
import com.pojo.feedBack.ComplaintFeedbackRequest;
import com.pojo.feedBack.FunctionFeedBackDetailModel;
import com.pojo.feedBack.FunctionFeedBackModel;
import com.pojo.home.HomeModel;
import com.pojo.home.HomeRequstBodyModel;
import com.pojo.home.LoginOutBean;
import com.pojo.home.MessageBean;
import com.pojo.home.OABean;
import com.pojo.home.OAWaitcountBean;
import com.pojo.home.SmallLiveModel;
import com.pojo.home.VIdeoDetailBean;
import com.pojo.home.VideoListParentModel;
import com.pojo.home.VideoListRequestBody;
import com.pojo.home.VideoModel;
import com.pojo.home.VideoTypeModel;
import com.pojo.im.ApplyBean;
import com.pojo.im.ChangeCustomerServiceBean;
import com.pojo.im.CompanyDetailsBean;
import com.pojo.im.CompanyInfoBean;
import com.pojo.im.DepAndStaffAllBean;
import com.pojo.im.DepAndUserAllBean;
import com.pojo.im.GroupMemberBeam;
import com.pojo.im.GroupResult;
import com.pojo.im.JoinBean;
import com.pojo.im.JoinGroupHandlerInfo;
import com.pojo.im.SearchStaffGroupBean;
import com.pojo.im.SelectByPostBean;
import com.pojo.login.LoginRequestBody;
import com.pojo.meeting.MeetingDetailBean;
import com.pojo.meeting.MeetingHeartbeatBody;
import com.pojo.meeting.MeetingHeartbeatMolel;
import com.pojo.meeting.MeetingListBean;
import com.pojo.meeting.MeetingLoginBody;
import com.pojo.meeting.MeetingStatusBean;
import com.pojo.meeting.MeetingTimeBody;
import com.pojo.meeting.MeetingUserStatusBean;
import com.pojo.message.ConnonCompanyListBean;
import com.pojo.message.GroupNoticeBean;
import com.pojo.message.HomeMessageDetailModel;
import com.pojo.message.HomeMessageDetailRequestBody;
import com.pojo.message.HomeMessageModel;
import com.pojo.message.StaffIMListBean;
import com.pojo.message.UnReadBean;
import com.pojo.mine.FileModel;
import com.pojo.mine.IntegralCneterModel;
import com.pojo.mine.IntegralSingModel;
import com.pojo.mine.IntegrealInfoModel;
import com.pojo.mine.MineModel;
import com.pojo.mine.StaffInfoModel;
import com.pojo.mine.StateBean;
import com.pojo.mine.VerifiedModel;
import com.pojo.mine.VerifyModel;
import com.pojo.organizationalStructure.AddEmployeeItem;
import com.pojo.organizationalStructure.AddFriendAgreeBean;
import com.pojo.organizationalStructure.AllStaffCompany;
import com.pojo.organizationalStructure.CompanyBean;
import com.pojo.organizationalStructure.CompanyDepartmentBean;
import com.pojo.organizationalStructure.CompanyDetail;
import com.pojo.organizationalStructure.ContactsBean;
import com.pojo.organizationalStructure.DepartmentBean;
import com.pojo.organizationalStructure.DepartmentChildrenDtoBean;
import com.pojo.organizationalStructure.EmployeeDetailBean;
import com.pojo.organizationalStructure.ModifyRemarkBean;
import com.pojo.organizationalStructure.MyCompanyBean;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.pojo.organizationalStructure.OrganizationPositionListDto;
import com.pojo.organizationalStructure.SameCompanyBean;
import com.pojo.organizationalStructure.SingleChatRequestBody;
import com.pojo.organizationalStructure.StaffCompanyInfoBean;
import com.pojo.partyConstructionWeekly.WeeklyMagazine;
import com.pojo.partyConstructionWeekly.WeeklyMagazineDetail;
import com.pojo.realNameAuthentication.AliVerifyBean;
import com.pojo.realNameAuthentication.TencentModel;
import com.pojo.residence.FloorInfoBean;
import com.pojo.residence.LayerOneBean;
import com.pojo.residence.ResidenceBean;
import com.pojo.residence.ResidenceListBean;
import com.pojo.residence.RiHouseBean;
import com.pojo.residence.UnitInfoBean;
import com.pojo.residence.WorkBean;
import com.pojo.tencentcos.COSInfoBean;
import com.za.lib.R;

import cyretec.pojo.bean.BaseModel;
import cyretec.pojo.bean.CommonModel;
import cyretec.pojo.sys.AppVersionModel;
import cyretec.pojo.sys.UserModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Static entry point for the app's server calls. Each method builds the call on the service from
 * ApiManage and hands it, with the caller's Context, to doHttpRequest. Callers get back an
 * Observable wrapping a BaseModel of the listed type. The class holds no state, and arguments
 * reach the service call unchanged except in homeData.
 */
public class ApiWrapper {

    /**
     * The four MODE values are distinct integers from 1 to 4, so callers can branch on them with a
     * switch. They are public static final int constants, so Java inlines them into any code that
     * uses them, and that code must be recompiled if a value changes.
     */
    public static final int MODE_REGISTER = 1;//注册
    public static final int MODE_RESET_PASSWORD = 2;//重置密码
    public static final int MODE_SET_PAY_PWD = 3;//设置支付密码
    public static final int MODE_BOUND = 4;//绑定

    /**
     * Turns any failure into an int. An HttpException supplies its own error code, and every other
     * throwable gets the fixed default set just below.
     */
    public static int getErrorCode(Throwable throwable) {
        // Default for throwables that carry no server code. For example, an IOException leaves
        // this value unchanged, so the method returns -11111. Callers can compare against it to
        // tell such failures apart from codes reported through HttpException.
        int code = -11111;
        // instanceof is false for null, so a null throwable also returns -11111 rather than
        // throwing.
        if (throwable instanceof HttpException) {
            code = ((HttpException) throwable).getErrorCode();
        }
        return code;
    }

    /**
     * 获取失败错误信息
     * */
    public static String getErrorMsg(Context context, Throwable throwable) {
        // Resolves the fallback text through the Context's resources, so it follows the app's
        // localized string tables instead of a hard-coded literal.
        String errMsg;
        if (throwable instanceof HttpException) {
            errMsg = ((HttpException) throwable).getErrorMessage();
            // The message from the exception is kept only when it has between 1 and 49 characters.
            // A 49-character text passes through. A 50-character text or an empty one is replaced
            // with the generic net_fail string.
            if (errMsg.length() >= 50 || TextUtils.isEmpty(errMsg)) {
                errMsg = context.getString(R.string.net_fail);
            }
        } else {
            // Non-HTTP failures, including a null throwable, never show their own message; they
            // always map to the net_fail resource.
            errMsg = context.getString(R.string.net_fail);
        }
        return errMsg;
    }


    /**
     * 获取版本信息
     */
    public static Observable<BaseModel<AppVersionModel>> getVersionData(Context context) {
        // Passes no arguments to the endpoint, so the Context is the only thing from the caller
        // that reaches the manager for this request.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVersion());
    }
    /**
     * 党建周刊列表
     * */
    public static Observable<BaseModel<WeeklyMagazine>> getWeeklyMagazineList(Context context, BaseRequestBody requestBody) {
        // The BaseRequestBody reaches the service exactly as the caller built it. This wrapper
        // adds no fields, so anything the list request needs must be set before the call.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getWeeklyMagazineList(requestBody));
    }
    /**
     * 党建周刊 详情
     * */
    public static Observable<BaseModel<WeeklyMagazineDetail>> getWeeklyMagazineDetail(Context context,String pid) {
        // The pid string is forwarded unchecked. A null or empty pid is not rejected here and goes
        // on to the service method as it is.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getWeeklyMagazineDetail(pid));
    }

    /***
     * 首页消息
     *
     * **/

    public static Observable<BaseModel<HomeMessageModel>> getHomeMessageList(Context context, BaseRequestBody requestBody) {
        // Takes the same BaseRequestBody type as the magazine list, so one request-object shape
        // serves both list calls. The payload here is HomeMessageModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHomeMessageList(requestBody));
    }

    /***
     *设置消息一件已读
     *
     * **/

    public static Observable<BaseModel<HomeMessageModel>> setMessageAllRead(Context context, BaseRequestBody requestBody) {
        // The mark-all-read call also declares HomeMessageModel as its payload. Subscribers
        // receive the same wrapper shape as the message list and can share parsing code with it.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().setMessageAllRead(requestBody));
    }

    /***
     * 消息详情
     * **/
    public static Observable<BaseModel<HomeMessageDetailModel>> getHomeMessageDetail(Context context, HomeMessageDetailRequestBody requestBody) {
        // Takes a dedicated HomeMessageDetailRequestBody instead of BaseRequestBody. A list
        // request object therefore cannot be passed here by mistake, because the compiler rejects
        // it.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHomeMessageDetail(requestBody));
    }

    /***
     * 获取功能反馈列表
     *
     * **/
    public static Observable<BaseModel<FunctionFeedBackModel>> getFunctionFeedBackList(Context context,String pid) {
        // The single pid string is the only key sent to the list endpoint; the wrapper has no
        // paging parameters of its own.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getFunctionFeedBackList(pid));
    }

    /***
     * 获取功能反馈详情
     *
     * **/
    public static Observable<BaseModel<FunctionFeedBackDetailModel>> getFunctionFeedBackDetail(Context context,String pid,String id) {
        // Both ids are Strings forwarded in the order pid, then id. Swapping them at the call site
        // still compiles, but it sends each value in the other's position.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getFunctionFeedBackDetail(pid,id));
    }


    /***
     * 功能反馈添加和修改
     *
     * **/
    public static Observable<BaseModel<HomeMessageModel>> getFunctionFeedbackAdd(Context context, RequestBody requestBody) {
        // Takes a prebuilt OkHttp RequestBody, so the caller decides its media type and encoding.
        // The wrapper forwards the body to the service's add endpoint and reads the reply as
        // HomeMessageModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().geFunctionFeedFeedbackAdd(requestBody));
    }

    /***
     * 获取投诉反馈列表
     * **/
    public static Observable<BaseModel<ComplaintFeedBackModel>> getComplaintFeedbackList(Context context, ComplaintFeedbackRequest requestBody) {
        // The list and detail calls take the same ComplaintFeedbackRequest type and differ only in
        // endpoint and payload. A request object built for one therefore compiles when passed to
        // the other.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getComplaintFeedbackList(requestBody));
    }

    /***
     * 获取投诉反馈详情
     * **/
    public static Observable<BaseModel<ComplaintFeedBackDetailModel>> getComplaintFeedbackDetail(Context context, ComplaintFeedbackRequest requestBody) {
        // Detail counterpart of the list call above: same argument type, a different endpoint, and
        // a ComplaintFeedBackDetailModel payload.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getComplaintFeedbackDetail(requestBody));
    }

    /***
     * 添加投诉反馈列表
     * **/
    public static Observable<BaseModel<HomeMessageModel>> getComplaintFeedbackAdd(Context context, RequestBody requestBody) {
        // As with the function-feedback add, the caller builds the raw OkHttp body, and the result
        // is typed as HomeMessageModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getComplaintFeedbackAdd(requestBody));
    }

    /***
     * 图片上传
     */
    public static Observable<BaseModel<FileModel>> addFile(Context context, RequestBody requestBody) {
        // Sends the body to addFile and yields a FileModel. uploadImage below takes the same
        // RequestBody type but yields HomeMessageModel, so choose by the payload type the
        // subscriber needs.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addFile(requestBody));
    }

    /***
     * 图片上传
     */
    public static Observable<BaseModel<HomeMessageModel>> uploadImage(Context context, RequestBody requestBody) {
        // Same input type as addFile, routed to the uploadImage endpoint with a HomeMessageModel
        // payload.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadImage(requestBody));
    }

    /**
     * 人工实人认证图片上传
     */
    public static Observable<BaseModel<HomeMessageModel>> uploadIDCardImg(Context context, RequestBody requestBody) {
        // The RequestBody must already contain the image content, because this wrapper adds
        // nothing to it. The result is typed as HomeMessageModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadIDCardImg(requestBody));
    }

    /**
     * 人工实名认证信息添加
     * */
    public static Observable<BaseModel<HomeMessageModel>> submitArtificialVerifyInfo(Context context, RequestBody requestBody) {
        // Sends the manual-verification form as a caller-built body. This wrapper does not chain
        // the image upload from uploadIDCardImg, so the caller orders the two requests.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitArtificialVerifyInfo(requestBody));
    }

    //获取验证码
    public static Observable<BaseModel<NullModel>> getSendCode(Context context, LoginRequestBody loginRequestBody) {
        // Sends a LoginRequestBody to a service sendCode overload. The Map-based sendCode wrapper
        // below reaches another overload of the same name, and Java picks between them from the
        // static argument type.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().sendCode(loginRequestBody));
    }

    //自动实人认证
    public static Observable<BaseModel<HomeMessageModel>> autoVerify(Context context, RequestBody requestBody) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().uploadIDCardImg(requestBody));
    }

    /**
     * Map counterpart of getSendCode. Both declare a NullModel payload instead of a data bean.
     */
    public static Observable<BaseModel<NullModel>> sendCode(Context context, Map<String, Object> param) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().sendCode(param));
    }

    /**
     * 获取登录用户信息
     **/
    public static Observable<BaseModel<UserModel>> getUserInfo(Context context, LoginRequestBody loginRequestBody) {
        // Overloaded with getUserInfo(Context, Map) further down. A LoginRequestBody argument
        // selects this version and a UserModel payload, while a Map selects the MineModel version.
        // The argument's declared type therefore decides the result type.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserInfo(loginRequestBody));
    }


    /**
     * 密码登录
     */
    public static Observable<BaseModel<UserModel>> pswLogin(Context context, Map<String, Object> map) {
        // The map's keys and values go to pswLogin unchecked, so a misspelled key reaches the
        // service method as it is.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().pswLogin(map));
    }


    /**
     * 密码修改
     */
    public static Observable<BaseModel<NullModel>> pswUpdate(Context context, Map<String, Object> map) {
        // Password update and password insert below take the same Map and yield NullModel. Only
        // the endpoint differs, so the caller must choose the right one.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().pswUpdate(map));
    }

    /**
     * 密码添加
     */
    public static Observable<BaseModel<NullModel>> pswInsert(Context context, Map<String, Object> map) {
        // Insert counterpart of pswUpdate, with the same argument and payload types.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().pswInsert(map));
    }

    /**
     * Takes the id as a BigDecimal, which holds large integer ids without the rounding a double
     * would add. It is forwarded to logout unchanged, and the payload is NullModel.
     */
    public static Observable<BaseModel<NullModel>> logout(Context context, @Query("pid") BigDecimal map) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().logout(map));
    }

    /***
     *
     * 首页数据
     * **/
    public static Observable<BaseModel<HomeModel>> homeData(Context context, HomeRequstBodyModel homeRequstBodyModel) {
        // Writes "1" into the caller's own model before the request, replacing any type the caller
        // had set. The object keeps that value afterwards, so reusing it for another call carries
        // "1" along.
        homeRequstBodyModel.setType("1");
        // The body handed to homeData is the mutated object, so its type field reads "1" whatever
        // the caller passed in.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().homeData(homeRequstBodyModel));
    }

    /***
     *
     * 签到加倍报名
     * **/
    public static Observable<BaseModel<IntegralSingModel>> getIntegral(Context context, Map<String, Object> map) {
        // Forwards to the service method getIntegralSign, whose name differs from this wrapper's,
        // and yields IntegralSingModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getIntegralSign(map));
    }

    /***
     *
     * 积分中心初始化数据
     * **/
    public static Observable<BaseModel<IntegralCneterModel>> getIntegralCenterData(Context context, Map<String, Object> map) {
        // Forwards the map to taskCenterInit and yields IntegralCneterModel. The wrapper's name
        // and the endpoint's name differ, so search for taskCenterInit when tracing the call.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().taskCenterInit(map));
    }

    /***
     *
     * 积分个人积分列表
     * **/
    public static Observable<BaseModel<IntegrealInfoModel>> getIntegralInfoDdata(Context context, Map<String, Object> map) {
        // Forwards to inOutRecordList. Any paging keys must travel in the map, because the wrapper
        // has no separate page parameters.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().inOutRecordList(map));
    }

    /**
     * 刷新用户信息
     */
    public static Observable<BaseModel<NullModel>> getRefreshUserInfo(Context context, Map<String, Object> map) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().manualRealVerify(map));
    }

    /**
     * 首页视频列表
     */
    public static Observable<BaseModel<VideoModel>> getVideoData(Context context) {
        // Takes no arguments and keeps no cache, so every call invokes getHomdeVideo on the
        // service again.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getHomdeVideo());
    }



    /***
     * 获取我的用户信息
     * **/
    public static Observable<BaseModel<MineModel>> getUserInfo(Context context, Map<String, Object> map) {
        // Map overload of getUserInfo. It yields MineModel, while the LoginRequestBody overload
        // above yields UserModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserInfo(map));
    }

    /***
     * 获取我的用户信息
     * **/
    public static Observable<BaseModel<StaffInfoModel>> getStaffInfo(Context context, Map<String, Object> map) {
        // Shares the Map argument style with getUserInfo but calls getUserStaffInfo and yields
        // StaffInfoModel, the same payload type that getVerifyInfo returns.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserStaffInfo(map));
    }

    /***
     *
     * 第一次完善资料
     * **/
    public static Observable<BaseModel<NullModel>> firstImportStaff(Context context, RequestBody requestBody) {
        // First-time completion and the later resubmission in againImportStaff take the same
        // RequestBody and yield NullModel. They differ only in endpoint: firstCompleteStaff here,
        // againChangeStaff there.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().firstCompleteStaff(requestBody));
    }


    /***
     *
     * 重新完善证件资料
     * **/
    public static Observable<BaseModel<NullModel>> againImportStaff(Context context, RequestBody requestBody) {
        // Resubmission path, paired with firstImportStaff above. The caller picks which one
        // applies.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().againChangeStaff(requestBody));
    }

    /***
     *
     * 已认证列表
     * **/
    public static Observable<BaseModel<VerifiedModel>> getVerifiedList(Context context, BaseRequestBody requestBody) {
        // The verified and unverified lists share both the request type and the VerifiedModel
        // payload, so the same subscriber-side parsing handles either.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerifiedList(requestBody));
    }

    /***
     *
     * 未认证列表
     * **/
    public static Observable<BaseModel<VerifiedModel>> getUnVerifyList(Context context, BaseRequestBody requestBody) {
        // Unverified counterpart of getVerifiedList, with the same argument and payload types and
        // a different endpoint.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUnVerifyList(requestBody));
    }

    /***
     *
     * 获取单个认证信息
     * **/
    public static Observable<BaseModel<StaffInfoModel>> getVerifyInfo(Context context, Map<String, Object> map) {
        // Yields StaffInfoModel, the same type as getStaffInfo, for the record the map selects.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerifyInfo(map));
    }

    /***
     *
     * 获取正在认证信息
     * **/
    public static Observable<BaseModel<VerifyModel>> getVerify(Context context, Map<String, Object> map) {
        // In-progress verification comes back as VerifyModel, a different type from the
        // StaffInfoModel that getVerifyInfo returns.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVerify(map));
    }

    /***
     *
     * 组织架构  顶级机构
     * **/
    public static Observable<BaseModel<CompanyBean>> getOrganizationList(Context context, Map<String, Object> map) {
        // Yields CompanyBean, the same payload type as getcompanyList, searchCompany, searchStaff
        // and searchStaffGroup, so one parsing path serves all five.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrganizationList(map));
    }

    /***
     *
     * 组织架构  公司列表
     * **/
    public static Observable<BaseModel<CompanyBean>> getcompanyList(Context context, Map<String, Object> map) {
        // Forwards to the service's getcompanyList. This is a different method from
        // getCompanyList, which getCompnayList calls and which yields a List of
        // ConnonCompanyListBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getcompanyList(map));
    }
    /***
     *
     * 组织架构小部门
     * **/
    public static Observable<BaseModel<OrganizationPositionListDto>> getOrganizationPositionList(Context context, Map<String, Object> map) {
        // Calls getSmallDepartment and yields OrganizationPositionListDto. The New variant below
        // hits another endpoint with a different payload type, so a subscriber written for one
        // does not fit the other.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSmallDepartment(map));
    }

    /***
     *
     * 组织架构小部门 新接口
     * **/
    public static Observable<BaseModel<DepartmentChildrenDtoBean>> getOrganizationPositionListNew(Context context, Map<String, Object> map) {
        // Calls getSmallDepartmentNew and yields DepartmentChildrenDtoBean, the same payload type
        // as getCompanyDepartment.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSmallDepartmentNew(map));
    }

    /***
     *
     * 组织架构 职位列表
     * **/
    public static Observable<BaseModel<MyCompanyListBean>> getMyCompanyList(Context context, Map<String, Object> map) {
        // Yields MyCompanyListBean, the same payload type that companyStructureAll returns.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMyCompanyList(map));
    }

    /**
     * 获取公司详情
     */
    public static Observable<BaseModel<CompanyDetail>> getCompanyDetail(Context context, Map<String, Object> map) {
        // Yields CompanyDetail. This is a different class from the CompanyDetailsBean that
        // getcompany returns, though the names are close.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCompanyDetail(map));
    }

    /**
     * 获取公司部门列表
     */
    public static Observable<BaseModel<DepartmentBean>> getCompanyDepartmentList(Context context, Map<String, Object> map) {
        // Not to be confused with getCompanyDepartment just below. This one calls
        // getCompanyDepartmentList and yields DepartmentBean. The other calls getCompanyDepartment
        // and yields DepartmentChildrenDtoBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCompanyDepartmentList(map));
    }

    /**
     * 获取公司部门列表
     */
    public static Observable<BaseModel<DepartmentChildrenDtoBean>> getCompanyDepartment(Context context, Map<String, Object> map) {
        // Same DepartmentChildrenDtoBean payload as getOrganizationPositionListNew, so both can
        // feed the same subscriber code.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCompanyDepartment(map));
    }

    /***
     *
     * 组织架构 职位列表
     * **/
    public static Observable<BaseModel<MyCompanyBean>> getPositionList(Context context, Map<String, Object> map) {
        // Yields MyCompanyBean, the same payload type as getOrganizationIndex and
        // getManagementCompany.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getPositionList(map));
    }

    /***
     *
     * 组织架构 员工
     * **/
    public static Observable<BaseModel<WeeklyMagazine>> getStaffList(Context context, Map<String, Object> map) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getStaffList(map));
    }

    /***
     * 获取部门下员工
     */
    public static Observable<BaseModel<AddEmployeeItem>> getStaffByDepartment(Context context, Map<String, Object> map) {
        // Yields AddEmployeeItem. The department key has to be in the map, because the wrapper has
        // no dedicated parameter for it.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getStaffByDepartment(map));
    }

    /***
     * 获取员工详情
     */
    public static Observable<BaseModel<EmployeeDetailBean>> getStaffPartInfo(Context context, Map<String, Object> map) {
        // Yields EmployeeDetailBean for the staff member the map identifies.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getStaffPartInfo(map));
    }

    /**
     * 获取组织架构首页
     */
    public static Observable<BaseModel<MyCompanyBean>> getOrganizationIndex(Context context, Map<String, Object> map) {
        // Same MyCompanyBean payload as getPositionList and getManagementCompany.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOrganizationIndex(map));
    }

    /***
     * 职位列表/部门列表
     * */
    public static Observable<BaseModel<MyCompanyBean>> getManagementCompany(Context context, Map<String, Object> map) {
        // One wrapper covers both the position list and the department list. It has no flag of its
        // own to choose between them, so anything that selects one must travel in the map.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getManagementCompany(map));
    }

    /**
     * 添加员工
     */
    public static Observable<BaseModel<String>> addStaff(Context context, Map<String, Object> map) {
        // Add, edit and delete staff all declare BaseModel of String. The reply data is a bare
        // string, not a bean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addStaff(map));
    }

    /***
     *
     * 编辑员工
     * **/
    public static Observable<BaseModel<String>> editStaff(Context context, Map<String, Object> map) {
        // Takes the same Map argument and String payload as addStaff; only the endpoint changes.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().editStaff(map));
    }

    /**
     * 删除员工
     */
    public static Observable<BaseModel<String>> deleteStaff(Context context, Map<String, Object> map) {
        // Same argument and payload shape as addStaff and editStaff. This wrapper has no
        // confirmation step, so any prompt must come before the call.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteStaff(map));
    }

    /***
     *
     * 搜索公司
     * */
    public static Observable<BaseModel<CompanyBean>> searchCompany(Context context, Map<String, Object> map) {
        // Search results are typed as CompanyBean, like the organization and company list calls.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().searchCompany(map));
    }

    /***
     *
     * 搜索员工
     * **/
    public static Observable<BaseModel<CompanyBean>> searchStaff(Context context, Map<String, Object> map) {
        // Staff matches also come back typed as CompanyBean, the company-shaped wrapper, not a
        // staff bean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().searchStaff(map));
    }

    /***
     *
     * 搜索群聊员工
     * **/
    public static Observable<BaseModel<CompanyBean>> searchStaffGroup(Context context, Map<String, Object> map) {
        // Uses a different endpoint from searchStaff but the same CompanyBean payload.
        // getStaffGroup further down yields SearchStaffGroupBean instead.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().searchStaffGroup(map));
    }

    /***
     *消息注册
     * **/
    public static Observable<BaseModel<NullModel>> msgNation(Context context, Map<String, Object> map) {
        // Registration yields NullModel, so there is no typed data to read on success.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().msgNation(map));
    }

    /***
     *获取消息
     * **/
    public static Observable<BaseModel<MessageBean>> msgObtin(Context context, Map<String, Object> map) {
        // The wrapper is named msgObtin but forwards to msgObtainMsg. It yields MessageBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().msgObtainMsg(map));
    }

    /**
     * 根据手机号码获取阿里云实名类型
     */
    public static Observable<BaseModel<String>> getFaceVerifyType(Context context,Map<String, Object> map){
        // The answer arrives as a bare String, not a bean, so callers compare the text itself.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getFaceVerifyType(map));
    }

    /**
     * 获取阿里云实人FaceToken
     */
    public static Observable<BaseModel<AliVerifyBean>> getFaceVerifyToken(Context context,Map<String, Object> map){
        // The token call and the result call below share AliVerifyBean. One class carries the
        // reply at both steps of the verification flow.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getFaceVerifyToken(map));
    }

    /**
     * 自动实人认证返回结果
     */
    public static Observable<BaseModel<AliVerifyBean>> getFaceVerifyResult(Context context,Map<String, Object> map){
        // Same AliVerifyBean payload as getFaceVerifyToken. Subscribers read the fields that apply
        // to this step from the shared class.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getFaceVerifyResult(map));
    }
    /***
     *获取客服消息
     * **/
    public static Observable<BaseModel<List<StaffIMListBean>>> getStaffIM(Context context, Map<String, Object> map) {
        // The payload is declared as a List directly, not a bean that holds a list, so subscribers
        // iterate the data field itself.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getStaffIM(map));
    }

    /***
     *获取公司列表
     * **/
    public static Observable<BaseModel<List<ConnonCompanyListBean>>> getCompnayList(Context context, Map<String, Object> map) {
        // The wrapper is spelled getCompnayList but forwards to the service's getCompanyList. That
        // is a separate method from getcompanyList, which backs the earlier wrapper of the same
        // spelling.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCompanyList(map));
    }

    /**
     * 获取常用公司申请结果
     */
    public static Observable<BaseModel<Boolean>> getCommomCompnayResult(Context context, Map<String, Object> map) {
        // The payload is a boxed Boolean. Unboxing a null into a primitive boolean throws, so read
        // it with Boolean.TRUE.equals.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCommomCompnayResult(map));
    }

    /**
     * 添加客服至 im 群组
     */
    public static Observable<BaseModel<Boolean>> addIM(Context context, Map<String, Object> map) {
        // Also a boxed Boolean payload; see getCommomCompnayResult on reading it without unboxing
        // null.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addIM(map));
    }

    /**
     * 获取精彩回顾视频
     */
    public static Observable<BaseModel<VIdeoDetailBean>> getVideoById(Context context, long pid, String userId) {
        // pid is a primitive long, so it cannot be null, and it is forwarded ahead of the userId
        // String in that order.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVideoById(pid, userId));
    }



    /**
     * 获取视频二级分类
     */
    public static Observable<BaseModel<List<VideoTypeModel>>> getVideoType(Context context, BigDecimal pid) {
        // Takes the id as a BigDecimal, like logout and getIndex. The payload is a list of
        // VideoTypeModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVideoType(pid));
    }

    /**
     * 获取视频列表
     */
    public static Observable<BaseModel<VideoListParentModel>> getVideoList(Context context, VideoListRequestBody videoListRequestBody) {
        // Every filter travels inside VideoListRequestBody. The reply wraps the list in
        // VideoListParentModel, not a bare List.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getVideoList(videoListRequestBody));
    }

    /**
     * 获取用户签名sign
     */
    public static Observable<BaseModel<String>> getUserSign(Context context, Map<String, Object> map) {
        // The signature comes back as a bare String in the data field.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserSign(map));
    }

    /***
     * 腾讯会议列表接口
     ***/
    public static Observable<BaseModel<List<MeetingListBean>>> getMeetingList(Context context, int page, int rows, boolean isPlayback, String pid) {
        // Forwards page, rows, isPlayback and pid in that order. page and rows are both int, so
        // swapping them compiles silently: page 2 with rows 10 would become page 10 with rows 2.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMeetingList(page, rows, isPlayback, pid));
    }

    /**
     * 腾讯会议详情接口
     **/
    public static Observable<BaseModel<MeetingDetailBean>> getMeetingDetail(Context context, long pid) {
        // pid is a primitive long, so a detail request cannot be sent with a null id.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMeetingDetail(pid));
    }

    /***
     * 文件下载列表
     ***/
    public static Observable<BaseModel<List<CommonModel>>> getFileDownLoadList(Context context, String bPid) {
        // The bPid string is forwarded unchanged, and the reply is a list of CommonModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getFileDownLoadList(bPid));
    }

    /**
     * 腾讯会议登录接口
     */
    public static Observable<BaseModel<Object>> meetingLogin(Context context, MeetingLoginBody meetindLoginBody) {
        // The payload type is Object, so the data is left untyped. Subscribers must cast or
        // inspect it at runtime.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().meetingLogin(meetindLoginBody));
    }

    /**
     * 腾讯会议获取时间
     **/
    public static Observable<BaseModel<String>> meetingTime(Context context, MeetingTimeBody meetindLoginBody) {
        // The argument is a MeetingTimeBody despite the parameter's name. The time comes back as a
        // String, and turning it into a time value is up to the caller.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().meetingTime(meetindLoginBody));
    }

    /**
     * 腾讯会议获取用户会议状态
     * */
    public static Observable<BaseModel<MeetingUserStatusBean>> meetingUserStatus(Context context, String uid, String id) {
        // uid and id are both Strings forwarded in that order. Swapping them still compiles, but
        // each value then goes to the other's position.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().meetingUserStatus(uid, id));
    }

    /**
     * 腾讯会议时长接口
     */
    public static Observable<BaseModel<CommonModel>> videoTime(Context context, Map<String, Object> map) {
        // Yields CommonModel, the same class used as the element type of getFileDownLoadList.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().videoTime(map));
    }

    /**
     * 腾讯会议状态接口
     * */
    public static Observable<BaseModel<MeetingStatusBean>> meetingStatus(Context context, long pid, String userId) {
        // Forwards a primitive long pid and then a userId String, the same argument pair as
        // getVideoById.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().meetingStatus(pid, userId));
    }

    /**
     * 腾讯会议保持连接
     * */
    public static Observable<BaseModel<MeetingHeartbeatMolel>> meetingHeartbeat(Context context, MeetingHeartbeatBody meetingHeartbeatBody) {
        // Sends one heartbeat per call and does not repeat itself. Keeping a meeting connection
        // alive means the caller must schedule repeated calls.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().meetingHeartbeat(meetingHeartbeatBody));
    }

    /**
     * 录播页面第一次加载(第一次进入给服务器发送直播时进入信息)
     */
    public static Observable<BaseModel<NullModel>> entryPlay(Context context, Map<String, Object> map) {
        // The entry and exit reports are separate calls with the same shape. The wrapper does not
        // pair them, so a caller that sends entryPlay also has to send outPlay.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().entryPlay(map));
    }

    /**
     * 录播出页面(第一次进入给服务器发送直播时退出信息)
     */
    public static Observable<BaseModel<NullModel>> outPlay(Context context, Map<String, Object> map) {
        // Exit counterpart of entryPlay, with the same Map argument and NullModel payload.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().outPlay(map));
    }

    /**
     * 查看首页二楼houseId
     * */
    public static Observable<BaseModel<List<SmallLiveModel>>> lookLive(Context context) {
        // Forwards to gainPlay with no arguments and yields a list of SmallLiveModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().gainPlay());
    }

    /**
     * Sends the checkCode string to userLoginOut and yields LoginOutBean. This is a different path
     * from logout, which takes a BigDecimal and yields NullModel.
     */
    public static Observable<BaseModel<LoginOutBean>> outLogin(Context context, String checkCode) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().userLoginOut(checkCode));
    }

    /**
     * The service method is spelled staffCompnayInfo. Search for that spelling when tracing this
     * call.
     */
    public static Observable<BaseModel<StaffCompanyInfoBean>> staffCompanyInfo(Context context, Map<String, Object> map) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().staffCompnayInfo(map));
    }

    /**
     * The payload is UserPCStatusBean, a type nested inside StaffCompanyInfoBean. getAlterState
     * below changes the same status.
     */
    public static Observable<BaseModel<StaffCompanyInfoBean.UserPCStatusBean>> getOnlineStatus(Context context, Map<String, Object> map) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOnlineStatus(map));
    }

    /**
     * Yields AllStaffCompany. Do not confuse it with getCompanyByStaff, which yields
     * AllCompanyByStaffBean from a different endpoint.
     */
    public static Observable<BaseModel<AllStaffCompany>> allCompanyByStaff(Context context, Map<String, Object> map) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().allCompanyByStaff(map));
    }

    /**
     * Yields SameCompanyBean for whatever users the map names.
     */
    public static Observable<BaseModel<SameCompanyBean>> sameCompany(Context context, Map<String, Object> map) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().sameCompany(map));
    }

    /**
     * 获取腾讯 人脸识别 Token
    **/
    public static Observable<BaseModel<TencentModel>> getToken(Context context, Map<String, Object> map) {
        // Fetching the face-verification token and saving the result are separate calls. This one
        // yields TencentModel, and saveResult reports the outcome afterwards.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getToken(map));
    }

    /**
     * 人脸识别 结果保存
     * */
     public static Observable<BaseModel<NullModel>> saveResult(Context context, Map<String, Object> map) {
        // Saves the verification outcome and yields NullModel. It must follow a completed
        // verification started with the token from getToken.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().saveResult(map));
     }


    /**
     * 住户列表
     * */
    public static Observable<BaseModel<ResidenceListBean>> houseAppList(Context context, Map<String, Object> map) {
       // Yields ResidenceListBean. Any paging or filter keys travel in the map.
       return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().houseAppList(map));
    }

    /**
     * 查询园区
     */
    public static Observable<BaseModel<List<WorkBean>>> selectHalls(Context context, String pid) {
        // The pid string selects the parks. The reply is a list of WorkBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().selectHalls(pid));
    }

    /**
     * 查询楼栋
     * */
    public static Observable<BaseModel<RiHouseBean>> selectRiHouse(Context context, Map<String, Object> map) {
        // Yields RiHouseBean for the map's query.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().selectRiHouse(map));
    }

    /**
     * 添加楼栋
     * */
     public static Observable<BaseModel<ResidenceBean>> addfloor(Context context, Map<String, Object> map) {
        // The wrapper is named addfloor but forwards to addFloor. It yields ResidenceBean, the
        // same type as addUnit and addLayer.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addFloor(map));
     }

    /**
     * 编辑楼栋
     */
    public static Observable<BaseModel<NullModel>> reFloor(Context context, Map<String, Object> map) {
        // Every edit, delete, drag and remarks call in this residence group yields NullModel, so
        // success carries no typed data.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().reFloor(map));
    }

    /***
     * 编辑楼栋单元
     **/
    public static Observable<BaseModel<NullModel>> reUnit(Context context, Map<String, Object> map) {
        // Edits a unit, with the same Map and NullModel shape as reFloor.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().reUnit(map));
    }

    /**
     * 删除楼栋
     * */
    public static Observable<BaseModel<NullModel>> deleteFloor(Context context, Map<String, Object> map) {
        // Deletes a building. The wrapper asks for no confirmation, so any prompt must come before
        // the call.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteFloor(map));
    }

    /**
     * 根据pid查询楼栋
     * */
    public static Observable<BaseModel<FloorInfoBean>> selectRoFloor(Context context, Map<String, Object> map) {
        // Yields FloorInfoBean for the building whose pid is in the map.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().selectRoFloor(map));
    }

    /***
     * 添加楼栋单元
     ***/
    public static Observable<BaseModel<ResidenceBean>> addUnit(Context context, Map<String, Object> map) {
        // Yields ResidenceBean, like addfloor and addLayer.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addUnit(map));
    }

    /**
     * 更新楼栋备注
     * */
    public static Observable<BaseModel<NullModel>> updateFloorRemarks(Context context, Map<String, Object> map) {
        // Updates only the remarks through a dedicated endpoint, separate from the broader reFloor
        // edit.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateFloorRemarks(map));
    }

    /**
     * 删除楼栋单元
     * */
    public static Observable<BaseModel<NullModel>> deleteUnit(Context context, Map<String, Object> map) {
        // Deletes a unit, with the same shape as deleteFloor.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteUnit(map));
    }

    /**
     * 查询楼栋层数
     * */
    public static Observable<BaseModel<UnitInfoBean>> selectLayerAll(Context context, Map<String, Object> map) {
        // Yields UnitInfoBean describing the floors the map's query selects.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().selectLayerAll(map));
    }

    /**
     * 根据楼层pid 查询楼信息
     * */
    public static Observable<BaseModel<LayerOneBean>> selectLayerOne(Context context, Map<String, Object> map) {
        // Yields LayerOneBean for the floor pid in the map.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().selectLayerOne(map));
    }

    /**
     * 楼层拖拽
     * */
    public static Observable<BaseModel<NullModel>> dragLayer(Context context, Map<String, Object> map) {
        // One request per call. Several drag moves need several calls, and the map must describe
        // the new position each time.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().dragLayer(map));
    }

    /**
     * 删除楼层
     * */
    public static Observable<BaseModel<NullModel>> deleteLayer(Context context, Map<String, Object> map) {
        // Deletes a floor, with the same Map and NullModel shape as the other delete calls.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteLayer(map));
    }

    /**
     * 添加楼层
     * */
    public static  Observable<BaseModel<ResidenceBean>> addLayer(Context context, Map<String, Object> map) {
        // Yields ResidenceBean, the same type returned by addfloor and addUnit.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addLayer(map));
    }

    /**
     * 更新楼层
     */
    public static Observable<BaseModel<NullModel>> updateLayer(Context context, Map<String, Object> map) {
        // Updates a floor, with the same Map and NullModel shape as reFloor.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().updateLayer(map));
    }


    /**
     * 获取oa Token
     * */
    public static Observable<BaseModel<String>> getOaToken(Context context, String phone) {
        // Forwards the phone string unchanged. The token comes back as a bare String.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOaToken(phone));
    }

    /**
     *  获取COS Token
     * */
    public static Observable<BaseModel<COSInfoBean>> getCOSParam(Context context, @Body Map<String, Object> map) {
        // Forwards the map to getCOSParam and yields COSInfoBean with the Tencent COS parameters.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCOSParam(map));
    }



    /**
     * 根据pid  获取设备列表
     * */
    public static Observable<BaseModel<List<EquipmentListBean>>> requestEquipmentList(Context context,String pid) {
        // The pid string selects the company. The reply is a list of EquipmentListBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().requestEquipmentList(pid));
    }

    /**
     * 根据pid  获取软件列表
     * */
    public static Observable<BaseModel<List<SoftOutfitListBean>>> requestSoftList(Context context,String pid) {
        // Same pid input as requestEquipmentList, but the reply is a list of SoftOutfitListBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().requestSoftList(pid));
    }

    /**
     * 数字厅进驻申请 + 确认
     * */
    public static Observable<BaseModel<CompanyBuyingEnterConfirmInfo>> CompanyBuyingConfirmInfo(Context context, Map<String,String> params) {
        // Takes a Map of String to String, unlike most wrappers here. Numeric values must be
        // turned into strings before they go in.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().CompanyBuyingConfirmInfo(params));
    }

    /**
     * 根据taskId 获取任务详情
     * */
    public static Observable<BaseModel<TaskInfo>> requestTaskDetail(Context context, String taskId) {
        // Forwards the taskId string and yields a single TaskInfo.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().requestTaskDetail(taskId));
    }

    /**
     * 数字厅  确认接收到货物
     * */
    public static Observable<BaseModel<CompanyBuyingEnterConfirmInfo>> requestAccept(Context context, Map<String, String> params) {
        // Another Map of String to String, so every value must already be a string.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().requestAccept(params));
    }

    /**
     * 数字厅进驻申请 预约确认
     * */
    public static Observable<BaseModel<CompanyBuyingEnterConfirmInfo>> confirmDeliver(Context context, String params,String pid) {
        // params and pid are both Strings forwarded in that order. Swapping them compiles but
        // sends each value in the other's position.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().confirmDeliver(params,pid));
    }

    /***
     * 数字厅提交确认信息
     * */
    public static Observable<BaseModel<CompanyBuyingEnterConfirmInfo>> submitInputInfo(Context context, Map<String, String> params) {
        // Also takes a Map of String to String and yields CompanyBuyingEnterConfirmInfo, the same
        // type as the other entry and acceptance calls here.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().submitInputInfo(params));
    }

    /**
     * 数字厅 根据经办人展示项目信息
     * */
    public static Observable<BaseModel<List<ProjectListBean>>> projectSoftList(Context context, long pid) {
        // pid is a primitive long, so it cannot be null here, unlike the boxed Long in
        // productsAll.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().projectSoftList(pid));
    }

    /***
     * 数字厅获取所有任务集中任务待办任务
     * */
    public static Observable<BaseModel<List<TaskListBean>>> centralizedTask(Context context, Map<String, Object> map) {
        // Yields a list of TaskListBean for the map's query.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().centralizedTask(map));
    }

    /**
     * 数字厅是否录用接口
     * */
    public static Observable<BaseModel<NullModel>> input(Context context, Map<String, Object> map) {
        // Yields NullModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().input(map));
    }

    /**
     * 数字厅 获取机构
     * */
    public static Observable<BaseModel<NullModel>> getIndex(Context context, BigDecimal map) {
        // Takes a BigDecimal despite the parameter's name, the same id type used by logout and
        // getVideoType.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getIndex(map));
    }

    /**
     * 数字厅  获取公司采购产品
     * */
    public static Observable<BaseModel<List<AllTaskListBean>>> productsAll(Context context, Long pid) {
        // pid is a boxed Long, so the signature accepts null, unlike the primitive long in
        // projectSoftList.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().productsAll(pid));
    }

    /***
     * 获取打卡秒
     * */
    public static Observable<BaseModel<NumberSecondsBean>> getSeconds(Context context) {
        // Takes no arguments and forwards to getNumberSeconds, yielding NumberSecondsBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getNumberSeconds());
    }

    /**
     * 获取确认考勤接口
     * */
    public static Observable<BaseModel<NullModel>> getDetermineClock(Context context, Map<String, Object> map) {
        // The wrapper is named getDetermineClock but forwards to determineClock. It yields
        // NullModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().determineClock(map));
    }

    /**
     *根据用户查询所有部门和公司职位
     * */
    public static Observable<BaseModel<AllCompanyByStaffBean>> getCompanyByStaff(Context context, Map<String, Object> map) {
        // Forwards to the service method CompanyByStaff and yields AllCompanyByStaffBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().CompanyByStaff(map));
    }

    /***
     * 获取打卡通知列表
     * */
    public static Observable<BaseModel<ClockInRecordBean>> getClockInRecord(Context context, Map<String, Object> map) {
        // Forwards to clockInRecord. ClockInRecordBean is also the payload of getInteriorClockIn
        // and getExternalClockIn.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().clockInRecord(map));
    }

    /**
     * 文件中心首页
     * */
    public static Observable<BaseModel<List<DocumentsListBean>>> ContentsFileList(Context context, Map<String, Object> map) {
        // Yields a List of DocumentsListBean, while the notice-list and list-detail calls below
        // each yield a single DocumentsListBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().ContentsFileList(map));
    }

    /**
     * 文件中心主题
     * */
    public static Observable<BaseModel<DocumentsListBean>> ContentsFileNoticeList(Context context, Map<String, Object> map) {
        // Yields one DocumentsListBean, not a list.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().ContentsFileNoticeList(map));
    }

    /**
     * 文件中心列表页
     * */
    public static Observable<BaseModel<DocumentsListBean>> contentsFileListDetail(Context context, Map<String, Object> map) {
        // Same single DocumentsListBean payload as ContentsFileNoticeList.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().contentsFileListDetail(map));
    }

    /**
     * 文件详情
     * */
    public static Observable<BaseModel<FileDetailBean>> FileDetail(Context context, Map<String, Object> map) {
        // Yields FileDetailBean for the file the map identifies.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().FileDetail(map));
    }

    /**
     * 文件下载
     * */
    public static Observable<BaseModel<FileDownloadBean>> FileDownload(Context context, Map<String, Object> map) {
        // Yields FileDownloadBean. The download itself is not done here; this call only returns
        // the bean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().FileDownload(map));
    }

    /**
     * 获取打卡日历
     * */
    public static Observable<BaseModel<List<ClockCalendarBean>>> getClockCalender(Context context, Map<String, Object> map) {
        // Yields a list of ClockCalendarBean, the same element type that getOptionDateReport
        // returns.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getClockCalender(map));
    }

    /**
     * 扫码登录
     * */
    public static Observable<BaseModel<String>> loginPC(Context context, Map<String, Object> map) {
        // The scan-login request and the success report in scanCodeSuccess are separate calls. The
        // caller must send them in order.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().loginPC(map));
    }

    /**
     * 扫码登录成功给服务端返回消息
     * */
    public static Observable<BaseModel<String>> scanCodeSuccess(Context context, Map<String, Object> map) {
        // Follow-up to loginPC. The reply is a bare String.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().scanCodeSuccess(map));
    }

    /**
     * OA首页
     * */
    public static Observable<BaseModel<List<OABean>>> getOAHomepage(Context context, Map<String, Object> map) {
        // Forwards to getOAHomePage and yields a list of OABean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOAHomePage(map));
    }

    /**
     * OA待办
     * */
    public static Observable<BaseModel<OAWaitcountBean>> getOACount(Context context, Map<String, Object> map) {
        // Yields OAWaitcountBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getOACount(map));
    }

    /**
     * oa界面回退
     * */
    public static Observable<BaseModel<Boolean>> isGrey(Context context) {
        // Takes no arguments and yields a boxed Boolean. Read it with Boolean.TRUE.equals to avoid
        // unboxing a null.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().isGrey());
    }

    /**
     * 撤回消息 im
     * */
    public static Observable<BaseModel<String>> adminRevokeMessage(Context context, Map<String, Object> map) {
        // Yields a String payload.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().adminRevokeMessage(map));
    }

    /**
     * 获取群成员列表 im
     * */
    public static Observable<BaseModel<GroupMemberBeam>> getGroupMembersList(Context context, Map<String, String> map) {
        // Takes a Map of String to String and yields GroupMemberBeam. Its nested MemberListBean is
        // the element type that getMutedAccountList returns.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroupMembersList(map));
    }

    /**
     * 腾讯IM 获取公司部门name
     * */
    public static Observable<BaseModel<MyCompanyListBean>> companyStructureAll(Context context, Map<String, Object> map) {
        // Yields MyCompanyListBean, the same type as getMyCompanyList, for the map's query.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().companyStructureAll(map));
    }

    /**
     * 发起群 群头像
     */
    public static Observable<BaseModel<DepAndStaffAllBean>> depAndUserAllList(Context context, Map<String, Object> map) {
        // Yields DepAndStaffAllBean. The next wrapper has a nearly identical name but a different
        // endpoint and payload type.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().depAndUserAllList(map));
    }

    /**
     * Differs from depAndUserAllList only by endpoint and by its DepAndUserAllBean payload.
     */
    public static Observable<BaseModel<DepAndUserAllBean>> depAndUserAll(Context context, Map<String, Object> map) {
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().depAndUserAll(map));
    }

    /***
     * 获取申请入群列表
     **/
    public static Observable<BaseModel<List<JoinBean>>> getJoinGroupList(Context context, Map<String, String> map) {
        // Takes a Map of String to String and yields a list of JoinBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getJoinGroupList(map));
    }

    /***
     * 获取被禁言的成员
     **/
    public static Observable<BaseModel<List<GroupMemberBeam.MemberListBean>>> getMutedAccountList(Context context, Map<String, String> map) {
        // The elements are GroupMemberBeam.MemberListBean, the same type as in the full member
        // list.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMutedAccountList(map));
    }



    /**
     * 群助手群添加
     */
    public static Observable<BaseModel<NullModel>> addGroupIM(Context context, Map<String, Object> map) {
        // Yields NullModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addGroupIM(map));
    }

    /**
     * 获取多个公司信息
     * */
    public static Observable<BaseModel<Map<String, CompanyInfoBean>>> getCompanys(Context context, HashMap<String,String[]> map) {
        // Requires a HashMap whose values are String arrays, so one key can carry several strings.
        // The reply is a Map from String to CompanyInfoBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCompanys(map));
    }

    /***
     * 获取审批数据
     */
    public static Observable<BaseModel<SearchStaffGroupBean>> getStaffGroup(Context context, Map<String, Object> map) {
        // Yields SearchStaffGroupBean. This is a different endpoint and type from
        // searchStaffGroup, which yields CompanyBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getStaffGroup(map));
    }

    /**
     * 处理入群申请
     */
    public static Observable<BaseModel<JoinGroupHandlerInfo>> handleJoinGroupApply(Context context, Map<String, Object> map) {
        // Yields JoinGroupHandlerInfo for the application that the map identifies.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().handleJoinGroupApply(map));
    }

    /**
     * 统计 群申请人数
     * */
     public static Observable<BaseModel<ApplyBean>> joinGroupStatistics(Context context, Map<String, Object> map) {
        // Yields ApplyBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().joinGroupStatistics(map));
     }



    /**
     * 获取最新一条打卡记录
     * */
    public static Observable<BaseModel<ClockInRecordBean.RecordsBean.ClockInMessageListBean>> getLatestClockIn(Context context, Map<String, Object> map) {
        // The payload is ClockInMessageListBean, nested two levels inside ClockInRecordBean, so
        // one record arrives without its enclosing list.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getLatestClockIn(map));
    }

    /**
     * 获取 园内打卡
     * */
    public static Observable<BaseModel<ClockInRecordBean>> getInteriorClockIn(Context context, Map<String, Object> map) {
        // Same ClockInRecordBean payload as getClockInRecord and getExternalClockIn; only the
        // endpoint differs.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getInteriorClockIn(map));
    }

    /**
     * 获取 园区打卡
     * */
    public static Observable<BaseModel<ClockInRecordBean>> getExternalClockIn(Context context, Map<String, Object> map) {
        // Same payload as getInteriorClockIn; only the endpoint differs.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getExternalClockIn(map));
    }

    /**
     * 设置打卡日期
     * */
    public static Observable<BaseModel<List<ClockCalendarBean>>> getOptionDateReport(Context context, Map<String, Object> map) {
        // Forwards to optionDateReport. The reply is a list of ClockCalendarBean, the same element
        // type as getClockCalender.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().optionDateReport(map));
    }

    /**
     * 获取在线状态列表
     * */
    public static Observable<BaseModel<List<StateBean>>> getState(Context context, String pid) {
        // The pid string selects the user. The reply is a list of StateBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getState(pid));
    }

    /**
     * 修改在线状态
     * */
    public static Observable<BaseModel<String>> getAlterState(Context context, String pid, String pcStatusId) {
        // pid and pcStatusId are forwarded in that order to the service method spelled
        // geAltertState. The reply is a bare String.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().geAltertState(pid, pcStatusId));
    }

    /**
     * 加密
     * */
    public static Observable<BaseModel<String>> encryptData(Context context, Map<String, Object> map) {
        // The encrypted result comes back as a bare String.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().encryptData(map));
    }

    /**
     * 获取IM聊天列表
     * */
    public static Observable<BaseModel<List<ContactsBean>>> getMainList(Context context) {
        // Takes no arguments and yields a List of ContactsBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getMainList());
    }

    /**
     * 搜索IM列表
     * */
    public static Observable<BaseModel<ArrayList<ContactsBean>>> getSearchContacts(Context context, Map<String, Object> map) {
        // Declares ArrayList instead of List, so subscribers get the concrete type without a cast.
        // getSearchAddFriend and getCompanyDepartmentPersonList do the same.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSearchContacts(map));
    }

    /**
     * 搜索添加IM列表
     * */
    public static Observable<BaseModel<ArrayList<ContactsBean>>> getSearchAddFriend(Context context, Map<String, Object> map) {
        // Same ArrayList of ContactsBean payload as getSearchContacts, through a different
        // endpoint.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getSearchAddFriend(map));
    }

    /**
     * 获取同一部门的员工
     * */

    public static Observable<BaseModel<ArrayList<CompanyDepartmentBean>>> getCompanyDepartmentPersonList(Context context, Map<String, Object> map) {
        // Yields an ArrayList of CompanyDepartmentBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getCompanyDepartmentPersonList(map));
    }

    /**
     * 查询用户数据
     * */
    public static Observable<BaseModel<List<SelectByPostBean>>> getUserListByDeptOrPosi(Context context, Map<String, Object> map) {
        // Yields a list of SelectByPostBean. The department or position key travels in the map.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getUserListByDeptOrPosi(map));
    }

    /**
     * 群扫传入pid 添加群
     * */
    public static Observable<BaseModel<List<ContactsBean>>> getGroupSearchUser(Context context, Map<String, Object> map) {
        // Yields a list of ContactsBean for the pid in the map.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getGroupSearchUser(map));
    }

    /**
     * 成员管理添加  搜索公司
     * */
    public static Observable<BaseModel<List<MyCompanyListBean.DtoListBean>>> contactUsSearchCompany(Context context, Map<String, Object> map) {
        // The elements are MyCompanyListBean.DtoListBean, the type nested in the payload of
        // getMyCompanyList.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().contactUsSearchCompany(map));
    }

    /**
     * 获取企业认证信息
     * */
    public static Observable<BaseModel<CompanyDetailsBean>> getcompany(Context context, Map<String, Object> map) {
        // Forwards to getcompanyById and yields CompanyDetailsBean. Do not confuse it with
        // getCompanyDetail, which yields CompanyDetail.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getcompanyById(map));
    }

    /**
     * 修改公司信息
     * */
    public static Observable<BaseModel<String>> getModifyCompany(Context context, Map<String, Object> map) {
        // Yields a String payload.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getModifyCompany(map));
    }

    /**
     * 排序部门
     * */
    public static Observable<BaseModel<NullModel>> userOrderByDept(Context context, Map<String, Object> map) {
        // Yields NullModel. The new order must be described in the map.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().userOrderByDept(map));
    }

    /**
     * 转换服务账号
     * */
    public static Observable<BaseModel<List<ChangeCustomerServiceBean>>> getSelectServiceList(Context context, Map<String, Object> map) {
        // Forwards to getListByCompany and yields a list of ChangeCustomerServiceBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().getListByCompany(map));
    }

    /**
     * 设置部门备注
     * */
    public static Observable<BaseModel<ModifyRemarkBean>> setModifyRemark(Context context, Map<String, Object> map) {
        // Yields ModifyRemarkBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().setModifyRemark(map));
    }

    /**
     * 添加好友
     * */
    public static Observable<BaseModel<String>> addFriend(Context context, Map<String, Object> map) {
        // Yields a String payload.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().addFriend(map));
    }

    /**
     * 同意好友添加申请
     * */
    public static Observable<BaseModel<AddFriendAgreeBean>> sendSingleChatMsg(Context context, SingleChatRequestBody requestBody) {
        // Takes a typed SingleChatRequestBody instead of a map and yields AddFriendAgreeBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().sendSingleChatMsg(requestBody));
    }

    /**
     * 红点
     * */
    public static Observable<BaseModel<UnReadBean>> allCount(Context context) {
        // Takes no arguments and yields UnReadBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().allCount());
    }

    /**
     * 删除或拉黑好友
     * */
    public static Observable<BaseModel<String>> deleteUserRemark(Context context, Map<String, Object> map) {
        // Yields a String payload. The same call covers deleting and blocking, so the choice
        // between them must be carried in the map.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().deleteUserRemark(map));
    }

    /**
     * 消息管理 申请入群
     * */
    public static Observable<BaseModel<List<GroupNoticeBean>>> userJoinGroupList(Context context, Map<String, Object> map) {
        // Yields a list of GroupNoticeBean.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().userJoinGroupList(map));
    }

    /**
     * 申请入群已读
     * */
    public static Observable<BaseModel<NullModel>> readJoinGroup(Context context, Map<String, Object> map) {
        // Yields NullModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().readJoinGroup(map));
    }

    /**
     * 自己公司员工和团客
     * */
    public static Observable<BaseModel<ContactsBean>> listNoCompany(Context context, Map<String, Object> map) {
        // Yields a single ContactsBean, not the list that getMainList returns.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().listNoCompany(map));
    }

    /**
     * im 举报
     * */
     public static Observable<BaseModel<NullModel>> imReport(Context context, Map<String, Object> map) {
        // Yields NullModel.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().imReport(map));
     }

    /**
     * 查询当前用户拥有群的申请列表
     * */
     public static Observable<BaseModel<GroupResult>> groupPendingApprovalList(Context context, Map<String, Object> map) {
        // Yields GroupResult for the map's query.
        return ApiManage.getInstance().doHttpRequest(context, ApiManage.getInstance().getCKUApiService().groupPendingApprovalList(map));
     }
}
