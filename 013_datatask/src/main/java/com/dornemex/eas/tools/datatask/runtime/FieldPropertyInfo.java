/*
 * Holds one mapped spreadsheet field's settings: name, description, required flag, cell type,
 * column, cell position, sequence flag and row number. These are copied to and from a JDOM
 * "mapField" element by store and load, which use the same attribute names. The template entry and
 * memo are kept only in memory and are never written by store.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.CellType;
import org.jdom2.Element;

public class FieldPropertyInfo implements Serializable {

	/**
	 * Static, so it is not part of the serialized object state.
	 */
	private static Logger logger =Logger.getLogger(FieldPropertyInfo.class);
	private String fieldName;
	private String fieldDesc;
	private boolean isNecessary;
	/**
	 * Stays _NONE until set. store writes that name, and load maps any cellType other than NUMERIC
	 * to STRING, so an unset type comes back as STRING after a round trip.
	 */
	private CellType fieldType=CellType._NONE;
	/**
	 * -1 means no column. load keeps it when the fieldColNumber attribute is absent, and store
	 * writes it out as "-1".
	 */
	private int fieldColNumber=-1;
	private String filedMemo;
	private boolean isVirtualField;
	//add for virtual field that an input cell of field,one row,one column
	private int xPoint;
	private int yPoint;
	private boolean isSeq;
	private int rowNumber;
	
	private DIETemplateFieldEntryInfo entryInfo=null;

	public FieldPropertyInfo() {

	}

	public void setEntryInfo(DIETemplateFieldEntryInfo entryInfo) {
		this.entryInfo = entryInfo;
	}
	
	public DIETemplateFieldEntryInfo getEntryInfo() {
		return entryInfo;
	}

	public void setFieldName(String vFieldName) {
		this.fieldName = vFieldName;
	}

	public String getFieldName() {
		return this.fieldName;
	}

	public void setFieldDesc(String vFieldDesc) {
		this.fieldDesc = vFieldDesc;
	}

	public String getFieldDesc() {
		return this.fieldDesc;
	}

	public void setFieldType(CellType vFieldType) {
		this.fieldType = vFieldType;
	}

	public CellType getFieldType() {
		return this.fieldType;
	}

	public void setIsNecessary(boolean vIsNex) {
		this.isNecessary = vIsNex;
	}

	public boolean getIsNecessary() {
		return this.isNecessary;
	}

	public void setFieldColNumber(int colNumber) {
		this.fieldColNumber=colNumber;
	}
	
	public int getFieldColNumber() {
		return this.fieldColNumber;
	}
	
	/**
	 * Every attribute except fieldColNumber must be present, because JDOM returns null for a
	 * missing attribute and getValue then throws NullPointerException. Non-integer text in any
	 * numeric attribute throws NumberFormatException.
	 */
	public void load(Element elmExcelField) throws Exception {
		fieldName = elmExcelField.getAttribute("fieldName").getValue();
		fieldDesc = elmExcelField.getAttribute("fieldDescription").getValue();
		logger.info("field description:"+fieldDesc);
		// Boolean.valueOf gives true only for "true" in any letter case, so text such as "yes" or
		// "1" reads as false.
		this.isNecessary=Boolean.valueOf(elmExcelField.getAttribute("isNecessary").getValue());
		if (elmExcelField.getAttribute("fieldColNumber")!=null){
			this.fieldColNumber=Integer.parseInt(elmExcelField.getAttribute("fieldColNumber").getValue());
		}
		// Only the exact text NUMERIC selects NUMERIC; for example, "numeric" or "BLANK" both give
		// STRING.
		if (elmExcelField.getAttribute("cellType").getValue().compareTo(CellType.NUMERIC.toString())==0){
			this.fieldType=CellType.NUMERIC;
		}else{
			this.fieldType=CellType.STRING;
		}
		
		this.isVirtualField=Boolean.valueOf(elmExcelField.getAttribute("isVirtualField") .getValue());
		this.isSeq=Boolean.valueOf(elmExcelField.getAttribute("isSeq") .getValue());
		xPoint=Integer.parseInt(elmExcelField.getAttribute("xPoint") .getValue());
		yPoint=Integer.parseInt(elmExcelField.getAttribute("yPoint") .getValue());
		rowNumber=Integer.parseInt( elmExcelField.getAttribute("rowNumber") .getValue());
	}

	/**
	 * Writes every attribute that load reads, including fieldColNumber even when it is -1, so a
	 * stored element can be loaded back.
	 */
	public Element store() throws Exception {
		Element elmExcelField = new Element("mapField");
		elmExcelField.setAttribute("fieldName", this.fieldName);
		elmExcelField.setAttribute("fieldDescription", this.fieldDesc);
		elmExcelField.setAttribute("cellType", this.fieldType.toString());
		elmExcelField.setAttribute("isNecessary", String.valueOf(this.isNecessary));
		elmExcelField.setAttribute("fieldColNumber", String.valueOf(this.fieldColNumber));
		elmExcelField.setAttribute("isVirtualField", String.valueOf(this.isVirtualField));
		//save additinoal attribute
		elmExcelField.setAttribute("xPoint", String.valueOf(xPoint));
		elmExcelField.setAttribute("yPoint", String.valueOf(yPoint));
		elmExcelField.setAttribute("isSeq", String.valueOf(isSeq));
		elmExcelField.setAttribute("rowNumber", String.valueOf(rowNumber));
		return elmExcelField;
	}

	/**
	 * Returns only the field name, or null before one is set.
	 */
	public String toString(){
		return this.fieldName;
	}
	
	public String getFiledMemo() {
		return filedMemo;
	}

	public void setFiledMemo(String filedMemo) {
		this.filedMemo = filedMemo;
	}

	public boolean isVirtualField() {
		return isVirtualField;
	}

	public void setVirtualField(boolean isVirtualField) {
		this.isVirtualField = isVirtualField;
	}
	public boolean isSeq() {
		return isSeq;
	}

	public void setSeq(boolean isSeq) {
		this.isSeq = isSeq;
	}

	public int getRowNumber() {
		return rowNumber;
	}

	public void setRowNumber(int rowNumber) {
		this.rowNumber = rowNumber;
	}

	public int getXPoint() {
		return xPoint;
	}

	public void setXPoint(int point) {
		xPoint = point;
	}

	public int getYPoint() {
		return yPoint;
	}

	public void setYPoint(int point) {
		yPoint = point;
	}
	
}
