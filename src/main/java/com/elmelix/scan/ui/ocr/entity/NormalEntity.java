/*
 * Holds a general recognition answer; WordsResultBean, the shared one-string holder, is reused by
 * every field-based OCR entity here.
 */
package com.elmelix.scan.ui.ocr.entity;

import java.util.List;

/**
 * General OCR: the recognised lines, or the service's error message.
 */
public class NormalEntity {
    private List<WordsResultBean> words_result;
    /**
     * OcrUtil reads this only when words_result is null, and it may itself be null.
     */
    private String error_msg;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public String getError_msg() {
        return error_msg;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
