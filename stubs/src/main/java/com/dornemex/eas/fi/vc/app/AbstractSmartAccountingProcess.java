// Stand-in for the platform's com.dornemex.eas.fi.vc.app.AbstractSmartAccountingProcess.
package com.dornemex.eas.fi.vc.app;

public class AbstractSmartAccountingProcess
{
}
