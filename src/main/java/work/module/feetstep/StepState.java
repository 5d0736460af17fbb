package work.module.feetstep;

/**
 * 步数状态单例
 */

public final class StepState {

    public static final StepState instance;
    /**
     * Static, so every reference shares one value; it is -1 until setCurrentSteps is first called.
     */
    private static int currentSteps = -1;

    public final int getCurrentSteps() {
        return currentSteps;
    }

    public final void setCurrentSteps(int i) {
        currentSteps = i;
    }

    private StepState() {
    }

    static {
        instance = new StepState();
    }
}
