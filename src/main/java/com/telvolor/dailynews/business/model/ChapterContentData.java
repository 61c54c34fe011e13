/*
 * Wraps a single ChapterItem under the key bookChapter; the sample in the note carries ids, index,
 * name and word count but no chapterContent.
 */
package com.telvolor.dailynews.business.model;

public class ChapterContentData {

    /**
     * bookChapter : {"bookId":"123aa5b7c860eaf67b5e191f62eff06f","chapterId":"148","chapterIndex":148,"chapterName":"第一百四十五 大当家威风","id":"27431","totalWords":1676}
     */

    ChapterItem bookChapter;


    public ChapterItem getBookChapter() {
        return bookChapter;
    }

    public void setBookChapter(ChapterItem bookChapter) {
        this.bookChapter = bookChapter;
    }

}
