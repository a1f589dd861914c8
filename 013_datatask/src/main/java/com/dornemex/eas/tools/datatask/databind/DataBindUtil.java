/*
 * Reflection helpers that build objects by class name, call static enum factory and map methods,
 * and read or write bean properties matched by name without regard to case. The instance and enum
 * helpers wrap failures in TaskExternalException with an empty message and the original cause. The
 * property helpers and executeMethod let exceptions pass to the caller.
 * getEnumMap(OwnPropertyInfo) chooses between DynamicEnum and a static getEnumMap on the enum
 * class.
 */
package com.dornemex.eas.tools.datatask.databind;

import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.util.enums.DynamicEnum;
import com.dornemex.util.enums.Enum;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;

import org.apache.log4j.Logger;

public class DataBindUtil
{
  private static final Logger logger = Logger.getLogger(DataBindUtil.class);
  
  /**
   * getConstructor finds only public constructors, so the class needs a public no-argument one. A
   * missing class, a missing constructor or a constructor that throws all become
   * TaskExternalException.
   */
  public static Object getInstance(String className)
    throws TaskExternalException
  {
    Object o = null;
    try
    {
      Class c = Class.forName(className);
      
      Constructor cst = c.getConstructor(null);
      
      o = cst.newInstance(null);
    }
    catch (Exception e)
    {
      throw new TaskExternalException("", e);
    }
    return o;
  }
  
  /**
   * Calls a public static method of c that takes a primitive int. For example,
   * getIntegerEnum(E.class, "getEnum", 2) runs E.getEnum(2). The cast to Enum sits outside the
   * try, so a non-Enum result throws ClassCastException unwrapped, while a null result is returned
   * as null.
   */
  public static Enum getIntegerEnum(Class c, String methodName, int methodValue)
    throws TaskExternalException
  {
    Object o = null;
    try
    {
      o = c.getMethod(methodName, new Class[] { Integer.TYPE }).invoke(c, new Object[] { new Integer(methodValue) });
    }
    catch (Exception e)
    {
      throw new TaskExternalException("", e);
    }
    return (Enum)o;
  }
  
  /**
   * Same pattern as getIntegerEnum with a primitive long parameter; getFloatEnum and getDoubleEnum
   * follow it for float and double.
   */
  public static Enum getLongEnum(Class c, String methodName, long methodValue)
    throws TaskExternalException
  {
    Object o = null;
    try
    {
      o = c.getMethod(methodName, new Class[] { Long.TYPE }).invoke(c, new Object[] { new Long(methodValue) });
    }
    catch (Exception e)
    {
      throw new TaskExternalException("", e);
    }
    return (Enum)o;
  }
  
  public static Enum getFloatEnum(Class c, String methodName, float methodValue)
    throws TaskExternalException
  {
    Object o = null;
    try
    {
      o = c.getMethod(methodName, new Class[] { Float.TYPE }).invoke(c, new Object[] { new Float(methodValue) });
    }
    catch (Exception e)
    {
      throw new TaskExternalException("", e);
    }
    return (Enum)o;
  }
  
  public static Enum getDoubleEnum(Class c, String methodName, double methodValue)
    throws TaskExternalException
  {
    Object o = null;
    try
    {
      o = c.getMethod(methodName, new Class[] { Double.TYPE }).invoke(c, new Object[] { new Double(methodValue) });
    }
    catch (Exception e)
    {
      throw new TaskExternalException("", e);
    }
    return (Enum)o;
  }
  
  public static Enum getStringEnum(Class c, String methodName, String methodValue)
    throws TaskExternalException
  {
    Object o = null;
    try
    {
      // The parameter type comes from methodValue.getClass(), so a null methodValue throws inside
      // the try and is wrapped.
      o = c.getMethod(methodName, new Class[] { methodValue.getClass() }).invoke(c, new Object[] { methodValue });
    }
    catch (Exception e)
    {
      throw new TaskExternalException("", e);
    }
    return (Enum)o;
  }
  
  public static Map getEnumMap(Class c, String methodName, Object o)
    throws TaskExternalException
  {
    try
    {
      // Calls a public static no-argument method of c and casts its result to Map.
      return (Map)c.getMethod(methodName, null).invoke(c, null);
    }
    catch (Exception e)
    {
      throw new TaskExternalException("", e);
    }
  }
  
  /**
   * Static-enum lookup failures are logged and give null rather than an exception.
   */
  public static Map getEnumMap(OwnPropertyInfo property)
  {
    BizEnumInfo enumInfo = property.getEnumType();
    if (enumInfo.isDynamic())
    {
      String className = enumInfo.getFullName();
      return DynamicEnum.getEnumMap(className);
    }
    String enumClassName = enumInfo.getClassName();
    try
    {
      Class cl = Class.forName(enumClassName);
      String methodName = "getEnumMap";
      return getEnumMap(cl, methodName, cl);
    }
    catch (Exception e)
    {
      logger.error(e, e);
    }
    return null;
  }
  
  /**
   * Builds a new instance, then passes propValue to the setter of the first property whose name
   * matches ignoring case: "NUMBER" matches "number". The setter must accept a String, or invoke
   * throws. With no matching property, the new object is returned unchanged.
   */
  public static Object getObjectOfWriteValue(String className, String propName, String propValue)
    throws Exception
  {
    Object targetObj = getInstance(className);
    
    BeanInfo info = Introspector.getBeanInfo(targetObj.getClass());
    PropertyDescriptor[] props = info.getPropertyDescriptors();
    for (int i = 0; i < props.length; i++) {
      if (props[i].getName().equalsIgnoreCase(propName))
      {
        props[i].getWriteMethod().invoke(targetObj, new Object[] { propValue });
        break;
      }
    }
    return targetObj;
  }
  
  /**
   * Same matching and setter call as the overload above, applied to an existing object, which is
   * returned.
   */
  public static Object getObjectOfWriteValue(Object targetObj, String propName, String propValue)
    throws Exception
  {
    BeanInfo info = Introspector.getBeanInfo(targetObj.getClass());
    PropertyDescriptor[] props = info.getPropertyDescriptors();
    for (int i = 0; i < props.length; i++) {
      if (props[i].getName().equalsIgnoreCase(propName))
      {
        props[i].getWriteMethod().invoke(targetObj, new Object[] { propValue });
        break;
      }
    }
    return targetObj;
  }
  
  /**
   * Calls the getter of the first property whose name matches ignoring case. The CoreBaseInfo
   * fallback casts targetObj, so that path needs a CoreBaseInfo.
   */
  public static Object getReadValueOfObject(Object targetObj, String propName)
    throws Exception
  {
    BeanInfo info = Introspector.getBeanInfo(targetObj.getClass());
    PropertyDescriptor[] props = info.getPropertyDescriptors();
    Object returnValue = null;
    for (int i = 0; i < props.length; i++) {
      if (props[i].getName().equalsIgnoreCase(propName))
      {
        returnValue = props[i].getReadMethod().invoke(targetObj, null);
        break;
      }
    }
    // no value from a bean getter: read it through CoreBaseInfo.get
    if (returnValue == null) {
      returnValue = ((CoreBaseInfo)targetObj).get(propName);
    }
    return returnValue;
  }
  
  /**
   * Returns the matched getter's return type as a Class, not a value; the result is null when no
   * property matches. A new instance is built only to introspect its class.
   */
  public static Object getReadValueOfObject(String className, String propName)
    throws Exception
  {
    Object targetObj = getInstance(className);
    BeanInfo info = Introspector.getBeanInfo(targetObj.getClass());
    PropertyDescriptor[] props = info.getPropertyDescriptors();
    Object returnValue = null;
    for (int i = 0; i < props.length; i++) {
      if (props[i].getName().equalsIgnoreCase(propName))
      {
        returnValue = props[i].getReadMethod().getReturnType();
        break;
      }
    }
    return returnValue;
  }
  
  /**
   * The method must be public, static and take one String, because it is invoked with a null
   * receiver.
   */
  public static Object executeMethod(String className, String methodName, String methodValue)
    throws Exception
  {
    Class c = Class.forName(className);
    Method m = c.getMethod(methodName, new Class[] { String.class });
    return m.invoke(null, new Object[] { methodValue });
  }
  
  /**
   * True for null or any object equal to "", such as the String ""; a blank " " gives false.
   */
  public static boolean isNull(Object o)
  {
    if ((o == null) || (o.equals(""))) {
      return true;
    }
    return false;
  }
  
  /**
   * Same rule for a String argument: only null or "" give true.
   */
  public static boolean isNull(String s)
  {
    if ((s == null) || (s.equals(""))) {
      return true;
    }
    return false;
  }
}
