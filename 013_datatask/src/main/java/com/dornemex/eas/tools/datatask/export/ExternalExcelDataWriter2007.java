/*
 * Writes worksheets of an Excel 2007 workbook by streaming each sheet's XML through a
 * SpreadsheetWriter into its own temporary UTF-8 file, which putSheetFile registers under the
 * sheet's package part name before processFile runs at close. Callers set the sheet and file
 * names, call openWriter, then writeStruct to lay down four header rows and map each field name to
 * a column, then writeLine once per record, and finally closeWriter. Cell styles are built once in
 * the constructor from the shared workbook and reused by every write, and decimal styles are
 * cached per scale. Field memos become cell comments through the in-memory sheet's drawing and are
 * written out when the sheet is finished.
 */
package com.dornemex.eas.tools.datatask.export;

import com.dornemex.bos.util.backport.Collections;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.runtime.ExcelWritingException;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFComment;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFVMLDrawing;

public class ExternalExcelDataWriter2007 extends AbstractExcel2007Writer implements
		IExternalDataWriter {
	private static final Logger logger = Logger.getLogger(ExternalExcelDataWriter2007.class);
	/**
	 * Starts true, so the first openWriter call has nothing to finish; openWriter sets it false,
	 * and finishSheet only closes sheet XML while it is false.
	 */
	private boolean isEndSheet = true;
	private String sheetName;
	/**
	 * Stays null until openWriter runs, and writeCell refuses to write before then.
	 */
	private XSSFSheet sheet = null;
	/**
	 * Row index for the next writeLine; writeStruct sets it to 4 because rows 0 to 3 hold the
	 * header.
	 */
	private int curRowNum = -1;
	/**
	 * Maps field name to its Integer column index, filled by writeStruct after the fields are
	 * sorted and read by getColNumByFieldName for each data row.
	 */
	private Map keyCol = new HashMap();
	private Locale locale = null;
	private boolean isExportTemplate = false;
	private ExternalStructInfo structInfo;
	/**
	 * Set by writeStruct when any field has a memo, so finishSheet writes the comment part; reset
	 * after each sheet.
	 */
	private boolean isHasComment = false;
	
	/**
	 * Whole-number format used for BigDecimal values whose scale is zero or negative.
	 */
	private CellStyle customDigitStyle = null;
	
	/**
	 * Keyed by BigDecimal scale, so each positive scale builds its style and format only once.
	 */
	private Map<Integer, CellStyle> styleCache = new HashMap<Integer, CellStyle>(6);

	public ExternalStructInfo getStructInfo() {
		return structInfo;
	}

	public void setStructInfo(ExternalStructInfo structInfo) {
		this.structInfo = structInfo;
	}
	
	/**
	 * 构造器
	 */
	public ExternalExcelDataWriter2007() {
		// All styles belong to the workbook from getWb(), so they are built once here and shared
		// by every sheet this writer opens.
		initCellStyle();
	}

	/**
	 * 按二维锁定位置写出数据，如果表头是多列，从0行0列开始算起，依次向下和向右加一
	 */
	public void writeCell(int row, int col, DataToken data)
			throws ExcelWritingException {
		// A null token becomes an empty string; a non-null token passes its data field on, and a
		// null there is also written as empty by addValueCell.
		if (data != null) {
			writeCell(row, col, data.data);
		} else
			writeCell(row, col, "");
	}

	public void writeCell(int row, int col, Object data)
			throws ExcelWritingException {
		// Reached when openWriter has not yet created the sheet; the message is assembled from two
		// localized resource strings around the sheet name.
		if (sheet == null) {
			String detail = EASServerResource.getString(
					"com.dornemex.eas.tools.datatask.DatataskResource", "visitpage", locale)
					+ sheetName
					+ EASServerResource.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource", "fail", locale);
			ExcelWritingException err = new ExcelWritingException(detail);
			throw err;
		}
		try {
			// Placement comes from the row that insertRow last opened and from the column; the row
			// argument and sheet are not used to position the cell, so this must be called between
			// insertRow and endRow.
			addValueCell(sheet, row, col, data);
		} catch (Exception ex) {
			// The new exception keeps the message and the caught exception's own cause.
			throw new ExcelWritingException(ex.getMessage(), ex.getCause());
		}
	}

	/**
	 * 文件信息区单元格的写入
	 * 
	 * @param colNum
	 *            列号
	 * @param str
	 *            要写入的字符串
	 * @throws Exception
	 */
	private void addOrgStructCell(int colNum, String str) throws Exception {
		// Light cornflower blue fill, left aligned, dotted black borders.
		createCell(colNum, str, orgStructStyle.getIndex());
	}
	
	/**
	 * 文件信息区单元格的写入
	 * 
	 * @param colNum
	 *            列号
	 * @param str
	 *            要写入的字符串
	 * @throws Exception
	 */
	private void addOrgStructCell1(int colNum, String str,boolean isNecessary) throws Exception {
		// Required fields get the red-font style, the others the black-font style; both use the
		// lemon chiffon fill and centered text.
		if(isNecessary){
			createCell(colNum, str, orgStructNeedCellStyle.getIndex());
		}else{
			createCell(colNum, str, orgStructStyle1.getIndex());
		}
	}

	/**
	 * 标题区单元格的写入
	 * 
	 * @param colNum
	 *            列号
	 * @param str
	 *            要写入的字符串
	 * @throws Exception
	 */
	private void addTitleCell(int colNum, String str) throws Exception {
		createCell(colNum, str, titleStyle.getIndex());
	}

	/**
	 * 主要数据写入
	 * 
	 * @param sht
	 *            工作簿的某一页
	 * @param rowNum
	 *            行号
	 * @param colNum
	 *            列号
	 * @param value
	 *            要写入的值
	 * @throws Exception
	 */
	private void addValueCell(Sheet sht, int rowNum, int colNum, Object value)
			throws Exception {
		// Null is written as an empty string in the text style so the column still gets a bordered
		// cell.
		if (value == null) {
			createCell(colNum, "", valueStyle.getIndex());
			return;
		}
		if (value instanceof String) {
			createCell(colNum, (String) value, valueStyle.getIndex());
		} else if (value instanceof Float) {
			createCell(colNum, ((Float) value).floatValue(), valueStyle.getIndex());
		} else if (value instanceof Integer) {
			createCell(colNum, ((Integer) value).intValue(), valueStyle.getIndex());
		} else if (value instanceof Double) {

			createCell(colNum, ((Double) value).doubleValue(), valueStyle.getIndex());
		} else if (value instanceof BigDecimal) {
			// The format follows the value's scale: 3.140 has scale 3 and gets "0.000", while 1E+3
			// has scale -3 and gets the whole-number style.
			createCell(colNum, (BigDecimal) value, createDynamicStyle(((BigDecimal) value).scale()).getIndex());
		} else if (value instanceof Date) {
			// Dates are written as their toString text, not as numeric date cells.
			createCell(colNum, value.toString(), valueStyle.getIndex());
		} else if (value instanceof Boolean) {
			createCell(colNum, ((Boolean) value).booleanValue(), valueStyle.getIndex());
		} else {
			createCell(colNum, value.toString(), valueStyle.getIndex());
		}

	}

	private CellStyle orgStructStyle = null;
	private void createOrgStructCellStyle() {
		orgStructStyle = null;
		if (orgStructStyle == null) {
			orgStructStyle = getWb().createCellStyle();
			// The foreground color only shows when a fill pattern is set, so solid fill comes
			// first.
			orgStructStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			orgStructStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LIGHT_CORNFLOWER_BLUE
					.getIndex());

			orgStructStyle.setAlignment(HorizontalAlignment.LEFT);
			orgStructStyle.setHidden(false);
			orgStructStyle.setLocked(false);

			orgStructStyle.setBorderLeft(BorderStyle.DOTTED);
			orgStructStyle.setBorderRight(BorderStyle.DOTTED);
			orgStructStyle.setBorderTop(BorderStyle.DOTTED);
			orgStructStyle.setBorderBottom(BorderStyle.DOTTED);
			short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
			orgStructStyle.setBottomBorderColor(backColorIndex);
			orgStructStyle.setTopBorderColor(backColorIndex);
			orgStructStyle.setLeftBorderColor(backColorIndex);
			orgStructStyle.setRightBorderColor(backColorIndex);

			orgStructStyle.setVerticalAlignment(VerticalAlignment.CENTER);
			Font defaultFont = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
									"46_ExternalExcelDataWriter"));
			
			short size = 12;
			
			defaultFont.setFontHeightInPoints(size);
			orgStructStyle.setFont(defaultFont);
		}
	}
	
	private CellStyle orgStructStyle1 = null;
	private void createOrgStructCellStyle1() {
		orgStructStyle1 = null;
		if (orgStructStyle1 == null) {
			orgStructStyle1 = getWb().createCellStyle();
			orgStructStyle1.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			orgStructStyle1.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LEMON_CHIFFON
					.getIndex());

			orgStructStyle1.setAlignment(HorizontalAlignment.CENTER);
			orgStructStyle1.setHidden(false);
			orgStructStyle1.setLocked(false);

			orgStructStyle1.setBorderLeft(BorderStyle.DOTTED);
			orgStructStyle1.setBorderRight(BorderStyle.DOTTED);
			orgStructStyle1.setBorderTop(BorderStyle.DOTTED);
			orgStructStyle1.setBorderBottom(BorderStyle.DOTTED);
			short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
			orgStructStyle1.setBottomBorderColor(backColorIndex);
			orgStructStyle1.setTopBorderColor(backColorIndex);
			orgStructStyle1.setLeftBorderColor(backColorIndex);
			orgStructStyle1.setRightBorderColor(backColorIndex);

			orgStructStyle1.setVerticalAlignment(VerticalAlignment.CENTER);
			Font defaultFont = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
									"46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
			
			short size = 12;
			
			defaultFont.setFontHeightInPoints(size);
			orgStructStyle1.setFont(defaultFont);
		}
	}
	
	private CellStyle orgStructNeedCellStyle = null;
	private void createOrgStructNeedCellStyle() {
		orgStructNeedCellStyle = null;
		if (orgStructNeedCellStyle == null) {
			orgStructNeedCellStyle = getWb().createCellStyle();
			orgStructNeedCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			orgStructNeedCellStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LEMON_CHIFFON
					.getIndex());

			orgStructNeedCellStyle.setAlignment(HorizontalAlignment.CENTER);
			orgStructNeedCellStyle.setHidden(false);
			orgStructNeedCellStyle.setLocked(false);

			orgStructNeedCellStyle.setBorderLeft(BorderStyle.DOTTED);
			orgStructNeedCellStyle.setBorderRight(BorderStyle.DOTTED);
			orgStructNeedCellStyle.setBorderTop(BorderStyle.DOTTED);
			orgStructNeedCellStyle.setBorderBottom(BorderStyle.DOTTED);
			short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
			orgStructNeedCellStyle.setBottomBorderColor(backColorIndex);
			orgStructNeedCellStyle.setTopBorderColor(backColorIndex);
			orgStructNeedCellStyle.setLeftBorderColor(backColorIndex);
			orgStructNeedCellStyle.setRightBorderColor(backColorIndex);

			orgStructNeedCellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
			Font defaultFont = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
									"46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
			
			short size = 12;
			
			defaultFont.setFontHeightInPoints(size);
			orgStructNeedCellStyle.setFont(defaultFont);
		}
	}

	private CellStyle valueStyle = null;

	private void createValueCellStyle() {
		valueStyle = null;

		if (valueStyle == null) {
			valueStyle = getWb().createCellStyle();

			valueStyle.setAlignment(HorizontalAlignment.LEFT);
			// Hidden hides formulas and locked false keeps cells editable, both only taking effect
			// when the sheet is protected.
			valueStyle.setHidden(true);
			valueStyle.setLocked(false);

			valueStyle.setBorderLeft(BorderStyle.DOTTED);
			valueStyle.setBorderRight(BorderStyle.DOTTED);
			valueStyle.setBorderTop(BorderStyle.DOTTED);
			valueStyle.setBorderBottom(BorderStyle.DOTTED);
			short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
			valueStyle.setBottomBorderColor(backColorIndex);
			valueStyle.setTopBorderColor(backColorIndex);
			valueStyle.setLeftBorderColor(backColorIndex);
			valueStyle.setRightBorderColor(backColorIndex);

			valueStyle.setVerticalAlignment(VerticalAlignment.CENTER);
			Font defaultFont = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
									"46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
			
			short size = 12;
			defaultFont.setFontHeightInPoints(size);
			valueStyle.setFont(defaultFont);
			
			DataFormat df = getWb().createDataFormat();
			
			// "@" is the text format, so every value written with this style, numbers included,
			// carries text formatting.
			valueStyle.setDataFormat(df.getFormat("@"));
		}
	}
	
	private void createCustomDigitStyle() {
		// Built on createCellStyle so it shares the borders and font of data cells, then given the
		// "0" format.
		customDigitStyle = createCellStyle();
		DataFormat df = getWb().createDataFormat();
		customDigitStyle.setDataFormat(df.getFormat("0"));
	}
	
	/**
	 * 根据不同的小数位数返回不同的小数样式，需要缓存一下
	 * @param scale
	 * @return
	 */
	private CellStyle createDynamicStyle(int scale) {
		
		//如果小于等于0，则返回默认的样式
		if(scale <= 0){
			return customDigitStyle;
		}
		
		CellStyle style = styleCache.get(scale);
		
		if(style != null){
			return style ;
		}
		
		// Format pattern for a positive scale: the first scale + 2 characters, so scale 2 gives
		// "0.00" and scale 5 gives "0.00000". The template has 19 characters, so a scale above 17
		// uses all 17 places.
		String scaleStr = "0.00000000000000000";
		//定义一个标识小数位数的字符串
		String scaleSubStr = scaleStr.substring(0, Math.min(scale + 2, scaleStr.length()));
		
		// Right alignment, unlike the left-aligned text style, so decimals line up in the column.
		CellStyle newStyle = createCellStyle();
		newStyle.setAlignment(HorizontalAlignment.RIGHT);
		
		DataFormat df = getWb().createDataFormat();
		newStyle.setDataFormat(df.getFormat(scaleSubStr));
		// Caching matters because each createCellStyle call adds another style and font to the
		// workbook.
		styleCache.put(scale, newStyle);
		return newStyle;
	}
	
	/**
	 * Returns a fresh style matching valueStyle in borders, font and protection flags but with no
	 * data format; each call adds a new style and font to the workbook.
	 */
	private CellStyle createCellStyle(){
		CellStyle valueStyle = null;

			valueStyle = getWb().createCellStyle();

			valueStyle.setAlignment(HorizontalAlignment.LEFT);
			valueStyle.setHidden(true);
			valueStyle.setLocked(false);

			valueStyle.setBorderLeft(BorderStyle.DOTTED);
			valueStyle.setBorderRight(BorderStyle.DOTTED);
			valueStyle.setBorderTop(BorderStyle.DOTTED);
			valueStyle.setBorderBottom(BorderStyle.DOTTED);
			short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
			valueStyle.setBottomBorderColor(backColorIndex);
			valueStyle.setTopBorderColor(backColorIndex);
			valueStyle.setLeftBorderColor(backColorIndex);
			valueStyle.setRightBorderColor(backColorIndex);

			valueStyle.setVerticalAlignment(VerticalAlignment.CENTER);
			Font defaultFont = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
									"46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
			
			short size = 12;
			defaultFont.setFontHeightInPoints(size);
			valueStyle.setFont(defaultFont);
		
			return valueStyle;
	}

	private CellStyle titleStyle = null;

	private void createTitleCellStyle() {
		titleStyle = null;
		if (titleStyle == null) {
			titleStyle = getWb().createCellStyle();
			// Solid fill lets the lemon chiffon background show behind the title text.
			titleStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			titleStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LEMON_CHIFFON
					.getIndex());

			titleStyle.setAlignment(HorizontalAlignment.LEFT);
			titleStyle.setHidden(false);
			titleStyle.setLocked(false);

			// No borders here, unlike every other style, so the title band reads as one block.
			titleStyle.setBorderLeft(BorderStyle.NONE);
			titleStyle.setBorderRight(BorderStyle.NONE);
			titleStyle.setBorderTop(BorderStyle.NONE);
			titleStyle.setBorderBottom(BorderStyle.NONE);
			short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
			titleStyle.setBottomBorderColor(backColorIndex);
			titleStyle.setTopBorderColor(backColorIndex);
			titleStyle.setLeftBorderColor(backColorIndex);
			titleStyle.setRightBorderColor(backColorIndex);

			titleStyle.setVerticalAlignment(VerticalAlignment.CENTER);
			Font defaultFont = getWb().createFont();

			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
									"46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.GREEN.getIndex());
			
			short size = 18;
			defaultFont.setFontHeight(size);
			// The points setter comes last, so the font ends at 18 points.
			defaultFont.setFontHeightInPoints(size);
			titleStyle.setFont(defaultFont);
		}
	}

	/**
	 * 初始化样式表
	 * 
	 */
	private void initCellStyle() {
		// 创建文件信息区样式
		createOrgStructCellStyle();
		//创建字段行样式 
		createOrgStructCellStyle1();
		// 创建必填字段样式
		createOrgStructNeedCellStyle();
		// 创建标题区样式
		createTitleCellStyle();
		// 创建主要数据区样式
		createValueCellStyle();
		//创建自定义的小数样式
		createCustomDigitStyle();
	}

	public void openWriter() throws TaskRunnerException {

		try {

			// Closes any sheet still being streamed before a new one is created.
			finishSheet();
			// setSheetName must run first so the sheet has its name.
			sheet = getWb().createSheet(sheetName);
			// The part name ties the temp file to this sheet when putSheetFile registers it.
			String sheetRef = sheet.getPackagePart().getPartName().getName();
			File tmp = File.createTempFile("sheet", ".xml");
			Writer fw = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8");
			setSw(new SpreadsheetWriter(fw));
			// Starts the worksheet XML; writeStruct then writes column definitions and sheet data
			// into the same stream.
			beginWorkSheet();
			isEndSheet = false;
			putSheetFile(sheetRef, tmp);
		} catch (Exception e) {
			logger.error(e);
			throw new TaskRunnerException(4, e.getMessage(), e);
		}

	}

	/**
	 * Needs writeStruct to have set structInfo, because the merge range is computed from its field
	 * count.
	 */
	private void finishSheet() throws Exception {
		if (!isEndSheet) {
			endSheetData();
			beginMergeCells(1);
			int size = structInfo.getFieldCollection().size();
			// The field count is raised to at least 3: two fields give 3 and a last merge argument
			// of 2, while six fields give 5.
			size = (size < 3) ? 3 : size;
			mergeCell(0, 2, 1, size - 1);
			endMergeCells();
			// The comment reference only goes out when writeStruct found at least one memo.
			if(isHasComment){
				writeComment();
			}
			endWorkSheet();
			// Closing the stream flushes the sheet XML to its temp file.
			getSw().get_out().close();
			
			// Cleared so the next sheet starts without comments unless its own struct has memos.
			isHasComment = false;
		}
	}
	
	private void writeComment() throws IOException{
		String refId = null;
		// Looks through the sheet's related parts for the VML drawing that createCellComment
		// produced and takes its relation id.
		List<POIXMLDocumentPart> relations = sheet.getRelations();
		for(int i = 0; i < relations.size(); i++){
			POIXMLDocumentPart relation = relations.get(i);
			if(relation instanceof XSSFVMLDrawing){
				refId = relation.getRelationId(relation);
				break;
			}
		}
		if(StringUtils.isEmpty(refId)){
			// Used when no VML drawing relation was found.
			refId = "rId3";
		}
		comment(refId);
	}

	public void closeWriter() throws TaskRunnerException {

		try {

			// Finishes the open sheet, if any, before processFile handles the registered temp
			// files.
			finishSheet();

			processFile();
		} catch (Exception e) {
			logger.error(e);
			throw new TaskRunnerException(4, e.getMessage(), e);
		}

	}

	public void writeStruct(ExternalStructInfo structInfo) {
		try {
			// Stored because finishSheet later needs the field count.
			this.structInfo = structInfo;

			// 写入样式配置项
			beginCols();
			List<FieldPropertyInfo> fields = structInfo.getFieldCollection();
			int size = fields.size();
			for (int i = 0; i < size; i++)
				insertDefaultColStyle(i + 1, 9, valueStyle.getIndex());

			endCols();

			// 写入数据
			// //写入标题
			beginSheetData();
			// Row 0 holds product name, version and object description; column 2 is always
			// written, even with fewer than three fields.
			insertRow(0);
			addOrgStructCell(0, structInfo.getProductName());
			addOrgStructCell(1, structInfo.getVersion());
			addTitleCell(2, structInfo.getObjectDesc());
			for (int i = 3; i < size; i++) {
				addTitleCell(i, "");
			}
			endRow();
			// //写入文件信息
			insertRow(1);
			addOrgStructCell(0, structInfo.getObjectName());
			addOrgStructCell(1, structInfo.getObjectDesc());
			for (int i = 2; i < size; i++) {
				addTitleCell(i, "");
			}
			endRow();
			// //写入字段信息
			// 排序
			orderByColNumber(fields);
			insertRow(2);
			
			//创建绘图,对象
			XSSFDrawing drawing = sheet.createDrawingPatriarch();
			
			
			for (int i = 0; i < size; i++) {
				FieldPropertyInfo fpi = fields.get(i);
				addOrgStructCell(i, fpi.getFieldName());
				// A duplicated field name overwrites the earlier index, so data for that name goes
				// to the last column holding it.
				keyCol.put(fpi.getFieldName(), new Integer(i));
				if(!StringUtils.isEmpty(fpi.getFiledMemo())){
					this.isHasComment = true;
					
					XSSFComment comment = null;
					// Comments for the first three columns share a box anchored at columns 7 to
					// 10, rows 7 to 10; for field 4 the box spans columns 7 to 12 and rows 7 to
					// 12.
					if(i <= 2){
						//如果前3列
						comment = drawing.createCellComment(new XSSFClientAnchor(0, 0 , 0, 0, (short)7, 7, (short)10, 10));
					}else{
						comment = drawing.createCellComment(new XSSFClientAnchor(0, 0 , 0, 0, (short)(3+i), 3 + i, (short)(8+i), 8+i));
					}
					XSSFRichTextString rtf = new XSSFRichTextString(fpi.getFiledMemo());
					// A default workbook font is applied so the comment text does not inherit cell
					// formatting.
					XSSFFont commentFormatter = getWb().createFont();
					
					rtf.applyFont(commentFormatter);
					comment.setString(rtf);
					// The comment is attached in the in-memory sheet at row index 3 and column i,
					// the cell holding that field's description.
					Cell cell = getCell(sheet,3,i);
					cell.setCellComment(comment);
				}
				
			}
			endRow();
			// //写入字段描述
			insertRow(3);
			for (int i = 0; i < size; i++) {
				FieldPropertyInfo fpi = fields.get(i);
				String fieldDesc = fpi.getFieldDesc();
				
				// 是否是必须字段
				if(fpi.getIsNecessary()){
					// Required fields are marked with a leading "*" in the red-font style, so
					// "Code" becomes "*Code".
					fieldDesc = "*" + fieldDesc;
					addOrgStructCell1(i, fieldDesc, true);
				}else{
					addOrgStructCell1(i, fieldDesc, false);
				}
				
			}
			endRow();
			// Data rows start after the four header rows.
			curRowNum = 4;
		} catch (Exception e) {
			logger.error(e);
			// Every failure while writing the header surfaces as an unchecked
			// IllegalStateException, keeping the original as its cause.
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
	/**
	 * 获取指定单元格，如果不存在就创建
	 * 
	 * @param sht
	 * @param rowNum
	 * @param colNum
	 * @return
	 */
	private Cell getCell(Sheet sht, int rowNum, int colNum) {
		// A row index at or beyond the count of physical rows creates a new row; otherwise the
		// existing row is fetched.
		int rowCount = sht.getPhysicalNumberOfRows();
		Row row = null;
		if (rowNum >= rowCount) {
			row = sht.createRow(rowNum);
		} else {
			row = sht.getRow(rowNum);
		}
		Cell cell = row.getCell((short) colNum);
		if (cell == null) {
			// Creates the cell only when missing, so repeated calls return the same cell.
			cell = row.createCell((short) colNum);
		}
		return cell;
	}

	/**
	 * 对字段按照列编号进行排序
	 * 
	 * @param fields
	 */
	private void orderByColNumber(List<FieldPropertyInfo> fields) {
		// Null or single-element lists are already in order.
		if (fields == null || fields.size() <= 1)
			return;
		int size = fields.size();
		// Exchange sort in place on the list passed in, ascending by field column number; only a
		// strictly greater number causes a swap.
		for (int i = 0; i < size - 1; i++)
			for (int j = i + 1; j < size; j++) {
				FieldPropertyInfo fpii = fields.get(i);
				FieldPropertyInfo fpij = fields.get(j);
				if (fpii.getFieldColNumber() > fpij.getFieldColNumber()) {
					fields.set(i, fpij);
					fields.set(j, fpii);
				}
			}
	}

	/**
	 * Pairs a value with its target column so a record can be sorted by column before streaming.
	 */
	class CellObject {
		int colNum;
		Object value;

		public CellObject(int colNum, Object value) {
			this.colNum = colNum;
			this.value = value;
		}

		public int getColNum() {
			return colNum;
		}

		public void setColNum(int colNum) {
			this.colNum = colNum;
		}

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
		}
	}

	/**
	 * 对数据行按照列号进行排序
	 * 
	 * @param data
	 * @throws TaskRunnerException
	 */
	private List<CellObject> dataOrderByColNum(Map data)
			throws TaskRunnerException {
		List<CellObject> dataList = new ArrayList<CellObject>();
		Iterator it = data.keySet().iterator();
		while (it.hasNext()) {
			// Every key must be a String field name; another key type throws ClassCastException
			// here.
			String key = (String) it.next();
			// An unknown field name throws a TaskRunnerException before any cell of the record is
			// written.
			dataList.add(new CellObject(getColNumByFieldName(key), data.get(key)));
		}
		// Ascending column order means cells are emitted left to right within the row; equal
		// columns compare as 0.
		Collections.sort(dataList, new Comparator<CellObject>() {
			public int compare(CellObject o1, CellObject o2) {
				if (o1.getColNum() > o2.getColNum())
					return 1;
				if (o1.getColNum() < o2.getColNum())
					return -1;
				return 0;
			}
		});
		return dataList;
	}

	public void writeLine(Map data) throws TaskRunnerException {

		// The ordering runs before insertRow, so a bad key aborts without leaving an open row.
		List<CellObject> dataOrder = dataOrderByColNum(data);

		try {
			insertRow(curRowNum);
			for (int i = 0; i < dataOrder.size(); i++)
				writeCell(curRowNum, dataOrder.get(i).getColNum(), dataOrder
						.get(i).getValue());
			endRow();
			// Only advanced after the row is closed, so a failed record does not advance the row
			// index.
			curRowNum++;
		} catch (Exception ex) {
			throw new TaskRunnerException(ex.getMessage(), ex);
		}
	}

	private int getColNumByFieldName(String key) throws TaskRunnerException {
		Integer colNum = (Integer) keyCol.get(key);
		// The localized message ends with the missing field name.
		if (colNum == null)
			throw new TaskRunnerException(
					EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
							"nofindfield", locale)
							+ key);
		return colNum.intValue();
	}

	public void setLocacle(Locale l) {
		locale = l;
	}

	public Locale getLocacle() {
		return locale;
	}
	
	

	public boolean isExportTemplate() {
		return isExportTemplate;
	}

	public void setExportTemplate(boolean isExportTemplate) {
		this.isExportTemplate = isExportTemplate;
	}

	public String getFileName() {
		return super.getProduceFileName();
	}

	public void setFileName(String fileName) {
		// setExportTemplate must be called before this, because the flag decides the path:
		// template names are kept as given, other names are placed under the server file path.
		if (isExportTemplate)
			super.setProduceFileName(fileName);
		else
			super.setProduceFileName(GlobalFunction.getFilePathForServer()+ File.separator + fileName);
	}

	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		// Empty names fall back to "Sheet1".
		if(StringUtils.isEmpty(sheetName)){
			sheetName = "Sheet1";
		}
		// Longer names are cut to their first 30 characters, so a 35-character name keeps
		// characters 0 to 29.
		if(sheetName.length() > 30){
			sheetName = sheetName.substring(0, 30);
		}
		this.sheetName = sheetName;
	}
}
