/*
 * Exposes the single WebView of its screen layout, with inflate paths that build the layout and a
 * bind path that checks an existing tree. The field is named webView but is filled from the view
 * with id webViewGameZop.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.edvin.yaakj.R;

public final class GameZopWebViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  public GameZopWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameZopWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameZopWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_zop_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameZopWebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // Only one view is required, so when the exception is thrown, id can only name
      // webViewGameZop.
      id = R.id.webViewGameZop;
      WebView webViewGameZop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webViewGameZop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, while the WebView may sit at any depth below it.
      return new GameZopWebViewBinding((LinearLayout) rootView, webViewGameZop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
