/*
 * Orders data rows by a list of sort columns, each mapped once to its position among the data
 * columns; a tie on one column falls through to the next.
 */
package com.dornemex.eas.tm.td.account.formula;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:根据披露的列设置的顺序，对取到的的数据源按照“排序”进行排序
 */
public class AccountFormulaComparable implements Comparator<Object[]>{

	private List<AccountFormulaColumnParams> sortColumns = null;
	private List<AccountFormulaColumnParams> dataColumns = null;
	
	/**
	 * Maps sort column name to row index, filled in the constructor; sort columns sharing a name
	 * share one entry.
	 */
	private Map<String,Integer> columnIndex = new HashMap<String,Integer>();
	
	public AccountFormulaComparable(List<AccountFormulaColumnParams> sortColumns,List<AccountFormulaColumnParams> dataColumns){
		this.sortColumns = sortColumns;
		this.dataColumns = dataColumns;
		initColumnIndex();
	}
	
	private void initColumnIndex(){
		AccountFormulaColumnParams column = null;
		int size = sortColumns.size();
		for(int i = 0 ; i < size; i ++){
			column = this.sortColumns.get(i);
			columnIndex.put(column.getName(),FormulaHelper.getColumnIndex(dataColumns, column));
		}
	}
	
	public int compare(Object[] o1, Object[] o2) {
		return recursion(o1,o2,0);
	}

	/**
	 * Compares column i and recurses to i + 1 on a tie. sortType 1 sorts ascending with nulls
	 * last; any other value sorts descending with nulls first. Differing non-null values compare
	 * by toString, so "10" sorts before "9" ascending. At least one sort column is required,
	 * because index 0 is always read.
	 */
	private int recursion(Object[] o1, Object[] o2,int i){
		int recursion ;
		AccountFormulaColumnParams column = this.sortColumns.get(i);
		int index = columnIndex.get(column.getName());
		Object value1 = o1[index];
		Object value2 = o2[index];
		if(value1 == null && value2 == null){
			if ((i +1) < this.sortColumns.size()){
				recursion = recursion(o1, o2, i + 1);
				return recursion;
			}
			return 0;
		}
		if(value1 == null && value2 != null){
			return column.getSortType() == 1 ? 1: -1;
		}else if(value1 != null && value2 == null){
			return column.getSortType() == 1 ? -1: 1;
		}
		
		if(value1.equals(value2)){
			if ((i + 1) < this.sortColumns.size()){
				recursion = recursion(o1, o2, i + 1);
				return recursion;
			}
			return 0;	
		}
		
		
		if(column.getSortType() == 1){
			return value1.toString().compareTo( value2.toString());
		}
		return value2.toString().compareTo(value1.toString());		
	}
}
