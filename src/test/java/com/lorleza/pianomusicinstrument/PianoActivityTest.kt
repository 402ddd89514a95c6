/*
 * Robolectric tests of Piano_Activity's keys, its three seek bars and its recording flow. Before
 * each test, an external storage folder is added so the public Music folder is a real host folder,
 * and the activity is set up. The bars set L_volume, R_volume and speed, which every key passes to
 * its SoundPool playback. Start asks for permissions or begins a MediaRecorder file in Music.
 * Stop, or destroying the activity, saves that file through a MediaStore insert. Shadows record
 * the playbacks, inserts, toasts and intents the tests check.
 */
package com.lorleza.pianomusicinstrument

import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AppOpsManager
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class PianoActivityTest {
    private lateinit var started: ActivityController<Piano_Activity>
    private lateinit var piano: Piano_Activity

    @Before
    fun start() {
        ShadowEnvironment.addExternalDir("sdcard")
        started = Robolectric.buildActivity(Piano_Activity::class.java).setup()
        piano = started.get()
    }

    private fun bar(id: Int) = piano.findViewById<SeekBar>(id)

    private fun view(id: Int) = piano.findViewById<View>(id)

    /**
     * Recording needs both permissions granted on the shadow application before Start is clicked.
     */
    private fun grant() = shadowOf(piano.application).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)

    @Test
    fun keysPlayTheirNotesWithTheBarsGainsAndRate() {
        // Progress 4 gives a 0.3 left gain, 6 gives a 0.6 right gain and 7 gives a 1.5 rate, and
        // each key must play its note once with exactly these values.
        bar(R.id.L_seekBar).progress = 4
        bar(R.id.R_seekBar).progress = 6
        bar(R.id.speed_seekBar).progress = 7
        val pool = shadowOf(piano.soundPool)
        // The keys tried are the first and last of the w keys and of the b keys.
        for ((key, note) in listOf(R.id.w1 to R.raw.a0, R.id.w52 to R.raw.c8, R.id.b1 to R.raw.h0, R.id.b36 to R.raw.h35)) {
            view(key).performClick()
            val played = pool.getResourcePlaybacks(note).single()
            assertEquals(listOf(0.3f, 0.6f, 1.5f), listOf(played.leftVolume, played.rightVolume, played.rate))
        }
    }

    @Test
    fun volumeBarsSetTheirOwnChannelsBucketAndSpeedSnapsToSteps() {
        // Each pair is a progress and the gain it maps to, so 2 gives 0.1, 5 gives 0.3, 7 gives
        // 0.6 and 8 gives 1.0.
        val buckets = listOf(2 to 0.1f, 5 to 0.3f, 7 to 0.6f, 8 to 1.0f)
        for ((i, left) in buckets.withIndex()) {
            // The right bar takes the pairs in reverse order, so the two channels differ each
            // round, and a bar that set the wrong channel would fail.
            val right = buckets[buckets.size - 1 - i]
            bar(R.id.L_seekBar).progress = left.first
            bar(R.id.R_seekBar).progress = right.first
            assertEquals(listOf(left.second, right.second), listOf(piano.L_volume, piano.R_volume))
        }
        for ((progress, rate) in listOf(1 to 0.5f, 4 to 1.0f, 7 to 1.5f, 9 to 2.0f)) {
            bar(R.id.speed_seekBar).progress = progress
            // The bar snaps down to a multiple of 3. For example, 7 becomes 6 and gives a rate of
            // 1.5, while 1 becomes 0 and gives 0.5.
            assertEquals(progress / 3 * 3, bar(R.id.speed_seekBar).progress)
            assertEquals(rate, piano.speed)
            assertEquals("$rate X", piano.findViewById<TextView>(R.id.speed_lbl).text.toString())
        }
    }

    @Test
    fun recordWithoutPermissionsAsksForThem() {
        // As on a device, all-files access is left to the permission until the user allows it.
        piano.getSystemService(AppOpsManager::class.java).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            piano.applicationInfo.uid, piano.packageName, AppOpsManager.MODE_DEFAULT)
        view(R.id.start).performClick()
        val started = shadowOf(piano)
        // Both permissions are asked for together in this order, and because all-files access is
        // still at its default, the app also opens that settings screen for its own package.
        assertEquals(listOf(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE), started.lastRequestedPermission.requestedPermissions.toList())
        val settings = started.nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:" + piano.packageName, settings.data.toString())
        assertFalse(view(R.id.stop).isEnabled)
    }

    @Test
    fun recordMakesAFileAndStopSavesItToTheMediaLibrary() {
        grant()
        assertFalse(view(R.id.stop).isEnabled)
        view(R.id.start).performClick()
        assertEquals("Recording Start", ShadowToast.getTextOfLatestToast())
        assertTrue(view(R.id.stop).isEnabled)
        // Start creates the file at once in the public Music folder, under a name that begins
        // "Piano recording".
        val file = piano.audiofile!!
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), file.parentFile)
        assertTrue(file.name.startsWith("Piano recording") && file.exists())

        view(R.id.stop).performClick()
        // Stop makes exactly one insert into external audio, with "audio" plus the file name as
        // the title.
        val insert = shadowOf(piano.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("audio" + file.name, insert.contentValues.getAsString(MediaStore.Audio.Media.TITLE))
        assertEquals("Recording Saved", ShadowToast.getTextOfLatestToast())
        assertFalse(view(R.id.stop).isEnabled)
    }

    @Test
    fun leavingWhileRecordingReleasesTheRecorderAndSavesTheRecording() {
        grant()
        view(R.id.start).performClick()
        val recorder = shadowOf(piano.recorder)
        // Destroying the activity mid-recording must release the recorder and still save the
        // recording once.
        started.destroy()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)
        assertEquals(1, shadowOf(piano.contentResolver).insertStatements.size)
    }

    @Test
    fun recordIntoAMusicFolderThatCannotBeWrittenSaysSomethingWentWrong() {
        grant()
        val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        music.delete()
        // The Music folder becomes a link to /proc, where no file can be made, so Start fails and
        // the buttons stay as they were.
        Files.createSymbolicLink(music.toPath(), File("/proc").toPath())
        view(R.id.start).performClick()
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertTrue(view(R.id.start).isEnabled)
        assertFalse(view(R.id.stop).isEnabled)
    }

    @Test
    fun permissionAnswerIsGrantedOnlyWhenBothAre() {
        val asked = arrayOf(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)
        for ((answer, said) in listOf(intArrayOf(0, 0) to "Permission Granted", intArrayOf(0, -1) to "Permission Denied",
                intArrayOf(-1, 0) to "Permission Denied")) {
            // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so a single denial gives
            // "Permission Denied".
            piano.onRequestPermissionsResult(piano.REQUEST_AUDIO_PERMISSION_CODE, asked, answer)
            assertEquals(said, ShadowToast.getTextOfLatestToast())
        }
    }
}
