package app.base.presenter;

import app.mvp.MvpPresenter;

/**
 * Marker contract tying a view type to the shared presenter interface; it adds no methods.
 */
public interface PresenterContract<V> extends MvpPresenter<V> {
}
