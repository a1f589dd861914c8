// Stand-in for the platform's com.dornemex.eas.basedata.master.material.IMultiMeasureUnit.
package com.dornemex.eas.basedata.master.material;

public class IMultiMeasureUnit
{
}
