/*
 * Dispatches product-code synchronization by the TM002 setting of the given control unit: 0 does
 * nothing, 1 calls the product code service (remote when the context is null, local otherwise),
 * and any other value goes to the extension hook. The result map is always returned empty, and any
 * error, including a non-numeric setting, is logged rather than thrown.
 */
package com.dornemex.eas.tm.im.util.invoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.IProductCode;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.imExtend.ProductCodeSyncExtend;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ProductCodeSyncService
{
  private static Logger logger = Logger.getLogger(ProductCodeSyncService.class);

  public Map syncProductCode(Context ctx, String bosType, Map param) {
    Map result = new HashMap();
    try {
      logger.debug("syncProductCode bosType :" + bosType);

      String cuid = (String)param.get("cuid");

      int paramTM002 = Integer.valueOf(IMUtils.getParamValue(ctx, cuid, "TM002")).intValue();

      if (paramTM002 == 0)
        return result;
      else if (paramTM002 == 1) {
        IProductCode iProductCode;

        if (ctx == null)
          iProductCode = ProductCodeFactory.getRemoteInstance();
        else {
          iProductCode = ProductCodeFactory.getLocalInstance(ctx);
        }
        iProductCode.syncProductCode(bosType, param);
      } else {
        ProductCodeSyncExtend.syncProductCode(ctx, bosType, param);
      }
    }
    catch (Throwable e) {
      logger.error(e.getMessage(), e);
    }
    return result;
  }
}
