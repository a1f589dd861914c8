// Stand-in for the platform's com.dornemex.bos.service.ServiceManagerFactory.
package com.dornemex.bos.service;

import com.dornemex.bos.service.binding.ServiceBindItem;

public class ServiceManagerFactory
{
    /**
     * The service manager. Bindings come from the setting "service.binding.&lt;object&gt;.&lt;action&gt;"
     * (the permission item bound to that action); without one, nothing is bound.
     */
    public static IServiceManager getServiceManager()
    {
        return ctx -> (metaType, objectPK, actionPK) -> {
            if (objectPK == null || actionPK == null) return new ServiceBindItem[0];
            String item = com.dornemex.launcher.ServerBoot.setting("service.binding." + objectPK + "." + actionPK, null);
            return item == null || item.isEmpty() ? new ServiceBindItem[0] : new ServiceBindItem[] { new ServiceBindItem(0, item) };
        };
    }
}
