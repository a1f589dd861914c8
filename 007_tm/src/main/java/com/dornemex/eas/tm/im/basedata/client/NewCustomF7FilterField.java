/*
 * Pairs an enum value with a property name string and lets both be replaced through setters. It
 * holds no logic beyond storing the pair, and toString prints both values for logging or
 * debugging.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.util.enums.Enum;

public class NewCustomF7FilterField {
	private Enum field;// 表头字段
	private String propertyName;// 表体字段

	public NewCustomF7FilterField(Enum field, String propertyName) {
		super();
		this.field = field;
		this.propertyName = propertyName;
	}

	public Enum getField() {
		return field;
	}

	public void setField(Enum field) {
		this.field = field;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	@Override
	public String toString() {
		return "NewCustomF7FilterField [field=" + field + ", propertyName="
				+ propertyName + "]";
	}

}
