// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MaterialFactory.
package com.dornemex.eas.basedata.master.material;

public class MaterialFactory
{
}
