// Stand-in for the platform's com.dornemex.bos.service.formula.builder.hr.IHRObject.
package com.dornemex.bos.service.formula.builder.hr;

public class IHRObject
{
}
