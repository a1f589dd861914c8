/*
 * Lists invoice check records so the user can mark selected ones as not deductible or undo that
 * mark. formatTable gives the notDeductibleType column a combo box editor whose listener records
 * each row's choice in notDeductibleTypeMap, keyed by row id; actionQuery and actionRefresh clear
 * that map, and actionQuery switches which of the two buttons is enabled from the filter's
 * checkState. Marking locks the selected ids through a mutex service, collects totals and per-id
 * invoice details through getNotDeductCheck, and hands all of it to a modal SetNotDeductCheckUI,
 * releasing the locks in a finally block. Undoing runs inside a progress dialog: the server
 * validates the ids, invoke parameters are built per tax number and then pushed, in chunks when
 * the setting asks for it, and a success and failure summary is shown at the end.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.metadata.resource.BizEnumValueInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.NotDeductibleTypeEnum;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.CheckServicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.ps.CheckServiceFacadeFactory;
import com.dornemex.eas.tm.im.ps.client.util.PSClientUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.StringEnum;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class NotDeductibleSelectUI extends AbstractNotDeductibleSelectUI
{
    private static final Logger logger = CoreUIObject.getLogger(NotDeductibleSelectUI.class); 
    
    /**
     * Created only on the first formatTable call and attached to the combo box created in that
     * same call.
     */
    private ItemListener notDeductibleTypeListener = null;
    /**
     * Maps row id to the chosen NotDeductibleTypeEnum value; an id has no entry while its row is
     * on the NULL placeholder; cleared after a query, a refresh or a confirmed dialog, and passed
     * to SetNotDeductCheckUI.
     */
    private Map<String, String> notDeductibleTypeMap = new HashMap<String, String>();
    /**
     * companyMap, invoiceNoMap and invoiceCodeMap are keyed by record id and filled by
     * getNotDeductCheck just before the dialog opens; entries are only ever put here.
     */
    private Map<String, String> companyMap = new HashMap<String, String>();
    private Map<String, String> invoiceNoMap = new HashMap<String, String>();
    private Map<String, String> invoiceCodeMap = new HashMap<String, String>();
    
    protected static final String TB_NOTDEDUCTIBLETYPE = "notDeductibleType";
    
    /**
     * Suffix appended to each record id to build its mutex key, and split off again to find which
     * row a refused lock belongs to.
     */
    private static final String lockSrcString = "_Src_";

    public NotDeductibleSelectUI() throws Exception
    {
        super();
    }
    /**
     * Filter panel is created once; its getResult map is later read for taxPeriodMap and
     * checkState.
     */
    protected CustomerQueryPanel getFilterUI() throws Exception {
		if (this.filterUI == null) {
			this.filterUI = new NotDeductibleSelectFilterUI(); 
		}
		return this.filterUI;
	}
    
    @Override
    protected void formatTable() throws Exception {
        super.formatTable();
        // A fresh combo box is built on every call and wrapped in a new cell editor for the
        // column.
        KDComboBox notDeductibleType = new KDComboBox();
        if(this.notDeductibleTypeListener == null) {
            this.notDeductibleTypeListener = new ItemListener() {
                public void itemStateChanged(ItemEvent arg0) {
                    // The listener works on the row currently being edited, not on the row the
                    // event came from.
                    final int rowIndex = tblMain.getEditManager().getEditRowIndex();
                    IRow row = tblMain.getRow(rowIndex);
                    if(row != null && row.getCell("checkState") != null) {
                        BizEnumValueInfo checkState = (BizEnumValueInfo) row.getCell("checkState").getValue();
                        String id = row.getCell("id").getValue().toString();
                        // Swing combo boxes fire DESELECTED for the old item and then SELECTED for
                        // the new one, so the first event removes the id and the second stores the
                        // new value.
                        StringEnum notDeductibleType = arg0.getStateChange() == ItemEvent.SELECTED ? (StringEnum)arg0.getItem() : null;
                        // Choosing the NULL placeholder counts as clearing the type for that row.
                        if(notDeductibleType != null && !FilterCommonStatusEnum.NULL.equals(notDeductibleType)) {
                            NotDeductibleSelectUI.this.notDeductibleTypeMap.put(id, notDeductibleType.getValue());
                        } else {
                            NotDeductibleSelectUI.this.notDeductibleTypeMap.remove(id);
                        }
                    }
                }
            };
            notDeductibleType.addItemListener(this.notDeductibleTypeListener);
        }
        
        KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(notDeductibleType);
        // The placeholder goes in first so it heads the list, ahead of every NotDeductibleTypeEnum
        // value.
        notDeductibleType.addItem(FilterCommonStatusEnum.NULL);
        notDeductibleType.addItems(NotDeductibleTypeEnum.getEnumList().toArray());
        this.tblMain.getColumn(TB_NOTDEDUCTIBLETYPE).setEditor(itemEditor);
    }
    
	public void actionDeductCheck_actionPerformed(ActionEvent e) throws Exception {
		// Three lists are read from the same "select" column, and the code relies on index i of
		// each one referring to the same row.
		List ids = PSClientUtils.getSelectIDs(tblMain, "select", "id");
		List selectInvoiceCode = PSClientUtils.getSelectIDs(tblMain, "select", "invoiceCode");
		List selectInvoiceNumber = PSClientUtils.getSelectIDs(tblMain, "select", "invoiceNo");
		if (ids.isEmpty()) {
			MsgBox.showInfo(EASResource
					.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_NoSelect"));
			return;
		}
		// Mutex keys are the ids with the suffix added, for example id "abc" becomes "abc_Src_".
		IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
		ArrayList idList = new ArrayList();
		try {
			for (int i = 0; i < ids.size(); i++) {
				idList.add(ids.get(i) + lockSrcString);
			}
			// The returned map pairs each requested key with a Boolean telling whether this client
			// obtained the lock.
			Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
			Set idSet = map.keySet();

			Object id;
			String realId;
			int index = -1;
			for (Iterator iterator = idSet.iterator(); iterator.hasNext();) {
				id = iterator.next();
				realId = null;
				// When any lock is refused, one message names that invoice and the method returns;
				// the finally block still releases every requested key.
				if (!((Boolean) map.get(id)).booleanValue()) {
					realId = (String) id;
					String[] s = realId.split(lockSrcString);
					realId = s[0];
					index = ids.indexOf(realId);
					if (index > -1) {
						// With no invoice code the message shows only the number; otherwise it
						// shows code_number.
						if (selectInvoiceCode.get(index) == null) {
							MsgBox.showInfo(selectInvoiceNumber.get(index) + ":"
									+ IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Locked_NotDeductCheck",
											IMUtils.getLocale()));
							return;
						}
						MsgBox.showInfo(selectInvoiceCode.get(index) + "_" + selectInvoiceNumber.get(index) + ":"
								+ IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Locked_NotDeductCheck",
										IMUtils.getLocale()));
						return;
					}
					// Used when the id taken from the key is not found among the selected ids.
					MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Locked_NotDeductCheck",
							IMUtils.getLocale()));
					return;
				}
			}
			// The dialog receives the filter's taxPeriodMap, the ids, the totals and the per-id
			// detail maps.
			UIContext uiContext = new UIContext(this);
			uiContext.put("taxPeriodMap", filterUI.getResult().get("taxPeriodMap"));
			uiContext.put("ids", ids);
			Map map1 = getNotDeductCheck(ids);
			uiContext.put("map", map1);
			uiContext.put("companyMap", companyMap);
			uiContext.put("invoiceNoMap", invoiceNoMap);
			uiContext.put("invoiceCodeMap", invoiceCodeMap);
			uiContext.put("notDeductibleTypeMap", notDeductibleTypeMap);
			String uiClass = "com.dornemex.eas.tm.im.ps.client.SetNotDeductCheckUI";
			IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null,
					OprtState.EDIT);
			uiWindow.show();
			SetNotDeductCheckUI ui = (SetNotDeductCheckUI) uiWindow.getUIObject();
			// Only a confirmed dialog refreshes the list and drops the per-row type choices;
			// cancelling leaves them in place.
			if (ui.isConfirm()) {
				this.refresh(null);
				notDeductibleTypeMap.clear();
			}
			return;
		} finally {
			// Runs on every exit, including the early returns above, so the locks are never held
			// past this action.
			mutexServiceControl.batchReleaseObjIDForUpdate(idList);
			// 释放已锁定的源
		}
	}
	
	/**
	 * Loads the CheckAbs records whose id is in the list, with all fields plus company name, sums
	 * amount and tax amount, and fills the three detail maps. For example, 3 ids of which 2
	 * records hold amounts 100 and 50 give amountTotal 150 and num 3, because num is the size of
	 * the id list, not the number of records found.
	 */
	private Map getNotDeductCheck(List ids) throws BOSException {
	    BigDecimal amountTotal = BigDecimal.ZERO;
	    BigDecimal taxAmtTotal = BigDecimal.ZERO;
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Wrapping the ids in a HashSet drops duplicate ids before the INCLUDE filter is built.
        filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(ids),CompareType.INCLUDE));
        view.setFilter(filter);
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add("*");
        selector.add("company.name");
        view.setSelector(selector);
        CheckAbsCollection checkColl=CheckAbsFactory.getRemoteInstance().getCheckAbsCollection(view);
        for (int i = 0; i < checkColl.size(); i++) {
            CheckAbsInfo info = checkColl.get(i);
            amountTotal = amountTotal.add(info.getAmount());
            taxAmtTotal = taxAmtTotal.add(info.getTaxAmt());
            String id = info.getId().toString();
            companyMap.put(id, info.getCompany().getName());
            invoiceNoMap.put(id, info.getInvoiceNo());
            invoiceCodeMap.put(id, info.getInvoiceCode());
        }
        Map ret = new HashMap();
        ret.put("amountTotal", amountTotal);
        ret.put("taxAmtTotal", taxAmtTotal);
        ret.put("num", ids.size());
        return ret;
    }
	/**
	 * Undo needs no dialog; it runs the whole push inside a progress dialog.
	 */
	public void actionUndoCheck_actionPerformed(ActionEvent e) throws Exception {
		doInProgressDialog("Opr_UndoNotDeductCheck");
	}	
	/**
     * 有进度条执行<br>
     * 
     * @param actionName
     */
    private void doInProgressDialog(String actionName) {
        // The progress dialog is created once and reused for later runs.
        if(progressDialog == null) {
            progressDialog = ProgressDialogHelper.createProgressDialog(this, true);
        }
        progressDialog.run(false, true, getRunnableWithProgress(actionName));
    }
    
    protected IRunnableWithProgress getRunnableWithProgress(final String actionName) {
        return new IRunnableWithProgress() {
            @Override
            public void run(IProgressMonitor monitor) {
                try {
                    // Collects per-tax-number failure lines; a summary line is inserted first once
                    // all pushes finish.
                    ArrayList errList = new ArrayList();
                    String action = EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName);
                    monitor.beginTask(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressAction", new Object[] {action}),
                        -1);
                    monitor.nextStep(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressBuildParams"));

                    // The selection is read again inside the task, so an empty selection stops the
                    // task with a message.
                    List ids = PSClientUtils.getSelectIDs(tblMain, "select", "id");
                    if (ids.isEmpty()) {
                        MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_NoSelect"));
                        return;
                    }
                    Map body = new HashMap();
                    body.put("ids", ids);
                    // The undo action name sets isUndo to true and deductibleMode to "-4"; any
                    // other action name gives false and "4".
                    body.put("isUndo", "Opr_UndoNotDeductCheck".equals(actionName));
                    body.put("deductibleMode", "Opr_UndoNotDeductCheck".equals(actionName)?"-4":"4");
                    body.put("msgType", PwyServiceType.OPR_POOL_CHECKSERVICE_CHECK_DEDUCT);
                    body.put("ownerSystem", TransSrcSystemEnum.easgui);
                    
                    // 后台校验所选发票是否可操作，有异常时返回异常信息
                    Map res = CheckServiceFacadeFactory.getRemoteInstance().checkInvoiceIsCanDeduct(ids,actionName);
                    ArrayList err = (ArrayList)res.get("errList");
                    // With any errors, only the passing ids go forward. If none pass, a "0 of N"
                    // summary is shown and the task stops; otherwise the user must confirm going
                    // on with the rest.
                    if(err.size()>0){
                        // 返回通过校验的ids
                        List voildIds = (List)res.get("ids");
                        body.put("ids", voildIds);
                        if(voildIds == null || voildIds.size()<=0){
                            err.add(0, EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "OprDetail",new Object[]{0, ids.size()}));
                            TMMsgBox.showDetailAndOK(NotDeductibleSelectUI.this, EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Opr_DetailFollow", new Object[]{
                                      EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName)}), IMUtils.buildErrorMsg(err), 1,TMMsgURLUtil.getMsgURL("IMS"));
                            refresh(null);
                            return;
                        }
                        if (!MsgBox.isYes(MsgBox.showConfirm3a(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_Data"), IMUtils
                                .buildErrorMsg(err)))) {   
                            refresh(null);
                            return;
                        }
                    }
                    
                    // Invoke parameters come back grouped by tax number, one PwyInvokeParam for
                    // each.
                    Map<String, PwyInvokeParam> result = CheckServiceFacadeFactory.getRemoteInstance().buildCheckInvokeParam(body);
                    monitor.nextStep(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressSend"));

                    int successSum = 0;
                    int failSum = 0;
                    // The chunk size comes as a string; a value that is not numeric throws here
                    // and ends in the outer catch.
                    String paramValue = getParam();
                    //分段传输发票号码
                    int checkInvoiceNum=Integer.parseInt(paramValue);
                    
                    for (String taxNo : result.keySet()) {
                        
                        PwyInvokeParam invokeParam = result.get(taxNo);
                        List<CheckAbsInfo> checkAbsList = (List) invokeParam.getParams().get("checkAbsList");

                        PwySettingInfo info = invokeParam.getSetting();
                        // Without the fpdk setting, the whole checkAbsList for the tax number is
                        // pushed in one call.
                        if (!info.isFpdkType()) { 
	                        CheckServicePwyService pwyService = (CheckServicePwyService) PwyServiceHelper.getPwyService(null, invokeParam);
	                        pwyService.invoke();
	                        // When the service reports neither successes nor failures, every
	                        // record sent counts as failed; the next branch then adds an empty
	                        // fail list, so nothing is counted twice.
	                        if (pwyService.getSuccessList().size() == 0 && pwyService.getFailList().size() == 0) {
	                            failSum = failSum + checkAbsList.size();
	                        }
	                        if (!pwyService.isSuccess() && !pwyService.isPartSuccess()) {
	                            // 推送单据失败
	                            failSum = failSum + pwyService.getFailList().size();
	                        } else {
	                            // 推送单据成功
	                            successSum = successSum + pwyService.getSuccessList().size();
	                            failSum = failSum + pwyService.getFailList().size();
	                        }
	                        // Adds an error line whenever the push was not a full success.
	                        handleResult(errList, taxNo, invokeParam, pwyService);
                        }else{
                            // 需要分段传输
                            int toIndex = checkInvoiceNum;
                            int totalSize = checkAbsList.size();
                            int pollNum = 0;
                            for (int i = 0; i < totalSize; i += checkInvoiceNum) {
                                if (i + checkInvoiceNum > totalSize) {
                                    // 最后一段不足checkInvoiceNum条时只取剩余条数
                                    toIndex = totalSize - i;
                                }
                                List<CheckAbsInfo> newSubList = checkAbsList.subList(i, i + toIndex);
                                // The slice is copied into its own list, so the list put into the
                                // parameters is not a view backed by the full list.
                                ArrayList<CheckAbsInfo> newCheckAbsList = new ArrayList<CheckAbsInfo>();
                                for (int j = 0; j < newSubList.size(); j++) {
                                    newCheckAbsList.add(newSubList.get(j));
                                }
                                // 处理requestId
                                if(invokeParam.getParams().get("requestIds") != null && invokeParam.getParams().get("requestIds") instanceof String[]){
                                	String[] requestIds = (String[]) invokeParam.getParams().get("requestIds");
                                	invokeParam.getParams().put("requestId",requestIds[pollNum]);
                                } else {
                                	invokeParam.getParams().put("requestId",BOSUuid.create("88888888").toString());
                                }
                                //清空原destMsg
                                invokeParam.setSendMsg(null);
                                invokeParam.getParams().put("checkAbsList", newCheckAbsList);
                                
                                // 执行推送
                                CheckServicePwyService pwyService = (CheckServicePwyService) PwyServiceHelper.getPwyService(null, invokeParam);
                                pwyService.invoke();
                                if (pwyService.getSuccessList().size() == 0 && pwyService.getFailList().size() == 0) {
                                    failSum = failSum + newCheckAbsList.size();
                                }
                                if (!pwyService.isSuccess() && !pwyService.isPartSuccess()) {
                                    // 推送单据失败
                                    failSum = failSum + pwyService.getFailList().size();
                                } else {
                                    // 推送单据成功
                                    successSum = successSum + pwyService.getSuccessList().size();
                                    failSum = failSum + pwyService.getFailList().size();
                                }
                                // 重置调用状态
                                invokeParam.setPwyLog(null); // 清空原日志
                                invokeParam.setSend(false);
                                invokeParam.setInvokeActionMap(null);
                                invokeParam.setSendTime(null);
                                invokeParam.setRevTime(null);
                                invokeParam.setLogPK(null);
                                
                                handleResult(errList, taxNo, invokeParam, pwyService);
                                // pollNum counts chunks within one tax number and picks the next
                                // request id.
                                pollNum++;
                            }
                        }
                    }
                    // The summary line with total successes and failures is placed at the top of
                    // the collected messages.
                    errList.add(0, EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "OprDetail", new Object[] {
                            successSum, failSum}));
                    // With no failures a plain detail box is shown; otherwise the TM box also
                    // carries the help link for "IMS".
                    if(failSum == 0) {
                        MsgBox.showDetailAndOK(NotDeductibleSelectUI.this, EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Opr_DetailFollow", new Object[]{
                            EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName)}), IMUtils.buildErrorMsg(errList),1);
                    } else {
                        TMMsgBox.showDetailAndOK(NotDeductibleSelectUI.this, EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Opr_DetailFollow", new Object[]{
                          EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName)}), IMUtils.buildErrorMsg(errList),1,TMMsgURLUtil.getMsgURL("IMS"));
                    }
                    refresh(null);
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                    handUIException(e);
                } finally {
                    monitor.done();
                }
            }
        };
    }
	 /**
     * 处理推送结果
     * 
     * @param errList
     * @param taxNo
     * @param invokeParam
     * @param pwyService
     */
    private void handleResult(ArrayList errList, String taxNo, PwyInvokeParam invokeParam, CheckServicePwyService pwyService) {
        // A partial success also counts as not successful here, so it adds a line with the tax
        // number and the parameter's description.
        if (!pwyService.isSuccess()) {
            pwyService.getFailList();
            errList.add(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_ActionFailedDetail", new Object[] {
                    taxNo, invokeParam.getDescription()}));
        }
    }
    

    /**
     * Reads the chunk size from the parameter CHECK_INVOICE_NUM. An empty value or a failed call
     * keeps the default of "500", and a failure is only logged.
     */
    private String getParam() {
    	// 读取分段条数参数，默认500
    	String paramValue = "500";
    	try {
			String realParamValue = IMFacadeFactory.getRemoteInstance().getParamByKey("CHECK_INVOICE_NUM");//获取公共信息
			if(!StringUtils.isEmpty(realParamValue)){
				paramValue = realParamValue;
			}
		} catch (Exception e) {
			logger.error("getParam error :" +  e.getMessage());
		}
        return paramValue;
	}
    
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception {
        // A double click on the notDeductibleType column is swallowed before the base handler sees
        // it; every other click is passed on.
        if (e.getClickCount() == 2) {
            if (isNotDeductibleTypeIndexCol(e)) {
                return;
            }
        }
        super.tblMain_tableClicked(e);
    }
    /**
     * Compares the clicked column's index with the notDeductibleType column's index.
     */
    protected boolean isNotDeductibleTypeIndexCol(KDTMouseEvent e) {
        int notDeductibleTypeIndex = this.tblMain.getColumnIndex(TB_NOTDEDUCTIBLETYPE);
        int colIndex = e.getColIndex();
        if (notDeductibleTypeIndex == colIndex) {
            return true;
        }
        return false;
    }
    
    public void actionQuery_actionPerformed(ActionEvent e) throws Exception {
    	super.actionQuery_actionPerformed(e);
    	//UN_DEDUCT 未抵扣
    	if("0".equals(filterUI.getResult().get("checkState"))) {
    		tblMain.getColumn("notDeductibleType").getStyleAttributes().setLocked(false);
    		this.btnDeductCheck.setEnabled(true);
            this.btnUndoCheck.setEnabled(false);
    	} else {
    		tblMain.getColumn("notDeductibleType").getStyleAttributes().setLocked(true);
            this.btnDeductCheck.setEnabled(false);
            this.btnUndoCheck.setEnabled(true);
    	}
    	// Type choices from the previous result no longer match the rows just loaded, so they are
    	// dropped.
    	notDeductibleTypeMap.clear();
    }
    public void actionRefresh_actionPerformed(ActionEvent e) throws Exception {
    	super.actionRefresh_actionPerformed(e);
    	// A refresh reloads the rows, so earlier per-row type choices are dropped here too.
    	notDeductibleTypeMap.clear();
    }

}
