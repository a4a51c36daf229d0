/*
 * Serializable base response fields; strings default to empty and flags to false, so nothing
 * starts null.
 */
package com.welnorex.hunanqx.model;

import java.io.Serializable;

public class ParentBean implements Serializable {

    private static final long serialVersionUID = 1L;
    public String msg = "";
    public String error = "";
    public boolean update = false;
    public boolean success = false;
    public String prompt = "";
}
