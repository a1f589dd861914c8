/*
 * Lets the user pick source bills and add them to the make-invoice records whose IDs the caller
 * put in the UI context under "mkIds". The bills are other receivable bills, or make-invoice
 * requests when the context flag isReq is true. onLoad copies the caller's context into fields,
 * then initControl points the multi-select prompt at the matching query, with a filter the server
 * builds from those fields. On OK the selected IDs are checked on the server with
 * checkBeforeAddSrcBill, and only if no error comes back are they passed to addSrcBill as
 * comma-joined strings.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class AddSrcBillPage extends AbstractAddSrcBillPage {
	private static final Logger logger = CoreUIObject
			.getLogger(AddSrcBillPage.class);

	/**
	 * When a context key is absent its default stays: isReq and isDiffTax false, isBlueInvoice
	 * true, both IDs null.
	 */
	private boolean isReq;

	String custID = null;

	String companyID = null;

	boolean isBlueInvoice = true;

	boolean isDiffTax;

	/**
	 * output class constructor
	 */
	public AddSrcBillPage() throws Exception {
		super();
	}

	/**
	 * output onLoad method
	 */
	public void onLoad() throws Exception {
		super.onLoad();
		this.initUIContext();
		this.initControl();
	}

	/**
	 * Flags are read through toString and Boolean.parseBoolean, so only a string equal to "true",
	 * ignoring case, turns a flag on; "yes" or "1" gives false.
	 */
	public void initUIContext() {
		Map uiCtx = this.getUIContext();
		if (uiCtx.get("custID") != null) {
			custID = uiCtx.get("custID").toString();
		}
		if (uiCtx.get("companyID") != null) {
			companyID = uiCtx.get("companyID").toString();
		}
		if (uiCtx.get("isBlueInvoice") != null) {
			isBlueInvoice = Boolean.parseBoolean(uiCtx.get("isBlueInvoice")
					.toString());
		}
		if (uiCtx.get("isReq") != null) {
			isReq = Boolean
					.parseBoolean(uiCtx.get("isReq").toString());
		}
		if (uiCtx.get("isDiffTax") != null) {
			isDiffTax = Boolean.parseBoolean(uiCtx.get("isDiffTax")
					.toString());
		}

	}

	public void initControl() throws EASBizException, BOSException {
		prmtOtherbill.setEnabledMultiSelection(true);
		prmtOtherbill.setDisplayFormat("$number$");
		prmtOtherbill.setEditFormat("$number$");

		// The label text and the query follow the same flag, so the label names the bill type the
		// prompt lists.
		if (isReq) {
			String reqbill_alias = MakeInvoiceReqBillTypeEnum.MakeInvoiceReq
					.getAlias();
			this.kDLabelContainer1.setBoundLabelText(reqbill_alias);
			this.initMakeInvoiceReqF7Filter();
		} else {
			String otherbill_alias = MakeInvoiceReqBillTypeEnum.OtherReceiveBill
					.getAlias();
			this.kDLabelContainer1.setBoundLabelText(otherbill_alias);
			this.initOtherBillF7Filter();
		}
	}

	/**
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void initOtherBillF7Filter() throws BOSException,
			EASBizException {
		// The server builds the filter from these parameters; null company or customer IDs are
		// passed as they are.
		Map params = new HashMap();
		params.put("bosType", "FC910EF3");
		params.put("isBlueInvoice", isBlueInvoice);
		params.put("companyID", companyID);
		params.put("customerID", custID);

		Map retValue = MakeInvoiceFactory.getRemoteInstance()
				.getAddSrcBillFilter(params);
		FilterInfo filter = (FilterInfo) retValue.get("filter");
		EntityViewInfo ev = new EntityViewInfo();
		ev.setFilter(filter);
		prmtOtherbill.setEntityViewInfo(ev);
		prmtOtherbill.setQueryInfo("com.dornemex.eas.tm.im.app.F7OtherBillQuery");
		// Resets the prompt's runtime view so that the new filter and query take effect in place
		// of any earlier ones.
		prmtOtherbill.getQueryAgent().resetRuntimeEntityView();
	}

	/**
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void initMakeInvoiceReqF7Filter() throws BOSException,
			EASBizException {
		Map params = new HashMap();
		params.put("bosType", "AC368D2D");
		params.put("isBlueInvoice", isBlueInvoice);
		// Only the request mode sends isDiffTax; the other-bill filter never receives it.
		params.put("isDiffTax",isDiffTax);
		params.put("companyID", companyID);
		params.put("customerID", custID);
		Map retValue = MakeInvoiceFactory.getRemoteInstance()
				.getAddSrcBillFilter(params);

		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = (FilterInfo) retValue.get("filter");
		ev.setFilter(filter);
		prmtOtherbill
				.setQueryInfo("com.dornemex.eas.tm.im.app.F7MakeInvoiceReqQuery");
		prmtOtherbill.setEntityViewInfo(ev);
		prmtOtherbill.getQueryAgent().resetRuntimeEntityView();
	}

	/**
	 * 确认加入
	 */
	public void actionOk_actionPerformed(ActionEvent e) throws Exception {

		// 获取已加入的数据
		Map uiCtx = this.getUIContext();
		HashSet<String> mkinvoiceIDs = (HashSet<String>) uiCtx.get("mkIds");

		// 准备加入的数据
		Object otherBills = prmtOtherbill.getValue();
		// The prompt yields one value object, or an array under multi-selection; the set collects
		// their IDs, drops duplicates and skips null array entries.
		Set<String> otherIdSet = new HashSet<String>();
		if (otherBills instanceof IObjectValue) {
			otherIdSet.add(((IObjectValue) otherBills).get("id").toString());
		} else if (otherBills instanceof Object[]) {
			Object[] bills = (Object[]) otherBills;
			for (int i = 0; i < bills.length; i++) {
				IObjectValue info = (IObjectValue) bills[i];
				if (info != null) {
					otherIdSet.add(info.get("id").toString());
				}
			}
		}
		// With nothing selected, an info message is shown and the dialog stays open without
		// calling the server.
		if (otherIdSet.isEmpty()) {
			MsgBox.showInfo(IMUtils.getString(
					"com.dornemex.eas.tm.im.IMCommonResource", "AddSrcBillSelect",
					IMUtils.getLocale()));
			return;
		}

		Map retMap = new HashMap();
		// 校验
		retMap = MakeInvoiceFactory.getRemoteInstance().checkBeforeAddSrcBill(
				mkinvoiceIDs, otherIdSet);
		// A validation error is shown in a detail box and stops the add; the dialog stays open for
		// another choice.
		if ((retMap.get("errorMsg")) != null) {
			String errorString = retMap.get("errorMsg").toString();
			MsgBox.showDetailAndOK(this,IMUtils.getString(
					"com.dornemex.eas.tm.im.IMCommonResource", "AddSrcBillFailed",
					IMUtils.getLocale()), errorString, 8188);
			return;
		} 
		// 加入
		retMap = MakeInvoiceFactory.getRemoteInstance().addSrcBill(
				getIDStr(mkinvoiceIDs), getIDStr(otherIdSet));
		// Error messages from addSrcBill are joined one per line; with errors or on success, the
		// dialog closes afterwards.
		if (!retMap.isEmpty()) {
			ArrayList<String> errorMsgList = (ArrayList<String>) retMap
					.get("errorMsg");
			if (!CollectionUtil.isEmpty(errorMsgList)) {
				StringBuffer stringBuffer = new StringBuffer();
				for (String str : errorMsgList) {
					stringBuffer.append(str).append("\n");
				}
				MsgBox.showDetailAndOK(
						this,
						IMUtils
								.getString("com.dornemex.eas.tm.im.IMCommonResource",
										"AddSrcBillFailed", IMUtils.getLocale()),
						stringBuffer.toString(), 8188);
				this.actionExitCurrent_actionPerformed(e);
			} else {
				MsgBox.showInfo(IMUtils.getString(
						"com.dornemex.eas.tm.im.IMCommonResource", "AddSrcBillSuccess",
						IMUtils.getLocale()));
				this.actionExitCurrent_actionPerformed(e);
			}
		}
	}

	/**
	 * 取消加入
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		this.actionExitCurrent_actionPerformed(e);
	}

	/**
	 * Appends a comma after each ID in set iteration order: IDs a and b give "a,b," or "b,a,", and
	 * an empty set gives an empty string.
	 */
	private String getIDStr(Set ids) {
		StringBuffer ret = new StringBuffer();
		for (Iterator iter = ids.iterator(); iter.hasNext();) {
			ret.append(iter.next().toString()).append(",");
		}

		return ret.toString();
	}

}
