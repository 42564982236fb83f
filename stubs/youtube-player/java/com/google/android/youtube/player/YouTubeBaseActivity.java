/*
 * Stand-in for com.google.android.youtube.player.YouTubeBaseActivity of the YouTube Android Player
 * API, which no registry serves (see stubs/ in the README). The activity that hosts a
 * YouTubePlayerView; here a plain Activity.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Adds nothing to Activity, whereas the library's class manages the lifecycle of the player views
 * it hosts.
 */
public class YouTubeBaseActivity extends Activity {
}
