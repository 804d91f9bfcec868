/*
 * Holds handwriting results as a list of lines; each line type adds nothing to
 * NormalEntity.WordsResultBean, so getWords reads its text.
 */
package com.elmelix.scan.ui.ocr.entity;

import java.util.List;

/**
 * Handwriting OCR: the recognised lines.
 */
public class HandwritingEntity {
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean extends NormalEntity.WordsResultBean {
    }
}
