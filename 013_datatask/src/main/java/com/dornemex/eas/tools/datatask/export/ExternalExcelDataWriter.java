/*
 * Writes a data export into one sheet of an Excel .xls workbook through Apache POI's HSSF classes.
 * A caller sets the file name, sheet name and export-template flag, then calls openWriter.
 * openWriter either loads the existing workbook, dropping any sheet with the target name, or
 * starts a new one, and then builds the shared cell styles and adds the target sheet. writeStruct
 * lays out a four-row header and records each field's column in keyCol. writeLine then fills one
 * row per call from row 4 down using that map. closeWriter saves the workbook, under fileName as
 * given when isExportTemplate is true and otherwise under the server file path.
 */
package com.dornemex.eas.tools.datatask.export;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.runtime.ExcelWritingException;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.eas.util.client.EASResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFComment;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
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

public class ExternalExcelDataWriter
  implements IExternalDataWriter
{
  private static final Logger logger = CoreUIObject.getLogger(ExternalExcelDataWriter.class);

  /**
   * Stays null until openWriter loads or creates it, and is set back to null after closeWriter has
   * written it successfully.
   */
  private HSSFWorkbook workbook = null;
  /**
   * Sheet that every write goes to; while it is null, writeCell and writeStruct throw an
   * ExcelWritingException instead of writing.
   */
  private HSSFSheet sheet = null;

  private String fileName = "";
  private String sheetName = "";
  /**
   * Set by openWriter to the workbook's sheet count just before the new sheet is added, which is
   * the index the new sheet takes.
   */
  private int sheetPos = 0;
  /**
   * Row index for the next writeLine call: -1 until writeStruct sets it to 4, then raised by one
   * after each line.
   */
  private int curRowNum = -1;
  /**
   * Maps each field name to its Integer column index, filled by writeStruct and read by writeLine
   * and containsFieldName.
   */
  private Map keyCol = new HashMap();

  /**
   * Passed to every localized message lookup used to build error texts.
   */
  private Locale locale = null;

  /**
   * True by default, so fileName is used as given; when false, the file is looked up and written
   * under GlobalFunction.getFilePathForServer().
   */
  private boolean isExportTemplate = true;

  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }

  public void setSheetName(String sheetName)
  {
    this.sheetName = sheetName;
  }

  public String getFileName()
  {
    return this.fileName;
  }

  public String getSheetName()
  {
    return this.sheetName;
  }

  /**
   * A null token is written as an empty string, which addValueCell stores as a text cell with
   * valueStyle; otherwise the token's data field is written.
   */
  public void writeCell(int row, int col, DataToken data)
    throws ExcelWritingException
  {
    if (data != null)
      writeCell(row, col, data.data);
    else
      writeCell(row, col, "");
  }

  /**
   * Static overload resolution sends any Object here, including values taken from a Map in
   * writeLine.
   */
  public void writeCell(int row, int col, Object data)
    throws ExcelWritingException
  {
    if (this.sheet == null) {
      String detail = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "visitpage", this.locale) + this.sheetName + EASServerResource.getString(new StringBuilder().append("com.dornemex.eas.tools.datatask.DatataskResource").append("").toString(), "fail", this.locale);

      ExcelWritingException err = new ExcelWritingException(detail);

      throw err;
    }
    try {
      addValueCell(this.sheet, row, col, data);
    }
    catch (Exception ex) {
      // Any failure in addValueCell is rethrown as an ExcelWritingException with the caught
      // exception's message and the caught exception's own cause.
      throw new ExcelWritingException(ex.getMessage(), ex.getCause());
    }
  }

  /**
   * Used for header rows 0 to 2 and for blank header cells; all of them get orgStructStyle.
   */
  private void addOrgStructCell(HSSFSheet sht, int rowNum, int colNum, String value)
    throws Exception
  {
    HSSFCell cell = getCell(sht, rowNum, colNum);
    cell.setCellValue(value);
    cell.setCellStyle(this.orgStructStyle);
  }

  /**
   * Writes a field description in row 3: required fields get the red-font style, the rest get the
   * black-font style. Either way, the whole column's default style becomes the text-format
   * valueStyle.
   */
  private void addOrgStructCell1(HSSFSheet sht, int rowNum, int colNum, String value, boolean isNecessary)
    throws Exception
  {
    HSSFCell cell = getCell(sht, rowNum, colNum);
    cell.setCellValue(value);
    if (isNecessary)
      cell.setCellStyle(this.orgStructNeedCellStyle);
    else {
      cell.setCellStyle(this.orgStructStyle1);
    }
    // Acts on this.sheet rather than the sht argument; the cast to short means column indexes
    // above 32767 would wrap.
    this.sheet.setDefaultColumnStyle((short)colNum, this.valueStyle);
  }

  private void addTitleCell(HSSFSheet sht, int rowNum, int colNum, String value)
    throws Exception
  {
    HSSFCell cell = getCell(sht, rowNum, colNum);
    cell.setCellValue(value);
    cell.setCellStyle(this.titleStyle);
  }

  /**
   * Only String values (and null, turned into "") get valueStyle. Numbers, dates, booleans and
   * rich text are stored with their native POI setter and no style is set here.
   */
  private void addValueCell(HSSFSheet sht, int rowNum, int colNum, Object value)
    throws Exception
  {
    HSSFCell cell = getCell(sht, rowNum, colNum);

    // Turning null into "" makes a null value produce an empty text cell rather than leaving the
    // cell untouched.
    if (value == null)
      value = "";

    if ((value instanceof String)) {
      cell.setCellType(CellType.STRING);
      cell.setCellValue((String)value);
      cell.setCellStyle(this.valueStyle);
    } else if ((value instanceof Float)) {
      cell.setCellValue(((Float)value).floatValue());
    } else if ((value instanceof Integer)) {
      cell.setCellValue(((Integer)value).intValue());
    } else if ((value instanceof Double)) {
      cell.setCellValue(((Double)value).doubleValue());
    } else if ((value instanceof BigDecimal)) {
      cell.setCellValue(((BigDecimal)value).doubleValue());
    } else if ((value instanceof Date)) {
      cell.setCellValue((Date)value);
    } else if ((value instanceof Boolean)) {
      cell.setCellValue(((Boolean)value).booleanValue());
    } else if ((value instanceof HSSFRichTextString)) {
      cell.setCellValue((HSSFRichTextString)value);
    } else {
      cell.setCellType(CellType.STRING);
      cell.setCellValue(value.toString());
    }
  }

  /**
   * Returns the cell at the given position, creating the row or cell if needed. A row is created
   * whenever rowNum is at or past the number of physically present rows, so rows are expected to
   * be filled from 0 upward without gaps. For example, with rows 0 to 3 present the count is 4, so
   * row 4 is created while row 2 is fetched.
   */
  private HSSFCell getCell(HSSFSheet sht, int rowNum, int colNum)
  {
    int rowCount = sht.getPhysicalNumberOfRows();
    HSSFRow row = null;
    if (rowNum >= rowCount)
      row = sht.createRow(rowNum);
    else {
      row = sht.getRow(rowNum);
    }

    HSSFCell cell = row.getCell((short)colNum);
    if (cell == null) {
      cell = row.createCell((short)colNum);
    }
    return cell;
  }

  /**
   * Light cornflower blue fill, left-aligned, 12-point font, used for header rows 0 to 2.
   */
  private HSSFCellStyle orgStructStyle = null;

  private void createOrgStructCellStyle() {
    // Clearing the field first makes the null check always pass, so every openWriter call builds a
    // new style in the current workbook.
    this.orgStructStyle = null;
    if (this.orgStructStyle == null) {
      this.orgStructStyle = this.workbook.createCellStyle();
      this.orgStructStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
      this.orgStructStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LIGHT_CORNFLOWER_BLUE.getIndex());
      this.orgStructStyle.setAlignment(HorizontalAlignment.LEFT);
      this.orgStructStyle.setHidden(false);
      this.orgStructStyle.setLocked(false);
      this.orgStructStyle.setBorderLeft(BorderStyle.DOTTED);
      this.orgStructStyle.setBorderRight(BorderStyle.DOTTED);
      this.orgStructStyle.setBorderTop(BorderStyle.DOTTED);
      this.orgStructStyle.setBorderBottom(BorderStyle.DOTTED);
      short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
      this.orgStructStyle.setBottomBorderColor(backColorIndex);
      this.orgStructStyle.setTopBorderColor(backColorIndex);
      this.orgStructStyle.setLeftBorderColor(backColorIndex);
      this.orgStructStyle.setRightBorderColor(backColorIndex);
      this.orgStructStyle.setVerticalAlignment(VerticalAlignment.CENTER);

      HSSFFont defaultFont = this.workbook.createFont();
      // The font name comes from a resource bundle entry and is the same for all five styles.
      defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));

      short size = 12;
      defaultFont.setFontHeightInPoints(size);

      this.orgStructStyle.setFont(defaultFont);
    }
  }

  /**
   * Lemon chiffon fill, centred, black 12-point font, used for the descriptions of fields that are
   * not required.
   */
  private HSSFCellStyle orgStructStyle1 = null;

  private void createOrgStructCellStyle1() {
    this.orgStructStyle1 = null;
    if (this.orgStructStyle1 == null) {
      this.orgStructStyle1 = this.workbook.createCellStyle();
      this.orgStructStyle1.setFillPattern(FillPatternType.SOLID_FOREGROUND);
      this.orgStructStyle1.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LEMON_CHIFFON.getIndex());
      this.orgStructStyle1.setAlignment(HorizontalAlignment.CENTER);
      this.orgStructStyle1.setHidden(false);
      this.orgStructStyle1.setLocked(false);
      this.orgStructStyle1.setBorderLeft(BorderStyle.DOTTED);
      this.orgStructStyle1.setBorderRight(BorderStyle.DOTTED);
      this.orgStructStyle1.setBorderTop(BorderStyle.DOTTED);
      this.orgStructStyle1.setBorderBottom(BorderStyle.DOTTED);
      short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
      this.orgStructStyle1.setBottomBorderColor(backColorIndex);
      this.orgStructStyle1.setTopBorderColor(backColorIndex);
      this.orgStructStyle1.setLeftBorderColor(backColorIndex);
      this.orgStructStyle1.setRightBorderColor(backColorIndex);
      this.orgStructStyle1.setVerticalAlignment(VerticalAlignment.CENTER);

      HSSFFont defaultFont = this.workbook.createFont();
      defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));

      defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());

      short size = 12;
      defaultFont.setFontHeightInPoints(size);
      this.orgStructStyle1.setFont(defaultFont);
    }
  }

  /**
   * Same fill and layout as orgStructStyle1 but with a red font, used for descriptions of required
   * fields, which also get a leading "*".
   */
  private HSSFCellStyle orgStructNeedCellStyle = null;

  private void createOrgStructNeedCellStyle() {
    this.orgStructNeedCellStyle = null;
    if (this.orgStructNeedCellStyle == null) {
      this.orgStructNeedCellStyle = this.workbook.createCellStyle();
      this.orgStructNeedCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
      this.orgStructNeedCellStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LEMON_CHIFFON.getIndex());
      this.orgStructNeedCellStyle.setAlignment(HorizontalAlignment.CENTER);
      this.orgStructNeedCellStyle.setHidden(false);
      this.orgStructNeedCellStyle.setLocked(false);
      this.orgStructNeedCellStyle.setBorderLeft(BorderStyle.DOTTED);
      this.orgStructNeedCellStyle.setBorderRight(BorderStyle.DOTTED);
      this.orgStructNeedCellStyle.setBorderTop(BorderStyle.DOTTED);
      this.orgStructNeedCellStyle.setBorderBottom(BorderStyle.DOTTED);
      short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
      this.orgStructNeedCellStyle.setBottomBorderColor(backColorIndex);
      this.orgStructNeedCellStyle.setTopBorderColor(backColorIndex);
      this.orgStructNeedCellStyle.setLeftBorderColor(backColorIndex);
      this.orgStructNeedCellStyle.setRightBorderColor(backColorIndex);
      this.orgStructNeedCellStyle.setVerticalAlignment(VerticalAlignment.CENTER);

      HSSFFont defaultFont = this.workbook.createFont();
      defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));

      defaultFont.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());

      short size = 12;
      defaultFont.setFontHeightInPoints(size);
      this.orgStructNeedCellStyle.setFont(defaultFont);
    }
  }

  /**
   * No fill, unlocked and marked hidden, with the built-in "@" text format. Cells and columns
   * using it keep typed values as text, so "007" keeps its leading zeros.
   */
  private HSSFCellStyle valueStyle = null;

  private void createValueCellStyle() {
    this.valueStyle = null;
    if (this.valueStyle == null) {
      this.valueStyle = this.workbook.createCellStyle();

      this.valueStyle.setAlignment(HorizontalAlignment.LEFT);
      this.valueStyle.setHidden(true);
      this.valueStyle.setLocked(false);
      this.valueStyle.setBorderLeft(BorderStyle.DOTTED);
      this.valueStyle.setBorderRight(BorderStyle.DOTTED);
      this.valueStyle.setBorderTop(BorderStyle.DOTTED);
      this.valueStyle.setBorderBottom(BorderStyle.DOTTED);

      short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
      this.valueStyle.setBottomBorderColor(backColorIndex);
      this.valueStyle.setTopBorderColor(backColorIndex);
      this.valueStyle.setLeftBorderColor(backColorIndex);
      this.valueStyle.setRightBorderColor(backColorIndex);

      this.valueStyle.setVerticalAlignment(VerticalAlignment.CENTER);

      HSSFFont defaultFont = this.workbook.createFont();
      defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));

      defaultFont.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());

      short size = 12;
      defaultFont.setFontHeightInPoints(size);
      this.valueStyle.setFont(defaultFont);

      this.valueStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("@"));
    }
  }

  /**
   * Green 18-point font on a lemon chiffon fill, used only for the object description at row 0,
   * column 2.
   */
  private HSSFCellStyle titleStyle = null;

  private void createTitleCellStyle() {
    this.titleStyle = null;
    if (this.titleStyle == null) {
      this.titleStyle = this.workbook.createCellStyle();

      this.titleStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
      this.titleStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LEMON_CHIFFON.getIndex());
      this.titleStyle.setAlignment(HorizontalAlignment.LEFT);

      this.titleStyle.setHidden(false);
      this.titleStyle.setLocked(false);

      this.titleStyle.setBorderLeft(BorderStyle.DOTTED);
      this.titleStyle.setBorderRight(BorderStyle.DOTTED);
      this.titleStyle.setBorderTop(BorderStyle.DOTTED);
      this.titleStyle.setBorderBottom(BorderStyle.DOTTED);

      short backColorIndex = HSSFColor.HSSFColorPredefined.BLACK.getIndex();
      this.titleStyle.setBottomBorderColor(backColorIndex);
      this.titleStyle.setTopBorderColor(backColorIndex);
      this.titleStyle.setLeftBorderColor(backColorIndex);
      this.titleStyle.setRightBorderColor(backColorIndex);
      this.titleStyle.setVerticalAlignment(VerticalAlignment.CENTER);

      HSSFFont defaultFont = this.workbook.createFont();
      defaultFont.setFontName(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "46_ExternalExcelDataWriter"));

      defaultFont.setColor(HSSFColor.HSSFColorPredefined.GREEN.getIndex());

      short size = 18;
      // setFontHeight takes twentieths of a point, so 18 there would be 0.9 pt; the next line
      // overwrites it with 18 points.
      defaultFont.setFontHeight(size);
      defaultFont.setFontHeightInPoints(size);
      this.titleStyle.setFont(defaultFont);
    }
  }

  private HSSFWorkbook createOvercastWriter() throws Exception
  {
    // Reads the existing workbook so other sheets are kept. The path chosen follows the same
    // isExportTemplate rule that closeWriter uses when saving.
    InputStream is = null;
    try {
      is = this.isExportTemplate ? new FileInputStream(this.fileName) : new FileInputStream(new File(GlobalFunction.getFilePathForServer(), this.fileName));
      HSSFWorkbook writeBook = new HSSFWorkbook(is);

      int numbCount = writeBook.getNumberOfSheets();
      for (int i = 0; i < numbCount; ++i) {
        String curSheetName = writeBook.getSheetName(i);
        // Only an exact, case-sensitive name match counts. The loop stops after the first removal
        // because removing a sheet shifts the later indexes.
        if (curSheetName.compareTo(getSheetName()) == 0) {
          writeBook.removeSheetAt(i);
          break;
        }
      }
      return writeBook; } finally { if (is != null)
        is.close();
    }
  }

  /**
   * Must run before writeStruct, writeCell or writeLine. It leaves the workbook open with fresh
   * styles and a new sheet named sheetName. Any load or style failure becomes a
   * TaskRunnerException whose text combines localized messages, the file name and the cause's
   * message.
   */
  public void openWriter()
    throws TaskRunnerException
  {
    try
    {
      // An already open workbook is reused, so calling this twice before closeWriter adds a second
      // sheet to the same workbook.
      if (this.workbook == null) {
        String path = GlobalFunction.getFilePathForServer();
        // The existence check always looks under the server path, even when isExportTemplate is
        // true.
        if (GlobalFunction.isFileExists(path, this.fileName))
          this.workbook = createOvercastWriter();
        else {
          this.workbook = new HSSFWorkbook();
        }
      }
      // Styles belong to a workbook, so they are rebuilt here each time rather than shared between
      // workbooks.
      createOrgStructCellStyle();
      createOrgStructCellStyle1();
      createOrgStructNeedCellStyle();
      createTitleCellStyle();
      createValueCellStyle();
    }
    catch (Exception err)
    {
      String detail = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "createexcelfile", this.locale) + this.fileName + EASServerResource.getString(new StringBuilder().append("com.dornemex.eas.tools.datatask.DatataskResource").append("").toString(), "exceptionhappen", this.locale) + "\n";

      detail = new StringBuilder().append(detail).append(err.getMessage()).toString();
      throw new TaskRunnerException(detail);
    }
    this.sheetPos = this.workbook.getNumberOfSheets();
    // The sheet is first created under a timestamp name such as "sheet" followed by the current
    // milliseconds, then renamed.
    String tmpName = "sheet" + System.currentTimeMillis();
    this.sheet = this.workbook.createSheet(tmpName);
    // With no sheet name given, the timestamp name is kept and also stored in sheetName, so the
    // rename below changes nothing.
    if ((this.sheetName == null) || (this.sheetName.equals("")))
      this.sheetName = tmpName;
    this.workbook.setSheetName(this.workbook.getSheetIndex(tmpName), this.sheetName);

    if (this.sheet == null) {
      String detail = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "createexcelfile", this.locale) + this.fileName;

      detail = new StringBuilder().append(detail).append(EASServerResource.getString(new StringBuilder().append("com.dornemex.eas.tools.datatask.DatataskResource").append("").toString(), "sheets", this.locale)).append(this.sheetName).append(EASServerResource.getString(new StringBuilder().append("com.dornemex.eas.tools.datatask.DatataskResource").append("").toString(), "fail", this.locale)).toString();

      TaskRunnerException err = new TaskRunnerException(detail);

      throw err;
    }
  }

  /**
   * Saves the whole workbook, and then clears it only if the write succeeds. A second call then
   * writes nothing, and the next openWriter loads or creates the workbook again.
   */
  public void closeWriter()
    throws TaskRunnerException
  {
    FileOutputStream fos = null;
    try {
      if (this.workbook != null) {
        if (this.isExportTemplate) {
          fos = new FileOutputStream(this.fileName);
        } else {
          String path = GlobalFunction.getFilePathForServer();
          File f = new File(path, this.fileName);
          fos = new FileOutputStream(f);
        }

        this.workbook.write(fos);
        // If write throws, this line is skipped and the workbook stays set, so a later closeWriter
        // tries again.
        this.workbook = null;
      }
    } catch (Exception e) {
      throw new TaskRunnerException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "closefileexception", this.locale), e);
    }
    finally
    {
      // The stream is flushed and closed whether or not the write succeeded. Errors here are only
      // logged, so they never hide the exception from the try block.
      if (fos != null)
        try {
          fos.flush();
          fos.close();
        }
        catch (Exception e)
        {
          logger.error(e);
        }
    }
  }

  /**
   * Builds the header and column map, and must follow openWriter. Row 0 has product name and
   * version, row 1 has object name and description, row 2 has field names and row 3 has field
   * descriptions, so data starts at row 4.
   */
  public void writeStruct(ExternalStructInfo structInfo)
  {
    try
    {
      if (this.sheet == null) {
        String detail = EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "visitpage", this.locale) + this.sheetName + EASServerResource.getString(new StringBuilder().append("com.dornemex.eas.tools.datatask.DatataskResource").append("").toString(), "fail", this.locale);

        ExcelWritingException err = new ExcelWritingException(detail);

        throw err;
      }

      addOrgStructCell(this.sheet, 0, 0, structInfo.getProductName());
      addOrgStructCell(this.sheet, 0, 1, structInfo.getVersion());

      addOrgStructCell(this.sheet, 1, 0, structInfo.getObjectName());
      addOrgStructCell(this.sheet, 1, 1, structInfo.getObjectDesc());

      // The list is sorted in place further down, so the caller's structInfo sees the new order
      // when the list is not a copy.
      List fields = structInfo.getFieldCollection();
      int size = fields.size();

      // The merge spans rows 0 and 1 from column 2 to the last field column. With 5 fields it
      // covers columns 2 to 4; with 2 or fewer fields there is no merge, but the title is still
      // written at column 2.
      if (size > 2)
        this.sheet.addMergedRegion(new CellRangeAddress(0, 1, 2, (short)size - 1));
      addTitleCell(this.sheet, 0, 2, structInfo.getObjectDesc());

      // Sorting before the loop means column i holds the field with the i-th smallest column
      // number, not the field at position i in the original list.
      orderByColNumber(fields);

      // Only columns from 9 up to size - 1 get blank styled cells in rows 0 and 1; with 9 or fewer
      // fields this loop does not run.
      for (int i = 9; i < size; ++i) {
        addOrgStructCell(this.sheet, 0, i, "");
        addOrgStructCell(this.sheet, 1, i, "");
      }

      // One drawing patriarch serves the whole sheet and holds all field comments.
      HSSFPatriarch patriarch = this.sheet.createDrawingPatriarch();
      for (int i=0;i<size;i++)
      {
         FieldPropertyInfo fpi=(FieldPropertyInfo)fields.get(i);

             addOrgStructCell(this.sheet, 2, i, fpi.getFieldName());

             // Each field name maps to its column. If two fields share a name, the later column
             // wins and writeLine sends that key only there.
             this.keyCol.put(fpi.getFieldName(), new Integer(i));

           String fieldDesc=fpi.getFieldDesc();
           // Required fields get "*" in front of their description and the red-font style.
           if(fpi.getIsNecessary())
           {
             fieldDesc="*"+fieldDesc;
             this.addOrgStructCell1(sheet,3,i, fieldDesc, true);
           }
           else
           {
             this.addOrgStructCell1(sheet,3,i,fieldDesc,false);
           }
          //添加注释
          if(!StringUtils.isEmpty(fpi.getFiledMemo()))
          {
             // The comment box spans from column 3+i, row 3+i to column 5+i, row 6+i, so the boxes
             // step down and right together. For field 0 it covers columns 3 to 5 and rows 3 to 6,
             // and it is attached to the description cell at row 3.
             HSSFComment comment = patriarch.createComment(new HSSFClientAnchor(0, 0, 0, 0, (short)(3+i), 3+i, (short)(5+i), 6+i));
             comment.setString(new HSSFRichTextString(fpi.getFiledMemo()));
             HSSFCell cell=this.getCell(this.sheet, 3, i);
             cell.setCellComment(comment);
          }

      }

      // Data rows start directly under the four header rows.
      this.curRowNum = 4;
    }
    catch (Exception e)
    {
      // Any failure here is printed and rethrown unchecked. In that case curRowNum stays at -1, so
      // writeLine must not be relied on after a failed writeStruct.
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns true when the struct has a non-empty comment or any field's memo is non-null. An empty
   * memo string counts here, while writeStruct skips empty memos.
   */
  @Deprecated
  private boolean isExistMemo(ExternalStructInfo structInfo)
  {
    if (structInfo == null)
      return false;

    if ((structInfo.getComment() != null) && (!structInfo.getComment().equals("")))
      return true;

    List tmpfields = structInfo.getFieldCollection();
    int tmpsize = 0;
    if (tmpfields != null) {
      tmpsize = tmpfields.size();
      for (int i = 0; i < tmpsize; ++i) {
        FieldPropertyInfo fpInfo = (FieldPropertyInfo)tmpfields.get(i);
        if (fpInfo.getFiledMemo() != null) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Sorts the list in place by ascending getFieldColNumber using a pairwise exchange sort with
   * O(n²) comparisons; null or one-element lists are left as they are. For column numbers [3,1,2],
   * the pass for i=0 gives [1,3,2] and the pass for i=1 gives [1,2,3].
   */
  private void orderByColNumber(List fields)
  {
    if ((fields == null) || (fields.size() <= 1))
      return;

    int size = fields.size();
    for (int i = 0; i < size - 1; ++i)
    {
      for (int j = i + 1; j < size; ++j) {
        FieldPropertyInfo fpii = (FieldPropertyInfo)fields.get(i);
        FieldPropertyInfo fpij = (FieldPropertyInfo)fields.get(j);

        // Swapping only on strictly greater keeps the order correct. Fields with equal column
        // numbers are not guaranteed to keep their original relative order.
        if (fpii.getFieldColNumber() > fpij.getFieldColNumber()) {
          fields.set(i, fpij);
          fields.set(j, fpii);
        }
      }
    }
  }

  /**
   * Is true only for names registered by writeStruct, and stays false for every name before it
   * runs.
   */
  public boolean containsFieldName(String key) {
    return this.keyCol.containsKey(key);
  }

  /**
   * Writes one map as the row at curRowNum, then moves to the next row. Keys must be Strings; any
   * other key type causes a ClassCastException, which ends up wrapped in a TaskRunnerException.
   */
  public void writeLine(Map data)
    throws TaskRunnerException
  {
    Iterator it = data.keySet().iterator();
    try {
      while (it.hasNext()) {
        String key = (String)it.next();
        // Keys that writeStruct did not register get -1 and are skipped, so extra map entries are
        // ignored.
        int colNum = getColNumByFieldName(key);
        if (colNum < 0) {
          continue;
        }
        writeCell(this.curRowNum, colNum, data.get(key));
      }
      // The row counter moves even when no key matched, so an empty or fully unknown map leaves a
      // blank row. It does not move if a cell write fails.
      this.curRowNum += 1;
    }
    catch (TaskRunnerException e) {
      throw e;
    } catch (Exception ex) {
      throw new TaskRunnerException(ex.getMessage(), ex);
    }
  }

  /**
   * Returns the column recorded by writeStruct, or -1 when the name is unknown.
   */
  private int getColNumByFieldName(String key)
    throws TaskRunnerException
  {
    Integer colNum = (Integer)this.keyCol.get(key);
    if (colNum == null) {
      return -1;
    }
    return colNum.intValue();
  }

  /**
   * Sets the locale used by all localized error messages in this writer.
   */
  public void setLocacle(Locale l) {
    this.locale = l;
  }

  public Locale getLocacle() {
    return this.locale;
  }

  public boolean isExportTemplate() {
    return this.isExportTemplate;
  }

  /**
   * Must be set before openWriter and kept until closeWriter, because both the load path and the
   * save path depend on it.
   */
  public void setExportTemplate(boolean isExportTemplate) {
    this.isExportTemplate = isExportTemplate;
  }
}
