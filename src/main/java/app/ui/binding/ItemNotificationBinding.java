/*
 * Wraps an item_notification_layout root and looks up its title, message and time text views when
 * it is constructed. inflate builds the tree and hands it to bind. bind rejects a null root and
 * casts it before the constructor runs the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.item_notification_layout, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationTime;

  private ItemNotificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each field holds whatever findViewById returns for its id. That search covers the root and
    // all its descendants, and the result is stored as returned.
    this.tvNotificationTitle = rootView.findViewById(R.id.tv_notification_title);
    this.tvNotificationMessage = rootView.findViewById(R.id.tv_notification_message);
    this.tvNotificationTime = rootView.findViewById(R.id.tv_notification_time);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. If attachToParent is true
    // with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming the parameter, before the cast to
    // LinearLayout is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemNotificationBinding((LinearLayout) rootView);
  }
}
