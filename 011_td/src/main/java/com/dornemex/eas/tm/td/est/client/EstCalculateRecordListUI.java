/*
 * Shows estimation calculation records as a read-only list. Adding, editing, removal, printing and
 * viewing are hidden, non-type-0 table clicks are dropped and there is no edit form. The only work
 * action opens a common query dialog, built once around EstCalculateConditionUI, which starts the
 * calculation jobs; the list is refreshed afterwards. Rows are limited by the helper's
 * permission-org filter, with Company as the main organisation type and company as its property.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.est.EstCalculateRecordFactory;
import com.dornemex.eas.util.client.EASResource;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class EstCalculateRecordListUI extends AbstractEstCalculateRecordListUI implements IPermSupport4ListUI
{
	private static final Logger logger = CoreUIObject.getLogger(EstCalculateRecordListUI.class);
	
	/**
	 * These columns get the #,##0.00 format in onLoad; for example, 1234.5 displays as 1,234.50.
	 */
	private static final String[] NUMBERCOLUMNS = new String[]{"rentArea","rentOriginalValue","taxBasis","taxAmount"};
	
	private ListUIHelper uiHelper = null;

	/**
	 * output class constructor
	 */
	public EstCalculateRecordListUI() throws Exception {
		super();
		
		logger.info(getName());
		
		uiHelper = new ListUIHelper(this);
	}

	public void onLoad() throws Exception {
		super.onLoad();
		int j=NUMBERCOLUMNS.length;
		for (int i=0;i<j;i++){
			this.getMainTable().getColumn(NUMBERCOLUMNS[i]).getStyleAttributes().setNumberFormat("#,##0.00");
		}
	}
	
	protected FilterInfo getDefaultFilterForQuery() {
		return uiHelper.getHasPermissionOrgFilterForQuery();
	}

	protected OrgType getMainBizOrgType() {
		return OrgType.Company;
	}
	
	protected String getEditUIName() {
		// There is no edit UI name, so records can't be opened in a form.
		return null;
	}

	protected ICoreBase getBizInterface() throws Exception {
		return EstCalculateRecordFactory.getRemoteInstance();
	}

	protected void initWorkButton() {
		super.initWorkButton();
		
		this.menuItemAddNew.setVisible(false);
		this.menuEdit.setVisible(false);
		this.menuItemPrint.setVisible(false);
		this.menuItemPrintPreview.setVisible(false);
		this.menuView.setVisible(false);
		
		this.btnAddNew.setVisible(false);
		this.btnEdit.setVisible(false);
		this.btnRemove.setVisible(false);
		this.btnPrint.setVisible(false);
		this.btnPrintPreview.setVisible(false);
		this.btnView.setVisible(false);
	}
	
	protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception {
		// Events of any type other than 0 are never passed to the base handler.
		if(e.getType() == 0) {
			// 这里关闭双击事件。
			super.tblMain_tableClicked(e);
		}
	}
	
	/**
	 * Built on first use and kept, so the condition panel keeps its values between openings.
	 */
	private CommonQueryDialog calculateDialog = null;

	public void actionCalculate_actionPerformed(ActionEvent e) throws Exception {
		try {
			if(calculateDialog == null) {
				calculateDialog = new CommonQueryDialog();
				calculateDialog.clearUserPanels();
				// The condition panel is the dialog's only user panel; clearUserPanels removes any
				// others first.
				calculateDialog.addUserPanel(new EstCalculateConditionUI());
				calculateDialog.setOwner(this);
				calculateDialog.setParentUIClassName(EstCalculateRecordListUI.class.getName());
				calculateDialog.setTitle(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource", "Title_CalcDialog"));
				calculateDialog.setWidth(380);
				calculateDialog.setHeight(240);
				// The dialog is given a query object even though its filter, sorter, row count and
				// buttons are hidden.
				calculateDialog.setQueryObjectPK(getCalculateQueryMetaDataPK());
				calculateDialog.setShowFilter(false);
				calculateDialog.setShowSorter(false);
				calculateDialog.setShowDefaultSolution(true); // 允许方案管理
				calculateDialog.setDisShowRowCount(true);
				calculateDialog.setShowButton(false);
			}
			calculateDialog.show();
		} catch(Exception exc) {
			logger.error(exc);
			this.handleException(exc);
		}
		
		// Reloads the list so records created by the calculation appear.
		this.refreshList();
	}
	
	protected IMetaDataPK getCalculateQueryMetaDataPK(){
        return new MetaDataPK("com.dornemex.eas.framework.report.app", "CommRptEmptyQuery");
    }
	
	/**
	 * One shared instance; every call to getQuickFilteringSupport sets mustQueryAtFirst on it
	 * before returning it.
	 */
	private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);
	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}
	
	public String getBizOrgProperty(OrgType orgType) throws BOSException,EASBizException {
		// Ignores orgType; company is the organisation property, matching getMainBizOrgType.
		return "company";
	}
	
	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}
	public void initPermActions() throws BOSException, EASBizException {}
	public void initPermMainOrgContext(String orgID) throws Exception {
		// The permission main-org ID is passed straight to the base UI's main-org context.
		initUIMainOrgContext(orgID);
	}
}
