/*
 * Holds a file path paired with an integer type tag, set directly or through either constructor.
 */
package com.velrovo.ebocode.bean;

import java.io.Serializable;

public class AddImgVideobean implements Serializable {
    public String path;
    public int type;

    public AddImgVideobean(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public AddImgVideobean() {
    }
}
