/*
 * Server-side logic for RefGroup records: it validates before insert and update, and links each
 * group to KPI reference values. Saving runs a chain of blank and duplicate checks. The duplicate
 * checks build a filter that matches the same company (partfi) and excludes the record's own id,
 * then ask the parent whether any row matches. Insert sets deletedStatus to 1 when it is absent.
 * The KPI helpers either create a zero-valued KPIRefValue row for every KPI of the group's company
 * or delete all rows tied to the group, and _isRefed searches KPI warning parameters for the group
 * id wrapped in $ signs.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.sem.mp.KPIFactory;
import com.dornemex.eas.sem.mp.KPIInfo;
import com.dornemex.eas.sem.mp.KPIRefValueFactory;
import com.dornemex.eas.sem.mp.KPIRefValueInfo;
import com.dornemex.eas.sem.mp.KPIWarnParamFactory;
import com.dornemex.eas.sem.mp.MPException;
import com.dornemex.eas.sem.mp.RefGroupInfo;
import com.dornemex.eas.sem.mp.app.util.RefGroupAppUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

public class RefGroupControllerBean extends AbstractRefGroupControllerBean {
    /**
     * The mask refers to filter items by their insertion index, so the counter must grow in step
     * with each added item. Example: a saved record with a company adds name, id and partfi,
     * giving "#0 and #1 and #2"; a new record without a company gives just "#0".
     */
    protected void _checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        DataBaseInfo dataBaseInfo = (DataBaseInfo) model;
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("name", dataBaseInfo.getName(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        int mask = 0;
        StringBuffer maskString = new StringBuffer();
        maskString.append("#0");
        if (dataBaseInfo.getId() != null) {
            filterItem = new FilterItemInfo("id", dataBaseInfo.getId(), CompareType.NOTEQUALS);
            filter.getFilterItems().add(filterItem);
            mask++;
            maskString.append(" and #" + mask);
        }

        if (((RefGroupInfo)model).getPartFI() != null) {
            String orgId = ((RefGroupInfo)model).getPartFI().getId().toString();
            // Scopes uniqueness to one company, so two companies may reuse the same name; without
            // a company the search spans every company.
            filterItem = new FilterItemInfo("partfi", orgId);
            filter.getFilterItems().add(filterItem);
            mask++;
            maskString.append(" and #" + mask);
        }
        
        filter.setMaskString(maskString.toString());
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("id"));

        if (super._exists(ctx, filter)) {
            // The message argument joins the property's display alias with the value that clashed.
            String name = _getPropertyAlias(ctx, dataBaseInfo, "name") + dataBaseInfo.getName();
            throw new EASBizException(EASBizException.CHECKDUPLICATED, new Object[] { name });
        }
    }

    /**
     * Same filter construction as the name check, applied to number; on update the record's own id
     * is excluded, so saving an unchanged number does not match itself.
     */
    protected void _checkNumberDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        DataBaseInfo dataBaseInfo = (DataBaseInfo) model;
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("number", dataBaseInfo.getNumber(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        int mask = 0;
        StringBuffer maskString = new StringBuffer();
        maskString.append("#0");
        if (dataBaseInfo.getId() != null) {
            filterItem = new FilterItemInfo("id", dataBaseInfo.getId(), CompareType.NOTEQUALS);
            filter.getFilterItems().add(filterItem);
            mask++;
            maskString.append(" and #" + mask);
        }

        if (((RefGroupInfo)model).getPartFI() != null) {
            String orgId = ((RefGroupInfo)model).getPartFI().getId().toString();
            filterItem = new FilterItemInfo("partfi", orgId);
            filter.getFilterItems().add(filterItem);
            mask++;
            maskString.append(" and #" + mask);
        }

        filter.setMaskString(maskString.toString());
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("id"));

        if (super._exists(ctx, filter)) {
            String number = _getPropertyAlias(ctx, dataBaseInfo, "number") + dataBaseInfo.getNumber();
            throw new EASBizException(EASBizException.CHECKDUPLICATED, new Object[] { number });
        }
    }

    /**
     * Checks run in this order and stop at the first exception, so a missing company is reported
     * before any number or name problem.
     */
    protected void addNewCheck(Context ctx, IObjectValue model)
        throws EASBizException, BOSException
    {
        this._checkCompanyBlank(ctx, model);
        this._checkNumberBlank(ctx, model);
        this._checkNumberDup(ctx, model);
        this._checkNameBlank(ctx, model);
        this._checkNameDup(ctx, model);
    }

	protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        addNewCheck(ctx, model);
        CoreBaseInfo coreBaseInfo = (CoreBaseInfo) model;
        // Fills deletedStatus only when it is unset, through the generic setInt, so a value the
        // caller supplied is kept.
        if (((RefGroupInfo)coreBaseInfo).getDeletedStatus() == null) {
            coreBaseInfo.setInt("deletedStatus", 1);
        }
        return super._addnew(ctx, coreBaseInfo);
    }

    /**
     * The overload that takes a caller-supplied key runs the same checks but does not give
     * deletedStatus a default value.
     */
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        addNewCheck(ctx, model);
        super._addnew(ctx, pk, model);
    }

    protected void _checkCompanyBlank(Context ctx, IObjectValue model) throws MPException {
        RefGroupInfo refGroup = (RefGroupInfo) model;
        if (refGroup.getPartFI() == null) {
            throw new MPException(MPException.COMPANYBLANKEXCEPTION);
        }
    }
    
    protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
    	updateCheck(ctx, model);
        super._update(ctx, pk, model);
    }
    
    /**
     * The company check comes last here, so when the company is missing the duplicate checks first
     * run without company scoping and may report a duplicate from any company.
     */
    private void updateCheck(Context ctx, IObjectValue model)
            throws EASBizException, BOSException {
    	this._checkNumberBlank(ctx, model);
        this._checkNumberDup(ctx, model);
    	this._checkNameBlank(ctx, model);
        this._checkNameDup(ctx, model);
        this._checkCompanyBlank(ctx, model);
    }
    
	/**
	 * Delegates entirely to RefGroupAppUtil with the same arguments.
	 */
	protected void _importDataFromParent(Context ctx, IObjectPK[] selectedPKs, HashMap orgMap) throws BOSException,
			EASBizException {
		RefGroupAppUtil.importDataFromParent(ctx, selectedPKs, orgMap);
	}

	/**
	 * Returns true when any KPI warning parameter of the group's company holds the group id
	 * between $ signs; for id X, a paramValue containing "$X$" matches. Only ids are selected
	 * because only the count is used. getCompany() and getId() must both be non-null.
	 */
	protected boolean _isRefed(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        RefGroupInfo refGroup = (RefGroupInfo)model;
        EntityViewInfo KPIWarnParam = new EntityViewInfo();
        KPIWarnParam.getSelector().add(new SelectorItemInfo("id"));
        FilterInfo filterInfo = new FilterInfo();
        filterInfo.getFilterItems().add(new FilterItemInfo("warnSchema.kpi.company", refGroup.getCompany().getId().toString()));
        filterInfo.getFilterItems().add(new FilterItemInfo("paramValue", "%$" + refGroup.getId().toString() + "$%", CompareType.LIKE));
        KPIWarnParam.setFilter(filterInfo);
        CoreBaseCollection c = KPIWarnParamFactory.getLocalInstance(ctx).getCollection(KPIWarnParam);
        if (c.size() > 0) {
            return true;
        }
        return false;
    }
	
	/**
	 * Adds one KPIRefValue for each KPI of the group's company, each starting at 0.00, so the
	 * group gets a value slot in every existing KPI. If the company has no KPIs, nothing is added.
	 */
	protected void _insertNewDataToKPI(Context ctx, IObjectValue mode) throws BOSException, EASBizException {
		RefGroupInfo refGroup = (RefGroupInfo)mode;
		EntityViewInfo kpiEntityViewInfo = new EntityViewInfo();
		kpiEntityViewInfo.getSelector().add(new SelectorItemInfo("id"));
		kpiEntityViewInfo.getSelector().add(new SelectorItemInfo("company.*"));
		FilterInfo filterInfo = new FilterInfo();
		filterInfo.getFilterItems().add(
				new FilterItemInfo("company",refGroup.getCompany().getId().toString()));
		kpiEntityViewInfo.setFilter(filterInfo);
        CoreBaseCollection c = KPIFactory.getLocalInstance(ctx).getCollection(kpiEntityViewInfo);
        Iterator it = c.iterator();
        while (it.hasNext()) {
        	KPIInfo kpiInfo = (KPIInfo)it.next();
        	KPIRefValueInfo kpiRefValueInfo = new KPIRefValueInfo();
        	kpiRefValueInfo.setKPI(kpiInfo);
        	kpiRefValueInfo.setRefGroup((RefGroupInfo)mode);
        	kpiRefValueInfo.setRefValue(new BigDecimal("0.00"));
        	KPIRefValueFactory.getLocalInstance(ctx).addnew(kpiRefValueInfo);
        }
	}

	/***
	 * 删除各关联KPI中此对应范围值的数据
	 */
	protected void _deleteDataFromKPI(Context ctx, IObjectValue mode)
			throws BOSException, EASBizException {
		RefGroupInfo refGroupInfo = (RefGroupInfo)mode;
		FilterInfo filter = new FilterInfo();
        // Filters on the group id alone, with no company condition, so matching rows are removed
        // whatever KPI they belong to.
        filter.getFilterItems().add(new FilterItemInfo("refGroup",refGroupInfo.getId().toString()));
    	KPIRefValueFactory.getLocalInstance(ctx).delete(filter);
	}
}
