/*
 * Implementers supply only onSuccess and onFailure; the default methods forward results and
 * exceptions unchanged, with no extra handling or thread switch.
 */
package io.fabric.sdk.android;

/**
 * Told how an initialization ended. As an InitializationCallback, its success and failure calls go
 * to onSuccess and onFailure.
 */
public interface Callback<T> extends InitializationCallback<T> {

  void onSuccess(T result);

  void onFailure(Exception exception);

  @Override
  default void success(T result) {
    onSuccess(result);
  }

  @Override
  default void failure(Exception exception) {
    onFailure(exception);
  }
}
