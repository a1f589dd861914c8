/*
 * Implements the automatic sync by collecting the ids of the tax draft records that
 * TePwyHelper.getTaxDraftRecord returns. It passes them to the Te facade's invoke as one batch
 * with transaction type sbjgcx.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.directdeclare.TeFacadeFactory;
import com.dornemex.eas.tm.td.directdeclare.TeTransTypeEnum;
import com.dornemex.eas.tm.td.directdeclare.comm.util.TePwyHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class AutoTeFacadeControllerBean extends AbstractAutoTeFacadeControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.directdeclare.app.AutoTeFacadeControllerBean"); 
    
    protected void _autoSyncTeState(Context ctx)
        throws BOSException, EASBizException
    {
    	//查询合理的纳税申报表
    	TaxDraftRecordCollection coll=TePwyHelper.getTaxDraftRecord(ctx);
    	TaxDraftRecordInfo reportInfo=null;
    	// A set, so an id repeated in the collection is sent only once.
    	Set ids=new HashSet();
    	int size=coll.size();
    	for(int i=0;i<size;i++){
    		reportInfo=coll.get(i);
    		ids.add(reportInfo.getId().toString());
    	}
    	
    	//实例化批处理参数
    	Map params=new HashMap();
    	params.put("ids", ids);
    	// Fixing transType here means buildPwyParam skips the per-record type lookup for every id.
    	params.put("transType", TeTransTypeEnum.sbjgcx);
    	
    	//开始执行批处理
    	TeFacadeFactory.getLocalInstance(ctx).invoke(params);
    }

}
