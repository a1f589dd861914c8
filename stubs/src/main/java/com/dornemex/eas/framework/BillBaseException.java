// Stand-in for the platform's com.dornemex.eas.framework.BillBaseException.
package com.dornemex.eas.framework;

public class BillBaseException
{
}
