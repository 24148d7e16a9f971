package com.cylebex.enlighten.bean.crm

/*
* 课程介绍Bean
* */
data class CrmCourseIntroBean(var content:String?)
