/*
 * Holds the views of a payment method bottom sheet: two action views, a close icon, an
 * available-balance line and an insufficient-funds line. Inflation follows the same
 * unattached-then-add path as the other bindings. bind checks all five views before it builds the
 * binding, so no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.edvin.yaakj.R;

public final class PaymentMethodSheetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnRzp is held as a TextView while btnWallet is a Button, so Button-only calls work on
   * btnWallet without a cast but not on btnRzp.
   */
  @NonNull
  public final TextView btnRzp;

  @NonNull
  public final Button btnWallet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAvlBalance;

  @NonNull
  public final TextView tvInsufficientFunds;

  public PaymentMethodSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRzp,
      @NonNull Button btnWallet, @NonNull ImageView ivClose, @NonNull TextView tvAvlBalance,
      @NonNull TextView tvInsufficientFunds) {
    this.rootView = rootView;
    this.btnRzp = btnRzp;
    this.btnWallet = btnWallet;
    this.ivClose = ivClose;
    this.tvAvlBalance = tvAvlBalance;
    this.tvInsufficientFunds = tvInsufficientFunds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so the returned binding
    // wraps the inflated root, never the parent.
    View root = inflater.inflate(R.layout.layout_payment_method_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // Lookup order is btn_rzp, btn_wallet, iv_close, tv_avl_balance, tv_insufficient_funds; if
      // several are missing, the exception names the earliest.
      id = R.id.btn_rzp;
      TextView btnRzp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnRzp == null) {
        break missingId;
      }

      id = R.id.btn_wallet;
      Button btnWallet = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_avl_balance;
      TextView tvAvlBalance = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAvlBalance == null) {
        break missingId;
      }

      id = R.id.tv_insufficient_funds;
      TextView tvInsufficientFunds = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientFunds == null) {
        break missingId;
      }

      return new PaymentMethodSheetBinding((LinearLayout) rootView, btnRzp, btnWallet, ivClose,
          tvAvlBalance, tvInsufficientFunds);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources don't know, and
    // that exception would then take the place of the message built here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
