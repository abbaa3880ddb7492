/*
 * Collects four descendants of a layout whose root is a FrameLayout, and stores that root twice,
 * as rootView and as root. Only bind is offered, so a caller must inflate the layout itself and
 * pass in its root. bind looks up the ids in a fixed order and throws an exception naming the
 * first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class SearchOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * The same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatButton searchOverlayButton;

  public SearchOverlayBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout layoutSearch,
      @NonNull FrameLayout root, @NonNull AppCompatButton searchOverlayButton) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.root = root;
    this.searchOverlayButton = searchOverlayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last lookup tried, so the message after this block names the missing view; for
    // example, with etSearch absent, nothing else is looked up.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The cast runs after three lookups succeed but before searchOverlayButton is looked up, so
      // a root of the wrong type throws ClassCastException even when that button is also missing.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.searchOverlayButton;
      AppCompatButton searchOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlayButton == null) {
        break missingId;
      }

      return new SearchOverlayBinding((FrameLayout) rootView, etSearch, ivSearch, layoutSearch,
          root, searchOverlayButton);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
