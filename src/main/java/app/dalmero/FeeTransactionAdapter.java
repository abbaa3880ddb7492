/*
 * RecyclerView adapter that shows paid fee transactions, one PaidItemBinding row each, and reports
 * row taps to a TransactionClickListener. The adapter keeps the list the caller passed in, and
 * addTransactions and clearTransactions change that list in place before rebinding every row.
 * onBindViewHolder fills in the name, total amount, instalment text, receipt date and a
 * payment-mode icon. It marks the last row with a footer instead of a divider, and showStudentName
 * decides which name goes into which text view.
 */
package app.dalmero;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.DateUtils2;
import app.constants.DateUtils3;
import app.constants.ViewUtils;
import app.ui.binding.PaidItemBinding;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.edvin.yaakj.R;

import java.util.ArrayList;
import java.util.Locale;

public class FeeTransactionAdapter extends RecyclerView.Adapter<FeeTransactionAdapter.FeeTransactionViewHolder> {

    public Context context;
    public ArrayList<FeeTransaction> transactions;
    public LayoutInflater inflater;
    public TransactionClickListener listener;
    /**
     * When true, the name view shows the transaction name and the instalment line shows only the
     * instalment number. When false, the name view shows the student's name and the instalment
     * line also carries the transaction name.
     */
    public boolean showStudentName;

    public FeeTransactionAdapter(Context context, ArrayList<FeeTransaction> transactions,
                                 TransactionClickListener listener, boolean showStudentName) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.transactions = transactions;
        this.listener = listener;
        this.showStudentName = showStudentName;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Appends to the held list and then rebinds every row. A plain insert notice would not be
     * enough, because the row that was last before the append must swap its footer for a divider.
     */
    public void addTransactions(ArrayList<FeeTransaction> newTransactions) {
        this.transactions.addAll(newTransactions);
        notifyDataSetChanged();
    }

    public void clearTransactions() {
        this.transactions.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FeeTransactionViewHolder holder, int position) {
        FeeTransaction transaction = transactions.get(position);
        if (showStudentName)
            holder.binding.tvName.setText(transaction.getTransactionName());
        else
            holder.binding.tvName.setText(transaction.getStudent().getName());
        // The total comes from the discounted amount together with the transaction's tax type and
        // tax value. It is turned into a string and then formatted to two decimals.
        double amount = DateUtils2.calculateTotalAmount(transaction.getDiscountedAmount(), transaction.getTaxType(), transaction.getTaxValue());
        holder.binding.tvAmount.setText(AppUtils.Companion.getInstance().formatTwoDecimals(String.valueOf(amount)));

        if (showStudentName)
            holder.binding.tvInstallment.setText(String.format(Locale.getDefault(), context.getString(R.string.installment_number), transaction.getInstalmentNumber()));
        else
            holder.binding.tvInstallment.setText(String.format(Locale.getDefault(), context.getString(R.string.installment_name_number), transaction.getTransactionName(), transaction.getInstalmentNumber()));

        // Parses the receipt date in a UTC timestamp pattern with milliseconds and shows it as the
        // day, full month name and year.
        holder.binding.tvDate.setText(DateUtils3.INSTANCE.convertTimeZoneFormat(transaction.getReceiptDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy"));

        // Only the cash payment mode gets the cash icon, and every other mode shows the card icon.
        if (transaction.getPaymentMode().equals(AppConstants.PaymentMode.CASH.getValue()))
            ViewUtils.loadImage(holder.binding.ivPaymentMode, null, androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_cash));
        else
            ViewUtils.loadImage(holder.binding.ivPaymentMode, null, androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_card_cp));

        // Both branches set both views because rows are recycled. For example, with three
        // transactions, position 2 hides the divider and shows the footer, and positions 0 and 1
        // do the reverse.
        if (position == transactions.size() - 1) {
            holder.binding.vDivider.setVisibility(View.GONE);
            holder.binding.commonFooterGray.view0.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vDivider.setVisibility(View.VISIBLE);
            holder.binding.commonFooterGray.view0.setVisibility(View.GONE);
        }
    }

    @Override
    public FeeTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PaidItemBinding binding = PaidItemBinding.inflate(inflater, parent, false);
        return new FeeTransactionViewHolder(binding);
    }

    public interface TransactionClickListener {
        void onTransactionClick(FeeTransaction transaction);
    }

    /**
     * Inner class, so it can reach the adapter's listener and list. The click handler is set once
     * per holder and looks up the transaction at click time by the holder's current adapter
     * position, so it sees list changes made after the row was bound.
     */
    public class FeeTransactionViewHolder extends RecyclerView.ViewHolder {

        public PaidItemBinding binding;

        public FeeTransactionViewHolder(PaidItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
        }

        public void onItemClick() {
            listener.onTransactionClick(transactions.get(getAbsoluteAdapterPosition()));
        }

    }
}
