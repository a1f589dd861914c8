/*
 * Decides whether one report row satisfies a saved filter by turning the filter into a spreadsheet
 * formula and calculating it in a throwaway one-sheet Book. replaceParam walks the filter items in
 * order and asks getFormulaValue for each one. getFormulaValue settles some comparisons in Java as
 * a literal "1" or "0". Others it leaves as comparison text, with date items first expanded into
 * ranges. The spoken "and"/"or" joins are then rewritten into "*" and "+" so the calculator can
 * evaluate the whole chain. initFormulaRuntimeEnv must register the formula functions on the Book
 * before any formula is set, and the result is read as true only when it is a true boolean or a
 * number above zero.
 */
package com.dornemex.eas.tm.td.cloud.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.variant.SyntaxErrorException;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.model.expr.IErrorProvider;
import com.dornemex.bos.ctrl.excel.model.expr.IErrorResultProvider;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.commonquery.QueryUtils;
import com.dornemex.eas.base.commonquery.RowObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition;
import com.dornemex.eas.fi.rpt.RptReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.util.ReportVariables;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.util.CommonFilterPanelUtil;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.tmatesoft.svn.core.internal.util.jna.ISVNSecurityLibrary;

public class CheckFormulaUtil {
	private static Logger logger = Logger.getLogger(CheckFormulaUtil.class); 
	
	/**
	 * param must hold "rowData" (Object[]), "configInfo" and "filterInfo". The incoming formula
	 * text is replaced by replaceParam's output. A failure while setting up the formula runtime
	 * returns false instead of throwing.
	 */
	public static boolean computeIfClause(Context ctx,String formula,Map param,final IObjectValue vo) throws EASBizException, BOSException {
		formula=replaceParam(ctx,formula,param);
 		
		//将 and/or 转换为乘法/加法表达式
		Pattern patt = Pattern.compile(" and ", Pattern.CASE_INSENSITIVE);
		// " and " becomes ")*(" so each operand sits in its own parentheses. With the outer pair
		// added below, "1 and 0" turns into "(1)*(0)", which is 0. The spaced form runs first, so
		// the next two patterns only catch a keyword that touches a bracket.
		Matcher m = patt.matcher(formula);
		formula = m.replaceAll(")*(");

		patt = Pattern.compile("\\)and ", Pattern.CASE_INSENSITIVE);
		m = patt.matcher(formula);
		formula = m.replaceAll("))*(");
		patt = Pattern.compile(" and\\(", Pattern.CASE_INSENSITIVE);
		m = patt.matcher(formula);
		formula = m.replaceAll(")*((");
		// " or " becomes ")+(" so a sum is positive when either side is 1. For example, "(1)+(1)"
		// gives 2, which still counts as true under the "above zero" rule.
		patt = Pattern.compile(" or ", Pattern.CASE_INSENSITIVE);
		m = patt.matcher(formula);
		formula = m.replaceAll(")+(");

		patt = Pattern.compile("\\)or ", Pattern.CASE_INSENSITIVE);
		m = patt.matcher(formula);
		formula = m.replaceAll("))+(");
		
		patt = Pattern.compile(" or\\(", Pattern.CASE_INSENSITIVE);
		m = patt.matcher(formula);
		formula = m.replaceAll(")+((");
		
		// Closes the chain: "1)*(0" becomes "(1)*(0)".
		formula="("+formula+")";
		Book book = Book.Manager.getNewBook(null, 1);
		try {
			initFormulaRuntimeEnv(ctx, book,vo);
		} catch (Exception e1) {
			return false;
		}
		// Calculation is switched off so setting the formula does not evaluate it. The single
		// calc() call below computes it once.
		book.setCalculate(false);
		Sheet sheet = book.getSheet(0);
		Range rg = sheet.getRange(0,0);
		rg.setFormula("="+formula);
		book.calc();
		Variant obj=rg.getValue();
		if (obj != null) {
			// Variant type code 8 is read through booleanValue. Any other type counts only if it
			// is numeric and above zero. A null or non-numeric result falls through to false.
			if (obj.getVt() == 8) {
				try{
					if(!obj.booleanValue()){
						return false;
					}
				}catch(SyntaxErrorException e){
					return false;
				}
				return true;
			}else{
				if(obj.isNumeric()){
					try{
						if (obj.toBigDecimal().compareTo(new BigDecimal(0)) > 0) {
							return true;
						} else {
							return false;
						}
					}catch(SyntaxErrorException e) {
						return false;
					}				
				}
			}
	    }
		return false;
	}
	
	/**
	 * Batch form: formula i goes in row i of column 0, one calc() computes them all, and the
	 * results come back in the same order. Each formula must already start with "=", as
	 * getIfClauseFormula produces. An empty list gives an empty result. Unlike the single form, a
	 * runtime setup failure is thrown as BOSException.
	 */
	public static List<Boolean> computeIfClause(Context ctx,List<String> clauseFormulaList) throws EASBizException, BOSException {
		Book book = Book.Manager.getNewBook(null, 1);
		try {
			initFormulaRuntimeEnv(ctx, book,null);
		} catch (Exception e) {
			throw new BOSException(e);
		}
		book.setCalculate(false);
		Sheet sheet = book.getSheet(0);
		Range range = null;
		for (int i = 0,size = clauseFormulaList.size();i < size; i ++) {
			range = sheet.getRange(i, 0);
			range.setFormula(clauseFormulaList.get(i));
		}
		book.calc();
		List<Boolean> clauseResultList = new ArrayList<Boolean>();
		for (int i = 0,size = clauseFormulaList.size();i < size; i++) {
			range = sheet.getRange(i, 0);
			clauseResultList.add(getCalculateValue(range));
		}
		return clauseResultList;
	}
	
	/**
	 * Applies the same filter-to-formula rewrite as computeIfClause, but returns the text,
	 * prefixed "=(", for use with the list overload instead of calculating it.
	 */
	public static String getIfClauseFormula(Context ctx,String formula,Map param,final IObjectValue vo) throws EASBizException, BOSException {
		formula=replaceParam(ctx,formula,param);
		Pattern patt = Pattern.compile(" and ", Pattern.CASE_INSENSITIVE);
		Matcher m = patt.matcher(formula);
		formula = m.replaceAll(")*(");

		patt = Pattern.compile("\\)and ", Pattern.CASE_INSENSITIVE);
		m = patt.matcher(formula);
		formula = m.replaceAll("))*(");
		patt = Pattern.compile(" and\\(", Pattern.CASE_INSENSITIVE);
		m = patt.matcher(formula);
		formula = m.replaceAll(")*((");
		patt = Pattern.compile(" or ", Pattern.CASE_INSENSITIVE);
		m = patt.matcher(formula);
		formula = m.replaceAll(")+(");

		patt = Pattern.compile("\\)or ", Pattern.CASE_INSENSITIVE);
		m = patt.matcher(formula);
		formula = m.replaceAll("))+(");
		
		patt = Pattern.compile(" or\\(", Pattern.CASE_INSENSITIVE);
		m = patt.matcher(formula);
		formula = m.replaceAll(")+((");
		
		formula="=("+formula+")";
		return formula;
	}
	
	/**
	 * Same truth rule as the single computeIfClause. For example, 2 gives true, 0 or -1 gives
	 * false, and text gives false.
	 */
	public static boolean getCalculateValue(Range range){
		Variant obj=range.getValue();
		if (obj != null) {
			if (obj.getVt() == 8) {
				try{
					if(!obj.booleanValue()){
						return false;
					}
				}catch(SyntaxErrorException e){
					return false;
				}
				return true;
			}else{
				if(obj.isNumeric()){
					try {
						if (obj.toBigDecimal().compareTo(new BigDecimal(0)) > 0) {
							return true;
						} else {
							return false;
						}
					}catch(SyntaxErrorException e) {
						return false;
					}				
				}
			}
	    }
		return false;
	}
	
	/**
	 * Registers formula functions on the book. The provider builds a fresh
	 * RptReportPropertyAdapter, initialised from vo, each time the report adapter is requested,
	 * and it supplies no error providers.
	 */
	protected static void initFormulaRuntimeEnv(final Context ctx,Book book,final IObjectValue vo) throws Exception {
		FormulaDefinition.registerFormulaToBook(book, new ICalculateContextProvider(){

			public Context getServerContext() {
				return ctx;
			}
			public IReportPropertyAdapter getReportAdapter() {
				IReportPropertyAdapter propertyAdapter = new RptReportPropertyAdapter();
				propertyAdapter.initReportProperties(vo,ctx);
				return propertyAdapter;
			}
			public ReportVariables getReportVariables() {
				return new ReportVariables();
			}
			public IErrorProvider getErrorProvider() {
				return null;
			}
			public IErrorResultProvider getErrorResultProvider() {
				return null;
			}
		});
	}
	
	/**
	 * 
	 * 方法名：replaceParam
	 * 描述：替换Param为值
	 * 参数：
	 * @param ctx
	 * @param f
	 * @param param
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 * 方法影响： 
	 * 返回类型：String
	 */
	private static String replaceParam(Context ctx,String f,Map param) throws EASBizException, BOSException {
		// The input f is ignored. The result is built only from the filter items. Each item
		// contributes "leftBracket value rightBracket logic ", with brackets and logic words taken
		// from the matching RowObject.
		Object[] rowData = (Object[])param.get("rowData");
		//该值主要是为了取数据类型+enum信息
		AccountConfigInfo configInfo = (AccountConfigInfo)param.get("configInfo");
		FilterInfo filterInfo = (FilterInfo)param.get("filterInfo");
		// A missing "configInfo" or "filterInfo" entry ends here or on the next lines in a
		// NullPointerException.
		AccountConfigEntryCollection coll = configInfo.getEntry();
		RowObject rowObject;
		FilterItemInfo filterItemInfo;
		int filterSize = filterInfo.getFilterItems().size();
		
		ArrayList rowInfos= CommonFilterPanelUtil.getRowInfos(filterInfo);
		StringBuffer sb = new StringBuffer();
		// Assumes getRowInfos returns at least as many row objects as there are filter items,
		// paired by index.
		for (int i = 0; i < filterSize; i++)
		{
			rowObject = (RowObject)rowInfos.get(i);
			filterItemInfo = (FilterItemInfo)filterInfo.getFilterItems().get(i);
			rowObject.setLeftBracket(rowObject.getLeftBracket());
			rowObject.setCondition(filterItemInfo.getPropertyName());
			// A null compare value is mapped to the empty / not-empty comparison names. EQUALS
			// maps to empty; every other compare type maps to not-empty.
			if(filterItemInfo.getCompareValue()==null){
				if(CompareType.EQUALS.equals(filterItemInfo.getCompareType())){
					rowObject.setCompare(CompareType.EMPTY.getName());
				}else{
					rowObject.setCompare(CompareType.NOTEMPTY.getName());
				}
			}else{
				rowObject.setCompare(filterItemInfo.getCompareType().getName());
			}
			sb.append(rowObject.getLeftBracket().toString());
			sb.append(getFormulaValue(rowData, coll, rowObject,filterItemInfo));
			sb.append(rowObject.getRightBracket().toString()).append(" ");
			sb.append(rowObject.getLogic().toString()).append(" ");
		}
		
		f=sb.toString();
		return f;
	}

	/**
	 * 
	 * 方法名：getFormulaValue
	 * 描述：取最终返回的值
	 * 参数：
	 * @return
	 * 方法影响： 
	 * 返回类型：String
	 */
	private static String getFormulaValue(Object[] rowData,AccountConfigEntryCollection coll,RowObject rowObject,FilterItemInfo filterItemInfo) throws EASBizException, BOSException {
		
		// Returns either the literal "1"/"0", when the test is decided here, or comparison text
		// for the calculator. For example, a Qty value 5 with ">" and compare value 3 gives "5> 3
		// ".
		String TRUE = "1";
		String FALSE = "0";
		StringBuffer sb = new StringBuffer();
		
		rowObject.setCompareValue(filterItemInfo.getCompareValue());
		//纯查询条件并没有放置在报表行列中，因此有些值无法直接取出，如取数据类型，需用propertyName到报表行列中参照
		int index = getPropertyIndex(coll, filterItemInfo.getPropertyName());
		
		// A property that is not among the configured columns makes the condition false.
		if(index < 0 ) return FALSE;
		
		AccountConfigEntryInfo entryInfo = coll.get(index);
		
		// Configured entry positions line up with rowData positions, so entry i describes
		// rowData[i].
		Object value = rowData[index];
		Object companyValue = (Object)rowObject.getCompareValue();
		
		//判断空和非空
		if(rowObject.getCompare().equalsIgnoreCase("IS")){
			if(value==null){
				return  TRUE;
			}
			return  FALSE;
		}else if(rowObject.getCompare().equalsIgnoreCase("IS NOT")){
			if(value!=null){
				return  TRUE;
			}
			return  FALSE;
		}
		
		//根据单元格值和比较值做比较处理
		if(value==null || companyValue == null){
			return FALSE;
		}
		
		//先判断是否是like运算
		if(rowObject.getCompare().equalsIgnoreCase("LIKE")||
				rowObject.getCompare().equalsIgnoreCase("LEFT LIKE")||
				rowObject.getCompare().equalsIgnoreCase("RIGHT LIKE")||
				rowObject.getCompare().equalsIgnoreCase("NOT LIKE")||
				rowObject.getCompare().equalsIgnoreCase("NOT LEFT LIKE")){
			// Like-style tests run on strings here. getCompareValue strips every "%", so "%ab%"
			// against "xaby" is a plain substring test and yields "1".
			String likeValue = value.toString();
			//like比较无需判断数据类型
			String likeCompareValue = getCompareValue(rowObject, entryInfo);
			if(rowObject.getCompare().equalsIgnoreCase("LIKE")){
				return likeValue.indexOf(likeCompareValue)>=0?TRUE:FALSE;
			}else if(rowObject.getCompare().equalsIgnoreCase("LEFT LIKE")){
				return likeValue.startsWith(likeCompareValue)?TRUE:FALSE;
			}else if(rowObject.getCompare().equalsIgnoreCase("RIGHT LIKE")){
				return likeValue.endsWith(likeCompareValue)?TRUE:FALSE;
			}else if(rowObject.getCompare().equalsIgnoreCase("NOT LIKE")){
				return likeValue.indexOf(likeCompareValue)<0?TRUE:FALSE;
			}else if(rowObject.getCompare().equalsIgnoreCase("NOT LEFT LIKE")){
				return !likeValue.startsWith(likeCompareValue)?TRUE:FALSE;
			}
		}else if(DataTypeEnum.Date.equals(entryInfo.getDataType()) ||
				DataTypeEnum.Timestamp.equals(entryInfo.getDataType())){
			//日期
			return getDateFormulaValue(value,entryInfo,filterItemInfo);
		}else if(DataTypeEnum.Price.equals(entryInfo.getDataType()) ||
				DataTypeEnum.Amount.equals(entryInfo.getDataType()) ||
				DataTypeEnum.Qty.equals(entryInfo.getDataType())){
			//数字
			sb.append(rowData[index].toString());
			// Number columns are emitted unquoted so the calculator compares them numerically.
			sb.append(rowObject.getCompare().toString()).append(" ");
			sb.append(getCompareValue(rowObject, entryInfo)).append(" ");
		}else{
			//其他
			sb.append("\"").append(rowData[index].toString()).append("\" ");
			// Other columns are quoted on both sides and compared as text. For Boolean and Enum
			// columns, the compare value is replaced by its alias.
			sb.append(rowObject.getCompare().toString()).append(" ");
			sb.append("\"").append(getCompareValue(rowObject, entryInfo)).append("\" ");
		}
		return sb.toString();
	}
	
	
	/**
	 * 
	 * 方法名：getDateFormulaValue
	 * 描述：处理日期公式
	 * 参数：
	 * @param value
	 * @param entryInfo
	 * @param filterItem
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 * 方法影响： 
	 * 返回类型：String
	 */
	private static String getDateFormulaValue(Object value,AccountConfigEntryInfo entryInfo,FilterItemInfo filterItem) throws EASBizException, BOSException {
		// Expands the single date condition into one or more items. Each becomes a quoted
		// comparison of the row value and the item value, both formatted with the same pattern,
		// and the whole result is wrapped in parentheses. The zero-padded yyyy-MM-dd form makes
		// text order match date order.
		FilterInfo filterInfo = getDataFilterInfo(filterItem);
		RowObject rowObject;
		FilterItemInfo filterItemInfo;
		
		int filterSize = filterInfo.getFilterItems().size();
		ArrayList rowInfos= CommonFilterPanelUtil.getRowInfos(filterInfo);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < filterSize; i++)
		{
			rowObject = (RowObject)rowInfos.get(i);
			filterItemInfo = (FilterItemInfo)filterInfo.getFilterItems().get(i);
			rowObject.setLeftBracket(rowObject.getLeftBracket());
			rowObject.setCondition(filterItemInfo.getPropertyName());
			// Brackets and logic words come from getRowInfos for the derived filter, so its mask
			// string decides how the items are joined.
			rowObject.setCompare(filterItemInfo.getCompareType().getName());
			
			sb.append(rowObject.getLeftBracket().toString());
			sb.append("\"").append(getDateValue(value, entryInfo)).append("\" ");
			sb.append(rowObject.getCompare().toString()).append(" ");
			sb.append("\"").append(getDateValue(filterItemInfo.getCompareValue(), entryInfo)).append("\" ");
			sb.append(rowObject.getRightBracket().toString()).append(" ");
			sb.append(rowObject.getLogic().toString()).append(" ");
		}
		
		return "("+sb.toString()+")";
		
	}
	
	/**
	 * 
	 * 方法名：getDataFilterInfo
	 * 描述：对日期Such as EQUALS特别处理为 >= and <
	 * 参数：
	 * @param filterItemInfo
	 * @return
	 * 方法影响： 
	 * 返回类型：FilterInfo
	 */
	private static FilterInfo getDataFilterInfo(FilterItemInfo filterItemInfo){
		// EQUALS on a java.sql Date/Timestamp becomes ">= value and < value plus one day".
		// NOTEQUALS becomes "< value or >= value plus one day". Adding zero days leaves the start
		// equal to the compare value as given. The caller has already checked that the compare
		// value is non-null.
		FilterInfo newFilterInfo = new FilterInfo();
        String itemCompareValue = filterItemInfo.getCompareValue().toString();
        String condition = filterItemInfo.getPropertyName();
        if( filterItemInfo.getCompareType().equals(CompareType.EQUALS) && 
			( filterItemInfo.getCompareValue().getClass().getName().equals("java.sql.Timestamp") || 
				  filterItemInfo.getCompareValue().getClass().getName().equals("java.sql.Date")
			) ) {
			java.util.Calendar calendar = Calendar.getInstance();  
			calendar.setTime((java.util.Date)filterItemInfo.getCompareValue());
			
			calendar.add(Calendar.DATE, 0);
			java.util.Date startDay = calendar.getTime();
			calendar.add(Calendar.DATE, 1);
			java.util.Date endDay = calendar.getTime();
			
			FilterItemInfo filterItemInfo1 = new FilterItemInfo(condition, startDay,
					CompareType.getEnum(">="));
			newFilterInfo.getFilterItems().add(filterItemInfo1);            
			FilterItemInfo filterItemInfo2 = new FilterItemInfo(condition, endDay,
					CompareType.getEnum("<"));
			newFilterInfo.getFilterItems().add(filterItemInfo2);            
			newFilterInfo.setMaskString("#1 and #2");        	                
        } else if( filterItemInfo.getCompareType().equals(CompareType.NOTEQUALS) && 
				( filterItemInfo.getCompareValue().getClass().getName().equals("java.sql.Timestamp") || 
					  filterItemInfo.getCompareValue().getClass().getName().equals("java.sql.Date")
				) ) {
				java.util.Calendar calendar = Calendar.getInstance();  
				calendar.setTime((java.util.Date)filterItemInfo.getCompareValue());
				
				calendar.add(Calendar.DATE, 0);
				java.util.Date startDay = calendar.getTime();
				calendar.add(Calendar.DATE, 1);
				java.util.Date endDay = calendar.getTime();
				
				FilterItemInfo filterItemInfo1 = new FilterItemInfo(condition, startDay,
						CompareType.getEnum("<"));
				newFilterInfo.getFilterItems().add(filterItemInfo1);            
				FilterItemInfo filterItemInfo2 = new FilterItemInfo(condition, endDay,
						CompareType.getEnum(">="));
				newFilterInfo.getFilterItems().add(filterItemInfo2);            
				newFilterInfo.setMaskString("#1 or #2");        	                
	    }else{
        	//不为YESTERDAY、TODAY...则为BEFORETODAY、AFTERTODAY或精确的日期
        	if( !StringUtils.equalsIgnoreCase( itemCompareValue, "YESTERDAY" ) && 
        		!StringUtils.equalsIgnoreCase( itemCompareValue, "TODAY" ) && 
        		!StringUtils.equalsIgnoreCase( itemCompareValue, "TOMORROW" ) &&
        		!StringUtils.equalsIgnoreCase( itemCompareValue, "LASTWEEK" ) &&
        		!StringUtils.equalsIgnoreCase( itemCompareValue, "THISWEEK" ) &&
        		!StringUtils.equalsIgnoreCase( itemCompareValue, "NEXTWEEK" ) &&
        		!StringUtils.equalsIgnoreCase( itemCompareValue, "LASTMONTH" ) &&
        		!StringUtils.equalsIgnoreCase( itemCompareValue, "THISMONTH" ) &&
        		!StringUtils.equalsIgnoreCase( itemCompareValue, "NEXTMONTH" ) ) {
        		// BEFORETODAY and AFTERTODAY are expanded by QueryUtils. Any other value, such as
        		// an exact date, keeps the original item unchanged.
        		if( StringUtils.equalsIgnoreCase( itemCompareValue, "BEFORETODAY" ) ) {
        			QueryUtils.getBeforetoDayFilterInfo(newFilterInfo, condition);
        		}  else if( StringUtils.equalsIgnoreCase( itemCompareValue, "AFTERTODAY" ) ) {
        			QueryUtils.getAftertoDayFilterInfo(newFilterInfo, condition);
        		} else {
        			newFilterInfo.getFilterItems().add(filterItemInfo);
        		}
        	} else {
                // The named periods (YESTERDAY through NEXTMONTH) are expanded by QueryUtils into
                // items that are copied across. The mask then joins the first two with "and".
                FilterInfo tempFilterInfo = QueryUtils.getDateFunctionFilterInfo(condition, itemCompareValue);
        		
        		FilterItemCollection filterItemCol = tempFilterInfo.getFilterItems();
        		int filterItemSize = filterItemCol.size(); 
        		for( int j = 0; j< filterItemSize; j++ ){
        			newFilterInfo.getFilterItems().add(filterItemCol.get(j));
                }
        		newFilterInfo.setMaskString("#1 and #2");        	                
        	}
        }
		
		return newFilterInfo;
	}
	
	/**
	 * Dates and calendars are formatted by column type: Date uses yyyy-MM-dd and Timestamp uses
	 * yyyy-MM-dd HH:mm:ss. A calendar is first reduced to epoch milliseconds, which
	 * SimpleDateFormat.format accepts as a Number. Anything else, such as a keyword string, passes
	 * through toString.
	 */
	private static String getDateValue(Object value,AccountConfigEntryInfo entryInfo){
		
		String dateStr = null; 
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		if( value instanceof Date ||
			  value instanceof ISVNSecurityLibrary.TimeStamp ||
			  value instanceof GregorianCalendar ){
			if( value instanceof GregorianCalendar ){
				value = ((GregorianCalendar)value).getTime().getTime();
			}
			if( entryInfo.getDataType().equals(DataTypeEnum.Date) ){
			    dateStr = dateFormat.format(value);
			}else if( entryInfo.getDataType().equals(DataTypeEnum.Timestamp) ){
				dateStr = timeStampFormat.format(value);
			}
		}else{
		    dateStr = value.toString();	
		}
		
		return dateStr;
	}
	
    /**
     * For like-style tests, every "%" is removed. Boolean columns resolve the value through
     * BooleanEnum and Enum columns through the column's base-data type, both returning the alias.
     * An Enum value that does not resolve yields an empty string. Any other value uses toString.
     */
    private static String getCompareValue(RowObject rowObject,AccountConfigEntryInfo entryInfo) throws EASBizException, BOSException{
    	String value = "";
    	//like比较无需判断数据类型，只去掉通配符
		if(rowObject.getCompare().equalsIgnoreCase("LIKE")||
				rowObject.getCompare().equalsIgnoreCase("LEFT LIKE")||
				rowObject.getCompare().equalsIgnoreCase("RIGHT LIKE")||
				rowObject.getCompare().equalsIgnoreCase("NOT LIKE")||
				rowObject.getCompare().equalsIgnoreCase("NOT LEFT LIKE")){
			value = rowObject.getCompareValue().toString().replaceAll("%", "");
		}else{
			if( DataTypeEnum.Boolean.equals(entryInfo.getDataType()) ){
				value = TDUtils.getEnumValue("com.dornemex.eas.base.commonquery.BooleanEnum", rowObject.getCompareValue()).getAlias();
			}else if( DataTypeEnum.Enum.equals(entryInfo.getDataType()) ){  
				com.dornemex.util.enums.Enum enumValue = TDUtils.getEnumValue(entryInfo.getBaseDataBOSType(), rowObject.getCompareValue());
		    	if( enumValue != null ){
		    		value = enumValue.getAlias();
		    	}
			}else{
				value = rowObject.getCompareValue().toString();
			}
		}
		return value;
    }
	
	
	/**  
	 * @描述 根据字段名称获取行列对象的序号
	 *  
	 * @参数 @param coll
	 * @参数 @param propertyName
	 * @方法影响 
	 * @返回类型 int
	 */
	public static int getPropertyIndex(AccountConfigEntryCollection coll,String propertyName){
		// Returns the first exact, case-sensitive name match, or -1 if none matches. Callers use
		// the result directly as a rowData index.
		int size = coll.size();
		for(int i=0;i<size;i++){
			if(coll.get(i).getName().equals(propertyName)){
				return i;
			}
		}
		return -1;
	}
	
	
	/**
	 * Scans formula text for quoted fragments such as "abc" left like "ab" and replaces each match
	 * with "1" or "0". Left like uses startsWith, right like uses endsWith, and plain like uses
	 * containment. For example, "abc" left like "ab" becomes 1.
	 */
	private static String computeLike(Context ctx,String formula){
		ctx.getLocale(); 
		String llike = "left like";
		String rlike = "right like";
		String like = "like";
		
		Map likeResult = new HashMap();
		// Both quoted sides must be non-empty and the keyword must be lowercase, because the
		// pattern is case-sensitive.
		String pattern= "\\\"[^\\\"]{1,}\\\"\\s{1,}("+llike+")\\s{1,}\\\"[^\\\"]{1,}\\\"";
		Pattern patt = Pattern.compile(pattern);
		Matcher m = patt.matcher(formula);
		while (m.find())
		{
			String f=m.group();
			// Splitting on the keyword leaves the two quoted sides, which are trimmed and unquoted
			// before comparing.
			String[] strs=f.split(llike);
			String lf=strs[0].trim().replaceAll("\\\"", "");
			String rv=strs[1].trim().replaceAll("\\\"", "");
			if(lf.startsWith(rv)){
				likeResult.put(f,"1");
			}else{
				likeResult.put(f,"0");
			}
		}
		
		pattern= "\\\"[^\\\"]{1,}\\\"\\s{1,}("+rlike+")\\s{1,}\\\"[^\\\"]{1,}\\\"";
		patt = Pattern.compile(pattern);
		m = patt.matcher(formula);
		while (m.find())
		{
			String f=m.group();
			String[] strs=f.split(rlike);
			String lf=strs[0].trim().replaceAll("\\\"", "");
			String rv=strs[1].trim().replaceAll("\\\"", "");
			if(lf.endsWith(rv)){
				likeResult.put(f,"1");
			}else{
				likeResult.put(f,"0");
			}
		} 
		
		pattern= "\\\"[^\\\"]{1,}\\\"\\s{1,}("+like+")\\s{1,}\\\"[^\\\"]{1,}\\\"";
		 patt = Pattern.compile(pattern);
		 m = patt.matcher(formula);
		while (m.find())
		{
			String f=m.group();
			String[] strs=f.split(like);
			String lf=strs[0].trim().replaceAll("\\\"", "");
			String rv=strs[1].trim().replaceAll("\\\"", "");
			if(lf.indexOf(rv)>=0){
				likeResult.put(f,"1");
			}else{
				likeResult.put(f,"0");
			}
		} 
		Iterator iter = likeResult.keySet().iterator();
		while(iter.hasNext()){
			String key = (String)iter.next();
			String value= (String)likeResult.get(key);
			// Each matched fragment is used as a regex pattern in replaceAll when its result is
			// substituted.
			formula=formula.replaceAll(key, value);
		}
		return formula;
	}
}
