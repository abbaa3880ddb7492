package co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt

import android.os.Bundle
import app.recommend2.RecommendUsersView
import app.recommend2.RecommendUsersViewContract
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class RecommendReceiptActivity : BaseActivity() {

    @Inject
    lateinit var presenter: RecommendUsersView<RecommendUsersViewContract>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectRecommendReceipt(this)
    }
}
