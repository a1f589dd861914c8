/*
 * Validates a tax relief rule before handing it to the parent submit. _submit rewrites both dates,
 * checks required fields and date order, runs the duplicate check, fills a default control unit,
 * and only then calls super._submit. _checkNumberDup treats number, relief name and name together
 * as the identity of a record. Every rejection is a TDException carrying a message looked up by
 * key and locale in the TaxReliefRulesResource bundle.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CtrlUnitFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBaseInfo;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.app.util.TDServerUtils;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesInfo;
import com.dornemex.util.DateTimeUtils;

import org.apache.log4j.Logger;

public class TaxReliefRulesControllerBean extends AbstractTaxReliefRulesControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.TaxReliefRulesControllerBean");
    /**
     * 编码的fieldName
     */
    private static final String NUMBER = "number";
    
    /**
     * 减免类型(减免分类)的fieldName
     */
    private static final String TAXRELIEFNAME = "taxReliefName";
    
    /**
     * name的fieldName
     */
    private static final String NAME = "name";
	
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
		TaxReliefRulesInfo info = (TaxReliefRulesInfo)model;
		// Both dates go through TDUtils.parseDate before any check, the valid date with 0,0,0,0
		// and the expiry with 23,59,59,999, so the date-order test compares the rewritten values.
		info.setValidDate(TDUtils.parseDate(info.getValidDate(), 0, 0, 0, 0));
		info.setExpireDate(TDUtils.parseDate(info.getExpireDate(), 23, 59, 59, 999));
		checkBeforeSubmit(ctx,info);
		
		// Runs after the field check, so a record missing its number, relief name or name is
		// rejected as incomplete before any duplicate filter is built from those values.
		checkNumberDup(ctx, (DataBaseInfo) model);
		
		// With no control unit set, a fixed control unit is loaded by key and assigned; the import
		// always sets this same key.
		if(info.getCU() == null){
			info.setCU(CtrlUnitFactory.getLocalInstance(ctx).getCtrlUnitInfo(new ObjectUuidPK("00000000-0000-0000-0000-000000000000CCE7AED4")));
		}
		
		return super._submit(ctx, model);
	}

	protected void checkBeforeSubmit(Context ctx, TaxReliefRulesInfo info) throws EASBizException, BOSException {
        
		// 校验实体必录项（必填字段）
        String[] emptyFields = { "taxItemType", "taxReliefMajorCatergory", "taxReliefSubCatergory", NUMBER, TAXRELIEFNAME, NAME };
        TDServerUtils.checkEmptyFields(ctx, info, emptyFields);  
        
        //日期
    	if(info.getValidDate() != null && info.getExpireDate() != null){
    		// When this is true, DATE_ERROR is raised, filled with the number, relief name and
    		// name so the message identifies the record; the test is skipped if either date is
    		// null.
    		if (DateTimeUtils.dayAfter(info.getValidDate(), info.getExpireDate())){
    			String str = TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource", "DATE_ERROR", ctx.getLocale(), new Object[]{info.getNumber(),info.getString(TAXRELIEFNAME),info.getName()});
    			throw new TDException(TDException.ERROR_MSG,new Object[]{str});
    		}
    	}

    }
	
    /**
     * Example: editing a saved record without changing those three values matches only itself,
     * which the id condition removes, so there is no error. A new record with no id and the same
     * three values as any stored one raises EXIST_SAME_DATA.
     */
    protected void _checkNumberDup(Context ctx, IObjectValue model) throws EASBizException, BOSException {
        DataBaseInfo info = (DataBaseInfo) model;
        FilterInfo filter = new FilterInfo();
        // where NUMBER =  info.NUMBER AND TAXRELIEFNAME = info.TAXRELIEFNAME AND NAME =  info.NAME And Id != info.Id
        FilterItemInfo filterItem = new FilterItemInfo(NUMBER, info.getNumber(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        filterItem = new FilterItemInfo(TAXRELIEFNAME, info.getString(TAXRELIEFNAME), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        filterItem = new FilterItemInfo(NAME, info.getName(), CompareType.EQUALS);
        filter.getFilterItems().add(filterItem);
        
        if (info.getId() != null) {
        	FilterItemInfo idFilterItem = new FilterItemInfo("id", info.getId().toString(), CompareType.NOTEQUALS);
			filter.getFilterItems().add(idFilterItem);
		}
        
        if (_exists(ctx, filter)) {
        	String str = TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource", "EXIST_SAME_DATA", ctx.getLocale(), new Object[]{info.getNumber(),info.getString(TAXRELIEFNAME),info.getName()});
			throw new TDException(TDException.ERROR_MSG,new Object[]{str});
        }
    }
    
    /**
     * Only calls the parent delete; no check is added before removal.
     */
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
    	super._delete(ctx, pk);
    }
}
