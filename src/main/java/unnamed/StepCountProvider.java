/*
 * Implemented by a screen so other code can ask which step count it shows.
 */
package unnamed;

/**
 * Gives the step count a screen is currently showing.
 */
public interface StepCountProvider {

    int currentStep();

}
