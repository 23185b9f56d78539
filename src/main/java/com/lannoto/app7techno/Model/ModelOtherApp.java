package com.lannoto.app7techno.Model;

/**
 * One entry of the other-apps feed; Gson fills the fields from the JSON keys of the same names.
 */
public class ModelOtherApp {
    String name, description, imageLink, packageName, appLink;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppLink() {
        return appLink;
    }
}
