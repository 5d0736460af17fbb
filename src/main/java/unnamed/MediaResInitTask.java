/*
 * Checks and validates the manager's media resource directory, hands the boolean result to
 * onFinished, and then logs it when debug logging is enabled. The callback always runs before the
 * log.
 */
package unnamed;

final class MediaResInitTask implements Runnable {
    final kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onFinished;
    final MediaResManager manager;

    MediaResInitTask(MediaResManager mediaResManager, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onFinished) {
        this.manager = mediaResManager;
        this.onFinished = onFinished;
    }

    @Override
    public final void run() {
        boolean initSuc = MediaResManager.checkAndValidate(this.manager, MediaResManager.Companion.getResDir());
        this.onFinished.invoke(initSuc);

        if (com.calleto.android.DebugLog.isEnabled()) {
            com.calleto.android.DebugLog.log("MediaResDataMgr", "initRes " + initSuc);
        }
    }
}
