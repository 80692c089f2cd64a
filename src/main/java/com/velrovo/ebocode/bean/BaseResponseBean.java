package com.velrovo.ebocode.bean;

import java.io.Serializable;

/**
 * Reply that is read only for its status code (e.g. 195600 for the push endpoints).
 */
public class BaseResponseBean implements Serializable {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
