/*
 * Runs the server-side lifecycle of used-car sale invoice bills: defaults, numbering, validation
 * and storage through save, submit, audit, unaudit and delete. It also handles red bills, which
 * carry a negative amount and offset an earlier blue bill. Save and submit follow one pipeline. It
 * assigns the id and number, then redInvoiceHandler flags the red bill and marks its blue source.
 * The bill is persisted, then relation rows are copied from or removed for the blue bill, seller
 * fields are filled from the PwySetting record and the company, and the bill is written a second
 * time. Links between bills live in T_IM_MakeInvoiceRelation, its entry table, T_BOT_Relation and
 * the fisredvoicedbill column of the blue bill; red creation sets them, while cancellation and
 * deletion clear them. Callbacks after issuing, printing and cancelling record the result, and
 * issuing and cancelling then pass the bill to the write-back facade.
 */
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
import com.dornemex.eas.tm.im.CurrentAccountType;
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
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceBillTypeEnum;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceCollection;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceException;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.app.util.IMCodeRuleHelper;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.basedata.SalerEnterpriseType;
import com.dornemex.eas.tm.im.common.InvoiceTypeEnum;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.OrgUtils;
import com.dornemex.eas.tm.im.util.UsedCarMakeInvoiceFilterFactory;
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

public class UsedCarMakeInvoiceControllerBean extends
		AbstractUsedCarMakeInvoiceControllerBean {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.app.UsedCarMakeInvoiceControllerBean");

	/**
	 * Ignores the status and returns one permission item for every status. _checkBeforeCopy and
	 * the company filter in _getInitData both use it.
	 */
	protected String getPermissionItem(String status) {
		return "im_usedCarMakeInvoice_new";
	}
	
	@Override
	protected void _checkBeforeEdit(Context ctx, String invoiceId)
			throws BOSException, EASBizException
	{
		// The editing gate passes when the stored status is null, TEMPSTROE or SUBMITED. Any other
		// status throws with the CANNOTEDIT text, so audited, issued or deleted bills cannot be
		// opened for editing.
		UsedCarMakeInvoiceInfo info = UsedCarMakeInvoiceFactory.getLocalInstance(ctx).getUsedCarMakeInvoiceInfo(new ObjectUuidPK(invoiceId));
		if ((info.getStatus() != null) && (!InvoiceBillStatus.TEMPSTROE.equals(info.getStatus()))
				&& (!InvoiceBillStatus.SUBMITED.equals(info.getStatus())))
			throw new IMException(IMException.ERRORMSG,
					new Object[] {ResourceBase.getString("com.dornemex.eas.tm.im.IMResource", "CANNOTEDIT", ctx.getLocale())});
	}

	@Override
	protected com.dornemex.bos.dao.IObjectPK _save(Context ctx,
			IObjectValue model) throws BOSException, EASBizException {

		UsedCarMakeInvoiceInfo info = (UsedCarMakeInvoiceInfo) model;

		// An existing bill is compared with its stored status so a stale copy cannot overwrite a
		// bill whose status changed meanwhile. A new bill gets its id here, before the steps
		// below, because redInvoiceHandler and the relation queries read invoice.getId().
		if (info.getId() != null) {
			checkStatusEqualsInDB(ctx, info);
		} else{
			info.setId(BOSUuid.create("03DDCDAF"));
		}

		// The source system decides later whether the bill may be copied or deleted, so a bill
		// saved without one is treated as manually entered.
		if(info.getSrcSystem() == null){
			info.setSrcSystem(InvoiceSrcSystem.MANUAL);
		}
		
		doNumber(ctx, info);
		// doRedBillRemork runs after this call because it reads the isRedVoice flag that
		// redInvoiceHandler has just set from the amount.
		redInvoiceHandler(ctx, info);
		doRedBillRemork(ctx,info);
		
		// Validation runs after numbering, so an empty number has already been filled by the
		// coding rule before the required-field check sees it.
		checkBeforeSave(ctx, info);
		
		IObjectPK pk = super._save(ctx, info);
		
		// The relation copy and delete run only after super._save, because both look up and write
		// rows keyed by this bill's id. matchPwySettingInfo runs before matchSalerInfo. It fills
		// address and phone only while both are empty, so its values win over the company defaults
		// that matchSalerInfo would put there next.
		extendsBlueRelationData(ctx, info);
		matchPwySettingInfo(ctx, info);
		matchSalerInfo(ctx, info);
		// The seller fields may have just been filled from company or PwySetting data, so their
		// lengths are checked again here before the second write.
		checkLength(ctx, info, new String[] { "salerName", "salerTaxNo",
				"salerAddress", "salerPhone" });

		// The seller and PwySetting values were set after the first save, so this update is what
		// stores them. Removing it would leave those fields empty in the database.
		super._update(ctx, new ObjectUuidPK(info.getId().toString()), info);

		return pk;
	}

	/**
	 * Reads only id, number and status for the bill's id. It throws only when exactly one row
	 * exists, its status is non-null and it differs from the status held in memory. For example, a
	 * copy loaded as TEMPSTROE whose stored row is now SUBMITED fails with BillStatusChange. When
	 * no row exists yet, nothing is checked.
	 */
	private void checkStatusEqualsInDB(Context ctx, UsedCarMakeInvoiceInfo info)
 throws BOSException, IMException {
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.EQUALS));
		view.setFilter(filter);
		
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("status"));
		view.setSelector(sic);
		
		UsedCarMakeInvoiceCollection reqInfos = UsedCarMakeInvoiceFactory.getLocalInstance(ctx).getUsedCarMakeInvoiceCollection(view);
		if ((reqInfos.size() == 1) && (reqInfos.get(0).getStatus() != null) && (!reqInfos.get(0).getStatus().equals(info.getStatus())))
			throw new IMException(IMException.ERRORMSG,
					new Object[] {info.getNumber() + " : " + IMUtils.getIMResource(ctx, "BillStatusChange")});
	}

	/**
	 * A lighter save path. It keeps the id, source-system default, numbering and checkBeforeSave,
	 * but skips red handling, remark text, relation copying and seller filling. The following
	 * _update writes the same values again.
	 */
	@Override
	protected IObjectPK _saveWithoutBusiness(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		UsedCarMakeInvoiceInfo info = (UsedCarMakeInvoiceInfo) model;
		if (info.getId() == null) {
			info.setId(BOSUuid.create("03DDCDAF"));
		}
		
		if(info.getSrcSystem() == null){
			info.setSrcSystem(InvoiceSrcSystem.MANUAL);
		}
		
		doNumber(ctx, info);

		checkBeforeSave(ctx, info);

		IObjectPK pk = super._save(ctx, info);

		super._update(ctx, new ObjectUuidPK(info.getId().toString()), info);
		return pk;
	}
	
	/**
	 * Reads the company id, so the company must already be set when the number is empty. The
	 * number is always trimmed afterwards, whether generated or typed; for example " UC-01 "
	 * becomes "UC-01", which the duplicate-number check then compares.
	 */
	protected void doNumber(Context ctx, UsedCarMakeInvoiceInfo info)
			throws EASBizException, BOSException {
		if (StringUtils.isEmpty(info.getNumber())) { // 自动编码
			String number = getNewNumber(ctx, info, info.getCompany().getId()
					.toString(), null);
			info.setNumber(number);
		}
		if (info.getNumber() != null)
			info.setNumber(info.getNumber().trim());
	}

	/**
	 * Decides red or blue purely from the sign of priceTaxTotal. For example, -50000 makes a red
	 * bill, while 0 or a null amount takes the blue branch below.
	 */
	protected void redInvoiceHandler(Context ctx, UsedCarMakeInvoiceInfo invoice)
            throws BOSException, EASBizException {
        // 只要是负数，我们就视为红票
        if (invoice.getPriceTaxTotal() != null
                && invoice.getPriceTaxTotal().compareTo(BigDecimal.ZERO) < 0) {
            invoice.setIsRedVoice(true);
            UsedCarMakeInvoiceInfo blueInvoice = null;
            // A bill built by _red has source REDINVOICE and its redBillId holds the original
            // bill's id, so the blue bill is loaded directly by that id.
            if (InvoiceSrcSystem.REDINVOICE.equals(invoice.getSrcSystem())) { //手工红冲时
                blueInvoice = UsedCarMakeInvoiceFactory.getLocalInstance(ctx)
                        .getUsedCarMakeInvoiceInfo(
                                new ObjectUuidPK(invoice.getRedBillId()));
            } else {
                String blueVoiceNum = invoice.getBlueVoiceNum();
                // Without a blue invoice number there is nothing to link to. The bill stays
                // flagged red, but no blue bill is marked and no relation is written.
                if (blueVoiceNum==null || blueVoiceNum.isEmpty()) {
                    return ;
                }
                String blueVoiceCode = invoice.getBlueVoiceCode();
                // Matches blueVoiceNum against invoiceNo and blueVoiceCode against invoiceNumber,
                // the same pairing _red uses when it copies these values. Only non-red bills
                // qualify, and the first row is taken when several match.
                EntityViewInfo view = new EntityViewInfo();
                FilterInfo filter = new FilterInfo();
                filter.getFilterItems().add(
                        new FilterItemInfo("invoiceNo", blueVoiceNum,CompareType.EQUALS));
                filter.getFilterItems().add(
                        new FilterItemInfo("invoiceNumber", blueVoiceCode,CompareType.EQUALS));
                filter.getFilterItems().add(
                        new FilterItemInfo("isRedVoice", false,CompareType.EQUALS));
                view.setFilter(filter);
                view.setSelector(getSelectors());
                UsedCarMakeInvoiceCollection invoiceCol = UsedCarMakeInvoiceFactory
                        .getLocalInstance(ctx).getUsedCarMakeInvoiceCollection(view);
                if (invoiceCol.size() > 0) {
                    blueInvoice = invoiceCol.get(0);
                }
            }

            if (blueInvoice!=null) {
                String blueBillID = blueInvoice.getId().toString();
                String redBillID = invoice.getId().toString();
                String bosType = invoice.getBOSType().toString();
                
                // 已经建立过botpRelation就跳过
                if (!hasBotpRelation(ctx, blueBillID, redBillID, bosType, bosType)) {
                    StringBuffer sql = new StringBuffer();
                    sql.append(" update T_IM_UsedCarMakeInvoice set fisredvoicedbill = 1 where fid = ? "); 
                    DbUtil.execute(ctx, sql.toString(), new Object[]{blueBillID});
                    //记录红蓝票之间的botp关联关系
                    traceUpAndDown(ctx, blueBillID, redBillID, bosType,bosType);
                }
            }
        } else {
            // A bill whose amount is now zero or positive loses every red flag and blue reference.
            // A bill changed from negative back to positive therefore keeps no stale link to a
            // blue bill.
            invoice.setIsRedVoice(false);
            invoice.setIsRedBlueSourceBill(false);
            invoice.setBlueVoiceCode(null);
            invoice.setBlueVoiceNum(null);
            invoice.setRedVoiceNumber(null);
        }
    }

	
	protected void doRedBillRemork(Context ctx, UsedCarMakeInvoiceInfo info)
    {
        // Replaces the whole remark with the REDREMARK text filled with the blue code and number,
        // and any remark typed by the user is lost. It only runs when the bill is red and both
        // blue values are non-null.
        if ((info.isIsRedVoice()) &&(info.getBlueVoiceCode() != null) && (info.getBlueVoiceNum() != null))
        {
            String str = IMUtils.getIMResource(ctx, "REDREMARK", info.getBlueVoiceCode(), info.getBlueVoiceNum());
            info.setRemark(str);
        }
    }
	
	protected void extendsBlueRelationData(Context ctx,
			UsedCarMakeInvoiceInfo invoice) throws BOSException, EASBizException {
		// Blue bills never touch relation data. For red bills, isRedBlueSourceBill (set true by
		// _red) chooses between copying the blue bill's relations and removing relations left from
		// an earlier save.
		if (!invoice.isIsRedVoice()) {
			return;
		}
		if (!invoice.isIsRedBlueSourceBill()) {
			delBlueRelationData(ctx, invoice);
		} else {
			addBlueRelationData(ctx, invoice);
		}
	}
	
	/**
	 * 保存的时候，判断是否需要给蓝票增加botp关系
	 */
	protected void addBlueRelationData(Context ctx, UsedCarMakeInvoiceInfo invoice) throws BOSException, EASBizException {
		String billId = invoice.getId().toString();
		String selectSQL = "select * from t_im_makeinvoicerelation where finvoicebillid = '"
				+ billId + "'";
		// The loop returns on the first row, so relations are copied only while this bill has none
		// yet. Without this guard, every save of a red bill would insert another copy.
		IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
		
		try {
			while(rs.next()){
				return;
			}
			doBillRelation(ctx, invoice);
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}
	
	/**
	 * Gives the red bill the same links to business documents that its blue bill has. The blue id
	 * is taken from redBillId. Ids are cleared on each header, entry and BOT relation so the
	 * factories insert new rows instead of overwriting the blue bill's rows.
	 */
	private void doBillRelation(Context ctx, UsedCarMakeInvoiceInfo invoice) throws BOSException, EASBizException{
		String invoiceId = invoice.getId().toString();
		
		//蓝字发票和产生蓝字发票的业务单湖的关联数据保存
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The first copy takes MakeInvoiceRelation rows whose invoice bill is the blue bill. It
		// retargets the header and every entry's destObjectID to this bill, and the entry
		// destObjectID is what beforeDelete later reads.
		filter.getFilterItems().add(new FilterItemInfo("invoicebillid",invoice.getRedBillId(),CompareType.EQUALS));
		view.setFilter(filter);
		MakeInvoiceRelationCollection relationColl = MakeInvoiceRelationFactory.getLocalInstance(ctx).getMakeInvoiceRelationCollection(view);
		MakeInvoiceRelationInfo relationInfo = null;
		CoreBaseCollection relations = new CoreBaseCollection();
		MakeInvoiceRelationEntryInfo  relationEntryInfo = null;
		for(Iterator it = relationColl.iterator();it.hasNext();){
			relationInfo = (MakeInvoiceRelationInfo)it.next();
			relationInfo.setId(null);
			relationInfo.setInvoiceBillID(invoiceId);
			int size = relationInfo.getEntries().size();
			for(int i = 0;i<size;i++){
				relationEntryInfo = relationInfo.getEntries().get(i);
				relationEntryInfo.setId(null);
				relationEntryInfo.setDestObjectID(invoiceId);
			}
			relations.add(relationInfo);
		}
		if(relations.size()>0){
			MakeInvoiceRelationFactory.getLocalInstance(ctx).addnewBatchData(relations);
		}
		
		//蓝字发票和产生蓝字发票的销售申请单业务单据编号的botp关联关系保存
		view = new EntityViewInfo();
		filter = new FilterInfo();
		// The second copy takes BOT relations of type 0 that end at the blue bill's entity and
		// object. Each is inserted again with this bill as destination and its relation-entry ids
		// cleared.
		filter.getFilterItems().add(new FilterItemInfo("type",0,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("destEntityID",invoice.getBOSType().toString(),CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("destObjectID",invoice.getRedBillId(),CompareType.EQUALS));
		view.setFilter(filter);
		BOTRelationCollection collection = BOTRelationFactory.getLocalInstance(ctx).getCollection(view);
		if(collection!=null&&collection.size()>0){
			BOTRelationInfo relation; 
			for(int i = 0;i<collection.size();i++){
				relation =collection.get(i);
				if(relation.getRelationEntries()!=null){
					for(int j=0;j<relation.getRelationEntries().size();j++){
						relation.getRelationEntries().get(j).setId(null);
					}
				}
				relation.setId(null);
				relation.setDestObjectID(invoice.getId().toString());
				BOTRelationFactory.getLocalInstance(ctx).addnew(relation);
			}
		}
	}
	
	
	/**
	 * 保存的时候，判断蓝字发票和产生蓝字发票的销售申请单的botp关联关系是否存在，如果存在就删除。（删除错误数据）
	 */
	protected void delBlueRelationData(Context ctx, UsedCarMakeInvoiceInfo invoice) throws BOSException {
		String billId = invoice.getId().toString();
		String selectSQL = "select FSrcBosType from t_im_makeinvoicerelation where finvoicebillid = '"
				+ billId + "'";
		IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
		try {
			if(rs.next()){
				String srcBosType = rs.getString("FSrcBosType");
				String delRelationSql = "delete from t_im_makeinvoicerelation where finvoicebillid  = '" + billId + "'";
				DbUtil.execute(ctx, delRelationSql);
		        String delRelationEntrySql = "delete from t_im_makeinvoicerelationEntry where FDestObjectID  = '" +billId+"'";
		        DbUtil.execute(ctx, delRelationEntrySql);
		        String delBotRelationSql = "delete from T_BOT_RELATION where FDESTOBJECTID = '" + billId + "' and FSRCENTITYID ='"+srcBosType+"'";
		        DbUtil.execute(ctx,delBotRelationSql);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
	}
	
	protected void checkBeforeSave(Context ctx, UsedCarMakeInvoiceInfo info)
			throws EASBizException, BOSException {
		// Company, number and bizDate are the only fields required on a plain save. The much
		// longer required list is enforced only on submit.
		String[] fields = { "company", "number", "bizDate" };
		IMServerUtil.checkEmptyFields(ctx, info, fields, null);
		
		checkLength(ctx, info, null);

		// 已提交,已审核,已开具,已删除状态不能保存
		if (InvoiceBillStatus.SUBMITED.equals(info.getStatus())
				|| InvoiceBillStatus.AUDITED.equals(info.getStatus())
				|| InvoiceBillStatus.MAKED.equals(info.getStatus())||InvoiceBillStatus.DELETED.equals(info.getStatus())) { // 单据是已提交或已审核或已开具或已删除
			throw new IMException(
					IMException.ERRORMSG,
					new Object[] {
							IMUtils.getString(
									"com.dornemex.eas.tm.im.IMBizResource",
									"MSG_SAVE_STATUS_ERROR", ctx.getLocale(),
									new Object[] { info.getStatus()
											.getAlias(ctx.getLocale()) }) });
		}

		// 单据编号重复校验
		super._checkNumberDup(ctx, null, info);
	}
	
	@Override
	protected void _submit(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		UsedCarMakeInvoiceInfo info = (UsedCarMakeInvoiceInfo) model;
		// When no model is passed, the bill is reloaded with the standard selectors before going
		// through the public submit and its workflow handling.
		if (model == null) {
			info = getUsedCarMakeInvoiceInfo(ctx, pk, getSelectors());
		}

		submit(ctx, info);
	}

	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		UsedCarMakeInvoiceInfo info = (UsedCarMakeInvoiceInfo) model;
		if(info.getId()==null){
			info.setId(BOSUuid.create("03DDCDAF"));
		}
		// Trimming runs before checkBeforeSubmit so the required-field and length checks see the
		// trimmed values.
		doNumber(ctx, info);
		
		clearTrimInfo(ctx, info);
		
		checkBeforeSubmit(ctx, info);
		
		redInvoiceHandler(ctx, info);
		doRedBillRemork(ctx,info);
		
		// The id was assigned at the top of this method, so this stale-status check runs on every
		// submit.
		if (info.getId() != null) {
			checkStatusEqualsInDB(ctx, info);
		}
		
		// The status is set before super._submit so the stored row is already SUBMITED.
		info.setStatus(InvoiceBillStatus.SUBMITED);
		IObjectPK pk = super._submit(ctx, info);
		
		extendsBlueRelationData(ctx, info);
		matchPwySettingInfo(ctx, info);
		matchSalerInfo(ctx, info);
		
		// The seller checks run after the fill steps, so required seller fields may be satisfied
		// by company or PwySetting defaults rather than user input.
		checkSalerInfo(ctx, info);
		checkBySalerEnterpriseType(ctx, info);
		
		// Writes the relation, seller and PwySetting values filled after super._submit, as the
		// save path does.
		super._update(ctx, new ObjectUuidPK(info.getId().toString()), info);
		
		return pk;
	}

	@Override
	public IObjectPK submit(Context ctx, CoreBaseInfo model)
			throws BOSException, EASBizException {
		// Three workflow exceptions are turned into IMException with localised text. Any other
		// exception reaches the caller unchanged.
		try {
			return super.submit(ctx, model);
		} catch (MissMatchParticipantException e) {
			throw new IMException(
					IMException.ERRORMSG,
					new Object[] { ResourceBase
							.getString(
									"com.dornemex.eas.base.multiapprove.MultiApproveResource",
									"HAVENO_MULTIAPPROVE_ASSIGNMENT",
									ctx.getLocale()) });
		} catch (MatchAssignmentException e) {
			throw new IMException(
					IMException.ERRORMSG,
					new Object[] { ResourceBase
							.getString(
									"com.dornemex.eas.framework.FrameWorkResource",
									"Msg_WFMatch", ctx.getLocale()) });
		} catch (AlreadyInProcessQueueException e) {
			throw new IMException(
					IMException.ERRORMSG,
					new Object[] { ResourceBase
							.getString(
									"com.dornemex.eas.framework.FrameWorkResource",
									"Msg_AlreadyInProcessQueue",
									ctx.getLocale()) });
		}
	}

	protected void checkSalerInfo(Context ctx, UsedCarMakeInvoiceInfo info)
			throws EASBizException, BOSException {
		// Only seller name and tax number are required, and only the name gets a display alias.
		// Address and phone are checked for length alone.
		String[] emptyFields = { "salerName", "salerTaxNo"};
		String salerNameAlias = ResourceBase.getString(
				"com.dornemex.eas.tm.im.UsedCarInvoiceResource", "SALERNAME",
				ctx.getLocale());
		Map fieldAlias = new HashMap();
		fieldAlias.put("salerName", salerNameAlias);
		IMServerUtil.checkEmptyFields(ctx, info, emptyFields, fieldAlias);
		checkLength(ctx, info, new String[] { "salerName", "salerTaxNo",
				"salerAddress", "salerPhone" });
	}
	
	protected void checkBySalerEnterpriseType(Context ctx,
			UsedCarMakeInvoiceInfo info) throws EASBizException, BOSException {
		// Enterprise types other than BusinessUnit and SecondHandCarMarket, including null, skip
		// these checks entirely. Business-unit failures use the BUSINESSUNITERROR message key,
		// while the market branch uses the default message.
		if (SalerEnterpriseType.BusinessUnit == info.getSalerEnterpriseType()) {
			String[] businessEmptyFields = { "businessUnitName",
					"businessUnitTaxNo", "businessUnitAddress",
					"businessUnitPhone", "businessUnitBankAccount" };
			IMServerUtil.checkEmptyFields(ctx, info, businessEmptyFields, null,
					"BUSINESSUNITERROR");
			checkLength(ctx, info, businessEmptyFields);
		} else if (SalerEnterpriseType.SecondHandCarMarket == info
				.getSalerEnterpriseType()) {
			String[] emptyFields = { "usedCarMarketName", "usedCarMarketTaxNo",
					"usedCarMarketAddress", "usedCarMarketPhone",
					"usedCarMarketBankAccount" };
			IMServerUtil.checkEmptyFields(ctx, info, emptyFields, null);
			checkLength(ctx, info, emptyFields);
		}
	}

	protected void matchSalerInfo(Context ctx, UsedCarMakeInvoiceInfo info)
			throws EASBizException, BOSException {
		// Loads every company field plus bank id, name and number, because the bank account
		// strings below need the bank name.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("bank.id"));
		sic.add(new SelectorItemInfo("bank.name"));
		sic.add(new SelectorItemInfo("bank.number"));
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(
				ctx).getCompanyOrgUnitInfo(
				new ObjectUuidPK(info.getCompany().getId().toString()), sic);

		// The seller name default is applied only when the name is null, while the other seller
		// fields below are filled whenever they are empty.
		if (info.getSalerName() == null) {
			info.setSalerName(company.getRegisteredCode());
		}

		// The tax number is trimmed once here and reused for the seller, business-unit and market
		// tax numbers.
		String taxNo = company.getTaxNumber();
		if (!StringUtils.isEmpty(taxNo)) {
			taxNo = taxNo.trim();
		}
		if (StringUtils.isEmpty(info.getSalerTaxNo())) {
			info.setSalerTaxNo(taxNo);
		}
		if (StringUtils.isEmpty(info.getSalerAddress())) {
			info.setSalerAddress(company.getTaxAddress());
		}
		if (StringUtils.isEmpty(info.getSalerPhone())) {
			info.setSalerPhone(company.getContactPhone());
		}

		if (SalerEnterpriseType.BusinessUnit == info.getSalerEnterpriseType()) { // 设置营业单位
			if (StringUtils.isEmpty(info.getBusinessUnitName())) {
				info.setBusinessUnitName(company.getRegisteredCode());
			}
			if (StringUtils.isEmpty(info.getBusinessUnitTaxNo())) {
				info.setBusinessUnitTaxNo(taxNo);
			}
			if (StringUtils.isEmpty(info.getBusinessUnitAddress())) {
				info.setBusinessUnitAddress(company.getTaxAddress());
			}
			if (StringUtils.isEmpty(info.getBusinessUnitPhone())) {
				info.setBusinessUnitPhone(company.getContactPhone());
			}
			if (StringUtils.isEmpty(info.getBusinessUnitBankAccount())) {
				// The bank account string is the bank name followed directly by the account, with
				// no separator. For example, bank "Bank A" with account "6222" gives "Bank A6222",
				// and a company without a bank gives just "6222".
				String bankName = null;
				if (company.getBank() != null) {
					bankName = company.getBank().getName();
				}
				info.setBusinessUnitBankAccount(getStringValue(bankName)
						+ getStringValue(company.getBankAccount()));
			}
			// Only one of the two seller-entity field groups is kept. Filling the business-unit
			// group clears the market group, and the market branch below clears the business-unit
			// group.
			info.setUsedCarMarketName(null);
			info.setUsedCarMarketTaxNo(null);
			info.setUsedCarMarketAddress(null);
			info.setUsedCarMarketPhone(null);
			info.setUsedCarMarketBankAccount(null);
		} else if (SalerEnterpriseType.SecondHandCarMarket == info
				.getSalerEnterpriseType()) { // 二手车市场
			if (StringUtils.isEmpty(info.getUsedCarMarketName())) {
				info.setUsedCarMarketName(company.getRegisteredCode());
			}
			if (StringUtils.isEmpty(info.getUsedCarMarketTaxNo())) {
				info.setUsedCarMarketTaxNo(taxNo);
			}
			if (StringUtils.isEmpty(info.getUsedCarMarketAddress())) {
				info.setUsedCarMarketAddress(company.getTaxAddress());
			}
			if (StringUtils.isEmpty(info.getUsedCarMarketPhone())) {
				info.setUsedCarMarketPhone(company.getContactPhone());
			}
			if (StringUtils.isEmpty(info.getUsedCarMarketBankAccount())) {
				String bankName = null;
				if (company.getBank() != null) {
					bankName = company.getBank().getName();
				}
				info.setUsedCarMarketBankAccount(getStringValue(bankName)
						+ getStringValue(company.getBankAccount()));
			}
			info.setBusinessUnitName(null);
			info.setBusinessUnitTaxNo(null);
			info.setBusinessUnitAddress(null);
			info.setBusinessUnitPhone(null);
			info.setBusinessUnitBankAccount(null);
		}
	}
	
	protected void matchPwySettingInfo(Context ctx, UsedCarMakeInvoiceInfo info) throws EASBizException, BOSException {
		String companyId = info.getCompany().getId().toString();
		OPTypeEnum opType = OPTypeEnum.MakeInvoice;
		String invoiceId = info.getId().toString();
		// The setting is looked up by company, the MakeInvoice operation type and this bill's id.
		// When none is found, the method changes nothing.
		PwySettingInfo settingInfo =
				PwySettingFactory.getLocalInstance(ctx).getCollectionByCompany(companyId, opType, invoiceId, null);
		if (settingInfo != null) {
			if (StringUtils.isEmpty(info.getDrawertxt())) {
		        info.setDrawertxt(settingInfo.getDrawertxt());
		    }
			//设置销方信息
		    if (!StringUtils.isEmpty(settingInfo.getAddressPhone())) {
		        // The combined address-and-phone text is split on whitespace: the first token
		        // becomes the address and the second the phone. Both are written only when the
		        // text has at least two tokens and both target fields are empty. For example,
		        // "Road12 0571-888" gives address "Road12" and phone "0571-888", while "Road 12
		        // 0571-888" gives "Road" and "12"; any later tokens are ignored.
		        String[] addressPhone = settingInfo.getAddressPhone().split("\\s+");
		        if ((addressPhone.length > 1) && 
		          (StringUtils.isEmpty(info.getSalerAddress())) && (StringUtils.isEmpty(info.getSalerPhone()))) {
		          info.setSalerAddress(addressPhone[0]);
		          info.setSalerPhone(addressPhone[1]);
		        }
		    }
		    // The bank account from the setting is used only inside these branches, so it is not
		    // applied when the address-and-phone text is empty.
		    if ((SalerEnterpriseType.BusinessUnit == info.getSalerEnterpriseType()) &&
		      (!StringUtils.isEmpty(settingInfo.getAddressPhone()))) {
		      String[] addressPhone = settingInfo.getAddressPhone().split("\\s+");
		      if ((addressPhone.length > 1) && 
		        (StringUtils.isEmpty(info.getBusinessUnitAddress())) && (StringUtils.isEmpty(info.getBusinessUnitPhone()))) {
		        info.setBusinessUnitAddress(addressPhone[0]);
		        info.setBusinessUnitPhone(addressPhone[1]);
		      }
		      if (StringUtils.isEmpty(info.getBusinessUnitBankAccount()))
		      {
		        info.setBusinessUnitBankAccount(settingInfo.getBankAccount());
		      }
		    }
		    else if ((SalerEnterpriseType.SecondHandCarMarket == info.getSalerEnterpriseType()) &&
		      (!StringUtils.isEmpty(settingInfo.getAddressPhone())))
		    {
		      String[] addressPhone = settingInfo.getAddressPhone().split("\\s+");
		      if ((addressPhone.length > 1) && 
		        (StringUtils.isEmpty(info.getUsedCarMarketAddress())) && (StringUtils.isEmpty(info.getUsedCarMarketPhone())))
		      {
		        info.setUsedCarMarketAddress(addressPhone[0]);
		        info.setUsedCarMarketPhone(addressPhone[1]);
		      }
		      if (StringUtils.isEmpty(info.getUsedCarMarketBankAccount()))
		      {
		        info.setUsedCarMarketBankAccount(settingInfo.getBankAccount());
		      }
		    }
	    }
	}
	
	protected void checkBeforeSubmit(Context ctx, UsedCarMakeInvoiceInfo info)
			throws EASBizException, BOSException {
		// 单据是暂存或已提交的可以提交,其他不允许提交
		if (!InvoiceBillStatus.TEMPSTROE.equals(info.getStatus())
				&& !InvoiceBillStatus.SUBMITED.equals(info.getStatus())) {
			throw new IMException(
					IMException.ERRORMSG,
					new Object[] {
							IMUtils.getString(
									"com.dornemex.eas.tm.im.IMBizResource",
									"MSG_SUBMIT_STATUS_ERROR", ctx.getLocale()) });
		}
		
		// 单据编号重复校验
		super._checkNumberDup(ctx, null, info);

		String buyerNameAlias = ResourceBase.getString(
				"com.dornemex.eas.tm.im.UsedCarInvoiceResource", "BUYERNAME",
				ctx.getLocale());
		String buyerCardNoAlias = ResourceBase.getString(
				"com.dornemex.eas.tm.im.UsedCarInvoiceResource", "BUYERCARDNO",
				ctx.getLocale());
		Map fieldAlias = new HashMap();
		fieldAlias.put("buyerName", buyerNameAlias);
		fieldAlias.put("buyerCardNo", buyerCardNoAlias);
		
		// 必录项与销方主体类型有关
		if (SalerEnterpriseType.BusinessUnit == info.getSalerEnterpriseType()) {
			String[] emptyFields = { "company", "number", "bizDate", "status",
					"invoiceType", "currentAccountType", "srcSystem",
					"buyerName", "buyerCardNo", "buyerAddress",
					"buyerPhoneNumber", "salerEnterpriseType",
					"licensePlateNumber", "registrationNumber", "vehicleType",
					"vehicleIdentificationCode", "facPlateModel",
					"transferInVehilceManager", "priceTaxTotal",
					"taxClassificationCode" };
			IMServerUtil.checkEmptyFields(ctx, info, emptyFields, fieldAlias);
		} else if (SalerEnterpriseType.SecondHandCarMarket == info
				.getSalerEnterpriseType()) {
			String[] emptyFields = { "company", "number", "bizDate", "status",
					"invoiceType", "currentAccountType", "srcSystem",
					"buyerName", "buyerCardNo", "buyerAddress",
					"buyerPhoneNumber", "salerEnterpriseType",
					"licensePlateNumber", "registrationNumber", "vehicleType",
					"vehicleIdentificationCode", "facPlateModel",
					"transferInVehilceManager", "priceTaxTotal",
					"taxClassificationCode" };
			IMServerUtil.checkEmptyFields(ctx, info, emptyFields, fieldAlias);
		}

		checkLength(ctx, info, null);
	}
	
	protected void checkLength(Context ctx, IObjectValue info, String[] fields)
            throws EASBizException, BOSException {
        String[] lengthFields = new String[] { "number", "buyerName",
                "buyerCardNo", "buyerAddress", "buyerPhoneNumber",
                "blueVoiceCode", "blueVoiceNum", "salerName", "salerTaxNo",
                "salerAddress", "salerPhone", "invoiceNumber", "invoiceNo",
                "licensePlateNumber", "registrationNumber", "vehicleType",
                "vehicleIdentificationCode", "facPlateModel",
                "transferInVehilceManager", "businessUnitName",
                "businessUnitTaxNo", "businessUnitAddress",
                "businessUnitAddress", "businessUnitBankAccount",
                "usedCarMarketName", "usedCarMarketTaxNo",
                "usedCarMarketAddress", "usedCarMarketAddress",
                "usedCarMarketBankAccount", "remark", "drawertxt" };
        // A null argument means the full field list. Callers pass a short list when only freshly
        // filled seller fields need checking.
        String[] checkFields = fields == null ? lengthFields : fields;
        IMServerUtil.checkLengthFields(ctx, info, checkFields);
    }	
	
	protected void clearTrimInfo(Context ctx, UsedCarMakeInvoiceInfo info) {
        String[] fields = new String[] { "number", "buyerName", "buyerCardNo",
                "buyerAddress", "buyerPhoneNumber", "blueVoiceCode",
                "blueVoiceNum", "salerName", "salerTaxNo", "salerAddress",
                "salerPhone", "invoiceNumber", "invoiceNo",
                "licensePlateNumber", "registrationNumber", "vehicleType",
                "vehicleIdentificationCode", "facPlateModel",
                "transferInVehilceManager", "businessUnitName",
                "businessUnitTaxNo", "businessUnitAddress",
                "businessUnitAddress", "businessUnitBankAccount",
                "usedCarMarketName", "usedCarMarketTaxNo",
                "usedCarMarketAddress", "usedCarMarketAddress",
                "usedCarMarketBankAccount", "remark", "drawertxt" };
        // Called only from _submit and before its validation, so the plain save path stores these
        // fields without this step.
        IMServerUtil.clearTrimInfo(info, fields);
    }

	@Override
	protected void _delete(Context ctx, IObjectPK pk)
			throws BOSException, EASBizException {
		UsedCarMakeInvoiceInfo info = getUsedCarMakeInvoiceInfo(ctx, pk,
				getSelectors());
		// The delete rule is checked before any relation data is touched. beforeDelete clears
		// relations and restores source flags before the bill row itself is removed.
		checkBeforeDelete(ctx, info);
		beforeDelete(ctx, info);
		super._delete(ctx, pk);
	}
	
	protected void checkBeforeDelete(Context ctx, UsedCarMakeInvoiceInfo info)
            throws BOSException, EASBizException {
        boolean isModify = false;
        // Imported or downloaded bills are checked by whether they were edited, judged by
        // createTime differing from lastUpdateTime. An unedited EXCEL bill in status MAKED may be
        // deleted, while the same bill after an edit may be deleted only in TEMPSTROE or SUBMITED.
        if(InvoiceSrcSystem.EXCEL.equals(info.getSrcSystem())||InvoiceSrcSystem.PWYDOWNLOAD.equals(info.getSrcSystem())){
            // 平台下载、excel导入生成的二手车开票单修改过后只能在暂存、已提交状态删除
            if(!info.getCreateTime().equals(info.getLastUpdateTime())){
            	isModify = true;
            }
            if(!InvoiceBillStatus.TEMPSTROE.equals(info.getStatus()) && !InvoiceBillStatus.SUBMITED.equals(info.getStatus()) && isModify){
                throw new IMException(IMException.ERRORMSG, new Object[]{
                        IMUtils.getIMResource(ctx, "STATUSDELETE")});
            }
        }else{
        	// For every other source system, the bill may be deleted only in TEMPSTROE or SUBMITED
        	// status.
        	if(InvoiceSrcSystem.PWYDOWNLOAD.equals(info.getSrcSystem()) || InvoiceBillStatus.TEMPSTROE.equals(info.getStatus()) || InvoiceBillStatus.SUBMITED.equals(info.getStatus())){
                // 二手车开票单只能在暂存、已提交状态删除
        	}else{
        		throw new IMException(IMException.ERRORMSG, new Object[]{
        				IMUtils.getIMResource(ctx, "STATUSDELETE")});
        	}
        }
    }
	
	protected void beforeDelete(Context ctx, UsedCarMakeInvoiceInfo invoice) throws BOSException{
		try {
			String billId = invoice.getId().toString();
			//由中间表查找到业务单据信息
			String selectSQL = "select FSrcEntryID FROM t_im_makeinvoicerelationentry where FDestObjectID in"
							+ IMUtils.getInStringFromArray(new String[]{billId});
			Set<String> idSet = new HashSet<String>();
			IRowSet rs = DbUtil.executeQuery(ctx, selectSQL);
			while(rs.next()){
				String bizBillID = rs.getString("FSrcEntryID");
				idSet.add(bizBillID);
			}
			// 红票还需恢复其来源蓝票的红冲标记
			if(invoice.isIsRedVoice()){
				String selectSQL2 = "select fsrcobjectid from T_BOT_Relation where fdestobjectid in" + IMUtils.getInStringFromArray(new String[]{billId});
				IRowSet rs2 = DbUtil.executeQuery(ctx, selectSQL2);
				while(rs2.next()){
					idSet.add(rs2.getString("fsrcobjectid"));
				}
			}
			
			if(idSet!=null && idSet.size()>0){
				
				Iterator iterator = idSet.iterator();
				List miIds = new ArrayList();
				List mqIds = new ArrayList();
				
				while(iterator.hasNext()){
					String srcBillID = (String)iterator.next();
					if(!StringUtils.isEmpty(srcBillID)){
						// Each id is classified by the type part that BOSUuid reads from it. Ids
						// with the type code this class uses for its own bills have their red mark
						// cleared, so the blue bill can be reddened again. Ids with type
						// "60F3A997" have FIsMakeInoviced reset in T_IM_UsedCarInvoiceReqEntry,
						// and ids of any other type are ignored.
						String srcBillBosType = BOSUuid.read(srcBillID).getType().toString();
						if("03DDCDAF".equals(srcBillBosType)){
							miIds.add(new Object[]{srcBillID});
						}
						if("60F3A997".equals(srcBillBosType)){
							mqIds.add(new Object[]{srcBillID});
						}
					}
				}
				
				// 批量恢复源单据的红冲及开票标记
				if(!miIds.isEmpty()){
					String upSQL = "update T_IM_UsedCarMakeInvoice " +
		        			"set fisredvoicedbill = 0 " +
		        			"where fid = ? ";
		        	DbUtil.executeBatch(ctx, upSQL, miIds);
				}
				if(!mqIds.isEmpty()){
					String upSQL = "update T_IM_UsedCarInvoiceReqEntry " +
		        			"set FIsMakeInoviced = 0 " +
		        			"where fid = ? ";
		        	DbUtil.executeBatch(ctx, upSQL, mqIds);
				}
			}
			
			//删除botp关联表中，开票单作为目标单据的关联数据
			String deleSQL = "delete from t_bot_relation where fdestentityid = ? and fdestobjectid = ?";
			// Removes the BOT links, relation headers and relation entries where this bill is the
			// target, after the source flags have been restored from them above. Any failure,
			// including SQL errors, is wrapped in BOSException.
			DbUtil.execute(ctx, deleSQL, new Object[]{"03DDCDAF",billId});
			
			//删除开票单的关联表中的关联关系
			String deleteRelaSQL = "delete from T_IM_MakeInvoiceRelation where "+
					"FInvoiceBillID in"+ IMUtils.getInStringFromArray(new String[]{billId});
			DbUtil.execute(ctx, deleteRelaSQL);
			String deleteRelaEntrySQL = "delete from T_IM_MakeInvoiceRelationEntry where "
					+"FDestObjectID in"+
					IMUtils.getInStringFromArray(new String[]{billId});
			DbUtil.execute(ctx, deleteRelaEntrySQL);
		}catch (Exception e) {
			throw new BOSException(e);
		}
	}
	
	@Override
	protected void _audit(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// Audit reloads the bill from the database, so field changes in the passed model are not
		// stored. Only status, auditor and audit time are changed.
		UsedCarMakeInvoiceInfo info = getUsedCarMakeInvoiceInfo(ctx, pk, getSelectors());
		checkBeforeAudit(ctx, info);
		info.setStatus(InvoiceBillStatus.AUDITED);
		info.setAuditor(ContextUtil.getCurrentUserInfo(ctx));
		info.setAuditTime(new Timestamp(System.currentTimeMillis()));

		super._update(ctx, pk, info);
	}

	protected void checkBeforeAudit(Context ctx, UsedCarMakeInvoiceInfo info)
			throws BOSException, EASBizException {
		// 单据只有已提交状态的才能审核
		if (!InvoiceBillStatus.SUBMITED.equals(info.getStatus())) {
			throw new IMException(
					IMException.ERRORMSG,
					new Object[] {
							IMUtils.getString(
									"com.dornemex.eas.tm.im.IMBizResource",
									"MSG_AUDIT_STATUS_ERROR", ctx.getLocale()) });
		}
		StringBuffer errorMsg = new StringBuffer();
		List fields = new ArrayList();
		// 蓝票字段保存校验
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
	
	@Override
	protected void _unAudit(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		UsedCarMakeInvoiceInfo info = getUsedCarMakeInvoiceInfo(ctx, pk, getSelectors());
		checkBeforeUnAudit(ctx, info);
		info.setAuditor(null);
		info.setAuditTime(null);
		// Unaudit returns the bill to TEMPSTROE rather than SUBMITED and clears the auditor and
		// audit time, so it must be submitted again.
		info.setStatus(InvoiceBillStatus.TEMPSTROE);
		_update(ctx, pk, info);
	}

	protected void checkBeforeUnAudit(Context ctx, UsedCarMakeInvoiceInfo info)
			throws BOSException, EASBizException {
		// 单据只有已审核状态的才能反审核
		if (!InvoiceBillStatus.AUDITED.equals(info.getStatus())) {
			throw new IMException(
					IMException.ERRORMSG,
					new Object[] {
							IMUtils.getString(
									"com.dornemex.eas.tm.im.IMBizResource",
									"MSG_UNAUDIT_STATUS_ERROR",
									ctx.getLocale()) });
		}

		// 已生成财务凭证的，不允许反审核
		if (info.isFiVouchered()) {
			throw new IMException(
					IMException.ERRORMSG,
					new Object[] {
							IMUtils.getString(
									"com.dornemex.eas.tm.im.IMCommonResource",
									"HasVoucher_NotUnAudit", ctx.getLocale()) });
		}
	}
	
	@Override
	protected IObjectValue _red(Context ctx, String invoiceId)
			throws BOSException, EASBizException {
		// Builds a red copy of an issued bill in memory and returns it without saving. The caller
		// is expected to save it, and _save then links it to this blue bill.
		UsedCarMakeInvoiceInfo invoice = getUsedCarMakeInvoiceInfo(ctx,
				new ObjectUuidPK(invoiceId), getSelectors());
		checkBeforeRed(ctx, invoice);
		// The amount is negated, so 80000 becomes -80000. redInvoiceHandler treats the negative
		// amount as red, and redBillId keeps the blue id that it and redInvoiceCancel use.
		invoice.setPriceTaxTotal(invoice.getPriceTaxTotal().negate());
		invoice.setRedBillId(invoiceId);
		// A fresh id makes the copy a new bill instead of overwriting the blue one.
		invoice.setId(BOSUuid.create("03DDCDAF"));
		invoice.setStatus(InvoiceBillStatus.TEMPSTROE);
		invoice.setBizDate(Calendar.getInstance().getTime());

		// The blue bill's issued code and number become the red bill's blue references. The copy's
		// own issuing data is cleared until the red invoice itself is issued.
		invoice.setBlueVoiceCode(invoice.getInvoiceNumber());
		invoice.setBlueVoiceNum(invoice.getInvoiceNo());
		invoice.setInvoiceNo(null);
		invoice.setInvoiceNumber(null);
		invoice.setInvoiceDate(null);
		// REDINVOICE makes redInvoiceHandler load the blue bill by redBillId. isRedBlueSourceBill
		// true makes extendsBlueRelationData copy the blue bill's relations on save.
		invoice.setSrcSystem(InvoiceSrcSystem.REDINVOICE);
		invoice.setSourceBillType(UsedCarMakeInvoiceBillTypeEnum.UsedCarMakeInvoice);
		invoice.setSourceBillNumber(invoice.getNumber());
		invoice.setSourceBillId(null);
		invoice.setSourceBillEntryId(null);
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
		invoice.setIsRedBlueSourceBill(true);
		
		invoice.setDrawertxt(null);
		invoice.setPayeetxt(null);
		invoice.setChecktxt(null);
		invoice.setSnapShotUrl(null);
		invoice.setInvoiceUrl(null);
		invoice.setPlateNo(null);
		invoice.setExtensionNo(null);
		invoice.setMachineNo(null);
		invoice.setCheckCode(null);
		
		// Without a coding rule the number is the original number with a "red_" prefix, for
		// example "UC-0001" becomes "red_UC-0001". With a rule, a fresh number is generated. The
		// company falls back to the current financial unit when the bill has none.
		String redNumber = "red_" + invoice.getNumber();
		
		String strCompanyID = (invoice.getCompany() != null && invoice
				.getCompany().getId() != null) ? invoice.getCompany().getId()
				.toString() : ContextUtil.getCurrentFIUnit(ctx).getId()
				.toString();
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
				.getLocalInstance(ctx);
		// 判断是否启用编码规则
		CodingRuleInfo ruleInfo = iCodingRuleManager.getCodingRule(invoice,
				strCompanyID);
		if (ruleInfo != null) {
			redNumber = getNewNumber(ctx, invoice, strCompanyID, null);
		}
		invoice.setNumber(redNumber);
		return invoice;
	}
	
	@Override
	protected void _checkBeforeRed(Context ctx, String invoiceId)
			throws BOSException, EASBizException {
		// Runs the same checks as _red against the stored bill, so a caller can test before
		// building the red copy.
		UsedCarMakeInvoiceInfo invoice = getUsedCarMakeInvoiceInfo(ctx,
				new ObjectUuidPK(invoiceId), getSelectors());
		checkBeforeRed(ctx, invoice);
	}

	protected void checkBeforeRed(Context ctx, UsedCarMakeInvoiceInfo invoice)
			throws BOSException, EASBizException {
		// Any failure of the function-permission check is rethrown as IMException carrying the
		// original message.
		try {
			// 检查组织功能权限
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
					invoice.getCompany().getId().toString(),
					"im_usedCarMakeInvoice_red");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { e.getMessage() });
		}

		// All failing conditions are gathered first, each followed by ";\r\n", and then thrown
		// together as one message. A bill that is not issued, already reddened or itself red
		// cannot be reddened.
		StringBuffer errorMsg = new StringBuffer();
		// 已开具状态才可以红冲
		if (!InvoiceBillStatus.MAKED.equals(invoice.getStatus())) {
			errorMsg.append(IMUtils.getIMResource(ctx, "MAKEDRED")).append(";\r\n");
		}
		// 已被红冲过的单据不能再红冲
		if (invoice.isIsRedVoicedBill()) {
			errorMsg.append(IMUtils.getIMResource(ctx, "REDED")).append(";\r\n");
		}

		if (invoice.isIsRedVoice()) {
			errorMsg.append(IMUtils.getIMResource(ctx, "REDINVOICE_RED")).append(";\r\n");
		}

		if (errorMsg.length() > 0) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { errorMsg.toString() });
		}
	}

	@Override
	protected void _checkBeforeCopy(Context ctx, String invoiceId)
			throws BOSException, EASBizException {
		UsedCarMakeInvoiceInfo info = UsedCarMakeInvoiceFactory.getLocalInstance(ctx).getUsedCarMakeInvoiceInfo(
				new ObjectUuidPK(invoiceId));
		// Bills from SYSTEM, REDINVOICE or DOWNLOAD sources cannot be copied, and the exception
		// names the source system alias. All others then need the new-bill permission on the
		// bill's company for the caller.
		if (InvoiceSrcSystem.SYSTEM.equals(info.getSrcSystem())
				|| InvoiceSrcSystem.REDINVOICE.equals(info.getSrcSystem())
				|| InvoiceSrcSystem.DOWNLOAD.equals(info.getSrcSystem())) {
			throw new UsedCarMakeInvoiceException(
					UsedCarMakeInvoiceException.CANT_COPY_BILL, new Object[] {
							info.getSrcSystem().getAlias() });
		}
		CompanyOrgUnitInfo orgInfo = info.getCompany();
		PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(
				ctx.getCaller(),
				new ObjectUuidPK(orgInfo.getId().toString()),
				getPermissionItem(null));
	}
	
	@Override
	protected void _afterMakeInvoice(Context ctx, String invoiceId, Map params)
			throws BOSException, EASBizException {
		UsedCarMakeInvoiceInfo info = UsedCarMakeInvoiceFactory.getLocalInstance(ctx)
				.getUsedCarMakeInvoiceInfo(new ObjectUuidPK(invoiceId));
		// The params map is read by fixed keys: invoiceNum fills invoiceNumber, invoiceNo fills
		// invoiceNo, card_no fills plateNo and subid fills extensionNo.
		String invoiceNum = (String) params.get("invoiceNum");
		String invoiceNo = (String) params.get("invoiceNo");
		String card_no = (String) params.get("card_no");
		String subid = (String)params.get("subid");
		info.setInvoiceNumber(invoiceNum);
		info.setInvoiceNo(invoiceNo);
		info.setStatus(InvoiceBillStatus.MAKED);
		info.setInvoiceDate(new Date());
		// The drawer defaults to the name of the user stored in the context under "UserInfo", but
		// only when no drawer is set yet.
		UserInfo user = (UserInfo)ctx.get("UserInfo");
		if (StringUtils.isEmpty(info.getDrawertxt())) {
			info.setDrawertxt(user.getName());
		}
		info.setPlateNo(card_no);
		info.setExtensionNo(subid);
		_update(ctx, new ObjectUuidPK(info.getId().toString()), info);
		// Write-back runs only after the MAKED status and invoice numbers are stored.
		WriteBackFacadeFactory.getLocalInstance(ctx).dispose("make", info);
	}
	
	@Override
	protected void _afterPrintInvoice(Context ctx, String invoiceId, Map params)
			throws BOSException, EASBizException {
		UsedCarMakeInvoiceInfo info = UsedCarMakeInvoiceFactory.getLocalInstance(ctx)
				.getUsedCarMakeInvoiceInfo(new ObjectUuidPK(invoiceId));
		// Printing changes nothing but the print flag.
		info.setIsPrint(true);
		_update(ctx, new ObjectUuidPK(info.getId().toString()), info);
	}
	
	@Override
	protected void _afterCancelInvoice(Context ctx, String invoiceId, Map params)
			throws BOSException, EASBizException {
		UsedCarMakeInvoiceInfo info = UsedCarMakeInvoiceFactory.getLocalInstance(ctx)
				.getUsedCarMakeInvoiceInfo(new ObjectUuidPK(invoiceId));
		info.setIsDelete(true);
		UserInfo user = ContextUtil.getCurrentUserInfo(ctx);
		info.setDeleteUser(user);
		info.setDeleteDate(new Date());
		// The cancelled bill stays in the table as DELETED with the user and date recorded. Before
		// write-back, a red bill's blue source then loses its red mark.
		info.setStatus(InvoiceBillStatus.DELETED);
		_update(ctx, new ObjectUuidPK(info.getId().toString()), info);
		//这里要对蓝票状态、红票关联字段 进行处理
		redInvoiceCancel(ctx,info);
		WriteBackFacadeFactory.getLocalInstance(ctx).dispose("cancel", info);
	}
	
	protected void redInvoiceCancel(Context ctx, UsedCarMakeInvoiceInfo invoice)
            throws BOSException {
        if (!invoice.isIsRedVoice()) {
            return;
        }

        // For a red bill, redBillId holds the blue bill's id, as set by _red and _redInvoice.
        // Clearing the blue bill's mark allows it to be reddened again.
        String blueBillId = invoice.getRedBillId();
        StringBuffer sb = new StringBuffer();
        sb.append(" update T_IM_UsedCarMakeInvoice set FIsRedVoicedBill = 0 where fid = ? ");
        DbUtil.execute(ctx, sb.toString(), new Object[]{blueBillId});
    }

	@Override
	protected void _redInvoice(Context ctx, String billId, Map params) throws BOSException, EASBizException{
		UsedCarMakeInvoiceInfo invoice = UsedCarMakeInvoiceFactory.getLocalInstance(ctx).getUsedCarMakeInvoiceInfo(new ObjectUuidPK(billId));
		// Finds and checks the blue bill from the invoiceCode and invoiceNumber params. When none
		// is found, the map holds null and the copy below is skipped.
		Map map = _checkBeforeRedInvoice(ctx, billId, params);
		UsedCarMakeInvoiceInfo blueInvoice = (UsedCarMakeInvoiceInfo)map.get("blueInvoice");
		if(blueInvoice != null){
			// These seventeen fields are copied from the blue bill, then the amount is negated so
			// the bill becomes red. For example, a blue 120000 becomes -120000.
			String[] updateFields = new String[]{"company", "currentAccountType", "currAcctCustomer", "currAcctSupplier", "buyerName", "buyerCardNo", "buyerAddress", "buyerPhoneNumber", "productCode"
					, "licensePlateNumber", "registrationNumber", "vehicleType", "vehicleIdentificationCode", "facPlateModel", "transferInVehilceManager", "priceTaxTotal", "taxClassificationCode"};
			int size = updateFields.length;
			for(int i=0;i<size;i++){
				String field = updateFields[i];
				invoice.put(field, blueInvoice.get(field));		
			}
			invoice.setPriceTaxTotal(invoice.getPriceTaxTotal().negate());
			invoice.setRedBillId(blueInvoice.getId().toString());
			invoice.setSourceBillType(UsedCarMakeInvoiceBillTypeEnum.UsedCarMakeInvoice);
			invoice.setSourceBillNumber(blueInvoice.getNumber());
		}
		// Non-empty params override the blue references, which redInvoiceHandler then uses to find
		// and mark the blue bill. The exception is a bill whose source is REDINVOICE, which is
		// linked by redBillId instead.
		String invoiceCode = (String) params.get("invoiceCode");
		String invoiceNumber = (String) params.get("invoiceNumber");
		if (!StringUtils.isEmpty(invoiceCode)) {
			invoice.setBlueVoiceCode(invoiceCode);
		}
		if (!StringUtils.isEmpty(invoiceNumber)) {
			invoice.setBlueVoiceNum(invoiceNumber);
		}
		
		redInvoiceHandler(ctx, invoice);
		doRedBillRemork(ctx,invoice);
		
		// Only the bill row is updated here. The relation copying that save and submit perform is
		// not run on this path.
		super._update(ctx, new ObjectUuidPK(invoice.getId().toString()), invoice);
	}
	
	@Override
	protected Map _checkBeforeRedInvoice(Context ctx, String billId, Map params) throws BOSException, EASBizException{
		UsedCarMakeInvoiceInfo invoice = UsedCarMakeInvoiceFactory.getLocalInstance(ctx).getUsedCarMakeInvoiceInfo(new ObjectUuidPK(billId));
		try {
			// 检查组织功能权限
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
					invoice.getCompany().getId().toString(),
					"im_usedCarMakeInvoice_redInvoice");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { e.getMessage() });
		}
		
		String invoiceCode = (String) params.get("invoiceCode");
		String invoiceNumber = (String) params.get("invoiceNumber");
		// When no blue bill matches, none of the status checks run and the method returns
		// normally.
		UsedCarMakeInvoiceInfo blueInvoice = getBlueInvoice(ctx, invoiceCode, invoiceNumber);
		if(blueInvoice != null){
			StringBuffer errorMsg = new StringBuffer();
			
			//蓝票必须是已开具才可以红冲
			if(!InvoiceBillStatus.MAKED.equals(blueInvoice.getStatus())){
				errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource","MSG_BLUE_INV_STATUS_ERROR",ctx.getLocale())).append(";\r\n");
			}
			
			//被红冲过的发票不能再次红冲
			if(blueInvoice.isIsRedVoicedBill()){
				errorMsg.append(IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource","MSG_BLUDINV_HASRED",ctx.getLocale())).append(";\r\n");
			}
			
			if(blueInvoice.isIsRedVoice()){
				errorMsg.append(IMUtils.getIMResource(ctx, "REDINVOICE_RED")).append(";\r\n");
			}
			
			if(errorMsg.length()>0){
				throw new IMException(IMException.ERRORMSG, new Object[] { errorMsg.toString() });
			}
		}
		Map retValue = new HashMap();
		retValue.put("blueInvoice", blueInvoice);
		return retValue;
	}
	
	protected UsedCarMakeInvoiceInfo getBlueInvoice(Context ctx, String invoiceCode, String invoiceNumber) throws BOSException{
		UsedCarMakeInvoiceInfo blueInvoice = null;
		EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // The param named invoiceNumber is matched against the invoiceNo field and invoiceCode
        // against invoiceNumber. Red bills are not excluded here, which is why the caller rejects
        // a match that is red. The first row wins if several match.
        filter.getFilterItems().add(
                new FilterItemInfo("invoiceNo", invoiceNumber,
                        CompareType.EQUALS));
        filter.getFilterItems().add(
                new FilterItemInfo("invoiceNumber", invoiceCode,
                        CompareType.EQUALS));
        view.setFilter(filter);
        view.setSelector(getSelectors());
        UsedCarMakeInvoiceCollection invoiceCol = UsedCarMakeInvoiceFactory
                .getLocalInstance(ctx).getUsedCarMakeInvoiceCollection(view);
        if (invoiceCol.size() > 0) {
            blueInvoice = invoiceCol.get(0);
        }
		return blueInvoice;
	}

	@Override
	protected IObjectValue _createNewData(Context ctx, String mainOrgUnitId,
			Map otherInformation) throws BOSException, EASBizException {
		UsedCarMakeInvoiceInfo info = new UsedCarMakeInvoiceInfo();
		// 公司
		info.setCompany((CompanyOrgUnitInfo) OrgUtils.getDefaultMainBizOrg(
				ctx, mainOrgUnitId, OrgType.Company, null));
		// 业务日期
		Timestamp serverDate = IMUtils.getCurrentTime();
		info.setBizDate(serverDate);
		info.setCurrentAccountType(CurrentAccountType.CUSTOMER);
		info.setStatus(InvoiceBillStatus.TEMPSTROE);

		info.setInvoiceType(InvoiceTypeEnum.USEDCARINVOICE);
		info.setSalerEnterpriseType(SalerEnterpriseType.BusinessUnit);

		info.setIsDelete(false);
		info.setIsRedVoice(false);
		info.setIsRedVoicedBill(false);
		info.setIsPrint(false);

		info.setFiVouchered(false);

		info.setSrcSystem(InvoiceSrcSystem.MANUAL);
		info.setCreator(ContextUtil.getCurrentUserInfo(ctx));
		info.setCreateTime(serverDate);
		info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));

		// 设置单据号码
		IMCodeRuleHelper codeHelper = new IMCodeRuleHelper();
		// A bill number is generated before the bill is shown. The coding rule status is attached
		// under "ruleStatus" for the caller.
		codeHelper.genNewBillNumber(ctx, info, info.getCompany(),
				UsedCarMakeInvoiceFactory.getLocalInstance(ctx));

		// 判断编码是否由系统自动生成
		String mainOrgId = info.getCompany().getId().toString();
		ICodingRuleManager codingRuleManager = CodingRuleManagerFactory
				.getRemoteInstance();
		RuleStatus ruleStatus = codingRuleManager.getRuleStatus(info,
				mainOrgId);
		info.put("ruleStatus", ruleStatus);

		return info;
	}
	
	@Override
	protected Map _getInitData(Context ctx, String companyid,
            String status, Map otherInformation) throws BOSException,
            EASBizException {
        Map<String, Object> cache = super._getInitData(ctx, companyid, status, otherInformation);
        if (cache == null) {
            cache = new HashMap<String, Object>();
        }

        // Expects the bill under "objectValue" in otherInformation with its company set. With no
        // customer, customerId is null and the buyer and product filters are built from the
        // company alone.
        UsedCarMakeInvoiceInfo billInfo = (UsedCarMakeInvoiceInfo) otherInformation.get("objectValue");

        String companyId = billInfo.getCompany().getId().toString();
        String customerId = (billInfo.getCurrAcctCustomer() != null) ? billInfo.getCurrAcctCustomer().getId().toString() : null;

        UsedCarMakeInvoiceFilterFactory filterFactory = UsedCarMakeInvoiceFilterFactory.getInstance();
        // 公司
        cache.put("companyFilter",filterFactory.getCompanyFilter(getPermissionItem(status)).toString());
        // 客户
        cache.put("customerFilter",filterFactory.getCustomerFilter(companyId).toString());
        // 供应商
        cache.put("supplierFilter",filterFactory.getSupplierFilter(companyId).toString());
        // 消费者信息
        cache.put("buyerNameFilter",filterFactory.getBuyerNameFilter(companyId, customerId).toString());
        cache.put("productCodeFilter",filterFactory.getProductCodeFilter(companyId, customerId).toString());
        cache.put("taxClassificationCodeFilter",filterFactory.getTaxClassificationCodeFilter().toString());
        return cache;
	}
	
	private String getStringValue(String value) {
		// Turns a value that IMUtils.isEmpty reports empty into "". This keeps "null" out of the
		// concatenated bank account strings.
		return IMUtils.isEmpty(value) ? "" : value;
	}
	
	@Override
	protected String getEntityTblName() {
		// The same table that the direct SQL in this class reads and updates.
		return "T_IM_UsedCarMakeInvoice";
	}

	@Override
	protected String getVoucherLogItem() {
		return null;
	}
	
	public SelectorItemCollection getSelectors() {
		// Every load in this class that passes selectors, including both blue-bill lookups, uses
		// this set. A field missing from it is not loaded on those paths.
		return IMSelectorFactory.getUsedCarMakeInvoiceSelectors();
	}
}
