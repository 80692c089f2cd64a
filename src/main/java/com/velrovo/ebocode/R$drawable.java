/*
 * Maps each drawable resource name the app uses to the integer ID that Android resource APIs
 * expect. Callers read a constant by name, such as R$drawable.back_icon, and pass it to calls that
 * load images or backgrounds. The class holds no state beyond these constants and needs no call
 * order. Its values must match the IDs in the packaged resource table, because resources are
 * looked up by number, not by name.
 */
package com.velrovo.ebocode;

/**
 * Making the class final and giving it a private constructor stops subclassing and instantiation.
 * The class only groups the constants under one name.
 */
public final class R$drawable {
  /**
   * In decimal, 0x7f080072 is 2131230834, which is the form this ID takes when it is logged or
   * printed. Each field is static final with a constant initializer, so Java treats it as a
   * compile-time constant. Referencing classes copy the value into their own code, so changing a
   * value here means recompiling every caller.
   */
  public static final int about_ebo_icon = 0x7f080072;

  /**
   * The value is exactly one above about_ebo_icon (0x7f080073 versus 0x7f080072). Down the whole
   * listing the values rise strictly with the name order, so no two fields share an ID.
   */
  public static final int about_ebo_icon2 = 0x7f080073;

  /**
   * Compile-time constants like this one can be used as case labels in a switch over drawable IDs.
   * They also compare with ==, since they are plain ints and not objects.
   */
  public static final int about_ebo_icon2_press = 0x7f080074;

  public static final int about_ebo_icon_press = 0x7f080075;

  public static final int about_ebo_icon_selector = 0x7f080076;

  public static final int about_health_report_icon2 = 0x7f080077;

  public static final int about_health_report_icon2_press = 0x7f080078;

  public static final int about_health_report_icon_selector = 0x7f080079;

  public static final int about_upgrade_icon_selector = 0x7f08007a;

  public static final int ad_close_icon = 0x7f08007b;

  public static final int add_collar_icon = 0x7f08007c;

  public static final int add_collar_icon2 = 0x7f08007d;

  public static final int add_collar_icon2_press = 0x7f08007e;

  public static final int add_collar_icon_press = 0x7f08007f;

  public static final int add_collar_icon_selector = 0x7f080080;

  /**
   * The name differs from add_device_headbg below only by an underscore, yet the two are separate
   * entries with separate IDs (0x7f080081 and 0x7f080082). Picking the wrong spelling loads a
   * different drawable without any error.
   */
  public static final int add_device_head_bg = 0x7f080081;

  public static final int add_device_headbg = 0x7f080082;

  public static final int add_device_icon = 0x7f080083;

  public static final int add_device_icon2 = 0x7f080084;

  public static final int add_device_img = 0x7f080085;

  public static final int add_device_img2 = 0x7f080086;

  public static final int add_device_img_bg = 0x7f080087;

  public static final int add_device_selector = 0x7f080088;

  public static final int add_state_failed = 0x7f080089;

  public static final int add_state_success = 0x7f08008a;

  public static final int add_water_icon = 0x7f08008b;

  public static final int add_watermark_btn_bg_shape = 0x7f08008c;

  public static final int air_plane_icon = 0x7f08008d;

  /**
   * Holding this ID gives only a handle to the resource. What kind of drawable it is, and whether
   * it animates, is decided by the resource it points to, not by anything in this class.
   */
  public static final int anim_loading = 0x7f08008e;

  public static final int anti_drop = 0x7f08008f;

  public static final int anti_drop2 = 0x7f080090;

  public static final int area_clean_icon = 0x7f080091;

  public static final int area_zoom_icon = 0x7f080092;

  public static final int area_zoom_icon2 = 0x7f080093;

  public static final int arrow_right_icon = 0x7f080094;

  public static final int arrow_right_icon_press = 0x7f080095;

  public static final int arrow_right_icon_selector = 0x7f080096;

  public static final int arrow_tri_icon = 0x7f080097;

  public static final int auto_cat_icon = 0x7f080098;

  public static final int auto_cat_icon_press = 0x7f080099;

  public static final int auto_cat_selector = 0x7f08009a;

  public static final int auto_play_icon = 0x7f08009b;

  public static final int auto_play_icon2 = 0x7f08009c;

  public static final int auto_play_icon2_press = 0x7f08009d;

  public static final int auto_play_icon_press = 0x7f08009e;

  public static final int auto_play_icon_selector = 0x7f08009f;

  /**
   * The value jumps from 0x7f08009f (auto_play_icon_selector) to 0x7f0800a2, a step of 3. IDs in
   * this class are not contiguous, so code must name each field and never derive one ID from
   * another by adding an offset.
   */
  public static final int back_copy3 = 0x7f0800a2;

  public static final int back_icon = 0x7f0800a3;

  public static final int bg_accout_gender = 0x7f0800a4;

  public static final int bg_auto_setting = 0x7f0800a5;

  public static final int bg_cat_param = 0x7f0800a6;

  public static final int bg_cat_param_h = 0x7f0800a7;

  /**
   * Another gap shows the same rule: bg_cat_param_h is 0x7f0800a7 and this entry is 0x7f0800ad, a
   * step of 6. Arithmetic on neighbouring IDs would land on values that no field here holds.
   */
  public static final int bg_color_gray = 0x7f0800ad;

  public static final int bg_color_gray2 = 0x7f0800ae;

  public static final int bg_color_gray3 = 0x7f0800af;

  public static final int bg_color_gray4 = 0x7f0800b0;

  public static final int bg_color_gray5 = 0x7f0800b1;

  public static final int bg_color_gray_kuang = 0x7f0800b2;

  public static final int bg_color_time = 0x7f0800b3;

  public static final int bg_color_white = 0x7f0800b4;

  public static final int bg_dialog_setting = 0x7f0800b5;

  public static final int bg_dotted_line_gray = 0x7f0800b6;

  public static final int bg_enable_selector = 0x7f0800b8;

  public static final int bg_gray_round = 0x7f0800b9;

  public static final int bg_guide_video_quality = 0x7f0800ba;

  public static final int bg_input_gray = 0x7f0800bb;

  public static final int bg_log = 0x7f0800bc;

  public static final int bg_main_tab = 0x7f0800bd;

  public static final int bg_rect_shape = 0x7f0800c1;

  public static final int bg_round5_gray = 0x7f0800c2;

  public static final int bg_setting_select = 0x7f0800c6;

  public static final int bg_settings = 0x7f0800c7;

  public static final int bg_sharing_time = 0x7f0800c8;

  public static final int bg_sharing_time2 = 0x7f0800c9;

  public static final int bg_skill_time_blue = 0x7f0800ca;

  public static final int bg_skill_white = 0x7f0800cb;

  public static final int bg_temperature_tv = 0x7f0800cc;

  public static final int bg_text_blue = 0x7f0800cd;

  public static final int bg_text_blue2 = 0x7f0800ce;

  public static final int bg_tracking_img = 0x7f0800d0;

  public static final int bg_video_quality = 0x7f0800d2;

  public static final int bg_white_shape = 0x7f0800d3;

  public static final int bg_white_shape2 = 0x7f0800d4;

  public static final int bg_white_shape3 = 0x7f0800d5;

  public static final int bg_white_shape4 = 0x7f0800d6;

  public static final int bg_white_shape5 = 0x7f0800d7;

  public static final int bg_white_shape_pet = 0x7f0800d8;

  public static final int bg_ymd = 0x7f0800d9;

  public static final int bg_ymd_gray = 0x7f0800da;

  public static final int bottom_cat_icon = 0x7f0800db;

  public static final int bottom_cat_icon_selected = 0x7f0800dc;

  public static final int bottom_cat_icon_selector = 0x7f0800dd;

  public static final int bottom_edit_icon = 0x7f0800de;

  public static final int bottom_edit_icon_selected = 0x7f0800df;

  public static final int bottom_edit_icon_selector = 0x7f0800e0;

  public static final int bottom_me_icon = 0x7f0800e1;

  public static final int bottom_me_icon_selected = 0x7f0800e2;

  public static final int bottom_me_icon_selector = 0x7f0800e3;

  /**
   * box_null is just a field name. Its value 0x7f0800e4 is non-zero like every value in this
   * class, and Android resource APIs treat 0 as "no resource". So a caller can keep 0 in an int
   * variable to mean "no drawable chosen" without clashing with any ID here.
   */
  public static final int box_null = 0x7f0800e4;

  public static final int btn_add_icon = 0x7f0800e7;

  public static final int btn_bg_color_gray = 0x7f0800e8;

  public static final int btn_bg_color_og = 0x7f0800e9;

  public static final int btn_bg_roun_connect = 0x7f0800ea;

  public static final int btn_bg_roun_device_about = 0x7f0800eb;

  public static final int btn_bg_roun_device_about_borke = 0x7f0800ec;

  public static final int btn_bg_roun_device_about_me = 0x7f0800ed;

  public static final int btn_bg_roun_login = 0x7f0800ee;

  public static final int btn_bg_roun_login_befor = 0x7f0800ef;

  public static final int btn_click_back = 0x7f0800f4;

  public static final int btn_click_close = 0x7f0800f5;

  public static final int btn_click_record = 0x7f0800f6;

  public static final int btn_click_setting = 0x7f0800f7;

  public static final int btn_click_setting2 = 0x7f0800f8;

  public static final int btn_click_shots = 0x7f0800f9;

  public static final int btn_click_sound = 0x7f0800fa;

  public static final int btn_click_speak = 0x7f0800fb;

  public static final int btn_click_track = 0x7f0800fc;

  public static final int btn_group2 = 0x7f0800fd;

  public static final int btn_group3 = 0x7f0800fe;

  public static final int btn_group4 = 0x7f0800ff;

  public static final int btn_group6 = 0x7f080100;

  public static final int btn_group6_pe = 0x7f080101;

  public static final int btn_group7 = 0x7f080102;

  public static final int btn_group_light = 0x7f080103;

  public static final int btn_news_icon = 0x7f080107;

  public static final int btn_scan_icon = 0x7f08010c;

  public static final int btn_shadow = 0x7f08010d;

  public static final int button_bg_shape = 0x7f08010e;

  public static final int button_bg_shape5 = 0x7f08010f;

  public static final int button_bg_shape_gray = 0x7f080110;

  public static final int button_bottom_shape = 0x7f080111;

  /**
   * Between button_bottom_shape (0x7f080111) and this field (0x7f08012d) the values skip 0x1c,
   * that is 28. This is the widest step so far, which again rules out indexing into the IDs by
   * position.
   */
  public static final int change_wifi_icon = 0x7f08012d;

  public static final int change_wifi_icon2 = 0x7f08012e;

  public static final int change_wifi_icon2_press = 0x7f08012f;

  public static final int change_wifi_icon_press = 0x7f080130;

  public static final int change_wifi_icon_selector = 0x7f080131;

  /**
   * charging1 through charging6 happen to run 0x7f080132 to 0x7f080137 with no gap. Code that
   * builds a frame sequence should still list the six fields by name, because this run holds only
   * for the current set of entries.
   */
  public static final int charging1 = 0x7f080132;

  public static final int charging2 = 0x7f080133;

  public static final int charging3 = 0x7f080134;

  public static final int charging4 = 0x7f080135;

  public static final int charging5 = 0x7f080136;

  public static final int charging6 = 0x7f080137;

  public static final int chat_msg_video_play_icon = 0x7f080138;

  public static final int checkbox_blue_selector = 0x7f080139;

  public static final int checkbox_blue_selector2 = 0x7f08013a;

  public static final int checkbox_selector = 0x7f08013b;

  public static final int checkbox_selector2 = 0x7f08013c;

  public static final int checkbox_selector3 = 0x7f08013d;

  public static final int choose_image_down = 0x7f08013e;

  public static final int choose_image_no = 0x7f08013f;

  public static final int choose_image_up = 0x7f080140;

  public static final int choose_image_yes = 0x7f080141;

  public static final int circle_blue_press_shape = 0x7f080142;

  public static final int circle_blue_shape = 0x7f080143;

  public static final int circle_blue_shape2 = 0x7f080144;

  public static final int circle_gray_shape = 0x7f080145;

  public static final int circle_white_shape = 0x7f080146;

  public static final int circle_white_shape_selector = 0x7f080147;

  public static final int circle_white_shape_yellow = 0x7f080148;

  public static final int click_ripple = 0x7f08014d;

  public static final int click_ripple2 = 0x7f08014e;

  public static final int click_ripple_bottom = 0x7f08014f;

  public static final int click_ripple_top = 0x7f080150;

  public static final int coder_item_checked_icon = 0x7f080151;

  public static final int coder_item_icon = 0x7f080152;

  public static final int compat_imageview = 0x7f080166;

  public static final int copy_icon = 0x7f080167;

  public static final int cruise_delete_icon = 0x7f080168;

  public static final int cruise_delete_icon_press = 0x7f080169;

  public static final int cruise_delete_icon_selector = 0x7f08016a;

  public static final int default_area_bg = 0x7f08016b;

  public static final int default_rocker_bg = 0x7f08016c;

  public static final int device_about_air = 0x7f080172;

  public static final int device_about_ebo = 0x7f080173;

  public static final int device_about_failed = 0x7f080174;

  public static final int device_about_headbg = 0x7f080175;

  public static final int device_about_hi = 0x7f080176;

  public static final int device_about_pe = 0x7f080177;

  public static final int device_about_pro = 0x7f080178;

  public static final int device_about_report = 0x7f080179;

  public static final int device_about_report_eyes = 0x7f08017a;

  public static final int device_about_report_set = 0x7f08017b;

  public static final int device_about_se = 0x7f08017c;

  public static final int device_about_setting = 0x7f08017d;

  public static final int device_about_state = 0x7f08017e;

  public static final int device_about_upgrade = 0x7f08017f;

  public static final int device_about_upgrade2 = 0x7f080180;

  public static final int device_about_upgrade2_press = 0x7f080181;

  public static final int device_about_upgrade_eyes = 0x7f080182;

  public static final int device_about_upgrade_press = 0x7f080183;

  public static final int device_bottom = 0x7f080184;

  public static final int device_invite_menu_bg = 0x7f080185;

  public static final int device_item_bg_shape = 0x7f080186;

  public static final int device_item_bg_shape_bottom = 0x7f080187;

  public static final int device_item_bg_shape_center = 0x7f080188;

  public static final int device_item_bg_shape_top = 0x7f080189;

  public static final int device_offline_icon = 0x7f08018a;

  public static final int device_press_selector = 0x7f08018b;

  public static final int device_qr_save = 0x7f08018c;

  public static final int device_security_bg = 0x7f08018d;

  public static final int device_security_bg_shape = 0x7f08018e;

  public static final int device_security_bg_shape_selected = 0x7f08018f;

  public static final int device_security_cruise_shape_selector = 0x7f080190;

  public static final int device_security_time_shape = 0x7f080191;

  public static final int device_set__bg_selector = 0x7f080192;

  public static final int device_set__bg_selector2 = 0x7f080193;

  public static final int device_turn_off = 0x7f080194;

  public static final int devices_about_bg = 0x7f080195;

  public static final int devices_about_bg2 = 0x7f080196;

  public static final int devices_share_time_shape = 0x7f080197;

  public static final int dialog_left_bottom_shape = 0x7f080198;

  public static final int dialog_right_bottom_shape = 0x7f080199;

  public static final int dian_red_num = 0x7f08019a;

  public static final int e_pet_back_icon = 0x7f08019b;

  public static final int e_pet_bg1 = 0x7f08019c;

  public static final int e_pet_bg2 = 0x7f08019d;

  public static final int e_pet_bg3 = 0x7f08019e;

  public static final int e_pet_email_icon = 0x7f08019f;

  public static final int e_pet_event_bg1 = 0x7f0801a0;

  public static final int e_pet_event_bg2 = 0x7f0801a1;

  public static final int e_pet_event_bg3 = 0x7f0801a2;

  public static final int e_pet_icon_selector = 0x7f0801a3;

  public static final int e_pet_rect_bg = 0x7f0801a4;

  public static final int e_pet_rv_item_time_bg = 0x7f0801a5;

  public static final int e_pet_set_bg_icon_selector = 0x7f0801a6;

  public static final int e_pet_state_icon = 0x7f0801a7;

  public static final int e_pet_state_icon_press = 0x7f0801a8;

  public static final int e_pets_icon = 0x7f0801a9;

  public static final int e_pets_icon_press = 0x7f0801aa;

  public static final int e_pets_icon_selected = 0x7f0801ab;

  public static final int e_pets_icon_selected_press = 0x7f0801ac;

  public static final int ebo_code_tips_icon = 0x7f0801ad;

  public static final int ebo_code_tips_icon_pe = 0x7f0801ae;

  public static final int ebo_device_air_icon = 0x7f0801af;

  public static final int ebo_device_grey_bg = 0x7f0801b0;

  public static final int ebo_device_more_icon = 0x7f0801b1;

  public static final int ebo_device_more_icon2 = 0x7f0801b2;

  public static final int ebo_device_more_icon2_press = 0x7f0801b3;

  public static final int ebo_device_more_icon_press = 0x7f0801b4;

  public static final int ebo_device_pe_icon = 0x7f0801b5;

  public static final int ebo_device_pro_icon = 0x7f0801b6;

  public static final int ebo_device_s_icon = 0x7f0801b7;

  public static final int ebo_device_se_icon = 0x7f0801b8;

  public static final int ebo_icon_about = 0x7f0801b9;

  /**
   * Resources.getIdentifier("ebo_launcher_foreground", "drawable", packageName) returns the same
   * integer at run time. That lookup by string is slower than reading this field, and it returns 0
   * for a name that has no entry.
   */
  public static final int ebo_launcher_foreground = 0x7f0801ba;

  public static final int ebo_reset_tips_icon = 0x7f0801bb;

  public static final int ebo_reset_tips_icon_air = 0x7f0801bc;

  public static final int ebo_reset_tips_icon_pe = 0x7f0801bd;

  public static final int ebo_se_small_icon = 0x7f0801be;

  public static final int ebo_set_line = 0x7f0801bf;

  public static final int ebo_set_seek_bg = 0x7f0801c0;

  public static final int ebo_water_mark = 0x7f0801c1;

  public static final int ebo_water_mark_close = 0x7f0801c2;

  public static final int edit_capture_ring_thin = 0x7f0801c3;

  public static final int edit_capture_ring_thin2 = 0x7f0801c4;

  public static final int edit_capture_upload_ok = 0x7f0801c5;

  public static final int edit_capture_upload_ok2 = 0x7f0801c6;

  public static final int edit_icon = 0x7f0801c8;

  public static final int edit_icon_press = 0x7f0801c9;

  public static final int edit_icon_selector = 0x7f0801ca;

  public static final int eye_down = 0x7f0801df;

  public static final int eye_normal = 0x7f0801e0;

  public static final int eye_press_selector = 0x7f0801e1;

  public static final int file_detail_icon = 0x7f0801e2;

  public static final int file_down_icon = 0x7f0801e3;

  public static final int file_downloaded_pic_icon = 0x7f0801e4;

  public static final int file_downloaded_video_icon = 0x7f0801e5;

  public static final int file_item_down_icon = 0x7f0801e6;

  public static final int file_like_pic_icon = 0x7f0801e7;

  public static final int file_like_video_icon = 0x7f0801e8;

  public static final int file_robot_pic_icon = 0x7f0801e9;

  public static final int file_robot_video_icon = 0x7f0801ea;

  public static final int file_security_icon_01 = 0x7f0801eb;

  public static final int file_security_icon_02 = 0x7f0801ec;

  public static final int files_ai_icon = 0x7f0801ed;

  public static final int files_close_arrow_icon = 0x7f0801ee;

  public static final int files_e_pet_icon = 0x7f0801ef;

  public static final int files_item_like_icon = 0x7f0801f0;

  public static final int files_like_icon = 0x7f0801f1;

  public static final int files_manager_cancel_icon = 0x7f0801f2;

  public static final int files_manager_delete_icon = 0x7f0801f3;

  public static final int files_manager_dislike_icon = 0x7f0801f4;

  public static final int files_manager_down_icon = 0x7f0801f5;

  public static final int files_manager_like_checked_icon = 0x7f0801f6;

  public static final int files_manager_like_icon = 0x7f0801f7;

  public static final int files_manager_like_selector = 0x7f0801f8;

  public static final int files_manager_save_icon = 0x7f0801f9;

  public static final int files_security_icon = 0x7f0801fa;

  public static final int files_security_motion_icon = 0x7f0801fb;

  public static final int fixed_left_shape = 0x7f0801fc;

  public static final int fixed_right_shape = 0x7f0801fd;

  public static final int full_zoom_icon = 0x7f0801fe;

  public static final int gradual_blue = 0x7f080202;

  public static final int gradual_setting_select = 0x7f080203;

  public static final int h265_tips_icon = 0x7f080204;

  public static final int hand_circular1 = 0x7f080205;

  public static final int hand_circular2 = 0x7f080206;

  public static final int handimg = 0x7f080207;

  public static final int handimg1 = 0x7f080208;

  public static final int handimg2 = 0x7f080209;

  public static final int head_default_icon = 0x7f08020a;

  public static final int health_report_icon = 0x7f08020b;

  public static final int health_report_icon2 = 0x7f08020c;

  public static final int health_report_icon2_press = 0x7f08020d;

  public static final int health_report_icon_press = 0x7f08020e;

  public static final int health_report_icon_selector = 0x7f08020f;

  public static final int hover_blur = 0x7f080210;

  public static final int ic_arrow_down = 0x7f080211;

  public static final int ic_baseline_add_24 = 0x7f080212;

  public static final int ic_baseline_check_24 = 0x7f080213;

  public static final int ic_baseline_cloud_upload_24 = 0x7f080214;

  public static final int ic_baseline_error_outline_24 = 0x7f080215;

  public static final int ic_launcher_background = 0x7f08021b;

  public static final int icon_ebo = 0x7f080224;

  public static final int icon_ebo_default = 0x7f080225;

  public static final int icon_esc = 0x7f080226;

  public static final int icon_fill_light = 0x7f080227;

  public static final int icon_fill_light_h = 0x7f080228;

  public static final int icon_group_3 = 0x7f080229;

  public static final int icon_group_3_h = 0x7f08022a;

  public static final int icon_group_4 = 0x7f08022b;

  public static final int icon_group_4_h = 0x7f08022c;

  public static final int icon_group_5 = 0x7f08022d;

  public static final int icon_group_5_h = 0x7f08022e;

  public static final int icon_group_5_no = 0x7f08022f;

  public static final int icon_group_6 = 0x7f080230;

  public static final int icon_group_6_h = 0x7f080231;

  public static final int icon_group_6_pe = 0x7f080232;

  public static final int icon_live_light = 0x7f080233;

  public static final int icon_live_light_h = 0x7f080234;

  /**
   * Like the charging run, icon_power1 to icon_power6 are consecutive here (0x7f080235 to
   * 0x7f08023a). Selecting one by level should still go through an explicit mapping, for example
   * an int array of the six fields indexed by level minus one, so level 3 reads index 2 and gets
   * icon_power3.
   */
  public static final int icon_power1 = 0x7f080235;

  public static final int icon_power2 = 0x7f080236;

  public static final int icon_power3 = 0x7f080237;

  public static final int icon_power4 = 0x7f080238;

  public static final int icon_power5 = 0x7f080239;

  public static final int icon_power6 = 0x7f08023a;

  public static final int icon_record = 0x7f08023b;

  public static final int icon_record_h = 0x7f08023c;

  public static final int icon_setting_air = 0x7f08023d;

  public static final int icon_setting_dian = 0x7f08023e;

  public static final int icon_setting_ebo = 0x7f08023f;

  public static final int icon_setting_hidden = 0x7f080240;

  public static final int icon_setting_se = 0x7f080241;

  public static final int icon_shots = 0x7f080242;

  public static final int icon_shots_h = 0x7f080243;

  public static final int icon_speak = 0x7f080244;

  public static final int icon_speak_h = 0x7f080245;

  public static final int img_default_album = 0x7f080250;

  public static final int invite_accepted_icon = 0x7f080252;

  public static final int invite_cancel_icon = 0x7f080253;

  public static final int invite_code_icon = 0x7f080254;

  public static final int invite_code_icon_press = 0x7f080255;

  public static final int invite_code_icon_selector = 0x7f080256;

  public static final int invite_email_icon = 0x7f080257;

  public static final int invite_email_icon_press = 0x7f080258;

  public static final int invite_email_icon_selector = 0x7f080259;

  public static final int invite_empty_icon = 0x7f08025a;

  public static final int invite_id_icon = 0x7f08025b;

  public static final int invite_id_icon_press = 0x7f08025c;

  public static final int invite_id_icon_selector = 0x7f08025d;

  public static final int invite_level_1_icon = 0x7f08025e;

  public static final int invite_level_2_icon = 0x7f08025f;

  public static final int invite_level_3_icon = 0x7f080260;

  public static final int invite_level_4_icon = 0x7f080261;

  public static final int invite_level_5_icon = 0x7f080262;

  public static final int invite_level_selected_default = 0x7f080263;

  public static final int invite_level_selected_ok = 0x7f080264;

  public static final int invite_level_selector = 0x7f080265;

  public static final int invite_member_icon = 0x7f080266;

  public static final int invite_member_icon2 = 0x7f080267;

  public static final int invite_member_icon2_press = 0x7f080268;

  public static final int invite_member_icon_press = 0x7f080269;

  public static final int invite_member_icon_selector = 0x7f08026a;

  public static final int invite_ok_icon = 0x7f08026b;

  public static final int invite_ok_icon_press = 0x7f08026c;

  public static final int invite_ok_icon_selector = 0x7f08026d;

  public static final int invite_phone_icon = 0x7f08026e;

  public static final int invite_phone_icon_press = 0x7f08026f;

  public static final int invite_phone_icon_selector = 0x7f080270;

  public static final int invite_share_icon = 0x7f080271;

  public static final int invited_iv_bg_shape = 0x7f080272;

  public static final int item_bg_auto = 0x7f080274;

  public static final int item_bg_auto_4b50 = 0x7f080275;

  public static final int joy_circle_add_left_right_bg = 0x7f080276;

  public static final int joy_circle_add_left_right_press = 0x7f080277;

  public static final int joy_circle_bg = 0x7f080278;

  public static final int joy_circle_bg2 = 0x7f080279;

  public static final int layer_list_ebo_upgrade = 0x7f08027a;

  public static final int layout_selector = 0x7f08027b;

  public static final int line_radius = 0x7f08027c;

  public static final int live_auto_charge = 0x7f08027d;

  public static final int live_auto_charge_h = 0x7f08027e;

  public static final int live_pop_track_bg = 0x7f08027f;

  public static final int login_enter_bt = 0x7f080280;

  public static final int login_msg_code_icon = 0x7f080281;

  public static final int login_no_enter_bt = 0x7f080282;

  public static final int login_pw_icon = 0x7f080283;

  public static final int login_register_icon = 0x7f080284;

  public static final int login_select_bg = 0x7f080285;

  public static final int main_add_bg = 0x7f08028e;

  public static final int main_bg_shape = 0x7f08028f;

  public static final int mask_color_selector = 0x7f080290;

  public static final int mdialog_bg = 0x7f08029b;

  public static final int mdialog_bg_down = 0x7f08029c;

  public static final int mdialog_bg_down_left = 0x7f08029d;

  public static final int mdialog_bg_down_right = 0x7f08029e;

  public static final int mdialog_bg_gray_down = 0x7f08029f;

  public static final int mdialog_bg_gray_up = 0x7f0802a0;

  public static final int mdialog_bg_up = 0x7f0802a1;

  public static final int mdialog_bg_white = 0x7f0802a2;

  public static final int me_about_icon = 0x7f0802a3;

  public static final int me_authorization_icon = 0x7f0802a4;

  public static final int me_click_ripple = 0x7f0802a5;

  public static final int me_click_ripple_bottom = 0x7f0802a6;

  public static final int me_click_ripple_top = 0x7f0802a7;

  public static final int me_click_ripple_white = 0x7f0802a8;

  public static final int me_setings_icon = 0x7f0802a9;

  public static final int media_files_icon = 0x7f0802aa;

  public static final int media_files_icon2 = 0x7f0802ab;

  public static final int media_files_icon2_press = 0x7f0802ac;

  public static final int media_files_icon_press = 0x7f0802ad;

  public static final int media_files_icon_selector = 0x7f0802ae;

  public static final int media_files_shape = 0x7f0802af;

  public static final int message_item_bg = 0x7f0802b0;

  /**
   * The step from message_item_bg (0x7f0802b0) to myseekbar (0x7f0802d6) is 0x26, or 38. The
   * values only grow with alphabetical name order and do not count the entries shown.
   */
  public static final int myseekbar = 0x7f0802d6;

  public static final int net_img = 0x7f0802d8;

  public static final int net_img2 = 0x7f0802d9;

  public static final int news_empty_icon = 0x7f0802da;

  public static final int no_icon = 0x7f0802db;

  public static final int notices_clear = 0x7f0802dc;

  public static final int oval_icon = 0x7f0802e9;

  public static final int person_track_face = 0x7f0802ea;

  public static final int person_track_face_other = 0x7f0802eb;

  public static final int person_track_ok = 0x7f0802ec;

  public static final int person_track_ok_other = 0x7f0802ed;

  public static final int person_track_self = 0x7f0802ee;

  public static final int person_track_self_other = 0x7f0802ef;

  public static final int pet_button_bg = 0x7f0802f0;

  public static final int pet_set_item_bg = 0x7f0802f1;

  public static final int pet_show_more_icon = 0x7f0802f2;

  public static final int pet_track_bone = 0x7f0802f3;

  public static final int pet_track_bone_other = 0x7f0802f4;

  public static final int pet_track_oval = 0x7f0802f5;

  public static final int pet_track_paw = 0x7f0802f6;

  public static final int pet_track_paw_other = 0x7f0802f7;

  public static final int pet_track_target = 0x7f0802f8;

  public static final int pet_track_target_other = 0x7f0802f9;

  public static final int pet_track_yarn = 0x7f0802fa;

  public static final int pet_track_yarn_other = 0x7f0802fb;

  public static final int pet_tv_bg_selector = 0x7f0802fc;

  public static final int placeholder = 0x7f0802fd;

  public static final int pop_track_item_selector = 0x7f0802fe;

  public static final int progress_bar_progress_shape = 0x7f0802ff;

  public static final int progress_bar_progress_shape2 = 0x7f080300;

  public static final int psw_lock = 0x7f080301;

  public static final int pw_see_icon = 0x7f080302;

  public static final int pw_see_icon_selector = 0x7f080303;

  public static final int pw_unsee_icon = 0x7f080304;

  public static final int qr_scan_line = 0x7f080305;

  public static final int qr_scan_rect = 0x7f080306;

  public static final int reconnectimg = 0x7f080307;

  /**
   * recy_vertical_scrollbar follows reconnectimg (0x7f080307) at 0x7f080332, a step of 0x2b, or
   * 43. Both are still ordinary drawable IDs, usable wherever an int drawable resource is
   * expected.
   */
  public static final int recy_vertical_scrollbar = 0x7f080332;

  public static final int recy_vertical_scrollbar_bg = 0x7f080333;

  public static final int region_tips_icon = 0x7f080334;

  public static final int reminder_icon = 0x7f080335;

  public static final int reminder_icon_press = 0x7f080336;

  public static final int reminder_icon_selected = 0x7f080337;

  public static final int reminder_icon_selected_press = 0x7f080338;

  public static final int reminder_icon_selector = 0x7f080339;

  public static final int reminder_item_bg = 0x7f08033a;

  public static final int report_icon_selector = 0x7f08033b;

  public static final int report_result_icon = 0x7f08033c;

  public static final int report_save_icon = 0x7f08033d;

  public static final int report_se_check_icon = 0x7f08033e;

  public static final int report_set_icon = 0x7f08033f;

  public static final int scan_code_img = 0x7f080340;

  public static final int scan_code_img2 = 0x7f080341;

  public static final int scan_code_img_bg = 0x7f080342;

  public static final int scan_code_selector = 0x7f080343;

  public static final int scrollbar_vertical_thumb = 0x7f080344;

  public static final int search_icon = 0x7f080347;

  public static final int security_bg_shape_selector = 0x7f080348;

  public static final int security_empty_paper = 0x7f080349;

  public static final int security_icon = 0x7f08034a;

  public static final int security_icon2 = 0x7f08034b;

  public static final int security_icon2_press = 0x7f08034c;

  public static final int security_icon_press = 0x7f08034d;

  public static final int security_icon_selector = 0x7f08034e;

  public static final int security_move_type_icon = 0x7f08034f;

  public static final int security_sensitivity_01_selector = 0x7f080350;

  public static final int security_sensitivity_02_selector = 0x7f080351;

  public static final int security_sensitivity_03_selector = 0x7f080352;

  public static final int security_sensitivity_1 = 0x7f080353;

  public static final int security_sensitivity_1_selected = 0x7f080354;

  public static final int security_sensitivity_2 = 0x7f080355;

  public static final int security_sensitivity_2_selected = 0x7f080356;

  public static final int security_sensitivity_3 = 0x7f080357;

  public static final int security_sensitivity_3_selected = 0x7f080358;

  public static final int security_time_add_icon = 0x7f080359;

  public static final int security_time_add_icon_press = 0x7f08035a;

  public static final int security_time_add_selector = 0x7f08035b;

  public static final int seek_bar_progress_shape = 0x7f08035c;

  public static final int seek_bar_progress_shape2 = 0x7f08035d;

  public static final int seek_bar_progress_shape3 = 0x7f08035e;

  public static final int seek_bar_thumb_shape = 0x7f08035f;

  public static final int seek_bar_thumb_shape3 = 0x7f080360;

  public static final int selector_color_dialog_bottom_gray_left = 0x7f080361;

  public static final int selector_color_dialog_bottom_gray_right = 0x7f080362;

  public static final int selector_color_dialog_bottom_left = 0x7f080363;

  public static final int selector_color_dialog_bottom_right = 0x7f080364;

  public static final int selector_ebo_device_more = 0x7f080365;

  public static final int selector_ebo_device_more2 = 0x7f080366;

  public static final int selector_item_gray21 = 0x7f080367;

  public static final int selector_skill_devil = 0x7f080369;

  public static final int selector_skill_ease = 0x7f08036a;

  public static final int selector_skill_excited = 0x7f08036b;

  public static final int selector_skill_pet = 0x7f08036c;

  public static final int selector_skill_run = 0x7f08036d;

  public static final int set_week_bg = 0x7f08036e;

  public static final int settings_icon = 0x7f08036f;

  public static final int settings_icon2 = 0x7f080370;

  public static final int settings_icon2_press = 0x7f080371;

  public static final int settings_icon_press = 0x7f080372;

  public static final int settings_icon_selector = 0x7f080373;

  public static final int shape_bg_ftp_image = 0x7f080374;

  public static final int shape_bg_ftp_image_error = 0x7f080375;

  public static final int shape_pet_bottom_bg = 0x7f080376;

  public static final int shape_toast = 0x7f080377;

  public static final int shape_upgrade_process = 0x7f080378;

  public static final int shape_upgrade_process_bg = 0x7f080379;

  public static final int share_btn_bg_shape = 0x7f08037a;

  public static final int share_close_icon = 0x7f08037b;

  public static final int share_icon = 0x7f08037c;

  public static final int share_save_btn_bg_shape = 0x7f08037d;

  public static final int share_voice_close_icon = 0x7f08037e;

  public static final int share_voice_open_icon = 0x7f08037f;

  public static final int share_voice_selector = 0x7f080380;

  public static final int skill_lib_icon = 0x7f080381;

  public static final int skill_lib_icon_press = 0x7f080382;

  public static final int skill_lib_icon_selected = 0x7f080383;

  public static final int skill_lib_icon_selected_press = 0x7f080384;

  public static final int skill_lib_icon_selector = 0x7f080385;

  public static final int skill_list_delete_bg = 0x7f080386;

  public static final int sleep_icon = 0x7f080387;

  public static final int sleep_icon_checked = 0x7f080388;

  public static final int sleep_icon_off = 0x7f080389;

  public static final int sleep_icon_selector = 0x7f08038a;

  public static final int sound_default = 0x7f08038b;

  public static final int sound_high = 0x7f08038c;

  /**
   * splash is 0x7f0803a7, while sound_high just above it is 0x7f08038c, a step of 0x1b, or 27. A
   * splash screen theme or view would load it through the same ID.
   */
  public static final int splash = 0x7f0803a7;

  public static final int splash_bg = 0x7f0803a8;

  public static final int splash_icon = 0x7f0803a9;

  public static final int splash_icon_new = 0x7f0803aa;

  public static final int splash_icon_pe = 0x7f0803ab;

  public static final int statestar = 0x7f0803ac;

  public static final int super_head_iv = 0x7f0803ad;

  public static final int super_head_iv2 = 0x7f0803ae;

  public static final int super_iv_shape = 0x7f0803af;

  public static final int switch_thumb_shape = 0x7f0803b0;

  public static final int switch_track_shape = 0x7f0803b1;

  public static final int test = 0x7f0803b2;

  public static final int theme_bg = 0x7f0803b4;

  public static final int tips_icon = 0x7f0803b5;

  public static final int track_default = 0x7f0803b8;

  public static final int track_item_bg = 0x7f0803b9;

  public static final int track_select = 0x7f0803ba;

  public static final int tracking_icon = 0x7f0803bb;

  public static final int tutorial_icon = 0x7f0803bc;

  public static final int tutorial_icon_press = 0x7f0803bd;

  public static final int tutorial_icon_selected = 0x7f0803be;

  public static final int tutorial_icon_selected_press = 0x7f0803bf;

  public static final int tutorial_icon_selector = 0x7f0803c0;

  public static final int update_bg_oval = 0x7f0803c1;

  public static final int update_progress_bg_shape = 0x7f0803c2;

  public static final int update_se_icon = 0x7f0803c3;

  public static final int video_quality_bg = 0x7f0803c4;

  public static final int video_quality_bg2 = 0x7f0803c5;

  public static final int video_thumbnail_icon = 0x7f0803c6;

  public static final int white_save_icon = 0x7f0803c8;

  public static final int white_share_icon = 0x7f0803c9;

  public static final int wifi_phone = 0x7f0803ca;

  /**
   * yes_icon is 0x7f0803eb, after wifi_phone at 0x7f0803ca, a step of 0x21, or 33. The name order
   * still holds: the letters w, y run ascending in step with the values.
   */
  public static final int yes_icon = 0x7f0803eb;

  public static final int yuan_gray12 = 0x7f0803ec;

  public static final int yuan_gray12_cancel = 0x7f0803ed;

  public static final int yuan_gray_back = 0x7f0803ee;

  public static final int yuan_red = 0x7f0803ef;

  /**
   * This is the highest value in the class. 0x7f0803f0 is 2131231728, so every ID here lies
   * between 2131230834 and 2131231728. That is a span of 894, well inside the positive int range,
   * so no value is negative or overflows.
   */
  public static final int yuan_red_bg = 0x7f0803f0;

  /**
   * Nothing in the class calls this constructor, and being private it cannot be called from
   * outside. No instance of the class can exist, and callers reach the fields statically.
   */
  private R$drawable() {}
}
