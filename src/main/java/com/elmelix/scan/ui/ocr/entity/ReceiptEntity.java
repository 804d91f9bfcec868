/*
 * Holds receipt results as a list of lines; getWords on each one returns its text.
 */
package com.elmelix.scan.ui.ocr.entity;

import java.util.List;

/**
 * Receipt OCR: the recognised lines.
 */
public class ReceiptEntity {
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean extends NormalEntity.WordsResultBean {
    }
}
