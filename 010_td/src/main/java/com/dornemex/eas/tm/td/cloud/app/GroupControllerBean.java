/*
 * Server-side controller for groups stored in t_td_group and their company memberships in
 * t_td_orggroup. Deleting a group, assigning companies and releasing memberships run direct SQL
 * through DbUtil. Each of these changes opens a LogUtils entry with beginLog before it and closes
 * it with afterLog after it. Saving and submitting check the group number for duplicates before
 * handing off to the inherited persistence. SQL and UUID errors are logged and swallowed, so
 * callers get partial, empty or null results instead of exceptions.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.base.ssc.tool.ShareCenterUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.OrgGroupInfo;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.NumericExceptionSubItem;
import com.dornemex.util.UuidException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class GroupControllerBean extends AbstractGroupControllerBean {
    /**
     * Receives the SQLException and UuidException instances that the methods below catch and do
     * not rethrow.
     */
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.GroupControllerBean");

    /**
     * Returns a message string instead of throwing: a refusal for a preset group, a group with
     * children or a group that still holds companies; a success text after deletion; or null when
     * the child-count query yields no row or fails. The checks run in that order, so a preset
     * group is reported as preset even if it also has children.
     */
    @Override
    protected String _deleteGroup(Context ctx, String groupId) throws BOSException, EASBizException {
        IObjectPK logPk = null;
        String result = null;
        String qsql = "select FNUMBER,FIsPreinstall from t_td_group where fid = ?";
        IRowSet row = DbUtil.executeQuery(ctx, qsql, new Object[] { groupId });
        try {
            if (row.next()) {
                String groupNumber = row.getString("FNUMBER");
                // The log entry is opened only when the group row is found, which is why afterLog
                // at the end is guarded by a null check on logPk.
                logPk = LogUtils.beginLog(ctx, "delete", BOSObjectType.create("EC39E92F"),
                        new ObjectUuidPK(groupId), groupNumber, "td_orgGroup_deleteOrg", "");
                // A stored FIsPreinstall of 1 ends the method here, before the child and
                // membership checks.
                if (row.getInt("FIsPreinstall") == 1) {
                    result = "该分组为预设数据不可删除！";
                    return result;
                }
            }
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
        }

        // Counts groups whose fparentid is this group; any count above zero blocks the deletion.
        String sql = "select count(s.fid) num from t_td_group s,t_td_group p where p.fid = s.fparentid and p.fid = ?";
        try {
            IRowSet rowSet = DbUtil.executeQuery(ctx, sql, new Object[] { groupId });
            if (rowSet.next()) {
                if (rowSet.getInt("num") > 0) {
                    result = "该分组存在子分组，不允许删除!";
                } else {
                    FilterInfo orgFilter = new FilterInfo();
                    orgFilter.getFilterItems().add(new FilterItemInfo("group.id", groupId, CompareType.EQUALS));
                    // Checks memberships through the OrgGroup entity filtered on group.id, so even
                    // one assigned company blocks the deletion.
                    boolean isExistsOrgs = OrgGroupFactory.getLocalInstance(ctx).exists(orgFilter);
                    if (isExistsOrgs) {
                        result = "该分组存在组织，不允许删除!";
                    } else {
                        // Membership rows are removed before the group row, so no t_td_orggroup
                        // row is left pointing at a deleted group id.
                        sql = "delete from t_td_orggroup where fgroupid = ?";
                        DbUtil.execute(ctx, sql, new Object[] { groupId });
                        sql = "delete from t_td_group where fid = ?";
                        DbUtil.execute(ctx, sql, new Object[] { groupId });
                        result = "删除成功";
                    }
                }
            }
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
        }
        if (logPk != null) {
            LogUtils.afterLog(ctx, logPk);
        }
        return result;
    }

    /**
     * Runs the name and number duplicate checks before the inherited update, so anything either
     * check throws stops the update from running.
     */
    @Override
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        GroupInfo info = (GroupInfo) model;
        checkNameDup(ctx, info);
        checkNumberDup(ctx, info);
        super._update(ctx, pk, model);
    }

    @Override
    protected Map _assignOrgGroup(Context ctx, String groupId, String[] orgIds) throws BOSException, EASBizException {
        return groupOrgs(ctx, groupId, orgIds);
    }

    /**
     * Adds memberships for the given companies that are not yet in the group. The returned map's
     * "orgGroup" entry holds the new PKs; the map is empty when nothing was added and null when
     * either argument is null. Example: the group already holds A and orgIds is {A, B}, so only B
     * is inserted and "orgGroup" holds one PK.
     */
    private Map<String, IObjectPK[]> groupOrgs(Context ctx, String groupId, String[] orgIds) throws BOSException,
            EASBizException {
        if (groupId == null || orgIds == null) {
            return null;
        }
        Map<String, IObjectPK[]> retMap = new HashMap<String, IObjectPK[]>();
        try {

            StringBuffer sql = new StringBuffer();
            sql.append(" select orggroup.fcompanyid as fcompanyid ,tdgroup.fnumber as groupNumber ");
            sql.append(" from t_td_orggroup orggroup ");
            sql.append(" left join T_TD_Group tdgroup on orggroup.fgroupid = tdgroup.fid ");
            sql.append(" where orggroup.fgroupid = ?");

            // containList holds the companies already in the group. groupNumber is copied from the
            // joined group row, which is the same on every row because all rows share one
            // fgroupid.
            Set containList = new HashSet();
            String groupNumber = null;
            IRowSet rowset = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { groupId });
            while (rowset.next()) {
                containList.add(rowset.getString("fcompanyid")); //已经在分组里的业务单元
                groupNumber = rowset.getString("groupNumber");
            }

            sql.setLength(0);
            //业务单元编码
            Map<String, String> unitNumberMap = new HashMap<String, String>();
            sql.append(" select fid,fnumber from T_ORG_BaseUnit ");
            sql.append(" where fid in  " + TDUtils.getInStringFromArray(orgIds));
            rowset = DbUtil.executeQuery(ctx, sql.toString());
            while (rowset.next()) {
                unitNumberMap.put(rowset.getString("fid"), rowset.getString("fnumber"));
            }

            CoreBaseCollection orgGroupCollection = new CoreBaseCollection();
            OrgGroupInfo orgGroupInfo = null;
            GroupInfo groupInfo = null;
            CompanyOrgUnitInfo orgInfo = null;
            List<OrgGroupInfo> parentList = new ArrayList<OrgGroupInfo>();
            List<IObjectPK> logPks = new ArrayList<IObjectPK>();
            IObjectPK logPk = null;
            // Builds one membership entity and opens one log entry per new company. The log name
            // is the group number, an underscore and the unit number, for example "G01_C001".
            for (String oid : orgIds) { //去除已分配组织
                if (containList.contains(oid)) {
                    continue;
                }

                orgInfo = new CompanyOrgUnitInfo();
                orgInfo.setId(BOSUuid.read(oid));
                groupInfo = new GroupInfo();
                groupInfo.setId(BOSUuid.read(groupId));
                orgGroupInfo = new OrgGroupInfo();
                orgGroupInfo.setGroup(groupInfo);
                orgGroupInfo.setCompany(orgInfo);
                orgGroupCollection.add(orgGroupInfo);
                logPk = LogUtils.beginLog(ctx, "edit", BOSObjectType.create("EC39E92F"), new ObjectUuidPK(groupId),
                        groupNumber + "_" + unitNumberMap.get(oid), "td_orgGroup_importOrg", oid);
                logPks.add(logPk);
            }
            // All new memberships are inserted in one batch call. If every company was already
            // present, the batch is skipped and retMap gets no "orgGroup" key.
            if (!orgGroupCollection.isEmpty()) {
                IObjectPK[] ugpks = OrgGroupFactory.getLocalInstance(ctx).addnewBatchData(orgGroupCollection);
                retMap.put("orgGroup", ugpks);
            }

            // Log entries are closed only after the batch insert has returned.
            int size = logPks.size();
            for (int i = 0; i < size; i++) {
                logPk = logPks.get(i);
                LogUtils.afterLog(ctx, logPk);
            }
        } catch (UuidException e) {
            logger.error(e.getMessage(), e);
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
        }
        return retMap;
    }

    /**
     * Removes membership rows by their own t_td_orggroup ids, not by company ids, and logs each
     * one before the delete. Returns null for a null or empty list and an empty map otherwise.
     */
    @Override
    protected Map _relieveOrgGrouop(Context ctx, List idList) throws BOSException, EASBizException {
        if (idList == null || idList.size() == 0) {
            return null;
        }
        // The same id string feeds both the log query and the delete, so both act on the same set
        // of rows.
        String idInCondition = CollectionUtil.convertList2String(idList);

        StringBuffer sql = new StringBuffer();
        sql.append(" select orggroup.fcompanyid as companyid,orggroup.fid as orggroupid,unit.fnumber as unitNumber,tdgroup.fnumber as groupNumber ");
        sql.append(" from t_td_orggroup orggroup ");
        sql.append(" left join T_ORG_BaseUnit unit on orggroup.fcompanyid = unit.fid ");
        sql.append(" left join T_TD_Group tdgroup on orggroup.fgroupid = tdgroup.fid ");
        sql.append(" where orggroup.fid in  (").append(idInCondition).append(")");

        // The rows are read before the delete because the unit and group numbers come from joins
        // on the rows about to be removed. Here the log name joins the group number and unit
        // number with no separator.
        IRowSet rowset = DbUtil.executeQuery(ctx, sql.toString());
        List<IObjectPK> logPks = new ArrayList<IObjectPK>();
        IObjectPK logPk = null;
        String companyid = null;
        String orggroupid = null;
        String unitNumber = null;
        String groupNumber = null;
        try {
            while (rowset.next()) {
                companyid = rowset.getString("companyid");
                orggroupid = rowset.getString("orggroupid");
                unitNumber = rowset.getString("unitNumber");
                groupNumber = rowset.getString("groupNumber");

                logPk = LogUtils.beginLog(ctx, "delete", BOSObjectType.create("EC39E92F"),
                        new ObjectUuidPK(orggroupid), groupNumber + unitNumber, "td_orgGroup_deleteOrg", companyid);
                logPks.add(logPk);
            }
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
        }

        sql.setLength(0);
        sql.append(" delete from t_td_orggroup");
        sql.append(" where fid in (").append(idInCondition).append(")");
        DbUtil.execute(ctx, sql.toString());

        int size = logPks.size();
        for (int i = 0; i < size; i++) {
            LogUtils.afterLog(ctx, logPks.get(i));
        }

        return new HashMap();
    }

    /**
     * Returns the companies linked to group id. When longNumber is given, it also returns
     * companies in any group whose long number starts with longNumber followed by "!": "01"
     * matches "01!03" and "01!03!07" but not "011". Distinct collapses a company that belongs to
     * several matched groups.
     */
    protected IObjectCollection _getOrgsInGroup(Context ctx, String id, String longNumber, String language)
            throws BOSException {
        CompanyOrgUnitCollection orgCollection = new CompanyOrgUnitCollection();
        // The language code is validated first because it is concatenated into column names, not
        // bound as a parameter; "l2", for example, reads fname_l2 and fdescription_l2.
        checkLanguage(language);
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" select distinct c.fid,c.fname_").append(language).append(",c.fnumber,c.fcode,c.fdescription_")
                    .append(language);
            sql.append(",c.fsimplename");
            sql.append(" from t_org_company c ");
            // Although these are left joins, the where clause on g needs a matched group, so
            // companies without any membership never appear.
            sql.append(" left join t_td_orggroup og on c.fid = og.fcompanyid");
            sql.append(" left join t_td_group g on g.fid = og.fgroupid");
            Object[] params;
            if (longNumber != null) {
                sql.append(" where (g.flongnumber like ? or g.fid = ?)");
                params = new Object[] { longNumber + "!%", id };
            } else {
                sql.append(" where g.fid = ?");
                params = new Object[] { id };
            }
            IRowSet rowset = DbUtil.executeQuery(ctx, sql.toString(), params);
            CompanyOrgUnitInfo companyOrgUnitInfo = null;
            while (rowset.next()) {
                companyOrgUnitInfo = new CompanyOrgUnitInfo();
                companyOrgUnitInfo.setId(BOSUuid.read(rowset.getString("fid")));
                companyOrgUnitInfo.setName(rowset.getString("fname_" + language));
                companyOrgUnitInfo.setNumber(rowset.getString("fnumber"));
                companyOrgUnitInfo.setCode(rowset.getString("fcode"));
                companyOrgUnitInfo.setDescription(rowset.getString("fdescription_" + language));
                companyOrgUnitInfo.setSimpleName(rowset.getString("fsimplename"));
                orgCollection.add(companyOrgUnitInfo);
            }

        } catch (UuidException e) {
            logger.error(e.getMessage(), e);
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
        }
        return orgCollection;
    }

    /**
     * Deletes the listed companies' memberships in one group and returns true whenever execute
     * does not throw. Unlike _relieveOrgGrouop, it writes no log entries.
     */
    protected boolean _relieveOrgGroupRelation(Context ctx, String groupId, String[] orgIds) throws BOSException {

        StringBuffer ugsql = new StringBuffer("");
        String orgCondition = CollectionUtil.convertList2String(Arrays.asList(orgIds), ",");
        ugsql.append("delete from t_td_orggroup where fgroupid = ? ").append(
                "and fcompanyid in ").append(orgCondition);
        DbUtil.execute(ctx, ugsql.toString(), new Object[] { groupId });
        return true;
    }

    /**
     * Accepts only letters, digits and underscores, such as "l2" or "zh_CN". Anything else, such
     * as a space or a quote, throws BOSException before any SQL is built.
     */
    private static void checkLanguage(String language) throws BOSException {
        if (language == null) {
            throw new BOSException("language is null");
        }
        for (int i = 0; i < language.length(); i++) {
            char c = language.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                throw new BOSException("invalid language: " + language);
            }
        }
    }

    /**
     * Rejects with CHECKDUPLICATED, carrying the model's number, when _checkNumber finds another
     * group with the same number; otherwise the inherited submit stores the model.
     */
    @Override
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        boolean checkNumber = _checkNumber(ctx, model);
        if (!checkNumber) {
            throw new EASBizException(EASBizException.CHECKDUPLICATED, new Object[] { model.get("number") });
        }
        return super._submit(ctx, model);
    }

    /**
     * Returns a map holding either "error" with an EASBizException or "success" with the submitted
     * PK, so validation failures never throw. A missing name or number is checked before anything
     * else.
     */
    protected Map _saveGroup(Context ctx, IObjectValue model) throws BOSException, EASBizException {

        Map<String, Object> resultMap = new HashMap<String, Object>();

        if (model == null || model.get("name") == null || model.get("number") == null) {
            NumericExceptionSubItem item = new NumericExceptionSubItem("bs.ssc.group.nameOrNumberIsNull", "名称和编码必须填写!");
            EASBizException exception = new EASBizException(item);
            resultMap.put("error", exception);
        } else {
            String oldNumber = null;
            // A model id counts as an edit only if a group with that id is already stored;
            // oldNumber then holds its saved number.
            if (model.get("id") != null) {
                String gid = model.get("id").toString();
                //新增修改
                Boolean isExists = GroupFactory.getLocalInstance(ctx).exists(new ObjectUuidPK(gid));
                if (isExists) {
                    //编辑
                    GroupInfo group = GroupFactory.getLocalInstance(ctx).getGroupInfo(new ObjectUuidPK(gid));
                    oldNumber = group.getNumber();
                }
            }

            String number = model.get("number").toString();
            String shareCenterId = ShareCenterUtils.getShareCenterIdByCtx(ctx);
            FilterInfo numberFilter = new FilterInfo();
            numberFilter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
            numberFilter.getFilterItems().add(new FilterItemInfo("shareCenterId", shareCenterId, CompareType.EQUALS));
            // Here number uniqueness is limited to groups in the caller's share center.
            boolean isExists = GroupFactory.getLocalInstance(ctx).exists(numberFilter);
            //新增 || 编辑修改编码
            if (isExists && (oldNumber == null || !number.equals(oldNumber))) {
                NumericExceptionSubItem item = new NumericExceptionSubItem("bs.ssc.group.groupNumberIsExists", "编码已存在!");
                EASBizException exception = new EASBizException(item);
                resultMap.put("error", exception);
            } else {
                IObjectPK objectPK = GroupFactory.getLocalInstance(ctx).submit((CoreBaseInfo) model);
                resultMap.put("success", objectPK);
            }
        }

        return resultMap;
    }

    /**
     * Returns false when any group with a different id has the same number. Unlike _saveGroup,
     * this check is not limited to a share center.
     */
    @Override
    protected boolean _checkNumber(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        boolean checkNumber = true;
        GroupInfo info = (GroupInfo) model;
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("number", info.getNumber(), CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("id", info.getId(), CompareType.NOTEQUALS));
        view.setFilter(filter);
        GroupCollection coll = GroupFactory.getLocalInstance(ctx).getGroupCollection(view);
        if (coll != null && coll.size() > 0) {
            checkNumber = false;
        }

        return checkNumber;
    }
}
