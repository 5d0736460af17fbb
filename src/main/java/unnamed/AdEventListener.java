package unnamed;

import com.talmetec.AdEvent;
import com.talmetec.UrlHolder;

public interface AdEventListener {

	void onPrimaryAdEvent(UrlHolder ad);

	void onSecondaryAdEvent(AdEvent event);

}
