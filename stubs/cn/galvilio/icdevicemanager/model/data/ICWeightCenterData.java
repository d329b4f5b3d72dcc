// Stand-in for the scale SDK (no registry serves it): a balance (centre of weight) reading, as the scale sent it.
package cn.galvilio.icdevicemanager.model.data;

public class ICWeightCenterData {
    public boolean isStabilized;
    public int leftPercent;
    public int rightPercent;
    public double left_weight_kg;
    public double right_weight_kg;

    public boolean isStabilized() {
        return isStabilized;
    }

    public int getLeftPercent() {
        return leftPercent;
    }

    public int getRightPercent() {
        return rightPercent;
    }

    public double getLeft_weight_kg() {
        return left_weight_kg;
    }

    public double getRight_weight_kg() {
        return right_weight_kg;
    }
}
