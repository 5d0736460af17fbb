package defpackage;

/**
 * The base of the app's event reporters.
 */
public class BaseReporter {
}
