/*
 * Submits a not-deductible check for invoice ids passed in through the UI context, using either
 * one type picked in a combo for every invoice or a separate type per invoice from a map. onLoad
 * reads the context, fills the summary text and the type combo, and registers a listener that ties
 * the combo to the batch checkbox. OK runs the work in a progress dialog. A remote pre-check
 * filters the ids, the facade builds one invoke parameter per tax number, and each is sent through
 * a pwy service, in batches when its setting asks for that. Counts and error lines are shown at
 * the end, and the window is disposed whether the run finishes, stops early or throws.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.NotDeductibleTypeEnum;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.CheckServicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.ps.CheckServiceFacadeFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public class SetNotDeductCheckUI extends AbstractSetNotDeductCheckUI {
	private static final Logger logger = CoreUIObject.getLogger(SetNotDeductCheckUI.class);
	
	@SuppressWarnings("rawtypes")
	private ArrayList<String> ids=null;
	@SuppressWarnings("rawtypes")
	private Map map =null; //保存合计信息
	@SuppressWarnings("rawtypes")
	private Map notDeductibleTypeMap = null;
	@SuppressWarnings("rawtypes")
	private Map<String,String> companyMap = new HashMap<String,String>();
	@SuppressWarnings("rawtypes")
	private Map<String,String> invoiceNoMap = new HashMap<String,String>();
	@SuppressWarnings("rawtypes")
	private Map<String,String> invoiceCodeMap = new HashMap<String,String>();
	/**
	 * Passed unchanged into the request body.
	 */
	@SuppressWarnings("rawtypes")
	private Map<String,String> taxPeriodMap = new HashMap<String,String>();
	// 进度条
	protected ProgressDialog progressDialog = null;
	/**
	 * Groups thousands and keeps up to ten decimals, so 1234567.5 renders as 1,234,567.5.
	 */
	protected static final String NUMFORMAT = "###,##0.##########";
	
	/**
	 * Read by the caller through isConfirm(). It becomes true only when a run reaches its end
	 * without an exception or an early return.
	 */
	private boolean isConfirm = false;
	
	/**
	 * Alpha 0 makes the text components transparent over their parent.
	 */
	public static final Color NULLCOLOR = new Color(255, 255, 255, 0);
	
	public SetNotDeductCheckUI() throws Exception {
		super();
	}
	
	@SuppressWarnings("rawtypes")
	public void onLoad() throws Exception {
		// Removes the listener left by an earlier load, so that initListeners does not register
		// the same instance twice.
		removeListeners();
		super.onLoad();
		initUIContext();
		initListeners();
	}
	
	private void initUIContext() {
		Map uiCtx = this.getUIContext();
		// Each context key is optional. When a key is absent, the field keeps its default, which
		// is null or an empty map.
		if (uiCtx.get("ids") != null) {
			ids = (ArrayList) uiCtx.get("ids");
		}
		if (uiCtx.get("map") != null) {
			map = (Map) uiCtx.get("map");
			// When map is given, all three entries must be present. The label text is expected to
			// contain {0}, {1} and {2}; for example, num 3 and amountTotal 1200.5 give "3" and
			// "1,200.5".
			Integer num = (Integer) map.get("num");
			DecimalFormat format = new DecimalFormat(NUMFORMAT);
			BigDecimal amountTotal = (BigDecimal) map.get("amountTotal");
			BigDecimal taxAmtTotal = (BigDecimal) map.get("taxAmtTotal");
			kDTextCheck.setText(kDTextCheck.getText().replace("{0}", num.toString()).replace("{1}", format.format(amountTotal)).replace("{2}", format.format(taxAmtTotal)));
		}
		if (uiCtx.get("notDeductibleTypeMap") != null) {
			notDeductibleTypeMap = (Map) uiCtx.get("notDeductibleTypeMap");
		}
		if (uiCtx.get("companyMap") != null) {
			companyMap = (Map<String,String>) uiCtx.get("companyMap");
		}
		if (uiCtx.get("invoiceNoMap") != null) {
			invoiceNoMap = (Map<String,String>) uiCtx.get("invoiceNoMap");
		}
		if (uiCtx.get("invoiceCodeMap") != null) {
			invoiceCodeMap = (Map<String,String>) uiCtx.get("invoiceCodeMap");
		}
		if (uiCtx.get("taxPeriodMap") != null) {
			taxPeriodMap = (Map<String,String>) uiCtx.get("taxPeriodMap");
		}
		// The NULL placeholder is always item 0. initBatchNotDeductType resets the combo to it,
		// and OK rejects it in batch mode.
		comboNotDeductType.removeAllItems();
		comboNotDeductType.addItem(FilterCommonStatusEnum.NULL);
		comboNotDeductType.addItems(NotDeductibleTypeEnum.getEnumList().toArray());
		this.kDTextCheck.setBackground(NULLCOLOR);
		this.kDTextRemark.setBackground(NULLCOLOR);
		this.revalidate();
		this.repaint();
	}
	
	private ChangeListener batchNotDeductTypeChange = null;
	private void initListeners() {
		// The listener is created only once, so removeListeners can remove the same object.
		if(batchNotDeductTypeChange == null){
			batchNotDeductTypeChange = new ChangeListener() {
				public void stateChanged(ChangeEvent arg0) {
					initBatchNotDeductType();
				}
			};
		}
		this.chkBatchNotDeductType.addChangeListener(batchNotDeductTypeChange);
	}
	
	private void initBatchNotDeductType() {
		if(chkBatchNotDeductType.isSelected()) {
			kDTextRemark.setVisible(true);
			comboNotDeductType.setEnabled(true);
		}else {
			kDTextRemark.setVisible(false);
			comboNotDeductType.setEnabled(false);
			// Unchecking resets the combo to the placeholder, so the per-invoice map is used
			// instead.
			comboNotDeductType.setSelectedIndex(0);
		}
	}

	private void removeListeners() {
		if(batchNotDeductTypeChange != null){
			this.chkBatchNotDeductType.removeChangeListener(batchNotDeductTypeChange);
		}
	}
	
	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		// Batch mode needs a real type. Without one, only a message is shown and nothing is sent.
		if(this.chkBatchNotDeductType.isSelected() && FilterCommonStatusEnum.NULL.equals(this.comboNotDeductType.getSelectedItem())){
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource","NotDeductTypeError"));
			return;
		}
		doInProgressDialog("Opr_NotDeductCheck");
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		actionExitCurrent_actionPerformed(e);
	}
	
	/**
	 * 在进度条中执行操作
	 * 
	 * @param actionName
	 */
	private void doInProgressDialog(String actionName) {
		// The progress dialog is created on first use and reused afterwards.
		if (progressDialog == null) {
			progressDialog = ProgressDialogHelper.createProgressDialog(
					SetNotDeductCheckUI.this, true);
		}
		progressDialog.run(false, true, getRunnableWithProgress(actionName));
	}
	
	/**
	 * 进度条
	 * 
	 * @param actionName
	 * @return
	 */
	protected IRunnableWithProgress getRunnableWithProgress(final String actionName) {
		return new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) {
				try {
					String action = EASResource.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName);
					monitor.beginTask(EASResource.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressAction",
							new Object[] { action }), -1);
					
					monitor.nextStep(EASResource.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource",
							"Msg_ProgressBuildParams"));
					// Request for buildCheckInvokeParam. isUndo and deductibleMode follow the
					// action name: "-4" for Opr_UndoNotDeductCheck and "4" for anything else,
					// which includes the Opr_NotDeductCheck sent by OK.
					Map body = new HashMap();
					body.put("taxPeriodMap", taxPeriodMap);
					body.put("ids", ids);
					body.put("isUndo", "Opr_UndoNotDeductCheck".equals(actionName));
					// Exactly one of notDeductibleType or notDeductibleTypeMap goes into the body.
					if (chkBatchNotDeductType.isSelected()) {
						body.put("notDeductibleType", comboNotDeductType.getSelectedItem());
					}else {
						body.put("notDeductibleTypeMap", notDeductibleTypeMap);
					}
					body.put("deductibleMode", "Opr_UndoNotDeductCheck".equals(actionName)? "-4" : "4");
					body.put("msgType", PwyServiceType.OPR_POOL_CHECKSERVICE_CHECK_DEDUCT);
					body.put("ownerSystem", TransSrcSystemEnum.easgui);
					
					// The pre-check returns usable "ids" and an "errList". handleNotDeductibleType
					// then narrows both in place when batch mode is off.
					Map res = CheckServiceFacadeFactory.getRemoteInstance().checkInvoiceIsCanDeduct(ids, actionName);
					handleNotDeductibleType(res);
					ArrayList errList = (ArrayList) res.get("errList");		
					// On errors, the body gets only the usable ids. If any remain, the user
					// confirms continuing with them, and the list is cleared so those errors are
					// not counted later. If none remain, the result is reported as 0 successes
					// against all ids, and the run stops.
					if(errList.size() > 0){
						List voildIds = (List) res.get("ids");		
						body.put("ids", voildIds);
						if(voildIds != null && voildIds.size() > 0){
							if (!MsgBox.isYes(MsgBox.showConfirm3a(
									EASResource.getString(
											"com.dornemex.eas.tm.im.ps.PoolServiceResource",
											"Msg_Data"), IMUtils
											.buildErrorMsg(errList)))) {
								return;
							}else{
								errList.clear();
							}
						}else{
							errList.add(0, EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource",
								"OprDetail", new Object[] { 0, ids.size() }));
					
							TMMsgBox.showDetailAndOK(SetNotDeductCheckUI.this,
							EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource","Opr_DetailFollow",
							new Object[] { EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName) }),
							IMUtils.buildErrorMsg(errList), 1, TMMsgURLUtil.getMsgURL("IMS"));
							
							return;
						}
					}
					
					Map<String, PwyInvokeParam> result = CheckServiceFacadeFactory.getRemoteInstance()
							.buildCheckInvokeParam(body);
					
					monitor.nextStep(EASResource.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressSend"));
					CheckServicePwyService pwyService;
					// failSum starts from errList's size, which the branches above leave at zero.
					int successSum = 0, failSum = errList.size();
					
					// Batch size comes from CHECK_INVOICE_NUM. A non-numeric value throws here and
					// ends in the outer catch.
					int checkInvoiceNum = Integer.parseInt(getParam());
					
					for (Iterator<String> iterator = result.keySet().iterator(); iterator
							.hasNext();) {
						String taxNo = iterator.next();
						PwyInvokeParam invokeParam = result.get(taxNo);
						List<CheckAbsInfo> checkAbsList = (List<CheckAbsInfo>) invokeParam.getParams()
								.get("checkAbsList");
						PwySettingInfo info = invokeParam.getSetting();
						// A tax number is sent in one call unless its setting's isFpdkType is
						// true, in which case its invoices are split into batches.
						if(!info.isFpdkType()){ //不分批，一次调用
							pwyService = (CheckServicePwyService) PwyServiceHelper
									.getPwyService(null, invokeParam);
							pwyService.invoke();
							// A full failure adds only its fail list. A success or partial success
							// adds both its success and fail lists.
							if (!pwyService.isSuccess() && !pwyService.isPartSuccess()) {
								successSum += 0;
								failSum += pwyService.getFailList().size();
							} else {
								successSum += pwyService.getSuccessList().size();
								failSum += pwyService.getFailList().size();
							}
							handleResult(errList, taxNo, invokeParam,
									pwyService);
						}else{ //按每批数量分批调用
							// Example with 1201 invoices and a batch size of 500: j=0 sends
							// [0,500), j=500 sends [500,1000), and at j=1000, 1500>1201 so
							// toIndex=201 and [1000,1201) is sent.
							int toIndex = checkInvoiceNum;
							int totalsize = checkAbsList.size();
							
							int pollNum = 0;
							for (int j = 0; j < totalsize; j += checkInvoiceNum) {
								if (j + checkInvoiceNum > totalsize){//最后一批不足checkInvoiceNum条时取剩余记录
									toIndex = totalsize - j;  
								}  
								List<CheckAbsInfo> newSubList = checkAbsList.subList(j, j + toIndex);
								// Each batch is copied into a standalone list before it replaces
								// checkAbsList in the params, instead of placing a subList view of
								// the full list there.
								ArrayList<CheckAbsInfo> newCheckAbsList = new ArrayList<CheckAbsInfo>();  
								for (int i = 0; i < newSubList.size(); i++) {  
									newCheckAbsList.add(newSubList.get(i));  
								} 
								
								// When the builder supplied a requestIds array, the batch index
								// pollNum picks the id, so the array needs one entry per batch.
								// Otherwise a new id is created.
								if((invokeParam.getParams().get("requestIds") != null) && (invokeParam.getParams().get("requestIds") instanceof String[])){
									String[] requestIds = (String[])invokeParam.getParams().get("requestIds");
									invokeParam.getParams().put("requestId", requestIds[pollNum]);
								}else{
									invokeParam.getParams().put("requestId", BOSUuid.create("88888888").toString());
								}
								// The same invokeParam is reused for every batch. Its send message
								// is cleared before each call, and the log, send flag, action map,
								// times and log key are reset after it, so no values from one
								// batch reach the next.
								invokeParam.setSendMsg(null);
								invokeParam.getParams().put("checkAbsList", newCheckAbsList);
								pwyService = (CheckServicePwyService) PwyServiceHelper
										.getPwyService(null, invokeParam);
								pwyService.invoke();
								if (!pwyService.isSuccess() && !pwyService.isPartSuccess()) {
									failSum += pwyService.getFailList().size();
								} else {
									successSum += pwyService.getSuccessList().size();
									failSum += pwyService.getFailList().size();
								}
								invokeParam.setPwyLog(null);
								invokeParam.setSend(false);
								invokeParam.setInvokeActionMap(null);
								invokeParam.setSendTime(null);
								invokeParam.setRevTime(null);
								invokeParam.setLogPK(null);
								// Adds at most one error line per call, not one per invoice.
								handleResult(errList, taxNo, invokeParam,
										pwyService);
								pollNum++;
							}
						}
					}
					// The summary line goes first, above the per-call error lines.
					errList.add(0, EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource",
							"OprDetail", new Object[] { successSum,
									failSum }));

					// Without failures a plain detail box is shown. Otherwise the box also carries
					// the IMS help URL.
					if (failSum == 0) {
						MsgBox.showDetailAndOK(SetNotDeductCheckUI.this,EASResource
										.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource","Opr_DetailFollow",
												new Object[] { EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName) }),
										IMUtils.buildErrorMsg(errList),1);
					} else {
						TMMsgBox.showDetailAndOK(SetNotDeductCheckUI.this,EASResource
										.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource","Opr_DetailFollow",new Object[] { EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName) }),
										IMUtils.buildErrorMsg(errList),1, TMMsgURLUtil.getMsgURL("IMS"));
					}

					isConfirm = true;
					notDeductibleTypeMap.clear();
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
					// The exception is logged and shown. The finally block still ends the monitor
					// and closes the window.
					handUIException(e);
				} finally{
					monitor.done();
					disposeUIWindow();
				}
			}
		};
	}

	private void handleResult(ArrayList errList, String taxNo,
			PwyInvokeParam invokeParam, CheckServicePwyService pwyService) {
		// Any result short of full success, including a partial one, adds a line with the tax
		// number and the parameter's description.
		if (!pwyService.isSuccess()) {
			pwyService.getFailList();
			errList.add(EASResource.getString(
					"com.dornemex.eas.tm.im.ps.PoolServiceResource","Err_ActionFailedDetail", 
					new Object[] {taxNo,invokeParam.getDescription() }));
		}
	}
	
	/**
	 * 获取每批提交的发票数量
	 */
	private String getParam(){
		// The default "500" is kept when the remote value is empty or the call fails. A failure is
		// only logged.
		String paramValue = "500"; // 默认设定
		try {
			String realParamValue = IMFacadeFactory.getRemoteInstance().getParamByKey("CHECK_INVOICE_NUM");
			if (!StringUtils.isEmpty(realParamValue)) {
				paramValue = realParamValue;
			}
		} catch (Exception e) {
			logger.error("getParam error :" + e.getMessage());
		}
		return paramValue;
	}
	
	/**
	 * 验证不可抵扣类型
	 */
	@SuppressWarnings("rawtypes")
	private Map handleNotDeductibleType(Map res){
		// Runs only when batch mode is off. It splits res "ids" into ids that have an entry in
		// notDeductibleTypeMap, which are kept, and ids that lack one, which each get an error. An
		// empty invoice code selects the message that has no code. For example, ids [a,b] with
		// only a mapped leave ids [a] and add one error for b. res is changed in place, so the
		// caller ignores the returned value.
		if(!this.chkBatchNotDeductType.isSelected()){
			List<String> ids = (List<String>) res.get("ids");
			List<String> voildIds = new ArrayList<String>();
			ArrayList err = (ArrayList) res.get("errList");
			for(int i=0;i<ids.size();i++){
				String id = ids.get(i);
				if(notDeductibleTypeMap.get(id) == null){
					if(StringUtils.isEmpty(invoiceCodeMap.get(id))){
						err.add(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource","Err_NotDeductTypeForFullElc", 
								new Object[] { companyMap.get(id), invoiceNoMap.get(id)}));
					}else{
						err.add(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource","Err_NotDeductType", 
								new Object[] { companyMap.get(id), invoiceCodeMap.get(id), invoiceNoMap.get(id)}));
					}
				}else{
					voildIds.add(id);
				}
			}
			res.put("errList", err);
			res.put("ids", voildIds);
		}
		return res;
	}
	
	/**
	 * True once a run has completed (see isConfirm field).
	 */
	public boolean isConfirm() {
		return isConfirm;
	}

}
