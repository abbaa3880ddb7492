package apiprovider;

import app.mvp.MvpPresenter;

/**
 * Declares no methods of its own. Every operation comes from MvpPresenter.
 */
public interface AssignTestPresenter<V extends AssignTestView> extends MvpPresenter<V> {
}
