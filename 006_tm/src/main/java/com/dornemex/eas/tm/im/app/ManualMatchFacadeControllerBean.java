/*
 * Links bill entries to invoice numbers in t_tmim_relations and runs caller-supplied bill queries.
 * For each relation, checkRelationData first rejects an invoice already tied to a bill of another
 * BOSUuid type. The exact (bill, entry, invoice) triple is then looked up and queued only if
 * absent. Inserts go out in one batch after the loop, so a rejection on any entry ends the call
 * before anything new is written.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.im.util.IMDBUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ManualMatchFacadeControllerBean extends AbstractManualMatchFacadeControllerBean
{
    private static final long serialVersionUID = 1L;

    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.ManualMatchFacadeControllerBean");
    /**
     * Runs the given SQL text as it is and returns the row set under the single key rowSet,
     * leaving cursor movement to the caller.
     */
    protected Map _takeBillData(Context ctx, String takeDataSQL) throws BOSException, EASBizException
    {
        Map data = new HashMap();
        IRowSet rowSet = IMDBUtils.executeQuery(ctx, takeDataSQL);
        data.put("rowSet", rowSet);
        return data;
    }

	protected void _updateRelationsData(Context ctx, List relationList) throws BOSException, EASBizException {
		
		String selectSql="select * from t_tmim_relations where fbillid = ? and fbillentryid = ? and FInvoiceNumber = ?";
		String insertSql="insert into t_tmim_relations(fbillid, fbillentryid, finvoicenumber) values(?, ?, ?)";
		List insertParamList = new ArrayList();
		try{
			for(int i=0; i<relationList.size(); i++){
				Map relation = (Map)relationList.get(i);
				// Each map must hold billId, entryId and invoiceNumber; a missing key makes
				// toString throw a NullPointerException, which the SQLException handler below does
				// not catch.
				String billId = relation.get("billId").toString();
				String entryId = relation.get("entryId").toString();
				String invoiceNumber = relation.get("invoiceNumber").toString();
				
				if(invoiceNumber!=null&&billId!=null){
					checkRelationData(ctx,billId,invoiceNumber);
				}
				
				Object[] selectParams = new Object[]{billId,entryId,invoiceNumber};
				IRowSet rs = DBUtil.executeQuery(ctx, selectSql, selectParams);
				if(!rs.next()){
					Object[] insertParams = new Object[]{billId,entryId,invoiceNumber};
					insertParamList.add(insertParams);
				}
			}
            // toArray fills the presized array with the queued Object[3] rows in list order;
            // nothing runs when every triple already existed.
            if (insertParamList.size() > 0)
                DBUtil.executeBatch(ctx, insertSql, (Object[][])insertParamList
                    .toArray(new Object[insertParamList.size()][3]));
		} catch(SQLException e) {
			logger.error(e.getMessage(),e);
			throw new BOSException(e.getMessage());
		}
	}
	/**
	 * 发票已关联其他业务类型的单据时抛出异常。
	 */
	private void checkRelationData(Context ctx, String billId, String invoiceNumber)
			throws BOSException {
		// Only the first stored row for this invoice is compared, by the type read from each bill
		// id's BOSUuid, so bills of the same type may share an invoice but bills of different
		// types may not.
		try{
			String selectSql = "select fbillid from t_tmim_relations where finvoicenumber = ?";
			IRowSet rs = DBUtil.executeQuery(ctx, selectSql, new Object[]{invoiceNumber});
			if(rs.next()){
				String bid = rs.getString("fbillid");
				String aBOSType = BOSUuid.read(billId).getType().toString();
				String bBOSType = BOSUuid.read(bid).getType().toString();
				if(!aBOSType.equalsIgnoreCase(bBOSType)){
					throw new BOSException(IMUtils.getIMResource(ctx, "RELATION_ERROR"));
				}
			}
		} catch(Exception e){
			// This catch also receives the RELATION_ERROR exception thrown above and rethrows its
			// message in a new BOSException, so the caller still sees the resource text.
			logger.error(e.getMessage(),e);
			throw new BOSException(e.getMessage());
		}
	}

}
