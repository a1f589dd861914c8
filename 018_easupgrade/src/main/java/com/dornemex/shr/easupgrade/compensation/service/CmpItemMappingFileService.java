/*
 * Builds a compensation item mapping template workbook, checks an uploaded mapping workbook
 * against the local item table and an outer system's item table, and passes accepted rows to the
 * remote mapping service. The expected call order is checkImportData, which returns failing sheet
 * row indices, then importData with that list. addErrorReportMsg writes a per-row status column
 * into the same workbook, and createErrorExcelData saves that workbook to the temp directory.
 * Sheets use row 0 for a title, row 1 for headers and rows from 2 for data, whose six columns are
 * outer org name, outer item number, outer item name, assigned flag, local item number and local
 * item name. buildGridData reads the current or history mapping table for display.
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
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingFactory;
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

public class CmpItemMappingFileService {

	/**
	 * Shared query helper; only getCurrentMapping uses it.
	 */
	private final CmpUtils util = new CmpUtils();

	/**
	 * 描述：薪酬项目映射导出Excel
	 * 
	 * @param param
	 * @return String 文件下载地址
	 * @throws Exception
	 */
	public String exportTemplate(Map<String, Object> param) throws Exception {
		// A missing sheet name defaults to "template", and a missing description falls back to the
		// sheet name, so the title row is never empty.
		String sheetName = param.get("sheetName") == null ? "template" : param
				.get("sheetName").toString();
		String description = param.get("description") == null ? sheetName
				: param.get("description").toString();
		List<Map<String, Object>> listData = (List<Map<String, Object>>) param
				.get("listData");
		int columnNum = 0;
		// 如果有数据
		if (listData != null && listData != null && listData.size() > 0) {
			columnNum = listData.size();
		}
		// 生成Excle
		XSSFWorkbook wb = new XSSFWorkbook();
		XSSFSheet sheet = wb.createSheet(sheetName);
		Row row = null;
		Cell cell = null;
		// Named cell styles; the "head" entry styles the header cells here and in
		// addErrorReportMsg.
		Map<String, CellStyle> styles = StyleUtil.createStyles(wb);
		// 设置标题行
		row = sheet.createRow(0);
		cell = row.createCell(0);
		cell.setCellValue(description);
		// 设置公式行单元格样式
		XSSFCellStyle cellStyle = wb.createCellStyle();
		cellStyle.setWrapText(true);
		cell.setCellStyle(cellStyle);
		// POI measures row height in twentieths of a point, so 1400 gives a 70-point title row
		// that leaves room for the wrapped description.
		row.setHeight((short) 1400);

		// 写入表头
		List<Map<String, Object>> columnModel = (List<Map<String, Object>>) param
				.get("columnModel");
		// The title spans every template column, so columnModel must be present and non-empty;
		// each entry supplies "alias" for the header text and "name" for the data key.
		sheet.addMergedRegion(new CellRangeAddress(0, 0, 0,
				columnModel.size() - 1));
		Map<String, Object> column = null;
		row = sheet.createRow(1);
		row.setHeight((short) 400);
		for (int i = 0; i < columnModel.size(); i++) {
			column = columnModel.get(i);
			cell = row.createCell(i);
			cell.setCellStyle(styles.get("head"));
			cell.setCellValue((String) column.get("alias"));
			// Width is in 1/256 of a character, so 80 * 64 = 5120 is about 20 characters per
			// column.
			sheet.setColumnWidth(i, 80 * 64);
		}
		// 写入数据
		if (null != listData && listData.size() > 0) {
			Object value = null;
			CellStyle selectStyle = null;
			CellStyle cellStyleInt = wb.createCellStyle();
			cellStyleInt.setDataFormat(HSSFDataFormat
					.getBuiltinFormat("0"));
			CellStyle cellStyleDec = wb.createCellStyle();
			cellStyleDec.setDataFormat(HSSFDataFormat
					.getBuiltinFormat("0.00"));
			for (int i = 0; i < listData.size(); i++) {
				// Data starts below the title and header rows, so listData entry i lands on sheet
				// row 2 + i.
				row = sheet.createRow(2 + i);
				int col = 0;
				Map<String, Object> info = listData.get(i);
				for (Map<String, Object> currentColumn : columnModel) {
					cell = row.createCell(col);
					value = info.get(currentColumn.get("name"));
					// 数字按整数或两位小数格式显示
					if (value instanceof Number) {
						if (value instanceof Integer || value instanceof Long
								|| value instanceof BigInteger) {
							selectStyle = cellStyleInt;
						} else {
							selectStyle = cellStyleDec;
						}
					}
					// 设置单元格的值
					UpGradeExportHelper helper = new UpGradeExportHelper();
					helper.setCell(cell, value, null, currentColumn, selectStyle);
					col++;
				}
			}
		}
		// 生成文件到指定目录
		File dir = (File) param.get("dir");
		// 生成excel的名字
		String fileName = "薪酬项目映射导入模板.xlsx";
		// The stored name is the MD5 hash of a fixed display name, so every export writes the same
		// file name in dir and replaces the previous export there.
		String realFileName = MD5.md5Hash(fileName);
		File file = new File(dir, realFileName);
		FileOutputStream out = new FileOutputStream(file);
		wb.write(out);
		out.close();
		// 返回URL
		Map<String, String> params = new HashMap<String, String>();
		params.put("method", "tmp");
		params.put("file", realFileName);
		params.put("filename", fileName);
		// The caller receives a download URL carrying the hashed stored name as "file" and the
		// readable name as "filename".
		return DynamicUtil.assembleUrl("/downloadfile.do", params);
	}

	/**
	 * 描述：对导入数据校验
	 * 
	 * @return List<Integer> 错误行号
	 * @param wb
	 * @throws Exception
	 */
	public List<Integer> checkImportData(Workbook wb, Map<String, Object> param) throws Exception {
		List<Integer> validRowNumlist = new ArrayList<Integer>();
		Sheet sheet = wb.getSheetAt(0);
		Map<Integer, String> errMsgMap = new HashMap<Integer, String>();
		// 获得列数
		Row row = sheet.getRow(1);
		// Number of rows to scan, one past the last row index.
		int rowNum = sheet.getLastRowNum() + 1;
		// The header cell count sets how many columns the empty-cell check covers; a "检查报告" (check
		// report) column left by an earlier validation is discounted, e.g. seven header cells
		// including that column give six.
		int colNum = row.getPhysicalNumberOfCells();
		row = sheet.getRow(1);
		for (int j = 0; j < colNum; j++) {
			if ("检查报告".equals(ExcelUtil.getCellValue(row
					.getCell(j)))) {
				colNum--;
			}
		}
		// 保存错误信息的行号
		List<Integer> errorList = new ArrayList<Integer>();
		row = sheet.getRow(2);
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet outItemRs = null;
		try {
			// The remote service supplies three lookup maps: existing mappings, local items keyed
			// "number||name", and outer items keyed "org||number||name".
			ICmpItemMapping instance = CmpItemMappingFactory
					.getRemoteInstance();
			/*
			 * 已经比对过的eas薪酬项目 key存入eas薪酬项目编码和名称，用于校验不允许多个薪酬项目对应到同一个s-hr项目(委托项目时的数据结构) value存入eas所在hr组织名称、eas薪酬项目编码和名称
			 */
			Map<String, String> itemMap = new HashMap<String, String>();
			// 获取已有映射关系Map，value为HR组织名称+EAS编码+EAS名称
			Map<String, String> mappingMap = instance.getMappingMap();
			// 获取外部系统(EAS) 连接
			connection = UpGradeUtil.getOuterConnection(CmpUtils.getCtx(),
					"EasSysDB");
			// The outer item must match number, name and assigned flag exactly, under the HR org
			// unit whose name equals the row's org name; the "=" subquery needs that name to match
			// at most one HR org unit.
			StringBuilder outItemSb = new StringBuilder();
			outItemSb.append("select * from t_hr_cmpItem item where "
					+ "item.fnumber=? ");
			outItemSb.append(" and fname_l2=? and FIsAssigned=? and "
					+ "fhrorgUnitId=( ");
			outItemSb.append("select fid from t_org_baseunit where "
					+ "fname_l2=? and FIsHROrgUnit=1) ");
			// 获取外部系统薪酬项目的PreparedStatement
			statement = connection.prepareStatement(outItemSb.toString());
			// S-HR薪酬项目Map
			Map cmpItemMap = instance.getCmpItemMap();
			// EAS薪酬项目Map
			Map outCmpItemMap = instance.getOutCmpItemMap();
			StringBuilder itemSb = new StringBuilder();
			// S-HR薪酬项目Sql
			itemSb.append("select * from t_hr_scmpItem item where "
					+ "item.fnumber= ");
			itemSb.append("? and fname_l2=? ");
			// Null rows are skipped; each remaining row goes through up to five checks, and the
			// first failing lookup check ends that row.
			for (int i = 2; i < rowNum; i++) {
				row = sheet.getRow(i);
				if (row == null) {
					continue;
				}
				// 获得单元格的值
				Object cellObj0 = ExcelUtil.getCellValue(row.getCell(0));
				Object cellObj1 = ExcelUtil.getCellValue(row.getCell(1));
				Object cellObj2 = ExcelUtil.getCellValue(row.getCell(2));
				Object cellObj3 = ExcelUtil.getCellValue(row.getCell(3));
				Object cellObj4 = ExcelUtil.getCellValue(row.getCell(4));
				Object cellObj5 = ExcelUtil.getCellValue(row.getCell(5));
				// Empty cells become "" so the key concatenations and lookups below never see
				// null.
				String outOrgName = cellObj0 == null ? "" : cellObj0.toString();
				String outNumber = cellObj1 == null ? "" : cellObj1.toString();
				String outName = cellObj2 == null ? "" : cellObj2.toString();
				String outIsAssigned = cellObj3 == null ? "" : cellObj3
						.toString();
				String cmpItemNumber = cellObj4 == null ? "" : cellObj4
						.toString();
				String cmpItemName = cellObj5 == null ? "" : cellObj5
						.toString();
				// 1、行信息检查 行信息检查，有一列为空就报提示信息，不执行导入操作
				for (int j = 0; j < colNum; j++) {
					Object cellValue = ExcelUtil.getCellValue(row.getCell(j));
					if (cellValue == null || cellValue != null
							&& StringUtils.isEmpty(cellValue.toString())) {
						String columnName = sheet.getRow(1).getCell(j)
								.toString();
						errorList.add(i);
						errMsgMap.put(i, columnName + " " + "不能为空");
					}
				}
				// 2、判断导入的S-HR薪酬项目在系统中是否存在
				IRowSet itemRs = DbUtil.executeQuery(CmpUtils.getCtx(),
						itemSb.toString(), new Object[] { cmpItemNumber,
								cmpItemName });
				// The local item is checked by number and name against the local database through
				// the current context, not through the outer connection.
				if (!itemRs.next()) {
					errorList.add(i);
					errMsgMap.put(
							i,
							"导入失败，s-HR薪酬项目在系统中不存在，请检查模板中项目名称、"
									+ "编码、hr组织前后是否有空格，如果有请在s-HR系统中去掉空格后再导入！");
					continue;
				} else {
					// 3、判断导入的EAS薪酬项目在系统中是否存在
					int assigned = "是".equals(outIsAssigned) ? 1 : 0;
					statement.setString(1, outNumber);
					statement.setString(2, outName);
					statement.setInt(3, assigned);
					statement.setString(4, outOrgName);
					outItemRs = statement.executeQuery();
					if (!outItemRs.next()) {
						errorList.add(i);
						errMsgMap.put(
								i,
								"导入失败，EASHR薪酬项目在系统中不存在，请检查模板中"
										+ "项目名称、编码、hr组织前后是否有空格，如果有请在EAS系统中"
										+ "去掉空格后再导入！");
						continue;
					} else {
						// 4、判断s_HR薪酬项目和EAS薪酬项目类型是否一致
						String[] inSplit = cmpItemMap
								.get(cmpItemNumber + "||" + cmpItemName)
								.toString().split("\\|\\|");
						int inDataType = Integer.valueOf(inSplit[4]);// 输入项目类型
						String[] outSplit = outCmpItemMap
								.get(outOrgName + "||" + outNumber + "||"
										+ outName).toString().split("\\|\\|");
						int outDataType = Integer.valueOf(outSplit[1]);// 输出项目类型
						if (inDataType != outDataType) {
							errorList.add(i);
							errMsgMap.put(i, "EASHR薪酬项目与s-HR薪酬项目"
									+ "类型不匹配，导入失败");
							continue;
						} else {
							// 5、校验不允许多个薪酬项目对应到同一个s-HR项目
							String key = cmpItemNumber + "||" + cmpItemName;
							String value = outOrgName + "||" + outNumber + "||"
									+ outName;
							if (itemMap.get(key) != null) {
								String easItem = itemMap.get(key);
								String[] easItemArr = easItem.split("\\|\\|");
								if (easItemArr.length > 0) {
									String tempOrgName = easItemArr[0];
									String tempItemNumber = easItemArr[1];
									if (tempOrgName.equals(outOrgName)
											&& !tempItemNumber.equals(outNumber)) {
										errorList.add(i);
										errMsgMap
												.put(i,
														"同一个HR组织下的eas"
																+ "薪酬项目，不允许多个"
																+ "薪酬项目对应到同一个"
																+ "s-HR项目");
										continue;
									}
								}
							}
							// The entry is replaced by each passing row, so later rows are
							// compared with the most recent mapping for the same local item.
							itemMap.put(key, value);
							// 判断该eas薪酬项目是否对应到同一个s-HR项目（与之前的映射关系进行比对）
							if (mappingMap.get(key) != null) {
								String easItem = mappingMap.get(key);
								String[] easItemArr = easItem.split("\\|\\|");
								if (easItemArr.length > 0) {
									String tempOrgName = easItemArr[0];
									String tempItemNumber = easItemArr[1];
									if (tempOrgName.equals(outOrgName)
											&& !tempItemNumber.equals(outNumber)) {
										errorList.add(i);
										errMsgMap
												.put(i,
														"同一个HR组织下的eas"
																+ "薪酬项目，不允许多个"
																+ "薪酬项目对应到同一个"
																+ "s-HR项目");
										continue;
									}
								}
							}
							validRowNumlist.add(i);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ShrWebBizException("获取eas薪酬项目出错");
		} finally {
			// 释放数据库资源
			SQLUtils.cleanup(outItemRs, statement, connection);
		}
		// 有错误信息，则生成错误信息表
		if (errorList.size() > 0) {
			addErrorReportMsg(wb, errorList, errMsgMap);
		}
		// Returns zero-based sheet row indices of failing rows; a row can occur several times,
		// once per failed check.
		return errorList;
	}

	/**
	 * 描述：获取当前映射关系
	 * 
	 * @return Map<String , String>
	 * @throws Exception
	 *             异常
	 */
	public Map<String, String> getCurrentMapping() throws Exception {
		// Keys join outer org, number and name with "_"; values join local number and name with
		// "_"; null columns become "", and a repeated key keeps the last row read.
		Map<String, String> map = new HashMap<String, String>();
		StringBuilder sb = new StringBuilder();
		sb.append(" select FOuterOrgName, FOuterCmpItemNumber, FOuterCmpItemName, ");
		sb.append(" FCmpItemNumber, FCmpItemName ");
		sb.append(" from t_hr_scmpItemMapping ");
		IRowSet rs = util.exeQuerySql(sb.toString());
		while (rs.next()) {
			String outOrgName = rs.getString("FOuterOrgName") == null ? "" : rs
					.getString("FOuterOrgName").toString();
			String outNumber = rs.getString("FOuterCmpItemNumber") == null ? ""
					: rs.getString("FOuterCmpItemNumber").toString();
			String outName = rs.getString("FOuterCmpItemName") == null ? ""
					: rs.getString("FOuterCmpItemName").toString();
			String cmpItemNumber = rs.getString("FCmpItemNumber") == null ? ""
					: rs.getString("FCmpItemNumber").toString();
			String cmpItemName = rs.getString("FCmpItemName") == null ? "" : rs
					.getString("FCmpItemName").toString();

			String key = outOrgName + "_" + outNumber + "_" + outName;
			String value = cmpItemNumber + "_" + cmpItemName;
			map.put(key, value);
		}
		return map;
	}

	/**
	 * 描述：数据导入 成功导入数据，数据写入映射表； 导入失败数据：生成错误信息表供下载使用
	 * 
	 * @param wb
	 *            Excel内容
	 * @param param
	 *            导入参数
	 * @param errorList
	 *            错误行数集合
	 * @return Map<String, Object> 错误报告信息
	 * @throws Exception
	 */
	public Map<String, Object> importData(Workbook wb,
			Map<String, Object> param, List<Integer> errorList)
			throws Exception {
		Map<String, Object> errMap = new HashMap<String, Object>();
		// 薪酬项目接口
		ICmpItemMapping itemInstance = CmpItemMappingFactory
				.getRemoteInstance();
		Sheet sheet = wb.getSheetAt(0);
		// Physical row count, used at the end to tell whether every data row failed.
		int size = sheet.getPhysicalNumberOfRows();
		// 获得列数
		Row row = sheet.getRow(1);
		// 存入需要写入映射表的列表
		List<Object[]> addParamList = new ArrayList<Object[]>();
		List<Object[]> delParamList = new ArrayList<Object[]>();
		List<Object> addList = new ArrayList<Object>();
		List<Object> delList = new ArrayList<Object>();
		// 获取当前映射关系
		Map<String, String> currentMapping = getCurrentMapping();
		// S-HR薪酬项目Map
		Map cmpItemMap = itemInstance.getCmpItemMap();
		// EAS薪酬项目Map
		Map outCmpItemMap = itemInstance.getOutCmpItemMap();
		// eas组织map
		Map adminMap = itemInstance.getAdminMap();
		/* 以下变量用于判断是否存在对应多次的情况 */
		String tempKey = "";
		String tempValue = "";

		// The row loop runs through getLastRowNum inclusive; the two scratch lists are cleared per
		// row, which is safe because toArray already copied their contents into the parameter
		// lists.
		for (int i = 2; i <= sheet.getLastRowNum(); i++) {
			addList.clear();
			delList.clear();
			if (!errorList.contains(i)) {
				row = sheet.getRow(i);
				if (row == null) {
					continue;
				}
				Object cellObj0 = ExcelUtil.getCellValue(row.getCell(0));
				Object cellObj1 = ExcelUtil.getCellValue(row.getCell(1));
				Object cellObj2 = ExcelUtil.getCellValue(row.getCell(2));
				Object cellObj3 = ExcelUtil.getCellValue(row.getCell(3));
				Object cellObj4 = ExcelUtil.getCellValue(row.getCell(4));
				Object cellObj5 = ExcelUtil.getCellValue(row.getCell(5));
				String outOrgName = cellObj0 == null ? "" : cellObj0.toString();
				String outItemNumber = cellObj1 == null ? "" : cellObj1
						.toString();
				String outItemName = cellObj2 == null ? "" : cellObj2.toString();
				String outIsAssigned = cellObj3 == null ? "" : cellObj3
						.toString();
				String cmpItemNumber = cellObj4 == null ? "" : cellObj4
						.toString();
				String cmpItemName = cellObj5 == null ? "" : cellObj5.toString();
				// S-HR薪酬项目信息
				tempKey = outOrgName + "_" + outItemNumber + "_" + outItemName;
				tempValue = cmpItemNumber + "||" + cmpItemName;
				// 目录中已存在数据则进行过滤 如果已经存在映射关系则不用重写入
				if (currentMapping.containsKey(tempKey)
						&& currentMapping.get(tempKey).equals(tempValue)) {
					continue;
				} else {
					// 获取Map中的org组织和映射信息
					String[] orgArr = cmpItemMap.get(tempValue).toString()
							.split("\\|\\|");
					// 拆分S-HR薪酬项目信息：组织ID、组织名称、HR薪酬项目ID、fieldSn
					String orgId = orgArr[0];
					String orgName = orgArr[1];
					String itemId = orgArr[2];
					String fieldSn = orgArr[3];
					// 将同样的数据放入删除List之中
					delList.add(outOrgName);
					delList.add(outItemNumber);
					delList.add(outItemName);
					delParamList.add(delList.toArray());

					// Outer org id is looked up by org name.
					String outOrgId = adminMap.get(outOrgName).toString();
					String[] split = outCmpItemMap
							.get(outOrgName + "||" + outItemNumber + "||"
									+ outItemName).toString().split("\\|\\|");
					String outItemId = split[0];
					int outItemType = Integer.valueOf(split[1]);// 输出项目类型
					// Only "否" (no) gives 0 here; any other text, including empty, gives 1.
					int assigned = "否".equals(outIsAssigned) ? 0 : 1;
					// 组装参数
					addList.add(outOrgId); // eas组织id
					addList.add(outOrgName); // eas组织名称
					addList.add(outItemId); // eas项目id
					addList.add(outItemNumber); // eas项目编码
					addList.add(outItemName); // eas项目名称
					addList.add(outItemType); // eas项目类型
					addList.add(itemId); // hr项目id
					addList.add(cmpItemNumber); // hr项目编码
					addList.add(cmpItemName); // hr项目名称
					addList.add(fieldSn); // 薪酬项目表
					addList.add(orgId); // 输入hr组织id
					addList.add(orgName); // 输入hr组织name
					addList.add(assigned); // 是否委托项目
					addParamList.add(addList.toArray());
				}
			}
		}
		Map<String, Object> synDataParam = new HashMap<String, Object>();
		synDataParam.put("addList", addParamList);
		synDataParam.put("delList", delParamList);
		// 同步映射数据
		itemInstance.synchMappingData(synDataParam);
		// 生成错误报告
		errMap = createErrorExcelData(wb, errorList);
		// 如果全部数据入库失败，返回标志
		if (size - 2 == new HashSet<Integer>(errorList).size()) {
			errMap.put("allDataInvFlag", true);
		}
		return errMap;
	}

	/**
	 * 描述：构造表格数据
	 * 
	 * @param param
	 * @return List<Map<String, Object>>
	 * @throws Exception
	 *             异常
	 */
	public List<Map<String, Object>> buildGridData(Map<String, Object> param)
			throws Exception {
		// The filter only matters for the "his" grid, where it is matched against fname_l2.
		String name = param.get("filter") == null ? "" : param.get("filter")
				.toString();
		String gridType = param.get("type").toString();
		StringBuilder sb = new StringBuilder();
		Object[] sqlParams = null;
		// 当前映射表
		if ("current".equals(gridType)) {
			sb.append(" select fOuterOrgName, fOuterCmpItemNumber, fOuterCmpItemName, ");
			sb.append(" fCmpItemNumber, fCmpItemName, fCmpItemOrgName, FIsAssigned ");
			sb.append(" from t_hr_scmpitemmapping order by FOuterOrgName, FOuterCmpItemNumber");
			// 历史映射表
		} else if ("his".equals(gridType)) {
			sb.append(" select fOuterOrgName, fOuterCmpItemNumber, fOuterCmpItemName, ");
			sb.append(" fCmpItemNumber, fCmpItemName, fCmpItemOrgName, FIsAssigned ");
			sb.append(" from t_hr_scmpitemmappinghis where fname_l2=?"
					+ " order by FOuterOrgName, FOuterCmpItemNumber");
			sqlParams = new Object[] { name };
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = null;

		try {
			IRowSet rs = sqlParams == null ? DbUtil.executeQuery(
					CmpUtils.getCtx(), sb.toString()) : DbUtil.executeQuery(
					CmpUtils.getCtx(), sb.toString(), sqlParams);
			while (rs.next()) {
				map = new HashMap<String, Object>();
				String outerOrgName = rs.getString("fOuterOrgName");
				String outerCmpItemNumber = rs
						.getString("fOuterCmpItemNumber");
				String outerCmpItemName = rs.getString("fOuterCmpItemName");
				// FIsAssigned 0 is shown as "否" (no); any other value as "是" (yes).
				String isAssigned = rs.getInt("FIsAssigned") == 0 ? "否"
						: "是";
				String cmpItemNumber = rs.getString("fCmpItemNumber");
				String cmpItemName = rs.getString("fCmpItemName");
				String cmpItemOrgName = rs.getString("fCmpItemOrgName");

				map.put("outerOrgName", outerOrgName);
				map.put("outerCmpItemNumber", outerCmpItemNumber);
				map.put("outerCmpItemName", outerCmpItemName);
				map.put("isAssigned", isAssigned);
				map.put("cmpItemNumber", cmpItemNumber);
				map.put("cmpItemName", cmpItemName);
				map.put("cmpItemOrgName", cmpItemOrgName);

				list.add(map);
			}
		} catch (BOSException e) {
			e.printStackTrace();
			throw new InterfaceCmpUpGradeException(
					InterfaceCmpUpGradeException.GET_HISMAPPING_ERROR);
		}
		return list;
	}

	/**
	 * 描述：生成错误的excel表
	 * 
	 * @param wb
	 *            Excel内容
	 * @param errorRowNumberList
	 *            错误行数集合
	 * @return Map<String, Object> 错误路径
	 * @throws Exception
	 *             异常数据
	 */
	public Map<String, Object> createErrorExcelData(Workbook wb,
			List<Integer> errorRowNumberList) throws Exception {
		// allDataInvFlag is always false here; importData sets it afterwards when every data row
		// failed.
		Map<String, Object> errMap = new HashMap<String, Object>();
		// 处理完的Excle为有效导入Excle
		String errorPath = "";
		// 是否全部数据非法标志
		boolean allDataInvFlag = false;

		if (null != errorRowNumberList) {
			// With at least one failing row, the whole workbook, including any status column, is
			// written to TEMP_DIR under a fresh UUID plus ".xlsx"; errorPath holds the UUID
			// without the extension.
			if (errorRowNumberList.size() >= 1) {// 如果存在异常数据，生成异常数据的excle
				// UUID
				errorPath = Constants.getUUID();
				FileOutputStream out = new FileOutputStream(
						Constants.TEMP_DIR + errorPath + ".xlsx");
				wb.write(out);
				out.close();
				errMap.put("allDataInvFlag", allDataInvFlag);
				errMap.put("errorPath", errorPath);
				return errMap;
			}
		}
		// A null or empty error list writes no file and returns an empty errorPath.
		errMap.put("allDataInvFlag", allDataInvFlag);
		errMap.put("errorPath", errorPath);
		return errMap;
	}

	/**
	 * 描述：添加错误报告到Excle表格上
	 * 
	 * @param wb
	 * @param errList
	 * @param errMsgMap
	 */
	public void addErrorReportMsg(Workbook wb, List<Integer> errList,
			Map<Integer, String> errMsgMap) {
		Sheet sheet = wb.getSheetAt(0);
		// 获得列数
		Row row = sheet.getRow(1);
		int rowNum = sheet.getLastRowNum() + 1;
		// Physical header cells give the index where a new status column would go, e.g. six
		// template columns put it at index 6.
		int colNum = row.getPhysicalNumberOfCells();
		Map<String, CellStyle> styles = StyleUtil.createStyles(wb);
		// 设置列宽
		Row head = sheet.getRow(1);
		// 100 * 70 = 7000 units, about 27 characters wide, for the status column.
		sheet.setColumnWidth(colNum, 100 * 70);
		// 添加错误信息行和错误提示
		Cell reportCell = head.getCell(colNum - 1);

		// 判断工作簿已经有"检查报告"这一列了
		if (!"检查报告".equals(reportCell.getStringCellValue())) {
			reportCell = head.createCell(colNum);
			reportCell.setCellValue("检查报告");
			reportCell.setCellStyle(styles.get("head"));
		} else {
			// An existing status column is reused by stepping back one, so repeated checks
			// overwrite it instead of adding another.
			colNum--;
		}
		Cell cell = null;
		for (int i = 2; i < rowNum; i++) {
			row = sheet.getRow(i);
			if (row == null) {
				continue;
			}
			// createCell replaces any earlier status cell at this index, so each data row holds
			// only the latest result.
			cell = row.createCell(colNum);
			// Failing rows show their last recorded message; all others show "校验通过" (passed), and
			// both use the "red" style.
			if (errList.contains(i)) {
				cell.setCellValue(errMsgMap.get(i));
				cell.setCellStyle(styles.get("red"));
			} else {
				cell.setCellValue("校验通过");
				cell.setCellStyle(styles.get("red"));
			}
		}
	}

}
