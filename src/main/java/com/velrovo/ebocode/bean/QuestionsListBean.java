/*
 * Carries the FAQ reply as a tree of plain beans: the outer object holds the status code and a
 * DataDTO, which splits the questions into device, app and other lists of id and text pairs. Every
 * class in the tree is Serializable, so the whole reply can go into an Intent extra or a Bundle; a
 * field of a non-Serializable type added anywhere in it would make that fail at run time. The
 * three entry classes have the same fields but stay separate types, so a list of one group cannot
 * take another group's entries.
 */
package com.velrovo.ebocode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The FAQ list (GET /api/v1/feedbacks/questions/): code 194400 on success, data holds the
 * questions in three groups.
 */
public class QuestionsListBean implements Serializable {

    /**
     * Stays 0 until set, so a reply without a code never matches the success value.
     */
    private int code;
    /**
     * Null until set, unlike the lists inside DataDTO, so callers must check getData() before
     * reading a group.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Questions about the device, the app and other topics. The lists start empty, so a screen can
     * show an empty DataDTO before the reply arrives.
     */
    public static class DataDTO implements Serializable {
        private List<DeviceDTO> device = new ArrayList<>();
        private List<AppDTO> app = new ArrayList<>();
        private List<OtherDTO> other = new ArrayList<>();

        public List<DeviceDTO> getDevice() {
            return device;
        }

        /**
         * Passing null here replaces the empty default, and getDevice() then returns null; setApp
         * and setOther behave the same way.
         */
        public void setDevice(List<DeviceDTO> device) {
            this.device = device;
        }

        public List<AppDTO> getApp() {
            return app;
        }

        public void setApp(List<AppDTO> app) {
            this.app = app;
        }

        public List<OtherDTO> getOther() {
            return other;
        }

        public void setOther(List<OtherDTO> other) {
            this.other = other;
        }

        public static class DeviceDTO implements Serializable {
            private int id;
            private String question;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }
        }

        public static class AppDTO implements Serializable {
            private int id;
            private String question;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }
        }

        public static class OtherDTO implements Serializable {
            private int id;
            private String question;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }
        }
    }
}
