/*
 * Wraps one scheme row: a header with a name and an expand or collapse image, and a bottom section
 * of scheme figures. inflate creates the row and passes it to bind. bind looks up the eleven
 * children in order, builds the binding if all are present, and otherwise throws naming the first
 * missing id. Unlike the other bindings here, it has no single-argument inflate, and its
 * constructor and root field are public.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * View binding for one EMI scheme row of R.layout.item_zentelix_scheme; llBottom holds the details shown when the row is expanded.
 */
public final class ZenteLixSchemeBinding implements ViewBinding {
  /**
   * Public, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivExpandCollapse;

  /**
   * The container for tvScheme through tvSubventionCharges. The class comment says it holds the
   * details shown when the row is expanded.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvScheme;

  @NonNull
  public final TextView tvEffectiveTenure;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvTotalEmi;

  @NonNull
  public final TextView tvDownpayment;

  @NonNull
  public final TextView tvProcessingFee;

  @NonNull
  public final TextView tvSubventionCharges;

  /**
   * Public, so a caller may build a binding from views it already holds. bind is the path that
   * checks every view exists before constructing one.
   */
  public ZenteLixSchemeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull ImageView ivExpandCollapse, @NonNull LinearLayout llBottom, @NonNull TextView tvScheme, @NonNull TextView tvEffectiveTenure, @NonNull TextView tvMinPrice, @NonNull TextView tvMaxPrice, @NonNull TextView tvTotalEmi, @NonNull TextView tvDownpayment, @NonNull TextView tvProcessingFee, @NonNull TextView tvSubventionCharges) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.ivExpandCollapse = ivExpandCollapse;
    this.llBottom = llBottom;
    this.tvScheme = tvScheme;
    this.tvEffectiveTenure = tvEffectiveTenure;
    this.tvMinPrice = tvMinPrice;
    this.tvMaxPrice = tvMaxPrice;
    this.tvTotalEmi = tvTotalEmi;
    this.tvDownpayment = tvDownpayment;
    this.tvProcessingFee = tvProcessingFee;
    this.tvSubventionCharges = tvSubventionCharges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload. A caller without a parent passes null and false.
   */
  @NonNull
  public static ZenteLixSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here because attaching happens in addView below. The parent only supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_zentelix_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenteLixSchemeBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // The lookup order is the order of the checks below. If, for example, tv_name is missing, the
    // lookup stops at once and no later view is looked up.
    missingId: {
      // After a break, id is the value set just before the lookup that failed.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_expand_collapse;
      ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_scheme;
      TextView tvScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvScheme == null) {
        break missingId;
      }

      id = R.id.tv_effective_tenure;
      TextView tvEffectiveTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTenure == null) {
        break missingId;
      }

      id = R.id.tv_min_price;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_max_price;
      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_emi;
      TextView tvTotalEmi = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEmi == null) {
        break missingId;
      }

      id = R.id.tv_downpayment;
      TextView tvDownpayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDownpayment == null) {
        break missingId;
      }

      id = R.id.tv_processing_fee;
      TextView tvProcessingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingFee == null) {
        break missingId;
      }

      id = R.id.tv_subvention_charges;
      TextView tvSubventionCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvSubventionCharges == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. A root of any other type throws ClassCastException
      // here.
      return new ZenteLixSchemeBinding((LinearLayout) rootView, tvName, ivExpandCollapse, llBottom, tvScheme, tvEffectiveTenure, tvMinPrice, tvMaxPrice, tvTotalEmi, tvDownpayment, tvProcessingFee, tvSubventionCharges);
    }
    // getResourceName turns the int id into "package:id/entry" for the message. For example, a
    // missing tv_total_emi is reported by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
