/*
 * Holds a numeric code and a plain list of message entries. Unlike NewsListBean, there is no
 * wrapper with count, next and previous. Each DataDTO has a category, title, content, long
 * creation timestamp, viewed flag and message id. It also has a String type where NewsListBean has
 * an int share_robot_status, plus an ExtraDTO with sender names, an invite id and a robot id.
 * Everything is plain getters and setters, and every nested class is Serializable, so Java
 * serialization can reach the whole tree.
 */
package com.velrovo.ebocode.bean;

import java.io.Serializable;
import java.util.List;

public class NewsListMainBean implements Serializable {

    private int code;
    /**
     * Null until setData is called. Callers must tell a missing list apart from an empty one.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private int category;
        private String content;
        /**
         * Stored as a long, so values past the int range keep their full size.
         */
        private long create_timestamp;
        private ExtraDTO extra;
        private boolean is_view;
        private int message_id;
        private String title;
        /**
         * A free-form String; this class puts no limit on its values.
         */
        private String type;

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

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Named isIs_view because the boolean field already starts with is_.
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

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * A separate class from NewsListBean's ExtraDTO even though the fields match, so the two
         * are not interchangeable.
         */
        public static class ExtraDTO implements Serializable {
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
