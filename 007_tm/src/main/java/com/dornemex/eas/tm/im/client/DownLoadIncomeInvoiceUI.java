/*
 * Swing screen that downloads incoming invoices for the picked companies, filtered by supplier,
 * date range, invoice code and number, type, status and certification status. onLoad fills
 * defaults, attaches checkbox and company listeners and builds the supplier F7; each download
 * action runs downloadCheck and then a background task in a shared progress dialog. That task
 * calls downloadInvoice per channel, which turns the form into PwyActionParam lists with
 * buildPwyParam, invokes them through IPwyService and returns errors, results and BizBillType_
 * entries. handleResultAndShowMsg merges those per company and reports them in dialogs and
 * txtResult.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingCollection;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.client.comp.IMSupplierCommonPromptDialog;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.IncomeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolPwyHelper;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;
import com.dornemex.eas.tm.im.util.IMPermissionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 下载进项发票
 */
public class DownLoadIncomeInvoiceUI extends AbstractDownLoadIncomeInvoiceUI {

	private static final Logger logger = CoreUIObject
			.getLogger(DownLoadIncomeInvoiceUI.class);

	private static final String EMPTYSTR = "";
	private static final int ZERO = 0;

	/**
	 * Channel keys passed to downloadInvoice and buildPwyParam; DISK selects the tax-disk
	 * parameter path and WEB the web parameter path, and each also picks the resource prefix that
	 * tags error messages with their channel.
	 */
	private static final String DISK = "Disk";
	private static final String WEB = "Web";

	private int invoicePercent = 0;
	/**
	 * Listeners are kept in fields; initListeners builds each one only when its field is still
	 * null and reuses the existing instance otherwise.
	 */
	private DataChangeListener prmtCompanyListener = null;
	private ItemListener specialListener = null;
	private ItemListener elecSpecialListener = null;
	
	/**
	 * Created lazily by doInProgressDialog on the first download and reused for every later run.
	 */
	protected ProgressDialog progressDialog = null;

	public DownLoadIncomeInvoiceUI() throws Exception {
		super();
	}

	/**
	 * Order matters: setDefaultValue runs before initListeners, so setting the default checkboxes
	 * here does not fire the special-invoice listeners; initSupplierF7 is then called directly to
	 * build the supplier filter for the default company.
	 */
	public void onLoad() throws Exception {
		super.onLoad();
		setDefaultValue();
		initListeners();
		// 根据操作组织设置供应商F7
		initSupplierF7();
		addCustomerToolTip();
	}
	
	/**
	 * 不带主题的提示内容:TipCode+FieldKey -- x
	 * 带主题的提示内容:TipCode+FieldKey -- x(主题)
	 */
	protected void addCustomerToolTip() {
		/* 开票日期*/
		TMToolTipUtil.setToolTipInfo(contStartTime, new TMToolTipInfo("contStartTime",TMToolTipResourceUtil.FIELDTITLE_MAP.get("DOWNLOADII_StartTime"),EMPTYSTR));
		TMToolTipUtil.setToolTipInfo(contEndTime, new TMToolTipInfo("contEndTime",TMToolTipResourceUtil.FIELDTITLE_MAP.get("DOWNLOADII_EndTime"),EMPTYSTR));
	}

	/**
	 * Resets every condition to its default and is also used by clear(). When called after onLoad,
	 * the item listeners are attached, so changing the state of chkSpecial or chkElecSpecial here
	 * fires them and they re-enable and re-select the certification boxes.
	 */
	private void setDefaultValue() {
		UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();

		OrgUnitInfo[] orgUnits = null;
		OrgUnitInfo currentMainOrg = SysContext.getSysContext()
				.getCurrentOrgUnit(OrgType.Company);

		CompanyOrgUnitInfo companyOrgUnitInfo = null;
		OrgUnitInfo defaultOrgUnit = null;

		// 当前组织
		try {
			// Only companies for which the user holds the download permission item are candidates
			// for the default and for the company F7 filter.
			orgUnits = IMPermissionUtil.getAuthOrgByPermItem(null, new ObjectUuidPK(userInfo.getId()),
					OrgType.Company, "im_incomeInvoice_download");

			if (orgUnits != null && orgUnits.length > 0) {
				// Keeps the current company as the default when it appears among the authorized
				// ones, otherwise takes the first authorized company. Example: authorized [A, B]
				// with current B gives B; with current C it gives A.
				for (int i = 0; i < orgUnits.length; i++) {
					companyOrgUnitInfo = (CompanyOrgUnitInfo) orgUnits[i];
					if (companyOrgUnitInfo.getId().toString()
							.equals(currentMainOrg.getId().toString())) {
						defaultOrgUnit = currentMainOrg;
					}
				}
				if (defaultOrgUnit == null) {
					defaultOrgUnit = orgUnits[0];
				}
				prmtCompany.setValue(defaultOrgUnit);
			}
		} catch (Exception e) {
			// Fallback when the permission lookup throws: the current company is shown, and if the
			// lookup itself failed orgUnits stays null, so the F7 filter below holds only the
			// fixed literal id.
			prmtCompany.setValue(currentMainOrg);
			logger.error(e.getMessage(), e);
			handUIException(e);
		}

		// The fixed literal entry keeps the id set non-empty, so the INCLUDE filter always has at
		// least one value even with no authorized company.
		Set idSet = new HashSet();
		idSet.add("1111111111111111");
		if (orgUnits != null && orgUnits.length > 0) {
			for (int i = 0; i < orgUnits.length; i++) {
				companyOrgUnitInfo = (CompanyOrgUnitInfo) orgUnits[i];
				idSet.add(companyOrgUnitInfo.getId().toString());
			}
		}

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
		view.setFilter(filter);
		// Restricts the company F7 to the authorized ids gathered above.
		prmtCompany.setEntityViewInfo(view);

		// 默认销售方
		prmtSupplier.setValue(null);

		// 默认开票时间,结束日期系统默认日期，起始日期系统默认日期往前一个月
		Date date = new Date();
		// End time keeps the current time of day, while the start time below is set to midnight.
		endTime.setValue(new Timestamp(date.getTime()));

		// Start is one calendar month before today at 00:00:00.000; Calendar.add clamps the day to
		// the shorter month, so from 31 March the start becomes the last day of February at
		// midnight.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MONTH, -1);
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		startTime.setValue(new Timestamp(calendar.getTimeInMillis()));

		// 默认发票代码及号码为空
		txtInvoiceCode.setText(null);
		txtInvoiceNumber.setText(null);

		// 默认发票类型选中专票及电子专票
		chkCommon.setSelected(false);
		// With a special type selected, downloadCheck requires at least one certification box,
		// which the defaults below satisfy by selecting all three.
		chkSpecial.setSelected(true);
		chkElecSpecial.setSelected(true);
		chkElec.setSelected(false);
		// 默认状态只选正常
		chkNormal.setSelected(true);
		chkCredit.setSelected(false);
		chkCancel.setSelected(false);
		chkLosecontrol.setSelected(false);
		chkUnusual.setSelected(false);
		chkPartlyRed.setSelected(false);
		chkFullRed.setSelected(false);
		chkUnconfirmRed.setSelected(false);
		// 默认认证状态全选
		chkUnCheck.setSelected(true);
		chkCheck.setSelected(true);
		chkConfirmed.setSelected(true);

		txtInvoiceCode.requestFocus();
	}

	/**
	 * Collects the ids of the picked companies, accepting either a single value or an array from
	 * the multi-select F7 and skipping null array entries. The fixed literal entry means the set
	 * is never empty, so the supplier filter and the supplier prompt dialog always receive at
	 * least one id.
	 */
	protected Set getOrgIds() {
		Set idSet = new HashSet();
		idSet.add("111111111111111111111111111=");
		if (prmtCompany.getValue() != null) {
			Object[] obj = null;
			if (prmtCompany.getValue() instanceof Object[]) {
				obj = (Object[]) prmtCompany.getValue();
			} else {
				obj = new Object[] { prmtCompany.getValue() };
			}
			for (int i = 0; i < obj.length; i++) {
				if (obj[i] != null) {
					idSet.add(((CompanyOrgUnitInfo) obj[i]).getId().toString());
				}
			}
		}
		return idSet;
	}

	private void initListeners() {

		if (specialListener == null) {
			// Both special-invoice listeners apply the same rule: when either special type is
			// checked, the three certification boxes are enabled and all selected; when neither
			// is, they are disabled and cleared. Any toggle of a special box therefore resets a
			// partial certification choice back to all selected.
			specialListener = new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					try {
						if (chkSpecial.isSelected() || chkElecSpecial.isSelected()) {

							chkUnCheck.setEnabled(true);
							chkUnCheck.setSelected(true);
							chkCheck.setEnabled(true);
							chkCheck.setSelected(true);
							chkConfirmed.setEnabled(true);
							chkConfirmed.setSelected(true);
						} else {

							chkUnCheck.setEnabled(false);
							chkUnCheck.setSelected(false);
							chkCheck.setEnabled(false);
							chkCheck.setSelected(false);
							chkConfirmed.setEnabled(false);
							chkConfirmed.setSelected(false);
						}
					} catch (Exception e1) {
						logger.error(e1.getMessage(), e1);
						handUIException(e1);
					}
				}
			};
		}
		// initListeners is called from onLoad; running it a second time would register the same
		// listener instance again on each box, since Swing keeps duplicates.
		chkSpecial.addItemListener(specialListener);

		if (elecSpecialListener == null) {
			elecSpecialListener = new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					try {
						if (chkSpecial.isSelected() || chkElecSpecial.isSelected()) {

							chkUnCheck.setEnabled(true);
							chkUnCheck.setSelected(true);
							chkCheck.setEnabled(true);
							chkCheck.setSelected(true);
							chkConfirmed.setEnabled(true);
							chkConfirmed.setSelected(true);
						} else {

							chkUnCheck.setEnabled(false);
							chkUnCheck.setSelected(false);
							chkCheck.setEnabled(false);
							chkCheck.setSelected(false);
							chkConfirmed.setEnabled(false);
							chkConfirmed.setSelected(false);
						}
					} catch (Exception e1) {
						logger.error(e1.getMessage(), e1);
						handUIException(e1);
					}
				}
			};
		}
		chkElecSpecial.addItemListener(elecSpecialListener);

		if (prmtCompanyListener == null) {
			// Changing the company rebuilds the supplier F7 and clears the chosen supplier,
			// because the supplier filter depends on the company ids.
			prmtCompanyListener = new DataChangeListener() {

				public void dataChanged(DataChangeEvent eventObj) {
					initSupplierF7();
				}
			};
		}
		prmtCompany.addDataChangeListener(prmtCompanyListener);

	}

	/**
	 * Clears the supplier and restricts its F7 to suppliers linked to the picked companies with
	 * usedStatus 1 and supplierCompany.usingStatus 0. The selector includes taxRegisterNo, which
	 * getSupplierTaxNo later reads from the chosen suppliers.
	 */
	private void initSupplierF7() {
		prmtSupplier.setValue(null);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();

		Set ids = getOrgIds();
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", ids, CompareType.INCLUDE));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus", Integer.valueOf(1), CompareType.EQUALS));

		filter.getFilterItems().add(
				new FilterItemInfo("supplierCompany.usingStatus", Integer.valueOf(0), CompareType.EQUALS));

		view.setFilter(filter);

		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("taxRegisterNo"));
		sic.add(new SelectorItemInfo("supplierCount"));
		view.setSelector(sic);
		prmtSupplier.setEntityViewInfo(view);
		// The prompt dialog is built with the same company id set as the filter above.
		IMSupplierCommonPromptDialog supplierF7Dialog = new IMSupplierCommonPromptDialog(ids);
		prmtSupplier.setSelector(supplierF7Dialog);
	}

	/**
	 * Plain download: type 0 makes the background task query the Web channel and then the Disk
	 * channel. txtResult is cleared first so its log shows only this run, and downloadCheck must
	 * pass before the task starts.
	 */
	public void actionDownLoad_actionPerformed(ActionEvent e) throws Exception {

		txtResult.setText(EMPTYSTR);
		downloadCheck();
		
		doInProgressDialog(0);

	}

	// 明细下载，只从发票云官网下载
	public void actionDownLoadDetail_actionPerformed(ActionEvent e)
			throws Exception {

		// Same validation as the plain download, but type 1 makes the background task query only
		// the Web channel.
		txtResult.setText(EMPTYSTR);
		downloadCheck();
		
		doInProgressDialog(1);

	}

	/**
	 * Validates the form in order and stops at the first failure: each failed check shows a
	 * resource message and calls SysUtil.abort, which ends the action so doInProgressDialog is not
	 * reached. A start date later than the end date fails while equal dates pass; certification
	 * boxes are only required when a special type is checked, since the listeners disable them
	 * otherwise.
	 */
	public void downloadCheck() {
		// 判断开票时间
		if (startTime.getValue() == null) {
			MsgBox.showInfo(getResource("startTimeNotNull"));
			SysUtil.abort();
		}
		if (endTime.getValue() == null) {
			MsgBox.showInfo(getResource("endTimeNotNull"));
			SysUtil.abort();
		}
		Date beginDate = (Date) startTime.getValue();
		Date endDate = (Date) endTime.getValue();
		if (beginDate.compareTo(endDate) > 0) {
			MsgBox.showInfo(getResource("timeRangeError"));
			SysUtil.abort();
		}

		if (companyIsNull()) {
			MsgBox.showInfo(getResource("companyNotNull"));
			SysUtil.abort();
		}
		// 判断发票类型是否全部为空
		if (!chkCommon.isSelected() && !chkSpecial.isSelected() && !chkElecSpecial.isSelected()
				&& !chkElec.isSelected()) {
			MsgBox.showInfo(getResource("invoiceTypeError"));
			SysUtil.abort();
		}
		// 判断发票状态是否全部为空
		if (!chkNormal.isSelected() && !chkLosecontrol.isSelected() && !chkCancel.isSelected()
				&& !chkCredit.isSelected() && !chkUnusual.isSelected() && !chkPartlyRed.isSelected()
				&& !chkFullRed.isSelected() && !chkUnconfirmRed.isSelected()) {
			MsgBox.showInfo(getResource("invoiceStatusError"));
			SysUtil.abort();
		}
		// 如果是增值税专用发票：认证状态不能同时为空
		if (!chkUnCheck.isSelected() && !chkCheck.isSelected() && !chkConfirmed.isSelected()
				&& (chkSpecial.isSelected() || chkElecSpecial.isSelected())) {
			MsgBox.showInfo(getResource("CCStatusError"));
			SysUtil.abort();
		}

		// 发票代码和发票号码必须同时填写
		String invoiceCode = txtInvoiceCode.getText();
		String invoiceNo = txtInvoiceNumber.getText();
		// Code and number must be both filled or both empty; either one alone is rejected. Several
		// values may be given separated by semicolons, and they are paired by position when the
		// request bodies are built.
		if (StringUtils.isEmpty(invoiceCode) && !StringUtils.isEmpty(invoiceNo)) {
			MsgBox.showInfo(getResource("InvoiceCodeError"));
			SysUtil.abort();
		} else if (StringUtils.isEmpty(invoiceNo) && !StringUtils.isEmpty(invoiceCode)) {
			MsgBox.showInfo(getResource("InvoiceNoError"));
			SysUtil.abort();
		}

	}

	/**
	 * Treats null, or an array whose entries are all null (an empty array included), as no
	 * company; any non-null single value counts as picked.
	 */
	private boolean companyIsNull() {
		if (prmtCompany.getValue() == null) {
			return true;
		} else if (prmtCompany.getValue() instanceof Object[]) {
			Object[] values = (Object[]) prmtCompany.getValue();
			for (Object value : values) {
				if (value != null) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The dialog is created once against the CoreUI found three containers above this panel and
	 * then reused; each run receives a new background task for the chosen type.
	 */
	private void doInProgressDialog(final int type) {
		
		if (null == progressDialog) {
			progressDialog = ProgressDialogHelper.createProgressDialog((CoreUI) getParent().getParent().getParent(), true);
		}
		progressDialog.run(false, true, getRunnableWithProgress(type));
	}
	
	private IRunnableWithProgress getRunnableWithProgress(final int type) {
		
		return new IRunnableWithProgress() {
			
			// Type 0 collects a Web result map and then a Disk result map; any other type collects
			// only the Web map, and handleResultAndShowMsg receives the list. The finally block
			// re-enables both buttons and ends the monitor even when a download throws, after the
			// exception is logged and shown.
			public void run(IProgressMonitor monitor) {
				
				try {
					
					EASResource.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "LoadingInvoice");
					monitor.beginTask(EASResource.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "LoadingInvoice", new Object[0]), -1); // 任务进度
					monitor.nextStep(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressSend")); // 正在发送信息
					
					ArrayList<Map> resultList = new ArrayList<Map>();
					
					if (0 == type) {
						
						Map webMap = downloadInvoice(WEB);
				        resultList.add(webMap);
				        Map diskMap = downloadInvoice(DISK);
				        resultList.add(diskMap);
					} else {
						
						Map webMap = downloadInvoice(WEB);
				        resultList.add(webMap);
					}
			        
					handleResultAndShowMsg(resultList);
					
				} catch (Exception e) {
					
					logger.error(e);
					handUIException(e);
				} finally {
					
					btnDownLoad.setEnabled(true);
					btnDownLoadDetail.setEnabled(true);
					monitor.done();
				}
			}
		};
	}

	/**
	 * Runs one channel: buildPwyParam yields the action parameters, the remote facade turns them
	 * into PwyInvokeParam entries, and each entry is either already marked as an error or is
	 * invoked through IPwyService. Returns a map with errorMsg, resultList and bizBillTypeMap;
	 * when buildPwyParam yields nothing the map is empty, and handleResultAndShowMsg skips it
	 * through its null checks.
	 */
	private Map downloadInvoice(String type) throws BOSException, EASBizException {

		// Buttons stay disabled for the run; the task's finally block and handleResultAndShowMsg
		// turn them back on.
		btnDownLoad.setEnabled(false);
		btnDownLoadDetail.setEnabled(false);
		// 返回的结果
		Map ret = new HashMap();
		// 组织参数
		List paramList = buildPwyParam(type);
		if (paramList.isEmpty()) {
			return ret;
		}
		// 将参数封装到Map中
		Map params = new HashMap();
		params.put("paramList", paramList);
		// UI远程调用
		List list = PwyServiceFacadeFactory.getRemoteInstance().buildPwyParam(paramList);
		setTxtResultMsg("正在发起请求。");
		
		// key以BizBillType_开头，value是单据的bos类型
		Map bizBillTypeMap = new HashMap();
		
		Set keySet = new HashSet();
		
		// 调用结果参数
		List resultList = new ArrayList();
		// 失败结果参数
		List errorMsg = new ArrayList();
		
		// 发起请求, 获得result
		PwyInvokeParam invokeParam = null;
		Map invokeActionMap = null;

		// 下载方式
		String downloadType = "";
		// Resource prefix that tags each error line with its channel; it stays an empty string for
		// any other type value.
		if (WEB.equals(type)) {
			downloadType = getResource("web_download");
		} else if (DISK.equals(type)) {
			downloadType = getResource("disk_download");
		}

		for (int i = 0; i < list.size(); ++i) {
			invokeParam = (PwyInvokeParam) list.get(i);

			// Errors are stored once per distinct prefixed text, so identical failures from
			// several requests give a single line.
			if (invokeParam.isError()) {
				if (!errorMsg.contains(downloadType + invokeParam.getExceptionMsg())) {
					errorMsg.add(downloadType + invokeParam.getExceptionMsg());
				}
			} else {
				IPwyService pwyService = PwyServiceHelper.getPwyService(null, invokeParam);
				pwyService.invoke();
				if (!pwyService.isSuccess()) {
					if (!errorMsg.contains(downloadType + pwyService.getInvokeParam().getDescription())) {
						errorMsg.add(downloadType + pwyService.getInvokeParam().getDescription());
					}
				} else {
					// From a successful call, every IncomeInvoiceDownloadResult value is kept for
					// the per-company summary, and every String key starting with BizBillType_ is
					// copied with its value; a later call with the same key overwrites the earlier
					// value.
					invokeActionMap = pwyService.getInvokeParam().getInvokeActionMap();
					
					// 获取发票结果集
					for(Object result : invokeActionMap.values()) {
						if (result instanceof IncomeInvoiceDownloadResult) {
							resultList.add(result);
						}
					}
					
					// 获取BizBillTypeMap
					keySet = invokeActionMap.keySet();
					Iterator it = keySet.iterator();
					String keyString = "";
					Object key = null;
					while (it.hasNext()) {
						key = it.next();
						if ((key instanceof String)) {
							keyString = (String) key;
							if (keyString.startsWith("BizBillType_")) {
								bizBillTypeMap.put(keyString, invokeActionMap.get(keyString));
							}
						}
					}
				}
			}
		}

		setTxtResultMsg("处理完成。");
		// 1.errorMsg
		// 2.resultList
		// 3.bizBillTypeMap
		ret.put("errorMsg", errorMsg);
		ret.put("resultList", resultList);
		ret.put("bizBillTypeMap", bizBillTypeMap);

		return ret;
	}

	/**
	 * Builds request bodies for the channel, then crosses them with every tax number from
	 * getTaxNoSumResult. Example: bodies [b1, b2] and tax numbers [t1, t2] give four
	 * PwyActionParam objects. For Disk nothing is built when isNotNeedDisk holds or neither
	 * special type is checked; a non-blank invoice number switches either channel to its
	 * code-and-number request type.
	 */
	private List buildPwyParam(String type) throws EASBizException, BOSException {

		Set companyIDs = getCompanyIDs();
		Set supplierTaxNo = getSupplierTaxNo();

		// Dates travel as yyyy-MM-dd, so the time of day held in the date fields is dropped.
		SimpleDateFormat slp = new SimpleDateFormat("yyyy-MM-dd");
		String startDate = slp.format((Date) startTime.getValue());
		String endDate = slp.format((Date) endTime.getValue());
		String invoiceCode = txtInvoiceCode.getText();
		String invoiceNo = txtInvoiceNumber.getText();

		List<HashMap> bodyList = new ArrayList<HashMap>();// 请求参数列表
		PwyServiceType msgType = null;

		if (DISK.equals(type)) {
			boolean isNotNeedDisk = isNotNeedDisk(companyIDs);
			
			if (isNotNeedDisk) {
				setTxtResultMsg("软证书模式，不进行税盘下载。");
				return bodyList;
			}

			if(!chkSpecial.isSelected() && !chkElecSpecial.isSelected()){
				setTxtResultMsg("未选中增值税专用发票或增值税电子专用发票，不进行税盘下载。");
				return bodyList;
			}
			
			if (invoiceNo != null && !invoiceNo.trim().isEmpty()) {
				setTxtResultMsg("根据代码号码下载发票，税盘参数组装中。");
				addDiskDownloadSingleParams(invoiceCode, invoiceNo, startDate, endDate, bodyList);
				msgType = PwyServiceType.OPR_POOL_DISK_DOWNLOAD_SINGLE;
			} else {
				setTxtResultMsg("根据条件范围下载发票，税盘参数组装中。");
				addDiskDownloadParams(supplierTaxNo, startDate, endDate, bodyList);
				msgType = PwyServiceType.OPR_POOL_DISK_DOWNLOAD;
			}

		} else if (WEB.equals(type)) {

			if (invoiceNo != null && !invoiceNo.trim().isEmpty()) {
				setTxtResultMsg("根据代码号码下载发票，发票云官网参数组装中。");
				addWebDownloadCodeNoParams(invoiceCode, invoiceNo, bodyList);
				msgType =  PwyServiceType.OPR_POOL_WEB_DOWNLOAD_CODENO;
			} else {
				setTxtResultMsg("根据条件范围下载发票，发票云官网参数组装中。");
				addWebDownloadParams(supplierTaxNo, startDate, endDate, bodyList);
				msgType =  PwyServiceType.OPR_POOL_WEB_DOWNLOAD;
			}
		}
		
		List paramList = new ArrayList();
		PwyActionParam actionParam = null;
		
		String taxNo;
		// Keyed by tax number; each entry's default company supplies the org id and the buyer tax
		// number for that tax number's requests, and the entry itself goes into tempParam as
		// sumRet.
		Map<String,TaxNoSumResult> resultMap = PwySettingFactory.getRemoteInstance().getTaxNoSumResult(companyIDs);
		Iterator keys = resultMap.keySet().iterator();
		while(keys.hasNext()){
			taxNo = (String) keys.next();
			// Each body is copied before buyerTaxNo is put, so the shared bodyList maps stay
			// unchanged across tax numbers. The status list from getInvoiceStatusValues goes into
			// tempParam only when two or more statuses are checked, while the bodies from
			// addDiskDownloadParams and getWebPwyData carry invoiceStatus only when one status is
			// checked.
			for (HashMap pwyData : bodyList){
				Map tempParam = new HashMap();
				Map newPwyData = new HashMap();
				newPwyData.putAll(pwyData);
				tempParam.put("sumRet", resultMap.get(taxNo));
				
				if(getInvoiceStatusValues().contains(",")){
					tempParam.put("status", getInvoiceStatusValues());
				}
				
				CompanyOrgUnitInfo company = resultMap.get(taxNo).getDefaultCompany();
				if(!StringUtils.isEmpty(company.getTaxNumber())){
					newPwyData.put("buyerTaxNo", company.getTaxNumber().trim());
				}
				
				tempParam.put("pwyData", newPwyData);
				
				actionParam = new PwyActionParam(msgType, TransSrcSystemEnum.easgui, company.getId().toString(), tempParam);
				paramList.add(actionParam);	
			}
		}
		
		return paramList;
	}

	/**
	 * Looks up settings with status 0 and opType "1" for the companies and returns false as soon
	 * as one has fpdkType false; it returns true otherwise, including when no setting matches,
	 * which skips the disk download.
	 */
	private boolean isNotNeedDisk(Set companyIDs) throws BOSException {
		EntityViewInfo ev = new EntityViewInfo();
		ev.getSelector().add(new SelectorItemInfo("id"));
		ev.getSelector().add(new SelectorItemInfo("fpdkType"));
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("company.id", companyIDs, CompareType.INCLUDE));
		filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(ZERO)));
		filter.getFilterItems().add(new FilterItemInfo("opType", "1"));
		ev.setFilter(filter);
		
		PwySettingCollection col = PwySettingFactory.getRemoteInstance().getPwySettingCollection(ev);
		
		boolean isNotNeedDisk = true;
		
		for (int i = 0; i < col.size(); i++) {
			PwySettingInfo info = col.get(i);
			// 存在使用税盘的配置
			if (!info.isFpdkType()) {
				isNotNeedDisk = false;
				break;
			}
		}
		
		return isNotNeedDisk;
	}

	/**
	 * Builds one body per invoice number, paired by position with the codes; both fields are split
	 * on ASCII or full-width semicolons. Example: code "C1;C2" and number "N1；N2；N3" give three
	 * bodies, the third with an empty invoiceCode, while codes beyond the count of numbers are
	 * ignored. Every body also carries the date range.
	 */
	protected void addDiskDownloadSingleParams(String invoiceCode, String invoiceNo, String startDate, String endDate,
			List<HashMap> bodyList) {

		// 税盘参数
		HashMap diskDownloadSingleParams = null;

		// 发票代码
		String codeArr[] = invoiceCode.trim().split("[;；]");

		// 发票号码
		String noArr[] = invoiceNo.trim().split("[;；]");

		// 根据发票号码发起请求
		int noLen = noArr.length;
		int codeLen = codeArr.length;

		for (int i = 0; i < noLen; i++) {
			// 税盘参数
			diskDownloadSingleParams = new HashMap();

			// 发票代码
			if (i < codeLen) {
				diskDownloadSingleParams.put("invoiceCode", codeArr[i]);
			} else {
				diskDownloadSingleParams.put("invoiceCode", "");
			}

			// 发票号码
			diskDownloadSingleParams.put("invoiceNo", noArr[i]);
			diskDownloadSingleParams.put("startDate", startDate);
			diskDownloadSingleParams.put("endDate", endDate);

			bodyList.add(diskDownloadSingleParams);
		}
	}

	/**
	 * @param supplierTaxNo
	 * @param startDate
	 * @param endDate
	 * @param bodyList
	 */
	protected void addDiskDownloadParams(Set<String> supplierTaxNo, String startDate, String endDate,
			List<HashMap> bodyList) {
		// 税盘参数
		Map searchOpt = new HashMap();
		// Fills one search option map and asks PoolPwyHelper for bodies once per supplier tax
		// number, adding all returned bodies to bodyList. The same searchOpt map is reused and
		// only salerTaxNo changes between calls; with no supplier picked getSupplierTaxNo returns
		// a single empty string, so there is exactly one call with an empty salerTaxNo.
		searchOpt.put("startTime", startDate);
		searchOpt.put("endTime", endDate);

		// Null when no certification box is checked.
		searchOpt.put("authenticateFlags", getAuthenticateFlagsValues());

		// 如果发票状态多选则不传该参数
		if (!getPwyInvoiceStatusValues().contains(",")) {
			searchOpt.put("invoiceStatus", getPwyInvoiceStatusValues());
		}

		// 发票类型:1.电子普票,2.电子专票,3.纸质普票,5.纸质卷票,4.纸质专票
		String invoiceTypes = "";
		if(chkSpecial.isSelected()){
			invoiceTypes = invoiceTypes + "4";
		}
		if(chkElecSpecial.isSelected()){
			if(!StringUtils.isEmpty(invoiceTypes)){
				invoiceTypes = invoiceTypes + ",";
			}
			invoiceTypes = invoiceTypes + "2";
		}

		// Only the special types are requested here; with both checked the value is "4,2".
		searchOpt.put("invoiceType", invoiceTypes);

		// 针对销售方税号为空的情况进行处理
		if (supplierTaxNo.isEmpty()) {
			searchOpt.put("salerTaxNo", "");
			List diskDownloadParams = PoolPwyHelper.getDiskDownloadParams(searchOpt, "", ZERO, "");
			bodyList.addAll(diskDownloadParams);
		} else {
			for (String taxNo : supplierTaxNo) {
				searchOpt.put("salerTaxNo", taxNo);
				List diskDownloadParams = PoolPwyHelper.getDiskDownloadParams(searchOpt, "", ZERO, "");
				bodyList.addAll(diskDownloadParams);
			}
		}
	}

	/**
	 * @param invoiceCode
	 * @param invoiceNo
	 * @param bodyList
	 */
	protected void addWebDownloadCodeNoParams(String invoiceCode, String invoiceNo, List<HashMap> bodyList) {
		// 官网参数
		HashMap webDownloadCodeNoParams = null;
		// 发票号码
		String noArr[] = invoiceNo.trim().split("[;；]");
		// 发票代码
		String codeArr[] = invoiceCode.trim().split("[;；]");

		// Same positional pairing as the disk variant but without dates: one body per number, with
		// the code at the same position or an empty code once the codes run out.
		int noLen = noArr.length;
		int codeLen = codeArr.length;
		for (int i = 0; i < noLen; i++) {
			// 官网参数
			webDownloadCodeNoParams = new HashMap();

			if (i < codeLen) {
				webDownloadCodeNoParams.put("invoiceCode", codeArr[i]);
			} else {
				webDownloadCodeNoParams.put("invoiceCode", "");
			}
			webDownloadCodeNoParams.put("invoiceNo", noArr[i]);

			bodyList.add(webDownloadCodeNoParams);
		}
	}

	/**
	 * @param supplierTaxNo
	 * @param startDate
	 * @param endDate
	 * @param bodyList
	 */
	protected void addWebDownloadParams(Set<String> supplierTaxNo, String startDate, String endDate, List<HashMap> bodyList) {
		// (增值税专用发票&电子专票)：需要多传一个authenticateFlags
		String invoiceTypes = "";
		// Web requests fall into at most two groups per supplier tax number: special types with
		// authenticateFlags, and common or electronic types without them. Example: all four types
		// checked and no supplier gives two bodies, with invoiceTypes "4,2" and "3,5,1". The
		// common box adds two type codes at once.
		if (chkSpecial.isSelected()) {
			invoiceTypes = invoiceTypes + "4";
		}
		if (chkElecSpecial.isSelected()) {
			if (!StringUtils.isEmpty(invoiceTypes)) {
				invoiceTypes = invoiceTypes + ",";
			}
			invoiceTypes = invoiceTypes + "2";
		}

		if (chkSpecial.isSelected() || chkElecSpecial.isSelected()) {
			if (supplierTaxNo.isEmpty()) {
				HashMap pwyData = getWebPwyData(startDate, endDate, invoiceTypes);
				pwyData.put("authenticateFlags", getAuthenticateFlagsValues());
				bodyList.add(pwyData);
			} else {
				for (String taxNo : supplierTaxNo) {
					HashMap pwyData = getWebPwyData(startDate, endDate, invoiceTypes);
					pwyData.put("authenticateFlags", getAuthenticateFlagsValues());
					pwyData.put("salerTaxNo", taxNo);
					bodyList.add(pwyData);
				}
			}
		}

		// 发票类型
		invoiceTypes = "";
		if (chkCommon.isSelected()) {
			invoiceTypes = invoiceTypes + "3,5";
		}
		if (chkElec.isSelected()) {
			if (!StringUtils.isEmpty(invoiceTypes)) {
				invoiceTypes = invoiceTypes + ",";
			}
			invoiceTypes = invoiceTypes + "1";
		}

		if (!invoiceTypes.isEmpty()) {
			if (supplierTaxNo.isEmpty()) {
				HashMap pwyData = getWebPwyData(startDate, endDate, invoiceTypes);
				bodyList.add(pwyData);
			} else {
				for (String taxNo : supplierTaxNo) {
					HashMap pwyData = getWebPwyData(startDate, endDate, invoiceTypes);
					pwyData.put("salerTaxNo", taxNo);
					bodyList.add(pwyData);
				}
			}
		}
	}

	/**
	 * @param startDate
	 * @param endDate
	 * @param invoiceTypes
	 * @return
	 */
	protected HashMap getWebPwyData(String startDate, String endDate, String invoiceTypes) {
		// Returns a new map on each call so callers can add salerTaxNo and authenticateFlags per
		// supplier; every request asks for page 1 with page size 300, and salerTaxNo defaults to
		// an empty string.
		HashMap pwyData = new HashMap();
		pwyData.put("startTime", startDate);
		pwyData.put("endTime", endDate);
		pwyData.put("invoiceTypes", invoiceTypes);
		// 如果发票状态多选则不传该参数
		if (!getPwyInvoiceStatusValues().contains(",")) {
			pwyData.put("invoiceStatus", getPwyInvoiceStatusValues());
		}
		pwyData.put("salerTaxNo", "");
		pwyData.put("pageNo", 1);
		pwyData.put("pageSize", 300);
		return pwyData;
	}

	/**
	 * Joins certification codes with commas and drops the trailing comma; Confirmed adds two
	 * codes. Example: UnCheck and Confirmed build "0,2,3," which becomes "0,2,3". Returns null,
	 * not an empty string, when nothing is checked.
	 */
	private Object getAuthenticateFlagsValues() {

		String authString = "";

		if (chkUnCheck.isSelected()) {
			authString += "0,";
		}
		if (chkCheck.isSelected()) {
			authString += "1,";
		}
		if (chkConfirmed.isSelected()) {
			authString += "2,3,";
		}

		if (EMPTYSTR.equals(authString)) {
			return null;
		}

		authString = authString.substring(0, authString.length() - 1);

		return authString;
	}

	/**
	 * Status codes placed in tempParam by buildPwyParam; this numbering differs from
	 * getPwyInvoiceStatusValues for the same boxes. Example: Normal and Unusual give "0,2,6";
	 * nothing checked gives an empty string.
	 */
	private String getInvoiceStatusValues() {

		String invoiceStatusValueString = EMPTYSTR;

		if (chkNormal.isSelected()) {
			invoiceStatusValueString += "0,";
		}
		if (chkCancel.isSelected()) {
			invoiceStatusValueString += "1,";
		}
		if (chkUnusual.isSelected()) {
			invoiceStatusValueString += "2,6,";
		}
		if (chkLosecontrol.isSelected()) {
			invoiceStatusValueString += "3,";
		}
		if (chkCredit.isSelected()) {
			invoiceStatusValueString += "4,";
		}
		if (chkUnconfirmRed.isSelected()) {
			invoiceStatusValueString += "7,";
		}
		if (chkPartlyRed.isSelected()) {
			invoiceStatusValueString += "8,";
		}
		if (chkFullRed.isSelected()) {
			invoiceStatusValueString += "9,";
		}

		if (EMPTYSTR.equals(invoiceStatusValueString)) {
			return EMPTYSTR;
		}

		invoiceStatusValueString = invoiceStatusValueString.substring(0, invoiceStatusValueString.length() - 1);

		return invoiceStatusValueString;
	}

	// 发票云下载参数使用的发票状态值
	private String getPwyInvoiceStatusValues() {

		// Status codes placed in request bodies. Example: Normal alone gives "0", which has no
		// comma, so callers put it as invoiceStatus; Normal plus Losecontrol give "0,1", which
		// callers leave out of the body.
		String invoiceStatusValueString = EMPTYSTR;

		if (chkNormal.isSelected()) {
			invoiceStatusValueString += "0,";
		}
		if (chkLosecontrol.isSelected()) {
			invoiceStatusValueString += "1,";
		}
		if (chkCancel.isSelected()) {
			invoiceStatusValueString += "2,";
		}
		if (chkCredit.isSelected()) {
			invoiceStatusValueString += "3,";
		}
		if (chkUnusual.isSelected()) {
			invoiceStatusValueString += "4,5,";
		}
		if (chkUnconfirmRed.isSelected()) {
			invoiceStatusValueString += "6,";
		}
		if (chkPartlyRed.isSelected()) {
			invoiceStatusValueString += "7,";
		}
		if (chkFullRed.isSelected()) {
			invoiceStatusValueString += "8,";
		}

		if (EMPTYSTR.equals(invoiceStatusValueString)) {
			return EMPTYSTR;
		}

		invoiceStatusValueString = invoiceStatusValueString.substring(0, invoiceStatusValueString.length() - 1);

		return invoiceStatusValueString;
	}

	public void onInit(RptParams initParams) throws Exception {
	}

	/**
	 * Stores every condition in RptParams; dates become yyyy-MM-dd strings, so setCustomCondition
	 * restores them at midnight, and empty code or number text is stored as null.
	 */
	public RptParams getCustomCondition() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		RptParams pp = new RptParams();

		if (prmtCompany.getValue() != null) {
			pp.setObject("Company", prmtCompany.getValue());
		} else {
			pp.setObject("Company", null);
		}
		if (prmtSupplier.getValue() != null) {
			pp.setObject("Supplier", prmtSupplier.getValue());
		} else {
			pp.setObject("Supplier", null);
		}
		if (startTime.getValue() != null) {
			pp.setObject("InvoiceDateFrom", sdf.format(startTime.getValue()));
		} else {
			pp.setObject("InvoiceDateFrom", null);
		}
		if (endTime.getValue() != null) {
			pp.setObject("InvoiceDateTo", sdf.format(endTime.getValue()));
		} else {
			pp.setObject("InvoiceDateTo", null);
		}
		if (txtInvoiceCode.getText() != null && !txtInvoiceCode.getText().isEmpty()) {
			pp.setObject("InvoiceCode", txtInvoiceCode.getText());
		} else {
			pp.setObject("InvoiceCode", null);
		}
		if (txtInvoiceNumber.getText() != null && !txtInvoiceNumber.getText().isEmpty()) {
			pp.setObject("InvoiceNumber", txtInvoiceNumber.getText());
		} else {
			pp.setObject("InvoiceNumber", null);
		}
		pp.setObject("chkCommon", chkCommon.isSelected());
		pp.setObject("chkSpecial", chkSpecial.isSelected());
		pp.setObject("chkElecSpecial", chkElecSpecial.isSelected());
		pp.setObject("chkElec", chkElec.isSelected());
		pp.setObject("chkNormal", chkNormal.isSelected());
		pp.setObject("chkLosecontrol", chkLosecontrol.isSelected());
		pp.setObject("chkCancel", chkCancel.isSelected());
		pp.setObject("chkCredit", chkCredit.isSelected());
		pp.setObject("chkUnusual", chkUnusual.isSelected());
		pp.setObject("chkPartlyRed", chkPartlyRed.isSelected());
		pp.setObject("chkFullRed", chkFullRed.isSelected());
		pp.setObject("chkUnconfirmRed", chkUnconfirmRed.isSelected());
		pp.setObject("chkUnCheck", chkUnCheck.isSelected());
		pp.setObject("chkCheck", chkCheck.isSelected());
		pp.setObject("chkConfirmed", chkConfirmed.isSelected());
		return pp;

	}

	/**
	 * Lighter than downloadCheck: only the company and both dates are required, checked in that
	 * order, and a failure shows a message and returns false instead of aborting.
	 */
	public boolean verify() {
		if (companyIsNull()) {
			MsgBox.showInfo(getResource("companyNotNull"));
			return false;
		}
		if (startTime.getValue() == null) {
			MsgBox.showInfo(getResource("startTimeNotNull"));
			return false;
		}
		if (endTime.getValue() == null) {
			MsgBox.showInfo(getResource("endTimeNotNull"));
			return false;
		}
		return true;
	}

	/**
	 * Reverses getCustomCondition. A date that fails to parse is passed to handUIException; when
	 * InvoiceDateFrom fails, InvoiceDateTo is not applied, but the code, number and checkbox
	 * fields below are still restored.
	 */
	public void setCustomCondition(RptParams params) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		if (params.getObject("Company") != null) {
			prmtCompany.setValue(params.getObject("Company"));
		} else {
			prmtCompany.setValue(null);
		}
		if (params.getObject("Supplier") != null) {
			prmtSupplier.setValue(params.getObject("Supplier"));
		} else {
			prmtSupplier.setValue(null);
		}
		try {
			if (params.getObject("InvoiceDateFrom") != null) {
				startTime.setValue(sdf.parse(params.getObject("InvoiceDateFrom").toString()));
			} else {
				startTime.setValue(null);
			}
			if (params.getObject("InvoiceDateTo") != null) {
				endTime.setValue(sdf.parse(params.getObject("InvoiceDateTo").toString()));
			} else {
				endTime.setValue(null);
			}
		} catch (ParseException e) {
			handUIException(e);
		}
		if (params.getObject("InvoiceCode") != null) {
			txtInvoiceCode.setText(params.getObject("InvoiceCode").toString());
		} else {
			txtInvoiceCode.setText(null);
		}
		if (params.getObject("InvoiceNumber") != null) {
			txtInvoiceNumber.setText(params.getObject("InvoiceNumber").toString());
		} else {
			txtInvoiceNumber.setText(null);
		}
		chkCommon.setSelected(params.getBoolean("chkCommon"));
		chkSpecial.setSelected(params.getBoolean("chkSpecial"));
		chkElecSpecial.setSelected(params.getBoolean("chkElecSpecial"));
		chkElec.setSelected(params.getBoolean("chkElec"));
		chkNormal.setSelected(params.getBoolean("chkNormal"));
		chkLosecontrol.setSelected(params.getBoolean("chkLosecontrol"));
		chkCancel.setSelected(params.getBoolean("chkCancel"));
		chkCredit.setSelected(params.getBoolean("chkCredit"));
		chkUnusual.setSelected(params.getBoolean("chkUnusual"));
		chkPartlyRed.setSelected(params.getBoolean("chkPartlyRed"));
		chkFullRed.setSelected(params.getBoolean("chkFullRed"));
		chkUnconfirmRed.setSelected(params.getBoolean("chkUnconfirmRed"));
		chkUnCheck.setSelected(params.getBoolean("chkUnCheck"));
		chkCheck.setSelected(params.getBoolean("chkCheck"));
		chkConfirmed.setSelected(params.getBoolean("chkConfirmed"));
	}

	/**
	 * Unlike getOrgIds, no literal entry is added, so the set is empty when no company is picked.
	 * Typed company arrays contribute every element, plain Object arrays only their OrgUnitInfo
	 * entries.
	 */
	private Set getCompanyIDs() {
		Set<String> companyIDs = new HashSet();

		if (prmtCompany.getValue() instanceof CompanyOrgUnitInfo[]) {
			CompanyOrgUnitInfo[] company = (CompanyOrgUnitInfo[]) prmtCompany.getValue();

			for (int i = 0; i < company.length; i++) {
				companyIDs.add(company[i].getId().toString());
			}
		} else if (prmtCompany.getValue() instanceof Object[]) {
			Object[] companys = (Object[]) prmtCompany.getValue();
			for (int i = 0; i < companys.length; i++) {
				if (companys[i] instanceof OrgUnitInfo) {
					companyIDs.add(((OrgUnitInfo) companys[i]).getId().toString());
				}
			}
		} else if (prmtCompany.getValue() instanceof CompanyOrgUnitInfo) {
			companyIDs.add(((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString());
		}

		return companyIDs;
	}

	/**
	 * With no supplier picked the set holds one empty string, so the builders issue one request
	 * with an empty seller tax number. Suppliers sharing a tax number collapse into one entry
	 * because a set is used.
	 */
	private Set getSupplierTaxNo() {
		Set<String> supplierTaxNo = new HashSet();

		if (prmtSupplier.getValue() == null) {
			supplierTaxNo.add(EMPTYSTR);
		} else if (prmtSupplier.getValue() instanceof SupplierInfo[]) {
			SupplierInfo[] supplier = (SupplierInfo[]) prmtSupplier.getValue();
			for (int i = 0; i < supplier.length; i++) {
				supplierTaxNo.add(supplier[i].getTaxRegisterNo());
			}
		} else if (prmtSupplier.getValue() instanceof Object[]) {
			Object[] supplier = (Object[]) prmtSupplier.getValue();
			for (int i = 0; i < supplier.length; i++) {
				supplierTaxNo.add(((SupplierInfo) supplier[i]).getTaxRegisterNo());
			}
		} else if (prmtSupplier.getValue() instanceof SupplierInfo) {
			supplierTaxNo.add(((SupplierInfo) prmtSupplier.getValue()).getTaxRegisterNo());
		}

		return supplierTaxNo;
	}

	private void setTxtResultMsg(String txtMsg) {
		// Appends to the result area rather than replacing it, so messages accumulate during a
		// run; the download actions clear it beforehand.
		txtResult.setText(txtResult.getText() + txtMsg + "。 \n");
	}

	/**
	 * Merges the maps from both channels, then groups IncomeInvoiceDownloadResult objects by
	 * company id: the first result for a company is kept and later ones are merged into it, so the
	 * kept object is changed in place. After calculate, each company's own error messages join
	 * errList and its four type counts add to the total.
	 */
	private void handleResultAndShowMsg(ArrayList<Map> resultList) {

		List downloadResultList = new ArrayList();
		ArrayList errList = new ArrayList();
		Map bizBillTypeMap = new HashMap();

		for (Map map : resultList) {
			if (map.get("resultList") != null) {
				downloadResultList.addAll((List) map.get("resultList"));
			}
			if (map.get("errorMsg") != null) {
				errList.addAll((List) map.get("errorMsg"));
			}
			if (map.get("bizBillTypeMap") != null) {
				Map tempMap = new HashMap();
				tempMap = (Map) map.get("bizBillTypeMap");
				bizBillTypeMap.putAll(tempMap);
			}
		}

		Map<String, IncomeInvoiceDownloadResult> companyTotalMap = new HashMap<String, IncomeInvoiceDownloadResult>();
		IncomeInvoiceDownloadResult result = null;

		IncomeInvoiceDownloadResult curResult = null;
		for (int i = 0; i < downloadResultList.size(); i++) {
			result = (IncomeInvoiceDownloadResult) downloadResultList.get(i);

			if (result != null) {
				if (companyTotalMap.containsKey(result.getCompany().getId().toString())) {

					curResult = companyTotalMap.get(result.getCompany().getId().toString());
					curResult.merge(result);

				} else {
					companyTotalMap.put(result.getCompany().getId().toString(), result);
				}
			}
		}

		// Detail text holds a header per company and then a line per invoice type: for a
		// code-and-number download all four types are listed, for a range download only the
		// checked types.
		String detailRes = getResource("Msg_DownloadDetail");
		MessageFormat format = new MessageFormat(detailRes);

		// 下载成功的总记录数
		int totalSuccessCount = 0;
		
		StringBuffer detailMsg = new StringBuffer();

		for (String key : companyTotalMap.keySet()) {

			result = companyTotalMap.get(key);

			result.calculate();

			if (result.getErrMsgList().size() > 0) {
				errList.addAll(result.getErrMsgList());
			}

			// Example: counts 3, 1, 0 and 2 across the four types add 6 to the total.
			totalSuccessCount += (result.getSpecialCount() + result.getElecSpecialCount() + result.getCommonCount() + result
					.getElecCount());

			if (detailMsg.length() > 0) {
				detailMsg.append("\r\n");
			}

			detailMsg.append(format.format(new Object[] { result.getCompany().getName() }));
			if(isSingleDownload()){
				detailMsg.append(getResource("InvoiceTypeDetailDownLoadMsg",
						new Object[] { PayInvoiceTypeEnum.VALUEADDEDTAXINV.getAlias(IMUtils.getLocale()),
								result.getSpecialCount(), result.getSpecialAmount(),
								result.getSpecialTax(), result.getSpecialDetialCount() }));
				detailMsg.append(getResource("InvoiceTypeDetailDownLoadMsg",
						new Object[] { PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.getAlias(IMUtils.getLocale()),
								result.getElecSpecialCount(), result.getElecSpecialAmount(),
								result.getElecSpecialTax(), result.getElecSpecialDetialCount() }));
				detailMsg.append(getResource("InvoiceTypeDetailDownLoadMsg",
						new Object[] { PayInvoiceTypeEnum.COMMONINVOICE.getAlias(IMUtils.getLocale()),
								result.getCommonCount(), result.getCommonAmount() , result.getCommonTax(), result.getCommonDetialCount() }));
				detailMsg.append(getResource("InvoiceTypeDetailDownLoadMsg",
						new Object[] { PayInvoiceTypeEnum.ELECTRONICINVOICE.getAlias(IMUtils.getLocale()),
								result.getElecCount(), result.getElecAmount(), result.getElecTax(), result.getElecDetialCount() }));
			}else{
				if(chkSpecial.isSelected()){
					detailMsg.append(getResource("InvoiceTypeDetailDownLoadMsg",
							new Object[] { PayInvoiceTypeEnum.VALUEADDEDTAXINV.getAlias(IMUtils.getLocale()),
									result.getSpecialCount(), result.getSpecialAmount(),
									result.getSpecialTax(), result.getSpecialDetialCount() }));
				}
				if(chkElecSpecial.isSelected()){
					detailMsg.append(getResource("InvoiceTypeDetailDownLoadMsg",
							new Object[] { PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.getAlias(IMUtils.getLocale()),
									result.getElecSpecialCount(), result.getElecSpecialAmount(),
									result.getElecSpecialTax(), result.getElecSpecialDetialCount() }));
				}
				if(chkCommon.isSelected()){
					detailMsg.append(getResource("InvoiceTypeDetailDownLoadMsg",
							new Object[] { PayInvoiceTypeEnum.COMMONINVOICE.getAlias(IMUtils.getLocale()),
									result.getCommonCount(), result.getCommonAmount() , result.getCommonTax(), result.getCommonDetialCount() }));
				}
				if(chkElec.isSelected()){
					detailMsg.append(getResource("InvoiceTypeDetailDownLoadMsg",
							new Object[] { PayInvoiceTypeEnum.ELECTRONICINVOICE.getAlias(IMUtils.getLocale()),
									result.getElecCount(), result.getElecAmount(), result.getElecTax(), result.getElecDetialCount() }));
				}
			}
		}

		// 填充发票状态变更的单据信息
		if(detailMsg.length() > 0){
			// If the detail text ends with a newline, that single character is removed before a
			// CRLF is appended.
			if(detailMsg.toString().endsWith("\n")){
				detailMsg = new StringBuffer(detailMsg.toString().substring(0, detailMsg.length() - 1));
			}
			detailMsg.append("\r\n");
		}
		List<String> isMatchedBills = new ArrayList<String>();
		List<String> reimbursedBills = new ArrayList<String>();
		// BizBillType_ keys are sorted into two lists by comparing their value with two literal
		// strings; keys with any other value are not listed.
		if (bizBillTypeMap.size() > 0) {
			getResource("invoiceStatusChanged", new Object[] { bizBillTypeMap.size() });
			
			// 将bizBillTypeMap中的key按对应的bos类型分别放在isMatchedBills和reimbursedBills中
			Iterator it = bizBillTypeMap.keySet().iterator();
			String bosType = "";
			String key = "";
			while (it.hasNext()) {
				key = it.next().toString();
				bosType = (String) bizBillTypeMap.get(key);
				
				if (("48DA3A71").equals(bosType)) {
					isMatchedBills.add(key);
				} else if (("4A44F49F").equals(bosType)) {
					reimbursedBills.add(key);
				}
			}
		}
		if (isMatchedBills.size() > 0) {
			if (detailMsg.length() > 0) {
				detailMsg.append("\r\n");
			}
			detailMsg.append(getResource("invoiceStatusChanged_isMatched")).append("\r\n");
			// 发票代码|号码
			detailMsg.append(getResource("InvoiceCodeOrNumber")).append("\r\n");
			String[] invoiceCodeNo = null;
			String str = "";
			// Each key is split on underscores and parts 1 and 2 are printed three spaces apart;
			// keys with fewer than three parts are skipped. Example: key BizBillType_X_Y prints "X
			// Y".
			for (int i = 0, j = isMatchedBills.size(); i < j; i++) {
				str = isMatchedBills.get(i);
				invoiceCodeNo = str.split("_");
				if (invoiceCodeNo != null && invoiceCodeNo.length > 2) {
					detailMsg.append(invoiceCodeNo[1] + "   " + invoiceCodeNo[2]).append("\r\n");
				}
			}
		}
		if (reimbursedBills.size() > 0) {
			if (detailMsg.length() > 0) {
				detailMsg.append("\r\n");
			}
			detailMsg.append(getResource("invoiceStatusChanged_reimbursed")).append("\r\n");
			// 发票代码|号码
			detailMsg.append(getResource("InvoiceCodeOrNumber")).append("\r\n");
			String[] invoiceCodeNo = null;
			String str = "";
			for (int i = 0, j = reimbursedBills.size(); i < j; i++) {
				str = reimbursedBills.get(i);
				invoiceCodeNo = str.split("_");
				if (invoiceCodeNo != null && invoiceCodeNo.length > 2) {
					detailMsg.append(invoiceCodeNo[1] + "   " + invoiceCodeNo[2]).append("\r\n");
				}
			}
		}
		
		// 下载张数汇总信息
		String summaryMsg = getResource("DownloadMsg", new Object[] { totalSuccessCount });
		
		// 下载成功的记录数为0时，无错误信息则提示汇总信息，否则显示错误信息
		if (totalSuccessCount == 0) {

			// With nothing downloaded, the summary is shown only when no error was gathered,
			// otherwise only the errors are shown. When anything was downloaded, summary and
			// detail go to one dialog and errors appear only in txtResult below.
			if (errList.size() == 0) {
				
				// 调用通用提示框(第一个参数为提示信息，第二个参数用于判断是否需要添加超链接，如果需要，传入代表当前系统的字符串)
				TMMsgBox.showInfo(summaryMsg, TMMsgURLUtil.getMsgURL("IMS"));
			} else {
				
				// 错误信息不为空就显示错误信息
				TMMsgBox.showError(IMUtils.buildErrorMsg(errList), TMMsgURLUtil.getMsgURL("IMS"));
			}
		} else {
			
			// 将收集的信息详细情况打印在弹出窗体里面
			MsgBox.showDetailAndOK(this, summaryMsg, detailMsg.toString(), 1);
		}

		// Errors are appended to txtResult whichever dialog was shown.
		if (errList.size() > 0) {
			setTxtResultMsg(IMUtils.buildErrorMsg(errList));
		}
		// Re-enabled here as well as in the background task's finally block.
		btnDownLoad.setEnabled(true);
		btnDownLoadDetail.setEnabled(true);
	}
	
	/**
	 * True when the invoice number field is filled, which is the code-and-number mode;
	 * handleResultAndShowMsg uses it to choose between listing all four types or only the checked
	 * ones.
	 */
	private boolean isSingleDownload(){
		String invoiceNo = txtInvoiceNumber.getText();
		if (!StringUtils.isEmpty(invoiceNo)) {
			return true;
		}
		return false;
	}

	private String getResource(String key) {
		// Reads keys from the IncomeInvoiceResource bundle in the locale from IMUtils; the
		// overload below fills message placeholders from params.
		return IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", key, IMUtils.getLocale());
	}

	private String getResource(String key, Object[] params) {
		return IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", key, IMUtils.getLocale(), params);
	}
	
	/**
	 * 恢复默认查询条件
	 * 
	 * @see com.dornemex.eas.framework.client.CoreUI#clear()
	 */
	public void clear() {
		setDefaultValue();

	}
	
	/**
	 * 识别处理异常
	 */
	@Override
	public void handUIException(Throwable exc) {

		// TMMsgBox handles the exception first, and the base handling runs only when it returns
		// true.
		if(TMMsgBox.handUIException(this, exc, "IMS")){
			super.handUIException(exc);
		}

	}
}
