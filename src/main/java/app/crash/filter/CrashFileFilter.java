/*
 * Filters file names by passing each directory and name to one of two predicates, chosen by the
 * kind fixed at construction: kind 0 uses CrashlyticsReportPersistence.b, every other kind uses
 * l1.a.
 */
package app.crash.filter;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.my.target.l1;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashFileFilter implements FilenameFilter {
    public final int kind;

    public CrashFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Any kind other than 0, negatives included, takes the default branch.
        switch (this.kind) {
            case 0:
                return CrashlyticsReportPersistence.b(dir, name);
            default:
                return l1.a(dir, name);
        }
    }
}
