package io.fabric.sdk.android;

/**
 * Told how an initialization ended. As a T4REBf, its two TsCNwL calls go to onSuccess and
 * onFailure.
 */
public interface Callback<T> extends T4REBf<T> {

  void onSuccess(T result);

  void onFailure(Exception exception);

  @Override
  default void TsCNwL(T result) {
    onSuccess(result);
  }

  @Override
  default void TsCNwL(Exception exception) {
    onFailure(exception);
  }
}
