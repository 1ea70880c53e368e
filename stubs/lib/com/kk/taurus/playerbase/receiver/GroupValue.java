// Stand-in for PlayerBase (com.kk.taurus.playerbase), which no registry serves: values shared by the receivers of a group; listeners hear of updates to the keys they filter.
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GroupValue {
    private final Map<String, Object> values = new HashMap<>();
    private final List<IReceiverGroup.OnGroupValueUpdateListener> listeners = new ArrayList<>();

    public void registerOnGroupValueUpdateListener(IReceiverGroup.OnGroupValueUpdateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterOnGroupValueUpdateListener(IReceiverGroup.OnGroupValueUpdateListener listener) {
        listeners.remove(listener);
    }

    public void putBoolean(String key, boolean value) { put(key, value); }
    public void putInt(String key, int value) { put(key, value); }
    public void putLong(String key, long value) { put(key, value); }
    public void putFloat(String key, float value) { put(key, value); }
    public void putString(String key, String value) { put(key, value); }
    public void putObject(String key, Object value) { put(key, value); }

    private void put(String key, Object value) {
        values.put(key, value);
        for (IReceiverGroup.OnGroupValueUpdateListener l : new ArrayList<>(listeners)) {
            String[] keys = l.filterKeys();
            if (keys != null && Arrays.asList(keys).contains(key)) {
                l.onValueUpdate(key, value);
            }
        }
    }

    public boolean getBoolean(String key) { return getBoolean(key, false); }
    public boolean getBoolean(String key, boolean def) { Object v = values.get(key); return v instanceof Boolean ? (Boolean) v : def; }
    public int getInt(String key) { Object v = values.get(key); return v instanceof Integer ? (Integer) v : 0; }
    public long getLong(String key) { Object v = values.get(key); return v instanceof Long ? (Long) v : 0L; }
    public float getFloat(String key) { Object v = values.get(key); return v instanceof Float ? (Float) v : 0f; }
    public String getString(String key) { Object v = values.get(key); return v instanceof String ? (String) v : null; }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) { return (T) values.get(key); }
}
