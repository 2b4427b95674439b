/*
 * Turns a product's features into one checkmarked line each, joined by newlines; a null feature
 * list gives an empty string.
 */
package com.solneto.xbqsdk.net.common.vo

fun getProductFeatureStr(productVO: ProductVO, featureDescriber: (String) -> String): String {
    return productVO.productFeatures?.joinToString("\n") { pf ->
        buildString {
            append("✔ " + featureDescriber(pf.feature))
            if (pf.isLimitAmount) {
                append(", ${pf.amountDesc}")
            }
            // Both suffixes can appear on one line, amount first, then expiry.
            if (pf.isLimitExpireTime) {
                append("，有效期${pf.expireLength}${pf.expireUnit.desc}")
            }
        }
    }.orEmpty()
}
