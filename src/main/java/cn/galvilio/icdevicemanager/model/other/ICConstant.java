/*
 * Declares the shared vocabulary of the device manager as enums and callback interfaces nested in
 * one holder class. It covers device kinds and subtypes, Bluetooth and connection states, and
 * result codes for adding, removing and configuring devices. It also covers units, ruler modes and
 * body parts, skip modes, measurement steps, and upgrade and Wi-Fi setup states. Six enums are
 * backed by numbers: each stores an int from its constructor, returns it from getValue, and maps a
 * number back through a hand-written static lookup. Five of those lookups return null for a number
 * they do not know, while ICBFAType falls back to ICBFATypeRev instead.
 */
package cn.galvilio.icdevicemanager.model.other;

import cn.galvilio.icdevicemanager.model.device.ICDevice;

/**
 * Every member is a nested enum or interface, which Java makes implicitly static, so callers name
 * them as ICConstant.ICWeightUnit and so on without any instance of the holder.
 */
public class ICConstant {
    /**
     * 设备类型枚举
     */
    public enum ICDeviceType {
        /// 未定义设备
        ICDeviceTypeUnKnown,
        /// 体重秤
        ICDeviceTypeWeightScale,
        /// 脂肪秤
        ICDeviceTypeFatScale,
        /// 脂肪秤(带温度)
        ICDeviceTypeFatScaleWithTemperature,
        /// 厨房秤
        ICDeviceTypeKitchenScale,
        /// 软尺
        ICDeviceTypeRuler,
        /// 平衡测试仪
        ICDeviceTypeBalance,
        /// 跳绳
        ICDeviceTypeSkip,
    }

    /// 蓝牙状态
    public enum ICBleState {
        /// 未知
        ICBleStateUnknown,
        /// 不支持
        ICBleStateUnsupported,
        /// 未授权
        ICBleStateUnauthorized,
        /// 未开启
        ICBleStatePoweredOff,
        /// 已开启
        ICBleStatePoweredOn,
        /// 异常错误
        ICBleStateException
    }

    /// 设备子类型
    public enum ICDeviceSubType {
        /// 默认
        ICDeviceSubTypeDefault,
        /// 8电极
        ICDeviceSubTypeEightElectrode,
        /// 身高
        ICDeviceSubTypeHeight,
        /// 8电极2
        ICDeviceSubTypeEightElectrode2,
        /// 双秤
        ICDeviceSubTypeScaleDual,
    }

    /// 设备通讯类型
    public enum ICDeviceCommunicationType {
        /// 未定义
        ICDeviceCommunicationTypeUnknown,
        /// 需要连接
        ICDeviceCommunicationTypeConnect,
        /// 广播
        ICDeviceCommunicationTypeBroadcast,
    }

    /// 设备连接状态
    public enum ICDeviceConnectState {
        /// 已连接
        ICDeviceConnectStateConnected,
        /// 断开连接
        ICDeviceConnectStateDisconnected,
    }


    /// 添加设备回调code
    public enum ICAddDeviceCallBackCode {
        ///参数正确，执行成功
        ICAddDeviceCallBackCodeSuccess,
        ///当前SDK内部没有初始化，添加错误
        ICAddDeviceCallBackCodeFailedAndSDKNotInit,
        ///此设备已经存在
        ICAddDeviceCallBackCodeFailedAndExist,
        ///传入的设备参数错误
        ICAddDeviceCallBackCodeFailedAndDeviceParamError,
    }

    /**
     * 添加设备回调
     */
    public interface ICAddDeviceCallBack {
        /**
         * 回调函数
         *
         * @param device 设备对象
         * @param code   执行代码
         */
        void onCallBack(ICDevice device, ICAddDeviceCallBackCode code);
    }


    /// 移除设备回调code
    public enum ICRemoveDeviceCallBackCode {
        ///参数正确，执行成功
        ICRemoveDeviceCallBackCodeSuccess,
        ///当前SDK内部没有初始化，移除错误
        ICRemoveDeviceCallBackCodeFailedAndSDKNotInit,
        ///此设备不存在
        ICRemoveDeviceCallBackCodeFailedAndNotExist,
        ///传入的设备参数错误
        ICRemoveDeviceCallBackCodeFailedAndDeviceParamError,
    }

    /**
     * 移除设备回调
     */
    public interface ICRemoveDeviceCallBack {
        /**
         * 回调函数
         *
         * @param device 设备对象
         * @param code   执行代码
         */
        void onCallBack(ICDevice device, ICRemoveDeviceCallBackCode code);
    }

    /**
     * Result codes for setting operations. Unlike the add and remove codes, they separately report
     * an SDK that is not started, a device that is not found or not connected, an unsupported
     * function and an invalid parameter, with ICSettingCallBackCodeFailed for any other failure.
     */
    public enum ICSettingCallBackCode {
        /// 设置成功
        ICSettingCallBackCodeSuccess,
        /// 当前SDK内部没有初始化
        ICSettingCallBackCodeSDKNotInit,
        /// 当前SDK内部没有start
        ICSettingCallBackCodeSDKNotStart,
        /// 传入的设备找不到，或者没有
        ICSettingCallBackCodeDeviceNotFound,
        /// 当前功能暂时未支持
        ICSettingCallBackCodeFunctionIsNotSupport,
        /// 设备处于未连接状态
        ICSettingCallBackCodeDeviceDisConnected,
        /// 无效参数
        ICSettingCallBackCodeInvalidParameter,
        /// 设置失败
        ICSettingCallBackCodeFailed,
    }

    /// 体重单位枚举
    public enum ICWeightUnit {
        /**
         * The weight unit numbers start at 0 and run without gaps to 3, whereas the ruler enums
         * below start at 1, so the two kinds of number are not interchangeable.
         */
        ICWeightUnitKg(0),
        ICWeightUnitLb(1),
        ICWeightUnitSt(2),
        ICWeightUnitJin(3);

        /**
         * Fixed when the constant is created; getValue and valueOf must stay in step if a constant
         * is added or renumbered.
         */
        private final int value;

        private ICWeightUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the valueOf(String) that Java generates for every enum, so an int argument
         * selects this version. For example, valueOf(3) gives ICWeightUnitJin, while valueOf(4) or
         * valueOf(-1) falls to default and gives null, so callers must check for null before using
         * the result.
         */
        public static ICWeightUnit valueOf(int value) {    //手写的从int到enum的转换函数
            switch (value) {
                case 0:
                    return ICWeightUnitKg;
                case 1:
                    return ICWeightUnitLb;
                case 2:
                    return ICWeightUnitSt;
                case 3:
                    return ICWeightUnitJin;
                default:
                    return null;
            }
        }
    }

    /**
     * 软尺单位
     */
    public enum ICRulerUnit{
        /**
         * Ruler units are numbered from 1, so 0 is not a valid unit here even though it is the
         * first weight unit.
         */
        ICRulerUnitCM(1),
        ICRulerUnitInch(2),
        ICRulerUnitFtInch(3);

        private final int value;

        private ICRulerUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps 1 to 3 back to a constant; for example, valueOf(2) gives ICRulerUnitInch, and 0 or
         * 4 gives null.
         */
        public static ICRulerUnit valueOf(int value) {    //手写的从int到enum的转换函数
            switch (value) {
                case 1:
                    return ICRulerUnitCM;
                case 2:
                    return ICRulerUnitInch;
                case 3:
                    return ICRulerUnitFtInch;
                default:
                    return null;
            }
        }
    }

    /**
     * 软尺测量模式
     */
    public enum ICRulerMeasureMode{
        /**
         * Only two modes exist, numbered 1 and 2; there is no constant for 0.
         */
        ICRulerMeasureModeLength(1),
        ICRulerMeasureModeGirth(2);

        private final int value;

        private ICRulerMeasureMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * valueOf(2) gives ICRulerMeasureModeGirth; any number other than 1 or 2 yields null.
         */
        public static ICRulerMeasureMode valueOf(int value) {    //手写的从int到enum的转换函数
            switch (value) {
                case 1:
                    return ICRulerMeasureModeLength;
                case 2:
                    return ICRulerMeasureModeGirth;
                default:
                    return null;
            }
        }
    }

    /**
     * 软尺身体部位类型
     */
    public enum ICRulerBodyPartsType{
        /**
         * Body parts use the contiguous numbers 1 to 7, so a new part would need number 8 and a
         * matching case in valueOf.
         */
        ICRulerPartsTypeShoulder(1),
        ICRulerPartsTypeBicep(2),
        ICRulerPartsTypeChest(3),
        ICRulerPartsTypeWaist(4),
        ICRulerPartsTypeHip(5),
        ICRulerPartsTypeThigh(6),
        ICRulerPartsTypeCalf(7);

        private final int value;

        private ICRulerBodyPartsType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any number outside 1 to 7 returns null; for example, valueOf(0) and valueOf(8) both
         * return null.
         */
        public static ICRulerBodyPartsType valueOf(int value) {    //手写的从int到enum的转换函数
            switch (value) {
                case 1:
                    return ICRulerPartsTypeShoulder;
                case 2:
                    return ICRulerPartsTypeBicep;
                case 3:
                    return ICRulerPartsTypeChest;
                case 4:
                    return ICRulerPartsTypeWaist;
                case 5:
                    return ICRulerPartsTypeHip;
                case 6:
                    return ICRulerPartsTypeThigh;
                case 7:
                    return ICRulerPartsTypeCalf;
                default:
                    return null;
            }
        }
    }

    /**
     * 设备性别枚举
     */
    public enum ICSexType {
        /// 未设置
        ICSexTypeUnknown,
        /// 男
        ICSexTypeMale,
        /// 女
        ICSexTypeFemal,
    }

    /// 人员类型枚举
    public enum ICPeopleType {
        /// 普通人群
        ICPeopleTypeNormal,
        /// 运动员
        ICPeopleTypeSportman,
    }

    /**
     * 脂肪秤业务算法类型枚举
     */
    public enum ICBFAType {
        /**
         * The numbers are not contiguous: 1 for the single named type, then 100 and 101 far above
         * it.
         */
        ICBFATypeWLA02(1),
        ICBFATypeUnknown(100),  // 未知
        ICBFATypeRev(101);      // 保留

        private final int value;

        private ICBFAType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Only 1 maps to its own constant; every other number, including 100 and 101, ends in the
         * default branch and gives ICBFATypeRev, so this lookup never returns null.
         */
        public static ICBFAType valueOf(int value) {    //手写的从int到enum的转换函数
            switch (value) {
                case 1:
                    return ICBFATypeWLA02;
                default:
                    return ICBFATypeRev;
            }
        }
    }

    /// 厨房秤单位枚举
    public enum ICKitchenScaleUnit {
        /// 克
        ICKitchenScaleUnitG(0x00),
        ///ml 水
        ICKitchenScaleUnitMl(0x01),
        /// 磅
        ICKitchenScaleUnitLb(0x02),
        /// 盎司
        ICKitchenScaleUnitOz(0x03),
        /// 毫克
        ICKitchenScaleUnitMg(0x04),
        ///ml 牛奶
        ICKitchenScaleUnitMlMilk(0x05),
        ///fl.oz  水
        ICKitchenScaleUnitFlOzWater(0x06),
        ///fl.oz  牛奶
        ICKitchenScaleUnitFlOzMilk(0x07);

        /**
         * Holds the hex codes 0x00 to 0x07, which are the same numbers as 0 to 7.
         */
        private final int value;

        private ICKitchenScaleUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * This lookup is named value rather than valueOf, so it does not overload the generated
         * valueOf(String). A code of 0x05 gives ICKitchenScaleUnitMlMilk, and anything outside
         * 0x00 to 0x07 gives null.
         */
        public static ICKitchenScaleUnit value(int value) {    //手写的从int到enum的转换函数
            switch (value) {
                case 0x00:
                    return ICKitchenScaleUnitG;
                case 0x01:
                    return ICKitchenScaleUnitMl;
                case 0x02:
                    return ICKitchenScaleUnitLb;
                case 0x03:
                    return ICKitchenScaleUnitOz;
                case 0x04:
                    return ICKitchenScaleUnitMg;
                case 0x05:
                    return ICKitchenScaleUnitMlMilk;
                case 0x06:
                    return ICKitchenScaleUnitFlOzWater;
                case 0x07:
                    return ICKitchenScaleUnitFlOzMilk;
                default:
                    return null;
            }
        }

    }

    /**
     * The first nine constants describe all ingredients combined, apart from the first, which is
     * the current ingredient's calorie. The last seven describe the current weight only. No
     * numbers are attached, so each constant is told apart only by its name and position.
     */
    public enum ICKitchenScaleNutritionFactType {
        /// 当前配料的热量
        ICKitchenScaleNutritionFactTypeCalorie,
        ///所有配料总重量的热量
        ICKitchenScaleNutritionFactTypeTotalCalorie,
        /// 所有配料  总的脂肪
        ICKitchenScaleNutritionFactTypeTotalFat,
        /// 所有配料 总的蛋白质
        ICKitchenScaleNutritionFactTypeTotalProtein,
        /// 所有配料 总的碳水化合物
        ICKitchenScaleNutritionFactTypeTotalCarbohydrates,
        ///所有配料  总的纤维素
        ICKitchenScaleNutritionFactTypeTotalFiber,
        ///所有配料 总的胆固醇
        ICKitchenScaleNutritionFactTypeTotalCholesterd,
        ///所有配料 总的钠
        ICKitchenScaleNutritionFactTypeTotalSodium,
        ///所有配料 总的糖
        ICKitchenScaleNutritionFactTypeTotalSugar,
        ///当前重量的脂肪
        ICKitchenScaleNutritionFactTypeFat,
        ///当前重量的蛋白质
        ICKitchenScaleNutritionFactTypeProtein,
        ///当前重量的碳水化合物
        ICKitchenScaleNutritionFactTypeCarbohydrates,
        ///当前重量的纤维素
        ICKitchenScaleNutritionFactTypeFiber,
        ///当前重量的胆固醇
        ICKitchenScaleNutritionFactTypeCholesterd,
        ///当前重量的钠
        ICKitchenScaleNutritionFactTypeSodium,
        ///当前重量的糖
        ICKitchenScaleNutritionFactTypeSugar,
    }

    /**
     * The skip modes carry no explicit number, unlike the unit enums above.
     */
    public enum ICSkipMode {
        //自由
        ICSkipModeFreedom,
        //计时
        ICSkipModeTiming,
        //计数
        ICSkipModeCount,
    }

    /// 测量数据步骤
    public enum ICMeasureStep {
        //开始测量重量数据
        ICMeasureStepMeasureWeightData,
        //开始测量重心数据
        ICMeasureStepMeasureCenterData,
        //开始测量阻抗数据
        ICMeasureStepAdcStart,
        //测量阻抗的结果
        ICMeasureStepAdcResult,
        //开始测量心率数据
        ICMeasureStepHrStart,
        //测量心率的结果
        ICMeasureStepHrResult,
        //测量结束
        ICMeasureStepMeasureOver,
    }

    /// 设备升级枚举
    public enum  ICUpgradeStatus{
        /// 成功
        ICUpgradeStatusSuccess,
        /// 正在升级中
        ICUpgradeStatusUpgrading,
        /// 升级失败
        ICUpgradeStatusFail,
        /// 升级失败，文件无效
        ICUpgradeStatusFailFileInvalid,
        /// 不支持的状态
        ICUpgradeStatusFailNotSupport,
    }

    /// 配置 wifi 状态
    public enum ICConfigWifiState {
        // 配置Wi-Fi成功
        ICConfigWifiStateSuccess,
        // Wi-Fi正在连接中
        ICConfigWifiStateWifiConnecting,
        // 服务器正在连接中
        ICConfigWifiStateServerConnecting,
        // Wi-Fi连接失败
        ICConfigWifiStateWifiConnectFail,
        // 服务器连接失败
        ICConfigWifiStateServerConnectFail,
        // Wi-Fi密码错误
        ICConfigWifiStatePasswordFail,
        // 配置失败
        ICConfigWifiStateFail
    }
}
