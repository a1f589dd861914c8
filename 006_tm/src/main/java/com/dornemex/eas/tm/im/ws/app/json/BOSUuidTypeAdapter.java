/*
 * Gson adapter that writes a BOSUuid as its string form in a JSON string and reads one back by
 * passing the element's string value to BOSUuid.create.
 */
package com.dornemex.eas.tm.im.ws.app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dornemex.bos.util.BOSUuid;

import java.lang.reflect.Type;

public class BOSUuidTypeAdapter implements JsonSerializer<BOSUuid>,JsonDeserializer<BOSUuid>
{

	@Override
	public BOSUuid deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
	{
		return BOSUuid.create(json.getAsString());
	}

	@Override
	public JsonElement serialize(BOSUuid uuid, Type type, JsonSerializationContext context)
	{
		return new JsonPrimitive(uuid.toString());
	}

	
}
