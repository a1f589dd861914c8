/*
 * Builds a paged report of incremental invoice sync log entries by calling a remote service and
 * staging each returned page in a temporary table. _createTempTable must run first: it drops any
 * earlier table, creates a new one from the getCreateTempTable statement, stores the returned name
 * under tempTable and builds the column header. Each _query call then empties that table, asks the
 * service for one page through insertBillData, writes the rows with insertToData and reads them
 * back ordered by FSeq. The rptParams object is the shared state, carrying filter values in and
 * the table name, header, row set, total count and any failure message out.
 */
package com.dornemex.eas.tm.im.rpt.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.basedata.common.olap.EASEjbFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableColumn;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.rpt.AddSyncLogStatusEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class AddSyncLogRptFacadeControllerBean extends AbstractAddSyncLogRptFacadeControllerBean
{
    private static Logger logger =
        Logger.getLogger(AddSyncLogRptFacadeControllerBean.class);

    /**
     * 创建临时表并设置表头
     * @param ctx 上下文 context
     * @param rptParams 报表参数信息
     * @return 执行结果参数
     * @throws BOSException
     * @throws EASBizException
     */
    protected RptParams _createTempTable(Context ctx, RptParams rptParams) throws BOSException, EASBizException
    {
        // The context is replaced by the one from EASEjbFactory before the drop and create
        // statements run.
        ctx = EASEjbFactory.getCtx(this.getClass().getName(), ctx);
        //先删除临时表
        this.dropTempTable(rptParams.getString("tempTable"), ctx);

        String tempTable = null;

        //创建临时表语句
        String createTempTable = null;

        //组装创建临时表的SQL
        createTempTable = this.getCreateTempTable(createTempTable, rptParams);

        //开始创建临时表
        tempTable = this.createTempTable(ctx, createTempTable);
        //保存表名
        rptParams.setString("tempTable", tempTable);

        //创建表头信息
        RptTableHeader rptTableHeader = this.createTableHeader(ctx, rptParams);
        //组装表头部分
        rptParams.setObject("header", rptTableHeader);

        return rptParams;
    }

    /**
     * 创建表头信息
     * @param ctx 上下文
     * @param rptParams 报表参数信息
     * @return 表头信息
     * @throws BOSException
     * @throws EASBizException
     */
    private RptTableHeader createTableHeader(Context ctx, RptParams rptParams) throws BOSException, EASBizException
    {
        //新建表头对象
        RptTableHeader tableHeader = new RptTableHeader();
        //新建表头列的对象
        RptTableColumn col = null;
        //创建第一列
        col = new RptTableColumn("FID");
        // FID stays in the header as a hidden, zero-width column, so every row still carries its
        // generated id.
        col.setWidth(0);
        col.setHided(true);
        tableHeader.addColumn(col);
        
        // The fourteen columns added here, the two label rows below and the select list in _query
        // all use one order, so a column added or moved in one place must change in all three.
        col = new RptTableColumn("FTaxNo");
        col.setWidth(150);
        tableHeader.addColumn(col);


        col = new RptTableColumn("FBatchNo");
        col.setWidth(250);
        tableHeader.addColumn(col);

        col = new RptTableColumn("FSyncStatus");
        col.setWidth(100);
        tableHeader.addColumn(col);

        col = new RptTableColumn("FInvoiceType");
        col.setWidth(150);
        tableHeader.addColumn(col);

        col = new RptTableColumn("FStartDate");
        col.setWidth(100);
        tableHeader.addColumn(col);

        col = new RptTableColumn("FEndDate");
        col.setWidth(100);
        tableHeader.addColumn(col);
        
        col = new RptTableColumn("FTotalNum");
        col.setWidth(150);
        col.setAligment(2);
        tableHeader.addColumn(col);

        col = new RptTableColumn("FSuccessTotalNum");
        col.setWidth(150);
        col.setAligment(2);
        tableHeader.addColumn(col);

        col = new RptTableColumn("FSyncTotalNum");
        col.setWidth(150);
        col.setAligment(2);
        tableHeader.addColumn(col);

        col = new RptTableColumn("FDiffNum");
        col.setWidth(150);
        col.setAligment(2);
        tableHeader.addColumn(col);
        
        col = new RptTableColumn("FCreateTime");
        col.setWidth(150);
        tableHeader.addColumn(col);

        col = new RptTableColumn("FSyncTime");
        col.setWidth(150);
        tableHeader.addColumn(col);

        col = new RptTableColumn("FDescription");
        col.setWidth(200);
        tableHeader.addColumn(col);

        //设置标题信息
        String taxNo_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FTaxNo", ctx.getLocale());
        // Every label comes from the same resource bundle, keyed by the column name, in the
        // caller's locale.
        String batchNo_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FBatchNo", ctx.getLocale());
        String syncStatus_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FSyncStatus", ctx.getLocale());
        String invoiceType_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FInvoiceType", ctx.getLocale());
        String startDate_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FStartDate", ctx.getLocale());
        String endDate_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FEndDate", ctx.getLocale());

        String totalNum_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FTotalNum", ctx.getLocale());
        String successTotalNum_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FSuccessTotalNum", ctx.getLocale());
        String syncTotalNum_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FSyncTotalNum", ctx.getLocale());
        String diffNum_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FDiffNum", ctx.getLocale());

        String createTime_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FCreateTime", ctx.getLocale());
        String syncTime_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FSyncTime", ctx.getLocale());

        String description_alias = IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "FDescription", ctx.getLocale());
 
        // Both label rows are identical and hold one entry per column in header order; FID keeps
        // its raw name because that column is hidden.
        tableHeader.setLabels(new Object[][] {
   	    	{ "FID", taxNo_alias, batchNo_alias, syncStatus_alias, invoiceType_alias, startDate_alias, endDate_alias,totalNum_alias,
                    successTotalNum_alias,syncTotalNum_alias,diffNum_alias,createTime_alias,syncTime_alias,
                    description_alias } ,
             { "FID", taxNo_alias, batchNo_alias, syncStatus_alias, invoiceType_alias, startDate_alias, endDate_alias,totalNum_alias,
                     successTotalNum_alias,syncTotalNum_alias,diffNum_alias,createTime_alias,syncTime_alias,
                            description_alias
                    }}, true);

        return tableHeader;
    }
    /**
     调用服务获取增量同步日志数据并写入临时表
     @param ctx 上下文
     @param rptParams 报表参数信息
     @param from 起始行号
     @throws EASBizException
     @throws BOSException
     */
    private void insertBillData(Context ctx, RptParams rptParams, int from) throws EASBizException, BOSException
    {
        // 请求参数
        Map tempParam = new HashMap();

        String companyId = rptParams.getString("companyId");
        // A company id is required, and without one an IMException carrying the localized
        // companyNotNull text is thrown before any service call is built.
        if(StringUtils.isEmpty(companyId))
        {
            throw new IMException(IMException.ERRORMSG,new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "companyNotNull", ctx.getLocale()) });
        }
        List paramList = new ArrayList();

        // These filter values form the request payload, which is later wrapped under the key
        // pwyData.
        Map pwyData = new HashMap();
        //同步状态
        pwyData.put("syncStatus", rptParams.getString("syncStatus"));

        pwyData.put("dataType", "1");

        //同步开始时间
        pwyData.put("startDate", rptParams.getString("startDate"));
        //同步结束时间
        pwyData.put("endDate", rptParams.getString("endDate"));
        //当前页
        pwyData.put("currentPage", rptParams.getInt("currentPage"));
        //每页显示记录数
        pwyData.put("pageSize", rptParams.getInt("pageSize"));

        pwyData.put("successTotalNum",0);

        //GUI 固定EAS
        pwyData.put("consumerType", "EAS");

        tempParam.put("pwyData",pwyData);

        // The payload is sent as one OPR_INV_ADD_SYNC_LOG action from the easgui source on behalf
        // of this company.
        PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_ADD_SYNC_LOG, TransSrcSystemEnum.easgui, companyId, tempParam);

        paramList.add(actionParam);

        List list = PwyServiceFacadeFactory.getLocalInstance(ctx).buildPwyParam(paramList); // 构造请求参数

        // Only the first built parameter is used, which matches the single action added to
        // paramList.
        PwyInvokeParam invokeParam = (PwyInvokeParam)list.get(0);

        IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);

        pwyService.invoke();

        // The response is read back from the service's own invoke parameter after invoke returns.
        PwyInvokeParam revInvokeParam = pwyService.getInvokeParam();

        if(pwyService.isSuccess()) // 调用成功
        {
            // On success the action map, which carries retInfo and taxNo, is passed to
            // insertToData to fill the temp table.
            this.insertToData(ctx, revInvokeParam.getInvokeActionMap(), rptParams,from);
        }
        else
        {
            // On failure nothing is written and totalCount is left untouched; the description
            // field of the JSON response becomes failMsg.
            try
            {
                JSONObject dataJson = new JSONObject(revInvokeParam.getRevMsg());
                rptParams.setString("failMsg", dataJson.getString("description"));
            }
            catch(JSONException e)
            {
                // A response that cannot be parsed as JSON falls back to the localized
                // INVOKE_PWY_ERROR text, and the parse error is logged.
                rptParams.setString("failMsg", IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "INVOKE_PWY_ERROR", ctx.getLocale()));
                logger.error("insertBillData parse failed.e=" + e.getMessage(), e);
            }
        }
    }
    /**
     * Parses retInfo and, only when errcode is 0000, builds one INSERT per element of the data
     * array into a single batch that runs once; totalCount is set from totalElement for any
     * errcode, and any parse or SQL failure resets totalCount to 0, is logged and is rethrown as
     * BOSException.
     */
    private void insertToData(Context ctx, Map params, RptParams rptParams,int from) throws BOSException
    {
        try
        {
            StringBuffer insertSQL = new StringBuffer();

            String retInfo = (String)params.get("retInfo");
            String taxNo = (String)params.get("taxNo");
            JSONObject dataJson = new JSONObject(retInfo);
            String errcode = dataJson.getString("errcode");
            String tempTable = rptParams.getString("tempTable");

            if("0000".equals(errcode)) // 成功才往temp表插入记录
            {
                JSONArray jsonArray = dataJson.getJSONArray("data");

                for(int j = 0; j < jsonArray.length(); j++)
                {
                    JSONObject data = (JSONObject)jsonArray.get(j);
                    // SQL拼接
                    insertSQL.append("insert into ").append(tempTable).append(" ")
                        .append(
                            " (FID, FTaxNo,FSeq, FBatchNo,FInvoiceType,FStartDate,FEndDate,FSyncStatus, FTotalNum, FSuccessTotalNum, FSyncTotalNum,FDiffNum,FDescription,FCreateTime,FSyncTime)");

                    insertSQL.append(" values (");
                    // FID is generated in the database by newbosid for each inserted row.
                    insertSQL.append("newbosid('66666666')").append(",");
                    insertSQL.append("'").append(escapeSql(taxNo)).append("',");
                    // FSeq is from + j, which keeps the service's order; for example, from 20
                    // gives FSeq 20, 21, 22 and so on, and _query sorts on that value.
                    insertSQL.append(from + j).append(",");
                    insertSQL.append("'").append(escapeSql(data.getString("batchNo"))).append("',");


                    // A non-empty jxxInvoiceType is mapped through TMInvoiceType.getEnum and
                    // stored as its string form, while an empty value stores SQL null.
                    if(!IMUtils.isPwyEmpty(data.getString("jxxInvoiceType")))
                    {
                        insertSQL.append("'").append(escapeSql(String.valueOf(TMInvoiceType.getEnum(data.getString("jxxInvoiceType"))))).append("',");
                    }
                    else
                    {
                        insertSQL.append("null").append(",");
                    }
                    insertSQL.append(sqlTimestamp(data.getString("jxxStartDate"))).append(",");
                    insertSQL.append(sqlTimestamp(data.getString("jxxEndDate"))).append(",");


                    // syncStatus is always mapped through AddSyncLogStatusEnum and stored as text,
                    // with no empty check.
                    insertSQL.append("'").append(escapeSql(String.valueOf(AddSyncLogStatusEnum.getEnum(data.getString("syncStatus"))))).append("',");
                    insertSQL.append(sqlNumber(data.getString("totalNum"))).append(",");
                    insertSQL.append(sqlNumber(data.getString("successTotalNum"))).append(",");
                    insertSQL.append(sqlNumber(data.getString("syncTotalNum"))).append(",");
                    // FDiffNum is successTotalNum minus syncTotalNum, for example 120 - 100 = 20;
                    // when syncTotalNum is empty it falls back to the successTotalNum value
                    // itself.
                    if(!IMUtils.isPwyEmpty(data.getString("syncTotalNum")))
                    {
                        insertSQL.append(data.getInt("successTotalNum") - data.getInt("syncTotalNum")).append(",");
                    }
                    else
                    {
                        insertSQL.append(sqlNumber(data.getString("successTotalNum"))).append(",");
                    }

                    insertSQL.append("'").append(escapeSql(data.getString("description"))).append("',");
                    insertSQL.append(sqlTimestamp(data.getString("createTime"))).append(",");
                    // Each statement ends with a semicolon and a CRLF so that all rows go to
                    // executeUpdate as one multi-statement string.
                    insertSQL.append(sqlTimestamp(data.getString("syncTime"))).append(");");

                    insertSQL.append("\r\n");
                }

            }
            // totalCount gives the service's total number of records across all pages, not just
            // the rows on this page.
            rptParams.setInt("totalCount", dataJson.getInt("totalElement"));

            // The update is skipped when no rows were built, for example for a non-0000 errcode or
            // an empty data array.
            if(insertSQL.length() > 0)
            {
                this.executeUpdate(ctx, insertSQL.toString(), null);
            }
        }
        catch(Exception e)
        {
            rptParams.setInt("totalCount", 0);
            logger.error("AddSyncLogRptFacadeControllerBean insertToData fail,e=" + e.getMessage(), e);
            throw new BOSException(e);
        }
    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(String value)
    {
        // A null value passes through unchanged; for example, ab'c becomes ab''c.
        return value == null ? null : value.replace("'", "''");
    }

    // 时间字段转为SQL时间戳字面量，空值转为null
    private static String sqlTimestamp(String value)
    {
        // A non-empty value becomes a JDBC escape timestamp of the form {ts'value'} with its
        // quotes doubled, and emptiness is judged by IMUtils.isPwyEmpty.
        return IMUtils.isPwyEmpty(value) ? "null" : "{ts'" + escapeSql(value) + "'}";
    }

    // 数值字段转为SQL数值字面量，空值转为null
    private static String sqlNumber(String value)
    {
        // The trimmed text is parsed as a BigDecimal and written in plain notation, so " 1E+2 "
        // becomes 100; non-numeric text throws NumberFormatException, which insertToData turns
        // into a BOSException.
        return IMUtils.isPwyEmpty(value) ? "null" : new BigDecimal(value.trim()).toPlainString();
    }
    
    /**
     * 获取查询数据
     * @param ctx 上下文 context
     * @param rptParams Rpt参数
     * @param from 开始
     * @param len 长度
     * @return 执行结果参数
     * @throws BOSException
     * @throws EASBizException
     */
    protected RptParams _query(Context ctx, RptParams rptParams, int from, int len) throws BOSException, EASBizException
    {
        // Every page request clears the temp table, calls the service again and writes that page
        // into the temp table before reading.
        this.executeUpdate(ctx, "delete from " + rptParams.getString("tempTable"), null);
        // If the service call fails, the table stays empty after the delete and the caller reads
        // failMsg instead of rows.
        this.insertBillData(ctx, rptParams, from);
        // The EASEjbFactory context is obtained only after the table is filled, and only the read
        // below uses it.
        ctx = EASEjbFactory.getCtx(this.getClass().getName(), ctx);
        RptRowSet rs = null;

        // 临时表名
        String tempTable = rptParams.getString("tempTable");

        // The select returns start and end dates as year-month-day text, while create and sync
        // times come back as stored.
        StringBuffer sql = new StringBuffer();

        // SQL select语句
        sql.append(
            " select FID, FTaxNo,FBatchNo, FSyncStatus,FInvoiceType,to_char(FStartDate,'YYYY-MM-dd') as FStartDate,to_char(FEndDate,'YYYY-MM-dd') as FEndDate, FTotalNum,FSuccessTotalNum, FSyncTotalNum,FDiffNum,FCreateTime,FSyncTime,FDescription")
            .append(" from ").append(tempTable).append(" order by FSeq asc");

        // 执行查询语句，返回结果集
        rs = this.executeQuery(sql.toString(), null, 0, len, ctx);

        // 把查询后的结果放到参数中
        rptParams.setObject("rowset", rs);
        return rptParams;
    }
   

    /**
     * 组装创建临时表的SQL
     * @param tempTable 临时表
     * @param rptParams 报表参数
     * @return 组装后的SQL
     */
    private String getCreateTempTable(String tempTable, RptParams rptParams)
    {
        // Defines the same fourteen report columns plus FSeq, which has no header column and
        // serves only to order rows in _query.
        StringBuffer sql = new StringBuffer();

        sql.append("Create Table TempReportTable(");
        sql.append("FID varchar(44),");
        sql.append("FTaxNo varchar(80),");
        sql.append("FBatchNo varchar(50),");
        sql.append("FSyncStatus nvarchar(10),");
        sql.append("FInvoiceType nvarchar(20),");
        sql.append("FStartDate DateTime,");
        sql.append("FEndDate DateTime,");
        sql.append("FTotalNum int,");
        sql.append("FSuccessTotalNum int,");
        sql.append("FSyncTotalNum int,");
        sql.append("FDiffNum int,");
        sql.append("FCreateTime DateTime,");
        sql.append("FSyncTime DateTime,");
        sql.append("FDescription nvarchar(100),");
        sql.append("FSeq int");
        sql.append(");");

        logger.info("创建临时表SQL：" + sql.toString());
        return sql.toString();
    }
}
