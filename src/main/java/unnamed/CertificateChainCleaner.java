/*
 * Builds a chain cleaner from a trust manager by indexing its trusted roots through the current
 * okhttp Platform. Subclasses turn a peer's certificate chain into a cleaned chain for a host
 * name.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;

public abstract class CertificateChainCleaner {
  public static CertificateChainCleaner get(X509TrustManager trustManager) {
    return new BasicCertChainCleaner(Platform.get().buildTrustRootIndex(trustManager));
  }

  public abstract List<Certificate> clean(List<Certificate> chain, String hostName)
      throws SSLPeerUnverifiedException;
}
