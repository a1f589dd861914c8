package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.CoreBillEditUIHandler;

/**
 * [描述] UI类基类
 */
public abstract class AbstractTaxPolicyEditUIHandler extends CoreBillEditUIHandler
{
}
