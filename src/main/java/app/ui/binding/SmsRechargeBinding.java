/*
 * Binds the SMS recharge screen, whose root is a LinearLayout, to twenty-one child views kept in
 * final fields. The inflate overloads create the tree from the layout resource and hand it to
 * bind. Bind looks up each view by id in a fixed order and throws a NullPointerException naming
 * the first one absent. A binding returned by bind therefore never holds a null view, while the
 * public constructor performs no such check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class SmsRechargeBinding implements ViewBinding {
  public final Button btnPay;

  public final TextView gstText;

  public final LinearLayout layoutHeader;

  public final LinearLayout llGst;

  /**
   * Typed as CardView, so the view with this id in the layout must be a CardView or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  public final CardView llPay;

  /**
   * Same object that getRoot returns; bind obtains it by casting the incoming view to
   * LinearLayout.
   */
  public final LinearLayout rootView;

  public final TextView subtotalText;

  public final Toolbar toolbar;

  public final TextView totalText;

  public final TextView tvClear;

  public final TextView tvGstSms;

  public final TextView tvMinSms;

  public final TextView tvMinSms2x;

  public final TextView tvMinSms5x;

  public final TextView tvNote;

  public final TextView tvPrice;

  public final TextView tvSmsDaysLeft;

  public final TextView tvSmsLeft;

  public final TextView tvSmsLeftText;

  public final TextView tvSmsUnits;

  public final TextView tvSubtotalSms;

  public final TextView tvTotalSms;

  /**
   * Assigns each view as given; argument order must match the parameter list, because many
   * neighbouring parameters are TextViews and a swap would compile without error.
   */
  public SmsRechargeBinding(LinearLayout rootView, Button btnPay,
      TextView gstText, LinearLayout layoutHeader, LinearLayout llGst,
      CardView llPay, TextView subtotalText, Toolbar toolbar,
      TextView totalText, TextView tvClear, TextView tvGstSms,
      TextView tvMinSms, TextView tvMinSms2x, TextView tvMinSms5x,
      TextView tvNote, TextView tvPrice, TextView tvSmsDaysLeft,
      TextView tvSmsLeft, TextView tvSmsLeftText, TextView tvSmsUnits,
      TextView tvSubtotalSms, TextView tvTotalSms) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.gstText = gstText;
    this.layoutHeader = layoutHeader;
    this.llGst = llGst;
    this.llPay = llPay;
    this.subtotalText = subtotalText;
    this.toolbar = toolbar;
    this.totalText = totalText;
    this.tvClear = tvClear;
    this.tvGstSms = tvGstSms;
    this.tvMinSms = tvMinSms;
    this.tvMinSms2x = tvMinSms2x;
    this.tvMinSms5x = tvMinSms5x;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvSmsDaysLeft = tvSmsDaysLeft;
    this.tvSmsLeft = tvSmsLeft;
    this.tvSmsLeftText = tvSmsLeftText;
    this.tvSmsUnits = tvSmsUnits;
    this.tvSubtotalSms = tvSubtotalSms;
    this.tvTotalSms = tvTotalSms;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached: parent null and attachToParent false, so layout_* attributes
   * on the root are not applied.
   */
  public static SmsRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SmsRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching happens just
    // below, so bind always sees the inflated root itself.
    View root = inflater.inflate(R.layout.activity_sms_recharge, parent, false);
    // When true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root holding all twenty-one ids; the search stops at the first missing
   * view, so later ids are never tried.
   */
  public static SmsRechargeBinding bind(View rootView) {
    // Declared outside the labeled block so its last value survives a break and reaches the error
    // path.
    int id;
    missingId: {
      // This order decides which id the error reports when several are absent: with both tv_note
      // and tv_price missing, the break happens at tv_note.
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.gstText;
      TextView gstText = ViewBindings.findChildViewById(rootView, id);
      if (gstText == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.llGst;
      LinearLayout llGst = ViewBindings.findChildViewById(rootView, id);
      if (llGst == null) {
        break missingId;
      }

      id = R.id.llPay;
      CardView llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_gst_sms;
      TextView tvGstSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGstSms == null) {
        break missingId;
      }

      id = R.id.tv_min_sms;
      TextView tvMinSms = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms == null) {
        break missingId;
      }

      id = R.id.tv_min_sms_2x;
      TextView tvMinSms2x = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms2x == null) {
        break missingId;
      }

      id = R.id.tv_min_sms_5x;
      TextView tvMinSms5x = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms5x == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sms_days_left;
      TextView tvSmsDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_sms_left;
      TextView tvSmsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLeft == null) {
        break missingId;
      }

      id = R.id.tv_sms_left_text;
      TextView tvSmsLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLeftText == null) {
        break missingId;
      }

      id = R.id.tv_sms_units;
      TextView tvSmsUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsUnits == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_sms;
      TextView tvSubtotalSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalSms == null) {
        break missingId;
      }

      id = R.id.tv_total_sms;
      TextView tvTotalSms = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSms == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view.
      return new SmsRechargeBinding((LinearLayout) rootView, btnPay, gstText, layoutHeader, llGst,
          llPay, subtotalText, toolbar, totalText, tvClear, tvGstSms, tvMinSms, tvMinSms2x,
          tvMinSms5x, tvNote, tvPrice, tvSmsDaysLeft, tvSmsLeft, tvSmsLeftText, tvSmsUnits,
          tvSubtotalSms, tvTotalSms);
    }
    // Example: if the layout lacks tv_sms_units, id equals R.id.tv_sms_units after the break, and
    // getResourceName yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
