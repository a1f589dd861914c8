/*
 * Supports import and export of non-compliant invoice records on top of IMBillImportBase. For
 * export, getExportQueryInfo names the query class and getExportFilterForQuery builds the filter
 * from the shared context map. exportTransmit then turns each result row into a Hashtable keyed by
 * column name, converting enum fields and reformatting the entry's handling and check timestamps
 * through dealDateFormatString. getController supplies the local NonCompliantInvoice business
 * object. The value helpers convert cell text to numbers or booleans and report bad input as
 * TaskExternalException with a localized message.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantStateEnum;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.common.billimport.IMBillImportBase;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.jdbc.rowset.IRowSet;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;

public class NonCompliantInvoiceImport extends IMBillImportBase {
	
	/**
	 * Filter strings that fail to parse in getExportFilterForQuery are logged through this logger.
	 */
	private static Logger logger = 
		Logger.getLogger("com.dornemex.eas.tm.im.NonCompliantInvoiceImport");
	private NonCompliantInvoiceInfo nonCompliantInvoiceInfo = null;
	
	/**
	 * This bundle holds the YES and NO texts read in exportTransmit; getValue and
	 * getBigDecimalValue spell out bundle names literally instead of using this constant.
	 */
	private static final String resClassName = "com.dornemex.eas.tm.im.app.IMImportResource";
	
	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		
		try {
			// Returns a local instance bound to ctx. A BOSException is rewrapped with its message
			// and cause, so the import task sees only TaskExternalException.
			return NonCompliantInvoiceFactory.getLocalInstance(ctx);
		} catch (BOSException bex) {
			throw new TaskExternalException(bex.getMessage(), bex);
		}
	}
	
	protected BigDecimal getValue(Context ctx, String key, Object data) throws TaskExternalException {
		// A null data argument throws NullPointerException here, outside the try block, so it
		// never becomes the localized error.
		String valStr = data.toString().trim();
		
		DecimalFormat format = new DecimalFormat();
		try {
			// DecimalFormat uses the default locale and reads only a leading number. With comma
			// grouping, " 1,234.50 " is trimmed, parses to 1234.5 and becomes BigDecimal 1234.5. A
			// ParseException arises only when the text does not start with a number.
			Number val = format.parse(valStr);
			return new BigDecimal(val.toString());
		} catch (ParseException e) {
			// The caller's key doubles as the resource key, so each column can supply its own
			// error text.
			throw new TaskExternalException(IMUtils.getResource(
					"com.dornemex.eas.tm.im.app.IMImportResource", key, ctx));
		}
	}
        
    private BigDecimal getBigDecimalValue(String colName, Object value, int precision, Context ctx) throws TaskExternalException
    {
        try {
            // Empty cells yield null rather than zero, so callers can tell a missing value from 0.
            if (value == null || value.equals(""))
            {
                return null;
            }
            if(colName.equals("FTaxRate"))   //判断是否是税率列
            {
                BigDecimal valueObject  = null;
                // A percent sign after the first character means a percentage. For example, "13%"
                // drops its last character, 13 is divided by 100 to give 0.13, and at precision 2
                // the result stays 0.13. Without the sign the text is taken as the rate itself and
                // is not rescaled.
                if (value.toString().indexOf("%") > 0) {
                    valueObject = new BigDecimal(value.toString().substring(0, value.toString().length() - 1))
                                    .divide(new BigDecimal(100)).setScale(precision);
                }
                else {
                    valueObject = new BigDecimal(value.toString());
                }
                // Rates must lie in the inclusive range 0 to 1. Plain "13" is read as 13 and
                // rejected here with TaxRateRangeError.
                if(valueObject.compareTo(new BigDecimal(1))<=0 && valueObject.compareTo(new BigDecimal(0))>=0){
                    return valueObject;
                }
                else
                {
                    throw  new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.app.IMImportResource",
                            "TaxRateRangeError", ctx.getLocale()));
                }
            }
            else
            {
                // setScale without a rounding mode throws ArithmeticException when digits would be
                // lost, for example "1.234" at precision 2; the handler below turns that into
                // ColumnFormatError.
                return new BigDecimal(value.toString()).setScale(precision);
            }
        }
        catch (Exception e) {
            // The range error thrown above is caught by this same handler; rethrowing it unchanged
            // keeps its message instead of replacing it with the generic format error.
            if(e instanceof TaskExternalException)
            {
                throw (TaskExternalException)e;
            }
            // Any other failure, such as new BigDecimal throwing NumberFormatException on
            // non-numeric text, is reported as a format error that names the column.
            throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource",
                    "ColumnFormatError", ctx.getLocale(), new Object[] { colName }));
        }
    }

    private boolean getBooleanValue(String colName, Object value, Context ctx) throws TaskExternalException
    {
        try {
            if(value ==null || value.equals(""))
            {
                // Empty cells default to false.
                return false;
            }
            // Only the exact strings "是", "1" and "true" count as true. The match is
            // case-sensitive, so "TRUE" or "yes" give false.
            if(value.equals("是") || value.equals("1") || value.equals("true"))
            {
                return true;
            }
            else{
                return false;
            }
        }
        catch (Exception e) {
            throw new TaskExternalException(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource",
                    "ColumnFormatError", ctx.getLocale(), new Object[] { colName }));
        }
    }
    
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException {
		
    	IMUtils.getResource(resClassName, "YES", ctx);
    	IMUtils.getResource(resClassName, "NO", ctx);
    	
		Hashtable result = new Hashtable();
		try {
			// Keys are column names in F-prefixed form; a related object's name, such as
			// company.name, is exported under FCompany_name.
			DataImportTools.putToHashtable(result, "FCompany_name", rs.getString("company.name"));
			DataImportTools.putToHashtable(result, "FBizDate", rs.getString("bizDate"));
			// Enum columns are stored as the member looked up from the row's text value, not as
			// the raw string.
			DataImportTools.putToHashtable(result, "FInvoiceType", TMInvoiceType.getEnum(rs.getString("invoiceType")));
			DataImportTools.putToHashtable(result, "FInvoiceCode", rs.getString("invoiceCode"));
			DataImportTools.putToHashtable(result, "FInvoiceNo", rs.getString("invoiceNo"));
			DataImportTools.putToHashtable(result, "FElectronicTicketNum", rs.getString("electronicTicketNum"));
			DataImportTools.putToHashtable(result, "FPrintNum", rs.getString("printNum"));
			DataImportTools.putToHashtable(result, "FInvoiceDate", rs.getString("invoiceDate"));
			DataImportTools.putToHashtable(result, "FAmount", rs.getBigDecimal("amount"));
			DataImportTools.putToHashtable(result, "FTax", rs.getBigDecimal("tax"));
			DataImportTools.putToHashtable(result, "FAmountTax", rs.getBigDecimal("amountTax"));
			DataImportTools.putToHashtable(result, "FInvoiceState", TMInvoiceStatus.getEnum(rs.getString("invoiceState")));
			DataImportTools.putToHashtable(result, "FSalerName", rs.getString("salerName"));
			DataImportTools.putToHashtable(result, "FSalerTaxNo", rs.getString("salerTaxNo"));
			DataImportTools.putToHashtable(result, "FBizBillType_name", rs.getString("bizBillType.name"));
			DataImportTools.putToHashtable(result, "FBizBillNumber", rs.getString("bizBillNumber"));
			
			// FEntry-prefixed keys carry fields of the entry rows. The $ form holds related
			// objects' names, and the _ form holds plain entry fields.
			DataImportTools.putToHashtable(result, "FEntry$nonCompliantType_name", rs.getString("nonCompliantType.name"));
			DataImportTools.putToHashtable(result, "FEntry_nonCompliantState", NonCompliantStateEnum.getEnum(rs.getString("entry.nonCompliantState")));
			DataImportTools.putToHashtable(result, "FEntry$handler", rs.getString("handler.name"));
			// Timestamps are normalized to yyyy-MM-dd HH:mm:ss, and an empty value exports as an
			// empty string.
			DataImportTools.putToHashtable(result, "FEntry_handlingTime", dealDateFormatString(rs.getString("entry.handlingTime")));
			DataImportTools.putToHashtable(result, "FEntry_handlingSuggest", rs.getString("entry.handlingSuggest"));
			DataImportTools.putToHashtable(result, "FEntry_checkTime", dealDateFormatString(rs.getString("entry.checkTime")));
			return result;
		}
		catch (Exception e) {
			
			// Only the message is kept; the original exception is not attached as the cause.
			throw new TaskExternalException(e.getMessage());
		}
	}
	
	public FilterInfo getExportFilterForQuery(Context ctx) {
		
		FilterInfo filter = new FilterInfo();
		// Filters arrive as strings in the context map with $ in place of single quotes, and the
		// quotes are restored before parsing.
		if (getContextMap().get("bizCommonQueryFilter") != null) {
			String filterStr = 
				getContextMap().get("bizCommonQueryFilter").toString();
			filterStr = filterStr.replace("$", "'");
			try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				
				logger.error(e.getMessage(), e);
			}
		}
		
		// When both entries are present, this one is parsed last and replaces the first filter; if
		// its parse fails, the earlier filter stays.
		if (getContextMap().get("filterItems") != null) {
			String filterStr = 
				getContextMap().get("filterItems").toString();
			filterStr = filterStr.replace("$", "'");
			try {
				filter = new FilterInfo(filterStr);
			} catch (ParserException e) {
				
				logger.error(e.getMessage(), e);
			}
		}
		// With neither entry present, or with every parse failing, an empty FilterInfo is
		// returned.
		return filter;
	}
	private String dealDateFormatString(String timestamp) throws BOSException{
        String dateFormat = "";
        try {
            // Null or empty input, as judged by IMUtils.isEmpty, skips formatting and returns "".
            if (!IMUtils.isEmpty(timestamp)) {
                // Timestamp.valueOf accepts only yyyy-[m]m-[d]d hh:mm:ss[.f...]; any other layout
                // throws IllegalArgumentException, which becomes the BOSException below.
                // Reformatting drops any fractional seconds.
                Timestamp time = Timestamp.valueOf(timestamp);
                Date date = new Date(time.getTime());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dateFormat = format.format(date);
            }
            return dateFormat;
        }
        catch (Exception e) {
            // The cause is not kept, so the offending text does not appear in the error.
            throw new BOSException("date format error!");
        }
    }
	/**
	 * 导出使用的查询类
	 */
	public String getExportQueryInfo(Context ctx)
	{
		// This query must expose the fields exportTransmit reads from each row, such as
		// company.name and entry.handlingTime.
		return "com.dornemex.eas.tm.im.app.NonCompliantInvoiceQuery";
	}
 
}
