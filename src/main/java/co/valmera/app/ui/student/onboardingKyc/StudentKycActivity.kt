/*
 * Keeps the survey's answers in three maps keyed by question id, two of which are handed to the
 * question adapter, while a view model does the network work. onCreate builds the adapter,
 * registers the observers and then fetches the survey; a successful fetch fills the list through
 * showQuestions. The adapter reports edits through onAnswerUpdated and clearAnswer, and asks for
 * child options through loadChildQuestion, whose result lands in the adapter at the given
 * position. Done builds the JSON answers, and a successful submit returns RESULT_OK.
 */
package co.valmera.app.ui.student.onboardingKyc

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvp.ErrorResponse
import app.mvp.Status
import app.ui.binding.StudentKycBinding
import co.valmera.app.data.model.kycSurvey.SurveyQuestionModel
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kyc.KycSurveyViewModel
import kyc.survey.QuestionAdapter
import kyc.survey.SurveyCallback
import java.util.HashMap
import java.util.HashSet

/**
 * A survey (the KYC questions a student answers), opened by a deeplink that names the survey: its
 * questions come from the survey's start, picking an option of a multi-level dropdown loads the
 * options of the question under it, and Done sends the answers.
 */
class StudentKycActivity : BaseActivity(), SurveyCallback {

    private lateinit var binding: StudentKycBinding
    private lateinit var viewModel: KycSurveyViewModel
    private lateinit var adapter: QuestionAdapter
    private val questions = ArrayList<SurveyQuestionModel>()
    /**
     * Maps a question id to the ids of its selected options; submit sends these as optionIds.
     */
    private val selected = HashMap<String, HashSet<String>>()
    /**
     * Maps a question id to the position of its first preselected option.
     */
    private val preSelectedRadio = HashMap<String, Int>()
    private val answerTexts = HashMap<String, String>()
    /**
     * Read from the intent on every access; it is null when the deeplink gave none and is passed
     * on as it is.
     */
    private val surveyId: String?
        get() = intent.getStringExtra("PARAM_SURVEY_ID")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentKyc(this)
        binding = StudentKycBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, viewModelFactory).get(KycSurveyViewModel::class.java)
        adapter = QuestionAdapter(this, questions, this, selected, preSelectedRadio)
        binding.rvQuestions.layoutManager = LinearLayoutManager(this)
        binding.rvQuestions.adapter = adapter
        binding.llBack.setOnClickListener { finish() }
        binding.ivBack.setOnClickListener { finish() }
        binding.btnDone.setOnClickListener { submit() }
        observe()
        viewModel.fetchSurvey(surveyId)
    }

    private fun observe() {
        viewModel.getSurvey().observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    binding.tvTitle.text = it.data?.title
                    binding.tvSubTitle.text = it.data?.description
                    it.data?.data?.let { list -> showQuestions(list) }
                }
                Status.ERROR -> {
                    hideLoading()
                    // Only an ErrorResponse carries a message here; any other error shows a null
                    // message.
                    showMessage((it.error as? ErrorResponse)?.retrofitException?.errorMessage)
                }
                else -> {}
            }
        }
        // The position check skips a child result whose row no longer exists, for example after
        // the question list was replaced.
        viewModel.getChildQuestion().observe(this) { (position, child) ->
            if (position < questions.size) adapter.setOptions2(position, child.data.options)
        }
        viewModel.getSubmitResult().observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    showMessage(it.data?.message)
                    // The result is set before finish so the caller receives it.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                Status.ERROR -> {
                    hideLoading()
                    showMessage((it.error as? ErrorResponse)?.retrofitException?.errorMessage)
                }
                else -> {}
            }
        }
    }

    /** Each question gets its answer set, holding the options that come selected. */
    private fun showQuestions(list: ArrayList<SurveyQuestionModel>) {
        questions.clear()
        questions.addAll(list)
        // Questions without an id stay in the list but get no entries in the maps.
        list.forEach { question ->
            val id = question.id ?: return@forEach
            // Options without an id are left out. Options A, B (selected) and C (selected) give
            // the set {B, C} and a preselected position of 1.
            selected[id] = HashSet(question.options.filter { it.isSelected }.mapNotNull { it.id })
            val radio = question.options.indexOfFirst { it.isSelected }
            if (radio >= 0) preSelectedRadio[id] = radio
            question.answerText?.let { answerTexts[id] = it }
        }
        binding.svQuestions.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    /**
     * A null argument leaves that part of the answer as it was rather than clearing it.
     */
    override fun onAnswerUpdated(questionId: String, selectedOptions: HashSet<String>?, answerText: String?) {
        if (answerText != null) answerTexts[questionId] = answerText
        if (selectedOptions != null) selected[questionId] = selectedOptions
    }

    override fun loadChildQuestion(parentId: String?, optionId: String, position: Int) {
        viewModel.fetchChildQuestion(surveyId, parentId, optionId, position)
    }

    override fun clearAnswer(questionId: String?) {
        // The set is emptied in place and keeps its key, so submit still sends an empty optionIds
        // list for that question.
        selected[questionId]?.clear()
        answerTexts.remove(questionId)
    }

    override fun onChildOptionsCleared() {
    }

    /** The answers, a question each: its selected option ids and its typed text. */
    private fun submit() {
        // Produces {"answers":[{"questionId":"q1","optionIds":["o2"],"answerText":"..."}]}, and
        // answerText is left out when nothing was typed.
        val answers = JsonArray()
        // Questions without an id are skipped. Unanswered questions are still sent with an empty
        // optionIds list, and nothing here checks that any question was answered.
        questions.forEach { question ->
            val id = question.id ?: return@forEach
            val answer = JsonObject()
            answer.addProperty("questionId", id)
            val options = JsonArray()
            selected[id]?.forEach { options.add(it) }
            answer.add("optionIds", options)
            answerTexts[id]?.let { answer.addProperty("answerText", it) }
            answers.add(answer)
        }
        val params = JsonObject()
        params.add("answers", answers)
        viewModel.submitSurvey(surveyId, params)
    }
}
