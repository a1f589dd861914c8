// Stand-in for the platform's com.dornemex.eas.framework.IBatchOrgListBiz.
package com.dornemex.eas.framework;

public interface IBatchOrgListBiz
{
}
