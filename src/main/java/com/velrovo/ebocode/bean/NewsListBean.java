/*
 * Holds a list of messages: a numeric code plus a DataDTO with a count, next and previous strings,
 * and a list of ResultsDTO entries. Each entry carries a category, title, content, a long creation
 * timestamp, a viewed flag, a message id, a share robot status and an ExtraDTO. That ExtraDTO
 * holds the sender's names (FromUserInfoDTO), an invite id and a robot id (RobotInfoDTO). The
 * classes only store values through getters and setters, with no checks and no defaults beyond
 * Java's zero, false and null. Every nested class implements Serializable, because Java
 * serialization needs each object reachable from a serialized instance to be serializable.
 */
package com.velrovo.ebocode.bean;

import java.io.Serializable;
import java.util.List;

public class NewsListBean implements Serializable {

    private int code;
    /**
     * Stays null until setData is called, so callers reading getData().getResults() must check
     * both levels for null.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private int count;
        private String next;
        private String previous;
        /**
         * Null until set. A null list and an empty list are both possible, and nothing here turns
         * one into the other.
         */
        private List<ResultsDTO> results;

        public int getCount() {
            return count;
        }

        public String getNext() {
            return next;
        }

        public String getPrevious() {
            return previous;
        }

        public List<ResultsDTO> getResults() {
            return results;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public void setPrevious(String previous) {
            this.previous = previous;
        }

        public void setResults(List<ResultsDTO> results) {
            this.results = results;
        }

        public static class ResultsDTO implements Serializable {
            private int category;
            private String content;
            /**
             * Kept as a long and passed through unchanged; this class fixes no unit for it.
             */
            private long create_timestamp;
            /**
             * Null when no extra block was set; getExtra returns it as is.
             */
            private ExtraDTO extra;
            private boolean is_view;
            private int message_id;
            private int share_robot_status;
            private String title;

            public int getCategory() {
                return category;
            }

            public String getContent() {
                return content;
            }

            public long getCreate_timestamp() {
                return create_timestamp;
            }

            public ExtraDTO getExtra() {
                return extra;
            }

            public int getMessage_id() {
                return message_id;
            }

            public int getShare_robot_status() {
                return share_robot_status;
            }

            public String getTitle() {
                return title;
            }

            /**
             * The getter is named isIs_view because the field itself starts with is_ and boolean
             * getters take an is prefix.
             */
            public boolean isIs_view() {
                return is_view;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_timestamp(long create_timestamp) {
                this.create_timestamp = create_timestamp;
            }

            public void setExtra(ExtraDTO extra) {
                this.extra = extra;
            }

            public void setIs_view(boolean is_view) {
                this.is_view = is_view;
            }

            public void setMessage_id(int message_id) {
                this.message_id = message_id;
            }

            public void setShare_robot_status(int share_robot_status) {
                this.share_robot_status = share_robot_status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * These nested types match the ones in NewsListMainBean.DataDTO field for field, but
             * they are separate classes, so a value of one cannot be assigned to the other.
             */
            public static class ExtraDTO implements Serializable {
                /**
                 * Either nested object may be null while invite_id still reads 0, since an unset
                 * int defaults to 0.
                 */
                private FromUserInfoDTO from_user_info;
                private int invite_id;
                private RobotInfoDTO robot_info;

                public FromUserInfoDTO getFrom_user_info() {
                    return from_user_info;
                }

                public int getInvite_id() {
                    return invite_id;
                }

                public RobotInfoDTO getRobot_info() {
                    return robot_info;
                }

                public void setFrom_user_info(FromUserInfoDTO from_user_info) {
                    this.from_user_info = from_user_info;
                }

                public void setInvite_id(int invite_id) {
                    this.invite_id = invite_id;
                }

                public void setRobot_info(RobotInfoDTO robot_info) {
                    this.robot_info = robot_info;
                }

                public static class FromUserInfoDTO implements Serializable {
                    private String nickname;
                    private String username;

                    public String getNickname() {
                        return nickname;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }
                }

                public static class RobotInfoDTO implements Serializable {
                    private int robot_id;

                    public int getRobot_id() {
                        return robot_id;
                    }

                    public void setRobot_id(int robot_id) {
                        this.robot_id = robot_id;
                    }
                }
            }
        }
    }
}
