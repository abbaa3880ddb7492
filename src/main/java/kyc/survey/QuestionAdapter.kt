/*
 * Renders a survey as a list of questions, showing each one as a free-text field, a spinner, or a
 * nested list of option chips driven by OptionsAdapter. Answers go out through SurveyCallback.
 * Typed text is sent through onAnswerUpdated with a text value. Chosen option ids are kept in the
 * per-question sets of selectedList, which the spinner code edits here and OptionsAdapter edits
 * through the same set instances. Picking an option in a multi-level dropdown asks the callback to
 * load a child question; setOptions2 then fills a row's options, and clearChildOptions empties
 * every question chained below that row so earlier answers do not carry over after a parent
 * changes.
 */
package kyc.survey

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.ui.binding.SurveyQuestionsBinding
import co.valmera.app.data.model.kycSurvey.SurveyQuestionModel
import co.valmera.app.data.model.kycSurvey.SurveyQuestionOptions
import co.edvin.yaakj.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.constants.AppConstants
import androidx.core.content.ContextCompat
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * selectedList maps a question id to its chosen option ids, and it must already hold a set for a
 * question before that question's choices can be recorded; preSelectedRadio maps a question id to
 * the radio row to show as chosen.
 */
class QuestionAdapter(
    private val mContext: Context,
    private val questionsList: ArrayList<SurveyQuestionModel>,
    private val callback: SurveyCallback,
    private val selectedList: HashMap<String, HashSet<String>>,
    private val preSelectedRadio: HashMap<String, Int>
) : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder?>() {

    override fun getItemCount(): Int {
        return questionsList.size
    }

    /**
     * Walks forward from index while each next row's parentId equals the id of the row before it,
     * emptying that row's options and answer. For example, if rows 3 and 4 have parentIds equal to
     * the ids of rows 2 and 3 and row 5 does not, then with index 2 the loop stops at top 5, and
     * the range update covers start 3, count 2.
     */
    fun clearChildOptions(index: Int) {
        var parentId = questionsList[index].id
        var top = index + 1
        while (top < questionsList.size) {
            if (questionsList[top].parentId != parentId) {
                break
            }
            questionsList[top].options.clear()
            callback.clearAnswer(questionsList[top].id)
            // Following the chain link by link lets a grandchild be cleared even though its
            // parentId names the child, not the row at index.
            parentId = questionsList[top].id
            top++
        }
        // The callback and the redraw happen only when at least one row was cleared; top - 1 -
        // index is the number of cleared rows.
        if (top - 1 > index) {
            callback.onChildOptionsCleared()
            notifyItemRangeChanged(index + 1, top - 1 - index)
        }
    }


    fun bindLinkText(textView: TextView, responseText: String) {
        // matches() needs the whole string to be a web address, so a title that only contains a
        // link is shown as plain text.
        if (Patterns.WEB_URL.matcher(responseText).matches()) {
            textView.text = responseText
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            textView.movementMethod = LinkMovementMethod.getInstance()

            textView.setOnClickListener {
                val uri = Uri.parse(responseText)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    if (uri.scheme == null) Uri.parse("http://$responseText") else uri
                )
                it.context.startActivity(intent)
            }
        } else {
            textView.text = responseText
            // Clearing the listener matters because title TextViews are recycled and could
            // otherwise still open the link of an earlier question.
            textView.setOnClickListener(null)
        }
    }

    inner class QuestionViewHolder(val binding: SurveyQuestionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Backs the spinner's ArrayAdapter. Index 0 is the placeholder, so spinner position pos
         * maps to option pos - 1.
         */
        private val spinnerItems: MutableList<String> = mutableListOf()
        var inputWatcher: TextWatcher? = null

        init {
            binding.spinnerSurvey.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, pos: Int, id: Long
                ) {
                    System.out.println("onItemsSelected")
                    // The placeholder is detected by comparing its text with spinnerItems[0]; it
                    // is only tinted gray, and no answer is recorded for it.
                    if (parent?.getItemAtPosition(pos).toString() == spinnerItems[0]) {
                        (view as TextView).setTextColor(Color.GRAY) // Set "Pick your option" text color to gray
                    } else {
                        val questionId = questionsList[absoluteAdapterPosition].id
                        // For example, with the items placeholder, Red and Blue, choosing pos 2
                        // leaves only option index 1 (Blue) selected and every other option
                        // deselected, so a dropdown holds one answer.
                        questionsList[absoluteAdapterPosition].options.forEachIndexed { index, item ->
                            item.isSelected = (index == pos - 1)
                            item.id?.let {
                                if (item.isSelected) {
                                    // The add is skipped when selectedList has no set for this
                                    // question, so such a choice is not recorded.
                                    selectedList[questionId]?.add(it)

                                    val question = this@QuestionAdapter.questionsList[absoluteAdapterPosition]

                                    if (question.type == AppConstants.QuestionType.MULTI_LEVEL_DROPDOWN.value)
                                        // The child is requested for the row just below, which
                                        // setOptions2 and clearChildOptions treat as the start of
                                        // this question's chain.
                                        callback.loadChildQuestion(question.id, it, absoluteAdapterPosition + 1)
                                } else {
                                    selectedList[questionId]?.remove(it)
                                }
                            }
                        }
                        // The whole current set for the question is reported, not only the id just
                        // picked.
                        if (questionId.isNotEmpty()) {
                            callback.onAnswerUpdated(
                                questionId ?: "",
                                selectedList[questionId],
                                null
                            )
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }



        fun bindQuestion(item: SurveyQuestionModel) {
            // The set is emptied first, so the stored answer is rebuilt only from a spinner
            // selection reported after this bind, including the one set below from the model's
            // isSelected flags.
            selectedList[item.id]?.clear()

            if (item.options.isEmpty()) {
                // A question with no options, such as a child whose options were cleared, hides
                // its whole block.
                binding.llQuestions.makeGone()
            } else {
                binding.llQuestions.makeVisible()
                spinnerItems.clear()

                with(binding) {
                    etOption.visibility = View.GONE
                    clSpinnerSurvey.visibility = View.VISIBLE
                    // The placeholder goes in first, which is why pos - 1 is used when mapping a
                    // spinner position back to an option.
                    spinnerItems.add(itemView.context.getString(R.string.pick_your_option))
                    var preSelectedIndex = -1
                    item.options.forEachIndexed { index, element ->
                        element.name?.let {
                            spinnerItems.add(it)
                        }

                        if (element.isSelected.isTrue()) {
                            preSelectedIndex = index
                        }

                    }

                    val adapter =
                        object : ArrayAdapter<String>(
                            root.context,
                            android.R.layout.simple_spinner_item,
                            spinnerItems
                        ) {
                            override fun getDropDownView(
                                position: Int,
                                convertView: View?,
                                parent: ViewGroup
                            ): View {
                                val view =
                                    super.getDropDownView(position, convertView, parent) as TextView
                                if (position == 0) {
                                    view.setTextColor(Color.GRAY) // Set "Pick your option" text color to gray
                                } else {
                                    view.setTextColor(
                                        ContextCompat.getColor(
                                            this@QuestionViewHolder.itemView.context,
                                            R.color.black
                                        )
                                    )
                                }
                                return view
                            }

                            // Disabling position 0 keeps the placeholder visible as a hint but
                            // stops it from being picked in the dropdown.
                            override fun isEnabled(position: Int): Boolean {
                                return position != 0 // Disable the first dummy text
                            }
                        }

                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinnerSurvey.adapter = adapter

                    // With no pre-selected option, the spinner stays on the placeholder.
                    if (preSelectedIndex != -1) {
                        // the spinner's first entry is the placeholder
                        spinnerSurvey.setSelection(preSelectedIndex + 1)
                    }
                }
            }
        }
    }


    override fun onBindViewHolder(viewHolder: QuestionViewHolder, position: Int) {
        val surveyQuestionModel: SurveyQuestionModel = questionsList[position]

        if (surveyQuestionModel.desc != null) {
            viewHolder.binding.tvSubTitle.text = surveyQuestionModel.desc
            viewHolder.binding.tvSubTitle.visibility = View.VISIBLE
        } else {
            viewHolder.binding.tvSubTitle.visibility = View.GONE
        }

        // The title text is set before the asterisk is appended below; if the order were reversed,
        // bindLinkText would overwrite the mark.
        surveyQuestionModel.name?.let {
            viewHolder.binding.tvTitle.let { textView ->
                bindLinkText(textView, it)
            }
        }

        if (surveyQuestionModel.isRequired) {
            val markAsterisk = "*"
            val span = SpannableString(markAsterisk)
            // Apply the red color only to "*"
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red3)),
                0,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Append the '*' to the existing text
            viewHolder.binding.tvTitle.append(span)
        }


        // This stays null when selectedList has no set for the question, which leaves the option
        // list without an adapter.
        var adapter: OptionsAdapter? = null

        // Retrieve the padding value from dimens.xml
        val googlePadding = mContext.resources?.getDimensionPixelSize(R.dimen.ayp_12dp)
        // Only right and bottom padding are applied; left and top are set to zero.
        googlePadding?.let {
            viewHolder.binding.rvQuestions.setPadding(0, 0, it, it)
        }
        // Chips flow left to right, wrap onto new lines and are aligned to the start.
        val flexBoxLayoutManager = FlexboxLayoutManager(mContext).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }


        when (surveyQuestionModel.type) {
            AppConstants.QuestionType.INPUT.value -> {
                with(viewHolder.binding) {

                    rvQuestions.visibility = View.GONE
                    etOption.visibility = View.VISIBLE
                    clSpinnerSurvey.visibility = View.GONE

                    surveyQuestionModel.placeholder?.let {
                        etOption.hint = it
                    }

                    // Removing the old watcher before setText also stops the text set in code from
                    // firing that watcher.
                    viewHolder.inputWatcher?.let {
                        etOption.removeTextChangedListener(it)
                    }
                    etOption.setText(surveyQuestionModel.answerText ?: "")

                    surveyQuestionModel.id?.let {
                        // The current answer, or an empty string, is reported on every bind, so
                        // the callback holds a value for each input question shown, even before
                        // the user types.
                        callback.onAnswerUpdated(it, null, surveyQuestionModel.answerText ?: "")
                    }
                    // The watcher from the previous bind is removed above, so a recycled
                    // EditText reports only to the question it is bound to.
                    viewHolder.inputWatcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?, start: Int, count: Int, after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?, start: Int, before: Int, count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            val answer = s.toString().trim()
                            // The trimmed text is stored on the model so that the setText above
                            // restores it when the row is bound again.
                            surveyQuestionModel.answerText = answer
                            surveyQuestionModel.id?.let {
                                callback.onAnswerUpdated(
                                    it,
                                    null,
                                    answer
                                )
                            }
                        }
                    }.also { etOption.addTextChangedListener(it) }
                }
            }

            AppConstants.QuestionType.DROPDOWN.value, AppConstants.QuestionType.MULTI_LEVEL_DROPDOWN.value -> {
                viewHolder.bindQuestion(surveyQuestionModel)
            }

            else -> {
                viewHolder.binding.etOption.visibility = View.GONE
                viewHolder.binding.rvQuestions.visibility = View.VISIBLE
                viewHolder.binding.clSpinnerSurvey.visibility = View.GONE

                // The set from selectedList is passed, not copied, so option taps land directly in
                // this adapter's map.
                selectedList[surveyQuestionModel.id]?.let {
                    adapter = OptionsAdapter(
                        mContext,
                        surveyQuestionModel.id,
                        surveyQuestionModel.type,
                        surveyQuestionModel.options,
                        it,
                        preSelectedRadio[surveyQuestionModel.id],
                        callback
                    )
                }


                viewHolder.binding.rvQuestions.apply {
                    layoutManager = flexBoxLayoutManager
                    this.adapter = adapter
                }
            }
        }
    }

    /**
     * Every row uses the one question layout, and viewType is not used.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionViewHolder {
        val binding =
            SurveyQuestionsBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return QuestionViewHolder(
            binding
        )
    }

    /**
     * These getters return the live callback, list and map, not copies.
     */
    fun getCallback(): SurveyCallback {
        return callback
    }

    fun getQuestionsList(): ArrayList<SurveyQuestionModel> {
        return questionsList
    }

    fun getSelectedList(): HashMap<String, HashSet<String>> {
        return selectedList
    }

    /**
     * The options are replaced and the row redrawn before the chain below is cleared;
     * clearChildOptions compares only ids, so the new options do not change which rows it clears.
     */
    fun setOptions2(index: Int, options: ArrayList<SurveyQuestionOptions>) {
        questionsList[index].options = options
        notifyItemChanged(index)
        clearChildOptions(index)
    }
}
