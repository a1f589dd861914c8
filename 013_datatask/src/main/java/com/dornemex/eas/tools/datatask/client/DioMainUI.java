/*
 * Drives a Swing screen that lists data import and export templates as rows of tblMain and runs
 * them through a remote run server. execQuery turns each visible DIETemplateInfo into a
 * TaskExternalCode row with its own UUID and its own file, sheet and filter cells. The
 * import/export toggle and each row's template flags decide which editors and import-mode buttons
 * are active. On execute, verifyInput checks the checked rows, beforeExecute records their UUIDs
 * in idNames, getParam builds one DatataskParameter per row, and executeImport or executeExport
 * hands them to the shared drs handle; afterExecute then reads each task log back into tblMain and
 * tblLog. F11 starts a separate export path through web services that writes the returned XML
 * straight to the chosen files.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONUtils;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.QueryInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.commonquery.client.Util;
import com.dornemex.eas.base.permission.IPermItem;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermItemFactory;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.base.uiframe.client.UIConfig;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.tools.datatask.DIETemplateCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DatataskRunServerFactory;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.ExtendsDataskParameter;
import com.dornemex.eas.tools.datatask.IDIETemplate;
import com.dornemex.eas.tools.datatask.IDatataskRunServer;
import com.dornemex.eas.tools.datatask.ReturnInfo;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.TemplateFolderFactory;
import com.dornemex.eas.tools.datatask.TemplateFolderInfo;
import com.dornemex.eas.tools.datatask.client.webservice.EASLogin.EASLoginProxyServiceLocator;
import com.dornemex.eas.tools.datatask.client.webservice.WSExternalDataExchangeFacade.WSExternalDataExchangeFacadeSrvProxyServiceLocator;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.UploadFileToServerHelper;
import com.dornemex.eas.tools.datatask.task.ITask;
import com.dornemex.eas.tools.datatask.task.TaskExternalCode;
import com.dornemex.eas.tools.datatask.task.TaskTemplateAdapter;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.tools.datatask.util.ZipUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.Uuid;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

/**
 * Also registered as the mouse listener of tblLog through tableClicked. updateLogUI satisfies
 * ILogUI and is the single place where a TaskLog is turned into row counts, row state and error
 * lines.
 */
public class DioMainUI extends AbstractDioMainUI implements ILogUI,
		KDTMouseListener {
	private static final Logger logger = CoreUIObject
			.getLogger(DioMainUI.class);
	/**
	 * Primary keys of the current user, organisation unit and control unit, captured once in
	 * onLoad from SysContext.
	 */
	private IObjectPK userPK = null;
	private IObjectPK orgPK = null;
	private IObjectPK cuPK = null;
	private HashMap permIsCu = new HashMap(2);
	/**
	 * Remote permission service handles, fetched once during onLoad.
	 */
	private IPermission perm = null;
	private IPermItem iPermItem = null;
	/**
	 * Maps a task UUID to its task name for the rows checked at run time. getUuid fills it,
	 * afterExecute iterates its keys to pull logs, and displayLogOnTblLog uses it to label error
	 * rows. Entries are only ever added, so afterExecute also queries UUIDs recorded by earlier
	 * runs.
	 */
	private HashMap idNames = new HashMap(2);
	/**
	 * Remote run-server handle, created lazily by getInterface. It is first assigned during
	 * execQuery through getQueryInfoSet and is then used directly by import, export, log reads and
	 * log clearing.
	 */
	private IDatataskRunServer drs = null;
	/**
	 * Column keys of tblMain. Most methods below use the same string literals directly, so a
	 * renamed column has to be changed in those places as well.
	 */
	private final static String TB_SHEETNAME = "colSheetName";
	private final static String TB_ID = "id";
	private final static String TB_SELECT = "colSelect";
	private final static String TB_FILEPATH = "colFilePath";
	private final static String TB_TASKSTRUCT = "colTaskStruct";
	private final static String TB_TASKUUID = "colTaskUuid";
	private final static String TB_TASKNAME = "colTaskName";
	private final static String TB_RECORDCOUNT = "colRecordCount";
	private final static String TB_SUCCESSCOUNT = "colSuccessCount";
	private final static String TB_FAILCOUNT = "colFailCount";
	private final static String TB_STATUS = "colStatus";
	private final static String TB_FILTER = "colFilter";
	private final static String TB_ADDNEWIMPORT = "colAllowAddNewImport";
	private final static String TB_OVERWRITEIMPORT = "colOverWriteImport";
	private final static String TB_PARTIALIMPORT = "colPartialImport";
	/**
	 * Literal column indexes: 3 matches the column that onLoad's edit listener tests before
	 * toggling colSelect, and 5 and 6 match the path and sheet columns handled in
	 * tableEditStopped.
	 */
	private final static int COLUMN_INDEX_SELECT = 3;
	private final static int INDEX_FILEPATH = 5;
	private final static int INDEX_SHEETNAME = 6;

	/**
	 * The inherited add, edit, query, remove and view actions are hidden and disabled as soon as
	 * the base UI is built.
	 */
	public DioMainUI() throws Exception {
		super();
		initBtnState();
	}

	private void initBtnState() {
		this.actionAddNew.setVisible(false);
		this.actionEdit.setVisible(false);
		this.actionQuery.setVisible(false);
		this.actionRemove.setVisible(false);
		this.actionView.setVisible(false);

		this.actionAddNew.setEnabled(false);
		this.actionEdit.setEnabled(false);
		this.actionQuery.setEnabled(false);
		this.actionRemove.setEnabled(false);
		this.actionView.setEnabled(false);
	}

	/**
	 * The OriginalBounds client properties record fixed sizes for two panels. Every panel is then
	 * painted with tblMain's background colour.
	 */
	public void initUIContentLayout() {
		super.initUIContentLayout();
		kDPanel1.putClientProperty("OriginalBounds", new Rectangle(0, 0, 785,
				393));
		kDPanel4.putClientProperty("OriginalBounds", new Rectangle(0, 0, 785,
				180));
		Color bgColor = tblMain.getBackground();
		kDSplitPane2.setBackground(bgColor);
		kDPanel1.setBackground(bgColor);
		kDPanel2.setBackground(bgColor);
		kDPanel3.setBackground(bgColor);
		kDPanel4.setBackground(bgColor);
		kDPanel5.setBackground(bgColor);
	}

	public void onLoad() throws Exception {
		super.onLoad();
		// Fires the inherited onload action synchronously, before any of the fields below are set.
		this.actionOnLoad.actionPerformed(new ActionEvent(this, 1, "onload"));

		// onLoad needs an active SysContext that has a current user, a current org unit and a
		// current control unit. A missing one fails here with a NullPointerException before the
		// tree or the table is set up.
		UserInfo ui = SysContext.getSysContext().getCurrentUserInfo();
		this.userPK = new ObjectUuidPK(ui.getId());
		OrgUnitInfo oui = SysContext.getSysContext().getCurrentOrgUnit();
		CtrlUnitInfo cui = SysContext.getSysContext().getCurrentCtrlUnit();
		this.orgPK = new ObjectUuidPK(oui.getId());
		this.cuPK = new ObjectUuidPK(cui.getId());

		this.perm = PermissionFactory.getRemoteInstance();

		this.iPermItem = PermItemFactory.getRemoteInstance();

		// initTree must run before expandRootNode, which opens the root's first child of the
		// freshly built model.
		initTree();

		expandRootNode();

		// The table editors are installed first, and only then the edit-stop listener that reacts
		// to path changes.
		initTblMain();
		installListener();
		tblLog.addKDTMouseListener(this);

		// Input map 2 is JComponent.WHEN_IN_FOCUSED_WINDOW, so F8 and F11 fire while any child of
		// this UI has focus.
		getInputMap(2).put(KeyStroke.getKeyStroke("F8"), "actionTranslate");
		getActionMap().put("actionTranslate", this.actionTranslate);

		// F11 runs a web-service export. It proceeds only when export mode is selected and the
		// checked rows pass verifyWSInput. It then runs executeWSExport and shows the closing info
		// message after it returns, including when that method reported errors for single rows.
		getInputMap(2).put(KeyStroke.getKeyStroke("F11"),
				"actionWebServiceExport");
		getActionMap().put("actionWebServiceExport", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				DioMainUI.this.btnExport.requestFocus();
				if (!DioMainUI.this.btnExport.isSelected()) {
					MsgBox.showError(EASResource.getString(
							"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
							"12_DioMainUI"));
					return;
				}
				if (!DioMainUI.this.verifyWSInput(null)) {
					return;
				}
				ArrayList params = DioMainUI.this
						.getParam(DioMainUI.this.getMode());

				DioMainUI.this.executeWSExport(params);

				MsgBox.showInfo(EASResource.getString(
						"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
						"13_DioMainUI"));
			}
		});
		// Translation is enabled only when the session locale equals a Locale built from the
		// language code "L2"; any other locale disables it.
		Locale locale = SysContext.getSysContext().getLocale();
		Locale l2 = new Locale("L2");
		if (l2.equals(locale))
			this.actionTranslate.setEnabled(true);
		else {
			this.actionTranslate.setEnabled(false);
		}

		setImportMode();

		// A value change in column 3 flips colSelect itself and then recomputes which import-mode
		// buttons apply, so checking a row immediately narrows the offered modes.
		tblMain.addKDTEditListener(new KDTEditAdapter() {
			public void editValueChanged(KDTEditEvent e) {
				if (e.getColIndex() == 3) {
					KDTable tblCompany = (KDTable) e.getSource();
					IRow row = tblCompany.getRow(e.getRowIndex());
					// colSelect must hold a non-null Boolean here or the cast fails;
					// addATaskToTable guarantees this by initialising every row to FALSE.
					if (!((Boolean) row.getCell("colSelect").getValue())
							.booleanValue())
						row.getCell("colSelect").setValue(Boolean.TRUE);
					else {
						row.getCell("colSelect").setValue(Boolean.FALSE);
					}
					DioMainUI.this.setImportMode();
				}
			}
		});
		// setImportMode hides partial import too, so the button stays hidden after this load
		// sequence.
		this.btnPartialImport.setVisible(false);
	}

	/**
	 * Builds one export task per parameter and logs in to the login web service on the host taken
	 * from UIConfig's URL. For each task it then calls the external data exchange service and
	 * writes the returned XML to the row's file. A login failure shows its message and aborts
	 * before any export; a failure in one task shows its message and continues with the next task.
	 */
	private void executeWSExport(ArrayList params) {
		int count = params.size();
		ITask[] tasks = new ITask[count];
		for (int i = 0; i < count; i++) {
			DatataskParameter dp = (DatataskParameter) params.get(i);
			// rowNum was stored by getParam and links the parameter back to its tblMain row.
			int rowNum = ((Integer) dp.getContextParam().get("rowNum"))
					.intValue();
			// getTaskOfRow reloads the template from the server, so each task reflects the
			// template as it is now and not as it was when the table was filled.
			ITask task = getTaskOfRow(this.tblMain, rowNum);
			// Mode 1 is the same value getMode returns when export is selected.
			dp.datataskMode = 1;
			// The log UUID equals the row's task UUID; updateLogUI matches rows by this value.
			dp.setLogUuID(task.getTaskUuID());
			EntityViewInfo evi = getColFilterStr(rowNum);
			if (evi != null) {
				dp.getContextParam().put("commonFilter", evi);
			}

			task.setTaskParameter(dp);
			tasks[i] = task;
		}
		// host part of the server URL: after the last '/' and before the ':'
		String serverHostName = UIConfig.getUrl();
		// Example: a URL ending in "/srv01:11034" gives "srv01:11034" after the first substring
		// and "srv01" after the second. The URL must contain a ':' after its last '/', or indexOf
		// returns -1 and substring throws StringIndexOutOfBoundsException.
		serverHostName = serverHostName.substring(serverHostName
				.lastIndexOf(47) + 1);
		serverHostName = serverHostName.substring(0,
				serverHostName.indexOf(58));

		EASLoginProxyServiceLocator easLoginProxyServiceLocator = new EASLoginProxyServiceLocator(
				serverHostName);
		// dp and i are declared outside the try so the export loop below starts from them after a
		// successful login.
		DatataskParameter dp;
		int i;
		try {
			String userName = SysContext.getSysContext().getUserName();
			String passWord = "";
			String slnName = SysContext.getSysContext().getSlnName();
			String dcNumber = SysContext.getSysContext().getDCNumber();
			Locale locale = SysContext.getSysContext().getLocale();
			// dbType must be present in SysContext as an Integer. A missing value throws a
			// NullPointerException on intValue, which neither catch clause handles.
			Integer dbType = (Integer) SysContext.getSysContext().getProperty(
					"dbType");
			easLoginProxyServiceLocator.getEASLogin().login(userName,
					passWord, slnName, dcNumber, locale.toString(),
					dbType.intValue());
			dp = null;
			i = 0;
		} catch (RemoteException remoteEx) {
			MsgBox.showError(remoteEx.getMessage());
			return;
		} catch (ServiceException serviceEx) {
			MsgBox.showError(serviceEx.getMessage());

			return;
		}

		for (; i < tasks.length; i++)
			try {
				dp = (DatataskParameter) tasks[i].getTaskParameter();
				String easTemplateNumber = ((TaskExternalCode) tasks[i])
						.getDIETemplateInfo().getNumber();
				// The main query name comes either from the template or from queryInfoMap; see
				// getQueryInfo.
				String mainQueryPK = this.getQueryInfo(((TaskExternalCode) tasks[i]));

				String mainQuery = null;

				// A row filter chosen in the filter editor is sent as the EntityViewInfo's string
				// form; without a filter, null is sent.
				EntityViewInfo evi = (EntityViewInfo) dp.getContextParam().get(
						"commonFilter");
				if (evi != null) {
					mainQuery = evi.toString();
				}
				WSExternalDataExchangeFacadeSrvProxyServiceLocator locator = new WSExternalDataExchangeFacadeSrvProxyServiceLocator(
						serverHostName);
				String dataXML = locator.getWSExternalDataExchangeFacade()
						.exportData(easTemplateNumber, mainQueryPK, mainQuery);

				// writeFile creates the target if needed and overwrites it from the start. An
				// empty response therefore leaves an empty file.
				byte[] fileByte = dataXML.getBytes("UTF-8");
				writeFile(fileByte, dp.getOpenFileName());
			} catch (Exception e) {
				MsgBox.showError(e.getMessage());
			}
	}

	/**
	 * Recomputes the import-mode and error-handling radio buttons from the checked rows. Each
	 * button is first taken out of its ButtonGroup, because a grouped JToggleButton can't be
	 * deselected with setSelected(false). Every button is then cleared and disabled, and the
	 * buttons are re-added to their groups at the end.
	 */
	private void setImportMode() {
		this.kDButtonGroup2.remove(this.btnAddNewImport);
		this.kDButtonGroup2.remove(this.btnUpdateImport);
		this.kDButtonGroup2.remove(this.btnPartialImport);
		this.btnErrorGroup.remove(this.btnReturnRightNow);
		this.btnErrorGroup.remove(this.btnReturnWhenFinish);
		this.btnAddNewImport.setSelected(false);
		this.btnUpdateImport.setSelected(false);
		this.btnPartialImport.setSelected(false);
		this.btnReturnRightNow.setSelected(false);
		this.btnReturnWhenFinish.setSelected(false);
		this.btnAddNewImport.setEnabled(false);
		this.btnUpdateImport.setEnabled(false);
		this.btnPartialImport.setEnabled(false);
		this.btnPartialImport.setVisible(false);
		this.btnReturnRightNow.setEnabled(false);
		this.btnReturnWhenFinish.setEnabled(false);
		// In export mode every import option stays disabled. The method returns early, so the
		// buttons are not re-added to their groups.
		if (this.btnExport.isSelected()) {
			return;
		}
		int rowCount = this.tblMain.getRowCount();
		boolean isAllowAddNewImport = true;
		boolean isOverWriteImport = true;
		boolean isPartialImport = true;

		boolean tmpAllowAddNewImport = true;
		boolean tmpOverWriteImport = true;
		boolean tmpPartialImport = true;
		boolean selected = false;
		// Each checked row's template flags are ANDed, so a mode is offered only if every checked
		// row allows it. With two rows where one allows add-new and the other does not, add-new
		// stays disabled.
		for (int i = 0; i < rowCount; i++)
			if (hasCheckedRow(this.tblMain, i)) {
				selected = true;
				tmpAllowAddNewImport = ((Boolean) this.tblMain.getCell(i,
						"colAllowAddNewImport").getValue()).booleanValue();
				tmpOverWriteImport = ((Boolean) this.tblMain.getCell(i,
						"colOverWriteImport").getValue()).booleanValue();
				tmpPartialImport = ((Boolean) this.tblMain.getCell(i,
						"colPartialImport").getValue()).booleanValue();
				// A row that allows partial import also counts as allowing overwrite. Flags
				// add=true, overwrite=false, partial=true give overwrite=true for that row.
				tmpOverWriteImport = (tmpOverWriteImport)
						|| (tmpPartialImport);
				isAllowAddNewImport = isAllowAddNewImport
						&& tmpAllowAddNewImport;
				isOverWriteImport = isOverWriteImport && tmpOverWriteImport;
				isPartialImport = isPartialImport && tmpPartialImport;
			}
		// With no checked row every button stays disabled. Otherwise both error-handling buttons
		// are enabled and "return when finish" is preselected, while partial import is never
		// enabled here.
		if (selected) {
			this.btnAddNewImport.setEnabled(isAllowAddNewImport);
			this.btnUpdateImport.setEnabled(isOverWriteImport);
			this.btnReturnRightNow.setEnabled(true);
			this.btnReturnWhenFinish.setEnabled(true);
			this.btnReturnWhenFinish.setSelected(true);
		}
		this.kDButtonGroup2.add(this.btnAddNewImport);
		this.kDButtonGroup2.add(this.btnUpdateImport);
		this.kDButtonGroup2.add(this.btnPartialImport);
		this.btnErrorGroup.add(this.btnReturnRightNow);
		this.btnErrorGroup.add(this.btnReturnWhenFinish);
	}

	/**
	 * Expands only the root's first child. A null model, a non-TreeNode root or a root without
	 * children leaves the tree untouched.
	 */
	private void expandRootNode() {
		TreeModel model = this.treeMain.getModel();
		if ((model != null) && (model.getRoot() != null)
				&& ((model.getRoot() instanceof TreeNode))
				&& (((TreeNode) model.getRoot()).getChildCount() > 0)) {
			TreeNode node = (TreeNode) model.getRoot();
			TreeNode node1 = node.getChildAt(0);
			this.treeMain.expandPath(new TreePath(new Object[] { node, node1 }));
		}
	}

	/**
	 * Data request mode 0 and select mode 1 are the table library's codes, passed as they are.
	 */
	private void initTblMain() {
		this.tblMain.getDataRequestManager().setDataRequestMode(0);
		this.tblMain.getSelectManager().setSelectMode(1);
		this.tblMain.getColumn("colSheetName").getStyleAttributes().setHided(
				false);

		// colFilePath starts with an editable OPEN chooser. btnImport_focusGained and
		// btnExport_focusGained later replace it with a non-editable OPEN or SAVE chooser.
		FileChooserPromptBox fileChooser = new FileChooserPromptBox(this,
				"OPEN");
		fileChooser.setDisplayFormat("$name$");
		fileChooser.setEditable(true);
		KDTDefaultCellEditor cellEditorPath = new KDTDefaultCellEditor(
				fileChooser);
		this.tblMain.getColumn("colFilePath").setEditor(cellEditorPath);

		// This column-level filter editor has no query. addATaskToTable gives each row its own
		// editor bound to that template's query.
		CommonQueryPromptBox filterF7 = new CommonQueryPromptBox(this);
		filterF7.setEditable(false);
		KDTDefaultCellEditor cellEditorFilter = new KDTDefaultCellEditor(
				filterF7);
		this.tblMain.getColumn("colFilter").setEditor(cellEditorFilter);

		this.btnClearAll.setEnabled(true);
		this.btnSelectAll.setEnabled(true);
		this.btnExecute.setEnabled(true);
		this.menuItemClearAll.setEnabled(true);
		this.menuItemSelectAll.setEnabled(true);
		this.menuItemRun.setEnabled(true);
	}

	/**
	 * Only editStopped is handled, by forwarding to tableEditStopped; the other callbacks are
	 * empty.
	 */
	private void installListener() {
		this.tblMain.addKDTEditListener(new KDTEditListener() {
			public void editStarting(KDTEditEvent e) {
			}

			public void editStarted(KDTEditEvent e) {
			}

			public void editValueChanged(KDTEditEvent e) {
			}

			public void editStopping(KDTEditEvent e) {
			}

			public void editStopped(KDTEditEvent e) {
				DioMainUI.this.tableEditStopped(e);
			}

			public void editCanceled(KDTEditEvent e) {
			}
		});
	}

	/**
	 * When a file path is committed in import mode, it prepares that row's sheet cell. An Excel
	 * file unlocks column 6 and lets UIUtil.setComboBoxField fill it from the file with the
	 * template's default sheet. Any other file type locks column 6 and resets it to the default
	 * sheet. Edits of the path column in export mode change nothing here.
	 */
	private void tableEditStopped(KDTEditEvent e) {
		boolean isImport = isImportMode();
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();

		if ((colIndex == 5) && (isImport)) {
			Object o = this.tblMain.getRow(rowIndex).getCell(colIndex)
					.getValue();
			// A cleared path becomes an empty string, so isExcelFileType always receives a
			// non-null value.
			String filePath = "";
			if (o != null) {
				filePath = o.toString();
			}

			boolean isExcel = GlobalFunction.isExcelFileType(filePath);

			Object taskValue = this.tblMain.getRow(rowIndex).getCell(
					"colTaskStruct").getValue();

			TaskExternalCode task = (TaskExternalCode) taskValue;

			String defaultSheet = task.getExternalStructInfo().getSheetName();
			// If reading the workbook fails, the error is shown but the sheet cell stays unlocked.
			if (isExcel) {
				this.tblMain.getRow(rowIndex).getCell(6).getStyleAttributes().setLocked(
						false);
				try {
					UIUtil.setComboBoxField(this.tblMain, rowIndex, 6,
							filePath, defaultSheet);
				} catch (IOException ioEx) {
					String errorMsg = EASResource.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"readFileError");

					MsgBox.showError(errorMsg);
				} catch (Exception ex) {
					MsgBox.showError(ex.getMessage());
				}
			} else {
				this.tblMain.getRow(rowIndex).getCell(6).getStyleAttributes().setLocked(
						true);
				this.tblMain.getRow(rowIndex).getCell(6).setValue(defaultSheet);
			}
			repaint();
		}
	}

	protected void checkTableParsed() {
		this.tblMain.checkParsed();
	}

	public void loadFields() {
		this.tHelper.init();
		super.loadFields();
	}

	public void storeFields() {
		super.storeFields();
	}

	/**
	 * Maps a data transmission class name to its query name. execQuery fills it and getQueryInfo
	 * reads it. It stays null until execQuery finds at least one template, and getQueryInfo reads
	 * it only for tasks that have a class name.
	 */
	private Map queryInfoMap = null;

	/**
	 * Reloads tblMain from the templates matching mainQuery, after clearing all existing rows.
	 * Each template becomes one TaskExternalCode row unless isHideTask hides it.
	 */
	protected void execQuery() {
		this.tblMain.removeRows();
		try {
			SelectorItemCollection selector = new SelectorItemCollection();
			selector.add("id");
			selector.add("queryName");
			selector.add("importPermName");
			selector.add("exportPermName");
			selector.add("longNumber");
			selector.add("name");
			selector.add("number");
			selector.add("description");
			selector.add("level");
			selector.add("sheetName");
			selector.add("parentFolder.longNumber");
			selector.add("parentFolder.id");
			selector.add("parentFolder.number");
			selector.add("parentFolder.name");
			selector.add("isHintInTool");
			selector.add("allowAddNewImport");
			selector.add("allowOverWriteImport");
			selector.add("allowPartialImport");
			selector.add("implementClassName");
			selector.add("entityBosType");
			selector.add("countEachTime");
			selector.add("fieldEntries.id");
			selector.add("fieldEntries.seq");
			selector.add("fieldEntries.number");
			selector.add("fieldEntries.name");
			selector.add("fieldEntries.isNeed");
			selector.add("fieldEntries.memo");
			selector.add("fieldEntries.locale");
			selector.add("fieldEntries.isPrimary");
			selector.add("fieldEntries.isAutoMapping");
			selector.add("fieldEntries.entityPropName");
			selector.add("fieldEntries.entityPropClass");
			selector.add("fieldEntries.queryPropName");
			// The selector fetches template, folder and field-entry properties, which
			// TaskTemplateAdapter needs to build a complete task.
			this.mainQuery.setSelector(selector);
			IDIETemplate template = (IDIETemplate) getBizInterface();

			DIETemplateCollection coll = template
					.getDIETemplateCollection(this.mainQuery);
			if ((coll != null) && (coll.size() > 0)) {
				int size = coll.size();
				// queryInfoMap must be built before any row is added, because addATaskToTable
				// looks up each row's query through getQueryInfo.
				this.queryInfoMap = getQueryInfoSet(coll);
				for (int i = 0; i < size; i++) {
					DIETemplateInfo info = coll.get(i);

					TaskExternalCode task = TaskTemplateAdapter
							.getTaskExternalCode(info, SysContext
									.getSysContext().getLocale());

					// The task is built for the session locale, so names and sheet names follow
					// the user's language.
					if (!isHideTask(task))
						addATaskToTable(task, info.getId().toString());
				}
			}
		} catch (Exception e) {
			// Any failure keeps the rows added so far, shows the message and logs the exception.
			MsgBox.showError(this, e.getMessage());
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Collects the non-blank implementClassName values and asks the run server for all their query
	 * names in one call. A null or empty collection returns an empty map without contacting the
	 * server. A server exception is logged and the empty map is returned. As a side effect, drs is
	 * set through getInterface.
	 */
	private Map getQueryInfoSet(DIETemplateCollection coll) {
		Map queryInfoMap = new HashMap();
		if ((coll == null) || (coll.size() == 0)) {
			return queryInfoMap;
		}
		List dataTransmissionClassNameList = new ArrayList();
		DIETemplateInfo temp = null;

		String implementClassName = null;
		int count = coll.size();
		for (int i = 0; i < count; i++) {
			temp = coll.get(i);
			implementClassName = temp.getImplementClassName();

			// Templates without a class are left out of the request; getQueryInfo answers them
			// from the template's own queryName instead.
			if ((implementClassName == null)
					|| (implementClassName.trim().length() <= 0))
				continue;
			dataTransmissionClassNameList.add(implementClassName);
		}

		this.drs = getInterface();
		try {
			queryInfoMap = this.drs
					.getQueryInfoSet(dataTransmissionClassNameList);
		} catch (EASBizException e) {
			logger.error(e.getMessage(), e);
		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
		}

		return queryInfoMap;
	}

	/**
	 * The inherited tree logic is given the template field that holds the parent folder's long
	 * number.
	 */
	protected String getLongNumberFieldName() {
		return "parentFolder.longNumber";
	}

	/**
	 * Left empty; execQuery fills the rows directly.
	 */
	protected void tblMain_doRequestRowSet(RequestRowSetEvent e) {
	}

	protected void initTree() throws Exception {
		super.initTree();

		KDTreeNode root = (KDTreeNode) this.treeMain.getModel().getRoot();
	}

	/**
	 * Adds the condition number != "accout" to the inherited tree filter with AND. If the merge
	 * fails, it is logged and the unmerged filter is returned.
	 */
	protected FilterInfo getDefaultFilterForTree() {
		FilterInfo fInfo = super.getDefaultFilterForTree();

		FilterInfo tmpInfo = new FilterInfo();
		tmpInfo.getFilterItems().add(
				new FilterItemInfo("number", "accout", CompareType.NOTEQUALS));
		try {
			fInfo.mergeFilter(tmpInfo, "AND");
		} catch (BOSException e) {
			logger.error(e);
		}
		return fInfo;
	}

	protected String getRootName() {
		return null;
	}

	protected Object getRootObject() {
		return null;
	}

	/**
	 * Recursively prunes the tree and returns true when selectedNode itself was removed. Leaf
	 * tasks that isHideTask hides, folders numbered "accout", and folders left without children
	 * are removed. A node without a parent is not removed in the hidden-task and emptied-folder
	 * cases.
	 */
	private boolean hideNoPermissionNode(KDTreeNode selectedNode) {
		Object o = selectedNode.getUserObject();
		if (selectedNode.getChildCount() == 0) {
			if ((o instanceof TaskExternalCode)) {
				if ((isHideTask((TaskExternalCode) o))
						&& (selectedNode.getParent() != null)) {
					this.treeMain.removeNodeFromParent(selectedNode);
					return true;
				}
			} else if ((o instanceof TemplateFolderInfo)) {
				// A leaf folder numbered "accout" is removed even if it has no parent.
				String[] hideNodes = { "accout" };
				String number = ((TemplateFolderInfo) o).getNumber();
				for (int i = 0; i < hideNodes.length; i++)
					if (hideNodes[i].equals(number)) {
						this.treeMain.removeNodeFromParent(selectedNode);
						return true;
					}
			}
		} else {
			if ((o instanceof TemplateFolderInfo)) {
				String[] hideNodes = { "accout" };
				String number = ((TemplateFolderInfo) o).getNumber();
				for (int i = 0; i < hideNodes.length; i++) {
					if (!hideNodes[i].equals(number))
						continue;
					this.treeMain.removeNodeFromParent(selectedNode);
					return true;
				}
			}

			// After a child is removed, the next child moves to index i, so both i and childCount
			// are decremented. Example: with children A, B, C, removing B at i=1 turns i back to
			// 0, the loop increments it to 1 and reaches C, and it ends at childCount 2.
			int childCount = selectedNode.getChildCount();
			for (int i = 0; i < childCount; i++) {
				o = selectedNode.getChildAt(i);
				if ((o == null) || (!(o instanceof KDTreeNode))) {
					continue;
				}
				KDTreeNode node = (KDTreeNode) o;
				if (hideNoPermissionNode(node)) {
					childCount--;
					i--;
				}
			}

			// A folder whose children were all pruned is removed as well, which lets the caller
			// one level up prune further.
			if ((selectedNode.getChildCount() == 0)
					&& (selectedNode.getParent() != null)) {
				this.treeMain.removeNodeFromParent(selectedNode);
				return true;
			}
		}
		return false;
	}

	/**
	 * Three fixed template numbers are always hidden. Any other task is hidden when isHintInTool
	 * is true.
	 */
	private boolean isHideTask(TaskExternalCode task) {
		String number = task.getNumber();
		if (("accountview".equals(number)) || ("accounttype".equals(number))
				|| ("generalasstacttype".equals(number))) {
			return true;
		}

		return task.isHintInTool();
	}

	/**
	 * Disables the run, selection, mode and page-setup controls while tasks execute; enableState
	 * restores them.
	 */
	private void disableState() {
		this.btnExecute.setEnabled(false);
		this.btnClearAll.setEnabled(false);
		this.btnAddNewImport.setEnabled(false);
		this.btnExport.setEnabled(false);
		this.btnImport.setEnabled(false);
		this.btnPageSetup.setEnabled(false);
		this.btnSelectAll.setEnabled(false);
		this.btnUpdateImport.setEnabled(false);
		this.menuItemClearAll.setEnabled(false);
		this.menuItemSelectAll.setEnabled(false);
		this.menuItemRun.setEnabled(false);
	}

	/**
	 * Re-enables the controls disabled by disableState. btnAddNewImport and btnUpdateImport are
	 * not enabled directly; they come back only through the import focus handler.
	 */
	private void enableState() {
		this.btnExecute.setEnabled(true);
		this.btnClearAll.setEnabled(true);
		this.btnExport.setEnabled(true);
		this.btnImport.setEnabled(true);
		this.btnPageSetup.setEnabled(true);
		this.btnSelectAll.setEnabled(true);
		this.menuItemClearAll.setEnabled(true);
		this.menuItemSelectAll.setEnabled(true);
		this.menuItemRun.setEnabled(true);
		// The current mode's focus handler is called with a null event to reapply its column
		// layout and file chooser. In import mode this also runs setImportMode.
		try {
			if (this.btnImport.isSelected())
				btnImport_focusGained(null);
			else
				btnExport_focusGained(null);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	protected void treeMain_valueChanged(TreeSelectionEvent e) throws Exception {
		super.treeMain_valueChanged(e);
	}

	/**
	 * Tasks without a data transmission class use the template's queryName. Otherwise the name
	 * comes from queryInfoMap, and a class with no entry gives null.
	 */
	protected String getQueryInfo(TaskExternalCode task) throws BOSException {
		String query = null;
		if ((task.getDataTransmissionClassName() == null)
				|| (task.getDataTransmissionClassName().equals(""))) {
			query = task.getDIETemplateInfo().getQueryName();
		} else {
			query = (String) this.queryInfoMap.get(task
					.getDataTransmissionClassName());
		}

		return query;
	}

	/**
	 * Makes the same choice as getQueryInfo, but asks the run server per class name. A
	 * BOSException is logged and null is returned.
	 */
	protected String getQueryInfoBAK(TaskExternalCode task) throws BOSException {
		String query = null;
		try {
			IDatataskRunServer drs = getInterface();

			if ((task.getDataTransmissionClassName() == null)
					|| (task.getDataTransmissionClassName().equals(""))) {
				query = task.getDIETemplateInfo().getQueryName();
			} else {
				query = drs.getQueryInfo(task.getDataTransmissionClassName());
			}

		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
		}

		return query;
	}

	/**
	 * Loads the class by name, creates an instance with its no-argument constructor and calls its
	 * public getExportQueryInfo(Context). Any failure is logged and rethrown as a BOSException
	 * that wraps the cause.
	 */
	protected String _getQueryInfo(String className) throws BOSException {
		Object result = null;
		try {
			Class transmissionClass = Class.forName(className);

			Method getQueryMethod = transmissionClass.getMethod(
					"getExportQueryInfo", new Class[] { Context.class });

			// The method receives a single null Context argument. Its result must be a String, or
			// the final cast throws ClassCastException outside the try.
			result = getQueryMethod.invoke(transmissionClass.newInstance(),
					new Object[] { null });
		} catch (ClassNotFoundException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException("", e);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new BOSException("", e);
		}

		return (String) result;
	}

	/**
	 * Adds one row for a task. The task object itself goes into colTaskStruct, and the three
	 * import-permission flags are copied from its template. Only colSelect, colFilePath and, when
	 * a query exists, colFilter start unlocked; the sheet cell is unlocked later by
	 * tableEditStopped or btnImport_focusGained.
	 */
	private void addATaskToTable(TaskExternalCode task, String id) {
		IRow row = this.tblMain.addRow();
		ExternalStructInfo info = task.getExternalStructInfo();

		row.getCell("id").setValue(id);

		row.getCell("colSelect").setValue(Boolean.FALSE);
		row.getCell("colSelect").getStyleAttributes().setLocked(false);
		row.getCell("colFilePath").getStyleAttributes().setLocked(false);

		// A fresh UUID is assigned to the task and mirrored into colTaskUuid. getUuid reads it
		// from the cell, and updateLogUI matches it against log UUIDs.
		String uuid = Uuid.create().toString();
		task.setTaskUuID(uuid);

		row.getCell("colTaskStruct").setValue(task);
		row.getCell("colTaskUuid").setValue(uuid);
		row.getCell("colTaskName").setValue(task.getName());
		row.getCell("colTaskName").getStyleAttributes().setLocked(true);
		row.getCell("colSheetName").setValue(info.getSheetName());
		row.getCell("colSheetName").getStyleAttributes().setLocked(true);
		row.getCell("colRecordCount").getStyleAttributes().setLocked(true);
		row.getCell("colSuccessCount").getStyleAttributes().setLocked(true);
		row.getCell("colFailCount").getStyleAttributes().setLocked(true);
		row.getCell("colStatus").getStyleAttributes().setLocked(true);
		row.getCell("colAllowAddNewImport").setValue(
				new Boolean(task.getDIETemplateInfo().isAllowAddNewImport()));
		row.getCell("colOverWriteImport").setValue(
				new Boolean(task.getDIETemplateInfo().isAllowOverWriteImport()));
		row.getCell("colPartialImport").setValue(
				new Boolean(task.getDIETemplateInfo().isAllowPartialImport()));

		// Each row gets its own filter editor bound to the task's query. The lookup failing or
		// returning null leaves the filter cell locked.
		CommonQueryPromptBox filterF7 = new CommonQueryPromptBox(this);
		filterF7.setEditable(false);

		String query = null;
		try {
			query = getQueryInfo(task);
		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
		}

		filterF7.setQueryInfo(query);
		KDTDefaultCellEditor cellEditorFilter = new KDTDefaultCellEditor(
				filterF7);
		row.getCell("colFilter").setEditor(cellEditorFilter);
		if (query == null)
			row.getCell("colFilter").getStyleAttributes().setLocked(true);
		else
			row.getCell("colFilter").getStyleAttributes().setLocked(false);
	}

	protected boolean isIncludeAllChildren() {
		return true;
	}

	/**
	 * A click in the filter column checks that the row's task has a usable query. If the name is
	 * null, or Util.getQueryInfo can't resolve it, the queryerr message is shown. In the
	 * unresolved case the tree selection handler is also re-run with a null event.
	 */
	protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception {
		int columnIndex = e.getColIndex();

		if (columnIndex == this.tblMain.getColumn("colFilter").getColumnIndex()) {
			int rowIndex = e.getRowIndex();
			IRow row = this.tblMain.getRow(rowIndex);

			if (row == null) {
				return;
			}

			String query = getQueryInfo((TaskExternalCode) row.getCell(
					"colTaskStruct").getValue());

			if (query == null) {
				MsgBox
						.showInfo(
								this,
								EASResource
										.getString(
												"com.dornemex.eas.tools.datatask.DatataskResource",
												"queryerr"));

				return;
			}

			// Util.getQueryInfo resolves the query name to its metadata; null means no such query
			// is known.
			QueryInfo queryInfo = Util.getQueryInfo(query);
			if (queryInfo == null) {
				MsgBox
						.showInfo(
								this,
								EASResource
										.getString(
												"com.dornemex.eas.tools.datatask.DatataskResource",
												"queryerr"));

				treeMain_valueChanged(null);
			}
		}
	}

	protected void tblMain_tableSelectChanged(KDTSelectEvent e)
			throws Exception {
	}

	/**
	 * Switches tblMain to the export layout: the filter column is shown, the sheet column is
	 * hidden and locked, and the file chooser opens in SAVE mode. All import and error-handling
	 * buttons are disabled.
	 */
	protected void btnExport_focusGained(FocusEvent e) throws Exception {
		this.btnExport.setSelected(true);
		IColumn col = this.tblMain.getColumn("colFilter");
		col.getStyleAttributes().setHided(false);
		col = this.tblMain.getColumn("colSheetName");
		col.getStyleAttributes().setHided(true);
		col.getStyleAttributes().setLocked(true);
		FileChooserPromptBox fileChooser = new FileChooserPromptBox(this,
				"SAVE");
		fileChooser.setDisplayFormat("$name$");
		fileChooser.setEditable(false);
		KDTDefaultCellEditor cellEditorPath = new KDTDefaultCellEditor(
				fileChooser);
		this.tblMain.getColumn("colFilePath").setEditor(cellEditorPath);

		this.btnAddNewImport.setEnabled(false);
		this.btnUpdateImport.setEnabled(false);
		this.btnPartialImport.setEnabled(false);
		this.btnReturnRightNow.setEnabled(false);
		this.btnReturnWhenFinish.setEnabled(false);
		// The error buttons leave their group before setSelected(false), because inside the group
		// the selected one would stay selected.
		this.btnErrorGroup.remove(this.btnReturnRightNow);
		this.btnErrorGroup.remove(this.btnReturnWhenFinish);
		this.btnReturnRightNow.setSelected(false);
		this.btnReturnWhenFinish.setSelected(false);
	}

	/**
	 * Writes a chosen File's path into the active row. The select manager must have a valid active
	 * row index at this point.
	 */
	protected void nf7_dataChanged(DataChangeEvent e) throws Exception {
		Object newValue = e.getNewValue();

		if ((newValue != null) && ((newValue instanceof File))) {
			File file = (File) newValue;
			int rowIndex = this.tblMain.getSelectManager().getActiveRowIndex();
			this.tblMain.getCell(rowIndex, "colFilePath").setValue(
					file.getPath());
		}
	}

	/**
	 * Mirrors btnExport_focusGained for import: the filter column is hidden, the sheet column is
	 * shown and unlocked, and an OPEN chooser is set. setImportMode then rebuilds the mode buttons
	 * from the checked rows.
	 */
	protected void btnImport_focusGained(FocusEvent e) throws Exception {
		this.btnImport.setSelected(true);
		IColumn col = this.tblMain.getColumn("colFilter");
		col.getStyleAttributes().setHided(true);
		col = this.tblMain.getColumn("colSheetName");
		col.getStyleAttributes().setHided(false);
		col.getStyleAttributes().setLocked(false);

		FileChooserPromptBox fileChooser = new FileChooserPromptBox(this,
				"OPEN");
		fileChooser.setDisplayFormat("$name$");
		fileChooser.setEditable(false);
		KDTDefaultCellEditor cellEditorPath = new KDTDefaultCellEditor(
				fileChooser);
		this.tblMain.getColumn("colFilePath").setEditor(cellEditorPath);
		setImportMode();
	}

	protected void kDRadioBtn_NewImport_stateChanged(ChangeEvent e)
			throws Exception {
		super.kDRadioBtn_NewImport_stateChanged(e);
	}

	protected void kDRadioBtn_CoverImport_stateChanged(ChangeEvent e)
			throws Exception {
		super.kDRadioBtn_CoverImport_stateChanged(e);
	}

	protected void btnPartialImport_stateChanged(ChangeEvent e)
			throws Exception {
		super.btnPartialImport_stateChanged(e);
	}

	/**
	 * Handles clicks on tblLog. Events of type 0 and clicks outside a cell are ignored, and only
	 * double clicks act.
	 */
	public void tableClicked(KDTMouseEvent e) {
		if (e.getType() == 0) {
			return;
		}

		if ((e.getRowIndex() < 0) || (e.getColIndex() < 0))
			return;
		// A plain double click shows the detail text stored as the cell's user object. A double
		// click with Shift shows it as an error together with the exception stack that
		// displayLogOnTblLog stored on the row.
		if ((e.getClickCount() == 2) && (!e.isShiftDown())) {
			IRow row = this.tblLog.getRow(e.getRowIndex());
			String str = (String) row.getCell("logDetail").getUserObject();
			MsgBox.showInfo(this, str);
		} else if ((e.getClickCount() == 2) && (e.isShiftDown())) {
			IRow row = this.tblLog.getRow(e.getRowIndex());
			String err = (String) row.getCell("logDetail").getValue();
			String errDetail = (String) row.getUserObject();

			MsgBox.showError(this, err, errDetail);
		}
	}

	/**
	 * Unchecks every row and then recomputes the mode buttons, which with nothing checked leaves
	 * them all disabled.
	 */
	public void actionClearAll_actionPerformed(ActionEvent e) throws Exception {
		int rowCount = 0;
		rowCount = this.tblMain.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			IRow row = this.tblMain.getRow(i);
			row.getCell("colSelect").setValue(Boolean.FALSE);
		}
		setImportMode();
	}

	/**
	 * Checks every row. setImportMode then offers only the modes that every template allows.
	 */
	public void actionSelectAll_actionPerformed(ActionEvent e) throws Exception {
		int rowCount = 0;
		rowCount = this.tblMain.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			IRow row = this.tblMain.getRow(i);
			row.getCell("colSelect").setValue(Boolean.TRUE);
		}
		setImportMode();
	}

	/**
	 * Order matters here. getUuid records the UUID-to-name map that afterExecute relies on, and
	 * the log table is emptied so only this run's errors are listed.
	 */
	private void beforeExecute() {
		disableState();

		getUuid();

		this.tblLog.removeRows();
	}

	/**
	 * Builds one DatataskParameter per checked row whose file passes getParamOfRow. A row that
	 * fails is skipped, after getParamOfRow has shown its message, and the other rows still run.
	 * In import mode this step uploads each file to the server.
	 */
	private ArrayList getParam(int mode) {
		ArrayList params = new ArrayList();
		DatataskParameter dp = null;
		int rowCount = this.tblMain.getRowCount();

		for (int i = 0; i < rowCount; i++) {
			if (hasCheckedRow(this.tblMain, i)) {
				dp = new DatataskParameter();
				if (!getParamOfRow(this.tblMain, i, dp)) {
					continue;
				}
				dp.datataskMode = mode;

				// The error handling is taken from the radio buttons; anything other than "return
				// right now" means ReturnWhenFinish.
				if (this.btnReturnRightNow.isSelected()) {
					dp.getContextParam().put("errorHandleMode",
							ErrorHandleModeEnum.ReturnRightnow);
				} else {
					dp.getContextParam().put("errorHandleMode",
							ErrorHandleModeEnum.ReturnWhenFinish);
				}
				// rowNum is the table index that the execute methods use to find the row's task
				// again.
				dp.getContextParam().put("rowNum", new Integer(i));
				params.add(dp);
			}
		}
		return params;
	}

	/**
	 * Pairs each parameter with its row's freshly loaded task and checks the sheets through
	 * checkMaxCount, stopping on an error reply. It then clears a cache and hands every task to
	 * the run server in one call. Only BOSException is caught, and it becomes a FAILEND log.
	 */
	private void executeImport(ArrayList params) {
		int count = params.size();
		ExtendsDataskParameter[] allParam = new ExtendsDataskParameter[params
				.size()];
		for (int i = 0; i < count; i++) {
			DatataskParameter dp = (DatataskParameter) params.get(i);
			int rowNum = ((Integer) dp.getContextParam().get("rowNum"))
					.intValue();
			ITask task = getTaskOfRow(this.tblMain, rowNum);

			allParam[i] = new ExtendsDataskParameter(dp, (TaskExternalCode) task);
		}
		try {
			// An "error" reply stops the import before anything is sent to runImportTasks, and its
			// data is shown as the message.
			ReturnInfo rs = checkMaxCount(allParam);
			if ((rs != null) && ("error".equals(rs.getMsg()))) {
				MsgBox.showError(rs.getData().toString());
				return;
			}
			DiscardUtil.clearCache(null);
			this.drs.runImportTasks(allParam);
		} catch (BOSException e) {
			// The failure is logged under the log UUID of the last parameter only, so only that
			// row shows the failed state after the refresh.
			TaskLog log = new TaskLog(0);
			log.setLogUuID(allParam[(allParam.length - 1)].getParam()
					.getLogUuID());
			log.setTaskState(TaskStateEnum.FAILEND);
			String errorMsg = EASResource
					.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"executeimporterr");
			log.addException(errorMsg, e, null);
			try {
				this.drs.writeTaskLog(log);
			} catch (Exception writeEx) {
				logger.error(writeEx.getMessage(), writeEx);
			}
		}
	}

	/**
	 * For each task, sends a one-element JSON list holding the template number, the sheet alias
	 * and seq 1 to getMultiExcelInfo. The first reply whose msg is "error" is returned at once;
	 * otherwise the last reply, possibly null, is returned. An exception for one task is printed
	 * and the loop moves on to the next task.
	 */
	private ReturnInfo checkMaxCount(ExtendsDataskParameter[] params) {
		ReturnInfo rs = null;
		int size = params.length;
		for (int i = 0; i < size; i++)
			try {
				DatataskParameter param = params[i].getParam();
				TaskExternalCode task = params[i].getTask();
				List list = new ArrayList();
				Map map = new HashMap();
				map.put("solu", task.getNumber());
				map.put("soluName", param.getAlias());
				map.put("seq", Integer.valueOf(1));
				list.add(map);

				// JSONUtils converts the list of maps into the JSON text that getMultiExcelInfo
				// expects as its third argument.
				String json = JSONUtils.convertObjectToJson(null, list);

				rs = this.drs.getMultiExcelInfo(task.getTaskUuID(), param
						.getOpenFileName(), json);
				if ((rs != null) && ("error".equals(rs.getMsg()))) {
					return rs;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		return rs;
	}

	/**
	 * Works in two phases. First, the run server exports every task in one call. Its result data
	 * maps each target file name to a list of server-side file names. Second, each distinct target
	 * file is assembled by fetching those server files and passing their bytes to
	 * ZipUtil.unGzipFile with the target path.
	 */
	private void executeExport(ArrayList params) {
		int count = params.size();
		ITask[] tasks = new ITask[count];
		ReturnInfo res = null;
		for (int i = 0; i < count; i++) {
			DatataskParameter dp = (DatataskParameter) params.get(i);
			int rowNum = ((Integer) dp.getContextParam().get("rowNum"))
					.intValue();
			ITask task = getTaskOfRow(this.tblMain, rowNum);
			dp.datataskMode = 1;
			dp.setLogUuID(task.getTaskUuID());
			EntityViewInfo evi = getColFilterStr(rowNum);
			if (evi != null) {
				dp.getContextParam().put("commonFilter", evi);
			}

			task.setTaskParameter(dp);
			tasks[i] = task;
		}
		// A failure here is logged as FAILEND under the first task's UUID, and res stays null for
		// the file phase below.
		try {
			res = this.drs.runExportTask(tasks);
		} catch (Exception e) {
			TaskLog log = new TaskLog(0);
			log.setLogUuID(tasks[0].getTaskUuID());
			log.setTaskState(TaskStateEnum.FAILEND);
			String errorMsg = EASResource
					.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"executeexporterr");
			log.addException(errorMsg, e, null);
			try {
				this.drs.writeTaskLog(log);
			} catch (Exception writeEx) {
				logger.error(writeEx.getMessage(), writeEx);
			}
		}
		// fileNames ensures that rows sharing one target file build it only once. The success log
		// below is still written for each task.
		Set fileNames = new HashSet();
		DatataskParameter dp = null;
		ZipUtil zip = new ZipUtil();
		for (int i = 0; i < tasks.length; i++)
			try {
				dp = (DatataskParameter) tasks[i].getTaskParameter();
				String openFile = dp.getOpenFileName();
				if (!fileNames.contains(openFile)) {
					fileNames.add(openFile);

					// The result data is expected to be a Map from the local target path to a List
					// of server file names; a missing key fails the loop and goes to the catch.
					Map fileMap = (Map) res.getData();

					byte[] fileByte = null;

					for (String fileName : (List<String>) fileMap.get(openFile)) {
						fileByte = this.drs.getExportFile(fileName);
						if (fileByte != null)
							zip.unGzipFile(fileByte, openFile);
					}
					zip.close();
				}
				// This success log has no log UUID and is typed exportlog.
				TaskLog log = new TaskLog(0);
				log.setTaskState(TaskStateEnum.SUCCESSEND);
				log.setLogType("exportlog");
				this.drs.writeTaskLog(log);
			} catch (Exception e) {
				TaskLog log = new TaskLog(0);
				log.setLogUuID(dp.getLogUuID());
				log.setTaskState(TaskStateEnum.FAILEND);
				String errorMsg = EASResource
						.getString(
								"com.dornemex.eas.tools.datatask.DatataskResource",
								"executeexporterr");
				log.addException(errorMsg, e, null);
				try {
					this.drs.writeTaskLog(log);
				} catch (Exception writeEx) {
					logger.error(writeEx.getMessage(), writeEx);
				}
			}
	}

	/**
	 * Fetches the server log for every UUID in idNames and lets updateLogUI copy counts, state and
	 * errors into the tables, then re-enables the controls. The handle passed in is the shared
	 * drs.
	 */
	private void afterExecute(IDatataskRunServer drs) throws Exception {
		Set ids = this.idNames.keySet();
		Iterator it = ids.iterator();

		while (it.hasNext()) {
			String id = (String) it.next();
			TaskLog log = drs.getTaskLog(id);
			updateLogUI(log);
		}
		enableState();
	}

	/**
	 * The execute entry point validates first, then disables the controls, builds the parameters
	 * and runs either import or export depending on the mode.
	 */
	public void actionExecute_actionPerformed(ActionEvent ae) throws Exception {
		// Any open cell edit is committed first, so a path or sheet just typed is in the table
		// before verifyInput reads it.
		this.tblMain.getEditManager().editingStopped();

		if (!verifyInput(ae)) {
			return;
		}
		try {
			beforeExecute();

			ArrayList params = getParam(getMode());
			if (isImportMode())
				executeImport(params);
			else
				executeExport(params);
		} catch (Exception e) {
			return;
		} finally {
			// afterExecute runs whenever validation passed, including when execution threw, so the
			// controls are re-enabled. Exceptions from the execution itself end silently at the
			// return.
			afterExecute(this.drs);
		}
	}

	protected void btnExportTemplate_actionPerformed(ActionEvent e)
			throws Exception {
	}

	/**
	 * Returns the EntityViewInfo set by the row's filter editor, or null. Any other value type in
	 * colFilter fails the cast.
	 */
	private EntityViewInfo getColFilterStr(int rowIndex) {
		return (EntityViewInfo) this.tblMain.getRow(rowIndex).getCell(
				"colFilter").getValue();
	}

	/**
	 * Checks every checked row before anything runs. It clears the row's result cells and requires
	 * a path with one of the extensions csv, xls, xlsx, txt or xml. In import mode it also
	 * requires an import mode that is enabled and selected. Path errors stop at the first bad row,
	 * while permission problems are collected for all rows and shown together at the end.
	 */
	private boolean verifyInput(ActionEvent e) {
		int size = this.tblMain.getRowCount();
		IRow row = null;
		int sltedCount = 0;

		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < size; i++) {
			if (!hasCheckedRow(this.tblMain, i)) {
				continue;
			}
			row = this.tblMain.getRow(i);
			row.getCell("colRecordCount").setValue("");
			row.getCell("colSuccessCount").setValue("");
			row.getCell("colFailCount").setValue("");
			row.getCell("colStatus").setValue("");
			row = this.tblMain.getRow(i);
			String filePath = getFileName(this.tblMain, row.getRowIndex());

			if ((filePath == null) || (filePath.equals(""))) {
				String s = EASResource.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"setFilePath");
				MessageFormat mf = new MessageFormat(s);

				// i + 1 turns the zero-based index into the row number users see: the third row is
				// reported as 3.
				MsgBox.showInfo(mf.format(new Object[] { Integer.valueOf(i + 1) }));
				return false;
			}

			String fileType = GlobalFunction.getFileExtension(filePath);

			// Extension matching ignores case, so "DATA.XLSX" passes, and a path without an
			// extension fails.
			if ((fileType == null)
					|| ((!fileType.equalsIgnoreCase("csv"))
							&& (!fileType.equalsIgnoreCase("xls"))
							&& (!fileType.equalsIgnoreCase("xlsx"))
							&& (!fileType.equalsIgnoreCase("txt")) && (!fileType
							.equalsIgnoreCase("xml")))) {
				String s = EASResource.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"setFilePath");
				MessageFormat mf = new MessageFormat(s);

				MsgBox.showInfo(mf.format(new Object[] { Integer.valueOf(i + 1) }));
				return false;
			}
			ITask task = getTaskOfRow(this.tblMain, i);
			if (isImportMode()) {
				// These checks use the global mode buttons, not the row, so they fail on the first
				// checked row whichever row that is.
				if ((!this.btnAddNewImport.isEnabled())
						&& (!this.btnUpdateImport.isEnabled())
						&& (!this.btnPartialImport.isEnabled())) {
					MsgBox
							.showInfo(
									this,
									EASResource
											.getString(
													"com.dornemex.eas.tools.datatask.DatataskResource",
													"configTemplateImportMode"));

					return false;
				}

				if ((!this.btnAddNewImport.isSelected())
						&& (!this.btnUpdateImport.isSelected())
						&& (!this.btnPartialImport.isSelected())) {
					MsgBox.showInfo(this, EASResource.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"selectImportMode"));

					return false;
				}
				// Import rows are checked against the template's import permission item, and
				// export rows against its export item.
				checkPerm(sb, task,
						((TaskExternalCode) task).getImportPermItemName());
			} else {
				checkPerm(sb, task,
						((TaskExternalCode) task).getExportPermItemName());
			}

			sltedCount++;
		}

		// sltedCount counts the checked rows that passed every check above; zero means nothing was
		// checked.
		if ((sltedCount == 0) && (isImportMode())) {
			MsgBox.showInfo(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"importTask"));

			return false;
		}

		if ((sltedCount == 0) && (!isImportMode())) {
			MsgBox.showInfo(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"sltExportTask"));

			return false;
		}

		if (sb.length() > 0) {
			MsgBox.showInfo(this, sb.toString());
			return false;
		}

		return true;
	}

	/**
	 * PermCheckUtil.hasFunctionPermision returns a table whose first row holds a status and a
	 * detail. Status "error" appends the detail as an error message, and "false" appends a
	 * permission message naming the user, the current org unit and the detail. Any other status
	 * adds nothing. The parameter name notwithstanding, export permission names pass through here
	 * too.
	 */
	private void checkPerm(StringBuilder sb, ITask task, String importName) {
		String[][] checkResult = PermCheckUtil
				.hasFunctionPermision(importName);

		if ("error".equals(checkResult[0][0])) {
			String taskName = EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"taskName");

			sb.append(taskName).append(":").append(task.getName()).append(",")
					.append(
							EASResource.getString(
									"com.dornemex.eas.tools.datatask.DatataskResource",
									"errorMessage")).append(":").append(
							checkResult[0][1]).append("\n");
		}
		if ("false".equals(checkResult[0][0])) {
			String taskName = EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"taskName");

			String message = EASResourceJoinUtil.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"permissionCheck",
					new Object[] {
							SysContext.getSysContext().getUserName(),
							SysContext.getSysContext().getCurrentOrgUnit()
									.getName(), checkResult[0][1] });

			sb.append(taskName).append(":").append(task.getName()).append(",")
					.append(message).append("\n");
		}
	}

	/**
	 * Same flow as verifyInput, except that only xml paths are accepted, both path errors use the
	 * setLine message, and the import-mode button checks are skipped.
	 */
	private boolean verifyWSInput(ActionEvent e) {
		int size = this.tblMain.getRowCount();
		IRow row = null;
		int sltedCount = 0;

		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < size; i++) {
			if (!hasCheckedRow(this.tblMain, i)) {
				continue;
			}
			row = this.tblMain.getRow(i);
			row.getCell("colRecordCount").setValue("");
			row.getCell("colSuccessCount").setValue("");
			row.getCell("colFailCount").setValue("");
			row.getCell("colStatus").setValue("");
			row = this.tblMain.getRow(i);
			String filePath = getFileName(this.tblMain, row.getRowIndex());

			if ((filePath == null) || (filePath.equals(""))) {
				MsgBox.showInfo(this, EASResourceJoinUtil.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"setLine", new Object[] { Integer.valueOf(i + 1) }));
				return false;
			}

			String fileType = GlobalFunction.getFileExtension(filePath);
			if ((fileType == null) || (!fileType.equalsIgnoreCase("xml"))) {
				MsgBox.showInfo(this, EASResourceJoinUtil.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"setLine", new Object[] { Integer.valueOf(i + 1) }));

				return false;
			}
			ITask task = getTaskOfRow(this.tblMain, i);
			if (isImportMode())
				checkPerm(sb, task,
						((TaskExternalCode) task).getImportPermItemName());
			else {
				checkPerm(sb, task,
						((TaskExternalCode) task).getExportPermItemName());
			}

			sltedCount++;
		}

		if ((sltedCount == 0) && (isImportMode())) {
			MsgBox.showInfo(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"importTask"));

			return false;
		}

		if ((sltedCount == 0) && (!isImportMode())) {
			MsgBox.showInfo(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"sltExportTask"));

			return false;
		}

		if (sb.length() > 0) {
			MsgBox.showInfo(this, sb.toString());
			return false;
		}

		return true;
	}

	/**
	 * Collects the task UUIDs of the checked rows and records each UUID with its task name in
	 * idNames. A repeated UUID just overwrites its name.
	 */
	private String[] getUuid() {
		int size = this.tblMain.getRowCount();
		IRow row = null;
		int sltedCount = 0;

		ArrayList uuids = new ArrayList();
		for (int i = 0; i < size; i++) {
			if (!hasCheckedRow(this.tblMain, i)) {
				continue;
			}
			row = this.tblMain.getRow(i);
			String uuid = (String) row.getCell("colTaskUuid").getValue();
			uuids.add(uuid);
			String taskName = (String) row.getCell("colTaskName").getValue();
			this.idNames.put(uuid, taskName);
		}

		return (String[]) uuids.toArray(new String[0]);
	}

	protected ICoreBase getBizInterface() throws Exception {
		return DIETemplateFactory.getRemoteInstance();
	}

	protected String getEditUIName() {
		return null;
	}

	public void initUIMenuBarLayout() {
		this.menuBar.add(this.menuFile);
		this.menuBar.add(this.menuEdit);
		this.menuBar.add(this.menuView);
		this.menuBar.add(this.menuBiz);
		this.menuBar.add(this.menuTool);
		this.menuBar.add(this.menuTools);
		this.menuBar.add(this.menuHelp);

		this.menuFile.add(this.menuItemAddNew);
		this.menuFile.add(this.menuItemImportData);
		this.menuFile.add(this.menuItemExportData);
		this.menuFile.add(this.separatorFile1);
		this.menuFile.add(this.MenuItemAttachment);
		this.menuFile.add(this.kDSeparator1);
		this.menuFile.add(this.menuItemPageSetup);
		this.menuFile.add(this.menuItemPrint);
		this.menuFile.add(this.menuItemPrintPreview);
		this.menuFile.add(this.menuItemExitCurrent);

		this.menuEdit.add(this.menuItemSelectAll);
		this.menuEdit.add(this.menuItemClearAll);

		this.menuHelp.add(this.menuItemHelp);
		this.menuHelp.add(this.kDSeparator12);
		this.menuHelp.add(this.menuItemAbout);

		this.menuView.add(this.menuItemView);
		this.menuView.add(this.menuItemLocate);
		this.menuView.add(this.separatorView1);
		this.menuView.add(this.menuItemQuery);
		this.menuView.add(this.menuItemRefresh);

		this.menuBiz.add(this.menuItemCancelCancel);
		this.menuBiz.add(this.menuItemCancel);
		this.menuBiz.add(this.menuItemRun);

		this.menuTool.add(this.menuItemSendMessage);

		this.menuTools.add(this.menuMail);
		this.menuTools.add(this.menuItemStartWorkFlow);
		this.menuTools.add(this.menuItemPublishReport);

		this.menuMail.add(this.menuItemToHTML);
		this.menuMail.add(this.menuItemCopyScreen);
		this.menuMail.add(this.menuItemToExcel);
	}

	/**
	 * Select all, clear all and execute use the same icons as their menu items.
	 */
	public void initUIToolBarLayout() {
		this.toolBar.add(this.btnSelectAll);
		this.toolBar.add(this.btnClearAll);
		this.toolBar.add(this.btnExecute);
		this.toolBar.add(this.kDSeparator2);
		this.toolBar.add(this.btnPageSetup);
		this.btnSelectAll.setIcon(EASResource.getIcon("imgTbtn_selectall"));
		this.menuItemSelectAll.setIcon(EASResource
				.getIcon("imgTbtn_selectall"));
		this.btnClearAll.setIcon(EASResource.getIcon("imgTbtn_deleteall"));
		this.menuItemClearAll.setIcon(EASResource
				.getIcon("imgTbtn_deleteall"));
		this.btnExecute.setIcon(EASResource.getIcon("imgTbtn_execute"));
		this.menuItemRun.setIcon(EASResource.getIcon("imgTbtn_execute"));
	}

	/**
	 * Finds the first row whose task UUID equals the log UUID and copies counts and state into it.
	 * A finished log, FAILEND or SUCCESSEND, also lists its errors in tblLog, asks the server to
	 * clear the log, and re-enables the controls. A null log is ignored, and a log without a
	 * matching row still reaches tblLog when finished.
	 */
	public void updateLogUI(TaskLog log) {
		if (log == null) {
			return;
		}
		int size = this.tblMain.getRowCount();
		for (int i = 0; i < size; i++) {
			IRow row = this.tblMain.getRow(i);
			TaskExternalCode task = (TaskExternalCode) row.getCell(
					"colTaskStruct").getValue();
			if (task.getTaskUuID().equals(log.getLogUuID())) {
				updateRow(row, log);
				this.tblMain.repaint();
				break;
			}
		}
		if ((TaskStateEnum.FAILEND.equals(log.getTaskState()))
				|| (TaskStateEnum.SUCCESSEND.equals(log.getTaskState()))) {
			displayLogOnTblLog(log);
			try {
				// A failure to clear the server log is ignored.
				this.drs.clearTaskLog(log.getLogUuID());
			} catch (BOSException localBOSException) {
			}
			enableState();
		}
	}

	/**
	 * Adds one locked tblLog row for each non-empty error detail; details that are null or empty
	 * are skipped.
	 */
	private void displayLogOnTblLog(TaskLog logs) {
		int size = logs.getErrorDetailCount();
		int rowNumOfRecordStart = logs.getRowNumOfRecordStart();

		for (int i = 0; i < size; i++) {
			if ((logs.getErrorDetail(i) == null)
					|| (logs.getErrorDetail(i).isEmpty()))
				continue;
			IRow row = this.tblLog.addRow();

			row.getStyleAttributes().setLocked(true);
			row
					.getCell("taskName")
					.setValue(this.idNames.get(logs.getLogUuID()));
			// The displayed row number is the error's row offset plus the log's starting row:
			// offset 4 with a start of 2 shows 6.
			row.getCell("rowNumber").setValue(
					new Integer(logs.getErrorRowNum(i) + rowNumOfRecordStart));
			row.getCell("logSubject").setValue(logs.getErrorSubject(i));
			row.getCell("logDetail").setValue(logs.getErrorDetail(i));
			row.getCell("logDetail").setUserObject(logs.getErrorDetail(i));
			row.setUserObject(logs.getExceptionStack(i));
		}
	}

	/**
	 * The record count is success plus fail, so 95 and 5 give 100. A log without a state shows
	 * PROCESS.
	 */
	private void updateRow(IRow row, TaskLog log) {
		row.getCell("colRecordCount").setValue(
				new Integer(log.getSuccessRecordCount()
						+ log.getFailRecordCount()));
		row.getCell("colSuccessCount").setValue(
				new Integer(log.getSuccessRecordCount()));
		row.getCell("colFailCount").setValue(
				new Integer(log.getFailRecordCount()));
		if (log.getTaskState() != null)
			row.getCell("colStatus").setValue(log.getTaskState());
		else
			row.getCell("colStatus").setValue(TaskStateEnum.PROCESS);
	}

	/**
	 * In import mode, add-new gives 8 and update gives 16. Anything else, including partial import
	 * or no choice at all, gives 128. Export gives 1.
	 */
	private int getMode() {
		if (this.btnImport.isSelected()) {
			if (this.btnAddNewImport.isSelected()) {
				return 8;
			}
			if (this.btnUpdateImport.isSelected()) {
				return 16;
			}
			return 128;
		}

		return 1;
	}

	/**
	 * Import mode means btnImport is selected; any other state counts as export.
	 */
	private boolean isImportMode() {
		boolean isImport = true;
		if (this.btnImport.isSelected())
			isImport = true;
		else {
			isImport = false;
		}
		return isImport;
	}

	/**
	 * Creates the remote run server once and caches it in drs. A failure while creating it is
	 * ignored and the current drs, possibly null, is returned, so a later call tries again.
	 */
	private IDatataskRunServer getInterface() {
		try {
			if (this.drs == null)
				this.drs = DatataskRunServerFactory.getRemoteInstance();
		} catch (BOSException localBOSException) {
		}
		return this.drs;
	}

	/**
	 * Creates the file if absent and overwrites it from the start. An IOException while creating,
	 * opening or writing is logged and not thrown; only a failing close propagates.
	 */
	private void writeFile(byte[] fileBytes, String filePath) throws IOException {
		File file = null;
		FileOutputStream fs = null;
		try {
			file = new File(filePath);

			if (!file.exists()) {
				file.createNewFile();
			}

			fs = new FileOutputStream(file);

			// Null or empty bytes are skipped, which leaves the truncated file empty.
			if ((fs != null) && (fileBytes != null) && (fileBytes.length > 0))
				fs.write(fileBytes);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			return;
		} finally {
			if (fs != null) {
				fs.close();
				fs = null;
			}
		}
	}

	/**
	 * Reads available() bytes with a single read call. If opening fails the result is null, and
	 * any read error leaves the array as filled so far.
	 */
	private byte[] getByteOfFile(String fileName) {
		FileInputStream file = null;
		byte[] fileData = (byte[]) null;
		try {
			file = new FileInputStream(fileName);
			fileData = new byte[file.available()];
			file.read(fileData);
		} catch (Exception localException) {
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch (IOException localIOException) {
				}
				file = null;
			}
		}
		return fileData;
	}

	/**
	 * Returns the row's task after reloading its template from the server and building a new
	 * TaskExternalCode for the session locale. If reloading fails, the stored task is returned
	 * unchanged. A null table, a negative index or a missing row or cell gives null.
	 */
	private ITask getTaskOfRow(KDTable table, int tableRow) {
		TaskExternalCode taskExternalCode = null;
		if ((table == null) || (tableRow < 0)) {
			return taskExternalCode;
		}
		IRow row = table.getRow(tableRow);
		if ((row == null) || (row.getCell("colTaskStruct") == null)) {
			return taskExternalCode;
		}
		taskExternalCode = (TaskExternalCode) row.getCell("colTaskStruct")
				.getValue();
		try {
			IDIETemplate template = (IDIETemplate) getBizInterface();

			DIETemplateInfo templateInfo = template
					.getDIETemplateInfo(new ObjectUuidPK(taskExternalCode
							.getDIETemplateInfo().getId()));

			TaskExternalCode newTaskExternalCode = TaskTemplateAdapter
					.getTaskExternalCode(templateInfo, SysContext
							.getSysContext().getLocale());
			// The new task keeps the old UUID and replaces the stored one, so later UUID matches
			// in updateLogUI still find this row.
			newTaskExternalCode.setTaskUuID(taskExternalCode.getTaskUuID());
			row.getCell("colTaskStruct").setValue(newTaskExternalCode);
			taskExternalCode = newTaskExternalCode;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		return taskExternalCode;
	}

	/**
	 * Fills the alias, file type, file name and mode for one row. A missing sheet name defaults to
	 * sheet1 and a path without an extension is treated as txt. Returns false after showing a
	 * message when the path is missing, the file is invalid or the upload fails.
	 */
	private boolean getParamOfRow(KDTable table, int tableRow,
			DatataskParameter dp) {
		IRow row = table.getRow(tableRow);
		if (row.getCell("colSheetName").getValue() != null)
			dp.alias = row.getCell("colSheetName").getValue().toString();
		else {
			dp.alias = "sheet1";
		}

		String fileName = getFileName(table, tableRow);
		if (fileName == null) {
			MsgBox
					.showError(
							this,
							EASResource
									.getString(
											"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
											"15_DioMainUI"));

			return false;
		}
		if (!isValidFile(fileName)) {
			return false;
		}

		String fileType = GlobalFunction.getFileExtension(fileName);
		if (fileType == null) {
			fileType = "txt";
		}
		dp.setFileType(fileType);
		dp.setOpenFileName(fileName);
		dp.datataskMode = getMode();

		if (isImportMode())
			try {
				UploadFileToServerHelper helper = new UploadFileToServerHelper();

				// In import mode the local file is uploaded, and the parameter then points at the
				// server-side temporary name returned by the helper.
				String serverTmpFileName = helper.uploadFile(fileName);
				dp.setOpenFileName(serverTmpFileName);
			} catch (Exception e) {
				MsgBox.showError(this, e.getMessage());
				return false;
			}
		return true;
	}

	/**
	 * In import mode, an .xls file with more than 20 sheets is rejected: 21 sheets fail and 20
	 * pass. Only the xls extension gets this check. Then, in either mode, the file is created if
	 * missing and its available byte count is tested against the size limit.
	 */
	private boolean isValidFile(String filePath) {
		File file = null;
		FileInputStream f = null;
		if (isImportMode()) {
			String fileExtension = GlobalFunction.getFileExtension(filePath);
			if ("xls".equalsIgnoreCase(fileExtension))
				try {
					ExternalExcelDataReader reader = new ExternalExcelDataReader();

					ArrayList sheetNames = null;
					sheetNames = reader.getSheetNameCollection(filePath);
					// The limit 20 is passed into the message as well, so the message and the
					// check use the same number.
					if (sheetNames.size() > 20) {
						String msg = EASResourceJoinUtil.getString(
								"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
								"16_DioMainUI", new Object[] { Integer
										.valueOf(20) });

						MsgBox.showError(this, msg);
						return false;
					}
				} catch (IOException e) {
					MsgBox.showError(this, EASResource.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"readFileError"));

					return false;
				} catch (Exception readEx) {
					MsgBox.showError(this, readEx.getMessage());

					return false;
				}
		}
		try {
			// Creating a missing file lets an export target that does not exist yet pass. A newly
			// created file has 0 available bytes and passes the size check, in import mode too.
			file = new File(filePath);

			if (!file.exists()) {
				file.createNewFile();
			}
			f = new FileInputStream(filePath);
			// files larger than 10 MB are rejected
			if ((f != null) && (f.available() > 10485760)) {
				MsgBox.showError(this, EASResource.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"importfiletoolarge"));

				return false;
			}

			return true;
		} catch (FileNotFoundException e) {
			MsgBox.showInfo(this, e.getMessage());
			logger.error(e.getMessage(), e);

			return false;
		} catch (IOException e) {
			MsgBox.showInfo(this, e.getMessage());
			logger.error(e.getMessage(), e);
			return false;
		} finally {
			if (file != null) {
				file = null;
			}
			if (f != null)
				try {
					f.close();
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
				}
			f = null;
		}
	}

	/**
	 * Anything other than a Boolean, including null, counts as unchecked.
	 */
	private boolean hasCheckedRow(KDTable table, int tableRow) {
		Object tmp = table.getCell(tableRow, "colSelect").getValue();
		if (!(tmp instanceof Boolean)) {
			return false;
		}
		return ((Boolean) tmp).booleanValue();
	}

	/**
	 * Returns the string form of the path cell, or null when the cell is empty.
	 */
	private String getFileName(KDTable table, int tableRow) {
		IRow row = table.getRow(tableRow);
		if (row.getCell("colFilePath").getValue() != null) {
			return row.getCell("colFilePath").getValue().toString();
		}

		return null;
	}

	/**
	 * After the inherited handler runs, opens TranslateUI through the UIModelDialogFactory,
	 * passing this UI in a UIContext.
	 */
	public void actionTranslate_actionPerformed(ActionEvent e) throws Exception {
		super.actionTranslate_actionPerformed(e);
		IUIFactory uiFactory = null;
		Map ctx = new UIContext(this);
		uiFactory = UIFactory
				.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");

		IUIWindow translateDialog = uiFactory.create(
				TranslateUI.class.getName(), ctx);

		translateDialog.show();
	}

	protected ITreeBase getTreeInterface() throws Exception {
		return TemplateFolderFactory.getRemoteInstance();
	}

	/**
	 * Left empty; the constructor also hides and disables the view action.
	 */
	public void actionView_actionPerformed(ActionEvent e) throws Exception {
	}
}
