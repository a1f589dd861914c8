/*
 * Helpers for the data task client screens. They set up status-bar parts and progress bars, open
 * modal dialogs through a UI factory, and load entity and query metadata into name/value pairs.
 * They also turn permission items into a semicolon-separated number string and back again, which
 * lets a prompt box's selection be stored on a DIETemplateInfo. Finally, they fill a sheet combo
 * box from an Excel file and install it as the editor of a table cell.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDProgressBar;
import com.dornemex.bos.ctrl.swing.KDStatusBar;
import com.dornemex.bos.ctrl.swing.SimpleStatusBarPart;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.QueryInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.permission.IPermItem;
import com.dornemex.eas.base.permission.PermItemCollection;
import com.dornemex.eas.base.permission.PermItemFactory;
import com.dornemex.eas.base.permission.PermItemInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelDataReader;
import com.dornemex.eas.tools.datatask.runtime.ExternalExcelXDataReader;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;

public class UIUtil {

	/**
	 * Returns a status-bar part with no border and a horizontal gap of 0, so it sits flush in the
	 * bar.
	 */
	public static SimpleStatusBarPart createStatusBarPart(KDStatusBar statusBar) {
		SimpleStatusBarPart part = new SimpleStatusBarPart(statusBar);
		part.setBorder(BorderFactory.createEmptyBorder());
		part.setHgrap(0);
		return part;
	}
	
	public static SimpleStatusBarPart buildPartProgress(
			KDStatusBar statusBar, KDProgressBar progressBar) {
		return createStatusBarPart(statusBar);
	}
	
	/**
	 * Configures the given bar in place for a 0–100 percentage range with painted text that starts
	 * blank, and returns the same instance.
	 */
	public static KDProgressBar getProgressBar(KDProgressBar progressBar) {
		progressBar.setMinimum(0);
		progressBar.setMaximum(100);
		progressBar.setStringPainted(true);
		progressBar.setString("");
		return progressBar;
	}
	
	/**
	 * show dialog 
	 * @param strUI
	 * @param map
	 * @param status
	 * @return
	 */
	public static IUIWindow showDialog(String strUI, Map map, String status,Component parent) {	
		map.put("Owner", parent);
		IUIFactory uiFactory = null;
		IUIWindow curDialog = null;
		try {
			uiFactory = UIFactory
					.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
			curDialog = uiFactory.create(strUI, map, null, status);
			curDialog.show();
		} catch (UIException ex1) {
			ex1.printStackTrace();
		}
		return curDialog;
	}
	
	/**
	 * check Data validity
	 * @param data
	 * @return boolean
	 */
	public static boolean isNull(String data) {
		if (data == null || data.trim().length() <= 0) {
			return true;
		}
		return false; 
	}
	
	/**
	 * check Data validity
	 * @param data
	 * @return boolean
	 */
	public static boolean isNull(Object data) {
		if(data == null)
			return true;
		return false; 
	}
	
	/**
	 * string PermItemInfo,generate PermiItemInfo
	 * @return
	 */
	public static PermItemInfo[] StringToPermInfo(String perms) {
		if(perms == null || perms.trim().length() == 0) {
			return null;
		}
		// Builds a quoted, comma-separated list for the INNER filter. For example, "A;B" becomes
		// "'A','B'", which matches items whose number is A or B.
		String[] importPerms = perms.split(";");
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < importPerms.length; i++) {
			if (i == importPerms.length - 1) {
				sb.append("'")
						.append(importPerms[i]).append("'");
			} else {
				sb.append("'")
						.append(importPerms[i]).append("'").append(",");
			}
		}
		FilterInfo finfo = new FilterInfo();
		finfo.getFilterItems().add(new FilterItemInfo("number",sb.toString(),CompareType.INNER));
		EntityViewInfo evInfo = new EntityViewInfo();
		evInfo.setFilter(finfo);
		IPermItem pi = null;
		try {
			pi = PermItemFactory.getRemoteInstance();
			// The result holds only the numbers that exist remotely, in the collection's order, so
			// unknown numbers are silently dropped.
			PermItemCollection piColl = pi.getPermItemCollection(evInfo);
			if (piColl != null && piColl.size() > 0) {
				int size = piColl.size();
				PermItemInfo[] piInfos = new PermItemInfo[size];
				for (int i = 0; i < size; i++) {
					piInfos[i] = piColl.get(i);
				}
				return piInfos;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}
	
	/**
	 * PermItemInfo to String
	 * @param piInfos
	 * @return
	 */
	public static String permToString(PermItemInfo[] piInfos) {
		StringBuffer sb = new StringBuffer();
		int length = piInfos.length;
		String tmp = "";
		for (int i = 0; i < length; i++) {
			tmp = piInfos[i] == null ? "" : piInfos[i].getNumber();
			if(i == length - 1) {
				sb.append(tmp);
			} else {
				sb.append(tmp).append(";");
			}
		}
		return sb.toString();
	}
	
	/**
	 * BosType
	 * @param bosType
	 * @return SimpleValueObjectInfo
	 */
	public static SimpleValueObjectInfo getSimpleValueObjectInfo(String bosType) {
		if (bosType == null) {
			return null;
		}
		IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(null);
		EntityObjectInfo eoInfo = null;
		try {
			eoInfo = loader.getEntity(BOSObjectType.create(bosType));
		} catch (Exception e) {
			eoInfo = null;
		}
		if (eoInfo == null) {
			return null;
		}
		SimpleValueObjectInfo info = new SimpleValueObjectInfo();
		info.setName(eoInfo.getAlias());
		info.setValue(bosType);
		return info;
	}
	
	/**
	 * fullName
	 * @param fullName
	 * @return SimpleValueObjectInfo
	 */
	public static SimpleValueObjectInfo getSimpleValueObjectInfoByQuery(String fullName) {
		if (fullName == null) {
			return null;
		}
		IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(null);
		IMetaDataPK mainQueryPK = new MetaDataPK(fullName);
		QueryInfo queryInfo = null;
		try {
			queryInfo = loader.getQuery(mainQueryPK);
		} catch (Exception e) {
			queryInfo = null;
		}
		if (queryInfo == null) {
			return null;
		}
		SimpleValueObjectInfo info = new SimpleValueObjectInfo();
		info.setName(queryInfo.getAlias());
		info.setValue(fullName);
		return info;
	}
	
	/**
	 * get view of all field
	 * 
	 * @param queryFullName
	 */ 
	public static ArrayList getQueryProperty(String queryFullName) {
		IMetaDataLoader loader = MetaDataLoaderFactory.getMetaDataLoader(null);
		QueryInfo queryInfo = null;
		try {
			IMetaDataPK mainQueryPK = new MetaDataPK(queryFullName);
			queryInfo = loader.getQuery(mainQueryPK);
		} catch (Exception e) {
			queryInfo = null;
		}
		if (queryInfo == null) {
			return null;
		}
		return queryInfo.getSelector().getFields();
	}
	
	
	/**
	 * load perms
	 * @param perms
	 * @param box
	 */
	public static void loadPermData(String perms, KDBizPromptBox box) {
		PermItemInfo[] exportPerms = UIUtil.StringToPermInfo(perms);
		box.setData(exportPerms);
	}
	
	/**
	 * store import perms
	 * @param info
	 */
	public static void storeImportPermData(DIETemplateInfo info, KDBizPromptBox box) {
		Object o = box.getData();
		if (o instanceof Object[]) {
			Object[] os = (Object[]) o;
			PermItemInfo[] piInfos = new PermItemInfo[os.length];
			for (int i = 0; i < os.length; i++) {
				piInfos[i] = (PermItemInfo) os[i];
			}
			String s = UIUtil.permToString(piInfos);
			info.setImportPermName(s);
		} else {
			info.setImportPermName(null);
		}
	}
	
	/**
	 * store export perms
	 * @param info
	 */
	public static void storeExportPermData(DIETemplateInfo info, KDBizPromptBox box) {
		Object o = box.getData();
		if (o instanceof Object[]) {
			Object[] os = (Object[]) o;
			PermItemInfo[] piInfos = new PermItemInfo[os.length];
			for (int i = 0; i < os.length; i++) {
				piInfos[i] = (PermItemInfo) os[i];
			}
			String s = UIUtil.permToString(piInfos);
			info.setExportPermName(s);
		} else {
			info.setExportPermName(null);
		}
	}
	
	/**
	 * fill the sheet combo box with the sheet names of the excel file
	 * 
	 * @param comboSheets
	 * @param path
	 * @param defaultSheet
	 * @throws Exception
	 */
	private static void setSheetNameBox(KDComboBox comboSheets, String path,
			String defaultSheet) throws Exception {
		String fileExtension = GlobalFunction.getFileExtension(path); // get file type
		// get differant object by different type 	
		if ("xls".equalsIgnoreCase(fileExtension)) {
			ExternalExcelDataReader reader = new ExternalExcelDataReader();
			ArrayList sheetNamesColl = reader.getSheetNameCollection(path);
			setSheetNameBoxByType(comboSheets, defaultSheet, sheetNamesColl);
		} else {
			ExternalExcelXDataReader reader = new ExternalExcelXDataReader();
			ArrayList sheetNamesColl = reader.getSheetNameCollection(path);
			setSheetNameBoxByType(comboSheets, defaultSheet, sheetNamesColl);

		}
	}
	/**
	 * build combo sheet list by differant type 
	 * 
	 * @param comboSheets
	 * @param defaultSheet
	 * @param sheetNamesColl
	 */
	private static void setSheetNameBoxByType(KDComboBox comboSheets,
			String defaultSheet, List sheetNamesColl) {
		// The box is cleared first, so repeated calls replace the sheet list rather than append to
		// it.
		comboSheets.removeAllItems();
		if (sheetNamesColl != null) {
			int size = sheetNamesColl.size();
			for (int i = 0; i < size; i++)
				comboSheets.addItem(sheetNamesColl.get(i));
		}
		// Selects the default sheet if the file has it, otherwise the first sheet.
		if (sheetNamesColl.contains(defaultSheet)) // set default value
			comboSheets.setSelectedItem(defaultSheet);
		else
			comboSheets.setSelectedIndex(0);
	}
	
	/**
	 * set Combo box of SheetName
	 * 
	 * @param kdTable
	 * @param rowIndex
	 * @param colIndex
	 * @param path
	 * @param defaultSheet
	 * @return KDComboBox
	 * @throws Exception
	 */
	protected static KDComboBox setComboBoxField(KDTable kdTable, int rowIndex, int colIndex, String path,String defaultSheet) throws Exception{
		KDComboBox kdComboBox = new KDComboBox();
		setSheetNameBox(kdComboBox, path, defaultSheet);// set table value
		// Lets up to 10 sheet names show in the drop-down before scrolling.
		kdComboBox.setMaximumRowCount(10);
		KDTDefaultCellEditor  kdtDefaultCellEditor= new KDTDefaultCellEditor(kdComboBox);
		kdTable.getRow(rowIndex).getCell(colIndex).setEditor(kdtDefaultCellEditor);
		kdTable.getRow(rowIndex).getCell(colIndex).setValue(kdComboBox.getSelectedItem());
		return kdComboBox;
	}
}
