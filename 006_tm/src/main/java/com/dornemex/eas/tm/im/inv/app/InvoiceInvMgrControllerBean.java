/*
 * Business rules for invoice inventory records. Saving and adding first check that the record
 * number is not already taken and that its tax plate is not held by another record. After a save,
 * handleDetail creates invoice detail rows for every invoice number already issued from each
 * entry. Delete, cancel, reactivate and alarm creation each check a function permission on the
 * record's control unit, then apply status rules. _updateInvMgr moves an entry's next number and
 * used and remaining counts forward when an invoice is issued on a tax plate, then recalculates
 * the linked alarm.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.inv.IInvoiceAlarm;
import com.dornemex.eas.tm.im.inv.IInvoiceDetail;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmFactory;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmInfo;
import com.dornemex.eas.tm.im.inv.InvoiceDetailFactory;
import com.dornemex.eas.tm.im.inv.InvoiceDetailInfo;
import com.dornemex.eas.tm.im.inv.InvoiceDetailStatus;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo;
import com.dornemex.eas.tm.im.inv.InvoiceInvMgrStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class InvoiceInvMgrControllerBean extends AbstractInvoiceInvMgrControllerBean
{
    /**
     * Used by handleDetail and _updateInvMgr to log the exceptions they catch.
     */
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.inv.app.InvoiceInvMgrControllerBean");
    
    public static final String CONNECTOR = "_";

    protected IObjectPK _addnew(Context ctx, IObjectValue model)
        throws BOSException, EASBizException
    {
        // checkNumber runs before checkUnique, so a duplicate number is reported even when the tax
        // plate also clashes.
        InvoiceInvMgrInfo info = (InvoiceInvMgrInfo)model;
        //检查编码重复性
        checkNumber(ctx, info);
        //检查唯一使用性
        checkUnique(ctx, info);
        
        return super._addnew(ctx, model);
    }

    protected IObjectPK _save(Context ctx, IObjectValue model)
        throws BOSException, EASBizException
    {
        InvoiceInvMgrInfo info = (InvoiceInvMgrInfo)model;
        // Only records in USING status must hold their tax plate alone, so other records may be
        // saved while sharing one.
        if (InvoiceInvMgrStatus.USING.equals(info.getStatus()))
        {
            //检查税控盘编码重复
            checkUnique(ctx, info);
        }
        //检查发票管理编码重复性
        checkNumber(ctx, info);
        
        // Detail sync needs the stored primary key, so it can only run after the save returns.
        IObjectPK pk = super._save(ctx, info);
        //同步实体
        handleDetail(ctx, pk);
        return pk;
    }
    
    private void checkUnique(Context ctx, InvoiceInvMgrInfo info) throws BOSException, EASBizException
    {
        // getTaxPlate() must not be null here, or the id lookup throws before any query runs.
        String tpID = info.getTaxPlate().getId().toString();
        EntityViewInfo viewInfo = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("taxPlate.id", tpID));
        // Only other records whose status field equals "0" count as holding the plate.
        filter.getFilterItems().add(new FilterItemInfo("status", "0"));
        // For a record that is already stored, its own id is excluded, so re-saving it does not
        // clash with itself.
        if (info.getId() != null)
        {
            filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
        }
        viewInfo.setFilter(filter);
        viewInfo.getSelector().add(new SelectorItemInfo("*"));
        InvoiceInvMgrCollection coll = this.getInvoiceInvMgrCollection(ctx, viewInfo);
        if (!coll.isEmpty())
        {
            String uniqueMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_UNIQUE", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + uniqueMsg});
        }
    }
    
    private void checkNumber(Context ctx, InvoiceInvMgrInfo info) throws BOSException, IMException
    {
        // A null number skips the check entirely, so records without a number are never treated as
        // duplicates.
        String number = info.getNumber();
        if (number != null)
        {
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            // Unlike checkUnique, this filter ignores status, so a number clashes even with
            // cancelled records.
            filter.getFilterItems().add(new FilterItemInfo("number",number));
            if (info.getId() != null)
            {
                filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
            }
            view.setFilter(filter);
            InvoiceInvMgrCollection coll = this.getInvoiceInvMgrCollection(ctx, view);
            if (coll.size() > 0)
            {
                String uniqueMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_INVMGRNUMBERUNIQUE", ctx);
                throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + uniqueMsg});
            }
        }
    }

    /**
     * <p>同步发票明细</p>
     * @param ctx
     * @param pk 发票管理PK
     */
    protected void handleDetail(Context ctx, IObjectPK pk)
    {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            // The statement is prepared once and reused with new parameters for every invoice
            // number in every entry.
            conn = EJBFactory.getConnection(ctx);
            pstmt = conn.prepareStatement(" Select 1 From T_IM_InvoiceDetail Where FInvoiceCode = ? And FInvoiceNo = ? ");
            IInvoiceDetail iInvoiceDetail = InvoiceDetailFactory.getLocalInstance(ctx);
            // The record is reloaded with getSelector so that the tax plate and all entries are
            // present, whatever the caller's model held.
            InvoiceInvMgrInfo info = this.getInvoiceInvMgrInfo(ctx, pk, getSelector());
            String plateNo = info.getTaxPlate().getPlateNo();
            String extensionNo = info.getTaxPlate().getExtensionNo();
            InvoiceInvMgrEntryCollection entryColl = info.getEntry();
            for (int i = 0; i < entryColl.size(); i++)
            {
                InvoiceInvMgrEntryInfo entryInfo = entryColl.get(i);
                // First and next numbers are stored as strings; a blank or non-numeric value
                // throws NumberFormatException, which the catch below only logs.
                int first = Integer.valueOf(entryInfo.getFirstNumber());
                int next = Integer.valueOf(entryInfo.getNextNumber());
                String code = entryInfo.getInvoiceCode();
                NumberFormat numberFormat = IMUtils.getInvoiceNumberFmt();
                String noStr = null;
                // The next number is exclusive: first=5, next=8 checks numbers 5, 6 and 7, each
                // formatted by the invoice number format.
                for (int no = first; no < next; no++)
                {   
                    noStr = numberFormat.format(no);
                    pstmt.setString(1, code);
                    pstmt.setString(2, noStr);
                    rs = pstmt.executeQuery();
                    // A detail row is created only when no row has the same code and number, so
                    // running the sync again adds no duplicates.
                    if (!rs.next())
                    {
                        InvoiceDetailInfo detail = new InvoiceDetailInfo();
                        // The detail number joins the invoice code and formatted number with an
                        // underscore.
                        detail.setNumber(code + "_" + noStr);
                        detail.setInvoiceCode(code);
                        detail.setInvoiceNo(noStr);
                        detail.setInvoiceType(entryInfo.getInvoiceType());
                        detail.setStatus(InvoiceDetailStatus.Used);
                        detail.setPlateNo(plateNo);
                        detail.setExtensionNo(extensionNo);
                        detail.setIsTaxPlateSync(true);
                        iInvoiceDetail.save(detail);
                    }
                }
            }
        }
        catch (Exception e)
        {
            logger.error(e.getMessage(), e);
        }
        finally
        {
            // Resources are closed in reverse order of opening; a close failure is logged and not
            // rethrown.
            try
            {
                if (rs != null)
                    rs.close();
                if (pstmt != null)
                    pstmt.close();
                if (conn != null)
                    conn.close();
            }
            catch (SQLException e)
            {
                logger.error(e.getMessage(), e);
            }
        }
    }

    protected void _delete(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        InvoiceInvMgrInfo info = this.getInvoiceInvMgrInfo(ctx, pk);
        
        try
        {
            // Any failure of the permission check, whatever its type, is reported as an
            // IMException prefixed with the record number.
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(),"im_invoiceInvMgr_delete");
        }
        catch (Exception e)
        {
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + e.getMessage()});
        }

        // A record in USING status, or one that already has an alarm, cannot be deleted.
        if (InvoiceInvMgrStatus.USING.equals(info.getStatus()))
        {
            String deleteMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_DELETE", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[]{deleteMsg});
        }
        if (info.isIsAlarm())
        {
            String deleteMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_INVMGRDELETE", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[]{deleteMsg});
        }
        if (info.getNumber() != null)
        {
            String cuID = info.getCU().getId().toString();
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
            CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info, cuID);
            // The number is handed back to the coding rule only when a rule exists for this
            // control unit and it allows gaps or breaks on add, so it can be issued again.
            if (codeRuleInfo != null && 
                    (iCodingRuleManager.isUseIntermitNumber(info, cuID) || codeRuleInfo.isIsaddnewbreak()))
            {
                iCodingRuleManager.recycleNumber(info, cuID, info.getNumber());
            }
        }
        super._delete(ctx, pk);
    }

    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
        throws BOSException, EASBizException
    {
        // When the caller passes no model, the stored record is loaded by its key.
        if (model == null)
        {
            model = this.getInvoiceInvMgrInfo(ctx, pk);
        }
        
        InvoiceInvMgrInfo info = (InvoiceInvMgrInfo) model;
        
        try
        {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(),"im_invoiceInvMgr_cancel");
        }
        catch (Exception e)
        {
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + e.getMessage()});
        }

        // Cancelling an already FORBIDDEN record fails instead of updating it again.
        if(info.getStatus()==InvoiceInvMgrStatus.FORBIDDEN){
            String cancel = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_CANCEL", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + cancel});
        }
        info.setStatus(InvoiceInvMgrStatus.FORBIDDEN);
        _update(ctx,pk,info);
    }

    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
        throws BOSException, EASBizException
    {
        if (model == null)
        {
            model = this.getInvoiceInvMgrInfo(ctx, pk);
        }
        
        InvoiceInvMgrInfo info = (InvoiceInvMgrInfo) model;
        
        try
        {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(),"im_invoiceInvMgr_cancelcancel");
        }
        catch (Exception e)
        {
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + e.getMessage()});
        }
        
        // The tax plate check runs before the status check, so a plate clash is reported even for
        // a record that is already USING.
        checkUnique(ctx, info);

        if(info.getStatus()==InvoiceInvMgrStatus.USING){
            String active = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_CANCELCANCEL", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + active});
        }
        info.setStatus(InvoiceInvMgrStatus.USING);
        _update(ctx,pk,info);
    }

    protected IObjectPK _createInvoiceAlarm(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        InvoiceInvMgrInfo info = this.getInvoiceInvMgrInfo(ctx, pk);
        
        try
        {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(),"im_invoiceInvMgr_createInvoiceAlarm");
        }
        catch (Exception e)
        {
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + e.getMessage()});
        }
        // An alarm may be created once per record, and only while it is not FORBIDDEN.
        if (info.isIsAlarm())
        {
            String alarmMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_ALARM", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + alarmMsg});
        }
        if (info.getStatus() == InvoiceInvMgrStatus.FORBIDDEN)
        {
            String cancel = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_FORBIDDENALARM", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + cancel});
        }
        InvoiceAlarmInfo alarmInfo = new InvoiceAlarmInfo();
        alarmInfo.setTaxPlate(info.getTaxPlate());
        alarmInfo.setInvoiceInvMgr(info);
        IInvoiceAlarm iInvoiceAlarm = InvoiceAlarmFactory.getLocalInstance(ctx);
        // The alarm must be saved before it is recalculated and linked, because both steps use its
        // new key.
        IObjectPK alarmPk = iInvoiceAlarm.save(alarmInfo);
        iInvoiceAlarm.reCalculate(alarmPk);
        // 生成上下游关系值
        IMUtils.traceUpAndDown(ctx, pk.toString(), info.getBOSType().toString(), alarmPk.toString(), alarmInfo.getBOSType().toString());

        info.setIsAlarm(true);
        // super._save bypasses this class's _save, so neither the number and plate checks nor the
        // detail sync run when the alarm flag is set.
        super._save(ctx, info);
        return alarmPk;
    }
    
    /**
     * 返回SelectorItemCollection
     *
     * @return
     */
    private SelectorItemCollection getSelector()
    {
        // Root fields, the tax plate and all entries are selected so that handleDetail can read
        // the plate numbers and entry ranges.
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("taxPlate.*"));
        sic.add(new SelectorItemInfo("entry.*"));
        return sic;
    }
    
    /**
     * 修改发票库存
     *
     * @param ctx
     * @param makeInvoiceInfo
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    protected Map _updateInvMgr(Context ctx, MakeInvoiceInfo makeInvoiceInfo) 
        throws BOSException, EASBizException
    {
        Map result = new HashMap();
        //是否支持税控盘
        boolean isSupport = IMUtils.getBooleanParam(ctx, makeInvoiceInfo.getCompany().getId().toString(), "VATM008");
        if (!isSupport)
        {
            return result;
        }
        try
        {
            String plateNo = makeInvoiceInfo.getPlateNo();
            InvoiceInvMgrCollection coll = getInvMgrByPlateNo(ctx, plateNo);
            if (coll.size() > 0)
            {
                // Only the first USING record found for the plate is updated, even if the query
                // returns more.
                InvoiceInvMgrInfo info = coll.get(0);
                InvoiceInvMgrEntryCollection entries = info.getEntry();
                NumberFormat numberFormat = IMUtils.getInvoiceNumberFmt();
                String invoiceCode = makeInvoiceInfo.getInvoiceNumber();
                int invoiceNo = Integer.valueOf(makeInvoiceInfo.getInvoiceNo());
                for (int i = 0; i < entries.size(); i++)
                {
                    InvoiceInvMgrEntryInfo entry = entries.get(i);
                    int first = Integer.valueOf(entry.getFirstNumber());
                    int last = Integer.valueOf(entry.getLastNumber());
                    // An entry matches when its code equals the invoice code and the number lies
                    // within first..last, both ends included; the loop stops at the first match.
                    if (invoiceCode.equals(entry.getInvoiceCode()) && invoiceNo >= first && invoiceNo <= last)
                    {
                        // Issuing the last number keeps nextNumber at that number and marks the
                        // whole quantity as used.
                        if (invoiceNo == last)
                        {
                            entry.setNextNumber(numberFormat.format(invoiceNo));
                            entry.setUsedQty(entry.getQuantity());
                            entry.setRemainderQty(0);
                        }
                        else
                        {
                            // Example: first=100, last=199, invoiceNo=150 gives nextNumber 151,
                            // usedQty 51 and remainderQty 49.
                            entry.setNextNumber(numberFormat.format(invoiceNo + 1));
                            entry.setUsedQty(invoiceNo - first + 1);
                            entry.setRemainderQty(last - invoiceNo);
                        }
                        IObjectPK pk = new ObjectUuidPK(info.getId().toString());
                        this._update(ctx, pk, info);
                        //如果单据关联预警， 需要重新进行预警计算
                        if (info.isIsAlarm())
                        {
                            updateAlarm(ctx, info);
                        }
                        // invMgrID is put in the map only when an entry matched, so callers get an
                        // empty map when no range holds the invoice.
                        result.put("invMgrID", pk.toString());
                        break;
                    }
                }
                
            }
        }
        catch (Exception e)
        {
            result.put("Exception", e);
            logger.error(e.getMessage(), e);
            // Business and BOS exceptions are rethrown as they are; any other exception, such as a
            // failed number parse, is wrapped in a BOSException.
            if (e instanceof  EASBizException)
            {
                throw (EASBizException)e;
            }
            else if (e instanceof BOSException)
            {
                throw (BOSException)e;
            }
            else
            {
                throw new BOSException(e);
            }
        }
        return result;
    }

    /**
     * 当发票管理更新后，需要重新计算预警单据
     *
     * @param ctx
     * @param info
     * @throws BOSException
     * @throws SQLException
     * @throws EASBizException
     */
    private void updateAlarm(Context ctx, InvoiceInvMgrInfo info)
            throws BOSException, SQLException, EASBizException
    {
        StringBuffer sql = new StringBuffer();
        // Looks up in T_BOT_Relation the destination objects linked from this record whose entity
        // id is A5BE6F68.
        sql.append(" Select FDestObjectID From T_BOT_Relation Where FSrcObjectID = '");
        sql.append(info.getId().toString()).append("'");
        sql.append(" And FDestEntityID = 'A5BE6F68' ");
        IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
        // Only the first related row is recalculated; if none is found, nothing happens.
        if (rs.next())
        {
            String alarmID = rs.getString("FDestObjectID");
            InvoiceAlarmFactory.getLocalInstance(ctx).reCalculate(new ObjectUuidPK(alarmID));
        }
    }
    
    /**
     * <p>通过税控盘号获取发票管理</p>
     *
     * @param ctx
     * @param plateNo 税控盘号
     * @return
     * @throws BOSException
     */
    private InvoiceInvMgrCollection getInvMgrByPlateNo(Context ctx, String plateNo) 
        throws BOSException
    {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("taxPlate.plateNo", plateNo));
        // Only records whose status field equals "0" are loaded, with their entries, so the range
        // search can run over them.
        filter.getFilterItems().add(new FilterItemInfo("status", "0"));
        view.setFilter(filter);
        view.getSelector().add(new SelectorItemInfo("*"));
        view.getSelector().add(new SelectorItemInfo("entry.*"));
        return this.getInvoiceInvMgrCollection(ctx, view);
    }
}
