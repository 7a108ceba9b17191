/*
 * Holds one home grid tile's id, icon resource and label, read by HomeTabAdapter.
 */
package com.bralario.model;

/**
 * One service tile of the home grid.
 */
public class HomeTabBean {

    private final int id;
    private final int icon;
    private final String name;

    public HomeTabBean(int id, int icon, String name, String code) {
        // Later returned by the adapter as the tile's item id.
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
