/*
 * Adds export, import and download buttons to a list screen's toolbar and opens the matching
 * dialog when each button is pressed. The constructor records the screen, toolbar, table and
 * naming values. Each regist method then builds one button, wires its listener to a private
 * handler and inserts the button at the given toolbar position. Handlers build a UIContext owned
 * by the screen and open a dialog through the modal dialog factory. The export handler passes a
 * filter built from the table's selected rows, while the import and download handlers refresh the
 * screen afterwards.
 */
package com.dornemex.eas.tm.td.solutionmgr.tools;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.maintain.res.share.client.ResShareCenterUI;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.solutionmgr.client.ExportSolutionToolsUI;
import com.dornemex.eas.tm.td.solutionmgr.client.ImportSolutionToolsUI;
import com.dornemex.eas.util.client.EASResource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

/**
 * 描述：解决方案相关操作类(主要用于Import\Export菜单)
 */
public class SolutionMgrActionUI {

	private ListUI uiObject;
	private KDToolBar toolBar;
	private KDTable tblMain;

	private String filteColName;
	private String fieldName;
	/**
	 * Set only by registDownLoadBtn, which is also the only place the download listener is
	 * attached, so the download handler always sees the value passed there.
	 */
	private String resNumber;
	private String expSchemaNumber;

	private KDWorkButton btnExportData;
	private KDWorkButton btnImportData;
	private KDWorkButton btnDownLoad;

	/**
	 * 描述：默认构造
	 * 
	 * @param uiObj
	 *            须要Import/Export的Schema所在的界面
	 * @param toolBar
	 *            须要显示的toolBar
	 * @param tblMain
	 *            取选中行编码的表格
	 * @param filteColName
	 *            取选中行编码的列名
	 * @param fieldName
	 *            过滤条件使用的字段名
	 * @param schemaNumber
	 *            须要Import/Export的Schema的实体编码
	 */
	public SolutionMgrActionUI(ListUI uiObj, KDToolBar toolBar, KDTable tblMain,
			String filteColName, String fieldName, String schemaNumber) {
		this.uiObject = uiObj;
		this.toolBar = toolBar;
		this.tblMain = tblMain;
		this.filteColName = filteColName;
		this.fieldName = fieldName;
		this.expSchemaNumber = schemaNumber;
	}

	/**
	 * 描述：注册导出功能
	 * 
	 * @param btnIndex
	 *            要求输入有效值,否则出现异常
	 */
	public void registExpBtn(int btnIndex) {
		this.btnExportData = new KDWorkButton();
		this.btnExportData.setName("btnOpenExpTools");
		// Button labels come from the solution resource bundle through SolutionMgrUtil.getResInfo,
		// with the same keys used for the table's context menu.
		this.btnExportData.setText(SolutionMgrUtil.getResInfo("Name_Export"));
		this.btnExportData.setIcon(EASResource
				.getIcon("imgTbtn_output"));
		this.btnExportData.setEnabled(true);
		this.btnExportData.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionExp_actionPerformed(e);
			}
		});
		// The button is created anew on every call, so calling a regist method twice adds a second
		// button, and the getter returns only the latest one.
		this.toolBar.add(btnExportData, btnIndex);
	}

	/**
	 * 描述：注册导入功能
	 * 
	 * @param btnIndex
	 *            要求输入有效值,否则出现异常
	 */

	public void registImpBtn(int btnIndex) {
		this.btnImportData = new KDWorkButton();
		this.btnImportData.setName("btnImportSoluData");
		this.btnImportData.setText(SolutionMgrUtil.getResInfo("Name_Import"));
		this.btnImportData.setIcon(EASResource.getIcon("imgTbtn_input"));
		this.btnImportData.setEnabled(true);
		this.btnImportData.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionImp_actionPerformed(e);
			}
		});
		this.toolBar.add(btnImportData, btnIndex);
	}

	/**
	 * 描述：注册从共享资源下载实体的按钮
	 * 
	 * @param btnIndex
	 *            要求输入有效值,否则出现异常
	 * @param resNumber
	 *            共享资源类型编码
	 */
	public void registDownLoadBtn(int btnIndex, String resNumber) {
		this.resNumber = resNumber;
		this.btnDownLoad = new KDWorkButton();
		this.btnDownLoad.setName("btnDownLoadRes");
		this.btnDownLoad.setText(SolutionMgrUtil.getResInfo("Name_DownLoad"));
		this.btnDownLoad.setIcon(EASResource
				.getIcon("imgTbtn_syncpurview"));
		this.btnDownLoad.setEnabled(true);
		this.btnDownLoad.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionDownLoad_actionPerformed(e);
			}
		});
		this.toolBar.add(btnDownLoad, btnIndex);
	}

	/**
	 * 
	 * 描述：导出事件
	 * 
	 * @param e
	 */
	private void actionExp_actionPerformed(ActionEvent e) {
		UIContext uiContext = new UIContext(this.uiObject);
		// These are the same keys as in SolutionMgrUtil.showExpSolutionToolsUI: the schema code,
		// and a filter string that is empty when no row is selected.
		uiContext.put("solutionNumber", this.expSchemaNumber);
		uiContext.put("solutionStrWhere", this.getNumberFilter());
		String mode = "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
		try {
			IUIWindow uiWindow = UIFactory.createUIFactory(mode).create(
					ExportSolutionToolsUI.class.getName(), uiContext, null);
			uiWindow.show();
		} catch (UIException e1) {
			this.uiObject.handUIException(e1);
		}
	}

	/**
	 * 
	 * 描述：导入事件
	 * 
	 * @param e
	 */
	private void actionImp_actionPerformed(ActionEvent e) {
		UIContext uiContext = new UIContext(this.uiObject);
		// The import dialog receives the schema code under the key "--SchemaNumber:", the same key
		// used for downloads and by SolutionMgrUtil.showImpResouceUI.
		uiContext.put("--SchemaNumber:", this.expSchemaNumber);
		String mode = "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
		try {
			IUIWindow uiWindow = UIFactory.createUIFactory(mode).create(
					ImportSolutionToolsUI.class.getName(), uiContext, null);
			uiWindow.show();
			// Runs after show returns, so the list reloads whatever the dialog changed; an
			// exception from the dialog skips the refresh and goes to handUIException.
			this.uiObject.actionRefresh_actionPerformed(e);
		} catch (Exception e1) {
			this.uiObject.handUIException(e1);
		}
	}

	/**
	 * 
	 * 描述：从共享资源下载事件
	 * 
	 * @param e
	 */
	private void actionDownLoad_actionPerformed(ActionEvent e) {
		UIContext uiContext = new UIContext(this.uiObject);
		// "type" carries the shared-resource type code, matching SolutionMgrUtil.showResShareUI.
		uiContext.put("type", this.resNumber);
		uiContext.put("--SchemaNumber:", this.expSchemaNumber);
		String mode = "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
		try {
			IUIWindow uiWindow = UIFactory.createUIFactory(mode).create(
					ResShareCenterUI.class.getName(), uiContext, null);
			uiWindow.show();
			this.uiObject.actionRefresh_actionPerformed(e);
		} catch (Exception e1) {
			this.uiObject.handUIException(e1);
		}
	}

	/**
	 * 描述：获取Entity实体的Filter
	 * 
	 * @return
	 */
	private String getNumberFilter() {
		String[] numberAry = KDTableUtil.getSelectRowFieldValue(tblMain,
				this.filteColName);
		// With no selection the result is an empty filter string, not a FilterInfo with an empty
		// set.
		if (numberAry == null || numberAry.length == 0) {
			return "";
		}
		// The set collapses repeated codes, e.g. selected rows with codes A, B and A give {A, B}
		// in the INCLUDE filter on fieldName.
		Set<String> numberSet = new HashSet<String>(numberAry.length);
		for (int i = 0; i < numberAry.length; i++) {
			numberSet.add(numberAry[i]);
		}
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo(fieldName, numberSet, CompareType.INCLUDE));
		// The filter reaches the export dialog in its string form, under solutionStrWhere.
		return filter.toString();
	}

	/**
	 * 描述 获取Export toolbar Button
	 * 
	 * @return
	 */
	public KDWorkButton getExpBtn() {
		// Returns null until registExpBtn has been called; the same holds for the other two
		// getters.
		return btnExportData;
	}

	/**
	 * 描述 获取Import toolbar Button
	 * 
	 * @return
	 */
	public KDWorkButton getImpBtn() {
		return btnImportData;
	}

	/**
	 * 描述 获取DownLoad toolbar Button
	 * 
	 * @return
	 */
	public KDWorkButton getDownLoadBtn() {
		return btnDownLoad;
	}
}
