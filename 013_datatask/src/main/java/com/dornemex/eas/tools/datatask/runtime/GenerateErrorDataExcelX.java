/*
 * Builds an error report workbook from an imported .xlsx file, and can later remove the report's
 * extra column again. ReadExcel passes each sheet to CreatNewExcel, which copies it into one
 * output workbook held in the static workbook field. Header rows keep their place, while data rows
 * are kept or dropped according to the task log's error rows and the error handling mode. Every
 * copied row from the field-number row down is shifted right one column so that column 0 can hold
 * the error reason. After the last sheet the workbook is written to the temporary folder and
 * opened. The create...Style methods must run against the current static workbook before their
 * styles are used, and delErrorLogColumn does this before shifting those cells back left in place.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.ErrorHandleModeEnum;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class GenerateErrorDataExcelX {
	/**
	 * Shared by every instance: it holds the output workbook across the per-sheet calls, and it is
	 * the workbook in which every create...Style method builds its style and font.
	 */
	private static XSSFWorkbook workbook = null;
	/**
	 * Only the first element is read, as a DatataskParameter whose context map supplies the error
	 * handling mode.
	 */
	private ArrayList params = null;
	private String excelPath;
	private TaskLog logs;
	/**
	 * Static, so each call of the four-argument constructor changes it for every instance. It is
	 * the 0-based index of the first data row; the field-number row is two rows above it and the
	 * field-name row one row above.
	 */
	private static int dataRowNum;
	/**
	 * Text written into column 0 of the field-number row of the report.
	 */
	private final String ERRORFIELDNUM="ErrorReason";
	/**
	 * The assignment to dataRowNum goes to the static field.
	 */
	public GenerateErrorDataExcelX(ArrayList params,String excelPath,TaskLog logs,int dataRowNum){
		this.params=params;
		this.excelPath=excelPath;
		this.logs=logs;
		this.dataRowNum=dataRowNum;
	}
	
	/**
	 * Leaves the instance fields null and dataRowNum at whatever value was last set, which is all
	 * that delErrorLogColumn reads besides its own path argument.
	 */
	public GenerateErrorDataExcelX(){
	}

	/**
	 * Returns the path of the report in the temporary folder; the file itself is written and
	 * opened during the call for the last sheet.
	 */
	public String ReadExcel() throws IOException {
		
		InputStream in = null;
		try {
			in = new FileInputStream(excelPath);
			XSSFWorkbook wb = new XSSFWorkbook(in);
			// Computed once so that every sheet goes into the same output file.
			String newStrPath=getNewExcelName(excelPath);				
			for (int i = 0; i < wb.getNumberOfSheets(); i++) {

				XSSFSheet sheet = wb.getSheetAt(i);

				CreatNewExcel(sheet,wb,newStrPath);
			}
			return newStrPath;
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}
	/**
	 * Copies one source sheet into the output workbook, filtering data rows and adding the error
	 * column. The output is written only when the call is for the last sheet.
	 */
	private void CreatNewExcel(XSSFSheet sheet,XSSFWorkbook wb,String newStrPath) throws IOException {
		// Sheets after the first are added to the workbook begun for the first sheet, which the
		// static field still holds at this point.
		XSSFWorkbook wbCreat=(wb.getSheetIndex(sheet)==0)?new XSSFWorkbook():workbook;
		workbook=wbCreat;

		XSSFSheet sheetCreat=wbCreat.createSheet(sheet.getSheetName());
		// The style fields are rebuilt for each sheet, so each call adds a fresh set of styles and
		// fonts to the current output workbook.
		createOrgStructCellStyle();
		createOrgStructCellStyle1();
		createOrgStructNeedCellStyle();
		createTitleCellStyle();
		createValueCellStyle();
		createErrorReasonStyle();
		// Regions are added with the same coordinates as in the source, without the column shift
		// or row packing applied below.
		MergerRegion(sheetCreat,sheet);
		int firstRow = sheet.getFirstRowNum();
		int lastRow = sheet.getLastRowNum();
		int fieldNumRowNum=dataRowNum-2;
		int fieldNameRowNum=dataRowNum-1;
		DatataskParameter param = (DatataskParameter) params.get(0);
		ErrorHandleModeEnum errorHandleMode = (ErrorHandleModeEnum)param.getContextParam().get("errorHandleMode");
		// Log row numbers are reduced by 1 to match i-dataRowNum, the 0-based offset of a sheet
		// row within the data. A list index equals the log's detail index, and indexOf returns the
		// first match if a row is logged twice.
		ArrayList errorRowNumList=new ArrayList();
		for(int i=0;i<logs.getErrorDetailCount();i++){
			errorRowNumList.add(logs.getErrorRowNum(i)-1);
		}
		// Counts the data rows kept so far; the next kept row goes to fieldNameRowNum+m, which
		// packs the kept rows right under the field-name row.
		int m=0;
			for (int i = firstRow; i <= lastRow; i++) {
				String errorDetail=null;
				int newRowNum=0;
				// Only failed rows are kept. Example with dataRowNum 4 and logged rows 2 and 5
				// (list [1,4]): sheet row 5 becomes row 4 and sheet row 8 becomes row 5, while
				// rows 4, 6 and 7 are skipped.
				if(errorHandleMode==ErrorHandleModeEnum.ReturnWhenFinish){
					if(i>=dataRowNum&&errorRowNumList.contains((i-dataRowNum))){
						errorDetail=logs.getErrorDetail(errorRowNumList.indexOf(i-dataRowNum));
						m++;
						newRowNum=fieldNameRowNum+m;
					}
					else if(i>=dataRowNum){
						continue;
					}
				}				
				// Rows before the first failure are kept only if they failed, and every row from
				// the first failure on is kept. Example with dataRowNum 4, no batch and list
				// [1,4]: errorNum is 5, so row 4 is skipped, rows 5 to 8 become rows 4 to 7, and
				// only rows 5 and 8 get a detail.
				if(errorHandleMode==ErrorHandleModeEnum.ReturnRightnow){
					int	errorNum =0;
					if(logs.isBatchLog()){
						// In batch logs the first failure is the start of the first block, taken
						// 1-based like the error rows.
						errorNum=logs.getBlockBeginorRowNum(0)-1;
					}
					else{
						// In this mode at least one logged error is needed, since get(0) throws on
						// an empty list.
						errorNum=(Integer) errorRowNumList.get(0);
					}
						// Turns the data offset into a sheet row index.
						errorNum=errorNum+dataRowNum;
						if(i>=errorNum){
							errorDetail="";
							m++;
							newRowNum=fieldNameRowNum+m;
							if(errorRowNumList.contains((i-dataRowNum))){
								errorDetail=logs.getErrorDetail(errorRowNumList.indexOf(i-dataRowNum));
							}
						}
						else if(i>=dataRowNum&&errorRowNumList.contains((i-dataRowNum))){
							errorDetail=logs.getErrorDetail(errorRowNumList.indexOf(i-dataRowNum));
							m++;
							newRowNum=fieldNameRowNum+m;
						}
						else if(i>=dataRowNum&&i<errorNum){
							continue;
						}						
				}
				// Rows that were never written in the source have nothing to copy.
				if(sheet.getRow(i)==null)
					continue;
				// Header rows keep their index, and data rows take the packed index computed
				// above.
				XSSFRow rowCreat = null;
				if(i<dataRowNum)
				rowCreat = sheetCreat.createRow(i);
				else{
					rowCreat = sheetCreat.createRow(newRowNum);
				}
				XSSFRow row = sheet.getRow(i);
				// 获得行从第一列开始到最后一个cell
				int firstCell = 0; 
				// getLastCellNum is one past the last cell index, and it is -1 for a row with no
				// cells, so the loop then does nothing.
				int lastCell = row.getLastCellNum();
				for (int j = firstCell; j < lastCell; j++) {	
					// From the field-number row down, source column j goes to column j+1, leaving
					// column 0 for the error column.
					int n=j;
					if(i>=fieldNumRowNum)
						n++;
					if (rowCreat.getCell(n) == null) {
						rowCreat.createCell(n);
					}
					// Styles are set in order and each later match overrides the earlier one, so
					// header, label, title and required-field styles win over valueStyle.
					rowCreat.getCell(n).setCellStyle(valueStyle);					
					if(i<=fieldNumRowNum)
						rowCreat.getCell(n).setCellStyle(orgStructStyle);
					// When j is 0 in this row, n is 1, so column 0 is still free for the label.
					if(i==fieldNumRowNum&&j==firstCell){
							rowCreat.createCell(j).setCellValue(ERRORFIELDNUM);
							rowCreat.getCell(j).setCellStyle(orgStructStyle);							
						}
					if (i == fieldNameRowNum)
						rowCreat.getCell(n).setCellStyle(orgStructStyle1);
					if(i==fieldNameRowNum&&j==firstCell){
						String errReason=EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource",
				    		"errorReason");
							rowCreat.createCell(j).setCellValue(errReason);
							rowCreat.getCell(j).setCellStyle(errorReasonStyle);							
						}
					// For each kept data row column 0 gets its error detail, which is empty for
					// the extra rows kept in ReturnRightnow mode.
					if(i>=dataRowNum&&j==firstCell){
						rowCreat.createCell(j).setCellValue(errorDetail);
						rowCreat.getCell(j).setCellStyle(errorReasonStyle);
					}
					// createCell replaces any cell already in that column of the first two rows,
					// so these cells get a fresh cell with orgStructStyle before the value is
					// copied in.
					if((i==0||i==1)&&(j==0||j==1)){
						rowCreat.createCell(n).setCellStyle(orgStructStyle);
					}
					if(i==0&&j==2){
						rowCreat.createCell(n).setCellStyle(titleStyle);
					}
					// Values are copied by type into the styled cell; a string containing "*"
					// switches the cell to the red-font style.
					if(row.getCell(j)!=null){
						switch (row.getCell(j).getCellType()) {
						case STRING:
							String strVal=row.getCell(j).getStringCellValue();
							if(strVal.contains("*")){
								rowCreat.getCell(n).setCellStyle(orgStructNeedCellStyle);
							}
							rowCreat.getCell(n).setCellValue(strVal);
							break;
						case NUMERIC:
							rowCreat.getCell(n).setCellValue(row.getCell(j).getNumericCellValue());
							break;
						case FORMULA:
							try {
								// This writes the cached numeric result as text.
								// getNumericCellValue throws IllegalStateException when the cached
								// result is not numeric, and the string result is then tried.
								rowCreat.getCell(n).setCellValue(String.valueOf(row.getCell(j).getNumericCellValue()));
							} catch (IllegalStateException e) {
								try {
									rowCreat.getCell(n).setCellValue(String.valueOf(row.getCell(j).getRichStringCellValue()));
								} catch (Exception ex) {
									rowCreat.getCell(n).setCellValue("error data");
								}
							}
	
							break;
	
						// Blank, boolean and error cells are left empty, but they keep the style
						// set above.
						default:
							break;
						}
					}
				}
			}
			
		// The output holds every sheet, so it is written once, after the last sheet is added.
		if (wb.getSheetIndex(sheet) < wb.getNumberOfSheets() - 1)
			return;
		FileOutputStream fileOut = null;
		try {
			fileOut = new FileOutputStream(newStrPath);
			wbCreat.write(fileOut);
			fileOut.close();
			// Cleared after an explicit close so that the finally block does not close the stream
			// a second time.
			fileOut = null;
			// Opens the written file with the desktop's default application; getDesktop throws
			// where desktop actions are unsupported, after the file has already been written.
			Desktop.getDesktop().open(new File(newStrPath));
		} finally {
			if (fileOut != null) {
				fileOut.close();
			}
		}
	}

	/**
	 * Adds every merged region of the source sheet to the new sheet, with the same row and column
	 * bounds.
	 */
	private void MergerRegion(XSSFSheet sheetCreat, XSSFSheet sheet) {
		 int sheetMergerCount = sheet.getNumMergedRegions();
		 for(int i = 0; i < sheetMergerCount; i++){
		 CellRangeAddress mergedRegionAt = sheet.getMergedRegion(i);
		 sheetCreat.addMergedRegion(mergedRegionAt);
		 }	
		
	}

	//检查Excel中的某个单元格是否是合并单元格，如果是，则返回true
	  private boolean isInMergerCellRegion(XSSFSheet sheet, int intCellRow, int intCellCol) throws IOException{
	 // Both bounds are inclusive and the scan stops at the first region found; for example, a
	 // region over rows 0-1 and columns 0-3 contains row 1, column 3.
	 boolean retVal = false;
	 int sheetMergerCount = sheet.getNumMergedRegions();
	 for(int i = 0; i < sheetMergerCount; i++){
	 CellRangeAddress cra = sheet.getMergedRegion(i);
	 int firstRow = cra.getFirstRow();
	 int firstCol = cra.getFirstColumn();
	 int lastRow = cra.getLastRow();
	 int lastCol = cra.getLastColumn();
	 if(intCellRow >= firstRow && intCellRow <= lastRow){
	 if(intCellCol >= firstCol && intCellCol <= lastCol){
	 retVal = true;
	 break;
	 }
	 }
	 }
	 return retVal;
	 }
	/**
	 * Builds the output name from the file's base name plus the current time in milliseconds,
	 * always in the system's temporary folder, ignoring the source folder. Example: on Windows,
	 * "C:\in\data.xlsx" at time 1234 becomes "<temp>\data1234.xlsx". It returns null for a null path,
	 * no dot, a dot at the start or end, or a separator after the last dot.
	 */
	private String getNewExcelName(String strPath) {
		if(strPath!=null){
		String filename=strPath;
	    int i=filename.lastIndexOf('.');  
	    int j = filename.lastIndexOf(File.separator);
        // The check j<i rejects paths whose last dot lies in a folder name, such as a path ending
        // in "a.b" + separator + "data".
        if (((i > 0) && (i < (filename.length() - 1)))&&(j<i)) {  
        	return new File(System.getProperty("java.io.tmpdir"), filename.substring(j+1,i)+System.currentTimeMillis()+".xlsx").getPath();
        }  
		}
        return null;  
    }

	/**
	 * Light blue fill with dotted black borders, used for header rows down to the field-number row
	 * and for the first two columns of rows 0 and 1.
	 */
	private XSSFCellStyle orgStructStyle = null;

	private void createOrgStructCellStyle() {
		// Set to null so the check below always passes and the style is rebuilt in the current
		// static workbook; a cell can only use a style created by its own workbook.
		orgStructStyle=null;
		if (orgStructStyle == null) {
			orgStructStyle = workbook.createCellStyle();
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
			XSSFFont defaultFont = workbook.createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",	"46_ExternalExcelDataWriter"));
			short size = 12;

			defaultFont.setFontHeightInPoints(size);
			orgStructStyle.setFont(defaultFont);
		}
	}
	
	/**
	 * Lemon fill with centred text, used for the field-name row.
	 */
	private XSSFCellStyle orgStructStyle1 = null;

	private void createOrgStructCellStyle1() {
		orgStructStyle1=null;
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
			XSSFFont defaultFont = workbook.createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",	"46_ExternalExcelDataWriter"));
	        defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
			short size = 12;

			defaultFont.setFontHeightInPoints(size);
			orgStructStyle1.setFont(defaultFont);
		}
	}
	
	/**
	 * Lemon fill with a red font, used for string cells containing "*".
	 */
	private XSSFCellStyle orgStructNeedCellStyle = null;

	private void createOrgStructNeedCellStyle() {
		orgStructNeedCellStyle=null;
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
			XSSFFont defaultFont = workbook.createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",	"46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
			short size = 12;

			defaultFont.setFontHeightInPoints(size);
			orgStructNeedCellStyle.setFont(defaultFont);
		}
	}

	/**
	 * Text-format value style with dotted borders, used by default for copied cells.
	 */
	private XSSFCellStyle valueStyle = null;

	private void createValueCellStyle() {
		valueStyle=null;
		if (valueStyle == null) {
			valueStyle = workbook.createCellStyle();
			valueStyle.setAlignment(HorizontalAlignment.LEFT);
			// The hidden flag only affects a cell when its sheet is protected, where it hides the
			// cell's formula.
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
			XSSFFont defaultFont = workbook.createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",	"46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
			short size = 12;

			defaultFont.setFontHeightInPoints(size);
			valueStyle.setFont(defaultFont);
			valueStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("@"));//文本格式
		}
	}
	
	/**
	 * Red text-format style for the error reason column: its header cell and the detail of each
	 * data row.
	 */
	private XSSFCellStyle errorReasonStyle = null;

	private void createErrorReasonStyle() {
		errorReasonStyle=null;
		if (errorReasonStyle == null) {
			errorReasonStyle = workbook.createCellStyle();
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
			XSSFFont defaultFont = workbook.createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",	"46_ExternalExcelDataWriter"));
			defaultFont.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
			short size = 12;

			defaultFont.setFontHeightInPoints(size);
			errorReasonStyle.setFont(defaultFont);
			errorReasonStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("@"));//文本格式
		}
	}
	
	/**
	 * Borderless green 18-point style, set on row 0, column 2.
	 */
	private XSSFCellStyle titleStyle = null;

	private void createTitleCellStyle() {
		titleStyle=null;
		if (titleStyle == null) {
			titleStyle = workbook.createCellStyle();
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
			XSSFFont defaultFont = workbook.createFont();
			defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",	"46_ExternalExcelDataWriter"));
	        defaultFont.setColor(HSSFColor.HSSFColorPredefined.GREEN.getIndex());
			short size = 18;
			// The next call sets the final height of 18 points and replaces this value.
			defaultFont.setFontHeight(size);
			defaultFont.setFontHeightInPoints(size);
			titleStyle.setFont(defaultFont);
		}
	}
	/**
	 * Reverses the column shift of CreatNewExcel in the file at strPath and overwrites that file.
	 * It relies on the static dataRowNum matching the report.
	 */
	public void delErrorLogColumn(String strPath) throws Exception{
		InputStream in = null;
		FileOutputStream fileOut=null;
		try{
			in = new FileInputStream(strPath);
			XSSFWorkbook wb = new XSSFWorkbook(in);
			// Assigned before the style methods run so that the styles belong to this workbook.
			workbook=wb;
			createOrgStructCellStyle();
			createOrgStructCellStyle1();
			createOrgStructNeedCellStyle();
			createValueCellStyle();
			for (int i = 0; i < wb.getNumberOfSheets(); i++) {
				XSSFSheet sheet = wb.getSheetAt(i);
				// This is one past the last row index.
				int rowCount=sheet.getLastRowNum()+1;
				int fieldNumRowNum=dataRowNum-2;		
				// Starts at the field-number row, the first row that CreatNewExcel shifted right.
				for(int j=fieldNumRowNum;j<rowCount;j++){
					XSSFRow row=sheet.getRow(j);
					if(row!=null)
						delCell(row,0);
				}	
			}
			fileOut = new FileOutputStream(strPath);
			wb.write(fileOut);
		}
		finally {
			try {
				if(in!=null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if(fileOut!=null)
					fileOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Shifts each cell of the row one column left from index on, then removes the last cell.
	 * Example with cells A,B,C,D and index 0: the row becomes B,C,D. Every cell from index to the
	 * last one must exist.
	 */
	private void delCell(XSSFRow row, int index) {
		int lastcell=row.getLastCellNum();
		int rowNum=row.getRowNum();
		for(int i=index;i<lastcell-1;i++){
			// Styles follow the row's place: header rows, the field-name row, then data rows.
			if(rowNum<=dataRowNum-2)
				row.getCell(i).setCellStyle(orgStructStyle);
			else if(rowNum==dataRowNum-1)
				row.getCell(i).setCellStyle(orgStructStyle1);
			else{
				row.getCell(i).setCellStyle(valueStyle);
			}
			switch (row.getCell(i+1).getCellType()) {
			case STRING:
				String strVal=row.getCell(i+1).getStringCellValue();	
				if(strVal.contains("*")){
					row.getCell(i).setCellStyle(orgStructNeedCellStyle);
				}
				row.getCell(i).setCellValue(strVal);
				break;
			case NUMERIC:
				row.getCell(i).setCellValue(row.getCell(i+1).getNumericCellValue());
				break;
			case FORMULA:
				try {
					row.getCell(i).setCellValue(String.valueOf(row.getCell(i+1).getNumericCellValue()));
				} catch (IllegalStateException e) {
					try {
						row.getCell(i).setCellValue(String.valueOf(row.getCell(i+1).getRichStringCellValue()));
					} catch (Exception ex) {
						row.getCell(i).setCellValue("error data");
					}
				}						
				break;
		// Blank, boolean and error cells become an empty string.
		default:
			row.getCell(i).setCellValue("");
			break;
			}
		}
		// After the shift, the last cell is a duplicate of its left neighbour and is removed.
		row.removeCell(row.getCell(lastcell-1));
	}

}
