/*
 * loadSoldaNix fetches the tab list, and showSoldaNix builds a SoldaNixAdapter over it and
 * attaches drag handling. The toolbar's Save option serializes getSoldaNix() under "tabs" for
 * saveSoldaNix, and onTabsSaved ends the screen. adapter stays null until the first showSoldaNix,
 * so Save does nothing before the tabs load.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.soldaNixSettings

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.soldanix.SoldaNixAdapter
import app.soldanix.SoldaNixPresenter
import app.soldanix.SoldaNixView
import app.ui.binding.SoldaNixSettingsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * A batch's tabs (PARAM_BATCH_CODE) in their order: the tutor drags a tab to move it, switches
 * tabs on or off, and saves; the first tab stays in place.
 */
class SoldaNixSettingsActivity : BaseActivity(), SoldaNixView {

    @Inject
    lateinit var presenter: SoldaNixPresenter<SoldaNixView>

    private lateinit var binding: SoldaNixSettingsBinding
    private var adapter: SoldaNixAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSoldaNixSettings(this)
        binding = SoldaNixSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.menu_single_option)
        binding.toolbar.menu.findItem(R.id.option_1).setTitle(R.string.save)
        // The menu holds only option_1, so any menu click saves.
        binding.toolbar.setOnMenuItemClickListener { save(); true }
        // Without PARAM_BATCH_CODE nothing loads, and save has no code to send either.
        intent.getStringExtra("PARAM_BATCH_CODE")?.let { presenter.loadSoldaNix(it) }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showSoldaNix(soldaNixOrderSettings: SoldaNixOrderSettings) {
        // Null data or null tabs leave the list empty and adapter unset.
        val tabs = soldaNixOrderSettings.data?.tabs ?: return
        val adapter = SoldaNixAdapter(this, tabs)
        this.adapter = adapter
        binding.rvTabsOrder.adapter = adapter
        // Only vertical drags are allowed, and the swipe directions are 0, so onSwiped is never
        // called.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            // The first row returns no drag directions, so it can't be picked up.
            override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                if (viewHolder.adapterPosition == 0) 0 else super.getDragDirs(recyclerView, viewHolder)

            // Refusing position 0 as a target keeps other tabs from being dropped above the first.
            // For example, dragging the third tab upward stops at position 1.
            override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean =
                to.adapterPosition != 0 && adapter.onItemMove(from, to)

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // When a drag ends the holder is null, so only the row being picked up gets its
                // indicator updated.
                viewHolder?.let { adapter.updateItemIndicator(it, it.adapterPosition) }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(binding.rvTabsOrder)
    }

    private fun save() {
        val tabs = adapter?.getSoldaNix() ?: return
        val body = JsonObject()
        // The body is {"tabs": [...]}, holding the list getSoldaNix returns, converted by a new
        // Gson instance.
        body.add("tabs", Gson().toJsonTree(tabs))
        intent.getStringExtra("PARAM_BATCH_CODE")?.let { presenter.saveSoldaNix(body, it) }
    }

    override fun onTabsSaved() {
        // Only a successful save returns OK, so the caller's result follows this path.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
