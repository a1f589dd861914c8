/*
 * Imports tax bills from a report spreadsheet and checks value objects for empty fields, fields
 * that are too long, and date periods that overlap. The import loads the report's Book and takes
 * each bill range entry's sheet. It finds a header row marked by cell user objects and builds one
 * bill per data row through DraftBillBuildCenter. It then saves each sheet's bills in one batch,
 * returning row problems as text instead of throwing. The empty and over-length checks split names
 * into bill fields and dotted entry fields, gather every problem, then throw one TDException. The
 * date checks stretch each period to whole days and treat a null end as open-ended, with
 * checkDateDup3 and getDateDup built on the pairwise checkDateDup and checkDateDup2.
 */
package com.dornemex.eas.tm.td.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.data.ColumnInfo;
import com.dornemex.bos.metadata.data.DataTableInfo;
import com.dornemex.bos.metadata.data.SQLType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.td.DraftBillBuildCenter;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxBaseBillInfo;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryInfo;
import com.dornemex.util.StringUtils;

import java.awt.Point;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * UtilTool
 */
public class TDServerUtils {
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.app.util.TDServerUtils");
    /**
     * Separator appended after each message in the empty-field checks; the over-length checks
     * append the same text literally.
     */
    public static final String NEWLINE = ";\r\n";
    
    /**
     * Returns the collected error text, built from book, range, sheet and row problems; rows
     * dropped for an empty companyOrgUnit leave no text, and exceptions from a save propagate out
     * instead of being added to it.
     */
    public static String doSaveTaxDraftConfirmBill(Context ctx,ReportBaseInfo reportInfo) throws EASBizException, BOSException{
        StringBuffer errorDetail=new StringBuffer();
        Book book=null;
        try {
            // Any failure while loading the book, checked or unchecked, is rewrapped as
            // BOSException, so the caller gets no error text in that case.
            book=TDUtils.getReportBook(ctx,reportInfo);
        } catch (Exception e) {
            throw new BOSException(e); 
        }
        if(book==null)
        {
            errorDetail.append("book is NULL").append("\r\n");
            return errorDetail.toString();
        }
        //获取表单……
        RptBillRangeEntryCollection entrys=DraftBillBuildCenter.getBillRangeEntry(reportInfo);
        // Without bill range entries the import stops at once and returns only the localized
        // NO_BILLRANGE line.
        if(entrys==null)
        {
            entrys = new RptBillRangeEntryCollection();
            errorDetail.append(TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "NO_BILLRANGE", ctx.getLocale(), null)).append("\r\n");
            return errorDetail.toString();
        }
        for (int k=0;k<entrys.size();k++)
        {
            RptBillRangeEntryInfo entry=entrys.get(k);
            String billName=entry.getBillName();
            String billBosType=entry.getBillBosType();
            // Sheets are matched by the entry's bill name; a missing sheet adds a NOT_EXISTS_SHEET
            // line and the loop goes on with the next entry.
            Sheet sheet=book.getSheet(billName);
            if(sheet!=null){
                // The +1 turns the highest mark into an exclusive bound for the zero-based row and
                // column loops below.
                int rowCount=sheet.getRows().getMaxIntMark()+1;
                int colCount=sheet.getCols().getMaxIntMark()+1;
                
                //标记所在单元格
                Point point=new Point(0,0);
                int fieldsCount=0;
                // Scans row by row, left to right, for the first cell carrying a fieldsCount user
                // object; that cell opens the header row and its value says how many consecutive
                // columns hold field keys. Point is built as (column, row), so point.x is the
                // column and point.y the row.
                outLoop:for(int i=0;i<rowCount;i++){
                    for(int j=0;j<colCount;j++){
                        Object userObject=sheet.getRange(i, j).getUserObject("fieldsCount");
                        if(userObject!=null){
                            point=new Point(j,i);
                            fieldsCount=(Integer)userObject;
                            break outLoop;
                        }
                    }
                }

                CoreBaseCollection taxBills= new CoreBaseCollection();
                // Data starts on the row under the header and in the header's first column; e.g. a
                // header found at row 2, column 1 with fieldsCount 5 reads columns 1 to 5 of rows
                // 3 onward.
                int rowIndex=point.y+1;
                int colIndex=point.x;
                //遍历行起始
                String fieldKey = null;
                Object fieldValue = null;
                boolean isError = false;
                int errorCount = 0;
                DraftBillBuildCenter fieldsInfo=null;
                // Prepared once per sheet, before any row is built, for the same bill type whose
                // field map is read in the column loop.
                DraftBillBuildCenter.initDraftBillInfos(ctx, billBosType);
                EntityObjectInfo entityInfo = DraftBillBuildCenter.getDrafteBillEntity(ctx, billBosType);
                for(int i=rowIndex;i<rowCount;i++){
                    isError = false;
                    // A new bill per row, linked to the report by id and object; a
                    // TaxDraftRecordInfo also passes on its tax type.
                    TaxBaseBillInfo info =  DraftBillBuildCenter.getTaxBillInfo(entityInfo);
                    if(reportInfo instanceof TaxDraftRecordInfo){
                        TaxDraftRecordInfo value=(TaxDraftRecordInfo)reportInfo;
	                    info.setRptId(value.getId().toString());
	                    info.setTaxItemType(value.getTaxType());
	                    info.setReport(value);
                    }else if(reportInfo instanceof TaxOtherReportInfo){
                        TaxOtherReportInfo value=(TaxOtherReportInfo)reportInfo;
                        info.setRptId(value.getId().toString());
                        info.setOtherReport(value);
                    }
                    //遍历列起始
                    for(int j=colIndex;j<colIndex+fieldsCount;j++){
                        // Header cells without a fieldKey user object, and keys absent from the
                        // field map, are skipped, so those columns never reach the bill.
                        if(sheet.getRange(point.y, j).getUserObject("fieldKey")!=null){
                            fieldKey=sheet.getRange(point.y, j).getUserObject("fieldKey").toString();
                            fieldValue = null;
                            Object value=sheet.getRange(i, j).getValue().getValue();
                            //特殊处理 公司编码 非空
                            fieldsInfo=(DraftBillBuildCenter)DraftBillBuildCenter.getFieldsMap(billBosType).get(fieldKey);
                            if(fieldsInfo!=null){
                                try{
                                    // Only strings, GregorianCalendar, java.sql.Date and
                                    // BigDecimal values are carried over, a GregorianCalendar
                                    // becoming a java.util.Date; any other cell value leaves
                                    // fieldValue null when it is handed to the builder.
                                    if(value instanceof String){
                                        fieldValue = value.toString();
                                    }else if(value instanceof java.util.GregorianCalendar){
                                        GregorianCalendar time=(GregorianCalendar)value;
                                        fieldValue = time.getTime();
                                    }else if(value instanceof java.sql.Date){
                                        Date date=(Date)value;
                                        fieldValue = date;
                                    }else if(value instanceof BigDecimal){
                                        fieldValue = new BigDecimal(value.toString());
                                    }
                                    // A row with an empty companyOrgUnit is dropped without an
                                    // error line or count, and its remaining columns are not read.
                                    if("companyOrgUnit".equals(fieldKey)&&(fieldValue==null||fieldValue.toString().isEmpty())){
                                        isError = true;
                                        break;
                                    }
                                    DraftBillBuildCenter.buildDraftBillInfo(fieldKey,fieldValue,info,fieldsInfo);
                                }catch(Exception ex)
                                {
                                    // A conversion or build failure ends the row, adds a message
                                    // built from the sheet row index, key, value and field info,
                                    // and keeps the row out of the batch.
                                    errorCount =errorCount +1;
                                    errorDetail.append(DraftBillBuildCenter.buildErrorResult(i,fieldKey,fieldValue,fieldsInfo));
                                    isError = true;
                                    break;
                                }
                            }                            
                        }                        
                    }
                    //遍历列结束
                    if(!isError){
                        taxBills.add(info);
                    }
                }
                //遍历行结束
                if(taxBills.size()>0){
                    saveTaxBills(ctx, billBosType, taxBills);
                }
            }else{//纳税单表单不存在
                errorDetail.append(TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "NOT_EXISTS_SHEET", ctx.getLocale(), new Object[]{billName})).append("\r\n");
            }
        }
        return errorDetail.toString();
    }
    
    /**
     * Resolves the business object for the BOS type through the factory and saves the whole
     * collection with one ICoreBillBase save call.
     */
    private static void saveTaxBills(Context ctx,String bosType,CoreBaseCollection taxBills) throws BOSException, EASBizException{
        ICoreBillBase iBillBase = (ICoreBillBase)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType(bosType));
        iBillBase.save(taxBills);
    }
    
    /**
     * 去除info中的空格(前后)
     * @param info
     * @param fields
     */
    public static void clearTrimInfo(IObjectValue info, String[] fields) {
        // Only non-empty values are written back, so null or empty fields keep their value; e.g. "
        // ABC " is stored as "ABC".
        for (int i = 0; i < fields.length; i++) {
            String value = info.getString(fields[i]);
            if (!StringUtils.isEmpty(value)) {
                info.put(fields[i], value.trim());
            }
        }
    }
    
    /**
     * 检查info对象是否必录
     * @param info
     * @param fields
     * @throws com.dornemex.eas.common.EASBizException
     * @throws com.dornemex.bos.BOSException
     */
    public static void checkEmptyFields(Context ctx, IObjectValue info, List fields) throws EASBizException,
            BOSException {
        // Elements must be Strings, since toArray into a String array raises ArrayStoreException
        // for any other element type.
        String[] fieldsArr = new String[fields.size()];
        fields.toArray(fieldsArr);
        checkEmptyFields(ctx, info, fieldsArr);
    }
    
    /**
     * 检查info对象是否必录
     * @param info
     * @param fields
     * @throws com.dornemex.eas.common.EASBizException
     * @throws com.dornemex.bos.BOSException
     */
    public static void checkEmptyFields(Context ctx, IObjectValue info, String[] fields) throws EASBizException,
            BOSException {
        List billFields = new ArrayList();
        List entryFields = new ArrayList();
        String field = null;
        String entriesName = null;
        int size = fields.length;
        // A name with a dot after its first character is an entry field: text before the first dot
        // names the entry collection, text between the first and second dot is the field, so
        // "entries.amount" adds amount. entriesName is overwritten by each dotted name, so every
        // entry field is checked in the collection named by the last one; a leading dot gives
        // indexOf 0 and keeps the name as a bill field.
        for (int i = 0; i < size; i++) {
            field = fields[i];
            if (field.indexOf(".") > 0) {
                entryFields.add(field.split("\\.")[1]);
                entriesName = field.split("\\.")[0];
            } else {
                billFields.add(field);
            }
        }
        StringBuffer errorMsg = new StringBuffer();
        if (billFields.size() > 0) {
            checkBillEmptyFields(ctx, info, billFields, errorMsg);
        }
        // Entry checks run only when the named property holds a collection; entries are numbered
        // from 1 in the messages.
        if (entryFields.size() > 0 && !StringUtils.isEmpty(entriesName) && info.get(entriesName) instanceof IObjectCollection) {
            IObjectCollection entries = (IObjectCollection) info.get(entriesName);
            IObjectValue entry = null;
            int size1 = entries.size();
            for (int i = 0; i < size1; i++) {
                entry = (IObjectValue) entries.getObject(i);
                checkEntryEmptyFields(ctx, i + 1, entry, entryFields, errorMsg);
            }
        }
        // Bill and entry messages are gathered first, so the caller gets one TDException listing
        // every missing field.
        if (errorMsg.length() > 0) {
            throw new TDException(TDException.ERROR_MSG, new Object[] { errorMsg.toString() });
        }
    }
    
    /**
     * 是否空检查单据上字段
     * 
     * @param info
     * @param fields
     * @param errorMsg
     * @throws EASBizException
     * @throws BOSException
     */
    private static void checkBillEmptyFields(Context ctx, IObjectValue info, List<String> fields, StringBuffer errorMsg)
            throws EASBizException, BOSException {
        // Entity metadata comes from TDServerCache by the value's own BOS type and supplies each
        // field's localized alias.
        String bosType = info.getBOSType().toString();
        EntityObjectInfo entity = TDServerCache.getEntity(ctx, bosType);
        PropertyInfo property = null;
        StringBuffer emptyFields = new StringBuffer();
        String field = null;
        for (int i = 0; i < fields.size(); i++) {
            field = fields.get(i);
            property = entity.getPropertyByName(field);
            if (checkIsEmpty(info, field)) {
                emptyFields.append(property.getAlias(ctx.getLocale())).append("、");
            }
        }
        // The trailing separator is cut before formatting; e.g. aliases Name and Code build
        // "Name、Code、", passed to MSG_NOTNULL as "Name、Code".
        if (emptyFields.length() > 0) {
            errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TDBizResource", "MSG_NOTNULL", ctx.getLocale(), new Object[] { emptyFields.substring(0, emptyFields.length() - 1) })).append(NEWLINE);
        }
    }
    
    /**
     * 是否空检查分录字段
     * 
     * @param ctx
     * @param index
     * @param info
     * @param fields
     * @param errorMsg
     * @throws EASBizException
     * @throws BOSException
     */
    private static void checkEntryEmptyFields(Context ctx, int index, IObjectValue info, List<String> fields,
                                              StringBuffer errorMsg) throws EASBizException, BOSException {
        // Same as the bill check, but the entity comes from the entry's BOS type and the 1-based
        // entry index is the first message argument.
        String bosType = info.getBOSType().toString();
        EntityObjectInfo entity = TDServerCache.getEntity(ctx, bosType);
        PropertyInfo property = null;
        StringBuffer emptyFields = new StringBuffer();
        String field = null;
        for (int i = 0; i < fields.size(); i++) {
            field = fields.get(i);
            property = entity.getPropertyByName(field);
            if (checkIsEmpty(info, field)) {
                emptyFields.append(property.getAlias(ctx.getLocale())).append("、");
            }
        }
        if (emptyFields.length() > 0) {
            errorMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TDBizResource", "MSG_ENTRY_NOTNULL", ctx.getLocale(), new Object[] { new Integer(index),
                    emptyFields.substring(0, emptyFields.length() - 1) })).append(NEWLINE);
        }
    }
    
    /**
     * 是否为空检查
     * 
     * @param value
     * @param field
     * @return
     */
    private static boolean checkIsEmpty(IObjectValue value, String field) {
        // Null counts as empty, and a String counts when StringUtils.isEmpty says so; any other
        // type, such as a zero BigDecimal or a false Boolean, counts as filled.
        if (value.get(field) == null || (value.get(field) instanceof String && StringUtils.isEmpty(value.get(field).toString()))) {
            return true;
        }
        return false;
    }
    
    /**
     * 检查info对象是否超长
     * @param info
     * @param fields
     * @throws com.dornemex.eas.common.EASBizException
     * @throws com.dornemex.bos.BOSException
     */
    public static void checkLengthFields(Context ctx, IObjectValue info, String[] fields) throws EASBizException,
            BOSException {
        List billFields = new ArrayList();
        List entryFields = new ArrayList();
        String field = null;
        String entriesName = null;
        int size = fields.length;
        // Splits names exactly as checkEmptyFields does, so here too the last dotted name decides
        // which entry collection is checked.
        for (int i = 0; i < size; i++) {
            field = fields[i];
            if (field.indexOf(".") > 0) {
                entryFields.add(field.split("\\.")[1]);
                entriesName = field.split("\\.")[0];
            } else {
                billFields.add(field);
            }
        }
        StringBuffer errorMsg = new StringBuffer();
        if (billFields.size() > 0) {
            checkBillOverLengthFields(ctx, info, billFields, errorMsg);
        }
        if (entryFields.size() > 0 && !StringUtils.isEmpty(entriesName) && info.get(entriesName) instanceof IObjectCollection) {
            IObjectCollection entries = (IObjectCollection) info.get(entriesName);
            IObjectValue entry = null;
            int size1 = entries.size();
            for (int i = 0; i < size1; i++) {
                entry = (IObjectValue) entries.getObject(i);
                checkEntryOverLengthFields(ctx, i + 1, entry, entryFields, errorMsg);
            }
        }
        if (errorMsg.length() > 0) {
            throw new TDException(TDException.ERROR_MSG, new Object[] { errorMsg.toString() });
        }
    }
    
    /**
     * 单据字段超长检查
     * 
     * @param ctx
     * @param model
     * @param fields
     * @param errorMsg
     * @throws EASBizException
     * @throws BOSException
     */
    private static void checkBillOverLengthFields(Context ctx, IObjectValue model, List<String> fields,
                                                  StringBuffer errorMsg) throws EASBizException, BOSException {
        String bosType = model.getBOSType().toString();
        EntityObjectInfo entity = TDServerCache.getEntity(ctx, bosType);
        String field = null;
        String value = null;
        int maxLength = 0;
        int strLength = 0;
        PropertyInfo property = null;
        String fieldName = null;
        int size = fields.size();
        for (int i = 0; i < size; i++) {
            field = fields.get(i);
            value = model.getString(field);
            if (!StringUtils.isEmpty(value)) {
                maxLength = getMaxLength(ctx, model, field);
                // -1 from getMaxLength means no limit applies, so the value is not measured.
                if (maxLength != -1) {
                    // Length is counted in bytes of the platform default charset, not characters;
                    // under UTF-8 a four-character Chinese value is 12 bytes and exceeds a column
                    // length of 10.
                    strLength = value.getBytes().length;
                    if (strLength > maxLength) {
                        property = entity.getPropertyByName(field);
                        fieldName = property.getAlias(ctx.getLocale());
                        String error = TDUtils.getString("com.dornemex.eas.tm.td.TDBizResource", "MSG_OVER_LENGTH", ctx.getLocale(), new Object[] { fieldName, new Integer(maxLength), new Integer(strLength) });
                        // Each over-length field adds its own line with alias, limit and actual
                        // byte count, and the remaining fields are still checked.
                        errorMsg.append(error).append(";\r\n");
                    }
                }
            }
        }
    }
    
    /**
     * 分录字段超长检查
     * 
     * @param ctx
     * @param index
     * @param entry
     * @param fields
     * @param errorMsg
     * @throws EASBizException
     * @throws BOSException
     */
    private static void checkEntryOverLengthFields(Context ctx, int index, IObjectValue entry, List<String> fields,
                                                   StringBuffer errorMsg) throws EASBizException, BOSException {
        // Mirrors the bill-level check per entry, with the 1-based entry index as the first
        // argument to MSG_ENTRY_OVER_LENGTH.
        String bosType = entry.getBOSType().toString();
        EntityObjectInfo entity = TDServerCache.getEntity(ctx, bosType);
        String field = null;
        String value = null;
        int maxLength = 0;
        int strLength = 0;
        PropertyInfo property = null;
        String fieldName = null;
        int size = fields.size();
        for (int i = 0; i < size; i++) {
            field = fields.get(i);
            value = entry.getString(field);
            if (!StringUtils.isEmpty(value)) {
                maxLength = getMaxLength(ctx, entry, field);
                if (maxLength != -1) {
                    strLength = value.getBytes().length;
                    if (strLength > maxLength) {
                        property = entity.getPropertyByName(field);
                        fieldName = property.getAlias(ctx.getLocale());
                        String error = TDUtils.getString("com.dornemex.eas.tm.td.TDBizResource", "MSG_ENTRY_OVER_LENGTH", ctx.getLocale(), new Object[] { new Integer(index), fieldName, new Integer(maxLength), new Integer(strLength) });
                        errorMsg.append(error).append(";\r\n");
                    }
                }
            }
        }
    }
    
    /**
     * 获取字段最大长度
     * @param ctx
     * @param value 值对象
     * @param field 字段名
     * @return
     */
    private static int getMaxLength(Context ctx, IObjectValue value, String field) {
        String bosType = value.getBOSType().toString();
        EntityObjectInfo entity = TDServerCache.getEntity(ctx, bosType);
        PropertyInfo property = entity.getPropertyByName(field);
        // The property's mapping field names the database column; without one the field name
        // itself is looked up as the column.
        if (property != null && property.getMappingField() != null && property.getMappingField().getName() != null) {
            field = property.getMappingField().getName();
        }
        DataTableInfo tableInfo = entity.getTable();
        ColumnInfo columnInfo = tableInfo.getColumnByName(field);
        // -1 tells callers to skip the check: the column is not in the entity's table, or it is
        // neither VARCHAR nor NVARCHAR.
        if (columnInfo == null) {
            return -1;
        }
        SQLType sqlType = columnInfo.getTypeName();
        if (!SQLType.NVARCHAR.equals(sqlType) && !SQLType.VARCHAR.equals(sqlType)) {
            return -1;
        }
        return columnInfo.getLength();
    }
    
    /**
     * 检查日期重复 按照开始日期和结束日期判断是否重复
     * 
     * @param ctx
     * @param info
     * @param coll
     * @param fields 字段名 fields[0]为开始日期，fields[1]为结束日期
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    public static boolean checkDateDup(Context ctx, IObjectValue info, IObjectCollection coll, String[] fields) throws EASBizException,
            BOSException {
        // 获取开始日期，并将时分秒设置为0
        java.util.Date startDate1 = info.getDate(fields[0]);
        startDate1 = TDUtils.parseDate(startDate1, 0, 0, 0, 0);
        // 获取结束日期，并将时分秒设置为最大值
        java.util.Date endDate1 = info.getDate(fields[1]);
        endDate1 = TDUtils.parseDate(endDate1, 23, 59, 59, 999);
        IObjectValue info2 = null;
        // Elements are compared with info as given, so an element that is info itself counts as
        // overlapping whenever its start day is not after its end day or its end is open;
        // checkDateDup3 removes it before calling.
        for (int i = 0; i < coll.size(); i++) {
            info2 = (IObjectValue) coll.getObject(i);
            java.util.Date startDate2 = info2.getDate(fields[0]);
            // 将时分秒设置为0
            startDate2 = TDUtils.parseDate(startDate2, 0, 0, 0, 0);
            // Because starts are moved to midnight and ends to the last millisecond of the day,
            // periods sharing one day overlap: a period ending on day 10 against one starting on
            // day 10 gives endDate1 after startDate2.
            java.util.Date endDate2 = info2.getDate(fields[1]);
            // 将时分秒设置为最大值
            endDate2 = TDUtils.parseDate(endDate2, 23, 59, 59, 999);
            if (endDate1 == null && endDate2 == null) {
                // 如果结束日期都为空，则重复
                return true;
            }
            if (endDate1 == null && endDate2 != null) {
                // 本单结束日为空，而集合单据结束不为空
                if (endDate2.after(startDate1)) {
                    // 如果集合单据结束日期在属于本单起始日期之后，则重复
                    return true;
                }
            } else if (endDate1 != null && endDate2 == null) {
                // 本单结束日不为空，而集合单据结束为空
                if (endDate1.after(startDate2)) {
                    // 如果本单结束日期在属于集合单据起始日期之后，则重复
                    return true;
                }
            } else if (endDate1 != null && endDate2 != null) {
                // 结束日期都不为空
                if (!startDate1.before(startDate2) && startDate1.before(endDate2)) {
                    // 本单起始日期晚于（包括等于）集合单据起始日期 ,and 本单起始日期 早于 集合单据结束日期 ，重复
                    return true;
                } else if (startDate1.before(startDate2) && endDate1.after(startDate2)) {
                    // 本单起始日期< 集合单据起始日期 , and 本单结束日期>集合单据起始日期 ，重复
                    return true;
                }
            }
        }
        // Reached only when no element overlaps, including when coll is empty.
        return false;
    }
    
    /**
     * 检查日期重复 按照开始日期和结束日期判断是否重复
     * 
     * @param ctx
     * @param info
     * @param coll
     * @param fields 字段名 fields[0]为开始日期，fields[1]为结束日期
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    public static IObjectCollection checkDateDup2(Context ctx, IObjectValue info, IObjectCollection coll, String[] fields) throws EASBizException,
            BOSException {
        // Same overlap rules as checkDateDup, but every element is tested and all that clash with
        // info are returned in collection order; an empty result means no overlap.
        IObjectCollection collDup = new CoreBaseCollection();
        // 获取开始日期，并将时分秒设置为0
        java.util.Date startDate1 = info.getDate(fields[0]);
        startDate1 = TDUtils.parseDate(startDate1, 0, 0, 0, 0);
        // 获取结束日期，并将时分秒设置为最大值
        java.util.Date endDate1 = info.getDate(fields[1]);
        endDate1 = TDUtils.parseDate(endDate1, 23, 59, 59, 999);
        IObjectValue info2 = null;
        // getDateDup passes the whole collection here, so info itself lands in the result under
        // the same conditions as in checkDateDup.
        for (int i = 0; i < coll.size(); i++) {
            info2 = (IObjectValue) coll.getObject(i);
            java.util.Date startDate2 = info2.getDate(fields[0]);
            // 将时分秒设置为0
            startDate2 = TDUtils.parseDate(startDate2, 0, 0, 0, 0);
            java.util.Date endDate2 = info2.getDate(fields[1]);
            // 将时分秒设置为最大值
            endDate2 = TDUtils.parseDate(endDate2, 23, 59, 59, 999);
            if (endDate1 == null && endDate2 == null) {
                // 如果结束日期都为空，则重复
                collDup.addObject(info2);
            } else if (endDate1 == null && endDate2 != null) {
                // 本单结束日为空，而集合单据结束不为空
                if (endDate2.after(startDate1)) {
                    // 如果集合单据结束日期在属于本单起始日期之后，则重复
                    collDup.addObject(info2);
                }
            } else if (endDate1 != null && endDate2 == null) {
                // 本单结束日不为空，而集合单据结束为空
                if (endDate1.after(startDate2)) {
                    // 如果本单结束日期在属于集合单据起始日期之后，则重复
                    collDup.addObject(info2);
                }
            } else if (endDate1 != null && endDate2 != null) {
                // 结束日期都不为空
                if (!startDate1.before(startDate2) && startDate1.before(endDate2)) {
                    // 本单起始日期晚于（包括等于）集合单据起始日期 ,and 本单起始日期 早于 集合单据结束日期 ，重复
                    collDup.addObject(info2);
                } else if (startDate1.before(startDate2) && endDate1.after(startDate2)) {
                    // 本单起始日期< 集合单据起始日期 , and 本单结束日期>集合单据起始日期 ，重复
                    collDup.addObject(info2);
                }
            }
        }
        return collDup;
    }
    
    /**
     * 检查集合中的对象是否有日期交叉
     * @param ctx
     * @param coll
     * @param fields 时间段起始字段名
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    public static boolean checkDateDup3(Context ctx, IObjectCollection coll, String[] fields)throws EASBizException,BOSException {
        // Rebuilt from coll for each item minus that item, so every item is compared with all
        // others but not with itself; the work grows with the square of the collection size.
        IObjectCollection coll2=new CoreBaseCollection();
        for (int i = 0; i < coll.size(); i++) {
            IObjectValue info = (IObjectValue) coll.getObject(i);
            coll2.clear();
            coll2.addObjectCollection(coll);
            coll2.removeObject(info);
            // Stops at the first item that overlaps any other.
            if (checkDateDup(ctx, info, coll2, fields)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 检查集合中的对象是否有日期交叉
     * @param ctx
     * @param coll
     * @param fields 时间段起始字段名
     * @param logoField 标识字段名
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    public static Map getDateDup(Context ctx, IObjectCollection coll, String[] fields,String logoField)throws EASBizException,BOSException {
        // Keys join the logoField values of an overlap group with "_" in collection order; each
        // value is that group.
        Map<String, IObjectCollection> result = new HashMap<String, IObjectCollection>();
        String dim = null;    //维度
        for (int i = 0; i < coll.size(); i++) {
            dim = "";
            IObjectValue info = (IObjectValue) coll.getObject(i);
            // Checked against the full collection, so a group usually contains the item itself.
            IObjectCollection collDup = checkDateDup2(ctx, info, coll, fields);
            for (int j = 0; j < collDup.size(); j++) {
                dim = dim + collDup.getObject(j).get(logoField).toString() + "_";
            }
            // Drops the trailing underscore; an empty group keeps the empty-string key.
            if(!"".equals(dim)){
                dim = dim.substring(0, dim.length()-1);
            }
            // Items whose groups match build the same key, so the later put replaces the earlier,
            // equal group.
            result.put(dim, collDup);
        }
        // 去掉重复的结果
        Set<String> keySets = result.keySet();
        List<String> keyLists = new ArrayList<String>(keySets);
        // Removes each key whose set of logo values contains another key's set, keeping the
        // smaller groups. E.g. periods A 1-10, B 5-15 and C 12-20 give keys A_B, A_B_C and B_C;
        // A_B_C contains A_B and is removed, leaving A_B and B_C. keyLists is a copy, so a key
        // already removed from result still takes part in later comparisons.
        for (int i = 0; i < keyLists.size(); i++) {
            String key1 = keyLists.get(i);
            Set<String> set1 = new HashSet<String>(Arrays.asList(key1.split("_")));
            for (int j = 0; j < keyLists.size(); j++) {
                String key2 = keyLists.get(j);
                Set<String> set2 = new HashSet<String>(Arrays.asList(key2.split("_")));
                if (i != j) {
                    if (set1.containsAll(set2)) {
                        result.remove(key1);
                        break;
                    }
                }
            }
        }
        return result;
    }
}
