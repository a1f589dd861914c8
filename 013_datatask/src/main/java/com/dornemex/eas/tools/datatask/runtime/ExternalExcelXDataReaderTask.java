/*
 * Streams the sheets of an .xlsx workbook through a SAX handler and turns each row below a
 * four-row title block into a record for a consumer thread. A parseFile variant opens the package
 * with POI's XSSFReader and loads the shared-string and style tables. It then feeds each chosen
 * sheet to one reused parser whose callbacks (startElement, characters, endElement) are this
 * object, so row, column and sheet state live in fields and initSheetParam resets them between
 * sheets. Rows 0 to 3 fill the sheet's structure info and are checked against the expected
 * structure once row 4 begins; later rows become IRecord objects on a bounded queue. call parses
 * every file in expMap and ends the queue with an optional exception and an end marker, while
 * another thread drains it with hasNextRecord followed by getNextRecord. In title-only mode each
 * sheet is stopped with a "stopParse" exception once its title is checked.
 */
package com.dornemex.eas.tools.datatask.runtime;

import com.dornemex.bos.metadata.configure.ConfigMDUtil;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.IFileInfo;
import com.dornemex.eas.tools.datatask.record.IRecord;
import com.dornemex.eas.tools.datatask.record.RecordUtils;
import com.dornemex.eas.tools.datatask.record.SimpleRecord;
import com.dornemex.eas.tools.datatask.task.MultitaskImportExcelRunner;
import com.dornemex.eas.tools.datatask.task.util.ExcelParam;
import com.dornemex.eas.tools.datatask.task.util.TaskEnum;
import com.dornemex.eas.tools.datatask.task.util.TaskResult;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.tools.datatask.util.EASServerResource;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.util.StringUtils;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.ss.usermodel.BuiltinFormats;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.xssf.eventusermodel.XSSFReader;
import org.apache.poi.xssf.model.SharedStringsTable;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Excel 2007版本的解析
 * 
 */
public class ExternalExcelXDataReaderTask extends DefaultHandler implements IDataReader {

    private static final Logger logger = Logger.getLogger(ExternalExcelXDataReaderTask.class);

    /** 所使用语言环境 */
    private Locale locale;

    /** 构造解析对象 */
    private XMLReader parser;
    /** 数据样式表 */
    private StylesTable stylesTable;
    /** 数值索引表 */
    private SharedStringsTable sst;
    /** (循环中,每行的)每个单元的数据缓存 */
    private StringBuilder lastContents = new StringBuilder();
    /** sheet签文件 : 数据是否以文本方式存储 */
    private boolean nextIsString;
    /** 内容阻塞队列 */
    private BlockingQueue blocklist = new ArrayBlockingQueue(500);
    /** 停止时添加到队列的元表示 */
    private String endFlag = "positionPills";
    /** 当前行数据的 单元数据集Map */
    private IRecord rec = null;
    /** 每行数据 */
    private List rowlist = new ArrayList();
    /** 数据样式索引 */
    private String stylesIndex = "";

    /** 当前行索引号 (从0开始) */
    private int curRow = 0;
    /** 当前行中的当前列索引 (注：错误列及索引从1开始) */
    private int curCol = 0;
    /** 当前行中的上一列索引 (注：错误列及索引从1开始) */
    private int preCol = 0;
    /** 当前excel文件uuid */
    private String fileUuId;
    /** sheet签的索引 (注：错误列及索引从1开始) */
    private int sheetIndex = 0;
    /** sheet名称列表 */
    private List<String> sheetNameList = new ArrayList<String>();
    /** Excel文件信息Map集合,key为(excel文件uuid),value为excel文件数据 */
    private ConcurrentHashMap<String, ExcelInfo> excelInfoMap = new ConcurrentHashMap<String, ExcelInfo>();

    /** 是否存在错误列 */
    private boolean hasErrorColumn = false;
    /** 字段及列的map集合,key为列索引,value为字段名 */
    private HashMap<Integer, String> fieldKeys = new HashMap<Integer, String>();
    /** Map<文件uuid, ExcelParam> */
    private Map<String, ExcelParam> expMap;
    /**
     * <解决方案, 单表解决方案结构定义>
     * 
     */
    private Map<String, ExternalStructInfo> structMap;
    /**
     * 打开的文件路径
     */
    private String openFileName;
    /**
     * 打开的文件文件名
     */
    private String fileName;

    /** 是否只解析Excel的标题部分 */
    private boolean isOnlyParseTitle = false;

    /** 任务处理结果的唯一标识 */
    private String taskRsKey;
    /** Excel数据导入线程 */
    private MultitaskImportExcelRunner importRunner;

    /**
     * 导入时的构造函数<br>
     * 注:Excel文件仅读取标题部分的构造函数和读取全部文件的构造函数分别调用
     * 
     * @param expMap
     *            Map<文件uuid, ExcelParam>
     * @param isOnlyParseTitle
     *            是否只解析Excel的标题部分(true:是;false:否,即读取整个文件)
     * 
     */
    public ExternalExcelXDataReaderTask(Map<String, ExcelParam> expMap, boolean isOnlyParseTitle) {
        // When true, startElement aborts each sheet with a "stopParse" SAXException right after
        // the four title rows are checked, so no data rows are put on the queue.
        this.isOnlyParseTitle = isOnlyParseTitle;
        this.expMap = expMap;
    }

    /**
     * 导入时的构造函数:默认读取全部文件
     * 
     * @param expMap
     *            Map<文件uuid, ExcelParam>
     * 
     * 
     */
    public ExternalExcelXDataReaderTask(Map<String, ExcelParam> expMap) {
        this(expMap, false);
    }

    /**
     * 导入时的构造函数:读取单个文件
     * 
     * @param exp
     *            需要处理的Excel文件实体
     * 
     */
    public ExternalExcelXDataReaderTask(ExcelParam exp) {
        // Wraps the single file in a one-entry map keyed by its file uuid, so call and
        // checkTemplateTitle handle it the same way as the multi-file case.
        this.expMap = new HashMap<String, ExcelParam>(1);
        expMap.put(exp.getTaskParam().getFileUuId(), exp);
        this.isOnlyParseTitle = false;
    }

    /**
     * 生成时的构造函数: <br>
     * 注 : 仅仅为了解析Excel的标题
     * 
     * @param structMap
     *            解决方案结构Map集
     * @param fileUuId
     *            文件uuid
     * @param fileName
     *            文件名称
     * 
     */
    public ExternalExcelXDataReaderTask(String fileUuId, String fileName, Map<String, ExternalStructInfo> structMap) {
        // expMap stays null with this constructor, which makes checkTemplateTitle look up the
        // expected structure in structMap by the object name from title row 1 instead of by sheet
        // index.
        this.fileUuId = fileUuId;
        this.fileName = fileName;
        this.structMap = structMap;
        this.isOnlyParseTitle = true;
    }

    /**
     * 设置数据导入线程
     * 
     * @param importRunner
     *            Excel数据导入线程
     */
    public void setImportRunner(MultitaskImportExcelRunner importRunner) {
        // hasNextRecord calls setCancelFlag on this runner when its wait on the queue is
        // interrupted, so the runner has to be set before records are consumed.
        this.importRunner = importRunner;
    }

    /**
     * 任务线程的处理方法
     * 
     * @see java.util.concurrent.Callable#call()
     */
    public TaskResult call() throws Exception {
        // The result only carries the task type and key; parse failures reach the consumer through
        // the queue, not through this return value.
        TaskResult rs = getTaskResult();
        TaskRunnerException te = null;
        try {
            // Files are parsed one after another on this thread; the first TaskRunnerException
            // leaves the loop, so the files after it in the map are not read.
            Iterator<Entry<String, ExcelParam>> iter = expMap.entrySet().iterator();
            while (iter.hasNext()) {
                Entry<String, ExcelParam> entry = iter.next();
                parseFile(entry.getValue());
            }
        } catch (TaskRunnerException e) {
            te = e;
        } finally {
            try {
                // The exception is queued before the end marker so hasNextRecord rethrows it
                // before it can report the end of data. The end marker is queued even when some
                // other exception escapes the loop, which releases a consumer blocked in take. put
                // blocks while the queue holds 500 items.
                if (te != null)
                    blocklist.put(te);
                blocklist.put(endFlag);
            } catch (InterruptedException e1) {
                logger.error(e1.getMessage(), e1);
            }
        }

        return rs;
    }

    /**
     * 获得Execl表中的sheet列表
     * 
     * @param filePath
     *            定义的文件地址
     * @return List SheetName List
     */
    public List<String> getSheetNameList(String filePath) {
        // Appends each sheet name of the workbook, in workbook order, to the sheetNameList field
        // and returns that field. Open or read failures are only logged, and the names collected
        // so far are returned.
        try {
            OPCPackage pkg = null;
            pkg = OPCPackage.open(filePath, PackageAccess.READ);
            XSSFReader r = new XSSFReader(pkg);
            XSSFReader.SheetIterator sheets = (XSSFReader.SheetIterator) r.getSheetsData();
            while (sheets.hasNext()) {
                sheets.next();
                String sheetName = sheets.getSheetName();
                sheetNameList.add(sheetName);
            }

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return sheetNameList;
    }

    /**
     * 处理单个文件
     * 
     * @param xlspram
     *            需要处理的Excel文件实体
     * @throws TaskRunnerException
     */
    public void parseFile(ExcelParam xlspram) throws TaskRunnerException {
        TaskRunnerException te = null;
        OPCPackage pkg = null;
        DatataskParameter taskParam = xlspram.getTaskParam();
        // fileUuId and fileName are instance fields read by getCurrentSheet, getOpenFileName and
        // convertBlockData during the SAX callbacks, so they must be set before parsing starts.
        fileUuId = taskParam.getFileUuId();
        fileName = taskParam.getFileName();
        // 初始化当前文件的Excel信息对象:每个文件都不相同,该对象和文件uuid一一对应
        ExcelInfo excelInfo = new ExcelInfo(fileUuId, fileName);
        // Stores the file info under its uuid; getCurrentSheet reads it from this map while
        // parsing and getFileInfo after it.
        excelInfoMap.putIfAbsent(taskParam.getFileUuId(), excelInfo);

        try {
            String filePath = getOpenFileName();
            // On the client the package is opened from the plain file name, elsewhere from the
            // temporary path derived from the file uuid; READ access leaves the file unmodified.
            if (ConfigMDUtil.isClient()) {
                pkg = OPCPackage.open(fileName, PackageAccess.READ);
            } else {
                pkg = OPCPackage.open(filePath, PackageAccess.READ);
            }
            XSSFReader r = new XSSFReader(pkg);
            // Both tables must be loaded before parsing: endElement resolves shared-string indexes
            // through sst, and valueConvert reads number formats from stylesTable.
            sst = r.getSharedStringsTable();
            stylesTable = r.getStylesTable();
            // Creates the parser only on first use; later files reuse the same parser with this
            // object as its handler.
            fetchSheetParser();

            // 解析为业务对象时,解析每个sheet提供了可能
            Iterator<Entry<Integer, String>> iter = taskParam.getSheetIdAndName().entrySet().iterator();
            while (iter.hasNext()) {
                Entry<Integer, String> entry = iter.next();
                sheetIndex = entry.getKey();
                String sheetName = entry.getValue();

                ExcelInfo.ExcelSheetInfo excelSheetInfo = excelInfo.new ExcelSheetInfo(sheetIndex, sheetName);// 创建sheet对应的对象
                excelInfo.add(sheetIndex, excelSheetInfo);

                // A fresh sheet iterator is taken for each requested sheet, and every workbook
                // sheet whose name equals the requested one is parsed. A name with no match adds a
                // sheet info but parses nothing.
                XSSFReader.SheetIterator sheets = (XSSFReader.SheetIterator) r.getSheetsData();
                while (sheets.hasNext()) {
                    InputStream sheet = sheets.next();
                    String tmpSheetName = sheets.getSheetName();
                    if (StringUtils.equals(tmpSheetName, sheetName)) {
                        parser.parse(new InputSource(sheet));
                    }
                }
                initSheetParam();// 重置sheet参数供下一个sheet使用
            }

        } catch (Exception e) {
            // Any failure, including a SAXException raised by the handler for a bad title or a row
            // limit, is wrapped with code 4 and thrown after the package is reverted.
            te = new TaskRunnerException(4, e.getMessage(), e);
            logger.error(e.getMessage(), e);
        } finally {
            if (pkg != null) {
                // revert closes the package without writing anything back to the file.
                pkg.revert();
            }
        }

        if (te != null)
            throw te;
    }

    /**
     * 解析excel文件
     * 
     * @throws TaskRunnerException
     */
    public void parseFile() throws TaskRunnerException {
        // Parses every sheet in workbook order, using the fileUuId and fileName fields, which the
        // title-only constructor sets.
        TaskRunnerException te = null;
        OPCPackage pkg = null;
        // 初始化当前文件的Excel信息对象:每个文件都不相同,该对象和文件uuid一一对应
        ExcelInfo excelInfo = new ExcelInfo(fileUuId, fileName);
        excelInfoMap.putIfAbsent(fileUuId, excelInfo);

        try {
            String filePath = getOpenFileName();
            if (ConfigMDUtil.isClient()) {
                pkg = OPCPackage.open(fileName, PackageAccess.READ);
            } else {
                pkg = OPCPackage.open(filePath, PackageAccess.READ);
            }
            XSSFReader r = new XSSFReader(pkg);
            sst = r.getSharedStringsTable();
            stylesTable = r.getStylesTable();
            fetchSheetParser();

            XSSFReader.SheetIterator sheets = (XSSFReader.SheetIterator) r.getSheetsData();
            InputStream sheet = null;
            while (sheets.hasNext()) {
                try {
                    // sheetIndex is incremented before use, so the first sheet gets number 1 when
                    // the field starts at 0.
                    sheetIndex++;
                    sheet = sheets.next();
                    String sheetName = sheets.getSheetName();

                    ExcelInfo.ExcelSheetInfo excelSheetInfo = excelInfo.new ExcelSheetInfo(sheetIndex, sheetName);// 创建sheet对应的对象
                    excelInfo.add(sheetIndex, excelSheetInfo);

                    InputSource sheetSource = new InputSource(sheet);
                    parser.parse(sheetSource);
                } catch (Exception e) {
                    // A "stopParse" message is the title-only early exit from startElement, so the
                    // loop just moves on to the next sheet; any other failure ends the whole file.
                    if (e.getMessage().equals("stopParse")) {
                        // 只解析标题时的正常中止
                    } else {
                        te = new TaskRunnerException(4, e.getMessage(), e);
                        logger.error(e.getMessage(), e);
                        throw te;
                    }
                } finally {
                    // Runs for every sheet, including one stopped early, so the next sheet starts
                    // at row 0 and column 0.
                    initSheetParam();// 初始化Sheet参数使下一个Sheet循环使用
                    if (sheet != null) {
                        sheet.close();
                    }

                }
            }
        } catch (Exception e) {
            // A failure opening or reading the package ends up here with code 4; the package is
            // reverted in every case.
            te = new TaskRunnerException(4, e.getMessage(), e);
            logger.error(e.getMessage(), e);
            throw te;
        } finally {
            if (pkg != null) {
                pkg.revert();
            }
        }

    }

    /**
     * 解析excel文件
     * 
     * @param type
     *            "GUI"时为客户端
     * @throws TaskRunnerException
     */
    public void parseFile(String type) throws TaskRunnerException {
        // Same flow as parseFile(), except that the caller's type picks the path: "GUI" opens
        // fileName directly, and anything else, including null, opens the temporary path for
        // fileUuId.
        TaskRunnerException te = null;
        OPCPackage pkg = null;
        // 初始化当前文件的Excel信息对象:每个文件都不相同,该对象和文件uuid一一对应
        ExcelInfo excelInfo = new ExcelInfo(fileUuId, fileName);
        excelInfoMap.putIfAbsent(fileUuId, excelInfo);

        try {
            String filePath = getOpenFileName();
            if ("GUI".equals(type)) {
                pkg = OPCPackage.open(fileName, PackageAccess.READ);
            } else {
                pkg = OPCPackage.open(filePath, PackageAccess.READ);
            }
            XSSFReader r = new XSSFReader(pkg);
            sst = r.getSharedStringsTable();
            stylesTable = r.getStylesTable();
            fetchSheetParser();

            XSSFReader.SheetIterator sheets = (XSSFReader.SheetIterator) r.getSheetsData();
            InputStream sheet = null;
            while (sheets.hasNext()) {
                try {
                    sheetIndex++;
                    sheet = sheets.next();
                    String sheetName = sheets.getSheetName();

                    ExcelInfo.ExcelSheetInfo excelSheetInfo = excelInfo.new ExcelSheetInfo(sheetIndex, sheetName);// 创建sheet对应的对象
                    excelInfo.add(sheetIndex, excelSheetInfo);

                    InputSource sheetSource = new InputSource(sheet);
                    parser.parse(sheetSource);
                } catch (Exception e) {
                    if (e.getMessage().equals("stopParse")) {
                        // 只解析标题时的正常中止
                    } else {
                        te = new TaskRunnerException(4, e.getMessage(), e);
                        logger.error(e.getMessage(), e);
                        throw te;
                    }
                } finally {
                    initSheetParam();// 初始化Sheet参数使下一个Sheet循环使用
                    if (sheet != null) {
                        sheet.close();
                    }
                }
            }
        } catch (Exception e) {
            te = new TaskRunnerException(4, e.getMessage(), e);
            logger.error(e.getMessage(), e);
            throw te;
        } finally {
            if (pkg != null) {
                pkg.revert();
            }
        }
    }

    /**
     * 初始化sheet页参数
     * 
     */
    private void initSheetParam() {
        // 初始化sheet参数,立即用于下一个sheet的解析
        curRow = 0;
        // Resets the counters that endElement uses to tell title rows from data rows and to pad
        // skipped columns; hasErrorColumn goes back to false so the next sheet's field-name row
        // sets it again.
        curCol = 0;
        preCol = 0;

        hasErrorColumn = false;
    }

    /**
     * 初始化beginfetchSheetParser:解析标识
     * 
     * @throws SAXException
     */
    public void fetchSheetParser() throws SAXException {
        // Builds the Xerces SAX parser once per instance. Because the content handler is this
        // object, every parse writes into this object's fields.
        if (parser == null) {
            parser = XMLReaderFactory.createXMLReader("org.apache.xerces.parsers.SAXParser");
            // 禁止DOCTYPE声明,防止外部实体注入
            parser.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            parser.setContentHandler(this);
        }

    }

    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {

        // The dimension element comes before the sheet's rows, so the row limit is checked before
        // any row is read; its ref attribute gives the used range, and ExcelUtil derives the row
        // count from it.
        if (name.equals("dimension")) {// sheet工作表开始
            String dim = attributes.getValue("ref");
            int rowCount = ExcelUtil.getSheetRowCount(dim);
            // ----在开始解析sheet数据之前,获取当前行数
            String sheetName = getCurrentSheet().getSheetName();
            // 转义单引号,避免查询语句被篡改
            String safeSheetName = sheetName == null ? null : sheetName.replace("'", "''");
            DIETemplateInfo dieTemplateInfo = new DIETemplateInfo();
            try {
                // Looks up the template's import limit for this sheet name. If the lookup fails,
                // the stack trace is printed and the empty DIETemplateInfo created above is used.
                dieTemplateInfo = DIETemplateFactory.getRemoteInstance().getDIETemplateInfo("select importMaxCount where sheetName = '" + safeSheetName + "'");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 如果导入最大行数大于0，实际导入的数据大于最大数也不让导入
            if (dieTemplateInfo != null && dieTemplateInfo.getImportMaxCount() > 0 && rowCount > dieTemplateInfo.getImportMaxCount()) {
                // Throwing here aborts the sheet's parse, and parseFile wraps the SAXException,
                // with the localized row-limit message, into a TaskRunnerException.
                throw new SAXException(EASResourceJoinUtil.getString("com.dornemex.eas.tools.datatask.DatataskResource", "RowsNumberLimit",
                        new Object[] { dieTemplateInfo.getImportMaxCount() }));
            }
            getCurrentSheet().setRowCount(rowCount);
        }

        // c => cell
        if (name.equals("c")) {
            // For a cell element, t holds the type, r the cell reference such as C5, and s the
            // style index into stylesTable.
            String cellType = attributes.getValue("t");
            String rowStr = attributes.getValue("r"); // 获取行号信息
            String styles = attributes.getValue("s");

            // 列比较简答,只有序列号
            curCol = ExcelUtil.getRowIndex(rowStr);

            // Shared-string (s) and inline-string cells skip numeric formatting in endElement; all
            // other types, including a missing t, go through valueConvert.
            if (cellType != null && (cellType.equals("s") || cellType.equals("inlineStr"))) {
                nextIsString = true;
            } else {
                nextIsString = false;
            }
            // A null stylesIndex makes valueConvert skip the style lookup.
            if (!StringUtils.isEmpty(styles)) {
                stylesIndex = styles;
            } else {
                stylesIndex = null;
            }
        }

        // Because the buffer is cleared at every element start, characters only gathers the text
        // read since the most recent element began, such as the text of a v or t element.
        lastContents.delete(0, lastContents.length()); // 清空单元格内容缓存
        // curRow only reaches 4 after the fourth title row has ended in endElement, so the title
        // is checked when elements of the data area start.
        if (curRow == 4) { // 四行解析完毕
            try {
                checkTemplateTitle(); // 检查标题
            } catch (FileFormatNotStandardException e) {
                SAXException se = new SAXException(e.getMessage(), e);
                throw se;
            }
            // parseFile() and parseFile(String) match this exception message and end the sheet
            // quietly.
            if (isOnlyParseTitle) { // 只解析的标题,不需要解析数据
                SAXException se = new SAXException("stopParse");
                throw se;
            }
        }
    }

    public void endElement(String uri, String localName, String name) throws SAXException {

        // For "s" cells the text of the v element is an index into the shared strings table and is
        // swapped for the entry. Inline string text in t elements is left unchanged. If the
        // lookup fails after the buffer was cleared, the original text is restored.
        if (nextIsString && name.equals("v")) {
            String tmpStr = lastContents.toString();
            try {
                int idx = Integer.parseInt(lastContents.toString());
                lastContents.delete(0, lastContents.length());
                lastContents.append(new XSSFRichTextString(sst.getEntryAt(idx)).toString());
            } catch (Exception e) {
                if (lastContents.length() <= 0)
                    lastContents.append(tmpStr);
            }
        }

        if (name.equals("v") || name.equals("t")) {
            String value = lastContents.toString().trim();
            if (!nextIsString) {
                // 处理数据格式
                value = valueConvert(value);
            }
            // A single space marks a cell that was present but empty; convertBlockData trims it
            // back to an empty string and counts it as blank.
            value = value.equals("") ? " " : value;// 空值用一个空格占位

            // curCol is treated as 1-based, since the value is stored at index curCol - 1. Missing
            // cells between two present ones are filled with empty strings: with preCol 1 and
            // curCol 4, cols is 3, two blanks are inserted at index 1, and the value lands at
            // index 3, giving [A, "", "", D].
            int cols = curCol - preCol;
            if (cols > 1) { // 跳列
                for (int i = 0; i < cols - 1; i++) {
                    rowlist.add(preCol, "");
                }
            }
            preCol = curCol;
            rowlist.add(curCol - 1, value);

        } else if (name.equals("row")) {
            // From the first data row on, the leading ErrorReason column is removed so that list
            // positions match the column numbers getFieldDesc stored with one subtracted; title
            // rows keep that column.
            if (curRow >= 4 && hasErrorColumn && !rowlist.isEmpty()) {
                rowlist.remove(0);// 移出错误列
            }
            // 标题行
            if (curRow <= 3) {
                // Rows 0 to 3 form the title block, and a malformed title aborts the sheet.
                try {
                    optRows(sheetIndex, curRow, rowlist);
                } catch (FileFormatNotStandardException e) {
                    logger.error("read title failed:" + e);
                    SAXException se = new SAXException(e.getMessage(), e);
                    throw se;
                }
            }
            try {
                if (curRow >= 4) {// 含"数据开始行"
                    // put blocks while 500 records are waiting, so parsing pauses until the
                    // consumer catches up. The list can be cleared right after, because
                    // convertBlockData copies each cell value into a DataToken.
                    blocklist.put(convertBlockData(rowlist));
                    rowlist.clear();
                }
            } catch (InterruptedException e) {
                // On interruption, pending records are dropped and the parse is aborted.
                blocklist.clear();
                SAXException se = new SAXException(e.getMessage(), e);
                throw se;
            }
            // The counters move to the next row; curCol and preCol restart so padding begins again
            // at the first column.
            curRow++;
            curCol = 0;
            preCol = 0;
        }

    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may deliver one element's text in several chunks, so each chunk is appended rather
        // than assigned.
        lastContents.append(new String(ch, start, length));
    }

    /**
     * 依据行号获取相应的数据,如: 标题(产品名称/版本)等数据
     * 
     * @param sheetIndex
     *            当前sheet页数
     * @param curRow
     *            当前行索引
     * @param rowlist
     *            当前行数据信息
     * @throws FileFormatNotStandardException
     */
    public void optRows(int sheetIndex, int curRow, List<String> rowlist) throws FileFormatNotStandardException {
        // Each title row fills one part of the sheet's structure info and records its row index;
        // rowlist is cleared here because endElement only clears it for data rows.
        switch (curRow) {
        case 0:
            getProductAndVersion(rowlist);
            this.getCurrentSheet().getRowInfo().setRowOfVersion(curRow);
            rowlist.clear();
            break;
        case 1:
            getObject(rowlist);
            this.getCurrentSheet().getRowInfo().setRowOfObject(curRow);
            rowlist.clear();
            break;
        case 2:
            getFieldName(rowlist);
            this.getCurrentSheet().getRowInfo().setRowOfFieldName(curRow);
            rowlist.clear();
            break;
        case 3:
            getFieldDesc(rowlist);
            this.getCurrentSheet().getRowInfo().setRowOfFieldDesc(curRow);
            this.getCurrentSheet().getRowInfo().setRowOfDataStart(curRow + 1);// 标题为第3行,数据起始控制
            rowlist.clear();
            break;
        default:
            break;
        }
    }

    /**
     * Returns the display text of a non-string cell, chosen by the cell's number format. If
     * anything fails, such as a non-numeric style index or value, the error is logged and the raw
     * text is returned unchanged.
     */
    private String valueConvert(String value) {
        try {
            if (!StringUtils.isEmpty(stylesIndex)) { // 处理数值的格式
                Integer.parseInt(stylesIndex);
                XSSFCellStyle cellStyle = stylesTable.getStyleAt(Integer.parseInt(stylesIndex));

                short formatIndex = cellStyle.getDataFormat();
                String formatString = cellStyle.getDataFormatString();
                // A style without its own format string falls back to POI's built-in format for
                // the index.
                if (formatString == null)
                    formatString = BuiltinFormats.getBuiltinFormat(formatIndex);

                // Unformatted or General decimals are normalized by valueWhenNumberic. Plain
                // integers fail isDigitAndPoint and go on to the date test and then to
                // DataFormatter.
                if ((StringUtils.isEmpty(formatString) || "General".equalsIgnoreCase(formatString)) && this.isDigitAndPoint(value)) {
                    value = this.valueWhenNumberic(value);
                } else if (DateUtil.isADateFormat(formatIndex, formatString)) { // 日期格式转换
                    // The cell value is Excel's day serial number; getJavaDate turns it into a
                    // Date, which is printed as yyyy-MM-dd, so any time of day is dropped.
                    Date date = org.apache.poi.ss.usermodel.DateUtil.getJavaDate(Double.parseDouble(value));
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    value = simpleDateFormat.format(date);
                } else {
                    DataFormatter formatter = new DataFormatter();
                    // Everything from the first underscore on is cut off, since an underscore in
                    // an Excel format reserves padding width; for example #,##0_);(#,##0) becomes
                    // #,##0, which also drops the negative section.
                    if (!StringUtils.isEmpty(formatString) && formatString.indexOf("_") > -1)
                        formatString = formatString.substring(0, formatString.indexOf("_"));
                    value = formatter.formatRawCellContents(Double.parseDouble(value), formatIndex, formatString);
                }
            } else if (this.isDigitAndPoint(value)) {
                value = this.valueWhenNumberic(value);
            }
        } catch (Exception e) {
            logger.error(e);
        }
        return value;
    }

    /**
     * 判断字符串是否数字和.(小数点)
     * 
     * @param value
     * @return
     */
    private boolean isDigitAndPoint(String value) {
        // Only digits-dot-digits strings such as 3.50 return true. Integers such as 42, negatives,
        // exponents and blanks return false, so valueWhenNumberic is not applied to them.
        Pattern p1 = Pattern.compile("^\\d+$");// 整型
        Pattern p2 = Pattern.compile("^\\d+\\.\\d+$");// 带小数的正数

        Matcher m1 = p1.matcher(value);
        Matcher m2 = p2.matcher(value);

        if (m1.matches()) {
            return false;
        } else if (m2.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 数值处理
     * 
     * @param value
     * @return
     */
    private String valueWhenNumberic(String value) {
        // Goes through a double, so 3.50 becomes 3.5 and 2.0 becomes 2 once the trailing .0 is
        // cut; digits beyond a double's precision are lost, so 0.12345678901234567890 comes out as
        // 0.12345678901234568.
        BigDecimal big = new BigDecimal(new Double(value).toString());
        value = big.toString();
        // 如果是整数则后边会多出".0"，去掉
        if (value.endsWith(".0")) {
            value = value.substring(0, value.length() - 2);
        }
        return value;
    }

    /**
     * 抽取产品名和版本
     * 
     * @param rowDatalist
     *            行数据内容
     * @throws FileFormatNotStandardException
     */
    private void getProductAndVersion(List<String> rowDatalist) throws FileFormatNotStandardException {
        // Skips blank cells before the first value; that value must be the configured product name
        // or EAS, otherwise the sheet is rejected. The next non-empty cell after it is taken as
        // the version, so for ["", "EAS", "", "V1"] the product is EAS and the version V1. A row
        // of only blanks sets neither and does not throw.
        int i = 0;
        String tmp = null;
        while (i < rowDatalist.size()) {
            tmp = rowDatalist.get(i);
            if (tmp == null || tmp.trim().equals("")) {
                i++;
                continue;
            } else if (tmp.trim().equals(ExternalDataMeta.productName) || "EAS".equals(tmp.trim())) {
                // 也接受EAS作为产品名
                getCurrentSheet().getStructInfo().setProductName(tmp);
                break;
            } else {
                throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "productNameIncorrent", locale));
            }
        }
        for (int j = i + 1; j < rowDatalist.size(); j++) {
            tmp = rowDatalist.get(j);
            if (tmp == null || tmp.equals(""))
                continue;
            else {
                getCurrentSheet().getStructInfo().setVersion(tmp);
                break;
            }
        }
    }

    /**
     * 抽取对象的英文名称
     * 
     * @param rowDataList
     *            行数据内容
     * @throws FileFormatNotStandardException
     */
    private void getObject(List<String> rowDataList) throws FileFormatNotStandardException {
        // The first non-empty cell of row 1 becomes the object name; later cells are ignored, and
        // an empty row sets nothing.
        String tmp = null;
        for (int i = 0; i < rowDataList.size(); i++) {
            tmp = rowDataList.get(i);
            if (tmp == null || tmp.equals("")) {
                continue;
            } else {
                getCurrentSheet().getStructInfo().setObjectName(tmp);
                break;
            }
        }
    }

    /**
     * 获取字段名
     * 
     * @param rowDataList
     *            行数据内容
     * @throws FileFormatNotStandardException
     */
    private void getFieldName(List<String> rowDataList) throws FileFormatNotStandardException {
        // Keys are list positions in the title row, error column included; the ErrorReason cell
        // only sets hasErrorColumn and gets no key. For [ErrorReason, code, name] the keys are 1
        // for code and 2 for name.
        int i = 0;
        String tmp = "";
        while (i < rowDataList.size()) {
            tmp = rowDataList.get(i).trim();
            if ("ErrorReason".equals(tmp)) { // 存在ErrorReason
                this.hasErrorColumn = true;
            } else if (tmp != null && !tmp.equals("")) {
                fieldKeys.put(new Integer(i), tmp);
            }
            i++;
        }
    }

    /**
     * 获取字段说明
     * 
     * @param rowDatalist
     *            行数据内容
     * @throws FileFormatNotStandardException
     */
    private void getFieldDesc(List<String> rowDatalist) throws FileFormatNotStandardException {
        int i = 0;
        String tmp = "";
        // With an error column, index 0, where that column is expected, is skipped.
        if (this.hasErrorColumn)
            i++;

        while (i < rowDatalist.size()) {
            tmp = rowDatalist.get(i);
            if (tmp == null || tmp.equals("")) {
                i++;
                continue;
            } else {
                FieldPropertyInfo tmpField = new FieldPropertyInfo();
                // Each description is matched to a field name by the same list position that
                // getFieldName used as its key.
                String fieldName = fieldKeys.get(new Integer(i));
                if (fieldName != null) {
                    tmpField.setFieldName(fieldName);
                    // A lone * is rejected; a leading * marks the field as required and is removed
                    // from the description, so *Name becomes Name.
                    if (tmp.indexOf("*") == 0 && tmp.length() == 1) {
                        throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "desIncorrect", locale));
                    }
                    if (tmp.indexOf("*") == 0) {
                        tmpField.setFieldDesc(tmp.substring(1));
                        tmpField.setIsNecessary(true);
                    } else {
                        tmpField.setFieldDesc(tmp);
                    }
                    // With an error column the column number is one lower, because endElement
                    // removes that column from data rows; in the example above, code gets column 0
                    // and name column 1.
                    if (this.hasErrorColumn) {
                        tmpField.setFieldColNumber(i - 1);
                    } else {

                        tmpField.setFieldColNumber(i);
                    }

                }
                getCurrentSheet().getStructInfo().addField(tmpField);
            }
            i++;
        }
    }

    /**
     * 校验模板
     * 
     * @throws FileFormatNotStandardException
     */
    public void checkTemplateTitle() throws FileFormatNotStandardException {
        // Runs once the title rows are read. It first checks the row positions that optRows
        // recorded for the four title rows, then sets the sheet's file and sheet name and compares
        // its structure with the expected one.
        ExternalDataRowInfo rowInfo = this.getCurrentSheet().getRowInfo();
        // 要素检验-检验4行内容是否完整
        if (rowInfo.getRowOfVersion() < 0)
            throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "templateError", locale));

        if (rowInfo.getRowOfObject() <= 0)
            throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "objectNameError", locale));

        if (rowInfo.getRowOfFieldName() <= 0)
            throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "notFoundDefinition", locale));

        if (rowInfo.getRowOfFieldDesc() <= 0)
            throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "definitionError", locale));

        // 要素比对-与标准解决方案比对
        getCurrentSheet().getStructInfo().setFileName(getOpenFileName());
        getCurrentSheet().getStructInfo().setSheetName(getCurrentSheet().getSheetName());
        ExternalStructInfo stand_struct = null;

        // With expMap, the expected structure is taken from the file's ExcelParam by sheet index,
        // so the file uuid must be a key in expMap; without it, the object name from row 1 must be
        // a key in structMap.
        if (expMap != null) {
            stand_struct = expMap.get(this.fileUuId).getStructMap().get(this.sheetIndex);
        } else {
            String solu = this.getCurrentSheet().getStructInfo().getObjectName();
            if (!structMap.containsKey(solu)) {
                throw new FileFormatNotStandardException(EASServerResource.getString("com.dornemex.eas.tools.datatask.DatataskResource", "fileNotMatchSolu", locale));
            }
            stand_struct = structMap.get(solu);
        }
        getCurrentSheet().getStructInfo().setLocale(locale);
        // The comparison itself is done by isSelfStandard, after the locale has been set on the
        // structure info.
        getCurrentSheet().getStructInfo().isSelfStandard(stand_struct);

    }

    /**
     * 将数据转换为Record对象: Map<字段属性值, 字段数据DataToken>
     * 
     * @param outputlist
     *            存储一行数据的容器
     * 
     * @return
     */
    private IRecord convertBlockData(List outputlist) {
        // Builds one record per data row, with one DataToken per expected field, keyed by field
        // name and filled from that field's column number.
        IRecord rec = new SimpleRecord();
        rec.setSheetId(sheetIndex);

        // curRow从0开始,故此处加1
        int rowNum = RecordUtils.convertRowNum(sheetIndex, curRow + 1);
        rec.setRowNum(rowNum);
        rec.setFileUuId(this.fileUuId);

        // An empty list still yields a record with sheet, row number and file uuid set, but with
        // no fields.
        if (outputlist.size() == 0) {
            // 空行直接返回
            return rec;
        }
        int blankCount = 0;
        String cellValue = "";

        List<FieldPropertyInfo> fields = this.getCurrentSheet().getStructInfo().getFieldCollection();
        for (FieldPropertyInfo fi : fields) {
            int tmpColNumber = fi.getFieldColNumber();
            String fieldName = fi.getFieldName() == null ? "" : fi.getFieldName().trim();
            // A field whose column lies past the last cell read gets an empty Label token; with 3
            // cells read, a field at column 5 is filled this way and counted as blank.
            if (tmpColNumber < outputlist.size()) {
                // 如果有数据,将使用数据填充,否则使用空串填充
                DataToken value = new DataToken();
                value.name = fieldName;
                value.desc = fi.getFieldDesc();
                cellValue = (String) outputlist.get(tmpColNumber); // 单元格数据
                value.data = cellValue == null ? "" : cellValue.trim();
                if (value.data.equals(""))
                    blankCount++;
                rec.put(fieldName, value);
            } else {
                // 使用空串填充字段
                DataToken value = new DataToken();
                value.name = fieldName;
                value.type = "Label";
                value.data = "";
                rec.put(fieldName, value);
                blankCount++;
            }
        }

        // 如果当前行全是空串,那么清除该当前对象
        if (blankCount == rec.getMap().size()) {
            rec.getMap().clear();
        }
        return rec;
    }

    /**
     * 判断是否存在有效记录(阻塞取数据)
     * 
     * @return true: 存在 false : 不存在
     * 
     */
    public boolean hasNextRecord() throws TaskRunnerException {
        // Takes at most one item per record: a record already fetched but not yet handed out makes
        // this return true without touching the queue. A queued exception is rethrown, and the end
        // marker yields false.
        try {
            if (rec != null)
                return true;
            Object obj = blocklist.take();
            if (obj instanceof TaskRunnerException) {
                throw (TaskRunnerException) obj;
            } else if (obj instanceof String && obj.toString().equals(endFlag)) {
                return false;
            } else {
                rec = (IRecord) obj;
            }
        } catch (InterruptedException e) {
            // Thread.interrupted clears the interrupt flag so the retried take can block again;
            // the import runner is told to cancel, and the wait restarts.
            Thread.interrupted();
            importRunner.setCancelFlag();
            logger.error(e.getMessage(), e);
            return this.hasNextRecord();
        }
        return true;
    }

    /**
     * 获取下一个记录
     * 
     */
    public IRecord getNextRecord() throws TaskRunnerException {
        // Hands out the record fetched by hasNextRecord and forgets it, so the next hasNextRecord
        // call takes a new item; calling this before any hasNextRecord returns null.
        IRecord rs = rec;
        rec = null;
        return rs;
    }

    /**
     * 获取当前文件(excel)对象
     * 
     * @return
     * 
     */
    private ExcelInfo.ExcelSheetInfo getCurrentSheet() {
        // Depends on fileUuId and sheetIndex as set by the running parseFile, so it only works
        // while a file whose ExcelInfo is stored in excelInfoMap is being parsed.
        ExcelInfo excel = this.excelInfoMap.get(fileUuId);
        return excel.get(sheetIndex);
    }

    /**
     * 依据文件uuid获取当前文件对象
     * 
     * @param fileUuId
     *            文件uuid
     * @return excelinfo对象
     * 
     */
    public IFileInfo getFileInfo(String fileUuId) {
        // Returns null for a uuid that was never stored, since the map's get does so.
        return this.excelInfoMap.get(fileUuId);
    }

    /**
     * 关闭读取器,无需释放资源
     */
    public void close() {
    }

    /**
     * 设置语言环境
     */
    public void setLocacle(Locale l) {
        // The locale selects the language of the title error messages and is passed on to the
        // structure comparison, so it should be set before parsing.
        this.locale = l;
    }

    /**
     * 获取阻塞队列,此处返回null
     * 
     * @return
     */
    public BlockingQueue<?> getBlockingQueue() {
        // Records are only handed out through hasNextRecord and getNextRecord.
        return null;
    }

    /**
     * 当前文件路径,存储临时文件路径/ <br>
     * @return
     */
    public String getOpenFileName() {
        // Derives the temporary save path from the current file uuid through GlobalFunction.
        return GlobalFunction.getFileTempSavePath(fileUuId);
    }

    public void setOpenFileName(String openFileName) {
        this.openFileName = openFileName;
    }

    /**
     * 获取任务的处理结果信息
     * 
     * @return TaskResult
     */
    public TaskResult getTaskResult() {
        TaskResult rs = new TaskResult();
        rs.setTaskEnum(TaskEnum.readerTask);
        // The key is null until setTaskRsKey has been called.
        rs.setKey(getTaskRsKey());
        return rs;
    }

    public String getTaskRsKey() {
        return taskRsKey;
    }

    public void setTaskRsKey(String key) {
        this.taskRsKey = key;
    }

}
