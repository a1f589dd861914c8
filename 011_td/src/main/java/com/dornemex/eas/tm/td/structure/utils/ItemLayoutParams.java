/*
 * Serializable holder for one sheet's layout settings: a number, an analysis area, the sheet ID, a
 * row counter that starts at -1, and a list of ItemLayoutEntryParams, all reached through plain
 * getters and setters.
 */
package com.dornemex.eas.tm.td.structure.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemLayoutParams implements Serializable {
	private static final long serialVersionUID = 8987298758882638791L;

	private String number = null;

	private String analysisArea = null;

	/**
	 * 纪录当前sheet在报表模版中的索引
	 */
	private String sheetID = null;

	/**
	 * 一个值都没有
	 */
	private int rowCounter = -1;

	/**
	 * 同一sheet页中可能存在多个服务项目.
	 */
	private List<ItemLayoutEntryParams> entry = new ArrayList<ItemLayoutEntryParams>();

	public int getRowCounter() {
		return rowCounter;
	}

	public void setRowCounter(int rowCounter) {
		this.rowCounter = rowCounter;
	}


	/**
	 * Returns the held list itself, so adding to it changes this object; it starts as an empty
	 * list, not null.
	 */
	public List<ItemLayoutEntryParams> getEntry() {
		return entry;
	}

	/**
	 * Replaces the list reference outright; passing null makes getEntry return null.
	 */
	public void setEntry(List<ItemLayoutEntryParams> entry) {
		this.entry = entry;
	}

	public String getAnalysisArea() {
		return analysisArea;
	}

	public void setAnalysisArea(String analysisArea) {
		this.analysisArea = analysisArea;
	}

	public String getSheetID() {
		return sheetID;
	}

	public void setSheetID(String sheetID) {
		this.sheetID = sheetID;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
