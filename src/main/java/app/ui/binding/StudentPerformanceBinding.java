/*
 * Binds fragment_student_performance: a LinearLayout root with a card tab container, an inner
 * linear layout, a TabLayout and a ViewPager. Only the three-argument inflate exists. It passes
 * the tree to bind, which finds the four children by id in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.edvin.yaakj.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class StudentPerformanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialCardView cvTabContainer;

  @NonNull
  public final LinearLayout performanceTabView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Filled from id viewPagerPerformanceTabs, not from an id named after the field.
   */
  @NonNull
  public final ViewPager viewPager;

  public StudentPerformanceBinding(@NonNull LinearLayout root,
      @NonNull MaterialCardView cvTabContainer, @NonNull LinearLayout performanceTabView,
      @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.root = root;
    this.cvTabContainer = cvTabContainer;
    this.performanceTabView = performanceTabView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it once, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_student_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentPerformanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cvTabContainer;
      MaterialCardView cvTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvTabContainer == null) {
        break missingId;
      }

      id = R.id.performance_tab_view;
      LinearLayout performanceTabView = ViewBindings.findChildViewById(rootView, id);
      if (performanceTabView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPagerPerformanceTabs;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // four ids were found.
      return new StudentPerformanceBinding((LinearLayout) rootView, cvTabContainer,
          performanceTabView, tabs, viewPager);
    }
    // Reached only by a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
