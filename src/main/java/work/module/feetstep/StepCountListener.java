/*
 * Callback that receives the running step total each time it changes.
 */
package work.module.feetstep;

/**
 * 步数监听器
 */

public interface StepCountListener {
    void onStepCount(int stepCount);
}
