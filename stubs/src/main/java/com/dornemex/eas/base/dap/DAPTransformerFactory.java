// Stand-in for the platform's com.dornemex.eas.base.dap.DAPTransformerFactory.
package com.dornemex.eas.base.dap;

public class DAPTransformerFactory
{
}
