/*
 * Shows a list of sections in a RecyclerView, each row with a 1-based index placeholder, the
 * section name and its question count. When the adapter is constructed as selectable, tapping a
 * row records its position in selectedPosition, passes that section to the listener if one is set,
 * and redraws all rows so that only the selected one shows the ivSelected marker. The adapter
 * keeps the list it is given and changes it in place through addSections and clearSections.
 */
package testinstructions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.cms.base.SectionBaseModel;
import co.edvin.yaakj.R;

import java.util.ArrayList;

import app.constants.ViewUtils;

import app.ui.binding.ItemCmsSectionBinding;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {

    public LayoutInflater inflater;
    public ArrayList<SectionBaseModel> sections;
    public SectionClickListener listener;
    public boolean selectable;
    /**
     * Defaults to 0, so in selectable mode the first row shows as selected before any tap.
     */
    public int selectedPosition;

    public SectionAdapter(Context context, ArrayList<SectionBaseModel> sections, boolean selectable) {
        this.sections = sections;
        inflater = LayoutInflater.from(context);
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Appends to the same list object the caller supplied and then redraws every row instead of
     * computing a diff.
     */
    public void addSections(ArrayList<SectionBaseModel> sections) {
        this.sections.addAll(sections);
        notifyDataSetChanged();
    }

    public void clearSections() {
        sections.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        SectionBaseModel section = sections.get(position);
        // The index label is the position plus one, so position 0 shows "1".
        ViewUtils.loadUserPlaceholder(holder.binding.ivIndex, null, String.valueOf(position + 1));
        holder.binding.tvSectionName.setText(section.getName());
        holder.binding.tvNumQues.setText(holder.itemView.getContext().getString(R.string.label_x_questions, section.getNumberOfQuestions()));
        // In non-selectable mode, ivSelected visibility is never set here, so it keeps whatever
        // the layout gives it.
        if (selectable) {
            if (position == selectedPosition)
                holder.binding.ivSelected.setVisibility(View.VISIBLE);
            else
                holder.binding.ivSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCmsSectionBinding binding = ItemCmsSectionBinding.inflate(inflater, parent, false);
        return new SectionViewHolder(binding);
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        public ItemCmsSectionBinding binding;

        public SectionViewHolder(ItemCmsSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The NO_POSITION check skips taps on a row that has no current adapter position, such
            // as one being removed. Adapters that are not selectable ignore taps entirely.
            if (selectable && getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                if (listener != null)
                    listener.onSectionClick(sections.get(getAdapterPosition()));
                // A full refresh is needed because the previously selected row must hide its
                // marker as well as the new row showing it.
                notifyDataSetChanged();
            }
        }
    }

    public interface SectionClickListener {
        void onSectionClick(SectionBaseModel section);
    }
}
