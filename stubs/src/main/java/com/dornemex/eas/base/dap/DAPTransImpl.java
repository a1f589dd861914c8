// Stand-in for the platform's com.dornemex.eas.base.dap.DAPTransImpl.
package com.dornemex.eas.base.dap;

public class DAPTransImpl
{
}
