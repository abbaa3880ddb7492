package apiprovider;

import app.mvp.MvpPresenter;
import co.valmera.app.data.model.splash.OrgSettingsResponse;

/**
 * Beside MvpPresenter, gives the organization settings that the assign-test screen reads.
 */
public interface AssignTestPresenter<V extends AssignTestView> extends MvpPresenter<V> {

    /** The organization's stored settings; null before they are fetched. */
    OrgSettingsResponse.OrgSettings getSettings();
}
