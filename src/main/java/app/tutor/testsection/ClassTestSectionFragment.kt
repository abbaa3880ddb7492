/*
 * Lets a tutor set the maximum marks for a class test, either as one typed number or as the sum of
 * named sections. Turning on the sections checkbox shows a section list held by
 * TestSectionsAdapter. In that mode the marks field becomes read-only and is refilled from the
 * adapter through onSectionsChanged. On submit, the input is checked and the total, the sections
 * if any, and the mode are passed to the host activity through TestSectionsListener.
 */
package app.tutor.testsection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvp.PermissionFragment
import app.testdetails.TestSectionsAdapter
import app.ui.binding.ClassTestSectionBinding
import co.valmera.app.data.model.tests.TestSections
import co.edvin.yaakj.R

class ClassTestSectionFragment : PermissionFragment(), TestSectionsAdapter.SectionsChangeListener {

    companion object {

        private val TAG = ClassTestSectionFragment::class.java.simpleName
        fun getClassTag(): String {
            return ClassTestSectionFragment.TAG
        }

        fun newInstance():ClassTestSectionFragment{
           return ClassTestSectionFragment()
        }
    }

    private lateinit var binding : ClassTestSectionBinding
    /**
     * Set in onAttach only when the host Context implements TestSectionsListener; otherwise
     * submitMarks still validates but reports to nobody.
     */
    private var listener: TestSectionsListener?=null
    private lateinit var testSectionsAdapter: TestSectionsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is TestSectionsListener){
            this.listener=context
        }
    }

    interface TestSectionsListener{
        /**
         * sectionsList is null and isMarksSectionsValid is false when sections are off; maxMarks
         * is the text of the marks field in both modes.
         */
        fun onMarksSubmitted(sectionsList : ArrayList<TestSections>?, maxMarks : String, isMarksSectionsValid: Boolean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClassTestSectionBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun setupViews(view: View) {
        // The adapter must exist before the listeners below, since each of them uses it.
        setupRecycler()
        // Default total used when sections are off; turning sections on overwrites it with their
        // sum.
        binding.testMarksEditText.setText("100")
        binding.enableSectionsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onToggleChanged(buttonView, isChecked)
        }
        binding.addClassSectionLayout.setOnClickListener {
            onAddSectionClicked(it)
        }
        binding.assignTestButton.setOnClickListener {
            onSubmitClicked(it)
        }
        // Matches the add-section row to the box's starting state; the recycler and the
        // no-sections text keep their layout visibility until the box changes.
        if(binding.enableSectionsCheckBox.isChecked){
            binding.addClassSectionLayout.visibility = View.VISIBLE
        }else{
            binding.addClassSectionLayout.visibility = View.GONE
        }
    }

    private fun setupRecycler() {
        testSectionsAdapter = TestSectionsAdapter(requireContext(), arrayListOf(),true,false,this)
        binding.sectionsRecyclerView.adapter = testSectionsAdapter
        binding.sectionsRecyclerView.layoutManager=LinearLayoutManager(requireContext())
    }

    private fun onToggleChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        toggleSectionsVisibility(isChecked)
        // Unchecking leaves the sections in the adapter, so checking again shows them as before
        // instead of adding two more.
        if (isChecked) {
            // Start with two empty sections when none exist yet
            if (testSectionsAdapter.itemCount < 1) {
                testSectionsAdapter.addSection()
                testSectionsAdapter.addSection()
            }
        }
    }


    private fun onAddSectionClicked(view: View?) {
        testSectionsAdapter.addSection()
    }

    private fun onSubmitClicked(view: View?) {
        submitMarks()
    }

    override fun onSectionsChanged() {
        // Sums the marks of each section, truncating each one: sections of "25.5" and "30" give 25
        // + 30 = 55. Sections with no marks add nothing, so all-empty sections give 0.
        var maxMarks = 0
        for (element in testSectionsAdapter.getSections()) {
            if(element.maxMarks!=null)
                maxMarks += element.maxMarks!!.toDouble().toInt()
        }
        // Overwrites whatever was in the field, so in sections mode the field shows this computed
        // sum.
        binding.testMarksEditText.setText(maxMarks.toString())
    }

    fun toggleSectionsVisibility(isChecked : Boolean){
        if(isChecked){
            // Lets the box be turned on from outside its listener; when the box is already
            // checked, this changes nothing.
            binding.enableSectionsCheckBox.isChecked =true
            binding.sectionsRecyclerView.visibility = View.VISIBLE
            binding.noSectionsText.visibility = View.GONE
            // With sections on, the field is read-only and set to the current section total.
            binding.testMarksEditText.isEnabled=false
            onSectionsChanged()
            binding.addClassSectionLayout.visibility = View.VISIBLE
        }else{
            binding.sectionsRecyclerView.visibility = View.GONE
            binding.noSectionsText.visibility = View.VISIBLE
            binding.testMarksEditText.isEnabled=true
            binding.addClassSectionLayout.visibility = View.GONE
        }
    }

    fun submitMarks() {
        // Text that isn't a whole number, such as "12.5", gives null here and so passes both
        // checks below; only empty text and whole numbers of 0 or less are refused.
        val maxMarksValue = binding.testMarksEditText.text.toString().toIntOrNull()
        val maxMarksText = binding.testMarksEditText.text

        if (maxMarksText.isEmpty()) {
            showToast(R.string.max_marks_cannot_be_empty_exclamation)
        } else if (maxMarksValue != null && maxMarksValue <= 0) {
            showToast(R.string.max_marks_should_be_greater_than_zero)
        } else {
               // In sections mode the field is disabled and holds the computed total, so the
               // maxMarks sent is that sum.
               if(binding.enableSectionsCheckBox.isChecked){
                   // The validity rules live in the adapter; any failing section blocks the whole
                   // submit with a toast.
                   if(testSectionsAdapter.areSectionsValid()){
                       val sectionsList = testSectionsAdapter.getSections()
                       listener?.onMarksSubmitted(sectionsList, binding.testMarksEditText.text.toString(),true)
                   }else{
                       Toast.makeText(requireContext(), R.string.enter_name_marks_of_all_sections,Toast.LENGTH_SHORT).show()
                   }
               }else{
                   listener?.onMarksSubmitted(null,binding.testMarksEditText.text.toString(), false)
               }
        }
    }

}
