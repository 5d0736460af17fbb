/*
 * Decides whether a response may be stored, from its status code and from the cache-control
 * headers of both the response and the request.
 */
package unnamed;

import javax.annotation.Nullable;

import okhttp3.Request;
import okhttp3.Response;

public final class CacheStrategy {
    @Nullable
    public final Request networkRequest;
    @Nullable
    public final Response cacheResponse;

    CacheStrategy(Request networkRequest, Response cacheResponse) {
        this.networkRequest = networkRequest;
        this.cacheResponse = cacheResponse;
    }

    /**
     * Returns false for any status outside the listed codes, and false when either side says
     * no-store.
     */
    public static boolean isCacheable(Response response, Request request) {
        switch(response.code()) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 308:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
                // These codes are cacheable by default and only have the no-store check left to
                // pass.
                break;
            case 302:
            case 307:
                // Temporary redirects are cacheable only with explicit expiration or cache-control.
                if(response.header("Expires") == null && response.cacheControl().maxAgeSeconds() == -1 && !response.cacheControl().isPublic() && !response.cacheControl().isPrivate()) {
                    return false;
                }
                break;
            default:
                // Any other code, such as 201 or 500, is never cached.
                return false;
        }

        return !response.cacheControl().noStore() && !request.cacheControl().noStore();
    }
}
