package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.attachment.common.AttachmentClientManager;
import com.dornemex.eas.base.attachment.common.AttachmentManagerFactory;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceException;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.swing.SwingUtilities;

public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI, ISpecInfoEditUI
{
	/**
	 * 具体信息帮助类
	 */
	protected SpecificInformationEditUIHelper specInfoHelper = null;

    /**
	 * 修改
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {

		// 校验状态
		IObjectValue value = getValue(new ObjectUuidPK(this.editData.getId()));
		if (value == null)
		{
			throw new ObjectNotFoundException();
		}
		MakeInvoiceInfo info = (MakeInvoiceInfo) value;
		// A bill with no status is allowed into edit. Only a known status other than draft or
		// submitted is refused.
		if (info.getStatus() != null && !InvoiceBillStatus.TEMPSTROE.equals(info.getStatus())
				&& !InvoiceBillStatus.SUBMITED.equals(info.getStatus())) {
			// 只有草稿状态，提交状态的单据允许修改
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "CANNOTEDIT"));
			return;
		}
		super.actionEdit_actionPerformed(e);
		// Fields are reloaded after the base edit action so the form shows the refreshed data.
		loadFields();
	}

	/**
	 * 返利按钮
	 */
	public void actionRebate_actionPerformed(ActionEvent e) throws Exception {

		// 选中返利行的校验
		checkBeforeRebate();
		// 将界面数据写入editData
		this.storeFields();

		// 当前的Entry
		MakeInvoiceEntryCollection oldEntryCollection = (MakeInvoiceEntryCollection) this.editData.getEntries();

		UIContext uiContext = new UIContext(this);
		//公司id
		uiContext.put("companyId", editData.getCompany() != null ? editData.getCompany().getId().toString() : SysContext
				.getSysContext().getCurrentOrgUnit().getId().toString());
		//含税不含税
		uiContext.put("isContainTax", chkIsContainTax.isSelected());
		//表格控件
		uiContext.put("kdtEntries", getDetailTable());
		//选中行索引
		int activeRowIndex = getDetailTable().getSelectManager().getActiveRowIndex();
		uiContext.put("activeRowIndex", activeRowIndex);

		String uiClass = "com.dornemex.eas.tm.im.client.MakeInvoiceRebateUI";

		IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
		// 弹出
		uiWindow.show();
		MakeInvoiceRebateUI ui = (MakeInvoiceRebateUI) uiWindow.getUIObject();
		// Results are read only after show() returns, and only when the dialog reports OK.
		// Otherwise the entries stay as stored.
		if (ui.isOk()) {

			HashMap map = ui.getRetMap();
			// 新的Entry列表
			MakeInvoiceEntryCollection newEntryCollection = new MakeInvoiceEntryCollection();

			// ====================根据返回数据处理相关金额等数据=============================
			// 开始返利的Index
			// 选中的行
			int firstDisRowIndex = activeRowIndex - (((Integer) map.get("disRows")).intValue() - 1);
			// 是否含税 以返利弹框的为准
			boolean isContainTax = ((Boolean) map.get("isContainTax")).booleanValue();
			// The tax-included flag from the rebate dialog overrides the checkbox on this form.
			editData.setIsContainTax(isContainTax);
			// 从弹框获得的返利比例
			BigDecimal disRate = (BigDecimal) map.get("disRate");
			// 均摊比例
			disRate = disRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP).setScale(4, BigDecimal.ROUND_HALF_UP);
			// 从返利弹框中获得的返利金额
			BigDecimal remainAmt = (BigDecimal) map.get("disAmt");
			// 从返利弹框中获得的参与均摊的总金额
			BigDecimal proAmt = (BigDecimal) map.get("proAmt");
			// disAmt stays fixed for the share formula, while remainAmt is reduced row by row.
			BigDecimal disAmt = (BigDecimal) map.get("disAmt");

			// 循环设置每一行的内容
			// 比例均摊金额
			BigDecimal proportionAmt = BigDecimal.ZERO;
			// 不含税金额
			BigDecimal noTaxAmt = BigDecimal.ZERO;
			// 税额
			BigDecimal taxAmt = BigDecimal.ZERO;
			// 价税合计
			BigDecimal priceTax = BigDecimal.ZERO;
			// Only rows firstDisRowIndex through activeRowIndex are spread, counting back from the
			// selected row. For example, with activeRowIndex 5 and disRows 3, rows 3, 4 and 5 are
			// spread. Entry order is taken to match table row order after storeFields.
			for (int i = 0; i < oldEntryCollection.size(); i++) {
				// 只对需要均摊的明细记录进行对应均摊处理
				if (i >= firstDisRowIndex && i <= activeRowIndex) {
					// 正常均摊行（原先的行）
					MakeInvoiceEntryInfo oldEntryInfo = (MakeInvoiceEntryInfo) oldEntryCollection.get(i);

					// 复制一行作为返利行新增加的数据
					MakeInvoiceEntryInfo disEntryInfo = (MakeInvoiceEntryInfo) oldEntryCollection.get(i).clone();

					// 标记原先的记录为 已均摊行
					oldEntryInfo.setBillRowType(RowType.DISCOUNTED_ROW);

					// 新增行 处理

					// 先生成新的ID
					disEntryInfo.setId(BOSUuid.create(disEntryInfo.getBOSType()));

					// 标记为返利行
					disEntryInfo.setBillRowType(RowType.DISCOUNT_ROW);
					// 设置返利明细的sourceBillEntryId为原始明细id
					disEntryInfo.setSourceBillEntryId(oldEntryInfo.getId().toString());
					// 返利行置空项
					disEntryInfo.setSpecs(null);
					disEntryInfo.setMeasureUnit(null);
					disEntryInfo.setMakeInvoiceUnit(null);
					disEntryInfo.setQuantity(BigDecimal.ZERO);
					disEntryInfo.setNoTaxPrice(BigDecimal.ZERO);
					disEntryInfo.setPrice(BigDecimal.ZERO);
					disEntryInfo.setRedPriceTax(null);
					disEntryInfo.setRedQty(null);
					disEntryInfo.setUnRedPriceTax(null);
					disEntryInfo.setUnRedQty(null);
					// 清空减免金额
					disEntryInfo.setDeductAmt(null);

					// 根据是否含税均摊计算，含税 按价税合计进行 否则 按不含税金额进行
					if (isContainTax) {
						// 比例均摊金额=当前记录的价税合计/(从返利弹框中获得的总价税合计)*(从返利弹框中获得的返利金额)
						proportionAmt = oldEntryInfo.getPriceTax().divide(proAmt, 10, BigDecimal.ROUND_HALF_UP).multiply(disAmt);
					} else {
						// Each share is this row's amount / proAmt * disAmt, taken to 10 places
						// before rounding to 2. A zero proAmt throws ArithmeticException.
						proportionAmt = oldEntryInfo.getNoTaxAmt().divide(proAmt, 10, BigDecimal.ROUND_HALF_UP).multiply(disAmt);
					}
					// 按不超过两位小数的精度计算
					proportionAmt = proportionAmt.setScale(2, BigDecimal.ROUND_HALF_UP);

					// 返利金额尾差，最后一行为返利金额-前几行均摊的金额相加
					if (i == activeRowIndex) {
						// The last spread row takes whatever rebate is left instead of its own
						// rounded share, so the rebate rows always add up to exactly disAmt. For
						// example, 100.00 spread over three equal rows gives 33.33, 33.33 and then
						// 33.34.
						proportionAmt = remainAmt;
					} else {
						remainAmt = remainAmt.subtract(proportionAmt);
					}
					// 如果含税，则根据价税合计计算不含税金额和税额
					if (isContainTax) {
						priceTax = proportionAmt;
						// The tax rate is a fraction, so the net is gross / (1 + rate). For
						// example, 113.00 at 0.13 gives 100.00 net and 13.00 tax, with tax taken
						// as the difference so the two parts add back to the gross.
						noTaxAmt = priceTax.divide((disEntryInfo.getTaxRate().add(BigDecimal.ONE)), 2, BigDecimal.ROUND_HALF_UP);
						taxAmt = priceTax.subtract(noTaxAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
					} else {
						noTaxAmt = proportionAmt;
						taxAmt = noTaxAmt.multiply(disEntryInfo.getTaxRate()).setScale(2, BigDecimal.ROUND_HALF_UP);
						priceTax = noTaxAmt.add(taxAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
					}

					// 如果使用差额征税，且正常金额-扣除累计金额-返利比例金额＜0，则税额取原行税额
					// 扣除额累计=正常行减免累计金额+减免金额
					BigDecimal deductAmt = oldEntryInfo.getDeductAmt() == null ? BigDecimal.ZERO : oldEntryInfo.getDeductAmt();
					// With difference taxation, if the source amount minus deductions and this
					// share drops below zero, the rebate row uses the source row's tax amount
					// instead of the computed one.
					if (((chkIsDiffTax.isSelected() && isContainTax) && BigDecimal.ZERO.compareTo(oldEntryInfo
							.getPriceTax().subtract((deductAmt.add(proportionAmt)))) > 0)
							|| ((chkIsDiffTax.isSelected() && !isContainTax) && BigDecimal.ZERO.compareTo(oldEntryInfo
									.getNoTaxAmt().subtract((deductAmt.add(proportionAmt)))) > 0)) {
						taxAmt = oldEntryInfo.getTaxAmt();
					}

					// Rebate rows carry negative amounts so they reduce the invoice total.
					disEntryInfo.setTaxAmt(taxAmt.negate());
					disEntryInfo.setNoTaxAmt(noTaxAmt.negate());
					disEntryInfo.setPriceTax(priceTax.negate());

					// 差额征税时，含税则按价税合计-税额重算不含税金额，不含税则按不含税金额+税额重算价税合计
					if (chkIsDiffTax.isSelected() && isContainTax) {
						// Under difference taxation, the amount not given by the dialog is rebuilt
						// from the final tax. This keeps net + tax = gross even when the tax came
						// from the source row.
						noTaxAmt = priceTax.subtract(taxAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
						disEntryInfo.setNoTaxAmt(noTaxAmt.negate());
					} else if (chkIsDiffTax.isSelected() && !isContainTax) {
						priceTax = noTaxAmt.add(taxAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
						disEntryInfo.setPriceTax(priceTax.negate());
					}

					// Each rebate row is added straight after its source row. Insert and remove
					// logic depend on this: a discounted row at j always has its rebate row at j +
					// 1.
					newEntryCollection.add(oldEntryInfo);
					newEntryCollection.add(disEntryInfo);
				} else {
					MakeInvoiceEntryInfo oldEntryInfo = (MakeInvoiceEntryInfo) oldEntryCollection.get(i);
					newEntryCollection.add(oldEntryInfo);
				}
			}
			// ====================================================================
			this.editData.getEntries().clear();
			this.editData.getEntries().addCollection(newEntryCollection);
			// 重新读取数据
			loadFields();
		}
	}

	/**
	 * 返利校验
	 */
	private void checkBeforeRebate() {
		// 选中的行
		int activeRowIndex = getDetailTable().getSelectManager().getActiveRowIndex();
		// SysUtil.abort ends the action, so later checks never read row -1 or a multi-selection.
		if (activeRowIndex < 0 || isMultiSelectRow()) {
			// 多选或者不选
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "SELECTROW_NOT_NULL"));
			SysUtil.abort();
		}

		if (!RowType.NORMAL_ROW.equals(getDetailTable().getRow(activeRowIndex).getCell("billRowType").getValue())) {
			// 非正常行不可进行返利
			MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "REBATE_NOT_ENABLE"));
			SysUtil.abort();
		}

		// 根据含税不含税，判断当前选中的一行的金额
		String amtField = "noTaxAmt";
		if (chkIsContainTax.isSelected()) {
			amtField = "priceTax";
		}
		// 当前选中一行的金额
		Object amt = getDetailTable().getRow(activeRowIndex).getCell(amtField).getValue();
		if (amt == null || IMUtils.isEmpty(amt.toString())) {
			// 选中行的金额为空
			MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "REBATE_ERROR_AMTISNULL"));
			SysUtil.abort();
		}
		// 如果选中行的金额不大于0，不允许返利
		if (new BigDecimal(amt.toString()).compareTo(BigDecimal.ZERO) <= 0) {
			// 选中行的金额不大于0
			MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "REBATE_ERROR_AMTNEGATIVE"));
			SysUtil.abort();
		}

		// 其他必须项校验
		StringBuffer sb = new StringBuffer();
		if (kdtEntries.getRow(activeRowIndex).getCell("productName").getValue() == null) {
			// 分录第{0}行的{1}为必录项
			sb.append(getEntryMsg(activeRowIndex + 1, "TB_PRODUCTNAME"));
		}
		if (kdtEntries.getRow(activeRowIndex).getCell("taxAmt").getValue() == null) {
			// 分录第{0}行的{1}为必录项
			sb.append(getEntryMsg(activeRowIndex + 1, "TB_TAXAMT"));
		}
		if (kdtEntries.getRow(activeRowIndex).getCell("taxClassificationCode").getValue() == null) {
			// 分录第{0}行的{1}为必录项
			sb.append(getEntryMsg(activeRowIndex + 1, "TB_TAXCLASSIFICATIONCODE"));
		}
		if (sb.length() > 0) {
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}

	}
	
    /**
	 * 增加行
	 */
	public void actionAddLine_actionPerformed(ActionEvent e) throws Exception {

		// The helper decides whether a row may be added; the base action runs only when it returns
		// true.
		if (specInfoHelper.addLine()) {
			super.actionAddLine_actionPerformed(e);
		}
	}

	/**
	 * 插行
	 */
	public void actionInsertLine_actionPerformed(ActionEvent e) throws Exception {

		if (specInfoHelper.insertLine()) {
			int activeRowIndex = getDetailTable().getSelectManager().getActiveRowIndex();
			// The activeRowIndex > 0 guard keeps the row - 1 lookup in range. It blocks inserting
			// where a rebate row sits under its discounted row.
			if (activeRowIndex > 0
					&& RowType.DISCOUNT_ROW.equals(getDetailTable().getRow(activeRowIndex).getCell("billRowType").getValue())
					&& RowType.DISCOUNTED_ROW.equals(getDetailTable().getRow(activeRowIndex - 1).getCell("billRowType").getValue())) {

				// 不允许在已均摊行与其返利行之间插入行
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ADDROW_ERROR"));
				return;
			}

			super.actionInsertLine_actionPerformed(e);
		}
	}

    /**
     * 附件
	 */
	@Override
	public void actionAttachment_actionPerformed(ActionEvent e) throws Exception {

		AttachmentClientManager acm = AttachmentManagerFactory.getClientManager();
		// Outside edit, add-new and copy-add-new, attachments are opened directly by bill ID. The
		// last two flags are on only while the bill is draft or submitted.
		if (!OprtState.EDIT.equals(getOprtState()) && !OprtState.ADDNEW.equals(getOprtState())
				&& !OprtState.COPYADDNEW.equals(getOprtState())) {
			String boID = getSelectBOID();
			if (InvoiceBillStatus.TEMPSTROE.equals(editData.getStatus())
					|| InvoiceBillStatus.SUBMITED.equals(editData.getStatus())) {
				acm.showAttachmentListUIByBoID(boID, this, true, true, true);
			} else {
				acm.showAttachmentListUIByBoID(boID, this, true, false, false);
			}
		} else {
			super.actionAttachment_actionPerformed(e);
		}
	}

    /**
	 * 删除行
	 */
	public void actionRemoveLine_actionPerformed(ActionEvent e) throws Exception {

		// Removal runs only when the helper allows it. The confirm text then depends on the rebate
		// state of the selected rows.
		if (specInfoHelper.removeLine()) {
			// 确认删除弹框的判断：返利状态
			KDTable table = getDetailTable(); 
			List<Integer> rowIndexs = new ArrayList<Integer>();
			// 选中的正常行
			List<Integer> normalRowIndexs = new ArrayList<Integer>();
			// 选中的已均摊行
			List<Integer> discountedRowIndexs = new ArrayList<Integer>();
			// 选中的返利行
			List<Integer> discountRowIndexs = new ArrayList<Integer>();
			// 弹出确认之后需要删除的行
			List<Integer> deleteRowIndexs = new ArrayList<Integer>();

			// 多选的行的集合
			int size = table.getSelectManager().size();
			if (size <= 0) {
				// 没有选中行
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "REMOVEROW_NOTSELECT"));
				return;
			}
        	// 判断所选的每一行的状态 
			for (int i = 0; i < size; i++) {
				KDTSelectBlock sb = table.getSelectManager().get(i);
				for (int j = sb.getTop(); j <= sb.getBottom(); j++) {
					// 排除重复行
					if (!rowIndexs.contains(j)) {
						rowIndexs.add(j);
						// 判断状态
						if (RowType.NORMAL_ROW.equals(table.getRow(j).getCell("billRowType").getValue())) {
							normalRowIndexs.add(j);
							// 同时加入到删除集合
							deleteRowIndexs.add(j);
						} else if (RowType.DISCOUNTED_ROW.equals(table.getRow(j).getCell("billRowType").getValue())) {
							discountedRowIndexs.add(j);
							// 同时加入到删除集合
							deleteRowIndexs.add(j);
							// A discounted row is always deleted together with the rebate row
							// directly below it.
							deleteRowIndexs.add(j + 1);
						} else if (RowType.DISCOUNT_ROW.equals(table.getRow(j).getCell("billRowType").getValue())) {
							discountRowIndexs.add(j);
							// 同时加入到删除集合
							deleteRowIndexs.add(j);
						}
					}

				}

			}
			// 进行删除
			if (rowIndexs.size() == 1) {
				// 选择一行的情况 
				int rowIndex = rowIndexs.get(0);
				if (discountedRowIndexs.contains(rowIndex)) {
					if (MsgBox.isYes(MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
							"REMOVELINE_DISCOUNTED")))) {
						// The rebate row below is removed first, so rowIndex still points at the
						// discounted row when it is removed.
						removeLine(getDetailTable(), rowIndex + 1);
						removeLine(getDetailTable(), rowIndex);
					}
				} else if (discountRowIndexs.contains(rowIndex)) {
					if (MsgBox.isYes(MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
							"REMOVELINE_DISCOUNT")))) {

						removeLine(getDetailTable(), rowIndex);

						// 已均摊行恢复为正常行
						getDetailTable().getRow(rowIndex - 1).getCell("billRowType").setValue(RowType.NORMAL_ROW);
						setRowUnLocked(rowIndex - 1);
					}
				} else if (normalRowIndexs.contains(rowIndex)) {
					if (MsgBox.isYes(MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
							"ISCONFIRMREMOVELINE")))) {
						removeLine(getDetailTable(), rowIndex);
					}
				}
			} else {
				// 多选的情况
				String msg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ISCONFIRMREMOVELINE");

				if (discountedRowIndexs.size() > 0 || discountRowIndexs.size() > 0) {
					msg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ISCONFIRMREMOVEDISEDORDIS");
				}

				if (MsgBox.isYes(MsgBox.showConfirm2(this, msg))) {
					// Selecting both a discounted row and its rebate row adds j + 1 twice, so
					// duplicates are dropped before deleting.
					Set delRowIndexs = new HashSet();
					delRowIndexs.addAll(deleteRowIndexs);
					deleteRowIndexs.clear();
					deleteRowIndexs.addAll(delRowIndexs);
					// 去重排序后从大到小删除行
					Collections.sort(deleteRowIndexs);
					// Deleting from the highest index down keeps the lower indices still waiting
					// to be deleted valid.
					for (int i = deleteRowIndexs.size() - 1; i >= 0; i--) {
						int rowIndex = deleteRowIndexs.get(i);
						removeLine(getDetailTable(), rowIndex);
						// Because deletion runs downward, row rowIndex - 1 still exists here, even
						// if it is also queued for deletion.
						if (discountRowIndexs.contains(rowIndex)) {
							// 已均摊行恢复为正常行
							getDetailTable().getRow(rowIndex - 1).getCell("billRowType").setValue(RowType.NORMAL_ROW);
							setRowUnLocked(rowIndex - 1);
						}
					}
				}
			}
		}

	}
	
	/**
	 * 打印
	 */
	public void actionPrint_actionPerformed(ActionEvent e) throws Exception {
		ArrayList idList = new ArrayList();
		// A bill with no ID yet leaves the list empty, and nothing is printed.
		if (editData != null && !StringUtils.isEmpty(editData.getString("id"))) {
			idList.add(editData.getString("id"));
		}
		if (idList == null || idList.size() == 0) {
			return;
		}

		String tdFileName = "/TM/IM/MakeInvoice/MakeInvoicePrintList";
		KDNoteHelper appHlp = new KDNoteHelper();
		IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("412A6F98"), idList);
		appHlp.print(tdFileName, data, SwingUtilities.getWindowAncestor(this));
	}

	/**
	 * 打印预览
	 */
	public void actionPrintPreview_actionPerformed(ActionEvent e) throws Exception {
		ArrayList idList = new ArrayList();
		if (editData != null && !StringUtils.isEmpty(editData.getString("id"))) {
			idList.add(editData.getString("id"));
		}
		if (idList == null || idList.size() == 0) {
			return;
		}

		String tdFileName = "/TM/IM/MakeInvoice/MakeInvoicePrintList";
		KDNoteHelper appHlp = new KDNoteHelper();
		IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("412A6F98"), idList);
		appHlp.printPreview(tdFileName, data, SwingUtilities.getWindowAncestor(this));
	}

    /**
	 * 凭证的特殊校验 
	 */
	@Override
	public void actionVoucher_actionPerformed(ActionEvent e) throws Exception {

		checkBeforeVoucher(e);
		super.actionVoucher_actionPerformed(e);
	}
	
	/**
	 * 凭证生成的特殊校验
	 * 
	 * @param e
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public void checkBeforeVoucher(ActionEvent e) throws EASBizException, BOSException {

		// 通用凭证按钮权限的特殊判断
		if (editData != null && editData.getCompany() != null) {
			// The general-voucher function permission is checked against the bill's company. The
			// check is skipped when there is no company.
			PermissionFactory.getRemoteInstance().checkFunctionPermission(
					new ObjectUuidPK(SysContext.getSysContext().getCurrentUserInfo().getId()),
					new ObjectUuidPK(editData.getCompany().getId().toString()), "im_makeInvoice_generalvoucher");
		}

		// 只有已生成、已作废状态的单据可以生成凭证
		if (!InvoiceBillStatus.MAKED.equals(editData.getStatus()) && !InvoiceBillStatus.DELETED.equals(editData.getStatus())) {

			// The message lists both statuses that allow voucher generation.
			throw new MakeInvoiceException(MakeInvoiceException.CANT_GEN_VOUCHER, new Object[] { InvoiceBillStatus.MAKED.getAlias()
					+ "、" + InvoiceBillStatus.DELETED.getAlias() });

		}

	}

}
