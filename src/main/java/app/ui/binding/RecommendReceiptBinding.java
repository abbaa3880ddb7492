/*
 * Collects typed references to the views of the recommend-receipt layout: a button, a filter row,
 * a header, a list with pull-to-refresh, a count label, and two included layouts wrapped in their
 * own binding types. inflate creates the layout and optionally attaches it, then defers to bind;
 * bind can also be called alone on a root inflated elsewhere. bind checks twelve child IDs in a
 * fixed order and throws on the first one it cannot find, so the constructor sees only non-null
 * views when reached through it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendReceiptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Included search layout, exposed through its own binding so its inner views are typed fields
   * rather than further lookups.
   */
  @NonNull
  public final SearchOverlayBinding commonLayoutSearch;

  /**
   * Kept as a plain View because nothing beyond the base View API is needed from it at the type
   * level.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Included layout bound through HelpVideosBinding; the field name follows the include's ID, not
   * the binding's own root type.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFilter;

  /**
   * Assigns each final field once; callers normally reach this through bind, which rules out null
   * arguments before calling it.
   */
  public RecommendReceiptBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull SearchOverlayBinding commonLayoutSearch, @NonNull View dotView,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llHeader, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull RecyclerView rvData, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvCount, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.commonLayoutSearch = commonLayoutSearch;
    this.dotView = dotView;
    this.ivFilter = ivFilter;
    this.llBottomBtn = llBottomBtn;
    this.llHeader = llHeader;
    this.llHelpVideos = llHelpVideos;
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, matching the cast bind applies to the view it was
    // given.
    return rootView;
  }

  @NonNull
  public static RecommendReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root's XML layout parameters are dropped, so the caller
    // must supply them when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is added by hand below, which
    // needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_recommend_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendReceiptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported by ID.
    int id;
    // The lookup order decides which ID the exception names when several children are missing: the
    // earliest in this sequence wins.
    missingId: {
      id = R.id.btn_done;
      // A view found under this ID but of another class makes the cast throw ClassCastException
      // instead of the missing-view message.
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.common_layout_search;
      View commonLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (commonLayoutSearch == null) {
        break missingId;
      }
      // Any exception thrown while binding the included search layout ends this method here,
      // before dotView and the remaining IDs are checked.
      SearchOverlayBinding binding_commonLayoutSearch = SearchOverlayBinding.bind(commonLayoutSearch);

      // IDs mix camelCase and snake_case; each lookup uses the exact resource name, so renaming an
      // ID in the layout needs the same change here.
      id = R.id.dotView;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.rv_data;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root cast fails with ClassCastException if bind was
      // handed a view that is not a LinearLayout.
      return new RecommendReceiptBinding((LinearLayout) rootView, btnDone,
          binding_commonLayoutSearch, dotView, ivFilter, llBottomBtn, llHeader,
          binding_llHelpVideos, rvData, swipeRefreshLayout, toolbar, tvCount, tvFilter);
    }
    // Example: if rv_data is missing, id still equals R.id.rv_data at the break, so the message
    // ends with that entry's resource name, of the form package:id/rv_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
