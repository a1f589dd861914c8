// Stand-in for the platform's com.dornemex.eas.basedata.framework.IDataBaseD.
package com.dornemex.eas.basedata.framework;

public class IDataBaseD
{
}
