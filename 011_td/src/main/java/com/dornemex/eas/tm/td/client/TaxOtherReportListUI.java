/*
 * Drives a Swing list screen for tax report records grouped under a tree of companies the current
 * user may view. initTree builds the company tree from the authorized orgs, and each tree
 * selection, report type change or refresh rebuilds mainQuery from four ANDed filters before
 * clearing the table. Toolbar actions load the selected records through the remote report factory,
 * open edit, copy, export and import dialogs, or send batches to server facades for submit, audit,
 * calculation, saving and voucher work. The workflow actions look up process instances by the
 * selected record's id and open the platform's monitor, approval and messaging dialogs.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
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
import com.dornemex.bos.util.BOSObjectType;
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
import com.dornemex.eas.base.multiapprove.client.DesignateNextActivityPerformerUI;
import com.dornemex.eas.base.multiapprove.client.MultiApproveUtil;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.uiframe.client.UIModelDialogFactory;
import com.dornemex.eas.basedata.common.perf.CreateJobFacadeFactory;
import com.dornemex.eas.basedata.common.perf.JobConfig;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.newrpt.RptNewUIUtil;
import com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo;
import com.dornemex.eas.fi.rpt.ReportFactory;
import com.dornemex.eas.fi.rpt.util.RptUtil;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.client.ITableLocate;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.framework.client.workflow.WfClientUtils;
import com.dornemex.eas.framework.client.workflow.WorkflowSendMsgUI;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.td.ITaxDraftCalculateFacade;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftCalculateFacadeFactory;
import com.dornemex.eas.tm.td.TaxDraftConfirmBillInfo;
import com.dornemex.eas.tm.td.TaxOtherReportCollection;
import com.dornemex.eas.tm.td.TaxOtherReportFactory;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.TaxReportStatusEnum;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo;
import com.dornemex.eas.tm.td.cloud.TDCloudFacadeFactory;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.tm.td.utils.OrgTreeBuilder;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxOtherReportListUI extends AbstractTaxOtherReportListUI {
	/**
	 * Shared by the batch calculation thread, which logs the start, the end and any failure of the
	 * remote call.
	 */
	private static final Logger logger = CoreUIObject.getLogger(TaxOtherReportListUI.class);

	/**
	 * Created in initTree; setDefaultValue calls it to select the starting company, so the tree
	 * must be built before that call.
	 */
	private OrgTreeBuilder builder = null;

	/**
	 * Authorized company nodes loaded in initTree; the org PKs of its values form the default
	 * company filter applied to every query.
	 */
	Map<String, OrgNodeUserDefineInfo> _OrgNodeMap = null;

	// 定位
	private ITableLocate locate = null;

	/**
	 * Created in the constructor so it is ready for voucher generation and for the voucher finish
	 * step in actionGenVoucher.
	 */
	private TaxDraftListUIHelper uiHelper = null;
	private DataChangeListener reportTypeChangeListener = null;

	public TaxOtherReportListUI() throws Exception {
		// Passes this screen to the helper, which works with its state later.
		uiHelper = new TaxDraftListUIHelper(this);
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// Runs after super.onLoad so the controls it changes exist; setDefaultValue then selects a
		// company and builds the first query.
		initControl();
		setDefaultValue();
	}

	@Override
	protected void initListener() {
		super.initListener();
		// Skips events whose new and old values match by TDCloudUtil.isEqual, so re-setting the
		// same report type does not rebuild the query. Exceptions are passed to handleException
		// rather than thrown out of the listener.
		this.reportTypeChangeListener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
					return;
				}
				
				try {
					reportType_dataChanged(e);
				} catch (Exception e1) {
					handleException(e1);
				}
			}
		};
		prmtReportType.addDataChangeListener(this.reportTypeChangeListener);
	}
	

	protected void reportType_dataChanged(DataChangeEvent e) throws Exception {
		// The listener is detached while the query is rebuilt and attached again afterwards.
		this.prmtReportType.removeDataChangeListener(this.reportTypeChangeListener);
		this.treeMain_valueChanged(null);
		this.prmtReportType.addDataChangeListener(this.reportTypeChangeListener);
	}

	private void initControl() {
		treeView.setShowControlPanel(true);
		treeView.setShowButton(true);

		// Copies of the workflow menu items are added to the workflow button's drop-down, so the
		// same actions can be reached from the toolbar.
		btnWorkFlowG.addAssistMenuItem(TDUtils.cloneMenuItem(menuItemViewDoProccess));
		btnWorkFlowG.addAssistMenuItem(TDUtils.cloneMenuItem(menuItemMultiapprove));
		btnWorkFlowG.addAssistMenuItem(TDUtils.cloneMenuItem(menuItemWorkFlowList));
		btnWorkFlowG.addAssistMenuItem(TDUtils.cloneMenuItem(menuItemNextPerson));
		btnWorkFlowG.addAssistMenuItem(TDUtils.cloneMenuItem(menuItemAuditResult));
		// Import is reached from the export button's drop-down instead of its own button.
		btnExportReport.addAssistMenuItem(this.actionImportReport);

		chkIncludeChild.setVisible(false);
		btnMoveTree.setVisible(false);

		menuItemGroupAddNew.setVisible(false);
		menuItemGroupEdit.setVisible(false);
		menuItemGroupMoveTree.setVisible(false);
		menuItemGroupRemove.setVisible(false);
		menuItemGroupView.setVisible(false);
		menuItemMoveTree.setVisible(false);
	}

	/**
	 * Overridden with an empty body, so the base class version does not run for this screen.
	 */
	@Override
	protected void initGroupButton() {

	}

	private void setDefaultValue() throws Exception {
		// A null company is passed to the tree builder to pick the starting node; the query for
		// that selection is then built straight away.
		builder.selectedOrgNodeByGivenCompany(null);
		treeMain_valueChanged(null);
	}

	private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);

	@Override
	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		return this.qfsi;
	}

	@Override
	protected void initTree() throws Exception {
		treeView.setShowControlPanel(false);

		// The root holds OrgType.Company as its user object; actionAddNew and
		// getSelectedNodeKeyValue use that to tell the root from a company node.
		KDTreeNode treeNodeRoot = new KDTreeNode(OrgType.Company);
		treeNodeRoot.removeAllChildren();
		treeMain.setModel(new KingdeeTreeModel(treeNodeRoot));

		ObjectUuidPK pk = new ObjectUuidPK(SysContext.getSysContext().getCurrentUserInfo().getId().toString());

		// Loads the orgs where the current user holds the view permission item; only those orgs
		// appear in the tree and in the default filter.
		_OrgNodeMap = RptNewUIUtil.getAuthorizedOrg(pk, new String[] { "td_taxotherreport_view" }, getOrgType());

		builder = new OrgTreeBuilder(treeMain, treeNodeRoot, _OrgNodeMap);

		builder.initOrgTree();
		builder.buildOrgTree();
	}

	public void actionRefresh_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
		// Any running locate is stopped before the query is rebuilt, and a new one is taken so the
		// row position can be found again once the table reloads.
		if (this.locate != null) {
			this.locate.stopLocate();
		}
		this.locate = this.getTableLocate();
		treeMain_valueChanged(null);
		if (this.locate != null) {
			this.locate.locate();
		}
	}

	protected void treeMain_valueChanged(javax.swing.event.TreeSelectionEvent e) throws Exception {
		
		try {
			// A fresh view is built on every call, so no filter from an earlier selection carries
			// over. The four parts are ANDed: authorized companies, selected company, the query
			// dialog's filter and the report type.
			mainQuery = new EntityViewInfo();
			mainQuery.setFilter(new FilterInfo());
			mainQuery.getFilter().mergeFilter(getDefaultFilterForQuery(), "AND");
			mainQuery.getFilter().mergeFilter(getSelectedNodeFilterForQuery(), "AND");
			mainQuery.getFilter().mergeFilter(getDialogViewFilterForQuery(), "AND");
			mainQuery.getFilter().mergeFilter(getBodyFilterForQuery(), "AND");
		} catch (Exception ex) {
			// A failure while building a filter is handled here and the table is still cleared
			// below.
			this.handleException(ex);
		}
		this.tblMain.repaint();
		// Clears the rows; rows come back through data requests, which afterTableFillData
		// post-processes, and those work from mainQuery.
		this.tblMain.removeRows();
	}

	protected FilterInfo getBodyFilterForQuery() {
		FilterInfo filterInfo = new FilterInfo();
		
		// No filter item is added when no report type is chosen, so all report types are listed.
		if(prmtReportType.getValue()!=null){
			TaxReportTypeInfo reportType = (TaxReportTypeInfo)prmtReportType.getValue();
			filterInfo.appendFilterItem("reportType.id", reportType.getId().toString());
		}
		return filterInfo;
	}

	protected FilterInfo getSelectedNodeFilterForQuery() {
		FilterInfo filterInfo = new FilterInfo();

		// The root node yields null here, so selecting the root lists every authorized company.
		if (getSelectedNodeKeyValue() != null) {
			filterInfo.appendFilterItem("companyOrgUnit.id", getSelectedNodeKeyValue());
		}
		return filterInfo;
	}

	protected FilterInfo getDialogViewFilterForQuery() throws BOSException {
		FilterInfo filterInfo = new FilterInfo();
		// The dialog's common filter is used only once the query dialog holds a result; before
		// that an empty filter is merged.
		if (getDialog().getEntityViewInfoResult() != null) {
			filterInfo = getDialog().getCommonFilter();
		}
		return filterInfo;
	}

	protected FilterInfo getDefaultFilterForQuery() {
		Set orgSet = new HashSet();
		OrgNodeUserDefineInfo orgNode = null;
		// Returns null when initTree has not yet filled the org map.
		if (_OrgNodeMap == null)
			return null;
		Iterator it = _OrgNodeMap.values().iterator();

		while (it.hasNext()) {
			orgNode = (OrgNodeUserDefineInfo) it.next();
			orgSet.add(orgNode.getOrgPK());
		}
		
		// With no authorized orgs, a single fixed id is put in so the INCLUDE set is never empty.
		if(orgSet.size()==0){
			orgSet.add("1111111111111111111");
		}

		FilterInfo filter = new FilterInfo();

		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", orgSet, CompareType.INCLUDE));

		return filter;
	}

	protected KDTable getDetailTable() {
		return tblMain;
	}

	protected OrgType getOrgType() {
		return OrgType.Company;
	}

	/**
	 * Names the report screen; add, edit and copy open the screen from getEditHeadUIName.
	 */
	protected String getEditUIName() {
		return TaxOtherReportRptUI.class.getName();
	}

	protected String getSelectedNodeKeyValue() {
		KDTreeNode treeNode = getSelectedTreeNode();
		String orgId = "";
		// Returns null for no selection or for a node whose user object text equals the company
		// type alias, taken as the root; any other node is cast to OrgNodeUserDefineInfo for its
		// org PK.
		if (treeNode == null || treeNode.getUserObject().toString().equals(OrgType.Company.getAlias()))
			return null;
		OrgNodeUserDefineInfo orgInfo = (OrgNodeUserDefineInfo) treeNode.getUserObject();
		orgId = orgInfo.getOrgPK();

		return orgId;
	}

	protected IObjectPK getSelectedTreeKeyValue() {
		return null;
	}

	protected String getGroupEditUIName() {
		return null;
	}

	protected String getQueryFieldName() {
		return "companyOrgUnit.id";
	}

	protected ITreeBase getTreeInterface() throws Exception {
		return null;
	}

	protected ICoreBase getBizInterface() throws Exception {
		return TaxOtherReportFactory.getRemoteInstance();
	}

	protected String getEditHeadUIName() {
		return TaxOtherReportEditUI.class.getName();
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		UIContext uiContext = new UIContext(this);

		// New records need a company, so the root or an empty selection is refused with a warning.
		if (getSelectedTreeNode() == null || getSelectedTreeNode().getUserObject().equals(OrgType.Company)) {
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "addNewNoRoot"));
			return;
		}

		OrgNodeUserDefineInfo defineInfo = (OrgNodeUserDefineInfo) getSelectedTreeNode().getUserObject();
		String companyId = defineInfo.getOrgPK();

		// Loads all company fields and its account period type fields, and hands the company to
		// the edit dialog under the key "company".
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("accountPeriodType.*"));
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getRemoteInstance()
				.getCompanyOrgUnitInfo(new ObjectUuidPK(companyId), sic);

		uiContext.put("company", company);

		IUIWindow w = UIFactory.createUIFactory(com.dornemex.eas.base.uiframe.client.UIModelDialogFactory.class
				.getName()).create(this.getEditHeadUIName(), uiContext, null, OprtState.ADDNEW);

		w.show();

		// Refreshes after the dialog is shown so a newly saved record appears in the list.
		actionRefresh_actionPerformed(e);
	}

	public void actionEditHead_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();

		String billID = this.getSelectedKeyValue();

		// The record is loaded first because the permission check needs the company id stored on
		// it.
		TaxOtherReportInfo info = TaxOtherReportFactory.getRemoteInstance().getTaxOtherReportInfo(
				new ObjectUuidPK(billID), this.getSelectors());
		
		String orgId = info.getCompanyOrgUnit().getId().toString();
		
		// The update permission is checked on the server for the record's own company.
		TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgId, "td_taxotherreport_update");
		
		
		// Audited records cannot be edited: after the warning, SysUtil.abort stops the action
		// before the dialog opens.
		if (info.getState().getValue() == TaxReportStatusEnum.AUDIT.getValue()) {
			MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.TaxOtherReportResource", "AUDIT_NOTEDIT", null));
			SysUtil.abort();
		}
		UIContext uiContext = new UIContext(this);

		uiContext.put("ID", billID);

		IUIWindow uiWindow = UIFactory.createUIFactory(com.dornemex.eas.base.uiframe.client.UIModelDialogFactory.class
				.getName()).create(this.getEditHeadUIName(), uiContext, null, OprtState.EDIT);

		uiWindow.show();

		actionRefresh_actionPerformed(e);
	}

	public void actionSumbit_actionPerformed(ActionEvent e) throws Exception {
		batchOperation("submit");
	}

	public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
		batchOperation("audit");
	}

	public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
		batchOperation("unAudit");
	}

	private void batchOperation(String method) throws Exception {
		// Collects ids and an id-to-number map; the number is used to label each error line.
		// Example: three records selected, one already locked and the server reporting ERROR_COUNT
		// "1" with one message keyed by an id gives failed = 1 + 1 = 2, shown as 3 total, 1 done,
		// 2 failed.
		checkSelected();
		List list = getSelectedIdValues();
		Map numMap = getSelectedIdNumber();
		String[] idArray = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			idArray[i] = (String) list.get(i);
		}

		// When the selected records are all in a workflow process, the requested operation is not
		// run; multi-level approval is opened instead and the list refreshed.
		if (SCMClientUtils.checkAllBizObjInWfProcess(idArray)) {
			actionMultiapprove_actionPerformed(null);
			this.actionRefresh_actionPerformed(null);
			return;
		}

		if (list.isEmpty())
			return;

		IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
		int total = list.size();
		int failed = 0;
		String msg = null;
		ArrayList<String> errorMsg = new ArrayList<String>();
		try {
			// Locks are requested for all selected ids; the returned map holds one Boolean per id,
			// and records whose lock was refused are reported and left out of the remote call.
			Map map = mutexServiceControl.batchRequestObjIDForUpdate(list);
			Set idSet = map.keySet();
			Iterator it = idSet.iterator();
			Object id = null;

			List<String> lockIdList = new ArrayList<String>();
			int failedLock = 0;
			for (; it.hasNext();) {
				id = it.next();
				if (!((Boolean) (map.get(id))).booleanValue()) {

					errorMsg.add(numMap.get(id) + ":" + EASResource.getString("com.dornemex.eas.scm.common.ActionResource.ERROR_MUTEX"));
					failedLock++;
					continue;
				}

				lockIdList.add((String) id);
			}

			if (lockIdList.size() > 0) {
				// The method name passed in ("submit", "audit" or "unAudit") is sent to the cloud
				// facade with the ids that were locked.
				Map<String, Object> result = TDCloudFacadeFactory.getRemoteInstance().batchOperation(
						"B4FE5E14", method,
						lockIdList.toArray(new String[lockIdList.size()]));

				// Error entries are read only when ERROR_COUNT is not "0". Every key except
				// ERROR_COUNT is taken as a record id whose value is the error text.
				if (!"0".equals(result.get("ERROR_COUNT"))) {
					for (Object cause : result.keySet()) {
						if ("ERROR_COUNT".equals(cause.toString())) {
							failed = Integer.parseInt(result.get(cause).toString());
							continue;
						}

						errorMsg.add(numMap.get(cause.toString()) + ":" + result.get(cause).toString() + "\r\n");
					}
				}
			}

			failed = failed + failedLock;
		} catch (Throwable e) {
			throw e;
		} finally {
			// Locks are released for the whole selection, including ids whose lock was refused,
			// whether or not the remote call succeeded.
			mutexServiceControl.batchReleaseObjIDForUpdate(list);
		}

		// The result dialog appears only when something failed; a fully successful batch just
		// refreshes.
		if (failed > 0) {
			msg = TDUtils.getString("com.dornemex.eas.tm.td.TaxOtherReportResource", "BATCHRESULT", null, new Object[] {
					Integer.valueOf(total), Integer.valueOf(total - failed), Integer.valueOf(failed) });
			MsgBox.showDetailAndOK(this, msg, TDUtils.buildErrorMsg(errorMsg), 1);
		}

		this.actionRefresh_actionPerformed(null);
	}

	public void actionCopy_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		String billID = this.getSelectedKeyValue();
		// The record is loaded with the full report selector so the copy carries all its fields
		// before setFieldsNull clears some of them.
		TaxOtherReportInfo info = TaxOtherReportFactory.getRemoteInstance().getTaxOtherReportInfo(
				new ObjectUuidPK(billID), TDSelectorFactory.getTaxOtherReportSelectors());

		setFieldsNull(info);

		UIContext uiContext = new UIContext();
		// The cleared record is passed as InitDataObject and the dialog opens in COPYADDNEW state,
		// so saving creates a new record.
		uiContext.put("InitDataObject", info);
		IUIWindow w = UIFactory.createUIFactory(com.dornemex.eas.base.uiframe.client.UIModelDialogFactory.class
				.getName()).create(this.getEditHeadUIName(), uiContext, null, OprtState.COPYADDNEW);

		w.show();

		actionRefresh_actionPerformed(e);
	}

	protected void setFieldsNull(AbstractObjectValue newData) {
		// Clearing is delegated to TaxOtherReportUIHelper; the value must be a TaxOtherReportInfo
		// or the cast fails.
		TaxOtherReportUIHelper.setFieldNull((TaxOtherReportInfo) newData);
	}

	protected void afterTableFillData(KDTDataRequestEvent e) {
		super.afterTableFillData(e);
		// Only the rows of this data request are visited. A period number whose text is "0" is
		// shown as a blank cell; for example a row with rptPeriodFrom.number 0 displays empty.
		int firstIndex = e.getFirstRow();
		int lastIndex = e.getLastRow();
		for (int r = firstIndex; r <= lastIndex; r++) {
			if (tblMain.getCell(r, "rptPeriodFrom.number").getValue() != null
					&& tblMain.getCell(r, "rptPeriodFrom.number").getValue().toString().equals("0"))
				tblMain.getCell(r, "rptPeriodFrom.number").setValue(null);
			if (tblMain.getCell(r, "rptPeriodTo.number").getValue() != null
					&& tblMain.getCell(r, "rptPeriodTo.number").getValue().toString().equals("0"))
				tblMain.getCell(r, "rptPeriodTo.number").setValue(null);
		}
	}

	public void actionBatchCalc_actionPerformed(ActionEvent e) throws Exception {
		// 进行批量计算提交，交给平台批量计算
		checkSelected();

		final ArrayList ids = getAllSelecteIDListValues();

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Loads every selected record in one query by an INCLUDE filter on their ids.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		TaxOtherReportCollection coll = TaxOtherReportFactory.getRemoteInstance().getTaxOtherReportCollection(view);

		int errorCount = 0;
		StringBuffer errorDetail = new StringBuffer();
		final TaxOtherReportCollection reportColl = new TaxOtherReportCollection();
		TaxOtherReportInfo reportInfo = null;

		JobConfig jobCfg = null;
		String reportId = null;
		final int size = coll.size();
		for (int i = 0; i < size; i++) {
			reportInfo = coll.get(i);
			reportId = reportInfo.getId().toString();
			// The report id is the job's task type, so the duplicate check below is made per
			// report.
			jobCfg = createJobCfg("", reportId);
			// Audited reports are skipped and counted as errors.
			if (TaxReportStatusEnum.AUDIT.equals(reportInfo.getState())) {
				errorDetail.append(
						EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchCalHasAudit",
								new Object[] { reportInfo.getNumber(), reportInfo.getName() }))
						.append("\n");
				++errorCount;
				continue;
			}

			// A report that already has a calculation task is skipped and counted as an error with
			// its number and name in the detail.
			if (CreateJobFacadeFactory.getRemoteInstance().checkDuplicateTask(jobCfg.getTaskType())) {

				errorDetail.append(
						RptUtil.getReportResource("QueueControlRupSubmitDetail")
								.replaceAll("\\{0\\}", reportInfo.getNumber())
								.replaceAll("\\{1\\}", reportInfo.getName())).append("\n");
				++errorCount;
				continue;
			}

			reportColl.add(coll.get(i));
		}

		// The message compares errorCount with the number of selected ids. Example: 5 selected, 1
		// audited and 1 already queued gives errorCount 2, so the partial message shows 3
		// submitted and 2 failed.
		if (errorCount == 0) {
			// 全部成功
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchCalSuccess"));
		} else if (errorCount == ids.size()) {
			// 全部失败
			MsgBox.showDetailAndOK(this,
					EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchCalFailure"),
					errorDetail.toString(), 0);
		} else {
			// 部分成功
			MsgBox.showDetailAndOK(this,
					EASResource.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportBatchCalPartSuccess",
							new Object[] { (ids.size() - errorCount), errorCount }), errorDetail.toString(), 1);
		}

		// Nothing is started when every report was skipped.
		if(reportColl==null||reportColl.size()==0)
			return;
		
		// The calculation runs on a separate thread so the list does not wait for it. Failures
		// there are logged and shown, after the user has already seen the submit result.
		Thread t = new Thread(new Runnable() {
			// reportColl is final so this Runnable can read it; the whole collection goes to the
			// calculation facade in one call.
			public void run() {
				try {
					logger.info("report batch calc start");
					ITaxDraftCalculateFacade iBatchCalc = TaxDraftCalculateFacadeFactory.getRemoteInstance();
					iBatchCalc.batchCalc(reportColl);
					logger.info("report batch calc end");
				} catch (Exception e1) {
					logger.error(e1.getMessage(),e1);
					TaxOtherReportListUI.this.handUIException(e1);
				}
			}
		});
		t.setName("report batch calc");
		t.start();
	}

	public void actionGenVoucher_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		List ids = getSelectedIdValues();
		// The server check returns a map with "billIds" (records that pass), "errorMsg",
		// "reportMap" (report per key) and "confirmbillMap" (confirm bills per report key).
		Map retMap = TaxOtherReportFactory.getRemoteInstance().checkBeforeVoucher(new HashSet(ids));
		List billIds = (List) retMap.get("billIds");
		StringBuffer errorMsg = (StringBuffer) retMap.get("errorMsg");
		Map reportMap = (Map) retMap.get("reportMap");
		Map confirmBillMap = (Map) retMap.get("confirmbillMap");
		if (!confirmBillMap.isEmpty()) {
			TaxOtherReportInfo reportInfo = null;
			CoreBillBaseCollection draftBillColl = null;
			List<TaxDraftConfirmBillInfo> billList = null;
			// Each report's confirm bills are gathered into one collection and vouchers are
			// generated report by report, each inside its own log entry.
			for (Iterator it = confirmBillMap.keySet().iterator(); it.hasNext();) {
				Object reportKey = it.next();
				reportInfo = (TaxOtherReportInfo) reportMap.get(reportKey);
				billList = (List<TaxDraftConfirmBillInfo>) confirmBillMap.get(reportKey);
				draftBillColl = new CoreBillBaseCollection();
				for (int i = 0, size = billList.size(); i < size; i++) {
					draftBillColl.add(billList.get(i));
				}

				String logDetailStr = reportInfo.getNumber();
				IObjectPK logPk = LogUtils.beginLog(null, "saveConfirmBill",
						BOSObjectType.create("2A607F02"), new ObjectUuidPK(reportInfo.getId()
								.toString()), logDetailStr, "td_taxotherreport_comfire_certificate", "");
				try{
					uiHelper.genVoucher(draftBillColl);
				} catch(Exception ex){
					errorMsg.append(ex.getMessage());
					billIds.remove(reportInfo.getId().toString());
					continue;
				}
				
				LogUtils.afterLog(null, logPk);
			}
		}

		// Counts come from billIds after the loop: total selected, the ids still in billIds, and
		// the difference as failures.
		if (errorMsg.length() > 0) {
			String msg = TDUtils.getString("com.dornemex.eas.tm.td.TaxOtherReportResource", "BATCHRESULT", null,
					new Object[] { Integer.valueOf(ids.size()), Integer.valueOf(billIds.size()),
							Integer.valueOf(ids.size() - billIds.size()) });
			MsgBox.showDetailAndOK(this, msg, errorMsg.toString(), 1);
		}

		// Runs after every voucher attempt, whether or not errors were shown.
		uiHelper.getDapTrans().voucherFinish();
	}

	public void actionDelVoucher_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		String message = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Delete");
		// Vouchers are deleted only after the user confirms.
		if (confirmRemoveDialog(message)) {
			delVoucher();
		}

	}

	protected void delVoucher() throws Exception {
		List ids = getSelectedIdValues();
		// The server returns "billIds" for the records whose vouchers were deleted and "errorMsg"
		// for the rest; the counts follow the same rule as in actionGenVoucher.
		Map retMap = TaxOtherReportFactory.getRemoteInstance().delVoucher(new HashSet(ids));
		List billIds = (List) retMap.get("billIds");
		StringBuffer errorMsg = (StringBuffer) retMap.get("errorMsg");

		if (errorMsg.length() > 0) {
			String msg = TDUtils.getString("com.dornemex.eas.tm.td.TaxOtherReportResource", "BATCHRESULT", null,
					new Object[] { Integer.valueOf(ids.size()), Integer.valueOf(billIds.size()),
							Integer.valueOf(ids.size() - billIds.size()) });
			MsgBox.showDetailAndOK(this, msg, errorMsg.toString(), 1);
		}
		this.actionRefresh_actionPerformed(null);
	}
	
	/**
	 * 
	 * 描述	批量保存
	 * @param e
	 * @throws Exception  
	 * @see com.dornemex.eas.tm.td.client.AbstractTaxOtherReportListUI#actionBatchSave_actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionBatchSave_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		
		// Loads all selected records and sends them to the calculation facade's batchSave in one
		// call; the success message reports the submission, and the list is not refreshed here.
		final List ids = getSelectedIdValues();
		ArrayList bills = new ArrayList();


		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		TaxOtherReportCollection coll = TaxOtherReportFactory.getRemoteInstance().getTaxOtherReportCollection(view);
		
		
		ITaxDraftCalculateFacade iBatchCalc = TaxDraftCalculateFacadeFactory.getRemoteInstance();
		
		iBatchCalc.batchSave(coll);
		
		MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "BatchSaveSubmitSuccess", TDUtils.getLocale()));
	}

	protected boolean confirmRemoveDialog(String message) {
		// True only when the user answers yes.
		if (MsgBox.isYes(MsgBox.showConfirm2(this, message)))
			return true;
		else
			return false;
	}

	/**
	 * Every job uses the same number and the mutex "rptcalculate"; only the title and the task
	 * type vary with the arguments.
	 */
	public static JobConfig createJobCfg(String jobTitle, String jobTaskType) {
		JobConfig jobCfg = new JobConfig();
		jobCfg.setNumber("TD_CALC_0001");
		jobCfg.setTitle(jobTitle);
		jobCfg.setTaskType(jobTaskType);
		jobCfg.setNeedCheckTaskType(false);
		jobCfg.setMutex("rptcalculate");
		return jobCfg;
	}

	public void actionExportReport_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		ArrayList ids = getSelectedIdValues();

		// The selected ids and report type 1 are handed to the export dialog; nothing opens when
		// no id is selected.
		if (ids != null && ids.size() != 0) {
			UIContext uiContext = new UIContext(this);
			uiContext.put("ids", ids);
			uiContext.put("reportType", 1);

			String uiClass = "com.dornemex.eas.tm.td.client.TaxDraftExportUI";
			IUIWindow uiWindow = UIFactory.createUIFactory(com.dornemex.eas.base.uiframe.client.UIModelDialogFactory.class
					.getName()).create(uiClass, uiContext, null, OprtState.EDIT);
			uiWindow.show();
		}
	}

	public void actionImportReport_actionPerformed(ActionEvent e) throws Exception {
		UIContext uiContext = new UIContext(this);
		// Report type 1 is passed, as for export, so the shared dialog works with this report
		// kind.
		uiContext.put("reportType", 1);

		String uiClass = "com.dornemex.eas.tm.td.client.TaxDraftImportUI";
		IUIWindow uiWindow = UIFactory.createUIFactory(com.dornemex.eas.base.uiframe.client.UIModelDialogFactory.class
				.getName()).create(uiClass, uiContext, null, OprtState.EDIT);
		uiWindow.show();
	}

	// 查看流程
	public void actionViewDoProccess_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();

		IEnactmentService enactmentService = EnactmentServiceFactory.createRemoteEnactService();
		ProcessInstInfo instInfo = null;
		ProcessInstInfo[] procInsts = enactmentService.getProcessInstanceByHoldedObjectId(this.getSelectedKeyValue());
		
		// Every instance is checked and the last one that is running or suspended is kept; with
		// two such instances the one at the higher index is shown.
		for (int i = 0, n = procInsts.length; i < n; i++){
			if ("open.running".equals(procInsts[i].getState()) || "open.not_running.suspended".equals(procInsts[i].getState())){
				instInfo = procInsts[i];
			}
		}

		if (instInfo == null) {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
			return;
		}

		UIContext uiContext = new UIContext(this);
		uiContext.put("id", instInfo.getProcInstId());
		String className = BasicWorkFlowMonitorPanel.class.getName();
		IUIWindow uiWindow = UIFactory.createUIFactory(getEditUIModal()).create(className, uiContext);
		uiWindow.show();
	}

	// 多级审批
	public void actionMultiapprove_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();

		String userID = SysContext.getSysContext().getCurrentUserInfo().getId().toString();
		ArrayList idList = getSelectedIdValues();

		// The selected ids are copied into a String array for the approval utility; with no
		// selection the action returns without refreshing.
		String[] boID = new String[idList.size()];
		if ((boID == null) || (boID.length == 0)) {
			return;
		}
		for (int i = 0; i < idList.size(); ++i) {
			boID[i] = ((String)idList.get(i));
		}
		ReportFactory.getRemoteInstance();
		MultiApproveUtil.multiapproveBills(this,userID,boID);
			
		// Refreshes so states changed by approval show in the list.
		this.actionRefresh_actionPerformed(e);
	}

	// 工作流
	public void actionWorkFlowG_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		
		IEnactmentService enactmentService = EnactmentServiceFactory.createRemoteEnactService();
		ProcessInstInfo instInfo = null;
		ProcessInstInfo[] procInsts = enactmentService.getProcessInstanceByHoldedObjectId(this.getSelectedKeyValue());
		
		// Picks the process instance the same way as actionViewDoProccess: the last running or
		// suspended one.
		for (int i = 0, n = procInsts.length; i < n; i++){
			if ("open.running".equals(procInsts[i].getState()) || "open.not_running.suspended".equals(procInsts[i].getState())){
				instInfo = procInsts[i];
			}
		}

		if (instInfo == null) {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
			return;
		}

		UIContext uiContext = new UIContext(this);
		uiContext.put("id", instInfo.getProcInstId());
		String className = BasicWorkFlowMonitorPanel.class.getName();
		IUIWindow uiWindow = UIFactory.createUIFactory(getEditUIModal()).create(className, uiContext);
		uiWindow.show();
	}

	// 工作流活动
	public void actionWorkflowList_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		String selectId = this.getSelectedKeyValue();
		IEnactmentService service = EnactmentServiceFactory.createRemoteEnactService();
		ProcessInstInfo procInstInfo = null;
		List openProcInsts = new ArrayList();
		ProcessInstInfo[] procInsts = service.getProcessInstanceByHoldedObjectId(selectId);
		if (procInsts != null && procInsts.length != 0) {
			for (int i = 0; i < procInsts.length; i++) {
				procInstInfo = procInsts[i];
				// Keeps instances whose state text begins with "open" in any case; the first one
				// kept opens the activity table.
				if ("open".equalsIgnoreCase(procInstInfo.getState().substring(0, 4))) {
					openProcInsts.add(procInstInfo);
				}
			}
		} else {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
			return;
		}

		if (openProcInsts.size() == 0 || openProcInsts == null) {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
			return;
		}
		procInstInfo = (ProcessInstInfo) openProcInsts.get(0);
		WfClientUtils.invokeWfInstActivityTable(procInstInfo, this);
	}

	// 指定下一步处理人
	public void actionNextPerson_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		String boID = this.getSelectedKeyValue();
		// Returns quietly when no key is selected.
		if (boID == null) {
			return;
		}

		DesignateNextActivityPerformerUI.designateNextActivityPerformerByBillId(this, boID);
	}

	// 审批意见
	public void actionAuditResult_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();

		String id = getSelectedKeyValue();
		// A blank or missing id ends the action without a message.
		if ((id == null) || (id.trim().length() < 1)) {
			return;
		}

		MultiApproveUtil.showApproveHis(BOSUuid.read(id), UIModelDialogFactory.class.getName(), this);
	}
	
	public void actionSendingMessage_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		IEnactmentService enactmentService = EnactmentServiceFactory.createRemoteEnactService();
		String selectId = this.getSelectedKeyValue();
		ProcessInstInfo[] procInsts = enactmentService.getProcessInstanceByHoldedObjectId(selectId);
		// Only the first process instance of the selected record is used for messages.
		if (procInsts == null || procInsts.length <= 0 || procInsts[0] == null) {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
			return;
		}
		
		Collection wfMsgList = getWfSendingMsgBundle(procInsts[0].getProcInstId());
		if (wfMsgList == null || wfMsgList.size() <= 0) {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_WFHasNotInstance"));
		} else {
			// The dialog gets its owner and the message bundles through a plain map under "Owner"
			// and "wfMsgList".
			Map ctx = new HashMap();
			ctx.put("Owner", this);
			ctx.put("wfMsgList", wfMsgList);
			IUIFactory uiFactory = UIFactory.createUIFactory(UIModelDialogFactory.class.getName());
			IUIWindow messageDialog = uiFactory.create(WorkflowSendMsgUI.class.getName(), ctx);
			messageDialog.show();
		}
	}
	
	protected Set getWfSendingMsgBundle(String procInstId) throws BOSException {
		Set result = new HashSet();
		Set states=new HashSet();
		IEnactmentService enactmentService = EnactmentServiceFactory.createRemoteEnactService();
		// Only activities that are running or not yet started get a message bundle.
		states.add("open.running");
		states.add("open.not_running.not_started");
		List actInstInfos = enactmentService.getRelatedActInstsByProcInstID(procInstId,states);
		for (Iterator it = actInstInfos.iterator(); it.hasNext();) {
			ActivityInstInfo activityInstInfo = (ActivityInstInfo)it.next();
			StringBuffer receviers = new StringBuffer("");
			StringBuffer content = new StringBuffer("");
			
			String name = activityInstInfo.getActDefName(currentLocale);
			boolean isApproved = false;
			String processInstId = activityInstInfo.getProcDefId();
			String actvityInstId = activityInstInfo.getActInstId();
			ActivityDef actDef = enactmentService.getActDefByActInstInfo(activityInstInfo);
			// The bundle is marked as an approval when the activity's definition is an
			// ApproveActivityDef.
			if (actDef instanceof ApproveActivityDef)
				isApproved = true;
			
			AssignmentInfo[] assignInfoArray = enactmentService.getAssignmentByActInstId(activityInstInfo.getActInstId());
			
			for (int j = 0, length=assignInfoArray.length ; j < length; j++) {
				String userName = assignInfoArray[j].getUserName(currentLocale);
				String workContent=assignInfoArray[j].getBody(currentLocale);

				// A name is added only when it does not already appear as text in the list, so
				// with "abc" present "ab" is skipped. Receivers and content gain a comma together,
				// while a work content already present in the content text is not added again.
				if ((userName != null) && (receviers.indexOf(userName) == -1)) {
					if (receviers.toString().trim().length()!= 0) {
						receviers.append(",");
						content.append(",");
					}
					receviers.append(userName);
					if(workContent!=null&&content.indexOf(workContent) == -1)
					{
						content.append(workContent);
					}
				}
			}

			// When later receivers share content already added, a lone comma may be all that is
			// left; that case is reset to empty.
			if(",".equals(content.toString()))
			{
				content=new StringBuffer("");
			}
						
			// One bundle per activity, carrying its name, the joined receivers and content, the
			// approval flag, the value of getProcDefId and the activity instance id.
			WfSendingMsgBundle msgBundle = new WfSendingMsgBundle(name, receviers.toString(),content.toString() ,
					isApproved, processInstId, actvityInstId);
			
			result.add(msgBundle);
		}
		return result;
	}
	
}
