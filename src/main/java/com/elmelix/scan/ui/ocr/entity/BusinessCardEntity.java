/*
 * Holds a business card recognition answer as one words_result object whose fields are lists,
 * because a card may carry several phones, emails or addresses. No constructor or setter assigns
 * the fields, so their values come only from a reflective parse.
 */
package com.elmelix.scan.ui.ocr.entity;

import java.util.List;

/**
 * Business card OCR: each field a list of the values found.
 */
public class BusinessCardEntity {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * Any field the answer lacks stays null rather than empty, so check the list for null
         * before reading an element. The capitalised names are kept as they stand.
         */
        private List<String> NAME;
        private List<String> TITLE;
        private List<String> COMPANY;
        private List<String> ADDR;
        private List<String> URL;
        private List<String> PC;
        private List<String> MOBILE;
        private List<String> TEL;
        private List<String> EMAIL;
        private List<String> FAX;

        public List<String> getNAME() {
            return NAME;
        }

        public List<String> getTITLE() {
            return TITLE;
        }

        public List<String> getCOMPANY() {
            return COMPANY;
        }

        public List<String> getADDR() {
            return ADDR;
        }

        public List<String> getURL() {
            return URL;
        }

        public List<String> getPC() {
            return PC;
        }

        public List<String> getMOBILE() {
            return MOBILE;
        }

        public List<String> getTEL() {
            return TEL;
        }

        public List<String> getEMAIL() {
            return EMAIL;
        }

        public List<String> getFAX() {
            return FAX;
        }
    }
}
