/*
 * Binds an existing search-bar view tree: a ConstraintLayout root with an input field, an icon, a
 * container layout, an overlay button and a spacer view. There is no inflate method, so instances
 * come from bind on a view that is already inflated, as OfflineDownloadFilesBinding.bind does for
 * its included search bar. bind checks five ids in order and throws a NullPointerException naming
 * the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Refers to the same view as rootView; bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton searchOverlayButton;

  @NonNull
  public final View emptyMarginView;

  public SearchBarBinding2(@NonNull ConstraintLayout rootView, @NonNull EditText searchEditText,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton searchOverlayButton,
      @NonNull View emptyMarginView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.rootLayout = rootLayout;
    this.searchOverlayButton = searchOverlayButton;
    this.emptyMarginView = emptyMarginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups start from the view passed in, so when it is the included search bar they are
   * scoped to that section rather than to the whole screen.
   */
  @NonNull
  public static SearchBarBinding2 bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root is cast rather than found, because findChildViewById looks only below the root.
      // If the root is a ViewGroup but not a ConstraintLayout, this throws ClassCastException
      // here, and the overlay button and spacer are never checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.searchOverlayButton;
      AppCompatButton searchOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlayButton == null) {
        break missingId;
      }

      id = R.id.view_empty_margin;
      // Typed as plain View, so any view type with id view_empty_margin satisfies the lookup.
      View emptyMarginView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMarginView == null) {
        break missingId;
      }

      return new SearchBarBinding2((ConstraintLayout) rootView, searchEditText, searchIcon, searchLayout, rootLayout, searchOverlayButton, emptyMarginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
