/*
 * Gives typed, final references to a web-content layout with a RelativeLayout root: a
 * VideoEnabledWebView, a progress bar, two RelativeLayout containers and an included error-state
 * block. bind looks up five children in order. The error-state child is wrapped at once in its own
 * ErrorStateBinding, so this binding holds a nested binding rather than that view. The first
 * missing ID ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.ui.common.aboutus.VideoEnabledWebView;
import co.edvin.yaakj.R;

public final class FragmentStoreCommonWebviewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * A nested binding made from the child with ID ll_retry_layout_new, not the child view itself.
   */
  public final ErrorStateBinding llRetryLayoutNew;

  public final RelativeLayout nonVideoView;

  public final ProgressBar progressBar;

  public final RelativeLayout videoView;

  public final VideoEnabledWebView webView;

  public FragmentStoreCommonWebviewBinding(
      RelativeLayout rootView,
      ErrorStateBinding llRetryLayoutNew,
      RelativeLayout nonVideoView,
      ProgressBar progressBar,
      RelativeLayout videoView,
      VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.llRetryLayoutNew = llRetryLayoutNew;
    this.nonVideoView = nonVideoView;
    this.progressBar = progressBar;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentStoreCommonWebviewBinding bind(View view) {
    int viewId = R.id.ll_retry_layout_new;
    View retryView = ViewBindings.findChildViewById(view, viewId);
    if (retryView != null) {
      // The nested bind runs before the remaining lookups, so whatever it does with retryView
      // happens even if a later ID turns out to be missing.
      ErrorStateBinding llRetryLayoutNew = ErrorStateBinding.bind(retryView);
      viewId = R.id.non_video_view;
      RelativeLayout nonVideoView = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
      if (nonVideoView != null) {
        // The fully qualified R here is the same class as the imported R.
        viewId = co.edvin.yaakj.R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
        if (progressBar != null) {
          viewId = R.id.video_view;
          RelativeLayout videoView = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
          if (videoView != null) {
            viewId = R.id.webView;
            VideoEnabledWebView webView = (VideoEnabledWebView) ViewBindings.findChildViewById(view, viewId);
            if (webView != null) {
              // The root is cast to RelativeLayout only now, after all five children were found.
              return new FragmentStoreCommonWebviewBinding((RelativeLayout) view, llRetryLayoutNew, nonVideoView, progressBar, videoView, webView);
            }
          }
        }
      }
    }

    // Reports the first required child view that was not found.
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentStoreCommonWebviewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_store_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
