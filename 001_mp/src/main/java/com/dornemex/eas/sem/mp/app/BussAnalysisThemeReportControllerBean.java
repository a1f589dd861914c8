/*
 * Server-side controller for theme report records that reconciles stored reports against a
 * submitted batch before saving it. submit takes the theme from the first item in the batch and
 * loads that theme's stored reports through getReports. It then deletes each stored report whose
 * subject name and path match no item in the batch, and the inherited submit saves the batch. Both
 * _submit overrides pass straight through to the superclass.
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
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.Result;
import com.dornemex.eas.sem.mp.BussAnalysisThemeInfo;
import com.dornemex.eas.sem.mp.BussAnalysisThemeReportFactory;
import com.dornemex.eas.sem.mp.BussAnalysisThemeReportInfo;
import com.dornemex.eas.sem.mp.IBussAnalysisThemeReport;

import java.util.Iterator;

import org.apache.log4j.Logger;

public class BussAnalysisThemeReportControllerBean extends AbstractBussAnalysisThemeReportControllerBean {
	
	private static Logger logger =
		 Logger.getLogger("com.dornemex.eas.sem.mp.app.BussAnalysisThemeReportControllerBean");
    public BussAnalysisThemeReportControllerBean()
    {
        super();
    }
	public Result submit(Context ctx, CoreBaseCollection colls)
			throws BOSException, EASBizException {
		if(colls !=null && colls.size()>0){
			// The first item alone picks the theme to reconcile, so every item in the batch should
			// belong to that same theme.
			BussAnalysisThemeReportInfo reportInfo = (BussAnalysisThemeReportInfo)colls.getObject(0);
			BussAnalysisThemeInfo themeInfo=reportInfo.getTheme();
			// Loads every stored report of this theme, so reports saved by earlier submits are
			// compared against the new batch.
			CoreBaseCollection existCols =  this.getReports( ctx, themeInfo.getId().toString(),reportInfo.getSubjectName(),reportInfo.getSubjectPath());
			// delete stored reports of the theme that are no longer in the submitted collection
			if(existCols !=null && existCols.size()>0){
				IBussAnalysisThemeReport iTheme = BussAnalysisThemeReportFactory.getLocalInstance(ctx);
				Iterator existIte = existCols.iterator();
				// Reset for each stored report before the inner scan over the batch.
				boolean hasExit = false;
				while(existIte.hasNext()){
					BussAnalysisThemeReportInfo exitReportInfo = (BussAnalysisThemeReportInfo)existIte.next();
					Iterator ite = colls.iterator();
					 hasExit = false;
					while(ite.hasNext()){
						// The reportInfo variable is reused as the loop item; its first-item value
						// is no longer needed after getReports.
						reportInfo = (BussAnalysisThemeReportInfo)ite.next();
						String subjectName=reportInfo.getSubjectName();
						String subjectPath=reportInfo.getSubjectPath();
						// A match needs both name and path to be equal, and a submitted item with
						// a null name or path never matches. Example: a stored (A, /x) checked
						// against a batch holding only (A, /y) finds no match and is deleted.
						if(subjectName!=null&&subjectPath!=null&&subjectName.equals(exitReportInfo.getSubjectName()) && subjectPath.equals(exitReportInfo.getSubjectPath())){
							hasExit = true;
							break;
						}
					}
					if(!hasExit){
						iTheme.delete(new ObjectUuidPK(exitReportInfo.getId()));
					}
				}
			}
		}
		// Also reached for a null or empty batch, in which case nothing is deleted first.
		return super.submit(ctx, colls);
	}
	
	protected void _submit(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		super._submit(ctx, pk, model);
	}
	protected IObjectPK _submit(Context ctx, IObjectValue model)
			throws BOSException, EASBizException {
		
		return super._submit(ctx, model);
	}
	
	/**
	 * Returns the reports whose theme.id equals themeID, with the filter applied through mask #0.
	 */
	private CoreBaseCollection getReports(Context ctx,String themeID,String  subjectName,String subjectPath) throws BOSException{
		EntityViewInfo ev = new EntityViewInfo();
	    FilterInfo filter = new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("theme.id", themeID,CompareType.EQUALS));
	    filter.setMaskString(" #0 ");
	    ev.setFilter(filter);
	    IBussAnalysisThemeReport iTheme = BussAnalysisThemeReportFactory.getLocalInstance(ctx);
	    return iTheme.getCollection(ev);
	}
    
}
