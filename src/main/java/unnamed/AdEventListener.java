/*
 * Callback pair reporting either a failed ad load or a loaded ad event.
 */
package unnamed;

import com.talmetec.AdEvent;
import com.talmetec.UrlHolder;

public interface AdEventListener {

	void onLoadFailed(UrlHolder error);

	void onLoaded(AdEvent event);

}
