// Stand-in for the platform's com.dornemex.eas.basedata.framework.DataBaseDException.
package com.dornemex.eas.basedata.framework;

public class DataBaseDException
{
}
