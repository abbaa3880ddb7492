/*
 * Lists fee installments or transactions in a RecyclerView and lets several active ones be picked.
 * Rows read from the caller's own list, kept by reference. Selection is tracked twice: in each
 * FeeTransaction's isSelected flag and in selectedTransactions. toggleSelection keeps the two in
 * step, and onBindViewHolder uses them to decide highlighting. showInstallments switches between
 * an installment view (transaction name, own tax value) and a per-student view (student name,
 * presenter's tax value).
 */
package app.tutor.feemanagement;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.edvin.yaakj.R;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.DateUtils2;
import app.ui.binding.ItemUnpaidBinding;
import app.mvp.MvpPresenter;
import app.mvp.MvpView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

public class FeeTransactionAdapter extends RecyclerView.Adapter<FeeTransactionAdapter.ViewHolder> {
    public Context context;
    public SelectionListener clickListener;
    public LayoutInflater inflater;
    /**
     * Its time zone is set to GMT so the literal Z suffix of due dates is read as UTC rather than
     * device time.
     */
    public SimpleDateFormat dateFormat;
    public boolean showRedDue;
    public boolean showInstallments;
    public MvpPresenter<? extends MvpView> presenter;
    /**
     * Membership relies on FeeTransaction equality, so adding the same transaction twice keeps one
     * entry.
     */
    public HashSet<FeeTransaction> selectedTransactions;
    /**
     * Fixed at construction so every row's relative due date is measured from the same moment,
     * even rows bound later while scrolling.
     */
    public long startTime;
    public ArrayList<FeeTransaction> transactions;

    public interface SelectionListener {
        /**
         * In the shown code this is only called with false, when the last selected item is
         * removed.
         */
        void onSelectionChanged(boolean isMultiSelectStart);

        void onTransactionClicked(FeeTransaction feeTransaction);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemUnpaidBinding binding;

        public ViewHolder(ItemUnpaidBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.rootLayout.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            toggleSelection();
        }

        // Without a selection a tap opens the transaction; otherwise it toggles an active one in the selection.
        public void toggleSelection() {
            // A tap with an empty set never adds to it, so multi-select has to be started by
            // adding to selectedTransactions from outside this holder.
            if (selectedTransactions.size() == 0) {
                // getAdapterPosition can be NO_POSITION, for example after notifyDataSetChanged
                // and before the next layout, so both branches check it before indexing.
                int position = getAdapterPosition();
                if (clickListener != null && position != RecyclerView.NO_POSITION)
                    clickListener.onTransactionClicked(transactions.get(position));
            } else {
                int position = getAdapterPosition();
                // Inactive rows cannot be selected; tapping one during selection changes nothing.
                if (position != RecyclerView.NO_POSITION && transactions.get(position).getIsActive() == AppConstants.TriState.YES.getValue()) {
                    if (transactions.get(position).isSelected()) {
                        transactions.get(position).setIsSelected(false);
                        selectedTransactions.remove(transactions.get(position));
                    } else {
                        transactions.get(position).setIsSelected(true);
                        selectedTransactions.add(transactions.get(position));
                    }
                    // Rebinding the row lets onBindViewHolder apply or clear the highlight for the
                    // new state.
                    notifyItemChanged(position);
                }
                // This branch runs only when the set started non-empty, so the listener hears
                // about the end of selection once, when the last item leaves.
                if (selectedTransactions.size() == 0 && clickListener != null)
                    clickListener.onSelectionChanged(false);
            }
        }
    }

    public FeeTransactionAdapter(Context context, ArrayList<FeeTransaction> installments, SelectionListener clickListener, boolean showRedDue, boolean showInstallments, MvpPresenter<? extends MvpView> presenter) {
        this.context = context;
        this.showRedDue = showRedDue;
        this.transactions = installments;
        inflater = LayoutInflater.from(context);
        startTime = System.currentTimeMillis();
        this.clickListener = clickListener;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.presenter = presenter;
        this.showInstallments = showInstallments;
        selectedTransactions = new HashSet<>();
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Refreshes every row rather than only the inserted range, which also moves the footer off the
     * former last row.
     */
    public void addTransactions(ArrayList<FeeTransaction> transactions) {
        this.transactions.addAll(transactions);
        notifyDataSetChanged();
    }

    public void clearTransactions() {
        transactions.clear();
        notifyDataSetChanged();
    }

    /**
     * Only empties the set and refreshes no rows; the isSelected flags are reset as
     * onBindViewHolder next binds each row.
     */
    public void clearSelection() {
        selectedTransactions.clear();
    }

    public ArrayList<FeeTransaction> getSelectedList() {
        // Returns a copy in HashSet iteration order, which need not match list order.
        ArrayList<FeeTransaction> selected = new ArrayList<>(selectedTransactions);
        return selected;
    }

    @Override
    public void onBindViewHolder(FeeTransactionAdapter.ViewHolder holder, int position) {
        FeeTransaction installment = transactions.get(position);
        // Highlighting needs the installment view, a non-empty set and the item's flag. Every
        // other case paints the row white and clears the flag, so a flag only survives while its
        // row is highlighted.
        if (showInstallments && selectedTransactions.size() > 0 && installment.isSelected()) {
            holder.binding.rootLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryWith10Alpha));
        } else {
            holder.binding.rootLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, com.otpless.R.color.white));
            installment.setIsSelected(false);
        }
        if (showInstallments) {
            holder.binding.tvName.setText(installment.getTransactionName());
        } else {
            holder.binding.tvName.setText(installment.getStudent().getName());
        }
        // Installments use their own tax value and student rows use the presenter's; the total
        // passes through String.valueOf before two-decimal formatting.
        double amount = showInstallments ? DateUtils2.calculateTotalAmount(installment.getDiscountedAmount(), installment.getTaxType(), installment.getTaxValue()) : DateUtils2.calculateTotalAmount(installment.getDiscountedAmount(), installment.getTaxType(), presenter.getTaxValue());
        holder.binding.tvAmount.setText(AppUtils.Companion.getInstance().formatTwoDecimals(String.valueOf(amount)));
        if (showInstallments) {
            holder.binding.tvInstallment.setText(String.format(Locale.getDefault(), context.getString(R.string.installment_number), installment.getInstalmentNumber()));
        } else {
            holder.binding.tvInstallment.setText(String.format(Locale.getDefault(), context.getString(R.string.installment_name_number), installment.getTransactionName(), installment.getInstalmentNumber()));
        }
        if (installment.getIsActive() == AppConstants.TriState.YES.getValue()) {
            holder.binding.tvAmount.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.otpless.R.color.black));
            holder.binding.tvName.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.otpless.R.color.black));
        } else {
            holder.binding.tvAmount.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorSecondaryText));
            holder.binding.tvName.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorSecondaryText));
        }
        if (showRedDue) {
            holder.binding.tvDate.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.red3));
        } else {
            holder.binding.tvDate.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorSecondaryText));
        }
        if (installment.getIsActive() == AppConstants.TriState.YES.getValue()) {
            try {
                // With DAY_IN_MILLIS as the minimum resolution, the label counts whole days from
                // startTime rather than hours or minutes; a parse failure is only logged.
                holder.binding.tvDate.setText(DateUtils.getRelativeTimeSpanString(dateFormat.parse(installment.getDueDate()).getTime(), startTime, DateUtils.DAY_IN_MILLIS));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Inactive rows show the inactive status name joined to the instalment string instead
            // of a date.
            holder.binding.tvDate.setText(AppConstants.ActiveStatus.INACTIVE.getName().concat(context.getString(R.string.Instalment)));
        }

        // Rows are recycled, so both branches set divider and footer visibility; only the last
        // position shows the footer and hides the divider.
        if (position == transactions.size() - 1) {
            holder.binding.vDivider.setVisibility(View.GONE);
            holder.binding.commonFooterLayoutsGray.footerView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vDivider.setVisibility(View.VISIBLE);
            holder.binding.commonFooterLayoutsGray.footerView.setVisibility(View.GONE);
        }

        if(installment.getEzEMIActive() == AppConstants.TriState.YES.getValue()){
            holder.binding.llZenteLixAvailable.setVisibility(View.VISIBLE);
        }else {
            holder.binding.llZenteLixAvailable.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUnpaidBinding binding = ItemUnpaidBinding.inflate(inflater, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }
}
