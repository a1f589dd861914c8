/*
 * Server-side controller for topic records. Its delete first asks the analysis facade to remove
 * the topic by the key's string form, then runs the inherited record delete.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.sem.mp.BussAnalysisFacadeFactory;
import com.dornemex.eas.sem.mp.IBussAnalysisFacade;

import org.apache.log4j.Logger;

public class BussAnalysisTopicsControllerBean extends AbstractBussAnalysisTopicsControllerBean
{
	
	private static Logger logger =
		 Logger.getLogger("com.dornemex.eas.sem.mp.app.BussAnalysisTopicsControllerBean");
    public BussAnalysisTopicsControllerBean()
    {
        super();
    }
    
    protected void _delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException 
    {
    	IBussAnalysisFacade iFacade=BussAnalysisFacadeFactory.getLocalInstance(ctx);
    	// This runs before super._delete, so an exception from the facade stops the record delete;
    	// a null pk fails here on toString().
    	iFacade.deleteTopic(pk.toString());
    	super._delete(ctx, pk);
        
    }
    
}
