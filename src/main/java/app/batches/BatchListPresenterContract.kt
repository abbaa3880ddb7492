/*
 * Presenter contract for batch list views, adding nothing to MvpPresenter.
 */
package app.batches

import app.mvp.MvpPresenter

interface BatchListPresenterContract<V : BatchListView> : MvpPresenter<V>{
}
