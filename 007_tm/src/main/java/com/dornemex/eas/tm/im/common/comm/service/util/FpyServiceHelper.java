/*
 * Builds the map-shaped messages for the register and syncQrKey exchanges and picks which remote
 * service record to use. Both builders stamp a fresh msgId from CommUtil.nextId and the
 * identifytype "imacImasmFromImc". They then read tenant and account fields from the
 * LocalServiceInfo attached to the given RemoteServiceInfo, and CommUtil.isNull turns null or
 * empty values into empty strings. getRemoteService reads the communication setting, and its
 * isIsPwyDev flag decides between the "FPY" and "FPY-DEMO" numbers passed to IERPServiceHelper.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.common.comm.LocalServiceInfo;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FpyServiceHelper {
    
    /**
     * Register message: msgId, identifytype and msgType sit at the top level, and all connection
     * details are nested in the single reqData map.
     */
    public static Map getInitCloudData(RemoteServiceInfo remoteService) {
        Map msg = new HashMap();
        msg.put("msgId",CommUtil.nextId());
        msg.put("identifytype","imacImasmFromImc");
        msg.put("msgType","register");
        
        Map data = new HashMap();
        LocalServiceInfo localService = remoteService.getLocalService();
        data.put("tenantId",CommUtil.isNull(localService.getDcName()));
        data.put("accountId",CommUtil.isNull(localService.getAccountId()));
        data.put("url",CommUtil.isNull(localService.getServiceURL()));
        data.put("apiUrl",CommUtil.isNull(localService.getApiUrl()));
        data.put("tokenUrl",CommUtil.isNull(localService.getTokenUrl()));
        data.put("loginUrl",CommUtil.isNull(localService.getLoginUrl()));
        data.put("appId",CommUtil.isNull(localService.getAppId()));
        // The appSecuret key carries the local service's pwd value.
        data.put("appSecuret",CommUtil.isNull(localService.getPwd()));
        data.put("publicKey",CommUtil.isNull(localService.getPublicKey()));
        data.put("user",CommUtil.isNull(localService.getUser()));
        data.put("userType",CommUtil.isNull(localService.getUserType().getValue()));
        data.put("tenantName",CommUtil.isNull(localService.getTenantName()));
        msg.put("reqData",data);
        
        return msg;
    }

    /**
     * Builds the syncQrKey message for the given tax numbers.
     * @param remoteService
     * @param taxNos
     * @return
     */
    public static Map getSyncQrKeyData(RemoteServiceInfo remoteService,Set taxNos) {
        // Unlike the register message, tenantId and accountId sit at the top level, and reqData is
        // a list with one entry per tax number.
        LocalServiceInfo localService = remoteService.getLocalService();
        Map msg = new HashMap();
        msg.put("msgId",CommUtil.nextId());
        msg.put("identifytype","imacImasmFromImc");
        msg.put("msgType","syncQrKey");
        msg.put("tenantId",CommUtil.isNull(localService.getDcName()));
        msg.put("accountId",CommUtil.isNull(localService.getAccountId()));
        
        ArrayList reqDatas = new ArrayList();
        Map reqData = null;
        String taxNo = null;
        // For example, taxNos {A, B} yield two maps, each with scanType "0", in the set's
        // iteration order; an empty set yields an empty list.
        Iterator it = taxNos.iterator();
        while(it.hasNext()) {
            reqData = new HashMap();
            // Elements must be Strings, or the cast throws ClassCastException.
            taxNo = (String)it.next();
            reqData.put("taxNo",taxNo);
            reqData.put("scanType","0");
            reqDatas.add(reqData);
        }
        msg.put("reqData",reqDatas);
        
        return msg;
    }

    /**
     * Reads the communication setting through PwyServiceHelper, then delegates to the two-argument
     * overload.
     */
    public static RemoteServiceInfo getRemoteService(Context ctx) throws BOSException, EASBizException {
        CommunicationSetInfo commSettingInfo = PwyServiceHelper.getCommSetting(ctx);
        return getRemoteService(ctx, commSettingInfo);
    }
    
    public static RemoteServiceInfo getRemoteService(Context ctx,CommunicationSetInfo commSettingInfo) throws BOSException, EASBizException {
        // Starts at "FPY" and switches to "FPY-DEMO" whenever the setting's isIsPwyDev flag is
        // false.
        String remoteServiceNumber = "FPY";
        if(!commSettingInfo.isIsPwyDev()) {
            remoteServiceNumber = "FPY-DEMO";
        }
        return IERPServiceHelper.getRemoteService(ctx, remoteServiceNumber);
    }

}
