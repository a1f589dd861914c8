// Stand-in for the platform's com.dornemex.eas.ep.BillEntryCustomCollection.
package com.dornemex.eas.ep;

public class BillEntryCustomCollection
{
}
