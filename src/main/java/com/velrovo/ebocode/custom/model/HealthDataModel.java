/*
 * Holds a response code and a result for a batch of health entries: a count, a cursor string, an
 * islast flag, stime and etime ints, and a list of per-day entries. Each entry carries year, month
 * and day as strings, an int timestamp, pet and equipment ids, and a list of integer readings.
 * Every accessor only reads or writes its own field, so any use of the cursor, the flag or the
 * time bounds happens in callers.
 */
package com.velrovo.ebocode.custom.model;

import java.util.List;

public class HealthDataModel {

    private ResultBean result;
    private int code;


    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class ResultBean {

        private int count;
        private String cursor;
        /**
         * Nothing here compares stime with etime, so an etime below stime is kept as is.
         */
        private int etime;
        private boolean islast;
        private int stime;
        /**
         * Null until set, so callers must check it before iterating.
         */
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCursor() {
            return cursor;
        }

        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        public int getEtime() {
            return etime;
        }

        public void setEtime(int etime) {
            this.etime = etime;
        }

        public boolean isIslast() {
            return islast;
        }

        public void setIslast(boolean islast) {
            this.islast = islast;
        }

        public int getStime() {
            return stime;
        }

        public void setStime(int stime) {
            this.stime = stime;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }


        public static class DataBean {

            private String month;
            /**
             * Unlike the int ids in the other models, equip_id and pet_id are strings here.
             */
            private String equip_id;
            private String day;
            /**
             * An int holds at most 2147483647, so a larger number cannot be stored in this field.
             */
            private int timestamp;
            private String year;
            private String pet_id;
            /**
             * Elements are boxed Integers, so unboxing a null element into an int throws
             * NullPointerException.
             */
            private List<Integer> health_data;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getEquip_id() {
                return equip_id;
            }

            public void setEquip_id(String equip_id) {
                this.equip_id = equip_id;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getPet_id() {
                return pet_id;
            }

            public void setPet_id(String pet_id) {
                this.pet_id = pet_id;
            }

            public List<Integer> getHealth_data() {
                return health_data;
            }

            public void setHealth_data(List<Integer> health_data) {
                this.health_data = health_data;
            }
        }
    }
}
