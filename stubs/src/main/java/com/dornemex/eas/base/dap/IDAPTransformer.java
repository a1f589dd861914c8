// Stand-in for the platform's com.dornemex.eas.base.dap.IDAPTransformer.
package com.dornemex.eas.base.dap;

public class IDAPTransformer
{
}
