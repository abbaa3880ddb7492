/*
 * Gives typed access to a time-slot bottom sheet whose ConstraintLayout root holds a LinearLayout,
 * a RecyclerView of slots, three text views and one plain view. inflate builds the sheet from its
 * layout resource and passes the result to bind. bind checks six ids in order and returns a
 * binding only when all are found. Otherwise it throws a NullPointerException whose message
 * carries the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeSlotsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSlotsAvailable;

  @NonNull
  public final RecyclerView rvTimeSlotsList;

  @NonNull
  public final TextView tvNoSlot;

  @NonNull
  public final TextView tvSlotCancel;

  @NonNull
  public final TextView tvTomorrowSlots;

  @NonNull
  public final View viewTimeSlot;

  public TimeSlotsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSlotsAvailable, @NonNull RecyclerView rvTimeSlotsList,
      @NonNull TextView tvNoSlot, @NonNull TextView tvSlotCancel,
      @NonNull TextView tvTomorrowSlots, @NonNull View viewTimeSlot) {
    this.rootView = rootView;
    this.llSlotsAvailable = llSlotsAvailable;
    this.rvTimeSlotsList = rvTimeSlotsList;
    this.tvNoSlot = tvNoSlot;
    this.tvSlotCancel = tvSlotCancel;
    this.tvTomorrowSlots = tvTomorrowSlots;
    this.viewTimeSlot = viewTimeSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the root gets parent's layout params
    // either way but becomes a child of parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_suggested_time_slots_liveclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotsBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; at each break it holds the missing one, for example
    // R.id.tvSlotCancel when tvNoSlot was found but tvSlotCancel was not.
    int id;
    missingId: {
      id = R.id.llSlotsAvailable;
      LinearLayout llSlotsAvailable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSlotsAvailable == null) {
        break missingId;
      }

      id = R.id.rvTimeSlotsList;
      RecyclerView rvTimeSlotsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlotsList == null) {
        break missingId;
      }

      id = R.id.tvNoSlot;
      TextView tvNoSlot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoSlot == null) {
        break missingId;
      }

      id = R.id.tvSlotCancel;
      TextView tvSlotCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSlotCancel == null) {
        break missingId;
      }

      id = R.id.tvTomorrowSlots;
      TextView tvTomorrowSlots = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowSlots == null) {
        break missingId;
      }

      id = R.id.viewTimeSlot;
      // No cast is applied, so any view type under viewTimeSlot is accepted.
      View viewTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeSlot == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all six lookups have passed.
      return new TimeSlotsBottomSheetBinding((ConstraintLayout) rootView, llSlotsAvailable,
          rvTimeSlotsList, tvNoSlot, tvSlotCancel, tvTomorrowSlots, viewTimeSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
