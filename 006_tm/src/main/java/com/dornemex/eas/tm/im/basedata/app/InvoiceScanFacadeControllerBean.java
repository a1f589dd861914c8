/*
 * Implements the invoice scan facade by handing each call to a fresh InvoiceScanService. Only the
 * pre-upload check adds work of its own: it derives lock keys from the selected bill ids, takes
 * them as a batch through the mutex service, runs the service check, and releases the keys in a
 * finally block. If any key is already held, it throws BILL_LOCKED instead of checking. The other
 * operations pass their arguments straight to the service and return its result.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.service.InvoiceScanService;
import com.dornemex.eas.tm.im.basedata.InvoiceScanException;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class InvoiceScanFacadeControllerBean extends AbstractInvoiceScanFacadeControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.InvoiceScanFacadeControllerBean");
    /**
     * Each call builds a new service, so no state is shared between requests.
     */
    private InvoiceScanService getInvoiceScanService() {
    	return new InvoiceScanService();
    }
    
    /**
     * 发票上传前检查
     */
    @Override
    protected Map _checkBeforeInvoiceScan(Context ctx, Map param) throws BOSException, EASBizException {
    	//获取选中行的标准单据的id，用于进行并发控制
    	List ids = (List) param.get("ids");
    	// Null when the ids list is absent or empty; otherwise one suffixed key per bill id.
    	List lockIds = getLockIds(ids);
    	
    	IMutexServiceControl mutexServiceControl = MutexServiceControlFactory.getLocalInstance(ctx);
    	boolean isReqError = false; 
        try {
        	// Requests update locks on all keys in one batch; IMUtils.isLocked then reads the
        	// returned map to tell whether any key was refused.
        	Map map = mutexServiceControl.batchRequestObjIDForUpdate(lockIds); 
        	isReqError = IMUtils.isLocked(map);
        	if (isReqError) { 
        		throw new InvoiceScanException(InvoiceScanException.BILL_LOCKED);
        	}
        	
        	return getInvoiceScanService().checkBeforeInvoiceScan(ctx, param);
        } finally {
        	//操作完成后释放锁
            mutexServiceControl.batchReleaseObjIDForUpdate(lockIds);
        }
    }
    
    /**
     * 获取加锁用的id
     * 传入标准单据的id， 返回该id加上后缀
     */
    private List getLockIds(List ids) {
    	if(ids == null || ids.size() == 0) {
    		return null;
    	}
    	
    	List lockIds = new ArrayList();
    	String lockId = null;
    	
    	for(int i=0, size=ids.size(); i<size; i++) {
    		// Each id must be a String, or the cast fails.
    		lockId = (String) ids.get(i);
    		// For example, bill id "A1" becomes "A1_InvoiceScan_", so this lock key differs from
    		// the bare bill id.
    		lockIds.add(lockId + "_InvoiceScan_");
    	}
    	
    	return lockIds;
    }
    
    /**
     * 获取发票待采集信息
     */
    @Override
    protected Map _getInvoiceScanData(Context ctx, Map param) throws BOSException, EASBizException {
    	return getInvoiceScanService().getInvoiceScanData(ctx, param);
    }
    
    /**
     * 与扫描云进行数据交互
     */
    @Override
    protected Map _initCloudReWrite(Context ctx, Map param) throws BOSException, EASBizException {
    	return getInvoiceScanService().initCloudReWrite(ctx, param);
    }
    
    /**
     * 与扫描云进行数据交互
     */
    @Override
    protected Map _syncQrKeyReWrite(Context ctx, Map param) throws BOSException, EASBizException {
    	return getInvoiceScanService().syncQrKeyReWrite(ctx, param);
    }
    /**
     * 发票扫描购方抬头回调
     */
     @Override
     protected String _purchaseTitleCallBack(Context ctx, String data) throws BOSException, EASBizException {
    	return getInvoiceScanService().purchaseTitleCallBack(ctx, data);
    }
}
