/*
 * Validates and persists tax plate records, and guards their life-cycle changes: save, delete,
 * cancel (to FORBIDDEN) and reinstate (to USING). Saving trims the number, plate number and
 * extension number, and rejects a blank or duplicate number. When a record is in USING state,
 * saving also checks that no other record with status "0" has the same plate number, and that no
 * other main record with status "0" has the same tax number. Deletion first checks the delete
 * permission, then the status, then references in three invoice tables. Cancel and reinstate each
 * check their own function permission against the record's control unit, then write the new status
 * through the parent's _update.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.basedata.ITaxPlate;
import com.dornemex.eas.tm.im.basedata.TaxPlateCollection;
import com.dornemex.eas.tm.im.basedata.TaxPlateFactory;
import com.dornemex.eas.tm.im.basedata.TaxPlateInfo;
import com.dornemex.eas.tm.im.basedata.TaxPlateStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * 税控盘注册信息B层Bean
 */
public class TaxPlateControllerBean extends AbstractTaxPlateControllerBean
{
	/**
	 * Written to only when a reference query in _delete throws SQLException.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.TaxPlateControllerBean");
    
    /**
     * Plate uniqueness is enforced only when the record is saved as USING, so records in any other
     * status may share a plate number.
     */
    protected IObjectPK _save(Context ctx,IObjectValue model) throws BOSException, EASBizException
    {
    	TaxPlateInfo info=(TaxPlateInfo)model;
    	if(TaxPlateStatus.USING.equals(info.getStatus())){
    		//合法性检验
    		checkUnique(ctx, info);	    			
    	}
    	
    	// Runs before the plate and extension numbers are trimmed, so a number error is reported
    	// first.
    	setNewNumber(ctx, info);
    	info.setPlateNo(info.getPlateNo()==null?null:info.getPlateNo().trim());
    	info.setExtensionNo(info.getExtensionNo()==null?null:info.getExtensionNo().trim());
    	
    	return super._save(ctx, model);
    }
    
    /**
     * The number is trimmed in place, so whitespace-only input counts as empty and fails with
     * NUMER_IS_NOT_NULL. Otherwise checkNumber rejects it if any other record already uses it.
     */
    public void setNewNumber(Context ctx, TaxPlateInfo info) throws EASBizException, BOSException {
    	info.setNumber(info.getNumber()==null?null:info.getNumber().trim());
		// 编号为空，检查编号规则
		if (StringUtils.isEmpty(info.getNumber())) {
			throw new IMException(
					IMException.ERRORMSG,
					new Object[] { IMUtils
							.getString(
									"com.dornemex.eas.tm.im.basedata.TaxPlateResource",
											"NUMER_IS_NOT_NULL") });
		}
		// 编号不为空、检查是否唯一
		if (info.getNumber() != null) {
			checkNumber(ctx, info);
		} 
		// 如果使用编码规则
		else {
			if (StringUtils.isEmpty(info.getNumber())) {
				String number = getNumber(ctx, info);
				info.setNumber(number);
			}
		}
	}
    /**
     * The control unit comes from the record, or from the current context when the record has
     * none. The loop asks the coding rule for a new candidate while the candidate is null, empty,
     * or already taken in that unit. The counter starts at 100 and is decremented before each
     * request, so at most 99 numbers are requested before CodingRuleException.
     */
    private String getNumber(Context ctx, TaxPlateInfo caller) throws BOSException, EASBizException {
		ITaxPlate iBillBase = TaxPlateFactory.getLocalInstance(ctx);
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
		String number = (String) caller.get("number");
		String cuID = caller.getCU() == null ? ContextUtil.getCurrentCtrlUnit(ctx).getId().toString(): caller.getCU().getId().toString();
		int maxCycleNum = 100;

		while (number == null || number.equals("")|| iBillBase.exists(buildNumberFilter(number, cuID, caller.get("id")))) {
			if (--maxCycleNum == 0)
				throw new CodingRuleException(
						CodingRuleException.ERROR_REFERENCE_INVALID);
			CodingRuleInfo rule = iCodingRuleManager.getCodingRule(caller, cuID/* 编码规则的公司 */);
			number = iCodingRuleManager.getNumber(caller/* 新增单据对象 */, rule/* 编码规则 */);
		}
		return number;
	}

	/**
	 * Matches number and control unit. When an id is given, that record is excluded, so re-saving
	 * a record never collides with itself.
	 */
	private FilterInfo buildNumberFilter(String number, String cuID, Object id) {
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number));
		filter.getFilterItems().add(new FilterItemInfo("CU.id", cuID));
		if (id != null) {
			filter.getFilterItems().add(new FilterItemInfo("id", id.toString(), CompareType.NOTEQUALS));
		}
		return filter;
	}
	
	/*
	 * 检查是否唯一
	 */
	private void checkNumber(Context ctx, TaxPlateInfo info) throws BOSException, IMException {
		// Unlike buildNumberFilter, there is no control-unit filter here, so numbers must be
		// unique across all tax plates, in every status.
		String number = info.getNumber();
		if (number != null) {
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("number", number));
			if (info.getId() != null) {
				filter.getFilterItems().add(
						new FilterItemInfo("id", info.getId().toString(),
								CompareType.NOTEQUALS));
			}
			view.setFilter(filter);
			TaxPlateCollection coll = getTaxPlateCollection(ctx, view);
			// The error text is "<number>:<message>", e.g. "TP01:" followed by the localized
			// duplicate text.
			if (coll.size() > 0) {
				String uniqueMsg = IMUtils.getResource(
						"com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource",
						"ERR_TAXPLATENUMBERUNIQUE", ctx);// 编码重复
				throw new IMException(IMException.ERRORMSG,
						new Object[] { info.getNumber() + ":" + uniqueMsg });
			}
		}

	}
	
	/**
	 * 删除
	 */
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		// Order matters: permission check, then the status block, then the reference checks, and
		// only then the actual delete. Any exception from the permission check is rethrown as
		// IMException with the record number in front.
		TaxPlateInfo info = getTaxPlateInfo(ctx, pk);
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(),"bd_taxPlate_delete");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG,new Object[] { info.getNumber() + ":" + e.getMessage() });
		}
		
		// A record in USING state must first be cancelled to FORBIDDEN before it can be deleted.
		if(TaxPlateStatus.USING.equals(info.getStatus())){
			String deleteMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_DELETE", ctx );
			throw new IMException(IMException.ERRORMSG,new Object[] { deleteMsg });
		}
		
		try {
			IRowSet rs = null;
			// 税控盘已经被其他业务引用，不能删除
			String referencedMsg = IMUtils.getResource(
					"com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource",
					"ERR_TAXPLATEREF", ctx);

			StringBuffer sql = new StringBuffer();
			
			// Selecting a constant is enough, because only the presence of a first row is tested.
			// All three tables give the same "referenced" message.
			sql.append(" Select 1 From T_IM_InvoiceInvMgr where FTaxPlateID = '");
			sql.append(pk.toString()).append("' ");
			rs = DbUtil.executeQuery(ctx, sql.toString());
			if (rs.next()) {
				throw new IMException(IMException.ERRORMSG,
						new Object[] { referencedMsg });
			}
			
			// Empties the buffer so it can be reused for the next query.
			sql.setLength(0);
			
			sql.append(" Select 1 From T_IM_InvoiceAlarm where FTaxPlateID = '");
			sql.append(pk.toString()).append("' ");
			rs = DbUtil.executeQuery(ctx, sql.toString());
			if (rs.next()) {
				throw new IMException(IMException.ERRORMSG,
						new Object[] { referencedMsg });
			}
			
			sql.setLength(0);
			
			sql.append(" Select 1 From T_IM_InvoiceReceive where FTaxPlateID = '");
			sql.append(pk.toString()).append("' ");
			rs = DbUtil.executeQuery(ctx, sql.toString());
			if (rs.next()) {
				throw new IMException(IMException.ERRORMSG,
						new Object[] { referencedMsg });
			}
		} catch (SQLException e) {
			// IMException thrown inside the try is not a SQLException, so it passes through
			// unchanged; only SQL failures are wrapped in BOSException.
			logger.error(e.getMessage(),e);
			throw new BOSException(e);
		}
		
		// Reached only when none of the three tables references the record.
		super._delete(ctx, pk);
	}
	
	/**
	 * 作废
	 */
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
		// When no model is passed, the record is loaded with all its own fields plus the pwyData
		// fields.
		if(model == null){
			SelectorItemCollection   sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("pwyData.*"));
			model = getTaxPlateInfo(ctx, pk, sic);
		}
		
		TaxPlateInfo info = (TaxPlateInfo )model;
		
		try {
			//权限控制
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(),"bd_taxPlate_cancel");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG,new Object[] { info.getNumber() + ":" + e.getMessage() });
		}
		
		// Cancelling a record that is already FORBIDDEN is rejected rather than silently repeated.
		if(info.getStatus() == TaxPlateStatus.FORBIDDEN){
			String cancel = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_CANCEL", ctx );
			throw new IMException(IMException.ERRORMSG, new Object[] { info.getNumber() + ":" + cancel });
		}
		
		info.setStatus(TaxPlateStatus.FORBIDDEN);
		// Goes straight to the parent's _update, so the number and plate checks in _save are not
		// run again.
		super._update(ctx, pk, info);
    }
	
	/**
	 * 反作废
	 */
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
		if(model == null){
			SelectorItemCollection   sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("pwyData.*"));
			model = getTaxPlateInfo(ctx, pk, sic);
		}
		TaxPlateInfo info = (TaxPlateInfo )model;
		
		try {
			//权限控制
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(),"bd_taxPlate_cancelcancel");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG,new Object[] { info.getNumber() + ":" + e.getMessage() });
		}
			
		// Runs before the status test, so a record that is already USING may fail with a
		// uniqueness message instead of ERR_CANCELCANCEL.
		checkUnique( ctx,  info);
		
		if(info.getStatus() == TaxPlateStatus.USING){
			String active = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_CANCELCANCEL", ctx);
			throw new IMException(IMException.ERRORMSG,new Object[] {info.getNumber() + ":" + active });
		}
		
		// Set only after every check passes; a failing check leaves the stored status unchanged.
		info.setStatus(TaxPlateStatus.USING);
		super._update(ctx, pk, info);
    }
	
	/**
	 * 合法性检验
	 * @param ctx
	 * @param info
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void checkUnique(Context ctx,TaxPlateInfo info) throws BOSException, EASBizException{
		//税盘唯一检验
    	String plateNo = info.getPlateNo()==null?null:info.getPlateNo().trim();
		// The plate number is trimmed here too, so the query compares the same value that _save
		// stores.
		EntityViewInfo viewInfo = new EntityViewInfo();
		FilterInfo filterInfo = new FilterInfo();
		filterInfo.getFilterItems().add(new FilterItemInfo("plateNo",plateNo));
		// Only records whose status is "0" count as conflicts. The record's own id is excluded so
		// it does not match itself.
		filterInfo.getFilterItems().add(new FilterItemInfo("status", "0"));
		if(info.getId() != null){
			filterInfo.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
		}
		viewInfo.setFilter(filterInfo);
		viewInfo.getSelector().add(new SelectorItemInfo("*"));
		TaxPlateCollection tpColl=getTaxPlateCollection(ctx, viewInfo);
		if(!tpColl.isEmpty()){
			String uniqueMsg = IMUtils.getResource("com.dornemex.eas.tm.im.basedata.TaxPlateResource", "ERR_UNIQUE", ctx);
			throw new IMException(IMException.ERRORMSG, new Object[] { info.getNumber() + ":" + uniqueMsg });
		}
		
		//税号唯一检验
		if(info.isIsMain()){
			// For a main record, pwyData must be loaded, since its tax number is read directly. At
			// most one main record with status "0" may hold a given tax number.
			String taxNumber = info.getPwyData().getTaxNumber();
			EntityViewInfo view = new EntityViewInfo();
	    	FilterInfo filter = new FilterInfo();
	    	filter.getFilterItems().add(new FilterItemInfo("pwyData.taxNumber",taxNumber,CompareType.EQUALS));
	    	filter.getFilterItems().add(new FilterItemInfo("isMain",Boolean.valueOf(true),CompareType.EQUALS));
	    	filter.getFilterItems().add(new FilterItemInfo("status","0",CompareType.EQUALS));
	    	if(info.getId() != null){
	    		filter.getFilterItems().add(new FilterItemInfo("id",info.getId().toString(),CompareType.NOTEQUALS));
	    	}
	    	view.setFilter(filter);
	    	TaxPlateCollection coll = getTaxPlateCollection(ctx, view);
	    	if(!coll.isEmpty()){
	    		String uniqueMsg = IMUtils.getResource("com.dornemex.eas.tm.im.basedata.TaxPlateResource", "ERR_TAXNUMONEMAIN", ctx);
				throw new IMException(IMException.ERRORMSG, new Object[] { info.getNumber() + ":" + uniqueMsg });	    		
	    	}
		}
    	
	}
	
}
