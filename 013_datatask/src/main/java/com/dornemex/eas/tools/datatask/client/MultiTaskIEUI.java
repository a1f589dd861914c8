/*
 * Lets the user run a batch of data tasks against one or more files: it lists the tasks, validates
 * the chosen file, maps each task to an Excel sheet and runs them on a remote server. onLoad reads
 * the task parameters and mode from the UI context and fills the table with one selectable row per
 * parameter. Opening a file validates it, and for .xls files sheet names are loaded on a
 * background thread and offered in a combo editor. Confirm validates the input, creates a log
 * uuid, starts a progress animation and runs every file on a worker thread. Results return to the
 * event thread through invokeLater, where the run ends with a success message or a log dialog.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDStatusBar;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tools.datatask.DatataskMode;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DatataskRunServerFactory;
import com.dornemex.eas.tools.datatask.FilesPathInfo;
import com.dornemex.eas.tools.datatask.IDatataskRunServer;
import com.dornemex.eas.tools.datatask.TaskStateEnum;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelDataReader;
import com.dornemex.eas.tools.datatask.runtime.UploadFileToServerHelper;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.tools.datatask.util.GlobalInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class MultiTaskIEUI extends AbstractMultiTaskIEUI
{
    /**
     * Records file-access, sheet-reading and server errors that are not shown to the user.
     */
    private static final Logger logger = CoreUIObject.getLogger(MultiTaskIEUI.class);

    /**
     * Replaced in getParameter; the code treats 1 as export and uses DatataskMode.isImpMode for
     * import, and 8 or 16 is written into each parameter at run time.
     */
    private int mode=8;

    /**
     * DatataskParameter objects from the UI context; the same instances become row user objects
     * and are changed in place by getFirstParams and getParams.
     */
    private ArrayList  params = null;

    /**
     * Set true once actionConfirm returns, before the background run finishes, and false on
     * cancel; read through isConFirm.
     */
    private boolean isConfirm = false;
        
    private static final String TB_SHEETTABNAME = "excelTabName";

    private static final String TB_ISSELECT = "isSelect";

    private static final String TB_TASKNAME = "taskName";

    private boolean isExcelFile = false;

    /**
     * Non-null only while the modal log dialog is open inside updateLogUI.
     */
    private DlgEASDatataskLog dlgLog = null;
    /**
     * Created fresh on each confirm, stamped on every parameter through setLogUuID and used to
     * fetch and clear the server-side log.
     */
    private String uuid;
    
    private static KDStatusBar statusBar = null;
    
    /**
     * output class constructor
     */
    public MultiTaskIEUI() throws Exception
    {
        super();
        this.btnOpenFile.setIcon(GlobalInfo.getIcon("tbtn_open"));
        // The progress panel stays hidden until onPreparedToRun shows it.
        this.panelProgress.setVisible(false);
        this.pageContentPanel.setBorder(null);
        this.imgPanel.setBorder(null);
        this.txtFile.setAccessAuthority(1);
    }

    public void storeFields()
    {       
        super.storeFields();
    }

    public void onLoad() throws Exception
    {
        super.onLoad();
        // Must run before initTable, which reads params.
        getParameter();
        this.initTable();
        this.setBtnState(true);
    }
    
    public void onShow() throws Exception
    {
        super.onShow();
    }
    
    private void getParameter()
    {
        // Unboxed with no null check, so the context must hold an Integer under "mode" or loading
        // fails.
        this.params = (ArrayList)this.getUIContext().get("params");
        this.mode =((Integer)this.getUIContext().get("mode")).intValue();
        
    }
    
    private void setBtnState(boolean state)
    {
        this.btnCancel.setEnabled(state);
        this.btnConfirm.setEnabled(state);
        this.btnOpenFile.setEnabled(state);
        this.chkUpdate.setEnabled(state);
        this.btnExportTemplate.setEnabled(state);
        // The template button is made visible whatever state is passed.
        this.btnExportTemplate.setVisible(true);
    }
    
    private void initTable()
    {
        // Null or empty params leave the table without rows.
        if(this.params == null || this.params.size() <= 0)
            return;
        
        this.tHelper.init();

        int size = this.params.size();
        for(int i = 0; i < size; i++)
        {
            DatataskParameter dp = (DatataskParameter) this.params.get(i);
            IRow row = this.tblMain.addRow();            
            // Every task starts selected, and its sheet cell stays empty until a sheet list is
            // loaded.
            row.getCell(TB_ISSELECT).setValue(new Boolean(true));            
            row.getCell(TB_TASKNAME).setValue(dp.alias);
            // Keeps the parameter on the row so getFirstParams can read it back by row.
            row.setUserObject(dp);
        }
    }
    
    public void actionOpen_actionPerformed(ActionEvent e) throws Exception
    {
        String sFileName = null;
        FilesPathInfo fpInfo = null;
        try
        {
            // Import mode may return several paths, and only the first one drives the checks
            // below; mode 1 uses a save dialog and leaves fpInfo null.
            if (DatataskMode.isImpMode(mode))
            {
                fpInfo = GlobalFunction.excelFileChoose(this, true, this.getAlltFilePath());
                sFileName = fpInfo.getFilePath() != null ? fpInfo.getFilePath()[0] : null;
            }
            else if (mode == 1)
            {
                sFileName = GlobalFunction.excelFileSaver(this);
            }
        }
        catch (Exception err)
        {
            MsgBox.showError(err.getMessage());
            return;
        }
        
        // A cancelled chooser returns no name, and the current selection is kept.
        if (sFileName == null || sFileName.equals(""))
            return;
        
        if (fpInfo != null)
            txtFile.setText(fpInfo.toString());
        
        // Stored before isValidFile runs, so a rejected file stays selected; verifyInput checks it
        // again at confirm time.
        txtFile.setUserObject(fpInfo);
        
        String fileExtension = GlobalFunction.getFileExtension(sFileName);
        
        if (!isValidFile(sFileName))
            return;
        
        // Only an .xls extension, in any case, turns on sheet mapping; any other type hides the
        // sheet column.
        if ("xls".equalsIgnoreCase(fileExtension))
        {
            this.isExcelFile = true;
            this.changeHideTableCol("xls");
            // Runs asynchronously; buttons stay disabled until the sheet list arrives.
            refreshSheet();
        }
        else
        {
            this.isExcelFile = false;
            this.changeHideTableCol("txt");
        }
    }
    
    /**
     * The selection column is shown in both cases; only the sheet column toggles.
     */
    private void changeHideTableCol(String type)
    {
        if ("xls".equals(type))
        {
            this.tblMain.getColumn(TB_ISSELECT).getStyleAttributes().setHided(false);
            this.tblMain.getColumn(TB_SHEETTABNAME).getStyleAttributes().setHided(false);
        }
        else
        {
            this.tblMain.getColumn(TB_ISSELECT).getStyleAttributes().setHided(false);
            this.tblMain.getColumn(TB_SHEETTABNAME).getStyleAttributes().setHided(true);
        }
    }
    
    /**
     * Shows a message and returns false on the first failed check: the .xls sheet count first,
     * then whether the file can be opened, then the import size cap.
     */
    private boolean isValidFile(String filePath)
    {
                
        String fileExtension = GlobalFunction.getFileExtension(filePath);
        
        if ("xls".equalsIgnoreCase(fileExtension))
        {
            try
            {
                ExternalExcelDataReader reader = new ExternalExcelDataReader();
                ArrayList sheetNames = null;
                sheetNames = reader.getSheetNameCollection(filePath);
                // The cap of 20 sheets is also passed as the message argument; a workbook with 21
                // sheets is rejected.
                if (sheetNames.size() > 20)
                {
                    String msg = EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","16_DioMainUI",new Object[]{20});
                    MsgBox.showError(this,msg);
                    return false;
                }
            }
            catch (Exception e)
            {
                MsgBox.showError(this,e.getMessage());
                return false;
            }
        }
        
        // Opened only to test that the file exists and to read its size; it is closed in the
        // finally block.
        FileInputStream f = null;
        try
        {
            f = new FileInputStream(filePath);
            
            // available() serves as the file size here; the cap is 10 * 1024 * 1024 = 10,485,760
            // bytes and applies only in import mode, so an 11,000,000-byte import file is
            // rejected.
            if (f != null && DatataskMode.isImpMode(mode) && f.available() > 10 * 1024 * 1024)
            {
                MsgBox.showError(this,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","importfiletoolarge"));
                return false;
            }
            
            return true;            
        }
        catch (FileNotFoundException e)
        {
            logger.error(e);
            MsgBox.showError(this,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","17_DlgEASDatatask"));
            return false;
        }
        catch (IOException e)
        {
            logger.error(e);
            return false;
        }
        finally {
        	// A failed close returns false from the finally block, which replaces a true already
        	// returned by the try block.
        	if (f != null) {
        		try {
					f.close();
				} catch (IOException e) {
					logger.error(e);
		            return false;
				}
			}
		}
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        this.isConfirm = false;
        // Hides the window rather than closing it, so the caller can still read isConFirm.
        this.getUIWindow().hide();
    }

    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {    
        this.actionConfirm();
        this.isConfirm = true;
    }
    
    public boolean isConFirm()
    {
            return this.isConfirm;
    }
    
    /**
     * Only the first chosen file is validated here, although the run later processes every chosen
     * path.
     */
    private boolean verifyInput()
    {
        String filePath = this.getFirstFileName();
        if (filePath == null || filePath.equals(""))
        {
            MsgBox.showError(
                    this,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","importDocument"));
            return false;
        }
        
        if (!this.isValidFile(filePath))
        {
            return false;
        }            
        
        if (!GlobalFunction.isSupportFileType(filePath))
        {
            MsgBox.showError(this,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","supportfiletype"));
            return false;
        }
            
        int rowCount = this.tblMain.getRowCount();
        
        boolean hasSelected = false;
        for (int i = 0; i < rowCount; i++)
        {
            IRow row = this.tblMain.getRow(i);
            Boolean isSlt = (Boolean) row.getCell(TB_ISSELECT).getValue();
            // Relies on each selection cell holding a Boolean, as initTable sets.
            if (isSlt)
                hasSelected = true;
            // For .xls every selected row needs a sheet; with two rows selected and one sheet cell
            // blank, the user is told to pick a sheet and nothing runs.
            if (isSlt && "xls".equalsIgnoreCase(GlobalFunction.getFileExtension(filePath)))
            {
                String value = (String) row.getCell(TB_SHEETTABNAME).getValue();
                if (value == null || value.trim().equals(""))
                {
                    MsgBox.showInfo(this,
                    EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","selectsheet"));
                    return false;
                }
                
                hasSelected = true;
            }
        }
        
        // Reached when every row is unticked.
        if (!hasSelected)
        {
            MsgBox.showInfo(this,
            EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","selectimporttask"));
            return false;
        }
        
        return true;
    }
    
    private IDatataskRunServer getInterface() throws BOSException
    {
        // Returns a new remote instance on each call; nothing caches it.
        return DatataskRunServerFactory.getRemoteInstance();
    }
    
    
    private void actionConfirm()
    {
        // Validation runs on the event thread, before any background work begins.
        if (!this.verifyInput())
            return;
        
        this.uuid = GlobalFunction.getUuID();
        // Starts the progress animation and disables buttons; UpdateUIRunnable undoes both when
        // the worker reports back.
        this.onPreparedToRun();
        
        // Uploads and server calls block, so they run here off the event thread; results reach
        // Swing only through invokeLater.
        Thread taskThread = new Thread()
        {
            public void run()
            {
                TaskLog taskLog = new TaskLog();
                try
                {
                    IDatataskRunServer drs = getInterface();
                    FilesPathInfo fpInfo = getAlltFilePath();
                    String[] paths = fpInfo.getFilePath();
                    ArrayList params = null;
                    
                    // The first path builds the parameter list from the table; later paths reuse
                    // that list and swap only the uploaded file name, so three files give three
                    // runs of the same tasks.
                    for (int i = 0; i < paths.length; i++)
                    {
                        if (i == 0)
                        {
                            params = getFirstParams();
                        }
                        else
                        {
                            params = getParams(params,paths[i]);
                        }
                        
                        // Each run writes to the same uuid, and its log is fetched right after the
                        // run and merged into taskLog.
                        drs.runMuitiTask(params, true);
                        TaskLog tmpLog = drs.getTaskLog(uuid);
                        // Prefixes error subjects with the file path so the merged log shows which
                        // file each error came from.
                        updateTaskLogSubject(tmpLog, paths[i]);
                        taskLog.addTaskLog(tmpLog);
                    }
                    
                    UpdateUIRunnable update = new UpdateUIRunnable();
                    update.setTaskLog(taskLog);                    
                    SwingUtilities.invokeLater(update);
                }
                catch (Exception e)
                {
                    UpdateUIRunnable update = new UpdateUIRunnable();
                    update.setException(e);                    
                    SwingUtilities.invokeLater(update);
                    return;
                }
                finally
                {
                    // Runs on success and on failure, after the log has already been fetched.
                    clearLog(uuid);
                }
            }
        };
        
        taskThread.start();
    }
    
    private void updateTaskLogSubject(TaskLog log,String path)
    {
        // Rewrites every error subject through a resource pattern that takes the path and the old
        // subject.
        int size = log.getErrorDetailCount();
        for (int i = 0; i < size; i++)
        {
            log.setErrorSubject(i,EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","18_MultiTaskIEUI",new Object[]{path,log.getErrorSubject(i)}));
        }
    }
    
    /**
     * Uploads the file once, when the first parameter is reached, and writes that server file name
     * into every parameter; the same list is returned. An empty list uploads nothing.
     */
    private ArrayList getParams(ArrayList result,String filePath) throws Exception
    {
        String serverTmpFileName = "";
        int size = result.size();
        for (int i = 0; i < size; i++)
        {
            DatataskParameter dp = (DatataskParameter) result.get(i);
            if (i == 0)
            {
                UploadFileToServerHelper helper = new UploadFileToServerHelper();
                serverTmpFileName = helper.uploadFile(filePath);
            }
            dp.setOpenFileName(serverTmpFileName);
        }
        return result;
    }
    
    private ArrayList getFirstParams() throws Exception
    {
        // A ticked chkUpdate writes 16 instead of 8 into every selected parameter.
        int tmpmode = 8;
        if (chkUpdate.isSelected())
            tmpmode = 16;
        else
            tmpmode = 8;

        String fileName = getFirstFileName();
        // Taken from the first file only; getParams does not change it for later files.
        String fileType = GlobalFunction.getFileExtension(fileName);
        
        int rowCount = this.tblMain.getRowCount();
        ArrayList result = new ArrayList();
        boolean isReadFile = false;
        String serverTmpFileName = "";
        for (int i = 0; i < rowCount; i++)
        {
            IRow row = this.tblMain.getRow(i);
            Boolean isSlt = (Boolean) row.getCell(TB_ISSELECT).getValue();
            // Unticked rows are skipped, so no selected rows gives an empty list and no upload.
            if (isSlt)
            {
                DatataskParameter dp = (DatataskParameter) row.getUserObject();
                // The alias becomes the chosen sheet name, or null when the sheet cell is empty,
                // as it is for non-xls files.
                dp.alias = (String) row.getCell(TB_SHEETTABNAME).getValue();

                dp.setFileType(fileType);
                
                // The file is uploaded at most once, at the first selected row, and every selected
                // parameter shares that server file name.
                if (!isReadFile)
                {
                    UploadFileToServerHelper helper = new UploadFileToServerHelper();
                    serverTmpFileName = helper.uploadFile(fileName);
                    isReadFile = true;
                }
                
                dp.setOpenFileName(serverTmpFileName);
                // Ties each parameter to this run's log so getTaskLog and clearTaskLog find it.
                dp.setLogUuID(uuid);
                dp.datataskMode = tmpmode;
                result.add(dp);
            }
        }
        return result;
    }

    public void btnExportTemplate_actionPerformed(ActionEvent e)
            throws Exception
    {
        // Each name is the last dot-separated segment of a solutionName.
        String[] numbers = this.getParamNumbers();
        TemplateExport te = new TemplateExport(numbers);
        te.setParentComp(this);
        
        try {
            String filePath = te.export();
            // A null result shows no message.
            if (filePath != null)
            {
                MsgBox.showInfo(this,EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","templatefilepath",new Object[]{filePath}));
            }            
        }
        catch (Exception ex)
        {
            MsgBox.showInfo(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource","exporttemplatefilefail",new Object[]{ex.getMessage()}));
        }
    }
    
    private String[] getParamNumbers()
    {        
        int size = this.params.size();
        String[] numbers = new String[size];
        for(int i = 0; i < size; i++)
        {
            DatataskParameter dtp = (DatataskParameter) this.params.get(i);
            String number = dtp.solutionName;
            // The pattern splits on a literal dot; "a.b.Item" gives "Item", and a name without
            // dots is used whole.
            String[] tmp = number.split("\\.");
            number = tmp[tmp.length - 1];
            numbers[i] = number;
        }
        
        return numbers;
    }

        /**
         * 使所有按钮生效
         */
        protected void enableButtons() {
                // chkUpdate is not in this set or in disableButtons, so it stays enabled during a
                // run.
                this.btnConfirm.setEnabled(true);
                this.btnCancel.setEnabled(true);
                this.btnOpenFile.setEnabled(true);
                this.txtFile.setEnabled(true);
                this.btnExportTemplate.setEnabled(true);
        }

        /**
         * 使所有按钮失效
         */
        protected void disableButtons() {
                this.btnConfirm.setEnabled(false);
                this.btnCancel.setEnabled(false);
                this.btnOpenFile.setEnabled(false);
                this.txtFile.setEnabled(false);
                this.btnExportTemplate.setEnabled(false);
        }

        /**
         * 启动progress
         */
        private void onPreparedToRun() {
                // The bar is reset to 0 before the animation thread starts so each run begins
                // empty.
                panelProgress.setVisible(true);
                progressBar.setValue(0);                
                increaseValue();
                disableButtons();
        }

        /**
         * Volatile so the animation thread sees a stop set from the event thread.
         */
        private volatile boolean noStopRequested = true;

        private Thread progressThread = null;
        
        /**
         * 增加当前值
         */
        private void increaseValue() {
                // Every 100 ms the value rises by 5 and is clamped to the maximum, then wraps to
                // the minimum; with the 0–100 range from initProgressBar a sweep takes 20 steps,
                // about 2 seconds.
                Runnable increaseRun = new Runnable () {
                        public void run() {
                                while (noStopRequested) {
                                        try {
                                                java.lang.Thread.sleep(100);
                                                progressBar.setValue(progressBar.getValue() + 5);
                                                if (progressBar.getValue() > progressBar.getMaximum()) {
                                                        progressBar.setValue(progressBar.getMaximum());
                                                }
                                                repaint();
                                                if (progressBar.getValue() >= progressBar.getMaximum()) {
                                                        progressBar.setValue(progressBar.getMinimum());                                                
                                                }
                                        } catch (InterruptedException e) {
                                                // Restores the interrupt flag; the loop then ends
                                                // because stopProgressRequest clears noStopRequested
                                                // before it interrupts.
                                                java.lang.Thread.currentThread().interrupt();
                                        }
                                }
                        }
                };
                // Reset here so a later run restarts the animation after a previous stop.
                noStopRequested = true;
                progressThread = new Thread(increaseRun);
                progressThread.start();
        }
        
        /**
         * 请求停止progress
         */
        public void stopProgressRequest() {
                // The flag is cleared before the interrupt, so a thread woken from sleep sees
                // false and leaves the loop; progressThread must already have been started by
                // increaseValue.
                noStopRequested = false;
                progressThread.interrupt();
        }

        /**
         * 运行完毕
         */
        private void onFinishedRunning() {                
                // Stops the animation before the buttons return.
                stopProgressRequest();
                // 激活按钮
                enableButtons();
                // 反初始化Progress
                progressBar.setValue(100);
                // The panel is hidden again until the next run.
                panelProgress.setVisible(false);
        }

        /**
         * Sent from the sheet-reading thread on failure; it shows the message, restores the cursor
         * and re-enables the buttons on the event thread.
         */
        private class ExceptionRunnable implements Runnable
        {
            private String exMsg;

            public void setExMsg(String msg)
            {
                exMsg = msg;
            }

            public void run()
            {
                MsgBox.showInfo((Component) getUIWindow(),exMsg);
                toDefaultCursor();
                enableButtons();
            }
        }

        /**
         * Sent from the sheet-reading thread on success to install the sheet list and undo the
         * busy state.
         */
        private class EndRunnable implements Runnable
        {
            private ArrayList sheetNamesColl;

            public void setSheetNames(ArrayList sheetNames)
            {
                this.sheetNamesColl = sheetNames;
            }

            public void run()
            {
                changeSheetNames(sheetNamesColl);
                toDefaultCursor();
                enableButtons();
            }
        }

        /**
         * Builds one combo editor for the whole sheet column, and its blank first item lets a row
         * stay unmapped. Each row prefers a sheet named like its task, then keeps its current
         * sheet if it still exists, else clears it. With sheets A and B, task "B" gets B, task "C"
         * on A keeps A, and a row on Z is cleared.
         */
        private void changeSheetNames(ArrayList sheetNames)
        {
            KDTDefaultCellEditor itemEditor = null;

            KDComboBox comSheetNames = new KDComboBox();
            comSheetNames.addItem("");
            if (sheetNames != null)
            {
                int sheetCount = sheetNames.size();
                for (int i = 0; i < sheetCount; i++)
                {
                    comSheetNames.addItem(sheetNames.get(i));
                }
            }
            itemEditor = new KDTDefaultCellEditor(comSheetNames);

            // Replaces any editor from an earlier file, so stale sheet names disappear.
            this.tblMain.getColumn(TB_SHEETTABNAME).setEditor(itemEditor);

            //如果sheet名已经存在，则设置默认值为sheetname
            int rowCount = this.tblMain.getRowCount();
            for (int i = 0; i < rowCount; i++)
            {
                String taskName = (String) this.tblMain.getRow(i).getCell(TB_TASKNAME).getValue();
                String currentSheetName = (String) this.tblMain.getRow(i).getCell(TB_SHEETTABNAME).getValue();
                if (sheetNames.contains(taskName))
                    this.tblMain.getRow(i).getCell(TB_SHEETTABNAME).setValue(taskName);
                else if (sheetNames.contains(currentSheetName))
                    this.tblMain.getRow(i).getCell(TB_SHEETTABNAME).setValue(currentSheetName);
                else
                    this.tblMain.getRow(i).getCell(TB_SHEETTABNAME).setValue(null);
            }
        }

        protected String getFileName()
        {
            // Returns the display text; the real paths are in the text field's user object.
            return this.txtFile.getText();
        }

        private String getFirstFileName()
        {
            // The user object is null before a file is chosen and after an export save dialog.
            FilesPathInfo paths = this.getAlltFilePath();
            if(paths != null && paths.getFilePath() != null && paths.getFilePath().length > 0)
            {
                return paths.getFilePath()[0];
            }

            return null;
        }
        
        private FilesPathInfo getAlltFilePath()
        {
            return (FilesPathInfo) this.txtFile.getUserObject();
        }
        
        private void refreshSheet()
        { 
                // Busy state is set on the event thread before the worker starts, and both outcome
                // runnables undo it.
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                disableButtons();
                
                Thread refreshThread = new Thread() {
                        public void run() {
                            ExternalExcelDataReader  reader = new ExternalExcelDataReader();
                            ArrayList sheetNames = null;
                            try
                            {
                                // Reads sheet names from the first chosen file only.
                                sheetNames = reader.getSheetNameCollection(getFirstFileName());
                            }
                            catch (Exception err)
                            {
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
                this.setCursor(Cursor.getDefaultCursor());
        }

        public void initProgressBar() {
                // Sets the 0–100 range that the animation step of 5 and the final value of 100
                // assume.
                this.progressBar.setMinimum(0);
                this.progressBar.setMaximum(100);
                this.progressBar.setStringPainted(true);
                this.progressBar.setString("");
        }

        /**
         * The worker sets either a log or an exception; run checks the log first and calls
         * onFinishedRunning on each path that handles an outcome.
         */
        private class UpdateUIRunnable implements Runnable
        {
            private TaskLog _log = null;

            private Exception _e = null;

            public UpdateUIRunnable()
            {
            }

            public void setTaskLog(TaskLog log)
            {
                this._log = log;
            }

            public void setException(Exception e)
            {
                this._e = e;
            }

            public void run()
            {
                if (this._log != null)
                {
                    onFinishedRunning();
                    updateLogUI(this._log);

                    return;
                }

                // A missing file gets its own message instead of the general exception handler.
                if (this._e != null && _e instanceof FileNotFoundException)
                {
                    onFinishedRunning();
                    MsgBox
                            .showInfo(
                                    MultiTaskIEUI.this,
                                    EASResource
                                            .getString(
                                                    "com.dornemex.eas.tools.datatask.DatataskResource",
                                                    "openedfile"));
                    return;
                }

                if (this._e != null)
                {
                    onFinishedRunning();
                    ExceptionHandler.handle(MultiTaskIEUI.this, this._e);
                    return;
                }

            }
        }


                
        /**
         * 从Log更新UI
         */
        private void updateLogUI(TaskLog log)
        {
            // A failed state or any error detail opens the log dialog; a success state closes the
            // window with a message; any other state does nothing.
            if (log == null)
                return;
            
            if (log.getTaskState().equals(TaskStateEnum.FAILEND) || log.getErrorDetailCount() > 0)
            {
                // When a dialog is already open, only the first error detail is shown in a message
                // box.
                if (this.dlgLog == null)
                {
                    this.dlgLog = new DlgEASDatataskLog((KDDialog)this.getUIWindow(), log);
                    this.dlgLog.setModal(true);
                    // The server log is cleared before the dialog opens; the dialog works from the
                    // TaskLog object it was given.
                    this.clearLog(log.getLogUuID());
                    this.dlgLog.show();
                    // show blocks while the dialog is modal, so dispose and the reset to null run
                    // only after the user closes it.
                    this.dlgLog.dispose();
                    this.dlgLog = null;
                }
                else
                {
                    MsgBox.showInfo(this,
                    EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","exportFailed") + log.getErrorDetail(0));
                    
                }
            }
            else if (log.getTaskState().equals(TaskStateEnum.SUCCESSEND))
            {
                // The server log is cleared before the window closes on success.
                clearLog(log.getLogUuID());
                if (this.mode == 1)//导出
                {
                    MsgBox.showInfo(this,
                                    EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","exportSucceeded"));
                    this.getUIWindow().close();
                }
                else
                {
                    MsgBox.showInfo(this,
                                    EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","importSucceeded"));
                    this.getUIWindow().close();
                }
            }
        }

        private void clearLog(String uuid)
        {
            // Server errors are only logged and never thrown, so this can run in the worker's
            // finally block without replacing the original exception.
            try
            {
                // Gets a remote instance here and again for the clear call.
                if (this.getInterface() != null)
                {
                    if (uuid != null)
                    {
                        try
                        {
                            this.getInterface().clearTaskLog(uuid);
                        }
                        catch (BOSException e)
                        {
                            logger.error(e);
                        }
                    }
                }
            }
            catch (BOSException e)
            {
                logger.error(e);
            }
        }
	/* 这里重载返回图片的方法，添加大图标 */
	public Icon getImage(){
		// Supplies the large image shown in the dialog.
		return EASResource.getIcon("imgTransfers_pic260");
	}
}
