/*
 * Plays sampled piano sounds from on-screen keys and records the microphone to a 3GPP file that it
 * then adds to the device's media library. onCreate builds a single-stream SoundPool, loads 88 raw
 * samples into nullable id fields, and wires three seek bars that set the left volume, the right
 * volume and the playback rate. btn maps each clicked key's view id to one of those sample ids and
 * plays it with the current settings. startRecording checks permissions first; without them it
 * only requests them, and the user must tap again. With them it starts a blinking indicator and a
 * MediaRecorder writing to a temp file, and stopRecording ends both and registers the file. The
 * boolean state ties these together: it keeps the blink loop restarting and makes onDestroy save a
 * recording that is still running.
 */
package com.lorleza.pianomusicinstrument

import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaRecorder
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.io.File
import java.io.IOException

class Piano_Activity : AppCompatActivity() {
    /**
     * Non-null only between a successful setup in startRecording and the next stopRecording or
     * failure path, which release it. The null checks in stopRecording rely on this.
     */
    var recorder: MediaRecorder? = null
    /**
     * The temp file of the latest recording. It is not cleared on stop, so
     * addRecordingToMediaLibrary can still read the file that was just finished.
     */
    var audiofile: File? = null
    /**
     * True from a permitted Record tap until Stop, a setup failure or onDestroy. The blink loop's
     * delayed runnable reads it to decide whether to go round again, and onDestroy reads it to
     * decide whether to save.
     */
    var state = false
    /**
     * RequestPermissions passes this value and onRequestPermissionsResult matches it. A result
     * carrying any other code is ignored.
     */
    val REQUEST_AUDIO_PERMISSION_CODE = 1
    /**
     * Set from the value that start() returns, before the timer's posted onFinish can run, so the
     * runnable inside it never reads this uninitialized.
     */
    lateinit var timer: CountDownTimer
    /**
     * Rate passed to every play call. Only the speed bar changes it, to 0.5, 1.0, 1.5 or 2.0.
     */
    var speed=1.0f
    /**
     * Left-channel volume for play. It and R_volume change only in onProgressChanged, so both stay
     * 1.0 until their bar first moves, whatever position the bar starts at.
     */
    var L_volume=1.0f
    var R_volume=1.0f
    /**
     * Sets up the screen, the sound pool, every sample and the three bars. Keys can be pressed as
     * soon as this returns, even while samples are still loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.piano_activity)
        // A layout's android:enabled is not read by an ImageButton: Stop waits for a recording.
        findViewById<ImageButton>(R.id.stop).isEnabled = false
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // SoundPool.Builder and AudioAttributes exist from API 21. Older devices take the
        // constructor form with a stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // With one stream, a new note cuts off any note still sounding, so keys never overlap.
            soundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(attributes)
                .build()
        } else {
            soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 1)
        }

        // load returns an id at once and decodes in the background. These fields are null only if
        // soundPool were null. A key pressed before its sample finishes loading plays nothing,
        // because play then returns 0.
        a0 = soundPool?.load(baseContext, R.raw.a0, 1)
        b0 = soundPool?.load(baseContext, R.raw.b0, 1)
        c1 = soundPool?.load(baseContext, R.raw.c1, 1)
        d1 = soundPool?.load(baseContext, R.raw.d1, 1)
        e1 = soundPool?.load(baseContext, R.raw.e1, 1)
        f1 = soundPool?.load(baseContext, R.raw.f1, 1)
        g1 = soundPool?.load(baseContext, R.raw.g1, 1)
        a1 = soundPool?.load(baseContext, R.raw.a1, 1)
        b1 = soundPool?.load(baseContext, R.raw.b1, 1)
        c2 = soundPool?.load(baseContext, R.raw.c2, 1)
        d2 = soundPool?.load(baseContext, R.raw.d2, 1)
        e2 = soundPool?.load(baseContext, R.raw.e2, 1)
        f2 = soundPool?.load(baseContext, R.raw.f2, 1)
        g2 = soundPool?.load(baseContext, R.raw.g2, 1)
        a2 = soundPool?.load(baseContext, R.raw.a2, 1)
        b2 = soundPool?.load(baseContext, R.raw.b2, 1)
        c3 = soundPool?.load(baseContext, R.raw.c3, 1)
        d3 = soundPool?.load(baseContext, R.raw.d3, 1)
        e3 = soundPool?.load(baseContext, R.raw.e3, 1)
        f3 = soundPool?.load(baseContext, R.raw.f3, 1)
        g3 = soundPool?.load(baseContext, R.raw.g3, 1)
        a3 = soundPool?.load(baseContext, R.raw.a3, 1)
        b3 = soundPool?.load(baseContext, R.raw.b3, 1)
        c4 = soundPool?.load(baseContext, R.raw.c4, 1)
        d4 = soundPool?.load(baseContext, R.raw.d4, 1)
        e4 = soundPool?.load(baseContext, R.raw.e4, 1)
        f4 = soundPool?.load(baseContext, R.raw.f4, 1)
        g4 = soundPool?.load(baseContext, R.raw.g4, 1)
        a4 = soundPool?.load(baseContext, R.raw.a4, 1)
        b4 = soundPool?.load(baseContext, R.raw.b4, 1)
        c5 = soundPool?.load(baseContext, R.raw.c5, 1)
        d5 = soundPool?.load(baseContext, R.raw.d5, 1)
        e5 = soundPool?.load(baseContext, R.raw.e5, 1)
        f5 = soundPool?.load(baseContext, R.raw.f5, 1)
        g5 = soundPool?.load(baseContext, R.raw.g5, 1)
        a5 = soundPool?.load(baseContext, R.raw.a5, 1)
        b5 = soundPool?.load(baseContext, R.raw.b5, 1)
        c6 = soundPool?.load(baseContext, R.raw.c6, 1)
        d6 = soundPool?.load(baseContext, R.raw.d6, 1)
        e6 = soundPool?.load(baseContext, R.raw.e6, 1)
        f6 = soundPool?.load(baseContext, R.raw.f6, 1)
        g6 = soundPool?.load(baseContext, R.raw.g6, 1)
        a6 = soundPool?.load(baseContext, R.raw.a6, 1)
        b6 = soundPool?.load(baseContext, R.raw.b6, 1)
        c7 = soundPool?.load(baseContext, R.raw.c7, 1)
        d7 = soundPool?.load(baseContext, R.raw.d7, 1)
        e7 = soundPool?.load(baseContext, R.raw.e7, 1)
        f7 = soundPool?.load(baseContext, R.raw.f7, 1)
        g7 = soundPool?.load(baseContext, R.raw.g7, 1)
        a7 = soundPool?.load(baseContext, R.raw.a7, 1)
        b7 = soundPool?.load(baseContext, R.raw.b7, 1)
        c8 = soundPool?.load(baseContext, R.raw.c8, 1)
        h0 = soundPool?.load(baseContext, R.raw.h0, 1)
        h1 = soundPool?.load(baseContext, R.raw.h1, 1)
        h2 = soundPool?.load(baseContext, R.raw.h2, 1)
        h3 = soundPool?.load(baseContext, R.raw.h3, 1)
        h4 = soundPool?.load(baseContext, R.raw.h4, 1)
        h5 = soundPool?.load(baseContext, R.raw.h5, 1)
        h6 = soundPool?.load(baseContext, R.raw.h6, 1)
        h7 = soundPool?.load(baseContext, R.raw.h7, 1)
        h8 = soundPool?.load(baseContext, R.raw.h8, 1)
        h9 = soundPool?.load(baseContext, R.raw.h9, 1)
        h10 = soundPool?.load(baseContext, R.raw.h10, 1)
        h11 = soundPool?.load(baseContext, R.raw.h11, 1)
        h12 = soundPool?.load(baseContext, R.raw.h12, 1)
        h13 = soundPool?.load(baseContext, R.raw.h13, 1)
        h14 = soundPool?.load(baseContext, R.raw.h14, 1)
        h15 = soundPool?.load(baseContext, R.raw.h15, 1)
        h16 = soundPool?.load(baseContext, R.raw.h16, 1)
        h17 = soundPool?.load(baseContext, R.raw.h17, 1)
        h18 = soundPool?.load(baseContext, R.raw.h18, 1)
        h19 = soundPool?.load(baseContext, R.raw.h19, 1)
        h20 = soundPool?.load(baseContext, R.raw.h20, 1)
        h21 = soundPool?.load(baseContext, R.raw.h21, 1)
        h22 = soundPool?.load(baseContext, R.raw.h22, 1)
        h23 = soundPool?.load(baseContext, R.raw.h23, 1)
        h24 = soundPool?.load(baseContext, R.raw.h24, 1)
        h25 = soundPool?.load(baseContext, R.raw.h25, 1)
        h26 = soundPool?.load(baseContext, R.raw.h26, 1)
        h27 = soundPool?.load(baseContext, R.raw.h27, 1)
        h28 = soundPool?.load(baseContext, R.raw.h28, 1)
        h29 = soundPool?.load(baseContext, R.raw.h29, 1)
        h30 = soundPool?.load(baseContext, R.raw.h30, 1)
        h31 = soundPool?.load(baseContext, R.raw.h31, 1)
        h32 = soundPool?.load(baseContext, R.raw.h32, 1)
        h33 = soundPool?.load(baseContext, R.raw.h33, 1)
        h34 = soundPool?.load(baseContext, R.raw.h34, 1)
        h35 = soundPool?.load(baseContext, R.raw.h35, 1)


        // Maps the bar position to four fixed volume levels. For example, progress 4 is above 2
        // and at most 5, so L_volume becomes 0.3; 7 gives 0.6 and 8 or more gives 1.0.
        findViewById<SeekBar>(R.id.L_seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if(progress<=2){
                    L_volume=0.1f
                }
                else if(progress>2 && progress<=5){
                    L_volume=0.3f
                }
                else if(progress>5 && progress<=7){
                    L_volume=0.6f
                }
                else {
                    L_volume=1.0f
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        // Same four levels as the left bar, applied to R_volume.
        findViewById<SeekBar>(R.id.R_seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if(progress<=2){
                    R_volume=0.1f
                }
                else if(progress>2 && progress<=5){
                   R_volume=0.3f
                }
                else if(progress>5 && progress<=7){
                    R_volume=0.6f
                }
                else {
                    R_volume=1.0f
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        findViewById<SeekBar>(R.id.speed_seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Snap the bar to steps of 3
                val prog = (progress / 3) * 3;
                // Setting the progress calls this listener again with the snapped value. That pass
                // computes the same value, the progress does not change, and the recursion stops.
                // For example, 7 snaps to 6 and sets speed to 1.5 on both passes.
                seekBar.progress = prog
                // A snapped value of 12 or more, if the bar's maximum allows it, falls to the else
                // branch and plays at 1.0.
                when (prog) {
                    0 -> speed = 0.5f
                    3 -> speed = 1.0f
                    6 -> speed = 1.5f
                    9 -> speed = 2.0f
                    else -> speed = 1.0f
                }
                // A Float always prints with a decimal part, so the label reads "1.0 X", never "1
                // X".
                findViewById<TextView>(R.id.speed_lbl).text = "$speed X"


            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })


    }


    /**
     * Plays the sample for whichever key view was clicked. An id that matches no branch does
     * nothing. Volumes and rate are read at click time, so bar changes apply from the next note
     * on.
     */
    fun btn(v: View) {
        when (v.id) {
            // The arguments are the left and right volume, priority 0, loop 0 so the sample plays
            // once, and the current rate.
            R.id.w1-> a0?.let{ it_a0->soundPool!!.play(it_a0, L_volume, R_volume, 0, 0, speed) }
            R.id.w2-> b0?.let{ it_b0->soundPool!!.play(it_b0, L_volume, R_volume, 0, 0, speed) }
            R.id.w3-> c1?.let{ it_c1->soundPool!!.play(it_c1, L_volume, R_volume, 0, 0, speed) }
            R.id.w4-> d1?.let{ it_d1->soundPool!!.play(it_d1, L_volume, R_volume, 0, 0, speed) }
            R.id.w5-> e1?.let{ it_e1->soundPool!!.play(it_e1, L_volume, R_volume, 0, 0, speed) }
            R.id.w6-> f1?.let{ it_f1->soundPool!!.play(it_f1, L_volume, R_volume, 0, 0, speed) }
            R.id.w7-> g1?.let{ it_g1->soundPool!!.play(it_g1, L_volume, R_volume, 0, 0, speed) }
            R.id.w8-> a1?.let{ it_a1->soundPool!!.play(it_a1, L_volume, R_volume, 0, 0, speed) }
            R.id.w9-> b1?.let{ it_b1->soundPool!!.play(it_b1, L_volume, R_volume, 0, 0, speed) }
            R.id.w10-> c2?.let{ it_c2->soundPool!!.play(it_c2, L_volume, R_volume, 0, 0, speed) }
            R.id.w11-> d2?.let{ it_d2->soundPool!!.play(it_d2, L_volume, R_volume, 0, 0, speed) }
            R.id.w12-> e2?.let{ it_e2->soundPool!!.play(it_e2, L_volume, R_volume, 0, 0, speed) }
            R.id.w13-> f2?.let{ it_f2->soundPool!!.play(it_f2, L_volume, R_volume, 0, 0, speed) }
            R.id.w14-> g2?.let{ it_g2->soundPool!!.play(it_g2, L_volume, R_volume, 0, 0, speed) }
            R.id.w15-> a2?.let{ it_a2->soundPool!!.play(it_a2, L_volume, R_volume, 0, 0, speed) }
            R.id.w16-> b2?.let{ it_b2->soundPool!!.play(it_b2, L_volume, R_volume, 0, 0, speed) }
            R.id.w17-> c3?.let{ it_c3->soundPool!!.play(it_c3, L_volume, R_volume, 0, 0, speed) }
            R.id.w18-> d3?.let{ it_d3->soundPool!!.play(it_d3, L_volume, R_volume, 0, 0, speed) }
            R.id.w19-> e3?.let{ it_e3->soundPool!!.play(it_e3, L_volume, R_volume, 0, 0, speed) }
            R.id.w20-> f3?.let{ it_f3->soundPool!!.play(it_f3, L_volume, R_volume, 0, 0, speed) }
            R.id.w21-> g3?.let{ it_g3->soundPool!!.play(it_g3, L_volume, R_volume, 0, 0, speed) }
            R.id.w22-> a3?.let{ it_a3->soundPool!!.play(it_a3, L_volume, R_volume, 0, 0, speed) }
            R.id.w23-> b3?.let{ it_b3->soundPool!!.play(it_b3, L_volume, R_volume, 0, 0, speed) }
            R.id.w24-> c4?.let{ it_c4->soundPool!!.play(it_c4, L_volume, R_volume, 0, 0, speed) }
            R.id.w25-> d4?.let{ it_d4->soundPool!!.play(it_d4, L_volume, R_volume, 0, 0, speed) }
            R.id.w26-> e4?.let{ it_e4->soundPool!!.play(it_e4, L_volume, R_volume, 0, 0, speed) }
            R.id.w27-> f4?.let{ it_f4->soundPool!!.play(it_f4, L_volume, R_volume, 0, 0, speed) }
            R.id.w28-> g4?.let{ it_g4->soundPool!!.play(it_g4, L_volume, R_volume, 0, 0, speed) }
            R.id.w29-> a4?.let{ it_a4->soundPool!!.play(it_a4, L_volume, R_volume, 0, 0, speed) }
            R.id.w30-> b4?.let{ it_b4->soundPool!!.play(it_b4, L_volume, R_volume, 0, 0, speed) }
            R.id.w31-> c5?.let{ it_c5->soundPool!!.play(it_c5, L_volume, R_volume, 0, 0, speed) }
            R.id.w32-> d5?.let{ it_d5->soundPool!!.play(it_d5, L_volume, R_volume, 0, 0, speed) }
            R.id.w33-> e5?.let{ it_e5->soundPool!!.play(it_e5, L_volume, R_volume, 0, 0, speed) }
            R.id.w34-> f5?.let{ it_f5->soundPool!!.play(it_f5, L_volume, R_volume, 0, 0, speed) }
            R.id.w35-> g5?.let{ it_g5->soundPool!!.play(it_g5, L_volume, R_volume, 0, 0, speed) }
            R.id.w36-> a5?.let{ it_a5->soundPool!!.play(it_a5, L_volume, R_volume, 0, 0, speed) }
            R.id.w37-> b5?.let{ it_b5->soundPool!!.play(it_b5, L_volume, R_volume, 0, 0, speed) }
            R.id.w38-> c6?.let{ it_c6->soundPool!!.play(it_c6, L_volume, R_volume, 0, 0, speed) }
            R.id.w39-> d6?.let{ it_d6->soundPool!!.play(it_d6, L_volume, R_volume, 0, 0, speed) }
            R.id.w40-> e6?.let{ it_e6->soundPool!!.play(it_e6, L_volume, R_volume, 0, 0, speed) }
            R.id.w41-> f6?.let{ it_f6->soundPool!!.play(it_f6, L_volume, R_volume, 0, 0, speed) }
            R.id.w42-> g6?.let{ it_g6->soundPool!!.play(it_g6, L_volume, R_volume, 0, 0, speed) }
            R.id.w43-> a6?.let{ it_a6->soundPool!!.play(it_a6, L_volume, R_volume, 0, 0, speed) }
            R.id.w44-> b6?.let{ it_b6->soundPool!!.play(it_b6, L_volume, R_volume, 0, 0, speed) }
            R.id.w45-> c7?.let{ it_c7->soundPool!!.play(it_c7, L_volume, R_volume, 0, 0, speed) }
            R.id.w46-> d7?.let{ it_d7->soundPool!!.play(it_d7, L_volume, R_volume, 0, 0, speed) }
            R.id.w47-> e7?.let{ it_e7->soundPool!!.play(it_e7, L_volume, R_volume, 0, 0, speed) }
            R.id.w48-> f7?.let{ it_f7->soundPool!!.play(it_f7, L_volume, R_volume, 0, 0, speed) }
            R.id.w49-> g7?.let{ it_g7->soundPool!!.play(it_g7, L_volume, R_volume, 0, 0, speed) }
            R.id.w50-> a7?.let{ it_a7->soundPool!!.play(it_a7, L_volume, R_volume, 0, 0, speed) }
            R.id.w51-> b7?.let{ it_b7->soundPool!!.play(it_b7, L_volume, R_volume, 0, 0, speed) }
            R.id.w52-> c8?.let{ it_c8->soundPool!!.play(it_c8, L_volume, R_volume, 0, 0, speed) }
            // The view ids b1 to b36 are distinct from the field b1. Here R.id.b1 plays h0, and
            // each later id plays the h field one lower, up to R.id.b36 playing h35.
            R.id.b1-> h0?.let{ it_h0->soundPool!!.play(it_h0, L_volume, R_volume, 0, 0, speed) }
            R.id.b2-> h1?.let{ it_h1->soundPool!!.play(it_h1, L_volume, R_volume, 0, 0, speed) }
            R.id.b3-> h2?.let{ it_h2->soundPool!!.play(it_h2, L_volume, R_volume, 0, 0, speed) }
            R.id.b4-> h3?.let{ it_h3->soundPool!!.play(it_h3, L_volume, R_volume, 0, 0, speed) }
            R.id.b5-> h4?.let{ it_h4->soundPool!!.play(it_h4, L_volume, R_volume, 0, 0, speed) }
            R.id.b6-> h5?.let{ it_h5->soundPool!!.play(it_h5, L_volume, R_volume, 0, 0, speed) }
            R.id.b7-> h6?.let{ it_h6->soundPool!!.play(it_h6, L_volume, R_volume, 0, 0, speed) }
            R.id.b8-> h7?.let{ it_h7->soundPool!!.play(it_h7, L_volume, R_volume, 0, 0, speed) }
            R.id.b9-> h8?.let{ it_h8->soundPool!!.play(it_h8, L_volume, R_volume, 0, 0, speed) }
            R.id.b10-> h9?.let{ it_h9->soundPool!!.play(it_h9, L_volume, R_volume, 0, 0, speed) }
            R.id.b11-> h10?.let{ it_h10->soundPool!!.play(it_h10, L_volume, R_volume, 0, 0, speed) }
            R.id.b12-> h11?.let{ it_h11->soundPool!!.play(it_h11, L_volume, R_volume, 0, 0, speed) }
            R.id.b13-> h12?.let{ it_h12->soundPool!!.play(it_h12, L_volume, R_volume, 0, 0, speed) }
            R.id.b14-> h13?.let{ it_h13->soundPool!!.play(it_h13, L_volume, R_volume, 0, 0, speed) }
            R.id.b15-> h14?.let{ it_h14->soundPool!!.play(it_h14, L_volume, R_volume, 0, 0, speed) }
            R.id.b16-> h15?.let{ it_h15->soundPool!!.play(it_h15, L_volume, R_volume, 0, 0, speed) }
            R.id.b17-> h16?.let{ it_h16->soundPool!!.play(it_h16, L_volume, R_volume, 0, 0, speed) }
            R.id.b18-> h17?.let{ it_h17->soundPool!!.play(it_h17, L_volume, R_volume, 0, 0, speed) }
            R.id.b19-> h18?.let{ it_h18->soundPool!!.play(it_h18, L_volume, R_volume, 0, 0, speed) }
            R.id.b20-> h19?.let{ it_h19->soundPool!!.play(it_h19, L_volume, R_volume, 0, 0, speed) }
            R.id.b21-> h20?.let{ it_h20->soundPool!!.play(it_h20, L_volume, R_volume, 0, 0, speed) }
            R.id.b22-> h21?.let{ it_h21->soundPool!!.play(it_h21, L_volume, R_volume, 0, 0, speed) }
            R.id.b23-> h22?.let{ it_h22->soundPool!!.play(it_h22, L_volume, R_volume, 0, 0, speed) }
            R.id.b24-> h23?.let{ it_h23->soundPool!!.play(it_h23, L_volume, R_volume, 0, 0, speed) }
            R.id.b25-> h24?.let{ it_h24->soundPool!!.play(it_h24, L_volume, R_volume, 0, 0, speed) }
            R.id.b26-> h25?.let{ it_h25->soundPool!!.play(it_h25, L_volume, R_volume, 0, 0, speed) }
            R.id.b27-> h26?.let{ it_h26->soundPool!!.play(it_h26, L_volume, R_volume, 0, 0, speed) }
            R.id.b28-> h27?.let{ it_h27->soundPool!!.play(it_h27, L_volume, R_volume, 0, 0, speed) }
            R.id.b29-> h28?.let{ it_h28->soundPool!!.play(it_h28, L_volume, R_volume, 0, 0, speed) }
            R.id.b30-> h29?.let{ it_h29->soundPool!!.play(it_h29, L_volume, R_volume, 0, 0, speed) }
            R.id.b31-> h30?.let{ it_h30->soundPool!!.play(it_h30, L_volume, R_volume, 0, 0, speed) }
            R.id.b32-> h31?.let{ it_h31->soundPool!!.play(it_h31, L_volume, R_volume, 0, 0, speed) }
            R.id.b33-> h32?.let{ it_h32->soundPool!!.play(it_h32, L_volume, R_volume, 0, 0, speed) }
            R.id.b34-> h33?.let{ it_h33->soundPool!!.play(it_h33, L_volume, R_volume, 0, 0, speed) }
            R.id.b35-> h34?.let{ it_h34->soundPool!!.play(it_h34, L_volume, R_volume, 0, 0, speed) }
            R.id.b36-> h35?.let{ it_h35->soundPool!!.play(it_h35, L_volume, R_volume, 0, 0, speed) }
        }

    }

    /**
     * Start and Stop swap their enabled states here, so Record can't be tapped again while a
     * recording runs. The blink timer starts before the recorder is set up, so if setup fails the
     * loop must still be ended through state.
     */
    fun startRecording(view: View) {
        if (CheckPermissions()) {
            state = true
            findViewById<ImageView>(R.id.start).setEnabled(false)
            findViewById<ImageButton>(R.id.stop).setEnabled(true)
            Toast.makeText(this, "Recording Start", Toast.LENGTH_SHORT).show()
            // Blinks the start indicator while recording is on
            object : CountDownTimer(800, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    findViewById<ImageView>(R.id.start).visibility = View.VISIBLE
                }
                override fun onFinish() {
                    findViewById<ImageView>(R.id.start).visibility = View.GONE
                    // Handler() binds to the calling thread's looper, here the main thread, so the
                    // runnable may touch views. The 800 ms delay is the hidden half of each blink.
                    Handler().postDelayed({
                        if (state) timer.start() else {
                            timer.cancel()
                            findViewById<ImageView>(R.id.start).visibility = View.VISIBLE
                        }
                    }, 800)
                }
            }.start().also { timer = it }
            // Files go to the shared public Music directory, not app storage, which is why the
            // storage permission is part of CheckPermissions.
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            try {
                // The name is the prefix, a generated number and the suffix, for example "Piano
                // recording123.3gp". This throws IOException if the directory can't be written.
                audiofile = File.createTempFile("Piano recording", ".3gp", path)
                // MediaRecorder needs this order: source, then output format, then encoder and
                // output file, then prepare. Out of order, it throws IllegalStateException.
                recorder = MediaRecorder()
                recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                recorder!!.setOutputFile(audiofile?.absolutePath)
                // start on the line after this block runs only after prepare succeeds, because the
                // catch returns first.
                recorder!!.prepare()
            } catch (e: IOException) {
                // Nothing records: back to the state before Record, so Stop has nothing to save.
                recorder?.release()
                recorder = null
                state = false
                findViewById<ImageView>(R.id.start).isEnabled = true
                findViewById<ImageButton>(R.id.stop).isEnabled = false
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                return
            }
            recorder!!.start()
        } else RequestPermissions()
    }

    /**
     * state goes false first, so the blink loop stops at its next delayed check and leaves the
     * indicator visible.
     */
    fun stopRecording(view: View) {
        state = false
        findViewById<ImageView>(R.id.start).isEnabled = true
        findViewById<ImageButton>(R.id.stop).isEnabled = false
        // stop must come before release. The null checks cover a call when no recorder exists,
        // such as a failed setup.
        if (recorder != null) recorder!!.stop()
        if (recorder != null) recorder!!.release()
        recorder = null
        // Registered only after release, so the file is closed when it is inserted and scanned.
        addRecordingToMediaLibrary()
    }

    /**
     * Adds the finished file to the audio MediaStore so other apps can list it, then asks the
     * media scanner to read the file itself.
     */
    protected fun addRecordingToMediaLibrary() {
        // Initial capacity for the four columns put below.
        val values = ContentValues(4)
        val current = System.currentTimeMillis()
        // Needs audiofile set by startRecording. The title is "audio" followed by the temp file
        // name, for example "audioPiano recording123.3gp".
        values.put(MediaStore.Audio.Media.TITLE, "audio" + audiofile!!.name)
        // The column takes seconds while currentTimeMillis gives milliseconds. For example, 12,345
        // ms is stored as 12.
        values.put(MediaStore.Audio.Media.DATE_ADDED, (current / 1000).toInt())
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/3gpp")
        // Ties the row to the absolute path of the recorded file. The broadcast below refers to
        // the same file.
        values.put(MediaStore.Audio.Media.DATA, audiofile!!.absolutePath)
        contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(audiofile)))
        Toast.makeText(this, "Recording Saved", Toast.LENGTH_LONG).show()
    }

    /**
     * Only shows a toast for the outcome. Nothing records here; the user taps Record again, and
     * startRecording re-checks both permissions.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults follows the order requested in RequestPermissions: index 0 is
            // RECORD_AUDIO and index 1 is WRITE_EXTERNAL_STORAGE. An empty array, as when the
            // request is interrupted, shows no toast.
            REQUEST_AUDIO_PERMISSION_CODE -> if (grantResults.size > 0) {
                val permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val permissionToStore = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (permissionToRecord && permissionToStore) Toast.makeText(
                    applicationContext,
                    "Permission Granted",
                    Toast.LENGTH_LONG
                ).show() else Toast.makeText(applicationContext,
                    "Permission Denied",
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Both permissions must be granted. Either one missing sends startRecording to
     * RequestPermissions.
     */
    fun CheckPermissions(): Boolean {
        val result = ContextCompat.checkSelfPermission(applicationContext,
            WRITE_EXTERNAL_STORAGE)
        val result1 = ContextCompat.checkSelfPermission(applicationContext, RECORD_AUDIO)
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }

    /**
     * requestPermissions shows its dialog without waiting and delivers the answer to
     * onRequestPermissionsResult.
     */
    fun RequestPermissions() {
        ActivityCompat.requestPermissions(this, arrayOf(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE),
            REQUEST_AUDIO_PERMISSION_CODE)
        // From API 30, if the app does not yet manage all files, it also opens the system settings
        // page for that access. This happens in the same call, so that page and the permission
        // dialog can both appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                val uri = Uri.fromParts("package", this.packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        // Leaving while recording stops and saves it as Stop does, which also ends the blink loop.
        if (state) stopRecording(findViewById(R.id.stop))
        // Released after stopRecording, so a recording that was running is saved first. Once
        // released, every sample id is dead and the pool can't play.
        soundPool?.release()
        super.onDestroy()
    }

    /**
     * Adds nothing to the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * Created in onCreate and released in onDestroy. btn calls it with !!, which holds because it
     * is set before any key can be pressed.
     */
    var soundPool: SoundPool? = null
    /**
     * a0 through c8 hold sample ids loaded from the raw resources of the same names. btn plays
     * them in order for the key ids w1 to w52.
     */
    var a0: Int? = null
    var b0: Int? = null
    var c1: Int? = null
    var d1: Int? = null
    var e1: Int? = null
    var f1: Int? = null
    var g1: Int? = null
    var a1: Int? = null
    var b1: Int? = null
    var c2: Int? = null
    var d2: Int? = null
    var e2: Int? = null
    var f2: Int? = null
    var g2: Int? = null
    var a2: Int? = null
    var b2: Int? = null
    var c3: Int? = null
    var d3: Int? = null
    var e3: Int? = null
    var f3: Int? = null
    var g3: Int? = null
    var a3: Int? = null
    var b3: Int? = null
    var c4: Int? = null
    var d4: Int? = null
    var e4: Int? = null
    var f4: Int? = null
    var g4: Int? = null
    var a4: Int? = null
    var b4: Int? = null
    var c5: Int? = null
    var d5: Int? = null
    var e5: Int? = null
    var f5: Int? = null
    var g5: Int? = null
    var a5: Int? = null
    var b5: Int? = null
    var c6: Int? = null
    var d6: Int? = null
    var e6: Int? = null
    var f6: Int? = null
    var g6: Int? = null
    var a6: Int? = null
    var b6: Int? = null
    var c7: Int? = null
    var d7: Int? = null
    var e7: Int? = null
    var f7: Int? = null
    var g7: Int? = null
    var a7: Int? = null
    var b7: Int? = null
    var c8: Int? = null
    /**
     * h0 through h35 hold sample ids from the raw resources of the same names. btn plays them for
     * the key ids b1 to b36.
     */
    var h0: Int? = null
    var h1: Int? = null
    var h2: Int? = null
    var h3: Int? = null
    var h4: Int? = null
    var h5: Int? = null
    var h6: Int? = null
    var h7: Int? = null
    var h8: Int? = null
    var h9: Int? = null
    var h10: Int? = null
    var h11: Int? = null
    var h12: Int? = null
    var h13: Int? = null
    var h14: Int? = null
    var h15: Int? = null
    var h16: Int? = null
    var h17: Int? = null
    var h18: Int? = null
    var h19: Int? = null
    var h20: Int? = null
    var h21: Int? = null
    var h22: Int? = null
    var h23: Int? = null
    var h24: Int? = null
    var h25: Int? = null
    var h26: Int? = null
    var h27: Int? = null
    var h28: Int? = null
    var h29: Int? = null
    var h30: Int? = null
    var h31: Int? = null
    var h32: Int? = null
    var h33: Int? = null
    var h34: Int? = null
    var h35: Int? = null
}
