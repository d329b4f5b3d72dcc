// Stand-in for the scale SDK (no registry serves it): a weight reading; bmi is worked out by ICDeviceManager, the rest is what the scale sent.
package cn.galvilio.icdevicemanager.model.data;

public class ICWeightData {
    public boolean isStabilized;
    public double weight_kg;
    public double bmi;
    public double bodyFatPercent;
    public double visceralFat;
    public double moisturePercent;
    public double musclePercent;
    public double boneMass;
    public double proteinPercent;
    public int bmr;
    public double physicalAge;
    public double subcutaneousFatPercent;

    public boolean isStabilized() {
        return isStabilized;
    }

    public double getWeight_kg() {
        return weight_kg;
    }

    public double getBmi() {
        return bmi;
    }

    public double getBodyFatPercent() {
        return bodyFatPercent;
    }

    public double getVisceralFat() {
        return visceralFat;
    }

    public double getMoisturePercent() {
        return moisturePercent;
    }

    public double getMusclePercent() {
        return musclePercent;
    }

    public double getBoneMass() {
        return boneMass;
    }

    public double getProteinPercent() {
        return proteinPercent;
    }

    public int getBmr() {
        return bmr;
    }

    public double getPhysicalAge() {
        return physicalAge;
    }

    public double getSubcutaneousFatPercent() {
        return subcutaneousFatPercent;
    }
}
