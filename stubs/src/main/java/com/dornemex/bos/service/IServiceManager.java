// Stand-in for the platform's com.dornemex.bos.service.IServiceManager.
package com.dornemex.bos.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public interface IServiceManager
{
    com.dornemex.bos.service.binding.IServiceBinder getServiceBinder(Context ctx) throws BOSException;
}
