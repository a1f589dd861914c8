/*
 * Shows the files handed over in the window's context as shared events, keeping each file's bytes
 * and listing their names in a text field. Import and exit both close the window. Exit first
 * stores a localized result tip, which can be read back through the getter.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.maintain.res.share.ShareEvent;
import com.dornemex.eas.util.client.EASResource;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * 从服务器下载的方案根据包文件导入方案
 */
public class ImportDownResourceUI extends AbstractImportDownResourceUI {
	
	private static final long serialVersionUID = 1L;
	/**
	 * File contents in the same order as the shared events; rebuilt on each initUI call.
	 */
	private List<byte[]> byteList;
	//定义全局变量:提示信息
	private String exeCuteResultTip = null;
	private String schemaNumber; 		//解决方案编码
	//构造函数
	public ImportDownResourceUI() throws Exception {
		super();
	}
	
	/**
	 * 启用按钮
	 */
	@Override
	protected void initWorkButton() {
		super.initWorkButton();
		this.btnImport.setEnabled(true);
		this.btnClose.setEnabled(true);
	}
	
	//Load初始化数据
	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// Unchecked cast of the context entry; when it is absent, the name field is left untouched
		// and byteList stays null.
		ArrayList<ShareEvent> shareData = (ArrayList<ShareEvent>)getUIContext().get("listShareData");
		schemaNumber = (String)getUIContext().get("--SchemaNumber:");
		if (shareData != null) {
			this.initUI(shareData);
		}
		
	}
	
	private void initUI(ArrayList<ShareEvent> shareData) {
		StringBuffer fileNameBuff = new StringBuffer();
		this.byteList = new ArrayList<byte[]>(shareData.size());
		String fileName = null;
		ShareEvent shareEvent = null;
		for (int i = 0; i < shareData.size(); i++) {
			shareEvent = shareData.get(i);
			fileName = shareEvent.getFileName();
			fileNameBuff.append(fileName).append(",");
			byte[] buff = shareEvent.getFileContent();
			this.byteList.add(buff);
		}
		//去掉末尾的逗号
		String fileNameStr = fileNameBuff.length() > 0
				? fileNameBuff.deleteCharAt(fileNameBuff.toString().length() - 1).toString() : "";
		// For events named a.zip and b.zip the buffer holds "a.zip,b.zip," and the trailing comma
		// is cut to give "a.zip,b.zip"; an empty event list yields "".
		this.txtResourceName.setText(fileNameStr);
	}
	
	//确定导入
	@Override
	public void actionImpResData_actionPerformed(ActionEvent e) throws Exception {
		//关闭窗体
		super.disposeUIWindow();
		
	}
	
	//退出
	public void actionExit_actionPerformed(ActionEvent e) throws Exception {
		super.actionExit_actionPerformed(e);
		// The tip is set only on exit, after the parent's exit handling; the import action leaves
		// it null.
		this.setExeCuteResultTip(
			EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource", "10_ImportDownResourceUI")
		);
		//关闭窗体
		super.disposeUIWindow();
	}
	
	//get,set导入结果提示方法
	public String getExeCuteResultTip() {
		return exeCuteResultTip;
	}

	public void setExeCuteResultTip(String exeCuteResultTip) {
		this.exeCuteResultTip = exeCuteResultTip;
	}
	
}
