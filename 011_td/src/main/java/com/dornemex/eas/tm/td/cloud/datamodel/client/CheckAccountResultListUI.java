/*
 * Drives a list of check results with a coloured state column and actions that open related bills,
 * reports and an audit dialog. When a block of rows is filled, each row's state cell gets a
 * background colour matched to its result state. The view actions read a key column from the
 * selected row and open a read-only window for it. The audit action passes the selected ids and a
 * check type to a modal audit UI, then reloads the list. Organisation lookups for permission
 * checks first try the company column of the selected rows, then the main org context.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.tm.td.utils.TableUtil;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class CheckAccountResultListUI extends AbstractCheckAccountResultListUI {
    private static final Logger logger =  CoreUIObject.getLogger(CheckAccountResultListUI.class);
    public CheckAccountResultListUI() throws Exception {
    	super();
    	
    }
    
    public void onLoad() throws Exception
    {
    	// Checks the table before the base load runs, since the base load fills and configures
    	// tblMain.
    	tblMain.checkParsed();
    	
    	super.onLoad();
    	
    	//初始化按钮状态
    	initBtnStatus();
    	
    }
    
    /**
     * Keeps the business menu enabled and visible, and hides cancel, uncancel, add, view, edit and
     * remove from both the toolbar and the menu, since results are only read and audited here.
     */
    protected void initBtnStatus(){
    	//组织检查
    	menuBiz.setEnabled(true);
    	menuBiz.setVisible(true);
    	//作废
    	actionCancel.setVisible(false);
    	actionCancelCancel.setVisible(false);

    	btnAddNew.setVisible(false);
    	btnView.setVisible(false);
    	btnEdit.setVisible(false);
    	btnRemove.setVisible(false);

    	menuItemAddNew.setVisible(false);
    	menuItemView.setVisible(false);
    	menuItemEdit.setVisible(false);
    	menuItemRemove.setVisible(false);
    }
    
    public void storeFields(){
    	super.storeFields();
    }
    
    protected boolean isIgnoreCUFilter() {
    	return true;
    }
    protected String getEditUIName() {
        return null;
    }
    protected ICoreBase getBizInterface() throws Exception {
        return null;
    }
	public void actionView_actionPerformed(ActionEvent e) throws Exception {
	}
	
	/**
	 * Colours only the rows in the range just fetched, from getFirstRow to getLastRow inclusive,
	 * so a large list is coloured page by page as it loads.
	 */
	protected void afterTableFillData(KDTDataRequestEvent e) {
    	super.afterTableFillData(e);
		int begin = e.getFirstRow();
		int end = e.getLastRow();
		IRow row = null;
		ICell cell = null;
		for(int i = begin; i <= end ; i++){
			row = tblMain.getRow(i);
			// Rows outside the loaded range can come back null, and an empty state cell is left
			// uncoloured.
			if(row!= null){
				cell = row.getCell("state");
				BizEnumValueDTO state = (BizEnumValueDTO)row.getCell("state").getValue();
				if(state!= null){
					// The enum DTO's value is turned into text and parsed as an int, so it must
					// hold a plain integer; for example a value that prints as 3 is passed on as 3
					// and compared with each state in turn.
					this.fillCellColor(cell, Integer.parseInt(state.getValue().toString()));
				}
			}
		}
    }
	
	/**
	 * Compares the code with PASS, FAIL, ANALYZED, MANUAL_PASS and EXCEPTION in that order; a code
	 * that matches none of them leaves the cell's background unchanged.
	 */
	protected void fillCellColor(ICell cell, int state) {
		if(CheckResultStateEnum.PASS.getValue() == state){
			cell.getStyleAttributes().setBackground(new java.awt.Color(27,152,105));
		}else if(CheckResultStateEnum.FAIL.getValue() == state){
			cell.getStyleAttributes().setBackground(new java.awt.Color(238,44,44));
		}else if(CheckResultStateEnum.ANALYZED.getValue() == state){
			cell.getStyleAttributes().setBackground(Color.yellow);
		}else if(CheckResultStateEnum.MANUAL_PASS.getValue() == state){
			cell.getStyleAttributes().setBackground(Color.gray);
		}else if(CheckResultStateEnum.EXCEPTION.getValue() == state){
			cell.getStyleAttributes().setBackground(new java.awt.Color(255,130,71));
		}
	}
	
	//查看稽核清单
	@Override
	public void actionViewCheckAcct_actionPerformed(ActionEvent e) throws Exception {
		// Opens the check list bill whose id is held in the row's checkAcct.id column.
		viewBill(e,"com.dornemex.eas.tm.td.cloud.datamodel.client.CheckAccountEditUI", "checkAcct.id");
	}

	//查看检查结果单
	@Override
	public void actionViewReport_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		int[] selectRows = KDTableUtil.getSelectedRows(tblMain);
		// The report id comes from the report.id column of the selected row.
		String billId = ListUiHelper.getSelectedKeyValue(selectRows, tblMain, "report.id");
		this.viewReport(billId);
	}
	
	/**
	 * Loads the tax draft record with the selector set from TDSelectorFactory so that its tax type
	 * and record type are present, because the report UI class is chosen from them.
	 */
	public void viewReport(String billId) throws Exception {
		IObjectPK pk = new ObjectUuidPK(billId);
		TaxDraftRecordInfo reportInfo = TaxDraftRecordFactory
			.getRemoteInstance().getTaxDraftRecordInfo(pk, TDSelectorFactory.getTaxDraftRecordSelectors());
		// The new context takes the current context's Owner entry, so the report window is linked
		// to the same owner as this list.
		UIContext uiContext = new UIContext(this.getUIContext().get("Owner"));
		uiContext.put("InitDataObject", reportInfo);
		final IUIWindow uiWindow = UIFactory
				.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(
						this.getTaxDraftRptUI(reportInfo), uiContext, null,OprtState.VIEW);
		// The window is created at once, but showing it is queued on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				uiWindow.show();
			}
		});
	}
	
	/**
	 * The tax type's short name and the record type's name are passed to TDUtils, which picks the
	 * report UI class name.
	 */
	protected String getTaxDraftRptUI(TaxDraftRecordInfo reportInfo) {
		String taxFlag = reportInfo.getTaxType().getSimName();
		String recordType = reportInfo.getRecordType().getName();
		return TDUtils.getTaxDraftRptUI(taxFlag,recordType);
	}
	
	public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
		openAuditView(e);
	}
	
	/**
	 * Shared by the view actions: uiPK names the UI class to open, and keyName names the column
	 * that holds the id to pass under ID.
	 */
	protected void viewBill(ActionEvent e, String uiPK, String keyName) throws Exception{
		checkSelected();
		int[] selectRows = KDTableUtil.getSelectedRows(tblMain);
		String id = ListUiHelper.getSelectedKeyValue(selectRows, tblMain,keyName);
		UIContext uiContext = new UIContext(this);
        uiContext.put("ID", id);
        prepareUIContext(uiContext, e);
		IUIWindow uiWindow = null;
		// If this list is hosted inside a dialog, the bill is opened as a modal dialog as well;
		// otherwise the list's own edit UI modal setting decides how it opens.
		if ((SwingUtilities.getWindowAncestor(this) != null)
				&& (SwingUtilities.getWindowAncestor(this) instanceof JDialog)) {
			uiWindow = UIFactory
					.createUIFactory(
							"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
									uiPK, uiContext, null,OprtState.VIEW);
		} else {
			uiWindow = UIFactory.createUIFactory(this.getEditUIModal()).create(
					uiPK, uiContext, null,OprtState.VIEW);
		}
		uiWindow.show();
	}
//审核需要，打开审核界面
	protected void openAuditView(ActionEvent e) throws Exception {
		checkSelected();
		ArrayList ids = getSelectedIdValues();
		if ((ids != null) && (ids.size() != 0)){
			UIContext uiContext = new UIContext(this);
			uiContext.put("ids", ids);
			// The check type tells the shared audit UI which kind of result it is auditing.
			uiContext.put("checkType", this.getCheckType());

			String uiClass = "com.dornemex.eas.tm.td.cloud.datamodel.client.CheckResultAuditUI";
			IUIWindow uiWindow = UIFactory.createUIFactory(
					"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
					.create(uiClass, uiContext, null,OprtState.EDIT);

			// The list is reloaded after show returns, so any state changes made in the audit
			// dialog can appear in the list.
			uiWindow.show();

			refreshList();
		}
	}
	
	/**
	 * Subclasses can override this to send a different check type to the audit UI.
	 */
	protected CheckTypeEnum getCheckType(){
		return CheckTypeEnum.TAXACCOUNT;
	}
	/**
	 * 不能排序字段 
	 */
	protected String[] getNotOrderColumns(){
		// The checkDetail column is excluded from sorting.
		return new String[]{"checkDetail"};
	}

	protected OrgType getMainBizOrgType() {
		return OrgType.Company;
	}
	
	/**
	 * Because isSupportedBatchActions returns true, the org always comes first from the company.id
	 * column of tblMain; only when that yields nothing does it fall back to the company in the
	 * main org context, and then to the base class.
	 */
	protected IObjectPK getOrgPK(ItemAction action) {
		IObjectPK pk = null;
		if(isSupportedBatchActions()){
			pk = TableUtil.getOrgPK(getDetailTable(), this.getMainBizOrgColumn());
			if(pk != null)
				return pk;
		}
		if((getMainOrgContext() != null) && (getMainOrgContext().get(getMainBizOrgType()) != null)) {
			pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return pk;
		}
		return super.getOrgPK(action);
	}
	
	protected KDTable getDetailTable(){
		return this.tblMain;
	}
	
	protected String getMainBizOrgColumn() {
		return "company.id";
	}
	
	public boolean isSupportedBatchActions(){
		return true;
	}
	
}
