/*
 * Lists three view kinds: a share link, a download and a report.
 */
package com.gallatra.siplayer.ui.entity;

public enum ViewType {
    SHARE_LINK,
    DOWNLOAD,
    REPORT
}
