/*
 * Turns the rows of the listed tables into a data script. It writes delete statements from the
 * export implementation, then one insert per selected row, then an upgrade section where each
 * insert is guarded by an "if not exists" check. When the export implementation asks for XML,
 * tables with BLOB, CLOB or NCLOB columns instead go into an XML document that pairs each insert
 * with its large-object values. deal is the only entry point: it sets the shared export
 * implementation and writers used by the private helpers, and stores the script and XML bytes on
 * the DEBaseInfo.
 */
package com.dornemex.eas.tools.datatask.app;

import com.dornemex.bos.BOSException;
import com.dornemex.eas.tools.datatask.DEBaseInfo;
import com.dornemex.eas.tools.datatask.DEDataExportFactory;
import com.dornemex.eas.tools.datatask.DEDataExportImplHelper;
import com.dornemex.eas.tools.datatask.DEKSQLData;
import com.dornemex.eas.tools.datatask.DEScriptTypeEnum;
import com.dornemex.eas.tools.datatask.IDEDataExport;
import com.dornemex.eas.util.BASE64Encoder;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.dom4j.tree.DefaultElement;

public class DEDataDealCenter {
    private DEBaseInfo dEBaseInfo = null;
    private DEScriptTypeEnum scType = null;
    private String nameStr = null;
    /**
     * Created in deal over an in-memory UTF-8 buffer and shared by every helper, so all script
     * text lands in one stream in call order.
     */
    private BufferedWriter sqlOut = null;
    private XMLWriter xmlOut = null;
    /**
     * Items from every XML-routed table of the run accumulate under this one root and are written
     * once at the end of deal.
     */
    private Element root = new DefaultElement("doc");
    private Document doc = DocumentHelper.createDocument(root);
    /**
     * Set once any table goes to XML and never cleared, so an instance serves a single deal call;
     * it decides whether the document is written at all.
     */
    private boolean isBlobOrClob = false;
    /**
     * Assigned in deal and read by dealSql and dealXml, which therefore depend on deal running
     * first.
     */
    private IDEDataExport iDEDataExport = null;
    Logger logger =Logger.getLogger(DEDataDealCenter.class);
    public DEDataDealCenter(DEBaseInfo dEBaseInfo) {
        this.scType = dEBaseInfo.CUR_SCTYPE;
        // Appended after every insert statement in the script as its terminator.
        this.nameStr =  dEBaseInfo.CUR_CHAR_SEPERATOR;
        this.dEBaseInfo = dEBaseInfo;
    }

    public void deal(List tableList, Connection con) throws BOSException, IOException {
        ByteArrayOutputStream basqlout = new ByteArrayOutputStream();
        iDEDataExport =DEDataExportFactory.getDataExportImpl(dEBaseInfo.ExportDataType);
        // The ids are stored back on dEBaseInfo for reuse below: the first pass hands the whole
        // string to insertData, and the upgrade pass splits it on commas into single ids.
        dEBaseInfo.fidStr =DEDataExportImplHelper.addSeperator(
        		iDEDataExport.getFidByNumber(dEBaseInfo, tableList, dEBaseInfo.numberStr, con));
        sqlOut = new BufferedWriter(new OutputStreamWriter(basqlout, "utf-8"));

        OutputFormat otf = OutputFormat.createPrettyPrint();
        otf.setTrimText(false);//保留字符串中空格符、回车符
        otf.setNewlines(true);//使得每一标签单独一行
        StringWriter stringWriter = new StringWriter(1024);
        xmlOut = new XMLWriter(stringWriter, otf);
        // Deletes come first, one per line; a null array writes nothing.
        String[] delStr = iDEDataExport.getDelStr(dEBaseInfo, tableList, dEBaseInfo.fidStr, con);
        if (delStr != null) {
            for (int i = 0; i < delStr.length; i++) {
                sqlOut.write(delStr[i]);
                sqlOut.newLine();
            }
        }
        // insert into data
        for (int i = 0; i < tableList.size(); i++) {
            String tableName = (String)tableList.get(i);
            // First pass: each table with the full id string and no guard, giving plain inserts,
            // or XML items for LOB tables, in table-list order.
            insertData(tableName, dEBaseInfo.fidStr, con, delStr, false);
        }
        // Written only if some table went to XML in the first pass; otherwise the string writer
        // stays empty.
        if(isBlobOrClob&&iDEDataExport.isGenXml()){
        	xmlOut.write(doc);
        }
        // upgrade file content
        sqlOut.newLine();
        sqlOut.write("--add upgrade script ");
        sqlOut.newLine();
    	// Upgrade pass walks tables and ids in reverse, one call per single id, with hasUpdate
    	// set. For tables [A, B] and ids "x,y" the order is B/y, B/x, A/y, A/x. Empty pieces of
    	// the split are skipped, and XML-routed tables add nothing here.
    	for (int i=tableList.size()-1;i>=0;i--){
    		String tableName = (String) tableList.get(i);
    		String[] fids = dEBaseInfo.fidStr.split(",");
    		for (int j=fids.length-1;j>=0;j--){
    			String fidStr = fids[j];
    			if (!StringUtils.isEmpty(fidStr)){
    				insertData(tableName, fidStr, con, delStr, true);
    			}
    		}
    	}

        // Needed before toByteArray, or text still buffered in the writer would be missing from
        // dEBaseInfo.sql.
        sqlOut.flush();
        dEBaseInfo.sql = basqlout.toByteArray();
        dEBaseInfo.xml = stringWriter.toString().getBytes("utf-8");
    }

    /**
     * Writes the guard that precedes an upgrade insert, without a line break. With a FID column
     * the check targets the current row, e.g. table T_X and fid abc give: if not exists (select *
     * from T_X where fid ='abc'). Otherwise the export implementation's where clause for the id is
     * used, so all rows of that table share one check.
     */
    private void addCondition(String tableName, String fidStr, BufferedWriter out, Connection con, ResultSet rs)
        throws IOException, BOSException, SQLException {
        // if contain fid tag
        StringBuffer whereStr = new StringBuffer();

        if (hasPK(rs)) {
            whereStr.append(" where fid ='").append(rs.getString("fid"))
                .append("'");
        } else {
        	IDEDataExport iDEDataExport =DEDataExportFactory.getDataExportImpl(dEBaseInfo.ExportDataType);
            whereStr.append(iDEDataExport.getWhereStr(dEBaseInfo,tableName, fidStr, con));
        }
        out.write("if not exists (select * from ");
        out.write(tableName);
        out.write(whereStr.toString());
        out.write(")");
    }

    /**
     * True when any column is named FID, ignoring case; rs must still be open because its metadata
     * is read.
     */
    private boolean hasPK(ResultSet rs) throws SQLException {
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
            if ("FID".equalsIgnoreCase(rs.getMetaData().getColumnName(i))) {
                return true;
            }
        }
        return false;
    }
    /**
     * Selects the table's rows for the given ids and routes them to dealXml or dealSql. Null or
     * blank table names produce no output; otherwise a blank line always precedes the block, even
     * with no matching rows. SQLException is wrapped in BOSException, and the result set and
     * statement are closed in every case.
     */
    private void insertData(String tableName, String fidStr, Connection con, String[] del, boolean hasUpdate)
        throws BOSException, IOException {
        if (tableName == null || tableName.trim().length() == 0) {
            return;
        }
        ResultSet result = null;
        Statement statement = null;
        ResultSetMetaData restmd = null;
        sqlOut.newLine();
        try {
            statement = con.createStatement();
            IDEDataExport iDEDataExport =DEDataExportFactory.getDataExportImpl(dEBaseInfo.ExportDataType);
            String whereStr = iDEDataExport.getWhereStr(dEBaseInfo,tableName, fidStr, con);

            String sqlquery = "select * from " + tableName + whereStr;
            result = statement.executeQuery(sqlquery);
            restmd = result.getMetaData();
            // colNames lists every column in metadata order, joined by " , "; colsName and
            // colsType collect only BLOB, CLOB and NCLOB columns, counted by idx.
            StringBuffer colNames = new StringBuffer(125);
            int colCount = restmd.getColumnCount();
            String[] colsName = new String[colCount];
            String[] colsType = new String[colCount];
            int idx = 0;
            boolean hasBlobOrClob = false;
            for (int i = 1; i <= colCount; i++) {
                if (i == 1) {
                    colNames.append(restmd.getColumnName(i));
                } else {
                    colNames.append(" , ").append(restmd.getColumnName(i));
                }
                int type = restmd.getColumnType(i);
                if (type == Types.BLOB) {
                    hasBlobOrClob = true;
                    colsName[idx] = restmd.getColumnName(i);
                    colsType[idx] = "BLOB";
                    idx ++;
                } else if (type == Types.CLOB) {
                    hasBlobOrClob = true;
                    colsName[idx] = restmd.getColumnName(i);
                    colsType[idx] = "CLOB";
                    idx ++;
                } else if (type == Types.NCLOB) {//nclob类型
                	hasBlobOrClob = true;
                    colsName[idx] = restmd.getColumnName(i);
                    colsType[idx] = "NCLOB";
                    idx ++;
                }
            }
            // Example: columns FID, FDATA (BLOB), FNAME, FTEXT (CLOB) give colNames "FID , FDATA ,
            // FNAME , FTEXT" and, trimmed to idx = 2, [FDATA, FTEXT] with types [BLOB, CLOB]. Such
            // a table goes to XML only on the first pass. LOB tables without XML generation, like
            // all other tables, go to dealSql.
            if (hasBlobOrClob&&iDEDataExport.isGenXml()) {
            	isBlobOrClob = true;
            	if (!hasUpdate){
	                String[] colsName2 = new String[idx];
	                String[] colsType2 = new String[idx];
	                System.arraycopy(colsName, 0, colsName2, 0, idx);
	                System.arraycopy(colsType, 0, colsType2, 0, idx);
	                // 处理xml文件
	                dealXml(tableName, result, colNames, colsName2, colsType2);
            	}
            } else { // 处理sql文件
                dealSql(tableName, fidStr, con, hasUpdate, result, colNames);
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        } finally {
            SQLUtils.cleanup(result, statement);
        }
    }

    /**
     * Writes one insert per row, ended by nameStr; on the upgrade pass each insert sits on the
     * line after its guard. Values come from DEKSQLData.dealData per column in colNames order
     * under the KSQL script type. A closing comment counts the rows, e.g. --T_X:RowCount=3.
     */
    private void dealSql(String tableName, String fidStr, Connection con, boolean hasUpdate, ResultSet result,
            StringBuffer colNames)
        throws SQLException, IOException, BOSException {
        int iAllRow = 0;
        ResultSetMetaData restmd = result.getMetaData();
        int numberOfColumns = restmd.getColumnCount();
        while (result.next()) {
            iAllRow ++;
            if (hasUpdate){
	            addCondition(tableName, fidStr, sqlOut, con, result);
	            sqlOut.newLine();
            }
            sqlOut.write("insert into ");
            sqlOut.write(tableName);
            sqlOut.write(" (");
            sqlOut.write(colNames.toString());
            sqlOut.write(")  values( ");
            if (DEScriptTypeEnum.KSQL == scType) {
                for (int i = 1; i <= numberOfColumns; i++) {
                    if (i > 1){
                        sqlOut.write(",");
                    }
                    sqlOut.write(DEKSQLData.dealData(result, i ,iDEDataExport.isGenXml(),dEBaseInfo));
                }
            }
            sqlOut.write(")");
            sqlOut.write(nameStr);
            sqlOut.newLine();
        }
        sqlOut.newLine();
        sqlOut.write("--" + tableName + ":RowCount=" + iAllRow);
        sqlOut.newLine();
        sqlOut.flush();
    }

    /**
     * Adds one item per row to the shared root. The item holds a sql child with the insert text,
     * without the nameStr terminator, and a para child with one element per LOB column, named
     * after that column. BLOB bytes are Base64 encoded, CLOB and NCLOB text is added as is, and a
     * null value leaves the element empty.
     */
    private void dealXml(String tableName, ResultSet result, StringBuffer colNames, String[] colsName, String[] colsType)
        throws SQLException, IOException, BOSException {
        StringBuffer sqlStr = new StringBuffer();
        ResultSetMetaData restmd = result.getMetaData();
        int numberOfColumns = restmd.getColumnCount();
        BASE64Encoder encode = new BASE64Encoder();
        while (result.next()) {
            // The buffer is reused for every row, so it must be reset before the next statement is
            // built.
            sqlStr.setLength(0);
            Element item = new DefaultElement("item");
            Element sql = new DefaultElement("sql");
            Element para = new DefaultElement("para");
            sqlStr.append("insert into ").append(tableName).append(" (").append(colNames).append(")")
                .append(" values(");
            if (DEScriptTypeEnum.KSQL == scType) {
                for (int i = 1; i <= numberOfColumns; i++) {
                    if (i > 1){
                        sqlStr.append(",");
                    }
                    sqlStr.append(DEKSQLData.dealData(result, i ,iDEDataExport.isGenXml(),dEBaseInfo));
                }
            }
            sqlStr.append(")");
            sql.setText(sqlStr.toString());
            item.add(sql);
            // 处理BLOB/CLOB字段
            for (int i = 0; i < colsName.length; i++) {
                byte[] b = null;
                String c = null;
                String colName = colsName[i];
                String colType = colsType[i];
                Element extRule = new DefaultElement(colName);
                extRule.addAttribute("dataInFile", "false");
                if (colType.equalsIgnoreCase("BLOB")) {
                	extRule.addAttribute("type", "7");
                    b = DEKSQLData.getBlobData(tableName, result, colName);
                } else if (colType.equalsIgnoreCase("CLOB")) {
                	extRule.addAttribute("type", "9");
                    c = DEKSQLData.getClobData(tableName, result, colName);
                } else if (colType.equalsIgnoreCase("NCLOB")) {
                	extRule.addAttribute("type", "9");
                    c = DEKSQLData.getClobData(tableName, result, colName);
                }
                if (b != null) {
                    extRule.addText(encode.encodeBuffer(b));
                } else if (c != null) {
                    extRule.addText(c);
                }
                para.add(extRule);
            }
            item.add(para);
            root.add(item);
        }
    }
}
