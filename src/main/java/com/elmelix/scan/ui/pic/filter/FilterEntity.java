/*
 * Holds one filter's fixed data plus a selection flag. Only chose has a setter, so selection is
 * the one thing that changes after construction.
 */
package com.elmelix.scan.ui.pic.filter;

/**
 * One filter: its id, name, and icons plain and selected.
 */
public class FilterEntity {
    private int id;
    private String name;
    private int img;
    private int imgSelected;
    /**
     * Set from the constructor and changed later only through setChose.
     */
    private boolean chose;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public int getImgSelected() {
        return imgSelected;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    /**
     * All five values are taken as given, with no checks.
     */
    public FilterEntity(int id, String name, int img, int imgSelected, boolean chose) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.imgSelected = imgSelected;
        this.chose = chose;
    }
}
