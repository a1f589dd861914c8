/*
 * Builds one SELECT for one take-data condition. The select list has one column per scheme entry,
 * in seq order: either the mapped value expression, wrapped in ISNULL when the entry has a
 * default, or a fallback of FID, the default or NULL. The FROM clause comes from the condition's
 * data source. The WHERE clause merges the condition's filter, the data source's filter and
 * getExtendFilter. Sort-flagged entries form the ORDER BY. The whole statement then has every
 * double quote replaced by a single quote. Subclasses extend the filter through getExtendFilter
 * and can resolve field expressions with getFieldNameById or getFieldNameByName.
 */
package com.dornemex.eas.tm.td.account.engine.interfaces.impl;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.td.account.engine.interfaces.ISQLBuilder;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.util.AccountUtil;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.FieldsMappingCollection;
import com.dornemex.eas.tm.td.basedata.FieldsMappingFactory;
import com.dornemex.eas.tm.td.basedata.FieldsMappingInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;

/**
 * 核算SQL生成器
 */
public class AbstractAccountSQLBuilder implements ISQLBuilder {

    /**
     * Used for the field-mapping lookups, which run one query per scheme entry on each getSQL
     * call.
     */
    protected Context ctx;

    // 核算方案
    protected AccountConfigInfo accountConfigInfo = null;

    // 核算方案的取数条件
    protected TakeDataContditionInfo conditionInfo = null;

    // 参数
    protected AccountCalculatorParams params = null;

    public AbstractAccountSQLBuilder(Context ctx, AccountConfigInfo accountConfigInfo,
            TakeDataContditionInfo conditionInfo, AccountCalculatorParams params) {
        super();
        this.ctx = ctx;
        this.accountConfigInfo = accountConfigInfo;
        this.conditionInfo = conditionInfo;
        this.params = params;
    }

    @Override
    public String getSQL() throws EASBizException, BOSException {
        StringBuffer result = new StringBuffer();
        // The parts are joined with CRLF in the order select, from, optional where, order.
        // getSelectSQL runs first, and its sort by seq also sets the order that getOrderSQL walks.
        result.append(getSelectSQL()).append("\r\n");
        result.append(getFromSQL()).append("\r\n");
        FilterInfo filter = getFilterInfo();
        // The Where keyword is added only when the merged filter produces text, so a condition
        // with no filter gives a statement without a WHERE clause.
        String filterSql = filter.toSql();
        if (!StringUtil.isEmpty(filterSql)) {
            result.append("Where ").append(filterSql).append("\r\n");
        }
        result.append(getOrderSQL());
        //将所有双引号替换为单引号
        return result.toString().replaceAll("\"", "'");
    }
    
    /**
     * 根据取数条件统一
     * @see com.dornemex.eas.tm.td.account.engine.interfaces.ISQLBuilder#getExecuteLockName()
     */
    public String getExecuteLockName() {
        // Builders made for the same condition return the same name, so they share one lock entry.
        return conditionInfo.getId().toString();
    }
    
    /**
     * Example with entries A, B and C, where only B has a mapping: "Select \r\n" + fallback for A
     * + ",\r\n" + mapped B + ",\r\n" + fallback for C.
     */
    protected String getSelectSQL() throws EASBizException, BOSException {
        StringBuffer result = new StringBuffer("Select ").append("\r\n");
        // 配置方案字段
        AccountConfigEntryInfo fieldModel = null;
        FieldsMappingInfo fieldDataModel = null;
        AccountConfigEntryCollection fieldColl = accountConfigInfo.getEntry();
        // Sorting here also reorders the shared entry collection that getOrderSQL later walks.
        fieldColl.sort("seq");
        for (int i = 0; i < fieldColl.size(); i++) {
            fieldModel = fieldColl.get(i);

            if (i > 0) {
                result.append(",").append("\r\n");
            }

            // One query per entry, matched on both the entry id and this condition's id.
            fieldDataModel = getFieldsMappingByConfigEntry(fieldModel.getId().toString(), conditionInfo.getId().toString());

            // An entry with no mapping for this condition falls back to getFieldSQL.
            if (fieldDataModel == null) {
                result.append(getFieldSQL(fieldModel));
            } else {
                result.append(getFieldDataModelSQL(fieldModel, fieldDataModel));
            }
        }

        return result.toString();
    }

    /**
     * 获取数据取数字段表
     * 
     * @param accountConfigEntryId
     * @param conditionId
     * @return
     * @throws BOSException
     */
    private FieldsMappingInfo getFieldsMappingByConfigEntry(String accountConfigEntryId, String conditionId)
            throws BOSException {
        FieldsMappingInfo fieldsMappingInfo = null;
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems()
                .add(new FilterItemInfo("accountConfigEntry.id", accountConfigEntryId, CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("condition.id", conditionId, CompareType.EQUALS));
        view.setFilter(filter);
        FieldsMappingCollection coll = FieldsMappingFactory.getLocalInstance(ctx).getFieldsMappingCollection(view);
        // When several mappings match, the first one returned is used; when none match, the result
        // is null.
        if (coll != null && coll.size() > 0) {
            fieldsMappingInfo = coll.get(0);
        }
        return fieldsMappingInfo;
    }

    /**
     * 取数字段的取数表达式和默认值
     * 
     * @param fieldModel
     *            分录字段
     * @param fieldDataModel
     *            数据字段
     * @return
     */
    protected String getFieldDataModelSQL(AccountConfigEntryInfo fieldModel, FieldsMappingInfo fieldDataModel) {
        // The expression is used as is when the entry has no default. Otherwise it is wrapped, for
        // example "ISNULL(t.FAmt, 0) AS Amount", so that a null from the source becomes the
        // default.
        if (StringUtil.isEmpty(fieldModel.getDefaultValue())) {
            return fieldDataModel.getValueExpression() + " AS " + fieldModel.getName();
        } else {
            String defaultValue = AccountUtil.getDefaultValueSQL(fieldModel, false);
            return new StringBuilder().append("ISNULL(").append(fieldDataModel.getValueExpression())
                    .append(", ").append(defaultValue).append(")").append(" AS ")
                    .append(fieldModel.getName()).toString();
        }
    }

    /**
     * 获取取数JOIN主表的语句
     * 
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    protected String getFromSQL() throws EASBizException, BOSException {
        // 取数范围的表达式
        String fromSQL = null;

        // Any failure, including a condition without a data source, is wrapped as a BOSException.
        try {
            DataSourceInfo dataQuery = conditionInfo.getDataSource();
            fromSQL = dataQuery.getFromSQL();
        } catch (Exception e) {
            throw new BOSException(e);
        }
        return fromSQL;
    }

    /**
     * Walks the entries in their current collection order. For example, with A and C flagged and B
     * not, the result is " ORDER BY A,C\r\n"; with none flagged it is "".
     */
    protected String getOrderSQL() throws EASBizException, BOSException {
        StringBuffer orderSQL = new StringBuffer();
        AccountConfigEntryCollection fieldColl = accountConfigInfo.getEntry();
        AccountConfigEntryInfo fieldModel = null;
        boolean hasOrderField = false;
        orderSQL.append(" ORDER BY ");
        for (int i = 0; i < fieldColl.size(); i++) {
            fieldModel = fieldColl.get(i);

            if (fieldModel.isIsSort()) {
                orderSQL.append(fieldModel.getName()).append(",");
                hasOrderField = true;
            }
        }
        String result = "";
        if (hasOrderField) {
            // Cuts the trailing comma left by the loop.
            result = orderSQL.substring(0, orderSQL.length() - 1) + "\r\n";
        }
        return result;
    }

    /**
     * 获取最终的过滤条件
     * 
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    protected FilterInfo getFilterInfo() throws EASBizException, BOSException {
        // The condition's filter is the base, and the data source's filter and the extension
        // filter are merged onto it with AND.
        FilterInfo filter = conditionInfo.getQueryFilterInfo();
        // 查找取数范围的条件表达式
        DataSourceInfo dataQuery = conditionInfo.getDataSource();

        filter.mergeFilter(dataQuery.getFilterInfo(), "AND");
        
        filter.mergeFilter(getExtendFilter(), "AND");
        
        return filter;
    }

    /**
     * 添加拓展过滤条件（子类实现）
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    protected FilterInfo getExtendFilter() throws EASBizException, BOSException {
        // The default adds no extra filter; subclasses override this to return their own.
        return null;
    }
    
    /**
     * 获取业务表的字段表达式
     * 
     * @param fieldModel
     * @return
     */
    protected String getFieldSQL(AccountConfigEntryInfo fieldModel) {
        // Fallback column used when an entry has no mapping for this condition.
        String result = "";

        // ID字段取数据源主表的FID
        if (fieldModel.getName().equalsIgnoreCase("ID")) {
            // An entry named ID, in any case, always yields the main table's FID aliased as FID,
            // whatever the entry's own name is.
            result = conditionInfo.getDataSource().getMainTable().getTableAlias() + ".FID AS FID";
        } else {
            String defaultValue = AccountUtil.getDefaultValueSQL(fieldModel, false);
            // Without a default the column is NULL, so the select list keeps the same column count
            // as the insert field list.
            if (StringUtil.isEmpty(defaultValue)) {
                result = "NULL AS " + fieldModel.getName();
            } else {
                result = defaultValue + " AS " + fieldModel.getName();
            }
        }

        return result;
    }

    /**
     * Loads every mapping of this condition and returns the value expression of the first one
     * whose entry id matches, or null. A null fieldId throws a NullPointerException.
     */
    protected String getFieldNameById(String fieldId) throws EASBizException, BOSException {
        FieldsMappingCollection coll = getFieldsMappingCollCollection(conditionInfo.getId().toString());
        for (int i = 0; i < coll.size(); i++) {
            AccountConfigEntryInfo field = coll.get(i).getAccountConfigEntry();
            if (fieldId.equals(field.getId().toString())) {
                return coll.get(i).getValueExpression();
            }
        }
        return null;
    }

    /**
     * 根据字段获取表达式值
     * 
     * @param fieldName
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    protected String getFieldNameByName(String fieldName) throws EASBizException, BOSException {
        // Same search as getFieldNameById, but it matches on the entry name and is case-sensitive.
        FieldsMappingCollection coll = getFieldsMappingCollCollection(conditionInfo.getId().toString());
        for (int i = 0; i < coll.size(); i++) {
            AccountConfigEntryInfo field = coll.get(i).getAccountConfigEntry();
            if (fieldName.equals(field.getName())) {
                return coll.get(i).getValueExpression();
            }
        }
        return null;
    }

    /**
     * 获取数据取数字段表
     * 
     * @param conditionId
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    private FieldsMappingCollection getFieldsMappingCollCollection(String conditionId) throws EASBizException,
            BOSException {
        // Selects each mapping together with its scheme entry, so the id and name comparisons
        // above need no extra reads.
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("condition.id", conditionId, CompareType.EQUALS));
        view.setFilter(filter);
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("accountConfigEntry.*"));
        view.setSelector(sic);
        return FieldsMappingFactory.getLocalInstance(ctx).getFieldsMappingCollection(view);
    }
}
