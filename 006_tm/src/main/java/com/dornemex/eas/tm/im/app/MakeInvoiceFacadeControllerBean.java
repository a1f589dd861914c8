/*
 * Counts make-invoice rows whose FSTATUS is neither '4' nor '99' with one aggregate SQL query
 * through DbUtil. It returns 0 if the query yields no row, and logs any SQLException before
 * rethrowing it wrapped in BOSException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class MakeInvoiceFacadeControllerBean extends AbstractMakeInvoiceFacadeControllerBean
{
    private static final long serialVersionUID = 1L;
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceFacadeControllerBean");
    
    protected int _getAllNotMakeInvoice(Context ctx) throws BOSException {
        int i = 0;
        StringBuffer getInvoiceNum = new StringBuffer();
        getInvoiceNum.append("SELECT count(FSTATUS) as count FROM T_IM_MakeInvoice ");
        // Rows with a null FSTATUS are not counted: the NOT tests yield unknown for null, and
        // count(FSTATUS) also skips nulls.
        getInvoiceNum.append("where not (FSTATUS = '4') and not (FSTATUS  = '99')");
        IRowSet rs = DbUtil.executeQuery(ctx, getInvoiceNum.toString());
        try {
            // The aggregate returns a single row. If none is read, i keeps its initial 0.
            while (rs.next()) {
                i = rs.getInt("count");
            }
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
            throw new BOSException(e);
        }
        return i;
    }
}
