/*
 * Hosts the home screen: a horizontal list of 17 raw audio clips backed by Adapter, a button that
 * stops playback and opens Piano_Activity, and OneSignal setup at start. One MediaPlayer at a time
 * lives in mediaPlayer; the adapter calls play to replace it, then starts and stops it directly,
 * while the activity stops it when leaving and releases it on destroy. Back must be pressed twice
 * within three seconds to exit; the first press only stops playback and shows a toast.
 */
package com.lorleza.pianomusicinstrument

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.onesignal.OneSignal
import com.lorleza.pianomusicinstrument.Adapter_Class.Adapter
import com.lorleza.pianomusicinstrument.Adapter_Class.Modal_class

class MainActivity : AppCompatActivity() {

    /**
     * Shared with Adapter, which starts and stops it; null until the first clip is played and
     * again after onDestroy.
     */
    var mediaPlayer:MediaPlayer? = null
     private val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    private val _songs = ArrayList<Modal_class>()


    /**
     * The array index is the row position in Adapter: row 0 plays flute0, row 8 plays piano0.
     */
    val clips = arrayOf(
        R.raw.flute0,
        R.raw.flute1,
        R.raw.flute2,
        R.raw.flute3,
        R.raw.flute4,
        R.raw.flute5,
        R.raw.flute6,
        R.raw.flute7,
        R.raw.piano0,
        R.raw.piano1,
        R.raw.piano2,
        R.raw.piano3,
        R.raw.piano4,
        R.raw.piano5,
        R.raw.piano6,
        R.raw.piano7,
        R.raw.piano8)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#25B7D3")));

        oneSignal()

        findViewById<Button>(R.id.play_btn).setOnClickListener {
            if (mediaPlayer!= null){
                mediaPlayer!!.stop()
            }
            startActivity(Intent(this,Piano_Activity::class.java))
        }

        findViewById<RecyclerView>(R.id.RecyclerView).layoutManager =
            LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        findViewById<RecyclerView>(R.id.RecyclerView).adapter = Adapter(this,clips)
    }

    /**
     * Only creates the player; the caller starts it. Each call releases and replaces the previous
     * one.
     */
    fun play(song:Int){
         mediaPlayer?.release()
         // MediaPlayer.create returns null if the clip cannot be prepared, so callers start it
         // with a safe call.
         mediaPlayer = MediaPlayer.create(this, song)
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    var doubleBackToExitPressedOnce = false
    override fun onBackPressed() {

        if (mediaPlayer!= null ){
            mediaPlayer!!.stop()
        }
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()

        // Clears the flag after 3000 ms, so only a second press within that window exits.
        Handler(Looper.getMainLooper()).postDelayed({
            doubleBackToExitPressedOnce = false
        }, 3000)
    }

    fun oneSignal(){

        // Verbose logcat output, no on-screen alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // Initialize with your OneSignal App ID
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)

    }
}
