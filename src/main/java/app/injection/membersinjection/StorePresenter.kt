/*
 * Presenter contract the store view drives: selecting a tab by query, downloads, retrying.
 */
package app.injection.membersinjection

import android.os.Bundle
import app.mvp.MvpPresenter

interface StorePresenter<V : StoreView> : MvpPresenter<V> {
    fun selectTab(str: String?)
    fun isDownloadable(): Boolean
    fun retry(bundle: Bundle?, tag: String?)
}
