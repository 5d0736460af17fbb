/*
 * Contract that turns a T input at a given width and height into LoadData of Y.
 */
package unnamed;

public interface Loader<T, Y> {
    LoadData<Y> load(T data, int width, int height);
}
