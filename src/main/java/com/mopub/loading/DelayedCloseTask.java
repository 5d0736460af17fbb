package com.mopub.loading;

class DelayedCloseTask implements Runnable {

    final AdCloseDelayListener closeListener;

    DelayedCloseTask(AdCloseDelayListener adCloseDelayListener) {
        this.closeListener = adCloseDelayListener;
    }

    @Override
    public void run() {
        this.closeListener.controller.onDelayElapsed();
    }
}
