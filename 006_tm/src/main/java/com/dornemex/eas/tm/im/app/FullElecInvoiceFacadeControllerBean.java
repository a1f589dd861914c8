/*
 * Runs server-side batch operations on full electronic invoice records: it sets income type,
 * supplier, deduction flag and project on many invoices, validates tax transfer and claim
 * requests, claims invoices for another company, and sorts download parameters by channel. The
 * income type, supplier and deduction setters share one pattern. They read the selected rows,
 * check a function permission once per company and cache the outcome, then apply the change per
 * invoice. They return counts plus newline-joined "invoiceNo:message" errors instead of failing
 * the whole batch. The validation methods instead throw or return an "errorMsg" entry, and the
 * claim path locks every id, runs the claim checks, calls the claim service and releases its locks
 * on every exit.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.tm.common.app.service.TMBatchExecuteService;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.IFullElectricInvoice;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.IIMFacade;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceException;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.util.invoice.PoolDownloadInvoiceServerService;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.BaseException;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class FullElecInvoiceFacadeControllerBean extends AbstractFullElecInvoiceFacadeControllerBean
{
    /**
     * Used only by _claimInvoice, to log the exception raised by the claim service.
     */
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.FullElecInvoiceFacadeControllerBean");
    /**
     * Sets income type id, name and number on each selected invoice. Returns a map with
     * "successNum", "errorNum" and, when any invoice failed, "errorMsg". Per-invoice failures
     * (permission or SQL) are counted and described, while a failure reading the selected rows is
     * wrapped in a BOSException.
     */
    protected Map _setIncomeType(Context ctx, ArrayList ids, String incomeTypeID) throws BOSException, EASBizException 
    {
        Map result = new HashMap();
        StringBuffer sql = new StringBuffer();
        // IMUtils turns the id list into an IN clause. The row set drives the loop, so ids with no
        // matching row are skipped and never counted.
        sql.append("select FId,FInvoiceNo,FCompanyID from T_TM_FullElectricInvoice where fid in ");
        sql.append(IMUtils.getInStringFromList(ids));
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        // Per-company cache: permissionMap holds whether the company passed the check, and
        // permissionMsgMap holds the message of a failed check, so each company is checked at most
        // once per call. Example: five invoices of one company without rights produce one
        // permission call and five error lines with the same message.
        Map permissionMap = new HashMap();
        Map permissionMsgMap = new HashMap();
        IIMFacade iMFacade = IMFacadeFactory.getLocalInstance(ctx);
        StringBuffer msg = new StringBuffer();
        int successNum = 0;
        int errorNum = 0;
        try
        {
            //组织参数incomeTypeIDMap
            Map incomeTypeIDMap = new HashMap();
            incomeTypeIDMap.put("incomeTypeID",incomeTypeID);

            while (rs.next()){
                String id = rs.getString("FId"); 
                String companyID = rs.getString("FCompanyID");
                String invoiceNo = rs.getString("FInvoiceNo");

                String instanceDetail = ResourceBase.getString("com.dornemex.eas.tm.im.LogResource","FInvoiceNumber",ctx.getLocale()) + ":"+ invoiceNo;//发票号码:
                // A business log entry is opened for every row before the permission check, but
                // LogUtils.afterLog is called for it only after a successful update.
                IObjectPK logPk = LogUtils.beginLog(ctx,ResourceBase.getString("com.dornemex.eas.tm.im.LogResource","im_incomeInvoice_setincometype",ctx.getLocale()),BOSObjectType.create("AF83503C"),new ObjectUuidPK(id),instanceDetail,"im_fullElecInvoice_setIncomeType",companyID);
                // 权限判断
                if (permissionMap.containsKey(companyID)) 
                { 
                    if (!((Boolean) permissionMap.get(companyID)).booleanValue()) 
                    {
                        // Reuses the cached message from this company's earlier failed check.
                        msg.append(invoiceNo+":"  + (String) permissionMsgMap.get(companyID)).append("\n");
                        errorNum++;
                        continue;
                    }
                } 
                else 
                {
                    try 
                    {
                        // A missing permission throws here; catching any Exception turns it into a
                        // per-invoice error rather than aborting the batch.
                        iMFacade.checkFunctionPermission(companyID, "im_fullElecInvoice_setIncomeType"); 
                        permissionMap.put(companyID, Boolean.valueOf(true)); 
                    } 
                    catch (Exception e) 
                    { 
                        msg.append(invoiceNo).append(":").append(e.getMessage()).append("\n");
                        permissionMap.put(companyID, Boolean.valueOf(false));
                        permissionMsgMap.put(companyID, e.getMessage());
                        errorNum++;
                        continue;
                    }
                }

                //1.set方法给基础资料字段赋值，获取收入类型名称和编码
                try
                {
                    String invoiceTypeSql = "select FNAME,FNUMBER from T_TM_IncomeType where FID=?";

                    // The income type lookup runs once per invoice with the same id. If no row is
                    // found, no update runs, yet the invoice still counts as a success below.
                    // Empty name or number strings are stored as null.
                    IRowSet rs1 = DbUtil.executeQuery(ctx, invoiceTypeSql,new Object[] { incomeTypeID });
                    if ((rs1 != null) && (rs1.next())) 
                    {
                        String invoiceTypeName = StringUtils.isEmpty(rs1
                                .getString("FNAME")) ? null : rs1.getString("FNAME");
                        String invoiceTypeNumber = StringUtils.isEmpty(rs1
                                .getString("FNUMBER")) ? null : rs1.getString("FNUMBER");

                        StringBuffer updateSql = new StringBuffer();
                        updateSql.append("update T_TM_FullElectricInvoice ");
                        updateSql.append(" SET ");
                        updateSql.append(" FIncomeTypeID = ? ").append(",");
                        updateSql.append(" FIncomeTypeName = ? ").append(",");
                        updateSql.append(" FIncomeTypeNumber = ? ");
                        updateSql.append(" WHERE ");
                        updateSql.append(" FID = ? ");
                        DbUtil.execute(ctx, updateSql.toString(),
                                new Object[] { incomeTypeID, invoiceTypeName,
                                invoiceTypeNumber, id });
                    }
                }
                catch(Exception e)
                {
                    // Update errors end with "\r\n" while permission errors end with "\n"; both go
                    // into the same errorMsg text.
                    msg.append(invoiceNo).append(":").append(e.getMessage()).append("\r\n");
                    errorNum++;
                    continue;
                }
                LogUtils.afterLog(ctx,logPk);
                successNum++;
            }
        }
        catch(Exception e)
        {
            // Wraps failures outside the per-invoice catches, such as an SQLException from
            // rs.next(), and discards the partial counts.
            throw new BOSException(e);
        }

        // Counts are stored as autoboxed Integers; successNum plus errorNum equals the number of
        // rows read.
        result.put("successNum", successNum);
        result.put("errorNum", errorNum);
        if (msg.length() > 0)
        {
            result.put("errorMsg", msg.toString());
        }
        return result;    

    }
    /**
     * Sets the current-account supplier on the selected invoices. It first rejects the whole call
     * if any selected invoice already has a business bill id. Otherwise it applies the same
     * per-company permission cache and per-invoice update as _setIncomeType and returns the same
     * "successNum", "errorNum" and "errorMsg" map.
     */
    protected Map _setSupplier(Context ctx, ArrayList ids, String currAcctSupplierID) throws BOSException, EASBizException 
    {
        Map result = new HashMap();
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT FID,FInvoiceNo,FCompanyID,FBizBillID FROM T_TM_FullElectricInvoice where FID in ");
        sql.append(IMUtils.getInStringFromList(ids));
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        Set invalidIDs = new HashSet();
        Set invalidNums = new HashSet();
        List dataList = new ArrayList();
        try {
            // Splits rows into invoices already tied to a business bill (non-empty FBizBillID) and
            // those that may be changed; nothing is updated during this pass.
            while (rs.next()) {
                if (!StringUtils.isEmpty(rs.getString("FBizBillID"))) {
                    invalidIDs.add(rs.getString("FID"));
                    invalidNums.add(rs.getString("FInvoiceNo"));
                } else {
                    Map invoiceData = new HashMap();
                    invoiceData.put("id", rs.getString("FID"));
                    invoiceData.put("invoiceNo", rs.getString("FInvoiceNo"));
                    invoiceData.put("companyID", rs.getString("FCompanyID"));
                    dataList.add(invoiceData);
                }
            }
        }
        catch (SQLException e) {
            throw new BOSException(e);
        }
        // One linked invoice blocks every update. Example: with invoices A and B where B is
        // linked, an IMException is thrown whose message is the resource text followed by a
        // newline and "label:B", and A is left unchanged. The set removes duplicate numbers, and
        // its iteration order is not defined.
        if (!invalidNums.isEmpty()) {
            String invoiceNo = IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "invoiceNo",ctx.getLocale());

            StringBuffer in = new StringBuffer();
            in.append("\n");
            for (Iterator iter = invalidNums.iterator(); iter.hasNext();) {
                in.append(invoiceNo).append(":").append(iter.next().toString());
                if (iter.hasNext()) {
                    in.append("\n");
                }
            }
            String errorMsg = IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "SetSupplierErrorMsg",ctx.getLocale());
            throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg + in.toString() });
        }

        Map permissionMap = new HashMap();
        Map permissionMsgMap = new HashMap();
        IIMFacade iMFacade = IMFacadeFactory.getLocalInstance(ctx);
        StringBuffer msg = new StringBuffer();
        int successNum = 0;
        int errorNum = 0;
        // dataList keeps the row order of the first query, so updates and error lines follow that
        // order.
        if (!dataList.isEmpty()) {
            try {
                for (int i = 0, size = dataList.size(); i < size; i++) {
                    Map invoiceData = (Map) dataList.get(i);
                    String id = (String) invoiceData.get("id");
                    String companyID = (String) invoiceData.get("companyID");
                    String invoiceNo = (String) invoiceData.get("invoiceNo");

                    String instanceDetail = ResourceBase.getString("com.dornemex.eas.tm.im.LogResource","FInvoiceNumber",ctx.getLocale()) + ":"+ invoiceNo;//发票号码:
                    IObjectPK logPk = LogUtils.beginLog(ctx,ResourceBase.getString("com.dornemex.eas.tm.im.LogResource","im_incomeInvoice_setsupplier",ctx.getLocale()),BOSObjectType.create("AF83503C"),new ObjectUuidPK(id),instanceDetail,"im_fullElecInvoice_setSupplier",companyID);
                    // 权限判断
                    if (permissionMap.containsKey(companyID)) 
                    { 
                        if (!((Boolean) permissionMap.get(companyID)).booleanValue()) 
                        {
                            msg.append(invoiceNo).append(":").append((String) permissionMsgMap.get(companyID)).append("\n");
                            errorNum++;
                            continue;
                        }
                    } 
                    else 
                    {
                        try 
                        {
                            iMFacade.checkFunctionPermission(companyID,"im_fullElecInvoice_setSupplier"); 
                            permissionMap.put(companyID, Boolean.valueOf(true)); 
                        } 
                        catch (Exception e) 
                        { 
                            msg.append(invoiceNo).append(":").append(e.getMessage()).append("\n");
                            permissionMap.put(companyID, Boolean.valueOf(false));
                            permissionMsgMap.put(companyID, e.getMessage());
                            errorNum++;
                            continue;
                        }
                    }
                    try
                    {
                        StringBuffer updateSql = new StringBuffer();
                        updateSql.append(" update T_TM_FullElectricInvoice set FCurrAcctSupplierID = ? ");
                        updateSql.append(" where fid = ? ");
                        // Only the supplier id column is changed; the invoice's other fields are
                        // untouched.
                        DbUtil.execute(ctx,updateSql.toString(),new Object[]{currAcctSupplierID,id});
                    }
                    catch(Exception e)
                    {
                        msg.append(invoiceNo).append(":").append(e.getMessage()).append("\r\n");
                        errorNum++;
                        continue;
                    }
                    LogUtils.afterLog(ctx,logPk);
                    successNum++;
                }
            }
            catch (Exception e) 
            {
                throw new BOSException(e);
            }
        }
        result.put("successNum", successNum);
        result.put("errorNum", errorNum);
        if (msg.length() > 0)
        {
            result.put("errorMsg", msg.toString());
        }
        return result;    

    }
    /**
     * Sets the project on each id by batch-executing the business object's "setProject" method.
     * The returned map mixes one entry per failed id (id string to message) with "ERROR_COUNT" (an
     * Integer) and "ERRORMSG" (lines "invoiceNo:message"). Callers must therefore read the two
     * fixed keys rather than iterate over all entries.
     */
    protected Map _batchSetProject(Context ctx, List ids, String projectID) throws BOSException, EASBizException
    {
        IBizCtrl bizCtrl = (IBizCtrl) BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create("AF83503C"));

        Map result = new HashMap();
        int errorCount = 0;
        try {
            //组织参数projectIDMap
            Map projectIDMap = new HashMap();
            projectIDMap.put("projectID",projectID);
            if(ids.size()>0)
            {
                // Each entry carries the invoice PK and the one shared map holding projectID. The
                // order of paramEntries matches ids, and the exception array below relies on that
                // order.
                BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[ids.size()];
                BatchExecuteParamsEntry entry = null;
                Class[] paramTypes = { IObjectPK.class, Map.class}; 
                for (int i = 0; i < ids.size(); i++) {
                    entry = new BatchExecuteParamsEntry(paramTypes);
                    entry.add(0, new ObjectUuidPK(ids.get(i).toString()));
                    entry.add(1, projectIDMap);
                    paramEntries[i] = entry;
                }
                ServiceStateManager.getInstance().enableNextCallServices();
                ServiceStateManager.getInstance().getServiceState().enableServices();

                BatchExecuteResult exeResult = null;
                TMBatchExecuteService service = getBatchExecuteService();
                String methodName  =	"setProject";
                // The multi-threaded service is chosen per type string and method name; both paths
                // take the same parameter types and entries and return a BatchExecuteResult.
                boolean isEnableMultiThread = service.isEnableMultiThread(ctx, "AF83503C", methodName);
                if(isEnableMultiThread){
                    exeResult = service.batchExecute(ctx, "AF83503C", methodName, getParameterTypes(methodName), paramEntries);
                }else{
                    exeResult = bizCtrl.batchExecute(methodName, getParameterTypes(methodName), paramEntries);
                }

                // With no batch result, the exception array is read by position, so exps[i]
                // belongs to paramEntries[i]; each non-null entry is a failure keyed by the PK
                // string.
                if (exeResult.getBatchResult() == null)
                {
                    Throwable[] exps = exeResult.getExceptions();
                    for (int i = 0; i < exps.length; i++) 
                    {
                        if (exps[i] != null) 
                        {
                            errorCount++;
                            result.put(paramEntries[i].get(0).toString(), exps[i].getMessage());
                        }
                    }
                }
                else
                {
                    // Otherwise each PK's ActionResult is looked up, and any result other than
                    // SUCCESS counts as an error with its message.
                    BatchActionResults actionResults = (BatchActionResults) exeResult.getBatchResult();
                    for (int i = 0; i < paramEntries.length; i++)
                    {
                        Object id = paramEntries[i].get(0);
                        ActionResult actionResult = actionResults.getActionResult(id);
                        if (!actionResult.getResult().equals(ActionResultEnum.SUCCESS))
                        {
                            result.put(id.toString(), actionResult.getMessage());
                            errorCount++;
                        }
                    }
                }
            }

            StringBuffer errorMsg = new StringBuffer();
            // Invoice numbers are loaded only when something failed, mapping id to number for the
            // message. Example: ids X and Y with X failing with "locked" give ERROR_COUNT 1 and
            // ERRORMSG "numberOfX:locked\r\n". An id absent from the loaded collection prints
            // "null" as its number.
            if (errorCount > 0) 
            {
                EntityViewInfo view = new EntityViewInfo();
                FilterInfo filter = new FilterInfo();
                filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
                view.setFilter(filter);
                FullElectricInvoiceCollection coll = FullElectricInvoiceFactory.getLocalInstance(ctx).getFullElectricInvoiceCollection(view);
                FullElectricInvoiceInfo info = null;
                Map numMap = new HashMap();
                for (int i = 0, size = coll.size(); i < size; i++) 
                {
                    info = coll.get(i);
                    numMap.put(info.getId().toString(), info.getInvoiceNo());
                }
                for (Iterator iter = result.keySet().iterator(); iter.hasNext(); )
                {
                    Object str = iter.next();
                    errorMsg.append((String)numMap.get(str)+":"+result.get(str).toString() + "\r\n");
                }
            }
            result.put("ERROR_COUNT", Integer.valueOf(errorCount));
            result.put("ERRORMSG", errorMsg.toString());
        }
        catch (BaseException e)
        {
            if ((e instanceof BOSException)) 
            {
                throw ((BOSException)e);
            }
            if ((e instanceof EASBizException)) 
            {
                throw ((EASBizException)e);
            }
            throw new BOSException(e.getMessage());
        }
        return result;
    }
    /**
     * Protected, so a subclass can supply a different batch service; a new instance is created for
     * each call.
     */
    protected TMBatchExecuteService getBatchExecuteService() {
        return new TMBatchExecuteService();
    }
    /**
     * These types must match the entries built in _batchSetProject: "setProject" gets a PK and a
     * Map, and any other name gets a PK and a CoreBaseInfo.
     */
    public Class[] getParameterTypes(String methodName)
    {
        if("setProject".equals(methodName))
            return new Class[]{IObjectPK.class, Map.class};
        return new Class[]{IObjectPK.class, CoreBaseInfo.class};
    }
    protected void _setProject(Context ctx, IObjectPK id, String projectID) throws BOSException, EASBizException {
    }
    /**
     * Sets the deduction flag through the invoice business interface one invoice at a time, using
     * the same per-company permission cache and result map as the other setters. No business log
     * entries are written here.
     */
    protected Map _setDeduct(Context ctx, ArrayList ids, String deduct) throws BOSException, EASBizException {
        Map result = new HashMap();
        StringBuffer sql = new StringBuffer();
        sql.append("select FId,FInvoiceNo,FCompanyID from T_TM_FullElectricInvoice where fid in ");
        sql.append(IMUtils.getInStringFromList(ids));
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        Map permissionMap = new HashMap();
        Map permissionMsgMap = new HashMap();
        IIMFacade iMFacade = IMFacadeFactory.getLocalInstance(ctx);
        IFullElectricInvoice iFullElectricInvoice = FullElectricInvoiceFactory.getLocalInstance(ctx);
        StringBuffer msg = new StringBuffer();
        int successNum = 0;
        int errorNum = 0;
        Map isDeductMap = new HashMap();
        // The value "0" is sent as an empty string; any other value, including null, is passed as
        // given. One map instance is shared by every setDeduct call.
        isDeductMap.put("isDeduct","0".equals(deduct) ? "" : deduct);
        try {
            while (rs.next()){
                String FId = rs.getString("FId"); 
                String FCompanyID = rs.getString("FCompanyID");
                String invoiceNo = rs.getString("FInvoiceNo");

                // 权限判断
                if (permissionMap.containsKey(FCompanyID)) 
                { 
                    if (!((Boolean) permissionMap.get(FCompanyID)).booleanValue()) 
                    {
                        msg.append(invoiceNo).append(":").append((String) permissionMsgMap.get(FCompanyID)).append("\n");
                        errorNum++;
                        continue;
                    }
                } 
                else 
                {
                    try 
                    {
                        iMFacade.checkFunctionPermission(FCompanyID, "im_fullElecInvoice_setDeduct"); 
                        permissionMap.put(FCompanyID, Boolean.valueOf(true)); 
                    } 
                    catch (Exception e) 
                    { 
                        msg.append(invoiceNo).append(":").append(e.getMessage()).append("\n");
                        permissionMap.put(FCompanyID, Boolean.valueOf(false));
                        permissionMsgMap.put(FCompanyID, e.getMessage());
                        errorNum++;
                        continue;
                    }
                }

                //设置抵扣标识
                try
                {
                    // successNum is incremented only after setDeduct returns, so an invoice whose
                    // call throws is counted once, as an error.
                    iFullElectricInvoice.setDeduct(new ObjectUuidPK(FId),isDeductMap);
                    successNum++;
                }
                catch(Exception e)
                {
                    msg.append(invoiceNo).append(":").append(e.getMessage()).append("\r\n");
                    errorNum++;
                }
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        result.put("successNum", successNum);
        result.put("errorNum", errorNum);
        if (msg.length() > 0)
        {
            result.put("errorMsg", msg.toString());
        }
        return result;    

    }
    /**
     * Validates that the selected invoices may start a tax transfer. It throws on the first
     * invoice that breaks a rule and returns normally when all pass or when no invoice is found.
     * The rules, in order: permission for each new company, a single company, a confirmed check
     * state with the special full electronic invoice type, a positive tax, and an amount still
     * left to transfer.
     */
    protected void _checkTaxTransfer(Context ctx, ArrayList idList) throws BOSException, EASBizException 
    {
        java.util.Set idSet = new HashSet();
        idSet.addAll(idList);

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        view.setFilter(filter);

        // The selector limits the loaded fields to those read in the loop below.
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("invoiceNo"));
        sic.add(new SelectorItemInfo("company.id"));
        sic.add(new SelectorItemInfo("invoiceType"));
        sic.add(new SelectorItemInfo("totalTaxAmount"));
        sic.add(new SelectorItemInfo("unTransferTaxAmt"));
        sic.add(new SelectorItemInfo("transferTaxAmt"));
        sic.add(new SelectorItemInfo("checkAbs.confirmState"));
        view.setSelector(sic);

        FullElectricInvoiceCollection coll = FullElectricInvoiceFactory.getLocalInstance(ctx).getFullElectricInvoiceCollection(view);
        if ((coll == null) || (coll.size() == 0)) 
            return;
        Set companyIDSet = new HashSet();
        FullElectricInvoiceInfo info = null;
        String companyID = null;
        String invoiceNumber = null;
        BigDecimal tax = null;
        BigDecimal unTransferTaxAmt = null;
        BigDecimal transferTaxAmt = null;
        IIMFacade iMFacade = IMFacadeFactory.getLocalInstance(ctx);
        for (int i = 0,size = coll.size(); i < size; i++)
        {
            info = coll.get(i);
            companyID = info.getCompany().getId().toString();
            invoiceNumber =info.getInvoiceNo();
            tax = IMUtils.isNullToZero(info.getTotalTaxAmount());
            unTransferTaxAmt = IMUtils.isNullToZero(info.getUnTransferTaxAmt());
            transferTaxAmt = IMUtils.isNullToZero(info.getTransferTaxAmt());

            // Permission is checked before the company count, so a second company's permission
            // failure is raised instead of the cross-company error.
            if (!companyIDSet.contains(companyID)) 
            {
                // 权限判断
                iMFacade.checkFunctionPermission(companyID, "im_taxTransfer_new");
                companyIDSet.add(companyID);
            }
            if (companyIDSet.size() > 1)
            {
                //发票中存在跨组织数据
                throw new IncomeInvoiceException(IncomeInvoiceException.TAXTRANSFER_COMPANYNOTSAME, new Object[]{invoiceNumber});
            }
            // A missing check record fails this rule, as do an unconfirmed state and a different
            // invoice type.
            if ((info.getCheckAbs() == null) || (!ConfirmStateEnum.Confirmed.equals(info.getCheckAbs().getConfirmState())) || (!TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL.equals(info.getInvoiceType())))
            {
                //选中发票中的存在非“全电发票(增值税专用发票)”或未勾选发票
                throw new IncomeInvoiceException(IncomeInvoiceException.TAXTRANSFER_STATUS_CHECK1, new Object[]{invoiceNumber});
            }
            // BigDecimal.compareTo returns -1, 0 or 1, so "!= 1" means "not greater than". Null
            // amounts were already turned into zero, so a missing tax amount fails here.
            if (tax.compareTo(BigDecimal.ZERO) != 1)
            {
                //选中发票中的存在税额不大于0的发票
                throw new IncomeInvoiceException(IncomeInvoiceException.TAXTRANSFER_TAX_CHECK, new Object[]{invoiceNumber});
            }
            // When an untransferred amount is recorded, it must exceed the transferred amount;
            // otherwise the total tax must exceed it. Example: untransferred 100 with transferred
            // 100 fails, while untransferred 0, tax 50 and transferred 30 passes.
            if (unTransferTaxAmt.compareTo(BigDecimal.ZERO) != 0)
            {
                if (unTransferTaxAmt.compareTo(transferTaxAmt) != 1)
                {
                    //未转出税额需大于已转出税额，才能转出
                    throw new IncomeInvoiceException(IncomeInvoiceException.TAXTRANSFER_AMOUNT_CHECK, new Object[]{invoiceNumber});
                }
            }
            else if (tax.compareTo(transferTaxAmt) != 1)
            {
                //如果未转出税额为0，那么发票的税额需大于已转出税额，才能转出
                throw new IncomeInvoiceException(IncomeInvoiceException.TAXTRANSFER_AMOUNT_CHECK, new Object[]{invoiceNumber});
            }
        }
    }
    /**
     * Checks whether the selected invoices can be claimed. Returns a map with "errorMsg" when
     * nothing is found or buyer tax numbers differ, and throws when update permission is missing
     * for any company. Otherwise the map comes from checkBotpDown4ClaimInvoice, where an empty
     * "errorMsg" means the claim may go on.
     */
    protected Map _checkCanClaimInvoice(Context ctx, ArrayList ids) throws BOSException, EASBizException 
    {
        Map retMap = new HashMap();
        String errorMsg = "";
        StringBuffer detailMsg = new StringBuffer();
        Set idSet = new HashSet();
        idSet.addAll(ids);
        FullElectricInvoiceCollection fullElecInvoiceColl = FullElectricInvoiceFactory.getLocalInstance(ctx).getFullElectricInvoiceCollection("where id in " + IMUtils.getInStringFromSet(idSet));
        if ((fullElecInvoiceColl == null) || (fullElecInvoiceColl.size() == 0)) 
        {
            retMap.put("errorMsg", IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "fullElecInvoiceIsNull", ctx.getLocale()));
            return retMap;
        }
        java.util.Set companyIdSet = new HashSet();
        java.util.Set buyerTaxNoSet = new HashSet();
        // Empty buyer tax numbers are left out, so invoices lacking one never trigger the mismatch
        // below.
        for (int i = 0,j=fullElecInvoiceColl.size(); i < j; i++) 
        {
            companyIdSet.add(fullElecInvoiceColl.get(i).getCompany().getId().toString());
            if (!StringUtils.isEmpty(fullElecInvoiceColl.get(i).getBuyerTaxNo())) {
                buyerTaxNoSet.add(fullElecInvoiceColl.get(i).getBuyerTaxNo());
            }
        }
        for (Iterator iter = companyIdSet.iterator(); iter.hasNext();) 
        {
            String orgPk = (String)iter.next();
            // Runs for every distinct company before the tax number test, so a permission failure
            // throws even if the tax numbers would also differ.
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(orgPk, "im_fullElecInvoice_update");
        }
        if (buyerTaxNoSet.size() > 1) 
        {
            retMap.put("errorMsg", IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "BuyerTaxNoNotSame", ctx.getLocale()));
            return retMap;
        }
        retMap = checkBotpDown4ClaimInvoice(ctx, idSet);
        return retMap;
    }
    /**
     * Collects, per invoice number, the reasons an invoice cannot be claimed: accepted, vouchered,
     * carrying a business bill type, or the source of a relation row between the two entity ids in
     * the second query. When any reason exists, "errorMsg" holds the general message and
     * "detailMsg" holds one "CANTCLAIM" line per invoice; otherwise both are empty strings.
     */
    public Map checkBotpDown4ClaimInvoice(Context ctx, java.util.Set idSet) throws BOSException 
    {
        Map retMap = new HashMap();
        StringBuffer detailMsg = new StringBuffer();
        Map msgMap = new HashMap();
        List tempList = new ArrayList();
        String errorMsg = "";
        boolean hasError = false;

        String defaultMainErrorMsg = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "canNotClaimInvoice",ctx.getLocale());

        String invoiceIsAccepted = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "invoiceIsAccepted",ctx.getLocale());
        String invoiceFiVouchered = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "invoiceFiVouchered",ctx.getLocale());
        String invoiceHasBizBIllType = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "invoiceHasBizBIllType",ctx.getLocale());
        String invoiceIsTaxTransfered = IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "invoiceIsTaxTransfered",ctx.getLocale());

        StringBuffer sql = new StringBuffer();
        sql.append("select FInvoiceNo,FInvoiceType,FIsAccept,FiVouchered,FBizBIllTypeID from T_TM_FullElectricInvoice ");
        sql.append(" where FID in " + IMUtils.getInStringFromSet(idSet));
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        try {
            while (rs.next()) 
            {
                // The flags are read with getInt, and only the value 1 counts as set.
                int isAccept = rs.getInt("FIsAccept");
                int isVouchered = rs.getInt("FiVouchered");
                String invoiceNo = rs.getString("FInvoiceNo");
                String bizBIllTypeID = rs.getString("FBizBIllTypeID");
                // Reasons are keyed by invoice number, so two ids sharing a number merge into one
                // line. Every invoice read here gets an entry, even one with no reasons.
                if (!msgMap.containsKey(invoiceNo)){
                    msgMap.put(invoiceNo, new ArrayList());
                }
                if (isAccept == 1) 
                {
                    errorMsg = defaultMainErrorMsg;
                    ((List)msgMap.get(invoiceNo)).add(invoiceIsAccepted);
                    hasError = true;
                }
                if (isVouchered == 1) 
                {
                    errorMsg = defaultMainErrorMsg;
                    ((List)msgMap.get(invoiceNo)).add(invoiceFiVouchered);
                    hasError = true;
                }
                if ((bizBIllTypeID != null) && (!bizBIllTypeID.isEmpty())) 
                {
                    errorMsg = defaultMainErrorMsg;
                    ((List)msgMap.get(invoiceNo)).add(invoiceHasBizBIllType);
                    hasError = true;
                }
            }
            tempList = new ArrayList();
            StringBuffer sql1 = new StringBuffer();
            // Selects relation rows whose source is one of the selected invoices and whose entity
            // ids match the two literals; distinct returns each invoice number once.
            sql1.append("select distinct fei.FInvoiceNo FInvoiceNo from T_TM_FullElectricInvoice fei ");
            sql1.append(" left join T_BOT_Relation br on fei.FID = br.FSRCOBJECTID");
            sql1.append(" where br.FSRCENTITYID = 'AF83503C' ");
            sql1.append(" and  br.FDESTENTITYID = '573282EF' " );
            sql1.append(" and  br.FSRCOBJECTID in " + IMUtils.getInStringFromSet(idSet));
            IRowSet rs1 = DbUtil.executeQuery(ctx, sql1.toString());
            while (rs1.next()) 
            {
                // The invoiceIsTaxTransfered reason is added only when the number already has an
                // entry from the first query; a number first seen here just gets an empty list and
                // no error.
                if (!msgMap.containsKey(rs1.getString("FInvoiceNo"))){
                    List list = new ArrayList();
                    msgMap.put(rs1.getString("FInvoiceNo"), list);
                } else {
                    ((List)msgMap.get(rs1.getString("FInvoiceNo"))).add(invoiceIsTaxTransfered);
                    hasError = true;
                }
            }

            // Entries with empty lists are skipped. Each line is formatted from the "CANTCLAIM"
            // pattern with the invoice number and the concatenated reasons minus their first
            // character, and ends with ";\r\n". HashMap iteration order is not defined, so the
            // line order can vary.
            if(hasError){
                errorMsg = defaultMainErrorMsg;
                detailMsg.setLength(0);
                tempList = new ArrayList();
                StringBuffer tempSB = new StringBuffer();
                for (Iterator iter = msgMap.entrySet().iterator(); iter.hasNext();) 
                {
                    Map.Entry entry = (Map.Entry) iter.next();
                    tempList = (List) entry.getValue();
                    if (tempList.size() != 0)
                    {
                        tempSB.setLength(0);
                        for(int i =0,j=tempList.size();i< j;i++){
                            tempSB.append(tempList.get(i));
                        }
                        detailMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "CANTCLAIM", ctx.getLocale(), new Object[]{entry.getKey(),tempSB.substring(1)})).append(";\r\n");
                    }
                }
            }
            retMap.put("errorMsg", errorMsg);
            retMap.put("detailMsg", detailMsg.toString());
            return retMap;
        } 
        catch (SQLException e) 
        {
            throw new BOSException(e);
        }
    }
    /**
     * Claims the selected invoices for newCompanyId. All ids are locked for update first, then the
     * claim checks run, then the claim service is called, so no other holder of those locks can
     * act between the check and the claim. The locks this call took are released on every path,
     * and a non-empty "errorMsg" in the returned map means the checks or the claim call failed.
     */
    protected Map _claimInvoice(Context ctx, ArrayList ids, String newCompanyId) throws BOSException, EASBizException 
    {
        List thisLockList = new ArrayList();
        List otherLockList = new ArrayList();
        // Each id maps to whether this call got its lock. The request is all or nothing: if any id
        // is held elsewhere, the locks just taken are released and IMException BILL_LOCKED is
        // thrown.
        Map requestLockMap = MutexServiceControlFactory.getLocalInstance(ctx).batchRequestObjIDForUpdate(ids);
        String id;
        for (int i=0,size= ids.size(); i < size; i++) { id = (String)ids.get(i);
            if (((Boolean)requestLockMap.get(id)).booleanValue()) 
            {
                thisLockList.add(id);
            }
            else
            {
                otherLockList.add(id);
            }
        }
        if (otherLockList.size() > 0){
            if (thisLockList.size() > 0) 
            {
                MutexServiceControlFactory.getLocalInstance(ctx).batchReleaseObjIDForUpdate(thisLockList);
            }
            throw new IMException(IMException.BILL_LOCKED);
        }
        Map retMap = new HashMap();
        // checked stays false if _checkCanClaimInvoice throws, for example on a permission
        // failure, and the finally then releases the locks before the exception propagates. On a
        // normal return the locks stay held for the claim.
        boolean checked = false;
        try {
            retMap = _checkCanClaimInvoice(ctx, ids);
            checked = true;
        } finally {
            if (!checked && thisLockList.size() > 0)
            {
                MutexServiceControlFactory.getLocalInstance(ctx).batchReleaseObjIDForUpdate(thisLockList);
            }
        }
        // A check message releases the locks and returns the check result, including any
        // "detailMsg", to the caller.
        if (!StringUtils.isEmpty((String)retMap.get("errorMsg"))) 
        {
            if (thisLockList.size() > 0) 
            {
                MutexServiceControlFactory.getLocalInstance(ctx).batchReleaseObjIDForUpdate(thisLockList);
            }
            return retMap;
        }
        IFullElectricInvoice iFullElectricInvoice = FullElectricInvoiceFactory.getLocalInstance(ctx);
        try 
        {
            if ((ids != null) && (!ids.isEmpty())) 
            {
                Map newCompanyIDMap = new HashMap();
                // The service receives the id list in its toString form, such as "[id1, id2]", and
                // no PK; the company id and the type string travel in the same map.
                newCompanyIDMap.put("ids",ids.toString());
                newCompanyIDMap.put("companyId",newCompanyId);
                newCompanyIDMap.put("bosType","AF83503C");
                iFullElectricInvoice.claimInvoice(null, newCompanyIDMap);
            }
        }
        catch(Exception e)
        {
            // Any claim failure is logged and reported in "errorMsg"; an exception with no message
            // is reported as the text "NullPointerException". The finally below still releases the
            // locks.
            logger.error(e.getMessage(), e);
            retMap.put("errorMsg", e.getMessage() == null ? "NullPointerException" : e.getMessage());
            return retMap;
        }
        finally {
            if (thisLockList.size() > 0) 
            {
                MutexServiceControlFactory.getLocalInstance(ctx).batchReleaseObjIDForUpdate(thisLockList);
            }
        }
        return retMap;
    }
    /**
     * Builds download invocation parameters with PoolDownloadInvoiceServerService and groups them
     * by message type under "Web", "Disk" and "RIMWeb". All three keys are always present and hold
     * empty lists when no parameters are built.
     */
    protected Map _buildDownloadPwyParam(Context ctx, Map params) throws BOSException, EASBizException 
    {
        List paramList = new ArrayList();
        PoolDownloadInvoiceServerService service = new PoolDownloadInvoiceServerService();
        paramList = service.buildDownloadInvoice(ctx, params);
        Map retMap = new HashMap();
        retMap.put("Web", new ArrayList());
        retMap.put("Disk", new ArrayList());
        retMap.put("RIMWeb", new ArrayList());
        PwyInvokeParam pwyInvokeParam = null;
        if ((paramList != null) && (paramList.size() > 0)) {
            for (int i = 0, size = paramList.size(); i < size; i++) { 
                pwyInvokeParam = (PwyInvokeParam) paramList.get(i);
                // Types "PS1901" and "PS1909" go to "Disk", "RIM001" goes to "RIMWeb", and any
                // other type, including null, goes to "Web". The order within each list follows
                // the service's list.
                if ((!"PS1901".equals(pwyInvokeParam.getMsgType())) && (!"PS1909".equals(pwyInvokeParam.getMsgType()))) {
                    if ("RIM001".equals(pwyInvokeParam.getMsgType()))
                        ((List)retMap.get("RIMWeb")).add(pwyInvokeParam);
                    else
                        ((List)retMap.get("Web")).add(pwyInvokeParam);
                }
                else {
                    ((List)retMap.get("Disk")).add(pwyInvokeParam);
                }
            }
        }
        return retMap;
    }

}
