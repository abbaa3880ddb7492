/*
 * Holds the views of a fee summary block: an inner LinearLayout and six text views under a
 * LinearLayout root. bind resolves every child by id in declaration order. On the first miss it
 * turns the failed id into its resource name and throws a NullPointerException carrying it;
 * otherwise it returns a binding whose fields are all non-null. The class has no inflate method,
 * so callers must pass a view already created from the matching layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeeDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFeeDetails;

  @NonNull
  public final TextView tvFeeNumOffline;

  @NonNull
  public final TextView tvFeeNumOnline;

  @NonNull
  public final TextView tvTextByOffline;

  @NonNull
  public final TextView tvTextByOnline;

  @NonNull
  public final TextView tvTextTotalFeePayment;

  @NonNull
  public final TextView tvTotalFee;

  public FeeDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFeeDetails,
      @NonNull TextView tvFeeNumOffline, @NonNull TextView tvFeeNumOnline,
      @NonNull TextView tvTextByOffline, @NonNull TextView tvTextByOnline,
      @NonNull TextView tvTextTotalFeePayment, @NonNull TextView tvTotalFee) {
    this.rootView = rootView;
    this.llFeeDetails = llFeeDetails;
    this.tvFeeNumOffline = tvFeeNumOffline;
    this.tvFeeNumOnline = tvFeeNumOnline;
    this.tvTextByOffline = tvTextByOffline;
    this.tvTextByOnline = tvTextByOnline;
    this.tvTextTotalFeePayment = tvTextTotalFeePayment;
    this.tvTotalFee = tvTotalFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and can
    // be read by the error path below.
    int id;
    missingId: {
      // Each lookup follows the same three steps: record the id, search the subtree, and leave the
      // block on null. The searched id must match the field that receives it, as
      // tv_text_total_fee_payment feeds tvTextTotalFeePayment.
      id = R.id.ll_fee_details;
      LinearLayout llFeeDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeeDetails == null) {
        break missingId;
      }

      id = R.id.tv_fee_num_offline;
      TextView tvFeeNumOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNumOffline == null) {
        break missingId;
      }

      id = R.id.tv_fee_num_online;
      TextView tvFeeNumOnline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNumOnline == null) {
        break missingId;
      }

      id = R.id.tv_text_by_offline;
      TextView tvTextByOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextByOffline == null) {
        break missingId;
      }

      id = R.id.tv_text_by_online;
      TextView tvTextByOnline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextByOnline == null) {
        break missingId;
      }

      id = R.id.tv_text_total_fee_payment;
      TextView tvTextTotalFeePayment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextTotalFeePayment == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast, not looked up, and a root
      // that is not a LinearLayout throws ClassCastException here.
      return new FeeDetailsBinding((LinearLayout) rootView, llFeeDetails, tvFeeNumOffline,
          tvFeeNumOnline, tvTextByOffline, tvTextByOnline, tvTextTotalFeePayment, tvTotalFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
