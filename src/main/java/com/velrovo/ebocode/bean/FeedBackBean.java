/*
 * Gson model of one feedback history page: the status code, the page's paging links and its
 * feedback entries. Each entry's created time is read and written by DateAdapter rather than
 * Gson's default date handling.
 */
package com.velrovo.ebocode.bean;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One page of the user's feedback history (GET /api/v1/feedbacks/feedback/?page_num=N): code
 * 194400 on success, next is the URL of the following page or null on the last one.
 */
public class FeedBackBean implements Serializable {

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
        private int count;
        /**
         * Null on the last page, which ends paging.
         */
        private String next;
        private String previous;
        /**
         * Starts empty, so a reply without a results key still gives an empty list when Gson
         * builds the object through its no-argument constructor.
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

        /**
         * One submitted feedback: category 1 device, 2 app, 3 other; machine_version is the robot
         * model for category 1; img_urls holds the image and video URLs.
         */
        public static class ResultsDTO implements Serializable {
            private int id;
            private int category;
            private String machine_version;
            private String content;
            private String contact;
            /**
             * Routes this field through DateAdapter instead of Gson's locale-dependent default
             * date format.
             */
            @JsonAdapter(DateAdapter.class)
            private Date created;
            /**
             * Empty by default, like results, when the key is absent.
             */
            private List<String> img_urls = new ArrayList<>();

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getMachine_version() {
                return machine_version;
            }

            public void setMachine_version(String machine_version) {
                this.machine_version = machine_version;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public Date getCreated() {
                return created;
            }

            public void setCreated(Date created) {
                this.created = created;
            }

            public List<String> getImg_urls() {
                return img_urls;
            }

            public void setImg_urls(List<String> img_urls) {
                this.img_urls = img_urls;
            }
        }
    }

    /**
     * The server sends "created" as an ISO 8601 time ("2024-05-01T08:30:00Z"); a number is read as
     * epoch milliseconds.
     */
    public static final class DateAdapter extends TypeAdapter<Date> {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // Written as UTC without milliseconds, e.g. "2024-05-01T08:30:00Z", which read
                // accepts again.
                out.value(ISO8601Utils.format(value));
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            // Peeks without consuming, so the right reader call can be chosen for the token type.
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                // The null token must still be consumed, or the reader would stay on it.
                in.nextNull();
                return null;
            }
            if (token == JsonToken.NUMBER) {
                // A number is taken as epoch milliseconds, e.g. 0 gives 1970-01-01T00:00:00Z.
                return new Date(in.nextLong());
            }
            // Any token that is neither null, number nor string, such as an object, makes
            // nextString throw IllegalStateException.
            String text = in.nextString();
            try {
                // Offsets such as "+08:00" are accepted as well as "Z", and the parsed instant is
                // converted to a Date.
                return ISO8601Utils.parse(text, new ParsePosition(0));
            } catch (ParseException e) {
                // The ParseException is rethrown as IOException, the type read may throw, so
                // deserializing the whole page fails rather than leaving created null.
                throw new IOException("Bad date: " + text, e);
            }
        }
    }
}
