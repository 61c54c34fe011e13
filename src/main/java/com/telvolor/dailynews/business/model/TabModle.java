package com.telvolor.dailynews.business.model;

/**
 * A news channel (tab) of the home feed, as the server lists it.
 */
public class TabModle {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
