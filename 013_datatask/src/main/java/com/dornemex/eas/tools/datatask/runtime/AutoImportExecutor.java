package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tools.datatask.AutoImportCollection;
import com.dornemex.eas.tools.datatask.AutoImportFactory;
import com.dornemex.eas.tools.datatask.AutoImportInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DatataskRunServerFactory;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.IAutoImport;
import com.dornemex.eas.tools.datatask.IDatataskRunServer;
import com.dornemex.eas.tools.datatask.log.LogGenerator;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Runs the configured automatic imports.
 */
public class AutoImportExecutor {
	
	private static final Logger logger = 
        CoreUIObject.getLogger(AutoImportExecutor.class);
	
	private IDatataskRunServer iDatatask = null;
	/**
	 * Logs go to a fixed directory on drive c, created on first use.
	 */
	private static final String LOGFILEPATH = "c:" + File.separator + "importlog" + File.separator;
	private static final String JGSTR = "_";
	private static final String MIDSTR = "-";
	/**
	 * Timestamp shared by the log file name and the renamed data file.
	 */
	private Date date = new java.util.Date();
	
	public AutoImportExecutor(){
		
	}
	
	
	/**
	 * Runs all enabled automatic imports.
	 */
	public void run(){
		execute();
	}
	
	public void run(String fid){
		execute(fid);
	}
	

	
	private void execute(){
		execute(null);
	}
	
	/**
	 * Runs the automatic import with the given id, or all enabled ones when fid is null.
	 */
	private void execute(String fid){
		logger.debug("start execute at:" + new java.util.Date()); 
		try {
			iDatatask  = DatataskRunServerFactory.getRemoteInstance();
			IAutoImport ai = AutoImportFactory.getRemoteInstance();
			StringBuffer sb = new StringBuffer();
			// Without an id, entries with state = 0 are selected. With an id, only that entry is
			// selected and state is not checked.
			sb.append("select *,importObject.number,importObject.name,importObject.sheetName where state = 0");
			if(fid != null){
				sb.setLength(0);
				// Single quotes are doubled so the id stays inside the string literal.
				sb.append("select *,importObject.number,importObject.name,importObject.sheetName where id = '")
				.append(fid.replace("'", "''")).append("'");
			}
			// one import task per configuration entry
			AutoImportCollection coll = ai.getAutoImportCollection(sb.toString());
			if(coll != null && coll.size() > 0){
				// Each entry has its own try, so a failing import is logged and the remaining
				// entries still run.
				for(int i = 0 ; i < coll.size() ; i++){
					String uuid = GlobalFunction.getUuID();
					// Taken once per entry, so the log name and the renamed file carry the same
					// stamp.
					date = new java.util.Date();
					try {
						AutoImportInfo info = coll.get(i);
						String fileName = 	info.getFilePath();
						// Missing files are skipped without a log and are checked again on the
						// next run.
						if(isExist(fileName)){
							// upload the file to the server
							String serverTmpName = uploadFile2Server(fileName);
							String fileType = GlobalFunction.getFileExtension(fileName);
							DatataskParameter dp = constructImportParam(serverTmpName,info,uuid,fileType);
							// If the import throws, the file is neither logged nor renamed, so it
							// is imported again on the next run.
							executeImport(dp);
							// fetch the log produced on the server, then clear it there
							TaskLog log = getFileLog(dp.getLogUuID());
							// The log on the server is keyed by uuid, which constructImportParam
							// stored as the log id.
							clearServerTaskLog(uuid);
							// write the log to a local file
							convertTaskLog2FileLog(log,info);
							// rename the imported file so it is not imported again
							changeFileName(fileName);
						}
					} catch (Exception e) {
						logger.error("error when auto importing data\u3002"+e);
					}
								
				}
			}			
		} catch (Exception e) {
			logger.error("error when auto importing data\u3002"+e);
		}
	}
	
	private boolean isExist(String fileName) {
		File f = new File(fileName);
		return f.exists();
	}


	/**
	 * Uploads the file to the server.
	 * @param fileName
	 * @return the temporary file name on the server
	 */
	private String uploadFile2Server(String fileName) throws Exception {
		UploadFileToServerHelper helper = new UploadFileToServerHelper();	
		String serverTmpFileName = helper.uploadFile(fileName);
		return serverTmpFileName;
	}
	
	/**
	 * 
	 * @param serverFileName path of the file on the server
	 * @param info the automatic import configuration
	 * @param uuid id of the task log on the server
	 * @param fileType extension of the file
	 * @return
	 */
	private DatataskParameter constructImportParam(String serverFileName,AutoImportInfo info,String uuid,String fileType){
		DatataskParameter param = new DatataskParameter();
		param.alias = info.getImportObject().getSheetName();
		param.datataskMode = 16;
		param.solutionName = info.getImportObject().getNumber();
		param.setOpenFileName(serverFileName);
		param.setLogUuID(uuid);
		param.setFileType(fileType);
		param.getContextParam().put("errorHandleMode",ErrorHandleModeEnum.ReturnWhenFinish);
		return param;
	}
	
	/**
	 * iDatatask is assigned in execute; this and the other server helpers need it set first.
	 */
	private void executeImport(DatataskParameter dp) throws Exception{
		iDatatask.runSingleTask(dp);
	}
	
	
	/**
	 * Gets the temporary task log from the server.
	 * @param uuid
	 * @return
	 */
	private TaskLog getFileLog(String uuid)throws Exception{
		return iDatatask.getTaskLog(uuid);
	}
	
	/**
	 * Clears the task log on the server.
	 * @param uuid
	 * @throws Exception
	 */
	private void clearServerTaskLog(String uuid) throws Exception{
		iDatatask.clearTaskLog(uuid);
	}
	
	/**
	 * Writes the task log to a local log file.
	 * @param log
	 * @param info
	 */
	private void convertTaskLog2FileLog(TaskLog log,AutoImportInfo info) {
		String fileName = getFileNameFromPath(info.getFilePath());
		String logFileName = getLogFileName(fileName);
		LogGenerator.writeTaskLog2File(logFileName,log,info);		
	}


	/**
	 * Gets the file name without directory and extension from a path.
	 * 
	 * @param filePath
	 * @return
	 */
	private String getFileNameFromPath(String filePath) {
		if (filePath == null) {
			return null;
		}
		// With separator "\", "C:\in\orders.xls" gives "orders". A path without a dot throws.
		int startP = filePath.length() - new File(filePath).getName().length();
		int endP = filePath.lastIndexOf(".");
		return filePath.substring(startP, endP);
	}

	
	/**
	 * Builds the log file path for the given data file name.
	 * @param dataFileName
	 * @return
	 */
	private String getLogFileName(String dataFileName){
		StringBuffer sb = new StringBuffer();
		sb.append(dataFileName).append(JGSTR).append(getDateStr()).append(".log");
		File f = new File(LOGFILEPATH);
		// Creates the log directory when it is missing.
		if(!f.exists() && !f.isFile()){
			f.mkdirs();
		}
		
		return LOGFILEPATH + sb.toString();
	}
	
	
	/**
	 * Appends the current date to the file name. A rename that fails throws.
	 * @param fileName
	 */
	private void changeFileName(String fileName) throws IOException {
		File f = new File(fileName);
		StringBuffer sb = new StringBuffer();
		// "c:/temp.xls" becomes "c:/temp_<stamp>.xls", so the file no longer matches the
		// configured path. A name without a dot throws.
		int startP = fileName.lastIndexOf(".");
		sb.append(fileName.substring(0, startP))
		.append(JGSTR).append(getDateStr())
		.append(fileName.substring(startP));
		File fnew = new File(sb.toString()); 
		if(!f.renameTo(fnew)){
			throw new IOException("cannot rename " + fileName + " to " + fnew.getPath());
		}
	}

	private StringBuffer getDateStr(){
		Date d = date;
		StringBuffer sb = new StringBuffer();
		// getYear counts from 1900 and getMonth from 0, hence the offsets.
		sb.append(d.getYear()+1900)
					.append(MIDSTR)
					.append(d.getMonth()+1)
					.append(MIDSTR)
					.append(d.getDate())
					.append(MIDSTR)
					.append(d.getHours())
					.append(JGSTR)
					.append(d.getMinutes());
		return sb;
	}
	
	public static void main(String[] args) throws IOException{
			AutoImportExecutor executor = new AutoImportExecutor();
			  executor.changeFileName("c:/temp.xls");
			
	}

}
