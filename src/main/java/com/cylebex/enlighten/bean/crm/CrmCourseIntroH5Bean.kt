package com.cylebex.enlighten.bean.crm

/*
* 课程介绍H5 Bean
* */
data class CrmCourseIntroH5Bean(var courseInstructionH5:String)
