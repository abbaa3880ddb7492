/*
 * Loads a batch's tab settings, detail and resource status, and reports whether resources are
 * enabled.
 */
package app.batchdetails

import app.mvp.MvpPresenter

interface BatchDetailPresenter<V:BatchDetailView> : MvpPresenter<V> {
    fun loadTabSettings(batchCode: String)
    fun loadBatchDetail(batchCode: String)
    fun loadResourceStatus(youtubeVideoId: String, batchCode: String)
    fun isResourcesEnabled(): Boolean
}
