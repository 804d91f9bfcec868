/*
 * Holds a business licence recognition answer. Every field reuses NormalEntity.WordsResultBean, so
 * reading a value is get plus the field name, then getWords. Nothing in this class assigns the
 * fields, so their values come only from a reflective parse keyed on the names as written.
 */
package com.elmelix.scan.ui.ocr.entity;

/**
 * Business licence OCR: each field, named as the service names it, with its words.
 */
public class BusinessLicenseEntity {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * A field absent from the answer stays null, so a caller has to check it before calling
         * getWords, or a NullPointerException follows.
         */
        private NormalEntity.WordsResultBean 社会信用代码;
        private NormalEntity.WordsResultBean 组成形式;
        private NormalEntity.WordsResultBean 经营范围;
        private NormalEntity.WordsResultBean 成立日期;
        private NormalEntity.WordsResultBean 法人;
        private NormalEntity.WordsResultBean 注册资本;
        private NormalEntity.WordsResultBean 证件编号;
        private NormalEntity.WordsResultBean 地址;
        private NormalEntity.WordsResultBean 单位名称;
        private NormalEntity.WordsResultBean 有效期;
        private NormalEntity.WordsResultBean 类型;

        /**
         * The getters keep the non-ASCII field names after "get", so callers must spell these
         * method names exactly, character for character.
         */
        public NormalEntity.WordsResultBean get社会信用代码() {
            return 社会信用代码;
        }

        public NormalEntity.WordsResultBean get组成形式() {
            return 组成形式;
        }

        public NormalEntity.WordsResultBean get经营范围() {
            return 经营范围;
        }

        public NormalEntity.WordsResultBean get成立日期() {
            return 成立日期;
        }

        public NormalEntity.WordsResultBean get法人() {
            return 法人;
        }

        public NormalEntity.WordsResultBean get注册资本() {
            return 注册资本;
        }

        public NormalEntity.WordsResultBean get证件编号() {
            return 证件编号;
        }

        public NormalEntity.WordsResultBean get地址() {
            return 地址;
        }

        public NormalEntity.WordsResultBean get单位名称() {
            return 单位名称;
        }

        public NormalEntity.WordsResultBean get有效期() {
            return 有效期;
        }

        public NormalEntity.WordsResultBean get类型() {
            return 类型;
        }
    }
}
