/*
 * Gson adapter for IObjectCollection. Serializing converts each contained value object through
 * JSONUtils and joins the results into a JSON array. Deserializing creates the concrete collection
 * class named by the target type and fills it with elements converted to the matching Info class.
 * The context given at construction is passed to every JSONUtils call, and failures in either
 * direction surface as JsonParseException.
 */
package com.dornemex.eas.tm.common.ws.app.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;

import java.lang.reflect.Type;

/**
 * IObjectCollection适配器
 *
 */

public class BosObjectCollectionTypeAdapter
        implements JsonSerializer<IObjectCollection>, JsonDeserializer<IObjectCollection> {

	/**
	 * Context used by every nested JSONUtils conversion in both directions.
	 */
	private Context ctx;
    public BosObjectCollectionTypeAdapter(Context ctx) {
        this.ctx=ctx;
    }
    
    /**
     * Each element is converted through JSONUtils and joined into "[...]" text, which is returned
     * parsed as a JSON array. An exception while converting an element is rethrown as
     * JsonParseException.
     */
    @Override
    public JsonElement serialize(IObjectCollection coll, Type type,
            JsonSerializationContext context){
        StringBuffer jsonBuffer = new StringBuffer();
        jsonBuffer.append("[");
        try {
            for (int nIndex = 0; nIndex < coll.size() ; nIndex++ ) {
                IObjectValue objectValue = coll.getObject(nIndex);
                String objectValueJson = JSONUtils.convertObjectToJson(ctx,objectValue);
                jsonBuffer.append(objectValueJson);
                // A comma is written after every element except the last, so an empty collection
                // yields "[]".
                if (nIndex < coll.size()-1) {
                    jsonBuffer.append(",");
                }
             }
         }catch(Exception e) {
             throw new JsonParseException(e);
         }
        jsonBuffer.append("]");
        return JsonParser.parseString(jsonBuffer.toString());
    }

    @Override
    public IObjectCollection deserialize(JsonElement element, Type type,
            JsonDeserializationContext context)
            throws JsonParseException {
        Class clazz=null;
        IObjectCollection objectCollection=null;
        try {
        	// For a Class, toString is "class a.b.XCollection", and the text after the first space
        	// is the class name, "a.b.XCollection". newInstance needs an accessible no-argument
        	// constructor.
        	clazz = Class.forName(type.toString().substring(type.toString().indexOf(" ")+1) );
        	objectCollection = (IObjectCollection)clazz.newInstance();
        	// A non-array element yields the new collection with no elements.
        	if(element.isJsonArray()){
                JsonArray jsonArray = element.getAsJsonArray();
                Class infoClass = this.getValueClass(objectCollection);
                for(int nIndex=0;nIndex<jsonArray.size();nIndex++){			//逐个解析列表中的元素，然后add到新的objectCollection中
                	Object obj = JSONUtils.convertJsonToObject(ctx,jsonArray.get(nIndex).toString(),infoClass);
                	objectCollection.addObject((IObjectValue)obj);
                }
            }
            return objectCollection;
        }catch(Exception e){
            throw new JsonParseException(e);
        }
    }

    /**
     * 根据IObjectCollection 获取对应的IObjectValue的Class
     */
    private Class getValueClass(IObjectCollection collection){
    	Class clazz =null;
    	String collectionClassName = collection.getClass().getName();
    	// "a.b.XCollection" becomes "a.b.X" plus "Info", giving "a.b.XInfo". The first
    	// "Collection" in the full name is used. A name without it makes indexOf return -1 and
    	// substring throw. If the class is not found, the stack trace is printed and null is
    	// returned.
    	String entryInfoClassName = collectionClassName.substring(0,collectionClassName.indexOf("Collection"));
    	entryInfoClassName = entryInfoClassName+"Info";
        try {
			clazz = Class.forName(entryInfoClassName);
		} catch (ClassNotFoundException exception) {
			exception.printStackTrace();
		}
        return clazz;
    }
}
