// Stand-in for the scale SDK (no registry serves it): a data type that WeightActivity's callbacks name and ignore.
package cn.galvilio.icdevicemanager.model.data;

public class ICSkipData {
}
