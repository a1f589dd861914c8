/*
 * Shows the result of an import task in a dialog: success and failure counts, plus a shortened
 * error list taken from a TaskLog. It offers buttons to open the rejected data for editing, to
 * rerun the import, or to pick another file. The constructor only creates and lays out the
 * widgets; the counts and error text are filled in when setParm receives the parameter list.
 * setMode and setIsSltSheet are passed on unchanged to the next task dialog. Modify data records
 * the error file's path in errDataPath and opens it. Continue first strips the error-log column
 * from that file, at most once as tracked by hasDelErrLog, then replaces this dialog with a task
 * dialog on it.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDSeparator;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.runtime.GenerateErrorDataExcel;
import com.dornemex.eas.tools.datatask.runtime.GenerateErrorDataExcelX;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class DlgEASDatataskImportLog extends KDDialog implements ActionListener,KDTMouseListener
{
	/**
	 * Set by setParm. The first element is read as a DatataskParameter, and a size of at most one
	 * selects the single-sheet task dialog over the multi-sheet one.
	 */
	ArrayList params = null;
	
	ErrorHandleModeEnum errorHandleMode = null;

	int mode;

	boolean isSltSheet;

	/**
	 * Path of the file holding the failed rows. It stays empty until modify data produces one;
	 * continue then falls back to the original fileName.
	 */
	private String errDataPath = null;
	private TaskLog logs = null;

	//存在错误日志的行数起始行
	private final int ROWOFDATASTART = 4;

	/**
	 * True once the error-log column was removed from errDataPath. Modify data resets it, so a
	 * newly produced file is stripped again before continuing.
	 */
	private boolean hasDelErrLog = false;

	String fileName = null;

	private static final Logger logger = Logger.getLogger(DlgEASDatataskLog.class);
	/**
	 * 是否单击"确定"按钮选择
	 */
	public boolean isOK = false;

    private KDPanel pnlInfos = null;
    private KDPanel pnlBtns = null;
    private KDSeparator sepBtns = null;
    private KDButton btnOK = null;
    private KDButton btnCancel = null;
    private KDButton btnModifyData = null;
    private KDWorkButton btnContinue = null;
    KDMenuItem reChooseMenuItem = null;
    private KDLabel lblSuccessNum = null;
    private KDLabel lblFailNum = null;
    private KDTextArea tarDetail = null;

    // 定义统一的参数
    private final int nWidth = 392;
    private final int nHeight = 423;
    private final int nMinOffset = 3;
    private final int nNormalOffset = 8;
    private final int nMaxOffset = 10;
    private final int nDlgBorderHeight = 27; // 外围窗口边框等的高度补偿
    private final int nDlgBorderWidth = 8; // 外围窗口边框等的宽度补偿
    /**
     * Recomputed in jbInit as nWidth minus two outer margins, which is 372.
     */
    private int nPnlWidth = nWidth;

    private DlgEASDatatask taskDlg = null;
    
    /**
     * init must create the widgets before jbInit positions them. An exception in either is only
     * logged at debug level, and construction still completes.
     */
    public DlgEASDatataskImportLog(KDDialog parent, String fileName, TaskLog logs, String title) {
        super(parent);
        this.logs = logs;
        this.fileName = fileName;
        try {
            init();
            jbInit();
        } catch (Exception ex) {
            logger.debug(ex.getMessage());
        }
        setTitle(title);
    }
    
	public DlgEASDatataskImportLog(KDDialog parent, TaskLog logs) {
		this(parent, null, logs, null);
	}

	public DlgEASDatataskImportLog(KDDialog parent, ArrayList logs) {

		super(parent);
		try {
		    init();
		    jbInit();
		} catch (Exception ex) {
			logger.debug(ex.getMessage());
		}

	}
	
    /**
     * The re-choose item is attached as an assist menu entry of the continue button, and its
     * clicks reach actionPerformed like those of the buttons.
     */
    private void init() {
        pnlInfos = new KDPanel();
        pnlBtns = new KDPanel();
        sepBtns = new KDSeparator();
        btnOK = new KDButton();
        btnCancel = new KDButton();
        lblSuccessNum = new KDLabel();
        lblFailNum = new KDLabel();
        tarDetail = new KDTextArea();
        btnModifyData = new KDButton();
        btnContinue = new KDWorkButton();
		reChooseMenuItem = new KDMenuItem(
        		EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "reChooseFile"));
        btnContinue.addAssistMenuItem(reChooseMenuItem);
    }
	
	/**
	 * A run of equal consecutive subjects is written once, each followed by its details. Output
	 * stops once a sixth distinct subject has been written or at the last entry, and an ellipsis
	 * and a notice are appended then. An empty log leaves the text area empty, with no notice.
	 */
	private void initTarDetail() {
		if(logs != null) {
		int size = logs.getErrorDetailCount();
		StringBuffer errLogStr = new StringBuffer();
		int errLogCount = 0;
		for (int i = 0; i < size; i++) {
			String curErrSubject = logs.getErrorSubject(i);
			String preErrSubject = (i == 0) ? null : logs.getErrorSubject(i - 1);
			String curErrDetail = logs.getErrorDetail(i);
			String preErrDetail = (i == 0) ? null : logs.getErrorDetail(i - 1);
			if ((curErrSubject != null) && !curErrSubject.equals(preErrSubject)) {
				errLogStr.append(curErrSubject).append("\n");
				errLogCount++;
			}
			if ((curErrDetail != null) && !curErrDetail.isEmpty()) {
				boolean supportEntryErrorReason = logs.isSupportEntryErrorReason();
				if (supportEntryErrorReason) {
					// For example, error row index 2 with records starting at row 5 gives the
					// row-7 prefix.
					int rowIndex = logs.getErrorRowNum(i);
					int startRow = logs.getRowNumOfRecordStart();
					String prefixMsg = getErrorMsg(String.valueOf(rowIndex + startRow));  // 基于单据体属性的错误,前缀统一使用Excel行号
					errLogStr.append(prefixMsg).append(" ");
				}

				errLogStr.append(curErrDetail).append("\n");
			}

			// In ReturnRightnow mode, importNotice3 is shown and the modify-data button is hidden;
			// in other modes, importNotice1 and importNotice2 are appended.
			if ((errLogCount > 5) || (i == size - 1)) {
				errLogStr.append("......").append("\n");
				if (errorHandleMode == ErrorHandleModeEnum.ReturnRightnow) {
					String msg = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","importNotice3");
					errLogStr.append(msg);
					btnModifyData.setVisible(false);
				} else {
					String importNotice1 = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","importNotice1");
					String importNotice2 = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","importNotice2");
					errLogStr.append(importNotice1)
							.append("\n").append(importNotice2);
				}
				errLogStr.append("\n");
				break;
			}
			// Only entries reached before the cut-off are logged with their throwable; the entry
			// that triggers the cut-off is shown but not logged.
			logger.error(logs.getErrorDetail(i), logs.getThrowable(i));
		}

		tarDetail.setText(errLogStr.toString());
		lblSuccessNum.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "successRecordNum")
				+ logs.getSuccessRecordCount());
		lblFailNum.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "failRecordNum")
				+ logs.getFailRecordCount());
		}
	}

	private String getErrorMsg(String errorNumber) {
		return EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","whichRow", new Object[]{errorNumber});
	}

    /**
     * 400x450 equals nWidth plus nDlgBorderWidth by nHeight plus nDlgBorderHeight. The inner
     * layout is absolute and computed from the offset constants.
     */
    private void jbInit() {
        setSize(400, 450);
        setResizable(false);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screenSize.width - nWidth) / 2, (screenSize.height - nHeight) / 2);

        getRootPane().setDefaultButton(btnOK);
        getContentPane().setLayout(null);
        getContentPane().add(pnlInfos, null);
        getContentPane().add(pnlBtns, null);
        getContentPane().add(sepBtns, null);
        getContentPane().setBackground(pnlBtns.getBackground());

        int nBtnWidth = 83;
        int nBtnHeight = 21;
        int nLblWidth = 150;
        int nTxtHeight = 19;

        // 定义一些中间变量
        nPnlWidth = nWidth - nMaxOffset * 2;
        int nPnlBtnsHeight = nBtnHeight;
        // 423 - 21 - 40 - 3 = 359. The log area then starts at y 27 and is 332 high, the separator
        // sits at y 379 and the button panel at y 392.
        int nPnlInfosHeight = nHeight - nPnlBtnsHeight - nMaxOffset * 4 - nMinOffset;
        int nRightBtnLeft = nPnlWidth - nBtnWidth;

        int nLogTop = nTxtHeight + nNormalOffset;
        int nLogHeight = nPnlInfosHeight - nTxtHeight - nNormalOffset;

        // pnlInfos
        pnlInfos.setLayout(null);
        pnlInfos.setBounds(nMaxOffset, nMaxOffset, nPnlWidth, nPnlInfosHeight);
        lblSuccessNum.setBounds(0, 0, nLblWidth, nTxtHeight);
        lblFailNum.setBounds(nPnlWidth - nLblWidth, 0, nLblWidth, nTxtHeight);
        tarDetail.setBounds(0, nLogTop, nPnlWidth, nLogHeight);

        pnlInfos.add(lblSuccessNum, null);
        pnlInfos.add(lblFailNum, null);
        pnlInfos.add(tarDetail, null);

        // sepBtns
        sepBtns.setBounds(0, nPnlInfosHeight + nMaxOffset * 2, nWidth, nMinOffset);

        // pnlBtns
        pnlBtns.setLayout(null);
        pnlBtns.setBounds(nMaxOffset, nPnlInfosHeight + nMaxOffset * 3 + nMinOffset, nPnlWidth, nBtnHeight);
        btnCancel.setBounds(nRightBtnLeft, 0, nBtnWidth, nBtnHeight);
        btnOK.setBounds(nRightBtnLeft - nBtnWidth - nMinOffset, 0, nBtnWidth, nBtnHeight);
        // Modify data sits at the left, 113 wide, and continue starts 5 pixels after it, at x 118.
        // Cancel is at x 289, and OK is just left of it.
        btnModifyData.setBounds(0, 0, nBtnWidth + 30, nBtnHeight);
        btnContinue.setBounds(nBtnWidth + 30 + 5, 0, nBtnWidth, nBtnHeight);

        // btns
        btnOK.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "ok"));
        btnOK.setVisible(false);
        btnCancel.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "close"));
        btnModifyData.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "modifyData"));
        btnContinue.setText(EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "continueImport"));
        btnOK.addActionListener(this);
        btnCancel.addActionListener(this);
        btnModifyData.addActionListener(this);
        btnContinue.addActionListener(this);
        reChooseMenuItem.addActionListener(this);

        pnlBtns.add(btnOK, null);
        pnlBtns.add(btnCancel, null);
        pnlBtns.add(btnModifyData, null);
        pnlBtns.add(btnContinue, null);
        
        tarDetail.setEditable(false);
    }

    /**
     * 返回是否点击了“确定”按钮。
     * 
     * @return true表示已经点击“确定”按钮，false表示未点击“确定”按钮。
     */
	public boolean isOK() {
		return this.isOK;
	}

	/**
	 * 点击“确定”按钮事件响应处理。
	 */
	private void onBtnOKClicked() {
		this.isOK = true;
		this.hide();
	}

	/**
	 * 点击“取消”按钮事件响应处理。
	 */
	private void onBtnCancelClicked() {
		this.isOK = false;
		this.hide();
	}

	/**
	 * For .xls, GenerateErrorDataExcel builds an error workbook from the source file, the
	 * parameters and the log, treating row ROWOFDATASTART as the first data row; ReadExcel returns
	 * its path. For .xlsx, the path is the first parameter's client error file, which is opened in
	 * the system's default program. Any other extension leaves errDataPath unchanged.
	 */
	private void onBtnModifyDataClicked() {
		String strPath = fileName;
		String fileExtension = GlobalFunction.getFileExtension(strPath);
		try {
			if ("xls".equalsIgnoreCase(fileExtension)) {
				GenerateErrorDataExcel errExcel = new GenerateErrorDataExcel(params, strPath, logs, ROWOFDATASTART);				
				errDataPath = errExcel.ReadExcel();
			} else if ("xlsx".equalsIgnoreCase(fileExtension)) {
				Object tmp = params.get(0);
				if (!(tmp instanceof DatataskParameter)) {
					logger.error("params is not instance of DatataskParameter.");
					return;
				}
				DatataskParameter dp = (DatataskParameter) tmp;
				errDataPath = dp.getClientErrFile();
				if(isWindows()){
					// The path is handed to the cmd start command with each space wrapped in
					// quotes, so the path is passed as one argument.
					String cmd = "cmd /c start "+errDataPath.replace(" ", "\" \"");
					Runtime.getRuntime().exec(cmd);
				}else{
					String[] cmdArray = new String[]{"xdg-open", errDataPath};
					Runtime.getRuntime().exec(cmdArray);
				}
			}
			// Cleared so that continue strips the error column from the file just produced.
			hasDelErrLog = false;
		} catch (Exception e) {
			// A FileNotFoundException shows the openedfile message and ends the handler; other
			// failures are only logged.
			if ((e != null) && e instanceof FileNotFoundException) {
				MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openedfile"));
				return;
			}
			logger.debug(e.getMessage());
			e.printStackTrace();
		}
	}

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        if (source.equals(btnOK)) {
			onBtnOKClicked();
        }else if (source.equals(btnCancel)) {
			onBtnCancelClicked();
        }else if (source.equals(btnModifyData)) {
			onBtnModifyDataClicked();
        }else if (source.equals(btnContinue)) {
			onbtnContinueClicked();
        }else if(source.equals(reChooseMenuItem)) {
        	onReChooseClick();
        }
    }

    /**
     * Reopens the task dialog without a preset file, so the user chooses one. This dialog is
     * disposed first, and the modal show blocks until the new dialog closes.
     */
    private void onReChooseClick() {
    	if (params.size() <= 1) {
			DlgEASDatatask taskDlg = new DlgEASDatatask(
					this, params, mode,isSltSheet);			
			this.dispose();
			taskDlg.setModal(true);
			taskDlg.show();
			taskDlg.dispose();
			taskDlg = null;
    	}
    	else{
    		DlgEASDatataskMultiSheet taskDlg = new DlgEASDatataskMultiSheet(
					this, params, mode);
			this.dispose();
			taskDlg.setModal(true);
			taskDlg.show();
			taskDlg.dispose();
			taskDlg = null;
    	}
	}

	/**
	 * The next dialog opens on errDataPath, or on the original fileName when modify data never
	 * produced an error file.
	 */
	private void onbtnContinueClicked() {
		String strPath = fileName;
		String fileExtension = GlobalFunction.getFileExtension(strPath);
		// The extension is checked on fileName, while delErrorLogColumn works on errDataPath and
		// returns at once when that path is empty.
		if (!hasDelErrLog && ("xls".equalsIgnoreCase(fileExtension) || "xlsx".equalsIgnoreCase(fileExtension)))
			delErrorLogColumn();
		if (params.size() <= 1) {
			DlgEASDatatask taskDlg = new DlgEASDatatask(
					this, params, mode,isSltSheet);
			if(StringUtils.isEmpty(errDataPath)){
				errDataPath = fileName;
			}
			taskDlg.setFile(errDataPath);
			this.dispose();
			taskDlg.setModal(true);
			taskDlg.show();
			taskDlg.dispose();
			taskDlg = null;
		}
		else{
    		DlgEASDatataskMultiSheet taskDlg = new DlgEASDatataskMultiSheet(
					this, params, mode);
    		if(StringUtils.isEmpty(errDataPath)){
				errDataPath = fileName;
			}
    		taskDlg.setFile(errDataPath);
			this.dispose();
			taskDlg.setModal(true);
			taskDlg.show();
			taskDlg.dispose();
			taskDlg = null;
		}
	}

	/**
	 * 删掉错误日志列,再进行下次的导入
	 */
	private void delErrorLogColumn() {
		// Nothing to strip when modify data never produced a path.
		String strPath = errDataPath;
		if(StringUtils.isEmpty(strPath)){
			return;
		}
		String fileExtension = GlobalFunction.getFileExtension(strPath);
		try {
			if ("xls".equalsIgnoreCase(fileExtension)) {
				GenerateErrorDataExcel errExcel = new GenerateErrorDataExcel();
				errExcel.delErrorLogColumn(strPath);
			}else if("xlsx".equalsIgnoreCase(fileExtension)){
				GenerateErrorDataExcelX errExcelX = new GenerateErrorDataExcelX();
				errExcelX.delErrorLogColumn(strPath);
			}
			// Set only after the column was removed without an exception.
			hasDelErrLog = true;
		} catch (Exception e) {
			// A FileNotFoundException shows the errorFileOpened message and calls SysUtil.abort.
			// Other failures are only logged and leave hasDelErrLog false.
			if ((e != null) && e instanceof FileNotFoundException) {
				MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "errorFileOpened"));
				SysUtil.abort();
			}
			logger.debug(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Required by KDTMouseListener; table clicks are ignored.
	 */
	public void tableClicked(KDTMouseEvent e) {
	}

	/**
	 * Reads errorHandleMode from the first entry's context map before initTarDetail uses it. If
	 * the first entry is not a DatataskParameter, only the list is stored and the counts and error
	 * text stay blank.
	 */
	public void setParm(ArrayList parms) {
		params = parms;
		Object tmp = params.get(0);
		if (!(tmp instanceof DatataskParameter)) {
			logger.error("params is not instance of DatataskParameter.");
			return;
		}
		DatataskParameter dp = (DatataskParameter) tmp;
		errorHandleMode = (ErrorHandleModeEnum) dp.getContextParam().get(
				"errorHandleMode");
		initTarDetail();
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public void setIsSltSheet(boolean isSltSheet) {
		this.isSltSheet = isSltSheet;
	}
	/**
	 * Treats a backslash file separator as Windows; any other system gets xdg-open in
	 * onBtnModifyDataClicked.
	 */
	private static boolean isWindows(){
		if(File.separatorChar=='\\')
			return true;
		return false;
	}
}
