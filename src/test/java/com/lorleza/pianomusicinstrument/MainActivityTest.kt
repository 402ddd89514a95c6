/*
 * Robolectric tests of MainActivity's clip list, its Play button and its back handling. Before
 * each test, every media source gets a fixed shadow clip and the activity is created, started and
 * resumed. row() scrolls the RecyclerView and runs the looper so that the row has a bound holder.
 * playing() then checks that the activity's current mediaPlayer was loaded from the expected raw
 * clip and is playing. Shadow state such as END, the toasts and recorded intents shows what the
 * activity did.
 */
package com.lorleza.pianomusicinstrument

import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var started: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // MediaInfo(1000, 0) makes every clip 1000 ms long and prepared with no delay, which the
        // 1000 ms idle in the tap test relies on.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = started.get()
    }

    private fun row(index: Int): View {
        val list = main.findViewById<RecyclerView>(R.id.RecyclerView)
        list.scrollToPosition(index)
        // Without this idle, the layout pass has not bound the row, so
        // findViewHolderForAdapterPosition returns null and the !! throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun playing(clip: Int): MediaPlayer {
        val player = main.mediaPlayer!!
        assertEquals(clip, shadowOf(player).sourceResId)
        assertTrue(player.isPlaying)
        return player
    }

    @Test
    fun seventeenRowsLabelledByIndex() {
        assertEquals(17, main.findViewById<RecyclerView>(R.id.RecyclerView).adapter!!.itemCount)
        // Row i shows "music" followed by its index, from music0 to music16.
        for (i in 0..16) assertEquals("music$i", text(row(i), R.id.txt))
    }

    @Test
    fun tapPlaysTheRowsClipStopsAndReleasesAnotherRowsAndASecondTapStopsIt() {
        row(7).performClick()
        val flute = playing(R.raw.flute7)
        assertEquals("pause", text(row(7), R.id.play_music))

        // Tapping another row releases the old player, as END shows, and plays that row's clip.
        // Here row 7 plays flute7 and row 8 plays piano0.
        row(8).performClick()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(flute).state)
        val piano = playing(R.raw.piano0)
        assertEquals("pause", text(row(8), R.id.play_music))
        assertEquals("play", text(row(7), R.id.play_music))

        // A second tap on the playing row pauses it, and its label goes back to "play".
        row(8).performClick()
        assertFalse(piano.isPlaying)
        assertEquals("play", text(row(8), R.id.play_music))

        // A further tap plays again, and idling the full 1000 ms clip lets it complete, which
        // resets the label to "play".
        row(8).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertFalse(main.mediaPlayer!!.isPlaying)
        assertEquals("play", text(row(8), R.id.play_music))
    }

    @Test
    fun playStopsTheClipAndOpensThePiano() {
        row(0).performClick()
        val flute = playing(R.raw.flute0)
        main.findViewById<View>(R.id.play_btn).performClick()
        assertFalse(flute.isPlaying)
        assertEquals(Piano_Activity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun backStopsPlaybackWarnsAndLeavesOnlyOnASecondPressWithin3s() {
        row(0).performClick()
        val flute = playing(R.raw.flute0)
        // The first press stops the clip and shows the warning but does not finish.
        main.onBackPressed()
        assertFalse(flute.isPlaying)
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        // After 3000 ms the window has closed, so this press only warns again, which makes two
        // toasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        main.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)

        // This press comes at once after the last one, so the activity finishes, and destroy()
        // then releases the player.
        main.onBackPressed()
        assertTrue(main.isFinishing)
        started.destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(flute).state)
    }
}
