/*
 * Binds the activity_course_list_live layout. Its LinearLayout root holds an app bar, a toolbar, a
 * list, a proceed card and button, and an included search bar wrapped in its own SearchBarBinding.
 * Callers either use one of the two inflate methods, which both end in bind, or call bind on a
 * root they already inflated. bind resolves the six children in order and throws on the first one
 * absent. The finished binding exposes them as final fields and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarCourseList;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CardView clProceed;

  @NonNull
  public final SearchBarBinding listSearchLayout;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final Toolbar toolbarCourseList;

  public CourseListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarCourseList,
      @NonNull Button btnProceed, @NonNull CardView clProceed,
      @NonNull SearchBarBinding listSearchLayout, @NonNull RecyclerView rvCourseList,
      @NonNull Toolbar toolbarCourseList) {
    this.rootView = rootView;
    this.appBarCourseList = appBarCourseList;
    this.btnProceed = btnProceed;
    this.clProceed = clProceed;
    this.listSearchLayout = listSearchLayout;
    this.rvCourseList = rvCourseList;
    this.toolbarCourseList = toolbarCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root's layout attributes get no parent to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself rather
    // than the parent. parent is still passed so the root's layout parameters are generated from
    // it.
    View root = inflater.inflate(R.layout.activity_course_list_live, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static CourseListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.app_bar_course_list;
      AppBarLayout appBarCourseList = ViewBindings.findChildViewById(rootView, id);
      if (appBarCourseList == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cl_proceed;
      CardView clProceed = ViewBindings.findChildViewById(rootView, id);
      if (clProceed == null) {
        break missingId;
      }

      id = R.id.layout_list_search;
      // The include is looked up as a plain View and then bound by SearchBarBinding. The field
      // listSearchLayout stores that nested binding, not the view, and its id is
      // layout_list_search, unlike the field name.
      View layoutListSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutListSearch == null) {
        break missingId;
      }
      SearchBarBinding binding_listSearchLayout = SearchBarBinding.bind(layoutListSearch);

      id = R.id.rv_course_list;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.toolbar_course_list;
      Toolbar toolbarCourseList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCourseList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new CourseListBinding((LinearLayout) rootView, appBarCourseList, btnProceed, clProceed,
          binding_listSearchLayout, rvCourseList, toolbarCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
