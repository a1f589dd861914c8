/*
 * Generates, recycles and validates a bill's "number" field against the platform coding rules of
 * the bill's main organisation. Each public method first binds model, mainOrgInfo and the business
 * interface into fields and calls getRule, and the private helpers then read those fields, so an
 * instance carries state from call to call. New numbers come from the coding rule manager and are
 * retried until one is not taken within the company. checkNumber then rejects a blank number and
 * any other record sharing it in the same control unit and organisation.
 */
package com.dornemex.eas.tm.im.app.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.codingrule.RuleStatus;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.util.StringUtils;

public class IMCodeRuleHelper {
	
	/**
	 * Only checkNumber sets this, and isSameNumber queries it, so duplicate checking depends on
	 * checkNumber having bound it first.
	 */
	private ICoreBase bizCtrl;

	private IObjectValue model;

	private OrgUnitInfo mainOrgInfo;

	/**
	 * Refreshed by getRule at the start of every public call; isAutoNum and setBillNewNumber read
	 * it, so getRule must run before them.
	 */
	private RuleStatus ruleStatus;

	private ICodingRuleManager codingRuleManager;

	// 分录编码时，控制范围属性的名称
	private String bizOrgPropertyName;
	
	/**
	 * Created on the first blank check and reused afterwards, so every blank number throws the
	 * same instance unless setNumberException replaces it.
	 */
	private EASBizException numberException = null;
	
	/**
	 * getNewNumber asks this whether a candidate number is taken, so it must be non-null whenever
	 * a number is generated.
	 */
	private ICoreBillBase iCoreBillBase;

	/**
	 * 方法说明： 在"新"事物下生成编码, 但不去检查编码是否重复
	 * 
	 * @param model
	 * @param mainOrgInfo
	 * @param iCoreBillBase
	 */
	public void genNewBillNumber(Context ctx, IObjectValue model, OrgUnitInfo mainOrgInfo, ICoreBillBase iCoreBillBase)
			throws EASBizException, BOSException {
		this.model = model;
		this.mainOrgInfo = mainOrgInfo;
		this.iCoreBillBase = iCoreBillBase;

		// 先获取CodingRuleStatus用以判断启用情况
		getRule(ctx);

		// A number is assigned only when a rule exists with isAddView set and the number is null
		// or empty, so a number the user typed is kept.
		if (isAutoNum() && ruleStatus.isAddView()) {
			if (model.getString("number") == null || model.getString("number").equals("")) {
				setBillNewNumber(ctx, true);
			}
		}
	}

	/**
	 * method description <br>
	 * 
	 * 方法说明： 检查编码<br>
	 * <p>
	 * 
	 * @param bizCtrl，model，mainOrgInfo
	 * 
	 * @exception EASBizException
	 * @exception BOSException
	 */
	public void checkNumber(Context ctx, ICoreBase bizCtrl, IObjectValue model, OrgUnitInfo mainOrgInfo)
			throws EASBizException, BOSException {
		this.bizCtrl = bizCtrl;
		this.model = model;
		this.mainOrgInfo = mainOrgInfo;
		// getNewNumber queries this field, so numbering a blank bill here relies on bizCtrl also
		// being an ICoreBillBase.
		this.iCoreBillBase = bizCtrl instanceof ICoreBillBase ? (ICoreBillBase) bizCtrl : null;
		
		// 先获取CodingRuleStatus用以判断启用情况
		getRule(ctx);
		
		if (isAutoNum()) {
			if (model.getString("number") == null || model.getString("number").equals("")) {
				// A record counts as new when it has no id, a blank id, or an id bizCtrl cannot
				// find; a saved bill with a blank number gets none here and fails the blank check
				// below.
				boolean isAddNew = model.get("id") == null || model.getString("id").trim().length() == 0
						|| !bizCtrl.exists(new ObjectUuidPK(model.getString("id")));
				setBillNewNumber(ctx,isAddNew);
			}
		}
		// The blank check runs first, so the duplicate lookup never searches on an empty number.
		checkNumberBlank();
		checkNumberDup();
	}
	
	/**
	 * Returns a used number to the rule so it can be issued again, only when a rule exists for
	 * this model and organisation and isUseIntermitNumber is true; the result is true only if
	 * recycleNumber reports success.
	 */
	public boolean rollBackNumber(Context ctx, IObjectValue model, OrgUnitInfo mainOrgInfo)
			throws EASBizException, BOSException {
		boolean isSuccess = false;
		this.model = model;
		this.mainOrgInfo = mainOrgInfo;

		// 先获取CodingRuleStatus用以判断启用情况
		getRule(ctx);

		if (isAutoNum()) {
			ICodingRuleManager codingRuleManager = getCodingRuleManager(ctx);
			String mainOrgId = mainOrgInfo.getId().toString();
			// 获取编码规则绑定属性的名字
			String strBindProp = getBindingProperty();
			// getBindingProperty returns null, so the else branch with the two-argument manager
			// calls is the one taken.
			if (strBindProp != null && strBindProp.trim().length() > 0) {
				if (codingRuleManager.isExist(model, mainOrgId, strBindProp)) {
					if (codingRuleManager.isUseIntermitNumber(model, mainOrgId, strBindProp)) {
						isSuccess = codingRuleManager.recycleNumber(model, mainOrgId, strBindProp, "",
								model.getString("number"));
					}

				}
			} else {
				if (codingRuleManager.isExist(model, mainOrgId)) {
					if (codingRuleManager.isUseIntermitNumber(model, mainOrgId)) {
						isSuccess = codingRuleManager.recycleNumber(model, mainOrgId, model.getString("number"));
					}
				}
			}

		}
		return isSuccess;
	}

	/**
	 * 生成单据编码
	 * 
	 * @param isAddNew
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void setBillNewNumber(Context ctx,boolean isAddNew) throws EASBizException, BOSException {
		// With isAddNew false nothing is assigned, leaving the number as it was for the checks
		// that follow.
		if (isAddNew) {
			if (ruleStatus.isExist()) {
				// 有规则，直接获取新编码
				model.setString("number", getNewNumber(ctx));
			} else if (model.get("id") != null) {
				// 没有规则但已有ID时同样获取新编码
				model.setString("number", getNewNumber(ctx));
			}
		}
	}

	/**
	 * method description <br>
	 * 
	 * 方法说明： 获取新事务下编码数据<br>
	 * <p>
	 * 
	 * @exception EASBizException
	 * @exception BOSException
	 */
	// 获取新事务下的编码
	private String getNewNumber(Context ctx) throws EASBizException, BOSException {
		// Asks the manager for a candidate and keeps asking while it is empty or already used by a
		// bill with that number and company.id equal to the main organisation.
		ICodingRuleManager codingRuleManager = getCodingRuleManager(ctx);
		String number = "";
		int maxCycleNum = 100;
		// 获取编码规则绑定属性的名字
		String strBindProp = getBindingProperty();
		if (strBindProp != null && strBindProp.trim().length() > 0) {
			number = codingRuleManager.getNumber(model, mainOrgInfo.getId().toString(), strBindProp);
		} else {
			number = codingRuleManager.getNumber(model, mainOrgInfo.getId().toString());
		}
		String filterString="where number = '"+number+"' and company.id = '"+mainOrgInfo.getId().toString()+"'";

		// Trace: maxCycleNum starts at 100 and drops by one per retry, so once 100 candidates have
		// been fetched and all rejected, the 100th loop pass throws CodingRuleException instead of
		// fetching again.
		while (StringUtils.isEmpty(number) ||  iCoreBillBase.exists(filterString)) {
			// 处理编码死循环,在抛异常
			if (--maxCycleNum == 0) {
				throw new CodingRuleException(CodingRuleException.ERROR_REFERENCE_INVALID);
			}
			
			if (strBindProp != null && strBindProp.trim().length() > 0) {
				number = codingRuleManager.getNumber(model, mainOrgInfo.getId().toString(), strBindProp);
			} else {
				number = codingRuleManager.getNumber(model, mainOrgInfo.getId().toString());
			}
			
			// The filter is rebuilt for each new candidate so exists tests the current value, not
			// the first one.
			filterString="where number = '"+number+"' and company.id = '"+mainOrgInfo.getId().toString()+"'";
		}
		return number;
	}

	/**
	 * method description <br>
	 * 
	 * 方法说明： 获取编码规则状态<br>
	 * <p>
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private void getRule(Context ctx) throws EASBizException, BOSException {
		// 配置项信息获取
		ICodingRuleManager codingRuleManager = getCodingRuleManager(ctx);
		// 获取编码规则绑定属性的名字
		if (getBindingProperty() != null && getBindingProperty().length() > 0) {
			// The rule is looked up for this model and the main organisation id, so mainOrgInfo
			// must be bound before getRule runs.
			ruleStatus = codingRuleManager.getRuleStatus(model, mainOrgInfo.getId().toString(), getBindingProperty());
		} else {
			ruleStatus = codingRuleManager.getRuleStatus(model, mainOrgInfo.getId().toString());
		}
	}

	// 取编码规则管理,不要每个方法都去取一遍
	private ICodingRuleManager getCodingRuleManager(Context ctx) throws BOSException {
		// The manager is fetched once per instance and reused by getRule, getNewNumber and
		// rollBackNumber.
		if (this.codingRuleManager == null) {
			this.codingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
		}
		return this.codingRuleManager;
	}

	/**
	 * method description <br>
	 * 方法说明： // 校验单据编码不能为空<br>
	 * <p>
	 * 
	 * @exception EASBizException
	 * @exception BOSException
	 */
	private void checkNumberBlank() throws EASBizException, BOSException {
		if (numberException == null) {
			numberException = new EASBizException(EASBizException.CHECKNUMBLANK, new Object[] { "number" });
		}
		String number = model.getString("number");
		// A number of only whitespace counts as blank.
		if (number == null || number.trim().equals("")) {
			throw this.numberException;
		}

		return;
	}

	/**
	 * method description <br>
	 * 
	 * 方法说明： 判断是否自动编码<br>
	 * <p>
	 * 
	 * @return boolean
	 */
	private boolean isAutoNum() {
		// A rule existing is enough to count as automatic numbering; isAddView is checked only in
		// genNewBillNumber.
		return ruleStatus.isExist();
	}

	/**
	 * method description <br>
	 * 
	 * 方法说明： 判断是否重复<br>
	 * <p>
	 * 
	 * @return boolean
	 * @exception EASBizException
	 * @exception BOSException
	 */
	private boolean checkNumberDup() throws EASBizException, BOSException {
		// 不允许重复
		boolean isSameNmuber = isSameNumber();

		if (isSameNmuber) {
			// The true return is reached only when no duplicate exists; otherwise CHECKNUMDUP is
			// thrown with the number as its first argument.
			throw new EASBizException(EASBizException.CHECKNUMDUP, new Object[] { model.getString("number"), "" });
		}
		return true;
	}

	private boolean isSameNumber() throws EASBizException, BOSException {
		boolean isFlag = false;
		FilterInfo filter = new FilterInfo();
		// The filter items are ANDed together: same number, a different id, the same CU and the
		// same organisation, each added only when the model has that value.
		FilterItemInfo filterItem = new FilterItemInfo("number", model.getString("number"), CompareType.EQUALS);
		filter.getFilterItems().add(filterItem);
		// 用ID排除自己
		if (model.get("id") != null) {
			// Excluding the model's own id stops a saved bill from matching itself when it is
			// checked again.
			filterItem = new FilterItemInfo("id", model.getString("id"), CompareType.NOTEQUALS);
			filter.getFilterItems().add(filterItem);
		}
		// 控制单元
		if (model.get("CU") != null) {
			filterItem = new FilterItemInfo("CU", ((CtrlUnitInfo) model.get("CU")).getId().toString(),
					CompareType.EQUALS);
			filter.getFilterItems().add(filterItem);
		}
		// 业务归属组织(有些单据属主组织属性名称为"storageOrgUnit")
		String bizProName = this.bizOrgPropertyName;
		// A null property name falls back to "storageOrgUnit"; the condition uses mainOrgInfo's
		// id, and is added only when the model has a value under that property.
		if (bizProName == null) {
			bizProName = "storageOrgUnit";
		}
		if (this.mainOrgInfo != null && model.get(bizProName) != null) {
			filterItem = new FilterItemInfo(bizProName, this.mainOrgInfo.getId().toString(), CompareType.EQUALS);
			filter.getFilterItems().add(filterItem);
		}
		// 如果存在引用对象分组属性,则需要用引用对象分组属性的值进行过滤
		if (getBindingProperty() != null 
				&& getBindingProperty().trim().length()>0 
				&& model.get(getBindingProperty()) != null) {
			// Never reached while getBindingProperty returns null, so no binding condition joins
			// the filter.
			filterItem = new FilterItemInfo(getBindingProperty(), getBindingPropertyValue(model), CompareType.EQUALS);
			filter.getFilterItems().add(filterItem);
		}
		StringBuffer sb = new StringBuffer();
		// The mask joins items by position: with number, id and CU items it becomes "#0 and #1 and
		// #2".
		for (int i = 0; i < filter.getFilterItems().size(); i++) {
			if (i != 0) {
				sb.append(" and #" + i);
			} else {
				sb.append("#" + i);
			}
		}
		filter.setMaskString(sb.toString());
		EntityViewInfo view = new EntityViewInfo();
		view.setFilter(filter);
		SorterItemCollection sorter = new SorterItemCollection();
		sorter.add(new SorterItemInfo("id"));

		// exists runs the masked filter through bizCtrl and is true when any other matching record
		// is found.
		isFlag=bizCtrl.exists(filter);

		return isFlag;
	}
	
	/**
	 * 单据编码自动创建时如需添加分类属性到过滤条件中，返回需要过滤的属性的名称<br>
	 * <p>
	 */
	private String getBindingProperty() {
		// Returns null, so every caller takes the branch without a binding property.
		return null;
	}
	
	/**
	 * 返回此属性的值
	 * 
	 * @param model
	 */
	protected Object getBindingPropertyValue(IObjectValue model) {
		// Read only when a binding property is set, and returns null here.
		return null;
	}
	
	public EASBizException getNumberException() {
		return numberException;
	}

	/**
	 * Replaces the exception thrown for a blank number; set it before checkNumber so the blank
	 * check uses it.
	 */
	public void setNumberException(EASBizException numberException) {
		this.numberException = numberException;
	}

	public String getBizOrgPropertyName() {
		return bizOrgPropertyName;
	}

	/**
	 * Names the organisation property used in the duplicate filter; null falls back to
	 * "storageOrgUnit".
	 */
	public void setBizOrgPropertyName(String bizOrgPropertyName) {
		this.bizOrgPropertyName = bizOrgPropertyName;
	}
}
