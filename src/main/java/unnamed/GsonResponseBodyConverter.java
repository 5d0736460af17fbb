/*
 * Turns an OkHttp response body into T by streaming its characters through a Gson JsonReader into
 * the given TypeAdapter.
 */
package unnamed;

import java.io.IOException;

final class GsonResponseBodyConverter<T> implements retrofit2.Converter<okhttp3.ResponseBody, T> {
  private final com.google.gson.Gson gson;
  private final com.google.gson.TypeAdapter<T> adapter;

  GsonResponseBodyConverter(com.google.gson.Gson gson, com.google.gson.TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(okhttp3.ResponseBody value) throws IOException {
    com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(value.charStream());
    // Closing in finally releases the body even when the adapter throws.
    try {
      return adapter.read(jsonReader);
    } finally {
      value.close();
    }
  }
}
