/*
 * Holds one user row as DBHelper.getUserDetails reads it. The four-argument constructor takes the
 * columns in table order, and the empty one leaves every field null, for when nobody has logged
 * in.
 */
package com.dalberex.esh.pojo;

/**
 * The logged-in user as stored by DBHelper.
 */
public class User {

    private String groupName;
    private String email;
    private String orgId;
    private String cyear;

    public User() {
    }

    public User(String groupName, String email, String orgId, String cyear) {
        this.groupName = groupName;
        this.email = email;
        this.orgId = orgId;
        this.cyear = cyear;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getEmail() {
        return email;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getCyear() {
        return cyear;
    }
}
