/*
 * Inflates or wraps the activity_payment_settings layout, exposing its LinearLayout root, four
 * LinearLayout sections, a Toolbar and a nested EasyEmiBinding. Both inflate overloads end in
 * bind, which finds each child by id in turn. For llZenteLix it finds a plain View, passes it to
 * EasyEmiBinding.bind and stores the returned binding instead of the view. A child missing from
 * this layout raises a NullPointerException naming its id, while any exception from the nested
 * bind passes through unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** Binding class for layout activity_payment_settings. */
public final class PaymentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout caretakerLayout;

  @NonNull
  public final LinearLayout manageStructuresLayout;

  @NonNull
  public final LinearLayout notificationSettingsLayout;

  @NonNull
  public final LinearLayout taxDetailsLayout;

  /**
   * Nested binding for an included layout, built from the child view found under llZenteLix.
   */
  @NonNull
  public final EasyEmiBinding zenteLix;

  @NonNull
  public final Toolbar toolbar;

  public PaymentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caretakerLayout, @NonNull LinearLayout manageStructuresLayout,
      @NonNull LinearLayout notificationSettingsLayout, @NonNull LinearLayout taxDetailsLayout,
      @NonNull EasyEmiBinding zenteLix, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.caretakerLayout = caretakerLayout;
    this.manageStructuresLayout = manageStructuresLayout;
    this.notificationSettingsLayout = notificationSettingsLayout;
    this.taxDetailsLayout = taxDetailsLayout;
    this.zenteLix = zenteLix;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs; attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSettingsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds that view's id.
    int id;
    missingId: {
      id = R.id.layout_caretaker;
      LinearLayout caretakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (caretakerLayout == null) {
        break missingId;
      }

      id = R.id.layout_manage_structures;
      LinearLayout manageStructuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageStructuresLayout == null) {
        break missingId;
      }

      id = R.id.layout_notification_settings;
      LinearLayout notificationSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsLayout == null) {
        break missingId;
      }

      id = R.id.layout_tax_details;
      LinearLayout taxDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailsLayout == null) {
        break missingId;
      }

      id = R.id.llZenteLix;
      // Typed as plain View because it is only passed on as the argument to EasyEmiBinding.bind;
      // its own class is not checked here.
      View zenteLix = ViewBindings.findChildViewById(rootView, id);
      if (zenteLix == null) {
        break missingId;
      }
      // This runs before the toolbar lookup, so if the nested bind throws, that exception reaches
      // the caller even when the toolbar is also missing.
      EasyEmiBinding binding_zenteLix = EasyEmiBinding.bind(zenteLix);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // binding_zenteLix, not the raw llZenteLix view, goes into the zenteLix field; the cast of
      // the root to LinearLayout happens only after every lookup succeeds.
      return new PaymentSettingsBinding((LinearLayout) rootView, caretakerLayout,
          manageStructuresLayout, notificationSettingsLayout, taxDetailsLayout, binding_zenteLix,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
