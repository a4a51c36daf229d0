/*
 * Response with status flags, a message, and an account id, nickname, phone, email and head
 * portrait.
 */
package com.welnorex.hunanqx.model;

public class TestModel {

    public boolean update;
    public boolean success;
    public String accountPhone;
    public String accountEmail;
    public String headPortrait;
    public String accountNickname;
    public int accountId;
    public String msg;
}
