// Stand-in for the scale SDK's manager (no registry serves the SDK). The Bluetooth scale itself is
// not rebuilt: the calls under "Device side" let a test or a try play it.
package cn.galvilio.icdevicemanager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import cn.galvilio.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICScanDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICDeviceManagerConfig;

public class ICDeviceManager {
    private static final ICDeviceManager sManager = new ICDeviceManager();

    private ICDeviceManagerDelegate delegate;
    private ICUserInfo userInfo;
    private boolean ready;
    private ICScanDeviceDelegate scanDelegate;
    // Added devices by upper-case MAC address
    private final Map<String, ICDevice> devices = new HashMap<>();

    public static ICDeviceManager shared() {
        return sManager;
    }

    public void setDelegate(ICDeviceManagerDelegate delegate) {
        this.delegate = delegate;
    }

    public void updateUserInfo(ICUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void initMgrWithConfig(ICDeviceManagerConfig config) {
        ready = true;
    }

    public void scanDevice(ICScanDeviceDelegate scanDelegate) {
        this.scanDelegate = scanDelegate;
    }

    public void stopScan() {
        scanDelegate = null;
    }

    public void addDevice(ICDevice device, ICConstant.ICAddDeviceCallBack callBack) {
        String mac = device.getMacAddr().toUpperCase(Locale.ROOT);
        if (!ready) {
            callBack.onCallBack(device, ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndSDKNotInit);
        } else if (devices.containsKey(mac)) {
            callBack.onCallBack(device, ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndExist);
        } else {
            devices.put(mac, device);
            callBack.onCallBack(device, ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess);
        }
    }

    // Device side: a scale announces itself; only a running scan hears it
    public void announceDevice(String name, String macAddr, int rssi) {
        if (scanDelegate == null) {
            return;
        }
        ICScanDeviceInfo info = new ICScanDeviceInfo();
        info.name = name;
        info.macAddr = macAddr;
        info.rssi = rssi;
        scanDelegate.onScanResult(info);
    }

    // Device side: a weight reading; BMI is worked out from the profile's height in cm
    public void sendWeightData(String macAddr, ICWeightData data) {
        ICDevice device = devices.get(macAddr.toUpperCase(Locale.ROOT));
        if (device != null && delegate != null) {
            double meters = userInfo.height / 100.0;
            data.bmi = data.weight_kg / (meters * meters);
            delegate.onReceiveWeightData(device, data);
        }
    }

    // Device side: a balance (centre of weight) reading
    public void sendWeightCenterData(String macAddr, ICWeightCenterData data) {
        ICDevice device = devices.get(macAddr.toUpperCase(Locale.ROOT));
        if (device != null && delegate != null) {
            delegate.onReceiveWeightCenterData(device, data);
        }
    }
}
