/*
 * Single holder for media resources stored under the app's files directory in "res". initAsync
 * runs MediaResInitTask through ThreadUtils. validateFile skips extraction only when the path
 * exists and the preference flag is already cleared; otherwise it clears the flag and extracts the
 * "cv" archive. Bitmaps load through BitmapCache using paths built by getResPath.
 */
package unnamed

import android.graphics.Bitmap

import java.io.File

import com.calleto.android.DebugLog
import work.module.base.BaseMainApp
import work.module.utls.PreferenceStore

class MediaResManager private constructor() {

    companion object {
        /**
         * The nested ServiceLocator object creates the one instance that getInstance returns.
         */
        private val INSTANCE = ServiceLocator.instance

        @JvmStatic
        fun checkAndValidate(manager: MediaResManager, dir: String): Boolean = manager.validateFile(dir)

        @JvmStatic
        fun getInstance(): MediaResManager = INSTANCE

        private val resDir =
            BaseMainApp.getContext().filesDir.toString() + "/res"

        @JvmStatic
        fun getResDir(): String = resDir
    }

    fun initAsync(callback: (Boolean) -> Unit) {
        ThreadUtils.execute(MediaResInitTask(this, callback))
    }

    private fun validateFile(uri: String): Boolean {
        if (File(uri).exists() &&
            !PreferenceStore(BaseMainApp.getContext())
                .getBoolean("key_is_need_validate_media_res", true)
        ) {
            DebugLog.d("MediaResDataMgr", "file is exists")
            return true
        }
        // The flag is cleared before extraction runs, so on a later call an existing file is
        // accepted whatever this extraction returned.
        PreferenceStore(BaseMainApp.getContext())
            .putBoolean("key_is_need_validate_media_res", false)
        return ArchiveExtractor.extract(BaseMainApp.getContext(), "cv", uri)
    }

    /**
     * For example, "a.png" resolves to the files directory followed by "/res/a.png".
     */
    fun getResPath(uri: String): String = resDir + File.separator + uri

    private object ServiceLocator {
        val instance = MediaResManager()
    }

    fun loadBitmap(uri: String, width: Int, height: Int): Bitmap? =
        BitmapCache.getInstance().loadBitmap(getResPath(uri), width, height)
}
