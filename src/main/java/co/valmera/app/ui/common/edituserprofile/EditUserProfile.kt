package co.valmera.app.ui.common.edituserprofile

import android.os.Bundle
import app.editprofile.di.SectionContract
import app.editprofile.di.SectionView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class EditUserProfile : BaseActivity() {

    @Inject
    lateinit var presenter: SectionContract<SectionView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEditUserProfile(this)
    }

    companion object {
        private const val EXTRA_BUNDLE = "EXTRA_BUNDLE"
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_POSITION = "EXTRA_POSITION"

        /** Key of the bundle that carries the edited section, both in the request and the result. */
        @JvmStatic
        fun bundleKey(): String = EXTRA_BUNDLE

        @JvmStatic
        fun userIdKey(): String = EXTRA_USER_ID

        /** Key of the section's position, handed back unchanged in the result. */
        @JvmStatic
        fun positionKey(): String = EXTRA_POSITION
    }
}
