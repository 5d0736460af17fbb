/*
 * Screen-side operations that a TrainingState calls to play sounds, speak text, open video or
 * detail, move between steps, show progress or pause, and request exit.
 */
package work.module.sporttrain;

import unnamed.ExerciseItem;

public interface TrainingView {

    boolean isRunning();

    void playSound(int resId);

    void speak(String text);

    void speak(int textResId);

    void openVideo(ExerciseItem training);

    void openDetail(ExerciseItem training);

    void goPrevious(TrainingState state, ExerciseItem step);

    void showStepProgress(TrainingState state, ExerciseItem step, float progress);

    void goNext(TrainingState state, ExerciseItem step);

    void showPause();

    void requestExit();
}
