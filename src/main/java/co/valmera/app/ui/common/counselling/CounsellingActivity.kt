/*
 * Shows counselling videos in a list that pages itself: the presenter loads the first page on
 * creation and again each time the list is scrolled to its last row. Every loaded page is appended
 * to the adapter through onCounsellingLoaded. The presenter is attached before any load and
 * detached in onDestroy.
 */
package co.valmera.app.ui.common.counselling

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.counselling.CounsellingListener
import app.counselling.CounsellingPresenter
import app.counselling.CounsellingVideosAdapter
import co.edvin.yaakj.R
import co.valmera.app.data.model.counselling.CounsellingModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** The counselling videos, a page at a time as the list scrolls to its end; a tap plays one. */
class CounsellingActivity : BaseActivity(), CounsellingListener {

    @Inject
    lateinit var presenter: CounsellingPresenter<CounsellingListener>

    private val adapter by lazy { CounsellingVideosAdapter(ArrayList(), this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCounselling(this)
        setContentView(R.layout.activity_counselling)
        presenter.attachView(this)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_videos)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // A page is asked for only when more exist, none is loading, and the last visible
                // row is the adapter's last; with 20 rows, position 19 passes because 19 >= 19.
                if (presenter.canLoadMore() && !presenter.isLoading() && last >= adapter.itemCount - 1) presenter.loadCounsellingVideos()
            }
        })
        presenter.loadCounsellingVideos()
    }

    override fun onCounsellingLoaded(counsellingModel: CounsellingModel) {
        // Pages are appended and never replace earlier ones; missing data or a missing list adds
        // nothing.
        counsellingModel.counsellingData?.videosList?.let { adapter.addVideos(it) }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
