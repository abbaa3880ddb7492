/*
 * RecyclerView adapter for a single-choice list of Selectable items, with text search and three
 * display modes (plain, test or topic selection, and fee structure). It keeps two lists:
 * filteredItems holds every item, and items holds the rows on screen, which the search filter
 * replaces with its matches and resetFilter points back at the full list. The selection is stored
 * only as an item id, so it survives filtering; each change to it rebinds all rows.
 * setTestSelection and setFeeStructureMode must be called before rows are created, because
 * onCreateViewHolder picks the layout and the view holder picks which views to look up from
 * testSelection.
 */
package selection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.Selectable;
import co.edvin.yaakj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.mvp.BaseViewHolder;

import app.constants.DateUtils2;
import app.constants.DateUtils3;
import app.constants.AppUtils;
import app.constants.AppConstants;

import androidx.core.content.ContextCompat;

public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder> implements Filterable {

    private Context context;
    /**
     * The rows currently shown; getItemCount and onBindViewHolder read from it, and after a search
     * it is the list of matches rather than the full list.
     */
    private ArrayList<Selectable> items;
    /**
     * Despite its name, the complete unfiltered list: filtering always starts from it,
     * getSelectedItem searches it, and resetFilter restores items to it. Both constructors make it
     * the same list object as items, so it is the caller's own list.
     */
    private ArrayList<Selectable> filteredItems;
    private SelectionListener selectionListener;
    private PreviewListener previewListener;
    private String selectedId;
    private boolean enabled;
    private boolean testSelection;
    private boolean feeStructureMode;
    private EmptyStateListener emptyStateListener;

    /**
     * Clears and refills both lists. When they are the same object the second clear removes the
     * first copy, so the list still ends up holding each updated item once.
     */
    public void replaceItems(ArrayList<? extends Selectable> updatedItems) {
        items.clear();
        items.addAll(updatedItems);

        if (filteredItems != null) {
            filteredItems.clear();
            filteredItems.addAll(updatedItems);
        }

        notifyDataSetChanged();
    }

    public void setPreviewListener(PreviewListener previewListener) {
        this.previewListener = previewListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Leaves the empty-state listener unset, so publishResults never reports empty or non-empty
     * results for an adapter built this way.
     */
    public SelectableAdapter(Context context, ArrayList<Selectable> items, boolean enabled) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        this.enabled = enabled;
        this.emptyStateListener = emptyStateListener;
    }

    public SelectableAdapter(Context context, ArrayList<Selectable> items, boolean enabled, EmptyStateListener emptyStateListener) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        this.enabled = enabled;
        this.emptyStateListener = emptyStateListener;
    }

    public void setTestSelection(boolean testSelection) {
        this.testSelection = testSelection;
    }

    @Override
    public Filter getFilter() {
        // Filtering runs on a worker thread in performFiltering and hands its result to
        // publishResults on the UI thread.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<Selectable> tempList=new ArrayList<Selectable>();
                if (filteredItems == null)
                    filteredItems = items;
                if (charSequence != null) {
                    if (filteredItems != null && filteredItems.size() > 0) {
                        for (final Selectable user : filteredItems) {
                            if (DateUtils2.matchesQuery(user.getItemName(), String.valueOf(charSequence)))
                                tempList.add(user);
                        }
                    }
                    filterResults.values = tempList;
                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown rows with the match list from performFiltering; for example,
                // zero matches calls onEmpty, and any match calls onNotEmpty.
                if (filterResults.values != null) {
                    items = (ArrayList<Selectable>) filterResults.values;
                    if (emptyStateListener!=null){
                        if (items.size() < 1) {
                            emptyStateListener.onEmpty();
                        } else {
                            emptyStateListener.onNotEmpty();
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Searches the full list, so an item picked before a search is still returned while it is
     * filtered out of view; returns null when nothing is selected or the id no longer matches any
     * item.
     */
    public Selectable getSelectedItem() {
        for (Selectable item: filteredItems) {
            if (item.getItemId().equals(selectedId))
                return item;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getItemName());
        // The selected row gets the filled green circle; every other row gets the outlined circle
        // and a hidden assign flag, which matters because recycled holders keep the previous row's
        // state.
        if (selectedId != null && selectedId.equals(items.get(position).getItemId())) {
            holder.selectedView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_green));

            if (holder.flagView!=null && holder.assignFlagLayout != null) {
                // In test selection, items are cast to Topic. The flag appears only when the
                // topic's assigned value is 1 and it has a creation time, which is parsed as
                // yyyy-MM-dd HH:mm:ss and re-formatted with DateUtils3.dateFormat after the
                // assigned-before text. The null checks cover layouts that lack the flag views.
                if (testSelection && ((Topic)items.get(position)).getIsAssigned()==1 && !TextUtils.isEmpty(((Topic) items.get(position)).getCreatedAt())) {
                    String timing = context.getString(R.string.this_test_has_been_assigned_before) + DateUtils3.INSTANCE.convertTimeZoneFormat(((Topic)items.get(position)).getCreatedAt(), "yyyy-MM-dd HH:mm:ss", DateUtils3.dateFormat);
                    holder.flagView.setText(timing);
                    holder.assignFlagLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.assignFlagLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if (holder.assignFlagLayout != null)
                holder.assignFlagLayout.setVisibility(View.GONE);
            holder.selectedView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_white_gray_outline));
        }

        // In fee structure mode, each item is cast to FeeStructure, and the summary shows the
        // amount formatted to two decimals plus the number of instalments. The extra layout is
        // shown only when the EMI flag equals TriState.YES.
        if (feeStructureMode) {
            FeeStructure feeStructure = (FeeStructure) items.get(position);

            holder.structureAmountView.setText(String.format(Locale.getDefault(), context.getString(R.string.in_feeStructure_instalments_size), AppUtils.Companion.getInstance().formatTwoDecimals(String.valueOf(feeStructure.getAmount())), feeStructure.getInstalments().size()));
            holder.feeDescriptionLayout.setVisibility(View.VISIBLE);

            if (feeStructure.getEzEMIAllowed() == AppConstants.TriState.YES.getValue()) {
                holder.zenteLixLayout.setVisibility(View.VISIBLE);
            } else {
                holder.zenteLixLayout.setVisibility(View.GONE);
            }

        } else if (!testSelection){
            holder.feeDescriptionLayout.setVisibility(View.GONE);
            holder.zenteLixLayout.setVisibility(View.GONE);
        }

        // The preview link is shown only for tests. It takes the link colour when the topic has a
        // preview URL and the secondary text colour otherwise.
        if (testSelection) {
            holder.previewView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(((Topic)items.get(position)).getPreviewUrl())) {
                holder.previewView.setTextColor(ContextCompat.getColor(context, R.color.link));
            } else {
                holder.previewView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
            }
        } else {
            holder.previewView.setVisibility(View.GONE);
        }
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The topic layout is used only in test selection; since testSelection is read here,
        // changing it after rows exist leaves the holders that were already created with the old
        // layout.
        if (testSelection)
            return new SelectableViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_single_topic, parent, false));

        return new SelectableViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_single, parent, false));
    }

    public void clearSelection() {
        selectedId = null;
        notifyDataSetChanged();
    }

    /**
     * Shows the full list again and makes items the same object as filteredItems once more, so
     * later changes to that list show on screen directly.
     */
    public void resetFilter() {
        items = filteredItems;
        notifyDataSetChanged();
    }

    /**
     * Stores only the id; the item need not be in the list, and rows highlight whichever item
     * carries that id.
     */
    public void selectItem(Selectable selectable) {
        selectedId = selectable.getItemId();
        notifyDataSetChanged();
    }

    public void setFeeStructureMode(boolean feeStructureMode) {
        this.feeStructureMode = feeStructureMode;
    }

    public interface EmptyStateListener {
        void onEmpty();

        void onNotEmpty();
    }

    public interface PreviewListener {
        void onPreview(Topic topic);
    }

    public interface SelectionListener {
        void onSelected(String selectedId);
    }

    public class SelectableViewHolder extends BaseViewHolder implements View.OnClickListener {

        private TextView nameView;
        private RelativeLayout selectedView;
        private TextView previewView;
        private TextView flagView;
        private LinearLayout assignFlagLayout;
        private TextView structureAmountView;
        private LinearLayout feeDescriptionLayout;
        private LinearLayout zenteLixLayout;

        /**
         * The base holder is given the adapter's context. The flag views are looked up in every
         * layout and may be null; the fee views are looked up only outside test selection.
         */
        public SelectableViewHolder(View itemView) {
            super(context, itemView);

            nameView = itemView.findViewById(R.id.tv_name);
            selectedView = itemView.findViewById(R.id.rl_selected);
            previewView = itemView.findViewById(R.id.tv_preview);
            flagView = itemView.findViewById(R.id.tv_assign_flag);
            assignFlagLayout = itemView.findViewById(R.id.ll_assignFlag);

            itemView.setOnClickListener(this);

            // Outside test selection, the preview link starts hidden; onBindViewHolder also hides
            // it on every bind.
            if (!testSelection)
                previewView.setVisibility(View.GONE);

            if (!testSelection) {
                structureAmountView = itemView.findViewById(R.id.tvStructureAmountAndEmi);
                feeDescriptionLayout = itemView.findViewById(R.id.llFeeStructureDescription);
                zenteLixLayout = itemView.findViewById(R.id.llZenteLixAvailable);
            }

            (itemView.findViewById(R.id.tv_preview)).setOnClickListener(v -> onPreviewClicked(v));
        }

        private void onPreviewClicked(View v) {
            openPreview();
        }


        public void openPreview() {
            if (previewListener != null) {
                // Ignores taps while the holder has no adapter position, for example during a
                // layout change. Otherwise it casts the row to Topic and previews it only when it
                // has a preview URL, showing a toast otherwise.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                Topic topic = (Topic) items.get(getAdapterPosition());
                if (!TextUtils.isEmpty(topic.getPreviewUrl())) {
                    previewListener.onPreview(topic);
                } else{
                    showToast(context.getString(R.string.test_preview_not_available));
                }
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            // Marks this row green at once, records its id and notifies the selection listener,
            // then notifyDataSetChanged rebinds every row so that the previously selected row
            // drops its highlight. The assign flag follows the same Topic rule as
            // onBindViewHolder.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                selectedView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_green));
                selectedId = items.get(position).getItemId();

                if (selectionListener != null) {
                    selectionListener.onSelected(selectedId);
                }

                if (assignFlagLayout != null && flagView != null) {
                    if (selectedId != null && selectedId.equals(items.get(position).getItemId())) {
                        if (testSelection && ((Topic)items.get(position)).getIsAssigned()==1 && !TextUtils.isEmpty(((Topic) items.get(position)).getCreatedAt())) {
                            String timing = context.getString(R.string.this_test_has_been_assigned_before) + DateUtils3.INSTANCE.convertTimeZoneFormat(((Topic)items.get(position)).getCreatedAt(), "yyyy-MM-dd HH:mm:ss", DateUtils3.dateFormat);
                            flagView.setText(timing);
                            assignFlagLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        assignFlagLayout.setVisibility(View.GONE);
                    }
                }

                notifyDataSetChanged();
            }
        }
    }
}
