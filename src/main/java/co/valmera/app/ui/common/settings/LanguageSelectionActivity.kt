package co.valmera.app.ui.common.settings

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.constants.LocaleHelper
import app.constants.LocalePrefs
import app.ui.binding.ToolbarListBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.LocaleModel
import co.valmera.app.ui.common.splash.KSplashActivity
import locale.LocaleAdapter

/**
 * The app's languages, one a row. The language picked is kept (LocalePrefs) and the app starts
 * again from the splash in it; every screen after starts in that language (BaseActivity).
 */
class LanguageSelectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ToolbarListBinding = DataBindingUtil.setContentView(this, R.layout.layout_toolbar_list)
        binding.toolbar.setTitle(R.string.language)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val names = resources.getStringArray(R.array.language_names)
        val codes = resources.getStringArray(R.array.language_codes)
        val adapter = LocaleAdapter { pick(it) }
        binding.productList.adapter = adapter
        adapter.submitList(names.indices.map { i -> LocaleModel().apply { language = names[i]; languageCode = codes[i] } })
    }

    private fun pick(locale: LocaleModel) {
        val code = locale.languageCode ?: return
        val prefs = LocalePrefs(this)
        prefs.setSelectedLanguage(code)
        prefs.setSelectedCountry(LocaleHelper.getLocaleFromConfiguration(resources.configuration).country)
        startActivity(Intent(this, KSplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
