/*
 * Holds typed references to the views of a course form whose root is a LinearLayout, so callers
 * can reach each input, switch, spinner, list and label without looking it up again. The static
 * bind method is the only way shown to build one. It resolves each child id in turn and stops at
 * the first one that is absent, throwing with that id's resource name. If every id is found, it
 * passes all the views to the constructor. There is no inflate method here, so the caller must
 * inflate the layout itself and pass its root to bind, after which getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final and is set once in the constructor; after a successful bind none
 * of them is null, because bind refuses to construct while any view is missing.
 */
public final class CourseFormBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; getRoot returns it, so this is
   * the view a caller adds to a window or parent.
   */
  public final LinearLayout rootView;

  public final EditText etCourseDescription;

  public final EditText etCourseName;

  public final EditText etDiscount;

  public final EditText etPrice;

  public final EditText etValue;

  public final TextView installmentErrorMsg;

  public final ImageView ivCourseCover;

  public final ImageView ivCourseInfo;

  public final ImageView ivEditCourseCover;

  public final LinearLayout llContentCreatorShare;

  public final LinearLayout llExpiry;

  public final LinearLayout llGstTaxPercent;

  public final LinearLayout llPriceDetails;

  public final LinearLayout llPricingBreakup;

  public final LinearLayout llTaxDetails;

  public final LinearLayout llValidity;

  public final LinearLayout llYourShare;

  /**
   * rbExpiry, rbLifetime and rbValidity are found one by one; this class only holds them and sets
   * no listeners, checked state or visibility on them or on llExpiry and llValidity.
   */
  public final RadioButton rbExpiry;

  public final RadioButton rbLifetime;

  public final RadioButton rbValidity;

  /**
   * Both lists are bound with no adapter or layout manager attached here, so a RecyclerView shows
   * no items until the caller sets both.
   */
  public final RecyclerView rvCatSub;

  public final RecyclerView rvMultipleValidities;

  /**
   * Declared as a plain Spinner, while spinnerTypeDate and spinnerValidity are AppCompatSpinner;
   * bind casts each found view to exactly these types, so the view in the layout must be of that
   * type or a subclass, or bind throws ClassCastException.
   */
  public final Spinner spinnerTaxPercent;

  public final AppCompatSpinner spinnerTypeDate;

  public final AppCompatSpinner spinnerValidity;

  public final SwitchCompat swInternetCharges;

  public final SwitchCompat swTaxDetails;

  public final TextView tvContentCreatorShare;

  public final TextView tvCourseDurationInfo;

  public final TextView tvCourseInfo;

  public final TextView tvCourseValidity;

  public final TextView tvDateExpiry;

  public final TextView tvEffectiveSellingPrice;

  public final TextView tvGSTSlabInfo;

  public final TextView tvLabelDiscount;

  public final TextView tvLabelPrice;

  public final TextView tvSelectDateType;

  public final TextView tvTitleCourseDuration;

  public final TextView tvTitleDescription;

  public final TextView tvTitleInternetChargesInfo;

  public final TextView tvTitleName;

  public final TextView tvTitlePhoto;

  public final TextView tvTitleResellingInfo;

  public final TextView tvTitleSellingPrice;

  public final TextView tvTitleTaxDetailsInfo;

  public final TextView tvValidityDescription;

  public final TextView tvYourShare;

  /**
   * Stores each argument unchanged and checks none of them, so a caller other than bind could
   * build a binding with null fields; the parameter order matches both the field order and the
   * argument order in bind, and swapping two arguments of the same type would still compile.
   */
  public CourseFormBinding(LinearLayout rootView, EditText etCourseDescription,
      EditText etCourseName, EditText etDiscount, EditText etPrice,
      EditText etValue, TextView installmentErrorMsg,
      ImageView ivCourseCover, ImageView ivCourseInfo,
      ImageView ivEditCourseCover, LinearLayout llContentCreatorShare,
      LinearLayout llExpiry, LinearLayout llGstTaxPercent,
      LinearLayout llPriceDetails, LinearLayout llPricingBreakup,
      LinearLayout llTaxDetails, LinearLayout llValidity,
      LinearLayout llYourShare, RadioButton rbExpiry,
      RadioButton rbLifetime, RadioButton rbValidity,
      RecyclerView rvCatSub, RecyclerView rvMultipleValidities,
      Spinner spinnerTaxPercent, AppCompatSpinner spinnerTypeDate,
      AppCompatSpinner spinnerValidity, SwitchCompat swInternetCharges,
      SwitchCompat swTaxDetails, TextView tvContentCreatorShare,
      TextView tvCourseDurationInfo, TextView tvCourseInfo,
      TextView tvCourseValidity, TextView tvDateExpiry,
      TextView tvEffectiveSellingPrice, TextView tvGSTSlabInfo,
      TextView tvLabelDiscount, TextView tvLabelPrice,
      TextView tvSelectDateType, TextView tvTitleCourseDuration,
      TextView tvTitleDescription, TextView tvTitleInternetChargesInfo,
      TextView tvTitleName, TextView tvTitlePhoto,
      TextView tvTitleResellingInfo, TextView tvTitleSellingPrice,
      TextView tvTitleTaxDetailsInfo, TextView tvValidityDescription,
      TextView tvYourShare) {
    // Only assignments: no view is changed here, so text, visibility and checked state stay as the
    // layout left them.
    this.rootView = rootView;
    this.etCourseDescription = etCourseDescription;
    this.etCourseName = etCourseName;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.etValue = etValue;
    this.installmentErrorMsg = installmentErrorMsg;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseInfo = ivCourseInfo;
    this.ivEditCourseCover = ivEditCourseCover;
    this.llContentCreatorShare = llContentCreatorShare;
    this.llExpiry = llExpiry;
    this.llGstTaxPercent = llGstTaxPercent;
    this.llPriceDetails = llPriceDetails;
    this.llPricingBreakup = llPricingBreakup;
    this.llTaxDetails = llTaxDetails;
    this.llValidity = llValidity;
    this.llYourShare = llYourShare;
    this.rbExpiry = rbExpiry;
    this.rbLifetime = rbLifetime;
    this.rbValidity = rbValidity;
    this.rvCatSub = rvCatSub;
    this.rvMultipleValidities = rvMultipleValidities;
    this.spinnerTaxPercent = spinnerTaxPercent;
    this.spinnerTypeDate = spinnerTypeDate;
    this.spinnerValidity = spinnerValidity;
    this.swInternetCharges = swInternetCharges;
    this.swTaxDetails = swTaxDetails;
    this.tvContentCreatorShare = tvContentCreatorShare;
    this.tvCourseDurationInfo = tvCourseDurationInfo;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseValidity = tvCourseValidity;
    this.tvDateExpiry = tvDateExpiry;
    this.tvEffectiveSellingPrice = tvEffectiveSellingPrice;
    this.tvGSTSlabInfo = tvGSTSlabInfo;
    this.tvLabelDiscount = tvLabelDiscount;
    this.tvLabelPrice = tvLabelPrice;
    this.tvSelectDateType = tvSelectDateType;
    this.tvTitleCourseDuration = tvTitleCourseDuration;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleInternetChargesInfo = tvTitleInternetChargesInfo;
    this.tvTitleName = tvTitleName;
    this.tvTitlePhoto = tvTitlePhoto;
    this.tvTitleResellingInfo = tvTitleResellingInfo;
    this.tvTitleSellingPrice = tvTitleSellingPrice;
    this.tvTitleTaxDetailsInfo = tvTitleTaxDetailsInfo;
    this.tvValidityDescription = tvValidityDescription;
    this.tvYourShare = tvYourShare;
  }

  /**
   * Satisfies the ViewBinding contract with the narrower LinearLayout return type, which Java
   * allows for an overriding method.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be the root of this form's inflated layout; every listed id must be found
   * below it and each found view must be of the declared type, and rootView itself must be a
   * LinearLayout, or the cast in the final return throws ClassCastException after all lookups have
   * succeeded.
   */
  public static CourseFormBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw below with id still set to the id that failed; lookups run in field
    // order and stop at the first absent view, so only that one is reported even if several are
    // missing.
    missingId: {
      id = R.id.et_course_description;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // the cast runs before the null check, so a view of the wrong type raises ClassCastException
      // here instead of the missing-view error.
      EditText etCourseDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCourseDescription == null) {
        break missingId;
      }

      id = R.id.et_course_name;
      EditText etCourseName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCourseName == null) {
        break missingId;
      }

      // Example: if the description and name fields are found but no view has et_discount, id
      // holds that id, the null check breaks out, and the message names et_discount; et_price and
      // every later id are never looked up.
      id = R.id.et_discount;
      EditText etDiscount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.installment_error_msg;
      TextView installmentErrorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (installmentErrorMsg == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageView ivCourseCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_course_info;
      ImageView ivCourseInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourseInfo == null) {
        break missingId;
      }

      id = R.id.iv_edit_course_cover;
      ImageView ivEditCourseCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditCourseCover == null) {
        break missingId;
      }

      id = R.id.ll_content_creator_share;
      LinearLayout llContentCreatorShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContentCreatorShare == null) {
        break missingId;
      }

      id = R.id.ll_expiry;
      LinearLayout llExpiry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExpiry == null) {
        break missingId;
      }

      id = R.id.ll_gst_tax_percent;
      LinearLayout llGstTaxPercent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGstTaxPercent == null) {
        break missingId;
      }

      id = R.id.ll_price_details;
      LinearLayout llPriceDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetails == null) {
        break missingId;
      }

      id = R.id.ll_pricing_breakup;
      LinearLayout llPricingBreakup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPricingBreakup == null) {
        break missingId;
      }

      id = R.id.ll_tax_details;
      LinearLayout llTaxDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTaxDetails == null) {
        break missingId;
      }

      id = R.id.ll_validity;
      LinearLayout llValidity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llValidity == null) {
        break missingId;
      }

      id = R.id.ll_your_share;
      LinearLayout llYourShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llYourShare == null) {
        break missingId;
      }

      id = R.id.rb_expiry;
      RadioButton rbExpiry = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbExpiry == null) {
        break missingId;
      }

      id = R.id.rb_lifetime;
      RadioButton rbLifetime = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbLifetime == null) {
        break missingId;
      }

      id = R.id.rb_validity;
      RadioButton rbValidity = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbValidity == null) {
        break missingId;
      }

      id = R.id.rv_cat_sub;
      RecyclerView rvCatSub = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCatSub == null) {
        break missingId;
      }

      id = R.id.rv_multiple_validities;
      RecyclerView rvMultipleValidities = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMultipleValidities == null) {
        break missingId;
      }

      // The lookup depends on the id's exact spelling, mixed case included, as with
      // spinner_taxPercent here and tv_GST_Slab_info below.
      id = R.id.spinner_taxPercent;
      Spinner spinnerTaxPercent = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTaxPercent == null) {
        break missingId;
      }

      id = R.id.spinner_type_date;
      AppCompatSpinner spinnerTypeDate = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypeDate == null) {
        break missingId;
      }

      id = R.id.spinner_validity;
      AppCompatSpinner spinnerValidity = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerValidity == null) {
        break missingId;
      }

      id = R.id.sw_internet_charges;
      SwitchCompat swInternetCharges = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swInternetCharges == null) {
        break missingId;
      }

      id = R.id.sw_tax_details;
      SwitchCompat swTaxDetails = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swTaxDetails == null) {
        break missingId;
      }

      id = R.id.tv_content_creator_share;
      TextView tvContentCreatorShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentCreatorShare == null) {
        break missingId;
      }

      id = R.id.tv_course_duration_info;
      TextView tvCourseDurationInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDurationInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_validity;
      TextView tvCourseValidity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseValidity == null) {
        break missingId;
      }

      id = R.id.tv_date_expiry;
      TextView tvDateExpiry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateExpiry == null) {
        break missingId;
      }

      id = R.id.tv_effective_selling_price;
      TextView tvEffectiveSellingPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_GST_Slab_info;
      TextView tvGSTSlabInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGSTSlabInfo == null) {
        break missingId;
      }

      id = R.id.tv_label_discount;
      TextView tvLabelDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDiscount == null) {
        break missingId;
      }

      id = R.id.tv_label_price;
      TextView tvLabelPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_date_type;
      TextView tvSelectDateType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDateType == null) {
        break missingId;
      }

      id = R.id.tv_title_course_duration;
      TextView tvTitleCourseDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_title_description;
      TextView tvTitleDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_internet_charges_info;
      TextView tvTitleInternetChargesInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInternetChargesInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_photo;
      TextView tvTitlePhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhoto == null) {
        break missingId;
      }

      id = R.id.tv_title_reselling_info;
      TextView tvTitleResellingInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResellingInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_selling_price;
      TextView tvTitleSellingPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_tax_details_info;
      TextView tvTitleTaxDetailsInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTaxDetailsInfo == null) {
        break missingId;
      }

      id = R.id.tv_validity_description;
      TextView tvValidityDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValidityDescription == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds no break can follow and the block's return runs.
      id = R.id.tv_your_share;
      TextView tvYourShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYourShare == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every view argument is non-null; the cast of
      // rootView to LinearLayout has not been checked before this point.
      return new CourseFormBinding((LinearLayout) rootView, etCourseDescription, etCourseName,
          etDiscount, etPrice, etValue, installmentErrorMsg, ivCourseCover, ivCourseInfo,
          ivEditCourseCover, llContentCreatorShare, llExpiry, llGstTaxPercent, llPriceDetails,
          llPricingBreakup, llTaxDetails, llValidity, llYourShare, rbExpiry, rbLifetime, rbValidity,
          rvCatSub, rvMultipleValidities, spinnerTaxPercent, spinnerTypeDate, spinnerValidity,
          swInternetCharges, swTaxDetails, tvContentCreatorShare, tvCourseDurationInfo,
          tvCourseInfo, tvCourseValidity, tvDateExpiry, tvEffectiveSellingPrice, tvGSTSlabInfo,
          tvLabelDiscount, tvLabelPrice, tvSelectDateType, tvTitleCourseDuration,
          tvTitleDescription, tvTitleInternetChargesInfo, tvTitleName, tvTitlePhoto,
          tvTitleResellingInfo, tvTitleSellingPrice, tvTitleTaxDetailsInfo, tvValidityDescription,
          tvYourShare);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry,
    // which makes the message readable; it needs rootView's resources to know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound object;
    // the message ends with the name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
