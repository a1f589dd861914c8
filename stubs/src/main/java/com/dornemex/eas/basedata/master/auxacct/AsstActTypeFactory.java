// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.AsstActTypeFactory.
package com.dornemex.eas.basedata.master.auxacct;

public class AsstActTypeFactory
{
}
