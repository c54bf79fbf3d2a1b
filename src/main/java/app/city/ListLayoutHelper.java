package app.city;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps lists and single objects as JSON in SharedPreferences, one preferences file per class and
 * list name: the file getPathPrefix(clazz) + listName holds one entry per item key (the item's
 * JSON), and a second file with the same name plus ORDER_SUFFIX keeps the keys in saved order.
 * Single objects live in the file getPathPrefix(clazz) + OBJECTS under their key.
 */
public final class ListLayoutHelper {
    public static final String ORDER_SUFFIX = "_ORDER";
    public static final String ORDER_KEY = "KEYS";
    public static final String OBJECTS = "OBJECTS";

    public static ListLayoutHelper instance;

    public final Context context;

    public ListLayoutHelper(Context context) {
        this.context = context;
    }

    public static ListLayoutHelper getInstance() {
        if (instance == null) {
            synchronized (ListLayoutHelper.class) {
                if (instance == null) {
                    instance = new ListLayoutHelper(Utils.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * Called before a list screen refreshes from another thread; nothing needs preparing here.
     */
    public static void prepare() {
    }

    public static String getPathPrefix(Class<?> clazz) {
        return "PATH_" + clazz.getName() + "_";
    }

    public SharedPreferences getPreferences(Class<?> clazz, String name) {
        return context.getSharedPreferences(getPathPrefix(clazz) + name, Context.MODE_PRIVATE);
    }

    public List<String> getKeys(Class<?> clazz, String listName) {
        String json = getPreferences(clazz, listName + ORDER_SUFFIX).getString(ORDER_KEY, null);
        List<String> keys = json == null ? null : JSON.parseArray(json, String.class);
        return keys == null ? new ArrayList<String>() : keys;
    }

    public void saveKeys(Class<?> clazz, String listName, List<String> keys) {
        getPreferences(clazz, listName + ORDER_SUFFIX).edit().putString(ORDER_KEY, JSON.toJSONString(keys)).commit();
    }

    /**
     * Adds or replaces the items of map (key to item) in the list; a new key goes to the end.
     */
    public <T> void saveList(Class<T> clazz, String listName, Map<String, T> map) {
        if (map == null) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences(clazz, listName).edit();
        List<String> keys = getKeys(clazz, listName);
        for (Map.Entry<String, T> entry : map.entrySet()) {
            editor.putString(entry.getKey(), JSON.toJSONString(entry.getValue()));
            if (!keys.contains(entry.getKey())) {
                keys.add(entry.getKey());
            }
        }
        editor.commit();
        saveKeys(clazz, listName, keys);
    }

    /**
     * The items of the list in saved order, or null when the list holds none.
     */
    public <T> List<T> getList(Class<T> clazz, String listName) {
        SharedPreferences sp = getPreferences(clazz, listName);
        List<T> list = new ArrayList<T>();
        for (String key : getKeys(clazz, listName)) {
            String json = sp.getString(key, null);
            if (json != null) {
                T item = JSON.parseObject(json, clazz);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list.isEmpty() ? null : list;
    }

    public void clearList(Class<?> clazz, String listName) {
        getPreferences(clazz, listName).edit().clear().commit();
        getPreferences(clazz, listName + ORDER_SUFFIX).edit().clear().commit();
    }

    public void removeFromList(List<String> keys, Class<?> clazz, String listName) {
        if (keys == null) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences(clazz, listName).edit();
        List<String> order = getKeys(clazz, listName);
        for (String key : keys) {
            editor.remove(key);
            order.remove(key);
        }
        editor.commit();
        saveKeys(clazz, listName, order);
    }

    public <T> void saveObject(T object, Class<T> clazz, String key) {
        getPreferences(clazz, OBJECTS).edit().putString(key, JSON.toJSONString(object)).commit();
    }

    public <T> T getObject(Class<T> clazz, String key) {
        String json = getPreferences(clazz, OBJECTS).getString(key, null);
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    public void removeObject(Class<?> clazz, String key) {
        getPreferences(clazz, OBJECTS).edit().remove(key).commit();
    }
}
