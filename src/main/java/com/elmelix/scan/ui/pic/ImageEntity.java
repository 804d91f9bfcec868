package com.elmelix.scan.ui.pic;

/**
 * One image of a scan: its path, and whether it is the chosen one.
 */
public class ImageEntity {
    private String img;
    private boolean chose;

    public String getImg() {
        return img;
    }

    public boolean isChose() {
        return chose;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public ImageEntity(String img) {
        this.img = img;
    }
}
