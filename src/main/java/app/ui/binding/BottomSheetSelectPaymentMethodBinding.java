/*
 * Wraps an inflated payment-method bottom sheet and hands out typed references to its close
 * button, title row, list, subtext, title and divider. inflate builds the view tree from
 * R.layout.bottom_sheet_select_payment_method and passes its root to bind. bind looks up every
 * child by ID and either returns a fully populated binding or throws. Callers that already have an
 * inflated view can call bind directly, and an instance holds nothing beyond its final view
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class BottomSheetSelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView paymentMethodRv;

  @NonNull
  public final TextView paymentSubtext;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final View viewDivider;

  public BottomSheetSelectPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView paymentMethodRv, @NonNull TextView paymentSubtext,
      @NonNull TextView titleTxt, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.llTitle = llTitle;
    this.paymentMethodRv = paymentMethodRv;
    this.paymentSubtext = paymentSubtext;
    this.titleTxt = titleTxt;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, while
    // attachToRoot stays false and attaching is done by hand below; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so on the first missing view the break leaves id
    // naming exactly that view for the message below.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView paymentMethodRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRv == null) {
        break missingId;
      }

      id = R.id.tv_payment_subtext;
      TextView paymentSubtext = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new BottomSheetSelectPaymentMethodBinding((LinearLayout) rootView, closeButton,
          llTitle, paymentMethodRv, paymentSubtext, titleTxt, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
