/*
 * Contract for loading, showing and checking ads tied to an Activity, set up from a Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface ActivityAdLoader {

	void loadAd(Activity activity);

	void showAd(Activity activity, boolean force);

	void initialize(Context context);

	boolean isLoaded();

}
