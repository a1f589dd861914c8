/*
 * Lets the user pick a directory and an import type, then hands the path and the type's combo
 * index to the import service. The open-file action fills the path field from a directory-only
 * chooser, and the import action reads that field, so a path must be chosen or typed before
 * importing. After the service returns, a completion message is shown and the window is disposed.
 * An empty path only shows a prompt and keeps the window open.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.ctrl.swing.KDFileChooser;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.td.solutionmgr.impexp.ImpExpService;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFileChooser;

/**
 * 描述:导入方案工具界面
 */
public class ImportSolutionToolsUI extends AbstractImportSolutionToolsUI {

	private static final long serialVersionUID = 1L;
	private String schemaNumber; 		//解决方案编码
	
	public ImportSolutionToolsUI() throws Exception {
		super();
	}

	@Override
	protected void initWorkButton() {
		super.initWorkButton();
		this.btnImport.setEnabled(true);
		this.btnSelectFile.setEnabled(true);
		this.btnClose.setEnabled(true);
	}
	
	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		//初始化界面数据
		schemaNumber = (String)getUIContext().get("--SchemaNumber:");
	}
	
	//导入数据
	public void actionImpSolutionData_actionPerformed(ActionEvent e)throws Exception {
		super.actionImpSolutionData_actionPerformed(e);
		String tipInfo = null;
		// The check runs after the parent handler, so the parent's work happens even when no path
		// is given.
		if (StringUtil.isEmpty(this.txtFilePath.getText())) {
			tipInfo = EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.ExpSolutionMgrResource", "choose_import_file");
			MsgBox.showInfo(tipInfo);
			return;
		}
		// The service receives the path under the key "filePath" in a raw map.
		Map params = new HashMap();
		params.put("filePath", this.txtFilePath.getText());
		ImpExpService service = new ImpExpService();
		// The zero-based position in the type combo is passed as the import type, so reordering
		// the combo items changes which import runs.
		int importType = this.kDComBoxImpType.getSelectedIndex();
		// If importData throws, control leaves before the success message and the window stays
		// open.
		service.importData(importType, params);
		//提示导入完成
		tipInfo = EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.ExpSolutionMgrResource", "import_ok");
		MsgBox.showInfo(tipInfo);
		super.disposeUIWindow();
	}
	
	//退出
	public void actionExit_actionPerformed(ActionEvent e) throws Exception {
		super.actionExit_actionPerformed(e);
		//关闭窗体
		super.disposeUIWindow();
	}
	
	//选择导入目录
	public void actionOpenFile_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionOpenFile_actionPerformed(e);
        try{
            // The chooser opens in the user's home directory.
            String path=System.getProperty("user.home");
            MyFileChooser choose=new MyFileChooser(path);
            // Only directories can be selected, so the path field receives a folder rather than a
            // single file.
            choose.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int returnValue = choose.showOpenDialog(this);
            if(returnValue==JFileChooser.APPROVE_OPTION){
            	this.txtFilePath.setText(choose.getSelectedFile().getPath());
            }
            }catch (Exception err){
            // Chooser failures are shown in an error box instead of propagating to the caller.
            MsgBox.showError(err.getMessage());
        }
    }
	
	/**
	 * Chooser subclass whose approval passes straight through to KDFileChooser.
	 */
	private class MyFileChooser extends KDFileChooser
    {

        private static final long serialVersionUID = -3522543562966428046L;

        /**
         * 构造函数
         * @param path
         */
        public MyFileChooser(String path)
        {
            super(path);
        }

        public void approveSelection()
        {

            super.approveSelection();
        }
    }

}
