/*
 * Runs the MTML_INTEGRITY_DETECT model task on a text and reports whether the prediction flags an
 * issue. It returns false when the class is disabled or an error escapes the outer block.
 */
package integrity;

import com.facebook.appevents.ml.ModelManager;

import java.util.Arrays;

import guard.ErrorReporter;

public final class IntegrityDetector {
    public static boolean enabled = false;
    public static boolean checked = false;

    public static boolean hasIntegrityIssue(String text) {
        String prediction = null;
        if (ErrorReporter.isDisabled(IntegrityDetector.class)) {
            return false;
        }
        try {
            if (!ErrorReporter.isDisabled(IntegrityDetector.class)) {
                try {
                    // The model takes 30 dense features alongside the text; all are zero, so only
                    // the text varies between calls.
                    float[] denseFeatures = new float[30];
                    Arrays.fill(denseFeatures, 0.0f);
                    String[] predictions = ModelManager.predict(ModelManager.Task.MTML_INTEGRITY_DETECT, new float[][]{denseFeatures}, new String[]{text});
                    prediction = predictions == null ? "none" : predictions[0];
                } catch (Throwable e) {
                    ErrorReporter.report(IntegrityDetector.class, e);
                }
            }
            // Anything other than "none" counts as an issue. If predict throws, prediction stays
            // null and the method returns true.
            if ("none".equals(prediction)) {
                return false;
            }
            return true;
        } catch (Throwable e2) {
            ErrorReporter.report(IntegrityDetector.class, e2);
            return false;
        }
    }
}
