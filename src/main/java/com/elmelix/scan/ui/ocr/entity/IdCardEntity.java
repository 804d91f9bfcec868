/*
 * Holds the front side of an ID card recognition answer. Each field is a
 * NormalEntity.WordsResultBean read through getWords. Nothing here assigns the fields, so they
 * come only from a reflective parse, and any missing one stays null.
 */
package com.elmelix.scan.ui.ocr.entity;

/**
 * ID card OCR (front side): each field, named as the service names it, with its words.
 */
public class IdCardEntity {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * Check each field for null before calling getWords, since the answer may lack it.
         */
        private NormalEntity.WordsResultBean 姓名;
        private NormalEntity.WordsResultBean 民族;
        private NormalEntity.WordsResultBean 住址;
        private NormalEntity.WordsResultBean 公民身份号码;
        private NormalEntity.WordsResultBean 出生;
        private NormalEntity.WordsResultBean 性别;

        public NormalEntity.WordsResultBean get姓名() {
            return 姓名;
        }

        public NormalEntity.WordsResultBean get民族() {
            return 民族;
        }

        public NormalEntity.WordsResultBean get住址() {
            return 住址;
        }

        public NormalEntity.WordsResultBean get公民身份号码() {
            return 公民身份号码;
        }

        public NormalEntity.WordsResultBean get出生() {
            return 出生;
        }

        public NormalEntity.WordsResultBean get性别() {
            return 性别;
        }
    }
}
