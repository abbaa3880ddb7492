/*
 * Binds a ConstraintLayout holding the offline shipment controls (a checkbox, a switch, a spinner,
 * and their text and container views) into final typed fields. It has no inflate method, so
 * callers must already hold a view tree and pass its root to bind. bind checks seven ids in a
 * fixed order and either constructs the binding or throws naming the first id not found. After
 * construction the fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class OfflineShipmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbTentativeDelivery;

  @NonNull
  public final LinearLayout llInfoShipment;

  @NonNull
  public final LinearLayout llSpinnerOfflineShipment;

  @NonNull
  public final TextView physicalShipmentInstallmentErrorMsg;

  @NonNull
  public final AppCompatSpinner spinnerOfflineShipment;

  @NonNull
  public final SwitchCompat swOfflineShipment;

  @NonNull
  public final TextView tvOfflineInfo;

  /**
   * Stores the views as given without checking them; going through bind is what guarantees that
   * each one is non-null.
   */
  public OfflineShipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbTentativeDelivery, @NonNull LinearLayout llInfoShipment,
      @NonNull LinearLayout llSpinnerOfflineShipment,
      @NonNull TextView physicalShipmentInstallmentErrorMsg,
      @NonNull AppCompatSpinner spinnerOfflineShipment, @NonNull SwitchCompat swOfflineShipment,
      @NonNull TextView tvOfflineInfo) {
    this.rootView = rootView;
    this.cbTentativeDelivery = cbTentativeDelivery;
    this.llInfoShipment = llInfoShipment;
    this.llSpinnerOfflineShipment = llSpinnerOfflineShipment;
    this.physicalShipmentInstallmentErrorMsg = physicalShipmentInstallmentErrorMsg;
    this.spinnerOfflineShipment = spinnerOfflineShipment;
    this.swOfflineShipment = swOfflineShipment;
    this.tvOfflineInfo = tvOfflineInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each id is recorded before its lookup, so the exception reports exactly where the sequence
   * stopped; for instance, a tree lacking both ll_info_shipment and tv_offline_info reports
   * ll_info_shipment, because it is checked second and the block exits there.
   */
  @NonNull
  public static OfflineShipmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id below.
    int id;
    missingId: {
      id = R.id.cb_tentative_delivery;
      CheckBox cbTentativeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbTentativeDelivery == null) {
        break missingId;
      }

      id = R.id.ll_info_shipment;
      LinearLayout llInfoShipment = ViewBindings.findChildViewById(rootView, id);
      if (llInfoShipment == null) {
        break missingId;
      }

      id = R.id.ll_spinner_offline_shipment;
      LinearLayout llSpinnerOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerOfflineShipment == null) {
        break missingId;
      }

      id = R.id.physical_shipment_installment_error_msg;
      TextView physicalShipmentInstallmentErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (physicalShipmentInstallmentErrorMsg == null) {
        break missingId;
      }

      id = R.id.spinner_offline_shipment;
      // AppCompatSpinner and SwitchCompat are the declared types here, so a view under these ids
      // that is not of that class fails with a ClassCastException rather than yielding null.
      AppCompatSpinner spinnerOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOfflineShipment == null) {
        break missingId;
      }

      id = R.id.sw_offline_shipment;
      SwitchCompat swOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (swOfflineShipment == null) {
        break missingId;
      }

      id = R.id.tv_offline_info;
      TextView tvOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineInfo == null) {
        break missingId;
      }

      return new OfflineShipmentBinding((ConstraintLayout) rootView, cbTentativeDelivery,
          llInfoShipment, llSpinnerOfflineShipment, physicalShipmentInstallmentErrorMsg,
          spinnerOfflineShipment, swOfflineShipment, tvOfflineInfo);
    }
    // getResourceName gives the package-qualified name, so the message identifies the view even
    // though only its integer id was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
