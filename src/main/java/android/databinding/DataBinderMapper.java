/*
 * Resolves three kinds of keys for the data binding support code of com.prinenor.fountain: layout
 * resource ids to generated binding objects, view tag strings to layout ids, and numeric property
 * ids to property names. getDataBinder dispatches a layout id to the static bind method of the
 * matching binding class. getLayoutId narrows a tag with a switch on its String hash and confirms
 * the match with equals. convertBrIdToString indexes a fixed string array. The class holds no
 * mutable state, so the methods can be called in any order. A miss gives null for layout and
 * property ids and 0 for tags, so callers must check those results.
 */
package android.databinding;

import android.view.View;

import com.prinenor.fountain.databinding.ActivityAboutUsBinding;
import com.prinenor.fountain.databinding.ActivityAddFriendBinding;
import com.prinenor.fountain.databinding.ActivityBankInfoBinding;
import com.prinenor.fountain.databinding.ActivityBorrowRequestBinding;
import com.prinenor.fountain.databinding.ActivityChangeCoverBinding;
import com.prinenor.fountain.databinding.ActivityCompanyProfileBinding;
import com.prinenor.fountain.databinding.ActivityContactsDetailInfoBinding;
import com.prinenor.fountain.databinding.ActivityDynamicBinding;
import com.prinenor.fountain.databinding.ActivityDynamicDetailsBinding;
import com.prinenor.fountain.databinding.ActivityDynamicSelfBinding;
import com.prinenor.fountain.databinding.ActivityFirstBannerBinding;
import com.prinenor.fountain.databinding.ActivityForgetPasswordBinding;
import com.prinenor.fountain.databinding.ActivityJobMessageBinding;
import com.prinenor.fountain.databinding.ActivityJobSkillBinding;
import com.prinenor.fountain.databinding.ActivityLoginBinding;
import com.prinenor.fountain.databinding.ActivityMainBinding;
import com.prinenor.fountain.databinding.ActivityMapBinding;
import com.prinenor.fountain.databinding.ActivityModifyPasswordBinding;
import com.prinenor.fountain.databinding.ActivityMyBorrowBinding;
import com.prinenor.fountain.databinding.ActivityMyCollectBinding;
import com.prinenor.fountain.databinding.ActivityMyInfoBinding;
import com.prinenor.fountain.databinding.ActivityMyInfoModifyBinding;
import com.prinenor.fountain.databinding.ActivityMyPhotoBinding;
import com.prinenor.fountain.databinding.ActivityNearbyBinding;
import com.prinenor.fountain.databinding.ActivityPositionRecruitmentBinding;
import com.prinenor.fountain.databinding.ActivityRegisterBinding;
import com.prinenor.fountain.databinding.ActivityReleaseDynamicBinding;
import com.prinenor.fountain.databinding.ActivitySearchJobBinding;
import com.prinenor.fountain.databinding.ActivitySetRemarkBinding;
import com.prinenor.fountain.databinding.ActivityStartBinding;
import com.prinenor.fountain.databinding.ActivitySystemMessageBinding;
import com.prinenor.fountain.databinding.ActivitySystemSettingBinding;
import com.prinenor.fountain.databinding.AdaperFiltrateTypeBinding;
import com.prinenor.fountain.databinding.AdapterBankNameBinding;
import com.prinenor.fountain.databinding.AdapterBorrowRecordBinding;
import com.prinenor.fountain.databinding.AdapterCityBinding;
import com.prinenor.fountain.databinding.AdapterCommentBinding;
import com.prinenor.fountain.databinding.AdapterCompanyCollectBinding;
import com.prinenor.fountain.databinding.AdapterDynamicBinding;
import com.prinenor.fountain.databinding.AdapterJobClassifyBinding;
import com.prinenor.fountain.databinding.AdapterJobCollectBinding;
import com.prinenor.fountain.databinding.AdapterMyDynamicBinding;
import com.prinenor.fountain.databinding.AdapterNearbyPeopleBinding;
import com.prinenor.fountain.databinding.AdapterNewFriendBinding;
import com.prinenor.fountain.databinding.AdapterPhotoBinding;
import com.prinenor.fountain.databinding.AdapterPositionBinding;
import com.prinenor.fountain.databinding.AdapterSearchFriendBinding;
import com.prinenor.fountain.databinding.AdapterSystemMessageBinding;
import com.prinenor.fountain.databinding.DialogDeleteMessageBinding;
import com.prinenor.fountain.databinding.DialogDeletePhotoBinding;
import com.prinenor.fountain.databinding.DialogSelectBankBinding;
import com.prinenor.fountain.databinding.DialogSelectBirthdayBinding;
import com.prinenor.fountain.databinding.DialogSelectCityBinding;
import com.prinenor.fountain.databinding.DialogSelectPhotoBinding;
import com.prinenor.fountain.databinding.DialogShareBinding;
import com.prinenor.fountain.databinding.FragmentContactsBinding;
import com.prinenor.fountain.databinding.FragmentDiscoverBinding;
import com.prinenor.fountain.databinding.FragmentHomePageBinding;
import com.prinenor.fountain.databinding.FragmentMessageBinding;
import com.prinenor.fountain.databinding.FragmentMyBinding;
import com.prinenor.fountain.databinding.PopupPositionRecruitBinding;

/**
 * Fixed lookup tables from com.prinenor.fountain layout ids and view tags to generated binding classes,
 * and from BR ids to property names.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;
  /**
   * Keeps no fields, so every instance answers identically and a single instance can be shared
   * across all lookups.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks the generated binding class for layoutId and returns whatever that class's static
   * bind(view, bindingComponent) produces; view and bindingComponent are forwarded unchanged, so
   * the caller must pair the view with the layout it was inflated from.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels are the R.layout constants, which Java requires to be compile-time constants; an
    // id that equals none of them skips the whole switch and reaches the null return below.
    switch(layoutId) {
      // Example: layoutId equal to R.layout.activity_about_us yields
      // ActivityAboutUsBinding.bind(view, bindingComponent). Each of the 61 cases follows this
      // same one-line pattern, so adding a layout means adding a case here plus the matching
      // import at the top.
      case com.prinenor.fountain.R.layout.activity_about_us:
        return ActivityAboutUsBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_add_friend:
        return ActivityAddFriendBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_bank_info:
        return ActivityBankInfoBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_borrow_request:
        return ActivityBorrowRequestBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_change_cover:
        return ActivityChangeCoverBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_company_profile:
        return ActivityCompanyProfileBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_contacts_detail_info:
        return ActivityContactsDetailInfoBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_dynamic:
        return ActivityDynamicBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_dynamic_details:
        return ActivityDynamicDetailsBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_dynamic_self:
        return ActivityDynamicSelfBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_first_banner:
        return ActivityFirstBannerBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_forget_password:
        return ActivityForgetPasswordBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_job_message:
        return ActivityJobMessageBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_job_skill:
        return ActivityJobSkillBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_map:
        return ActivityMapBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_modify_password:
        return ActivityModifyPasswordBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_my_borrow:
        return ActivityMyBorrowBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_my_collect:
        return ActivityMyCollectBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_my_info:
        return ActivityMyInfoBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_my_info_modify:
        return ActivityMyInfoModifyBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_my_photo:
        return ActivityMyPhotoBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_nearby:
        return ActivityNearbyBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_position_recruitment:
        return ActivityPositionRecruitmentBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_release_dynamic:
        return ActivityReleaseDynamicBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_search_job:
        return ActivitySearchJobBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_set_remark:
        return ActivitySetRemarkBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_start:
        return ActivityStartBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_system_message:
        return ActivitySystemMessageBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.activity_system_setting:
        return ActivitySystemSettingBinding.bind(view, bindingComponent);
      // The case label and the class name both use adaper_filtrate_type exactly as spelled;
      // renaming one without the other stops this file from compiling, because the R constant and
      // the binding class must both exist under these names.
      case com.prinenor.fountain.R.layout.adaper_filtrate_type:
        return AdaperFiltrateTypeBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_bank_name:
        return AdapterBankNameBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_borrow_record:
        return AdapterBorrowRecordBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_city:
        return AdapterCityBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_comment:
        return AdapterCommentBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_company_collect:
        return AdapterCompanyCollectBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_dynamic:
        return AdapterDynamicBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_job_classify:
        return AdapterJobClassifyBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_job_collect:
        return AdapterJobCollectBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_my_dynamic:
        return AdapterMyDynamicBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_nearby_people:
        return AdapterNearbyPeopleBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_new_friend:
        return AdapterNewFriendBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_photo:
        return AdapterPhotoBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_position:
        return AdapterPositionBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_search_friend:
        return AdapterSearchFriendBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.adapter_system_message:
        return AdapterSystemMessageBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.dialog_delete_message:
        return DialogDeleteMessageBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.dialog_delete_photo:
        return DialogDeletePhotoBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.dialog_select_bank:
        return DialogSelectBankBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.dialog_select_birthday:
        return DialogSelectBirthdayBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.dialog_select_city:
        return DialogSelectCityBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.dialog_select_photo:
        return DialogSelectPhotoBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.dialog_share:
        return DialogShareBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.fragment_contacts:
        return FragmentContactsBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.fragment_discover:
        return FragmentDiscoverBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.fragment_home_page:
        return FragmentHomePageBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.fragment_message:
        return FragmentMessageBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.fragment_my:
        return FragmentMyBinding.bind(view, bindingComponent);
      case com.prinenor.fountain.R.layout.popup_position_recruit:
        return PopupPositionRecruitBinding.bind(view, bindingComponent);
    }
    // Reached for any id not listed above, including 0 as returned by getLayoutId for unknown
    // tags, since Android resource ids are never 0; callers must treat null as no binding for this
    // layout rather than dereference it.
    return null;
  }
  /**
   * Overload for bindings built from an array of root views: it returns null for every argument,
   * so no layout in this table is resolved through this path, and callers get the same null as for
   * an unknown id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Turns a view tag into its layout id. Every tag in this table has the form layout/<name>_0;
   * null or any string not listed gives 0, which is never a real resource id, so callers can test
   * the result against 0.
   */
  int getLayoutId(String tag) {
    // Checked first because tag.hashCode() on the next step would throw NullPointerException for a
    // null tag.
    if (tag == null) {
      return 0;
    }
    // Switching on the int hash narrows the tag to at most one candidate string with a single
    // integer match, instead of comparing the tag against all 61 strings one by one.
    final int code = tag.hashCode();
    // Labels appear in ascending numeric order, which is only for readability and doesn't change
    // behavior; Java rejects duplicate labels, so two listed tags with the same hash would have to
    // share one case with two equals checks.
    switch(code) {
      // A tag reaches this block only when its hashCode equals this label. The equals check is
      // still required because different strings can share a hash, and a mismatch breaks out to
      // the final return 0.
      case -2099260600: {
        if(tag.equals("layout/activity_dynamic_self_0")) {
          return com.prinenor.fountain.R.layout.activity_dynamic_self;
        }
        // Breaking here instead of returning 0 keeps one shared fallback, so any colliding tag
        // that fails equals in any case ends at the same return 0 below.
        break;
      }
      case -1918440629: {
        if(tag.equals("layout/activity_job_message_0")) {
          return com.prinenor.fountain.R.layout.activity_job_message;
        }
        break;
      }
      case -1903172943: {
        if(tag.equals("layout/adapter_search_friend_0")) {
          return com.prinenor.fountain.R.layout.adapter_search_friend;
        }
        break;
      }
      case -1856390767: {
        if(tag.equals("layout/popup_position_recruit_0")) {
          return com.prinenor.fountain.R.layout.popup_position_recruit;
        }
        break;
      }
      case -1776093805: {
        if(tag.equals("layout/activity_my_collect_0")) {
          return com.prinenor.fountain.R.layout.activity_my_collect;
        }
        break;
      }
      // Example: "layout/fragment_my_0" returns R.layout.fragment_my, while "layout/fragment_my_1"
      // either matches no label or fails this equals check, and yields 0 either way.
      case -1676979001: {
        if(tag.equals("layout/fragment_my_0")) {
          return com.prinenor.fountain.R.layout.fragment_my;
        }
        break;
      }
      case -1648892318: {
        if(tag.equals("layout/activity_map_0")) {
          return com.prinenor.fountain.R.layout.activity_map;
        }
        break;
      }
      case -1595794876: {
        if(tag.equals("layout/adaper_filtrate_type_0")) {
          return com.prinenor.fountain.R.layout.adaper_filtrate_type;
        }
        break;
      }
      case -1572963207: {
        if(tag.equals("layout/activity_set_remark_0")) {
          return com.prinenor.fountain.R.layout.activity_set_remark;
        }
        break;
      }
      case -1571661503: {
        if(tag.equals("layout/activity_borrow_request_0")) {
          return com.prinenor.fountain.R.layout.activity_borrow_request;
        }
        break;
      }
      case -1529993317: {
        if(tag.equals("layout/adapter_dynamic_0")) {
          return com.prinenor.fountain.R.layout.adapter_dynamic;
        }
        break;
      }
      case -1440262447: {
        if(tag.equals("layout/adapter_city_0")) {
          return com.prinenor.fountain.R.layout.adapter_city;
        }
        break;
      }
      case -1416850771: {
        if(tag.equals("layout/activity_company_profile_0")) {
          return com.prinenor.fountain.R.layout.activity_company_profile;
        }
        break;
      }
      case -1332746761: {
        if(tag.equals("layout/adapter_borrow_record_0")) {
          return com.prinenor.fountain.R.layout.adapter_borrow_record;
        }
        break;
      }
      case -1295998259: {
        if(tag.equals("layout/activity_release_dynamic_0")) {
          return com.prinenor.fountain.R.layout.activity_release_dynamic;
        }
        break;
      }
      case -1154435261: {
        if(tag.equals("layout/adapter_new_friend_0")) {
          return com.prinenor.fountain.R.layout.adapter_new_friend;
        }
        break;
      }
      case -1130872315: {
        if(tag.equals("layout/activity_dynamic_0")) {
          return com.prinenor.fountain.R.layout.activity_dynamic;
        }
        break;
      }
      case -1128482236: {
        if(tag.equals("layout/adapter_job_collect_0")) {
          return com.prinenor.fountain.R.layout.adapter_job_collect;
        }
        break;
      }
      case -1054458476: {
        if(tag.equals("layout/activity_my_info_modify_0")) {
          return com.prinenor.fountain.R.layout.activity_my_info_modify;
        }
        break;
      }
      case -987221631: {
        if(tag.equals("layout/dialog_delete_photo_0")) {
          return com.prinenor.fountain.R.layout.dialog_delete_photo;
        }
        break;
      }
      case -874615926: {
        if(tag.equals("layout/adapter_bank_name_0")) {
          return com.prinenor.fountain.R.layout.adapter_bank_name;
        }
        break;
      }
      case -763705385: {
        if(tag.equals("layout/activity_first_banner_0")) {
          return com.prinenor.fountain.R.layout.activity_first_banner;
        }
        break;
      }
      case -617312405: {
        if(tag.equals("layout/adapter_nearby_people_0")) {
          return com.prinenor.fountain.R.layout.adapter_nearby_people;
        }
        break;
      }
      case -521949765: {
        if(tag.equals("layout/adapter_comment_0")) {
          return com.prinenor.fountain.R.layout.adapter_comment;
        }
        break;
      }
      case -415867737: {
        if(tag.equals("layout/activity_my_info_0")) {
          return com.prinenor.fountain.R.layout.activity_my_info;
        }
        break;
      }
      case -415419924: {
        if(tag.equals("layout/activity_contacts_detail_info_0")) {
          return com.prinenor.fountain.R.layout.activity_contacts_detail_info;
        }
        break;
      }
      case -333639096: {
        if(tag.equals("layout/activity_dynamic_details_0")) {
          return com.prinenor.fountain.R.layout.activity_dynamic_details;
        }
        break;
      }
      case -291113443: {
        if(tag.equals("layout/adapter_system_message_0")) {
          return com.prinenor.fountain.R.layout.adapter_system_message;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.prinenor.fountain.R.layout.activity_login;
        }
        break;
      }
      case -233779076: {
        if(tag.equals("layout/activity_system_setting_0")) {
          return com.prinenor.fountain.R.layout.activity_system_setting;
        }
        break;
      }
      case -218504990: {
        if(tag.equals("layout/activity_search_job_0")) {
          return com.prinenor.fountain.R.layout.activity_search_job;
        }
        break;
      }
      case -124501354: {
        if(tag.equals("layout/dialog_delete_message_0")) {
          return com.prinenor.fountain.R.layout.dialog_delete_message;
        }
        break;
      }
      case -22504965: {
        if(tag.equals("layout/activity_nearby_0")) {
          return com.prinenor.fountain.R.layout.activity_nearby;
        }
        break;
      }
      case 73428638: {
        if(tag.equals("layout/dialog_select_bank_0")) {
          return com.prinenor.fountain.R.layout.dialog_select_bank;
        }
        break;
      }
      case 74744886: {
        if(tag.equals("layout/fragment_home_page_0")) {
          return com.prinenor.fountain.R.layout.fragment_home_page;
        }
        break;
      }
      case 109638157: {
        if(tag.equals("layout/dialog_select_city_0")) {
          return com.prinenor.fountain.R.layout.dialog_select_city;
        }
        break;
      }
      case 147525304: {
        if(tag.equals("layout/activity_add_friend_0")) {
          return com.prinenor.fountain.R.layout.activity_add_friend;
        }
        break;
      }
      case 297238743: {
        if(tag.equals("layout/activity_bank_info_0")) {
          return com.prinenor.fountain.R.layout.activity_bank_info;
        }
        break;
      }
      case 414498291: {
        if(tag.equals("layout/activity_forget_password_0")) {
          return com.prinenor.fountain.R.layout.activity_forget_password;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.prinenor.fountain.R.layout.activity_main;
        }
        break;
      }
      case 424233828: {
        if(tag.equals("layout/activity_change_cover_0")) {
          return com.prinenor.fountain.R.layout.activity_change_cover;
        }
        break;
      }
      case 458391071: {
        if(tag.equals("layout/dialog_select_birthday_0")) {
          return com.prinenor.fountain.R.layout.dialog_select_birthday;
        }
        break;
      }
      case 682995218: {
        if(tag.equals("layout/adapter_my_dynamic_0")) {
          return com.prinenor.fountain.R.layout.adapter_my_dynamic;
        }
        break;
      }
      case 836657772: {
        if(tag.equals("layout/adapter_job_classify_0")) {
          return com.prinenor.fountain.R.layout.adapter_job_classify;
        }
        break;
      }
      case 926091778: {
        if(tag.equals("layout/activity_position_recruitment_0")) {
          return com.prinenor.fountain.R.layout.activity_position_recruitment;
        }
        break;
      }
      case 1007736070: {
        if(tag.equals("layout/activity_modify_password_0")) {
          return com.prinenor.fountain.R.layout.activity_modify_password;
        }
        break;
      }
      case 1018757388: {
        if(tag.equals("layout/activity_about_us_0")) {
          return com.prinenor.fountain.R.layout.activity_about_us;
        }
        break;
      }
      case 1097281651: {
        if(tag.equals("layout/activity_system_message_0")) {
          return com.prinenor.fountain.R.layout.activity_system_message;
        }
        break;
      }
      case 1215771534: {
        if(tag.equals("layout/adapter_photo_0")) {
          return com.prinenor.fountain.R.layout.adapter_photo;
        }
        break;
      }
      case 1261609518: {
        if(tag.equals("layout/fragment_contacts_0")) {
          return com.prinenor.fountain.R.layout.fragment_contacts;
        }
        break;
      }
      case 1381465476: {
        if(tag.equals("layout/adapter_company_collect_0")) {
          return com.prinenor.fountain.R.layout.adapter_company_collect;
        }
        break;
      }
      case 1481317519: {
        if(tag.equals("layout/adapter_position_0")) {
          return com.prinenor.fountain.R.layout.adapter_position;
        }
        break;
      }
      case 1505665486: {
        if(tag.equals("layout/fragment_message_0")) {
          return com.prinenor.fountain.R.layout.fragment_message;
        }
        break;
      }
      case 1659251780: {
        if(tag.equals("layout/fragment_discover_0")) {
          return com.prinenor.fountain.R.layout.fragment_discover;
        }
        break;
      }
      case 1702664750: {
        if(tag.equals("layout/activity_my_borrow_0")) {
          return com.prinenor.fountain.R.layout.activity_my_borrow;
        }
        break;
      }
      case 1747263131: {
        if(tag.equals("layout/activity_my_photo_0")) {
          return com.prinenor.fountain.R.layout.activity_my_photo;
        }
        break;
      }
      case 1749058517: {
        if(tag.equals("layout/activity_job_skill_0")) {
          return com.prinenor.fountain.R.layout.activity_job_skill;
        }
        break;
      }
      case 1818204840: {
        if(tag.equals("layout/activity_start_0")) {
          return com.prinenor.fountain.R.layout.activity_start;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return com.prinenor.fountain.R.layout.activity_register;
        }
        break;
      }
      case 2018050002: {
        if(tag.equals("layout/dialog_select_photo_0")) {
          return com.prinenor.fountain.R.layout.dialog_select_photo;
        }
        break;
      }
      case 2083735902: {
        if(tag.equals("layout/dialog_share_0")) {
          return com.prinenor.fountain.R.layout.dialog_share;
        }
        break;
      }
    }
    // Reached when no label matches the hash, or when a label matches but the text differs; 0 is
    // the not-found value, never a valid layout id.
    return 0;
  }
  /**
   * Uses the property id directly as an index into InnerBrLookup.sKeys and returns the name stored
   * there; ids outside 0 to length-1 give null instead of throwing.
   */
  String convertBrIdToString(int id) {
    // Both bounds are needed: a negative id, or one equal to or above the array length, would
    // otherwise throw ArrayIndexOutOfBoundsException. With 19 keys, ids 0 through 18 are valid, so
    // id 19 or id -1 returns null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Example: id 0 gives "_all", id 1 gives "bankName", id 13 gives "message", and id 18 gives
    // "systemMessage".
    return InnerBrLookup.sKeys[id];
  }
  /**
   * The array sits in a nested class, so it is built only when InnerBrLookup is first initialized,
   * which happens on the first read of sKeys from convertBrIdToString and not when
   * DataBinderMapper itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position is its id: entry i is what convertBrIdToString(i) returns, so inserting,
     * removing or reordering keys shifts every later id. The whole array, "_all" included, is in
     * ascending String order. Names are returned verbatim, so their exact spelling matters to
     * callers.
     */
    static String[] sKeys = new String[]{
      "_all",
      "bankName",
      "comanyCollect",
      "companyInfo",
      "companyName",
      "detail",
      "distance",
      "first_banner",
      "fuli",
      "jobCollect",
      "jobDetails",
      "jobName",
      "jobRecruit",
      "message",
      "myInfo",
      "nearby",
      "saralyDown",
      "searchJob",
      "systemMessage"};
  }
}
