// Stand-in for the platform's com.dornemex.bos.metadata.facade.FacadeInfo.
package com.dornemex.bos.metadata.facade;

public class FacadeInfo
{
}
