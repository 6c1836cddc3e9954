/*
 * Holds int constants whose literals pack 0x7f in the top byte, 0x09 in the next byte and a 16-bit
 * entry index in the low half, the 0xPPTTEEEE layout of Android resource ids. Fields are declared
 * in ASCII order of their names, and across the declarations that carry a literal the entry index
 * rises by one per declaration, so a value follows from a field's position. The class has no
 * methods or mutable state, and callers read the static fields directly. Fields with a literal are
 * constant variables, which javac copies into each reading class, so a changed literal reaches
 * readers only after they are recompiled.
 */
package uni.UNIA9C3C07;

/**
 * Resource identifier constants for view ids.
 */
public final class R$id {
  public static final int llContent;

  /**
   * 0x7f090518 splits into package byte 0x7f, type byte 0x09 and entry 0x0518, which is 1304. In
   * decimal the whole value is 2130706432 + 589824 + 1304 = 2131297560. Because the top byte 0x7f
   * is below 0x80, the sign bit stays clear and the int is positive.
   */
  public static final int llDepartment=0x7f090518;

  public static final int llDigitalHallState;

  /**
   * This field is declared two places after llDepartment, and its entry 0x051a is two above
   * llDepartment's 0x0518, one step per declaration.
   */
  public static final int llDown=0x7f09051a;

  public static final int llEmptyLayout;

  public static final int llEnterFiles;

  public static final int llEnterWaiting;

  public static final int llEquipmentAccept;

  public static final int llEquipmentAccept3;

  public static final int llEquipmentAcceptClose;

  public static final int llEquipmentAcceptTaskClose3;

  public static final int llEquipmentAllState;

  public static final int llEquipmentEnter;

  public static final int llEquipmentEnter1;

  public static final int llEquipmentEnter2;

  public static final int llEquipmentEnter3;

  public static final int llEquipmentEnterClose;

  public static final int llEquipmentEnterTaskClose1;

  public static final int llEquipmentEnterTaskClose2;

  public static final int llEquipmentFinish;

  public static final int llEquipmentInstall;

  public static final int llEquipmentInstall2;

  public static final int llEquipmentInstall3;

  public static final int llEquipmentInstallClose;

  /**
   * Twenty-one declarations separate llDown from llExpand, and 0x051a + 21 = 0x051a + 0x15 =
   * 0x052f, the entry held here. The run of llEquipment names in between makes up most of that
   * gap.
   */
  public static final int llExpand=0x7f09052f;

  public static final int llExtendInfo;

  /**
   * Like each field given a literal here, this is a compile-time constant, so it can serve as a
   * case label in a switch over an int, which a value only known at run time could not.
   */
  public static final int llFile=0x7f090531;

  public static final int llFileMeeting=0x7f090532;

  public static final int llGroupContent=0x7f090533;

  public static final int llGroupMembers=0x7f090534;

  public static final int llGuaranteeTime;

  public static final int llGuaranteeTimeEnd;

  public static final int llHandle=0x7f090537;

  public static final int llHeader;

  public static final int llIdentification;

  public static final int llImage;

  public static final int llImages;

  /**
   * Entry 0x053c sits five steps past llHandle at 0x0537, one step for each of llHeader,
   * llIdentification, llImage, llImages and this field.
   */
  public static final int llInputNum=0x7f09053c;

  public static final int llInstallAssignPeople;

  public static final int llInstallFiles;

  public static final int llInstallInput=0x7f09053f;

  public static final int llInstallInputNull;

  public static final int llInstallInputWaiting;

  public static final int llInstallWaiting;

  public static final int llJob=0x7f090543;

  public static final int llModel;

  public static final int llName;

  public static final int llNoClocking=0x7f090546;

  /**
   * Java names are case-sensitive, so llNoData (entry 0x0547, decimal value 2131297607) and nodata
   * (entry 0x0662) further down are separate fields with separate values.
   */
  public static final int llNoData=0x7f090547;

  public static final int llOtherFiles;

  public static final int llParam;

  public static final int llParent=0x7f09054a;

  public static final int llPhone;

  public static final int llPosition;

  public static final int llRemarks=0x7f09054d;

  public static final int llReviewFailReason;

  /**
   * Entry 0x054f. The literals around it share the 0x7f09 high half, so comparing two of them by
   * their low 16 bits gives the same order as comparing the whole ints.
   */
  public static final int llRootView=0x7f09054f;

  public static final int llSearch;

  public static final int llSearchType=0x7f090551;

  public static final int llSupplier;

  public static final int llSwitchButton;

  public static final int llTaboo=0x7f090554;

  public static final int llTabooView;

  public static final int llTitleBar;

  public static final int llTitleBar2=0x7f090557;

  public static final int llType;

  public static final int llUseYears;

  public static final int llVersion;

  public static final int llWindowName;

  /**
   * llWorkShift precedes ll_add because, after the shared "ll", 'W' (87) sorts before '_' (95) in
   * ASCII. Every uppercase letter sorts before the underscore, so all the llX names are declared
   * before all the ll_x names.
   */
  public static final int llWorkShift=0x7f09055c;

  public static final int ll_add;

  public static final int ll_add_floor;

  /**
   * Declared three places after llWorkShift (0x055c), so its entry is 0x055c + 3 = 0x055f.
   */
  public static final int ll_add_friend_phone=0x7f09055f;

  public static final int ll_answer=0x7f090560;

  public static final int ll_background=0x7f090561;

  public static final int ll_bg;

  public static final int ll_bottom;

  public static final int ll_btn;

  public static final int ll_button_h;

  public static final int ll_button_v;

  /**
   * Entry 0x0567 is 1383 in decimal, so the full value is 2131296256 + 1383 = 2131297639, where
   * 2131296256 is the shared base 0x7f090000.
   */
  public static final int ll_cancel=0x7f090567;

  public static final int ll_circle=0x7f090568;

  public static final int ll_clock_date=0x7f090569;

  public static final int ll_clock_time=0x7f09056a;

  public static final int ll_company;

  public static final int ll_content=0x7f09056c;

  public static final int ll_create=0x7f09056d;

  public static final int ll_decline=0x7f09056e;

  public static final int ll_dep=0x7f09056f;

  public static final int ll_detail=0x7f090570;

  public static final int ll_documents=0x7f090571;

  public static final int ll_file_parent=0x7f090572;

  public static final int ll_friend_state=0x7f090573;

  /**
   * ll_handle (entry 0x0574) and llHandle (entry 0x0537) differ only by an underscore and case,
   * yet they are separate fields 0x3d = 61 entries apart. Reading one gives nothing of the other.
   */
  public static final int ll_handle=0x7f090574;

  public static final int ll_handsfree=0x7f090575;

  public static final int ll_hangup=0x7f090576;

  public static final int ll_head=0x7f090577;

  /**
   * A name that is a prefix of another sorts first, so ll_head (0x0577) is followed directly by
   * ll_header (0x0578).
   */
  public static final int ll_header=0x7f090578;

  public static final int ll_item=0x7f090579;

  public static final int ll_left=0x7f09057a;

  public static final int ll_live_pause;

  public static final int ll_loading=0x7f09057c;

  public static final int ll_look=0x7f09057d;

  public static final int ll_mark=0x7f09057e;

  public static final int ll_meeting=0x7f09057f;

  public static final int ll_more;

  public static final int ll_more_item=0x7f090581;

  public static final int ll_mute=0x7f090582;

  public static final int ll_my_msg=0x7f090583;

  public static final int ll_name=0x7f090584;

  public static final int ll_news=0x7f090585;

  public static final int ll_next=0x7f090586;

  public static final int ll_nodata;

  public static final int ll_num;

  public static final int ll_number=0x7f090589;

  public static final int ll_open_camera=0x7f09058a;

  public static final int ll_other_user_container=0x7f09058b;

  public static final int ll_outside_view=0x7f09058c;

  public static final int ll_param;

  public static final int ll_parent=0x7f09058e;

  public static final int ll_phone;

  public static final int ll_pic=0x7f090590;

  public static final int ll_playback=0x7f090591;

  public static final int ll_pos=0x7f090592;

  public static final int ll_remark;

  /**
   * Entry 0x0594. Each literal in the class lies between 0x7f090518 and 0x7f0906d9, well inside
   * the positive range of a 32-bit int.
   */
  public static final int ll_right=0x7f090594;

  public static final int ll_say_what;

  public static final int ll_select_date=0x7f090596;

  public static final int ll_specs;

  public static final int ll_status=0x7f090598;

  public static final int ll_supplier;

  public static final int ll_supplierContact=0x7f09059a;

  public static final int ll_supplierName=0x7f09059b;

  public static final int ll_switch_audio=0x7f09059c;

  public static final int ll_switch_text_look=0x7f09059d;

  public static final int ll_system=0x7f09059e;

  public static final int ll_tab_content=0x7f09059f;

  public static final int ll_tag=0x7f0905a0;

  public static final int ll_teacher=0x7f0905a1;

  public static final int ll_time=0x7f0905a2;

  public static final int ll_title=0x7f0905a3;

  public static final int ll_title_create;

  public static final int ll_type;

  public static final int ll_unVerify;

  public static final int ll_update_tip=0x7f0905a7;

  public static final int ll_verify;

  public static final int ll_view=0x7f0905a9;

  public static final int ll_week=0x7f0905aa;

  /**
   * Follows ll_week (0x05aa) at 0x05ab because, after the shared first 'l', 'o' (111) sorts after
   * 'l' (108).
   */
  public static final int load_more_load_end_view=0x7f0905ab;

  public static final int load_more_load_fail_view=0x7f0905ac;

  public static final int load_more_loading_view=0x7f0905ad;

  public static final int loading=0x7f0905ae;

  public static final int loadingLayout=0x7f0905af;

  public static final int loading_progress=0x7f0905b0;

  public static final int loading_text=0x7f0905b1;

  public static final int lock_screen=0x7f0905b2;

  public static final int mDepartMentRecyclerView;

  /**
   * This name differs from mDepartMentRecyclerView just above only in the case of one letter.
   * Since 'M' (77) sorts before 'm' (109), that field is declared first and this one takes entry
   * 0x05b4.
   */
  public static final int mDepartmentRecyclerView=0x7f0905b4;

  public static final int mFrameLayout=0x7f0905b5;

  public static final int mHeadView=0x7f0905b6;

  public static final int mImageLoading;

  public static final int mRecyclerView;

  /**
   * The names that extend mRecyclerView sort by their suffixes Base, Family, Floor, Person, Social
   * and Task, so Base takes 0x05b9 and Task takes 0x05be, five declarations later.
   */
  public static final int mRecyclerViewBase=0x7f0905b9;

  public static final int mRecyclerViewFamily=0x7f0905ba;

  public static final int mRecyclerViewFloor;

  public static final int mRecyclerViewPerson=0x7f0905bc;

  public static final int mRecyclerViewSocial=0x7f0905bd;

  public static final int mRecyclerViewTask=0x7f0905be;

  public static final int mRootView;

  public static final int mStaffRecyclerView;

  /**
   * Sorts after mStaffRecyclerView because 'w' (119) follows 't' (116) at the third letter, and
   * takes entry 0x05c1.
   */
  public static final int mSwipeRefreshLayout=0x7f0905c1;

  public static final int mTabLayout;

  public static final int mTvJumpMore=0x7f0905c3;

  public static final int mTvMore=0x7f0905c4;

  public static final int mTvTitle=0x7f0905c5;

  public static final int mVideo=0x7f0905c6;

  public static final int mView;

  public static final int mViewPager;

  public static final int mWebView;

  /**
   * The camel-case m names end at mWebView and lowercase names resume here at 0x05ca, since 'W'
   * (87) sorts before 'a' (97) at the second letter.
   */
  public static final int mainframe_error_container_id=0x7f0905ca;

  public static final int mainframe_error_viewsub_id=0x7f0905cb;

  public static final int map=0x7f0905cc;

  public static final int masked=0x7f0905cd;

  public static final int match_constraint=0x7f0905ce;

  /**
   * match_constraint (0x05ce) precedes match_parent (0x05cf) because 'c' sorts before 'p', and the
   * two literals differ by exactly one.
   */
  public static final int match_parent=0x7f0905cf;

  public static final int material_clock_display=0x7f0905d0;

  public static final int material_clock_face=0x7f0905d1;

  public static final int material_clock_hand=0x7f0905d2;

  public static final int material_clock_period_am_button=0x7f0905d3;

  public static final int material_clock_period_pm_button=0x7f0905d4;

  public static final int material_clock_period_toggle=0x7f0905d5;

  public static final int material_hour_text_input=0x7f0905d6;

  public static final int material_hour_tv=0x7f0905d7;

  public static final int material_label=0x7f0905d8;

  public static final int material_minute_text_input=0x7f0905d9;

  public static final int material_minute_tv=0x7f0905da;

  public static final int material_textinput_timepicker=0x7f0905db;

  public static final int material_timepicker_cancel_button=0x7f0905dc;

  public static final int material_timepicker_container=0x7f0905dd;

  public static final int material_timepicker_edit_text=0x7f0905de;

  public static final int material_timepicker_mode_button=0x7f0905df;

  public static final int material_timepicker_ok_button=0x7f0905e0;

  public static final int material_timepicker_view=0x7f0905e1;

  /**
   * The material run spans 0x05d0 (material_clock_display) to 0x05e2 here. That is 18 steps for
   * the 19 material names declared from the first to this one inclusive.
   */
  public static final int material_value_index=0x7f0905e2;

  public static final int matrix=0x7f0905e3;

  public static final int media=0x7f0905e4;

  public static final int media_actions=0x7f0905e5;

  public static final int media_thumbnail=0x7f0905e6;

  public static final int meeting_info_at_msg=0x7f0905e7;

  public static final int meeting_info_icon=0x7f0905e8;

  public static final int meeting_info_last_msg=0x7f0905e9;

  public static final int meeting_info_time=0x7f0905ea;

  public static final int meeting_info_title=0x7f0905eb;

  public static final int meeting_info_unread=0x7f0905ec;

  public static final int member_list_layout=0x7f0905ed;

  public static final int menu_content_layout=0x7f0905ee;

  public static final int menu_icon=0x7f0905ef;

  public static final int menu_pop_list=0x7f0905f0;

  public static final int menu_title=0x7f0905f1;

  public static final int merge_msg_content=0x7f0905f2;

  public static final int merge_msg_layout=0x7f0905f3;

  public static final int merge_msg_title=0x7f0905f4;

  /**
   * message (0x05f5) comes before messageText (0x05f6) because a prefix sorts ahead of the longer
   * names that start with it. message_layout follows at 0x05f7 because 'T' (84) sorts before '_'
   * (95).
   */
  public static final int message=0x7f0905f5;

  public static final int messageText=0x7f0905f6;

  public static final int message_layout=0x7f0905f7;

  public static final int message_rc_search=0x7f0905f8;

  public static final int message_sending_pb=0x7f0905f9;

  public static final int message_status_failed=0x7f0905fa;

  public static final int message_status_iv=0x7f0905fb;

  public static final int message_status_layout=0x7f0905fc;

  public static final int message_status_sending=0x7f0905fd;

  public static final int message_top_time_tv=0x7f0905fe;

  public static final int message_view=0x7f0905ff;

  /**
   * Sorts after message_view (0x05ff) because its fifth letter 's' follows 'a'. That gives entry
   * 0x0600, where the low byte wraps from 0xff to 0x00 and the carry moves into the 0x06 byte.
   */
  public static final int messsage_content_layout=0x7f090600;

  public static final int middle=0x7f090601;

  public static final int min=0x7f090602;

  public static final int mini=0x7f090603;

  public static final int month=0x7f090604;

  public static final int month_grid=0x7f090605;

  public static final int month_navigation_bar=0x7f090606;

  public static final int month_navigation_fragment_toggle=0x7f090607;

  public static final int month_navigation_next=0x7f090608;

  public static final int month_navigation_previous=0x7f090609;

  public static final int month_title=0x7f09060a;

  public static final int more_btn=0x7f09060b;

  public static final int more_contact_arrow=0x7f09060c;

  public static final int more_contact_layout=0x7f09060d;

  public static final int more_contact_title=0x7f09060e;

  public static final int more_conversation_arrow=0x7f09060f;

  public static final int more_conversation_layout=0x7f090610;

  public static final int more_conversation_title=0x7f090611;

  public static final int more_group_arrow=0x7f090612;

  public static final int more_group_layout=0x7f090613;

  public static final int more_group_title=0x7f090614;

  public static final int more_groups=0x7f090615;

  public static final int more_icon=0x7f090616;

  public static final int motion_base=0x7f090617;

  public static final int msg_abstract=0x7f090618;

  public static final int msg_abstract_area=0x7f090619;

  public static final int msg_abstract_iv=0x7f09061a;

  public static final int msg_abstract_tv=0x7f09061b;

  public static final int msg_area=0x7f09061c;

  public static final int msg_area_and_reply=0x7f09061d;

  public static final int msg_body_tv=0x7f09061e;

  public static final int msg_content_fl=0x7f09061f;

  public static final int msg_content_ll=0x7f090620;

  public static final int msg_detail_time_tv=0x7f090621;

  public static final int msg_forward_content=0x7f090622;

  public static final int msg_forward_title=0x7f090623;

  public static final int msg_image_iv=0x7f090624;

  public static final int msg_play_iv=0x7f090625;

  public static final int msg_point_tv=0x7f090626;

  public static final int msg_reply_detail_fl=0x7f090627;

  public static final int msg_rev_opt=0x7f090628;

  public static final int msg_rev_option=0x7f090629;

  public static final int msg_time=0x7f09062a;

  public static final int msg_tv_live_name=0x7f09062b;

  public static final int msg_tv_live_status=0x7f09062c;

  /**
   * Follows msg_tv_live_status (0x062c) because 't' sorts after 's' at the second letter. The mtrl
   * run then fills 0x062d through 0x0643.
   */
  public static final int mtrl_anchor_parent=0x7f09062d;

  public static final int mtrl_calendar_day_selector_frame=0x7f09062e;

  public static final int mtrl_calendar_days_of_week=0x7f09062f;

  public static final int mtrl_calendar_frame=0x7f090630;

  public static final int mtrl_calendar_main_pane=0x7f090631;

  public static final int mtrl_calendar_months=0x7f090632;

  public static final int mtrl_calendar_selection_frame=0x7f090633;

  public static final int mtrl_calendar_text_input_frame=0x7f090634;

  public static final int mtrl_calendar_year_selector_frame=0x7f090635;

  public static final int mtrl_card_checked_layer_id=0x7f090636;

  public static final int mtrl_child_content_container=0x7f090637;

  public static final int mtrl_internal_children_alpha_tag=0x7f090638;

  public static final int mtrl_motion_snapshot_view=0x7f090639;

  public static final int mtrl_picker_fullscreen=0x7f09063a;

  public static final int mtrl_picker_header=0x7f09063b;

  public static final int mtrl_picker_header_selection_text=0x7f09063c;

  public static final int mtrl_picker_header_title_and_selection=0x7f09063d;

  public static final int mtrl_picker_header_toggle=0x7f09063e;

  public static final int mtrl_picker_text_input_date=0x7f09063f;

  public static final int mtrl_picker_text_input_range_end=0x7f090640;

  public static final int mtrl_picker_text_input_range_start=0x7f090641;

  public static final int mtrl_picker_title_text=0x7f090642;

  public static final int mtrl_view_tag_bottom_padding=0x7f090643;

  /**
   * Entry 0x0644 follows mtrl_view_tag_bottom_padding at 0x0643, since 'u' (117) sorts after 't'
   * (116) at the second letter.
   */
  public static final int multiply=0x7f090644;

  public static final int myCompanyRecyclerView;

  /**
   * Sits two steps past multiply (0x0644) because myCompanyRecyclerView is declared between them,
   * and 'C' (67) sorts before '_' (95).
   */
  public static final int my_surfaceView=0x7f090646;

  public static final int name=0x7f090647;

  public static final int name_count=0x7f090648;

  public static final int name_edit_text=0x7f090649;

  public static final int name_layout=0x7f09064a;

  public static final int name_textview=0x7f09064b;

  public static final int name_title=0x7f09064c;

  public static final int name_tv=0x7f09064d;

  public static final int navigationBar=0x7f09064e;

  public static final int navigation_header_container=0x7f09064f;

  public static final int navigation_ll=0x7f090650;

  public static final int negativeBtn=0x7f090651;

  public static final int negativeLayout=0x7f090652;

  public static final int negative_btn=0x7f090653;

  public static final int nestedScrollView;

  public static final int netView;

  public static final int network_area=0x7f090656;

  public static final int network_connect_failed=0x7f090657;

  public static final int network_connecting=0x7f090658;

  /**
   * never (0x0659) and the two neverComplete names after it (0x065a, 0x065b) show the prefix rule
   * again: the bare name comes first, then its extensions in ASCII order of what follows.
   */
  public static final int never=0x7f090659;

  public static final int neverCompleteToEnd=0x7f09065a;

  public static final int neverCompleteToStart=0x7f09065b;

  public static final int new_friend_list=0x7f09065c;

  public static final int new_friend_titlebar=0x7f09065d;

  public static final int new_message_total_unread=0x7f09065e;

  public static final int next_button=0x7f09065f;

  public static final int noScroll=0x7f090660;

  public static final int noState=0x7f090661;

  public static final int nodata=0x7f090662;

  public static final int none=0x7f090663;

  public static final int normal=0x7f090664;

  public static final int north=0x7f090665;

  public static final int not_disturb=0x7f090666;

  public static final int not_found_ll=0x7f090667;

  public static final int not_found_tip=0x7f090668;

  public static final int notice_content=0x7f090669;

  public static final int notice_content_extra=0x7f09066a;

  public static final int notice_icon=0x7f09066b;

  public static final int notice_layout=0x7f09066c;

  public static final int notification_background=0x7f09066d;

  public static final int notification_main_column=0x7f09066e;

  public static final int notification_main_column_container=0x7f09066f;

  public static final int numIndicator=0x7f090670;

  public static final int numIndicatorInside=0x7f090671;

  /**
   * off (0x0672) precedes on (0x0673) since 'f' (102) sorts before 'n' (110).
   */
  public static final int off=0x7f090672;

  public static final int on=0x7f090673;

  public static final int onInterceptTouchReturnSwipe=0x7f090674;

  public static final int one=0x7f090675;

  public static final int opreview_ratingbar=0x7f090676;

  public static final int options1=0x7f090677;

  public static final int options2=0x7f090678;

  public static final int options3=0x7f090679;

  public static final int optionspicker=0x7f09067a;

  public static final int order_description=0x7f09067b;

  public static final int order_price=0x7f09067c;

  public static final int order_title=0x7f09067d;

  /**
   * origin_msg_abs_layout (0x067e) precedes original (0x067f) because '_' (95) sorts before 'a'
   * (97). The underscore falls between the uppercase and lowercase letters in this ordering.
   */
  public static final int origin_msg_abs_layout=0x7f09067e;

  public static final int original=0x7f09067f;

  public static final int originalLayout=0x7f090680;

  public static final int outline=0x7f090681;

  public static final int outmost_container=0x7f090682;

  public static final int outward=0x7f090683;

  public static final int overshoot=0x7f090684;

  public static final int packed=0x7f090685;

  public static final int page_title=0x7f090686;

  public static final int page_title_layout=0x7f090687;

  public static final int page_title_left_group=0x7f090688;

  public static final int page_title_left_icon=0x7f090689;

  public static final int page_title_left_text=0x7f09068a;

  public static final int page_title_right_group=0x7f09068b;

  public static final int page_title_right_icon=0x7f09068c;

  public static final int page_title_right_text=0x7f09068d;

  public static final int pager=0x7f09068e;

  public static final int parallax=0x7f09068f;

  public static final int parent=0x7f090690;

  public static final int parentPanel=0x7f090691;

  public static final int parentRelative=0x7f090692;

  public static final int parent_matrix=0x7f090693;

  public static final int password_toggle=0x7f090694;

  public static final int path=0x7f090695;

  public static final int pathRelative=0x7f090696;

  public static final int pause_button_center=0x7f090697;

  public static final int pb_update=0x7f090698;

  public static final int pdfView=0x7f090699;

  public static final int peekHeight=0x7f09069a;

  public static final int peopleRecycler=0x7f09069b;

  public static final int percent=0x7f09069c;

  public static final int permissionIcon=0x7f09069d;

  public static final int permissionText=0x7f09069e;

  public static final int permission_icon=0x7f09069f;

  public static final int permission_reason=0x7f0906a0;

  public static final int permission_reason_title=0x7f0906a1;

  public static final int permissionsLayout=0x7f0906a2;

  public static final int photoText=0x7f0906a3;

  public static final int photoView=0x7f0906a4;

  /**
   * photoView (0x06a4) and photo_view (0x06a5) are adjacent but separate fields. 'V' (86) sorts
   * before '_' (95), so the camel-case one comes first, right after photoText at 0x06a3.
   */
  public static final int photo_view=0x7f0906a5;

  public static final int photo_view_layout=0x7f0906a6;

  public static final int pick_photo_text=0x7f0906a7;

  public static final int picture=0x7f0906a8;

  public static final int pin=0x7f0906a9;

  public static final int play_button=0x7f0906aa;

  public static final int play_control_layout=0x7f0906ab;

  public static final int play_seek=0x7f0906ac;

  /**
   * Sorts before pop_dialog_text because 'L' (76) comes before '_' (95), which gives it 0x06ad and
   * the next field 0x06ae.
   */
  public static final int popLayoutId=0x7f0906ad;

  public static final int pop_dialog_text=0x7f0906ae;

  public static final int pop_menu_icon=0x7f0906af;

  public static final int pop_menu_label=0x7f0906b0;

  public static final int pop_menu_list=0x7f0906b1;

  public static final int pop_text=0x7f0906b2;

  public static final int popup_card_cancel=0x7f0906b3;

  public static final int popup_card_confirm=0x7f0906b4;

  public static final int popup_card_description=0x7f0906b5;

  public static final int popup_card_edit=0x7f0906b6;

  public static final int popup_card_positive_btn=0x7f0906b7;

  public static final int popup_card_title=0x7f0906b8;

  public static final int position=0x7f0906b9;

  /**
   * positiveBtn (0x06ba) and positive_btn (0x06bc) are distinct fields two entries apart, with
   * positiveLayout between them. The negative trio at 0x0651 to 0x0653 has the same shape.
   */
  public static final int positiveBtn=0x7f0906ba;

  public static final int positiveLayout=0x7f0906bb;

  public static final int positive_btn=0x7f0906bc;

  public static final int postLayout=0x7f0906bd;

  public static final int preview_layout=0x7f0906be;

  public static final int profile_icon=0x7f0906bf;

  public static final int profile_icon_group=0x7f0906c0;

  public static final int progress=0x7f0906c1;

  public static final int progressBar;

  /**
   * Sorts after the bare progressBar and before progressBar_text (0x06c4), since '0' (48) precedes
   * '_' (95).
   */
  public static final int progressBar01=0x7f0906c3;

  public static final int progressBar_text=0x7f0906c4;

  public static final int progress_circular=0x7f0906c5;

  public static final int progress_horizontal=0x7f0906c6;

  public static final int pullDownFromTop=0x7f0906c7;

  public static final int pullUpFromBottom=0x7f0906c8;

  public static final int pull_to_refresh_image=0x7f0906c9;

  public static final int pull_to_refresh_progress=0x7f0906ca;

  public static final int pull_to_refresh_text=0x7f0906cb;

  public static final int quote_content_fl=0x7f0906cc;

  public static final int quote_frame_layout=0x7f0906cd;

  public static final int quote_preview_bar=0x7f0906ce;

  public static final int rL_changePsw;

  /**
   * At 0x06d0 this comes before radio because 'L' (76) sorts before 'a' (97) at the second letter.
   * All three rL_ names therefore precede radio at 0x06d2.
   */
  public static final int rL_flag=0x7f0906d0;

  public static final int rL_version;

  public static final int radio=0x7f0906d2;

  public static final int ratio=0x7f0906d3;

  public static final int rcv_file_list=0x7f0906d4;

  public static final int rcv_file_list_scan=0x7f0906d5;

  public static final int rcv_file_picture_list=0x7f0906d6;

  public static final int rcv_pop_select_sdcard=0x7f0906d7;

  public static final int re_edit=0x7f0906d8;

  /**
   * Last field: entry 0x06d9, decimal value 2131296256 + 1753 = 2131298009. llDepartment (0x0518)
   * and this field are 0x01c1 = 449 entries apart, matching the 449 declarations that follow
   * llDepartment up to here.
   */
  public static final int reacts_view=0x7f0906d9;
}
