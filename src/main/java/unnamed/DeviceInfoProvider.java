/*
 * Builds a map of device and app properties once in the constructor, covering package, OS, locale,
 * screen, identifiers and version details. getSession returns that map with a few values added
 * lazily. IMEI and IMSI are read from shared preferences first and fetched from DeviceIds only
 * when missing, and any non-empty result is written back. The device id and the memory total are
 * computed on first use and kept in fields, while the advertising id is fetched again on every
 * getSession call. Install and update times from the package info decide isUpgradeUser.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;

import com.calleto.android.DeviceIds;
import com.calleto.android.InstallTracker;
import com.calleto.android.MemoryInfo;
import com.calleto.android.ProductInfo;
import com.calleto.android.ScreenUtil;

import java.util.Locale;

public class DeviceInfoProvider implements BuildInfo {
    Params params = new Params();
    String uuid;
    AppEnvironment host;
    String cachedDeviceId;
    int memoryKb;
    long firstInstallTime = 0, lastUpdateTime = 0;
    String versionName = "";
    int versionCode = 0;

    public DeviceInfoProvider(AppEnvironment host) {
        // If the package lookup throws, nothing is put into params and the version and time fields
        // keep their defaults.
        try {
            this.host = host;
            Context context = this.host.getContext();
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Install and update times exist only from API 9. On older devices both stay 0 and
            // isUpgradeUser returns false.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
                firstInstallTime = info.firstInstallTime;
                lastUpdateTime = info.lastUpdateTime;
            }
            versionName = info.versionName;
            versionCode = info.versionCode;
            int productId = ProductInfo.getProductId(context);
            params.put("product_id", productId);
            params.put("package_name", packageName);
            params.put("os", 1);
            params.put("phone_model",
                    TextUtils.isEmpty(android.os.Build.MODEL) ? "" : android.os.Build.MODEL);
            params.put("os_version", TextUtils.isEmpty(android.os.Build.VERSION.RELEASE) ? ""
                    : android.os.Build.VERSION.RELEASE);
            params.put("imsi", getImsi());
            params.put("imei", getImei());
            uuid = generateUuid();
            params.put("uuid", uuid);
            Configuration configuration = context.getResources().getConfiguration();
            Locale locale = configuration.locale;
            params.put("os_language", locale.getLanguage());
            params.put("country", locale.getCountry());
            params.put("dpi", ScreenUtil.getDensityDpi());
            Point wh = ScreenUtil.getRealSize(context);
            // Joins width and height with a multiplication sign, so 1080 and 1920 give 1080×1920.
            params.put("screen_wh", wh.x + "×" + wh.y);
            params.put("screen_inchu", ScreenUtil.getDiagonalInches(context));

            // Hashes the current time in milliseconds as a decimal string, then keeps the last
            // three digits of the hash's magnitude; a hash of -123456 gives 456.
            int hashCode = ("" + System.currentTimeMillis()).hashCode();
            hashCode = Math.abs(hashCode);
            int processUuid = hashCode % 1000;
            params.put("process_uuid", processUuid);
            params.put("client_ab", this.host.getStorage().getAbGroup());

            // Version details are added only when the last update time is later than the first
            // install time.
            if (isUpgradeUser()) { // is upgrade
                params.put("is_upgrade_user", 1);
                params.put("version_name", versionName);
                params.put("version_code", versionCode);
                params.put("stats_sdk_version", "1.0.0.1bcab89");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored value when present. Otherwise it asks DeviceIds and stores the result
     * only if it is non-empty, so an empty lookup returns an empty string and is retried on the
     * next call.
     */
    private String getImei() {
        String imei = host.getPreferences().getString("imei", null);
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        imei = DeviceIds.getImei(host.getContext());
        if (!TextUtils.isEmpty(imei)) {
            host.getPreferences().edit().putString("imei", imei).commit();
            return imei;
        }
        return "";
    }

    /**
     * Follows the same lookup and storing order as getImei, under the imsi key.
     */
    private String getImsi() {
        String imsi = host.getPreferences().getString("imsi", null);
        if (!TextUtils.isEmpty(imsi)) {
            return imsi;
        }
        imsi = DeviceIds.getImsi(host.getContext());
        if (!TextUtils.isEmpty(imsi)) {
            host.getPreferences().edit().putString("imsi", imsi).commit();
            return imsi;
        }
        return "";
    }

    @Override
    public String getDeviceId() {
        // An empty result is not kept as cached, so the lookup repeats until it gives a non-empty
        // id.
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        cachedDeviceId = DeviceIds.getDeviceId(host.getContext());
        return cachedDeviceId;
    }

    @Override
    public PropertyStore getSession() {
        // Regenerates the uuid only if the constructor left it empty, as happens after a failed
        // package lookup.
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateUuid();
            params.put("uuid", uuid);
        }
        params.put("google_aid", getGoogleAid());
        // A memoryKb of 0 means the value has not been computed yet. The total is divided by 1024
        // and put once, but a result of 0 leaves it to be recomputed on each call.
        if (memoryKb == 0) {
            memoryKb = (int) (MemoryInfo.getTotalMemory() / 1024);
            params.put("memory", memoryKb);
        }
        return params;
    }

    @Override
    public void putString(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    public String getGoogleAid() {
        return DeviceIds.getGoogleAid(host.getContext());
    }

    @Override
    public boolean isUpgradeUser() {
        // 已启动的 APP 是否被覆盖更新
        return lastUpdateTime > firstInstallTime;
    }

    public String generateUuid() {
        return DeviceIds.getUuid(host.getContext());
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public int getInstallDays() {
        return InstallTracker.getInstallDays(host.getContext(), System.currentTimeMillis());
    }

    /** The device fields, put by name whatever their type. */
    static class Params extends PropertyStore {
        /**
         * Forwards to setValue, so a value of any type can be stored under a key.
         */
        void put(String key, Object value) {
            setValue(key, value);
        }
    }
}
