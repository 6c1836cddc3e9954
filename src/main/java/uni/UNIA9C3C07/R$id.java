/*
 * Names view ids as 410 public static final int fields; the class has no methods, and nothing in
 * it is computed at run time. Each field is a compile-time constant, so Java copies its value into
 * every class that reads it when that class is compiled. A changed value therefore reaches only
 * code that is compiled again, and the fields can serve as switch case labels. Names are listed in
 * character-code order, and the values rise by one from 0x7f090000 in that same order, so each
 * value is the base plus the field's position counted from zero.
 */
package uni.UNIA9C3C07;

// Constant resource ids for views.
public final class R$id{

	/**
	 * At offset zero this value is the shared base, 0x7f090000, which is 2131296256 in decimal.
	 * Every later field adds its position to this base, so a decimal id can be matched to a name
	 * here by subtracting 2131296256 and reading the remainder as the offset. All values stay
	 * below 0x80000000, so each one is a positive int.
	 */
	public static final int ALT=			0x7f090000;
	public static final int BOTTOM_END=			0x7f090001;
	public static final int BOTTOM_START=			0x7f090002;
	/**
	 * This field sorts after BOTTOM_START because names are compared by character code. In
	 * BaseQuickAdapter the second character is 'a' (0x61), which comes after the 'O' (0x4F) in
	 * BOTTOM. An uppercase letter always sorts before a lowercase one at the same position.
	 */
	public static final int BaseQuickAdapter_databinding_support=			0x7f090003;
	public static final int BaseQuickAdapter_dragging_support=			0x7f090004;
	public static final int BaseQuickAdapter_swiping_support=			0x7f090005;
	public static final int BaseQuickAdapter_viewholder_support=			0x7f090006;
	/**
	 * CENTER (0x7f090007) and center (0x7f090128) are separate fields because Java names are case
	 * sensitive. Using one in place of the other still compiles but refers to a different id. The
	 * same holds for the CENTER_CROP and CENTER_INSIDE pairs that follow.
	 */
	public static final int CENTER=			0x7f090007;
	/**
	 * This field pairs with center_crop at 0x7f090129. The two values differ by 0x121 (289), which
	 * is one more than the number of fields listed between them.
	 */
	public static final int CENTER_CROP=			0x7f090008;
	public static final int CENTER_INSIDE=			0x7f090009;
	public static final int CTRL=			0x7f09000a;
	public static final int FIT_CENTER=			0x7f09000b;
	public static final int FIT_END=			0x7f09000c;
	public static final int FIT_START=			0x7f09000d;
	public static final int FIT_XY=			0x7f09000e;
	public static final int FUNCTION=			0x7f09000f;
	public static final int MATRIX=			0x7f090010;
	public static final int META=			0x7f090011;
	public static final int NO_DEBUG=			0x7f090012;
	public static final int RULE_BOTTOM=			0x7f090013;
	public static final int RULE_CENTER=			0x7f090014;
	/**
	 * Relative_null follows RULE_CENTER because its 'e' (0x65) sorts after the 'U' (0x55) at the
	 * same position. It still precedes SHIFT because 'R' sorts before 'S'. The first character
	 * that differs decides the order, whatever the case of the remaining characters.
	 */
	public static final int Relative_null=			0x7f090015;
	public static final int SHIFT=			0x7f090016;
	public static final int SHOW_ALL=			0x7f090017;
	public static final int SHOW_PATH=			0x7f090018;
	public static final int SHOW_PROGRESS=			0x7f090019;
	public static final int SYM=			0x7f09001a;
	public static final int TOP_END=			0x7f09001b;
	public static final int TOP_START=			0x7f09001c;
	public static final int TYPE_DP=			0x7f09001d;
	public static final int TYPE_SP=			0x7f09001e;
	/**
	 * This is the first field whose name starts with a lowercase letter. Its offset, 0x1f (31),
	 * equals the number of fields listed before it, and every one of those names begins with an
	 * uppercase letter.
	 */
	public static final int abfl_detect_layout=			0x7f09001f;
	public static final int abfl_dialog_content_text=			0x7f090020;
	public static final int abfl_dialog_negative_btn=			0x7f090021;
	public static final int abfl_dialog_positive_btn=			0x7f090022;
	public static final int abfl_waiting_tip=			0x7f090023;
	public static final int abfl_widget_camera=			0x7f090024;
	public static final int abfl_widget_camera_surface=			0x7f090025;
	public static final int abfl_widget_da_actionGuidance_anim_image=			0x7f090026;
	public static final int abfl_widget_da_actionGuidance_image=			0x7f090027;
	public static final int abfl_widget_da_mainPrompt=			0x7f090028;
	public static final int abfl_widget_da_maskview=			0x7f090029;
	public static final int abfl_widget_da_maskview_blurview=			0x7f09002a;
	public static final int abfl_widget_dar_btn=			0x7f09002b;
	public static final int abfl_widget_dar_content=			0x7f09002c;
	public static final int abfl_widget_dar_icon=			0x7f09002d;
	public static final int abfl_widget_dar_other_btn=			0x7f09002e;
	public static final int abfl_widget_dar_title=			0x7f09002f;
	public static final int abfl_widget_detectaction=			0x7f090030;
	public static final int abfl_widget_detectactionresult=			0x7f090031;
	public static final int abfl_widget_guide=			0x7f090032;
	public static final int abfl_widget_guide_btn=			0x7f090033;
	public static final int abfl_widget_guide_copyright=			0x7f090034;
	public static final int abfl_widget_guide_icon=			0x7f090035;
	public static final int abfl_widget_guide_subtext_center=			0x7f090036;
	public static final int abfl_widget_guide_subtext_left=			0x7f090037;
	public static final int abfl_widget_guide_subtext_parent=			0x7f090038;
	public static final int abfl_widget_guide_subtext_right=			0x7f090039;
	public static final int abfl_widget_guide_text=			0x7f09003a;
	public static final int abfl_widget_tb_close=			0x7f09003b;
	public static final int abfl_widget_tb_close_parent=			0x7f09003c;
	public static final int abfl_widget_titlebar=			0x7f09003d;
	public static final int aboutNumbers=			0x7f09003e;
	public static final int accelerate=			0x7f09003f;
	public static final int accept_friend_send_btn=			0x7f090040;
	public static final int accessibility_action_clickable_span=			0x7f090041;
	/**
	 * The thirty-two accessibility_custom_action fields run from 0x7f090042 to 0x7f090061. They
	 * are ordered by their suffixes compared as strings, not as numbers.
	 */
	public static final int accessibility_custom_action_0=			0x7f090042;
	public static final int accessibility_custom_action_1=			0x7f090043;
	public static final int accessibility_custom_action_10=			0x7f090044;
	public static final int accessibility_custom_action_11=			0x7f090045;
	public static final int accessibility_custom_action_12=			0x7f090046;
	public static final int accessibility_custom_action_13=			0x7f090047;
	public static final int accessibility_custom_action_14=			0x7f090048;
	public static final int accessibility_custom_action_15=			0x7f090049;
	public static final int accessibility_custom_action_16=			0x7f09004a;
	public static final int accessibility_custom_action_17=			0x7f09004b;
	public static final int accessibility_custom_action_18=			0x7f09004c;
	public static final int accessibility_custom_action_19=			0x7f09004d;
	/**
	 * This is a worked case of that string order: _19 holds 0x7f09004d, _2 follows at 0x7f09004e,
	 * and _10 sits earlier at 0x7f090044. The id for suffix n therefore cannot be computed as
	 * 0x7f090042 plus n; each id must be read from its named field.
	 */
	public static final int accessibility_custom_action_2=			0x7f09004e;
	public static final int accessibility_custom_action_20=			0x7f09004f;
	public static final int accessibility_custom_action_21=			0x7f090050;
	public static final int accessibility_custom_action_22=			0x7f090051;
	public static final int accessibility_custom_action_23=			0x7f090052;
	public static final int accessibility_custom_action_24=			0x7f090053;
	public static final int accessibility_custom_action_25=			0x7f090054;
	public static final int accessibility_custom_action_26=			0x7f090055;
	public static final int accessibility_custom_action_27=			0x7f090056;
	public static final int accessibility_custom_action_28=			0x7f090057;
	public static final int accessibility_custom_action_29=			0x7f090058;
	public static final int accessibility_custom_action_3=			0x7f090059;
	public static final int accessibility_custom_action_30=			0x7f09005a;
	public static final int accessibility_custom_action_31=			0x7f09005b;
	public static final int accessibility_custom_action_4=			0x7f09005c;
	public static final int accessibility_custom_action_5=			0x7f09005d;
	public static final int accessibility_custom_action_6=			0x7f09005e;
	public static final int accessibility_custom_action_7=			0x7f09005f;
	public static final int accessibility_custom_action_8=			0x7f090060;
	public static final int accessibility_custom_action_9=			0x7f090061;
	/**
	 * action sorts before action0 because a name that is a prefix of another comes first. Its
	 * value, 0x7f090062, is the base plus 98, or 2131296354 in decimal.
	 */
	public static final int action=			0x7f090062;
	/**
	 * The digit '0' (0x30) sorts before 'D' (0x44) and 'U' (0x55). That places action0 ahead of
	 * actionDown, actionDownUp and actionUp.
	 */
	public static final int action0=			0x7f090063;
	public static final int actionDown=			0x7f090064;
	public static final int actionDownUp=			0x7f090065;
	public static final int actionUp=			0x7f090066;
	/**
	 * An underscore (0x5F) sorts after every uppercase letter and before every lowercase one. So
	 * action_bar and its siblings come after actionUp, but before actionbarLayoutId and actions.
	 */
	public static final int action_bar=			0x7f090067;
	public static final int action_bar_activity_content=			0x7f090068;
	public static final int action_bar_container=			0x7f090069;
	public static final int action_bar_root=			0x7f09006a;
	public static final int action_bar_spinner=			0x7f09006b;
	public static final int action_bar_subtitle=			0x7f09006c;
	public static final int action_bar_title=			0x7f09006d;
	public static final int action_container=			0x7f09006e;
	public static final int action_context_bar=			0x7f09006f;
	public static final int action_divider=			0x7f090070;
	public static final int action_image=			0x7f090071;
	public static final int action_menu_divider=			0x7f090072;
	public static final int action_menu_presenter=			0x7f090073;
	public static final int action_mode_bar=			0x7f090074;
	public static final int action_mode_bar_stub=			0x7f090075;
	public static final int action_mode_close_button=			0x7f090076;
	public static final int action_text=			0x7f090077;
	public static final int actionbarLayoutId=			0x7f090078;
	public static final int actions=			0x7f090079;
	public static final int activitu_kefu_back=			0x7f09007a;
	public static final int activity_agreement_rela_yhxy=			0x7f09007b;
	public static final int activity_agreement_rela_ysxy=			0x7f09007c;
	public static final int activity_agreement_rela_zcxy=			0x7f09007d;
	public static final int activity_chooser_view_content=			0x7f09007e;
	public static final int activity_code_tv_seconds=			0x7f09007f;
	public static final int activity_contactus_rela_feedback=			0x7f090080;
	public static final int activity_contactus_rela_kefu=			0x7f090081;
	public static final int activity_feedback_rela_rjgn=			0x7f090082;
	public static final int activity_feedback_rela_tsfk=			0x7f090083;
	public static final int activity_integral_linear_mx=			0x7f090084;
	public static final int activity_integral_tv_days=			0x7f090085;
	public static final int activity_login_et_phone=			0x7f090086;
	public static final int activity_login_iv_delete=			0x7f090087;
	public static final int activity_login_iv_radio=			0x7f090088;
	public static final int activity_login_iv_right=			0x7f090089;
	public static final int activity_login_tv=			0x7f09008a;
	public static final int activity_login_tv_radio=			0x7f09008b;
	public static final int activity_realname_rgsm=			0x7f09008c;
	public static final int activity_realname_select_iv_fail=			0x7f09008d;
	public static final int activity_realname_select_tv_realstatus=			0x7f09008e;
	public static final int activity_realname_xtsm=			0x7f09008f;
	public static final int activity_verifiication_et_getCode=			0x7f090090;
	public static final int activity_verifiication_tv_phone=			0x7f090091;
	public static final int actvity_integral_btn_sign=			0x7f090092;
	public static final int ad_full_id=			0x7f090093;
	public static final int ad_small_id=			0x7f090094;
	public static final int ad_time=			0x7f090095;
	public static final int add=			0x7f090096;
	public static final int add_community=			0x7f090097;
	public static final int add_community_experience=			0x7f090098;
	public static final int add_community_select_border=			0x7f090099;
	public static final int add_edu_linear=			0x7f09009a;
	public static final int add_edu_tv_title=			0x7f09009b;
	public static final int add_friend_send_btn=			0x7f09009c;
	public static final int add_friend_verify_area=			0x7f09009d;
	public static final int add_rl=			0x7f09009e;
	public static final int add_view_ll=			0x7f09009f;
	public static final int add_wording_edit=			0x7f0900a0;
	public static final int adjust_height=			0x7f0900a1;
	public static final int adjust_width=			0x7f0900a2;
	public static final int adminRecyclerView=			0x7f0900a3;
	public static final int agentweb_webview_id=			0x7f0900a4;
	public static final int album_cover=			0x7f0900a5;
	public static final int album_media_count=			0x7f0900a6;
	public static final int album_name=			0x7f0900a7;
	public static final int alertTitle=			0x7f0900a8;
	public static final int aligned=			0x7f0900a9;
	/**
	 * all comes before allStates and allsize_textview because it is their prefix. allStates then
	 * precedes allsize_textview because 'S' (0x53) sorts before 's' (0x73).
	 */
	public static final int all=			0x7f0900aa;
	public static final int allStates=			0x7f0900ab;
	public static final int allsize_textview=			0x7f0900ac;
	public static final int always=			0x7f0900ad;
	public static final int animateToEnd=			0x7f0900ae;
	public static final int animateToStart=			0x7f0900af;
	public static final int antiClockwise=			0x7f0900b0;
	public static final int anticipate=			0x7f0900b1;
	public static final int app_video_brightness=			0x7f0900b2;
	public static final int app_video_brightness_box=			0x7f0900b3;
	public static final int app_video_brightness_icon=			0x7f0900b4;
	public static final int apply_tips=			0x7f0900b5;
	public static final int appsize_textview=			0x7f0900b6;
	public static final int arrow_icon=			0x7f0900b7;
	public static final int asConfigured=			0x7f0900b8;
	public static final int async=			0x7f0900b9;
	public static final int audio_content_ll=			0x7f0900ba;
	public static final int audio_play_iv=			0x7f0900bb;
	public static final int audio_time_tv=			0x7f0900bc;
	public static final int audio_unread=			0x7f0900bd;
	public static final int auto=			0x7f0900be;
	public static final int autoComplete=			0x7f0900bf;
	public static final int autoCompleteToEnd=			0x7f0900c0;
	public static final int autoCompleteToStart=			0x7f0900c1;
	public static final int avatar_img=			0x7f0900c2;
	public static final int back=			0x7f0900c3;
	public static final int backApp=			0x7f0900c4;
	public static final int back_tiny=			0x7f0900c5;
	public static final int banner=			0x7f0900c6;
	public static final int bannerContainer=			0x7f0900c7;
	public static final int bannerDefaultImage=			0x7f0900c8;
	public static final int bannerTitle=			0x7f0900c9;
	public static final int bannerViewPager=			0x7f0900ca;
	public static final int banner_frame=			0x7f0900cb;
	public static final int banner_indicator=			0x7f0900cc;
	public static final int banner_list=			0x7f0900cd;
	public static final int banner_view=			0x7f0900ce;
	public static final int barrier=			0x7f0900cf;
	public static final int baseline=			0x7f0900d0;
	public static final int beginOnFirstDraw=			0x7f0900d1;
	public static final int beginning=			0x7f0900d2;
	public static final int bestChoice=			0x7f0900d3;
	public static final int bgaqrcode_camera_preview=			0x7f0900d4;
	public static final int bigImage_ll_points=			0x7f0900d5;
	public static final int bigImage_vp_content=			0x7f0900d6;
	/**
	 * blackList (0x7f0900d7) and black_list (0x7f0900d8) hold adjacent but distinct values.
	 * Writing one where the other is meant compiles without error and names the wrong id.
	 */
	public static final int blackList=			0x7f0900d7;
	public static final int black_list=			0x7f0900d8;
	public static final int black_list_titlebar=			0x7f0900d9;
	public static final int blocking=			0x7f0900da;
	public static final int both=			0x7f0900db;
	public static final int bottom=			0x7f0900dc;
	/**
	 * bottomLayout (0x7f0900dd) and bottom_layout (0x7f0900de) follow the same pattern as
	 * blackList and black_list. Only the exact spelling at the use site selects between the two
	 * ids.
	 */
	public static final int bottomLayout=			0x7f0900dd;
	public static final int bottom_layout=			0x7f0900de;
	public static final int bottom_line=			0x7f0900df;
	public static final int bottom_progressbar=			0x7f0900e0;
	public static final int bottom_toolbar=			0x7f0900e1;
	public static final int bounce=			0x7f0900e2;
	public static final int bounceBoth=			0x7f0900e3;
	public static final int bounceEnd=			0x7f0900e4;
	public static final int bounceStart=			0x7f0900e5;
	public static final int breadcrumbs_view=			0x7f0900e6;
	public static final int browser_fragment_layout=			0x7f0900e7;
	public static final int browser_select_count=			0x7f0900e8;
	public static final int browser_sort=			0x7f0900e9;
	public static final int bt_cancel=			0x7f0900ea;
	public static final int bt_guide_start=			0x7f0900eb;
	public static final int bt_ok=			0x7f0900ec;
	public static final int bt_update_cancel=			0x7f0900ed;
	public static final int bt_update_now=			0x7f0900ee;
	public static final int btnAddComplain=			0x7f0900ef;
	public static final int btnBack=			0x7f0900f0;
	public static final int btnCancel=			0x7f0900f1;
	public static final int btnConfirm=			0x7f0900f2;
	public static final int btnError=			0x7f0900f3;
	public static final int btnHallBaseInfo=			0x7f0900f4;
	public static final int btnHallStateInfo=			0x7f0900f5;
	public static final int btnHeaderLeft=			0x7f0900f6;
	public static final int btnHeaderRight=			0x7f0900f7;
	public static final int btnHeaderRight2=			0x7f0900f8;
	public static final int btnLocation=			0x7f0900f9;
	public static final int btnNext=			0x7f0900fa;
	public static final int btnRealName=			0x7f0900fb;
	public static final int btnSubmit=			0x7f0900fc;
	public static final int btnSwitch=			0x7f0900fd;
	public static final int btnTakePhoto=			0x7f0900fe;
	public static final int btnTxtLeft=			0x7f0900ff;
	/**
	 * Offset 0x100 (256) is where the offset first needs a third hex digit. The upper half,
	 * 0x7f09, is unchanged, and the value is 2131296512 in decimal, one more than btnTxtLeft.
	 */
	public static final int btnTxtRight=			0x7f090100;
	public static final int btn_bread=			0x7f090101;
	public static final int btn_chat=			0x7f090102;
	public static final int btn_clear_chat_history=			0x7f090103;
	public static final int btn_contact_us=			0x7f090104;
	public static final int btn_copy=			0x7f090105;
	public static final int btn_delete=			0x7f090106;
	public static final int btn_dialog_forword_cancel=			0x7f090107;
	public static final int btn_dialog_forword_ok=			0x7f090108;
	public static final int btn_dialog_hint_cancel=			0x7f090109;
	public static final int btn_dialog_hint_ok=			0x7f09010a;
	public static final int btn_login=			0x7f09010b;
	public static final int btn_msg_ok=			0x7f09010c;
	public static final int btn_video=			0x7f09010d;
	public static final int btn_voice=			0x7f09010e;
	public static final int buttonAddress=			0x7f09010f;
	public static final int buttonContactWe=			0x7f090110;
	public static final int buttonCustomerService=			0x7f090111;
	public static final int buttonCustomerService_one=			0x7f090112;
	public static final int buttonPanel=			0x7f090113;
	public static final int button_apply=			0x7f090114;
	public static final int button_back=			0x7f090115;
	public static final int button_preview=			0x7f090116;
	public static final int cache_measures=			0x7f090117;
	public static final int callMeasure=			0x7f090118;
	public static final int calling_layout=			0x7f090119;
	public static final int cameraText=			0x7f09011a;
	/**
	 * cancelText, cancel_text and cancleText are three fields with the values 0x7f09011b,
	 * 0x7f090120 and 0x7f090121. Each names its own id, so the spelling at each use site decides
	 * which id is used.
	 */
	public static final int cancelText=			0x7f09011b;
	public static final int cancel_action=			0x7f09011c;
	public static final int cancel_bg=			0x7f09011d;
	public static final int cancel_button=			0x7f09011e;
	public static final int cancel_imageview=			0x7f09011f;
	public static final int cancel_text=			0x7f090120;
	public static final int cancleText=			0x7f090121;
	public static final int capture=			0x7f090122;
	public static final int capture_layout=			0x7f090123;
	public static final int card_box=			0x7f090124;
	public static final int carryVelocity=			0x7f090125;
	public static final int cbGroupMember=			0x7f090126;
	public static final int cb_select_tree=			0x7f090127;
	/**
	 * This is the lowercase counterpart of CENTER. Its offset, 0x128 (296), gives 2131296552 in
	 * decimal.
	 */
	public static final int center=			0x7f090128;
	public static final int center_crop=			0x7f090129;
	public static final int center_horizontal=			0x7f09012a;
	public static final int center_image=			0x7f09012b;
	public static final int center_inside=			0x7f09012c;
	public static final int center_vertical=			0x7f09012d;
	public static final int chain=			0x7f09012e;
	public static final int chain2=			0x7f09012f;
	public static final int chains=			0x7f090130;
	public static final int chart_face_gv=			0x7f090131;
	public static final int chat_background=			0x7f090132;
	public static final int chat_group_apply_layout=			0x7f090133;
	public static final int chat_input_layout=			0x7f090134;
	public static final int chat_input_send_btn=			0x7f090135;
	public static final int chat_layout=			0x7f090136;
	public static final int chat_message_input=			0x7f090137;
	public static final int chat_message_layout=			0x7f090138;
	public static final int chat_notice_layout=			0x7f090139;
	public static final int chat_personal_taboo=			0x7f09013a;
	public static final int chat_pop_menu_content_view=			0x7f09013b;
	public static final int chat_tips_tv=			0x7f09013c;
	public static final int chat_title_bar=			0x7f09013d;
	public static final int chat_to_top=			0x7f09013e;
	public static final int chat_to_top_switch=			0x7f09013f;
	public static final int chat_voice_input=			0x7f090140;
	public static final int chat_voice_input_switch=			0x7f090141;
	public static final int check_view=			0x7f090142;
	public static final int checkbox=			0x7f090143;
	public static final int checkbox_item_file_list=			0x7f090144;
	public static final int checked=			0x7f090145;
	public static final int childRecyclerView=			0x7f090146;
	public static final int childrenRecyclerView=			0x7f090147;
	public static final int chip=			0x7f090148;
	/**
	 * chip1 follows chip because the shorter name is a prefix of the longer one. chip1, chip2 and
	 * chip3 take the values 0x7f090149 to 0x7f09014b, and chip_group comes after them because '_'
	 * sorts after every digit.
	 */
	public static final int chip1=			0x7f090149;
	public static final int chip2=			0x7f09014a;
	public static final int chip3=			0x7f09014b;
	public static final int chip_group=			0x7f09014c;
	public static final int chose_image_state=			0x7f09014d;
	public static final int chronometer=			0x7f09014e;
	public static final int circleIndicator=			0x7f09014f;
	public static final int circle_center=			0x7f090150;
	public static final int cl_root=			0x7f090151;
	public static final int cl_title=			0x7f090152;
	public static final int clear_text=			0x7f090153;
	public static final int clip_horizontal=			0x7f090154;
	public static final int clip_vertical=			0x7f090155;
	public static final int clock_record_refresh=			0x7f090156;
	public static final int clockwise=			0x7f090157;
	public static final int close_btn=			0x7f090158;
	public static final int close_button=			0x7f090159;
	public static final int closest=			0x7f09015a;
	public static final int collapseActionView=			0x7f09015b;
	public static final int common_horizontal_line=			0x7f09015c;
	public static final int community_avatar=			0x7f09015d;
	public static final int community_banner=			0x7f09015e;
	public static final int community_content_view_pager=			0x7f09015f;
	public static final int community_cover_lv=			0x7f090160;
	public static final int community_face_lv=			0x7f090161;
	public static final int community_group_face=			0x7f090162;
	public static final int community_group_id_label=			0x7f090163;
	public static final int community_group_id_tv=			0x7f090164;
	public static final int community_group_list=			0x7f090165;
	public static final int community_id_input=			0x7f090166;
	public static final int community_id_ll=			0x7f090167;
	public static final int community_id_lv=			0x7f090168;
	public static final int community_introduction=			0x7f090169;
	public static final int community_introduction_lv=			0x7f09016a;
	public static final int community_item_rl=			0x7f09016b;
	public static final int community_list_area=			0x7f09016c;
	public static final int community_name=			0x7f09016d;
	public static final int community_name_lv=			0x7f09016e;
	public static final int community_name_tv=			0x7f09016f;
	public static final int community_owner=			0x7f090170;
	public static final int community_settings_label=			0x7f090171;
	public static final int community_settings_title=			0x7f090172;
	public static final int community_topic_list=			0x7f090173;
	public static final int companyRecyclerView=			0x7f090174;
	public static final int company_location=			0x7f090175;
	public static final int complete_button=			0x7f090176;
	public static final int confirm_button=			0x7f090177;
	public static final int constraint=			0x7f090178;
	public static final int contact=			0x7f090179;
	public static final int contact_indexBar=			0x7f09017a;
	public static final int contact_layout=			0x7f09017b;
	/**
	 * contact_list_view (0x7f09017c) and contact_listview (0x7f09017d) differ only by an
	 * underscore and are separate ids. They appear in this order because '_' (0x5F) sorts before
	 * 'v' (0x76).
	 */
	public static final int contact_list_view=			0x7f09017c;
	public static final int contact_listview=			0x7f09017d;
	public static final int contact_loading_bar=			0x7f09017e;
	public static final int contact_member_list=			0x7f09017f;
	public static final int contact_title=			0x7f090180;
	public static final int contact_tvSideBarHint=			0x7f090181;
	public static final int container=			0x7f090182;
	/**
	 * content precedes contentOne, contentPanel, contentText and contentTwo because it is their
	 * prefix. Those four are ordered by their capitals O, P and T, with 'e' before 'w' breaking
	 * the tie between the two T names. content_container and the other underscore names come next.
	 */
	public static final int content=			0x7f090183;
	public static final int contentOne=			0x7f090184;
	public static final int contentPanel=			0x7f090185;
	public static final int contentText=			0x7f090186;
	public static final int contentTwo=			0x7f090187;
	public static final int content_container=			0x7f090188;
	public static final int content_image=			0x7f090189;
	public static final int content_image_iv=			0x7f09018a;
	public static final int content_image_iv_cover=			0x7f09018b;
	public static final int content_layout=			0x7f09018c;
	public static final int content_text=			0x7f09018d;
	public static final int content_textview=			0x7f09018e;
	public static final int contiguous=			0x7f09018f;
	public static final int continuousVelocity=			0x7f090190;
	public static final int conversation_at_msg=			0x7f090191;
	public static final int conversation_company=			0x7f090192;
	public static final int conversation_department=			0x7f090193;
	public static final int conversation_icon=			0x7f090194;
	public static final int conversation_icon_two=			0x7f090195;
	public static final int conversation_last_msg=			0x7f090196;
	public static final int conversation_layout=			0x7f090197;
	public static final int conversation_list=			0x7f090198;
	/**
	 * This is the last field: value 0x7f090199, offset 409, or 2131296665 in decimal. The 410
	 * values fill 0x7f090000 to 0x7f090199 with no gaps or repeats. Any field added here needs a
	 * value that no other field uses, because two equal values would make two names refer to one
	 * id.
	 */
	public static final int conversation_rc_search=			0x7f090199;
}
