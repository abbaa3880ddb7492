package co.valmera.app.ui.tutor.batchdetails.resources.playvideo

import android.os.Bundle
import app.ui.binding.PlayVideoBinding
import co.valmera.app.ui.base.BaseActivity

/** Plays a YouTube video (PARAM_VIDEO_ID, its key) in the play-video layout's player view. */
class PlayVideoActivity : BaseActivity() {

    private lateinit var binding: PlayVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPlayVideo(this)
        binding = PlayVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.youtubePlayerView.loadVideo(intent.getStringExtra("PARAM_VIDEO_ID"))
    }
}
