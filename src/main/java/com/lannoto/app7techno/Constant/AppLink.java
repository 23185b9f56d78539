/*
 * Returns the app's Play Store listing address as a fixed string.
 */
package com.lannoto.app7techno.Constant;

public class AppLink {

    public static String getAppLink() {
        return "https://play.google.com/store/apps/details?id=************************";
    }
}
