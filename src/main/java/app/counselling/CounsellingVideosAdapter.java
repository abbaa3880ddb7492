/*
 * RecyclerView adapter that shows counselling videos as thumbnail cards and opens a player screen
 * when a thumbnail is tapped. The adapter keeps the list it was given rather than a copy, so
 * addVideos and clearVideos also change the caller's list and then redraw every row. Each view
 * holder sets its click listener once and finds the tapped video by the holder's current adapter
 * position.
 */
package app.counselling;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.counselling.CounsellingModel;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

import com.otpless.R;

import java.util.ArrayList;

import app.constants.DateUtils2;
import app.constants.ViewUtils;

import app.ui.binding.CounsellingVideoItemBinding;

public class CounsellingVideosAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<CounsellingVideosAdapter.VideoViewHolder> {

    public ArrayList<CounsellingModel.CounsellingVideo> videos;
    public LayoutInflater inflater;
    public Context context;

    public CounsellingVideosAdapter(ArrayList<CounsellingModel.CounsellingVideo> videos, Context context) {
        this.videos = videos;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CounsellingVideoItemBinding binding = CounsellingVideoItemBinding.inflate(inflater, parent, false);
        return new VideoViewHolder(binding);
    }

    public void addVideos(ArrayList<CounsellingModel.CounsellingVideo> videos) {
        this.videos.addAll(videos);
        // notifyDataSetChanged rebinds every row, not just the appended range.
        notifyDataSetChanged();
    }

    public void clearVideos() {
        this.videos.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        CounsellingModel.CounsellingVideo video = videos.get(position);
        ViewUtils.loadImage(holder.binding.ivThumbnail, video.getThumbnail(), new ColorDrawable(ContextCompat.getColor(context, R.color.black)));
        holder.binding.tvDuration.setText(video.getDuration());
        holder.binding.tvTitle.setText(video.getName());
        holder.binding.tvDescription.setText(video.getDescription());
        // Visibility is set in both branches because holders are recycled. A row hidden for a null
        // or empty description must be shown again when it is rebound to a video that has one.
        if(TextUtils.isEmpty(video.getDescription())) {
            holder.binding.tvDescription.setVisibility(View.GONE);
        }
        else {
            holder.binding.tvDescription.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner rather than static class, so it can reach the adapter's context and videos list.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public CounsellingVideoItemBinding binding;
        public VideoViewHolder(CounsellingVideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ivThumbnail.setOnClickListener(this::playVideo);
        }

        private void playVideo(View view) {
            // -1 is RecyclerView.NO_POSITION, which the holder reports when it is no longer bound
            // to an item; indexing videos with it would throw.
            if(getAdapterPosition() == -1) {
                return;
            }
            context.startActivity(new Intent(context, PlayVideoActivity.class).putExtra("PARAM_VIDEO_ID", DateUtils2.extractVideoId(videos.get(getAdapterPosition()).getUrl())));
        }
    }

}
