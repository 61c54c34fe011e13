package com.telvolor.dailynews.business.model;

/**
 * An interest label the user can pick.
 */
public class LabelModel {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
