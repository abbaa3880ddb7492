/*
 * Gives typed access to every view in the coupon details screen layout: 50 named children plus a
 * RelativeLayout root. Both inflate overloads create the view tree without attaching it,
 * optionally add it to a parent, and delegate to bind. bind looks up each child in a fixed order
 * and builds the object only when all 50 are present. If any is absent it stops at the first one
 * and throws a NullPointerException naming that ID. The constructor only stores what bind found,
 * so fields are fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CouponDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView assignedCoursesText;

  @NonNull
  public final LinearLayout bottomShareWhatsapp;

  /**
   * Bound through the Material library's content ID rather than this app's R class, so the layout
   * must use that exact ID for the lookup to succeed.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final TextView couponCreatedBy;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponStatus;

  @NonNull
  public final LinearLayout couponUsageLimit;

  @NonNull
  public final TextView couponUsageLimitText;

  @NonNull
  public final TextView dashSeperator;

  /**
   * Filled from the delete_button ID; the field name differs from the ID.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView endDateTime;

  @NonNull
  public final ImageView imgFootericon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMakeinactive;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final ImageView ivSharecoupon;

  @NonNull
  public final LinearLayout llAssignedcourses;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llLabelCouponStatus;

  /**
   * Declared as a RelativeLayout despite its prefix, so the layout must use that class for this ID
   * or the typed lookup fails.
   */
  @NonNull
  public final RelativeLayout llMakeInactive;

  @NonNull
  public final LinearLayout llMinimumOrderValue;

  /**
   * Also a RelativeLayout, like llMakeInactive, not a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llShareCoupon;

  @NonNull
  public final LinearLayout llShareWhatsapp;

  /**
   * Filled from the makeinactive_button ID.
   */
  @NonNull
  public final TextView makeinactiveBtn;

  @NonNull
  public final TextView minOrderValueText;

  @NonNull
  public final TextView numberAssignedcourses;

  @NonNull
  public final TextView numberCouponUsageLimit;

  @NonNull
  public final TextView numberMinimumOrderValue;

  @NonNull
  public final TextView numberTotalStudents;

  @NonNull
  public final TextView numberUsagePerStudent;

  @NonNull
  public final TextView numberUsageTillDate;

  /**
   * Filled from the sharecoupon_button ID.
   */
  @NonNull
  public final TextView sharecouponBtn;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public final TextView studentType;

  @NonNull
  public final TextView titleCouponCode;

  /**
   * This is the AppCompat Toolbar class, so a platform Toolbar under this ID would not match the
   * declared type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalStudentsText;

  @NonNull
  public final TextView tvShareWhatsapp;

  @NonNull
  public final TextView tvTitle;

  /**
   * A LinearLayout despite the tv prefix; the count text sits in the separate numberTotalStudents
   * field.
   */
  @NonNull
  public final LinearLayout tvTotalStudents;

  /**
   * A LinearLayout as well, paired with the TextView fields numberUsageTillDate and
   * usageTillDateText.
   */
  @NonNull
  public final LinearLayout tvUsageTillDate;

  @NonNull
  public final TextView tvViewHistory;

  /**
   * A TextView, not a layout container, despite its name.
   */
  @NonNull
  public final TextView usageExhaustedLayout;

  @NonNull
  public final LinearLayout usagePerStudent;

  @NonNull
  public final TextView usagePerStudentText;

  @NonNull
  public final TextView usageTillDateText;

  /**
   * Takes the root and all 50 children by position in the same order bind passes them. Most
   * parameters share the TextView or LinearLayout type, so swapping two arguments of the same type
   * still compiles and silently binds the wrong view; any reordering must change this signature
   * and the call in bind together.
   */
  public CouponDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountLabel,
      @NonNull TextView assignedCoursesText, @NonNull LinearLayout bottomShareWhatsapp,
      @NonNull LinearLayout content, @NonNull TextView couponCode, @NonNull TextView couponCreatedBy,
      @NonNull TextView couponName, @NonNull TextView couponStatus,
      @NonNull LinearLayout couponUsageLimit, @NonNull TextView couponUsageLimitText,
      @NonNull TextView dashSeperator, @NonNull TextView delete, @NonNull LinearLayout deleteLayout,
      @NonNull ImageView dot, @NonNull TextView endDateTime, @NonNull ImageView imgFootericon,
      @NonNull ImageView ivDelete, @NonNull ImageView ivMakeinactive,
      @NonNull ImageView ivShareIcon, @NonNull ImageView ivSharecoupon,
      @NonNull LinearLayout llAssignedcourses, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llLabelCouponStatus, @NonNull RelativeLayout llMakeInactive,
      @NonNull LinearLayout llMinimumOrderValue, @NonNull RelativeLayout llShareCoupon,
      @NonNull LinearLayout llShareWhatsapp, @NonNull TextView makeinactiveBtn,
      @NonNull TextView minOrderValueText, @NonNull TextView numberAssignedcourses,
      @NonNull TextView numberCouponUsageLimit, @NonNull TextView numberMinimumOrderValue,
      @NonNull TextView numberTotalStudents, @NonNull TextView numberUsagePerStudent,
      @NonNull TextView numberUsageTillDate, @NonNull TextView sharecouponBtn,
      @NonNull TextView startDateTime, @NonNull TextView studentType,
      @NonNull TextView titleCouponCode, @NonNull Toolbar toolbar,
      @NonNull TextView totalStudentsText, @NonNull TextView tvShareWhatsapp,
      @NonNull TextView tvTitle, @NonNull LinearLayout tvTotalStudents,
      @NonNull LinearLayout tvUsageTillDate, @NonNull TextView tvViewHistory,
      @NonNull TextView usageExhaustedLayout, @NonNull LinearLayout usagePerStudent,
      @NonNull TextView usagePerStudentText, @NonNull TextView usageTillDateText) {
    // Plain stores with no checks; the NonNull annotations here rely on bind having rejected null
    // views before calling.
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.assignedCoursesText = assignedCoursesText;
    this.bottomShareWhatsapp = bottomShareWhatsapp;
    this.content = content;
    this.couponCode = couponCode;
    this.couponCreatedBy = couponCreatedBy;
    this.couponName = couponName;
    this.couponStatus = couponStatus;
    this.couponUsageLimit = couponUsageLimit;
    this.couponUsageLimitText = couponUsageLimitText;
    this.dashSeperator = dashSeperator;
    this.delete = delete;
    this.deleteLayout = deleteLayout;
    this.dot = dot;
    this.endDateTime = endDateTime;
    this.imgFootericon = imgFootericon;
    this.ivDelete = ivDelete;
    this.ivMakeinactive = ivMakeinactive;
    this.ivShareIcon = ivShareIcon;
    this.ivSharecoupon = ivSharecoupon;
    this.llAssignedcourses = llAssignedcourses;
    this.llDate = llDate;
    this.llLabelCouponStatus = llLabelCouponStatus;
    this.llMakeInactive = llMakeInactive;
    this.llMinimumOrderValue = llMinimumOrderValue;
    this.llShareCoupon = llShareCoupon;
    this.llShareWhatsapp = llShareWhatsapp;
    this.makeinactiveBtn = makeinactiveBtn;
    this.minOrderValueText = minOrderValueText;
    this.numberAssignedcourses = numberAssignedcourses;
    this.numberCouponUsageLimit = numberCouponUsageLimit;
    this.numberMinimumOrderValue = numberMinimumOrderValue;
    this.numberTotalStudents = numberTotalStudents;
    this.numberUsagePerStudent = numberUsagePerStudent;
    this.numberUsageTillDate = numberUsageTillDate;
    this.sharecouponBtn = sharecouponBtn;
    this.startDateTime = startDateTime;
    this.studentType = studentType;
    this.titleCouponCode = titleCouponCode;
    this.toolbar = toolbar;
    this.totalStudentsText = totalStudentsText;
    this.tvShareWhatsapp = tvShareWhatsapp;
    this.tvTitle = tvTitle;
    this.tvTotalStudents = tvTotalStudents;
    this.tvUsageTillDate = tvUsageTillDate;
    this.tvViewHistory = tvViewHistory;
    this.usageExhaustedLayout = usageExhaustedLayout;
    this.usagePerStudent = usagePerStudent;
    this.usagePerStudentText = usagePerStudentText;
    this.usageTillDateText = usageTillDateText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and addView is never reached.
   */
  @NonNull
  public static CouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so inflation never attaches the view itself; attaching happens at
    // most once, in the addView below.
    View root = inflater.inflate(R.layout.coupon_details, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with one break
    // instead of nested ifs. The id variable is set before every lookup, which is why it names the
    // failing view when control leaves the block.
    missingId: {
      // The first lookup; a missing amountLabel is reported even if every later view is also
      // absent, because checking stops at the first null.
      id = R.id.amountLabel;
      // findChildViewById is generic, so the result is cast to the declared local type. A view
      // that exists under this ID but has another class raises ClassCastException here rather than
      // taking the break path.
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.assignedCoursesText;
      TextView assignedCoursesText = ViewBindings.findChildViewById(rootView, id);
      if (assignedCoursesText == null) {
        break missingId;
      }

      // IDs mix underscores and camel case, as here, so each one must match the layout's ID
      // exactly.
      id = R.id.bottom_shareWhatsapp;
      LinearLayout bottomShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareWhatsapp == null) {
        break missingId;
      }

      // Unlike every other lookup, this ID comes from the Material library's R class, not the
      // app's.
      id = com.google.android.material.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.couponCode;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.couponCreatedBy;
      TextView couponCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (couponCreatedBy == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.couponStatus;
      TextView couponStatus = ViewBindings.findChildViewById(rootView, id);
      if (couponStatus == null) {
        break missingId;
      }

      id = R.id.couponUsageLimit;
      LinearLayout couponUsageLimit = ViewBindings.findChildViewById(rootView, id);
      if (couponUsageLimit == null) {
        break missingId;
      }

      id = R.id.couponUsageLimitText;
      TextView couponUsageLimitText = ViewBindings.findChildViewById(rootView, id);
      if (couponUsageLimitText == null) {
        break missingId;
      }

      id = R.id.dashSeperator;
      TextView dashSeperator = ViewBindings.findChildViewById(rootView, id);
      if (dashSeperator == null) {
        break missingId;
      }

      // The only place where the delete field is tied to the delete_button ID.
      id = R.id.delete_button;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.endDateTime;
      TextView endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.imgFootericon;
      ImageView imgFootericon = ViewBindings.findChildViewById(rootView, id);
      if (imgFootericon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_makeinactive;
      ImageView ivMakeinactive = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeinactive == null) {
        break missingId;
      }

      id = R.id.ivShareIcon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_sharecoupon;
      ImageView ivSharecoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivSharecoupon == null) {
        break missingId;
      }

      id = R.id.ll_assignedcourses;
      LinearLayout llAssignedcourses = ViewBindings.findChildViewById(rootView, id);
      if (llAssignedcourses == null) {
        break missingId;
      }

      // The capital D in ll_Date is part of the ID; resource names are case-sensitive.
      id = R.id.ll_Date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llLabel_couponStatus;
      LinearLayout llLabelCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLabelCouponStatus == null) {
        break missingId;
      }

      // Looked up into a RelativeLayout local, matching the field's declared type.
      id = R.id.ll_makeInactive;
      RelativeLayout llMakeInactive = ViewBindings.findChildViewById(rootView, id);
      if (llMakeInactive == null) {
        break missingId;
      }

      id = R.id.ll_minimumOrderValue;
      LinearLayout llMinimumOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (llMinimumOrderValue == null) {
        break missingId;
      }

      // Same as above: the declared type is RelativeLayout even though the ID begins with ll.
      id = R.id.ll_shareCoupon;
      RelativeLayout llShareCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llShareCoupon == null) {
        break missingId;
      }

      id = R.id.ll_shareWhatsapp;
      LinearLayout llShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.makeinactive_button;
      TextView makeinactiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeinactiveBtn == null) {
        break missingId;
      }

      id = R.id.minOrderValueText;
      TextView minOrderValueText = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValueText == null) {
        break missingId;
      }

      id = R.id.number_assignedcourses;
      TextView numberAssignedcourses = ViewBindings.findChildViewById(rootView, id);
      if (numberAssignedcourses == null) {
        break missingId;
      }

      id = R.id.number_couponUsageLimit;
      TextView numberCouponUsageLimit = ViewBindings.findChildViewById(rootView, id);
      if (numberCouponUsageLimit == null) {
        break missingId;
      }

      id = R.id.number_minimumOrderValue;
      TextView numberMinimumOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (numberMinimumOrderValue == null) {
        break missingId;
      }

      id = R.id.number_totalStudents;
      TextView numberTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (numberTotalStudents == null) {
        break missingId;
      }

      id = R.id.number_usagePerStudent;
      TextView numberUsagePerStudent = ViewBindings.findChildViewById(rootView, id);
      if (numberUsagePerStudent == null) {
        break missingId;
      }

      id = R.id.numberUsageTillDate;
      TextView numberUsageTillDate = ViewBindings.findChildViewById(rootView, id);
      if (numberUsageTillDate == null) {
        break missingId;
      }

      id = R.id.sharecoupon_button;
      TextView sharecouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (sharecouponBtn == null) {
        break missingId;
      }

      id = R.id.startDateTime;
      TextView startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      id = R.id.studentType;
      TextView studentType = ViewBindings.findChildViewById(rootView, id);
      if (studentType == null) {
        break missingId;
      }

      id = R.id.titleCouponCode;
      TextView titleCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (titleCouponCode == null) {
        break missingId;
      }

      // The declared type is the AppCompat Toolbar, so the view under this ID must be that class.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalStudentsText;
      TextView totalStudentsText = ViewBindings.findChildViewById(rootView, id);
      if (totalStudentsText == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp;
      TextView tvShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Typed as a LinearLayout to match its field, not as a TextView.
      id = R.id.tv_total_students;
      LinearLayout tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      id = R.id.tv_usageTillDate;
      LinearLayout tvUsageTillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTillDate == null) {
        break missingId;
      }

      id = R.id.tv_viewHistory;
      TextView tvViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHistory == null) {
        break missingId;
      }

      // Typed as a TextView to match its field.
      id = R.id.usageExhaustedLayout;
      TextView usageExhaustedLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageExhaustedLayout == null) {
        break missingId;
      }

      id = R.id.usagePerStudent;
      LinearLayout usagePerStudent = ViewBindings.findChildViewById(rootView, id);
      if (usagePerStudent == null) {
        break missingId;
      }

      id = R.id.usagePerStudentText;
      TextView usagePerStudentText = ViewBindings.findChildViewById(rootView, id);
      if (usagePerStudentText == null) {
        break missingId;
      }

      // The last check. Only after it passes is every local guaranteed non-null, which makes the
      // constructor call below safe to reach.
      id = R.id.usageTillDateText;
      TextView usageTillDateText = ViewBindings.findChildViewById(rootView, id);
      if (usageTillDateText == null) {
        break missingId;
      }

      // The argument order must match the constructor parameter order one for one. The root cast
      // needs the layout's top-level view to be a RelativeLayout; any other class throws
      // ClassCastException here, after all 50 lookups have succeeded.
      return new CouponDetailsBinding((RelativeLayout) rootView, amountLabel, assignedCoursesText,
          bottomShareWhatsapp, content, couponCode, couponCreatedBy, couponName, couponStatus,
          couponUsageLimit, couponUsageLimitText, dashSeperator, delete, deleteLayout, dot,
          endDateTime, imgFootericon, ivDelete, ivMakeinactive, ivShareIcon, ivSharecoupon,
          llAssignedcourses, llDate, llLabelCouponStatus, llMakeInactive, llMinimumOrderValue,
          llShareCoupon, llShareWhatsapp, makeinactiveBtn, minOrderValueText, numberAssignedcourses,
          numberCouponUsageLimit, numberMinimumOrderValue, numberTotalStudents,
          numberUsagePerStudent, numberUsageTillDate, sharecouponBtn, startDateTime, studentType,
          titleCouponCode, toolbar, totalStudentsText, tvShareWhatsapp, tvTitle, tvTotalStudents,
          tvUsageTillDate, tvViewHistory, usageExhaustedLayout, usagePerStudent,
          usagePerStudentText, usageTillDateText);
    }
    // Reached only through a break. For example, if couponCode is absent, id holds R.id.couponCode
    // and the message ends in that ID's resolved name, id/couponCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
