// Stand-in for the platform's com.dornemex.eas.fi.vc.app.ISmartAccountRuleF7Param.
package com.dornemex.eas.fi.vc.app;

public interface ISmartAccountRuleF7Param
{
}
