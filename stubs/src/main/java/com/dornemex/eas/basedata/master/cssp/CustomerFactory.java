// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerFactory.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerFactory
{
}
