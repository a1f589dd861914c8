/*
 * Builds an error-report copy of an imported .xls sheet, and can later remove the added column
 * again. ReadExcel finds the sheet named by the first task parameter's alias. CreatNewExcel copies
 * that sheet's header rows as they are, plus only the data rows the TaskLog ties to errors (or, in
 * ReturnRightnow mode, every row from the first error on). From the code row down, it shifts cells
 * one column right so that column 0 holds the error reason, saves the result to a temp file and
 * opens it with the desktop's handler. delErrorLogColumn reverses that shift in place through
 * delCell. Both entry points store their workbook in the static workbook field before building
 * styles, and both read the static dataRowNum set by the four-argument constructor.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;

public class GenerateErrorDataExcel {
	
	private static final Logger logger = Logger.getLogger(GenerateErrorDataExcel.class);
	/**
	 * Static and shared by every instance: each create*Style method builds its style and font in
	 * whatever workbook this holds, so each entry point must assign it before calling them.
	 */
	private static HSSFWorkbook workbook = null;
	/**
	 * Only element 0 is read: a DatataskParameter whose alias names the sheet to copy and whose
	 * context holds the "errorHandleMode" entry.
	 */
	ArrayList params = null;
	private String excelPath;
	private TaskLog logs;
	/**
	 * Index of the first data row; the code row is dataRowNum-2 and the description row is
	 * dataRowNum-1. Being static, the last four-argument construction sets it for all instances.
	 */
	private static int dataRowNum;
	/**
	 * Header text written into column 0 of the code row in the generated sheet.
	 */
	private final String ERRORFIELDNUM = "ErrorReason";

	public GenerateErrorDataExcel(ArrayList param, String excelPath, TaskLog logs, int dataRowNum) {
		this.params = param;
		this.excelPath = excelPath;
		this.logs = logs;
		GenerateErrorDataExcel.dataRowNum = dataRowNum;
	}

	public GenerateErrorDataExcel() {
	}

	/**
	 * Returns the temp path chosen by getNewExcelName. That file is created before the sheet
	 * search, so the path names an existing, possibly empty file even when no sheet matches the
	 * alias and nothing is written.
	 */
	public String ReadExcel() throws IOException
	{
		InputStream in = null;
		try {
			in = new FileInputStream(this.excelPath);
			HSSFWorkbook wb = new HSSFWorkbook(in);
			String newStrPath = getNewExcelName(this.excelPath);
			DatataskParameter param = (DatataskParameter)params.get(0);
			for(int i=0;i<wb.getNumberOfSheets();i++)
			{
				HSSFSheet sheet = wb.getSheetAt(i);
				// Only the first sheet whose name equals the alias is copied; the loop stops
				// there.
				if(StringUtils.equals(sheet.getSheetName(),param.alias))
				{
					CreatNewExcel(sheet,wb,newStrPath);
					break;
				}
			}
			return newStrPath;
		}finally{
			if(in != null){
				in.close();
			}
		}
	}

	private void CreatNewExcel(HSSFSheet sheet,HSSFWorkbook wb,String newStrPath) throws IOException
	{
		HSSFWorkbook wbCreat = new HSSFWorkbook();
		// Must be set before the style creators below, which allocate their styles in this static
		// workbook rather than in wbCreat directly.
		workbook = wbCreat;
		HSSFSheet sheetCreat = wbCreat.createSheet(sheet.getSheetName());
		HSSFRow rowCreat = null;
		
		createOrgStructCellStyle();
		createOrgStructCellStyle1();
		createOrgStructNeedCellStyle();
		createTitleCellStyle();
		createValueCellStyle();
		createErrorReasonStyle();
		// Region coordinates are copied unchanged, so merged areas keep their source positions
		// even in rows whose cells are shifted one column right.
		MergerRegion(sheetCreat,sheet);
		
		int firstRow = sheet.getFirstRowNum();
		int lastRow = sheet.getLastRowNum();
		int fieldNumRowNum = dataRowNum-2;
		int fieldNameRowNum = dataRowNum-1;
		DatataskParameter param = (DatataskParameter)params.get(0);
		ErrorHandleModeEnum errorHandleMode =(ErrorHandleModeEnum) param.getContextParam().get("errorHandleMode");
		ArrayList errorRowNumList = new ArrayList();
		// TaskLog row numbers are 1-based within the data block; subtracting 1 turns them into
		// offsets comparable with i-dataRowNum. For example, logged rows 2 and 5 become offsets 1
		// and 4.
		for(int i =0; i<logs.getErrorDetailCount();i++){
			errorRowNumList.add(logs.getErrorRowNum(i) - 1);
		}
		// Counts data rows written so far; the n-th written data row lands at fieldNameRowNum+n,
		// directly under the description row, so skipped rows leave no gaps.
		int m = 0;
		for(int i=firstRow ;i<=lastRow;i++){
			String errorDetail = null;
			int newRowNum = 0;
			// Only data rows with a logged error are kept. With dataRowNum=4 and offsets [1,4],
			// source rows 5 and 8 go to output rows 4 and 5, each with its logged detail.
			if(errorHandleMode == ErrorHandleModeEnum.ReturnWhenFinish){
				if(i >= dataRowNum && errorRowNumList.contains((i-dataRowNum))){
					errorDetail = logs.getErrorDetail(errorRowNumList.indexOf(i-dataRowNum));
					m = m + 1;
					newRowNum = fieldNameRowNum + m;
				}else if(i >= dataRowNum){
					continue;
				}
			}
			if(errorHandleMode == ErrorHandleModeEnum.ReturnRightnow){
				int errorNum = 0;
				if(logs.isBatchLog()){
					// For a batch log, the first block's starting row is taken as the first error.
					// Otherwise the first logged error is used, which needs at least one entry, or
					// get(0) throws.
					errorNum = logs.getBlockBeginorRowNum(0)-1;
				}else{
					errorNum = (Integer) errorRowNumList.get(0) ;
				}
				// Converts the offset to a sheet row index: first-error offset 2 with dataRowNum=4
				// gives errorNum=6, so every row from 6 on is kept, with an empty reason where no
				// error is logged.
				errorNum = errorNum + dataRowNum;
				if(i >= errorNum){
					errorDetail = "";
					m = m + 1;
					newRowNum = fieldNameRowNum + m;
					if(errorRowNumList.contains((i-dataRowNum))){
						errorDetail = logs.getErrorDetail(errorRowNumList.indexOf(i-dataRowNum));
					}
				}else if(i >= dataRowNum && errorRowNumList.contains((i-dataRowNum))){
					errorDetail = logs.getErrorDetail(errorRowNumList.indexOf(i-dataRowNum));
					m = m + 1;
					newRowNum = fieldNameRowNum + m;
				}else if(i >= dataRowNum && i < errorNum){                                    
					continue;
				}
			}
			
			// Rows that were never written in the source have nothing to copy.
			if(sheet.getRow(i) == null)
				continue;
			if(i < dataRowNum){
				rowCreat = sheetCreat.createRow(i);
			}else{
				rowCreat = sheetCreat.createRow(newRowNum);
			}
			HSSFRow row = sheet.getRow(i);
			int firstCell = 0;
			// An empty row returns -1 here and copies no cells.
			int lastCell = row.getLastCellNum();
			for(int j=firstCell ; j<lastCell ;j++){
				// Uses the unshifted index j, so the default style lands on the source column
				// position.
				sheetCreat.setDefaultColumnStyle(j, this.valueStyle);
				int n = j;
				// From the code row down, every cell moves one column right to free column 0 for
				// the error reason; rows above keep their columns.
				if(i >= fieldNumRowNum){
					n = n + 1;
				}
				if(rowCreat.getCell(n) == null){
					rowCreat.createCell(n);
				}
                rowCreat.getCell(n).setCellStyle(this.valueStyle);
				
				// Style precedence follows statement order: later assignments override valueStyle
				// here, and the value-copy step below can still override them for strings
				// containing "*".
				if(i <= fieldNumRowNum){
					rowCreat.getCell(n).setCellStyle(this.orgStructStyle);
				}
				
				if(i == fieldNumRowNum && j == firstCell){ // 编码行第一列写 “错误原因”
					rowCreat.createCell(j).setCellValue(this.ERRORFIELDNUM);
					rowCreat.getCell(j).setCellStyle(this.orgStructStyle);
				}
				if(i == fieldNameRowNum){
					rowCreat.getCell(n).setCellStyle(this.orgStructStyle1);
				}
				if(i == fieldNameRowNum && j == firstCell){ // 描述行第一列写 “错误原因”
					// Column 0 of the description row gets the localized "errorReason" text from
					// the task's resource bundle.
					String errReason = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "errorReason");
					rowCreat.createCell(j).setCellValue(errReason);
					rowCreat.getCell(j).setCellStyle(errorReasonStyle);
				}
				// In both modes every data row that gets this far has a non-null errorDetail: the
				// logged detail, or "" in ReturnRightnow mode.
				if(i >= dataRowNum && j == firstCell){ // 写错误原因
					rowCreat.createCell(j).setCellValue(errorDetail);
					rowCreat.getCell(j).setCellStyle(errorReasonStyle);
				}
				// createCell replaces any existing cell at n, so the top-left two cells of rows 0
				// and 1 restart with orgStructStyle before the value is copied back below.
				if((i == 0 || i == 1) && (j==0 || j==1)){
					rowCreat.createCell(n).setCellStyle(this.orgStructStyle);
				}
				if(i == 0 && j==2){
					rowCreat.createCell(n).setCellStyle(this.titleStyle);
				}
				
				if(row.getCell(j) != null){
					switch (row.getCell(j).getCellType()){
					case STRING :
						String strVal = row.getCell(j).getStringCellValue();
						// An asterisk marks a required column; such cells get the red-font style.
						if(strVal.contains("*")){
							rowCreat.getCell(n).setCellStyle(this.orgStructNeedCellStyle);
						}
						rowCreat.getCell(n).setCellValue(strVal);
						break;
					case NUMERIC :
						rowCreat.getCell(n).setCellValue(row.getCell(j).getNumericCellValue());
						break;
					// Writes the cached formula result as text: the numeric value if there is one.
					// A non-numeric result throws IllegalStateException, so the rich-string result
					// is tried next, and "error data" is written if that also fails.
					case FORMULA :
						try{
							rowCreat.getCell(n).setCellValue(String.valueOf(row.getCell(j).getNumericCellValue()));
						}catch(IllegalStateException e){
							try{
								rowCreat.getCell(n).setCellValue(String.valueOf(row.getCell(j).getRichStringCellValue()));
							}catch(Exception ex){
								rowCreat.getCell(n).setCellValue("error data");
							}
						}
						break;
					default:
						break;
					}
				}
			}
		}
		// The stream is closed only after a successful write; an exception from write leaves it
		// open.
		FileOutputStream fileOut = new FileOutputStream(newStrPath);
		wbCreat.write(fileOut);
		fileOut.close();
		
	    if (isWindows())
	    {
	        // Each space is wrapped in quotes so that cmd keeps the path as one argument; start
	        // then opens the .xls with its associated program. The process is launched and not
	        // waited for.
	        String cmd = "cmd /c start " + newStrPath.replace(" ", "\" \"");
	        Runtime.getRuntime().exec(cmd);
	    }
	    else
	    {
	        // Passing an array keeps the path one argument even if it contains spaces.
	        String[] cmdArray = new String[] { "xdg-open", newStrPath };
	        Runtime.getRuntime().exec(cmdArray);
	    }		
	}

	private void MergerRegion(HSSFSheet sheetCreat, HSSFSheet sheet)
	{
		int sheetMergerCount = sheet.getNumMergedRegions();
		for(int i = 0;i < sheetMergerCount;i++){
			sheetCreat.addMergedRegion(sheet.getMergedRegion(i));
		}
	}
	
	/**
	 * Bounds are inclusive: a region spanning rows 1..2 and columns 0..3 contains (2,3) but not
	 * (3,0).
	 */
	private boolean isInMergerCellRegion(HSSFSheet sheet, int intCellRow, int intCellCol) throws IOException
	{
		boolean retVal = false;
		int sheetMergerCount = sheet.getNumMergedRegions();
		for(int i = 0;i < sheetMergerCount;i++){
			CellRangeAddress cra = sheet.getMergedRegion(i);
			int firstRow = cra.getFirstRow();
			int firstCol = cra.getFirstColumn();
			int lastRow = cra.getLastRow();
			int lastCol = cra.getLastColumn();
			if((intCellRow >= firstRow && intCellRow <= lastRow) &&
		       (intCellCol >= firstCol && intCellCol <= lastCol)) {
				retVal = true;
				break;
			}
		}
		return retVal;
	}
	
	/**
	 * Returns null for a null path, or one with no extension, a dot at index 0, a trailing dot, or
	 * a separator after the last dot (a dot only in a directory name).
	 */
	private String getNewExcelName(String strPath)
	{
		if (strPath == null)
		{
			return null;
		}
		try {
			String filename = strPath;
			int dotIndex = filename.lastIndexOf('.');
			int separatorIndex = filename.lastIndexOf(File.separator);
			if ((dotIndex <= 0) || (dotIndex >= (filename.length() - 1))
					|| (separatorIndex>=dotIndex))
			{
				return null;
			}	
			
		    // Keeps only the base name: "dir/orgs.xls" gives "orgs".
		    filename = filename.substring(separatorIndex+1, dotIndex);
		    // Appending the current millis always makes the prefix longer than the three
		    // characters createTempFile requires. The file is created empty in the default temp
		    // directory with an .xls suffix.
		    File clientFile = File.createTempFile(filename+System.currentTimeMillis(), ".xls");
		    
		    return clientFile.getAbsolutePath();
		} catch (IOException e) {
			// The IOException is only logged, and the caller receives null.
			logger.error(e);
		}
		return null;
	}
	private HSSFCellStyle orgStructStyle = null;
	private void createOrgStructCellStyle() { // 编码行、描述行前两列样式
		// Cleared first, so each call builds a fresh style in the current workbook; the null check
		// below therefore always passes.
		orgStructStyle = null;
		if (orgStructStyle == null) {
			orgStructStyle = workbook.createCellStyle();
			orgStructStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			orgStructStyle
					.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LIGHT_CORNFLOWER_BLUE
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

			// The font name comes from a resource key, so it can differ by locale.
			HSSFFont defaultFont = workbook.createFont();// 创建字体

			defaultFont
					.setFontName(EASResource
							.getString(
									"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
									"46_ExternalExcelDataWriter"));
			short size = 12;
			defaultFont.setFontHeightInPoints(size);

			orgStructStyle.setFont(defaultFont);
		}
	}

	private HSSFCellStyle orgStructStyle1 = null;
	private void createOrgStructCellStyle1() { // 描述行、编码行、必录列名称样式
		orgStructStyle1 = null;
		if (orgStructStyle1 == null) {
			orgStructStyle1 = workbook.createCellStyle();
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
			HSSFFont defaultFont = workbook.createFont();// 创建字体
			defaultFont
					.setFontName(EASResource
							.getString(
									"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
									"46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
			short size = 12;
			defaultFont.setFontHeightInPoints(size);

			orgStructStyle1.setFont(defaultFont);
		}
	}
	
	private HSSFCellStyle orgStructNeedCellStyle = null;
	private void createOrgStructNeedCellStyle() { // 描述行、编码行、必录列名称样式
		orgStructNeedCellStyle = null;
		if (orgStructNeedCellStyle == null) {
			orgStructNeedCellStyle = workbook.createCellStyle();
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
			HSSFFont defaultFont = workbook.createFont();// 创建字体
			defaultFont
					.setFontName(EASResource
							.getString(
									"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
									"46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
			short size = 12;
			defaultFont.setFontHeightInPoints(size);

			orgStructNeedCellStyle.setFont(defaultFont);
		}
	}
	
	private HSSFCellStyle valueStyle = null;
	private void createValueCellStyle() 
	{
		valueStyle = null;
		if(valueStyle == null)
		{
			valueStyle = workbook.createCellStyle();
			valueStyle.setAlignment(HorizontalAlignment.LEFT);
			// Hidden only takes effect when the sheet is protected; the "@" format set below makes
			// cells display as text.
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
			
			HSSFFont defaultFont = workbook.createFont();// 创建字体
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
			short size = 12;
			defaultFont.setFontHeightInPoints(size);

			valueStyle.setFont(defaultFont);
			valueStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("@"));
		}
	}
	
	/**
	 * Centered, red-font style for the error-reason column, also formatted as text.
	 */
	private HSSFCellStyle errorReasonStyle = null;
	private void createErrorReasonStyle() 
	{
		errorReasonStyle = null;
		if(errorReasonStyle == null)
		{
			errorReasonStyle = workbook.createCellStyle();
			errorReasonStyle.setAlignment(HorizontalAlignment.CENTER);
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
			
			HSSFFont defaultFont = workbook.createFont();// 创建字体
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
			short size = 12;
			defaultFont.setFontHeightInPoints(size);

			errorReasonStyle.setFont(defaultFont);
			errorReasonStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("@"));
		}
	}
	
	private HSSFCellStyle titleStyle = null;
	private void createTitleCellStyle() // 标题栏样式
	{
		titleStyle = null;
		if(titleStyle == null)
		{
			titleStyle = workbook.createCellStyle();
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
			HSSFFont defaultFont = workbook.createFont();// 创建字体

			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.GREEN.getIndex());
			short size = 18;
			// setFontHeight takes twips, but the next line overwrites it, so the font ends up at
			// 18 points.
			defaultFont.setFontHeight(size);
			defaultFont.setFontHeightInPoints(size);

			titleStyle.setFont(defaultFont);
		}
	}
	
	/**
	 * Rewrites the file at strPath in place, removing column 0 from the code row downward. It
	 * relies on dataRowNum already set by a four-argument construction, since the no-arg
	 * constructor leaves it unchanged.
	 */
	public void delErrorLogColumn(String strPath) throws Exception
	{
		InputStream in = null;
		FileOutputStream fileOut = null;
		try {
			in = new FileInputStream(strPath);
			HSSFWorkbook wb = new HSSFWorkbook(in);
			// Styles below must be built in this workbook, so the static field is switched to it
			// first.
			workbook = wb;
			HSSFRow row = null;
			createOrgStructCellStyle();
			createOrgStructCellStyle1();
			createOrgStructNeedCellStyle();
			createValueCellStyle();
			for(int i=0;i<wb.getNumberOfSheets();i++)
			{
				HSSFSheet sheet = wb.getSheetAt(i);
				// This is one past the last row index.
				int rowCount = sheet.getLastRowNum()+1;
				int fieldNumRowNum = dataRowNum-2;
				// Rows above the code row are untouched, matching CreatNewExcel, which only shifts
				// from the code row down.
				for(int j=fieldNumRowNum;j<rowCount;j++){
					row = sheet.getRow(j);
					if(row != null)
						delCell(row,0);
				}
			}
			// The file is opened for writing after the whole workbook has been read into memory,
			// so overwriting the source path does not disturb the data being saved.
			fileOut = new FileOutputStream(strPath);
			wb.write(fileOut);
		} finally{
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (fileOut != null) {
					fileOut.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Shifts every cell from index+1 one column left and drops the last cell. For cells [reason,
	 * A, B], column 1 is copied into 0 and column 2 into 1, then cell 2 is removed, giving [A, B].
	 */
	private void delCell(HSSFRow row,int index){
		int lastcell = row.getLastCellNum();
		int rowNum = row.getRowNum();
		// The cell at index must already exist, since its style is set before anything is created.
		// Each later one exists because the previous step creates cell i+1 when it is missing.
		for(int i = index; i<lastcell-1;i++){
			if(rowNum <= dataRowNum-2){
				row.getCell(i).setCellStyle(this.orgStructStyle);
			}else if(rowNum == dataRowNum-1){
				row.getCell(i).setCellStyle(this.orgStructStyle1);
			}else{
				row.getCell(i).setCellStyle(this.valueStyle);
			}
			
			// A missing neighbour is created as an empty string cell, so the STRING branch copies
			// "" into the current position.
			if(row.getCell(i+1) == null)
			{
				row.createCell(i+1);
				row.getCell(i+1).setCellType(CellType.STRING);
			}
			switch (row.getCell(i+1).getCellType()){
			case STRING :
				String strVal = row.getCell(i+1).getStringCellValue();
				if(strVal.contains("*")){
					row.getCell(i).setCellStyle(this.orgStructNeedCellStyle);
				}
				row.getCell(i).setCellValue(strVal);
				break;
			case NUMERIC :
				row.getCell(i).setCellValue(row.getCell(i+1).getNumericCellValue());
				break;
			case FORMULA :
				try{
					row.getCell(i).setCellValue(String.valueOf(row.getCell(i+1).getNumericCellValue()));
				}catch(IllegalStateException e){
					try{
						row.getCell(i).setCellValue(String.valueOf(row.getCell(i+1).getRichStringCellValue()));
					}catch(Exception ex){
						row.getCell(i).setCellValue("error data");
					}
				}
				break;
			// Blank, boolean and error cells are not carried over; the target is cleared to an
			// empty string.
			default:
				row.getCell(i).setCellValue("");
				break;
			}
		}
		// After the loop, the last cell duplicates its left neighbour's value, so removing it
		// completes the shift.
		row.removeCell(row.getCell(lastcell-1));
	}
    /**
     * Detects Windows by its backslash file separator, which decides how the generated file is
     * opened.
     */
    private static boolean isWindows()
    {
        return File.separatorChar == '\\';
    }
}
