// Stand-in for Cling's AVTransport TransportState (DLNA devices can't be reached here).
package org.fourthline.cling.support.model;

public enum TransportState {
    STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT
}
