/*
 * Applies an invoice to, or takes it off, the receivable other bills linked to it. dispose loads
 * the invoice and builds an InvoiceInfo from it, adding the blue invoice's date when a red bill id
 * is set. It then reads the linked bills in audit-date order and merges or removes the invoice
 * code and number on each. Amounts from the base class's buildSrcAmtMap then set the invoiced
 * amount, invoice date and invoiced flag. Last, the sale-order adapter and dispose2Order carry the
 * change further.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Invoice2ArDisposer extends InvoiceBaseDisposer
{
  public void dispose(Context ctx, String action, String destID)
    throws EASBizException, BOSException
  {
    MakeInvoiceInfo invoice = 
      MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(
      new ObjectUuidPK(destID));

    InvoiceInfo invoiceInfo = new InvoiceInfo();
    invoiceInfo.setInvoiceNumber(invoice.getInvoiceNumber());
    invoiceInfo.setInvoiceNo(invoice.getInvoiceNo());
    invoiceInfo.setInvoiceDate(invoice.getInvoiceDate());
    invoiceInfo.setInvoiceAmt(invoice.getPriceTaxTotal());

    // When a red bill id is set, that invoice is loaded and its date is stored as the blue invoice
    // date.
    if (!StringUtils.isEmpty(invoice.getRedBillId())) {
      MakeInvoiceInfo blueInvoice = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceInfo(
        new ObjectUuidPK(invoice.getRedBillId()));
      invoiceInfo.setBuleInvoiceDate(blueInvoice.getInvoiceDate());
    }

    int bizAction = getBizAction(action);
    int bizDirection = getBizDirection(invoiceInfo, bizAction);
    Map destAmtMap = new HashMap();
    // Holds only this invoice's id and price-tax total, and is handed to buildSrcAmtMap.
    destAmtMap.put(invoice.getId().toString(), invoice.getPriceTaxTotal());

    String invoiceId = invoice.getId().toString();

    String selectSql = getSelectReqSql(bizDirection);

    IRowSet rs = DbUtil.executeQuery(ctx, selectSql.toString(), new Object[] { invoiceId });
    try
    {
      Map unique = new HashMap();

      String updateSql = "update t_ar_otherbill set FInvoiceCode=?,FInvoiceNo=? where fid=?";

      List paramList = new ArrayList();
      Set srcIdSet = new HashSet();
      while (rs.next()) {
        String srcID = rs.getString("srcID");
        // A bill linked by several relation rows is updated once, using the first row read.
        if (unique.containsKey(srcID)) {
          continue;
        }
        srcIdSet.add(srcID);
        String invoiceCode = rs.getString("invoiceCode");
        String invoiceNo = rs.getString("invoiceNo");

        // Action 0 merges the invoice's code and number into the bill's fields; any other action
        // removes them through reduce.
        if (bizAction == 0) {
          invoiceCode = merge(invoiceCode, invoice.getInvoiceNumber());
          invoiceNo = merge(invoiceNo, invoice.getInvoiceNo());
        } else {
          invoiceCode = reduce(invoiceCode, invoice.getInvoiceNumber());
          invoiceNo = reduce(invoiceNo, invoice.getInvoiceNo());
        }

        Object[] param = { invoiceCode, invoiceNo, 
          srcID };
        paramList.add(param);
        unique.put(srcID, srcID);
      }

      if (paramList.size() > 0) {
        DbUtil.executeBatch(ctx, updateSql.toString(), paramList);
      }

      // curAmtMap is later passed to dispose2Order, while totalAmtMap drives the amount and flag
      // updates below.
      Map result = buildSrcAmtMap(ctx, rs, destAmtMap, bizAction, bizDirection);
      Map<String,BigDecimal> curAmtMap = (Map<String,BigDecimal>)result.get("curAmtMap");
      Map<String,BigDecimal> totalAmtMap = (Map<String,BigDecimal>)result.get("totalAmtMap");

      List paramAmtList = new ArrayList();
      String updateAmtSql = " update t_ar_otherbill set FInvoicedAmt=? where fid=?";

      List paramMarkList = new ArrayList();
      String updateMarkSql = " update t_ar_otherbill set FInvoiceDate=?,FIsInvoiced=? where fid=?";

      BigDecimal invoiceAmt = null;
      String billID = null;
      Iterator it = totalAmtMap.keySet().iterator();
      while (it.hasNext()) {
        billID = (String)it.next();
        invoiceAmt = totalAmtMap.get(billID);

        // A zero total clears the invoice date and sets the invoiced flag to 0; any other total
        // stamps the date InvoiceInfo gives for this action and sets the flag to 1.
        if (invoiceAmt.compareTo(BigDecimal.ZERO) == 0) {
          Object[] paramMark = { null, Integer.valueOf(0), 
            billID };
          paramMarkList.add(paramMark);
        } else {
          Date invoiceDate = invoiceInfo.getInvoiceDate(bizAction);
          int isInvoiced = 1;
          Object[] paramMark = { invoiceDate, Integer.valueOf(isInvoiced), billID };
          paramMarkList.add(paramMark);
        }

        Object[] paramAmt = { invoiceAmt, billID };
        paramAmtList.add(paramAmt);
      }

      if (paramAmtList.size() > 0) {
        DbUtil.executeBatch(ctx, updateAmtSql, paramAmtList);
      }
      if (paramMarkList.size() > 0) {
        DbUtil.executeBatch(ctx, updateMarkSql, paramMarkList);
      }
      // Order-side write-back runs only when at least one linked bill was found.
      if (srcIdSet.size() > 0)
      {
        InvoiceReq2SaleOrderDisposerAdapter disposerAdapter = new InvoiceReq2SaleOrderDisposerAdapter();
        disposerAdapter.dispose(ctx, action, destID);

        dispose2Order(ctx, invoiceInfo, srcIdSet, curAmtMap, false, bizAction, bizDirection);
      }
    }
    catch (Exception e)
    {
      // Every failure, including business exceptions from the later steps, is rethrown wrapped in
      // BOSException.
      throw new BOSException(e);
    }
  }

  protected String getSelectReqSql(int bizDirection)
  {
    StringBuffer sql = new StringBuffer();
    sql.append(" SELECT src.FID as srcID,relation.FInvoiceBillID as destID,").append("\n");
    sql.append(" src.FInvoiceCode as invoiceCode,src.FInvoiceNo as invoiceNo,").append("\n");
    // billAmount and reqAmount are both read from FAmountLocal.
    sql.append(" src.FInvoicedAmt as invoiceAmt,src.FAmountLocal as billAmount,src.FAmountLocal as reqAmount,src.FAuditDate as auditTime").append("\n");
    sql.append(" FROM t_ar_otherbill src").append("\n");
    sql.append(" INNER JOIN T_IM_MakeInvoiceRelation relation on src.fid = relation.FBizBillID").append("\n");
    sql.append(" WHERE relation.FInvoiceBillID = ?").append("\n");
    // Rows come oldest audit first for direction 0 and newest first otherwise, and later steps get
    // them in that order.
    sql.append(" ORDER BY src.fauditDate ").append(bizDirection == 0 ? "asc" : "desc");
    return sql.toString();
  }
}
