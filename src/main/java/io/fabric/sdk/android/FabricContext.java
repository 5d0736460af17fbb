/*
 * Wraps a base context so that one kit's files, cache and preferences stay apart from other kits'.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.io.File;

/**
 * The context a kit gets: files and cache under the kit's own path, preferences under names
 * prefixed with the kit's name, so that kits do not mix their data.
 */
class FabricContext extends ContextWrapper {

  private final String componentName;
  private final String componentPath;

  FabricContext(Context base, String componentName, String componentPath) {
    super(base);
    this.componentName = componentName;
    this.componentPath = componentPath;
  }

  @Override
  public File getFilesDir() {
    // The subdirectory is requested on every call; mkdirs just returns false when it already
    // exists, and that result is not checked.
    return makeDir(new File(super.getFilesDir(), componentPath));
  }

  @Override
  public File getCacheDir() {
    return makeDir(new File(super.getCacheDir(), componentPath));
  }

  @Override
  public SharedPreferences getSharedPreferences(String name, int mode) {
    // For example, a kit identified as k asking for preferences p gets the preferences named k:p.
    return super.getSharedPreferences(componentName + ":" + name, mode);
  }

  private static File makeDir(File dir) {
    dir.mkdirs();
    return dir;
  }
}
