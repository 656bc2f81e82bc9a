// Stand-in for Cling's device registry (DLNA devices can't be reached here): holds only the devices added to it
// (no network search finds any), and tells its listeners of each one added or removed.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final List<Device> devices = new CopyOnWriteArrayList<>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public Collection<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    public void addDevice(Device device) {
        if (devices.contains(device)) return;
        devices.add(device);
        for (RegistryListener l : listeners) l.deviceAdded(this, device);
    }

    /** Tells the listeners again of every device held (what a search finds). */
    public void announce() {
        for (Device d : devices) {
            for (RegistryListener l : listeners) l.deviceAdded(this, d);
        }
    }

    public boolean removeDevice(Device device) {
        if (!devices.remove(device)) return false;
        for (RegistryListener l : listeners) l.deviceRemoved(this, device);
        return true;
    }

    public void shutdown() {
        for (Device d : devices) removeDevice(d);
        listeners.clear();
    }
}
