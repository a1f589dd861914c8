/*
 * Holds a table, row and column position. It converts zero-based row/column pairs to and from
 * spreadsheet-style cell names such as A1.
 */
package com.dornemex.eas.tm.td.utils;

import java.util.ArrayList;

public class Location {
	private int tableIndex;
	private int rowIndex;
	private int colIndex;
	
	public Location(int tableIndex, int rowIndex, int colIndex){
		this.tableIndex=tableIndex;
		this.rowIndex = rowIndex;
		this.colIndex = colIndex;
	}
	
	public int getColIndex() {
		return colIndex;
	}
	
	public int getRowIndex() {
		return rowIndex;
	}
	
	public int getTableIndex() {
		return tableIndex;
	}

	public String getCellName(){
		return getCellName(rowIndex, colIndex);
	}
	
	/**
	* 将坐标转换为excel表示,如(0,0)-->(A1),(0,26)-->(AA1)
	*/
	public static String getCellName(int rowIndex, int colIndex) {
		if(rowIndex<0||colIndex<0)
			return null;
		// The column index is split into base-26 digits, most significant first. Example: column
		// 26 gives [1,0]. With more than one digit, the first digit is offset from 64, giving 'A',
		// and the rest from 65, giving 'A', so (0,26) becomes "AA1".
		int[] series = getBaseSeries(colIndex, 26);
		StringBuffer colName = new StringBuffer(); // Excel表格的列名
		int colNameLength = series.length;

		for (int i = 0; i < colNameLength; i++) {
			// 多位列名时首位从1起算
			if(i == 0 && colNameLength > 1)
				colName.append((char)(64 + series[i]));
			else
				colName.append((char)(65 + series[i]));
		}
		return colName.toString() + (rowIndex+1);
	}
	
	/**
	 * Returns the digits of number in the given base, most significant first. A negative number or
	 * a base below 1 gives an empty array, and zero gives [0].
	 */
	public static int[] getBaseSeries(int number, int base){
		if(number<0||base<1)
			return new int[0];
		int n = number;
		ArrayList result = new ArrayList();
		do{
			result.add(0,new Integer(n-(n/base*base))); //获得对base的余数
			n=n/base;
		}while(n>0);
		int[] ret = new int[result.size()];
		for(int i=0;i<ret.length;i++)
			ret[i] = ((Integer) result.get(i)).intValue();
		return ret;
	}

	
	/**
	* 将excel表示转换为坐标,如A1-->(0,0),Z1-->(0,25),AA1-->(0,26)
	*/
	public static int[] getCellRowAndColumn(String cellName){
		int[] array = {-1,-1};
		if(cellName == null) return array;
		cellName = cellName.toUpperCase();
		// After upper-casing, any text that is not letters followed by digits returns {-1,-1}.
		if(!cellName.matches("[A-Z]+\\d+"))
		return array;
		
		int rowIndex = 0, columnIndex = 0, z = 90, a = 65;    //Z(90),A(65)
		int n = cellName.length();     //cellName的长度
		for(int i=0;i<n;i++){
			int c = cellName.charAt(i);
			if(c>=a && c<=z){
				// Letters are read as base-26 digits counted from 1. "AA" gives 1*26+1 = 27, which
				// becomes column 26 after the final minus one, and "A1" gives (0,0).
				columnIndex = columnIndex*26 + (c-a+1);
			}else{
				rowIndex = Integer.parseInt(cellName.substring(i, n));
				break;
			}
		}
		array[0] = rowIndex - 1;
		array[1] = columnIndex - 1;
		return array;
	}
}
