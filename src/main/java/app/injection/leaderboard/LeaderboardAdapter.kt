/*
 * Binds leaderboard entries to rows that show a student's name, avatar, marks, accuracy, time
 * taken and rank. Each optional field is shown or hidden per row. Every branch sets visibility
 * explicitly because recycled view holders keep whatever state the previous row left. clearList
 * and appendItems change the held list and redraw all rows, which lets callers page results in or
 * start over.
 */
package app.injection.leaderboard

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.DateUtils2
import app.constants.ErrorLogger
import app.constants.ViewUtils
import co.valmera.app.data.model.leaderboard.Leaderboard
import co.edvin.yaakj.R
import java.util.Locale

/**
 * leaderList is public and mutable; changing it directly needs a matching notify call to keep the
 * rows in sync.
 */
class LeaderboardAdapter(
    private var context: Context,
    var leaderList: ArrayList<Leaderboard>
) : RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder>() {

    override fun getItemCount(): Int = leaderList.size

    fun clearList() {
        leaderList.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {

        val ranking = leaderList[position]
        // An entry with an empty name and rank -1 is collapsed as a placeholder; the early return
        // leaves its other fields unbound.
        if(TextUtils.isEmpty(ranking.name) && ranking.rank == (-1)) {
            holder.itemView.visibility = View.GONE
            return
        } else {
            // Reset to visible because this holder may have been collapsed for a placeholder
            // earlier.
            holder.itemView.visibility = View.VISIBLE
        }
        holder.studentName.text = ranking.name

        ViewUtils.loadImageDefaultCache(
            holder.studentImage,
            ranking.imageUrl,
            ViewUtils.createAvatarWithColor(ranking.name, "#1e88f5")
        )

        if (ranking.scoredMarks != null) {
            holder.marks.visibility = View.VISIBLE
            // Two decimals in the device locale, so 12.5 shows as 12.50, or as 12,50 where a comma
            // is the decimal separator.
            holder.marks.text = String.format(Locale.getDefault(), "%.2f",ranking.scoredMarks)
            holder.marks.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_outline_colour_secondary, 0, 0, 0)
        } else {
            holder.marks.visibility = View.GONE
        }

        if (ranking.accuracy != null) {
            holder.percentile.visibility = View.VISIBLE
            // Accuracy is shown as-is with surrounding spaces, so 87 becomes " 87 %".
            holder.percentile.text = " " + ranking.accuracy + " %"
            holder.percentile.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_percentile, 0, 0, 0)
        } else {
            holder.percentile.visibility = View.GONE
        }
        // Time taken appears only when DateUtils2 reports the duration text as non-empty; the
        // formatted value is prefixed with two spaces.
        val validDuration = DateUtils2.isTextNotEmpty(ranking.duration)
        if (validDuration) {
            holder.timeTaken.visibility = View.VISIBLE
            holder.timeTaken.text = "  " + DateUtils2.formatDuration(ranking.duration)
            holder.timeTaken.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_time_colorsecondarytext_small, 0, 0, 0)
        } else {
            holder.timeTaken.visibility = View.GONE
        }

        // For rank -1 both rank views are hidden. Ranks 1 to 3 get a medal drawable in place of
        // the text. Any other value, including 0, shows as text such as #7.
        if (ranking.rank != -1) {
            when (ranking.rank) {
                1 -> {
                    holder.hrank.visibility = View.GONE
                    holder.rankImage.visibility = View.VISIBLE
                    holder.rankImage.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_leaderboard_first, holder.rankImage.context))
                }
                2 -> {
                    holder.hrank.visibility = View.GONE
                    holder.rankImage.visibility = View.VISIBLE
                    holder.rankImage.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_leaderboard_second, holder.rankImage.context))
                }
                3 -> {
                    holder.hrank.visibility = View.GONE
                    holder.rankImage.visibility = View.VISIBLE
                    holder.rankImage.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_leaderboard_third, holder.rankImage.context))
                }
                else -> {
                    holder.rankImage.visibility = View.GONE
                    holder.hrank.visibility = View.VISIBLE
                    holder.hrank.text = "#" + ranking.rank
                }
            }
        } else {
            holder.rankImage.visibility = View.GONE
            holder.hrank.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_student_stats_leaderboard, parent, false)
        return LeaderboardViewHolder(view)
    }

    /**
     * Adds a page after the existing rows; notifyDataSetChanged rebinds every row rather than only
     * the new range.
     */
    fun appendItems(list: ArrayList<Leaderboard>) {
        leaderList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Looks up each child view once at creation so binding does not repeat findViewById calls.
     */
    class LeaderboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val studentName: TextView = itemView.findViewById(R.id.tv_student_name)
        val percentile: TextView = itemView.findViewById(R.id.tv_percentile)
        val studentImage: ImageView = itemView.findViewById(R.id.iv_student_image)
        val marks: TextView = itemView.findViewById(R.id.tv_marks)
        val timeTaken: TextView = itemView.findViewById(R.id.tv_time_taken)
        val hrank: TextView = itemView.findViewById(R.id.tv_hrank)
        val rankImage: ImageView = itemView.findViewById(R.id.iv_rank)
    }
}
