/*
 * Holds typed references to the attendance layout's root RelativeLayout, its RecyclerView and its
 * empty-list TextView. inflate builds the view tree from fragment_attendance and passes it to
 * bind. bind finds each child by id and returns a filled binding, or throws naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttendanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAttendance;

  @NonNull
  public final TextView tvNoItems;

  public AttendanceBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvAttendance,
      @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.rvAttendance = rvAttendance;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters; attaching
    // happens by hand before bind runs.
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_attendance;
      RecyclerView rvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendance == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new AttendanceBinding((RelativeLayout) rootView, rvAttendance, tvNoItems);
    }
    // Reached only by a break, so id names the failing lookup: rv_attendance when the list is
    // missing, even if tv_no_items is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
