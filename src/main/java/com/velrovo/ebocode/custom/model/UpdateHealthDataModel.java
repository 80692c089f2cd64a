/*
 * Mutable record of one health-data upload: the pet and equipment it belongs to, its date split
 * into year, month and day strings plus a numeric timestamp, and a list of integer readings.
 * Nothing ties the date strings to the timestamp, so callers must fill both consistently.
 */
package com.velrovo.ebocode.custom.model;

import java.util.List;

public class UpdateHealthDataModel {

    private String day;
    private int equip_id;
    private int pet_id;
    private long timestamp;
    private String year;
    private String month;
    /**
     * Stored by reference; a null list is accepted.
     */
    private List<Integer> health_data;

    public String getDay() {
        return day;
    }

    public int getEquip_id() {
        return equip_id;
    }

    public List<Integer> getHealth_data() {
        return health_data;
    }

    public String getMonth() {
        return month;
    }

    public int getPet_id() {
        return pet_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getYear() {
        return year;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEquip_id(int equip_id) {
        this.equip_id = equip_id;
    }

    public void setHealth_data(List<Integer> health_data) {
        this.health_data = health_data;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPet_id(int pet_id) {
        this.pet_id = pet_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
