package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.workflow.exception.AlreadyInProcessQueueException;
import com.dornemex.bos.workflow.exception.MatchAssignmentException;
import com.dornemex.bos.workflow.exception.MissMatchParticipantException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.codingrule.RuleStatus;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceRelationCollection;
import com.dornemex.eas.tm.im.MakeInvoiceRelationEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceRelationFactory;
import com.dornemex.eas.tm.im.MakeInvoiceRelationInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceCollection;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceException;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFactory;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
import com.dornemex.eas.tm.im.app.util.IMCodeRuleHelper;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.common.InvoiceTypeEnum;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.OrgUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.eas.tm.im.util.VehicleMakeInvoiceFilterFactory;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class VehicleMakeInvoiceControllerBean extends AbstractVehicleMakeInvoiceControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.VehicleMakeInvoiceControllerBean");

    /**
     * <p>Title: _save</p>
     * <p>Description: 保存逻辑</p>
     * @param ctx
     * @param model
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    @Override	
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        VehicleMakeInvoiceInfo info = (VehicleMakeInvoiceInfo)model;
        // A bill that already has an id has been stored before, so its in-memory status is
        // compared with the row first. A new bill gets an id built with the same type string that
        // _saveWithoutBusiness, _submit and _red use, and that beforeDelete uses to recognise ids
        // of this bill type.
        if (info.getId() != null) {
            checkStatusEqualsInDB(ctx, info);
        } else {
            info.setId(BOSUuid.create("DC794E3A"));
        }
        // Bills that arrive without a source are treated as manually entered; _checkBeforeCopy and
        // checkBeforeDelete later branch on this value.
        if (info.getSrcSystem() == null) {
            info.setSrcSystem(InvoiceSrcSystem.MANUAL);
        }
        // 编号
        this.doNumber(ctx, info);
        // 红字发票处理。
        this.redInvoiceHandler(ctx, info);
        // 业务检查
        this.checkBeforeSave(ctx, info);
        // The first write stores the bill as checked so far. The red relation copy and the seller
        // fields below are worked out after this write.
        IObjectPK pk = super._save(ctx, info);
        // For red bills this either copies the blue bill's relation rows onto this bill or removes
        // copied ones, depending on isRedBlueSourceBill.
        this.extendsBlueRelationData(ctx, info);
        this.matchSalerInfo(ctx, info);
        this.matchPwySettingInfo(ctx, info);
        // Only the seller fields are re-checked because matchSalerInfo and matchPwySettingInfo
        // have just overwritten them with company and setting data that checkBeforeSave never saw.
        this.checkLength(ctx, info,
                new String[] { "salerName", "salerTaxNo", "salerAddress", "salerPhone", "salerBankName", "salerAccount" });
        // Second write: without it, the seller fields and drawer text filled after the first write
        // would exist only on the in-memory object.
        super._update(ctx, new ObjectUuidPK(info.getId().toString()), info);
        return pk;
    }
    
    /**
     * <p>Title: checkStatusEqualsInDB</p>
     * <p>Description: 检查实体状态是否和DB中一致</p>
     * @param info
     * @throws BOSException 
     * @throws IMException 
     */
    private void checkStatusEqualsInDB(Context ctx, VehicleMakeInvoiceInfo info) throws BOSException, IMException {
        // Loads only id, number and status of the stored row with the same id, enough to compare
        // status.
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.EQUALS));
        view.setFilter(filter);
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("status"));
        view.setSelector(sic);
        VehicleMakeInvoiceCollection reqInfos = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceCollection(view);
        // Throws only when exactly one row is found, its status is set, and it differs from the
        // bill's status. Example: a bill loaded while TEMPSTROE that another user has since
        // submitted fails with "<number> : " plus the BillStatusChange text. No row found, as for
        // a new id from _red, passes.
        if (reqInfos.size() == 1 && reqInfos.get(0).getStatus() != null && !reqInfos.get(0).getStatus().equals(info.getStatus())) {
            throw new IMException(IMException.ERRORMSG, new Object[] { info.getNumber() + " : "
                    + IMUtils.getIMResource(ctx, "BillStatusChange") });
        }
    }
    
    /**
     * <p>Title: _saveWithoutBusiness</p>
     * <p>Description: 不经过业务逻辑的保存</p>
     * @param ctx
     * @param model
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    @Override	
    protected IObjectPK _saveWithoutBusiness(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        // Lighter save path: gives an id, source and number and runs checkBeforeSave, but does no
        // status comparison, red handling, relation copy or seller matching, and writes once.
        VehicleMakeInvoiceInfo info = (VehicleMakeInvoiceInfo)model;
        if (info.getId() == null) {
            info.setId(BOSUuid.create("DC794E3A"));
        }
        if (info.getSrcSystem() == null) {
            info.setSrcSystem(InvoiceSrcSystem.MANUAL);
        }
        this.doNumber(ctx, info);
        this.checkBeforeSave(ctx, info);
        
        return super._save(ctx, info);
    }
    
    /**
     * <p>Title: doNumber</p>
     * <p>Description: 获取取号</p>
     * @param ctx
     * @param info
     * @throws BOSException 
     * @throws EASBizException 
     */
    protected void doNumber(Context ctx, VehicleMakeInvoiceInfo info)
            throws EASBizException, BOSException {
        // A number is generated only when none was entered; generation needs the bill's company
        // and its id to be set.
        if (StringUtils.isEmpty(info.getNumber())) {
            String number = this.getNewNumber(ctx, info, info.getCompany().getId().toString(), null);
            info.setNumber(number);
        }
        // Trimming happens after generation, so "  V001 " is stored and checked for duplicates as
        // "V001".
        if (info.getNumber() != null) {
            info.setNumber(info.getNumber().trim());
        }
    }
    
    /**
     * <p>Title: redInvoiceHandler</p>
     * <p>Description: 红字发票处理</p>
     * @param ctx
     * @param invoice
     * @throws BOSException
     * @throws EASBizException
     */
    protected void redInvoiceHandler(Context ctx, VehicleMakeInvoiceInfo invoice) throws BOSException, EASBizException {
        // The sign of the price-tax total decides red or blue. Example: -113 marks the bill red;
        // 0, +113 or a null total take the blue branch below.
        if (invoice.getPriceTaxTotal() != null && invoice.getPriceTaxTotal().compareTo(BigDecimal.ZERO) < 0) {
            // 红字处理
            invoice.setIsRedVoice(true);
            VehicleMakeInvoiceInfo blueInvoice = null;
            // Bills built by _red carry the blue bill's id in redBillId, so the blue bill is
            // loaded directly.
            if (InvoiceSrcSystem.REDINVOICE.equals(invoice.getSrcSystem())) {
                blueInvoice = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceInfo(
                        new ObjectUuidPK(invoice.getRedBillId()));
            } else { // 非冲红发票蓝票编号蓝票代码兼容处理。
                // Other red bills find their blue bill by the entered blue number and code,
                // matched against invoiceNo and invoiceNumber of non-red bills. With no blue
                // number no lookup is made and blueInvoice stays null, so nothing below runs.
                String blueVoiceNum = invoice.getBlueVoiceNum();
                if (blueVoiceNum == null || blueVoiceNum.isEmpty()) {
                    ;
                } else {
                    String blueVoiceCode = invoice.getBlueVoiceCode();
                    EntityViewInfo view = new EntityViewInfo();
                    FilterInfo filter = new FilterInfo();
                    filter.getFilterItems().add(new FilterItemInfo("invoiceNo", blueVoiceNum, CompareType.EQUALS));
                    filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", blueVoiceCode, CompareType.EQUALS));
                    filter.getFilterItems().add(new FilterItemInfo("isRedVoice", false, CompareType.EQUALS));
                    view.setFilter(filter);
                    view.setSelector(this.getSelectors());
                    VehicleMakeInvoiceCollection invoiceCol = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceCollection(view);
                    // When several bills match, the first one returned is used.
                    if (invoiceCol.size() > 0) {
                        blueInvoice = invoiceCol.get(0);
                    }
                }
            }
            if (blueInvoice != null) {
                String blueBillID = blueInvoice.getId().toString();
                String redBillID = invoice.getId().toString();
                String bosType = invoice.getBOSType().toString();
                // The blue and red bills share one BOS type, which is passed as both source and
                // destination type. When hasBotpRelation reports a relation for the pair already,
                // the blue flag update and the trace are skipped.
                if (!this.hasBotpRelation(ctx, blueBillID, redBillID, bosType, bosType)) {
                    StringBuffer sql = new StringBuffer();
                    sql.append(" update T_IM_VehicleMakeInvoice set fisredvoicedbill = 1 where fid = ? ");
                    // Sets the blue row's fisredvoicedbill column to 1, the same column
                    // redInvoiceCancel and beforeDelete set back to 0.
                    DbUtil.execute(ctx, sql.toString(), new Object[] { blueBillID });
                    this.traceUpAndDown(ctx, blueBillID, redBillID, bosType, bosType);
                }
            }
        } else {
            // 非红字处理
            invoice.setIsRedVoice(false);
            // A blue bill keeps no red markers: the blue code, blue number and red number are
            // cleared, and isRedBlueSourceBill is false, so extendsBlueRelationData returns at
            // once for it.
            invoice.setIsRedBlueSourceBill(false);
            invoice.setBlueVoiceCode(null);
            invoice.setBlueVoiceNum(null);
            invoice.setRedVoiceNumber(null);
        }
    }
    
    /**
     * <p>Title: extendsBlueRelationData</p>
     * <p>Description: 扩展蓝票关联关系数据</p>
     * @param ctx
     * @param invoice
     * @throws BOSException 
     * @throws EASBizException 
     */
    protected void extendsBlueRelationData(Context ctx, VehicleMakeInvoiceInfo invoice) throws BOSException, EASBizException {
        // Relation rows are only copied or removed for red bills.
        if (!invoice.isIsRedVoice()) {
            return;
        }
        // A red bill not built from a blue bill by _red has any copied relation data removed; one
        // built by _red gets the blue bill's relations copied once.
        if (!invoice.isIsRedBlueSourceBill()) {
            this.delBlueRelationData(ctx, invoice);
        } else {
            this.addBlueRelationData(ctx, invoice);
        }
    }
    
    /**
     * <p>Title: addBlueRelationData</p>
     * <p>Description: 添加蓝票关联关系数据</p>
     * @param ctx
     * @param invoice
     * @throws BOSException 
     * @throws EASBizException 
     */
    protected void addBlueRelationData(Context ctx, VehicleMakeInvoiceInfo invoice) throws BOSException, EASBizException {
        
        String billId = invoice.getId().toString();
        // Looks for any relation header already pointing at this bill.
        String selectSQL = "select * from t_im_makeinvoicerelation where finvoicebillid = '" + billId + "'";
        IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
        try {
            // Returns as soon as one row exists, so doBillRelation runs only the first time; later
            // saves and submits of the same red bill do not add duplicate relations.
            while (rs.next()) {
                return;
            }
            this.doBillRelation(ctx, invoice);
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }
    
    
    /**
     * Copies the blue bill's invoice relations and BOTP relations so that the red bill points at
     * the same upstream source rows as the blue bill it reverses.
     */
    private void doBillRelation(Context ctx, VehicleMakeInvoiceInfo invoice) throws BOSException, EASBizException {
        String invoiceId = invoice.getId().toString();
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // The filter uses redBillId, which here holds the blue bill's id, so these are the blue
        // bill's relation headers.
        filter.getFilterItems().add(new FilterItemInfo("invoicebillid", invoice.getRedBillId(), CompareType.EQUALS));
        view.setFilter(filter);
        MakeInvoiceRelationCollection relationColl = MakeInvoiceRelationFactory.getLocalInstance(ctx).getMakeInvoiceRelationCollection(view);
        MakeInvoiceRelationInfo relationInfo = null;
        CoreBaseCollection relations = new CoreBaseCollection();
        MakeInvoiceRelationEntryInfo relationEntryInfo = null;
        Iterator it = relationColl.iterator();
        while (it.hasNext()) {
            relationInfo = (MakeInvoiceRelationInfo)it.next();
            // Clearing header and entry ids lets the copies be inserted as new rows, and each copy
            // is redirected to the red bill through invoiceBillID and destObjectID.
            relationInfo.setId(null);
            relationInfo.setInvoiceBillID(invoiceId);
            int size = relationInfo.getEntries().size();
            for (int i = 0; i < size; i++) {
                relationEntryInfo = relationInfo.getEntries().get(i);
                relationEntryInfo.setId(null);
                relationEntryInfo.setDestObjectID(invoiceId);
            }
            relations.add(relationInfo);
        }
        // The batch insert is called only when the blue bill had at least one relation header.
        if (relations.size() > 0) {
            MakeInvoiceRelationFactory.getLocalInstance(ctx).addnewBatchData(relations);
        }
        
        // 复制蓝票的BOTP关联关系
        view = new EntityViewInfo();
        filter = new FilterInfo();
        
        // Selects type-0 BOT relations whose destination is the blue bill; their source side is
        // left untouched on the copies.
        filter.getFilterItems().add(new FilterItemInfo("type", 0, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("destEntityID", invoice.getBOSType().toString(), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("destObjectID", invoice.getRedBillId(), CompareType.EQUALS));
        
        view.setFilter(filter);
        BOTRelationCollection collection = BOTRelationFactory.getLocalInstance(ctx).getCollection(view);
        BOTRelationInfo relation = null;
        if (collection != null && collection.size() > 0) {
            for (int i = 0; i < collection.size(); i++) {
                relation = collection.get(i);
                if (relation.getRelationEntries() != null) {
                    for (int j = 0; j < relation.getRelationEntries().size(); j++) {
                        relation.getRelationEntries().get(j).setId(null);
                    }
                }
                // Each relation and its entries lose their ids and get the red bill as destination
                // before being inserted one at a time.
                relation.setId(null);
                relation.setDestObjectID(invoice.getId().toString());
                BOTRelationFactory.getLocalInstance(ctx).addnew(relation);
            }
        }
    }
    
    /**
     * <p>Title: delBlueRelationData</p>
     * <p>Description: 删除蓝票关联关系数据</p>
     * @param ctx
     * @param invoice
     */
    protected void delBlueRelationData(Context ctx, VehicleMakeInvoiceInfo invoice) throws BOSException {
        String billId = invoice.getId().toString();
        // The source BOS type is read from the first relation header for this bill and then limits
        // which BOT relations are removed.
        String selectSQL = "select FSrcBosType from t_im_makeinvoicerelation where finvoicebillid = '" + billId + "'";
        IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
        try {
            // When the bill has no relation header, nothing is deleted.
            if (rs.next()) {
                String srcBosType = rs.getString("FSrcBosType");
                String delRelationSql = "delete from t_im_makeinvoicerelation where finvoicebillid  = '" + billId + "'";
                DbUtil.execute(ctx, delRelationSql);
                String delRelationEntrySql = "delete from t_im_makeinvoicerelationEntry where FDestObjectID  = '" + billId + "'";
                DbUtil.execute(ctx, delRelationEntrySql);
                // Only BOT relations whose source entity type equals that stored type are deleted;
                // BOT relations to this bill from other source types stay.
                String delBotRelationSql = "delete from T_BOT_RELATION where FDESTOBJECTID = '" + billId + "' and FSRCENTITYID ='" + srcBosType + "'";
                DbUtil.execute(ctx, delBotRelationSql);
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }
    
    /**
     * <p>Title: checkBeforeSave</p>
     * <p>Description: 保存前检查</p>
     * @param ctx
     * @param info
     * @throws EASBizException
     * @throws BOSException
     */
    protected void checkBeforeSave(Context ctx, VehicleMakeInvoiceInfo info)
            throws EASBizException, BOSException {
        // Company, number and business date must be filled before any save.
        String[] fields = { "company", "number", "bizDate" };
        IMServerUtil.checkEmptyFields(ctx, info, fields, null);
        // A null list makes checkLength check its full field list.
        this.checkLength(ctx, info, null);
        // Saving is refused once a bill is submitted, audited, issued or deleted; TEMPSTROE or a
        // null status passes. The message carries the localised status name.
        if (InvoiceBillStatus.SUBMITED.equals(info.getStatus())
                || InvoiceBillStatus.AUDITED.equals(info.getStatus()) || InvoiceBillStatus.MAKED.equals(info.getStatus()) || InvoiceBillStatus.DELETED.equals(info.getStatus())) {
            throw new IMException(IMException.ERRORMSG,
                    new Object[] { IMUtils.getString(
                            "com.dornemex.eas.tm.im.IMBizResource", "MSG_SAVE_STATUS_ERROR", ctx.getLocale(),
                            new Object[] { info.getStatus().getAlias(ctx.getLocale()) }) });
        }
        // Rejects a number already used by another bill, after doNumber has filled and trimmed it.
        super._checkNumberDup(ctx, null, info);
    }
    
    /**
     * <p>Title: _submit</p>
     * <p>Description: </p>
     * @param ctx
     * @param pk
     * @param model
     * @throws BOSException
     * @throws EASBizException
     */
    @Override	
    protected void _submit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        // When no value object is passed, the bill is reloaded by pk with the standard selectors
        // before submitting.
        VehicleMakeInvoiceInfo info = (VehicleMakeInvoiceInfo)model;
        if (model == null) {
            info = getVehicleMakeInvoiceInfo(ctx, pk, getSelectors());
        }
        // Goes through the public submit so that workflow exceptions are translated into
        // IMException messages.
        submit(ctx, info);
    }
    
    /**
     * <p>Title: _submit</p>
     * <p>Description: </p>
     * @param ctx
     * @param model
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        // A bill submitted without a prior save gets its id here, so the steps below always have
        // one.
        VehicleMakeInvoiceInfo info = (VehicleMakeInvoiceInfo)model;
        if (info.getId() == null) {
            info.setId(BOSUuid.create("DC794E3A"));
        }
        this.doNumber(ctx, info);
        
        // Spaces are cleared before the checks so that values made only of blanks fail the
        // required-field checks.
        this.clearTrimInfo(ctx, info);
        // Status, required fields and amounts are checked before red handling, so the
        // red-over-blue check uses redBillId as it came in.
        this.checkBeforeSubmit(ctx, info);
        this.redInvoiceHandler(ctx, info);
        if (info.getId() != null) {
            checkStatusEqualsInDB(ctx, info);
        }
        // Seller data is refreshed from the company and then must be complete; a company without a
        // registered code or tax number cannot submit.
        this.matchSalerInfo(ctx, info);
        this.checkSalerInfo(ctx, info);
        // Status is set to SUBMITED before the superclass submit writes the bill.
        info.setStatus(InvoiceBillStatus.SUBMITED);
        IObjectPK pk = super._submit(ctx, info);
        // As in _save, relation data and PwySetting values come after the first write and are
        // stored by the second _update.
        this.extendsBlueRelationData(ctx, info);
        this.matchPwySettingInfo(ctx, info);
        super._update(ctx, new ObjectUuidPK(info.getId().toString()), info);
        return pk;
    }
    
    /**
     * <p>Title: submit</p>
     * <p>Description: </p>
     * @param ctx
     * @param model
     * @return
     */
    @Override
    public IObjectPK submit(Context ctx, CoreBaseInfo model) throws BOSException, EASBizException {
        // Three workflow failures (no matching participant, no matching assignment, already
        // queued) become IMException with a localised message; any other exception passes through
        // unchanged.
        try {
            return super.submit(ctx, model);
        } catch (MissMatchParticipantException e) {
            throw new IMException(IMException.ERRORMSG, new Object[] { ResourceBase.getString(
                    "com.dornemex.eas.base.multiapprove.MultiApproveResource", "HAVENO_MULTIAPPROVE_ASSIGNMENT", ctx.getLocale()) });
        } catch (MatchAssignmentException e) {
            throw new IMException(IMException.ERRORMSG, new Object[] { ResourceBase.getString(
                    "com.dornemex.eas.framework.FrameWorkResource", "Msg_WFMatch", ctx.getLocale()) });
        } catch (AlreadyInProcessQueueException e) {
            throw new IMException(IMException.ERRORMSG, new Object[] { ResourceBase.getString(
                    "com.dornemex.eas.framework.FrameWorkResource", "Msg_AlreadyInProcessQueue", ctx.getLocale()) });
        }
    }
    
    /**
     * <p>Title: checkSalerInfo</p>
     * <p>Description: 销方信息检查</p>
     * @param ctx
     * @param info
     * @throws EASBizException
     * @throws BOSException
     */
    protected void checkSalerInfo(Context ctx, VehicleMakeInvoiceInfo info) throws EASBizException, BOSException {
        // Seller name and tax number must be filled, which, after matchSalerInfo, means the
        // company record must provide them.
        String[] emptyFields = { "salerName", "salerTaxNo" };
        IMServerUtil.checkEmptyFields(ctx, info, emptyFields, null);
        this.checkLength(ctx, info,
                new String[] {"salerName", "salerTaxNo", "salerAddress", "salerPhone", "salerBankName", "salerAccount" });
    }
    
    /**
     * <p>Title: matchSalerInfo</p>
     * <p>Description: 匹配销方信息</p>
     * @param ctx
     * @param info
     * @throws BOSException 
     * @throws EASBizException 
     */
    protected void matchSalerInfo(Context ctx, VehicleMakeInvoiceInfo info) throws EASBizException, BOSException {
        // Loads every company field plus bank id, name and number, so the bank name can be read
        // below.
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("bank.id"));
        sic.add(new SelectorItemInfo("bank.name"));
        sic.add(new SelectorItemInfo("bank.number"));
        CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(
                new ObjectUuidPK(info.getCompany().getId().toString()), sic);
        // The seller name is taken from the company's registered code.
        info.setSalerName(company.getRegisteredCode());
        // The tax number is trimmed only when it has content; null or empty values are stored as
        // they are.
        String taxNo = company.getTaxNumber();
        if (!StringUtils.isEmpty(taxNo)) {
            taxNo = taxNo.trim();
        }
        info.setSalerTaxNo(taxNo);
        info.setSalerAddress(company.getTaxAddress());
        info.setSalerPhone(company.getContactPhone());
        
        // Without a bank on the company the seller bank name is cleared. Every seller field is
        // overwritten on each call, so values typed on the bill do not survive save or submit.
        String bankName = null;
        if (company.getBank() != null) {
            bankName = company.getBank().getName();
        }
        info.setSalerBankName(bankName); 
        info.setSalerAccount(company.getBankAccount());
    }
    
    /**
     * <p>Title: matchPwySettingInfo</p>
     * <p>Description: 匹配PwySetting</p>
     * @param ctx
     * @param info
     * @throws EASBizException
     * @throws BOSException
     */
    protected void matchPwySettingInfo(Context ctx, VehicleMakeInvoiceInfo info) throws EASBizException, BOSException {
        String companyId = info.getCompany().getId().toString();
        OPTypeEnum opType = OPTypeEnum.MakeInvoice;
        String invoiceId = info.getId().toString();
        // Looks up the PwySetting for the company, the MakeInvoice operation and this bill; with
        // none, the company values from matchSalerInfo stay.
        PwySettingInfo settingInfo = PwySettingFactory.getLocalInstance(ctx).getCollectionByCompany(companyId, opType, invoiceId, null);
        if (settingInfo != null) {
            // The setting's drawer text fills the bill only when the bill has none of its own.
            if (StringUtils.isEmpty(info.getDrawertxt())) {
                info.setDrawertxt(settingInfo.getDrawertxt());
            }
            // 地址电话、开户行账号均以空白分隔
            if (!StringUtils.isEmpty(settingInfo.getAddressPhone())) {
                // Example: "Road-5 12345678" gives address "Road-5" and phone "12345678"; a single
                // token leaves both fields unchanged, and tokens after the second are ignored.
                String[] addressPhone = settingInfo.getAddressPhone().split("\\s+");
                if (addressPhone.length > 1) {
                    info.setSalerAddress(addressPhone[0]);
                    info.setSalerPhone(addressPhone[1]);
                }
            }
            if (!StringUtils.isEmpty(settingInfo.getBankAccount())) {
                // Same rule for bank: the first token becomes the bank name, the second the
                // account, and fewer than two tokens change nothing.
                String[] bankAccount = settingInfo.getBankAccount().split("\\s+");
                if (bankAccount.length > 1) {
                    info.setSalerBankName(bankAccount[0]);
                    info.setSalerAccount(bankAccount[1]);
                }
            }
        }
    }
    
    /**
     * <p>Title: checkBeforeSubmit</p>
     * <p>Description: 提交前检查</p>
     * @param ctx
     * @param info
     * @throws EASBizException
     * @throws BOSException
     */
    protected void checkBeforeSubmit(Context ctx, VehicleMakeInvoiceInfo info)
            throws EASBizException, BOSException {
        // Only temporarily stored bills, or bills already submitted being submitted again, pass.
        if (!InvoiceBillStatus.TEMPSTROE.equals(info.getStatus())
                && !InvoiceBillStatus.SUBMITED.equals(info.getStatus())) {
            // 只有暂存、提交状态的单据可以提交
            throw new IMException(IMException.ERRORMSG, new Object[] { 
            		IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_SUBMIT_STATUS_ERROR", ctx.getLocale()) 
            });
        }
        // The duplicate-number check runs before the required-field check.
        super._checkNumberDup(ctx, null, info);
        // 业务检查
        String[] emptyFields = { "company", "number", "bizDate",
                "status", "buyerName", "buyerCardNo", "vehicleType", "facPlateModel", "origin", "vehicleIdentificationCode",
                "taxClassificationCode", "noTaxAmtTotal", "taxRate", "taxAmtTotal", "priceTaxTotal", "invoiceType" };
        // These fields must all be filled before submit, including buyer, vehicle, tax code and
        // all three amount totals.
        IMServerUtil.checkEmptyFields(ctx, info, emptyFields, null);
        // Fails only when buyer card number and buyer tax number are both empty.
        if (StringUtils.isEmpty(info.getBuyerCardNo()) && StringUtils.isEmpty(info.getBuyerTaxNo())) {
            throw new IMException(IMException.ERRORMSG, new Object[] { 
            		IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_CARDNO_TAXNO_NOTNULL", ctx.getLocale()) 
            });
        }
        this.checkLength(ctx, info, null);
        
        // A zero total is rejected; positive totals pass as blue and negative ones as red.
        if(info.getPriceTaxTotal().compareTo(BigDecimal.ZERO) == 0){
        	String error = IMUtils.getString("com.dornemex.eas.tm.im.VehicleMakeInvoiceResource", "PRICETAXNOTGTZERO", ctx.getLocale());
        	throw new IMException(IMException.ERRORMSG, new Object[]{error});
        }
        // 红字发票金额不能超过蓝字发票
        if(!StringUtils.isEmpty(info.getRedBillId())){//是红字发票
        	// A non-empty redBillId marks the bill as red; the blue bill it names is loaded to
        	// compare amounts.
        	VehicleMakeInvoiceInfo blue = (VehicleMakeInvoiceInfo) 
        			VehicleMakeInvoiceFactory.getLocalInstance(ctx).getValue(new ObjectUuidPK(info.getRedBillId()));
        	// Compares absolute values. Example: red -120 against blue 100 throws REDOVERBLUE,
        	// while red -100 against blue 100 passes.
        	if(info.getPriceTaxTotal().abs().compareTo(blue.getPriceTaxTotal().abs()) > 0){
        		String error = IMUtils.getIMResource(ctx, "REDOVERBLUE");
        		throw new IMException(IMException.ERRORMSG, new Object[]{error});
        	}
        }
    }
    
    /**
     * <p>Title: checkLength</p>
     * <p>Description: 检查实体中字段长度</p>
     * @param ctx
     * @param info
     * @param fields
     * @throws EASBizException
     * @throws BOSException
     */
    protected void checkLength(Context ctx, IObjectValue info, String[] fields) throws EASBizException, BOSException {
        VehicleMakeInvoiceInfo vehicle = (VehicleMakeInvoiceInfo)info;
        // Text fields are trimmed on the bill itself before lengths are measured, so the trimmed
        // values are what later gets saved.
        IMUtils.trimHeadTextFields(vehicle);
        String[] lengthFields = new String[] { "number", "buyerName", "buyerCardNo", "vehicleType", "facPlateModel", "origin",
                "engineNum", "vehicleIdentificationCode", "certificateNum", "taxClassificationCode", "productionEnterprise", "tonnage",
                "limitPopulation", "importCertificate", "commodityInspectionNum", "overTaxCode", "salerName",
                "salerTaxNo", "salerAddress", "salerPhone", "salerBankName", "salerAccount", "drawertxt", "invoiceNumber", "invoiceNo",
                "blueVoiceCode", "blueVoiceNum"};
        // With a null list the full field list is checked; callers pass a shorter list to re-check
        // only seller fields.
        String[] checkFields = fields == null ? lengthFields : fields;
        IMServerUtil.checkLengthFields(ctx, vehicle, checkFields);
    }
    
    /**
     * <p>Title: clearTrimInfo</p>
     * <p>Description: 清理空格字符</p>
     * @param ctx
     * @param info
     */
    protected void clearTrimInfo(Context ctx, VehicleMakeInvoiceInfo info) {
        // Names of the text fields whose spaces the helper clears before submit checks.
        String[] fields = new String[] { "salerName", "salerTaxNo", "salerAccount", "salerPhone", "salerAddress",
                "salerBankName", "buyerName", "buyerCardNo", "buyerTaxNo", "taxClassificationCode", "drawtxt",
                "vehicleType", "facPlateModel", "origin", "certificateNum", "importCertificate", "commodityInspectionNum",
                "engineNum", "vehicleIdentificationCode", "overTaxCode", "tonnage", "limitPopulation",
                "productionEnterprise" };
        IMServerUtil.clearTrimInfo(info, fields);
    }
    
    /**
     * <p>Title: _audit</p>
     * <p>Description: </p>
     * @param ctx
     * @param pk
     * @param model
     * @throws BOSException
     * @throws EASBizException
     */
    @Override	
    protected void _audit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        // The bill is reloaded by pk with the standard selectors; the passed model is not used.
        VehicleMakeInvoiceInfo info = getVehicleMakeInvoiceInfo(ctx, pk, getSelectors());
        checkBeforeAudit(ctx, info);
        // Status, auditor and audit time are set only after checkBeforeAudit passes, then written
        // in one update.
        info.setStatus(InvoiceBillStatus.AUDITED);
        info.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
        Timestamp auditTime = new Timestamp(System.currentTimeMillis());
        info.setAuditTime(auditTime);
        super._update(ctx, pk, info);
    }
    
    /**
     * <p>Title: checkBeforeAudit</p>
     * <p>Description: </p>
     * @param ctx
     * @param info
     * @throws BOSException
     * @throws EASBizException
     */
    protected void checkBeforeAudit(Context ctx, VehicleMakeInvoiceInfo info)
            throws BOSException, EASBizException {
        // Only submitted bills can be audited.
        if (!InvoiceBillStatus.SUBMITED.equals(info.getStatus())) {
            throw new IMException(IMException.ERRORMSG, new Object[] { 
            		IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_AUDIT_STATUS_ERROR", ctx.getLocale()) 
            });
        }
        StringBuffer errorMsg = new StringBuffer();
        List fields = new ArrayList();
        // Red bills must carry the blue code and number at audit; blue bills need no extra fields
        // here.
        if (info.isIsRedVoice()) {
            fields.add("blueVoiceCode");
            fields.add("blueVoiceNum");
        }
        if (fields.size() > 0) {
            String[] fieldArr = new String[fields.size()];
            fields.toArray(fieldArr);
            IMServerUtil.checkEmptyFields(ctx, info, fieldArr, null);
        }
    }
    
    /**
     * <p>Title: _unAudit</p>
     * <p>Description: </p>
     * @param ctx
     * @param pk
     * @param model
     * @throws BOSException
     * @throws EASBizException
     */
    @Override    
    protected void _unAudit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        // Reloads the bill by pk and ignores the passed model, as _audit does.
        VehicleMakeInvoiceInfo info = getVehicleMakeInvoiceInfo(ctx, pk,
                getSelectors());
        checkBeforeUnAudit(ctx, info);
        // 清空审核人、审核时间、审核状态（暂存态）
        info.setAuditor(null);
        info.setAuditTime(null);
        // Unaudit returns the bill to TEMPSTROE, not SUBMITED, so it has to be submitted again
        // before another audit.
        info.setStatus(InvoiceBillStatus.TEMPSTROE);
        _update(ctx, pk, info);
    }
    
    /**
     * <p>Title: checkBeforeUnAudit</p>
     * <p>Description: </p>
     * @param ctx
     * @param info
     * @throws BOSException
     * @throws EASBizException
     */
    protected void checkBeforeUnAudit(Context ctx, VehicleMakeInvoiceInfo info)
            throws BOSException, EASBizException {
        // Only audited bills can be unaudited.
        if (!InvoiceBillStatus.AUDITED.equals(info.getStatus())) {
            throw new IMException(IMException.ERRORMSG, new Object[] { 
            		IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_UNAUDIT_STATUS_ERROR", ctx.getLocale()) 
            });
        }
        // A bill that already has a financial voucher cannot be unaudited.
        if (info.isFiVouchered()) {
            throw new IMException(IMException.ERRORMSG, new Object[] { 
            		IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "HasVoucher_NotUnAudit", ctx.getLocale()) 
            });
        }
    }
    
    /**
     * <p>Title: _delete</p>
     * <p>Description: </p>
     * @param ctx
     * @param pk
     * @throws BOSException
     * @throws EASBizException
     */
    @Override
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
        // Order matters: the status check runs first, then relation cleanup and write-back, and
        // the row is deleted last, so a rejected delete leaves relations untouched.
        VehicleMakeInvoiceInfo info = getVehicleMakeInvoiceInfo(ctx, pk, getSelectors());
        this.checkBeforeDelete(ctx, info);
        this.beforeDelete(ctx, info);
        super._delete(ctx, pk);
    }
    
    /**
     * <p>
     * Title: checkBeforeDelete
     * </p>
     * <p>
     * Description:
     * </p>
     * 
     * @param ctx
     * @param info
     * @throws BOSException
     * @throws EASBizException
     */
    protected void checkBeforeDelete(Context ctx, VehicleMakeInvoiceInfo info)
            throws BOSException, EASBizException {
        boolean isModify = false;
        // Excel-imported and downloaded bills may be deleted in any status while createTime still
        // equals lastUpdateTime. Example: an imported bill updated once and now AUDITED is
        // refused, but the same bill never updated can be deleted.
        if (InvoiceSrcSystem.EXCEL.equals(info.getSrcSystem()) || InvoiceSrcSystem.PWYDOWNLOAD.equals(info.getSrcSystem())) {
            if (!info.getCreateTime().equals(info.getLastUpdateTime())) {
                isModify = true;
            }
            if (!InvoiceBillStatus.TEMPSTROE.equals(info.getStatus()) && !InvoiceBillStatus.SUBMITED.equals(info.getStatus()) && isModify) {
                throw new IMException(IMException.ERRORMSG, new Object[] { 
                		IMUtils.getIMResource(ctx, "STATUSDELETE") 
                });
            }
        } else {
            // Bills from any other source can be deleted only while TEMPSTROE or SUBMITED.
            if (!InvoiceSrcSystem.PWYDOWNLOAD.equals(info.getSrcSystem()) && !InvoiceBillStatus.TEMPSTROE.equals(info.getStatus())
                    && !InvoiceBillStatus.SUBMITED.equals(info.getStatus())) {
                throw new IMException(IMException.ERRORMSG, new Object[] { 
                		IMUtils.getIMResource(ctx, "STATUSDELETE") 
                });
            }
        }
    }
    
    /**
     * <p>Title: beforeDelete</p>
     * <p>Description: 删除前置业务处理</p>
     * <p>1,删除单据关联关系</p>
     * <p>2,回写源单的已冲红、已开票标记</p>
     * @param ctx
     * @param invoice
     * @throws BOSException
     */
    protected void beforeDelete(Context ctx, VehicleMakeInvoiceInfo invoice)
            throws BOSException {
        try {
            String billId = invoice.getId().toString();
            // Collects the source entry ids recorded in this bill's relation entries.
            String selectSQL = "select FSrcEntryID FROM t_im_makeinvoicerelationentry where FDestObjectID in"
                    + IMUtils.getInStringFromArray(new String[] { billId });
            Set<String> idSet = new HashSet<String>();
            IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
            while (rs.next()) {
                String bizBillID = rs.getString("FSrcEntryID");
                idSet.add(bizBillID);
            }
            // For a red bill, the source objects of its BOT relations, which include the blue bill
            // copied in doBillRelation, are collected too; the set removes duplicates.
            if (invoice.isIsRedVoice()) {
                String selectSQL2 = "select fsrcobjectid from T_BOT_Relation where fdestobjectid in"
                        + IMUtils.getInStringFromArray(new String[] { billId });
                IRowSet rs2 = DbUtil.executeQuery(ctx, selectSQL2);
                while (rs2.next()) {
                    idSet.add(rs2.getString("fsrcobjectid"));
                }
            }
            if (idSet != null && idSet.size() > 0) {
                Iterator iterator = idSet.iterator();
                List miIds = new ArrayList();
                List mqIds = new ArrayList();
                while (iterator.hasNext()) {
                    String srcBillID = (String)iterator.next();
                    // Empty ids are skipped before their type is read from the id.
                    if (StringUtils.isEmpty(srcBillID)) {
                        continue;
                    }
                    String srcBillBosType = BOSUuid.read(srcBillID).getType().toString();
                    // Ids of the same type as this bill's own ids get their fisredvoicedbill flag
                    // reset to 0, so the blue bill counts as not reversed again.
                    if ("DC794E3A".equals(srcBillBosType)) {
                        miIds.add(new Object[] { srcBillID });
                    }
                    // Ids of this second type have the FIsMakeInoviced flag on their
                    // T_IM_VehicleInvoiceReqEntry row reset to 0; ids of any other type are left
                    // alone.
                    if ("A6D7B81C".equals(srcBillBosType)) {
                        mqIds.add(new Object[] { srcBillID });
                    }
                }
                if (!miIds.isEmpty()) {
                    String upSQL = "update T_IM_VehicleMakeInvoice set fisredvoicedbill = 0 where fid = ? ";
                    DbUtil.executeBatch(ctx, upSQL, miIds);
                }
                if (!mqIds.isEmpty()) {
                    String upSQL = "update T_IM_VehicleInvoiceReqEntry set FIsMakeInoviced = 0 where fid = ? ";
                    DbUtil.executeBatch(ctx, upSQL, mqIds);
                }
            }

            // Removes every BOT relation whose destination is this bill of this type, whatever the
            // source type.
            String deleSQL = "delete from t_bot_relation where fdestentityid = ? and fdestobjectid = ?";
            DbUtil.execute(ctx, deleSQL, new Object[] { "DC794E3A", billId });

            // Relation headers and entries pointing at this bill are deleted after the flags above
            // have been reset from them.
            String deleteRelaSQL = "delete from T_IM_MakeInvoiceRelation where FInvoiceBillID in"
                    + IMUtils.getInStringFromArray(new String[] { billId });
            DbUtil.execute(ctx, deleteRelaSQL);
            
            String deleteRelaEntrySQL = "delete from T_IM_MakeInvoiceRelationEntry where FDestObjectID in"
                    + IMUtils.getInStringFromArray(new String[] { billId });
            DbUtil.execute(ctx, deleteRelaEntrySQL);
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }
    
    /**
     * <p>Title: _createNewData</p>
     * <p>Description: </p>
     * @param ctx
     * @param mainOrgUnitId
     * @param otherInformation
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    @Override	
    protected IObjectValue _createNewData(Context ctx, String mainOrgUnitId, Map otherInformation) throws BOSException, EASBizException {
        // Builds an unsaved bill with defaults: the default company for the main org unit, current
        // server time as business and create date, TEMPSTROE, vehicle invoice type, manual source,
        // current user and control unit.
        VehicleMakeInvoiceInfo info = new VehicleMakeInvoiceInfo();
        info.setCompany((CompanyOrgUnitInfo)OrgUtils.getDefaultMainBizOrg(ctx, mainOrgUnitId, OrgType.Company, null));
        Timestamp serverDate = IMUtils.getCurrentTime();
        info.setBizDate(serverDate);
        info.setStatus(InvoiceBillStatus.TEMPSTROE);
        info.setInvoiceType(InvoiceTypeEnum.VEHICLEINVOICE);
        info.setSrcSystem(InvoiceSrcSystem.MANUAL);
        info.setCreator(ContextUtil.getCurrentUserInfo(ctx));
        info.setCreateTime(serverDate);
        info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
        // Number generation depends on the default company set above.
        IMCodeRuleHelper codeHelper = new IMCodeRuleHelper();
        // 获取单据编号
        codeHelper.genNewBillNumber(ctx, info, info.getCompany(), 
                VehicleMakeInvoiceFactory.getLocalInstance(ctx));
        // 是否需要手动输入编号
        String mainOrgId = info.getCompany().getId().toString();
        ICodingRuleManager codingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
		// The coding rule status for the company is stored under the "ruleStatus" key on the value
		// object, so it travels with the returned bill.
		RuleStatus ruleStatus = codingRuleManager.getRuleStatus(info, mainOrgId);
		info.put("ruleStatus", ruleStatus);
        return info;

    }
    
    /**
     * <p>Title: _getInitData</p>
     * <p>Description: 返回界面初始化信息</p>
     * @param ctx
     * @param companyid
     * @param status
     * @param otherInformation
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    @Override
    protected Map _getInitData(Context ctx, String companyid, String status, Map otherInformation) throws BOSException, EASBizException {
        // The superclass may return null, in which case a new map is used.
        Map<String, Object> cache = super._getInitData(ctx, companyid, status, otherInformation);
        if(cache == null){
        	cache = new HashMap<String, Object>();
        }
        // otherInformation must contain the bill under "objectValue", and the bill must have a
        // company with an id.
        VehicleMakeInvoiceInfo billInfo = (VehicleMakeInvoiceInfo)otherInformation.get("objectValue");
        String companyId = billInfo.getCompany().getId().toString();
        // Without a current-account customer, customerId stays null and is passed as null to the
        // buyer-name and product-code filters.
        String customerId = (billInfo.getCurrAcctCustomer() != null) ? billInfo.getCurrAcctCustomer().getId().toString() : null;
        VehicleMakeInvoiceFilterFactory filterFactory = VehicleMakeInvoiceFilterFactory.getInstance();
        // Each filter is stored as its string form; only the company filter depends on the
        // permission item.
        cache.put("companyFilter", filterFactory.getCompanyFilter(this.getPermissionItem(status)).toString());
        cache.put("customerFilter", filterFactory.getCustomerFilter(companyId).toString());
        cache.put("supplierFilter", filterFactory.getSupplierFilter(companyId).toString());
        cache.put("buyerNameFilter", filterFactory.getBuyerNameFilter(companyId, customerId).toString());
        cache.put("productCodeFilter", filterFactory.getProductCodeFilter(companyId, customerId).toString());
        cache.put("taxClassificationCodeFilter", filterFactory.getTaxClassificationCodeFilter().toString());
        cache.put("taxRateByPolicies", TCCUtil.getTaxRateByPoliciesMap());
        String mergeCode = billInfo.getTaxClassificationCode();
        if (!StringUtils.isEmpty(mergeCode)) {
            TaxClassificationCodeInfo taxClassificationCode = TaxClassificationCodeFactory.getLocalInstance(ctx)
                    .getTaxClassificationCodeInfo("where mergeCode = '" + mergeCode.replace("'", "''") + "'");
            // The looked-up code is cached even when null, but its initial tax data is added only
            // when a code was found.
            cache.put("taxClassificationCode", taxClassificationCode);
            if(taxClassificationCode != null){
                TCCUtil.initTaxClassificationCode(cache, taxClassificationCode, billInfo.isHasPreferential());
            }
        }
        return cache;
    }
    
    /**
     * <p>Title: _red</p>
     * <p>Description: 冲红发票</p>
     * @param ctx
     * @param invoiceId
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    @Override	
    protected IObjectValue _red(Context ctx, String invoiceId) throws BOSException, EASBizException {
        // Builds a red copy of an issued blue bill in memory and returns it without saving; saving
        // it later runs the REDINVOICE path of redInvoiceHandler.
        VehicleMakeInvoiceInfo invoice = getVehicleMakeInvoiceInfo(ctx, new ObjectUuidPK(invoiceId), getSelectors());
        this.checkBeforeRed(ctx, invoice);
        // 金额处理（负数）
        invoice.setTaxAmtTotal(invoice.getTaxAmtTotal().negate());
        invoice.setPriceTaxTotal(invoice.getPriceTaxTotal().negate());
        invoice.setNoTaxAmtTotal(invoice.getNoTaxAmtTotal().negate());
        // 源单ID(发票开具单据ID)
        invoice.setRedBillId(invoiceId);//设置的蓝字发票id
        // A fresh id means checkStatusEqualsInDB finds no row when the copy is first saved, so
        // that check passes.
        invoice.setId(BOSUuid.create("DC794E3A"));
        invoice.setStatus(InvoiceBillStatus.TEMPSTROE);
        invoice.setBizDate(Calendar.getInstance().getTime());
        // 将原单发票代码号码放入原蓝票代码、蓝票编号。
        invoice.setBlueVoiceCode(invoice.getInvoiceNumber());
        invoice.setBlueVoiceNum(invoice.getInvoiceNo());
        // 清空发票号码、打印、作废、审核、凭证、开票人及销方等信息
        invoice.setInvoiceNo(null);
        invoice.setInvoiceNumber(null);
        invoice.setInvoiceDate(null);
        invoice.setSrcSystem(InvoiceSrcSystem.REDINVOICE);
        invoice.setIsPrint(false);
        invoice.setIsDelete(false);
        invoice.setDeleteUser(null);
        invoice.setDeleteDate(null);
        invoice.setCreator(ContextUtil.getCurrentUserInfo(ctx));
        Timestamp time = new Timestamp(new Date().getTime());
        invoice.setCreateTime(time);
        invoice.setAuditTime(null);
        invoice.setAuditor(null);
        invoice.setLastUpdateTime(null);
        invoice.setLastUpdateUser(null);
        invoice.setFiVouchered(false);
        invoice.setVoucher(null);
        invoice.setVoucherType(null);
        invoice.setIsRedVoice(true);
        invoice.setIsRedVoicedBill(false);
        // isRedBlueSourceBill true makes extendsBlueRelationData copy the blue bill's relations on
        // save.
        invoice.setIsRedBlueSourceBill(true);
        invoice.setDrawertxt(null);
        invoice.setPayeetxt(null);
        invoice.setChecktxt(null);
        invoice.setSnapShotUrl(null);
        invoice.setInvoiceUrl(null);
        invoice.setPlateNo(null);
        
        invoice.setExtensionNo(null);
        // Seller fields are cleared here; matchSalerInfo fills them again on save or submit.
        invoice.setSalerAccount(null);
        invoice.setSalerAddress(null);
        invoice.setSalerBankName(null);
        invoice.setSalerName(null);
        invoice.setSalerPhone(null);
        invoice.setSalerTaxNo(null);
        
        // Example: blue number "V001" gives "red_V001" when the company has no coding rule; with a
        // rule a new number is generated instead.
        String redNumber = "red_" + invoice.getNumber();
        // Falls back to the current financial unit when the bill has no company or company id.
        String strCompanyID = (invoice.getCompany() == null || invoice.getCompany().getId() == null) ? ContextUtil.getCurrentFIUnit(ctx).getId().toString() : invoice.getCompany().getId().toString(); 
        ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
		CodingRuleInfo ruleInfo = iCodingRuleManager.getCodingRule(invoice, strCompanyID);
		if(ruleInfo != null ){
			redNumber = this.getNewNumber(ctx, invoice, strCompanyID, null);
		}
        invoice.setNumber(redNumber);
        
        
        return invoice;

    }
    
    /**
     * <p>Title: _checkBeforeRed</p>
     * <p>Description: 红冲前检查</p>
     * @param ctx
     * @param invoiceId
     * @throws BOSException
     * @throws EASBizException
     */
    @Override	
    protected void _checkBeforeRed(Context ctx, String invoiceId) throws BOSException, EASBizException {
        // Loads the bill with the standard selectors and runs the same checks as _red.
        VehicleMakeInvoiceInfo invoice = getVehicleMakeInvoiceInfo(ctx, new ObjectUuidPK(invoiceId), getSelectors());
        this.checkBeforeRed(ctx, invoice);
    }
    
    /**
     * <p>Title: checkBeforeRed</p>
     * <p>Description: </p>
     * @param ctx
     * @param invoice
     * @throws BOSException
     * @throws EASBizException
     */
    protected void checkBeforeRed(Context ctx, VehicleMakeInvoiceInfo invoice)
            throws BOSException, EASBizException {
        // Any failure of the permission check, of any exception type, is rethrown as IMException
        // with its message.
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(invoice.getCompany().getId().toString(),
                    "im_vehicleinvoice_red");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object[] { e.getMessage() });
        }
        // All failed conditions are collected and reported together in one exception.
        StringBuffer errorMsg = new StringBuffer();
        // Only issued (MAKED) bills can be reversed.
        if (!InvoiceBillStatus.MAKED.equals(invoice.getStatus())) {
            errorMsg.append(IMUtils.getIMResource(ctx, "MAKEDRED")).append(";\r\n");
        }
        // 是否已冲红.
        if (invoice.isIsRedVoicedBill()) {
            errorMsg.append(IMUtils.getIMResource(ctx, "REDED")).append(";\r\n");
        }
        // 只有原始发票可以冲红。
        if (invoice.isIsRedVoice()) {
            errorMsg.append(IMUtils.getIMResource(ctx, "REDINVOICE_RED")).append(";\r\n");
        }
        if (errorMsg.length() > 0) {
            throw new IMException(IMException.ERRORMSG, new Object[] { 
            		errorMsg.toString() 
            });
        }
    }
    
    /**
     * <p>Title: _redInvoice</p>
     * <p>Description: 蓝字发票开红字</p>
     * @param ctx
     * @param billId
     * @param params
     * @throws BOSException
     * @throws EASBizException
     */
    @Override	
    protected void _redInvoice(Context ctx, String billId, Map params) throws BOSException, EASBizException {
        // Reverses an existing stored bill against a blue invoice given by code and number in
        // params.
        VehicleMakeInvoiceInfo invoice = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceInfo(
                new ObjectUuidPK(billId));
        // The check returns the blue bill found by those params, or null when none matches.
        Map map = this._checkBeforeRedInvoice(ctx, billId, params);
        VehicleMakeInvoiceInfo blueInvoice = (VehicleMakeInvoiceInfo)map.get("blueInvoice");
        if (blueInvoice != null) {
            // Buyer, vehicle, tax and amount fields are copied from the blue bill, then the three
            // totals are negated so the bill becomes red.
            String[] updateFields = new String[] { "company", "currentAccountType", "currAcctCustomer",
                    "currAcctSupplier", "buyerName", "buyerCardNo", "buyerTaxNo", "productCode", "vehicleType",
                    "facPlateModel", "origin", "engineNum", "vehicleIdentificationCode", "tonnage", "limitPopulation",
                    "certificateNum", "importCertificate", "commodityInspectionNum", "overTaxCode",
                    "taxClassificationCode", "hasPreferential", "preferentialPolicies", "productionEnterprise",
                    "noTaxAmtTotal", "taxRate", "taxAmtTotal", "priceTaxTotal" };
            int size = updateFields.length;
            for (int i = 0; i < size; i++) {
                String field = updateFields[i];
                invoice.put(field, blueInvoice.get(field));
            }
            invoice.setTaxAmtTotal(invoice.getTaxAmtTotal().negate());
            invoice.setPriceTaxTotal(invoice.getPriceTaxTotal().negate());
            invoice.setNoTaxAmtTotal(invoice.getNoTaxAmtTotal().negate());
            invoice.setRedBillId(blueInvoice.getId().toString());
        }
        // Non-empty code or number params override the blue fields; with no blue bill found these
        // are the only changes made before red handling.
        String invoiceCode = (String)params.get("invoiceCode");
        String invoiceNumber = (String)params.get("invoiceNumber");
        if (!StringUtils.isEmpty(invoiceCode)) {
            invoice.setBlueVoiceCode(invoiceCode);
        }
        if (!StringUtils.isEmpty(invoiceNumber)) {
            invoice.setBlueVoiceNum(invoiceNumber);
        }
        // redInvoiceHandler marks the blue bill and traces the pair; if the totals are still
        // non-negative, it clears the blue fields set just above.
        this.redInvoiceHandler(ctx, invoice);
        // Only an update is done here; the relation copy and seller matching run on a later save
        // or submit.
        super._update(ctx, new ObjectUuidPK(invoice.getId().toString()), invoice);
    }
    
    /**
     * <p>Title: _checkBeforeRedInvoice</p>
     * <p>Description: </p>
     * @param ctx
     * @param billId
     * @param params蓝字发票号码
     * @return
     * @throws BOSException
     * @throws EASBizException 
     */
    @Override
    protected Map _checkBeforeRedInvoice(Context ctx, String billId, Map params) throws BOSException, EASBizException {
        VehicleMakeInvoiceInfo invoice = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceInfo(
                new ObjectUuidPK(billId));
        // This path checks a different permission item than checkBeforeRed.
        try {
            IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(invoice.getCompany().getId().toString(),
                    "im_vehicleInvoice_redinvoice");
        } catch (Exception e) {
            throw new IMException(IMException.ERRORMSG, new Object[] { e.getMessage() });
        }
        String invoiceCode = (String)params.get("invoiceCode");
        String invoiceNumber = (String)params.get("invoiceNumber");
        VehicleMakeInvoiceInfo blueInvoice = this.getBlueInvoice(ctx, invoiceCode, invoiceNumber);
        // When no bill matches the code and number, no status checks run and the map holds a null
        // blue bill.
        if (blueInvoice != null) {
            StringBuffer errorMsg = new StringBuffer();
            // The blue bill must be issued, not already reversed, and not red itself; all failures
            // are reported together.
            if (!InvoiceBillStatus.MAKED.equals(blueInvoice.getStatus())) {
                errorMsg.append(
                        IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_BLUE_INV_STATUS_ERROR",
                                ctx.getLocale())).append(";\r\n");
            }
            // 蓝票是否已经冲红
            if (blueInvoice.isIsRedVoicedBill()) {
                errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource", "MSG_BLUDINV_HASRED",
                        ctx.getLocale())).append(";\r\n");
            }
            if (blueInvoice.isIsRedVoice()) {
                errorMsg.append(IMUtils.getIMResource(ctx, "REDINVOICE_RED")).append(";\r\n");
            }
            if (errorMsg.length() > 0) {
                throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg.toString() });
            }
        }
        Map retValue = new HashMap();
        retValue.put("blueInvoice", blueInvoice);
        return retValue;
    }
    
    /**
     * <p>Title: getBlueInvoice</p>
     * <p>Description: </p>
     * @param ctx
     * @param invoiceCode
     * @param invoiceNumber
     * @return
     * @throws BOSException
     */
    protected VehicleMakeInvoiceInfo getBlueInvoice(Context ctx, String invoiceCode, String invoiceNumber) throws BOSException {
        VehicleMakeInvoiceInfo blueInvoice = null;
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Unlike the lookup in redInvoiceHandler, red bills are not excluded here, which is why
        // the caller rejects a match that is red. With several matches, the first is used.
        filter.getFilterItems().add(new FilterItemInfo("invoiceNo", invoiceNumber, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", invoiceCode, CompareType.EQUALS));
        view.setFilter(filter);
        view.setSelector(this.getSelectors());
        VehicleMakeInvoiceCollection invoiceCol = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceCollection(view);
        if (invoiceCol.size() > 0) {
            blueInvoice = invoiceCol.get(0);
        }
        return blueInvoice;
    }
    
    /**
     * <p>Title: _checkBeforeCopy</p>
     * <p>Description: </p>
     * @param ctx
     * @param billId
     * @throws BOSException
     * @throws EASBizException
     */
    @Override	
    protected void _checkBeforeCopy(Context ctx, String billId) throws BOSException, EASBizException {
        VehicleMakeInvoiceInfo info = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceInfo(
                new ObjectUuidPK(billId));
        // Bills from SYSTEM, REDINVOICE or DOWNLOAD sources cannot be copied; any other source
        // goes on to the permission check.
        if (InvoiceSrcSystem.SYSTEM.equals(info.getSrcSystem()) || InvoiceSrcSystem.REDINVOICE.equals(info.getSrcSystem()) 
                || InvoiceSrcSystem.DOWNLOAD.equals(info.getSrcSystem())) {
            throw new VehicleMakeInvoiceException(VehicleMakeInvoiceException.CANT_COPY_BILL, new Object[] { info.getSrcSystem().getAlias() });
        }
        CompanyOrgUnitInfo orgInfo = info.getCompany();
        // getPermissionItem ignores its argument, so the check always uses the create permission
        // item for the bill's company.
        PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(ctx.getCaller(), new ObjectUuidPK(orgInfo.getId().toString()),
                this.getPermissionItem(null));
    }
    
    /**
     * <p>Title: _afterMakeInvoice</p>
     * <p>Description: 开票成功后更新实体状态</p>
     * @param ctx
     * @param invoiceId
     * @param params
     * @throws BOSException
     * @throws EASBizException 
     */
    @Override	
    protected void _afterMakeInvoice(Context ctx, String invoiceId, Map params) throws BOSException, EASBizException {
        VehicleMakeInvoiceInfo info = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceInfo(
                new ObjectUuidPK(invoiceId));
        // Issue results arrive in params under these keys; missing keys give null fields.
        String invoiceNum = (String)params.get("invoiceNum");
        String invoiceNo = (String)params.get("invoiceNo");
        String taxbureau_code = (String)params.get("taxbureau_code");
        String taxbureau_name = (String)params.get("taxbureau_name");
        String card_no = (String)params.get("card_no");
        String subid = (String)params.get("subid");
        // The current user is read from the context under "UserInfo" and named as drawer only when
        // the bill has no drawer text yet.
        UserInfo user = (UserInfo)ctx.get("UserInfo");
        info.setInvoiceNumber(invoiceNum);
        info.setInvoiceNo(invoiceNo);
        // Issuing sets MAKED without checking the previous status.
        info.setStatus(InvoiceBillStatus.MAKED);
        info.setInvoiceDate(new Date());
        if (StringUtils.isEmpty(info.getDrawertxt())) {
            info.setDrawertxt(user.getName());
        }
        info.setTaxAuthorityCode(taxbureau_code);
        info.setTaxAuthorityName(taxbureau_name);
        // The card number is stored as both plate number and machine number.
        info.setPlateNo(card_no);
        info.setMachineNo(card_no);
        info.setExtensionNo(subid);
        // The bill is updated before the "make" write-back so that the write-back receives the
        // issued values.
        this._update(ctx, new ObjectUuidPK(info.getId().toString()), info);
        WriteBackFacadeFactory.getLocalInstance(ctx).dispose("make", info);
    }
    
    /**
     * <p>Title: _afterPrintInvoice</p>
     * <p>Description: 打印发票后处理</p>
     * @param ctx
     * @param invoiceId
     * @param params
     * @throws BOSException
     * @throws EASBizException
     */
    @Override	
    protected void _afterPrintInvoice(Context ctx, String invoiceId, Map params) throws BOSException, EASBizException {
        VehicleMakeInvoiceInfo info = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceInfo(
                new ObjectUuidPK(invoiceId));
        // 是否已打印
        info.setIsPrint(true);
        this._update(ctx, new ObjectUuidPK(info.getId().toString()), info);
    }
    
    /**
     * <p>Title: _afterCancelInvoice</p>
     * <p>Description: 取消发票后处理</p>
     * @param ctx
     * @param invoiceId
     * @param params
     * @throws BOSException
     * @throws EASBizException
     */
    @Override	
    protected void _afterCancelInvoice(Context ctx, String invoiceId, Map params) throws BOSException, EASBizException {
        UserInfo user = ContextUtil.getCurrentUserInfo(ctx);
        VehicleMakeInvoiceInfo info = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceInfo(
                new ObjectUuidPK(invoiceId));
        info.setIsDelete(true);
        info.setDeleteUser(user);
        info.setDeleteDate(new Date());
        // Cancellation marks the bill deleted with user and date and stores it before the red flag
        // reset and the "cancel" write-back.
        info.setStatus(InvoiceBillStatus.DELETED);
        this._update(ctx, new ObjectUuidPK(info.getId().toString()), info);
        this.redInvoiceCancel(ctx, info);
        WriteBackFacadeFactory.getLocalInstance(ctx).dispose("cancel", info);
    }
    
    /**
     * <p>Title: redInvoiceCancel</p>
     * <p>Description: 红字发票取消后处理</p>
     * @param ctx
     * @param invoice
     * @throws BOSException
     */
    protected void redInvoiceCancel(Context ctx, VehicleMakeInvoiceInfo invoice) throws BOSException {
        // Only red bills affect a blue bill on cancel.
        if (!invoice.isIsRedVoice()) return;
        String blueBillId = invoice.getRedBillId();
        StringBuffer sb = new StringBuffer();
        sb.append(" update T_IM_VehicleMakeInvoice set FIsRedVoicedBill = 0 where fid = ? ");
        // Resets the fisredvoicedbill column set to 1 during red handling, using the blue id kept
        // in redBillId.
        DbUtil.execute(ctx, sb.toString(), new Object[] { blueBillId });
    }
    
    @Override
    protected String getEntityTblName() {
        // Table name of the bill; the SQL in this class uses the same table directly.
        return "T_IM_VehicleMakeInvoice";
    }
    
    @Override
    protected String getVoucherLogItem() {
        // Log item used for voucher deletion.
        return "im_vehicleInvoice_delvoucher";
    }
    
    /**
     * Standard field selection used whenever this class reloads a bill for checks or red copying.
     */
    public SelectorItemCollection getSelectors() {
        return IMSelectorFactory.getVehicleMakeInvoiceSelectors();
    }
    
    /**
     * The status argument is ignored; every status maps to the same permission item.
     */
    protected String getPermissionItem(String status) {
        return "im_vehicleinvoice_new";

    }
    
	/**
	 * 编辑前检查单据状态，仅暂存、提交状态的单据可编辑
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	@Override
	protected void _checkBeforeEdit(Context ctx, String invoiceId) throws BOSException, EASBizException {
		// Reloads the bill by id to read its stored status.
		VehicleMakeInvoiceInfo info = VehicleMakeInvoiceFactory.getLocalInstance(ctx).getVehicleMakeInvoiceInfo(
                new ObjectUuidPK(invoiceId));
		
		 // A null status passes; otherwise only TEMPSTROE and SUBMITED bills can be edited.
		 if(info.getStatus()!=null&&!InvoiceBillStatus.TEMPSTROE.equals(info.getStatus())&&!InvoiceBillStatus.SUBMITED.equals(info.getStatus())){
	    	  throw new IMException(IMException.ERRORMSG, new Object[] {
	    			  ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "CANNOTEDIT",ctx.getLocale()) 
	    	});
	    }
	}
}
