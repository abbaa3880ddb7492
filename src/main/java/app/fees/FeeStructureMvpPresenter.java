/*
 * Presenter contract for the fee structure screen: joining batch names into one string, loading a
 * tutor's batches and updating the EzCred status setting.
 */
package app.fees;

import co.valmera.app.data.model.base.BatchBaseModel;

import java.util.ArrayList;

import app.mvp.MvpPresenter;

public interface FeeStructureMvpPresenter<V extends FeeStructureMvpView> extends MvpPresenter<V> {
   String joinBatchNames(ArrayList<BatchBaseModel> batches);

   void loadBatches(int tutorId);

   void updateEzCredStatus(int settingsId, int status, int tutorId);
}
