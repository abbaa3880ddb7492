/*
 * Maps the student list screen, which has a RelativeLayout root, to typed fields: a done button, a
 * RecyclerView, a Toolbar, two text views and two nested bindings for included search and section
 * layouts. Both inflate overloads end in bind. bind looks up seven ids in order and wraps each
 * included layout in its binding as soon as that layout is found. The first absent id stops the
 * process and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnStudentsDone;

  /**
   * Stores the nested SearchBarBinding, so the included search layout's views are reached through
   * it rather than through fields of this class.
   */
  @NonNull
  public final SearchBarBinding layoutCommonSearch;

  /**
   * The included section layout, likewise held as its FilterSortBinding rather than as a View.
   */
  @NonNull
  public final FilterSortBinding layoutSection;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoItems;

  @NonNull
  public final TextView tvSelectAllStudents;

  public StudentListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStudentsDone,
      @NonNull SearchBarBinding layoutCommonSearch, @NonNull FilterSortBinding layoutSection,
      @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull TextView tvNoItems,
      @NonNull TextView tvSelectAllStudents) {
    this.rootView = rootView;
    this.btnStudentsDone = btnStudentsDone;
    this.layoutCommonSearch = layoutCommonSearch;
    this.layoutSection = layoutSection;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvNoItems = tvNoItems;
    this.tvSelectAllStudents = tvSelectAllStudents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the detached root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root, which bind casts. parent is
    // used only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break carries the failing id out of the block. For
    // example, if both includes are found but rv_list is absent, both nested binds have already
    // run and the message names rv_list.
    missingId: {
      id = R.id.btn_students_done;
      Button btnStudentsDone = ViewBindings.findChildViewById(rootView, id);
      if (btnStudentsDone == null) {
        break missingId;
      }

      id = R.id.layout_common_search;
      // The include is found as a plain View and null-checked before SearchBarBinding.bind is
      // called, so that call never receives null. Exceptions from it propagate uncaught.
      View layoutCommonSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonSearch == null) {
        break missingId;
      }
      SearchBarBinding binding_layoutCommonSearch = SearchBarBinding.bind(layoutCommonSearch);

      id = R.id.layout_section;
      // Same pattern for the section include: FilterSortBinding.bind runs only after this view is
      // found.
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      FilterSortBinding binding_layoutSection = FilterSortBinding.bind(layoutSection);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      id = R.id.tv_selectAll_students;
      TextView tvSelectAllStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllStudents == null) {
        break missingId;
      }

      // The nested bindings replace the raw include views here. The cast requires the root to be a
      // RelativeLayout.
      return new StudentListBinding((RelativeLayout) rootView, btnStudentsDone,
          binding_layoutCommonSearch, binding_layoutSection, rvList, toolbar, tvNoItems,
          tvSelectAllStudents);
    }
    // Only a break reaches this line. The stored id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
