/*
 * Mutable holder for one pet's profile: identity, name, gender and kind codes, variety, weight,
 * sterilization, active and monitored flags, birthday, an age value, avatar, card color and a list
 * of equipment ids. Every field has a plain getter and setter with no checks, so any value,
 * including null strings or a null list, is stored as given; toString renders all fields for
 * logging.
 */
package com.velrovo.ebocode.custom.model;

import java.util.List;

public class PetDetailModel {

    private int pet_id;
    private String pet_name;
    private int gender;
    private String variety;
    private int pet_kind;
    private float weight;
    private boolean sterilization;
    private boolean is_active;
    private boolean is_monitored;
    /**
     * Kept as a String; nothing here parses or checks its format, and moon_age is a separate field
     * that is not derived from it.
     */
    private String birthday;
    private float moon_age;
    private String pet_avatar;
    private String pet_card_color;
    /**
     * Holds Integer ids; the getter returns this same list object, so changes made through it show
     * up in the model.
     */
    private List<Integer> pet_equip_id;


    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null name prints as 'null';
        // is_monitored comes before is_active here, unlike the declaration order.
        return "PetDetailModel{" +
                "pet_id=" + pet_id +
                ", pet_name='" + pet_name + '\'' +
                ", gender=" + gender +
                ", variety='" + variety + '\'' +
                ", pet_kind=" + pet_kind +
                ", weight=" + weight +
                ", sterilization=" + sterilization +
                ", is_monitored=" + is_monitored +
                ", is_active=" + is_active +
                ", birthday='" + birthday + '\'' +
                ", moon_age=" + moon_age +
                ", pet_avatar='" + pet_avatar + '\'' +
                ", pet_card_color='" + pet_card_color + '\'' +
                ", pet_equip_id=" + pet_equip_id +
                '}';
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public float getMoon_age() {
        return moon_age;
    }

    public String getPet_avatar() {
        return pet_avatar;
    }

    public String getPet_card_color() {
        return pet_card_color;
    }

    public List<Integer> getPet_equip_id() {
        return pet_equip_id;
    }

    public int getPet_id() {
        return pet_id;
    }

    public int getPet_kind() {
        return pet_kind;
    }

    public String getPet_name() {
        return pet_name;
    }

    public String getVariety() {
        return variety;
    }

    public float getWeight() {
        return weight;
    }

    /**
     * Boolean getters are named isIs_active and isIs_monitored, keeping the full field name after
     * the is prefix, so callers must use these exact names.
     */
    public boolean isIs_active() {
        return is_active;
    }

    public boolean isIs_monitored() {
        return is_monitored;
    }

    public boolean isSterilization() {
        return sterilization;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_monitored(boolean is_monitored) {
        this.is_monitored = is_monitored;
    }

    public void setMoon_age(float moon_age) {
        this.moon_age = moon_age;
    }

    public void setPet_avatar(String pet_avatar) {
        this.pet_avatar = pet_avatar;
    }

    public void setPet_card_color(String pet_card_color) {
        this.pet_card_color = pet_card_color;
    }

    public void setPet_equip_id(List<Integer> pet_equip_id) {
        this.pet_equip_id = pet_equip_id;
    }

    public void setPet_id(int pet_id) {
        this.pet_id = pet_id;
    }

    public void setPet_kind(int pet_kind) {
        this.pet_kind = pet_kind;
    }

    public void setPet_name(String pet_name) {
        this.pet_name = pet_name;
    }

    public void setSterilization(boolean sterilization) {
        this.sterilization = sterilization;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
