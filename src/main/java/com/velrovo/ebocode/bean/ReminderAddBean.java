/*
 * Holds a numeric code and a single ReminderBean.DataDTO.ResultsDTO entry as data, reusing that
 * nested type; data stays null until set.
 */
package com.velrovo.ebocode.bean;

import java.io.Serializable;

public class ReminderAddBean implements Serializable{
    private int code;
    private ReminderBean.DataDTO.ResultsDTO data;

    public int getCode() {
        return code;
    }

    public ReminderBean.DataDTO.ResultsDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ReminderBean.DataDTO.ResultsDTO data) {
        this.data = data;
    }
}
