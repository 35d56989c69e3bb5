/*
 * Two breakdown kinds, STARTING and NORMAL, declared as plain constants.
 */
package com.brideto.lotdetail.view

enum class BreakdownType{
    STARTING,
    NORMAL
}
