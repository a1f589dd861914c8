/*
 * Reads a block of rows from a spreadsheet sheet below a configured fill position, filters them by
 * a formula evaluated per row, and removes duplicates by a composite key built from chosen field
 * values. getSheetData produces the raw grid, getVolidData keeps the rows whose clause is true
 * through checkBatchDataFormula and getFilterInfo, and getUniqueData keys each row by named fields
 * joined with DIVIDE_CHAR. Other helpers store and read JSON parameter objects on cells under the
 * ACCOUNT_FORMULA_PARAMS user-object key, find the base cell whose rectangle covers a point, and
 * convert values to and from the string form used in keys. All methods are static and share no
 * mutable state besides the logger.
 */
package com.dornemex.eas.tm.td.account.formula;

import com.google.gson.Gson;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.newrpt.formula.ReportCalculateContext;
import com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition;
import com.dornemex.eas.fi.rpt.util.BookProperties;
import com.dornemex.eas.fi.rpt.util.UserObjectHelper;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.cloud.utils.CheckFormulaUtil;
import com.dornemex.eas.tm.td.utils.TaxDraftRptPropertyAdapter;
import com.dornemex.util.StringUtils;

import java.awt.Point;
import java.awt.Rectangle;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class FormulaHelper {

	private static Logger logger=Logger.getLogger(FormulaHelper.class);
	
	/**
	 * Key under which a cell's JSON-serialized AccountFormulaParams is stored as a range user
	 * object; any cell with a non-empty value under it counts as a base cell.
	 */
	public static final String ACCOUNT_FORMULA_PARAMS = "AccountFormulaParams";
	/**
	 * Regex form of DIVIDE_CHAR, with the dollar signs escaped, for use with String.split;
	 * DIVIDE_CHAR is the literal separator placed between field values in composite keys.
	 */
	public static final String DIVIDE_SPLIT_CHAR = "_\\$\\$_";
	public static final String DIVIDE_CHAR = "_$$_";
	

	/**
	 * Turns the 1-based fill row and column into 0-based indexes (values of 0 or below are kept as
	 * they are) and takes one column per config entry; e.g. fill row 3, fill column 2, three
	 * entries and max row mark 7 give rowFrom 2, colFrom 1, colTo 4, so rows 3..7 and columns 1..3
	 * are copied.
	 */
	public static Object[][] getSheetData(Sheet sheet, AccountConfigInfo config) {
		int rowFrom = config.getFillRow() > 0 ? config.getFillRow() - 1 : config.getFillRow();
		int rowTo = sheet.getRows().getMaxIntMark();
		int colFrom = config.getFillColumn() > 0 ? config.getFillColumn() - 1 : config.getFillColumn();
		int colTo = colFrom + config.getEntry().size();
		
		// Returns null when there is no row below the fill row.
		if (rowTo - rowFrom <= 0) {//没有内容时返回null，rowTo为最大mark索引
			return (Object[][]) null;
		}
		
		Object[][] data = new Object[rowTo-rowFrom][colTo-colFrom];
		Object[] rowData = null;
		int columnSize = config.getEntry().size();

		for (int i = rowFrom + 1; i <= rowTo; i++) {
			rowData = new Object[columnSize];
			//数据从填充列开始
			for (int j = colFrom; j < colTo; j++) {
				// Column j goes to position j-colFrom, so each row array starts at the fill column
				// and its order follows the config entries.
				rowData[j-colFrom] = sheet.getRange(i, j).getValue().getValue();
			}
			// The fill row itself is skipped, so the first row below it lands at index 0; in the
			// example above, row 3 goes to data[0] and row 7 to data[4].
			data[i-(rowFrom+1)] = rowData;
		}

		return data;
	}

	/**
	 * 初始化book对象
	 * 	注册自定义公式
	 * @param ctx
	 * @param reportInfo
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static Book initBook(Context ctx, TaxDraftRecordInfo reportInfo) throws BOSException, EASBizException {

		//取保存到数据库中的值进行后续处理
		Book book = null;
		//之前已经创建过的book对象
		if (reportInfo.getData() != null) {
			try {
				// Reuses the book already stored on the record; any failure while reading it is
				// wrapped in a BOSException.
				book = reportInfo.getBook();
			} catch (Exception e) {
				throw new BOSException(e);
			}
		} else {
			//创建新的book对象
			book = Book.Manager.getNewBook("Sheet1", 3);
		}
		//关闭自动计算
		book.setCalculate(false);

		//公式注册时会用到
		BookProperties p = BookProperties.loadFromBook(book);
		// The adapter is filled from the record and context before registration, because the
		// calculate context built below receives it.
		TaxDraftRptPropertyAdapter adapter = new TaxDraftRptPropertyAdapter();
		adapter.initReportProperties(reportInfo, ctx);
		try {
			// Custom formulas are registered against this book with the variables and error
			// provider read from the same book's properties, so registration must follow
			// loadFromBook.
			FormulaDefinition.registerFormulaToBook(book, new ReportCalculateContext(ctx, adapter, p.getVariables(),
					p.getErrorProvider(), null));
		} catch (Exception e) {
			throw new BOSException(e);
		}

		return book;
	}
	
	/**
	 * Gives an empty list for null data, every row when the formula is empty, and otherwise only
	 * the rows whose clause evaluates true; the empty-formula result comes from Arrays.asList, so
	 * it is fixed-size and backed by sheetData.
	 */
	public static List<Object[]> getVolidData(
			Context ctx, 
			AccountConfigInfo configInfo,
			Object[][] sheetData, 
			String formula, 
			String formulaMask) throws BOSException, EASBizException {
		
		List<Object[]> volidData = new ArrayList<Object[]>();
		if (sheetData == null) {
			return volidData;
		}
		
		if (StringUtils.isEmpty(formula)) {
			volidData = Arrays.asList(sheetData);
		} else {
			//进行过滤符合公式的数据
			List<Boolean> resultList = FormulaHelper
					.checkBatchDataFormula(
							ctx, 
							sheetData,
							configInfo, 
							formula,
							formulaMask);
			int size = resultList.size();
			for (int i=0; i < size; i++) {
				// Result i belongs to sheetData row i because checkBatchDataFormula builds one
				// clause per row in row order.
				if (resultList.get(i)) {
					volidData.add(sheetData[i]);
				}
			}
		}
		
		return volidData;
	}
	
	/**
	 * Keeps the first row for each distinct key, preserving input order; the key joins, with
	 * DIVIDE_CHAR, the values of the comma-separated field names in uniqueField, e.g. "code,date"
	 * with values "A01" and null gives "A01_$$_NULL".
	 */
	public static List<Object[]> getUniqueData(
			Context ctx, 
			AccountConfigInfo configInfo, 
			List<Object[]> volidData, 
			String uniqueField) throws BOSException, EASBizException {
		
		List<Object[]> uniqueData = new ArrayList<Object[]>();
		Map<String, Object> map = new HashMap<String, Object>();
		
		Object[] rowData = null;
		List dimFields = Arrays.asList(uniqueField.split(","));
		String dimKey = null;
		int index = -1;
		for (Iterator<Object[]> it = volidData.iterator(); it.hasNext();) {
			rowData = it.next();
			dimKey = "";
			for (int i=0; i<dimFields.size(); i++) {
				if (i!=0) {
					dimKey += DIVIDE_CHAR;
				}
				// The entry index doubles as the column index in rowData, which matches the layout
				// getSheetData produces; a name not found gives -1, and indexing rowData with it
				// throws.
				index = FormulaHelper.getAccountConfigEntryIndex(configInfo, dimFields.get(i).toString());
				dimKey += FormulaHelper.getFieldDimValue(
						rowData[index], 
						configInfo.getEntry().get(index).getDataType().getValue());
			}
			// The map serves only as a set of keys already seen.
			if (!map.containsKey(dimKey)) {
				uniqueData.add(rowData);
				map.put(dimKey, rowData);
			}
		}
		return uniqueData;
	}

	/**
	 * 对单条记录根据公式判断是否需过滤
	 * @param ctx
	 * @param rowIndex
	 * @param rowData
	 * @param configInfo
	 * @param formula
	 * @param formulaMask
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static boolean checkDataFormula(Context ctx,
			int rowIndex,
			Object[] rowData, 
			AccountConfigInfo configInfo,
			String formula, 
			String formulaMask) throws EASBizException, BOSException {
		
		// Uses the same four parameter keys as the batch version but parses the filter again on
		// every call.
		Map param = new HashMap();
		
		param.put("rowIndex", rowIndex);
		param.put("rowData", rowData);
		param.put("configInfo", configInfo);
		
		param.put("filterInfo", FormulaHelper.getFilterInfo(formula, formulaMask));
		
		return CheckFormulaUtil.computeIfClause(ctx, formula, param, null);
	}
	
	/**
	 * 批量处理对象数据
	 * @param ctx
	 * @param sheetData
	 * @param configInfo
	 * @param formula
	 * @param formulaMask
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public static List<Boolean> checkBatchDataFormula(Context ctx,
			Object[][] sheetData, 
			AccountConfigInfo configInfo,
			String formula, 
			String formulaMask) throws EASBizException, BOSException {
		
		Map param = null;
		Object[] rowData = null;
		List<String> clauseFormulaList = new ArrayList<String>();
		String clauseFormula = null;
		// Logs the inputs at error level for diagnostics; nothing here depends on these lines.
		logger.error("FormulaHelper :formula:"+formula+";formulaMask:"+formulaMask);

		//对列加载顺序进行排序
		configInfo.getEntry().sort("seq");
		
		//过滤条件只生成一次，供所有行共用
		FilterInfo filterInfo = new FilterInfo();
		// The filter is parsed only when there is at least one row; otherwise the empty FilterInfo
		// is kept so the log line below still has an object.
		if (sheetData.length > 0) {
			filterInfo = FormulaHelper.getFilterInfo(formula, formulaMask);
		}
		
		logger.error("FormulaHelper :configInfo:"+configInfo);
		logger.error("FormulaHelper :filterInfo:"+filterInfo.toString());

		int size = sheetData.length;
		for (int i=0; i < size; i++) {
			
			rowData = sheetData[i];
			// A new map is made for each row because each carries its own rowIndex and rowData,
			// while configInfo and filterInfo are shared.
			param = new HashMap();
			
			param.put("rowIndex", i);
			param.put("rowData", rowData);
			param.put("configInfo", configInfo);
			
			param.put("filterInfo", filterInfo);
			
			// Only builds each row's clause text; evaluation waits until all clauses are
			// collected.
			clauseFormula = CheckFormulaUtil.getIfClauseFormula(ctx, formula, param, null);
			clauseFormulaList.add(clauseFormula);
		}
		logger.error("FormulaHelper :clauseFormulaList:"+clauseFormulaList.toString());
		// Evaluates every clause in one call and returns booleans in the same order as the rows,
		// which getVolidData relies on.
		return CheckFormulaUtil.computeIfClause(ctx, clauseFormulaList);
	}
	
	/**
	 * 生成filterinfo对象
	 * @param formula
	 * @param formulaMask
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public static FilterInfo getFilterInfo(String formula, String formulaMask) throws BOSException, EASBizException {
		//如果公式为空，则filterInfo为空
		FilterInfo filterInfo = new FilterInfo();
		// An empty formula yields an empty FilterInfo; a parse failure is wrapped in a
		// BOSException, and the mask is applied only when it is non-empty.
		if (!StringUtils.isEmpty(formula)) {
			try {
				filterInfo = new FilterInfo(formula);
			} catch (ParserException e) {
				throw new BOSException(e);
			}
			if (!StringUtils.isEmpty(formulaMask)) {
				filterInfo.setMaskString(formulaMask);
			}
		}
		return filterInfo;
	}

    /**
     * Adds element by element, sized by left, so right must be at least as long and no element may
     * be null; e.g. [1,2] plus [3,4] gives [4,6].
     */
    public static BigDecimal[] arrayElemSum(BigDecimal[] left,BigDecimal[] right)
    {

        BigDecimal[] result = new BigDecimal[left.length];
        for(int i = 0; i<left.length; i++){
        	BigDecimal sum = left[i].add(right[i]);
            result[i]= sum ;
        }
        return result;
    }
    
    /**
     * 找到所有节点基本单元格 (Point.x：列索引，Point.y:行索引)
     * @param sheet
     * @return
     */
    public static ArrayList getBasePointList(Sheet sheet) {
    	//注意：行，列的索引值存在跳跃性，行和列的最大mark值应加一
		int rowCount = sheet.getRows().getMaxIntMark() + 1;
		// Both bounds are inclusive of the highest mark, and cells are scanned row by row, left to
		// right, which fixes the order of the returned list.
		int columnCount = sheet.getCols().getMaxIntMark() + 1;
		
		ArrayList list = new ArrayList();
		Point point = null;
		for (int i=0; i<rowCount; i++) {
			for (int j=0; j<columnCount; j++) {
				if (isBasePointCell(sheet, i, j)) {
					// The point stores the column as x and the row as y, the reverse of the loop
					// variables.
					point = new Point(j, i);
					list.add(point);
				}
			}
		}
		
		return list;
    }
    
    //节点基本单元格（含有参数），判断方式：读取单元格的参数信息
    public static boolean isBasePointCell(Sheet sheet, int rowIndex, int colIndex) {
		String json = null;
		Range range = sheet.getRange(rowIndex,colIndex);
		// Reads the range as given, whereas getParametersFromCell and saveBasePointCell first
		// resolve it through getUnprotectedRange.
		json = (String)range.getUserObject(ACCOUNT_FORMULA_PARAMS);
		if (!StringUtils.isEmpty(json)) {
			return true;
		}
		return false;
	}
    
    /**
     * 获取指定基本单元格的参数对象
     * @param sheet
     * @param rowIndex
     * @param colIndex
     * @return
     */
	public static AccountFormulaParams getParametersFromCell(Sheet sheet, int rowIndex, int colIndex) {
		//获取参数
		String json = null;
		Range range = sheet.getRange(rowIndex,colIndex);
		// Resolved the same way as in saveBasePointCell, so a saved object reads back from the
		// same range.
		range = UserObjectHelper.getUnprotectedRange(range);
		json = (String)range.getUserObject(ACCOUNT_FORMULA_PARAMS);
		
		Gson gson = new Gson();
		// A cell without parameters gives null JSON, and Gson returns null for it, which
		// getRectangle checks.
		return gson.fromJson(json, AccountFormulaParams.class);
	}


    public static void saveBasePointCell(Sheet sheet, Point basePoint,
			AccountFormulaParams formulaParams) {
		//保存节点基本单元格
		Range range = sheet.getRange(basePoint.y,basePoint.x);
		range = UserObjectHelper.getUnprotectedRange(range);
		//保存参数集合到对象中
    	Gson gson = new Gson();
    	// Replaces any parameters stored on the cell before.
    	range.setUserObject(ACCOUNT_FORMULA_PARAMS, gson.toJson(formulaParams));
	}


	
    /**
     * 获取指定点所在范围的基本单元格
     * @param sheet
     * @param point
     * @param basePointList
     * @return
     */
    public static Point getBasePoint(Sheet sheet, Point point, ArrayList basePointList) {
    	Point element = null;
    	Rectangle rect = null;
    	//从后往前查找，取最后添加的基本单元格
    	for (int i=basePointList.size()-1; i>=0; i--) {
    		element = (Point) basePointList.get(i);
    		// getRectangle returns null for a cell without parameters, and contains is then called
    		// on it, so every listed point must still carry parameters.
    		rect = FormulaHelper.getRectangle(sheet, element);
    		if (rect.contains(point)) {
    			return element;
    		}
    	}

    	return null;
	}


	public static Rectangle getRectangle(Sheet sheet, Point basePoint) {
		AccountFormulaParams formulaParams = FormulaHelper.getParametersFromCell(sheet, basePoint.y, basePoint.x);
		if (formulaParams != null) {
			// Width is the column count and height the row count, raised to at least 1; e.g. base
			// (2,5), colCounter 4, rowCounter 0 gives a rectangle covering columns 2..5 of row 5
			// only.
			int headWidth = formulaParams.getColCounter();
			int bodyHeight = formulaParams.getRowCounter();
			if (bodyHeight == 0) {//body 高度为0时，数据范围至少为 1
				bodyHeight = 1;
			}
			Rectangle range = new Rectangle(
					basePoint.x, 
					basePoint.y, 
					headWidth,
					bodyHeight);
			return range;
		}
		return null;

	}


    /**
     * 获取列个数
     * 呈现字段（Visibility）的个数，插入序号列时再加一
     * @param formulaParams
     * @return
     */
    public static int getHeadSize(AccountFormulaParams formulaParams) {
    	
    	AccountFormulaColumnParams columnInfo = null;
    	List headIndexes = new ArrayList();
    	for (Iterator<AccountFormulaColumnParams> it = formulaParams.getColumnParams().iterator(); it.hasNext();) {
    		columnInfo = it.next();
    		// Only visible columns are counted; the collected seq values matter only through their
    		// number, e.g. three visible columns plus an inserted sequence column give 4.
    		if (columnInfo.getIsVisible()) {
    			headIndexes.add(columnInfo.getSeq());
    		}
    	}
    	int size = headIndexes.size();
    	if (formulaParams.isInsertSeq()) {
    		size += 1;
    	}
    	
    	return size;
    }
    
    /**
     * 被呈现的字段列 集合
     * @param formulaParams
     * @return
     */
    public static List<AccountFormulaColumnParams> getHeadColumns(AccountFormulaParams formulaParams) {
    	
    	AccountFormulaColumnParams columnInfo = null;
    	List<AccountFormulaColumnParams> headColumns = new ArrayList<AccountFormulaColumnParams>();
    	for (Iterator<AccountFormulaColumnParams> it = formulaParams.getColumnParams().iterator(); it.hasNext();) {
    		columnInfo = it.next();
    		// Keeps the visible columns in their stored order, which is the column order used by
    		// buildMatchDataMap.
    		if (columnInfo.getIsVisible()) {
    			headColumns.add(columnInfo);
    		}
    	}

    	return headColumns;
    }
    
    
    
    /**
     * 根据seq获取对应对象
     * @param columns
     * @param seq
     * @return
     */
    public static AccountFormulaColumnParams getColumn(List<AccountFormulaColumnParams> columns, int seq) {
    	
    	AccountFormulaColumnParams columnInfo = null;
    	for (Iterator<AccountFormulaColumnParams> it = columns.iterator(); it.hasNext();) {
    		columnInfo = it.next();
    		// Returns the first column with a matching seq, or null if none has it.
    		if (columnInfo.getSeq() == seq) {
    			return columnInfo;
    		}
    	}
    	
    	return null;
    }
    
    /**
     * 获取指定字段的索引
     * @param columns
     * @param column
     * @return
     */
    public static int getColumnIndex(List<AccountFormulaColumnParams> columns, AccountFormulaColumnParams column) {
    	AccountFormulaColumnParams myColumn = null;
    	for (int i=0, size=columns.size(); i<size; i++) {
    		myColumn = columns.get(i);
    		// Matches by seq, not by object identity, so an equal-seq copy is found too; gives -1
    		// when absent.
    		if (myColumn.getSeq() == column.getSeq()) {
    			return i;
    		}
    	}
    	return -1;
    }
    

    public static int getAccountConfigEntryIndex(AccountConfigInfo configInfo, String name) {
    	
    	AccountConfigEntryCollection entry = configInfo.getEntry();
    	AccountConfigEntryInfo entryInfo = null;
    	for (int i=0, size=entry.size(); i<size; i++) {
    		entryInfo = entry.get(i);
    		// Case-sensitive exact match; equals is called on the entry name, so every entry name
    		// checked must be non-null.
    		if (entryInfo.getName().equals(name)) {
    			return i;
    		}
    	}
    	
    	return -1;
    }
    
    /**
     * 将Object对象转换成BigDecimal对象
     * @param value
     * @return
     */
	public static BigDecimal getBigDecimalValue(Object value) {
		if (value != null) {
			if (value instanceof BigDecimal) {
				return (BigDecimal) value;
			}
			// Any other type is parsed from its toString, so an Integer 5 gives 5 and a
			// non-numeric string throws NumberFormatException; null gives zero.
			return new BigDecimal(value.toString());
		}
		return BigDecimal.ZERO;
	}


	/**
	 * 获取参与“业务指派”的联查字段的集合
	 * @param columns
	 * @return
	 */
	public static List<AccountFormulaColumnParams> getMatchColumns(List<AccountFormulaColumnParams> columns) {
		
    	List<AccountFormulaColumnParams> matchColumns = new ArrayList<AccountFormulaColumnParams>();
    	AccountFormulaColumnParams columnInfo = null;
    	for (Iterator<AccountFormulaColumnParams> it = columns.iterator(); it.hasNext();) {
    		columnInfo = it.next();
    		//只要配置了联查字段，就将其放入联查列集合中总数据检索，只是是否显示要以配置中的Visible值来处理 
    		if (columnInfo.getMatchField() != null
    				&& !StringUtils.isEmpty(columnInfo.getMatchField().trim())) {
    			matchColumns.add(columnInfo);
    		}
    	}

    	return matchColumns;
	}


	public static List<AccountFormulaColumnParams> getHideColumns(
			AccountFormulaParams formulaParams) {
    	List<AccountFormulaColumnParams> hideColumns = new ArrayList<AccountFormulaColumnParams>();
    	AccountFormulaColumnParams columnInfo = null;
    	for (Iterator<AccountFormulaColumnParams> it = formulaParams.getColumnParams().iterator(); it.hasNext();) {
    		columnInfo = it.next();
    		//内置的唯一约束字段（设置了联查字段，但未对外呈现（即：Visibility=false））
    		if (columnInfo.getMatchField() != null
    				&& !StringUtils.isEmpty(columnInfo.getMatchField().trim())
    				&& !columnInfo.getIsVisible()) {
    			hideColumns.add(columnInfo);
    		}
    	}

    	return hideColumns;
	}
    
    public static Map<String, Object[]> buildMatchDataMap(
    		Object[][] data, 
    		List<AccountFormulaColumnParams> matchColumns,
    		AccountFormulaParams formulaParams) {
    	
    	Map<String, Object[]> dataMap = new HashMap<String, Object[]>();
    	
    	Object[] rowData = null;
    	String key = null;
    	Object value = null;
    	AccountFormulaColumnParams column = null;

    	//区分显示出来的列和内置的联查列
    	List<AccountFormulaColumnParams> headColumns = FormulaHelper.getHeadColumns(formulaParams);
    	List<AccountFormulaColumnParams> hideColumns = FormulaHelper.getHideColumns(formulaParams);
    	List<AccountFormulaColumnParams> dataColumns = new ArrayList<AccountFormulaColumnParams>();
    	// Row data is laid out as the visible columns followed by the hidden match columns, and
    	// positions are looked up in this combined list.
    	dataColumns.addAll(headColumns);
    	dataColumns.addAll(hideColumns);
    	for (int i=0, length=data.length; i<length; i++) {

    		rowData = data[i];
    		key = "";
    		for (int j=0, size=matchColumns.size(); j<size; j++) {
    			column = matchColumns.get(j); 
    			if (j!=0) {
    				key += DIVIDE_CHAR;
    			}
    			// A match column absent from the combined list gives index -1, and indexing the
    			// row with it throws.
    			value = rowData[FormulaHelper.getColumnIndex(dataColumns, column)];
    			key += FormulaHelper.getFieldDimValue(value, column.getDataType());
    		}
    		// A later row with the same key replaces an earlier one, unlike getUniqueData, which
    		// keeps the first.
    		dataMap.put(key, rowData);
    	}
    	
    	return dataMap;
    }
    
    
    public static String getFieldDimValue(Object value, String dataType) {
    	
        // Formatters are created on each call, so none are shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (value != null) {
			// A GregorianCalendar is first turned into a Date; Timestamp is a Date subclass and is
			// formatted by the chosen pattern, not its own toString.
			if (value instanceof Date || value instanceof Timestamp || value instanceof java.util.GregorianCalendar) {
				if (value instanceof java.util.GregorianCalendar) {//日期控件值转字符串返回的对象
					value = ((java.util.GregorianCalendar) value).getTime();
				}

	   			//日期及时间戳按数据类型格式化，其它对象类型则直接转成字符串
	   			if ("Date".equals(dataType)) {
	   				return dateFormat.format(value);
	   			} else if ("Timestamp".equals(dataType)) {
	   				return timeStampFormat.format(value);
	   			}
	   			// A date value whose data type is neither "Date" nor "Timestamp" gives "NULL", the
	   			// same key part as a null value.
	   			return "NULL";
			}
			// Other values use toString, so the key part depends on each type's string form.
			return value.toString();
		}
		return "NULL";
   	}
    
    
    public static Object getFieldDimValueObject(String value, AccountFormulaColumnParams column) {
    	
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        
		// Reverses getFieldDimValue with the same patterns; an unparseable date, including the
		// "NULL" key part for a date column, gives "" instead of throwing.
		if (!StringUtils.isEmpty(value)) {
			if ("Date".equals(column.getDataType())) {
				try {
					return dateFormat.parse(value);
				} catch (ParseException e) {
					return "";
				}
			} else if ("Timestamp".equals(column.getDataType())) {
				try {
					return timeStampFormat.parse(value);
				} catch (ParseException e) {
					return "";
				}
			} else if ("NULL".equals(value.toString())) {
				return "";
			}
			return value.toString();
		}
		
		return "";
   	}

}
