/*
 * Holds a vehicle licence recognition answer. Each field is a NormalEntity.WordsResultBean, so a
 * value is read through get plus the field name, then getWords. No constructor or setter assigns
 * the fields, so a reflective parse keyed on the names as written is their only source.
 */
package com.elmelix.scan.ui.ocr.entity;

/**
 * Vehicle licence OCR: each field, named as the service names it, with its words.
 */
public class VehicleLicenseEntity {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * A key the answer lacks leaves its field null, so check it before calling getWords.
         */
        private NormalEntity.WordsResultBean 车辆识别代号;
        private NormalEntity.WordsResultBean 住址;
        private NormalEntity.WordsResultBean 发证日期;
        private NormalEntity.WordsResultBean 品牌型号;
        private NormalEntity.WordsResultBean 车辆类型;
        private NormalEntity.WordsResultBean 所有人;
        private NormalEntity.WordsResultBean 使用性质;
        private NormalEntity.WordsResultBean 发动机号码;
        private NormalEntity.WordsResultBean 号牌号码;
        private NormalEntity.WordsResultBean 注册日期;

        /**
         * The getter names repeat the non-ASCII field names after "get", and callers must match
         * that spelling exactly.
         */
        public NormalEntity.WordsResultBean get车辆识别代号() {
            return 车辆识别代号;
        }

        public NormalEntity.WordsResultBean get住址() {
            return 住址;
        }

        public NormalEntity.WordsResultBean get发证日期() {
            return 发证日期;
        }

        public NormalEntity.WordsResultBean get品牌型号() {
            return 品牌型号;
        }

        public NormalEntity.WordsResultBean get车辆类型() {
            return 车辆类型;
        }

        public NormalEntity.WordsResultBean get所有人() {
            return 所有人;
        }

        public NormalEntity.WordsResultBean get使用性质() {
            return 使用性质;
        }

        public NormalEntity.WordsResultBean get发动机号码() {
            return 发动机号码;
        }

        public NormalEntity.WordsResultBean get号牌号码() {
            return 号牌号码;
        }

        public NormalEntity.WordsResultBean get注册日期() {
            return 注册日期;
        }
    }
}
