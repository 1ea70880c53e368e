package android.databinding;

import android.view.View;

import java.util.HashMap;

/*
 * Maps layout names to layout resource ids, maps binding ids to their property
 * names, and provides the binder lookup hook.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The position of each name in this array is its binding id, so index 0 is "_all" and index 4 is
   * "imageUrl". Reordering, inserting or removing a name changes which id maps to which name. The
   * ids used elsewhere must be kept in the same order.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
      "_all",
      "activity",
      "bean",
      "fragment",
      "imageUrl"};
  }

  /**
   * This returns the property name for a binding id, or null when the id is not in the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to length - 1 return null instead of throwing. With five names, 0 gives
    // "_all", 4 gives "imageUrl", and 5 or -1 gives null. Callers must handle a null name.
    String tmpVal = localId >= 0 && localId < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[localId] : null;
    return tmpVal;
  }

  /**
   * This class maps a view tag string to its layout resource id. The map is filled once in the
   * static block, when the class is first used, and nothing in this class changes it afterwards.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 265 is above the 191 entries put below, so the map never resizes while they
     * load. HashMap rounds 265 up to a table of 512, and with the default load factor of 0.75 it
     * resizes only after 384 entries. If entries are added past that point the map still works but
     * resizes once.
     */
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(265);
    static {
      // Every key has the form "layout/" + layout name + "_0", and a lookup matches only that
      // exact string. A tag without the prefix or the "_0" suffix returns 0. If the same key were
      // put twice, the later put would replace the earlier id.
      sKeys.put("layout/item_unrecognized_album_0", cn.melrovel.teacherapp.R.layout.item_unrecognized_album);
      sKeys.put("layout/enroll_activity_assemble_detail_0", cn.melrovel.teacherapp.R.layout.enroll_activity_assemble_detail);
      sKeys.put("layout/activity_parent_like_list_0", cn.melrovel.teacherapp.R.layout.activity_parent_like_list);
      sKeys.put("layout/train_fragment_home_0", cn.melrovel.teacherapp.R.layout.train_fragment_home);
      sKeys.put("layout/activity_adress_book_detail_0", cn.melrovel.teacherapp.R.layout.activity_adress_book_detail);
      sKeys.put("layout/teach_activity_file_list_0", cn.melrovel.teacherapp.R.layout.teach_activity_file_list);
      sKeys.put("layout/photo_activity_unidentify_0", cn.melrovel.teacherapp.R.layout.photo_activity_unidentify);
      sKeys.put("layout/stu_manage_activity_add_stu_0", cn.melrovel.teacherapp.R.layout.stu_manage_activity_add_stu);
      sKeys.put("layout/photo_recycle_item_main_0", cn.melrovel.teacherapp.R.layout.photo_recycle_item_main);
      sKeys.put("layout/enroll_activity_basic_info_set_0", cn.melrovel.teacherapp.R.layout.enroll_activity_basic_info_set);
      sKeys.put("layout/stu_manage_leave_activity_detail_0", cn.melrovel.teacherapp.R.layout.stu_manage_leave_activity_detail);
      sKeys.put("layout/activity_filter_record_0", cn.melrovel.teacherapp.R.layout.activity_filter_record);
      sKeys.put("layout/fragment_template_0", cn.melrovel.teacherapp.R.layout.fragment_template);
      sKeys.put("layout/qa_recycle_item_question_info_0", cn.melrovel.teacherapp.R.layout.qa_recycle_item_question_info);
      sKeys.put("layout/teach_activity_preview_image_0", cn.melrovel.teacherapp.R.layout.teach_activity_preview_image);
      sKeys.put("layout/stu_manage_atte_activity_history_per_stu_layout_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_history_per_stu_layout);
      sKeys.put("layout/teach_activity_write_answer_0", cn.melrovel.teacherapp.R.layout.teach_activity_write_answer);
      sKeys.put("layout/stu_manage_atte_activity_home_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_home);
      sKeys.put("layout/activity_about_0", cn.melrovel.teacherapp.R.layout.activity_about);
      sKeys.put("layout/stu_manage_item_parent_info_0", cn.melrovel.teacherapp.R.layout.stu_manage_item_parent_info);
      sKeys.put("layout/fragment_my_0", cn.melrovel.teacherapp.R.layout.fragment_my);
      sKeys.put("layout/enroll_recycle_item_active_0", cn.melrovel.teacherapp.R.layout.enroll_recycle_item_active);
      sKeys.put("layout/item_photo_dir_0", cn.melrovel.teacherapp.R.layout.item_photo_dir);
      sKeys.put("layout/fragment_subject_list_0", cn.melrovel.teacherapp.R.layout.fragment_subject_list);
      sKeys.put("layout/activity_personal_info_0", cn.melrovel.teacherapp.R.layout.activity_personal_info);
      sKeys.put("layout/stu_manage_atte_recycle_item_stu_attendance_actionable_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_recycle_item_stu_attendance_actionable);
      sKeys.put("layout/photo_activity_main_0", cn.melrovel.teacherapp.R.layout.photo_activity_main);
      sKeys.put("layout/activity_notice_detail_0", cn.melrovel.teacherapp.R.layout.activity_notice_detail);
      sKeys.put("layout/enroll_activity_group_buy_action_detail_0", cn.melrovel.teacherapp.R.layout.enroll_activity_group_buy_action_detail);
      sKeys.put("layout/photo_activity_relevace_second_0", cn.melrovel.teacherapp.R.layout.photo_activity_relevace_second);
      sKeys.put("layout/activity_setting_0", cn.melrovel.teacherapp.R.layout.activity_setting);
      sKeys.put("layout/enroll_activity_template_0", cn.melrovel.teacherapp.R.layout.enroll_activity_template);
      sKeys.put("layout/photo_activity_send_0", cn.melrovel.teacherapp.R.layout.photo_activity_send);
      sKeys.put("layout/enroll_recycle_item_assemble_list_0", cn.melrovel.teacherapp.R.layout.enroll_recycle_item_assemble_list);
      sKeys.put("layout/teach_activity_recommend_subject_list_0", cn.melrovel.teacherapp.R.layout.teach_activity_recommend_subject_list);
      sKeys.put("layout/enroll_poster_dialog_add_qrcode_0", cn.melrovel.teacherapp.R.layout.enroll_poster_dialog_add_qrcode);
      sKeys.put("layout/stu_manage_leave_recycle_item_leave_info_0", cn.melrovel.teacherapp.R.layout.stu_manage_leave_recycle_item_leave_info);
      sKeys.put("layout/qa_activity_write_answer_0", cn.melrovel.teacherapp.R.layout.qa_activity_write_answer);
      sKeys.put("layout/activity_campus_no_0", cn.melrovel.teacherapp.R.layout.activity_campus_no);
      sKeys.put("layout/qa_activity_special_question_list_0", cn.melrovel.teacherapp.R.layout.qa_activity_special_question_list);
      sKeys.put("layout/teach_recycle_item_subject_under_a_sepcial_info_0", cn.melrovel.teacherapp.R.layout.teach_recycle_item_subject_under_a_sepcial_info);
      sKeys.put("layout/teach_activity_pdf_display_0", cn.melrovel.teacherapp.R.layout.teach_activity_pdf_display);
      sKeys.put("layout/fragment_evaluation_report_0", cn.melrovel.teacherapp.R.layout.fragment_evaluation_report);
      sKeys.put("layout/layout_home_header_0", cn.melrovel.teacherapp.R.layout.layout_home_header);
      sKeys.put("layout/fragment_home_0", cn.melrovel.teacherapp.R.layout.fragment_home);
      sKeys.put("layout/stu_manage_activity_edit_stu_info_0", cn.melrovel.teacherapp.R.layout.stu_manage_activity_edit_stu_info);
      sKeys.put("layout/stu_manage_atte_item_stu_attendance_summary_per_month_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_item_stu_attendance_summary_per_month);
      sKeys.put("layout/stu_manage_leave_recycle_item_class_name_info_0", cn.melrovel.teacherapp.R.layout.stu_manage_leave_recycle_item_class_name_info);
      sKeys.put("layout/enroll_include_title_bar_right_text_0", cn.melrovel.teacherapp.R.layout.enroll_include_title_bar_right_text);
      sKeys.put("layout/activity_evaluation_result_2_0", cn.melrovel.teacherapp.R.layout.activity_evaluation_result_2);
      sKeys.put("layout/stu_manage_atte_recycle_item_class_name_in_dialog_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_recycle_item_class_name_in_dialog);
      sKeys.put("layout/activity_notice_template_0", cn.melrovel.teacherapp.R.layout.activity_notice_template);
      sKeys.put("layout/train_activity_course_detail_0", cn.melrovel.teacherapp.R.layout.train_activity_course_detail);
      sKeys.put("layout/stu_manage_atte_activity_teacher_handle_atte_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_teacher_handle_atte);
      sKeys.put("layout/enroll_poster_activity_campus_name_set_0", cn.melrovel.teacherapp.R.layout.enroll_poster_activity_campus_name_set);
      sKeys.put("layout/teach_recycle_item_file_info_0", cn.melrovel.teacherapp.R.layout.teach_recycle_item_file_info);
      sKeys.put("layout/teach_activity_question_detail_0", cn.melrovel.teacherapp.R.layout.teach_activity_question_detail);
      sKeys.put("layout/qa_activity_publish_question_0", cn.melrovel.teacherapp.R.layout.qa_activity_publish_question);
      sKeys.put("layout/enroll_recycle_item_template_list_0", cn.melrovel.teacherapp.R.layout.enroll_recycle_item_template_list);
      sKeys.put("layout/stu_manage_activity_stu_detail_0", cn.melrovel.teacherapp.R.layout.stu_manage_activity_stu_detail);
      sKeys.put("layout/stu_manage_atte_activity_history_summary_by_class_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_history_summary_by_class);
      sKeys.put("layout/teach_activity_subject_detail_0", cn.melrovel.teacherapp.R.layout.teach_activity_subject_detail);
      sKeys.put("layout/base_include_title_bar_0", cn.melrovel.teacherapp.R.layout.base_include_title_bar);
      sKeys.put("layout/activity_domain_recommend_0", cn.melrovel.teacherapp.R.layout.activity_domain_recommend);
      sKeys.put("layout/enroll_activity_group_buy_preview_0", cn.melrovel.teacherapp.R.layout.enroll_activity_group_buy_preview);
      sKeys.put("layout/activity_home_html_0", cn.melrovel.teacherapp.R.layout.activity_home_html);
      sKeys.put("layout/enroll_activity_bargain_detail_0", cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_detail);
      sKeys.put("layout/teach_question_detail_head_layout_0", cn.melrovel.teacherapp.R.layout.teach_question_detail_head_layout);
      sKeys.put("layout/enroll_activity_bargain_rule_set_0", cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_rule_set);
      sKeys.put("layout/item_photo_0", cn.melrovel.teacherapp.R.layout.item_photo);
      sKeys.put("layout/loading_hint_0", cn.melrovel.teacherapp.R.layout.loading_hint);
      sKeys.put("layout/photo_activity_add_baby_message_0", cn.melrovel.teacherapp.R.layout.photo_activity_add_baby_message);
      sKeys.put("layout/qa_activity_question_list_0", cn.melrovel.teacherapp.R.layout.qa_activity_question_list);
      sKeys.put("layout/train_activity_course_list_under_one_type_0", cn.melrovel.teacherapp.R.layout.train_activity_course_list_under_one_type);
      sKeys.put("layout/activity_login_0", cn.melrovel.teacherapp.R.layout.activity_login);
      sKeys.put("layout/enroll_include_no_data_0", cn.melrovel.teacherapp.R.layout.enroll_include_no_data);
      sKeys.put("layout/enroll_include_title_bar_0", cn.melrovel.teacherapp.R.layout.enroll_include_title_bar);
      sKeys.put("layout/photo_activity_category_all_0", cn.melrovel.teacherapp.R.layout.photo_activity_category_all);
      sKeys.put("layout/photo_activity_guide_0", cn.melrovel.teacherapp.R.layout.photo_activity_guide);
      sKeys.put("layout/stu_manage_activity_qr_code_share_0", cn.melrovel.teacherapp.R.layout.stu_manage_activity_qr_code_share);
      sKeys.put("layout/item_search_history_0", cn.melrovel.teacherapp.R.layout.item_search_history);
      sKeys.put("layout/enroll_fragment_active_template_0", cn.melrovel.teacherapp.R.layout.enroll_fragment_active_template);
      sKeys.put("layout/activity_observ_record_0", cn.melrovel.teacherapp.R.layout.activity_observ_record);
      sKeys.put("layout/item_question_info_0", cn.melrovel.teacherapp.R.layout.item_question_info);
      sKeys.put("layout/activity_campus_yes_0", cn.melrovel.teacherapp.R.layout.activity_campus_yes);
      sKeys.put("layout/teach_activity_office_file_display_layout_0", cn.melrovel.teacherapp.R.layout.teach_activity_office_file_display_layout);
      sKeys.put("layout/activity_conversation_0", cn.melrovel.teacherapp.R.layout.activity_conversation);
      sKeys.put("layout/fragment_assistant_0", cn.melrovel.teacherapp.R.layout.fragment_assistant);
      sKeys.put("layout/activity_search_0", cn.melrovel.teacherapp.R.layout.activity_search);
      sKeys.put("layout/stu_manage_atte_activity_myclass_list_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_myclass_list);
      sKeys.put("layout/enroll_home_activity_0", cn.melrovel.teacherapp.R.layout.enroll_home_activity);
      sKeys.put("layout/enroll_activity_bargain_list_0", cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_list);
      sKeys.put("layout/stu_manage_leave_activity_home_0", cn.melrovel.teacherapp.R.layout.stu_manage_leave_activity_home);
      sKeys.put("layout/stu_manage_activity_home_0", cn.melrovel.teacherapp.R.layout.stu_manage_activity_home);
      sKeys.put("layout/activity_modify_level_0", cn.melrovel.teacherapp.R.layout.activity_modify_level);
      sKeys.put("layout/stu_manage_atte_recycle_item_class_day_attendance_rate_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_recycle_item_class_day_attendance_rate);
      sKeys.put("layout/enroll_activity_group_buy_set_0", cn.melrovel.teacherapp.R.layout.enroll_activity_group_buy_set);
      sKeys.put("layout/activity_address_search_0", cn.melrovel.teacherapp.R.layout.activity_address_search);
      sKeys.put("layout/activity_evaluation_case_0", cn.melrovel.teacherapp.R.layout.activity_evaluation_case);
      sKeys.put("layout/teach_activity_question_list_0", cn.melrovel.teacherapp.R.layout.teach_activity_question_list);
      sKeys.put("layout/activity_adress_book_list_0", cn.melrovel.teacherapp.R.layout.activity_adress_book_list);
      sKeys.put("layout/qa_recycle_item_answer_info_0", cn.melrovel.teacherapp.R.layout.qa_recycle_item_answer_info);
      sKeys.put("layout/qa_activity_my_collect_list_0", cn.melrovel.teacherapp.R.layout.qa_activity_my_collect_list);
      sKeys.put("layout/activity_preview_multi_image_0", cn.melrovel.teacherapp.R.layout.activity_preview_multi_image);
      sKeys.put("layout/activity_evaluation_edit_0", cn.melrovel.teacherapp.R.layout.activity_evaluation_edit);
      sKeys.put("layout/activity_forget_password_0", cn.melrovel.teacherapp.R.layout.activity_forget_password);
      sKeys.put("layout/enroll_activity_add_action_intro_0", cn.melrovel.teacherapp.R.layout.enroll_activity_add_action_intro);
      sKeys.put("layout/activity_main_0", cn.melrovel.teacherapp.R.layout.activity_main);
      sKeys.put("layout/qa_activity_my_ask_list_0", cn.melrovel.teacherapp.R.layout.qa_activity_my_ask_list);
      sKeys.put("layout/enroll_poster_activity_description_set_0", cn.melrovel.teacherapp.R.layout.enroll_poster_activity_description_set);
      sKeys.put("layout/qa_question_detail_head_layout_0", cn.melrovel.teacherapp.R.layout.qa_question_detail_head_layout);
      sKeys.put("layout/enroll_recycle_item_bargain_list_0", cn.melrovel.teacherapp.R.layout.enroll_recycle_item_bargain_list);
      sKeys.put("layout/activity_notice_parent_range_0", cn.melrovel.teacherapp.R.layout.activity_notice_parent_range);
      sKeys.put("layout/activity_evaluation_home_0", cn.melrovel.teacherapp.R.layout.activity_evaluation_home);
      sKeys.put("layout/enroll_fragment_poster_list_0", cn.melrovel.teacherapp.R.layout.enroll_fragment_poster_list);
      sKeys.put("layout/toolbar_0", cn.melrovel.teacherapp.R.layout.toolbar);
      sKeys.put("layout/stu_manage_leave_home_head_layout_0", cn.melrovel.teacherapp.R.layout.stu_manage_leave_home_head_layout);
      sKeys.put("layout/enroll_include_title_bar_right_image_0", cn.melrovel.teacherapp.R.layout.enroll_include_title_bar_right_image);
      sKeys.put("layout/qa_activity_answer_detail_0", cn.melrovel.teacherapp.R.layout.qa_activity_answer_detail);
      sKeys.put("layout/photo_activity_all_0", cn.melrovel.teacherapp.R.layout.photo_activity_all);
      sKeys.put("layout/photo_activity_dir_0", cn.melrovel.teacherapp.R.layout.photo_activity_dir);
      sKeys.put("layout/enroll_include_assemble_detail_0", cn.melrovel.teacherapp.R.layout.enroll_include_assemble_detail);
      sKeys.put("layout/teach_activity_file_list_two_level_0", cn.melrovel.teacherapp.R.layout.teach_activity_file_list_two_level);
      sKeys.put("layout/base_activity_web_0", cn.melrovel.teacherapp.R.layout.base_activity_web);
      sKeys.put("layout/train_home_head_layout_0", cn.melrovel.teacherapp.R.layout.train_home_head_layout);
      sKeys.put("layout/teach_recycle_item_subject_info_0", cn.melrovel.teacherapp.R.layout.teach_recycle_item_subject_info);
      sKeys.put("layout/enroll_fragment_poster_template_0", cn.melrovel.teacherapp.R.layout.enroll_fragment_poster_template);
      sKeys.put("layout/share_fragment_0", cn.melrovel.teacherapp.R.layout.share_fragment);
      sKeys.put("layout/activity_observ_third_0", cn.melrovel.teacherapp.R.layout.activity_observ_third);
      sKeys.put("layout/activity_evaluation_modify_0", cn.melrovel.teacherapp.R.layout.activity_evaluation_modify);
      sKeys.put("layout/enroll_activity_assemble_list_0", cn.melrovel.teacherapp.R.layout.enroll_activity_assemble_list);
      sKeys.put("layout/activity_evaluation_personal_case_0", cn.melrovel.teacherapp.R.layout.activity_evaluation_personal_case);
      sKeys.put("layout/qa_recycle_item_global_auto_search_result_info_0", cn.melrovel.teacherapp.R.layout.qa_recycle_item_global_auto_search_result_info);
      sKeys.put("layout/stu_manage_atte_home_head_layout_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_home_head_layout);
      sKeys.put("layout/activity_evaluation_class_case_0", cn.melrovel.teacherapp.R.layout.activity_evaluation_class_case);
      sKeys.put("layout/activity_notice_read_and_no_0", cn.melrovel.teacherapp.R.layout.activity_notice_read_and_no);
      sKeys.put("layout/item_show_photo_0", cn.melrovel.teacherapp.R.layout.item_show_photo);
      sKeys.put("layout/qa_activity_home_0", cn.melrovel.teacherapp.R.layout.qa_activity_home);
      sKeys.put("layout/photo_recycle_item_picture_0", cn.melrovel.teacherapp.R.layout.photo_recycle_item_picture);
      sKeys.put("layout/stu_manage_activity_search_0", cn.melrovel.teacherapp.R.layout.stu_manage_activity_search);
      sKeys.put("layout/photo_activity_detail_list_0", cn.melrovel.teacherapp.R.layout.photo_activity_detail_list);
      sKeys.put("layout/stu_manage_recycle_item_grade_class_name_0", cn.melrovel.teacherapp.R.layout.stu_manage_recycle_item_grade_class_name);
      sKeys.put("layout/activity_evaluation_result_0", cn.melrovel.teacherapp.R.layout.activity_evaluation_result);
      sKeys.put("layout/teach_activity_answer_detail_0", cn.melrovel.teacherapp.R.layout.teach_activity_answer_detail);
      sKeys.put("layout/qa_home_head_layout_0", cn.melrovel.teacherapp.R.layout.qa_home_head_layout);
      sKeys.put("layout/enroll_poster_activity_detail_0", cn.melrovel.teacherapp.R.layout.enroll_poster_activity_detail);
      sKeys.put("layout/enroll_include_no_active_0", cn.melrovel.teacherapp.R.layout.enroll_include_no_active);
      sKeys.put("layout/enroll_activity_group_buy_show_group_set_0", cn.melrovel.teacherapp.R.layout.enroll_activity_group_buy_show_group_set);
      sKeys.put("layout/stu_manage_activity_wx_share_0", cn.melrovel.teacherapp.R.layout.stu_manage_activity_wx_share);
      sKeys.put("layout/photo_activity_item_pre_0", cn.melrovel.teacherapp.R.layout.photo_activity_item_pre);
      sKeys.put("layout/activity_notice_list_0", cn.melrovel.teacherapp.R.layout.activity_notice_list);
      sKeys.put("layout/activity_observ_first_0", cn.melrovel.teacherapp.R.layout.activity_observ_first);
      sKeys.put("layout/enroll_assemble_activity_search_0", cn.melrovel.teacherapp.R.layout.enroll_assemble_activity_search);
      sKeys.put("layout/fragment_evaluation_recommend_0", cn.melrovel.teacherapp.R.layout.fragment_evaluation_recommend);
      sKeys.put("layout/train_recycle_item_course_info_horizontal_0", cn.melrovel.teacherapp.R.layout.train_recycle_item_course_info_horizontal);
      sKeys.put("layout/activity_login_by_password_0", cn.melrovel.teacherapp.R.layout.activity_login_by_password);
      sKeys.put("layout/stu_manage_atte_activity_record_list_perday_byclass_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_record_list_perday_byclass);
      sKeys.put("layout/teach_activity_subject_list_under_a_special_0", cn.melrovel.teacherapp.R.layout.teach_activity_subject_list_under_a_special);
      sKeys.put("layout/train_recycle_item_course_type_0", cn.melrovel.teacherapp.R.layout.train_recycle_item_course_type);
      sKeys.put("layout/enroll_activity_bargain_set_0", cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_set);
      sKeys.put("layout/activity_observ_forth_0", cn.melrovel.teacherapp.R.layout.activity_observ_forth);
      sKeys.put("layout/photo_activity_share_0", cn.melrovel.teacherapp.R.layout.photo_activity_share);
      sKeys.put("layout/activity_notice_send_0", cn.melrovel.teacherapp.R.layout.activity_notice_send);
      sKeys.put("layout/enroll_activity_garden_location_0", cn.melrovel.teacherapp.R.layout.enroll_activity_garden_location);
      sKeys.put("layout/enroll_poster_activity_set_0", cn.melrovel.teacherapp.R.layout.enroll_poster_activity_set);
      sKeys.put("layout/enroll_activity_bargain_preview_0", cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_preview);
      sKeys.put("layout/teach_recycle_item_search_result_info_0", cn.melrovel.teacherapp.R.layout.teach_recycle_item_search_result_info);
      sKeys.put("layout/activity_suggest_0", cn.melrovel.teacherapp.R.layout.activity_suggest);
      sKeys.put("layout/activity_web_layout_0", cn.melrovel.teacherapp.R.layout.activity_web_layout);
      sKeys.put("layout/activity_observ_second_0", cn.melrovel.teacherapp.R.layout.activity_observ_second);
      sKeys.put("layout/photo_activity_large_image_preview_0", cn.melrovel.teacherapp.R.layout.photo_activity_large_image_preview);
      sKeys.put("layout/activity_case_guidance_0", cn.melrovel.teacherapp.R.layout.activity_case_guidance);
      sKeys.put("layout/activity_login_pre_0", cn.melrovel.teacherapp.R.layout.activity_login_pre);
      sKeys.put("layout/enroll_activity_bargain_action_detail_0", cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_action_detail);
      sKeys.put("layout/enroll_activity_group_rule_buy_set_0", cn.melrovel.teacherapp.R.layout.enroll_activity_group_rule_buy_set);
      sKeys.put("layout/photo_include_title_bar_right_text_0", cn.melrovel.teacherapp.R.layout.photo_include_title_bar_right_text);
      sKeys.put("layout/qa_activity_question_detail_0", cn.melrovel.teacherapp.R.layout.qa_activity_question_detail);
      sKeys.put("layout/enroll_fragment_active_list_0", cn.melrovel.teacherapp.R.layout.enroll_fragment_active_list);
      sKeys.put("layout/enroll_activity_form_set_0", cn.melrovel.teacherapp.R.layout.enroll_activity_form_set);
      sKeys.put("layout/activity_login_security_code_0", cn.melrovel.teacherapp.R.layout.activity_login_security_code);
      sKeys.put("layout/train_recycle_item_home_course_info_0", cn.melrovel.teacherapp.R.layout.train_recycle_item_home_course_info);
      sKeys.put("layout/enroll_activity_bargian_search_0", cn.melrovel.teacherapp.R.layout.enroll_activity_bargian_search);
      sKeys.put("layout/teach_recycle_item_question_info_0", cn.melrovel.teacherapp.R.layout.teach_recycle_item_question_info);
      sKeys.put("layout/activity_create_password_0", cn.melrovel.teacherapp.R.layout.activity_create_password);
      sKeys.put("layout/enroll_activity_active_name_set_0", cn.melrovel.teacherapp.R.layout.enroll_activity_active_name_set);
      sKeys.put("layout/activity_photo_share_1_0", cn.melrovel.teacherapp.R.layout.activity_photo_share_1);
      sKeys.put("layout/qa_activity_classify_question_list_0", cn.melrovel.teacherapp.R.layout.qa_activity_classify_question_list);
      sKeys.put("layout/teach_activity_publish_question_0", cn.melrovel.teacherapp.R.layout.teach_activity_publish_question);
      sKeys.put("layout/stu_manage_recycle_item_wx_share_0", cn.melrovel.teacherapp.R.layout.stu_manage_recycle_item_wx_share);
      sKeys.put("layout/teach_recycle_item_answer_info_0", cn.melrovel.teacherapp.R.layout.teach_recycle_item_answer_info);
      sKeys.put("layout/stu_manage_atte_item_stu_abnormal_attendance_per_day_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_item_stu_abnormal_attendance_per_day);
    }
  }

  /**
   * This returns the layout id for a tag, or 0 when there is none. It reads only the static map
   * and never adds to it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup. Callers treat 0 as "no layout found", whether the
    // tag is null or not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before the Integer is unboxed. Returning tmpVal directly when the tag
    // is unknown would throw a NullPointerException. Unknown tags return 0, the same as a null
    // tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This returns null for every layoutId and ignores the component and views. Callers receive no
   * binder from this mapper and must handle null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
}
