/*
 * Holds the server-side rules for an invoice alarm record, which is linked to one invoice
 * inventory record and keeps one entry line per invoice type. Saving fills in a default id,
 * control unit, number and status. Delete, cancel, cancelCancel, reCalculate and setAlarmQty each
 * load the record, check a function permission against its control unit, and test its status
 * before writing. Cancel moves the status from USING to FORBIDDEN and cancelCancel moves it back;
 * delete is refused while the status is USING. reCalculate rebuilds the entry lines from summed
 * inventory quantities, and setAlarmQty writes per-type thresholds from a map.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmInfo;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmStatus;
import com.dornemex.eas.tm.im.inv.OutputInvoiceType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.enums.EnumUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class InvoiceAlarmControllerBean extends AbstractInvoiceAlarmControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.inv.app.InvoiceAlarmControllerBean");

    /**
     * Appended to the linked inventory record's number to build a default number, so an inventory
     * record numbered "INV001" gives "INV001_Alarm".
     */
    private final String SUFFIX = "_Alarm";

    /**
     * Each default is applied only when its field is null, so values the caller set are kept. When
     * number is null, invoiceInvMgr must be present because its number is read; when CU is null,
     * the context key "CurOU" must hold a FullOrgUnitInfo.
     */
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        InvoiceAlarmInfo info = (InvoiceAlarmInfo)model;
        // The id is created here, before the save, so the record already has its key when
        // super._save runs.
        if (info.getId() == null)
            info.setId(BOSUuid.create(getBOSType()));
        if (info.getCU() == null)
            info.setCU(((FullOrgUnitInfo)ctx.get("CurOU")).getCU());
        if (info.getNumber() == null)
            info.setNumber(info.getInvoiceInvMgr().getNumber() + SUFFIX);
        // A new record with no status starts as USING, so it must be cancelled before it can be
        // deleted.
        if (info.getStatus() == null)
            info.setStatus(InvoiceAlarmStatus.USING);

        return super._save(ctx, model);
    }

    /**
     * Deletes the alarm, then clears the alarm flag on its inventory record and removes relation
     * rows that point to it.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        InvoiceAlarmInfo invoiceAlarmInfo = getInvoiceAlarmInfo(ctx, pk);
        
        // 权限验证
        try {
            // Any exception from the permission check, whatever its type, is rethrown as an
            // IMException whose message starts with the record number.
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(invoiceAlarmInfo.getCU().getId().toString(), "im_invoiceAlarm_delete");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG,
                new Object[] { invoiceAlarmInfo.getNumber() + ":" + e.getMessage() });
        }
        // An alarm in USING status cannot be deleted; it has to be cancelled to FORBIDDEN first.
        if(InvoiceAlarmStatus.USING.equals(invoiceAlarmInfo.getStatus())){
            String deleteMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_DELETE", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[] { deleteMsg });
        }
        
        // The inventory record id is read here so the follow-up update can target that record once
        // the alarm row is gone.
        String invoiceInvMgr = invoiceAlarmInfo.getInvoiceInvMgr().getId().toString();
        super._delete(ctx, pk);

        StringBuffer sql = new StringBuffer();
        // Sets FIsAlarm to 0 on the linked inventory record now that its alarm has been deleted.
        sql.append(" UPDATE T_IM_InvoiceInvMgr SET FIsAlarm = 0 WHERE FID = ");
        sql.append(" '").append(invoiceInvMgr).append("' ");
        DbUtil.execute(ctx, sql.toString());
        sql.setLength(0);
        // Removes relation rows whose destination object is the deleted alarm, matched on its
        // primary key string.
        sql.append(" DELETE FROM T_BOT_Relation WHERE FDestObjectID = ");
        sql.append(" '").append(pk.toString()).append("' ");
        DbUtil.execute(ctx, sql.toString());
    }

    /**
     * Sets the status to FORBIDDEN. When model is null, the record is loaded by pk, so callers can
     * pass either a loaded model or only a key.
     */
    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
        throws BOSException, EASBizException {
        if(model == null) {
            model = getInvoiceAlarmInfo(ctx, pk);
        }
        InvoiceAlarmInfo info = (InvoiceAlarmInfo)model;
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(), "im_invoiceAlarm_cancel");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + e.getMessage()});
        }
        // Cancelling an alarm that is already FORBIDDEN fails, so a repeated cancel raises an
        // error instead of passing silently.
        if(info.getStatus()== InvoiceAlarmStatus.FORBIDDEN) {
            String cancel = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_CANCEL", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + cancel});
        }
        info.setStatus(InvoiceAlarmStatus.FORBIDDEN);
        super._update(ctx, pk, info);
    }

    /**
     * Sets the status back to USING, with the same null-model loading and permission check as
     * _cancel.
     */
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
        throws BOSException, EASBizException {
        if(model == null) {
            model = getInvoiceAlarmInfo(ctx, pk);
        }
        InvoiceAlarmInfo info = (InvoiceAlarmInfo)model;
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(), "im_invoiceAlarm_cancelcancel");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + e.getMessage()});
        }
        // Re-enabling an alarm that is already USING fails with the ERR_CANCELCANCEL message.
        if(info.getStatus()== InvoiceAlarmStatus.USING) {
            String active = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_CANCELCANCEL", ctx);
            throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ":" + active});
        }
        info.setStatus(InvoiceAlarmStatus.USING);
        super._update(ctx, pk, info);
    }

    /**
     * Rebuilds the entry lines from current inventory figures. Any SQLException is logged and
     * rethrown as a BOSException that carries only the message.
     */
    protected void _reCalculate(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The selectors load taxPlate.isMain, invoiceInvMgr.taxNumber and the entries, all of
            // which are read below.
            InvoiceAlarmInfo alarm = getInvoiceAlarmInfo(ctx, pk, getSelectors());

            // 功能权限验证
            try {
                IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(alarm.getCU().getId().toString(), "im_invoiceAlarm_reCalculate");
            } catch (Exception e) {
                throw new IMException(IMException.ERRORMSG, new Object[]{alarm.getNumber() + ":" + e.getMessage()});
            }

            // A FORBIDDEN alarm is skipped: the error is only logged and the method returns
            // normally, so the caller receives no exception.
            if (InvoiceAlarmStatus.FORBIDDEN.equals(alarm.getStatus())) {
                String reCalculate = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_RECALCULATE", ctx);
                logger.error(alarm.getNumber() + ":" + reCalculate);
                return;
            }

            // Sums quantity, remaining quantity and used quantity per invoice type over the
            // entries of the inventory record linked to this alarm, found through the alarm's
            // FInvoiceInvMgrID.
            StringBuffer sql = new StringBuffer();
            sql.append(" SELECT FINVOICETYPE invoiceType, SUM(FQUANTITY) quantity, SUM(FREMAINDERQTY) remainderQty, SUM(FUSEDQTY) usedQty ");
            sql.append(" FROM T_IM_InvoiceInvMgrEntry WHERE FPARENTID = ");
            sql.append(" \t(SELECT FInvoiceInvMgrID FROM T_IM_INVOICEALARM WHERE FID = ");
            sql.append(" \t'").append(pk.toString()).append("') ");
            sql.append(" GROUP BY FINVOICETYPE ");

            IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
            // oldEntryMap is keyed by invoice type value. If two existing entries share a type,
            // only the later one is kept, so the earlier one is dropped when the entry collection
            // is rebuilt.
            Map<String, InvoiceAlarmEntryInfo> oldEntryMap = new HashMap<String, InvoiceAlarmEntryInfo>();
            Map<String, InvoiceAlarmEntryInfo> newEntryMap = new HashMap<String, InvoiceAlarmEntryInfo>();
            InvoiceAlarmEntryCollection entry = alarm.getEntry();
            for (int i = 0; i < entry.size(); i++) {
                oldEntryMap.put(entry.get(i).getInvoiceType().getValue(), entry.get(i));
            }
            // When an existing entry matches a type it is reused, so its own fields, such as
            // alarmQty, are kept. Removing it from oldEntryMap leaves only the types that the
            // query did not return. A type with no existing entry gets a new one.
            while (rs.next()) {
                String invoiceType = rs.getString("invoiceType");
                int quantity = rs.getInt("quantity");
                int remainderQty = rs.getInt("remainderQty");
                int usedQty = rs.getInt("usedQty");
                InvoiceAlarmEntryInfo alarmEntryInfo;
                if (oldEntryMap.containsKey(invoiceType)) {
                    alarmEntryInfo = oldEntryMap.get(invoiceType);
                    oldEntryMap.remove(invoiceType);
                } else {
                    alarmEntryInfo = new InvoiceAlarmEntryInfo();
                    alarmEntryInfo.setInvoiceType((OutputInvoiceType) EnumUtils.getEnumByValue(OutputInvoiceType.class, invoiceType));
                }
                alarmEntryInfo.setQuantity(quantity);
                alarmEntryInfo.setRemainderQty(remainderQty);
                alarmEntryInfo.setUsedQty(usedQty);
                newEntryMap.put(invoiceType, alarmEntryInfo);
            }

            // Entries whose type no longer appears in the inventory are kept but zeroed,
            // totalRemainderQty included. For example, with old entries for types A and B and
            // query rows only for A, entry B stays in the collection with all quantities set to 0.
            for (String invoiceType : oldEntryMap.keySet()) {
                InvoiceAlarmEntryInfo alarmEntry = oldEntryMap.get(invoiceType);
                alarmEntry.setQuantity(0);
                alarmEntry.setRemainderQty(0);
                alarmEntry.setUsedQty(0);
                alarmEntry.setTotalRemainderQty(0);
                newEntryMap.put(invoiceType, alarmEntry);
            }

            // 主卡有子级共享时要查询共享数量
            if (alarm.getTaxPlate().isIsMain()) {
                String taxNumber = alarm.getInvoiceInvMgr().getTaxNumber();

                sql.setLength(0);
                sql.append(" SELECT FINVOICETYPE invoiceType, SUM(FREMAINDERQTY) totalRemainderQty ");
                sql.append(" FROM T_IM_InvoiceInvMgrEntry WHERE FPARENTID in ");
                sql.append(" \t(SELECT FID FROM T_IM_InvoiceInvMgr WHERE FTaxNumber = ");
                // The tax number is passed as a bound parameter, and only inventory records with
                // FStatus '0' are included in the sum.
                sql.append(" \t? AND FStatus = '0' ) ");
                sql.append(" GROUP BY FINVOICETYPE ");
                rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{taxNumber});
                while (rs.next()) {
                    String invoiceType = rs.getString("invoiceType");
                    int totalRemainderQty = rs.getInt("totalRemainderQty");
                    InvoiceAlarmEntryInfo alarmEntryInfo;
                    // A type found only in the shared records gets a new entry that has only
                    // totalRemainderQty set; its other quantities are left unset.
                    if (newEntryMap.containsKey(invoiceType)) {
                        alarmEntryInfo = newEntryMap.get(invoiceType);
                    } else {
                        alarmEntryInfo = new InvoiceAlarmEntryInfo();
                        alarmEntryInfo.setInvoiceType((OutputInvoiceType) EnumUtils.getEnumByValue(OutputInvoiceType.class, invoiceType));
                        newEntryMap.put(invoiceType, alarmEntryInfo);
                    }
                    alarmEntryInfo.setTotalRemainderQty(totalRemainderQty);
                }
            }
            // The collection is cleared and refilled from newEntryMap, so the entry order follows
            // HashMap iteration rather than the previous order.
            alarm.getEntry().clear();
            for (InvoiceAlarmEntryInfo alarmEntry : newEntryMap.values()) {
                alarm.getEntry().add(alarmEntry);
            }
            super._update(ctx, pk, alarm);
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
            throw new BOSException(e.getMessage());
        }
    }

    /**
     * Selects all of the alarm's own fields plus the tax plate flag, the inventory tax number and
     * all entry fields needed by _reCalculate and _setAlarmQty.
     */
    private SelectorItemCollection getSelectors() {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("taxPlate.isMain"));
        sic.add(new SelectorItemInfo("invoiceInvMgr.taxNumber"));
        sic.add(new SelectorItemInfo("entry.*"));
        return sic;
    }

    /**
     * Sets alarmQty on each entry whose invoice type value is a key in params; entries for types
     * that are absent, or whose value is null or an empty string, are left unchanged. Values are
     * parsed with Integer.valueOf, so "20" sets 20 and non-numeric text throws
     * NumberFormatException. The method always returns null.
     */
    protected Map _setAlarmQty(Context ctx, IObjectPK pk, Map params) throws BOSException, EASBizException
    {
        InvoiceAlarmInfo alarm = getInvoiceAlarmInfo(ctx, pk, getSelectors());

        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(alarm.getCU().getId().toString(), "im_invoiceAlarm_setAlarmQty");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object[]{alarm.getNumber() + ":" + e.getMessage()});
        }

        boolean needUpdate = false;

        InvoiceAlarmEntryCollection entries = alarm.getEntry();
        for (int i = 0; i < entries.size(); i++) {
            InvoiceAlarmEntryInfo entry = entries.get(i);
            Object object = params.get(entry.getInvoiceType().getValue());
            if (object != null && !object.toString().isEmpty()) {
                entry.setAlarmQty(Integer.valueOf(object.toString()));
                needUpdate = true;
            }
        }
        // The record is written only when at least one entry changed, so a map with no matching
        // keys causes no update.
        if (needUpdate) {
            this._update(ctx, pk, alarm);
        }
        return null;
    }
}
