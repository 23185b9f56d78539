/* Stand-in for the AppUpdater library's display kinds (see AppUpdater). */
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG
}
