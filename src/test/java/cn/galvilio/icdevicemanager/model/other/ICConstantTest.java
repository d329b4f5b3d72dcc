/*
 * Checks ICConstant's int-to-enum converters. A number inside each enum's range gives the matching
 * constant, and the first number past it gives null. ICBFAType is the exception: it never gives
 * null and falls back to Rev.
 */
package cn.galvilio.icdevicemanager.model.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.galvilio.icdevicemanager.model.other.ICConstant.ICBFAType;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICKitchenScaleUnit;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICRulerBodyPartsType;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICRulerMeasureMode;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICRulerUnit;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICWeightUnit;

import org.junit.Test;

public class ICConstantTest {

    @Test
    public void convertersMapKnownNumbersAndRejectOthers() {
        // 3 is the highest weight unit checked, so 4 is the first number past the range.
        assertEquals(ICWeightUnit.ICWeightUnitJin, ICWeightUnit.valueOf(3));
        assertNull(ICWeightUnit.valueOf(4));
        assertEquals(ICRulerUnit.ICRulerUnitCM, ICRulerUnit.valueOf(1));
        assertNull(ICRulerUnit.valueOf(0));
        assertEquals(ICRulerMeasureMode.ICRulerMeasureModeGirth, ICRulerMeasureMode.valueOf(2));
        assertNull(ICRulerMeasureMode.valueOf(3));
        assertEquals(ICRulerBodyPartsType.ICRulerPartsTypeCalf, ICRulerBodyPartsType.valueOf(7));
        assertNull(ICRulerBodyPartsType.valueOf(8));
        // The kitchen-scale converter is named value rather than valueOf. 0x07 maps to the flOz
        // milk unit and 0x08 has no constant.
        assertEquals(ICKitchenScaleUnit.ICKitchenScaleUnitFlOzMilk, ICKitchenScaleUnit.value(0x07));
        assertNull(ICKitchenScaleUnit.value(0x08));

        // Every number but 1, Unknown's own 100 too, is Rev
        assertEquals(ICBFAType.ICBFATypeWLA02, ICBFAType.valueOf(1));
        assertEquals(ICBFAType.ICBFATypeRev, ICBFAType.valueOf(100));
        // 0 is a second number with no match, and it too falls back to Rev rather than null.
        assertEquals(ICBFAType.ICBFATypeRev, ICBFAType.valueOf(0));
    }

}
