/*
 * Implements the Te facade. _buildPwyParam loads each tax draft record named in params and keeps
 * it only if it is audited and has taxpayer data, a transaction type and a service area. Each
 * passing record becomes a TePwyParam, and each failing one adds a message to an error list.
 * _invoke builds that list, logs in to the Te service once and runs the service chosen for each
 * parameter. Errors come back as message strings under "exception" instead of being thrown, but a
 * missing service configuration throws TeException.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.directdeclare.TeAreaInfo;
import com.dornemex.eas.tm.td.directdeclare.TeException;
import com.dornemex.eas.tm.td.directdeclare.TeServiceInfo;
import com.dornemex.eas.tm.td.directdeclare.TeTransTypeEnum;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TePwyParam;
import com.dornemex.eas.tm.td.directdeclare.comm.service.ITePwyService;
import com.dornemex.eas.tm.td.directdeclare.comm.util.TeDefinition;
import com.dornemex.eas.tm.td.directdeclare.comm.util.TePwyHelper;
import com.dornemex.eas.tm.td.directdeclare.comm.util.TePwyServiceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TeFacadeControllerBean extends AbstractTeFacadeControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.directdeclare.app.TeFacadeControllerBean");
    
    protected Map _getTeConfig(Context ctx)
        throws BOSException, EASBizException
    {
    	// Ignores ctx; the configuration comes from the TeDefinition singleton.
    	return TeDefinition.getInstance().getTeMap();
    }
    
    protected Map _buildPwyParam(Context ctx, Map params)
        throws BOSException, EASBizException
    {
    	TaxDraftRecordInfo reportInfo=null;
    	TaxBaseInfo taxBaseInfo=null;
    	TeAreaInfo teAreaInfo=null;
    	
    	// Expects a Set of record id strings under "ids"; transType may be absent, in which case
    	// each record's type is worked out below.
    	Set ids=(Set)params.get("ids");
    	TeTransTypeEnum transType=(TeTransTypeEnum)params.get("transType");
    	
    	//获取直连设置服务器
    	TeServiceInfo teServiceInfo=TePwyHelper.getTeServiceInfo(ctx);
    	// Checked once for the whole batch, so with no service configured nothing is built and the
    	// exception reaches the caller.
    	if(teServiceInfo==null){
    		throw new TeException(TeException.TESERVICENOTFOUND);
    	}

    	List paramList=new ArrayList();
    	List exceptionList=new ArrayList();
    	
    	TePwyParam pwyParam=null;
    	String billID=null;
    	String errorMsg=null;
    	for(Iterator it=ids.iterator();it.hasNext();){
    		billID=(String)it.next();
    		reportInfo=TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordInfo(new ObjectUuidPK(billID));
    		
    		//检查纳税申报表审核状态
        	if(!DraftStatusEnum.AUDIT.equals(reportInfo.getDraftStatus())){
        		// Only audited records go on; the others get a message naming the record's number
        		// and name, and the loop continues so one bad record does not stop the batch.
        		errorMsg=new TeException(TeException.DECLARESTATUSERROR,
    					new Object[]{reportInfo.getNumber(),reportInfo.getName()}).getMessage();
    			
    			exceptionList.add(errorMsg);
				continue;
        	}
        	
        	//获取纳税人信息
    		taxBaseInfo=TePwyHelper.getTaxBaseInfo(ctx, reportInfo.getCompanyOrgUnit());
    		if(taxBaseInfo==null){
    			errorMsg=new TeException(TeException.TAXBASENOTFOUND,
    					new Object[]{reportInfo.getNumber(),reportInfo.getName()}).getMessage();
    			
    			exceptionList.add(errorMsg);
				continue;
    		}
    		
    		//获取业务类型
    		TeTransTypeEnum billTransType=transType;
    		// A caller-supplied transType applies to every record. Only when it is null is the
    		// type derived from tax type, record type and taxpayer type; the automatic sync passes
    		// sbjgcx, so no lookup happens there.
    		if(billTransType==null){
	    		billTransType=TePwyHelper.getTeTransType(reportInfo.getTaxType(),
	    				reportInfo.getRecordType(), taxBaseInfo.getTaxpayerType());
	    		if(billTransType==null){
	    			errorMsg=new TeException(TeException.TRANSTYPENOTSUPPORT,
	    					new Object[]{reportInfo.getNumber(),reportInfo.getName()}).getMessage();
	    			
	    			exceptionList.add(errorMsg);
					continue;
	    		}
    		}
    		
    		//获取服务区信息
    		teAreaInfo=TePwyHelper.getTeAreaInfo(ctx, taxBaseInfo.getRegistProvince(),
    				taxBaseInfo.getRegistCity(), taxBaseInfo.getRegistRegion());
    		if(teAreaInfo==null){
    			errorMsg=new TeException(TeException.TEAREANOTFOUND,
    					new Object[]{reportInfo.getNumber(),reportInfo.getName()}).getMessage();
    			
    			exceptionList.add(errorMsg);
				continue;
    		}
    		
    		pwyParam=new TePwyParam();
    		pwyParam.setTeServiceInfo(teServiceInfo);
    		pwyParam.setReportInfo(reportInfo);
    		pwyParam.setTaxBaseInfo(taxBaseInfo);
    		pwyParam.setTransType(billTransType);
    		pwyParam.setTeAreaInfo(teAreaInfo);
    		//获取申报数据
			if(TePwyServiceHelper.isNeedDeclareData(billTransType)){
    			// Declaration data, detail data and the template module are loaded only for types
    			// that TePwyServiceHelper says need them.
    			pwyParam.setDeclareData(TePwyHelper.getDeclarceData(ctx, billID));
    			pwyParam.setDeclareDetailData(TePwyHelper.getDeclarceDetailData(ctx, billID));
    			pwyParam.setVmModule(TePwyHelper.getVmModule(teAreaInfo,billTransType));
    		}

    		paramList.add(pwyParam);
    	}
    	
    	// Both lists are created here, so they may be empty but are not null.
    	Map ret=new HashMap();
    	ret.put("paramList", paramList);
    	ret.put("exception", exceptionList);
    	
    	return ret;
    }

    protected Map _invoke(Context ctx, Map params)
        throws BOSException, EASBizException
    {
    	//构造批处理参数
    	Map retMap=_buildPwyParam(ctx,params);
    	// Called directly rather than through the public method, so buildPwyParam's before and
    	// after hooks do not run for this step.
    	List paramList=(List)retMap.get("paramList");
    	List exceptionList=(List)retMap.get("exception");

    	Map ret=new HashMap();
    	// The same list object goes into the result, so messages added by the calls below also
    	// appear in it.
    	ret.put("exception", exceptionList);
    	
    	// With no valid record there is no login, and the caller gets only the validation
    	// messages.
    	if(paramList==null || paramList.size()==0){
    		return ret;
    	}
    	
    	String accessToken=null;
    	
    	TeServiceInfo teServiceInfo=null;
    	try{
	    	//登录
	    	teServiceInfo=TePwyHelper.getTeServiceInfo(ctx);
	    	String appToken=null;
	    	appToken=TePwyHelper.getAppToken(teServiceInfo);
			// Login happens once per batch, and every parameter shares the token. If login throws,
			// its message is recorded and accessToken stays null, so no logout happens.
			accessToken=TePwyHelper.login(teServiceInfo, appToken);
	    	
	    	TePwyParam pwyParam=null;
	    	ITePwyService service=null;
	    	for(Iterator it=paramList.iterator();it.hasNext();){
		    	//获取业务类型对应的业务处理对象
	    		pwyParam=(TePwyParam)it.next();
	    		//token
		    	pwyParam.setAccessToken(accessToken);
	    		
	    		// A failure in one record's service adds its message, and the loop continues with
	    		// the next record.
	    		try{
			    	service=TePwyServiceHelper.getPwyService(ctx,pwyParam);
			    	service.invoke();
	    		}catch(Exception e){
	    			exceptionList.add(e.getMessage());
	    		}
	    	}
    	}catch(Exception e){
    		exceptionList.add(e.getMessage());
    	}finally{
    		//登录成功后退出
    		if(accessToken!=null&&teServiceInfo!=null){
    			// Logout runs only if login returned a token, whether or not the services
    			// succeeded.
    			TePwyHelper.loginOut(teServiceInfo, accessToken);
    		}
    	}
    	
    	return ret;
    }

    protected String _encryptASE128(Context ctx, String content, String password)
        throws BOSException, EASBizException
    {
        try {
			return TePwyHelper.encryptASE128(content, password);
		} catch (Exception e) {
			// Any helper failure is wrapped in BOSException, which the inherited wrapper turns
			// into a rollback.
			throw new BOSException(e);
		}
    }

}
