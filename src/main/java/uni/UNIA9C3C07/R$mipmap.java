/*
 * Gives each mipmap resource name a fixed int ID through 497 public static final int constants,
 * with no methods, no instance state and nothing computed at run time. The values run without gaps
 * from 0x7f0e0000 to 0x7f0e01f0, one per name, and the names appear in ascending character order,
 * so an entry's position in the list equals its value minus 0x7f0e0000. Callers read a field by
 * name and get back a compile-time constant, so there is no shared mutable state and no order of
 * calls to respect.
 */
package uni.UNIA9C3C07;

/**
 * The class is final and has only constant fields, so it is a lookup table rather than something
 * to instantiate or extend. Each field is a static final int with a literal initializer, which
 * makes it a constant variable in Java terms. Code compiled against it carries the literal number
 * itself, not a reference to the field, so a changed value here reaches that code only when that
 * code is compiled again. The same property lets these fields serve as switch case labels.
 */
public final class R$mipmap {
    /**
     * This is the lowest value in the table, 0x7f0e0000, which is 2131623936 in decimal. Each
     * later entry is exactly one more than the entry above it, so any entry's offset from here is
     * its value minus 0x7f0e0000. For example, 0x7f0e0010 is 16 entries further down. None of the
     * values is zero, so a caller that uses 0 to mean no image can never collide with a real
     * entry.
     */
    public static final int activity_agreement_img=0x7f0e0000;
    public static final int activity_agreement_yhxy=0x7f0e0001;
    public static final int activity_agreement_ysxy=0x7f0e0002;
    public static final int activity_agreement_zcxy=0x7f0e0003;
    public static final int activity_intefral_instructions=0x7f0e0004;
    public static final int activity_integral_bdfr=0x7f0e0005;
    public static final int activity_integral_day7=0x7f0e0006;
    public static final int activity_integral_day_other=0x7f0e0007;
    public static final int activity_integral_img=0x7f0e0008;
    public static final int activity_integral_jfmx=0x7f0e0009;
    public static final int activity_integral_kxdtl=0x7f0e000a;
    public static final int activity_integral_smrz=0x7f0e000b;
    public static final int activity_integral_today=0x7f0e000c;
    public static final int activity_kefu_bg=0x7f0e000d;
    public static final int activity_kefu_code=0x7f0e000e;
    public static final int activity_kefu_img=0x7f0e000f;
    public static final int activity_kefu_person=0x7f0e0010;
    /**
     * The normal and select pair here sit next to each other as 0x7f0e0011 and 0x7f0e0012 because
     * their names differ only in the last word. They are still two separate IDs. Code that
     * switches between the two states has to name each field, and a lookup with one ID never
     * returns the other.
     */
    public static final int activity_login_radio_normal=0x7f0e0011;
    public static final int activity_login_radio_select=0x7f0e0012;
    public static final int activity_login_rela_delete=0x7f0e0013;
    public static final int activity_login_rela_img=0x7f0e0014;
    public static final int activity_realname_rgsm=0x7f0e0015;
    public static final int activity_realname_xtsm=0x7f0e0016;
    public static final int activity_realname_xxap_content=0x7f0e0017;
    public static final int activity_realname_xxaq=0x7f0e0018;
    public static final int activity_relaname_bg=0x7f0e0019;
    public static final int actovoty_integral_center=0x7f0e001a;
    public static final int add_education=0x7f0e001b;
    public static final int add_education_stroke=0x7f0e001c;
    public static final int address_add=0x7f0e001d;
    public static final int adressbook_group_chat_icon=0x7f0e001e;
    public static final int adressbook_new_friend_icon=0x7f0e001f;
    /**
     * Placement in this table depends on the name alone. This entry lands at 0x7f0e0020 between
     * address-book and app entries, and other short names such as avi, doc, exe, gif and zip are
     * spread across the whole table. Finding every related entry therefore means searching by
     * name, not reading a contiguous block.
     */
    public static final int apk=0x7f0e0020;
    public static final int app_img_back=0x7f0e0021;
    public static final int attachment=0x7f0e0022;
    public static final int avi=0x7f0e0023;
    public static final int back_wihte=0x7f0e0024;
    public static final int bg_image_state=0x7f0e0025;
    public static final int bg_img_applets_close=0x7f0e0026;
    public static final int bg_lecturer_close_camera=0x7f0e0027;
    public static final int bg_live_cover_def=0x7f0e0028;
    public static final int bg_organization_company_info=0x7f0e0029;
    public static final int bg_organization_employee_info=0x7f0e002a;
    public static final int bg_personal_identification_tips=0x7f0e002b;
    public static final int bg_verify_in=0x7f0e002c;
    public static final int bg_verify_no_pass=0x7f0e002d;
    public static final int bg_verify_pass=0x7f0e002e;
    public static final int bg_week=0x7f0e002f;
    public static final int bg_weekly_magazine=0x7f0e0030;
    public static final int blue_arr_icon=0x7f0e0031;
    public static final int btn_cancel=0x7f0e0032;
    public static final int btn_cancel_bg=0x7f0e0033;
    public static final int btn_ok_bg=0x7f0e0034;
    public static final int clock_bg=0x7f0e0035;
    public static final int company_down=0x7f0e0036;
    public static final int company_down_blue=0x7f0e0037;
    public static final int company_up=0x7f0e0038;
    public static final int company_up_blue=0x7f0e0039;
    public static final int contact_bg=0x7f0e003a;
    public static final int contact_lxwm=0x7f0e003b;
    public static final int contact_yjfk=0x7f0e003c;
    public static final int continue_editing=0x7f0e003d;
    public static final int copy_bg_full=0x7f0e003e;
    public static final int delete=0x7f0e003f;
    public static final int deparment_select=0x7f0e0040;
    public static final int department_child_icon=0x7f0e0041;
    public static final int department_next=0x7f0e0042;
    public static final int department_nodata=0x7f0e0043;
    public static final int department_normal=0x7f0e0044;
    public static final int detial_icon=0x7f0e0045;
    public static final int diaital_seach_delete=0x7f0e0046;
    /**
     * The dialog_verify_result_bg_ entries fill 0x7f0e0048 through 0x7f0e004d in the alphabetical
     * order change, in, no_pass, normal, out, pass. That order does not follow any sequence of
     * states. Code that reached one of them by adding a state index to the first would get the
     * wrong field, and would shift further if a name sorting between them were added.
     */
    public static final int dialog_realname_status3=0x7f0e0047;
    public static final int dialog_verify_result_bg_change=0x7f0e0048;
    public static final int dialog_verify_result_bg_in=0x7f0e0049;
    public static final int dialog_verify_result_bg_no_pass=0x7f0e004a;
    public static final int dialog_verify_result_bg_normal=0x7f0e004b;
    public static final int dialog_verify_result_bg_out=0x7f0e004c;
    public static final int dialog_verify_result_bg_pass=0x7f0e004d;
    public static final int digitalhall_bg=0x7f0e004e;
    public static final int digitalhall_bg2=0x7f0e004f;
    public static final int digitalhall_seach_noresult=0x7f0e0050;
    public static final int digitalhall_success=0x7f0e0051;
    public static final int doc=0x7f0e0052;
    public static final int documents=0x7f0e0053;
    public static final int documents_detail_bg_icon=0x7f0e0054;
    public static final int documents_detail_titlebg_icon=0x7f0e0055;
    public static final int documents_icon=0x7f0e0056;
    public static final int documents_icon_large=0x7f0e0057;
    public static final int edit_notice=0x7f0e0058;
    public static final int empty=0x7f0e0059;
    public static final int exe=0x7f0e005a;
    public static final int exl_icon=0x7f0e005b;
    public static final int eye=0x7f0e005c;
    public static final int flv=0x7f0e005d;
    public static final int folder=0x7f0e005e;
    public static final int fragment_homepage_icon=0x7f0e005f;
    public static final int fragment_mine_fail=0x7f0e0060;
    public static final int fragment_mine_icon=0x7f0e0061;
    public static final int fragment_mine_information=0x7f0e0062;
    public static final int fragment_mine_jf_bg=0x7f0e0063;
    public static final int fragment_mine_smrz=0x7f0e0064;
    public static final int fragment_mine_status_no=0x7f0e0065;
    public static final int fragment_mine_xysm=0x7f0e0066;
    public static final int fragment_status_mine_icon=0x7f0e0067;
    public static final int fragment_status_mine_lxwm=0x7f0e0068;
    public static final int fragment_status_mine_right=0x7f0e0069;
    public static final int fragment_status_mine_status_yes=0x7f0e006a;
    public static final int fragment_status_mine_usericon_normal=0x7f0e006b;
    /**
     * These seven recycler item names form a gapless run from 0x7f0e006c to 0x7f0e0072. The bare
     * name comes first because it is a prefix of the numbered ones, then item1 through item6
     * follow. For example, frargment_homepage_recycler_item3 is the base value plus 3, which is
     * 0x7f0e006f. That arithmetic holds only as long as no other name sorts inside this run.
     */
    public static final int frargment_homepage_recycler_item=0x7f0e006c;
    public static final int frargment_homepage_recycler_item1=0x7f0e006d;
    public static final int frargment_homepage_recycler_item2=0x7f0e006e;
    public static final int frargment_homepage_recycler_item3=0x7f0e006f;
    public static final int frargment_homepage_recycler_item4=0x7f0e0070;
    public static final int frargment_homepage_recycler_item5=0x7f0e0071;
    public static final int frargment_homepage_recycler_item6=0x7f0e0072;
    public static final int gif=0x7f0e0073;
    public static final int greed_arr_icon=0x7f0e0074;
    public static final int home_home_bg=0x7f0e0075;
    public static final int home_home_bg_1=0x7f0e0076;
    public static final int home_home_normal=0x7f0e0077;
    public static final int home_home_select=0x7f0e0078;
    public static final int home_iv_bg=0x7f0e0079;
    public static final int home_live_close_icon=0x7f0e007a;
    public static final int home_live_ing_icon=0x7f0e007b;
    public static final int home_live_start_icon=0x7f0e007c;
    public static final int home_mine_code=0x7f0e007d;
    public static final int home_mine_normal=0x7f0e007e;
    public static final int home_mine_qrcode_icon=0x7f0e007f;
    public static final int home_mine_select=0x7f0e0080;
    public static final int home_mine_setting=0x7f0e0081;
    public static final int home_mine_state=0x7f0e0082;
    public static final int home_news_normal=0x7f0e0083;
    public static final int home_news_select=0x7f0e0084;
    public static final int home_oa=0x7f0e0085;
    public static final int home_oa_normal=0x7f0e0086;
    public static final int home_organizational_icon=0x7f0e0087;
    public static final int home_service_provider_icon=0x7f0e0088;
    public static final int home_theadressbook=0x7f0e0089;
    public static final int home_theadressbook_normal=0x7f0e008a;
    public static final int home_video_icon=0x7f0e008b;
    /**
     * Names starting ic_ all come before names starting icon_ because the underscore sorts ahead
     * of the letter o. As a result, ic_location is 0x7f0e00a7 while icon_location is 0x7f0e00fb.
     * These are two distinct fields, and swapping one for the other in a reference changes which
     * resource ID is passed along.
     */
    public static final int ic_asterisk=0x7f0e008c;
    public static final int ic_call_phone_icon=0x7f0e008d;
    public static final int ic_clear_select_date_icon=0x7f0e008e;
    public static final int ic_clock_record_empty=0x7f0e008f;
    public static final int ic_close_flash_lamp=0x7f0e0090;
    public static final int ic_common_loading=0x7f0e0091;
    public static final int ic_company_down_icon=0x7f0e0092;
    public static final int ic_company_up_icon=0x7f0e0093;
    public static final int ic_complaint_friend_icon=0x7f0e0094;
    public static final int ic_contact_us_icon=0x7f0e0095;
    public static final int ic_copy_file_down_load_link=0x7f0e0096;
    public static final int ic_del_friend_icon=0x7f0e0097;
    public static final int ic_department_icon=0x7f0e0098;
    public static final int ic_different_departments=0x7f0e0099;
    public static final int ic_file_doc=0x7f0e009a;
    public static final int ic_file_down_load=0x7f0e009b;
    public static final int ic_file_pdf=0x7f0e009c;
    public static final int ic_file_ppt=0x7f0e009d;
    public static final int ic_file_txt=0x7f0e009e;
    public static final int ic_file_xls=0x7f0e009f;
    public static final int ic_join_group_chat=0x7f0e00a0;
    public static final int ic_keyboard_look=0x7f0e00a1;
    public static final int ic_keyboard_text=0x7f0e00a2;
    /**
     * The four ic_launcher names occupy 0x7f0e00a3 to 0x7f0e00a6. The shortest name is first
     * because a name that is a prefix of another sorts ahead of it. Each suffix such as _round or
     * _background is a separate ID and is not derived from the base value at run time.
     */
    public static final int ic_launcher=0x7f0e00a3;
    public static final int ic_launcher_background=0x7f0e00a4;
    public static final int ic_launcher_foreground=0x7f0e00a5;
    public static final int ic_launcher_round=0x7f0e00a6;
    public static final int ic_location=0x7f0e00a7;
    public static final int ic_meeting_close_chat=0x7f0e00a8;
    public static final int ic_meeting_close_micro_phone=0x7f0e00a9;
    public static final int ic_meeting_closes_camera=0x7f0e00aa;
    public static final int ic_meeting_down_load=0x7f0e00ab;
    public static final int ic_meeting_open_camera=0x7f0e00ac;
    public static final int ic_meeting_open_chat=0x7f0e00ad;
    public static final int ic_meeting_open_micro_phone=0x7f0e00ae;
    public static final int ic_meeting_play_enterclose=0x7f0e00af;
    public static final int ic_meeting_rotate=0x7f0e00b0;
    public static final int ic_my_group_chat=0x7f0e00b1;
    public static final int ic_new_friend_icon=0x7f0e00b2;
    public static final int ic_no_clocking=0x7f0e00b3;
    public static final int ic_open_flash_lamp=0x7f0e00b4;
    public static final int ic_organizational_structure=0x7f0e00b5;
    public static final int ic_personal_right_icon=0x7f0e00b6;
    public static final int ic_photograph=0x7f0e00b7;
    public static final int ic_record=0x7f0e00b8;
    public static final int ic_seek_failed=0x7f0e00b9;
    public static final int ic_select_date_bottom_icon=0x7f0e00ba;
    public static final int ic_select_date_left=0x7f0e00bb;
    public static final int ic_select_date_right=0x7f0e00bc;
    public static final int ic_state=0x7f0e00bd;
    public static final int ic_success=0x7f0e00be;
    public static final int ic_switch_camera=0x7f0e00bf;
    public static final int ic_take_picture=0x7f0e00c0;
    public static final int ic_take_picture_confirm=0x7f0e00c1;
    public static final int ic_video_list_default=0x7f0e00c2;
    public static final int ic_video_list_no_data=0x7f0e00c3;
    public static final int ic_video_list_play_icon=0x7f0e00c4;
    public static final int ic_video_list_tab_bar=0x7f0e00c5;
    public static final int ic_warning=0x7f0e00c6;
    public static final int ic_white_location_icon=0x7f0e00c7;
    public static final int ic_white_user_head_icon=0x7f0e00c8;
    public static final int icon_acceptance=0x7f0e00c9;
    public static final int icon_account_setting=0x7f0e00ca;
    public static final int icon_add_department=0x7f0e00cb;
    public static final int icon_add_file=0x7f0e00cc;
    public static final int icon_addressbook_more=0x7f0e00cd;
    public static final int icon_admin=0x7f0e00ce;
    public static final int icon_assign_people=0x7f0e00cf;
    public static final int icon_back_fff=0x7f0e00d0;
    public static final int icon_back_normal=0x7f0e00d1;
    public static final int icon_bullet_chat_close=0x7f0e00d2;
    public static final int icon_bullet_chat_open=0x7f0e00d3;
    public static final int icon_clear_message=0x7f0e00d4;
    public static final int icon_clearance=0x7f0e00d5;
    public static final int icon_close_circle=0x7f0e00d6;
    public static final int icon_colse_digital=0x7f0e00d7;
    public static final int icon_common_company=0x7f0e00d8;
    public static final int icon_company_address=0x7f0e00d9;
    public static final int icon_company_introduce=0x7f0e00da;
    public static final int icon_company_phone=0x7f0e00db;
    public static final int icon_company_search=0x7f0e00dc;
    /**
     * icon_company_up is 0x7f0e00dd, which is a different value from company_up at 0x7f0e0038 and
     * ic_company_up_icon at 0x7f0e0093. Three similarly named fields exist, so a reference must
     * use the exact name to get the intended ID.
     */
    public static final int icon_company_up=0x7f0e00dd;
    public static final int icon_complaint_feedback_tips=0x7f0e00de;
    public static final int icon_defaulte_avatar=0x7f0e00df;
    public static final int icon_delete_addfile=0x7f0e00e0;
    public static final int icon_delete_blue=0x7f0e00e1;
    public static final int icon_department=0x7f0e00e2;
    public static final int icon_digital_hall_deliver=0x7f0e00e3;
    public static final int icon_digital_right=0x7f0e00e4;
    /**
     * The digits in icon_digitalhall_1, _2 and _3 sort before the letter b, so these three take
     * 0x7f0e00e5 to 0x7f0e00e7 ahead of icon_digitalhall_bg3 and _bg4. Despite the shared digit,
     * icon_digitalhall_3 and icon_digitalhall_bg3 are unrelated values that are one apart only
     * because of this ordering.
     */
    public static final int icon_digitalhall_1=0x7f0e00e5;
    public static final int icon_digitalhall_2=0x7f0e00e6;
    public static final int icon_digitalhall_3=0x7f0e00e7;
    public static final int icon_digitalhall_bg3=0x7f0e00e8;
    public static final int icon_digitalhall_bg4=0x7f0e00e9;
    public static final int icon_digitalhall_seach=0x7f0e00ea;
    public static final int icon_employee_search=0x7f0e00eb;
    public static final int icon_excel=0x7f0e00ec;
    public static final int icon_forbidden_speech=0x7f0e00ed;
    public static final int icon_forget_psw=0x7f0e00ee;
    public static final int icon_full_screen=0x7f0e00ef;
    public static final int icon_group_add=0x7f0e00f0;
    public static final int icon_group_create=0x7f0e00f1;
    public static final int icon_group_normal=0x7f0e00f2;
    public static final int icon_hall_confirm_blue=0x7f0e00f3;
    public static final int icon_hall_confirm_gray=0x7f0e00f4;
    public static final int icon_hall_input_blue=0x7f0e00f5;
    public static final int icon_hall_input_gray=0x7f0e00f6;
    public static final int icon_hall_state_finish=0x7f0e00f7;
    public static final int icon_head_office=0x7f0e00f8;
    public static final int icon_lecturer=0x7f0e00f9;
    public static final int icon_legal_person=0x7f0e00fa;
    public static final int icon_location=0x7f0e00fb;
    public static final int icon_loginout=0x7f0e00fc;
    public static final int icon_map_location=0x7f0e00fd;
    public static final int icon_meeting_close=0x7f0e00fe;
    public static final int icon_meeting_ing=0x7f0e00ff;
    public static final int icon_meeting_intro=0x7f0e0100;
    public static final int icon_meeting_nostart=0x7f0e0101;
    public static final int icon_meeting_over=0x7f0e0102;
    public static final int icon_meeting_teacher=0x7f0e0103;
    public static final int icon_mic_close=0x7f0e0104;
    /**
     * The digit 0 sorts before the letter c, which puts icon_more_0279ff at 0x7f0e0105 just ahead
     * of icon_more_ccc at 0x7f0e0106. The suffix is part of the name only and plays no part in the
     * value.
     */
    public static final int icon_more_0279ff=0x7f0e0105;
    public static final int icon_more_ccc=0x7f0e0106;
    public static final int icon_network=0x7f0e0107;
    public static final int icon_no_pass_dialog=0x7f0e0108;
    public static final int icon_organization_add=0x7f0e0109;
    public static final int icon_organization_close=0x7f0e010a;
    public static final int icon_organization_large=0x7f0e010b;
    public static final int icon_organization_open=0x7f0e010c;
    public static final int icon_organization_review=0x7f0e010d;
    public static final int icon_organization_role_admin=0x7f0e010e;
    public static final int icon_organization_role_normal=0x7f0e010f;
    public static final int icon_organization_search=0x7f0e0110;
    public static final int icon_organization_search_blue=0x7f0e0111;
    public static final int icon_organization_small=0x7f0e0112;
    public static final int icon_pdf=0x7f0e0113;
    public static final int icon_people_normal=0x7f0e0114;
    public static final int icon_personal=0x7f0e0115;
    public static final int icon_personal_identification_delete=0x7f0e0116;
    public static final int icon_personal_identification_tips=0x7f0e0117;
    public static final int icon_playback_file_download=0x7f0e0118;
    public static final int icon_product_list=0x7f0e0119;
    public static final int icon_project_code=0x7f0e011a;
    public static final int icon_project_time=0x7f0e011b;
    public static final int icon_qr_code_scan=0x7f0e011c;
    public static final int icon_quit_full_screen=0x7f0e011d;
    public static final int icon_round_dot=0x7f0e011e;
    public static final int icon_share=0x7f0e011f;
    public static final int icon_small_routine=0x7f0e0120;
    public static final int icon_spokesman_close=0x7f0e0121;
    public static final int icon_spokesman_open=0x7f0e0122;
    public static final int icon_systembuilding_equopment_list=0x7f0e0123;
    public static final int icon_train=0x7f0e0124;
    public static final int icon_train_large=0x7f0e0125;
    public static final int icon_tv_week_save=0x7f0e0126;
    public static final int icon_tv_week_share=0x7f0e0127;
    public static final int icon_verify_in=0x7f0e0128;
    public static final int icon_verify_no_pass=0x7f0e0129;
    /**
     * The _b, _g and _r variants take three consecutive values, 0x7f0e012a to 0x7f0e012c, in
     * letter order. As with every entry, each one stands alone, and picking a variant means naming
     * its field.
     */
    public static final int icon_verify_pass_b=0x7f0e012a;
    public static final int icon_verify_pass_g=0x7f0e012b;
    public static final int icon_verify_pass_r=0x7f0e012c;
    public static final int icon_video_large=0x7f0e012d;
    public static final int icon_warning=0x7f0e012e;
    public static final int icon_week_new=0x7f0e012f;
    public static final int icon_weekly_magazine=0x7f0e0130;
    public static final int icon_weekly_magazine_large=0x7f0e0131;
    public static final int icon_weekly_magazine_refersh=0x7f0e0132;
    public static final int icon_weekly_magazine_small=0x7f0e0133;
    public static final int icon_word=0x7f0e0134;
    /**
     * image_default sorts before every img_ name because a sorts before g. That places it at
     * 0x7f0e0135, immediately before img_applets_close at 0x7f0e0136, even though the two prefixes
     * look alike.
     */
    public static final int image_default=0x7f0e0135;
    public static final int img_applets_close=0x7f0e0136;
    public static final int img_applets_close_gray=0x7f0e0137;
    public static final int img_applets_more=0x7f0e0138;
    public static final int img_applets_more_gray=0x7f0e0139;
    public static final int img_arrow=0x7f0e013a;
    public static final int img_arrow_gray=0x7f0e013b;
    public static final int img_camera=0x7f0e013c;
    public static final int img_can_chose=0x7f0e013d;
    public static final int img_chose=0x7f0e013e;
    public static final int img_company_front=0x7f0e013f;
    public static final int img_complaint_feedback_add=0x7f0e0140;
    public static final int img_complaint_feedback_delete=0x7f0e0141;
    /**
     * img_dialog_cancel at 0x7f0e0142 and img_dialog_cancle at 0x7f0e0143 are two separate fields
     * with different values. A reference to one name never resolves to the other entry.
     */
    public static final int img_dialog_cancel=0x7f0e0142;
    public static final int img_dialog_cancle=0x7f0e0143;
    public static final int img_dialog_feedback=0x7f0e0144;
    public static final int img_dialog_updata=0x7f0e0145;
    public static final int img_digital_hall_deliver=0x7f0e0146;
    public static final int img_equipment_accept=0x7f0e0147;
    public static final int img_equipment_accept_finish=0x7f0e0148;
    public static final int img_equipment_enter=0x7f0e0149;
    public static final int img_equipment_enter_finish=0x7f0e014a;
    public static final int img_equipment_finish=0x7f0e014b;
    public static final int img_equipment_finishing=0x7f0e014c;
    public static final int img_equipment_install=0x7f0e014d;
    public static final int img_equipment_install_finish=0x7f0e014e;
    public static final int img_equipment_process_close=0x7f0e014f;
    public static final int img_equipment_process_close_blue=0x7f0e0150;
    public static final int img_equipment_unaccept=0x7f0e0151;
    public static final int img_equipment_unfinish=0x7f0e0152;
    public static final int img_equipment_uninstall=0x7f0e0153;
    public static final int img_function_feedback_nodata=0x7f0e0154;
    public static final int img_go_company_detail=0x7f0e0155;
    /**
     * The three bottom entries, 0x7f0e0156 to 0x7f0e0158, come before the three top entries,
     * 0x7f0e0159 to 0x7f0e015b. Each bottomN and its topN are therefore 3 apart. For example,
     * img_guide_bottom1 plus 3 equals img_guide_top1. This spacing depends only on the names and
     * breaks if an entry sorting between them is added.
     */
    public static final int img_guide_bottom1=0x7f0e0156;
    public static final int img_guide_bottom2=0x7f0e0157;
    public static final int img_guide_bottom3=0x7f0e0158;
    public static final int img_guide_top1=0x7f0e0159;
    public static final int img_guide_top2=0x7f0e015a;
    public static final int img_guide_top3=0x7f0e015b;
    public static final int img_home_message_nodata=0x7f0e015c;
    public static final int img_homepage_identification=0x7f0e015d;
    public static final int img_identification_type_selected=0x7f0e015e;
    public static final int img_message_type=0x7f0e015f;
    public static final int img_my_state=0x7f0e0160;
    public static final int img_organization_introduce=0x7f0e0161;
    public static final int img_personal_identification_back=0x7f0e0162;
    public static final int img_personal_identification_fail=0x7f0e0163;
    public static final int img_personal_identification_front=0x7f0e0164;
    public static final int img_personal_identification_type=0x7f0e0165;
    public static final int img_personal_photo_border=0x7f0e0166;
    public static final int img_personal_photo_default=0x7f0e0167;
    public static final int img_required=0x7f0e0168;
    public static final int img_sar_identification_back=0x7f0e0169;
    public static final int img_sar_identification_front=0x7f0e016a;
    public static final int img_socail_add=0x7f0e016b;
    public static final int img_socail_delete=0x7f0e016c;
    public static final int img_splash_background=0x7f0e016d;
    public static final int img_splash_front=0x7f0e016e;
    public static final int img_state_bg=0x7f0e016f;
    public static final int img_taiwan_identification_front=0x7f0e0170;
    public static final int img_version=0x7f0e0171;
    public static final int img_version_logo=0x7f0e0172;
    public static final int img_wait_state_default=0x7f0e0173;
    public static final int img_weekly_magazine_nodata=0x7f0e0174;
    public static final int img_weekly_magazine_share=0x7f0e0175;
    public static final int img_weekly_magazine_text=0x7f0e0176;
    public static final int index_bg=0x7f0e0177;
    public static final int information_delete=0x7f0e0178;
    public static final int information_fail=0x7f0e0179;
    public static final int information_ing=0x7f0e017a;
    public static final int information_normal=0x7f0e017b;
    public static final int information_success=0x7f0e017c;
    public static final int information_title_normal=0x7f0e017d;
    public static final int information_title_text=0x7f0e017e;
    public static final int information_user_title=0x7f0e017f;
    public static final int integral_info_bg=0x7f0e0180;
    public static final int integral_nodata=0x7f0e0181;
    public static final int item_doc_title1=0x7f0e0182;
    public static final int item_doc_title2=0x7f0e0183;
    public static final int item_doc_title3=0x7f0e0184;
    public static final int jfsm_close=0x7f0e0185;
    public static final int jfsm_img=0x7f0e0186;
    public static final int jfzx=0x7f0e0187;
    public static final int jpg=0x7f0e0188;
    public static final int jpg_icon=0x7f0e0189;
    public static final int live_icon=0x7f0e018a;
    public static final int live_large_icon=0x7f0e018b;
    public static final int login_bg_bottom=0x7f0e018c;
    public static final int login_bg_top=0x7f0e018d;
    public static final int login_delete=0x7f0e018e;
    public static final int login_normal=0x7f0e018f;
    public static final int login_psw_normal=0x7f0e0190;
    public static final int login_psw_select=0x7f0e0191;
    public static final int login_select=0x7f0e0192;
    public static final int look_icon=0x7f0e0193;
    public static final int mettinglist_p=0x7f0e0194;
    public static final int mine_fragment_bg=0x7f0e0195;
    public static final int mine_img=0x7f0e0196;
    public static final int mine_photo=0x7f0e0197;
    public static final int more=0x7f0e0198;
    public static final int more_broadcast_channel=0x7f0e0199;
    public static final int more_close_camera=0x7f0e019a;
    public static final int more_close_chat=0x7f0e019b;
    public static final int more_close_microphone=0x7f0e019c;
    public static final int more_file_download=0x7f0e019d;
    public static final int more_rotating_screen=0x7f0e019e;
    public static final int more_start_camera=0x7f0e019f;
    public static final int more_start_chat=0x7f0e01a0;
    public static final int more_start_microphone=0x7f0e01a1;
    public static final int movie=0x7f0e01a2;
    public static final int mp3=0x7f0e01a3;
    public static final int notdata_friend=0x7f0e01a4;
    public static final int notdata_group_chat=0x7f0e01a5;
    public static final int password=0x7f0e01a6;
    public static final int pdf=0x7f0e01a7;
    public static final int pdf_icon=0x7f0e01a8;
    public static final int personal_image=0x7f0e01a9;
    public static final int png=0x7f0e01aa;
    public static final int png_holder=0x7f0e01ab;
    public static final int ppt=0x7f0e01ac;
    public static final int ppt_icon=0x7f0e01ad;
    public static final int punch_blue=0x7f0e01ae;
    public static final int punch_gary=0x7f0e01af;
    /**
     * qrcode_default_grid_scan_line sorts before qrcode_default_scan_line because g comes before
     * s. The two scan-line fields are adjacent at 0x7f0e01b0 and 0x7f0e01b1 but hold distinct IDs.
     */
    public static final int qrcode_default_grid_scan_line=0x7f0e01b0;
    public static final int qrcode_default_scan_line=0x7f0e01b1;
    public static final int quit_asking=0x7f0e01b2;
    public static final int realname_nodata=0x7f0e01b3;
    public static final int replace_img=0x7f0e01b4;
    public static final int residence_add=0x7f0e01b5;
    public static final int residence_add_btn=0x7f0e01b6;
    public static final int residence_add_floor=0x7f0e01b7;
    public static final int residence_bottom_flag=0x7f0e01b8;
    public static final int residence_delete=0x7f0e01b9;
    public static final int residence_fooor_icon=0x7f0e01ba;
    public static final int residence_icon=0x7f0e01bb;
    public static final int residence_icon_large=0x7f0e01bc;
    public static final int residence_inro_bg=0x7f0e01bd;
    public static final int residence_more=0x7f0e01be;
    public static final int residence_plot_head_icon=0x7f0e01bf;
    /**
     * The residencr_ names follow every residence_ name because e sorts before r at the ninth
     * character. This places them at 0x7f0e01c0 and 0x7f0e01c1, after the residence block that
     * ends at 0x7f0e01bf.
     */
    public static final int residencr_title_down=0x7f0e01c0;
    public static final int residencr_title_up=0x7f0e01c1;
    public static final int right=0x7f0e01c2;
    public static final int right_arrow=0x7f0e01c3;
    public static final int scan_icon_scanline=0x7f0e01c4;
    public static final int shape_cccccc_dashed=0x7f0e01c5;
    public static final int small_progom_development=0x7f0e01c6;
    public static final int staff_icon_normal=0x7f0e01c7;
    public static final int success_login=0x7f0e01c8;
    public static final int success_toast_icon=0x7f0e01c9;
    public static final int task_list_empty=0x7f0e01ca;
    public static final int test=0x7f0e01cb;
    public static final int theadressbook_organizational_structure=0x7f0e01cc;
    public static final int toast_actionsheet_single_normal=0x7f0e01cd;
    public static final int toast_actionsheet_single_pressed=0x7f0e01ce;
    /**
     * user_first and user_last come before userinfomation_fail_bg because the underscore sorts
     * ahead of the letter i. userinfomation_ in turn sorts before userinformation_ because m comes
     * before r. That gives four adjacent values, 0x7f0e01cf to 0x7f0e01d2.
     */
    public static final int user_first=0x7f0e01cf;
    public static final int user_last=0x7f0e01d0;
    public static final int userinfomation_fail_bg=0x7f0e01d1;
    public static final int userinformation_fail_icon=0x7f0e01d2;
    public static final int video_full=0x7f0e01d3;
    public static final int video_lock=0x7f0e01d4;
    public static final int video_play=0x7f0e01d5;
    public static final int video_teacger_icon=0x7f0e01d6;
    public static final int video_unlock=0x7f0e01d7;
    /**
     * videoo_unfull follows every video_ name because the underscore sorts before a second o.
     * vidoe_pause follows it because e sorts before o at the fourth character. Their values,
     * 0x7f0e01d8 and 0x7f0e01d9, reflect this order and not any pairing with video_full or
     * video_play.
     */
    public static final int videoo_unfull=0x7f0e01d8;
    public static final int vidoe_pause=0x7f0e01d9;
    public static final int wav=0x7f0e01da;
    /**
     * The wbcf_ entries form one unbroken run of 14 values, 0x7f0e01db to 0x7f0e01e8. Within the
     * run, the protocal names sort before the protocol names because a comes before o. Each
     * checked, fail, success, black or white variant is its own field.
     */
    public static final int wbcf_back=0x7f0e01db;
    public static final int wbcf_change_camera_facing=0x7f0e01dc;
    public static final int wbcf_custom_result_fail_icon=0x7f0e01dd;
    public static final int wbcf_custom_result_success_icon=0x7f0e01de;
    public static final int wbcf_protocal=0x7f0e01df;
    public static final int wbcf_protocal_b=0x7f0e01e0;
    public static final int wbcf_protocal_save_black=0x7f0e01e1;
    public static final int wbcf_protocal_save_white=0x7f0e01e2;
    public static final int wbcf_protocol_checked=0x7f0e01e3;
    public static final int wbcf_protocol_uncheck=0x7f0e01e4;
    public static final int wbcf_verify_fail=0x7f0e01e5;
    public static final int wbcf_verify_fail_white=0x7f0e01e6;
    public static final int wbcf_verify_success=0x7f0e01e7;
    public static final int wbcf_verify_success_white=0x7f0e01e8;
    public static final int week_item_bg=0x7f0e01e9;
    public static final int week_item_new=0x7f0e01ea;
    public static final int week_title=0x7f0e01eb;
    public static final int word_icon=0x7f0e01ec;
    public static final int xls=0x7f0e01ed;
    public static final int yellow_arr_icon=0x7f0e01ee;
    public static final int zhengque_toast_icon=0x7f0e01ef;
    /**
     * This is the highest value in the table, 0x7f0e01f0, which is 2131624432 in decimal and
     * comfortably below the int maximum of 2147483647. Every constant is therefore positive and no
     * value overflows. Since 0x1f0 equals 496, the table holds 497 distinct IDs, and no two names
     * share a value.
     */
    public static final int zip=0x7f0e01f0;
}
