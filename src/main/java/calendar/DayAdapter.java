/*
 * Lists days as RecyclerView cells showing the day, date number and month text, and styles each
 * cell by a fixed priority: the selected position first, then marked dates, then the highlight
 * position, then plain. A marked date is flagged on the model or listed in markedDates. A click in
 * a DayViewHolder stores the new selectedPosition, reports it through the PositionCallback and
 * rebinds every row. selectPosition changes the selection from outside without calling the
 * callback. The listener has to be set before the first click.
 */
package calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.callback.PositionCallback;
import app.ui.binding.DateItemBinding;

import co.valmera.app.data.model.calendarview.VerticalDayModelSelected;
import co.edvin.yaakj.R;

import java.util.ArrayList;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
    public Context context;

    public PositionCallback listener;

    public ArrayList<VerticalDayModelSelected> days;
    /**
     * An index into days, not a date. It is never checked against the list size, so a value
     * outside 0 to size-1 leaves every row unselected.
     */
    public int selectedPosition = 0; // First day selected by default
    // Unselected, unmarked position drawn in the primary colour
    public int highlightPosition = 30;
    /**
     * Holds date strings that are compared with equals against each model's getDate(). It starts
     * empty so that contains always has a list to check.
     */
    public ArrayList<String> markedDates = new ArrayList<>();

    public DayAdapter(Context context, ArrayList<VerticalDayModelSelected> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Sets the selection and rebinds every row, so both the old and the new selected cell are
     * redrawn. Unlike a click, this does not notify the listener.
     */
    public void selectPosition(int selectedPosition) {
        setSelectedPosition(selectedPosition);
        notifyDataSetChanged();
    }

    /**
     * Scans linearly and returns the first index whose date equals the argument. It returns -1
     * when nothing matches or days is empty.
     */
    public Integer indexOfDate(String date) {
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDate().equals(date)) return i;
        }

        return -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(DayViewHolder dayViewHolder, int i) {
        VerticalDayModelSelected date = days.get(i);

        dayViewHolder.binding.tvDay.setText(date.getDayText());
        dayViewHolder.binding.tvDate.setText(String.valueOf(date.getDateNumber()));
        dayViewHolder.binding.tvMonth.setText(date.getMonthText());

        // Selection takes priority over marking: a selected day that is also marked shows the
        // selected style.
        if (selectedPosition == i) {
            dayViewHolder.binding.llDate.setBackgroundDrawable(
                    ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_light_blue_r5));
            dayViewHolder.binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            dayViewHolder.binding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            dayViewHolder.binding.tvMonth.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            // A day counts as marked if its model reports it or if its date string appears in
            // markedDates.
            if (date.isAlreadyMarked() || markedDates.contains((date.getDate()))) {
                dayViewHolder.binding.llDate.setBackgroundDrawable(
                        ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_light_green_r5));
                dayViewHolder.binding.tvDate.setTextColor(ContextCompat.getColor(context, com.otpless.R.color.black));
                dayViewHolder.binding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.color_99000000));
                dayViewHolder.binding.tvMonth.setTextColor(ContextCompat.getColor(context, R.color.color_99000000));

            } else {
                // Every branch sets the background and all three text colours, so a recycled
                // holder never keeps the styling of the row it showed before.
                dayViewHolder.binding.llDate.setBackgroundDrawable(null);
                if (highlightPosition == i) {
                    dayViewHolder.binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    dayViewHolder.binding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    dayViewHolder.binding.tvMonth.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    dayViewHolder.binding.tvDate.setTextColor(ContextCompat.getColor(context, com.otpless.R.color.black));
                    dayViewHolder.binding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.color_99000000));
                    dayViewHolder.binding.tvMonth.setTextColor(ContextCompat.getColor(context, R.color.color_99000000));
                }
            }
        }
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToParent is false because the RecyclerView adds the item view itself.
        DateItemBinding itemView = DateItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
        return new DayViewHolder(itemView);
    }

    /**
     * Declared as an inner class rather than a static one, so the click handler can write the
     * adapter's selectedPosition and call notifyDataSetChanged.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public DateItemBinding binding;

        public DayViewHolder(@NonNull DateItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            itemView.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the item is being removed or a layout
            // is pending. Ignoring the click keeps -1 out of selectedPosition and out of the
            // callback.
            if (position == RecyclerView.NO_POSITION) return;
            selectedPosition = position;
            listener.onPositionChanged(position);
            // A full refresh is needed because the previously selected row must also lose its
            // style.
            notifyDataSetChanged();
        }
    }

    /**
     * Does not redraw anything. Follow it with notifyDataSetChanged, or use selectPosition, for
     * the change to appear.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setListener(PositionCallback listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list itself and does not redraw, so rows already bound keep their old
     * colours until the next refresh.
     */
    public void setMarkedDates(ArrayList<String> markedDates) {
        this.markedDates = markedDates;
    }
}
