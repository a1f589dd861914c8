/*
 * Property field holding an imported value as text, plus a flag telling SimpleClassValueProvider
 * whether an empty value must still be converted.
 */
package com.dornemex.eas.tools.datatask.databind;

/**
 * 简单类型的属性字段，保存其字符串值及是否必填
 */
public class SimplePropertyField extends PropertyField {
	protected String propValue;
	private boolean necessary=false;

	public boolean isNecessary() {
		return this.necessary;
	}

	public void setNecessary(boolean necessary) {
		this.necessary = necessary;
	}

	public String getPropValue() {
		return this.propValue;
	}

	public void setPropValue(String propValue) {
		this.propValue = propValue;
	}

}
