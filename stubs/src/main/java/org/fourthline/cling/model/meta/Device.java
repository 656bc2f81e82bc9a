// Stand-in for Cling's Device (DLNA devices can't be reached here): a named device with its services.
package org.fourthline.cling.model.meta;

public class Device {
    private final DeviceDetails details;
    private final Service[] services;

    public Device(String friendlyName, Service... services) {
        this.details = new DeviceDetails(friendlyName);
        this.services = services;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /** The service of that type ("AVTransport", "RenderingControl"), or null. */
    public Service findService(String serviceType) {
        for (Service s : services) {
            if (s.getServiceType().equals(serviceType)) return s;
        }
        return null;
    }
}
