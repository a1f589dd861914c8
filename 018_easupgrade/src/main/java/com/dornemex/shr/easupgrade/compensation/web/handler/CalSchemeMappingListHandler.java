/*
 * Web list handler for the mapping between EAS HR compensation schemes and this system's schemes,
 * exposing actions for a browser page. It can report whether any row already carries a scheme
 * number, pull schemes from the EAS HR source with an optional backup first, and delete entries.
 * It can also export an Excel template built from the current view's columns, import an uploaded
 * .xlsx file, list recent import history names and send back a generated error report. The fetch,
 * delete and import actions first call UpGradeUtil.checkHasCmpUpGraded. Results go to the client
 * through JSONUtils.SUCCESS or writeSuccessData, so the String actions return null.
 */
package com.dornemex.shr.easupgrade.compensation.web.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.base.syssetting.app.io.Constants;
import com.dornemex.shr.base.syssetting.app.io.ExcelUtil;
import com.dornemex.shr.base.syssetting.exception.SHRWebException;
import com.dornemex.shr.base.syssetting.exception.ShrWebBizException;
import com.dornemex.shr.base.syssetting.web.dynamic.model.UIViewInfo;
import com.dornemex.shr.base.syssetting.web.dynamic.util.UIViewUtil;
import com.dornemex.shr.base.syssetting.web.handler.ListHandler;
import com.dornemex.shr.base.syssetting.web.json.JSONUtils;
import com.dornemex.shr.base.syssetting.web.util.UserUtil;
import com.dornemex.shr.compensation.util.CmpCalUtils;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingFactory;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingHisFactory;
import com.dornemex.shr.easupgrade.compensation.ICalSchemeMapping;
import com.dornemex.shr.easupgrade.compensation.ICalSchemeMappingHis;
import com.dornemex.shr.easupgrade.compensation.service.CalSchemeMappingFileService;
import com.dornemex.shr.easupgrade.compensation.util.UpGradeExportHelper;
import com.dornemex.shr.easupgrade.compensation.util.UpGradeUtil;
import com.dornemex.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.ui.ModelMap;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

public class CalSchemeMappingListHandler extends ListHandler{
	
	/**
	 * Helper used here only to run the raw SQL query in checkHasMatchAction.
	 */
	private final CmpCalUtils util = new CmpCalUtils();
	/**
	 * Service that builds template grid rows, writes the template file, and checks and imports
	 * workbooks.
	 */
	private final CalSchemeMappingFileService fileService = new CalSchemeMappingFileService();
	
	public String checkHasMatchAction(HttpServletRequest request,
            HttpServletResponse response, ModelMap modelMap)
            throws SHRWebException {
		
		try {
			// Only existence matters: one row with a non-null FCalSchemeNumber is enough to answer
			// Y, otherwise the answer is N.
			String checkMatchSql = "select * from t_hr_scalschememapping where FCalSchemeNumber is not null";
			IRowSet checkMatchSqlRs = util.exeQuerySql(checkMatchSql);
			
			Map<String,String> result = new HashMap<String,String>();
			if(checkMatchSqlRs.next()) {
				result.put("hasMatch", "Y");
			} else {
				result.put("hasMatch", "N");
			}
			
			JSONUtils.SUCCESS(result);
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ShrWebBizException(e.getMessage());
		}
		return null;
	}
	
	/**
	 * 从EASHR获取方案
	 * @param request
	 * @param response
	 * @param modelMap
	 * @return
	 * @throws SHRWebException 
	 */
	public String getOutCalSchemeAction(HttpServletRequest request,
            HttpServletResponse response, ModelMap modelMap) throws SHRWebException {		
		try {
			UpGradeUtil.checkHasCmpUpGraded();
			
			ICalSchemeMapping itemInstance = CalSchemeMappingFactory.getRemoteInstance();
			Object isBackObj = request.getParameter("isBack");
			// A missing isBack parameter means back up. Any value other than "true" (case ignored)
			// skips the backup.
			boolean isBack = (isBackObj == null) ? true:Boolean.valueOf(isBackObj.toString());
			if(isBack) {
				// backUp is called before getOutCalScheme, so it acts on the table as it was
				// before the fetch.
				itemInstance.backUp();
			}
			Map<String, Object> param = new HashMap<String, Object>();
			itemInstance.getOutCalScheme(param);
			
			CalSchemeMappingCollection collection = itemInstance.getCalSchemeMappingCollection();
			// An empty mapping collection after the fetch counts as failure. The exception is
			// caught below and rethrown with the same message.
			if(collection == null || collection.size() == 0){
				throw new ShrWebBizException("从连接的数据库没有获取到EASHR的薪酬方案，请连接有EASHR薪酬数据的数据库！");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new ShrWebBizException(e.getMessage());
		}
		
		return null;
	}
	
	/**
     * 删除方案
     * @param request
     * @param response
     * @param modelMap
     * @return
     * @throws SHRWebException
     */
	@Override
	public String deleteAction(HttpServletRequest request,
            HttpServletResponse response, ModelMap modelMap) throws SHRWebException {				
		try {
			// The upgrade check must pass before the inherited delete runs, and a failed check
			// stops the deletion.
			UpGradeUtil.checkHasCmpUpGraded();
		} catch (Exception e) {
			e.printStackTrace();
			throw new ShrWebBizException(e.getMessage());
		}
		
		return super.deleteAction(request, response, modelMap);
	}
	
	/**
	 * 下载模板
	 */
	public String downloadTemplateAction(HttpServletRequest request,HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		try {
			Map<String,Object> exportParam = new HashMap<String,Object>();
			UIViewInfo uiViewInfo = UIViewUtil.getCurrentUIViewInfo(request);
			if(uiViewInfo != null){
				exportParam.put("sheetName", uiViewInfo.getViewTitle());
			}
			
			Map<String,Object> gridParam = new HashMap<String,Object>();
			
			String type = request.getParameter("type");
			// Only history exports filter grid rows, using hisName as the filter value. The type
			// is passed in every case, even when it is null.
			if("his".equals(type)){
				String hisName = request.getParameter("hisName");
				gridParam.put("filter", hisName);
			}
			gridParam.put("type", type);
		    
			List<Map<String,Object>> listData = fileService.buildGridData(gridParam);
			List<Map<String,Object>> columnModel = this.getColumnModel(request);
			
			//移除隐藏列
            UpGradeExportHelper helper = new UpGradeExportHelper();
            List<String> hiddenList = this.getHiddenList();
            // Columns flagged hidden in queryModel are removed before export. getHiddenList adds
            // no extra aliases here.
            helper.removeHiddenData(columnModel, hiddenList);
			
			// The per-session temp directory is created on demand so exportTemplate has somewhere
			// to write the file.
			File dir = new File(UserUtil.getUserTempDirAbsolutePath(request.getSession()));
			if(!dir.exists())
			    dir.mkdirs();

			exportParam.put("columnModel", columnModel);
			exportParam.put("listData", listData);
			exportParam.put("description", "导入说明：EAS HR组织名称，EAS薪酬方案编码，EAS薪酬方案名称不允许修改。如果导入模板中的数据与匹配表中的完全一致，则不再导入，状态不更新。");		
			exportParam.put("dir", dir);
			String path = fileService.exportTemplate(exportParam);
			
			JSONUtils.SUCCESS(path);
			
		} catch (Exception e) {
		    e.printStackTrace();
			throw new SHRWebException(e.getMessage());
		} 
		return null;
	}
	
	/**
	 * 导入方案
	 */
	public void importDataAction(HttpServletRequest request,HttpServletResponse response, ModelMap modelMap) throws Exception {
		
		// This check sits outside the try, so a failure propagates as thrown rather than being
		// rewrapped.
		UpGradeUtil.checkHasCmpUpGraded();
		
		Map<String,Object> errorMap = new HashMap<String,Object>();
		List<Integer> errorList = new ArrayList<Integer>();
		try {
			String contentType = request.getContentType();
			if((contentType != null) && contentType.indexOf("multipart/form-data") != -1){
				MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
				Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();  
				for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
					MultipartFile file = entity.getValue();
					Workbook wb = null;
					String fileName = file.getOriginalFilename();
					// A name without a dot yields the whole name as type. That matches neither
					// branch and ends in the cannot-read error.
					String type = fileName.substring(fileName.lastIndexOf(".") + 1);
					if("xls".equals(type.toLowerCase())){
						throw new SHRWebException("请使用.xlsx格式的Excel");
					}else if("xlsx".equals(type.toLowerCase())){
						wb = new XSSFWorkbook(file.getInputStream());
					}
					if(wb == null)
						throw new SHRWebException("无法读取Excel");
					
				    Map<String,Object> checkParam = new HashMap<String,Object>();
					// The check runs first and its row list is passed into importData. Both calls
					// get an empty parameter map.
					errorList = fileService.checkImportData(wb,checkParam);
				
					Map<String, Object> importParam = new HashMap<String, Object>();
					// errorMap is replaced for each uploaded file, so with several files only the
					// last file's result is written. A non-multipart request writes an empty map.
					errorMap = fileService.importData(wb,importParam,errorList);
					}
			}
			writeSuccessData(errorMap);
		} catch (Exception e) {
		    e.printStackTrace();
			throw new ShrWebBizException(e.getMessage());
		}
	}
	
	/**
	 * 查询历史导入的名称
	 */
	public String getHisMappingNameAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap) throws SHRWebException, BOSException {
		
		ICalSchemeMappingHis instance = CalSchemeMappingHisFactory.getRemoteInstance();
		Map<String,Object> paramInfo = new HashMap<String,Object>();
		// Requests a count of 5 history names from getLatestHisName.
		paramInfo.put("count", 5);
		List<String> list = null;
		try {
			list = instance.getLatestHisName(paramInfo);
		} catch (EASBizException e) {
			e.printStackTrace();
			throw new ShrWebBizException(e.getMessage());
		}
		
		JSONUtils.SUCCESS(list);
		return null;
	}
	
	/**
	 * 下载错误报告
	 */
	public void downloadErrorReportAction(HttpServletRequest request,
            HttpServletResponse response, ModelMap modelMap) throws SHRWebException {
		
		String error_path = request.getParameter("error_path");
		// Without error_path nothing is written and the response stays empty.
		if(StringUtils.isEmpty(error_path)){
			return;
		}
		try {
			// The requested name becomes a file under TEMP_DIR with .xlsx added; for example,
			// "abc" gives TEMP_DIR + "abc.xlsx".
			String filePath = Constants.TEMP_DIR + error_path + ".xlsx";
			// Names whose canonical path leaves TEMP_DIR, such as ones containing "../", return
			// quietly without sending a file.
			if(!isInsideDir(new File(String.valueOf(Constants.TEMP_DIR)), new File(filePath))){
				return;
			}
			ExcelUtil.setExportExcelHead(response, filePath, "错误报告");
		} catch (Exception e) {
			e.printStackTrace();
			throw new SHRWebException(e.getMessage());
		}
	}
	
	
	/**
	 * Builds the export column list from the queryModel request parameter and the current view.
	 * The result is null when the parameter is empty.
	 */
	public List<Map<String, Object>> getColumnModel(HttpServletRequest request) throws Exception {
        UIViewInfo uiViewInfo = UIViewUtil.getCurrentUIViewInfo(request);
        String queryModel = request.getParameter("queryModel");
        UpGradeExportHelper helper = new UpGradeExportHelper();
        return helper.assembleColumnModel(queryModel, uiViewInfo);
    }
	
	 /**
	  * Extra aliases to exclude from export; this handler always returns an empty list.
	  */
	 public List<String> getHiddenList() {
	        return new ArrayList<String>();
	    }
	 
	 private static boolean isInsideDir(File baseDir, File target) throws IOException {
		 String basePath = baseDir.getCanonicalPath();
		 // Appending the separator stops a sibling such as "/tmp/exports2" from matching the base
		 // "/tmp/exports" by prefix alone.
		 if(!basePath.endsWith(File.separator)){
			 basePath = basePath + File.separator;
		 }
		 // Canonical paths resolve ".." segments and symbolic links before the prefix comparison.
		 // The base directory itself does not pass, since its path lacks the trailing separator.
		 return target.getCanonicalPath().startsWith(basePath);
	 }
	 
}
