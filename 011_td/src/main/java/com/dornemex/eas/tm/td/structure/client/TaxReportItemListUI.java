/*
 * A list screen for tax report items. After the parent load, it enables and shows the cancel and
 * un-cancel buttons. It blocks editing of a selected row whose state cell holds the value "2". It
 * builds a query dialog with a custom processor and filter panel, and refreshes the list after
 * cancel or un-cancel. The edit screen and the business interface come from TaxReportItemEditUI
 * and TaxReportItemFactory.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.ShareTypeEnum;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.structure.utils.StructureCommonProcessor;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Component;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class TaxReportItemListUI extends AbstractTaxReportItemListUI {
	private static final Logger logger = CoreUIObject.getLogger(TaxReportItemListUI.class);

	/**
	 * Column key used to read the state cell of the selected row in checkStateEnableEdit.
	 */
	public static final String TBL_STATE = "state";// 表体状态
	
	public TaxReportItemListUI() throws Exception {
		super();
	}
	
	public void onLoad() throws Exception {
		super.onLoad();
		// Runs after super.onLoad, so the button settings are applied once the parent's load has
		// finished.
		this.afterLoad();
	}
	
	// 加载完之后
	protected void afterLoad() {
		btnCancel.setEnabled(true);
		btnCancelCancel.setEnabled(true);
		btnCancel.setVisible(true);
		btnCancelCancel.setVisible(true);
	}
	
	private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);

	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		// The must-query-at-first flag is set again on each call before the same shared instance
		// is returned.
		this.qfsi.setMustQueryAtFirst(true);
		return this.qfsi;
	}
	
	protected boolean isIgnoreCUFilter() {
		return true;
	}
	
	// 在此确定当前状态能否编辑,不能则弹出提示
	protected void checkStateEnableEdit() throws Exception {
		// Runs first so that a row is selected before the selected row's state cell is read.
		checkSelected();
		IRow row = KDTableUtil.getSelectedRow(getDetailTable());
		BizEnumValueDTO state = (BizEnumValueDTO) row.getCell(TaxReportItemListUI.TBL_STATE).getValue();
		// With the literal on the left, a null string from the enum value gives false rather than
		// being used as the receiver of equals.
		if ("2".equals(state.getString())) {
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ENABLENOEDIT",
					SysContext.getSysContext().getLocale()));
			// SysUtil.abort is called after the message to stop the edit before
			// actionEdit_actionPerformed reaches the parent edit action.
			SysUtil.abort();
		}
	}
	
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		this.checkStateEnableEdit();
		super.actionEdit_actionPerformed(e);
	}

	protected CommonQueryDialog initCommonQueryDialog() {
		CommonQueryDialog dialog = new CommonQueryDialog();
		// With no window of its own, this screen takes the dialog owner from the "OwnerWindow"
		// entry of its UI context.
		if (this.getUIWindow() == null) {
			dialog.setOwner((Component) this.getUIContext().get("OwnerWindow"));
		} else {
			dialog.setOwner(this);
		}
		dialog.setUiObject(this);
		dialog.setParentUIClassName(getClass().getName());
		dialog.setQueryObjectPK(this.getMainQueryPK());
		dialog.setShowShareType(16);
		dialog.setCurrentShareType(ShareTypeEnum.USER_NOORG_LEVEL);

		// If creating the processor or the filter panel throws, handleException deals with it and
		// the dialog is still sized and returned.
		try {
			dialog.setProcessor(new StructureCommonProcessor(this));
			TaxReportItemFilterUI filterUI = new TaxReportItemFilterUI();
			dialog.addUserPanel(filterUI);
		} catch (Exception e) {
			this.handleException(e);
		}

		dialog.setWidth(600);
		dialog.setHeight(400);

		dialog.setShowFilter(true);
		dialog.setShowSorter(false);
		dialog.setShowToolbar(true);
		return dialog;
	}
	
	/**
	 * 反作废前的默认提示信息修改
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");// 确认反作废吗?
		if (confirmDialog(cancelMsg)) {
			// The prepare handler runs only when UtilRequest reports a prepare step, but
			// cancelCancel and the refresh run in either case.
			if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
				prepareCancelCancel(null).callHandler();
			}
			cancelCancel();
			this.refresh(e);
		}

	}
	
	/**
	 * 作废后刷新
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		// Refreshing after the parent cancel lets the list show the row's new state.
		super.actionCancel_actionPerformed(e);
		this.refresh(e);
	}
	
	protected String getEditUIName() {
		return TaxReportItemEditUI.class.getName();
	}

	protected ICoreBase getBizInterface() throws Exception {
		return TaxReportItemFactory.getRemoteInstance();
	}
}
