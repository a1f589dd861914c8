// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.app.DataImportUtils.
package com.dornemex.eas.basedata.master.cssp.app;

public class DataImportUtils
{
}
