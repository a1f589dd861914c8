/*
 * Imports tax classification codes from spreadsheet rows and exports them back into the same
 * column layout. For each block of rows, transmit hands the first row to transmitHead.
 * transmitHead builds a TaxClassificationCodeInfo in a shared field, using doNumber to look the
 * number up in T_IM_TaxClassificationCode and choose between insert and update. submit then adds
 * or updates that object through the controller from getController. exportTransmit turns a query
 * row into the import column keys, so an exported file can be read back in. Once every row is in,
 * solutionOnFinished runs SQL over rows stamped ExcelImport to fill long numbers, parent ids, leaf
 * flags and levels.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CtrlUnitFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.common.billimport.IMBillImportBase;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.record.RecordCollection;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.task.SuccessInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

public class TaxClassificationCodeImport extends IMBillImportBase {
    private static Logger logger =
            Logger.getLogger("com.dornemex.eas.tm.im.TaxClassificationCodeImport");
    /**
     * Holds the code being built for the current block. transmit clears it, transmitHead creates
     * it, and doNumber and the column steps write into it, so calls on one instance must not
     * interleave across blocks.
     */
    private TaxClassificationCodeInfo taxClassificationCodeInfo = null;
    /**
     * Resource class that IMUtils.getResource reads localized error messages from, using keys such
     * as TCCNameNotNull.
     */
    private static final String resClassName = "com.dornemex.eas.tm.im.app.IMImportResource";

    @Override
    protected ICoreBase getController(Context ctx) throws TaskExternalException {
        try {
            return TaxClassificationCodeFactory.getLocalInstance(ctx);
        } catch (BOSException bex) {
            throw new TaskExternalException(bex.getMessage(), bex);
        }

    }

    /**
     * Parses with a DecimalFormat for the JVM's default locale, so grouping separators are
     * accepted: "1,234.5" gives 1234.5. A trailing non-numeric tail is dropped rather than
     * rejected. key names the resource message used when no leading number parses.
     */
    protected BigDecimal getValue(Context ctx, String key, Object data) throws
    TaskExternalException {
        String valStr = data.toString().trim();
        DecimalFormat format = new DecimalFormat();
        try {
            Number val = format.parse(valStr);
            return new BigDecimal(val.toString());
        } catch (ParseException e) {
            throw new TaskExternalException(IMUtils.getResource(resClassName,
                                                                key, ctx));
        }
    }

    @Override
    public CoreBaseInfo transmit(Hashtable hsData, Context ctx) throws
            TaskExternalException {
        // Cleared so that nothing built for the previous block lingers in the shared field.
        taxClassificationCodeInfo = null;
        int k = 0;
        // Read once per block. True means a number that already exists is updated instead of
        // rejected, as handled in doNumber.
        Boolean isUpdate = isSltImportUpdate();
        // Rows are keyed by Integer 0 to size-1. Only the first row (k == 0) is converted; every
        // later row in the block is stepped over without being read.
        for (int i = 0; i < hsData.size(); i++) {
            Hashtable lineData = (Hashtable)hsData.get(new Integer(i));
            if (k == 0) { //取第一行的主表信息
                try {
                    taxClassificationCodeInfo =
                            transmitHead(lineData, isUpdate, ctx);
                } catch (com.dornemex.bos.BOSException e) {
                    throw new TaskExternalException(e.getMessage(),
                                                    e.getCause());
                } catch (com.dornemex.eas.common.EASBizException e) {
                    throw new TaskExternalException(e.getMessage(),
                                                    e.getCause());
                }
                if (taxClassificationCodeInfo == null) {
                    return null;
                }
            }
            k++;
        }
        return taxClassificationCodeInfo;
    }

    private TaxClassificationCodeInfo transmitHead(Hashtable lineData,
            boolean isUpdate,
            Context ctx) throws
            TaskExternalException, com.dornemex.bos.BOSException,
                                com.dornemex.eas.common.EASBizException {

        // Must be created before doNumber runs, because doNumber writes the number, and in update
        // mode the id, into this field.
        taxClassificationCodeInfo = new TaxClassificationCodeInfo();
        // Runs first so that a missing or duplicate number is reported before any other column is
        // checked.
        doNumber(lineData, isUpdate, ctx);

        Object value = null;

        //主域非空检查
        String name = getString(lineData, "FName_l2");
        // Name, merge code, simple name, version and code table version are required. Each empty
        // one stops the row with its own localized message, in the order they are checked here.
        if (StringUtils.isEmpty(name)) {
            throw new TaskExternalException(IMUtils.
                                            getResource(resClassName,
                    "TCCNameNotNull", ctx));
        } else {
            taxClassificationCodeInfo.setName(name);
        }

        String mergeCode = getString(lineData, "FMergeCode");
        if (StringUtils.isEmpty(mergeCode)) {
            throw new TaskExternalException(IMUtils.
                                            getResource(resClassName,
                    "TCCMergeCodeNotNull", ctx));
        } else {
            taxClassificationCodeInfo.setMergeCode(mergeCode);
        }

        String simpleName = getString(lineData, "FSimpleName");
        if (StringUtils.isEmpty(simpleName)) {
            throw new TaskExternalException(IMUtils.
                                            getResource(resClassName,
                    "TCCSimpleNameNotNull", ctx));
        } else {
            taxClassificationCodeInfo.setSimpleName(simpleName);
        }

        // Each optional column below must still be present as a DataToken in the row map, because
        // .data is read without a null check on the token. A value that is present but blank is
        // stored as its toString text rather than as null.
        value = ((DataToken)lineData.get("FTaxRate")).data;
        // Scale 2 only affects input written as a percentage. getBigDecimalValue also enforces the
        // 0 to 1 range.
        taxClassificationCodeInfo.setTaxRate(getBigDecimalValue("FTaxRate",
                value, 2, ctx));

        value = ((DataToken)lineData.get("FKey")).data;
        taxClassificationCodeInfo.setKey(value != null ? value.toString() : null);

        value = ((DataToken)lineData.get("FSumItem")).data;
        // Always stored as Y or N, never null.
        taxClassificationCodeInfo.setSumItem(getSumItemValue("FSumItem", value,
                ctx));

        value = ((DataToken)lineData.get("FOfficeCode")).data;
        taxClassificationCodeInfo.setOfficeCode(value != null ? value.toString() :
                null);

        value = ((DataToken)lineData.get("FIsHidden")).data;
        // Anything not recognised as a yes, including an empty cell, becomes false.
        taxClassificationCodeInfo.setIsHidden(getBooleanValue("FIsHidden",
                value, ctx));

        value = ((DataToken)lineData.get("FDescription_l2")).data;
        taxClassificationCodeInfo.setDescription(value != null ? value.toString() :
                null);

        value = ((DataToken)lineData.get("FVATSpecialManagement")).data;
        taxClassificationCodeInfo.setVATSpecialManagement(value != null ? value.toString() :
                null);

        value = ((DataToken)lineData.get("FVATSpecialContent")).data;
        taxClassificationCodeInfo.setVATSpecialContent(value != null ? value.toString() :
                null);

        value = ((DataToken)lineData.get("FVATSpecialNum")).data;
        taxClassificationCodeInfo.setVATSpecialNum(value != null ? value.toString() :
                null);

        value = ((DataToken)lineData.get("FExciseManagement")).data;
        taxClassificationCodeInfo.setExciseManagement(value != null ? value.toString() :
                null);

        value = ((DataToken)lineData.get("FExcisePolicy")).data;
        taxClassificationCodeInfo.setExcisePolicy(value != null ? value.toString() :
                null);

        value = ((DataToken)lineData.get("FExciseSpecialContentNum")).data;
        taxClassificationCodeInfo.setExciseSpecialContentNum(value != null ?
                value.toString() : null);

        value = ((DataToken)lineData.get("FParentNum")).data;
        taxClassificationCodeInfo.setParentNum(value != null ? value.toString() :
                null);

        String version  = getString(lineData, "FVersion");
        if (StringUtils.isEmpty(version)) {
            throw new TaskExternalException(IMUtils.
                                            getResource(resClassName,
                    "TCCVersionNotNull", ctx));
        }else{
            taxClassificationCodeInfo.setVersion(version);
        }

        String codeTableVersion  = getString(lineData, "FCodeTableVersion");
        if (StringUtils.isEmpty(codeTableVersion)) {
            throw new TaskExternalException(IMUtils.
                                            getResource(resClassName,
                    "TCCCodeTableVersionNotNull", ctx));
        }else{
            taxClassificationCodeInfo.setCodeTableVersion(codeTableVersion);
        }

        // The long number starts equal to the number. solutionOnFinished sets it again in SQL for
        // every imported row.
        taxClassificationCodeInfo.setLongNumber(taxClassificationCodeInfo.getNumber());
        // Tags the row for the SQL in solutionOnFinished, whose statements match the literal
        // 'ExcelImport'.
        taxClassificationCodeInfo.setSourceType(TaxClassificationCodeSourceType.ExcelImport);

        try{
            // Every imported code is given the control unit loaded by this fixed primary key. A
            // BOSException from the lookup propagates out and is wrapped by transmit.
            taxClassificationCodeInfo.setCU(CtrlUnitFactory.getLocalInstance(ctx).getCtrlUnitInfo(new ObjectUuidPK("00000000-0000-0000-0000-000000000000CCE7AED4")));
        }catch(EASBizException e){
            throw new TaskExternalException(e.getMessage());
        }

        return taxClassificationCodeInfo;
    }

    private void doNumber(Hashtable lineData, boolean isUpdate,
                          Context ctx) throws TaskExternalException,
                                              BOSException {

        // FNumber must be present in the row map. Only null and zero length are rejected with
        // TaxClassificationCodeNotNull, so a value made of spaces passes.
        Object numberData = ((DataToken)lineData.get("FNumber")).data;
        String number = numberData != null ? numberData.toString() : null;
        if(null == number || number.length() == 0){
            throw new TaskExternalException(IMUtils.getString(
                                            "com.dornemex.eas.tm.im.app.IMImportResource",
                                            "TaxClassificationCodeNotNull",
                                            ctx.getLocale()));
        }
        taxClassificationCodeInfo.setNumber(number);

        //判断是否需要更新 或者是新增
        String id = null;
        //根据编码判断是否存在
        StringBuffer sql = new StringBuffer();
        sql.append("select");
        sql.append(" FID");
        sql.append(" from T_IM_TaxClassificationCode");
        sql.append(" where FNumber=?");

        // Looks the number up in the table. Only the first matching row's FID is read.
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(),
                                         new Object[] { number });
        try {
            if (rs.next()) {
                id = rs.getString("FID");
            }
        } catch (SQLException ex1) {
            throw new BOSException(ex1);
        }

        // In update mode, an existing number puts its id on the info so that submit calls update,
        // while a new number leaves the id null so that submit adds it. In insert mode, an
        // existing number is rejected with TaxClassificationCodeHasExists.
        if (isUpdate) {
            try {
                if (!StringUtils.isEmpty(id)) {
                    taxClassificationCodeInfo.setId(BOSUuid.read(id));
                }
            } catch (Exception ex) {
                throw new TaskExternalException(ex.getMessage());
            }
        } else {
            if (!StringUtils.isEmpty(id)) {
                throw new TaskExternalException(IMUtils.getString(
                                                "com.dornemex.eas.tm.im.app.IMImportResource",
                                                "TaxClassificationCodeHasExists",
                                                ctx.getLocale()));
            }
        }

    }

    /**
     * Null or an empty string gives null. Columns other than FTaxRate are only set to the given
     * scale.
     */
    private BigDecimal getBigDecimalValue(String colName, Object value,
                                          int precision, Context ctx) throws
            TaskExternalException {

        try {
            if (value == null || value.equals("")) {
                return null;
            } else {
                // A rate with % after at least one character is divided by 100 and scaled: "17%"
                // becomes 0.17. A plain value such as "0.17" is kept with its own scale. The
                // result must lie in 0 to 1, so "1.5" or "150%" fails with TaxRateRangeError.
                if(colName.equals("FTaxRate")){  //税率处理
                    BigDecimal valueObject = null;
                    if(value.toString().indexOf("%") > 0){
                        // setScale without a rounding mode throws when digits would be lost. For
                        // example, "17.555%" gives 0.17555, which surfaces as ColumnFormatError. A
                        // leading % (index 0) skips this branch, so new BigDecimal fails to parse
                        // it.
                        valueObject = new BigDecimal(value.toString().substring(0,value.toString().length() - 1)).divide(new BigDecimal(100)).setScale(precision); //去掉%号并除以100，数据转换到0-1范围内
                    }else{
                        valueObject = new BigDecimal(value.toString());
                    }
                    if(valueObject.compareTo(new BigDecimal(1)) > 0 || valueObject.compareTo(new BigDecimal(0)) < 0){
                        throw new TaskExternalException(IMUtils.getString(
                                                        "com.dornemex.eas.tm.im.app.IMImportResource",
                                                        "TaxRateRangeError",
                                                        ctx.getLocale()));
                    }
                    else{
                        return valueObject;
                    }
                }
                else{
                    return new
                            BigDecimal(value.toString()).setScale(precision);
                }
            }
        } catch (Exception e) {
            // Passes the range error through with its own message. Any other failure, such as text
            // that is not a number, becomes ColumnFormatError naming the column.
            if(e instanceof TaskExternalException){
                throw (TaskExternalException)e;
            }
            throw new TaskExternalException(IMUtils.
                                            getString("com.dornemex.eas.tm.im.IMCommonResource",
                    "ColumnFormatError", ctx.getLocale(),
                    new Object[] { colName }));
        }
    }

    //布尔 - 是否隐藏
    private boolean getBooleanValue(String colName, Object value,
                                    Context ctx) throws TaskExternalException {
        // Compares with equals against strings, so only a String equal to 是, "1" or "true" gives
        // true. Case matters ("TRUE" gives false), and a non-String value such as a Boolean or an
        // Integer also gives false.
        try {
            if (value == null || value.equals("")) {
                return false;
            } else {
                if (value.equals("是") || value.equals("1") ||
                    value.equals("true")) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            throw new TaskExternalException(IMUtils.
                                            getString("com.dornemex.eas.tm.im.IMCommonResource",
                    "ColumnFormatError", ctx.getLocale(),
                    new Object[] { colName }));
        }
    }

    //汇总项 - 转换为 Y/N
    private String getSumItemValue(String colName, Object value,
                                   Context ctx) throws
            TaskExternalException {
        // Uses the same matching as getBooleanValue, with "Y" also accepted, but returns the text
        // Y or N. Null or empty therefore becomes N.
        try {
            if (value == null || value.equals("")) {
                return "N";
            } else {
                if (value.equals("是") || value.equals("1") ||
                    value.equals("true") ||
                    value.equals("Y")) {
                    return "Y";
                } else {
                    return "N";
                }
            }
        } catch (Exception e) {
            throw new TaskExternalException(IMUtils.
                                            getString("com.dornemex.eas.tm.im.IMCommonResource",
                    "ColumnFormatError", ctx.getLocale(),
                    new Object[] { colName }));
        }
    }

    //布尔 - 格式 true/false是否
    private String formatSumItemValue(String colName, Object value,
                                      Context ctx) throws TaskExternalException {
        // Used on export to turn a stored sum item back into the localized Data_true or Data_false
        // text. Null, empty and unrecognised values all give Data_false.
        try {
            if (value == null || value.equals("")) {
                return IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource",
                                         "Data_false", ctx.getLocale());
            } else {
                if (value.equals("是") || value.equals("1") ||
                    value.equals("true") || value.equals("Y")) {
                    return IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource",
                                             "Data_true", ctx.getLocale());
                } else {
                    return IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource",
                                             "Data_false", ctx.getLocale());
                }
            }
        } catch (Exception e) {
            throw new TaskExternalException(IMUtils.
                                            getString("com.dornemex.eas.tm.im.IMCommonResource",
                    "ColumnFormatError", ctx.getLocale(),
                    new Object[] { colName }));
        }
    }

    //格式化税率
    private String formatTaxRateValue(String colName, BigDecimal value,
                                      Context ctx) throws TaskExternalException {
        // Writes the rate with BigDecimal.toString, so a stored 0.17 is exported as "0.17".
        // getBigDecimalValue reads that back without taking the percent path.
        try {
            if (value == null) {
                return null;
            } else {
                return value.toString();
            }
        } catch (Exception e) {
            throw new TaskExternalException(IMUtils.
                                            getString("com.dornemex.eas.tm.im.IMCommonResource",
                    "ColumnFormatError", ctx.getLocale(),
                    new Object[] { colName }));
        }
    }

    @Override
    public void submit(CoreBaseInfo coreBaseInfo, Context ctx) throws
            TaskExternalException {
        // Anything that is not a TaxClassificationCodeInfo, including a null from transmit, is
        // ignored without error.
        if (coreBaseInfo == null ||
            !(coreBaseInfo instanceof TaxClassificationCodeInfo)) {
            return;
        }

        try {
            TaxClassificationCodeInfo bill =
                    (TaxClassificationCodeInfo)coreBaseInfo;
            ITaxClassificationCode iTaxClassificationCode =
                    (ITaxClassificationCode)this.getController(ctx);
            // Only doNumber sets the id, and only in update mode for a number already in the
            // table, so its presence alone chooses update over addnew.
            if (bill.getId() == null) {
                iTaxClassificationCode.addnew(coreBaseInfo);
            } else {
                iTaxClassificationCode.update(new ObjectUuidPK(bill.getId()),coreBaseInfo);
            }
        } catch (Exception ex) {
            throw new TaskExternalException(ex.getMessage(),ex.getCause());
        }

    }

    /**
     * Returns the id of the first code whose number matches, or null when nothing matches or the
     * lookup throws BOSException.
     */
    private String getIdFromNumber(Context ctx,
                                   String number) throws TaskExternalException {
        try {
            TaxClassificationCodeCollection collection =
                    TaxClassificationCodeFactory.getLocalInstance(ctx).
                    getTaxClassificationCodeCollection("where number='" +
                    number + "'");

            if (collection != null && collection.size() > 0) {
                return collection.get(0).getId().toString();
            } else {
                return null;
            }
        } catch (BOSException e) {
            return null;
        }
    }

    @Override
    public Map exportTransmit(IRowSet rs, Context ctx) throws
            TaskExternalException {
        // Keys are the import column names, so an exported row has the shape that transmitHead
        // reads. Each value is read from the row set by column name.
        Hashtable result = new Hashtable();
        try {
            //基础信息转换
            DataImportTools.putToHashtable(result, "FNumber",
                                           rs.getString("number"));
            DataImportTools.putToHashtable(result, "FName_l2",
                                           rs.getString("name"));
            DataImportTools.putToHashtable(result, "FMergeCode",
                                           rs.getString("mergeCode"));
            DataImportTools.putToHashtable(result, "FSimpleName",
                                           rs.getString("simpleName"));
            DataImportTools.putToHashtable(result, "FTaxRate",
                                           formatTaxRateValue("FTaxRate",
                    rs.getBigDecimal("taxRate"), ctx));
            DataImportTools.putToHashtable(result, "FKey", rs.getString("key"));
            DataImportTools.putToHashtable(result, "FSumItem",
                                           formatSumItemValue("FSumItem",
                    rs.getString("sumItem"), ctx)); //需要为是否
            DataImportTools.putToHashtable(result, "FOfficeCode",
                                           rs.getString("officeCode"));
            // The hidden flag is written as localized Data_true or Data_false text. On import,
            // getBooleanValue accepts only 是, "1" or "true" as true.
            DataImportTools.putToHashtable(result, "FIsHidden",
                                           rs.getBoolean("isHidden") ?
                                           IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource",
                    "Data_true", ctx.getLocale()) :
                                           IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource",
                    "Data_false", ctx.getLocale()));
            DataImportTools.putToHashtable(result, "FDescription_l2",
                                           rs.getString("description"));
            DataImportTools.putToHashtable(result, "FVATSpecialManagement",
                                           rs.getString("VATSpecialManagement"));
            DataImportTools.putToHashtable(result, "FVATSpecialContent",
                                           rs.getString("VATSpecialContent"));
            DataImportTools.putToHashtable(result, "FVATSpecialNum",
                                           rs.getString("VATSpecialNum"));
            DataImportTools.putToHashtable(result, "FExciseManagement",
                                           rs.getString("exciseManagement"));
            DataImportTools.putToHashtable(result, "FExcisePolicy",
                                           rs.getString("excisePolicy"));
            DataImportTools.putToHashtable(result, "FExciseSpecialContentNum",
                                           rs.getString("exciseSpecialContentNum"));
            DataImportTools.putToHashtable(result, "FParentNum",
                                           rs.getString("parentNum"));
            DataImportTools.putToHashtable(result, "FVersion",
                                           rs.getString("version"));
            DataImportTools.putToHashtable(result, "FCodeTableVersion",
                                           rs.getString("codeTableVersion"));

        } catch (Exception e) {
            // Any read failure, including a missing column, becomes a TaskExternalException that
            // keeps only the message.
            throw new TaskExternalException(e.getMessage());
        }
        return result;
    }

    @Override
    public int getSubmitType() {
        return 1;
    }

    public String getExportQueryInfo(Context ctx) {
        return "com.dornemex.eas.tm.im.app.TaxClassificationCodeImportQuery";
    }

    /**
     * Runs after the import as a fixed sequence of SQL updates. Long numbers are set first, then
     * parent ids, then leaf flags, then levels. The level steps depend on their order: pending
     * rows are reset, roots are set to 1, and the loop then works downward from them. Any failing
     * statement stops the remaining steps with a TaskExternalException.
     */
    @Override
    public void solutionOnFinished(Context ctx) throws TaskExternalException {
        StringBuffer sql = new StringBuffer();

        //新建的分类建立长编码
        sql.setLength(0);
        // Rewrites every row stamped ExcelImport, including rows left by earlier imports, because
        // the source type is the only filter.
        sql.append(" update T_IM_TaxClassificationCode set flongnumber = fnumber where FSourceType = 'ExcelImport'");

        try {
            DbUtil.execute(ctx, sql.toString());
        } catch (BOSException e) {
            throw new TaskExternalException(e.getMessage());
        }

        //新建的分类建立父子关系
        sql.setLength(0);
        // For each imported row, the subquery finds the row whose FNumber equals its FParentNum.
        // With no match FParentId becomes null. If several rows share that number, the scalar
        // subquery returns more than one row and the statement fails.
        sql.append(
                " update T_IM_TaxClassificationCode code set fparentid = ");
        sql.append(
                " (select parentcode.fid from T_IM_TaxClassificationCode parentcode ");
        sql.append(
                " inner join T_IM_TaxClassificationCode  childcode on parentcode.fnumber = childcode.fparentnum ");
        sql.append(" where code.FSourceType = 'ExcelImport' and code.fid = childcode.fid) ");
        sql.append(" where code.FSourceType = 'ExcelImport' ");

        try {
            DbUtil.execute(ctx, sql.toString());
        } catch (BOSException e) {
            throw new TaskExternalException(e.getMessage());
        }

        //非叶子节点
        sql.setLength(0);
        // Sets FIsLeaf to 0 on each imported row that is the parent of some row, whatever that
        // child's source. Rows without children keep their current FIsLeaf.
        sql.append(" update T_IM_TaxClassificationCode code set FIsLeaf = 0");
        sql.append(
                " where exists(select 1 from T_IM_TaxClassificationCode parentcode ");
        sql.append(
                " inner join T_IM_TaxClassificationCode  childcode on parentcode.fnumber = childcode.fparentnum ");
        sql.append(" where code.FSourceType = 'ExcelImport' and code.fid = parentcode.fid) ");

        try {
            DbUtil.execute(ctx, sql.toString());
        } catch (BOSException e) {
            throw new TaskExternalException(e.getMessage());
        }

        //处理层级
        sql.setLength(0);
        // Level 0 marks a row as not yet placed. Imported rows at level 1 or null are reset to 0
        // so that only real roots get 1 in the next step. Rows already at level 2 or deeper are
        // left as they are.
        sql.append(
                "update T_IM_TaxClassificationCode code set flevel = 0 where FSourceType = 'ExcelImport' and (flevel = 1 or flevel is null)");

        try {
            DbUtil.execute(ctx, sql.toString());
        } catch (BOSException e) {
            throw new TaskExternalException(e.getMessage());
        }

        sql.setLength(0);
        // Imported rows with no parent number become the roots that the loop below starts from.
        sql.append(
                "update T_IM_TaxClassificationCode code set flevel = 1 where (fparentnum is null or fparentnum='') and FSourceType = 'ExcelImport'");
        try {
            DbUtil.execute(ctx, sql.toString());
        } catch (BOSException e) {
            throw new TaskExternalException(e.getMessage());
        }

        List<Vector<String>> coll = null; //父-子,子的级次为父的级次+1
        StringBuilder ids = null;
        Set<String> idSet = null;

        // Moves down one level per pass, so level i must be filled before pass i+1 looks for its
        // children. With root A, B under A and C under B, pass 1 gives B level 2 and pass 2 gives
        // C level 3. Children are placed no deeper than level 11. Deeper rows, and rows whose
        // parent number matches no row, stay at 0. An empty pass continues rather than stopping
        // the loop.
        for (int i = 1; i <= 10; i++) { //支持10级
            //寻找当前级次下仍有未定级子节点的父编码
            sql.setLength(0);
            sql.append(
                    " select parentcode.fnumber from T_IM_TaxClassificationCode parentcode ");
            // The level-0 child filter here is not limited to imported rows, but the update below
            // is.
            sql.append(
                    " inner join T_IM_TaxClassificationCode childcode on parentcode.fnumber = childcode.fparentnum and childcode.flevel = 0");
            sql.append(" where parentcode.flevel = ").append(i);
            coll = null;
            try {
                coll =
                        (List)DbUtil.executeQuery(ctx, sql.toString()).
                        toCollection();
            } catch (SQLException e) {
                throw new TaskExternalException(e.getMessage());
            } catch (BOSException e) {
                throw new TaskExternalException(e.getMessage());
            }
            if (null == coll || coll.size() == 0) {
                continue;
            } else {
                ids = new StringBuilder();
                // A parent with several pending children appears once per child, so the numbers
                // are deduplicated before the IN list is built.
                idSet = new HashSet<String>();
                for (Vector<String> idVector : coll) {
                    idSet.add(idVector.get(0));
                }
                for (String id : idSet) {
                    // Each number is wrapped in single quotes with any inner quote doubled, so O'K
                    // becomes 'O''K'. The trailing comma is cut off when the list is closed.
                    ids.append("'").append(id.replace("'", "''")).append("',");
                }

                //更新子节点为父的级次+1
                sql.setLength(0);
                sql.append(
                        " update T_IM_TaxClassificationCode set flevel = " + (i + 1));
                sql.append(" where FSourceType = 'ExcelImport' and FParentNum in (");
                sql.append(ids.substring(0, ids.length() - 1) +
                           ") and flevel = 0");

                try {
                    DbUtil.execute(ctx, sql.toString());
                } catch (BOSException e) {
                    throw new TaskExternalException(e.getMessage());
                }
            }
        }

    }


    /**
     * Nothing is logged for the imported records.
     */
    @Override
    public void writeLog(RecordCollection col, List<SuccessInfo> successList) {
    }

    /**
     * Answers false for every pair of rows.
     */
    @Override
    public boolean isSameBlock(Hashtable firstData, Hashtable currentData) {
        return false;
    }

}
