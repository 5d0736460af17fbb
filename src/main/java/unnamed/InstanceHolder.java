/*
 * Eagerly created singleton that exposes the CourseDataManager instance, fetched once when this
 * class is initialized.
 */
package unnamed;

final class InstanceHolder {

    public static final InstanceHolder instance = new InstanceHolder();

    private final static CourseDataManager value = CourseDataManager.getInstance();

    private InstanceHolder() {
    }

    public final CourseDataManager getValue() {
        return value;
    }
}
