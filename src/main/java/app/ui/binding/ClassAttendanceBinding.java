/*
 * Holds typed references to the views of a class attendance layout that already exists: two
 * progress bars, a pie chart, three text views and a plain View. The static bind method is the
 * only entry point shown. It looks up each required child by id below the given root and stops at
 * the first one it does not find. It then either returns a binding whose fields are all non-null
 * or throws with that id's resource name. The root must be a LinearLayout, because it is cast only
 * after every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.github.mikephil.charting.charts.PieChart;

/** Binding class for a class attendance summary layout. */
public final class ClassAttendanceBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept so that getRoot can return it; the binding
   * stores references and does not own the views.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar classesAttendedBar;

  @NonNull
  public final ProgressBar totalClassesBar;

  @NonNull
  public final PieChart attendanceChart;

  @NonNull
  public final TextView attendanceHistoryText;

  @NonNull
  public final TextView classesAttendedText;

  @NonNull
  public final TextView totalClassesText;

  @NonNull
  public final View centerLine;

  public ClassAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar classesAttendedBar, @NonNull ProgressBar totalClassesBar,
      @NonNull PieChart attendanceChart, @NonNull TextView attendanceHistoryText,
      @NonNull TextView classesAttendedText, @NonNull TextView totalClassesText,
      @NonNull View centerLine) {
    this.rootView = rootView;
    this.classesAttendedBar = classesAttendedBar;
    this.totalClassesBar = totalClassesBar;
    this.attendanceChart = attendanceChart;
    this.attendanceHistoryText = attendanceHistoryText;
    this.classesAttendedText = classesAttendedText;
    this.totalClassesText = totalClassesText;
    this.centerLine = centerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Every one of the seven lookups is required, so a layout lacking any of these ids cannot be
   * bound at all.
   */
  @NonNull
  public static ClassAttendanceBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds that view's id.
    int id;
    missingId: {
      id = R.id.pb_classes_attended;
      ProgressBar classesAttendedBar = ViewBindings.findChildViewById(rootView, id);
      if (classesAttendedBar == null) {
        break missingId;
      }

      id = R.id.pb_total_classes;
      ProgressBar totalClassesBar = ViewBindings.findChildViewById(rootView, id);
      if (totalClassesBar == null) {
        break missingId;
      }

      // Example: if both bars are found but no descendant has id pc_attendance, id is set to that
      // value and the chart is null. The block is then left, and the message ends in
      // id/pc_attendance after the package prefix that getResourceName adds.
      id = R.id.pc_attendance;
      PieChart attendanceChart = ViewBindings.findChildViewById(rootView, id);
      if (attendanceChart == null) {
        break missingId;
      }

      id = R.id.tv_attendance_history;
      TextView attendanceHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (attendanceHistoryText == null) {
        break missingId;
      }

      id = R.id.tv_num_classes_attended;
      TextView classesAttendedText = ViewBindings.findChildViewById(rootView, id);
      if (classesAttendedText == null) {
        break missingId;
      }

      id = R.id.tv_num_total_classes;
      TextView totalClassesText = ViewBindings.findChildViewById(rootView, id);
      if (totalClassesText == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing child is reported before a
      // wrong root type, which throws ClassCastException here.
      return new ClassAttendanceBinding((LinearLayout) rootView, classesAttendedBar,
          totalClassesBar, attendanceChart, attendanceHistoryText, classesAttendedText,
          totalClassesText, centerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
