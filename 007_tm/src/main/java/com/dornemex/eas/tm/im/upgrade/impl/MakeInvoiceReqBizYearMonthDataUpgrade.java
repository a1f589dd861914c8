/*
 * Derives a business year and month for T_IM_MakeInvoiceReq rows from the source bills linked to
 * them in T_BOT_Relation. combinInvoiceRelation groups source bill IDs by request ID and then by
 * source object type. generateInvoiceToUpdate loads each group and turns it into a {year, month,
 * request ID} array. The array order matches the three placeholders of getUpdateSql.
 */
package com.dornemex.eas.tm.im.upgrade.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class MakeInvoiceReqBizYearMonthDataUpgrade extends BizYearMonthDataUpgrade {
    private static Logger logger = Logger.getLogger(MakeInvoiceReqBizYearMonthDataUpgrade.class);

    @Override
    protected List generateInvoiceToUpdate(Context ctx, Map<String, Map<String, Set<String>>> idRelation) throws BOSException, EASBizException, SQLException {

        String bosType = null;
        String invoiceBillID = null;
        Iterator<String> idRelationIterator = idRelation.keySet().iterator();
        List invoiceIDBizList = new ArrayList();
        // A request linked to several source types produces one array per type, so the same
        // request ID can appear more than once in the result.
        while (idRelationIterator.hasNext()) {
            invoiceBillID = idRelationIterator.next();
            Map<String, Set<String>> bosBillMap = idRelation.get(invoiceBillID);
            Iterator<String> bosBillMapIterator = bosBillMap.keySet().iterator();
            while (bosBillMapIterator.hasNext()) {
                bosType = bosBillMapIterator.next();
                Set<String> bizBillIDSet = bosBillMap.get(bosType);
                Set yearSet = new HashSet();
                Set monthSet = new HashSet();
                // Each source type is loaded through its own business object, with one collection
                // query per (request, type) pair.
                ICoreBase iCoreBase = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create(bosType));
                CoreBaseCollection coll = iCoreBase.getCollection("where id in " + IMUtils.getInStringFromSet(bizBillIDSet));
                for (int i = 0; i < coll.size(); i++) {
                    CoreBaseInfo info = (CoreBaseInfo) coll.get(i);
                    Object bizYear = info.get("year");
                    Object bizMonth = info.get("period");
                    // Bills missing either the year or the period are ignored entirely, so they
                    // cannot break or help uniqueness.
                    if (bizYear != null & bizMonth != null) {
                        yearSet.add(bizYear);
                        monthSet.add(bizMonth);
                    }
                }
                // This default carries nulls, so the update writes null year and month when no
                // bill has both values or when the bills disagree.
                Object[] invoiceBiz = new Object[] { null, null, invoiceBillID };
                // Year and month are checked separately; for example, bills at 2021/5 and 2021/6
                // give a month set of size 2, so the row stays null.
                if (yearSet.size() == 1 && monthSet.size() == 1) {
                    // These casts assume the source type stores year and period as Integer; any
                    // other type throws ClassCastException, which is not caught here.
                    Integer year = dealZerotoNull((Integer) yearSet.toArray()[0]);
                    Integer month = dealZerotoNull((Integer) monthSet.toArray()[0]);
                    invoiceBiz[0] = year;
                    invoiceBiz[1] = month;
                    invoiceBiz[2] = invoiceBillID;
                }
                // Rows without a year go first, so a row with the request's year and month is run after them and wins.
                invoiceIDBizList.add(invoiceBiz[0] == null ? 0 : invoiceIDBizList.size(), invoiceBiz);
            }
        }
        return invoiceIDBizList;
    }

    @Override
    protected Map<String, Map<String, Set<String>>> combinInvoiceRelation(Context ctx, String billId) throws BOSException, EASBizException, SQLException {
        IRowSet rs = null;
        String bosType = null;
        String bizBillID = null;
        String reqBillID = null;
        StringBuffer sql = new StringBuffer();
        Map<String, Map<String, Set<String>>> idRelation = new HashMap();
        sql.append("select  FSRCENTITYID as srcBosType,FSRCOBJECTID as bizBillID,FDESTOBJECTID as reqBillID ");
        sql.append(" from T_BOT_Relation where FDESTOBJECTID in ");
        sql.append(billId);
        rs = DbUtil.executeQuery(ctx, sql.toString());
        while (rs.next()) {
            bosType = rs.getString("srcBosType");
            // Relation rows from this source type are skipped and never loaded.
            if ("C48A423A".equals(bosType))
                continue;
            bizBillID = rs.getString("bizBillID");
            reqBillID = rs.getString("reqBillID");
            // Inner maps and sets are created on first use; duplicate relation rows collapse in
            // the set.
            if (idRelation.containsKey(reqBillID)) {
                if (idRelation.get(reqBillID).containsKey(bosType)) {
                    idRelation.get(reqBillID).get(bosType).add(bizBillID);
                } else {
                    Set billIDSet = new HashSet();
                    billIDSet.add(bizBillID);
                    idRelation.get(reqBillID).put(bosType, billIDSet);
                }
            } else {
                Set billIDSet = new HashSet();
                billIDSet.add(bizBillID);
                Map srcBosBillIDMap = new HashMap();
                srcBosBillIDMap.put(bosType, billIDSet);
                idRelation.put(reqBillID, srcBosBillIDMap);
            }
        }
        // Requests with no usable relation rows are absent from the map, so they get no update
        // row.
        return idRelation;
    }

    @Override
    protected String getUpdateSql() {
        // The parameter order is year, month, then FID, matching indexes 0, 1 and 2 of each array
        // built above.
        return "update T_IM_MakeInvoiceReq set FBizYear = ? , FBizMonth = ? where FID = ?";
    }
}
