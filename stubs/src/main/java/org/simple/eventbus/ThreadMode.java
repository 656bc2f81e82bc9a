// Stand-in for AndroidEventBus's ThreadMode: the thread a subscriber method runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread: at once when posted from it, else through its looper. */
    MAIN,
    /** On the posting thread. */
    POST
}
