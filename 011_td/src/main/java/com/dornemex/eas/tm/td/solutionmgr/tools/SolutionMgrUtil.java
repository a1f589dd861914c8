/*
 * Static helpers for the solution import and export screens. They open the export, import,
 * download-result and shared-resource dialogs with the context keys each dialog expects, and add
 * export and download entries to a table's context menu. Other helpers write byte chunks to a
 * local file, read a local file either whole or in 1 MiB chunks, and look up labels in one
 * resource bundle. Each dialog opener builds a UIContext owned by the caller and shows the window
 * through the modal dialog factory.
 */
package com.dornemex.eas.tm.td.solutionmgr.tools;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTMenuManager;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.maintain.res.share.ShareEvent;
import com.dornemex.bos.maintain.res.share.client.ResShareCenterUI;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.solutionmgr.client.ExportSolutionToolsUI;
import com.dornemex.eas.tm.td.solutionmgr.client.ImportDownResourceUI;
import com.dornemex.eas.tm.td.solutionmgr.client.ImportSolutionToolsUI;
import com.dornemex.eas.tm.td.utils.IOUtils;
import com.dornemex.eas.util.client.EASResource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;

import org.apache.log4j.Logger;

/**
 * 描述：解决方案相关操作类
 */
public class SolutionMgrUtil {
	
	/**
	 * Used only by outFile2ByteList, which logs read failures instead of throwing them.
	 */
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.td.solutionmgr.tools.SolutionMgrUtil");

	/**
	 * 描述：打开导出ui
	 * @param owner Object 主要为了区分弹出
	 * @param solutionNumber String Schema编码
	 * @param strWhere String where语句
	 * @throws Exception
	 */
	public static void showExpSolutionToolsUI(Object owner,String solutionNumber, String strWhere)
			throws Exception {
		UIContext uiContext = new UIContext(owner);
		// solutionNumber names the schema to export, and solutionStrWhere is the row filter, such
		// as the string built by SolutionMgrActionUI.getNumberFilter.
		uiContext.put("solutionNumber", solutionNumber);
		uiContext.put("solutionStrWhere", strWhere);
		String mode = "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
		IUIWindow uiWindow = UIFactory.createUIFactory(mode).create(
				ExportSolutionToolsUI.class.getName(), uiContext, null);
		uiWindow.show();
	}

	/**
	 * 描述：打开导入ui
	 * @param owner Object 主要为了区分弹出
	 * @throws Exception
	 */
	public static void showImpSolutionUI(Object owner) throws Exception {
		// No schema code is passed here, unlike the import handler in SolutionMgrActionUI.
		UIContext uiContext = new UIContext(owner);
		String mode = "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
		IUIWindow uiWindow = UIFactory.createUIFactory(mode).create(
				ImportSolutionToolsUI.class.getName(), uiContext, null);
		uiWindow.show();
	}
	
	/**
	 * 描述：打开导入\下载ui
	 * @param owner Object 主要为了区分弹出\下载等操作
	 * @param schemaNumber String 实体编码
	 * @param shareData ArrayList shareevent的实例
	 * @throws Exception
	 */
	public static String showImpResouceUI(Object owner, String schemaNumber,
			ArrayList<ShareEvent> shareData) throws Exception {
		UIContext uiContext = new UIContext(owner);
		uiContext.put("--SchemaNumber:", schemaNumber);
		uiContext.put("listShareData", shareData);
		String mode = "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
		IUIWindow uiWindow = UIFactory.createUIFactory(mode).create(
				ImportDownResourceUI.class.getName(), uiContext, null);
		// 模式窗口，关闭后再取执行结果
		uiWindow.show();
		ImportDownResourceUI importDownResourceUI = ((ImportDownResourceUI) uiWindow
				.getUIObject());
		return importDownResourceUI.getExeCuteResultTip();
	}
	
	/**
	 * 描述：打开共享资源ui
	 * @param owner Object 主要为了区分弹出
	 * @param typeNumber String 共享资源类型编码
	 * @throws Exception
	 */
	public static void showResShareUI(Object owner,String typeNumber) throws Exception {
		UIContext uiContext = new UIContext(owner);
		uiContext.put("type", typeNumber);
		String mode = "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
		IUIWindow uiWindow = UIFactory.createUIFactory(mode).create(
				ResShareCenterUI.class.getName(), uiContext, null);
		uiWindow.show();
	}

	/**
	 * 获取功能，向给TblMain加导入导出右键菜单选项
	 * 
	 * @param tblMain
	 *            KDTable 需要增加菜单的KDTable
	 * @param listUI
	 *            ListUI 需要增加菜单的
	 * @param actionOpenExpSolution
	 *            ItemAction 需要执行的动作(可打开导出界面)
	 * @param actionDownLoadRes
	 *            ItemAction 需要执行的动作(可打开下载界面)
	 */
	public static void addRightMounseMenu(KDTable tblMain, ListUI listUI,
			ItemAction actionOpenExpSolution, ItemAction actionDownLoadRes) {
		// This is the menu manager that listUI keeps for this table, and both new items go into
		// its menu.
		KDTMenuManager menuManager = listUI.getMenuManager(tblMain);
		KDMenuItem item1 = new KDMenuItem();
		// The action is enabled and relabelled here, so any name the caller set on it is replaced
		// by the bundle text.
		actionOpenExpSolution.setEnabled(true);
		actionOpenExpSolution.putValue(Action.NAME, getResInfo("Name_Export"));
		item1.setAction(actionOpenExpSolution);
		// Export goes in at index 3, and download right after it at index 4.
		menuManager.getMenu().add(item1, 3);

		item1 = new KDMenuItem();
		actionDownLoadRes.setEnabled(true);
		actionDownLoadRes.putValue(Action.NAME, getResInfo("Name_DownLoad"));
		item1.setAction(actionDownLoadRes);
		menuManager.getMenu().add(item1, 4);
	}


	/**
	 * 写文件
	 * 
	 * @param listOS
	 *            List 文件数据
	 * @param localFilePath
	 *            String 本地文件路径
	 */
	public static void writeExpFile(List<byte[]> listOS, String localFilePath)
			throws BOSException {
		FileOutputStream fos = null;
		byte[] buff = null;
		try {
			// Creates the file or truncates an existing one, then writes the chunks in list order,
			// so their concatenation rebuilds the original bytes.
			fos = new FileOutputStream(localFilePath);
			for (int i = 0; i < listOS.size(); i++) {
				buff = listOS.get(i);
				fos.write(buff, 0, buff.length);
			}
		} catch (Exception e) {
			// Any failure, including a null list or a null chunk, is rethrown as BOSException
			// carrying the original message; the stream is closed in finally either way.
			throw new BOSException(e.getMessage());
		} finally {
			IOUtils.close(fos);
		}
	}

	/**
	 * 写文件
	 * 
	 * @param listOS
	 *            byte[]
	 * @param localFilePath
	 *            String 本地文件路径
	 */
	public static void writeExpFile(byte[] listOS, String localFilePath)
			throws BOSException {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(localFilePath);
			// Works the same as the list overload, for a single array.
			fos.write(listOS, 0, listOS.length);
		} catch (Exception e) {
			throw new BOSException(e.getMessage());
		} finally {
			IOUtils.close(fos);
		}
	}

	/**
	 * 读取本地文件为字节数组列表
	 * 
	 * @param localFilePath
	 *            String 本地文件路径
	 * @return List 只含一个元素
	 */
	public static List<byte[]> outFileToByteList(String localFilePath)
			throws IOException {
		List<byte[]> listOS = new ArrayList<byte[]>(1);
		byte[] buffer = null;
		FileInputStream fis = null;
		ByteArrayOutputStream bos = null;
		try {

			File tempFile = new File(localFilePath);
			// A missing or unreadable file throws here, and the IOException reaches the caller,
			// unlike in outFile2ByteList.
			fis = new FileInputStream(tempFile);
			bos = new ByteArrayOutputStream(1000);
			byte[] b = new byte[1000];
			int n;
			// Copies the file in 1000-byte reads into a growing in-memory buffer; the full
			// contents become the list's single element, and an empty file gives one zero-length
			// array.
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			buffer = bos.toByteArray();
			listOS.add(buffer);
		} finally {
			IOUtils.close(fis);
			IOUtils.close(bos);
		}
		return listOS;
	}
	
	/**
	 * 
	 * 描述：从共享资源下载\导入，按1M分块读取文件
	 * @param file
	 * @return
	 * @throws IOException
	 */
	public static List<byte[]> outFile2ByteList(String file) throws IOException {
		List<byte[]> osList = new ArrayList<byte[]>();
		InputStream is = null;

		try {
			is = new FileInputStream(file);
			byte[] bytes = new byte[1048576];
			int n;
			while ((n = is.read(bytes)) > 0) {
				// A short read is trimmed with Arrays.copyOf, while a full buffer is stored as is
				// and then replaced with a fresh one so the stored chunk is not overwritten. For
				// example, when each read fills the buffer, a 2.5 MiB file gives chunks of
				// 1048576, 1048576 and 524288 bytes.
				osList.add(n < bytes.length ? Arrays.copyOf(bytes, n) : bytes);
				bytes = new byte[1048576];
			}
		} catch (Exception e) {
			// Errors are logged, not thrown, so the caller gets the chunks read so far, or an
			// empty list if the file could not be opened.
			logger.error(e.getMessage(), e);
		} finally {
			IOUtils.close(is);
		}
		return osList;
	}
	
	/**
	 * 描述：获取资源文件内容
	 * 
	 * @param key
	 *            String 资源文件key
	 * @return
	 */
	public static String getResInfo(String key) {
		// Every label in these tools is looked up by key in this one bundle, e.g. Name_Export,
		// Name_Import and Name_DownLoad.
		return EASResource
				.getString(
						"com.dornemex.eas.tm.td.solutionmgr.ExpSolutionMgrResource",
						key);
	}

}
