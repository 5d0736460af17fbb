package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
  public static CertificateChainCleaner get(X509TrustManager trustManager) {
    return PlatformHolder.get().buildCertificateChainCleaner(trustManager);
  }

  public abstract List<Certificate> clean(List<Certificate> chain, String hostName)
      throws SSLPeerUnverifiedException;
}
