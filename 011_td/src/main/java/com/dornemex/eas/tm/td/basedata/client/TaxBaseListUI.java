/*
 * Lists tax base records for companies and handles their import, export, remove, cancel and
 * cancel-cancel. Rows are limited to organisations the user has permission on, taken from the
 * ListUIHelper filter. Nearly every column is grouped and merged, and the two timestamp columns
 * get the locale date format. Remove, cancel and cancel-cancel send the selected id set to the
 * remote TaxBase service, list any per-record error messages in a detail dialog, then refresh. The
 * org used for permission checks comes from the selected record's company when there is one,
 * otherwise from the main org context.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxBaseFactory;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.basedata.TaxInfoState;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxBaseListUI extends AbstractTaxBaseListUI implements IPermSupport4ListUI {
	private static final Logger logger = CoreUIObject.getLogger(TaxBaseListUI.class);
	/**
	 * Column keys shared by the date formatting in onLoad and by the merge column list, so
	 * renaming one must be done in a single place.
	 */
	private static final String COL_CREATETIME = "creatTime";
	private static final String COL_UPDATEDATE = "updateTime";
	/**
	 * Created in the constructor and bound to this list; the default query filter and the
	 * permission binding both depend on it.
	 */
	private ListUIHelper uiHelper = null;

	public TaxBaseListUI() throws Exception {
		super();
		this.uiHelper = new ListUIHelper(this);
	}

	/**
	 * Always true; the visible rows are instead limited by the permission org filter returned from
	 * getDefaultFilterForQuery.
	 */
	protected boolean isIgnoreCUFilter() {
		return true;
	}

	public void onLoad() throws Exception {
		// Runs before super.onLoad, so setMergeColumn and getMergeColumnKeys call checkParsed
		// themselves to make sure the table columns exist.
		this.setMergeColumn();
		super.onLoad();
		String[] dateCols = { COL_CREATETIME, COL_UPDATEDATE };
		// Applies the current locale's date format to creatTime and updateTime; both keys must
		// exist in tblMain or getColumn fails here.
		for (int i = 0; i < dateCols.length; i++) {
			String dateFormatStr = CtrlFormatUtilities.getDateFormatString();
			this.tblMain.getColumn(dateCols[i]).getStyleAttributes().setNumberFormat(dateFormatStr);
		}
	}

	/**
	 * The helper builds the filter from the organisations the user holds permission on, and this
	 * filter becomes the list's default query.
	 */
	protected FilterInfo getDefaultFilterForQuery() {
		return this.uiHelper.getHasPermissionOrgFilterForQuery();
	}

	/**
	 * Import uses the "taxBase" datatask solution with default settings, wrapped in a one-element
	 * list as the datatask caller expects.
	 */
	protected ArrayList getImportParam() {
		DatataskParameter param = new DatataskParameter();
		String solutionName = "taxBase";
		param.solutionName = solutionName;
		ArrayList paramList = new ArrayList();
		paramList.add(param);

		return paramList;
	}

	protected ArrayList getExportParam() {
		DatataskParameter param = new DatataskParameter();
		param.solutionName = "taxBase";
		// Mode 1 matches the mode passed to task.invoke in actionExportData_actionPerformed.
		param.datataskMode = 1;
		param.alias = TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "TaxBaseTitle",
				TDUtils.getLocale());
		param.varList = new ArrayList();

		Hashtable hashtable = new Hashtable();
		// The selected ids go into a set, so a row selected more than once is exported once.
		Set selectIds = new HashSet(this.getSelectedIdValues());
		try {
			// Selected rows take precedence, for example three selected rows give the filter id
			// INCLUDE {a, b, c}; with no selection the list's current query filter is exported,
			// and with neither the "filter" key is left out.
			if (selectIds.size() > 0) {
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("id", selectIds, CompareType.INCLUDE));
				hashtable.put("filter", filter);
			} else if (mainQuery != null) {
				hashtable.put("filter", mainQuery.getFilter());
			}
		} catch (Exception e) {
		}

		param.setContextParam(hashtable);
		ArrayList paramList = new ArrayList();
		paramList.add(param);

		return paramList;
	}

	/**
	 * Resolves the org PK for permission checks, first from the selected record's company, then
	 * from the Company entry of the main org context, and last from the superclass.
	 */
	protected IObjectPK getOrgPK(ItemAction action) {
		IObjectPK pk = null;
		if (this.isSupportedBatchActions()) {
			TaxBaseInfo info = null;
			try {
				// The record is fetched only when a key is selected and the business interface
				// confirms that key exists.
				if (StringUtils.isEmpty(this.getSelectedKeyValue())
						|| !this.getBizInterface().exists(new ObjectUuidPK(this.getSelectedKeyValue())))
					;
				else {
					info = TaxBaseFactory.getRemoteInstance()
							.getTaxBaseInfo(new ObjectUuidPK(this.getSelectedKeyValue()));
					// A record with no company leaves pk null, so the lookup falls through to the
					// main org context.
					if (info != null && info.getCompany() != null) {
						pk = new ObjectUuidPK(info.getCompany().getId().toString());
					}
				}
			} catch (Exception e) {
				// Failures are reported through handUIException; pk stays null and the fallback
				// below still runs.
				this.handUIException(e);
			}
			if (pk != null) {
				return pk;
			}
		}
		// getMainBizOrgType returns Company, so this reads the company held in the main org
		// context.
		if (this.getMainOrgContext() != null && this.getMainOrgContext().get(this.getMainBizOrgType()) != null) {
			pk = new ObjectUuidPK(
					((OrgUnitInfo) this.getMainOrgContext().get(this.getMainBizOrgType())).getId()
							.toString());
		} else {
			pk = super.getOrgPK(action);
		}

		return pk;
	}

	/**
	 * Always true, so getOrgPK always tries the selected record first.
	 */
	private boolean isSupportedBatchActions() {

		return true;
	}

	public void actionExportData_actionPerformed(ActionEvent e) throws Exception {

		ArrayList para = this.getExportParam();
		// getExportParam supplies the datatask parameters; an empty list raises the framework's
		// export parameter error instead of starting a task.
		if (para == null || para.size() <= 0) {
			throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
		} else {
			DatataskCaller task = new DatataskCaller();
			task.setParentComponent(this);
			// Passing the main org context lets the datatask run under the same org as this list.
			task.setMainOrgContext(this.getMainOrgContext());
			task.invoke(para, 1);
		}
	}

	/**
	 * Turns on table grouping, then marks each key from getMergeColumnKeys as grouped and
	 * mergeable, so adjacent equal cells merge; a key with no matching column is only logged and
	 * does not stop the rest.
	 */
	private void setMergeColumn() {
		String[] mergeColumnKeys = this.getMergeColumnKeys();
		if (mergeColumnKeys != null && mergeColumnKeys.length > 0) {
			this.tblMain.checkParsed();
			this.tblMain.getGroupManager().setGroup(true); // 打开分组排序
			IColumn col = null;
			for (int i = 0; i < mergeColumnKeys.length; i++) { // 打开各个字段
				col = this.tblMain.getColumn(mergeColumnKeys[i]);
				if (col != null) {
					col.setGroup(true);
					col.setMergeable(true);
				} else {
					logger.info("mergeColumn no found:" + mergeColumnKeys[i]);
				}
			}
		}
	}

	public void storeFields() {
		super.storeFields();
	}

	/**
	 * Returns a fixed set of column keys that includes both date columns; getColumn must find
	 * these keys in tblMain, or they are skipped with a log line.
	 */
	public String[] getMergeColumnKeys() {
		this.tblMain.checkParsed();
		String[] columns = { "id", "number", "name", "company.name", "taxpayerName", "isMinitype", "taxpayerType",
				"taxpayerIdetifyNO", "mainGovAgency", "nationTaxContact", "nationTaxTel", "localTaxAgency",
				"localTaxAgencyContact", "localTaxAgencyTel", "operateScole", "legalRepresentor", "financer.name",
				"taxOfficer.name", "taxOfficerTel", "comStatus", "enterRegistDate", "registerType",
				"countryNameAndCode", "industryName", "industryCode", "legalQualification", "isSumRatepayCom",
				"mainRate", "isThousandEnterprise", "isKeyTaxEnterprise", "registCountry.name", "registProvince.name",
				"registCity.name", "registAddress", "operateCountry.name", "operateProvince.name", "operateCity.name",
				"operateAddress", "registCapital", "totalInvest", "state", "costCenter.name", COL_CREATETIME,
				COL_UPDATEDATE, "currency.name", "creater.name", "updater.name", "mainGovName.name",
				"mainCompany.name", };

		return columns;
	}

	/**
	 * The selected ids go to batchDelete only after the user confirms; a non-empty result holds
	 * one message per failed record, joined by buildErrorMsg, and the list refreshes whether or
	 * not anything failed.
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		if (this.confirmRemove()) {
			this.checkSelected();
			ArrayList result = TaxBaseFactory.getRemoteInstance().batchDelete(new HashSet(this.getSelectedIdValues()));

			String error = "";
			String errorDetail = "";

			if (result != null && !result.isEmpty()) {
				error = EASResource.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "REMOVE_ERROR");
				errorDetail = this.buildErrorMsg(result);
				MsgBox.showDetailAndOK(null, error, errorDetail, 1);
			}
			this.refreshList();
		}
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		// A selection is required before the confirm dialog appears.
		checkSelected();
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
		String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");

		if (confirmDialog(cancelMsg)) {
			// The remote cancel returns one message per record that could not be cancelled; each
			// message goes on its own line in the detail dialog.
			ArrayList<String> errorList = TaxBaseFactory.getRemoteInstance()
					.cancel(new HashSet(this.getSelectedIdValues()));
			if (errorList.size() > 0) {
				StringBuffer errorDetailMSG = new StringBuffer();
				for (int i = 0; i < errorList.size(); i++) {
					errorDetailMSG.append(errorList.get(i)).append("\n");
				}
				MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(), 8188);
			}
			this.actionRefresh_actionPerformed(e);
		}
	}

	/**
	 * Unlike cancel, this asks for no confirmation; the rest follows the same pattern of error
	 * list, detail dialog and refresh.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		ArrayList<String> errorList = TaxBaseFactory.getRemoteInstance()
				.cancelCancel(new HashSet(this.getSelectedIdValues()));
		String cancelCancelError = EASResource
				.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
		if (errorList.size() > 0) {
			StringBuffer errorDetailMSG = new StringBuffer();
			for (int i = 0; i < errorList.size(); i++) {
				errorDetailMSG.append(errorList.get(i)).append("\n");
			}
			MsgBox.showDetailAndOK(this, cancelCancelError, errorDetailMSG.toString(), 8188);
		}
		this.actionRefresh_actionPerformed(e);
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		super.actionAddNew_actionPerformed(e);
	}

	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// The record state is read from the server, so an edit is blocked even when the list shows
		// stale data.
		checkSelected();
		String id = getSelectedKeyValue();
		TaxBaseInfo info = TaxBaseFactory.getRemoteInstance().getTaxBaseInfo(new ObjectUuidPK(id));
		// 已启用的数据不允许修改
		if (TaxInfoState.ABLE.equals(info.getState())) {
			MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Active_NotEdit",
					TDUtils.getLocale()));
			// The edit form is not opened for an ABLE record.
			return;
		}
		super.actionEdit_actionPerformed(e);
	}

	protected String getEditUIName() {
		return TaxBaseEditUI.class.getName();
	}

	protected ICoreBase getBizInterface() throws Exception {
		return TaxBaseFactory.getRemoteInstance();
	}

	/**
	 * "company" is returned for every org type, matching the company link used in getOrgPK.
	 */
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		return "company";
	}

	public ICoreBase getPermInterface() throws Exception {
		return this.getBizInterface();
	}

	/**
	 * Permission binding runs after the base buttons are set up; a failure is passed to
	 * handleException so the rest of the list still loads.
	 */
	protected void initWorkButton() {
		super.initWorkButton();
		try {
			this.initPermActions();
		} catch (Exception e) {
			this.handleException(e);
		}
	}

	/**
	 * Each of remove, cancel-cancel and cancel is bound on both its toolbar button and its menu
	 * item, so both follow the same permission.
	 */
	public void initPermActions() throws BOSException, EASBizException {
		this.uiHelper.bindPermission(this.btnRemove, this.actionRemove, this.getServiceContext());
		this.uiHelper.bindPermission(this.btnCancelCancel, this.actionCancelCancel, this.getServiceContext());
		this.uiHelper.bindPermission(this.btnCancel, this.actionCancel, this.getServiceContext());
		this.uiHelper.bindPermission(this.menuItemRemove, this.actionRemove, this.getServiceContext());
		this.uiHelper.bindPermission(this.menuItemCancelCancel, this.actionCancelCancel, this.getServiceContext());
		this.uiHelper.bindPermission(this.menuItemCancel, this.actionCancel, this.getServiceContext());
	}

	public void initPermMainOrgContext(String orgID) throws Exception {
		this.initUIMainOrgContext(orgID);
	}

	/**
	 * Joins the messages with CRLF after each one, for example ["A","B"] gives "A\r\nB\r\n", and
	 * an empty list gives "".
	 */
	public String buildErrorMsg(ArrayList msg) {
		StringBuffer retMsg = new StringBuffer();
		for (int i = 0; i < msg.size(); i++) {
			retMsg.append(msg.get(i)).append("\r\n");
		}
		return retMsg.toString();
	}

	/**
	 * Company is the key getOrgPK uses to read the main org context.
	 */
	protected OrgType getMainBizOrgType() {

		return OrgType.Company;
	}

}
