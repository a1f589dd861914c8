// Stand-in for the platform's com.dornemex.eas.base.dap.DAPTransformResult.
package com.dornemex.eas.base.dap;

public class DAPTransformResult
{
}
