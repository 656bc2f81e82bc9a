// Stand-in for the app's backend: a JSON object as an ordered map with typed getters.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A JSON object. Values are String, Long, Double, Boolean, JsonMap, List or null. */
public class JsonMap extends LinkedHashMap<String, Object> {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** Builds an object from key, value pairs. */
    public static JsonMap of(Object... kv) {
        JsonMap m = new JsonMap();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Builds a list. */
    public static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }

    public JsonMap with(Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
        return this;
    }

    public String s(String k) {
        Object v = get(k);
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.floor((Double) v)) return String.valueOf(((Double) v).longValue());
        return v instanceof String ? (String) v : String.valueOf(v);
    }

    public int i(String k) {
        try {
            return (int) Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double d(String k) {
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean b(String k) {
        Object v = get(k);
        if (v instanceof Boolean) return (Boolean) v;
        String s = s(k);
        return s.equals("1") || s.equals("true");
    }

    public JsonMap m(String k) {
        Object v = get(k);
        return v instanceof JsonMap ? (JsonMap) v : new JsonMap();
    }

    @SuppressWarnings("unchecked")
    public List<JsonMap> l(String k) {
        Object v = get(k);
        List<JsonMap> out = new ArrayList<>();
        if (v instanceof List) for (Object o : (List<Object>) v) if (o instanceof JsonMap) out.add((JsonMap) o);
        return out;
    }

    @SuppressWarnings("unchecked")
    public List<String> strs(String k) {
        Object v = get(k);
        List<String> out = new ArrayList<>();
        if (v instanceof List) for (Object o : (List<Object>) v) out.add(String.valueOf(o));
        return out;
    }

    /** A deep copy, so replies never change the seed. */
    public JsonMap copy() {
        return (JsonMap) copyOf(this);
    }

    /** A copy holding only the given keys. */
    public JsonMap pick(String... keys) {
        JsonMap m = new JsonMap();
        for (String k : keys) if (containsKey(k)) m.put(k, copyOf(get(k)));
        return m;
    }

    @SuppressWarnings("unchecked")
    static Object copyOf(Object v) {
        if (v instanceof Map) {
            JsonMap m = new JsonMap();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) m.put(e.getKey(), copyOf(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) v) l.add(copyOf(o));
            return l;
        }
        return v;
    }

    public String json() {
        return GSON.toJson(this);
    }

    /** Parses JSON text into JsonMap / List / String / Long / Double / Boolean; null when it isn't JSON. */
    public static Object parse(String text) {
        try {
            return from(JsonParser.parseString(text));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Object from(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e instanceof JsonObject) {
            JsonMap m = new JsonMap();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) m.put(x.getKey(), from(x.getValue()));
            return m;
        }
        if (e instanceof JsonArray) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(from(x));
            return l;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        return p.getAsString();
    }
}
