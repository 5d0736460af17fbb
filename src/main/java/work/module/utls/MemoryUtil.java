/*
 * The constructor starts a thread that fills totalMemory; volatile makes that write visible to
 * other threads.
 */
package work.module.utls;

/**
 * The device's total memory in kB, read from /proc/meminfo by TotalMemoryThread; 0 until then.
 */
public class MemoryUtil {

    volatile long totalMemory;

    public MemoryUtil() {
        new TotalMemoryThread(this, "MemoryUtil").start();
    }
}
