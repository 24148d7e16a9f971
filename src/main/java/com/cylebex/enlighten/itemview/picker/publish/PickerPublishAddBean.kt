/*
 * Carries no data; an instance stands for the add-media cell in the picker list.
 */
package com.cylebex.enlighten.itemview.picker.publish

class PickerPublishAddBean
