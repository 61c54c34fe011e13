package com.talnero.entity;

/** A navigation tab (channel): its id and the title its page shows. */
public class NaviEntity {
    private final String id;
    private final String title;

    public NaviEntity(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
