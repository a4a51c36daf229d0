/*
 * Serializable holder of an activity's img, info and name strings.
 */
package com.welnorex.hunanqx.model;

import java.io.Serializable;

public class ActivityModel implements Serializable{
    public String img;
    public String info;
    public String name;
}
