/*
 * Holds one page of reminders as plain Serializable beans: the outer object carries the status
 * code, and DataDTO carries the paging fields and the page's ResultsDTO entries. Nothing in these
 * classes follows the next link or joins pages together.
 */
package com.velrovo.ebocode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the robot's reminders from the server: code (193100 on success) and data with the
 * link to the next page (null on the last) and the reminders, each with its id, title, text and
 * start and end times in seconds.
 */
public class ReminderBean implements Serializable {
    private int code;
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

    public static class DataDTO implements Serializable {
        /**
         * Taken as given from the reply and never derived from results, so it can differ from
         * getResults().size().
         */
        private int count;
        private String next;
        private String previous;
        /**
         * Starts empty, so iterating getResults() on a fresh DataDTO yields nothing instead of
         * throwing; setResults(null) removes that guarantee.
         */
        private List<ResultsDTO> results = new ArrayList<>();

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public String getPrevious() {
            return previous;
        }

        public void setPrevious(String previous) {
            this.previous = previous;
        }

        public List<ResultsDTO> getResults() {
            return results;
        }

        public void setResults(List<ResultsDTO> results) {
            this.results = results;
        }

        public static class ResultsDTO implements Serializable {
            private int id;
            private String title;
            private String body;
            /**
             * Kept as long because turning seconds into milliseconds overflows int: 1,700,000,000
             * × 1000 = 1,700,000,000,000, far past 2,147,483,647, so that multiplication must be
             * done in long arithmetic.
             */
            private long start_time;
            private long end_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            /**
             * Accessor names keep the underscore of the fields they return.
             */
            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }
        }
    }
}
