/*
 * Backs the list page that maps HR compensation items to EAS compensation items. Actions fetch the
 * EAS items through the remote ICmpItemMapping service, auto-match them, and query
 * t_hr_scmpitemmapping directly for whether rows are matched. Another set exports an Excel
 * template, imports checked .xlsx workbooks, lists recent history names and serves error reports.
 * The fetch, auto-match, delete and import actions first call UpGradeUtil.checkHasUpGraded.
 * getOutCmpItemAction has to run before autoMatchAction, which refuses an empty mapping
 * collection. Results reach the client through JSONUtils.SUCCESS, so the actions that return a
 * String return null.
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
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingFactory;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingHisFactory;
import com.dornemex.shr.easupgrade.compensation.ICmpItemMapping;
import com.dornemex.shr.easupgrade.compensation.ICmpItemMappingHis;
import com.dornemex.shr.easupgrade.compensation.service.CmpItemMappingFileService;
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

/**
 * 描述：HR薪酬项目与EAS薪酬项目匹配关系列表
 */
public class CmpItemMappingListHandler extends ListHandler {
    /**
     * Used here only for exeQuerySql, which runs the raw SQL in checkHasMatchAction and
     * autoMatchAction.
     */
    private final CmpCalUtils util = new CmpCalUtils();

    /**
     * One instance per handler serves template export, grid data building, import checking and
     * importing for every request.
     */
    private final CmpItemMappingFileService fileService = new CmpItemMappingFileService();

    /**
     * Answers hasMatch Y when at least one mapping row has an EAS item number, else N; it runs
     * without the upgrade check.
     */
    public String checkHasMatchAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap)
            throws com.dornemex.shr.base.syssetting.exception.SHRWebException {
        try {
            // 检查有没有至少一条匹配上的数据
            String checkMatchSql = "select * from t_hr_scmpitemmapping where FCmpItemNumber is not null";
            IRowSet checkMatchSqlRs = util.exeQuerySql(checkMatchSql);
            Map<String, String> result = new HashMap<String, String>();
            // Only the first row is read; an empty table yields N.
            if (checkMatchSqlRs.next()) {
                result.put("hasMatch", "Y");
            } else {
                result.put("hasMatch", "N");
            }
            JSONUtils.SUCCESS(result);
            return null;
        } catch (SQLException e) {
            e.printStackTrace();
            throw new ShrWebBizException(e.getMessage());
        }
    }


    /**
     * Fetches the EAS compensation items into the mapping table, optionally backing up the table
     * first, and fails if nothing was fetched.
     */
    public String getOutCmpItemAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap)
            throws SHRWebException {
        try {
            UpGradeUtil.checkHasUpGraded(); // 检查是否已经迁移完毕
            ICmpItemMapping itemInstance = CmpItemMappingFactory.getRemoteInstance();
            // 先备份原表数据
            Object isBackObj = request.getParameter("isBack");
            // A missing isBack means back up; any other value goes through Boolean.valueOf, so
            // "TRUE" gives true but "yes" or "1" gives false.
            boolean isBack = (isBackObj == null) ? true : Boolean.valueOf(isBackObj.toString());// 默认备份

            // The backup runs before getOutCmpItem so it captures the rows as they stood before
            // the fetch.
            if (isBack) {
                itemInstance.backUp();
            }
            Map<String, Object> param = new HashMap<String, Object>();
            // No options are passed; the service gets an empty map.
            itemInstance.getOutCmpItem(param);

            CmpItemMappingCollection collection = itemInstance.getCmpItemMappingCollection();
            // The collection is read back after the fetch, so an empty result means the connected
            // database had no EAS items.
            if (collection == null || collection.size() == 0) {
                throw new ShrWebBizException("从连接的数据库没有获取到EASHR的薪酬项目，请连接有EASHR薪酬数据的数据库！");
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ShrWebBizException(e.getMessage());
        }
    }

    /**
     * Preconditions, in order: upgrade check, a non-empty mapping collection, and no manually
     * matched rows; only then does autoMatch run.
     */
    public void autoMatchAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap)
            throws SHRWebException {
        try {
            UpGradeUtil.checkHasUpGraded(); // 检查是否已经迁移完毕
            ICmpItemMapping itemInstance = CmpItemMappingFactory.getRemoteInstance();
            CmpItemMappingCollection cmpItemMappingColl = itemInstance.getCmpItemMappingCollection();
            if (cmpItemMappingColl == null || cmpItemMappingColl.size() == 0) {
                throw new ShrWebBizException("请先获取EASHR薪酬项目之后再进行自动匹配！");
            }

            // 还有手工的不能再走自动了
            boolean manual = itemInstance.exists("where matchState=1");
            if (manual) {
                throw new ShrWebBizException("已经存在手工匹配的数据，不允许再进行自动匹配！");
            }

            itemInstance.autoMatch();
            // 检查是不是全部匹配上了
            String notMatchSql = "select * from t_hr_scmpitemmapping where FCmpItemNumber is null";
            IRowSet rs = util.exeQuerySql(notMatchSql);
            Map<String, String> resultMap = new HashMap<String, String>();
            if (rs.next()) {
                resultMap.put("isAllMatch", "N");
            } else {
                resultMap.put("isAllMatch", "Y");
            }

            JSONUtils.SUCCESS(resultMap);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ShrWebBizException(e.getMessage());
        }
    }

    /**
     * Adds only the upgrade check; a failure there is wrapped and stops the delete before the
     * parent runs.
     */
    @Override
    public String deleteAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap)
            throws SHRWebException {
        try {
            UpGradeUtil.checkHasUpGraded(); // 检查是否已经迁移完毕
        } catch (Exception e) {
            e.printStackTrace();
            throw new ShrWebBizException(e.getMessage());
        }
        return super.deleteAction(request, response, modelMap);
    }

    /**
     * Exports the current mapping rows, or one history snapshot, as an Excel template and returns
     * its path.
     */
    public String downloadTemplateAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap)
            throws SHRWebException {
        try {
            Map<String, Object> exportParam = new HashMap<String, Object>();

            // 设置sheet页的名
            UIViewInfo uiViewInfo = UIViewUtil.getCurrentUIViewInfo(request);
            if (uiViewInfo != null) {
                exportParam.put("sheetName", uiViewInfo.getViewTitle());
            }

            // 获取当前匹配关系的数据
            Map<String, Object> gridParam = new HashMap<String, Object>();
            String type = request.getParameter("type");
            // For type "his" the hisName parameter filters to a single history entry; otherwise
            // type, possibly null, is the only grid option.
            if ("his".equals(type)) {// 如果是历史数据,就获取历史的描述做过滤
                String hisName = request.getParameter("hisName");
                gridParam.put("filter", hisName);// 获取某一条历史数据
            }
            gridParam.put("type", type);// 匹配关系或者是历史数据

            List<Map<String, Object>> listData = fileService.buildGridData(gridParam);
            // 设置表头
            List<Map<String, Object>> columnModel = getColumnModel(request);

            UpGradeExportHelper helper = new UpGradeExportHelper();
            // 移除隐藏列
            List<String> hiddenList = getHiddenList();
            helper.removeHiddenData(columnModel, hiddenList);

            // 判断目录是否存在，否则创建
            File dir = new File(UserUtil.getUserTempDirAbsolutePath(request.getSession()));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            exportParam.put("columnModel", columnModel);
            exportParam.put("listData", listData);
            exportParam.put("description",
                    "导入说明：EAS HR组织名称，EAS薪酬项目编码，EAS薪酬项目名称不允许修改。如果导入模板中的数据与匹配表中的完全一致，则不再导入，状态不更新。");
            exportParam.put("dir", dir);
            // The returned path is sent to the client, which can then fetch the file.
            String path = fileService.exportTemplate(exportParam);
            JSONUtils.SUCCESS(path);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ShrWebBizException(e.getMessage());
        }
    }

    /**
     * The upgrade check sits outside the try, so its failure propagates as is and writeErrorData
     * is not called.
     */
    public void importDataAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap)
            throws Exception {
        UpGradeUtil.checkHasUpGraded(); // 检查是否已经迁移完毕
        Map<String, Object> errorMap = new HashMap<String, Object>();
        List<Integer> errorList = new ArrayList<Integer>();
        try {
            String contentType = request.getContentType();
            // A request that is not multipart imports nothing and still writes success with an
            // empty errorMap.
            if (contentType != null && contentType.indexOf("multipart/form-data") != -1) {
                MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
                Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
                // Every uploaded file is checked and imported, but errorMap is overwritten each
                // time, so only the last file's result is reported.
                for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
                    MultipartFile file = entity.getValue();
                    Workbook wb = null;
                    String fileName = file.getOriginalFilename();
                    // The extension is the text after the last dot; a name with no dot yields the
                    // whole name, which matches neither branch and ends in "无法读取Excel".
                    String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                    if ("xls".equals(type.toLowerCase())) {
                        throw new SHRWebException("请使用.xlsx格式的Excel");
                    }
                    // Only .xlsx is parsed, using POI's XSSFWorkbook; .xls is rejected above.
                    if ("xlsx".equals(type.toLowerCase())) {
                        wb = new XSSFWorkbook(file.getInputStream());
                    }
                    if (wb == null) {
                        throw new SHRWebException("无法读取Excel");
                    }
                    // 检查导入的数据
                    Map<String, Object> checkParam = new HashMap<String, Object>();
                    // The integer list from the check is passed into importData so the import can
                    // act on the rows the check flagged.
                    errorList = fileService.checkImportData(wb, checkParam);
                    // 导入
                    Map<String, Object> importParam = new HashMap<String, Object>();
                    errorMap = fileService.importData(wb, importParam, errorList);
                }
            }
            writeSuccessData(errorMap);
        } catch (Exception e) {
            e.printStackTrace();
            // The error is written to the response and the exception is also rethrown.
            writeErrorData(e.getMessage(), e);
            throw new ShrWebBizException(e.getMessage());
        }
    }

    /**
     * Returns the names of the five most recent history snapshots; a BOSException from
     * getRemoteInstance propagates unwrapped.
     */
    public String getHisMappingNameAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap)
            throws SHRWebException, BOSException {
        ICmpItemMappingHis instance = CmpItemMappingHisFactory.getRemoteInstance();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("count", 5);
        List<String> list = null;
        try {
            list = instance.getLatestHisName(param);
        } catch (EASBizException e) {
            e.printStackTrace();
            throw new ShrWebBizException(e.getMessage());
        }
        JSONUtils.SUCCESS(list);
        return null;
    }

    /**
     * 描述：错误下载
     */
    public void downloadErrorReportAction(HttpServletRequest request, HttpServletResponse response, ModelMap modelMap)
            throws SHRWebException {
        // An empty error_path returns without writing anything to the response.
        String error_path = request.getParameter("error_path");
        if (StringUtils.isEmpty(error_path)) return;
        try {
            // The report lives under TEMP_DIR with .xlsx appended; an error_path such as "../x"
            // resolves outside that directory and is refused below.
            String reportPath = Constants.TEMP_DIR + error_path + ".xlsx";
            if (!isInsideTempDir(reportPath)) {
                throw new ShrWebBizException("错误报告路径无效");
            }
            ExcelUtil.setExportExcelHead(response, reportPath, "错误报告");
        } catch (Exception e) {
            e.printStackTrace();
            throw new ShrWebBizException(e.getMessage());
        }
    }

    /**
     * Canonicalizes both paths, which resolves ".." and symbolic links, then compares them with
     * Path.startsWith, which matches whole name components: "/tmpX/a" is not inside "/tmp", but
     * "/tmp/a" is.
     */
    private static boolean isInsideTempDir(String fullPath) throws IOException {
        File base = new File(String.valueOf(Constants.TEMP_DIR)).getCanonicalFile();
        File target = new File(fullPath).getCanonicalFile();
        return target.toPath().startsWith(base.toPath());
    }

    /**
     * Builds the export header from the current view and the queryModel request parameter.
     */
    public List<Map<String, Object>> getColumnModel(HttpServletRequest request) throws Exception {
        UIViewInfo uiViewInfo = UIViewUtil.getCurrentUIViewInfo(request);
        String queryModel = request.getParameter("queryModel");
        UpGradeExportHelper helper = new UpGradeExportHelper();
        return helper.assembleColumnModel(queryModel, uiViewInfo);
    }

    /**
     * 下载时移除的隐藏列。
     */
    public List<String> getHiddenList() {
        // Labels of columns removed from downloaded templates; they must equal the column labels
        // produced by assembleColumnModel.
        List<String> hiddenList = new ArrayList<String>();
        hiddenList.add("s-HR薪酬项目所属行政组织");
        hiddenList.add("状态");
        return hiddenList;
    }
}
