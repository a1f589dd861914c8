/*
 * Static helpers for the data-task client: Swing file choosers for import and export, file-name
 * and extension checks, reading a file into memory, building error text from row maps, loose
 * field-name matching, and resource and path lookups. The chooser methods share a per-user history
 * file whose first line holds the last directory used. Each opens its dialog in the directory
 * returned by getHistoryPath and writes the dialog's current directory back through
 * updateHistoryPath after every close. The choosers loop, reopening the dialog, until the user
 * picks an acceptable file or cancels, and isSupportFileType, built on getFileExtension, is their
 * common acceptance test.
 */
package com.dornemex.eas.tools.datatask.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDFileChooser;
import com.dornemex.bos.ctrl.swing.util.SimpleFileFilter;
import com.dornemex.eas.base.message.util.sendmsg.util.FileUtil;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tools.datatask.FilesPathInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.Uuid;
import com.dornemex.util.db.SQLUtils;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.sql.RowSet;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.apache.log4j.Logger;

public class GlobalFunction {
	/**
	 * Fallback directory returned whenever no history can be read; it is not reassigned anywhere
	 * in this class.
	 */
	private static String lastSelectPath=System.getProperty("user.home");
	/**
	 * Folder for the per-user history files, always ending in a separator:
	 * EAS_HOME/client/cache/datatask/ when the EAS_HOME property is set, otherwise the user's home
	 * directory.
	 */
	private static final String historyPathFolder=System.getProperty("EAS_HOME")==null?System.getProperty("user.home")+File.separator:System.getProperty("EAS_HOME")+File.separator+"client"+File.separator+"cache"+File.separator+"datatask"+File.separator;
	/**
	 * Returns the first line of <folder><user name>.properties as the chooser's start directory; a
	 * missing file, an empty file or any exception while reading falls back to lastSelectPath.
	 */
	private static String getHistoryPath(){
		String username = SysContext.getSysContext().getUserName();
		String path = historyPathFolder+username+".properties";
		File file = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			file  =new File(path);
			if(file.isFile()&&file.exists()){
			     isr = new InputStreamReader(new FileInputStream(path),"utf-8");
			     br = new BufferedReader(isr);
				 String temp = br.readLine();
				 return temp==null?lastSelectPath:temp;
			}
			return lastSelectPath;
		} catch (Exception e) {
		}finally{
			try {
				// Closing the BufferedReader also closes the wrapped InputStreamReader and
				// FileInputStream.
				if(br!=null)br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return lastSelectPath;
	}
	/**
	 * Replaces the current user's history file with pathContent: the old file is deleted first,
	 * the folder is created if absent, and the text is written as UTF-8 with no line break;
	 * exceptions raised inside the try are swallowed so the calling chooser carries on.
	 */
	private static void updateHistoryPath(String pathContent){
		String username = SysContext.getSysContext().getUserName();
		String path = historyPathFolder+username+".properties";
		File file = new File(path);
		FileUtil.deleteFile(file);
		OutputStreamWriter osw = null;
		try {
			if(!FileUtil.isExist(historyPathFolder)){
				FileUtil.createFolder(historyPathFolder);
			}
			osw = new OutputStreamWriter(new FileOutputStream(file),"utf-8");
			osw.write(pathContent);
			osw.flush();
		} catch (Exception e) {
		}finally{
			try {
				if(osw!=null)osw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static Logger logger = Logger.getLogger(GlobalFunction.class);
	/**
	 * 检查是否存在指定文件
	 * @param fileName 文件名称，包含路径信息：如C:\INDIV\2008\IMG001.DLL
	 * @return 已经存在返回true；否则返回false
	 */
	public static boolean isFileExists(String fileName){
		boolean isFileExists=false;
	
		// Any exception while building or testing the File, such as a null name, is reported as
		// false rather than thrown.
		try {
			File file = new File(fileName);
			isFileExists = file.exists();
			file = null;
		}  catch (Exception ex) {
			isFileExists = false;
		}
		
		return isFileExists;
	}
	/**
	 * 检查是否存在指定文件,路径与文件名称可以分开写
	 * @param path 路径
	 * @param fileName 文件名称
	 * @return 已经存在返回true；否则返回false
	 */
	public static boolean isFileExists(String path,String fileName){
		boolean isFileExists=false;
	
		try {
			File file = new File(path,fileName);
			isFileExists = file.exists();
			file = null;
		}  catch (Exception ex) {
			isFileExists = false;
		}
		
		return isFileExists;
	}
	/**
	 * 把字符串转换成布尔值
	 * @param value 字符串
	 * @return
	 */
	public static boolean getBoolean(String value){
		boolean boolValue;
		// Only the exact lowercase string "true" yields true, so "TRUE" or " true" give false; a
		// null value throws NullPointerException.
		if(value.compareTo("true") == 0){
			boolValue = true;
		}else{
			boolValue = false;
		}
		return boolValue;
	}
	/**
	 * 判断某个数字是否为整数
	 * @param value
	 * @return
	 */
	public static boolean isInteger(Double value){
		// The fraction left after truncating to int decides: 3.0 - 3 = 0 gives true, 2.5 - 2 = 0.5
		// gives false; a null value throws on unboxing.
		double digit=value-value.intValue();
		if (digit==0){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * 获取错误信息
	 * @param hsData
	 * @return
	 * @throws RuntimeException
	 */
	public static String getExcelDataErrorMessage(Map hsData) throws RuntimeException
	{
		// Builds a label from the row's FNumber and FName_L2 values, both found by
		// case-insensitive key matching; when neither key is present the result is the empty
		// string.
		StringBuffer source = new StringBuffer();
		Object tmp;
		tmp = GlobalFunction.findStringIngoreCase(hsData,"FNumber");
		if (tmp!=null){
			source.append(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","74_GlobalFunction")).append(tmp.toString()).append("“");
		}
		tmp = GlobalFunction.findStringIngoreCase(hsData,"FName_L2");
        if (tmp!=null){
        	// A different resource text precedes the name depending on whether the number part was
        	// already appended.
        	if (source.length()>0){
        		source.append(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","75_GlobalFunction")).append(tmp.toString()).append("”");
        	}else{
        		source.append(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","76_GlobalFunction")).append(tmp.toString()).append("”");
        	}
		}
		// The closing resource text is added only when at least one of the two values was found.
		if (source.length()>0){
			source.append(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","77_GlobalFunction"));
		}
		return source.toString();
	}
	
	/**
	 * 获得脚本url地址
	 * @return
	 * @throws BOSException
	 */
	public static URL getK3ScriptURL(Object myClass) throws BOSException {
		// myClass is used as an instance: the resource is found through the class loader of its
		// runtime class, and a missing resource gives null.
		URL urlScript = null;
		
		//获取当前类装载器
		urlScript = myClass.getClass().getClassLoader().getResource("UPT_BOSObject.data");
		return urlScript;
	}
	
	/**
	 * 根据数据模式（单机数据迁移或数据集成迁移）给出不同的solution文件
	 * @param datataskMode
	 * @return
	 * @throws BOSException
	 */
	public static URL getSolutionURL(Object myClass,int datataskMode) throws BOSException {
		URL urlSolution = null;
		
		try{
			// Mode 2 selects the integration solution file; mode 0 and every other value load the
			// same All_Solution.data resource.
			if (datataskMode==2){
				//获取当前类装载器
				urlSolution = myClass.getClass().getClassLoader().getResource("DataIntegrationWithK3.data");
			}else if (datataskMode==0){
				urlSolution = myClass.getClass().getClassLoader().getResource("All_Solution.data");
			}else{
				urlSolution = myClass.getClass().getClassLoader().getResource("All_Solution.data");
			}
			return urlSolution;
		}catch(Exception ex){
			// Any failure during the lookup is rethrown as a BOSException whose message is the
			// resource text followed by the cause's message.
			String msg = EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","78_GlobalFunction");
			msg = msg + ex.getMessage();
			throw new BOSException(msg);
		}
	}

	 /**
	  * 选择Excel并导出
	  * @param parent
	  * @return
	  * @throws Exception
	  */
	public final static String excelFileChooseForExport(KDDialog parent) throws Exception {
		String sFileName = "";

		KDFileChooser choose = new KDFileChooser();
		// Plain open dialog with no filter and no history directory; cancelling returns the empty
		// string.
		int rVal = choose.showOpenDialog(parent);
		if (rVal == JFileChooser.APPROVE_OPTION) {
			sFileName = choose.getSelectedFile().getPath();
			// The path's last three characters must be exactly lowercase "xls": "a.xlsx" ends in
			// "lsx" and "A.XLS" in "XLS", so both throw an Exception carrying the resource
			// message.
			if (sFileName.substring(sFileName.length()-3,sFileName.length()).compareTo("xls") !=0){
				Exception e = new Exception(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","79_GlobalFunction"));
				throw e;
			}
		}
		return sFileName;
	}
	
	/**
	 * 提供给客户端类的选择文件方法
	 * @param parent 父窗口
	 * @return,用户所选择的文件名称
	 * @throws Exception
	 */
	public final static String excelFileChoose(Component parent) throws Exception {
		String sFileName = null;

		// The dialog starts in the remembered directory, and its filter offers only the five
		// supported extensions.
		KDFileChooser choose = new KDFileChooser(getHistoryPath());
		FileFilter ff=new SimpleFileFilter(new String[]{"csv","txt","xml","xls","xlsx"});
		choose.setFileFilter(ff);
		boolean isFileValid=false;
		// Loops until the user either picks a supported file or cancels; an unsupported pick shows
		// a message and reopens the dialog, and a cancel returns the empty string.
		while(!isFileValid){
			int rVal = choose.showOpenDialog(parent);
			// The directory is saved after every close, cancel included, so the next chooser opens
			// where this one ended.
			updateHistoryPath(choose.getCurrentDirectory().getPath());
			if (rVal == JFileChooser.APPROVE_OPTION) {
				sFileName = choose.getSelectedFile().getPath();
				if(!isSupportFileType(sFileName)){
					MsgBox.showInfo(parent,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","supportfiletype"));
					isFileValid=false;
					sFileName="";
				}else{
					isFileValid=true;
				}
			}else{
				isFileValid=true;
				sFileName="";
			}
		}
		return sFileName;
	}
	
	/**
	 * Lets the user pick one file or, when isMulti is true, up to 50 files, preselecting the paths
	 * held in paths when it is given; the result holds parallel name and path arrays, and a cancel
	 * returns the FilesPathInfo created at the start, untouched by this method.
	 */
	public final static FilesPathInfo excelFileChoose(Component parent,boolean isMulti,FilesPathInfo paths) throws Exception {
		FilesPathInfo fpInfo = new FilesPathInfo();
		KDFileChooser choose = new KDFileChooser(getHistoryPath());
		FileFilter ff=new SimpleFileFilter(new String[]{"csv","txt","xml","xls","xlsx"});
		choose.setFileFilter(ff);
		choose.setMultiSelectionEnabled(isMulti);
		if(paths!=null){
			// When paths is given, its getFilePath() array must be non-null, since that array's
			// length sizes the preselection.
			File[] files = new File[paths.getFilePath().length];
			int size = files.length;
			for(int i=0;i<size;i++){
				files[i] = new File(paths.getFilePath()[i]);
			}
			choose.setSelectedFiles(files);
		}
		boolean isFileValid=false;
		while(!isFileValid){
			int rVal = choose.showOpenDialog(parent);
			updateHistoryPath(choose.getCurrentDirectory().getPath());
			if (rVal == JFileChooser.APPROVE_OPTION) {
				File[] files = choose.getSelectedFiles();
				// In single-selection mode getSelectedFiles can come back empty, so the single
				// selected file is used instead.
				if(files.length==0){
					files = new File[]{choose.getSelectedFile()};
				}
				// More than 50 files shows a message and reopens the dialog; only the first file's
				// extension is tested against the supported types.
				if(files.length>50){
					MsgBox.showInfo(parent,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","sltFileTooMany"));
					isFileValid = false;
				}else if(!isSupportFileType(files[0].getPath())){
					MsgBox.showInfo(parent,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","supportfiletype"));
					isFileValid=false;
				}else{
					isFileValid = true;
					fpInfo = getFilesPathInfo(files);
				}
			}else{
			isFileValid=true;
			}
		}
		return fpInfo;
	}
	/**
	 * Copies each file's name and full path into two arrays of equal length, so index i in both
	 * refers to the same file.
	 */
	private static FilesPathInfo getFilesPathInfo(File[] files){
		FilesPathInfo fpInfo = new FilesPathInfo();
		String[] fileNames = new String[files.length];
		String[] filePaths = new String[files.length];
		for(int i=0;i<files.length;i++){
			fileNames[i]=files[i].getName();
			filePaths[i]=files[i].getPath();
		}
		fpInfo.setFileNames(fileNames);
		fpInfo.setFilePath(filePaths);
		return fpInfo;
	}
	
	/**
	 * 提供客户端类的设置文件名称的方法
	 * @param parent，父窗体
	 * @return 文件名称
	 * @throws Exception
	 */
	public final static String excelFileSaver(Component parent) throws Exception {
		String sFileName = null;
		
		 // Save dialog with five choosable filters, one per extension; the xlsx filter is set
		 // again before each opening, so a reopened dialog starts from it rather than from the
		 // previous choice.
		 KDFileChooser choose = new KDFileChooser(getHistoryPath());
		 SimpleFileFilter ff1=new SimpleFileFilter(new String[]{"xlsx"});
		 SimpleFileFilter ff2=new SimpleFileFilter(new String[]{"xls"});
		 SimpleFileFilter ff3=new SimpleFileFilter(new String[]{"csv"});
		 SimpleFileFilter ff4=new SimpleFileFilter(new String[]{"txt"});
		 SimpleFileFilter ff5=new SimpleFileFilter(new String[]{"xml"});
		 ff1.setDescription("excel2007");
		 ff2.setDescription("excel97-2003");
		 ff3.setDescription("csv");
		 ff4.setDescription("text");
		 ff5.setDescription("xml");
		 choose.addChoosableFileFilter(ff1);
		 choose.addChoosableFileFilter(ff2);
		 choose.addChoosableFileFilter(ff3);
		 choose.addChoosableFileFilter(ff4);
		 choose.addChoosableFileFilter(ff5);
		 boolean isFileValid=false;
		 while(!isFileValid){ 
			 choose.setFileFilter(ff1);
			 int rVal = choose.showSaveDialog(parent);
			 updateHistoryPath(choose.getCurrentDirectory().getPath());
			 if (rVal == JFileChooser.APPROVE_OPTION) {
				 File retFile = choose.getSelectedFile();
				 sFileName = retFile.getPath();
				 logger.info("file path1:"+sFileName);
				 int lastPointIndex = sFileName.lastIndexOf(File.separator);
				 int lastXlsIndex = sFileName.lastIndexOf(".");
				 String extendName=null;
					// The extension to force comes from the selected filter's description, tested
					// in the order csv, txt, xml, xlsx, xls; xlsx must be tested before xls
					// because "xls" is a substring of "xlsx". Any other description, or a filter
					// that is not a SimpleFileFilter, gives xls.
					if(choose.getFileFilter() instanceof SimpleFileFilter){
						 String description = ((SimpleFileFilter)choose.getFileFilter()).getDescription();
						 if(description.indexOf("csv")>=0){
							 extendName="csv";
						 }else if(description.indexOf("txt")>=0){
							 extendName="txt";
	
						 }else if(description.indexOf("xml")>=0){
							 extendName="xml";
	
						 }else if(description.indexOf("xlsx")>=0){
							 extendName="xlsx";
	
						 }else if(description.indexOf("xls")>=0){
							 extendName="xls";
	
						 }else{
							 extendName="xls";
						 }
					 }
					 else{
						 extendName="xls";
					 }
	
				 
				 // The chosen extension is appended unless the name already ends with it: with csv
				 // chosen, "report" becomes "report.csv", "report.csv" stays as it is, and
				 // "report.txt" becomes "report.txt.csv".
				 if(!sFileName.endsWith("."+extendName)){
					 sFileName = new StringBuffer(sFileName).append(".")
					 .append(extendName).toString();
				 }
				 retFile = new File(sFileName);
				 logger.info("file path2:"+sFileName);
				 if(!isSupportFileType(sFileName)){
					 MsgBox.showInfo(parent,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","supportfiletype"));
					 isFileValid=false;
					 sFileName="";
				 }else if(retFile.exists()){
					 int result=MsgBox.showConfirm2(parent,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","fileHasExisted"));
					 if(result == 0){
						 isFileValid=true;
						 updateHistoryPath(choose.getCurrentDirectory().getPath());
					 }else{
						 isFileValid = false;
					 }
				 }else{
					 updateHistoryPath(choose.getCurrentDirectory().getPath());
					 isFileValid = true;
				 }
			 }else{
				 sFileName="";
				 isFileValid = true;
			 }
		 }
		 return sFileName;
	}

	/**
	  * 选择Excel并导入
	  * @param parent
	  * @return
	  * @throws Exception
	  */
	 public final static String excelDataFileChoose(KDDialog parent) throws Exception {
	  // Same rule as excelFileChooseForExport: an open dialog without filter or history, the empty
	  // string on cancel, and an Exception when the path's last three characters are not lowercase
	  // "xls".
	  String sFile = "";

	  KDFileChooser choose = new KDFileChooser();
	  int rVal = choose.showOpenDialog(parent);
	  if (rVal == JFileChooser.APPROVE_OPTION) {
	   sFile = choose.getSelectedFile().getPath();
	   if (sFile.substring(sFile.length()-3,sFile.length()).compareTo("xls") !=0){
	    Exception e = new Exception(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource","79_GlobalFunction"));
	    throw e;
	   }
	  }
	  return sFile;
	 }
	 /**
	  * 获取某张表映射配置中的BOSType类型
	  * @param conn
	  * @return
	  */
	 private static String getBOSType(Connection conn,String name) throws Exception {
	  // Reads T_PF_BosObject for rows whose FTableName equals name and returns the first row's
	  // FBOSType, or the empty string when no row matches; errors propagate to the caller.
	  try{
	   // 转义单引号，防止SQL注入
	   String safeName = name == null ? null : name.replace("'", "''");
	   String sql="select * from  T_PF_BosObject where FTableName ='"+safeName+"'";
	   RowSet rs=null;
	   rs=SQLUtils.getJdbcRowSet(conn,sql);
	   if (!rs.next()){
	    return "";
	   }
	   return rs.getString("FBOSType");
	  }catch(Exception err){
	   throw err;
	  }
	 }
	 
	 /**
	  * 查找某个字符串是否包含在数组中
	  * @param lsData
	  * @param key
	  * @return
	  */
	 public static boolean findWithNoCaseInArray(
	   ArrayList lsData,String key) 
	 {
	  // The test is a case-sensitive exact comparison of each element's toString() with key; an
	  // empty list gives false.
	  boolean isMatch=false;
	  for(int i=0;i<lsData.size();i++){
	   String keyToCompare = lsData.get(i).toString();
	   if (keyToCompare.compareTo(key)==0){
	    isMatch=true;
	    break;
	   }
	  }
	  return isMatch;
	 }
	 

	 /**
	  * 忽略大小写查找Map中某个键对应的值
	  * @param hsData
	  * @param key
	  * @return
	  * @throws RuntimeException
	  */
	 public static Object findStringIngoreCase(Map hsData,String key) throws RuntimeException  
	 {
	  // Returns the value of the first key, in the map's iteration order, whose toString() equals
	  // key ignoring case, or null when none matches; the value is fetched with the key's string
	  // form, which finds the entry when the keys are strings.
	  Object obj = null;
	  for(Iterator it = hsData.keySet().iterator();it.hasNext();){
	   String keyToMatch = it.next().toString();
	   Object objTemp = hsData.get(keyToMatch);
	   if (keyToMatch.compareToIgnoreCase(key) ==0){
	    obj = objTemp;
	    break;
	   }
	  }
	  return obj;
	 }
	 
	 /**
	  * 模糊匹配算法
	  * @param src
	  * @param dest
	  * @return 模糊匹配成功返回true，否则返回false
	  */
	 private static boolean blurMatching(String src,String dest){
	  // Returns true when src is a case-insensitive prefix of dest: dest is cut to src's length
	  // first, so src "FName" matches dest "fname_l2", while a dest shorter than src never
	  // matches.
	  src = src.toLowerCase();
	  dest = dest.toLowerCase();
	  
	  if(dest.length()>src.length()){
	   dest = dest.substring(0,src.length());
	  }
	  if(src.equalsIgnoreCase(dest)){
	   return true;
	  }else{
	   return false;
	  }
	 }
	 /**
	  * 获得模糊匹配字段
	  * @param fields
	  * @param fieldName
	  * @param isBlurMatching 未使用，始终按模糊方式匹配
	  * @return
	  */
	 public static String getLikeField(ArrayList fields,String fieldName,boolean isBlurMatching){
	  // Returns the first entry in fields that is a case-insensitive prefix of fieldName, per
	  // blurMatching, or null when none is; list order decides between several candidates, so "F"
	  // listed before "FName" wins.
	  for(int i=0;i<fields.size();i++){
	   String src = fields.get(i).toString();
	   String dest =  fieldName;
	   if(blurMatching(src,dest)){
	    return src;
	   }
	  }
	  return null;
	  
	 }
	 /**
	  * 获得唯一的ID
	  * @return
	  */
	 public synchronized static  String getUuID(){
	  return  Uuid.create().toString();
	 }
	 /**
	  *文件临时保存名称 
	  * @param uuid
	  * @param fileType
	  * @return
	  */
	 public static String getTempFileName(String uuid,String fileType){
	  // For uuid "abc" and fileType "xls" the name is "abc.xls"; fileType is passed without its
	  // dot.
	  return uuid + "."+fileType;
	 }
	 /**
	  * 获得服务器的根目录
	  * @return
	  */
	 public static String getFilePathForServer(){
	  // Both directory paths are built from the EAS_HOME system property with forward slashes;
	  // when the property is unset, string concatenation puts the text "null" at the front.
	  return  System.getProperty("EAS_HOME")+ "/server/deploy/fileserver.ear/easWebClient/";
	 }
	 /**
	  * 获得客户端的目录
	  * @return
	  */
	 public static String getFilePathForClient(){
	  return  System.getProperty("EAS_HOME")+ "/client/";
	 }
	 /**
	  * 获得一个临时保存的位置
	  * @param fileUuId
	  * @return
	  */
	 public static String getFileTempSavePath(String fileUuId){
		 // The file is named by fileUuId directly inside the JVM temporary directory; no extension
		 // is added.
		 String tempFolder=System.getProperty("java.io.tmpdir");
		 return tempFolder+File.separator+fileUuId;
	 }
	 /**
	  * 获得文件的扩展名
	  * @param path
	  * @return
	  */
	 public static String getFileExtension(String path) {
	        if (path != null) {
	            String filename = path;
	            // The dot must come after the last separator, must not be the first character and
	            // must not be the last: "C:\data\Book.XLS" gives "xls", while ".xls", "file." and,
	            // where the separator is a backslash, "C:\v1.2\file" all give null.
	            int i = filename.lastIndexOf('.');
	            int j = filename.lastIndexOf(File.separator);
	            if ((i > 0) && (i < (filename.length() - 1) && j < i)) {
	                return filename.substring(i + 1).toLowerCase();
	            };
	        }
	        return null;
	    }
	 /**
	  * 判断是否是支持的文件格式
	  * @param filePath
	  * @return
	  */
	 public static boolean isSupportFileType(String filePath){
		 // The extension arrives lower-cased, so "Data.CSV" is accepted; a path with no usable
		 // extension is rejected.
		 String fileExtension = getFileExtension(filePath);
		 if(fileExtension ==null){
			 return false;
		 }
		 if(!("xls".equalsIgnoreCase(fileExtension)
				 ||"xlsx".equalsIgnoreCase(fileExtension)
				 ||"txt".equalsIgnoreCase(fileExtension)
				 ||"csv".equalsIgnoreCase(fileExtension)
				 ||"xml".equalsIgnoreCase(fileExtension))){
				return false;
			}
	 		return true;
	 }
	 /**
	  * 判断是否是Excel文件格式
	  * @param filePath
	  * @return
	  */
	 public static boolean isExcelFileType(String filePath){
		 // Same extension rule as isSupportFileType, narrowed to xls and xlsx.
		 String fileExtension = getFileExtension(filePath);
		 if(fileExtension ==null){
			 return false;
		 }
		 if(!("xls".equalsIgnoreCase(fileExtension)
				 ||"xlsx".equalsIgnoreCase(fileExtension))){
				return false;
			}
	 		return true;
	 }
	
	 /**
	  * 读取文件数据，置入byte数组并返回数组的引用
	  * @param fileName 文件名称
	  * @return
	  * @throws Exception
	  */
	 public static byte[] readFile(String fileName) throws Exception{
	  FileInputStream file = null;
	  byte[] fileData=null;
	  
	  try{
	   file=new FileInputStream(fileName);
	   // The buffer is sized from available() before reading; exceptions are rethrown after the
	   // finally block closes the stream, and errors on close are ignored.
	   fileData=new byte[file.available()];
	   file.read(fileData);
	  }catch (Exception err) {
	    throw err;
	   }finally {
	    //关闭文件
	    if (file != null) {
	     try {
	      file.close();
	     } catch (IOException e) { ; }
	     file = null;
	    }
	   }
	   return fileData;
	  }
	  
	 /**
	  * 提供客户端类的设置导出excel文件名称的方法
	  * @param parent，父窗体
	  * @return 文件名称
	  * @throws Exception
	  */
	public final static String excelFileSaverMulti(Component parent) throws Exception {
		 String sFileName = null;
		 // Export variant limited to two filters: the chooser's current filter is removed first so
		 // only the xlsx and xls filters remain, and xlsx is selected again before each opening.
		 KDFileChooser choose = new KDFileChooser(getHistoryPath());
		 SimpleFileFilter ff1=new SimpleFileFilter(new String[]{"xlsx"});
		 SimpleFileFilter ff2=new SimpleFileFilter(new String[]{"xls"});
		 ff1.setDescription("excel2007");
		 ff2.setDescription("excel97-2003");
		 choose.removeChoosableFileFilter(choose.getFileFilter());
		 choose.addChoosableFileFilter(ff1);
		 choose.addChoosableFileFilter(ff2);
		 boolean isFileValid=false;
		 while(!isFileValid){ 
			 choose.setFileFilter(ff1);
			 int rVal = choose.showSaveDialog(parent);
			 updateHistoryPath(choose.getCurrentDirectory().getPath());
			 if (rVal == JFileChooser.APPROVE_OPTION) {
				 File retFile = choose.getSelectedFile();
				 sFileName = retFile.getPath();
				 logger.info("file path1:"+sFileName);
				 String extendName=null;
					// The extension comes from the selected filter's description, with "xlsx"
					// tested before "xls" since the latter is a substring of the former, and
					// anything else gives xls; the append, existence check and confirmation then
					// work as in excelFileSaver.
					if(choose.getFileFilter() instanceof SimpleFileFilter){
						 String description = ((SimpleFileFilter)choose.getFileFilter()).getDescription();
						 if(description.indexOf("xlsx")>=0){
							 extendName="xlsx";
						 }else if(description.indexOf("xls")>=0){
							 extendName="xls";
	
						 }else{
							 extendName="xls";
						 }
					 }
					 else{
						 extendName="xls";
					 }
	
				 
				 if(!sFileName.endsWith("."+extendName)){
					 sFileName = new StringBuffer(sFileName).append(".")
					 .append(extendName).toString();
				 }
				 retFile = new File(sFileName);
				 logger.info("file path2:"+sFileName);
				 if(!isSupportFileType(sFileName)){
					 MsgBox.showInfo(parent,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","supportfiletype"));
					 isFileValid=false;
					 sFileName="";
				 }else if(retFile.exists()){
					 int result=MsgBox.showConfirm2(parent,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","fileHasExisted"));
					 if(result == 0){
						 isFileValid=true;
						 updateHistoryPath(choose.getCurrentDirectory().getPath());
					 }else{
						 isFileValid = false;
					 }
				 }else{
					 updateHistoryPath(choose.getCurrentDirectory().getPath());
					 isFileValid = true;
				 }
			 }else{
				 sFileName="";
				 isFileValid = true;
			 }
		 }
		 
		 return sFileName;
	}
}
