/*
 * Enforces the business rules for invoice parameter configuration records on top of the generated
 * persistence bean. Submit trims or generates the number, validates required fields and remark
 * length, checks that only one active configuration exists per company and bill type, and then
 * persists through the parent. Cancel and restore reload the stored record, switch its status
 * between Active and UnActive, and reject calls whose current status is wrong. Delete refuses
 * active or preset records and returns the number to the coding rule before removing the row. New
 * numbers come from the coding rule manager, with a retry limit when drawn numbers collide.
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
import com.dornemex.eas.tm.im.InvoiceParamConfigException;
import com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigCollection;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigFactory;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.tm.im.basedata.MeasureUnitCarryTypeEnum;
import com.dornemex.eas.tm.im.basedata.ParamConfigStatusEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

public class InvoiceParamConfigControllerBean extends AbstractInvoiceParamConfigControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.InvoiceParamConfigControllerBean");
	private static final String INVOICEPARAMCONFIG_RESOURCE = "com.dornemex.eas.tm.im.InvoiceParamConfigResource";
	
	/**
	 * Upper bound for the remark, measured with IMUtils.getStringlength and also substituted into
	 * the RemarkTooLong message.
	 */
	private int REMARK_MAX_LENGTH = 1024;
	/**
	 * Appended after the NOTNULL text so a following remark-length message starts on a new
	 * segment.
	 */
	private static final String NEXTLINE = ";\r\n";
    
    @SuppressWarnings("unused")
	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
    		throws BOSException, EASBizException {
    	InvoiceParamConfigInfo info = (InvoiceParamConfigInfo) model;
    	
    	// Trimming first means the duplicate check and the empty test in checkNumberUnique both
    	// see the trimmed value; null and empty numbers pass through unchanged.
    	info.setNumber(trimStr(info.getNumber()));
        // Runs before validation, so an empty number has already been replaced by a generated one
        // by the time checkBeforeSubmit looks at it.
        checkNumberUnique(ctx,info);
    	
    	//提交前检查
    	checkBeforeSubmit(ctx, info);
    	//校验唯一性
    	checkUnique(ctx,info);
    	
    	IObjectPK pk = super._submit(ctx, info);
    	
        return pk; 
    }
    
    /**
     * 提交前检查
     * 1、编码不能为空；
     * 2、非预置配置时发布单位不能为空；
     * 3、设置业务单据类型且计量单位取自源单时，计量单位字段和名称不能为空；
     * 4、备注长度不能超过上限。
     * @param ctx
     * @param info
     * @throws InvoiceParamConfigException
     */
	@SuppressWarnings("unused")
	private void checkBeforeSubmit(Context ctx, InvoiceParamConfigInfo info) throws InvoiceParamConfigException
    {
        // Collects every failure so one exception reports all of them, not just the first.
        StringBuffer errorMsg = new StringBuffer();
        
    	if (info.getNumber() == null) {
    		errorMsg.append(EASResource
                    .getString(INVOICEPARAMCONFIG_RESOURCE, "NUMBER"));
        }
    	if(info.isIsPreset() == false && info.getCompany() == null) {
    		errorMsg.append(EASResource
                    .getString(INVOICEPARAMCONFIG_RESOURCE, "COMPANY"));
    	}
    	
    	//设置业务单据类型且计量单位取自源单时，计量单位字段和名称必须填写
    	if( info.getBizBillType() != null && 
    			MeasureUnitCarryTypeEnum.SourceBill.equals(info.getMeasureUnitCarryType()) &&
    			(StringUtils.isEmpty(info.getMeasureUnitField()) || 
    			 StringUtils.isEmpty(info.getMeasureUnitName()))) {
    		errorMsg.append(EASResource
                    .getString(INVOICEPARAMCONFIG_RESOURCE, "MeasureUnitField"));
    	}
    	
    	// The NOTNULL suffix is added once after all missing-field names. For example, a missing
    	// number and a missing company produce both names followed by a single NOTNULL text and
    	// NEXTLINE.
    	if(errorMsg.length() > 0) {
    		errorMsg.append(EASResource
                    .getString(INVOICEPARAMCONFIG_RESOURCE, "NOTNULL")).append(NEXTLINE);
    	}
    	
    	if(info.getRemark() != null && IMUtils.getStringlength(info.getRemark()) > REMARK_MAX_LENGTH) {
    		errorMsg.append(EASResource
                    .getString(INVOICEPARAMCONFIG_RESOURCE, "RemarkTooLong", new Object[]{REMARK_MAX_LENGTH + ""}).substring(1)); 
    	}
    	
    	if(errorMsg.length() > 0) {
    		// substring(1) drops the first character of the combined buffer before it becomes the
    		// single message argument.
    		throw new InvoiceParamConfigException(InvoiceParamConfigException.ERRORMSG,
                    new Object[] { errorMsg.substring(1)});
    	}
    	
    }
    /**
     * 恢复已取消：
     * 1、当前状态已启用时不允许恢复；
     * 2、恢复为启用后校验同一发布单位和业务单据类型只能有一个启用配置。
     */
	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// Works on the stored record loaded by pk; the passed-in model is not read.
		InvoiceParamConfigInfo info = InvoiceParamConfigFactory.getLocalInstance(ctx).getInvoiceParamConfigInfo(pk);
		
		if(ParamConfigStatusEnum.Active.equals(info.getStatus())) {
			throw new InvoiceParamConfigException(InvoiceParamConfigException.HASACTIVE);
		}
		
		info.setStatus(ParamConfigStatusEnum.Active);
		
		// Status is set to Active before the check because checkUnique skips UnActive records. The
		// record's own id excludes it from the conflicting-row query.
		checkUnique(ctx, info);
		
		_update(ctx, pk, info);
	}
	/**
	 * 取消操作：
	 * 当前状态不为已启用时不允许取消，取消后状态置为未启用。
	 */
	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		// Reloads by pk, so the status tested is the stored one, not whatever the caller's model
		// holds.
		InvoiceParamConfigInfo info = InvoiceParamConfigFactory.getLocalInstance(ctx).getInvoiceParamConfigInfo(pk);
		
		if(!ParamConfigStatusEnum.Active.equals(info.getStatus())) {
			throw new InvoiceParamConfigException(InvoiceParamConfigException.NOTACTIVE);
		}
		info.setStatus(ParamConfigStatusEnum.UnActive);
		
		super._update(ctx, pk, info);
	}
    @SuppressWarnings("unused")
	@Override
	protected void _delete(Context ctx, IObjectPK pk)
    		throws BOSException, EASBizException {
    	/*
	     	删除前检查：
	    	1、已启用状态的配置不允许删除；
	    	2、预置配置不允许删除。
    	*/
    	InvoiceParamConfigInfo invoiceParamConfigInfo = InvoiceParamConfigFactory.getLocalInstance(ctx).getInvoiceParamConfigInfo(pk);
    	// Deletion is blocked first for active records, then for preset ones, each with its own
    	// message.
    	if(ParamConfigStatusEnum.Active.equals(invoiceParamConfigInfo.getStatus())) {
    		throw new InvoiceParamConfigException(InvoiceParamConfigException.ERRORMSG, new Object[]{
    				EASResource.getString(INVOICEPARAMCONFIG_RESOURCE, "CANNOTREMOVE")});
    	}
    	if(true == invoiceParamConfigInfo.isIsPreset()) {
    		throw new InvoiceParamConfigException(InvoiceParamConfigException.ERRORMSG, new Object[]{
    				EASResource.getString(INVOICEPARAMCONFIG_RESOURCE, "CANNOTREMOVEPRESET")});
    	}
    	// Recycled while the record still exists and its CU and number are readable, before the
    	// parent removes the row.
    	recycleNumber(ctx, pk, invoiceParamConfigInfo);
    	
    	super._delete(ctx, pk);
    	
    }
    
    private void recycleNumber(Context ctx, IObjectPK pk, InvoiceParamConfigInfo info) throws EASBizException, BOSException {

  	   if(info.getNumber()!=null){
		  // A record that has a number is expected to have a CU; it supplies the control unit id
		  // for the rule lookup.
		  String cuID = info.getCU().getId().toString(); 
   		 ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
   	    CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(info,cuID);
   	    // The number goes back to the rule only when a rule exists and it either reuses gaps or
   	    // allows breaks on add-new.
   	    if(codeRuleInfo!=null && (iCodingRuleManager.isUseIntermitNumber(info,cuID) || codeRuleInfo.isIsaddnewbreak())){
   	    	iCodingRuleManager.recycleNumber(info,cuID,info.getNumber());
   	    }
   	   }
   	
   }
    
	private String trimStr(String str) {
		// Null and empty strings are returned as they are, so trim is called only on strings with
		// content.
		if(StringUtils.isEmpty(str)){
			return str;
		}
		return str.trim();
	}
	
	private void checkNumberUnique(Context ctx, InvoiceParamConfigInfo info) throws BOSException, EASBizException {
		
        if (!StringUtils.isEmpty(info.getNumber()))
        	super._checkNumberDup(ctx,info);
        else {
        	// Passing cuID null makes getNewNumber use the current control unit, and addNew false
        	// skips its early empty return.
        	info.setNumber(getNewNumber(ctx, info, null, false));
        }
		
	}
	/**
	 * 校验同一发布单位上根据业务单据类型只能有一个启用配置，
	 * 判断联合方式为：发布单位+是否启用+业务单据类型
	 * @param ctx
	 * @param info
	 * @throws BOSException
	 * @throws InvoiceParamConfigException
	 */
	private void checkUnique (Context ctx, InvoiceParamConfigInfo info) throws BOSException, InvoiceParamConfigException {
		//预置配置或已取消状态不需要校验
		if(info.isIsPreset() || ParamConfigStatusEnum.UnActive == info.getStatus()) {
			// Preset records and UnActive records may share company and bill type with an active
			// record.
			return;
		}
		// Any other existing row with the same company, status "1" and bill type makes this throw.
		final EntityViewInfo view = new EntityViewInfo();
	    final FilterInfo filter = new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("company.id",info.getCompany().getId().toString(), CompareType.EQUALS));
	    filter.getFilterItems().add(new FilterItemInfo("status","1", CompareType.EQUALS));
	    // A saved record is excluded so re-submitting or restoring it does not clash with itself;
	    // new records have no id yet.
	    if(info.get("id") != null) {
	    	filter.getFilterItems().add(new FilterItemInfo("id", info.get("id").toString(), CompareType.NOTEQUALS));
	    }
	    if(info.getBizBillType() != null) {
	    	filter.getFilterItems().add(new FilterItemInfo("bizBillType",info.getBizBillType().getValue(), CompareType.EQUALS));
	    } else {
	    	// With no bill type, the filter matches other rows whose bill type is also null.
	    	filter.getFilterItems().add(new FilterItemInfo("bizBillType",null, CompareType.EQUALS));
	    }
	    
	    view.setFilter(filter);
	    
	    InvoiceParamConfigCollection collection = InvoiceParamConfigFactory.getLocalInstance(ctx).getInvoiceParamConfigCollection(view);
	    // A single matching row is enough to reject the save.
	    if(collection != null && collection.size() > 0) {
	    	throw new InvoiceParamConfigException(InvoiceParamConfigException.INVOICERI_MUST_UNIQUE);
	    }
	}
	private String getNewNumber(Context ctx, InvoiceParamConfigInfo info, String cuID, boolean addNew) throws EASBizException, BOSException {
    	IInvoiceParamConfig iInvoiceParamConfig = InvoiceParamConfigFactory.getLocalInstance(ctx);
        if (cuID == null || cuID.isEmpty())
        	cuID = ContextUtil.getCurrentCtrlUnit(ctx).getId().toString();
        ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
        CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(info, cuID);
        // Only for add-new calls: with no rule, or a rule without isAddView, the caller gets an
        // empty string instead of a drawn number.
        if (addNew && (codingRule == null || !codingRule.isIsAddView())) {
          return "";
        }
        String number = (String)info.get("number");
        
        // The loop stops when it holds a non-empty number that no other record uses. Starting at
        // 100 with a pre-decrement, it draws at most 99 numbers; if the check fails a 100th time,
        // it throws.
        int maxCycleNum = 100;
        // It starts from the number already on the info, so a given non-duplicate number is kept
        // and no number is drawn.
        while ((number == null) || (number.equals("")) || (iInvoiceParamConfig.exists(buildNumberFilter(number, info.get("id"))))) {
          if (--maxCycleNum == 0)
          {
            throw new CodingRuleException(CodingRuleException.ERROR_REFERENCE_INVALID); 
          }
          number = iCodingRuleManager.getNumber(info, cuID);
        }
        return number;
    }

	private FilterInfo buildNumberFilter(String number, Object id) {
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
		// Excluding the record's own id lets a saved record keep its current number.
		if (id != null) {
			filter.getFilterItems().add(new FilterItemInfo("id", id.toString(), CompareType.NOTEQUALS));
		}
		return filter;
	}
}
