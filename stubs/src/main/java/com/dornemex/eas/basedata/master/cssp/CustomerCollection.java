// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerCollection.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerCollection
{
}
