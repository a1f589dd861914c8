/*
 * Converts the string value held by a SimplePropertyField into a typed Java object for data-task
 * import. Each public getValueObject overload forwards to getValueObject1. That method first tries
 * dealWithSimpleType on the class name resolved through BaseClassConstants, which throws
 * TaskRunnerException with CODE when the type is not a simple one. On that signal, enum-typed
 * properties get their enum class from DataBindUtil or the entity metadata, following linked
 * entities by the field's long number when needed. Other types are instantiated through a
 * no-argument constructor, and failures are logged and rethrown as TaskExternalException.
 */
package com.dornemex.eas.tools.datatask.databind;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tools.datatask.BaseClassConstants;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.Uuid;
import com.dornemex.util.enums.DoubleEnum;
import com.dornemex.util.enums.DynamicEnum;
import com.dornemex.util.enums.FloatEnum;
import com.dornemex.util.enums.IntEnum;
import com.dornemex.util.enums.LongEnum;
import com.dornemex.util.enums.StringEnum;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 简单类型属性字段值的转化
 */
public class SimpleClassValueProvider {

	private static Logger logger = Logger.getLogger(SimpleClassValueProvider.class);
	
	/**
	 * Exception code that dealWithSimpleType uses when the type name matches none of its branches;
	 * getValueObject1 treats only this code as a cue to try enum or constructor handling.
	 */
	public static final int CODE = 345368;
	public static final String MASSAGE = "Not Simple Type";
	
	/**
	 * 根据PropertyField中的信息，获取其真实的对象
	 * @param propField
	 * @return 对象
	 * @throws TaskExternalException
	 */
	public static Object getValueObject(SimplePropertyField propField) throws TaskExternalException{
		// With no propClass and no entity metadata, the enum class can come only from
		// DataBindUtil.
		return SimpleClassValueProvider.getValueObject1(propField, null, null);
	}
	
	/**
	 * 根据PropertyField中的信息，获取其真实的对象
	 * @param propField
	 * @param propClass
	 * @return 对象
	 * @throws TaskExternalException
	 */
	public static Object getValueObject(SimplePropertyField propField, String propClass) throws TaskExternalException{
		return SimpleClassValueProvider.getValueObject1(propField, propClass, null);
	}

	public static Object getValueObject(SimplePropertyField propField, EntityObjectInfo eoInfo) throws TaskExternalException{
		return SimpleClassValueProvider.getValueObject1(propField, null, eoInfo);
	}
	
	/**
	 * 根据PropertyField中的信息，获取其真实的对象
	 * @param propField
	 * @param propClass
	 * @return 对象
	 * @throws TaskExternalException
	 */
	public static Object getValueObject(SimplePropertyField propField, String propClass, EntityObjectInfo eoInfo) throws TaskExternalException{
		return SimpleClassValueProvider.getValueObject1(propField, propClass, eoInfo);
	}
	
	/**
	 * Shared body of every overload. propClass equal to "Enum", trimmed and ignoring case, makes
	 * enum values come back as raw boxed keys rather than enum instances. eoInfo is the entity
	 * metadata consulted when DataBindUtil reports no class for the property.
	 */
	private static Object getValueObject1(SimplePropertyField propField, String propClass, EntityObjectInfo eoInfo) throws TaskExternalException{
		String propName=propField.getPropName();
		String propClassName=propField.getPropClass();
		String value=propField.getPropValue();
		
		// Optional fields with a null or empty value give null before any conversion. A necessary
		// field with an empty value still goes through conversion, so an empty Integer fails and
		// is reported.
		if(!propField.isNecessary() && (value==null || value.equals(""))){
			return null;
		}
		try {
			//属性类型可能为ValueObject的缩写，需要转化为实际的ValueObject klass name
			String tmp=BaseClassConstants.getJavaClassName(propClassName);
			try{
				return SimpleClassValueProvider.dealWithSimpleType(tmp, value);
			}
			catch(TaskRunnerException e){//判断是否是Enum类型
				// Only the not-simple-type signal falls through to enum handling; any other
				// TaskRunnerException is rethrown.
				if(e.getExceptionCode()!=CODE){
					throw e;
				}
				if(com.dornemex.util.enums.Enum.class.getName().equals(tmp)){
					String parentClassName = propField.getParentPropertyField().getPropClass();
					// First source of the enum class: the class DataBindUtil reports for propName
					// on the parent field's class.
					Class returnType=(Class)DataBindUtil.getReadValueOfObject(parentClassName, propName);
					
					//属性不在当前实体上时，沿长编码找到其所在的关联实体
					if(returnType == null && eoInfo != null && eoInfo.getPropertyByName(propName) == null){
						// When the property is not on eoInfo, the entity is swapped for the one
						// reached through the long number's link properties. For a.b.status, link
						// a is followed, then link b, and status is looked up there.
						EntityObjectInfo eoi = getDEPEntityObjectInfo(eoInfo, propField.getLongNumber());
						eoInfo = eoi;
					}
					
					if(returnType == null && eoInfo != null && eoInfo.getPropertyByName(propName) != null){
						if(eoInfo.getPropertyByName(propName) instanceof OwnPropertyInfo){
							OwnPropertyInfo ownPropertyInfo = (OwnPropertyInfo) eoInfo.getPropertyByName(propName);		
							// A declared enum type gives the class by name; a blank class name
							// leaves returnType null.
							if (ownPropertyInfo.getEnumType() != null){
								String className = ownPropertyInfo.getEnumType().getClassName();
								if (className != null && className.trim().length() > 0) {
									returnType = Class.forName(className);
								}
							}
							//DEP扩展枚举字段导入后台值处理
							else if(ownPropertyInfo.getMetaDataRef() != null && ownPropertyInfo.isConfigured()){
								// A configured property with a metadata reference and a non-empty
								// dynamic enum list returns the value of the DynamicEnum entry
								// matched by the raw string, skipping the typed conversion below.
								String ref = ownPropertyInfo.getMetaDataRef();
								List list=DynamicEnum.getEnumList(ref);
								if (list != null && !list.isEmpty()){
									logger.info("DEP扩展枚举字段, value : " + value + " ;枚举类型 : " + ref);
									return DynamicEnum.getEnum(ref, value).getValue();
								}								
							}
						}
					}
					 
					logger.info("returnType:"+returnType);
					String methodName="getEnum";
					Object tmpEnum=null;
					// When the class is a StringEnum or the caller passed "Enum", the value is
					// returned as a boxed key of the enum's value type instead of an enum
					// instance. For example, "3" becomes Integer 3 for an IntEnum.
					if((returnType!=null&&StringEnum.class.isAssignableFrom(returnType))||(propClass!=null&&propClass.trim().equalsIgnoreCase("Enum"))){
						if(IntEnum.class.isAssignableFrom(returnType)){
							tmpEnum=new Integer(value);
						} else if(StringEnum.class.isAssignableFrom(returnType)){
							tmpEnum=new String(value);
						} else if(LongEnum.class.isAssignableFrom(returnType)){
							tmpEnum=new Long(value);
						} else if(FloatEnum.class.isAssignableFrom(returnType)){
							tmpEnum=new Float(value);
						} else if(DoubleEnum.class.isAssignableFrom(returnType)){
							tmpEnum=new Double(value);
						}
					} else{
						// Otherwise the parsed value and the method name getEnum go to
						// DataBindUtil to obtain the enum instance of returnType. Text that fails
						// to parse throws NumberFormatException, which the outer catch reports.
						if(IntEnum.class.isAssignableFrom(returnType)){
							tmpEnum = DataBindUtil.getIntegerEnum(returnType,methodName,Integer.parseInt(value));	
						} else if(StringEnum.class.isAssignableFrom(returnType)){
							tmpEnum = DataBindUtil.getStringEnum(returnType,methodName,value);
						} else if(LongEnum.class.isAssignableFrom(returnType)){
							tmpEnum = DataBindUtil.getLongEnum(returnType,methodName,Long.parseLong(value));
						} else if(FloatEnum.class.isAssignableFrom(returnType)){
							tmpEnum = DataBindUtil.getFloatEnum(returnType,methodName,Float.parseFloat(value));
						} else if(DoubleEnum.class.isAssignableFrom(returnType)){
							tmpEnum = DataBindUtil.getDoubleEnum(returnType,methodName,Double.parseDouble(value));
						}	
					}
					// No branch matched or the lookup gave null, so the field fails with an
					// enum-specific message.
					if(tmpEnum==null){
						logger.error("returnType:"+returnType);
						throw new TaskExternalException(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","41_SimpleClassValueProvider"));
					}
					return tmpEnum;
				} else{
					// Types that dealWithSimpleType rejects are built from the field's own class
					// name through a public no-argument constructor, and the value is ignored. A
					// class without such a constructor throws and is reported below.
					Class c=Class.forName(propClassName);
					Constructor cst=c.getConstructor(null);
					return cst.newInstance(null);
				}
			}
		} catch (Exception e) {
			// Failures are logged and rewrapped with the file field, class and value so the
			// message shows what was being imported.
			logger.error(e.getMessage(),e);
			throw new TaskExternalException(					
					 EASResourceJoinUtil.getString(															
							"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "42_SimpleClassValueProvider",								
							new Object[]{
							   propField.getFileField(),
							   propField.getPropClass(),
							   propField.getPropValue()
							}
						),
					e);
		}
	}

	/**
	 * Matches tmp against fully qualified class names, ignoring case, and parses value into that
	 * type. Empty Date and Timestamp values give null, while number types parse the text directly,
	 * so an empty number throws.
	 */
	private static Object dealWithSimpleType(String tmp,String value) throws TaskExternalException, ParseException, TaskRunnerException {
		//处理String类型
		if(String.class.getName().equalsIgnoreCase(tmp)){
			return value;
		} else if(Short.class.getName().equalsIgnoreCase(tmp)){
			return Short.valueOf(value);
		}
		//处理Integer类型
		else if(Integer.class.getName().equalsIgnoreCase(tmp)){
			return Integer.valueOf(value);
		} 
		//处理Long类型
		else if(Long.class.getName().equalsIgnoreCase(tmp)){
			return Long.valueOf(value);
		} 
		//处理Float类型
		else if(Float.class.getName().equalsIgnoreCase(tmp)){
			return Float.valueOf(value);
		} 
		//Double类型
		else if(Double.class.getName().equalsIgnoreCase(tmp)){
			return Double.valueOf(value);
		} 
		//BIGDecimal类型
		else if(BigDecimal.class.getName().equalsIgnoreCase(tmp)){
			return new BigDecimal(value);
		} 
		//Date类型
		else if(Date.class.getName().equalsIgnoreCase(tmp)){
			if(value!=null&&!value.equals("")){
				DateFormat df=null;
				// The format is chosen by length alone: 10 characters for a date, 16 with minutes,
				// 19 with seconds, and 20 to 23 with milliseconds. A 16-character value, for
				// example, is read as yyyy-MM-dd HH:mm.
				if(value.length()==("yyyy-MM-dd".length())){
					df=new SimpleDateFormat("yyyy-MM-dd");
				} else if(value.length()==("yyyy-MM-dd HH:mm".length())){
					df=new SimpleDateFormat("yyyy-MM-dd HH:mm");
				} else if(value.length()==("yyyy-MM-dd HH:mm:ss".length())){
					df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				} else {
					if(value != null && value.length() > 19 && value.length() < 24){
						df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
					}
					else{
					throw new TaskExternalException(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","40_SimpleClassValueProvider"));
					}
				}
				return df.parse(value);
			}
			return null;
			
		}
		//Time类型
		else if(Time.class.getName().equalsIgnoreCase(tmp)){
			return Time.valueOf(value);
		} 
		//Timestamp类型
		else if(Timestamp.class.getName().equalsIgnoreCase(tmp)){
			if(value!=null&&!value.equals("")){
				DateFormat df=null;
				// Same length rule as Date but without the millisecond form, so a 23-character
				// value is rejected.
				if(value.length()==("yyyy-MM-dd".length())){
					df=new SimpleDateFormat("yyyy-MM-dd");
				} else if(value.length()==("yyyy-MM-dd HH:mm".length())){
					df=new SimpleDateFormat("yyyy-MM-dd HH:mm");
				} else if(value.length()==("yyyy-MM-dd HH:mm:ss".length())){
					df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				} else {
					throw new TaskExternalException(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","40_SimpleClassValueProvider"));
				}
				Date d=df.parse(value);
				// Built from the parsed Date's milliseconds, so the Timestamp carries at most
				// whole-second precision.
				return new Timestamp(d.getTime());
			}
			return null;
			
		}
		//Boolean
		else if(Boolean.class.getName().equalsIgnoreCase(tmp)){
			// Any text other than "true", in any letter case, gives false.
			return new Boolean(value);
		} 
		//BOSUuid
		else if(BOSUuid.class.getName().equalsIgnoreCase(tmp)){
			return BOSUuid.read(value);
		} 
		//Uuid
		else if(Uuid.class.getName().equalsIgnoreCase(tmp)){
			return Uuid.read(value);
		} else {
			// Unknown type: signal the caller with CODE so it tries enum or constructor handling.
			throw new TaskRunnerException(CODE, MASSAGE);
		}
	}
	
	//沿长编码中的关联属性逐级取得DEP扩展枚举字段所在的实体
	private static EntityObjectInfo getDEPEntityObjectInfo(EntityObjectInfo templateEOI, String longNumber) throws BOSException{
		LinkPropertyInfo nextPropInfo = null;
		EntityObjectInfo eoi = templateEOI;
		String[] numbers = longNumber.split("\\.");
		if(numbers.length > 1){
			try {
				for(int i = 0;i < numbers.length - 1;i++){
					// A segment that is missing or is not a link property lands in the catch and
					// becomes a plain BOSException.
					nextPropInfo = (LinkPropertyInfo) eoi.getPropertyByNameRuntime(numbers[i]);
					EntityObjectInfo nextEOI = nextPropInfo.getRelationship().getSupplierObject();
					eoi = nextEOI;
				}
				
			} catch (Exception e) {
				logger.info("DEP扩展枚举字段其所在的连接属性的实体信息获取失败！");
				throw new BOSException();
			}
		}
		return eoi;
	}
}
