/*
 * Holds a driving licence recognition answer. Every field is a NormalEntity.WordsResultBean, so a
 * value is read with get plus the field name, then getWords. No constructor or setter assigns the
 * fields, so only a reflective parse fills them, matching the names as written.
 */
package com.elmelix.scan.ui.ocr.entity;

/**
 * Driving licence OCR: each field, named as the service names it, with its words.
 */
public class DrivingLicenseEntity {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * Any key missing from the answer leaves its field null; check it before calling getWords.
         */
        private NormalEntity.WordsResultBean 姓名;
        private NormalEntity.WordsResultBean 至;
        private NormalEntity.WordsResultBean 出生日期;
        private NormalEntity.WordsResultBean 证号;
        private NormalEntity.WordsResultBean 住址;
        private NormalEntity.WordsResultBean 初次领证日期;
        private NormalEntity.WordsResultBean 国籍;
        private NormalEntity.WordsResultBean 准驾车型;
        private NormalEntity.WordsResultBean 性别;
        private NormalEntity.WordsResultBean 有效期限;

        /**
         * The getter names repeat the non-ASCII field names after "get", and must be called with
         * exactly that spelling.
         */
        public NormalEntity.WordsResultBean get姓名() {
            return 姓名;
        }

        public NormalEntity.WordsResultBean get至() {
            return 至;
        }

        public NormalEntity.WordsResultBean get出生日期() {
            return 出生日期;
        }

        public NormalEntity.WordsResultBean get证号() {
            return 证号;
        }

        public NormalEntity.WordsResultBean get住址() {
            return 住址;
        }

        public NormalEntity.WordsResultBean get初次领证日期() {
            return 初次领证日期;
        }

        public NormalEntity.WordsResultBean get国籍() {
            return 国籍;
        }

        public NormalEntity.WordsResultBean get准驾车型() {
            return 准驾车型;
        }

        public NormalEntity.WordsResultBean get性别() {
            return 性别;
        }

        public NormalEntity.WordsResultBean get有效期限() {
            return 有效期限;
        }
    }
}
