/*
 * Binds a delivery address layout whose root is itself the content ConstraintLayout, exposing
 * typed references to five text views. Only bind is offered, so the caller must pass a view that
 * is already inflated. bind treats the root as contentLayout, looks up the five text views in
 * order, and throws a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class
 */

public final class DeliveryAddress implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind fills both from the one root view instead of
   * looking up a child, so changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView changeDeliveryText;

  @NonNull
  public final TextView deliveryPhoneText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView shipmentAddressText;

  @NonNull
  public final TextView titleDeliveryText;

  public DeliveryAddress(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView changeDeliveryText,
      @NonNull TextView deliveryPhoneText, @NonNull TextView phoneText,
      @NonNull TextView shipmentAddressText, @NonNull TextView titleDeliveryText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.changeDeliveryText = changeDeliveryText;
    this.deliveryPhoneText = deliveryPhoneText;
    this.phoneText = phoneText;
    this.shipmentAddressText = shipmentAddressText;
    this.titleDeliveryText = titleDeliveryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout before any lookup. A root of another type therefore
   * throws ClassCastException even when every child is present, and the missing-view message is
   * never reached.
   */
  @NonNull
  public static DeliveryAddress bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    // Exits the block on the first null lookup, with id still holding that view's id. For example,
    // with tv_change_delivery and tv_delivery_phone_number present but tv_phone_text absent, the
    // message names tv_phone_text and the last two lookups are skipped.
    missingId: {
      id = R.id.tv_change_delivery;
      TextView changeDeliveryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryText == null) {
        break missingId;
      }

      id = R.id.tv_delivery_phone_number;
      TextView deliveryPhoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_shipment_address;
      TextView shipmentAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shipmentAddressText == null) {
        break missingId;
      }

      id = R.id.tv_title_delivery;
      TextView titleDeliveryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleDeliveryText == null) {
        break missingId;
      }

      // Reaching this call means all five lookups succeeded. The root is passed twice, as rootView
      // and as contentLayout.
      return new DeliveryAddress((ConstraintLayout) rootView,
          contentLayout,
          changeDeliveryText,
          deliveryPhoneText,
          phoneText,
          shipmentAddressText,
          titleDeliveryText);
    }
    // Converts the numeric id into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
