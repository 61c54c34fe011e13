/*
 * Holds one book's id and name, a last-read position and two separate ChapterItem lists, all set
 * and read through plain accessors with no checks.
 */
package com.telvolor.dailynews.business.model;

import java.util.List;

public class Chapter {
    String bookId;
    String bookName;

    /**
     * lastReadPos : 0 //上次读取的位置，单位 章
     */
    int lastReadPos;
    /**
     * Both list setters store the reference they are given, so later changes made through that
     * same list object show up here too.
     */
    List<ChapterItem> list;
    List<ChapterItem> bookContentList;

    public List<ChapterItem> getBookContentList() {
        return bookContentList;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getLastReadPos() {
        return lastReadPos;
    }

    public List<ChapterItem> getList() {
        return list;
    }

    public void setBookContentList(List<ChapterItem> bookContentList) {
        this.bookContentList = bookContentList;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setLastReadPos(int lastReadPos) {
        this.lastReadPos = lastReadPos;
    }

    public void setList(List<ChapterItem> list) {
        this.list = list;
    }

}
