/*
 * Wraps the inflated layout_live_stream layout, whose root must be a LinearLayout, and exposes its
 * eleven named children as final fields. Both inflate methods end in bind. bind looks each child
 * up in a fixed order and either builds the binding from all of them or throws for the first one
 * missing, so a constructed object never holds a null child.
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
 * View binding of R.layout.layout_live_stream, included by the bindings that look it up; it holds the
 * views that their callers use.
 */
public final class LiveStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLiveCard;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView tvLiveInfo;

  @NonNull
  public final TextView tvGoLive;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final LinearLayout layoutCurrentRunning;

  @NonNull
  public final TextView tvCurrentRunning;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final TextView tvCreditsWarning;

  /**
   * A new view needs a field, a parameter here and a lookup in bind. The call at the end of bind
   * passes its arguments in this parameter order.
   */
  private LiveStreamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLiveCard, @NonNull ImageView imgIcon, @NonNull TextView tvTitle, @NonNull TextView btnEdit, @NonNull TextView tvLiveInfo, @NonNull TextView tvGoLive, @NonNull TextView tvDate, @NonNull ImageView imgClock, @NonNull LinearLayout layoutCurrentRunning, @NonNull TextView tvCurrentRunning, @NonNull LinearLayout layoutLeft, @NonNull TextView tvCreditsWarning) {
    this.rootView = rootView;
    this.layoutLiveCard = layoutLiveCard;
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
    this.btnEdit = btnEdit;
    this.tvLiveInfo = tvLiveInfo;
    this.tvGoLive = tvGoLive;
    this.tvDate = tvDate;
    this.imgClock = imgClock;
    this.layoutCurrentRunning = layoutCurrentRunning;
    this.tvCurrentRunning = tvCurrentRunning;
    this.layoutLeft = layoutLeft;
    this.tvCreditsWarning = tvCreditsWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false is the detached case, in which the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach set to false lets it create layout params for the
    // root. The add below happens only on request, and a true flag with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the labeled block
    // it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.layout_live_card;
      // Each lookup searches the views below rootView. A null result sends control to the throw
      // after the block and skips every later lookup.
      LinearLayout layoutLiveCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveCard == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tv_live_info;
      TextView tvLiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveInfo == null) {
        break missingId;
      }

      id = R.id.tv_go_live;
      TextView tvGoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLive == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.img_clock;
      ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.layout_current_running;
      LinearLayout layoutCurrentRunning = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentRunning == null) {
        break missingId;
      }

      id = R.id.tv_current_running;
      TextView tvCurrentRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRunning == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.tv_credits_warning;
      TextView tvCreditsWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsWarning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new LiveStreamBinding((LinearLayout) rootView, layoutLiveCard, imgIcon, tvTitle, btnEdit, tvLiveInfo, tvGoLive, tvDate, imgClock, layoutCurrentRunning, tvCurrentRunning, layoutLeft, tvCreditsWarning);
    }
    // getResourceName turns the failed id into its full resource name for the message. For
    // example, a layout without img_clock passes the first seven lookups, fails at the eighth and
    // reports img_clock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
