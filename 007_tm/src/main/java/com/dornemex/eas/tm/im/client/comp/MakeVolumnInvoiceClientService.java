/*
 * Runs paper-invoice issuing for a batch of bills that needs a tax-card volume chosen first.
 * invoice or innerInvoice runs a server pre-check. openSelectVolumnInvoiceUI then builds one
 * request per bill, groups the bills by tax setting and queries each setting's tax card once. The
 * user confirms the volumes in a modal dialog, and asyncMakeInvoice runs makeInvoiceWithLock on a
 * pool thread, which sets the volume and issues each bill. The instance holds mutable state shared
 * across these calls: counters, an error list, per-setting maps and the dialog. Use a fresh
 * instance for each batch.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.MakeVolumnInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingCollection;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.client.MakeInvoiceListUI;
import com.dornemex.eas.tm.im.client.MakeInvoiceReqEditUI;
import com.dornemex.eas.tm.im.client.MySwingWork;
import com.dornemex.eas.tm.im.client.MyThreadPool;
import com.dornemex.eas.tm.im.client.SelectVolumnInvoiceUI;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.parser.TaxCardParser;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardInfo;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardVolumnInfo;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds one batch's state between the check, the volume dialog and the background issuing run, so
 * one instance serves one batch.
 */
public class MakeVolumnInvoiceClientService {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.im.client.comp.MakeVolumnInvoiceService");

	/**
	 * UI that receives background exceptions, result dialogs and the list refresh after issuing.
	 */
	private CoreUI owner = null;
	// 总的发票数量
	private int invoiceCount = 0;
	// 待开发票数量
	private int unInvoiceCount = 0;
	/**
	 * Optional caller context; its "fromSrc" entry selects which summary dealMsg shows.
	 */
	private Map msgParam;
	// 开票总数
	private int billSize = 0;
	// 开票失败数
	private int errorCount = 0;
	// 开票失败消息
	private List errorMsg = new ArrayList();

	/**
	 * Setting ids in the order their first bill was seen. makeInvoice walks this order, so
	 * invoices are issued setting by setting in that sequence.
	 */
	private List<String> settingIds = new ArrayList<String>();
	/**
	 * Bill result maps grouped by setting id. A setting is removed when its tax card query or
	 * volume setup fails, and its bills are then counted in errorCount.
	 */
	private Map<String, List<Map>> setting2InvoiceMap = new HashMap<String, List<Map>>();
	/**
	 * Parsed tax card per setting, for successful queries only; an empty map means nothing can be
	 * issued.
	 */
	private Map<String, TaxCardInfo> setting2TaxCardMap = new HashMap<String, TaxCardInfo>();

	/**
	 * Settings loaded by id, used for the company name and id of each setting.
	 */
	private Map<String, PwySettingInfo> settingMap = new HashMap<String, PwySettingInfo>();;

	public MakeVolumnInvoiceClientService(CoreUI owner) {
		super();
		this.owner = owner;
	}

	public MakeVolumnInvoiceClientService(CoreUI owner, Map msgParam) {
		super();
		this.owner = owner;
		this.msgParam = msgParam;
	}

	/**
	 * Runs innerInvoice on a new thread so the caller returns at once. An exception from that run
	 * goes to owner.handUIException and is added to exceptionList. The first recorded exception is
	 * rethrown as is when it is a BOSException or EASBizException, and any other type is wrapped
	 * in a BOSException.
	 */
	public void invoice(final ArrayList ids) throws BOSException,
			EASBizException {
		final List exceptionList = new ArrayList();
		new Thread(new Runnable() {
			public void run() {
				try {
					innerInvoice(ids);
				} catch (Exception e) {
					exceptionList.add(e);
					owner.handUIException(e);
				}
			}

		}).start();
		if (exceptionList.size() > 0) {
			if (exceptionList.get(0) instanceof BOSException) {
				throw (BOSException) exceptionList.get(0);
			} else if (exceptionList.get(0) instanceof EASBizException) {
				throw (EASBizException) exceptionList.get(0);
			} else {
				throw new BOSException((Throwable) exceptionList.get(0));
			}
		}
	}

	/**
	 * Null or empty ids do nothing. billSize is the denominator for every later success/failure
	 * count.
	 */
	public void innerInvoice(ArrayList ids) throws BOSException, EASBizException {

		if (ids == null || ids.size() == 0) {
			return;
		}
		billSize = ids.size();
		// Replaces the error list with the server pre-check result; any entry stops the batch
		// before any tax card is queried.
		errorMsg = MakeVolumnInvoiceFacadeFactory.getRemoteInstance()
				.checkBeforeInvoice(ids);

		if (errorMsg.size() > 0) {
			// Without caller context a generic check-failure dialog is shown; with it, dealMsg
			// builds the source-specific summary.
			if (msgParam == null) {
				String msg = IMUtils
						.getString(
								"com.dornemex.eas.tm.im.MakeVolumnInvoiceResource",
								"MSG_CHECKFAILURE_MAKEINVOICE",
								IMUtils.getLocale());
				IMClientUtils.showMsgAfterCurrentThread(owner, msg, IMUtils
						.buildErrorMsg(errorMsg),
						1, TMMsgURLUtil
								.getMsgURL("IMK"));

			} else
				dealMsg();

			return;
		}
		// 弹出设置中弹出分卷票号码选择界面
		this.openSelectVolumnInvoiceUI(ids);
		// 没有可确认的分卷信息时，直接弹出错误信息
		if(setting2TaxCardMap.size()==0){
			// Every tax card query failed or no bill passed, so only the summary is shown; no
			// dialog and no issuing happen.
			this.dealMsg();
		}

	}

	/**
	 * Prepares one make-invoice request per bill and fetches tax card data once per setting. A
	 * failed setting is dropped with all its bills counted as errors. If any setting has tax card
	 * data, the volume dialog opens, and the result of that dialog decides between issuing and
	 * reporting.
	 */
	protected void openSelectVolumnInvoiceUI(ArrayList ids)
			throws BOSException, EASBizException {
		Map otherParams = new HashMap();
		// Logging is turned off for this preparatory request build.
		otherParams.put("isInvokeWriteLog", Boolean.FALSE);
		ArrayList list = IMInvoiceFacadeFactory.getRemoteInstance().buildPwyParamEx(ids,
				PwyServiceType.OPR_INV_PAPER_MAKE, TransSrcSystemEnum.easgui,
				otherParams);
		List taxCardParamList = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			Map resultMap = (Map) list.get(i);
			// The "error" value names the map key that holds the message text, or is "exception"
			// when the message sits under "exception". Each such bill is counted as one failure
			// here and is not grouped.
			if (resultMap.get("error") != null) {
				String id = resultMap.get("error").toString();
				if (id.equals("exception")) {
					errorMsg.add(resultMap.get("exception"));
				} else {
					errorMsg.add(resultMap.get("number") + ":"
							+ resultMap.get(id) + "\r\n");
				}
				errorCount++;
			} else {
				PwyInvokeParam invokeParam = (PwyInvokeParam) resultMap
						.get("invokeParam");
				invokeParam.getBillId();
				String settingID = invokeParam.getSetting().getId().toString();

				// 同一个配置获取分卷信息只执行一次
				if (!setting2InvoiceMap.containsKey(settingID)) {
					Map params = new HashMap();
					params.put("isUpdateInvoiceInvMgr", false);
					params.put("pwyId", settingID);
					PwyActionParam actionParam = new PwyActionParam(
							PwyServiceType.OPR_INV_PAPER_TAXCARD,
							TransSrcSystemEnum.easgui, invokeParam.getOrgId(),
							null, params);
					taxCardParamList.add(actionParam);
					settingIds.add(settingID);
					setting2InvoiceMap.put(settingID, new ArrayList());
				}

				setting2InvoiceMap.get(settingID).add(resultMap);
			}
		}
		// Must come before the query loop, which reads the company name from settingMap.
		settingMap = loadPwySetting(settingIds);

		List taxCardResultList = PwyServiceFacadeFactory.getRemoteInstance()
				.buildPwyParam(taxCardParamList);
		PwyInvokeParam invokeParam = null;
		Iterator it = taxCardResultList.iterator();
		while (it.hasNext()) {
			invokeParam = (PwyInvokeParam) it.next();
			// Each prepared tax card query is executed here on the client.
			MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper
					.getPwyService(null, invokeParam);
			pwyService.invoke();

			String settingID = pwyService.getInvokeParam().getSetting().getId()
					.toString();
			String orgName = settingMap.get(settingID).getCompany().getName();
			String getTaxCardFailure = IMUtils
					.getString(
							"com.dornemex.eas.tm.im.MakeVolumnInvoiceResource",
							"MSG_GETTAXCARD_FAILURE", IMUtils.getLocale());
			boolean isFailure = false;
			if (!pwyService.isSuccess()) {
				errorMsg
						.add(orgName
								+ ","
								+ getTaxCardFailure
								+ ":"
								+ pwyService.getInvokeParam().getDescription()
								+ "\r\n");
				isFailure = true;
			} else {
				Map param = new HashMap();
				param.put("retInfo", pwyService.getInvokeParam().getRevMsg());

				TaxCardParser parser = new TaxCardParser();
				try {
					TaxCardInfo taxCardInfo = (TaxCardInfo) parser.parse(null,
							param);
					if (taxCardInfo == null) {
						errorMsg.add(orgName + "," + getTaxCardFailure
								+ ":parse ERROR! \r\n");
						isFailure = true;
					} else
						setting2TaxCardMap.put(settingID, taxCardInfo);

				} catch (JSONException e) {
					logger.error(e.getMessage(), e);
					errorMsg.add(orgName + "," + getTaxCardFailure
							+ ":parse ERROR! \r\n");
					isFailure = true;
				}
			}

			// A failed query fails every bill of its setting: with 4 bills grouped there,
			// errorCount rises by 4 and the group is removed so it is neither shown nor issued.
			if (isFailure) {
				List<Map> invoiceList = setting2InvoiceMap.get(settingID);
				errorCount = errorCount + invoiceList.size();
				setting2InvoiceMap.remove(settingID);
			}
		}

		// Returning here leaves the summary to innerInvoice, which calls dealMsg when the map is
		// empty.
		if (setting2TaxCardMap.size() == 0) {
			return;
		}

		UIContext uiContext = new UIContext(this);
		// The dialog gets the same map and list objects, so the volume it selects is read back
		// from setting2TaxCardMap by makeInvoice.
		uiContext.put("setting2TaxCardMap", setting2TaxCardMap);
		uiContext.put("settingIds", settingIds);
		uiContext.put("setting2InvoiceMap", setting2InvoiceMap);
		uiContext.put("errorMsg", errorMsg);
		String uiClass = "com.dornemex.eas.tm.im.client.SelectVolumnInvoiceUI";
		IUIWindow uiWindow = UIFactory.createUIFactory(
				"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null,
				OprtState.EDIT);
		// The dialog is modal, so the confirm check below runs only after it closes.
		uiWindow.show();
		SelectVolumnInvoiceUI ui = (SelectVolumnInvoiceUI) uiWindow
				.getUIObject();
		// 点击确定才开始开票，否则统计错误信息
		if(ui.isConfirm()){
			this.asyncMakeInvoice();
		}
		// 非开票列表界面取消时，弹出所有错误信息
		else if (!(	owner instanceof MakeInvoiceListUI)) {
			for (int i = 0; i < settingIds.size(); i++) {
				List<Map> invoiceList = setting2InvoiceMap.get(settingIds.get(i));
				if (invoiceList != null)
					errorCount=errorCount+invoiceList.size();
			}
		dealMsg();
		}
	}

	/**
	 * Builds and shows the result summary. Issued count is billSize - errorCount; for example, 5
	 * bills with 2 failures report 3 and 2. For the AR and invoice-request sources, the counts of
	 * source bills converted and failed from msgParam come first, and for AR the caller's
	 * respErrorMsg is placed ahead of this batch's error lines.
	 */
	private void dealMsg() throws UIException {
		
		
		 String msg;
		 String errorMsg;
		 String fromSrc = "";
		 if (msgParam != null) {
			 if (msgParam.get("fromSrc") != null) {
				 fromSrc = (String) msgParam.get("fromSrc");
			 }
		 }
		
		 if (msgParam != null) {
			 if (IMConstant.SRCTYPE_FI_AR.equals(fromSrc)) {
				 Integer srcBillSize = (Integer) msgParam.get("billSize");
				 ArrayList srcFailBills = (ArrayList) msgParam
				 .get("srcFailBills");
				 msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
				 "ALL_MKINVOICE_MSG", new Object[] {
				 srcBillSize-srcFailBills.size(),srcFailBills.size(),
				 billSize - errorCount, errorCount });
				 errorMsg = (String) msgParam.get("respErrorMsg")+ "\r\n"
				 + IMUtils.buildErrorMsg(this.errorMsg);
			 }
			 // 发票申请开票信息提示
			 else if (IMConstant.SRCTYPE_IM_INVOICEREQ.equals(fromSrc)) {
				 Integer srcBillSize = (Integer) msgParam.get("billSize");
				 ArrayList srcFailBills = (ArrayList) msgParam
				 .get("srcFailBills");
				 msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
				 "ALL_MAKEINVOICE_REQ_MSG", new Object[] { srcBillSize-srcFailBills.size(),
				 srcFailBills.size(),billSize - errorCount, errorCount });
				 errorMsg = IMUtils.buildErrorMsg(this.errorMsg);
			 } else {
				 msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
				 "MAKEINVOICE_MSG_BILL", new Object[] { billSize -
				 errorCount, errorCount });
				 errorMsg = IMUtils.buildErrorMsg(this.errorMsg);
	
			}
		} else {
			msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
					"MAKEINVOICE_MSG_BILL", new Object[] { billSize
							- errorCount, errorCount });
			errorMsg = IMUtils.buildErrorMsg(this.errorMsg);
		}

		IMClientUtils.showMsgAfterCurrentThread(owner, msg, errorMsg,
				1, TMMsgURLUtil
						.getMsgURL("IMK"));
	}

	/**
	 * Submits the issuing run to MyThreadPool with a progress monitor. construct does the work and
	 * refreshes the owner list or page, finished tears down the monitor and progress dialog, and
	 * refreshProgress reports getInvoicePercent. The background-run button is disabled for this
	 * task.
	 */
	private void asyncMakeInvoice() {
		String title = IMUtils
				.getString("com.dornemex.eas.tm.im.MakeVolumnInvoiceResource",
						"MSG_SETVOLUMN", IMUtils.getLocale());
		final MonitorInfo info = new MonitorInfo(title, null, this, true);
		MySwingWork worker = new MySwingWork() {

			public Object construct() {
				try {
					Map msgMap = this.getMsgParam();
					makeInvoiceWithLock(msgMap);
					if (owner instanceof ListUI) {
						((ListUI) owner).refreshList();
					} else if (owner instanceof MakeInvoiceReqEditUI) {
						((MakeInvoiceReqEditUI) owner).refreshCurPage();
					}
				} catch (Exception ex) {
					owner.handUIException(ex);
				} catch (Throwable ex) {
					owner.handUIException(ex);
				}
				return null;
			}

			public void finished() {
				super.timerStop();
				MyThreadPool.destroyMonitor(info);
				MyThreadPool.destroyPorgressDialog();

			}

			public void refreshProgress() {
				MyThreadPool.refreshProgress(getInvoicePercent());
			}
		};
		worker.setMsgParam(msgParam);
		info.setWorker(worker);
		MyThreadPool.getInstance();
		MyThreadPool.addActionThread(info);
		MyThreadPool.setBackgroundRunButtonEnabled(false);
	}

	/**
	 * Locks every grouped bill id for the whole run; finally releases the locks even when issuing
	 * throws.
	 */
	protected Map makeInvoiceWithLock(Map msgMap) throws BOSException,
			EASBizException {
		// Must run before makeInvoice, because getInvoiceIds also sets the progress counters.
		List<String> invoiceIds = getInvoiceIds(setting2InvoiceMap);
		try {
			IMUtils.tryLock(invoiceIds);
			this.makeInvoice(msgMap);
		} finally {
			IMUtils.releaseLock(invoiceIds);
		}

		return msgMap;
	}

	/**
	 * Flattens the grouped bills into their "billId" values. It resets invoiceCount and
	 * unInvoiceCount to that total, so progress restarts at 10%.
	 */
	private List<String> getInvoiceIds(Map<String, List<Map>> setting2InvoiceMap) {
		List<String> invoiceIds = new ArrayList<String>();

		List<Map> list = null;
		Map resultMap = null;
		Iterator<String> it = setting2InvoiceMap.keySet().iterator();
		while (it.hasNext()) {
			String settingID = it.next();
			list = setting2InvoiceMap.get(settingID);
			for (int i = 0; i < list.size(); i++) {
				resultMap = list.get(i);
				invoiceIds.add(resultMap.get("billId").toString());
			}
		}
		invoiceCount = invoiceIds.size();
		unInvoiceCount = invoiceCount;
		return invoiceIds;
	}

	// 进度从10%开始，开票部分按已开数量占其余90%
	protected int getInvoicePercent() {
		// Example with 7 bills: 90/7 rounds to 12.86. After 3 bills, 12.86*3 = 38.58 truncates to
		// 38, giving 48%. After all 7, 90.02 truncates to 90, giving 100%. With no bills the
		// result stays at 10.
		BigDecimal progressSpan = new BigDecimal(90);
		BigDecimal countDecimal = new BigDecimal(invoiceCount);
		BigDecimal perInvoicePercent = BigDecimal.ZERO;
		if (invoiceCount > 0) {
			perInvoicePercent = progressSpan.divide(countDecimal, 2,
					RoundingMode.HALF_UP);
		}

		return 10 + perInvoicePercent.multiply(
				new BigDecimal(invoiceCount - unInvoiceCount)).intValue();
	}

	/**
	 * Issues setting by setting in settingIds order. Settings without tax card data were dropped
	 * earlier and are skipped. The summary is shown once, after all settings.
	 */
	protected void makeInvoice(Map msgMap) throws BOSException, EASBizException {
		Iterator<String> it = settingIds.iterator();
		while (it.hasNext()) {
			String settingID = it.next();
			TaxCardInfo taxCardInfo = setting2TaxCardMap.get(settingID);
			if (taxCardInfo == null) {
				continue;
			}
			// 先设置分卷
			if (taxCardInfo.isNeedSetVolumn()) {
				PwySettingInfo settingInfo = settingMap.get(settingID);
				TaxCardVolumnInfo taxCardVolumnInfo = taxCardInfo
						.getSelectedTaxCardVolumnInfo();
				Map params = new HashMap();
				params.put("taxCardVolumnInfo", taxCardVolumnInfo);
				params.put("pwyId", settingID);

				PwyActionParam actionParam = new PwyActionParam(
						PwyServiceType.OPR_INV_PAPER_SETVOLUMN,
						TransSrcSystemEnum.easgui, settingInfo.getCompany()
								.getId().toString(), null, params);

				PwyInvokeParam invokeParam = PwyServiceFacadeFactory
						.getRemoteInstance().invoke(actionParam);

				MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper
						.getPwyService(null, invokeParam);
				pwyService.invoke();

				// A failed volume setup fails the whole setting: its bills are counted as errors
				// and taken off the remaining count so the progress bar still reaches the end, and
				// issuing moves to the next setting.
				if (!pwyService.isSuccess()) {
					String setVolumnFailure = IMUtils
							.getString(
									"com.dornemex.eas.tm.im.MakeVolumnInvoiceResource",
									"MSG_SETVOLUMN_FAILURE", IMUtils
											.getLocale(), new Object[] {
											taxCardInfo.getJsph(),
											taxCardInfo.getJspjh() });
					errorMsg.add(setVolumnFailure
							+ ":"
							+ pwyService.getInvokeParam()
									.getDescription()
							+ "\r\n");
					List<Map> invoiceList = setting2InvoiceMap.get(settingID);
					errorCount = errorCount + invoiceList.size();
					setting2InvoiceMap.remove(settingID);
					unInvoiceCount = unInvoiceCount - invoiceList.size();
					continue;
				}

			}

			innerMakeInvoice(setting2InvoiceMap.get(settingID));
		}
		dealMsg();
	}

	/**
	 * Fetches the settings whose id is in the given list, keyed by id string. Ids with no match
	 * simply have no entry.
	 */
	protected Map<String, PwySettingInfo> loadPwySetting(List settingIds)
			throws BOSException {
		Map<String, PwySettingInfo> settingMap = new HashMap<String, PwySettingInfo>();
		EntityViewInfo viewinfo = new EntityViewInfo();
		FilterInfo filterinfo = new FilterInfo();

		filterinfo.getFilterItems().add(
				new FilterItemInfo("id", new HashSet(settingIds),
						CompareType.INCLUDE));
		viewinfo.setFilter(filterinfo);
		viewinfo.setSelector(IMSelectorFactory.getPwySettingSelector());

		PwySettingCollection settingColl = PwySettingFactory
				.getRemoteInstance().getPwySettingCollection(viewinfo);
		PwySettingInfo pwySettingInfo = null;
		for (int i = 0; i < settingColl.size(); i++) {
			pwySettingInfo = settingColl.get(i);
			settingMap.put(pwySettingInfo.getId().toString(), pwySettingInfo);
		}
		return settingMap;
	}

	/**
	 * Issues each bill in the group with its prepared request. A prepared error entry is logged as
	 * a failure without a call. Each bill, whether it succeeds or fails, lowers unInvoiceCount by
	 * one, and that drives the progress bar.
	 */
	protected void innerMakeInvoice(List<Map> invoiceList)
			throws EASBizException, BOSException {
		int size = invoiceList.size();

		for (int i = 0; i < size; i++) {
			Map resultMap = invoiceList.get(i);

			if (resultMap.get("error") != null) {
				String id = resultMap.get("error").toString();
				if (id.equals("exception")) {
					errorMsg.add((String) resultMap.get("exception"));
				} else {
					errorMsg.add(resultMap.get("number") + ":"
							+ resultMap.get(id) + "\r\n");
				}

				errorCount++;
				unInvoiceCount = unInvoiceCount - 1;
				continue;
			}

			String invoiceNum = (String) resultMap.get("number");
			PwyInvokeParam invokeParam = (PwyInvokeParam) resultMap
					.get("invokeParam");

			MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper
					.getPwyService(null, invokeParam);
			pwyService.invoke();

			if (!pwyService.isSuccess()) {
				errorMsg.add(invoiceNum + ":"
						+ pwyService.getInvokeParam().getDescription() + "\r\n");
				errorCount++;
			}
			unInvoiceCount = unInvoiceCount - 1;
		}
	}

}
