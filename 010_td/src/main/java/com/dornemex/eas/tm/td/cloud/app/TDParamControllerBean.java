/*
 * Checks that a TDParamInfo key is unique before it is stored by querying for other records with
 * the same key.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.TDParamCollection;
import com.dornemex.eas.tm.td.cloud.TDParamFactory;
import com.dornemex.eas.tm.td.cloud.TDParamInfo;

import org.apache.log4j.Logger;

public class TDParamControllerBean extends AbstractTDParamControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TDParamControllerBean");
    
    @Override
    protected boolean _checkKey(Context ctx, IObjectValue model)
    		throws BOSException, EASBizException {
    	// Starts as true and becomes false only when the query below finds a match, so a null or
    	// empty result counts as unique.
    	boolean checkKey = true;
        TDParamInfo info = (TDParamInfo)model;
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        
        //KEY值唯一性验证：查找其他记录中相同的KEY
        filter.getFilterItems().add(new FilterItemInfo("key",info.getKey(),CompareType.EQUALS));
        // Excluding the record's own id lets a record be saved again with its unchanged key. For
        // example, record A with key X passes, while record B with key X fails because A matches.
        filter.getFilterItems().add(new FilterItemInfo("id",info.getId(),CompareType.NOTEQUALS));
        
        view.setFilter(filter);
        TDParamCollection coll = TDParamFactory.getLocalInstance(ctx).getTDParamCollection(view);
        if(coll!=null&&coll.size()>0)
        {
        	checkKey = false;
        }
        return checkKey;
    }
    
    
}
