/*
 * Forwards both calls to MediaResManager's static resource-directory and singleton accessors.
 */
package unnamed

class ConfigAccess private constructor() {

    fun getStorageKey(): String {
        return MediaResManager.getResDir()
    }

    fun getInstance(): MediaResManager {
        return MediaResManager.getInstance()
    }
}
