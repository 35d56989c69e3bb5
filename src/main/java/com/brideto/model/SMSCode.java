/*
 * Holds one token string that can be read but is never set by this class.
 */
package com.brideto.model;

public class SMSCode {

    private String token;

    public String getToken() {
        return token;
    }
}
