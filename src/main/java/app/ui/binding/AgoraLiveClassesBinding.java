/*
 * Inflates one screen layout, or takes an already inflated root, and exposes that root plus 64
 * child views as final, non-null typed fields, so screen code reaches each widget without lookups
 * or casts. Construction runs inflate, then bind, then the constructor: inflate builds the view
 * tree, bind finds each required child by resource ID and checks it exists, and the constructor
 * only stores the references. The object keeps no other state. Its fields point into the same tree
 * that getRoot returns, so it is useful for as long as that tree is. A missing child makes bind
 * throw rather than return a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * Implements ViewBinding, whose one contract method is getRoot; everything else here is a static
 * factory or a field set once in the constructor and never reassigned.
 */
public final class AgoraLiveClassesBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the tree in which bind searched for every child below; bind
   * casts the view it is given to RelativeLayout to fill this field.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Like every field below, this is non-null once an instance exists, because bind reaches the
   * constructor only after each of its 64 lookups has returned a view.
   */
  @NonNull
  public final CardView cardTrialBanner;

  @NonNull
  public final CheckBox cbSendSms;

  /**
   * Declared as LinearLayout even though its name starts with cl; the type comes from the class
   * the layout uses under R.id.cl_title, not from the name.
   */
  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final AppCompatButton goLive;

  @NonNull
  public final ImageView ivAddMoreCourse;

  @NonNull
  public final ImageView ivAllowJoinPopup;

  @NonNull
  public final ImageView ivDeleteLive;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivGlobalFolderTooltip;

  @NonNull
  public final ImageView ivNewAllowJoin;

  @NonNull
  public final ImageView ivNewSticker;

  @NonNull
  public final ImageView ivTrialIcon;

  @NonNull
  public final LinearLayout llAddMoreCourse;

  @NonNull
  public final LinearLayout llAdvanceInnerLayout;

  @NonNull
  public final LinearLayout llAdvanceSettings;

  @NonNull
  public final LinearLayout llAllowEveryoneJoin;

  @NonNull
  public final LinearLayout llAssignee;

  @NonNull
  public final LinearLayout llCourseGettingPromoted;

  @NonNull
  public final LinearLayout llDeleteCourseLive;

  @NonNull
  public final LinearLayout llDropDown;

  @NonNull
  public final LinearLayout llEndTimeSelector;

  @NonNull
  public final LinearLayout llGlobalFolder;

  /**
   * A CardView despite its ll prefix, and stored under a name different from its resource ID,
   * R.id.llGoLive; searching the layout for llGoLiveCard will not find it.
   */
  @NonNull
  public final CardView llGoLiveCard;

  /**
   * Declared as CoordinatorLayout, so the element under R.id.llLayout must be that class, or a
   * subclass, for bind's assignment to succeed.
   */
  @NonNull
  public final CoordinatorLayout llLayout;

  @NonNull
  public final LinearLayout llNoOfStudent;

  @NonNull
  public final LinearLayout llScheduleLater;

  @NonNull
  public final LinearLayout llSelectCourse;

  @NonNull
  public final LinearLayout llSendNotification;

  @NonNull
  public final LinearLayout llSwitchTabs;

  @NonNull
  public final LinearLayout llTimeSelector;

  @NonNull
  public final LinearLayout llToggleScheduleLater;

  @NonNull
  public final LinearLayout llTrialBanner;

  @NonNull
  public final LinearLayout llViewRestriction;

  @NonNull
  public final LinearLayout llViewRestrictionWeb;

  @NonNull
  public final RadioButton radioBtnGlobalFolder;

  @NonNull
  public final RadioButton radioBtnLiveClass;

  @NonNull
  public final RadioGroup radioGroupTrigger;

  @NonNull
  public final TextView selectCoursesText;

  @NonNull
  public final SwitchCompat switchAllowEveryoneJoin;

  @NonNull
  public final SwitchCompat switchToggleSchedule;

  @NonNull
  public final SwitchCompat switchToggleView;

  /**
   * Bound from the resource ID switchToggleView_web; the underscore in the ID becomes camel case
   * in this field name.
   */
  @NonNull
  public final SwitchCompat switchToggleViewWeb;

  @NonNull
  public final TextView titleText;

  /**
   * Uses the AppCompat Toolbar from androidx, not the platform android.widget.Toolbar, so the
   * layout element under R.id.toolbar must be the AppCompat class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddMoreCourse;

  @NonNull
  public final TextView tvAdvanceSettings;

  @NonNull
  public final TextView tvAssigneeLabel;

  @NonNull
  public final TextView tvAssigneeText;

  @NonNull
  public final TextView tvClearTitle;

  @NonNull
  public final TextView tvCoursePromoted;

  @NonNull
  public final TextView tvCreditsWarning;

  @NonNull
  public final TextView tvDeleteLiveCourse;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeDisplay;

  @NonNull
  public final TextView tvNoOfStudent;

  @NonNull
  public final TextView tvSelectFolder;

  @NonNull
  public final TextView tvSelectedCourse;

  @NonNull
  public final TextView tvSmsNotificationTitle;

  @NonNull
  public final TextView tvSuggestedTime;

  @NonNull
  public final TextView tvTimeDisplay;

  @NonNull
  public final TextView tvTrialText;

  @NonNull
  public final TextView viewRestrictionsHint;

  /**
   * Last field; field order, constructor parameter order and the argument list in bind all follow
   * the same sequence.
   */
  @NonNull
  public final TextView viewRestrictionsText;

  public AgoraLiveClassesBinding(@NonNull RelativeLayout root, @NonNull CardView cardTrialBanner,
      @NonNull CheckBox cbSendSms, @NonNull LinearLayout clTitle, @NonNull EditText etTitle,
      @NonNull AppCompatButton goLive, @NonNull ImageView ivAddMoreCourse,
      @NonNull ImageView ivAllowJoinPopup, @NonNull ImageView ivDeleteLive,
      @NonNull ImageView ivDropDown, @NonNull ImageView ivGlobalFolderTooltip,
      @NonNull ImageView ivNewAllowJoin, @NonNull ImageView ivNewSticker,
      @NonNull ImageView ivTrialIcon, @NonNull LinearLayout llAddMoreCourse,
      @NonNull LinearLayout llAdvanceInnerLayout, @NonNull LinearLayout llAdvanceSettings,
      @NonNull LinearLayout llAllowEveryoneJoin, @NonNull LinearLayout llAssignee,
      @NonNull LinearLayout llCourseGettingPromoted, @NonNull LinearLayout llDeleteCourseLive,
      @NonNull LinearLayout llDropDown, @NonNull LinearLayout llEndTimeSelector,
      @NonNull LinearLayout llGlobalFolder, @NonNull CardView llGoLiveCard,
      @NonNull CoordinatorLayout llLayout, @NonNull LinearLayout llNoOfStudent,
      @NonNull LinearLayout llScheduleLater, @NonNull LinearLayout llSelectCourse,
      @NonNull LinearLayout llSendNotification, @NonNull LinearLayout llSwitchTabs,
      @NonNull LinearLayout llTimeSelector, @NonNull LinearLayout llToggleScheduleLater,
      @NonNull LinearLayout llTrialBanner, @NonNull LinearLayout llViewRestriction,
      @NonNull LinearLayout llViewRestrictionWeb, @NonNull RadioButton radioBtnGlobalFolder,
      @NonNull RadioButton radioBtnLiveClass, @NonNull RadioGroup radioGroupTrigger,
      @NonNull TextView selectCoursesText, @NonNull SwitchCompat switchAllowEveryoneJoin,
      @NonNull SwitchCompat switchToggleSchedule, @NonNull SwitchCompat switchToggleView,
      @NonNull SwitchCompat switchToggleViewWeb, @NonNull TextView titleText,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddMoreCourse,
      @NonNull TextView tvAdvanceSettings, @NonNull TextView tvAssigneeLabel,
      @NonNull TextView tvAssigneeText, @NonNull TextView tvClearTitle,
      @NonNull TextView tvCoursePromoted, @NonNull TextView tvCreditsWarning,
      @NonNull TextView tvDeleteLiveCourse, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeDisplay, @NonNull TextView tvNoOfStudent,
      @NonNull TextView tvSelectFolder, @NonNull TextView tvSelectedCourse,
      @NonNull TextView tvSmsNotificationTitle, @NonNull TextView tvSuggestedTime,
      @NonNull TextView tvTimeDisplay, @NonNull TextView tvTrialText,
      @NonNull TextView viewRestrictionsHint, @NonNull TextView viewRestrictionsText) {
    // Each assignment keeps a reference into the live view tree, so text, visibility or listeners
    // set through these fields act on the views shown on screen.
    this.root = root;
    this.cardTrialBanner = cardTrialBanner;
    this.cbSendSms = cbSendSms;
    this.clTitle = clTitle;
    this.etTitle = etTitle;
    this.goLive = goLive;
    this.ivAddMoreCourse = ivAddMoreCourse;
    this.ivAllowJoinPopup = ivAllowJoinPopup;
    this.ivDeleteLive = ivDeleteLive;
    this.ivDropDown = ivDropDown;
    this.ivGlobalFolderTooltip = ivGlobalFolderTooltip;
    this.ivNewAllowJoin = ivNewAllowJoin;
    this.ivNewSticker = ivNewSticker;
    this.ivTrialIcon = ivTrialIcon;
    this.llAddMoreCourse = llAddMoreCourse;
    this.llAdvanceInnerLayout = llAdvanceInnerLayout;
    this.llAdvanceSettings = llAdvanceSettings;
    this.llAllowEveryoneJoin = llAllowEveryoneJoin;
    this.llAssignee = llAssignee;
    this.llCourseGettingPromoted = llCourseGettingPromoted;
    this.llDeleteCourseLive = llDeleteCourseLive;
    this.llDropDown = llDropDown;
    this.llEndTimeSelector = llEndTimeSelector;
    this.llGlobalFolder = llGlobalFolder;
    this.llGoLiveCard = llGoLiveCard;
    this.llLayout = llLayout;
    this.llNoOfStudent = llNoOfStudent;
    this.llScheduleLater = llScheduleLater;
    this.llSelectCourse = llSelectCourse;
    this.llSendNotification = llSendNotification;
    this.llSwitchTabs = llSwitchTabs;
    this.llTimeSelector = llTimeSelector;
    this.llToggleScheduleLater = llToggleScheduleLater;
    this.llTrialBanner = llTrialBanner;
    this.llViewRestriction = llViewRestriction;
    this.llViewRestrictionWeb = llViewRestrictionWeb;
    this.radioBtnGlobalFolder = radioBtnGlobalFolder;
    this.radioBtnLiveClass = radioBtnLiveClass;
    this.radioGroupTrigger = radioGroupTrigger;
    this.selectCoursesText = selectCoursesText;
    this.switchAllowEveryoneJoin = switchAllowEveryoneJoin;
    this.switchToggleSchedule = switchToggleSchedule;
    this.switchToggleView = switchToggleView;
    this.switchToggleViewWeb = switchToggleViewWeb;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvAddMoreCourse = tvAddMoreCourse;
    this.tvAdvanceSettings = tvAdvanceSettings;
    this.tvAssigneeLabel = tvAssigneeLabel;
    this.tvAssigneeText = tvAssigneeText;
    this.tvClearTitle = tvClearTitle;
    this.tvCoursePromoted = tvCoursePromoted;
    this.tvCreditsWarning = tvCreditsWarning;
    this.tvDeleteLiveCourse = tvDeleteLiveCourse;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeDisplay = tvEndTimeDisplay;
    this.tvNoOfStudent = tvNoOfStudent;
    this.tvSelectFolder = tvSelectFolder;
    this.tvSelectedCourse = tvSelectedCourse;
    this.tvSmsNotificationTitle = tvSmsNotificationTitle;
    this.tvSuggestedTime = tvSuggestedTime;
    this.tvTimeDisplay = tvTimeDisplay;
    this.tvTrialText = tvTrialText;
    this.viewRestrictionsHint = viewRestrictionsHint;
    this.viewRestrictionsText = viewRestrictionsText;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, narrowing the return type the
   * ViewBinding interface declares, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Convenience form that builds the tree detached, with no parent and no attachment, so the
   * caller decides later where the root goes.
   */
  @NonNull
  public static AgoraLiveClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so layout_*
    // attributes on the root element are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and, if asked, adds it to parent before binding. Callers that want layout
   * params resolved against a container pass that container as parent, even with attachToParent
   * false.
   */
  @NonNull
  public static AgoraLiveClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout's own root instead of parent.
    // A non-null parent is still used to create the root's layout params, and attaching is done by
    // hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_agora_live_classes, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this call to addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search below the root itself, so whether the root was just attached does not change
    // what bind finds or the order in which it fails.
    return bind(root);
  }

  /**
   * Entry point for a tree that is already inflated. rootView must be a RelativeLayout that
   * contains every required ID: a missing ID throws NullPointerException naming it, and a root of
   * another class throws ClassCastException at the cast in the return statement.
   */
  @NonNull
  public static AgoraLiveClassesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labeled block and skips the return, landing on the error path after it.
    // Because id is declared outside the block, it still holds the last ID tried; for example, if
    // card_trial_banner is found but cb_send_sms is not, id is R.id.cb_send_sms when the error is
    // built.
    missingId: {
      id = R.id.card_trial_banner;
      // findChildViewById returns null when no view with this ID exists under rootView. Its
      // generic result is cast to the local variable's type at assignment, so a view of another
      // class under this ID throws ClassCastException here, before the null check.
      CardView cardTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardTrialBanner == null) {
        break missingId;
      }

      id = R.id.cb_send_sms;
      CheckBox cbSendSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSms == null) {
        break missingId;
      }

      // The lookup uses snake-case IDs in some places and camel case in others, such as the next
      // one, R.id.goLive; each local must use the exact ID spelling the layout declares.
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // AppCompatButton is the required type, so a plain android.widget.Button under this ID would
      // fail the cast rather than return null.
      id = R.id.goLive;
      AppCompatButton goLive = ViewBindings.findChildViewById(rootView, id);
      if (goLive == null) {
        break missingId;
      }

      id = R.id.iv_add_more_course;
      ImageView ivAddMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMoreCourse == null) {
        break missingId;
      }

      id = R.id.ivAllowJoinPopup;
      ImageView ivAllowJoinPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowJoinPopup == null) {
        break missingId;
      }

      id = R.id.iv_delete_live;
      ImageView ivDeleteLive = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLive == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.iv_global_folder_tooltip;
      ImageView ivGlobalFolderTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalFolderTooltip == null) {
        break missingId;
      }

      id = R.id.ivNewAllowJoin;
      ImageView ivNewAllowJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivNewAllowJoin == null) {
        break missingId;
      }

      id = R.id.iv_new_sticker;
      ImageView ivNewSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSticker == null) {
        break missingId;
      }

      id = R.id.iv_trial_icon;
      ImageView ivTrialIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrialIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_more_course;
      LinearLayout llAddMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoreCourse == null) {
        break missingId;
      }

      id = R.id.ll_advance_inner_layout;
      LinearLayout llAdvanceInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceInnerLayout == null) {
        break missingId;
      }

      id = R.id.ll_advance_settings;
      LinearLayout llAdvanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.llAllowEveryoneJoin;
      LinearLayout llAllowEveryoneJoin = ViewBindings.findChildViewById(rootView, id);
      if (llAllowEveryoneJoin == null) {
        break missingId;
      }

      id = R.id.ll_assignee;
      LinearLayout llAssignee = ViewBindings.findChildViewById(rootView, id);
      if (llAssignee == null) {
        break missingId;
      }

      id = R.id.llCourseGettingPromoted;
      LinearLayout llCourseGettingPromoted = ViewBindings.findChildViewById(rootView, id);
      if (llCourseGettingPromoted == null) {
        break missingId;
      }

      id = R.id.ll_delete_course_live;
      LinearLayout llDeleteCourseLive = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteCourseLive == null) {
        break missingId;
      }

      id = R.id.ll_drop_down;
      LinearLayout llDropDown = ViewBindings.findChildViewById(rootView, id);
      if (llDropDown == null) {
        break missingId;
      }

      id = R.id.llEndTimeSelector;
      LinearLayout llEndTimeSelector = ViewBindings.findChildViewById(rootView, id);
      if (llEndTimeSelector == null) {
        break missingId;
      }

      id = R.id.ll_global_folder;
      LinearLayout llGlobalFolder = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalFolder == null) {
        break missingId;
      }

      // Here the field name and the ID differ: the local and field are named llGoLiveCard, but the
      // lookup uses R.id.llGoLive.
      id = R.id.llGoLive;
      CardView llGoLiveCard = ViewBindings.findChildViewById(rootView, id);
      if (llGoLiveCard == null) {
        break missingId;
      }

      // The first failed lookup stops the walk, so views later in this sequence are never searched
      // once an earlier one is missing, and the exception names only the first absent ID.
      id = R.id.llLayout;
      CoordinatorLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_of_student;
      LinearLayout llNoOfStudent = ViewBindings.findChildViewById(rootView, id);
      if (llNoOfStudent == null) {
        break missingId;
      }

      id = R.id.llScheduleLater;
      LinearLayout llScheduleLater = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleLater == null) {
        break missingId;
      }

      id = R.id.ll_select_course;
      LinearLayout llSelectCourse = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCourse == null) {
        break missingId;
      }

      id = R.id.ll_send_notification;
      LinearLayout llSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (llSendNotification == null) {
        break missingId;
      }

      id = R.id.llSwitchTabs;
      LinearLayout llSwitchTabs = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchTabs == null) {
        break missingId;
      }

      id = R.id.llTimeSelector;
      LinearLayout llTimeSelector = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSelector == null) {
        break missingId;
      }

      id = R.id.llToggleScheduleLater;
      LinearLayout llToggleScheduleLater = ViewBindings.findChildViewById(rootView, id);
      if (llToggleScheduleLater == null) {
        break missingId;
      }

      id = R.id.ll_trial_banner;
      LinearLayout llTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (llTrialBanner == null) {
        break missingId;
      }

      id = R.id.llViewRestriction;
      LinearLayout llViewRestriction = ViewBindings.findChildViewById(rootView, id);
      if (llViewRestriction == null) {
        break missingId;
      }

      id = R.id.llViewRestrictionWeb;
      LinearLayout llViewRestrictionWeb = ViewBindings.findChildViewById(rootView, id);
      if (llViewRestrictionWeb == null) {
        break missingId;
      }

      // These two radio buttons are looked up directly under rootView like every other child, so
      // they are found by ID wherever they sit in the tree, whether or not they are inside the
      // group found next.
      id = R.id.radio_btn_global_folder;
      RadioButton radioBtnGlobalFolder = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnGlobalFolder == null) {
        break missingId;
      }

      id = R.id.radio_btn_live_class;
      RadioButton radioBtnLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnLiveClass == null) {
        break missingId;
      }

      // Looked up after its buttons; the order of lookups follows the field order and does not
      // depend on view nesting.
      id = R.id.radio_group_trigger;
      RadioGroup radioGroupTrigger = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTrigger == null) {
        break missingId;
      }

      id = R.id.select_courses_text;
      TextView selectCoursesText = ViewBindings.findChildViewById(rootView, id);
      if (selectCoursesText == null) {
        break missingId;
      }

      id = R.id.switchAllowEveryoneJoin;
      SwitchCompat switchAllowEveryoneJoin = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowEveryoneJoin == null) {
        break missingId;
      }

      id = R.id.switchToggleSchedule;
      SwitchCompat switchToggleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleSchedule == null) {
        break missingId;
      }

      id = R.id.switchToggleView;
      SwitchCompat switchToggleView = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleView == null) {
        break missingId;
      }

      // The ID keeps its underscore, switchToggleView_web, while the local and field use camel
      // case; the two must not be confused when adding lookups.
      id = R.id.switchToggleView_web;
      SwitchCompat switchToggleViewWeb = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleViewWeb == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Same cast rule as the other lookups: the element under R.id.toolbar must be the androidx
      // AppCompat Toolbar, or assignment fails.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_more_course;
      TextView tvAddMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoreCourse == null) {
        break missingId;
      }

      id = R.id.tv_advance_settings;
      TextView tvAdvanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.tv_assignee_label;
      TextView tvAssigneeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssigneeLabel == null) {
        break missingId;
      }

      id = R.id.tv_assignee_text;
      TextView tvAssigneeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAssigneeText == null) {
        break missingId;
      }

      id = R.id.tvClearTitle;
      TextView tvClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTitle == null) {
        break missingId;
      }

      id = R.id.tvCoursePromoted;
      TextView tvCoursePromoted = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePromoted == null) {
        break missingId;
      }

      id = R.id.tvCreditsWarning;
      TextView tvCreditsWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsWarning == null) {
        break missingId;
      }

      id = R.id.tv_delete_live_course;
      TextView tvDeleteLiveCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLiveCourse == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeDisplay;
      TextView tvEndTimeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_no_of_student;
      TextView tvNoOfStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStudent == null) {
        break missingId;
      }

      id = R.id.tv_select_folder;
      TextView tvSelectFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFolder == null) {
        break missingId;
      }

      id = R.id.tv_selected_course;
      TextView tvSelectedCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCourse == null) {
        break missingId;
      }

      id = R.id.tv_sms_notification_title;
      TextView tvSmsNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvSuggestedTime;
      TextView tvSuggestedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedTime == null) {
        break missingId;
      }

      id = R.id.tvTimeDisplay;
      TextView tvTimeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_trial_text;
      TextView tvTrialText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialText == null) {
        break missingId;
      }

      id = R.id.viewRestrictionsHint;
      TextView viewRestrictionsHint = ViewBindings.findChildViewById(rootView, id);
      if (viewRestrictionsHint == null) {
        break missingId;
      }

      // Last required lookup; only after it succeeds can control reach the constructor call below.
      id = R.id.viewRestrictionsText;
      TextView viewRestrictionsText = ViewBindings.findChildViewById(rootView, id);
      if (viewRestrictionsText == null) {
        break missingId;
      }

      // Reached only when all 64 lookups returned non-null views. The cast to RelativeLayout is
      // the one check on the root's type, and the arguments must stay in the constructor's
      // parameter order.
      return new AgoraLiveClassesBinding((RelativeLayout) rootView, cardTrialBanner, cbSendSms,
          clTitle, etTitle, goLive, ivAddMoreCourse, ivAllowJoinPopup, ivDeleteLive, ivDropDown,
          ivGlobalFolderTooltip, ivNewAllowJoin, ivNewSticker, ivTrialIcon, llAddMoreCourse,
          llAdvanceInnerLayout, llAdvanceSettings, llAllowEveryoneJoin, llAssignee,
          llCourseGettingPromoted, llDeleteCourseLive, llDropDown, llEndTimeSelector,
          llGlobalFolder, llGoLiveCard, llLayout, llNoOfStudent, llScheduleLater, llSelectCourse,
          llSendNotification, llSwitchTabs, llTimeSelector, llToggleScheduleLater, llTrialBanner,
          llViewRestriction, llViewRestrictionWeb, radioBtnGlobalFolder, radioBtnLiveClass,
          radioGroupTrigger, selectCoursesText, switchAllowEveryoneJoin, switchToggleSchedule,
          switchToggleView, switchToggleViewWeb, titleText, toolbar, tvAddMoreCourse,
          tvAdvanceSettings, tvAssigneeLabel, tvAssigneeText, tvClearTitle, tvCoursePromoted,
          tvCreditsWarning, tvDeleteLiveCourse, tvEndTime, tvEndTimeDisplay, tvNoOfStudent,
          tvSelectFolder, tvSelectedCourse, tvSmsNotificationTitle, tvSuggestedTime, tvTimeDisplay,
          tvTrialText, viewRestrictionsHint, viewRestrictionsText);
    }
    // Reached only through a break, because the success path returns inside the block.
    // getResourceName turns the failed numeric ID into its full resource name, in the form
    // package:id/entry, such as package:id/cb_send_sms, so the message identifies the view without
    // a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a layout that lacks any
    // required view fails at bind time instead of leaving a null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
