package com.lannoto.app7techno.Model;

/**
 * One tile of the home grid: its title and the resource id of its icon.
 */
public class ModelHome {
    String title;
    int image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
