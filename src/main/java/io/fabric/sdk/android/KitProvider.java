package io.fabric.sdk.android;

import java.util.Collection;

/**
 * Source of Kit instances; the collection may hold any Kit subtype.
 */
public interface KitProvider {

  /**
   * Returns a collection of {@link Kit} instances that are known by the provider.
   * @return a collection of {@link Kit} instances that are known by the provider.
   */
  Collection<? extends Kit> getKits();
}
