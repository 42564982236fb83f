/*
 * Stand-in for com.google.android.youtube.player.YouTubeInitializationResult of the YouTube
 * Android Player API, which no registry serves. Only the type is used: the stand-in player always
 * initializes with success.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * Only SUCCESS exists; the library's enum also names the failure reasons and has methods to
     * query them.
     */
    SUCCESS
}
