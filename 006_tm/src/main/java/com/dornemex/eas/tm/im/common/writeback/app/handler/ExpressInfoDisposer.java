/*
 * Writes courier details (waybill number, courier company, mail date) from an ExpressInfo message
 * onto invoices, then onto the bills those invoices were made from. dispose turns the message type
 * into an action (0 fill, 1 delete), loads the invoices the message's filter selects, overwrites
 * or clears their express fields and batch-updates T_IM_MakeInvoice. It then follows
 * T_IM_MakeInvoiceRelation from the updated invoice ids to the linked business bills, groups them
 * by the BOS type read from each bill id, and writes back per type. On bills the fields are merged
 * as ';'-separated sets rather than replaced, and invoice requests also pass the change on to
 * their source receivable bills.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.ws.msg.resq.ExpressInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpressInfoDisposer
implements IExpressInfoDisposer
{
  public void dispose(Context ctx, ExpressInfo expressInfo)
    throws EASBizException, BOSException
  {
    // Fails with BOSException before anything is read or written when the type is neither the fill
    // nor the delete code.
    int bizAction = getBizDirection(expressInfo.getType());

    Map invoiceMap = buildInvoiceMap(ctx, expressInfo, bizAction);

    // Invoices get the values from buildInvoiceMap as they are, so on delete all three columns are
    // set to null.
    String updateSQL = "update T_IM_MakeInvoice set FExpressBillNum=?,FExpressCompany=?,FMailDate=? where fid = ?";

    List paramList = new ArrayList();
    Set ids = new HashSet();

    MakeInvoiceInfo invoice = null;
    String billID = null;
    Iterator it = invoiceMap.keySet().iterator();
    while (it.hasNext())
    {
      billID = (String)it.next();
      invoice = (MakeInvoiceInfo)invoiceMap.get(billID);
      // Only ids of invoices the filter returned are collected, so the source-bill step follows
      // the same rows updated here.
      ids.add(billID);

      List param = new ArrayList();
      param.add(invoice.getExpressBillNum());
      param.add(invoice.getExpressCompany());
      param.add(invoice.getMailDate());
      param.add(billID);
      // Parameter order must match the placeholders: bill number, company, mail date, then id.
      paramList.add(param.toArray());
    }

    if (paramList.size() > 0) {
      DbUtil.executeBatch(ctx, updateSQL, paramList);
    }

    // Source bills are handled after the invoice update; when no invoice matched, nothing further
    // happens.
    if (ids.size() > 0)
      disposeSrcBill(ctx, expressInfo, ids, bizAction);
  }

  protected int getBizDirection(String action)
    throws EASBizException, BOSException
  {
    // Returns 0 for "FILLEXPNUM" and 1 for "DELEXP"; the other methods only test for 0, so any
    // non-zero value acts as delete.
    int bizDirection = 0;
    String[] forward = { "FILLEXPNUM" };
    String[] reverse = { "DELEXP" };
    if (Arrays.asList(forward).indexOf(action) > -1)
      bizDirection = 0;
    else if (Arrays.asList(reverse).indexOf(action) > -1)
      bizDirection = 1;
    else {
      throw new BOSException("action is illegal");
    }
    return bizDirection;
  }

  protected Map<String, MakeInvoiceInfo> buildInvoiceMap(Context ctx, ExpressInfo expressInfo, int bizAction) throws BOSException
  {
    EntityViewInfo view = new EntityViewInfo();
    // The message's filter alone decides which invoices are touched; an empty result gives an
    // empty map.
    FilterInfo filter = expressInfo.getFilterInfo();
    view.setFilter(filter);
    MakeInvoiceCollection invoices = MakeInvoiceFactory.getLocalInstance(ctx).getMakeInvoiceCollection(view);

    MakeInvoiceInfo invoice = null;
    Map invoiceMap = new HashMap();
    int size = invoices.size();
    for (int i = 0; i < size; i++) {
      invoice = invoices.get(i);
      String key = invoice.getId().toString();

      fillExpressInfo2Invoice(invoice, expressInfo, bizAction);
      invoiceMap.put(key, invoice);
    }

    return invoiceMap;
  }

  protected void fillExpressInfo2Invoice(MakeInvoiceInfo invoice, ExpressInfo expressInfo, int bizAction)
  {
    // Unlike source bills, an invoice holds one value: filling replaces the old one, and deleting
    // clears all three fields whatever waybill the message names.
    if (bizAction == 0) {
      invoice.setExpressBillNum(expressInfo.getExpressBillNum());
      invoice.setExpressCompany(expressInfo.getExpressCompany());
      invoice.setMailDate(expressInfo.getMailDate());
    } else {
      invoice.setExpressBillNum(null);
      invoice.setExpressCompany(null);
      invoice.setMailDate(null);
    }
  }

  protected void disposeSrcBill(Context ctx, ExpressInfo expressInfo, Set ids, int bizAction) throws BOSException {
    StringBuffer sql = new StringBuffer();

    sql.append(" SELECT relation.FBizBillID,relation.FInvoiceBillID").append("\n");
    sql.append(" FROM T_IM_MakeInvoiceRelation relation").append("\n");
    sql.append(" INNER JOIN T_IM_MakeInvoice invoice on invoice.fid = relation.FInvoiceBillID").append("\n");
    sql.append(" WHERE FInvoiceBillID  in (").append(CollectionUtil.convertSet2String(ids)).append(")");

    Map bizMap = new HashMap();
    IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
    String srcBosType = null;
    String bizBillID = null;
    try {
      while (rs.next()) {
        bizBillID = rs.getString("FBizBillID");
        // The BOS type is read from the bill id itself, so one query can return several bill
        // kinds; ids are bucketed per type, and duplicates from several relation rows collapse in
        // the sets.
        srcBosType = BOSUuid.read(bizBillID).getType().toString();

        if (!bizMap.containsKey(srcBosType))
          bizMap.put(srcBosType, new HashSet());
        ((Set)bizMap.get(srcBosType)).add(bizBillID);
      }
    }
    catch (SQLException e)
    {
      throw new BOSException(e);
    }

    Set bizIds = null;
    Iterator it = bizMap.keySet().iterator();
    while (it.hasNext()) {
      srcBosType = (String)it.next();
      bizIds = (Set)bizMap.get(srcBosType);
      // Only these two types are written back, each through its own method; bills of any other
      // type are left untouched.
      if ("AC368D2D".equals(srcBosType))
        dispose2InvoiceReq(ctx, srcBosType, expressInfo, bizIds, bizAction);
      else if ("FC910EF3".equals(srcBosType))
        dispose2OtherBill(ctx, srcBosType, expressInfo, bizIds, bizAction);
    }
  }

  protected void dispose2OtherBill(Context ctx, String billBosType, ExpressInfo expressInfo, Set<String> bizIds, int bizAction)
    throws BOSException
  {
    dipsose2Common(ctx, billBosType, expressInfo, bizIds, "T_AR_OtherBill", bizAction);
  }

  protected void dispose2InvoiceReq(Context ctx, String billBosType, ExpressInfo expressInfo, Set<String> bizIds, int bizAction)
    throws BOSException
  {
    // The returned ids are only the requests that were found and updated, and only those are
    // followed to their source bills.
    Set srcIds = dipsose2Common(ctx, billBosType, expressInfo, bizIds, "T_IM_MakeInvoiceReq", bizAction);

    StringBuffer sql = new StringBuffer();
    sql.append(" SELECT dest.fid,dest.FSourceBillID ").append("\n");
    sql.append(" FROM T_IM_MakeInvoiceReq dest ").append("\n");
    sql.append(" INNER JOIN T_IM_MakeInvoiceReqEntry destEntry ON destEntry.FParentID = dest.FID").append("\n");
    sql.append(" WHERE dest.FID in (").append(CollectionUtil.convertSet2String(srcIds)).append(") ").append("\n");
    // Keeps requests whose source bill type column is '0', and the GROUP BY collapses the
    // one-row-per-entry join to one row per request and source.
    sql.append(" AND dest.FSourceBillType = '").append(0).append("'").append("\n");
    sql.append(" GROUP BY dest.fid,dest.FSourceBillID").append("\n");

    IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
    Set arIds = new HashSet();
    try {
      while (rs.next())
        arIds.add(rs.getString("FSourceBillID"));
    }
    catch (SQLException e) {
      throw new BOSException(e);
    }

    if (arIds.size() > 0)
      dispose2OtherBill(ctx, "FC910EF3", expressInfo, arIds, bizAction);
  }

  protected Set dipsose2Common(Context ctx, String billBosType, ExpressInfo expressInfo, Set<String> bizIds, String srcTable, int bizAction)
    throws BOSException
  {
    Map billMap = buildBillMap(ctx, billBosType, expressInfo, bizIds, bizAction);

    // The table name is concatenated into the SQL, so it must be one of the fixed names the two
    // callers pass.
    String updateSQL = "update " + srcTable + " set FExpressBillNum=?,FExpressCompany=?,FMailDate=?  where fid = ?";

    List paramList = new ArrayList();
    List param = null;
    Set ids = new HashSet();

    String billID = null;
    IObjectValue value = null;
    Iterator it = bizIds.iterator();
    while (it.hasNext()) {
      billID = (String)it.next();
      value = (IObjectValue)billMap.get(billID);
      // Ids with no loaded bill are skipped and left out of the returned set.
      if (value == null) {
        continue;
      }
      param = new ArrayList();
      param.add(value.getString("expressBillNum"));
      param.add(value.getString("expressCompany"));
      // mailDate is turned into java.sql.Date for the batch parameter; null stays null.
      Date utilDate = (Date)value.get("mailDate");
      param.add(utilDate != null ? new java.sql.Date(utilDate.getTime()) : 
        null);
      param.add(billID);
      paramList.add(param.toArray());
      ids.add(billID);
    }

    if (paramList.size() > 0) {
      DbUtil.executeBatch(ctx, updateSQL, paramList);
    }
    return ids;
  }

  protected Map<String, IObjectValue> buildBillMap(Context ctx, String billBosType, ExpressInfo expressInfo, Set<String> bizIds, int bizAction)
    throws BOSException
  {
    EntityViewInfo view = new EntityViewInfo();
    FilterInfo filter = new FilterInfo();
    filter.getFilterItems().add(
      new FilterItemInfo("id", bizIds, CompareType.INCLUDE));
    view.setFilter(filter);
    // The DAO is created from the BOS type string, so the same code loads invoice requests or
    // other bills, filtered to the given ids.
    ICoreBase iCoreBase = (ICoreBase)BOSObjectFactory.createBOSObject(ctx, 
      BOSObjectType.create(billBosType));

    CoreBaseCollection coll = iCoreBase.getCollection(view);
    IObjectValue value = null;
    Map billMap = new HashMap();
    int size = coll.size();
    for (int i = 0; i < size; i++) {
      value = coll.getObject(i);

      fillExpressInfo2Bill(value, expressInfo, bizAction);
      // Keyed by the id's string form so lookups with the String ids in bizIds match.
      billMap.put(value.get("id").toString(), value);
    }
    return billMap;
  }

  protected void fillExpressInfo2Bill(IObjectValue value, ExpressInfo expressInfo, int bizAction)
  {
    String expressBillNum = value.getString("expressBillNum");
    String expressCompany = value.getString("expressCompany");
    Date mailDate = (Date)value.get("mailDate");

    // Example: stored "SF1;SF2" and message "SF2": filling leaves both, deleting gives "SF1".
    value.setString("expressBillNum", 
      merge(expressBillNum, expressInfo.getExpressBillNum(), bizAction));
    value.setString("expressCompany", 
      merge(expressCompany, expressInfo.getExpressCompany(), bizAction));

    // The mail date follows the merged waybill number: while any number remains it takes the
    // message's date, even on delete, and it is cleared once the number becomes empty or null.
    if (!StringUtils.isEmpty(value.getString("expressBillNum")))
      value.setDate("mailDate", expressInfo.getMailDate());
    else
      value.setDate("mailDate", null);
  }

  // Values are kept as a ';'-separated set: action 0 adds value2, otherwise removes it
  protected String merge(String value1, String value2, int bizAction)
  {
    // A null incoming value leaves the stored one unchanged for either action.
    if (value2 == null) {
      return value1;
    }
    String ret = null;
    if (value1 == null) {
      // Nothing stored yet: filling stores the new value, deleting keeps null.
      if (bizAction == 0) {
        ret = value2;
      }
      else ret = value1;

    }
    else {
      // The HashSet drops duplicate parts and does not keep their order.
      String[] arr = value1.split(";");
      List list = Arrays.asList(arr);
      Set value = new HashSet();
      value.addAll(list);
      if (bizAction == 0)
        value.add(value2);
      else {
        value.remove(value2);
      }
      // Removing the last part leaves an empty set, so null is returned rather than an empty
      // string, e.g. "SF1" minus "SF1" gives null.
      if (value.size() > 0)
        ret = CollectionUtil.convertSet2String(value, ";", false);
    }
    return ret;
  }
}
