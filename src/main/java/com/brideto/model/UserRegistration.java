package com.brideto.model;

/**
 * A completed registration as the server reports it. Only its id is read (blueconic EventFactory).
 */
public class UserRegistration {

    private long id;

    public long getId() {
        return id;
    }
}
