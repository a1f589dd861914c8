// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.AsstActTypeCollection.
package com.dornemex.eas.basedata.master.auxacct;

public class AsstActTypeCollection
{
}
