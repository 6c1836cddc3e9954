/*
 * Declares the app's HTTP contract with its backend as a Retrofit interface. Each abstract method
 * binds one HTTP verb and relative path to a reply type wrapped in BaseModel and delivered through
 * an RxJava 1 Observable. No state lives here: Retrofit builds the implementation at runtime, and
 * the base URL, body converter and call adapter come from whatever Retrofit instance creates it.
 * Arguments reach the server in three ways: bodies are serialized by the converter, query and path
 * values are written into the URL, and one method sends multipart form parts. Several methods
 * share a path and differ only in the reply type, and some Java names are overloaded across
 * different paths.
 */
package cyretec.base;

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

import cyretec.pojo.bean.BaseModel;
import cyretec.pojo.bean.CommonModel;
import cyretec.pojo.sys.AppVersionModel;
import cyretec.pojo.sys.UserModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit.create turns this interface into a proxy, and calling a method only builds a cold
 * Observable. With the RxJava 1 call adapter the request runs when the Observable is subscribed,
 * and every new subscription sends another request. None of the paths starts with a slash, so each
 * is resolved relative to the base URL's path instead of replacing it. Every reply type is
 * BaseModel<T>, so callers read the payload from that wrapper; NullModel is used where the payload
 * is not read.
 */
public interface ApiService {
    // 阿里云身份认证验证结果查询接口
    @POST("partner/describeVerifyResult")
    Observable<BaseModel<AliVerifyBean>> getFaceVerifyResult(@Body Map<String,Object> map);

    // 阿里云身份认证token
    @POST("partner/describeVerifyToken")
    Observable<BaseModel<AliVerifyBean>> getFaceVerifyToken(@Body Map<String,Object> map);

    /**
     * Unlike the two verification calls above, which decode an AliVerifyBean, this endpoint's
     * payload is a bare String inside BaseModel. Any parsing of that string into a choice is left
     * to the caller. The map is serialized whole by the converter, so every entry the caller puts
     * in, including ones with null values, is handed to it.
     */
    @POST("partner/queryAutChannel")
    Observable<BaseModel<String>> getFaceVerifyType(@Body Map<String, Object> params);

    /**
     * The payload is declared as the boxed Boolean. A caller that unboxes it directly would throw
     * a NullPointerException if the wrapper's payload were null, while comparing with
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @POST("im/isEnable")
    Observable<BaseModel<Boolean>> getCommomCompnayResult(@Body Map<String,Object> map);

    // 视教/视控界面单机游戏入口
    @POST("play/EnterPlay")
    Observable<BaseModel<NullModel>> entryPlay(@Body Map<String, Object> params);

    //视教/视控的退出游戏接口
    @POST("play/outPlay")
    Observable<BaseModel<NullModel>> outPlay(@Body Map<String, Object> params);

    //登录电脑客户端
    @POST("pc/loginPC")
    Observable<BaseModel<String>> loginPC(@Body Map<String, Object> params);

    /**
     * Returns the signature as a plain String payload, with request parameters passed as a
     * free-form map. The interface puts no required keys on the map; which keys the server expects
     * is not visible here.
     */
    @POST("im/getUserSig")
    Observable<BaseModel<String>> getUserSign(@Body Map<String, Object> params);

    /**
     * The only method whose body is a HashMap of String arrays, so one key can carry several
     * values, for example a key mapped to {"a","b"}. The reply is decoded into a map keyed by
     * String whose values are CompanyInfoBean, so a caller can look up one entry per key it sent.
     */
    @POST("organizationstaff/partner/companys")
    Observable<BaseModel<Map<String, CompanyInfoBean>>> getCompanys(@Body HashMap<String, String[]> par);

    /**
     * Sends the same request as getSmallDepartment just below but decodes the reply into
     * DepartmentChildrenDtoBean. The reply type chosen at the call site decides which fields are
     * read from the one response.
     */
    @POST("organization/smallDepartment")
    Observable<BaseModel<DepartmentChildrenDtoBean>> getSmallDepartmentNew(@Body Map<String, Object> params);

    /**
     * Same path as getSmallDepartmentNew; here the reply is decoded into
     * OrganizationPositionListDto. Choosing between the two methods changes only the decoding, not
     * the request.
     */
    @POST("organization/smallDepartment")
    Observable<BaseModel<OrganizationPositionListDto>> getSmallDepartment(@Body Map<String, Object> params);

    /**
     * Returns a single AddEmployeeItem rather than a list, so the department's staff are reached
     * through that object's own fields.
     */
    @POST("organization/staffByDepartment")
    Observable<BaseModel<AddEmployeeItem>> getStaffByDepartment(@Body Map<String, Object> params);

    /**
     * Multipart counterpart of uploadImage, which posts a prebuilt RequestBody to the same path.
     * Each element of the list must already be a complete MultipartBody.Part carrying its own name
     * and headers. Each key of the map becomes a form-data part name with its RequestBody as
     * content, so {"type": body} adds one extra part named type beside the file parts.
     */
    @Multipart
    @POST("upload/uploadImage")
    Observable<BaseModel<HomeMessageModel>> uploadImage2(@Part List<MultipartBody.Part> filempart, @PartMap Map<String, RequestBody> infomap);

    /**
     * The only GET that carries a phone number, and it travels as a URL query parameter,
     * percent-encoded by Retrofit, rather than in a body. A null phone leaves the parameter out of
     * the URL altogether, because Retrofit skips null query values.
     */
    @GET("partner/getOaToken")
    Observable<BaseModel<String>> getOaToken(@Query("phone") String phone);

    /**
     * Overloaded with the sendCode below. Java picks the overload from the argument's static type
     * at compile time: a Map goes to partner/sendSubSms and a LoginRequestBody goes to
     * partner/sms. Passing the wrong type silently targets the other endpoint.
     */
    @POST("partner/sendSubSms")
    Observable<BaseModel<NullModel>> sendCode(@Body Map<String, Object> params);

    /**
     * Shares its path with getGroupMembersList but accepts an Object-valued map and decodes the
     * reply as ContactsBean instead of GroupMemberBeam.
     */
    @POST("im/group/member/list")
    Observable<BaseModel<ContactsBean>> listNoCompany(@Body Map<String, Object> params);

    /**
     * The body map is typed String to String, so numeric or boolean parameters have to be
     * converted to strings before the call. The same member-list path is also read through
     * listNoCompany with a different reply type.
     */
    @POST("im/group/member/list")
    Observable<BaseModel<GroupMemberBeam>> getGroupMembersList(@Body Map<String, String> map);

    /**
     * Reuses GroupMemberBeam's nested MemberListBean as the element type, so muted members are
     * decoded with the same fields as entries of the full member list.
     */
    @POST("im/group/muted/account")
    Observable<BaseModel<List<GroupMemberBeam.MemberListBean>>> getMutedAccountList(@Body Map<String, String> map);

    /**
     * The payload is a bare String, with any parsing of it left to the caller.
     */
    @POST("pc/scanCodeSuccess")
    Observable<BaseModel<String>> scanCodeSuccess(@Body Map<String, Object> params);

    /**
     * Decodes into the same List<ClockCalendarBean> as getClockCalender further down, though it
     * posts to the optionDateReport path rather than optionDate.
     */
    @POST("clockIn/optionDateReport")
    Observable<BaseModel<List<ClockCalendarBean>>> optionDateReport(@Body Map<String, Object> params);

    //获取文件列表
    @POST("general/contentsFileList")
    Observable<BaseModel<List<DocumentsListBean>>> ContentsFileList(@Body Map<String, Object> params);

    //公共模块——获取文件信息
    @POST("general/contentsFileNoticeList")
    Observable<BaseModel<DocumentsListBean>> ContentsFileNoticeList(@Body Map<String, Object> params);
    //公共模块——获取文件信息
    @POST("general/contentsFileDetail")
    Observable<BaseModel<DocumentsListBean>> contentsFileListDetail(@Body Map<String, Object> params);

    /**
     * Returns a List of ContactsBean. The search methods getSearchAddFriend and getSearchContacts
     * instead declare ArrayList for the same element type.
     */
    @POST("im/user/searchAll")
    Observable<BaseModel<List<ContactsBean>>> getGroupSearchUser(@Body Map<String, Object> params);
    // 获取OA的待办数量
    @POST("backlog/backlogCount")
    Observable<BaseModel<OAWaitcountBean>> getOACount(@Body Map<String, Object> params);

    // 获取OA首页数据
    @POST("backlog/appIndex")
    Observable<BaseModel<List<OABean>>> getOAHomePage(@Body Map<String, Object> params);

    /**
     * The capitalised method name is used as it stands; it posts a free-form map and decodes the
     * reply into FileDetailBean.
     */
    @POST("general/fileDetail")
    Observable<BaseModel<FileDetailBean>> FileDetail(@Body Map<String, Object> params);

    /**
     * Second sendCode overload, selected whenever the argument is a LoginRequestBody; the same
     * body type is also what getUserInfo sends to partner/login.
     */
    @POST("partner/sms")
    Observable<BaseModel<NullModel>> sendCode(@Body LoginRequestBody body);

    /**
     * The reply payload is a plain String rather than a bean.
     */
    @POST("im/friend/add")
    Observable<BaseModel<String>> addFriend(@Body Map<String, Object> params);

    // 公共模块——下载文件
    @POST("general/fileDownload")
    Observable<BaseModel<FileDownloadBean>> FileDownload(@Body Map<String, Object> params);

    /**
     * Overloaded with the Map version of getUserInfo below: a LoginRequestBody argument hits
     * partner/login and yields UserModel, while a Map hits partner/me and yields MineModel.
     */
    @POST("partner/login")
    Observable<BaseModel<UserModel>> getUserInfo(@Body LoginRequestBody body);

    /**
     * Sends arbitrary map entries and gets back a single String payload; how that string is
     * encoded is not defined here.
     */
    @POST("partner/encrypt")
    Observable<BaseModel<String>> encryptData(@Body Map<String, Object> params);


    //首页接口
    @POST("partner/v1.1/index")
    Observable<BaseModel<HomeModel>> homeData(@Body HomeRequstBodyModel homeRequstBodyModel);
 //会议登陆
    @POST("meeting/login")
    Observable<BaseModel<Object>> meetingLogin(@Body MeetingLoginBody param);
    //我的页面
    @POST("partner/me")
    Observable<BaseModel<MineModel>> getUserInfo(@Body Map<String, Object> params);

    //会务心跳
    @POST("meeting/heartbeat")
    Observable<BaseModel<MeetingHeartbeatMolel>> meetingHeartbeat(@Body MeetingHeartbeatBody param);
    //设置备注
    @POST("partner/rel/modify")
    Observable<BaseModel<ModifyRemarkBean>> setModifyRemark(@Body Map<String, Object> params);
    //会议列表
    @GET("meeting/list")
    Observable<BaseModel<List<MeetingListBean>>> getMeetingList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("playbackStatus") boolean playbackStatus, @Query("uid") String uid);

    //获取在线状态列表
    @POST("pc/onlineStatusList")
    Observable<BaseModel<List<StateBean>>> getState(@Query("pid") String pid);

    /**
     * Takes no arguments, so the request carries nothing from the caller. The Boolean payload is
     * boxed, so null-aware comparison avoids an unboxing exception.
     */
    @POST("partner/isGrey")
    Observable<BaseModel<Boolean>> isGrey();

    //获取token 人脸识别用
    @POST("partner/getTokenTencent")
    Observable<BaseModel<TencentModel>> getToken(@Body Map<String, Object> params);


    //修改在线状态
    @POST("pc/updOnlineStatus")
    Observable<BaseModel<String>> geAltertState(@Query("pid") String pid,@Query("pcStatusId") String pcstatusId);

    //获取在线状态
    @POST("pc/getOnlineStatus")
    Observable<BaseModel<StaffCompanyInfoBean.UserPCStatusBean>> getOnlineStatus(@Body Map<String, Object> params);

    //反馈功能 增加反馈
    @POST("messageBoard/addMessageBoard")
    Observable<BaseModel<HomeMessageModel>> geFunctionFeedFeedbackAdd(@Body RequestBody requestBody);

    //反馈功能 反馈列表
    @POST("messageBoard/list/{pid}")
    Observable<BaseModel<FunctionFeedBackModel>> getFunctionFeedBackList(@Path("pid") String pid);

    //反馈功能 反馈详情
    @POST("messageBoard/info/{pid}/{id}")
    Observable<BaseModel<FunctionFeedBackDetailModel>> getFunctionFeedBackDetail(@Path("pid") String pid, @Path("id") String id);

    // 上传图片
    @POST("upload/uploadImage")
    Observable<BaseModel<HomeMessageModel>> uploadImage(@Body RequestBody requestBody);

    // 上传头像
    @POST("partner/uploadHeadImg")
    Observable<BaseModel<FileModel>> addFile(@Body RequestBody requestBody);

    //人工审核信息提交
    @POST("partner/artificialRealVerify")
    Observable<BaseModel<HomeMessageModel>> submitArtificialVerifyInfo(@Body RequestBody requestBody);

    /**
     * Map-based variant beside submitArtificialVerifyInfo, which posts a prebuilt RequestBody to a
     * different path. It returns NullModel, so only BaseModel's own fields matter to the caller.
     */
    @POST("partner/manualRealVerify")
    Observable<BaseModel<NullModel>> manualRealVerify(@Body Map<String, Object> params);

    //身份证上传
    @POST("partner/uploadIDCardImg")
    Observable<BaseModel<HomeMessageModel>> uploadIDCardImg(@Body RequestBody requestBody);

    //设置密码
    @POST("partner/insert")
    Observable<BaseModel<NullModel>> pswInsert(@Body Map<String, Object> params);

    //登录
    @POST("partner/loginPassword")
    Observable<BaseModel<UserModel>> pswLogin(@Body Map<String, Object> params);

    //修改密码
    @POST("partner/update")
    Observable<BaseModel<NullModel>> pswUpdate(@Body Map<String, Object> params);

    /**
     * Typed body: MeetingTimeBody is serialized as a whole by the converter, and the reply payload
     * is a plain String.
     */
    @POST("userTime/meetingTime")
    Observable<BaseModel<String>> meetingTime(@Body MeetingTimeBody param);

    //添加群成员
    @POST("im/group/member/add")
    Observable<BaseModel<NullModel>> addGroupIM(@Body Map<String, Object> params);

    /**
     * Boolean payload, boxed; see isGrey about null handling.
     */
    @POST("im/addToIM")
    Observable<BaseModel<Boolean>> addIM(@Body Map<String, Object> params);

    //获取未读数量
    @POST("general/allCounts")
    Observable<BaseModel<UnReadBean>> allCount();

    /**
     * Returns one MessageBean, not a list.
     */
    @POST("msg/obtainMsg")
    Observable<BaseModel<MessageBean>> msgObtainMsg(@Body Map<String, Object> params);

    /**
     * The Java name differs from the path segment reverse. NullModel means success is judged from
     * the wrapper alone.
     */
    @POST("msg/reverse")
    Observable<BaseModel<NullModel>> msgNation(@Body Map<String, Object> params);

    /**
     * Decodes into MyCompanyBean, the same type used by getManagementCompany and getPositionList,
     * so one parsing path serves all three replies.
     */
    @POST("organization/index")
    Observable<BaseModel<MyCompanyBean>> getOrganizationIndex(@Body Map<String, Object> params);

    //会务信息获取
    @GET("meeting/detail")
    Observable<BaseModel<MeetingDetailBean>> getMeetingDetail(@Query("id") long id);


    //用户反馈信息列表
    @POST("inform/list")
    Observable<BaseModel<ComplaintFeedBackModel>> getComplaintFeedbackList(@Body ComplaintFeedbackRequest requestBody);

    //用户反馈信息详情
    @POST("inform/details")
    Observable<BaseModel<ComplaintFeedBackDetailModel>> getComplaintFeedbackDetail(@Body ComplaintFeedbackRequest requestBody);

    // 会议用户状态
    @GET("meeting/user")
    Observable<BaseModel<MeetingUserStatusBean>> meetingUserStatus(@Query("uid") String userId, @Query("meetingId") String meetingId);

    //用户反馈提交
    @POST("inform/install")
    Observable<BaseModel<HomeMessageModel>> getComplaintFeedbackAdd(@Body RequestBody requestBody);

    /**
     * No arguments; the reply is a list of SmallLiveModel.
     */
    @POST("play/GainPlay")
    Observable<BaseModel<List<SmallLiveModel>>> gainPlay();

    /**
     * Map of String to String, so every parameter must be supplied as a string.
     */
    @POST("im/group/joinGroupList")
    Observable<BaseModel<List<JoinBean>>> getJoinGroupList(@Body Map<String, String> queryMap);


    //修改管家推荐接口
    @POST("organization/company/updateCustomerService")
    Observable<BaseModel<String>> getModifyCompany(@Body Map<String, Object> params);

    /**
     * Decodes into SameCompanyBean from a free-form map.
     */
    @POST("organization/sameCompany")
    Observable<BaseModel<SameCompanyBean>> sameCompany(@Body Map<String, Object> params);

    //服务管家
    @POST("organization/managementCompany")
    Observable<BaseModel<MyCompanyBean>> getManagementCompany(@Body Map<String, Object> params);

    //组织架构
    @POST("organization/companyStructure")
    Observable<BaseModel<CompanyBean>> getOrganizationList(@Body Map<String, Object> params);

    //头部组织架构
    @POST("organization/positionList")
    Observable<BaseModel<MyCompanyBean>> getPositionList(@Body Map<String, Object> params);

    /**
     * Shares its reply type MyCompanyListBean with companyStructureAll, though the two post to
     * different paths.
     */
    @POST("organization/myCompany")
    Observable<BaseModel<MyCompanyListBean>> getMyCompanyList(@Body Map<String, Object> params);

    //组织架构公司
    @POST("organization/searchCompany")
    Observable<BaseModel<CompanyBean>> searchCompany(@Body Map<String, Object> params);

    //组织架构员工
    @POST("organizationstaff/searchStaff")
    Observable<BaseModel<CompanyBean>> searchStaff(@Body Map<String, Object> params);

    //群通知
    @POST("im/group/userJoinGroupList")
    Observable<BaseModel<List<GroupNoticeBean>>> userJoinGroupList(@Body Map<String, Object> params);
    //群通知
    @POST("im/group/joinGroupStatistics")
    Observable<BaseModel<ApplyBean>> joinGroupStatistics(@Body Map<String, Object> params);
    /**
     * NullModel reply: the caller can only check the outcome fields of BaseModel.
     */
    @POST("organization/company/userOrderByDept")
    Observable<BaseModel<NullModel>> userOrderByDept(@Body Map<String, Object> params);

    /**
     * Returns the EmployeeDetailBean for the staff member identified by the map entries.
     */
    @POST("organizationstaff/staffPartInfo")
    Observable<BaseModel<EmployeeDetailBean>> getStaffPartInfo(@Body Map<String, Object> params);

    /**
     * Takes a prebuilt RequestBody, so the caller fixes the content type and encoding; the same
     * pattern is used by againChangeStaff on the completeStaff path.
     */
    @POST("organizationstaff/firstCompleteStaff")
    Observable<BaseModel<NullModel>> firstCompleteStaff(@Body RequestBody requestBody);

    /**
     * No parameters. It returns List<ContactsBean>, the element type shared with the contact
     * search methods.
     */
    @POST("im/user/contacts")
    Observable<BaseModel<List<ContactsBean>>> getMainList();


    /**
     * List of StaffIMListBean decoded from a map-based request.
     */
    @POST("organization/staffIM")
    Observable<BaseModel<List<StaffIMListBean>>> getStaffIM(@Body Map<String, Object> params);

    /**
     * Declares the concrete ArrayList rather than List for the decoded ContactsBean elements.
     */
    @POST("im/user/search")
    Observable<BaseModel<ArrayList<ContactsBean>>> getSearchAddFriend(@Body Map<String, Object> params);
    //删除备注
    @POST("partner/rel/delete")
    Observable<BaseModel<String>> deleteUserRemark(@Body Map<String, Object>params);

    //添加同事
    @POST("organizationstaff/addStaff")
    Observable<BaseModel<String>> addStaff(@Body Map<String, Object> params);

    //删除同事
    @POST("organizationstaff/deleteStaff")
    Observable<BaseModel<String>> deleteStaff(@Body Map<String, Object> params);

    /**
     * Same element type and ArrayList declaration as getSearchAddFriend, posted to the
     * contacts/search path instead of user/search.
     */
    @POST("im/user/contacts/search")
    Observable<BaseModel<ArrayList<ContactsBean>>> getSearchContacts(@Body Map<String, Object> params);

    //编辑同事
    @POST("organizationstaff/editStaff")
    Observable<BaseModel<String>> editStaff(@Body Map<String, Object> params);


//获取搜索同事
    @POST("organizationstaff/searchStaffByCompany")
    Observable<BaseModel<CompanyBean>> searchStaffGroup(@Body Map<String, Object> params);

    /**
     * The reply is an ArrayList of CompanyDepartmentBean, decoded from the sameDepartment path
     * despite the method's name.
     */
    @POST("organization/sameDepartment")
    Observable<BaseModel<ArrayList<CompanyDepartmentBean>>> getCompanyDepartmentPersonList(@Body Map<String, Object> params);

    /**
     * Decodes into SearchStaffGroupBean; compare searchStaffGroup above, which posts to
     * searchStaffByCompany and decodes CompanyBean.
     */
    @POST("organizationstaff/searchStaffGroup")
    Observable<BaseModel<SearchStaffGroupBean>> getStaffGroup(@Body Map<String, Object> params);

    /**
     * Shares its path with CompanyByStaff below. This method decodes the reply as AllStaffCompany,
     * the other as AllCompanyByStaffBean.
     */
    @POST("organization/allCompanyByStaff")
    Observable<BaseModel<AllStaffCompany>> allCompanyByStaff(@Body Map<String, Object> params);

     //获取组织架构列表
    @POST("organization/companyStructureAll")
    Observable<BaseModel<MyCompanyListBean>> companyStructureAll(@Body Map<String, Object> params);

    /**
     * Same request as allCompanyByStaff; only the reply type differs, so pick the method whose
     * bean matches the fields the caller reads.
     */
    @POST("organization/allCompanyByStaff")
    Observable<BaseModel<AllCompanyByStaffBean>> CompanyByStaff(@Body Map<String, Object> params);
    //实名验证
    @POST("organizationVerify/verify")
    Observable<BaseModel<VerifyModel>> getVerify(@Body Map<String, Object> params);

    //未认证列表
    @POST("organizationVerify/unVerify")
    Observable<BaseModel<VerifiedModel>> getUnVerifyList(@Body BaseRequestBody param);

    //获取认证信息
    @POST("organizationVerify/verifyInfo")
    Observable<BaseModel<StaffInfoModel>> getVerifyInfo(@Body Map<String, Object> params);

    /**
     * Map-based lookup decoding CompanyDetailsBean, distinct from getCompanyDetail, which decodes
     * CompanyDetail from organization/companyInfo.
     */
    @POST("organization/company/companyById")
    Observable<BaseModel<CompanyDetailsBean>> getcompanyById(@Body Map<String, Object> params);

    //查询公司
    @POST("organization/companyList")
    Observable<BaseModel<CompanyBean>> getcompanyList(@Body Map<String, Object> params);

    //版本信息
    @POST("partner/version")
    Observable<BaseModel<AppVersionModel>> getVersion();

    //获取员工信息
    @POST("organizationstaff/staffInfo")
    Observable<BaseModel<StaffInfoModel>> getUserStaffInfo(@Body Map<String, Object> params);

    //已认证列表
    @POST("organizationVerify/verified")
    Observable<BaseModel<VerifiedModel>> getVerifiedList(@Body BaseRequestBody param);

    //重新提交员工信息
    @POST("organizationstaff/completeStaff")
    Observable<BaseModel<NullModel>> againChangeStaff(@Body RequestBody bodys);

    //获取公司列表
    @POST("im/companyList")
    Observable<BaseModel<List<ConnonCompanyListBean>>> getCompanyList(@Body Map<String, Object> params);

    //获取员工公司信息
    @POST("organizationstaff/staffCompanyInfo")
    Observable<BaseModel<StaffCompanyInfoBean>> staffCompnayInfo(@Body Map<String, Object> params);

    //获取房屋列表
    @POST("app/riHouse/houseAppList")
    Observable<BaseModel<ResidenceListBean>> houseAppList(@Body Map<String, Object> params);

    //获取办公楼下所有单元
    @POST("app/riHouse/selectRiHouse")
    Observable<BaseModel<RiHouseBean>> selectRiHouse(@Body Map<String, Object> params);
    /**
     * The pid argument replaces {pid} in the path and is percent-encoded as a single segment, so
     * "a/b" is sent as a%2Fb. Retrofit rejects a null path value with an IllegalArgumentException
     * when the method is invoked.
     */
    @POST("app/riHouse/selectHalls/{pid}")
    Observable<BaseModel<List<WorkBean>>> selectHalls(@Path("pid") String pid);

    //获取单元下所有层
    @POST("app/riHouse/selectRiFloor")
    Observable<BaseModel<FloorInfoBean>> selectRoFloor(@Body Map<String, Object> params);

    /**
     * Decodes into LayerOneBean, while selectLayerAll below decodes UnitInfoBean.
     */
    @POST("app/riHouse/selectLayerOne")
    Observable<BaseModel<LayerOneBean>> selectLayerOne(@Body Map<String, Object> params);

    //获取层下所有房间信息
    @POST("app/riHouse/selectLayerAll")
    Observable<BaseModel<UnitInfoBean>> selectLayerAll(@Body Map<String, Object> params);

    //增加房间
    @POST("app/riHouse/addRoom")
    Observable<BaseModel<NullModel>> addRoom(@Body Map<String, Object> params);

    //修改房间
    @POST("app/riHouse/updateLayer")
    Observable<BaseModel<NullModel>> updateLayer(@Body Map<String, Object> params);

    //删除房间
    @POST("app/riHouse/deleteRoom")
    Observable<BaseModel<NullModel>> deleteRoom(@Body Map<String, Object> params);

    //添加层
    @POST("app/riHouse/addLayer")
    Observable<BaseModel<ResidenceBean>> addLayer(@Body Map<String, Object> params);

    //删除层
    @POST("app/riHouse/deleteLayer")
    Observable<BaseModel<NullModel>> deleteLayer(@Body Map<String, Object> params);

    //添加楼层
    @POST("app/riHouse/addFloor")
    Observable<BaseModel<ResidenceBean>> addFloor(@Body Map<String, Object> params);

    //修改楼层排序
    @POST("app/riHouse/reFloor")
    Observable<BaseModel<NullModel>> reFloor(@Body Map<String, Object> params);

    //删除楼层
    @POST("app/riHouse/deleteFloor")
    Observable<BaseModel<NullModel>> deleteFloor(@Body Map<String, Object> params);
    //修改楼层备注
    @POST("app/riHouse/updateFloorRemarks")
    Observable<BaseModel<NullModel>> updateFloorRemarks(@Body Map<String, Object> params);

    //添加单元
    @POST("app/riHouse/addUnit")
    Observable<BaseModel<ResidenceBean>> addUnit(@Body Map<String, Object> params);

    //删除单元
    @POST("app/riHouse/deleteUnit")
    Observable<BaseModel<NullModel>> deleteUnit(@Body Map<String, Object> params);

    //修改层排序
    @POST("app/riHouse/dragLayer")
    Observable<BaseModel<NullModel>> dragLayer(@Body Map<String, Object> params);

    //修改单元排序
    @POST("app/riHouse/reUnit")
    Observable<BaseModel<NullModel>> reUnit(@Body Map<String, Object> params);

    //根据公司号查询公司信息
    @POST("organization/company/search")
    Observable<BaseModel<List<MyCompanyListBean.DtoListBean>>> contactUsSearchCompany(@Body Map<String, Object> params);

    //签到
    @POST("partner/sign")
    Observable<BaseModel<IntegralSingModel>> getIntegralSign(@Body Map<String, Object> params);


    //任务中心
    @POST("partner/taskCenterInit")
    Observable<BaseModel<IntegralCneterModel>> taskCenterInit(@Body Map<String, Object> params);

    //获取积分明细
    @POST("partner/inOutRecordList")
    Observable<BaseModel<IntegrealInfoModel>> inOutRecordList(@Body Map<String, Object> params);


    // 获取二级部门
    @POST("organization/departmentChildrenList")
    Observable<BaseModel<DepartmentBean>> getCompanyDepartmentList(@Body Map<String, Object> params);

    // 获取二级部门
    @POST("organization/departmentChildrenListNew")
    Observable<BaseModel<DepartmentChildrenDtoBean>> getCompanyDepartment(@Body Map<String, Object> params);


    // 获取公司详情
    @POST("organization/companyInfo")
    Observable<BaseModel<CompanyDetail>> getCompanyDetail(@Body Map<String, Object> params);

    /**
     * Posts the map and returns NullModel, so only the wrapper's status is available.
     */
    @POST("im/group/readJoinGroup")
    Observable<BaseModel<NullModel>> readJoinGroup(@Body Map<String, Object> params);

    // 获取部门下的员工
    @POST("organization/depAndUserAllList")
    Observable<BaseModel<DepAndStaffAllBean>> depAndUserAllList(@Body Map<String, Object> params);

    // The same reply read as the department tree of the staff picker (SelectPoepleActivity)
    @POST("organization/depAndUserAllList")
    Observable<BaseModel<DepAndUserAllBean>> depAndUserAll(@Body Map<String, Object> params);

    /**
     * Returns a List of ChangeCustomerServiceBean built from the map's criteria.
     */
    @POST("organization/userListByCompany")
    Observable<BaseModel<List<ChangeCustomerServiceBean>>> getListByCompany(@Body Map<String, Object> params);
    /**
     * The map selects users by the criteria it carries, and the reply is a List of
     * SelectByPostBean.
     */
    @POST("organization/userListByDeptOrPosi")
    Observable<BaseModel<List<SelectByPostBean>>> getUserListByDeptOrPosi(@Body Map<String, Object> params);

    /**
     * Posts to the same path as getPositionList but decodes the reply into WeeklyMagazine, the
     * type also returned by getWeeklyMagazineList.
     */
    @POST("organization/positionList")
    Observable<BaseModel<WeeklyMagazine>> getStaffList(@Body Map<String, Object> params);

    //期刊列表
    @POST("journal/list")
    Observable<BaseModel<WeeklyMagazine>> getWeeklyMagazineList(@Body BaseRequestBody baseRequestBody);

    //期刊详情
    @POST("journal/info/{id}")
    Observable<BaseModel<WeeklyMagazineDetail>> getWeeklyMagazineDetail(@Path("id") String id);


    //获取COS参数
    @POST("cos/getCosSTS")
    Observable<BaseModel<COSInfoBean>> getCOSParam(@Body Map<String, Object> params);
    //发送单聊消息
    @POST("im/sendMsgCommon")
    Observable<BaseModel<AddFriendAgreeBean>> sendSingleChatMsg(@Body SingleChatRequestBody singleChatRequestBody);


    // 获取图文消息列表
    @POST("notice/list")
    Observable<BaseModel<HomeMessageModel>> getHomeMessageList(@Body BaseRequestBody baseRequestBody);

    // 全部已读
    @POST("notice/allReadNotice")
    Observable<BaseModel<HomeMessageModel>> setMessageAllRead(@Body BaseRequestBody baseRequestBody);

    // 获取图文消息详情
    @POST("notice/info")
    Observable<BaseModel<HomeMessageDetailModel>> getHomeMessageDetail(@Body HomeMessageDetailRequestBody baseRequestBody);

    // 获取批准群通知列表
    @POST("im/group/groupPendingApprovalList")
    Observable<BaseModel<GroupResult>> groupPendingApprovalList(@Body Map<String, Object> params);

    //处理群通知请求
    @POST("im/group/joinGroupHandler")
    Observable<BaseModel<JoinGroupHandlerInfo>> handleJoinGroupApply(@Body Map<String, Object> params);


    /**
     * A BigDecimal query value is turned into text with its toString(), so new BigDecimal("100")
     * is sent as pid=100, but new BigDecimal("1E+2") is sent as pid=1E+2. A null pid is left out
     * of the URL. The same conversion applies to getIndex and logout.
     */
    @GET("videoType/appVideoType")
    Observable<BaseModel<List<VideoTypeModel>>> getVideoType(@Query("pid") BigDecimal pid);

    /**
     * Typed body VideoListRequestBody; the reply wraps the list inside VideoListParentModel.
     */
    @POST("trainVideo/video")
    Observable<BaseModel<VideoListParentModel>> getVideoList(@Body VideoListRequestBody body);

    /**
     * The primitive long id is always present in the URL, for example id=42. A null pid is simply
     * omitted from the query string.
     */
    @GET("trainVideo/queryVideoById")
    Observable<BaseModel<VIdeoDetailBean>> getVideoById(@Query("id") long id, @Query("pid") String pid);

    // 撤回消息
    @POST("im/group/revoke/message")
    Observable<BaseModel<String>> adminRevokeMessage(@Body Map<String, Object> params);

    // 人脸识别结果
    @POST("partner/getResultTencent")
    Observable<BaseModel<NullModel>> saveResult(@Body Map<String, Object> params);

    /**
     * No arguments; it decodes the list path into a single VideoModel.
     */
    @POST("video/list")
    Observable<BaseModel<VideoModel>> getHomdeVideo();

    //上传用户观看视频时间
    @POST("userTime/videoTime")
    Observable<BaseModel<CommonModel>> videoTime(@Body Map<String, Object> params);

    //获取会议文件/视频的分享列表
    @GET("meeting/docs")
    Observable<BaseModel<List<CommonModel>>> getFileDownLoadList(@Query("id") String id);
    /**
     * GET with the meeting id as a primitive long, so it is always sent. The uid is dropped from
     * the URL when null.
     */
    @GET("meeting/status")
    Observable<BaseModel<MeetingStatusBean>> meetingStatus(@Query("meetingId") long id, @Query("uid") String uid);


    //获取打卡记录
    @POST("clockIn/getClockInRecord")
    Observable<BaseModel<ClockInRecordBean>> clockInRecord(@Body Map<String, Object> params);
    //获取系统时间（毫秒数）
    @POST("clockIn/getNumberSeconds")
    Observable<BaseModel<NumberSecondsBean>> getNumberSeconds();
    //获取指定时间段打卡记录信息
    @POST("clockIn/optionDate")
    Observable<BaseModel<List<ClockCalendarBean>>> getClockCalender(@Body Map<String, Object> params);
    /**
     * Same reply type ClockInRecordBean as clockInRecord and getInteriorClockIn, so one adapter
     * can render all three.
     */
    @POST("clockIn/getExternalClockIn")
    Observable<BaseModel<ClockInRecordBean>> getExternalClockIn(@Body Map<String, Object> params);
    /**
     * Interior counterpart of getExternalClockIn, with an identical signature and reply type; only
     * the path differs.
     */
    @POST("clockIn/getInteriorClockIn")
    Observable<BaseModel<ClockInRecordBean>> getInteriorClockIn(@Body Map<String, Object> params);
    //获取最新打卡记录
    @POST("clockIn/getLatestClockIn")
    Observable<BaseModel<ClockInRecordBean.RecordsBean.ClockInMessageListBean>> getLatestClockIn(@Body Map<String, Object> params);
    /**
     * NullModel reply; the caller checks only BaseModel's status fields.
     */
    @POST("clockIn/determineClock")
    Observable<BaseModel<NullModel>> determineClock(@Body Map<String, Object> params);
    //确认交付项目
    @GET("halldelivery/projectConfirm")
    Observable<BaseModel<CompanyBuyingEnterConfirmInfo>> confirmDeliver(@Query("projectId") String projectId, @Query("pid") String pid);
    //获取交付项目的软装列表
    @GET("halldelivery/products")
    Observable<BaseModel<List<SoftOutfitListBean>>> requestSoftList(@Query("projectId") String projectId);
    //获取交付项目的硬件设备列表
    @GET("halldelivery/devices")
    Observable<BaseModel<List<EquipmentListBean>>> requestEquipmentList(@Query("projectId") String projectId);
    //确认接收项目（确认数据）
    @POST("centralized/check")
    Observable<BaseModel<CompanyBuyingEnterConfirmInfo>> requestAccept(@Body Map<String, String> map);
    //提交数据
    @POST("centralized/submit")
    Observable<BaseModel<CompanyBuyingEnterConfirmInfo>> submitInputInfo(@Body Map<String, String> map);
    //录入数据
    @POST("centralized/input")
    Observable<BaseModel<NullModel>> input(@Body Map<String, Object> params);
    //获取各个任务数量
    @GET("centralized/index")
    Observable<BaseModel<NullModel>> getIndex(@Query("pid") BigDecimal pid);
    //获取任务列表
    @POST("centralized/CentralizedTask")
    Observable<BaseModel<List<TaskListBean>>> centralizedTask(@Body Map<String, Object> params);
    //获取集采任务某个项目详细信息
    @GET("centralized/taskInfo")
    Observable<BaseModel<TaskInfo>> requestTaskDetail(@Query("taskId") String taskId);
    //获取所有父级任务
    @GET("centralized/productsAll")
    Observable<BaseModel<List<AllTaskListBean>>> productsAll(@Query("taskId") Long taskId);

    /**
     * The pid is a primitive long, so it can never be omitted: 0 is sent as pid=0. It is the only
     * centralized-module call that takes pid as a long rather than a BigDecimal.
     */
    @GET("centralized/projectSoftList")
    Observable<BaseModel<List<ProjectListBean>>> projectSoftList(@Query("pid") long pid);

    //注销账号
    @POST("partner/deleteAccount")
    Observable<BaseModel<LoginOutBean>> userLoginOut(@Query("pid") String pid);

    //退出登录
    @GET("partner/logout")
    Observable<BaseModel<NullModel>> logout(@Query("pid") BigDecimal pid);
    //集采项目确认报价
    @POST("centralized/confirmation")
    Observable<BaseModel<CompanyBuyingEnterConfirmInfo>> CompanyBuyingConfirmInfo(@Body Map<String, String> map);

    //举报
    @POST("report/ordinaryReport")
    Observable<BaseModel<NullModel>> imReport(@Body Map<String, Object> params);

}
