/*
 * Carries a numeric code and a result that wraps a list of bind records, each giving a pet id with
 * an int bind time and unbind time. The accessors only read and write their fields.
 */
package com.velrovo.ebocode.custom.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：项圈绑定详情时间
 */
public class CollarBindTimeModel {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Gson fills this list from the JSON key "87", not from one named bindRecords, so renaming
         * the field is harmless but changing the annotation breaks the mapping.
         */
        @SerializedName("87")
        private List<BindRecordBean> bindRecords;

        public List<BindRecordBean> getBindRecords() {
            return bindRecords;
        }

        public void setBindRecords(List<BindRecordBean> bindRecords) {
            this.bindRecords = bindRecords;
        }

        public static class BindRecordBean {

            private int pet_id;
            /**
             * Plain ints with no unit or range check; a missing value reads as 0.
             */
            private int bind_time;
            private int unbind_time;

            public int getPet_id() {
                return pet_id;
            }

            public void setPet_id(int pet_id) {
                this.pet_id = pet_id;
            }

            public int getBind_time() {
                return bind_time;
            }

            public void setBind_time(int bind_time) {
                this.bind_time = bind_time;
            }

            public int getUnbind_time() {
                return unbind_time;
            }

            public void setUnbind_time(int unbind_time) {
                this.unbind_time = unbind_time;
            }

        }
    }
}
