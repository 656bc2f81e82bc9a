package com.minezo.pulltorefresh;

/**
 * The texts of the pull header/footer that callers may change.
 */
public interface ILoadingLayout {

    /**
     * Shown under the state text, e.g. the time of the last refresh.
     */
    void setLastUpdatedLabel(CharSequence label);
}
