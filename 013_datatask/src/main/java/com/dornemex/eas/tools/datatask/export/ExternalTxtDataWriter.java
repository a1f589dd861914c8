/*
 * Writes exported records as a delimited text file in GBK, flushing after every line. Calls must
 * follow the order openWriter, writeStruct, any number of writeLine, then closeWriter:
 * writeOneLine uses the BufferedWriter that openWriter creates, and writeLine walks the field list
 * that writeStruct sorts and stores. The header has a product/version line and an object
 * name/description line, then a row of field names and a row of field descriptions, then an
 * optional comment block. Each data row lists its values in the same column order as the header.
 */
package com.dornemex.eas.tools.datatask.export;

import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;
import com.dornemex.eas.tools.datatask.task.util.TaskRunnerException;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

public class ExternalTxtDataWriter implements IExternalDataWriter
{
    
    private static Logger logger = Logger.getLogger(ExternalTxtDataWriter.class);
    
    /**
     * Field initializers, including longDateParses, run before this body, so the list exists when
     * the three parse formats are added. tryParseLongDate tries them in this order.
     */
    public ExternalTxtDataWriter()
    {
        String[] longDateFormats = { "yyyy-MM-dd HH:mm:ss.S", "yyyy/MM/dd HH:mm:ss.S",
                "MM/dd/yyyy HH:mm:ss.S" };
        for (String format : longDateFormats) {
            longDateParses.add(new SimpleDateFormat(format));
        }
    }
    
    /**
     * 导出文件名
     */
    private String _fileName = null;
    
    /**
     * 输出流
     */
    private OutputStreamWriter fw = null;
    
    private BufferedWriter bw = null;
    
    /**
     * 列与列之间的分隔符
     */
    private String delimeter = ",";
    
    /**
     * 当前导入文件所描述的数据结构
     */
    private ExternalStructInfo structInfo = null;
    
    private List<FieldPropertyInfo> fieldsArray = null;
    
    private Locale locale = null;
    
    /**
     * Read by setFileName, so it must be set before the file name for it to take effect.
     */
    private boolean isExportTemplate = false;
    
    /**
     * 指定数据写入到文本文件
     */
    public void writeStruct(ExternalStructInfo structInfo)
    {
        this.structInfo = structInfo;
        StringBuffer sb = new StringBuffer();
        // 写入第一行：系统名称\版本
        sb.append(structInfo.getProductName()).append(this.delimeter).append(
                structInfo.getVersion());
        
        // 核心对象名称\对象描述
        writeOneLine(sb.toString());
        sb.setLength(0);
        sb.append(structInfo.getObjectName()).append(this.delimeter).append(
                structInfo.getObjectDesc());
        // 与核心对象结构相关的属性对象列表
        writeOneLine(sb.toString());
        
        // 依次写入字段每行的字段信息，字段的名称，描述及是否可为空等信息
        // 写入字段名
        sb.setLength(0);
        List<FieldPropertyInfo> fields = structInfo.getFieldCollection();
        
        // Sorts the list from getFieldCollection in place, so the caller's collection is reordered
        // too. Both header rows and every data row follow this order.
        orderByColNumber(fields);
        this.fieldsArray = fields;
        int size = fields.size();
        StringBuffer sb1 = new StringBuffer();
        String fieldDesc = "";
        for (int i = 0; i < size; i++) {
            FieldPropertyInfo fpi = fields.get(i);
            sb.append(fpi.getFieldName());
            // 是否可为空
            fieldDesc = fpi.getFieldDesc();
            logger.info("field description:" + fieldDesc);
            // Required fields get a leading asterisk in the description row, e.g. a required field
            // described as Code is written as *Code.
            if (fpi.getIsNecessary())
                fieldDesc = "*" + fieldDesc;
            sb1.append(fieldDesc);
            // The delimiter goes only between entries, so neither header row ends with a
            // delimiter.
            if (i != size - 1) {
                sb.append(this.delimeter);
                sb1.append(this.delimeter);
            }
        }
        this.writeOneLine(sb.toString());
        this.writeOneLine(sb1.toString());
        // The comment block is written only for a non-null, non-empty comment, framed by two
        // marker lines.
        if (structInfo.getComment() != null && !(structInfo.getComment().equals(""))) {
            writeOneLine("/*****");
            writeOneLine(structInfo.getComment());
            writeOneLine("//*****");
        }
        
    }
    
    /**
     * Exchange sort ascending by getFieldColNumber: each position i is compared with every later
     * j, and the two are swapped when i holds the larger number. For column numbers 3,1,2 the pass
     * for i=0 gives 1,3,2 and the pass for i=1 gives 1,2,3. Equal numbers are never swapped
     * directly, but other swaps can still change their relative order. Lists of zero or one
     * entries return unchanged.
     */
    private void orderByColNumber(List<FieldPropertyInfo> fields)
    {
        if (fields == null || fields.size() <= 1)
            return;
        int size = fields.size();
        for (int i = 0; i < size - 1; i++) {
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
     * 本方法向文件中写入一行内容
     * 
     * @param str
     */
    private void writeOneLine(String str)
    {
        // bw must be opened by openWriter first, otherwise the NullPointerException propagates.
        // IOExceptions are rethrown unchecked, and every line is flushed as soon as it is written.
        try {
            this.bw.write(str);
            this.bw.newLine();
            this.bw.flush();
        } catch (IOException e) {
            // 写入异常向上抛出
            throw new RuntimeException(e);
        }
    }
    
    /**
     * 
     * @param data
     *            字段名与其值之间的映射
     */
    public void writeLine(Map data)
    {
        // A null or empty map yields a blank line rather than a row of empty columns.
        if (data == null || data.size() <= 0) {
            this.writeOneLine("");
            return;
        }
        int size = this.fieldsArray.size();
        StringBuffer sb = new StringBuffer();
        // Each configured field yields one value followed by the delimiter, including the last, so
        // a row of three fields ends with a delimiter after the third value. Map keys not among
        // the fields are ignored, and a missing field becomes an empty column.
        for (int i = 0; i < size; i++) {
            FieldPropertyInfo fpi = this.fieldsArray.get(i);
            String fieldName = fpi.getFieldName();
            if (data.containsKey(fieldName)) {
                Object o = data.get(fieldName);
                String oneValue = toString(o);
                // 防止值被表格软件当作公式解析
                if (oneValue.startsWith("=") || oneValue.startsWith("@") || oneValue.startsWith("+")
                        || oneValue.startsWith("-")) {
                    oneValue = "'" + oneValue;
                }
                sb.append(convertDelimeter(oneValue)).append(this.delimeter);
            } else {
                sb.append(convertDelimeter("")).append(this.delimeter);
            }
        }
        this.writeOneLine(sb.toString());
        
    }
    
    /**
     * Null becomes empty text, and Date and Calendar values are formatted as yyyy-MM-dd HH:mm:ss.
     * Any other value is formatted the same way only if its text parses with one of the long
     * formats; otherwise its toString is used.
     */
    private String toString(Object o)
    {
        if (o == null) {
            return "";
        }
        if (o instanceof Date) {
            return formatDate((Date) o);
        } else if (o instanceof Calendar) {
            return formatDate((Calendar) o);
        } else {
            // A string in a form such as yyyy-MM-dd HH:mm:ss.S is rewritten in the shorter form,
            // which drops the fraction of a second.
            Date date = tryParseLongDate(o.toString());
            if (date != null) {
                return dateFormat.format(date);
            } else {
                return o.toString();
            }
        }
    }
    
    private String formatDate(Date date)
    {
        return dateFormat.format(date);
    }
    
    private String formatDate(Calendar calendar)
    {
        return formatDate(calendar.getTime());
    }
    
    private List<SimpleDateFormat> longDateParses = new ArrayList<SimpleDateFormat>();
    
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    /**
     * Returns the first successful parse, or null when every format fails.
     * DateFormat.parse(String) reads from the start of the text and ignores whatever follows the
     * matched date, and SimpleDateFormat is lenient by default, so a string that merely begins
     * with a date also matches.
     */
    private Date tryParseLongDate(String str)
    {
        for (SimpleDateFormat simpleDateFormat : longDateParses) {
            try {
                Date date = simpleDateFormat.parse(str);
                if (date == null) {
                    continue;
                }
                return date;
            } catch (Exception ex) {
                continue;
            }
        }
        return null;
    }
    
    /**
     * Only a comma triggers quoting, which matches the delimeter value. The value is wrapped in
     * double quotes, with any inner double quote doubled.
     */
    private String convertDelimeter(String value)
    {
        if (value == null) {
            return "";
        }
        int delimiterIndex = value.indexOf(",");
        
        if (delimiterIndex == -1) {
            return value;
        }
        if (delimiterIndex != -1) {
            value = "\"" + value.replace("\"", "\"\"") + "\"";
            return value;
        }
        return value;
        
    }
    
    public boolean isExportTemplate()
    {
        return this.isExportTemplate;
    }
    
    public void setExportTemplate(boolean isExportTemplate)
    {
        this.isExportTemplate = isExportTemplate;
    }
    
    /**
     * Template exports use the name as given. Other exports place the file under the directory
     * returned by GlobalFunction.getFilePathForServer.
     */
    public void setFileName(String fileName)
    {
        if (this.isExportTemplate) {
            this._fileName = fileName;
        } else {
            // 单dbsql的情况下
            this._fileName = GlobalFunction.getFilePathForServer() + File.separator + fileName;
        }
        
    }
    
    public String getFileName()
    {
        return this._fileName;
    }
    
    /**
     * An existing file is deleted first. If an IOException occurs, it is rethrown unchecked with
     * its cause.
     */
    public void openWriter() throws TaskRunnerException
    {
        File f = new File(this._fileName);
        FileOutputStream fop = null;
        try {
            if (f.exists()) {
                f.delete();
            }
            fop = new FileOutputStream(f);
            // The charset comes from getCharsetName, which subclasses may override; here it is
            // GBK.
            this.fw = new OutputStreamWriter(fop, getCharsetName());
            this.bw = new BufferedWriter(this.fw);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    protected String getCharsetName()
    {
        return "gbk";
    }
    
    /**
     * Because writeOneLine flushes every line, no written text is still buffered at close. Close
     * errors are ignored, and both fields are nulled so a second call does nothing.
     */
    public void closeWriter() throws TaskRunnerException
    {
        if (this.fw != null) {
            try {
                this.fw.close();
            } catch (IOException e) {
            }
            this.fw = null;
        }
        if (this.bw != null) {
            try {
                this.bw.close();
            } catch (IOException e) {
            }
            this.bw = null;
        }
    }

	public void setLocacle(Locale l) {
		this.locale = l;
	}

	public Locale getLocacle() {
		return this.locale;
	}
}
