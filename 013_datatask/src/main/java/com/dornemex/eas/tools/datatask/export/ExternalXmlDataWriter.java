/*
 * Builds the export as an in-memory JDOM tree and writes it as UTF-8 XML only when closeWriter
 * runs. writeStruct must come first: it creates the Document around the easrecord root, sets the
 * product, version and object attributes, and adds the struct element with one field entry per
 * column, sorted by column number. Each writeLine appends a record element to records, which
 * closeWriter attaches after struct before output, so the file holds struct and then records.
 * openWriter must run before closeWriter, which writes through the BufferedWriter that openWriter
 * creates.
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.XMLOutputter;

public class ExternalXmlDataWriter implements IExternalDataWriter
{
    
    /**
     * 输出流对象
     */
    private OutputStreamWriter fw = null;
    
    private BufferedWriter bw = null;
    
    private String encoding = "UTF-8";
    
    /**
     * 当前导入文件所描述的数据结构
     */
    private ExternalStructInfo structInfo = null;
    
    private static final String product = "product";
    
    private static final String version = "version";
    
    private static final String objectName = "objectName";
    
    private static final String objectDesc = "objectDesc";
    
    private List<FieldPropertyInfo> fieldsArray = null;
    
    /**
     * The root, struct and records elements are created once per instance and keep every child
     * added to them, so all records stay in memory until closeWriter.
     */
    private Element el = new Element("easrecord");
    
    private Element struct = new Element("struct");
    
    private Element records = new Element("records");
    
    private String fileName = null;
    
    /**
     * Read by setFileName, so it must be set before the file name.
     */
    private boolean isExportTemplate = false;
    
    public void writeStruct(ExternalStructInfo structInfo)
    {
        this.structInfo = structInfo;
        // create record element
        doc = new Document(this.el);
        this.el.setAttribute(product, getNotNullString(structInfo.getProductName()));
        this.el.setAttribute(version, getNotNullString(structInfo.getVersion()));
        this.el.setAttribute(objectName, getNotNullString(structInfo.getObjectName()));
        // Attribute values pass through getNotNullString, so a null property is written as an
        // empty attribute.
        this.el.setAttribute(objectDesc, getNotNullString(structInfo.getObjectDesc()));
        // create struct element
        initStructElement(structInfo);
        this.el.addContent(struct);
    }
    
    /**
     * 初始化struct部分的Element
     * 
     * @param structInfo
     */
    private void initStructElement(ExternalStructInfo structInfo)
    {
        List<FieldPropertyInfo> fields = structInfo.getFieldCollection();
        // Sorts the caller's list in place, and writeLine uses the same order for the fields of
        // each record.
        orderByColNumber(fields);
        this.fieldsArray = fields;
        int size = fields.size();
        for (int i = 0; i < size; i++) {
            FieldPropertyInfo fpi = fields.get(i);
            Element field = new Element("field");
            field.setAttribute("name", getNotNullString(fpi.getFieldName()));
            field.setAttribute("desc", getNotNullString(fpi.getFieldDesc()));
            // isNeed is written as the text true or false.
            field.setAttribute("isNeed", String.valueOf(fpi.getIsNecessary()));
            field.setAttribute("memo", getNotNullString(fpi.getFiledMemo()));
            this.struct.addContent(field);
        }
    }
    
    private String getNotNullString(String str)
    {
        return (str == null ? "" : str);
    }
    
    /**
     * Same exchange sort as in the text writer: ascending by column number, swapping position i
     * with any later j that holds a smaller number.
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
    
    public void writeLine(Map data) throws TaskRunnerException
    {
        
        Element record = new Element("record");
        
        int size = this.fieldsArray.size();
        for (int i = 0; i < size; i++) {
            FieldPropertyInfo fpi = this.fieldsArray.get(i);
            String fieldName = fpi.getFieldName();
            // Only fields present in the map get an element, so a record may have fewer field
            // children than struct has, and map keys missing from the field list are skipped.
            // Values are stored as plain text, and XMLOutputter escapes them on output.
            if (data.containsKey(fieldName)) {
                Object o = data.get(fieldName);
                String oneValue = o.toString();
                Element field = new Element("field");
                field.setAttribute("name", fieldName);
                field.setText(oneValue);
                record.addContent(field);
            }
        }
        this.records.addContent(record);
    }
    
    public boolean isExportTemplate()
    {
        return isExportTemplate;
    }
    
    public void setExportTemplate(boolean isExportTemplate)
    {
        this.isExportTemplate = isExportTemplate;
    }
    
    public void setFileName(String fileName)
    {
        if (this.isExportTemplate) {
            this.fileName = fileName;
        } else {
            // 单dbsql的情况下
            this.fileName = GlobalFunction.getFilePathForServer() + File.separator + fileName;
        }
    }
    
    public String getFileName()
    {
        return this.fileName;
    }
    
    /**
     * If an IOException occurs, it is rethrown as an IllegalStateException.
     */
    public void openWriter() throws TaskRunnerException
    {
        FileOutputStream fop = null;
        File f = new File(this.fileName);
        try {
            if (f.exists()) {
                f.delete();
            }
            fop = new FileOutputStream(f);
            this.fw = new OutputStreamWriter(fop, getCharsetName());
            this.bw = new BufferedWriter(this.fw);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
    
    protected String getCharsetName()
    {
        return encoding;
    }
    
    private Document doc = null;
    
    public void closeWriter() throws TaskRunnerException
    {
        
        // Without writeStruct there is no document, so nothing is written and the file created by
        // openWriter stays empty.
        if (doc == null) {
            return;
        }
        // records is attached only at this point, so it follows struct and holds every record
        // written so far.
        this.el.addContent(records);
        XMLOutputter outputter = new XMLOutputter();
        // An output failure is held until both streams are closed. The partial file is then
        // deleted and the failure is rethrown.
        IOException failure = null;
        try {
            outputter.output(this.doc, this.bw);
        } catch (IOException e) {
            failure = e;
        }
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
        // Clearing doc makes any later call return at the check above.
        this.doc = null;
        if (failure != null) {
            new File(this.fileName).delete();
            throw new IllegalStateException(failure);
        }
    }
    
    private Locale lc = null;
    
	public void setLocacle(Locale l) {
		this.lc = l;
	}

	public Locale getLocacle() {
		return this.lc;
	}
    
}
