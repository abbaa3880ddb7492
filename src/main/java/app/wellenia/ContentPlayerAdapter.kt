/*
 * A RecyclerView adapter that gives each row its own ExoPlayer, which plays an HLS source built
 * from the item's url. Binding a row releases that row's previous player, then creates, prepares
 * and seeks a new player to the item's stored lastSeek. It also attaches a listener that writes
 * the playback position back into the item and records the playing player in activePlayer.
 * PlayerEvent messages from the application event bus pause players through playerViews. Detaching
 * disposes the subscription and releases every player, and the next attach subscribes again.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.event.PlayerEvent
import app.payment.di.isNotInvalid
import app.ui.binding.InlineVideoBinding
import app.ui.binding.PlayerControlsBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ContentPlayerAdapter(
    private val context: Context,
    private val items: ArrayList<ContentBaseModel>?,
    private val autoPlay: Boolean,
    private val fullWidth: Boolean
) : RecyclerView.Adapter<ContentPlayerAdapter.PlayerViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Every PlayerView inflated by onCreateViewHolder is appended here and never removed.
     * pauseOthers, pauseAll and detach therefore reach all views this adapter created, including
     * recycled ones.
     */
    private var playerViews = ArrayList<PlayerView>()
    private var activePlayer: Player? = null
    /**
     * Holds the adapter position of the most recently bound row, not necessarily the playing one.
     * It is -1 until the first bind.
     */
    private var playingPosition = -1
    private var currentTag: String? = null
    /**
     * Set once by the auto-play branch in bind, so auto-play happens at most once per adapter
     * instance even if row 0 is bound again.
     */
    private var autoPlayStarted = false

    init {
        // Subscribing here guarantees the lateinit field is assigned before
        // onAttachedToRecyclerView reads isDisposed.
        subscribeEvents()
    }

    private lateinit var eventSubscription: Disposable
    private fun subscribeEvents() {
        try {
            // An empty CompositeDisposable is assigned first, so the field stays initialised and
            // not disposed if reaching the event bus or subscribing throws. Later attach and
            // detach calls then still work on it.
            eventSubscription = CompositeDisposable()
            eventSubscription = (context.applicationContext as ValmeraApplication).eventBus.getSubject()
                .subscribe { o: Any? ->
                    if (o is PlayerEvent) {
                        val event: PlayerEvent = (o as PlayerEvent?)!!
                        when (event.action) {
                            AppConstants.PlayerAction.PLAYER_ACTION -> {
                                // Another item started playing; pause ours if it is a different one
                                val playingPosition: Int? = event.position
                                // Pauses only when the event carries a position, a row has been
                                // bound, and the two positions differ. For example, event position
                                // 3 with playingPosition 0 pauses, and event position 0 does
                                // nothing. A null position is treated as -1 and ignored.
                                // pauseOthers pauses every playing player here, not only those at
                                // other positions.
                                if (-1 != (playingPosition ?: -1) && -1 != this@ContentPlayerAdapter.playingPosition && this@ContentPlayerAdapter.playingPosition != playingPosition) {
                                    pauseOthers()
                                }
                            }
                            AppConstants.PlayerAction.PLAYER_ACTION_PAUSE -> {
                                pauseOthers()
                            }
                            // STOP calls pause on every player, while PAUSE goes through
                            // pauseOthers and touches only players whose isPlaying is true.
                            AppConstants.PlayerAction.PLAYER_ACTION_STOP -> {
                                pauseAll()
                            }
                            else -> {}
                        }
                    }
                }!!
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    fun setCurrentTag(tag: String?) {
        this.currentTag = tag
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }

    fun isAutoPlay(): Boolean {
        return autoPlay
    }

    fun isFullWidth(): Boolean {
        return fullWidth
    }

    // Tracks the active player and stores the playback position back into the item
    private fun createListener(player: ExoPlayer, position: Int): Player.Listener {
        // All three callbacks apply the same rule. A player that is playing becomes activePlayer,
        // and its currentPosition is stored in the item at the position captured at bind time. A
        // later bind of that item then seeks back to it.
        return object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                if (playWhenReady && player.isPlaying) {
                    activePlayer = player
                }
                items?.get(position)?.lastSeek = player.currentPosition
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    activePlayer = player
                }
                items?.get(position)?.lastSeek = player.currentPosition
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playWhenReady && player.isPlaying) {
                    activePlayer = player
                }
                items?.get(position)?.lastSeek = player.currentPosition
            }
        }
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.bind(items?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        // Inflated without a parent; the holder's init sets the row layout params instead.
        val binding = InlineVideoBinding.inflate(inflater)
        playerViews.add(binding.playerView)
        return PlayerViewHolder(binding)
    }

    override fun onViewRecycled(holder: PlayerViewHolder) {
        super.onViewRecycled(holder)
        // Recycled rows keep no player; the next bind always builds a fresh one.
        holder.releasePlayer()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (eventSubscription.isDisposed) subscribeEvents()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // activePlayer is cleared after the release loop so no click handler keeps a reference to
        // a released player.
        eventSubscription.dispose()
        for (playerView in playerViews) {
            playerView.player?.release()
            playerView.player = null
        }
        activePlayer = null
    }

    inner class PlayerViewHolder(private val binding: InlineVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        private val playerView: PlayerView = binding.playerView
        /**
         * The controls are inflated into the PlayerView once per holder and reused across binds.
         * Only their text and click listeners are replaced in bind.
         */
        private val controlBinding = PlayerControlsBinding.inflate(inflater, playerView, true)
        private var lastSeekPosition: Long = 0L

        init {
            val screenWidth = context.resources.displayMetrics.widthPixels
            // On a 1080 px wide screen, a one-item list or a fullWidth adapter gives rows 1080
            // minus dpToPx(16) pixels. Otherwise rows get (1080 * 0.8).toInt() = 864 px.
            if ((items != null && items.size == 1) || isFullWidth()) {
                itemView.layoutParams = RecyclerView.LayoutParams(screenWidth - ViewUtils.dpToPx(16f), RecyclerView.LayoutParams.WRAP_CONTENT)
            } else {
                itemView.layoutParams = RecyclerView.LayoutParams((screenWidth * 0.8).toInt(), RecyclerView.LayoutParams.WRAP_CONTENT)
            }
        }

        fun releasePlayer() {
            // activePlayer is cleared when it is this row's player, so later play/pause clicks do
            // not set playWhenReady on a released instance.
            if (activePlayer == playerView.player) activePlayer = null
            playerView.player?.release()
            playerView.player = null
        }

        fun bind(model: ContentBaseModel?) {
            playingPosition = bindingAdapterPosition
            val existingPlayer = playerView.player
            lastSeekPosition = model?.lastSeek ?: 0L
            if (existingPlayer != null) {
                existingPlayer.release()
                playerView.player = null
            }

            // Order matters: the source is set and prepared before seekTo restores
            // lastSeekPosition, which was read from the model before the old player was released.
            playerView.player = ExoPlayer.Builder(binding.root.context).build()
            val mediaSource = AppUtils.getInstance().createHlsSource(binding.root.context, model?.url)
            val player = playerView.player as ExoPlayer
            player.setMediaSource(mediaSource)
            player.prepare()
            player.seekTo(lastSeekPosition)

            player.removeListener(createListener(player, bindingAdapterPosition))
            player.addListener(createListener(player, bindingAdapterPosition))

            controlBinding.tvName.text = model?.name
            // Pauses any playing inline players before opening the full-screen activity.
            // contentHashId is passed only when liveSessionId isNotInvalid.
            controlBinding.ivFullScreen.setOnClickListener {
                pauseOthers()
                if (model != null) {
                    binding.root.context?.let { ctx ->
                        val intent = OnlineExoPlayerActivity.newIntent(ctx, model, 2,
                                null, true,
                                if (model.liveSessionId.isNotInvalid) model.contentHashId else null,
                            null)
                        ctx.startActivity(intent)
                    }
                }
            }
            // When this player is playing, the click pauses it; if another player was active, that
            // one is paused too and this one becomes active. When it is not playing, an ended
            // stream is rewound to 0. The previous active player is then paused, and this player
            // becomes active and starts.
            controlBinding.ivPlayPause.setOnClickListener {
                if (player.isPlaying) {
                    if (activePlayer == null) activePlayer = playerView.player
                    if (activePlayer != playerView.player) {
                        activePlayer?.playWhenReady = false
                        activePlayer = playerView.player
                        activePlayer?.playWhenReady = false
                    } else {
                        activePlayer?.playWhenReady = false
                    }
                } else {
                    if (player.playbackState == Player.STATE_ENDED) {
                        player.seekTo(0)
                    }
                    if (activePlayer == null) activePlayer = playerView.player
                    if (activePlayer != playerView.player) {
                        activePlayer?.playWhenReady = false
                        activePlayer = playerView.player
                        activePlayer?.playWhenReady = true
                    } else {
                        activePlayer?.playWhenReady = true
                    }
                }
            }

            // Auto-play starts only row 0, only when autoPlay is set, and only the first time; it
            // also marks the player as active.
            if (!autoPlayStarted && isAutoPlay() && bindingAdapterPosition == 0 && !player.isPlaying) {
                activePlayer = playerView.player
                player.playWhenReady = true
                autoPlayStarted = true
            }
        }
    }

    /**
     * Skips null players and players not playing, so released views cost nothing.
     */
    fun pauseOthers() {
        for (playerView in playerViews) {
            val player = playerView.player
            if (player?.isPlaying == true) player.pause()
        }
    }

    /**
     * Calls pause on each non-null player regardless of its current state.
     */
    fun pauseAll() {
        for (playerView in playerViews) {
            playerView.player?.pause()
        }
    }
}
