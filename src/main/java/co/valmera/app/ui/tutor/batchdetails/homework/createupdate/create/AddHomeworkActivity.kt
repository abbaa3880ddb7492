package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import android.app.Activity
import android.os.Bundle
import app.batch3.HomeworkCreateUpdateFragment
import co.edvin.yaakj.R
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson

/**
 * Hosts the homework form for a new homework of the batch the homework tab names; the form's
 * saved homework is created on the batch and the screen closes with RESULT_OK.
 */
class AddHomeworkActivity : BaseActivity(), HomeworkCreateUpdateFragment.OnHomeworkSaveListener {

    private val batchId: Int
        get() = intent.getIntExtra("PARAM_BATCH_ID", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddHomework(this)
        setContentView(R.layout.activity_add_homework)
        title = intent.getStringExtra("PARAM_BATCH_NAME")
        if (savedInstanceState == null) {
            val fragment = HomeworkCreateUpdateFragment.newInstance(
                null,
                intent.getStringExtra("PARAM_BATCH_CODE"),
                false,
                intent.getIntExtra("PARAM_TOTAL_STU", 0),
                batchId
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, HomeworkCreateUpdateFragment.TAG).commit()
        }
    }

    override fun onHomeworkSubmitted(detail: AssignmentDetail) {
        showLoading()
        dataManager.createHomework(dataManager.getUserName(), batchId, Gson().toJsonTree(detail).asJsonObject)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                hideLoading()
                setResult(Activity.RESULT_OK)
                finish()
            }, { throwable ->
                hideLoading()
                onError((throwable as? RetrofitException)?.errorMessage)
            })
    }
}
