package com.google.code.health

/** One saved weight: the weight, the day it is for (start of day, ms) and when it was entered (ms). */
data class UserWeightInfo(
    val weight: Double,
    val date: Long,
    val modifyTime: Long,
)
