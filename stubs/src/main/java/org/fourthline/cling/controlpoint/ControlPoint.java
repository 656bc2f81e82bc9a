// Stand-in for Cling's control point (DLNA devices can't be reached here): a search announces the devices the
// registry already holds; actions and subscriptions go straight to the device's service.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;

public class ControlPoint {
    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public Registry getRegistry() {
        return registry;
    }

    /** No renderer answers on this network: only devices already in the registry are announced again. */
    public void search() {
        registry.announce();
    }

    public void execute(ActionCallback callback) {
        callback.run();
    }

    public void execute(SubscriptionCallback callback) {
        callback.getService().subscribe(callback);
    }
}
