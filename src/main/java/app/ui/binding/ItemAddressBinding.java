/*
 * Binds an address list item. inflate builds the card layout and passes its root to bind, which
 * looks up seven required children by id in a fixed order and returns them as final fields, or
 * throws naming the first one missing. The root must be a CardView, which getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * Each instance ties one inflated item to its views; nothing in this class sets text or listeners.
 */
public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rbSelectAddress;

  @NonNull
  public final TextView tvAddressDelete;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvShipmentAddress;

  @NonNull
  public final TextView tvShipmentEdit;

  public ItemAddressBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull RadioButton rbSelectAddress, @NonNull TextView tvAddressDelete,
      @NonNull TextView tvPhoneNo, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvShipmentAddress, @NonNull TextView tvShipmentEdit) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbSelectAddress = rbSelectAddress;
    this.tvAddressDelete = tvAddressDelete;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvShipmentAddress = tvShipmentAddress;
    this.tvShipmentEdit = tvShipmentEdit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true a non-null parent is required, since the root is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the item root, which bind needs; parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.item_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the fields: the divider first, then the radio button and the five text
   * views. The first miss wins, so if both the divider and the phone number are absent, only the
   * divider is reported.
   */
  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block serves as an early exit: break skips the constructor call and falls
    // through to the error path with id still set.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rb_select_address;
      RadioButton rbSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_delete;
      TextView tvAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDelete == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipment_address;
      TextView tvShipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipment_edit;
      TextView tvShipmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentEdit == null) {
        break missingId;
      }

      // The cast to CardView happens only after all seven lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view message.
      return new ItemAddressBinding((CardView) rootView, divider, rbSelectAddress, tvAddressDelete,
          tvPhoneNo, tvPhoneTitle, tvShipmentAddress, tvShipmentEdit);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
