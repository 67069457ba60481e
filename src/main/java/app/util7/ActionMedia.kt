/*
 * Plays and shows the media for one exercise action. getMediaUrls builds two file paths under the
 * data directory from the action id. loadThumbnail shows the first path in an ImageView with
 * rounded corners. playPreview queues both paths on a new looping player, adding each several
 * times through queueMedia. The player that playPreview returns belongs to the caller, who ends it
 * with releasePlayer.
 */
package app.util7

import android.widget.ImageView
import text.StringDecoder
import com.evronia.core.body.home.workout.jian032c.BaseApp
import com.evronia.core.body.home.workout.jian032c.db.Actions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.bumptech.glide.Glide

object ActionMedia {
    @JvmField
    val instance = this


    // Extra repetitions of each action's clip, indexed by action id
    val repeatCounts = listOf(
        2, 2, 3, 3, 3, 3, 5, 3, 2, 5,
        4, 2, 2, 2, 2, 4, 3, 3, 2, 2,
        3, 2, 4, 2, 4, 4, 4, 3, 4, 2,
        4, 4, 3, 3, 3, 4, 5, 5, 5, 5,
        1, 5, 5, 5, 5, 5, 1, 5, 3, 5,
        2, 2, 5, 5, 2, 4, 3, 5, 5, 2,
        2, 2, 5, 5, 3, 5, 5, 4, 3, 2,
        4, 3, 3, 3, 3, 3, 3, 4, 5, 2,
        2, 5, 2, 2, 2, 2, 5, 5
    )

    /**
     * Adds the item once, then repeatCounts[actionId] more times, so action id 6 (count 5) gives
     * six consecutive copies; an id outside the list's range throws IndexOutOfBoundsException.
     */
    fun queueMedia(player: ExoPlayer, url: String, action: Actions) {
        val item = MediaItem.fromUri(StringDecoder.decode("") + url)
        player.addMediaItem(item)
        repeat(repeatCounts[action.actionId.toInt()]) {
            player.addMediaItem(item)
        }
    }

    fun getMediaUrls(action: Actions): List<String> {
        return listOf(
            AssetInstaller.getDataDir() + StringDecoder.decode("") + action.actionId + StringDecoder.decode(""),
            AssetInstaller.getDataDir() + StringDecoder.decode("") + action.actionId + StringDecoder.decode("")
        )
    }

    fun loadThumbnail(imageView: ImageView, action: Actions) {
        val url = getMediaUrls(action)[0]
        imageView.apply {
            clipToOutline = true
            outlineProvider = RoundOutlineProvider()
        }
        Glide.with(imageView).load(url).into(imageView)
    }

    fun playPreview(playerView: PlayerView, action: Actions): ExoPlayer {
        val urls = getMediaUrls(action)
        // REPEAT_MODE_ALL loops the whole playlist, so the repeated copies of both URLs play in
        // turn without end; prepare must run before play so the player loads its media.
        val player = SimpleExoPlayer.Builder(BaseApp.getInstance()).build().apply {
            repeatMode = Player.REPEAT_MODE_ALL
            urls.forEach { queueMedia(this, it, action) }
            prepare()
        }
        playerView.player = player
        player.play()
        return player
    }

    /**
     * A null player does nothing, and any exception thrown by release is ignored.
     */
    fun releasePlayer(player: ExoPlayer?) {
        try {
            player?.release()
        } catch (_: Exception) {
        }
    }
}
