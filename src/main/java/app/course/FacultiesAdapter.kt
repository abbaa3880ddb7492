/*
 * Lists faculties and ends the list loaded by setFaculties with a synthetic "add a faculty" entry.
 * Taps on any row, including that entry, go to a FacultySelectionListener. The synthetic entry has
 * id -11 and no image. bind gives it the add-circle placeholder only when it is also the last row,
 * while other rows get an avatar built from the name. clearFaculties empties everything, including
 * the add entry.
 */
package app.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.edvin.yaakj.R
import app.constants.ViewUtils

class FacultiesAdapter(
    private val overviewFacultiesAdapterListener: FacultySelectionListener
) : RecyclerView.Adapter<FacultiesAdapter.FacultyViewHolder>() {

    /**
     * Public and mutable; direct edits bypass the notify calls made by setFaculties and
     * clearFaculties.
     */
    var facultiesInfoList: ArrayList<FacultiesInfoModel> = ArrayList(0)

    companion object{
        const val maxVisibleItems = 8
    }

   override fun getItemCount(): Int {
        return facultiesInfoList.size
    }

    // Appends the trailing "add a faculty" entry, marked by id -11
    fun addAddFacultyItem(context: Context){
        // Nothing checks for an existing add entry, so each call appends another one.
        facultiesInfoList.add(
            FacultiesInfoModel().apply {
                this.name = context.getString(R.string.add_a_faculty)
                this.id = -11
                this.image = null
            }
        )
    }

    fun setFaculties(context: Context, facultiesModelList: ArrayList<FacultiesInfoModel>) {
        facultiesInfoList.clear()
        facultiesInfoList.addAll(facultiesModelList)
        // Added after the copy so it lands last; e.g. 3 faculties give 4 items, with the add entry
        // at index 3.
        addAddFacultyItem(context)
        notifyDataSetChanged()
    }

    fun clearFaculties() {
        facultiesInfoList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FacultyViewHolder, position: Int) {
        val model = facultiesInfoList[position]
        holder.bind(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacultyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_overview_faculties, parent, false)
        return FacultyViewHolder(view)
    }

     inner class FacultyViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_faculty_course)
        val nameView: TextView = itemView.findViewById(R.id.tv_faculty_course)
        val layout: View = itemView.findViewById(R.id.ll_faculty_course)

        /**
         * The listener is set once per holder, and the row is looked up at click time, so recycled
         * holders report the right faculty.
         */
        init {
            layout.setOnClickListener { onItemClicked(this@FacultyViewHolder,this@FacultiesAdapter,it) }
        }

         private fun onItemClicked(
             holder: FacultyViewHolder,
             facultiesAdapter: FacultiesAdapter,
             it: View?
         ) {
             // A holder that is removed or awaiting layout reports NO_POSITION, and using it would
             // index the list with -1.
             if (holder.adapterPosition == RecyclerView.NO_POSITION) return
             // The add entry is delivered like any other faculty; a listener can tell it apart by
             // id -11.
             val faculty = facultiesInfoList[holder.adapterPosition]
             overviewFacultiesAdapterListener.onFacultySelected(faculty)
         }

        fun bind(facultiesInfoModel: FacultiesInfoModel) {
            nameView.text = facultiesInfoModel.name
            // Clears the recycled image so the previous faculty's picture does not show while the
            // new one loads.
            imageView.setImageDrawable(null)
            // Both tests must hold; e.g. with 3 faculties plus the add entry, itemCount is 4 and
            // the entry sits at position 3 = 4 - 1.
            if(facultiesInfoModel.id == -11 && adapterPosition == ( itemCount - 1)){
                ViewUtils.loadImageDefaultCache(
                    imageView,
                    facultiesInfoModel.image,
                    ContextCompat.getDrawable(itemView.context,R.drawable.ic_add_circle_thin_outline)
                )
            }else{
                ViewUtils.loadImageDefaultCache(
                    imageView,
                    facultiesInfoModel.image,
                    ViewUtils.createAvatarFromName(facultiesInfoModel.name)
                )
            }


        }
    }

    interface FacultySelectionListener{
        fun onFacultySelected(faculty:FacultiesInfoModel)
    }
}
