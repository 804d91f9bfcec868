package com.elmelix.scan.ui.ocr.entity;

/**
 * One result row: the field name (item) and its value (itemstring); copy marks the row copied last.
 */
public class OcrItemEntity {
    private String item;
    private String itemstring;
    private boolean copy;

    public String getItem() {
        return item;
    }

    public String getItemstring() {
        return itemstring;
    }

    public boolean isCopy() {
        return copy;
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }

    public OcrItemEntity(String item, String itemstring) {
        this.item = item;
        this.itemstring = itemstring;
    }
}
