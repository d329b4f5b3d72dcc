// Stand-in for the scale SDK (no registry serves it): a scale seen in a scan.
package cn.galvilio.icdevicemanager.model.device;

public class ICScanDeviceInfo {
    public String name;
    public String macAddr;
    public int rssi;

    public String getName() {
        return name;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
