/*
 * Converts spreadsheet user objects to and from text. Each value is written as split character,
 * type code, split, payload length, split, payload. Type codes are read once from
 * UserObjectTypeDefine.properties into two static maps, one from code to class and one from class
 * to code. Strings, Integers, BigDecimals, Booleans, ArrayLists and HashMaps are encoded directly,
 * with lists and maps nesting their elements' encodings; other classes must be registered and
 * expose toSerialString. Reading is handed to TaxObjectIterator_20 through getObject.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.eas.fi.rpt.util.IObjectIterator;
import com.dornemex.eas.fi.rpt.util.NullUserObject;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/** 
 * 底稿设计中的 user object 转换器
 * 
 * 定义了序列化与反序列化行为
 */
public class TaxUserObjectTrans 
	implements Book.IUserObjectProvider
{		
	private static final Logger logger = Logger.getLogger(TaxUserObjectTrans.class);
	
    static final char _SPLIT_1_0 = 0x0593;
    
    static final char _SPLIT_2_0 = 0x23;
    
    
    /**
     * 存放类型与类实例的映射关系
     */
    @SuppressWarnings("unchecked")    
    static Map TypeClassMapping = null;
    
    /**
     * 存放类与类型常量的映射关系
     */
    @SuppressWarnings("unchecked")
    private static Map ClassTypeMapping = null;
    
    /**
     * Returned by getKeepKeys only when the object is built with protection turned on.
     */
    private static String[] Protected_UserObject_Keys = new String[]{"ITEM","Foreign_Conv_Bala","TAXITEM"};
    private boolean bProtectUserObject = false;
    
    
    /**
     * Runs at class load; a load failure escapes as an ExceptionInInitializerError, making the
     * class unusable.
     */
    static
    {    	
    	initSerialContext();
    }
    
    public TaxUserObjectTrans()
    {
    	// Default instances do not protect user objects, so getKeepKeys returns null for them.
    	this(false);
    }
    
    /**
     * 
     * @param protectUO - 是否保护固定对象
     */
    public TaxUserObjectTrans(boolean protectUO)
    {
    	this.bProtectUserObject = protectUO;
    }
    
    /**
     * 初始化序列化上下文
     * 
     * 初始化序列化与反序列行上下文
     */
    @SuppressWarnings("unchecked")
    private static void initSerialContext()
    {
    	// Guard keeps repeated calls, such as the one in getString, from reloading the maps.
    	if(TypeClassMapping != null)
            return;        
        TypeClassMapping = new HashMap(5);
        ClassTypeMapping = new HashMap(5);
        
        try
        {
            loadTypeDefine();
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * 加载属性文件中的类型映射关系定义
     */
    @SuppressWarnings("unchecked")
    private static void  loadTypeDefine() throws Exception
    {   
        
        InputStream in = null;
        try
        {
            in = TaxUserObjectTrans.class.getResourceAsStream(
                    "UserObjectTypeDefine.properties");
            // The resource is resolved relative to this class's package; if the file is absent the
            // stream is null and props.load throws, which the static initializer turns into a
            // failure.
            Properties props = new Properties();
            props.load(in);
            Iterator iterator = props.entrySet().iterator();
            while(iterator.hasNext())
            {
                Map.Entry e = (Map.Entry)iterator.next();
                // Class.forName throws for a value naming no loadable class, which aborts the
                // whole load. If two codes name the same class, the reverse map keeps whichever
                // entry the Properties iteration visits last.
                Class clazz = Class.forName((String)e.getValue());
                TypeClassMapping.put(e.getKey(), clazz);
                ClassTypeMapping.put(clazz, e.getKey());
            }
        }
        finally
        {
           if(in != null)
            in.close();
        }
    }

    /**
     * 将对象直接转换为序列化字符串
     * @param obj 需序列化的对象
     * @return 对象对应的序列化字符串
     */
    public static String getSerialString(Object obj)
    {
        // Returns null only for an unregistered class or a null toSerialString result; a null
        // argument yields the null marker instead.
        StringBuffer sb = new StringBuffer();
        if(obj == null)
        {
            nullObjectToString(sb);
            return sb.toString();
        }
        /* 支持对象定义: */
        if(obj instanceof String)
        {
            toString((String)obj, sb);
        }        
        else
        if(obj instanceof Integer)
        {
            toString((Integer)obj, sb);
        }
        else
        if(obj instanceof BigDecimal)
        {
            toString((BigDecimal)obj, sb);
        }
        else
        if(obj instanceof Boolean)
        {
            toString((Boolean)obj, sb);
        }
        else       
        /* 添加定义通用集合对象定义： */
        if(obj instanceof ArrayList)
        {
            toString((ArrayList)obj, sb);
        }
        else
        if(obj instanceof HashMap)
        {
            toString((HashMap)obj, sb);
        }
        else
        {
            /* 其他对象须在类型定义中注册，并实现 String toSerialString() 方法 */            
            Class clazz = obj.getClass();
            // Lookup is by exact runtime class, so a subclass of a registered class counts as
            // unregistered; the built-in types above are matched with instanceof and so also cover
            // their subclasses.
            String type = (String)ClassTypeMapping.get(clazz);            
            if(type == null)
            {   
                logger.warn("KDSpread UserObject: " 
                        + clazz.getName() + " has not registered, do not serialize.");
                return null;
            }
           String temp = null;
          try
          {
              // Reflectively calls a public no-argument toSerialString. A missing method gives an
              // UnsupportedOperationException naming the class, and other reflective failures give
              // one without a message. Each carries the cause's stack trace but not the cause
              // itself.
              Method method = clazz.getMethod("toSerialString", null);
              temp = (String)method.invoke(obj, null);
          }
          catch(NoSuchMethodException e)
          {
              UnsupportedOperationException u = new UnsupportedOperationException(
                      "User Object " + obj.getClass() + " must implement method 'String toSerialString()'");
              u.setStackTrace(e.getStackTrace());
              throw u;
          }
          catch(IllegalArgumentException e)
          {
              UnsupportedOperationException u = new UnsupportedOperationException();
              u.setStackTrace(e.getStackTrace());
              throw u;
          }
          catch(IllegalAccessException e)
          {
              UnsupportedOperationException u = new UnsupportedOperationException();
              u.setStackTrace(e.getStackTrace());
              throw u;
          }
          catch(InvocationTargetException e)
          {
              UnsupportedOperationException u = new UnsupportedOperationException();
              u.setStackTrace(e.getStackTrace());
              throw u;
          }
            if(temp == null)
            return null;
            // Length is the character count of the payload; for example, a payload of ab with type
            // code C is written as split, C, split, 2, split, ab.
            sb.append(getSplit()).append(type).append(getSplit()).append(temp.length()).append(getSplit()).append(temp);            
            
        }
        return sb.toString();
    }

    public static void toString(ArrayList list, StringBuffer sb)
    {
        // A null or empty list gets the null marker rather than a list entry with length 0.
        if(list == null || list.size() < 1)
        {
            nullObjectToString(sb);
        } 
        else
        {
            StringBuffer temp = new StringBuffer();            
            for(int i = 0; i < list.size(); i++)
            {
                // An element that cannot be serialized is replaced by the null marker, keeping the
                // element count and positions.
                String s = getSerialString(list.get(i));
                if(s == null)
                    nullObjectToString(temp);
                else
                    temp.append(s);
            }
            // The length is that of the joined element encodings; with one-character type codes,
            // each Integer 5 encodes in six characters, so a list of 5 and 7 records length 12.
            sb.append(getSplit()).append(ClassTypeMapping.get(ArrayList.class)).append(getSplit())
            .append(temp.length()).append(getSplit()).append(temp);
        }
    }

    public static void toString(HashMap map, StringBuffer sb)
    {
        if(map == null || map.isEmpty())
        {
            nullObjectToString(sb);
        } else
        {
            StringBuffer temp = new StringBuffer();
            Set set = map.entrySet();
            Iterator iterator = set.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Map.Entry e = (Map.Entry)iterator.next();
                // Entries with a null value, or with a key or value that cannot be serialized, are
                // dropped. If all entries are dropped, the map is still written with its type code
                // and length 0, unlike an empty map, which gets the null marker.
                if(e.getValue() == null)
                    continue;
                String k = getSerialString(e.getKey());
                String v = getSerialString(e.getValue());
                if(k == null || v == null)
                    continue;
                // Key and value encodings are written back to back, in HashMap iteration order.
                temp.append(k).append(v);
            } while(true);
            sb.append(getSplit()).append(ClassTypeMapping.get(HashMap.class)).append(getSplit())
            .append(temp.length()).append(getSplit()).append(temp);
        }
    }
    
    public Object getObject(String key, String value)
    {
        // Null or empty text yields null; a parse exception yields the raw text, so callers may
        // receive a String instead of the decoded object.
        if(value == null || value.length() < 1)
            return null;
        IObjectIterator objectIterator = createObjectIterator(value);
        if(objectIterator == null)
            return value;
        try
        {
            return objectIterator.nextObject();
        }
        catch(Exception e)
        {
            return value;
        }
    }

	/**
	 * 在标准的字符串中找到第一个有效的对象，并返回IObjectIterator
	 * 
	 * @param serial
	 * @return
	 */
	public static IObjectIterator createObjectIterator(String serial) {
		IObjectIterator iterator = null;
		// Decoding always uses TaxObjectIterator_20, whatever the text.
		iterator = new TaxObjectIterator_20(serial);
		return iterator;
	}

    /**
     * 将空对象转换为字符串描述,OBJ 为NULL 时,调用该函数将OBJ转 NULLUserObject
     * @param sb - 容器
     */
    public static void nullObjectToString(StringBuffer sb)
    {
        // The null marker is NullUserObject's type code with length 0 and no payload, ending on
        // the split.
        sb.append(getSplit()).append(ClassTypeMapping.get(NullUserObject.class)).append(getSplit()).append(0)
        .append(getSplit());
    }
    
    /**
     * 将布尔对象转换为字符串描述
     * 
     * @param value - 布尔值
     * @param sb - 容器
     */
    public static void toString(Boolean value, StringBuffer sb)
    {
        if(value == null)
        {
            nullObjectToString(sb);
            return;
        }
            // Booleans always have length 1, with payload 1 for true and 0 for false.
            sb.append(getSplit()).append(ClassTypeMapping.get(Boolean.class)).append(getSplit())
            .append(1).append(getSplit()).append(value.booleanValue() ? 1 : 0);
    }
    
    /**
     * 将字符串转换为字符串描述
     * 
     * @param text
     * @param sb
     */
    public static void toString(String text, StringBuffer sb)
    {
        if(text == null)
        {
            nullObjectToString(sb);
            return;
        } else
        {
            // String.length counts UTF-16 units, so the recorded length is in chars, not bytes.
            int length = text.length();
            sb.append(getSplit())
            .append(ClassTypeMapping.get(java.lang.String.class)).append(getSplit()).append(length).append(getSplit())
            .append(text);
            return;
        }
    }

    /**
     * 将Integer转换为字符串描述
     * 
     * @param value
     * @param sb
     */
    public static void toString(Integer value, StringBuffer sb)
    {
        if(value == null)
        {
            nullObjectToString(sb);
            return;
        } else
        {
            String s = value.toString();
            int length = s.length();
            sb.append(getSplit())
            .append(ClassTypeMapping.get(java.lang.Integer.class)).append(getSplit()).append(length).append(getSplit())
            .append(s);
            return;
        }
    }

    public static void toString(BigDecimal value, StringBuffer sb)
    {
        if(value == null)
        {
            nullObjectToString(sb);
            return;
        } else
        {
            // Uses BigDecimal.toString, which can give exponent notation; for example, new
            // BigDecimal("1E+3") is written as 1E+3 with length 4.
            String s = value.toString();
            int length = s.length();
            sb.append(getSplit())
            .append(ClassTypeMapping.get(BigDecimal.class)).append(getSplit()).append(length).append(getSplit())
            .append(s);
            return;
        }
    }

    // 2.0版本的分隔符号
    private static char getSplit()
    {
        // Every writer in this class takes its separator from here, so changing it changes all
        // encodings at once.
        return _SPLIT_2_0;
    }

    /**
     * 实施序列化
     * 
     * @param key - 关键字
     * @param uo - 当前对象
     * @return - 字符串
     */
    public String getString(String key, Object uo)
    {
    	initSerialContext();
        return getSerialString(uo);
    }

	public String[] getKeepKeys() {
		return bProtectUserObject ? Protected_UserObject_Keys : null;
	}
}
