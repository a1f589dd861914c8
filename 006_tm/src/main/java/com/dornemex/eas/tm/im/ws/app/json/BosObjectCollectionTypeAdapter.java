/*
 * Gson adapter for BOS object collections. On reading, it takes the concrete collection class from
 * the Type text, instantiates it, derives the element info class from the collection class name,
 * and converts each array element through JSONUtils with the stored context. On writing, it joins
 * each element's JSON into array text but returns that text as a JSON string primitive rather than
 * a JSON array.
 */
package com.dornemex.eas.tm.im.ws.app.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;

import java.lang.reflect.Type;

public class BosObjectCollectionTypeAdapter implements JsonSerializer<IObjectCollection>, JsonDeserializer<IObjectCollection> {

	private Context ctx;
	
	public BosObjectCollectionTypeAdapter(Context ctx) {
		super();
		this.ctx = ctx;
	}

	@Override
	public JsonElement serialize(IObjectCollection coll, Type type, JsonSerializationContext context) {
		StringBuffer jsonBuffer = new StringBuffer();
		jsonBuffer.append("[");
		try {
			// Any exception is swallowed, so the output stops after the last element written and
			// is still closed with "]".
			for (int nIndex = 0; nIndex<coll.size(); nIndex++) {
				IObjectValue objectValue = coll.getObject(nIndex);
				String objectValueJson = JSONUtils.convertObjectToJson(ctx, objectValue);
				jsonBuffer.append(objectValueJson);
				if (nIndex<coll.size()-1) {
					jsonBuffer.append(",");
				}
			}
		} catch (Exception e) {
		}	
		jsonBuffer.append("]");
		return new JsonPrimitive(jsonBuffer.toString());
	}

	@Override
	public IObjectCollection deserialize(JsonElement element, Type type,
			JsonDeserializationContext context) throws JsonParseException {
		Class clazz = null;
		IObjectCollection objectCollection = null;
		try {
			// For a plain class, Type.toString() gives "class a.b.XCollection", and the text after
			// the first space is the class name; the class needs a public no-argument constructor.
			clazz = Class.forName(type.toString().substring(type.toString().indexOf(" ")+1));
			objectCollection = (IObjectCollection) clazz.newInstance();
			// A JSON element that is not an array yields an empty collection.
			if(element.isJsonArray()){
				JsonArray jsonArray = element.getAsJsonArray();
				Class infoClass  = getValueClass(objectCollection);
				for (int nIndex = 0; nIndex<jsonArray.size(); nIndex++) {
					IObjectValue objectValue = (IObjectValue) JSONUtils.convertJsonToObject(ctx,jsonArray.get(nIndex).toString(),infoClass);
					objectCollection.addObject(objectValue);
				}
			}
		} catch (Exception e) {
			// Wrapping in JsonParseException lets callers find the original failure as the cause.
			throw new JsonParseException(e);
		}	
		
		return objectCollection;
	}

	private Class getValueClass(IObjectCollection collection){
		Class clazz = null;
		
		String collectionClassName = collection.getClass().getName();
		// Cuts the name at the first "Collection" and appends "Info"; for example,
		// a.b.VehicleInvoiceReqCollection becomes a.b.VehicleInvoiceReqInfo. If that class cannot
		// be loaded, the stack trace is printed and null is returned.
		String entryInfoClassName = collectionClassName.substring(0,collectionClassName.indexOf("Collection"));
		entryInfoClassName += "Info";
		
		try {
			clazz = Class.forName(entryInfoClassName);
		} catch (ClassNotFoundException exception) {
			exception.printStackTrace();
		}
	
		return clazz;
	}

}
