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

import r.b0;
import r.x;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import t.b;

/**
 * Retrofit builds the implementation of this interface, and each relative path resolves against
 * the base URL of the Retrofit instance that creates it. Every reply is parsed into BaseModel with
 * the declared payload type, so a payload type here must match what the endpoint returns. Some
 * endpoints are declared twice with different payload types, and some method names are overloaded
 * onto different endpoints, so check both before renaming or merging.
 */
public interface ApiService {
    // 阿里云身份认证验证结果查询接口
    @POST("partner/describeVerifyResult")
    b<BaseModel<AliVerifyBean>> getFaceVerifyResult(@Body Map<String,Object> map);

    // 阿里云身份认证token
    @POST("partner/describeVerifyToken")
    b<BaseModel<AliVerifyBean>> getFaceVerifyToken(@Body Map<String,Object> map);

    @POST("partner/queryAutChannel")
    b<BaseModel<String>> getFaceVerifyType(@Body Map<String, Object> params);

    /**
     * The payload is a boxed Boolean. Unboxing it directly throws NullPointerException if the
     * reply carries no value.
     */
    @POST("im/isEnable")
    b<BaseModel<Boolean>> getCommomCompnayResult(@Body Map<String,Object> map);

    // 视教/视控界面单机游戏入口
    @POST("play/EnterPlay")
    b<BaseModel<NullModel>> entryPlay(@Body Map<String, Object> params);

    //视教/视控的退出游戏接口
    @POST("play/outPlay")
    b<BaseModel<NullModel>> outPlay(@Body Map<String, Object> params);

    //登录电脑客户端
    @POST("pc/loginPC")
    b<BaseModel<String>> loginPC(@Body Map<String, Object> params);

    @POST("im/getUserSig")
    b<BaseModel<String>> getUserSign(@Body Map<String, Object> params);

    /**
     * The body type is HashMap, not Map, so callers must build a HashMap. The reply maps string
     * keys to CompanyInfoBean.
     */
    @POST("organizationstaff/partner/companys")
    b<BaseModel<Map<String, CompanyInfoBean>>> getCompanys(@Body HashMap<String, String[]> par);

    /**
     * This uses the same endpoint as getSmallDepartment below but parses the reply into a
     * different model, so a change to the reply shape affects both.
     */
    @POST("organization/smallDepartment")
    b<BaseModel<DepartmentChildrenDtoBean>> getSmallDepartmentNew(@Body Map<String, Object> params);

    @POST("organization/smallDepartment")
    b<BaseModel<OrganizationPositionListDto>> getSmallDepartment(@Body Map<String, Object> params);

    @POST("organization/staffByDepartment")
    b<BaseModel<AddEmployeeItem>> getStaffByDepartment(@Body Map<String, Object> params);

    /**
     * This multipart form goes to the same path as uploadImage, which sends one prebuilt body
     * instead. Each list element is sent as its own part, and each map key becomes the name of a
     * part. Retrofit rejects a null key or null value in the map with an IllegalArgumentException
     * when the request is created.
     */
    @Multipart
    @POST("upload/uploadImage")
    b<BaseModel<HomeMessageModel>> uploadImage2(@Part List<x.b> filempart, @PartMap Map<String, b0> infomap);

    /**
     * Retrofit URL-encodes the phone value. A null phone drops the query parameter entirely rather
     * than sending an empty one.
     */
    @GET("partner/getOaToken")
    b<BaseModel<String>> getOaToken(@Query("phone") String phone);

    /**
     * This is overloaded by the sendCode that takes a LoginRequestBody and posts to partner/sms.
     * Only a Map argument lands here.
     */
    @POST("partner/sendSubSms")
    b<BaseModel<NullModel>> sendCode(@Body Map<String, Object> params);

    /**
     * This uses the same endpoint as getGroupMembersList. This one takes an Object-valued map and
     * parses the reply as ContactsBean; the other takes a String-valued map and parses
     * GroupMemberBeam.
     */
    @POST("im/group/member/list")
    b<BaseModel<ContactsBean>> listNoCompany(@Body Map<String, Object> params);

    /**
     * Map values must be Strings here, so the compiler rejects a map with numeric values, unlike
     * the Object-valued bodies elsewhere.
     */
    @POST("im/group/member/list")
    b<BaseModel<GroupMemberBeam>> getGroupMembersList(@Body Map<String, String> map);

    /**
     * This returns the nested member entries directly as a list, not the GroupMemberBeam wrapper
     * that getGroupMembersList returns.
     */
    @POST("im/group/muted/account")
    b<BaseModel<List<GroupMemberBeam.MemberListBean>>> getMutedAccountList(@Body Map<String, String> map);

    @POST("pc/scanCodeSuccess")
    b<BaseModel<String>> scanCodeSuccess(@Body Map<String, Object> params);

    /**
     * It shares its payload type with getClockCalender on clockIn/optionDate, though the two hit
     * different endpoints.
     */
    @POST("clockIn/optionDateReport")
    b<BaseModel<List<ClockCalendarBean>>> optionDateReport(@Body Map<String, Object> params);

    //获取文件列表
    @POST("general/contentsFileList")
    b<BaseModel<List<DocumentsListBean>>> ContentsFileList(@Body Map<String, Object> params);

    //公共模块——获取文件信息
    @POST("general/contentsFileNoticeList")
    b<BaseModel<DocumentsListBean>> ContentsFileNoticeList(@Body Map<String, Object> params);
    //公共模块——获取文件信息
    @POST("general/contentsFileDetail")
    b<BaseModel<DocumentsListBean>> contentsFileListDetail(@Body Map<String, Object> params);

    @POST("im/user/searchAll")
    b<BaseModel<List<ContactsBean>>> getGroupSearchUser(@Body Map<String, Object> params);
    // 获取OA的待办数量
    @POST("backlog/backlogCount")
    b<BaseModel<OAWaitcountBean>> getOACount(@Body Map<String, Object> params);

    // 获取OA首页数据
    @POST("backlog/appIndex")
    b<BaseModel<List<OABean>>> getOAHomePage(@Body Map<String, Object> params);

    @POST("general/fileDetail")
    b<BaseModel<FileDetailBean>> FileDetail(@Body Map<String, Object> params);

    /**
     * This overloads the sendCode above, and the argument's static type picks the endpoint: a
     * LoginRequestBody goes to partner/sms, while a Map goes to partner/sendSubSms.
     */
    @POST("partner/sms")
    b<BaseModel<NullModel>> sendCode(@Body LoginRequestBody body);

    @POST("im/friend/add")
    b<BaseModel<String>> addFriend(@Body Map<String, Object> params);

    // 公共模块——下载文件
    @POST("general/fileDownload")
    b<BaseModel<FileDownloadBean>> FileDownload(@Body Map<String, Object> params);

    /**
     * This is overloaded by the getUserInfo that takes a Map and posts to partner/me. Only a
     * LoginRequestBody argument reaches partner/login.
     */
    @POST("partner/login")
    b<BaseModel<UserModel>> getUserInfo(@Body LoginRequestBody body);

    @POST("partner/encrypt")
    b<BaseModel<String>> encryptData(@Body Map<String, Object> params);


    //首页接口
    @POST("partner/v1.1/index")
    b<BaseModel<HomeModel>> homeData(@Body HomeRequstBodyModel homeRequstBodyModel);
 //会议登陆
    @POST("meeting/login")
    b<BaseModel<Object>> meetingLogin(@Body MeetingLoginBody param);
    //我的页面
    @POST("partner/me")
    b<BaseModel<MineModel>> getUserInfo(@Body Map<String, Object> params);

    //会务心跳
    @POST("meeting/heartbeat")
    b<BaseModel<MeetingHeartbeatMolel>> meetingHeartbeat(@Body MeetingHeartbeatBody param);
    //设置备注
    @POST("partner/rel/modify")
    b<BaseModel<ModifyRemarkBean>> setModifyRemark(@Body Map<String, Object> params);
    //会议列表
    @GET("meeting/list")
    b<BaseModel<List<MeetingListBean>>> getMeetingList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("playbackStatus") boolean playbackStatus, @Query("uid") String uid);

    //获取在线状态列表
    @POST("pc/onlineStatusList")
    b<BaseModel<List<StateBean>>> getState(@Query("pid") String pid);

    /**
     * With no parameters, Retrofit sends this POST with an empty body, as it does for allCount,
     * gainPlay, getMainList, getVersion, getHomdeVideo and getNumberSeconds. The payload is a
     * boxed Boolean, so unboxing it directly throws NullPointerException if the reply carries no
     * value.
     */
    @POST("partner/isGrey")
    b<BaseModel<Boolean>> isGrey();

    //获取token 人脸识别用
    @POST("partner/getTokenTencent")
    b<BaseModel<TencentModel>> getToken(@Body Map<String, Object> params);


    //修改在线状态
    @POST("pc/updOnlineStatus")
    b<BaseModel<String>> geAltertState(@Query("pid") String pid,@Query("pcStatusId") String pcstatusId);

    //获取在线状态
    @POST("pc/getOnlineStatus")
    b<BaseModel<StaffCompanyInfoBean.UserPCStatusBean>> getOnlineStatus(@Body Map<String, Object> params);

    //反馈功能 增加反馈
    @POST("messageBoard/addMessageBoard")
    b<BaseModel<HomeMessageModel>> geFunctionFeedFeedbackAdd(@Body x requestBody);

    //反馈功能 反馈列表
    @POST("messageBoard/list/{pid}")
    b<BaseModel<FunctionFeedBackModel>> getFunctionFeedBackList(@Path("pid") String pid);

    //反馈功能 反馈详情
    @POST("messageBoard/info/{pid}/{id}")
    b<BaseModel<FunctionFeedBackDetailModel>> getFunctionFeedBackDetail(@Path("pid") String pid, @Path("id") String id);

    // 上传图片
    @POST("upload/uploadImage")
    b<BaseModel<HomeMessageModel>> uploadImage(@Body x requestBody);

    // 上传头像
    @POST("partner/uploadHeadImg")
    b<BaseModel<FileModel>> addFile(@Body x requestBody);

    //人工审核信息提交
    @POST("partner/artificialRealVerify")
    b<BaseModel<HomeMessageModel>> submitArtificialVerifyInfo(@Body x requestBody);

    /**
     * This takes a Map body, unlike submitArtificialVerifyInfo, which posts a prebuilt body to
     * partner/artificialRealVerify.
     */
    @POST("partner/manualRealVerify")
    b<BaseModel<NullModel>> manualRealVerify(@Body Map<String, Object> params);

    //身份证上传
    @POST("partner/uploadIDCardImg")
    b<BaseModel<HomeMessageModel>> uploadIDCardImg(@Body x requestBody);

    //设置密码
    @POST("partner/insert")
    b<BaseModel<NullModel>> pswInsert(@Body Map<String, Object> params);

    //登录
    @POST("partner/loginPassword")
    b<BaseModel<UserModel>> pswLogin(@Body Map<String, Object> params);

    //修改密码
    @POST("partner/update")
    b<BaseModel<NullModel>> pswUpdate(@Body Map<String, Object> params);

    @POST("userTime/meetingTime")
    b<BaseModel<String>> meetingTime(@Body MeetingTimeBody param);

    //添加群成员
    @POST("im/group/member/add")
    b<BaseModel<NullModel>> addGroupIM(@Body Map<String, Object> params);

    /**
     * The payload is a boxed Boolean and may be absent, so check it before unboxing.
     */
    @POST("im/addToIM")
    b<BaseModel<Boolean>> addIM(@Body Map<String, Object> params);

    //获取未读数量
    @POST("general/allCounts")
    b<BaseModel<UnReadBean>> allCount();

    @POST("msg/obtainMsg")
    b<BaseModel<MessageBean>> msgObtainMsg(@Body Map<String, Object> params);

    @POST("msg/reverse")
    b<BaseModel<NullModel>> msgNation(@Body Map<String, Object> params);

    /**
     * It shares the MyCompanyBean payload type with getManagementCompany and getPositionList,
     * though each hits its own endpoint.
     */
    @POST("organization/index")
    b<BaseModel<MyCompanyBean>> getOrganizationIndex(@Body Map<String, Object> params);

    //会务信息获取
    @GET("meeting/detail")
    b<BaseModel<MeetingDetailBean>> getMeetingDetail(@Query("id") long id);


    //用户反馈信息列表
    @POST("inform/list")
    b<BaseModel<ComplaintFeedBackModel>> getComplaintFeedbackList(@Body ComplaintFeedbackRequest requestBody);

    //用户反馈信息详情
    @POST("inform/details")
    b<BaseModel<ComplaintFeedBackDetailModel>> getComplaintFeedbackDetail(@Body ComplaintFeedbackRequest requestBody);

    // 会议用户状态
    @GET("meeting/user")
    b<BaseModel<MeetingUserStatusBean>> meetingUserStatus(@Query("uid") String userId, @Query("meetingId") String meetingId);

    //用户反馈提交
    @POST("inform/install")
    b<BaseModel<HomeMessageModel>> getComplaintFeedbackAdd(@Body x requestBody);

    @POST("play/GainPlay")
    b<BaseModel<List<SmallLiveModel>>> gainPlay();

    /**
     * Despite the parameter name, this map is sent as the request body, not as query parameters.
     */
    @POST("im/group/joinGroupList")
    b<BaseModel<List<JoinBean>>> getJoinGroupList(@Body Map<String, String> queryMap);


    //修改管家推荐接口
    @POST("organization/company/updateCustomerService")
    b<BaseModel<String>> getModifyCompany(@Body Map<String, Object> params);

    @POST("organization/sameCompany")
    b<BaseModel<SameCompanyBean>> sameCompany(@Body Map<String, Object> params);

    //服务管家
    @POST("organization/managementCompany")
    b<BaseModel<MyCompanyBean>> getManagementCompany(@Body Map<String, Object> params);

    //组织架构
    @POST("organization/companyStructure")
    b<BaseModel<CompanyBean>> getOrganizationList(@Body Map<String, Object> params);

    //头部组织架构
    @POST("organization/positionList")
    b<BaseModel<MyCompanyBean>> getPositionList(@Body Map<String, Object> params);

    /**
     * It has the same payload type as companyStructureAll on organization/companyStructureAll.
     */
    @POST("organization/myCompany")
    b<BaseModel<MyCompanyListBean>> getMyCompanyList(@Body Map<String, Object> params);

    //组织架构公司
    @POST("organization/searchCompany")
    b<BaseModel<CompanyBean>> searchCompany(@Body Map<String, Object> params);

    //组织架构员工
    @POST("organizationstaff/searchStaff")
    b<BaseModel<CompanyBean>> searchStaff(@Body Map<String, Object> params);

    //群通知
    @POST("im/group/userJoinGroupList")
    b<BaseModel<List<GroupNoticeBean>>> userJoinGroupList(@Body Map<String, Object> params);
    //群通知
    @POST("im/group/joinGroupStatistics")
    b<BaseModel<ApplyBean>> joinGroupStatistics(@Body Map<String, Object> params);
    @POST("organization/company/userOrderByDept")
    b<BaseModel<NullModel>> userOrderByDept(@Body Map<String, Object> params);

    @POST("organizationstaff/staffPartInfo")
    b<BaseModel<EmployeeDetailBean>> getStaffPartInfo(@Body Map<String, Object> params);

    /**
     * This takes a single prebuilt body, like againChangeStaff, but that one posts to
     * organizationstaff/completeStaff, a different endpoint.
     */
    @POST("organizationstaff/firstCompleteStaff")
    b<BaseModel<NullModel>> firstCompleteStaff(@Body x requestBody);

    @POST("im/user/contacts")
    b<BaseModel<List<ContactsBean>>> getMainList();


    @POST("organization/staffIM")
    b<BaseModel<List<StaffIMListBean>>> getStaffIM(@Body Map<String, Object> params);

    /**
     * The payload is declared as ArrayList rather than List, so callers receive that concrete
     * type, as they do from getSearchContacts and getCompanyDepartmentPersonList.
     */
    @POST("im/user/search")
    b<BaseModel<ArrayList<ContactsBean>>> getSearchAddFriend(@Body Map<String, Object> params);
    //删除备注
    @POST("partner/rel/delete")
    b<BaseModel<String>> deleteUserRemark(@Body Map<String, Object>params);

    //添加同事
    @POST("organizationstaff/addStaff")
    b<BaseModel<String>> addStaff(@Body Map<String, Object> params);

    //删除同事
    @POST("organizationstaff/deleteStaff")
    b<BaseModel<String>> deleteStaff(@Body Map<String, Object> params);

    @POST("im/user/contacts/search")
    b<BaseModel<ArrayList<ContactsBean>>> getSearchContacts(@Body Map<String, Object> params);

    //编辑同事
    @POST("organizationstaff/editStaff")
    b<BaseModel<String>> editStaff(@Body Map<String, Object> params);


//获取搜索同事
    @POST("organizationstaff/searchStaffByCompany")
    b<BaseModel<CompanyBean>> searchStaffGroup(@Body Map<String, Object> params);

    @POST("organization/sameDepartment")
    b<BaseModel<ArrayList<CompanyDepartmentBean>>> getCompanyDepartmentPersonList(@Body Map<String, Object> params);

    @POST("organizationstaff/searchStaffGroup")
    b<BaseModel<SearchStaffGroupBean>> getStaffGroup(@Body Map<String, Object> params);

    /**
     * This uses the same endpoint as CompanyByStaff, which parses the reply as
     * AllCompanyByStaffBean instead of AllStaffCompany.
     */
    @POST("organization/allCompanyByStaff")
    b<BaseModel<AllStaffCompany>> allCompanyByStaff(@Body Map<String, Object> params);

     //获取组织架构列表
    @POST("organization/companyStructureAll")
    b<BaseModel<MyCompanyListBean>> companyStructureAll(@Body Map<String, Object> params);

    @POST("organization/allCompanyByStaff")
    b<BaseModel<AllCompanyByStaffBean>> CompanyByStaff(@Body Map<String, Object> params);
    //实名验证
    @POST("organizationVerify/verify")
    b<BaseModel<VerifyModel>> getVerify(@Body Map<String, Object> params);

    //未认证列表
    @POST("organizationVerify/unVerify")
    b<BaseModel<VerifiedModel>> getUnVerifyList(@Body BaseRequestBody param);

    //获取认证信息
    @POST("organizationVerify/verifyInfo")
    b<BaseModel<StaffInfoModel>> getVerifyInfo(@Body Map<String, Object> params);

    @POST("organization/company/companyById")
    b<BaseModel<CompanyDetailsBean>> getcompanyById(@Body Map<String, Object> params);

    //查询公司
    @POST("organization/companyList")
    b<BaseModel<CompanyBean>> getcompanyList(@Body Map<String, Object> params);

    //版本信息
    @POST("partner/version")
    b<BaseModel<AppVersionModel>> getVersion();

    //获取员工信息
    @POST("organizationstaff/staffInfo")
    b<BaseModel<StaffInfoModel>> getUserStaffInfo(@Body Map<String, Object> params);

    //已认证列表
    @POST("organizationVerify/verified")
    b<BaseModel<VerifiedModel>> getVerifiedList(@Body BaseRequestBody param);

    //重新提交员工信息
    @POST("organizationstaff/completeStaff")
    b<BaseModel<NullModel>> againChangeStaff(@Body x bodys);

    //获取公司列表
    @POST("im/companyList")
    b<BaseModel<List<ConnonCompanyListBean>>> getCompanyList(@Body Map<String, Object> params);

    //获取员工公司信息
    @POST("organizationstaff/staffCompanyInfo")
    b<BaseModel<StaffCompanyInfoBean>> staffCompnayInfo(@Body Map<String, Object> params);

    //获取房屋列表
    @POST("app/riHouse/houseAppList")
    b<BaseModel<ResidenceListBean>> houseAppList(@Body Map<String, Object> params);

    //获取办公楼下所有单元
    @POST("app/riHouse/selectRiHouse")
    b<BaseModel<RiHouseBean>> selectRiHouse(@Body Map<String, Object> params);
    /**
     * pid fills the {pid} path segment. Retrofit URL-encodes it and throws
     * IllegalArgumentException if it is null.
     */
    @POST("app/riHouse/selectHalls/{pid}")
    b<BaseModel<List<WorkBean>>> selectHalls(@Path("pid") String pid);

    //获取单元下所有层
    @POST("app/riHouse/selectRiFloor")
    b<BaseModel<FloorInfoBean>> selectRoFloor(@Body Map<String, Object> params);

    @POST("app/riHouse/selectLayerOne")
    b<BaseModel<LayerOneBean>> selectLayerOne(@Body Map<String, Object> params);

    //获取层下所有房间信息
    @POST("app/riHouse/selectLayerAll")
    b<BaseModel<UnitInfoBean>> selectLayerAll(@Body Map<String, Object> params);

    //增加房间
    @POST("app/riHouse/addRoom")
    b<BaseModel<NullModel>> addRoom(@Body Map<String, Object> params);

    //修改房间
    @POST("app/riHouse/updateLayer")
    b<BaseModel<NullModel>> updateLayer(@Body Map<String, Object> params);

    //删除房间
    @POST("app/riHouse/deleteRoom")
    b<BaseModel<NullModel>> deleteRoom(@Body Map<String, Object> params);

    //添加层
    @POST("app/riHouse/addLayer")
    b<BaseModel<ResidenceBean>> addLayer(@Body Map<String, Object> params);

    //删除层
    @POST("app/riHouse/deleteLayer")
    b<BaseModel<NullModel>> deleteLayer(@Body Map<String, Object> params);

    //添加楼层
    @POST("app/riHouse/addFloor")
    b<BaseModel<ResidenceBean>> addFloor(@Body Map<String, Object> params);

    //修改楼层排序
    @POST("app/riHouse/reFloor")
    b<BaseModel<NullModel>> reFloor(@Body Map<String, Object> params);

    //删除楼层
    @POST("app/riHouse/deleteFloor")
    b<BaseModel<NullModel>> deleteFloor(@Body Map<String, Object> params);
    //修改楼层备注
    @POST("app/riHouse/updateFloorRemarks")
    b<BaseModel<NullModel>> updateFloorRemarks(@Body Map<String, Object> params);

    //添加单元
    @POST("app/riHouse/addUnit")
    b<BaseModel<ResidenceBean>> addUnit(@Body Map<String, Object> params);

    //删除单元
    @POST("app/riHouse/deleteUnit")
    b<BaseModel<NullModel>> deleteUnit(@Body Map<String, Object> params);

    //修改层排序
    @POST("app/riHouse/dragLayer")
    b<BaseModel<NullModel>> dragLayer(@Body Map<String, Object> params);

    //修改单元排序
    @POST("app/riHouse/reUnit")
    b<BaseModel<NullModel>> reUnit(@Body Map<String, Object> params);

    //根据公司号查询公司信息
    @POST("organization/company/search")
    b<BaseModel<List<MyCompanyListBean.DtoListBean>>> contactUsSearchCompany(@Body Map<String, Object> params);

    //签到
    @POST("partner/sign")
    b<BaseModel<IntegralSingModel>> getIntegralSign(@Body Map<String, Object> params);


    //任务中心
    @POST("partner/taskCenterInit")
    b<BaseModel<IntegralCneterModel>> taskCenterInit(@Body Map<String, Object> params);

    //获取积分明细
    @POST("partner/inOutRecordList")
    b<BaseModel<IntegrealInfoModel>> inOutRecordList(@Body Map<String, Object> params);


    // 获取二级部门
    @POST("organization/departmentChildrenList")
    b<BaseModel<DepartmentBean>> getCompanyDepartmentList(@Body Map<String, Object> params);

    // 获取二级部门
    @POST("organization/departmentChildrenListNew")
    b<BaseModel<DepartmentChildrenDtoBean>> getCompanyDepartment(@Body Map<String, Object> params);


    // 获取公司详情
    @POST("organization/companyInfo")
    b<BaseModel<CompanyDetail>> getCompanyDetail(@Body Map<String, Object> params);

    @POST("im/group/readJoinGroup")
    b<BaseModel<NullModel>> readJoinGroup(@Body Map<String, Object> params);

    // 获取部门下的员工
    @POST("organization/depAndUserAllList")
    b<BaseModel<DepAndStaffAllBean>> depAndUserAllList(@Body Map<String, Object> params);

    @POST("organization/userListByCompany")
    b<BaseModel<List<ChangeCustomerServiceBean>>> getListByCompany(@Body Map<String, Object> params);
    @POST("organization/userListByDeptOrPosi")
    b<BaseModel<List<SelectByPostBean>>> getUserListByDeptOrPosi(@Body Map<String, Object> params);

    @POST("organization/positionList")
    b<BaseModel<WeeklyMagazine>> getStaffList(@Body Map<String, Object> params);

    //期刊列表
    @POST("journal/list")
    b<BaseModel<WeeklyMagazine>> getWeeklyMagazineList(@Body BaseRequestBody baseRequestBody);

    //期刊详情
    @POST("journal/info/{id}")
    b<BaseModel<WeeklyMagazineDetail>> getWeeklyMagazineDetail(@Path("id") String id);


    //获取COS参数
    @POST("cos/getCosSTS")
    b<BaseModel<COSInfoBean>> getCOSParam(@Body Map<String, Object> params);
    //发送单聊消息
    @POST("im/sendMsgCommon")
    b<BaseModel<AddFriendAgreeBean>> sendSingleChatMsg(@Body SingleChatRequestBody singleChatRequestBody);


    // 获取图文消息列表
    @POST("notice/list")
    b<BaseModel<HomeMessageModel>> getHomeMessageList(@Body BaseRequestBody baseRequestBody);

    // 全部已读
    @POST("notice/allReadNotice")
    b<BaseModel<HomeMessageModel>> setMessageAllRead(@Body BaseRequestBody baseRequestBody);

    // 获取图文消息详情
    @POST("notice/info")
    b<BaseModel<HomeMessageDetailModel>> getHomeMessageDetail(@Body HomeMessageDetailRequestBody baseRequestBody);

    // 获取批准群通知列表
    @POST("im/group/groupPendingApprovalList")
    b<BaseModel<GroupResult>> groupPendingApprovalList(@Body Map<String, Object> params);

    //处理群通知请求
    @POST("im/group/joinGroupHandler")
    b<BaseModel<JoinGroupHandlerInfo>> handleJoinGroupApply(@Body Map<String, Object> params);


    /**
     * The BigDecimal is sent through toString(). So new BigDecimal("1E+3") goes out as "1E+3", not
     * "1000", while a whole number with scale 0, such as BigDecimal.valueOf(42), goes out as "42".
     */
    @GET("videoType/appVideoType")
    b<BaseModel<List<VideoTypeModel>>> getVideoType(@Query("pid") BigDecimal pid);

    @POST("trainVideo/video")
    b<BaseModel<VideoListParentModel>> getVideoList(@Body VideoListRequestBody body);

    /**
     * id is a primitive long, so it is always sent and can never be null. pid is a String and is
     * dropped from the query when null.
     */
    @GET("trainVideo/queryVideoById")
    b<BaseModel<VIdeoDetailBean>> getVideoById(@Query("id") long id, @Query("pid") String pid);

    // 撤回消息
    @POST("im/group/revoke/message")
    b<BaseModel<String>> adminRevokeMessage(@Body Map<String, Object> params);

    // 人脸识别结果
    @POST("partner/getResultTencent")
    b<BaseModel<NullModel>> saveResult(@Body Map<String, Object> params);

    @POST("video/list")
    b<BaseModel<VideoModel>> getHomdeVideo();

    //上传用户观看视频时间
    @POST("userTime/videoTime")
    b<BaseModel<CommonModel>> videoTime(@Body Map<String, Object> params);

    //获取会议文件/视频的分享列表
    @GET("meeting/docs")
    b<BaseModel<List<CommonModel>>> getFileDownLoadList(@Query("id") String id);
    /**
     * meetingId is a long here but a String in meetingUserStatus. A numeric id reaches the query
     * string as plain digits either way.
     */
    @GET("meeting/status")
    b<BaseModel<MeetingStatusBean>> meetingStatus(@Query("meetingId") long id, @Query("uid") String uid);


    //获取打卡记录
    @POST("clockIn/getClockInRecord")
    b<BaseModel<ClockInRecordBean>> clockInRecord(@Body Map<String, Object> params);
    //获取系统时间（毫秒数）
    @POST("clockIn/getNumberSeconds")
    b<BaseModel<NumberSecondsBean>> getNumberSeconds();
    //获取指定时间段打卡记录信息
    @POST("clockIn/optionDate")
    b<BaseModel<List<ClockCalendarBean>>> getClockCalender(@Body Map<String, Object> params);
    /**
     * It has the same payload type as getInteriorClockIn and clockInRecord; only the endpoint
     * differs.
     */
    @POST("clockIn/getExternalClockIn")
    b<BaseModel<ClockInRecordBean>> getExternalClockIn(@Body Map<String, Object> params);
    @POST("clockIn/getInteriorClockIn")
    b<BaseModel<ClockInRecordBean>> getInteriorClockIn(@Body Map<String, Object> params);
    //获取最新打卡记录
    @POST("clockIn/getLatestClockIn")
    b<BaseModel<ClockInRecordBean.RecordsBean.ClockInMessageListBean>> getLatestClockIn(@Body Map<String, Object> params);
    @POST("clockIn/determineClock")
    b<BaseModel<NullModel>> determineClock(@Body Map<String, Object> params);
    //确认交付项目
    @GET("halldelivery/projectConfirm")
    b<BaseModel<CompanyBuyingEnterConfirmInfo>> confirmDeliver(@Query("projectId") String projectId, @Query("pid") String pid);
    //获取交付项目的软装列表
    @GET("halldelivery/products")
    b<BaseModel<List<SoftOutfitListBean>>> requestSoftList(@Query("projectId") String projectId);
    //获取交付项目的硬件设备列表
    @GET("halldelivery/devices")
    b<BaseModel<List<EquipmentListBean>>> requestEquipmentList(@Query("projectId") String projectId);
    //确认接收项目（确认数据）
    @POST("centralized/check")
    b<BaseModel<CompanyBuyingEnterConfirmInfo>> requestAccept(@Body Map<String, String> map);
    //提交数据
    @POST("centralized/submit")
    b<BaseModel<CompanyBuyingEnterConfirmInfo>> submitInputInfo(@Body Map<String, String> map);
    //录入数据
    @POST("centralized/input")
    b<BaseModel<NullModel>> input(@Body Map<String, Object> params);
    //获取各个任务数量
    @GET("centralized/index")
    b<BaseModel<NullModel>> getIndex(@Query("pid") BigDecimal pid);
    //获取任务列表
    @POST("centralized/CentralizedTask")
    b<BaseModel<List<TaskListBean>>> centralizedTask(@Body Map<String, Object> params);
    //获取集采任务某个项目详细信息
    @GET("centralized/taskInfo")
    b<BaseModel<TaskInfo>> requestTaskDetail(@Query("taskId") String taskId);
    //获取所有父级任务
    @GET("centralized/productsAll")
    b<BaseModel<List<AllTaskListBean>>> productsAll(@Query("taskId") Long taskId);

    /**
     * pid is a primitive long here, while other endpoints take pid as a String or a BigDecimal. A
     * long is always sent and never dropped.
     */
    @GET("centralized/projectSoftList")
    b<BaseModel<List<ProjectListBean>>> projectSoftList(@Query("pid") long pid);

    //注销账号
    @POST("partner/deleteAccount")
    b<BaseModel<LoginOutBean>> userLoginOut(@Query("pid") String pid);

    //退出登录
    @GET("partner/logout")
    b<BaseModel<NullModel>> logout(@Query("pid") BigDecimal pid);
    //集采项目确认报价
    @POST("centralized/confirmation")
    b<BaseModel<CompanyBuyingEnterConfirmInfo>> CompanyBuyingConfirmInfo(@Body Map<String, String> map);

    //举报
    @POST("report/ordinaryReport")
    b<BaseModel<NullModel>> imReport(@Body Map<String, Object> params);

}
