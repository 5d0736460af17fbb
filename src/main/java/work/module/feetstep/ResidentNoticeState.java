/*
 * Eagerly created singleton whose getter and setter read and write one static int. The value lives
 * only in memory; nothing here writes it to storage.
 */
package work.module.feetstep;

/**
 * 常驻通知栏开关的缓存单例
 */

public final class ResidentNoticeState {

    public static final ResidentNoticeState instance;
    /**
     * Static, so every reference shares one value; it is -1 until setResidentNotice is first
     * called.
     */
    private static int residentNotice = -1;

    public final int getResidentNotice() {
        return residentNotice;
    }

    public final void setResidentNotice(int value) {
        residentNotice = value;
    }

    private ResidentNoticeState() {
    }

    static {
        instance = new ResidentNoticeState();
    }
}
