/*
 * Wraps the inherited create and update of CSF records with validation and forwards imports to
 * CSFAppUtil. Both _addnew forms run addNewCheck before delegating to the parent, and _update runs
 * updateCheck first, so an invalid record throws before the parent call. The duplicate checks look
 * for another record with the same name or number. They exclude the record's own ID when it has
 * one, and they are limited to the same partFi company when one is set. A missing company or BSC
 * raises MPException, and a duplicate raises EASBizException with CHECKDUPLICATED.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.sem.mp.BSCInfo;
import com.dornemex.eas.sem.mp.CSFCollection;
import com.dornemex.eas.sem.mp.CSFFactory;
import com.dornemex.eas.sem.mp.CSFInfo;
import com.dornemex.eas.sem.mp.MPException;
import com.dornemex.eas.sem.mp.app.util.CSFAppUtil;

import java.util.HashMap;
import java.util.List;

public class CSFControllerBean extends AbstractCSFControllerBean
{
    /**
     * Builds a filter of up to three ANDed items and asks the parent's _exists whether any record
     * matches. With no ID and no company on the model, only the name is compared.
     */
    @Override
    protected void _checkNameDup(Context ctx, IObjectValue model) 
        throws BOSException, EASBizException {
        DataBaseInfo dataBaseInfo = (DataBaseInfo) model;
        FilterInfo filter = new FilterInfo();
        FilterItemInfo filterItem = new FilterItemInfo("name", 
        		dataBaseInfo.getName(), CompareType.EQUALS);
        
        filter.getFilterItems().add(filterItem);
        
        // mask counts the items added after item 0, so each new item is referenced by the next #n.
        // With both ID and company set, the mask reads "#0 and #1 and #2".
        int mask = 0;
        StringBuffer maskString = new StringBuffer();
        maskString.append("#0");

        // When the model already has an ID, the NOTEQUALS item stops the record from counting as
        // its own duplicate.
        if (dataBaseInfo.getId() != null)
        {
            filterItem = new FilterItemInfo("id", 
            		dataBaseInfo.getId(), CompareType.NOTEQUALS);
            filter.getFilterItems().add(filterItem);
            mask++;
            maskString.append(" and #" + mask);
        }
        // 名称只在同一公司内校验重复
        if(((CSFInfo)model).getPartFi()!=null){
        	// Matches partfi against the company ID as a string, using the two-argument
        	// FilterItemInfo with no explicit compare type.
        	String orgId = ((CSFInfo)model).getPartFi().getId().toString();
        	filterItem = new FilterItemInfo("partfi",orgId);
	        filter.getFilterItems().add(filterItem);
	        mask++;
            maskString.append(" and #" + mask);
        }

        // The mask is set after all items are added, so each #n must line up with an item's
        // position in getFilterItems.
        filter.setMaskString(maskString.toString());
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        SorterItemCollection sorter = new SorterItemCollection();
        sorter.add(new SorterItemInfo("id"));
        if (super._exists(ctx, filter))
        {
        	// The message argument is the property alias for name followed directly by the
        	// duplicate value, with no separator. For example, alias "Name" and value "Sales" give
        	// "NameSales".
        	String name =(String) _getPropertyAlias(ctx, dataBaseInfo,"name")+ dataBaseInfo.getName();
            throw new EASBizException(EASBizException.CHECKDUPLICATED,  
                 new Object[] {name});
        }
    }
    /**
     * Builds the same filter as _checkNameDup but on number. Change the two methods together to
     * keep the ID exclusion and company scoping identical.
     */
    @Override
    protected void _checkNumberDup(Context ctx, IObjectValue model) 
    throws BOSException, EASBizException {
	    DataBaseInfo dataBaseInfo = (DataBaseInfo) model;
	    FilterInfo filter = new FilterInfo();
	    FilterItemInfo filterItem = new FilterItemInfo("number", 
	    		dataBaseInfo.getNumber(), CompareType.EQUALS);
	    
	    filter.getFilterItems().add(filterItem);
	    
	    int mask = 0;
	    StringBuffer maskString = new StringBuffer();
	    maskString.append("#0");
	
	    if (dataBaseInfo.getId() != null)
	    {
	        filterItem = new FilterItemInfo("id", 
	        		dataBaseInfo.getId(), CompareType.NOTEQUALS);
	        filter.getFilterItems().add(filterItem);
	        mask++;
	        maskString.append(" and #" + mask);
	    }
	    
        // 编码只在同一公司内校验重复
        if(((CSFInfo)model).getPartFi()!=null){
        	String orgId = ((CSFInfo)model).getPartFi().getId().toString();
        	filterItem = new FilterItemInfo("partfi",orgId);
	        filter.getFilterItems().add(filterItem);
	        mask++;
            maskString.append(" and #" + mask);
        }
	
	    filter.setMaskString(maskString.toString());
	    EntityViewInfo view = new EntityViewInfo();
	    view.setFilter(filter);
	    SorterItemCollection sorter = new SorterItemCollection();
	    sorter.add(new SorterItemInfo("id"));
	    if (super._exists(ctx, filter))
	    {
	    	// As in _checkNameDup, the alias for number and the duplicate value are joined with no
	    	// separator.
	    	String number =(String) _getPropertyAlias(ctx, dataBaseInfo,"number") + dataBaseInfo.getNumber();
	        throw new EASBizException(EASBizException.CHECKDUPLICATED,  
	             new Object[] {number});
	    }
	}

	/**
	 * The order decides which error the caller sees first: company and BSC presence, then number
	 * blank and duplicate, then name blank and duplicate, then _checkBscBlank. Each blank check
	 * runs before its matching duplicate check.
	 */
	protected void addNewCheck(Context ctx, IObjectValue model)
	throws BOSException, EASBizException {
		_checkCompanyBlank(ctx,model);
		_checkNumberBlank(ctx,model);
		_checkNumberDup(ctx,model);
		_checkNameBlank(ctx,model);
		_checkNameDup(ctx,model);
		_checkBscBlank(ctx,model);
	}

	/**
	 * Throws BSCBLANKEXCEPTION only when getBSC returns null. Unlike _checkCompanyBlank, it does
	 * not inspect the ID.
	 */
	private void _checkBscBlank(Context ctx, IObjectValue model)
	throws MPException {
		CSFInfo csfInfo = (CSFInfo)model;
		BSCInfo bscInfo = csfInfo.getBSC();
		if (bscInfo == null)
			throw new MPException(MPException.BSCBLANKEXCEPTION);
	}

	/**
	 * Requires a BSC as well as a company. Each reference must exist and have a non-empty ID
	 * string, or MPException is thrown with COMPANYBLANKEXCEPTION or BSCBLANKEXCEPTION.
	 */
	private void _checkCompanyBlank(Context ctx, IObjectValue model)
	throws MPException {
	   	CSFInfo csf = ((CSFInfo)model);
		CompanyOrgUnitInfo company = csf.getPartFi();
		if (company == null || company.getId().toString().length()<=0) {
			throw new MPException(MPException.COMPANYBLANKEXCEPTION);
		}
		BSCInfo bsc = csf.getBSC();
		if (bsc == null || bsc.getId().toString().length()<=0) {
			throw new MPException(MPException.BSCBLANKEXCEPTION);
		}
	}

	/**
	 * addNewCheck throws before super._addnew, so a rejected record never reaches the parent
	 * insert.
	 */
	protected IObjectPK _addnew(Context ctx, IObjectValue model)throws BOSException, EASBizException {
		addNewCheck(ctx, model);
		return super._addnew(ctx, model);
	}

	/**
	 * Same check-then-delegate order for the form where the caller supplies the primary key.
	 */
	protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model)throws BOSException, EASBizException {
		addNewCheck(ctx, model);
		super._addnew(ctx, pk, model);
	}
	
	/**
	 * updateCheck must pass before the parent update is called.
	 */
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
	    throws BOSException, EASBizException {
		updateCheck(ctx, model);
		super._update(ctx, pk, model);
	}

	/**
	 * Update skips _checkBscBlank, but a BSC is still required through _checkCompanyBlank. That
	 * check runs last here, after the number and name checks, whereas on add it runs first.
	 */
	private void updateCheck(Context ctx, IObjectValue model)
	throws EASBizException, BOSException {
		_checkNumberBlank(ctx,model);
		_checkNumberDup(ctx,model);
		_checkNameBlank(ctx,model);
		_checkNameDup(ctx,model);
		_checkCompanyBlank(ctx, model);
	}

	@Override
	protected List _importDataFromParent(Context ctx,IObjectPK[] selectedPKs, HashMap orgMap) throws BOSException,
			EASBizException {
		// Passes the keys and organization map straight through, and returns whatever List
		// CSFAppUtil builds.
		return CSFAppUtil.importDataFromParent(ctx, selectedPKs, orgMap);
	}

	/**
	 * Returns the first record matched by the OQL filter, or null when the collection is null or
	 * empty. Any further matches are ignored.
	 */
	private CSFInfo getCsfInfo(Context ctx, String filterSql) throws BOSException {
		CSFInfo csfInfo = null;
		CSFCollection csfCols = CSFFactory.getLocalInstance(ctx).getCSFCollection(filterSql);
		if (csfCols != null && csfCols.size() > 0) {
			csfInfo = csfCols.get(0);
		}
		return csfInfo;
	}
}
