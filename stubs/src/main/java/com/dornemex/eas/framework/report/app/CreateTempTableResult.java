// Stand-in for the platform's com.dornemex.eas.framework.report.app.CreateTempTableResult.
package com.dornemex.eas.framework.report.app;

public class CreateTempTableResult
{
}
