/*
 * Writing builds a Gson JsonElement tree with toTree, which recurses through bill values,
 * collections, maps and arrays and turns dates, enums and other leaves into primitives. Reading
 * goes the other way. convertJsonToObject parses the text and chooses an info class or its
 * collection by swapping the Info and Collection suffixes. fill then sets each JSON property
 * according to the return type of the matching getter and recurses into references and entry
 * collections. One Gson instance is shared by all calls.
 */
package com.dornemex.eas.tm.im.ws.app.json;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.AbstractObjectCollection;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.util.enums.Enum;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON of the web service: bills (IObjectValue with their references and entry collections) to
 * JSON text and back. Property types come from the getters of the info class.
 */
public class JSONUtils {

	private static final Gson GSON = new Gson();

	private JSONUtils() {
	}

	public static String convertObjectToJson(Context ctx, Object obj) throws BOSException {
		return GSON.toJson(toTree(obj));
	}

	/** JSON text to a Map (an object) or a List (an array). */
	public static Map convertJsonToObject(Context ctx, String json) throws BOSException {
		// Gson reads JSON numbers into a Map as Double, so an integer 1 comes back as 1.0.
		return GSON.fromJson(json, Map.class);
	}

	/**
	 * JSON text to an info of the class, or, for an array, to the collection of that info class
	 * (XInfo gives XCollection).
	 */
	public static Object convertJsonToObject(Context ctx, String json, Class cls) throws BOSException {
		try {
			JsonElement el = JsonParser.parseString(json);
			if (AbstractObjectCollection.class.isAssignableFrom(cls)) {
				// A collection class is mapped to its info class by name, e.g. FooCollection
				// becomes FooInfo. For an array the name is turned back into FooCollection, which
				// must exist and have a no-arg constructor.
				cls = Class.forName(cls.getName().replaceAll("Collection$", "Info"));
			}
			if (el.isJsonArray()) {
				Class collCls = Class.forName(cls.getName().replaceAll("Info$", "Collection"));
				return fillCollection((AbstractObjectCollection) collCls.getDeclaredConstructor().newInstance(), el.getAsJsonArray(), cls);
			}
			// Classes that are not IObjectValue are read by Gson's own reflection.
			if (!IObjectValue.class.isAssignableFrom(cls)) {
				return GSON.fromJson(el, cls);
			}
			return fill((IObjectValue) cls.getDeclaredConstructor().newInstance(), el.getAsJsonObject());
		} catch (BOSException e) {
			throw e;
		} catch (Exception e) {
			throw new BOSException(e);
		}
	}

	private static JsonElement toTree(Object v) {
		// Branches are tried in order and the first match wins; null becomes JSON null.
		if (v == null) {
			return JsonNull.INSTANCE;
		}
		if (v instanceof IObjectValue) {
			JsonObject o = new JsonObject();
			IObjectValue ov = (IObjectValue) v;
			for (Object k : ov.keySet()) {
				o.add(String.valueOf(k), toTree(ov.get(String.valueOf(k))));
			}
			return o;
		}
		if (v instanceof IObjectCollection) {
			JsonArray a = new JsonArray();
			IObjectCollection c = (IObjectCollection) v;
			for (int i = 0; i < c.size(); i++) {
				a.add(toTree(c.getObject(i)));
			}
			return a;
		}
		if (v instanceof Map) {
			JsonObject o = new JsonObject();
			for (Iterator it = ((Map) v).entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				o.add(String.valueOf(e.getKey()), toTree(e.getValue()));
			}
			return o;
		}
		if (v instanceof Collection || v instanceof Object[]) {
			JsonArray a = new JsonArray();
			for (Object x : v instanceof Collection ? ((Collection) v).toArray() : (Object[]) v) {
				a.add(toTree(x));
			}
			return a;
		}
		if (v instanceof Date) {
			return new JsonPrimitive(new SimpleDateFormat(DateTypeAdapter.DATEFORMAT).format((Date) v));
		}
		if (v instanceof Enum) {
			// Enums are written as the string of their raw value, so a raw value 1 becomes "1".
			return new JsonPrimitive(String.valueOf(((Enum) v).rawValue()));
		}
		if (v instanceof Number) {
			return new JsonPrimitive((Number) v);
		}
		if (v instanceof Boolean) {
			return new JsonPrimitive((Boolean) v);
		}
		// Serializable values of classes under com.dornemex.eas.tm. go through Gson's reflection;
		// any other value is written with toString().
		if (v instanceof java.io.Serializable && v.getClass().getName().startsWith("com.dornemex.eas.tm.")) {
			return GSON.toJsonTree(v);
		}
		return new JsonPrimitive(v.toString());
	}

	private static Method getter(Class cls, String prop) {
		// Example: "taxNumber" tries getTaxNumber, then isTaxNumber. An empty key throws
		// StringIndexOutOfBoundsException at charAt.
		String n = Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
		for (String p : new String[] { "get", "is" }) {
			try {
				return cls.getMethod(p + n);
			} catch (NoSuchMethodException e) {
				// next prefix
			}
		}
		return null;
	}

	private static IObjectValue fill(IObjectValue info, JsonObject json) throws Exception {
		for (Map.Entry<String, JsonElement> e : json.entrySet()) {
			String key = e.getKey();
			JsonElement val = e.getValue();
			// Null values are skipped, so the info keeps whatever it already held for that key.
			if (val == null || val.isJsonNull()) {
				continue;
			}
			Method g = getter(info.getClass(), key);
			Class type = g == null ? null : g.getReturnType();
			// "id" is always read as a BOSUuid, whatever its getter returns.
			if ("id".equals(key)) {
				info.put(key, BOSUuid.read(val.getAsString()));
			} else if (type != null && IObjectValue.class.isAssignableFrom(type) && val.isJsonObject()) {
				info.put(key, fill((IObjectValue) type.getDeclaredConstructor().newInstance(), val.getAsJsonObject()));
			} else if (type != null && AbstractObjectCollection.class.isAssignableFrom(type) && val.isJsonArray()) {
				// An existing collection from the getter is reused and the new entries are
				// appended to it, so entries already present stay.
				AbstractObjectCollection coll = (AbstractObjectCollection) g.invoke(info);
				if (coll == null) {
					coll = (AbstractObjectCollection) type.getDeclaredConstructor().newInstance();
					info.put(key, coll);
				}
				fillCollection(coll, val.getAsJsonArray(), Class.forName(type.getName().replaceAll("Collection$", "Info")));
			} else if (type != null && Date.class.isAssignableFrom(type)) {
				info.put(key, parseDate(val.getAsString()));
			} else if (type != null && (type == BigDecimal.class || type == int.class || type == long.class || type == double.class)) {
				info.put(key, val.getAsBigDecimal());
			} else if (type == boolean.class) {
				// Boolean.valueOf gives true only for "true", in any letter case; anything else
				// gives false.
				info.put(key, Boolean.valueOf(val.getAsString()));
			} else if (val.isJsonPrimitive()) {
				// A key with no getter also lands here when its value is primitive, and is stored
				// as a string.
				info.put(key, val.getAsString());
			} else {
				info.put(key, GSON.fromJson(val, Object.class));
			}
		}
		return info;
	}

	private static AbstractObjectCollection fillCollection(AbstractObjectCollection coll, JsonArray arr, Class infoCls) throws Exception {
		for (JsonElement el : arr) {
			// Every array element must be a JSON object, or getAsJsonObject throws.
			coll.addObject(fill((IObjectValue) infoCls.getDeclaredConstructor().newInstance(), el.getAsJsonObject()));
		}
		return coll;
	}

	private static Date parseDate(String s) throws ParseException {
		// An all-digit string is read as milliseconds since the epoch, e.g. "1500" gives 1.5
		// seconds after it.
		if (s.matches("\\d+")) {
			return new Date(Long.parseLong(s));
		}
		// Strings longer than ten characters use DateTypeAdapter.DATEFORMAT; strings of ten or
		// fewer use "yyyy-MM-dd".
		return new SimpleDateFormat(s.length() > 10 ? DateTypeAdapter.DATEFORMAT : "yyyy-MM-dd").parse(s);
	}
}
