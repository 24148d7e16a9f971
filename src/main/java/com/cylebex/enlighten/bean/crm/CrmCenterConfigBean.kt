/*
 * Wraps a single reservation settings object, which defaults to an all-default instance.
 */
package com.cylebex.enlighten.bean.crm

data class CrmCenterConfigBean(var reservation: CrmCenterConfigInnerBean = CrmCenterConfigInnerBean())
