package com.dornemex.eas.tools.datatask;

import com.dornemex.eas.tools.datatask.client.SimpleValueObjectInfo;

/**
 * Carries template dialog settings: a value object and an add-or-edit flag that defaults to add.
 */
public class TemplateConfigInfo {
	
	protected final static String ADDTEMPLATETYPE = "ADD";
	protected final static String EDITTEMPLATETYPE = "EDIT";
	/**
	 * Mutable and kept separately from isAddTemplateType; neither setter below changes it.
	 */
	protected String ADDOREDITTEMPLATETYPE = ADDTEMPLATETYPE;
	
	/**
	 * Null until setValueObjectInfo is called.
	 */
	private SimpleValueObjectInfo valueObjectInfo = null;
	private boolean isAddTemplateType = true;
	
	
	public boolean isAddTemplateType() {
		return isAddTemplateType;
	}
	public void setAddTemplateType(boolean isAddTemplateType) {
		this.isAddTemplateType = isAddTemplateType;
	}

	public SimpleValueObjectInfo getValueObjectInfo() {
		return valueObjectInfo;
	}
	public void setValueObjectInfo(SimpleValueObjectInfo valueObjectInfo) {
		this.valueObjectInfo = valueObjectInfo;
	}
	
	
}
