/*
 * Carries one continuous sign-in card: display text, a progress count, whether sign-in is allowed
 * today, and a list of per-day tasks.
 */
package com.example.framework_login.model.continuous;

import java.io.Serializable;
import java.util.List;

public class ContinuousItem implements Serializable {

    public String title;
    public String button_text;
    public int progress;
    public boolean can_sign_today;//是否可以签到？
    /**
     * Java serialization writes this list with its elements, so OneDayTask must stay Serializable.
     */
    public List<OneDayTask> tasks;

    @Override
    public String toString() {
        return "ContinuousItem{" +
                "title='" + title + '\'' +
                ", button_text='" + button_text + '\'' +
                ", progress=" + progress +
                ", can_sign_today=" + can_sign_today +
                ", tasks=" + tasks +
                '}';
    }
}
