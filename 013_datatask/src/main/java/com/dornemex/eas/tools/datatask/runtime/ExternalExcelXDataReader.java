/*
 * Reads an .xlsx import template and hands out its data rows as maps or records keyed by field
 * name. The template has a product-and-version row, an object-name row, a field-name row and a
 * field-description row, followed by data rows. Opening by path outside template mode lists the
 * sheet names, then starts a background thread that SAX-parses one sheet with this object as
 * content handler. On that path the first four row elements fill the structure info, and later
 * rows go on a bounded queue that getNext drains until an end marker arrives. Opening a File or
 * stream, or a path in template mode, instead loads the whole workbook, and init scans it for the
 * header rows.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.record.SimpleRecord;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.ss.usermodel.BuiltinFormats;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.xssf.eventusermodel.XSSFReader;
import org.apache.poi.xssf.model.SharedStringsTable;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class ExternalExcelXDataReader extends AbstractExternalDataReader
{
  private static final Logger logger = Logger.getLogger(ExternalExcelDataReader.class);
  private XSSFWorkbook workBook = null;

  /**
   * Maps a column index, boxed as Integer, to the field name found in that column; the description
   * readers look names up by the same index.
   */
  private HashMap fieldKeys = new HashMap(3);

  private boolean isOpenSuccess = false;
  /**
   * Set at the end of each parsed row element to that row's 0-based index; it stays -1 until the
   * first row ends.
   */
  private int curRowNumber = -1;

  private XSSFSheet sheet = null;
  private boolean existFNumber = false;
  /**
   * Set only when an FNumber field is found, so a structure without one is scanned again on every
   * call to checkExistFNumber.
   */
  private boolean isCheckFNumber = false;

  private int FNumberPosition = -1;

  private int rowCount = 0;
  private InputStream is = null;
  private boolean isImportTemplate = false;
  private SharedStringsTable sst;
  /**
   * Text gathered by characters since the last element start; endElement reads it as the cell
   * value.
   */
  private String lastContents;
  /**
   * True when the current cell's t attribute is "s" or "inlineStr"; such text skips numeric and
   * date conversion.
   */
  private boolean nextIsString;
  private int sheetIndex = -1;
  /**
   * Cell texts of the row being parsed, placed so that list index equals column number minus one.
   */
  private List rowlist = new ArrayList();
  /**
   * Carries rows from the parser thread to getNext as a one-row Object[][] of row index and cell
   * list, or carries a TaskRunnerException or endFlag. With capacity 500 the parser blocks on put
   * once it is 500 items ahead.
   */
  private BlockingQueue blocklist = new ArrayBlockingQueue(500);
  /**
   * Queued last by the parser thread; getNext matches it by String equality, which queued rows
   * cannot meet because they are arrays.
   */
  private String endFlag = "positionPills";

  private int blockRowNum = 0;
  /**
   * Counts row elements ended so far, so it is the 0-based index of the row being parsed: 0 to 3
   * are header rows and 4 onward are data.
   */
  private int curRow = 0;
  /**
   * 1-based column of the current cell, taken from its r attribute; preCol is the column stored
   * before it in this row, 0 at row start.
   */
  private int curCol = 0;
  private int preCol = 0;
  /**
   * Sheet names in workbook order, filled by the path-based openFile methods outside template
   * mode.
   */
  private List sheetNameList = null;

  protected int formatIndex;

  protected String formatString;

  private boolean continueCondition = true;
  /**
   * Set only when getNext takes endFlag; hasNext returns false from then on.
   */
  private boolean isFishParse = false;
  ExcelXParserThread parseThread = null;

  /**
   * Set when the field-name row holds an ErrorReason cell; data rows then drop their first entry
   * and field columns are counted one lower.
   */
  private boolean hasErrorColumn = false;

  /**
   * Set by the parser thread before parsing; valueConvert looks cell styles up in it.
   */
  StylesTable stylesTable;
  /**
   * Turns false only after getNext has taken the end marker, so the last call made while it is
   * true can return an empty map.
   */
  public boolean hasNext()
    throws TaskRunnerException
  {
    return !this.isFishParse;
  }

  /**
   * Counts the rows that physically exist; init bounds each of its row scans with it.
   */
  public void calculatorRowCount()
  {
    this.rowCount = this.sheet.getPhysicalNumberOfRows();
  }

  /**
   * Returns one entry per column index from 0 to getLastCellNum(), null where a cell is absent; a
   * null row gives null, not an empty array.
   */
  private XSSFCell[] getCells(XSSFRow row) {
    if (row == null) {
      return null;
    }

    int count = row.getLastCellNum() + 1;

    XSSFCell[] cells = new XSSFCell[count];
    for (int i = 0; i < count; i++) {
      cells[i] = row.getCell((short)i);
    }

    return cells;
  }
  private XSSFCell getCell(XSSFRow row, int cellNum) {
    return row.getCell((short)cellNum);
  }

  private XSSFCell[] getCells(XSSFSheet targetSheet, int rowNum) {
    XSSFRow row = targetSheet.getRow(rowNum);
    return getCells(row);
  }

  private String getCellValue(XSSFCell cell) {
    return ExcelXUtil.getCellValue(cell);
  }

  /**
   * Blocks until the parser thread supplies an item, then builds a DataToken per field, picking
   * the value by the field's column number. A queued error is thrown; the end marker and an
   * all-blank row both yield an empty map.
   */
  public Map getNext()
    throws TaskRunnerException
  {
    Map data = new HashMap();
    List outputlist = new ArrayList();
    try {
      Object obj = this.blocklist.take();
      if ((obj instanceof TaskRunnerException)) {
        // The end marker is queued right after an error, so the call after this throw receives it.
        throw ((TaskRunnerException)obj);
      }if (((obj instanceof String)) && (obj.toString().equals(this.endFlag))) {
        this.isFishParse = true;
        return data;
      }
      Object[][] array = (Object[][])obj;
      this.blockRowNum = ((Integer)array[0][0]).intValue();
      outputlist = (List)array[0][1];
    }
    catch (InterruptedException e) {
      this.blocklist.clear();
      logger.error(e.getMessage(), e);
    }
    int blankCount = 0;
    String cellValue = "";

    List fields = this.info.getFieldCollection();

    for (int i = 0; i < fields.size(); i++) {
      FieldPropertyInfo fi = (FieldPropertyInfo)fields.get(i);

      int tmpColNumber = fi.getFieldColNumber();
      String fieldName = fi.getFieldName() == null ? "" : fi.getFieldName().trim();

      // E.g. a field in column 2 takes element 2 of the row list; a value stored as " " trims to
      // "" and counts as blank.
      if (tmpColNumber < outputlist.size())
      {
        DataToken value = new DataToken();
        value.name = fieldName;
        value.desc = fi.getFieldDesc();
        cellValue = (String)outputlist.get(tmpColNumber);

        value.data = (cellValue == null ? "" : cellValue.trim());
        if (value.data.equals("")) {
          blankCount++;
        }
        data.put(fieldName, value);
      } else {
        DataToken value = new DataToken();
        value.name = fieldName;

        value.type = "Label";
        value.data = "";

        data.put(fieldName, value);

        blankCount++;
      }
    }

    // A row with every field blank is cleared, and getNextRecord turns it into null.
    if (blankCount == data.size())
    {
      data.clear();
      return data;
    }

    return data;
  }

  /**
   * The loop does not stop at a match, so with several FNumber fields (any case) FNumberPosition
   * ends at the last, as an index into the field list.
   */
  private void checkExistFNumber(ExternalStructInfo info)
  {
    if (this.isCheckFNumber) {
      return;
    }
    List fields = info.getFieldCollection();
    List fildList = fields;
    int size = fildList.size();
    for (int i = 0; i < size; i++) {
      FieldPropertyInfo fi = (FieldPropertyInfo)fildList.get(i);
      if ("FNumber".equalsIgnoreCase(fi.getFieldName())) {
        this.existFNumber = true;
        this.isCheckFNumber = true;
        this.FNumberPosition = i;
      }
    }
  }

  /**
   * The 0-based index of the last parsed row plus the data-start row from rowInfo.
   */
  public int getCurrentRow()
  {
    return this.curRowNumber + this.rowInfo.getRowOfDataStart();
  }

  public int getRowOfCurrentData()
  {
    return this.curRowNumber;
  }

  public void openFile(String fileName)
    throws FileFormatNotStandardException
  {
    openFile(fileName, null);
  }

  public ExternalStructInfo getExternalStructInfo()
  {
    this.info.setLocale(this.locale);
    return this.info;
  }

  /**
   * Opens only the package, reads sheet names from the sheet iterator in workbook order, and
   * closes it.
   */
  public ArrayList getSheetNameCollection(String fileName) throws Exception
  {
    OPCPackage pkg = OPCPackage.open(fileName);
    XSSFReader reader = new XSSFReader(pkg);
    XSSFReader.SheetIterator sheets = (XSSFReader.SheetIterator)reader.getSheetsData();
    ArrayList nameList = new ArrayList();
    while (sheets.hasNext())
    {
      sheets.next();
      nameList.add(sheets.getSheetName());
    }
    pkg.close();
    return nameList;
  }

  /**
   * Template mode loads the workbook through openFile(File, String) and init. Otherwise the call
   * returns while parsing runs on ExcelXParserThread, so header errors surface later through
   * getNext.
   */
  public void openFile(String fileName, String sheetName)
    throws FileFormatNotStandardException
  {
    if (this.isImportTemplate) {
      File excelFile = new File(fileName);
      openFile(excelFile, sheetName);
    } else {
      try {
        OPCPackage pkg = OPCPackage.open(fileName);
        XSSFReader reader = new XSSFReader(pkg);
        XSSFReader.SheetIterator sheets = (XSSFReader.SheetIterator)reader.getSheetsData();
        // Filled before the thread starts, since checkTemplateTitle reads it during the parse.
        this.sheetNameList = new ArrayList();
        while (sheets.hasNext())
        {
          sheets.next();
          this.sheetNameList.add(sheets.getSheetName());
        }
        pkg.close();
      } catch (Exception e) {
        logger.error("open file failed:" + e);
        throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openFileFail", this.locale));
      }
      this.parseThread = new ExcelXParserThread(fileName, sheetName);
      this.parseThread.start();
    }
  }
  /**
   * Picks the sheet by 0-based position in sheetNameList; an index outside the list makes
   * ArrayList.get throw IndexOutOfBoundsException, which is not converted. isImportTemplate is not
   * read here.
   */
  public void openFile(String fileName, int sheetIndex) throws FileFormatNotStandardException {
    try {
      OPCPackage pkg = OPCPackage.open(fileName);
      XSSFReader reader = new XSSFReader(pkg);
      XSSFReader.SheetIterator sheets = (XSSFReader.SheetIterator)reader.getSheetsData();
      this.sheetNameList = new ArrayList();
      while (sheets.hasNext())
      {
        sheets.next();
        this.sheetNameList.add(sheets.getSheetName());
      }
      pkg.close();
    } catch (Exception e) {
      logger.error("open file failed:" + e);
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openFileFail", this.locale));
    }
    this.parseThread = new ExcelXParserThread(fileName, (String)this.sheetNameList.get(sheetIndex));
    this.parseThread.start();
  }

  /**
   * Producer side of blocklist: parses one sheet on its own thread while the caller takes rows
   * through getNext.
   */
  class ExcelXParserThread extends Thread
  {
    private String fileName;
    private String processSheetName;

    public ExcelXParserThread(String fileName, String processSheetName)
    {
      this.fileName = fileName;
      this.processSheetName = processSheetName;
    }

    /**
     * Opens its own package. SAX errors, including template checks wrapped as SAXException, are
     * passed to the consumer. Any other failure is logged and also passed to the consumer before
     * the end marker.
     */
    public void run()
    {
      SAXException se = null;
      try {
        OPCPackage pkg = OPCPackage.open(this.fileName);
        XSSFReader reader = new XSSFReader(pkg);
        SharedStringsTable sst = reader.getSharedStringsTable();
        // Set before parse, because valueConvert reads it from inside the SAX callbacks.
        ExternalExcelXDataReader.this.stylesTable = reader.getStylesTable();
        XMLReader parser = ExternalExcelXDataReader.this.fetchSheetParser(sst);
        XSSFReader.SheetIterator sheets = (XSSFReader.SheetIterator)reader.getSheetsData();
        while (sheets.hasNext()) {
          InputStream sheetStream = sheets.next();
          // Only the sheet whose name equals processSheetName is parsed; the loop still walks the
          // rest.
          if (!(StringUtils.equals(sheets.getSheetName(), this.processSheetName)))
            continue;
          InputSource sheetSource = new InputSource(sheetStream);
          parser.parse(sheetSource);
          sheetStream.close();
        }
        pkg.close();
      } catch (SAXException e) {
        se = e;
      } catch (Exception e) {
        e.getCause();
        ExternalExcelXDataReader.logger.error("open file failed:" + e);
        // Wrapping lets the finally block report every failure in one form.
        se = new SAXException(e.toString(), e);
      }
      finally
      {
        // always hand the reader a terminating marker, preceded by any parse error
        try {
          if (se != null) {
            TaskRunnerException te = new TaskRunnerException(4, se.getMessage(), se.getException());

            ExternalExcelXDataReader.this.blocklist.put(te);
          }
          ExternalExcelXDataReader.this.blocklist.put(ExternalExcelXDataReader.this.endFlag);
        } catch (InterruptedException e) {
          ExternalExcelXDataReader.logger.error(e.getMessage(), e);
        }
      }
    }
  }

  /**
   * Loads the whole workbook from the stream and passes it to init; the stream is stored for close
   * only once the workbook is built.
   */
  public void openFile(InputStream file, String sheetName)
    throws FileFormatNotStandardException
  {
    XSSFWorkbook wb = null;
    try {
      wb = new XSSFWorkbook(file);
      this.is = file;
    } catch (Exception e) {
      logger.error("open file failed:" + e);
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openFileFail", this.locale));
    }

    init(wb, sheetName);
  }

  public void openFile(InputStream file) throws FileFormatNotStandardException {
    openFile(file, null);
  }

  public void openFile(File file) throws FileFormatNotStandardException {
    openFile(file, null);
  }

  /**
   * Scans forward from row 0 for non-blank rows in a fixed order: product and version, object
   * name, field names, descriptions, then an optional comment block. Each index found is stored in
   * rowInfo; each missing row throws with its own message.
   */
  public void init(XSSFWorkbook wb, String sheetName)
    throws FileFormatNotStandardException
  {
    try
    {
      this.workBook = wb;

      // fileName comes from the workbook's toString, not from a path.
      this.fileName = this.workBook.toString();
    } catch (Exception e) {
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openFileFail", this.locale));
    }

    // A null or empty sheet name selects the first sheet, and its name is recorded for info.
    if ((sheetName != null) && (!sheetName.equals("")))
    {
      this.sheet = this.workBook.getSheet(sheetName);
    }
    else {
      this.sheet = this.workBook.getSheetAt(0);
      sheetName = this.workBook.getSheetName(0);
    }

    if (this.sheet == null) {
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "notFoundInFile", this.locale) + 
        sheetName + EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "anSheet", this.locale));
    }

    calculatorRowCount();

    XSSFCell[] cells = null;

    // The first non-blank row must carry the product name; getProductAndVersion throws otherwise.
    for (int i = 0; i < this.rowCount; i++) {
      cells = getCells(this.sheet, i);
      if (!ExcelXUtil.isBlankRow(cells)) {
        getProductAndVersion(cells);
        this.rowInfo.setRowOfVersion(i);
        break;
      }

    }

    if (this.rowInfo.getRowOfVersion() < 0) {
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "templateError", this.locale));
    }

    for (int i = this.rowInfo.getRowOfVersion() + 1; i < this.rowCount; i++) {
      cells = getCells(this.sheet, i);
      if (!ExcelXUtil.isBlankRow(cells)) {
        getObject(cells);
        this.rowInfo.setRowOfObject(i);
        break;
      }

    }

    // A found object row lies after the version row and so is at least 1; anything lower is
    // treated as not found. The same holds for the next two checks.
    if (this.rowInfo.getRowOfObject() <= 0) {
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "objectNameError", this.locale));
    }

    for (int i = this.rowInfo.getRowOfObject() + 1; i < this.rowCount; i++) {
      cells = getCells(this.sheet.getRow(i));
      if (!ExcelXUtil.isBlankRow(cells)) {
        getFieldName(cells);
        this.rowInfo.setRowOfFieldName(i);
        break;
      }

    }

    if (this.rowInfo.getRowOfFieldName() <= 0) {
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "notFoundDefinition", this.locale));
    }

    for (int i = this.rowInfo.getRowOfFieldName() + 1; i < this.rowCount; i++) {
      cells = getCells(this.sheet.getRow(i));
      if (!ExcelXUtil.isBlankRow(cells)) {
        getFieldDesc(cells);
        this.rowInfo.setRowOfFieldDesc(i);
        break;
      }

    }

    if (this.rowInfo.getRowOfFieldDesc() <= 0) {
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "definitionError", this.locale));
    }

    for (int i = this.rowInfo.getRowOfFieldDesc() + 1; i < this.rowCount; )
    {
      cells = getCells(this.sheet.getRow(i));
      if (ExcelXUtil.isBlankRow(cells)) {
        i++;
      }
      else {
        if ((getCellValue(cells[0]) != null) && (getCellValue(cells[0]).trim().equals("/*****")))
        {
          this.rowInfo.setRowOfCommentStart(i);
        }
        else {
          this.rowInfo.setRowOfCommentStart(-1);
        }

        break;
      }

    }

    if (this.rowInfo.getRowOfCommentStart() != -1) {
      for (int commentRow = this.rowInfo.getRowOfCommentStart() + 1; commentRow < this.rowCount; commentRow++) {
        cells = getCells(this.sheet.getRow(commentRow));
        if (!ExcelXUtil.isBlankRow(cells))
        {
          if ((getCellValue(cells[0]) == null) || 
            (!getCellValue(cells[0]).trim().equals("//*****"))) continue;
          this.rowInfo.setRowOfCommentEnd(commentRow);
          this.rowInfo.setRowOfDataStart(commentRow + 1);
          break;
        }

      }

      if (this.rowInfo.getRowOfCommentEnd() <= 0) {
        throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "noEndLine", this.locale));
      }

    }
    else
    {
      // Without a comment block, data starts right below the descriptions, e.g. row 3 gives row 4.
      this.rowInfo.setRowOfCommentEnd(-1);
      this.rowInfo.setRowOfDataStart(this.rowInfo.getRowOfFieldDesc() + 1);
    }

    this.info.setFileName(this.fileName);
    this.info.setSheetName(sheetName);

    cells = null;

    this.isOpenSuccess = true;
  }

  /**
   * Format errors pass through unchanged; any other exception, such as a missing file, is replaced
   * by the openFileFail message.
   */
  public void openFile(File file, String sheetName) throws FileFormatNotStandardException {
    try {
      FileInputStream fis = new FileInputStream(file);
      openFile(fis, sheetName); return;
    }
    catch (FileFormatNotStandardException fe) {
      throw fe; } catch (Exception e) {
    }
    throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "openFileFail", this.locale));
  }

  /**
   * The first non-empty cell must trim to ExternalDataMeta.productName or "EAS" and is stored
   * untrimmed; the next non-empty cell becomes the version. A row with no such cell sets neither.
   */
  private void getProductAndVersion(XSSFCell[] cells)
    throws FileFormatNotStandardException
  {
    int i = 0;
    String tmp = null;

    while (i < cells.length) {
      tmp = getCellValue(cells[i]);
      if ((tmp == null) || (tmp.equals(""))) { i++; }
      else {
        if ((!tmp.trim().equals(ExternalDataMeta.productName)) && (!"EAS".equals(tmp.trim())))
        {
          throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "productNameIncorrent", this.locale));
        }

        this.info.setProductName(tmp);
        break;
      }
    }

    for (int j = i + 1; j < cells.length; j++) {
      tmp = getCellValue(cells[j]);
      if ((tmp != null) && (!tmp.equals(""))) {
        this.info.setVersion(tmp);
        break;
      }
    }
  }

  /**
   * The first non-empty cell is the object name; the rest of the row is ignored.
   */
  private void getObject(XSSFCell[] cells)
    throws FileFormatNotStandardException
  {
    String tmp = null;
    for (int i = 0; i < cells.length; i++) {
      tmp = getCellValue(cells[i]);
      if ((tmp != null) && (!tmp.equals(""))) {
        this.info.setObjectName(tmp);
        break;
      }
    }
  }

  private void getFieldName(XSSFCell[] cells)
    throws FileFormatNotStandardException
  {
    String tmp = "";

    for (int i = 0; i < cells.length; i++) {
      tmp = getCellValue(cells[i]);
      // A name already stored for an earlier column throws sameField, e.g. Code in columns 0 and 3
      // fails at column 3.
      if (this.fieldKeys.containsValue(tmp)) {
        throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "sameField", this.locale) + tmp + ")");
      }

      if ((tmp == null) || (tmp.equals(""))) {
        continue;
      }
      this.fieldKeys.put(new Integer(i), tmp);
    }
  }

  /**
   * Builds one FieldPropertyInfo per non-empty description, named from fieldKeys at the same
   * column; a description without a name throws notFoundDesc. A leading "*" marks the field
   * required and is stripped, so "*Code" gives "Code".
   */
  private void getFieldDesc(XSSFCell[] cells)
    throws FileFormatNotStandardException
  {
    String tmp = "";
    for (int i = 0; i < cells.length; i++) {
      tmp = getCellValue(cells[i]);
      if ((tmp == null) || (tmp.equals(""))) {
        continue;
      }

      FieldPropertyInfo tmpField = new FieldPropertyInfo();

      if (this.fieldKeys.get(new Integer(i)) == null) {
        throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "notFoundDesc", this.locale) + tmp + EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fieldDefinition", this.locale));
      }

      tmpField.setFieldName((String)this.fieldKeys.get(new Integer(i)));

      if ((tmp.indexOf("*") == 0) && (tmp.length() == 1)) {
        throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "desIncorrect", this.locale));
      }
      if (tmp.indexOf("*") == 0) {
        tmpField.setFieldDesc(tmp.substring(1));
        tmpField.setIsNecessary(true);
      } else {
        tmpField.setFieldDesc(tmp);
      }
      // getNext later uses this column index to pick the field's value.
      tmpField.setFieldType(cells[i].getCellType());
      tmpField.setFieldColNumber(i);

      this.info.addField(tmpField);
    }
  }

  public ExternalDataRowInfo getExternalDataRowInfo()
  {
    return this.rowInfo;
  }

  /**
   * Closes the stored stream, ignoring failures, and drops the workbook reference; the parser
   * thread is not touched.
   */
  public void close()
  {
    if (this.is != null) {
      try {
        this.is.close();
      } catch (Exception e) {
      }
      this.is = null;
    }
    if (this.workBook != null)
      this.workBook = null;
  }

  public boolean hasNextRecord()
    throws TaskRunnerException
  {
    return hasNext();
  }

  /**
   * Null comes both from the end marker and from an all-blank row, so null alone does not mean the
   * data is finished; hasNextRecord tells them apart.
   */
  public IRecord getNextRecord()
    throws TaskRunnerException
  {
    Map data = getNext();
    if (data.isEmpty()) return null;
    return convertToRecord(data);
  }

  /**
   * Row numbers are 1-based: a row taken at index 4 gets row number 5.
   */
  private IRecord convertToRecord(Map data) {
    IRecord rec = new SimpleRecord();
    rec.setRowNum(this.blockRowNum + 1);
    Set<Map.Entry<String, DataToken>> entrySet = data.entrySet();
    for (Map.Entry entry : entrySet) {
      rec.put((String)entry.getKey(), (DataToken)entry.getValue());
    }
    return rec;
  }

  /**
   * Creates a Xerces SAX parser reporting to this object and keeps the shared-strings table for
   * endElement. External entities are not resolved and any DOCTYPE makes parsing fail.
   */
  public XMLReader fetchSheetParser(SharedStringsTable sst) throws SAXException {
    XMLReader parser = 
      XMLReaderFactory.createXMLReader(
      "org.apache.xerces.parsers.SAXParser");
    this.sst = sst;
    parser.setContentHandler(this);
    parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
    parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    parser.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    return parser;
  }

  /**
   * True only for digits, a point and digits, such as "12.50"; a plain integer like "12" gives
   * false, so it is never rewritten.
   */
  private boolean isDigitAndPoint(String value) {
    Pattern integerPattern = Pattern.compile("^\\d+$");
    Pattern decimalPattern = Pattern.compile("^\\d+\\.\\d+$");
    Matcher integerMatcher = integerPattern.matcher(value);
    Matcher decimalMatcher = decimalPattern.matcher(value);
    if (integerMatcher.matches()) {
      logger.info(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "88_ExternalExcelXDataReader"));
      return false;
    }
    if (decimalMatcher.matches()) {
      logger.info(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "89_ExternalExcelXDataReader"));
      return true;
    }
    logger.info(EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "90_ExternalExcelXDataReader"));
    return false;
  }

  /**
   * Round-trips through Double and drops a trailing ".0": "12.50" becomes "12.5" and "7.0" becomes
   * "7". BigDecimal writes Double's exponent form as plain digits, e.g. "1.234567890125E11"
   * becomes "123456789012.5".
   */
  private String valueWhenNumberic(String value) {
    BigDecimal big = new BigDecimal(new Double(value).toString());
    value = big.toString();
    if (value.endsWith(".0"))
      value = value.substring(0, value.length() - 2);
    return value;
  }

  /**
   * Turns a non-string cell's raw text into display text by its style. With no style, or an empty
   * or General format, only decimals are normalized; date formats give date text; values of at
   * most 15 characters or with a point go through DataFormatter. Any exception returns the input
   * unchanged.
   */
  private String valueConvert(String value) {
    try {
      if (StringUtils.isEmpty(this.stylesIndex))
      {
        if (isDigitAndPoint(value)) {
          value = valueWhenNumberic(value);
        }
        return value;
      }
      // A non-numeric style index throws here, and the catch returns the raw value.
      Integer.parseInt(this.stylesIndex);
      XSSFCellStyle cellStyle = this.stylesTable.getStyleAt(Integer.parseInt(this.stylesIndex));
      short formatIndex = cellStyle.getDataFormat();
      String formatString = cellStyle.getDataFormatString();
      if (formatString == null) {
        formatString = BuiltinFormats.getBuiltinFormat(formatIndex);
      }

      if (((StringUtils.isEmpty(formatString)) || ("General".equalsIgnoreCase(formatString))) && 
        (isDigitAndPoint(value))) {
        value = valueWhenNumberic(value);
        return value;
      }

      if (DateUtil.isADateFormat(formatIndex, formatString)) {
        Date date = DateUtil.getJavaDate(Double.parseDouble(value));
        String dateFormatStr = "yyyy-MM-dd";

        // Time is the fractional part, so a point or a nonzero clock time adds HH:mm:ss; e.g. 2.5
        // also gets 12:00:00.
        if ((value.contains(".")) || (date.getHours() != 0) || (date.getMinutes() != 0) || (date.getSeconds() != 0))
          dateFormatStr = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormatStr);
        value = simpleDateFormat.format(date);
        return value;
      }

      // Longer strings without a point are returned as they are, so they never pass through a
      // double.
      if (value.length() <= 15 || value.contains(".")) {
        DataFormatter formatter = new DataFormatter();
        // Format text from the first underscore on is dropped, e.g. "#,##0.00_ " becomes
        // "#,##0.00".
        if ((!StringUtils.isEmpty(formatString)) && (formatString.indexOf("_") > -1)) {
          formatString = formatString.substring(0, formatString.indexOf("_"));
        }
        value = formatter.formatRawCellContents(Double.parseDouble(value), formatIndex, formatString);
        return value;
      }
      return value;
    }
    catch (Exception e) {
      logger.error(e);
      return value;
    }
  }

  /**
   * Style index from the current cell's s attribute, or null when absent.
   */
  private String stylesIndex = "";
  /**
   * For each c element records its column, whether its value is string text, and its style index.
   * Every element start clears lastContents, so only the text of the latest element is kept.
   */
  public void startElement(String uri, String localName, String name, Attributes attributes)
    throws SAXException
  {
    if (name.equals("c")) {
      String cellType = attributes.getValue("t");
      String rowStr = attributes.getValue("r");
      String styles = attributes.getValue("s");
      this.curCol = getRowIndex(rowStr);

      if ((cellType != null) && ((cellType.equals("s")) || (cellType.equals("inlineStr"))))
        this.nextIsString = true;
      else
        this.nextIsString = false;
      if (!(StringUtils.isEmpty(styles)))
        this.stylesIndex = styles;
      else {
        this.stylesIndex = null;
      }
    }
    this.lastContents = "";

    // Runs at each element start while curRow is 4, after the four header rows filled rowInfo, so
    // a sheet with fewer than five row elements is never checked. A failure ends the parse and
    // reaches getNext as a TaskRunnerException.
    if (this.curRow == 4)
      try {
        checkTemplateTitle();
      } catch (FileFormatNotStandardException e) {
        SAXException se = new SAXException(e.getMessage(), e);
        throw se;
      }
  }

  public void endElement(String uri, String localName, String name)
    throws SAXException
  {
    // A shared-string index in a v element is swapped for its text. Inline string text in t
    // elements, and text that does not parse as an int, is kept as it is.
    if ((this.nextIsString) && (name.equals("v"))) {
      try {
        int idx = Integer.parseInt(this.lastContents);
        this.lastContents = new XSSFRichTextString(this.sst.getEntryAt(idx)).toString();
      }
      catch (Exception localException)
      {
      }

    }

    // v closes stored and shared-string values, t closes inline string text.
    if ((name.equals("v")) || (name.equals("t"))) {
      String value = this.lastContents.trim();
      if (!(this.nextIsString))
      {
        value = valueConvert(value);
      }

      // An empty value is stored as a single space; getNext trims it back to "" and counts it
      // blank.
      value = value.equals("") ? " " : value;
      // Fills skipped columns with "": a first cell in column C gives cols 3, so two "" go in at
      // index 0 and the value lands at index 2.
      int cols = this.curCol - this.preCol;
      if (cols > 1)
      {
        for (int i = 0; i < cols - 1; i++) {
          this.rowlist.add(this.preCol, "");
        }
      }
      this.preCol = this.curCol;
      this.rowlist.add(this.curCol - 1, value);
    }
    else if (name.equals("row")) {
      // Drops the first entry so data lines up with the field columns that the list form of
      // getFieldDesc stored one lower.
      if ((this.curRow >= 4) && (this.hasErrorColumn) && (!this.rowlist.isEmpty())) this.rowlist.remove(0);

      // optRows consumes and clears header rows, so nothing is queued for them.
      if (this.curRow <= 3) {
        try {
          optRows(this.sheetIndex, this.curRow, this.rowlist);
        } catch (FileFormatNotStandardException e) {
          logger.error("read title failed:" + e);
          SAXException se = new SAXException(e.getMessage(), e);
          throw se;
        }
      }

      // Pads data rows with "" up to the field count, e.g. 2 cells and 5 fields give 5 entries.
      if (this.curRow >= 4) {
        int fieldSize = this.info.getFieldCollection().size();
        int dataSize = this.rowlist.size();
        if (dataSize < fieldSize)
        {
          for (int i = dataSize; i < fieldSize; i++) {
            this.rowlist.add(i, "");
          }
        }
      }
      try
      {
        // A copy is queued because rowlist is reused for the next row; put blocks while the queue
        // is full.
        if (this.rowlist.size() > 0) {
          List copylist = new ArrayList();
          copylist.addAll(this.rowlist);
          Object[][] array = { { Integer.valueOf(this.curRow), copylist } };
          this.blocklist.put(array);
          this.rowlist.clear();
        }
      } catch (InterruptedException e) {
        // An interrupt while blocked empties the queue and aborts the parse.
        this.blocklist.clear();
        SAXException se = new SAXException(e.getMessage(), e);
        throw se;
      }

      this.curRowNumber = this.curRow;
      this.curRow += 1;
      this.curCol = 0;
      this.preCol = 0;
    }
  }

  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
    this.lastContents += new String(ch, start, length);
  }

  // converts the column letters of a cell reference (e.g. "AB12") to a 1-based column number
  public int getRowIndex(String rowStr) {
    rowStr = rowStr.replaceAll("[^A-Z]", "");
    byte[] rowAbc = rowStr.getBytes();
    int len = rowAbc.length;
    float num = 0.0F;
    // Non-letters were stripped; each letter is a base-26 digit from A=1 to Z=26, so "AB" gives
    // 1*26+2 = 28.
    for (int i = 0; i < len; i++) {
      num = (float)(num + (rowAbc[i] - 65 + 1) * Math.pow(26.0D, len - i - 1));
    }

    return (int)num;
  }

  /**
   * Handles header rows by fixed position: 0 product and version, 1 object name, 2 field names, 3
   * descriptions, which also sets the data start to 4. Each case clears the list; other rows are
   * ignored.
   */
  public void optRows(int sheetIndex, int curRow, List<String> rowlist)
    throws FileFormatNotStandardException
  {
    switch (curRow) {
    case 0:
      getProductAndVersion(rowlist);
      this.rowInfo.setRowOfVersion(curRow);
      rowlist.clear();
      break;
    case 1:
      getObject(rowlist);
      this.rowInfo.setRowOfObject(curRow);
      rowlist.clear();
      break;
    case 2:
      getFieldName(rowlist);
      this.rowInfo.setRowOfFieldName(curRow);
      rowlist.clear();
      break;
    case 3:
      getFieldDesc(rowlist);
      this.rowInfo.setRowOfFieldDesc(curRow);
      this.rowInfo.setRowOfDataStart(curRow + 1);
      rowlist.clear();
    }
  }

  private void getFieldDesc(List<String> rowDataList)
    throws FileFormatNotStandardException
  {
    int i = 0; String tmp = "";
    String errFieldDesc = EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "errorReason");
    while (i < rowDataList.size()) {
      tmp = rowDataList.get(i);
      if ((tmp == null) || (tmp.equals(""))) { i++; }
      else {
        // The localized errorReason description belongs to the ErrorReason column and produces no
        // field.
        if (errFieldDesc.equals(tmp)) {
          i++;
        }
        else {
          FieldPropertyInfo tmpField = new FieldPropertyInfo();

          // With an ErrorReason column the stored column is one lower, e.g. list index 3 becomes
          // column 2.
          if (this.fieldKeys.get(new Integer(i)) != null) {
            tmpField.setFieldName((String)this.fieldKeys.get(new Integer(i)));

            if ((tmp.indexOf("*") == 0) && (tmp.length() == 1)) {
              throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "desIncorrect", this.locale));
            }
            if (tmp.indexOf("*") == 0) {
              tmpField.setFieldDesc(tmp.substring(1));
              tmpField.setIsNecessary(true);
            } else {
              tmpField.setFieldDesc(tmp);
            }if (this.hasErrorColumn)
              tmpField.setFieldColNumber(i - 1);
            else {
              tmpField.setFieldColNumber(i);
            }
          }

          this.info.addField(tmpField);
          i++;
        }
      }
    }
  }

  /**
   * Stores each non-blank trimmed name under its list index; ErrorReason is not stored and only
   * sets hasErrorColumn.
   */
  private void getFieldName(List<String> rowDataList)
    throws FileFormatNotStandardException
  {
    int i = 0; String tmp = "";

    while (i < rowDataList.size()) {
      tmp = rowDataList.get(i).trim();
      if ("ErrorReason".equals(tmp)) {
        this.hasErrorColumn = true;
        i++;
      }
      else {
        if ((tmp == null) || (tmp.equals(""))) {
          i++;
        } else {
          this.fieldKeys.put(new Integer(i), tmp);
          i++;
        }
      }
    }
  }

  private void getObject(List<String> rowDataList)
    throws FileFormatNotStandardException
  {
    String tmp = null;
    for (int i = 0; i < rowDataList.size(); i++) {
      tmp = rowDataList.get(i);
      if ((tmp != null) && (!tmp.equals(""))) {
        this.info.setObjectName(tmp);
        break;
      }
    }
  }

  /**
   * The first entry not blank after trimming must be the product name or "EAS"; the next non-empty
   * entry becomes the version.
   */
  private void getProductAndVersion(List<String> rowDatalist)
    throws FileFormatNotStandardException
  {
    int i = 0;
    String tmp = null;

    while (i < rowDatalist.size()) {
      tmp = rowDatalist.get(i);
      if ((tmp == null) || (tmp.trim().equals(""))) { i++; }
      else {
        if ((!tmp.trim().equals(ExternalDataMeta.productName)) && 
          (!"EAS".equals(tmp.trim())))
        {
          throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "productNameIncorrent", this.locale));
        }

        this.info.setProductName(tmp);
        break;
      }

    }

    for (int j = i + 1; j < rowDatalist.size(); j++) {
      tmp = rowDatalist.get(j);
      if ((tmp == null) || (tmp.equals(""))) {
        continue;
      }
      this.info.setVersion(tmp);
      break;
    }
  }

  /**
   * Applies init's header checks and messages to rowInfo after a streaming parse, then records the
   * file name and the first name in sheetNameList into info and marks the open as successful.
   */
  public void checkTemplateTitle() throws FileFormatNotStandardException {
    if (this.rowInfo.getRowOfVersion() < 0) {
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "templateError", this.locale));
    }

    if (this.rowInfo.getRowOfObject() <= 0) {
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "objectNameError", this.locale));
    }

    if (this.rowInfo.getRowOfFieldName() <= 0) {
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "notFoundDefinition", this.locale));
    }

    if (this.rowInfo.getRowOfFieldDesc() <= 0) {
      throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "definitionError", this.locale));
    }

    this.info.setFileName(this.fileName);
    this.info.setSheetName((String)this.sheetNameList.get(0));

    ExternalStructInfo structInfo = getExternalStructInfo();
    structInfo.isSelfStandard(getStructInfo());
    this.isOpenSuccess = true;
  }

  /**
   * Must be set before openFile(String, String), the only open method that reads it.
   */
  public void setIsImportTemplate(boolean isImportTemplate)
  {
    this.isImportTemplate = isImportTemplate;
  }

  public boolean getIsImportTemplate() {
    return this.isImportTemplate;
  }

  public void setContinueCondition(boolean continueCondition) {
    this.continueCondition = continueCondition;
  }

  public boolean getContinueCondition() {
    return this.continueCondition;
  }

  /**
   * parseThread is set only by the path-based openFile methods outside template mode. A parser
   * blocked in put then clears the queue, stops, and queues an error and the end marker.
   */
  public void interruptExcelXParseThread() {
    this.parseThread.interrupt();
  }
}
