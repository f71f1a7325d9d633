/*
 * Plays a guide video with media controls, then opens the home screen either when playback
 * completes or when the skip view is tapped. Both paths finish this activity after starting
 * HomeActivity, so going back does not return to the guide. Taps on skip are also sent to the
 * Sensors Data click tracker.
 */
package com.fenrivo.quavelia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.fenrivo.quavelia.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PlayGuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_guide)
        initDatas()
    }

    private fun initDatas() {

        val vv = findViewById<VideoView>(R.id.videoView)

        vv.setVideoPath(getVideoPath())
        vv.setMediaController(MediaController(this))
        // Seeking to zero before start makes playback begin from the first frame.
        vv.seekTo(0)
        vv.requestFocus()
        vv.start()
        vv.setOnCompletionListener {
            startActivity(HomeActivity.buildIntent(this))
            finish()
        }

        findViewById<TextView>(R.id.ib_skip).setOnClickListener {
            startActivity(HomeActivity.buildIntent(this))
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun getVideoPath(): String {
        return ""
    }

    companion object {
        /**
         * Lets callers open this screen without referring to the activity class directly.
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, PlayGuideActivity::class.java)
        }
    }
}
