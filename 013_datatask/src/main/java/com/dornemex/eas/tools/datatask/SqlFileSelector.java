/*
 * Shows a Swing file chooser restricted to .sql files in either open or save mode and keeps the
 * outcome for the caller. show() repeats the dialog until the user cancels or picks an acceptable
 * file. In open mode the file must exist; in save mode a missing .sql suffix is appended and an
 * existing file needs confirmation to overwrite. Callers then read isCanceled() and getData(), and
 * setDefFileName can preselect a name before show().
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.ctrl.swing.KDFileChooser;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.util.SimpleFileFilter;
import com.dornemex.eas.base.attachment.util.Resrcs;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * 描述:sql文件选择器
 */
public class SqlFileSelector implements KDPromptSelector{

	private KDFileChooser fc;	
	private int retVal;		// 保存文件选择框显示时，用户操作返回的值
	private File retFile;	// 保存选择的文件对象
	private Component parentComp;
	// 文件选择框打开的路径，选择文件后记录所选路径
	private String lastSelectPath = System.getProperty("user.home");
	/**
	 * 文件选择框选择的类型为"OPEN"或"SAVE"
	 */
	private String type = "";

	/**
	 * 描述:构造函数
	 * @param parentComp 父类Component
	 * @param chooserType 文件选择框类型：打开、保存
	 */
	public SqlFileSelector(Component parentComp, String chooserType){
		// Any chooserType other than "OPEN", including null, is treated as save mode.
		type = chooserType;
		// 建立文件选择框
		// 构造参数为该选择框显示的默认路径
		fc = new KDFileChooser(lastSelectPath);
		// 添加文件过滤器
		SimpleFileFilter filter = null;
		// Open mode makes the sql filter the active one; save mode only adds it to the choosable
		// list with the description "sql".
		if("OPEN".equals(chooserType)){  // 打开文件时
			filter = new SimpleFileFilter(new String[] {"sql"});
			fc.setFileFilter(filter);
		}else{	// 保存文件时
			SimpleFileFilter saveFilter = new SimpleFileFilter(new String[] {"sql"});
			saveFilter.setDescription("sql");
			fc.addChoosableFileFilter(saveFilter);
		}
		// 设置文件选择框的显示风格，仅显示文件
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// 指出是否允许用户选择多个文件
		fc.setMultiSelectionEnabled(false);
		// 获得父类Component
		this.parentComp = parentComp;
	}
	
	// 导出模板时使用的默认文件名
	private String defFileName = null;

	/*
     * @see com.dornemex.bos.ctrl.swing.KDPromptSelector#show()
     */
	public void show(){
		boolean isFileValid = false;
		// Each pass shows a fresh dialog; the loop ends on cancel (break) or once isFileValid is
		// set.
		while(!isFileValid){
			// 判断选择框时打开还是保存
			if("OPEN".equals(type)){
				// 显示一个打开文件的文件选择框，并返回一个整数值
				retVal = fc.showOpenDialog(parentComp); 
				if(retVal == JFileChooser.CANCEL_OPTION){
					break;
				}
				// 获取被选中的文件对象
				retFile = fc.getSelectedFile();
				// 判断该文件是否存在
				if(retFile.exists()){
					isFileValid = true;
					// 记录所选路径
					lastSelectPath = retFile.getPath();
				}else{
					// 文件不存在，给出提示框
					MsgBox.showInfo(parentComp, Resrcs.getString("FileNotExisted"));
					// Clearing retFile means a later cancel leaves getData returning null rather
					// than the missing file.
					retFile = null;
				}
			}else{
				// 显示一个保存文件的文件选择框，并返回一个整数值
				retVal = fc.showSaveDialog(parentComp);
				if(retVal == JFileChooser.CANCEL_OPTION){
					break;		
				}
				// 获取被选中的文件对象
				retFile = fc.getSelectedFile();
				// 获得文件名
				String fileName = retFile.getAbsolutePath();
				// The check is case-sensitive: "report" becomes "report.sql", while "report.SQL"
				// becomes "report.SQL.sql".
				if(!fileName.endsWith(".sql")){	// 文件名后没有后缀名时
					String extendName = "sql";
					// 获得包含后缀在内的文件名
					fileName = new StringBuffer(fileName).append(".").append(extendName).toString();
				}
				retFile = new File(fileName);
				// 判断该文件是否存在
				if(retFile.exists()){
					// 添加提示，判断是否要覆盖
					int result = MsgBox.showConfirm2(parentComp,EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fileHasExisted"));
					if (result == JOptionPane.YES_OPTION)
            		{
                    	isFileValid = true;
                    	lastSelectPath = retFile.getPath();
            		}else{
            			isFileValid = false;
            			// Declining the overwrite reopens the save dialog instead of returning.
            			continue;
            		}
				}else{	// 文件不存在
					isFileValid = true;
					lastSelectPath = retFile.getPath();
				}
			}
		}
	}

	/*
     * @see com.dornemex.bos.ctrl.swing.KDPromptSelector#isCanceled()
     */
	public boolean isCanceled(){
		boolean hasBeenCanceled = true;
		// Only APPROVE_OPTION counts as not canceled, so any other dialog result reports canceled.
		if(retVal == JFileChooser.APPROVE_OPTION){	// 用户选取了文件
			hasBeenCanceled = false;
		}
		return hasBeenCanceled;
	}

	/*
     * @see com.dornemex.bos.ctrl.swing.KDPromptSelector#getData()
     */
	public Object getData(){
		return retFile;
	}

	public String getDefFileName(){
		return defFileName;
	}

	// 导出时设置默认名称
	public void setDefFileName(String defFileName){
		this.defFileName = defFileName;
		if(defFileName != null){
			// Only a non-null name preselects a file in the chooser; null just clears the stored
			// name.
			fc.setSelectedFile(new File(defFileName));
		}
	}
}
