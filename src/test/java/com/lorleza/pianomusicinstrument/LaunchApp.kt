/*
 * Drives the app under Robolectric with native graphics, so views really draw into bitmaps.
 * launch() asks the package manager for the manifest's launcher activity, sets it up through
 * start(), saves it with picture(), clicks Play and handles the intent that click recorded the
 * same way. start() turns any intent with a component into a running, resumed activity by loading
 * the class named in that component.
 */
package com.lorleza.pianomusicinstrument

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start, not a test: does on Robolectric, the host, what a phone's launcher does. It opens the
 * manifest's launcher activity, then what its Play button opens, and writes a picture of each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() throws unless exactly one activity answers the launcher intent, and the class
        // name is set because start() reads it from the component.
        val main = start(launcher.setClassName(app, app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name))
        picture(main, "screen-main")
        main.findViewById<View>(R.id.play_btn).performClick()
        // nextStartedActivity is only the intent the click recorded, so nothing runs until start()
        // builds it.
        picture(start(shadowOf(main).nextStartedActivity), "screen-piano")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun picture(activity: Activity, name: String) {
        val screen = activity.window.decorView
        // The size is the decor view's size after setup() laid it out, and createBitmap throws if
        // either side is zero.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream() throws if the target
        // folder does not exist.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
