/*
 * Fetches account data for a tax draft record through the TD facade and writes it into a
 * spreadsheet Book as up to three sheets. accountTakeData fills the per-period sheet first, then
 * the optional total sheet, which copies rows from a related record's book and from that period
 * sheet, then a sum sheet from the grouped sum rowset. Each configuration entry drives one column:
 * header alias, field name, data type, formula, validation scope and refresh flag. Enum values are
 * turned into aliases through static caches keyed by enum class name, filled lazily and shared by
 * every caller. A null Context selects remote service instances and the default TD locale;
 * otherwise local instances and the context locale are used.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.CellBlock;
import com.dornemex.bos.ctrl.excel.model.struct.FillType;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.excel.model.struct.validate.ValidationList;
import com.dornemex.bos.ctrl.excel.model.struct.validate.util.MessagedValidate;
import com.dornemex.bos.ctrl.excel.model.struct.validate.util.Validate;
import com.dornemex.bos.ctrl.excel.model.util.SortedCellBlockArray;
import com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.ITDFacade;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.IAccountConfig;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.DoubleEnum;
import com.dornemex.util.enums.DynamicEnum;
import com.dornemex.util.enums.EnumUtils;
import com.dornemex.util.enums.FloatEnum;
import com.dornemex.util.enums.IntEnum;
import com.dornemex.util.enums.LongEnum;
import com.dornemex.util.enums.StringEnum;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 各种取数，填充数据
 */
public class AccountTakeDataUtil {

    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.utils.AccountTakeDataUtil");
    
    /**
     * Enum class name to the list returned by EnumUtils.getEnumList, filled on first request by
     * getEnumData; nothing in this class removes entries.
     */
    private static Map<String,List> enumDataMap = new HashMap<String,List>();
    /**
     * Enum class name to its aliases in enum list order, used to build the comma-separated list
     * for cell validation.
     */
    private static Map<String,List<String>> enumAliasListMap = new HashMap<String,List<String>>();
    /**
     * Enum class name to a map from each enum value's toString() to its alias, built once per
     * class by getEnumAliasCache.
     */
    private static Map<String,Map<String,String>> enumAliasMap = new HashMap<String,Map<String,String>>();
    
    /**
     * 调用会计取数，
     * @param ctx
     * @param recordInfo
     * @param book
     * @throws EASBizException
     * @throws BOSException
     */
    public static void accountTakeData(Context ctx,TaxDraftRecordInfo recordInfo,Book book) throws EASBizException, BOSException {
    	// Null when the record has no related account configuration, in which case the book is
    	// left untouched.
    	AccountCalculatorResult result = getAccountData(ctx,recordInfo);
		if(result != null)
		{
			//取消所有sheet的选中状态
        	for(int i = 0 ; i < book.getSheetCount(); i ++){
        		// Every existing sheet is deselected; the sheets created below are also set
        		// unselected, so the fill leaves no sheet selected.
        		book.getSheet(i).setSelected(false);
        	}
			// The period sheet is filled before the total sheet, which reads its data rows from
			// it.
			addAccountDataSheet(ctx,recordInfo,book,result);
        	// The total sheet is built after the AccountPeriod sheet is refreshed, so when it
        	// copies from that sheet it sees the rows of this fill.
        	if(recordInfo.getRelateAccount().isIsTotal())
        	{
        		addAccountDataTotalSheet(ctx,recordInfo,book,result);
        	}
        	//平台返回了合计结果集
        	if(result.getSumRs()!=null)
        	{
        		// Only called when the platform returned a sum rowset, because
        		// addAccountDataSumSheet reads getSumRs() without a null check.
        		addAccountDataSumSheet(ctx,recordInfo,book,result);
        	}
        }
    }
    
    /**
     * Returns null when the record has no related account; otherwise reloads the configuration by
     * id and sends the record's company, dates, periods, organisation tree, group, and the group
     * and sum field names to the facade, returning its result unchanged.
     */
    public static AccountCalculatorResult getAccountData(Context ctx,TaxDraftRecordInfo recordInfo) throws EASBizException, BOSException
    {
    	AccountConfigInfo accountConfigInfo = recordInfo.getRelateAccount();
		if(accountConfigInfo==null){return null;}
		String accountId = accountConfigInfo.getId().toString();

		// With no context a remote service instance is used, otherwise a local one bound to ctx;
		// the same choice is made for the facade and the record service.
		IAccountConfig iaccountconfig = ctx==null ? AccountConfigFactory.getRemoteInstance() : AccountConfigFactory.getLocalInstance(ctx);
		// The reloaded configuration, not the one held by the record, supplies the entries read
		// below.
		accountConfigInfo = iaccountconfig.getAccountConfigInfo(new ObjectUuidPK(accountId));
				
		//计算取数的公式结果
		AccountCalculatorResult calculatorResult = null;  
					
		//调用接口
		AccountCalculatorParams params = new AccountCalculatorParams();
		params.setAccountID(accountConfigInfo.getId().toString());
		// The record must have a company org unit; calling getId() on a null unit would throw
		// NullPointerException.
		params.setCompanyID(recordInfo.getCompanyOrgUnit().getId().toString());
		params.setStartDate(recordInfo.getStartDate());
		params.setEndDate(recordInfo.getEndDate());
		// Optional period, range, tree and group ids are only put when present, so absent values
		// leave the parameter unset rather than null.
		if(recordInfo.getRptPeriod()!=null)
		{
			params.setPeriodID(recordInfo.getRptPeriod().getId().toString());
		}
		params.setYear(recordInfo.getYear());
		params.setPeriod(recordInfo.getPeriod());
		if(recordInfo.getRptPeriodFrom()!=null)
		{
			params.put("periodFromID", recordInfo.getRptPeriodFrom().getId().toString());
		}
		if(recordInfo.getRptPeriodTo()!=null)
		{
			params.put("periodToID", recordInfo.getRptPeriodTo().getId().toString());
		}
		if(recordInfo.getOrgTree()!=null)
		{
			params.put("orgTreeID", recordInfo.getOrgTree().getId().toString());		
		}
		if(recordInfo.getBuildingTaxesGroup()!=null)
		{
			params.setGroupID(recordInfo.getBuildingTaxesGroup().getId().toString());
		}
		AccountConfigEntryCollection accountConfigEntry = accountConfigInfo.getEntry();
		List groupFields = new ArrayList();
		List sumFields = new ArrayList();
		// An entry flagged both as group and as sum has its name added to both lists; the lists
		// keep entry order.
		for(int i = 0 ; i < accountConfigEntry.size() ; i ++){
			AccountConfigEntryInfo entryInfo = accountConfigEntry.get(i);
			if(entryInfo.isIsGroup())
			{
				groupFields.add(entryInfo.getName());
			}
			if(entryInfo.isIsSum())
			{
				sumFields.add(entryInfo.getName());
			}
		}
		params.put("groupFields", groupFields);
		params.put("sumFields", sumFields);

        ITDFacade iTDFacade = null;
		if(ctx==null){
			iTDFacade = TDFacadeFactory.getRemoteInstance();
		}
		else{
			iTDFacade = TDFacadeFactory.getLocalInstance(ctx);
		}

		calculatorResult = iTDFacade.getAccountData(params);
		return calculatorResult;
    }

    /**
     * 将查询期间总计取数源映射到报表sheet中。
     * @param ctx
     * @param recordInfo
     * @param book
     * @param result
     * @throws BOSException
     */
    public static void addAccountDataTotalSheet(Context ctx, TaxDraftRecordInfo recordInfo,Book book,AccountCalculatorResult result) throws BOSException 
    {
    	// The locale decides the localized sheet names used to find and create sheets, so the same
    	// book filled under another locale gets separate sheets.
    	Locale loc = null;
		if(ctx!=null)
		{
			loc = ctx.getLocale();
		}else
		{
			loc = TDUtils.getLocale();
		}
    	String rsClass = "com.dornemex.eas.tm.td.TDResource";
		Sheet rptSheet = book.getSheet(TDUtils.getString(rsClass, "AccountPeriodTotal", loc));
		Book copyBook = null;
		com.dornemex.bos.ctrl.excel.model.struct.Sheet copySheet =null;
		boolean isRefreshData = false;
		ITaxDraftRecord iReport = null;
		// If the record service cannot be obtained the error is logged and the method returns
		// without changing the book.
		try {
			if(ctx==null){
				iReport = TaxDraftRecordFactory.getRemoteInstance();
			}
			else{
				iReport = TaxDraftRecordFactory.getLocalInstance(ctx);
			}
		} catch (BOSException e) {
			logger.error(e.getMessage());
			return;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		int rowCount = 0;
		try
		{
			// The copy source is the total sheet of the related record's book; any failure while
			// loading it is logged and the method continues as if there were no copy source.
			if(recordInfo.getRelateRecordAccount() != null){
			    TaxDraftRecordInfo copyReportInfo = iReport.getTaxDraftRecordInfo(new ObjectStringPK(recordInfo.getRelateRecordAccount().getId().toString()),TDSelectorFactory.getAllReportSelectors());
			    copyBook = copyReportInfo.getBook();
			    copySheet = copyBook.getSheet(TDUtils.getString(rsClass, "AccountPeriodTotal", loc));
			}
		}
		catch(Exception e)
		{
			logger.error(e.getMessage());
		}
			
		if(rptSheet != null){
			//sheet已存在，只刷新配置为刷新数据的列
			 isRefreshData  = true;
		}else
		{
			//不存在则新建sheet
			rptSheet = new Sheet(book,TDUtils.getString(rsClass, "AccountPeriodTotal", loc));
			book.addSheet(rptSheet);
		}
		rptSheet.setSelected(false);
		//记录拷贝源sheet的行数
		if(copySheet != null){
			// Number of rows in the copy source, one more than its highest used row index; for
			// example a highest index of 9 gives 10.
			rowCount = copySheet.getRows().getMaxIntMark() + 1;
		}
		
		//获取账表配置信息，以便根据列配置，循环查询
		int top = 0;
		int left = 0;
		AccountConfigInfo accountConfigInfo = result.getAccountConfigInfo();
		AccountConfigEntryCollection coll = accountConfigInfo.getEntry();
		AccountConfigEntryInfo entryInfo = null;
		// Fill row and column are 1-based in the configuration and turned into 0-based indexes,
		// while values of 0 or below are kept as they are; a fill row of 3 gives top 2.
		top = accountConfigInfo.getFillRow()>0 ? accountConfigInfo.getFillRow()-1 : accountConfigInfo.getFillRow();
		left = accountConfigInfo.getFillColumn()>0 ? accountConfigInfo.getFillColumn()-1 : accountConfigInfo.getFillColumn();
		
		// Without a copy source every column gets its header at top and is cleared below it,
		// whatever its refresh flag, and top then moves to the first data row.
		if(copySheet == null){
			int size = coll.size();
			for(int i = 0 ; i < size ; i ++){
				entryInfo = coll.get(i);
				int valueRangeTop = top;
				//输出列表头
				rptSheet.getRange(valueRangeTop, left + i).setValue(new Variant(entryInfo.getAlias()));
				rptSheet.getRange(valueRangeTop, left + i).setUserObject("fieldKey", entryInfo.getName());
				//清除表头以下的旧数据
				rptSheet.getRange(top + 1, left + i, getMaxRowIndex(rptSheet,top + 1), left + i).clear(true, true, false, true, new String[0]);
			}
			top ++;
		}else
		{   //从拷贝源sheet复制各列内容
			{
				int size = coll.size();
				for(int i = 0 ; i < size ; i ++){
					entryInfo = coll.get(i);
					SortedCellBlockArray blocks = new SortedCellBlockArray();
					// Each column is copied from row 0 down to the larger of the source's highest
					// row index and top, so header rows above the fill row are copied too.
					blocks.insert(CellBlock.getNewCellBlock(0, left + i, copySheet.getRows().getMaxIntMark() > top ? copySheet.getRows().getMaxIntMark() : top, left + i));
					copySheet.copyPartSheet(blocks, rptSheet, 0,left + i, false);
				}
				// Data is appended below the copied rows: with 10 copied rows and top 2, top
				// becomes 10; with fewer rows than top it stays at top.
				top = rowCount>top ? rowCount : top;
			}
			
			// Everything below the copied rows is cleared in every column, regardless of the
			// refresh flag.
			int size = coll.size();
			for(int i = 0 ; i < size ; i ++){
				entryInfo = coll.get(i);
				//清除复制内容以下的旧数据
				rptSheet.getRange(top, left + i, getMaxRowIndex(rptSheet,top), left + i).clear(true, true, false, true, new String[0]);
			}
		}
		try{
			//填充数据
			{
				//计算账表取数源的开始行
				int fillRow = accountConfigInfo.getFillRow()>0 ? accountConfigInfo.getFillRow()-1 : accountConfigInfo.getFillRow();
				// When the period sheet exists, which accountTakeData always ensures, its data
				// rows are copied instead of reading the rowset again.
				Sheet localSheet = book.getSheet(TDUtils.getString(rsClass, "AccountPeriod", loc));
				if(localSheet!=null)
				{
					SortedCellBlockArray blocks = new SortedCellBlockArray();
					//取源的数据是动态的，所以使用取源中有的行列数作为范围
					blocks.insert(CellBlock.getNewCellBlock(fillRow + 1, left, localSheet.getRows().getMaxIntMark() > fillRow + 1 ? localSheet.getRows().getMaxIntMark() : fillRow + 1, left + coll.size()));
					// The copied block is pasted at the current top, directly below the rows taken
					// from the related record.
					localSheet.copyPartSheet(blocks, rptSheet, top,left, true);
				}else
				{
					// Fallback when there is no period sheet: rows from the rowset are written
					// starting at top, which already points at the first free row.
					int valueRangeTop  = top;
					Object value = null;
					
					IRowSet rs = result.getRs();
					for(rs.beforeFirst();rs.next();)
					{
						value=null;
						int size = coll.size();
						for(int i = 0 ; i < size ; i ++)
						{
							entryInfo = coll.get(i);
							// A new sheet has all columns written; an existing sheet only has the
							// columns flagged for refresh.
							if(entryInfo.isIsRefreshData() || !isRefreshData)
							{
								value = rs.getObject(entryInfo.getName());
								if(DataTypeEnum.Enum.equals(entryInfo.getDataType())) {//枚举处理
									String enumClass = entryInfo.getBaseDataBOSType();//对于枚举而言，BaseDataBOSType保存的是枚举类型
									value = getEnumAlias(enumClass,value);
								}else if(DataTypeEnum.Boolean.equals(entryInfo.getDataType())) {//布尔处理
									// Boolean values are parsed as integers, with 0 giving the
									// localized false label and any other integer the true label;
									// a non-integer string throws NumberFormatException, which is
									// not caught here.
									if(value!=null)
										value = Integer.parseInt(value.toString()) == 0 ? TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Data_false", loc) : TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Data_True", loc);
								}else if(DataTypeEnum.Date.equals(entryInfo.getDataType())){//日期特殊处理
									StyleAttributes sa = Styles.getEmptySA();
									sa.setNumberFormat("yyyy-MM-dd");
									// Date columns only get a yyyy-MM-dd number format; the value
									// itself is written unchanged.
									rptSheet.getRange(valueRangeTop, left + i).setStyle(sa,sa);
								}
								if(!StringUtils.isEmpty(entryInfo.getFormulaValue()))
								{
									// A configured formula takes precedence over the fetched
									// value; its placeholders are resolved against the current
									// row, starting at column left.
									value = getReplaceFormulaParameter(entryInfo.getFormulaValue(),accountConfigInfo,valueRangeTop,left);
									rptSheet.getRange(valueRangeTop, left + i).setFormula("="+(String)value);
								}else if(value != null)
								 {
									 rptSheet.getRange(valueRangeTop, left + i).setValue(new Variant(value));
								  }
								//记录单元格的fieldKey
								rptSheet.getRange(valueRangeTop, left + i).setUserObject("fieldKey",value);
							}
						}
						valueRangeTop ++;
					}
				}
			}
		}catch(SQLException e){
			logger.error(e.getMessage());
			// Logged, then rethrown wrapped in BOSException.
			throw new BOSException(e);
		}
    }
    
    /**
     * 枚举存在频繁调用问题，因此设置缓存
     * @param enumClass
     * @return
     */
    public static List getEnumData(String enumClass)
    {
    	// containsKey is checked rather than a null result, so whatever EnumUtils returns for a
    	// class, null included, is cached and reused.
    	if(enumDataMap.containsKey(enumClass))
    	{
    		return enumDataMap.get(enumClass);
    	}else
    	{
    		List enumList = EnumUtils.getEnumList(enumClass);
    		enumDataMap.put(enumClass, enumList);
    		return enumList;
    	}
    }
    
    /**
     * 根据枚举对应的值，取数枚举的别名
     * @param enumClass
     * @param value
     * @return
     */
    public static Object getEnumAlias(String enumClass ,Object value)
    {
    	// A null value gives an empty string without touching the caches.
    	if(value==null){return "";}
    	return getEnumAliasCache(enumClass,value.toString());
    }
    
    /**
     * 根据值查找枚举别名,有缓存
     * @param enumClass
     * @param key
     * @return
     */
    public static Object getEnumAliasCache(String enumClass,String key)
    {
    	Map<String,String> enumMap = null;
    	// The value-to-alias map for a class is built on the first request and reused afterwards.
    	if(enumAliasMap.containsKey(enumClass))
    	{
    		enumMap = enumAliasMap.get(enumClass);
    	}else
    	{
    		enumMap = new HashMap<String,String>();
    		List enumList = getEnumData(enumClass);
    		Object enumValue = null;
    		for (int k = 0; k < enumList.size(); k++) {
    			com.dornemex.util.enums.Enum enumData = (com.dornemex.util.enums.Enum)enumList.get(k);
    			// The value is read from whichever of the six enum kinds the element is and keyed
    			// by its toString(); an IntEnum of value 1 is stored under "1".
    			if(enumData instanceof StringEnum){
    				enumValue = ((StringEnum) enumData).getValue();
    			} else if(enumData instanceof IntEnum){
    				enumValue  = ((IntEnum) enumData).getValue();
    			} else if((Object) enumData instanceof LongEnum){
    				enumValue  = ((LongEnum) (Object) enumData).getValue();
    			} else if((Object) enumData instanceof FloatEnum){
    				enumValue  = ((FloatEnum) (Object) enumData).getValue();
    			} else if((Object) enumData instanceof DoubleEnum){
    				enumValue  = ((DoubleEnum) (Object) enumData).getValue();
    			} else if((Object) enumData instanceof DynamicEnum){
    				enumValue  = ((DynamicEnum) (Object) enumData).getValue();
    			}
    			if(enumValue != null) 
    			{
    				// If two elements share a value string, the later alias overwrites the
    				// earlier.
    				enumMap.put(enumValue.toString(), enumData.getAlias());
    			}
    		}
    		enumAliasMap.put(enumClass, enumMap);
    	}
    	if(enumMap==null){return "";}
    	// An unknown key returns null; the callers then skip writing the cell value but still set
    	// its fieldKey to null.
    	return enumMap.get(key);
    }
    
    /**
     * 取枚举别名列表，有缓存
     * @param enumClass
     * @return
     */
    public static List<String> getEnumAliasList(String enumClass)
    {
    	// Aliases are collected in the order of the enum list and cached per class.
    	if(enumAliasListMap.containsKey(enumClass))
    	{
    		return enumAliasListMap.get(enumClass);
    	}else
    	{
    		List<String> retList = new ArrayList<String>();
    		List enumList = getEnumData(enumClass);
    		for (int k = 0,len=enumList.size(); k < len; k++) {
    			com.dornemex.util.enums.Enum enumData = (com.dornemex.util.enums.Enum)enumList.get(k);
    			retList.add(enumData.getAlias());
    		}
    		enumAliasListMap.put(enumClass, retList);
    		return retList;
    	}
    }
    
    /**
     * Returns the larger of the sheet's max row index and rowIndex, so a clear range never ends
     * above its start; an empty sheet with max index 0 and rowIndex 3 gives 3.
     */
    public static int getMaxRowIndex(Sheet rptSheet,int rowIndex)
    {
    	if(rptSheet.getMaxRowIndex()<rowIndex)
    		return rowIndex;
    	else
    		return rptSheet.getMaxRowIndex();
    }
    
    /**
     * Fills the period sheet: headers from the entries, rows from the main rowset, then list
     * validation on columns with a scope or enum type, and a default row when the rowset is empty.
     */
    public static void addAccountDataSheet(Context ctx, TaxDraftRecordInfo recordInfo,Book book,AccountCalculatorResult result) throws BOSException 
    {
    	String rsClass = "com.dornemex.eas.tm.td.TDResource";
    	Locale loc = null;
    	if(ctx!=null)
    	{
    		loc = ctx.getLocale();
    	}else
    	{
    		loc = TDUtils.getLocale();
    	}
		Sheet rptSheet = book.getSheet(TDUtils.getString(rsClass, "AccountPeriod", loc));
		boolean isRefreshData = false;
		
		if(rptSheet != null)
		{
			//sheet已存在，只刷新配置为刷新数据的列
			 isRefreshData  = true;
		}else
		{
			//不存在则新建sheet
			rptSheet = new Sheet(book,TDUtils.getString(rsClass, "AccountPeriod", loc));
			book.addSheet(rptSheet);
			rptSheet.setSelected(false);
		}
		
		//获取账表配置信息，以便根据列配置，循环查询
		int top = 0;
		int left = 0;
		AccountConfigInfo accountConfigInfo = result.getAccountConfigInfo();
		AccountConfigEntryCollection coll = accountConfigInfo.getEntry();
		AccountConfigEntryInfo entryInfo = null;
		
		// Same 1-based to 0-based conversion as in the total sheet, so both sheets share the
		// header position.
		top = accountConfigInfo.getFillRow()>0 ? accountConfigInfo.getFillRow()-1 : accountConfigInfo.getFillRow();
		left = accountConfigInfo.getFillColumn()>0 ? accountConfigInfo.getFillColumn()-1 : accountConfigInfo.getFillColumn();
		{
			int size = coll.size();
			for(int i = 0 ; i < size ; i ++){
				entryInfo = coll.get(i);
				int valueRangeTop = top;
				//输出列表头
				rptSheet.getRange(valueRangeTop, left + i).setValue(new Variant(entryInfo.getAlias()));
				rptSheet.getRange(valueRangeTop, left + i).setUserObject("fieldKey", entryInfo.getName());
				//清除表头以下的旧数据
				if(!isRefreshData || entryInfo.isIsRefreshData()){
					rptSheet.getRange(top + 1, left + i, getMaxRowIndex(rptSheet,top + 1), left + i).clear(true, true, false, true, new String[0]);
				}
			}
		}
		try{
			//填充数据
			{
				// Data rows begin one row below the header.
				int valueRangeTop  = top +1;
				Object value = null;
				
				IRowSet rs = result.getRs();
				for(rs.beforeFirst();rs.next();)
				{
					value=null;
					int size = coll.size();
					for(int i = 0 ; i < size ; i ++)
					{
						entryInfo = coll.get(i);
						if(entryInfo.isIsRefreshData() || !isRefreshData)
						{
							value = rs.getObject(entryInfo.getName());
							if(DataTypeEnum.Enum.equals(entryInfo.getDataType())) {//枚举处理
								String enumClass = entryInfo.getBaseDataBOSType();//对于枚举而言，BaseDataBOSType保存的是枚举类型
								value = getEnumAlias(enumClass,value);
							}else if(DataTypeEnum.Boolean.equals(entryInfo.getDataType())) {//布尔处理
								if(value!=null)
									value = Integer.parseInt(value.toString()) == 0 ? TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Data_false", loc) : TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Data_True", loc);
							}else if(DataTypeEnum.Date.equals(entryInfo.getDataType())){//日期特殊处理
								StyleAttributes sa = Styles.getEmptySA();
								sa.setNumberFormat("yyyy-MM-dd");
								rptSheet.getRange(valueRangeTop, left + i).setStyle(sa,sa);
							}
							if(!StringUtils.isEmpty(entryInfo.getFormulaValue()))
							{
								value = getReplaceFormulaParameter(entryInfo.getFormulaValue(),accountConfigInfo,valueRangeTop,left);
								rptSheet.getRange(valueRangeTop, left + i).setFormula("="+(String)value);
							}else if(value != null)
							 {
								 rptSheet.getRange(valueRangeTop, left + i).setValue(new Variant(value));
							  }
							//记录单元格的fieldKey
							rptSheet.getRange(valueRangeTop, left + i).setUserObject("fieldKey",value);
						}
					}
					// After the loop this is one past the last written row, so it also counts the
					// rows written.
					valueRangeTop ++;
				}
				
				//为有校验范围或枚举类型的列添加单元格有效性
				{
					int size = coll.size();
					for(int i = 0 ; i < size ; i ++){
						entryInfo = coll.get(i);
						if(!StringUtils.isEmpty(entryInfo.getTxtVolidScope())){
							// Row count is the number of data rows written: with top 2 and 5 rows,
							// valueRangeTop is 8 and rows 3 to 7 get the list.
							insertValidationByColumn(rptSheet, top + 1,left  + i, valueRangeTop - top - 1,null,entryInfo.getTxtVolidScope());
						}else if(DataTypeEnum.Enum.equals(entryInfo.getDataType())) {//枚举处理
							String enumClass = entryInfo.getBaseDataBOSType();//对于枚举而言，BaseDataBOSType保存的是枚举类型
							// Enum columns get a list made of the enum's aliases, matching the
							// alias text written into the cells.
							insertValidationByColumn(rptSheet, top + 1,left  + i, valueRangeTop - top - 1, enumClass, null);
						}
					}
				}
				
				//没有数据行时，为有校验范围的字符串列设置单元格有效性和默认值
				if(valueRangeTop == top + 1)
				{
					int len = coll.size();
					for(int i = 0 ; i < len ; i ++){
						entryInfo = coll.get(i);
						if(DataTypeEnum.String.equals(entryInfo.getDataType()))
						{
							if(!StringUtils.isEmpty(entryInfo.getTxtVolidScope()))
							{
								value = entryInfo.getDefaultValue();
								insertValidation(rptSheet,valueRangeTop,left  + i,null,entryInfo.getTxtVolidScope());
								rptSheet.getRange(valueRangeTop, left  + i).setValue(new Variant(value));
							}
						}
					}
				}
			}
		}catch(SQLException e){
			// Logged, then rethrown wrapped in BOSException.
			logger.error(e.getMessage());
			throw new BOSException(e);
		}
    }
    
    /**
     * Adds list validation over one column from row down rowCount rows; the list is the enum's
     * aliases joined by commas when an enum class is given, otherwise the scope text as given.
     */
    private static void insertValidationByColumn(Sheet rptSheet, int row, int column, int rowCount,String enumClass,String validationText) 
    {
	    CellBlock cellBlock = CellBlock.getNewCellBlock(row, column, row + rowCount - 1, column);
	
	    SortedCellBlockArray sa = new SortedCellBlockArray();
	    sa.insert(cellBlock);
	    sa.mergeSelf();
	
	    ValidationList vl = rptSheet.getValidations();
	    MessagedValidate retMV = new MessagedValidate();
	    retMV.setType(Validate.Type_List);
	    if (!StringUtils.isEmpty(enumClass)) {
	    	retMV.setMin(CollectionUtil.convertList2String(AccountTakeDataUtil.getEnumAliasList(enumClass), ",", false));//以逗号分隔
	   	}else{
	    	retMV.setMin(validationText);
	   	}
	    retMV.setCellRangeList(true);
	    vl.insertValidation(retMV, sa);
    }
    
    private static void insertValidation(Sheet rptSheet, int row, int column, String enumClass,String validationText) 
    {
    	// Single-cell variant used for the default row; the cell is filled before the validation
    	// is attached.
    	CellBlock cellBlock = CellBlock.getNewCellBlock(row, column, row,column);
    	rptSheet.getRange(row, column, row, column).fill(cellBlock, FillType.DEFAULT_EXCEPT_FORMAT, new FillType(0));
    	// 新建一个sa
    	SortedCellBlockArray sa = new SortedCellBlockArray();
    	sa.insert(cellBlock);
    	sa.mergeSelf();
    	
    	ValidationList vl = rptSheet.getValidations();
		MessagedValidate retMV = new MessagedValidate();
		retMV.setType(Validate.Type_List);
		if (!StringUtils.isEmpty(enumClass)) {
			retMV.setMin(CollectionUtil.convertList2String(AccountTakeDataUtil.getEnumAliasList(enumClass), ",", false));
		}else{
			retMV.setMin(validationText);
		}
		retMV.setCellRangeList(true);
		vl.insertValidation(retMV, sa);
    }
    
	/*
	 * 替换公式参数
	 */
	private static String getReplaceFormulaParameter(String formula,AccountConfigInfo accountConfigInfo,int rowIndex,int colIndex)
	{
		// Placeholders are entry positions from 1 inside single quotes; '1#' and '2#' become the
		// names Location.getCellName gives for (rowIndex, colIndex) and (rowIndex, colIndex+1).
		AccountConfigEntryCollection coll = accountConfigInfo.getEntry();
		AccountConfigEntryInfo entryInfo = null;
		for(int i = 0 ; i < coll.size() ; i ++){
			entryInfo = coll.get(i);
			// The quotes keep '1#' from matching inside '11#', and String.replace replaces every
			// occurrence.
			formula = formula.replace("\'"+(i+1)+"#\'", Location.getCellName(rowIndex, colIndex+i));
		}
		return formula;
	}
	
	/**
	 * 合计sheet传入Book的TotalSheet
	 * @param ctx
	 * @param recordInfo
	 * @param book
	 * @param result
	 */
	 public static void addAccountDataSumSheet(Context ctx, TaxDraftRecordInfo recordInfo,Book book,AccountCalculatorResult result) {
		// Fills the sum sheet from the grouped sum rowset, using the same header and clearing
		// rules as the period sheet.
		Locale loc = null;
		if(ctx!=null)
		{
			loc = ctx.getLocale();
		}else
		{
			loc = TDUtils.getLocale();
		}
		// The sheet name comes from the common resource bundle, unlike the two period sheets.
		Sheet rptSheet = book.getSheet(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "TotalSheet", loc));
		boolean isRefreshData = false;
		if(rptSheet != null){
			//sheet已存在，只刷新配置为刷新数据的列
			 isRefreshData  = true;
		}else
		{
			//不存在则新建sheet
			rptSheet = new Sheet(book,TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "TotalSheet", loc));
			book.addSheet(rptSheet);
			rptSheet.setSelected(false);
		}
		
		int top = 0;
		int left = 0;
		AccountConfigInfo accountConfigInfo = result.getAccountConfigInfo();
		AccountConfigEntryCollection coll = accountConfigInfo.getEntry();
		AccountConfigEntryInfo entryInfo = null;
		top = accountConfigInfo.getFillRow()>0 ? accountConfigInfo.getFillRow()-1 : accountConfigInfo.getFillRow();
		left = accountConfigInfo.getFillColumn()>0 ? accountConfigInfo.getFillColumn() -1 : accountConfigInfo.getFillColumn();
		{
			int size = coll.size();
			for(int i = 0 ; i < size ; i ++){
				entryInfo = coll.get(i);
				int valueRangeTop = top;
				rptSheet.getRange(valueRangeTop, left + i).setValue(new Variant(entryInfo.getAlias()));
				rptSheet.getRange(valueRangeTop, left + i).setUserObject("fieldKey", entryInfo.getName());
				//清除表头以下的旧数据
				if(!isRefreshData || entryInfo.isIsRefreshData()){
					rptSheet.getRange(top + 1, left + i, getMaxRowIndex(rptSheet,top + 1), left + i).clear(true, true, false, true, new String[0]);
				}
			}
		}
		try{
			//填充数据
			{
				int valueRangeTop  = top +1;
				Object value = null;
				IRowSet rs = result.getSumRs();
				for(rs.beforeFirst();rs.next();)
				{
					value=null;
					int size = coll.size();
					for(int i = 0 ; i < size ; i ++)
					{
						// Reset per column so columns that are neither group nor sum write no
						// value and get a null fieldKey.
						value=null;
						entryInfo = coll.get(i);
						//合计结果集只含分组和合计字段
						if(entryInfo.isIsGroup() || entryInfo.isIsSum())
						{
							value = rs.getObject(entryInfo.getName());
							if(DataTypeEnum.Enum.equals(entryInfo.getDataType())) {//枚举处理
								String enumClass = entryInfo.getBaseDataBOSType();//对于枚举而言，BaseDataBOSType保存的是枚举类型
								value = getEnumAlias(enumClass,value);
							}else if(DataTypeEnum.Boolean.equals(entryInfo.getDataType())) {//布尔处理
								if(value!=null)
									value = Integer.parseInt(value.toString()) == 0 ? TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Data_false", loc) : TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Data_True", loc);
							}else if(DataTypeEnum.Date.equals(entryInfo.getDataType())){//日期特殊处理
								StyleAttributes sa = Styles.getEmptySA();
								sa.setNumberFormat("yyyy-MM-dd");
								rptSheet.getRange(valueRangeTop, left + i).setStyle(sa,sa);
							}
						}
						if(value != null){
							rptSheet.getRange(valueRangeTop, left + i).setValue(new Variant(value));
						}
						//记录单元格的fieldKey
						rptSheet.getRange(valueRangeTop, left + i).setUserObject("fieldKey",value);
					}
					valueRangeTop ++;
				}
			}
		} catch(SQLException e) {
			// Here the SQLException is only logged, so a failed sum fill does not stop
			// accountTakeData.
			logger.error(e.getMessage());
		}
	}
}
