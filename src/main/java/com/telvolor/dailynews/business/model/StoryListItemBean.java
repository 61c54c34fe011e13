/*
 * Exposes a private int type through getItemType; as an int it reads 0 until assigned.
 */
package com.telvolor.dailynews.business.model;

public class StoryListItemBean {
    private int type;

    public int getItemType() {
        return type;
    }
}
