/*
 * Gives typed access to the views of the activity_record_payment layout. inflate builds the tree
 * and passes its root to bind. bind looks up eleven required views by id in a fixed order and
 * constructs the binding from them. If one is absent, it throws a NullPointerException naming the
 * first missing id, so a returned binding has every field non-null. bind casts the root to
 * LinearLayout, so the layout's root must be one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.ui.custom.NoDefaultSpinner;
import co.edvin.yaakj.R;

public final class RecordPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbSendInvoiceReceipt;

  @NonNull
  public final CheckBox cbSendSmsPaymentMode;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final NoDefaultSpinner spinnerPaymentMode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvReceiptDate;

  @NonNull
  public final TextView tvSelectPaymentMode;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Assigns the arguments unchecked; bind is the route that ensures each came from a successful
   * lookup.
   */
  public RecordPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull CheckBox cbSendInvoiceReceipt, @NonNull CheckBox cbSendSmsPaymentMode,
      @NonNull EditText etNotes, @NonNull LinearLayout llBtnDone,
      @NonNull NoDefaultSpinner spinnerPaymentMode, @NonNull Toolbar toolbar,
      @NonNull TextView tvDueDate, @NonNull TextView tvReceiptDate,
      @NonNull TextView tvSelectPaymentMode, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cbSendInvoiceReceipt = cbSendInvoiceReceipt;
    this.cbSendSmsPaymentMode = cbSendSmsPaymentMode;
    this.etNotes = etNotes;
    this.llBtnDone = llBtnDone;
    this.spinnerPaymentMode = spinnerPaymentMode;
    this.toolbar = toolbar;
    this.tvDueDate = tvDueDate;
    this.tvReceiptDate = tvReceiptDate;
    this.tvSelectPaymentMode = tvSelectPaymentMode;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root stays detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // expects. A non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_record_payment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordPaymentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btnDone is read from the id b_done, not btn_done.
      id = R.id.b_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_send_invoice_receipt;
      CheckBox cbSendInvoiceReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cbSendInvoiceReceipt == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_payment_mode;
      CheckBox cbSendSmsPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSmsPaymentMode == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.spinner_payment_mode;
      // findChildViewById's generic result is cast to the declared type on assignment, so a view
      // of another class under this id throws ClassCastException.
      NoDefaultSpinner spinnerPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_receipt_date;
      TextView tvReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptDate == null) {
        break missingId;
      }

      id = R.id.tv_select_payment_mode;
      TextView tvSelectPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. If, say, tv_due_date were missing, id would
      // hold R.id.tv_due_date at the break, and tv_receipt_date onward would never be looked up.
      return new RecordPaymentBinding((LinearLayout) rootView, btnDone, cbSendInvoiceReceipt,
          cbSendSmsPaymentMode, etNotes, llBtnDone, spinnerPaymentMode, toolbar, tvDueDate,
          tvReceiptDate, tvSelectPaymentMode, tvTotalAmount);
    }
    // The message ends with the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
