/*
 * Reports the app's version, install age, device id and session, and takes string values.
 */
package unnamed;

public interface BuildInfo {

    String getVersionName();

    boolean isUpgradeUser();

    int getInstallDays();

    int getVersionCode();

    PropertyStore getSession();

    void putString(String key, String value);

    String getDeviceId();

}
