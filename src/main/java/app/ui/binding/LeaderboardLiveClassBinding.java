/*
 * Wraps the views of a leaderboard panel with a ConstraintLayout root: a close icon, a header row,
 * a title, two plain views and a RecyclerView, plus a NestedScrollView. inflate creates the panel
 * from its layout and calls bind. bind searches for each child by id and throws, naming the first
 * one it cannot find. The root is exposed twice, as rootView and as the field parent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeaderboardLiveClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is unrelated to the parent argument of inflate, which is the
   * container the panel may be added to.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout llLeaderboardHeader;

  @NonNull
  public final NestedScrollView mainLayout;

  @NonNull
  public final RecyclerView rvLeaderboardLive;

  @NonNull
  public final TextView tvOptionMenuName;

  @NonNull
  public final View view3;

  public LeaderboardLiveClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parent, @NonNull ImageView ivClose, @NonNull View lineSeparator,
      @NonNull LinearLayout llLeaderboardHeader, @NonNull NestedScrollView mainLayout,
      @NonNull RecyclerView rvLeaderboardLive, @NonNull TextView tvOptionMenuName,
      @NonNull View view3) {
    this.rootView = rootView;
    this.parent = parent;
    this.ivClose = ivClose;
    this.lineSeparator = lineSeparator;
    this.llLeaderboardHeader = llLeaderboardHeader;
    this.mainLayout = mainLayout;
    this.rvLeaderboardLive = rvLeaderboardLive;
    this.tvOptionMenuName = tvOptionMenuName;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies parent's layout params to the root. The
    // view is added to parent only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_leaderboard_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardLiveClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // at once, before any missing-id check runs.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_separator;
      // Looked up as a plain View with no cast, so any widget type under line_separator is
      // accepted; view3 below is handled the same way.
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.ll_leaderboard_header;
      LinearLayout llLeaderboardHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeaderboardHeader == null) {
        break missingId;
      }

      id = R.id.main_layout;
      NestedScrollView mainLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv_leaderboard_live;
      RecyclerView rvLeaderboardLive = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboardLive == null) {
        break missingId;
      }

      id = R.id.tvOptionMenuName;
      TextView tvOptionMenuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView and parent receive the same instance, cast once here and once at the top of the
      // block.
      return new LeaderboardLiveClassBinding((ConstraintLayout) rootView, parent, ivClose,
          lineSeparator, llLeaderboardHeader, mainLayout, rvLeaderboardLive, tvOptionMenuName,
          view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
