/*
 * Extends ParentBean with user strings such as name, tel, password and insurance_state, each
 * starting empty rather than null.
 */
package com.welnorex.hunanqx.model;

public class UserInfoBean extends ParentBean {
    private static final long serialVersionUID = 1L;

    public String name="";
    public String id="";
    public String time="";
    public String tel="";
    public String remarks="";
    public String imaege="";
    public String password="";
    public String loginSystem="";
    public String insurance_state="";


}
