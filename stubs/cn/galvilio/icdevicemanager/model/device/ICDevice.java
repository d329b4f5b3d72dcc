// Stand-in for the scale SDK (no registry serves it): a scale known by its MAC address.
package cn.galvilio.icdevicemanager.model.device;

public class ICDevice {
    private String macAddr;

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }
}
