/*
 * Holds a fixed table of int identifiers, one public static final field per name, with no methods,
 * no changing state and no call order to respect. Every value is a positive int, and the values
 * rise strictly from top to bottom, from 2131820854 to 2131822397, so no two fields share a
 * number. Some fields take consecutive values in runs, and the gaps between runs are numbers that
 * no field here uses. Each field is a compile-time constant, so other classes copy the number into
 * their own code when they are compiled instead of reading this class at run time.
 */
package com.za.lib;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but an instance would carry nothing because every member is static. Reading one of
 * these constant fields does not trigger initialization of this class. Because the values are
 * inlined, changing a number here has no effect on code compiled against the old number until that
 * code is recompiled. The values are distinct, so any of them can serve as switch case labels
 * together without a duplicate-label error.
 */
public final class R$string {
    /**
     * The lowest value in the table. The fields from here through abc_toolbar_collapse_description
     * step by one from 2131820854 to 2131820880, a run of 27 fields over 27 numbers.
     */
    public static final int abc_action_bar_home_description = 2131820854;
    /**
     * These values sit close to the top of the int range, so arithmetic on them needs care.
     * Subtracting two is safe: 2131820855 - 2131820854 = 1. Adding two overflows: 2131820854 +
     * 2131820855 = 4263641709 exceeds 2147483647 and wraps to -31325587.
     */
    public static final int abc_action_bar_up_description = 2131820855;
    public static final int abc_action_menu_overflow_description = 2131820856;
    public static final int abc_action_mode_done = 2131820857;
    public static final int abc_activity_chooser_view_see_all = 2131820858;
    public static final int abc_activitychooserview_choose_application = 2131820859;
    public static final int abc_capital_off = 2131820860;
    public static final int abc_capital_on = 2131820861;
    public static final int abc_menu_alt_shortcut_label = 2131820862;
    public static final int abc_menu_ctrl_shortcut_label = 2131820863;
    public static final int abc_menu_delete_shortcut_label = 2131820864;
    public static final int abc_menu_enter_shortcut_label = 2131820865;
    public static final int abc_menu_function_shortcut_label = 2131820866;
    public static final int abc_menu_meta_shortcut_label = 2131820867;
    public static final int abc_menu_shift_shortcut_label = 2131820868;
    public static final int abc_menu_space_shortcut_label = 2131820869;
    public static final int abc_menu_sym_shortcut_label = 2131820870;
    public static final int abc_prepend_shortcut_label = 2131820871;
    public static final int abc_search_hint = 2131820872;
    public static final int abc_searchview_description_clear = 2131820873;
    public static final int abc_searchview_description_query = 2131820874;
    public static final int abc_searchview_description_search = 2131820875;
    public static final int abc_searchview_description_submit = 2131820876;
    public static final int abc_searchview_description_voice = 2131820877;
    public static final int abc_shareactionprovider_share_with = 2131820878;
    public static final int abc_shareactionprovider_share_with_application = 2131820879;
    public static final int abc_toolbar_collapse_description = 2131820880;
    /**
     * After 2131820880, the numbers 2131820881 to 2131820883 belong to no field. A new run starts
     * at 2131820884 and steps by one for 107 fields, through activity_realname_select_xtsm_content
     * at 2131820990.
     */
    public static final int activity_contact_feedback = 2131820884;
    public static final int activity_contact_feedback_rjgn = 2131820885;
    public static final int activity_contact_feedback_tsfk = 2131820886;
    public static final int activity_contact_kefu = 2131820887;
    public static final int activity_contact_kefu_content = 2131820888;
    public static final int activity_contact_title = 2131820889;
    public static final int activity_integralinfo_srjl = 2131820890;
    public static final int activity_integralinfo_zcjl = 2131820891;
    /**
     * These three values are adjacent, 2131820892, 2131820893 and 2131820894. Reaching one from
     * another by adding an offset depends on the numbers staying adjacent, which nothing in the
     * language enforces. Referring to each field by name keeps working even if the values change.
     */
    public static final int activity_personal_information_audit_first_btn_text = 2131820892;
    public static final int activity_personal_information_audit_first_btn_text_again = 2131820893;
    public static final int activity_personal_information_audit_first_btn_text_next = 2131820894;
    public static final int activity_personal_information_audit_first_jcxx = 2131820895;
    public static final int activity_personal_information_audit_first_jcxx_adress = 2131820896;
    public static final int activity_personal_information_audit_first_jcxx_adress_hint = 2131820897;
    public static final int activity_personal_information_audit_first_jcxx_gw = 2131820898;
    public static final int activity_personal_information_audit_first_jcxx_gw_hint = 2131820899;
    public static final int activity_personal_information_audit_first_jcxx_gwxz = 2131820900;
    public static final int activity_personal_information_audit_first_jcxx_gwxz_hint = 2131820901;
    public static final int activity_personal_information_audit_first_jcxx_gwzz = 2131820902;
    public static final int activity_personal_information_audit_first_jcxx_gwzz_hint = 2131820903;
    public static final int activity_personal_information_audit_first_jcxx_gwzz_msg = 2131820904;
    public static final int activity_personal_information_audit_first_jcxx_lxfs = 2131820905;
    public static final int activity_personal_information_audit_first_jcxx_lxfs_hint = 2131820906;
    public static final int activity_personal_information_audit_first_jcxx_msg = 2131820907;
    public static final int activity_personal_information_audit_first_jcxx_name = 2131820908;
    public static final int activity_personal_information_audit_first_jcxx_name_hint = 2131820909;
    public static final int activity_personal_information_audit_first_jcxx_sex = 2131820910;
    /**
     * The digits in these names line up with offsets from the base field: sex is 2131820910, sex_1
     * is 2131820911 and sex_2 is 2131820912. So the value minus 2131820910 gives back the suffix,
     * 1 or 2.
     */
    public static final int activity_personal_information_audit_first_jcxx_sex_1 = 2131820911;
    public static final int activity_personal_information_audit_first_jcxx_sex_2 = 2131820912;
    public static final int activity_personal_information_audit_first_jcxx_sex_hint = 2131820913;
    public static final int activity_personal_information_audit_first_jcxx_sfzhm = 2131820914;
    public static final int activity_personal_information_audit_first_jcxx_sfzhm_hint = 2131820915;
    public static final int activity_personal_information_audit_first_jcxx_time = 2131820916;
    public static final int activity_personal_information_audit_first_jcxx_time_hint = 2131820917;
    public static final int activity_personal_information_audit_first_jcxx_xrzgs = 2131820918;
    public static final int activity_personal_information_audit_first_jcxx_xrzgs_hint = 2131820919;
    public static final int activity_personal_information_audit_first_jcxx_zjlx = 2131820920;
    /**
     * Here the suffixes start at 0, one above the base: zjlx is 2131820920, and zjlx_0, zjlx_1 and
     * zjlx_2 are 2131820921 to 2131820923. So suffix n maps to 2131820921 + n, for example n = 2
     * gives 2131820923.
     */
    public static final int activity_personal_information_audit_first_jcxx_zjlx_0 = 2131820921;
    public static final int activity_personal_information_audit_first_jcxx_zjlx_1 = 2131820922;
    public static final int activity_personal_information_audit_first_jcxx_zjlx_2 = 2131820923;
    public static final int activity_personal_information_audit_first_jcxx_zzmm = 2131820924;
    /**
     * This follows the same layout as zjlx: zzmm is 2131820924 and zzmm_0 to zzmm_2 are 2131820925
     * to 2131820927. The zzmm_hint field that follows at 2131820928 ends the numbered set.
     */
    public static final int activity_personal_information_audit_first_jcxx_zzmm_0 = 2131820925;
    public static final int activity_personal_information_audit_first_jcxx_zzmm_1 = 2131820926;
    public static final int activity_personal_information_audit_first_jcxx_zzmm_2 = 2131820927;
    public static final int activity_personal_information_audit_first_jcxx_zzmm_hint = 2131820928;
    public static final int activity_personal_information_audit_first_jjlxr = 2131820929;
    public static final int activity_personal_information_audit_first_jjlxr_gx = 2131820930;
    public static final int activity_personal_information_audit_first_jjlxr_gx_hint = 2131820931;
    public static final int activity_personal_information_audit_first_jjlxr_lxfs_hint = 2131820932;
    public static final int activity_personal_information_audit_first_jjlxr_name_hint = 2131820933;
    public static final int activity_personal_information_audit_gxjl_gzdw = 2131820934;
    public static final int activity_personal_information_audit_gxjl_gzdw_hint = 2131820935;
    public static final int activity_personal_information_audit_gxjl_gzdw_work = 2131820936;
    public static final int activity_personal_information_audit_gxjl_gzjssj = 2131820937;
    public static final int activity_personal_information_audit_gxjl_gzjssj_hint = 2131820938;
    public static final int activity_personal_information_audit_gxjl_gzkssj = 2131820939;
    public static final int activity_personal_information_audit_gxjl_gzkssj_hint = 2131820940;
    public static final int activity_personal_information_audit_gxjl_tjgzjl_msg = 2131820941;
    public static final int activity_personal_information_audit_gxjl_zw = 2131820942;
    public static final int activity_personal_information_audit_gxjl_zw_hint = 2131820943;
    public static final int activity_personal_information_audit_gxjl_zygz = 2131820944;
    public static final int activity_personal_information_audit_gxjl_zygz_hint = 2131820945;
    public static final int activity_personal_information_audit_gzjl = 2131820946;
    public static final int activity_personal_information_audit_jcxx_csny = 2131820947;
    public static final int activity_personal_information_audit_jcxx_csny_hint = 2131820948;
    public static final int activity_personal_information_audit_jcxx_hj = 2131820949;
    public static final int activity_personal_information_audit_jcxx_hj_hint = 2131820950;
    public static final int activity_personal_information_audit_jcxx_hyqk = 2131820951;
    /**
     * The suffixes start at 0 here too: hyqk is 2131820951, hyqk_0 is 2131820952 and hyqk_1 is
     * 2131820953. So suffix n maps to 2131820952 + n for n of 0 or 1.
     */
    public static final int activity_personal_information_audit_jcxx_hyqk_0 = 2131820952;
    public static final int activity_personal_information_audit_jcxx_hyqk_1 = 2131820953;
    public static final int activity_personal_information_audit_jcxx_hyqk_hint = 2131820954;
    public static final int activity_personal_information_audit_jcxx_jg = 2131820955;
    public static final int activity_personal_information_audit_jcxx_jg_hint = 2131820956;
    public static final int activity_personal_information_audit_jcxx_mz = 2131820957;
    public static final int activity_personal_information_audit_jcxx_mz_hint = 2131820958;
    public static final int activity_personal_information_audit_jyjl = 2131820959;
    public static final int activity_personal_information_audit_jyjl_byyx = 2131820960;
    public static final int activity_personal_information_audit_jyjl_byyx_hint = 2131820961;
    public static final int activity_personal_information_audit_jyjl_jdjssj = 2131820962;
    public static final int activity_personal_information_audit_jyjl_jdjssj_hint = 2131820963;
    public static final int activity_personal_information_audit_jyjl_jdkssj = 2131820964;
    public static final int activity_personal_information_audit_jyjl_jdkssj_hint = 2131820965;
    public static final int activity_personal_information_audit_jyjl_jsjsp = 2131820966;
    public static final int activity_personal_information_audit_jyjl_jsjsp_hint = 2131820967;
    public static final int activity_personal_information_audit_jyjl_pxjl = 2131820968;
    /**
     * The suffix 4 does not match the offset. pxjl_4 is 2131820969, only one above pxjl at
     * 2131820968, so base-plus-suffix arithmetic that works for the sex fields would give
     * 2131820972. That number belongs to a different field,
     * activity_personal_information_audit_jyjl_tjjyjl.
     */
    public static final int activity_personal_information_audit_jyjl_pxjl_4 = 2131820969;
    public static final int activity_personal_information_audit_jyjl_pxjl_hint = 2131820970;
    public static final int activity_personal_information_audit_jyjl_pxjl_msg = 2131820971;
    public static final int activity_personal_information_audit_jyjl_tjjyjl = 2131820972;
    public static final int activity_personal_information_audit_jyjl_wysp = 2131820973;
    public static final int activity_personal_information_audit_jyjl_wysp_hint = 2131820974;
    public static final int activity_personal_information_audit_jyjl_wyyz = 2131820975;
    public static final int activity_personal_information_audit_jyjl_wyyz_hint = 2131820976;
    public static final int activity_personal_information_audit_jyjl_xl = 2131820977;
    public static final int activity_personal_information_audit_jyjl_xl_hint = 2131820978;
    public static final int activity_personal_information_audit_jyjl_zy = 2131820979;
    public static final int activity_personal_information_audit_jyjl_zy_hint = 2131820980;
    public static final int activity_personal_information_audit_jyjl_zz = 2131820981;
    /**
     * The suffix is again not the offset: zz is 2131820981 and zz_2 is 2131820982, one apart
     * rather than two.
     */
    public static final int activity_personal_information_audit_jyjl_zz_2 = 2131820982;
    public static final int activity_personal_information_audit_jyjl_zz_hint = 2131820983;
    public static final int activity_personal_information_audit_jyjl_zz_msg = 2131820984;
    public static final int activity_realname_select_bottom_msg = 2131820985;
    public static final int activity_realname_select_rgsm = 2131820986;
    public static final int activity_realname_select_rgsm_content = 2131820987;
    public static final int activity_realname_select_title = 2131820988;
    public static final int activity_realname_select_xtsm = 2131820989;
    public static final int activity_realname_select_xtsm_content = 2131820990;
    /**
     * A gap opens after 2131820990. album_name_all is 2131821078, 88 higher, so the 87 numbers in
     * between belong to no field here.
     */
    public static final int album_name_all = 2131821078;
    public static final int app_name = 2131821083;
    public static final int appbar_scrolling_view_behavior = 2131821084;
    public static final int background_tip = 2131821095;
    public static final int bottom_sheet_behavior = 2131821110;
    /**
     * This run of 12 fields, through button_sure_default, steps by one from 2131821112 to
     * 2131821123.
     */
    public static final int brvah_app_name = 2131821112;
    public static final int brvah_load_end = 2131821113;
    public static final int brvah_load_failed = 2131821114;
    public static final int brvah_loading = 2131821115;
    public static final int button_apply = 2131821116;
    public static final int button_apply_default = 2131821117;
    public static final int button_back = 2131821118;
    public static final int button_ok = 2131821119;
    public static final int button_original = 2131821120;
    public static final int button_preview = 2131821121;
    public static final int button_sure = 2131821122;
    public static final int button_sure_default = 2131821123;
    public static final int call_nos = 2131821128;
    public static final int call_notification = 2131821129;
    public static final int call_timeout = 2131821130;
    /**
     * cancel and cancle are separate fields with different values, 2131821131 and 2131821133. As
     * constants they compare unequal, so code that tests against one will not match the other.
     */
    public static final int cancel = 2131821131;
    public static final int cancel_toast_view_actionsheet = 2131821132;
    public static final int cancle = 2131821133;
    /**
     * This field jumps from 2131821133 to 2131821138, leaving four numbers unused.
     */
    public static final int cancle_quit = 2131821138;
    public static final int character_counter_content_description = 2131821141;
    /**
     * 2131821142 lies between these two fields and belongs to neither.
     */
    public static final int character_counter_pattern = 2131821143;
    public static final int chat_delete = 2131821149;
    public static final int chat_top = 2131821175;
    /**
     * chat_top at 2131821175 is followed here by 2131821365, a jump of 190. That is the widest
     * step between neighbouring fields anywhere in this class. From here, 21 fields step by one up
     * to dialog_realname_title_status_3 at 2131821385.
     */
    public static final int dialog_change_title = 2131821365;
    public static final int dialog_first_title = 2131821366;
    public static final int dialog_home_btn = 2131821367;
    public static final int dialog_home_btn_know = 2131821368;
    public static final int dialog_home_btn_look = 2131821369;
    public static final int dialog_home_content_fail = 2131821370;
    public static final int dialog_home_content_ing = 2131821371;
    public static final int dialog_home_content_success = 2131821372;
    public static final int dialog_home_title = 2131821373;
    public static final int dialog_home_title_fail = 2131821374;
    public static final int dialog_home_title_ing = 2131821375;
    public static final int dialog_home_title_success = 2131821376;
    public static final int dialog_keep_title = 2131821377;
    /**
     * The status digits in these names (0, 2, 3 and 2_3) skip 1 and do not follow the values,
     * which step by one from 2131821378 to 2131821385. Choosing one of these fields from a status
     * number needs an explicit mapping, not arithmetic.
     */
    public static final int dialog_realname_btn_status_0 = 2131821378;
    public static final int dialog_realname_btn_status_2_3 = 2131821379;
    public static final int dialog_realname_content_status_0 = 2131821380;
    public static final int dialog_realname_content_status_2 = 2131821381;
    public static final int dialog_realname_content_status_3 = 2131821382;
    public static final int dialog_realname_title_status_0 = 2131821383;
    public static final int dialog_realname_title_status_2 = 2131821384;
    public static final int dialog_realname_title_status_3 = 2131821385;
    public static final int emoji_string = 2131821397;
    public static final int empty_text = 2131821398;
    public static final int equipment_acceptance = 2131821399;
    public static final int equipment_enter = 2131821400;
    public static final int equipment_finish = 2131821401;
    public static final int equipment_install = 2131821402;
    public static final int error_file_type = 2131821403;
    /**
     * 2131821404 lies between error_file_type and this field and belongs to neither.
     */
    public static final int error_login_invalid = 2131821405;
    public static final int error_no_video_activity = 2131821406;
    public static final int error_over_count = 2131821407;
    public static final int error_over_count_default = 2131821408;
    public static final int error_over_original_count = 2131821409;
    public static final int error_over_original_size = 2131821410;
    public static final int error_over_quality = 2131821411;
    public static final int error_type_conflict = 2131821412;
    public static final int error_under_quality = 2131821413;
    public static final int fab_transformation_scrim_behavior = 2131821455;
    public static final int fab_transformation_sheet_behavior = 2131821456;
    /**
     * This value is 104 above fab_transformation_sheet_behavior at 2131821456. The next field,
     * hello_blank_fragment, is another 95 higher, at 2131821655.
     */
    public static final int find_has_new_version = 2131821560;
    public static final int hello_blank_fragment = 2131821655;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821656;
    /**
     * Sixteen fields step by one from here, 2131821694, to home_fragment_mine_delete at
     * 2131821709.
     */
    public static final int home_activity_agreement_tv_privacy = 2131821694;
    public static final int home_activity_agreement_tv_xysm = 2131821695;
    public static final int home_activity_agreement_tv_yhxy = 2131821696;
    public static final int home_activity_agreement_tv_zcxy = 2131821697;
    public static final int home_fragment_home_page_news_look = 2131821698;
    public static final int home_fragment_home_page_news_title = 2131821699;
    public static final int home_fragment_home_page_recycler_dialog_tv = 2131821700;
    public static final int home_fragment_home_page_recycler_item = 2131821701;
    /**
     * item1 to item6 sit at 2131821702 to 2131821707, and the unnumbered item is 2131821701. So
     * itemN equals item + N for N from 1 to 6; item3, for example, is 2131821701 + 3 = 2131821704.
     */
    public static final int home_fragment_home_page_recycler_item1 = 2131821702;
    public static final int home_fragment_home_page_recycler_item2 = 2131821703;
    public static final int home_fragment_home_page_recycler_item3 = 2131821704;
    public static final int home_fragment_home_page_recycler_item4 = 2131821705;
    public static final int home_fragment_home_page_recycler_item5 = 2131821706;
    public static final int home_fragment_home_page_recycler_item6 = 2131821707;
    public static final int home_fragment_home_page_recycler_toast = 2131821708;
    public static final int home_fragment_mine_delete = 2131821709;
    public static final int home_fragment_mine_loginout = 2131821710;
    /**
     * 2131821711 is skipped between home_fragment_mine_loginout and this field. Later, 2131821718
     * is skipped before home_fragment_mine_tv_photo.
     */
    public static final int home_fragment_mine_tv_cancle = 2131821712;
    public static final int home_fragment_mine_tv_grxx = 2131821713;
    public static final int home_fragment_mine_tv_jifen = 2131821714;
    public static final int home_fragment_mine_tv_jifen_title = 2131821715;
    public static final int home_fragment_mine_tv_loginout = 2131821716;
    public static final int home_fragment_mine_tv_lxwmt = 2131821717;
    public static final int home_fragment_mine_tv_photo = 2131821719;
    public static final int home_fragment_mine_tv_photo_picture = 2131821720;
    public static final int home_fragment_mine_tv_qws = 2131821721;
    public static final int home_fragment_mine_tv_shsb = 2131821722;
    public static final int home_fragment_mine_tv_shz = 2131821723;
    public static final int home_fragment_mine_tv_smrz = 2131821724;
    public static final int home_fragment_mine_tv_sure = 2131821725;
    public static final int home_fragment_mine_tv_wrz = 2131821726;
    public static final int home_fragment_mine_tv_xysm = 2131821727;
    public static final int home_fragment_mine_tv_yrz = 2131821728;
    public static final int home_fragment_mine_tv_ysh = 2131821729;
    public static final int in_update = 2131821757;
    public static final int left_arrow = 2131821790;
    public static final int liveplayer_warning_checkout_res_url = 2131821801;
    /**
     * Sixteen fields step by one from here, 2131821807, through low_version at 2131821822.
     */
    public static final int login_activity_login_btn = 2131821807;
    public static final int login_activity_login_et = 2131821808;
    public static final int login_activity_login_toast = 2131821809;
    /**
     * toast is 2131821809, and toast1 and toast2 follow at 2131821810 and 2131821811. So toastN is
     * toast + N for N of 1 or 2.
     */
    public static final int login_activity_login_toast1 = 2131821810;
    public static final int login_activity_login_toast2 = 2131821811;
    public static final int login_activity_login_tv = 2131821812;
    /**
     * tv is 2131821812, and tv1 to tv5 are 2131821813 to 2131821817, so tvN is tv + N. The
     * verification_code_tv fields repeat this pattern: the base is at 2131821818 and tv1 to tv3
     * are at 2131821819 to 2131821821.
     */
    public static final int login_activity_login_tv1 = 2131821813;
    public static final int login_activity_login_tv2 = 2131821814;
    public static final int login_activity_login_tv3 = 2131821815;
    public static final int login_activity_login_tv4 = 2131821816;
    public static final int login_activity_login_tv5 = 2131821817;
    public static final int login_activity_verification_code_tv = 2131821818;
    public static final int login_activity_verification_code_tv1 = 2131821819;
    public static final int login_activity_verification_code_tv2 = 2131821820;
    public static final int login_activity_verification_code_tv3 = 2131821821;
    public static final int low_version = 2131821822;
    /**
     * The meeting_ fields step by one from 2131821846 to 2131821856. The metting_ fields resume at
     * 2131821860, after three unused numbers.
     */
    public static final int meeting_close_camera = 2131821846;
    public static final int meeting_close_chat = 2131821847;
    public static final int meeting_close_micro_phone = 2131821848;
    public static final int meeting_file_down_load = 2131821849;
    public static final int meeting_more = 2131821850;
    public static final int meeting_open_camera = 2131821851;
    public static final int meeting_open_chat = 2131821852;
    public static final int meeting_open_micro_phone = 2131821853;
    public static final int meeting_play_enterclose = 2131821854;
    public static final int meeting_play_enterclose_title = 2131821855;
    public static final int meeting_rotate_screen = 2131821856;
    public static final int metting_documents_title = 2131821860;
    public static final int metting_playback_title = 2131821861;
    /**
     * The status fields are not evenly spaced because their _tv fields sit between them.
     * metting_status_0 is 2131821862, _1 is 2131821864 and _2 is 2131821867, steps of 2 and then
     * 3. So no fixed stride turns a status number into its value.
     */
    public static final int metting_status_0 = 2131821862;
    public static final int metting_status_0_tv = 2131821863;
    public static final int metting_status_1 = 2131821864;
    public static final int metting_status_1_tv_1 = 2131821865;
    public static final int metting_status_1_tv_2 = 2131821866;
    public static final int metting_status_2 = 2131821867;
    public static final int metting_status_2_tv = 2131821868;
    public static final int metting_title = 2131821869;
    public static final int metting_tv_teacher = 2131821870;
    public static final int mettingchild_title = 2131821871;
    /**
     * Twelve fields step by one from 2131821891 to mine_activity_integral_yqd at 2131821902.
     */
    public static final int mine_activity_integral_day = 2131821891;
    public static final int mine_activity_integral_jfmx = 2131821892;
    public static final int mine_activity_integral_jfrw = 2131821893;
    public static final int mine_activity_integral_jfsm = 2131821894;
    public static final int mine_activity_integral_jfsm_title = 2131821895;
    public static final int mine_activity_integral_ljqd = 2131821896;
    public static final int mine_activity_integral_lxqd = 2131821897;
    public static final int mine_activity_integral_qrz = 2131821898;
    public static final int mine_activity_integral_smrzsjf = 2131821899;
    public static final int mine_activity_integral_wcjljf = 2131821900;
    public static final int mine_activity_integral_wdjf = 2131821901;
    public static final int mine_activity_integral_yqd = 2131821902;
    /**
     * This value is 54 above the previous field. After it, net_fail and net_token_timeout take
     * 2131821993 and 2131821994, and 2131821995 is skipped before new_msg.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131821956;
    public static final int net_fail = 2131821993;
    public static final int net_token_timeout = 2131821994;
    public static final int new_msg = 2131821996;
    public static final int new_msg_notification = 2131821997;
    public static final int no_upload_file = 2131822006;
    public static final int password_toggle_content_description = 2131822018;
    public static final int path_password_eye = 2131822019;
    public static final int path_password_eye_mask_strike_through = 2131822020;
    public static final int path_password_eye_mask_visible = 2131822021;
    public static final int path_password_strike_through = 2131822022;
    /**
     * Nine fields step by one from 2131822024 to permission_name_storage at 2131822032.
     */
    public static final int permission_name_calendar = 2131822024;
    public static final int permission_name_camera = 2131822025;
    public static final int permission_name_contacts = 2131822026;
    public static final int permission_name_location = 2131822027;
    public static final int permission_name_microphone = 2131822028;
    public static final int permission_name_phone = 2131822029;
    public static final int permission_name_sensors = 2131822030;
    public static final int permission_name_sms = 2131822031;
    public static final int permission_name_storage = 2131822032;
    public static final int personal_camera = 2131822033;
    public static final int personal_picture = 2131822034;
    public static final int personal_request_avatar_success = 2131822035;
    public static final int personal_sdcard_error = 2131822036;
    public static final int personal_select_image_source = 2131822037;
    public static final int personal_select_image_source_title = 2131822038;
    public static final int photo_grid_capture = 2131822040;
    /**
     * Eight fields step by one from 2131822044 to pickerview_year at 2131822051.
     */
    public static final int pickerview_cancel = 2131822044;
    public static final int pickerview_day = 2131822045;
    public static final int pickerview_hours = 2131822046;
    public static final int pickerview_minutes = 2131822047;
    public static final int pickerview_month = 2131822048;
    public static final int pickerview_seconds = 2131822049;
    public static final int pickerview_submit = 2131822050;
    public static final int pickerview_year = 2131822051;
    public static final int picture_compress_fail = 2131822052;
    /**
     * 2131822053 is skipped between picture_compress_fail and this field.
     */
    public static final int picture_maxsize = 2131822054;
    public static final int picture_upload_fail = 2131822055;
    public static final int press_again_to_exit = 2131822061;
    public static final int privacy = 2131822062;
    /**
     * Seven fields step by one from 2131822078 to pull_to_refresh_tap_label at 2131822084.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131822078;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131822079;
    public static final int pull_to_refresh_from_bottom_release_label = 2131822080;
    public static final int pull_to_refresh_pull_label = 2131822081;
    public static final int pull_to_refresh_refreshing_label = 2131822082;
    public static final int pull_to_refresh_release_label = 2131822083;
    public static final int pull_to_refresh_tap_label = 2131822084;
    public static final int quit_chat_top = 2131822092;
    public static final int review_count = 2131822123;
    public static final int right_arrow = 2131822129;
    public static final int search_menu_title = 2131822144;
    public static final int status_bar_notification_info_overflow = 2131822175;
    /**
     * sure at 2131822180 is a different constant from button_sure at 2131821122 and from
     * button_sure_default at 2131821123, so they are not interchangeable.
     */
    public static final int sure = 2131822180;
    public static final int sure_change = 2131822181;
    public static final int sure_keep = 2131822182;
    public static final int system_default_channel = 2131822185;
    public static final int tab_home_page = 2131822187;
    public static final int tab_personal = 2131822188;
    public static final int tab_pet_fun = 2131822189;
    public static final int task_close = 2131822196;
    /**
     * This value is 93 above task_close at 2131822196.
     */
    public static final int update_at_first = 2131822289;
    public static final int update_error = 2131822290;
    public static final int userinfo = 2131822316;
    public static final int userinfo_content = 2131822317;
    /**
     * Fifteen fields step by one from 2131822383 to the final field at 2131822397.
     */
    public static final int xrefreshview_footer_hint_click = 2131822383;
    public static final int xrefreshview_footer_hint_complete = 2131822384;
    public static final int xrefreshview_footer_hint_normal = 2131822385;
    public static final int xrefreshview_footer_hint_ready = 2131822386;
    public static final int xrefreshview_header_hint_loaded = 2131822387;
    public static final int xrefreshview_header_hint_loading = 2131822388;
    public static final int xrefreshview_header_hint_normal = 2131822389;
    public static final int xrefreshview_header_hint_ready = 2131822390;
    public static final int xrefreshview_header_hint_refreshing = 2131822391;
    public static final int xrefreshview_header_last_time = 2131822392;
    public static final int xrefreshview_never_refresh = 2131822393;
    public static final int xrefreshview_refresh_days_ago = 2131822394;
    public static final int xrefreshview_refresh_hours_ago = 2131822395;
    public static final int xrefreshview_refresh_justnow = 2131822396;
    /**
     * The highest value in this class. The table spans 2131822397 - 2131820854 = 1543, so its 371
     * fields sit in a range of 1544 numbers and the other 1173 are unused. The single constant in
     * R$xml, 2132017158, lies above this range.
     */
    public static final int xrefreshview_refresh_minutes_ago = 2131822397;
}
