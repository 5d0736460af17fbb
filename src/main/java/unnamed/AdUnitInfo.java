/*
 * Describes one ad unit entry: its load order, placement id, unit id and two deprecated legacy
 * fields. It is built either from a style and a unit id or from a server JSON object. In both
 * cases the placement id and the style are derived from each other.
 */
package unnamed;

import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdStyle;

import org.json.JSONObject;

public class AdUnitInfo {

    private int sequence;//加载顺序
    private String placementId;//广告位
    private String adUnitId;
    @Deprecated
    private String legacyName;
    @Deprecated
    private String legacyKey;
    private AdStyle style; //广告样式

    public AdUnitInfo() {
    }

    /**
     * With this constructor, sequence stays 0 and the legacy fields stay null.
     */
    public AdUnitInfo(AdStyle style, String adUnitId) {
        this.style = style;
        this.placementId = style.getName();
        this.adUnitId = adUnitId;
    }

    /**
     * optInt and optString give 0 and empty strings for missing keys, so a partial object still
     * builds.
     */
    public AdUnitInfo(JSONObject data) {
        sequence = data.optInt(StringDecoder.decode(""));
        placementId = data.optString(StringDecoder.decode(""));
        adUnitId = data.optString(StringDecoder.decode(""));
        legacyName = data.optString(StringDecoder.decode(""));
        legacyKey = data.optString(StringDecoder.decode(""));
       style = AdStyle.getAdStyle(placementId);
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdStyle getStyle() {
        return style;
    }

    @Override
    public String toString() {
        // The legacy fields appear here even though no getter exposes them.
        return StringDecoder.decode("") + sequence +
                StringDecoder.decode("") + placementId + '\'' +
                StringDecoder.decode("") + adUnitId + '\'' +
                StringDecoder.decode("") + legacyName + '\'' +
                StringDecoder.decode("") + legacyKey + '\'' +
                '}';
    }

}
