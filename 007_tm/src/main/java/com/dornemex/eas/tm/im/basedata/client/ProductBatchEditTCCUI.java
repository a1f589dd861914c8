/*
 * Edits the tax classification code and related tax fields for a batch of product records at once.
 * onLoad detaches any listeners, runs the parent load, picks the code selector, sets up the
 * tax-rate field and then attaches change listeners built by TCCClientUtil. Both selector dialogs
 * are static, so they are built once and shared by every instance of this UI. Submit requires a
 * code and sends all five values with the record IDs from the UI context to batchModify, closing
 * only when the server returns an empty string.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.client.util.TCCClientUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProductBatchEditTCCUI extends AbstractProductBatchEditTCCUI {
	// 税分类编码改变监听
	private DataChangeListener prmtTaxClassificationCodeChange = null;
	// 增值税税率改变监听
	private DataChangeListener txtTaxRateChange = null;
	// 享受优惠政策改变监听
	private ItemListener chkHasPreferentialChange = null;
	// 优惠政策改变监听
	private ItemListener comboPreferentialPoliciesChange = null;
	// 默认税分类编码F7
	private static TreeTaxClassificationCodeF7PromptDialog defaultTreeTCCF7PromptDialog = null;
	// 机动车F7
	private static TreeTaxClassificationCodeF7PromptDialog filterTreeTCCF7PromptDialog = null;

	public ProductBatchEditTCCUI() throws Exception {
		super();
	}

	/**
	 * Listeners are attached last, so values set during load and initialization do not reach the
	 * handlers; removing them first keeps a repeated onLoad from adding the same listener twice.
	 */
	public void onLoad() throws Exception {
		this.removeListener();
		super.onLoad();
		this.initTCC();
		TCCClientUtil.initTaxRate(this.txtTaxRate);
		this.initListeners();
	}

	/**
	 * A missing "isSelectVehicle" entry counts as false, which selects the unfiltered dialog. When
	 * true, the dialog restricts simpleName to one fixed value.
	 */
	protected void initTCC() {
		Map uiContext = this.getUIContext();
		boolean isSelectVehicle = false;
		if (uiContext.get("isSelectVehicle") != null) {
			isSelectVehicle = ((Boolean) uiContext
					.get("isSelectVehicle")).booleanValue();
		}
		if (isSelectVehicle) {
			// Static cache: the first instance builds the dialog with itself as owner, and later
			// instances reuse it.
			if (filterTreeTCCF7PromptDialog == null) {
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(
						new FilterItemInfo("simpleName", "机动车",
								CompareType.EQUALS));
				filterTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(
						this, filter);
			}
			this.prmtTaxClassificationCode
					.setSelector(filterTreeTCCF7PromptDialog);
		} else {
			if (defaultTreeTCCF7PromptDialog == null) {
				defaultTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(
						this);
			}
			this.prmtTaxClassificationCode
					.setSelector(defaultTreeTCCF7PromptDialog);
		}
	}

	/**
	 * 移除所有监听
	 */
	private void removeListener() {
		if (this.prmtTaxClassificationCodeChange != null) {
			this.prmtTaxClassificationCode
					.removeDataChangeListener(this.prmtTaxClassificationCodeChange);
		}
		if (this.txtTaxRateChange != null) {
			this.txtTaxRate.removeDataChangeListener(this.txtTaxRateChange);
		}
		if (this.chkHasPreferentialChange != null) {
			this.chkHasPreferential
					.removeItemListener(this.chkHasPreferentialChange);
		}
		if (this.comboPreferentialPoliciesChange != null) {
			this.comboPreferentialPolicies
					.removeItemListener(this.comboPreferentialPoliciesChange);
		}
	}

	/**
	 * 初始化监听
	 */
	private void initListeners() {
		// 税分类编码改变监听
		if (this.prmtTaxClassificationCodeChange == null) {
			this.prmtTaxClassificationCodeChange = TCCClientUtil
					.getTaxClassificationCodeChange(
							this.prmtTaxClassificationCode,
							this.prmtTaxClass, this.comboPreferentialPolicies,
							this.chkHasPreferential, this.txtTaxRate);
		}
		this.prmtTaxClassificationCode
				.addDataChangeListener(this.prmtTaxClassificationCodeChange);

		// 增值税税率改变监听
		if (this.txtTaxRateChange == null) {
			this.txtTaxRateChange = TCCClientUtil.getTaxRateChange(
					this.comboPreferentialPolicies, this.chkHasPreferential,
					this.txtTaxRate);
		}
		this.txtTaxRate.addDataChangeListener(this.txtTaxRateChange);

		// 享受优惠政策选项改变监听
		if (this.chkHasPreferentialChange == null) {
			this.chkHasPreferentialChange = TCCClientUtil
					.getHasPreferentialChange(this.comboPreferentialPolicies);
		}
		this.chkHasPreferential.addItemListener(this.chkHasPreferentialChange);

		// 优惠政策选项改变监听
		if (this.comboPreferentialPoliciesChange == null) {
			this.comboPreferentialPoliciesChange = TCCClientUtil
					.getPreferentialPoliciesChange(
							this.prmtTaxClassificationCode,
							this.comboPreferentialPolicies,
							this.chkHasPreferential, this.txtTaxRate);
		}
		this.comboPreferentialPolicies
				.addItemListener(this.comboPreferentialPoliciesChange);
	}

	/**
	 * The record IDs come from the "idSet" context entry. A missing code shows a warning, and
	 * SysUtil.abort stops the action before any server call.
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		Map uiContext = this.getUIContext();
		Set idSet = (Set) uiContext.get("idSet");
		StringBuffer sb = new StringBuffer();
		if (this.prmtTaxClassificationCode.getValue() == null) {
			sb.append(EASResource.getString(
					"com.dornemex.eas.tm.im.ProductCodeResource",
					"TAXCLASSIFICATIONCODE"));
		}
		if (sb.length() > 0) {
			sb.append(EASResource.getString(
					"com.dornemex.eas.tm.im.ProductCodeResource", "NOTNULL"));
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
		// These five keys carry the new values; hasPreferential is boxed as Boolean from the
		// checkbox.
		Map param = new HashMap();
		param.put("taxClassificationCode", (TaxClassificationCodeInfo) this.prmtTaxClassificationCode
				.getValue());
		param.put("taxClass", (TaxClassificationCodeInfo) this.prmtTaxClass.getValue());
		param.put("taxRate", this.txtTaxRate.getBigDecimalValue());
		param.put("hasPreferential", this.chkHasPreferential.isSelected() ? Boolean.TRUE : Boolean.FALSE
				);
		param.put("preferentialPolicies", (PreferentialPoliciesEnum) this.comboPreferentialPolicies
				.getSelectedItem());
		// An empty result means success and closes the dialog. Otherwise the server message is
		// shown with <br/> turned into line breaks, and the dialog stays open for correction. The
		// result must not be null.
		String result = ProductCodeFactory.getRemoteInstance().batchModify(
				idSet, param);
		if (result.isEmpty()) {
			MsgBox.showInfo(EASResource.getString(
					"com.dornemex.eas.tm.im.ProductCodeResource",
					"BATCHEDIT_SUCCESS"));
			this.getUIWindow().close();
		} else {
			MsgBox.showInfo(result.replace("<br/>", "\r\n"));
		}
	}

	/**
	 * Closes without sending anything to the server.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		this.getUIWindow().close();
	}
}
