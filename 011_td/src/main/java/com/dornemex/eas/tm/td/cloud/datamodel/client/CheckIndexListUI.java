/*
 * List screen for tax check indexes, built on the shared check list with the check type fixed to
 * TAXINDEX. It opens CheckIndexEditUI for editing and reads data through the remote CheckIndex
 * service without a control-unit filter. Range entries appear as rows, and the index columns are
 * merged across them. The cancel and un-cancel actions refresh the list when they finish.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import org.apache.log4j.Logger;

public class CheckIndexListUI extends AbstractCheckIndexListUI {
	private static final Logger logger = CoreUIObject
			.getLogger(CheckIndexListUI.class);

	public CheckIndexListUI() throws Exception {
		super();

	}

	/**
	 * Applies this screen's control setup, then hides the trace, workflow and create-to controls
	 * through initBtnStatus.
	 */
	public void onLoad() throws Exception {
		super.onLoad();
		afterLoad();

		initBtnStatus();
	}

	/**
	 * Same setup as the base version, plus texts for the company and item view entries, read from
	 * the cloud resource bundle with a null locale.
	 */
	protected void afterLoad() {
        this.btnAuditResult.setVisible(false);
        this.actionCancel.setEnabled(true);
        this.actionCancelCancel.setEnabled(true);

        this.actionCancel.setVisible(true);
        this.actionCancelCancel.setVisible(true);

        this.actionAssign.setEnabled(true);

        this.menuBiz.setEnabled(true);
        this.menuBiz.setVisible(true);

        String indexViewCompany = TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "indexViewCompany", null);
        String indexViewItem = TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "indexViewItem", null);

        JMenuItem btnViewCompany = this.btnMultidimensionalView.addAssistMenuItem(this.actionViewCompany);
        btnViewCompany.setText(indexViewCompany);
        btnViewCompany.setIcon(EASResource.getIcon("imgTbtn_fromorganize"));
        JMenuItem btnViewItem = this.btnMultidimensionalView.addAssistMenuItem(this.actionViewItem);
        btnViewItem.setText(indexViewItem);
        btnViewItem.setIcon(EASResource.getIcon("imgTbtn_seeorganize"));
        this.btnMultidimensionalView.setIcon(EASResource.getIcon("imgTbtn_find"));

        this.menuItemViewCompany.setText(indexViewCompany);
        this.menuItemViewItem.setText(indexViewItem);
        this.menuMultidimensionalView.setIcon(EASResource.getIcon("imgTbtn_find"));
        this.menuItemViewCompany.setIcon(EASResource.getIcon("imgTbtn_fromorganize"));
        this.menuItemViewItem.setIcon(EASResource.getIcon("imgTbtn_seeorganize"));

	}

	protected String getEditUIName() {
		return CheckIndexEditUI.class.getName();
	}

	protected ICoreBase getBizInterface() throws Exception {
		return CheckIndexFactory.getRemoteInstance();
	}

	/**
	 * Rows come from the range entry, so one index can fill several rows, one per range entry.
	 */
	public String getEntriesPKName() {
		return "rangeEntry";
	}

	/**
	 * 行集中为空的适用范围填为 "0"
	 */
	protected void getRowSetBeforeFillTable( IRowSet rowSet) {

		try {
			while (rowSet.next()) {
				if (rowSet.getString("rangeEntry.range") == null) {
					rowSet.updateString("rangeEntry.range", "0");
					rowSet.getString("rangeEntry.range");
				}
			}
		} catch (Exception e) {
			handleException(e);
		}
	}

	protected boolean isIgnoreCUFilter() {
		return true;
	}

	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}

	/**
	 * Columns belonging to the index itself, whose cells are merged across the rows of that
	 * index's range entries.
	 */
	public String[] getMergeColumnKeys() {
		String[] columns = { "number", "name", "taxType.name", "indexType.name", "lFormula", "operateSymbol",
		        "rFormula", "state", "CU.name", "rangeType" };
		return columns;
	}

	/**
	 * Needs a selection and a confirmation. The prepare handler runs only when UtilRequest reports
	 * a prepare step for this action. cancelCancel then runs, and the list is refreshed so the
	 * changed state shows.
	 */
	public void actionCancelCancel_actionPerformed( ActionEvent e)
	        throws Exception {
		checkSelected();
		String cancelMsg = EASResource
		        .getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
		if (confirmDialog(cancelMsg)) {
			if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
				prepareCancelCancel(null).callHandler();
			}
			cancelCancel();
			refresh(e);
		}
	}

	public void actionCancel_actionPerformed( ActionEvent e)
	        throws Exception {
		// The list is refreshed after the inherited cancel so the new state shows.
		super.actionCancel_actionPerformed(e);
		refresh(e);
	}

    /**
     * With TAXINDEX, confirmRemove in the base class looks up assignments by index.id, and the
     * assign and view screens receive this type.
     */
    protected CheckTypeEnum getCheckType() {
        return CheckTypeEnum.TAXINDEX;
    }

}
