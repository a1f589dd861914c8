// Stand-in for the platform's com.dornemex.eas.basedata.master.material.IMaterial.
package com.dornemex.eas.basedata.master.material;

public class IMaterial
{
}
