/*
 * Holds one record's column values as DataTokens in a map keyed by name, along with its row
 * number, sheet id, file id and message. In this base class the child operations do nothing and
 * the child getters return null; subclasses override them to build a tree of records.
 */
package com.dornemex.eas.tools.datatask.record;

import com.dornemex.eas.tools.datatask.runtime.DataToken;

import java.util.HashMap;
import java.util.Map;

public class AbstractRecord implements IRecord{

	private Map data = new HashMap(2);
	
	/**
	 * Stays -1 until setRowNum is called.
	 */
	private int row = -1;
	private int sheetId;
	private String fileUuId;
	private String msg;
	
	public Map getMap(){
		return this.data;
	}
	
	public DataToken get(String key){
		return (DataToken)this.data.get(key);
	}
	
	public void put(String key, DataToken dt){
		this.data.put(key, dt);
	}

	public boolean isLeaf() {
		return false;
	}

	public void addChild(IRecord child) {		
	}

	public void setChild(int index,IRecord child) {
	}

	public void removeChild(IRecord child) {
	}

	public IRecord getChildAt(int index) {
		return null;
	}

	public RecordCollection getChildren() {
		return null;
	}
	
	public int getRowNum() {
		return row;
	}

	public void setRowNum(int row) {
		this.row = row;
	}

	public int getSheetId() {
		return this.sheetId;
	}

	public void setSheetId(int sheetId) {
		this.sheetId = sheetId;
	}

	public String getFileUuId() {
		return this.fileUuId;
	}

	public void setFileUuId(String fileUuId) {
		this.fileUuId = fileUuId;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
