/*
 * Validates BSC records before they are stored and copies selected records into another
 * organisation unit. Both insert paths run addNewCheck first. It rejects a missing company, number
 * or name, then queries for another record with the same name or number in the same company.
 * Updates run only the blank checks. The admin-unit import loads each selected record and makes
 * sure the target unit has a reference parent, copying one if needed. It then clones the record
 * under that parent, inserts it and collects the new keys. A company-typed import is handed to a
 * helper instead.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBaseException;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.sem.mp.BSCCollection;
import com.dornemex.eas.sem.mp.BSCFactory;
import com.dornemex.eas.sem.mp.BSCInfo;
import com.dornemex.eas.sem.mp.IBSC;
import com.dornemex.eas.sem.mp.MPException;
import com.dornemex.eas.sem.mp.app.util.BSCAppUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public class BSCControllerBean extends AbstractBSCControllerBean
{
    
    /**
     * 新增前的检查操作
     * @param ctx
     * @param model
     * @throws EASBizException
     * @throws BOSException 
     */
    protected void addNewCheck(Context ctx, IObjectValue model) throws EASBizException, BOSException
    {
        // Blank checks come before the duplicate queries, so a record with no name or number is
        // rejected before any filter is built on a null value.
        _checkBlank(ctx, model);
        _checkNameBlank(ctx, model);
        _checkNameDup(ctx, model);

        _checkNumberBlank(ctx, model);

        _checkNumberDup(ctx, model);
    }
    
    /**
     * Throws CHECKDUPLICATED when another record has the same name. A record that already has an
     * id is excluded so it cannot match itself, and a set company limits the search to that
     * company.
     */
    protected void _checkNameDup(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		DataBaseInfo dataBaseInfo = (DataBaseInfo) model;

        FilterInfo filter = new FilterInfo();

        FilterItemInfo filterItem = new FilterItemInfo("name", dataBaseInfo.getName(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);

        // The mask joins filter items by their position in the list, so each added item must bump
        // mask in step. A saved record with a company gives "#0 and #1 and #2", a new one with a
        // company "#0 and #1", and one with neither just "#0".
        int mask = 0;
        StringBuffer maskString = new StringBuffer();
        maskString.append("#0");

        if (dataBaseInfo.getId() != null) {
            filterItem = new FilterItemInfo("id", dataBaseInfo.getId(), CompareType.NOTEQUALS);
            filter.getFilterItems().add(filterItem);

            mask++;
            maskString.append(" and #" + mask);
        }
        // The company id goes into the partfi condition as a string; without a company the name is
        // checked across every company.
        if(((BSCInfo)model).getPartFI()!= null) {
           String orgID = ((BSCInfo)model).getPartFI().getId().toString();
           filterItem = new FilterItemInfo("partfi",orgID);
           filter.getFilterItems().add(filterItem);
           
           mask++;
           maskString.append(" and #" + mask);
        }
        filter.setMaskString(maskString.toString());

        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);

        SorterItemCollection sorter = new SorterItemCollection();

        sorter.add(new com.dornemex.bos.metadata.entity.SorterItemInfo("id"));

        // Only the filter reaches the existence query; a hit throws before the caller's insert
        // step runs.
        boolean hasDuplicated = super._exists(ctx, filter);
        if (hasDuplicated) {
            String itemAlias = _getPropertyAlias(ctx, dataBaseInfo, "name");
            // Alias and value are joined with no separator into the single message argument.
            String itemValue = itemAlias + dataBaseInfo.getName();
            throw new EASBizException(EASBizException.CHECKDUPLICATED, new Object[] { itemValue });
        }
	}
    
    /**
     * Same scheme as the name check, applied to the number: own id excluded, limited to the
     * company when one is set, and alias plus number reported on a hit.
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
        if(((BSCInfo)model).getPartFI()!= null) {
           String orgID = ((BSCInfo)model).getPartFI().getId().toString();
           filterItem = new FilterItemInfo("partfi",orgID);
           filter.getFilterItems().add(filterItem);
           
           mask++;
           maskString.append(" and #" + mask);
        }

        filter.setMaskString(maskString.toString());

        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);

        SorterItemCollection sorter = new SorterItemCollection();

        sorter.add(new com.dornemex.bos.metadata.entity.SorterItemInfo("id"));

        boolean hasDuplicated = super._exists(ctx, filter);

        if (hasDuplicated) {

            String itemAlias = this._getPropertyAlias(ctx, dataBaseInfo, "number");
            String itemValue = itemAlias + dataBaseInfo.getNumber();

            throw new EASBizException(EASBizException.CHECKDUPLICATED, new Object[] { itemValue });
        }
	} 
    
    /**
     * 保存时判断公司、编码和名称不能为空
     * @param ctx
     * @param model
     * @throws MPException
     * @throws DataBaseException
     */
    private void _checkBlank(Context ctx, IObjectValue model) throws MPException, DataBaseException {
		BSCInfo bsc =(BSCInfo)model;
		CompanyOrgUnitInfo companyOrg = bsc.getPartFI();
		// Checked in the order company, number, name, so only the first missing field is reported.
		// A company whose id string is empty counts as missing.
		if(companyOrg==null || companyOrg.getId().toString().length()<=0){
			throw new MPException(MPException.COMPANYBLANKEXCEPTION);
		}
		
		String number = ((DataBaseInfo) model).getNumber();
        // A number of only spaces counts as blank: "  " trims to "" and throws NUMBERNOTNULL;
        // names follow the same rule.
        if ((number == null) || (number.trim().equals(""))) {
            throw new DataBaseException(DataBaseException.NUMBERNOTNULL);
        }

        String name = ((DataBaseInfo) model).getName();
        if ((name == null) || (name.trim().equals(""))) {
            throw new DataBaseException(DataBaseException.NAMENOTNULL);
        }
	}
    
    /**
     * All checks run before the superclass insert, so a rejected record is never passed on and the
     * check's exception reaches the caller.
     */
    protected IObjectPK _addnew(Context ctx, IObjectValue model) throws BOSException, EASBizException {
        addNewCheck(ctx, model);
        return super._addnew(ctx, model);
    }
    
    /**
     * The same checks as the key-returning variant, run before inserting under a caller-supplied
     * key.
     */
    protected void _addnew(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
        addNewCheck(ctx, model);
        super._addnew(ctx,pk,model);
    }
    
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		super._delete(ctx,pk);
	}
    
	/**
	 * This path runs only the blank checks; name and number uniqueness are not checked again here.
	 */
	protected void _update(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException {
		_checkBlank(ctx, model);
		super._update(ctx, pk, model);
	}  
	
	@SneakyThrows
	protected List _importDataFromParent(Context ctx, IObjectPK[] selectedPKs, AdminOrgUnitInfo currentAdminOrgInfo)
	throws BOSException, EASBizException {
	
		List list = new ArrayList();

		// A null target unit fails at once with a NullPointerException, before any query runs.
		if(currentAdminOrgInfo == null){//当前导入工具所对应的行政组织单位
		throw new NullPointerException();
		}
		// The copies belong to the company of the same organisation unit.
		CompanyOrgUnitInfo currentCompany = new CompanyOrgUnitInfo();
		currentCompany.setId(currentAdminOrgInfo.getId());
		IBSC ibsc = BSCFactory.getLocalInstance(ctx);
		EntityViewInfo evi = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Looks for BSCs in the target unit that are marked as references; the first one found
		// becomes the parent for every copy made below.
		filter.getFilterItems().add(new FilterItemInfo("company.id",currentAdminOrgInfo.getId()));
		filter.getFilterItems().add(new FilterItemInfo("isRef",Boolean.TRUE));
		
		evi.setFilter(filter);
		BSCInfo parentBSC = null;
		BSCInfo newInfo = null;
		
		BSCCollection bscColl = ibsc.getBSCCollection(evi);
		// When none is found, parentBSC stays null until a selected item that has a parent
		// triggers a copy.
		if (bscColl.size()>0){
			parentBSC =  bscColl.get(0);
		}
		// Items are handled in selection order and their new keys are returned in that order. An
		// empty array gives an empty list, and a null one fails on length.
		for(int i=0,num=selectedPKs.length;i<num;i++){
			BSCInfo parentInfo = (BSCInfo)this.getValue(ctx,selectedPKs[i]);//选取的查询级别上的元数据
			// Only an item with a parent reaches this; once the copied parent is added, parentBSC is
			// set and later items reuse it.
			if (parentBSC==null && parentInfo.getParent()!=null){
				//当前组织下没有引用的上级BSC时，复制选中项的上级并新增到当前组织
				parentBSC = ibsc.getBSCInfo(new ObjectUuidPK(parentInfo.getParent().getId()));
				// The loaded parent is moved to the target unit and its company, marked as a
				// reference, and has its id cleared so it is inserted as a new record.
				parentBSC.setCompany(currentAdminOrgInfo);
				parentBSC.setPartFI(currentCompany);
				parentBSC.setIsRef(true);
				parentBSC.setId(null);
				// Reloading by the returned key makes parentBSC the stored record that later
				// copies point at.
				parentBSC = ibsc.getBSCInfo(ibsc.addnew(parentBSC));
			}
			// Example: selecting A and B with parent P, when the unit has no reference BSC, copies
			// P once to P' and inserts A' and B' under P'. If B's parent were Q, B' would still go
			// under P'.
			newInfo =  (BSCInfo)parentInfo.clone();
			
			newInfo.setCompany(currentAdminOrgInfo);
			newInfo.setPartFI(currentCompany);
			// The copy keeps a link to its source record. Its parent is null when no reference BSC
			// existed and the item had no parent.
			newInfo.setRefBSC(parentInfo);
			newInfo.setParent(parentBSC);
			newInfo.setId(null);
			
			// Inserted through this controller's own addnew, one record for each selected key.
			IObjectPK ob = this.addnew(ctx, newInfo);
			list.add(ob);
			//加工parentInfo并且将它addnew到当前组织的下一级数据可以被挂靠的级别之上。
		}

		return  list;
	}
	
	protected List _importDataFromParent(Context ctx, IObjectPK[] selectPKs, Object org) throws BOSException, EASBizException
	{
		// Only a company is accepted. Any other object, an admin unit included, and null return
		// null rather than an empty list, so callers must check for null.
		if(org != null && org instanceof CompanyOrgUnitInfo)
		{
			CompanyOrgUnitInfo company = (CompanyOrgUnitInfo)org;
			// A company import is delegated entirely to BSCAppUtil.
			return BSCAppUtil.importDataFromParent(ctx, selectPKs, company);
		}
		else
		{
			return null;
		}
	}
}
