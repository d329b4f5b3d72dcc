// Stand-in for the scale SDK (no registry serves it): the profile of the person on the scale.
package cn.galvilio.icdevicemanager.model.device;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

public class ICUserInfo {
    public int height;
    public int age;
    public ICConstant.ICSexType sex;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(ICConstant.ICSexType sex) {
        this.sex = sex;
    }
}
