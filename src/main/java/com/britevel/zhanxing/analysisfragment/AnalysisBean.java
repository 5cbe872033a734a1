/*
 * Holds the fortune reply as a nested object tree: a result carrying the sign name and a today
 * block. The classes have only getters and no setters or constructors, so the fields can only be
 * filled reflectively, as a JSON binder does. A field missing from the reply keeps Java's default
 * of null.
 */
package com.britevel.zhanxing.analysisfragment;

/**
 * 运势接口返回的Json（Gson解析）
 */
public class AnalysisBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Wraps the sign name and the single day block, which is the only period this model reads.
     */
    public static class ResultBean {
        private String astroname;
        private TodayBean today;

        public String getAstroname() {
            return astroname;
        }

        public TodayBean getToday() {
            return today;
        }

        /**
         * Every value is a String, even ones that read as numbers. A caller that needs a number,
         * such as a rating, must parse it and handle null or non-numeric text itself.
         */
        public static class TodayBean {
            private String star;
            private String color;
            private String health;
            private String love;
            private String career;
            private String money;
            private String number;
            private String presummary;

            public String getStar() {
                return star;
            }

            public String getColor() {
                return color;
            }

            public String getHealth() {
                return health;
            }

            public String getLove() {
                return love;
            }

            public String getCareer() {
                return career;
            }

            public String getMoney() {
                return money;
            }

            public String getNumber() {
                return number;
            }

            public String getPresummary() {
                return presummary;
            }
        }
    }
}
