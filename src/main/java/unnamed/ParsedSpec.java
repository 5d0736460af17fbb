/*
 * Parses a spec string into a name, dot-separated segments and a trailing description, keeping the
 * caller's priority.
 */
package unnamed;

import java.util.Arrays;

final class ParsedSpec {
    /**
     * Shared by every parse without dots; empty() allocates its own array instead.
     */
    private static final String[] EMPTY_STRINGS = new String[0];
    public final String[] segments;
    public final String description;
    public final int priority;
    public final String name;

    private ParsedSpec(String name, int priority, String description, String[] segments) {
        this.priority = priority;
        this.name = name;
        this.description = description;
        this.segments = segments;
    }

    public static ParsedSpec parse(String eventSpec, int priority) {
        String name;
        String[] segments;
        String trimmed = eventSpec.trim();
        // Blank input gives null, not an empty spec, so callers must check for it.
        if (trimmed.isEmpty()) {
            return null;
        }
        String description;
        // The first space ends the name part: "click.button.ok Pressed OK" gives name "click",
        // segments ["button", "ok"] and description "Pressed OK".
        int descStart = trimmed.indexOf(" ");
        if (descStart == -1) {
            description = "";
        } else {
            description = trimmed.substring(descStart).trim();
            trimmed = trimmed.substring(0, descStart);
        }
        // String.split drops trailing empty strings, so "a." yields only "a" with no segments,
        // while ".a" yields an empty name and segment "a".
        String[] parts = trimmed.split("\\.");
        name = parts[0];
        if (parts.length > 1) {
            segments = Arrays.copyOfRange(parts, 1, parts.length);
        } else {
            segments = EMPTY_STRINGS;
        }
        return new ParsedSpec(name, priority, description, segments);
    }

    public static ParsedSpec empty() {
        return new ParsedSpec("", 0, "", new String[0]);
    }
}
