/*
 * Gson adapter that converts java.util.Date to and from text in the pattern yyyy-MM-dd HH:mm:ss,
 * using the default time zone. A new SimpleDateFormat is built on each call because that class is
 * not thread-safe.
 */
package com.dornemex.eas.tm.im.ws.app.json;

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

public class DateTypeAdapter  implements JsonSerializer<Date>,   JsonDeserializer<Date>{
	public static final String DATEFORMAT = "yyyy-MM-dd HH:mm:ss";

	@Override
	public JsonElement serialize(Date object, Type type, JsonSerializationContext context)
	{
		SimpleDateFormat format = new SimpleDateFormat(DATEFORMAT);
		String dateStr = format.format(object);		
		return new JsonPrimitive(dateStr);
	}

	@Override
	public Date deserialize(JsonElement object, Type type, JsonDeserializationContext context) throws JsonParseException
	{
		String dateStr = object.getAsString();
		SimpleDateFormat format = new SimpleDateFormat(DATEFORMAT);
	
		try
		{
			// Text that does not match the pattern, such as a date without its time part, fails to
			// parse and is read as null rather than raising an error.
			return format.parse(dateStr);
		}
		catch (Exception ex)
		{
			return null;
		}
		

	}
		
}
