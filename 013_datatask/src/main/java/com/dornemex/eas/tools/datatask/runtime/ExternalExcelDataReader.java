/*
 * Reads a legacy Excel (HSSF) import template and turns its data rows into tables of values keyed
 * by field name. Every openFile overload ends in init, which picks the sheet and then scans down
 * for the first non-blank rows in a fixed order: product and version, object name, field names,
 * field descriptions, and an optional comment block. init records each of these rows in rowInfo
 * and each field in info. Rows can be read only after init succeeds, by alternating hasNext with
 * getNext, or hasNextRecord with getNextRecord. hasNext moves the shared row cursor that getNext
 * reads, and close releases the stream kept from openFile.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.record.SimpleRecord;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;

/**
 * Uses the inherited rowInfo, info, locale and fileName: init fills them and the row-reading
 * methods read them back.
 */
public class ExternalExcelDataReader extends AbstractExternalDataReader {

	private static final Logger logger = Logger.getLogger(ExternalExcelDataReader.class);
	/**
	 * excel的文档对象
	 */
	private HSSFWorkbook workBook = null;

	/**
	 * Maps a column index (Integer) to a field name. getFieldName fills it from the field name
	 * row, and getFieldDesc looks it up to pair each description with the name in the same column.
	 */
	private HashMap fieldKeys = new HashMap(3);

	/**
	 * 标识文件是否成功打开。
	 */
	private boolean isOpenSuccess = false;

	/**
	 * Zero-based sheet row index of the current data row. The value -1 means iteration has not
	 * started, which tells hasNext to jump to the data start row on its first call.
	 */
	private int curRowNumber = -1;

	private HSSFSheet sheet = null;

	/**
	 * 是否存在FNumber字段
	 */
	private boolean existFNumber = false;

	/**
	 * Set only once an FNumber field is found, so when there is none checkExistFNumber scans the
	 * field list again on every getNext call.
	 */
	private boolean isCheckFNumber = false;

	/**
	 * Column number, in the sheet, of the field named FNumber. It is used as the cell
	 * position for the PreviousNumber lookup.
	 */
	private int FNumberPosition = -1;

	/**
	 * The last row index of the sheet plus one.
	 */
	private int rowCount = 0;

	/**
	 * The stream the workbook was read from, kept so close can close it. It is set only after the
	 * workbook parses.
	 */
	private InputStream is = null;

	/**
	 * Moves the cursor and reports whether it points at a row inside the sheet. Example: data
	 * starting at row 5 with a last row index of 7 gives rowCount 8. The first call sets the
	 * cursor to 5 and returns true, the next two calls move to 6 and 7, and the fourth returns
	 * false because 7 is not below 7.
	 */
	public boolean hasNext() throws TaskRunnerException {
		if (!isOpenSuccess) {
			throw new TaskRunnerException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openDataFile", locale));
		}
		if (curRowNumber == -1) {
			// With the cursor at -1 this reduces to the data start row itself.
			curRowNumber = rowInfo.getRowOfDataStart() + curRowNumber + 1;
			if (curRowNumber <= rowCount - 1) {
				return true;
			} else {
				return false;
			}
		}
		if (curRowNumber < rowCount - 1) {
			curRowNumber++;
			return true;
		} else {
			return false;
		}
	}

	public void calculatorRowCount() {
		// Uses the highest row index, so rows missing from the file are still counted.
		rowCount = sheet.getLastRowNum() + 1;
	}

	/**
	 * 得到一行的全部单元格
	 * 
	 * @param row
	 *            Excel文件中的行
	 * @return 一行的单元格数组，行为空时返回null
	 */
	private HSSFCell[] getCells(HSSFRow row) {
		if (row == null)
			return null;
		// POI reports -1 for a row with no cells, which gives an empty array here. Cells not
		// present in the file stay as null entries.
		int count = row.getLastCellNum() + 1;
		HSSFCell[] cells = new HSSFCell[count];
		for (int i = 0; i < count; i++) {
			cells[i] = row.getCell((short) i);
		}
		return cells;
	}

	/**
	 * 得到一行中指定列的单元格
	 * 
	 * @param row
	 *            Excel文件中的行
	 * @param cellNum
	 *            列号
	 * @return 单元格
	 */
	private HSSFCell getCell(HSSFRow row, int cellNum) {
		return row.getCell((short) cellNum);
	}

	private HSSFCell[] getCells(HSSFSheet hssfSheet, int rowNum) {
		HSSFRow row = hssfSheet.getRow(rowNum);
		return getCells(row);
	}

	private String getCellValue(HSSFCell cell) {
		return ExcelUtil.getCellValue(cell);
	}

	/**
	 * 得到excel文件当前行的数据
	 * 
	 * @return 以字段名为键的当前行数据
	 */
	public Hashtable getNext() throws TaskRunnerException {
		// Builds the table from the row at the cursor, so hasNext must have returned true first.
		// Each entry maps a trimmed field name (a null name becomes empty) to a DataToken holding
		// the name, description, cell text and type.
		Hashtable data = new Hashtable();
		HSSFRow row = sheet.getRow(curRowNumber);
		if (row == null) {
			// A missing row holds no data and comes back as an empty table.
			return data;
		}
		HSSFCell[] values = getCells(row);
		// Only a row that exists but has no cells reaches this check.
		if (values.length <= 0) {
			return data;
		}
		// Fields arrive in the column order of the description row, and each one is read from its
		// own recorded column.
		List<FieldPropertyInfo> fields = info.getFieldCollection();
		int blankCount = 0; // 空白单元计数器
		int size = fields.size();
		String cellValue = "";
		for (int i = 0; i < size; i++) {
			FieldPropertyInfo fi = fields.get(i);
			int tmpColNumber = fi.getFieldColNumber(); // 该值表示字段在excel中的坐标。
			String fieldName = fi.getFieldName() == null ? "" : fi.getFieldName().trim();
			if (tmpColNumber < values.length) {
				DataToken value = new DataToken();
				value.name = fieldName;
				value.desc = fi.getFieldDesc();
				try {
					CellType fieldType = fi.getFieldType();
					// For non-string fields the cell is converted to the type its description cell
					// had, so a numeric column is read as a number. Any failure in the conversion
					// aborts the read with a TaskRunnerException.
					if (fieldType != CellType.STRING && values[tmpColNumber] != null) {
						values[tmpColNumber].setCellType(fieldType);
					}
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
					throw new TaskRunnerException(e.getMessage(), e);
				}
				cellValue = getCellValue(values[tmpColNumber]);
				value.data = (cellValue == null ? "" : cellValue);
				if (value.data.equals(""))
					blankCount++;
				// A missing cell is tagged "1"; any other cell stores the string form of its type.
				value.type = String.valueOf(values[tmpColNumber] == null ? Integer.valueOf(1) : values[tmpColNumber].getCellType());
				data.put(fieldName, value);
			} else {
				/** 有可能extenalstructinfo中的field比值的个数多*********** */
				DataToken value = new DataToken();
				// A field whose column lies past the row's last cell gets an empty Label token and
				// counts as blank.
				value.name = fieldName;
				value.type = "Label";
				value.data = "";
				data.put(fieldName, value);
				blankCount++;
			}
		}
		/** 为了减少内存占用，释放空间************* */
		row = null;
		values = null;

		// When the blank count equals the number of entries, the whole row is treated as empty and
		// an empty table is returned.
		if (blankCount == data.size()) {
			data.clear();
			return data;
		}
		// The PreviousNumber search starts one row above the current row and never goes above the
		// data start row.
		int preRowNumber = curRowNumber - 1;
		DataToken value = new DataToken();

		checkExistFNumber(info);
		if (existFNumber) {
			// Walks upward and stops at the first existing row whose FNumber cell is not empty,
			// adding that value as a PreviousNumber Label token. Rows absent from the sheet are
			// skipped. Example: with the cursor at 9, FNumber blank on rows 8 and 7 and set on row
			// 6, row 6's value is added.
			for (; preRowNumber >= rowInfo.getRowOfDataStart(); preRowNumber--) {
				/** 增加判断条件防止循环时的空行 */
				HSSFRow rowtmp = sheet.getRow(preRowNumber);
				if (rowtmp != null) {
					cellValue = getCellValue(getCell(rowtmp, FNumberPosition));
					if (!"".equals(cellValue)) {
						value.data = cellValue;
						value.name = "PreviousNumber";
						value.type = "Label";
						data.put(value.name, value);
						return data;
					}
				}
			}
		}
		return data;
	}

	/**
	 * Finds the FNumber field by case-insensitive name and records its column for the
	 * PreviousNumber search. If several fields match, the column of the last match is kept.
	 */
	private void checkExistFNumber(ExternalStructInfo info) {
		if (isCheckFNumber)
			return;
		List<FieldPropertyInfo> fields = info.getFieldCollection();
		int size = fields.size();
		for (int i = 0; i < size; i++) {
			FieldPropertyInfo fi = fields.get(i);
			if ("FNumber".equalsIgnoreCase(fi.getFieldName())) {
				existFNumber = true;
				isCheckFNumber = true;
				FNumberPosition = fi.getFieldColNumber();
			}
		}
	}

	public int getCurrentRow() {
		return curRowNumber + rowInfo.getRowOfDataStart();
	}

	public int getRowOfCurrentData() {
		return curRowNumber;
	}

	public void openFile(String fileName) throws com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException {
		openFile(fileName, null);
	}

	public ExternalStructInfo getExternalStructInfo() {
		return info;
	}

	/**
	 * Opens a separate workbook from the file just to list its sheet names in workbook order,
	 * leaving the reader's own state untouched. The stream is closed in the finally block even
	 * when parsing fails.
	 */
	public ArrayList getSheetNameCollection(String fileName) throws Exception {
		HSSFWorkbook tmpBook = null;
		ArrayList nameList = null;
		InputStream fis = null;
		try {
			fis = new FileInputStream(fileName);
			tmpBook = new HSSFWorkbook(fis);
			int sheetCount = tmpBook.getNumberOfSheets();
			nameList = new ArrayList();
			for (int i = 0; i < sheetCount; i++) {
				nameList.add(tmpBook.getSheetName(i));
			}
		} catch (Exception err) {
			throw err;
		} finally {
			if (tmpBook != null)
				tmpBook = null;
			if (fis != null) {
				fis.close();
				fis = null;
			}
		}
		return nameList;
	}

	public void openFile(String fileName, String sheetName) throws com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException {
		File excelFile = new File(fileName);
		this.openFile(excelFile, sheetName);
	}

	/**
	 * A stream that does not parse as an HSSF workbook is logged and reported as a format error.
	 */
	public void openFile(InputStream file, String sheetName) throws FileFormatNotStandardException {
		/* 判断InputStream类型是否正确 **************** */
		HSSFWorkbook wb = null;
		try {
			wb = new HSSFWorkbook(file);
			is = file;
		} catch (Exception e) {
			logger.error("open file failed:" + e);
			throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openFileFail", locale));
		}
		init(wb, sheetName);
	}

	public void openFile(InputStream file) throws com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException {
		openFile(file, null);
	}

	public void openFile(File file) throws com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException {
		openFile(file, null);
	}

	/**
	 * Can also be called directly with a workbook that is already built; it replaces the current
	 * workbook, sheet and row count.
	 */
	public void init(HSSFWorkbook wb, String sheetName) throws com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException {
		try {
			workBook = wb;
			// A null workbook fails here with a NullPointerException, which is turned into the
			// open-failure format error.
			fileName = workBook.toString();
		} catch (Exception e) {
			throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openFileFail", locale));
		}

		// 找出合适的标签,将sheet定为合适的sheet
		// 当没有指定sheetName时默认为第一个sheet******
		if (sheetName == null || sheetName.equals(""))

		{
			// A null or empty sheet name selects the first sheet. The name is then filled in so
			// that info records it.
			sheet = workBook.getSheetAt(0);
			sheetName = workBook.getSheetName(0);
		}
		// 按指定的Sheet名称取sheet
		else {
			sheet = workBook.getSheet(sheetName);
		}
		// For an unknown sheet name getSheet returns null, and the error message includes the
		// requested name.
		if (sheet == null) {
			throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "notFoundInFile", locale) + sheetName
					+ EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "anSheet", locale));
		}

		/* 开始解析******************* */
		/* 计算总行数********************************** */
		calculatorRowCount();
		/* 判断版本信息*************************************** */
		HSSFCell[] cells = null;
		// The first non-blank row is the version row, and it must name the product, otherwise
		// getProductAndVersion throws.
		for (int i = 0; i < rowCount; i++) {
			cells = getCells(sheet, i);
			if (!ExcelUtil.isBlankRow(cells)) {
				getProductAndVersion(cells);
				rowInfo.setRowOfVersion(i);
				break;
			}
		}
		if (rowInfo.getRowOfVersion() < 0) {
			throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "templateError", locale));
		}

		/* 得到对象名称******************************************* */
		for (int i = rowInfo.getRowOfVersion() + 1; i < rowCount; i++) {
			cells = getCells(sheet, i);
			if (!ExcelUtil.isBlankRow(cells)) {
				getObject(cells);
				rowInfo.setRowOfObject(i);
				break;
			}
		}
		// Each header row is searched for below the one before it, so a row that was found always
		// has an index of at least 1. A value of 0 or less is therefore taken to mean that no such
		// row was found.
		if (rowInfo.getRowOfObject() <= 0) {
			throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "objectNameError", locale));
		}

		/* 得到字段名******************************************* */
		for (int i = rowInfo.getRowOfObject() + 1; i < rowCount; i++) {
			cells = getCells(sheet.getRow(i));
			if (!ExcelUtil.isBlankRow(cells)) {
				getFieldName(cells);
				rowInfo.setRowOfFieldName(i);
				break;
			}
		}
		if (rowInfo.getRowOfFieldName() <= 0) {
			throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "notFoundDefinition", locale));
		}

		/* 得到描述*********************************************** */
		for (int i = rowInfo.getRowOfFieldName() + 1; i < rowCount; i++) {
			cells = getCells(sheet.getRow(i));
			if (!ExcelUtil.isBlankRow(cells)) {
				getFieldDesc(cells);
				rowInfo.setRowOfFieldDesc(i);
				break;
			}
		}
		if (rowInfo.getRowOfFieldDesc() <= 0) {
			throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "definitionError", locale));
		}
		/* 寻找注释区，确定数据起始行**************************************************** */
		for (int i = rowInfo.getRowOfFieldDesc() + 1; i < rowCount; i++) {
			cells = getCells(sheet.getRow(i));
			if (!ExcelUtil.isBlankRow(cells)) {
				if (getCellValue(cells[0]) != null && getCellValue(cells[0]).trim().equals("/*****")) {
					rowInfo.setRowOfCommentStart(i);
				} else {
					rowInfo.setRowOfCommentStart(-1);
				}
				break;
			}
		}
		if (rowInfo.getRowOfCommentStart() != -1) {
			for (int i = rowInfo.getRowOfCommentStart() + 1; i < rowCount; i++) {
				cells = getCells(sheet.getRow(i));
				if (!ExcelUtil.isBlankRow(cells)) {
					if (getCellValue(cells[0]) != null && getCellValue(cells[0]).trim().equals("//*****")) {
						rowInfo.setRowOfCommentEnd(i);
						rowInfo.setRowOfDataStart(i + 1);
						break;
					}
				}
			}
			if (rowInfo.getRowOfCommentEnd() <= 0) {
				throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "noEndLine", locale));
			}
		} else {
			rowInfo.setRowOfCommentEnd(-1);
			rowInfo.setRowOfDataStart(rowInfo.getRowOfFieldDesc() + 1);
		}
		info.setFileName(fileName);
		info.setSheetName(sheetName);
		cells = null;
		// Set last, so hasNext refuses to run unless every header check above has passed.
		isOpenSuccess = true;
	}

	/**
	 * Any failure other than a format error, such as a missing file, is reported as the generic
	 * open-failure format error.
	 */
	public void openFile(File file, String sheetName) throws com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException {
		try {
			FileInputStream fis = new FileInputStream(file);
			openFile(fis, sheetName);
		} catch (FileFormatNotStandardException fe) {
			throw fe;
		} catch (Exception e) {
			throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openFileFail", locale));
		}
	}

	/**
	 * 从首个非空行中取得产品名称和版本
	 * 
	 * @param cells
	 */
	private void getProductAndVersion(HSSFCell[] cells) throws com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException {
		// The first non-blank cell must be the product name, equal to ExternalDataMeta.productName
		// or EAS after trimming, and it is stored untrimmed. The next non-blank cell to its right
		// is stored as the version, whatever its text.
		String tmp = null;
		int i = 0;
		for (; i < cells.length; i++) {
			tmp = getCellValue(cells[i]);
			if (tmp == null || tmp.equals(""))
				continue;
			/* 判断模版是否为通用模版。如果不是弹出错误*************************************************** */
			if (!tmp.trim().equals(ExternalDataMeta.productName) && !"EAS".equals(tmp.trim()))
				throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "productNameIncorrent", locale));
			info.setProductName(tmp);
			break;
		}

		for (int j = i + 1; j < cells.length; j++) {
			tmp = getCellValue(cells[j]);
			if (tmp == null || tmp.equals(""))
				continue;
			/* 版本不一致时不作处理 ************* */
			if (!tmp.trim().equals(ExternalDataMeta.productVersion)) {
			}
			info.setVersion(tmp);
			break;
		}
	}

	private void getObject(HSSFCell[] cells) throws com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException {
		// 取第一个非空单元格作为对象名称
		String tmp = null;
		// The first non-blank cell of the row becomes the object name. If there is none, the
		// object name is left unchanged.
		for (int i = 0; i < cells.length; i++) {
			tmp = getCellValue(cells[i]);
			if (tmp == null || tmp.equals(""))
				continue;
			info.setObjectName(tmp);
			break;
		}
	}

	/**
	 * 从字段名行中取到字段的名字，按列号记录
	 * 
	 * @param cells
	 */
	private void getFieldName(HSSFCell[] cells)
			throws com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException {
		// Blank columns are skipped, so a field exists only where the name row has text. A name
		// that already appears in another column makes init reject the file.
		String tmp = "";
		for (int i = 0; i < cells.length; i++) {
			tmp = getCellValue(cells[i]);
			// 过滤相同字段***********************************
			if (fieldKeys.containsValue(tmp)) {
				throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "sameField", locale) + tmp + ")");
			}
			if (tmp == null || tmp.equals(""))
				continue;
			fieldKeys.put(new Integer(i), tmp);
		}

	}

	/**
	 * 从描述行中取到字段的描叙、是否必填和类型
	 * 
	 * @param cells
	 */
	private void getFieldDesc(HSSFCell[] cells)
			throws com.dornemex.eas.tools.datatask.runtime.FileFormatNotStandardException {
		// Builds one field for each non-blank description cell, in column order, and adds it to
		// info. A description above a column that has no field name is an error.
		String tmp = "";
		for (int i = 0; i < cells.length; i++) {
			tmp = getCellValue(cells[i]);
			if (tmp == null || tmp.equals(""))
				continue;

			FieldPropertyInfo tmpField = new FieldPropertyInfo();
			if (fieldKeys.get(new Integer(i)) == null) {
				throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "notFoundDesc", locale) + tmp
						+ EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fieldDefinition", locale));
			}
			tmpField.setFieldName((String) fieldKeys.get(new Integer(i)));

			// A leading asterisk marks the field as required and is stripped, so *Code gives the
			// description Code. A lone asterisk would leave no description and is rejected.
			if (tmp.indexOf("*") == 0 && tmp.length() == 1) {
				throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "desIncorrect", locale));
			}
			if (tmp.indexOf("*") == 0) {
				tmpField.setFieldDesc(tmp.substring(1));
				tmpField.setIsNecessary(true);
			} else {
				tmpField.setFieldDesc(tmp);
			}
			tmpField.setFieldType(cells[i].getCellType()); // 以描述行单元格的类型作为字段类型
			tmpField.setFieldColNumber(i); // 在excel文件中的位置。
			info.addField(tmpField);

		}

	}

	public ExternalDataRowInfo getExternalDataRowInfo() {
		return rowInfo;
	}

	/**
	 * 关闭文件流
	 */
	public void close() {
		// Errors from closing the stream are ignored, and both references are dropped. The parsed
		// sheet and the cursor stay as they are.
		if (is != null) {
			try {
				is.close();
			} catch (Exception e) {
			}
			is = null;
		}
		if (workBook != null)
			workBook = null;

	}

	public boolean hasNextRecord() throws TaskRunnerException {
		return hasNext();
	}

	/**
	 * Each call reads the row that hasNextRecord last moved to, so the two calls must alternate.
	 */
	public IRecord getNextRecord() throws TaskRunnerException {
		Map data = getNext();
		return convertToRecord(data);
	}

	/**
	 * The record's row number is the cursor plus one, which is the one-based sheet row: a cursor
	 * of 5 gives row 6. An empty table adds no values.
	 */
	private IRecord convertToRecord(Map data) {
		IRecord rec = new SimpleRecord();
		rec.setRowNum(curRowNumber + 1);
		Set keys = data.keySet();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			rec.put(key, (DataToken) data.get(key));
		}
		return rec;
	}

}
