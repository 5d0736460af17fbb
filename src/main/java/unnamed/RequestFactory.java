package unnamed;

public interface RequestFactory<R> {
    DrawableTransition<R> createRequest(boolean thumbnail, boolean imagely);
}
