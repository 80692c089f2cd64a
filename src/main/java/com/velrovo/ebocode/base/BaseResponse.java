package com.velrovo.ebocode.base;

import java.io.Serializable;

/**
 * Common reply shape of the pet and collar endpoints: the status code (e.g. 193200 for success)
 * and the payload of type T.
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
