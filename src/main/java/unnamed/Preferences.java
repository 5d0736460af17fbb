package unnamed;

public interface Preferences {

    String getUserName();

    boolean isEnabled();

    int getVersion();

    int getCount();

    PropertyStore getSession();

    void putString(String key, String value);

    String getLocale();

}
