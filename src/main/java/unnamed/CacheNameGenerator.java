package unnamed;

/**
 * Names the cache file of a media url. The local proxy serves files that are already on the
 * device, under their own names, so it asks for no name.
 */
class CacheNameGenerator {
}
