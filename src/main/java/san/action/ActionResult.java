/*
 * Carries the outcome of one action: handled is taken from the builder's initial value and
 * finished is set to true on construction, so every built result is finished.
 */
package san.action;

public class ActionResult {

    public boolean finished;
    public boolean handled;


    public static final class Builder {
        private final boolean initialHandled;
        private boolean flagged;

        public Builder(boolean initialHandled) {
            this.initialHandled = initialHandled;
        }

        public static boolean getInitialHandled(Builder builder) {
            return builder.initialHandled;
        }

        private static boolean always() {
            return true;
        }

        public static boolean isFlagged(Builder builder) {
            return builder.flagged;
        }

        /**
         * Marks the builder and returns it so calls can be chained.
         */
        public final Builder flag() {
            this.flagged = true;
            return this;
        }
    }

    public ActionResult(Builder builder) {
        this.handled = Builder.getInitialHandled(builder);
        Builder.isFlagged(builder);
        this.finished = true;
    }
}
