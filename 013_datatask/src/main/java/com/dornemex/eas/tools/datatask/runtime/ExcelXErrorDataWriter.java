/*
 * Builds an .xlsx error report: each data row goes into a temporary XML file per sheet, and the
 * library's workbook object holds the sheet definitions, styles and cell comments. The calls must
 * come in order: setSheetName and openWriter, then writeStruct, which writes four header rows and
 * maps field names to columns, then writeLine once per record, and closeWriter last. writeStruct
 * adds an "ErrorReason" column at index 0 and moves every other field one column to the right.
 * openWriter and closeWriter both call finishSheet, which writes the merge region, any comment
 * reference and the sheet's closing XML, then closes the temp file before processFile or the next
 * sheet.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.bos.util.backport.Collections;
import com.dornemex.eas.tools.datatask.export.AbstractExcel2007Writer;
import com.dornemex.eas.tools.datatask.export.ExternalExcelDataWriter2007;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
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
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFVMLDrawing;

/**
 * The constructor builds every cell style once on the inherited workbook, and all sheets of the
 * file reuse those styles.
 */
public class ExcelXErrorDataWriter extends ExternalExcelDataWriter2007 {


	/**
	 * The logger is keyed on the parent class, so these entries are logged under the parent's
	 * name.
	 */
	private static final Logger logger = Logger.getLogger(ExternalExcelDataWriter2007.class);
	
	/**
	 * Starts true so that the first openWriter has no earlier sheet to finish; it is false while a
	 * sheet's temp file is open.
	 */
	private boolean isEndSheet = true;

	/**
	 * 页名
	 */
	private String sheetName;
	/**
	 * 页对象
	 */
	private XSSFSheet sheet = null;
	/**
	 * 当前行号
	 */
	private int curRowNum = -1;



	/**
	 * 字段名-->列号
	 */
	private Map keyCol = new HashMap();
	/**
	 * 外部数据的结构信息
	 */
	private ExternalStructInfo structInfo;
	/**
	 * 当前页是否有批注
	 */
	private boolean isHasComment = false;


	/**
	 * initCellStyle must run after super(), because each style factory calls getWb() on the
	 * parent's workbook.
	 */
	public ExcelXErrorDataWriter() {
		super();
		initCellStyle();
	}
	
	public ExternalStructInfo getStructInfo() {
		return structInfo;
	}

	public void setStructInfo(ExternalStructInfo structInfo) {
		this.structInfo = structInfo;
	}
	

	/**
	 * The given name is resolved under the server file path, for example "err.xlsx" becomes
	 * <serverPath>/err.xlsx.
	 */
	public void setFileName(String fileName) {
		setProduceFileName(GlobalFunction.getFilePathForServer()
				+ File.separator + fileName);
	}
	
	/**
	 * 结束上一页并创建新页，开始写入
	 * @throws TaskRunnerException
	 */
	public void openWriter() throws TaskRunnerException {
		// Errors are logged and rethrown, so a caller can tell that opening the sheet failed.
		try {
			// Closes the previous sheet's XML stream first, so only one temp file is open at a
			// time.
			finishSheet();
			
			// The sheet is created in the workbook model even though its rows are streamed,
			// because writeStruct needs this object to create the comment drawing and to look up
			// its relations.
			sheet = getWb().createSheet(sheetName);

            // The part name is the key that putSheetFile uses to pair this sheet with the temp
            // file that holds its real content.
            String sheetRef = sheet.getPackagePart().getPartName().getName();
            File tmp = File.createTempFile("sheet", ".xml");
            Writer fw = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8");
            // Every later beginWorkSheet, insertRow, createCell and endRow call writes through
            // this writer into the temp file.
            setSw(new AbstractExcel2007Writer.SpreadsheetWriter(fw));
            beginWorkSheet();
            // Marked open only after beginWorkSheet succeeds, so a failed open does not make
            // finishSheet close a sheet that was never started.
            isEndSheet = false;
            putSheetFile(sheetRef, tmp);
		} catch (Exception e) {
			logger.error(e);
			throw new TaskRunnerException(4, e.getMessage(), e);
		}
	}

	/**
	 * Does nothing when no sheet is open, so closeWriter is harmless after an openWriter failure
	 * or a second call.
	 */
	private void finishSheet() throws Exception{
		if (!isEndSheet) {
			// The worksheet XML schema fixes the order of elements: sheet data, then merge cells,
			// then the legacy drawing reference, so these steps cannot be reordered.
			this.endSheetData();
			// A single merge region is declared for the single mergeCell call; its arguments 0, 2,
			// 1, 8 match the title cells that writeStruct places in rows 0–1, columns 2–8.
			beginMergeCells(1);
			mergeCell(0, 2, 1, 8);
			this.endMergeCells();
			if(isHasComment) {
				// Only sheets where writeStruct created at least one comment get the drawing
				// reference.
				writeComment();
			}
			endWorkSheet();
			// Closing the stream flushes the temp file, which must be complete before processFile
			// or the next sheet reads it.
			getSw().get_out().close();
			// Reset here so the next sheet starts without comments until its own writeStruct finds
			// a memo.
			isHasComment = false;
		}
	}

	/**
	 * Finds the relation id of the sheet's VML drawing, which the workbook model adds when cell
	 * comments exist, and passes it to comment.
	 */
	private void writeComment() throws IOException {
		String refId = null;
		List<POIXMLDocumentPart> relations = sheet.getRelations();
		// Stops at the first VML drawing; if there is none, comment receives null.
		for(int i=0;i<relations.size();i++) {
			POIXMLDocumentPart relation = relations.get(i);
			if(relation instanceof XSSFVMLDrawing) {
				refId = sheet.getRelationId(relation);
				break;
			}
		}
		comment(refId);
	}
	
	
	/**
	 * Changes the given structure in place: every field's column number goes up by one and an
	 * error field is appended, so calling this twice for the same structure would shift columns
	 * again. A sheet must already be open, because sheet is used directly.
	 */
	public void writeStruct(ExternalStructInfo structInfo) {
		FieldPropertyInfo errField = new FieldPropertyInfo();
		String errFieldName = "ErrorReason";
		String errFieldDesc = EASResourceJoinUtil.getServerString("errorReason", getLocacle());
		errField.setFieldName(errFieldName);
		errField.setFieldDesc(errFieldDesc);
		errField.setIsNecessary(false);
		// Column 0 is free after the loop below moves every other field right; for example, fields
		// at 0,1,2 move to 1,2,3.
		errField.setFieldColNumber(0);
		List<FieldPropertyInfo> fields = structInfo.getFieldCollection();
		int size = fields.size();
		for(int i=0;i<size;i++) {
			FieldPropertyInfo fpii = fields.get(i);
			fpii.setFieldColNumber(fpii.getFieldColNumber()+1);
		}
		// size was read before this add, so the loops below that run "i <= size" cover every
		// original field plus the error field.
		fields.add(errField);
		try {
			// Column definitions must come before sheetData in the worksheet XML; each field's
			// column gets valueStyle as its default, so blank cells in data rows look like value
			// cells.
			beginCols();
			for(int i=0;i<fields.size();i++) {
			    insertDefaultColStyle(i+1, 9, valueStyle.getIndex());
			}
			endCols();
			// Rows 0 and 1 hold the product and object labels in columns 0–1 and styled blank
			// title cells in columns 2–8, which the merge in finishSheet joins into one title
			// block.
			beginSheetData();
			insertRow(0);
			addOrgStructCell(0, structInfo.getProductName());
			addOrgStructCell(1, structInfo.getVersion());
			
			addTitleCell(2, structInfo.getObjectDesc());
			for(int i=3;i<=8;i++) {
				addTitleCell(i, "");
			}
			endRow();
			insertRow(1);
			addOrgStructCell(0, structInfo.getObjectName());
			addOrgStructCell(1, structInfo.getObjectDesc());
			for(int i=2;i<=8;i++) {
				addTitleCell(i, "");
			}
			endRow();
			
			// Sorting by column number puts the error field (column 0) first, so a list position
			// equals the column the field is written to.
			this.orderByColNumber(fields);
			insertRow(2);
			// 所有批注共用同一个绘图对象
			XSSFDrawing drawing = sheet.createDrawingPatriarch();
			// All comments on a sheet must share one drawing patriarch.
			for(int i=0;i<=size;i++) {
				FieldPropertyInfo fpi = fields.get(i);
				String fName = fpi.getFieldName();
				if(errFieldName.equals(fName)) {
					addErrorReasonCell(i,fName);
				} else {
					addOrgStructCell(i,fName);
				}
				// The stored column is the position in the sorted list, which writeLine uses
				// later; if column numbers have gaps, the position still wins.
				keyCol.put(fpi.getFieldName(), new Integer(i));
				
				if(!StringUtils.isEmpty(fpi.getFiledMemo())) {
					isHasComment = true;
					Comment comment = null;
					// The anchor's column and row range sets where the comment box is drawn. The
					// first three columns share cells 7–10; from column 3 on, the box moves with
					// i, for example i=5 gives columns 8–13 and rows 8–13.
					if(i<=2) {
					    comment = drawing.createCellComment(new XSSFClientAnchor(0, 0, 0, 0, 7, 7, 10, 10));
                    }else {
                    		comment = drawing.createCellComment(new XSSFClientAnchor(0, 0, 0, 0, (short)(3+i),3+i, (short)(8+i), 8+i));
                    }
                    comment.setString(new XSSFRichTextString(fpi.getFiledMemo()));
                    // The comment is attached through the workbook model's cell at row index 3,
                    // column i, not through the streamed XML.
                    Cell cell = getCell(sheet,3,i);
                    cell.setCellComment(comment);
				}
			}
			this.endRow();
			insertRow(3);
			// Row 3 shows descriptions. Any field whose description equals the localized
			// error-reason text gets the error style, and required fields get a leading "*" and
			// the red-font style.
			for(int i=0;i<=size;i++){
				FieldPropertyInfo fpi = fields.get(i);
				String fieldDesc = fpi.getFieldDesc();
				if(errFieldDesc.equals(fieldDesc)) {
					addErrorReasonCell(i,errFieldDesc);
				} else {
					if(fpi.getIsNecessary()) {
						fieldDesc = "*" + fieldDesc;
						addOrgStructCell1(i,fieldDesc,true);
					} else {
						addOrgStructCell1(i,fieldDesc,false);
					}
				}
			}
            this.endRow();
			// Data begins below the four header rows, so the first writeLine writes row 4.
			this.curRowNum = 4;
		} catch (Exception e) {
			logger.error(e);
			// Failures become an unchecked exception, unlike openWriter and writeLine, which throw
			// TaskRunnerException.
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	private void addOrgStructCell(int colNum,String value) throws Exception {
		this.createCell(colNum, value, orgStructStyle.getIndex());
	}
	private void addOrgStructCell1(int colNum,String value,boolean isNecessary) throws Exception {
		if(isNecessary) {
					this.createCell(colNum, value, orgStructNeedCellStyle.getIndex());
		} else {
		    this.createCell(colNum, value, orgStructStyle1.getIndex());
		}

	}

	private void addErrorReasonCell(int colNum,String value) throws Exception {
		this.createCell(colNum, value, errorReasonStyle.getIndex());
	}

	private void addTitleCell(int colNum,String value) throws Exception {
		this.createCell(colNum, value, titleStyle.getIndex());
	}

	/**
	 * The cell type follows the value's runtime type. null becomes an empty string and any type
	 * not listed becomes its toString(); all values use valueStyle.
	 */
	private void addValueCell(Sheet sht,int rowNum,int colNum,Object value) throws Exception {
		
		if(value == null) {
			createCell(colNum, "", valueStyle.getIndex());
			return;
		}
		if(value instanceof String) {
			createCell(colNum, (String)value, valueStyle.getIndex());
		} else if(value instanceof Float) {
			createCell(colNum, ((Float)value).floatValue(), valueStyle.getIndex());
		} else if(value instanceof Integer){
			createCell(colNum, ((Integer)value).intValue(), valueStyle.getIndex());
		} else if(value instanceof Double) {
			createCell(colNum, ((Double)value).doubleValue(), valueStyle.getIndex());
		} else if(value instanceof BigDecimal) {
			createCell(colNum, (BigDecimal)value, valueStyle.getIndex());
		} else if(value instanceof Date) {
			createCell(colNum, (Date)value, valueStyle.getIndex());
		} else if(value instanceof Boolean) {
			createCell(colNum, ((Boolean)value).booleanValue(), valueStyle.getIndex());
		} else {
			createCell(colNum, value.toString(), valueStyle.getIndex());
		}
	}

	/**
	 * An exchange sort that swaps elements in place whenever an earlier element has a larger
	 * column number, for example 3,0,1 becomes 0,3,1, then 0,1,3. It costs O(n²), which is fine
	 * for header-sized lists, and lists with zero or one element are returned untouched.
	 */
	private void orderByColNumber(List<FieldPropertyInfo> fields) {
		if (fields == null || fields.size() <= 1) {
			return;
		}
		for (int i = 0, size = fields.size(); i < size - 1; i++) {
			for (int j = i + 1; j < size; j++) {
				FieldPropertyInfo fpii = fields.get(i);
				FieldPropertyInfo fpij = fields.get(j);
				if (fpii.getFieldColNumber() > fpij.getFieldColNumber()) {
					fields.set(i, fpij);
					fields.set(j, fpii);
				}
			}
		}
	}
	/**
	 * Returns the cell at rowNum/colNum in the workbook model and creates the row or cell when
	 * needed.
	 */
	private Cell getCell(Sheet sht, int rowNum, int colNum) {
		int rowCount = sht.getPhysicalNumberOfRows();
		Row row = null;
		// A row is created whenever rowNum is not below the sheet's physical row count; otherwise
		// the existing row is fetched.
		if(rowNum >= rowCount){
			row = sht.createRow(rowNum);
		} else{
			row = sht.getRow(rowNum);
		}
		Cell cell = row.getCell((short)colNum);
		if(cell == null){
			cell = row.createCell((short)colNum);
		}
		return cell;
	}


	/**
	 * Every style is created once on the shared workbook; writers choose among them by index.
	 */
	private void initCellStyle() {
		createOrgStructCellStyle();
		createOrgStructCellStyle1();
		createOrgStructNeedCellStyle();
		createTitleCellStyle();
		createErrorReasonStyle();
		createValueCellStyle();
	}
	/**
	 * 表格内容基础单元格样式。蓝色背景，细的点线， 水平居左， 垂直居中
	 */
	private CellStyle orgStructStyle = null;

	/**
	 * Light blue fill, left-aligned, dotted black borders, 12-point font named by the resource
	 * bundle; used for the label and field-name header cells.
	 */
	private void createOrgStructCellStyle() {
		orgStructStyle = null;
		if (orgStructStyle == null) {
			orgStructStyle = getWb().createCellStyle();
			orgStructStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			orgStructStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LIGHT_CORNFLOWER_BLUE.getIndex());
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
			Font defaultFont  = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			// 0xc is 12 points, the size shared by every style except the title.
			short size = 0xc;
			defaultFont.setFontHeightInPoints(size);
			orgStructStyle.setFont(defaultFont);
		}
	}
	/**
	 * 表格内容基础单元格样式。黄色背景，细的点线， 水平居中， 垂直居中
	 */
	private CellStyle orgStructStyle1 = null;

	private void createOrgStructCellStyle1() {
		orgStructStyle1 = null;
		if (orgStructStyle1 == null) {
			orgStructStyle1 = getWb().createCellStyle();
			orgStructStyle1.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			orgStructStyle1.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LEMON_CHIFFON.getIndex());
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
			Font defaultFont  = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
			short size = 0xc;
			defaultFont.setFontHeightInPoints(size);
			orgStructStyle1.setFont(defaultFont);
		}
	}
	/**
	 * 图例列文字说明, 红色, 必输项
	 */
	private CellStyle orgStructNeedCellStyle = null;

	private void createOrgStructNeedCellStyle() {
		orgStructNeedCellStyle = null;
		if (orgStructNeedCellStyle == null) {
			orgStructNeedCellStyle = getWb().createCellStyle();
			orgStructNeedCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			orgStructNeedCellStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LEMON_CHIFFON.getIndex());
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
			Font defaultFont  = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
			short size = 0xc;
			defaultFont.setFontHeightInPoints(size);
			orgStructNeedCellStyle.setFont(defaultFont);
		}
	}
	/**
	 * 导入数据.水平居左
	 */
	private CellStyle valueStyle = null;

	private void createValueCellStyle() {
		valueStyle = null;
		if (valueStyle == null) {
			valueStyle = getWb().createCellStyle();
			valueStyle.setAlignment(HorizontalAlignment.LEFT);
			// Unlocked but hidden, so on a protected sheet the cell stays editable while its
			// formula is hidden.
			valueStyle.setHidden(true);
			valueStyle.setLocked(false);
			valueStyle.setBorderLeft(BorderStyle.DOTTED);
			valueStyle.setBorderRight(BorderStyle.DOTTED);
			valueStyle.setBorderTop(BorderStyle.DOTTED);
			valueStyle.setBorderBottom(BorderStyle.DOTTED);
			short backColorIndex =  HSSFColor.HSSFColorPredefined.BLACK.getIndex();
			valueStyle.setBottomBorderColor(backColorIndex);
			valueStyle.setTopBorderColor(backColorIndex);
			valueStyle.setLeftBorderColor(backColorIndex);
			valueStyle.setRightBorderColor(backColorIndex);
			valueStyle.setVerticalAlignment(VerticalAlignment.CENTER);
			Font defaultFont  = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
			short size = 0xc;
			defaultFont.setFontHeightInPoints(size);
			valueStyle.setFont(defaultFont);
			// The "@" text format makes Excel treat typed values as text, so codes such as
			// leading-zero numbers keep their form.
			DataFormat df = getWb().createDataFormat();
		    valueStyle.setDataFormat(df.getFormat("@"));
		}
	}
	/**
	 * 说明标题
	 */
	private CellStyle titleStyle = null;

	private void createTitleCellStyle() {
		titleStyle = null;
		if (titleStyle == null) {
			titleStyle = getWb().createCellStyle();
			titleStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			titleStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LEMON_CHIFFON.getIndex());
			titleStyle.setAlignment(HorizontalAlignment.CENTER);
			titleStyle.setHidden(false);
			titleStyle.setLocked(false);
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
			Font defaultFont  = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.GREEN.getIndex());
			short size = 18;
			defaultFont.setFontHeight(size);
			// setFontHeight takes twentieths of a point, so this second call in points is the one
			// that counts: the title ends at 18 points.
			defaultFont.setFontHeightInPoints(size);
			titleStyle.setFont(defaultFont);
		}
	}
	/**
	 * 错误原因单元格, 红色, 细的点线, 水平居左, 垂直居中
	 */
	private XSSFCellStyle errorReasonStyle = null;

	/**
	 * Left-aligned red text with the built-in "@" text format, used only for the error column's
	 * header cells.
	 */
	private void createErrorReasonStyle() {
		errorReasonStyle = null;
		if (errorReasonStyle == null) {
			errorReasonStyle = this.getWb().createCellStyle();
			errorReasonStyle.setAlignment(HorizontalAlignment.LEFT);
			errorReasonStyle.setHidden(true);
			errorReasonStyle.setLocked(false);
			errorReasonStyle.setBorderLeft(BorderStyle.DOTTED);
			errorReasonStyle.setBorderRight(BorderStyle.DOTTED);
			errorReasonStyle.setBorderTop(BorderStyle.DOTTED);
			errorReasonStyle.setBorderBottom(BorderStyle.DOTTED);
			short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
			errorReasonStyle.setBottomBorderColor(backColorIndex);
			errorReasonStyle.setTopBorderColor(backColorIndex);
			errorReasonStyle.setLeftBorderColor(backColorIndex);
			errorReasonStyle.setRightBorderColor(backColorIndex);
			errorReasonStyle.setVerticalAlignment(VerticalAlignment.CENTER);
			Font defaultFont  = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
			short size = 0xc;
			defaultFont.setFontHeightInPoints(size);
			errorReasonStyle.setFont(defaultFont);
			errorReasonStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("@"));
		}
	}
	
	
	/**
	 * Writes one record at curRowNum and then advances it, for example rows 4, 5, 6 for three
	 * calls after writeStruct.
	 */
	public void writeLine(Map data) throws TaskRunnerException {

		// Mapping happens before the row is opened, so an unknown field name throws before any
		// partial row reaches the stream.
		List<CellObject> dataOrder = this.dataOrderByColNum(data);
		try {
            this.insertRow(this.curRowNum);
			for(int i=0;i<dataOrder.size();i++) {
				this.writeCell(this.curRowNum, dataOrder.get(i).getColNum(), dataOrder.get(i).getValue());
			}
            this.endRow();
			// The counter advances only after endRow succeeds.
			this.curRowNum++;
		} catch (Exception ex) {
			throw new TaskRunnerException(ex.getMessage(),ex);
		}
	}

	/**
	 * 将data中的<key(字段名),cellValue(单元格值)>转化为 <colNum（列号）,cellValue>，存在list中方便写数据时控制列号增序写值
	 * @param data
	 * @return
	 * @throws TaskRunnerException 
	 */
	private List<CellObject> dataOrderByColNum(Map data) throws TaskRunnerException {
		// Each key must be registered in keyCol; the value is looked up by the same key, and a
		// null value later becomes an empty cell.
		List<CellObject> dataList = new ArrayList<CellObject>();
		Iterator it = data.keySet().iterator();
		while(it.hasNext()) {
			String key = (String) it.next();
			dataList.add(new CellObject( getColNumByFieldName(key), data.get(key)) );
		}
		//按列号递增来赋值
		Collections.sort(dataList, new Comparator<CellObject>() {
			public int compare(CellObject o1, CellObject o2) {
	            //按照列号从小到大排序
	            if (o1.getColNum() > o2.getColNum()) {
	                return 1;
	            }
	            if (o1.getColNum() < o2.getColNum()) {
	                return -1;
	            }
	            return 0;
			}
		});
		
		return dataList;
	}


	/**
	 * True only for names registered by writeStruct, including "ErrorReason".
	 */
	public boolean containsFieldName(String key) {
		return keyCol.containsKey(key);
	}

	/**
	 * 根据字段名获取字段值所对应的列号
	 * @param key
	 * @return
	 * @throws TaskRunnerException
	 */
	private int getColNumByFieldName(String key) throws TaskRunnerException {
		// A missing mapping is reported with a localized message followed by the field name.
		Integer colNum = (Integer) keyCol.get(key);
		if (colNum == null) {
			throw new TaskRunnerException(
				EASServerResource
									.getString(
											"com.dornemex.eas.tools.datatask.DatataskResource",
											"nofindfield", getLocacle()) + key);
		}
		return colNum.intValue();
	}


	/**
	 * row is passed on only for the sheet check; the cell lands in whichever row insertRow last
	 * opened.
	 */
	public void writeCell(int row, int col, Object data) 
	throws ExcelWritingException
	{
		// With no open sheet, a localized message built from the sheet name is thrown.
		if (sheet == null) {
			String detail = EASServerResource
					.getString(
							"com.dornemex.eas.tools.datatask.DatataskResource",
							"visitpage", getLocacle())
							+ sheetName
							+ EASServerResource
									.getString(
											"com.dornemex.eas.tools.datatask.DatataskResource",
											"fail", getLocacle());
			ExcelWritingException err = new ExcelWritingException(detail);
			throw err;
		}

		try {
			this.addValueCell(sheet,row, col, data);
		} catch (Exception ex) {
			throw new ExcelWritingException(ex.getMessage(), ex.getCause());
		}
	}
	/**
	 * Pairs a value with its resolved column so dataOrderByColNum can sort values by column.
	 */
	class CellObject {
		int colNum;
		Object value;
		public CellObject(int colNum, Object value) {
			super();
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
	 * Finishes the last open sheet before processFile runs. Errors are logged and rethrown.
	 */
	public void closeWriter() throws TaskRunnerException
	{
		try {
			finishSheet();
			processFile();
		} catch (Exception e) {
			logger.error(e);
			throw new TaskRunnerException(e.getMessage(), e);
		}
	}

	/**
	 * The name must be set before openWriter, which uses it to create the sheet.
	 */
	public String getSheetName() {
		return sheetName;
	}
	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}
}
