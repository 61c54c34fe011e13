/*
 * Dialog type with no members of its own; all behaviour comes from AdCommonDialog.
 */
package com.telvolor.common.ad;

public class StoryAdDialog extends AdCommonDialog {
}
