/*
 * Inflates or wraps the layout_payment_status layout, exposing its LinearLayout root, a Button,
 * two ImageViews and two TextViews as typed fields. The only inflate overload takes a parent and
 * an attach flag and passes the inflated root to bind. bind looks up the five children by id and
 * throws a NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** Binding class for layout layout_payment_status. */
public final class PaymentStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public PaymentStatusBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull ImageView ivClose, @NonNull ImageView ivMain, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.ivClose = ivClose;
    this.ivMain = ivMain;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here; to get a detached view, a caller passes a null
   * parent and false. A true attachToParent with a null parent fails at parent.addView.
   */
  @NonNull
  public static PaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which is what bind
    // expects, and not the parent.
    View root = inflater.inflate(R.layout.layout_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentStatusBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds that view's id.
    int id;
    // Lookups run in the order apply_button, iv_close, iv_main, tv_desc, tv_title, so when several
    // children are absent, the message names the earliest of these.
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because the cast to LinearLayout follows the lookups, a root of another type fails with
      // ClassCastException only after every child has been found.
      return new PaymentStatusBinding((LinearLayout) rootView, applyButton, ivClose, ivMain, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
