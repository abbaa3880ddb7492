/*
 * Shows leaderboard rows. updateLeaderboard copies a new list into the adapter's own list and
 * redraws everything, and each bound row shows the name, the correct and wrong counts, and the
 * rank. The row for currentUserId gets a highlighted background, and the top three ranks show a
 * medal image instead of text. Because holders are recycled, every bind sets both sides of each
 * visual state.
 */
package app.chat

import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LeaderboardItemBinding
import co.valmera.app.data.model.antmedia.LeaderboardData
import co.edvin.yaakj.R
import androidx.core.content.ContextCompat
import formatting.IndexFormatter
import utils.ResourceUtils

class LeaderboardAdapter(private val currentUserId : String) :
    RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder>() {

    /**
     * Entries may be null, and such positions still count toward getItemCount.
     */
    private var mItems = ArrayList<LeaderboardData?>()

    override fun getItemCount(): Int = mItems.size

    /**
     * Replaces the whole list in place; rows past a shorter new list are removed by this notify.
     */
    fun updateLeaderboard(leaderboardList: ArrayList<LeaderboardData?>) {
        mItems.clear()
        mItems.addAll(leaderboardList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        // A null entry skips bind entirely, leaving the holder's views as they were.
        mItems[position]?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        val binding = LeaderboardItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return LeaderboardViewHolder(binding)
    }

    inner class LeaderboardViewHolder(private val binding: LeaderboardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(leaderboardData: LeaderboardData) {
            binding.apply {
                tvLeaderboardName.text = leaderboardData.name
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and above, the name takes the largest of these sp sizes that fits
                    // its view.
                    tvLeaderboardName.setAutoSizeTextTypeUniformWithPresetSizes(
                        intArrayOf(12, 14, 16, 18, 20, 22, 24),
                        TypedValue.COMPLEX_UNIT_SP
                    )
                }
                // User IDs match ignoring case. The else branch clears any highlight a recycled
                // holder still carries from the current user's row.
                if (leaderboardData.userId.equals(currentUserId,true)){
                    llRow.background = ContextCompat.getDrawable(itemView.context, R.drawable.rounded_corner_blue_alpha10_r8)
                }else{
                    llRow.background = null
                }
                tvLeaderboardCorrectAns.text = leaderboardData.correctAnswers.toString()
                tvLeaderboardWrongAns.text = leaderboardData.wrongAnswers.toString()
                // Ranks 1, 2 and 3 hide the text and show a medal drawable. Any other value, for
                // example 7, hides the image and shows IndexFormatter's string for that number.
                when(leaderboardData.rank){
                    1 -> {
                        tvLeaderboardRank.visibility = View.GONE
                        ivLeaderboardRank.visibility = View.VISIBLE
                        ivLeaderboardRank.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_leaderboard_first, itemView.context))
                    }
                    2 -> {
                        tvLeaderboardRank.visibility = View.GONE
                        ivLeaderboardRank.visibility = View.VISIBLE
                        ivLeaderboardRank.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_leaderboard_second, itemView.context))
                    }
                    3 -> {
                        tvLeaderboardRank.visibility = View.GONE
                        ivLeaderboardRank.visibility = View.VISIBLE
                        ivLeaderboardRank.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_leaderboard_third, itemView.context))
                    }
                    else -> {
                        tvLeaderboardRank.visibility = View.VISIBLE
                        ivLeaderboardRank.visibility = View.GONE
                        tvLeaderboardRank.text = IndexFormatter.getIndexString(leaderboardData.rank)
                    }
                }
            }
        }
    }
}
