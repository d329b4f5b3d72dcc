// Stand-in for the scale SDK (no registry serves it): the manager's callbacks.
package cn.galvilio.icdevicemanager;

import cn.galvilio.icdevicemanager.model.data.ICCoordData;
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData;
import cn.galvilio.icdevicemanager.model.data.ICRulerData;
import cn.galvilio.icdevicemanager.model.data.ICSkipData;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

public interface ICDeviceManagerDelegate {
    void onBleState(ICConstant.ICBleState state);

    void onDeviceConnectionChanged(ICDevice device, ICConstant.ICDeviceConnectState state);

    void onInitFinish(boolean bSuccess);

    void onReceiveConfigWifiResult(ICDevice device, ICConstant.ICConfigWifiState state);

    void onReceiveCoordData(ICDevice device, ICCoordData coordData);

    void onReceiveDeviceInfo(ICDevice device, ICDeviceInfo deviceInfo);

    void onReceiveDebugData(ICDevice device, int i, Object data);

    void onReceiveHistorySkipData(ICDevice device, ICSkipData skipData);

    void onReceiveKitchenScaleData(ICDevice device, ICKitchenScaleData kitchenScaleData);

    void onReceiveKitchenScaleUnitChanged(ICDevice device, ICConstant.ICKitchenScaleUnit unit);

    void onReceiveMeasureStepData(ICDevice device, ICConstant.ICMeasureStep step, Object data);

    void onReceiveRulerData(ICDevice device, ICRulerData rulerData);

    void onReceiveRulerHistoryData(ICDevice device, ICRulerData rulerData);

    void onReceiveRulerMeasureModeChanged(ICDevice device, ICConstant.ICRulerMeasureMode mode);

    void onReceiveRulerUnitChanged(ICDevice device, ICConstant.ICRulerUnit unit);

    void onReceiveSkipBattery(ICDevice device, int battery);

    void onReceiveSkipData(ICDevice device, ICSkipData skipData);

    void onReceiveUpgradePercent(ICDevice device, ICConstant.ICUpgradeStatus status, int percent);

    void onReceiveWeightData(ICDevice device, ICWeightData weightData);

    void onReceiveWeightCenterData(ICDevice device, ICWeightCenterData centerData);

    void onReceiveWeightHistoryData(ICDevice device, ICWeightHistoryData weightHistoryData);

    void onReceiveWeightUnitChanged(ICDevice device, ICConstant.ICWeightUnit unit);
}
