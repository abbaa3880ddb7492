/*
 * Shows attendance rows in a RecyclerView, lets the user mark each row present or absent, and
 * filters rows by name. Two lists share the same AttendanceItem objects. filteredItems keeps the
 * full set loaded by setItems, while attendanceItems is what the rows display; a published filter
 * replaces it with the matching subset. Radio-button taps write isPresent straight into the shared
 * item, so the owner reads the edited state back through getFilteredItemsList. setManualMode must
 * be called before setItems for the rebind to apply the default flag, and any tap turns manual
 * mode off again.
 */
package app.attendance2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;
import app.constants.DateUtils2;
import app.constants.ErrorLogger;
import app.constants.ViewUtils;
import app.mvp.BaseViewHolder;
import app.ui.binding.AttendanceItemBinding;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.edvin.yaakj.R;

import java.util.ArrayList;
import java.util.Locale;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> implements Filterable {
    /**
     * Backing list for the visible rows. getItemCount, binding and every click handler index into
     * it, and publishResults replaces it with the filtered subset.
     */
    public ArrayList<AttendanceItem> attendanceItems;

    /**
     * Full item set used as the filter source. It stays null until setItems or the first filter
     * pass, which points it at attendanceItems itself.
     */
    public ArrayList<AttendanceItem> filteredItems;

    public Context context;
    public OnItemClickListener itemClickListener;
    public boolean clickable;
    /**
     * When true, binding ignores each item's stored state and applies AppConstants.DEFAULT_FLAG to
     * every row it binds.
     */
    public boolean manualMode;

    /**
     * Keeps the given list object itself as attendanceItems; filteredItems stays null and
     * manualMode false until they are set.
     */
    public AttendanceAdapter(Context context, ArrayList<AttendanceItem> items, boolean clickable, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.attendanceItems = items;
        this.itemClickListener = onItemClickListener;
        this.clickable = clickable;
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AttendanceItemBinding binding = AttendanceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AttendanceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {
        AttendanceItem attendanceItem = attendanceItems.get(position);

        holder.binding.studentNameText.setText(attendanceItem.getName());

        ViewUtils.loadUserPlaceholder(holder.binding.studentImage,attendanceItem.getImageUrl(),
                attendanceItem.getName());
        // A null rating shows the not-updated text and hides the feedback icon even when feedback
        // text exists. Otherwise a rating of 4 renders as (4 / 5), and the icon appears only when
        // feedback is non-null.
        if (attendanceItem.getRating()==null) {
            holder.binding.ratingText.setText(R.string.not_updated);
            holder.binding.feedbackImage.setVisibility(View.GONE);
        }
        else {
            holder.binding.ratingText.setText(String.format(Locale.getDefault(),"(%d / 5)",attendanceItem.getRating()));
            if (attendanceItem.getFeedback()==null)
                holder.binding.feedbackImage.setVisibility(View.GONE);
            else holder.binding.feedbackImage.setVisibility(View.VISIBLE);
        }

        // Manual mode forces every bound row, and the item behind it, to the default flag: YES
        // gives the green present background, anything else gives absent. The early return skips
        // the per-item branch below.
        if (manualMode) {
            if (AppConstants.DEFAULT_FLAG.getValue() == AppConstants.TriState.YES.getValue()) {
                holder.binding.attendanceRadioGroup.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_present_green_r17, context));
                attendanceItems.get(position).setIsPresent(AppConstants.TriState.YES.getValue());
                holder.binding.presentRadioButton.setChecked(true);

            } else {
                holder.binding.attendanceRadioGroup.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, context));
                attendanceItems.get(position).setIsPresent(AppConstants.TriState.NO.getValue());
                holder.binding.absentRadioButton.setChecked(true);
            }
            return;
        }

        // Outside manual mode the item's own value drives the row. Any isPresent other than YES is
        // rewritten to NO on the item as the row binds, so a bound item afterwards holds either
        // YES or NO.
        if (attendanceItem.getIsPresent() == AppConstants.TriState.YES.getValue()) {
            holder.binding.attendanceRadioGroup.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_present_green_r17, context));
            attendanceItems.get(position).setIsPresent(AppConstants.TriState.YES.getValue());
            holder.binding.presentRadioButton.setChecked(true);

        } else {
            holder.binding.attendanceRadioGroup.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, context));
            attendanceItems.get(position).setIsPresent(AppConstants.TriState.NO.getValue());
            holder.binding.absentRadioButton.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return attendanceItems.size();
    }

    /**
     * Returns the full set, not the displayed subset. It is null before setItems or a filter pass.
     */
    public ArrayList<AttendanceItem> getFilteredItemsList() {
        return filteredItems;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<AttendanceItem> filteredAttendanceItemArray = new ArrayList<>();
                // On the first filter pass the source is pointed at the current list so there is
                // something to search.
                if(filteredItems==null)
                    filteredItems = attendanceItems;
                // A null constraint leaves values null, so publishResults keeps the current rows.
                // Any other constraint yields a list, possibly empty, and an empty one clears the
                // display.
                if (constraint != null) {
                    if (filteredItems != null && filteredItems.size() > 0) {
                        for (AttendanceItem attendanceItem : filteredItems) {
                            // Matching on the name is done by DateUtils2.matchesQuery. The search
                            // always runs over the full set, so a query that is first narrowed and
                            // then widened brings rows back.
                            if (DateUtils2.matchesQuery(attendanceItem.getName(), String.valueOf(constraint)))
                                filteredAttendanceItemArray.add(attendanceItem);
                        }
                    }
                    filterResults.values = filteredAttendanceItemArray;
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // Only the displayed list is swapped. filteredItems is untouched, so later
                    // filters still see every item.
                    attendanceItems = (ArrayList<AttendanceItem>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }


    /**
     * Inner class so its handlers can read the adapter's context, clickable and manualMode, and
     * write into attendanceItems.
     */
    public class AttendanceViewHolder extends BaseViewHolder {

        public AttendanceItemBinding binding;

        public AttendanceViewHolder(AttendanceItemBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
            binding.presentRadioButton.setClickable(clickable);
            binding.absentRadioButton.setClickable(clickable);

            binding.presentRadioButton.setOnClickListener(this::markPresent);

            binding.absentRadioButton.setOnClickListener(this::markAbsent);

            itemView.setOnClickListener(this::onRowClick);
        }

        private void markPresent(View view) {
            // RecyclerView.NO_POSITION is -1. It comes back while the row has no current adapter
            // position, and skipping it keeps get from being called with -1.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // manualMode belongs to the adapter, not the row, so one tap stops every later
                // rebind from resetting rows to the default flag; rows then show their stored
                // choice.
                manualMode = false;
                // The tapped button decides: absent marks NO, present marks YES.
                if (view == binding.absentRadioButton) {
                    binding.attendanceRadioGroup.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, context));
                    attendanceItems.get(getAdapterPosition()).setIsPresent(AppConstants.TriState.NO.getValue());
                    binding.absentRadioButton.setChecked(true);
                } else {
                    binding.attendanceRadioGroup.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_present_green_r17, context));
                    attendanceItems.get(getAdapterPosition()).setIsPresent(AppConstants.TriState.YES.getValue());
                    binding.presentRadioButton.setChecked(true);
                }
            }
        }

        private void markAbsent(View view) {
            // Same as markPresent; the tapped button decides the resulting state.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // As in markPresent, this clears the adapter-wide flag, so from now on every row
                // rebinds from its own stored value.
                manualMode = false;
                if (view == binding.absentRadioButton) {
                    binding.attendanceRadioGroup.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, context));
                    attendanceItems.get(getAdapterPosition()).setIsPresent(AppConstants.TriState.NO.getValue());
                    binding.absentRadioButton.setChecked(true);
                } else {
                    binding.attendanceRadioGroup.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_present_green_r17, context));
                    attendanceItems.get(getAdapterPosition()).setIsPresent(AppConstants.TriState.YES.getValue());
                    binding.presentRadioButton.setChecked(true);
                }
            }
        }

        /**
         * Hands the displayed item at this position to the listener; the fragment opens its remark
         * sheet with it.
         */
        private void onRowClick(View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                AttendanceItem attendanceItem = attendanceItems.get(getAdapterPosition());
                itemClickListener.onItemClick(attendanceItem);
            }
        }
    }

    /**
     * Copies the new items into both lists, so the display and the full set hold the same objects.
     * Any filter result on screen is dropped, because the displayed list is refilled with every
     * item.
     */
    public void setItems(ArrayList<AttendanceItem> attendanceItems) {
        this.attendanceItems.clear();
        this.attendanceItems.addAll(attendanceItems);
        if(filteredItems!=null){
            this.filteredItems.clear();
            this.filteredItems.addAll(attendanceItems);
        }
        else {
            this.filteredItems = new ArrayList<>();
            this.filteredItems.addAll(attendanceItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag. It takes effect on the next bind, which setItems triggers through
     * notifyDataSetChanged.
     */
    public void setManualMode(boolean manualMode) {
        this.manualMode = manualMode;
    }

    /**
     * Replaces the first item with a matching studentId in each list. The second loop needs
     * filteredItems to be non-null, so setItems or a filter pass must run before this.
     */
    public void updateItem(AttendanceItem attendanceItem) {
        for(int i = 0; i < attendanceItems.size(); i++) {
            if (attendanceItem.getStudentId() == attendanceItems.get(i).getStudentId()) {
                attendanceItems.set(i, attendanceItem);
                break;
            }
        }

        for(int i = 0; i < filteredItems.size(); i++) {
            if (attendanceItem.getStudentId() == filteredItems.get(i).getStudentId()) {
                filteredItems.set(i, attendanceItem);
                break;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AttendanceItem attendanceItem);
    }
}
