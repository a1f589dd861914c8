/*
 * Writes an invoice's issue or withdrawal back to the invoice requests linked to it, then on to
 * the receivable, payable and order bills behind those requests. dispose loads the invoice, and
 * for a red invoice the blue invoice it refers to, into an InvoiceInfo. It then finds the linked
 * requests with getSelectReqSql, merges or strips the invoice code and number on each, and
 * rewrites each request's invoiced amount, date and invoiced flag from the maps buildSrcAmtMap
 * returns. getSelectArSql and getSelectApSql override the base class queries for other receivable
 * and payable bills, reaching them through the request entries' source entry ids.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Invoice2InvoiceReqDisposer extends InvoiceBaseDisposer {

    /**
     * destID is the invoice id; action is turned into bizAction by getBizAction, where 0 leads to
     * merging this invoice's code and number and any other value leads to removing them.
     */
    public void dispose(Context ctx, String action, String destID) throws EASBizException, BOSException {
        //发票
        MakeInvoiceInfo invoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(destID));
        InvoiceBaseDisposer.InvoiceInfo invoiceInfo = new InvoiceBaseDisposer.InvoiceInfo();
        invoiceInfo.setInvoiceNumber(invoice.getInvoiceNumber());
        invoiceInfo.setInvoiceNo(invoice.getInvoiceNo());
        invoiceInfo.setInvoiceDate(invoice.getInvoiceDate());
        invoiceInfo.setInvoiceAmt(invoice.getPriceTaxTotal());

        // A non-empty redBillId points to the blue invoice; only that invoice's date is copied
        // into invoiceInfo.
        if(!StringUtils.isEmpty(invoice.getRedBillId())){
            //获取之前的蓝字发票
            MakeInvoiceInfo buleInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(new ObjectUuidPK(invoice.getRedBillId()));
            invoiceInfo.setBuleInvoiceDate(buleInvoice.getInvoiceDate());
        }


        int bizAction = getBizAction(action);
        // bizDirection picks ascending (0) or descending audit order in every query built in this
        // class.
        int bizDirection = getBizDirection(invoiceInfo, bizAction);
        String invoiceId = invoice.getId().toString();
        String selectSql = getSelectReqSql(bizDirection);//获取业务单据
        // The invoice id is the single bound parameter, matching the one placeholder in the
        // relation filter.
        IRowSet rs = DbUtil.executeQuery(ctx, selectSql.toString(), new Object[]{invoiceId});
        try {
            //处理任务申请单发票信息
            Map unique = new HashMap();
            String updateSql = "update t_im_makeinvoicereq set FInvoiceCode=?,FInvoiceNo=? where fid=?";
            List paramList = new ArrayList();
            Set srcIdSet = new HashSet();
            while (rs.next()) {
                String srcID = rs.getString("srcID");
                // A request linked by several relation rows is handled only on its first row, so
                // its code and number are not merged or reduced twice; the query order decides
                // which row comes first.
                if(unique.containsKey(srcID)){
                    continue;
                }
                srcIdSet.add(srcID);
                String invoiceCode = rs.getString("invoiceCode");
                String invoiceNo = rs.getString("invoiceNo");

                // Whatever is already stored on the request is the starting value, so repeated
                // invoices accumulate through merge and are taken back out through reduce.
                if(bizAction == 0){//拼接发票号
                    invoiceCode = merge(invoiceCode, invoice.getInvoiceNumber());
                    invoiceNo = merge(invoiceNo, invoice.getInvoiceNo());
                }else{
                    //剔除发票号
                    invoiceCode = reduce(invoiceCode, invoice.getInvoiceNumber());
                    invoiceNo = reduce(invoiceNo, invoice.getInvoiceNo());
                }
                // Parameter order follows the placeholders: code, number, then fid.
                paramList.add(new Object[]{invoiceCode,invoiceNo,srcID});

                unique.put(srcID, srcID);
            }

            // With no linked rows nothing is updated here, and srcIdSet stays empty so the
            // downstream sync below is skipped too.
            if(paramList.size()>0){//更新相关任务单单据上的发票
                DbUtil.executeBatch(ctx, updateSql.toString(), paramList);
            }

            Map destAmtMap = new HashMap();
            // Holds one entry, this invoice's id mapped to its price-tax total, which is the
            // amount handed to buildSrcAmtMap.
            destAmtMap.put(invoice.getId().toString(),invoice.getPriceTaxTotal());

            // The result map carries two maps keyed by bill id: totalAmtMap values are written to
            // FInvoicedAmt below, and curAmtMap is passed to the AR, AP and order sync calls.
            Map result = buildSrcAmtMap(ctx, rs, destAmtMap, bizAction, bizDirection);
            Map curAmtMap = (Map) result.get("curAmtMap");
            Map totalAmtMap = (Map) result.get("totalAmtMap");

            //处理任务申请单金额
            List paramAmtList = new ArrayList();
            String updateAmtSql = " update t_im_makeinvoicereq set FInvoicedAmt=? where fid=?";

            List paramMarkList = new ArrayList();
            String updateMarkSql = " update t_im_makeinvoicereq set FInvoiceDate=?,FIsInvoiced=? where fid=?";

            for (Iterator<String> it = totalAmtMap.keySet().iterator(); it.hasNext();) {
                String billID = it.next();
                BigDecimal invoiceAmt = (BigDecimal) totalAmtMap.get(billID);
                // compareTo is used so a total stored as 0.00 still counts as zero; such a request
                // gets its FInvoiceDate cleared to null and FIsInvoiced set to 0.
                if (invoiceAmt.compareTo(BigDecimal.ZERO) == 0) {//如果没有任何发票对应
                    paramMarkList.add(new Object[]{null, 0, billID});
                }else {
                    // The date written depends on the action, as chosen inside
                    // invoiceInfo.getInvoiceDate.
                    Date invoiceDate = invoiceInfo.getInvoiceDate(bizAction);
                    int isInvoiced = 1;//默认已经开发票
                    paramMarkList.add(new Object[]{invoiceDate, isInvoiced, billID});
                }

                // The invoiced amount is written for every bill in totalAmtMap, zero totals
                // included.
                paramAmtList.add(new Object[]{invoiceAmt, billID});
            }

            if (paramAmtList.size() > 0) {
                DbUtil.executeBatch(ctx, updateAmtSql, paramAmtList);
            }

            if (paramMarkList.size() > 0) {
                DbUtil.executeBatch(ctx, updateMarkSql, paramMarkList);
            }
            // srcIdSet holds request ids, the keys the AR, AP and order sync calls start from.
            if (srcIdSet.size() > 0) {
                //同步ar
                dispose2Ar(ctx, invoiceInfo, srcIdSet, curAmtMap, bizAction, bizDirection);
                //同步ap
                dispose2Ap(ctx, invoiceInfo, srcIdSet, curAmtMap, bizAction, bizDirection);

                //同步任务单
                dispose2Order(ctx, invoiceInfo, srcIdSet, curAmtMap, true,bizAction, bizDirection);

            }
        } catch (SQLException e) {
            // SQL errors from reading the row set are rethrown as BOSException.
            throw new BOSException(e);
        }
    }

    /**
     * 获取来源单据select字段
     */
    protected String getSelectReqSql(int bizDirection) {
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT src.FID as srcID,relation.FInvoiceBillID as destID,").append("\n");
        sql.append(" src.FInvoiceCode as invoiceCode,src.FInvoiceNo as invoiceNo,").append("\n");
        // billAmount and reqAmount both read FPriceIncludingTaxLocal, so for a request the two
        // columns are equal.
        sql.append(" src.FInvoicedAmt as invoiceAmt,src.FPriceIncludingTaxLocal as billAmount,src.FPriceIncludingTaxLocal as reqAmount,src.FAudittime as auditTime").append("\n");
        sql.append(" FROM t_im_makeinvoicereq src").append("\n");
        sql.append(" INNER JOIN T_IM_MakeInvoiceRelation relation on src.fid = relation.FBizBillID").append("\n");
        sql.append(" WHERE relation.FInvoiceBillID = ?").append("\n");
        // Direction 0 sorts by audit time ascending and any other value sorts descending.
        sql.append(" ORDER BY src.fauditTime ").append(bizDirection == 0 ? "asc" : "desc");
        return sql.toString();
    }

    /**
     * 获取来源单据select字段
     */
    @Override
    protected String getSelectArSql(Set destIdSet, int bizDirection) {
        StringBuffer sql = new StringBuffer();
        sql.append(" select t.destID as destID,src.FID as srcID,").append("\n");
        sql.append(" src.FInvoiceCode as invoiceCode,src.FInvoiceNo as invoiceNo,").append("\n");
        sql.append(" src.FInvoicedAmt as invoiceAmt,src.FAmountLocal as billAmount,t.reqAmount as reqAmount,src.FAuditDate as auditTime").append("\n");
        sql.append(" FROM  t_ar_otherbill src INNER JOIN");

        // The subquery sums request entry amounts per pair of AR bill and request; two entries of
        // 100 and 50 drawn from one AR bill onto one request give a reqAmount of 150.
        sql.append(" (SELECT srcEntry.FParentID as srcID,destEntry.FParentID as destID,sum(destEntry.FPriceIncludingTaxLocal) as reqAmount");
        sql.append(" from T_IM_MakeInvoiceReqEntry destEntry").append("\n");
        sql.append(" inner join t_ar_otherbillentry srcEntry on srcEntry.fid = destEntry.FSourceBillEntryId").append("\n");
        // The ids are inserted into the IN list as SQL text by CollectionUtil.convertSet2String
        // rather than bound as parameters.
        sql.append(" where destEntry.fparentid in (").append(CollectionUtil.convertSet2String(destIdSet)).append(")").append("\n");
        sql.append(" group by srcEntry.FParentID,destEntry.FParentID");
        sql.append(" ) t on src.fid = t.srcID");
        sql.append(" order by src.FAuditDate ").append(bizDirection == 0 ? "asc" : "desc");
        return sql.toString();
    }

    /**
     * 获取来源单据select字段
     */
    @Override
    protected String getSelectApSql(Set destIdSet, int bizDirection) {
        StringBuffer sql = new StringBuffer();
        sql.append(" select t.destID as destID,src.FID as srcID,").append("\n");
        // The invoice number comes from FInvoiceNumber under the alias invoiceNo, and unlike the
        // AR query no invoiceAmt, billAmount or auditTime column is returned.
        sql.append(" src.FInvoiceCode as invoiceCode,src.FInvoiceNumber as invoiceNo,t.reqAmount as reqAmount").append("\n");
        sql.append(" FROM  t_ap_otherbill src INNER JOIN");

        sql.append(" (SELECT srcEntry.FParentID as srcID,destEntry.FParentID as destID,sum(destEntry.FPriceIncludingTaxLocal) as reqAmount");
        sql.append(" from T_IM_MakeInvoiceReqEntry destEntry").append("\n");
        sql.append(" inner join t_ap_otherbillentry srcEntry on srcEntry.fid = destEntry.FSourceBillEntryId").append("\n");
        sql.append(" where destEntry.fparentid in (").append(CollectionUtil.convertSet2String(destIdSet)).append(")").append("\n");
        sql.append(" group by srcEntry.FParentID,destEntry.FParentID");
        sql.append(" ) t on src.fid = t.srcID");
        // Rows are ordered by the AP bill's audit date even though that column is not selected.
        sql.append(" order by src.FAuditDate ").append(bizDirection == 0 ? "asc" : "desc");
        return sql.toString();
    }

}
