/*
 * Callback that ignores both success and failure; only package code can construct it.
 */
package io.fabric.sdk.android;

public class NoOpCallback implements Callback<Object> {

  NoOpCallback() {
  }

  @Override
  public void onSuccess(Object ignored) {
  }

  @Override
  public void onFailure(Exception exception) {
  }
}
