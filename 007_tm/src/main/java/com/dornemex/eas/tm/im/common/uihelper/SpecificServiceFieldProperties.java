/*
 * Holds the settings for one field of a specific service type: its system name, display name,
 * translation name and type, tooltip field, owning panel, value class and required flag. The
 * constructor sets all of them, and each can later be changed through its setter, so the object
 * can be changed after it is built. It holds only data; any checks or lookups on these values are
 * made by the code that reads them.
 */
package com.dornemex.eas.tm.im.common.uihelper;

public class SpecificServiceFieldProperties {
	
	private String specificService, systemName, displayName, transName, transSpecType, toolTipFieldName, PanelName;
	private Class dataType;
	private boolean isRequired;
	/**
	 * Seven of the parameters are Strings in a fixed order, so swapping two of them still compiles
	 * and only shows up as wrong data.
	 */
	public SpecificServiceFieldProperties(String specificService, String systemName, String displayName, String transName, String transSpecType,
			String toolTipFieldName, String PanelName, Class dataType, boolean isRequired){
		this.specificService = specificService;
		this.systemName = systemName;
		this.displayName = displayName;
		this.transName = transName;
		this.transSpecType = transSpecType;
		this.toolTipFieldName = toolTipFieldName;
		this.PanelName = PanelName;
		this.dataType = dataType;
		this.isRequired = isRequired;
	}
	public String getSpecificService() {
		return specificService;
	}
	public void setSpecificService(String specificService) {
		this.specificService = specificService;
	}
	public String getSystemName() {
		return systemName;
	}
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getTransName() {
		return transName;
	}
	public void setTransName(String transName) {
		this.transName = transName;
	}
	public String getTransSpecType() {
		return transSpecType;
	}
	public void setTransSpecType(String transSpecType) {
		this.transSpecType = transSpecType;
	}
	public String getToolTipFieldName() {
		return toolTipFieldName;
	}
	public void setToolTipFieldName(String toolTipFieldName) {
		this.toolTipFieldName = toolTipFieldName;
	}
	public String getPanelName() {
		return PanelName;
	}
	public void setPanelName(String panelName) {
		// The field name is capitalised and differs from the parameter, so no "this." is needed
		// here.
		PanelName = panelName;
	}
	public Class getDataType() {
		return dataType;
	}
	public void setDataType(Class dataType) {
		this.dataType = dataType;
	}
	public boolean isRequired() {
		return isRequired;
	}
	public void setRequired(boolean isRequired) {
		this.isRequired = isRequired;
	}
	
}
