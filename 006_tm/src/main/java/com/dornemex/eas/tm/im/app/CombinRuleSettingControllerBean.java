/*
 * Server-side handling for combination rule settings. Saves pass through innerSave, which drops
 * field lists whose display names are empty and rejects lists over 500 characters before the
 * inherited save. The bos-type lookups run raw SQL against T_IM_CombinRuleSetting, keep only rows
 * whose FStatus is 0 (the value _setActive writes) and group them into lists keyed by bos type.
 * Delete, add, update and the two status switches wrap their work between LogUtils.beginLog and
 * LogUtils.afterLog. The switches load rules through getCombinRuleSettingColl and write the new
 * status in one statement through updateStatus.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.im.CombinRuleSettingCollection;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CombinRuleStatusEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.log4j.Logger;

public class CombinRuleSettingControllerBean extends AbstractCombinRuleSettingControllerBean {
  private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.CombinRuleSettingControllerBean");

  /**
   * If the caller passes a pk that matches no stored record, the model's id is cleared, so
   * innerSave hands super._save a model with no id rather than one pointing at a missing row.
   */
  protected void _save(Context ctx, IObjectPK pk, IObjectValue model)
    throws BOSException, EASBizException
  {
    CombinRuleSettingInfo info = (CombinRuleSettingInfo)model;

    if ((pk != null) && (!_exists(ctx, pk))) {
      pk = null;
      info.setId(null);
    }

    innerSave(ctx, info);
  }

  protected IObjectPK _save(Context ctx, IObjectValue model)
  throws BOSException, EASBizException {
    return innerSave(ctx, model);
  }

  /**
   * Shared validation for both _save overloads, run before the inherited save.
   */
  private IObjectPK innerSave(Context ctx, IObjectValue model)
  throws BOSException, EASBizException {
    CombinRuleSettingInfo info = (CombinRuleSettingInfo)model;
    // An empty display name discards the matching field list even if it holds text, so a saved
    // rule never keeps fields without a name.
    if (StringUtils.isEmpty(info.getCombinFieldsName())) {
      info.setCombinFields(null);
    }
    if (StringUtils.isEmpty(info.getSplitFieldsName())) {
      info.setSplitFields(null);
    }
    // Lengths are checked after the clearing above, so a cleared list never fails here. A
    // 501-character list raises IMException with "501" passed into the CombinFields_toLong
    // resource text, and a list of exactly 500 is accepted.
    if ((!(StringUtils.isEmpty(info.getCombinFields()))) && (info.getCombinFields().length() > 500)) {
      throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx, "CombinFields_toLong", "" + info.getCombinFields().length()) });
    }
    if ((!(StringUtils.isEmpty(info.getSplitFields()))) && (info.getSplitFields().length() > 500)) {
      throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getIMResource(ctx, "SplitFields_toLong", "" + info.getSplitFields().length()) });
    }
    return super._save(ctx, info);
  }

  /**
   * Returns a map from bos type to an ArrayList of CombinRuleSettingInfo with only id, isInTax and
   * billBosType filled. A type with no matching rows gets no key at all, so callers get null from
   * get rather than an empty list.
   */
  protected Map _getCombinRuleByType(Context ctx, String srcBosType)
    throws BOSException, EASBizException
  {
    // This second type is always queried alongside srcBosType. Rows of both types land in the same
    // map under their own keys.
    String makeInvoiceType = "412A6F98";
    // fstatus = 0 limits results to rules that _setActive has switched on, since _setUnActive
    // writes 1.
    String sql = "select fid, fbillbosType, fisintax from T_IM_CombinRuleSetting where fbillbosType in ( ?,? ) and fstatus = 0";
    Map retValue = new HashMap();
    IRowSet rs = DBUtil.executeQuery(ctx, 
      sql, new Object[] { srcBosType, makeInvoiceType });
    try {
      while (rs.next()) {
        String bosType = rs.getString("fbillbosType");
        String fid = rs.getString("fid");
        boolean fisintax = rs.getBoolean("fisintax");
        CombinRuleSettingInfo info = new CombinRuleSettingInfo();
        info.setId(BOSUuid.read(fid));
        info.setIsInTax(fisintax);
        info.setBillBosType(bosType);
        // The first row of a type creates its list and later rows of that type append to it. For
        // example, three rows of type A and one of type B give A with 3 infos and B with 1 info.
        ArrayList value = (ArrayList)retValue.get(bosType);
        if (value == null) {
          value = new ArrayList();
          value.add(info);
          retValue.put(bosType, value);
        } else {
          value.add(info);
        }
      }
      return retValue;
    }
    catch (SQLException e) {
      // SQL errors from reading the row set are rethrown as BOSException, so callers see only the
      // declared exception types.
      throw new BOSException(e);
    }
  }

  /**
   * Groups rows the same way as the one-argument version, with destBosType in place of the fixed
   * type. If both arguments are equal, the map holds a single key.
   */
  protected Map _getCombinRuleByType(Context ctx, String srcBosType, String destBosType)
    throws BOSException, EASBizException
  {
    String sql = "select fid, fbillbosType, fisintax from T_IM_CombinRuleSetting where fbillbosType in ( ?,? ) and fstatus = 0";
    Map retValue = new HashMap();
    IRowSet rs = DBUtil.executeQuery(ctx, 
      sql, new Object[] { srcBosType, destBosType });
    try {
      while (rs.next()) {
        String bosType = rs.getString("fbillbosType");
        String fid = rs.getString("fid");
        boolean fisintax = rs.getBoolean("fisintax");
        CombinRuleSettingInfo info = new CombinRuleSettingInfo();
        info.setId(BOSUuid.read(fid));
        info.setIsInTax(fisintax);
        info.setBillBosType(bosType);
        ArrayList value = (ArrayList)retValue.get(bosType);
        if (value == null) {
          value = new ArrayList();
          value.add(info);
          retValue.put(bosType, value);
        } else {
          value.add(info);
        }
      }
      return retValue;
    }
    catch (SQLException e) {
      throw new BOSException(e);
    }
  }

  /**
   * Refuses to delete a rule whose status is USING and raises an IMException naming the rule.
   * Rules in any other status are deleted with a log entry.
   */
  public void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
  {
    // The full record is loaded first because the status check, the rule name and the CU id for
    // the log all come from it.
    CombinRuleSettingInfo info = getCombinRuleSettingInfo(ctx, pk);

    if (info.getStatus() == CombinRuleStatusEnum.USING)
    {
      throw new IMException(IMException.ERRORMSG, new Object[] { 
        IMUtils.getIMResource(ctx, "COMBINRULESETTING_DELETE_ERROR", info.getRuleName()) });
    }
    IObjectPK logPk = LogUtils.beginLog(ctx, "delete", 
      BOSObjectType.create("D4C58B67"), 
      new ObjectUuidPK(info.getId()), 
      info.getRuleName(), 
      "im_combinRuleSetting_delete", 
      info.getCU().getId().toString());
    // afterLog is reached only when the inherited delete returns normally.
    super._delete(ctx, pk);
    LogUtils.afterLog(ctx, logPk);
  }

  /**
   * Switches every id in the "selectIds" list with one parameterised UPDATE, without loading the
   * records or logging. Any status other than "enable", including null, gives 1.
   */
  protected boolean _setConbinRuleStatus(Context ctx, Map param)
    throws BOSException
  {
    ArrayList ids = (ArrayList)param.get("selectIds");
    String status = (String)param.get("status");
    int state = 0;
    if (!("enable".equals(status))) {
      state = 1;
    }
    StringBuffer builder = new StringBuffer();
    builder.append(" UPDATE T_IM_CombinRuleSetting SET FStatus=");
    builder.append(state);
    builder.append(" WHERE  fid in (");
    // Adds one ? placeholder per id and passes each id as its toString value. For example, ids [a,
    // b] with status "disable" produce "UPDATE ... SET FStatus=1 WHERE fid in (?,?)" with params
    // {"a","b"}.
    Object[] params = new Object[ids == null ? 0 : ids.size()];
    for (int i = 0; i < params.length; ++i) {
      if (i > 0) {
        builder.append(",");
      }
      builder.append("?");
      Object id = ids.get(i);
      params[i] = (id == null) ? null : id.toString();
    }
    builder.append(")");

    DbUtil.execute(ctx, builder.toString(), params);
    return true;
  }

  /**
   * Returns error messages for selected rules already in USING status. Every other selected rule
   * is set to status 0 by a single updateStatus call after the loop. Ids with no stored record are
   * absent from coll and produce neither an update nor a message.
   */
  protected ArrayList _setActive(Context ctx, ArrayList pks) throws BOSException, EASBizException
  {
    CombinRuleSettingCollection coll = null;
    coll = getCombinRuleSettingColl(ctx, pks);
    CombinRuleSettingInfo info = null;

    ArrayList errors = new ArrayList();

    // Collects quoted ids as 'id1','id2', with a trailing comma that updateStatus strips.
    String updateNumbers = "";
    for (int i = 0; i < coll.size(); ++i) {
      info = coll.get(i);
      // A log entry is begun for each loaded rule, but afterLog is called only for the rules that
      // are switched.
      IObjectPK logPk = LogUtils.beginLog(ctx, "setActive", 
        BOSObjectType.create("D4C58B67"), 
        new ObjectUuidPK(info.getId()), 
        info.getRuleName(), 
        "im_combinRuleSetting_active", 
        info.getCU().getId().toString());
      if (CombinRuleStatusEnum.USING.equals(info.getStatus())) {
        errors.add(IMUtils.getIMResource(ctx, "CANNOT_ENABLE", info.getRuleName()));
      } else {
        updateNumbers = updateNumbers + "'" + info.getId().toString() + "',";
        LogUtils.afterLog(ctx, logPk);
      }
    }
    int statusValue = 0;
    updateStatus(ctx, updateNumbers, statusValue);
    return errors;
  }

  /**
   * Mirrors _setActive. Rules already FORBIDDEN produce a CANNOT_DISABLE message, and the rest are
   * set to status 1, which the bos-type lookups then exclude.
   */
  protected ArrayList<String> _setUnActive(Context ctx, ArrayList pks) throws BOSException, EASBizException
  {
    CombinRuleSettingCollection coll = getCombinRuleSettingColl(ctx, pks);
    CombinRuleSettingInfo info = null;
    ArrayList errors = new ArrayList();
    String updateNumbers = "";
    for (int i = 0; i < coll.size(); ++i) {
      info = coll.get(i);
      IObjectPK logPk = LogUtils.beginLog(ctx, "setUnActive", 
        BOSObjectType.create("D4C58B67"), 
        new ObjectUuidPK(info.getId()), 
        info.getRuleName(), 
        "im_combinRuleSetting_unactive", 
        info.getCU().getId().toString());
      if (CombinRuleStatusEnum.FORBIDDEN.equals(info.getStatus())) {
        errors.add(IMUtils.getIMResource(ctx, "CANNOT_DISABLE", info.getRuleName()));
      } else {
        updateNumbers = updateNumbers + "'" + info.getId().toString() + "',";
        LogUtils.afterLog(ctx, logPk);
      }
    }
    int statusValue = 1;
    updateStatus(ctx, updateNumbers, statusValue);
    return errors;
  }

  /**
   * Loads ruleName, cu.id and status, the fields the two switch loops read besides the id, for the
   * given ids. Wrapping pks in a HashSet drops duplicate ids before the INCLUDE filter.
   */
  private CombinRuleSettingCollection getCombinRuleSettingColl(Context ctx, ArrayList pks) throws BOSException
  {
    CombinRuleSettingCollection coll = null;
    EntityViewInfo viewInfo = new EntityViewInfo();
    FilterInfo filter = new FilterInfo();
    filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(pks), CompareType.INCLUDE));
    viewInfo.setFilter(filter);
    viewInfo.getSelector().add(new SelectorItemInfo("ruleName"));
    viewInfo.getSelector().add(new SelectorItemInfo("cu.id"));
    viewInfo.getSelector().add(new SelectorItemInfo("status"));

    coll = getCombinRuleSettingCollection(ctx, viewInfo);
    return coll;
  }

  /**
   * Does nothing when the list is empty, so a call in which every rule was rejected runs no SQL.
   */
  private void updateStatus(Context ctx, String updateNumbers, int statusValue) throws BOSException {
    if (updateNumbers.length() > 0) {
      // Drops the trailing comma before the list goes into the IN clause. For example, 'a','b',
      // becomes 'a','b'.
      updateNumbers = updateNumbers.substring(0, updateNumbers.length() - 1);
      String updateSql = "update T_IM_CombinRuleSetting set FStatus = " + statusValue + " where fid in (" + updateNumbers + ")";
      DbUtil.execute(ctx, updateSql);
    }
  }

  /**
   * The id is generated before logging so the log entry and the stored record share it. An id the
   * caller has already set is kept.
   */
  protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException
  {
    CombinRuleSettingInfo info = (CombinRuleSettingInfo)model;
    if (info.getId() == null) {
      info.setId(BOSUuid.create("D4C58B67"));
    }
    // The log's CU id comes from the current control unit in ctx rather than from the model,
    // unlike _delete and _update.
    IObjectPK logPk = LogUtils.beginLog(ctx, "addNew", 
      BOSObjectType.create("D4C58B67"), 
      new ObjectUuidPK(info.getId()), 
      info.getRuleName(), 
      "im_combinRuleSetting_new", 
      ContextUtil.getCurrentCtrlUnit(ctx).getCU().getId().toString());
    IObjectPK pk = super._addnew(ctx, model);
    LogUtils.afterLog(ctx, logPk);
    return pk;
  }

  /**
   * Logs under info.getId() and the model's CU rather than the pk argument. afterLog runs only
   * after the inherited update returns.
   */
  protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
  {
    CombinRuleSettingInfo info = (CombinRuleSettingInfo)model;
    IObjectPK logPk = LogUtils.beginLog(ctx, "update", 
      BOSObjectType.create("D4C58B67"), 
      new ObjectUuidPK(info.getId()), 
      info.getRuleName(), 
      "im_combinRuleSetting_update", 
      info.getCU().getId().toString());
    super._update(ctx, pk, model);
    LogUtils.afterLog(ctx, logPk);
  }
}
