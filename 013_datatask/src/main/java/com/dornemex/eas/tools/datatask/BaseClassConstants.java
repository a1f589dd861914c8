/*
 * Maps BOS type names to Java class names and sorts those names into number, date, string, boolean
 * and enum groups. The map is filled once in the static block and only read afterwards. The is*
 * checks use their own arrays and ignore case, while getJavaClassName is case-sensitive.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.util.Uuid;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;

public class BaseClassConstants {
	/**
	 * Keys are exact BOS names; both BosUuid and BOSUuid map to the BOSUuid class name.
	 */
	private final static HashMap bosToJava = new HashMap();
	static {
		//int
		bosToJava.put("Short", Short.class.getName());
		bosToJava.put("Integer", Integer.class.getName());
		bosToJava.put("Long", Long.class.getName());
		
		//number
		bosToJava.put("Float", Float.class.getName());
		bosToJava.put("Double", Double.class.getName());
		bosToJava.put("BigDecimal", BigDecimal.class.getName());
		
		//date
		bosToJava.put("Date", Date.class.getName());
		bosToJava.put("Time", Time.class.getName());
		bosToJava.put("TimeStamp",Timestamp.class.getName());
		
		//string, boolean, uuid and enum
		bosToJava.put("String", String.class.getName());
		bosToJava.put("Boolean", Boolean.class.getName());
		bosToJava.put("BosUuid", BOSUuid.class.getName());
		bosToJava.put("Uuid", Uuid.class.getName());
		bosToJava.put("BOSUuid",BOSUuid.class.getName());
		bosToJava.put("Enum", com.dornemex.util.enums.Enum.class.getName());
		
	}
	/**
	 * Case-sensitive: getJavaClassName("integer") returns null though isNumberBOSClass("integer")
	 * is true; unknown names and "Char" also give null.
	 */
	public static String getJavaClassName(String bosClassName){
		return (String)bosToJava.get(bosClassName);
	}
	/**
	 * A null name returns false, since equalsIgnoreCase(null) is false; the same holds for every
	 * check below.
	 */
	public static boolean isNumberBOSClass(String bosClassName){
		String[] numberBosClass = {"Short","Integer","Long","Float","Double","BigDecimal"};
		for(int i=0;i<numberBosClass.length;i++)
			if(numberBosClass[i].equalsIgnoreCase(bosClassName))
				return true;
		return false;
	}
	public static boolean isDateBOSClass(String bosClassName){
		String[] numberBosClass = {"Date","Time","TimeStamp"};
		for(int i=0;i<numberBosClass.length;i++)
			if(numberBosClass[i].equalsIgnoreCase(bosClassName))
				return true;
		return false;
	}
	public static boolean isStringBOSClass(String bosClassName){
		// Char counts as a string type here, though the map has no entry for it.
		String[] numberBosClass = {"String","Char","BosUuid","Uuid","BOSUuid"};
		for(int i=0;i<numberBosClass.length;i++) 
			if(numberBosClass[i].equalsIgnoreCase(bosClassName))
				return true;
		return false;
	}
	/**
	 * Ignores case, so "boolean" and "BOOLEAN" also return true.
	 */
	public static boolean isBooleanBOSClass(String bosClassName){
		if("Boolean".equalsIgnoreCase(bosClassName))
			return true;
		return false;
	}
	public static boolean isEnumBOSClass(String bosClassName){
		if("Enum".equalsIgnoreCase(bosClassName))
			return true;
		return false;
	}
}
