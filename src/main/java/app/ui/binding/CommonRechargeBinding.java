/*
 * Gives typed access to the views of the activity_common_recharge layout, so callers reach the pay
 * button, the primary, secondary and last choice rows, the total and subtotal texts and the
 * toolbar without their own findViewById calls. Both inflate overloads build the view tree and end
 * in bind, and a caller that already has an inflated root can call bind directly. bind looks up
 * each view in field order and throws on the first one it cannot find, so a returned instance
 * never holds a null reference. The view under R.id.llProgress is wrapped in its own
 * ProgressBinding rather than kept as a raw view. Every field is final and set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot; the instance
 * holds nothing beyond the view references fixed at construction.
 */
public final class CommonRechargeBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it is given to LinearLayout, and that cast
   * throws ClassCastException for any other root type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView gstText;

  @NonNull
  public final LinearLayout llChoiceSelection;

  @NonNull
  public final LinearLayout llCoinDiscount;

  @NonNull
  public final LinearLayout llGst;

  @NonNull
  public final LinearLayout llLastChoice;

  @NonNull
  public final LinearLayout llPrimaryChoice;

  /**
   * Holds the nested binding built from the view found under R.id.llProgress, not that view
   * itself; its inner fields come from ProgressBinding.bind.
   */
  @NonNull
  public final ProgressBinding llProgress;

  @NonNull
  public final LinearLayout llSecondaryChoice;

  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCoinSms;

  @NonNull
  public final TextView tvGstSms;

  @NonNull
  public final TextView tvLastLeftText;

  @NonNull
  public final TextView tvLastText;

  @NonNull
  public final TextView tvMinSms;

  @NonNull
  public final TextView tvMinSms2x;

  @NonNull
  public final TextView tvMinSms5x;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrimaryLeftText;

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryLeftText;

  @NonNull
  public final TextView tvSecondaryText;

  @NonNull
  public final TextView tvSmsDaysLeft;

  @NonNull
  public final TextView tvSmsUnits;

  @NonNull
  public final TextView tvSubtotalSms;

  @NonNull
  public final TextView tvTotalSms;

  /**
   * Only stores its arguments and performs no lookup or check, so bind is the path that guarantees
   * each reference was actually found in the tree.
   */
  public CommonRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPay,
      @NonNull ConstraintLayout clMain, @NonNull TextView coinText, @NonNull TextView gstText,
      @NonNull LinearLayout llChoiceSelection, @NonNull LinearLayout llCoinDiscount,
      @NonNull LinearLayout llGst, @NonNull LinearLayout llLastChoice,
      @NonNull LinearLayout llPrimaryChoice, @NonNull ProgressBinding llProgress,
      @NonNull LinearLayout llSecondaryChoice, @NonNull NestedScrollView parentScrollView,
      @NonNull TextView subtotalText, @NonNull Toolbar toolbar, @NonNull TextView totalText,
      @NonNull TextView tvClear, @NonNull TextView tvCoinSms, @NonNull TextView tvGstSms,
      @NonNull TextView tvLastLeftText, @NonNull TextView tvLastText, @NonNull TextView tvMinSms,
      @NonNull TextView tvMinSms2x, @NonNull TextView tvMinSms5x, @NonNull TextView tvNote,
      @NonNull TextView tvPrice, @NonNull TextView tvPrimaryLeftText,
      @NonNull TextView tvPrimaryText, @NonNull TextView tvSecondaryLeftText,
      @NonNull TextView tvSecondaryText, @NonNull TextView tvSmsDaysLeft,
      @NonNull TextView tvSmsUnits, @NonNull TextView tvSubtotalSms,
      @NonNull TextView tvTotalSms) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.clMain = clMain;
    this.coinText = coinText;
    this.gstText = gstText;
    this.llChoiceSelection = llChoiceSelection;
    this.llCoinDiscount = llCoinDiscount;
    this.llGst = llGst;
    this.llLastChoice = llLastChoice;
    this.llPrimaryChoice = llPrimaryChoice;
    this.llProgress = llProgress;
    this.llSecondaryChoice = llSecondaryChoice;
    this.parentScrollView = parentScrollView;
    this.subtotalText = subtotalText;
    this.toolbar = toolbar;
    this.totalText = totalText;
    this.tvClear = tvClear;
    this.tvCoinSms = tvCoinSms;
    this.tvGstSms = tvGstSms;
    this.tvLastLeftText = tvLastLeftText;
    this.tvLastText = tvLastText;
    this.tvMinSms = tvMinSms;
    this.tvMinSms2x = tvMinSms2x;
    this.tvMinSms5x = tvMinSms5x;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvPrimaryLeftText = tvPrimaryLeftText;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryLeftText = tvSecondaryLeftText;
    this.tvSecondaryText = tvSecondaryText;
    this.tvSmsDaysLeft = tvSmsDaysLeft;
    this.tvSmsUnits = tvSmsUnits;
    this.tvSubtotalSms = tvSubtotalSms;
    this.tvTotalSms = tvTotalSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed at construction, typed narrowly so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static CommonRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters declared on the layout's root are not resolved
    // against any container, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the inflated root and bind would search the wrong view; passing parent
    // still lets it build LayoutParams that fit that parent.
    View root = inflater.inflate(R.layout.activity_common_recharge, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID inside the labeled block; the first lookup that returns null breaks
   * out past the return, so the exception names only the first missing view in field order even
   * when several are absent.
   */
  @NonNull
  public static CommonRechargeBinding bind(@NonNull View rootView) {
    // Declared outside the block so it still holds the failing ID after break leaves the block.
    int id;
    missingId: {
      id = R.id.button_pay;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself and
      // returns null when nothing matches; the cast throws ClassCastException if the view with
      // this ID has a different type.
      Button buttonPay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.gstText;
      TextView gstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gstText == null) {
        break missingId;
      }

      id = R.id.ll_choice_selection;
      LinearLayout llChoiceSelection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChoiceSelection == null) {
        break missingId;
      }

      id = R.id.llCoinDiscount;
      LinearLayout llCoinDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCoinDiscount == null) {
        break missingId;
      }

      id = R.id.llGst;
      LinearLayout llGst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGst == null) {
        break missingId;
      }

      id = R.id.ll_last_choice;
      LinearLayout llLastChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLastChoice == null) {
        break missingId;
      }

      id = R.id.ll_primary_choice;
      LinearLayout llPrimaryChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrimaryChoice == null) {
        break missingId;
      }

      id = R.id.llProgress;
      // Kept as a plain View because it is only handed to ProgressBinding.bind; a null here takes
      // the missing-ID path before the nested bind runs.
      View llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }
      // Any exception from ProgressBinding.bind propagates from here, before the later views in
      // this layout are looked up.
      ProgressBinding binding_llProgress = ProgressBinding.bind(llProgress);

      id = R.id.ll_secondary_choice;
      LinearLayout llSecondaryChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryChoice == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      NestedScrollView parentScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_coin_sms;
      TextView tvCoinSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSms == null) {
        break missingId;
      }

      id = R.id.tv_gst_sms;
      TextView tvGstSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGstSms == null) {
        break missingId;
      }

      id = R.id.tvLastLeftText;
      TextView tvLastLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastLeftText == null) {
        break missingId;
      }

      id = R.id.tvLastText;
      TextView tvLastText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastText == null) {
        break missingId;
      }

      id = R.id.tv_min_sms;
      TextView tvMinSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms == null) {
        break missingId;
      }

      id = R.id.tv_min_sms_2x;
      TextView tvMinSms2x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms2x == null) {
        break missingId;
      }

      id = R.id.tv_min_sms_5x;
      TextView tvMinSms5x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms5x == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrimaryLeftText;
      TextView tvPrimaryLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryLeftText == null) {
        break missingId;
      }

      id = R.id.tvPrimaryText;
      TextView tvPrimaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryText == null) {
        break missingId;
      }

      id = R.id.tvSecondaryLeftText;
      TextView tvSecondaryLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryLeftText == null) {
        break missingId;
      }

      id = R.id.tvSecondaryText;
      TextView tvSecondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      id = R.id.tv_sms_days_left;
      TextView tvSmsDaysLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_sms_units;
      TextView tvSmsUnits = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsUnits == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_sms;
      TextView tvSubtotalSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalSms == null) {
        break missingId;
      }

      id = R.id.tv_total_sms;
      TextView tvTotalSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSms == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must keep the constructor's
      // parameter order, because many neighbouring parameters share the TextView or LinearLayout
      // type, and a swap would compile but put views into the wrong fields.
      return new CommonRechargeBinding((LinearLayout) rootView, buttonPay, clMain, coinText,
          gstText, llChoiceSelection, llCoinDiscount, llGst, llLastChoice, llPrimaryChoice,
          binding_llProgress, llSecondaryChoice, parentScrollView, subtotalText, toolbar, totalText,
          tvClear, tvCoinSms, tvGstSms, tvLastLeftText, tvLastText, tvMinSms, tvMinSms2x,
          tvMinSms5x, tvNote, tvPrice, tvPrimaryLeftText, tvPrimaryText, tvSecondaryLeftText,
          tvSecondaryText, tvSmsDaysLeft, tvSmsUnits, tvSubtotalSms, tvTotalSms);
    }
    // Turns the numeric ID into its resource name, of the form package:type/entry, so the message
    // ends with something like id/tv_total_sms instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled object, so no instance ever exists with an
    // unresolved field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
