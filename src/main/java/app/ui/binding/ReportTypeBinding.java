/*
 * Binds report_type_layout, a ConstraintLayout holding a checkbox and a text view, into typed
 * final fields. inflate hands the inflated root to bind, which finds the two children by ID and
 * throws naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ReportTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbReportType;

  /**
   * Holds the same object as rootView; bind fills it from the root itself, not from a search.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tvReportType;

  public ReportTypeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbReportType,
      @NonNull ConstraintLayout content, @NonNull TextView tvReportType) {
    this.rootView = rootView;
    this.cbReportType = cbReportType;
    this.content = content;
    this.tvReportType = tvReportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here, so callers must always state a parent and whether to attach;
   * attachToParent must be false when parent is null.
   */
  @NonNull
  public static ReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_report_type;
      CheckBox cbReportType = ViewBindings.findChildViewById(rootView, id);
      if (cbReportType == null) {
        break missingId;
      }

      // Taken from the root because the ID search only looks at the root's descendants and would
      // never return the root; the cast fails for any root that is not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.tv_report_type;
      TextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      return new ReportTypeBinding((ConstraintLayout) rootView, cbReportType, content,
          tvReportType);
    }
    // id still holds whichever of the two child IDs was being searched when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
