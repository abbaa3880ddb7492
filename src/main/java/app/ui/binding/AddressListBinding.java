/*
 * Holds typed references to the views of the select_address_list_layout layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind returns a binding only when all
 * seven required children are found, and throws otherwise. getRoot hands the LinearLayout root to
 * the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class AddressListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addAddress;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final CheckBox setDefault;

  @NonNull
  public final Toolbar toolbar;

  public AddressListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout addAddress,
      @NonNull TextView addButton, @NonNull RecyclerView addressList,
      @NonNull LinearLayout llBtnDone, @NonNull TextView saveButton, @NonNull CheckBox setDefault,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addButton = addButton;
    this.addressList = addressList;
    this.llBtnDone = llBtnDone;
    this.saveButton = saveButton;
    this.setDefault = setDefault;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent, and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build the root's
    // layout parameters from it, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.select_address_list_layout, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break below skips the return and lands after this block, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.addAddress;
      ConstraintLayout addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.setDefault;
      CheckBox setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new AddressListBinding((LinearLayout) rootView, addAddress, addButton, addressList,
          llBtnDone, saveButton, setDefault, toolbar);
    }
    // Turns the numeric id into its package:type/entry name. For example, if only add_button is
    // missing, the message ends in ":id/add_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
