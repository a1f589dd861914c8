/*
 * Export solution controller that normalizes and validates each record before handing it to the
 * generated base save or submit logic. Both entry points run the same pre-save step. That step
 * forces the number into an EXP_ form, rejects it if another stored solution already has that
 * number, and fills in the current control unit when none is set. The duplicate check queries
 * stored solutions by exact number through the local factory, and its error text comes from a
 * resource bundle in a locale that falls back to a fixed code if the system context fails.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrFactory;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;
import com.dornemex.eas.util.EASCommonResource;
import com.dornemex.eas.util.app.ContextUtil;

import java.util.Locale;

import org.apache.log4j.Logger;

public class ExportSolutionMgrControllerBean extends AbstractExportSolutionMgrControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.scm.framework.solutionmgr.app.ExportSolutionMgrControllerBean");
    /**
     * The model must be an ExportSolutionMgrInfo; any other value fails the cast before anything
     * is saved.
     */
    protected IObjectPK _save(Context ctx, IObjectValue model) throws BOSException, EASBizException {
    	ExportSolutionMgrInfo info = (ExportSolutionMgrInfo) model;
    	beforeSave(ctx,info);
    	return	super._save(ctx, model);
		
	}
	/**
	 * Submit goes through the same normalization and duplicate check as save, so both paths store
	 * numbers in one form.
	 */
	protected IObjectPK _submit(Context ctx, IObjectValue model) throws BOSException, EASBizException {
    	ExportSolutionMgrInfo info = (ExportSolutionMgrInfo) model;
    	beforeSave(ctx,info);
    	return	super._submit(ctx, model);
		
	}
    // Normalizes the number to carry the "EXP_" prefix, rejects duplicates and defaults the control unit
    private void beforeSave(Context ctx, ExportSolutionMgrInfo info) throws EASBizException, BOSException {
		// The search is case-insensitive and finds "exp_" anywhere, keeping only the text after
		// it: "abc_Exp_01" gives index 4, substring(8) is "01", and the number becomes "EXP_01"; a
		// null number throws here.
		int index = info.getNumber().toLowerCase().indexOf("exp_");
		if(index>-1){
			String subNumber = info.getNumber().substring(index+4);
			info.setNumber("EXP_"+subNumber);
		}else{
			// A number without the prefix is kept whole, so "01" becomes "EXP_01".
			info.setNumber("EXP_"+info.getNumber());
		}
		// The check runs after normalization, so numbers differing only in prefix case or form are
		// caught as the same number.
		checkNumberDup(ctx,info.getNumber(),info.getId());
		// An explicitly set control unit is never overwritten.
		if(info.getCU()==null){
			info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
		}
    }
    // Throws if another solution already uses the number
    private void checkNumberDup(Context ctx, String number, BOSUuid id) throws EASBizException, BOSException {
    	ExportSolutionMgrCollection expConn = getExpSolutionConnByNumber(ctx,number);
    	// Only the first match is examined, so the outcome with several matches depends on query
    	// order.
    	if(expConn.size() > 0){
    		ExportSolutionMgrInfo info = expConn.get(0);
    		// A null or empty id marks a new record, so any existing match is a duplicate; a saved
    		// record passes only when the first match is itself.
    		if(id == null||StringUtil.isEmpty(id.toString())){
    			String tipInfo  = EASCommonResource.getString("com.dornemex.eas.tm.td.solutionmgr.ExpSolutionMgrResource",
				"number_dup_err",getLocale());
    			throw new BOSException(tipInfo);
    		}else if(!info.getId().toString().equals(id.toString())){
    			String tipInfo  = EASCommonResource.getString("com.dornemex.eas.tm.td.solutionmgr.ExpSolutionMgrResource",
				"number_dup_err",getLocale());
    			throw new BOSException(tipInfo);
    		}
    	}
	}
	/**
	 * Loads only id and number for an exact number match, which is all the duplicate check reads.
	 */
	private ExportSolutionMgrCollection getExpSolutionConnByNumber(Context ctx,String strNumber)throws BOSException,EASBizException {
        EntityViewInfo entityView = new EntityViewInfo();
        FilterInfo fi = new FilterInfo();
        fi.getFilterItems().add(new FilterItemInfo("number", strNumber, CompareType.EQUALS));
		entityView.setFilter(fi);
		SelectorItemCollection sic=new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("number"));
		entityView.setSelector(sic);
        return ExportSolutionMgrFactory.getLocalInstance(ctx).getExportSolutionMgrCollection(entityView);
    }
	/**
	 * Any Throwable while reading the system locale is logged and replaced by a fixed locale code
	 * rather than failing the save.
	 */
	private static Locale  getLocale(){
		try{
			return SysContext.getSysContext().getLocale();
		}catch(Throwable e){
			logger.error("Get Locale fail!"+e.getMessage());
			return new Locale("L2");
		}
	}
}
