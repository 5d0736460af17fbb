package io.fabric.sdk.android;

public interface T4REBf<T> {
  public static final T4REBf drXS2 = new NoOpCallback();
  
     void TsCNwL(T result);
     void TsCNwL(Exception e);
}
