/*
 * Lists tax item types and guards add, edit and remove with ListUIHelper checks against the
 * current control unit, captured in onLoad. Remove deletes the selected rows through the helper's
 * batch operation. Edit refuses records whose sign is Menu. The list keeps the cursor position
 * across refreshes and must run a query before quick filtering.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeSignEnum;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class TaxItemTypeListUI extends AbstractTaxItemTypeListUI {
	private static final Logger logger = CoreUIObject.getLogger(TaxItemTypeListUI.class);
	private ListUIHelper uiHelper = null;
	/**
	 * Set in onLoad; the add, edit and remove checks pass it to the helper.
	 */
	private String currentCUID;

	/**
	 * output class constructor
	 */
	public TaxItemTypeListUI() throws Exception {
		super();
		this.uiHelper = new ListUIHelper(this);
	}

	/**
	 * 界面加载初始化
	 * 
	 * @throws Exception
	 */
	public void onLoad() throws Exception {
		super.onLoad();
		this.initBtnStatus();
		this.currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}

	protected void initBtnStatus() {
	}

	/**
	 * 删除
	 * 
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		if (this.confirmRemove()) {
			this.checkSelected();
			// The permission check runs on the selected ids before the helper's batch delete,
			// which reads the key from the getKeyFieldName column and the "number" column of
			// tblMain.
			this.uiHelper.checkCanRemove(this.currentCUID, this.getSelectedIdValues());
			this.uiHelper.batchOperation("delete", this.tblMain,this.getKeyFieldName(), "number","DB8AF7A6");
			this.refreshList();
		}
	}

	/**
	 * Saving before and restoring after the reload keeps the user's current position in the list.
	 */
	public void refreshList() throws Exception {
		this.saveCurrentLocation();
		super.refreshList();
		this.restoreCurrentLocation();
	}

	/**
	 * Joins the messages with CRLF after each one; an empty list gives an empty string.
	 */
	public String buildErrorMsg(ArrayList msg) {
		StringBuffer retMsg = new StringBuffer();
		for (int i = 0; i < msg.size(); i++) {
			retMsg.append(msg.get(i)).append("\r\n");
		}
		return retMsg.toString();
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		this.uiHelper.checkCanAddnew(this.currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	/**
	 * 修改 <br>只能修改类型为自定义的数据；
	 * 
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		// The helper check runs before the remote fetch, so a refused edit never loads the record.
		this.uiHelper.checkCanEdit(this.currentCUID,this.getSelectedKeyValue());

		TaxItemTypeInfo info = TaxItemTypeFactory.getRemoteInstance()
				.getTaxItemTypeInfo(new ObjectUuidPK(this.getSelectedKeyValue()));
		// A Menu record only shows an info message and the edit form is not opened.
		if (TaxItemTypeSignEnum.Menu.equals(info.getSign())) {
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxItemTypeResource", "Error_Edit",
					this.getLocale()));
		} else {
			super.actionEdit_actionPerformed(e);
		}
	}

	protected String getEditUIName() {
		return TaxItemTypeEditUI.class.getName();
	}

	protected ICoreBase getBizInterface() throws Exception {
		return TaxItemTypeFactory.getRemoteInstance();
	}

	protected boolean isIgnoreCUFilter() {
		return true;
	}

	/**
	 * A single instance is reused; getQuickFilteringSupport sets mustQueryAtFirst on it each time
	 * it is called.
	 */
	private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);
	
	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		this.qfsi.setMustQueryAtFirst(true);
		return qfsi;
	}

	protected OrgType getMainBizOrgType() {

		return OrgType.ControlUnit;
	}

	/**
	 * "id" is the key column that the batch delete in actionRemove_actionPerformed reads.
	 */
	protected String getKeyFieldName() {
		return "id";
	}

	public boolean isSupportedBatchActions() {
		return true;
	}

}
