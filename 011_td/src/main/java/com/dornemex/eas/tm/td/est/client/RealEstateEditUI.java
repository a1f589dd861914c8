/*
 * Drives the edit form for a real estate record, from one-time control setup to per-record
 * loading, field linkage, validation and the forbid and re-enable actions. onLoad prepares
 * controls once, while loadFields runs on every (re)load: it detaches the land, group and company
 * listeners, loads the record, fills the number from the coding rule, sets the prompt filters and
 * button states, then reattaches the listeners. Company and group changes rebuild the land data
 * filter and clear the chosen land, and a land change copies its location and certificate fields
 * into the form. Saving trims text fields and validates before storing. Cancel and cancel-cancel
 * call the remote service under a lock, then reload the record and recompute the buttons.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.est.CalcFormulaFactory;
import com.dornemex.eas.tm.td.est.CalcFormulaInfo;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.LandDataInfo;
import com.dornemex.eas.tm.td.est.MonthEnum;
import com.dornemex.eas.tm.td.est.RealEstateFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryCollection;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.est.RealEstateInfo;
import com.dornemex.eas.tm.td.est.TaxCycleEnum;
import com.dornemex.eas.tm.td.est.TaxMethodEnum;
import com.dornemex.eas.tm.td.est.client.util.EstClientUtils;
import com.dornemex.eas.tm.td.est.util.EstConstant;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.swing.JTextField;

import org.apache.log4j.Logger;

/**
 * Implements IPermSupport4EditUI by supplying the business interface, a fixed permission item and
 * the company prompt as the main business organization.
 */
public class RealEstateEditUI extends AbstractRealEstateEditUI implements IPermSupport4EditUI {
	/**
	 * Set to true by initNumber when no coding rule exists or the rule allows changes, and applied
	 * to txtNumber in initActionEnableByState; the shown code never sets it back to false.
	 */
	protected boolean isNumberEditable = false;

	private static final Logger logger = CoreUIObject.getLogger(RealEstateEditUI.class);

	/**
	 * Static, so one map is shared by every instance of this form; it is handed to the
	 * EstClientUtils listener setup for the location prompts.
	 */
	private static Map<KDBizPromptBox, DataChangeListener> listenerCache = new HashMap<KDBizPromptBox, DataChangeListener>();

	/**
	 * Created once in initListeners and reused, so removeListener can detach the exact object that
	 * was added and each reload registers it only once.
	 */
	private DataChangeListener prmtLandDataListener = null;

	private DataChangeListener prmtRealEstateGroupListener = null;

	private DataChangeListener prmtCompanyListener = null;
	private EditUIHelper uiHelper = null;
	/**
	 * Maps action names to actions and is passed to uiHelper.initBtnStatus together with the
	 * forbidden flag.
	 */
	private Map btnMap;

	public RealEstateEditUI() throws Exception {
		super();
		uiHelper = new EditUIHelper(this);
		btnMap = new HashMap();
		btnMap.put("actionRemove", actionRemove);
		btnMap.put("actionCancel", actionCancel);
		btnMap.put("actionCancelCancel", actionCancelCancel);
		btnMap.put("actionEdit", actionEdit);
		btnMap.put("actionSave", actionSave);
		btnMap.put("actionCopy", actionCopy);
	}


	@Override
	public void loadFields() {
		// Listeners are detached before super.loadFields, so change events raised while stored
		// values are written can't run the group handler, which would overwrite the tax rate and
		// clear the stored land data.
		this.removeListener();
		super.loadFields();
		// Runs after the record is loaded, so its empty check on txtNumber sees the stored number
		// and only a blank record receives a generated one.
		this.initNumber();
		// 初始化地区过滤
		EstClientUtils.initProvinceFilter(prmtProvince, prmtCountry);
		// Chains the location prompts so each level is filtered by the level above it: country,
		// province, city, region.
		EstClientUtils.initCityFilter(prmtCity, prmtProvince);
		EstClientUtils.initRegionFilter(prmtRegion, prmtCity);
		// 初始化计算口径过滤
		initCalcFormulaFilter();
		// 初始化土地过滤
		this.initLandDataFilter();
		// 初始化公司
		this.initCompanyFilter();
		// 初始化按钮状态
		this.initActionEnableByState();
		// 初始化监听
		this.initListeners();
	}

	@Override
	protected void beforeStoreFields(ActionEvent e) throws Exception {
		// 去除文本框的前后空格
		EstClientUtils.textFieldTrim(this.getComponents());
		// Shows a warning and aborts through SysUtil.abort when anything is missing, so the save
		// stops before fields are stored.
		this.checkRequiredFields();
	}

	@Override
	protected void initDataStatus() {
		super.initDataStatus();
	}


	/**
	 * 初始化计算口径过滤.
	 */
	private void initCalcFormulaFilter() {
		// Limits the formula prompt to one tax item type id, taxMethod "1" and state "1", the same
		// id and method that initCalcFormula uses to pick the default, so the default is always
		// selectable.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems()
				.add(new FilterItemInfo("taxItemType.id", "ZCyrvv6oAnPgU0ETqMCc49uK96Y=", CompareType.EQUALS));
		filter.getFilterItems()
				.add(new FilterItemInfo("taxMethod", "1", CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
		view.setFilter(filter);
		prmtCalcFormula.setEntityViewInfo(view);
	}

	protected void initCompanyFilter() {
		try {
			// A failure is shown through handUIException instead of being thrown, so loadFields
			// still goes on to set the button states and listeners.
			uiHelper.setMainBizOrgFilter();
		} catch (EASBizException e) {
			handUIException(e);
		} catch (BOSException e) {
			handUIException(e);
		}
	}


	@Override
	public void storeFields() {
		super.storeFields();
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// One-time control setup; per-record setup happens in loadFields.
		this.initToolBtn();
		this.initTaxCycle();
		this.initLandDataF7();
		this.initEditor();
		this.initRate();
	}

	/**
	 * 初始化按钮.
	 */
	private void initToolBtn() {
		btnAuditResult.setVisible(false);
		btnAuditResult.setEnabled(false);
	}


	/**
	 * 移除一次性缴纳选项.
	 */
	private void initTaxCycle() {

		comboTaxCycle.removeItem(TaxCycleEnum.ONCE);

	}

	/**
	 * 初始化土地F7查询字段.
	 */
	private void initLandDataF7() {
		SelectorItemCollection sic = new SelectorItemCollection();
		// Besides the land's own fields, loads the country, province, city and region objects,
		// which landDataChange copies into the location prompts.
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("country.*"));
		sic.add(new SelectorItemInfo("province.*"));
		sic.add(new SelectorItemInfo("city.*"));
		sic.add(new SelectorItemInfo("region.*"));
		prmtLandData.setSelectorCollection(sic);

	}

	/***
	 * 初始化金额控件
	 */
	protected void initEditor() {
		// 原值
		txtOriginalValue.setRemoveingZeroInDispaly(false);
		// Keeps trailing zeros on display and right-aligns the amount.
		txtOriginalValue.setHorizontalAlignment(JTextField.RIGHT);
		// 缴纳税额
		txtTaxValue.setRemoveingZeroInDispaly(false);
		txtTaxValue.setHorizontalAlignment(JTextField.RIGHT);
		// 出租面积
		txtRentArea.setRemoveingZeroInDispaly(false);
		txtRentArea.setHorizontalAlignment(JTextField.RIGHT);
		// 出租房产原值
		txtRentOriginalValue.setRemoveingZeroInDispaly(false);
		txtRentOriginalValue.setHorizontalAlignment(JTextField.RIGHT);
		// 建筑面积
		txtBuildingArea.setRemoveingZeroInDispaly(false);
		txtBuildingArea.setHorizontalAlignment(JTextField.RIGHT);

		// 缴纳税率
		txtTaxRate.setRemoveingZeroInDispaly(false);
		// initRate, which onLoad calls afterwards, sets the same precision again and adds bounds.
		txtTaxRate.setPrecision(EstConstant.PRECISION_4);
		txtTaxRate.setHorizontalAlignment(JTextField.RIGHT);

		// 计算税率
		txtCalcRate.setRemoveingZeroInDispaly(false);
		txtCalcRate.setPrecision(EstConstant.PRECISION_4);
		txtCalcRate.setHorizontalAlignment(JTextField.RIGHT);
	}

	/**
	 * 移除数据改变事件
	 */
	protected void removeListener() {
		if (prmtLandDataListener != null) {
			prmtLandData.removeDataChangeListener(prmtLandDataListener);
		}
		if (prmtRealEstateGroupListener != null) {
			prmtRealEstateGroup.removeDataChangeListener(prmtRealEstateGroupListener);
		}
		if (prmtCompanyListener != null) {
			prmtCompany.removeDataChangeListener(prmtCompanyListener);
		}
	}

	/**
	 * 根据财产所处状态，控制页面按钮状态
	 */
	private void initActionEnableByState() {
		// 手工设置-取消/启用可见
		btnCancel.setVisible(true);
		btnCancelCancel.setVisible(true);
		menuItemCancel.setVisible(true);
		menuItemCancelCancel.setVisible(true);

		txtNumber.setEditable(isNumberEditable);
		EstStateEnum state = editData.getState();
		boolean isLight = false;
		// 禁用情况
		if (EstStateEnum.FORBIDDEN.equals(state)) {
			isLight = true;
		}

		uiHelper.initBtnStatus(btnMap, isLight);
	}

	/**
	 * 创建房屋信息
	 */
	protected IObjectValue createNewData() {
		RealEstateInfo info = new RealEstateInfo();
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setState(EstStateEnum.USING);
		info.setIsReference(true);
		// 税款所属期默认为半年
		info.setTaxCycle(TaxCycleEnum.HALFYEAR);
		try {
			this.initCalcFormula(info);
		} catch (BOSException e) {
			logger.error(e);
			handUIException(e);
		}
		return info;
	}


	/**
	 * 默认赋值计算口径
	 */

	private void initCalcFormula(RealEstateInfo realEstateInfo) throws BOSException {
		Map params = new HashMap();
		params.put("taxItemType", "ZCyrvv6oAnPgU0ETqMCc49uK96Y=");
		params.put("taxMethod", "1");
		CalcFormulaInfo calcInfo = CalcFormulaFactory.getRemoteInstance().getDefaultCalcFormula(params);
		realEstateInfo.setCalcFormula(calcInfo);

	}

	/**
	 * @Description:初始化计算税率、缴纳税率
	 */
	private void initRate() {
		txtTaxRate.setDataType(1);
		// Values are limited to the range 0 to 1 with four decimals, for example 0.0120; a value
		// such as 1.5 falls outside the range.
		txtTaxRate.setMaximumValue(BigDecimal.ONE);
		txtTaxRate.setMinimumValue(BigDecimal.ZERO);
		txtTaxRate.setPrecision(4);
		txtTaxRate.setRemoveingZeroInEdit(false);
		txtTaxRate.setRemoveingZeroInDispaly(false);
		txtTaxRate.setHorizontalAlignment(JTextField.RIGHT);

		txtCalcRate.setDataType(1);
		txtCalcRate.setMaximumValue(BigDecimal.ONE);
		txtCalcRate.setMinimumValue(BigDecimal.ZERO);
		txtCalcRate.setPrecision(4);
		txtCalcRate.setRemoveingZeroInEdit(false);
		txtCalcRate.setRemoveingZeroInDispaly(false);
		txtCalcRate.setHorizontalAlignment(JTextField.RIGHT);
	}

	/**
	 * 初始化土地档案过滤 公式： filter(company.number=公司编码&&realEstateGroup.id=房地产分组id )
	 */
	private void initLandDataFilter() {

		// Each prompt that has a value adds one equality condition; with neither company nor group
		// chosen the filter has no items. Example: company number C01 and group G limit the land
		// list to company.number = C01 and realEstateGroup.id = G's id.
		CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
		RealEstateGroupInfo groupInfo = (RealEstateGroupInfo) prmtRealEstateGroup.getValue();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		if (companyInfo != null) {
			filter.getFilterItems()
					.add(new FilterItemInfo("company.number", companyInfo.getNumber(), CompareType.EQUALS));
		}
		if (groupInfo != null) {
			filter.getFilterItems().add(
					new FilterItemInfo("realEstateGroup.id", groupInfo.getId().toString(), CompareType.EQUALS));
		}
		view.setFilter(filter);
		prmtLandData.setEntityViewInfo(view);
	}

	/**
	 * 初始化监听
	 */
	protected void initListeners() {
		EstClientUtils.initCountryListener(listenerCache, prmtProvince, prmtCountry);
		EstClientUtils.initProvinceListener(listenerCache, prmtCountry, prmtProvince, prmtCity);
		EstClientUtils.initCityListener(listenerCache, prmtProvince, prmtCountry, prmtCity, prmtRegion);
		EstClientUtils.initRegionListener(listenerCache, prmtProvince, prmtCountry, prmtCity, prmtRegion);

		// 土地
		if (prmtLandDataListener == null) {
			// Built only on the first call; later reloads reattach the same instance that
			// removeListener detached.
			prmtLandDataListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					landDataChange(eventObj);
				}
			};
		}
		prmtLandData.addDataChangeListener(prmtLandDataListener);

		// 房地产分组
		if (prmtRealEstateGroupListener == null) {
			prmtRealEstateGroupListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					realEstateGroupChanged(eventObj);
				}
			};
		}
		prmtRealEstateGroup.addDataChangeListener(prmtRealEstateGroupListener);

		// 公司
		if (prmtCompanyListener == null) {
			prmtCompanyListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					companyChange(eventObj);
				}
			};
		}
		prmtCompany.addDataChangeListener(prmtCompanyListener);

	}

	/**
	 * 公司变化
	 * 主要是控制土地过滤
	 * 
	 * @param e
	 */
	protected void companyChange(DataChangeEvent e) {
		// Returns when the value did not really change; a new value that is not a company, such as
		// a cleared prompt, also leaves the land filter and land data as they are.
		if (TDUtils.isEqual(e.getNewValue(), e.getOldValue())) {
			return;
		}
		if (e.getNewValue() instanceof CompanyOrgUnitInfo) {
			CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) e.getNewValue();
			RealEstateGroupInfo groupInfo = (RealEstateGroupInfo) prmtRealEstateGroup.getValue();
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();

			// Rebuilt from the new company together with whatever group is currently chosen,
			// matching the conditions used in initLandDataFilter.
			filter.getFilterItems().add(new FilterItemInfo("company.number", company.getNumber(), CompareType.EQUALS));

			if (groupInfo != null) {
				filter.getFilterItems().add(
						new FilterItemInfo("realEstateGroup.id", groupInfo.getId().toString(), CompareType.EQUALS));
			}
			view.setFilter(filter);
			prmtLandData.setEntityViewInfo(view);
			// Clears the land data, since it may belong to the old company; the land listener can
			// then blank the location fields as well.
			prmtLandData.setValue(null);
		}

	}

	/**
	 * 检查必填字段
	 */
	private void checkRequiredFields() {
		StringBuffer msgSB = new StringBuffer();
		// Collects the names of missing fields; the NOTNULL text is appended once at the end.
		StringBuffer notNullSB = new StringBuffer();

		if (prmtCompany.getValue() == null) {
			notNullSB.append(
					EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "Company"));
		}

		if (txtNumber.getText().isEmpty()) {
			notNullSB.append(
					EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "Number"));
		}

		if (prmtRealEstateGroup.getValue() == null) {
			notNullSB.append(
					EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "RealEstateGroup"));
		}

		if (txtName.getText().isEmpty()) {
			notNullSB
					.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "Name"));
		}

		if (prmtLandData.getValue() == null) {
			notNullSB.append(
					EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "LandData"));
		}

		if (comboTaxPayerType.getSelectedItem() == null) {
			notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource",
					"TaxPayerType_Asset"));
		}

		if (comboPurpose.getSelectedItem() == null) {
			notNullSB.append(
					EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "Purpose"));
		}
		if (prmtCalcFormula.getValue() == null) {
			notNullSB.append(
					EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "CalcFormula"));
		}
		// MonthEnum.Null counts as missing, which is the value the group handler sets when no
		// matching group entry exists.
		if (comboFirstPaymentMonth.getSelectedItem() == null
				|| MonthEnum.Null.equals(comboFirstPaymentMonth.getSelectedItem())) {
			notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource",
					"FirstPaymentMonth"));
		}
		if (notNullSB.length() > 0) {
			notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "NOTNULL"));
		}
		// 数值大于0
		String largerZeroSB = EstClientUtils.largerZero(
				new Object[] { contOriginalValue, contTaxValue, contBuildingArea }, false);

		// 必要性出错提示
		if (notNullSB.length() > 0) {
			// Drops the first character of the collected names before adding them to the message.
			msgSB.append(notNullSB.toString().substring(1)).append("\n");
		}
		// 数值大于0错误出错提示
		if (largerZeroSB.length() > 0) {
			msgSB.append(largerZeroSB).append("\n");
		}
		// Both message parts appear in one warning, and the abort stops the action that triggered
		// validation.
		if (msgSB.length() > 0) {
			MsgBox.showWarning(msgSB.toString());
			SysUtil.abort();
		}
	}

	/**
	 * 字符替换
	 * 
	 * @param number
	 * @return
	 */
	protected String transmitNumber(String number) {
		// Null or empty input gives an empty string; otherwise commas are removed, so "1,234.50"
		// becomes "1234.50".
		if (number == null || number.length() == 0) {
			return "";
		}
		return number.replace(",", "");
	}

	/**
	 * 复制时，设置字段为空
	 */
	@Override
	protected void setFieldsNull(AbstractObjectValue newData) {
		RealEstateInfo editData = (RealEstateInfo) newData;
		// The number and name get a "copy" suffix; the number is replaced below when the coding
		// rule yields a new one, so "R001" stays "R001copy" if no number is returned.
		editData.setNumber(editData.getNumber() + "copy");
		editData.setName(editData.getName() + "copy");
		editData.setSysNumber(null);
		editData.setCertificateNumber(null);
		editData.setAcqTime(null);
		editData.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		editData.setLastUpdateUser(null);
		Timestamp tt = new Timestamp(System.currentTimeMillis());
		editData.setCreateTime(tt);
		editData.setLastUpdateTime(null);
		editData.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		editData.setState(EstStateEnum.USING);
		editData.setIsReference(true);
		// 根据CU获取新编码，获取到时设置
		String companyID = editData.getCU().getId().toString();
		try {
			String number = TDUtils.getNewNumber(editData, companyID);
			if (!StringUtils.isEmpty(number)) {
				editData.setNumber(number);
			}
		} catch (Exception e) {
			this.handUIException(e);
		}
	}

	/**
	 * 根据土地自动带出国家、省、城市、所属区、土地使用证号、不动产单位编码
	 * 
	 * @param e
	 */
	private void landDataChange(DataChangeEvent e) {
		// Reads the prompt's current value rather than the event; a selected land fills all six
		// fields, and a cleared one blanks them all.
		if (prmtLandData.getValue() != null) {
			LandDataInfo landDataInfo = (LandDataInfo) prmtLandData.getValue();
			prmtCountry.setValue(landDataInfo.getCountry());
			prmtProvince.setValue(landDataInfo.getProvince());
			prmtCity.setValue(landDataInfo.getCity());
			prmtRegion.setValue(landDataInfo.getRegion());
			txtUnitNumber.setText(landDataInfo.getUnitNumber());
			txtCertificateNumber.setText(landDataInfo.getCertificateNumber());
		} else {
			prmtCountry.setValue(null);
			prmtProvince.setValue(null);
			prmtCity.setValue(null);
			prmtRegion.setValue(null);
			txtUnitNumber.setText(null);
			txtCertificateNumber.setText(null);

		}
	}

	/**
	 * 房地产分组选择后，获取税务所、首次缴纳月份、税率、税款所属期，并修改土地过滤
	 * 
	 * @param e
	 */

	private void realEstateGroupChanged(DataChangeEvent e) {
		// A cleared group resets the tax bureau to empty, the first payment month to Null, the
		// cycle to MONTH and the rate to zero.
		if (e.getNewValue() == null) {
			txtTaxBureau.setText("");
			comboFirstPaymentMonth.setSelectedItem(MonthEnum.Null);
			comboTaxCycle.setSelectedItem(TaxCycleEnum.MONTH);
			txtTaxRate.setValue(BigDecimal.ZERO);
		} else {
			RealEstateGroupInfo realEstateGroupInfo = (RealEstateGroupInfo) e.getNewValue();
			txtTaxBureau.setText(realEstateGroupInfo.getTaxBureau());
			RealEstateGroupEntryInfo realEstateGroupEntryInfo = null;
			RealEstateGroupEntryCollection regEntryColl = realEstateGroupInfo.getEntry();
			if (regEntryColl != null) {
				// Takes the first entry whose tax item type id equals the fixed id and whose
				// method is PRICE; later matching entries are ignored.
				for (int i = 0, j = regEntryColl.size(); i < j; i++) {
					if ("ZCyrvv6oAnPgU0ETqMCc49uK96Y="
							.equals(regEntryColl.get(i).getTaxItemType().getId().toString())
							&& TaxMethodEnum.PRICE.equals(regEntryColl.get(i).getTaxMethod())) {
						realEstateGroupEntryInfo = regEntryColl.get(i);
						break;
					}
				}
			}
			// No matching entry gives the same defaults as a cleared group, except that the
			// group's tax bureau is kept.
			if (realEstateGroupEntryInfo == null) {
				comboFirstPaymentMonth.setSelectedItem(MonthEnum.Null);
				txtTaxRate.setValue(BigDecimal.ZERO);
				comboTaxCycle.setSelectedItem(TaxCycleEnum.MONTH);
			} else {
				comboFirstPaymentMonth.setSelectedItem(realEstateGroupEntryInfo.getFirstPaymentMonth());
				txtTaxRate.setValue(realEstateGroupEntryInfo.getTaxRate());
				// Converts the entry's cycle to a TaxCycleEnum through its value before selecting
				// it.
				comboTaxCycle.setSelectedItem(TaxCycleEnum.getEnum(realEstateGroupEntryInfo.getTaxCycle().getValue()));
			}

		}
		// 修改土地的过滤
		if (e.getNewValue() instanceof RealEstateGroupInfo) {
			RealEstateGroupInfo groupInfo = (RealEstateGroupInfo) e.getNewValue();
			CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) prmtCompany.getValue();
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();

			filter.getFilterItems().add(
					new FilterItemInfo("realEstateGroup.id", groupInfo.getId().toString(), CompareType.EQUALS));

			if (company != null) {
				filter.getFilterItems()
						.add(new FilterItemInfo("company.number", company.getNumber(), CompareType.EQUALS));
			}
			view.setFilter(filter);
			prmtLandData.setEntityViewInfo(view);
			prmtLandData.setValue(null);
		}

	}

	/**
	 * 重写父类数据保存方法，在调用父类方法完成操作后，重新设置界面状态
	 */
	@Override
	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		super.actionSave_actionPerformed(e);
		// After a save outside ADDNEW, a record in USING state opens read-only and any other state
		// stays editable; the form is then reloaded through loadFields.
		if (!getOprtState().equals(OprtState.ADDNEW)) {
			if (editData.getState() != null && EstStateEnum.USING.equals(editData.getState())) {
				this.setOprtState("VIEW");
			} else {
				this.setOprtState("EDIT");
			}
		}
		setDataObject(editData);
		loadFields();
	}

	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		super.actionEdit_actionPerformed(e);
		// Recomputes visibility and enabled state after switching to edit.
		initActionEnableByState();
	}

	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		super.actionRemove_actionPerformed(e);
	}

	@Override
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		// The id is read before the save-or-exit prompt; when that prompt returns false, nothing
		// else happens.
		String billId = editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);
		if (!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, this.isModifySave())) {
			return;
		}
		try {
			// Locks the single id for the remote call; the finally block releases it even when the
			// call throws or returns errors.
			TDUtils.tryLock(ids);
			ArrayList<String> errors = RealEstateFactory.getRemoteInstance()
					.cancelCancel(new HashSet<String>(ids));

			// Only the first returned error is shown.
			if (errors.size() > 0) {
				MsgBox.showWarning(this, errors.get(0));
			} else {
				// Reloads from the server so the new state decides between VIEW and EDIT.
				setDataObject(getValue(new ObjectUuidPK(billId)));
				MsgBox.showInfo(this,
						EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
				if (editData.getState() != null && EstStateEnum.USING.equals(editData.getState())) {
					this.setOprtState("VIEW");
				} else {
					this.setOprtState("EDIT");
				}
				setDataObject(editData);
				loadFields();
			}
		} finally {
			TDUtils.releaseLock(ids);
		}
	}

	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		String billId = editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);
		try {
			TDUtils.tryLock(ids);
			@SuppressWarnings("unchecked")
			ArrayList<String> errors = RealEstateFactory.getRemoteInstance().cancel(new HashSet<String>(ids));

			if (errors.size() > 0) {
				MsgBox.showWarning(this, errors.get(0));
			} else {
				MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
				IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
				// refresh reloads the record, reruns loadFields and records the reloaded data as
				// the old data.
				this.refresh(pk);
				initActionEnableByState();
			}
		} finally {
			TDUtils.releaseLock(ids);
		}
	}

	/**
	 * 初始化编码
	 */
	private void initNumber() {
		try {
			// The coding rule is looked up for the current control unit, not for the selected
			// company.
			String companyID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(editData, companyID);
			// No rule, or a modifiable rule, makes the number editable; a rule with isAddView
			// fills the number only when the field is blank.
			if (codingRule == null) {
				isNumberEditable = true;
				return;
			} else {
				if (codingRule.isIsModifiable()) {
					isNumberEditable = true;
				}
				if (codingRule.isIsAddView() && txtNumber.getText().trim().isEmpty()) {
					txtNumber.setText(iCodingRuleManager.getNumber(editData, companyID));
				}
			}
		} catch (Exception e) {
			// Any failure in the lookup is passed to handleException, leaving the number and
			// editability as they were.
			this.handleException(e);
		}

	}

	private void refresh(IObjectPK pk) throws Exception {
		this.setDataObject(this.getValue(pk));
		this.loadFields();
		this.initOldData(editData);
	}

	@Override
	protected IObjectPK getOrgPK(ItemAction action) {
		// Tries three sources in order: the UI helper, then the main organization context for the
		// Company type, then the superclass.
		IObjectPK pk = null;
		try {
			pk = uiHelper.getOrgPK();
		} catch (Exception e) {
			// A failure is logged and shown, then the remaining sources are still tried.
			logger.error(e);
			this.handUIException(e);
		}
		if (pk != null) {
			return pk;
		}
		if (getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null) {
			pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return pk;
		}
		return super.getOrgPK(action);
	}

	@Override
	protected OrgType getMainBizOrgType() {
		return OrgType.Company;
	}

	@Override
	protected ICoreBase getBizInterface() throws Exception {
		return RealEstateFactory.getRemoteInstance();
	}

	@Override
	protected IObjectValue createNewDetailData(KDTable table) {
		return null;
	}

	@Override
	protected KDTable getDetailTable() {
		return null;
	}

	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		// The organization property is "company" for every organization type.
		return "company";
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		return this.getBizInterface();
	}

	@Override
	public String getPermItem(String status) {
		// The same permission item is returned whatever the status.
		return "ert_realEstate_new";
	}

	@Override
	public KDBizPromptBox getPermMainBizOrg() {
		return prmtCompany;
	}

	@Override
	public  IObjectValue getValueObject(){
		// Returns the record being edited, which the permission support reads.
		return this.editData;
	}
}
