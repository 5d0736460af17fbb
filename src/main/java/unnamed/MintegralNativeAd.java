/*
 * Wraps a Mintegral native handler under the mtg_native style; campaign stays null until the
 * listener fills it on load or click.
 */
package unnamed;

import com.dalralor.ness.data.AdStyle;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

/**
 * A loaded Mintegral native ad: its handler and the campaign shown.
 */
public class MintegralNativeAd extends AdAdapter<MtgNativeHandler> {
    public Campaign campaign;

    public MintegralNativeAd(MtgNativeHandler handler) {
        this.payload = handler;
        this.style = AdStyle.mtg_native;
    }
}
