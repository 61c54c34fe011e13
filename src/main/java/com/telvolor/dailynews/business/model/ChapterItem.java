/*
 * Plain holder for one chapter of a book: ids, category, title, text and word count, each read and
 * written through a matching getter and setter with no validation.
 */
package com.telvolor.dailynews.business.model;

/**
 * 小说里的章节
 */

public class ChapterItem {

    /**
     * bookId : 123aa5b7c860eaf67b5e191f62eff06f
     * categoryId : 51
     * categoryName : 魔幻
     * chapterContent : 猛烈的炮火在凌晨时分将这个城市的沉睡强行打醒。
     * chapterId : 1
     * chapterIndex : 1
     * chapterName : 第一 深夜
     * id : 27295
     * hasRead : true
     * totalWords : 2064
     */

    private String bookId;
    private String categoryId;
    private String categoryName;
    private String chapterContent;
    /**
     * chapterId is text while chapterIndex is an Integer; sorting by chapterId as text would put
     * "10" before "2", whereas chapterIndex compares as a number.
     */
    private String chapterId;
    /**
     * chapterIndex, hasRead and totalWords are boxed Integers, so each is null until set, and
     * unboxing an unset one into an int throws NullPointerException.
     */
    private Integer chapterIndex;
    private String chapterName;
    private Integer hasRead;
    /**
     * id differs from chapterId: in the sample note id is 27295 while chapterId is 1.
     */
    private String id;
    private Integer totalWords;


    public String getBookId() {
        return bookId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChapterContent() {
        return chapterContent;
    }

    public String getChapterId() {
        return chapterId;
    }

    public Integer getChapterIndex() {
        return chapterIndex;
    }

    public String getChapterName() {
        return chapterName;
    }

    public Integer getHasRead() {
        return hasRead;
    }

    public String getId() {
        return id;
    }

    public Integer getTotalWords() {
        return totalWords;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChapterContent(String chapterContent) {
        this.chapterContent = chapterContent;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterIndex(Integer chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setHasRead(Integer hasRead) {
        this.hasRead = hasRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTotalWords(Integer totalWords) {
        this.totalWords = totalWords;
    }

}
