package cn.alrano.m.utils;

import android.database.Observable;

/**
 * Adds added and removed broadcasts to android.database.Observable.
 */
public class DataSetObservableExtended extends Observable<DataSetObserverExtended> {
/**
 * Invokes DataSetObserver.onChanged on each observer.
 * Called when the contents of the data set have changed. The recipient
 * will obtain the new contents the next time it queries the data set.
 */
public void notifyChanged() {
    // This holds the same lock as registerObserver and unregisterObserver. Observers run under it,
    // so a callback must not register or unregister, because the list would change mid-iteration
    // and throw ConcurrentModificationException.
    synchronized (mObservers) {
        for (DataSetObserverExtended observer : mObservers) {
            observer.onChanged();
        }
    }
}

    public void notifyAdded() {
        synchronized (mObservers) {
            for (DataSetObserverExtended observer : mObservers) {
                observer.onAdded();
            }
        }
    }

    public void notifyRemoved() {
        synchronized (mObservers) {
            for (DataSetObserverExtended observer : mObservers) {
                observer.onRemoved();
            }
        }
    }

    public void notifyInvalidated() {
        synchronized (mObservers) {
            for (DataSetObserverExtended observer : mObservers) {
                observer.onInvalidated();
            }
        }
    }
}
