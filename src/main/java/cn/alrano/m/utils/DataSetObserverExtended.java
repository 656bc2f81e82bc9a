package cn.alrano.m.utils;

import android.database.DataSetObserver;

/**
 * onAdded and onRemoved do nothing by default, so subclasses override only the events they need.
 */
public abstract class DataSetObserverExtended extends DataSetObserver {
    /**
     * This method is called when data has been added to the data set.
     */
    public void onAdded() {
    }

    /**
     * This method is called when data has been removed from the data set.
     */
    public void onRemoved() {
    }
}
