/*
 * Wraps the activity_zoom_web_view layout: a CoordinatorLayout root with an app bar, a toolbar, a
 * floating action button and a WebView. inflate creates the layout and passes its root to bind.
 * bind finds the four children in order and throws a NullPointerException naming the first id it
 * cannot find; otherwise it builds the binding through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ZoomWebViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabPasteZoomUrl;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the WebView reference is stored; this class loads no page and changes no settings,
   * leaving that to whoever holds the binding.
   */
  @NonNull
  public final WebView webZoom;

  public ZoomWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabPasteZoomUrl,
      @NonNull Toolbar toolbar, @NonNull WebView webZoom) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabPasteZoomUrl = fabPasteZoomUrl;
    this.toolbar = toolbar;
    this.webZoom = webZoom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CoordinatorLayout root, which bind
    // casts; a true value would return parent instead.
    View root = inflater.inflate(R.layout.activity_zoom_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, and id then holds that view's id for the message built after
    // the block.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fab_paste_zoom_url;
      FloatingActionButton fabPasteZoomUrl = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fabPasteZoomUrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_zoom;
      WebView webZoom = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webZoom == null) {
        break missingId;
      }

      // rootView must itself be a CoordinatorLayout; finding the children above is not enough if
      // the root is of another type.
      return new ZoomWebViewBinding((CoordinatorLayout) rootView, appBarLayout, fabPasteZoomUrl,
          toolbar, webZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
