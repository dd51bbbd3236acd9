/*
 * Parses JSON into the requested class through one shared Gson instance.
 */
package sg.drarenex.sz.tools;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T getSingleBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
