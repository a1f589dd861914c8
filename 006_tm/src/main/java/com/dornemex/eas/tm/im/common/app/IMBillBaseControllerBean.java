/*
 * Server-side base for IM bills. It assigns bill numbers from coding rules and checks them against
 * bills already stored, and it recycles a bill's number when the bill is deleted. It also writes
 * and looks up bill-to-bill relation rows, builds vouchers for a batch of bills inside an
 * operation log, and turns a not-found load into null. Number handling relies on
 * getBindingProperty, getBindingPropertyValue and getMainBizOrgType, which return null here. A
 * subclass that overrides them switches to property-bound coding rules and org units held in the
 * context.
 */
package com.dornemex.eas.tm.im.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.dap.DAPTransformResult;
import com.dornemex.eas.base.log.LogUtil;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.common.app.service.BillVoucherService;
import com.dornemex.eas.tm.im.common.IMBillBaseInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.Map;

import org.apache.log4j.Logger;

public class IMBillBaseControllerBean extends AbstractIMBillBaseControllerBean
{
    /**
     * Used only by the _getValue overrides, to record not-found messages at info level.
     */
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.common.app.IMBillBaseControllerBean");
    public IMBillBaseControllerBean()
    {
    }

    /**
     * Returns no initial data in this class; _createNewData below likewise returns null.
     */
    protected Map _getInitData(Context ctx, String orgUnitID, String applyType, Map param)
        throws BOSException, EASBizException
    {
        return null;
    }

    protected IObjectValue _createNewData(Context ctx, String orgUnitID, Map param)
        throws BOSException, EASBizException
    {
        return null;
    }

    /**
     * Draws a number from the coding rule, which is property-bound when getBindingProperty gives
     * non-blank text and company-only otherwise, and writes it onto the bill. If another bill in
     * the same CU already holds it, a second number is drawn. An identical second number throws
     * CHECKDUPNUMBER, and a different one that still clashes recurses. The method therefore ends
     * only with a free number or that exception: if the rule gives 0005 and it is taken, it draws
     * 0006, and if 0006 is free it returns 0006.
     */
    protected String _getNewNumber(Context ctx, IObjectValue model, String strCompanyID, String customString)
        throws BOSException, EASBizException
    {
        ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
        IMBillBaseInfo info = (IMBillBaseInfo)model;
        String number = "";
        String strBindProp = getBindingProperty(ctx);
        if(strBindProp != null && strBindProp.trim().length() > 0)
        {
            number = iCodingRuleManager.getNumber(info, strCompanyID, strBindProp, customString);
            info.setNumber(number);
        } else
        {
            number = iCodingRuleManager.getNumber(info, strCompanyID, customString);
            info.setNumber(number);
        }
        ObjectUuidPK pk = new ObjectUuidPK(info.getId());
        if(isSameNumber(ctx, pk, info))
        {
            String newNumber = "";
            if(strBindProp != null && strBindProp.trim().length() > 0)
                newNumber = iCodingRuleManager.getNumber(info, strCompanyID, strBindProp, customString);
            else
                newNumber = iCodingRuleManager.getNumber(info, strCompanyID, customString);
            // Stops a rule that keeps returning an already taken number from recursing without
            // end.
            if(newNumber.equals(info.getNumber()))
            {
                throw new EASBizException(EASBizException.CHECKDUPNUMBER, new Object[] {
                    info.getId().toString(), ""
                });
            }
            number = newNumber;
            info.setNumber(newNumber);
            // Each recursive step draws again, so it goes deeper only while the rule keeps
            // producing new but taken numbers.
            if(isSameNumber(ctx, pk, info))
                return _getNewNumber(ctx, info, strCompanyID, customString);
        }
        return number;
    }

    /**
     * Builds an AND filter with these conditions: number equal to the trimmed number, id not equal
     * to this bill's id, CU equal to the bill's CU or to null, and the binding property when one
     * is configured and set on the bill. It returns whether any stored bill matches.
     */
    protected boolean isSameNumber(Context ctx, IObjectPK pk, IObjectValue model)
        throws EASBizException, BOSException
    {
        IMBillBaseInfo info = (IMBillBaseInfo)model;
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = null;
        // A null number is compared as null, since calling trim on it would throw.
        if(info.getNumber() == null)
            filterItem = new FilterItemInfo("number", info.getNumber(), CompareType.EQUALS);
        else
            filterItem = new FilterItemInfo("number", info.getNumber().trim(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        // Excluding the bill's own id stops an already saved bill from matching itself.
        if(info.getId() != null)
        {
            filterItem = new FilterItemInfo("id", info.getId(), CompareType.NOTEQUALS);
            filter.getFilterItems().add(filterItem);
        }
        if(info.getCU() != null)
        {
            filterItem = new FilterItemInfo("CU", info.getCU().getId().toString(), CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
        } else
        {
            filterItem = new FilterItemInfo("CU", null, CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
        }
        if(getBindingProperty(ctx) != null && getBindingProperty(ctx).trim().length() > 0 && info.get(getBindingProperty(ctx)) != null)
        {
            filterItem = new FilterItemInfo(getBindingProperty(ctx), getBindingPropertyValue(info), CompareType.EQUALS);
            filter.getFilterItems().add(filterItem);
        }
        // Joins the items by their positions; with four items the mask is "#0 and #1 and #2 and
        // #3".
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < filter.getFilterItems().size(); i++)
            if(i != 0)
                sb.append(" and #" + i);
            else
                sb.append("#" + i);

        filter.setMaskString(sb.toString());
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("id"));
        if(super._exists(ctx, filter))
            return true;
        else
            return false;
    }

    protected String getBindingProperty(Context ctx) 
        throws BOSException
    {
        return null;
    }

    protected Object getBindingPropertyValue(IMBillBaseInfo info)
    {
        return null;
    }

    /**
     * Loads the bill with every field before deleting it, because rolbackNumber needs its number
     * and org unit after the row is gone.
     */
    protected void _delete(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        IMBillBaseInfo info = getIMBillBaseInfo(ctx, pk, getSelector());
        super._delete(ctx, pk);
        if(isAutoNum())
            rolbackNumber(ctx, info);
    }

    /**
     * Returns true here, so every delete tries to recycle the number unless a subclass overrides
     * this.
     */
    public boolean isAutoNum() 
    {
        return true;
    }

    /**
     * Hands the deleted bill's number back to the coding rule only when a rule exists for the bill
     * and org and isUseIntermitNumber is true. In that case it returns recycleNumber's result, and
     * otherwise it returns false. The org comes from getBizUnitOrgID, and the property-bound
     * variants apply when getBindingProperty is non-blank.
     */
    protected boolean rolbackNumber(Context ctx, IObjectValue model)
        throws BOSException, EASBizException
    {
        IMBillBaseInfo info = (IMBillBaseInfo)model;
        ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
        String strCompanyID = getBizUnitOrgID(ctx, model);
        String strBindProp = getBindingProperty(ctx);
        if(strBindProp != null && strBindProp.trim().length() > 0)
        {
            if(iCodingRuleManager.isExist(info, strCompanyID, strBindProp) && iCodingRuleManager.isUseIntermitNumber(info, strCompanyID, strBindProp))
                return iCodingRuleManager.recycleNumber(info, strCompanyID, strBindProp, "", info.getNumber());
        } else
        if(iCodingRuleManager.isExist(info, strCompanyID) && iCodingRuleManager.isUseIntermitNumber(info, strCompanyID))
            return iCodingRuleManager.recycleNumber(info, strCompanyID, info.getNumber());
        return false;
    }

    protected String _getBizUnitOrgID(Context ctx, IObjectValue model)
        throws BOSException, EASBizException
    {
        // Returns the id of the bill's main business org unit, or null when getMainBizOrgUnit
        // finds none.
        OrgUnitInfo orgUnitInfo = getMainBizOrgUnit(ctx, (CoreBillBaseInfo)model);
        if(orgUnitInfo != null)
            return orgUnitInfo.getId().toString();
        else
            return null;
    }

    protected OrgUnitInfo getMainBizOrgUnit(Context ctx, CoreBillBaseInfo model)
    {
        // Prefers the org unit set on the bill under its business-org property. Otherwise it looks
        // in the context under getMainBizOrgType, which is null in this class.
        if(model.get(model.getBizOrgPropertyName()) != null)
            return (OrgUnitInfo)model.get(model.getBizOrgPropertyName());
        else
            return (OrgUnitInfo)ctx.get(getMainBizOrgType());
    }

    protected OrgType getMainBizOrgType()
    {
        return null;
    }

    /**
     * Returns true when T_BOT_Relation holds at least one row for these entity and object ids with
     * operator "unknown" and type 0. These are the same values traceUpAndDown writes, so it finds
     * links that method created. A SQLException becomes a BOSException with a fixed message.
     */
    protected boolean hasBotpRelation(Context ctx, String srcID, String destID, String srcEntityID, String destEntityID)
        throws BOSException
    {
        boolean hasRelation = false;
        String operateID = "unknown";
        int type = 0;
        try
        {
            String selectSQL = " SELECT FID FROM T_BOT_Relation WHERE FSRCENTITYID = ? and FDESTENTITYID = ? and FOPERATORID = ? and FTYPE = ? and FDESTOBJECTID = ? and FSRCOBJECTID = ?";
            // Argument order must follow the placeholders, which put the destination object id
            // before the source object id.
            IRowSet rs = DbUtil.executeQuery(ctx, selectSQL, new Object[] {
                srcEntityID, destEntityID, operateID, new Integer(type), destID, srcID
            });
            if(rs.next())
                hasRelation = true;
            return hasRelation;
        }
        catch(SQLException e)
        {
            throw new BOSException("excute sql error...");
        }
    }

    /**
     * Adds one relation row linking the source bill to the destination bill, with the operator and
     * type that hasBotpRelation searches for.
     */
    protected void traceUpAndDown(Context ctx, String srcId, String desId, String srcBosType, String desBosType)
        throws BOSException
    {
        BOTRelationInfo info = new BOTRelationInfo();
        info.setSrcObjectID(srcId);
        info.setSrcEntityID(srcBosType);
        info.setDestEntityID(desBosType);
        info.setDestObjectID(desId);
        info.setOperatorID("unknown");
        info.setType(0);
        BOTRelationFactory.getLocalInstance(ctx).addnew(info);
    }

    /**
     * Loads the bills whose ids are in the comma-joined key list and arranges them in the order of
     * the requested keys. Keys with no loaded bill are dropped. It opens an operation log listing
     * the bill numbers, builds the vouchers through the parent class, and then closes the log.
     * With an empty key array, an empty collection goes to generateVoucher and no log is opened.
     * If generateVoucher throws, afterLog is not reached.
     */
    protected DAPTransformResult _generateVoucher(Context ctx, IObjectPK arrayPK[], IObjectPK botMappingPK,
                                                  SelectorItemCollection botpSelectors)
        throws BOSException, EASBizException
    {
        int total = arrayPK.length;
        CoreBillBaseCollection allSourceBillCollection = new CoreBillBaseCollection();
        IObjectPK logPK = null;
        if(total > 0)
        {
            EntityViewInfo entityViewInfo = new EntityViewInfo();
            if (botpSelectors != null)
            {
                // Adds number to the caller's selector collection itself, because the log text
                // below needs each bill's number.
                botpSelectors.add(new SelectorItemInfo("number"));
                entityViewInfo.setSelector(botpSelectors);
            }
            FilterInfo filterInfo = new FilterInfo();
            String strIdLists = StringUtils.arrayToString(arrayPK, ",");
            filterInfo.getFilterItems().add(new FilterItemInfo("id", strIdLists, CompareType.INCLUDE));
            entityViewInfo.setFilter(filterInfo);
            CoreBillBaseCollection billColl = getCoreBillBaseCollection(ctx, entityViewInfo);
            CoreBillBaseInfo billInfo = null;
            // keep the bills in the order of the requested primary keys
            for(int i = 0; i < arrayPK.length; i++)
            {
                // The break adds each key's bill at most once; for requested keys [B, A] and
                // loaded rows [A, B], the result is [B, A].
                for(int j = 0; j < billColl.size(); j++)
                {
                    if(arrayPK[i].toString().equals(billColl.get(j).getId().toString()))
                    {
                        allSourceBillCollection.addObject(billColl.get(j));
                        break;
                    }
                }
            }

            StringBuffer billNumber = new StringBuffer("");
            int size = allSourceBillCollection.size();
            for(int i = 0; i < size; i++)
            {
                billInfo = (CoreBillBaseInfo)allSourceBillCollection.get(i);
                // Numbers are separated by two spaces, with a trailing separator: "N1  N2  ".
                billNumber.append(billInfo.getNumber()).append("  ");
            }
            if(total > 0)
            {
                String methodName = IMUtils.getString("com.dornemex.eas.tm.im.LogResource", "GENERATEVOUCHER", ctx.getLocale());
                // The log's object type is taken from the first key only.
                logPK = LogUtil.beginLog(ctx, methodName, BOSUuid.getBOSObjectType(arrayPK[0].toString(), true), null, billNumber.toString(), getVoucherLogItem());
            }
        }
        DAPTransformResult dapResult = null;
        dapResult = super.generateVoucher(ctx, allSourceBillCollection, botMappingPK);
        if(logPK != null)
            LogUtil.afterLog(ctx, logPK);
        return dapResult;
    }

    protected void _batchReverseSave(Context ctx, IObjectPK sourceBillPks[], CoreBillBaseCollection sourceBillVos, BOTBillOperStateEnum sourceBillOperState, BOTRelationCollection relationColl)
        throws BOSException, EASBizException
    {
        (new BillVoucherService()).batchReverseSave(ctx, sourceBillPks, sourceBillVos, sourceBillOperState, relationColl);
    }

    protected String getEntityTblName() 
    {
        return null;
    }

    /**
     * Passed to LogUtil.beginLog as the log item; null in this class.
     */
    protected String getVoucherLogItem() 
    {
        return null;
    }

    /**
     * Selects every field with "*"; _delete uses this selector to load the bill before removing
     * it.
     */
    protected SelectorItemCollection getSelector()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        return sic;
    }

    /**
     * This overload and the four below it catch only ObjectNotFoundException. They log its message
     * and return null, so callers must check for null, while all other exceptions pass through.
     */
    protected IObjectValue _getValue(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException
    {
        try
        {
            return super._getValue(ctx, pk);
        }
        catch(ObjectNotFoundException e)
        {
            logger.info(e.getMessage());
        }
        return null;
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try
        {
            return super._getValue(ctx, pk, selector);
        }
        catch(ObjectNotFoundException e)
        {
            logger.info(e.getMessage());
        }
        return null;
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SelectorItemCollection selector, SorterItemCollection sorter)
        throws BOSException, EASBizException
    {
        try
        {
            return super._getValue(ctx, pk, selector, sorter);
        }
        catch(ObjectNotFoundException e)
        {
            logger.info(e.getMessage());
        }
        return null;
    }

    protected IObjectValue _getValue(Context ctx, IObjectPK pk, SorterItemCollection sorter)
        throws BOSException, EASBizException
    {
        try
        {
            return super._getValue(ctx, pk, sorter);
        }
        catch(ObjectNotFoundException e)
        {
            logger.info(e.getMessage());
        }
        return null;
    }

    protected IObjectValue _getValue(Context ctx, String oql)
        throws BOSException, EASBizException
    {
        try
        {
            return super._getValue(ctx, oql);
        }
        catch(ObjectNotFoundException e)
        {
            logger.info(e.getMessage());
        }
        return null;
    }
}
