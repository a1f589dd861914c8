package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTableHelper;
import com.dornemex.bos.ctrl.swing.IKDComponent;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDSpinner;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.util.TCCUtil;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.apache.log4j.Logger;

public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI, ISpecInfoEditUI
{
	private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceEditUI.class);

	/** 编码是否可以编辑 */
	protected boolean isNumberEditable = false;
	/** UI修改辅助类 */
	protected EditUIHelper uiHelper = null;

	/** 初始化编码 */
	private void initNumber()
	{
		try
		{
			// 获取当前组织ID
			String companyID = SysContext.getSysContext().getCurrentFIUnit().getId().toString();
			// 获取编码管理器处理器
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
			// 根据当前业务情景获取相应的编码规则
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(editData, companyID);
			// With no coding rule the user must type the number, so it becomes editable and
			// nothing is generated.
			if (codingRule == null)
			{
				isNumberEditable = true;
				return;
			}
			// 是否可以手动修改编码
			if (codingRule.isIsModifiable())
			{
				isNumberEditable = true;
			}
			// 如果是新增显示并且当前编码为空
			if (codingRule.isIsAddView() && txtNumber.getText().trim().isEmpty())
			{
				// 自动生成编码
				txtNumber.setText(iCodingRuleManager.getNumber(editData, companyID));
			}
		} catch (Exception e)
		{
			// Any failure, including remote calls, ends here, and isNumberEditable keeps whatever
			// value it had reached.
			handleException(e);
		}
	}

	/**
	 * 初始化主营业务单位为公司F7
	 */
	private void initCompanyF7()
	{
		NewOrgUnitFilterInfoProducer iProducer = null;
		// 获取权限点
		if (getPermissionItem(getOprtState()) != null)
		{
			iProducer = new NewOrgUnitFilterInfoProducer(OrgType.Company, getPermissionItem(getOprtState()));
		} else
		{
			iProducer = new NewOrgUnitFilterInfoProducer(OrgType.Company);
		}
		// 下载的红票，按当前公司税号过滤公司
		if (editData != null && InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()) && editData.isIsRedVoice())
		{
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("taxNumber", editData.getCompany().getTaxNumber(), CompareType.EQUALS));
			try
			{
				iProducer.getFilterInfo().mergeFilter(filter, "AND");
			} catch (BOSException e)
			{
				handUIException(e);
			}
		}
		getMainBizOrg().setFilterInfoProducer(iProducer);
	}

	/**
	 * 根据当前状态获取权限点
	 */
	protected String getPermissionItem(String status)
	{
		// Only ADDNEW has a permission item. Every other state gets null, and the company F7 is
		// built without a permission filter.
		if ("ADDNEW".equals(status)) { return "im_makeInvoice_new"; }
		return null;
	}

	/** 根据状态初始化按钮状态 */
	protected void initBtnStatus()
	{
		// 处理按钮权限
		updateButtonStatus();
		// 获取开票确认单据状态
		InvoiceBillStatus status = editData.getStatus();

		// 返利、差异税控按钮
		if (!OprtState.VIEW.equals(getOprtState()) && !editData.isIsRedVoice() &&
				((InvoiceSrcSystem.MANUAL.equals(editData.getSrcSystem()) && !isSystemBill()) ||
						(InvoiceSrcSystem.EXCEL.equals(editData.getSrcSystem()) && (InvoiceBillStatus.TEMPSTROE.equals(editData.getStatus()) || InvoiceBillStatus.SUBMITED.equals(editData.getStatus())))))
		{
			// Diff tax is enabled only when the purchase-invoice box is unchecked. Otherwise it
			// keeps its previous state in this branch.
			actionRebate.setEnabled(true);
			menuItemRebate.setEnabled(true);
			// “可抵扣进项票”选中时，不能做差异税控
			if (!chkIsPurchaseInvoice.isSelected())
			{
				actionDiffTax.setEnabled(true);
				menuItemDiffTax.setEnabled(true);
			}
		} else
		{
			actionRebate.setEnabled(false);
			menuItemRebate.setEnabled(false);
			actionDiffTax.setEnabled(false);
			menuItemDiffTax.setEnabled(false);
		}
		// 来源为红字发票的红票，不允许增加、插入和复制分录
		if (editData.isIsRedVoice() && InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()))
		{
			actionAddLine.setEnabled(false);
			actionInsertLine.setEnabled(false);
			actionCopyLine.setEnabled(false);
		}
		// 审核按钮
		actionAudit.setEnabled(InvoiceBillStatus.SUBMITED.equals(status));
		// 反审核按钮
		actionUnAudit.setEnabled(InvoiceBillStatus.AUDITED.equals(status));
		// 审核菜单
		menuItemAudit.setEnabled(InvoiceBillStatus.SUBMITED.equals(status));
		// 反审核菜单
		menuItemUnAudit.setEnabled(InvoiceBillStatus.AUDITED.equals(status));
		// In ADDNEW the remove action is left as updateButtonStatus set it. A PWYDOWNLOAD source
		// allows delete in any status.
		if (!OprtState.ADDNEW.equals(getOprtState()))
		{
			// 删除按钮
			actionRemove.setEnabled(InvoiceBillStatus.TEMPSTROE.equals(status) || InvoiceBillStatus.SUBMITED.equals(status) || InvoiceSrcSystem.PWYDOWNLOAD.equals(editData.getSrcSystem()));
		}
		// 打印、打印预览图标
		btnPrint.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		btnPrintPreview.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		// 打印、打印预览按钮
		menuItemPrint.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		menuItemPrintPreview.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		// 凭证按钮 暂存、已提交不可点击
		btnVoucher.setEnabled(!InvoiceBillStatus.TEMPSTROE.equals(status) && !InvoiceBillStatus.SUBMITED.equals(status));

		btnVoucher.setVisible(true);
		// 删除凭证按钮 暂存、已提交不可点击
		btnDelVoucher.setEnabled(!InvoiceBillStatus.TEMPSTROE.equals(status) && !InvoiceBillStatus.SUBMITED.equals(status));
		btnDelVoucher.setVisible(true);

		menuItemRedInvoice.setEnabled(false);

		// 非浏览状态下，已保存且状态值为1或2的红票，红票按钮才可用
		if (!OprtState.VIEW.equals(getOprtState())
				&& editData.getId() != null
				&& (editData.getStatus().getValue().equals("1") || editData.getStatus().getValue()
						.equals("2")))
		{
			btnRedInvoice.setEnabled(editData.isIsRedVoice());
			menuItemRedInvoice.setEnabled(editData.isIsRedVoice());
		} else
		{
			btnRedInvoice.setEnabled(false);
			menuItemRedInvoice.setEnabled(false);
		}

		// 复制按钮
		actionCopy.setEnabled(!"ADDNEW".equals(getOprtState()));
		// 浏览状态下，所有组件不可编辑
		if (OprtState.VIEW.equals(getOprtState()))
		{
			// This also disables the line actions, which are recomputed below through
			// isCanEditLine.
			enableAllComponents(false);
			// 编辑按钮
			actionEdit.setEnabled(InvoiceBillStatus.TEMPSTROE.equals(status) || InvoiceBillStatus.SUBMITED.equals(status));
			// 暂存状态时，保存、提交、审核按钮不可点击
			if (InvoiceBillStatus.TEMPSTROE.equals(status))
			{
				actionSave.setEnabled(false);
				actionSubmit.setEnabled(false);
				actionAudit.setEnabled(false);
			}
			// 已提交状态，保存、提交按钮不可点击、审核按钮可点击
			if (InvoiceBillStatus.SUBMITED.equals(status))
			{
				actionSave.setEnabled(false);
				actionSubmit.setEnabled(false);
				actionAudit.setEnabled(true);
			}
		} else
		{
			// 非浏览状态下，编辑按钮不可点击
			actionEdit.setEnabled(false);
			// 非浏览状态下，非暂存、已提交状态，提交按钮不可点击
			actionSubmit.setEnabled(InvoiceBillStatus.TEMPSTROE.equals(status) || InvoiceBillStatus.SUBMITED.equals(status));
			// 保存按钮
			actionSave.setEnabled(InvoiceBillStatus.TEMPSTROE.equals(status));
			// 审核按钮
			actionAudit.setEnabled(InvoiceBillStatus.SUBMITED.equals(status));
		}
		// 增加、复制、删除、插入行按钮
		actionAddLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && isCanEditLine());
		actionCopyLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && isCanEditLine());
		actionRemoveLine.setEnabled(isCanEditLine());
		actionInsertLine.setEnabled(!InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem()) && isCanEditLine());
		// 非浏览状态下
		if (!OprtState.VIEW.equals(getOprtState()))
		{
			// 发票明细暂存、已提交的可以编辑
			kdtEntries.setEditable(InvoiceBillStatus.TEMPSTROE.equals(status) || InvoiceBillStatus.SUBMITED.equals(status));
		}
		// 发票明细TAB、上下控制
		tabAndDownControl();
		// 系统生成，按钮控制
		if (editData.isIsRedVoice() && InvoiceSrcSystem.SYSTEM.equals(editData.getSrcSystem()))
		{
			// This runs after tabAndDownControl, so the Enter and down-arrow row handling was
			// already set from the earlier actionAddLine state. Moving it earlier would change
			// that keyboard behaviour.
			actionAddLine.setEnabled(false);
			actionInsertLine.setEnabled(false);
		}
		// 开票按钮
		actionMakeInvoice.setEnabled(InvoiceBillStatus.AUDITED.equals(status));
		// 已开票、已作废状态，且类型为：普通发票,增值税专用发票才可打印发票
		boolean isEnabled = (InvoiceBillStatus.MAKED.equals(status) || InvoiceBillStatus.DELETED.equals(status))
				&& (PayInvoiceTypeEnum.COMMONINVOICE.equals(comboInvoiceType.getSelectedItem()) || PayInvoiceTypeEnum.VALUEADDEDTAXINV.equals(comboInvoiceType.getSelectedItem()));
		// 处理发票打印按钮状态
		actionPrintInvoice.setEnabled(isEnabled);

		actionPrintInvoiceList.setEnabled(isEnabled);
		actionRePrint.setEnabled(isEnabled);
	}

	protected boolean isCanEditLine()
	{
	    InvoiceBillStatus status = editData.getStatus();
        // Lines can be edited only when all four hold: status TEMPSTROE or SUBMITED, source
        // neither DOWNLOAD nor a system bill, not in VIEW, and diff tax unchecked.
        boolean a = InvoiceBillStatus.TEMPSTROE.equals(status) || InvoiceBillStatus.SUBMITED.equals(status);
        boolean b = InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()) || isSystemBill();
        boolean c = "VIEW".equals(getOprtState());
        boolean d = chkIsDiffTax.isSelected();
		return (a && !b && !c && !d);
	}

	/**
	 * 发票明细TAB、上下控制 移除/增加行 回车事件
	 */
	protected void tabAndDownControl()
	{
		// Enter-to-next-cell and auto-add on down arrow both follow actionAddLine, so the keyboard
		// cannot add rows when the button cannot.
		if (!actionAddLine.isEnabled())
		{
			// 回车时是否跳到下一单元格
			KDTableHelper.updateEnterWithTab(getDetailTable(), false);
			// 是否在最后一行时按下光标下箭头时自动添加新行
			KDTableHelper.downArrowAutoAddRow(getDetailTable(), false, null);
		} else
		{
			// 回车时是否跳到下一单元格
			KDTableHelper.updateEnterWithTab(getDetailTable(), true);
			// 是否在最后一行时按下光标下箭头时自动添加新行
			KDTableHelper.downArrowAutoAddRow(getDetailTable(), true, null);
		}
		// 移除/增加行 回车事件
		Action actionTable = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (getDetailTable() != null)
				{
					// Enter drops the current last row and appends a fresh one through addLine, so
					// the row count stays the same.
					getDetailTable().removeRow(getDetailTable().getRowCount() - 1);
					addLine(getDetailTable());
				}
			}
		};
		// 是否允许添加行由增加行按钮决定
		boolean tableKeyEnabled = actionAddLine.isEnabled();
		// 移除/增加行 KEYENTER
		uiHelper.initTableKeyStroke(getDetailTable(), tableKeyEnabled, actionTable);
	}

	/**
	 * 设置分录相关组件是否可编辑，编码始终不可编辑
	 */
	protected void enableAllComponents(boolean flag)
	{
		// The number is made read-only even when flag is true.
		txtNumber.setEditable(false);
		actionAddLine.setEnabled(flag);
		actionCopyLine.setEnabled(flag);
		actionRemoveLine.setEnabled(flag);
		actionInsertLine.setEnabled(flag);
		kdtEntries.setEditable(flag);
	}

	public static void setCompEnable(IKDComponent[] components, boolean enabled)
	{
		// A null array does nothing. Null elements and component types not listed below are
		// skipped unchanged.
		if (components == null) { return; }
		int len = components.length;
		for (int i = 0; i < len; i++)
		{
			if (components[i] instanceof KDTextField)
				((KDTextField) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDDatePicker)
				((KDDatePicker) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDFormattedTextField)
				((KDFormattedTextField) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDComboBox)
				((KDComboBox) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDBizPromptBox)
				((KDBizPromptBox) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDCheckBox)
				((KDCheckBox) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDSpinner)
				((KDSpinner) components[i]).setEnabled(enabled);
			else if (components[i] instanceof KDTextArea)
				((KDTextArea) components[i]).setEnabled(enabled);
		}
	}

	/**
	 * 初始化分录：
	 * 1.设置税收分类编码为必填；
	 * 2.带出优惠政策是否使用、优惠政策
	 */
	private void initEntries()
	{
		// 移除新增行、删除行快捷动作
		if (getDetailTable() != null)
		{
			// These built-in table shortcuts are removed so rows can only be added or removed
			// through the line actions and their enable rules.
			getDetailTable().getActionMap().remove("AddRow");
			getDetailTable().getActionMap().remove("RemoveRow");
			getDetailTable().getActionMap().remove("Delete");
		}
		Map<String, TaxClassificationCodeInfo> tccInfos = new HashMap<String, TaxClassificationCodeInfo>();
		Set<String> codes = new HashSet<String>();
		for (int i = 0; i < kdtEntries.getRowCount3(); i++)
		{
			// This is set inside the row loop, so an empty table never gets the required colour on
			// this column.
			kdtEntries.getColumn("taxClassificationCode").getStyleAttributes().setBackground(getDetailTable().getRequiredColor());

			Object value = kdtEntries.getRow2(i).getCell("taxClassificationCode").getValue();
			if (value != null)
			{
				codes.add(value.toString());
			}
		}
		// If no row has a code, the method stops here. The policy columns stay unlocked, no remote
		// lookup is made, and updateUnitPrecision and initPriceField are not run for any row.
		if (codes.isEmpty()) { return; }
		// Once any row has a code, these columns are locked for every row, not only the coded
		// ones.
		getDetailTable().getColumn("hasPreferential").getStyleAttributes().setLocked(true);
		getDetailTable().getColumn("PreferentialPolicies").getStyleAttributes().setLocked(true);

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The set removes duplicate codes, so each code is queried once in a single INCLUDE
		// filter.
		filter.getFilterItems().add(new FilterItemInfo("mergeCode", codes, CompareType.INCLUDE));
		view.setFilter(filter);
		view.setSelector(TCCUtil.getTCCSelector());
		try
		{
			TaxClassificationCodeCollection cols = TaxClassificationCodeFactory.getRemoteInstance().getTaxClassificationCodeCollection(view);
			for (int i = 0; i < cols.size(); i++)
			{
				// The map is keyed by mergeCode. A code with no match gives null from get below,
				// and a duplicate mergeCode keeps the last one loaded.
				tccInfos.put(cols.get(i).getMergeCode(), cols.get(i));
			}
		} catch (BOSException e)
		{
			// On failure the error is only logged and the map stays empty. Every row then gets a
			// null user object and null policies.
			logger.error("Get TCC Object Error");
		}

		for (int i = 0; i < kdtEntries.getRowCount3(); i++)
		{
			IRow curRow = kdtEntries.getRow2(i);
			Object has = curRow.getCell("hasPreferential").getValue();
			Object value = curRow.getCell("taxClassificationCode").getValue();
			if (value == null || value.toString().trim().length() == 0)
			{
				// A blank or whitespace code clears the cell's user object and the policy options,
				// the same as a null code.
				curRow.getCell("taxClassificationCode").setUserObject(null);
				initComboPolicies(curRow, null);
			} else
			{
				curRow.getCell("taxClassificationCode").setUserObject(tccInfos.get(value.toString()));
				initComboPolicies(curRow, tccInfos.get(value.toString()));

			}
			// hasPreferential was read before initComboPolicies and is written back here, so the
			// stored value survives that call. This also runs for blank codes, since only null
			// skips it.
			if (value != null)
			{
				Object policies = curRow.getCell("PreferentialPolicies").getValue();
				curRow.getCell("hasPreferential").setValue(has);
				curRow.getCell("PreferentialPolicies").setValue(policies);
			}

			updateUnitPrecision(curRow);
		}
		initPriceField();
	}

	/**
	 * This differs from setDiscountRowLocked in leaving productName, specs and makeInvoiceUnit
	 * editable.
	 */
	private void setDiscountedRowLocked(IRow row)
	{
		// 不可编辑，商品和服务分类名称
		row.getCell("taxClassName").getStyleAttributes().setLocked(true);
		// 不可编辑，商品名称或劳务名称、务/应税劳务名称、服务名称、折扣行性质、应税行为
		row.getCell("entryName").getStyleAttributes().setLocked(true);
		// 不可编辑，单位
		row.getCell("measureUnit").getStyleAttributes().setLocked(true);
		// 不可编辑，数量
		row.getCell("quantity").getStyleAttributes().setLocked(true);
		// 不可编辑，不含税单价
		row.getCell("noTaxPrice").getStyleAttributes().setLocked(true);
		// 不可编辑，单价
		row.getCell("price").getStyleAttributes().setLocked(true);
		// 不可编辑，不含税金额
		row.getCell("noTaxAmt").getStyleAttributes().setLocked(true);
		// 不可编辑，税率/征收率
		row.getCell("taxRate").getStyleAttributes().setLocked(true);
		// 不可编辑，税额
		row.getCell("taxAmt").getStyleAttributes().setLocked(true);
		// 不可编辑，价税合计
		row.getCell("priceTax").getStyleAttributes().setLocked(true);
		// 不可编辑，分录上的分类编码号
		row.getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
		// 不可编辑，行性质
		row.getCell("billRowType").getStyleAttributes().setLocked(true);
		// 不可编辑，优惠政策是否使用
		row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
		// 不可编辑，优惠政策名称
		row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
	}

	private void setDiscountRowLocked(IRow row)
	{
		// 不可编辑，商品和服务分类名称
		row.getCell("taxClassName").getStyleAttributes().setLocked(true);
		// 不可编辑，商品名称
		row.getCell("productName").getStyleAttributes().setLocked(true);
		// 不可编辑，分录名称
		row.getCell("entryName").getStyleAttributes().setLocked(true);
		// 不可编辑，规格型号
		row.getCell("specs").getStyleAttributes().setLocked(true);
		// 不可编辑，开票单位
		row.getCell("makeInvoiceUnit").getStyleAttributes().setLocked(true);
		// 不可编辑，计量单位
		row.getCell("measureUnit").getStyleAttributes().setLocked(true);
		// 不可编辑，数量
		row.getCell("quantity").getStyleAttributes().setLocked(true);
		// 不可编辑，不含税单价
		row.getCell("noTaxPrice").getStyleAttributes().setLocked(true);
		// 不可编辑，单价
		row.getCell("price").getStyleAttributes().setLocked(true);
		// 不可编辑，不含税金额
		row.getCell("noTaxAmt").getStyleAttributes().setLocked(true);
		// 不可编辑，税率/征收率
		row.getCell("taxRate").getStyleAttributes().setLocked(true);
		// 不可编辑，税额
		row.getCell("taxAmt").getStyleAttributes().setLocked(true);
		// 不可编辑，价税合计
		row.getCell("priceTax").getStyleAttributes().setLocked(true);
		// 不可编辑，分录上的分类编码号
		row.getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
		// 不可编辑，行性质
		row.getCell("billRowType").getStyleAttributes().setLocked(true);
		// 不可编辑，优惠政策是否使用
		row.getCell("hasPreferential").getStyleAttributes().setLocked(true);
		// 不可编辑，优惠政策名称
		row.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
	}

}
