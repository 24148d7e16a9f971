/*
 * Declares a class with no fields or members of its own.
 */
package com.cylebex.enlighten.bean.crm

class CrmEmptyLessonBean
