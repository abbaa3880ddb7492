/*
 * Keeps the batch list and a set of picked batch ids side by side. One checkbox row is drawn per
 * shown batch. Every path that changes the set, whether a row tap or a call from the screen, ends
 * in updateSelectionState, which reports to the listener. Picks are keyed by batch id rather than
 * row position, so they outlast setBatches and collapsing. Changes made while no listener is set
 * are not replayed once one is set.
 */
package app.tutor.feemanagement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.batch.list.BatchList;
import co.edvin.yaakj.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The batch checklist of the fee filter sheets. Only five batches show until the list is
 * expanded; every change of the picked batches is reported to the listener with the new count and
 * whether all batches are picked. The fee screens call some members by a second name, which
 * forwards to the first.
 */
public class BatchFilterAdapter extends RecyclerView.Adapter<BatchFilterAdapter.BatchViewHolder> {

    private static final int COLLAPSED_COUNT = 5;

    private final List<BatchList> batches = new ArrayList<>();
    /**
     * May hold ids of batches not in the list, since setBatches never prunes it; those ids still
     * count in the reported total.
     */
    private final HashSet<Integer> selectedBatchIds = new HashSet<>();
    private BatchFilterListener listener;
    private boolean expanded = false;

    /**
     * Told whenever the picked batches change. A screen overrides either name of the all-picked
     * callback; the second forwards to the first.
     */
    public interface BatchFilterListener {
        /**
         * Does nothing unless overridden, so a listener that overrides neither all-picked callback
         * only hears the count.
         */
        default void onAllSelectionChanged(boolean isAllSelected) {
        }

        default void onAllBatchesSelectionChanged(boolean selectAll) {
            onAllSelectionChanged(selectAll);
        }

        void onBatchCountChanged(int selectedBatchCount);
    }

    public void setListener(BatchFilterListener listener) {
        this.listener = listener;
    }

    public void setBatchFilterListener(BatchFilterListener listener) {
        setListener(listener);
    }

    /**
     * Keeps the picked ids and reports again, since the all-picked answer can change with the list
     * even when the set does not.
     */
    public void setBatches(List<? extends BatchList> batchList) {
        batches.clear();
        batches.addAll(batchList);
        notifyDataSetChanged();
        updateSelectionState();
    }

    public boolean isExpandable() {
        return expanded;
    }

    public boolean hasSelection() {
        return isExpandable();
    }

    public void toggleExpanded() {
        expanded = !expanded;
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        toggleExpanded();
    }

    /**
     * Returns the adapter's own set, so a caller's edits show at the next bind but reach the
     * listener only with the next reported change.
     */
    public HashSet<Integer> getSelectedBatchIds() {
        return selectedBatchIds;
    }

    public HashSet<Integer> getSelectedIds() {
        return getSelectedBatchIds();
    }

    public void setSelectedBatchIds(Set<Integer> ids) {
        selectedBatchIds.clear();
        selectedBatchIds.addAll(ids);
        notifyDataSetChanged();
        updateSelectionState();
    }

    public void setSelectedIds(Set<Integer> ids) {
        setSelectedBatchIds(ids);
    }

    public void resetFilter() {
        selectedBatchIds.clear();
        notifyDataSetChanged();
        updateSelectionState();
    }

    public void clearSelection() {
        resetFilter();
    }

    /**
     * Adds to whatever is already picked, without clearing first.
     */
    public void selectAll() {
        for (BatchList batch : batches) {
            selectedBatchIds.add(batch.getBatchId());
        }
        notifyDataSetChanged();
        updateSelectionState();
    }

    public void deselectAll() {
        resetFilter();
    }

    /**
     * All-picked is true only for a non-empty list with no unpicked id, so an empty list reports
     * false. Example: batches 1, 2, 3 with picked ids {1, 2, 3, 9} report true and a count of 4,
     * because the count is the set's size, not the number of matches. The all-picked call goes out
     * before the count.
     */
    private void updateSelectionState() {
        if (listener == null)
            return;
        boolean allSelected = !batches.isEmpty();
        for (BatchList batch : batches) {
            if (!selectedBatchIds.contains(batch.getBatchId())) {
                allSelected = false;
                break;
            }
        }
        listener.onAllBatchesSelectionChanged(allSelected);
        listener.onBatchCountChanged(selectedBatchIds.size());
    }

    @Override
    public int getItemCount() {
        // With 8 batches, collapsed shows 5 rows and expanded shows 8; with 3 batches, 3 rows show
        // either way.
        return batches.size() > COLLAPSED_COUNT && !expanded ? COLLAPSED_COUNT : batches.size();
    }

    @Override
    public BatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_payment_filter_batch_item, parent, false);
        return new BatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BatchViewHolder holder, int position) {
        BatchList batch = batches.get(position);
        int batchId = batch.getBatchId();
        holder.nameView.setText(batch.getName());
        // A tap on the name toggles the box, which fires the listener set below, so both paths
        // update the set alike.
        holder.nameView.setOnClickListener(v -> holder.checkBox.toggle());
        // Drops the recycled row's old listener first; otherwise setChecked would fire it and add
        // or remove the id of the batch this holder showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedBatchIds.contains(batchId));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedBatchIds.add(batchId);
            } else {
                selectedBatchIds.remove(batchId);
            }
            updateSelectionState();
        });
    }

    public static class BatchViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final CheckBox checkBox;

        public BatchViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_batch_name);
            checkBox = itemView.findViewById(R.id.cb_batch);
        }
    }
}
