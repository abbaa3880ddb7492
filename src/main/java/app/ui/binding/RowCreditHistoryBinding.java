/*
 * Binds one row of the row_credit_history layout: three TextViews and a plain View under a
 * LinearLayout root. The three-argument inflate builds the row, optionally attaches it, and passes
 * it to bind. bind finds the four children by id and throws for the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class RowCreditHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so any widget at view_circle satisfies the lookup.
   */
  @NonNull
  public final View viewCircle;

  public RowCreditHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvPoints, @NonNull TextView tvTime, @NonNull View viewCircle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvPoints = tvPoints;
    this.tvTime = tvTime;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent only to size the root and never attaches it itself. addView runs only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static RowCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_credit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCreditHistoryBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // id keeps its last value after a break, which names the missing child.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_circle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      return new RowCreditHistoryBinding((LinearLayout) rootView, tvAction, tvPoints, tvTime,
          viewCircle);
    }
    // Example: with tv_action and tv_points present but tv_time absent, id is R.id.tv_time and
    // view_circle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
