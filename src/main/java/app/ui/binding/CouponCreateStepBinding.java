/*
 * Holds typed references to the views of the coupon creation screen so callers reach them without
 * repeated findViewById calls. inflate builds the layout's view tree and passes its root to bind.
 * bind looks up thirty child views by id in a fixed order and hands them, with the root cast to
 * RelativeLayout, to the constructor. If any lookup comes back null, bind stops there and throws a
 * NullPointerException naming that id, so a binding object exists only when every one of its views
 * was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root view
 * through getRoot.
 */
public final class CouponCreateStepBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts whatever view it is given to RelativeLayout, so
   * binding a tree with another root type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView buttonLayout;

  /**
   * Bound from the id checkbox1, not from an id named checkbox.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * Looked up with the content id from the Material library's R class, so the layout must give
   * this LinearLayout that id rather than an app-defined one.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RadioGroup couponType;

  @NonNull
  public final EditText discountAmount;

  @NonNull
  public final TextView discountAmountError;

  @NonNull
  public final TextView discountAmountSymbol;

  /**
   * Bound from the id discountLL.
   */
  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final EditText endDateTime;

  @NonNull
  public final TextView endDateTimeError;

  @NonNull
  public final RadioButton flatDiscount;

  /**
   * Bound from the id ivEndDateTimePicker; minimumOrderInfo and startDateTimePicker below likewise
   * drop the iv prefix of their ids.
   */
  @NonNull
  public final ImageView endDateTimePicker;

  @NonNull
  public final ImageView minimumOrderInfo;

  @NonNull
  public final ImageView startDateTimePicker;

  @NonNull
  public final EditText maximumDiscountUpto;

  @NonNull
  public final TextView maximumDiscountUptoError;

  @NonNull
  public final TextView maximumDiscountUptoSymbol;

  @NonNull
  public final EditText minOrderValue;

  @NonNull
  public final TextView minOrderValueError;

  @NonNull
  public final TextView minOrderValueSymbol;

  /**
   * Bound from the id percent_layout.
   */
  @NonNull
  public final LinearLayout percentLayout;

  @NonNull
  public final RadioButton percentageDisc;

  /**
   * Bound from the id percentageiscountAmountSymbol, spelled as it stands in the layout.
   */
  @NonNull
  public final TextView percentageDiscountAmountSymbol;

  @NonNull
  public final TextView postfixCurrencySymbol;

  @NonNull
  public final EditText startDateTime;

  @NonNull
  public final TextView startDateTimeError;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from the id tv_checkbox.
   */
  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView typeOfDiscount;

  public CouponCreateStepBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull CardView buttonLayout, @NonNull CheckBox checkbox, @NonNull LinearLayout content,
      @NonNull RadioGroup couponType, @NonNull EditText discountAmount,
      @NonNull TextView discountAmountError, @NonNull TextView discountAmountSymbol,
      @NonNull LinearLayout discountLayout, @NonNull EditText endDateTime,
      @NonNull TextView endDateTimeError, @NonNull RadioButton flatDiscount,
      @NonNull ImageView endDateTimePicker, @NonNull ImageView minimumOrderInfo,
      @NonNull ImageView startDateTimePicker, @NonNull EditText maximumDiscountUpto,
      @NonNull TextView maximumDiscountUptoError, @NonNull TextView maximumDiscountUptoSymbol,
      @NonNull EditText minOrderValue, @NonNull TextView minOrderValueError,
      @NonNull TextView minOrderValueSymbol, @NonNull LinearLayout percentLayout,
      @NonNull RadioButton percentageDisc, @NonNull TextView percentageDiscountAmountSymbol,
      @NonNull TextView postfixCurrencySymbol, @NonNull EditText startDateTime,
      @NonNull TextView startDateTimeError, @NonNull Toolbar toolbar, @NonNull TextView tvCheckbox,
      @NonNull TextView typeOfDiscount) {
    this.rootView = rootView;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.checkbox = checkbox;
    this.content = content;
    this.couponType = couponType;
    this.discountAmount = discountAmount;
    this.discountAmountError = discountAmountError;
    this.discountAmountSymbol = discountAmountSymbol;
    this.discountLayout = discountLayout;
    this.endDateTime = endDateTime;
    this.endDateTimeError = endDateTimeError;
    this.flatDiscount = flatDiscount;
    this.endDateTimePicker = endDateTimePicker;
    this.minimumOrderInfo = minimumOrderInfo;
    this.startDateTimePicker = startDateTimePicker;
    this.maximumDiscountUpto = maximumDiscountUpto;
    this.maximumDiscountUptoError = maximumDiscountUptoError;
    this.maximumDiscountUptoSymbol = maximumDiscountUptoSymbol;
    this.minOrderValue = minOrderValue;
    this.minOrderValueError = minOrderValueError;
    this.minOrderValueSymbol = minOrderValueSymbol;
    this.percentLayout = percentLayout;
    this.percentageDisc = percentageDisc;
    this.percentageDiscountAmountSymbol = percentageDiscountAmountSymbol;
    this.postfixCurrencySymbol = postfixCurrencySymbol;
    this.startDateTime = startDateTime;
    this.startDateTimeError = startDateTimeError;
    this.toolbar = toolbar;
    this.tvCheckbox = tvCheckbox;
    this.typeOfDiscount = typeOfDiscount;
  }

  /**
   * Returns the stored root typed as RelativeLayout instead of the plain View that the interface
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static CouponCreateStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static CouponCreateStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params for the root, and
    // inflate then returns the inflated view itself rather than the parent, which bind needs as
    // its root.
    View root = inflater.inflate(co.edvin.yaakj.R.layout.coupon_create0step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, such as one inflated elsewhere; it does not
   * inflate anything itself.
   */
  @NonNull
  public static CouponCreateStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, leaving id set to
    // the lookup that failed. For example, if discountAmount is found but discountAmountError is
    // not, id holds R.id.discountAmountError at the break and the later lookups never run.
    missingId: {
      // Uses the imported R, while the lines below write out co.edvin.yaakj.R; both name the same
      // class.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.buttonLayout;
      CardView buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.checkbox1;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.google.android.material.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.couponType;
      RadioGroup couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.discountAmount;
      EditText discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.discountAmountError;
      TextView discountAmountError = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountError == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.discountAmountSymbol;
      TextView discountAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountSymbol == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.discountLL;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.endDateTime;
      EditText endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.endDateTimeError;
      TextView endDateTimeError = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeError == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.flatDiscount;
      RadioButton flatDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flatDiscount == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.ivEndDateTimePicker;
      ImageView endDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimePicker == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.ivMinimumOrderInfo;
      ImageView minimumOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (minimumOrderInfo == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.ivStartDateTimePicker;
      ImageView startDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimePicker == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.maximumDiscountUpto;
      EditText maximumDiscountUpto = ViewBindings.findChildViewById(rootView, id);
      if (maximumDiscountUpto == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.maximumDiscountUptoError;
      TextView maximumDiscountUptoError = ViewBindings.findChildViewById(rootView, id);
      if (maximumDiscountUptoError == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.maximumDiscountUptoSymbol;
      TextView maximumDiscountUptoSymbol = ViewBindings.findChildViewById(rootView, id);
      if (maximumDiscountUptoSymbol == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.minOrderValue;
      EditText minOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValue == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.minOrderValueError;
      TextView minOrderValueError = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValueError == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.minOrderValueSymbol;
      TextView minOrderValueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValueSymbol == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.percent_layout;
      LinearLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentLayout == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.percentageDisc;
      RadioButton percentageDisc = ViewBindings.findChildViewById(rootView, id);
      if (percentageDisc == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.percentageiscountAmountSymbol;
      TextView percentageDiscountAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (percentageDiscountAmountSymbol == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.postfixCurrencySymbol;
      TextView postfixCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (postfixCurrencySymbol == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.startDateTime;
      EditText startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.startDateTimeError;
      TextView startDateTimeError = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeError == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.tv_checkbox;
      TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = co.edvin.yaakj.R.id.typeOfDiscount;
      TextView typeOfDiscount = ViewBindings.findChildViewById(rootView, id);
      if (typeOfDiscount == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the RelativeLayout cast can still throw
      // ClassCastException, which the missing-id path below does not report.
      return new CouponCreateStepBinding((RelativeLayout) rootView, button, buttonLayout, checkbox,
          content, couponType, discountAmount, discountAmountError, discountAmountSymbol,
          discountLayout, endDateTime, endDateTimeError, flatDiscount, endDateTimePicker,
          minimumOrderInfo, startDateTimePicker, maximumDiscountUpto, maximumDiscountUptoError,
          maximumDiscountUptoSymbol, minOrderValue, minOrderValueError, minOrderValueSymbol,
          percentLayout, percentageDisc, percentageDiscountAmountSymbol, postfixCurrencySymbol,
          startDateTime, startDateTimeError, toolbar, tvCheckbox, typeOfDiscount);
    }
    // Turns the numeric id that failed into its full resource name, in the package:type/entry
    // form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; a layout that lacks any required view fails here
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
