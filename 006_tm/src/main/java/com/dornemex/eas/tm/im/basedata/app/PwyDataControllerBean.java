/*
 * Enforces business rules for PwyData records around the parent bean's save, delete, cancel
 * (disable) and cancel-cancel (re-enable) operations. Saving checks tax-number uniqueness for
 * records in USING status, validates or generates the number, trims the tax and credential fields,
 * then hands off to the parent. Deleting and the two status changes load the record when needed,
 * check a function permission on the record's control unit, and reject the call when the status or
 * references forbid it before delegating. Numbering draws from the coding-rule manager, and a
 * delete may hand the number back to it.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.basedata.IPwyData;
import com.dornemex.eas.tm.im.basedata.PwyDataCollection;
import com.dornemex.eas.tm.im.basedata.PwyDataFactory;
import com.dornemex.eas.tm.im.basedata.PwyDataInfo;
import com.dornemex.eas.tm.im.basedata.PwyDataStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Each override runs its checks first and calls the super method last, so a failed check throws
 * before the record is written or removed.
 */
public class PwyDataControllerBean extends AbstractPwyDataControllerBean
{
    /**
     * Used only to log the SQLException from the tax-plate reference query before it is rewrapped
     * as a BOSException.
     */
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.PwyDataControllerBean");
    
   


	/**
	 * The uniqueness check runs only for records saved in USING status, so records in any other
	 * status may share a tax number with an active one. The duplicate query uses the tax number as
	 * given, because trimming happens afterwards; a null field stays null rather than becoming
	 * empty.
	 */
	@Override
	protected IObjectPK _save(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		PwyDataInfo info =  (PwyDataInfo)model;
		if (PwyDataStatus.USING.equals(info.getStatus())) {
			checkUnique(ctx,info);
		}
		// Runs before super._save so the number, validated or newly generated, is set on the model
		// that gets stored.
		setNewNumber(ctx, info);
		info.setTaxNumber(info.getTaxNumber() == null ? null : info.getTaxNumber().trim());
		info.setClientId(info.getClientId() == null ? null : info.getClientId().trim());
		info.setClientSecret(info.getClientSecret() == null ? null : info.getClientSecret().trim());
		info.setEncryptKey(info.getEncryptKey() == null ? null : info.getEncryptKey().trim());
		return super._save(ctx, model);
	}

	/**
	 * Checks run in order: permission, status, then tax-plate references; only after all pass is
	 * the number possibly recycled and the row removed, so a rejected delete never hands its
	 * number back.
	 */
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException {
		PwyDataInfo info = getPwyDataInfo(ctx, pk);
		try
		{
			// Any failure of the permission check, whatever its type, is rewrapped as an
			// IMException whose text is the record number, a colon, and the original message.
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(), "bd_pwyData_delete");
		}
		catch(Exception ex)
		{
			throw new IMException(IMException.ERRORMSG,new Object[]{info.getNumber() + ":" + ex.getMessage()});
		}
		// A record in USING status cannot be deleted; _cancel moves it to FORBIDDEN, after which
		// this check passes.
		if (PwyDataStatus.USING.equals(info.getStatus())) {
			String deleteMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_DELETE", ctx);
			throw new IMException(IMException.ERRORMSG,new Object[]{deleteMsg});
		}
		try {
			StringBuffer sql = new StringBuffer();
			// Any tax-plate row pointing at this record through FPwyDataID blocks deletion; the
			// IMException thrown inside the try is not an SQLException, so it passes through the
			// catch unchanged.
			sql.append(" Select 1 From T_TM_TaxPlate where FPwyDataID = ? ");
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[]{pk.toString()});
			if (rs.next()) {
				String referencedMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_PWYDATAREF", ctx);
				throw new IMException(IMException.ERRORMSG,new Object[]{referencedMsg});
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}
		// Hands the number back to the control unit's coding rule only when a rule exists and
		// either isUseIntermitNumber or the rule's isaddnewbreak flag is set; otherwise the number
		// is not recycled.
		if (info.getNumber() != null)
        {
            String cuID = info.getCU().getId().toString();
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
            CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info,cuID);
            if(codeRuleInfo!= null && (
                    iCodingRuleManager.isUseIntermitNumber(info, cuID) || codeRuleInfo.isIsaddnewbreak()))
            {
                iCodingRuleManager.recycleNumber(info, cuID, info.getNumber());
            }
        }
		super._delete(ctx, pk);
	}

	/**
	 * Disables a record: loads it when the caller passes no model, checks the cancel permission,
	 * refuses a record already FORBIDDEN, then writes it through the parent's _update, which skips
	 * this class's _save numbering and uniqueness logic.
	 */
	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
	    if(model == null)
	    {
	    	model = getPwyDataInfo(ctx, pk);
	    }
	    PwyDataInfo info = (PwyDataInfo)model;
	    try
		{
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(), "bd_pwyData_cancel");
		}
		catch(Exception ex)
		{
			throw new IMException(IMException.ERRORMSG,new Object[]{info.getNumber() + ":" + ex.getMessage()});
		}
	    if (info.getStatus() == PwyDataStatus.FORBIDDEN) {
	    	String cancel = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_CANCEL", ctx);
	    	throw new IMException(IMException.ERRORMSG,new Object[]{info.getNumber() + ":" +cancel});
	    } 
	    info.setStatus(PwyDataStatus.FORBIDDEN);
	    super._update(ctx, pk, info);
	  }
	
	/**
	 * Re-enables a record. Uniqueness is checked before the already-USING test, so a record with
	 * an active duplicate tax number fails with the uniqueness message even when it is already
	 * USING.
	 */
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		
        if(model == null)
	    {
	    	model = getPwyDataInfo(ctx, pk);
	    }
	    PwyDataInfo info = (PwyDataInfo)model;
        try
		{
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(), "bd_pwyData_cancelcancel");
		}
		catch(Exception ex)
		{
			throw new IMException(IMException.ERRORMSG,new Object[]{info.getNumber() + ":" + ex.getMessage()});
		}
//		设置字段状态  反禁用校验该类型下数据有无重复（若有重复则提示：该类型已存在正在使用，不可反禁用）
	    checkUnique(ctx,info);
	    if (info.getStatus() == PwyDataStatus.USING) {
	        String active = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_CANCELCANCEL", ctx);
	        throw new IMException(IMException.ERRORMSG,new Object[]{info.getNumber() + ":" + active});
	    }
	    info.setStatus(PwyDataStatus.USING);
	    super._update(ctx, pk, info);
	}
	
    
	
	/**
	 * Throws when any other record has the same tax number and status value "0"; excluding the
	 * record's own id lets an existing record be re-saved without matching itself.
	 */
	private void checkUnique(Context ctx,PwyDataInfo info) throws BOSException, EASBizException {
		String taxNumber = info.getTaxNumber();
		EntityViewInfo viewInfo = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("taxNumber", taxNumber));
        filter.getFilterItems().add(new FilterItemInfo("status", "0"));
        if (info.getId() != null) {
        	filter.getFilterItems().add(new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS));
        }
        viewInfo.setFilter(filter);
        PwyDataCollection coll = getPwyDataCollection(ctx, viewInfo);
        if (!coll.isEmpty()) {
        	String uniqueMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_PWYDATAUNIQUE", ctx);
        	throw new IMException(IMException.ERRORMSG,new Object[]{info.getNumber() + ":" + uniqueMsg});
        }
	}
	
    /**
     * Checks that no other record uses the same number in any control unit, whereas
     * getNumberFilter limits generated-number checks to one control unit; a null number skips the
     * check entirely.
     */
    private void checkNumber(Context ctx, PwyDataInfo userInfo) throws BOSException,
    IMException {
		String number = userInfo.getNumber();
		if (number != null) {
		    EntityViewInfo view = new EntityViewInfo();
		    FilterInfo filter = new FilterInfo();
		    filter.getFilterItems().add(new FilterItemInfo("number", number));
		    if (userInfo.getId() != null) {
		    	filter.getFilterItems()
		            .add(new FilterItemInfo("id", userInfo.getId().toString(), CompareType.NOTEQUALS));
		    }
		    view.setFilter(filter);
		    PwyDataCollection coll = getPwyDataCollection(ctx,view);
		    if (coll.size() > 0) {
		    	String uniqueMsg = IMUtils.getResource("com.dornemex.eas.tm.im.inv.InvoiceInvMgrResource", "ERR_PWYDATANUMBERUNIQUE", ctx);
		    	throw new IMException(IMException.ERRORMSG,new Object[]{userInfo.getNumber() + ":" + uniqueMsg});
		    }
		}
		}	
    
    /**
     * A non-null number, even an empty string, is only validated and kept; only a null number is
     * generated.
     */
    public void setNewNumber(Context ctx, PwyDataInfo userInfo)
  	  throws EASBizException, BOSException {
  	if (userInfo.getNumber() != null)
  	{
  		this.checkNumber(ctx, userInfo);
  		return;
  	}
  	// Reached only when the number is null.
  	if (StringUtils.isEmpty(userInfo.getNumber())) {
  		String number = this.getNumber(ctx, userInfo);
		userInfo.setNumber(number);
  	}
  }
    	/**
    	 * Keeps drawing numbers from the control unit's coding rule until one is non-empty and not
    	 * used by another record in that unit; with a null starting number the loop body runs at
    	 * least once.
    	 */
    	private String getNumber(Context ctx, PwyDataInfo caller)
  	  throws BOSException, EASBizException
  	{
  		IPwyData iBillBase = PwyDataFactory.getLocalInstance(ctx);
  		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
  		String number = (String)caller.get("number");
  		// Falls back to the context's current control unit when the record has none.
  		String cuID = caller.getCU() == null ? ContextUtil.getCurrentCtrlUnit(ctx).getId().toString() : caller.getCU().getId().toString();
  		 
  		// The pre-decrement caps attempts: passes 1 to 99 each draw a number, and the 100th entry
  		// into the loop throws CodingRuleException before drawing.
  		int maxCycleNum = 100;
  		FilterInfo numberFilter = getNumberFilter(number, cuID, caller.get("id"));
  		
  		while (number==null || number.equals("")||iBillBase.exists(numberFilter)) {
  			if(--maxCycleNum==0)
  				throw new CodingRuleException(CodingRuleException.ERROR_REFERENCE_INVALID);
			CodingRuleInfo rule = iCodingRuleManager.getCodingRule(caller, cuID);
  			number = iCodingRuleManager.getNumber(caller, rule);
  			numberFilter = getNumberFilter(number, cuID, caller.get("id"));
  		}
  		
  		return number;
  	}

    	/**
    	 * Builds the duplicate-number filter: same number, same control unit, and a different id
    	 * when one is given, so checking an existing record ignores its own row.
    	 */
    	private FilterInfo getNumberFilter(String number, String cuID, Object id)
    	{
    		FilterInfo filter = new FilterInfo();
    		filter.getFilterItems().add(new FilterItemInfo("number", number));
    		filter.getFilterItems().add(new FilterItemInfo("CU.id", cuID));
    		if (id != null) {
    			filter.getFilterItems().add(new FilterItemInfo("id", id.toString(), CompareType.NOTEQUALS));
    		}
    		return filter;
    	}
}
