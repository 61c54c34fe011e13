/*
 * Holds one feed item's display data: two identifiers, cover, link, release time, title, source,
 * counts of agrees, comments and shares, and two checkbox flags. getItemType returns the inherited
 * itemType, which picks the row layout. Each other member is a plain getter or setter over its own
 * field, with no checks.
 */
package com.telvolor.dailynews.business.model;

/**
 * A news item of a feed page: type 0 a small-image row, other types a big-image row.
 */
public class NewsModel extends NewsBeeItemModel {

    private long id;
    /**
     * newId is a String kept apart from the numeric id; no setter ties the two together.
     */
    private String newId;
    private String cover;
    private String link;
    private long releaseTime;
    private String title;
    private String source;
    private int agreeNum;
    /**
     * isAgree is an int rather than a boolean, and nothing here limits its range.
     */
    private int isAgree;
    private int commentsNum;
    private int shareNum;
    /**
     * checked and checkBoxVisible are independent: hiding the box does not clear checked, so a
     * caller that hides it must reset checked itself if it needs to.
     */
    private boolean checked;
    private boolean checkBoxVisible;

    /**
     * itemType is inherited and this class never assigns it, so the 0-or-other layout split
     * depends on whoever sets it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getAgreeNum() {
        return agreeNum;
    }

    public void setAgreeNum(int agreeNum) {
        this.agreeNum = agreeNum;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckBoxVisible() {
        return checkBoxVisible;
    }

    public void setCheckBoxVisible(boolean checkBoxVisible) {
        this.checkBoxVisible = checkBoxVisible;
    }
}
