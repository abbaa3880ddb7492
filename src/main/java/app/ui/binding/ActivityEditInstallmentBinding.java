/*
 * Wraps the views of the activity_edit_installment layout in one object that has a typed public
 * field for each named child, so callers reach them without repeated lookups. Both inflate methods
 * build the view tree from the layout resource and then call bind. bind finds each required child
 * under the root and throws at the first one that is absent; otherwise it passes all of them to
 * the constructor. getRoot returns the RelativeLayout that holds them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ActivityEditInstallmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to RelativeLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etFeeAmount;

  @NonNull
  public final EditText etNumDaysMonths;

  @NonNull
  public final ScrollView layoutEditInstallment;

  @NonNull
  public final LinearLayout llNoOfDaysMonths;

  @NonNull
  public final LinearLayout llTriggerDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoOfDaysMonths;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTaxAmountLabel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTriggerDate;

  /**
   * Stores the given views without checking them; bind is the path that ensures each one was found
   * before this runs.
   */
  public ActivityEditInstallmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etFeeAmount, @NonNull EditText etNumDaysMonths,
      @NonNull ScrollView layoutEditInstallment, @NonNull LinearLayout llNoOfDaysMonths,
      @NonNull LinearLayout llTriggerDate, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoOfDaysMonths, @NonNull TextView tvTaxAmount,
      @NonNull TextView tvTaxAmountLabel, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTriggerDate) {
    this.rootView = rootView;
    this.etFeeAmount = etFeeAmount;
    this.etNumDaysMonths = etNumDaysMonths;
    this.layoutEditInstallment = layoutEditInstallment;
    this.llNoOfDaysMonths = llNoOfDaysMonths;
    this.llTriggerDate = llTriggerDate;
    this.toolbar = toolbar;
    this.tvNoOfDaysMonths = tvNoOfDaysMonths;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTaxAmountLabel = tvTaxAmountLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTriggerDate = tvTriggerDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: there is no parent, so the root gets no parent-derived layout params
   * and nothing is attached.
   */
  @NonNull
  public static ActivityEditInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to compute the root's layout params. Attaching
   * always happens separately through addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityEditInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are looked up under the inflated root, not under parent, whether or not the root
    // was attached.
    return bind(root);
  }

  /**
   * Works on any already inflated tree. Each of the eleven children is searched with
   * ViewBindings.findChildViewById in field order, among the root's descendants rather than the
   * root itself.
   */
  @NonNull
  public static ActivityEditInstallmentBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // id is declared outside the labeled block and overwritten before each lookup, so after a
    // break it still names the child that was not found.
    missingId: {
      id = R.id.et_fee_amount;
      EditText etFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFeeAmount == null) {
        break missingId;
      }

      id = R.id.et_num_days_months;
      EditText etNumDaysMonths = ViewBindings.findChildViewById(rootView, id);
      if (etNumDaysMonths == null) {
        break missingId;
      }

      id = R.id.layout_edit_installment;
      ScrollView layoutEditInstallment = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditInstallment == null) {
        break missingId;
      }

      id = R.id.ll_no_of_days_months;
      LinearLayout llNoOfDaysMonths = ViewBindings.findChildViewById(rootView, id);
      if (llNoOfDaysMonths == null) {
        break missingId;
      }

      id = R.id.ll_trigger_date;
      LinearLayout llTriggerDate = ViewBindings.findChildViewById(rootView, id);
      if (llTriggerDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_of_days_months;
      TextView tvNoOfDaysMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfDaysMonths == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount_label;
      TextView tvTaxAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_trigger_date;
      TextView tvTriggerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerDate == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast assumes the layout root
      // is a RelativeLayout.
      return new ActivityEditInstallmentBinding((RelativeLayout) rootView, etFeeAmount,
          etNumDaysMonths, layoutEditInstallment, llNoOfDaysMonths, llTriggerDate, toolbar,
          tvNoOfDaysMonths, tvTaxAmount, tvTaxAmountLabel, tvTotalAmount, tvTriggerDate);
    }
    // Example: if et_fee_amount is found but et_num_days_months is not, id still holds
    // R.id.et_num_days_months, and getResourceName turns it into its full
    // package:id/et_num_days_months form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and only the first absent id is named
    // even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
