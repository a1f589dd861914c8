/*
 * Drives solution data import and export with no state of its own, so its calls can come in any
 * order. Import walks each child folder of the given path and takes the solution number from the
 * folder name. It then groups that folder's .dat files by table-page key into table, table-id and
 * blob lists, and runs one ImpProcessor per key. Export runs one ExpProcessor per solution in the
 * collection, with the filter looked up by that solution's number.
 */
package com.dornemex.eas.tm.td.solutionmgr.impexp;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;
import com.dornemex.eas.tm.td.solutionmgr.impexp.processor.ExpProcessor;
import com.dornemex.eas.tm.td.solutionmgr.impexp.processor.ImpProcessor;
import com.dornemex.eas.tm.td.solutionmgr.impexp.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * 功能描述：导入导出服务
 *
 */
public class ImpExpService {	
	public void importData(int importType, Map params) throws BOSException, EASBizException {
		String filePath = (String)params.get("filePath");
		List<String> childFolderList = FileUtil.getChildFolderList(filePath);
		String basePath = null;
		String solutionMgrNumber = null;
		
		for (int i=0; i<childFolderList.size(); i++) {
			basePath = filePath + File.separator + childFolderList.get(i);
			// The part after the first '#' is the solution number, for example folder "A#S001"
			// gives "S001"; a folder name without '#' throws ArrayIndexOutOfBoundsException.
			solutionMgrNumber = childFolderList.get(i).split("#")[1];
			Map ret = buildImportParams(basePath);
			
			Map<String, List<String>> tableFileMap = (Map<String, List<String>>)ret.get("tableFileMap");
			Map<String, List<String>> tableIdFileMap = (Map<String, List<String>>)ret.get("tableIdFileMap");
			Map<String, List<String>> blobFileMap = (Map<String, List<String>>)ret.get("blobFileMap");
			
			if (tableFileMap != null) {
				
				String tablePage = null;
				ImpProcessor impProcessor = null;
				List<String> tableFileList = null;
				List<String> tableIdFileList = null;
				List<String> blobFileList = null;
				Map impParams = null;
				
				// Only keys that have a table file drive an import, so id or blob files whose key
				// has no table file are never processed.
				for (Iterator<String> it=tableFileMap.keySet().iterator(); it.hasNext();) {
					tablePage = it.next();
					tableFileList = tableFileMap.get(tablePage);
					tableIdFileList = tableIdFileMap.get(tablePage);
					blobFileList = blobFileMap.get(tablePage);
					
					impParams = new HashMap();
					// When several table files share a key, only the first one listed is imported;
					// the same holds for id files.
					impParams.put("tableFileName", tableFileList.get(0));
					
					if (tableIdFileList != null && tableIdFileList.size() > 0) {
						impParams.put("tableIdFileName", tableIdFileList.get(0));
					}
					
					// The blob list is passed whole and is null when the key has no blob files.
					impParams.put("blobFileList", blobFileList);
					impParams.put("solutionMgrNumber", solutionMgrNumber);
					impParams.put("basePath", basePath);
					
					impProcessor = new ImpProcessor(importType, impParams);
					impProcessor.execute();
				}
			}
		}
	}
	
	/**
	 * 根据附件文件列表构造导入参数表，Key为表名加页码，如果同名文件有多个，表名加页码的key应对应多个文件名
	 * 
	 * @param filePath
	 * @return Map Key为表名加页码，Object为表名加页码对应的文件名List
	 */
	private Map buildImportParams(String filePath) {
		Map<String, List<String>> tableFileMap = new HashMap<String, List<String>>();
		Map<String, List<String>> tableIdFileMap = new HashMap<String, List<String>>();
		Map<String, List<String>> blobFileMap = new HashMap<String, List<String>>();
		String[] fileList = FileUtil.getFileList(filePath);
		String fileName = null;
		String tablePage = null;
		String[] keys = null;
		Map<String, List<String>> fileMap = null;
		int len = fileList.length;
		
		for (int i=0; i<len; i++) {
			fileName = fileList[i];
			
			// The suffix is compared with its dot, so only names ending in ".dat" are grouped.
			if (fileName != null && FileUtil.getFileSuffix(fileName).equals(".dat")) {
				// Only the first two dash-separated parts form the key, for example a base name
				// "T_X-2-id" gives "T_X-2"; a name with no '-' throws
				// ArrayIndexOutOfBoundsException.
				keys = FileUtil.getFileNoSuffix(fileName).split("-");
				tablePage = keys[0] + "-" + keys[1];
				
				// The checks run in order table, id, blob, so a name that matches more than one
				// lands in the first matching map.
				if (FileUtil.isTableFile(fileName)) {
					fileMap = tableFileMap;
				}
				else if (FileUtil.isTableIdFile(fileName)) {
					fileMap = tableIdFileMap;
				}
				else if (FileUtil.isBlobFile(fileName)) {
					fileMap = blobFileMap;
				}
				else {
					continue;
				}
				
				// A list is created the first time a key is seen, so later files with the same key
				// are appended to it.
				if (!fileMap.containsKey(tablePage)) {
					fileMap.put(tablePage, new ArrayList<String>());
				}
				
				fileMap.get(tablePage).add(fileName);
			}
		}
		
		Map ret = new HashMap();
		ret.put("tableFileMap", tableFileMap);
		ret.put("tableIdFileMap", tableIdFileMap);
		ret.put("blobFileMap", blobFileMap);
		
		return ret;
	}
	
	public void exportData(ExportSolutionMgrCollection expColl, Map<String, String> conditionMap, Map params) throws BOSException {
		
		ExportSolutionMgrInfo mgrInfo = null;
		String filter = null;
		ExpProcessor processor = null;
		
		for (Iterator<ExportSolutionMgrInfo> it=expColl.iterator(); it.hasNext();) {
			mgrInfo = it.next();
			// When conditionMap has no entry for this solution number, the filter is null and is
			// passed on as it is.
			filter = conditionMap.get(mgrInfo.getNumber());
			processor = new ExpProcessor(mgrInfo, filter, params);
			processor.execute();
		}
	}
}
