/*
 * Holds the sign fortune reply for today, tomorrow, the month and the year. The two day blocks
 * share one shape with numeric scores, and the two longer periods share another shape made only of
 * text. Like other reply models, it has only getters, so values come in reflectively, and missing
 * objects stay null.
 */
package com.example.zhanxing.entity;

/**
 * 星座运势Json（Gson解析）：今日、明日的指数为数字，本月、本年为文字
 */
public class XZEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * today and tomorrow reuse DayBean, while month and year reuse PeriodBean. A caller must check
     * each block for null before reading it.
     */
    public static class ResultBean {
        private String astroname;
        private DayBean today;
        private DayBean tomorrow;
        private PeriodBean month;
        private PeriodBean year;

        public String getAstroname() {
            return astroname;
        }

        public DayBean getToday() {
            return today;
        }

        public DayBean getTomorrow() {
            return tomorrow;
        }

        public PeriodBean getMonth() {
            return month;
        }

        public PeriodBean getYear() {
            return year;
        }
    }

    /**
     * The scores are floats, so a missing score reads as 0.0 rather than null and cannot be told
     * apart from a real zero. number and presummary stay text.
     */
    public static class DayBean {
        private float summary;
        private float health;
        private float career;
        private float love;
        private float money;
        private String number;
        private String presummary;

        public float getSummary() {
            return summary;
        }

        public float getHealth() {
            return health;
        }

        public float getCareer() {
            return career;
        }

        public float getLove() {
            return love;
        }

        public float getMoney() {
            return money;
        }

        public String getNumber() {
            return number;
        }

        public String getPresummary() {
            return presummary;
        }
    }

    /**
     * Every field here is text, including the ones named like the numeric day scores.
     */
    public static class PeriodBean {
        private String summary;
        private String money;
        private String career;
        private String love;
        private String health;

        public String getSummary() {
            return summary;
        }

        public String getMoney() {
            return money;
        }

        public String getCareer() {
            return career;
        }

        public String getLove() {
            return love;
        }

        public String getHealth() {
            return health;
        }
    }
}
