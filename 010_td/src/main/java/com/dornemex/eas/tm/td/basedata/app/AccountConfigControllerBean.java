/*
 * Manages account configuration records and their per-organisation relations, data sources,
 * take-data conditions and field mappings. On submit of an existing record it clears field-mapping
 * expressions for entries whose data type changed, then reloads the tax item type before saving.
 * Activation state lives on the org-to-account relation: activate, deactivate and remove load that
 * relation with getRelationSelector, log through LogUtils and check its state first. Removal
 * deletes bound data sources, their conditions and link rows before the record itself. Copying
 * runs through temporary tables whose names and the new data source id are kept in instance fields
 * and reused within each loop iteration.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.db.TempTablePool;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.framework.TreeBaseException;
import com.dornemex.eas.framework.TreeBaseInfo;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigException;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.LocaleUtils;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Server-side controller; each duplicate check is scoped either to a company or to the current
 * control unit, chosen by the model's isCompany flag.
 */
public class AccountConfigControllerBean extends AbstractAccountConfigControllerBean {
    private static Logger logger =
            Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.AccountConfigControllerBean");
    
    /**
     * Name of the temporary copy of one data source row; _copyDataSourceAndTakeDataCondition
     * reassigns it for every data source it copies.
     */
    protected String dsTempTableName = null;
    /**
     * Name of the temporary copy of that data source's entry rows, created and released alongside
     * dsTempTableName.
     */
    protected String dsEntryTempTableName = null;
    /**
     * Id given to the copied data source; it is read after the temp-table try block ends to attach
     * the copied take-data condition, so it must be assigned first.
     */
    protected BOSUuid newDataSourceId = null;

    /**
     * Runs the changed-field check before saving so stale mappings are cleared even if the save
     * later adds nothing else.
     */
    protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        AccountConfigInfo info = (AccountConfigInfo) model;
        // Only a record that already has an id can have stored entries to compare against.
        if (info.getId() != null) {
            // 检查接口数据是否改变，如果改变，那么将单据制作中已经选择的数据给清除掉。
            this.dealChangedFieldsDataForm(ctx, info);
        }
        // The tax item type is replaced only when both the account type and its tax item type are
        // present; otherwise the model is saved as it arrived.
        if (info.getAccountType() != null && info.getAccountType().getTaxTypeItem() != null) {
            String taxTypeID = info.getAccountType().getTaxTypeItem().getId().toString();
            // Loading by id swaps the possibly partial tax item type on the model for the full
            // stored one.
            TaxItemTypeInfo taxTypeInfo =
                TaxItemTypeFactory.getLocalInstance(ctx).getTaxItemTypeInfo(new ObjectUuidPK(taxTypeID));
            info.getAccountType().setTaxTypeItem(taxTypeInfo);
        }
        return super._submit(ctx, info);
    }

    /**
     * Maps each stored entry id to its data type, then collects ids of incoming entries whose
     * stored type differs. Example: stored A has type X and incoming A has type Y, so A is
     * collected; an incoming entry B with no stored row is skipped. For the collected ids it nulls
     * the value expression and alias in field mappings of the data sources bound to this account
     * for the relation's organisation.
     */
    protected void dealChangedFieldsDataForm(Context ctx, AccountConfigInfo info) throws BOSException, EASBizException {
        Set accountConfigEntryIds = new HashSet();
        AccountConfigEntryCollection oldACEntryColl = AccountConfigEntryFactory.getLocalInstance(ctx).getAccountConfigEntryCollection(" where  parent.id ='" + String.valueOf(info.getId()) + "'");
        AccountConfigEntryCollection newACEntryColl = info.getEntry();
        HashMap checkMap = new HashMap();

        AccountConfigEntryInfo oldACEntry = null;
        AccountConfigEntryInfo newACEntry = null;

        for (int i = 0, j = oldACEntryColl.size(); i < j; i++) {
            oldACEntry = oldACEntryColl.get(i);
            // Ids are keyed as strings so they compare with the String.valueOf keys built for
            // incoming entries.
            checkMap.put(String.valueOf(oldACEntry.getId()), oldACEntry.getDataType());
        }
        for (int i = 0, j = newACEntryColl.size(); i < j; i++) {
            newACEntry = newACEntryColl.get(i);
            // The containsKey test keeps new entries out; only entries present in both stored and
            // incoming sets with a different data type are collected.
            if (checkMap.containsKey(String.valueOf(newACEntry.getId())) && (!newACEntry.getDataType().equals(checkMap.get(String.valueOf(newACEntry.getId()))))) {
                accountConfigEntryIds.add(String.valueOf(newACEntry.getId()));
            }
        }


        // No changed entries means no SQL is run.
        if (accountConfigEntryIds == null || accountConfigEntryIds.size() == 0) {
            return;
        }

        OrgToAccountRelationInfo relationInfo = null;
        // The relation comes from a dynamic "relation" property; without it nothing is cleared
        // even when data types changed.
        relationInfo = (OrgToAccountRelationInfo) info.get("relation");
        if (relationInfo != null) {
            String orgUnitId = null;
            String companyOrgUnitId = null;
            // An org unit takes precedence; exactly one of the two ids is passed to the lookup,
            // the other stays null.
            if (relationInfo.getOrgUnit() != null) {
                orgUnitId = String.valueOf(relationInfo.getOrgUnit().getId());
            } else {
                companyOrgUnitId = String.valueOf(relationInfo.getCompanyOrgUnit().getId());
            }
            // Finds the data sources already bound to this account for that organisation.
            Set dataSourceIds = DataSourceToAccountFactory.getLocalInstance(ctx).getDataSourceByAccount(
                    info.getId().toString(), orgUnitId, companyOrgUnitId);
            if (dataSourceIds == null || dataSourceIds.size() == 0) {
                //没有绑定过取数条件
                return;
            } else {
                //更新字段映射表
                StringBuffer sb = new StringBuffer();
                // Clearing the expression and alias forces the mapping for a changed entry to be
                // set again rather than keeping one built for the old data type.
                sb.append(" update t_tm_fieldsmapping set FVALUEEXPRESSION = null,FEXPRESSIONALIAS = null ");
                sb.append(" where FCONDITIONID in (select FID from t_tm_takedatacontdition where FDATASOURCEID in");
                sb.append(TDUtils.getInStringFromSet(dataSourceIds)).append(") ");
                sb.append(" and FACCOUNTCONFIGENTRYID in ").append(TDUtils.getInStringFromSet(accountConfigEntryIds)).append(";");
                DbUtil.execute(ctx, sb.toString());
            }
        }
    }

    /**
     * A missing model is loaded by pk so the state can be set on it before the base class
     * processes it.
     */
    protected void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        if (model == null) {
            model = this.getValue(ctx, pk);
        }
        AccountConfigInfo info = (AccountConfigInfo) model;
        // ACTIVE is set on the model before super is called, so the base class receives a model
        // that already carries the restored state.
        info.setState(AccountConfigStatusEnum.ACTIVE);
        super._cancelCancel(ctx, pk, model);
    }

    protected void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        if (model == null) {
            model = this.getValue(ctx, pk);
        }
        AccountConfigInfo info = (AccountConfigInfo) model;
        // INACTIVE is set before super for the same reason.
        info.setState(AccountConfigStatusEnum.INACTIVE);
        super._cancel(ctx, pk, model);
    }

    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
        super._delete(ctx, pk);
    }

    /**
     * Reads link rows for the account, narrowed by org unit and company only when those ids are
     * non-null, so with both null every link of the account matches. Collected data source ids and
     * link ids then drive deletion of data sources, their conditions, the company relation and
     * finally the link rows. The result is always false.
     */
    protected boolean _deleteOtherData(Context ctx, String accountID, String orgUnitID, String companyOrgUnitID) throws BOSException, EASBizException {
        Set dsidSet = new HashSet();
        Set idList = new HashSet();
        StringBuffer sb = new StringBuffer();
        // Parameters are added in the same order as their placeholders are appended.
        ArrayList queryParams = new ArrayList();
        sb.append(" SELECT FDATASOURCEID as dsid,fid FROM  T_TM_DataSourceToAccount");
        sb.append(" where FAccountConfigID = ? ");
        queryParams.add(accountID);
        if(orgUnitID!=null){
        	sb.append(" and FORGUNITID = ? ");
        	queryParams.add(orgUnitID);
        }
        if (companyOrgUnitID != null) {
            sb.append(" and FCompanyOrgUnitID = ? ");
            queryParams.add(companyOrgUnitID);
        }
        // Link rows are queried before any deletion because the later deletes depend on ids only
        // this query supplies.
        IRowSet rs = DBUtil.executeQuery(ctx, sb.toString(), queryParams.toArray());
        try {
			while(rs.next()) {
				String dsid = rs.getString("dsid");
				String fid = rs.getString("fid");
				dsidSet.add(dsid);
				idList.add(fid);
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
        // Data sources are deleted through the factory with an INCLUDE filter on the collected
        // ids, skipped when none were found.
        if(dsidSet.size()>0){
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("id", dsidSet, CompareType.INCLUDE));
            DataSourceFactory.getLocalInstance(ctx).delete(filter);
    	}
        // Conditions pointing at the same data sources are removed by SQL, again only for a
        // non-empty id set.
        if(dsidSet.size()>0){
            sb.setLength(0);
            String dsids = TDUtils.getInStringFromSet(dsidSet);
            sb.append(" DELETE FROM T_TM_TakeDataContdition WHERE FDataSourceID in ").append(dsids);
            DBUtil.executeBatch(ctx, new String[] { sb.toString() });
    	}
    	
    	
        // The org-to-account relation row is deleted here only for a company scope; a
        // control-unit-only call leaves it.
        if (companyOrgUnitID != null) {
            sb.setLength(0);
            sb.append(" DELETE FROM T_TM_OrgToAccountRelation WHERE ");
            sb.append(" FCOMPANYORGUNITID = ? and FAccountID = ? ");
            DbUtil.execute(ctx, sb.toString(), new Object[] { companyOrgUnitID, accountID });
        }
        String relationID = TDUtils.getInStringFromSet(idList);
        sb.setLength(0);
 		// Link rows are deleted only when the helper yields a non-null IN list for the collected
 		// ids.
 		if(relationID!=null){
       		sb.append(" DELETE FROM T_TM_DataSourceToAccount WHERE fid in ").append(relationID);
            DBUtil.executeBatch(ctx, new String[] { sb.toString() });
      	}
    	    	
        return false;
    }

    /**
     * True when at least one tax draft record references the account id; only the first row is
     * examined.
     */
    protected boolean _isUsing(Context ctx, String accountID) throws BOSException, EASBizException {
        StringBuffer sql = new StringBuffer();
        try {
            sql.append(" SELECT FName FROM T_TD_TaxDraftRecord where FRELATEACCOUNTID = ? ");
            IRowSet rs = DBUtil.executeQuery(ctx, sql.toString(), new Object[] { accountID });
            if (rs.next()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException e) {
            throw new EASBizException(null, e);
        }
    }

    /**
     * The relation is loaded with getRelationSelector because getLogStr reads organisation,
     * account and tax item names from it. Logging begins before the state check, so an already
     * active relation throws without afterLog being reached. SAVE or INACTIVE relations can be
     * activated; the state change is stored on the relation, so it applies to one organisation
     * only.
     */
    protected void _active(Context ctx, String billId, String relationId) throws BOSException, EASBizException {
        /**
         * 生效
         */
        SelectorItemCollection selector = getRelationSelector();
        OrgToAccountRelationInfo info =
            OrgToAccountRelationFactory.getLocalInstance(ctx).getOrgToAccountRelationInfo(new ObjectUuidPK(relationId), selector);
        AccountConfigInfo accountInfo = info.getAccount();
        String logDetialStr = getLogStr(ctx, accountInfo, info);
        IObjectPK logPk =
            LogUtils.beginLog(ctx, "actve",
                              BOSObjectType.create("1C64123D"),
                              new ObjectUuidPK(accountInfo.getId().toString()), logDetialStr,
                              "accountconfig_active", "");
        if (AccountConfigStatusEnum.ACTIVE.equals(info.getState())) {
            throw new AccountConfigException(AccountConfigException.CANNOTACTIVE);
        }
        info.setState(AccountConfigStatusEnum.ACTIVE);
        // Only the relation is updated; the account configuration record itself keeps its own
        // state.
        OrgToAccountRelationFactory.getLocalInstance(ctx).update(new ObjectUuidPK(info.getId().toString()), info);
        LogUtils.afterLog(ctx, logPk);
    }

    /**
     * Mirrors _active: only a relation whose state is ACTIVE may become INACTIVE, otherwise
     * CANNOTINACTIVE is thrown after the log has begun.
     */
    protected void _inActive(Context ctx, String billId, String relationId) throws BOSException, EASBizException {
        /**
         * 失效
         */
        SelectorItemCollection selector = getRelationSelector();
        OrgToAccountRelationInfo info =
            OrgToAccountRelationFactory.getLocalInstance(ctx).getOrgToAccountRelationInfo(new ObjectUuidPK(relationId), selector);
        AccountConfigInfo accountInfo = info.getAccount();
        String logDetialStr = getLogStr(ctx, accountInfo, info);
        IObjectPK logPk =
            LogUtils.beginLog(ctx, "inActve", BOSObjectType.create("1C64123D"),
                              new ObjectUuidPK(accountInfo.getId().toString()), logDetialStr,
                              "accountconfig_unactive", "");

        if (!AccountConfigStatusEnum.ACTIVE.equals(info.getState())) {
            throw new AccountConfigException(AccountConfigException.CANNOTINACTIVE);
        }
        info.setState(AccountConfigStatusEnum.INACTIVE);
        OrgToAccountRelationFactory.getLocalInstance(ctx).update(new ObjectUuidPK(info.getId().toString()), info);
        LogUtils.afterLog(ctx, logPk);
    }

    /**
     * billIds and relationIds are parallel arrays paired by index, and relationIds must be at
     * least as long as billIds. Failures raised as EASBizException are collected by message and
     * the loop continues; a BOSException stops the loop. Example: three ids where the second is
     * referenced yields a list with one message, and the first and third are removed.
     */
    protected ArrayList _remove(Context ctx, Map params) throws BOSException, EASBizException {
        String[] billIds = (String[]) params.get("billIds");
        String[] relationIds = (String[]) params.get("relationIds");
        ArrayList errorList = new ArrayList();
        for (int i = 0; i < billIds.length; i++) {
            try {
                this._remove(ctx, billIds[i], relationIds[i]);
            } catch (EASBizException e) {
                errorList.add(e.getMessage());
            }
        }
        return errorList;
    }

    /**
     * Order: existence check, load record and relation, begin log, refuse if referenced or not in
     * SAVE state, delete dependent data, delete the record, close the log.
     */
    protected void _remove(Context ctx, String billId, String relationId) throws BOSException, EASBizException {
        String logDetialStr;
        IObjectPK logPk;
        IObjectPK pk = new ObjectUuidPK(billId);
        if (!AccountConfigFactory.getLocalInstance(ctx).exists(pk)) {
            throw new EASBizException(EASBizException.CHECKEXIST);
        }
        AccountConfigInfo info = AccountConfigFactory.getLocalInstance(ctx).getAccountConfigInfo(pk);
        OrgToAccountRelationInfo relationInfo =
            OrgToAccountRelationFactory.getLocalInstance(ctx).getOrgToAccountRelationInfo(new ObjectUuidPK(relationId),
                                                                                          getRelationSelector());
        logDetialStr = this.getLogStr(ctx, info, relationInfo);
        logPk =
            LogUtils.beginLog(ctx, "remove", BOSObjectType.create("1C64123D"),
                              new ObjectUuidPK(pk.toString()), logDetialStr, "accountconfig_delete", "");

        // The reference check runs first, so a record that is both referenced and active reports
        // the reference error.
        if (this._isUsing(ctx, pk.toString())) {
            throw new TDException(TDException.DELETE_REFRENCES_ERROR, (new Object[] { info.getNumber() }));
        } else if (!AccountConfigStatusEnum.SAVE.equals(relationInfo.getState())) {
            throw new TDException(TDException.DELETE_STATUS_ERROR, (new Object[] { info.getNumber() }));
        }
        String orgUnitID = null;
        String companyOrgUnitID = null;
        // Both org ids are resolved when present; either may be null and _deleteOtherData then
        // leaves that filter out.
        if (relationInfo.getCompanyOrgUnit() != null) {
            companyOrgUnitID = relationInfo.getCompanyOrgUnit().getId().toString();
        }
        if(relationInfo.getOrgUnit()!=null){
        	orgUnitID = relationInfo.getOrgUnit().getId().toString();
        }
        // Dependent data is deleted before the record so link rows can still be found by this
        // account id.
        this._deleteOtherData(ctx, billId, orgUnitID, companyOrgUnitID);
        this._delete(ctx, pk);
        LogUtils.afterLog(ctx, logPk);
    }

    /**
     * Builds "taxType label orgName number": the tax item type name comes from the relation's
     * account, the number from info. The company-unit label with one space is used when the
     * relation has no org unit, otherwise the control-unit label with three spaces. It relies on
     * the fields loaded by getRelationSelector.
     */
    private String getLogStr(Context ctx, AccountConfigInfo info, OrgToAccountRelationInfo relationInfo) {
        String taxTypeName = relationInfo.getAccount().getAccountType().getTaxTypeItem().getName();
        String logDetialStr = "";
        if (relationInfo.getOrgUnit() == null) {
            String companyOrgName = relationInfo.getCompanyOrgUnit().getName();
            logDetialStr =
                    taxTypeName + " " +  TDUtils.getString("com.dornemex.eas.tm.td.TDLogResource", "OUName", ctx.getLocale()) + " " + companyOrgName + " " +
                    info.getNumber();
        } else {
            String orgName = relationInfo.getOrgUnit().getName();
            logDetialStr =
                    taxTypeName + " " +  TDUtils.getString("com.dornemex.eas.tm.td.TDLogResource", "CUName", ctx.getLocale()) + "   " + orgName + " " +
                    info.getNumber();
        }
        return logDetialStr;
    }

    /**
     * The isCompany flag decides whether uniqueness is checked within the company or within the
     * current control unit.
     */
    protected void _checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        if (model.getBoolean("isCompany")) {
            this.checkNumberOrNameDup4Comp(ctx, model, "number");
            return;
        }
        this.checkNumberOrNameDup4CU(ctx, model, "number");
    }
    
    protected void checkLNForTree(Context ctx, TreeBaseInfo treeBaseInfo) throws BOSException, EASBizException, TreeBaseException {
    }

    /**
     * Same branching as _checkNumberDup, applied to the localized name.
     */
    protected void _checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        if (model.getBoolean("isCompany")) {
            this.checkNumberOrNameDup4Comp(ctx, model, "name");
            return;
        }
        this.checkNumberOrNameDup4CU(ctx, model, "name");
    }

    /**
     * Looks for another configuration of the same account type related to the current control unit
     * whose number or localized name equals the model's. The FISCOMPANYADD = 0 condition restricts
     * matches to relations not added at company level. When editing, the model's own id is
     * excluded so saving without changes is not a duplicate.
     */
    private void checkNumberOrNameDup4CU(Context ctx, IObjectValue model, String type) throws BOSException,
            EASBizException {
        TreeBaseInfo treeModel = (TreeBaseInfo) model;
        String loc = LocaleUtils.getLocaleString(ctx.getLocale());
        String cu = getCU(ctx, treeModel).getId().toString();
        AccountTypeInfo accountTypeInfo = (AccountTypeInfo) treeModel.get("accountType");
        String checkStr = null;
        String checkField = null;
        if ("number".equals(type)) {
            checkStr = treeModel.getNumber();
            checkField = "fnumber";
        }
        if ("name".equals(type)) {
            checkStr = treeModel.getName();
            // The name column is localized, e.g. fname_ followed by the context locale string.
            checkField = "fname_" + loc;
        }
        StringBuffer checkSql = new StringBuffer();
        checkSql.append(" SELECT  1");
        checkSql.append(" FROM  T_TM_OrgToAccountRelation OrgTAcc ");
        checkSql.append(" inner join T_TM_AccountConfig AccCon on OrgTAcc.FACCOUNTID = AccCon.fid ");
        checkSql.append(" where OrgTAcc.FORGUNITID = ? and  AccCon." + checkField +
                        " = ? and AccCon.FACCOUNTTYPEID = ? and FISCOMPANYADD = 0 ");
        if (treeModel.getId() != null)
            checkSql.append(" and AccCon.fid <> '").append(treeModel.getId().toString()).append("'");
        // The org unit, checked value and account type id bind to the three placeholders in order.
        IRowSet rs =
            DbUtil.executeQuery(ctx, checkSql.toString(),
                                new Object[] { cu, checkStr, accountTypeInfo.getId().toString() });
        try {
            if (rs.next()) {
                // Long values are shortened for the message: a 12-character value "ABCDEFGHIJKL"
                // becomes "ABCDEFGHI...", its first nine characters plus the ellipsis.
                if (!StringUtils.isEmpty(checkStr) && checkStr.length() > 10) {
                    checkStr = checkStr.substring(0, 9) + "...";
                }
                // Number duplicates use the tree base exception, name duplicates the TD exception.
                if ("number".equals(type))
                    throw new TreeBaseException(TreeBaseException.CHECKNUMBERDUPLICATED,
                                                (new Object[] { checkStr }));
                if ("name".equals(type)) {
                    throw new TDException(TDException.NAME_EXISTS, (new Object[] { checkStr }));
                }
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }

    /**
     * Company-scoped variant: the company id comes from the model's companyId property and every
     * relation of that company counts, with no FISCOMPANYADD restriction and no shortening of the
     * value in the message.
     */
    private void checkNumberOrNameDup4Comp(Context ctx, IObjectValue model, String type) throws BOSException,
            EASBizException {
        String loc = LocaleUtils.getLocaleString(ctx.getLocale());
        String companyId = model.getString("companyId");
        TreeBaseInfo treeModel = (TreeBaseInfo) model;
        String checkStr = "";
        String checkField = null;
        if ("number".equals(type)) {
            checkStr = treeModel.getNumber();
            checkField = "fnumber";
        }
        if ("name".equals(type)) {
            checkStr = treeModel.getName();
            checkField = "fname_" + loc;
        }
        AccountTypeInfo accountTypeInfo = (AccountTypeInfo) treeModel.get("accountType");
        StringBuffer checkSql = new StringBuffer();
        checkSql.append(" SELECT  1");
        checkSql.append(" FROM  T_TM_OrgToAccountRelation OrgTAcc ");
        checkSql.append(" inner join T_TM_AccountConfig AccCon on OrgTAcc.FACCOUNTID = AccCon.fid ");
        checkSql.append(" where OrgTAcc.FCOMPANYORGUNITID = ? and  AccCon." + checkField +
                        " = ? and AccCon.FACCOUNTTYPEID = ? ");
        if (treeModel.getId() != null)
            checkSql.append(" and AccCon.fid <> '").append(treeModel.getId().toString()).append("'");
        // The company id, checked value and account type id bind to the placeholders in order.
        IRowSet rs =
            DbUtil.executeQuery(ctx, checkSql.toString(),
                                new Object[] { companyId, checkStr, accountTypeInfo.getId().toString() });

        try {
            if (rs.next()) {

                if ("number".equals(type))
                    throw new TreeBaseException(TreeBaseException.CHECKNUMBERDUPLICATED,
                                                (new Object[] { checkStr }));
                if ("name".equals(type)) {
                    throw new TDException(TDException.NAME_EXISTS, (new Object[] { checkStr }));
                }
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
    }

    /**
     * Loads the record with getSelector so the account type and tax item fields are present before
     * its log info is built.
     */
    protected String _getLogInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
        AccountConfigInfo accountInfo = getAccountConfigInfo(ctx, pk, this.getSelector());
        return accountInfo.getLogInfo();
    }

    /**
     * Supplies all relation fields plus the organisation, account, account type and tax item
     * fields that getLogStr and _remove read.
     */
    private SelectorItemCollection getRelationSelector() {
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add(new SelectorItemInfo("*"));
        selector.add(new SelectorItemInfo("isCompanyAdd"));
        selector.add(new SelectorItemInfo("companyOrgUnit.name"));
        selector.add(new SelectorItemInfo("companyOrgUnit.number"));
        selector.add(new SelectorItemInfo("companyOrgUnit.id"));
        selector.add(new SelectorItemInfo("orgUnit.id"));
        selector.add(new SelectorItemInfo("orgUnit.name"));
        selector.add(new SelectorItemInfo("orgUnit.number"));
        selector.add(new SelectorItemInfo("account.id"));
        selector.add(new SelectorItemInfo("account.name"));
        selector.add(new SelectorItemInfo("account.number"));
        selector.add(new SelectorItemInfo("account.accountType.id"));
        selector.add(new SelectorItemInfo("account.accountType.name"));
        selector.add(new SelectorItemInfo("account.accountType.number"));
        selector.add(new SelectorItemInfo("account.accountType.taxTypeItem.id"));
        selector.add(new SelectorItemInfo("account.accountType.taxTypeItem.name"));
        selector.add(new SelectorItemInfo("account.accountType.taxTypeItem.number"));
        return selector;
    }

    /**
     * Selects all record fields plus the account type and its tax item type.
     */
    private SelectorItemCollection getSelector() {
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add(new SelectorItemInfo("*"));
        selector.add(new SelectorItemInfo("accountType.id"));
        selector.add(new SelectorItemInfo("accountType.name"));
        selector.add(new SelectorItemInfo("accountType.number"));
        selector.add(new SelectorItemInfo("accountType.taxTypeItem.id"));
        selector.add(new SelectorItemInfo("accountType.taxTypeItem.name"));
        selector.add(new SelectorItemInfo("accountType.taxTypeItem.number"));
        return selector;
    }

    /**
     * For each data source bound to the selected configuration within the given organisation,
     * copies it and its entries into temporary tables, gives them new ids, number and name, remaps
     * entry parent links, links the copy to the new configuration and inserts it into the real
     * tables. Its take-data condition, if any, is then copied onto the new data source together
     * with its field mappings.
     */
    protected void _copyDataSourceAndTakeDataCondition(Context ctx, String selectedAccountConfigId,
            String newAccountConfigId, String companyOrgUnitId, String orgUnitId)
            throws BOSException, EASBizException {

        String dataSourceId = null;
        Set dataSourceInfoSet = null;
        dataSourceInfoSet = DataSourceToAccountFactory.getLocalInstance(ctx).getDataSourceByAccount(selectedAccountConfigId,
                orgUnitId, companyOrgUnitId);
        
        if(dataSourceInfoSet!=null&&dataSourceInfoSet.size()>0)
        {
        	
   		 Iterator it = dataSourceInfoSet.iterator(); 
   		 
      
          // The counter suffixes generated numbers so copies made in one call differ, e.g. the
          // first data source ends in 1 and the second in 2.
          int numberEnd = 0;
          while(it.hasNext())
          {
        	  numberEnd++;
              dataSourceId = (String)it.next();
              
              try{
              	//产生临时存放表名
              	dsTempTableName = TempTablePool.getInstance(ctx).createTempTableName();
              	dsEntryTempTableName = TempTablePool.getInstance(ctx).createTempTableName();
              	//将数据源复制到临时表
              	StringBuffer insertDSSql = new StringBuffer();
                  // Select-into creates the temp table holding just this one data source row.
                  insertDSSql.append(" select * into "+dsTempTableName+" from T_TM_DataSource where fid ='"+dataSourceId+"'");
                  //将数据源分录复制到临时表
                  StringBuffer insertDSEntrySql = new StringBuffer();
                  insertDSEntrySql.append("select * into "+dsEntryTempTableName+" from T_TM_DataSourceEntry where FParentID in ");
                  // Entries are picked by parent id from the temp data source table, which holds
                  // only the one source.
                  insertDSEntrySql.append(" ( select fid from "+dsTempTableName+" )");
                  //为复制的数据源生成新的编码和名称
                   
                  StringBuffer updateDSNumberAndName = new StringBuffer();
                  String dataSourceNumber = "DS"+TDUtils.getNumberString()+numberEnd;
                  updateDSNumberAndName.append(" update "+dsTempTableName+" set FNumber ='"+dataSourceNumber+"',");
                  updateDSNumberAndName.append(" FName_l2 ='"+dataSourceNumber+"'");
                  // The update matches the original id because the ids are not swapped yet.
                  updateDSNumberAndName.append(" where Fid ='"+dataSourceId+"';");
                  // The data source copy must exist before the entry copy, whose subquery reads
                  // it.
                  DbUtil.execute(ctx, insertDSSql.toString());
                  DbUtil.execute(ctx, insertDSEntrySql.toString());
                  DbUtil.execute(ctx, updateDSNumberAndName.toString());
                  
                  // New id columns sit beside the old ones so old ids remain available for
                  // matching while links are remapped.
                  String sql = " alter table "+dsTempTableName+" add fnewid varchar(44)";
                  String sql1 = " alter table "+dsEntryTempTableName+" add fnewId varchar(44)";
                  String sql2 = " alter table "+dsEntryTempTableName+" add fnewParentId varchar(44)";
                  String sql3 = " alter table "+dsEntryTempTableName+" add fnewParentTableId varchar(44)";
                  DbUtil.execute(ctx,sql);
                  DbUtil.execute(ctx,sql1);
                  DbUtil.execute(ctx, sql2);
                  DbUtil.execute(ctx, sql3);

                  // Every entry row gets its own newly generated id.
                  String sql4 =" update "+dsEntryTempTableName+" set fnewid = newbosid('910BFDFB') ";
                  DbUtil.execute(ctx,sql4);
                  
                  StringBuffer sql5 = new StringBuffer();
                  // Each entry's parent-table pointer is replaced by the new id of the row whose
                  // old id it referenced; for a row without a parent table the subquery yields no
                  // row, so both columns become null.
                  sql5.append(" update "+dsEntryTempTableName+" t10 set (fnewParentTableId,fparenttableId) =  ( ");
                  sql5.append(" select t1.fnewid ,t1.fnewid from  "+dsEntryTempTableName+" t1 inner join "+dsEntryTempTableName+" t2  ");
                  sql5.append(" on t1.fid = t2.fparenttableId where  t10.fid = t2.fid ");
                  sql5.append(" ) ");
                  DbUtil.execute(ctx, sql5.toString());
                  
                  // The new id is kept in the field for linking and for the condition copy after
                  // the try block.
                  newDataSourceId = BOSUuid.create("AF4374B7");
                  String sql6 = " update "+dsTempTableName+" set fnewid ='"+newDataSourceId+"'";
                  DbUtil.execute(ctx, sql6);
                  
                  StringBuffer sql7 = new StringBuffer();
                  // Parent ids resolve through the old data source id, so every entry of this
                  // single source receives newDataSourceId.
                  sql7.append(" update "+dsEntryTempTableName+" t10 set (fnewParentId)=( ");
                  sql7.append(" select t1.fnewid from "+dsTempTableName+" t1 inner join "+dsEntryTempTableName+" t2 on t1.fid = t2.fparentid ");
                  sql7.append(" where t2.fid = t10.fid ");
                  sql7.append(" ) ");
                  DbUtil.execute(ctx, sql7.toString());

                  
                  
                  // The link to the new configuration is written before the data source row is
                  // inserted.
                  DataSourceToAccountFactory.getLocalInstance(ctx).addAccountDataSource(newAccountConfigId, newDataSourceId.toString(),
                          orgUnitId, companyOrgUnitId);

                 StringBuffer updateSql = new StringBuffer();
                  // Ids are swapped only after all remapping, since the subqueries above matched
                  // on old ids.
                  updateSql.append(" update  ").append(dsEntryTempTableName).append(" set fid = fnewId, FParentTableID = fnewParentTableId,FParentID=fnewParentId ");
                  DbUtil.execute(ctx, updateSql.toString());
                  
                  updateSql.setLength(0);
                  updateSql.append(" update  ").append(dsTempTableName).append(" set fid = fnewId ");
                  DbUtil.execute(ctx, updateSql.toString());
                  
                  // Only the listed columns are inserted, so the helper columns added to the temp
                  // tables are not carried over.
                  DbUtil.execute(ctx, insertDataSource(dsTempTableName));
                  
                  DbUtil.execute(ctx, insertDSEntry(dsEntryTempTableName));
              	
              	}catch(Exception e){
              		// Any failure is rethrown as a BOSException carrying only the message; the
              		// finally block releases both temp tables either way.
              		throw new BOSException(e.getMessage());
              	}finally{
              		if(dsTempTableName != null ){
              			TempTablePool.getInstance(ctx).releaseTable(dsTempTableName);
                        
              		}
              		if(dsEntryTempTableName != null){
              			TempTablePool.getInstance(ctx).releaseTable(dsEntryTempTableName);
                      
              		}
              	}

              //获取原来数据源的取数条件
              String takeDataConditionId =
                  TakeDataContditionFactory.getLocalInstance(ctx).getIdBySourceId(dataSourceId);
              // An empty id means the original data source has no condition, so nothing is copied.
              if (!"".equals(takeDataConditionId)) {
                  //插入新的取数条件
                  TakeDataContditionInfo takeDataConditionInfo =
                      (TakeDataContditionInfo) TakeDataContditionFactory.getLocalInstance(ctx).getValue(new ObjectUuidPK(takeDataConditionId));
                  // Giving the loaded condition a new id makes addnew insert a copy instead of
                  // touching the original.
                  BOSUuid newTakeDataConditionId = BOSUuid.create("D91004CE");
                  takeDataConditionInfo.setId(newTakeDataConditionId);
                  
                  String takeDataConditionName = "TDC"+TDUtils.getNumberString()+numberEnd;
                  takeDataConditionInfo.setNumber(takeDataConditionName);
                  takeDataConditionInfo.setName(takeDataConditionName);

                  // The new data source is loaded by the id stored in the field so the copied
                  // condition references the inserted copy.
                  IObjectPK dataSourceIObjectPK = new ObjectUuidPK(newDataSourceId);
                  DataSourceInfo dataSourceInfo =
                      (DataSourceInfo) DataSourceFactory.getLocalInstance(ctx).getValue(dataSourceIObjectPK);
                  takeDataConditionInfo.setDataSource(dataSourceInfo);
                  // Field mappings are copied after the condition exists, from the old condition
                  // id to the new one under the new configuration.
                  TakeDataContditionFactory.getLocalInstance(ctx).addnew(takeDataConditionInfo);
                  //拷贝字段映射
                  AccountConfigEntryFactory.getLocalInstance(ctx).addIntoFieldsMappingWhenCopy(takeDataConditionId.toString(),
                                                                                               newTakeDataConditionId.toString(),
                                                                                               newAccountConfigId);
              }
          }
        }
    }
    
    
    /**
     * Builds an INSERT ... SELECT copying the listed data source columns from the temp table, with
     * both column lists in the same order.
     */
    private String insertDataSource(String tempTableName) {
    	StringBuffer insertSql = new StringBuffer();
    	
    	insertSql.append(" insert into T_TM_DataSource");
    	insertSql.append(" (fid,FFilterString,FBillBosType,FState,FIsScheduled,");
    	insertSql.append(" FName_l2,FNumber,FDescription_l2,FCreatorID,FCreateTime,FLastUpdateTime,FControlUnitID,FDataDirection)");
    	insertSql.append(" select fid,FFilterString,FBillBosType,FState,FIsScheduled,FName_l2,");
    	insertSql.append(" FNumber,FDescription_l2,FCreatorID,FCreateTime,FLastUpdateTime,FControlUnitID,FDataDirection from ").append(tempTableName);
    	
    	return insertSql.toString();
    }
    
    /**
     * Builds the matching INSERT ... SELECT for entry rows, including the already remapped
     * parent-table and parent ids.
     */
    private String insertDSEntry(String tempTableName) {
    	StringBuffer insertSql = new StringBuffer();
    	
    	insertSql.append("insert into T_TM_DataSourceEntry");
    	insertSql.append("(Fid,FName_l2,FSeq,FBosType,FTableName,FTableAlias,FJoinType,FjoinCondition,FIsMainTable,FParentTableId,FParentId)");
    	insertSql.append("select Fid,FName_l2,FSeq,FBosType,FTableName,FTableAlias,FJoinType,FjoinCondition,FIsMainTable,FParentTableId, FParentId ");
    	insertSql.append("from ").append(tempTableName);
    	
    	return insertSql.toString();
    }
}
