/*
 * Holds a bank card recognition answer in one nested result object. No constructor or setter
 * assigns the fields, so their values come only from a reflective parse, and a missing result
 * leaves getResult null.
 */
package com.elmelix.scan.ui.ocr.entity;

/**
 * Bank card OCR: number, valid date, type (1 to 4) and bank.
 */
public class BankCardEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String bank_card_number;
        private String valid_date;
        /**
         * An int, so an absent type reads 0, which is outside 1 to 4.
         */
        private int bank_card_type;
        private String bank_name;

        public String getBank_card_number() {
            return bank_card_number;
        }

        public String getValid_date() {
            return valid_date;
        }

        public int getBank_card_type() {
            return bank_card_type;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}
