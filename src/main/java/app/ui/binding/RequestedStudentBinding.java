/*
 * Holds typed references to the requested-student screen: a CoordinatorLayout root, a FrameLayout,
 * an included search bar, a Toolbar and two TextViews for accept-all and join-request. inflate
 * builds the tree from activity_requested_student and passes it to bind. bind resolves the
 * children by id in a fixed order, wraps the search bar view in SearchBarBinding, and returns one
 * binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RequestedStudentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SearchBarBinding searchLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAcceptAll;

  @NonNull
  public final TextView tvJoinRequest;

  public RequestedStudentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull SearchBarBinding searchLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAcceptAll, @NonNull TextView tvJoinRequest) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.tvAcceptAll = tvAcceptAll;
    this.tvJoinRequest = tvJoinRequest;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestedStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is a detached tree the caller adds itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestedStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_requested_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestedStudentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The field is named searchLayout but the id looked up is layout_search; renaming either
      // side must keep this line in step.
      id = R.id.layout_search;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The wrapper is made before toolbar and the text views are checked, so its own bind runs
      // even when a later lookup then fails.
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_accept_all;
      TextView tvAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptAll == null) {
        break missingId;
      }

      id = R.id.tv_join_request;
      TextView tvJoinRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRequest == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a different root type throws
      // ClassCastException.
      return new RequestedStudentBinding((CoordinatorLayout) rootView, frameLayout,
          binding_searchLayout, toolbar, tvAcceptAll, tvJoinRequest);
    }
    // id is the last value assigned before the break. For example, it is tv_accept_all when the
    // search bar and toolbar were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
