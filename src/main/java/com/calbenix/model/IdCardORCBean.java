/*
 * Holds ID card fields, all as Strings, including the snake-case image_status.
 */
package com.calbenix.model;

import java.io.Serializable;

public class IdCardORCBean implements Serializable {

    public String idcardno;
    public String direction;
    public String birth;
    public String nationality;
    public String address;
    public String name;
    public String sex;
    public String image_status;
}
