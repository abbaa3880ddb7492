/*
 * Shows one card fragment under a toolbar titled from the intent, with the presenter attached
 * while the activity lives. The fab is hidden, and the toolbar's back arrow finishes.
 */
package co.valmera.app.ui.common.dynamicscreen

import app.mvp.MvpView
import android.os.Bundle
import android.view.View
import app.di.dynamic.PresenterContract
import app.syribex.WelleNiaFragment
import app.ui.binding.DynamicScreenBinding
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A page of cards that a deeplink names (SCREEN_DYNAMIC): the cards of its query (PARAM_QUERY)
 * under its title (PARAM_TITLE).
 */
class DynamicScreenActivity : BaseActivity() {

    @Inject
    lateinit var presenter: PresenterContract<MvpView>

    private lateinit var binding: DynamicScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectDynamicScreen(this)
        binding = DynamicScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        val title = intent.getStringExtra("PARAM_TITLE")
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.fabDynamicScreen.visibility = View.GONE
        // The fragment is added only when the container is empty, because after recreation the
        // fragment manager restores it and replacing it would rebuild it.
        if (supportFragmentManager.findFragmentById(binding.containerDynamicScreen.id) == null) {
            // The query and title from the intent go to the fragment together with the screen name
            // SCREEN_DYNAMIC.
            supportFragmentManager.beginTransaction().replace(binding.containerDynamicScreen.id,
                WelleNiaFragment.newInstance(intent.getStringExtra("PARAM_QUERY"), title, 0, null, false, "SCREEN_DYNAMIC")).commit()
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
