/*
 * Holder for a sheet id and its start, end and blank row numbers.
 */
package com.dornemex.eas.tools.datatask.runtime;

public class BlockSplitInfo {
	private int sheetId;
	
	private int startRow;
	
	private int endRow;
	
	private int blankRow;
	
	
	public BlockSplitInfo(){
		
	}
	
	/**
	 * Leaves endRow at 0; it is set only through setEndRow.
	 */
	public BlockSplitInfo(int sheetId,int startRow,int blankRow){
		this.sheetId = sheetId;
		this.startRow = startRow;
		this.blankRow = blankRow;
	}

	public int getSheetId() {
		return sheetId;
	}

	public void setSheetId(int sheetId) {
		this.sheetId = sheetId;
	}

	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public int getEndRow() {
		return endRow;
	}

	public void setEndRow(int endRow) {
		this.endRow = endRow;
	}

	public int getBlankRow() {
		return blankRow;
	}

	public void setBlankRow(int blankRow) {
		this.blankRow = blankRow;
	}
	
	
}
