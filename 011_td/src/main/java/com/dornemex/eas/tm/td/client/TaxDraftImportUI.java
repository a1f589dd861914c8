/*
 * Imports spreadsheet or XML files from a chosen folder into existing reports. Choosing a folder
 * fills the path field, and OK checks that field before doImport runs on a background worker with
 * a progress monitor. Each file is matched to a report by the text before the first '#' in its
 * name, and the reports are fetched remotely by those numbers. Each report is then imported
 * through ImportAction, and the successful ones are batch-updated through the factory chosen by
 * reportType. The invoicePercent field is shared between the import loop, which writes it, and the
 * worker's refreshProgress, which reads it.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.swing.KDFileChooser;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxOtherReportFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxDraftImportUI extends AbstractTaxDraftImportUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxDraftImportUI.class);
    protected KDFileChooser _chsFilePath;
    /**
     * Progress from 0 to 100, written during doImport and pushed to the progress dialog by the
     * worker's refreshProgress.
     */
    private int invoicePercent = 0;
    private MonitorInfo info = null;
    /**
     * 0 selects the tax draft record service for the final update and 1 selects the other-report
     * service; any other value skips that update.
     */
    private int reportType = 0;

    public TaxDraftImportUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception {
		super.onLoad();
		_chsFilePath = createFileChooser();
		btnChooseFile.setEnabled(true);
		btnOK.setEnabled(true);
		btnCancel.setEnabled(true);
		
		// The UI context must hold "reportType" as an Integer, because the cast is unboxed into an
		// int.
		reportType = (Integer)getUIContext().get("reportType");
	}
    
	private KDFileChooser createFileChooser() {
		KDFileChooser chsFilePath = new KDFileChooser();
		chsFilePath.setDialogTitle(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "SelectPath", TDUtils.getLocale()));
		// Only a directory can be chosen, because doImport reads every matching file inside it.
		chsFilePath.setFileSelectionMode(KDFileChooser.DIRECTORIES_ONLY);
		return chsFilePath;
	}
    
    public void actionChooseFilePath_actionPerformed(ActionEvent e) throws Exception {
    	int returnVal = _chsFilePath.showOpenDialog(this);

    	if(returnVal == KDFileChooser.APPROVE_OPTION) {
    	    String selectPath = _chsFilePath.getSelectedFile().getPath();
    	    txtPath.setText(selectPath);
    	}
    }
    
    /**
     * output actionOK_actionPerformed method
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    	doImportBefore();
    	this.doInDeamon();
    }
    
    /**
     * An empty path shows a message and calls SysUtil.abort, which comes before doInDeamon in
     * actionOK_actionPerformed.
     */
    private void doImportBefore() {
    	// 提示选择导入路径
    	if (StringUtils.isEmpty(txtPath.getText())) {
    		MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "PathNotNull", TDUtils.getLocale()));
    		SysUtil.abort();
    	}
    }
    
    /**
     * The returned map is later reused for every report, and the "reportInfo" and "fileName"
     * entries are overwritten on each pass.
     */
    private Map getImportParam() {
    	Map importParam = new HashMap();
    	importParam.put("importOption", importGroup.getValue());
    	importParam.put("importType", cbImportType.getSelectedItem());
    	return importParam;
    }
    
    @SuppressWarnings("unchecked")
	private void doImport() throws Exception {
    	String msg = "";
    	StringBuffer errorMsgs = new StringBuffer();
    	String errorMsg = null;
    	int successCount = 0;
    	int failCount = 0;
    	String filePath = txtPath.getText();
    	// The list holds full paths and is empty when the path is not a readable directory.
    	ArrayList<String> fileList = getFiles(filePath);
    	if (fileList.size() == 0) {
    		errorMsgs.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "FILE_NOT_EXIST", TDUtils.getLocale(),new Object[]{filePath})).append("\n");
			MsgBox.showInfo(errorMsgs.toString());
			invoicePercent = 100;
			MyThreadPool.destroyMonitor(info);
			MyThreadPool.destroyPorgressDialog();
			return;
    	}

		// 文件名格式为"编号#..."，按编号归集文件
		Map importParam = getImportParam();
		String fileName = null;
		String number = null;
		Map fileNumberMap = new HashMap();
		Set numberSet = new HashSet();
		for (int i = 0; i < fileList.size(); i++) {
			fileName = fileList.get(i);
			// The check runs on the full path, and the number comes from the name only:
			// "C:\in\A001#vat.xlsx" gives "A001". A later file with the same number replaces the
			// earlier one in fileNumberMap.
			if (fileName.indexOf("#") > 0) {
				number = getFileName(fileName).split("#")[0];
				numberSet.add(number);
				fileNumberMap.put(number, fileName);
			} else {
				errorMsgs.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "FILE_FORMAT_ERROR", TDUtils.getLocale(), new Object[] { getFileName(fileName) })).append("\n");
				++failCount;
			}
		}
		
		// When no file name contains '#', no report can be matched, so the failure details are
		// shown and the monitor is torn down.
		if (numberSet.size() == 0) {
			msg = TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ReportImportFailure", TDUtils.getLocale());
			MsgBox.showDetailAndOK(this, msg, errorMsgs.toString(), 1);
			invoicePercent = 100;
			MyThreadPool.destroyMonitor(info);
			MyThreadPool.destroyPorgressDialog();
			return;
		}
		
		Map params = new HashMap();
		params.put("numberSet", numberSet);
		params.put("reportType", reportType);
		
		// 按编号查询报表
		Map map = TaxDraftRecordFactory.getRemoteInstance().getCollByNumberSet(params);
		List<ReportBaseInfo> coll = (List<ReportBaseInfo>) map.get("coll");
		// Numbers the remote call could not resolve are counted here as failures, and their
		// reasons come from the three lists below.
		int errorCount = (Integer)map.get("errorCount");
		failCount += errorCount;
		
		List notList = (List) map.get("notList");
		List auditList = (List) map.get("auditList");
		List declaredList = (List) map.get("declaredList");
		
		// 不在报表
		buildErrorMsg(errorMsgs, fileNumberMap, notList, "not");
		// 已审核
		buildErrorMsg(errorMsgs, fileNumberMap, auditList, "audit");
		// 已申报
		buildErrorMsg(errorMsgs, fileNumberMap, declaredList, "declared");
		
		// All three early exits set the progress to 100 and destroy the monitor before returning,
		// so the dialog does not hang.
		if (coll == null || coll.size() == 0) {
			msg = TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ReportImportFailure", TDUtils.getLocale());
			MsgBox.showDetailAndOK(this, msg, errorMsgs.toString(), 1);
			invoicePercent = 100;
			MyThreadPool.destroyMonitor(info);
			MyThreadPool.destroyPorgressDialog();
			return;
		}

	 
		// The dialog closes only once at least one report has been found, and the rest of the
		// import runs under the progress monitor.
		disposeUIWindow();
		
		// 剩余 90% 的进度按报表数平均分配
		BigDecimal progressTotal = new BigDecimal(90);
		BigDecimal itemCount = new BigDecimal(coll.size());
		BigDecimal stepPercent = BigDecimal.ZERO;
		if (coll.size() > 0)
			stepPercent = progressTotal.divide(itemCount, 2, RoundingMode.HALF_UP);
		
		Map ret = null;
		ReportBaseInfo reportInfo = null;
		CoreBaseCollection updateColl = new CoreBaseCollection();
		boolean isSuccess = false;
		// 批量导入
		ImportAction ia = new ImportAction();
		int size = coll.size();
		for (int i = 0; i < size; i++) {
			this.invoicePercent = 10 + stepPercent.multiply(new BigDecimal(i)).intValue();
			reportInfo = coll.get(i); // 报表对象
			importParam.put("reportInfo", reportInfo);
			importParam.put("fileName", fileNumberMap.get(reportInfo.getNumber()));
			// 实际导入
			ret = ia.importToReport(importParam);
			// The result map must carry a Boolean "isSuccess" and a non-null "errorMsg".
			isSuccess = (Boolean)ret.get("isSuccess");
			errorMsg = ret.get("errorMsg").toString();
			if (isSuccess) { // 导入成功
				++successCount;
				updateColl.add(reportInfo);
			} else {
				++failCount;
				errorMsgs.append(errorMsg).append("\n");
			}
		}
		
		// 结束更新数据
		if (updateColl.size() > 0) {
			// Only successfully imported reports are saved, in a single batch after the loop.
			if (reportType == 0) {
				TaxDraftRecordFactory.getRemoteInstance().updateBatchData(updateColl);
			} else if (reportType == 1) {
				TaxOtherReportFactory.getRemoteInstance().updateBatchData(updateColl);
			}
		}
		MyThreadPool.destroyMonitor(info);
		MyThreadPool.destroyPorgressDialog();
		msg = TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ReportImportSuccess", TDUtils.getLocale(), new Object[]{successCount, failCount});
		MsgBox.showDetailAndOK(this, msg, errorMsgs.toString(), 1);
    }
    
    /**
     * The flag picks the resource key, and each number is mapped back to its file so the message
     * can name the file.
     */
    private void buildErrorMsg(StringBuffer errorMsgs, Map fileNumberMap, List notList,String flag) {
    	String resKey = null;
    	if ("not".equals(flag)) {
    		resKey = "FILE_NOT_RECORD";
    	} else if ("audit".equals(flag)) {
    		resKey = "FILE_RECORD_AUDIT";
    	} else if ("declared".equals(flag)) {
    		resKey = "FILE_RECORD_DECLARED";
    	}
		if (notList != null && notList.size() > 0) {
			String number = null;
			String fileName = null;
			for (int i = 0; i < notList.size(); i++) {
				number = (String)notList.get(i);
				fileName = (String)fileNumberMap.get(number);
				errorMsgs.append(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", resKey, TDUtils.getLocale(), new Object[]{getFileName(fileName)})).append("\n");
			}
		}
    }
    
    public ArrayList<String> getFiles(String path) {
		ArrayList<String> files = new ArrayList<String>();
		File file = new File(path);
		File[] tempList = file.listFiles();
		if (tempList == null) {
			return files;
		}
		File tempFile = null;
		for (int i = 0; i < tempList.length; i++) {
			tempFile = tempList[i];
			// The suffix test is case-sensitive and does not look into subfolders.
			if (tempFile.isFile() && ( tempFile.getName().endsWith("xls") || tempFile.getName().endsWith("xlsx") || tempFile.getName().endsWith("xml") )) {
				files.add(tempFile.toString());
			}
		}
		return files;
    }
    
    public String getFileName(String fileAllName) {
		String fName = fileAllName.trim();
		// Splitting on either separator, so Windows and Unix paths both reduce to the bare file
		// name.
		String[] temp = fName.split("[\\\\/]"); // 以\或/分割取文件名
		String fileName = temp[temp.length - 1];
		return fileName;
    }
    
    /**
     * doImport and doImportAfter run inside the worker's construct, and the finally block tears
     * down the monitor even when doImport has already done so or has thrown.
     */
    private void doInDeamon() {
    	this.invoicePercent = 0;
		String parentTxt = TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "REPORTIMPORT", TDUtils.getLocale());
		this.info = new MonitorInfo(parentTxt, null, 
				this, true);
	
		MySwingWork worker = new MySwingWork() {
			public Object construct() {
				try {
					doImport();
					doImportAfter();
				} catch (Exception ex) {
					handUIException(ex);
				}finally{
					MyThreadPool.destroyMonitor(info);
					MyThreadPool.destroyPorgressDialog();
				}
				return null;
			}
			public void finished() {
				timerStop();
			}

			public void refreshProgress() {
				MyThreadPool.refreshProgress(invoicePercent);
			}
		};
		this.info.setWorker(worker);
		MyThreadPool.getInstance();
		MyThreadPool.addActionThread(info);

		// The background-run button is disabled while the import is running.
		MyThreadPool.setBackgroundRunButtonEnabled(false);
    }
    
    /**
     * Runs only when doImport returns normally, since an exception skips straight to
     * handUIException.
     */
    private void doImportAfter() {
    	this.clear();
    }
    
	/**
	 * output actionCancel_actionPerformed method
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception
	{
		this.clear();
		this.disposeUIWindow();
	}
	
	/**
	 * Resets the path and sets the import option back to its first value.
	 */
	protected void clear() {
		// 清空路径
		txtPath.setText("");
		// 重置导入方式
		importGroup.setValue(0);
	}

}
