/*
 * Gives typed access to the views of the activity_search_student layout. Either inflate builds the
 * tree and calls bind. bind finds seven required children under the LinearLayout root and returns
 * a binding, or throws on the first child that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class SearchStudentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoResults;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the given views without checking them; bind is the path that checks each one.
   */
  public SearchStudentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoResults,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvSearchResults,
      @NonNull SearchView svSearch, @NonNull Toolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.llNoResults = llNoResults;
    this.llSearch = llSearch;
    this.rvSearchResults = rvSearchResults;
    this.svSearch = svSearch;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout parameters from the
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.activity_search_student, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStudentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Ids here are snake_case while the fields are camelCase. A failure names the id form, for
      // example ll_no_results for llNoResults.
      id = R.id.ll_no_results;
      LinearLayout llNoResults = ViewBindings.findChildViewById(rootView, id);
      if (llNoResults == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_results;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.sv_search;
      // The assignment casts to the androidx.appcompat SearchView. A view with this id from
      // another SearchView class throws ClassCastException here instead of breaking out.
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have passed.
      return new SearchStudentBinding((LinearLayout) rootView, llNoResults, llSearch,
          rvSearchResults, svSearch, toolbar, tvDescription, tvSearch);
    }
    // Only the first failing lookup is reported. If ll_search and tv_search are both missing, the
    // message ends in ":id/ll_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
