/*
 * Turns objects into JSON text, and JSON text back into a Map or a named class, always through a
 * Gson built with BOS-aware adapters for the caller's context.
 */
package com.dornemex.eas.tm.common.ws.app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.framework.CoreBaseInfo;

import java.util.Date;
import java.util.Map;

/**
 * JSON text to and from the web service's objects: business objects (CoreBaseInfo) and their
 * collections go through the BOS adapters of this package, BOSUuids and dates through theirs,
 * an exception as its class and message, everything else through Gson's defaults. A JSON object
 * read without a class becomes a Map.
 */
public class JSONUtils {

    /**
     * Builds a new Gson on every call and binds the given context into the business-object and
     * collection adapters. Type-hierarchy registration also covers subclasses, while the BOSUuid
     * adapter matches only that exact class. serializeNulls writes null fields as JSON null
     * instead of dropping them.
     */
    public static Gson getGson(Context ctx) {
        return new GsonBuilder()
                .registerTypeHierarchyAdapter(CoreBaseInfo.class, new BosObjectTypeAdapter(ctx))
                .registerTypeHierarchyAdapter(IObjectCollection.class, new BosObjectCollectionTypeAdapter(ctx))
                .registerTypeAdapter(BOSUuid.class, new BOSUuidTypeAdapter())
                .registerTypeHierarchyAdapter(Date.class, new DateTypeAdapter())
                .registerTypeHierarchyAdapter(Throwable.class, (JsonSerializer<Throwable>) (e, type, context) -> new JsonPrimitive(e.toString()))
                .serializeNulls()
                .create();
    }

    public static String convertObjectToJson(Context ctx, Object object) {
        return getGson(ctx).toJson(object);
    }

    /**
     * The target type is Map<String, Object>, so Gson's default reading applies to the values:
     * numbers come back as Double, and n:1 in the text gives n = 1.0.
     */
    public static Map convertJsonToObject(Context ctx, String json) {
        return (Map) getGson(ctx).fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
    }

    /**
     * Returns Object because clazz is a raw Class, so the caller casts the result itself.
     */
    public static Object convertJsonToObject(Context ctx, String json, Class clazz) {
        return getGson(ctx).fromJson(json, clazz);
    }
}
