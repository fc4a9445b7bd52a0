package com.obleza.a21daycompletereboot;

/**
 * One entry of the navigation drawer: its title and its icon resource.
 */
public class DrawerItem {

    private String itemName;
    private int imgResID;

    public DrawerItem(String itemName, int imgResID) {
        this.itemName = itemName;
        this.imgResID = imgResID;
    }

    public String getItemName() {
        return itemName;
    }

    public int getImgResID() {
        return imgResID;
    }
}
