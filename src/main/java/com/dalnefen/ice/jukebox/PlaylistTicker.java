/*
 * Declares one hook, mcb$tickPlaylist, that implementers expose so callers can advance playlist
 * playback.
 */
package com.dalnefen.ice.jukebox;

public interface PlaylistTicker {
    void mcb$tickPlaylist();
}
