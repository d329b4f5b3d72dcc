/*
 * Static wrappers over android.util.Log for debug and error lines. One error overload takes its
 * tag from an object's class.
 */
package com.quabetra.gna.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    // Logs under the caller's class name
    public static void e(Object caller, String msg) {
        Log.e(caller.getClass().getSimpleName(), msg);
    }

}
