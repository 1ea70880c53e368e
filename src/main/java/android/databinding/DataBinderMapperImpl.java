/*
 * Resolves data-binding lookups for one Android app through three paths: a fixed array turns
 * binding-property ids into names, a string-keyed map turns root-view tags into layout resource
 * ids, and a switch turns a layout id plus its inflated root view into a new binding object.
 * getLayoutId and the single-view getDataBinder use the same tag strings. A tag resolved by the
 * first and handed back with its view therefore passes the second's check. The mapper holds no
 * instance state. Both tables live in static nested holders that are filled once, the first time
 * each holder's field is read. Unknown ids and tags come back as null or 0 rather than as errors.
 * A known layout id paired with a missing or different tag throws.
 */
package android.databinding;

import android.view.View;

import java.util.HashMap;

import cn.melrovel.teacherapp.databinding.ActivityAboutBinding;
import cn.melrovel.teacherapp.databinding.ActivityAddressSearchBinding;
import cn.melrovel.teacherapp.databinding.ActivityAdressBookDetailBinding;
import cn.melrovel.teacherapp.databinding.ActivityAdressBookListBinding;
import cn.melrovel.teacherapp.databinding.ActivityCampusNoBinding;
import cn.melrovel.teacherapp.databinding.ActivityCampusYesBinding;
import cn.melrovel.teacherapp.databinding.ActivityCaseGuidanceBinding;
import cn.melrovel.teacherapp.databinding.ActivityConversationBinding;
import cn.melrovel.teacherapp.databinding.ActivityCreatePasswordBinding;
import cn.melrovel.teacherapp.databinding.ActivityDomainRecommendBinding;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationCaseBinding;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationClassCaseBinding;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationEditBinding;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationHomeBinding;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationModifyBinding;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationPersonalCaseBinding;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationResult2Binding;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationResultBinding;
import cn.melrovel.teacherapp.databinding.ActivityFilterRecordBinding;
import cn.melrovel.teacherapp.databinding.ActivityForgetPasswordBinding;
import cn.melrovel.teacherapp.databinding.ActivityHomeHtmlBinding;
import cn.melrovel.teacherapp.databinding.ActivityLoginBinding;
import cn.melrovel.teacherapp.databinding.ActivityLoginByPasswordBinding;
import cn.melrovel.teacherapp.databinding.ActivityLoginPreBinding;
import cn.melrovel.teacherapp.databinding.ActivityLoginSecurityCodeBinding;
import cn.melrovel.teacherapp.databinding.ActivityMainBinding;
import cn.melrovel.teacherapp.databinding.ActivityModifyLevelBinding;
import cn.melrovel.teacherapp.databinding.ActivityNoticeDetailBinding;
import cn.melrovel.teacherapp.databinding.ActivityNoticeListBinding;
import cn.melrovel.teacherapp.databinding.ActivityNoticeParentRangeBinding;
import cn.melrovel.teacherapp.databinding.ActivityNoticeReadAndNoBinding;
import cn.melrovel.teacherapp.databinding.ActivityNoticeSendBinding;
import cn.melrovel.teacherapp.databinding.ActivityNoticeTemplateBinding;
import cn.melrovel.teacherapp.databinding.ActivityObservFirstBinding;
import cn.melrovel.teacherapp.databinding.ActivityObservForthBinding;
import cn.melrovel.teacherapp.databinding.ActivityObservRecordBinding;
import cn.melrovel.teacherapp.databinding.ActivityObservSecondBinding;
import cn.melrovel.teacherapp.databinding.ActivityObservThirdBinding;
import cn.melrovel.teacherapp.databinding.ActivityParentLikeListBinding;
import cn.melrovel.teacherapp.databinding.ActivityPersonalInfoBinding;
import cn.melrovel.teacherapp.databinding.ActivityPhotoShare1Binding;
import cn.melrovel.teacherapp.databinding.ActivityPreviewMultiImageBinding;
import cn.melrovel.teacherapp.databinding.ActivitySearchBinding;
import cn.melrovel.teacherapp.databinding.ActivitySettingBinding;
import cn.melrovel.teacherapp.databinding.ActivitySuggestBinding;
import cn.melrovel.teacherapp.databinding.ActivityWebLayoutBinding;
import cn.melrovel.teacherapp.databinding.BaseActivityWebBinding;
import cn.melrovel.teacherapp.databinding.BaseIncludeTitleBarBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityActiveNameSetBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityAddActionIntroBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityAssembleDetailBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityAssembleListBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainActionDetailBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainDetailBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainListBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainPreviewBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainRuleSetBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainSetBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityBargianSearchBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityBasicInfoSetBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityFormSetBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityGardenLocationBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityGroupBuyActionDetailBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityGroupBuyPreviewBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityGroupBuySetBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityGroupBuyShowGroupSetBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityGroupRuleBuySetBinding;
import cn.melrovel.teacherapp.databinding.EnrollActivityTemplateBinding;
import cn.melrovel.teacherapp.databinding.EnrollAssembleActivitySearchBinding;
import cn.melrovel.teacherapp.databinding.EnrollFragmentActiveListBinding;
import cn.melrovel.teacherapp.databinding.EnrollFragmentActiveTemplateBinding;
import cn.melrovel.teacherapp.databinding.EnrollFragmentPosterListBinding;
import cn.melrovel.teacherapp.databinding.EnrollFragmentPosterTemplateBinding;
import cn.melrovel.teacherapp.databinding.EnrollHomeActivityBinding;
import cn.melrovel.teacherapp.databinding.EnrollIncludeAssembleDetailBinding;
import cn.melrovel.teacherapp.databinding.EnrollIncludeNoActiveBinding;
import cn.melrovel.teacherapp.databinding.EnrollIncludeNoDataBinding;
import cn.melrovel.teacherapp.databinding.EnrollIncludeTitleBarBinding;
import cn.melrovel.teacherapp.databinding.EnrollIncludeTitleBarRightImageBinding;
import cn.melrovel.teacherapp.databinding.EnrollIncludeTitleBarRightTextBinding;
import cn.melrovel.teacherapp.databinding.EnrollPosterActivityCampusNameSetBinding;
import cn.melrovel.teacherapp.databinding.EnrollPosterActivityDescriptionSetBinding;
import cn.melrovel.teacherapp.databinding.EnrollPosterActivityDetailBinding;
import cn.melrovel.teacherapp.databinding.EnrollPosterActivitySetBinding;
import cn.melrovel.teacherapp.databinding.EnrollPosterDialogAddQrcodeBinding;
import cn.melrovel.teacherapp.databinding.EnrollRecycleItemActiveBinding;
import cn.melrovel.teacherapp.databinding.EnrollRecycleItemAssembleListBinding;
import cn.melrovel.teacherapp.databinding.EnrollRecycleItemBargainListBinding;
import cn.melrovel.teacherapp.databinding.EnrollRecycleItemTemplateListBinding;
import cn.melrovel.teacherapp.databinding.FragmentAssistantBinding;
import cn.melrovel.teacherapp.databinding.FragmentEvaluationRecommendBinding;
import cn.melrovel.teacherapp.databinding.FragmentEvaluationReportBinding;
import cn.melrovel.teacherapp.databinding.FragmentHomeBinding;
import cn.melrovel.teacherapp.databinding.FragmentMyBinding;
import cn.melrovel.teacherapp.databinding.FragmentSubjectListBinding;
import cn.melrovel.teacherapp.databinding.FragmentTemplateBinding;
import cn.melrovel.teacherapp.databinding.ItemPhotoBinding;
import cn.melrovel.teacherapp.databinding.ItemPhotoDirBinding;
import cn.melrovel.teacherapp.databinding.ItemQuestionInfoBinding;
import cn.melrovel.teacherapp.databinding.ItemSearchHistoryBinding;
import cn.melrovel.teacherapp.databinding.ItemShowPhotoBinding;
import cn.melrovel.teacherapp.databinding.ItemUnrecognizedAlbumBinding;
import cn.melrovel.teacherapp.databinding.LayoutHomeHeaderBinding;
import cn.melrovel.teacherapp.databinding.LoadingHintBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityAddBabyMessageBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityAllBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityCategoryAllBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityDetailListBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityDirBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityGuideBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityItemPreBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityLargeImagePreviewBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityMainBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityRelevaceSecondBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivitySendBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityShareBinding;
import cn.melrovel.teacherapp.databinding.PhotoActivityUnidentifyBinding;
import cn.melrovel.teacherapp.databinding.PhotoIncludeTitleBarRightTextBinding;
import cn.melrovel.teacherapp.databinding.PhotoRecycleItemMainBinding;
import cn.melrovel.teacherapp.databinding.PhotoRecycleItemPictureBinding;
import cn.melrovel.teacherapp.databinding.QaActivityAnswerDetailBinding;
import cn.melrovel.teacherapp.databinding.QaActivityClassifyQuestionListBinding;
import cn.melrovel.teacherapp.databinding.QaActivityHomeBinding;
import cn.melrovel.teacherapp.databinding.QaActivityMyAskListBinding;
import cn.melrovel.teacherapp.databinding.QaActivityMyCollectListBinding;
import cn.melrovel.teacherapp.databinding.QaActivityPublishQuestionBinding;
import cn.melrovel.teacherapp.databinding.QaActivityQuestionDetailBinding;
import cn.melrovel.teacherapp.databinding.QaActivityQuestionListBinding;
import cn.melrovel.teacherapp.databinding.QaActivitySpecialQuestionListBinding;
import cn.melrovel.teacherapp.databinding.QaActivityWriteAnswerBinding;
import cn.melrovel.teacherapp.databinding.QaHomeHeadLayoutBinding;
import cn.melrovel.teacherapp.databinding.QaQuestionDetailHeadLayoutBinding;
import cn.melrovel.teacherapp.databinding.QaRecycleItemAnswerInfoBinding;
import cn.melrovel.teacherapp.databinding.QaRecycleItemGlobalAutoSearchResultInfoBinding;
import cn.melrovel.teacherapp.databinding.QaRecycleItemQuestionInfoBinding;
import cn.melrovel.teacherapp.databinding.ShareFragmentBinding;
import cn.melrovel.teacherapp.databinding.StuManageActivityAddStuBinding;
import cn.melrovel.teacherapp.databinding.StuManageActivityEditStuInfoBinding;
import cn.melrovel.teacherapp.databinding.StuManageActivityHomeBinding;
import cn.melrovel.teacherapp.databinding.StuManageActivityQrCodeShareBinding;
import cn.melrovel.teacherapp.databinding.StuManageActivitySearchBinding;
import cn.melrovel.teacherapp.databinding.StuManageActivityStuDetailBinding;
import cn.melrovel.teacherapp.databinding.StuManageActivityWxShareBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityHistoryPerStuLayoutBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityHistorySummaryByClassBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityHomeBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityMyclassListBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityRecordListPerdayByclassBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityTeacherHandleAtteBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteHomeHeadLayoutBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteItemStuAbnormalAttendancePerDayBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteItemStuAttendanceSummaryPerMonthBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteRecycleItemClassDayAttendanceRateBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteRecycleItemClassNameInDialogBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteRecycleItemStuAttendanceActionableBinding;
import cn.melrovel.teacherapp.databinding.StuManageItemParentInfoBinding;
import cn.melrovel.teacherapp.databinding.StuManageLeaveActivityDetailBinding;
import cn.melrovel.teacherapp.databinding.StuManageLeaveActivityHomeBinding;
import cn.melrovel.teacherapp.databinding.StuManageLeaveHomeHeadLayoutBinding;
import cn.melrovel.teacherapp.databinding.StuManageLeaveRecycleItemClassNameInfoBinding;
import cn.melrovel.teacherapp.databinding.StuManageLeaveRecycleItemLeaveInfoBinding;
import cn.melrovel.teacherapp.databinding.StuManageRecycleItemGradeClassNameBinding;
import cn.melrovel.teacherapp.databinding.StuManageRecycleItemWxShareBinding;
import cn.melrovel.teacherapp.databinding.TeachActivityAnswerDetailBinding;
import cn.melrovel.teacherapp.databinding.TeachActivityFileListBinding;
import cn.melrovel.teacherapp.databinding.TeachActivityFileListTwoLevelBinding;
import cn.melrovel.teacherapp.databinding.TeachActivityOfficeFileDisplayLayoutBinding;
import cn.melrovel.teacherapp.databinding.TeachActivityPdfDisplayBinding;
import cn.melrovel.teacherapp.databinding.TeachActivityPreviewImageBinding;
import cn.melrovel.teacherapp.databinding.TeachActivityPublishQuestionBinding;
import cn.melrovel.teacherapp.databinding.TeachActivityQuestionDetailBinding;
import cn.melrovel.teacherapp.databinding.TeachActivityQuestionListBinding;
import cn.melrovel.teacherapp.databinding.TeachActivityRecommendSubjectListBinding;
import cn.melrovel.teacherapp.databinding.TeachActivitySubjectDetailBinding;
import cn.melrovel.teacherapp.databinding.TeachActivitySubjectListUnderASpecialBinding;
import cn.melrovel.teacherapp.databinding.TeachActivityWriteAnswerBinding;
import cn.melrovel.teacherapp.databinding.TeachQuestionDetailHeadLayoutBinding;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemAnswerInfoBinding;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemFileInfoBinding;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemQuestionInfoBinding;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemSearchResultInfoBinding;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemSubjectInfoBinding;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemSubjectUnderASepcialInfoBinding;
import cn.melrovel.teacherapp.databinding.ToolbarBinding;
import cn.melrovel.teacherapp.databinding.TrainActivityCourseDetailBinding;
import cn.melrovel.teacherapp.databinding.TrainActivityCourseListUnderOneTypeBinding;
import cn.melrovel.teacherapp.databinding.TrainFragmentHomeBinding;
import cn.melrovel.teacherapp.databinding.TrainHomeHeadLayoutBinding;
import cn.melrovel.teacherapp.databinding.TrainRecycleItemCourseInfoHorizontalBinding;
import cn.melrovel.teacherapp.databinding.TrainRecycleItemCourseTypeBinding;
import cn.melrovel.teacherapp.databinding.TrainRecycleItemHomeCourseInfoBinding;

/**
 * All four public methods override the DataBinderMapper base. A caller holding only that base type
 * reaches these tables and the switch through ordinary virtual dispatch.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * There is nothing to set up, because every lookup reads static tables. Any number of instances
   * behave identically and share the same two maps.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Holds the property-name table in its own nested class. The JVM initializes a class on first
   * use of its static field, so the array is only built when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * The array position is the id, so order is meaningful. Index 0 is "_all", 1 "activity", 2
     * "bean", 3 "fragment", 4 "imageUrl". Inserting a name in the middle would shift every later
     * id by one.
     */
    static String[] sKeys = new String[] {
      "_all",
      "activity",
      "bean",
      "fragment",
      "imageUrl"};
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bounds test runs before indexing, so no id can raise ArrayIndexOutOfBoundsException.
    // With five names, localId 2 gives "bean", 4 gives "imageUrl", and 5 or -1 give null.
    String tmpVal = localId >= 0 && localId < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[localId] : null;
    return tmpVal;
  }

  /**
   * Holds the tag-to-layout map in a nested class. The map is built on the first getLayoutId call
   * rather than when the mapper is loaded. JVM class initialization finishes the whole static
   * block before any thread can read sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity argument is sized above the entry count. The static block adds 191 entries, and
     * HashMap rounds 265 up to a 512-slot table with a resize threshold of 384 (512 × 0.75). All
     * 191 puts therefore fit without a rehash.
     */
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(265);
    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal the matching
      // getDataBinder case compares against. Each value is the R.layout constant of that name.
      // HashMap keeps no order, so the sequence of these puts has no effect on lookups.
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
      // For a name ending in a digit the suffix is still appended unchanged, so
      // activity_evaluation_result_2 is keyed as "layout/activity_evaluation_result_2_0".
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
      // HashMap.put replaces any earlier value under an equal key. A second put with this key
      // would silently override the first rather than fail.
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
      // The shortest layout name in the table follows the same rule: toolbar becomes
      // "layout/toolbar_0".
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
      // This is a second key where a digit precedes the "_0" suffix.
      // getLayoutId("layout/activity_photo_share_1_0") returns R.layout.activity_photo_share_1,
      // while "layout/activity_photo_share_1" without the suffix returns 0.
      sKeys.put("layout/activity_photo_share_1_0", cn.melrovel.teacherapp.R.layout.activity_photo_share_1);
      sKeys.put("layout/qa_activity_classify_question_list_0", cn.melrovel.teacherapp.R.layout.qa_activity_classify_question_list);
      sKeys.put("layout/teach_activity_publish_question_0", cn.melrovel.teacherapp.R.layout.teach_activity_publish_question);
      sKeys.put("layout/stu_manage_recycle_item_wx_share_0", cn.melrovel.teacherapp.R.layout.stu_manage_recycle_item_wx_share);
      sKeys.put("layout/teach_recycle_item_answer_info_0", cn.melrovel.teacherapp.R.layout.teach_recycle_item_answer_info);
      // This is the last of the 191 puts. After the static block ends, nothing else in this class
      // writes to sKeys, so the map's content stays as listed here.
      sKeys.put("layout/stu_manage_atte_item_stu_abnormal_attendance_per_day_0", cn.melrovel.teacherapp.R.layout.stu_manage_atte_item_stu_abnormal_attendance_per_day);
    }
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, and get(null) would also find nothing here. The early return
    // yields the same 0 without touching the map, and so without triggering the holder's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact and case-sensitive. "layout/activity_login_0" finds
    // R.layout.activity_login, but "Layout/activity_login_0" or "layout/activity_login" find
    // nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key comes back as null and is mapped to 0, which is never a valid Android resource
    // id. A found Integer is auto-unboxed to int. For example, an unknown tag gives 0, and 0
    // passed to the single-view getDataBinder matches no case and returns null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root-view overload resolves nothing: every layoutId, component and view array
    // produces null. Only the single-view overload below constructs bindings.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Dispatches on the layout id. Java requires every case label to be a distinct compile-time
    // constant, so each R.layout value appears once, and an id matching no label skips to the
    // final return.
    switch(layoutId) {
      // Every case in this switch repeats the same steps. It reads the root view's tag, rejects a
      // null one, rejects any tag other than this layout's exact string, then constructs the
      // binding. Here a view tagged "layout/activity_address_search_0" yields a new
      // ActivityAddressSearchBinding.
      case  cn.melrovel.teacherapp.R.layout.activity_address_search: {
        // The tag is read inside the case rather than before the switch, so an unknown layoutId
        // never touches the view. A null view with a known id fails here with
        // NullPointerException, while with an unknown id it reaches the final return null.
        final Object tag = view.getTag();
        // A missing tag gets its own fixed-message RuntimeException. This separates "no tag" from
        // "wrong tag" and keeps null out of the message concatenation below.
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so any Object tag can be compared. An Integer tag
        // 5 is simply unequal and lands in the exception, whose message then ends "Received: 5".
        // Matching is exact, so "layout/activity_address_search_1" is also rejected.
        if(!"layout/activity_address_search_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_address_search is invalid. Received: " + tag);
        }
        // new always creates a fresh object, so two calls with the same view return two distinct
        // bindings. The component argument is passed through unchanged; this method does not
        // inspect it.
        return new ActivityAddressSearchBinding(component, view);
      }
      // The tag must match the layout name character for character. A tag written for the list
      // layout, "layout/activity_adress_book_list_0", is refused here and accepted only by the
      // next case.
      case  cn.melrovel.teacherapp.R.layout.activity_adress_book_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_adress_book_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_adress_book_detail is invalid. Received: " + tag);
        }
        return new ActivityAdressBookDetailBinding(component, view);
      }
      // This is the reverse of the case above. Its own tag passed with the detail layout id
      // throws, while with R.layout.activity_adress_book_list it builds an
      // ActivityAdressBookListBinding.
      case  cn.melrovel.teacherapp.R.layout.activity_adress_book_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_adress_book_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_adress_book_list is invalid. Received: " + tag);
        }
        return new ActivityAdressBookListBinding(component, view);
      }
      // activity_campus_no and the next case differ only in their last word, which is enough.
      // "layout/activity_campus_no_0" is the only tag this case accepts. The class name is the
      // layout name in upper camel case plus Binding.
      case  cn.melrovel.teacherapp.R.layout.activity_campus_no: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_campus_no_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_campus_no is invalid. Received: " + tag);
        }
        return new ActivityCampusNoBinding(component, view);
      }
      // Worked trace: getLayoutId("layout/activity_campus_yes_0") returns
      // R.layout.activity_campus_yes. Passing that id back here with the same view passes both tag
      // checks and returns an ActivityCampusYesBinding.
      case  cn.melrovel.teacherapp.R.layout.activity_campus_yes: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_campus_yes_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_campus_yes is invalid. Received: " + tag);
        }
        return new ActivityCampusYesBinding(component, view);
      }
      // If the activity_case_guidance view carries no tag, the call stops with "view must have a
      // tag". No binding object is created on that path.
      case  cn.melrovel.teacherapp.R.layout.activity_case_guidance: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_case_guidance_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_case_guidance is invalid. Received: " + tag);
        }
        return new ActivityCaseGuidanceBinding(component, view);
      }
      // The check uses equals, not identity. A tag string assembled at runtime with the same
      // characters passes exactly as the literal would.
      case  cn.melrovel.teacherapp.R.layout.activity_conversation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_conversation_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        return new ActivityConversationBinding(component, view);
      }
      // A wrong tag produces "The tag for activity_create_password is invalid. Received: "
      // followed by the tag's string form. The message thus names both the expected layout and the
      // value actually found.
      case  cn.melrovel.teacherapp.R.layout.activity_create_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_create_password_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_create_password is invalid. Received: " + tag);
        }
        return new ActivityCreatePasswordBinding(component, view);
      }
      // The switch jumps to this label by the id's value. The case's position among the others has
      // no effect on which binding activity_domain_recommend yields.
      case  cn.melrovel.teacherapp.R.layout.activity_domain_recommend: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_domain_recommend_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_domain_recommend is invalid. Received: " + tag);
        }
        return new ActivityDomainRecommendBinding(component, view);
      }
      // This case opens a run of layouts sharing the activity_evaluation_ prefix. The prefix does
      // not matter, since both the label and the tag literal are full, distinct names.
      case  cn.melrovel.teacherapp.R.layout.activity_evaluation_case: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_evaluation_case_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_evaluation_case is invalid. Received: " + tag);
        }
        return new ActivityEvaluationCaseBinding(component, view);
      }
      // The shorter tag "layout/activity_evaluation_case_0" belongs to the case above and is
      // rejected here. equals does no prefix or substring matching.
      case  cn.melrovel.teacherapp.R.layout.activity_evaluation_class_case: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_evaluation_class_case_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_evaluation_class_case is invalid. Received: " + tag);
        }
        return new ActivityEvaluationClassCaseBinding(component, view);
      }
      // This method catches nothing. An IllegalArgumentException from a wrong
      // activity_evaluation_edit tag propagates straight to the caller.
      case  cn.melrovel.teacherapp.R.layout.activity_evaluation_edit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_evaluation_edit_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_evaluation_edit is invalid. Received: " + tag);
        }
        return new ActivityEvaluationEditBinding(component, view);
      }
      // Both exceptions are unchecked, which is why the method signature declares none.
      // IllegalArgumentException extends RuntimeException, so a caller catching RuntimeException
      // sees either failure for activity_evaluation_home.
      case  cn.melrovel.teacherapp.R.layout.activity_evaluation_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_evaluation_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_evaluation_home is invalid. Received: " + tag);
        }
        return new ActivityEvaluationHomeBinding(component, view);
      }
      // A view tagged for activity_evaluation_edit but passed with this id throws. The message
      // names activity_evaluation_modify and shows the edit tag after "Received: ".
      case  cn.melrovel.teacherapp.R.layout.activity_evaluation_modify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_evaluation_modify_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_evaluation_modify is invalid. Received: " + tag);
        }
        return new ActivityEvaluationModifyBinding(component, view);
      }
      // The tag compared here is the same string stored as a key in InnerLayoutIdLookup. Looking
      // it up there returns exactly the id that selects this case.
      case  cn.melrovel.teacherapp.R.layout.activity_evaluation_personal_case: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_evaluation_personal_case_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_evaluation_personal_case is invalid. Received: " + tag);
        }
        return new ActivityEvaluationPersonalCaseBinding(component, view);
      }
      // This case and the next overlap by prefix. "layout/activity_evaluation_result_0" selects
      // this one, while "layout/activity_evaluation_result_2_0" is refused here.
      case  cn.melrovel.teacherapp.R.layout.activity_evaluation_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_evaluation_result_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_evaluation_result is invalid. Received: " + tag);
        }
        return new ActivityEvaluationResultBinding(component, view);
      }
      // When the name ends in a digit the tag still just appends "_0", giving
      // "layout/activity_evaluation_result_2_0". The class name keeps the digit, as in
      // ActivityEvaluationResult2Binding.
      case  cn.melrovel.teacherapp.R.layout.activity_evaluation_result_2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_evaluation_result_2_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_evaluation_result_2 is invalid. Received: " + tag);
        }
        return new ActivityEvaluationResult2Binding(component, view);
      }
      // A tag that has the right text plus a trailing space is non-null, so it passes the first
      // check. It then fails equals and reports the full padded value after "Received: ".
      case  cn.melrovel.teacherapp.R.layout.activity_filter_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_filter_record_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_filter_record is invalid. Received: " + tag);
        }
        return new ActivityFilterRecordBinding(component, view);
      }
      // The return type is ViewDataBinding, so ActivityForgetPasswordBinding must be a subtype of
      // it. Otherwise this line would not compile.
      case  cn.melrovel.teacherapp.R.layout.activity_forget_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_forget_password_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        return new ActivityForgetPasswordBinding(component, view);
      }
      // The tag variable is declared inside this case's braces. That scoping is what lets every
      // case reuse the name tag without a duplicate-declaration error.
      case  cn.melrovel.teacherapp.R.layout.activity_home_html: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_home_html_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_home_html is invalid. Received: " + tag);
        }
        return new ActivityHomeHtmlBinding(component, view);
      }
      // activity_login shares its prefix with the three cases that follow. Only the exact
      // "layout/activity_login_0" builds an ActivityLoginBinding; "layout/activity_login_pre_0" is
      // refused here.
      case  cn.melrovel.teacherapp.R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_login_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        return new ActivityLoginBinding(component, view);
      }
      // Multi-word names become one camel-cased class: activity_login_by_password maps to
      // ActivityLoginByPasswordBinding, with the tag "layout/activity_login_by_password_0".
      case  cn.melrovel.teacherapp.R.layout.activity_login_by_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_login_by_password_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_login_by_password is invalid. Received: " + tag);
        }
        return new ActivityLoginByPasswordBinding(component, view);
      }
      // A view of this layout passed with R.layout.activity_login instead enters the
      // activity_login case. It fails there, because its tag is "layout/activity_login_pre_0".
      case  cn.melrovel.teacherapp.R.layout.activity_login_pre: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_login_pre_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_login_pre is invalid. Received: " + tag);
        }
        return new ActivityLoginPreBinding(component, view);
      }
      // A tag check failure throws before construction. A caller that catches the exception has no
      // partial ActivityLoginSecurityCodeBinding to clean up.
      case  cn.melrovel.teacherapp.R.layout.activity_login_security_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_login_security_code_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_login_security_code is invalid. Received: " + tag);
        }
        return new ActivityLoginSecurityCodeBinding(component, view);
      }
      // Worked trace: tag "layout/activity_main_0" with id R.layout.activity_main passes the null
      // check, then equals, and returns a new ActivityMainBinding.
      case  cn.melrovel.teacherapp.R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_main_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        return new ActivityMainBinding(component, view);
      }
      // A tag of a different type, such as a StringBuilder holding
      // "layout/activity_modify_level_0", fails here. String.equals is true only for another
      // String.
      case  cn.melrovel.teacherapp.R.layout.activity_modify_level: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_modify_level_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_modify_level is invalid. Received: " + tag);
        }
        return new ActivityModifyLevelBinding(component, view);
      }
      // This case opens the activity_notice_ run. Each member compares the full name, so any
      // notice tag passed with this id except "layout/activity_notice_detail_0" throws.
      case  cn.melrovel.teacherapp.R.layout.activity_notice_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_notice_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        return new ActivityNoticeDetailBinding(component, view);
      }
      // getLayoutId on "layout/activity_notice_list_0" returns the id that selects this case. The
      // same view is then checked against the same literal, so a round trip always agrees.
      case  cn.melrovel.teacherapp.R.layout.activity_notice_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_notice_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
        }
        return new ActivityNoticeListBinding(component, view);
      }
      // When the tag is null, the message carries no layout name. It is the same fixed "view must
      // have a tag" text for activity_notice_parent_range as for every other case.
      case  cn.melrovel.teacherapp.R.layout.activity_notice_parent_range: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_notice_parent_range_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_notice_parent_range is invalid. Received: " + tag);
        }
        return new ActivityNoticeParentRangeBinding(component, view);
      }
      // activity_notice_read_and_no maps to ActivityNoticeReadAndNoBinding. Every
      // underscore-separated word, including short ones, is capitalized in the class name.
      case  cn.melrovel.teacherapp.R.layout.activity_notice_read_and_no: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_notice_read_and_no_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_notice_read_and_no is invalid. Received: " + tag);
        }
        return new ActivityNoticeReadAndNoBinding(component, view);
      }
      // An unknown id returns null without an exception, but a known id such as
      // R.layout.activity_notice_send with a bad tag always throws. Callers can tell "not handled
      // here" from "handled but inconsistent".
      case  cn.melrovel.teacherapp.R.layout.activity_notice_send: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_notice_send_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_notice_send is invalid. Received: " + tag);
        }
        return new ActivityNoticeSendBinding(component, view);
      }
      // The view itself is passed on as given. Only its tag is examined here, never its class or
      // children.
      case  cn.melrovel.teacherapp.R.layout.activity_notice_template: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_notice_template_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_notice_template is invalid. Received: " + tag);
        }
        return new ActivityNoticeTemplateBinding(component, view);
      }
      // This case opens the activity_observ_ run of five layouts, each selected by its own id and
      // guarded by its own full tag literal.
      case  cn.melrovel.teacherapp.R.layout.activity_observ_first: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_observ_first_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_observ_first is invalid. Received: " + tag);
        }
        return new ActivityObservFirstBinding(component, view);
      }
      // "layout/activity_observ_forth_0" is the only accepted tag. A tag using any other spelling
      // of the last word, being a different string, fails equals and throws.
      case  cn.melrovel.teacherapp.R.layout.activity_observ_forth: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_observ_forth_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_observ_forth is invalid. Received: " + tag);
        }
        return new ActivityObservForthBinding(component, view);
      }
      // For activity_observ_record, getTag returns Object, so the tag is held as Object and never
      // cast. The comparison needs no cast because equals takes Object.
      case  cn.melrovel.teacherapp.R.layout.activity_observ_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_observ_record_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_observ_record is invalid. Received: " + tag);
        }
        return new ActivityObservRecordBinding(component, view);
      }
      // The tag for the first observ layout, "layout/activity_observ_first_0", passed with this id
      // throws here. The message names activity_observ_second.
      case  cn.melrovel.teacherapp.R.layout.activity_observ_second: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_observ_second_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_observ_second is invalid. Received: " + tag);
        }
        return new ActivityObservSecondBinding(component, view);
      }
      // This is the last of the observ run. Exactly the string "layout/activity_observ_third_0"
      // builds an ActivityObservThirdBinding.
      case  cn.melrovel.teacherapp.R.layout.activity_observ_third: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_observ_third_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_observ_third is invalid. Received: " + tag);
        }
        return new ActivityObservThirdBinding(component, view);
      }
      // The class name mirrors the layout name word for word: activity_parent_like_list becomes
      // ActivityParentLikeListBinding.
      case  cn.melrovel.teacherapp.R.layout.activity_parent_like_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_parent_like_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_parent_like_list is invalid. Received: " + tag);
        }
        return new ActivityParentLikeListBinding(component, view);
      }
      // A failed check leaves the view untouched, because no setter is called on it before
      // construction. The activity_personal_info view can be retried with the right id.
      case  cn.melrovel.teacherapp.R.layout.activity_personal_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_personal_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        return new ActivityPersonalInfoBinding(component, view);
      }
      // Digits stay in place in both strings: the tag is "layout/activity_photo_share_1_0" and the
      // class is ActivityPhotoShare1Binding.
      case  cn.melrovel.teacherapp.R.layout.activity_photo_share_1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_photo_share_1_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_photo_share_1 is invalid. Received: " + tag);
        }
        return new ActivityPhotoShare1Binding(component, view);
      }
      // activity_preview_multi_image is matched only by its int id here. The string name only
      // appears in the tag literal and the exception message.
      case  cn.melrovel.teacherapp.R.layout.activity_preview_multi_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_preview_multi_image_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_preview_multi_image is invalid. Received: " + tag);
        }
        return new ActivityPreviewMultiImageBinding(component, view);
      }
      // activity_search and the other search layouts further down each have their own id and tag.
      // A search tag from another layout is refused here.
      case  cn.melrovel.teacherapp.R.layout.activity_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_search_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        return new ActivitySearchBinding(component, view);
      }
      // Worked trace: id R.layout.activity_setting with tag "layout/activity_settings_0" is
      // non-null but unequal. It throws "The tag for activity_setting is invalid. Received:
      // layout/activity_settings_0".
      case  cn.melrovel.teacherapp.R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_setting_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        return new ActivitySettingBinding(component, view);
      }
      // String concatenation in the message turns the tag into text with String.valueOf. Any
      // non-null tag of any type can appear after "Received: ".
      case  cn.melrovel.teacherapp.R.layout.activity_suggest: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_suggest_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
        }
        return new ActivitySuggestBinding(component, view);
      }
      // activity_web_layout and base_activity_web are separate layouts with separate cases.
      // Neither accepts the other's tag.
      case  cn.melrovel.teacherapp.R.layout.activity_web_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_web_layout_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_web_layout is invalid. Received: " + tag);
        }
        return new ActivityWebLayoutBinding(component, view);
      }
      // The base_ prefix is just part of the name. The tag is "layout/base_activity_web_0" and the
      // class BaseActivityWebBinding.
      case  cn.melrovel.teacherapp.R.layout.base_activity_web: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/base_activity_web_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for base_activity_web is invalid. Received: " + tag);
        }
        return new BaseActivityWebBinding(component, view);
      }
      // base_include_title_bar is one of several title-bar layouts in this switch. Each guards its
      // own tag, so they cannot be swapped by passing another's id.
      case  cn.melrovel.teacherapp.R.layout.base_include_title_bar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/base_include_title_bar_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for base_include_title_bar is invalid. Received: " + tag);
        }
        return new BaseIncludeTitleBarBinding(component, view);
      }
      // This case opens the enroll_ layouts. Their names start with a different word, but the
      // checks and the name-to-class rule are unchanged, giving
      // EnrollActivityActiveNameSetBinding.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_active_name_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_active_name_set_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_active_name_set is invalid. Received: " + tag);
        }
        return new EnrollActivityActiveNameSetBinding(component, view);
      }
      // Tag "layout/enroll_activity_add_action_intro_0" is required. Paired with this id, a view
      // tagged for any other enroll layout throws instead of building the wrong class.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_add_action_intro: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_add_action_intro_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_add_action_intro is invalid. Received: " + tag);
        }
        return new EnrollActivityAddActionIntroBinding(component, view);
      }
      // This case and enroll_include_assemble_detail end in the same words but are distinct names.
      // Each has its own case and its own tag literal.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_assemble_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_assemble_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_assemble_detail is invalid. Received: " + tag);
        }
        return new EnrollActivityAssembleDetailBinding(component, view);
      }
      // getLayoutId("layout/enroll_activity_assemble_list_0") gives the id for this case. Passing
      // the view of the detail layout with that id fails the tag check here.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_assemble_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_assemble_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_assemble_list is invalid. Received: " + tag);
        }
        return new EnrollActivityAssembleListBinding(component, view);
      }
      // This case opens the enroll_activity_bargain_ run. Long names produce long class names word
      // for word: EnrollActivityBargainActionDetailBinding.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_action_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_bargain_action_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_bargain_action_detail is invalid. Received: " + tag);
        }
        return new EnrollActivityBargainActionDetailBinding(component, view);
      }
      // Only "layout/enroll_activity_bargain_detail_0" passes. The longer tag
      // "layout/enroll_activity_bargain_action_detail_0" belongs to the case above.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_bargain_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_bargain_detail is invalid. Received: " + tag);
        }
        return new EnrollActivityBargainDetailBinding(component, view);
      }
      // enroll_activity_bargain_list builds EnrollActivityBargainListBinding. The same tag handed
      // to the recycle-item bargain-list case would throw there.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_bargain_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_bargain_list is invalid. Received: " + tag);
        }
        return new EnrollActivityBargainListBinding(component, view);
      }
      // No binding object is cached, so the caller owns each EnrollActivityBargainPreviewBinding
      // returned here. A later call creates another one.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_preview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_bargain_preview_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_bargain_preview is invalid. Received: " + tag);
        }
        return new EnrollActivityBargainPreviewBinding(component, view);
      }
      // The rule_set and set layouts share a prefix. "layout/enroll_activity_bargain_set_0" passed
      // with this id throws, naming enroll_activity_bargain_rule_set in the message.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_rule_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_bargain_rule_set_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_bargain_rule_set is invalid. Received: " + tag);
        }
        return new EnrollActivityBargainRuleSetBinding(component, view);
      }
      // The reverse of the case above holds: only the exact short tag builds an
      // EnrollActivityBargainSetBinding.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_bargain_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_bargain_set_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_bargain_set is invalid. Received: " + tag);
        }
        return new EnrollActivityBargainSetBinding(component, view);
      }
      // The tag literal and the class name use the same letter order as the layout name, bargian,
      // so "layout/enroll_activity_bargian_search_0" is the accepted string.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_bargian_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_bargian_search_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_bargian_search is invalid. Received: " + tag);
        }
        return new EnrollActivityBargianSearchBinding(component, view);
      }
      // The class name capitalizes each word, so enroll_activity_basic_info_set becomes
      // EnrollActivityBasicInfoSetBinding.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_basic_info_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_basic_info_set_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_basic_info_set is invalid. Received: " + tag);
        }
        return new EnrollActivityBasicInfoSetBinding(component, view);
      }
      // A null tag on this view throws RuntimeException rather than IllegalArgumentException. Code
      // that catches only IllegalArgumentException will not catch it.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_form_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_form_set_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_form_set is invalid. Received: " + tag);
        }
        return new EnrollActivityFormSetBinding(component, view);
      }
      // Worked trace: tag "layout/enroll_activity_garden_location_0" with id
      // R.layout.enroll_activity_garden_location yields EnrollActivityGardenLocationBinding.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_garden_location: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_garden_location_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_garden_location is invalid. Received: " + tag);
        }
        return new EnrollActivityGardenLocationBinding(component, view);
      }
      // This case opens the group_buy run. Its tag is
      // "layout/enroll_activity_group_buy_action_detail_0", distinct from the bargain
      // action-detail tag above.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_group_buy_action_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_group_buy_action_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_group_buy_action_detail is invalid. Received: " + tag);
        }
        return new EnrollActivityGroupBuyActionDetailBinding(component, view);
      }
      // The preview layouts for group buy and bargain are separate cases. Each accepts only its
      // own tag.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_group_buy_preview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_group_buy_preview_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_group_buy_preview is invalid. Received: " + tag);
        }
        return new EnrollActivityGroupBuyPreviewBinding(component, view);
      }
      // "layout/enroll_activity_group_buy_set_0" is the only accepted string. The show_group_set
      // and group_rule_buy_set tags are rejected here.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_group_buy_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_group_buy_set_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_group_buy_set is invalid. Received: " + tag);
        }
        return new EnrollActivityGroupBuySetBinding(component, view);
      }
      // The class keeps every word of the name, EnrollActivityGroupBuyShowGroupSetBinding, though
      // the name repeats "group".
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_group_buy_show_group_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_group_buy_show_group_set_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_group_buy_show_group_set is invalid. Received: " + tag);
        }
        return new EnrollActivityGroupBuyShowGroupSetBinding(component, view);
      }
      // Word order matters in both strings. This layout is enroll_activity_group_rule_buy_set, so
      // a tag built from the words in another order fails equals.
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_group_rule_buy_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_group_rule_buy_set_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_group_rule_buy_set is invalid. Received: " + tag);
        }
        return new EnrollActivityGroupRuleBuySetBinding(component, view);
      }
      // enroll_activity_template and enroll_fragment_active_template are different layouts. This
      // case accepts only "layout/enroll_activity_template_0".
      case  cn.melrovel.teacherapp.R.layout.enroll_activity_template: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_activity_template_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_activity_template is invalid. Received: " + tag);
        }
        return new EnrollActivityTemplateBinding(component, view);
      }
      // In this name "assemble" comes before "activity", and the class follows suit as
      // EnrollAssembleActivitySearchBinding. The class name simply mirrors the name, with no fixed
      // word order.
      case  cn.melrovel.teacherapp.R.layout.enroll_assemble_activity_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_assemble_activity_search_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_assemble_activity_search is invalid. Received: " + tag);
        }
        return new EnrollAssembleActivitySearchBinding(component, view);
      }
      // This case opens the enroll_fragment_ run. Each case still checks the full name, so
      // fragment tags cannot be mixed up between these four cases.
      case  cn.melrovel.teacherapp.R.layout.enroll_fragment_active_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_fragment_active_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_fragment_active_list is invalid. Received: " + tag);
        }
        return new EnrollFragmentActiveListBinding(component, view);
      }
      // The tag for the active list, passed with this id, throws. Only
      // "layout/enroll_fragment_active_template_0" yields EnrollFragmentActiveTemplateBinding.
      case  cn.melrovel.teacherapp.R.layout.enroll_fragment_active_template: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_fragment_active_template_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_fragment_active_template is invalid. Received: " + tag);
        }
        return new EnrollFragmentActiveTemplateBinding(component, view);
      }
      // getLayoutId maps "layout/enroll_fragment_poster_list_0" to this case's id. The round trip
      // through both methods yields EnrollFragmentPosterListBinding.
      case  cn.melrovel.teacherapp.R.layout.enroll_fragment_poster_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_fragment_poster_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_fragment_poster_list is invalid. Received: " + tag);
        }
        return new EnrollFragmentPosterListBinding(component, view);
      }
      // "layout/enroll_fragment_poster_template_0" is required. The poster-list tag differs in its
      // last word and is rejected.
      case  cn.melrovel.teacherapp.R.layout.enroll_fragment_poster_template: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_fragment_poster_template_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_fragment_poster_template is invalid. Received: " + tag);
        }
        return new EnrollFragmentPosterTemplateBinding(component, view);
      }
      // Here "home" sits in the middle of the name, so the class is EnrollHomeActivityBinding and
      // the tag "layout/enroll_home_activity_0".
      case  cn.melrovel.teacherapp.R.layout.enroll_home_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_home_activity_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_home_activity is invalid. Received: " + tag);
        }
        return new EnrollHomeActivityBinding(component, view);
      }
      // This case opens the enroll_include_ run. These names are checked the same way as every
      // other, with the full tag and an exception on mismatch.
      case  cn.melrovel.teacherapp.R.layout.enroll_include_assemble_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_include_assemble_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_include_assemble_detail is invalid. Received: " + tag);
        }
        return new EnrollIncludeAssembleDetailBinding(component, view);
      }
      // Only "layout/enroll_include_no_active_0" is accepted. The no_data tag, one word different,
      // throws.
      case  cn.melrovel.teacherapp.R.layout.enroll_include_no_active: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_include_no_active_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_include_no_active is invalid. Received: " + tag);
        }
        return new EnrollIncludeNoActiveBinding(component, view);
      }
      // An unknown id returns null only at the end of the switch. Once
      // R.layout.enroll_include_no_data matches, the outcome is a binding or an exception, never
      // null.
      case  cn.melrovel.teacherapp.R.layout.enroll_include_no_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_include_no_data_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_include_no_data is invalid. Received: " + tag);
        }
        return new EnrollIncludeNoDataBinding(component, view);
      }
      // Three title-bar variants follow with the same stem. This plain one needs exactly
      // "layout/enroll_include_title_bar_0".
      case  cn.melrovel.teacherapp.R.layout.enroll_include_title_bar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_include_title_bar_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_include_title_bar is invalid. Received: " + tag);
        }
        return new EnrollIncludeTitleBarBinding(component, view);
      }
      // The tag "layout/enroll_include_title_bar_0" shares this case's prefix but is rejected,
      // since equals compares the whole string.
      case  cn.melrovel.teacherapp.R.layout.enroll_include_title_bar_right_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_include_title_bar_right_image_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_include_title_bar_right_image is invalid. Received: " + tag);
        }
        return new EnrollIncludeTitleBarRightImageBinding(component, view);
      }
      // Worked trace: tag "layout/enroll_include_title_bar_right_image_0" passed with this id
      // gives "The tag for enroll_include_title_bar_right_text is invalid. Received:
      // layout/enroll_include_title_bar_right_image_0".
      case  cn.melrovel.teacherapp.R.layout.enroll_include_title_bar_right_text: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_include_title_bar_right_text_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_include_title_bar_right_text is invalid. Received: " + tag);
        }
        return new EnrollIncludeTitleBarRightTextBinding(component, view);
      }
      // This case opens the enroll_poster_activity_ run. enroll_poster_activity_campus_name_set
      // yields EnrollPosterActivityCampusNameSetBinding.
      case  cn.melrovel.teacherapp.R.layout.enroll_poster_activity_campus_name_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_poster_activity_campus_name_set_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_poster_activity_campus_name_set is invalid. Received: " + tag);
        }
        return new EnrollPosterActivityCampusNameSetBinding(component, view);
      }
      // The description_set and campus_name_set tags are different strings. Each is accepted only
      // by its own case.
      case  cn.melrovel.teacherapp.R.layout.enroll_poster_activity_description_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_poster_activity_description_set_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_poster_activity_description_set is invalid. Received: " + tag);
        }
        return new EnrollPosterActivityDescriptionSetBinding(component, view);
      }
      // The poster detail and poster set layouts differ only in their last word.
      // "layout/enroll_poster_activity_detail_0" is this case's only tag.
      case  cn.melrovel.teacherapp.R.layout.enroll_poster_activity_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_poster_activity_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_poster_activity_detail is invalid. Received: " + tag);
        }
        return new EnrollPosterActivityDetailBinding(component, view);
      }
      // The shortest of the poster activity names still needs its full tag,
      // "layout/enroll_poster_activity_set_0". A tag of a longer sibling fails.
      case  cn.melrovel.teacherapp.R.layout.enroll_poster_activity_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_poster_activity_set_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_poster_activity_set is invalid. Received: " + tag);
        }
        return new EnrollPosterActivitySetBinding(component, view);
      }
      // Here "dialog" replaces "activity" in the name. The rule is unchanged: tag
      // "layout/enroll_poster_dialog_add_qrcode_0", class EnrollPosterDialogAddQrcodeBinding.
      case  cn.melrovel.teacherapp.R.layout.enroll_poster_dialog_add_qrcode: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_poster_dialog_add_qrcode_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_poster_dialog_add_qrcode is invalid. Received: " + tag);
        }
        return new EnrollPosterDialogAddQrcodeBinding(component, view);
      }
      // This case opens the enroll_recycle_item_ run. A view of one of these layouts must still
      // carry its tag, or the call throws "view must have a tag".
      case  cn.melrovel.teacherapp.R.layout.enroll_recycle_item_active: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_recycle_item_active_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_recycle_item_active is invalid. Received: " + tag);
        }
        return new EnrollRecycleItemActiveBinding(component, view);
      }
      // The assemble-list item and enroll_activity_assemble_list are separate layouts. This case
      // rejects the latter's tag.
      case  cn.melrovel.teacherapp.R.layout.enroll_recycle_item_assemble_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_recycle_item_assemble_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_recycle_item_assemble_list is invalid. Received: " + tag);
        }
        return new EnrollRecycleItemAssembleListBinding(component, view);
      }
      // Only "layout/enroll_recycle_item_bargain_list_0" builds
      // EnrollRecycleItemBargainListBinding. The enroll_activity_bargain_list tag is rejected.
      case  cn.melrovel.teacherapp.R.layout.enroll_recycle_item_bargain_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_recycle_item_bargain_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_recycle_item_bargain_list is invalid. Received: " + tag);
        }
        return new EnrollRecycleItemBargainListBinding(component, view);
      }
      // This case opens the fragment_ layouts. fragment_evaluation_recommend and
      // activity_domain_recommend share a word but no tag.
      case  cn.melrovel.teacherapp.R.layout.fragment_evaluation_recommend: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_evaluation_recommend_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_evaluation_recommend is invalid. Received: " + tag);
        }
        return new FragmentEvaluationRecommendBinding(component, view);
      }
      // The recommend and report tags differ only in their last word. Passing either with the
      // other's id throws.
      case  cn.melrovel.teacherapp.R.layout.fragment_evaluation_report: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_evaluation_report_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_evaluation_report is invalid. Received: " + tag);
        }
        return new FragmentEvaluationReportBinding(component, view);
      }
      // fragment_home, train_fragment_home and the home-activity layouts are all separate cases.
      // Only "layout/fragment_home_0" passes here.
      case  cn.melrovel.teacherapp.R.layout.fragment_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        return new FragmentHomeBinding(component, view);
      }
      // A view inflated from another layout but passed with R.layout.fragment_subject_list fails
      // unless its tag is exactly "layout/fragment_subject_list_0".
      case  cn.melrovel.teacherapp.R.layout.fragment_subject_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_subject_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_subject_list is invalid. Received: " + tag);
        }
        return new FragmentSubjectListBinding(component, view);
      }
      // fragment_template is the shortest of the template names in this switch. A longer one, such
      // as the enroll fragment template tag, fails equals here.
      case  cn.melrovel.teacherapp.R.layout.fragment_template: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_template_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_template is invalid. Received: " + tag);
        }
        return new FragmentTemplateBinding(component, view);
      }
      // This case opens the item_ layouts. item_photo needs "layout/item_photo_0", so the
      // item_photo_dir tag, which begins the same way, is rejected.
      case  cn.melrovel.teacherapp.R.layout.item_photo: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/item_photo_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        return new ItemPhotoBinding(component, view);
      }
      // The reverse of the case above: "layout/item_photo_0" passed with this id throws, naming
      // item_photo_dir.
      case  cn.melrovel.teacherapp.R.layout.item_photo_dir: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/item_photo_dir_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for item_photo_dir is invalid. Received: " + tag);
        }
        return new ItemPhotoDirBinding(component, view);
      }
      // Worked trace: tag "layout/item_search_history_0" with R.layout.item_search_history returns
      // a new ItemSearchHistoryBinding; any other tag throws.
      case  cn.melrovel.teacherapp.R.layout.item_search_history: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/item_search_history_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        return new ItemSearchHistoryBinding(component, view);
      }
      // item_show_photo is distinct from item_photo and photo_recycle_item_picture. Each case
      // accepts only its own tag string.
      case  cn.melrovel.teacherapp.R.layout.item_show_photo: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/item_show_photo_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for item_show_photo is invalid. Received: " + tag);
        }
        return new ItemShowPhotoBinding(component, view);
      }
      // This case opens the photo_activity_ run. The class name keeps all five words:
      // PhotoActivityAddBabyMessageBinding.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_add_baby_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_add_baby_message_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_add_baby_message is invalid. Received: " + tag);
        }
        return new PhotoActivityAddBabyMessageBinding(component, view);
      }
      // photo_activity_all and photo_activity_category_all share their last word. Only
      // "layout/photo_activity_all_0" selects this binding.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_all: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_all_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_all is invalid. Received: " + tag);
        }
        return new PhotoActivityAllBinding(component, view);
      }
      // The tag "layout/photo_activity_all_0" is rejected here even though this name ends with the
      // same word, because equals needs the whole string.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_category_all: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_category_all_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_category_all is invalid. Received: " + tag);
        }
        return new PhotoActivityCategoryAllBinding(component, view);
      }
      // A null view reaching this matched case throws NullPointerException at getTag. Neither tag
      // message appears for a null view.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_detail_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_detail_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_detail_list is invalid. Received: " + tag);
        }
        return new PhotoActivityDetailListBinding(component, view);
      }
      // The tag "layout/photo_activity_dir_0" is accepted, while "layout/item_photo_dir_0" from
      // the item layout is refused.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_dir: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_dir_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_dir is invalid. Received: " + tag);
        }
        return new PhotoActivityDirBinding(component, view);
      }
      // photo_activity_guide maps to PhotoActivityGuideBinding only after both tag checks; there
      // is no fallback binding.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_guide: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_guide_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_guide is invalid. Received: " + tag);
        }
        return new PhotoActivityGuideBinding(component, view);
      }
      // The class keeps the short final word of photo_activity_item_pre, giving
      // PhotoActivityItemPreBinding.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_item_pre: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_item_pre_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_item_pre is invalid. Received: " + tag);
        }
        return new PhotoActivityItemPreBinding(component, view);
      }
      // The tag "layout/photo_activity_large_image_preview_0" differs from the preview tags of
      // other layouts, so those are rejected here.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_large_image_preview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_large_image_preview_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_large_image_preview is invalid. Received: " + tag);
        }
        return new PhotoActivityLargeImagePreviewBinding(component, view);
      }
      // photo_activity_main and activity_main are different layouts. A view tagged
      // "layout/activity_main_0" passed with this id throws.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_main_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_main is invalid. Received: " + tag);
        }
        return new PhotoActivityMainBinding(component, view);
      }
      // The tag keeps the name as written, "layout/photo_activity_relevace_second_0", and the
      // class is PhotoActivityRelevaceSecondBinding.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_relevace_second: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_relevace_second_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_relevace_second is invalid. Received: " + tag);
        }
        return new PhotoActivityRelevaceSecondBinding(component, view);
      }
      // Worked trace: id R.layout.photo_activity_send with tag "layout/photo_activity_share_0" is
      // non-null and unequal, so the result is an IllegalArgumentException naming
      // photo_activity_send.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_send: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_send_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_send is invalid. Received: " + tag);
        }
        return new PhotoActivitySendBinding(component, view);
      }
      // photo_activity_share and activity_photo_share_1 hold the same words in a different order.
      // Each accepts only its own exact tag.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_share_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_share is invalid. Received: " + tag);
        }
        return new PhotoActivityShareBinding(component, view);
      }
      // Only "layout/photo_activity_unidentify_0" yields PhotoActivityUnidentifyBinding.
      // item_unrecognized_album is an unrelated case.
      case  cn.melrovel.teacherapp.R.layout.photo_activity_unidentify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_activity_unidentify_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_activity_unidentify is invalid. Received: " + tag);
        }
        return new PhotoActivityUnidentifyBinding(component, view);
      }
      // This title bar's tag differs from the enroll right-text title bar's tag only in its first
      // word, and that is enough for equals to tell them apart.
      case  cn.melrovel.teacherapp.R.layout.photo_include_title_bar_right_text: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_include_title_bar_right_text_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_include_title_bar_right_text is invalid. Received: " + tag);
        }
        return new PhotoIncludeTitleBarRightTextBinding(component, view);
      }
      // This case opens the photo_recycle_item_ pair. Tag "layout/photo_recycle_item_main_0"
      // yields PhotoRecycleItemMainBinding.
      case  cn.melrovel.teacherapp.R.layout.photo_recycle_item_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_recycle_item_main_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_recycle_item_main is invalid. Received: " + tag);
        }
        return new PhotoRecycleItemMainBinding(component, view);
      }
      // "layout/photo_recycle_item_main_0" is rejected here. Only the picture tag builds
      // PhotoRecycleItemPictureBinding.
      case  cn.melrovel.teacherapp.R.layout.photo_recycle_item_picture: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/photo_recycle_item_picture_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for photo_recycle_item_picture is invalid. Received: " + tag);
        }
        return new PhotoRecycleItemPictureBinding(component, view);
      }
      // This case opens the qa_ layouts. "Qa" is capitalized like any other word, so
      // qa_activity_answer_detail becomes QaActivityAnswerDetailBinding.
      case  cn.melrovel.teacherapp.R.layout.qa_activity_answer_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_activity_answer_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_activity_answer_detail is invalid. Received: " + tag);
        }
        return new QaActivityAnswerDetailBinding(component, view);
      }
      // The tag "layout/qa_activity_classify_question_list_0" is required. The shorter
      // qa_activity_question_list tag is refused.
      case  cn.melrovel.teacherapp.R.layout.qa_activity_classify_question_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_activity_classify_question_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_activity_classify_question_list is invalid. Received: " + tag);
        }
        return new QaActivityClassifyQuestionListBinding(component, view);
      }
      // qa_activity_home is one of several home layouts. Its tag passed with any other home id
      // throws in that case.
      case  cn.melrovel.teacherapp.R.layout.qa_activity_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_activity_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_activity_home is invalid. Received: " + tag);
        }
        return new QaActivityHomeBinding(component, view);
      }
      // "layout/qa_activity_my_ask_list_0" passes, and the my_collect_list tag, which shares the
      // first three words, does not.
      case  cn.melrovel.teacherapp.R.layout.qa_activity_my_ask_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_activity_my_ask_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_activity_my_ask_list is invalid. Received: " + tag);
        }
        return new QaActivityMyAskListBinding(component, view);
      }
      // Worked trace: getLayoutId("layout/qa_activity_my_collect_list_0") returns this case's id,
      // and the same view here yields QaActivityMyCollectListBinding.
      case  cn.melrovel.teacherapp.R.layout.qa_activity_my_collect_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_activity_my_collect_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_activity_my_collect_list is invalid. Received: " + tag);
        }
        return new QaActivityMyCollectListBinding(component, view);
      }
      // The qa and teach publish-question layouts are separate. The teach tag passed with this id
      // throws, naming qa_activity_publish_question.
      case  cn.melrovel.teacherapp.R.layout.qa_activity_publish_question: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_activity_publish_question_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_activity_publish_question is invalid. Received: " + tag);
        }
        return new QaActivityPublishQuestionBinding(component, view);
      }
      // Only "layout/qa_activity_question_detail_0" builds QaActivityQuestionDetailBinding. The
      // question-detail head layout has its own case.
      case  cn.melrovel.teacherapp.R.layout.qa_activity_question_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_activity_question_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_activity_question_detail is invalid. Received: " + tag);
        }
        return new QaActivityQuestionDetailBinding(component, view);
      }
      // The qa_activity_question_list tag is the base that the classify and special list names
      // extend. Longer tags are rejected here.
      case  cn.melrovel.teacherapp.R.layout.qa_activity_question_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_activity_question_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_activity_question_list is invalid. Received: " + tag);
        }
        return new QaActivityQuestionListBinding(component, view);
      }
      // "layout/qa_activity_special_question_list_0" is accepted. Passing this view with the plain
      // question-list id fails in that case instead.
      case  cn.melrovel.teacherapp.R.layout.qa_activity_special_question_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_activity_special_question_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_activity_special_question_list is invalid. Received: " + tag);
        }
        return new QaActivitySpecialQuestionListBinding(component, view);
      }
      // The write-answer layouts for qa and teach differ only in their prefix. This case accepts
      // only the qa tag.
      case  cn.melrovel.teacherapp.R.layout.qa_activity_write_answer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_activity_write_answer_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_activity_write_answer is invalid. Received: " + tag);
        }
        return new QaActivityWriteAnswerBinding(component, view);
      }
      // qa_home_head_layout keeps "layout" as a word in its own name, so the tag reads
      // "layout/qa_home_head_layout_0" and the class QaHomeHeadLayoutBinding.
      case  cn.melrovel.teacherapp.R.layout.qa_home_head_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_home_head_layout_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_home_head_layout is invalid. Received: " + tag);
        }
        return new QaHomeHeadLayoutBinding(component, view);
      }
      // The head-layout tag differs from "layout/qa_activity_question_detail_0" and is matched
      // only here.
      case  cn.melrovel.teacherapp.R.layout.qa_question_detail_head_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_question_detail_head_layout_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_question_detail_head_layout is invalid. Received: " + tag);
        }
        return new QaQuestionDetailHeadLayoutBinding(component, view);
      }
      // This case opens the qa_recycle_item_ run. "layout/qa_recycle_item_answer_info_0" builds
      // QaRecycleItemAnswerInfoBinding.
      case  cn.melrovel.teacherapp.R.layout.qa_recycle_item_answer_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_recycle_item_answer_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_recycle_item_answer_info is invalid. Received: " + tag);
        }
        return new QaRecycleItemAnswerInfoBinding(component, view);
      }
      // This is the longest qa name; every word is kept, giving
      // QaRecycleItemGlobalAutoSearchResultInfoBinding.
      case  cn.melrovel.teacherapp.R.layout.qa_recycle_item_global_auto_search_result_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_recycle_item_global_auto_search_result_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_recycle_item_global_auto_search_result_info is invalid. Received: " + tag);
        }
        return new QaRecycleItemGlobalAutoSearchResultInfoBinding(component, view);
      }
      // qa_recycle_item_question_info and item_question_info end in the same words. Each accepts
      // only its own tag.
      case  cn.melrovel.teacherapp.R.layout.qa_recycle_item_question_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/qa_recycle_item_question_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for qa_recycle_item_question_info is invalid. Received: " + tag);
        }
        return new QaRecycleItemQuestionInfoBinding(component, view);
      }
      // This case opens the stu_manage_ layouts. The class name capitalizes each short word,
      // giving StuManageActivityAddStuBinding.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_activity_add_stu: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_activity_add_stu_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_activity_add_stu is invalid. Received: " + tag);
        }
        return new StuManageActivityAddStuBinding(component, view);
      }
      // Only "layout/stu_manage_activity_edit_stu_info_0" passes. The add_stu tag is refused.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_activity_edit_stu_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_activity_edit_stu_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_activity_edit_stu_info is invalid. Received: " + tag);
        }
        return new StuManageActivityEditStuInfoBinding(component, view);
      }
      // stu_manage_activity_home is separate from the attendance and leave home layouts that
      // follow. Each checks its own full tag.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_activity_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_activity_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_activity_home is invalid. Received: " + tag);
        }
        return new StuManageActivityHomeBinding(component, view);
      }
      // Within one word-boundary group the letters are lowercased in the tag and capitalized once
      // in the class: qr_code becomes QrCode in StuManageActivityQrCodeShareBinding.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_activity_qr_code_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_activity_qr_code_share_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_activity_qr_code_share is invalid. Received: " + tag);
        }
        return new StuManageActivityQrCodeShareBinding(component, view);
      }
      // The stu_manage search tag passed with R.layout.activity_search throws in that case, and
      // vice versa.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_activity_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_activity_search_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_activity_search is invalid. Received: " + tag);
        }
        return new StuManageActivitySearchBinding(component, view);
      }
      // Worked trace: tag "layout/stu_manage_activity_stu_detail_0" with this id yields
      // StuManageActivityStuDetailBinding; a null tag throws RuntimeException first.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_activity_stu_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_activity_stu_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_activity_stu_detail is invalid. Received: " + tag);
        }
        return new StuManageActivityStuDetailBinding(component, view);
      }
      // The activity wx_share layout and the recycle-item wx_share layout have separate cases.
      // Each rejects the other's tag.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_activity_wx_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_activity_wx_share_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_activity_wx_share is invalid. Received: " + tag);
        }
        return new StuManageActivityWxShareBinding(component, view);
      }
      // This case opens the stu_manage_atte_ run. This name keeps "layout" as a word, so its class
      // is StuManageAtteActivityHistoryPerStuLayoutBinding.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_history_per_stu_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_activity_history_per_stu_layout_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_activity_history_per_stu_layout is invalid. Received: " + tag);
        }
        return new StuManageAtteActivityHistoryPerStuLayoutBinding(component, view);
      }
      // The two history layouts differ after "history_". Only
      // "layout/stu_manage_atte_activity_history_summary_by_class_0" passes here.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_history_summary_by_class: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_activity_history_summary_by_class_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_activity_history_summary_by_class is invalid. Received: " + tag);
        }
        return new StuManageAtteActivityHistorySummaryByClassBinding(component, view);
      }
      // stu_manage_atte_activity_home and stu_manage_activity_home differ by one word. The tag of
      // either, passed with the other's id, throws.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_activity_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_activity_home is invalid. Received: " + tag);
        }
        return new StuManageAtteActivityHomeBinding(component, view);
      }
      // myclass is one word in this name, so the class reads
      // StuManageAtteActivityMyclassListBinding, with no capital C.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_myclass_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_activity_myclass_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_activity_myclass_list is invalid. Received: " + tag);
        }
        return new StuManageAtteActivityMyclassListBinding(component, view);
      }
      // perday and byclass are single words in this name, giving
      // StuManageAtteActivityRecordListPerdayByclassBinding and the tag
      // "layout/stu_manage_atte_activity_record_list_perday_byclass_0".
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_record_list_perday_byclass: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_activity_record_list_perday_byclass_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_activity_record_list_perday_byclass is invalid. Received: " + tag);
        }
        return new StuManageAtteActivityRecordListPerdayByclassBinding(component, view);
      }
      // The word atte appears twice in this name. Both stay in the tag and the class,
      // StuManageAtteActivityTeacherHandleAtteBinding.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_activity_teacher_handle_atte: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_activity_teacher_handle_atte_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_activity_teacher_handle_atte is invalid. Received: " + tag);
        }
        return new StuManageAtteActivityTeacherHandleAtteBinding(component, view);
      }
      // The atte and leave head layouts differ only in their third word. Each case accepts only
      // its own tag.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_home_head_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_home_head_layout_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_home_head_layout is invalid. Received: " + tag);
        }
        return new StuManageAtteHomeHeadLayoutBinding(component, view);
      }
      // This case opens the atte_item_ pair.
      // "layout/stu_manage_atte_item_stu_abnormal_attendance_per_day_0" is the only accepted tag.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_item_stu_abnormal_attendance_per_day: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_item_stu_abnormal_attendance_per_day_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_item_stu_abnormal_attendance_per_day is invalid. Received: " + tag);
        }
        return new StuManageAtteItemStuAbnormalAttendancePerDayBinding(component, view);
      }
      // The per-month item tag differs from the per-day item tag above. The latter passed with
      // this id throws, naming stu_manage_atte_item_stu_attendance_summary_per_month.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_item_stu_attendance_summary_per_month: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_item_stu_attendance_summary_per_month_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_item_stu_attendance_summary_per_month is invalid. Received: " + tag);
        }
        return new StuManageAtteItemStuAttendanceSummaryPerMonthBinding(component, view);
      }
      // This case opens the atte_recycle_item_ trio. Each name runs to its full length in the
      // class: StuManageAtteRecycleItemClassDayAttendanceRateBinding.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_recycle_item_class_day_attendance_rate: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_recycle_item_class_day_attendance_rate_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_recycle_item_class_day_attendance_rate is invalid. Received: " + tag);
        }
        return new StuManageAtteRecycleItemClassDayAttendanceRateBinding(component, view);
      }
      // The class-name item in the attendance group and the one in the leave group are separate
      // layouts. This case accepts only its own tag.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_recycle_item_class_name_in_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_recycle_item_class_name_in_dialog_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_recycle_item_class_name_in_dialog is invalid. Received: " + tag);
        }
        return new StuManageAtteRecycleItemClassNameInDialogBinding(component, view);
      }
      // Worked trace: this id with tag
      // "layout/stu_manage_atte_recycle_item_stu_attendance_actionable_0" yields
      // StuManageAtteRecycleItemStuAttendanceActionableBinding.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_atte_recycle_item_stu_attendance_actionable: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_atte_recycle_item_stu_attendance_actionable_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_atte_recycle_item_stu_attendance_actionable is invalid. Received: " + tag);
        }
        return new StuManageAtteRecycleItemStuAttendanceActionableBinding(component, view);
      }
      // stu_manage_item_parent_info has no activity or atte word. The tag is simply
      // "layout/stu_manage_item_parent_info_0".
      case  cn.melrovel.teacherapp.R.layout.stu_manage_item_parent_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_item_parent_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_item_parent_info is invalid. Received: " + tag);
        }
        return new StuManageItemParentInfoBinding(component, view);
      }
      // This case opens the stu_manage_leave_ run. "layout/stu_manage_leave_activity_detail_0"
      // builds StuManageLeaveActivityDetailBinding.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_leave_activity_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_leave_activity_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_leave_activity_detail is invalid. Received: " + tag);
        }
        return new StuManageLeaveActivityDetailBinding(component, view);
      }
      // The leave home tag passed with the atte home id throws in that case. Only this case
      // accepts "layout/stu_manage_leave_activity_home_0".
      case  cn.melrovel.teacherapp.R.layout.stu_manage_leave_activity_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_leave_activity_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_leave_activity_home is invalid. Received: " + tag);
        }
        return new StuManageLeaveActivityHomeBinding(component, view);
      }
      // The head layout under leave builds StuManageLeaveHomeHeadLayoutBinding. Its tag differs
      // from the atte head layout only in "leave".
      case  cn.melrovel.teacherapp.R.layout.stu_manage_leave_home_head_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_leave_home_head_layout_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_leave_home_head_layout is invalid. Received: " + tag);
        }
        return new StuManageLeaveHomeHeadLayoutBinding(component, view);
      }
      // "layout/stu_manage_leave_recycle_item_class_name_info_0" is required. The attendance
      // dialog class-name tag is refused.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_leave_recycle_item_class_name_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_leave_recycle_item_class_name_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_leave_recycle_item_class_name_info is invalid. Received: " + tag);
        }
        return new StuManageLeaveRecycleItemClassNameInfoBinding(component, view);
      }
      // Only the leave_info tag passes, and the class is
      // StuManageLeaveRecycleItemLeaveInfoBinding, with "leave" kept twice.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_leave_recycle_item_leave_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_leave_recycle_item_leave_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_leave_recycle_item_leave_info is invalid. Received: " + tag);
        }
        return new StuManageLeaveRecycleItemLeaveInfoBinding(component, view);
      }
      // This case opens the teach_ layouts. teach_activity_answer_detail and
      // qa_activity_answer_detail are different cases with different tags.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_answer_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_answer_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_answer_detail is invalid. Received: " + tag);
        }
        return new TeachActivityAnswerDetailBinding(component, view);
      }
      // The plain file-list tag is the prefix of the two-level one.
      // "layout/teach_activity_file_list_0" selects this case only.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_file_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_file_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_file_list is invalid. Received: " + tag);
        }
        return new TeachActivityFileListBinding(component, view);
      }
      // The two-level tag "layout/teach_activity_file_list_two_level_0" is refused by the case
      // above and accepted here.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_file_list_two_level: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_file_list_two_level_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_file_list_two_level is invalid. Received: " + tag);
        }
        return new TeachActivityFileListTwoLevelBinding(component, view);
      }
      // Another name that carries "layout" as a word: the class is
      // TeachActivityOfficeFileDisplayLayoutBinding.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_office_file_display_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_office_file_display_layout_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_office_file_display_layout is invalid. Received: " + tag);
        }
        return new TeachActivityOfficeFileDisplayLayoutBinding(component, view);
      }
      // pdf is capitalized as a single word, so the class is TeachActivityPdfDisplayBinding rather
      // than an all-caps form.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_pdf_display: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_pdf_display_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_pdf_display is invalid. Received: " + tag);
        }
        return new TeachActivityPdfDisplayBinding(component, view);
      }
      // teach_activity_preview_image and activity_preview_multi_image have separate cases. Each
      // checks its own full tag.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_preview_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_preview_image_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_preview_image is invalid. Received: " + tag);
        }
        return new TeachActivityPreviewImageBinding(component, view);
      }
      // Worked trace: tag "layout/qa_activity_publish_question_0" with
      // R.layout.teach_activity_publish_question throws, naming teach_activity_publish_question.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_publish_question: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_publish_question_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_publish_question is invalid. Received: " + tag);
        }
        return new TeachActivityPublishQuestionBinding(component, view);
      }
      // Only "layout/teach_activity_question_detail_0" builds the activity binding. The teach
      // question-detail head layout has its own case.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_question_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_question_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_question_detail is invalid. Received: " + tag);
        }
        return new TeachActivityQuestionDetailBinding(component, view);
      }
      // "layout/teach_activity_question_list_0" passes. The qa question-list tag, with a different
      // first word, does not.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_question_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_question_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_question_list is invalid. Received: " + tag);
        }
        return new TeachActivityQuestionListBinding(component, view);
      }
      // The recommend subject list is separate from the subject list under a special. Each accepts
      // only its exact tag.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_recommend_subject_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_recommend_subject_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_recommend_subject_list is invalid. Received: " + tag);
        }
        return new TeachActivityRecommendSubjectListBinding(component, view);
      }
      // teach_activity_subject_detail builds TeachActivitySubjectDetailBinding. The subject-info
      // recycle items use other cases.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_subject_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_subject_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_subject_detail is invalid. Received: " + tag);
        }
        return new TeachActivitySubjectDetailBinding(component, view);
      }
      // The single letter "a" is a word here, so the class reads
      // TeachActivitySubjectListUnderASpecialBinding.
      case  cn.melrovel.teacherapp.R.layout.teach_activity_subject_list_under_a_special: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_subject_list_under_a_special_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_subject_list_under_a_special is invalid. Received: " + tag);
        }
        return new TeachActivitySubjectListUnderASpecialBinding(component, view);
      }
      // Only the teach write-answer tag passes. The qa one throws here with the qa tag after
      // "Received: ".
      case  cn.melrovel.teacherapp.R.layout.teach_activity_write_answer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_activity_write_answer_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_activity_write_answer is invalid. Received: " + tag);
        }
        return new TeachActivityWriteAnswerBinding(component, view);
      }
      // This head layout's tag starts "layout/teach_question_", not "layout/teach_activity_", so
      // the activity tags are refused.
      case  cn.melrovel.teacherapp.R.layout.teach_question_detail_head_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_question_detail_head_layout_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_question_detail_head_layout is invalid. Received: " + tag);
        }
        return new TeachQuestionDetailHeadLayoutBinding(component, view);
      }
      // This case opens the teach_recycle_item_ run. "layout/teach_recycle_item_answer_info_0"
      // builds TeachRecycleItemAnswerInfoBinding.
      case  cn.melrovel.teacherapp.R.layout.teach_recycle_item_answer_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_recycle_item_answer_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_recycle_item_answer_info is invalid. Received: " + tag);
        }
        return new TeachRecycleItemAnswerInfoBinding(component, view);
      }
      // The file-info item tag is accepted only with R.layout.teach_recycle_item_file_info. With
      // the file-list activity id it throws.
      case  cn.melrovel.teacherapp.R.layout.teach_recycle_item_file_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_recycle_item_file_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_recycle_item_file_info is invalid. Received: " + tag);
        }
        return new TeachRecycleItemFileInfoBinding(component, view);
      }
      // teach_recycle_item_question_info and qa_recycle_item_question_info differ in their first
      // word. Each case accepts only its own tag.
      case  cn.melrovel.teacherapp.R.layout.teach_recycle_item_question_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_recycle_item_question_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_recycle_item_question_info is invalid. Received: " + tag);
        }
        return new TeachRecycleItemQuestionInfoBinding(component, view);
      }
      // Only "layout/teach_recycle_item_search_result_info_0" passes. The qa global auto-search
      // tag is longer and is rejected.
      case  cn.melrovel.teacherapp.R.layout.teach_recycle_item_search_result_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_recycle_item_search_result_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_recycle_item_search_result_info is invalid. Received: " + tag);
        }
        return new TeachRecycleItemSearchResultInfoBinding(component, view);
      }
      // The plain subject-info tag is refused by the under-a-special case below, and that tag is
      // refused here.
      case  cn.melrovel.teacherapp.R.layout.teach_recycle_item_subject_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_recycle_item_subject_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_recycle_item_subject_info is invalid. Received: " + tag);
        }
        return new TeachRecycleItemSubjectInfoBinding(component, view);
      }
      // The tag keeps the name as written,
      // "layout/teach_recycle_item_subject_under_a_sepcial_info_0", and the class is
      // TeachRecycleItemSubjectUnderASepcialInfoBinding.
      case  cn.melrovel.teacherapp.R.layout.teach_recycle_item_subject_under_a_sepcial_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/teach_recycle_item_subject_under_a_sepcial_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for teach_recycle_item_subject_under_a_sepcial_info is invalid. Received: " + tag);
        }
        return new TeachRecycleItemSubjectUnderASepcialInfoBinding(component, view);
      }
      // toolbar is a single-word name: tag "layout/toolbar_0", class ToolbarBinding. Any longer
      // title-bar tag fails here.
      case  cn.melrovel.teacherapp.R.layout.toolbar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/toolbar_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        return new ToolbarBinding(component, view);
      }
      // This case opens the train_ layouts. "layout/train_activity_course_detail_0" builds
      // TrainActivityCourseDetailBinding.
      case  cn.melrovel.teacherapp.R.layout.train_activity_course_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/train_activity_course_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for train_activity_course_detail is invalid. Received: " + tag);
        }
        return new TrainActivityCourseDetailBinding(component, view);
      }
      // The longest train name keeps every word, giving
      // TrainActivityCourseListUnderOneTypeBinding.
      case  cn.melrovel.teacherapp.R.layout.train_activity_course_list_under_one_type: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/train_activity_course_list_under_one_type_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for train_activity_course_list_under_one_type is invalid. Received: " + tag);
        }
        return new TrainActivityCourseListUnderOneTypeBinding(component, view);
      }
      // train_fragment_home and fragment_home differ only by the leading word. Each case rejects
      // the other's tag.
      case  cn.melrovel.teacherapp.R.layout.train_fragment_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/train_fragment_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for train_fragment_home is invalid. Received: " + tag);
        }
        return new TrainFragmentHomeBinding(component, view);
      }
      // The train head-layout tag differs from the qa, atte and leave head-layout tags. Only
      // "layout/train_home_head_layout_0" passes.
      case  cn.melrovel.teacherapp.R.layout.train_home_head_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/train_home_head_layout_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for train_home_head_layout is invalid. Received: " + tag);
        }
        return new TrainHomeHeadLayoutBinding(component, view);
      }
      // The horizontal course item and the home course item are separate layouts. This case needs
      // "layout/train_recycle_item_course_info_horizontal_0".
      case  cn.melrovel.teacherapp.R.layout.train_recycle_item_course_info_horizontal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/train_recycle_item_course_info_horizontal_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for train_recycle_item_course_info_horizontal is invalid. Received: " + tag);
        }
        return new TrainRecycleItemCourseInfoHorizontalBinding(component, view);
      }
      // Worked trace: tag "layout/train_recycle_item_course_type_0" with this id yields
      // TrainRecycleItemCourseTypeBinding; a null tag throws first.
      case  cn.melrovel.teacherapp.R.layout.train_recycle_item_course_type: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/train_recycle_item_course_type_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for train_recycle_item_course_type is invalid. Received: " + tag);
        }
        return new TrainRecycleItemCourseTypeBinding(component, view);
      }
      // The home course item tag differs from the horizontal one. Passed with
      // R.layout.train_recycle_item_home_course_info, only this tag builds a binding.
      case  cn.melrovel.teacherapp.R.layout.train_recycle_item_home_course_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/train_recycle_item_home_course_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for train_recycle_item_home_course_info is invalid. Received: " + tag);
        }
        return new TrainRecycleItemHomeCourseInfoBinding(component, view);
      }
      // This case sits after the train_ cases rather than among the other activity_ names. A
      // switch selects by value, so its position changes nothing for activity_about.
      case  cn.melrovel.teacherapp.R.layout.activity_about: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/activity_about_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        return new ActivityAboutBinding(component, view);
      }
      // This case also stands apart from the other enroll_recycle_item_ cases, with the same
      // effect. Only "layout/enroll_recycle_item_template_list_0" builds its binding.
      case  cn.melrovel.teacherapp.R.layout.enroll_recycle_item_template_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/enroll_recycle_item_template_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for enroll_recycle_item_template_list is invalid. Received: " + tag);
        }
        return new EnrollRecycleItemTemplateListBinding(component, view);
      }
      // fragment_assistant follows the same two checks. Its tag is "layout/fragment_assistant_0"
      // and its class FragmentAssistantBinding.
      case  cn.melrovel.teacherapp.R.layout.fragment_assistant: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_assistant_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_assistant is invalid. Received: " + tag);
        }
        return new FragmentAssistantBinding(component, view);
      }
      // fragment_my is a two-word name, so tag "layout/fragment_my_0" and class FragmentMyBinding.
      // A fragment_home tag passed with this id throws.
      case  cn.melrovel.teacherapp.R.layout.fragment_my: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/fragment_my_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        return new FragmentMyBinding(component, view);
      }
      // item_question_info and the qa and teach question-info items all end the same way. Only the
      // exact "layout/item_question_info_0" passes here.
      case  cn.melrovel.teacherapp.R.layout.item_question_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/item_question_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for item_question_info is invalid. Received: " + tag);
        }
        return new ItemQuestionInfoBinding(component, view);
      }
      // The tag "layout/item_unrecognized_album_0" is also the key of the first entry in the
      // layout-id map, so the round trip through getLayoutId leads back to this case.
      case  cn.melrovel.teacherapp.R.layout.item_unrecognized_album: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/item_unrecognized_album_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for item_unrecognized_album is invalid. Received: " + tag);
        }
        return new ItemUnrecognizedAlbumBinding(component, view);
      }
      // This name begins with "layout", so its tag reads "layout/layout_home_header_0". Both
      // occurrences of the word are part of the required string.
      case  cn.melrovel.teacherapp.R.layout.layout_home_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/layout_home_header_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for layout_home_header is invalid. Received: " + tag);
        }
        return new LayoutHomeHeaderBinding(component, view);
      }
      // loading_hint builds LoadingHintBinding when tagged "layout/loading_hint_0". A null tag
      // throws RuntimeException.
      case  cn.melrovel.teacherapp.R.layout.loading_hint: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/loading_hint_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for loading_hint is invalid. Received: " + tag);
        }
        return new LoadingHintBinding(component, view);
      }
      // share_fragment puts "fragment" last. The class mirrors that order as ShareFragmentBinding,
      // and a tag with the words reversed fails.
      case  cn.melrovel.teacherapp.R.layout.share_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/share_fragment_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for share_fragment is invalid. Received: " + tag);
        }
        return new ShareFragmentBinding(component, view);
      }
      // The grade-class-name item tag differs from the other class-name item tags. Only
      // "layout/stu_manage_recycle_item_grade_class_name_0" passes here.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_recycle_item_grade_class_name: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_recycle_item_grade_class_name_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_recycle_item_grade_class_name is invalid. Received: " + tag);
        }
        return new StuManageRecycleItemGradeClassNameBinding(component, view);
      }
      // This is the last case. The recycle-item wx_share tag is refused by the activity wx_share
      // case and accepted only here.
      case  cn.melrovel.teacherapp.R.layout.stu_manage_recycle_item_wx_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if(!"layout/stu_manage_recycle_item_wx_share_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for stu_manage_recycle_item_wx_share is invalid. Received: " + tag);
        }
        return new StuManageRecycleItemWxShareBinding(component, view);
      }
    }
    // Reached only when layoutId matches no case label, including the 0 that getLayoutId returns
    // for an unknown or null tag. That path returns null without reading the view, so even a null
    // view does not throw.
    return null;
  }
}
