/*
 * Imports records sent by an outside caller through an import template and exports a template's
 * data as XML text. _importData and _importBizData each turn their input into an ordered list of
 * field maps and hand it to importRecords. importRecords looks the template up once, runs each
 * record through the transmissions and returns one status row per record. A failing record is
 * logged and marked without stopping the others. _exportData runs the template's export task into
 * a file under the server folder, named by a fresh uuid, reads the file back as text and always
 * deletes it.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tools.datatask.DatataskException;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.DefaultDataTransmission;
import com.dornemex.eas.tools.datatask.IDataTransmission;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.log.TaskLogUtil;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.tools.datatask.task.TaskExportEASDataRunner;
import com.dornemex.eas.tools.datatask.task.TaskExternalCode;
import com.dornemex.eas.tools.datatask.task.TaskTemplateAdapter;
import com.dornemex.eas.tools.datatask.task.TaskUtil;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Data exchange for outside systems (the WSExternalDataExchangeFacade web service): records are
 * imported through a template's data transmission, data is exported as the template's XML file.
 * An import result is one row per record: {row number, "0" ok / "1" failed, message}.
 */
public class ExternalDataExchangeFacadeControllerBean extends AbstractExternalDataExchangeFacadeControllerBean
{
    /**
     * Gets each failing record's exception with its stack trace, while the caller only receives
     * the message.
     */
    private static Logger logger = Logger.getLogger(ExternalDataExchangeFacadeControllerBean.class);

    /**
     * Returns param unchanged, so a caller can check that the service answers.
     */
    protected String _test(Context ctx, String param) throws BOSException
    {
        return param;
    }

    /**
     * key[i] names data[i], and the result always has exactly one row; for example key
     * {"number","name"} with data {"A01","Widget"} makes one record {number=A01, name=Widget}.
     */
    protected String[][] _importData(Context ctx, String easTemplateNumber, String[] key, String[] data, boolean isUpdate) throws BOSException, DatataskException
    {
        // Equal-length empty arrays pass this check and give one record with no fields.
        if (key == null || data == null || key.length != data.length)
            throw new BOSException("The keys and the values must have the same length.");
        // A LinkedHashMap keeps the caller's field order; a repeated key keeps its first position
        // but takes the last value.
        Map<String, String> rec = new LinkedHashMap<String, String>();
        for (int i = 0; i < key.length; i++)
            rec.put(key[i], data[i]);
        List<Map<String, String>> recs = new ArrayList<Map<String, String>>();
        recs.add(rec);
        return importRecords(ctx, easTemplateNumber, recs, isUpdate);
    }

    /**
     * xmlData: a root element whose child elements are the records; a record's fields are its
     * child elements (name -> text) or its attributes.
     */
    protected String[][] _importBizData(Context ctx, String easTemplaeNum, String xmlData, boolean isUpdate) throws BOSException
    {
        List<Map<String, String>> recs = new ArrayList<Map<String, String>>();
        try {
            SAXReader reader = new SAXReader();
            // These three features stop the parser from loading external entities or DTDs, so only
            // the given string is read.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document doc = reader.read(new StringReader(xmlData));
            for (Iterator it = doc.getRootElement().elementIterator(); it.hasNext();) {
                Element r = (Element) it.next();
                Map<String, String> rec = new LinkedHashMap<String, String>();
                // Attributes go in first and child elements after them, so a child element with
                // the same field name overwrites the attribute's value.
                for (Iterator a = r.attributeIterator(); a.hasNext();) {
                    Attribute at = (Attribute) a.next();
                    rec.put(at.getName(), at.getValue());
                }
                for (Iterator f = r.elementIterator(); f.hasNext();) {
                    Element e = (Element) f.next();
                    // A child's name attribute, when present, names the field instead of its tag,
                    // and the text is trimmed; for example <f name="code"> A1 </f> gives code=A1.
                    rec.put(e.attributeValue("name") != null ? e.attributeValue("name") : e.getName(), e.getTextTrim());
                }
                recs.add(rec);
            }
        } catch (Exception e) {
            // Any parse failure ends the call before a single record has been imported.
            throw new BOSException("Cannot read the data: " + e.getMessage(), e);
        }
        try {
            return importRecords(ctx, easTemplaeNum, recs, isUpdate);
        } catch (DatataskException e) {
            // Wrapped because this method declares only BOSException.
            throw new BOSException(e);
        }
    }

    private String[][] importRecords(Context ctx, String number, List<Map<String, String>> recs, boolean isUpdate) throws BOSException, DatataskException
    {
        // The template is looked up once and shared by every record.
        TaskExternalCode task = TaskTemplateAdapter.getTaskExternalCode(number, ctx);
        if (task == null)
            throw new BOSException("No import/export template numbered " + number);
        boolean code = TaskUtil.isCodeImplementTrans(task);
        // userDefine is forced on whenever code is off, so every record always runs through at
        // least one transmission.
        boolean userDefine = TaskUtil.isUserDefineTrans(task) || !code;
        Map param = new HashMap();
        // isUpdate picks mode 16 and otherwise 8; each transmission later gets its own copy of
        // this map.
        param.put(IDataTransmission.DATATASKMODE, Integer.valueOf(isUpdate ? 16 : 8));
        // One row per record in input order; an empty list gives an empty array.
        String[][] result = new String[recs.size()][];
        for (int i = 0; i < recs.size(); i++) {
            Map<String, DataToken> hsData = new LinkedHashMap<String, DataToken>();
            for (Map.Entry<String, String> e : recs.get(i).entrySet())
                hsData.put(e.getKey(), new DataToken(e.getKey(), e.getValue()));
            // Each record has its own try, so one failure marks only that row with "1" and the
            // loop goes on.
            try {
                // A new DefaultDataTransmission is built for every record, so no state carries
                // over from the previous record.
                DefaultDataTransmission def = new DefaultDataTransmission(ctx);
                def.setDIETemplateInfo(task.getDIETemplateInfo());
                def.setContext(ctx);
                def.setCodeImplementTrans(code);
                def.setUserDefineTrans(userDefine);
                def.setContextParameter(new HashMap(param));
                CoreBaseInfo info = null;
                IDataTransmission trans = def;
                if (code) {
                    // The template's class is loaded and built through its no-argument constructor
                    // for every record; its transmit result is then passed on to def when
                    // userDefine is also set.
                    trans = (IDataTransmission) Class.forName(task.getDataTransmissionClassName()).getDeclaredConstructor().newInstance();
                    trans.setContextParameter(new HashMap(param));
                    info = trans.transmit(hsData, ctx);
                }
                if (userDefine)
                    info = def.transmit(hsData, info);
                // Submits through the custom class when code is set, and otherwise through def.
                trans.submit(info, ctx);
                // Row numbers start at 1: the third record reports "3".
                result[i] = new String[] {String.valueOf(i + 1), "0", ""};
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                // Exceptions without a message report their toString instead.
                result[i] = new String[] {String.valueOf(i + 1), "1", e.getMessage() == null ? e.toString() : e.getMessage()};
            }
        }
        return result;
    }

    /** The template's data as its XML export file; mainQueryPK/mainQuery choose the query and the filter. */
    protected String _exportData(Context ctx, String easTemplateNumber, String mainQueryPK, String mainQuery) throws BOSException, DatataskException
    {
        TaskExternalCode task = TaskTemplateAdapter.getTaskExternalCode(easTemplateNumber, ctx);
        if (task == null)
            throw new BOSException("No import/export template numbered " + easTemplateNumber);
        DatataskParameter dp = new DatataskParameter();
        // One uuid names the export file, the task log and the task, so this run's log can be
        // found and cleared afterwards.
        String uuid = GlobalFunction.getUuID();
        dp.setSolutionName(easTemplateNumber);
        dp.datataskMode = 1;
        dp.setFileType("xml");
        dp.setFileUuId(uuid);
        dp.setLogUuID(uuid);
        File dir = new File(GlobalFunction.getFilePathForServer());
        // The server folder is created if it is missing.
        dir.mkdirs();
        File out = new File(dir, uuid + ".xml");
        // the xml writer puts the file into the server folder itself
        dp.setOpenFileName(out.getName());
        dp.getContextParam().put("context", ctx);
        // Only non-null query settings are put into the context map.
        if (mainQueryPK != null)
            dp.getContextParam().put("mainQueryPK", mainQueryPK);
        if (mainQuery != null)
            dp.getContextParam().put("mainQuery", mainQuery);
        task.setTaskUuID(uuid);
        task.setTaskParameter(dp);
        try {
            task.run(new TaskExportEASDataRunner(task, ctx));
            TaskLog log = TaskLogUtil.getLog(uuid);
            // The log is read and then cleared, so it does not outlive this call.
            TaskLogUtil.clearLog(uuid);
            if (!out.isFile()) {
                // If no file was written, the first logged error subject becomes the message, or
                // "nothing exported" if the log has none.
                String msg = log != null && log.getErrorDetailCount() > 0 ? log.getErrorSubject(0) : "nothing exported";
                throw new BOSException(msg);
            }
            byte[] b = Files.readAllBytes(out.toPath());
            // Up to the first 100 bytes are read as ISO-8859-1, which maps every byte to one char,
            // to find the XML declaration's encoding; for example encoding="GBK" decodes the file
            // as GBK, and a missing declaration falls back to UTF-8.
            String head = new String(b, 0, Math.min(b.length, 100), "ISO-8859-1");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("encoding=[\"']([^\"']+)").matcher(head);
            return new String(b, m.find() ? Charset.forName(m.group(1)) : Charset.forName("UTF-8"));
        } catch (DatataskException e) {
            // DatataskException is passed on unchanged; every other failure is wrapped in a
            // BOSException.
            throw e;
        } catch (Exception e) {
            throw new BOSException(e);
        } finally {
            // The export file is deleted on every path, including failures.
            out.delete();
        }
    }
}
