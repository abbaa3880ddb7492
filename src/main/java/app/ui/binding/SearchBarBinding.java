/*
 * Holds typed references to the views of the search bar layout, whose root is a LinearLayout.
 * Callers get an instance from inflate, which builds the layout and hands its root to bind, or
 * from bind on a root that is already inflated. bind looks up nine child views by id in a fixed
 * order and stops at the first one that is absent. Because of that check, every field of a
 * constructed instance is non-null. The fields are final and set once, so they keep pointing at
 * the views found when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.layout_search_bar, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class SearchBarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. The cast in bind requires it to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View searchOverlay;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final TextView searchTitle;

  private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchView, @NonNull ImageView searchIcon, @NonNull View searchOverlay, @NonNull TextView tvSearch, @NonNull ImageView btnSearch, @NonNull LinearLayout layoutSearchContainer, @NonNull ImageView ivSearch, @NonNull LinearLayout llSearchBar, @NonNull TextView searchTitle) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.searchIcon = searchIcon;
    this.searchOverlay = searchOverlay;
    this.tvSearch = tvSearch;
    this.btnSearch = btnSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.ivSearch = ivSearch;
    this.llSearchBar = llSearchBar;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. It always gets false here, so
    // attaching happens below under the caller's flag, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id that was not found, so
    // the error below names the first missing view in lookup order. For example, if search_view
    // exists but search_icon does not, the message names search_icon and the later ids are never
    // checked.
    missingId: {
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_overlay;
      View searchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlay == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. It still throws ClassCastException if rootView
      // is not a LinearLayout.
      return new SearchBarBinding((LinearLayout) rootView, searchView, searchIcon, searchOverlay, tvSearch, btnSearch, layoutSearchContainer, ivSearch, llSearchBar, searchTitle);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
