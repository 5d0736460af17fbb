package unnamed;

final class MediaResInitTask implements Runnable {
    final Transformer $onFinished;
    final MediaResManager manager;

    MediaResInitTask(MediaResManager mediaResManager, Transformer transformer) {
        this.manager = mediaResManager;
        this.$onFinished = transformer;
    }

    @Override
    public final void run() {
        boolean initSuc = MediaResManager.checkAndValidate(this.manager, MediaResManager.Companion.getResDir());
        this.$onFinished.invoke(initSuc);

        if (com.calleto.android.DebugLog.isEnabled()) {
            com.calleto.android.DebugLog.log("MediaResDataMgr", "initRes " + initSuc);
        }
    }
}
