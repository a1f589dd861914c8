/*
 * Streams one Excel 2007 worksheet as XML into a temporary file and turns each input map into a
 * row of styled cells. openWriter creates the sheet in the shared workbook, opens a UTF-8 temp
 * file and registers it under the sheet's part name. writeStruct then writes column widths, opens
 * the sheet data and takes the column order from the subclass. writeLine emits one row per record,
 * and closeWriter ends the sheet data, lets the subclass merge cells, adds comments when flagged
 * and ends the worksheet. Cell styles are built in the constructor and shared by all cells, while
 * BigDecimal number styles are created on demand and cached per scale.
 */
package com.dornemex.eas.tools.datatask.export;

import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.runtime.ExcelUtil;
import com.dornemex.eas.tools.datatask.runtime.ExcelWritingException;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFVMLDrawing;

public abstract class AbstractExternalExcel2007SheetWriter extends Excel2007SheetWriter implements IExternalExcelDataWriter{
	private static final Logger logger = Logger.getLogger(AbstractExternalExcel2007SheetWriter.class);
	private String sheetName;
	/**
	 * Stays null until openWriter creates the sheet; writeCell throws while it is still null.
	 */
	protected XSSFSheet sheet = null;
	/**
	 * Text-format style ("@") used for strings, dates, booleans, null and any type without its own
	 * branch in addValueCell.
	 */
	private CellStyle valueStyle = null; 
	private CellStyle titleStyle = null;
	private CellStyle orgStructStyle1 = null;
	private CellStyle orgStructStyle = null; //cell's style
	
	private CellStyle orgStructNeedCellStyle = null;
	private CellStyle dateStyle = null; 
	private CellStyle dateTimeStyle = null;
	private CellStyle digitStyle = null; 
	
	private CellStyle customDigitStyle = null; 
	
	/**
	 * Keyed by BigDecimal scale, so each positive scale adds only one style to the workbook
	 * however many cells use it.
	 */
	private Map<Integer, CellStyle> styleCache = new HashMap<Integer, CellStyle>(6);
	
	private Locale locale = null;
	
	/**
	 * True until openWriter has begun the worksheet; closeWriter writes nothing while it is true,
	 * for example when openWriter failed before setting it.
	 */
	private boolean isEndSheet = true;
	
	/**
	 * writeLine writes the row at this value and then adds one; it starts at -1 and is protected
	 * so subclasses can position it.
	 */
	protected int curRowNum=-1;
	
	/**
	 * Map keys in column order: entry i is written to column i. It is empty until writeStruct
	 * replaces it with getFieldOrder(), so rows written before that have no cells.
	 */
	private List<String> fieldOrder=new ArrayList<String>();
	
	/**
	 * When set, closeWriter writes the sheet's comments and then clears the flag.
	 */
	protected boolean isHasComment = false;
	
	protected abstract List<String> getFieldOrder();

	//合并单元格
	protected abstract void megeCell() throws IOException;
	
	/**
	 * All fixed cell styles are created here, so the workbook from the superclass must already be
	 * available.
	 */
	public AbstractExternalExcel2007SheetWriter(Excel2007Writer excelWriter) {
		super(excelWriter);
		initCellStyle();
	}

	/**
	 * Column definitions must be written before the sheet data begins, hence this order. Any
	 * exception is logged and swallowed; if it happens before the last step, fieldOrder keeps its
	 * previous value.
	 */
	public void writeStruct(ExternalStructInfo structInfo) {
		try {
			defaultColStyle(structInfo.getFieldCollection().size());
			beginSheetData();
			fieldOrder=getFieldOrder();
		} catch (Exception e) {
			logger.error(e);
		}
	}
	
	/**
	 * Turns row and column counts into a dimension reference through ExcelUtil; an IO error is
	 * logged, not thrown.
	 */
	public void setDimension(int rowspan, int colspan) {
		String dimemsion = ExcelUtil.getDimension(rowspan, colspan);
		try {
			setDimension(dimemsion);
		} catch (IOException e) {
			logger.error(e);
		}
	}
	
	/**
	 * Columns are numbered from 1 and all get width 20; a size of 0 writes an empty column block.
	 */
	public void defaultColStyle(int colsize) throws IOException {
		beginCols();
		for (int i = 0; i < colsize; i++) {
			insertDefaultColStyle(i + 1, 20);
		}
		endCols();
	}
		
	/**
	 * A null value, or one whose toString is empty, leaves no cell. For example, with order
	 * [a,b,c] and data {a=1, c=""}, only column 0 is written, as an Integer with the "0" style.
	 */
	public void writeLine(Map data) throws TaskRunnerException {
		try{
			insertRow(curRowNum);
			int size=fieldOrder.size();
			Object cellValue;
			for(int i=0;i<size;i++){
				cellValue=data.get(fieldOrder.get(i));
				if(cellValue!=null&&!StringUtils.isEmpty(cellValue.toString())){
					writeCell(curRowNum,i, cellValue);
				}
			}
			endRow();
			// Advances after endRow even when every cell was skipped, so the next record still
			// gets its own row.
			curRowNum++;
		}catch(Exception ex){
			throw new TaskRunnerException(ex.getMessage(),ex);
		}
	}
	
	public void openWriter() throws TaskRunnerException {
		try {
			// Sheet creation is serialized with any other code that locks the same workbook
			// object.
			synchronized (getExcelWriter().getWb()) {
				sheet = getWb().createSheet(sheetName);// 在excel中创建sheet
			}
			// 往excel的sheet里面写内容
			String sheetRef = sheet.getPackagePart().getPartName().getName();
			// The streamed sheet XML goes to this temp file instead of being kept in memory.
			File tmp = File.createTempFile("sheet", ".xml");
			Writer fw = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8");
			setSw(new SpreadsheetWriter(fw));
			beginWorkSheet();
			isEndSheet=false;
			putSheetFile(sheetRef, tmp);
		} catch (Exception e) {
			// Failures are only logged, so callers see no exception; sheet may then be null and
			// later writeCell calls throw.
			logger.error(e);
		}
	}

	public void closeWriter() throws TaskRunnerException {
		try {
			// The steps run in the order the worksheet XML needs: sheet data closes first, then
			// merged cells, comments and the worksheet end. The stream is closed last.
			if(!isEndSheet){// 结束sheelt的写内容
				endSheetData();
				megeCell();
				if(isHasComment)
					writeComment();
				endWorkSheet();
				getSw().get_out().close();
				isHasComment=false;
			}
		} catch (Exception e) {
			logger.error(e);
		}
	}
	
	private void initCellStyle(){
		createOrgStructCellStyle();
		createOrgStructCellStyle1();
		createOrgStructNeedCellStyle();
		createTitleCellStyle();
		createValueCellStyle();
		createDateCellStyle();
		createDateTimeCellStyle();
		createDigitStyle();
		// 添加整形的单元格的样式(int)
		createCustomDigitStyle();
	}
	
	/**
	 * A null token is written as an empty string, which addValueCell turns into an empty text
	 * cell.
	 */
	public void writeCell(int row, int col, DataToken data) throws ExcelWritingException {
		if (data != null) {
			writeCell(row, col, data.data);
		}else{
			writeCell(row, col, "");
		}
	}
	
	/**
	 * When sheet is null, the message is built from two localized resource strings around the
	 * sheet name, using the locale set through setLocacle. Other exceptions are rethrown as
	 * ExcelWritingException.
	 */
	public void writeCell(int row, int col, Object data) throws ExcelWritingException {
		if(sheet == null){//如果sheet为空，抛出异常
			String detail = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "visitpage", locale) + sheetName
					+ EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fail", locale);
			ExcelWritingException err = new ExcelWritingException(detail);
			throw err;
		}
		try {
			addValueCell(sheet, row, col, data);
		} catch (Exception ex) {
			throw new ExcelWritingException(ex.getMessage(), ex.getCause());
		}
	}
	
	/**
	 * 根据对象的类型生成不同的单元格
	 * @param sht
	 * @param rowNum
	 * @param colNum
	 * @param value
	 * @throws Exception
	 */
	public void addValueCell(Sheet sht, int rowNum, int colNum, Object value) throws Exception {
		// Only the column and style index are passed to createCell; the sht and rowNum arguments
		// do not decide where the cell goes.
		if(value == null){
			createCell(colNum, "", valueStyle.getIndex());
			return;
		} 
		
		if (value instanceof String) {
			createCell(colNum, (String)value, valueStyle.getIndex());
		} else if (value instanceof Float) {
			createCell(colNum, ((Float)value).floatValue(), digitStyle.getIndex());
		}else if (value instanceof Integer) {
			createCell(colNum, ((Integer)value).intValue(), customDigitStyle.getIndex());
		}else if (value instanceof Double) {
			createCell(colNum, ((Double)value).doubleValue(), digitStyle.getIndex());
		}else if (value instanceof BigDecimal) {
			// The style follows the value's own scale. For example, 12.345 has scale 3 and gets
			// "0.000", while 100 has scale 0 and gets "0".
			createCell(colNum, (BigDecimal)value, createDynamicStyle(((BigDecimal)value).scale()).getIndex());
		}else if (value instanceof Date) {
			createCell(colNum, value.toString(), valueStyle.getIndex());
		} else if (value instanceof Timestamp) {
			createCell(colNum, (Date)value, dateTimeStyle.getIndex());
		}
		else if (value instanceof Boolean) {
			createCell(colNum,((Boolean)value).booleanValue(), valueStyle.getIndex());
		}
		else {
			createCell(colNum, value.toString(), valueStyle.getIndex());
		}
	}
	
	/**
	 * 添加部件结构的单元格
	 * @param colNum
	 * @param value
	 * @throws Exception
	 */
	public void addOrgStructCell(int colNum, String value) throws Exception {
		// Left-aligned, with light cornflower blue fill, dotted borders and a 12-point font.
		createCell(colNum, value, orgStructStyle.getIndex());
	}
	
	/**
	 * Both variants use a centred lemon chiffon fill; isNecessary picks the red-font style,
	 * otherwise the black-font one.
	 */
	public void addOrgStructCell1(int colNum, String value, boolean isNecessary) throws Exception {
		if(isNecessary)
			createCell(colNum, value, orgStructNeedCellStyle.getIndex());
		else
			createCell(colNum, value, orgStructStyle1.getIndex());
		
	}
	
	/**
	 * Uses the borderless title style with an 18-point green font.
	 */
	public void addTitleCell(int colNum, String value) throws Exception {
		createCell(colNum, value, titleStyle.getIndex());
	}
	
	/**
	 * Built only when the field is still null. The font name comes from the same resource key as
	 * every other style here.
	 */
	private void createOrgStructCellStyle(){
		if(orgStructStyle == null){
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
			
			Font defaultFont = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			short size = 12;
			defaultFont.setFontHeightInPoints(size);
			orgStructStyle.setFont(defaultFont);
		}
	}
	
	private void createOrgStructCellStyle1(){
		if(orgStructStyle1 == null){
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
			
			Font defaultFont = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
			short size = 12;
			defaultFont.setFontHeightInPoints(size);
			orgStructStyle1.setFont(defaultFont);
		}
	}
	
	private void createOrgStructNeedCellStyle(){
		if(orgStructNeedCellStyle == null){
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
			
			Font defaultFont = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
			short size = 12;
			defaultFont.setFontHeightInPoints(size);
			orgStructNeedCellStyle.setFont(defaultFont);
		}
	}
	
	/**
	 * The "@" format makes Excel keep the value as text, so numeric-looking strings are not
	 * converted.
	 */
	private void createValueCellStyle() {
		valueStyle = createCellStyle();
		DataFormat df = getWb().createDataFormat();
		valueStyle.setDataFormat(df.getFormat("@"));
	}
	
	/**
	 * The "0" format shows whole numbers; it also serves BigDecimal values whose scale is zero or
	 * negative.
	 */
	private void createCustomDigitStyle(){
		customDigitStyle = createCellStyle();
		DataFormat df = getWb().createDataFormat();
		customDigitStyle.setDataFormat(df.getFormat("0"));
	}
	
	/**
	 * Maps a BigDecimal scale to a number style. Scale 0 or negative uses the integer style "0". A
	 * positive scale keeps "0." plus that many zeros, e.g. scale 3 gives "0.000". The pattern
	 * string holds 17 decimal places, so scales above 17 use all 17 places.
	 */
	private CellStyle createDynamicStyle(int scale) {
		if (scale <= 0)
			return customDigitStyle;
		CellStyle style = styleCache.get(scale);
		if (style != null)
			return style;
		String scaleStr = "0.00000000000000000";
		// The pattern is 19 characters long. Scale 3 takes min(5, 19) = 5 characters, giving
		// "0.000"; scale 20 takes min(22, 19) = 19, the whole pattern.
		String scaleSubStr = scaleStr.substring(0, Math.min(scale + 2, scaleStr.length()));
		CellStyle newStyle = createCellStyle();
		newStyle.setAlignment(HorizontalAlignment.RIGHT);
		DataFormat df = getWb().createDataFormat();
		newStyle.setDataFormat(df.getFormat(scaleSubStr));
		// Later cells with the same scale get this style back from the cache.
		styleCache.put(scale, newStyle);
		return newStyle;
	}

	private void createDateCellStyle(){
		dateStyle = createCellStyle();
		DataFormat df = getWb().createDataFormat();
		String dateFormat = "yyyy/m/d h:mm:ss";
		dateStyle.setDataFormat(df.getFormat(dateFormat));
	}
	
	private void createDateTimeCellStyle(){
		dateTimeStyle = createCellStyle();
		DataFormat df = getWb().createDataFormat();
		String dateTimeFormat = "yyyy/m/d h:mm:ss";
		dateTimeStyle.setDataFormat(df.getFormat(dateTimeFormat));
	}
	
	private void createDigitStyle(){
		digitStyle = createCellStyle();
		DataFormat df = getWb().createDataFormat();
		String decimalformat = "0.00";
		digitStyle.setDataFormat(df.getFormat(decimalformat));
	}
	
	/**
	 * Each call adds a new style and a new font to the workbook. Values are hidden but unlocked,
	 * with dotted black borders, left alignment and a 12-point black font.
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
		defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
		defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
		short size = 12;
		defaultFont.setFontHeightInPoints(size);
		valueStyle.setFont(defaultFont);
		return valueStyle;
	}
	
	/**
	 * No borders are drawn, so the black border colours have no visible effect. The font height is
	 * set twice, and the points call runs last, so the result is 18 points.
	 */
	private void createTitleCellStyle(){
		if(titleStyle == null){
			titleStyle = getWb().createCellStyle();
			titleStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			titleStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LEMON_CHIFFON.getIndex());
			titleStyle.setAlignment(HorizontalAlignment.LEFT);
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
			
			Font defaultFont = getWb().createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.GREEN.getIndex());
			short size = 18;
			defaultFont.setFontHeight(size);
			defaultFont.setFontHeightInPoints(size);
			titleStyle.setFont(defaultFont);
		}
	}
	
	/**
	 * 写备注：查找sheet的VML绘图关系，用其关系ID写入备注
	 * 
	 * @throws IOException
	 */
	private void writeComment() throws IOException{
		String refId = null;
		List<POIXMLDocumentPart> relations = sheet.getRelations();
		for (int i = 0; i < relations.size(); i++) {
			POIXMLDocumentPart relation = relations.get(i);
			if (relation instanceof XSSFVMLDrawing) {
				refId = sheet.getRelationId(relation);
				break;
			}
		}
		comment(refId);
	}
	
	/**
	 * Rows at or beyond the count of physically present rows are created; lower indexes are read
	 * with getRow. The column is cast to short.
	 */
	public Cell getCell(Sheet sht, int rowNum, int colNum) {
		// 获得已经存在的rowCount
		int rowCount = sht.getPhysicalNumberOfRows();
		Row row = null;
		if(rowNum >= rowCount){
			row = sht.createRow(rowNum);
		}else{
			row = sht.getRow(rowNum);
		}
		Cell cell = row.getCell((short) colNum);
		if (cell == null) {
			cell = row.createCell((short) colNum);
		}
		return cell;
	}
	
	/**
	 * 将FieldPropertyInfo按照相应的列从小到大排序
	 * 
	 * @param fields
	 */
	public void orderByColNumber(List<FieldPropertyInfo> fields){
		if(fields != null && fields.size() > 1){
			int size = fields.size();
			for(int i=0; i<size-1; i++){
				for(int j=i+1; j<size; j++){
					FieldPropertyInfo fieldI = fields.get(i);
					FieldPropertyInfo fieldJ = fields.get(j);
					if(fieldI.getFieldColNumber() > fieldJ.getFieldColNumber()){
						fields.set(i, fieldJ);
						fields.set(j, fieldI);
					}
				}
			}
		}
	}
	
	public String getSheetName() {
		return this.sheetName;
	}
	
	/**
	 * An empty name becomes "Sheet1". Set it before openWriter, which uses it to create the sheet.
	 */
	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
		if(StringUtils.isEmpty(this.sheetName))
			this.sheetName = "Sheet1";
	}

	/**
	 * Does nothing; this writer gets its target file through openWriter and putSheetFile, not a
	 * file name.
	 */
	public void setFileName(String fileName) {
	}
	
	/**
	 * Always returns null.
	 */
	public String getFileName() {
		return null;
	}

	/**
	 * Used only for the localized error text in writeCell; it is null until set.
	 */
	public void setLocacle(Locale l) {
		this.locale=l;
	}

	public Locale getLocacle() {
		return locale;
	}

	
}
