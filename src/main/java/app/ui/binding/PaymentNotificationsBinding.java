/*
 * Binds the payment notification settings screen: three checkboxes named for one, three and seven
 * days, plus a toolbar. Callers get the binding from either inflate overload, and both of them end
 * in bind, or by calling bind on an existing tree. bind checks every view before it builds the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.edvin.yaakj.R;

public final class PaymentNotificationsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxOneDay;

  @NonNull
  public final CheckBox checkboxSevenDay;

  @NonNull
  public final CheckBox checkboxThreeDay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Seven-day comes before three-day in these parameters; because both are CheckBox, swapping them
   * positionally would compile and quietly mix up which box each field holds.
   */
  public PaymentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxOneDay, @NonNull CheckBox checkboxSevenDay,
      @NonNull CheckBox checkboxThreeDay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkboxOneDay = checkboxOneDay;
    this.checkboxSevenDay = checkboxSevenDay;
    this.checkboxThreeDay = checkboxThreeDay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the addView precondition never applies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment would return parent rather than this layout's root, and bind could
    // not cast that to LinearLayout, so the root is added by hand.
    View root = inflater.inflate(R.layout.activity_payment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentNotificationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.checkbox_one_day;
      CheckBox checkboxOneDay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkboxOneDay == null) {
        break missingId;
      }

      id = R.id.checkbox_seven_day;
      CheckBox checkboxSevenDay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkboxSevenDay == null) {
        break missingId;
      }

      // Checked after seven-day; this lookup order decides which id the exception names.
      id = R.id.checkbox_three_day;
      CheckBox checkboxThreeDay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkboxThreeDay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PaymentNotificationsBinding((LinearLayout) rootView, checkboxOneDay,
          checkboxSevenDay, checkboxThreeDay, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
