package profile.tabs

import android.content.Context
import android.os.Bundle
import android.view.View
import app.mvp.PermissionFragment
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.SubTabs
import co.valmera.app.data.model.studentprofile.Tab
import com.google.gson.Gson

/**
 * Subclasses read metaData, tab and subTab, which stay null until onAttach copies them from the
 * fragment arguments.
 */
abstract class BaseFragment: PermissionFragment() {

    val screenName: String = javaClass.simpleName

    var metaData: MetaData? = null
        private set
    var tab: Tab? = null
        private set
    var subTab: SubTabs? = null
        private set

    val isVisibleToUser: Boolean
        get() = userVisibleHint

    /** Loads the page's data; pages that load lazily override it. */
    open fun refreshData() {}

    /** A host pager asks its pages to load through PermissionFragment.loadData. */
    override fun loadData() {
        refreshData()
    }

    /** The page's own set-up once its view exists. */
    open fun onViewCreated(view: View) {}

    override fun setupViews(view: View) {
        onViewCreated(view)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null && !isDataLoaded()) refreshData()
    }

    companion object {
        fun getMetaDataKey(): String {
            return META_DATA_KEY
        }

        fun getTabKey(): String {
            return TAB_KEY
        }

        fun getSubTabKey(): String {
            return SUB_TAB_KEY
        }

        private const val META_DATA_KEY = "EXTRA_META_DATA"
        private const val TAB_KEY = "EXTRA_TAB"
        private const val SUB_TAB_KEY = "EXTRA_SUB_TAB"

        /**
         * Public, unlike the other three keys, so callers can use it directly or through
         * getOpenedBatchCodeKey.
         */
        const val OPENED_BATCH_CODE_KEY = "EXTRA_OPENED_BATCH_CODE"

        fun getOpenedBatchCodeKey(): String {
            return OPENED_BATCH_CODE_KEY
        }

        val argKeys: ArgKeys = ArgKeys
    }

    /** The argument keys under the names the tab fragments read them by. */
    object ArgKeys {
        fun metaDataKey(): String = getMetaDataKey()
        fun dataKey(): String = getMetaDataKey()
        fun tabKey(): String = getTabKey()
        fun subTabKey(): String = getSubTabKey()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments, all three fields remain null.
        arguments?.let {
            metaData = it.getParcelable(META_DATA_KEY)
            // The tab is passed as a JSON string rather than a parcelable
            tab = Gson().fromJson(it.getString(TAB_KEY), Tab::class.java)
            subTab = it.getParcelable(SUB_TAB_KEY)
        }
    }
}
