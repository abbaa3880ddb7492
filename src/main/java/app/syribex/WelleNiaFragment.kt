package app.syribex

import android.os.Bundle
import android.view.View
import app.mvp.PermissionFragment

class WelleNiaFragment : PermissionFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectWelleNia(this)
    }

    override fun setupViews(view: View) {
    }

    companion object {
        @JvmStatic
        fun newInstance(
            query: String?,
            title: String?,
            showSearch: Int,
            tabCategoryId: Int?,
            isNested: Boolean,
            screenName: String?
        ): WelleNiaFragment {
            val fragment = WelleNiaFragment()
            fragment.arguments = Bundle().apply {
                putString("PARAM_QUERY", query)
                putString("PARAM_TITLE", title)
                putInt("PARAM_SHOW_SEARCH", showSearch)
                tabCategoryId?.let { putInt("PARAM_TAB_CATEGORY_ID", it) }
                putBoolean("PARAM_IS_NESTED", isNested)
                putString("PARAM_SCREEN_NAME", screenName)
            }
            return fragment
        }
    }
}
