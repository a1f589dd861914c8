/*
 * Server-side controller for theme records that removes dependent report records before the
 * inherited update or delete runs. _update loads the stored theme by key and compares its leaf
 * flag with the incoming model. When the flag turns from true to false, deleteLinkReport runs
 * before the superclass update saves the model. _delete calls deleteLinkReport before the
 * superclass delete on every call. deleteLinkReport finds reports whose theme field equals the
 * key's string form and removes them in one batch call. deleteLayout reads a layout id column from
 * the theme table with raw SQL and deletes that layout through its own interface.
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
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.BussAnalysisThemeFactory;
import com.dornemex.eas.sem.mp.BussAnalysisThemeInfo;
import com.dornemex.eas.sem.mp.BussAnalysisThemeReportCollection;
import com.dornemex.eas.sem.mp.BussAnalysisThemeReportFactory;
import com.dornemex.eas.sem.mp.BussLayoutFactory;
import com.dornemex.eas.sem.mp.BussLayoutInfo;
import com.dornemex.eas.sem.mp.IBussAnalysisThemeReport;
import com.dornemex.eas.sem.mp.IBussLayout;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class BussAnalysisThemeControllerBean extends AbstractBussAnalysisThemeControllerBean
{
	
	private static Logger logger =
		 Logger.getLogger("com.dornemex.eas.sem.mp.app.BussAnalysisThemeControllerBean");
    public BussAnalysisThemeControllerBean()
    {
        super();
    }

	protected void _update(Context ctx, IObjectPK pk, IObjectValue model)
			throws BOSException, EASBizException {
		// The stored state is read before super._update overwrites it, because the check below
		// needs the old leaf flag.
		BussAnalysisThemeInfo bussInfo = BussAnalysisThemeFactory.getLocalInstance(ctx).getBussAnalysisThemeInfo(pk);
		BussAnalysisThemeInfo curInfo = (BussAnalysisThemeInfo)model;
		// a theme that stops being a leaf loses its linked reports
		if(bussInfo.isIsBusiLeaf()&& !curInfo.isIsBusiLeaf()){
			// Only a true-to-false change triggers this; false to true, or an unchanged flag,
			// leaves the reports in place.
			deleteLinkReport(ctx,pk);
		}
		super._update(ctx, pk, model);
	}
   
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException 
    {
    	// Reports go first, so the theme is removed only after them; if this call throws,
    	// super._delete is never reached.
    	deleteLinkReport(ctx,pk);
        super._delete(ctx, pk);
    }

	/**
	 * Reads the fentryid column of the theme row keyed by pk.toString(), looking at the first row
	 * only; a null or empty value leaves nothing to delete.
	 */
	private void deleteLayout(Context ctx, IObjectPK pk) throws EASBizException,
			BOSException {
		String sql = "select fentryid from t_mp_bussanalysistheme where fid=?";
		IRowSet rs = DbUtil.executeQuery(ctx, sql, new String[]{pk.toString()});  
		try {
			if (rs!=null && rs.next()) {
				String layoutID = rs.getString("fentryid");
				if(layoutID != null && !layoutID.equals("")){
					IBussLayout ibl = BussLayoutFactory.getLocalInstance(ctx);
					// The layout is loaded by the id read through SQL, then deleted by the id held
					// on the loaded object.
					BussLayoutInfo layOutInfo = (BussLayoutInfo)ibl.getValue(new ObjectUuidPK(BOSUuid.read(layoutID)));
					ibl.delete(new ObjectUuidPK(layOutInfo.getId()));
				}
			}
		} catch (SQLException e) { 
			logger.info("IN THE DELETELAYOUT ERROR");
			e.printStackTrace();
		}
	}
    
	/**
	 * A null key returns at once, with no query and no deletions.
	 */
	private void deleteLinkReport(Context ctx, IObjectPK pk) throws BOSException, EASBizException {
		  if(pk==null)
		  	return;
		EntityViewInfo ev = new EntityViewInfo();
	    FilterInfo filter = new FilterInfo();
	    filter.getFilterItems().add(new FilterItemInfo("theme", pk.toString(),CompareType.EQUALS));
	    // Mask #0 refers to the single filter item added just above.
	    filter.setMaskString(" #0 ");
	    ev.setFilter(filter);
	    IBussAnalysisThemeReport iReport = BussAnalysisThemeReportFactory.getLocalInstance(ctx);
	    BussAnalysisThemeReportCollection cols = iReport.getBussAnalysisThemeReportCollection(ev);
	    if(cols!=null && cols.size()>0){
	    	int size = cols.size();
	    	// The ids are gathered into one array so that all matching reports go in a single
	    	// delete call.
	    	IObjectPK[] pks = new IObjectPK[size];
	    	for (int i = 0; i < size; i++) {
	    		pks[i] = new ObjectUuidPK(cols.get(i).getId());
	    	}
	    	iReport.delete(pks);	
	    }

	}
}
