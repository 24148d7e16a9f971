/*
 * Groups seventeen mutable String fields in a data class, whose generated equals, hashCode and
 * copy cover every field.
 */
package com.cylebex.enlighten.bean

/**
 * No parameter has a default, so all seventeen must be passed; presale, queue and arrival each
 * have plain, New and Url variants.
 */
data class HomeInfo(  var activityDesc: String,
                      var activityImg: String,
                      var noActivityImg: String,
                      var punchImg: String,
                      var notBuyImg: String,
                      var expiredImg: String,
                      var endImg: String,
                      var unpaidV51Img: String,
                      var presale: String,
                      var presaleNew: String,
                      var presaleUrl: String,
                      var queue: String,
                      var queueNew: String,
                      var queueUrl: String,
                      var arrival: String,
                      var arrivalNew: String,
                      var arrivalUrl: String
)
