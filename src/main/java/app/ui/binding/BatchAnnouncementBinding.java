/*
 * Builds a typed holder for the batch announcement layout. inflate creates the tree and passes it
 * to bind, which finds the announcement text, its time text, the layouttype container and the
 * share image. bind then passes them, with the LinearLayout root, to the private constructor. The
 * same bind can wrap a tree that is already inflated.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.batch_announcement; it holds the views that its callers use.
 */
public final class BatchAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvAnnouncementTime;

  /**
   * Typed as LinearLayout, so the generic lookup in bind returns the view under this id as that
   * type; a view of another class with this id fails at that assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout layouttype;

  @NonNull
  public final ImageView btnShare;

  private BatchAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnnouncement, @NonNull TextView tvAnnouncementTime, @NonNull LinearLayout layouttype, @NonNull ImageView btnShare) {
    this.rootView = rootView;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementTime = tvAnnouncementTime;
    this.layouttype = layouttype;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.batch_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchAnnouncementBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message below names the first view not found;
    // lookups run in field order.
    int id;
    missingId: {
      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_time;
      TextView tvAnnouncementTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementTime == null) {
        break missingId;
      }

      id = R.id.layouttype;
      LinearLayout layouttype = ViewBindings.findChildViewById(rootView, id);
      if (layouttype == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new BatchAnnouncementBinding((LinearLayout) rootView, tvAnnouncement, tvAnnouncementTime, layouttype, btnShare);
    }
    // The failure path turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
