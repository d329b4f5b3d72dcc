// Stand-in for the scale SDK (no registry serves it): the manager's configuration.
package cn.galvilio.icdevicemanager.model.other;

import android.content.Context;

public class ICDeviceManagerConfig {
    public Context context;
}
