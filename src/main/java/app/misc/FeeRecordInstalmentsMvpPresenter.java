/*
 * Contract for a presenter that holds a fee record, its instalments and an editable flag. It
 * computes unpaid, pending and payable amounts, and it creates, updates, deletes or fetches the
 * record, each call taking a tutor id argument.
 */
package app.misc;

import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;

import java.util.ArrayList;

import app.mvp.MvpPresenter;

public interface FeeRecordInstalmentsMvpPresenter<V extends MiscView> extends MvpPresenter<V> {

    void setFeeRecord(FeeRecord feeRecord);

    void setInstalments(ArrayList<FeeRecordInstalment> instalments);

    boolean isEditable();

    void setEditable(boolean editable);

    double getUnpaidInstalmentsAmount();

    double getPendingAmount();

    double getTotalPayableAmount();

    FeeRecord getFeeRecord();

    ArrayList<FeeRecordInstalment> getInstalments();

    /**
     * The implementation sends a tutor id of -1 as null.
     */
    void createFeeRecord(int fromTutor);

    void updateFeeRecord(int fromTutor);

    void deleteFeeRecord(int fromTutor);

    void fetchFeeRecord(int fromTutor);

}
