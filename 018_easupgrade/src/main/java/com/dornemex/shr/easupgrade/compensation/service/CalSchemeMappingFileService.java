/*
 * Exports, validates and imports an Excel sheet that maps pay schemes from an outside EAS HR
 * database onto s-HR calculation schemes, and lists the current or historical mappings. Every
 * sheet has the same layout: row 0 holds a merged description, row 1 the headers, and data starts
 * at row 2. The first five columns are read as EAS org, EAS scheme number, EAS scheme name, s-HR
 * scheme number and s-HR scheme name. checkImportData runs before importData: it returns the
 * failed row indexes and writes a 检查报告 column into the same workbook. importData skips those rows,
 * sends additions and deletions to the remote mapping service, then saves the annotated workbook
 * for download.
 */
package com.dornemex.shr.easupgrade.compensation.service;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.base.syssetting.app.io.Constants;
import com.dornemex.shr.base.syssetting.app.io.ExcelUtil;
import com.dornemex.shr.base.syssetting.app.io.StyleUtil;
import com.dornemex.shr.base.syssetting.exception.ShrWebBizException;
import com.dornemex.shr.base.syssetting.web.dynamic.util.DynamicUtil;
import com.dornemex.shr.base.syssetting.web.dynamic.util.MD5;
import com.dornemex.shr.compensation.util.CmpUtils;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingFactory;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingFactory;
import com.dornemex.shr.easupgrade.compensation.ICalSchemeMapping;
import com.dornemex.shr.easupgrade.compensation.ICmpItemMapping;
import com.dornemex.shr.easupgrade.compensation.InterfaceCmpUpGradeException;
import com.dornemex.shr.easupgrade.compensation.util.UpGradeExportHelper;
import com.dornemex.shr.easupgrade.compensation.util.UpGradeUtil;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class CalSchemeMappingFileService {
	
	/**
	 * Supplies the context for the DbUtil queries and the query helper used by getCurrentMapping.
	 */
	private final CmpUtils util =  new CmpUtils();
	
	/**
	 * 导出模板
	 */
	public String exportTemplate(Map<String, Object> param) throws Exception {
		
		// sheetName defaults to "template" and description to the sheet name. columnModel is
		// required, and each entry gives a header alias and a data key name; if it is missing, a
		// NullPointerException is thrown before any file is written. listData rows fill the sheet
		// from row 2.
		String sheetName = param.get("sheetName") == null ? "template"
				: param.get("sheetName").toString();
		String description = param.get("description") == null ? sheetName
				: param.get("description").toString();
		List<Map<String, Object>> listData = (List<Map<String, Object>>) param
				.get("listData");
		int columnNum = 0;
		if (listData != null && listData != null && listData.size() > 0) {
			columnNum = listData.size();
		}
		XSSFWorkbook wb = new XSSFWorkbook();
		XSSFSheet sheet = wb.createSheet(sheetName);

		Row row = null;
		Cell cell = null;
		Map<String, CellStyle> styles = StyleUtil.createStyles(wb);
		// 创建标题栏
		row = sheet.createRow(0);
		cell = row.createCell(0);
		cell.setCellValue(description);
		XSSFCellStyle cellStyle = wb.createCellStyle();
		cellStyle.setWrapText(true);
		cell.setCellStyle(cellStyle);
		// POI row heights are in twips (1/20 point), so 1400 gives a 70-point title row, tall
		// enough for a wrapped multi-line description; the header row's 400 gives 20 points.
		row.setHeight((short) 1400);
		List<Map<String, Object>> columnModel = (List<Map<String, Object>>) param
				.get("columnModel");
		sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, columnModel.size() - 1));
		Map<String, Object> column = null;
		row = sheet.createRow(1);
		row.setHeight((short) 400);
		for (int i = 0; i < columnModel.size(); i++) {
			column = columnModel.get(i);
			cell = row.createCell(i);
			cell.setCellStyle(styles.get("head"));
			cell.setCellValue((String) column.get("alias"));
			// Column widths are in 1/256 of a character, so 5120 makes each column about 20
			// characters wide.
			sheet.setColumnWidth(i, 5120);
		}
		if (null != listData && listData.size() > 0) {
			Object value = null;
			CellStyle selectStyle = null;
			CellStyle cellStyleInt = wb.createCellStyle();
			// The built-in formats "0" and "0.00" show whole numbers and two-decimal numbers.
			// Integer, Long and BigInteger values get the first, and any other Number, such as
			// Double, gets the second.
			cellStyleInt.setDataFormat(HSSFDataFormat.getBuiltinFormat("0"));
			CellStyle cellStyleDec = wb.createCellStyle();
			cellStyleDec.setDataFormat(HSSFDataFormat.getBuiltinFormat("0.00"));
			for (int i = 0; i < listData.size(); i++) {
				row = sheet.createRow(2 + i);
				int col = 0;
				Map info = listData.get(i);

				// Cells are written in columnModel order, and each value is looked up in the row
				// map by the column's name, so a key missing from the row yields a null value.
				for (Map<String, Object> currentColumn : columnModel) {
					cell = row.createCell(col);
					value = info.get(currentColumn.get("name"));
					if (value instanceof Number) {
						if (value instanceof Integer || value instanceof Long
								|| value instanceof BigInteger) {
							selectStyle = cellStyleInt;
						} else {
							selectStyle = cellStyleDec;
						}
					}
					UpGradeExportHelper helper = new UpGradeExportHelper();
					helper.setCell(cell, value, null, currentColumn, selectStyle);
					col++;
				}
			}
		}

		File dir = (File) param.get("dir");
		String fileName = "薪酬方案映射导入模板.xlsx";
		// The file name is a constant, so its MD5 hash is too, and every export overwrites the
		// same file in dir. The returned /downloadfile.do URL carries both the stored name and the
		// readable name.
		String realFileName = MD5.md5Hash(fileName);
		File file = new File(dir, realFileName);
		FileOutputStream out = new FileOutputStream(file);
		wb.write(out);
		out.close();

		Map<String, String> params = new HashMap<String, String>();
		params.put("method", "tmp");
		params.put("file", realFileName);
		params.put("filename", fileName);
		return DynamicUtil.assembleUrl("/downloadfile.do", params);
	}
	
	
	/**
	 * 检查Excle导入数据
	 */
	public List<Integer> checkImportData(Workbook wb, Map<String, Object> param)
			throws Exception {

		List<Integer> validRowNumlist = new ArrayList<Integer>();//数据校验成功的行号
		Sheet sheet = wb.getSheetAt(0);
		Map<Integer, String> errMsgMap = new HashMap<Integer,String>();
		Row row = sheet.getRow(1);
		int rowNum = sheet.getLastRowNum() + 1;
		// colNum is later used as a column index bound, which matches the real columns only when
		// the header row has no blank gaps.
		int colNum = row.getPhysicalNumberOfCells();//excel数据列数
		row = sheet.getRow(1);
		// Drops the report column written by an earlier check so it is not validated as data. For
		// example, five headers plus 检查报告 give 6 physical cells, and colNum becomes 5.
		for(int j = 0; j < colNum; j++){
			if("检查报告".equals(ExcelUtil.getCellValue(row.getCell(j)))) {
				colNum--;
				continue;
			}
		}
		List<Integer> errorList = new ArrayList<Integer>();
		row = sheet.getRow(2);

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet outSchemeRs = null;
		try{
			Map<String,String> schemeMap = new HashMap<String, String>();//存放模板中的映射关系记录
			// The EAS side is queried over a separate connection to the EasSysDB source. The s-HR
			// side below goes through DbUtil in the current context.
			connection = UpGradeUtil.getOuterConnection(util.getCtx(), "EasSysDB");
			StringBuilder outSchemSb = new StringBuilder();
			// An EAS scheme counts as existing only if number, name and HR org all match exactly,
			// with the org resolved by name among HR org units. This is why the error text warns
			// about stray spaces.
			outSchemSb.append("select * from t_hr_cmpScheme scheme where scheme.fnumber=? ");
			outSchemSb.append(" and fname_l2=? and fhrorgUnitId=( ");
			outSchemSb.append("select fid from t_org_baseunit where fname_l2=? and FIsHROrgUnit=1) ");
			statement = connection.prepareStatement(outSchemSb.toString());

			StringBuilder schemeSb = new StringBuilder();
			schemeSb.append("select * from t_hr_scalScheme scheme where scheme.fnumber= ");
			schemeSb.append("? and fname_l2=? ");
			for (int i = 2; i < rowNum; i++) {
				row = sheet.getRow(i);
				if (row == null) {
					continue;
				}
				Object cellObj0 = ExcelUtil.getCellValue(row.getCell(0));//EAS方案组织
				Object cellObj1 = ExcelUtil.getCellValue(row.getCell(1));//EAS方案编码
				Object cellObj2 = ExcelUtil.getCellValue(row.getCell(2));//EAS方案名称
				Object cellObj3 = ExcelUtil.getCellValue(row.getCell(3));//s-HR方案编码
				Object cellObj4 = ExcelUtil.getCellValue(row.getCell(4));//s-HR方案名称

				String outOrgName = cellObj0 == null ? "" : cellObj0.toString();
				String outNumber = cellObj1 == null ? "" : cellObj1.toString();
				String outName = cellObj2 == null ? "" : cellObj2.toString();
				String calSchemeNumber = cellObj3 == null ? "" : cellObj3.toString();
				String calSchemeName = cellObj4 == null ? "" : cellObj4.toString();
				String key = calSchemeNumber + "_" + calSchemeName;
				String value = outOrgName + "_" + outNumber + "_" + outName;
				schemeMap.put(key, value);
				
				// The parameter order follows the SQL: scheme number, scheme name, then org name
				// for the subquery.
				statement.setString(1, outNumber);
				statement.setString(2, outName);
				statement.setString(3, outOrgName);
				outSchemeRs = statement.executeQuery();
				// A row missing in EAS is rejected before the empty-cell checks, so its message is
				// always this one.
				if(!outSchemeRs.next()) {
					errorList.add(i);
					errMsgMap.put(i, "导入失败，EASHR薪酬方案在系统中不存在，"
							+ " 请检查模板中方案名称、编码、hr组织前后是否有空格，如果有请在EAS系统中去掉空格后再导入！");
					continue;
				} 
				
				// Each empty cell adds the row to errorList again. errMsgMap keeps only the
				// message for the last empty column, so a row can appear in the list several
				// times.
				for(int j = 0; j < colNum; j++) {
					Object cellValue = ExcelUtil.getCellValue(row.getCell(j));
					if(cellValue == null || (cellValue != null && StringUtils.isEmpty(cellValue.toString()))) {
						String columnName = sheet.getRow(1).getCell(j).toString();
						errorList.add(i);
						errMsgMap.put(i, columnName + " " + "不能为空");
					}
				}
				// The s-HR scheme is matched on number and name only. A miss here replaces any
				// empty-cell message for the row.
				IRowSet schemeRs = DbUtil.executeQuery(util.getCtx(), schemeSb.toString(),
						new Object[]{calSchemeNumber, calSchemeName});
				if(!schemeRs.next()) {
					errorList.add(i);
					errMsgMap.put(i, "导入失败，s-HR薪酬方案在系统中不存在，"
							+ "请检查模板中计算规则名称、编码、hr组织前后是否有空格，如果有请在s-HR系统中去掉空格后再导入！");
					continue;
				}
				validRowNumlist.add(i);
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw new ShrWebBizException("获取eas薪酬方案出错");
		}finally {
			SQLUtils.cleanup(outSchemeRs, statement, connection);
		}
		// The workbook is annotated only when something failed. The returned list may hold
		// duplicate row indexes, which importData tolerates by counting them through a HashSet.
		if (errorList.size() > 0) {
			addErrorReportMsg(wb, errorList, errMsgMap);
		}
		return errorList;
	
	}

	

	/**
	 * 导入Excel数据
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> importData(Workbook wb, Map<String, Object> param,
			List<Integer> errorList) throws Exception {
		// Compares each error-free row with the stored mapping, queues only new or changed ones,
		// and makes a single synchMappingData call for the whole sheet.
		Map<String, Object> errMap = new HashMap<String, Object>();
		ICalSchemeMapping schemeInstance = CalSchemeMappingFactory.getRemoteInstance();
		ICmpItemMapping itemInstance = CmpItemMappingFactory.getRemoteInstance();
		Sheet sheet = wb.getSheetAt(0);
		// The physical row count includes the title and header rows, which the all-invalid check
		// at the end subtracts.
		int size = sheet.getPhysicalNumberOfRows();
		Row row = sheet.getRow(1);
		List<Object[]> addParamList = new ArrayList<Object[]>();
		List<Object[]> delParamList = new ArrayList<Object[]>();
		List<String> addList = new ArrayList<String>();//存放新构建的映射关系
		List<String> delList = new ArrayList<String>();//存放要删除的映射关系
		Map<String, String> currentMapping = getCurrentMapping();//当前映射关系
		Map calSchemeMap = schemeInstance.getCalSchemeMap();//方案库中方案信息
		Map outSchemeMap = schemeInstance.getOutSchemeMap();//方案库中方案信息
		Map adminMap = itemInstance.getAdminMap();//存放所有hr组织的id和名称
		String tempKey = "";
		String tempValue = "";
		for (int i = 2; i <= sheet.getLastRowNum(); i++) {
			// Clearing is possible because toArray copies the current contents into a new array
			// before the next row reuses the lists.
			delList.clear();
			addList.clear();
			if(errorList.contains(i)) {
				continue;
			}
			row = sheet.getRow(i);
			if (row == null) {
				continue;
			}
			Object cellObj0 = ExcelUtil.getCellValue(row.getCell(0));//EAS方案组织
			Object cellObj1 = ExcelUtil.getCellValue(row.getCell(1));//EAS方案编码
			Object cellObj2 = ExcelUtil.getCellValue(row.getCell(2));//EAS方案名称
			Object cellObj3 = ExcelUtil.getCellValue(row.getCell(3));//s-HR方案编码
			Object cellObj4 = ExcelUtil.getCellValue(row.getCell(4));//s-HR方案名称

			String outOrgName = cellObj0 == null ? "" : cellObj0.toString();
			String outSchemeNum = cellObj1 == null ? "" : cellObj1.toString();
			String outSchemeName = cellObj2 == null ? "" : cellObj2.toString();
			String calSchemeNumber = cellObj3 == null ? "" : cellObj3.toString();
			String calSchemeName = cellObj4 == null ? "" : cellObj4.toString();
			// The key and value use the same "||" format as getCurrentMapping. An unchanged row is
			// skipped, so re-importing an identical sheet queues nothing.
			tempKey = outOrgName + "||" + outSchemeNum + "||" + outSchemeName;
			tempValue = calSchemeNumber + "||" + calSchemeName;
			if(currentMapping.containsKey(tempKey) && (currentMapping.get(tempKey)).equals(tempValue)) {
				continue;
			}
			// The calSchemeMap value is split into org id, org name and scheme id. A key missing
			// from calSchemeMap, adminMap or outSchemeMap throws NullPointerException, and then
			// nothing is synchronised for the sheet.
			String orgMsg = calSchemeMap.get(tempValue).toString();
			String orgArr[] = orgMsg.split("\\|\\|");
			String orgId = orgArr[0];
			String orgName = orgArr[1];
			String schemeId = orgArr[2];
			String outOrgId = adminMap.get(outOrgName).toString();
			String outSchemeId = outSchemeMap.get(outOrgName + "||" + outSchemeNum + "||" + outSchemeName)
					.toString();
			// Ten values per row, in this fixed order: EAS org id and name, EAS scheme id, number
			// and name, s-HR scheme id, number and name, then s-HR org id and name.
			addList.add(outOrgId);
			addList.add(outOrgName);
			addList.add(outSchemeId);
			addList.add(outSchemeNum);
			addList.add(outSchemeName);
			addList.add(schemeId);
			addList.add(calSchemeNumber);
			addList.add(calSchemeName);
			addList.add(orgId);
			addList.add(orgName);
			addParamList.add(addList.toArray());
			// Deletions identify the existing mapping by EAS scheme number, scheme name and org
			// name.
			delList.add(outSchemeNum);
			delList.add(outSchemeName);
			delList.add(outOrgName);
			delParamList.add(delList.toArray());
		}
		Map<String, Object> synDataParam = new HashMap<String, Object>();
		synDataParam.put("addList", addParamList);
		synDataParam.put("delList", delParamList);
		schemeInstance.synchMappingData(synDataParam);
		errMap = createErrorExcelData(wb, errorList);
		// For example, title, header and three data rows give size 5. If rows 2, 3 and 4 all
		// failed, even several times each, the set holds 3, and 5 - 2 = 3 sets the flag.
		if (size - 2 == new HashSet<Integer>(errorList).size()) {
			errMap.put("allDataInvFlag", true);
		}
		return errMap;
	}

	/**
	 * 获取当前映射关系
	 */
	public Map<String, String> getCurrentMapping() throws Exception{
		// Null columns become empty strings so keys compare equal to those built from blank cells.
		// If two rows share a key, the later one wins.
		Map<String,String> map = new HashMap<String, String>();
		StringBuilder sb = new StringBuilder();
		sb.append(" select FOuterOrgName, FOuterSchemeNum, FOuterSchemeName, FCalSchemeNumber, FCalSchemeName ");
		sb.append(" from t_hr_scalSchemeMapping ");
		IRowSet rs = util.exeQuerySql(sb.toString());
		while(rs.next()) {
			String outOrgName = rs.getString("FOuterOrgName")==null?"":rs.getString("FOuterOrgName").toString();
			String outNumber = rs.getString("FOuterSchemeNum")==null?"":rs.getString("FOuterSchemeNum").toString();
			String outName = rs.getString("FOuterSchemeName")==null?"":rs.getString("FOuterSchemeName").toString();
			String calSchemeNumber = rs.getString("FCalSchemeNumber")==null?"":rs.getString("FCalSchemeNumber").toString();
			String calSchemeName = rs.getString("FCalSchemeName")==null?"":rs.getString("FCalSchemeName").toString();
			String key = outOrgName + "||" + outNumber + "||" + outName;
			String value = calSchemeNumber + "||" + calSchemeName;
			map.put(key, value);
		}
		return map;
	}
	
	/**
	 * 构建数据表格数据
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> buildGridData(Map<String,Object> param) throws Exception{
		
		// filter is used only for the "his" grid, where it must equal fname_l2. "current" lists
		// every mapping. type is required, and a null type throws NullPointerException. Both
		// queries sort by EAS org, then EAS scheme name.
		String name = param.get("filter") == null ? "" : param.get("filter").toString();
		String gridType = param.get("type").toString();
		StringBuilder sb = new StringBuilder();
		if(("current").equals(gridType)) {
			sb.append(" select fOuterOrgName, fOuterSchemeNum, fOuterSchemeName, ");
			sb.append(" fCalSchemeNumber, fCalSchemeName, fSchemeOrgName ");
			sb.append(" from t_hr_scalschememapping order by FOuterOrgName, FOuterSchemeName");
		}else if(("his").equals(gridType)) {
			sb.append(" select fOuterOrgName, fOuterSchemeNum, fOuterSchemeName, ");
			sb.append(" fCalSchemeNumber, fCalSchemeName, fSchemeOrgName ");
			sb.append(" from t_hr_scalschememappinghis where fname_l2=? order by FOuterOrgName, " +
					"FOuterSchemeName");
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = null;
		try {
			IRowSet rs = ("his").equals(gridType)
					? DbUtil.executeQuery(util.getCtx(), sb.toString(), new Object[]{name})
					: DbUtil.executeQuery(util.getCtx(), sb.toString());
			while (rs.next()) {
				map = new HashMap<String, Object>();
				String outerOrgName = rs.getString("fOuterOrgName");
				String outerSchemeNum = rs.getString("fOuterSchemeNum");
				String outerSchemeName = rs.getString("fOuterSchemeName");
				String calSchemeNumber = rs.getString("fCalSchemeNumber");
				String calSchemeName = rs.getString("fCalSchemeName");
				String schemeOrgName = rs.getString("fSchemeOrgName");
				map.put("outerOrgName", outerOrgName);
				map.put("outerSchemeNum", outerSchemeNum);
				map.put("outerSchemeName", outerSchemeName);
				map.put("calSchemeNumber", calSchemeNumber);
				map.put("calSchemeName", calSchemeName);
				map.put("schemeOrgName", schemeOrgName);
				list.add(map);
			}
			return list;
		} catch (BOSException e) {
			e.printStackTrace();
			throw new InterfaceCmpUpGradeException(InterfaceCmpUpGradeException.GET_HISMAPPING_ERROR);
		}
	}
	
	/**
	 * 将检验结果写入Excel
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> createErrorExcelData(Workbook wb,
			List<Integer> errorRowNumberList) throws Exception {
		// The workbook, which already carries the 检查报告 column, is saved only when errors exist.
		// errorPath is then the UUID, and the file is TEMP_DIR + UUID + ".xlsx". Otherwise
		// errorPath stays empty. allDataInvFlag is always false here; importData raises it.
		Map<String, Object> errMap = new HashMap<String, Object>();
		String errorPath = "";
		boolean allDataInvFlag = false;
		if (null != errorRowNumberList && errorRowNumberList.size() >= 1) {
			errorPath = Constants.getUUID();

			FileOutputStream out = new FileOutputStream(Constants.TEMP_DIR + errorPath + ".xlsx");
			wb.write(out);
			out.close();

			errMap.put("allDataInvFlag", allDataInvFlag);
			errMap.put("errorPath", errorPath);
			return errMap;
		} else {
			errMap.put("allDataInvFlag", allDataInvFlag);
			errMap.put("errorPath", errorPath);
			return errMap;
		}
	}
	
	/**
	 * 添加检查报告
	 */
	public void addErrorReportMsg(Workbook wb, List<Integer> errList,
			Map<Integer, String> errMsgMap) {
		// colNum starts as the header's physical cell count, and the last header cell decides
		// where the report goes.
		Sheet sheet = wb.getSheetAt(0);
		Row row = sheet.getRow(1);
		int rowNum = sheet.getLastRowNum() + 1;
		int colNum = row.getPhysicalNumberOfCells();
		Map<String, CellStyle> styles = StyleUtil.createStyles(wb);
		Row head = sheet.getRow(1);
		sheet.setColumnWidth(colNum, 7000);
		// On a first check, five headers put the report at new column 5. On a second check of the
		// same workbook, the last cell already reads 检查报告, so colNum drops back to 5 and that
		// column is reused.
		Cell reportCell = head.getCell(colNum - 1);
		if(!"检查报告".equals(reportCell.getStringCellValue())) {
			reportCell = head.createCell(colNum);
			reportCell.setCellValue("检查报告");
			reportCell.setCellStyle(styles.get("head"));
		}else {
			colNum--;
		}
		Cell cell = null;
		for (int i = 2; i < rowNum; i++) {
			row = sheet.getRow(i);
			if (row == null) {
				continue;
			}
			// createCell replaces any earlier report text in that column.
			cell = row.createCell(colNum);
			if (errList.contains(i)) {
				cell.setCellValue(errMsgMap.get(i));
				cell.setCellStyle(styles.get("red"));
			} else {
				// Passing rows are labelled too, so every data row gets an entry in the report
				// column.
				cell.setCellValue("校验通过");
				cell.setCellStyle(styles.get("red"));
			}
		}
	}
}
