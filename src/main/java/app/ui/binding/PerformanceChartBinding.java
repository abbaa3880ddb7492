/*
 * Wraps a LinearLayout-rooted view that holds a line chart and a sort-type row, so chart code can
 * read lcPerformance and the sort controls directly. bind finds the four children by id in a fixed
 * order and stops at the first absent one with an exception naming it. Otherwise it builds the
 * binding, whose getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.edvin.yaakj.R;

import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PerformanceChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final LineChart lcPerformance;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final TextView tvSortType;

  public PerformanceChartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout banner,
      @NonNull LineChart lcPerformance, @NonNull LinearLayout llSortType,
      @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.banner = banner;
    this.lcPerformance = lcPerformance;
    this.llSortType = llSortType;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lc_performance;
      // LineChart comes from the MPAndroidChart library. The view with id lc_performance must be
      // that class, or this assignment throws ClassCastException.
      LineChart lcPerformance = ViewBindings.findChildViewById(rootView, id);
      if (lcPerformance == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // Reached only when the banner, the chart, the sort row and its label were all found. The
      // root must be a LinearLayout for the cast to succeed.
      return new PerformanceChartBinding((LinearLayout) rootView, banner, lcPerformance, llSortType,
          tvSortType);
    }
    // For example, if the banner and the chart exist but ll_sort_type does not, id here is
    // R.id.ll_sort_type and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
