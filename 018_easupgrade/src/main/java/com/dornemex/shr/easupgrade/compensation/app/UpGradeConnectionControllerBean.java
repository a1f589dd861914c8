package com.dornemex.shr.easupgrade.compensation.app;

/**
 * UpGradeConnection：只有通用的增删改查。
 */
public class UpGradeConnectionControllerBean extends AbstractUpGradeConnectionControllerBean
{
}
