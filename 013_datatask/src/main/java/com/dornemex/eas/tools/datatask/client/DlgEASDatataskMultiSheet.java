/*
 * Runs multi-sheet Excel import and export from one dialog. The user picks a file, ticks which
 * tasks to run (one table row per DatataskParameter, each tied to a template sheet), and chooses
 * the import and error-handling modes. OK checks the file and fills each chosen parameter with the
 * run's shared uuid, file type, open file name and error mode. It then starts a worker thread that
 * calls the remote run server and posts either the task log or the exception to the event thread
 * through UpdateUIRunnable, while a second thread animates the progress bar until
 * stopProgressRequest. In template import mode the dialog instead reads the file's structure into
 * structInfo, sets isOK and hides itself.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDButtonGroup;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDProgressBar;
import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDStatusBar;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.metadata.configure.ConfigMDUtil;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tools.datatask.DIETemplateCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskMode;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DatataskRunServerFactory;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.IDIETemplate;
import com.dornemex.eas.tools.datatask.IDatataskRunServer;
import com.dornemex.eas.tools.datatask.ImportModeEnum;
import com.dornemex.eas.tools.datatask.ReturnInfo;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.runtime.AbstractExternalDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalCSVDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelXDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.ExternalTextDataReader;
import com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException;
import com.dornemex.eas.tools.datatask.runtime.UploadFileToServerHelper;
import com.dornemex.eas.tools.datatask.task.ITask;
import com.dornemex.eas.tools.datatask.task.TaskTemplateAdapter;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.tools.datatask.util.GlobalInfo;
import com.dornemex.eas.tools.datatask.util.ZipUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;
import org.apache.poi.util.RecordFormatException;

/**
 * 描述： 多页签模式下，数据导入、导出对话框
 */
public class DlgEASDatataskMultiSheet extends KDDialog implements ActionListener,
		ComponentListener {
	private static final Logger logger = Logger.getLogger(DlgEASDatataskMultiSheet.class);
	// 从外面传进来的数据
	private ArrayList params = null;
	
	// 实际传给适配层执行的数据
	private ArrayList selectedParams = null;
	
	private ArrayList logs = null;
	
	private boolean isDone = false;

	// uses to judge datatask mode.
	private int mode = 8;

	// uses to judge max size of the file user choose.
	private static long MaxFileSize = 10 * 1024 * 1024;

	/**
	 * Read by the caller after the dialog closes. It is set true after a server run returns
	 * without exception or after a template structure is read, and false on cancel or on a failed
	 * run.
	 */
	public boolean isOK = false;

	private KDPanel pnlInfos = new KDPanel();

	private KDPanel pnlBtns = new KDPanel();

	private static KDStatusBar statusBar = null;

	private KDProgressBar progressBar = new KDProgressBar();

	private KDComboBox cbxMoreExcels = new KDComboBox();

	private KDLabel lblBizs = new KDLabel();

	private KDLabel lblFile = new KDLabel();

	private KDTextField txtFile = new KDTextField();

	private KDLabelContainer lblcFile = new KDLabelContainer();

	private KDLabelContainer lblcBizs = new KDLabelContainer();

	/**
	 * One row per task: a choose check box, the alias the task arrived with, and its template
	 * sheet name. Each row's user object is the DatataskParameter that the row runs.
	 */
	private KDTable tblTasks = new KDTable();

	/**
	 * Opens a file chooser in import modes or a save dialog in export modes; onBtnOpenClicked
	 * decides which.
	 */
	private KDWorkButton btnOpen = new KDWorkButton("",
			GlobalInfo.getIcon("tbtn_open"));

	private KDSeparator separator = new KDSeparator();

	/**
	 * Clicking it calls exportTemplate. initGUIControl hides it in mode 1 and leaves it disabled
	 * in every mode; enableButtons does not turn it back on.
	 */
	private KDButton btnExportTemplate2 = new KDButton();

	/**
	 * Laid out only in mode 32, where it reads the chosen file's structure instead of running
	 * tasks.
	 */
	private KDButton btnImportTemplate = new KDButton();

	private KDButton btnOk = new KDButton();

	private KDButton btnCancel = new KDButton();

	private KDPanel pnlCanHide = new KDPanel();

	private KDPanel blankPanel = new KDPanel();

	/**
	 * Re-reads the sheet names of the chosen file; HideOrVisibleSheet shows it only for xls or
	 * xlsx paths.
	 */
	private KDWorkButton btnRefreshSheet = new KDWorkButton("",
			EASResource.getIcon("imgTbtn_refresh"));

	private KDButtonGroup bgRadio = new KDButtonGroup();
	
	/**
	 * Holds the add-new and overwrite radio buttons. It gets its border and buttons only when
	 * isSltSheet is set in an import mode, but every layout branch adds it to the content pane.
	 */
	private KDPanel ImportModePanel = new KDPanel();
	
	private KDButtonGroup btnImportGroup = new KDButtonGroup();
	
	/**
	 * When selected, initImportParams gives each chosen task datataskMode 8.
	 */
	private KDRadioButton btnAddNew = new KDRadioButton();
	
	/**
	 * When selected, initImportParams gives each chosen task datataskMode 16.
	 */
	private KDRadioButton btnOverWrite = new KDRadioButton();

	// uses to specify sizes of the dialog
	private final int nWidth = 530;

	private final int nHeight = 450;

	private final int nMinOffset = 3;

	private final int nMaxOffset = 10;

	private final int nDlgBorderHeight = 27;

	private final int nDlgBorderWidth = 8;

	/**
	 * When true in an import mode, the dialog builds the task table with import-mode choices, and
	 * choosing an xls or xlsx file starts refreshSheet.
	 */
	private boolean isSltSheet = false;

	/**
	 * A fresh id is made on each OK click. It is copied into every selected parameter as its log
	 * uuid and then used to fetch and clear the server task log.
	 */
	private String uuid = null;

	/**
	 * The remote run service is created on the worker thread by invokeServer or
	 * invokeExportServer. It is null until the first run, so clearLog does nothing before then.
	 */
	private IDatataskRunServer iDatatask = null;

	private DlgEASDatataskLog dlgLog = null;
	
	private DlgEASDatataskImportLog impDlgLog = null;

	// the data structure of the external file.
	private ExternalStructInfo structInfo = null;

	/**
	 * Holds two exclusive radio buttons. addErrorHandleMode copies the chosen one into each
	 * parameter's context map.
	 */
	private KDPanel pnlErrorHandleMode = new KDPanel();
	
	KDButtonGroup btnErrorGroup = new KDButtonGroup();
	
	/**
	 * Selected by default in initGUIControl; btnErrorGroup keeps it exclusive with
	 * btnReturnWhenFinish.
	 */
	private KDRadioButton btnReturnRightnow = new KDRadioButton();
	
	private KDRadioButton btnReturnWhenFinish = new KDRadioButton();
	
	private KDComboBox comboErrorHandleMode = new KDComboBox();
	
	/**
	 * Image label placed in grid column 0, spanning the full height of the form rows.
	 */
	private KDLabel LabelWizard = new KDLabel(EASResource.getIcon("imgTransfers_pic260"));
	
	/**
	 * Wraps the progress bar with a caption set per mode. It stays hidden until onPreparedToRun
	 * and is hidden again by onFinishedRunning or by any layout pass.
	 */
	private KDLabelContainer LabelProcess = new KDLabelContainer(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "importing"));

	/**
	 * Convenience constructor that always passes isSltSheet as true, so the task table is built in
	 * import modes.
	 */
	public DlgEASDatataskMultiSheet(Frame parent, ArrayList params, int mode) {
		this(parent, params, mode, true);
	}

	public DlgEASDatataskMultiSheet(Dialog parent, ArrayList params,
			int mode) {
		this(parent, params, mode, true);
	}

	/**
	 * When set, choosing a file in mode 1 uses the multi-file save chooser instead of the single
	 * one.
	 */
	private boolean multiExportFlag = false;

	public boolean isMultiExportFlag() {
		return multiExportFlag;
	}

	public void setMultiExportFlag(boolean multiExportFlag) {
		this.multiExportFlag = multiExportFlag;
	}
	
	/**
	 * Builds the whole dialog during construction through init. params must hold at least one
	 * DatataskParameter, because the title and the table setup both read element 0.
	 */
	public DlgEASDatataskMultiSheet(Dialog parent, ArrayList params,
			int mode, boolean isSltSheet) {
		super(parent);
		init(params, mode, isSltSheet);
	}

	public DlgEASDatataskMultiSheet(Frame parent, ArrayList params,
			int mode, boolean isSltSheet) {
		super(parent);
		init(params, mode, isSltSheet);
	}

	/**
	 * Mode 0 becomes 8 before anything else reads mode. Exceptions from jbInit are logged at debug
	 * level and not rethrown, so the constructor still returns.
	 */
	private void init(ArrayList params, int mode, boolean isSltSheet) {
		this.params = params;
		this.mode = mode;
		if (this.mode == 0) {
			this.mode = 8;// 默认数据导入
		}
		this.isSltSheet = isSltSheet;
		try {
			jbInit();
		} catch (Exception e) {
			logger.debug(e.getMessage());
		}
	}
	
	public void setHideOverBox(boolean isHide){
	}
	
	/**
	 * 初始化控件一些属性
	 */
	private void initGUIControl() {
		lblFile.setText(EASResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource", "file"));
		txtFile.setText("");
		lblBizs.setText(EASResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource", "bizModuleName"));
		lblcFile.setBoundEditor(txtFile);
		lblcFile.setBoundLabel(lblFile);
		lblcFile.setBoundLabelUnderline(true);
		lblcFile.setBoundLabelLength(80);
		LabelProcess.setBoundEditor(progressBar);
		btnExportTemplate2.setText(EASResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource", "exporttemplate"));
		btnImportTemplate.setText(EASResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource", "importtemplate"));
		btnOk.setText(EASResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource", "ok"));
		btnCancel.setText(EASResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource", "cancel"));
		btnExportTemplate2.setMnemonic('T');
		btnOpen.setToolTipText(EASResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource", "selectfile"));
		btnRefreshSheet.setToolTipText(EASResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource", "refreshsheet"));
		// 文件名称不允许编辑.
		txtFile.setEditable(false);
		// 只读.
		this.txtFile.setAccessAuthority(1);
		setStatusBar(null);
		
		progressBar.setMinimum(0);
		progressBar.setMaximum(100);
		
		// Sets the title from the first parameter's alias. It runs before the table setup below,
		// which renames aliases, so the title keeps the alias as passed in.
		changeByMode();
		
		btnAddNew.setName("btnAddNew");
		btnAddNew.setText(ImportModeEnum.ADDNEW.getAlias());
		btnOverWrite.setName("btnOverWrite");
		btnOverWrite.setText(ImportModeEnum.OVERWRITE.getAlias());
		// Grouping makes add-new and overwrite exclusive. Neither is selected here;
		// initCbxImportModel picks one from the template's permissions.
		btnImportGroup.add(btnAddNew);
		btnImportGroup.add(btnOverWrite);
		
		btnReturnRightnow.setName("btnReturnRightNow");
		btnReturnRightnow.setText(ErrorHandleModeEnum.ReturnRightnow.getAlias());
		btnReturnWhenFinish.setName("btnReturnWhenFinish");
		btnReturnWhenFinish.setText(ErrorHandleModeEnum.ReturnWhenFinish.getAlias());
		btnErrorGroup.add(btnReturnRightnow);
		btnErrorGroup.add(btnReturnWhenFinish);
		// Default error-handling choice, so addErrorHandleMode finds a selection unless the user
		// changes it.
		btnReturnRightnow.setSelected(true);
		
		// Only the multi-sheet import and mode 1 build the task table. Other modes leave it with
		// no rows, which initImportParams treats as "run every passed parameter".
		if (isSltSheet && DatataskMode.isImpMode(mode)){
			initCbxImportModel();
		}else if(1 == mode) {
			btnExportTemplate2.setVisible(false);
			initCbxExportModel();
		}

		// Runs after the mode-specific setup, so the template export button starts disabled in
		// every mode.
		btnExportTemplate2.setEnabled(false);
	}
	
	/**
	 * 初始化页签表格：导出功能.
	 */
	private void initCbxExportModel() {
		// If the first element is not a DatataskParameter, the table is left with no columns or
		// rows.
		if (!(params.get(0) instanceof DatataskParameter)) {
			logger.error("params is not instance of DatataskParameter.");
			return;
		}

        // Three columns keyed choose, task and sheet. The task and sheet cells are locked, so only
        // the check box can be edited.
        IColumn chooseColumn = tblTasks.addColumn();
        chooseColumn.setKey("choose");
        chooseColumn.setWidth(80);
        chooseColumn.setEditor(new KDTDefaultCellEditor(new KDCheckBox()));

        IColumn taskNameColumn = tblTasks.addColumn();
        taskNameColumn.setKey("task");
        taskNameColumn.setWidth(120);
        taskNameColumn.getStyleAttributes().setLocked(true);

        IColumn sheetNameColumn = tblTasks.addColumn();
        sheetNameColumn.setKey("sheet");
        sheetNameColumn.setWidth(150);
        sheetNameColumn.getStyleAttributes().setLocked(true);

        tblTasks.getHead();
        // A single head row whose choose cell holds a select-all check box. That cell is
        // explicitly unlocked so it can be clicked.
        IRow headRow = tblTasks.addHeadRow();
        headRow.setResizeable(false);
        headRow.getCell("choose").setValue(true);
        headRow.getCell("task").setValue(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "taskName"));
        headRow.getCell("sheet").setValue(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fileSheetName"));
        headRow.getCell("choose").getStyleAttributes().setLocked(false);
        
        KDCheckBox chkSelectAll = new KDCheckBox();

        // Toggling the header box ticks or clears every row through setSelectAll.
        chkSelectAll.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                KDCheckBox target = (KDCheckBox) e.getSource();

                setSelectAll(target.isSelected());
            }

        });

        headRow.getCell(0).setEditor(new KDTDefaultCellEditor(chkSelectAll));
              
        for (int i = 0; i < params.size(); i++) {
			try {
				DatataskParameter dp = (DatataskParameter) params.get(i);
				String templateNumber = null;
				// The template number is the text after the last dot of the solution name; for
				// example, a.b.T01 gives T01. A name without a dot is used whole, because
				// lastIndexOf returns -1 and substring starts at 0.
				if (dp.solutionName != null) {
					templateNumber = dp.solutionName.substring(dp
							.solutionName.lastIndexOf('.') + 1);
				}
				// Each parameter makes its own remote query for templates with that number. The
				// first result supplies the sheet name for the current locale.
				IDIETemplate iTemplate = DIETemplateFactory
						.getRemoteInstanceWithObjectContext(mainOrgContext);
				DIETemplateCollection coll = iTemplate
						.getDIETemplateCollection("where number = '"
								+ templateNumber + "'");

				DIETemplateInfo info = coll.get(0);
					
					String sheetName = info.getSheetName(ConfigMDUtil.getContext().getLocale());
					String taskName = dp.getAlias();
					// The parameter's alias is overwritten with the sheet name, while the row
					// shows the old alias as the task name. Later readers of alias, such as
					// exportTemplate, therefore see the sheet name.
					dp.setAlias(sheetName);
					
					IRow row = tblTasks.addRow();
	                row.getCell("choose").setValue(true);
	                row.getCell("task").setValue(taskName);
	                row.getCell("sheet").setValue(sheetName);

					// The row carries the parameter object itself, so ticking a row selects that
					// exact object for initImportParams or initExportParams.
					row.setUserObject(dp);
				
			} catch (BOSException e) {
				// If the lookup fails, the failure is only logged; that parameter gets no row and
				// cannot be chosen.
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * 初始化页签表格：导入功能.
	 */
	private void initCbxImportModel() {
		if (!(params.get(0) instanceof DatataskParameter)) {
			logger.error("params is not instance of DatataskParameter.");
			return;
		}
		//初始化页面显示 
		try {
			Object param = params.get(0);
			DatataskParameter dp = (DatataskParameter)param;
			String templateNumber = null;
			if (dp.solutionName != null) {
				templateNumber = dp.solutionName.substring(dp.solutionName.lastIndexOf('.') + 1);
			}
			IDIETemplate iTemplate = DIETemplateFactory.getRemoteInstanceWithObjectContext(mainOrgContext);
			DIETemplateCollection coll = iTemplate.getDIETemplateCollection("where number = '" + templateNumber + "'");
			if (coll != null && coll.size() > 0) {
				// The import mode follows the first parameter's template only. Both buttons are
				// disabled, then each is re-enabled if the template allows it. Add-new wins the
				// default selection, and overwrite is selected only when it is the sole option.
				btnAddNew.setEnabled(false);
				btnOverWrite.setEnabled(false);
				DIETemplateInfo info = coll.get(0);
				if(info.isAllowAddNewImport()){
					btnAddNew.setEnabled(true);
					btnAddNew.setSelected(true);
				}
				if(info.isAllowOverWriteImport()){
					btnOverWrite.setEnabled(true);
				}
				if(!btnAddNew.isEnabled() && btnOverWrite.isEnabled()){
					btnOverWrite.setSelected(true);
				}
			}
		} catch (BOSException e) {
			// If the lookup fails, or finds no template, both buttons stay enabled and unselected.
			// If the template allows neither mode, both end up disabled and unselected. In either
			// case initImportParams reports configTemplateImportMode unless the user picks one.
			logger.error(e.getMessage(), e);
		}
	
		
        // The columns, header with select-all box, and per-parameter rows below are built the same
        // way as the export table in initCbxExportModel.
        IColumn chooseColumn = tblTasks.addColumn();
        chooseColumn.setKey("choose");
        chooseColumn.setWidth(80);
        chooseColumn.setEditor(new KDTDefaultCellEditor(new KDCheckBox()));

        IColumn taskNameColumn = tblTasks.addColumn();
        taskNameColumn.setKey("task");
        taskNameColumn.setWidth(120);
        taskNameColumn.getStyleAttributes().setLocked(true);

        IColumn sheetNameColumn = tblTasks.addColumn();
        sheetNameColumn.setKey("sheet");
        sheetNameColumn.setWidth(150);
        sheetNameColumn.getStyleAttributes().setLocked(true);

        tblTasks.getHead();
        IRow headRow = tblTasks.addHeadRow();
        headRow.setResizeable(false);
        headRow.getCell("choose").setValue(true);
        headRow.getCell("task").setValue("任务名称");
        headRow.getCell("sheet").setValue("文件页签");
        headRow.getCell("choose").getStyleAttributes().setLocked(false);
        
        KDCheckBox chkSelectAll = new KDCheckBox();

        chkSelectAll.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                KDCheckBox target = (KDCheckBox) e.getSource();

                setSelectAll(target.isSelected());
            }

        });

        headRow.getCell(0).setEditor(new KDTDefaultCellEditor(chkSelectAll));
              
        // Each parameter makes one remote template lookup, gets a row, and has its alias replaced
        // by the sheet name; a failed lookup skips that row.
        for (int i = 0; i < params.size(); i++) {
			try {
				DatataskParameter dp = (DatataskParameter) params.get(i);
				String templateNumber = null;
				if (dp.solutionName != null) {
					templateNumber = dp.solutionName.substring(dp
							.solutionName.lastIndexOf('.') + 1);
				}
				IDIETemplate iTemplate = DIETemplateFactory
						.getRemoteInstanceWithObjectContext(mainOrgContext);
				DIETemplateCollection coll = iTemplate
						.getDIETemplateCollection("where number = '"
								+ templateNumber + "'");

				DIETemplateInfo info = coll.get(0);
					
					String sheetName = info.getSheetName(ConfigMDUtil.getContext().getLocale());
					String taskName = dp.getAlias();
					dp.setAlias(sheetName);
					
					IRow row = tblTasks.addRow();
	                row.getCell("choose").setValue(true);
	                row.getCell("task").setValue(taskName);
	                row.getCell("sheet").setValue(sheetName);

					row.setUserObject(dp);
				
			} catch (BOSException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * 初始化界面布局
	 */
	private void initUIContentLayout() {
		// Called from jbInit and again after each file choice in onBtnOpenClicked. Swing moves a
		// component that is already in a container rather than duplicating it, so a repeat call
		// only re-applies the same constraints.
		Container contentPane = getContentPane();
		contentPane.setLayout(new GridBagLayout());

		KDPanel panelProcess = new KDPanel();
		panelProcess.add(LabelProcess);

		pnlInfos.setLayout(new GridBagLayout());
		// Row 0 of the info panel: the file field spans grid columns 0 to 2 and stretches, and the
		// open button sits in column 3 at its natural width.
		pnlInfos.add(lblcFile, new GridBagConstraints(0, 0, 3, 1, 1, 0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		pnlInfos.add(btnOpen, new GridBagConstraints(3, 0, 1, 1, 0, 0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(0, 1, 0, 0), 0, 0));
		
		pnlErrorHandleMode.setLayout(new BorderLayout());
		pnlErrorHandleMode.setBorder(new TitledBorder(BorderFactory
				.createEtchedBorder(new Color(255, 255, 255), new Color(148,
						145, 140)), EASResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource",
				"dataErrorHandle")));
		pnlErrorHandleMode.setToolTipText(EASResource.getString(
				"com.dornemex.eas.tools.datatask.DatataskResource",
				"dataErrorHandle"));
		pnlErrorHandleMode.add(btnReturnRightnow, BorderLayout.NORTH);
		pnlErrorHandleMode.add(btnReturnWhenFinish, BorderLayout.SOUTH);

		pnlBtns.setLayout(new GridBagLayout());

		// The button bar depends on mode. Mode 1 shows template export, OK captioned export, and
		// cancel. Import modes show the same with OK captioned import. Mode 32 replaces OK with
		// the template import button. Mode 64 shows only template export and cancel.
		if (1 == mode) {
			LabelProcess.setBoundLabelText(EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"exporting"));
			btnOk.setText(EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource", "export"));
			pnlBtns.add(separator, new GridBagConstraints(0, 0, 5, 1, 0, 0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					new Insets(10, 0, 0, 0), 0, 0));
			// An ipadx of -10 makes the button 10 pixels narrower than its minimum width inside
			// its cell.
			pnlBtns.add(btnExportTemplate2, new GridBagConstraints(0, 1, 1, 1,
					1, 0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(8, 10, 8, 10),
					-10, 0));
			pnlBtns.add(blankPanel, new GridBagConstraints(1, 1, 2, 1, 1, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(8, 0, 8, 0), 0, 0));
			pnlBtns.add(btnOk, new GridBagConstraints(3, 1, 1, 1, 0, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(8, 0, 8, 0), 20, 0));
			pnlBtns.add(btnCancel, new GridBagConstraints(4, 1, 1, 1, 0, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(8, 5, 8, 10), 20, 0));
		} else if (DatataskMode.isImpMode(mode)) {
			btnOk.setText(EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource", "import"));
			LabelProcess.setBoundLabelText(EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"importing"));
			pnlBtns.add(separator, new GridBagConstraints(0, 0, 5, 1, 1, 0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					new Insets(10, 0, 0, 0), 0, 0));
			pnlBtns.add(btnExportTemplate2, new GridBagConstraints(0, 1, 1, 1,
					1, 0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(8, 10, 8, 0),
					-10, 0));
			pnlBtns.add(blankPanel, new GridBagConstraints(1, 1, 2, 1, 1, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(8, 0, 8, 0), 0, 0));
			pnlBtns.add(btnOk, new GridBagConstraints(3, 1, 1, 1, 0, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(8, 0, 8, 0), 20, 0));
			pnlBtns.add(btnCancel, new GridBagConstraints(4, 1, 1, 1, 0, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(8, 5, 8, 10), 20, 0));
		} else if (32 == mode ){
			LabelProcess.setBoundLabelText(EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"importing"));
			pnlBtns.add(separator, new GridBagConstraints(0, 0, 5, 1, 0, 0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					new Insets(5, 0, 0, 0), 0, 0));
			pnlBtns.add(blankPanel, new GridBagConstraints(0, 1, 2, 1, 1, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(8, 0, 8, 0), 0, 0));
			pnlBtns.add(btnImportTemplate, new GridBagConstraints(3, 1, 1, 1, 0,
					0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(8, 0, 8, 0), 10, 0));
			pnlBtns.add(btnCancel, new GridBagConstraints(4, 1, 1, 1, 0, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(8, 5, 8, 10), 0, 0));			
		} else if (64 == mode) {
			LabelProcess.setBoundLabelText(EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"exporting"));
			pnlBtns.add(separator, new GridBagConstraints(0, 0, 5, 1, 0, 0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					new Insets(5, 0, 0, 0), 0, 0));
			pnlBtns.add(blankPanel, new GridBagConstraints(0, 1, 2, 1, 1, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(8, 0, 8, 0), 0, 0));
			pnlBtns.add(btnExportTemplate2, new GridBagConstraints(3, 1, 1, 1,
					0, 0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(8, 0, 8, 0), 0, 0));
			pnlBtns.add(btnCancel, new GridBagConstraints(4, 1, 1, 1, 0, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(8, 5, 8, 10), 0, 0));
		}
		
		// Two layouts. The multi-sheet import and mode 1 put the image in column 0 over eight rows
		// and the table in rows 1 to 4 of column 1. Every other mode has no table and stacks file,
		// error handling, import mode and progress in rows 0 to 3.
		if (isSltSheet && DatataskMode.isImpMode(mode)) {
			ImportModePanel.setLayout(new BorderLayout());
			ImportModePanel.setBorder(new TitledBorder(BorderFactory
					.createEtchedBorder(new Color(255, 255, 255), new Color(
							148, 145, 140)), EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"importMode")));
			ImportModePanel.setToolTipText(EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"importMode"));
			ImportModePanel.add(btnAddNew, BorderLayout.NORTH);
			ImportModePanel.add(btnOverWrite, BorderLayout.SOUTH);
			pnlCanHide.setLayout(new GridBagLayout());
			
			contentPane.add(LabelWizard, new GridBagConstraints(0, 0, 1, 8, 0, 1, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
					new Insets(10, 10, 0, 0), 1, 1));
			
			
			contentPane.add(pnlInfos, new GridBagConstraints(1, 0, 1, 1, 1, 0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					new Insets(10, 10, 0, 10), 0, 0));
			// The table spans four grid rows, fills both ways and has weighty 1, so it takes most
			// of the spare height.
			contentPane.add(tblTasks, new GridBagConstraints(1, 1, 1, 4, 1, 1,
					GridBagConstraints.NORTH, GridBagConstraints.BOTH,
					new Insets(10, 10, 0, 10), 0, 0));
			contentPane.add(pnlErrorHandleMode, new GridBagConstraints(1, 5,
					1, 1, 1, 0, GridBagConstraints.EAST,
					GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10),
					0, 0));
			contentPane.add(ImportModePanel, new GridBagConstraints(1, 6, 1, 1,
					1, 0, GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0,
					0));
			// The progress row also has weighty 1 and anchors south, so it shares the leftover
			// height with the table and sits at its bottom.
			contentPane.add(LabelProcess, new GridBagConstraints(1, 7, 1, 1, 1, 1,
					GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
					new Insets(0, 10, 10, 10), 0, 0));
			
			// The button bar spans the full width below all other rows: row 8 here and row 4 in
			// the short layout.
			contentPane.add(pnlBtns, new GridBagConstraints(0, 8,
					5, 1, 0.5, 0.5, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		} else if (1 == mode) {
			pnlCanHide.setLayout(new GridBagLayout());
			
			contentPane.add(LabelWizard, new GridBagConstraints(0, 0, 1, 8, 0, 1, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
					new Insets(10, 10, 0, 0), 1, 1));
			
			
			contentPane.add(pnlInfos, new GridBagConstraints(1, 0, 1, 1, 1, 0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					new Insets(10, 10, 0, 10), 0, 0));
			contentPane.add(tblTasks, new GridBagConstraints(1, 1, 1, 4, 1, 1,
					GridBagConstraints.NORTH, GridBagConstraints.BOTH,
					new Insets(10, 10, 0, 10), 0, 0));

			contentPane.add(pnlErrorHandleMode, new GridBagConstraints(1, 5,
					1, 1, 1, 0, GridBagConstraints.EAST,
					GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10),
					0, 0));
			contentPane.add(ImportModePanel, new GridBagConstraints(1, 6, 1, 1,
					1, 0, GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0,
					0));
			contentPane.add(LabelProcess, new GridBagConstraints(1, 7, 1, 1, 1, 1,
					GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
					new Insets(0, 10, 10, 10), 0, 0));
			
			contentPane.add(pnlBtns, new GridBagConstraints(0, 8,
					5, 1, 0.5, 0.5, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		}else{
			contentPane.add(LabelWizard, new GridBagConstraints(0, 0, 1, 4, 0, 1, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
					new Insets(10, 10, 0, 0), 1, 1));
			
			
			contentPane.add(pnlInfos, new GridBagConstraints(1, 0, 1, 1, 1, 0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					new Insets(10, 10, 0, 10), 0, 0));
			contentPane.add(pnlErrorHandleMode, new GridBagConstraints(1, 1,
					1, 1, 1, 0, GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10),
					0, 0));
			contentPane.add(ImportModePanel, new GridBagConstraints(1, 2, 1, 1,
					1, 0, GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0,
					0));
			contentPane.add(LabelProcess, new GridBagConstraints(1, 3, 1, 1, 1, 1,
					GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
					new Insets(0, 10, 10, 10), 0, 0));
			contentPane.add(pnlBtns, new GridBagConstraints(0, 4,
					4, 1, 0.5, 0.5, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			
		}
		// Runs on every layout pass, so choosing a file also hides the progress row.
		LabelProcess.setVisible(false);
	}

	/**
	 * 初始化事件监听器.
	 */
	private void initListener() {
		// The dialog is its own listener: every button click goes through actionPerformed, and the
		// component callbacks are empty.
		this.addComponentListener(this);
		
		//按钮事件.
		btnOpen.addActionListener(this);
		btnImportTemplate.addActionListener(this);
		btnOk.addActionListener(this);
		btnCancel.addActionListener(this);
		btnRefreshSheet.addActionListener(this);
		btnExportTemplate2.addActionListener(this);
	}

	/**
	 * 初始化界面大小及一些控件等.
	 */
	private void jbInit() {
		this.setResizable(false);
		// Centers the fixed 530 by 450 dialog. On a 1920 by 1080 screen the origin is (1920-530)/2
		// = 695 and (1080-450)/2 = 315.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int width = screenSize.width - nWidth;
        int height = screenSize.height - nHeight;
		this.setBounds(width/2, height/2, nWidth, nHeight);
		// Pressing Enter triggers OK.
		this.getRootPane().setDefaultButton(btnOk);
		// initUIContentLayout must run after initGUIControl, because it replaces the plain OK
		// caption with export or import and needs the table already built.
		initGUIControl();
		initUIContentLayout();
		initListener();
	}
	
	// 设置当前主组织上下文。
	public void setMainOrgContext(Context ctx){
		// This context is passed to the remote factories that create the run server in
		// invokeServer and invokeExportServer.
		this.mainOrgContext = ctx;
	}
	
	// 获取当前主组织上下文。
	public Context getMainOrgContext(){
		return this.mainOrgContext;
	}
	
	// 当前主组织的上下文。
    private Context mainOrgContext = null;
	
	private void initErrorHandleBox() {
		comboErrorHandleMode.removeAllItems();
		comboErrorHandleMode.addItem(ErrorHandleModeEnum.ReturnRightnow);
		comboErrorHandleMode.addItem(ErrorHandleModeEnum.ReturnWhenTen);
		comboErrorHandleMode.addItem(ErrorHandleModeEnum.ReturnWhenFifty);
		comboErrorHandleMode.addItem(ErrorHandleModeEnum.ReturnWhenhundred);
		comboErrorHandleMode.addItem(ErrorHandleModeEnum.ReturnWhenFinish);
		comboErrorHandleMode.setSelectedIndex(0);
	}
	
	/**
	 * 根据datataskMode更改UI.
	 */
	private void changeByMode() {
		// Only the first parameter is read. Modes 1 and 64 get an export title, import modes get
		// an import title, and any other mode leaves the title unset.
		DatataskParameter tmp = (DatataskParameter) params.get(0);
		String alias = tmp.alias;

		if (1 == mode || 64 == mode) {
			setTitle(alias
					+ " "
					+ EASResource.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"export"));
		} else if (DatataskMode.isImpMode(mode)) {
			setTitle(alias
					+ " "
					+ EASResource.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"import"));
		}
	}

	/**
	 * Runs on the event thread after a failed sheet read. It shows the message, then undoes the
	 * wait cursor and disabled buttons that refreshSheet set.
	 */
	private class ExceptionRunnable implements Runnable {
		private String exMsg;
		
		public void setExMsg(String msg) {
			this.exMsg = msg;
		}
		
		public void run() {
			MsgBox.showInfo(DlgEASDatataskMultiSheet.this, exMsg);
			
			toDefaultCursor();
			enableButtons();
		}
	}

	/**
	 * Posted after a sheet read succeeds, to undo refreshSheet's wait cursor and disabled buttons
	 * on the event thread.
	 */
	private class EndRunnable implements Runnable {
		private ArrayList sheetNamesColl;
		
		public void setSheetNames(ArrayList sheetNames) {
			sheetNamesColl = sheetNames;
		}
		public void run() {
			toDefaultCursor();
			enableButtons();
		}
	}

	/**
	 * reads the sheet names of the chosen file in a background thread.
	 */
	private void refreshSheet() {
		// The wait cursor and disabled buttons are set on the event thread before the reader
		// thread starts; the posted runnables undo them.
		setCursor(Cursor
				.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
		
		// 将按钮置为不可用.
		disableButtons();

		Thread refreshThread = new Thread() {
			public void run() {
				// Only xls and xlsx are read. Any other extension leaves the name list null and
				// goes straight to EndRunnable.
				String fileExtension = GlobalFunction
						.getFileExtension(getFileName());

				ArrayList sheetNames = null;
				try {
					if ("xls".equalsIgnoreCase(fileExtension)) {
						ExternalExcelDataReader reader = new ExternalExcelDataReader();
						sheetNames = reader.getSheetNameCollection(getFileName());
					}

					if ("xlsx".equalsIgnoreCase(fileExtension)) {
						ExternalExcelXDataReader reader = new ExternalExcelXDataReader();
						sheetNames = reader.getSheetNameCollection(getFileName());
					}
					
				} catch (RecordFormatException e) {
					// A malformed record clears the chosen path, so a later OK reports that no
					// file is chosen. This text change is made from the worker thread.
					txtFile.setText("");
					ExceptionRunnable exRun = new ExceptionRunnable();
					String msg = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
							"recordFormatException");

					exRun.setExMsg(msg);
					SwingUtilities.invokeLater(exRun);
					
					return;
				} 
				catch (Exception err) {
					// Any other failure keeps the path and shows the exception's own message.
					ExceptionRunnable exRun = new ExceptionRunnable();
					exRun.setExMsg(err.getMessage());
					SwingUtilities.invokeLater(exRun);
					logger.error("open excel file error:" + err);
					return;
				} 
				
				EndRunnable endRun = new EndRunnable();
				endRun.setSheetNames(sheetNames);
				
				SwingUtilities.invokeLater(endRun);
			}
		};

		refreshThread.start();
	}

	private void toDefaultCursor() {
		setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * 只导出模板.
	 */
	private void onBtnExportTemplateClicked() {
		// invoke export
		DatataskParameter param = (DatataskParameter) params.get(0);
		param.getContextParam().put("exportTemplateOnly", "true");
		onBtnOKClicked();
	}
	
	/**
	 * runs the multi-sheet export tasks and writes the exported files to the client.
	 * @param params
	 */
	private void invokeExportTasks(ArrayList<DatataskParameter> params) throws Exception {

		// 清除缓存，避免缓存问题
		DiscardUtil.clearCache(null);
		// Builds one task per parameter from its solution name and the client locale, each tagged
		// with the parameter's log uuid. All tasks go to the server in a single
		// runMultiSheetExportTasks call.
		int count = params.size();
		ITask[] tasks = new ITask[count];
		ReturnInfo res = null;
		for (int i = 0; i < count; i++) {// 以sheet页为单位
			DatataskParameter param = params.get(i);
			ITask task = (ITask) TaskTemplateAdapter.getTaskExternalCode(param.solutionName,
					SysContext.getSysContext().getLocale());
			task.setTaskUuID(param.getLogUuID());
			task.setTaskParameter(param);
			tasks[i] = task;
		}

		// A failure of the server call is not thrown. Instead a FAILEND log with the
		// executeexporterr message is written for every task.
		try {
			res = iDatatask.runMultiSheetExportTasks(tasks);
		} catch (Exception e) {
			// 服务端执行失败时为每个任务写失败日志
			for (int i = 0; i < tasks.length; i++) {
				if (tasks[i] != null) {
					TaskLog log = new TaskLog(0);
					log.setLogUuID(tasks[i].getTaskUuID());
					log.setTaskState(TaskStateEnum.FAILEND);
					String errorMsg = EASResource.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"executeexporterr");
					log.addException(errorMsg, e, null);
					try {
						iDatatask.writeTaskLog(log);
					} catch (Exception e1) {
						logger.error(e1.getMessage(), e1);
					}
				}
			}
		}

		// Several tasks can target the same output file. fileNames ensures each file is downloaded
		// and assembled only once, on the first task that names it.
		Set fileNames = new HashSet();
		DatataskParameter dp = null;
		ZipUtil zip = new ZipUtil();
		for (int i = 0; i < tasks.length; i++) {
			try {
				dp = (DatataskParameter) tasks[i].getTaskParameter();
				String openFile = dp.getOpenFileName();
				if (!fileNames.contains(openFile)) {
					fileNames.add(openFile);
					// The result data maps each output file name to the server file names that
					// make it up. Each piece is fetched and unzipped into that output file. For
					// example, two sheets saved to out.xlsx give one entry, downloaded while
					// handling the first of the two tasks.
					Map<String, List<String>> fileMap = (Map<String, List<String>>) res.getData();
					byte[] fileByte = null;
					for (String fileName : fileMap.get(openFile)) {
						fileByte = iDatatask.getExportFile(fileName);
						if (fileByte != null) {
							zip.unGzipFile(fileByte, openFile);
						}
					}
					zip.close();
				}
				// A SUCCESSEND export log is written for each task, including tasks whose file was
				// already written by an earlier task.
				TaskLog log = new TaskLog(0);
				log.setTaskState(TaskStateEnum.SUCCESSEND);
				log.setLogType("exportlog");
				iDatatask.writeTaskLog(log);
			} catch (Exception e) {
				// A download or write failure marks only the current task as FAILEND and moves on
				// to the next task.
				TaskLog log = new TaskLog(0);
				log.setLogUuID(dp.getLogUuID());
				log.setTaskState(TaskStateEnum.FAILEND);
				String errorMsg = EASResource.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"executeexporterr");
				log.addException(errorMsg, e, null);
				try {
					iDatatask.writeTaskLog(log);
				} catch (Exception e1) {
					logger.error(e1.getMessage(), e1);
				}
			}
		}
	}
	
	/**
	 * Runs all chosen sheets in one server call. The error data file name is then read from the
	 * first parameter, which the server call may have updated.
	 */
	private void invokeImportTasks(ArrayList<DatataskParameter> params) throws Exception {
		// 清除缓存，避免缓存问题
		DiscardUtil.clearCache(null);
		iDatatask.runMultiSheetTasks(params);
		DatataskParameter param = params.get(0);
		String serverFileName = params.get(0).getErrDataFileName();
		
		// The error file is downloaded only when the server reports a name and the error mode is
		// ReturnWhenFinish. The temp file prefix is the server name up to its last dot:
		// 123456.xlsx with file type xlsx gives prefix 123456 and suffix .xlsx. Its client path is
		// stored on the parameter.
		if (!StringUtils.isEmpty(serverFileName)) {
			if (param.getContextParam().get("errorHandleMode").equals(ErrorHandleModeEnum.ReturnWhenFinish)) {
				File clientFile = File.createTempFile(serverFileName.substring(0, serverFileName.lastIndexOf(".")), "." + param.getFileType());
				param.setClientErrFile(clientFile.getAbsolutePath());
				byte[] fileByte = iDatatask.getExportFile(serverFileName);
				if (fileByte != null) {
					writeFile(fileByte, clientFile.getAbsolutePath());
				}
			}
		}
	}

	private void invokeExportTask(DatataskParameter params) throws Exception {
		ReturnInfo res = iDatatask.runSingleTask(params);
		TaskLog log = iDatatask.getTaskLog(this.uuid);
		log.setLogType("exportlog");
		try {
			if (log.getTaskState().equals(TaskStateEnum.FAILEND)) {
				log.addException(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","84_DlgEASDatatask")
								, new Exception(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","85_DlgEASDatatask")), 0);
				iDatatask.writeTaskLog(log);
				return;
			} else {
				List<String> fileList = (List<String>) res.getData();
				byte[] fileByte = null;
				String openFile = params.getOpenFileName();
				ZipUtil zip = new ZipUtil();
				for (String fileName : fileList) {
					fileByte = iDatatask.getExportFile(fileName);
					if (fileByte != null) {
						zip.unGzipFile(fileByte, openFile);
					}
				}
				zip.close();
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			log.setTaskState(TaskStateEnum.FAILEND);
			log.addException(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","84_DlgEASDatatask"), new Exception(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","85_DlgEASDatatask")), 0);
			iDatatask.writeTaskLog(log);
			throw e;
		}
	}

	private int[] randomArr(int[] send, int size) {
		SecureRandom r = new SecureRandom();
		int len = send.length;
		for (int n = 0; n < len; n++) {
			send[n] = n;
		}
		int[] returnValue = new int[size];
		for (int i = 0; i < size; i++) {
			int temp1 = Math.abs(r.nextInt()) % len;
			returnValue[i] = send[temp1];
			int temp2 = send[temp1];
			send[temp1] = send[len - 1];
			send[len - 1] = temp2;
			len--;
		}
		return returnValue;
	}

	
	
	/**
	 * initialize the import parameters.
	 */
	private void initImportParams() throws Exception{
		byte[] file = null;

		String fileName = getFileName();
		
		String fileType = GlobalFunction.getFileExtension(fileName);
		//上传文件到服务器
		UploadFileToServerHelper helper = new UploadFileToServerHelper();
		// The chosen file is uploaded first. Every selected task then opens the server copy, whose
		// name replaces the client path as the open file name.
		String serverTmpFileName = helper.uploadFile(fileName);
		
		selectedParams = new ArrayList();
		
		// An empty table, where no multi-sheet setup was done, means every passed parameter runs;
		// otherwise only ticked rows run.
		int rowCount = tblTasks.getRowCount();
		if (rowCount == 0) {
			selectedParams.addAll(params);
		}
		for (int i = 0; i < rowCount; i++) {
			IRow row = tblTasks.getRow(i);
			// The choose cell is unboxed, so it must hold a Boolean; the table setup fills every
			// row with true.
			boolean choosen = (Boolean)row.getCell("choose").getValue();
			if(choosen){
				Object param = row.getUserObject();
				selectedParams.add(param);
			}
		}
		// With nothing ticked, the isSelectOneSheet error is shown and the loop below has no
		// parameter to fill.
		if (selectedParams.isEmpty()) {
			MsgBox.showError(EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"isSelectOneSheet"));
			SysUtil.abort();
		}
		for(int i = 0; i < selectedParams.size(); i++){
			DatataskParameter param = (DatataskParameter) selectedParams.get(i);
			// All selected parameters share this run's uuid, so one server task log covers the
			// whole multi-sheet run.
			param.setLogUuID(this.uuid);
			param.setFileType(fileType);
			// Each name is the current time in milliseconds plus .xlsx; for example, 123456789
			// gives 123456789.xlsx. Parameters filled in the same millisecond get the same name.
			param.setErrDataFileName(getErrDataFileName(fileName)); 
			// The radio choice becomes the parameter's mode: add-new gives 8 and overwrite gives
			// 16. With neither selected, the table dialog reports configTemplateImportMode, and
			// the other dialogs fall back to 8.
			if (btnAddNew.isSelected()) {
				param.datataskMode = 8;
			} else if (btnOverWrite.isSelected()) {
				param.datataskMode = 16;
			} else if (isSltSheet) {
				MsgBox.showError(EASResource.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"configTemplateImportMode"));
				SysUtil.abort();
			}else{
				param.datataskMode = 8;
			}
			param.setOpenFileName(serverTmpFileName);
			addErrorHandleMode(param);
		}	
	}
	
	private String getErrDataFileName(String fileName) {
		// 错误数据文件以时间戳命名
		return System.currentTimeMillis() + ".xlsx";
	}
	
	
	private DatataskParameter getExportParams() {
		String fileName = getFileName();
		String fileType = GlobalFunction.getFileExtension(fileName);
		DatataskParameter param = (DatataskParameter) params.get(0);
		param.setLogUuID(this.uuid);
		param.setFileType(fileType);
		param.setOpenFileName(fileName);
		addErrorHandleMode(param);
		return param;
		
	}
	
	/**
	 * Stores the selected ErrorHandleModeEnum in the parameter's context map under
	 * errorHandleMode. invokeImportTasks compares that entry with ReturnWhenFinish to decide
	 * whether to fetch the error file.
	 */
	private void addErrorHandleMode(DatataskParameter param) {
		ErrorHandleModeEnum errorHandleMode = null;
		if(btnReturnRightnow.isSelected()) {
			errorHandleMode = ErrorHandleModeEnum.ReturnRightnow;
		} else if(btnReturnWhenFinish.isSelected()) {
			errorHandleMode = ErrorHandleModeEnum.ReturnWhenFinish;
		} else {
			MsgBox.showError(EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"configErrorHandleMode"));
			SysUtil.abort();
		}
		param.getContextParam().put("errorHandleMode", errorHandleMode);	
		
	}
	
	/**
	 * invoke the remote service to run in server.
	 */
	private void invokeServer() throws Exception{
		// Runs on the task thread. The service it creates stays in iDatatask for the log fetch and
		// the clearLog calls that follow.
		iDatatask = DatataskRunServerFactory
				.getRemoteInstanceWithObjectContext(getMainOrgContext());
		invokeImportTasks(selectedParams);
	}
	
	/**
	 * 写客户端中指定路径下
	 * 
	 * @param fileBytes
	 * @param filePath
	 * @throws Exception
	 */
	private void writeFile(byte[] fileBytes, String filePath) throws Exception {
		FileOutputStream fs = null;
		try {
			// FileOutputStream writes the file from its start. The stream is closed in finally
			// even when the write throws.
			File file = new File(filePath);
			if (!file.exists()) {
				file.createNewFile();
			}
			fs = new FileOutputStream(file);
			fs.write(fileBytes);
			fs.flush();
		} finally {
			if (fs != null) {
				fs.close();
			}
		}
	}

	/**
	 * 开启按钮.
	 */
	private void enableButtons() {
		// Undoes disableButtons, except that the template export button stays disabled, and lets
		// the window close again.
		btnOk.setEnabled(true);
		btnCancel.setEnabled(true);
		btnOpen.setEnabled(true);
		txtFile.setEnabled(true);
		cbxMoreExcels.setEnabled(true);
		btnRefreshSheet.setEnabled(true);
		
		btnRefreshSheet.setEnabled(true);
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}

	/**
	 * 禁用按钮.
	 */
	private void disableButtons() {
		btnOk.setEnabled(false);
		btnCancel.setEnabled(false);
		btnOpen.setEnabled(false);
		btnExportTemplate2.setEnabled(false);
		txtFile.setEnabled(false);
		cbxMoreExcels.setEnabled(false);
		btnRefreshSheet.setEnabled(false);
		
		// While work runs, the window's close box does nothing, so the dialog stays open until the
		// worker's result is handled.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	}

	/**
	 * ends up running and sets process bar to compeleted status.
	 */
	private void onFinishedRunning() {
		progressBar.setValue(100);

		LabelProcess.setVisible(false);

		// enable buttons again.
		enableButtons();
	}

	/**
	 * prepares to run.
	 */
	private void onPreparedToRun() {
		// Called only after parameter setup succeeds. It disables buttons that only
		// onFinishedRunning or the refresh runnables turn back on.
		progressBar.setValue(0);
		progressBar.setVisible(true);
		
		LabelProcess.setVisible(true);
		// Starts the animation thread. The OK handler has already reset noStopRequested to true,
		// which an earlier run had cleared.
		increaseValue();

		disableButtons();
	}

	/**
	 * Loop flag for the animation thread. The OK handlers set it true and stopProgressRequest sets
	 * it false.
	 */
	private boolean noStopRequested = true;

	/**
	 * The latest animation thread; stopProgressRequest interrupts it to cut its sleep short.
	 */
	private Thread progressThread = null;

	private static final String TB_TASKSTRUCT = "colTaskStruct";

	/**
	 * increases progress bar value per 0.05s just like animation.
	 */
	private void increaseValue() {
		Runnable increaseRun = new Runnable() {
			public void run() {
				// Every 50 ms the bar advances 5 within its 0 to 100 range and wraps to 0 on
				// reaching 100, so one sweep takes about a second (20 steps).
				while (noStopRequested) {
					try {
						Thread.sleep(50);
						progressBar.setValue(progressBar.getValue() + 5);
						if (progressBar.getValue() >= progressBar.getMaximum()) {
							progressBar.setValue(progressBar.getMinimum());
						}
						DlgEASDatataskMultiSheet.this.repaint();
					} catch (InterruptedException e) {
						// stopProgressRequest clears noStopRequested before interrupting, so after
						// this catch the loop test fails and the thread ends.
						Thread.currentThread().interrupt();
					}
				}
			}
		};

		progressThread = new Thread(increaseRun);
		progressThread.start();
	}

	/**
	 * triggers stop accelerate progress bar.
	 */
	public void stopProgressRequest() {
		// The flag is cleared before the interrupt, so the woken thread sees it at its loop test.
		noStopRequested = false;
		progressThread.interrupt();
	}

	/**
	 * 判断文件是否合法.
	 * 
	 * @param filePath
	 * @return
	 */
	private boolean isValidFile(String filePath) {
		// 文件类型
		String fileExtension = GlobalFunction.getFileExtension(filePath);
		//excel 导入文件页签在20页以内
		ArrayList sheetNames = null;
		// Checks the sheet count first, then the size. An xls file with more than 20 sheets is
		// rejected outright. An xlsx file with more than 20 asks for confirmation and is rejected
		// only when showConfirm2 returns 2.
		try{
			
			if ("xls".equalsIgnoreCase(fileExtension)) {
				ExternalExcelDataReader reader = new ExternalExcelDataReader();
				sheetNames = reader.getSheetNameCollection(filePath);
				if (sheetNames.size() > 20) {
					String msg = EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","16_DioMainUI",new Object[]{20});
					MsgBox.showError(this,msg);
					return false;
				}
			}
	
			if ("xlsx".equalsIgnoreCase(fileExtension)) {
				ExternalExcelXDataReader reader = new ExternalExcelXDataReader();
				sheetNames = reader.getSheetNameCollection(filePath);
				if (sheetNames.size() > 20) {
					String msg = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","onlyHandleOneSheet"); 
					int confirm = MsgBox.showConfirm2(msg);
					if(confirm == 2){
						return false; 
					}
				}
			}
		} catch (FileNotFoundException e) {
			// FileNotFoundException is caught before IOException, its superclass, so an unopenable
			// file gets the fileopened message.
			MsgBox.showError(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"fileopened"));
			return false;
		} catch (IOException e) {
			MsgBox.showError(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"readFileError"));
			return false;
		} catch (Exception e) {
			MsgBox.showError(this, e.getMessage());
			return false;
		}
		//文件大小	
		FileInputStream f = null;
		// Size is checked only in import modes, using available() on a fresh stream as the byte
		// count. The limit is 10*1024*1024 = 10485760 bytes, so a file of exactly 10485760 bytes
		// still passes.
		try {
			f = new FileInputStream(filePath);
			if (f != null && DatataskMode.isImpMode(mode)) {
				if (f.available() > MaxFileSize) {
					MsgBox.showError(this, EASResource.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"importfiletoolarge"));
					return false;
				}
			}
		} catch (FileNotFoundException e) {
			logger.error(e);
			MsgBox.showError(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","17_DlgEASDatatask"));
			return false;
		} catch (IOException e) {
			logger.error(e);
			return false;
		} finally {
			// The stream is opened only to read its size and is always closed here; a close
			// failure is only logged.
			try {
				if (f != null) {
					f.close();
					f = null;
				}
			} catch (IOException e) {
				logger.error(e);
			}
		}
		return true;
	}
	
	/**
	 * Description:导入模板.
	 */
	private void onBtnImportTemplateClicked() {
		String filePath = txtFile.getText();
		if(filePath == null || filePath.equals("")) {
			MsgBox.showError(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"importDocument"));
			return;
		}
		if (filePath != null) {
			if(!isValidFile(filePath)) return;
		}
		
		// The type check comes after isValidFile, which only inspects xls and xlsx, so csv or txt
		// files reach this check with just the size test applied.
		if(!GlobalFunction.isSupportFileType(filePath)) {
			MsgBox.showError(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"supportfiletype"));
			return;
		}
		String file = getFileName();
		String sheetName = null;
		String fileType = GlobalFunction.getFileExtension(file);
		AbstractExternalDataReader reader = null;
		String alias = null;
		Locale locale = SysContext.getSysContext().getLocale();
		try {
			// alias is never assigned, so sheetName is null whenever an Excel file is opened
			// below.
			if (fileType.equalsIgnoreCase("xls")) {
				reader = new ExternalExcelDataReader();
				reader.setLocacle(locale);
				sheetName = alias;
				reader.openFile(file, sheetName);
			}
			if (fileType.equalsIgnoreCase("xlsx")) {
				reader = new ExternalExcelXDataReader();
				reader.setLocacle(locale);
				sheetName = alias;
				((ExternalExcelXDataReader) reader).setIsImportTemplate(true);
				reader.openFile(file, sheetName);
			} else if (fileType.equalsIgnoreCase("csv")) {
				reader = new ExternalCSVDataReader();
				reader.setLocacle(locale);
				reader.openFile(file);
			} else if (fileType.equalsIgnoreCase("txt")) {
				reader = new ExternalTextDataReader();
				reader.setLocacle(locale);
				reader.openFile(file);
			} else {
				reader = new ExternalExcelDataReader();
				reader.setLocacle(locale);
				sheetName = alias;
				reader.openFile(file, sheetName);
			}
		} catch (FileFormatNotStandardException e) {
			MsgBox.showError(this, e.getMessage());
			return;
		}
		
		// Hands off the result: the caller reads structInfo through getExternalStructInfo once
		// isOK is true. hide only makes the dialog invisible; it does not dispose it.
		structInfo = reader.getExternalStructInfo();
		
		isOK = true;
		hide();

	}

	/***************************************************************************
	 * 获取导入模板的结构信息.
	 */
	public ExternalStructInfo getExternalStructInfo() {
		return structInfo;
	}
	
	
	/**
	 * 导入OK按钮处理事件
	 */
	private void onBtnOKClicked() {
		// Reset so a new animation thread can loop after a previous run cleared the flag.
		noStopRequested = true;

		// 1、检查工作.
		String filePath = txtFile.getText();
		// Import modes repeat isValidFile's sheet and size checks; every mode then requires an xls
		// or xlsx extension.
		if (filePath != null && !filePath.equals("")) {
			if (DatataskMode.isImpMode(mode)) {
				if (!isValidFile(filePath)) {
					return;
				}
			}
			String fileExtension = GlobalFunction.getFileExtension(filePath);
			if (!"xls".equalsIgnoreCase(fileExtension)
					&& !"xlsx".equalsIgnoreCase(fileExtension)) {
				MsgBox.showError(this, EASResource.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"supportfiletype"));
				return;
			}
		} else {
			MsgBox.showError(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"importDocument"));
			return;
		}

		// 2、注册uuid，监控服务器端任务执行.
		this.uuid = GlobalFunction.getUuID();
		
		// Parameter setup, including the file upload, runs on the event thread. Any exception it
		// throws is rethrown unchecked before onPreparedToRun, so the buttons stay enabled.
		try {
			initImportParams();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		onPreparedToRun();

		// The server call runs off the event thread. Each outcome posts its own UpdateUIRunnable
		// carrying either the task log or the exception.
		Thread taskThread = new Thread() {
			public void run() {
				TaskLog taskLog = null;
				try {
					invokeServer();
					taskLog = iDatatask.getTaskLog(uuid);
					UpdateUIRunnable update = new UpdateUIRunnable();
					update.setTaskLog(taskLog);
					SwingUtilities.invokeLater(update);
					isOK = true;
				} catch (Exception e) {
					isOK = false;
					UpdateUIRunnable update = new UpdateUIRunnable();
					update.setException(e);
					SwingUtilities.invokeLater(update);
					return;
				} finally {
					// Runs after either outcome. The log was already fetched into a local object,
					// so clearing it on the server does not affect the posted update.
					clearLog(uuid);
					stopProgressRequest();
				}
			}

		};

		taskThread.start();
	}

	private class UpdateUIRunnable implements Runnable {
		private TaskLog _log = null;

		private Exception _e = null;

		public void setTaskLog(TaskLog log) {
			this._log = log;
		}

		public void setException(Exception e) {
			this._e = e;
		}

		/**
		 * A log takes priority over an exception. FileNotFoundException is tested before
		 * IOException, its superclass, so it gets the openedfile message; any other exception goes
		 * to ExceptionHandler.
		 */
		public void run() {
			if (_log != null) {
				onFinishedRunning();
				updateLogUI(_log);
				return;
			}

			if (_e != null && _e instanceof FileNotFoundException) {
				onFinishedRunning();
				MsgBox.showInfo(DlgEASDatataskMultiSheet.this, EASResource
						.getString(
								"com.dornemex.eas.tools.datatask.DatataskResource",
								"openedfile"));
				return;
			} else if (_e != null && _e instanceof IOException) {
				onFinishedRunning();
				MsgBox.showInfo(DlgEASDatataskMultiSheet.this, _e
						.getMessage());
				return;
			} else if (_e != null) {
				onFinishedRunning();
				ExceptionHandler.handle(DlgEASDatataskMultiSheet.this, _e);
				return;
			}

		}
	}

	/**
	 * "取消"按钮处理事件
	 */
	private void onBtnCancelClicked() {
		// Only hides the dialog; the caller sees isOK as false.
		isOK = false;
		hide();
	}

	/**
	 * "打开文件..."按钮处理事件
	 */
	private void onBtnOpenClicked() {
		// 选择源文件.
		String sFileName = null;

		try {
			// 导入数据.
			if (DatataskMode.isImpMode(mode)) {
				// Import modes and mode 32 open an existing Excel file. Modes 1 and 64 ask for a
				// save path, and mode 1 uses the multi-file chooser when multiExportFlag is set.
				sFileName = GlobalFunction.excelFileChoose(this);

			} else if (1 == mode) {
				if(isMultiExportFlag()){
					sFileName = GlobalFunction.excelFileSaverMulti(this);
				}else{
					sFileName = GlobalFunction.excelFileSaver(this);
				}
				
			} else if (32 == mode) {
				sFileName = GlobalFunction.excelFileChoose(this);
			} else if (64 == mode) {
				sFileName = GlobalFunction.excelFileSaver(this);
			}

		} catch (Exception err) {
			MsgBox.showError(err.getMessage());
			return;
		}
		String fileExtension = null;
		// A cancelled or empty choice keeps the old path but still re-runs the layout below.
		if (sFileName != null && !sFileName.equals("")) {
			txtFile.setText(sFileName);
			fileExtension = GlobalFunction.getFileExtension(sFileName);
			HideOrVisibleSheet(fileExtension);
			if (DatataskMode.isImpMode(mode)) {
				//判断文件页签、大小
				if(!isValidFile(sFileName)) return;
			}
			// Sheet reading starts only for files that passed validation, because an invalid
			// import file returns above, before the layout refresh.
			if (isSltSheet && ("xls".equalsIgnoreCase(fileExtension) || "xlsx".equalsIgnoreCase(fileExtension))) {
				refreshSheet();
			}
		}
		// Re-runs the layout, which also hides the progress row.
		this.initUIContentLayout();
		btnOk.requestFocusInWindow();
	}
	private void HideOrVisibleSheet(String fileType){
		if("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType))
			btnRefreshSheet.setVisible(true);
		else
			btnRefreshSheet.setVisible(false);
	}
	
	
	
	/**
	 * 设置Dialog对话框的模式
	 * @param mode 数据任务模式
	 */
	public void setDatataskMode(int mode) {
		// Changes mode after construction. The controls, captions, title and table built for the
		// constructor's mode are not rebuilt, but button dispatch and the file checks read the new
		// value.
		this.mode = mode;
	}

	/**
	 * 获取选择文件名
	 * 
	 * @return path and file name string value.
	 */
	public String getFileName() {
		// The path in the text field is the only record of the chosen file, used by every
		// validation, upload and export step.
		return txtFile.getText();
	}

	/***************************************************************************
	 * 分发事件
	 */
	public void actionPerformed(ActionEvent e) {

		// OK dispatch depends on mode: mode 1 runs the export path and every other mode runs the
		// import path.
		if (e.getSource().equals(btnOk)) {
			if(1 == mode){
				onBtnOKClickedExp();
			}else{
				onBtnOKClicked();
			}
		} else if (e.getSource().equals(btnCancel)) {
			onBtnCancelClicked();
		} else if (e.getSource().equals(btnOpen)) {
			onBtnOpenClicked();
		} else if (e.getSource().equals(btnImportTemplate)) {
			onBtnImportTemplateClicked();
		} else if (e.getSource().equals(btnExportTemplate2)) {
			exportTemplate();
		} else if (e.getSource().equals(btnRefreshSheet)) {
			// Refresh needs a chosen path; an empty path gets the importDocument message and skips
			// the focus change below.
			String filePath = txtFile.getText();
			if (filePath == null || filePath.equals("")) {
				MsgBox.showError(this, EASResource.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"importDocument"));
				return;
			}
			refreshSheet();
		}
		btnOk.requestFocusInWindow();
	}
	
	/**
	 * Writes the value into every row's choose cell and into the header's first cell, keeping the
	 * header box in step with the rows.
	 */
	private void setSelectAll(boolean selected){
		int rowCount = tblTasks.getRowCount();
		
		for (int i = 0; i < rowCount; i++) {
			tblTasks.getRow(i).getCell("choose").setValue(selected);
		}
		
		tblTasks.getHead().getRow(0).getCell(0).setValue(selected);
	}
	
	/**
	 * 导出模板.
	 */
	private void exportTemplate() {
		// get template parameters.
		DatataskParameter param = (DatataskParameter) params.get(0);
		// The template number is the last dot-separated part of the solution name; for example,
		// a.b.T01 gives T01. The sheet name comes from alias, which the table setup may already
		// have replaced with the template's sheet name.
		String number = param.solutionName;
		String[] tmp = number.split("\\.");
		
		number = tmp[tmp.length - 1];
		String sheetName = param.alias;
		
		TemplateExport te = new TemplateExport(number, sheetName);
		te.setParentComp(this);

		try {
			// A null path shows no message; a failure shows the exception message inside the
			// exporttemplatefilefail text.
			String filePath = te.export();
			if (filePath != null) {
				MsgBox.showInfo(this, EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","templatefilepath",new Object[]{filePath}));
			}
		} catch (Exception e) {
			MsgBox.showInfo(this, EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","exporttemplatefilefail",new Object[]{e.getMessage()}));
		}
	}

	/***************************************************************************
	 * 组件监听 Hidden,Moveded,Resized,Shwon.
	 */
	public void componentHidden(ComponentEvent arg0) {
		// does nothing.
	}

	public void componentMoved(ComponentEvent arg0) {
		// does nothing.
	}

	public void componentResized(ComponentEvent arg0) {
		// does nothing.
	}

	public void componentShown(ComponentEvent arg0) {
		// does nothing.
	}

	/**
	 * 显示日志信息.
	 * @param log TaskLog
	 */
	private void updateLogUI(TaskLog log) {
		// Only FAILEND and SUCCESSEND are handled; any other state leaves the dialog open with no
		// message.
		if (log == null) {
			return;
		}

		if (log.getTaskState().equals(TaskStateEnum.FAILEND)) {
			// dlgLog is reset to null after each use, so a failure opens a log dialog. Export
			// failures get a modal DlgEASDatataskLog. Import failures get DlgEASDatataskImportLog,
			// given the file, parameters, mode and isSltSheet.
			if (dlgLog == null) {
				String title = null;
				if(1 == mode || 64 == mode){
					title = EASResource.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"dataexportlog");
					// The server log is cleared before the modal dialog blocks in show; the dialog
					// works from the TaskLog object already fetched.
					dlgLog = new DlgEASDatataskLog(this, log, title);
					dlgLog.setModal(true);
					// 清空日志.
					clearLog(log.getLogUuID());
					dlgLog.show();
					dlgLog.dispose();
					dlgLog = null;
				}else{
					title = EASResource.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"dataImportLog");
					impDlgLog = new DlgEASDatataskImportLog(this, getFileName(), log, title);
					impDlgLog.setModal(true);
					impDlgLog.setParm(params);
					impDlgLog.setMode(mode);
					impDlgLog.setIsSltSheet(isSltSheet);
					// 清空日志.
					clearLog(log.getLogUuID());
					// This dialog is disposed before the modal import log opens, so only the
					// import log stays on screen.
					dispose();
					impDlgLog.show();
					impDlgLog.dispose();
					impDlgLog = null;
				}
				
			} else {
				MsgBox.showInfo(this, EASResource.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"exportFailed")
						+ log.getErrorDetail(0));
			}
		} else if (log.getTaskState().equals(TaskStateEnum.SUCCESSEND)) {
			// 清空日志.
			clearLog(log.getLogUuID());
			
			if(1 == mode || 64 == mode){
				MsgBox.showInfo(this, EASResource.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"exportSucceeded"));
			}else{
				MsgBox.showInfo(this, EASResource.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"importSucceeded"));
			}
			// Success always closes this dialog after its message, while an export failure leaves
			// it open behind the closed log dialog.
			dispose();
		}
	}

	/**
	 * 清空TaskLog日志信息.
	 * 
	 * @param uuid
	 */
	private void clearLog(String uuid) {
		// Does nothing before the first run, while iDatatask is null. A BOSException is only
		// logged, so cleanup never replaces the run's outcome.
		if (iDatatask != null && uuid != null) {
			try {
				iDatatask.clearTaskLog(uuid);
			} catch (BOSException e) {
				logger.error(e);
			}
		}
	}

	/**
	 * Sets the selected file name.
	 * @param filePath
	 */
	public void setFile(String filePath) {
		// Sets the path without validation or a sheet refresh; the checks happen when OK is
		// clicked.
		txtFile.setText(filePath);
	}
	
	/**
	 * 获取参数表达式，用于导出数据过滤.
	 * @param rowIndex
	 * @return EntityViewInfo
	 */
	private EntityViewInfo getColFilterStr(int rowIndex) {
		return (EntityViewInfo)tblTasks.getRow(rowIndex).getCell("colFilter").getValue();
	}
	
	/**
	 * 初始化导出参数
	 */
	private void initExportParams() throws Exception {
		String fileName = getFileName();
		String fileType = GlobalFunction.getFileExtension(fileName);
		// Only ticked rows are exported. Each gets this run's uuid, the chosen save path as its
		// open file, and a timestamped error file name. Unlike import, an empty table is not
		// filled from params, so it ends in the isSelectOneSheet error.
		selectedParams = new ArrayList();

			int rowCount = tblTasks.getRowCount();
			boolean isSelectOne = false;
			for (int i = 0; i < rowCount; i++) {
				IRow row = tblTasks.getRow(i);
				boolean choosen = (Boolean) row.getCell("choose").getValue();
				if (choosen) {
					isSelectOne = true;
					Object paramObj = row.getUserObject();
					DatataskParameter param = (DatataskParameter) paramObj;
					param.setLogUuID(this.uuid);
					param.setFileType(fileType);
					param.setOpenFileName(fileName);
					param.setErrDataFileName(getErrDataFileName(fileName)); 
					addErrorHandleMode(param);
					selectedParams.add(param);
				}
			}
			if (!isSelectOne) {
				MsgBox.showError(EASResource.getString(
						"com.dornemex.eas.tools.datatask.DatataskResource",
						"isSelectOneSheet"));
				SysUtil.abort();
			}
	}
	
	/**
	 * Runs on the task thread, like invokeServer; invokeExportTasks then downloads and writes the
	 * output files on that same thread.
	 */
	private void invokeExportServer() throws Exception {
		// invoke the remote service.
		iDatatask = DatataskRunServerFactory
				.getRemoteInstanceWithObjectContext(getMainOrgContext());
		invokeExportTasks(selectedParams);
	}
	
	/**
	 * 导出OK按钮处理事件.
	 */
	private void onBtnOKClickedExp() {
		noStopRequested = true;

		// 1、检查工作.
		String filePath = txtFile.getText();
		if (filePath != null && !filePath.equals("")) {
			if (DatataskMode.isImpMode(mode)) {
				if (!isValidFile(filePath)) {
					return;
				}
			}
			
			// Export accepts only xls or xlsx targets and reports anything else with
			// supportFileTypeMultiSheet.
			String fileExtension = GlobalFunction.getFileExtension(filePath);
			if (!"xls".equalsIgnoreCase(fileExtension) && !"xlsx".equalsIgnoreCase(fileExtension)) {
				MsgBox.showError(this,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","supportFileTypeMultiSheet"));
				return;
			}
		} else {
			MsgBox.showError(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource",
					"importDocument"));
			return;
		}

		// 2、注册uuid，监控服务器端任务执行.
		this.uuid = GlobalFunction.getUuID();
		

		// Setup errors leave before onPreparedToRun, as on the import path, so the buttons remain
		// enabled.
		try {
			initExportParams();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		onPreparedToRun();

		// thread start.
		Thread taskThread = new Thread() {
			// Same handoff as the import thread: the log or the exception goes to
			// UpdateUIRunnable, and finally clears the log and stops the animation.
			public void run() {
				TaskLog taskLog = null;
				try {
					invokeExportServer();
					// invokeExportTasks writes its per-task logs itself; the log fetched here by
					// uuid decides which result message UpdateUIRunnable shows.
					taskLog = iDatatask.getTaskLog(uuid);
					UpdateUIRunnable update = new UpdateUIRunnable();
					update.setTaskLog(taskLog);
					SwingUtilities.invokeLater(update);
					isOK = true;
				} catch (Exception e) {

					isOK = false;
					UpdateUIRunnable update = new UpdateUIRunnable();
					update.setException(e);
					SwingUtilities.invokeLater(update);
					return;
				} finally {
					clearLog(uuid);
					stopProgressRequest();
				}
			}
		};

		taskThread.start();
	}
}
