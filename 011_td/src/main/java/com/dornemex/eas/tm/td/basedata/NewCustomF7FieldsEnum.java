/*
 * Defines seven integer-coded constants, 1 through 7, on the IntEnum base, each paired with a
 * plain int so stored numbers can be tested directly. Every static accessor passes
 * NewCustomF7FieldsEnum.class to the base, which does the lookup, mapping, listing and iteration.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewCustomF7FieldsEnum extends IntEnum
{
	public static final int NUMBERANDNAME_VALUE = 1;
	public static final int NUMBER_VALUE = 2;
	public static final int NAME_VALUE = 3;
	public static final int CODE_VALUE = 4;
	public static final int TAXSUBJECTNAME_VALUE = 5;
	public static final int CREDITCODE_VALUE = 6;
	public static final int TAXSUBJECTNAME2_VALUE = 7;
	public static final NewCustomF7FieldsEnum NUMBERANDNAME = new NewCustomF7FieldsEnum("NUMBERANDNAME", 1);
	public static final NewCustomF7FieldsEnum NUMBER = new NewCustomF7FieldsEnum("NUMBER", 2);
	public static final NewCustomF7FieldsEnum NAME = new NewCustomF7FieldsEnum("NAME", 3);
	public static final NewCustomF7FieldsEnum CODE = new NewCustomF7FieldsEnum("CODE", 4);
	public static final NewCustomF7FieldsEnum TAXSUBJECTNAME = new NewCustomF7FieldsEnum("TAXSUBJECTNAME", 5);
	public static final NewCustomF7FieldsEnum CREDITCODE = new NewCustomF7FieldsEnum("CREDITCODE", 6);
	public static final NewCustomF7FieldsEnum TAXSUBJECTNAME2 = new NewCustomF7FieldsEnum("TAXSUBJECTNAME2", 7);
	/**
	 * Private, so the seven constants declared above are the only instances this class can create.
	 */
	private NewCustomF7FieldsEnum(String name, int newCustomF7FieldsEnum){
		super(name, newCustomF7FieldsEnum);
	}
	/**
	 * Two getEnum overloads let a caller start from either a String or an int key; both forward it
	 * with this class and cast the base's result back to this type.
	 */
	public static NewCustomF7FieldsEnum getEnum(String newCustomF7FieldsEnum) {
		return (NewCustomF7FieldsEnum)getEnum(NewCustomF7FieldsEnum.class, newCustomF7FieldsEnum);
	}
	public static NewCustomF7FieldsEnum getEnum(int newCustomF7FieldsEnum) {
		return (NewCustomF7FieldsEnum)getEnum(NewCustomF7FieldsEnum.class, newCustomF7FieldsEnum);
	}
	public static Map getEnumMap() {
		return getEnumMap(NewCustomF7FieldsEnum.class);
	}
	public static List getEnumList() {
		return getEnumList(NewCustomF7FieldsEnum.class);
	}
	public static Iterator iterator() {
		return iterator(NewCustomF7FieldsEnum.class);
	}
}
