/*
 * Drives the tax draft record list: a company tree built from the organizations the user may view
 * narrows a table of records, and toolbar actions act on the selected rows. Each query joins a
 * default filter (authorized companies, tax type, record type), the selected tree node and the
 * common query dialog, with date conditions widened to whole days before running. Most actions
 * check the permission for every selected company, call the TaxDraftRecord service or open a
 * dialog, then refresh. Submit, audit, unaudit and voucher generation share one per-record loop,
 * while batch calculation, take-data and direct declaration run off the event thread.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.kdf.table.IBlock;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.ctrl.swing.util.CtrlSwingUtilities;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.workflow.ActivityInstInfo;
import com.dornemex.bos.workflow.AssignmentInfo;
import com.dornemex.bos.workflow.ProcessInstInfo;
import com.dornemex.bos.workflow.biz.trans.WfSendingMsgBundle;
import com.dornemex.bos.workflow.define.ActivityDef;
import com.dornemex.bos.workflow.define.extended.ApproveActivityDef;
import com.dornemex.bos.workflow.monitor.client.BasicWorkFlowMonitorPanel;
import com.dornemex.bos.workflow.service.ormrpc.EnactmentServiceFactory;
import com.dornemex.bos.workflow.service.ormrpc.IEnactmentService;
import com.dornemex.eas.base.botp.BOTPException;
import com.dornemex.eas.base.btp.client.BTPMakeBillUIWithoutGrp;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.multiapprove.client.DesignateNextActivityPerformerUI;
import com.dornemex.eas.base.multiapprove.client.MultiApproveUtil;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.base.uiframe.client.UIModelDialog;
import com.dornemex.eas.base.uiframe.client.UIModelDialogFactory;
import com.dornemex.eas.basedata.common.perf.CreateJobFacadeFactory;
import com.dornemex.eas.basedata.common.perf.ICreateJobFacade;
import com.dornemex.eas.basedata.common.perf.JobConfig;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.newrpt.RptNewUIUtil;
import com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo;
import com.dornemex.eas.fi.rpt.ReportFactory;
import com.dornemex.eas.fi.rpt.ReportTypeFactory;
import com.dornemex.eas.fi.rpt.util.RptUtil;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.client.IIDList;
import com.dornemex.eas.framework.client.ITableLocate;
import com.dornemex.eas.framework.client.RealModeIDList;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.framework.client.workflow.WfClientUtils;
import com.dornemex.eas.framework.client.workflow.WorkflowSendMsgUI;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.util.ExceptionMessageUtility;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.td.DeclaredTypeEnum;
import com.dornemex.eas.tm.td.DraftRecordTypeEnum;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.ITaxDraftCalculateFacade;
import com.dornemex.eas.tm.td.ITaxDraftRecord;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftCalculateFacadeFactory;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountResultCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountResultFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.check.ReportCheck;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.CheckUtils;
import com.dornemex.eas.tm.td.common.TDCommonProcessor;
import com.dornemex.eas.tm.td.common.TaxMsgBox;
import com.dornemex.eas.tm.td.directdeclare.TeFacadeFactory;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogInfo;
import com.dornemex.eas.tm.td.directdeclare.TeTransTypeEnum;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TePwyParam;
import com.dornemex.eas.tm.td.directdeclare.comm.util.TePwyHelper;
import com.dornemex.eas.tm.td.utils.OrgTreeBuilder;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import javax.swing.event.TreeSelectionEvent;

import org.apache.log4j.Logger;

/**
 * Subclasses supply getPermissionItem, getTaxItemTypeInfo and getRecordTypeEnum. The record type
 * decides which query object, buttons and checks apply: Account enables batch take-data, and the
 * three declare types show confirm declare.
 */
public abstract class TaxDraftListUI extends AbstractTaxDraftListUI {

	/**
	 * Shared with the background threads below, which log the start, end and failures of batch
	 * runs; batchOperation logs its inputs and progress at error level.
	 */
	private static final Logger logger = CoreUIObject.getLogger(TaxDraftListUI.class);
	/**
	 * Created in initTree; onLoad and actionRefresh use it to select tree nodes, so initTree must
	 * have run before either of them.
	 */
	private OrgTreeBuilder builder;
	/**
	 * Authorized company nodes keyed by org id, filled in initTree. getDefaultFilterForQuery
	 * returns null while this is still null, and otherwise restricts the query to the OrgPK of
	 * every value.
	 */
	Map<String, OrgNodeUserDefineInfo> _OrgNodeMap = null;

	/**
	 * Records accepted by the last batch take-data or batch calculation. The background thread
	 * reads this field when it calls the facade, not a copy taken at start, so a new batch
	 * replaces what a still-running thread may read.
	 */
	private TaxDraftRecordCollection reportColl;

	/**
	 * Built once by initCommonQueryDialog and reused; its EntityViewInfo result supplies the
	 * dialog part of the query filter.
	 */
	public CommonQueryDialog commonQueryDialog = null;// 基础查询面板
	/**
	 * Column key holding each row's company id; checkPermission reads it from the selected rows.
	 */
	public static final String TBL_COMPANYID = "company.id";

	/**
	 * 表格定位器：用于在刷新时保存和定位行，防止表格跳到首行
	 */
	private ITableLocate locate;
	
	/**
	 * Created in the constructor with this screen; supplies the voucher, bill-list and list-UI
	 * helpers used by voucher generation, voucher deletion, trace-down and create-to.
	 */
	private TaxDraftListUIHelper uiHelper = null;
	
	/**
	 * True until the first treeMain_valueChanged finishes; only while it is true does
	 * getDefaultFilterForQuery apply the company and period passed in the UIClassParam context
	 * entry.
	 */
	boolean isFirstLoad = true;
	
	/**
	 * Check result ids returned by the last submit pre-check in batchOperation; actionCheckResult
	 * passes them, with checkItemIds, to the check result list.
	 */
	private Set checkIds = new HashSet();
	
	/**
	 * Item check ids from the same pre-check; both sets are replaced at the start of every batch
	 * submit.
	 */
	private Set checkItemIds = new HashSet();
	
	/**
	 * Passed unchanged to ConfirmDeclareBatchUI through the UI context; this class never assigns
	 * it.
	 */
	protected String declareAmtDataDefinition;
		
	public TaxDraftListUI() throws Exception {
		super();
		// The helper is given this screen, so it can only be built after super() has created the
		// inherited controls and actions.
		this.uiHelper = new TaxDraftListUIHelper(this);
		
	}
	
	/**
	 * Built once per screen and handed out by getQuickFilteringSupport below.
	 */
	private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true,
		    true);

	  protected QuickFilteringSupportItems getQuickFilteringSupport()
	  {
	    return this.qfsi;
	  }

	
	  public void onLoad() throws Exception {
		super.onLoad();
		
		treeView.setShowControlPanel(true);
		
		// Removes control-pane components 12 down to 8. Going from the highest index down keeps
		// each remaining index valid, because removing a component shifts every later one to the
		// left.
		treeView.getControlPane().remove(12);
		treeView.getControlPane().remove(11);
		treeView.getControlPane().remove(10);
		treeView.getControlPane().remove(9);
		treeView.getControlPane().remove(8);
		
		//隐藏“包括下级”选项
		chkIncludeChild.setVisible(false);
		
		// getSelectIds reads each row's id from this column, so it stays in the table but is
		// hidden from the user.
		tblMain.getColumn("id").getStyleAttributes().setHided(true);
		
		actionCopy.setEnabled(true);
		actionAudit.setEnabled(true);
		actionUnAudit.setEnabled(true);
		
		// Batch take-data applies only to Account records, and actionBatchTakeData also rejects
		// non-Account rows; its button, menu item and action are therefore shown or hidden
		// together.
		if(getRecordTypeEnum().equals(RecordTypeEnum.Account))
		{
			this.btnBatchTakeData.setEnabled(true);
			this.btnBatchTakeData.setVisible(true);
			this.menuItemBatchTD.setEnabled(true);
			this.menuItemBatchTD.setVisible(true);
			this.actionBatchTakeData.setEnabled(true);
			this.actionBatchTakeData.setVisible(true);
		}
		else
		{
			this.btnBatchTakeData.setEnabled(false);
			this.btnBatchTakeData.setVisible(false);
			this.menuItemBatchTD.setEnabled(false);
			this.menuItemBatchTD.setVisible(false);
			this.actionBatchTakeData.setEnabled(false);
			this.actionBatchTakeData.setVisible(false);
		}
		//列的格式处理
		this.tblMain.getColumn("auditTime").setEditor(new KDTDefaultCellEditor(new KDDatePicker()));
		// The audit, create and last update time columns get a date picker editor and the shared
		// SCM time format.
		tblMain.getColumn("auditTime").getStyleAttributes().setNumberFormat(SCMClientUtils.strTimeFormat);
		
		tblMain.getColumn("createTime").setEditor(new KDTDefaultCellEditor(new KDDatePicker()));		
		tblMain.getColumn("createTime").getStyleAttributes().setNumberFormat(SCMClientUtils.strTimeFormat);
		
		tblMain.getColumn("lastUpdateTime").setEditor(new KDTDefaultCellEditor(new KDDatePicker()));
		tblMain.getColumn("lastUpdateTime").getStyleAttributes().setNumberFormat(SCMClientUtils.strTimeFormat);
		
		// Amount columns listed here get a thousands-separated two-decimal format, right aligned;
		// a name with no matching column is skipped by the null check. Example: 1234567.5 displays
		// as 1,234,567.50.
		String[] amtfields = new String[]{"payAmount"};
		IColumn column = null;
		for(int i=0;i<amtfields.length;i++){
			column = tblMain.getColumn(amtfields[i]);
			if(column!=null){
				column.getStyleAttributes().setNumberFormat("#,##0.00");
		        column.getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
			}
		}
		
		this.menuItemBatchCopy.setIcon(EASResource.getIcon("imgTbtn_copy"));
		// A cloned batch copy menu item is attached under the copy button, and its action enabled.
		this.btnCopy.addAssistMenuItem(TDUtils.cloneMenuItem(this.menuItemBatchCopy));
		this.actionBatchCopy.setEnabled(true);
		
		// Import is attached under export, and cancel confirm declare under confirm declare, each
		// as a cloned item with its action enabled.
		this.btnExportReport.addAssistMenuItem(TDUtils.cloneMenuItem(this.menuItemBatchImport));
		this.actionImportReport.setEnabled(true);
		
		this.btnConfirmDeclare.addAssistMenuItem(TDUtils.cloneMenuItem(this.menuCancelConfirmDeclare));
		this.actionCancelConfirmDeclare.setEnabled(true);
		
		//加载后选中公司节点并初始化查询条件
		builder.selectedOrgNodeByGivenCompany(null);
		// Calling the tree handler directly builds mainQuery and clears the table before the user
		// clicks anything; it also clears isFirstLoad, so later rebuilds ignore UIClassParam.
		treeMain_valueChanged(null);
	}
	
	protected void initWorkButton() {
		super.initWorkButton();
		//设置按钮样式
		this.btnCreateTo.setIcon(EASResource.getIcon("imgTbtn_associatecreate"));	
		this.btnGenVoucher.setIcon(EASResource.getIcon("imgTbtn_createcredence"));
		this.btnTraceDown.setIcon(EASResource.getIcon("imgTbtn_downview"));
		btnDelVoucher.setIcon(EASResource.getIcon("imgTbtn_deletecredence"));
		//是否显示直接申报和确认申报按钮
		if(getRecordTypeEnum().equals(RecordTypeEnum.TaxDeclare) 
				|| getRecordTypeEnum().equals(RecordTypeEnum.QuarterlyTaxDeclare)
				|| getRecordTypeEnum().equals(RecordTypeEnum.AnnualTaxDeclare)){
			// Confirm declare is shown only for TaxDeclare, QuarterlyTaxDeclare and
			// AnnualTaxDeclare; direct declare is hidden for every record type.
			this.btnConfirmDeclare.setVisible(true);
			this.actionDirectDeclare.setVisible(false);
		}else {
			btnConfirmDeclare.setVisible(false);
			this.actionDirectDeclare.setVisible(false);
		}	
		
		this.btnExportReport.setEnabled(true);
		
	}
	
	public void loadFields() {
		super.loadFields();
	}
	
	/**查询面板*/
	protected CommonQueryDialog initCommonQueryDialog() {
		// Created only on the first call; later calls return the same dialog, so size, owner,
		// processor and query object are set once. A missing mainQuery is replaced by an empty
		// view before the inherited builder runs.
		if(commonQueryDialog==null){
			if(mainQuery == null)
				mainQuery = new EntityViewInfo();
			commonQueryDialog = super.initCommonQueryDialog();
			commonQueryDialog.setWidth(450);
			commonQueryDialog.setHeight(320);
			// The screen becomes the dialog's owner only when the context has no OwnerWindow
			// entry.
			if (getUIContext().get("OwnerWindow") == null) {
				commonQueryDialog.setOwner(this);
			}

			// A failure to set the processor or query object is shown to the user and the current
			// action is aborted, so no dialog is returned in that case.
			try{
				commonQueryDialog.setProcessor(new TDCommonProcessor());
				commonQueryDialog.setQueryObjectPK(getCommonQueryMetaDataPK());
			}catch(Exception e){
				handUIException(e);
				SysUtil.abort();
			}
		}
		return commonQueryDialog;
	}

	protected void beforeExcutQuery(EntityViewInfo ev) {
		// Rewrites conditions on the audit, modify, create, business and last update time fields
		// so each covers whole days; other fields and null compare values are left alone. A
		// BOSException while reading the filter is only logged, so the query still runs.
		super.beforeExcutQuery(ev);

		try {
			if (ev.getFilter() != null)
			{
				Calendar curDate = Calendar.getInstance();
				String compareName = null;
				
				// The count is read once before the loop, so items appended inside it are not
				// visited again.
				int count = ev.getFilter().getFilterItems().size();
				for (int i = 0; i < count; i++) {

					FilterItemInfo fii = (FilterItemInfo) ev.getFilter().getFilterItems().get(i);
					if ((compareName = fii.getPropertyName()).equals("auditTime") || 
							compareName.equals("modifyTime") || 
							compareName.equals("createTime") ||
							compareName.equals("bizDate") ||
							compareName.equals("lastUpdateTime")) {
						if (fii.getCompareValue() == null) {
							continue;
						}
						// Equals on day D becomes >= the given value plus an ANDed <= D 23:59:59.
						// Example: a value at D 00:00:00 then matches anything from midnight to
						// the last second of D.
						if (fii.getCompareType().equals(CompareType.EQUALS)) {	

							fii.setCompareType(CompareType.GREATER_EQUALS);
							
							try 
							{
								// A value that is not a Date replaces the item with a bizDate
								// NOTEQUALS item on curDate's current date, and the end-of-day
								// bound is then built from that date.
								curDate.setTime((Date) fii.getCompareValue());
							} 
							catch (NullPointerException e) 
							{
								ev.getFilter().getFilterItems().remove(fii);
								ev.getFilter().getFilterItems().add(new FilterItemInfo("bizDate", curDate.getTime(), CompareType.NOTEQUALS));
							} 
							catch (ClassCastException e) 
							{
								ev.getFilter().getFilterItems().remove(fii);
								ev.getFilter().getFilterItems().add(new FilterItemInfo("bizDate", curDate.getTime(), CompareType.NOTEQUALS));
							} 

							// Calendar.set keeps year, month and day and moves the time to
							// 23:59:59 of the same day.
							curDate.set(curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DAY_OF_MONTH),
									23, 59, 59);
							FilterInfo addFilterInfo = new FilterInfo();

							addFilterInfo.getFilterItems().add(new FilterItemInfo(compareName, new java.sql.Timestamp(
									curDate.getTimeInMillis()), CompareType.LESS_EQUALS));
							ev.getFilter().mergeFilter(addFilterInfo, "AND");

						} else if (fii.getCompareType().equals(CompareType.LESS_EQUALS)) {

							try 
							{
								curDate.setTime((Date) fii.getCompareValue());
							} 
							catch (NullPointerException e) 
							{
								ev.getFilter().getFilterItems().remove(fii);
								ev.getFilter().getFilterItems().add(new FilterItemInfo("bizDate", curDate.getTime(), CompareType.NOTEQUALS));
							} 
							catch (ClassCastException e) 
							{
								ev.getFilter().getFilterItems().remove(fii);
								ev.getFilter().getFilterItems().add(new FilterItemInfo("bizDate", curDate.getTime(), CompareType.NOTEQUALS));
							} 	
							
							// For <= the bound itself moves to the day's last second, so <= D
							// includes all of D rather than only its midnight.
							curDate.set(curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DAY_OF_MONTH),
									23, 59, 59);

							fii.setCompareValue(new Date(curDate.getTimeInMillis()));

						} else if (fii.getCompareType().equals(CompareType.NOTEQUALS)) {
							// Not-equals on day D becomes an OR of (field >= D 23:59:59) and
							// (field <= D 00:00:00), ANDed onto the filter, while the existing
							// item is rewritten to >= a fixed early timestamp.
							Date oldDate = null;
							try 
							{
								oldDate = (Date) fii.getCompareValue();
								curDate.setTime((Date) fii.getCompareValue());
							} 
							catch (NullPointerException e) 
							{
								oldDate = curDate.getTime();
								ev.getFilter().getFilterItems().remove(fii);
								ev.getFilter().getFilterItems().add(new FilterItemInfo("bizDate", curDate.getTime(), CompareType.NOTEQUALS));
							} 
							catch (ClassCastException e) 
							{
								oldDate = curDate.getTime();
								ev.getFilter().getFilterItems().remove(fii);
								ev.getFilter().getFilterItems().add(new FilterItemInfo("bizDate", curDate.getTime(), CompareType.NOTEQUALS));
							}
							
							// curDate is reused for the fixed lower bound, which is why D was
							// saved in oldDate and is restored below.
							curDate.set(1949, 1, 01, 0, 0 , 0);
							fii.setCompareType(CompareType.GREATER_EQUALS);
							fii.setCompareValue(new java.sql.Timestamp(curDate.getTimeInMillis()));
							
							curDate.setTime(oldDate);
							curDate.set(curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DAY_OF_MONTH),
									23, 59, 59);

							FilterInfo addFilterInfo = new FilterInfo();
							java.sql.Timestamp begin = new java.sql.Timestamp(curDate.getTimeInMillis());
							addFilterInfo.getFilterItems().add(new FilterItemInfo(compareName, begin, CompareType.GREATER_EQUALS));
							curDate.set(curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DAY_OF_MONTH),
									0, 0 , 0);
							addFilterInfo.getFilterItems().add(new FilterItemInfo(compareName, new java.sql.Timestamp(
									curDate.getTimeInMillis()), CompareType.LESS_EQUALS));
							// The mask refers to the two items of addFilterInfo by position: #0 is
							// the end-of-day bound and #1 the start-of-day bound.
							addFilterInfo.setMaskString("#0 OR #1");
							ev.getFilter().mergeFilter(addFilterInfo, "AND");
						}
						else if(fii.getCompareType().equals(CompareType.GREATER))
						{
							try 
							{
								curDate.setTime((Date) fii.getCompareValue());
							} 
							catch (NullPointerException e) 
							{
								ev.getFilter().getFilterItems().remove(fii);
								ev.getFilter().getFilterItems().add(new FilterItemInfo("bizDate", curDate.getTime(), CompareType.NOTEQUALS));
							} 
							catch (ClassCastException e) 
							{
								ev.getFilter().getFilterItems().remove(fii);
								ev.getFilter().getFilterItems().add(new FilterItemInfo("bizDate", curDate.getTime(), CompareType.NOTEQUALS));
							} 
							
							// For > the bound moves to D 23:59:59, so > D skips everything up to
							// the last second of D.
							curDate.set(curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DAY_OF_MONTH),
									23, 59, 59);
							
							fii.setCompareValue(new java.sql.Timestamp(curDate.getTimeInMillis()));
						}
					}
				}
			}
		} catch (BOSException e) {
			logger.error(e);
		}
	}	
	
	/**
	 * Account records are queried through the account query object, every other record type
	 * through the general report query.
	 */
	protected IMetaDataPK getCommonQueryMetaDataPK(){
		if(getRecordTypeEnum().equals(RecordTypeEnum.Account))
			return new MetaDataPK("com.dornemex.eas.tm.td.app", "TaxDraftReportAccountQuery");
		else
			return new MetaDataPK("com.dornemex.eas.tm.td.app", "TaxDraftReportQuery");
	}
	
	/**
	 * 生成凭证
	 */
	public void actionGenVoucher_actionPerformed(ActionEvent e) throws Exception {
		// Requires the voucher permission on every selected row's company, generates per record
		// through batchOperation, then tells the voucher helper the run has ended once
		// batchOperation returns.
		checkPermission("voucher",2);
		batchOperation("genVoucher",false);
		this.uiHelper.getDapTrans().voucherFinish();
	}
	
	private void delVoucher(ArrayList ids) throws Exception{
	    // Loads the reports and aborts the whole batch if any lacks a voucher, then collects the
	    // confirm bills whose rptId is one of the ids and hands their ids to the helper. The list
	    // is refreshed here because batchOperation returns right after this call.
	    EntityViewInfo ev = new EntityViewInfo();
	    FilterInfo filter = new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
	    ev.setFilter(filter);
	    
	    TaxDraftRecordCollection coll = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordCollection(ev);
	    
	    checkDelVoucher(coll);
	    
	    //申报表对应的转自己账前准备单据
	    ev = new EntityViewInfo();
	    filter = new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("rptId", new HashSet(ids), CompareType.INCLUDE));
	    ev.setFilter(filter);
	    
	    CoreBillBaseCollection draftBillColl = TaxDraftConfirmBillFactory.getRemoteInstance().getCoreBillBaseCollection(ev);
	    
	    ArrayList idList = new ArrayList();
	    for(int i=0;i<draftBillColl.size();i++){
	      idList.add(draftBillColl.get(i).getId().toString());
	    }
	    
	    uiHelper.delVoucher(idList);
	    //刷新界面
	    actionRefresh_actionPerformed(null);
	}
	
	private void checkDelVoucher(TaxDraftRecordCollection coll) throws TDException{
	    TaxDraftRecordInfo info = null;
	    StringBuffer errorDetailMSG = new StringBuffer();
	    // Every report without a voucher adds one message, so all failures are shown at once.
	    // Example: two of five selected reports without vouchers give two lines, and nothing is
	    // deleted.
	    for(int i=0;i<coll.size();i++)
	    {
	      info = coll.get(i);
	      if(!info.isIsVoucher()){
	        errorDetailMSG.append(new TDException(TDException.NO_VOUCHER_1, new Object[]{info.getNumber()}).getMessage());
	      }
	        
	    }
	    
	    String errorMSG = null;
	    if ( errorDetailMSG.length() > 0)
	    {
	      errorMSG = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "Msg_DelVoucherError");
	      MsgBox.showDetailAndOK(this, errorMSG, errorDetailMSG.toString(), 8188);
	      SysUtil.abort();
	    }
	}

	public void actionDelVoucher_actionPerformed(ActionEvent e) throws Exception {
		checkPermission("delvoucher",2);
		// Deletion is the only operation run with isBatch true: unless every selected record is in
		// a workflow process, batchOperation asks for confirmation and then hands all ids to
		// delVoucher at once instead of looping per record.
		batchOperation("delVoucher",true);
	}
	
	/**
	 * True only when the user answers yes in the two-button confirmation.
	 */
	private boolean confirmRemoveDialog(String message)
	  {
	    if (MsgBox.isYes(MsgBox.showConfirm2(this, message)))
	      return true;
	    return false;
	  }
	
	public void actionTraceDown_actionPerformed(ActionEvent e)
			throws Exception {
		// Needs a selected row and at least one confirm bill whose rptId is that row's id; the
		// bills are traced through their entries.
		String rtpID = getSelectedKeyValue();
		CoreBillBaseCollection bills =  getRptDraftConfirmBill(false);
		if (rtpID == null)
		{
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource","NOT_SELECT"));
		}
		else if(bills==null)
		{
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource","NO_BILLS"));
		}
		else
		{
			this.uiHelper.getBillList().traceDown(bills,"entries.id",getUIContext());
		}
	}

	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		checkPermission("submit",2);
		// Submit also runs the server pre-check inside batchOperation before any record is
		// submitted.
		batchOperation("submit",false);
	}

	public void actionCreateTo_actionPerformed(ActionEvent e) throws Exception {
		// getRptDraftConfirmBill returns null rather than an empty collection, so the null check
		// below also guarantees getParams has a first bill to read the source bill type from.
		CoreBillBaseCollection bills =  getRptDraftConfirmBill(false);
		String rtpID = getSelectedKeyValue();
		if (rtpID == null)
		{
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource","NOT_SELECT"));
			return;
		}
		if(bills==null)
		{
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource","NO_DRAFTBILL"));
			return;
		}
		Map params = getParams(bills);

		String[] idList = (String[]) params.get("idList");
		String[] entryNames = (String[]) params.get("entryNames");
		List entriesKey = (List) params.get("entriesKey");
		String srcBillType =  (String)params.get("srcBillType");
		com.dornemex.bos.metadata.entity.SelectorItemCollection botpSelectors = (com.dornemex.bos.metadata.entity.SelectorItemCollection)params.get("botpSelectors");
		
		createTo(uiHelper.getListUI(), idList, entryNames, entriesKey,srcBillType, botpSelectors,null);
	}
	
	private Map getParams(CoreBillBaseCollection bills)
	{	
		// Packs the confirm bills for the make-bill dialog: every bill id, the entry name, an
		// empty entry key list and the BOS type of the first bill as source type. Callers must
		// pass a non-empty collection.
		Map params = new HashMap();
		String[] idList = new String[bills.size()];
		for (int i = 0; i < bills.size(); i++)
		{
			idList[i] = bills.get(i).getId().toString();
		}
		String[] entryNames = new String[]{"entries"};
		List entriesKey = new ArrayList();
		String srcBillType = bills.get(0).getBOSType().toString();
		SelectorItemCollection botpSelectors = null;
		
		params.put("idList",idList);
		params.put("entryNames",entryNames);
		params.put("entriesKey",entriesKey);
		params.put("srcBillType",srcBillType);
		params.put("botpSelectors",botpSelectors);
		
		return params;
	}
	
	private CoreBillBaseCollection getRptDraftConfirmBill(boolean isGenVoucher) throws BOSException, EASBizException
	{
		// Finds the confirm bills linked to the selected record through rptId, returning null when
		// there are none. With isGenVoucher true it first reloads the record and aborts if a
		// voucher already exists; both callers in this class pass false.
		CoreBillBaseCollection retValue = null;
		
		String rtpID = getSelectedKeyValue();
		
		//如果是生成凭证，需要校验是否已经有凭证
		if(isGenVoucher){
		    TaxDraftRecordInfo recordInfo = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(new ObjectUuidPK(rtpID));
		    if(recordInfo.isIsVoucher())
		    {
		        MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.TDResource","HAS_VOUCHER"));
		        abort();
		    }
		}
		
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
	
		filter.getFilterItems().add(new FilterItemInfo("rptId",rtpID));
		ev.setFilter(filter);
		
		CoreBillBaseCollection draftBillColl = TaxDraftConfirmBillFactory.getRemoteInstance().getCoreBillBaseCollection(ev);
		
		if(draftBillColl!=null && draftBillColl.size()>0){
			retValue = draftBillColl;
		}
		
		return retValue;
	}	
	
	protected void treeMain_valueChanged(TreeSelectionEvent e) throws Exception {
		// Rebuilds mainQuery from scratch on each tree change as default AND selected-node AND
		// dialog filter, then empties the table without querying, so rows appear only after the
		// next query or refresh.
		try{
			mainQuery = new EntityViewInfo();
            mainQuery.setFilter(new FilterInfo());
            mainQuery.getFilter().mergeFilter(getDefaultFilterForQuery(), "AND");
            mainQuery.getFilter().mergeFilter(getSelectedNodeFilterForQuery(), "AND");
            mainQuery.getFilter().mergeFilter(getDialogViewFilterForQuery(), "AND");
		}catch(Exception ex){
			handleException(ex);
		}
		tblMain.repaint();
        this.tblMain.removeRows();
        isFirstLoad = false;
	}

    protected void execQuery() {
		try {
			// The selected node's company is ANDed in again before every query, so a node chosen
			// since the last rebuild still narrows the result.
			mainQuery.getFilter().mergeFilter(
					getSelectedNodeFilterForQuery(), "AND");
		} catch (BOSException e) {
			handleException(e);
		}
		super.execQuery();
	}

	protected FilterInfo getSelectedNodeFilterForQuery() {
		// With the root or no node selected the filter stays empty, leaving only the authorized
		// company set from the default filter.
		FilterInfo filterInfo = new FilterInfo();

		if (getSelectedNodeKeyValue() !=null ){
			filterInfo.appendFilterItem("companyOrgUnit.id", getSelectedNodeKeyValue());
		}
		
		return filterInfo;
	}

	protected FilterInfo getDialogViewFilterForQuery() throws BOSException {
		// Falls back to an empty filter when the dialog has no result yet.
		FilterInfo filterInfo = new FilterInfo();
		if (getDialog().getEntityViewInfoResult() != null)
			filterInfo = getDialog().getEntityViewInfoResult().getFilter();

		return filterInfo;
	}

	public void actionRefresh_actionPerformed(ActionEvent e) throws Exception {
		// The selected node is taken before the refresh and reselected afterwards, so the tree
		// stays on the same company.
		KDTreeNode treeNode = getSelectedTreeNode();
		
		// Any earlier locator is stopped before a new one records the current row; after the
		// refresh it moves the table back to that row.
		if(this.locate != null)
		{
			this.locate.stopLocate();
		}
		
		this.locate = getTableLocate();
		
		refreshList();
		
		if(treeNode != null)
		{
			builder.selectTreeNode(treeNode);
		}
		
		if(this.locate != null)
		{
			this.locate.locate();
		}
	}
	
	/**
	 * 拿所选择的树节点的主键值
	 * 
	 * @return
	 */
	protected String getSelectedNodeKeyValue() {
		// Returns the OrgPK of the selected company node, or null when nothing or the root is
		// selected; the root is recognized because its user object's text equals OrgType.Company's
		// alias.
		KDTreeNode treeNode = getSelectedTreeNode();
		String orgId = "";
		if (treeNode != null) {
			if(treeNode.getUserObject().toString().equals(OrgType.Company.getAlias()))
				return null;
			OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo)treeNode.getUserObject();
			orgId = orgInfo.getOrgPK();
			return orgId;
		}
		return null;
	}
	
	/**
	 * 系统提供的公共方法，初始化树模型。
	 */
	protected void initTree() throws Exception {
		// Builds the company tree from the organizations where the current user holds this
		// screen's view permission; the root node holds OrgType.Company itself, which other
		// methods use to recognize it.
		treeView.setShowControlPanel(false);
		KDTreeNode treeNodeRoot = new KDTreeNode(OrgType.Company);
		treeNodeRoot.removeAllChildren();
		treeMain.setModel(new KingdeeTreeModel(treeNodeRoot));
	
		// The map returned here drives both the tree nodes and the company restriction in
		// getDefaultFilterForQuery.
		_OrgNodeMap = RptNewUIUtil.getAuthorizedOrg(new ObjectUuidPK(SysContext.getSysContext().getCurrentUserInfo().getId().toString()), new String[]{getPermissionItem("view")},getOrgType());
		UserInfo userInfo  = SysContext.getSysContext().getCurrentUserInfo();
		OrgUnitInfo[] orgUnits = TDPermissionUtil.getAuthOrgByPermItem(null,new ObjectUuidPK(userInfo.getId()), OrgType.Company,getPermissionItem("view"));
		OrgUnitInfo orgUnitInfo = null;
		List existIDs = new ArrayList();
		for(int i=0;i<orgUnits.length;i++)
		{
			orgUnitInfo = orgUnits[i];
			existIDs.add(orgUnitInfo.getId().toString());
		}
		Set<String> keys = _OrgNodeMap.keySet();
		List notExistIDs = new ArrayList();
		Iterator<String> iterator = keys.iterator();
		while(iterator.hasNext()){
			String id = iterator.next();
			if(!existIDs.contains(id)){
				notExistIDs.add(id);
			}
		}
	
		// Kept in a field so onLoad and actionRefresh can later select nodes in the tree it built.
		builder = new OrgTreeBuilder(treeMain,treeNodeRoot,_OrgNodeMap);
		builder.initOrgTree();
		builder.buildOrgTree();
		
	}
    
    protected void buildTreeFilter()
    {
        // Replaces the whole filter with the default one, dropping any node or dialog conditions.
        mainQuery.setFilter(getDefaultFilterForQuery());
    }
	
	
	/**
	 * 系统提供的公共方法，获取公司树模型对应的业务组织类型
	 * 
	 * @return OrgType
	 */
	protected OrgType getOrgType() {
		return OrgType.Company;
	}
	
	/**
	 * 取得EditUI的UI名称
	 * @see com.dornemex.eas.framework.client.EditUI#getEditUIName()
	 */
	protected String getEditUIName() {
		// Row editing opens TaxDraftRptUI, while header editing, add and copy open TaxDraftEditUI
		// through getEditHeadUIName.
		return TaxDraftRptUI.class.getName();
	}

	/**
	 * 取得EditUI的UI名称（表头编辑）
	 * @see com.dornemex.eas.framework.client.EditUI#getEditUIName()
	 */
	protected String getEditHeadUIName() {
		return TaxDraftEditUI.class.getName();
	}

	/**
	 * 根据树形结构中选择的节点取得对应对象
	 * @see CoreBillListUI#getSelectedTreeKeyValue()
	 * @return 返回对应树形中选择的节点的id
	 */
	protected com.dornemex.bos.dao.IObjectPK getSelectedTreeKeyValue() {
		// No tree key is supplied; the tree condition comes from getSelectedNodeFilterForQuery
		// instead.
		return null;
	}
	
	/**
	 * Maps an action type such as view, add, edit, audit or remove to the permission item checked
	 * against a company; each subclass supplies its own items.
	 */
	protected abstract String getPermissionItem(String actionType);
	
	/**
	 * A null tax type, or one without id, leaves the tax type condition out of the default filter.
	 */
	protected abstract com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxItemTypeInfo();
	
	/**
	 * Selects the query object, the buttons shown and the checks made in copy, removal and batch
	 * take-data.
	 */
	protected abstract com.dornemex.eas.tm.td.RecordTypeEnum getRecordTypeEnum();
	
	/**
     * 默认缺省过滤条件，需要添加条件时可以在重写该方法
     */
    protected FilterInfo getDefaultFilterForQuery()
    {
    	// On first load a UIClassParam of the form company$period adds equality on company number
    	// and period number; then the company must be an authorized org and the tax and record
    	// types must match when supplied. Example: A$B gives companyOrgUnit.number = A and
    	// rptPeriod.number = B.
    	FilterInfo filter = new FilterInfo();
		Object uiClassParam =getUIContext().get("UIClassParam");
		if(uiClassParam!=null && this.isFirstLoad){
			Object[] params = uiClassParam.toString().split("\\$");
			String companyNumber = (String)params[0];
			String periodNumber = (String)params[1];
			filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.number",companyNumber,CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("rptPeriod.number",periodNumber,CompareType.EQUALS));
		}
    	Set orgSet = new HashSet();
    	OrgNodeUserDefineInfo orgNode = null;
    	// Before initTree has filled the map there is no authorized set, so null is returned.
    	if(this._OrgNodeMap==null ){
    		return null;
    	}
    	for(Iterator<OrgNodeUserDefineInfo> it=this._OrgNodeMap.values().iterator();it.hasNext();){
    		orgNode = it.next();
    		orgSet.add(orgNode.getOrgPK());
    	}
    	// With no authorized company the set gets one fixed id, so the INCLUDE condition always
    	// has a value.
    	if(orgSet.size()==0){
    		orgSet.add("111111111111111111111111111=");
    	}
    	filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",orgSet,CompareType.INCLUDE));
    	if(this.getTaxItemTypeInfo() != null && this.getTaxItemTypeInfo().getId() != null)
    		filter.getFilterItems().add(new FilterItemInfo("taxType.id",this.getTaxItemTypeInfo().getId().toString(),CompareType.EQUALS));
    	
    	if(this.getRecordTypeEnum() != null)
    		filter.getFilterItems().add(new FilterItemInfo("recordType",this.getRecordTypeEnum().getValue(),CompareType.EQUALS));
    	return filter;
    }
    
    protected FilterInfo getBuildingTaxesGroupNotNullFilter()
    {
    	// Matches records whose buildingTaxesGroup.id is not null.
    	FilterInfo filter = new FilterInfo();
    	
    	filter.getFilterItems().add(new FilterItemInfo("buildingTaxesGroup.id", null, CompareType.ISNOT));
    	
    	return filter;
    }
    
    protected AccountTypeInfo getAccountTypeInfo() throws Exception
    {
    	// Account type put into the add dialog's context; null unless a subclass overrides it.
    	return null;
    }
    
	/**
	 * 
	 * 功能描述：权限控制 <p>
	 * @param actionType
	 * @param authType 
	 * @throws BOSException
	 * @throws EASBizException
	 */
	private void checkPermission(String actionType, int authType) throws BOSException, EASBizException{
		// authType chooses where company ids come from: 0 the selected tree node (no check when
		// none or the root is selected), 1 the single selected row, 2 every selected row. The set
		// removes duplicates, so each company is checked once; a failed check throws and stops the
		// calling action, and any other authType checks nothing.
		String permissionItem = getPermissionItem(actionType);
		List orgList = new ArrayList();
		//通过行选则的方式获取
		Set orgSet = new HashSet();
		if(authType == 0){
			KDTreeNode selectNode = getSelectedTreeNode();
			if(selectNode==null || !(selectNode.getUserObject() instanceof OrgNodeUserDefineInfo)) return;
			OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo)selectNode.getUserObject();
			String orgId = orgInfo.getOrgPK();
			orgSet.add(orgId);
		}else if(authType == 1){
			checkSelected();
			IRow row = KDTableUtil.getSelectedRow( getDetailTable());	
			// The company.id cell of the selected row must hold a String for this cast.
			String orgId = (String)row.getCell(TBL_COMPANYID).getValue();
			orgSet.add(orgId);
		}else if(authType == 2){
			checkSelected();
			String[] orgIds = com.dornemex.eas.basedata.framework.util.KDTableUtil.getSelectRowFieldValue(this.tblMain, TBL_COMPANYID);
			orgSet.addAll(Arrays.asList(orgIds));
		}
		
		orgList.addAll(orgSet);
		for (int i = 0; i < orgList.size(); i++) {
			TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgList.get(i).toString(), permissionItem);
		}
	}
	
	/**
	 * 功能描述：		获得明细表 <p>
	 * @return
	 */
	protected KDTable getDetailTable() {
		// Single-row permission checks read their row from this table.
		return tblMain;
	}
	
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// The add permission is checked against the selected tree company; the root node, whose
		// user object is OrgType.Company, gets a warning instead of a dialog.
		checkPermission("add",0);
		UIContext uiContext = new UIContext(this);
		if (getSelectedTreeNode() == null ||
                getSelectedTreeNode().getUserObject().equals(OrgType.Company)) 
        {
            MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "addNewNoRoot"));
        } 
        else 
        {
        	OrgNodeUserDefineInfo defineInfo = (OrgNodeUserDefineInfo) getSelectedTreeNode().getUserObject();
            String unitId = defineInfo.getOrgPK();
            // The company id goes in under both companyOrgUnit and companyUnit, together with the
            // screen's tax type, record type and account type, for the header dialog.
            uiContext.put("companyOrgUnit", unitId);
            uiContext.put("companyUnit", unitId);
            uiContext.put("taxType",this.getTaxItemTypeInfo());
            uiContext.put("recordType",this.getRecordTypeEnum());
            uiContext.put("accountType",this.getAccountTypeInfo());
		    IUIWindow w = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(getEditHeadUIName(), uiContext, null, OprtState.ADDNEW);

        	w.show();
        	// The list is refreshed once show returns, picking up a newly saved record.
        	this.actionRefresh_actionPerformed(e);
        }
	}
	
	public void actionConfirmDeclare_actionPerformed(ActionEvent e)
			throws Exception {
		// Only audited records can be declared, so the ids of the others are removed. Example:
		// five selected with three audited gives three ids and a prompt asking whether to go on;
		// none audited shows a warning and aborts.
		checkPermission("comfirmdeclare",2);
		checkSelected();
		ArrayList billIds = getSelectedIdValues();

	    EntityViewInfo view = new EntityViewInfo();
	    FilterInfo filter = new FilterInfo();
	    
	    filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(billIds),CompareType.INCLUDE));

	    view.setFilter(filter);
	    
	    TaxDraftRecordCollection coll = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordCollection(view);
		
		TaxDraftRecordInfo info = null;
	    List ids = new ArrayList();
	    ids.addAll(billIds);
	    int size = coll.size();
	    for(int i=0;i<size;i++){
	    	info = coll.get(i);
	        if(!info.getDraftStatus().equals(DraftStatusEnum.AUDIT)){
	        	ids.remove(info.getId().toString());
	        }
	    }
		if(ids.size()==0)
	    {
		      MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "CANNOT_DECLARE"));
		      SysUtil.abort();
	    }
		else{
			if(ids.size() != billIds.size()){
				int confirm = MsgBox.showConfirm2(this, EASResource
						.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ConfirmDeclareConfirm"));
				if (!MsgBox.isYes(confirm)) {
					SysUtil.abort();
				}
			}
		}
		
		// The dialog receives only the audited ids; billIds still holds the full selection.
		UIContext uiContext = new UIContext(this);

		uiContext.put("billIds", ids);
	    uiContext.put("declareAmtDataDefinition", declareAmtDataDefinition);
	    
	    IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(ConfirmDeclareBatchUI.class.getName(), uiContext, null, OprtState.EDIT);

	    uiWindow.show();
	    
	    ConfirmDeclareBatchUI ui = (ConfirmDeclareBatchUI)uiWindow.getUIObject();
	    
	    // Nothing is saved when the dialog was canceled; otherwise its reports are saved in one
	    // update and listed by number and name in the success message, whose count is the number
	    // saved.
	    if(!ui.isIsCanceled())
	    {
	    	List<TaxDraftRecordInfo> reports = ui.getReports();
	    	CoreBaseCollection colls = new CoreBaseCollection();
	    	for (Iterator<TaxDraftRecordInfo> it = reports.iterator(); it.hasNext();) {
	    		colls.add(it.next());
	    	}
		    if(colls.size() > 0)
		    	TaxDraftRecordFactory.getRemoteInstance().update(colls);
		    
		    String msg = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ConfirmDeclareSuccess", new Object[]{colls.size()});
		    List detailMsg = new ArrayList();
			TaxDraftRecordInfo reportInfo = null;
			int size1 = colls.size();
			for(int i=0;i<size1;i++)
			{
				reportInfo = (TaxDraftRecordInfo)colls.getObject(i);
				detailMsg.add(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ConfirmDeclareDetail", new Object[]{reportInfo.getNumber(),reportInfo.getName()}));
			}
			
			MsgBox.showDetailAndOK(this, msg, TDUtils.buildErrorMsg(detailMsg), 1);
		    this.actionRefresh_actionPerformed(e);
	    }
	}
	
	public void actionCancelConfirmDeclare_actionPerformed(ActionEvent e)
			throws Exception {
		// No status check is made on the client; every selected id goes to the server under
		// billIds, then the list refreshes.
		checkPermission("canceldeclare",2);
		ArrayList billIds = getSelectedIdValues();
		Map param = new HashMap();
	    param.put("billIds", billIds);
		TaxDraftRecordFactory.getRemoteInstance().cancelConfirmDeclare(param);
		actionRefresh_actionPerformed(e);
	}
	
	public void actionEditHead_actionPerformed(ActionEvent e) throws Exception {
		// Edit permission uses the single selected row's company. Records whose status value is at
		// or above AUDIT cannot be edited, which relies on later DraftStatusEnum states having
		// higher values.
		checkPermission("edit",1);
		String getId = getSelectedKeyValue();
		if(getId==null || "".equals(getId)){
		    MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "selectOneRow"));
		    return;
		}
		TaxDraftRecordInfo info = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(new ObjectUuidPK(getId),getSelectors());
		DraftStatusEnum billStatus = info.getDraftStatus();
		if(billStatus.getValue()>=DraftStatusEnum.AUDIT.getValue()){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "NOT_EDIT"));
			return;
		}
			
		UIContext uiContext = new UIContext(this);
		uiContext.put("ID", getSelectedKeyValue());
		uiContext.put("companyOrgUnit",info.getCompanyOrgUnit().getId().toString());
		IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(getEditHeadUIName(), uiContext, null, OprtState.EDIT);
		
		uiWindow.show();
		actionRefresh_actionPerformed(e);
	}
	
	public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
		// The server lists the numbers of selected records with no confirm bill; if any exist the
		// user sees them and audit runs only on yes, otherwise it runs directly.
		checkPermission("audit",2);
		ArrayList ids = getSelectedIdValues();
		
	    Map ret = TaxDraftRecordFactory.getRemoteInstance().checkAudit(new HashSet(ids));
	    
	    Set noconfirmbill_numbers = (Set) ret.get("noconfirmbill_numbers");

	    if(noconfirmbill_numbers.size() > 0)
	    {
	      String msg = EASResource.getString("com.dornemex.eas.tm.td.TDResource", "NoTaxDraftConfirmBillTip");
	      String detailMsg = getAuditDetailMsg(noconfirmbill_numbers);
	      
	      if(confirmAudit(msg,detailMsg))
	    	  batchOperation("audit",false);
	    }
	    else
	    	batchOperation("audit",false);
	}
	
	   //创建审核的确认对话框提示信息
	   private String getAuditDetailMsg(Set numbers)
	   {
		  // Builds a heading line followed by one number per line, in the set's iteration order.
		  Iterator iter =numbers.iterator();
		  StringBuffer msg = new StringBuffer(); 
		  msg.append(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Record_NotConfirmBill", TDUtils.getLocale()) + "：" + "\n");
		  while(iter.hasNext())
		     msg.append(iter.next()).append("\n");
		  
		  return msg.toString();
	   }
		  	  
	   private boolean confirmAudit(String msg,String detailMsg){
		   // True only when the user confirms the three-part dialog showing msg with detailMsg.
		   if (MsgBox.isYes(MsgBox.showConfirm3(this, msg, detailMsg)))  
		      return true;
		   
		   return false;
	   }

		public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
			checkSelected();
			// Permission is checked for the company of every selected row.
			checkPermission("remove",2);
			
			// Before deletion, counts check results referencing each selected report: account
			// check results (Account records only), tax declare item checks and tax index checks.
			// With any, the user must confirm and batchDelete is told which kinds to remove; with
			// none, the inherited removal runs.
			boolean hasAccountCheckRef = false;
			boolean hasItemCheckRef = false;
			boolean hasIndexCheckRef = false;
					
			HashMap<String,Integer> checkMap= checkCheckAccountResultRef();
					
			ArrayList<HashMap<String,Integer>> checkList = checkItemIndexRef();
					
			HashMap<String,Integer> itemMap = checkList.get(0);
					
			HashMap<String,Integer> indexMap = checkList.get(1);
            
			StringBuffer accountNumber=new StringBuffer();
			StringBuffer checkMsg =new StringBuffer();
			
			if(checkMap.size()>0){
				hasAccountCheckRef = true;
				Iterator<Map.Entry<String,Integer>> it = checkMap.entrySet().iterator();
				while(it.hasNext()){
					// The buffer is reused for each entry, so it is cleared first. Example: report
					// R with three results gives 【R】 and count 3 in the message.
					accountNumber.setLength(0);
					Map.Entry<String,Integer> entry=it.next();
					accountNumber.append("【");
					accountNumber.append(entry.getKey()).append("】");
					checkMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftResource", "HaveAccountCheckRef", null,
						    new Object[] { accountNumber.toString(), entry.getValue() })).append("\n");
				}
			}
			
			String recordType = this.getRecordTypeEnum().getAlias();
			if(itemMap.size()>0){
				hasItemCheckRef = true;
				Iterator<Map.Entry<String,Integer>> it = itemMap.entrySet().iterator();
				while(it.hasNext()){
					accountNumber.setLength(0);
					Map.Entry<String,Integer> entry=it.next();
					// Item and index messages prefix the report number with the record type's
					// alias.
					accountNumber.append(recordType);
					accountNumber.append("【");
					accountNumber.append(entry.getKey()).append("】");
					checkMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftResource", "HaveItemCheckRef", null,
						    new Object[] { accountNumber.toString(), entry.getValue() })).append("\n");
				}
			}
			
			if(indexMap.size()>0){
				hasIndexCheckRef = true;
				Iterator<Map.Entry<String,Integer>> it = indexMap.entrySet().iterator();
				while(it.hasNext()){
					accountNumber.setLength(0);
					Map.Entry<String,Integer> entry=it.next();
					accountNumber.append(recordType);
					accountNumber.append("【");
					accountNumber.append(entry.getKey()).append("】");
					checkMsg.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftResource", "HaveIndexCheckRef", null,
						    new Object[] { accountNumber.toString(), entry.getValue() })).append("\n");
				}
			}
			if(checkMsg.length()>0){
				String mainMsg = TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftResource", "HaveRef", null, new Object[]{recordType});
				// Deletion with references goes through batchDelete with the three flags, and the
				// list refreshes only when the user said yes.
				if(MsgBox.isYes(TaxMsgBox.showConfirm3(this, mainMsg, checkMsg.toString()))){
					TaxDraftRecordFactory.getRemoteInstance().batchDelete(new HashSet(getSelectedIdValues()),hasAccountCheckRef,hasItemCheckRef,hasIndexCheckRef);
					refresh(e);
				}
					
			}
			else
				super.actionRemove_actionPerformed(e);
		}
		
		/**
		 * Counts account check results per report number among the selected ids; non-Account
		 * screens always get an empty map. Example: three results for report R1 and one for R2
		 * give {R1=3, R2=1}.
		 */
		private HashMap<String,Integer> checkCheckAccountResultRef() throws BOSException{
			HashMap<String,Integer> tempMap = new HashMap<String, Integer>();
			if(RecordTypeEnum.Account.equals(this.getRecordTypeEnum())){
				ArrayList ids = getSelectedIdValues();
				HashSet idsSet = new HashSet(ids);
				EntityViewInfo ev = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("report.id", idsSet,CompareType.INCLUDE));
				ev.setFilter(filter);
				SelectorItemCollection sic = new SelectorItemCollection();
				sic.add(new SelectorItemInfo("report.number"));
				ev.setSelector(sic);
				CheckAccountResultCollection coll = CheckAccountResultFactory.getRemoteInstance().getCheckAccountResultCollection(ev);
				if(coll.size()>0){
					int j = coll.size();
					for(int i=0;i<j;i++){
						if(tempMap.get(coll.get(i).getReport().getNumber())==null)
							tempMap.put(coll.get(i).getReport().getNumber(), 1);
						else
							tempMap.put(coll.get(i).getReport().getNumber(), tempMap.get(coll.get(i).getReport().getNumber())+1);
					}
				}
			}
			return tempMap;
		}

		/**
		 * Returns two maps counting check results per report number: index 0 for TAXDECLARE, index
		 * 1 for TAXINDEX; other check types are not counted. actionRemove reads the maps by these
		 * positions.
		 */
		private ArrayList<HashMap<String,Integer>> checkItemIndexRef() throws BOSException{
			ArrayList ids = getSelectedIdValues();
			HashMap<String,Integer> itemMap = new HashMap<String,Integer>();
			HashMap<String,Integer> indexMap = new HashMap<String,Integer>();
			HashSet idsSet = new HashSet(ids);
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("report.id", idsSet,CompareType.INCLUDE));
			ev.setFilter(filter);
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("report.number"));
			sic.add(new SelectorItemInfo("checkType"));
			ev.setSelector(sic);
			CheckResultCollection checkResult = CheckResultFactory.getRemoteInstance().getCheckResultCollection(ev);
			if(checkResult.size() >0 ){
				int j = checkResult.size();
				for(int i=0;i<j;i++){
					if(CheckTypeEnum.TAXDECLARE.equals(checkResult.get(i).getCheckType())){
						if(itemMap.get(checkResult.get(i).getReport().getNumber())==null)
							itemMap.put(checkResult.get(i).getReport().getNumber(),1);
						else
							itemMap.put(checkResult.get(i).getReport().getNumber(), itemMap.get(checkResult.get(i).getReport().getNumber())+1);
					}
					if(CheckTypeEnum.TAXINDEX.equals(checkResult.get(i).getCheckType())){
						if(indexMap.get(checkResult.get(i).getReport().getNumber())==null)
							indexMap.put(checkResult.get(i).getReport().getNumber(),1);
						else
							indexMap.put(checkResult.get(i).getReport().getNumber(), indexMap.get(checkResult.get(i).getReport().getNumber())+1);
					}
				}
			}
			ArrayList<HashMap<String,Integer>> returnList = new ArrayList<HashMap<String,Integer>>();
			returnList.add(itemMap);
			returnList.add(indexMap);
			return returnList;
		}
		
	/**
	 * 批量提交/审核/反审核/生成凭证/删除凭证
	 * 
	 * @param operType:操作类型(submit：提交；audit：审核；unAudit：反审核；genVoucher：生成凭证；delVoucher：删除凭证)
	 * @param isBatch：是否批量操作，目前只有删除凭证支持批量操作
	 * @throws Exception
	 */
	protected void batchOperation(String operType,boolean isBatch) throws Exception {
		// Runs the operation per selected record from the last selected to the first, collecting a
		// message for each failure and showing them together at the end; one failure does not stop
		// the others. When every selected record is already in a workflow process, multi-level
		// approval opens instead.
		logger.error("[TaxDraftListUI]_operType:"+operType+",isBatch:"+isBatch);
		checkSelected();
		
		RealModeIDList list = new RealModeIDList();
		ArrayList ids = getSelectedIdValues();
		
		String removeID = null;
		
		// The ids are copied into list, consumed from its end as records are processed, and into
		// idArray for the workflow check.
		String[] idArray = new String[ids.size()];
		
		for(int i=0;i<ids.size();i++){
			list.add((String)ids.get(i));	
			idArray[i] = (String)ids.get(i);
			
		}
		
		String errorMSG = "";
		
		// The error heading is chosen per operation; delVoucher also asks for delete confirmation
		// and aborts on no, before the workflow check.
		if(operType.equals("submit")){
			errorMSG = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "Msg_SubmitError");
		}
		else if(operType.equals("audit")){
			errorMSG = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "Msg_AuditError");
		}
		else if(operType.equals("unAudit")){
			errorMSG = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "Msg_UnAuditError");
		}
		else if(operType.equals("genVoucher"))
			errorMSG = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "Msg_GenVoucherError");
	    else if(operType.equals("delVoucher")){
	    	errorMSG = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "Msg_DelVoucherError");
	    	String message = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Delete");
	    	if (!confirmRemoveDialog(message)) {
		        SysUtil.abort();
		    }
	    }
	    
		//审批流控制
	    if(SCMClientUtils.checkAllBizObjInWfProcess(idArray)){
	    	//走多级审批
	    	actionMultiapprove_actionPerformed(null);
	    	// After approval the list is refreshed and the method returns without the error or
	    	// success messages.
	    	this.actionRefresh_actionPerformed(null);
	    	return;
	    }
		
		StringBuffer errorDetailMSG = new StringBuffer();
		
		// Each failed record pushes one message; popping at the end reverses the push order, and
		// since records run from last to first the messages come out in table order.
		Stack stack = new Stack();
		String s1 = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Delete_0");
	    String s2 = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Delete_1");
	    
	    boolean hasVoucher = false;
	    
	    Map ret = null;
	    
		if(!isBatch){
			Map promptMap = new HashMap();
		    Map enableSubmitMap = new HashMap();
		    
		    boolean isNeedAsk = false;
		    String askMsg = null;
		    String askDetailMsg = null;
			//提交前预处理
			if(operType.equals("submit")){
				// Submit runs a server pre-check first, returning which ids may be submitted with
				// a prompt per id, the check ids later shown by actionCheckResult, and whether to
				// ask the user.
				checkIds = new HashSet();
				checkItemIds = new HashSet();
			    Map params = new HashMap();
			    params.put("ids",ids);
			    params.put("recordType",this.getRecordTypeEnum());
			    ret = TaxDraftRecordFactory.getRemoteInstance().beforeSubmit(params);
			    promptMap = (Map)ret.get("promptMap");
			    checkIds = (Set)ret.get("checkIds");
			    checkItemIds = (Set)ret.get("checkItemIds");
			    enableSubmitMap = (Map)ret.get("enableSubmitMap");
			    promptMap = (Map)ret.get("promptMap");
			    isNeedAsk = (Boolean)ret.get("isNeedAsk");
			    askMsg = (String)ret.get("askMsg");
			    askDetailMsg = (String)ret.get("askDetailMsg");
			    if(isNeedAsk){
			        // Answer 99 opens the check results as HTML and aborts; any answer other than
			        // 0 aborts; 0 goes on to submit.
			        int result = TaxMsgBox.showReportConfirm4a(askMsg, askDetailMsg, null);
			        if(result==99){
			        	String[] htmls = null;
		                if(ret!=null && ret.get("checkResultMap")!=null){
		                	ReportCheck reportCheck = new ReportCheck();
		                	htmls = reportCheck.exportCheckResult(ret);
		                }
		                params = new HashMap();
		                params.put("htmls",htmls);
		                CheckUtils.showEditorPanel(params);
		                SysUtil.abort();
			        }
			        else if(result!=0){
			        	SysUtil.abort();
			        }
			    }
			}
			
			// Counting down matches list.getLastID(), which loses its last id at the end of each
			// pass; i + 1 is the record's position in the selection for messages.
			for (int i=list.size()-1;i >= 0;i--)
	        {
				// The buffer holds only this record's message, so it is cleared at the start of
				// each pass.
				errorDetailMSG.delete(0, errorDetailMSG.length());
				try
	            { 
	                // The operation state is set and the change listener fired before any work; if
	                // that fails the record is dropped from the list, its message recorded and the
	                // next record taken.
	                setOprtState(operType);
	                pubFireVOChangeListener(list.getLastID());
	                
	            } 
	            catch (Throwable ee)
	            {
	       
	               errorDetailMSG.append(s1);
	               errorDetailMSG.append(i + 1);
	               errorDetailMSG.append(s2);
	               errorDetailMSG.append(ExceptionMessageUtility.getMessage(ee));
	               errorDetailMSG.append("\n");
	               list.remove(list.getLastID(), true);
	               continue;
	            }
	            finally
	            {
	               if(errorDetailMSG.length() > 0)
	               {
	                   stack.push(errorDetailMSG.toString());
	               }
	            }
	      
	            try
	            {
	            	logger.error("[TaxDraftListUI]_removeID:"+removeID+",selectIDs:"+list);
	               removeID = list.getLastID();
	               IObjectPK pk = new ObjectUuidPK(BOSUuid.read(list.getLastID()));
	               
	               if(operType.equals("submit"))
	               {
	            	    // Records the pre-check did not allow fail with their prompt text, which
	            	    // becomes this record's error line.
	            	    if(!enableSubmitMap.containsKey(list.getLastID())){
	            	    	throw new TDException(TDException.ERROR_MSG,new Object[]{promptMap.get(list.getLastID())});
	            	    }
	            	    // Submit reloads the full record with company and related account
	            	    // references before passing it to the server.
	            	    SelectorItemCollection sic = new SelectorItemCollection();
	            	    sic.add(new SelectorItemInfo("*"));
	            	    sic.add(new SelectorItemInfo("companyOrgUnit.id"));
	            	    sic.add(new SelectorItemInfo("companyOrgUnit.number"));
	            	    sic.add(new SelectorItemInfo("companyOrgUnit.name"));
	            	    sic.add(new SelectorItemInfo("relateAccount.id"));
	            	    sic.add(new SelectorItemInfo("relateAccount.number"));
	            	    sic.add(new SelectorItemInfo("relateAccount.name"));
	            	    
	            	    TaxDraftRecordInfo model = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(pk, sic);
		            	TaxDraftRecordFactory.getRemoteInstance().submit(model);
	               }
	               else if(operType.equals("audit"))
	               {
	            	   TaxDraftRecordFactory.getRemoteInstance().audit(pk);
	               }
	               else if(operType.equals("unAudit"))
	               {
	            	   TaxDraftRecordFactory.getRemoteInstance().unAudit(pk);
	               }
	               else if(operType.equals("genVoucher"))
				   {
	            	   TaxDraftRecordInfo model = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(pk);
	            	   logger.error("[TaxDraftListUI]_pk:"+pk+",model:"+model);
	            	   // genVoucher returns the record's voucher flag afterwards; false is
	            	   // reported as a BOTP mapping error for this record.
	            	   boolean isSuccess = this.genVoucher(pk, model);
	            	   if(!isSuccess){
	            		    throw new  BOTPException(BOTPException.MAPPINGNUMZERO);
	                   }
	            	   // Decides whether the generation success message is shown at the end.
	            	   hasVoucher = true;
				   }
	               
	               this.pubFireVOChangeListener(list.getLastID());

	            }
	            catch (ObjectNotFoundException onfe)
	            {
	            	onfe.printStackTrace();
	               // A record that no longer exists is reported with the generic not-exist
	               // message.
	               Exception ex = new EASBizException(EASBizException.CHECKEXIST);
	               
	               errorDetailMSG.append(s1);
	               errorDetailMSG.append(i + 1);
	               errorDetailMSG.append(s2);
	               
	               errorDetailMSG.append(ExceptionMessageUtility.getMessage(ex));
	               errorDetailMSG.append("\n");
	            } 
	            catch (Throwable e1) 
	            {
	            	e1.printStackTrace();
	                errorDetailMSG.append(s1);
	                errorDetailMSG.append(i + 1);
	                errorDetailMSG.append(s2);
	                // When the cause is a BOTPException its own message is used, so the conversion
	                // failure text reaches the user.
	                if(e1.getCause() instanceof BOTPException){
	                	errorDetailMSG.append(e1.getCause().getMessage());
	                }
	                else
	                	errorDetailMSG.append(ExceptionMessageUtility.getMessage(e1));
	                errorDetailMSG.append("\n");
	            }
	            finally
	            {
	                try
	                {
	                    // Whatever the outcome, the state is reset to RELEASEALL, the listener
	                    // fired again and the id removed from the list, so the next pass sees the
	                    // preceding id as last.
	                    setOprtState("RELEASEALL");
	                    this.pubFireVOChangeListener(list.getLastID());
	                    list.remove(removeID, true);
	                }
	                catch (Throwable ee)
	                {
	                	ee.printStackTrace();
	                }
	                finally
	                {
	                    if(errorDetailMSG.length() > 0)
	                    {
	                        stack.push(errorDetailMSG.toString());
	                    }
	                }
	            }
	        }
		}
		else{
			// With isBatch true only delVoucher has work; it refreshes the list itself, so
			// returning skips the messages and refresh below.
			if(operType.equals("delVoucher")){
				delVoucher(ids);
				return;
			}
		}
		
		logger.error("[TaxDraftListUI]_errorDetailMSG:"+errorDetailMSG+",stack:"+stack);
		
		// The buffer is emptied and refilled from the stack so it holds every record's message,
		// not only the last one's.
		errorDetailMSG.delete(0,errorDetailMSG.length());
		
		while (!stack.isEmpty())
        {
            errorDetailMSG.append(stack.pop());
        }
		
		if(errorDetailMSG.length() > 0)
        {
			// Submit failures can also offer the pre-check results: with HTML results, answer 99
			// opens them and any non-zero answer aborts; without them the errors are shown and the
			// action aborts, so no refresh follows.
			if(operType.equals("submit")){
				String[] htmls = null;
                if(ret!=null && ret.get("checkResultMap")!=null){
                	ReportCheck reportCheck = new ReportCheck();
                	htmls = reportCheck.exportCheckResult(ret);
                }
                if(htmls==null){
        			MsgBox.showDetailAndOK(this, errorMSG, errorDetailMSG.toString(), 1);
        			SysUtil.abort();
                }
                else{
                	int result = TaxMsgBox.showReportDetailAndOK(this, errorMSG, errorDetailMSG.toString(), 8188, null);
					if(result == 99){
						Map params = new HashMap();
						params.put("htmls",htmls);
	                	CheckUtils.showEditorPanel(params);
	                	SysUtil.abort();
					}
					else if(result!=0){
						SysUtil.abort();
					}
                }
			}
			else
                MsgBox.showDetailAndOK(this, errorMSG, errorDetailMSG.toString(), 8188);
        }
		else{
			// With no errors a success message is chosen; genVoucher shows it only if a voucher
			// was made, and with no message nothing is shown.
			String successInfo = "";
			if(operType.equals("submit"))
			{
				successInfo = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "Msg_SubmitSuccess");
			}
			else if(operType.equals("audit"))
			{
				successInfo = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "Msg_AuditSuccess");
			}
			else if(operType.equals("unAudit"))
			{
			    successInfo = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "Msg_UnAuditSuccess");
			}
			else if(operType.equals("genVoucher") && hasVoucher)
			{
				successInfo = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "Msg_GenVoucherSuccess");
			}
			else if(operType.equals("delVoucher"))
			{
			    successInfo = EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "Msg_DelVoucherSuccess");
			}
			if(!StringUtils.isEmpty(successInfo)){
				MsgBox.showInfo(successInfo);
			}
		}
		// Runs after both outcomes unless an abort above ended the action.
		this.actionRefresh_actionPerformed(null);
	}
	
	
	
	/**
	 * Loads the confirm bills linked to the record, validates, lets the helper generate from those
	 * bills, then reloads the record to read its voucher flag.
	 */
	private boolean genVoucher(IObjectPK pk, TaxDraftRecordInfo model) throws Exception{
		//申报表对应的转自己账前准备单据
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("rptId", model.getId().toString()));
		ev.setFilter(filter);
		
		
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("companyOrgUnit.*"));
		
		ev.setSelector(sic);
		logger.error("[TaxDraftListUI]ev:"+ev);
		CoreBillBaseCollection draftBillColl = TaxDraftConfirmBillFactory.getRemoteInstance().getCoreBillBaseCollection(ev);
		logger.error("[TaxDraftListUI]model:"+model+",draftBillColl:"+draftBillColl);
		checkVoucher(model, draftBillColl);
		uiHelper.genVoucher(draftBillColl);
		logger.error("[TaxDraftListUI]pk:"+pk);
		TaxDraftRecordInfo info= TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(pk);
		return info.isIsVoucher();
	}
	
	private void checkVoucher(TaxDraftRecordInfo info, CoreBillBaseCollection draftBillColl)  throws TDException{
		// A record must be audited, have no voucher yet and have at least one confirm bill; each
		// failed rule throws its own TDException, which batchOperation turns into that record's
		// error line.
		if(info.getDraftStatus()!= com.dornemex.eas.tm.td.DraftStatusEnum.AUDIT)
	      throw new TDException(TDException.NOT_AUDIT_TO_VOURCHER);
	    if(info.isIsVoucher())
	      throw new TDException(TDException.HAS_VOUCHER);
	    if(draftBillColl==null || draftBillColl.size()==0)
	      throw new TDException(TDException.VOUCHER_NO_DRAFTBILL);
	}

	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
	    // Unaudit uses the shared per-record loop with no pre-check.
	    checkPermission("unaudit",2);
	    batchOperation("unAudit",false);
	}

	/**
	 * 复制功能
	 */
	public void actionCopy_actionPerformed(ActionEvent e) throws Exception {		
		// Loads the selected record with all report selectors, clears fields that must not carry
		// over, and opens the header dialog in add mode with it; the list refreshes afterwards.
		String selectId  = getSelectedKeyValue();
		if(selectId ==null || selectId.length() ==0){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "selectOneRow"));
			return;
		}
		TaxDraftRecordInfo recordInfo = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(new ObjectUuidPK(selectId),TDSelectorFactory.getAllReportSelectors());
		beforeCopy(recordInfo);
		UIContext uiContext = new UIContext();
		uiContext.put("recordInfo", recordInfo);
		
		IUIWindow w = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(getEditHeadUIName(), uiContext, null, OprtState.ADDNEW);

    	w.show();
    	this.actionRefresh_actionPerformed(e);
	}
	
	/**
	 * Change records cannot be copied, except on Account records, whose draft record type is not
	 * checked.
	 */
	private void beforeCopy(TaxDraftRecordInfo recordInfo) {
		//非原始申报不能复制
		if(!RecordTypeEnum.Account.equals(recordInfo.getRecordType()) && DraftRecordTypeEnum.changRecord.equals(recordInfo.getDraftRecordType())){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ChangRecordCannotCopy"));
			SysUtil.abort();
		}
		
		//设置一些字段的值
		setCopyNull(recordInfo);
	}
	
	/**
	 * Clearing id and number makes the copy a new record; voucher, audit and update fields are
	 * reset, status returns to SAVE, the current user and time become creator and create time, and
	 * pay amount and declared type are reset.
	 */
	private void setCopyNull(TaxDraftRecordInfo recordInfo) {
		// 复制初始化字段值
		recordInfo.setId(null);
		recordInfo.setIsVoucher(false);
		recordInfo.setVoucherID(null);
		recordInfo.setVoucherNumber(null);
		recordInfo.setVoucherType(null);
		recordInfo.setNumber(null);
		recordInfo.setAuditor(null);
		recordInfo.setAuditTime(null);
		recordInfo.setDraftStatus(DraftStatusEnum.SAVE);
		recordInfo.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		recordInfo.setCreateTime(new Timestamp(new Date().getTime()));
		recordInfo.setLastUpdateUser(null);
		recordInfo.setLastUpdateTime(null);
		recordInfo.setPayAmount(null);
		recordInfo.setDeclaredType(DeclaredTypeEnum.DEFAULT);
	}
	
	/**
	 * 取得EditUI的UI名称（分录编辑）
	 * 
	 * @see com.dornemex.eas.framework.client.EditUI#getEditUIName()
	 */
	protected String getGroupEditUIName() {
		return null;
	}

	protected String getQueryFieldName() {
		return "companyOrgUnit.id";
	}
	
	/**
	 * 取得单据服务接口
	 * @throws Exception 
	 */
	protected ICoreBase getBizInterface() throws Exception {
		return TaxDraftRecordFactory.getRemoteInstance();
	}
	
	/**
	 * 取得树服务接口
	 */
	protected ITreeBase getTreeInterface() throws Exception {
		// The tree service is the report type service, while rows come from the TaxDraftRecord
		// service.
		return ReportTypeFactory.getRemoteInstance();
	}
	
	public void createTo(CoreBillListUI listUI,String[] idList, String[] entryNames, List entriesKey,
			String srcBillType, SelectorItemCollection botpSelectors, CtrlUnitInfo cu) throws Exception
	{	
		// Opens the make-bill dialog without grouping for the given confirm bills, with the
		// helper's bill list set as the dialog's BTP caller; botpSelectors is stored as null.
		Map uiContext = new HashMap();
		
		uiContext.put("Owner", uiHelper.getListUI());
        uiContext.put("idList", idList);
        uiContext.put("entryNames", entryNames);
        uiContext.put("entriesKey", entriesKey);
        uiContext.put("srcBillType", srcBillType);
        uiContext.put("botpSelectors", null);

        uiContext.put("SRCBILLLIST", listUI);
        
        IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow window = uiFactory.create("com.dornemex.eas.base.btp.client.BTPMakeBillUIWithoutGrp", uiContext, null);
        CtrlSwingUtilities.centerWindow((UIModelDialog)window);
        BTPMakeBillUIWithoutGrp uiWindow = (BTPMakeBillUIWithoutGrp)window.getUIObject();
        uiWindow.setBTPImplCaller(uiHelper.getBillList());
        window.show();
	}
	
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
	    // Besides the status check shared with actionEditHead, a record that no longer exists
	    // refreshes the list and throws the not-exist exception.
	    checkPermission("edit",1);
		String getId = getSelectedKeyValue();
		if(getId==null || "".equals(getId)){
		    MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "selectOneRow"));
		    return;
		}
		IObjectPK pk = new ObjectUuidPK(getId);
		if(!getBizInterface().exists(pk)){
		    	this.actionRefresh_actionPerformed(e);
				throw new EASBizException(EASBizException.CHECKEXIST);
		}
			
		TaxDraftRecordInfo info = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(new ObjectUuidPK(getId));
		DraftStatusEnum billStatus = info.getDraftStatus();
		if(billStatus.getValue()>=DraftStatusEnum.AUDIT.getValue()){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "NOT_EDIT"));
			return;
		}
			
		super.actionEdit_actionPerformed(e);
		
	}
	
	public void actionBatchTakeData_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		checkPermission("edit",2);
		ArrayList ids = getSelectIds();
		if(ids==null || ids.size()==0){
			return;
		}
		// Splits the selected records: status at or above AUDIT, or a non-Account record type,
		// adds an error line; the rest go into reportColl for the background run.
		int errorCount = 0;
		StringBuffer errorDetail = new StringBuffer();
		this.reportColl = new TaxDraftRecordCollection();
		TaxDraftRecordCollection coll = getTaxDraftRecordList(ids);
		TaxDraftRecordInfo recordInfo = null;
		JobConfig jobCfg = new JobConfig();
		ICreateJobFacade iJob = CreateJobFacadeFactory.getRemoteInstance();
		int size = coll.size();
		for(int i=0;i<size;i++){
			recordInfo = coll.get(i);
			String taskType = recordInfo.getId().toString();
			jobCfg = createJobCfg("", taskType);

			if(recordInfo.getDraftStatus().getValue()>=DraftStatusEnum.AUDIT.getValue()){
				//已审核及之后状态的报表不允许取数
				errorDetail.append(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchCalHasAudit",new Object[]{recordInfo.getNumber(),recordInfo.getName()})).append("\n");
				errorCount++;
			}
			else if(!recordInfo.getRecordType().equals(RecordTypeEnum.Account)){
				errorDetail.append(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchCalNotAccount",new Object[]{recordInfo.getNumber(),recordInfo.getName()})).append("\n");
				errorCount++;
			}
			else{
				this.reportColl.add(coll.get(i));
			}
		}
		
		// These messages report validation only, since take-data starts afterwards. Example: five
		// selected with two rejected shows the partial message with 3 and 2; all five rejected
		// shows the failure message and nothing runs.
		if(errorCount==0){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchTakeDataSuccess"));
		}
		else if(errorCount==ids.size())
		{
			MsgBox.showDetailAndOK(this,EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchTakeDataFailure"),errorDetail.toString(),0);
		}
		else
			MsgBox.showDetailAndOK(this,EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchTakeDataPartSuccess",new Object[]{ids.size()-errorCount,errorCount}),errorDetail.toString(),1);
			
		if(this.reportColl == null || this.reportColl.size() == 0)
			return;
		
		// 批量取数
		 Thread t = new Thread(new Runnable()
	      {
	        // Runs on a plain thread off the event thread; a failure is logged and shown through
	        // handUIException, and the table is not refreshed when it ends.
	        public void run()
	        {
	          try
	          {
	            TaxDraftListUI.logger.info("report batch takeData start");
	            ITaxDraftCalculateFacade iBatchCalc = TaxDraftCalculateFacadeFactory.getRemoteInstance();
	            iBatchCalc.batchTakeData(TaxDraftListUI.this.reportColl, null);
	            TaxDraftListUI.logger.info("report batch takeData end");
	          }
	          catch (Exception e1)
	          {
	            TaxDraftListUI.logger.error(e1.getMessage(), e1);
	            TaxDraftListUI.this.handUIException(e1);
	          }

	         
	        }
	      });
	      t.setName("report batch takeData");
	      t.start();
	}
	
	/**
	 * 批量计算
	 */
	public void actionBatchCalc_actionPerformed(ActionEvent e) throws Exception {
		// Same flow as batch take-data except only status is checked: a record of any type below
		// AUDIT goes to the calculation.
		checkSelected();
		checkPermission("edit",2);
		ArrayList ids = getSelectIds();
		if(ids==null || ids.size()==0){
			return;
		}
		int errorCount = 0;
		StringBuffer errorDetail = new StringBuffer();
		this.reportColl = new TaxDraftRecordCollection();
		TaxDraftRecordCollection coll = getTaxDraftRecordList(ids);
		TaxDraftRecordInfo recordInfo = null;
		JobConfig jobCfg = new JobConfig();
		ICreateJobFacade iJob = CreateJobFacadeFactory.getRemoteInstance();
		int size = coll.size();
		for(int i=0;i<size;i++){
			recordInfo = coll.get(i);
			String taskType = recordInfo.getId().toString();
			jobCfg = createJobCfg("", taskType);

			if(recordInfo.getDraftStatus().getValue()>=DraftStatusEnum.AUDIT.getValue()){
				//已审核及之后状态的报表不允许计算
				errorDetail.append(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchCalHasAudit",new Object[]{recordInfo.getNumber(),recordInfo.getName()})).append("\n");
				errorCount++;
			}
			else{
				this.reportColl.add(coll.get(i));
			}
		}
		
		if(errorCount==0){
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchCalSuccess"));
		}
		else if(errorCount==ids.size())
		{
			MsgBox.showDetailAndOK(this,EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchCalFailure"),errorDetail.toString(),0);
		}
		else
			MsgBox.showDetailAndOK(this,EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchCalPartSuccess",new Object[]{ids.size()-errorCount,errorCount}),errorDetail.toString(),1);
		if(this.reportColl == null || this.reportColl.size() == 0)
			return;
		
		// 批量计算
		 Thread t = new Thread(new Runnable()
	      {
	        public void run()
	        {
	          try
	          {
	            TaxDraftListUI.logger.info("report batch calc start");
	            ITaxDraftCalculateFacade iBatchCalc = TaxDraftCalculateFacadeFactory.getRemoteInstance();
	            iBatchCalc.batchCalc(TaxDraftListUI.this.reportColl, null);
	            TaxDraftListUI.logger.info("report batch calc end");
	          }
	          catch (Exception e1)
	          {
	            TaxDraftListUI.logger.error(e1.getMessage(), e1);
	            TaxDraftListUI.this.handUIException(e1);
	          }

	         
	        }
	      });
	      t.setName("report batch calc");
	      t.start();
	}
	
	  public static TaxDraftRecordCollection getNeedCalRportColl(CoreUIObject ui, TaxDraftRecordCollection reportCalcColl)
	    throws EASBizException, BOSException
	  {
	    // Keeps reports with no job already queued under their id as task type; each skipped
	    // report adds a line with its number and name, shown together in one dialog. Example:
	    // three reports with one queued returns two and lists the third.
	    TaxDraftRecordCollection needCalRportColl = new TaxDraftRecordCollection();

	    TaxDraftRecordInfo reportInfo = null;

	    JobConfig jobCfg = new JobConfig();

	    StringBuffer stBuf = new StringBuffer(0);

	    ICreateJobFacade iJob = CreateJobFacadeFactory.getRemoteInstance();

	    for (int i = 0; i < reportCalcColl.size(); i++)
	    {
	      reportInfo = reportCalcColl.get(i);

	      String taskType = reportInfo.getId().toString();
	      jobCfg = createJobCfg("", taskType);

	      if (iJob.checkDuplicateTask(jobCfg.getTaskType()))
	      {
	        // replaceAll treats its first argument as a regex, so the braces of the {0} and {1}
	        // placeholders are escaped.
	        stBuf.append(RptUtil.getReportResource("QueueControlRupSubmitDetail").replaceAll("\\{0\\}", reportInfo.getNumber()).replaceAll("\\{1\\}", reportInfo.getName()) + "\n");
	      }
	      else
	      {
	        needCalRportColl.add(reportInfo);
	      }

	    }

	    if (stBuf.length() > 0)
	    {
	      MsgBox.showConfirm3a(ui, RptUtil.getReportResource("QueueControlRupSubmitMsg"), stBuf.toString());
	    }

	    return needCalRportColl;
	  }
	  
	  public static JobConfig createJobCfg(String jobTitle, String jobTaskType)
	  {
	    // Every calculation job shares this number and the rptcalculate mutex; only the task type,
	    // the report id, tells jobs apart, and that is what checkDuplicateTask compares.
	    JobConfig jobCfg = new JobConfig();
	    jobCfg.setNumber("TD_CALC_0001");
	    jobCfg.setTitle(jobTitle);
	    jobCfg.setTaskType(jobTaskType);
	    jobCfg.setNeedCheckTaskType(false);
	    jobCfg.setMutex("rptcalculate");

	    return jobCfg;
	  }
	  
	  public TaxDraftRecordCollection getTaxDraftRecordList(List reportIds) throws EASBizException, BOSException{
			// A null or empty list returns an empty collection without a remote call; duplicate
			// ids collapse through the set.
			if(reportIds==null || reportIds.size()==0)
				return new TaxDraftRecordCollection();
			Set idSet = new HashSet(reportIds);
			
			ITaxDraftRecord report = TaxDraftRecordFactory.getRemoteInstance();
			
			EntityViewInfo view = new EntityViewInfo();
			SelectorItemCollection sic = getSelectors();
			
			view.setSelector(sic);
			
			FilterInfo filter = new FilterInfo();
			
			filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
			
			view.setFilter(filter);
			
			TaxDraftRecordCollection reportColl = report.getTaxDraftRecordCollection(view);
			
			return reportColl;
		}
	
	  private ArrayList getSelectIds() throws Exception
	  {
	    // Walks every selection block and takes the id cell of each row from top to bottom; the j
	    // >= 0 guard skips rows with a negative index.
	    int selectRowCount = this.tblMain.getSelectManager().size();
	    IBlock selectBlock = null;
	    ArrayList selectIds = new ArrayList();
	    for (int i = 0; i < selectRowCount; i++)
	    {
	      selectBlock = KDTSelectBlock.change(this.tblMain, this.tblMain.getSelectManager().get(i));
	      for (int j = selectBlock.getTop(); (j >= 0) && (j <= selectBlock.getBottom()); j++)
	      {
	        String id = this.tblMain.getRow(j).getCell("id").getValue().toString();
	        if (id == null)
	          continue;
	        selectIds.add(this.tblMain.getRow(j).getCell("id").getValue());
	      }
	    }
	    return selectIds;
	  }
	
	  public void actionBatchSave_actionPerformed(ActionEvent e)
		throws Exception
	  {
		  // Sends the records and the record type alias to batchSave; the success count is the
		  // selected ids minus the error messages returned. Example: ten selected with two errors
		  // shows 8 and 2.
		  checkSelected();
		  checkPermission("confirmsave",2);
		  ArrayList ids = getSelectIds();
		  if(ids==null || ids.size()==0)
		    return;
		  
		  TaxDraftRecordCollection coll = getTaxDraftRecordList(ids);
		  Map<String,String> param = new HashMap<String, String>();
		  if(this.getRecordTypeEnum()!=null)
			  param.put("recordType",this.getRecordTypeEnum().getAlias());
		  ITaxDraftCalculateFacade iBatchCalc = TaxDraftCalculateFacadeFactory.getRemoteInstance();
	      Map retMap = iBatchCalc.batchSave(coll, param);
		  List<String> errorMsg = (List)retMap.get("errorMsg");
		  //显示批量调用结果
		  String msg = EASResource.getString("com.dornemex.eas.tm.td.TDCommonResource", "BatchSaveSubmitSuccess",new Object[]{ids.size()-errorMsg.size(),errorMsg.size()});
		  MsgBox.showDetailAndOK(this, msg, TDUtils.buildErrorMsg(errorMsg), 1);
	  }
	  
	  public void actionViewDoProccess_actionPerformed(ActionEvent e)
			throws Exception
      {
        checkSelected();
        IEnactmentService enactmentService = EnactmentServiceFactory.createRemoteEnactService();

        ProcessInstInfo instInfo = null;

        // Of the process instances holding the selected record, the last one running or suspended
        // is shown in the workflow monitor; with none, an info message appears.
        ProcessInstInfo[] procInsts = enactmentService.getProcessInstanceByHoldedObjectId(getSelectedKeyValue());

        for (int i = 0; i < procInsts.length; i++)
        {
          if ((!("open.running".equals(procInsts[i].getState()))) && (!("open.not_running.suspended".equals(procInsts[i].getState()))))
            continue;
          instInfo = procInsts[i];
        }

        if (instInfo == null) {

          MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
        } else {
          UIContext uiContext = new UIContext(this);
          uiContext.put("id", instInfo.getProcInstId());
          String className = BasicWorkFlowMonitorPanel.class.getName();
          IUIWindow uiWindow = UIFactory.createUIFactory(getEditUIModal()).create(className, uiContext);
          uiWindow.show();
        }
	  }

	 public void actionMultiapprove_actionPerformed(ActionEvent e) throws Exception
   {
       checkSelected();
       // Sends every selected id with the current user to multi-level approval, then refreshes;
       // batchOperation also comes here when all selected records are in a workflow process.
       String userID = SysContext.getSysContext().getCurrentUserInfo().getId().toString();
       ArrayList idList = getSelectedIdValues();
       String[] boID = new String[idList.size()];

       if (boID != null && boID.length != 0)
       {
           for (int i = 0; i < idList.size(); i++)
           {
               boID[i] = (String) idList.get(i);
           }

           ReportFactory.getRemoteInstance();

           MultiApproveUtil.multiapproveBills(this, userID, boID);
           this.actionRefresh_actionPerformed(e);
      }
  }

  public void actionWorkFlowG_actionPerformed(ActionEvent e) throws Exception
  {
      checkSelected();
      IEnactmentService enactmentService = EnactmentServiceFactory.createRemoteEnactService();

      ProcessInstInfo instInfo = null;

      // Same rule as actionViewDoProccess: the last running or suspended instance is monitored.
      ProcessInstInfo[] procInsts = enactmentService.getProcessInstanceByHoldedObjectId(getSelectedKeyValue());

      for (int i = 0; i < procInsts.length; i++)
      {
          if ("open.running".equals(procInsts[i].getState()) || "open.not_running.suspended".equals(procInsts[i].getState()))
          {
              instInfo = procInsts[i];
          }
      }
      if (instInfo == null)
      {
          MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
      }
      else
      {
          UIContext uiContext = new UIContext(this);
          uiContext.put("id", instInfo.getProcInstId());
          String className = BasicWorkFlowMonitorPanel.class.getName();
          IUIWindow uiWindow = UIFactory.createUIFactory(getEditUIModal()).create(className, uiContext);
          uiWindow.show();
      }
  }

  public void actionWorkflowList_actionPerformed(ActionEvent e) throws Exception
  {
      checkSelected();
      String selectId = getSelectedKeyValue();
      IEnactmentService service = EnactmentServiceFactory.createRemoteEnactService();

      List openProcInsts = new ArrayList();

      // The first instance whose state starts with open, in any case, has its activity table
      // shown; a missing list and no open instance give the same info message.
      ProcessInstInfo[] procInsts = service.getProcessInstanceByHoldedObjectId(selectId);
      if (procInsts == null || procInsts.length == 0)
      {
          MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
          return;
      }
      for (int i = 0; i < procInsts.length; i++)
      {
          ProcessInstInfo processInstInfo = procInsts[i];
          if ("open".equalsIgnoreCase(processInstInfo.getState().substring(0, 4)))
          {
              openProcInsts.add(processInstInfo);
          }
      }
      if (openProcInsts.size() == 0 || openProcInsts == null)
      {
          MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
          return;
      }
      ProcessInstInfo procInstInfo = (ProcessInstInfo) openProcInsts.get(0);

      WfClientUtils.invokeWfInstActivityTable(procInstInfo, this);
  }

  public void actionNextPerson_actionPerformed(ActionEvent e) throws Exception
  {
      checkSelected();
      // A null id ends the action without a message.
      String boID = getSelectedKeyValue();

      if (boID == null)
      {
          return;
      }

      DesignateNextActivityPerformerUI.designateNextActivityPerformerByBillId(this, boID);
  }

  public void actionAuditResult_actionPerformed(ActionEvent e) throws Exception
  {
      checkSelected();
      String id = getSelectedKeyValue();
      // Blank ids end the action silently; otherwise that record's approval history is shown.
      if (id == null || id.trim().length() < 1)
      {
          return;
      }

      MultiApproveUtil.showApproveHis(BOSUuid.read(id), UIModelDialogFactory.class.getName(), this);
  }   
  protected void afterTableFillData(KDTDataRequestEvent e) {
		super.afterTableFillData(e);

		// Only rows filled by this request are touched; a period of 0 in either column is shown as
		// an empty cell. Example: from 0 and to 12 display as blank and 12.
		int firstIndex = e.getFirstRow();
		int lastIndex = e.getLastRow();

		for (int r = firstIndex; r <= lastIndex; r++) {
			if (tblMain.getCell(r, "rptPeriodFrom") != null && tblMain.getCell(r, "rptPeriodFrom").getValue()!=null) {
				if(tblMain.getCell(r, "rptPeriodFrom").getValue().toString().equals("0"))
					tblMain.getCell(r, "rptPeriodFrom").setValue(null);
			}
			if (tblMain.getCell(r, "rptPeriodTo") != null && tblMain.getCell(r, "rptPeriodTo").getValue()!=null) {
				if(tblMain.getCell(r, "rptPeriodTo").getValue().toString().equals("0"))
					tblMain.getCell(r, "rptPeriodTo").setValue(null);
			}
		}
	}
  
  public void actionSendingMessage_actionPerformed(ActionEvent e) throws Exception {
	  checkSelected();
      IEnactmentService enactmentService = EnactmentServiceFactory.createRemoteEnactService();
      String selectId = getSelectedKeyValue();
		
      // Messages are built only for the first process instance; with no instance, or when it
      // yields no messages, an info message appears instead.
      ProcessInstInfo[] procInsts = enactmentService.getProcessInstanceByHoldedObjectId(selectId);
      if(procInsts == null || procInsts.length == 0 || procInsts[0] == null) {
			MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
			return;
        }
      
      Collection wfMsgList = getWfSendingMsgBundle(procInsts[0].getProcInstId());
      if(wfMsgList != null && wfMsgList.size() > 0){
        Map ctx = new HashMap();
        ctx.put("Owner", this);
        ctx.put ("wfMsgList",wfMsgList);
        
        IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow messageDialog = uiFactory.create(WorkflowSendMsgUI.class.getName(),ctx);
        messageDialog.show();
      }else{
		MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
		return;  	  
      }
  }
  
  protected Set getWfSendingMsgBundle(String procInstId) throws BOSException{
        // Builds one bundle per activity instance that is running or not yet started, naming its
        // receivers, work content and whether it is an approval activity.
        Set result = new HashSet();
        Set states = new HashSet();
        IEnactmentService enactmentService = EnactmentServiceFactory.createRemoteEnactService();
        states.add("open.running");
        states.add("open.not_running.not_started");
        
        //查找关联的活动实例
        List actInstInfos = enactmentService.getRelatedActInstsByProcInstID(procInstId,states);
        
        for(Iterator it = actInstInfos.iterator();it.hasNext();){
          //读取活动实例信息
        	ActivityInstInfo activityInstInfo = (ActivityInstInfo) it.next();
          
          //收件人
          StringBuffer receviers = new StringBuffer("");
          //发送的内容
          StringBuffer content = new StringBuffer("");
          //该发送信息所属的活动节点的名称
          String name = activityInstInfo.getActDefName(currentLocale);
          //是否是审批活动
          boolean isApproved = false;
          //该发送信息所属的活动节点的流程定义ID
          String processInstId = activityInstInfo.getProcDefId();
          //该发送信息所属的活动实例ID
          String actvityInstId = activityInstInfo.getActInstId();
          
          // isApproved is true only for approve activity definitions.
          ActivityDef actDef = enactmentService.getActDefByActInstInfo(activityInstInfo);
          if(actDef instanceof ApproveActivityDef)
            isApproved = true;
          
          AssignmentInfo[] assignInfoArray = enactmentService.getAssignmentByActInstId(activityInstInfo.getActInstId());
          // Receivers and contents grow together: a name already in the receiver text is skipped,
          // each further name adds a comma to both, and content is added only when present and not
          // already contained. Example: A with body X then B with no body gives A,B and X,.
          for (int j = 0,n=assignInfoArray.length; j < n; j++){
            String userName = assignInfoArray[j].getUserName(currentLocale);
            String workContent = assignInfoArray[j].getBody(currentLocale);
            if (userName != null && receviers.indexOf(userName) == -1){
              if(receviers.toString().trim().length()!=0){
                receviers.append(",");
                content.append(",");
              }
              receviers.append(userName);
              if (workContent != null && content.indexOf(workContent) == -1)
                content.append(workContent);
            }
          }
          
          // When two names were joined and neither had a body, content is a lone comma and is
          // cleared; with three or more names its commas remain.
          if(",".equals(content.toString())){
            content = new StringBuffer("");
          }
         
          WfSendingMsgBundle MsgBundle = new WfSendingMsgBundle(name
                                                                ,receviers.toString()
                                                                ,content.toString()
                                                                ,isApproved
                                                                ,processInstId
                                                                ,actvityInstId);
          result.add(MsgBundle);
        }
	    
	    return result;
  }

	  
	  public void actionExportReport_actionPerformed(ActionEvent e)
			throws Exception {
		  checkSelected();
		  // Opens the export dialog with the selected ids and report type 0; no selection ends the
		  // action silently.
		  ArrayList ids = getSelectedIdValues();
		  
		  if(ids==null || ids.size()==0)
			  return;
		  
		  UIContext uiContext = new UIContext(this);
		  
		  uiContext.put("ids", ids);
		  uiContext.put("reportType", 0);
		  
		  String uiClass = "com.dornemex.eas.tm.td.client.TaxDraftExportUI";
		  
		  IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
		  
		  uiWindow.show();
	}
	  
	  public void actionImportReport_actionPerformed(ActionEvent e)
			throws Exception {
		  // Import needs no selection; the dialog gets only report type 0.
		  UIContext uiContext = new UIContext(this);
		  
		  uiContext.put("reportType", 0);
		  
		  String uiClass = "com.dornemex.eas.tm.td.client.TaxDraftImportUI";
		  
		  IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
		  
		  uiWindow.show();
	}
	  
	  public void actionBatchCopy_actionPerformed(ActionEvent e)
			throws Exception {
		  UIContext uiContext = new UIContext(this);
		  
		  String uiClass = "com.dornemex.eas.tm.td.client.ReportBatchCopyUI";
		  
		  // With the root selected the org id is null; the add permission item is passed as
		  // permissionName, and the list refreshes after the dialog.
		  String orgID = getSelectedNodeKeyValue();
		  
		  uiContext.put("orgID", orgID);
		  uiContext.put("taxType",this.getTaxItemTypeInfo());
		  uiContext.put("recordType", this.getRecordTypeEnum());
          uiContext.put("permissionName", getPermissionItem("add"));
		  
		  IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
		  
		  uiWindow.show();
		  this.actionRefresh_actionPerformed(e);
	}
	
	public void actionCheckResult_actionPerformed(ActionEvent e)
			throws Exception {
		UIContext uiContext = new UIContext(this);
		  
		  // Shows the last batch submit's pre-check results in a new tab; before any submit on
		  // this screen both sets are empty.
		  String uiClass = "com.dornemex.eas.tm.td.cloud.datamodel.client.ItemCheckResultListUI";
		  
		  uiContext.put("isFromTaxDraft", true);
		  uiContext.put("checkIds", this.checkIds);
		  uiContext.put("checkItemIds", this.checkItemIds);
		 
		  IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewTabFactory").create(uiClass, uiContext, null, OprtState.EDIT);
		  
		  uiWindow.show();
	}
	
	protected boolean isShowAttachmentAction()
	  {
	    return true;
	  }
	
	/**
	 * Progress read by the worker's refreshProgress; set to 30 when a declare run starts and
	 * raised by doAction as each request is sent.
	 */
	private int invoicePercent = 0;
	private void doActionInDeamon(final ActionEvent e,final Map params)
	{
		// Runs doActionWithLock on a background worker with a progress monitor titled by the
		// firing button or menu item; when it finishes the timer stops and the monitor and
		// progress dialog are removed.
		invoicePercent = 30;
		 String parentTxt = "";
		    if (e.getSource() instanceof KDWorkButton)
		    {
		      KDWorkButton button = (KDWorkButton)e.getSource();
		      parentTxt = button.getText();
		    }
		    else
		    {
		      KDMenuItem item = (KDMenuItem)e.getSource();
		      item.getText();
		      parentTxt = item.getText();
		    }
		    final MonitorInfo info = new MonitorInfo(parentTxt, null,this, true);
		    MySwingWork worker = new MySwingWork() {
		      public Object construct()
		      {
		        try {
		          TaxDraftListUI.this.doActionWithLock(e,params);
		        }
		        catch (Exception ex) {
		          TaxDraftListUI.this.handUIException(ex);
		        }
		        return null;
		      }

		      public void finished()
		      {
		        timerStop();
		        MyThreadPool.destroyMonitor(info);
		        MyThreadPool.destroyPorgressDialog();
		      }
		      public void refreshProgress() {
		        MyThreadPool.refreshProgress(TaxDraftListUI.this.invoicePercent);
		      }
		    };
		    info.setWorker(worker);
		    MyThreadPool.getInstance();
		    MyThreadPool.addActionThread(info);
		    MyThreadPool.setBackgroundRunButtonEnabled(false);
	}
	
	private void doActionWithLock(ActionEvent e,Map params) throws Exception{
		// The selected records are locked for the whole run and released in finally, even when a
		// request throws.
		ArrayList ids = getSelectedIdValues();
		try{
			TDUtils.tryLock(ids);
			doAction(e,params);
		}finally{
			TDUtils.releaseLock(ids);
		}
	}
	
	private void doAction(ActionEvent e,Map params) throws Exception{
		Set ids = (Set) params.get("ids");
		TeTransTypeEnum transType = (TeTransTypeEnum) params.get("transType");
		
		ArrayList billIds = getAllSelecteIDListValues();
		
		// The server turns the parameters into one request per record plus a list of problems
		// found while building; requests are sent one by one, each failure added to that list.
		Map retMap = TeFacadeFactory.getRemoteInstance().buildPwyParam(params);
		//获取参数集合
		List<TePwyParam> paramList = (List)retMap.get("paramList");
		//获取异常信息
		List exceptionList = (List)retMap.get("exception");
		
		BigDecimal ninety = new BigDecimal(90);
		BigDecimal paramCount = new BigDecimal(paramList.size());
		
		// Progress rises from 10 in steps of 90 divided by the request count, rounded to two
		// decimals. Example: 7 requests give 12.86, so before the last one the value is 10 + 77.16
		// truncated, 87.
		BigDecimal step = BigDecimal.ZERO;
		if(paramList.size()>0){
			step = ninety.divide(paramCount,2,RoundingMode.HALF_UP);
		}
		
		TePwyLogInfo logInfo = null;
		for(int i=0;i<paramList.size();i++){
			TePwyParam pwyParam = paramList.get(i);
			invoicePercent = 10 + step.multiply(new BigDecimal(i)).intValue();
			try{
				TePwyHelper.invoke(pwyParam,null);
			}catch(Exception ex){
				exceptionList.add(ex.getMessage());
			}
		}
		String errorMSG = null;
		// A state query (sbjgcx) counts successes against the id set passed in, a declaration
		// against the selected rows.
		if(TeTransTypeEnum.sbjgcx.equals(transType))
			errorMSG = TDUtils.getString("com.dornemex.eas.tm.td.directdeclare.TeResource", "DeclareQueryResult", TDUtils.getLocale(), new Object[]{ids.size()-exceptionList.size(),exceptionList.size()});
		else
			errorMSG = EASResource.getString("com.dornemex.eas.tm.td.directdeclare.TeResource", "DeclareResult", new Object[]{billIds.size()-exceptionList.size(),exceptionList.size()});
		 
		 MsgBox.showDetailAndOK(this, errorMSG, TDUtils.buildErrorMsg(exceptionList), 1);
		 
		 // The tree handler rebuilds the query and clears the table.
		 this.treeMain_valueChanged(null);
	}
	
	public void actionDirectDeclare_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();
		// With no transType entry, doAction reports with the declare result message.
		List ids = getSelectedIdValues();
		Map params = new HashMap();
		params.put("ids", new HashSet(ids));
		doActionInDeamon(e,params);
	}
	
	public void actionSyncTeState_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();
		List ids = getSelectedIdValues();
		Map params = new HashMap();
		params.put("ids", new HashSet(ids));
		// The sbjgcx transaction type selects the state query flow in doAction.
		params.put("transType", TeTransTypeEnum.sbjgcx);
		doActionInDeamon(e,params);
	}
	
	public void actionModifyStatus_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();
		ArrayList billIds = getSelectedIdValues();

	    EntityViewInfo view = new EntityViewInfo();
	    FilterInfo filter = new FilterInfo();
	    
	    filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(billIds),CompareType.INCLUDE));

	    view.setFilter(filter);
	    
	    TaxDraftRecordCollection coll = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordCollection(view);
		
		
		TaxDraftRecordInfo info = null;
	    int size = coll.size();
	    // Every selected record must be DECLARING; the first that is not shows a warning and
	    // aborts, so the dialog opens only for an all-declaring selection.
	    for(int i=0;i<size;i++){
	    	info = coll.get(i);
	        if(!info.getDraftStatus().equals(DraftStatusEnum.DECLARING)){
	        	MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "CANNOT_MODIFY_STATUS"));
	      		SysUtil.abort();
	        }
	    }
	    
	    UIContext uiContext = new UIContext(this);
		
	    uiContext.put("billIds", billIds);
	    uiContext.put("taxType",this.getTaxItemTypeInfo());
		uiContext.put("recordType", this.getRecordTypeEnum());
		
		IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(ModifyReportStatusUI.class.getName(), uiContext, null, OprtState.EDIT);
		
		uiWindow.show();
		
		actionRefresh_actionPerformed(e);
	}
}
