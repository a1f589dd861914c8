package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.attachment.common.AttachmentClientManager;
import com.dornemex.eas.base.attachment.common.AttachmentManagerFactory;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.person.client.PersonPromptBox;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceReqException;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.client.comp.MakeInvoiceReqHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.IMPasteHelper;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.invoice.InvoiceScanClientService;
import com.dornemex.eas.tm.im.util.invoice.interfaces.IInvoiceScanClientService;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class MakeInvoiceReqEditUI extends AbstractMakeInvoiceReqEditUI implements IPermSupport4EditUI, ISpecInfoEditUI {
	private static final Logger	logger						= CoreUIObject.getLogger(MakeInvoiceReqEditUI.class);

	protected MakeInvoiceReqHelper				reqHelper					= null;

	protected SpecificInformationEditUIHelper	specInfoHelper				= null;
	private ItemListener						comboSpecificServiceChange	= null;

	private int									invoicePercent				= 0;

	private MakeInvoiceReqAlgorithmForUI		algorithmForUI				= null;

	protected Map								paramMap					= new HashMap();

	private Object								oldSpecItem;

	@Override
	public void actionReqElectric_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.ELECTRONICINVOICE, false);
		doMakeInvoice(e, 2, 3);
	}

	@Override
	public void actionReqEleSpe_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE, false);
		doMakeInvoice(e, 2, 4);
	}

	@Override
	public void actionReqDigEle_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE, false);
		doMakeInvoice(e, 2, 5);
	}

	@Override
	public void actionReqDigEleSpe_actionPerformed(ActionEvent e) throws Exception {
		checkActionInvoice(PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE, false);
		doMakeInvoice(e, 2, 6);
	}

	@Override
	public void actionVolInvGen_actionPerformed(ActionEvent e) throws Exception {
		checkBeforeVolInvoice(PayInvoiceTypeEnum.COMMONINVOICE);
		doMakeInvoice(e, 3, 2);
	}

	private void checkBeforeVolInvoice(PayInvoiceTypeEnum invoiceType) throws EASBizException, BOSException {
		PayInvoiceTypeEnum type = editData.getInvoiceType();

		if (type != null && !type.getValue().equals("-1") && !invoiceType.getValue().equals(type.getValue())) {
			throw new MakeInvoiceReqException(MakeInvoiceReqException.CHECK_OPTVOLONEKEY_INVOICETYPE, new Object[] { invoiceType });
		}

		String companyID = editData.getCompany().getId().toString();
		Map<String, String> paramMap = IMUtils.getParam(null, companyID, new String[] { "VATM015" });
		int goldenTaxControl = IMUtils.getIntegerValue(paramMap.get("VATM015"));
		// Any non-zero value of company parameter VATM015 blocks the volume invoice, even when the
		// invoice type matches.
		if (goldenTaxControl != 0) {
			String msg = IMUtils.getString("com.dornemex.eas.tm.im.MakeVolumnInvoiceResource", "MSG_PARAMBEHANGXIN", IMUtils.getLocale());
			throw new IMException(IMException.ERRORMSG, new Object[] { msg });
		}
	}

	private void checkActionInvoice(PayInvoiceTypeEnum invoiceType, boolean isOneKey) throws MakeInvoiceReqException {
		PayInvoiceTypeEnum type = editData.getInvoiceType();

		// A null type or "-1" (the value getInvoiceType returns when nothing is selected) means no
		// invoice type is fixed yet, so any action passes. Otherwise the action's type must match
		// the bill's type.
		if (type != null && !type.getValue().equals("-1") && !invoiceType.getValue().equals(type.getValue())) {
			throw new MakeInvoiceReqException(isOneKey ? MakeInvoiceReqException.CHECK_OPTONEKEY_INVOICETYPE : MakeInvoiceReqException.CHECK_OPTSTEP_INVOICETYPE, new Object[] { invoiceType });
		}
	}

	/**
	 * 开具发票
	 * 
	 * @throws Exception
	 */
	private void doMakeInvoice(ActionEvent e, final int makeInvType, final int invoiceType) throws Exception {
		// Rejects the bill before any job is started.
		editData.checkBizType(); // IERP不可开具发票
		final ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		final CoreUI ui = this;
		reqHelper.doMakeInvoice(e, makeInvType, invoiceType, ids, new IAsyncJob() {
			public CoreUI getOwner() {
				return ui;
			}

			public int getProgress() {
				return invoicePercent;
			}

			// This runs after the invoicing job. The exception is routed to handUIException
			// because execute cannot throw it.
			public Object execute() {
				try {
					refreshCurPage();
				} catch (Exception e) {
					ui.handUIException(e);
				}
				return null;
			}
		});
	}

	/**
	 * 发票打印
	 */
	public void actionPrintInvoice_actionPerformed(ActionEvent e) throws Exception {
		doInvoicePrintWithLock(e, false, false);
	}

	/**
	 * 发票打印加锁
	 */
	private void doInvoicePrintWithLock(ActionEvent e, boolean isPrintList, boolean isRePrint) throws Exception {
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		reqHelper.doInvoicePrintWithLock(e, isPrintList, isRePrint, ids);
	}

	public void actionRePrint_actionPerformed(ActionEvent e) throws Exception {
		doInvoicePrintWithLock(e, false, true);
	}

	public void actionPrintList_actionPerformed(ActionEvent e) throws Exception {
		doInvoicePrintWithLock(e, true, false);
	}

	/**
	 * 打印
	 */
	public void actionPrint_actionPerformed(ActionEvent e) throws Exception {
		// 添加选中的记录id
		ArrayList idList = new ArrayList();
		if (editData != null && !StringUtils.isEmpty(editData.getString("id"))) {
			idList.add(editData.getString("id"));
		}
		// An unsaved bill has no id, so printing does nothing.
		if (idList == null || idList.size() == 0) {
			return;
		}
		String tdFileName = "/TM/IM/MakeInvoice/MakeInvoiceReqPrintList";
		KDNoteHelper appHlp = new KDNoteHelper();
		IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("AC368D2D"), idList);
		appHlp.print(tdFileName, data, SwingUtilities.getWindowAncestor(this));
	}

	/**
	 * 打印预览
	 */
	public void actionPrintPreview_actionPerformed(ActionEvent e) throws Exception {
		// 添加选中的记录id
		ArrayList idList = new ArrayList();
		if (editData != null && !StringUtils.isEmpty(editData.getString("id"))) {
			idList.add(editData.getString("id"));
		}
		if (idList == null || idList.size() == 0) {
			return;
		}
		String tdFileName = "/TM/IM/MakeInvoice/MakeInvoiceReqPrintList";
		KDNoteHelper appHlp = new KDNoteHelper();
		IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("AC368D2D"), idList);
		appHlp.printPreview(tdFileName, data, SwingUtilities.getWindowAncestor(this));
	}

	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// Status is checked on a fresh copy from the server rather than on editData, so a bill
		// whose status changed elsewhere is caught. A null status is allowed to be edited.
		IObjectValue value = getValue(new ObjectUuidPK(editData.getId()));
		if (value == null) {
			throw new ObjectNotFoundException();
		}
		MakeInvoiceReqInfo info = (MakeInvoiceReqInfo) value;
		if (info.getStatus() != null && !MakeInvoiceReqStatusEnum.TEMPSTROE.equals(info.getStatus()) && !MakeInvoiceReqStatusEnum.SUBMITED.equals(info.getStatus())) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "CANNOTEDIT"));
			return;
		}
		super.actionEdit_actionPerformed(e);
		loadFields();
	}

	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = super.getSelectors();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("entries.*"));
		sic.add(new SelectorItemInfo("asstActType.*"));
		sic.add(new SelectorItemInfo("convertMode"));
		sic.add(new SelectorItemInfo("sourceBillId"));
		sic.add(new SelectorItemInfo("asstActID"));
		sic.add(new SelectorItemInfo("asstActNumber"));
		sic.add(new SelectorItemInfo("asstActName"));
		sic.add(new SelectorItemInfo("agentCountry.*"));
		return sic;
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		super.actionAddNew_actionPerformed(e);
	}

	@Override
	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		// Empty rows are dropped before the required-field check, so blank lines do not count as
		// missing data.
		checkBeforeSave();
		// Red requests skip the required special-information check.
		if (!isRedMakeInvoiceReq()) {
			String message = specInfoHelper.checkRequiredFields();
			if (message.length() > 0) {
				MsgBox.showWarning(message);
				return;
			}
		}
		try {
			super.actionSave_actionPerformed(e);
		} catch (Exception e2) {
			String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "OPRFAIL");
			MsgBox.showDetailAndOK(this, msg, e2.getMessage(), 0);
			// After the failure is shown, abort stops further processing of the action.
			SysUtil.abort();
		}

	}

	@Override
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		try {
			if (!isRedMakeInvoiceReq()) {
				String message = specInfoHelper.checkRequiredFields();
				if (message.length() > 0) {
					MsgBox.showWarning(message);
					return;
				}
			}
			super.actionSubmit_actionPerformed(e);
		} catch (Exception e2) {
			String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "OPRFAIL");
			MsgBox.showDetailAndOK(this, msg, e2.getMessage(), 0);
			SysUtil.abort();
		}
	}

	protected void checkBeforeSave() {
		// 删除空行
		if (kdtEntries.getRowCount() > 1) {
			String[] keyColumns = { "materialNumber", "expenseItemNumber", "productName" };
			IRow row = null;
			int index = 0;
			// The loop runs once per original row, but removing a row shifts the next one into the
			// same position, so index steps back to recheck it. For example, rows [A, empty,
			// empty, B] end as [A, B] with index finishing at 2. If every row is empty, all of
			// them are removed; a table with exactly one row is never touched.
			for (int i = 0, j = kdtEntries.getRowCount(); i < j; i++) {
				row = kdtEntries.getRow(index);
				if (isEmptyRow(row, keyColumns)) {
					kdtEntries.removeRow(index);
					index--;
				}
				index++;
			}
		}
	}

	protected boolean isEmptyRow(IRow row, String[] keyColumns) {
		if (keyColumns == null) {
			return true;
		}
		for (int i = 0, j = keyColumns.length; i < j; i++) {
			// Any non-null value in a key column makes the row non-empty. A null keyColumns array
			// treats every row as empty.
			if (row.getCell(keyColumns[i]).getValue() != null) {
				return false;
			}
		}
		return true;
	}

	private void reCalateSum() {
		// This does nothing until the UI algorithm is set.
		if (algorithmForUI == null) {
			return;
		}
		algorithmForUI.calTotalFields();
	}

	@Override
	public void actionAttachment_actionPerformed(ActionEvent e) throws Exception {
		AttachmentClientManager acm = AttachmentManagerFactory.getClientManager();
		if (OprtState.EDIT.equals(getOprtState()) || OprtState.ADDNEW.equals(getOprtState()) || OprtState.COPYADDNEW.equals(getOprtState())) {
			super.actionAttachment_actionPerformed(e);
		} else {
			String boID = getSelectBOID();
			// When the bill is only being viewed, attachments can still be changed only while the
			// status is TEMPSTROE or SUBMITED. Any other status gets the read-only list.
			if (MakeInvoiceReqStatusEnum.TEMPSTROE.equals(editData.getStatus()) || MakeInvoiceReqStatusEnum.SUBMITED.equals(editData.getStatus())) {
				acm.showAttachmentListUIByBoID(boID, this, true, true, true);
			} else {
				acm.showAttachmentListUIByBoID(boID, this, true, false, false);
			}
		}
	}

	public void setPersonAllCU(KDBizPromptBox prmtPerson) {
		HashMap map = new HashMap();
		prmtPerson.setEditable(true);
		prmtPerson.setEditFormat("$number$");
		prmtPerson.setDisplayFormat("$name$");
		// The committed value carries number, id number and name.
		prmtPerson.setCommitFormat("$number$;$idNum$;$name$");
		// Combined with turning off the CU default filter below, this lets the selector list
		// persons from all control units.
		map.put("All_Admins", "YES");
		PersonPromptBox selector = new PersonPromptBox(this, map);
		selector.setIsSingleSelect(true);
		prmtPerson.setSelector(selector);
		prmtPerson.setHasCUDefaultFilter(false);
	}

	public void showInvalidMsg(String msg, BigDecimal amt, BigDecimal canInvAmt) {
		setShowMessagePolicy(2);
		setMessageText(msg);
		setIsShowTextOnly(false);
		setMessageBgcolor(SHOW_MESSAGE_BG_ERROR);
		setMessageIcon(SHOW_MESSAGE_ICON_ERROR);
		showMessage();
		// The amounts go to the log only, not to the on-screen message.
		logger.warn(msg + "\r\n amt: " + amt + " canInvAmt: " + canInvAmt);
	}

	public void actionCreateFrom_actionPerformed(ActionEvent e) throws Exception {
		HashMap<String, Object> botpParam = new HashMap<String, Object>();

		CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
		// A chosen company passes company, main business org and the default date range to the
		// create-from dialog. Without a company, the default behaviour runs.
		if (null != companyInfo) {
			botpParam.put("ARAPCOMPANY", companyInfo);
			botpParam.put("MAINBIZORG.TYPE", getMainBizOrgType());
			botpParam.put("MAINBIZORG", getMainBizOrg() == null ? null : (OrgUnitInfo) getMainBizOrg().getValue());

			Timestamp[] dateRange = IMUtils.getDefaultDateRange(null);
			botpParam.put("beginBillDate", dateRange[0]);
			botpParam.put("endBillDate", dateRange[1]);
			getBillEdit().createFrom(getMainOrgContext(), botpParam);
		} else {
			super.actionCreateFrom_actionPerformed(e);
		}
	}

	@Override
	public void actionComputeQty_actionPerformed(ActionEvent e) throws Exception {
		// Order matters: btnComputeQty is read by the three lines above before it is flipped last.
		// Flipping it first would invert the other controls.
		btnCancelComputeQty.setVisible(btnComputeQty.isVisible());
		menuItemComputeQty.setVisible(!btnComputeQty.isVisible());
		menuItemCancelComputeQty.setVisible(btnComputeQty.isVisible());
		btnComputeQty.setVisible(!btnComputeQty.isVisible());
	}

	// 发票扫描
	@Override
	public void actionInvoiceScan_actionPerformed(ActionEvent e) throws Exception {
		if (editData.getId() == null) {
			return;
		}
		List idList = new ArrayList();
		idList.add(editData.getId().toString());

		Map params = new HashMap();
		params.put("ui", this);
		params.put("ids", idList);
		IInvoiceScanClientService service = new InvoiceScanClientService();
		service.doInvoiceScan(params);
	}

	public void actionRefresh_actionPerformed(ActionEvent e) throws Exception {
		refreshCurPage();

		setMessageText(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Msg_Refresh_Success", IMUtils.getLocale()));
		setIsShowTextOnly(false);
		setMessageBgcolor(SHOW_MESSAGE_BG_OK);
		setMessageIcon(SHOW_MESSAGE_ICON_OK);
		showMessage();
	}

	private IMPasteHelper	pastehelper;

	protected void initPasteHelper() {
		this.pastehelper = new IMPasteHelper(getDetailTable()) {
			public void insertRow(int row) {
				MakeInvoiceReqEditUI.this.insertLine(row);
			}

			public Map<String, Integer> getTextFieldLengthMap() {
				Map<String, Integer> textFieldLengthMap = new HashMap<String, Integer>();
				// These are the maximum pasted text lengths per column.
				textFieldLengthMap.put("productName", 200);
				textFieldLengthMap.put("specs", 100);
				textFieldLengthMap.put("unitName", 50);
				textFieldLengthMap.put("remark", 110);
				return textFieldLengthMap;
			}

			@Override
			protected void pasteAfterProcess() {
				// The footer row is re-appended after pasting new rows.
				MakeInvoiceReqEditUI.this.appendFootRow(MakeInvoiceReqEditUI.this.getDetailTable());
			}

			public boolean isSupportAddLine() {
				// Pasting may add lines only while the add-line action is enabled.
				return MakeInvoiceReqEditUI.this.actionAddLine.isEnabled();
			}
		};
	}

	protected void hideButton_BizTypeIERP() {
		// Bills of a non-EAS business type cannot be created, copied, deleted, invoiced, printed,
		// extended by lines or given attachments from this form.
		if (!editData.isEASBizType()) {
			btnAddNew.setVisible(false);
			menuItemAddNew.setVisible(false);
			btnCopy.setVisible(false);
			menuItemCopy.setVisible(false);
			btnDelete.setVisible(false);
			menuItemDelete.setVisible(false);

			btnInvoice.setVisible(false);
			kDMenu1.setVisible(false);
			btnVolumnInvoice.setVisible(false);
			menuOneKeyVolInvoice.setVisible(false);
			btnInvoiceReq.setVisible(false);
			kDMenu2.setVisible(false);

			btnInvoicePrint.setVisible(false);
			kDMenu3.setVisible(false);
			btnAttachment.setVisible(false);
			MenuItemAttachment.setVisible(false);

			btnCreateFrom.setVisible(false);
			menuItemCreateFrom.setVisible(false);

			btnAddLine.setVisible(false);
			menuItemAddLine.setVisible(false);
			btnInsertLine.setVisible(false);
			menuItemInsertLine.setVisible(false);
		}
	}

	@Override
	public void handUIException(Throwable exc) {
		// The default handler runs only when TMMsgBox.handUIException returns true.
		if (TMMsgBox.handUIException(this, exc, "IMK")) {
			super.handUIException(exc);
		}
	};

	@Override
	public void actionAddLine_actionPerformed(ActionEvent e) throws Exception {
		// The special-information helper can veto each line operation; the table changes only when
		// it returns true.
		if (specInfoHelper.addLine()) {
			super.actionAddLine_actionPerformed(e);
		}
	}

	@Override
	public void actionInsertLine_actionPerformed(ActionEvent e) throws Exception {
		if (specInfoHelper.insertLine()) {
			super.actionInsertLine_actionPerformed(e);
		}
	}

	@Override
	public void actionRemoveLine_actionPerformed(ActionEvent e) throws Exception {
		if (specInfoHelper.removeLine()) {
			super.actionRemoveLine_actionPerformed(e);
			// Totals are recalculated only after a row is actually removed.
			reCalateSum();
		}
	}

	protected void initSpecInfoPanel() {
		try {
			specInfoHelper.initUI();
		} catch (Exception e) {
			this.handUIException(e);
		}
	}

	protected void comboSpecificService_dataChanged(ItemEvent e) throws EASBizException, BOSException {
		// Swing fires DESELECTED for the old item before SELECTED for the new one, so oldSpecItem
		// already holds the previous choice when the SELECTED branch runs.
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			oldSpecItem = e.getItem();
		} else if (e.getStateChange() == ItemEvent.SELECTED) {
			// Confirmation is only asked when leaving a non-Normal service; switching away from
			// Normal refreshes the panel without asking.
			if (!SpecificServiceEnum.Normal.equals(oldSpecItem)) {
				int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "SpecificChangeRelatedProp"));
				if (flag == 0) {
					specInfoHelper.refreshSpecPanelBySpecServiceType();
				} else {
					// 取消时恢复原选项，期间不触发监听
					comboSpecificService.removeItemListener(comboSpecificServiceChange);
					comboSpecificService.setSelectedItem(oldSpecItem);
					comboSpecificService.addItemListener(comboSpecificServiceChange);
				}
			} else {
				specInfoHelper.refreshSpecPanelBySpecServiceType();
			}
		}
	}

	public boolean destroyWindow() {
		// The helper is released before the window itself is destroyed.
		specInfoHelper.destroyWindow();
		return super.destroyWindow();
	}

	public String getSpecificServiceType() {
		if (comboSpecificService.getSelectedItem() instanceof SpecificServiceEnum) {
			return ((SpecificServiceEnum) comboSpecificService.getSelectedItem()).getValue();
		} else {
			// "0" is returned when no SpecificServiceEnum is selected.
			return "0";
		}
	}

	public String getInvoiceType() {
		if (comboInvoiceType.getSelectedItem() instanceof PayInvoiceTypeEnum) {
			return ((PayInvoiceTypeEnum) comboInvoiceType.getSelectedItem()).getValue();
		} else {
			// "-1" is the same no-type value that checkActionInvoice and checkBeforeVolInvoice
			// accept as unset.
			return "-1";
		}
	}

	public KDTabbedPane getBillSpecPanel() {
		return kDTabSpecPanel;
	}

	public String getSpecFieldName() {
		return "specificInformation";
	}
	
	/*
	* 是否是红票申请（不含税或含税合计为负）
	*/
	public boolean isRedMakeInvoiceReq() {
		BigDecimal totalPriceExcludingTax = txtPriceExcludingTax.getBigDecimalValue();
		BigDecimal totalPriceIncludingTax = txtPriceIncludingTax.getBigDecimalValue();
		// Either total below zero makes this a red request. For example, an excluding-tax total of
		// -100.00 returns true. A null total never counts as negative.
		if (totalPriceExcludingTax != null && BigDecimal.ZERO.compareTo(totalPriceExcludingTax) > 0) {
			return true;
		}
		if (totalPriceIncludingTax != null && BigDecimal.ZERO.compareTo(totalPriceIncludingTax) > 0) {
			return true;
		}
		return false;
	}
}
