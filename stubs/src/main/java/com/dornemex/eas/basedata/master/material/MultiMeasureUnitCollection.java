// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MultiMeasureUnitCollection.
package com.dornemex.eas.basedata.master.material;

public class MultiMeasureUnitCollection
{
}
