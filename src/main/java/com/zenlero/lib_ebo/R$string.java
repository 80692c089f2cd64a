/*
 * Gives each named string entry a fixed int identifier. The identifiers are held as public static
 * final int fields on a final class that cannot be instantiated, so callers name an entry instead
 * of writing its number. The fields are listed in strictly ascending value order, which also makes
 * every value distinct. The values come in a few contiguous runs separated by gaps, so an id has
 * to be written by its name and cannot be derived from a neighbour by arithmetic. There are no
 * methods and no mutable state, and no call order applies: callers read the fields directly.
 */
package com.zenlero.lib_ebo;

/** compiled constants in package com.zenlero.lib_ebo */
public final class R$string
{

    /**
     * The constructor is private and the class is final, so no instance can be made and the class
     * cannot be subclassed from outside. None is needed, because every member is static and read
     * as R$string.name.
     */
    private R$string() {}

    /**
     * Every field is a constant variable, a static final int set from a literal, so the Java
     * compiler copies the number into each class that reads it. A value changed here reaches other
     * classes only once they are recompiled. Because they are compile-time constants, the fields
     * can also serve as switch case labels. The first run is short: these four take 2131820572 to
     * 2131820575.
     */
    public static final int app_name                                = 2131820572;
    /**
     * app_name_fac, app_name_test and app_name_uat are separate entries next to app_name, each
     * with its own id. Nothing in this class selects among the four; a caller picks one by naming
     * it.
     */
    public static final int app_name_fac                            = 2131820573;
    public static final int app_name_test                           = 2131820574;
    public static final int app_name_uat                            = 2131820575;
    /**
     * At 2131820577 this value skips 2131820576, which no field in the class holds, so the run of
     * four above ends just before it.
     */
    public static final int auto_mode_time_format                   = 2131820577;
    /**
     * This value is 172 above the previous one (2131820749 against 2131820577) and opens a run of
     * five consecutive values. Order is by value and here matches name sorting, so p1080_30 comes
     * before p480 and p720. The value order therefore says nothing about resolution size, and code
     * that ranks these entries must carry its own ordering.
     */
    public static final int p1080_30                                = 2131820749;
    public static final int p480                                    = 2131820750;
    public static final int p720                                    = 2131820751;
    public static final int p720_30                                 = 2131820752;
    public static final int p720_60                                 = 2131820753;
    /**
     * This entry stands alone, 20 above p720_60 (2131820773 against 2131820753), with unused
     * values on both sides.
     */
    public static final int seconds                                 = 2131820773;
    /**
     * The longest early run starts here: from this field through txt_edit_pet_name, 330 fields
     * take every value from 2131820795 to 2131821124, each one above the last. For example,
     * txt_about_ebo four fields down is 2131820795 + 4 = 2131820799. That arithmetic holds only
     * inside this run and no rule in the code keeps it, so each entry should be referred to by its
     * name.
     */
    public static final int txt_2_dot_4g_only                       = 2131820795;
    public static final int txt_about                               = 2131820796;
    public static final int txt_about_15cm                          = 2131820797;
    public static final int txt_about_device                        = 2131820798;
    public static final int txt_about_ebo                           = 2131820799;
    public static final int txt_accept                              = 2131820800;
    public static final int txt_account_activated                   = 2131820801;
    public static final int txt_account_bound_to_another_email      = 2131820802;
    public static final int txt_account_bound_to_another_phone      = 2131820803;
    public static final int txt_account_delete                      = 2131820804;
    public static final int txt_account_delete_failed_tips          = 2131820805;
    /**
     * The eight numbered messages sit on consecutive values, msg1 at 2131820806 through msg8 at
     * 2131820813, with the suffix rising with the value. txt_account_delete_title1 comes right
     * after them at 2131820814, not before them, because of name order.
     */
    public static final int txt_account_delete_msg1                 = 2131820806;
    public static final int txt_account_delete_msg2                 = 2131820807;
    public static final int txt_account_delete_msg3                 = 2131820808;
    public static final int txt_account_delete_msg4                 = 2131820809;
    public static final int txt_account_delete_msg5                 = 2131820810;
    public static final int txt_account_delete_msg6                 = 2131820811;
    public static final int txt_account_delete_msg7                 = 2131820812;
    public static final int txt_account_delete_msg8                 = 2131820813;
    public static final int txt_account_delete_title1               = 2131820814;
    public static final int txt_account_locked_by_message_tips      = 2131820815;
    public static final int txt_account_locked_by_password_tips     = 2131820816;
    public static final int txt_account_not_activated               = 2131820817;
    public static final int txt_account_not_exist                   = 2131820818;
    public static final int txt_account_not_registered              = 2131820819;
    public static final int txt_account_registered                  = 2131820820;
    public static final int txt_account_security                    = 2131820821;
    public static final int txt_activate_email                      = 2131820822;
    public static final int txt_activities                          = 2131820823;
    public static final int txt_add                                 = 2131820824;
    public static final int txt_add_a_collar                        = 2131820825;
    public static final int txt_add_collar                          = 2131820826;
    public static final int txt_add_collar_first                    = 2131820827;
    public static final int txt_add_device                          = 2131820828;
    public static final int txt_add_device_card                     = 2131820829;
    public static final int txt_add_device_failed                   = 2131820830;
    public static final int txt_add_device_failed_check             = 2131820831;
    public static final int txt_add_device_failed_try_again         = 2131820832;
    public static final int txt_add_device_succeeded                = 2131820833;
    public static final int txt_add_device_succeeded_msg            = 2131820834;
    public static final int txt_add_devices_before_wifi_tips        = 2131820835;
    public static final int txt_add_failed                          = 2131820836;
    public static final int txt_add_now                             = 2131820837;
    public static final int txt_add_pet_card                        = 2131820838;
    public static final int txt_add_pet_card_to_edit                = 2131820839;
    public static final int txt_add_photos                          = 2131820840;
    public static final int txt_add_photos_video                    = 2131820841;
    public static final int txt_add_success                         = 2131820842;
    public static final int txt_adding_colloar                      = 2131820843;
    public static final int txt_administrator                       = 2131820844;
    public static final int txt_administrator_transferred           = 2131820845;
    public static final int txt_after_sharing_features              = 2131820846;
    public static final int txt_agree                               = 2131820847;
    public static final int txt_agree_terms_msg                     = 2131820848;
    public static final int txt_ai_detection                        = 2131820849;
    public static final int txt_alarms_sync_failure                 = 2131820850;
    public static final int txt_album_not_available                 = 2131820851;
    public static final int txt_album_permission_request_msg        = 2131820852;
    public static final int txt_all                                 = 2131820853;
    public static final int txt_all_albums                          = 2131820854;
    public static final int txt_all_day                             = 2131820855;
    public static final int txt_all_files                           = 2131820856;
    public static final int txt_all_photos                          = 2131820857;
    public static final int txt_all_videos                          = 2131820858;
    public static final int txt_already_member                      = 2131820859;
    public static final int txt_and                                 = 2131820860;
    public static final int txt_android_not_support_google_play_services_tips  = 2131820861;
    public static final int txt_android_your_phone_does_not_have_the_android_application_market_installed  = 2131820862;
    public static final int txt_another_user_has_bound              = 2131820863;
    public static final int txt_app                                 = 2131820864;
    public static final int txt_app_questions                       = 2131820865;
    public static final int txt_app_response_timeout                = 2131820866;
    public static final int txt_app_response_timeout_please_retry   = 2131820867;
    public static final int txt_app_version                         = 2131820868;
    public static final int txt_application                         = 2131820869;
    public static final int txt_application_failed                  = 2131820870;
    public static final int txt_application_sent                    = 2131820871;
    public static final int txt_applied_for_device_access           = 2131820872;
    public static final int txt_apply_for_cancellation              = 2131820873;
    public static final int txt_apply_for_robot_access              = 2131820874;
    public static final int txt_applying                            = 2131820875;
    public static final int txt_ask_to_cancel_robot_access          = 2131820876;
    public static final int txt_ask_to_decline_invitation           = 2131820877;
    public static final int txt_ask_to_upgrade_firmare_soon          = 2131820878;
    public static final int txt_ask_to_upgrade_firmware             = 2131820879;
    public static final int txt_attraction_mode                     = 2131820880;
    public static final int txt_audio_permission                    = 2131820881;
    public static final int txt_auth_level                          = 2131820882;
    public static final int txt_auth_management                     = 2131820883;
    public static final int txt_authorization                       = 2131820884;
    public static final int txt_authorize_others                    = 2131820885;
    public static final int txt_auto_charging                       = 2131820886;
    public static final int txt_auto_mode                           = 2131820887;
    public static final int txt_auto_mode_minute                    = 2131820888;
    public static final int txt_auto_mode_minutes                   = 2131820889;
    public static final int txt_auto_recharge                       = 2131820890;
    public static final int txt_auto_shooting                       = 2131820891;
    public static final int txt_auto_shooting_title                 = 2131820892;
    public static final int txt_auxiliary_settings                  = 2131820893;
    public static final int txt_auxiliary_view                      = 2131820894;
    public static final int txt_back                                = 2131820895;
    public static final int txt_birthday_hint                       = 2131820896;
    public static final int txt_ble_permission_request_msg          = 2131820897;
    public static final int txt_ble_version                         = 2131820898;
    public static final int txt_block                               = 2131820899;
    public static final int txt_blocked_list                        = 2131820900;
    public static final int txt_blocked_users_cannot_connect_to_robot  = 2131820901;
    public static final int txt_breathing_light                     = 2131820902;
    public static final int txt_breed                               = 2131820903;
    public static final int txt_camera                              = 2131820904;
    public static final int txt_camera_indicator                    = 2131820905;
    public static final int txt_camera_permission                   = 2131820906;
    public static final int txt_camera_permission_request_msg       = 2131820907;
    public static final int txt_cancel                              = 2131820908;
    public static final int txt_cancel_invitation_question          = 2131820909;
    public static final int txt_cancel_pending                      = 2131820910;
    public static final int txt_cancellation_failed                 = 2131820911;
    public static final int txt_cancellation_successful             = 2131820912;
    public static final int txt_cancellation_successful_msg         = 2131820913;
    public static final int txt_cannot_apply_for_your_own_robot     = 2131820914;
    public static final int txt_cannot_change_others_password       = 2131820915;
    public static final int txt_cannot_change_registration_region   = 2131820916;
    public static final int txt_cat_age                             = 2131820917;
    public static final int txt_cat_age2                            = 2131820918;
    public static final int txt_cat_weight                          = 2131820919;
    public static final int txt_change                              = 2131820920;
    public static final int txt_change_device_wifi                  = 2131820921;
    public static final int txt_change_device_wifi_msg              = 2131820922;
    public static final int txt_change_ebo_wifi                     = 2131820923;
    public static final int txt_change_email                        = 2131820924;
    public static final int txt_change_language_question            = 2131820925;
    public static final int txt_change_name                         = 2131820926;
    public static final int txt_change_password                     = 2131820927;
    public static final int txt_change_phone_number                 = 2131820928;
    public static final int txt_change_robot_wifi                   = 2131820929;
    public static final int txt_change_to_wifi_to_bind_hint         = 2131820930;
    public static final int txt_change_wifi_disconnect_hint         = 2131820931;
    public static final int txt_changes_not_saved_alert             = 2131820932;
    public static final int txt_check_account_correct               = 2131820933;
    public static final int txt_check_app_info                      = 2131820934;
    public static final int txt_check_device_health_info            = 2131820935;
    public static final int txt_check_device_info                   = 2131820936;
    /**
     * The infrared check entries follow the alphabetical order of their names. The three area
     * send_status values come first (2131820937 to 2131820939), then each receiver has a _data
     * entry directly followed by its _status entry, for example head at 2131820940 and 2131820941.
     * The motor and tof entries below follow the same name order, with unrelated entries sorting
     * in between.
     */
    public static final int txt_check_infrared_area1_send_status    = 2131820937;
    public static final int txt_check_infrared_area2_send_status    = 2131820938;
    public static final int txt_check_infrared_area3_send_status    = 2131820939;
    public static final int txt_check_infrared_head_recv_data       = 2131820940;
    public static final int txt_check_infrared_head_recv_status     = 2131820941;
    public static final int txt_check_infrared_left_recv_data       = 2131820942;
    public static final int txt_check_infrared_left_recv_status     = 2131820943;
    public static final int txt_check_infrared_right_recv_data      = 2131820944;
    public static final int txt_check_infrared_right_recv_status    = 2131820945;
    public static final int txt_check_infrared_tail1_recv_data      = 2131820946;
    public static final int txt_check_infrared_tail1_recv_status    = 2131820947;
    public static final int txt_check_infrared_tail2_recv_data      = 2131820948;
    public static final int txt_check_infrared_tail2_recv_status    = 2131820949;
    public static final int txt_check_motor_left_data               = 2131820950;
    public static final int txt_check_motor_left_status             = 2131820951;
    public static final int txt_check_motor_right_data              = 2131820952;
    public static final int txt_check_motor_right_status            = 2131820953;
    public static final int txt_check_network_hint                  = 2131820954;
    public static final int txt_check_phone_number                  = 2131820955;
    public static final int txt_check_robot_health_msg              = 2131820956;
    public static final int txt_check_tof_range                     = 2131820957;
    public static final int txt_check_tof_status                    = 2131820958;
    public static final int txt_check_wifi_hint                     = 2131820959;
    public static final int txt_china                               = 2131820960;
    public static final int txt_china_with_bracket                  = 2131820961;
    public static final int txt_choose_blinking_collar              = 2131820962;
    public static final int txt_choose_device_model                 = 2131820963;
    public static final int txt_choose_pet_card_question            = 2131820964;
    public static final int txt_choose_region                       = 2131820965;
    public static final int txt_choose_type                         = 2131820966;
    public static final int txt_choose_which_days_to_work           = 2131820967;
    public static final int txt_choose_wifi_for_device              = 2131820968;
    public static final int txt_clean_cache                         = 2131820969;
    public static final int txt_clear_cache                         = 2131820970;
    public static final int txt_clear_history                       = 2131820971;
    public static final int txt_clear_wifi_history                  = 2131820972;
    public static final int txt_click_again_to_exit                 = 2131820973;
    public static final int txt_click_box_to_track                  = 2131820974;
    public static final int txt_click_collar_btn_to_start           = 2131820975;
    public static final int txt_click_to_fix                        = 2131820976;
    public static final int txt_close                               = 2131820977;
    public static final int txt_collar_attached_to_empty_pet_card   = 2131820978;
    public static final int txt_collar_attached_to_pet              = 2131820979;
    public static final int txt_collar_attached_to_robot            = 2131820980;
    public static final int txt_collar_bind_hint                    = 2131820981;
    public static final int txt_collar_delete_warning               = 2131820982;
    /**
     * The five numbered collar failure hints take consecutive values from 2131820983 to
     * 2131820987, directly after txt_collar_delete_warning at 2131820982.
     */
    public static final int txt_collar_failure_hint1                = 2131820983;
    public static final int txt_collar_failure_hint2                = 2131820984;
    public static final int txt_collar_failure_hint3                = 2131820985;
    public static final int txt_collar_failure_hint4                = 2131820986;
    public static final int txt_collar_failure_hint5                = 2131820987;
    public static final int txt_collar_not_attached_to_pet          = 2131820988;
    public static final int txt_collision_avoidance                 = 2131820989;
    public static final int txt_common_user                         = 2131820990;
    public static final int txt_confirm                             = 2131820991;
    public static final int txt_confirm_password                    = 2131820992;
    public static final int txt_connect                             = 2131820993;
    public static final int txt_connect_phone_to_wifi               = 2131820994;
    public static final int txt_connect_robot_to_use                = 2131820995;
    public static final int txt_connect_to_ebo                      = 2131820996;
    public static final int txt_connect_to_ebo_success              = 2131820997;
    public static final int txt_connected                           = 2131820998;
    public static final int txt_connecting_with_point               = 2131820999;
    public static final int txt_connection_completed                = 2131821000;
    public static final int txt_connection_failed                   = 2131821001;
    public static final int txt_connection_not_ready                = 2131821002;
    public static final int txt_connection_successful               = 2131821003;
    public static final int txt_connection_timed_out                = 2131821004;
    public static final int txt_contact                             = 2131821005;
    public static final int txt_contact_customer_service            = 2131821006;
    public static final int txt_content_exceeds                     = 2131821007;
    public static final int txt_continue                            = 2131821008;
    public static final int txt_continue_anyway                     = 2131821009;
    public static final int txt_control_mode                        = 2131821010;
    public static final int txt_control_robot                       = 2131821011;
    public static final int txt_copied                              = 2131821012;
    public static final int txt_copy                                = 2131821013;
    public static final int txt_copyright                           = 2131821014;
    public static final int txt_create_account                      = 2131821015;
    public static final int txt_cruise                              = 2131821016;
    public static final int txt_cruise_duration                     = 2131821017;
    public static final int txt_cruise_security                     = 2131821018;
    public static final int txt_cruise_security_add_failure         = 2131821019;
    public static final int txt_cruise_start                        = 2131821020;
    public static final int txt_current                             = 2131821021;
    public static final int txt_current_file_checking_integrity     = 2131821022;
    public static final int txt_current_file_downloading            = 2131821023;
    public static final int txt_custom_push                         = 2131821024;
    public static final int txt_date                                = 2131821025;
    public static final int txt_date_of_birth                       = 2131821026;
    public static final int txt_date_of_birth_with_colon            = 2131821027;
    public static final int txt_day                                 = 2131821028;
    public static final int txt_day_short                           = 2131821029;
    public static final int txt_declined                            = 2131821030;
    public static final int txt_default                             = 2131821031;
    public static final int txt_default_pet_card                    = 2131821032;
    /**
     * The three definition levels sort by name: high (2131821034), standard (2131821035), then
     * super (2131821036). Their value order is not a quality order, so any ranking of them must be
     * mapped explicitly.
     */
    public static final int txt_definition                          = 2131821033;
    public static final int txt_definition_high                     = 2131821034;
    public static final int txt_definition_standard                 = 2131821035;
    public static final int txt_definition_super                    = 2131821036;
    public static final int txt_delete                              = 2131821037;
    public static final int txt_delete_app_local_file_msg           = 2131821038;
    public static final int txt_delete_invitation                   = 2131821039;
    public static final int txt_delete_only                         = 2131821040;
    public static final int txt_delete_pet_card_hint                = 2131821041;
    public static final int txt_delete_robot_file_msg               = 2131821042;
    public static final int txt_delete_robot_warning                = 2131821043;
    public static final int txt_deleting_file_failed                = 2131821044;
    public static final int txt_denied_permission                   = 2131821045;
    public static final int txt_describe_problem                    = 2131821046;
    public static final int txt_deselect_all                        = 2131821047;
    public static final int txt_detection                           = 2131821048;
    public static final int txt_detection_all_areas                 = 2131821049;
    public static final int txt_detection_area_select_tip           = 2131821050;
    public static final int txt_detection_areas                     = 2131821051;
    public static final int txt_detection_object                    = 2131821052;
    public static final int txt_detection_part_areas                = 2131821053;
    public static final int txt_detection_select_all                = 2131821054;
    public static final int txt_detection_sensibility               = 2131821055;
    public static final int txt_detection_warning                   = 2131821056;
    public static final int txt_device                              = 2131821057;
    public static final int txt_device_call_volume                  = 2131821058;
    public static final int txt_device_check_failure                = 2131821059;
    public static final int txt_device_checking_report_generated    = 2131821060;
    public static final int txt_device_doing_security_slow_tip      = 2131821061;
    public static final int txt_device_has_been_reset               = 2131821062;
    public static final int txt_device_lights_are_ready             = 2131821063;
    public static final int txt_device_log_upload_msg               = 2131821064;
    public static final int txt_device_need_reset_to_connect        = 2131821065;
    public static final int txt_device_not_on_charging_dock         = 2131821066;
    public static final int txt_device_questions                    = 2131821067;
    public static final int txt_device_recording_failure_doing_security  = 2131821068;
    public static final int txt_device_recording_failure_no_space   = 2131821069;
    public static final int txt_device_recording_failure_other_user  = 2131821070;
    public static final int txt_device_recording_failure_retry_later  = 2131821071;
    public static final int txt_device_recording_failure_time_abnormal  = 2131821072;
    public static final int txt_device_report                       = 2131821073;
    public static final int txt_device_scanning_status              = 2131821074;
    public static final int txt_device_self_checking                = 2131821075;
    public static final int txt_device_settings                     = 2131821076;
    public static final int txt_device_sleeping_msg                 = 2131821077;
    public static final int txt_device_snapshot_failure_retry_later  = 2131821078;
    public static final int txt_device_snapshot_failure_time_abnormal  = 2131821079;
    public static final int txt_device_speaker_failure              = 2131821080;
    public static final int txt_device_speaker_failure_other_user   = 2131821081;
    public static final int txt_device_status                       = 2131821082;
    public static final int txt_device_support_5g                   = 2131821083;
    public static final int txt_device_support_5g_recommended       = 2131821084;
    public static final int txt_device_tracking_failure             = 2131821085;
    public static final int txt_device_tracking_failure_other_user  = 2131821086;
    public static final int txt_dimensions                          = 2131821087;
    public static final int txt_disconnected                        = 2131821088;
    public static final int txt_disconnected_retry_hint             = 2131821089;
    public static final int txt_dislike                             = 2131821090;
    public static final int txt_do_not_disturb                      = 2131821091;
    public static final int txt_do_you_approve                      = 2131821092;
    public static final int txt_done                                = 2131821093;
    public static final int txt_download                            = 2131821094;
    public static final int txt_download_complete                   = 2131821095;
    public static final int txt_download_from_robot_hint            = 2131821096;
    public static final int txt_download_high_defintiion_file       = 2131821097;
    public static final int txt_downloaded                          = 2131821098;
    public static final int txt_downloaded_not_download_again       = 2131821099;
    public static final int txt_downloading                         = 2131821100;
    public static final int txt_downloading_failed                  = 2131821101;
    public static final int txt_downloading_failed_and_reopen       = 2131821102;
    public static final int txt_duration                            = 2131821103;
    public static final int txt_ebo_battery_low                     = 2131821104;
    public static final int txt_ebo_bind_help_msg                   = 2131821105;
    public static final int txt_ebo_bind_help_msg_not_5g            = 2131821106;
    public static final int txt_ebo_card                            = 2131821107;
    public static final int txt_ebo_collar                          = 2131821108;
    public static final int txt_ebo_disconnect_wifi_hint            = 2131821109;
    public static final int txt_ebo_exit_tips                       = 2131821110;
    public static final int txt_ebo_id                              = 2131821111;
    public static final int txt_ebo_is_ready                        = 2131821112;
    public static final int txt_ebo_pairing_failed                  = 2131821113;
    public static final int txt_ebo_pet                             = 2131821114;
    public static final int txt_ebo_requires_permissions            = 2131821115;
    public static final int txt_ebo_robot                           = 2131821116;
    public static final int txt_ebo_settings                        = 2131821117;
    public static final int txt_ebo_upgrade                         = 2131821118;
    public static final int txt_ebo_user                            = 2131821119;
    public static final int txt_ebo_user_id                         = 2131821120;
    public static final int txt_edit                                = 2131821121;
    public static final int txt_edit_device_name                    = 2131821122;
    public static final int txt_edit_pet_card                       = 2131821123;
    public static final int txt_edit_pet_name                       = 2131821124;
    /**
     * A gap of 78 unused values lies before this entry: txt_edit_pet_name above is 2131821124 and
     * this one is 2131821203. Adding 1 to txt_edit_pet_name gives 2131821125, which no field here
     * holds. A second long run starts here and lasts to the final field, 945 steps later at
     * 2131822148.
     */
    public static final int txt_electronic_house_pet                = 2131821203;
    public static final int txt_email                               = 2131821204;
    public static final int txt_email_activation_hint               = 2131821205;
    public static final int txt_email_address                       = 2131821206;
    public static final int txt_email_format_incorrect              = 2131821207;
    public static final int txt_email_has_been_resent               = 2131821208;
    public static final int txt_email_not_activated                 = 2131821209;
    public static final int txt_email_or_phone                      = 2131821210;
    public static final int txt_email_or_phone_format_incorrect     = 2131821211;
    public static final int txt_email_registered                    = 2131821212;
    public static final int txt_enable                              = 2131821213;
    public static final int txt_enable_album                        = 2131821214;
    public static final int txt_enable_camera                       = 2131821215;
    public static final int txt_enable_location                     = 2131821216;
    public static final int txt_enable_media                        = 2131821217;
    public static final int txt_enable_microphone                   = 2131821218;
    public static final int txt_enable_network                      = 2131821219;
    /**
     * The names otherwise follow alphabetical order, but txt_zenlero_account does not. It would
     * sort near the end, yet its value 2131821220 places it between txt_enable_network
     * (2131821219) and txt_end_time (2131821222), together with txt_zenlero_store at 2131821221.
     * The listing is ordered by value, so finding an entry by the position of its name does not
     * work here.
     */
    public static final int txt_zenlero_account                      = 2131821220;
    public static final int txt_zenlero_store                        = 2131821221;
    public static final int txt_end_time                            = 2131821222;
    public static final int txt_ensure_collar_light_hint            = 2131821223;
    public static final int txt_enter_code                          = 2131821224;
    public static final int txt_enter_email_address                 = 2131821225;
    public static final int txt_enter_name                          = 2131821226;
    public static final int txt_enter_password                      = 2131821227;
    public static final int txt_enter_phone_number                  = 2131821228;
    public static final int txt_enter_phone_or_email                = 2131821229;
    public static final int txt_enter_problem_description           = 2131821230;
    public static final int txt_enter_search_content                = 2131821231;
    public static final int txt_enter_you_email                     = 2131821232;
    public static final int txt_epet_mode                           = 2131821233;
    public static final int txt_equipment_bound                     = 2131821234;
    public static final int txt_equipment_bound_to_another          = 2131821235;
    public static final int txt_equipment_bound_to_pet              = 2131821236;
    public static final int txt_equipment_not_exist                 = 2131821237;
    public static final int txt_error_http_403                      = 2131821238;
    public static final int txt_every                               = 2131821239;
    /**
     * txt_every_day at 2131821240 comes first. The seven weekday entries then run from
     * txt_every_friday at 2131821241 to txt_every_wednesday at 2131821247 in name order, not
     * weekday order. A table indexed by day of the week has to list these names one by one rather
     * than offset from one of them.
     */
    public static final int txt_every_day                           = 2131821240;
    public static final int txt_every_friday                        = 2131821241;
    public static final int txt_every_monday                        = 2131821242;
    public static final int txt_every_saturday                      = 2131821243;
    public static final int txt_every_sunday                        = 2131821244;
    public static final int txt_every_thursday                      = 2131821245;
    public static final int txt_every_tuesday                       = 2131821246;
    public static final int txt_every_wednesday                     = 2131821247;
    public static final int txt_eye_light                           = 2131821248;
    public static final int txt_fail_to_save_photo                  = 2131821249;
    public static final int txt_fail_to_save_snapshot               = 2131821250;
    public static final int txt_fail_to_save_video                  = 2131821251;
    public static final int txt_failed                              = 2131821252;
    public static final int txt_failed_add_alarm                    = 2131821253;
    public static final int txt_failed_connect_ebo                  = 2131821254;
    public static final int txt_failed_delete_alarm                 = 2131821255;
    public static final int txt_failed_to_cancel_invitation         = 2131821256;
    public static final int txt_failed_to_send                      = 2131821257;
    public static final int txt_failure                             = 2131821258;
    public static final int txt_fall_prevention                     = 2131821259;
    public static final int txt_fall_prevention_tips                = 2131821260;
    public static final int txt_family                              = 2131821261;
    public static final int txt_family_memo                         = 2131821262;
    public static final int txt_family_memo_content_limit           = 2131821263;
    public static final int txt_family_memo_date                    = 2131821264;
    public static final int txt_family_memo_input_content           = 2131821265;
    public static final int txt_family_memo_input_keyword           = 2131821266;
    public static final int txt_family_memo_please_improve          = 2131821267;
    public static final int txt_family_memo_select_correct_time_interval  = 2131821268;
    public static final int txt_family_memo_time                    = 2131821269;
    public static final int txt_fast                                = 2131821270;
    public static final int txt_feedback                            = 2131821271;
    public static final int txt_feedback_already                    = 2131821272;
    public static final int txt_feedback_and_report                 = 2131821273;
    public static final int txt_feedback_received                   = 2131821274;
    public static final int txt_feedback_type                       = 2131821275;
    /**
     * txt_female, txt_male, txt_man and txt_woman are four separate ids spread across the class,
     * at 2131821276, 2131821438, 2131821439 and 2131822141. Related names end up wherever their
     * spelling sorts.
     */
    public static final int txt_female                              = 2131821276;
    public static final int txt_file_does_not_exist                 = 2131821277;
    public static final int txt_file_downloaded                     = 2131821278;
    public static final int txt_files                               = 2131821279;
    public static final int txt_find_your_password                  = 2131821280;
    public static final int txt_firmware_downloaded_hint            = 2131821281;
    public static final int txt_firmware_latest                     = 2131821282;
    public static final int txt_firmware_low_version_warning        = 2131821283;
    public static final int txt_firmware_update_failure             = 2131821284;
    public static final int txt_firmware_updated                    = 2131821285;
    public static final int txt_firmware_upgrade_done_msg           = 2131821286;
    public static final int txt_firmware_upgrade_done_msg_for_ebo_s  = 2131821287;
    public static final int txt_firmware_upgraded_to_latest         = 2131821288;
    public static final int txt_firmware_upgrading_msg              = 2131821289;
    public static final int txt_firmware_version                    = 2131821290;
    public static final int txt_fixed_location_security             = 2131821291;
    public static final int txt_fixed_point_duration                = 2131821292;
    public static final int txt_fixed_point_location                = 2131821293;
    public static final int txt_fixed_point_security_add_failure    = 2131821294;
    public static final int txt_fixed_point_start                   = 2131821295;
    public static final int txt_forgot_password                     = 2131821296;
    public static final int txt_forgot_your_password                = 2131821297;
    public static final int txt_format_available_storage            = 2131821298;
    public static final int txt_format_downloading_status           = 2131821299;
    public static final int txt_format_downloading_status_simple    = 2131821300;
    public static final int txt_format_ftp_failure_hint             = 2131821301;
    public static final int txt_format_heard_voice_ok               = 2131821302;
    public static final int txt_format_max_alarm_clock_is           = 2131821303;
    public static final int txt_format_min                          = 2131821304;
    public static final int txt_format_phone_network_changed_to_wifi  = 2131821305;
    public static final int txt_format_share_app_low_version        = 2131821306;
    public static final int txt_format_share_clip_seconds           = 2131821307;
    public static final int txt_format_will_close                   = 2131821308;
    public static final int txt_friends_share                       = 2131821309;
    public static final int txt_fsn_code                            = 2131821310;
    public static final int txt_ftp_connection_failure              = 2131821311;
    public static final int txt_full_automatic_recording            = 2131821312;
    public static final int txt_full_automatic_recording_tips       = 2131821313;
    public static final int txt_function_unavailable_for_no_network  = 2131821314;
    public static final int txt_gender                              = 2131821315;
    public static final int txt_generate_qr_code                    = 2131821316;
    public static final int txt_generate_qr_code_failure            = 2131821317;
    public static final int txt_get_permission_failed               = 2131821318;
    public static final int txt_get_verification_code               = 2131821319;
    public static final int txt_go_to_settings                      = 2131821320;
    public static final int txt_go_to_settings_for_album            = 2131821321;
    public static final int txt_go_to_settings_for_camera           = 2131821322;
    public static final int txt_go_to_settings_for_local_network    = 2131821323;
    public static final int txt_go_to_settings_for_location         = 2131821324;
    public static final int txt_go_to_settings_for_media            = 2131821325;
    public static final int txt_go_to_settings_for_microphone       = 2131821326;
    public static final int txt_go_to_settings_for_push_notifications  = 2131821327;
    public static final int txt_go_to_setttings                     = 2131821328;
    public static final int txt_go_to_system_settings               = 2131821329;
    public static final int txt_go_to_system_settings_question      = 2131821330;
    public static final int txt_go_to_update                        = 2131821331;
    public static final int txt_good                                = 2131821332;
    public static final int txt_got_it                              = 2131821333;
    public static final int txt_goto_btn                            = 2131821334;
    public static final int txt_guest                               = 2131821335;
    public static final int txt_haptic_feedback                     = 2131821336;
    public static final int txt_hardware_version                    = 2131821337;
    public static final int txt_heard_beep                          = 2131821338;
    public static final int txt_heard_voice_ok                      = 2131821339;
    public static final int txt_heart_shape_breathing_light         = 2131821340;
    public static final int txt_hello_ebo                           = 2131821341;
    public static final int txt_help                                = 2131821342;
    /**
     * The three password strength levels are far apart: high at 2131821343, low at 2131821433 and
     * medium at 2131821463. Each is placed by its name among unrelated entries, so they form no
     * contiguous block.
     */
    public static final int txt_high_password_strength              = 2131821343;
    public static final int txt_history                             = 2131821344;
    public static final int txt_humanoid_detection_recording        = 2131821345;
    public static final int txt_humanoid_detection_recording_tips   = 2131821346;
    public static final int txt_humans                              = 2131821347;
    public static final int txt_i_knew                              = 2131821348;
    public static final int txt_ignore                              = 2131821349;
    public static final int txt_incremental                         = 2131821350;
    public static final int txt_indicator_light_on                  = 2131821351;
    public static final int txt_info                                = 2131821352;
    public static final int txt_info_not_registered                 = 2131821353;
    public static final int txt_information                         = 2131821354;
    public static final int txt_input_correct_phone                 = 2131821355;
    public static final int txt_input_newpassword                   = 2131821356;
    public static final int txt_input_password                      = 2131821357;
    public static final int txt_input_same_password                 = 2131821358;
    public static final int txt_input_user_id                       = 2131821359;
    public static final int txt_input_wifi_name                     = 2131821360;
    public static final int txt_intelligent_mode                    = 2131821361;
    public static final int txt_interactive_mode                    = 2131821362;
    public static final int txt_interactive_object                  = 2131821363;
    public static final int txt_invalid                             = 2131821364;
    public static final int txt_invalid_account_or_password         = 2131821365;
    public static final int txt_invalid_format                      = 2131821366;
    public static final int txt_invalid_password                    = 2131821367;
    public static final int txt_invalid_qr_code                     = 2131821368;
    public static final int txt_invalid_ssid                        = 2131821369;
    public static final int txt_invalid_verification_code           = 2131821370;
    public static final int txt_invalid_wifi_ssid                   = 2131821371;
    public static final int txt_invitation_details                  = 2131821372;
    public static final int txt_invitation_sent                     = 2131821373;
    public static final int txt_invite                              = 2131821374;
    public static final int txt_invite_members                      = 2131821375;
    public static final int txt_invite_you_to_access_robot          = 2131821376;
    public static final int txt_invited_members                     = 2131821377;
    public static final int txt_ios_version_low                     = 2131821378;
    public static final int txt_ip_address                          = 2131821379;
    public static final int txt_ipc_version                         = 2131821380;
    /**
     * The five joystick entries, double, fluent, left, right and single, take consecutive values
     * from 2131821381 to 2131821385 in name order.
     */
    public static final int txt_joystick_double                     = 2131821381;
    public static final int txt_joystick_fluent                     = 2131821382;
    public static final int txt_joystick_left                       = 2131821383;
    public static final int txt_joystick_right                      = 2131821384;
    public static final int txt_joystick_single                     = 2131821385;
    public static final int txt_keep_collar_close                   = 2131821386;
    public static final int txt_keep_collar_close_in_five_m         = 2131821387;
    public static final int txt_keep_foreground_hint                = 2131821388;
    public static final int txt_keep_foreground_hint_short          = 2131821389;
    public static final int txt_keep_robot_collar_close             = 2131821390;
    public static final int txt_keep_robot_collar_close_hint        = 2131821391;
    public static final int txt_kg                                  = 2131821392;
    public static final int txt_language                            = 2131821393;
    public static final int txt_large_and_medium_and_small_detected_notification  = 2131821394;
    public static final int txt_large_and_medium_detected_notification  = 2131821395;
    public static final int txt_large_detected_notification         = 2131821396;
    /**
     * txt_laser, txt_laser_off and txt_laser_on take three consecutive values, 2131821397 to
     * 2131821399. Off sits below on only because of name order.
     */
    public static final int txt_laser                               = 2131821397;
    public static final int txt_laser_off                           = 2131821398;
    public static final int txt_laser_on                            = 2131821399;
    public static final int txt_layout                              = 2131821400;
    public static final int txt_leave_comments_msg                  = 2131821401;
    public static final int txt_leave_connection_warning            = 2131821402;
    public static final int txt_leave_ftp_alert                     = 2131821403;
    public static final int txt_leave_ftp_msg                       = 2131821404;
    public static final int txt_leave_page_wont_stop_upgrading      = 2131821405;
    public static final int txt_less                                = 2131821406;
    public static final int txt_less_one_month                      = 2131821407;
    public static final int txt_lets_play                           = 2131821408;
    public static final int txt_level_category                      = 2131821409;
    /**
     * The three levels sort as high (2131821410), low (2131821411), medium (2131821412), so the
     * values do not rise with the level. Mapping a level to one of these ids needs an explicit
     * choice for each.
     */
    public static final int txt_level_high                          = 2131821410;
    public static final int txt_level_low                           = 2131821411;
    public static final int txt_level_medium                        = 2131821412;
    public static final int txt_like                                = 2131821413;
    public static final int txt_likes                               = 2131821414;
    public static final int txt_limited_use_of_device               = 2131821415;
    public static final int txt_load_more                           = 2131821416;
    public static final int txt_loading                             = 2131821417;
    public static final int txt_local_network_permission_request_msg  = 2131821418;
    public static final int txt_location                            = 2131821419;
    public static final int txt_location_permission                 = 2131821420;
    public static final int txt_location_permission_request_msg     = 2131821421;
    public static final int txt_log_in_with                         = 2131821422;
    public static final int txt_log_out                             = 2131821423;
    public static final int txt_login                               = 2131821424;
    public static final int txt_login_agree_to                      = 2131821425;
    public static final int txt_login_failed                        = 2131821426;
    public static final int txt_login_successful                    = 2131821427;
    public static final int txt_login_without_password_toast        = 2131821428;
    public static final int txt_logout_warning                      = 2131821429;
    public static final int txt_low_battery_not_on_charge_dock      = 2131821430;
    public static final int txt_low_battery_on_charge_dock          = 2131821431;
    public static final int txt_low_battery_recharging              = 2131821432;
    public static final int txt_low_password_strength               = 2131821433;
    public static final int txt_low_power                           = 2131821434;
    public static final int txt_low_resolution_recommendation       = 2131821435;
    public static final int txt_mac_address                         = 2131821436;
    public static final int txt_mail_verification_code_sent         = 2131821437;
    public static final int txt_male                                = 2131821438;
    public static final int txt_man                                 = 2131821439;
    public static final int txt_manage                              = 2131821440;
    public static final int txt_mark_all_as_read                    = 2131821441;
    public static final int txt_mark_all_as_read_question           = 2131821442;
    public static final int txt_max_alarm_clock_is                  = 2131821443;
    public static final int txt_max_alarm_clocks                    = 2131821444;
    public static final int txt_max_characters_for_problem_description  = 2131821445;
    public static final int txt_max_cruise_security                 = 2131821446;
    public static final int txt_max_crusie_security_tasks_tip       = 2131821447;
    public static final int txt_max_email_reached                   = 2131821448;
    public static final int txt_max_fixed_point_security            = 2131821449;
    public static final int txt_max_fixed_point_security_tasks_tip  = 2131821450;
    public static final int txt_max_length_exceeded                 = 2131821451;
    public static final int txt_max_mail_verification_code_reached  = 2131821452;
    public static final int txt_max_pet_tasks_tip                   = 2131821453;
    public static final int txt_max_security_tasks_tip              = 2131821454;
    public static final int txt_max_sms_reached                     = 2131821455;
    public static final int txt_max_timed_task_limit                = 2131821456;
    public static final int txt_max_users_to_connect_Concurrent     = 2131821457;
    public static final int txt_max_users_to_share                  = 2131821458;
    public static final int txt_max_verication_code_reached         = 2131821459;
    public static final int txt_mcu_version                         = 2131821460;
    public static final int txt_media                               = 2131821461;
    public static final int txt_media_files                         = 2131821462;
    public static final int txt_medium_password_strength            = 2131821463;
    public static final int txt_message_code_multiple_input_errors_tips  = 2131821464;
    public static final int txt_microphone                          = 2131821465;
    public static final int txt_microphone_permission_request_msg   = 2131821466;
    public static final int txt_mine                                = 2131821467;
    public static final int txt_mode                                = 2131821468;
    public static final int txt_model                               = 2131821469;
    public static final int txt_modify                              = 2131821470;
    public static final int txt_modify_time_period                  = 2131821471;
    /**
     * The month entries follow name order, not calendar order: txt_month_apr is 2131821472,
     * txt_month_jan only 2131821476 and txt_month_sep 2131821484. txt_month_old and
     * txt_month_short are mixed in at 2131821483 and 2131821485. A month number therefore cannot
     * be turned into one of these ids by adding it to a base value; each month needs its own
     * mapping.
     */
    public static final int txt_month_apr                           = 2131821472;
    public static final int txt_month_aug                           = 2131821473;
    public static final int txt_month_dec                           = 2131821474;
    public static final int txt_month_feb                           = 2131821475;
    public static final int txt_month_jan                           = 2131821476;
    public static final int txt_month_jul                           = 2131821477;
    public static final int txt_month_jun                           = 2131821478;
    public static final int txt_month_mar                           = 2131821479;
    public static final int txt_month_may                           = 2131821480;
    public static final int txt_month_nov                           = 2131821481;
    public static final int txt_month_oct                           = 2131821482;
    public static final int txt_month_old                           = 2131821483;
    public static final int txt_month_sep                           = 2131821484;
    public static final int txt_month_short                         = 2131821485;
    public static final int txt_months_old                          = 2131821486;
    public static final int txt_more                                = 2131821487;
    public static final int txt_more_features                       = 2131821488;
    public static final int txt_motion_event_triggered              = 2131821489;
    public static final int txt_motion_triggered_recording_msg      = 2131821490;
    public static final int txt_move_screen                         = 2131821491;
    public static final int txt_move_speed                          = 2131821492;
    public static final int txt_msg_push_notification               = 2131821493;
    public static final int txt_name                                = 2131821494;
    public static final int txt_need_permission_tips                = 2131821495;
    public static final int txt_need_some_permission                = 2131821496;
    public static final int txt_network                             = 2131821497;
    public static final int txt_network_delay                       = 2131821498;
    public static final int txt_network_using_cellular              = 2131821499;
    public static final int txt_network_using_cellular_alert        = 2131821500;
    public static final int txt_neutered                            = 2131821501;
    public static final int txt_never_push                          = 2131821502;
    public static final int txt_never_repeat                        = 2131821503;
    public static final int txt_new_card                            = 2131821504;
    public static final int txt_new_email                           = 2131821505;
    public static final int txt_new_password                        = 2131821506;
    public static final int txt_new_password_should_be_different    = 2131821507;
    public static final int txt_next                                = 2131821508;
    public static final int txt_next_day                            = 2131821509;
    public static final int txt_nick_name_is_exist                  = 2131821510;
    public static final int txt_no                                  = 2131821511;
    public static final int txt_no_access_to_album                  = 2131821512;
    public static final int txt_no_add_device_permission            = 2131821513;
    public static final int txt_no_administrator_permission         = 2131821514;
    public static final int txt_no_card_added_yet                   = 2131821515;
    public static final int txt_no_colllar                          = 2131821516;
    public static final int txt_no_data                             = 2131821517;
    public static final int txt_no_data_add_collar_hint             = 2131821518;
    public static final int txt_no_delete_user_permission           = 2131821519;
    public static final int txt_no_device_access                    = 2131821520;
    public static final int txt_no_device_card_added_yet            = 2131821521;
    public static final int txt_no_device_to_authorize              = 2131821522;
    public static final int txt_no_employee_permission              = 2131821523;
    public static final int txt_no_feedback_records                 = 2131821524;
    public static final int txt_no_files_on_robot                   = 2131821525;
    public static final int txt_no_local_network_access_hint        = 2131821526;
    public static final int txt_no_match_found                      = 2131821527;
    public static final int txt_no_more_connected_devices           = 2131821528;
    public static final int txt_no_more_data                        = 2131821529;
    public static final int txt_no_new_messages                     = 2131821530;
    public static final int txt_no_notifications                    = 2131821531;
    public static final int txt_no_one_in_block_list                = 2131821532;
    public static final int txt_no_permission                       = 2131821533;
    public static final int txt_no_pet_card_added_yet               = 2131821534;
    public static final int txt_no_pet_card_attached                = 2131821535;
    public static final int txt_no_rename_permission                = 2131821536;
    public static final int txt_no_response_from_server             = 2131821537;
    public static final int txt_no_sd_card                          = 2131821538;
    public static final int txt_no_sd_card_status                   = 2131821539;
    public static final int txt_no_search_results                   = 2131821540;
    public static final int txt_no_search_user_permission           = 2131821541;
    public static final int txt_no_share_device_permission          = 2131821542;
    public static final int txt_no_sharing_info                     = 2131821543;
    public static final int txt_no_signal                           = 2131821544;
    public static final int txt_no_space_to_download                = 2131821545;
    public static final int txt_no_user_found                       = 2131821546;
    public static final int txt_no_user_to_transfer_administrator   = 2131821547;
    public static final int txt_no_videos_yet                       = 2131821548;
    public static final int txt_none                                = 2131821549;
    public static final int txt_normal                              = 2131821550;
    public static final int txt_not_agree_msg                       = 2131821551;
    public static final int txt_not_allow_administrator_transfer    = 2131821552;
    public static final int txt_not_heard_beep                      = 2131821553;
    public static final int txt_not_now                             = 2131821554;
    public static final int txt_not_support_5g_hint                 = 2131821555;
    public static final int txt_not_used_temporarily                = 2131821556;
    public static final int txt_notice_warning                      = 2131821557;
    public static final int txt_notification                        = 2131821558;
    public static final int txt_obstacles_ahead                     = 2131821559;
    /**
     * Unlike the laser pair, txt_off (2131821560) and txt_on (2131821564) are not adjacent:
     * txt_offical_answer, txt_ok and txt_old_password sort between them.
     */
    public static final int txt_off                                 = 2131821560;
    public static final int txt_offical_answer                      = 2131821561;
    public static final int txt_ok                                  = 2131821562;
    public static final int txt_old_password                        = 2131821563;
    public static final int txt_on                                  = 2131821564;
    public static final int txt_on_supported_phones                 = 2131821565;
    public static final int txt_open_gps_service                    = 2131821566;
    public static final int txt_operate_frequently                  = 2131821567;
    public static final int txt_other_questions                     = 2131821568;
    public static final int txt_other_recording_retry_later         = 2131821569;
    public static final int txt_other_talking_to_ebo_retry_later    = 2131821570;
    public static final int txt_others                              = 2131821571;
    public static final int txt_overlapping_time_period             = 2131821572;
    public static final int txt_pairing_failed                      = 2131821573;
    public static final int txt_password                            = 2131821574;
    public static final int txt_password_changed                    = 2131821575;
    public static final int txt_password_changed_msg                = 2131821576;
    public static final int txt_password_empty                      = 2131821577;
    public static final int txt_password_error                      = 2131821578;
    public static final int txt_password_forgotten                  = 2131821579;
    public static final int txt_password_format_incorrect           = 2131821580;
    public static final int txt_password_incorrect                  = 2131821581;
    public static final int txt_password_locked_by_message_tips     = 2131821582;
    public static final int txt_password_login                      = 2131821583;
    public static final int txt_password_multiple_input_errors_tips  = 2131821584;
    public static final int txt_password_requirement                = 2131821585;
    public static final int txt_password_requirement_case_sensitive  = 2131821586;
    public static final int txt_password_requirement_characters     = 2131821587;
    public static final int txt_password_requirement_hint           = 2131821588;
    public static final int txt_password_requirement_letter         = 2131821589;
    public static final int txt_password_requirement_number         = 2131821590;
    public static final int txt_password_reset                      = 2131821591;
    public static final int txt_password_setting_failed             = 2131821592;
    public static final int txt_password_will_be_locked_tips        = 2131821593;
    public static final int txt_pending                             = 2131821594;
    public static final int txt_period                              = 2131821595;
    public static final int txt_permission_camera_tips              = 2131821596;
    public static final int txt_permission_edit_tips                = 2131821597;
    public static final int txt_permission_file_save_tips           = 2131821598;
    public static final int txt_permission_notifications_tips       = 2131821599;
    public static final int txt_permission_speak_tips               = 2131821600;
    public static final int txt_permission_title_tips               = 2131821601;
    public static final int txt_permission_wifi_tips                = 2131821602;
    public static final int txt_personal_info                       = 2131821603;
    public static final int txt_pet_active_interaction              = 2131821604;
    public static final int txt_pet_active_interaction_tips         = 2131821605;
    public static final int txt_pet_activity_record                 = 2131821606;
    public static final int txt_pet_card                            = 2131821607;
    public static final int txt_pet_card_color                      = 2131821608;
    public static final int txt_pet_card_colors                     = 2131821609;
    public static final int txt_pet_card_deleted                    = 2131821610;
    public static final int txt_pet_card_for_collar_deleted         = 2131821611;
    public static final int txt_pet_card_limit                      = 2131821612;
    public static final int txt_pet_card_not_exist                  = 2131821613;
    public static final int txt_pet_detection_recording             = 2131821614;
    public static final int txt_pet_detection_recording_tips        = 2131821615;
    public static final int txt_pet_ebo_email_setting               = 2131821616;
    public static final int txt_pet_email_msg                       = 2131821617;
    public static final int txt_pet_email_msg2                      = 2131821618;
    public static final int txt_pet_email_msg3                      = 2131821619;
    public static final int txt_pet_email_title                     = 2131821620;
    public static final int txt_pet_email_title2                    = 2131821621;
    public static final int txt_pet_empty_tips                      = 2131821622;
    public static final int txt_pet_event_nothing                   = 2131821623;
    public static final int txt_pet_event_set_skill                 = 2131821624;
    public static final int txt_pet_event_take_photo                = 2131821625;
    public static final int txt_pet_event_take_video                = 2131821626;
    public static final int txt_pet_nest_style_setting              = 2131821627;
    public static final int txt_pet_not_exist                       = 2131821628;
    public static final int txt_pet_only_show_last_7_days           = 2131821629;
    public static final int txt_pet_play_together                   = 2131821630;
    public static final int txt_pet_play_together_tips              = 2131821631;
    /**
     * The six effect entries, cat through wolf at 2131821633 to 2131821638, sit directly above the
     * base entry txt_pet_setting_effect at 2131821632 and follow name order.
     */
    public static final int txt_pet_setting_effect                  = 2131821632;
    public static final int txt_pet_setting_effect_cat              = 2131821633;
    public static final int txt_pet_setting_effect_cuckoo           = 2131821634;
    public static final int txt_pet_setting_effect_dog              = 2131821635;
    public static final int txt_pet_setting_effect_monster          = 2131821636;
    public static final int txt_pet_setting_effect_tiger            = 2131821637;
    public static final int txt_pet_setting_effect_wolf             = 2131821638;
    public static final int txt_pet_setting_mode_custom             = 2131821639;
    public static final int txt_pet_setting_time                    = 2131821640;
    public static final int txt_pet_skills                          = 2131821641;
    public static final int txt_pet_spayed_or_not                   = 2131821642;
    public static final int txt_pet_start_playing                   = 2131821643;
    public static final int txt_pet_task_10_tips                    = 2131821644;
    public static final int txt_pet_task_custom_mode                = 2131821645;
    public static final int txt_pet_task_list                       = 2131821646;
    public static final int txt_pet_task_random_mode                = 2131821647;
    public static final int txt_pet_wake_up                         = 2131821648;
    public static final int txt_pet_wake_up_setting                 = 2131821649;
    public static final int txt_pets                                = 2131821650;
    public static final int txt_phone_and_device_same_wifi          = 2131821651;
    public static final int txt_phone_capacity                      = 2131821652;
    public static final int txt_phone_format_incorrect              = 2131821653;
    public static final int txt_phone_model                         = 2131821654;
    public static final int txt_phone_network_changed               = 2131821655;
    public static final int txt_phone_network_changed_to_cellular   = 2131821656;
    public static final int txt_phone_network_disconnected          = 2131821657;
    public static final int txt_phone_not_connected_to_network      = 2131821658;
    public static final int txt_phone_number                        = 2131821659;
    public static final int txt_phone_or_email_not_owned            = 2131821660;
    public static final int txt_phone_os                            = 2131821661;
    public static final int txt_phone_register                      = 2131821662;
    public static final int txt_phone_registered                    = 2131821663;
    public static final int txt_phone_timezone                      = 2131821664;
    public static final int txt_photo                               = 2131821665;
    public static final int txt_photo_saved_to_export               = 2131821666;
    public static final int txt_photo_saved_to_system               = 2131821667;
    public static final int txt_photos                              = 2131821668;
    public static final int txt_picture_change_trigger_events       = 2131821669;
    public static final int txt_play_device                         = 2131821670;
    public static final int txt_play_now                            = 2131821671;
    public static final int txt_play_time                           = 2131821672;
    public static final int txt_play_times                          = 2131821673;
    public static final int txt_play_together                       = 2131821674;
    public static final int txt_please_add_security_task            = 2131821675;
    public static final int txt_please_enter                        = 2131821676;
    public static final int txt_please_input_correct_email          = 2131821677;
    public static final int txt_please_input_correct_email_or_phone  = 2131821678;
    public static final int txt_please_input_correct_nickname       = 2131821679;
    public static final int txt_please_input_correct_phone          = 2131821680;
    public static final int txt_please_input_correct_verification_code  = 2131821681;
    public static final int txt_please_input_email                  = 2131821682;
    public static final int txt_please_input_new_device_name        = 2131821683;
    public static final int txt_please_input_new_password           = 2131821684;
    public static final int txt_please_input_old_password           = 2131821685;
    public static final int txt_please_input_pet_nickname           = 2131821686;
    public static final int txt_please_input_pet_weight             = 2131821687;
    public static final int txt_please_input_same_password          = 2131821688;
    public static final int txt_please_login_again                  = 2131821689;
    public static final int txt_please_read_and_agree_terms         = 2131821690;
    public static final int txt_please_reinput_password             = 2131821691;
    public static final int txt_point                               = 2131821692;
    public static final int txt_polar                               = 2131821693;
    public static final int txt_poor_network                        = 2131821694;
    public static final int txt_portarit                            = 2131821695;
    public static final int txt_privacy_policy                      = 2131821696;
    public static final int txt_privacy_policy_ebo                  = 2131821697;
    public static final int txt_privacy_terms                       = 2131821698;
    public static final int txt_problem_device                      = 2131821699;
    public static final int txt_profile                             = 2131821700;
    public static final int txt_promotional_videos                  = 2131821701;
    public static final int txt_pulldown_refresh                    = 2131821702;
    public static final int txt_push_frequency                      = 2131821703;
    public static final int txt_push_when_there_is_news             = 2131821704;
    public static final int txt_put_device_on_charge_dock           = 2131821705;
    public static final int txt_put_qr_code_in_box                  = 2131821706;
    public static final int txt_qr_code                             = 2131821707;
    public static final int txt_qr_code_expired                     = 2131821708;
    public static final int txt_qr_code_failed                      = 2131821709;
    public static final int txt_qr_code_failure_msg                 = 2131821710;
    public static final int txt_qr_code_invalid                     = 2131821711;
    public static final int txt_qr_code_sharing_hint                = 2131821712;
    public static final int txt_quality                             = 2131821713;
    public static final int txt_questions_answer                    = 2131821714;
    public static final int txt_quick_login                         = 2131821715;
    public static final int txt_quit_add_device_alert               = 2131821716;
    public static final int txt_random                              = 2131821717;
    public static final int txt_re_download                         = 2131821718;
    public static final int txt_re_edit                             = 2131821719;
    public static final int txt_reach_maximum_length                = 2131821720;
    public static final int txt_read_more                           = 2131821721;
    public static final int txt_ready_to_use                        = 2131821722;
    public static final int txt_rebind                              = 2131821723;
    public static final int txt_reconfig_wifi                       = 2131821724;
    public static final int txt_record                              = 2131821725;
    public static final int txt_recording_resolution                = 2131821726;
    public static final int txt_region                              = 2131821727;
    public static final int txt_region_hint                         = 2131821728;
    public static final int txt_registered                          = 2131821729;
    public static final int txt_registration                        = 2131821730;
    public static final int txt_registration_region                 = 2131821731;
    public static final int txt_registration_region_alert           = 2131821732;
    public static final int txt_registration_region_msg             = 2131821733;
    public static final int txt_release_to_refresh                  = 2131821734;
    public static final int txt_reminder                            = 2131821735;
    public static final int txt_remove_collar                       = 2131821736;
    public static final int txt_remove_from_blocked_list            = 2131821737;
    public static final int txt_remove_msg_alert                    = 2131821738;
    public static final int txt_remove_pet_card                     = 2131821739;
    public static final int txt_remove_user                         = 2131821740;
    public static final int txt_renew                               = 2131821741;
    public static final int txt_repeat                              = 2131821742;
    public static final int txt_report_created                      = 2131821743;
    public static final int txt_request                             = 2131821744;
    public static final int txt_request_failure                     = 2131821745;
    public static final int txt_request_firmware_not_exist          = 2131821746;
    public static final int txt_request_info_registered             = 2131821747;
    public static final int txt_request_location_permission         = 2131821748;
    public static final int txt_request_microphone_permission       = 2131821749;
    public static final int txt_request_superowner_binding_failed   = 2131821750;
    public static final int txt_request_timeout                     = 2131821751;
    public static final int txt_requesting                          = 2131821752;
    public static final int txt_resend                              = 2131821753;
    public static final int txt_resend_invitation                   = 2131821754;
    public static final int txt_reset_ebo                           = 2131821755;
    public static final int txt_reset_password                      = 2131821756;
    public static final int txt_reset_robot_guide_msg               = 2131821757;
    public static final int txt_reset_robot_hint                    = 2131821758;
    public static final int txt_reset_robot_msg                     = 2131821759;
    public static final int txt_reset_robot_msg_if_not_responding   = 2131821760;
    public static final int txt_reset_started                       = 2131821761;
    public static final int txt_reset_suggestion                    = 2131821762;
    public static final int txt_resolution_auto_changed_tip         = 2131821763;
    public static final int txt_resolution_auto_changed_tip2        = 2131821764;
    public static final int txt_restore                             = 2131821765;
    public static final int txt_retry                               = 2131821766;
    public static final int txt_retry_adding_device                 = 2131821767;
    public static final int txt_retry_generating_qr_code            = 2131821768;
    public static final int txt_retry_later                         = 2131821769;
    public static final int txt_robot_auto_recharging               = 2131821770;
    public static final int txt_robot_available_space               = 2131821771;
    public static final int txt_robot_bound_to_others               = 2131821772;
    public static final int txt_robot_disconnected                  = 2131821773;
    public static final int txt_robot_exit_tracking                 = 2131821774;
    public static final int txt_robot_files                         = 2131821775;
    public static final int txt_robot_health_check_msg              = 2131821776;
    public static final int txt_robot_log                           = 2131821777;
    public static final int txt_robot_model_not_exist               = 2131821778;
    public static final int txt_robot_name                          = 2131821779;
    public static final int txt_robot_need_return_to_charging_dock  = 2131821780;
    public static final int txt_robot_no_sd_card_and_can_only_view_downloaded  = 2131821781;
    public static final int txt_robot_no_sd_card_and_save_to_phone_only  = 2131821782;
    public static final int txt_robot_no_space_and_save_to_phone_only  = 2131821783;
    public static final int txt_robot_not_exist                     = 2131821784;
    public static final int txt_robot_not_responding                = 2131821785;
    public static final int txt_robot_off_msg                       = 2131821786;
    public static final int txt_robot_scan_qr_code_hint             = 2131821787;
    public static final int txt_robot_sees_obstacle                 = 2131821788;
    public static final int txt_robot_share_accept_or_approve_limit  = 2131821789;
    public static final int txt_robot_share_always_time             = 2131821790;
    public static final int txt_robot_share_limited_time            = 2131821791;
    public static final int txt_robot_share_request_limit           = 2131821792;
    public static final int txt_robot_tasking                       = 2131821793;
    public static final int txt_robot_upgrade_failure_msg           = 2131821794;
    public static final int txt_robot_voice_reminder                = 2131821795;
    public static final int txt_robot_wandering                     = 2131821796;
    public static final int txt_router_work                         = 2131821797;
    public static final int txt_safe_stop                           = 2131821798;
    public static final int txt_same_day                            = 2131821799;
    public static final int txt_same_wifi_required                  = 2131821800;
    public static final int txt_save                                = 2131821801;
    public static final int txt_save_qr_code                        = 2131821802;
    public static final int txt_save_to_phone                       = 2131821803;
    public static final int txt_save_to_system_album                = 2131821804;
    public static final int txt_saved_successfully                  = 2131821805;
    public static final int txt_scan_qr_code                        = 2131821806;
    public static final int txt_scan_qr_code_guide                  = 2131821807;
    public static final int txt_scan_qr_code_guide2                 = 2131821808;
    public static final int txt_scan_the_qr_code                    = 2131821809;
    public static final int txt_screen_change_recording             = 2131821810;
    public static final int txt_screen_change_recording_tips        = 2131821811;
    public static final int txt_screen_definition                   = 2131821812;
    public static final int txt_screenshot                          = 2131821813;
    public static final int txt_sd_card                             = 2131821814;
    public static final int txt_sd_permission                       = 2131821815;
    public static final int txt_search                              = 2131821816;
    public static final int txt_search_area                         = 2131821817;
    public static final int txt_search_user                         = 2131821818;
    public static final int txt_search_with_dot                     = 2131821819;
    public static final int txt_searching                           = 2131821820;
    public static final int txt_searching_collars                   = 2131821821;
    public static final int txt_secret                              = 2131821822;
    public static final int txt_security                            = 2131821823;
    public static final int txt_security_captcha_error              = 2131821824;
    public static final int txt_see_collar_blinking                 = 2131821825;
    public static final int txt_select                              = 2131821826;
    public static final int txt_select_all_areas_by_default         = 2131821827;
    public static final int txt_select_date                         = 2131821828;
    public static final int txt_select_device                       = 2131821829;
    public static final int txt_select_device_type                  = 2131821830;
    public static final int txt_select_features                     = 2131821831;
    public static final int txt_select_from_photos                  = 2131821832;
    public static final int txt_select_now                          = 2131821833;
    public static final int txt_select_pet                          = 2131821834;
    public static final int txt_select_pet_card                     = 2131821835;
    public static final int txt_select_pet_card_color               = 2131821836;
    public static final int txt_select_region                       = 2131821837;
    public static final int txt_self_checking                       = 2131821838;
    public static final int txt_send_abnormal                       = 2131821839;
    public static final int txt_send_code                           = 2131821840;
    public static final int txt_server_error                        = 2131821841;
    public static final int txt_server_upgrading                    = 2131821842;
    public static final int txt_set_device_wifi                     = 2131821843;
    public static final int txt_set_password                       = 2131821844;
    public static final int txt_set_up_a_wifi_network               = 2131821845;
    public static final int txt_setting                             = 2131821846;
    public static final int txt_setting_permissions                 = 2131821847;
    public static final int txt_setting_time                        = 2131821848;
    public static final int txt_setting_time_repeat                 = 2131821849;
    public static final int txt_settings                            = 2131821850;
    public static final int txt_settings_include_sleep              = 2131821851;
    public static final int txt_setup_failed                        = 2131821852;
    public static final int txt_sex                                 = 2131821853;
    public static final int txt_sex_with_colon                      = 2131821854;
    public static final int txt_shake                               = 2131821855;
    public static final int txt_share                               = 2131821856;
    public static final int txt_share_add_watermark                 = 2131821857;
    public static final int txt_share_alert_exit                    = 2131821858;
    public static final int txt_share_alert_exit_desc               = 2131821859;
    public static final int txt_share_alert_exit_title              = 2131821860;
    public static final int txt_share_alert_wait                    = 2131821861;
    /**
     * The share target entries run from txt_share_app_douyin at 2131821862 to txt_share_app_weibo
     * at 2131821870. txt_share_app_not_installed sorts into the middle at 2131821865, so that
     * value range does not hold share targets alone.
     */
    public static final int txt_share_app_douyin                    = 2131821862;
    public static final int txt_share_app_fb                        = 2131821863;
    public static final int txt_share_app_ins                       = 2131821864;
    public static final int txt_share_app_not_installed             = 2131821865;
    public static final int txt_share_app_pin                       = 2131821866;
    public static final int txt_share_app_tt                        = 2131821867;
    public static final int txt_share_app_wechat                    = 2131821868;
    public static final int txt_share_app_wechat_timeline           = 2131821869;
    public static final int txt_share_app_weibo                     = 2131821870;
    /**
     * The audio pair takes consecutive values, off at 2131821871 and on at 2131821872, in name
     * order.
     */
    public static final int txt_share_audio_off                     = 2131821871;
    public static final int txt_share_audio_on                      = 2131821872;
    public static final int txt_share_cancel                        = 2131821873;
    public static final int txt_share_clip                          = 2131821874;
    public static final int txt_share_description                   = 2131821875;
    public static final int txt_share_fail                          = 2131821876;
    public static final int txt_share_image_size_limit              = 2131821877;
    public static final int txt_share_success                       = 2131821878;
    public static final int txt_share_title                         = 2131821879;
    public static final int txt_share_too_little_time               = 2131821880;
    public static final int txt_share_version_not_match             = 2131821881;
    public static final int txt_share_video_size_limit              = 2131821882;
    public static final int txt_shared_users                        = 2131821883;
    public static final int txt_sharing_ends_tips_content           = 2131821884;
    public static final int txt_sharing_time_tips_content           = 2131821885;
    public static final int txt_sharing_time_tips_title             = 2131821886;
    /**
     * The day and night shoot modes are adjacent, at 2131821887 and 2131821888.
     */
    public static final int txt_shoot_mode_day                      = 2131821887;
    public static final int txt_shoot_mode_night                    = 2131821888;
    public static final int txt_show_qr_code_to_share              = 2131821889;
    public static final int txt_show_the_qr_code                    = 2131821890;
    public static final int txt_sign_up                             = 2131821891;
    public static final int txt_sign_up_by_email                    = 2131821892;
    public static final int txt_sign_up_by_phone                    = 2131821893;
    public static final int txt_sign_up_or_log_in                   = 2131821894;
    public static final int txt_sign_up_with                        = 2131821895;
    public static final int txt_signup_agree_to                     = 2131821896;
    public static final int txt_size                                = 2131821897;
    public static final int txt_skill_broadcast_reminder            = 2131821898;
    /**
     * Each skill name has four consecutive entries in the order base, _prompt, _remind, _time. For
     * cooling these are 2131821899 to 2131821902, and for drink_water 2131821903 to 2131821906.
     * The pattern is interrupted where other names sort in between: txt_skill_intelligence_remind,
     * txt_skill_lib, txt_skill_no_remind, txt_skill_remind and txt_skill_time each stand alone.
     */
    public static final int txt_skill_cooling                       = 2131821899;
    public static final int txt_skill_cooling_prompt                = 2131821900;
    public static final int txt_skill_cooling_remind                = 2131821901;
    public static final int txt_skill_cooling_time                  = 2131821902;
    public static final int txt_skill_drink_water                   = 2131821903;
    public static final int txt_skill_drink_water_prompt            = 2131821904;
    public static final int txt_skill_drink_water_remind            = 2131821905;
    public static final int txt_skill_drink_water_time              = 2131821906;
    public static final int txt_skill_fitness                       = 2131821907;
    public static final int txt_skill_fitness_prompt                = 2131821908;
    public static final int txt_skill_fitness_remind                = 2131821909;
    public static final int txt_skill_fitness_time                  = 2131821910;
    public static final int txt_skill_get_up                        = 2131821911;
    public static final int txt_skill_get_up_prompt                 = 2131821912;
    public static final int txt_skill_get_up_remind                 = 2131821913;
    public static final int txt_skill_get_up_time                   = 2131821914;
    public static final int txt_skill_go_out                        = 2131821915;
    public static final int txt_skill_go_out_prompt                 = 2131821916;
    public static final int txt_skill_go_out_remind                 = 2131821917;
    public static final int txt_skill_go_out_time                   = 2131821918;
    public static final int txt_skill_intelligence_remind           = 2131821919;
    public static final int txt_skill_lib                           = 2131821920;
    public static final int txt_skill_meeting                       = 2131821921;
    public static final int txt_skill_meeting_prompt                = 2131821922;
    public static final int txt_skill_meeting_remind                = 2131821923;
    public static final int txt_skill_meeting_time                  = 2131821924;
    public static final int txt_skill_no_remind                     = 2131821925;
    public static final int txt_skill_rain                          = 2131821926;
    public static final int txt_skill_rain_prompt                   = 2131821927;
    public static final int txt_skill_rain_remind                   = 2131821928;
    public static final int txt_skill_rain_time                     = 2131821929;
    public static final int txt_skill_remind                        = 2131821930;
    public static final int txt_skill_sleep                         = 2131821931;
    public static final int txt_skill_sleep_prompt                  = 2131821932;
    public static final int txt_skill_sleep_remind                  = 2131821933;
    public static final int txt_skill_sleep_time                    = 2131821934;
    public static final int txt_skill_sport                         = 2131821935;
    public static final int txt_skill_sport_prompt                  = 2131821936;
    public static final int txt_skill_sport_remind                  = 2131821937;
    public static final int txt_skill_sport_time                    = 2131821938;
    public static final int txt_skill_take_out                      = 2131821939;
    public static final int txt_skill_take_out_prompt               = 2131821940;
    public static final int txt_skill_take_out_remind               = 2131821941;
    public static final int txt_skill_take_out_time                 = 2131821942;
    public static final int txt_skill_time                          = 2131821943;
    public static final int txt_skill_voice_announcements           = 2131821944;
    public static final int txt_skip                                = 2131821945;
    public static final int txt_skip_set_password                   = 2131821946;
    public static final int txt_sleep                               = 2131821947;
    public static final int txt_sleep_alert                         = 2131821948;
    public static final int txt_sleeping                            = 2131821949;
    public static final int txt_slow                                = 2131821950;
    public static final int txt_slow_network                        = 2131821951;
    public static final int txt_smart_collar                        = 2131821952;
    public static final int txt_sms_format_incorrect                = 2131821953;
    public static final int txt_sn_code                             = 2131821954;
    public static final int txt_snap                                = 2131821955;
    public static final int txt_snapshot_saved_to_album             = 2131821956;
    public static final int txt_snapshot_saved_to_system             = 2131821957;
    public static final int txt_someone_request_robot_access        = 2131821958;
    public static final int txt_spayed                              = 2131821959;
    public static final int txt_spayed_or_not                       = 2131821960;
    public static final int txt_start_auto_recording                = 2131821961;
    public static final int txt_start_checking                      = 2131821962;
    public static final int txt_start_recording_video               = 2131821963;
    public static final int txt_start_searching                     = 2131821964;
    public static final int txt_start_time                          = 2131821965;
    public static final int txt_start_tracking                      = 2131821966;
    public static final int txt_steering_panel                      = 2131821967;
    public static final int txt_steps                               = 2131821968;
    public static final int txt_steps_done                          = 2131821969;
    public static final int txt_submit                              = 2131821970;
    public static final int txt_success                             = 2131821971;
    public static final int txt_switch                              = 2131821972;
    public static final int txt_tap_to_load_more                    = 2131821973;
    public static final int txt_tcp_response_timeout                = 2131821974;
    public static final int txt_temperature_protection_content      = 2131821975;
    public static final int txt_temperature_protection_title        = 2131821976;
    public static final int txt_terms_and_conditions                = 2131821977;
    public static final int txt_terms_of_use                        = 2131821978;
    public static final int txt_terms_of_use_ebo                    = 2131821979;
    public static final int txt_thank_you_for_feedback              = 2131821980;
    public static final int txt_the_device_has_timed_out            = 2131821981;
    public static final int txt_the_device_is_turned_off            = 2131821982;
    public static final int txt_time_overlap                        = 2131821983;
    public static final int txt_time_triggered                      = 2131821984;
    public static final int txt_timed_task_add_failure              = 2131821985;
    public static final int txt_timeout                             = 2131821986;
    public static final int txt_timer_triggered_recording_msg       = 2131821987;
    public static final int txt_tips                                = 2131821988;
    public static final int txt_to                                  = 2131821989;
    public static final int txt_to_authorize                        = 2131821990;
    public static final int txt_to_permission_setting               = 2131821991;
    public static final int txt_to_score                            = 2131821992;
    public static final int txt_to_use_your                         = 2131821993;
    public static final int txt_too_large_or_long                   = 2131821994;
    public static final int txt_total_steps                         = 2131821995;
    public static final int txt_track_question                      = 2131821996;
    public static final int txt_tracking                            = 2131821997;
    public static final int txt_tracking_auto_toast                 = 2131821998;
    public static final int txt_tracking_human                      = 2131821999;
    /**
     * The four tracking modes, auto, human, manual and pet, take 2131822000 to 2131822003.
     * txt_tracking_mode_title follows at 2131822004 because its name sorts after them.
     */
    public static final int txt_tracking_mode_auto                  = 2131822000;
    public static final int txt_tracking_mode_human                 = 2131822001;
    public static final int txt_tracking_mode_manual                = 2131822002;
    public static final int txt_tracking_mode_pet                   = 2131822003;
    public static final int txt_tracking_mode_title                 = 2131822004;
    public static final int txt_tracking_model_far                  = 2131822005;
    public static final int txt_tracking_model_near                 = 2131822006;
    public static final int txt_tracking_pet                        = 2131822007;
    public static final int txt_tracking_pets_auto_toast            = 2131822008;
    public static final int txt_tracking_select_target              = 2131822009;
    public static final int txt_tracking_settings                   = 2131822010;
    public static final int txt_tracking_target_icon                = 2131822011;
    public static final int txt_tracking_target_lost                = 2131822012;
    public static final int txt_transfer                            = 2131822013;
    public static final int txt_transfer_administrator_permission   = 2131822014;
    public static final int txt_transfer_administrator_to           = 2131822015;
    public static final int txt_try_again                           = 2131822016;
    public static final int txt_try_again_later                     = 2131822017;
    public static final int txt_turn_off_tips                       = 2131822018;
    public static final int txt_turn_on_automatic_cat_teasing       = 2131822019;
    public static final int txt_turn_on_the_laser                   = 2131822020;
    public static final int txt_turn_on_the_microphone              = 2131822021;
    public static final int txt_turn_on_the_speaker                 = 2131822022;
    public static final int txt_turn_on_wifi_to_use_this_function   = 2131822023;
    public static final int txt_tutorial                            = 2131822024;
    public static final int txt_type                                = 2131822025;
    public static final int txt_unable_to_connect_content           = 2131822026;
    public static final int txt_unable_to_connect_title             = 2131822027;
    public static final int txt_unable_to_connect_title2            = 2131822028;
    public static final int txt_unbind_and_delete                   = 2131822029;
    public static final int txt_unbind_robot                        = 2131822030;
    public static final int txt_unblock                             = 2131822031;
    public static final int txt_unit_hour_short                     = 2131822032;
    public static final int txt_unit_min_short                      = 2131822033;
    public static final int txt_unknown                             = 2131822034;
    public static final int txt_unknown_error                       = 2131822035;
    public static final int txt_unselect_all                        = 2131822036;
    /**
     * txt_unspayed at 2131822037 is far from txt_spayed (2131821959), txt_spayed_or_not
     * (2131821960), txt_pet_spayed_or_not (2131821642) and txt_neutered (2131821501). Opposite or
     * related states get unrelated ids.
     */
    public static final int txt_unspayed                            = 2131822037;
    public static final int txt_up_to_date                          = 2131822038;
    public static final int txt_update_firmware                     = 2131822039;
    public static final int txt_update_version                      = 2131822040;
    public static final int txt_updating                            = 2131822041;
    public static final int txt_upgrade_firmware_alert              = 2131822042;
    public static final int txt_upgraded                            = 2131822043;
    public static final int txt_upgrading                           = 2131822044;
    public static final int txt_upload_failed                       = 2131822045;
    public static final int txt_upload_logs                         = 2131822046;
    public static final int txt_upload_pet_avatar                   = 2131822047;
    public static final int txt_upload_progress_complete_percent    = 2131822048;
    public static final int txt_upload_robot_logs                   = 2131822049;
    public static final int txt_upload_robot_logs_msg               = 2131822050;
    public static final int txt_uploaded_successfully               = 2131822051;
    public static final int txt_uploading                           = 2131822052;
    public static final int txt_urgent                              = 2131822053;
    public static final int txt_use_bind_qr_code_to_change_wifi_alert  = 2131822054;
    public static final int txt_use_bind_qr_code_to_change_wifi_msg  = 2131822055;
    public static final int txt_use_email_to_sign_up                = 2131822056;
    public static final int txt_use_hard_coding                     = 2131822057;
    public static final int txt_use_password_to_login               = 2131822058;
    public static final int txt_use_phone_to_sign_up                = 2131822059;
    public static final int txt_use_sms_to_login                    = 2131822060;
    public static final int txt_user_details                        = 2131822061;
    public static final int txt_user_guide_action_status            = 2131822062;
    public static final int txt_user_guide_circle                   = 2131822063;
    public static final int txt_user_guide_exit                     = 2131822064;
    public static final int txt_user_guide_mute                     = 2131822065;
    public static final int txt_user_guide_online_user              = 2131822066;
    public static final int txt_user_guide_power                    = 2131822067;
    public static final int txt_user_guide_prevent_falling          = 2131822068;
    public static final int txt_user_guide_quality                  = 2131822069;
    public static final int txt_user_guide_recharge                 = 2131822070;
    public static final int txt_user_guide_robot_settings           = 2131822071;
    public static final int txt_user_guide_rush                     = 2131822072;
    public static final int txt_user_guide_shoot                    = 2131822073;
    public static final int txt_user_has_no_robots                  = 2131822074;
    public static final int txt_user_in_blocked_list                = 2131822075;
    public static final int txt_user_name                           = 2131822076;
    public static final int txt_user_not_exist                      = 2131822077;
    public static final int txt_user_not_exists                     = 2131822078;
    public static final int txt_user_not_login                      = 2131822079;
    public static final int txt_user_terms                          = 2131822080;
    public static final int txt_using_mobile_network                = 2131822081;
    public static final int txt_verifcation_code_sent               = 2131822082;
    public static final int txt_verification_code                   = 2131822083;
    public static final int txt_verification_code_expired            = 2131822084;
    public static final int txt_verification_code_expired_get_again  = 2131822085;
    public static final int txt_verification_code_login             = 2131822086;
    public static final int txt_verification_code_request_frequently  = 2131822087;
    public static final int txt_verify_password                     = 2131822088;
    public static final int txt_version                             = 2131822089;
    public static final int txt_via_ebo_user_id                     = 2131822090;
    public static final int txt_via_email                           = 2131822091;
    public static final int txt_via_phone_number                    = 2131822092;
    public static final int txt_video_coding_change_failure         = 2131822093;
    public static final int txt_video_coding_change_failure_recording  = 2131822094;
    public static final int txt_video_coding_change_tips            = 2131822095;
    public static final int txt_video_coding_changed                = 2131822096;
    public static final int txt_video_coding_standard               = 2131822097;
    public static final int txt_video_editor                        = 2131822098;
    public static final int txt_video_editor_editing                = 2131822099;
    public static final int txt_video_h265_tips                     = 2131822100;
    public static final int txt_video_recording                     = 2131822101;
    public static final int txt_video_saved_to_album_ebo            = 2131822102;
    public static final int txt_video_saved_to_album_ebo_export     = 2131822103;
    public static final int txt_video_saved_to_system               = 2131822104;
    public static final int txt_videos                              = 2131822105;
    public static final int txt_view                                = 2131822106;
    public static final int txt_view_camera                         = 2131822107;
    public static final int txt_view_device_report_msg              = 2131822108;
    public static final int txt_volume                              = 2131822109;
    public static final int txt_wandering_mode                      = 2131822110;
    public static final int txt_warning                             = 2131822111;
    public static final int txt_website                             = 2131822112;
    /**
     * The weekday names again sort alphabetically, Friday at 2131822113 through Wednesday at
     * 2131822119, with Sunday in the middle at 2131822116. A day-of-week index therefore needs an
     * explicit table for this group too.
     */
    public static final int txt_week_friday                         = 2131822113;
    public static final int txt_week_monday                         = 2131822114;
    public static final int txt_week_saturday                       = 2131822115;
    public static final int txt_week_sunday                         = 2131822116;
    public static final int txt_week_thursday                       = 2131822117;
    public static final int txt_week_tuesday                        = 2131822118;
    public static final int txt_week_wednesday                      = 2131822119;
    public static final int txt_weight                              = 2131822120;
    public static final int txt_weight_with_colon                   = 2131822121;
    public static final int txt_welcome_to_use_ebo_app              = 2131822122;
    public static final int txt_wifi                                = 2131822123;
    public static final int txt_wifi_address                        = 2131822124;
    public static final int txt_wifi_cannot_contain_special_character  = 2131822125;
    public static final int txt_wifi_confirm_hint                   = 2131822126;
    public static final int txt_wifi_correct                        = 2131822127;
    public static final int txt_wifi_disconnected_cannot_bind       = 2131822128;
    public static final int txt_wifi_empty                          = 2131822129;
    public static final int txt_wifi_failure_help                   = 2131822130;
    public static final int txt_wifi_failure_more_help              = 2131822131;
    public static final int txt_wifi_indicator                      = 2131822132;
    public static final int txt_wifi_info                           = 2131822133;
    public static final int txt_wifi_info_too_long                  = 2131822134;
    public static final int txt_wifi_name                           = 2131822135;
    public static final int txt_wifi_name_and_password_too_long     = 2131822136;
    public static final int txt_wifi_only_support_ascii             = 2131822137;
    public static final int txt_wifi_use_ascii_only                 = 2131822138;
    public static final int txt_will_have                           = 2131822139;
    public static final int txt_will_lose_administrator             = 2131822140;
    public static final int txt_woman                               = 2131822141;
    public static final int txt_wrong_format                        = 2131822142;
    public static final int txt_year_short                          = 2131822143;
    public static final int txt_yes                                 = 2131822144;
    public static final int txt_you_cannot_invite_yourself          = 2131822145;
    public static final int txt_you_have_invited                    = 2131822146;
    public static final int txt_you_have_robot_invitation           = 2131822147;
    /**
     * This is the highest value in the class. Between 2131820572 and 2131822148 lie 1577 values,
     * and the 1287 fields use 1287 of them. The other 290 fall into five gaps: after app_name_uat
     * (1), before p1080_30 (171), before seconds (19), before txt_2_dot_4g_only (21) and before
     * txt_electronic_house_pet (78).
     */
    public static final int txt_yrs_old                             = 2131822148;

}
