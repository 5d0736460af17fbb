/*
 * Rebuilds a peer certificate chain into an ordered path from the leaf to a trusted certificate.
 * Each step takes the current tail and either finds a trusted certificate in the TrustRootIndex
 * that signed it, or pulls its signer from the remaining queue, appending it to the result. The
 * path ends at a self-signed trusted root, or at a dead end after a trusted certificate was
 * already reached; otherwise SSLPeerUnverifiedException is thrown.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.TrustRootIndex;

public final class BasicCertChainCleaner extends CertificateChainCleaner {

    private final TrustRootIndex trustRootIndex;



    public BasicCertChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException {
        Deque<Certificate> queue = new ArrayDeque<>(chain); //代验证证书列表
        List<Certificate> result = new ArrayList<>(); //最后返回的有序(所有证书均验证通过)的目标证书链
        // The first certificate is taken as the leaf; an empty chain makes removeFirst throw
        // NoSuchElementException.
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;  //是否找到了受信任的证书

        search:
        for (int c = 0; c < 9; c++) { //最长循环9次
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);      //获取验证列表中最后一个证书
            X509Certificate trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify);   //查找可验证上述证书的根证书
            if (trustedCert != null) {
                // The trusted certificate is appended unless it is the lone leaf itself, so a leaf
                // found in the index is not listed twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);     //证书链最后面加入根证书
                }
                if (verifySignedBy(trustedCert, trustedCert)) {
                    return result; // The self-signed cert is a root CA. We're done.
                }
                // Trusted but not self-signed: keep looking for its issuer, and remember that
                // trust was reached so a later dead end still returns the path.
                foundTrustedCertificate = true;
                continue;
            }

            for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
                X509Certificate signingCert = (X509Certificate) i.next();
                if (verifySignedBy(toVerify, signingCert)) {
                    i.remove();
                    result.add(signingCert);
                    continue search;
                }
            }

            // No signer left in the queue: succeed only if a trusted certificate was already
            // appended.
            if (foundTrustedCertificate) {
                return result;
            }
            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    private boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        // Matching issuer to subject name first skips signature checks for certificates that
        // cannot be the signer.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }

        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;  // 证书验证通过
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof BasicCertChainCleaner
                && ((BasicCertChainCleaner) other).trustRootIndex.equals(trustRootIndex);
    }
}
