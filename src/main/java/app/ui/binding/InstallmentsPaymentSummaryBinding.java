/*
 * Wraps the root of layout_installments_payment_summary and exposes only that root, because no
 * child views are looked up. inflate creates the tree and passes it to bind, which checks the root
 * for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.layout_installments_payment_summary, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class InstallmentsPaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InstallmentsPaymentSummaryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentsPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentsPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params. Attaching is then done
    // by addView, which throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_installments_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentsPaymentSummaryBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException naming the parameter, before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout, or this throws ClassCastException.
    return new InstallmentsPaymentSummaryBinding((LinearLayout) rootView);
  }
}
