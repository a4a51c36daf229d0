/*
 * Account response with update and success flags, status, a message, and the account id, names,
 * phone, email, province, city, jurisdiction and head portrait.
 */
package com.welnorex.hunanqx.model;

public class UserModel {

    public String msg;
    public String accountProvince;
    public String accountPhone;
    public String jurisdiction;
    public String accountEmail;
    public String accountName;
    public boolean status;
    public String accountCity;
    public String headPortrait;
    public boolean update;
    public boolean success;
    public String accountNickname;
    public int accountId;
}
