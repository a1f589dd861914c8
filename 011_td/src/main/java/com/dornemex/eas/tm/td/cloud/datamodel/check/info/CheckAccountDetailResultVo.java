/*
 * Holds the result of checking one account entry on one sheet: the entry, the sheet name, a flag
 * telling whether a period subtotal was used, the failing row indexes and an optional error
 * message. isPass starts true. addErrorRowIndex and setErrorMsg both turn it false, and nothing
 * except setPass turns it back. Two text renderings are offered: getCheckDetial lists at most 15
 * failing rows, while getCheckAllDetial lists every one.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.info;

import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountEntryInfo;
import com.dornemex.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckAccountDetailResultVo implements Serializable{
	private static final long serialVersionUID = 7630506202165003632L;
	private boolean isPass=true;   
	private CheckAccountEntryInfo entryInfo=null;
	/**
	 * Rows are kept in the order they are added, with no check for duplicates.
	 */
	private List<Integer> errorRowIndex=new ArrayList<Integer>();
	private boolean isPeriodTotal=false;
	private String sheetName=null;
    private String errorMsg=null;
	
	/**
	 * Returns the error message, if present, followed by a comma, and then the failing rows
	 * separated by commas. An empty string is returned when there is neither a message nor any
	 * rows.
	 */
	public String getCheckDetial(){
		StringBuffer sb=new StringBuffer();
		if(!StringUtils.isEmpty(errorMsg)){
			sb.append("错误详情：");
			sb.append(errorMsg).append(",");
		}
		int size=errorRowIndex.size();
		boolean isOver15=false;
		if(size>0){
			// The list is capped at 15 rows. With 20 failing rows, only the first 15 are written,
			// followed by "...". With exactly 15 rows, no ellipsis is added.
			if(size>15){
				size=15;
				isOver15=true;
			}
			sb.append("检查不通过行：");
			for(int i=0;i<size;i++){
				if(i!=0)
					sb.append(",");
				sb.append(errorRowIndex.get(i));
			}
			if(isOver15){
				sb.append("...");
			}
		}
		return sb.toString();
	}
	/**
	 * Same output as getCheckDetial except that every failing row is listed and no ellipsis is
	 * ever appended.
	 */
	public String getCheckAllDetial(){
		StringBuffer sb=new StringBuffer();
		if(!StringUtils.isEmpty(errorMsg)){
			sb.append("错误详情：");
			sb.append(errorMsg).append(",");
		}
		int size=errorRowIndex.size();
		if(size>0){
			sb.append("检查不通过行：");
			for(int i=0;i<size;i++){
				if(i!=0)
					sb.append(",");
				sb.append(errorRowIndex.get(i));
			}
		}
		return sb.toString();
	}
	
	public CheckAccountEntryInfo getEntryInfo() {
		return entryInfo;
	}
	public void setEntryInfo(CheckAccountEntryInfo entryInfo) {
		this.entryInfo = entryInfo;
	}
	//返回的是检查不通过的行
	public List<Integer> getErrorRowIndex() {
		return errorRowIndex;
	}
	/**
	 * Replacing the list does not update isPass, so a list that already holds rows leaves the
	 * result marked as passed unless it was already failed.
	 */
	public void setErrorRowIndex(List<Integer> errorRowIndex) {
		this.errorRowIndex = errorRowIndex;
	}
	public boolean isPeriodTotal() {
		return isPeriodTotal;
	}
	//区分该检查结果是否是根据本期小计得出的
	public void setPeriodTotal(boolean isPeriodTotal) {
		this.isPeriodTotal = isPeriodTotal;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setPass(boolean isPass) {
		this.isPass = isPass;
	}
	
	/**
	 * The result starts as passed, with no rows and no error message.
	 */
	public CheckAccountDetailResultVo(CheckAccountEntryInfo entryInfo,	String sheetName,boolean isPeriodTotal) {
		super();
		this.entryInfo = entryInfo;
		this.sheetName = sheetName;
		this.isPeriodTotal=isPeriodTotal;
	}
	public void setErrorMsg(String errorMsg) {
		// Marks the result failed even when the message is null or empty. In that case the detail
		// text still shows only the rows.
		this.isPass = false;
		this.errorMsg = errorMsg;
	}
	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	/**
	 * Each added row marks the whole result as failed.
	 */
	public void addErrorRowIndex(int rowIndex){
		isPass=false;
		errorRowIndex.add(rowIndex);
	}

	public boolean isPass() {
		return isPass;
	}
	
	
}
