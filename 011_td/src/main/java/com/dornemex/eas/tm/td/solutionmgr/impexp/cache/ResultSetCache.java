/*
 * Copies a JDBC result set fully into memory as a list of rows, each row a list of cell values in
 * column order, and offers a cursor with typed getters over it. parse reads column names and types
 * and notes BLOB columns and columns that are not auto-increment. It turns BLOB cells into byte
 * arrays and every other cell into text via KSQDataExport.dealData, then builds the cache. The
 * cursor starts before the first row at index -1, so next() or first() must run before any getter.
 * Name lookups ignore case.
 */
package com.dornemex.eas.tm.td.solutionmgr.impexp.cache;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.tm.td.solutionmgr.impexp.util.DbUtils;
import com.dornemex.eas.tm.td.solutionmgr.tools.KSQDataExport;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RESULT SET缓存类. <p> 如果RESULT SET所占内存过大，很有可能内存溢出.比如一个表有上千个字段，几万条记录，如果你进行RESERScrol 
 * 1able，有可能出现内存溢出.<p> ResultSetCache缓存了RESULT SET的数据，将数据存放在内存，在大数据处理方 
 * 面没有优势,但数据处理上灵活
 * 
 * 
 */
public class ResultSetCache implements Serializable {
	
	private static final long serialVersionUID = -1987376193369024133L;

	/**
	 * 列名
	 */
	private String[] columns;
	/**
	 * 字段类型int，声明在Types里面
	 */
	private int[] types;
	
	/**
	 * Names of BLOB columns; hasBlobFields is true when this list has any entry, and parse
	 * replaces it after construction.
	 */
	private List<String> blobColumn = new ArrayList<String>();

	/**
	 * 列名和索引的对比
	 */
	private Map columnIndexMap;

	/**
	 * 记录数目
	 */
	private int recordCount;

	/**
	 * 记录存放地
	 */
	private List recordList;

	/**
	 * 记录当前索引指针
	 */
	private int recordIndex;
	
	/**
	 * Names of columns that are not auto-increment, filled by parse; those columns still have
	 * their values in every row.
	 */
	private List normalColumns = new ArrayList();

	/**
	 * 构造方法
	 * 
	 * @param columns
	 *            字符串类型列名
	 * @param recordList
	 *            列表类型的记录集数据
	 */
	public ResultSetCache(String[] columns, int[] types, List recordList) {
		this.columns = columns;
		this.types = types;
		this.recordList = recordList;
		this.initMe();
	}
	
	public boolean hasBlobFields() {
		return blobColumn.size() > 0;
	}

	/**
	 * 初始化
	 */
	private void initMe() {
		recordCount = recordList.size();
		recordIndex = -1;
		int n = columns.length;
		// Capacity n/0.75 lets the map hold all n names without resizing, for example 30 columns
		// give 40.
		columnIndexMap = new HashMap((int)(n / 0.75F));
		// Keys are lower-cased; two names that differ only in case keep the later index.
		for (int i = 0; i < columns.length; i++)
			columnIndexMap.put(columns[i].toLowerCase(), new Integer(i));
	}

	/**
	 * 解析结果集
	 * 
	 * @param rs
	 *            {@link java.sql.ResultSet}
	 * @return
	 * @throws SQLException
	 * @throws BOSException 
	 */
	public static ResultSetCache parse(Context ctx, ResultSet rs, Map params) throws SQLException, BOSException {
		String tblName = (String)params.get("tblName");
		ResultSetMetaData rsm = rs.getMetaData();
		String[] columns = new String[rsm.getColumnCount()];
		int[] types = new int[rsm.getColumnCount()];
		
		List normalColumns = new ArrayList();
		List blobColumn = new ArrayList();
		
		for (int i = 0; i < rsm.getColumnCount(); i++) {
			columns[i] = rsm.getColumnName(i + 1);
			types[i] = rsm.getColumnType(i + 1);
			
			// Auto-increment columns are left out of normalColumns only; their cells are still
			// read below.
			if (!rsm.isAutoIncrement(i+1)) {
				normalColumns.add(columns[i]);
			}
			//BLOB字段
			if (types[i] == Types.BLOB) {
				blobColumn.add(columns[i]);
			}
		}
		List rows = null;
		List recordList = new ArrayList(100);
		Blob bb = null;
		String columnName = null;
		// Every column is stored in each row in result-set order, so row element i-1 matches
		// columns[i-1] and types[i-1].
		while (rs.next()) {
			rows = new ArrayList(rsm.getColumnCount());
			for (int i = 1; i <= rsm.getColumnCount(); i++) {
				columnName = rsm.getColumnName(i); //列名
				if (types[i - 1] == Types.BLOB) {
					bb = rs.getBlob(i);
					if (bb == null) {
						rows.add(null);
					} else {
						// BLOB positions are 1-based, so reading from 1 for length bytes copies
						// the whole BLOB into a byte array.
						rows.add(bb.getBytes(1L, (int) bb.length()));
					}
				} else {
					String value = null;
					value = KSQDataExport.dealData(rs,rsm,i);
					// A null from dealData becomes the text "null" and skips the default lookup
					// below. So for non-BLOB columns, isNull and the nullWith getters see Java
					// null only if getDefaultValue returned it.
					if (value == null) {
						value="null";
					} else {
						int isNullable = rsm.isNullable(i);
						
						// Only when dealData itself gives the text "null" for a NOT NULL column is
						// it replaced by the table's default value for that column.
						if (value.equals("null") && isNullable == ResultSetMetaData.columnNoNulls) {
							value = DbUtils.getDefaultValue(ctx, tblName, rsm, i);
						}
					}
					rows.add(value);
				}
			}
			recordList.add(rows);
		}
		
		// The constructor sets recordCount and the name index; the BLOB and normal column lists
		// are set afterwards.
		ResultSetCache cache = new ResultSetCache(columns, types, recordList);
		cache.setBlobColumn(blobColumn);
		cache.setNormalColumns(normalColumns);
		
		return cache;
	}
	
	/**
	 * 返回数据行数
	 * 
	 * @return 数据行数.
	 */
	public int getRowCount() {
		// Reads the list size live, unlike getRecordCount, which returns the stored count.
		return recordList.size();
	}

	/**
	 * 重新整理记录列表 将导至列表的记录的当前位置--1处
	 */
	public void reset() {
		recordIndex = -1;
	}

	/**
	 * 将列表的记录的当前位置往后移动一条记录,如果移动一条成功返回true.如果失败,则返回false.
	 * @return boolean true:成功;false:失败.
	 */
	public boolean next() {
		// With 3 rows the index goes from -1 to 0, 1 and 2; the next call returns false and leaves
		// it at 2.
		if (recordIndex >= recordCount - 1)
			return false;
		recordIndex++;
		return true;
	}

	/**
	 * 将列表的记录的当前位置移动到第一条记录,如果有记录返回true.否则返回false.
	 * @return boolean true:成功;false:失败.
	 */
	public boolean first() {
		if (recordCount > 0) {
			recordIndex = 0;
			return true;
		} else {
			recordIndex = -1;
		}
		return false;
	}

	/**
	 * 将列表的记录的当前位置移动到最后一条记录,如果有记录返回true.否则返回false.
	 * @return boolean true:成功;false:失败.
	 */
	public boolean last() {
		// With no rows this sets the index to -1 and returns false.
		recordIndex = recordCount - 1;
		return recordIndex >= 0;
	}

	/**
	 * 将列表的记录的当前位置往前移动一条记录,如果移动一条成功返回true.如果失败,则返回false.
	 * @return boolean true:成功;false:失败.
	 */
	public boolean previous() {
		// At index 0 this returns false and stays on the first row rather than moving before it.
		if (recordIndex > 0) {
			recordIndex--;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 得到Object类型为值.
	 * @param index 字段位的索引
	 * @param nullWith 如果记录的为空,则返回此值
	 * @return Object  指定的索引字段的值
	 */
	public Object getObject(int index, Object nullWith) {
		Object obj = getObject(index);
		return obj != null ? obj : nullWith;
	}

	/**
	 * 得到Object类型为值.
	 * @param index 字段位的索引
	 * @return Object  指定的索引字段的值
	 */
	public Object getObject(int index) {
		// Before next() or first(), recordIndex is -1 and the list lookup throws
		// IndexOutOfBoundsException.
		return ((List)recordList.get(recordIndex)).get(index);
	}

	public String getString(int index) {
		// A BLOB cell holds a byte array, so this cast throws ClassCastException for BLOB columns.
		return (String)getObject(index);
	}

	public Object getObject(String columnName, Object nullWith) {
		Object obj = getObject(columnName);
		return obj != null ? obj : nullWith;
	}

	public Object getObject(String columnName) {
		return getObject(getColumnIndexByName(columnName));
	}

	public String getString(String columnName) {
		return getString(getColumnIndexByName(columnName));
	}

	public int getColumnIndexByName(String columnName) {
		// The name is lower-cased to match the keys built in initMe; an unknown name throws
		// RuntimeException.
		Integer index = (Integer) columnIndexMap.get(columnName.toLowerCase());
		if (index == null)
			throw new RuntimeException("Unknow column \"" + columnName + "\".");
		else
			return index.intValue();
	}

	/**
	 * 得到int类型的值
	 * @param index 字段位的索引
	 * @return int 指定索引字段的值
	 */
	public int getInt(int index) {
		Object obj = getObject(index);
		return convertToInt(obj);
	}

	/**
	 * Accepts BigDecimal, Long, Float, Double or Integer; any other type, including the text cells
	 * parse stores, fails the Integer cast with ClassCastException.
	 */
	private int convertToInt(Object obj) {
		if (obj instanceof BigDecimal)
			return ((BigDecimal) obj).intValue();
		else if (obj instanceof Long)
			return ((Long) obj).intValue();
		else if (obj instanceof Float)
			return ((Float) obj).intValue();
		else if (obj instanceof Double)
			return ((Double) obj).intValue();
		else
			return ((Integer) obj).intValue();
	}

	/**
	 * 得到int类型的值
	 * @param index 字段位的索引
	 * @param nullWith 如果记录的为空,则返回此值
	 * @return int  指定的索引字段的值
	 */
	public int getInt(int index, int nullWith) {
		Object obj = getObject(index);
		if (obj == null) {
			return nullWith;
		} else {
			return convertToInt(obj);
		}
	}

	/**
	 * 得到Long类型的值
	 * @param index 字段位的索引
	 * @return long  指定的索引字段的值
	 */
	public long getLong(int index) {
		Object obj = getObject(index);
		if (obj instanceof BigDecimal)
			return ((BigDecimal) obj).longValue();
		else
			return (new Long(String.valueOf(obj))).longValue();
	}

	/**
	 * 得到Long类型的值
	 * @param index 字段位的索引
	 * @param nullWith 如果记录的为空,则返回此值
	 * @return long  指定的索引字段的值
	 */
	public long getLong(int index, long nullWith) {
		Object obj = getObject(index);
		if (obj == null) {
			return nullWith;
		} else if (obj instanceof BigDecimal) {
			return ((BigDecimal) obj).longValue();
		} else {
			return (new Long(String.valueOf(obj))).longValue();
		}
	}

	public BigDecimal getBigDecimal(int index) {
		Object obj = getObject(index);
		if (obj == null) {
			return null;
		}if (obj instanceof BigDecimal)
			return (BigDecimal) obj;
		else
			return new BigDecimal(String.valueOf(obj));
	}

	public float getFloat(int index) {
		Object obj = getObject(index);
		if (obj instanceof BigDecimal)
			return ((BigDecimal) obj).floatValue();
		else
			return (new Float(String.valueOf(obj))).floatValue();
	}

	public float getFloat(int index, float nullWith) {
		Object obj = getObject(index);
		if (obj == null) {
			return nullWith;
		} else if (obj instanceof BigDecimal) {
			return ((BigDecimal) obj).floatValue();
		} else {
			return (new Float(String.valueOf(obj))).floatValue();
		}
	}

	public double getDouble(int index) {
		Object obj = getObject(index);
		if (obj instanceof BigDecimal)
			return ((BigDecimal) obj).doubleValue();
		else
			return (new Double(String.valueOf(obj))).doubleValue();
	}

	public double getDouble(int index, double nullWith) {
		Object obj = getObject(index);
		if (obj == null) {
			return nullWith;
		} else if (obj instanceof BigDecimal) {
			return ((BigDecimal) obj).doubleValue();
		} else {
			return (new Double(String.valueOf(obj))).doubleValue();
		}
	}

	public boolean getBoolean(int index, boolean nullWith) {
		Object bb = getObject(index);
		if (bb == null) {
			return nullWith;
		} else if (bb instanceof Boolean) {
			return ((Boolean) bb).booleanValue();
		} else {
			// Text gives true only for "true" in any case, so "1" or "Y" gives false.
			return (new Boolean(String.valueOf(bb))).booleanValue();
		}
	}

	public boolean isNull(int index) {
		return null == getObject(index);
	}

	/**
	 * Long is not counted here although convertToInt accepts it; text cells from parse are never
	 * numbers.
	 */
	public boolean isNumber(int index) {
		Object obj = getObject(index);
		return obj != null
				&& (obj instanceof BigDecimal || obj instanceof Integer
						|| obj instanceof Float || obj instanceof Double);
	}

	public int getColumnType(String columnName) {
		int columnIndex = getColumnIndexByName(columnName);
		return types[columnIndex];
	}

	public int getColumnType(int columnIndex) {
		return types[columnIndex];
	}

	public String[] getColumns() {
		return columns;
	}

	public void setColumns(String[] columns) {
		this.columns = columns;
	}

	public Map getColumnIndexMap() {
		return columnIndexMap;
	}

	/**
	 * getColumnIndexByName lower-cases names before lookup, so a map set here needs lower-case
	 * keys.
	 */
	public void setColumnIndexMap(Map columnIndexMap) {
		this.columnIndexMap = columnIndexMap;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public List getRecordList() {
		return recordList;
	}

	/**
	 * recordCount and recordIndex are not changed here, so next() and last() keep using the old
	 * count until setRecordCount is called.
	 */
	public void setRecordList(List recordList) {
		this.recordList = recordList;
	}

	public int getRecordIndex() {
		return recordIndex;
	}

	public void setRecordIndex(int recordIndex) {
		this.recordIndex = recordIndex;
	}

	public int[] getTypes() {
		return types;
	}

	public void setTypes(int[] types) {
		this.types = types;
	}

	public List getNormalColumns() {
		return normalColumns;
	}

	public void setNormalColumns(List normalColumns) {
		this.normalColumns = normalColumns;
	}

	public List<String> getBlobColumn() {
		return blobColumn;
	}

	public void setBlobColumn(List<String> blobColumn) {
		this.blobColumn = blobColumn;
	}
	
}
