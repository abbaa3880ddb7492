/*
 * Callbacks the assign-test presenter makes on its screen. onBatchesLoaded delivers the tutor's
 * batches as one list.
 */
package apiprovider;

import java.util.ArrayList;

import app.mvp.MvpView;
import co.valmera.app.data.model.base.BatchBaseModel;

/**
 * The assign-test screen as its presenter drives it: the progress dialog (from MvpView) and the
 * tutor's batches to assign the test to.
 */
public interface AssignTestView extends MvpView {

    void onBatchesLoaded(ArrayList<BatchBaseModel> batches);
}
