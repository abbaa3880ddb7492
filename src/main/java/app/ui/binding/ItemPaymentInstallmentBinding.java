/*
 * Holds typed references to one payment instalment row: three LinearLayout sections, twelve text
 * views and three plain divider views under a LinearLayout root. inflate builds the row from
 * R.layout.item_payment_installment and passes it to bind, which resolves all eighteen children in
 * a fixed order before building the object. A missing child stops bind with a NullPointerException
 * naming that child's resource entry, and a root of another type ends in ClassCastException, so a
 * returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ItemPaymentInstallmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llInstallmentDetails;

  public final LinearLayout llItemHeader;

  public final LinearLayout llPayViaEzCredAvailable;

  public final TextView tvInstalmentDelete;

  public final TextView tvInstalmentDownload;

  public final TextView tvInstalmentDueDate;

  public final TextView tvInstalmentDueDateHeading;

  public final TextView tvInstalmentEdit;

  public final TextView tvInstalmentFeeAmount;

  public final TextView tvInstalmentIsPaid;

  public final TextView tvInstalmentName;

  public final TextView tvInstalmentTaxAmount;

  public final TextView tvInstalmentTaxHeading;

  public final TextView tvInstalmentTotalAmount;

  public final TextView tvInstalmentViewNotes;

  /**
   * Typed only as View, so any view class at view_divider_1 is accepted, and callers get no
   * subclass methods through it without a cast.
   */
  public final View viewDivider1;

  public final View viewDivider2;

  public final View viewVerticalDivider;

  /**
   * Parameters follow the field order with the root first. Each is stored without a check, so
   * calling the constructor directly with null gives a binding with a null field; only bind guards
   * against that.
   */
  public ItemPaymentInstallmentBinding(LinearLayout rootView,
      LinearLayout llInstallmentDetails, LinearLayout llItemHeader,
      LinearLayout llPayViaEzCredAvailable, TextView tvInstalmentDelete,
      TextView tvInstalmentDownload, TextView tvInstalmentDueDate,
      TextView tvInstalmentDueDateHeading, TextView tvInstalmentEdit,
      TextView tvInstalmentFeeAmount, TextView tvInstalmentIsPaid,
      TextView tvInstalmentName, TextView tvInstalmentTaxAmount,
      TextView tvInstalmentTaxHeading, TextView tvInstalmentTotalAmount,
      TextView tvInstalmentViewNotes, View viewDivider1,
      View viewDivider2, View viewVerticalDivider) {
    this.rootView = rootView;
    this.llInstallmentDetails = llInstallmentDetails;
    this.llItemHeader = llItemHeader;
    this.llPayViaEzCredAvailable = llPayViaEzCredAvailable;
    this.tvInstalmentDelete = tvInstalmentDelete;
    this.tvInstalmentDownload = tvInstalmentDownload;
    this.tvInstalmentDueDate = tvInstalmentDueDate;
    this.tvInstalmentDueDateHeading = tvInstalmentDueDateHeading;
    this.tvInstalmentEdit = tvInstalmentEdit;
    this.tvInstalmentFeeAmount = tvInstalmentFeeAmount;
    this.tvInstalmentIsPaid = tvInstalmentIsPaid;
    this.tvInstalmentName = tvInstalmentName;
    this.tvInstalmentTaxAmount = tvInstalmentTaxAmount;
    this.tvInstalmentTaxHeading = tvInstalmentTaxHeading;
    this.tvInstalmentTotalAmount = tvInstalmentTotalAmount;
    this.tvInstalmentViewNotes = tvInstalmentViewNotes;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is handed to the inflater only so the root gets that container's layout parameters, and
   * the inflater itself never attaches the row. It is added by addView only when attachToParent is
   * true, which then needs a non-null parent.
   */
  public static ItemPaymentInstallmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block is the single exit for failures: every step stores its id first and breaks
   * out on null, so the code after the block runs only with id naming the missing view. Example:
   * with ll_installment_details and ll_item_header present but llPayViaEzCredAvailable absent, the
   * third check breaks, the message names that entry, and tv_instalment_delete and later views are
   * never searched.
   */
  public static ItemPaymentInstallmentBinding bind(View rootView) {
    int id;
    // Left with the id of the first view that is missing.
    missingId: {
      id = R.id.ll_installment_details;
      LinearLayout llInstallmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentDetails == null) {
        break missingId;
      }

      id = R.id.ll_item_header;
      LinearLayout llItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (llItemHeader == null) {
        break missingId;
      }

      id = R.id.llPayViaEzCredAvailable;
      LinearLayout llPayViaEzCredAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llPayViaEzCredAvailable == null) {
        break missingId;
      }

      id = R.id.tv_instalment_delete;
      TextView tvInstalmentDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDelete == null) {
        break missingId;
      }

      id = R.id.tv_instalment_download;
      TextView tvInstalmentDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDownload == null) {
        break missingId;
      }

      id = R.id.tv_instalment_due_date;
      TextView tvInstalmentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDueDate == null) {
        break missingId;
      }

      id = R.id.tv_instalment_due_date_heading;
      TextView tvInstalmentDueDateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDueDateHeading == null) {
        break missingId;
      }

      id = R.id.tv_instalment_edit;
      TextView tvInstalmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentEdit == null) {
        break missingId;
      }

      id = R.id.tv_instalment_fee_amount;
      TextView tvInstalmentFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_instalment_is_paid;
      TextView tvInstalmentIsPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentIsPaid == null) {
        break missingId;
      }

      id = R.id.tv_instalment_name;
      TextView tvInstalmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentName == null) {
        break missingId;
      }

      id = R.id.tv_instalment_tax_amount;
      TextView tvInstalmentTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_instalment_tax_heading;
      TextView tvInstalmentTaxHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentTaxHeading == null) {
        break missingId;
      }

      id = R.id.tv_instalment_total_amount;
      TextView tvInstalmentTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_instalment_view_notes;
      TextView tvInstalmentViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentViewNotes == null) {
        break missingId;
      }

      // The three dividers are fetched as plain View, so any view class at these ids is accepted.
      // In the typed lookups above, a view of the wrong class would throw ClassCastException at
      // the assignment.
      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_vertical_divider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed. The root cast is the last check, so a
      // missing child is reported even when the root is also of the wrong type.
      return new ItemPaymentInstallmentBinding((LinearLayout) rootView, llInstallmentDetails,
          llItemHeader, llPayViaEzCredAvailable, tvInstalmentDelete, tvInstalmentDownload,
          tvInstalmentDueDate, tvInstalmentDueDateHeading, tvInstalmentEdit, tvInstalmentFeeAmount,
          tvInstalmentIsPaid, tvInstalmentName, tvInstalmentTaxAmount, tvInstalmentTaxHeading,
          tvInstalmentTotalAmount, tvInstalmentViewNotes, viewDivider1, viewDivider2,
          viewVerticalDivider);
    }
    // getResourceName converts the id into a package:type/entry string, so the
    // NullPointerException carries a readable name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
