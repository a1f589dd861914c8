/*
 * Gson adapter for java.util.Date that uses one fixed pattern both ways, with the JVM default time
 * zone that SimpleDateFormat applies.
 */
package com.dornemex.eas.tm.common.ws.app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTypeAdapter implements JsonSerializer<Date>,
        JsonDeserializer<Date> {

    /**
     * Both serialize and deserialize use this pattern, so a written date reads back to the same
     * second; milliseconds are dropped.
     */
    public static final String   DATEFORMAT = "yyyy-MM-dd HH:mm:ss";

    @Override
    public JsonElement serialize(Date object, Type type,
            JsonSerializationContext context) {
        // A new formatter is made on every call, so SimpleDateFormat, which is not thread-safe, is
        // never shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(DATEFORMAT);
        String dateStr = format.format(object);
        return new JsonPrimitive(dateStr);
    }

    @Override
    public Date deserialize(JsonElement object, Type type,
            JsonDeserializationContext context) throws JsonParseException {
        String dateStr = object.getAsString();
        SimpleDateFormat format = new SimpleDateFormat(DATEFORMAT);
        try {
            return format.parse(dateStr);
        } catch (Exception ex) {
            // Text that does not match the pattern, such as a value without the time part,
            // deserializes to null instead of raising JsonParseException.
            return null;
        }
    }

}
