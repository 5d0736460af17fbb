/*
 * Builds headers from the http.agent system property: a single User-Agent entry, or an empty map
 * when the property is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;

/**
 * The default request headers: the system's user agent, when it has one.
 */
class DefaultHeaderProvider implements HeaderProvider {

    @Override
    public Map<String, String> getHeaders() {
        String agent = System.getProperty("http.agent");
        return TextUtils.isEmpty(agent)
                ? Collections.<String, String>emptyMap()
                : Collections.singletonMap("User-Agent", agent);
    }
}
