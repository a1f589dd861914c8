/*
 * Runs an invoice-collection helper for one company. It loads the company's receiving setting and
 * an access token, builds a user key from company, user and supplier data, and opens the helper
 * URL in one of two ways: in an external browser with a background polling thread, or in a modal
 * FpzsInvoicesUI dialog. Each poll uses a key made from the bill or user id plus a random value. A
 * new message is deduplicated by msgId, checked against the allowed invoice types for the
 * operation, downloaded by serial number and passed to the owning screen. The fields fpzsWindow,
 * isDoPolling, pollingGeneration and msgIdMap are shared between the UI thread and polling
 * threads. invoiceHelperAction must run first, because it fills in the setting, token and user
 * that later steps read from the parameter.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIDialog;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.PoolInvoiceInfo;
import com.dornemex.eas.tm.common.TMCommonFacadeFactory;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.common.httpClient.SSLClientConfig;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceType;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceActionEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceActionTypeEnum;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwyUrlHelp;
import com.dornemex.eas.tm.im.client.InvoiceTabListUI;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.InvoiceHelperParam;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * 票务云辅助类
 */
public class PwyInvoiceHelper {
	
	private static final Logger logger = CoreUIObject.getLogger(PwyInvoiceHelper.class);

	private PwyHelper pwyHelper = new PwyHelper();

	/**
	 * Owning screen. It parents every message box shown while polling, and dispatchOperation casts
	 * it to InvoiceHelperUI or InvoiceTabListUI, or calls its fillTable by reflection.
	 */
	private CoreUI ui = null;
	/**
	 * Keys are msgIds and values are the inner data string. Entries are only ever added, so a
	 * msgId with non-empty data is handled at most once for the life of this helper.
	 */
	Map<String, String> msgIdMap = new ConcurrentHashMap();// 解决轮询重复请求，已经处理成功的message保存下来
	/**
	 * Set only when the helper opens in the built-in dialog; stays null in browser mode and is
	 * cleared by closeFpzsInvoicesUI.
	 */
	private IUIWindow fpzsWindow = null;
	
	/**
	 * Volatile because a polling thread reads it while the UI thread clears it through
	 * shutdownPollingThread.
	 */
	private volatile boolean isDoPolling =true;

	/**
	 * Each polling loop captures the value this counter had when it started. Starting a new loop
	 * increments the counter, so an older loop exits at its next check.
	 */
	private volatile int pollingGeneration = 0;

	public PwyInvoiceHelper(CoreUI ui) {
		this.ui = ui;
	}

	/**
	 * 依据参数 定制辅助，辅助定制参见 com.dornemex.eas.tm.im.param.InvoiceHelperParam
	 * 
	 * @param helperParam
	 * @throws Exception
	 */
	public void invoiceHelperAction(InvoiceHelperParam helperParam) throws Exception {
		// 公司信息
		CompanyOrgUnitInfo org = helperParam.getCompany();
		// Looks up the setting by company id for the RecInvoice operation type. The two trailing
		// arguments are passed as null.
		PwySettingInfo pwyInfo = (PwySettingInfo) PwySettingFactory.getRemoteInstance().getPwySetting(org.getId().toString(),
				OPTypeEnum.RecInvoice, null, null);

		// A missing setting means receiving is not configured: the user sees an info message and
		// nothing is opened.
		if (pwyInfo == null) {
			TMMsgBox.showInfo(
					IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "pwySettingIsNull", IMUtils.getLocale()),
					TMMsgURLUtil.getMsgURL("IMS"));
			return;
		}
		//获取 access_token
		String accessToken = pwyHelper.getAccessToken(null, pwyInfo.getClientId(), pwyInfo.getClientSecret());
		// The token comes from the setting's client id and secret. An empty token stops the flow
		// before any helper URL is built.
		if (StringUtils.isEmpty(accessToken)) {
			TMMsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "getAccessTokenError",
					IMUtils.getLocale()), TMMsgURLUtil.getMsgURL("IMS"));
			return;
		}
		// getUserKey, doPollingRequest and downInvoiceBySn read the setting and token from the
		// parameter, so they must be stored before the helper opens.
		helperParam.setPwySetting(pwyInfo);
		helperParam.setAccessToken(accessToken);
		// The user id becomes the default bill number and bxd_key in the user key, and the
		// fallback for the polling key when no billId is given.
		if (helperParam.getUserInfo() == null) {
			helperParam.setUserInfo(SysContext.getSysContext().getCurrentUserInfo());
		}
		// 根据参数，打开取票助手界面
		openFpzsInvoicesUI(helperParam);
	}

	/**
	 * Closing first destroys any open dialog and flags the previous polling loop to stop. The user
	 * key is appended to the index URL with no separator, so the index URL must already end where
	 * the key belongs.
	 */
	protected void openFpzsInvoicesUI(InvoiceHelperParam helperParam) throws Exception {
		// 在打开之前，先关闭已经打开的取票助手
		closeFpzsInvoicesUI();
		//获取userKey
		final String userkey = getUserKey(helperParam);
		//取票助手地址
		final StringBuffer url = new StringBuffer();
		//获取webFpzsIndexUrl
		url.append(PwyUrlHelp.getWebfpzsIndexUrl());
		//追加userKey
		url.append(userkey);
		
		// Only the exact value "1" selects browser mode; any other value, including null, uses the
		// built-in dialog.
		String openFpzsWithBrowser = IMFacadeFactory.getRemoteInstance().getParamByKey("openFpzsWithBrowser");
		// rundll32 hands the URL to the system's default handler. Because the page then runs
		// outside the client, this helper starts its own polling thread here.
		if("1".equals(openFpzsWithBrowser)) {
			// 使用浏览器打开取票助手
			Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url);
			//创建线程轮询
			createPollingThread(helperParam);
		}
		else {
			// 使用内置界面打开取票助手
			final UIContext uiContext = new UIContext(this);
			// The dialog receives the URL, the parameter and this helper, so it can reach the
			// helper's methods.
			uiContext.put("url", url.toString());
			uiContext.put("helperParam", helperParam);
			uiContext.put("pwyInvoiceHelper", this);
			final String uiClass = "com.dornemex.eas.tm.im.client.comp.FpzsInvoicesUI";
			// The window is kept in fpzsWindow so that closeFpzsInvoicesUI can destroy it later.
			fpzsWindow = (IUIWindow) (UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")).create(uiClass, uiContext,
					null, OprtState.EDIT);
			fpzsWindow.show();
		}
	}

	/**
	 * Sets the flag back to true before taking a new generation, which also lets polling restart
	 * after an earlier shutdown. Example: a second call raises the counter from 1 to 2, and the
	 * first loop exits once its current request returns. Each false result waits one second before
	 * the next request.
	 */
	public void createPollingThread(final InvoiceHelperParam helperParam) {
		isDoPolling = true;
		final int generation = ++pollingGeneration;
		Runnable polling = new Runnable() {
			@Override
			public void run() {
				while(isDoPolling && generation == pollingGeneration) {
					try {
						if(doPollingRequest(helperParam)) {
							break;
						}
						else {
							Thread.sleep(1000);
						}
					} catch (InterruptedException e) {
						// An interrupt is only logged; the loop keeps running until isDoPolling is
						// cleared, a newer polling thread starts, or a request returns true.
						logger.error(e.getMessage(), e);
					}
				}
			}
		};
		// doPollingRequest puts this thread name into its polling log line.
		Thread pollingThread = new Thread(polling, "fpzsPooling");
		pollingThread.start();
	}
	
	/**
	 * Only clears the flag and does not interrupt. A running loop ends after its current request
	 * or sleep finishes.
	 */
	public void shutdownPollingThread() {
		isDoPolling = false;
	}

	/**
	 * Marks the dialog auto-close before destroying it and dropping the reference. Polling is
	 * stopped even when no window exists, as in browser mode.
	 */
	public void closeFpzsInvoicesUI() {
		if (fpzsWindow != null) {
			((FpzsInvoicesUI) fpzsWindow.getUIObject()).setAutoClose(true);
			((UIDialog) fpzsWindow).destoryWindow();
			fpzsWindow = null;
		}
		shutdownPollingThread();
	}
	
	//请求取票助手轮询方法
	public boolean doPollingRequest(InvoiceHelperParam helperParam){
		try {
			String billId = null;
			if (helperParam.getParams().get("billId") != null) {
				billId = helperParam.getParams().get("billId").toString();
			} else {
				billId = helperParam.getUserInfo().getId().toString();
			}
			String key =  TMCommonUtil.StringToMD5(billId +helperParam.getRandom());
			String pollingUrl = getPollingUrl(helperParam.getAccessToken(),key);
			String receiptUrl = getReceiptUrl(helperParam.getAccessToken(),key);
			String data = HttpClientUtil.doGet(pollingUrl);
			logger.error("[" + Thread.currentThread().getName() + "][PwyInvoiceHelper]:polling:" + key + ","
					+ data);
			// An empty or non-JSON body means nothing is ready yet; returning false lets the loop
			// retry after its one-second sleep.
			if (StringUtils.isEmpty(data) || !data.startsWith("{")) {
				return false;
			}
			JSONObject json = new JSONObject(data);
			String errorCode = json.getString("errcode");
			// On "0000" the receipt URL is called with the msgId for every message, including
			// repeats. Only a new msgId reaches handleSuccess. Unless the parameter is marked as
			// another bill, polling continues so more invoices can be taken.
			if ("0000".equals(errorCode)) {
				// 成功 进入发放发票界面
				JSONObject jsonObj = json.getJSONObject("data");
				String msgId = jsonObj.getString("msgId");
				String receiptNewUrl = receiptUrl.replace("{0}", msgId);
				String callbackResult = HttpClientUtil.doGet(receiptNewUrl);
				logger.error("[PwyInvoiceHelper]: callbackResult+" + callbackResult);
				
				if(isNewMessage(msgId,json)) {
					// 成功 进入发放发票界面
					handleSuccess(json,helperParam);
					if (helperParam.isOtherbill()) {
						// For another bill one batch ends the session. The hasAttchemnt flag,
						// which handleSuccess sets when only attachments arrived, chooses which
						// message is shown.
						closeFpzsInvoicesUI();
						if(helperParam.getParams().get("hasAttchemnt") != null
								&& ((Boolean)helperParam.getParams().get("hasAttchemnt")).booleanValue()) {
							MsgBox.showInfo(ui,getResource("addAttchment"));
						}
						else {						
							MsgBox.showInfo(ui,getResource("addIncomeInvoice"));
						}
						return true;
					}
				}
				return false;
			} else if ("1300".equals(errorCode)) {
				closeFpzsInvoicesUI();
				MsgBox.showInfo(ui, IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "reqError", IMUtils.getLocale()));
				return true;
			} else {
				// Any other errcode waits five seconds here, plus the loop's one second, before
				// the next try.
				Thread.sleep(5000);
				return false;
			}
		} catch (Exception e) {
			// BOSException and EASBizException close the helper, show the error and stop polling.
			// Any other exception, including JSON parse errors, is only logged and polling goes
			// on.
			if (e instanceof BOSException || e instanceof EASBizException) {
				closeFpzsInvoicesUI();
				MsgBox.showError(ui, e.getMessage());
				return true;
			} else {
				logger.error("[PwyInvoiceHelper] waitPYWRequestData :" + e.getMessage(), e);
			}
		}
		return false;
	}
	
	/**
	 * Synchronized so the check and the put happen as one step across polling threads. If the
	 * stored data string is empty, the same msgId counts as new again.
	 */
	private synchronized boolean isNewMessage(String msgId,JSONObject json) throws JSONException {
		boolean newMessage=false;
		if(StringUtils.isEmpty(msgIdMap.get(msgId))){
			msgIdMap.put(msgId, json.getJSONObject("data").getString("data"));
			newMessage=true;
		}
		return newMessage;
	}

	/**
	 * The literal "{0}" stays in the URL and doPollingRequest replaces it with the msgId, for
	 * example ...&key=K&msgId={0} becoming ...&msgId=M1.
	 */
	private String getReceiptUrl(String accessToken, String key){
		return PwyUrlHelp.getWebFpzsReceiptUrl() + "?access_token="
				+ accessToken + "&key=" + key + "&msgId={0}";
	}
	
	private String getPollingUrl(String accessToken, String key){
		return PwyUrlHelp.getWebFpzsPollingUrl() + "?access_token=" + accessToken + "&key=" + key;
	}
	
	/**
	 * Does nothing unless the nested object data.data.data is present. A type check that fails
	 * throws before anything is downloaded, so one bad entry rejects the whole batch.
	 */
	private void handleSuccess(JSONObject json,InvoiceHelperParam helperParam) throws Exception {
		logger.error("enter method handleSuccess.json=" + json);
		Map point = new HashMap();

		if (json.has("data") && (json.getJSONObject("data") != null) && (json.getJSONObject("data").getJSONObject("data") != null)
				&& (json.getJSONObject("data").getJSONObject("data").getJSONObject("data") != null)) {
			List<PoolInvoiceInfo> invoiceDataList = new ArrayList<PoolInvoiceInfo>();
			PoolInvoiceInfo poolInvoiceInfo = null;
			logger.error("enter method handleSuccess1.");
			JSONObject dataJsonObj = json.getJSONObject("data").getJSONObject("data").getJSONObject("data");
			//应付票务云取票可以下载的发票类型
			List downloadInvoiceTypesList = TMPwyHelperUtils.getAPDownloadInvoiceTypes();
			//受理/接收时候的发票类型限制
			Set<String> vatInvoiceType = new HashSet();
			vatInvoiceType.add("1");
			vatInvoiceType.add("2");
			vatInvoiceType.add("3");
			vatInvoiceType.add("4");
			vatInvoiceType.add("5");
			//全电发票受理
			Set<String> fullElecInvoiceType = new HashSet();
			fullElecInvoiceType.add("26");
			fullElecInvoiceType.add("27");
			ArrayList<String> snList = new ArrayList<String>();
			//下载票据直接添加到票据池，接收/受理时候只添加为对应的类型
			if (dataJsonObj.getJSONArray("data") != null) {
				JSONArray array = dataJsonObj.getJSONArray("data");
				int size = dataJsonObj.getJSONArray("data").length();
				for (int i = 0; i < size; i++) {
					JSONObject jsono = array.getJSONObject(i);
					String invoiceType = jsono.getString("invoiceType");
					String opr = helperParam.getOperation();
					// Every entry's serial number is recorded whatever the operation, so
					// operations not handled below still download by serial number.
					snList.add(jsono.getString("serialNo"));
					// 根据发票类型归档到不同的容器
					if (InvoiceHelperParam.OPR_DOWNLOAD.equals(opr)) {
						//不能下载的发票类型要过滤
						if (TMInvoiceType.getEnum(invoiceType) != null
								&& !downloadInvoiceTypesList.contains(invoiceType)) {
							StringBuffer allowInvoiceTypes = new StringBuffer();
							//应付取票的发票类型
							List<TMInvoiceType> apAllowTMInvoiceType = TMPwyHelperUtils.getAPAllowTMInvoiceType();
							int length = apAllowTMInvoiceType.size();
							// Builds the allowed-type list for the error message and skips
							// INVOICETYPE_OTHER. Example: aliases A, B and OTHER become "A、B"
							// after the trailing separator is cut off.
							for (int j = 0; j < length; j++) {
								if(!TMInvoiceType.INVOICETYPE_OTHER.equals(apAllowTMInvoiceType.get(j))) {
									allowInvoiceTypes.append(apAllowTMInvoiceType.get(j).getAlias(IMUtils.getLocale()));
									allowInvoiceTypes.append("、");
								}
							}
							throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource",
									"PwyHelper_InvoiceTypeErr", IMUtils.getLocale(),
									new Object[]{allowInvoiceTypes.substring(0, allowInvoiceTypes.length() - 1)}) });
						}
						poolInvoiceInfo = new PoolInvoiceInfo();
						poolInvoiceInfo.setInvoiceType(invoiceType);
						poolInvoiceInfo.setInvoiceCode(jsono.getString("invoiceCode"));
						poolInvoiceInfo.setInvoiceNumber(jsono.getString("invoiceNo"));
						poolInvoiceInfo.setSerialNo(jsono.getString("serialNo"));
						poolInvoiceInfo.setBillingCompany(jsono.getString("salerName"));
						invoiceDataList.add(poolInvoiceInfo);
					} else if (InvoiceHelperParam.OPR_ACCEPT.equals(opr)
							|| InvoiceHelperParam.OPR_RECEIVE.equals(opr)
							|| InvoiceHelperParam.OPR_FULLELEC_ACCEPT.equals(opr)) {
						// Accept and receive allow only the five types in vatInvoiceType;
						// full-electronic accept allows only the two in fullElecInvoiceType.
						if(InvoiceHelperParam.OPR_ACCEPT.equals(opr)
								|| InvoiceHelperParam.OPR_RECEIVE.equals(opr)) {
							if (!vatInvoiceType.contains(invoiceType)) {
								throw new IMException(IMException.ERRORMSG, new Object[] { getResource("Err_OnlyVat") });
							}
						}
						else if(InvoiceHelperParam.OPR_FULLELEC_ACCEPT.equals(opr)) {
							if (!fullElecInvoiceType.contains(invoiceType)) {
								throw new IMException(IMException.ERRORMSG, new Object[] { getResource("Err_OnlyFullElecInvoice") });
							}
						}
						poolInvoiceInfo = new PoolInvoiceInfo();
						poolInvoiceInfo.setInvoiceType(invoiceType);
						poolInvoiceInfo.setInvoiceCode(jsono.getString("invoiceCode"));
						poolInvoiceInfo.setInvoiceNumber(jsono.getString("invoiceNo"));
						poolInvoiceInfo.setSerialNo(jsono.getString("serialNo"));
						invoiceDataList.add(poolInvoiceInfo);
					}
				}
			}
			
			//数据包含随附凭证 需要走查询流程
			boolean hasAttchemnt=false;
			// Counts attachments only for the download operation, and only for entries with a
			// non-empty serial number. The first match is enough.
			if (dataJsonObj.has("certificateList") && dataJsonObj.getJSONArray("certificateList") != null) {
				JSONArray certificateList = dataJsonObj.getJSONArray("certificateList");
				for (int i = 0; i < certificateList.length(); i++) {
					JSONObject jsono = certificateList.getJSONObject(i);
					String attchSerialNo = jsono.getString("serialNo");
					String opr = helperParam.getOperation();
					if (InvoiceHelperParam.OPR_DOWNLOAD.equals(opr) && !StringUtils.isEmpty(attchSerialNo)) {
						hasAttchemnt=true;
						break;
					}
				}
			}
			//或者数据只包含随附凭证 不包含发票 就走查询流程
			if(hasAttchemnt && invoiceDataList.size()==0 && snList.size()==0) {
				helperParam.getParams().put("hasAttchemnt",hasAttchemnt);
				logger.error("exit method handleSuccess.");
				return;
			}
			// 通过发票流水号查询发票
			downInvoiceBySn(snList, helperParam);
			// 通过billInfo查询发票保存到票据池
			List billList = TMCommonFacadeFactory.getRemoteInstance().getInvoiceInfoList(invoiceDataList);
			// 通过不同的操作，走不同的流程
			dispatchOperation(helperParam, billList, dataJsonObj);
			logger.error("exit method handleSuccess.");
		}
		
	}

	/**
	 * A null or empty list throws DownLoadInvoiceError. For download, action stays null and the
	 * type set stays empty, so no ids are collected. Example: for OPR_ACCEPT with bills of type
	 * "1" and "26", only the first bill's id goes to the accept action.
	 */
	private void dispatchOperation(InvoiceHelperParam helperParam, List billList, JSONObject dataJsonObj) throws Exception {
		if ((billList == null) || (billList.size() == 0)) {
			throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource",
					"DownLoadInvoiceError", IMUtils.getLocale()) });
		} else {
			//受理/接收时候的发票类型限制
			Set<String> vatInvoiceType = new HashSet();
			vatInvoiceType.add("1");
			vatInvoiceType.add("2");
			vatInvoiceType.add("3");
			vatInvoiceType.add("4");
			vatInvoiceType.add("5");
			//全电发票受理
			Set<String> fullElecInvoiceType = new HashSet();
			fullElecInvoiceType.add("26");
			fullElecInvoiceType.add("27");
			//下载票据直接添加到票据池，接收/受理时候只添加为对应的类型
			int size = billList.size();
			String opr = helperParam.getOperation();
			logger.error("[PWYHELP_DOWNLOAD] dispatchOperation : " + opr + " size : " + size);
			IncomeInvoiceActionEnum action = null;
			String actionName = null;
			Set<String> acceptInvoiceType = new HashSet();
			if (InvoiceHelperParam.OPR_ACCEPT.equals(opr)) {
				action = IncomeInvoiceActionEnum.ACCEPTINVOICE;
				actionName = "AcceptAction";
				acceptInvoiceType = vatInvoiceType;
			} else if (InvoiceHelperParam.OPR_RECEIVE.equals(opr)) {
				action = IncomeInvoiceActionEnum.RECEIVEINVOICE;
				actionName = "ReceiveAction";
				acceptInvoiceType = vatInvoiceType;
			}
			else if (InvoiceHelperParam.OPR_FULLELEC_ACCEPT.equals(opr)) {
				action = IncomeInvoiceActionEnum.ACCEPTCHECKINVOICE;
				actionName = "AcceptAction";
				acceptInvoiceType = fullElecInvoiceType;
			}

			List ids = new ArrayList();
			PoolInvoiceInfo info = null;
			for (int i = 0; i < size; i++) {
				info = (PoolInvoiceInfo) billList.get(i);
				if (!StringUtils.isEmpty(info.getInvoiceType())) {
					String invoiceType = info.getInvoiceType();
					if (acceptInvoiceType.contains(invoiceType)) {
						ids.add(info.getId().toString());
					}
				}
			}
			// Download refreshes the owning screen's table directly. Every other operation runs
			// the chosen action on the collected ids through InvoiceTabListUI, passing this helper
			// along, and then refreshes the list.
			if (InvoiceHelperParam.OPR_DOWNLOAD.equals(opr)) {
				if(ui instanceof InvoiceHelperUI){
					((InvoiceHelperUI) ui).fillTable(billList);
				}else{
					//用于发票填充界面刷新界面.
					fillTable4OtherUI(ui.getClass().getName(),dataJsonObj);
				}
			} else {
				ActionParam params = new ActionParam();
				params.setAction(action);
				params.setActiontype(IncomeInvoiceActionTypeEnum.SAME);
				params.setFpzsAction(true);
				((InvoiceTabListUI) ui).dispatchAction(getResource(actionName), params, ids, this);
				((InvoiceTabListUI) ui).refreshList();
			}
		}
	}

	/**
	 * Looks up a public fillTable(JSONObject) on the screen's runtime class. A missing method or a
	 * failed call is only logged.
	 */
	private void fillTable4OtherUI(String className,JSONObject dataJsonObj){
		try {
			Class uiClazz = Class.forName(className);
			Method fillTable = uiClazz.getMethod("fillTable", JSONObject.class);
			fillTable.invoke(ui,dataJsonObj);
		} catch (ReflectiveOperationException e) {
			logger.error(e);
		}
	}
	
	/**
	 * Returns at once when there are no serial numbers. Serials are joined with commas and the
	 * last comma is dropped, so ["A","B"] becomes "A,B". The JSON is then AES-encrypted with the
	 * setting's secret key and posted with an encrypting client config.
	 */
	private void downInvoiceBySn(ArrayList snList, InvoiceHelperParam helperParam) throws Exception {
		logger.error("enter method downInvoiceBySn.");
		if (snList.isEmpty()) {
			return;
		}
		StringBuffer queryUrl = new StringBuffer();
		queryUrl.append(PwyUrlHelp.getWebFpzsInvoiceQueryBySN());
		queryUrl.append("?access_token=").append(helperParam.getAccessToken());
		final StringBuffer snStr = new StringBuffer();
		for (int i = 0; i < snList.size(); i++) {
			snStr.append(snList.get(i)).append(",");
		}
		Map reqMap = new HashMap();
		reqMap.put("serialNos", snStr.toString().substring(0, snStr.length() - 1));
		String paramStr = Kson.getGson().toJson(reqMap);
		String retJsonStr = HttpClientUtil.doPost(queryUrl.toString(), IMInvoiceFacadeFactory.getRemoteInstance()
				.encryptAES(paramStr, helperParam.getPwySetting().getSecretKey()),
				SSLClientConfig.custom().setNeedEncrypt(true).build()); // 应付取票时需要将参数进行加密和解密处理
		// A null response, or an errcode other than "0000", throws an IMException prefixed with
		// the company name. For the errcode case the service description is appended.
		if (retJsonStr == null) {
			throw new IMException(IMException.ERRORMSG, new Object[] {
					helperParam.getCompany().getName()
							+ ":"
							+ IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "reqError", IMUtils
									.getLocale()) });
		}
		try {
			JSONObject retJson = null;
			retJson = new JSONObject(retJsonStr);
			if (retJson == null || !"0000".equals(retJson.get("errcode"))) {
				logger.error("downInvoiceBySn retJson=" + retJson);
				throw new IMException(IMException.ERRORMSG, new Object[] {
						helperParam.getCompany().getName()
								+ ":"
								+ IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", "reqError",
										IMUtils.getLocale()) + "\n" + retJson.get("description") });
			}
			logger.error("enter method downLoadInvoice.");
			// The parameters carry the company id through both setters, the operation, and
			// needFilterSave set to false. The raw response is passed unchanged to
			// parseDownLoadInvoice.
			DownloadInvoiceParams downloadParams = new DownloadInvoiceParams(DownloadInvoiceType.PWYHELP);
			downloadParams.setCompanyId(helperParam.getCompany().getId().toString());
			downloadParams.setCompanyID(helperParam.getCompany().getId().toString());
			downloadParams.put("operation", helperParam.getOperation());
			downloadParams.setNeedFilterSave(false);
			TMCommonFacadeFactory.getRemoteInstance().parseDownLoadInvoice(retJsonStr, downloadParams);
		} catch (JSONException e) {
			logger.error(e.getMessage(), e);
		}
		logger.error("exit method downInvoiceBySn.");
	}

	/**
	 * Loads the company with all fields plus the bank name, and signs the request with MD5 of
	 * client id, secret and timestamp. The setting's address/phone and bank account, when
	 * non-empty, replace values built from the company. Example: tax address "X" with a null phone
	 * gives "X". Without a bank, the raw account is used.
	 */
	@SuppressWarnings("unchecked")
	private String getUserKey(InvoiceHelperParam helperParam) throws Exception {
		Map params = new HashMap();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("bank.name"));
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(
				new ObjectUuidPK(helperParam.getCompany().getId().toString()), sic);

		PwySettingInfo pwySetting = helperParam.getPwySetting();
		// 获取UserKey
		long timestamp = System.currentTimeMillis();
		String userID = helperParam.getUserInfo().getId().toString();// get user
		String clientid = pwySetting.getClientId();
		String clientSecret = pwySetting.getClientSecret();
		String sign = TMCommonUtil.StringToMD5(clientid + clientSecret + timestamp);
		String buyerAddressPhone = dealNullString(company.getTaxAddress()) + dealNullString(company.getContactPhone());
		if (!StringUtils.isEmpty(pwySetting.getAddressPhone())) {
			buyerAddressPhone = pwySetting.getAddressPhone();
		}
		String buyerAccount = company.getBank() == null ? company.getBankAccount() : dealNullString(company.getBank()
				.getName())
				+ dealNullString(company.getBankAccount());
		if (!StringUtils.isEmpty(pwySetting.getBankAccount())) {
			buyerAccount = pwySetting.getBankAccount();
		}
		params.put("timestamp", timestamp);
		params.put("client_id", clientid);
		params.put("tin", company.getTaxNumber());
		// tin has already been put, but a missing tax number still aborts before any request is
		// sent.
		if (StringUtils.isEmpty(company.getTaxNumber())) {
			throw new IMException(IMException.COMPANY_TAXNUMBER_ISNULL, new Object[] { company.getName() });
		}
		params.put("ghf_mc", company.getRegisteredCode());
		params.put("eid", URLEncoder.encode(userID, "UTF-8"));
		params.put("sign", sign);
		params.put("billNumber", userID);
		params.put("bxd_key", userID);
		// billNumber and bxd_key default to the user id; the billNumber and billId in params
		// override them.
		if (helperParam.getParams().get("billNumber") != null) {
			params.put("billNumber", helperParam.getParams().get("billNumber").toString());
		}
		if (helperParam.getParams().get("billId") != null) {
			params.put("bxd_key", helperParam.getParams().get("billId").toString());
		}
		params.put("random", helperParam.getRandom());
		params.put("buyerAddressPhone", buyerAddressPhone);
		params.put("buyerAccount", buyerAccount);
		// The hook runs before billType and invoiceSerialNos are put, so an override cannot
		// replace those two keys.
		extendTicketParam(params);
		params.put("billType", "");
		String invoiceSerialNos = (String) helperParam.getParams().get("invoiceSerialNos");
		if (!StringUtils.isEmpty(invoiceSerialNos)) {
			params.put("invoiceSerialNos", invoiceSerialNos);
		} else {
			params.put("invoiceSerialNos", "");
		}
		// Seller name and tax number are sent only when the current account is a SupplierInfo;
		// they are read fresh from the supplier record.
		if ((helperParam.getCurrAcct() != null) && ((Object) helperParam.getCurrAcct() instanceof SupplierInfo)) {
			SelectorItemCollection selector = new SelectorItemCollection();
			selector.add(new SelectorItemInfo("id"));
			selector.add(new SelectorItemInfo("name"));
			selector.add(new SelectorItemInfo("taxRegisterNo"));
			SupplierInfo supplierInfo = SupplierFactory.getRemoteInstance().getSupplierInfo(
					new ObjectUuidPK(helperParam.getCurrAcct().getId()), selector);
			params.put("salerName", supplierInfo.getName());
			params.put("salerTaxNo", supplierInfo.getTaxRegisterNo());
		}
		String param = Kson.getGson().toJson(params);
		logger.error("getUserKey param=" + param);
		final String userKeyUrl = PwyUrlHelp.getUserKeyUrl();
		try {
			final String userKey = HttpClientUtil.doPost(userKeyUrl, param);
			// A null response or invalid JSON returns null. An errcode other than "0000" throws a
			// BOSException carrying the service description. On success the method returns
			// data.userKey.
			if (userKey == null) {
				return null;
			}
			JSONObject json = new JSONObject(userKey);
			if (!"0000".equals(json.getString("errcode"))) {
				throw new BOSException(json.getString("description"));
			}
			return json.getJSONObject("data").getString("userKey");
		} catch (JSONException e) {
			logger.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Turns null into an empty string so that concatenated address and account parts leave no
	 * "null" text.
	 */
	private String dealNullString(Object value) {
		return value == null ? "" : value.toString();
	}

	@SuppressWarnings("unchecked")
	protected void extendTicketParam(Map params) {
		params.put("ticketParam", "1110");// 1,1,1,0
	}

	/**
	 * Reads from IncomeInvoiceResource without passing a locale, unlike the IMUtils.getString
	 * calls elsewhere in this class.
	 */
	private String getResource(String key) {
		return EASResource.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", key);
	}
}
