/*
 * One static Info object shared across the process. Its public fields start as empty strings, not
 * null, and any code may overwrite them.
 */
package unnamed;

/**
 * The install referrer's campaign fields, as last received.
 */
public class ReferrerHolder {
    public static final Info info = new Info();

    public static class Info {
        public String referrer = "";
        public String source = "";
        public String medium = "";
        public String campaign = "";
        public String content = "";
        public String term = "";
    }
}
