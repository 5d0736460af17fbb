/*
 * Keyed component with start, stop and destroy callbacks.
 */
package unnamed;

public interface LifecycleComponent {
	String getKey();

	void onStart();

	void onStop();

	void onDestroy();
}
