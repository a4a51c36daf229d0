/*
 * Serializable record holding name, img and info strings.
 */
package com.welnorex.hunanqx.model;

import java.io.Serializable;

public class UserMessageModel implements Serializable {
    public String name;
    public String img;
    public String info;
}
