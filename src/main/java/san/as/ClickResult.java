/*
 * A plain data holder for ad click details, filled by copying fields from a ClickResult.Builder in
 * the constructor. The builder exposes its fields publicly and adds private chained setters that
 * group related values. It also holds a listener and a tracker that the result does not take over.
 * No validation happens, so nulls and zeros pass straight through.
 */
package san.as;

public final class ClickResult {
    public String key;
    public String target;
    public String title;
    public String[] tags;
    public String packageName;
    public String extra;
    public long sizeBytes;
    public String label;
    public int flags;
    public boolean enabled;
    public int count;
    public String errorCode;
    public String value;
    public String adSizeText;
    public String interval;
    public int adSize;
    public String info;
    public String jsTag;
    public String startTag;
    /**
     * Defaults to 1; the constructor assigns the same constant again rather than reading anything
     * from the builder.
     */
    public int loaderMode = 1;
    public String loaderName;
    public String localExtras;
    public String loaderClass;
    public String format;
    /**
     * Defaults to 2 and, like loaderMode, is re-assigned as a constant in the constructor.
     */
    public int loaderVersion = 2;

    /**
     * Fields are copied one by one; the tags array is shared by reference, so later changes to the
     * builder's array show up here.
     */
    public ClickResult(Builder clickParams) {
        key = clickParams.key;
        target = clickParams.target;
        title = clickParams.title;
        tags = clickParams.tags;
        packageName = clickParams.packageName;
        extra = clickParams.extra;
        sizeBytes = clickParams.sizeBytes;
        label = clickParams.label;
        flags = clickParams.flags;
        enabled = clickParams.enabled;
        count = clickParams.count;
        errorCode = clickParams.errorCode;
        value = clickParams.value;
        adSizeText = clickParams.adSizeText;
        interval = clickParams.interval;
        adSize = clickParams.adSize;
        info = clickParams.info;
        // The builder's startTag value is stored in jsTag, so this class's own startTag field
        // keeps its default null.
        jsTag = clickParams.startTag;
        loaderMode = 1;
        loaderName = clickParams.loaderName;
        // The builder's adFormat value ends up in localExtras.
        localExtras = clickParams.adFormat;
        loaderClass = clickParams.loaderClass;
        format = clickParams.format;
        loaderVersion = 2;
    }

    public static final class Builder {

        public String key;
        public String target;
        public String title;
        public String[] tags;
        public String packageName;
        public String extra;
        public long sizeBytes;
        public String label;
        public int flags;
        public boolean enabled;
        public int count;
        public String errorCode;
        public String value;
        public String adSizeText;
        public String interval;
        public int adSize;
        public String info;
        public String startTag;
        public String loaderName;
        public String adFormat;
        public String loaderClass;
        public String format;
        /**
         * listener and tracker stay with the builder only; the ClickResult constructor copies
         * neither.
         */
        public ClickListener listener;
        public ActionTrackerBase tracker;

        private Builder setDetails(String packageName, String label, int flags, String extra, long sizeBytes) {
            this.packageName = packageName;
            this.label = label;
            this.flags = flags;
            this.extra = extra;
            this.sizeBytes = sizeBytes;
            return this;
        }

        /**
         * The first parameter is title, even though the method is named after target, the second
         * parameter.
         */
        private Builder setTarget(String title, String target, String[] tags) {
            this.target = target;
            this.title = title;
            this.tags = tags;
            return this;
        }

        /**
         * Parameter names differ from the fields they fill: format1 goes to interval, itemCount to
         * loaderClass and adapterPackage to format.
         */
        private Builder setSizeInfo(String sizeText, String format1, String itemCount, String adapterPackage) {
            this.adSizeText = sizeText;
            this.interval = format1;
            this.loaderClass = itemCount;
            this.format = adapterPackage;
            return this;
        }

        /**
         * Returns a null Boolean, not false.
         */
        private static Boolean defaultValue() {
            return null;
        }
    }
}
