/*
 * Dialog that exports the data described by a solution record to a SQL file and, when the server
 * returns one, to an XML file beside it. onLoad reads the solution from the UI context and
 * attaches a save-mode file selector to the export field. The export action builds a DEBaseInfo
 * from the solution and the form fields, asks the remote solution service for the script bytes,
 * writes them to disk and reports how many files were written before closing. onLoad must run
 * before the export action, because the action reads both values it sets.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tools.datatask.DEBaseInfo;
import com.dornemex.eas.tools.datatask.DEDataExportImplHelper;
import com.dornemex.eas.tools.datatask.DEDataTypeEnum;
import com.dornemex.eas.tools.datatask.DEScriptTypeEnum;
import com.dornemex.eas.tools.datatask.DEtoolSolutionFactory;
import com.dornemex.eas.tools.datatask.DEtoolSolutionInfo;
import com.dornemex.eas.tools.datatask.IDEtoolSolution;
import com.dornemex.eas.tools.datatask.SqlFileSelector;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.io.File;

import org.apache.log4j.Logger;

public class DEExportUI extends AbstractDEExportUI
{
	private static final Logger logger = CoreUIObject.getLogger(DEExportUI.class);

	public DEExportUI() throws Exception
	{
		super();
		toolBar.setVisible(false);
	}
	/**
	 * Save-mode selector created in onLoad; its data is the target File that the export action
	 * writes to.
	 */
	private SqlFileSelector sqlFileSelect = null;
	/**
	 * Solution record supplied through the UI context; it gives the separator, the data-type
	 * number and the table list for the export.
	 */
	DEtoolSolutionInfo dEtoolSolutionInfo = null;

	public void onLoad() throws Exception{
		// The export action dereferences this value, so the opening context must carry it under
		// this key.
		this.dEtoolSolutionInfo = (com.dornemex.eas.tools.datatask.DEtoolSolutionInfo)getUIContext().get("dEtoolSolutionInfo");
		this.sqlFileSelect = new SqlFileSelector(this, "SAVE");
		this.sqlFileSelect.setDefFileName("_tmpsql_");
		this.prmtExport.setSelector(this.sqlFileSelect);
	}

	public void actionExport_actionPerformed(ActionEvent e) throws Exception
	{
		logger.info("............ begin export sql");

		DEBaseInfo dEBaseInfo = new DEBaseInfo();
		// A null separator is sent to the server as an empty string.
		dEBaseInfo.CUR_CHAR_SEPERATOR = emptyIfNull(dEtoolSolutionInfo.getCompartChar());
		dEBaseInfo.CUR_SCTYPE = (DEScriptTypeEnum)cboScriptType.getSelectedItem();

        // The number filter is set only when the text field has content; otherwise numberStr keeps
        // its DEBaseInfo default.
        if (!StringUtils.isEmpty(txtDataNumber.getText())) {
			dEBaseInfo.numberStr = DEDataExportImplHelper.addSeperator(txtDataNumber.getText());
        }

		File file = (File)this.sqlFileSelect.getData();

		// Any existing file at the chosen path is removed first, so when the server returns no SQL
		// bytes nothing remains at that path.
		File tempFile = new File(file.getPath());
		if (tempFile.exists()) {
			tempFile.delete();
		}

		String number = this.dEtoolSolutionInfo.getNumber();
		// The solution's number selects the data type that is exported.
		DEDataTypeEnum dataType = DEDataTypeEnum.getEnum(number);
		dEBaseInfo.ExportDataType = dataType;
		IDEtoolSolution dataCenterFacade = DEtoolSolutionFactory.getRemoteInstance();
		byte[] tempByte = null;

		DEBaseInfo rsdEBaseInfo = null;
		// If the remote call fails, the trace is printed and a message is shown; rsdEBaseInfo
		// stays null, so nothing is written and the dialog stays open.
		try {
			rsdEBaseInfo = dataCenterFacade.exportSqlData(
					DEDataExportImplHelper.str2Ary(this.dEtoolSolutionInfo.getTable()), dEBaseInfo);
		} catch (Exception ex) {
			ex.printStackTrace();
			MsgBox.showInfo(this, EASResource.getString(
					"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "8_DEExportUI"));
		}
		if(rsdEBaseInfo != null){
			int fileCount = 0;
			String outputInfo = EASResource.getString(
					"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "9_DEExportUI");
			
			String sqlFilepath = "";
			String xmlFilepath = "";
 			// Each non-empty byte array adds one to fileCount, so the count is 0, 1 or 2, and the
 			// path of any part that was not written stays empty.
 			if(rsdEBaseInfo.sql != null && rsdEBaseInfo.sql.length > 0){
				tempByte = rsdEBaseInfo.sql;
				DEDataExportImplHelper.writeFile(tempByte, file.getPath());
				sqlFilepath = file.getPath();
				fileCount++;
			}

			if(rsdEBaseInfo.xml != null && rsdEBaseInfo.xml.length > 0){
				// xml file sits next to the sql file, with the extension replaced
				int idx = file.getPath().lastIndexOf('.');
				xmlFilepath = (file.getPath()).substring(0,idx) + ".xml";
				DEDataExportImplHelper.writeFile(rsdEBaseInfo.xml, xmlFilepath);
				fileCount++;
			}
			// The message joins the base text with the file count and both paths, one per line.
			outputInfo = outputInfo + EASResourceJoinUtil.getString(
					"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "10_DEExportUI",
					new Object[]{fileCount,sqlFilepath +"\n"+ xmlFilepath});
			MsgBox.showInfo(this, outputInfo);
			// The window closes only after the server has returned a result.
			this.destroyWindow();
		}
	}

	private String emptyIfNull(String value) {
		return (value == null ? "" : value);
	}
}
