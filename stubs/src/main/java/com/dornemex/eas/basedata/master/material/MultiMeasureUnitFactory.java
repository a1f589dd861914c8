// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MultiMeasureUnitFactory.
package com.dornemex.eas.basedata.master.material;

public class MultiMeasureUnitFactory
{
}
