/*
 * Shows contacts in a RecyclerView, each with a checkbox, and tracks which are selected, either
 * one at a time or many. The rows come from the contacts field, and filtering replaces that field
 * with matches taken from filteredList, which the first filter run sets to the full list. The
 * click handler keeps selection in step in two places: each contact's check flag and the
 * checkedContacts map keyed by mobile number. Single mode also holds selectedContact.
 */
package app.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.contact.ContactModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.ItemAddFromContactsBinding;

import app.constants.DateUtils2;
import app.constants.ViewUtils;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    public ArrayList<ContactModel> contacts;
    public boolean singleSelection;
    public ArrayList<ContactModel> filteredList;
    public ContactModel selectedContact;
    /**
     * Selected contacts keyed by mobile number, so two contacts with the same number share one
     * entry.
     */
    public HashMap<String, ContactModel> checkedContacts = new HashMap<>();

    public ContactsAdapter(Context context, ArrayList<ContactModel> contacts, boolean singleSelection) {
        this.context = context;
        this.contacts = contacts;
        this.singleSelection = singleSelection;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence searchQuery) {
                FilterResults filterResults = new FilterResults();
                List<ContactModel> filteredContacts = new ArrayList<>();

                // On the first run filteredList becomes the same list object as contacts. Once
                // publishResults reassigns contacts, later searches still scan that original full
                // list rather than the narrowed one.
                if(filteredList == null) filteredList = contacts; // if filtered list is null, then fill with all the item data

                // A null query leaves values null, which publishResults treats as no change. An
                // empty base list yields an empty result list, which does replace the shown rows.
                if(searchQuery != null){
                    if(filteredList != null && filteredList.size() > 0) {
                        for (ContactModel contact : filteredList) {
                            boolean isNameFound = DateUtils2.matchesQuery(contact.getName(), String.valueOf(searchQuery));
                            boolean isNumberFound = DateUtils2.matchesQuery(contact.getMobile(), String.valueOf(searchQuery));
                            if(isNameFound || isNumberFound) filteredContacts.add(contact);
                        }
                    }

                    filterResults.values = filteredContacts;
                }

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence query, FilterResults filterResults) {
                // Reassigns contacts to the result list instead of copying into it, so
                // getItemCount and binding then work on the subset. For example, with 10 contacts
                // and 3 matches, the adapter shows 3 rows.
                if (filterResults.values != null) {
                    contacts = (ArrayList<ContactModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactModel contact = contacts.get(position);

        ContactViewHolder contactViewHolder = ((ContactViewHolder) holder);
        contactViewHolder.binding.tvContactName.setText(contact.getName());
        contactViewHolder.binding.tvContactNumber.setText(contact.getMobile());
        ViewUtils.loadUserImage(contactViewHolder.binding.ivContactImage, null, ViewUtils.createAvatarFromName(contact.getName()));

        // In single mode the checkbox follows reference identity with selectedContact, and in
        // multi mode it follows the contact's flag. Both branches set the state explicitly because
        // recycled holders keep their previous checkbox state.
        if (singleSelection) {
            if(selectedContact != null && selectedContact == contact){
                contactViewHolder.binding.cbContactSelect.setChecked(true);
            } else {
                contactViewHolder.binding.cbContactSelect.setChecked(false);
            }
        } else {
            if(contact.isCheck()){
                contactViewHolder.binding.cbContactSelect.setChecked(true);
            } else{
                contactViewHolder.binding.cbContactSelect.setChecked(false);
            }
        }

        // Only the last row shows the footer. With 5 contacts, position 4 shows it and positions 0
        // to 3 hide it.
        if(position == contacts.size() -1){
            contactViewHolder.binding.commonLayoutFooter.layoutFooter.setVisibility(View.VISIBLE);
        } else{
            contactViewHolder.binding.commonLayoutFooter.layoutFooter.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAddFromContactsBinding itemAddFromContactsBinding = ItemAddFromContactsBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ContactViewHolder(itemAddFromContactsBinding);
    }

    /**
     * Returns the field itself, so callers see later selection changes.
     */
    public HashMap<String, ContactModel> getCheckedContacts() {
        return checkedContacts;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public ItemAddFromContactsBinding binding;

        public ContactViewHolder(ItemAddFromContactsBinding itemAddFromContactsBinding) {
            super(itemAddFromContactsBinding.getRoot());

            this.binding = itemAddFromContactsBinding;

            this.binding.layoutAddFromContacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked();
                }
            });

            this.binding.cbContactSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked();
                }
            });
        }

        public void onItemClicked() {
            if (getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                ContactModel contact = contacts.get(getAbsoluteAdapterPosition());
                // Single mode empties the map so that it holds just this contact. It then rebinds
                // every row so the earlier choice unchecks through the selectedContact comparison.
                if (singleSelection) {
                    selectedContact = contact;
                    binding.cbContactSelect.setChecked(true);
                    checkedContacts.clear();
                    contact.setCheck(true);
                    checkedContacts.put(contact.getMobile(), contact);
                    notifyDataSetChanged();
                } else {
                    // Multi mode toggles the flag, the map entry and the visible checkbox
                    // together, without a full rebind.
                    if (contact.isCheck()) {
                        checkedContacts.remove(contact.getMobile());
                        contact.setCheck(false);
                        binding.cbContactSelect.setChecked(false);
                    } else {
                        // The guard keeps an existing entry for the same mobile number instead of
                        // replacing it.
                        if (!checkedContacts.containsKey(contact.getMobile())) {
                            checkedContacts.put(contact.getMobile(), contact);
                        }
                        contact.setCheck(true);
                        binding.cbContactSelect.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Copies the new contacts into the existing list objects rather than swapping references. When
     * filteredList is the same object as contacts, the second clear and addAll rewrite that one
     * list with the same items.
     */
    public void replaceContacts(ArrayList<ContactModel> updatedContacts){
        contacts.clear();
        contacts.addAll(updatedContacts);

        // filteredList stays null until the first filter run, so before then there is nothing else
        // to update.
        if(filteredList != null){
            filteredList.clear();
            filteredList.addAll(updatedContacts);
        }

        notifyDataSetChanged();
    }
}
