// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MaterialCollection.
package com.dornemex.eas.basedata.master.material;

public class MaterialCollection
{
}
