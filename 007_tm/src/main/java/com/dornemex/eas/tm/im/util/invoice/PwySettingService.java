/*
 * Looks up the settings record for a company, operation type and invoice and returns it under
 * "value". The parameter map supplies "ctx", "companyId", "opType" (converted with
 * OPTypeEnum.getEnum), "invoiceId" and "object"; a null context selects the remote service
 * instance, otherwise the local one is used. Exceptions from the lookup propagate to the caller.
 */
package com.dornemex.eas.tm.im.util.invoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IPwySetting;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.util.invoice.interfaces.IPwySetttingService;

import java.util.HashMap;
import java.util.Map;

public class PwySettingService
  implements IPwySetttingService
{
  public Map getPwySetting(Map params)
    throws EASBizException, BOSException
  {
    Context ctx = (Context)params.get("ctx");
    String companyId = (String)params.get("companyId");
    String opType = (String)params.get("opType");
    String invoiceId = (String)params.get("invoiceId");
    IObjectValue object = (IObjectValue)params.get("object");

    IPwySetting iPwySetting = ctx == null ? PwySettingFactory.getRemoteInstance() : PwySettingFactory.getLocalInstance(ctx);

    PwySettingInfo pwyInfo = (PwySettingInfo)iPwySetting.getPwySetting(
      companyId, OPTypeEnum.getEnum(opType), invoiceId, object);

    Map ret = new HashMap();
    ret.put("value", pwyInfo);
    return ret;
  }
}
