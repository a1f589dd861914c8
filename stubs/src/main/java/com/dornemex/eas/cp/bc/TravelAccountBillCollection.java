// Stand-in for the platform's com.dornemex.eas.cp.bc.TravelAccountBillCollection.
package com.dornemex.eas.cp.bc;

public class TravelAccountBillCollection
{
}
