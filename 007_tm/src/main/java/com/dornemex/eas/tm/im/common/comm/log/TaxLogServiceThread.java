/*
 * Writes application log entries to the T_LOG_App table on a dedicated thread. run loops without
 * end, taking one map at a time from the platform LogQueue singleton and passing it to writeLog;
 * any exception is logged and that entry is dropped. writeLog reads the server context and fields
 * from the map. It inserts a new row when isSuccessed is false, or otherwise marks the existing
 * row with the same FID as successful. In each case it uses one connection and one statement, and
 * both are closed however the method ends.
 */
package com.dornemex.eas.tm.im.common.comm.log;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.eas.base.log.app.LogQueue;
import com.dornemex.eas.base.log.app.LogServiceThread;
import com.dornemex.eas.base.log.common.Resource;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class TaxLogServiceThread extends Thread {
    /**
     * Uses the platform LogServiceThread's logger name, so this thread's errors appear under that
     * category.
     */
    private Logger logger = Logger.getLogger(LogServiceThread.class.getName());

    public TaxLogServiceThread() {
        super("TaxLogServiceThread");
    }

    public void run() {
        HashMap logData = null;

        while (true) {
            try {
                logData = LogQueue.getInstance().dequeue();
                writeLog(logData);
            } catch (Exception e) {
                // Catching every exception keeps the thread alive; the failed entry is not
                // retried.
                logger.error(e.getMessage(), e);
            }
        }
    }

    private void writeLog(HashMap logData) throws BOSException {
        Context ctx = (Context) logData.get("context");

        Connection conn = null;
        PreparedStatement stmtIns = null;
        Statement stmtUpdate = null;
        try {
            // The connection is opened before the FID check, so an entry without an FID still
            // opens one, and the finally block closes it.
            conn = EJBFactory.getConnection(ctx);
            if (logData.get("FID") == null) {
                return;
            }

            // 未成功时插入新日志，否则将已有日志更新为成功
            boolean isSuccessed = ((Boolean) logData.get("isSuccessed")).booleanValue();
            // isSuccessed must hold a Boolean, and a missing value fails unboxing with a
            // NullPointerException, which run logs. False inserts a row; true updates one by FID.
            if (isSuccessed == false) {
                StringBuffer strIns = new StringBuffer("INSERT INTO T_LOG_App");
                strIns.append("(FID, FUserID, ");
                strIns.append("FUserName, FUserType_L1, FUserType_L2, FUserType_L3, ");
                strIns.append("FOccurTime, FClientIP, FClientName, FEntityID, FEntityName, ");
                strIns.append("FEntityAlias_L1, FEntityAlias_L2, FEntityAlias_L3, FMethodName, ");
                strIns.append("FMethodAlias_L1, FMethodAlias_L2, FMethodAlias_L3, FInstanceID, FInstanceNo, ");
                strIns.append("FCompanyName_L1, FCompanyName_L2, FCompanyName_L3, ");
                strIns.append("FItemName, FUserNumber, FCUID, FInstanceDetail, FIsSuccessed) ");
                strIns.append("VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                // Builds a 28-column insert. Each optional text field below is sent as an empty
                // string when absent, while FOccurTime is bound as given and may be null.
                stmtIns = conn.prepareStatement(strIns.toString());
                stmtIns.setString(1, logData.get("FID").toString());
                stmtIns.setString(2, (logData.get("FUserID") == null) ? "" : logData.get("FUserID").toString());
                stmtIns.setString(3, (logData.get("FUserName") == null) ? "" : logData.get("FUserName").toString());
                stmtIns.setString(4, (logData.get("FUserType_L1") == null) ? "" : logData.get("FUserType_L1").toString());
                stmtIns.setString(5, (logData.get("FUserType_L2") == null) ? "" : logData.get("FUserType_L2").toString());
                stmtIns.setString(6, (logData.get("FUserType_L3") == null) ? "" : logData.get("FUserType_L3").toString());
                stmtIns.setTimestamp(7, (Timestamp) logData.get("FOccurTime"));
                stmtIns.setString(8, (logData.get("FClientIP") == null) ? "" : logData.get("FClientIP").toString());
                stmtIns.setString(9, (logData.get("FClientName") == null) ? "" : logData.get("FClientName").toString());
                stmtIns.setString(10, (logData.get("FEntityID") == null) ? "" : logData.get("FEntityID").toString());
                stmtIns.setString(11, (logData.get("FEntityName") == null) ? "" : logData.get("FEntityName").toString());
                stmtIns.setString(12, (logData.get("FEntityAlias_L1") == null) ? "" : logData.get("FEntityAlias_L1").toString());
                stmtIns.setString(13, (logData.get("FEntityAlias_L2") == null) ? "" : logData.get("FEntityAlias_L2").toString());
                stmtIns.setString(14, (logData.get("FEntityAlias_L3") == null) ? "" : logData.get("FEntityAlias_L3").toString());
                stmtIns.setString(15, (logData.get("FMethodName") == null) ? "" : logData.get("FMethodName").toString());
                stmtIns.setString(16, (logData.get("FMethodAlias_L1") == null) ? "" : logData.get("FMethodAlias_L1").toString());
                stmtIns.setString(17, (logData.get("FMethodAlias_L2") == null) ? "" : logData.get("FMethodAlias_L2").toString());
                stmtIns.setString(18, (logData.get("FMethodAlias_L3") == null) ? "" : logData.get("FMethodAlias_L3").toString());
                stmtIns.setString(19, (logData.get("FInstanceID") == null) ? "" : logData.get("FInstanceID").toString());
                // Values of 1200 or more characters are cut to their first 1199. For example, a
                // 1500-character number is stored as 1199 characters, and one of exactly 1200 also
                // becomes 1199.
                String instanceNo = (logData.get("FInstanceNo") == null) ? "" : logData.get("FInstanceNo").toString();
                //处理不符合最大长度限制的实例编号
                if (instanceNo.length() >= 1200) {
                    instanceNo = instanceNo.substring(0, 1200 - 1);
                }
                stmtIns.setString(20, instanceNo);
                stmtIns.setString(21, (logData.get("FCompanyName_L1") == null) ? "" : logData.get("FCompanyName_L1").toString());
                stmtIns.setString(22, (logData.get("FCompanyName_L2") == null) ? "" : logData.get("FCompanyName_L2").toString());
                stmtIns.setString(23, (logData.get("FCompanyName_L3") == null) ? "" : logData.get("FCompanyName_L3").toString());

                // FItemName is required. Without it the insert is abandoned with a BOSException,
                // and the already prepared statement is still closed in finally.
                if (logData.get("FItemName") == null) {
                    throw new BOSException(Resource.MUST_BIND_ONE_LOGITEM);
                }

                stmtIns.setString(24, logData.get("FItemName").toString());
                stmtIns.setString(25, (logData.get("FUserNumber") == null) ? "" : logData.get("FUserNumber").toString());
                stmtIns.setString(26, (logData.get("FCUID") == null) ? "" : logData.get("FCUID").toString());

                // Detail bytes are the UTF-8 encoding of FInstanceDetail, or, failing that, of the
                // full, untruncated FInstanceNo. If neither is present, null is bound.
                byte[] detail = null;

                if (logData.get("FInstanceDetail") != null) {
                    // UTF-8 is a standard charset that every Java runtime supports, so this empty
                    // catch is not reached.
                    try {
                        detail = logData.get("FInstanceDetail").toString().getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {

                    }
                } else {
                    try {
                        detail = (logData.get("FInstanceNo") == null) ? null : logData.get("FInstanceNo").toString().getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {

                    }
                }

                stmtIns.setBytes(27, detail);

                // This flag is read from the key successed, not isSuccessed. It becomes 1 only for
                // Boolean true, and 0 when the value is absent or false.
                if (logData.get("successed") != null && (Boolean) logData.get("successed") == true) {
                    stmtIns.setInt(28, 1);
                } else {
                    stmtIns.setInt(28, 0);
                }

                stmtIns.execute();
            } else {
                // A non-empty FInstanceNo is written along with the success flag; otherwise only
                // the flag changes. If no row has a matching FID, nothing is changed.
                if (logData.get("FInstanceNo") != null && !logData.get("FInstanceNo").equals("")) {
                    String sql = "UPDATE T_LOG_App SET FIsSuccessed = 1, FInstanceNo = ? WHERE FID=?";
                    stmtIns = conn.prepareStatement(sql);
                    stmtIns.setString(1, logData.get("FInstanceNo").toString());
                    stmtIns.setString(2, logData.get("FID").toString());
                } else {
                    String sql = "UPDATE T_LOG_App SET FIsSuccessed = 1 WHERE FID=?";
                    stmtIns = conn.prepareStatement(sql);
                    stmtIns.setString(1, logData.get("FID").toString());
                }
                stmtIns.execute();
            }


        } catch (SQLException e) {
            // SQL errors are wrapped, so callers see only BOSException.
            throw new BOSException(e);
        } catch (BOSException be) {
            throw be;
        } finally {
            // Each resource is closed on its own, and close errors are ignored so that one failure
            // does not leave the others open.
            if (stmtIns != null) {
                try {
                    stmtIns.close();
                } catch (Exception e) {

                }
                stmtIns = null;
            }
            if (stmtUpdate != null) {
                try {
                    stmtUpdate.close();
                } catch (Exception e) {

                }
                stmtUpdate = null;
            }
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {

                }
                conn = null;
            }
        }
    }


}
