/*
 * Binds the activity_wallet layout by resolving 19 ids below a LinearLayout root and keeping them
 * in public final fields. One of them is a ProgressBinding built from an included layout. inflate
 * creates the tree and passes the root to bind. bind checks the ids one after another and calls
 * the constructor only when none is missing; otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances are complete only when made by bind; the public constructor stores whatever it
 * receives without checking it.
 */
public final class WalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * btnAdd1 to btnAdd3 are typed TextView, unlike btnAdd, so bind accepts any TextView with those
   * ids.
   */
  @NonNull
  public final TextView btnAdd1;

  @NonNull
  public final TextView btnAdd2;

  @NonNull
  public final TextView btnAdd3;

  /**
   * Typed as plain View, so bind accepts a view of any class for divider and divider2.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final FlexboxLayout flAddDefault;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Holds the object that ProgressBinding.bind made from the view with id llProgress, not that
   * view.
   */
  @NonNull
  public final ProgressBinding llProgress;

  @NonNull
  public final LinearLayout llTransactionHistory;

  /**
   * Typed CardView, so the view with id llWarning must be a CardView or a subclass for the cast in
   * bind to pass.
   */
  @NonNull
  public final CardView llWarning;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * Arguments bind to fields by position. Nine of them are TextViews, so a misplaced one still
   * compiles and points a field at the wrong widget.
   */
  public WalletBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull TextView btnAdd1, @NonNull TextView btnAdd2, @NonNull TextView btnAdd3,
      @NonNull View divider, @NonNull View divider2, @NonNull EditText etAmount,
      @NonNull FlexboxLayout flAddDefault, @NonNull LinearLayout llMain,
      @NonNull ProgressBinding llProgress, @NonNull LinearLayout llTransactionHistory,
      @NonNull CardView llWarning, @NonNull Toolbar toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvClear, @NonNull TextView tvDesc,
      @NonNull TextView tvSelect, @NonNull TextView tvTransactionHistory) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAdd1 = btnAdd1;
    this.btnAdd2 = btnAdd2;
    this.btnAdd3 = btnAdd3;
    this.divider = divider;
    this.divider2 = divider2;
    this.etAmount = etAmount;
    this.flAddDefault = flAddDefault;
    this.llMain = llMain;
    this.llProgress = llProgress;
    this.llTransactionHistory = llTransactionHistory;
    this.llWarning = llWarning;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvClear = tvClear;
    this.tvDesc = tvDesc;
    this.tvSelect = tvSelect;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root instead of parent; attaching is
    // done just below if asked.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // attachToParent true needs a non-null parent. The root is added before bind runs, so a
    // missing id throws with the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root holding these ids. It reads them with findChildViewById and never changes
   * the views it finds.
   */
  @NonNull
  public static WalletBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first null, so if both btn_add and tv_select were
      // missing, only btn_add would be named.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_1;
      TextView btnAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd1 == null) {
        break missingId;
      }

      id = R.id.btn_add_2;
      TextView btnAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd2 == null) {
        break missingId;
      }

      id = R.id.btn_add_3;
      TextView btnAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd3 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.fl_add_default;
      FlexboxLayout flAddDefault = ViewBindings.findChildViewById(rootView, id);
      if (flAddDefault == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llProgress;
      // Found as a plain View. Only after the null check is it handed to ProgressBinding.bind,
      // whose result is what gets stored.
      View llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }
      // Any exception from ProgressBinding.bind leaves this method before ll_transaction_history
      // and the ids after it are looked up.
      ProgressBinding _llProgress = ProgressBinding.bind(llProgress);

      id = R.id.ll_transaction_history;
      LinearLayout llTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionHistory == null) {
        break missingId;
      }

      id = R.id.llWarning;
      CardView llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_transaction_history;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      // Reached only when all 19 views are present. rootView is cast to LinearLayout here, after
      // every lookup.
      return new WalletBinding((LinearLayout) rootView, btnAdd, btnAdd1, btnAdd2, btnAdd3, divider,
          divider2, etAmount, flAddDefault, llMain, _llProgress, llTransactionHistory, llWarning,
          toolbar, tvAdd, tvAvailableBalance, tvClear, tvDesc, tvSelect, tvTransactionHistory);
    }
    // id still holds the last id tried, the one that came back null, and getResourceName turns it
    // into the name shown after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
