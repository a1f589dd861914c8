/*
 * Sets up and links the Swing controls that edit a tax classification code, a "has preferential"
 * flag, a preferential policy combo and a tax rate. initTCC limits the code prompt to leaf codes,
 * and initTaxRate limits the rate field to 0..1 with four decimals. The four factory methods each
 * return a listener that holds the controls passed in and keeps the other controls consistent when
 * one of them changes. Choosing a code refills the policy combo and sets the rate and parent tax
 * class. Ticking the flag opens the combo, and choosing a policy sets the rate. Editing the rate
 * clears the flag when that rate is not listed for the policy. The Null combo item stands for "no
 * policy" and is put back and selected whenever the combo is locked.
 */
package com.dornemex.eas.tm.im.basedata.client.util;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.util.TCCUtil;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.SwingConstants;

/**
 * 商品编码通用工具类
 */
public class TCCClientUtil {
	/**
	 * 初始税收分类编码Box
	 * 
	 * @param prmtTaxClassificationCode
	 */
	public static void initTCC(KDBizPromptBox prmtTaxClassificationCode) {
		// A selector the caller has already set is kept; the default from TCCUtil is used only
		// when none exists.
		if (prmtTaxClassificationCode.getSelectorCollection() == null) {
			prmtTaxClassificationCode.setSelectorCollection(TCCUtil.getTCCSelector());
		}
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo tmpFilter = new FilterInfo();
		// The isLeaf = true filter lets the user pick only leaf codes, not group nodes.
		tmpFilter.getFilterItems().add(
				new FilterItemInfo("isLeaf", Boolean.valueOf(true),
						CompareType.EQUALS));
		view.setFilter(tmpFilter);
		prmtTaxClassificationCode.setEntityViewInfo(view);
	}

	/**
	 * 初始税率Field
	 * 
	 * @param txtTaxRate
	 */
	public static void initTaxRate(KDFormattedTextField txtTaxRate) {
		// Fractions from 0 to 1 are allowed here, but the getTaxRateChange listener rejects
		// exactly 1.
		txtTaxRate.setMaximumValue(BigDecimal.ONE);
		txtTaxRate.setMinimumValue(BigDecimal.ZERO);
		txtTaxRate.setPrecision(4);
		// Trailing zeros are kept in both edit and display, so 0.13 shows as 0.1300.
		txtTaxRate.setRemoveingZeroInEdit(false);
		txtTaxRate.setRemoveingZeroInDispaly(false);
		txtTaxRate.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	/**
	 * 商品编码变更,带入对应的增值税特殊管理,优惠政策是否适用,税率
	 * 
	 * @param prmtTaxClassificationCode
	 * @param prmtTaxClass
	 * @param comboPreferentialPolicies
	 * @param chkHasPreferential
	 * @param txtTaxRate
	 * @return
	 */
	public static DataChangeListener getTaxClassificationCodeChange(final KDBizPromptBox prmtTaxClassificationCode,
			final KDBizPromptBox prmtTaxClass, final KDComboBox comboPreferentialPolicies,
			final KDCheckBox chkHasPreferential, final KDFormattedTextField txtTaxRate) {
		return new DataChangeListener() {
			@Override
			public void dataChanged(DataChangeEvent e) {
				// 税收分类编码
				Object o = prmtTaxClassificationCode.getValue();
				if (o != null && o instanceof TaxClassificationCodeInfo) {
					TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo) o;
					// 增值税特殊管理
					String vatSpecialManagement = tccInfo.getVATSpecialManagement();
					// 重设优惠政策
					Set<PreferentialPoliciesEnum> policiesSet = TCCUtil
							.getPreferentialPoliciesByTCC(vatSpecialManagement);
					// The combo is rebuilt from the policy set for the code's VAT special
					// management value, so policies left from the previous code are dropped.
					comboPreferentialPolicies.removeAllItems();
					comboPreferentialPolicies.addItems(policiesSet.toArray());
					// A disabled combo must show Null rather than a real policy, so Null is added
					// if the new set lacks it and then selected.
					if (!comboPreferentialPolicies.isEnabled()) {
						List items = new ArrayList();
						for (int i = 0; i < comboPreferentialPolicies.getItemCount(); i++) {
							items.add(comboPreferentialPolicies.getItemAt(i));
						}
						if (!items.contains(PreferentialPoliciesEnum.Null))
							comboPreferentialPolicies.addItem(PreferentialPoliciesEnum.Null);
						comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.Null);
					}
					// 增值税特殊管理为“不征税”时,优惠政策必须为“不征税”,税率必须为0
					if (PreferentialPoliciesEnum.NoTaxation.getAlias().equals(vatSpecialManagement)
							&& tccInfo.getTaxRate() != null && BigDecimal.ZERO.compareTo(tccInfo.getTaxRate()) == 0) {
						// This branch runs only when the alias matches and the code's own rate is
						// non-null and numerically zero; compareTo makes 0 and 0.00 both match. A
						// NoTaxation code with a non-zero rate goes to the else branch instead.
						// Here the flag, the policy and the rate are all fixed and locked.
						chkHasPreferential.setSelected(true);
						chkHasPreferential.setEnabled(false);
						comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.NoTaxation);
						comboPreferentialPolicies.setEnabled(false);
						txtTaxRate.setNumberValue(BigDecimal.ZERO);
						txtTaxRate.setEnabled(false);
					} else {
						// For any other code, the flag is cleared and opened for editing. The
						// combo stays disabled until the flag is ticked through the listener from
						// getHasPreferentialChange.
						chkHasPreferential.setSelected(false);
						chkHasPreferential.setEnabled(true);
						comboPreferentialPolicies.setEnabled(false);
						txtTaxRate.setEnabled(true);
					}
					// ！！！税目设入物料
					prmtTaxClass.setValue(tccInfo.getParent());
					// 税率设入物料
					txtTaxRate.setNumberValue(tccInfo.getTaxRate() == null ? BigDecimal.ZERO : tccInfo.getTaxRate());
				} else {
					// ！！！税目设入物料
					prmtTaxClass.setValue(null);
					//税率设置为0,可编辑
					txtTaxRate.setNumberValue(BigDecimal.ZERO);
					// With no code chosen, the rate falls back to 0 but stays editable, and the
					// flag is cleared and locked.
					txtTaxRate.setEnabled(true);
					//设置优惠为不适用并禁止编辑
					chkHasPreferential.setEnabled(false);
					chkHasPreferential.setSelected(false);
					//优惠政策
					comboPreferentialPolicies.removeAllItems();	
					// The combo was just emptied, so Null is always added here and ends up as its
					// only item, selected and disabled.
					List items = new ArrayList();
					for (int i = 0; i < comboPreferentialPolicies.getItemCount(); i++) {
						items.add(comboPreferentialPolicies.getItemAt(i));
					}
					if (!items.contains(PreferentialPoliciesEnum.Null))
						comboPreferentialPolicies.addItem(PreferentialPoliciesEnum.Null);
					comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.Null);
					comboPreferentialPolicies.setEnabled(false);
				}
			}
		};
	}

	/**
	 * 税率变更,带入是否适用优惠政策,优惠政策
	 * 
	 * @param comboPreferentialPolicies
	 * @param chkHasPreferential
	 * @param txtTaxRate
	 * @return
	 */
	public static DataChangeListener getTaxRateChange(final KDComboBox comboPreferentialPolicies,
			final KDCheckBox chkHasPreferential, final KDFormattedTextField txtTaxRate) {
		return new DataChangeListener() {
			@Override
			public void dataChanged(DataChangeEvent e) {
				Object value = e.getNewValue();
				
				//检查税率有效性,如果无效则恢复原值
				if(value != null){
					// This cast assumes the field delivers BigDecimal values.
					BigDecimal taxRate = (BigDecimal)value;
					// The valid range is 0 inclusive to 1 exclusive. For example, -0.01 or 1
					// restores the old value and stops here, while 0.9999 is kept.
					if(taxRate.compareTo(BigDecimal.ZERO) <0 || taxRate.compareTo(BigDecimal.ONE) >=0){
						txtTaxRate.setValue(e.getOldValue());
						return;
					}
				}
				
				// A rate outside the policy's list unticks the flag. Rates are compared by value, so
				// 0.13 and 0.1300 match. A null list places no limit on the rate.
				if (chkHasPreferential.isSelected()) {
					// The selected item must be a PreferentialPoliciesEnum for this cast; the list
					// gives the rates allowed for that policy.
					List<BigDecimal> taxRateList = TCCUtil.getTaxRateByPolicies((PreferentialPoliciesEnum)comboPreferentialPolicies.getSelectedItem());

					if (taxRateList != null) {
						boolean listed = false;
						for (BigDecimal rate : taxRateList) {
							// A null new value never matches, so clearing the rate also clears the
							// flag whenever the policy has a list.
							if (value != null && rate.compareTo((BigDecimal) value) == 0)
								listed = true;
						}
						if (!listed) {
							chkHasPreferential.setSelected(false);
						}
					}
				}
				// The accepted value is written back after the flag check, including when the flag
				// was just cleared.
				txtTaxRate.setValue(value);
			}
		};
	}

	/**
	 * 是否适用优惠政策变更,影响优惠政策
	 * 
	 * @param comboPreferentialPolicies
	 * @return
	 */
	public static ItemListener getHasPreferentialChange(final KDComboBox comboPreferentialPolicies) {
		return new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {	
					// Ticking removes Null so that only real policies can be picked, then opens
					// the combo.
					comboPreferentialPolicies.removeItem(PreferentialPoliciesEnum.Null);
					comboPreferentialPolicies.setEnabled(true);
				} else {
					// Unticking locks the combo and restores and selects Null, which matches the
					// state the code-change listener leaves.
					comboPreferentialPolicies.setEnabled(false);
					//设置为空
					List items = new ArrayList();
					for (int i = 0; i < comboPreferentialPolicies.getItemCount(); i++) {
						items.add(comboPreferentialPolicies.getItemAt(i));
					}
					if (!items.contains(PreferentialPoliciesEnum.Null))
						comboPreferentialPolicies.addItem(PreferentialPoliciesEnum.Null);
					comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.Null);
				}
			}

		};
	}

	/**
	 * 优惠政策变更,影响税率
	 * 
	 * @param prmtTaxClassificationCode
	 * @param comboPreferentialPolicies
	 * @param chkHasPreferential
	 * @param txtTaxRate
	 * @return
	 */
	public static ItemListener getPreferentialPoliciesChange(final KDBizPromptBox prmtTaxClassificationCode,
			final KDComboBox comboPreferentialPolicies, final KDCheckBox chkHasPreferential,
			final KDFormattedTextField txtTaxRate) {
		return new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// The rate list is read for the currently selected item before the flag check
				// below.
				List<BigDecimal> taxRateList = TCCUtil.getTaxRateByPolicies((PreferentialPoliciesEnum)comboPreferentialPolicies.getSelectedItem());
				
				//不适用优惠时要强制优惠政策为“不适用”
				if(!chkHasPreferential.isSelected() && comboPreferentialPolicies.getSelectedItem() != PreferentialPoliciesEnum.Null){
					List items = new ArrayList();
					for (int i = 0; i < comboPreferentialPolicies.getItemCount(); i++) {
						items.add(comboPreferentialPolicies.getItemAt(i));
					}
					if (!items.contains(PreferentialPoliciesEnum.Null))
						comboPreferentialPolicies.addItem(PreferentialPoliciesEnum.Null);
					comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.Null);
					return;
				}
				
				// The first listed rate wins; a list of 0.03 and 0.05 sets 0.03.
				if (taxRateList != null && taxRateList.size() > 0) {
					txtTaxRate.setNumberValue(taxRateList.get(0));
				} else {
					// With no listed rates, the chosen code's own rate is used. If no code is
					// chosen, the rate stays as it is.
					if (prmtTaxClassificationCode.getValue() instanceof TaxClassificationCodeInfo) {
						TaxClassificationCodeInfo tcc = (TaxClassificationCodeInfo) prmtTaxClassificationCode.getValue();
						txtTaxRate.setNumberValue(tcc.getTaxRate());
					}
				}

			}

		};
	}
}
