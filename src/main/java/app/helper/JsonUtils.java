/*
 * Each envelope accessor parses the response text again into a JsonObject and reads one member,
 * treating an absent member and JSON null alike. The fromJson, toJson and listFromJson methods all
 * delegate to one shared Gson instance.
 */
package app.helper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson helpers and the server envelope {"status":1,"info":"…","data":…}.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * The envelope as an object, or null when the text is not a JSON object.
     */
    private static JsonObject envelope(String json) {
        try {
            // A top level that is not an object, such as an array or a bare string, yields null,
            // and so every accessor returns its empty default.
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException | NullPointerException e) {
            return null;
        }
    }

    private static JsonElement field(String json, String name) {
        JsonObject object = envelope(json);
        JsonElement element = object == null ? null : object.get(name);
        // Folds JSON null into Java null, so callers check only one case.
        return element == null || element.isJsonNull() ? null : element;
    }

    /**
     * status as an int; 0 when absent or unreadable.
     */
    public static int getStatus(String json) {
        JsonElement status = field(json, "status");
        try {
            return status == null ? 0 : status.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String getInfo(String json) {
        JsonElement info = field(json, "info");
        // A missing or null info gives ""; a number comes back as its text, for example 5 gives
        // "5".
        return info == null ? "" : info.getAsString();
    }

    /**
     * data as text: objects and arrays as their JSON, a string or number as its plain value,
     * null when absent.
     */
    public static String getData(String json) {
        JsonElement data = field(json, "data");
        if (data == null) {
            return null;
        }
        // For example, "data":"abc" gives abc without quotes, and "data":{"a":1} gives {"a":1}.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> List<T> listFromJson(String json, Class<T> clazz) {
        // TypeToken.getParameterized builds List<clazz> at runtime, so Gson creates clazz elements
        // instead of maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
