/*
 * Maps one user record to the xUtils table table_user: each @Column field becomes the column named
 * in its annotation. user_id is the primary key under column id with autoGen = false, so the value
 * is taken from the field and must be set before saving. The boolean flags start at is_valid true
 * and changed_pwd and accept_email false, and a new instance keeps these until set. equals and
 * hashCode both cover all fifteen fields, so two objects with the same id but any other differing
 * value are unequal.
 */
package com.velrovo.ebocode.bean;

import java.util.Objects;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Table名称
 */
@Table(name = "table_user")
public class UserInfo  {
    /**
     * 用户名字段
     */
    @Column(name = "usename")
    String  usename;

    /**
     * 手机号字段
     */
    @Column(name = "phone_num")
    String  phone_num;
    /**
     * 邮箱字段
     */
    @Column(name = "email")
    String  email;
    /**
     * 用户昵称字段
     */
    @Column(name = "nickname")
    String  nickname;

    /**
     * is_valid starts true from its initializer, so a fresh object reports valid until
     * setIs_valid(false) is called.
     */
    public boolean isIs_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    /**
     * 手机号的前缀字段
     */
    @Column(name = "phone_area")
    String  phone_area;
    /**
     * 头像字段
     */
    @Column(name = "avatar")
    String  avatar;
    /**
     * 机器人
     */
    @Column(name = "robots")
    String  robots;
    /**
     * 注册区域
     */
    @Column(name = "registry_region")
    String  registry_region;
    /**
     * 登录区域
     */
    @Column(name = "login_region")
    String  login_region;
    /**
     * 性别
     */
    @Column(name = "gender")
    int  gender;
    /**
     * 第三方登录方式
     */
    @Column(name = "third_party")
    int  third_party;

    /**
     * Defaults to false until set.
     */
    public boolean isAccept_email() {
        return accept_email;
    }

    public void setAccept_email(boolean accept_email) {
        this.accept_email = accept_email;
    }

    /**
     * Defaults to false until set.
     */
    public boolean isChanged_pwd() {
        return changed_pwd;
    }

    public void setChanged_pwd(boolean changed_pwd) {
        this.changed_pwd = changed_pwd;
    }

    /**
     * 是否有效，默认true
     */
    @Column(name = "is_valid")
    boolean  is_valid = true;
    /**
     * 默认false
     */
    @Column(name = "changed_pwd")
    boolean  changed_pwd = false;
    /**
     * 默认false
     */
    @Column(name = "accept_email")
    boolean  accept_email = false;
    /**
     * id主键
     */
    @Column(name = "id", isId = true , autoGen = false)
    int user_id;


    /**
     * The field is spelled usename, matching its column. The column name comes from the
     * annotation, so renaming the field or getter alone does not move the data.
     */
    public String getUsename() {
        return usename;
    }

    public void setUsename(String usename) {
        this.usename = usename;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone_area() {
        return phone_area;
    }

    public void setPhone_area(String phone_area) {
        this.phone_area = phone_area;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRobots() {
        return robots;
    }

    public void setRobots(String robots) {
        this.robots = robots;
    }

    public String getRegistry_region() {
        return registry_region;
    }

    public void setRegistry_region(String registry_region) {
        this.registry_region = registry_region;
    }

    public String getLogin_region() {
        return login_region;
    }

    public void setLogin_region(String login_region) {
        this.login_region = login_region;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getThird_party() {
        return third_party;
    }

    public void setThird_party(int third_party) {
        this.third_party = third_party;
    }

    /**
     * Stored in column id. Saving two objects with the same value targets the same primary key.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * UserInfo.
     */
    @Override
    public boolean equals(@androidx.annotation.Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserInfo userInfo = (UserInfo) o;
        // Primitive fields are compared with ==, and strings with Objects.equals, so two null
        // values count as equal and a null and a non-null never do.
        return gender == userInfo.gender && third_party == userInfo.third_party && is_valid == userInfo.is_valid && changed_pwd == userInfo.changed_pwd && accept_email == userInfo.accept_email && user_id == userInfo.user_id && Objects.equals(usename, userInfo.usename) && Objects.equals(phone_num, userInfo.phone_num) && Objects.equals(email, userInfo.email) && Objects.equals(nickname, userInfo.nickname) && Objects.equals(phone_area, userInfo.phone_area) && Objects.equals(avatar, userInfo.avatar) && Objects.equals(robots, userInfo.robots) && Objects.equals(registry_region, userInfo.registry_region) && Objects.equals(login_region, userInfo.login_region);
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, which keeps equal objects at equal
        // hashes. Setting any field after using the object as a HashMap key or in a HashSet leaves
        // it in the wrong bucket.
        return Objects.hash(usename, phone_num, email, nickname, phone_area, avatar, robots, registry_region, login_region, gender, third_party, is_valid, changed_pwd, accept_email, user_id);
    }

    @Override
    public String toString() {
        // Prints every field, including phone_num and email, as name=value pairs. Strings are
        // wrapped in single quotes and null prints as null.
        return "UserInfo{" +
                "usename='" + usename + '\'' +
                ", phone_num='" + phone_num + '\'' +
                ", email='" + email + '\'' +
                ", nickname='" + nickname + '\'' +
                ", phone_area='" + phone_area + '\'' +
                ", avatar='" + avatar + '\'' +
                ", robots='" + robots + '\'' +
                ", registry_region='" + registry_region + '\'' +
                ", login_region='" + login_region + '\'' +
                ", gender=" + gender +
                ", third_party=" + third_party +
                ", is_valid=" + is_valid +
                ", changed_pwd=" + changed_pwd +
                ", accept_email=" + accept_email +
                ", user_id=" + user_id +
                '}';
    }
}
