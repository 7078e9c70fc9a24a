/*
 * Wrapper that nests a UserInfo under the field user.
 */
package com.welreto.app.entity.http;

public class User {

    public UserInfo user;
}
