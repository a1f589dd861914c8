/*
 * Converts CoreBaseInfo entities to and from Gson JSON, using getter reflection for declared
 * properties and BOS metadata for custom ones. deserialize walks each JSON member, finds its
 * target class (getter return type via getValueType, else getCustomizedValueType), maps primitive
 * names to wrappers, then converts by the first matching type branch and puts the result into a
 * new info, recursing into nested infos and collection entries. serialize builds text through
 * convertInfoToJson, recursing the same way, and returns it as one JSON string primitive.
 * customPropBosTypeMap and currentObjInfo are instance state changed during deserialization, so
 * values carry over between calls on one adapter.
 */
package com.dornemex.eas.tm.common.ws.app.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.access.MetaDataAccessFactory;
import com.dornemex.bos.metadata.access.entity.EntitySelect;
import com.dornemex.bos.metadata.access.entity.SimpleEntity;
import com.dornemex.bos.metadata.access.entity.SimpleProperty;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.ep.DataBaseCustomInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.util.LocaleUtils;
import com.dornemex.util.enums.DoubleEnum;
import com.dornemex.util.enums.FloatEnum;
import com.dornemex.util.enums.IntEnum;
import com.dornemex.util.enums.StringEnum;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as both serializer and deserializer for CoreBaseInfo; the Context supplies the locale for
 * multi-language values and enum aliases, and metadata access for custom properties.
 */
public class BosObjectTypeAdapter implements
		JsonSerializer<CoreBaseInfo>,
		JsonDeserializer<CoreBaseInfo> {
	/**
	 * 默认日期格式
	 */
	public static final String DATEFORMAT = "yyyy-MM-dd HH:mm:ss"; //$NON-NLS-1$
	/**
	 * Cache from custom property name to the BOS type of its linked entity, filled by
	 * getCustomizedValueType and read by deserialize; it is keyed by name alone, not by owning
	 * entity, and entries live as long as the adapter.
	 */
	private Map<String, BOSObjectType> customPropBosTypeMap = new HashMap<String, BOSObjectType>();
	/**
	 * Property name handed from a parent deserialize to the nested call it makes for a
	 * CoreBaseInfo member; set through setCurrentObjInfo and cleared at the start of each
	 * deserialize.
	 */
	private String currentObjInfo = null;
    private Context ctx;
	
	/**
	 * 构造函数
	 * @param ctx 上下文
	 */
	public BosObjectTypeAdapter(Context ctx) {
		this.ctx = ctx;
	}

	/**
	 * 从json反序列化对象
	 */
	public CoreBaseInfo deserialize(JsonElement json, Type type,
			JsonDeserializationContext context) throws JsonParseException {
		// A non-object element makes getAsJsonObject throw, which the catch below turns into a
		// JsonParseException with only the generic prefix, since entry and typeStr are still null.
		JsonObject jsonObject = json.getAsJsonObject();
		Iterator iterator = jsonObject.entrySet().iterator();
		// entry and typeStr live outside the try so the catch can name the failing property, its
		// raw JSON and the expected type in its message.
		Map.Entry<String, JsonElement> entry = null;
		JsonElement element = null;
		Type returnType = null;
		String typeStr = null;
		// For a Class, Type.toString gives text such as "class com.a.FooInfo", so the part after
		// the first space is the class name passed to Class.forName; that class needs a public
		// no-argument constructor for newInstance.
		try {

			// 获取对象类型名称
			Class clazz = Class.forName(type.toString().substring(
					type.toString().indexOf(" ") + 1));
			// 实例化
			CoreBaseInfo objectInfo = (CoreBaseInfo) clazz.newInstance();
			// 对DataBaseCustomInfo类型，当BOSType不为空时为其设置BOSType
			if (objectInfo instanceof DataBaseCustomInfo) {
				DataBaseCustomInfo baseInfo = (DataBaseCustomInfo) objectInfo;
				// currentObjInfo holds the property name set just before the recursive call below.
				// customPropBosTypeMap is filled by getCustomizedValueType for that same name, so
				// the type lookup must run before recursing. currentObjInfo is cleared once read.
				if(currentObjInfo != null && customPropBosTypeMap.containsKey(currentObjInfo)){
					if(customPropBosTypeMap.get(currentObjInfo) != null){
						baseInfo.setBOSType(customPropBosTypeMap.get(currentObjInfo));
					}			
				}
			}
			// Cleared whether or not it was used, so a name set for one nested call cannot reach a
			// later, unrelated deserialize.
			currentObjInfo = null;
			while (iterator.hasNext()) {
				entry = (Map.Entry<String, JsonElement>) iterator.next();
				element = jsonObject.get(entry.getKey());
				// 如果值为空（含"null"和"undefined"），则置为null
				if (element.toString().equals("") || element.toString().equals("\"\"")
				|| element.toString().equals("\"null\"") || element.toString().equals("\"undefined\"")) {
					// A blank string, "null" or "undefined" stores an explicit null; a real JSON
					// null does not match here (its toString is null without quotes) and is
					// skipped further down, leaving the property untouched.
					objectInfo.put(entry.getKey().toString(), null);
					continue;
				}
				// 反射出属性的类型
				returnType = getValueType(clazz, entry.getKey());
				// No getter found, so the type comes from entity metadata; if that also yields
				// nothing, the member is ignored without error.
				if (returnType == null) {
					//判断是否为自定义属性
					typeStr = getCustomizedValueType(ctx,objectInfo.getBOSType(),entry.getKey());
					if(typeStr==null){
						continue;
					}
				}
				else{
					// A primitive return type prints as just "int" with no space, so indexOf gives
					// -1, substring(0) keeps "int", and the mapping below turns it into
					// java.lang.Integer.
					typeStr = returnType.toString().substring(
							returnType.toString().indexOf(" ") + 1);
				}
				Class dataType = null;
				// Class.forName cannot load primitive names, so they are replaced by their wrapper
				// classes before the class is loaded.
				if (typeStr.equals("int")) //$NON-NLS-1$
				{
					typeStr = "java.lang.Integer"; //$NON-NLS-1$
				} else if (typeStr.equals("float")) //$NON-NLS-1$
				{
					typeStr = "java.lang.Float"; //$NON-NLS-1$
				} else if (typeStr.equals("double")) //$NON-NLS-1$
				{
					typeStr = "java.lang.Double"; //$NON-NLS-1$
				} else if (typeStr.equals("boolean")) //$NON-NLS-1$
				{
					typeStr = "java.lang.Boolean"; //$NON-NLS-1$
				} else if (typeStr.equals("String")) //$NON-NLS-1$
				{
					typeStr = "java.lang.String"; //$NON-NLS-1$
				}
				
				dataType = Class.forName(typeStr);
				// For custom properties there is no reflected type, so the loaded class is used as
				// the type for the nested deserialize call.
				if (returnType==null) {
					// 设置属性类型
					returnType = dataType;
				}
						
				// 如果JSON的值为null，则忽略
				if (element.isJsonNull()) {
					// JSON null leaves whatever value the new info already holds for this key.
					continue;
				}
				// The first matching branch wins, so order matters: a Timestamp property is caught
				// by the Timestamp branch before the more general Date branch can take it.
				if (BosObjectTypeAdapter.this.asSubClass(dataType, String.class)) {
					// 如果是字符串类型，则需要转换
					//如果是多语言字段，map转换为多语言
					if(MultiLangUtils.isMultiLangEntityProperty(ctx,objectInfo.getBOSType(),entry.getKey())){
						JsonObject jsonValue = null;
						if(element.isJsonObject()){
							//也可能直接是JsonObject
							jsonValue = element.getAsJsonObject();
							Iterator langIterator = jsonValue.entrySet().iterator();
							while(langIterator.hasNext()) {
								Map.Entry entity = (Map.Entry) langIterator.next();
								String key = (String) entity.getKey();
								Object value = entity.getValue();
								if(!(value instanceof JsonNull)){
									// Each locale value must be a primitive or null; a nested
									// object or array here fails the cast and ends as a
									// JsonParseException.
									value = ((JsonPrimitive)value).getAsString();									
								}
								else{
									value = null;
								}
								Locale locale = LocaleUtils.getLocale(key);
								// The value for the context's own locale is also stored without a
								// locale, so a plain get of the property returns it.
								if(ctx.getLocale().equals(locale)){
									objectInfo.put(entry.getKey().toString(), value);
								}
								objectInfo.put(entry.getKey().toString(), value,  locale);
							}
							continue;
						}
						String strMultiLangValue = element.getAsString();
						if(MultiLangUtils.isMultiLangValueFormat(strMultiLangValue)){
							// The parsed map is keyed by locale strings; each one, null values
							// included, is stored under the locale LocaleUtils resolves from it.
							Map multiLangPartValue = JSONUtils.convertJsonToObject(ctx, strMultiLangValue);
							Iterator keysIterator = multiLangPartValue.keySet().iterator();
							while(keysIterator.hasNext()) {
								String key = (String) keysIterator.next();
								Object value = multiLangPartValue.get(key);
								if(value != null){
									objectInfo.put(entry.getKey().toString(), value,  LocaleUtils.getLocale(key));
								}
								else{
									objectInfo.put(entry.getKey().toString(), null,  LocaleUtils.getLocale(key));
								}
							}
							continue;
						}
						else{
							// Text not in multi-language format is kept as a single value with no
							// locale.
							objectInfo.put(entry.getKey().toString(), strMultiLangValue);
							continue;
						}
					}
					objectInfo.put(entry.getKey().toString(),
							element.getAsString());
				} else if (asSubClass(dataType,Boolean.class)) {
					// 如果是布尔类型，则需要转换
					try {
						// Accepts 0/1 numbers or true/false: a boolean or the string "true" makes
						// getAsInt throw NumberFormatException, so the catch reads it with
						// getAsBoolean; for example 2 gives true, 0 gives false.
						if (element.getAsInt() != 0) {
							objectInfo.put(entry.getKey().toString(), true);
						} else {
							objectInfo.put(entry.getKey().toString(), false);
						}
					} catch (NumberFormatException exception) {
						objectInfo.put(entry.getKey().toString(),
								element.getAsBoolean());
					}
				} else if (asSubClass(dataType, Integer.class)) {
					// 如果是整型类型，则需要转换
					String num = element.getAsString();	
					// Any fraction is cut off at the first dot, so "12.9" becomes "12" and "-0.5"
					// becomes "-0"; the truncated text, not a parsed number, is stored.
					if(num.indexOf(".")>=0)
					{
						num=num.substring(0, num.indexOf("."));
					}
					objectInfo.put(entry.getKey().toString(), num);
				} else if (asSubClass(dataType, Long.class)) {
					// 如果是长整型类型，则需要转换
					String num = element.getAsString();	
					// Same truncation as the Integer branch; "7.0" is stored as "7".
					if(num.indexOf(".")>=0)
					{
						num=num.substring(0, num.indexOf("."));
					}
					objectInfo.put(entry.getKey().toString(), num);
				} else if (asSubClass(dataType, Float.class)) {
					// 如果是浮点类型，则需要转换
					objectInfo.put(entry.getKey().toString(), element
							.getAsFloat());
				} else if (asSubClass(dataType, Double.class)) {
					// 如果是Double类型，则需要转换
					objectInfo.put(entry.getKey().toString(), element
							.getAsDouble());
				} else if (asSubClass(dataType, BigDecimal.class)) {
					// 如果是Decimal类型，则需要转换
					objectInfo.put(entry.getKey().toString(), element
							.getAsBigDecimal());
				} else if (asSubClass(dataType, Timestamp.class)) {
					// 如果是Timestamp类型，则需要转换
					SimpleDateFormat format = new SimpleDateFormat(DATEFORMAT);
					// Parsed with DATEFORMAT, so the text must start with a full date and time; a
					// ParseException reaches the catch and is reported with this property and
					// type.
					objectInfo.put(entry.getKey().toString(), format
							.parse(element.getAsString()));
				} else if (asSubClass(dataType, Date.class)) {
					// 如果是Date类型，则需要转换
					SimpleDateFormat format = new SimpleDateFormat(
							"yyyy-MM-dd"); //$NON-NLS-1$
					
					// DateFormat.parse reads only the prefix it needs, so text with a time after
					// the date still parses and the time part is ignored.
					objectInfo.put(entry.getKey().toString(), format
							.parse(element.getAsString()));
				} else if (asSubClass(dataType, BOSUuid.class)) {
					// 如果是BOSUuid类型，则需要转换
					if(element.getAsString()!=null && !element.getAsString().equals(""))
					objectInfo.put(entry.getKey().toString(), BOSUuid
							.read(element.getAsString()));					
				} else if (asSubClass(dataType, IObjectCollection.class)) {
					// 如果是IObjectCollection类型，则需要转换
					IObjectCollection objectCollection = (IObjectCollection) objectInfo
							.get(entry.getKey().toString());
					if (element.isJsonArray()) {
						JsonArray jsonArray = element.getAsJsonArray();
						for (int nIndex = 0; nIndex < jsonArray.size(); nIndex++) {
							objectCollection.addObject(
									(IObjectValue) deserialize(jsonArray
											.get(nIndex),
											getEntryValueType(objectCollection),
											context));
						}
					}
				} else if (asSubClass(dataType, CoreBaseInfo.class)) {
					// 如果是ObjectValue类型，对其进行递归调用
					this.setCurrentObjInfo(entry.getKey());
					objectInfo.put(entry.getKey().toString(), deserialize(
							element, returnType, context));
				} else if (asSubClass(dataType, IntEnum.class)) {
					// The static getEnum(int) is found and invoked by reflection; the value may be
					// the object shape serialize writes, e.g. "value":2.0 gives "2.0", cut to "2",
					// then getEnum(2), or a bare number or string.
					Method method = dataType.getMethod("getEnum",
							new Class[] { Integer.TYPE });
					Object result = null;
					String num = null;
					if (element.isJsonObject()) {
						num = element.getAsJsonObject().get("value").toString();//$NON-NLS-1$ 	
						//如果小数点后有数字则剥离之
						if(num.indexOf(".")>=0)
						{
							num=num.substring(0, num.indexOf("."));
						}
						result = method
								.invoke(dataType, Integer.parseInt(num));
					} else {
						num= element.getAsString();	
						//如果小数点后有数字则剥离之
						if(num.indexOf(".")>=0)
						{
							num=num.substring(0, num.indexOf("."));
						}
						result = method
								.invoke(dataType, Integer.parseInt(num));
					}
					objectInfo.put(entry.getKey().toString(), result);

				} else if (asSubClass(dataType, StringEnum.class)) {
					// Same two input shapes as the int enum, passed to getEnum(String) without any
					// truncation.
					Method method = dataType.getMethod("getEnum",
							new Class[] { String.class });
					Object result = null;
					if (element.isJsonObject()) {
						result = method.invoke(dataType, element
								.getAsJsonObject().get("value").getAsString());//$NON-NLS-1$					
					} else {
						result = method.invoke(dataType, element.getAsString());
					}
					objectInfo.put(entry.getKey().toString(), result);

				} else if (asSubClass(dataType, FloatEnum.class)) {
					// Float enums read the number as float from either shape and call
					// getEnum(float).
					Method method = dataType.getMethod("getEnum",
							new Class[] { Float.TYPE });
					Object result = null;
					if (element.isJsonObject()) {
						result = method.invoke(dataType, element
								.getAsJsonObject().get("value").getAsFloat());//$NON-NLS-1$					
					} else {
						result = method.invoke(dataType, element.getAsFloat());
					}
					objectInfo.put(entry.getKey().toString(), result);
				} else if (asSubClass(dataType, DoubleEnum.class)) {
					// Double enums read the number as double from either shape and call
					// getEnum(double).
					Method method = dataType.getMethod("getEnum",
							new Class[] { Double.TYPE });
					Object result = null;
					if (element.isJsonObject()) {
						result = method.invoke(dataType, element
								.getAsJsonObject().get("value").getAsDouble());//$NON-NLS-1$					
					} else {
						result = method
								.invoke(dataType, element.getAsDouble());
					}
					objectInfo.put(entry.getKey().toString(), result);
				}
			}
			return objectInfo;
		} catch (Exception e) {
			// A JsonParseException from a nested call is rethrown unchanged, so the message from
			// the innermost failing property is the one that surfaces.
			if (!(e instanceof JsonParseException)) {
				String err = "JSON解析错误,";
				if(entry!=null){
					err = err+"属性"+ entry.getKey()+"的JSON值"+ entry.getValue();
				}
				if(typeStr!=null){
					err = err+"，不是期望的数据类型"+ typeStr;					
				}
				throw new JsonParseException(err);
			}
			throw (JsonParseException) e;
		}
	}

	/**
	 * 判断源类是否为目标类的子类
	 * 
	 * @param source
	 *            源类
	 * @param desc
	 *            目标类
	 * @return 如果源类为目标类的子类，返回true
	 */
	private boolean asSubClass(Class source, Class desc) {
		// Class.asSubclass throws ClassCastException when the class is not assignable and never
		// returns null, so false comes from the catch; a null source also ends there.
		try {
			Class result = source.asSubclass(desc);
			if (result != null) {
				return true;
			} else {
				return false;
			}
		} catch (Exception exeption) {
			return false;
		}
	}

	/**
	 * 通过一个属性名称获取此值的数据类型
	 * 
	 * @param clazz
	 *            该属性所属的类
	 * @param property
	 *            属性的名称
	 * @return 返回属性值的类型
	 */
	private Type getValueType(Class clazz, String property) {
		// 我们从子向父一级一级递归寻找这个属性所在的方法
		if (clazz == null) {
			return null;
		}
		try {
			// Builds both getX and isX names, e.g. "name" gives getName and isName; matching
			// ignores case, so a key "NAME" also finds getName. An empty property makes substring
			// throw, which is not caught here.
			String strMethod = "get" + property.substring(0, 1).toUpperCase() //$NON-NLS-1$
					+ property.substring(1);
			String strMethodByBoolean = "is" + property.substring(0, 1).toUpperCase() //$NON-NLS-1$
			+ property.substring(1);
			// getMethods covers inherited public methods; the recursion on getSuperclass ends with
			// null once Object's parent is reached.
			for (final Method method : clazz.getMethods()) {
				if (method.getName().equalsIgnoreCase(strMethod)||method.getName().equalsIgnoreCase(strMethodByBoolean)) {
					return method.getGenericReturnType();
				}
			}
			return getValueType(clazz.getSuperclass(), property);
		} catch (final SecurityException e) {
			return null;
		}
	}
	
	/**
	 * 获取自定义属性的值类型
	 * @param ctx 上下文
	 * @param bosObjectType 实体的BOS类型
	 * @param property 属性名称
	 * @return 值类型的类名，找不到属性或出错时返回null
	 */
	private String getCustomizedValueType(Context ctx,BOSObjectType bosObjectType,String property) {
		try {
			// Queries the entity metadata for this one property together with its data type.
			EntitySelect select = new EntitySelect(bosObjectType);
			select.propertySelect().select(property, "dataType");
			SimpleEntity entity = MetaDataAccessFactory.getLocalInstance(ctx).select(select);
		    SimpleProperty propertyObject =
		           entity.property(property);

		   // The entity has no such property, so the caller skips the member.
		   if(propertyObject==null)
			   return null;
		   // Own properties map their DataType to a loadable class name; object and enum
		   // properties use the referenced type name so they reach the CoreBaseInfo or enum
		   // branches.
		   if(propertyObject.isOwnProperty())
		   {String strDataType = propertyObject.getDataType().getJavaTypeName();
		      if(propertyObject.getDataType()==DataType.OBJECTVALUE)
		    	  strDataType = propertyObject.getRefTypeInfo();
		      else if(propertyObject.getDataType()==DataType.ENUM)
		    	 strDataType = propertyObject.getRefTypeInfo();
		      else if(propertyObject.getDataType()==DataType.STRING)
		    	  strDataType = "java.lang.String";
		      else if(propertyObject.getDataType()==DataType.INTEGER)
		    	  strDataType = "java.lang.Integer";
		      else if(propertyObject.getDataType()==DataType.FLOAT)
		    	  strDataType = "java.lang.Float";
		      else if(propertyObject.getDataType()==DataType.DOUBLE)
		    	  strDataType = "java.lang.Double";
		      else if(propertyObject.getDataType()==DataType.BOOLEAN)
		    	  strDataType = "java.lang.Boolean";
		      else
		         strDataType = propertyObject.getDataType().getJavaTypeName();

		     return strDataType;
		    } else {
		    	// For a link property the related entity's bosType is cached once per name, so the
		    	// nested deserialize can set it on the new info through currentObjInfo.
		    	if(!this.customPropBosTypeMap.containsKey(property)){
					IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(ctx);
					EntityObjectInfo entityinfo = loader.getEntity(bosObjectType);			
					PropertyInfo propInfo = entityinfo.getPropertyByName(property);
					if(propInfo instanceof LinkPropertyInfo) {
						LinkPropertyInfo lpi = (LinkPropertyInfo) propInfo;
						EntityObjectInfo doi = lpi.getRelationship().getSupplierObject();
						this.customPropBosTypeMap.put(property, new BOSObjectType(doi.get("bosType").toString()));
					}
				}
		    	return propertyObject.getRefTypeInfo();
		    }			
		} catch (BOSException exception) {
			exception.printStackTrace();		
			// Metadata errors are printed and yield null, which makes deserialize skip the
			// property rather than fail.
			return null;
		}
	}

	/**
	 * 获取明细对象的对象值类型
	 * 
	 * @param collection
	 *            对象集合
	 * @return 对象值类型
	 */
	private Type getEntryValueType(IObjectCollection collection) {
		Type returnType = null;
		String collectionClassName = collection.getClass().getName();
		// Derives the entry class from the collection class name, e.g. com.a.FooEntryCollection
		// gives com.a.FooEntryInfo, cutting at the first "Collection" in the full name.
		String entryInfoClassName = collectionClassName.substring(0,
				collectionClassName.indexOf("Collection")); //$NON-NLS-1$
		entryInfoClassName = entryInfoClassName + "Info"; //$NON-NLS-1$

		try {
			returnType = Class.forName(entryInfoClassName);
		} catch (ClassNotFoundException exception) {
			// A missing class leaves the type null, and the nested deserialize then fails on it
			// and reports a JsonParseException.
			exception.printStackTrace();
		}
		return returnType;
	}

	/**
	 * 获取某个实体的属性值
	 * 
	 * @param object
	 *            实体对象
	 * @param objectClass
	 *            实体类型
	 * @param property
	 *            属性名称
	 * @return 返回属性值，找不到或出错时返回null
	 */
	private Object getObjectValue(Object object, Class objectClass,
			String property) {
		// 我们从子向父一级一级递归寻找这个属性所在的方法
		if (object == null) {
			return null;
		}

		try {
			// Uses the same getX/isX case-insensitive match as getValueType but invokes the getter
			// on the object; any failure, including an empty property, returns null.
			String strMethod = "get" + property.substring(0, 1).toUpperCase() //$NON-NLS-1$
					+ property.substring(1);
			String strMethodByBoolean = "is" + property.substring(0, 1).toUpperCase() //$NON-NLS-1$
			+ property.substring(1);
			for (final Method method : objectClass.getMethods()) {
				if (method.getName().equalsIgnoreCase(strMethod)||method.getName().equalsIgnoreCase(strMethodByBoolean)) {
					return method.invoke(object, null);
				}
			}
			return getObjectValue(object, objectClass.getSuperclass(), property);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 序列化对象
	 */
	public JsonElement serialize(CoreBaseInfo objectValue, Type type,
			JsonSerializationContext context) {
		JsonElement jsonElement = null;
		if (objectValue == null) {
			// A null info serializes to Java null, and a failure while building the text is
			// printed and also gives null.
			return null;
		}
		try {
			// The whole entity text becomes one JSON string primitive, so it appears quoted inside
			// the enclosing JSON.
			jsonElement = new JsonPrimitive(convertInfoToJson(objectValue));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return jsonElement;
	}

	/**
	 * 将一个对象值转换为JSON对象
	 * 
	 * @param objectValue
	 *            对象值
	 * @return 转换后的JSON字符串
	 * @throws BOSException
	 */
	private String convertInfoToJson(CoreBaseInfo objectValue)
			throws BOSException {
		String jsonBuffer = "";//$NON-NLS-1$
		Class objectClazz = objectValue.getClass();
		CoreBaseInfo tempObjectInfo = null;
		try {
			tempObjectInfo = (CoreBaseInfo) objectClazz.newInstance();
			// The text uses the bracket and quote tokens in place of those characters for object
			// bounds, keys and string values, while enum objects and collection arrays use literal
			// braces, brackets and commas.
			jsonBuffer = jsonBuffer + "${leftbracket_2312415321232}";
			Enumeration enumeration = objectValue.keys();
			while (enumeration.hasMoreElements()) {
				String key = (String) enumeration.nextElement();
				// Stored keys are renamed to the bean-style name of a declared getter; keys with
				// no getter anywhere in the class chain are left out.
				String realKey = this.getRealByEntity(objectValue.getClass(), key);
				if(realKey == null){
					continue;
				}
				realKey = "${quote_2312415321232}" + realKey + "${quote_2312415321232}";
				Object value = objectValue.get(key);
				if (value == null) {
					continue;
				}
				// 首先获取这个属性的类型
				Type returnType = getValueType(objectValue.getClass(), key);
				if (returnType == null) {
					//跳过自定义属性
					continue;
				}else{
					// Same primitive-to-wrapper mapping as in deserialize, needed before
					// Class.forName.
					String typeStr = returnType.toString().substring(returnType.toString().indexOf(" ") + 1);
					if (typeStr.equals("int")) //$NON-NLS-1$
					{
						typeStr = "java.lang.Integer"; //$NON-NLS-1$
					} else if (typeStr.equals("float")) //$NON-NLS-1$
					{
						typeStr = "java.lang.Float"; //$NON-NLS-1$
					} else if (typeStr.equals("double")) //$NON-NLS-1$
					{
						typeStr = "java.lang.Double"; //$NON-NLS-1$
					} else if (typeStr.equals("boolean")) //$NON-NLS-1$
					{
						typeStr = "java.lang.Boolean"; //$NON-NLS-1$
					} 
					Class dataType = null;
					dataType = Class.forName(typeStr);
					if (BosObjectTypeAdapter.this.asSubClass(dataType, String.class)) {
						// Writes exactly three locales, keyed by their display names, with null
						// for a missing value and no comma after the third.
						if(MultiLangUtils.isMultiLangEntityProperty(ctx,objectValue.getBOSType(),key)){						
							jsonBuffer += realKey + ":" + "${leftbracket_2312415321232}";
							if(objectValue.get(key,LocaleUtils.locale_l1)!=null){
								jsonBuffer += "${quote_2312415321232}" + LocaleUtils.locale_l1.getDisplayName() + "${quote_2312415321232}"  + ":" +
								"${quote_2312415321232}" + objectValue.get(key,LocaleUtils.locale_l1) + "${quote_2312415321232}" + ",";
							}
							else{
								jsonBuffer += "${quote_2312415321232}" + LocaleUtils.locale_l1.getDisplayName() + "${quote_2312415321232}"  + ":" + "null,";//$NON-NLS-1$
							}
							if(objectValue.get(key,LocaleUtils.locale_l2)!=null){
								jsonBuffer += "${quote_2312415321232}" + LocaleUtils.locale_l2.getDisplayName()  + "${quote_2312415321232}"  + ":" + 
								"${quote_2312415321232}" + objectValue.get(key,LocaleUtils.locale_l2) + "${quote_2312415321232}"  + ",";
							}
							else{
								jsonBuffer += "${quote_2312415321232}" + LocaleUtils.locale_l2.getDisplayName()  + "${quote_2312415321232}"  + ":"  + "null,";//$NON-NLS-1$
							}
							if(objectValue.get(key,LocaleUtils.locale_l3)!=null){
								jsonBuffer += "${quote_2312415321232}" + LocaleUtils.locale_l3.getDisplayName() + "${quote_2312415321232}"  + ":" + 
								"${quote_2312415321232}" + objectValue.get(key,LocaleUtils.locale_l3) + "${quote_2312415321232}";
							}
							else{
								jsonBuffer += "${quote_2312415321232}" + LocaleUtils.locale_l3.getDisplayName()  + "${quote_2312415321232}"  + ":" + "null";//$NON-NLS-1$
							}
							jsonBuffer += "${rightbracket_2312415321232}";
						}
						else{
							jsonBuffer += realKey + ":" + "${quote_2312415321232}" + value.toString() + "${quote_2312415321232}";
						}
					} else if (asSubClass(dataType, Number.class)) {
						// Numbers are written unquoted via toString, e.g. a BigDecimal 10.50 stays
						// 10.50.
						jsonBuffer += realKey + ":" + value.toString();
					} else if (asSubClass(dataType,CoreBaseInfo.class)) {
						// Nested infos recurse and bring their own bracket tokens.
						jsonBuffer = jsonBuffer + realKey + ":" + convertInfoToJson((CoreBaseInfo) value);
					} else if(asSubClass(dataType,Boolean.class)){
						// 如果是布尔类型，则需要转换
						jsonBuffer = jsonBuffer + realKey + ":"  + value;
					}else if (asSubClass(dataType, IObjectCollection.class)) {
						IObjectCollection objectCollection = (IObjectCollection) value;
						// Writes entries separated by commas, none after the last; an empty
						// collection gives an empty array.
						jsonBuffer = jsonBuffer + realKey + ":" + "[";
						for (int nIndex = 0; nIndex < objectCollection.size(); nIndex++) {
							IObjectValue entryObject = objectCollection.getObject(nIndex);
							jsonBuffer = jsonBuffer + convertInfoToJson((CoreBaseInfo) entryObject);
							if (nIndex < objectCollection.size() - 1) {
								jsonBuffer = jsonBuffer + ",";
							}
						}
						jsonBuffer = jsonBuffer + "]";
					} else if (asSubClass(dataType, com.dornemex.util.enums.Enum.class)) {
						// Enums are read through their getter; a null result skips the key
						// entirely.
						com.dornemex.util.enums.Enum result = (com.dornemex.util.enums.Enum) getObjectValue(objectValue, objectValue.getClass(), key);
						if (result == null) {
							continue;
						}
						jsonBuffer = jsonBuffer + realKey + ":";
						jsonBuffer = jsonBuffer + "{";
						jsonBuffer = jsonBuffer + "${quote_2312415321232}" + "isenum" + "${quote_2312415321232}" + ":" + "true" + ",";
						if (asSubClass(dataType, IntEnum.class)) {
							String strAlias = null;
							// In locale_l1 the enum name is written as alias; in any other context
							// locale the localized alias is used.
							if(ctx.getLocale().equals(LocaleUtils.locale_l1)){
								strAlias = ((IntEnum) result).getName();
							}else{
								strAlias = ((IntEnum) result).getAlias(ctx.getLocale());
							}
							jsonBuffer = jsonBuffer + "${quote_2312415321232}" + "alias" + "${quote_2312415321232}" + ":" + "${quote_2312415321232}" + strAlias + "${quote_2312415321232}" + ",";
							jsonBuffer = jsonBuffer + "${quote_2312415321232}" + "value" + "${quote_2312415321232}" + ":" + ((IntEnum) result).getValue();
						} else if (asSubClass(dataType, FloatEnum.class)) {
							String strAlias = null;
							if(ctx.getLocale().equals(LocaleUtils.locale_l1)){
								strAlias = ((FloatEnum) result).getName();
							}else{
								strAlias = ((FloatEnum) result).getAlias(ctx.getLocale());
							}
							jsonBuffer = jsonBuffer + "${quote_2312415321232}" + "alias" + "${quote_2312415321232}" + ":" + "${quote_2312415321232}" + strAlias + "${quote_2312415321232}" + ",";
							jsonBuffer = jsonBuffer + "${quote_2312415321232}" + "value" + "${quote_2312415321232}" + ":" + ((FloatEnum) result).getValue();
						} else if (asSubClass(dataType, DoubleEnum.class)) {
							String strAlias = null;
							if(ctx.getLocale().equals(LocaleUtils.locale_l1)){
								strAlias = ((DoubleEnum) result).getName();
							}else{
								strAlias = ((DoubleEnum) result).getAlias(ctx.getLocale());
							}
							jsonBuffer = jsonBuffer + "${quote_2312415321232}" + "alias" + "${quote_2312415321232}" + ":" + "${quote_2312415321232}" + strAlias + "${quote_2312415321232}" + ",";
							jsonBuffer = jsonBuffer + "${quote_2312415321232}" + "value" + "${quote_2312415321232}" + ":" + ((DoubleEnum) result).getValue();
						} else if (asSubClass(dataType, StringEnum.class)) {
							String strAlias = null;
							if(ctx.getLocale().equals(LocaleUtils.locale_l1)){
								strAlias = ((StringEnum) result).getName();
							}else{
								strAlias = ((StringEnum) result).getAlias(ctx.getLocale());
							}
							jsonBuffer = jsonBuffer + "${quote_2312415321232}" + "alias" + "${quote_2312415321232}" + ":" + "${quote_2312415321232}" + strAlias + "${quote_2312415321232}" + ",";
							// Only string enums quote the value; the numeric enum kinds write it
							// bare.
							jsonBuffer = jsonBuffer + "${quote_2312415321232}" + "value" + "${quote_2312415321232}" + ":" + "${quote_2312415321232}" + ((StringEnum) result).getValue() + "${quote_2312415321232}";
						}
						jsonBuffer = jsonBuffer + "}";
					} else if (asSubClass(dataType, BOSUuid.class)) {
						jsonBuffer = jsonBuffer + realKey + ":" + "${quote_2312415321232}" + value.toString() + "${quote_2312415321232}";
					} else if (asSubClass(dataType, Timestamp.class)) {
						SimpleDateFormat format = new SimpleDateFormat(DATEFORMAT);
						// A string already in the value slot is written as is; otherwise the Date
						// is formatted with DATEFORMAT.
						if(value instanceof String){
							jsonBuffer = jsonBuffer + realKey + ":" + "${quote_2312415321232}" + value  + "${quote_2312415321232}";
						}else{
							jsonBuffer = jsonBuffer + realKey + ":" + "${quote_2312415321232}" + format.format((Date) value) + "${quote_2312415321232}";
						}
					} else if (asSubClass(dataType, Date.class)) {
						// Plain dates are formatted with the full date-time pattern too, which the
						// yyyy-MM-dd parse in deserialize accepts since it ignores the trailing
						// time.
						SimpleDateFormat format = new SimpleDateFormat(DATEFORMAT);
						if(value instanceof String){
							jsonBuffer = jsonBuffer + realKey + ":" + "${quote_2312415321232}" + value  + "${quote_2312415321232}";
						}else{
							jsonBuffer = jsonBuffer + realKey + ":" + "${quote_2312415321232}" + format.format((Date) value) + "${quote_2312415321232}";
						}
					}else{
						 jsonBuffer = jsonBuffer +realKey + ":" + "${quote_2312415321232}" + value.toString() + "${quote_2312415321232}";
					}
					// A comma is added while more keys remain; when those later keys are skipped
					// by continue, the text ends with a comma.
					if(enumeration.hasMoreElements()){
						jsonBuffer = jsonBuffer + ",";
					}
				}
			}
			// Strips that one trailing comma before closing the object.
			if(jsonBuffer.trim().endsWith(",")){
				jsonBuffer = jsonBuffer.substring(0,jsonBuffer.length()-1);
			}
			jsonBuffer = jsonBuffer + "${rightbracket_2312415321232}";
		} catch (Exception exception) {
			// Any failure, including in nested entities, is wrapped as BOSException, which
			// serialize catches and prints.
			throw new BOSException(exception);
		}
		return jsonBuffer.toString();
	}
	
	/**
	 * 根据bos实体的原始属性名获取bos严格标准bean规范的属性名
	 * @param clazz bos实体类
	 * @param property 原始属性名
	 * @return 规范的属性名，找不到时返回null
	 */
	private String getRealByEntity(Class clazz,String property)
	{
		// Searches declared methods, non-public ones too, up the superclass chain; "get"+property
		// is compared ignoring case, so key "NUMBER" with a getter getNumber returns "number".
		// Null, empty or unmatched keys give null.
		if(clazz == null || property == null || property.equals("")){
			return null;
		}
		Method [] methods = clazz.getDeclaredMethods();
		String strOldKey = "get"+property;
		String strOldKeyByBoolean = "is"+property;
		for(Method method: methods){
			if(method.getName().equalsIgnoreCase(strOldKey))
			{		
				String fieldName=method.getName().substring(3);
				return fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
			}else if(method.getName().equalsIgnoreCase(strOldKeyByBoolean))
			{
				String fieldName=method.getName().substring(2);
				return fieldName.substring(0,1).toLowerCase()+fieldName.substring(1);
			}
		}
		return this.getRealByEntity(clazz.getSuperclass(), property);
	}

	public String getCurrentObjInfo() {
		return currentObjInfo;
	}

	/**
	 * Called by the CoreBaseInfo branch of deserialize just before recursing; the nested call
	 * reads and clears it.
	 */
	public void setCurrentObjInfo(String currentObjInfo) {
		this.currentObjInfo = currentObjInfo;
	}

}
