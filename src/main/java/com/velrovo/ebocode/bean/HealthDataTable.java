/*
 * Maps one row of health data through xUtils. Each row holds a data string tagged with a pet card
 * id, an equipment id, a timestamp and separate year, month and day columns. The accessors only
 * copy values, and nothing ties the date columns to the timestamp.
 */
package com.velrovo.ebocode.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Suppresses the warning for a missing serialVersionUID, so Java derives one from the class shape
 * and changing the fields breaks reading older serialized forms.
 */
@SuppressWarnings("serial")
@Table(name = "table_health_data")
public class HealthDataTable  implements Serializable {
    public int getDay() {
        return day;
    }

    public int getEquip_id() {
        return this.equip_id;
    }

    public String getHealth_data() {
        return this.health_data;
    }

    public int getId() {
        return this.id;
    }

    public int getMonth() {
        return this.month;
    }

    public int getPetCardId() {
        return this.petCardId;
    }

    public int getTimestamp() {
        return this.timestamp;
    }

    public int getYear() {
        return this.year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEquip_id(int equip_id) {
        this.equip_id = equip_id;
    }

    public void setHealth_data(String health_data) {
        this.health_data = health_data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPetCardId(int petCardId) {
        this.petCardId = petCardId;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Column(name = "health_data")
    private String health_data;
    @Column(name = "petCardId")
    private int petCardId;
    @Column(name = "equip_id")
    private int equip_id;
    /**
     * An int column, so it cannot hold values above 2147483647.
     */
    @Column(name = "timestamp")
    private int timestamp;
    @Column(name = "year")
    private int year;
    @Column(name = "month")
    private int month;
    /**
     * Primary key; it is package-private, unlike the other fields, so code in the same package can
     * set it directly.
     */
    @Column(isId = true, name = "id")
    int id;
    @Column(name = "day")
    private int day;

}
