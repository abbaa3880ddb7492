/*
 * Gives typed, final references to the views of the fragment_import_selection_test layout, which
 * has a ConstraintLayout root. inflate builds the tree without attaching, adds it to parent if
 * asked, and calls bind. bind finds each child by id in a fixed order. The child with id
 * ll_common_search_view is not kept as a view; it is wrapped by SearchBarBinding.bind and stored
 * as searchView. The result is a new instance or a NullPointerException naming the first id that
 * was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentImportSelectionTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectTest;

  /**
   * Holds a nested binding, not a view. Its root is the child found under ll_common_search_view,
   * and that child's own views are reached through this object.
   */
  @NonNull
  public final SearchBarBinding searchView;

  @NonNull
  public final CardView llSelectTest;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddTestInfo;

  @NonNull
  public final View viewDivider1;

  public FragmentImportSelectionTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSelectTest, @NonNull SearchBarBinding searchView,
      @NonNull CardView llSelectTest, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddTestInfo, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSelectTest = btnSelectTest;
    this.searchView = searchView;
    this.llSelectTest = llSelectTest;
    this.recyclerView = recyclerView;
    this.tvAddTestInfo = tvAddTestInfo;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportSelectionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_import_selection_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportSelectionTestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.btn_select_test;
      AppCompatButton btnSelectTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTest == null) {
        break missingId;
      }

      id = R.id.ll_common_search_view;
      // Looked up as a plain View because it only serves as the anchor handed to
      // SearchBarBinding.bind.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything SearchBarBinding.bind throws leaves this
      // method before ll_select_test and the later ids are checked.
      SearchBarBinding binding_searchView = SearchBarBinding.bind(searchView);

      id = R.id.ll_select_test;
      CardView llSelectTest = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTest == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_test_info;
      TextView tvAddTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTestInfo == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The nested binding, not the raw search view, is passed on. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentImportSelectionTestBinding((ConstraintLayout) rootView, btnSelectTest,
          binding_searchView, llSelectTest, recyclerView, tvAddTestInfo, viewDivider1);
    }
    // Reports the id from the lookup that failed. For example, it names recycler_view when the
    // earlier children exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
