/*
 * Receives either a result or an exception when some work ends.
 */
package io.fabric.sdk.android;

public interface InitializationCallback<T> {
  public static final InitializationCallback EMPTY = new NoOpCallback();
  
     void success(T result);
     void failure(Exception e);
}
