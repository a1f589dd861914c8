/*
 * Backs a list screen of invoice records that the user ticks, totals, and submits for deduction
 * checking or for undoing it. A checkbox column drives a footer row that sums the amount, tax and
 * effective-tax columns; selection edits, select-all, clear, query, refresh and reorder all keep
 * those totals in step. Both deduction actions run the same task inside a progress dialog. The
 * task collects the ticked ids and pre-checks them on the server, then builds one invoke parameter
 * per tax number. It calls the check service, in fixed-size batches when the setting asks for it,
 * and reports success and failure counts before refreshing the list.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.ctrl.kdf.table.KDTCell;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.scm.common.client.ISCMFilter;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMCellTextIconRender;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.CheckServicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.ps.CheckServiceFacadeFactory;
import com.dornemex.eas.tm.im.ps.client.util.PSClientUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class CheckServiceUI extends AbstractCheckServiceUI {
	private static final Logger logger = CoreUIObject.getLogger(CheckServiceUI.class);

	/** 抵扣勾选 */
	private static final String OPR_DEDUCTCHECK = "Opr_DeductCheck";

	/** 反抵扣勾选按钮 */
	private static final String OPR_UNDODEDUCTCHECK = "Opr_UndoDeductCheck";

	/** 进度条对话框 */
	protected ProgressDialog progressDialog = null;

	/** 查询框 */
	protected CommonQueryDialog commonQueryDialog = null;

	/** 查讯面板 */
	protected InvoiceCheckFilterUI filterUI = null;

	/**
	 * Grouping pattern with up to ten optional fraction digits, applied to every sum column in
	 * formatTable.
	 */
	protected final static String NUMFORMAT = "###,##0.##########";

	/** 2位 */
	protected static int PRECISION_2 = 2;

	/**
	 * Column keys shared with PSClientUtils: the row id column, the checkbox column and the three
	 * summed money columns.
	 */
	protected final static String TB_ID = "id";

	protected final static String TB_SELECT = "select";

	protected final static String TB_AMOUNT = "amount";

	protected final static String TB_TAXAMT = "taxAmt";

	protected final static String TB_EFFECTIVETAXAMT = "effectiveTaxAmt";

	/** 选择框选择发生改变时 */
	protected KDTSelectListener tableSelectChanged = null;

	/**
	 * Writes a checkbox edit back into its cell and then recomputes the footer sums.
	 */
	protected KDTEditAdapter tblMainChange = null;
	
	/**
	 * Holds the header columns that carry custom tooltips; filled by addCustomerToolTip and read
	 * on each table click.
	 */
	private List<TMToolTipInfo> infoList = null;

	public CheckServiceUI() throws Exception {
		super();
	}

	public void onLoad() throws Exception {
		super.onLoad();

		// Adds the footer row for the sum fields here, before formatTable runs in onShow and
		// clears those totals.
		String[] fields = this.getSumFields();
		PSClientUtils.appendSelectFootRow(tblMain, fields);

		this.menuItemAddNew.setVisible(false);
		this.menuEdit.setVisible(false);
		addCustomerToolTip();
	}
	
	/**
	* 功能描述：表格添加自定义的tooltip
	*/
	protected void addCustomerToolTip()
	{
		infoList = new ArrayList<TMToolTipInfo>();		
		infoList.add(new TMToolTipInfo("bizVoucherPeriodNumber",TMToolTipResourceUtil.FIELDTITLE_MAP.get("CHECKSERVICEUI_bizVoucherPeriodNumber"),""));
		infoList.add(new TMToolTipInfo("isPayment",TMToolTipResourceUtil.FIELDTITLE_MAP.get("CHECKSERVICEUI_isPayment"),""));
		infoList.add(new TMToolTipInfo("taxPeriod.number",TMToolTipResourceUtil.FIELDTITLE_MAP.get("CHECKSERVICEUI_taxPeriodNumber"),""));
		
		
		TMToolTipUtil.setToolTipInfo(this.tblMain,infoList);
	}


    /**
     * Runs only on a single click of button 1 with event type 0. Every tooltip column other than
     * the clicked one gets a fresh TMCellTextIconRender on its header cell, and then the table is
     * repainted.
     */
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception{
        super.tblMain_tableClicked(e);

        KDTable table = tblMain;
        if(e.getButton()==1&&e.getClickCount()==1&&e.getType()==0)
        {
			int index = -1;
			TMToolTipInfo toolTipInfo = null;
			KDTCell cell = null;
			int size = infoList.size();

			for(int i =0;i<size;i++)
			{
				toolTipInfo = infoList.get(i);

				index = table.getColumnIndex(toolTipInfo.getName());
				if(index!=e.getColIndex())
				{
					cell = table.getHead().getRow(0).getCell(table.getColumnIndex(toolTipInfo.getName()));
					cell.setRenderer(new TMCellTextIconRender());
				}
			}

        	table.repaint();
        }
    }

	/**
	 * 获取求和字段
	 */
	protected String[] getSumFields() {
		// Subclasses can override this list; the footer row, the number formatting and every sum
		// recomputation all read it.
		String[] fields = new String[] { TB_AMOUNT, TB_TAXAMT, TB_EFFECTIVETAXAMT };

		return fields;
	}

	public void onShow() throws Exception {
		super.onShow();
		/** 格式化表格 */
		formatTable();
	}

	/**
	 * Returning false keeps zero values visible in the list.
	 */
	public boolean isAutoIgnoreZero() {

		return false;
	}

	/**
	 * 格式化表格
	 * 
	 * @throws Exception
	 */
	protected void formatTable() throws Exception {
		/** 金额字段格式化 */
		String[] fields = this.getSumFields();
		for (String field : fields) {
			tblMain.getColumn(field).getStyleAttributes().setNumberFormat(NUMFORMAT);
			tblMain.getColumn(field).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
		}

		// Locks the whole table first and then unlocks only the checkbox column, so the tick box
		// is the only cell a user can edit.
		tblMain.getSelectManager().setSelectMode(10);

		tblMain.getStyleAttributes().setLocked(true);
		/** 设置选择项目可以编辑 */
		tblMain.getColumn(TB_SELECT).getStyleAttributes().setLocked(false);

		tblMain.getColumn(TB_SELECT).setEditor(new KDTDefaultCellEditor(new KDCheckBox()));

		if (tableSelectChanged == null) {
			tableSelectChanged = PSClientUtils.getSelectListener(TB_SELECT, this.getSumFields());
			tblMain.addKDTSelectListener(tableSelectChanged);
		}

		if (tblMainChange == null) {
			tblMainChange = new KDTEditAdapter() {
				public void editValueChanged(KDTEditEvent e) {
					KDTable table = (KDTable) e.getSource();
					if (TB_SELECT.equals(table.getColumnKey(e.getColIndex()))) {
						table.getCell(e.getRowIndex(), e.getColIndex()).setValue(e.getValue());
						PSClientUtils.doSelectSum(TB_SELECT, CheckServiceUI.this.getSumFields(), tblMain);
					}
				}
			};

		}
		// The adapter is created once but added again on each call, and onShow calls this method
		// every time the screen is shown.
		tblMain.addKDTEditListener(tblMainChange);

		/** 初始进入界面时清空选择和合计 */
		actionDeleteAll_actionPerformed(null);
	}

	/**
	 * 抵扣勾选处理
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionDeductCheck_actionPerformed(ActionEvent e) throws Exception {
		// Deduct and undo share one task; only the action name passed in differs.
		doInProgressDialog(OPR_DEDUCTCHECK);
	}

	/**
	 * 抵扣反勾选处理
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionUndoCheck_actionPerformed(ActionEvent e) throws Exception {
		doInProgressDialog(OPR_UNDODEDUCTCHECK);
	}

	/**
	 * 实际处理过程
	 */
	private void doInProgressDialog(final String actionName) {

		// The progress dialog is created once and then reused for each later action.
		if (progressDialog == null) {
			progressDialog = ProgressDialogHelper.createProgressDialog(this, true);
		}
		IRunnableWithProgress runWithProgress = getRunnableWithProgress(actionName);
		progressDialog.run(false, true, runWithProgress);
	}

	/**
	 * 进度条的业务处理
	 * 
	 * @param actionName
	 * @return
	 */
	protected IRunnableWithProgress getRunnableWithProgress(final String actionName) {
		return new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) {
				try {
					// Collects the per-tax-number failure lines; the overall success/fail summary
					// is put at index 0 once every call has run.
					ArrayList errList = new ArrayList();
					String action = EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName);
					monitor.beginTask(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressAction", new Object[] { action }),
							-1);
					// /////判断是否选择记录
					monitor.nextStep(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressBuildParams"));
					// Only rows whose checkbox is ticked count. With none ticked, the task returns
					// before any server call and before the refresh, though the finally block
					// still closes the monitor.
					List ids = PSClientUtils.getSelectIDs(tblMain, TB_SELECT, TB_ID);
					if (ids.isEmpty()) {
						MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_NoSelect"));
						return;
					}
					
					Map body = new HashMap();
					// Reads the filterUI field, so getFilterUI must already have created the
					// filter panel through the query dialog.
					body.put("taxPeriodMap", filterUI.getResult().get("taxPeriodMap"));
					body.put("ids", ids);
					body.put("isUndo", Boolean.valueOf(OPR_UNDODEDUCTCHECK.equals(actionName)));
					body.put("msgType", PwyServiceType.OPR_POOL_CHECKSERVICE_CHECK_DEDUCT);
					body.put("ownerSystem", TransSrcSystemEnum.easgui);
					// Deduct sends mode "1" and isUndo false; undo sends mode "-1" and isUndo
					// true.
					body.put("deductibleMode", OPR_DEDUCTCHECK.equals(actionName) == true ? "1" : "-1");
					
					// The server pre-check returns "errList" for ids that cannot take the action
					// and "ids" for those that still can.
					Map res = CheckServiceFacadeFactory.getRemoteInstance().checkInvoiceIsCanDeduct(ids, actionName);
					ArrayList err = (ArrayList) res.get("errList");
					if (err.size() > 0) {
						List voildIds = (List) res.get("ids");
						body.put("ids", voildIds);
						// When none of the ids pass, the summary is built with 0 successes and the
						// full selection as failures, and the task stops. Repeated error lines are
						// reduced to one through handleErrMsg.
						if ((voildIds == null) || (voildIds.size() <= 0)) {
							String summaryMsg = EASResource.getString(
									"com.dornemex.eas.tm.im.ps.PoolServiceResource", "OprDetail",
									new Object[] { Integer.valueOf(0), Integer.valueOf(ids.size()) })
								+ "\n";
							TMMsgBox.showDetailAndOK(CheckServiceUI.this, EASResource.getString(
									"com.dornemex.eas.tm.im.ps.PoolServiceResource", "Opr_DetailFollow",
									new Object[] { EASResource.getString(
											"com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName) }), 
								  summaryMsg + handleErrMsg(err), 1,
									TMMsgURLUtil.getMsgURL("IMS"));
							return;
						}
						// When some ids pass, the user confirms going on with just those; any
						// answer other than yes ends the task.
						if (!MsgBox.isYes(MsgBox.showConfirm3a(
								EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_Data"),
								IMUtils.buildErrorMsg(err))))
							return;
					}
					
					/** 组装参数 */
					Map<String, PwyInvokeParam> result = CheckServiceFacadeFactory.getRemoteInstance().buildCheckInvokeParam(body);

					monitor.nextStep(EASResource.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressSend"));
					/** 调用接口 */
                    int successSum = 0;
                    int failSum = 0;
                    // The batch size comes from getParam; a value that is not a number makes
                    // parseInt throw, which the catch block below handles.
                    int checkInvoiceNum = Integer.parseInt(getParam());
                    for(String taxNo : result.keySet()){
                        PwyInvokeParam invokeParam = result.get(taxNo);
                        //分批
                        List<CheckAbsInfo> checkAbsList = (List<CheckAbsInfo>) invokeParam.getParams().get("checkAbsList");
                        PwySettingInfo info = invokeParam.getSetting();
                        // When the setting is not of the batching type, the whole list for this
                        // tax number goes out in one call.
                        if (!(info.isFpdkType())) {
                            /** 调用接口 */
                            CheckServicePwyService pwyService = (CheckServicePwyService) PwyServiceHelper.getPwyService(null, invokeParam);
                            pwyService.invoke();
                            if (pwyService.isSuccess() || pwyService.isPartSuccess()) {
                                successSum = successSum + pwyService.getSuccessList().size();
                                failSum = failSum + pwyService.getFailList().size();
                            } else {
                                failSum = failSum + pwyService.getFailList().size();
                            }
                            handleResult(errList, taxNo, invokeParam, pwyService);
                        }else{
                            // Batches of checkInvoiceNum items. For example, with 500 and 1200
                            // items: j=0 takes [0,500), j=500 takes [500,1000), and at j=1000,
                            // 1500>1200, so toIndex becomes 200 and the batch is [1000,1200).
                            int toIndex = checkInvoiceNum;
                            int totalSize = checkAbsList.size();
                            int pollNum = 0;  // 每批判断使用哪个requestId
                            for (int j = 0; j < totalSize; j+=checkInvoiceNum) {
                                if(j + checkInvoiceNum > totalSize){
                                    toIndex = totalSize - j;
                                }
                                List<CheckAbsInfo> newSubList = checkAbsList.subList(j, j + toIndex);
                                // Copies the subList view into its own list before the list is put
                                // into the params map.
                                ArrayList<CheckAbsInfo> newCheckAbsList = new ArrayList<CheckAbsInfo>();
                                for (int i = 0; i<newSubList.size();i++){
                                    newCheckAbsList.add(newSubList.get(i));
                                }
                                // When an array of request ids is supplied, pollNum picks the one
                                // for this batch, so batches 0, 1, 2 use requestIds[0], [1], [2].
                                // Otherwise each batch gets a newly created uuid.
                                if(invokeParam.getParams().get("requestIds") != null && invokeParam.getParams().get("requestIds") instanceof String[]){
                                    String[] requestIds = (String[])invokeParam.getParams().get("requestIds");
                                    invokeParam.getParams().put("requestId", requestIds[pollNum]);
                                }else{
                                    invokeParam.getParams().put("requestId",BOSUuid.create("88888888".toString()).toString());
                                }
                                // Clears the send message so each batch builds its own from the
                                // updated params.
                                invokeParam.setSendMsg(null);
                                invokeParam.getParams().put("checkAbsList",newCheckAbsList);
                                /** 调用接口 */
                                CheckServicePwyService pwyService = (CheckServicePwyService) PwyServiceHelper.getPwyService(null, invokeParam);
                                pwyService.invoke();
                                if (pwyService.isSuccess() || pwyService.isPartSuccess()) {
                                    successSum = successSum + pwyService.getSuccessList().size();
                                    failSum = failSum + pwyService.getFailList().size();
                                } else {
                                    failSum = failSum + pwyService.getFailList().size();
                                }

                                // The same invokeParam is reused for the next batch, so these
                                // per-call log, send and timing fields are reset after each
                                // invocation.
                                invokeParam.setPwyLog(null);
                                invokeParam.setSend(false);
                                invokeParam.setInvokeActionMap(null);
                                invokeParam.setSendTime(null);
                                invokeParam.setRevTime(null);
                                invokeParam.setLogPK(null);
                                handleResult(errList, taxNo, invokeParam, pwyService);
                                pollNum++;
                            }
                        }

                    }
                    // Puts the success/fail count line first, ahead of the per-tax-number errors,
                    // in the detail dialog.
                    errList.add(0,EASResource.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource", "OprDetail", 
				  new Object[] {Integer.valueOf(successSum), Integer.valueOf(failSum) }) + "\n");
					TMMsgBox.showDetailAndOK(CheckServiceUI.this, EASResource.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource", "Opr_DetailFollow",
							new Object[] { EASResource.getString(
									"com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName) }), 
							IMUtils.buildErrorMsg(errList), 1,
							TMMsgURLUtil.getMsgURL("IMS"));
					// A completed run clears all ticks and sums through the overridden refresh.
					refresh(null);
				} catch (Exception e) {
					// Any exception, including one from the server calls, is logged and passed to
					// the UI exception handler, and no refresh happens.
					logger.error(e);
					CheckServiceUI.this.handUIException(e);

					return;
				} finally {
					monitor.done();
				}

			}
		};
	}

	/**
	 * 拼接错误信息，重复的信息只保留一条
	 */
	public String handleErrMsg(ArrayList err)
	{
		StringBuffer sb = new StringBuffer();
		Set errMsgSet = new HashSet();
		int size = err.size();
		for (int i = 0; i < size; i++) {
			if(errMsgSet.add(err.get(i))){
				sb.append(err.get(i)).append("\r\n");
			}
		}
		return sb.toString();
	}

    /**
     * Uses "500" unless the remote CHECK_INVOICE_NUM parameter is non-empty; a failed lookup is
     * logged and the default is kept.
     */
    private String getParam() {
        String paramValue="500" ;
        try {
            String realParamValue = IMFacadeFactory.getRemoteInstance().getParamByKey("CHECK_INVOICE_NUM");
            if(!StringUtils.isEmpty(realParamValue)){
                paramValue=realParamValue;
            }
        }catch (Exception e){
            logger.error("getParam error :" + e.getMessage());
        }
        return paramValue;
    }

    /**
     * Adds one error line per call that was not fully successful, so a partial success still adds
     * this tax number's description to the error list.
     */
    private void handleResult(ArrayList errList, String taxNo, PwyInvokeParam invokeParam, CheckServicePwyService pwyService){
        if (!pwyService.isSuccess()) {
            pwyService.getFailList();
            errList.add(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource",
                    "Err_ActionFailedDetail",
                    new Object[] { taxNo, "\r\n" + invokeParam.getDescription() }));
        }
    }

    /**
	 * 检查是否选择了记录
	 * 
	 * @param isUndo
	 * @throws Exception
	 */
	protected void doAction(boolean isUndo) throws Exception {
		List ids = PSClientUtils.getSelectIDs(tblMain, TB_SELECT, TB_ID);
		if (ids.isEmpty()) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_NoSelect"));
			return;
		}

	}

	protected String getEditUIName() {

		return null;
	}

	/**
	 * Builds the dialog once. It makes sure mainQuery exists before the superclass builds the
	 * dialog, and it sets this screen as owner only when the context names no owner window.
	 */
	protected CommonQueryDialog initCommonQueryDialog() {

		if (commonQueryDialog == null) {
			if (mainQuery == null) {
				mainQuery = new EntityViewInfo();
			}
			commonQueryDialog = super.initCommonQueryDialog();
			if (this.getUIContext().get("OwnerWindow") == null) {
				commonQueryDialog.setOwner(this);
			}

			try {
				commonQueryDialog.setProcessor(new IMCommonProcessor(this));
				// The local variable hides the filterUI field but refers to the same panel that
				// getFilterUI returns.
				ISCMFilter filterUI = (ISCMFilter) this.getFilterUI();
				// 设置支持多组织
				filterUI.setIsSupportMultiOrgs(true);
				commonQueryDialog.addUserPanel(this.getFilterUI());
			} catch (Exception e) {
				// If setting the processor or adding the filter panel fails, the error is shown
				// and the operation is aborted.
				handUIException(e);
				SysUtil.abort();
			}
			commonQueryDialog.setWidth(910);
			commonQueryDialog.setHeight(550);
		}
		return commonQueryDialog;
	}

	/**
	 * Lazily creates the single filter panel that both the query dialog and the deduction task
	 * read.
	 */
	protected CustomerQueryPanel getFilterUI() throws Exception {
		if (filterUI == null) {
			filterUI = new InvoiceCheckFilterUI();
		}
		return filterUI;
	}

	protected ICoreBase getBizInterface() throws Exception {

		// List data is read through the CheckAbs business interface.
		return CheckAbsFactory.getRemoteInstance();
	}

	/**
	 * Returning true skips the control-unit filter; multi-organisation filtering is turned on in
	 * the query dialog instead.
	 */
	protected boolean isIgnoreCUFilter() {

		return true;
	}

	/**
	 * 抵扣勾选查看不允许操作
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionView_actionPerformed(ActionEvent e) throws Exception {

	}

	/**
	 * 全选
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionSelectAll_actionPerformed(ActionEvent e) throws Exception {
		// Ticks every row and then recomputes the footer totals over them.
		PSClientUtils.selectRows(tblMain, TB_SELECT, true);
		PSClientUtils.doSelectSum(TB_SELECT, this.getSumFields(), tblMain);
	}

	/**
	 * 全部不选
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void actionDeleteAll_actionPerformed(ActionEvent e) throws Exception {
		// Also called from formatTable, so each showing starts with no ticks and cleared totals.
		PSClientUtils.selectRows(tblMain, TB_SELECT, false);

		PSClientUtils.cleanSum(TB_SELECT, this.getSumFields(), tblMain);

	}

	/**
	 * 初始化默认过滤条件
	 * 
	 * @return
	 */
	protected boolean initDefaultFilter() {
		return true;
	}

	/**
	 * A new query, a refresh and a reorder each end by clearing ticks and totals, so the footer
	 * never counts rows that are no longer shown.
	 */
	public void actionQuery_actionPerformed(ActionEvent e) throws Exception {
		super.actionQuery_actionPerformed(e);

		PSClientUtils.selectRows(tblMain, TB_SELECT, false);

		PSClientUtils.cleanSum(TB_SELECT, this.getSumFields(), tblMain);
	}

	protected void refresh(ActionEvent e) throws Exception {
		super.refresh(e);

		PSClientUtils.selectRows(tblMain, TB_SELECT, false);

		PSClientUtils.cleanSum(TB_SELECT, this.getSumFields(), tblMain);
	}

	public void refreshListForOrder() throws Exception {
		super.refreshListForOrder();

		PSClientUtils.selectRows(tblMain, TB_SELECT, false);

		PSClientUtils.cleanSum(TB_SELECT, this.getSumFields(), tblMain);
	}

	/**
	 * TMMsgBox handles the exception first; the superclass handler runs only when that call
	 * returns true.
	 */
	public void handUIException(Throwable exc) {

		if (TMMsgBox.handUIException(this, exc, "IMS"))
			super.handUIException(exc);
	}
}
