package apiprovider;

import java.util.ArrayList;

import app.mvp.MvpView;
import co.valmera.app.data.model.base.BatchBaseModel;

/**
 * The assign-test screen as its presenter sees it: the batches a test can be assigned to.
 */
public interface AssignTestView extends MvpView {
    void onBatchesLoaded(ArrayList<BatchBaseModel> batches);
}
