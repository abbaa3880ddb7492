/*
 * Wraps the add or edit installment screen's views behind one object: a RelativeLayout root plus
 * nine child views, held in final fields. Callers either inflate the activity_add_edit_installment
 * layout, which then runs bind, or call bind on a root they already have. bind looks up each child
 * by id in a fixed order. It throws a NullPointerException naming the first id it cannot find, so
 * a built instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class AddEditInstallmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etFeeAmount;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTaxAmountHeading;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * The constructor checks nothing itself; bind is the path that proves each view exists before
   * calling it.
   */
  public AddEditInstallmentBinding(@NonNull RelativeLayout root, @NonNull Button btnDone,
      @NonNull EditText etFeeAmount, @NonNull EditText etNotes, @NonNull Spinner spinnerStatus,
      @NonNull Toolbar toolbar, @NonNull TextView tvSelectDate, @NonNull TextView tvTaxAmount,
      @NonNull TextView tvTaxAmountHeading, @NonNull TextView tvTotalAmount) {
    this.root = root;
    this.btnDone = btnDone;
    this.etFeeAmount = etFeeAmount;
    this.etNotes = etNotes;
    this.spinnerStatus = spinnerStatus;
    this.toolbar = toolbar;
    this.tvSelectDate = tvSelectDate;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTaxAmountHeading = tvTaxAmountHeading;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent and no attach, the root gets no layout params from a container, and the caller
   * must add it to a view hierarchy itself.
   */
  @NonNull
  public static AddEditInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens once through addView below. The
    // parent is still passed so the root's layout params are generated from it. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_add_edit_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditInstallmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A labeled block lets every failed lookup jump to the same error code after it; only a full
    // pass reaches the return.
    missingId: {
      id = R.id.b_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_fee_amount;
      EditText etFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFeeAmount == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.spinner_status;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount_heading;
      TextView tvTaxAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmountHeading == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a tree with any other root type throws
      // ClassCastException here even when all ids are found.
      return new AddEditInstallmentBinding((RelativeLayout) rootView, btnDone, etFeeAmount, etNotes,
          spinnerStatus, toolbar, tvSelectDate, tvTaxAmount, tvTaxAmountHeading, tvTotalAmount);
    }
    // Reached only through a break. For example, if et_notes is missing, the message ends with
    // et_notes' resource name, not that of a view found earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
