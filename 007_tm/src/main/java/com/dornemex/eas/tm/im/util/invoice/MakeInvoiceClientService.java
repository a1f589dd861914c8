/*
 * Runs invoicing and invoice printing for receivable other bills from a client bill list or edit
 * UI. doMakeInvoice checks the license, each company's permission and tax-control parameter, asks
 * for confirmation, chooses combination rules and builds a MakeInvoiceParam. doInDeamon then hands
 * that parameter to a background worker, which locks the bill ids and calls the remote
 * makeInvoice. Successful results then go either to volume invoicing or to doMakeInvoiceRequest,
 * which invokes the invoicing service once per invoice and reports through handShowDetailAndOK on
 * the Swing thread. doInvoicePrint locks the ids, and printInvoice runs the pre-check for the
 * chosen mode, asks for confirmation and lets doPrintRequest invoke the print service per invoice
 * with logging. The invoicePercent field is shared between the worker's invoicing loop and its
 * refreshProgress callback.
 */
package com.dornemex.eas.tm.im.util.invoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPopupMenu;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.permission.client.util.PermissionHelper;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IMakeInvoice;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.client.MySwingWork;
import com.dornemex.eas.tm.im.client.MyThreadPool;
import com.dornemex.eas.tm.im.client.RuleItem;
import com.dornemex.eas.tm.im.client.SelectCombinRuleSchemeUI;
import com.dornemex.eas.tm.im.client.comp.MakeVolumnInvoiceClientService;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.util.invoice.interfaces.IMakeInvoiceClientService;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

public class MakeInvoiceClientService implements IMakeInvoiceClientService {
	/**
	 * Progress percentage shown by the worker's refreshProgress; it is reset to 10 before each run
	 * and raised by doMakeInvoiceRequest while it walks the invoices, so the first 10 points mark
	 * the work done before service calls start.
	 */
	private int invoicePercent = 0;
	
	/**
	 * The keys listUI, ids, e, isReq and invoiceType are read directly, and the two primitives are
	 * unboxed, so they must be present; isVolMake and companyIds are optional. Every path returns
	 * the same empty map, because the invoicing itself finishes later on a background worker.
	 */
	public Map doMakeInvoice(Map params) throws EASBizException, BOSException {
		invoicePercent = 10;
		
		CoreBillListUI listUI = (CoreBillListUI)params.get("listUI");
		String[] ids = (String[])params.get("ids");
		ActionEvent e = (ActionEvent)params.get("e");
		boolean isReq = (Boolean)params.get("isReq");
		int invoiceType = (Integer)params.get("invoiceType");
		boolean isVolMake = false;
		if( params.get("isVolMake") != null ){
			isVolMake = (Boolean)params.get("isVolMake");
		} 
		Map ret = new HashMap();
		// Nothing to invoice or no UI to report to, so return before any remote call.
		if (ids == null || ids.length == 0 || listUI == null)
			return ret;
		try {
			//锁客户端控制
			IMInvoiceFacadeFactory.getRemoteInstance().checkIMKLicense();	
		} catch (TMException e1) {
			// A multi-line license error is split into a summary and details, e.g. "A\r\nB\r\nC"
			// shows "A" with detail "B\r\nC\r\n" and ends the action quietly; an empty or
			// single-line message is rethrown to the caller instead.
			String errorMsg = e1.getMessage();
			if (!StringUtils.isEmpty(errorMsg)) {
				String[] errorArr = errorMsg.split("\r\n");
				if (errorArr.length <= 1) {
					throw e1;
				} else {
					StringBuffer sb = new StringBuffer();
					for (int i = 1, length = errorArr.length; i < length; i++) {
						sb.append(errorArr[i]).append("\r\n");
					}

					MsgBox.showDetailAndOK(listUI, errorArr[0], sb.toString(), 0);
					return ret;
				}
			} else {
				throw e1;
			}
		} 

			List idList = Arrays.asList(ids);

			Set orgPKSet = new HashSet();
			// getOrgPKSet returns null only after the query failure has already been passed to the
			// UI, so the action just stops here.
			orgPKSet = getOrgPKSet(listUI, idList);
			if (orgPKSet == null) {
				return ret;
			}

			// permission control
			if (isReq) {
				checkFunctionPermission(listUI, orgPKSet, "fi_ar_ArOtherBill_Invoiced");
			} else {
				checkFunctionPermission(listUI, orgPKSet, "fi_ar_ArOtherBill_oneKeyInvoice");
			}
			
			//获取组织集合
			if( params.get("companyIds") != null ){
				HashSet<String> companyIds = (HashSet<String>) params.get("companyIds");
				for (Iterator iterator = companyIds.iterator(); iterator.hasNext();) {
					String companyId = (String) iterator.next();
					// 获取税控集成参数
					Map<String, String> paramMap = IMUtils.getParam(null, companyId, new String[] { "VATM015" });
					int goldenTaxControl = IMUtils.getIntegerValue(paramMap.get("VATM015"));
					//如果有一个租组织参数不是0，则提示不能使用本功能
					if( goldenTaxControl != 0 ){
						String msg = IMUtils.getString("com.dornemex.eas.tm.im.MakeVolumnInvoiceResource", "MSG_PARAMBEHANGXIN", IMUtils.getLocale());
			            MsgBox.showWarning(listUI, msg);
			            return ret;
					}
				}
			}
			
			int retValue = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "TO_MAKEINVOICE"));

			// A confirm result of 2 is taken as the user declining; every other answer continues
			// to rule selection.
			if (retValue == 2) {
				return ret;
			}

			// ruleIDs collects "srcRuleID" and "destRuleID"; the two queries below fetch
			// combination rule settings with status 0 for the source and destination bos types.
			HashMap ruleIDs = new HashMap();
			Map otherParams = new HashMap();
			//获取老的取值方式
			EntityViewInfo srcview = new EntityViewInfo();
			FilterInfo srcfilter = new FilterInfo();
			srcview.setFilter(srcfilter);
			srcfilter.getFilterItems().add(new FilterItemInfo("billBosType", "FC910EF3", CompareType.EQUALS));
			srcfilter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0), CompareType.EQUALS));
			CoreBaseCollection srcCombinRuleColl = CombinRuleSettingFactory.getRemoteInstance().getCollection(srcview);
			EntityViewInfo destview = new EntityViewInfo();
			FilterInfo destfilter = new FilterInfo();
			destview.setFilter(destfilter);
			destfilter.getFilterItems().add(new FilterItemInfo("billBosType", "412A6F98", CompareType.EQUALS));
			destfilter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0), CompareType.EQUALS));
			CoreBaseCollection destCombinRuleColl = CombinRuleSettingFactory.getRemoteInstance().getCollection(destview);		
			
			//如果老的取值方式只有一条记录则走原来传统的流程
			if (srcCombinRuleColl.size() <= 1&& destCombinRuleColl.size() <= 1) {
				if (srcCombinRuleColl.size() > 0) {
					CombinRuleSettingInfo srcCombinRule = (CombinRuleSettingInfo) srcCombinRuleColl.get(0);
					if (srcCombinRule != null) {
						ruleIDs.put("srcRuleID", srcCombinRule.getId()
								.toString());
					}
				}
				if (destCombinRuleColl.size() > 0) {
					CombinRuleSettingInfo destCombinRule = (CombinRuleSettingInfo) destCombinRuleColl.get(0);
					if (destCombinRule != null) {
						ruleIDs.put("destRuleID", destCombinRule.getId()
								.toString());
					}
				}
				otherParams.put("isConstantQty", false);
			} else {
				CommonQueryDialog downloadQueryDialog = IMClientUtils
							.showCombinRuleSchemeDialog(listUI, "com.dornemex.eas.fi.ar.client.OtherBillListUI",
									"FC910EF3", "412A6F98", true);
				SelectCombinRuleSchemeUI ruleSchemeUI = (SelectCombinRuleSchemeUI) (downloadQueryDialog
							.getUserPanel(0));
				if (!ruleSchemeUI.getIsComfirm()) {
					return ret;
				}

				RuleItem srcItem = ruleSchemeUI.getSrcRule();
				RuleItem destItem = ruleSchemeUI.getDestRule();
				if (srcItem != null) {
					ruleIDs.put("srcRuleID", ruleSchemeUI.getSrcRule().getId());
				}
				if (destItem != null) {
					ruleIDs.put("destRuleID", ruleSchemeUI.getDestRule().getId());
				}
				// In the dialog path the extra parameters come wholly from the dialog, replacing
				// the empty map created above.
				otherParams = ruleSchemeUI.getOtherParams();
			}

			// Ids are joined with a trailing comma, e.g. {"a","b"} becomes "a,b,";
			// innerMakeInvoiceWithLock splits this back, and String.split drops the trailing empty
			// entry.
			StringBuffer paramID = new StringBuffer();
			for (int i = 0; i < ids.length; i++) {
				paramID.append(ids[i]).append(",");
			}

			MakeInvoiceParam param = new MakeInvoiceParam();
			param.setBilBillIds(paramID.toString());
			param.setInvoiceType(invoiceType+"");
			param.setPrint(false);
			param.setReq(isReq);
			param.setRuleIDs(ruleIDs);
			param.setSrcBosType("FC910EF3");
			param.setSrcSystem(IMConstant.SRCTYPE_FI_AR);
			param.setVolMake(isVolMake);
			param.setActionSystem("GUI");
			param.setOtherParams(otherParams);

			// Returns as soon as the worker is queued; results and the list refresh arrive later
			// from the worker.
			doInDeamon(listUI, e, isReq, invoiceType, ids.length, param);
		
		return ret;
	}

	/**
	 * Reads coreUI, ids, isPrintList, isRePrint and sourceType from params. The ids stay locked
	 * for the whole print, a business exception is shown as an info box instead of being thrown,
	 * and the finally block always releases the lock.
	 */
	public Map doInvoicePrint(Map params) throws EASBizException, BOSException, JSONException {
		Map ret = new HashMap();
		
		CoreUI comp = (CoreUI)params.get("coreUI");
		ArrayList ids = (ArrayList)params.get("ids");
		boolean isPrintList = (Boolean)params.get("isPrintList");
		boolean isRePrint = (Boolean)params.get("isRePrint");
		String sourceType = (String)params.get("sourceType");

		if (ids != null && !ids.isEmpty() && comp != null) {
			try {
				IMUtils.tryLock(ids);
				printInvoice(comp, ids, isPrintList, sourceType, isRePrint);
			} catch (EASBizException e) {
				MsgBox.showInfo(e.getMessage());
			} finally {
				IMUtils.releaseLock(ids);
			}
		}
		
		return ret;
	}
	
	/**
	 * The monitor title comes from the control that fired the event: a menu item inside a popup
	 * gives "button text-->item text", and a work button gives "button text-->invoice type alias".
	 * Any other event source throws before a worker is created.
	 */
	private void doInDeamon(final CoreUI coreUI, final ActionEvent e, final boolean isReq, final int invoiceType,
			final int billSize, final MakeInvoiceParam param) throws BOSException {
		String parentTxt = "";
		invoicePercent = 10;
		
		MonitorInfo temp = null;
		if (e.getSource() instanceof KDMenuItem) {
			KDMenuItem source = (KDMenuItem) e.getSource();
			if (source.getParent() instanceof KDPopupMenu) {
				KDPopupMenu parent = (KDPopupMenu) source.getParent();
				KDWorkButton button = (KDWorkButton) parent.getInvoker();
				parentTxt = button.getText();
			}
			temp = new MonitorInfo(parentTxt + "-->" + source.getText(), null, this, true);
		} else if (e.getSource() instanceof KDWorkButton) {
			KDWorkButton source = (KDWorkButton) e.getSource();
			
			// Codes 1 to 6 pick the same aliases that getInvoiceType maps; any other code leaves
			// the name null, so the title ends in "-->null".
			String invoiceName = null;
			if( invoiceType == 1 ){
				invoiceName = PayInvoiceTypeEnum.VALUEADDEDTAXINV.getAlias();
			} else if( invoiceType == 2 ){
				invoiceName = PayInvoiceTypeEnum.COMMONINVOICE.getAlias();
			} else if( invoiceType == 3 ){
				invoiceName = PayInvoiceTypeEnum.ELECTRONICINVOICE.getAlias();
			} else if( invoiceType == 4 ){
				invoiceName = PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE.getAlias();
			} else if( invoiceType == 5 ){
				invoiceName = PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE.getAlias();
			} else if( invoiceType == 6 ){
				invoiceName = PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE.getAlias();
			}
			
			temp = new MonitorInfo(source.getText() + "-->" + invoiceName, null, this, true);
		} else {
			throw new BOSException("com.dornemex.eas.tm.im.util.invoice.MakeInvoiceClientService.doInDeamon：e.getSource() involid!");
		}
		final MonitorInfo info = temp;
		
		// construct runs on the pool's worker thread; after invoicing succeeds, the list refresh
		// is posted to the event thread because Swing components must be touched there. Any
		// failure, including non-Exception throwables, is handed to the UI instead of killing the
		// worker.
		MySwingWork worker = new MySwingWork() {
			public Object construct() {
				try {
					innerMakeInvoiceWithLock(coreUI, isReq, invoiceType, billSize, param);
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							try {
								// 数据刷新
								if (coreUI instanceof CoreBillListUI)
									((CoreBillListUI) coreUI).actionRefresh_actionPerformed(e);
							} catch (Exception e) {
								coreUI.handUIException(e);
							}
						}
					});

				} catch (Exception ex) {
					coreUI.handUIException(ex);
				} catch (Throwable ex) {
					coreUI.handUIException(ex);
				}
				return null;
			}

			// Runs after construct returns, whether or not it failed, and stops the timer and
			// removes the monitor and progress dialog.
			public void finished() {
				timerStop();
				MyThreadPool.destroyMonitor(info);
				MyThreadPool.destroyPorgressDialog();
			}
			
			// Reads the shared invoicePercent, so progress reflects how far doMakeInvoiceRequest's
			// loop has got.
			public void refreshProgress() {
				MyThreadPool.refreshProgress(invoicePercent);
			}

		};
		// The worker must be attached to the monitor before the monitor is queued; the
		// background-run button is disabled so this action stays in the foreground.
		info.setWorker(worker);
		MyThreadPool.getInstance();
		MyThreadPool.addActionThread(info);
		MyThreadPool.setBackgroundRunButtonEnabled(false);
	}
	
	/**
	 * Rebuilds the id list from the comma-joined string so that exactly the bills sent to the
	 * server are locked. A lock or invoicing business error is shown as info, and the finally
	 * block always releases the lock.
	 */
	private void innerMakeInvoiceWithLock(CoreUI coreUI, boolean isReq, int invoiceType,
			int billSize, MakeInvoiceParam param) throws BOSException, EASBizException, JSONException {
		String[] ids = param.getBilBillIds().split(",");
		List idList = Arrays.asList(ids);
		try {
			IMUtils.tryLock(idList);
			innerMakeInvoice(coreUI, isReq, invoiceType, billSize, param);
		} catch (EASBizException e) {
			MsgBox.showInfo(e.getMessage());
		} finally {
			IMUtils.releaseLock(idList);
		}
	}

	private void innerMakeInvoice(CoreUI coreUI, boolean isReq, int invoiceType,
			int billSize, MakeInvoiceParam param) throws BOSException, EASBizException, JSONException {
		// The server turns the bills into invoice records and reports three id lists (generated
		// invoices, invoicing failures, bill-fetch failures) plus a combined error message.
		InvoiceRespInfo resp = IMInvoiceFacadeFactory.getRemoteInstance().makeInvoice(param);

		String errorMsg = resp.getErrorMsg(); // 获取开票后的错误信息
		ArrayList mkBillIds = resp.getMkSucessBillIds(); //获取开票成功集合
		ArrayList mkfailBills = resp.getMkFailBills();  //获取开票失败集合
		ArrayList arFailBills = resp.getBizFailBills();	//获取取单据失败集合；
		
		// No invoice was generated and there is real error text (not the literal "null\r\n"), so
		// only counts are shown. E.g. with 5 bills and 2 fetch failures the request message gets 3
		// and 2, and the full message also adds the success and failure counts.
		if (mkBillIds.isEmpty() && errorMsg.length() > 0 && !errorMsg.equals("null\r\n")) {
			String msg = null;
			if (isReq) {
				msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "MKINVOICE_MSG", new Object[] {
					billSize - arFailBills.size(), arFailBills.size() });
				handShowDetailAndOK(coreUI, resp, errorMsg, msg);
			} else {
				msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
					"ALL_MKINVOICE_MSG", new Object[] { billSize - arFailBills.size(),
						arFailBills.size(), mkBillIds.size(), mkfailBills.size() });
				handShowDetailAndOK(coreUI, resp, errorMsg, msg);
			}
		} else {
			StringBuffer mkmsg = new StringBuffer();
			//明细error msg
			
			// call opr_inv_paper_make
			PwyServiceType serviceType = PwyServiceType.OPR_INV_PAPER_MAKE;
			// Invoice types 3, 5 and 6 use the disk-electronic make service; every other type
			// keeps the paper make service.
			if (invoiceType == 3 || invoiceType == 5 || invoiceType == 6) {
				serviceType = PwyServiceType.OPR_INV_DISKELECT_MAKE;
			}
			// For requests, generating the invoice records is the whole job, so only the summary
			// is shown and no invoicing service is called.
			if (isReq) {
				String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
					"MKINVOICE_MSG", new Object[] { billSize - arFailBills.size(),
						arFailBills.size() });
				handShowDetailAndOK(coreUI, resp, errorMsg, msg);
			} else {
				// No invoices were generated, so the summary reports 0 processed out of all
				// billSize bills, with the empty detail buffer.
				if( mkBillIds.size() == 0 ){
					String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "ALL_MKINVOICE_MSG",
							new Object[] { 0, billSize, mkBillIds.size(), mkfailBills.size() });
					handShowDetailAndOK(coreUI, resp, mkmsg.toString(), msg);
				} else {
					try{
						// The generated invoice ids are locked while the external service runs and
						// are released in the finally block even if the service throws.
						IMUtils.tryLock(mkBillIds);
						if( param.isVolMake() ){
							// Volume invoicing gets its counts and id lists in one map and takes
							// over both the service calls and the reporting for these invoices.
							final Map msgParam = new HashMap();
							msgParam.put("billSize", billSize);	//导入的原单据数量
							msgParam.put("fromSrc", IMConstant.SRCTYPE_FI_AR);
							msgParam.put("mkBillIds", mkBillIds);
							msgParam.put("mkfailBills", mkfailBills);
							msgParam.put("srcFailBills", arFailBills);
							msgParam.put("respErrorMsg", resp.getErrorMsg());
							
							final MakeVolumnInvoiceClientService service = new MakeVolumnInvoiceClientService(coreUI, msgParam);
							
							service.invoice(mkBillIds);
						} else {
							doMakeInvoiceRequest(coreUI, billSize, resp, mkBillIds, mkfailBills, arFailBills, mkmsg, serviceType);
						}
					} finally {
						IMUtils.releaseLock(mkBillIds);
					}
				}
			}
		}
	}
	
	/**
	 * The remote buildPwyParam returns one map per invoice. An entry carrying "error" could not be
	 * prepared, and any other entry holds its "number" and the "invokeParam" for the service. The
	 * final summary counts only the service calls here against the server's generated and failed
	 * totals.
	 */
	protected void doMakeInvoiceRequest(CoreUI coreUI, int billSize, InvoiceRespInfo resp,
			ArrayList mkBillIds, ArrayList mkfailBills, ArrayList arFailBills,
			StringBuffer mkmsg, PwyServiceType serviceType) throws BOSException, EASBizException {
		ArrayList list = IMInvoiceFacadeFactory.getRemoteInstance().buildPwyParam(
				mkBillIds, serviceType, TransSrcSystemEnum.easgui);

		// 调用开票
		// 总条数
		int total = mkBillIds.size() + mkfailBills.size();
		// 当前成功条数
		int sucess = 0;
		// 90 points of progress are split evenly over the items and rounded to two decimals. E.g.
		// 4 items give a step of 22.50, so items 0 to 3 set 10, 32, 55 and 77, and the value never
		// reaches 100 inside the loop.
		final BigDecimal percentBudget = new BigDecimal(90);
		final BigDecimal itemCount = new BigDecimal(list.size());
		BigDecimal stepPercent = BigDecimal.ZERO;
		if( list.size() > 0 ){
			stepPercent = percentBudget.divide(itemCount, 2, RoundingMode.HALF_UP);
		}
		for (int i = 0; i < list.size(); i++) {
			invoicePercent = 10 + stepPercent.multiply(new BigDecimal(i)).intValue();
			
			Map resultMap = (Map) list.get(i);
			String invoiceNum = null;
			// The "error" value is either "exception", whose text is stored under "exception", or
			// the name of the key holding the detail, which is logged as "number:detail".
			if (resultMap.get("error") != null) {
				String id = resultMap.get("error").toString();
				if (id.equals("exception")) {
					mkmsg.append(resultMap.get("exception") + "\r\n");
				} else {
					mkmsg.append(resultMap.get("number")
							+ ":"
							+ resultMap.get(id) + "\r\n");
				}
			} else {
				invoiceNum = (String) resultMap.get("number");
				PwyInvokeParam invokeParam = (PwyInvokeParam) resultMap
						.get("invokeParam");
				MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper
						.getPwyService(null, invokeParam);
				// The service call is synchronous; a failed call adds its description to the
				// detail text, and only successful calls raise the success count.
				pwyService.invoke();
				if (!pwyService.isSuccess()) {
					mkmsg.append(invoiceNum
							+ ":"
							+ pwyService.getInvokeParam()
									.getDescription() + "\r\n");
				} else {
					// 成功后计数sucess加1
					sucess += 1;
				}
			}
		}

		// The failure count is total minus successes, so prepared entries that carried an error
		// count as failures along with the server's own invoicing failures.
		String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
				"ALL_MKINVOICE_MSG", new Object[] { billSize - arFailBills.size(),
						arFailBills.size(), sucess, total - sucess });
		handShowDetailAndOK(coreUI, resp, mkmsg.toString(), msg);
	}

	/**
	 * The response's own error message wins as detail when it is non-empty and the passed text is
	 * not the literal "null\r\n"; otherwise the passed text is shown. The dialog is posted with
	 * invokeLater because callers run on the worker thread.
	 */
	private void handShowDetailAndOK(final CoreUI coreUI, final InvoiceRespInfo resp,
			final String errorMsg, final String msg) {
		final CoreUI ownerUI = coreUI;
		String detailMsg = null;
		final String showMsg = msg;
		if (resp.getErrorMsg() != null && !resp.getErrorMsg().isEmpty()
				&& !errorMsg.equals("null\r\n")) {
			detailMsg = resp.getErrorMsg();
		} else {
			detailMsg = errorMsg;
		}
		final String showDeatilMsg = detailMsg;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				MsgBox.showDetailAndOK(ownerUI, showMsg, showDeatilMsg,
						1);
			}
		});
	}

	/**
	 * Reads the first element of the "lists" array in the service reply, takes "fphm" as invoiceNo
	 * and "fpdm" as invoiceNum, and writes them together with the mapped invoice type to the
	 * invoice record with the given id.
	 */
	public void afterMakeInvoice(String invoiceID, String pwyRetvalue, int invoiceType)
			throws JSONException, EASBizException, BOSException {
		JSONObject value = new JSONObject(pwyRetvalue);
		JSONArray list = value.getJSONArray("lists");
		JSONObject invoiceJson = list.getJSONObject(0);

		String invoiceNo = invoiceJson.getString("fphm");
		String invoiceNum = invoiceJson.getString("fpdm");

		Map param = new HashMap();
		param.put("invoiceNo", invoiceNo);
		param.put("invoiceNum", invoiceNum);
		param.put("invoiceType", getInvoiceType(invoiceType));
		MakeInvoiceFactory.getRemoteInstance().make(new ObjectUuidPK(invoiceID), param);
	}

	/**
	 * Maps the numeric codes 1 to 6 onto invoice type enums; any other code, including 0 or
	 * negatives, yields DEFAULTTYPE.
	 */
	private PayInvoiceTypeEnum getInvoiceType(int invoiceType) {
		PayInvoiceTypeEnum actionInvoiceType = PayInvoiceTypeEnum.DEFAULTTYPE;

		if( invoiceType == 1 ){
			actionInvoiceType = PayInvoiceTypeEnum.VALUEADDEDTAXINV;
		} else if( invoiceType == 2 ){
			actionInvoiceType = PayInvoiceTypeEnum.COMMONINVOICE;
		} else if( invoiceType == 3 ){
			actionInvoiceType = PayInvoiceTypeEnum.ELECTRONICINVOICE;
		} else if( invoiceType == 4 ){
			actionInvoiceType = PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE;
		} else if( invoiceType == 5 ){
			actionInvoiceType = PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE;
		} else if( invoiceType == 6 ){
			actionInvoiceType = PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE;
		}

		return actionInvoiceType;
	}

	/**
	 * Electronic replies carry one "data" object instead of a list; its number, code, pdf link and
	 * serial number are stored, and no invoice type is passed.
	 */
	public void afterMakeInvoice4Elec(String invoiceID, String pwyRetvalue, int invoiceType)
			throws JSONException, EASBizException, BOSException {
			JSONObject value = new JSONObject(pwyRetvalue);
			JSONObject invoiceJson = value.getJSONObject("data");

			String invoiceNo = invoiceJson.getString("invoicenum");
			String invoiceNum = invoiceJson.getString("invoicecode");
			String pdfurl = invoiceJson.getString("pdfurl");
			String sn = invoiceJson.getString("serialnum");

			Map param = new HashMap();
			param.put("invoiceNo", invoiceNo);
			param.put("invoiceNum", invoiceNum);
			param.put("pdfurl", pdfurl);
			param.put("sn", sn);

			MakeInvoiceFactory.getRemoteInstance().make(new ObjectUuidPK(invoiceID),param);
		}

	/**
	 * 打印发票
	 * 
	 * @throws EASBizException
	 * @throws BOSException
	 * @throws JSONException
	 */
	private void printInvoice(CoreUI comp, ArrayList ids, boolean isPrintList, String sourceType,
			boolean isRePrint) throws EASBizException, BOSException, JSONException {
		if (ids == null || ids.isEmpty()) {
			return;
		}
		// The server maps the given ids to invoice ids; the set then removes duplicates before the
		// pre-checks.
		ArrayList invocieIds = IMInvoiceFacadeFactory.getRemoteInstance().getInvoiceID(ids);

		Set invoiceId = new HashSet();
		for (int i = 0; i < invocieIds.size(); i++) {
			invoiceId.add(invocieIds.get(i));
		}

		Map retValue = new HashMap();
		String operName = "";
		String printList_alias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","PrintList", IMUtils.getLocale());
	    String printInvoice_alias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","PrintInvoice", IMUtils.getLocale());
	    String rePrintInvoice_alias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","RePrintInvoice", IMUtils.getLocale());
		
		// 判断能否打印
		if (isPrintList) {
			retValue = IMInvoiceFacadeFactory.getRemoteInstance().checkBeforePrintList(invoiceId);
			operName = printList_alias;
		} else if (isRePrint) {
			retValue = IMInvoiceFacadeFactory.getRemoteInstance().checkBeforeRePrint(invoiceId);
			operName = rePrintInvoice_alias;
		} else {
			retValue = IMInvoiceFacadeFactory.getRemoteInstance().checkBeforePrint(invoiceId);
			operName = printInvoice_alias;
		}

		// Any errorMsg from the pre-check blocks printing entirely; a successMsg is only a warning
		// that the user must confirm before continuing.
		if (retValue.get("errorMsg") != null) {
			String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "PRINT_ERROR");
			MsgBox.showDetailAndOK(comp, msg, retValue.get("errorMsg").toString(), 1);
			return;
		}

		if (retValue.get("successMsg") != null) {
			String msg = retValue
					.get("successMsg")
					+ "\n"
					+ IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
							"ConfirmContinue", IMUtils.getLocale()) + operName + "？";
			if (!confirmDialog(comp, msg))
				return;
		}

		ArrayList orderIds = null;
		// List printing looks up its own invoice ids sorted by invoice number, while invoice
		// printing and reprinting use the order returned by the pre-check.
		if (isPrintList) {
			orderIds = getMKBillOrderIds(invoiceId);
		} else {
			orderIds = (ArrayList) retValue.get("orderIds");
		}
		
		try {
			IMUtils.tryLock(ids);
			doPrintRequest(comp, isPrintList, isRePrint, printList_alias, printInvoice_alias, rePrintInvoice_alias, orderIds);
		} finally {
			IMUtils.releaseLock(ids);
		}
	}

	/**
	 * Builds service parameters for the chosen mode, then for each invoice starts a log entry,
	 * invokes the print service and counts successes. Failures are collected as "number :
	 * description" lines for one combined dialog.
	 */
	protected void doPrintRequest(CoreUI comp, boolean isPrintList, boolean isRePrint,
			String printList_alias, String printInvoice_alias, String rePrintInvoice_alias,
			ArrayList orderIds) throws BOSException, EASBizException {
		String operName;
		ArrayList retArray;
		if (isPrintList) {
			operName = printList_alias;
			retArray = IMInvoiceFacadeFactory.getRemoteInstance().buildPwyPrintListParam(orderIds, TransSrcSystemEnum.easgui);
		} else {
			if (isRePrint) {
				operName = rePrintInvoice_alias;
			} else {
				operName = printInvoice_alias;
			}
			retArray = IMInvoiceFacadeFactory.getRemoteInstance().buildPwyPrintParam(orderIds, TransSrcSystemEnum.easgui);
		}

		StringBuffer msg = new StringBuffer();
		int sucessCount = 0;

		for (int i = 0; i < retArray.size(); i++) {
			HashMap map = (HashMap) retArray.get(i);
			MakeInvoiceInfo info = (MakeInvoiceInfo) map.get("info");
			// The log is opened before the call but completed only when printing succeeds, so
			// failed prints leave the entry unfinished.
			IObjectPK logPk = beginLog(info, operName);

			String invoiceNum = (String) map.get("number");
			PwyInvokeParam invokeParam = (PwyInvokeParam) map.get("invokeParam");
			MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper
					.getPwyService(null, invokeParam);
			pwyService.invoke();
			if (!pwyService.isSuccess()) {
				msg.append(invoiceNum + " : "
						+ pwyService.getInvokeParam().getDescription() + "\r\n");

			} else {
				sucessCount++;

				LogUtils.afterLog(null, logPk);
			}
		}

		// Any failure shows the success and failure counts with the collected details, using the
		// list-specific message when printing lists; when no item failed, a plain success message
		// is shown.
		if (msg.length() > 0) {
			String printError = EASResource.getString(
					"com.dornemex.eas.tm.im.MakeInvoiceResource", "PRINTINVOICE_MSG",
					new Object[] { sucessCount, retArray.size() - sucessCount });
			if (isPrintList) {
				printError = EASResource.getString(
						"com.dornemex.eas.tm.im.MakeInvoiceResource", "PRINTINVOICELIST_MSG",
						new Object[] { sucessCount, retArray.size() - sucessCount });
			}
			MsgBox.showDetailAndOK(comp, printError, msg.toString(), 1);
		} else {
			String printSucess = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
					"PRINT_SUCESS");
			MsgBox.showInfo(printSucess);
		}
	}

	/**
	 * True only when the user answers yes; closing or declining the dialog returns false.
	 */
	protected final boolean confirmDialog(CoreUI comp, String msg) {
		if (MsgBox.isYes(MsgBox.showConfirm2(comp, msg))) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * The current user's key is read from the UI's service context, and the permission helper is
	 * called once for each company id in the set.
	 */
	private void checkFunctionPermission(CoreUI comp, Set orgPKSet, String permItemName) throws BOSException, EASBizException {
		String bizOrgId = null;
		Iterator iter = orgPKSet.iterator();
		IObjectPK orgPK = null;
		IObjectPK userPK = (IObjectPK) comp.getServiceContext4Dyn().get("USER.PK");
		while (iter.hasNext()) {
			bizOrgId = (String) iter.next();
			orgPK = new ObjectUuidPK(bizOrgId);
			PermissionHelper.checkFunctionPermission(userPK, orgPK, permItemName);
		}
	}

	/**
	 * Duplicate ids are removed. The bill interface comes from either a list UI or an edit UI. A
	 * query failure is passed to the UI and null is returned, so the caller stops.
	 */
	private Set getOrgPKSet(CoreUI comp, List idList) {
		// 根据单据id获取其所属的业务组织id
		Set ids = new HashSet(idList);
		// An empty id list gives an empty set rather than null, so the permission loop simply
		// checks nothing.
		if (ids.size() == 0) {
			return new HashSet();
		}
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", ids, CompareType.INCLUDE));
		ev.setFilter(filter);
		ICoreBase iCoreBase = null;
		CoreBaseCollection coll = null;
		try {
			// The bill interface comes from whichever UI kind is passed; with neither, no query
			// runs and the result is an empty set.
			if (comp instanceof CoreBillListUI) {
				iCoreBase = ((CoreBillListUI) comp).getBillInterface();
			} else if (comp instanceof CoreBillEditUI) {
				iCoreBase = ((CoreBillEditUI) comp).getBillInterface();
			}
			if (iCoreBase != null) {
				coll = iCoreBase.getCollection(ev);
			}
		} catch (Exception e) {
			comp.handUIException(e);
			return null;
		}
		Set orgPKSet = new HashSet();
		String bizOrgId = null;
		if (coll != null) {
			for (int i = 0; i < coll.size(); i++) {
				IObjectValue value = null;
				// The company id is taken from either an other bill or an invoice request, so this
				// works for both source lists.
				if (coll.get(i) instanceof OtherBillInfo) {
					OtherBillInfo coreInfo = (OtherBillInfo) coll.get(i);
					value = coreInfo.getCompany();
					bizOrgId = value.get("id").toString();
				} else if (coll.get(i) instanceof MakeInvoiceReqInfo) {
					MakeInvoiceReqInfo coreInfo = (MakeInvoiceReqInfo) coll.get(i);
					value = coreInfo.getCompany();
					bizOrgId = value.get("id").toString();
				}
				orgPKSet.add(bizOrgId);
			}
		}
		return orgPKSet;
	}

	/**
	 * Marks each given invoice id as printed, making one remote call per id.
	 */
	public void afterPrintInvoice(ArrayList ids) throws EASBizException, BOSException {
		for (int i = 0; i < ids.size(); i++) {
			String billID = (String) ids.get(i);
			MakeInvoiceFactory.getRemoteInstance().updateIsPrint(billID, null);
		}
	}
	
	/**
	 * Maps the displayed operation alias back to a method and log item name; the reprint alias
	 * matches neither, so its log gets empty names.
	 */
	private IObjectPK beginLog(MakeInvoiceInfo info, String opType) {
		String methodName = "";
		String logItemName = "";
		String logDetail = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "LogDetail", IMUtils.getLocale(), 
				new Object[]{info.getInvoiceNo(), info.getInvoiceNumber()});
		
		String printList_alias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","PrintList", IMUtils.getLocale());
	    String printInvoice_alias = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource","PrintInvoice", IMUtils.getLocale());
		if (opType.equals(printList_alias)) {
			methodName = "printList";
			logItemName = "im_mkInvoice_printInvoiceList";
		} else if (opType.equals(printInvoice_alias)) {
			methodName = "printInvoice";
			logItemName = "im_mkInvoice_printInvoice";
		}

		IObjectPK logPk = LogUtils.beginLog(null, // Context ctx,
																	// 运行环境对象，默认传null
				methodName, // String operName，日志操作名称
				BOSObjectType.create("412A6F98"), // BOSObjectType
																			// objectType,日志业务对象
				new ObjectUuidPK(info.getId().toString()), // IObjectPK
															// objectPK日志适用的单据pk，
				logDetail, // String
																// logDetail日志详细说明
				logItemName, // String entityOperName，子单据的操作名称
				"" // String remark 日志备注
				);
		return logPk;
	}
	
	
	
	
	/**
	 * Loads only the id, invoiceNumber and invoiceNo of the given invoices, sorted by invoiceNo,
	 * and returns their ids as strings in that sorted order for list printing.
	 */
	private ArrayList getMKBillOrderIds(Set invoiceId) throws BOSException{
		ArrayList orderIds = new ArrayList();
		IMakeInvoice iMkInvoice = MakeInvoiceFactory.getRemoteInstance(); 
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
    	filter.getFilterItems().add(new FilterItemInfo("id",invoiceId,CompareType.INCLUDE));
    	SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		sic.add(new SelectorItemInfo("invoiceNo"));
		view.setSelector(sic);
		
		SorterItemCollection sorterColl = new SorterItemCollection();
     	sorterColl.add(new SorterItemInfo("invoiceNo"));
     	view.setSorter(sorterColl);

    	MakeInvoiceCollection mkInvoiceCol =  iMkInvoice.getMakeInvoiceCollection(view);
		for(int i=0;i<mkInvoiceCol.size();i++){
			orderIds.add(mkInvoiceCol.get(i).getId().toString());
		}
		return orderIds;
	}
	
	
}
