/*
 * Immutable holder for an app's identifier, version and name, set once by the constructor and
 * returned as given, nulls included.
 */
package io.fabric.sdk.android;

public class AppIdentity {
  private final String identifier;
  private final String version;
  private final String name;

  public AppIdentity(String identifier, String version, String name) {
    this.identifier = identifier;
    this.version = version;
    this.name = name;
  }

  public String getIdentifier() {
    return identifier;
  }

  public String getVersion() {
    return version;
  }

  public String getName() {
    return name;
  }
}
