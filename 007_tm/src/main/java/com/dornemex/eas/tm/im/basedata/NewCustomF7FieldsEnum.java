/*
 * Integer-valued enumeration built on IntEnum, with ten instances numbered 1 to 10, each an int
 * constant paired with an instance of the same name. Lookups work from either an int or a String,
 * and the map, list and iterator helpers pass this class to the base methods.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *新F7新增字段Enum
 */
public class NewCustomF7FieldsEnum extends IntEnum {

	/**
	 * Private, so the ten constants below are the only instances.
	 */
	private NewCustomF7FieldsEnum(String name, int newcustomf7fieldsenum) {
		super(name, newcustomf7fieldsenum);
	}

	/**
	 * This overload hands the text to IntEnum's String lookup; the int overload below takes the
	 * number directly.
	 */
	public static NewCustomF7FieldsEnum getEnum(String newcustomf7fieldsenum){
		return (NewCustomF7FieldsEnum)getEnum(NewCustomF7FieldsEnum.class, newcustomf7fieldsenum);
	}
	public static NewCustomF7FieldsEnum getEnum(int newcustomf7fieldsenum){
		return (NewCustomF7FieldsEnum)getEnum(NewCustomF7FieldsEnum.class, newcustomf7fieldsenum);
	}
	/**
	 * Like the list and iterator helpers, this passes this class so the base resolves within these
	 * instances.
	 */
	public static Map getEnumMap(){
		return getEnumMap(NewCustomF7FieldsEnum.class);
	}
	public static List getEnumList(){
		return getEnumList(NewCustomF7FieldsEnum.class);
	}
	public static Iterator iterator(){
		return iterator(NewCustomF7FieldsEnum.class);
	}
	/**
	 * The numbers are contiguous from 1 to 10, with no zero entry.
	 */
	public static final int NUMBERANDNAME_VALUE = 1;
	public static final int NUMBER_VALUE = 2;
	public static final int NAME_VALUE = 3;
	public static final int CODE_VALUE = 4;
	public static final int TAXSUBJECTNAME_VALUE = 5;
	public static final int CREDITCODE_VALUE = 6;
	public static final int TAXSUBJECTNAME2_VALUE = 7;
	public static final int MERGECODE_VALUE = 8;
	public static final int MERGECODENAME_VALUE = 9;
	public static final int SIMPLENAME_VALUE = 10;
	/**
	 * Each instance repeats its int constant as a literal, so the two must change together.
	 */
	public static final NewCustomF7FieldsEnum NUMBERANDNAME = new NewCustomF7FieldsEnum("NUMBERANDNAME", 1);
	public static final NewCustomF7FieldsEnum NUMBER = new NewCustomF7FieldsEnum("NUMBER", 2);
	public static final NewCustomF7FieldsEnum NAME = new NewCustomF7FieldsEnum("NAME", 3);
	public static final NewCustomF7FieldsEnum CODE = new NewCustomF7FieldsEnum("CODE", 4);
	public static final NewCustomF7FieldsEnum TAXSUBJECTNAME = new NewCustomF7FieldsEnum("TAXSUBJECTNAME", 5);
	public static final NewCustomF7FieldsEnum CREDITCODE = new NewCustomF7FieldsEnum("CREDITCODE", 6);
	public static final NewCustomF7FieldsEnum TAXSUBJECTNAME2 = new NewCustomF7FieldsEnum("TAXSUBJECTNAME2", 7);
	public static final NewCustomF7FieldsEnum MERGECODE = new NewCustomF7FieldsEnum("MERGECODE", 8);
	public static final NewCustomF7FieldsEnum MERGECODENAME = new NewCustomF7FieldsEnum("MERGECODENAME", 9);
	public static final NewCustomF7FieldsEnum SIMPLENAME = new NewCustomF7FieldsEnum("SIMPLENAME", 10);
}
