/*
 * Adds permission and status checks around the inherited persistence calls for the automatic
 * income-invoice scheme. Delete, cancel, cancelCancel and update each load the stored record by
 * pk. They then check a named function permission against that record's control unit, and rethrow
 * any failure as IMException prefixed with the scheme number. Cancel and cancelCancel switch the
 * status between USING and FORBIDDEN and write the loaded record, not the caller's model. Save
 * trims the text fields, generates a number from the coding rule when none was given, and checks
 * that a name is present before storing.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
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
import com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceSchemeFactory;
import com.dornemex.eas.tm.im.basedata.AutoIncomeInvoiceSchemeInfo;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeException;
import com.dornemex.eas.tm.im.basedata.AutoSchemeStatusEnum;
import com.dornemex.eas.tm.im.basedata.IAutoIncomeInvoiceScheme;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

public class AutoIncomeInvoiceSchemeControllerBean extends AbstractAutoIncomeInvoiceSchemeControllerBean {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.AutoIncomeInvoiceSchemeControllerBean");
	
	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		// The permission check and the status rules below all judge this stored copy, never the
		// caller's model.
		AutoIncomeInvoiceSchemeInfo info = this.getAutoIncomeInvoiceSchemeInfo(ctx, pk);
		try{
			// 权限校验
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(),"bd_autoIncomeInvoice_delete");
		}catch(Exception ex){
			// Every exception from the permission check is rethrown as IMException whose message
			// is the scheme number, a colon, then the original message; for number S01 the text
			// starts "S01:".
			throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ':' + ex.getMessage()});
		}
		// A scheme in USING status must be deactivated through _cancel before it can be deleted; a
		// default scheme is refused below in any status.
		if(info != null && info.getStatus() == AutoSchemeStatusEnum.USING){
			throw new AutoMakeInvoiceSchemeException(AutoMakeInvoiceSchemeException.CHECK_USING,new Object[]{info.getNumber()});
		}
		if(info != null && info.isIsDefault()){
			throw new AutoMakeInvoiceSchemeException(AutoMakeInvoiceSchemeException.CHECK_ISDEFAULT,new Object[]{info.getNumber()});
		}
		super._delete(ctx, pk);
	}
	
	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		AutoIncomeInvoiceSchemeInfo info = this.getAutoIncomeInvoiceSchemeInfo(ctx, pk);
		try{
			// 权限校验
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(),"bd_autoIncomeInvoice_unActive");
		}catch(Exception ex){
			throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ':' + ex.getMessage()});
		}
		// Deactivating a scheme that is already FORBIDDEN is refused with the CANNOT_INACTIVE
		// resource text.
		if(info != null && info.getStatus() ==  AutoSchemeStatusEnum.FORBIDDEN){
			throw new IMException(IMException.ERRORMSG,new Object[]{info.getNumber() + ':' + IMUtils.getIMResource(ctx, "CANNOT_INACTIVE")});
		}
		if(info != null && info.getStatus() ==  AutoSchemeStatusEnum.USING){
			info.setStatus(AutoSchemeStatusEnum.FORBIDDEN);
		}
		// Goes straight to the inherited _update with the loaded record, so the passed model is
		// ignored and this class's update permission is not checked again.
		super._update(ctx, pk, info);
	}

	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		AutoIncomeInvoiceSchemeInfo info = this.getAutoIncomeInvoiceSchemeInfo(ctx, pk);
		try{
			// 权限校验
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(),"bd_autoIncomeInvoice_active");
		}catch(Exception ex){
			throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ':' + ex.getMessage()});
		}
		// Activating a scheme that is already USING is refused with the CANNOT_ACTIVE resource
		// text.
		if(info != null && info.getStatus() ==  AutoSchemeStatusEnum.USING){
			throw new IMException(IMException.ERRORMSG,new Object[]{info.getNumber() + ':' + IMUtils.getIMResource(ctx, "CANNOT_ACTIVE")});
		}
		if(info != null && info.getStatus() ==  AutoSchemeStatusEnum.FORBIDDEN){
			info.setStatus(AutoSchemeStatusEnum.USING);
		}
		// As in _cancel, the loaded record with its changed status is written, not the passed
		// model.
		super._update(ctx, pk, info);
	}

	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		AutoIncomeInvoiceSchemeInfo info = this.getAutoIncomeInvoiceSchemeInfo(ctx, pk);
		try{
			// 权限校验
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(info.getCU().getId().toString(),"bd_autoIncomeInvoice_update");
		}catch(Exception ex){
			throw new IMException(IMException.ERRORMSG, new Object[]{info.getNumber() + ':' + ex.getMessage()});
		}
		// The permission is judged on the stored record's control unit, then the incoming model is
		// written as given.
		super._update(ctx, pk, model);
	}
	
	@Override
	protected IObjectPK _save(Context ctx, IObjectValue value) throws BOSException, EASBizException {
		AutoIncomeInvoiceSchemeInfo info = (AutoIncomeInvoiceSchemeInfo)value;
		// The duplicate check sees the number as submitted, before trimming and before any number
		// is generated.
		super._checkNumberDup(ctx, info);	
		// 去除两边空格
		info.setName(this.trimStr(info.getName()));
		info.setNumber(this.trimStr(info.getNumber()));
		info.setDescription(this.trimStr(info.getDescription()));
		this.setNewNumber(ctx, info);
		// 保存前校验
    	this.checkBeforeSave(ctx, info);
		return super._save(ctx, value);
	}
	
	// 自动生成编码
	public void setNewNumber(Context ctx, AutoIncomeInvoiceSchemeInfo info) throws EASBizException, BOSException{
		// A non-null number is kept even when empty, since trimStr leaves empty strings as they
		// are; a number is generated only when it is null.
		if(info.getNumber() != null ){
			return;
		}
		if(StringUtils.isEmpty(info.getNumber())){
			String number = this.getNumer(ctx, info);
			info.setNumber(number);
		}
	}
	
	private String getNumer(Context ctx, AutoIncomeInvoiceSchemeInfo info) throws BOSException, EASBizException{
		IAutoIncomeInvoiceScheme iAutoIncomeInvoiceScheme = AutoIncomeInvoiceSchemeFactory.getLocalInstance(ctx);
		String cuID = ContextUtil.getCurrentCtrlUnit(ctx).getId().toString();		
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
		// The rule is looked up for the current context's control unit, not the scheme's own.
		CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(info, cuID);
		if (codingRule == null) {
			throw new CodingRuleException(CodingRuleException.ERROR_CR_NOTEXIST, new Object[]{""});
		}
		String number = (String) info.get("number");
		int maxCycleNum = 100;
		// Repeats while the candidate is blank or used by another record. The counter starts at
		// 100 and drops before each fetch, so at most 99 new numbers are tried; on the 100th pass
		// it reaches 0 and throws.
		while (number == null || number.equals("") || iAutoIncomeInvoiceScheme.exists(this.buildNumberFilter(number, info.get("id")))) {
			maxCycleNum -= 1;
			if(maxCycleNum == 0){
				throw new CodingRuleException(CodingRuleException.ERROR_REFERENCE_INVALID);
			}else{
				number = iCodingRuleManager.getNumber(info, cuID);
			}
		}
		return number;
	}
	
	private FilterInfo buildNumberFilter(String number, Object id){
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number));
		if(id != null){
			// Leaving out the record's own id lets a saved scheme keep its number; a new scheme
			// has no id, so any record with that number counts as a clash.
			filter.getFilterItems().add(new FilterItemInfo("id", id.toString(), CompareType.NOTEQUALS));
		}
		return filter;
	}
	
	private String trimStr(String value){
		// Null and empty values pass through; a value of only spaces becomes empty, which
		// checkBeforeSave then reports as a missing name.
		if(StringUtils.isEmpty(value)){
			return value;
		}
		return value.trim();
	}
	// 保存前校验
    private void checkBeforeSave(Context ctx, AutoIncomeInvoiceSchemeInfo info) throws IMException{
    	StringBuffer errorMsg = new StringBuffer();
    	if(StringUtils.isEmpty(info.getName())){
			// Only the name is checked; its bundle label is followed by the NOT_NULL text.
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "NAME", ctx.getLocale()));
		}
		if(errorMsg.length() > 0){
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource", "NOT_NULL", ctx.getLocale()));
		}
		if(errorMsg.length() > 0){
			// The first character of the combined message is dropped before it is thrown.
			throw new IMException(IMException.ERRORMSG, new Object[]{errorMsg.toString().substring(1, errorMsg.toString().length())});
		}
    }
    
    /**
     * Returns no filter for the default control unit, whatever the model.
     */
    protected FilterInfo getFilterForDefaultCU(Context ctx, IObjectValue model) {
		return null;
	}

}
