/*
 * Adds nothing to MvpPresenter; presenters can be typed against it instead.
 */
package app.base.presenter;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;

public interface PresenterContract<V extends MvpView> extends MvpPresenter<V> {
}
