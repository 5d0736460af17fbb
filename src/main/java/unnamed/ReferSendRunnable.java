/*
 * When run, passes the six campaign fields found in ReferrerHolder.info at that moment to
 * GaReferReceiver.sendReferrer.
 */
package unnamed;

import com.coby.wheel.receiver.GaReferReceiver;

final class ReferSendRunnable implements Runnable {
    @Override
    public final void run() {
        GaReferReceiver.sendReferrer(ReferrerHolder.info.referrer, ReferrerHolder.info.source,
                ReferrerHolder.info.medium, ReferrerHolder.info.campaign, ReferrerHolder.info.content,
                ReferrerHolder.info.term);
    }
}
