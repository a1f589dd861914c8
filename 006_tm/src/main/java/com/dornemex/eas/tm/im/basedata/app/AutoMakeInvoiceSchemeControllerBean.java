/*
 * Server-side controller for automatic invoicing schemes that checks a function permission against
 * the scheme's own control unit before each write, then enforces status rules before calling the
 * generated base bean. Delete, disable (_cancel) and enable (_cancelCancel) reload the stored
 * scheme first. Disable and enable switch its status between USING and FORBIDDEN and save through
 * the base _update, so they skip this class's update permission check. Submit and enable share
 * checkBeforeSubmit. A supplied number must be unique, and an empty one is filled from the coding
 * rule by getNewNumber, which uses buildNumberFilter for its duplicate query.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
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
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceBillInfo;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeException;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeFactory;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeInfo;
import com.dornemex.eas.tm.im.basedata.AutoSchemeStatusEnum;
import com.dornemex.eas.tm.im.basedata.IAutoMakeInvoiceScheme;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import org.apache.log4j.Logger;

@SuppressWarnings("deprecation")
public class AutoMakeInvoiceSchemeControllerBean extends
		AbstractAutoMakeInvoiceSchemeControllerBean {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.basedata.app.AutoMakeInvoiceSchemeControllerBean");

	@Override
	protected void _delete(Context ctx, IObjectPK pk) throws BOSException,
			EASBizException {
		AutoMakeInvoiceSchemeInfo info = getAutoMakeInvoiceSchemeInfo(ctx, pk);
		try {
			// Any exception from the permission check, including a refusal, is rethrown as an
			// IMException that carries only its message.
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
					info.getCU().getId().toString(),
					"bd_autoMakeInvocie_delete");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { e.getMessage() });
		}
		// A scheme in USING status must be disabled before it can be deleted, and the default
		// scheme can never be deleted; both errors report the scheme number.
		if (info != null && info.getStatus() == AutoSchemeStatusEnum.USING) {
			throw new AutoMakeInvoiceSchemeException(
					AutoMakeInvoiceSchemeException.CHECK_USING,
					new Object[] { info.getNumber() });
		}
		if (info != null && info.isIsDefault()) {
			throw new AutoMakeInvoiceSchemeException(
					AutoMakeInvoiceSchemeException.CHECK_ISDEFAULT,
					new Object[] { info.getNumber() });
		}
		if ((info.getNumber()) != null) {
			String cuID = info.getCU().getId().toString();
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
					.getLocalInstance(ctx);
			CodingRuleInfo codeRuleInfo = iCodingRuleManager.getCodingRule(
					info, cuID);
			// The number goes back to the coding rule only when a rule exists and either allows
			// intermittent numbers or has isaddnewbreak set; otherwise no recycle call is made.
			if (codeRuleInfo != null
					&& (iCodingRuleManager.isUseIntermitNumber(info, cuID) || codeRuleInfo
							.isIsaddnewbreak())) {
				iCodingRuleManager.recycleNumber(info, cuID, info.getNumber());
			}
		}
		// Recycling runs before the base delete, so a failing recycle call stops the delete.
		super._delete(ctx, pk);
	}

	@Override
	protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		AutoMakeInvoiceSchemeInfo info = getAutoMakeInvoiceSchemeInfo(
				ctx, pk);
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
					info.getCU().getId().toString(),
					"bd_autoMakeInvocie_unActive");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { e.getMessage() });
		}
		// Disabling a scheme that is already FORBIDDEN is rejected with the CANNOT_INACTIVE
		// resource text.
		if (info != null
				&& info.getStatus() == AutoSchemeStatusEnum.FORBIDDEN) {
			throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils.getIMResource(ctx, "CANNOT_INACTIVE")});
		}
		if (info != null && info.getStatus() == AutoSchemeStatusEnum.USING) {
			info.setStatus(AutoSchemeStatusEnum.FORBIDDEN);
		}
		// Writes the reloaded record, not the model argument, through the base update, so only the
		// disable permission applies and the update permission is not checked.
		super._update(ctx, pk, info);
	}

	@Override
	protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// Loads all fields plus all fields of the data source bill, because checkBeforeSubmit
		// reads the bill's BOS type.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("dataSourceBill.*"));
		AutoMakeInvoiceSchemeInfo info = getAutoMakeInvoiceSchemeInfo(
				ctx, pk, sic);
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
					info.getCU().getId().toString(),
					"bd_autoMakeInvocie_active");
		} catch (Exception e) {
			throw new IMException(IMException.ERRORMSG,
					new Object[] { e.getMessage() });
		}
		if (info != null && info.getStatus() == AutoSchemeStatusEnum.USING) {
			throw new IMException(IMException.ERRORMSG, new Object[] {IMUtils.getIMResource(ctx, "CANNOT_ACTIVE")});
		}
		if (info != null
				&& info.getStatus() == AutoSchemeStatusEnum.FORBIDDEN) {
			info.setStatus(AutoSchemeStatusEnum.USING);
		}
		// Enabling revalidates the scheme the same way a submit does, so a scheme with missing
		// required fields cannot become USING; this can also fill in an empty number.
		checkBeforeSubmit(ctx, info);
		super._update(ctx, pk, info);
	}
	
	@Override
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		AutoMakeInvoiceSchemeInfo info = getAutoMakeInvoiceSchemeInfo(
				ctx, pk);
		try {
			IMFacadeFactory.getLocalInstance(ctx).checkFunctionPermission(
					info.getCU().getId().toString(),
					"bd_autoMakeInvocie_update");
		} catch (Exception e) {
			// Unlike the other actions, the message is prefixed with the scheme number, e.g.
			// "S001:" followed by the permission error.
			throw new IMException(IMException.ERRORMSG,
					new Object[] { info.getNumber() + ":" + e.getMessage() });
		}
		super._update(ctx, pk, model);
	}

	@Override
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		AutoMakeInvoiceSchemeInfo info =  (AutoMakeInvoiceSchemeInfo)model;
		// Trimming comes before validation, so " S001 " is checked for duplicates as "S001".
		info.setName(trimStr(info.getName()));
		info.setNumber(trimStr(info.getNumber()));
		info.setDescription(trimStr(info.getDescription()));
		checkBeforeSubmit(ctx, info);
		// A new scheme, one with no id yet, is never stored as default whatever the client sent;
		// existing schemes keep their flag.
		if(info.getId() == null){
			info.setIsDefault(false);
		}
		return super._submit(ctx, model);
	}
	
	/**
	 * Returns the input unchanged when StringUtils reports it empty; otherwise returns it with
	 * surrounding whitespace removed.
	 */
	private String trimStr(String str) {
		if( StringUtils.isEmpty(str) ) {
		    return str;
		}
		return str.trim();
	}

	/**
	 * Collects every missing-field and rule problem into one message and throws a single
	 * IMException, so the user sees all problems at once.
	 */
	private void checkBeforeSubmit(Context ctx,AutoMakeInvoiceSchemeInfo info) throws EASBizException,
			BOSException {
		StringBuffer errorMsg = new StringBuffer();
		AutoMakeInvoiceBillInfo billInfo = info.getDataSourceBill();
		// Runs before the other checks, so a duplicate number throws at once and an empty number
		// is replaced from the coding rule before the required-field tests.
		checkNumber(ctx, info.getNumber(), info);
		if (StringUtils.isEmpty(info.getNumber())) {
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource",
		                    "NUMBER", ctx.getLocale()));
		}
		if (StringUtils.isEmpty(info.getName())) {
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource",
		                    "NAME", ctx.getLocale()));
		}
		if (billInfo == null) {
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource",
		                    "DATASOURCEBILL", ctx.getLocale()));
		}
		if (StringUtils.isEmpty(info.getDateFiled())) {
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource",
		                    "DATEFILED", ctx.getLocale()));
		}
		if (errorMsg.length() > 0) {
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource",
		                    "NOT_NULL", ctx.getLocale()));
		}
		// Source and destination combine rules are both required unless the source bill has the
		// one BOS type excluded here. If only this check fails, the message has CHECK_RULE without
		// the NOT_NULL suffix, because that suffix is added earlier.
		if (billInfo != null
				&& (info.getSrcCombinRule() == null || info
						.getDestCombinRule() == null)
				&& !"412A6F98"
						.equals(billInfo.getBillBosType())) {
			errorMsg.append(ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource",
		                    "CHECK_RULE", ctx.getLocale()));
		}
		if (errorMsg.length() > 0) {
			// The joined text is thrown without its first character.
			throw new IMException(IMException.ERRORMSG,
					new Object[] { errorMsg.toString().substring(1,
							errorMsg.toString().length()) });
		}
	}
	
	/**
	 * 校验编码的唯一性，编码为空时按编码规则生成新编码
	 */
	private void checkNumber(Context ctx, String number, AutoMakeInvoiceSchemeInfo info) throws BOSException, EASBizException{
		
	    // The search excludes the scheme's own id when it has one, so resubmitting an unchanged
	    // record does not count as a duplicate.
	    if (!StringUtils.isEmpty(number)){
	        FilterInfo filterInfo = new FilterInfo();
			FilterItemInfo filterItemInfo = new FilterItemInfo("number",number);
			filterInfo.getFilterItems().add(filterItemInfo);
			if (info.getId()!=null)
			{
				filterItemInfo = new FilterItemInfo("id", info.getId().toString(),
						CompareType.NOTEQUALS);
				filterInfo.getFilterItems().add(filterItemInfo);
			}
			boolean exists = AutoMakeInvoiceSchemeFactory.getLocalInstance(ctx).exists(filterInfo);
			if(exists){
			        String str=ResourceBase.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","EXIST_SAME_NUMBER",ctx.getOriginLocale());
			        throw new IMException(IMException.ERRORMSG, new Object[] { str});
			}
	    }else{
	        // addNew is false here, so the coding-rule view test in getNewNumber is skipped; it
	        // either returns a non-empty number that no other scheme holds or throws.
	        info.setNumber(getNewNumber(ctx,info,null,false));
	    }
	}

	private String getNewNumber(Context ctx, AutoMakeInvoiceSchemeInfo info,
			String cuID, boolean addNew) throws EASBizException, BOSException {
		IAutoMakeInvoiceScheme iAutoMakeInvoiceScheme = AutoMakeInvoiceSchemeFactory
				.getLocalInstance(ctx);
		// With no control unit given, the current control unit from the context selects the coding
		// rule.
		if (cuID == null || cuID.isEmpty()) {
			cuID = ContextUtil.getCurrentCtrlUnit(ctx).getId().toString();
		}
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
				.getLocalInstance(ctx);
		CodingRuleInfo codingRule = iCodingRuleManager
				.getCodingRule(info, cuID);
		if (addNew && (codingRule == null || !codingRule.isIsAddView())) // 新增状态下，且不设置了编码规则，则不返回任何编码
		{
			return "";
		}
		String number = (String) info.get("number");
		int maxCycleNum = 100;
		FilterInfo numberFilter = buildNumberFilter(number, info.get("id"));
		// Retries until the candidate is non-empty and not used by another scheme. The counter
		// drops before it is tested, so at most 99 numbers are drawn and the 100th pass throws
		// before calling getNumber.
		while (number == null || number.equals("")
				|| iAutoMakeInvoiceScheme.exists(numberFilter)) {
			maxCycleNum--;
			// 最大循环次数耗尽仍未取得不重复的编码时抛出异常
			if (maxCycleNum == 0) {
				throw new CodingRuleException(
						CodingRuleException.ERROR_REFERENCE_INVALID);
			}
			number = iCodingRuleManager.getNumber(info, cuID);
			// The filter is rebuilt for each candidate because it embeds the number.
			numberFilter = buildNumberFilter(number, info.get("id"));
		}
		return number;
	}

	/**
	 * Filters on number equality, and adds id-not-equals when an id is given so a record never
	 * matches itself.
	 */
	private FilterInfo buildNumberFilter(String number, Object id) {
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number));
		if (id != null) {
			filter.getFilterItems().add(new FilterItemInfo("id", id.toString(),
					CompareType.NOTEQUALS));
		}
		return filter;
	}
}
