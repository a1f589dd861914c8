/*
 * Server-side logic for bill-range records and their entries, run ahead of the inherited
 * persistence calls. Saving first assigns or checks the number through setNewNumber, then trims
 * every entry description to 255 characters, and only then calls the parent save. Single delete
 * and batch delete apply the same three refusals: AWAKEN status, the preset flag, and a reference
 * from a tax draft record. Single delete throws on the first refusal, while batch delete collects
 * one message per refused record and keeps going. Cancel and cancel-cancel load the selected
 * records, report those already in the other status, and set FStatus to 2 or 1 for the rest with
 * one SQL update each.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemStatus;
import com.dornemex.eas.tm.td.basedata.IRptBillRange;
import com.dornemex.eas.tm.td.basedata.RptBillRangeCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeFactory;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;
import com.dornemex.eas.tm.td.cloud.TDCloudException;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class RptBillRangeControllerBean extends AbstractRptBillRangeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.RptBillRangeControllerBean");
    
    /**
     * Upper bound passed to TDUtils.cutStr for every entry description in _save.
     */
    private static final int DESCRIPTION_MAX_LENGTH = 255;
    
    
    /**
     * Number handling runs before anything else, so a duplicate number or a failed number draw
     * raises before any entry is changed or written.
     */
    @Override
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        RptBillRangeInfo info = (RptBillRangeInfo) model;
        //编码赋值
        setNewNumber(ctx, info);
        //截取描述字段，不做强转，避免值过长，在转换时处理。
        RptBillRangeEntryCollection entrys = info.getEntrys();
        RptBillRangeEntryInfo entry = null;
        String desc = "";
        // Each entry's description is replaced by the cutStr result with the 255 limit. An empty
        // entry collection skips the loop and the save goes ahead unchanged.
        for (int i = 0; i < entrys.size(); i++)
        {
            entry = entrys.get(i);
            desc = TDUtils.cutStr(entry.getDescription(), DESCRIPTION_MAX_LENGTH);
            entry.setDescription(desc);
        }
        // Persistence happens only after the number and descriptions are settled, so the stored
        // record carries both.
        return super._save(ctx, model);
    }
    
    /**
     * A number that is already set is only checked for duplicates and kept. A new number is
     * generated only when the number is null or empty.
     */
    public void setNewNumber(Context ctx, RptBillRangeInfo info) throws EASBizException, BOSException
    {
        // A non-empty number only runs the duplicate check, with a null pk, and then returns. The
        // generation branch below is therefore reached only for a null or empty number.
        if (!StringUtils.isEmpty(info.getNumber()))
        {
            this.checkNumberDup(ctx, null, info);
            return;
        }
        //判断是否需要自动编码
        if (StringUtils.isEmpty(info.getNumber()))
        {
            // The generated number is written back onto the info, so the parent save in _save
            // stores it.
            String number = getNumber(ctx, info);
            info.setNumber(number);
        }
    }
    
    /**
     * Draws numbers from the coding rule of the record's control unit until one is non-empty and
     * unused by any other record in that unit. Only one control unit is searched: the record's
     * own, or the context's current one when the record has none.
     */
    private String getNumber(Context ctx, RptBillRangeInfo caller) throws BOSException, EASBizException
    {
        IRptBillRange iBillBase = RptBillRangeFactory.getLocalInstance(ctx);
        ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
        String number = null;
        int maxCycleNum = 100;
        // Starts from the record's current number. setNewNumber calls this only when that number
        // is empty, so for that caller the loop body runs at least once.
        number = (String) caller.get("number");
        
        String cuID = null;
        // The same cuID feeds both the coding rule lookup and the duplicate filter, so a number is
        // drawn and checked within one control unit.
        if (caller.getCU() == null)
        {
            cuID = ContextUtil.getCurrentCtrlUnit(ctx).getId().toString();
        }
        else
        {
            cuID = caller.getCU().getId().toString();
        }
        FilterInfo filter = buildNumberFilter(number, cuID, caller.get("id"));

        // Keeps drawing while the candidate is null, empty, or already exists under the filter for
        // this unit, excluding the record itself.
        while (number == null || number.equals("") || iBillBase.exists(filter))
        {
            // Pre-decrement from 100: the first pass leaves 99 and the 100th pass reaches 0 and
            // throws, so at most 99 numbers are drawn.
            if (--maxCycleNum == 0)
            {
                throw new CodingRuleException(CodingRuleException.ERROR_REFERENCE_INVALID);
            }
            // The rule is fetched on every pass, and the filter is then rebuilt around the new
            // number so the loop condition tests that number.
            CodingRuleInfo info = iCodingRuleManager.getCodingRule(caller,cuID);
            number = iCodingRuleManager.getNumber(caller, info);
            filter = buildNumberFilter(number, cuID, caller.get("id"));
        }
        return number;
    }
    
    //同一控制单元下相同编码的过滤条件（排除自身）
    private FilterInfo buildNumberFilter(String number, String cuID, Object id)
    {
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("CU.id", cuID, CompareType.EQUALS));
        // Excluding the record's own id lets a saved record keep its number without counting as
        // its own duplicate. A new record with no id gets no exclusion.
        if (id != null)
        {
            filter.getFilterItems().add(new FilterItemInfo("id", id.toString(), CompareType.NOTEQUALS));
        }
        return filter;
    }
    
    /**
     * Matches on number alone across all control units, excluding the record's own id when it has
     * one. A match throws TDException with the localized EXIST_SAME_NUMBER text carrying the
     * number; otherwise it returns true.
     */
    protected boolean _checkNumberDup(Context ctx, IObjectPK pk, IObjectValue model)throws EASBizException, BOSException 
    {
        CoreBillBaseInfo coreBillBaseInfo = (CoreBillBaseInfo)model;
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("number", 
        coreBillBaseInfo.getString("number"),CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        if (coreBillBaseInfo.getId() != null) 
        {   
            filter.getFilterItems().add(new FilterItemInfo("id",coreBillBaseInfo.getId().toString(), CompareType.NOTEQUALS));
        }
        if (_exists(ctx, filter)) 
        {
            String str = ResourceBase.getString("com.dornemex.eas.tm.td.TDCommonResource",
                "EXIST_SAME_NUMBER", ctx.getOriginLocale(),
                new Object[] { coreBillBaseInfo.getString("number") });
            throw new TDException(TDException.ERROR_MSG, new Object[] { str });
        }
                return true;
    }
    
    /**
     * Loads the record, then runs checkBeforeDelete, which throws on any refusal, so no log entry
     * is opened for a refused delete. It then opens a log entry, deletes, and closes the log.
     * afterLog runs only if the parent delete returns without throwing.
     */
    @Override 
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException 
    {
        RptBillRangeInfo info = RptBillRangeFactory.getLocalInstance(ctx).getRptBillRangeInfo(pk);
        checkBeforeDelete(ctx, info);
        // The log entry is built from the record id, number and control unit, so the record must
        // have a CU here.
        IObjectPK logPK = LogUtils.beginLog(ctx, "delete", BOSObjectType.create("5A9517F2"), new ObjectUuidPK(info.getId().toString()), info.getNumber(), "billRange_delete", info.getCU().getId().toString());
        super._delete(ctx, pk);
        //删除成功，更新日志。
        LogUtils.afterLog(ctx, logPK);
    }
    
    /**
     * Checks in this order: AWAKEN status, then the preset flag, then whether any tax draft record
     * has this id in billRange. The first check that applies throws a TDCloudException with its
     * own code.
     */
    private void checkBeforeDelete(Context ctx, RptBillRangeInfo info) throws BOSException, EASBizException 
    {
        if (DraftItemStatus.AWAKEN.equals(info.getStatus())) 
        {
            throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR1);
        }
        if (info.isIsPreseted()) 
        {
            throw new TDCloudException(TDCloudException.DELETE_STATUS_ERROR2);
        }
        FilterInfo filter = new FilterInfo();
        //删除时判断是否被使用
        FilterItemInfo filterItem = new FilterItemInfo("billRange", info.getId().toString(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        if (TaxDraftRecordFactory.getLocalInstance(ctx).exists(filter)) 
        {
            throw new TDCloudException(TDCloudException.DELETE_USED_ERROR);
        } 
    }
    
    /**
     * Refusals do not throw here. Each refused record adds "number：message" to the returned list
     * and is skipped, and the remaining records are deleted one at a time through delete. An empty
     * result means no id was refused.
     */
    @Override
    protected ArrayList _batchDelete(Context ctx, Set ids) throws BOSException, EASBizException
    {
        //删除前验证：已生效、预置、已被【票据生成维护】引用的不能删除
        ArrayList errors = new ArrayList();//错误信息返回列表
        Iterator idIter = ids.iterator();//迭代器，根据id循环删除
        
        while (idIter.hasNext())
        {
            //等于 object pk对象的生成。
            IObjectPK pk = new ObjectUuidPK(BOSUuid.read(idIter.next().toString()));
            RptBillRangeInfo info = this.getRptBillRangeInfo(ctx, pk);
            //1.已生效的不能删除
            if (DraftItemStatus.AWAKEN.equals(info.getStatus()))
            {
                // Each message is the record number, a full-width colon, then the localized text.
                errors.add(info.getNumber() + "："
                    + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource",
                        "Active_NotDelete", ctx.getLocale()));
                continue;
            }
            // This message is localized with TDUtils.getLocale(), whereas the other two use
            // ctx.getLocale().
            if (info.isIsPreseted())
            {
                errors.add(info.getNumber() + "："
                    + TDUtils.getString("com.dornemex.eas.tm.td.basedata.RptBillRangeResource",
                        "ISPRESETED_CANNOT_REMOVE", TDUtils.getLocale()));
                continue;
            }
            FilterInfo filter = new FilterInfo();
            //已被【票据生成维护】引用的不能删除
            FilterItemInfo filterItem = new FilterItemInfo("billRange", info.getId().toString(), CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
            if (TaxDraftRecordFactory.getLocalInstance(ctx).exists(filter))
            {
                errors.add(info.getNumber() + "："
                    + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource",
                        "Used_NotDelete", ctx.getLocale()));
                continue;
            }
            super.delete(ctx, pk);
        }
        return errors;
    }
    
    /**
     * Loads every record whose id is in the set with one query. Records not in AWAKEN status are
     * reported as "number : message", and the rest get FStatus = 2 in one SQL update. Ids with no
     * matching record are neither reported nor updated.
     */
    @Override
    protected ArrayList _cancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        String idStr = "";
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);
        RptBillRangeCollection coll = RptBillRangeFactory.getLocalInstance(ctx).getRptBillRangeCollection(view);
        RptBillRangeInfo info = null;
        ArrayList errors = new ArrayList();
        for (int i = 0; i < coll.size(); i++)
        {
            info = coll.get(i);
            if (!DraftItemStatus.AWAKEN.equals(info.getStatus()))
            {
                errors.add(info.getNumber() + " : "
                    + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource",
                        "CANNOT_INACTIVE", ctx.getLocale()));
            }
            else
            {
                // Builds a quoted id list. For example, ids a and b give 'a','b', once the
                // trailing comma is cut below.
                idStr += "'" + info.getId().toString() + "',";
            }
        }
        // No update is sent when every loaded record was refused or none was found.
        if (! StringUtils.isEmpty(idStr))
        {
            StringBuffer sb = new StringBuffer();
            idStr = idStr.substring(0, idStr.length() - 1);
            sb
                .append("update T_TM_RptBillRange set FStatus = 2 where FID in (").append(
                    idStr).append(")");
            // Writes straight to table T_TM_RptBillRange, so no logic from _save runs for these
            // records.
            DbUtil.execute(ctx, sb.toString());
        }
        return errors;
    }
    
    /**
     * Mirrors _cancel with the test inverted: records already in AWAKEN status are reported with
     * CANNOT_AWAKEN, and the rest get FStatus = 1.
     */
    @Override
    protected ArrayList _cancelCancel(Context ctx, Set ids) throws BOSException, EASBizException
    {
        String idStr = "";
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);
        RptBillRangeCollection coll = RptBillRangeFactory.getLocalInstance(ctx).getRptBillRangeCollection(view);
        RptBillRangeInfo info = null;
        ArrayList errors = new ArrayList();
        for (int i = 0; i < coll.size(); i++)
        {
            info = coll.get(i);
            if (DraftItemStatus.AWAKEN.equals(info.getStatus()))
            {
                errors.add(info.getNumber() + " : "
                    + TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource",
                        "CANNOT_AWAKEN", ctx.getLocale()));
            }
            else
            {
                idStr += "'" + info.getId().toString() + "',";
            }
        }
        if (! StringUtils.isEmpty(idStr))
        {
            StringBuffer sb = new StringBuffer();
            idStr = idStr.substring(0, idStr.length() - 1);
            sb
                .append("update T_TM_RptBillRange set FStatus = 1 where FID in (").append(
                    idStr).append(")");
            DbUtil.execute(ctx, sb.toString());
        }
        return errors;
    }
}
